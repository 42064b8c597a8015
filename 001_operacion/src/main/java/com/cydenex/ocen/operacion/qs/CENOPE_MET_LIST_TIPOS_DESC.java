/*
 * Runs one read-only query on a dbcenope connection that returns every column of
 * CENOPE_DEIN_TIPOS_DESC for a given COD_ACT_FISICO, sorted by DES_TIPO_DESCARGO, and hands back
 * its open result set by query name. Each execute closes the previous statement and frees the
 * pooled connection. Then prepare checks for a single argument block, opens a connection and
 * prepares the statement, and executeQuerys binds the value and stores a [name, ResultSet] pair.
 * The result set stays readable until the next execute or closeStatements. After setConnection the
 * caller's connection is used and not freed here.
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

public class CENOPE_MET_LIST_TIPOS_DESC implements IExecutorMethod{

    private String strError = null;
    private String strMethodName = null;

    private Vector vArguments = null;
    /**
     * Holds one [query name, ResultSet] pair at index 0 after a successful run; null before that.
     */
    private Vector vResultSet = null;
    /**
     * When true, the pool is never touched again and the caller manages its connection.
     */
    private boolean bSetConnection = false;

    private PreparedStatement psTiposDesc = null;


    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    @Override
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }

    @Override
    public void setConnection (Connection conn){

        // A null argument changes nothing; otherwise the pooled connection, if held, is returned
        // before switching.
        if (conn != null) {

            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    @Override
    public Vector getMaxNumberOfRecords () {

        Vector vMaxNumberOfRecords;

        // One zero entry for the single query.
        vMaxNumberOfRecords = new Vector (1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    @Override
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {

        if (strQueryName.equals("CENOPE_QRY_LIST_TIPOS_DESC")) {

            // Reads element 1 of the only pair, so execute must have succeeded first.
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);

        }


        else {

            // Any other name, compared case-sensitively, gives code 13.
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

            // Closing first releases the previous statement, its result set and the pooled
            // connection before a new one is taken.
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
            // Kept so later argument-less execute calls reuse this block.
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

        // Set when the statement close fails, so the error can be raised after the connection is
        // also released.
        boolean bError = false;

        this.strError = new String ();

        try {

            if (psTiposDesc != null) {

                psTiposDesc.close();
            }
        }

        catch (SQLException sqlex) {

            this.strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even on a failed close, so a bad statement is not closed again.
        psTiposDesc = null;

        // closeConnections resets strError, so the statement message is saved and prefixed to any
        // pool message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (!bConnOk) ){

            throw new SQLException (strError);
        }
    }

    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException{

        // The single query needs exactly one argument block; any other count fails with code 6
        // before a connection is taken.
        if (vArguments.size() != 1)
        {

            throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
        }

        // On failure the pool's message from strError becomes the exception text.
        if (!this.openConnections()) {

            throw new SQLException (strError);
        }

        psTiposDesc = conndbcenope.prepareStatement("SELECT * "+
                                                     "     FROM CENOPE_DEIN_TIPOS_DESC "+
                                                     "             WHERE COD_ACT_FISICO = ? "+
                                                     "              ORDER BY DES_TIPO_DESCARGO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero leaves the row count unlimited in JDBC.
        psTiposDesc.setMaxRows(0);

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

                    // Requested only when no connection is held, so repeated opens reuse it.
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_LIST_TIPOS_DESC");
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

                    refPool.freeConnection("dbcenope", "CENOPE_MET_LIST_TIPOS_DESC", conndbcenope);
                }
            }

            catch (Exception excp){

                this.strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if freeing failed, so the next open takes a new pooled connection.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Assigns vResultSet only after the query has run; a failure leaves the earlier value.
     */
    private boolean executeQuerys () throws GcqsQuerySystemException{

        try {

            //Result vector
            Vector vResultSetAux = new Vector(1);

            //Query CENOPE_QRY_LIST_TIPOS_DESC
            //Get query arguments
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold exactly one value; an empty or longer block fails with code 1.
            if (vQueryArgument.size() != 1){

                throw new GcqsQuerySystemException (1, "Invalid number of arguments");
            }
            // Bound as a string without numeric conversion, so block ["X1"] matches rows whose
            // COD_ACT_FISICO equals 'X1'.
            psTiposDesc.setString(1, (String)vQueryArgument.get(0));


            //Query execution
            Vector vResultSetQuery = new Vector (2);
            vResultSetQuery.add(0,"CENOPE_QRY_LIST_TIPOS_DESC");
            vResultSetQuery.add(1, psTiposDesc.executeQuery());
            vResultSetAux.add (0, vResultSetQuery);



            //Put Results in result vector
            vResultSet = vResultSetAux;

        }

        catch (SQLException sqlex){

            // Driver errors during binding or execution are reported with code -1.
            throw new GcqsQuerySystemException (-1, sqlex.toString());
        }

        catch (GcqsQuerySystemException ex){

            // Rethrown unchanged so code 1 is not rewrapped as -2.
            throw ex;
        }

        catch (Exception ex){

            // Cast errors, such as a block that is not a Vector or a value that is not a String,
            // end here with code -2.
            throw new GcqsQuerySystemException (-2, ex.toString());
        }

        return true;
    }
}
