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

/**
 * Returns the billing rows for one entry id, newest FEC_HORA_ACT first, under the name
 * "CENOPE_QRY_RELA_REL_FACTU_APUNTE". Connection ownership is the same as elsewhere: a supplied
 * connection is never released, and a pool connection is.
 */
public class CENOPE_MET_RELA_REL_FACTU_APUNTE implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    /*
     *  init(...) : void
     *  Initial definition of method name and arguments.
     *
     *  @param        strMethod          Method name to be executed
     *                vArgumentValues    Vector with arguments values to be loaded
     *
     *  @return      no value
     */
    public void init(String strMethod,Vector vArgumentValues, long lUserId,String strUserName,long lProfileId,String strLanguage ,String strCountry) {
         // Definition of arguments
         strMethodName = strMethod;
         // User, profile, language and country are not used by this query.
         vArguments = vArgumentValues;
    }
    /**
     *  setConnection(Connection connect) : void
     *  Sets up connection for this object methods
     *
     *  @param        connect       Connection object to be used internaly
     *
     *  @return      no value
     *
     *  @exception   no excptions
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Finish any possible previous connection
            closeConnections();
            // Makes new one
            conndbcenope = conn;
            // openConnections and closeConnections skip the pool from now on, and the caller owns
            // the connection.
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_REL_FACTU_APUNTE")) {
            // Only valid after a successful execute. Element 0 holds [query name, ResultSet].
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        }
        else {

            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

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
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Close Queries
            closeStatements();
            strMethodName=strMethod;
            vArguments = vArgumentsParam;
            // Load arguments and execute the sql query
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     *  closeStatements() : void {
     *  Closes queries, free resources, closes connection if owned.
     *
     *  @param        no value
     *
     *  @return      no value
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        // STATEMENTS
        try {
            if(ps != null) ps.close();
        }
        catch (SQLException sqlex) {
            strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     *  prepare(int nBrowseMode) : void {
     *  Prepare queries, load arguments, prepare statements
     *
     *  @param        nBrowseMode    Result Set Type argument
     *
     *
     *  @return      no value
     *
     *  @exception   SQLException, GcqsQuerySystemException
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        // nBrowseMode sets the ResultSet type, for example TYPE_FORWARD_ONLY from the no-argument
        // execute. Rows are read-only. The inner join drops rows whose COD_USU_ACT has no user.
        ps= conndbcenope.prepareStatement("SELECT A.FEC_HORA_ACT,A.FACTURABLE,A.COD_USU_ACT,A.DES_COMENTARIO,U.DESCRIPCION "
                                            + "  FROM CENOPE_RELA_REL_FACTURACION A,CENBDT_V_USUARIOS U "
                                            + "  WHERE "
                                            + "  A.COD_USU_ACT=U.CODIGO "
                                            + "  AND "
                                            + "  A.ID_RELA_APUNTES=? ORDER BY FEC_HORA_ACT DESC",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // 0 means no row limit.
        ps.setMaxRows(0);
    }

    /**
     *  openConnections() : boolean
     *  Open connections
     *
     *  @param       no parameters
     *
     *  @return      status of operation, true OK, false Exception
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                // Must use the same pool name and tag as freeConnection.
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_REL_FACTU_APUNTE");
            }
            catch (Exception excp) {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
     *  closeConnections() : boolean
     *  Close connections if not set up previus and if that object was the owner.
     *
     *  @param       no parameters
     *
     *  @return      status of operation, true OK, false Exception
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_RELA_REL_FACTU_APUNTE", conndbcenope);
            }
            catch (Exception excp) {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Only a pool connection is cleared. A supplied one stays set.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     *
     *  executeQuerys() : boolean
     *  Execute the sql query into de vector vResultSet.
     *
     *  @param no value
     *
     *  @return      true when executed
     *
     *  @exception   GcqsQuerySystemException
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Execute the Query
            Vector vResultSetAux = new Vector(1);
                Vector vQueryArgument = (Vector)vArguments.get(0);
                if (vQueryArgument.size() != 1) {
                    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                }
                // The value must be a numeric String. It is parsed as a double and truncated, so
                // "123" or "123.0" gives 123 and "12.9" gives 12. A non-numeric text or a
                // non-String value is reported as -2.
                ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0,"CENOPE_QRY_RELA_REL_FACTU_APUNTE");
                vResultSetQuery.add(1,ps.executeQuery());
                vResultSetAux.add(0,vResultSetQuery);
            // Assigned only on success, so a failed run keeps the previous results.
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
