/*
 * Runs one parameterized SELECT that lists the HORA values configured for a single element in
 * ascending order, and returns the open ResultSet through the IExecutorMethod contract. Arguments
 * come from init or from the argument-taking execute. Each execute closes the previous statement,
 * takes a pooled "dbcenope" connection unless one was supplied through setConnection, prepares the
 * query and binds the single argument. The result is kept as a one-entry Vector holding the query
 * name and its ResultSet. It is read back with getResults or getResultSet and stays open until the
 * next execute or closeStatements.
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

public class CENOPE_MET_INGE_CONF_INF_HORAS_IDRO implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    /**
     * The outer Vector holds one block per query, and this class needs exactly one block: a Vector
     * of one String, the element id.
     */
    private Vector vArguments = null;
    /**
     * Null until the first successful executeQuerys; after that it has the shape [[query name,
     * ResultSet]].
     */
    private Vector vResultSet = null;
    /**
     * Once true, the connection belongs to the caller, and openConnections and closeConnections
     * neither fetch nor return it; nothing resets the flag to false.
     */
    private boolean bSetConnection = false;
    private PreparedStatement  ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(
        String strMethod,
        Vector vArgumentValues,
        long lUserId,
        String strUserName,
        long lProfileId,
        String strLanguage,
        String strCountry) {
            strMethodName = strMethod;
            vArguments = vArgumentValues;
    }
    public void setConnection(Connection conn) {
            if(conn != null) {
                // This runs while bSetConnection is still false, so a connection taken from the
                // pool is handed back before the caller's connection replaces it.
                closeConnections();
                conndbcenope = conn;
                bSetConnection = true;
            }
    }
    public java.util.Vector getMaxNumberOfRecords() {
            Vector vMaxNumberOfRecords = new Vector(1);
            // One entry, zero, for the single query; prepare likewise calls setMaxRows(0), which
            // JDBC treats as no row limit.
            vMaxNumberOfRecords.add(0,new Integer(0));
            return vMaxNumberOfRecords;
    }
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
            if (strQueryName.equals("CENOPE_QRY_INGE_CONF_INF_HORAS_IDRO")) {
                // Index 0 is the only result block, and index 1 inside it is the ResultSet; it is
                // valid only after a successful execute.
                return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
            }
            throw new NameNotFoundException(13L, strQueryName);
    }
    public boolean execute() throws isf.util.GcqsQuerySystemException {
            return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
            try {
                // Closing ps0 also closes the ResultSet it produced and frees a pooled connection,
                // so each call starts from a fresh prepare.
                closeStatements();
                prepare(nBrowseMode);
                return executeQuerys();
            } catch(GcqsQuerySystemException ex){
                throw ex; 
            } catch(SQLException ex){
                throw new GcqsQuerySystemException(-1L,ex.toString()); 
            }
    }
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
            return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
            try {
                closeStatements();
                strMethodName = strMethod;
                vArguments = vArgumentsParam;
                prepare(nBrowseMode);

                return executeQuerys();
            } catch(GcqsQuerySystemException ex){
                throw ex; 
            } catch(SQLException ex){
                throw new GcqsQuerySystemException(-1L,ex.toString()); 
            }
    }
    public Vector getResults() {
            return vResultSet;
    }
    public void closeStatements() throws java.sql.SQLException {
        boolean bError = false;
        strError = new String();

        try {
            if( ps0 != null )  {ps0.close();}
        } catch(SQLException sqlex) {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }

        ps0 = null;

        // closeConnections resets strError, so the statement error text is saved here and placed
        // before any connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( bError || !bConnOk ) { throw new SQLException(strError); }
    }
    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // The check runs before any connection is taken, so [["1234"]] proceeds while [] or two
        // blocks fail at once.
        if (vArguments.size() != 1) { throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"); }
        if(!openConnections()) { throw new SQLException(strError); }
        String sQueryToken0 =		
			"SELECT " +
			"  H.HORA AS HORA " +
			"  FROM " +
			"  CENOPE_INGE_CONFIG_INF_HORAS H " +
			"  WHERE " +
			"  H.ID_SECUENCIAL_ELEMENTOS = ? " +
			"  ORDER BY H.HORA" ;			
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);		
        ps0.setMaxRows(0);
        
    }
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if(!bSetConnection){
            try         {
            // A connection is fetched only when none is held, so repeated calls reuse the same
            // one.
            if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_CONF_INF_HORAS_IDRO");
            }
            catch(Exception excp){
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
        } 

        return bOk;
    }
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        if(!bSetConnection){
            try {
                // Pool failures are recorded and reported as false rather than thrown, and the
                // field is cleared either way.
                if( conndbcenope != null ) {refPool.freeConnection("dbcenope","CENOPE_MET_INGE_CONF_INF_HORAS_IDRO",conndbcenope);}
            } catch(Exception excp){
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }

            conndbcenope = null;
        }

        return bOk;
    }
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = null;
            vQueryArgument = (Vector) vArguments.get(0);
            // For example, ["1234"] binds the String "1234" to the element placeholder and yields
            // that element's hours.
            if (vQueryArgument.size() != 1) { throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); };
            ps0.setString(1, (String) vQueryArgument.get(0));
            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0,"CENOPE_QRY_INGE_CONF_INF_HORAS_IDRO");
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            // The field is assigned only after the query has run, so a failure leaves the earlier
            // result Vector in place.
            vResultSet = vResultSetAux;

            return true;

        } catch(SQLException ex){ throw new GcqsQuerySystemException(-1L, ex.toString());}
        catch (GcqsQuerySystemException ex) { throw ex; }
        catch (Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
    }
}
