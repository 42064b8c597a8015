/*
 * Runs two read-only queries on one dbcenope connection and hands back their open result sets by
 * query name. Each execute closes earlier statements and frees the pooled connection. Then prepare
 * checks for two argument blocks, opens a connection and prepares both statements, and
 * executeQuerys binds one value per block and runs them. Results are stored as [name, ResultSet]
 * pairs in vResultSet, which getResultSet reads by position, and they stay readable only until the
 * next execute or closeStatements. After setConnection the caller's connection replaces the pool
 * and is never freed here.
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

/**
 * Methods Executor.
 */

public class CENOPE_MET_LIST_PARAMETROS_FORMULADOR_ENEL implements IExecutorMethod{

    /**
     * Error text collected by the open, close and statement-closing steps; each of those steps
     * resets it, so it holds only the latest step's messages unless saved first, as
     * closeStatements does.
     */
    private String strError = null;
    private String strMethodName = null;

    private Vector vArguments = null;
    /**
     * Filled by executeQuerys: index 0 holds the parameters query pair and index 1 the formulas
     * query pair, each a Vector of [query name, ResultSet]; null until the first successful run.
     */
    private Vector vResultSet = null;
    /**
     * Set once a caller supplies its own connection; from then on openConnections and
     * closeConnections skip the pool, so the caller owns that connection's lifetime.
     */
    private boolean bSetConnection = false;

    private PreparedStatement psParametros = null;
    private PreparedStatement psFormulas = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    @Override
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    @Override
    public void setConnection (Connection conn){

        // A null connection is ignored; otherwise any pooled connection still held is returned
        // first, so switching to the caller's connection does not keep one from the pool.
        if (conn != null) {

            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    @Override
    public Vector getMaxNumberOfRecords () {

        Vector vMaxNumberOfRecords;

        // One entry per query, in the same order as the results; both are zero.
        vMaxNumberOfRecords = new Vector (2);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));

        return vMaxNumberOfRecords;
    }

    @Override
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {

        // The name selects a position in vResultSet, and element 1 of that pair is the ResultSet,
        // so this is meaningful only after a successful execute.
        if (strQueryName.equals("CENOPE_QRY_LIST_PARAMETROS_FORMULADOR_ENEL")) {

            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);

        }

        else if (strQueryName.equals("CENOPE_QRY_LIST_FORMULAS_PARAM")) {

            return (ResultSet) ((Vector)vResultSet.get(1)).get(1);

        }
        else {

            // Any other name, including one differing only in case since equals is case-sensitive,
            // is reported with code 13.
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    @Override
    public boolean execute () throws GcqsQuerySystemException{

        // Defaults to a forward-only cursor; the browse mode becomes the result set type passed to
        // prepareStatement.
        return (execute (ResultSet.TYPE_FORWARD_ONLY));
    }

    @Override
    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException{

        try {

            // Closing first releases the previous run's statements and connection, which in JDBC
            // also closes their result sets, so earlier results must be read before executing
            // again.
            closeStatements();
            prepare(nBrowseMode);
            return (executeQuerys());
        }

        catch (GcqsQuerySystemException ex){

            throw ex;
        }

        catch (SQLException ex){

            // Failures from closing, opening or preparing are reported with code -1 and the
            // driver's message.
            throw new GcqsQuerySystemException (-1, ex.toString());
        }
    }

    @Override
    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{

        return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    @Override
    public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{

        try {

            closeStatements();
            // Replaces the arguments given to init, so a later execute() without arguments reuses
            // this set.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return (executeQuerys());
        }

        catch (GcqsQuerySystemException ex){

            throw ex;
        }

        catch (SQLException ex){

            throw new GcqsQuerySystemException (-1, ex.toString());
        }
    }

    @Override
    public Vector getResults () {

        return vResultSet;
    }

    @Override
    public void closeStatements() throws SQLException{

        // Both statements are closed even if the first close fails; failures are accumulated and
        // thrown together at the end.
        boolean bError = false;

        this.strError = new String ();

        try {

            if (psParametros != null) {

                psParametros.close();
            }
        }

        catch (SQLException sqlex) {

            this.strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared whatever the close outcome, so a failed close is not retried on the next call.
        psParametros = null;

        try{

            if (psFormulas != null) {

                psFormulas.close();
            }
        }

        catch (SQLException sqlex) {

            this.strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        psFormulas = null;

        // closeConnections resets strError, so the statement messages are saved here and placed
        // before any pool message afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (!bConnOk) ){

            // Thrown only after the connection has been handled, so a statement close failure
            // still releases the pooled connection.
            throw new SQLException (strError);
        }
    }

    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException{

        // Exactly two argument blocks are required, parameters query first and formulas query
        // second; any other count fails with code 6 before a connection is taken.
        if (vArguments.size() != 2)
        {

            throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
        }

        // On failure strError holds the pool's message, which becomes the exception text.
        if (!this.openConnections()) {

            throw new SQLException (strError);
        }

        // Returns each distinct NEW_COD_SUB_ELEM among detail rows whose COD_SUB_ELEM equals the
        // bound value.
        psParametros = conndbcenope.prepareStatement("SELECT DISTINCT FD.NEW_COD_SUB_ELEM as parametro "+
                   "  FROM CENBDT_FOR_DET FD "+
                   "  WHERE FD.COD_SUB_ELEM = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // In JDBC zero means no row limit.
        psParametros.setMaxRows(0);

        // Keeps visible, activated rows whose generation type is listed in global constants
        // matching the pattern, whose event type is not listed as an alarm type, and whose measure
        // origin differs from the bound value, sorted by formula id then parameter id. The
        // explicit null test keeps rows without an event type, which NOT IN alone would drop.
        psFormulas = conndbcenope.prepareStatement("SELECT b.id_comun_formula AS id_comun_formula, "+
                "   b.id_parametro AS id_parametro, b.cod_operador AS cod_operador, "+
                "   b.des_operando AS des_operando, a.id_rela_ev_act AS id_tabla, "+
                "   0 AS id_auxiliar "+
                "   FROM cenope_rela_ev_act a, cenope_comun_formula b, cenbdm_v_medidas c "+
                "   WHERE a.cod_tipo_generacion IN ( "+
                "   SELECT valor "+
                "   FROM cenbdt_global_cte "+
                "   WHERE global_cte LIKE "+
                "   'OPE_COD_TIP_GENE_EV_ACT_FORMULADOR_%') "+
                "   AND a.ind_actual_visible = 1 "+
                "   AND (a.cod_tipo_ev_act NOT IN ( "+
                "   SELECT valor "+
                "   FROM cenbdt_global_cte "+
                "   WHERE global_cte LIKE "+
                "   'OPE_COD_TIPO_EVENTO_ALARMA') "+
                "   or a.cod_tipo_ev_act is null) "+
                "   AND a.ind_activado = 1 "+
                "   AND b.id_comun_formula = a.id_comun_formula "+
                "   AND c.cod_medida = b.id_parametro "+
                "   AND c.cod_origen != ? "+
                "  ORDER BY 1, 2", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psFormulas.setMaxRows(0);

    }

    private boolean openConnections (){

        boolean bOk = true;

        this.strError = new String ();

        // With a caller-supplied connection nothing is opened and the result is always true.
        if (!bSetConnection){

            try{

                //Connection Pool : DBCENOPE
                //Get connection
                if (this.conndbcenope == null) {

                    // Taken only when none is held, so repeated calls do not take extra pool
                    // connections.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_LIST_PARAMETROS_FORMULADOR_ENEL");
                }
            }

            catch (Exception excp){

                this.strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

        }

        return bOk;
    }

    private boolean closeConnections (){

        boolean bOk = true;

        this.strError = new String ();

        if (!bSetConnection){

            //Connection Pool : DBCENOPE
            //Free connection

            try {

                if (this.conndbcenope != null) {

                    refPool.freeConnection("dbcenope", "CENOPE_MET_LIST_PARAMETROS_FORMULADOR_ENEL", conndbcenope);
                }
            }

            catch (Exception excp){

                this.strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if freeing failed, so the next openConnections asks the pool for a new
            // one.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Builds a new result vector and assigns it to vResultSet only after both queries have run; if
     * any step fails, vResultSet keeps its previous value.
     */
    private boolean executeQuerys () throws GcqsQuerySystemException{

        try {

            //Result vector
            Vector vResultSetAux = new Vector(2);

            //Query CENOPE_QRY_LIST_PARAMETROS_FORMULADOR_ENEL
            //Get query arguments
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // Each block must hold exactly one value; an empty or longer block fails with code 1.
            if (vQueryArgument.size() != 1){

                throw new GcqsQuerySystemException (1, "Invalid number of arguments");
            }
            // The value is a String parsed as a double and truncated, so "42" and "42.9" both bind
            // 42; a non-numeric string ends in the generic catch with code -2.
            psParametros.setLong(1, new Double ((String)vQueryArgument.get(0)).longValue());

            //Query execution
            Vector vResultSetQuery = new Vector (2);
            vResultSetQuery.add(0,"CENOPE_QRY_LIST_PARAMETROS_FORMULADOR_ENEL");
            vResultSetQuery.add(1, psParametros.executeQuery());
            vResultSetAux.add (0, vResultSetQuery);


            //Query CENOPE_QRY_LIST_FORMULAS_PARAM
            //Get query arguments
            Vector vQueryArgumentFormulas = (Vector) vArguments.get(1);
            if (vQueryArgumentFormulas.size() != 1){

                throw new GcqsQuerySystemException (1, "Invalid number of arguments");
            }
            // Same conversion for the origin value that the formulas query excludes.
            psFormulas.setLong(1, new Double ((String)vQueryArgumentFormulas.get(0)).longValue());


            //Query execution
            Vector vResultSetQueryFormulas = new Vector (2);
            vResultSetQueryFormulas.add(0,"CENOPE_QRY_LIST_FORMULAS_PARAM");
            vResultSetQueryFormulas.add(1, psFormulas.executeQuery());
            vResultSetAux.add (1, vResultSetQueryFormulas);

            //Put Results in result vector
            vResultSet = vResultSetAux;

        }

        catch (SQLException sqlex){

            throw new GcqsQuerySystemException (-1, sqlex.toString());
        }

        catch (GcqsQuerySystemException ex){

            // Rethrown ahead of the generic catch so code 1 is not rewrapped as -2.
            throw ex;
        }

        catch (Exception ex){

            // Cast and parse errors, such as a block that is not a Vector or a value that is not a
            // numeric String, end here with code -2.
            throw new GcqsQuerySystemException (-2, ex.toString());
        }

        return true;
    }
}
