/*
 * Runs one Oracle query that returns a single DAYS value for an installation code and exposes its
 * ResultSet under a query name. A caller sets the method name and arguments through init or the
 * argument-taking execute. execute closes the old statement and pooled connection, prepare
 * validates the arguments and builds the statement, and executeQuerys binds the code and stores a
 * one-element Vector of [query name, ResultSet]. Connections come from the dbcenope pool unless
 * one was supplied through setConnection; a supplied connection is never released here.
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

public class CENOPE_MET_RELA_GET_NUM_DAYS_LOGBOOK
        implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, the pool is skipped when opening and closing, so the supplied connection stays
     * with the caller.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool =
            Pool.getInstance();
    private Connection conndbcenope = null;
    /**
     * Language and user details are ignored; only the method name and the argument blocks are
     * kept.
     */
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,
            String strLanguage,String strCountry) {

        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Returns any pooled connection before adopting the supplied one; a null argument changes
     * nothing.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Reports 1, matching setMaxRows(1) in prepare.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(1));
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute; before that vResultSet is null.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_GET_NUM_DAYS_LOGBOOK"))

            return(ResultSet)(((Vector)vResultSet.get(0)).get(1));


        else
            throw new NameNotFoundException(13,strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws
            GcqsQuerySystemException {

        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();

        }
        catch (GcqsQuerySystemException ex) {
            throw ex;

        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The new method name and arguments are stored before prepare, so they are the ones validated
     * and bound.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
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
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * ps is cleared even if closing it fails.
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
            if (ps != null)
                ps.close();

        }
        catch (SQLException sqlex) {
            strError+=("Msg=" + sqlex.getMessage()
                    + ", Error code=" + sqlex.getErrorCode()+", State="+ sqlex.getSQLState()+"\r\n");
            bError = true;
        }

        ps = null;

        // closeConnections resets strError, so the statement close message is kept here and placed
        // first.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;
        // Thrown only after both the statement close and the connection release have been
        // attempted.
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException,
            GcqsQuerySystemException {

        // One argument block is required for the one query.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

        if (!openConnections())
            throw new SQLException(strError);
        // The node's own day count, or else the maximum configured among its lower-level descendants
        ps = conndbcenope.prepareStatement("select decode ( " +
            "  \t ( select unique num_dias from cenope_rela_config_days where cod_instalacion=? ) , null , " +
            "  \t ( select max ( num_dias ) from cenope_Rela_config_Days " +
            "  \t \t\t where cod_instalacion in " +
            "  \t\t\t ( SELECT id_secuencial_elementos " +
            "  \t\t\t from cenbde_v_elementos " +
            "  \t\t\t where num_nivel < ( select valor from cenbdt_global_cte where global_cte='OPE_LEVEL_NODES' ) " +
            "  \t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
            "  \t\t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ) , " +
            "  \t ( select unique num_dias from cenope_rela_config_days where cod_instalacion=? ) ) DAYS " +
            "  from dual",
            nBrowseMode,ResultSet.CONCUR_READ_ONLY);

        // DECODE treats NULL as equal to NULL, so the max branch is used when the node's own
        // lookup yields NULL, either because there is no row or because the value is null. That
        // branch walks downward from the node through CONNECT BY PRIOR COD_FUNCIONAL =
        // COD_FUNCIONAL_PADRE and keeps elements whose num_nivel is below the OPE_LEVEL_NODES
        // constant. Selecting from dual yields one row, so this cap never truncates.
        ps.setMaxRows(1);
    }


    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        // A supplied connection is neither checked nor replaced here.
        if (!bSetConnection) {

            try {

                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_GET_NUM_DAYS_LOGBOOK");

            }
            catch (Exception excp) {
                strError+=("Msg=" + excp.getMessage()+"\r\n");
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {

            try {

                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_RELA_GET_NUM_DAYS_LOGBOOK",conndbcenope);

            }
            catch (Exception excp) {
                strError+=("Msg=" + excp.getMessage()+"\r\n");
                bOk = false;
            }

            // Cleared even if freeing fails, so openConnections borrows anew next time.
            conndbcenope=null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws
            GcqsQuerySystemException {

        try {

            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);

            // Exactly one value is expected: the installation code.
            if (vQueryArgument.size() != 1)

                throw new GcqsQuerySystemException(1,
                        "Invalid number of arguments");



            // The same code string fills all three placeholders: the node's own lookup, the START
            // WITH of the descendant walk and the DECODE fallback. It is bound as text, not parsed
            // as a number.
            ps.setString(1,(String)vQueryArgument.get(0));
            ps.setString(2,(String)vQueryArgument.get(0));
            ps.setString(3,(String)vQueryArgument.get(0));

            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_RELA_GET_NUM_DAYS_LOGBOOK");
            vResultSetQuery.add(1,ps.executeQuery());

            vResultSetAux.add(0,vResultSetQuery);
            vResultSet = vResultSetAux;
            // vResultSet is replaced only once the query has run.
            return true;

        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());

        }
        catch (GcqsQuerySystemException ex) {
            throw ex;

        }
        catch (Exception ex) {
            // Any other failure, such as a non-String argument value, is reported as code -2.
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }

}
