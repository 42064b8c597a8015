/*
 * Builds and runs a query that returns, for a date and a list of measure codes, one row per
 * matching CENBDM_MEDIDAS_DISP entry with its code, a derived date and an attribute value, through
 * the gcqs executor interface. Here prepare does most of the work: it checks the single argument
 * block, builds an IN list with one placeholder per code and binds every parameter. executeQuerys
 * only runs the statement and stores the result. Each execute releases the previous statement and
 * pooled connection first, and the result is kept as a one-entry Vector of query name and
 * ResultSet.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GET_FECHAS_DISP_MEDIDA implements isf.domain.gcqs.IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * Holds the upper-cased user language from init, which prepare substitutes for every LAN_i18N
     * marker in the query text.
     */
    private String strLanguageUser = null;
    private PreparedStatement psQuery = null;
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_GET_FECHAS_DISP_MEDIDA() {}

    public void init(String strMethod,
                     Vector vArgumentValues,
                     long lUserId,
                     String strUserName,
                     long lProfileId,
                     String strLanguage,
                     String strCountry) {
        strMethodName = strMethod;
        // toUpperCase is called on the language, so init needs a non-null language value.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }
    
    /**
     * A null connection is ignored; otherwise any pooled connection is returned first, and
     * afterwards the supplied one is never freed here.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only valid after a successful execute, since vResultSet is null until then; other names
     * raise code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName)
                                                   throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_GET_FECHAS_DISP_MEDIDA")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else {
            throw new NameNotFoundException(
                                                        13,
                                                        strQueryName);
        }
    }
    
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The old statement and connection are released before prepare takes new ones; SQL failures
     * become code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(
                                                    -1,
                                                    ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
                    throws GcqsQuerySystemException { 
        return execute(strMethod, 
                       vArgumentsParam,
                       ResultSet.TYPE_FORWARD_ONLY);

    }

    public boolean execute(String strMethod,
                           Vector vArgumentsParam,
                           int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(
                                                    -1,
                                                    ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * The statement error is saved before closeConnections resets strError, then placed in front
     * of the connection error so one SQLException reports both.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try { if (psQuery != null) psQuery.close(); }
        catch (SQLException sqlex) {
            strError = strError.concat("Msg=" + sqlex.getMessage() +
                                       ", Error code=" + sqlex.getErrorCode() +
                                       ", State=" + sqlex.getSQLState() +
                                       "\r\n");
            bError = true;
        }
        psQuery = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException,
                                                 GcqsQuerySystemException {       
        // Exactly one argument block is accepted, matching the single query; otherwise code 6.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(
                                                    6,
                                                    "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }
        
        // All three placeholders in the SELECT list receive the same date text, read with format
        // YYYY-MM-DD. FECHA comes from CENBDM_F_8 applied to DISP_DESV_DESDE and that date. FIABI
        // is the VALOR whose half-open range from FECHA_DESDE up to FECHA_HASTA holds the value
        // CENBDT_F_ZONA_TO_SRV_DATE gives for that date and the measure's id_zona_horaria, with
        // COD_ATTR among the values of the two listed global constants. The text ends with an open
        // IN list that is completed below.
        String sQuery = "SELECT " +
        					"CENBDM_MEDIDAS_DISP.COD_MEDIDA_DISP AS COD_MEDIDA,    " +
        					"(SELECT CENBDM_F_8(DISP_DESV_DESDE , TO_DATE(?, 'YYYY-MM-DD') ) FROM DUAL) AS FECHA,   " +
                    		"\t (SELECT VALOR FROM CENBDM_MEDICIONES_ATTR_MED   " +
                    			"\t WHERE COD_MEDIDA = CENBDM_MEDIDAS_DISP.COD_MEDIDA_DISP   " +
                    			"\t AND    " +
                    			"CENBDT_F_ZONA_TO_SRV_DATE((SELECT CENBDM_F_8(DISP_DESV_DESDE , TO_DATE(?, 'YYYY-MM-DD') ) FROM DUAL), (select id_zona_horaria from cenbdm_medidas where cod_medida = CENBDM_MEDIDAS_DISP.COD_MEDIDA_DISP)) >= FECHA_DESDE    " +
                    			"AND CENBDT_F_ZONA_TO_SRV_DATE((SELECT CENBDM_F_8(DISP_DESV_DESDE , TO_DATE(?, 'YYYY-MM-DD') ) FROM DUAL), (select id_zona_horaria from cenbdm_medidas where cod_medida = CENBDM_MEDIDAS_DISP.COD_MEDIDA_DISP)) < FECHA_HASTA    " +
                    				"AND COD_ATTR IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE IN ('OPE_attr_no_ficticio','OPE_attr_ficticio'))) AS FIABI    " +
                    	"FROM CENBDM_MEDIDAS_DESVIACION,    " +
                    		"\t CENBDM_MEDIDAS_DISP    " +
                    	"WHERE CENBDM_MEDIDAS_DISP.COD_DESVIACION = CENBDM_MEDIDAS_DESVIACION.COD_DESVIACION    " +
                    	"AND CENBDM_MEDIDAS_DISP.COD_MEDIDA_DISP IN (";
        sQuery = replaceLanguage(sQuery,
                                         "LAN_i18N",
                                         strLanguageUser); 

        // Argumentos correspondientes a la dudcion CENOPE_QRY_GET_FECHAS_DISP_MEDIDA
        
        Vector vQueryArgument = (Vector)vArguments.get(0);
        
        // The block must hold exactly two values, the date text first and an array of codes
        // second; otherwise code 1.
        if (vQueryArgument.size() != 2) {
            throw new GcqsQuerySystemException(
                                                    1,
                                                    "Invalid number of arguments");
        }
        
        
        // Records which cast is being attempted, so the ClassCastException handler can report
        // which argument had the wrong type.
        boolean bArrayExpected = false;
        

        try {
            bArrayExpected = false;
            String sFecha = (String)vQueryArgument.get(0);
        
            bArrayExpected = true;
            String[] aCodigos = (String[])vQueryArgument.get(1);
            
            // An empty array would leave the IN list without placeholders, so it is rejected with
            // code 19.
            if(aCodigos.length ==0){
                throw new GcqsQuerySystemException(
                                                        19,
                                                        "Empty arrays not allowed");
            }

            // Builds one placeholder per code: three codes give "?, ?, ?", so the prepared text
            // ends with "IN (?, ?, ? )".
            StringBuffer sbIn = new StringBuffer();
            for (int i = 0; i < aCodigos.length; i++) {
                if (i > 0) {
                    sbIn.append(", ");
                }
                sbIn.append("?");
            }
        
            // The statement uses nBrowseMode as its result set type.
            psQuery = conndbcenope.prepareStatement(sQuery + sbIn.toString() + " )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            psQuery.setMaxRows(0);
            // Indexes 1 to 3 belong to the date placeholders in the SELECT list, so the codes
            // start at index 4; three codes take indexes 4, 5 and 6.
            psQuery.setString(1, sFecha);
            psQuery.setString(2, sFecha);
            psQuery.setString(3, sFecha);
            for (int i = 0; i < aCodigos.length; i++) {
                psQuery.setString(4 + i, aCodigos[i]);
            }
        }
        catch (ClassCastException ex)  {
            throw new GcqsQuerySystemException(
                                                        bArrayExpected ?
                                                        11:
                                                        12,
                                                        (bArrayExpected ? "An array value" : "A primitive value") + 
                                                                                " was expected");
        }
    }

    /**
     * Replaces every occurrence of a pattern (such as LAN_i18N) in the query.
     */
    public static String replaceLanguage(String aInput,
                                                final String aOldPattern,
                                                final String aNewPattern) {  
      // An empty pattern returns the input as is; without this check indexOf would keep matching
      // the empty string at the same index and the loop would never end.
      if ( aOldPattern.equals("") ) {
          return aInput;
      }
    
      final StringBuffer result = new StringBuffer();  

      int startIdx = 0;
      int idxOld = 0;
    
      // Copies the text before each match followed by the replacement, then resumes just after the
      // match, so matches never overlap: replacing "AA" with "B" in "AAA" gives "BA".
      while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0 ) {
        result.append( aInput.substring(startIdx,idxOld) );
        result.append( aNewPattern );
        startIdx = idxOld + aOldPattern.length();
      }
      // Appends the text after the last match, or the whole input when nothing matched.
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }

    /**
     * With a supplied connection this does nothing and returns true; otherwise it takes a pool
     * connection only if none is held, and records any failure in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", 
                                                         "CENOPE_MET_GET_FECHAS_DISP_MEDIDA");
            }
            catch (Exception excp) {
                strError = strError.concat("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * A pooled connection is returned and the field cleared; a supplied connection stays open and
     * in place.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", 
                                           "CENOPE_MET_GET_FECHAS_DISP_MEDIDA", 
                                           conndbcenope);
            }
            catch (Exception excp) {
                strError = strError.concat("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * The parameters were already bound in prepare, so this only runs the statement and stores the
     * query name and ResultSet as the single result entry.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            
            Vector vResultSetQuery = new Vector(2);
            
            vResultSetQuery.add(
                                 0, 
                                 "CENOPE_QRY_GET_FECHAS_DISP_MEDIDA");
            
            vResultSetQuery.add(1, psQuery.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(
                                                    -1,
                                                    sqlex.toString());
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(
                                                    -2,
                                                    ex.toString());
        }
        return true;
    }
}
