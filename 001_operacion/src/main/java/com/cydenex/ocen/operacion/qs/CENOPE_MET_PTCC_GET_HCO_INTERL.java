/*
 * Fetches, for one work permit history id, the contact records of that permit (requester, agents,
 * managers, preventive resources and approver) with their phone numbers and companies, and hands
 * back the open ResultSet through the executor contract. The calls run in order: init stores the
 * method name, the upper-cased language and the argument vector; setConnection may optionally
 * supply an external connection; execute clears any earlier statement; prepare opens a pooled
 * connection when none was supplied and compiles the SQL; executeQuerys binds the id and stores
 * the result. Callers then read it with getResultSet or getResults. The fields ps0, conndbcenope,
 * strError and bSetConnection carry state between these steps.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.NameNotFoundException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
  * Obtiene los interlocutores del histórico de un permiso de trabajo: solicitante, agentes, jefes,
  * recursos preventivos y aprobador, con sus teléfonos y empresas.
  */
public class CENOPE_MET_PTCC_GET_HCO_INTERL implements isf.domain.gcqs.IExecutorMethod
{
    /**
     * Reset to empty by openConnections, closeConnections and closeStatements, then filled with
     * messages that become the text of a thrown SQLException.
     */
    private String                              strError = null; // to store errors
    private String                              strMethodName = null; // name of the method to execute
    /**
     * Expected shape: one outer block for the single query, holding exactly one numeric string,
     * the permit history id.
     */
    private Vector                              vArguments = null; // arguments of the 'queries' defining the method to execute
    /**
     * Shape is [[queryName, ResultSet]]; it stays null until the first successful executeQuerys.
     */
    private Vector                              vResultSet = null; // results of the method to execute
    /**
     * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller
     * keeps ownership of that connection; no shown code sets it back to false.
     */
    private boolean                             bSetConnection = false; // control of the applied connections
    private String                              strLanguageUser = null; // language of the user of the application
    /**
     * The only statement; the ResultSet handed out belongs to it, and closing it in
     * closeStatements also closes that ResultSet under JDBC rules.
     */
    private PreparedStatement                   ps0 = null;
    private Pool                                refPool = Pool.getInstance();
    private Connection                          conndbcenope = null; // connection for datasource dbcenope

    /**
      * initializes the method data.
      */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
        String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        // Upper-cased because prepare substitutes this value for LAN_i18N tokens; a null language
        // throws here.
        strLanguageUser = strLanguage.toUpperCase();
      	vArguments = vArgumentValues;
    }

    /**
      * sets a default connection.
      */
    public void setConnection(Connection conn)
    {
        // A null argument is ignored and the current connection state is kept.
        if (conn != null)
        {
            // Any pooled connection held from an earlier run goes back to the pool before the
            // external one replaces it; this happens while bSetConnection is still false.
            closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    /**
     * Calling this before a successful execute dereferences the null vResultSet.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this exact, case-sensitive name is accepted; any other name gets error code 13.
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_HCO_INTERL"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }
    /**
      * Executes the queries assigned to the initialized method.
      */
    public boolean execute() throws isf.util.GcqsQuerySystemException
    {
        // Defaults to a forward-only cursor.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
      * Executes the queries assigned to the initialized method.
      */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // Like the overload taking a method name, this calls closeStatements first.
            closeStatements();
            // Uses the arguments stored by init.
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            // Rethrown unchanged so its own codes (6 for the block count, 1 for the value count)
            // reach the caller, while SQLExceptions become code -1.
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }
    /**
      * Executes the queries assigned to the initialized method.
      */
    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws isf.util.GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
      * Executes the queries assigned to the method.
      */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // If closing fails, the SQLException is wrapped as -1 and the new name and arguments
            // are not stored.
            closeStatements();
            strMethodName = strMethod;
      	    vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }
    /**
      * get the results of the queries of the executed method.
      */
    public Vector getResults()
    {
 	    return vResultSet;
    }
    /**
      * close the statements.
      */
    public void closeStatements() throws SQLException
    {
 	    strError = new String();
	    boolean bError = false;
	    try
	    {
            if (ps0 != null)
 	            ps0.close();
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                    ", State=" + sqlex.getSQLState() + "\r\n";
 	        bError = true;
        }
 	    // Cleared even when close failed, so the next call does not try to close the same
 	    // statement again.
 	    ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement messages saved just above are put
        // back in front of its own.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }
    /**
      * prepare the statements.
      */
    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
    {
        // One block per query and this method has one query, so for example 0 or 2 blocks give
        // code 6.
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        // openConnections returns false only when the pool threw; strError then holds that
        // message.
        if (!openConnections())
            throw new SQLException(strError);
       // One row per contact record of the given permit history. For each role with an EXT_ flag,
       // DECODE picks the source: flag 1 reads TELEFONO/EMPRESA from CENOPE_PTCC_USUARIOS_EXT by
       // ID_USER_EXT, while any other value, NULL included, reads NUM_TELEFONO and the company
       // name through CENBDT_CONFIG_USU joined to CENBDE_EMPRESA by USER_ID. Requester and
       // installation manager always use the second source, and the JEFE_TRAB columns are read as
       // stored. Each scalar subquery must yield at most one row, or Oracle raises an error.
       String sQueryToken0 =
            "SELECT ID_PTCC_HCO_INTERLOCUTOR, " +
            "   SOLICITANTE, " +
            "   MOVIL_SOLICITANTE, " +
            "   (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = SOLICITANTE) AS TLF_SOLIC, " +
                    "   (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA " +
                    "   WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA " +
                    "   AND CENBDT_CONFIG_USU.USER_ID = SOLICITANTE) AS EMPRESA_SOLIC, " +
                    "   AGENTE_DESC, " +
            "   MOVIL_AGENTE_DESC, " +
            "   EXT_AGENTE_DESC, " +
                    "   (DECODE(EXT_AGENTE_DESC, 1, (SELECT TELEFONO FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = AGENTE_DESC), (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = AGENTE_DESC))) AS TLF_AGENTE_DESC, " +
                    "   (DECODE(EXT_AGENTE_DESC, 1, (SELECT EMPRESA FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = AGENTE_DESC), (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA " +
                    "   WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA " +
                    "   AND CENBDT_CONFIG_USU.USER_ID = AGENTE_DESC))) AS EMPRESA_DESC, " +
            "   AGENTE_SUPLENTE, " +
            "   MOVIL_AGENTE_SUPL, " +
                    "   EXT_AGENTE_SUPL, " +
                    "   (DECODE(EXT_AGENTE_SUPL, 1, (SELECT TELEFONO FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = AGENTE_SUPLENTE), (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = AGENTE_SUPLENTE))) AS TLF_AGENTE_SUPL, " +
                    "   (DECODE(EXT_AGENTE_SUPL, 1, (SELECT EMPRESA FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = AGENTE_SUPLENTE), (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA " +
                    "   WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA " +
                    "   AND CENBDT_CONFIG_USU.USER_ID = AGENTE_SUPLENTE))) AS EMPRESA_SUPL, " +
            "   JEFE_INSTAL, " +
            "   MOVIL_JEFE_INSTAL, " +
                    "   (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = JEFE_INSTAL) AS TLF_JEFE_INST, " +
                    "   (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA " +
                    "   WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA " +
                    "   AND CENBDT_CONFIG_USU.USER_ID = JEFE_INSTAL) AS EMPRESA_JEFE_INST, " +
            "   JEFE_V_P, " +
            "   MOVIL_JEFE_V_P, " +
                    "   EXT_JEFE_V_P, " +
                    "   (DECODE(EXT_JEFE_V_P, 1, (SELECT TELEFONO FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = JEFE_V_P), (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = JEFE_V_P))) AS TLF_JEFE_V_P, " +
                    "   (DECODE(EXT_JEFE_V_P, 1, (SELECT EMPRESA FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = JEFE_V_P), (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA " +
                    "   WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA " +
                    "   AND CENBDT_CONFIG_USU.USER_ID = JEFE_V_P))) AS EMPRESA_JEFE_V_P, " +
                    "   JEFE_TRAB_1, " +
                    "   EMPRESA_JEFE_T1, " +
                    "   TLF_JEFE_TRAB_1, " +
                    "   MOVIL_JEFE_TRAB_1, " +
                    "   JEFE_TRAB_2, " +
                    "   EMPRESA_JEFE_T2, " +
                    "   TLF_JEFE_TRAB_2, " +
                    "   MOVIL_JEFE_TRAB_2, " +
                    "   JEFE_TRAB_3, " +
                    "   EMPRESA_JEFE_T3, " +
                    "   TLF_JEFE_TRAB_3, " +
                    "   MOVIL_JEFE_TRAB_3, " +
                    "   REC_PREV, " +
            "   REC_PREV_1, " +
            "   MOVIL_RP_1, " +
            "   EXT_RP_1, " +
                    "   (DECODE(EXT_RP_1, 1, (SELECT TELEFONO FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = REC_PREV_1), (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = REC_PREV_1))) AS TLF_RP_1, " +
                    "   (DECODE(EXT_RP_1, 1, (SELECT EMPRESA FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = REC_PREV_1), (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA " +
                    "   WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA " +
                    "   AND CENBDT_CONFIG_USU.USER_ID = REC_PREV_1))) AS EMPRESA_RP_1, " +
            "   REC_PREV_2, " +
            "   MOVIL_RP_2, " +
            "   EXT_RP_2, " +
                    "   (DECODE(EXT_RP_2, 1, (SELECT TELEFONO FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = REC_PREV_2), (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = REC_PREV_2))) AS TLF_RP_2, " +
                    "   (DECODE(EXT_RP_2, 1, (SELECT EMPRESA FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = REC_PREV_2), (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA " +
                    "   WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA " +
                    "   AND CENBDT_CONFIG_USU.USER_ID = REC_PREV_2))) AS EMPRESA_RP_2, " +
                    "   SUPL_REC, " +
                    "   MOVIL_SUPL_REC, " +
                    "   EXT_SUPL_REC, " +
                    "   (DECODE(EXT_SUPL_REC, 1, (SELECT TELEFONO FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = SUPL_REC), (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = SUPL_REC))) AS TLF_SUPL_REC, " +
                    "   (DECODE(EXT_SUPL_REC, 1, (SELECT EMPRESA FROM CENOPE_PTCC_USUARIOS_EXT WHERE ID_USER_EXT = SUPL_REC), (SELECT CENBDE_EMPRESA.NOM_EMPRESA FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA " +
                    "   WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA " +
                    "   AND CENBDT_CONFIG_USU.USER_ID = SUPL_REC))) AS EMPRESA_SUPL_REC, " +
                    "   APROBADOR_CC " +
            "   FROM CENOPE_PTCC_HCO_INTERLOCUTORES " +
                    "   WHERE ID_HCO_PERM_TRABAJO = ?";
        // Every LAN_i18N token in the SQL becomes the user's upper-case language.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        // nBrowseMode becomes the ResultSet type; the cursor is read-only.
        ps0 = conndbcenope.prepareStatement(sQueryToken0,
            nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit, matching the 0 reported by getMaxNumberOfRecords.
        ps0.setMaxRows(0);
    }
       
    
    /**
     * Replaces a pattern with another
     * @param aInput
     * @param aOldPattern
     * @param aNewPattern
     * @return new string
     */
    public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern) 
    {
       // Without this guard, indexOf of an empty pattern matches at the same index each time and
       // startIdx never advances, so the loop would not end.
       if ( aOldPattern.equals(""))  return aInput;

       StringBuffer result = new StringBuffer();

       int startIdx = 0;
       int idxOld = 0;
       // Matches are found left to right without overlap, for example ("a LAN_i18N b LAN_i18N",
       // "LAN_i18N", "ES"): a match at 2 appends "a " and "ES" and sets startIdx to 10, then a
       // match at 13 appends " b " and "ES" and sets startIdx to 21, giving "a ES b ES".
       while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0) 
       {
         result.append(aInput.substring(startIdx,idxOld));
         result.append(aNewPattern);
       
         // Scanning resumes after the match in the input, so replacement text is never rescanned,
         // even if it contains the old pattern.
         startIdx = idxOld + aOldPattern.length();
       } 
       // Appends the tail after the last match, or the whole input when nothing matched.
       result.append(aInput.substring(startIdx));
        return result.toString();
   } 
    
    /**
      * opens the connections to the data sources shared in the analyzed queries.
      */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        // With a caller-supplied connection nothing is opened and the result is true.
        if (!bSetConnection)
        {
            try
            {
                 // A pooled connection still held from a previous run is reused instead of
                 // fetching another.
                 if (this.conndbcenope == null)
     	    	         this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_HCO_INTERL");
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
      * close the connections to the data sources shared in the analyzed queries.
      */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        // A caller-supplied connection is never freed here; its owner closes it.
        if (!bSetConnection)
        {
            try
            {
                if (this.conndbcenope != null)
                {
                    refPool.freeConnection(
                        "dbcenope", "CENOPE_MET_PTCC_GET_HCO_INTERL", this.conndbcenope);
                }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing threw, so the next openConnections fetches a fresh
            // connection.
            this.conndbcenope = null;
        }
        return bOk;
    }
    /**
      * execute the queries.
      */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
    {
 	    try
	    {
            Vector vResultSetAux = new Vector(1);
            /*Query CENOPE_QRY_PTCC_GET_HCO_INTERL*/
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // Exactly one value is required, the permit history id; any other count gives code 1.
            if (vQueryArgument.size() != 1)
                throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
            // The string is parsed as a double and truncated, so "42" and "42.9" both bind 42; a
            // non-numeric string or a non-String element ends in code -2.
            ps0.setLong(
                1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_HCO_INTERL");
            // The ResultSet stays open and tied to ps0, so callers must read it before
            // closeStatements or the next execute.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            /*Query CENOPE_QRY_PTCC_GET_HCO_INTERL*/
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            // Any other failure, such as parse or cast errors, maps to code -2.
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
    }
    
    /**
     * Devuelve el número máximo de registros de cada sentencia de selección; 0 indica sin restricción.
     */
    public Vector getMaxNumberOfRecords()
    {
      // One entry per query in the method; 0 means unlimited, matching setMaxRows(0) in prepare.
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
    }
}
