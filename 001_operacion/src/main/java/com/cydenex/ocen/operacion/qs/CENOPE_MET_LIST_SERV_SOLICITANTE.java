/*
 * Runs two read-only queries on one dbcenope connection, a fixed code and description list and one
 * formatted current date, and returns their open result sets by query name. Each execute closes
 * earlier statements and frees the pooled connection. Then prepare requires two argument blocks
 * and prepares both statements, and executeQuerys binds the arguments and stores [name, ResultSet]
 * pairs in vResultSet. Those results stay usable until the next execute or closeStatements. After
 * setConnection the caller's connection replaces the pool and is not freed here.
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

public class CENOPE_MET_LIST_SERV_SOLICITANTE implements IExecutorMethod{

    private String strError = null;
    private String strMethodName = null;

    private Vector vArguments = null;
    /**
     * Index 0 holds the list query pair and index 1 the date query pair, each [query name,
     * ResultSet]; null until the first successful run.
     */
    private Vector vResultSet = null;
    /**
     * Once true, the pool is bypassed in both open and close, so the caller must close the
     * connection it supplied.
     */
    private boolean bSetConnection = false;

    private PreparedStatement psTabla = null;
    private PreparedStatement psFecha = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    @Override
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    @Override
    public void setConnection (Connection conn){

        // Null is ignored; otherwise any pooled connection still held is released before the
        // caller's connection takes its place.
        if (conn != null) {

            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    @Override
    public Vector getMaxNumberOfRecords () {

        Vector vMaxNumberOfRecords;

        // One zero per query, in result order.
        vMaxNumberOfRecords = new Vector (2);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));

        return vMaxNumberOfRecords;
    }

    @Override
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {

        // Names map to fixed positions in vResultSet; element 1 of each pair is the ResultSet.
        if (strQueryName.equals("CENOPE_QRY_LIST_SERV_SOLICITANTE")) {

            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);

        }
        else if (strQueryName.equals("CENOPE_QRY_COMUN_SYSDATE_FMTO")){

            return (ResultSet) ((Vector)vResultSet.get(1)).get(1);
        }

        else {

            // Unmatched names, compared case-sensitively, are reported with code 13.
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    @Override
    public boolean execute () throws GcqsQuerySystemException{

        return (execute (ResultSet.TYPE_FORWARD_ONLY));
    }

    @Override
    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException{

        try {

            // Closing first also closes the previous run's result sets, so they must be consumed
            // before executing again.
            closeStatements();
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
    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{

        return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    @Override
    public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{

        try {

            closeStatements();
            strMethodName = strMethod;
            // Stored for later argument-less execute calls.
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

        // Each statement is closed independently; errors are gathered and thrown once at the end.
        boolean bError = false;

        this.strError = new String ();

        try {

            if (psTabla != null) {

                psTabla.close();
            }
        }

        catch (SQLException sqlex) {

            this.strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        psTabla = null;

        try{

            if (psFecha != null) {

                psFecha.close();
            }
        }

        catch (SQLException sqlex) {

            this.strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        psFecha = null;

        // Saved because closeConnections resets strError; the combined text keeps statement errors
        // first.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (!bConnOk) ){

            // Raised only after the connection has been released.
            throw new SQLException (strError);
        }
    }

    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException{

        // Two argument blocks are required, list query first and date query second; otherwise code
        // 6 is thrown before any connection is taken.
        if (vArguments.size() != 2)
        {

            throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
        }

        if (!this.openConnections()) {

            throw new SQLException (strError);
        }

        // Lists COD and DES of CENBDT_TABLA rows with the fixed table id whose language is null or
        // equal to the literal shown, sorted by description; it has no placeholders.
        psTabla = conndbcenope.prepareStatement("SELECT COD AS CODIGO, DES AS DESCRIPCION "+
                                                " FROM CENBDT_TABLA WHERE IDTAB = 'M04' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') "+
                                                "  ORDER BY DES", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psTabla.setMaxRows(0);

        // DECODE chooses by the first parameter: 1 formats sysdate after converting it with
        // CENBDT_F_SRV_TO_USR_DATE and the second parameter, 0 formats plain SYSDATE, and any
        // other value yields a null fecha.
        psFecha = conndbcenope.prepareStatement("SELECT decode (? , 1, TO_CHAR(CENBDT_F_SRV_TO_USR_DATE (sysdate, ? ) , ? ), 0, TO_CHAR(SYSDATE, ? )) as fecha from dual", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psFecha.setMaxRows(0);

    }

    private boolean openConnections (){

        boolean bOk = true;

        this.strError = new String ();

        // With a caller-supplied connection nothing is opened and true is returned.
        if (!bSetConnection){

            try{

                //Connection Pool : DBCENOPE
                //Get connection
                if (this.conndbcenope == null) {

                    // Requested only when no connection is held.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_LIST_SERV_SOLICITANTE");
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

                    refPool.freeConnection("dbcenope", "CENOPE_MET_LIST_SERV_SOLICITANTE", conndbcenope);
                }
            }

            catch (Exception excp){

                this.strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even after a failed free, so the next open requests a new pooled connection.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Replaces vResultSet only after both queries have run; a failure leaves the earlier value in
     * place.
     */
    private boolean executeQuerys () throws GcqsQuerySystemException{

        try {

            //Result vector
            Vector vResultSetAux = new Vector(2);

            //Query CENOPE_QRY_LIST_SERV_SOLICITANTE
            //Get query arguments
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The list query takes no parameters, so its block must be empty; any value fails with
            // code 1.
            if (vQueryArgument.size() != 0){

                throw new GcqsQuerySystemException (1, "Invalid number of arguments");
            }

            //Query execution
            Vector vResultSetQuery = new Vector (2);
            vResultSetQuery.add(0,"CENOPE_QRY_LIST_SERV_SOLICITANTE");
            vResultSetQuery.add(1, psTabla.executeQuery());
            vResultSetAux.add (0, vResultSetQuery);


            //Query CENOPE_QRY_COMUN_SYSDATE_FMTO
            //Get query arguments
            Vector vQueryArgumentFecha = (Vector) vArguments.get(1);
            // The date block holds three values: element 0 the format, element 1 the value for the
            // conversion function, element 2 the branch selector.
            if (vQueryArgumentFecha.size() != 3){

                throw new GcqsQuerySystemException (1, "Invalid number of arguments");
            }
            // Bound out of block order to match placeholder order, selector first; numeric strings
            // are parsed as doubles and truncated, so "1.0" selects branch 1.
            psFecha.setLong(1, new Double ((String)vQueryArgumentFecha.get(2)).longValue());
            psFecha.setLong(2, new Double ((String)vQueryArgumentFecha.get(1)).longValue());
            // The format goes to both TO_CHAR calls since only one branch runs; for example block
            // ["DD/MM/YYYY", "2", "0"] returns the server date in that format.
            psFecha.setString (3, (String)vQueryArgumentFecha.get(0));
            psFecha.setString(4, (String)vQueryArgumentFecha.get(0));

            //Query execution
            Vector vResultSetQueryFecha = new Vector (2);
            vResultSetQueryFecha.add(0,"CENOPE_QRY_COMUN_SYSDATE_FMTO");
            vResultSetQueryFecha.add(1, psFecha.executeQuery());
            vResultSetAux.add (1, vResultSetQueryFecha);


            //Put Results in result vector
            vResultSet = vResultSetAux;

        }

        catch (SQLException sqlex){

            throw new GcqsQuerySystemException (-1, sqlex.toString());
        }

        catch (GcqsQuerySystemException ex){

            // Rethrown unchanged so code 1 is not turned into -2 by the catch below.
            throw ex;
        }

        catch (Exception ex){

            // Covers cast errors and non-numeric strings in the date block.
            throw new GcqsQuerySystemException (-2, ex.toString());
        }

        return true;
    }
}
