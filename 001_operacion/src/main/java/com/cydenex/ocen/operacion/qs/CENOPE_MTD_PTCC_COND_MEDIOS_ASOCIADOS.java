/*
 * Runs one fixed SQL query that lists CENOPE_PTCC_COND_MEDIOS rows tied to a given ID_OT or
 * ID_PERM_TRABAJO, adding values looked up from the permit, OT and user tables, and returns its
 * open ResultSet under a fixed query name. Callers run init (or the execute overload that takes a
 * method and arguments) and then execute. Execute closes any previous statement and pooled
 * connection, prepares the query on a fresh or injected connection, and binds the four string
 * arguments. The statement and connection fields are shared by every step, so results stay
 * readable only until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MTD_PTCC_COND_MEDIOS_ASOCIADOS implements IExecutorMethod {
    
    /**
     * Collects error text from statement and connection handling; openConnections and
     * closeConnections reset it on each call.
     */
    private String strError = null;
    
    private String strMethodName = null;
    
    /**
     * Must hold exactly one block (checked in prepare), itself a Vector of four Strings that
     * executeQuerys reads.
     */
    private Vector vArguments = null;
    
    /**
     * After a successful execute, a one-entry Vector whose entry is a two-element Vector: the
     * query name, then the open ResultSet.
     */
    private Vector vResultSet = null;
    
    /**
     * Once true, openConnections and closeConnections leave conndbcenope alone, so an injected
     * connection is never fetched from or returned to the pool.
     */
    private boolean bSetConnection = false;
    
    private String strLanguageUser = null;
    
    private PreparedStatement statement = null;
    
    private Pool refPool = Pool.getInstance();
    
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
           
        vArguments = vArgumentValues;
        
    }

    /**
     * The pooled connection, if any, is released before the flag is set, because closeConnections
     * only frees to the pool while bSetConnection is still false; a null argument changes nothing.
     */
    public void setConnection(Connection conn) {
        if (conn!=null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    
    public java.util.Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0)); //int
        return vMaxNumberOfRecords;
    }
    
    /**
     * Reads vResultSet, so it needs a prior successful execute; any other name raises
     * NameNotFoundException.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_COND_MEDIOS_ASOCIADOS"))
            return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        else 
            throw new NameNotFoundException(13L, strQueryName);
    }
    
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Closing first releases the previous statement and pooled connection, so each run opens a new
     * connection and ends ResultSets from an earlier run; SQLException becomes
     * GcqsQuerySystemException with code -1.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try { 
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch(SQLException ex) { 
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * The method name and arguments are replaced after closing and before preparing, so a later
     * execute() reuses these arguments.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch(SQLException ex) { 
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    public Vector getResults() {
        return vResultSet;
    }
    
    /**
     * The statement reference is dropped even if close fails. The connection is released even when
     * the close failed; then the collected message is thrown.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (statement!=null) statement.close();
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        statement = null;
        // closeConnections resets strError, so the statement's message is saved here and prepended
        // to the connection message afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError) {
            if (!bConnOk) throw new SQLException(strError);
        } else
            throw new SQLException(strError);
    }
    
    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // The outer Vector must hold one block to match the single query; the size of that block
        // is checked later, in executeQuerys.
        if (vArguments.size()!=1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if (!openConnections()) throw new SQLException(strError);
        // Placeholders in order: 1 is the fallback when a permit has no OT numbers, 2 is the
        // ITEM_KKS value when the row has no permit, 3 to 6 take ID_OT (the COD_PTS list, the
        // direct match and its NOT NULL guard, and the permit link through CENOPE_PTCC_OT), and 7
        // to 8 take the permit id and its guard. A row matches through any of the three OR
        // branches, and FLG_DELETED = 0 is tested only in the first.
        String query = 
        "SELECT CM.ID_COND_MEDIOS,    " +
        "CM.OPTIMIST_LOCK,    " +
        "NVL((SELECT RTRIM (XMLAGG (XMLELEMENT (E,NUM_OT || ', ')).EXTRACT ('//text()'), ', ') NUM_OT    " +
        "FROM CENOPE_PTCC_OT    " +
        "WHERE ID_PERM_TRABAJO =CM.ID_PERM_TRABAJO), ? ) AS NUM_OT,    " +
        "DECODE(CM.ID_PERM_TRABAJO, NULL, ' ',(SELECT COD_PERM_TRABAJO    " +
        "FROM CENOPE_PTCC_PERM_TRABAJO PTCC " +
        "WHERE PTCC.ID_PERM_TRABAJO = CM.ID_PERM_TRABAJO )) AS NUM_PT ,    " +
        "DECODE(CM.ID_PERM_TRABAJO, NULL, ? ,    " +
        "(SELECT NVL(ITEM_ELEMENTO, (SELECT ITEM_F FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS =    " +
        "PTCC.COD_ELEMENTO)) FROM CENOPE_PTCC_PERM_TRABAJO PTCC    " +
        "WHERE PTCC.ID_PERM_TRABAJO = CM.ID_PERM_TRABAJO) ) AS ITEM_KKS,    " +
        "DECODE(CM.ID_PERM_TRABAJO, NULL, (SELECT descripcion FROM cenbdt_v_usuarios WHERE codigo = CM.ID_SOLICITANTE),    " +
        "(SELECT descripcion FROM cenbdt_v_usuarios, CENOPE_PTCC_PERM_TRABAJO PTCC " +
        "WHERE codigo = PTCC.COD_SOLICITANTE AND PTCC.ID_PERM_TRABAJO = CM.ID_PERM_TRABAJO)) AS SOLICITANTE,   " +
        "CREATE_DATE AS FECHA, " +
        "ID_SOLICITANTE, " +
        "ID_SUPERVISOR, " +
        "ID_EJECUTOR, " +
        "COD_SERV_EJECUTOR,    " +
        "EMPRESA, " +
        "ALCANCE_TRABAJO, " +
        "NOM_EJECUTOR, " +
        "FLG_EXTERNO, " +
        "ID_OT, " +
        "ID_PERM_TRABAJO,    " +
        "(SELECT ID_ESTADO    " +
        "FROM CENOPE_PTCC_PERM_TRABAJO PTCC    " +
        "WHERE PTCC.ID_PERM_TRABAJO = CM.ID_PERM_TRABAJO    " +
        ") AS ID_ESTADO_PTCC ,   " +   
        "(SELECT RTRIM (XMLAGG (XMLELEMENT (E, PTCC.COD_PERM_TRABAJO || ', ')).EXTRACT ('//text()'), ', ') NUM_PT    " +
        "FROM CENOPE_PTCC_OT , CENOPE_PTCC_PERM_TRABAJO PTCC , CENOPE_PTCC_COND_MEDIOS CM2    " +
        "WHERE CENOPE_PTCC_OT.ID_OT =?    " +
        "AND PTCC.ID_PERM_TRABAJO = CM2.ID_PERM_TRABAJO    " +
        "AND CENOPE_PTCC_OT.ID_PERM_TRABAJO = PTCC.ID_PERM_TRABAJO) AS COD_PTS ,    " +
        "(SELECT COD_AREA    " +
        "FROM CENOPE_PTCC_PERM_TRABAJO PTCC    " +
        "WHERE PTCC.ID_PERM_TRABAJO = CM.ID_PERM_TRABAJO    " +
        ") AS COD_AREA_SOLIC ,    " +
        "(SELECT COD_AREA_EJEC    " +
        "FROM CENOPE_PTCC_PERM_TRABAJO PTCC    " +
        "WHERE PTCC.ID_PERM_TRABAJO = CM.ID_PERM_TRABAJO    " +
        ") AS COD_AREA_EJEC    " +
        "FROM CENOPE_PTCC_COND_MEDIOS CM    " +
        "WHERE (CM.ID_OT = ?    " +                                      //[COND MEDIOS QUE ESTAN ASOCIADAS POR ELLOS MISMOS A LA OT]
        "AND ? IS NOT NULL    " +
        "AND FLG_DELETED = 0)    " +
        "OR ( CM.ID_PERM_TRABAJO IN    " +
        "(SELECT CENOPE_PTCC_OT.ID_PERM_TRABAJO    " +                  //[COND MEDIOS QUE ESTAN ASOCIADAS A LOS PT'S ASOCIADO A LA OT]
        "FROM CENOPE_PTCC_OT    " +
        "WHERE CENOPE_PTCC_OT.ID_OT = ?    " +
        "))    " +
        "OR (CM.ID_PERM_TRABAJO = ? AND ? IS NOT NULL)";
        
        
                
        
                query = replaceLanguage(query, "LAN_i18N", strLanguageUser);
        
        // Under JDBC, setMaxRows(0) means no row limit; the browse mode picks forward-only or
        // scrollable results, which are always read-only.
        statement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        statement.setMaxRows(0);
    }
    
    /**
     * Replaces each non-overlapping occurrence of oldPattern from left to right; for example "A
     * LAN_i18N B LAN_i18N" with "ES" gives "A ES B ES". An empty pattern returns the input
     * unchanged, since indexOf of an empty string matches at the same position every time and the
     * loop would never end.
     */
    public static String replaceLanguage(String input, String oldPattern, String newPattern) 
    {
        if (oldPattern.equals("")) 
            return input;

        StringBuffer result = new StringBuffer();

        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = input.indexOf(oldPattern, startIdx)) >= 0) 
        {
            result.append(input.substring(startIdx, idxOld));
            result.append(newPattern);
            startIdx = idxOld + oldPattern.length();
        }
        result.append(input.substring(startIdx));
        return result.toString();
    }

    /**
     * Fetches from the pool only when no connection was injected and none is held; on failure it
     * returns false and leaves the message in strError for prepare to throw.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try  {
                if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MTD_PTCC_COND_MEDIOS_ASOCIADOS");
            } catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    /**
     * The field is cleared even when freeing fails, so the next open fetches a new connection.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try  {
                if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MTD_PTCC_COND_MEDIOS_ASOCIADOS" ,conndbcenope);
            } catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }
    
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try {
            
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = (Vector)vArguments.get(0);
            
            // The arguments are all Strings: 0 is the fallback text for NUM_OT, 1 the fallback for
            // ITEM_KKS, 2 the ID_OT and 3 the ID_PERM_TRABAJO.
            if (vQueryArgument.size()!=4) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            
            statement.setString(1, (String)vQueryArgument.get(0));  //ARGS AL VALOR PRINCIPAL - valor para traer con la relacion el numero de Ot
            statement.setString(2, (String)vQueryArgument.get(1));  //valor para traer con la relacion el Kks del PT
            // Numeric strings are parsed as Double and truncated toward zero, so "42", "42.0" and
            // "42.9" all bind 42; a non-numeric or null string raises an exception that the last
            // catch reports with code -2.
            statement.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());  //ARGS AL VALOR PRINCIPAL - ID_OT
            statement.setLong(4, new Double((String)vQueryArgument.get(2)).longValue());  //ARGS AL VALOR PRINCIPAL - ID_OT
            statement.setLong(5, new Double((String)vQueryArgument.get(2)).longValue());  //ARGS AL VALOR PRINCIPAL - ID_OT
            statement.setLong(6, new Double((String)vQueryArgument.get(2)).longValue());  //ARGS AL VALOR PRINCIPAL - ID_OT
            statement.setLong(7, new Double((String)vQueryArgument.get(3)).longValue());  //ARGS AL VALOR PRINCIPAL - ID_PT   
            statement.setLong(8, new Double((String)vQueryArgument.get(3)).longValue());  //ARGS AL VALOR PRINCIPAL - ID_PT
            
            
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_COND_MEDIOS_ASOCIADOS"); // nombre del ResultSet
            // The ResultSet is stored open for getResultSet or getResults and stays usable until
            // the next execute or closeStatements closes its statement.
            vResultSetQuery.add(1, statement.executeQuery());  // ResultSet

            vResultSetAux.add(0, vResultSetQuery);
            
            vResultSet = vResultSetAux;
            return true;
        } catch(java.sql.SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch(Exception ex) { 
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
        
    }

}
