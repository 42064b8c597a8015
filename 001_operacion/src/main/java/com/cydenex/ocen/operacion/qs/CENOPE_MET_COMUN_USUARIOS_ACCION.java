/*
 * Lists the users tied to given action names on a panel for an element, one row per user id, user
 * name and action, through the IExecutorMethod contract. Candidate nodes are the element and its
 * ancestors, found by walking COD_FUNCIONAL_PADRE upward and flagged 'N', plus the element's
 * company id flagged 'S'. These are joined to CENBDT_SYP_NODO rows filtered by panel and action
 * list. Each execute closes the previous statement and pool connection, prepare checks and binds
 * four arguments, and executeQuerys keeps the open ResultSet for getResultSet. A connection
 * injected with setConnection bypasses the pool.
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

public class CENOPE_MET_COMUN_USUARIOS_ACCION implements IExecutorMethod {
    
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    
    /**
     * Set by setConnection; while true the pool is neither asked for a connection nor given one
     * back.
     */
    private boolean bSetConnection = false;
    
    private PreparedStatement ps0 = null;

    /** Obtiene la instancia del Pool. */
    private Pool refPool = Pool.getInstance();

    /** Conexion a OCEN: dbcenope */
    private Connection conndbcenope = null;
    
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }
    
    /**
     * Ignores null; otherwise hands back any pooled connection before adopting the caller's one,
     * which this class then never closes.
     */
    public void setConnection(Connection conn) {
    	if (conn != null) {
    		this.closeConnections();
    		this.conndbcenope = conn;
    		this.bSetConnection = true;
    	}
    }
    
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords;
        
        vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * The ResultSet is read from the first [name, ResultSet] pair, so this needs a successful
     * execute beforehand.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        
        if (strQueryName.equals("CENOPE_QRY_COMUN_USUARIOS_ACCION"))
            return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }
    
    public boolean execute() throws GcqsQuerySystemException {
    	return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Releases the previous statement and connection before preparing anew; SQLExceptions are
     * wrapped with code -1, while query-system errors keep their own code.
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
    
    public Vector getResults() {
        
        return vResultSet;
    }
    
    /**
     * Closing ps0 also closes the ResultSet given out by the last execute, and a pool-managed
     * connection is returned too.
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
        
        // Saved because closeConnections resets strError; both messages end up in the one
        // SQLException.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
        else
    		return;
    }
    
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        
        if (vArguments.size()!=1)
            throw new GcqsQuerySystemException(6L,
                "Arguments blocks and number queries do not match");
        
        if (!this.openConnections())
            throw new SQLException(strError);
        
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // Three scalar strings followed by a String[] of action names at index 3.
        if (vQueryArgument.size()!=4)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        
        boolean bArrayExpected = false;
        try {
            // Kept in placeholder order: the START WITH element id, the element id for the company
            // lookup, then NOMBRE_PANEL.
            String[] aArgValues = new String[3];
            int nArgIndex = 0;
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(0);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(1);
            
            bArrayExpected = false;
            aArgValues[nArgIndex++] = (String) vQueryArgument.get(2);
            
            bArrayExpected = true;
            String[] aAcciones = (String[]) vQueryArgument.get(3);
            // Rejected early, since zero actions would leave the IN list empty.
            if (aAcciones.length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            
            // The flag column keeps hierarchy ids and company ids apart, so a node row only
            // matches the kind of id it was stored for.
            String strSQL0 = (
  "SELECT "+
  "      A.USER_ID , "+
  "     (select B.NAME from gcss_user b where b.user_id=a.user_id) as NAME, "+
  "     A.NOMBRE_ACCION "+
  "  FROM "+
  "    ( SELECT TO_CHAR ( ID_SECUENCIAL_ELEMENTOS ) AS cod_funcional, 'N' as flag_empresa "+
  "      FROM "+
  "        CENBDE_ELEMENTOS "+
  "      START WITH ID_SECUENCIAL_ELEMENTOS = ? "+
  "      CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL "+
  "      UNION ALL "+
  "      SELECT TO_CHAR ( ID_SECUENCIAL_EMPRESA ) as cod_funcional, 'S' as flag_empresa "+
  "      FROM "+
  "        CENBDE_ELEMENTOS "+
  "      WHERE "+
  "        ID_SECUENCIAL_ELEMENTOS = ? ) B, "+
  "     (select user_id, cod_funcional,flag_empresa, nombre_accion "+
  "     from  CENBDT_SYP_NODO "+
  "     where  NOMBRE_PANEL =  ? AND "+
  "     NOMBRE_ACCION in ( " + bindMarkers(aAcciones.length) + " ) "+
  "     )A "+

  "    WHERE "+
  "      a.user_id = a.user_id and "+
  "  \tA.COD_FUNCIONAL =B.cod_funcional and "+
  "     A.FLAG_EMPRESA = b.flag_empresa"
            );
            
            ps0 = conndbcenope.prepareStatement(strSQL0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps0.setMaxRows(0);
            // Binding is positional across both loops: with two actions the scalars take 1 to 3
            // and the actions take 4 and 5.
            int nParam = 1;
            for (int i = 0; i < aArgValues.length; i++)
                ps0.setString(nParam++, aArgValues[i]);
            for (int i = 0; i < aAcciones.length; i++)
                ps0.setString(nParam++, aAcciones[i]);
            
        } catch (ClassCastException cex) {
            throw new GcqsQuerySystemException(
                bArrayExpected ? 11L : 12L,
                (bArrayExpected ? "An array value" : "A primitive value")+" was expected");
        }
    }
    
    /**
     * Returns one "?" per action, comma-separated; for example 2 gives "?, ?".
     */
    private static String bindMarkers(int nCount) {
        StringBuffer sbMarkers = new StringBuffer();
        for (int i = 0; i < nCount; i++)
            sbMarkers.append(i == 0 ? "?" : ", ?");
        return sbMarkers.toString();
    }
    
    /**
     * Gets a pool connection only if none was injected or is already held; errors go to strError
     * and yield false.
     */
    private boolean openConnections() {
        
        boolean bOk = true;
        
        this.strError = new String();
        
        if (!this.bSetConnection) {
	        //Obtenemos la conexion al modelo OCEN(dbcenope)
	        try {
	            if (this.conndbcenope == null)
	                this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_USUARIOS_ACCION");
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
	                this.refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_USUARIOS_ACCION", this.conndbcenope);
	        } catch (Exception excp) {
	            this.strError += "Msg="+excp.getMessage()+"\r\n";
	            bOk = false;
	        }
	        // Cleared even after a failed release, so the pool is asked afresh next time.
	        this.conndbcenope = null;
        }
        
        return bOk;
    }
    
    /**
     * Stores [query name, ResultSet] as the single block; vResultSet changes only when
     * executeQuery succeeds. SQL errors become code -1, anything else -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            
            //Marshall del ResultSet
            vResultSetQuery.add(0, "CENOPE_QRY_COMUN_USUARIOS_ACCION");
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
