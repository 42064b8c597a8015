/*
 * Runs one parameterised SELECT on the dbcensap database. For a single element id, it returns
 * measure codes from CENSAP_ALARMS_MEASURES with each one's previous measure code, that previous
 * measure's description and the measure type. The caller supplies one argument block through init
 * or the argument-taking execute, then calls execute. Each execute releases the previous statement
 * and pooled connection, prepares the query on a connection, binds the id and stores the open
 * ResultSet under the name CENSAP_GET_MEA_ALA_QUERY, where getResultSet and getResults read it.
 * Once setConnection has supplied a connection, that connection is used instead of the pool and is
 * never freed here.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;

public class CENSAP_GET_MEA_ALA_METHOD implements isf.domain.gcqs.IExecutorMethod {

    /**
     * Error text rebuilt by openConnections, closeConnections and closeStatements; each resets it
     * to empty before appending, and it becomes the message of the SQLException thrown when they
     * report failure.
     */
    private java.lang.String strError = null;
    private java.lang.String strMethodName = null;
    /**
     * One block per query; since one query runs, prepare requires exactly one block, and
     * executeQuerys requires that block to hold exactly one value, the element id as a string.
     */
    private java.util.Vector vArguments = null;
    /**
     * Null until the first successful execute; then one entry, itself a two-element Vector of
     * query name and open ResultSet.
     */
    private java.util.Vector vResultSet = null;
    /**
     * True once an external connection has been adopted; openConnections and closeConnections then
     * leave the connection alone, so the caller owns its lifetime.
     */
    private boolean bSetConnection = false;
    private java.sql.PreparedStatement preparedStatement = null;


    private Pool refPool = Pool.getInstance();
    private Connection conndbcensap = null;

    ///////////////
    // Init Method
    ///////////////
    public void init( java.lang.String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry ) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }


    ///////////////////
    // SetConnection method
    ///////////////////
    public void setConnection( java.sql.Connection conn ) {
        if( conn != null ) {
            // Any pooled connection held so far is returned first, while bSetConnection is still
            // false; once the flag is set, closeConnections would skip it. A null argument changes
            // nothing and the pool stays in use.
            closeConnections();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }

    ////////////////////////////////
    // getMaxNumberOfRecords method
    ////////////////////////////////
    public java.util.Vector getMaxNumberOfRecords() {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        // Reports 0 for the one query; prepare likewise passes 0 to setMaxRows, which in JDBC
        // means no row limit.
        vMaxNumberOfRecords.add(0,new java.lang.Integer(0));
        return vMaxNumberOfRecords;
    }

    //////////////////////
    // GetResultSet method
    //////////////////////
    public java.sql.ResultSet getResultSet( java.lang.String strQueryName ) throws isf.domain.gcqs.NameNotFoundException {
        // Only this one name is recognised; for it the ResultSet stored by the last execute is
        // returned, element 1 of the first entry, and any other name raises NameNotFoundException
        // with code 13.
        if( strQueryName.equals("CENSAP_GET_MEA_ALA_QUERY") )
        {
             return (java.sql.ResultSet) ((java.util.Vector)vResultSet.get(0)).get(1);
        }
        else
             throw new isf.domain.gcqs.NameNotFoundException((long)13,strQueryName);
    }

    //////////////////
    // Execute method
    //////////////////
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        // Defaults to a forward-only result set; the browse mode becomes the result set type
        // passed to prepareStatement.
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException {
        try {
            // Closing first releases the statement and connection of the previous run before
            // prepare takes a connection again; an SQLException from any step is rethrown as
            // GcqsQuerySystemException with code -1.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch( GcqsQuerySystemException ex ) { throw ex; }
        catch( java.sql.SQLException ex ) { throw new GcqsQuerySystemException(-1L,ex.toString()); }
    }

    public boolean execute( java.lang.String strMethod, java.util.Vector vArgumentsParam ) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute( java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode ) throws isf.util.GcqsQuerySystemException {
        try {
            closeStatements();
            // The new method name and argument blocks replace those given to init before the query
            // is prepared, so they also apply to later runs of the no-argument execute.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch( GcqsQuerySystemException ex ) { throw ex; }
        catch( java.sql.SQLException ex ) { throw new GcqsQuerySystemException(-1L,ex.toString()); }
    }

    //////////////////
    // GetResults method
    //////////////////
    public java.util.Vector getResults() {
        return vResultSet;
    }

    //////////////////////////
    // CloseStatements method
    //////////////////////////
    public void closeStatements() throws java.sql.SQLException {
        // The statement reference is cleared even if close fails, and the connection is still
        // released.
        strError = new java.lang.String();
        boolean bError = false;
        try {
            if ( preparedStatement != null ) preparedStatement.close();
        }
        catch( java.sql.SQLException sqlex ) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;

        // closeConnections resets strError, so the statement's error text is saved here and placed
        // before the connection's, giving one SQLException that reports both failures.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || ! bConnOk )
            throw new java.sql.SQLException(strError);
    }

    //////////////////////////
    // Prepare method
    //////////////////////////
    private void prepare( int nBrowseMode ) throws java.sql.SQLException, GcqsQuerySystemException {
        // Comprobar parámetros de llamada
        if ( vArguments.size() != 1 )
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

        // The block count is checked before any connection is taken. A failure to get a pooled
        // connection surfaces as an SQLException carrying the pool's message.
        if ( ! openConnections() )
            throw new java.sql.SQLException(strError);

        // The single ? is the element id; the inline subquery M pairs each previous measure code
        // with its description, and the location filter compares against a type code read from
        // CENBDT_V_REF_COD_PARAM. The statement is read-only and uses the caller's browse mode.
        preparedStatement = conndbcensap.prepareStatement("SELECT  \t CENSAP_ALARMS_MEASURES.COD_MEDIDA,  \t CENSAP_ALARMS_MEASURES.COD_MEDIDA_ANT,  \t M.DES_MEDIDA DES_MEDIDA,  \t CENSAP_ALARMS_MEASURES.TIPO_MEDIDA  FROM  \tCENSAP_ALARMS_MEASURES,  \tCENBDM_MEDIDAS,  \t(SELECT COD_MEDIDA_ANT,DES_MEDIDA  \tFROM CENBDM_MEDIDAS CM,  \t\tCENSAP_ALARMS_MEASURES AM  \tWHERE CM.COD_MEDIDA = AM.COD_MEDIDA_ANT) M  WHERE CENBDM_MEDIDAS.ID_UBICACION IN   ( SELECT VU.ID_UBICACION AS ID_UBICACION  \t FROM CENBDM_UBICACION VU  \t WHERE   VU.COD_TIPO_UBICACION = ( SELECT CODIGO AS COD_TIPO_FUNCIONAL FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 6 )  \t AND VU.COD_UBICACION IN  \t (SELECT ID_SECUENCIAL_ELEMENTOS  \t FROM CENBDE_ELEMENTOS VE   WHERE ID_SECUENCIAL_ELEMENTOS = ? ) )  AND CENBDM_MEDIDAS.COD_MEDIDA = CENSAP_ALARMS_MEASURES.COD_MEDIDA AND CENSAP_ALARMS_MEASURES.COD_MEDIDA_ANT = M.COD_MEDIDA_ANT",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);

    }

    //////////////////////////
    // OpenConnections method
    //////////////////////////
    private boolean openConnections() {
        boolean bOk = true;
        strError = new java.lang.String();
        if ( ! bSetConnection ) {
            try {
                // A connection already held is reused; a new one is requested from the pool,
                // tagged with this class name, only when none is present.
                if ( conndbcensap == null )
                    conndbcensap = refPool.getConnection("dbcensap","CENSAP_GET_MEA_ALA_METHOD");
            }
            catch ( Exception excp ) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    ///////////////////////////
    // CloseConnections method
    ///////////////////////////
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new java.lang.String();
        // With an adopted connection nothing is freed or cleared. Otherwise the field is nulled
        // even when freeing fails, so the next openConnections requests a fresh connection.
        if ( ! bSetConnection ) {
            try {
                if ( conndbcensap != null )
                    refPool.freeConnection("dbcensap","CENSAP_GET_MEA_ALA_METHOD",conndbcensap);
            }
            catch ( Exception excp ) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcensap = null;
        }
        return bOk;
    }

    ///////////////////////////
    // ExecuteQuerys method
    ///////////////////////////
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        java.util.Vector vResultSetAux, vResultSetQuery;
        java.util.Vector vQueryArgument;
        try{
            vResultSetAux = new java.util.Vector(1);

            vQueryArgument = (java.util.Vector)vArguments.get(0);

            // Si el número de argumentos es el esperado, ejecutar la query
            if ( vQueryArgument.size() == 1) {
                // The id arrives as a string and is parsed through Double, so "42" and "42.9" both
                // bind 42; a non-numeric string or a non-String value is caught below and reported
                // with code -2.
                preparedStatement.setLong(1,new java.lang.Double((java.lang.String)vQueryArgument.get(0)).longValue());
            }
            else { throw new GcqsQuerySystemException(1L,"Invalid number of arguments"); }

            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0,"CENSAP_GET_MEA_ALA_QUERY");
            // The ResultSet stays open for the caller; closing the statement in the next
            // closeStatements closes it as well.
            vResultSetQuery.add(1,preparedStatement.executeQuery());

            vResultSetAux.add(0,vResultSetQuery);

            // vResultSet is only replaced after the query has run, so a failed execute leaves the
            // earlier result in place.
            vResultSet = vResultSetAux;
        }
         catch( java.sql.SQLException sqlex ) { throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch( GcqsQuerySystemException ex ) { throw ex; }
        catch( Exception ex ) { throw new GcqsQuerySystemException(-2L,ex.toString()); }

        // Every failure path throws, so true is the only value returned.
        return true;
    }

}
