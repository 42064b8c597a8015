/*
 * Runs one fixed hierarchical (CONNECT BY) SQL query that, for each level-3 tree element whose id
 * is in a caller-given list, returns the latest event row of each month in a month range. Each row
 * also carries the element's level-1 and level-2 ancestors, the first day of the following month
 * and a count of day-start events in that month. A caller passes one argument block of six entries
 * through init or an execute overload. execute closes any earlier statement and pooled connection,
 * prepare expands the SQL template and binds the parameters, and executeQuerys runs the query and
 * stores the ResultSet under the query name for getResults or getResultSet. Connections come from
 * the Pool unless setConnection supplies one, and a supplied connection is never released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_CEI_CON_IND_GRU_MED_MEN implements IExecutorMethod {
    /**
     * Collects driver and pool error text. openConnections, closeConnections and closeStatements
     * each reset it before use, so it only ever holds the messages of the latest such call.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Argument blocks: a Vector that prepare requires to hold exactly one inner Vector of six
     * entries for the single query.
     */
    private Vector vArguments = null;
    /**
     * Outer Vector holding one [query name, ResultSet] pair; it is null until the first successful
     * executeQuerys.
     */
    private Vector vResultSet = null;
    /**
     * Once true, the connection came from setConnection, so openConnections and closeConnections
     * leave it alone and never touch the pool.
     */
    private boolean bSetConnection = false;
    /**
     * Statement of the latest execute; under JDBC, closing it in closeStatements also closes the
     * ResultSet stored in vResultSet.
     */
    private PreparedStatement preparedStatement = null;
    private Pool refPool = null;
    /**
     * Either a pooled connection held between prepare and the next closeStatements, or the
     * caller's connection after setConnection.
     */
    private Connection conndbcenope = null;


    /**
     * Only looks up the pool; no connection is taken until prepare calls openConnections.
     */
    public CENOPE_MET_CEI_CON_IND_GRU_MED_MEN() {
        refPool = Pool .getInstance(  );    }
  
    /**
     * Keeps only the method name and argument blocks; the user, profile and locale values are not
     * stored, so they have no effect on the query.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null argument is ignored. Otherwise any pooled connection still held is returned first,
     * and this must happen while bSetConnection is false, since after that closeConnections skips
     * the pool.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
          bSetConnection = true;
        }
    } 

    /**
     * Reports a single limit of 0, matching the setMaxRows(0) call in prepare, which under JDBC
     * means no row limit.
     */
    public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector(1);
	  vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
    }

    /**
     * Only the exact query name is accepted; any other name raises error 13. It reads the first
     * pair of vResultSet, so it needs a prior successful execute.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      if (strQueryName.equals("CENOPE_QRY_CEI_CON_IND_GRU_MED_MEN"))
      	return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      else
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Order matters: closeStatements frees the previous statement and pooled connection before
     * prepare opens new ones. GcqsQuerySystemException passes through with its own code, while a
     * raw SQLException is wrapped with code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {   
	      closeStatements();
	      prepare(nBrowseMode);
	      return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {throw ex;}
        catch (SQLException ex) {throw new GcqsQuerySystemException(-1, ex.toString());}
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same flow as execute(int), but it first swaps in a new method name and argument blocks, so
     * one instance can be rerun with different inputs.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
	      strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
	      return executeQuerys();
	  }
        catch (GcqsQuerySystemException ex) {throw ex;}
        catch (SQLException ex) {throw new GcqsQuerySystemException(-1, ex.toString());}
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes the statement and then returns a pooled connection, collecting both error messages.
     * It throws a single SQLException only after both steps have run, so a failed close still
     * leaves preparedStatement null and the connection released.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
	    try {
            if (preparedStatement!=null)preparedStatement.close();
	    }
        catch(SQLException sqlex) {
            strError = strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;

        // closeConnections resets strError, so the statement's error text is saved here and put
        // back in front of the connection's text afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    /**
     * Checks the argument shape, takes a connection, expands the template and binds every JDBC
     * parameter in the order of the question marks in the expanded SQL. If it fails partway, the
     * connection or statement stays held until the next closeStatements.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is allowed, because this method runs a single query (error
        // 6).
        if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match"); 
        if (!openConnections()) throw new SQLException(strError);
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // Entry 0 must be a String array of element ids. Entries 1 and 2 are the start and end
        // dates as strings, entry 3 is a connection id, and entries 4 and 5 are 0/1 selector flags
        // (error 1 if the count differs).
        if (vQueryArgument.size()!=6) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
        String strParsedArgument;
        PatternTemplateSQL patternTemplate;
        boolean bArrayExpected = false;

        try {
			// Template argument slots follow the order of the question marks: 0–5 are the DECODE
			// tests in the FEC_INI_PER_TS and INF_VAR_PER subqueries, 6 is the IN list of TARBOL,
			// 7–12 are the month tests in TDIAS and 13–17 are the flag tests in the outer WHERE.
			patternTemplate = new PatternTemplateSQL("SELECT    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' ) \n " +
   	 "	 AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM \n			" +
   	 "		 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') \n		" +
   	 "		 START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS \n			" +
   	 "		 CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL \n			" +
   	 "		)\n	    " +
   	 ") AS ID_CENTRAL, \n " +
                                                        "   ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' ) \n   " +
                                                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM \n			" +
                                                        "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') \n   " +
                                                        "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS \n   " +
                                                        "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL \n   " +
                                                        "\t\t\t\t\t\t\t)\t    ) AS COD_CENTRAL, \n " +
                                 
                                                        "   ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' ) \n " +
                                                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM \n			" +
                                                        "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') \n   " +
                                                        "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS \n   " +
                                                        "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL \n   " +
                                                        "\t\t\t\t\t\t\t)\t    ) AS NOM_CENTRAL, \n " +
	                 
                                                        "   ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' ) \n " +
                                                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM \n			" +
                                                        "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') \n   " +
                                                        "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS \n   " +
                                                        "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL \n   " +
                                                        "\t\t\t\t\t\t\t)\t    ) AS ID_MODULO, \n " +
                 
                                                        "   ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' ) \n   " +
                                                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM \n			" +
                                                        "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') \n   " +
                                                        "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS \n   " +
                                                        "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL \n   " +
                                                        "\t\t\t\t\t\t\t)\t    ) AS COD_MODULO, \n " +
                 
                                                        "   ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' ) \n " +
                                                        "\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM \n			" +
                                                        "\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') \n   " +
                                                        "\t\t\t\t\t\t\t START WITH ID_ELEMENTO = CCGC.ID_SECUENCIAL_ELEMENTOS \n   " +
                                                        "\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL \n   " +
                                                        "\t\t\t\t\t\t\t)\t    ) AS NOM_MODULO, \n " +
                                                        "   CCGC.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO , \n " +
                                                        "   ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS COD_GRUPO, \n   " +
                                                        "   ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS ) AS NOM_GRUPO, \n   " +
                                                        "   (SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE   \n\tWHERE FEC_INI_PER_TS >= (SELECT MIN(FEC_INI_VAL_CON_TS) FROM CENOPE_CEI_CON WHERE FEC_INI_PER_TS >= TDIAS.MIN_FEC_INI_PER_TS   \n\t\t" +
                                                        " \t\t\t\t\t AND ID_CON IN (   \n\t\t\t\t\t" +
                                                        " \t DECODE(? ,1 , ? ,   \n\t\t\t\t\t\t" +
                                                        "\t DECODE(? ,1,   \n\t\t\t\t\t\t" +
                                                        "\t\t\t (SELECT ID_CON FROM CENOPE_CEI_GRU_CON   \n\t\t\t\t\t\t\t" +
                                                        "\t\t \t\t WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS   \n\t\t\t\t\t\t\t" +
                                                        "\t AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')),   \n\t\t\t\t\t\t\t\t" +
                                                        "\t\t (SELECT CON.ID_CON FROM CENOPE_CEI_GRU_CON GRU_CON, CENOPE_CEI_CON CON WHERE GRU_CON.ID_CON = CON.ID_CON AND GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND CCC.FEC_INI_VAL_CON_TS = CON.FEC_INI_VAL_CON_TS))))\n\t\t\t\t" +
                                                        ")    ) AS FEC_INI_PER_TS, \n   " +
                                                        "   TO_DATE(TO_CHAR(ADD_MONTHS(CCGE.FEC_INI_PER_TS, 1),'YYYY-MM') || '-01','YYYY-MM-DD HH24.MI.SS') AS FEC_FIN_PER_TS, \n   " +
                                                        "   (SELECT COUNT(ID_SECUENCIAL_ELEMENTOS) FROM CENOPE_CEI_GRU_EVE  \n\t" +
                                                        "  WHERE ID_SECUENCIAL_ELEMENTOS = CCGE.ID_SECUENCIAL_ELEMENTOS \n\t" +
                                                        "  AND TO_CHAR(FEC_INI_PER_TS,'YYYY-MM') = TO_CHAR(CCGE.FEC_INI_PER_TS,'YYYY-MM') \n  " +
                                                        " \tAND FEC_INI_PER_TS = TO_DATE(TO_CHAR(FEC_INI_PER_TS,'YYYY-MM-DD'),'YYYY-MM-DD HH24.MI.SS')   \n\tAND FEC_INI_PER_TS >= (SELECT MIN(FEC_INI_VAL_CON_TS) FROM CENOPE_CEI_CON WHERE FEC_INI_PER_TS >= TDIAS.MIN_FEC_INI_PER_TS   \n\t\t" +
                                                        " \t\t\t\t\t AND ID_CON IN (   \n\t\t\t\t\t" +
                                                        " \t DECODE(? ,1 , ? ,   \n\t\t\t\t\t\t" +
                                                        "\t DECODE(? ,1,   \n\t\t\t\t\t\t" +
                                                        "\t\t\t (SELECT ID_CON FROM CENOPE_CEI_GRU_CON   \n\t\t\t\t\t\t\t" +
                                                        "\t\t \t\t WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS   \n\t\t\t\t\t\t\t" +
                                                        "\t AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')),   \n\t\t\t\t\t\t\t\t" +
                                                        "\t\t (SELECT CON.ID_CON FROM CENOPE_CEI_GRU_CON GRU_CON, CENOPE_CEI_CON CON WHERE GRU_CON.ID_CON = CON.ID_CON AND GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS AND CCC.FEC_INI_VAL_CON_TS = CON.FEC_INI_VAL_CON_TS))))\n\t\t\t\t" +
                                                        ")   \n\tAND FEC_INI_PER_TS < TO_DATE(TO_CHAR(ADD_MONTHS(CCGE.FEC_INI_PER_TS, 1),'YYYY-MM') || '-01','YYYY-MM-DD HH24.MI.SS') \n   " +
                                                        " ) AS INF_VAR_PER \n   " +

                                                        "FROM \n   " +
                                                        "   ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS  \n   " +
                                                        "  WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) \n   " +
                                                        "   ) TGRUPOS, \n   " +
                                                        "   (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   \n   " +
                                                        "   WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   \n   " +
                                                        "   AND ID_ELEMENTO IN (? )   \n   " +
                                                        "   ) TARBOL, \n   " +
                                                        "   (SELECT ID_SECUENCIAL_ELEMENTOS, MIN(FEC_INI_PER_TS) AS MIN_FEC_INI_PER_TS, MAX(FEC_INI_PER_TS) AS MAX_FEC_INI_PER_TS FROM CENOPE_CEI_GRU_EVE   \n   " +
                                                        "   WHERE TO_CHAR(FEC_INI_PER_TS,'YYYY-MM') >= TO_CHAR(? ,'YYYY-MM') \n   " +
                                                        "   AND ((TO_CHAR(? ,'YYYY-MM') <> TO_CHAR(? ,'YYYY-MM')) \n  " +
                                                        " \t\t OR  \n  " +
                                                        "\t (TO_CHAR(? ,'YYYY-MM') = TO_CHAR(? ,'YYYY-MM') AND TO_CHAR(FEC_INI_PER_TS,'YYYY-MM') < TO_CHAR(ADD_MONTHS(? ,1),'YYYY-MM')) \n  " +
                                                        " \t ) \n   " +
                                                        "   GROUP BY ID_SECUENCIAL_ELEMENTOS, TO_CHAR(FEC_INI_PER_TS,'YYYY-MM') \n   " +
                                                        "   ) TDIAS, \t\t\t\n   " +
                                                        "   CENOPE_CEI_GRU_CON CCGC,  \n   " +
                                                        "   CENOPE_CEI_CON CCC,  \n   " +
                                                        "   CENOPE_CEI_GRU_EVE CCGE  \n   " +
                                                        "WHERE    \n   " +
                                                        "  TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCGC.ID_SECUENCIAL_ELEMENTOS  \n   " +
                                                        "   AND ( ( 1 = ? AND CCGC.ID_CON = ? ) OR   \n   " +
                                                        "\t ( 0 = ? AND  \n\t " +
                                                        "( (0 = ? AND CCC.FEC_INI_VAL_CON_TS = ( SELECT MIN(FEC_INI_VAL_CON_TS) FROM CENOPE_CEI_CON WHERE CCGE.FEC_INI_PER_TS >= FEC_INI_VAL_CON_TS AND ID_CON IN ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS))) OR  \n\t" +
                                                        " (1 = ? AND CCGC.ID_CON IN ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS AND CENOPE_CEI_GRU_CON.FLG_GRU_CON_VIG = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO')))  \n\t\t" +
                                                        ") \n\t  " +
                                                        " ) \n   " +
                                                        ")  \n   " +
                                                        "AND CCGE.ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS  \n\t    " +
                                                        "AND CCGE.FEC_INI_PER_TS >= (SELECT FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON WHERE ID_CON = CCGC.ID_CON)  \n   " +
                                                        "AND CCGC.ID_CON = CCC.ID_CON  \n   " +
                                                        "AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS  \n   " +
                                                        "AND CCGE.ID_SECUENCIAL_ELEMENTOS = TDIAS.ID_SECUENCIAL_ELEMENTOS  \n   " +
                                                        "AND CCGE.FEC_INI_PER_TS = TDIAS.MAX_FEC_INI_PER_TS");

	    			// bArrayExpected is switched before each cast, so a ClassCastException reports
	    			// error 11 when entry 0 is not an array and error 12 when a scalar entry is
	    			// not a String.
	    			bArrayExpected = false;
				String strArg3 = (String)vQueryArgument.get(3);
				String strArg4 = (String)vQueryArgument.get(4);
				String strArg5 = (String)vQueryArgument.get(5);
	    			bArrayExpected = true;
				String[] aArg0 = (String[])vQueryArgument.get(0);
				// An empty id list would give an empty IN () list, so it is refused with error 19.
				if (aArg0.length==0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
	    			bArrayExpected = false;
				String strArg1 = (String)vQueryArgument.get(1);
				String strArg2 = (String)vQueryArgument.get(2);
				// One question mark per id, so slot 6 becomes a list of placeholders sized to the
				// array. For example, three ids give three placeholders.
				String[] aMarks0 = new String[aArg0.length];
				for (int i = 0; i < aMarks0.length; i++) aMarks0[i] = "?";
	    			patternTemplate.setArgument(0, "?", 1);
	    			patternTemplate.setArgument(1, "?", 1);
	    			patternTemplate.setArgument(2, "?", 1);
	    			patternTemplate.setArgument(3, "?", 1);
	    			patternTemplate.setArgument(4, "?", 1);
	    			patternTemplate.setArgument(5, "?", 1);
				patternTemplate.setArgumentArray(6, aMarks0, 1);
	    			// The six date slots take text that converts the bound date strings with
	    			// TO_DATE, so the TO_CHAR month comparisons in TDIAS act on dates.
	    			patternTemplate.setArgument(7, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
	    			patternTemplate.setArgument(8, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
	    			patternTemplate.setArgument(9, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
	    			patternTemplate.setArgument(10, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
	    			patternTemplate.setArgument(11, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
	    			patternTemplate.setArgument(12, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1);
	    			patternTemplate.setArgument(13, "?", 1);
	    			patternTemplate.setArgument(14, "?", 1);
	    			patternTemplate.setArgument(15, "?", 1);
	    			patternTemplate.setArgument(16, "?", 1);
	    			patternTemplate.setArgument(17, "?", 1);
            strParsedArgument = patternTemplate.getCompleteForm();
            // nBrowseMode is passed as the JDBC result set type, while concurrency is fixed
            // read-only. The parameterless execute overloads pass TYPE_FORWARD_ONLY.
            preparedStatement = conndbcenope.prepareStatement(strParsedArgument, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // Parameter count is 6 + ids + 6 + 5. With three ids, the last index set is 20 and
            // nParam ends at 21.
            int nParam = 1;
            // Each DECODE triple binds flag 4, connection id 3 and flag 5. With flag 4 = 1, the
            // connection is entry 3. With flag 5 = 1, it is the group's connections whose
            // FLG_GRU_CON_VIG equals the activated-flag constant. Otherwise, it is the connection
            // whose validity start equals CCC's.
            preparedStatement.setString(nParam++, strArg4);
            preparedStatement.setString(nParam++, strArg3);
            preparedStatement.setString(nParam++, strArg5);
            preparedStatement.setString(nParam++, strArg4);
            preparedStatement.setString(nParam++, strArg3);
            preparedStatement.setString(nParam++, strArg5);
            // Binds the ids into the placeholders made for slot 6, in array order.
            for (int i = 0; i < aArg0.length; i++) preparedStatement.setString(nParam++, aArg0[i]);
            // Binds start, start, end, start, end, end. A month passes if it is not before the
            // start month. When start and end share a month, the month must also be before the
            // month after the end, so only that month passes. When their months differ, only the
            // lower bound applies.
            preparedStatement.setString(nParam++, strArg1);
            preparedStatement.setString(nParam++, strArg1);
            preparedStatement.setString(nParam++, strArg2);
            preparedStatement.setString(nParam++, strArg1);
            preparedStatement.setString(nParam++, strArg2);
            preparedStatement.setString(nParam++, strArg2);
            // Outer WHERE binds flag 4, id 3, flag 4, flag 5, flag 5. With flag 4 = 1, only
            // connection entry 3 is taken. With flag 4 = 0 and flag 5 = 0, the connection chosen
            // is the one whose validity start is the earliest not after the event. With flag 4 = 0
            // and flag 5 = 1, the active connections are taken.
            preparedStatement.setString(nParam++, strArg4);
            preparedStatement.setString(nParam++, strArg3);
            preparedStatement.setString(nParam++, strArg4);
            preparedStatement.setString(nParam++, strArg5);
            preparedStatement.setString(nParam++, strArg5);
            // 0 means no row limit under JDBC.
            preparedStatement.setMaxRows(0);
        }
        catch(ClassCastException ex) {throw new GcqsQuerySystemException(bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value") + " was expected");}
        catch(NotEnoughArgumentsException neaex) {throw new SQLException(neaex.toString());}
    }

    /**
     * Returns false instead of throwing, with the pool's message in strError, so that prepare can
     * raise it as an SQLException. A caller-supplied connection is reported as fine without any
     * check.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                // An already held pooled connection is reused rather than a second one being
                // taken.
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_CON_IND_GRU_MED_MEN");
            }
            catch(Exception excp) {
                strError = strError + "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }       
        }
        return bOk;
    }

    /**
     * Returns the pooled connection under the same pool name and key used to get it. A
     * caller-supplied connection is neither closed nor released, because the caller owns it.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_CON_IND_GRU_MED_MEN", conndbcenope);
            }
            catch(Exception excp) {
                strError = strError + "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            // Cleared even when the release failed, so the next openConnections asks the pool for
            // a fresh connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Runs the prepared statement and wraps its ResultSet with the query name that getResultSet
     * expects. SQL errors map to code -1 and any other error maps to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
      	  Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CEI_CON_IND_GRU_MED_MEN");
            vResultSetQuery.add(1, preparedStatement.executeQuery());
	    	vResultSetAux.add(0, vResultSetQuery);
            // vResultSet is replaced only after executeQuery has returned, so a failed run does
            // not install a partly built pair.
            vResultSet = vResultSetAux;
	    	return true;
        }
        catch(SQLException sqlex) {throw new GcqsQuerySystemException(-1, sqlex.toString());}
        catch(Exception ex) {throw new GcqsQuerySystemException(-2, ex.toString());}
    }

}
