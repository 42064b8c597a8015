/*
 * Runs three read-only queries on the "dbcenope" connection and returns their result sets by name.
 * The first reads input value masks with their mask types. The second reads causes, with optional
 * filters on class, group type and code. The third reads input values of calculation groups found
 * through an element tree. Each execute closes the previous statements, releases any pooled
 * connection, prepares all three statements in order and runs them, storing name and ResultSet
 * pairs in vResultSet for getResults and getResultSet. Argument blocks 0 and 1 are written into
 * the SQL text through PatternTemplateSQL, while block 2 is bound as JDBC parameters.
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

/**
 * Callers must call init before any execute, because only init sets the language written into the
 * SQL; the execute overloads that take arguments replace the method name and argument blocks but
 * keep that language.
 */
public class CENOPE_MET_CEI_PAR_INP_VAL_DDDW_ADQ_Y_VALOR implements IExecutorMethod
{
    /**
     * Holds error text from opening and closing. openConnections and closeConnections both reset
     * it on every call, which is why closeStatements saves its own part before calling
     * closeConnections.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Three argument blocks, one per query: index 0 for the mask query (4 entries), index 1 for
     * the cause query (8 entries), index 2 for the input value query (5 entries).
     */
    private Vector vArguments = null;
    /**
     * Null until the first execute succeeds; after that it holds three two-element vectors of
     * query name and ResultSet, in the order mask, cause, input value.
     */
    private Vector vResultSet = null;
    /**
     * Set to true by setConnection and never cleared. While it is true, openConnections and
     * closeConnections leave conndbcenope alone, so the caller owns that connection.
     */
    private boolean bSetConnection = false;
    /**
     * Upper-cased in init; it reaches the SQL text with any single quotes doubled.
     */
    private String strLanguageUser = null;
    
    /**
     * One statement per query. closeStatements closes and nulls all three, and under JDBC that
     * also closes the result sets they produced, so callers must finish reading results before the
     * next execute.
     */
    private PreparedStatement	psMaster = null;
    private PreparedStatement	psCau = null;
    private PreparedStatement	psInputValue = null;
    
    /**
     * Pool singleton that lends and takes back "dbcenope" connections under this class's name.
     */
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    
    /**
     * strLanguage must not be null because toUpperCase is called on it; the user, profile and
     * country values are not stored in any field.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. Otherwise any pooled connection still held is handed back
     * first; closeConnections does nothing if an external connection was already set. From then on
     * every execute runs on the given connection.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    
    /**
     * Returns one zero per query, in the same order as the result vector.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(3);
       	vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Valid only after a successful execute, because vResultSet is null before that. Each name
     * maps to a fixed slot, and element 1 of that slot is the ResultSet. Unknown names raise
     * NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_VAL_MAS"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else if (strQueryName.equals("CENOPE_QRY_CEI_PAR_CAU"))
        {
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        }
        else if (strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_VAL"))
        {
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        }
        else
        {
            throw new NameNotFoundException(13, strQueryName);
        }
    }
    
    /**
     * Uses the argument blocks stored by init and forward-only result sets.
     */
    public boolean execute()throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * The browse mode is passed to prepareStatement as the result set type. SQL errors from
     * closing or preparing come back as GcqsQuerySystemException with code -1, while argument
     * errors raised in prepare keep their own codes.
     */
    public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
	          throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Same as execute(int), except that it first replaces the method name and argument blocks; the
     * language still comes from init.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
	          throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    /**
     * Returns the field itself, so the caller sees null before the first successful execute.
     */
    public Vector getResults()
    {
        return vResultSet;
    }
    
    /**
     * Each statement is closed in its own try, so a failure on one does not stop the others from
     * closing. Every field is nulled even when close fails. All close errors and the connection
     * release error are joined, and one SQLException is thrown at the end if any step failed.
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;
        
        try
        {
            if (psMaster != null)
            {
                psMaster.close();
            }
        } 
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psMaster = null;
        try
        {
            if (psCau != null)
            {
            	psCau.close();
            }
        } 
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psCau = null;
        try
        {
            if (psInputValue != null)
            {
            	psInputValue.close();
            }
        } 
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psInputValue = null;
        // closeConnections resets strError, so the statement errors are kept here and placed in
        // front of the connection errors.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || ! bConnOk)
        {
            throw new SQLException(strError);
        }
    }
    
    /**
     * Checks the block count, makes sure a connection is open, then builds the mask, cause and
     * input value statements in that order.
     */
    private void prepare(int nBrowseMode)throws SQLException, GcqsQuerySystemException
    {
        // Verify if the arguments blocks and number of execute SQLs match
        if (vArguments.size() != 3)
        {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        
        // A failure to get a pooled connection surfaces as an SQLException that carries the pool's
        // message.
        if (!openConnections())
            throw new SQLException(strError);
        
        // Language code as it is written inside the SQL string literals
        String strLanguageLiteral = replaceLanguage(strLanguageUser, "'", "''");
        
        // Master Query preparing
        String sqlMaster = "SELECT \n"
        										+ "   CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_INP_VAL_MAS, \n"
                        		+ "   CENOPE_CEI_PAR_INP_VAL_MAS.MAS_PAR_INP_MAS, \n"
                        		+ "   CENOPE_CEI_PAR_INP_VAL_MAS.VAL_PAR_INP_MAS, \n"
                        		+ "   CENOPE_CEI_PAR_TIP_MAS.COD_MAS, \n"
														+ "   CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP, \n"
														+ "   CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_TIP_MAS \n"
														+ "FROM CENOPE_CEI_PAR_INP_VAL_MAS, \n"
														+ "   CENOPE_CEI_PAR_TIP_MAS \n"
														+ "WHERE CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_TIP_MAS = CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS \n"
														+ "   AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.COD_MAS IN ( ? )) \n"
														+ "   AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP IN ( ? ))";
        // The four ? marks in this text are template placeholders, filled in order by positions 0
        // to 3 below, so psMaster later runs without bind parameters. Each (0 = ? OR ...) pair
        // lets a flag of 0 switch its IN filter off. For example, flags "0" and "0" return every
        // mask row joined to its type.
        sqlMaster = replaceLanguage(sqlMaster, "LAN_i18N", strLanguageLiteral);
        // In block 0, entries 0 and 2 are flag strings, and entries 1 and 3 are String arrays used
        // for the COD_MAS and ID_PAR_TIP lists.
        Vector vQueryArgument = (Vector)vArguments.get(0);
        if (vQueryArgument.size() != 4) 
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

        // Records whether the cast in progress expects an array, so that a ClassCastException is
        // reported as code 11 (array expected) or code 12 (plain value expected).
        boolean bArrayExpected = false;
        try
        {
	            PatternTemplateSQL templateMaster = new PatternTemplateSQL(sqlMaster);
	            bArrayExpected = false;
	            templateMaster.setArgument(0, (String)vQueryArgument.get(0), 1);
	            bArrayExpected = true;
	            // Arrays must be non-empty even when their flag switches the filter off; an empty
	            // array is refused with code 19 before it reaches the template.
	            if (((String[])vQueryArgument.get(1)).length == 0) 
	            {
	                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
	            }
	            templateMaster.setArgumentArray(1, (String[])vQueryArgument.get(1), 0);
	            bArrayExpected = false;
	            templateMaster.setArgument(2, (String)vQueryArgument.get(2), 1);
	            bArrayExpected = true;
	            if (((String[])vQueryArgument.get(3)).length == 0) 
	            {
	                throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
	            }
	            templateMaster.setArgumentArray(3, (String[])vQueryArgument.get(3), 1);
	            try
	            {
		            // getCompleteForm returns the SQL with all values written in. A placeholder
		            // left unset throws NotEnoughArgumentsException, which is rethrown as
		            // SQLException.
		            psMaster = conndbcenope.prepareStatement(templateMaster.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		            // In JDBC, zero means no limit on the number of rows.
		            psMaster.setMaxRows(0);
	            }
	            catch (NotEnoughArgumentsException neaex)
	            {
	                throw new SQLException(neaex.toString());
	            }
        }
        catch (ClassCastException ex)
        {
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
        
        // Causes Query preparing
        String sqlCau = "SELECT ID_PAR_CAU, \n" +
	  	                  "  	 COD_PAR_CAU, \n" +
	    	                "  	 DES_PAR_CAU, \n" +
		                    "  	 COD_PAR_CLA, \n" +
		                    " 	 CENBDT_TRASLATE_VIEWID('O72', 'DES', COD_PAR_CLA , 'LAN_i18N') AS DES_PAR_CLA, \n" +
		                    "  	 COD_TIP_GRU , \n" +
		                    "  	 OPTIMIST_LOCK \n" +
	  	                  "  FROM CENOPE_CEI_PAR_CAU \n" +
		                    "  WHERE ( \n" +
		                    "  	 ( 1 = ? AND COD_PAR_CLA IN ( ? ) ) \n" +
		                    "  	 OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL ) \n" +
		                    "  	 OR ( 1 = ? AND COD_PAR_CLA IS NULL ) \n" +
		                    "  	 ) \n" +
		                    "  	 AND \n" +
		                    "  	 ( \n" +
		                    "  	 ( 1 = ? AND COD_TIP_GRU = ? ) \n" +
		                    "  	 OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL ) \n" +
		                    "  	 OR ( 1 = ? AND COD_TIP_GRU IS NULL ) \n" +
		                    "  	 ) \n" +
	                      "  	 AND \n" +
	                      "  	 ( 0 = ? OR UPPER ( COD_PAR_CAU ) LIKE '%' || UPPER ( ? ) || '%' )";
        // Here LAN_i18N sits inside a string literal passed to CENBDT_TRASLATE_VIEWID, so the
        // quote-doubled language code keeps that literal well formed.
        sqlCau = replaceLanguage(sqlCau, "LAN_i18N", strLanguageLiteral);
        // Block 1 has eight entries. Entry 1 chooses classes in the list (1) or any non-null class
        // (0), and entry 2 set to 1 also admits rows with no class. For example, "1","1" keeps
        // rows whose class is in the list or is null, while "0","0" keeps every row that has a
        // class. Entries 4 and 5 work the same way for COD_TIP_GRU against entry 3.
        Vector vQueryArgument1 = (Vector)vArguments.get(1);
        // Entry 6 other than 0 adds a case-insensitive substring match of COD_PAR_CAU against
        // entry 7; 0 turns that filter off.
        if (vQueryArgument1.size() != 8) 
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");

        boolean bArrayExpectedCau = false;
        try
        {
	        // The ten template placeholders read block 1 out of order. Positions 0 and 2 take
	        // entry 1, position 1 takes the class array (entry 0), position 3 takes entry 2,
	        // positions 4 and 6 take entry 4, position 5 takes the group type (entry 3), position
	        // 7 takes entry 5, position 8 takes entry 6 and position 9 takes the search text
	        // (entry 7).
	        PatternTemplateSQL templateCau = new PatternTemplateSQL(sqlCau);
	        bArrayExpectedCau = false;
	        templateCau.setArgument(0, (String)vQueryArgument1.get(1), 1);
	        bArrayExpectedCau = true;
	        if (((String[])vQueryArgument1.get(0)).length == 0) 
	        {
	            throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
	        }
	        templateCau.setArgumentArray(1, (String[])vQueryArgument1.get(0), 0);
	        bArrayExpectedCau = false;
	        templateCau.setArgument(2, (String)vQueryArgument1.get(1), 1);
	        bArrayExpectedCau = false;
	        templateCau.setArgument(3, (String)vQueryArgument1.get(2), 1);
	        bArrayExpectedCau = false;
	        templateCau.setArgument(4, (String)vQueryArgument1.get(4), 1);
	        bArrayExpectedCau = false;
	        templateCau.setArgument(5, (String)vQueryArgument1.get(3), 0);
	        bArrayExpectedCau = false;
	        templateCau.setArgument(6, (String)vQueryArgument1.get(4), 1);
	        bArrayExpectedCau = false;
	        templateCau.setArgument(7, (String)vQueryArgument1.get(5), 1);
	        bArrayExpectedCau = false;
	        templateCau.setArgument(8, (String)vQueryArgument1.get(6), 1);
	        bArrayExpectedCau = false;
	        templateCau.setArgument(9, (String)vQueryArgument1.get(7), 0);
            try
            {
	            psCau = conndbcenope.prepareStatement(templateCau.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	            psCau.setMaxRows(0);
            }
            catch (NotEnoughArgumentsException neaex)
            {
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex)
        {
            throw new GcqsQuerySystemException(bArrayExpectedCau ? 11 : 12, (bArrayExpectedCau ? "An array value" : "A primitive value") + " was expected");
        }
        
        // InputValue Query preparing
        String sqlInputValue = "SELECT DISTINCT CCPI.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, \n"
																										+ " 	 CCPI.ID_PAR_INP, \n"
																										+ " 	 CCPIV.ID_PAR_INP_VAL, \n"
																										+ " 	 CCPG.COD_PAR_GEN, \n"
																										+ " 	 CCPG.DES_PAR_GEN, \n"
																										+ "  CCPI.ID_PAR_GEN, \n"
																										+ " 	 CCC.ID_CON, \n"
																										+ " 	 (SELECT FLG_PAR_INP_ADQ_MAN FROM CENOPE_CEI_PAR_INP_VIG \n"
																										+ " 	 WHERE ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \n"
																										+ " 	 		AND ID_PAR_INP = CCPI.ID_PAR_INP \n"
																										+ "			AND ID_CON = CCC.ID_CON \n"
																										+ " 	 ) AS FLG_PAR_INP_ADQ_MAN, \n"
																										+ " 	 (SELECT FLG_PAR_INP_ADQ_AUT FROM CENOPE_CEI_PAR_INP_VIG \n"
																										+ " 	 WHERE ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \n"
																										+ " 	 		AND ID_PAR_INP = CCPI.ID_PAR_INP \n" 
																										+ "			AND ID_CON = CCC.ID_CON \n"
																										+ " 	 ) AS FLG_PAR_INP_ADQ_AUT, \n"
																										+ " 	 (SELECT ID_PAR_INP_CAL FROM CENOPE_CEI_PAR_INP_VIG \n"
																										+ " 	 WHERE ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \n"
																										+ " 	 		AND ID_PAR_INP = CCPI.ID_PAR_INP \n"
																										+ "			AND ID_CON = CCC.ID_CON \n"
																										+ " 	 ) AS ID_PAR_INP_CAL, \n"
																										+ " 	 (SELECT DES_FOR FROM CENBDT_FOR \n"
																										+ " 	 WHERE COD_FOR = (SELECT ID_PAR_INP_CAL FROM CENOPE_CEI_PAR_INP_VIG \n"
																										+ "			 			 WHERE ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \n"
																										+ "			 			 	 AND ID_PAR_INP = CCPI.ID_PAR_INP \n"
																										+ "						 AND ID_CON = CCC.ID_CON \n"
																										+ " 	\t\t\t\t )\n"
																										+ " 	 ) AS DES_FOR, \n"
																										+ " 	 DECODE(CCPI.COD_UNIDAD, \n"
																										+ " 		NULL, CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , 'LAN_i18N'), \n"
																										+ "			(SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPI.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') ) \n"
																										+ " 	 ) AS DES_UNI, \n"
																										+ " 	 CCPIV.ID_GRU_EVE, \n"
																										+ " 	 CCGE.FEC_INI_PER_TS, \n"
																										+ " 	 (SELECT MIN(FEC_INI_PER_TS) FROM CENOPE_CEI_GRU_EVE WHERE ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS AND FEC_INI_PER_TS > CCGE.FEC_INI_PER_TS) AS FEC_FIN_PER_TS, \n"
																										+ " 	 CCGE.ID_SEC_DISPOSITION, \n"
																										+ " 	 (SELECT DISP_NAME FROM CENOPE_DISPOSITION WHERE ID_SEC_DISPOSITION = CCGE.ID_SEC_DISPOSITION) AS DISP_NAME, \n"
																										+ " 	 CCPI.ID_PAR_TIP_MAS, \n"
																										+ " 	 CCPTM.ID_PAR_TIP, \n"
																										+ " 	 CCPTM.COD_MAS, \n"
																										+ " 	 DECODE(CCPTM.COD_MAS, \n"
																										+ " 		\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), \n"
																										+ " 	 	   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), \n"
																										+ " 	 	   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'),\n"
																										+ "			   	 			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), \n" 
																										+ "			 					1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_INP_VAL_MAS'), \n"
																										+ "			 					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')\n"
																										+ " 				\t\t )\n"
																										+ " 	 ) AS ELE_DECOD, \n"
																										+ " 	 CCPIV.VAL_PAR_INP_DECOD, \n"
																										+ " 	 DECODE(CCPTM.COD_MAS, \n"
																										+ " 	 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = CCPIV.VAL_PAR_INP_DECOD), \n"
																										+ " 	 	   		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), CCPIV.VAL_PAR_INP_DECOD, \n"
																										+ " 	 	   		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), CCPIV.VAL_PAR_INP_DECOD,\n"
																										+ "			   			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), \n" 
																										+ " 					1, (SELECT MAS_PAR_INP_MAS FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_INP_VAL_MAS = CCPIV.VAL_PAR_INP_DECOD), \n"
																										+ " 					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')\n"
																										+ " 				\t\t )\n"
																										+ " 	 ) AS VAL_ELE_DECOD, \n"
																										+ " 	 (SELECT VAL_PAR_INP_ADQ_CON_DECOD FROM CENOPE_CEI_PAR_INP_VIG \n"
																										+ " 	 WHERE ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \n"
																										+ " 	 		AND ID_PAR_INP = CCPI.ID_PAR_INP \n"
																										+ "			AND ID_CON = CCC.ID_CON \n"
																										+ " 	 ) AS VAL_PAR_INP_ADQ_CON_DECOD, \n"
																										+ " 	 DECODE(CCPTM.COD_MAS, \n"
																										+ " 		\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT COD_PAR_CAU FROM CENOPE_CEI_PAR_CAU WHERE ID_PAR_CAU = (SELECT VAL_PAR_INP_ADQ_CON_DECOD FROM CENOPE_CEI_PAR_INP_VIG \n"
																										+ "																																		\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t WHERE ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \n"
																										+ "																																\t\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t AND ID_PAR_INP = CCPI.ID_PAR_INP \n"
																										+ "																																\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t AND ID_CON = CCC.ID_CON \n"
																										+ "																																\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t )\n"
																										+ "																															\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t ),\n"
																										+ " 	 	   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VAL_PAR_INP_ADQ_CON_DECOD FROM CENOPE_CEI_PAR_INP_VIG \n"
																										+ " 	 	 			\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t\t WHERE ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \n"
																										+ " 	 	 			\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t\t AND ID_PAR_INP = CCPI.ID_PAR_INP \n"
																										+ " 	 	 			\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t\t AND ID_CON = CCC.ID_CON \n"
																										+ " 	 	 			\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t ),\n"
																										+ " 	 	   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VAL_PAR_INP_ADQ_CON_DECOD FROM CENOPE_CEI_PAR_INP_VIG \n"
																										+ " 	 	 			\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t\t WHERE ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \n"
																										+ " 	 	 			\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t\t AND ID_PAR_INP = CCPI.ID_PAR_INP \n"
																										+ " 	 	 			\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t\t AND ID_CON = CCC.ID_CON \n"
																										+ " 	 	 			\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t ),\n"
																										+ "			   			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPI.ID_PAR_TIP_MAS), 0, 0, 1), \n" 
																										+ " 					1, (SELECT MAS_PAR_INP_MAS FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_INP_VAL_MAS = (SELECT VAL_PAR_INP_ADQ_CON_DECOD FROM CENOPE_CEI_PAR_INP_VIG \n"
																										+ " 		\t\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t WHERE ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \n"
																										+ " 		\t\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t AND ID_PAR_INP = CCPI.ID_PAR_INP \n"
																										+ " 		\t\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \tAND ID_CON = CCC.ID_CON \n"
																										+ " 		\t\t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t \t )\n"
																										+ " 		\t\t\t\t ),\n"
																										+ " 		\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')\n"
																										+ " 				\t\t )\n"
																										+ " 	 ) AS ADQ_CON_VAL_ELE_DECOD, \n"
																										+ " 	 CCPIV.COD_PAR_INP_ADQ, \n"
																										+ " 	 CCPIV.OPTIMIST_LOCK AS LOCK_PAR_INP_VAL, \n"
																										+ "  CCPIVig.LIM_VAL_INF_PAR_INP, \n" // Lim Inf
																										+ "  CCPIVig.LIM_VAL_SUP_PAR_INP, \n" // Lim Sup
																										+ " CCGE.COD_TIP_PER_CAL, \n"
																										+ "	CENBDT_TRASLATE_VIEWID('O91', 'DES', CCGE.COD_TIP_PER_CAL , 'LAN_i18N') AS DES_TIP_PER_CAL, \n"
																										+ "	CCGE.OPTIMIST_LOCK AS LOCK_GRU_EVE \n"
																										+ "FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS \n"
																										+ " 	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) \n"
																										+ " 	 ) TGRUPOS, \n"
																										+ " 	 (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM \n"
																										+ " 	 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') \n"
																										+ " 	 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 \n"
																										+ " 		\t \t \t \t \t \t \t \t UNION \n"
																										+ " 		\t \t \t \t \t\t \t \t \t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)\n"
																										+ " 	 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE\n"
																										+ " 	 ) TARBOL, \n"
																										+ " 	 CENOPE_CEI_PAR_GEN CCPG, \n"
																										+ " 	 CENOPE_CEI_PAR_INP CCPI, \n"
																										+ " 	 CENOPE_CEI_PAR_INP_VAL CCPIV, \n"
																										+ " 	 CENOPE_CEI_GRU_EVE CCGE, \n"
																										+ " 	 CENOPE_CEI_PAR_TIP_MAS CCPTM, \n"
																										+ " 	 CENOPE_CEI_CON CCC, \n"
																										+ "  CENOPE_CEI_PAR_INP_VIG CCPIVig \n"
																										+ "WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS \n"
																										+ " 	 AND CCPI.ID_PAR_INP = CCPIV.ID_PAR_INP \n" 
																										+ " 	 AND CCPI.ID_PAR_GEN = CCPG.ID_PAR_GEN \n"
																										+ " 	 AND CCPIV.ID_GRU_EVE = CCGE.ID_GRU_EVE \n"
																										+ " 	 AND CCPI.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS \n"
																										+ "  AND CCPIVig.ID_CON = CCC.ID_CON \n"
																										+ "  AND CCPIVig.ID_PAR_INP = CCPIV.ID_PAR_INP \n"
																										+ " 	 AND ( ( 1 = ? "
																										+ " 	 \t \t AND CCGE.FEC_INI_PER_TS >= (SELECT FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON WHERE ID_CON = ? ) \n"
																										+ "\t\t AND CCC.ID_CON = ? "
																										+ " 	 ) "
																										+ "\t \t OR ( 0 = ? \n"
																										+ "\t\t AND CCGE.FEC_INI_PER_TS >= (SELECT FEC_INI_VAL_CON_TS FROM CENOPE_CEI_CON WHERE ID_CON = ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS AND FLG_GRU_CON_VIG = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') \n"
																										+ " 	\t\t \t \t \t \t \t\t \t\t\t \t \t\t \t \t\t \t \t \t \t \t \t \t \t \t \t )"
																										+ " 	\t\t\t\t\t\t\t\t       )\n"
																										+ "\t\t AND CCC.ID_CON = ( SELECT ID_CON FROM CENOPE_CEI_GRU_CON WHERE CENOPE_CEI_GRU_CON.ID_SECUENCIAL_ELEMENTOS = CCPI.ID_SECUENCIAL_ELEMENTOS AND FLG_GRU_CON_VIG = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO') \n"
																										+ " 	\t\t \t \t ) "
																										+ " 	 \t\t\t\t\t\t\t\t \t ) "
																										+ " 	 ) "
																										+ " 	 AND ( 0 = ? OR TO_CHAR(CCGE.FEC_INI_PER_TS, 'YYYY-MM-DD HH24.MI') = TO_CHAR(? ,'YYYY-MM-DD HH24.MI'))"
																										+ " 	 AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";
        // Unlike the first two queries, this text keeps nine JDBC bind markers, which
        // executeQuerys sets. Only the language is written in here, inside the literals passed to
        // the translation function and the unit-language lookup.
        sqlInputValue = replaceLanguage(sqlInputValue, "LAN_i18N", strLanguageLiteral);
        // Rows come from level-3 groups that lie below the chosen root of the CONNECT BY tree,
        // joined to their input values, event groups, mask types and contract. The DECODE columns
        // choose a decoded value by mask code and fall back on the undefined-case constant when no
        // mask code matches.
        psInputValue = conndbcenope.prepareStatement(sqlInputValue, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psInputValue.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right. For
     * example, ("a'b'", "'", "''") gives "a''b''".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
	       // An empty pattern would match at startIdx on every pass without advancing, so the
	       // input is returned unchanged.
	       if (aOldPattern.equals("")) {
					return aInput;
				 }
				 
				 StringBuffer result = new StringBuffer();
				 int startIdx = 0;
				 int idxOld = 0;
				 // Trace for "a'b'": a match at 1 appends "a" and "''", and startIdx becomes 2. A
				 // match at 3 appends "b" and "''", and startIdx becomes 4. No further match ends
				 // the loop.
				 while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		        result.append( aInput.substring(startIdx, idxOld) );
		        result.append( aNewPattern );
		        startIdx = idxOld + aOldPattern.length();
				 }
				 // Appends the text after the last match, or the whole input when nothing matched.
				 result.append( aInput.substring(startIdx) );
				 return result.toString();
    }
    
    /**
     * Takes a pooled connection only when none was supplied through setConnection and none is held
     * yet. On failure it returns false and leaves the pool's message in strError.
     */
    private boolean openConnections()
    {
        boolean bOk = true;

        strError = new String();
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_VAL_DDDW_ADQ_Y_VALOR");
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    /**
     * Hands a pooled connection back to the pool; an external connection is left untouched.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;

        strError = new String();
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_INP_VAL_DDDW_ADQ_Y_VALOR", conndbcenope);
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing fails, so the next openConnections asks the pool for a new
            // connection.
            conndbcenope = null;
        }
        return bOk;
    }
    
    /**
     * Runs the three statements in order and stores the new vector only after all of them succeed,
     * so a failure leaves vResultSet as it was. Block 2 is checked only after the first two
     * queries have run.
     */
    private boolean executeQuerys()throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(3);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_INP_VAL_MAS");
            vResultSetQuery.add(1, psMaster.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENOPE_QRY_CEI_PAR_CAU");
            vResultSetQuery1.add(1, psCau.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            // Block 2 holds five strings: the root flag or element id, the contract id, the
            // contract mode, the date filter flag and the date.
            Vector vQueryArgument = (Vector)vArguments.get(2);
            
	          if (vQueryArgument.size() != 5) 
	          {
	              throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	          }
            // Markers 1 and 3 compare entry 0 with 1, and marker 2 reads it as an element id. With
            // 1, the tree starts at every element of type ARE; with any other value, it starts at
            // that element only. Numbers are parsed as doubles and truncated, so "12.7" binds 12.
            psInputValue.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
						psInputValue.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
						psInputValue.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());
            // Markers 4 and 7 take entry 2. A value of 1 limits rows to the contract in entry 1
            // (markers 5 and 6), starting from that contract's validity date. A value of 0 uses
            // each group's active contract instead.
            psInputValue.setLong(4, (new Double((String)vQueryArgument.get(2))).longValue());
            psInputValue.setLong(5, (new Double((String)vQueryArgument.get(1))).longValue());
            psInputValue.setLong(6, (new Double((String)vQueryArgument.get(1))).longValue());
						psInputValue.setLong(7, (new Double((String)vQueryArgument.get(2))).longValue());
            // Marker 8 takes entry 3. A value of 0 turns the date filter off; any other value
            // keeps only event groups that start in the same minute as entry 4.
            psInputValue.setLong(8, (new Double((String)vQueryArgument.get(3))).longValue());
            // Entry 4 is converted every time, so it must be in a form stringLargerToDate accepts
            // even when entry 3 is 0.
            psInputValue.setTimestamp(9, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(4)).getTime()));
            Vector vResultSetQuery2 = new Vector(2);
            vResultSetQuery2.add(0, "CENOPE_QRY_CEI_PAR_INP_VAL");
            vResultSetQuery2.add(1, psInputValue.executeQuery());
            vResultSetAux.add(2, vResultSetQuery2);
            // The new results become visible only at this point, after all three queries have
            // returned.
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            	   // SQL errors map to code -1, and exceptions that already carry a code pass
            	   // through unchanged. Anything else, such as a number that will not parse, a
            	   // failed cast or a failed date conversion, maps to code -2.
            	   throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
	           throw ex;
        }
        catch (Exception ex)
        {
	           throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
