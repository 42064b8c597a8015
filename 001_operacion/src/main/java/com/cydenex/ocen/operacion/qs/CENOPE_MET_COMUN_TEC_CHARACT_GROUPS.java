/*
 * Runs one hierarchical (START WITH ... CONNECT BY) query that returns, for each requested element
 * id, a row of characteristic values read from the inventory tables, and exposes it through the
 * IExecutorMethod contract. A caller supplies arguments through init or the execute overloads.
 * Each execute closes the previous statement and pool connection, then prepare checks the 17
 * arguments, gets a connection, builds the SQL with one bind marker per group id and binds every
 * value. executeQuerys then stores the open ResultSet under the query name for getResultSet and
 * getResults. The connection comes from the shared Pool unless one was injected with
 * setConnection, in which case this class neither fetches nor frees it.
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

public class CENOPE_MET_COMUN_TEC_CHARACT_GROUPS implements IExecutorMethod {
    
    /**
     * Error text built by closeStatements, openConnections and closeConnections; each of them
     * resets it before appending, and it becomes the message of the SQLException they cause.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    
    /**
     * True once setConnection has adopted a caller connection; from then on openConnections and
     * closeConnections skip the pool, so that connection is never freed here.
     */
    private boolean bSetConnection = false;
    
    /**
     * Statement of the last prepare. It stays open after execute because its ResultSet is handed
     * out, and is closed only by the next execute or by closeStatements.
     */
    private PreparedStatement ps0 = null;

    /** Obtiene la instancia del Pool. */
    private Pool refPool = Pool.getInstance();

    /** Conexion a OCEN: dbcenope */
    private Connection conndbcenope = null;
    
    /**
     * Stores the method name and argument blocks for the execute overloads that take no arguments;
     * the user, profile and locale values are not kept.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }
    
    /**
     * A null connection is ignored. Otherwise any pool connection still held is released first, so
     * it is not lost when the reference is overwritten.
     */
    public void setConnection(Connection conn) {
    	if (conn != null) {
    		this.closeConnections();
    		this.conndbcenope = conn;
    		this.bSetConnection = true;
    	}
    }
    
    /**
     * Builds a new one-element Vector holding 0 on each call, one entry for the single query this
     * class runs.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords;
        
        vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Only the one query name is accepted. The ResultSet sits at index 1 of the first block built
     * by executeQuerys, so a successful execute must come first; before that vResultSet is still
     * null.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        
        if (strQueryName.equals("CENOPE_QRY_COMUN_TEC_CHARACT_GROUPS"))
            return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }
    
    public boolean execute() throws GcqsQuerySystemException {
    	return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Order matters: closeStatements drops the previous statement and pool connection before
     * prepare opens a fresh one, so a result set from an earlier call is closed here. A
     * GcqsQuerySystemException passes through with its own code, while an SQLException, including
     * a failure to release the old connection, is wrapped with code -1 and no query runs.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        
        try {
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
            
        } catch(GcqsQuerySystemException gex) {
            throw gex;
            
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    	return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Same flow as execute(int), but the new method name and arguments replace those from init
     * only after the old statement has been closed.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        
        try {
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
            
        } catch(GcqsQuerySystemException gex) {
            throw gex;
            
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }
    
    /**
     * Returns the Vector holding one [query name, ResultSet] pair, or null before the first
     * successful execute.
     */
    public Vector getResults() {
        
        return vResultSet;
    }
    
    /**
     * Closing the statement also closes the ResultSet handed out by execute. For a pool-managed
     * instance the connection goes back to the pool as well, so callers invoke this once they are
     * done reading.
     */
    public void closeStatements() throws SQLException {
        
        this.strError = new String();
        boolean bError = false;
        try {
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        ps0 = null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections starts its own error text afresh, so the statement message is saved
        // first and put in front of the connection message afterwards.
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
        else
    		return;
    }
    
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        
        // Exactly one argument block is expected, matching the single query.
        if (vArguments.size()!=1)
            throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
        
        if (!this.openConnections())
            throw new SQLException(strError);
        
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // The block holds 16 scalar strings at indexes 0 to 15 and a String[] of group ids at
        // index 16.
        if (vQueryArgument.size()!=17)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        
        // Tracks which kind of cast is in progress, so the ClassCastException handler reports code
        // 12 for a scalar or 11 for the array.
        boolean bArrayExpected = false;
        try {
            // Values are stored in the order their placeholders appear in the SQL text, because
            // binding below is purely positional.
            String[] aArgValues = new String[16];
            int nArgIndex = 0;
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(0);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(1);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(2);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(3);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(4);
            
            // The ORDEN placeholder of POT_MAX takes the value of argument 15
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(15);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(6);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(7);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(8);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(9);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(10);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(11);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(12);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(13);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(14);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(15);
            
            bArrayExpected = true;
            // An empty array is rejected before the SQL is built, since it would give an empty IN
            // list.
            String[] aGroupIds = (String[]) vQueryArgument.get(16);
            if (aGroupIds.length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            
            // The sixteen scalar placeholders in text order are the type id for COD_UP, the
            // element-type code for ID_MODULE, TIPO_NODO's type id and element-type code,
            // POT_MAX's type id and ORDEN, one type id each for POT_MIN through TIPO_GRUPO
            // (eight), and TIPO_FUNCION's type id and ORDEN. Each scalar subquery is correlated
            // with T_GROUPS, so the result has one row per element id found.
            String strSQL0 = (
                  "SELECT ID_SECUENCIAL_ELEMENTOS AS ID_GROUP, " +
                "   (SELECT CENBDT_IT_UP.COD_UP " +
                "   FROM CENBDE_VALOR_CARAC_TIPO, CENBDT_IT_UP " +
                "   WHERE ID_TIPO_RESTO = ? " +
                "   AND ID_SECUENCIAL_INVENTARIO = T_GROUPS.ID_SECUENCIAL_INVENTARIO " +
                "   AND VALOR_CARACTERISTICA = ID_UP_SEC " +
                "   AND FEC_HOR_DFV IS NULL) AS COD_UP, " +
                "   (SELECT ID_SECUENCIAL_ELEMENTOS " +
                "   FROM CENBDE_V_ELEMENTOS " +
                "   WHERE COD_TIPO_ELEMENTO = ? " +
                "   START WITH ID_SECUENCIAL_ELEMENTOS = T_GROUPS.ID_SECUENCIAL_ELEMENTOS " +
                "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_MODULE, " +
                "   (SELECT VALOR_CARACTERISTICA " +
                "   FROM CENBDE_VALOR_CARAC_TIPO " +
                "   WHERE ID_TIPO_RESTO = ? " +
                "   AND ID_SECUENCIAL_INVENTARIO = " +
                "   (SELECT ID_SECUENCIAL_INVENTARIO " +
                "   FROM CENBDE_V_ELEMENTOS " +
                "   WHERE COD_TIPO_ELEMENTO = ? " +
                "   START WITH ID_SECUENCIAL_ELEMENTOS = T_GROUPS.ID_SECUENCIAL_ELEMENTOS " +
                "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
                "   ) " +
                "   ) AS TIPO_NODO, " +
                "   (SELECT VALOR_CARACTERISTICA " +
                "  \t FROM CENBDE_VALOR_CARAC_TIPO_MULT " +
                "  \t WHERE ID_VALOR_CARAC_TIPO = " +
                "  \t (SELECT ID_VALOR_CARAC_TIPO FROM CENBDE_VALOR_CARAC_TIPO WHERE " +
                "  \t ID_TIPO_RESTO = ? " +
                "  \t AND ID_SECUENCIAL_INVENTARIO = T_GROUPS.ID_SECUENCIAL_INVENTARIO) " +
                "  \t AND ORDEN = ? ) AS POT_MAX, " +
                "   (SELECT VALOR_CARACTERISTICA " +
                "  \t FROM CENBDE_VALOR_CARAC_TIPO " +
                "  \t WHERE ID_TIPO_RESTO = ? " +
                "  \t AND ID_SECUENCIAL_INVENTARIO = T_GROUPS.ID_SECUENCIAL_INVENTARIO) AS POT_MIN, " +
                "   (SELECT VALOR_CARACTERISTICA " +
                "  \t FROM CENBDE_VALOR_CARAC_TIPO " +
                "  \t WHERE ID_TIPO_RESTO = ? " +
                "  \t AND ID_SECUENCIAL_INVENTARIO = T_GROUPS.ID_SECUENCIAL_INVENTARIO) AS SEMIBANDA, " +
                "   (SELECT VALOR_CARACTERISTICA " +
                "  \t FROM CENBDE_VALOR_CARAC_TIPO " +
                "  \t WHERE ID_TIPO_RESTO = ? " +
                "  \t AND ID_SECUENCIAL_INVENTARIO = T_GROUPS.ID_SECUENCIAL_INVENTARIO) AS GRADIENTE_UP, " +
                "   (SELECT VALOR_CARACTERISTICA " +
                "  \t FROM CENBDE_VALOR_CARAC_TIPO " +
                "  \t WHERE ID_TIPO_RESTO = ? " +
                "  \t AND ID_SECUENCIAL_INVENTARIO = T_GROUPS.ID_SECUENCIAL_INVENTARIO) AS GRADIENTE_DOWN, " +
                "   (SELECT VALOR_CARACTERISTICA " +
                "  \t FROM CENBDE_VALOR_CARAC_TIPO " +
                "  \t WHERE ID_TIPO_RESTO = ? " +
                "  \t AND ID_SECUENCIAL_INVENTARIO = T_GROUPS.ID_SECUENCIAL_INVENTARIO) AS TIEMPO_ARRANQUE, " +
                "   (SELECT VALOR_CARACTERISTICA " +
                "  \t FROM CENBDE_VALOR_CARAC_TIPO " +
                "  \t WHERE ID_TIPO_RESTO = ? " +
                "  \t AND ID_SECUENCIAL_INVENTARIO = T_GROUPS.ID_SECUENCIAL_INVENTARIO) AS TIEMPO_PARADA, " +
                "   (SELECT VALOR_CARACTERISTICA " +
                "  \t FROM CENBDE_VALOR_CARAC_TIPO " +
                "  \t WHERE ID_TIPO_RESTO = ? " +
                "  \t AND ID_SECUENCIAL_INVENTARIO = T_GROUPS.ID_SECUENCIAL_INVENTARIO) AS ORDEN, " +
                "   (SELECT VALOR_CARACTERISTICA " +
                "  \t FROM CENBDE_VALOR_CARAC_TIPO " +
                "  \t WHERE ID_TIPO_RESTO = ? " +
                "  \t AND ID_SECUENCIAL_INVENTARIO = T_GROUPS.ID_SECUENCIAL_INVENTARIO) AS TIPO_GRUPO, " +
                "   (SELECT VALOR_CARACTERISTICA " +
                "  \t FROM CENBDE_VALOR_CARAC_TIPO_MULT " +
                "  \t WHERE ID_VALOR_CARAC_TIPO = (SELECT ID_VALOR_CARAC_TIPO " +
                "  \t FROM CENBDE_VALOR_CARAC_TIPO " +
                "  \t WHERE ID_TIPO_RESTO = ? " +
                "  \t AND ID_SECUENCIAL_INVENTARIO = T_GROUPS.ID_SECUENCIAL_INVENTARIO) " +
                "  \t AND ORDEN = ? ) AS TIPO_FUNCION " +
                "  FROM " +
                "  (SELECT ID_SECUENCIAL_ELEMENTOS, " +
                "   ID_SECUENCIAL_INVENTARIO " +
                "   FROM CENBDE_V_ELEMENTOS " +
                "   WHERE ID_SECUENCIAL_ELEMENTOS IN (" + bindMarkers(aGroupIds.length) + ") " +
                "  ) T_GROUPS"
            );
            
            // Uses the caller's browse mode with read-only concurrency; the execute overloads
            // without a mode pass forward-only.
            ps0 = conndbcenope.prepareStatement(strSQL0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // Zero means no row limit in JDBC.
            ps0.setMaxRows(0);
            // Parameter indexes are 1-based and continue across both loops: with three group ids
            // the scalars take 1 to 16 and the ids take 17, 18 and 19.
            int nParam = 1;
            for (int i = 0; i < aArgValues.length; i++)
                ps0.setString(nParam++, aArgValues[i]);
            for (int i = 0; i < aGroupIds.length; i++)
                ps0.setString(nParam++, aGroupIds[i]);
            
        } catch (ClassCastException cex) {
            throw new GcqsQuerySystemException(
                bArrayExpected ? 11L : 12L,
                (bArrayExpected ? "An array value" : "A primitive value")+" was expected");
        }
    }
    
    /**
     * Builds the comma-separated placeholder list for an IN clause: 3 gives "?, ?, ?" and 1 gives
     * "?".
     */
    private static String bindMarkers(int nCount) {
        StringBuffer sbMarkers = new StringBuffer();
        for (int i = 0; i < nCount; i++)
            sbMarkers.append(i == 0 ? "?" : ", ?");
        return sbMarkers.toString();
    }
    
    /**
     * Fetches a pool connection only when none was injected and none is held yet. A pool failure
     * is recorded in strError and reported as false, which prepare turns into an SQLException.
     */
    private boolean openConnections() {
        
        boolean bOk = true;
        
        this.strError = new String();
        
        if (!this.bSetConnection) {
	        //Obtenemos la conexion al modelo OCEN(dbcenope)
	        try {
	            if (this.conndbcenope == null)
	                this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_TEC_CHARACT_GROUPS");
	        } catch (Exception excp) {
	            this.strError += "Msg="+excp.getMessage()+"\r\n";
	            bOk = false;
	        }
        }
        
        return bOk;
    }
    
    private boolean closeConnections() {
        
        boolean bOk = true;
        
        this.strError = new String();
        
        if (!this.bSetConnection) {
	        //Liberamos la conexion dbcenope
	        try {
	            if (this.conndbcenope != null)
	                this.refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_TEC_CHARACT_GROUPS", this.conndbcenope);
	        } catch (Exception excp) {
	            this.strError += "Msg="+excp.getMessage()+"\r\n";
	            bOk = false;
	        }
	        // The reference is dropped even when freeing failed, so the next openConnections asks
	        // the pool for a new connection instead of reusing this one.
	        this.conndbcenope = null;
        }
        
        return bOk;
    }
    
    /**
     * Wraps the ResultSet as [query name, ResultSet] inside a one-element Vector, the layout
     * getResultSet reads. vResultSet is assigned only after executeQuery returns, so on failure it
     * keeps the previous pair, whose ResultSet was closed with the old statement. SQL errors map
     * to code -1 and any other exception to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            
            //Marshall del ResultSet
            vResultSetQuery.add(0, "CENOPE_QRY_COMUN_TEC_CHARACT_GROUPS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            
            vResultSet = vResultSetAux;
            
            return true;
            
        } catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
            
        } catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
