/*
 * Fetches the recent non-null readings (valor, fecha) of one measure code from cenbdm_medicion_s
 * and cenbdm_medicion_c, merged with UNION ALL and sorted newest first. Rows are limited to dates
 * up to now whose partition key equals cenbdm_f_mesagr of the current date or of one month
 * earlier. The caller supplies the single argument block through init or the argument-taking
 * execute, then calls execute. Execute releases the previous statement and pooled connection,
 * prepares the query, binds the code and stores the open ResultSet under
 * CENSAP_GET_PRE_VALUE_MEA_ALA_MEASURES_QUERY for getResultSet and getResults. A connection given
 * to setConnection replaces the pool and is never freed here.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;

public class CENSAP_GET_PRE_VALUE_MEA_ALA_MEASURES_METHOD implements isf.domain.gcqs.IExecutorMethod {

    /**
     * Error text rebuilt by each open or close step, reset to empty at the start of each, and used
     * as the message of the SQLException raised on failure.
     */
    private java.lang.String strError = null;
    private java.lang.String strMethodName = null;
    /**
     * Must hold exactly one block, and that block exactly one value: the measure code as a string.
     */
    private java.util.Vector vArguments = null;
    /**
     * Null before the first successful execute; afterwards a single entry holding the query name
     * and its open ResultSet.
     */
    private java.util.Vector vResultSet = null;
    /**
     * Set by setConnection; from then on the connection is the caller's, and the pool is neither
     * asked for nor given back a connection.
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
            // The pooled connection, if any, is freed before the flag is set, because
            // closeConnections skips freeing once bSetConnection is true.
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
        // One entry of 0 for the single query; prepare also passes 0 to setMaxRows, meaning no row
        // limit in JDBC.
        vMaxNumberOfRecords.add(0,new java.lang.Integer(0));
        return vMaxNumberOfRecords;
    }

    //////////////////////
    // GetResultSet method
    //////////////////////
    public java.sql.ResultSet getResultSet( java.lang.String strQueryName ) throws isf.domain.gcqs.NameNotFoundException {
        // Returns the ResultSet from the last execute for this name only; any other name gives
        // NameNotFoundException with code 13.
        if( strQueryName.equals("CENSAP_GET_PRE_VALUE_MEA_ALA_MEASURES_QUERY") )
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
        // Forward-only unless a browse mode is given; the mode is used as the result set type when
        // preparing.
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException {
        try {
            // The previous statement and connection are released before a new statement is
            // prepared; SQL errors become GcqsQuerySystemException with code -1.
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
            // Replaces the stored method name and arguments, which later no-argument execute calls
            // reuse.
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

        // Saved because closeConnections resets strError; both texts are joined so one exception
        // reports both failures.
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

        // Runs after the block count check, so a malformed call takes no connection; pool failures
        // come back as an SQLException.
        if ( ! openConnections() )
            throw new java.sql.SQLException(strError);

        // Both ? markers take the measure code, one for each branch of the UNION ALL; UNION ALL
        // keeps duplicate rows across the two tables, and ORDER BY sorts the combined rows.
        preparedStatement = conndbcensap.prepareStatement("select ms.valor as valor,   \t\tms.fecha as fecha   from cenbdm_medicion_s ms   where ms.cod_medida = ?   and (ms.cod_part_mes_agr = cenbdm_f_mesagr(sysdate) OR ms.cod_part_mes_agr = cenbdm_f_mesagr(add_Months(sysdate,-1)))   and ms.fecha <= sysdate   and ms.valor is not null      union all      select mc.valor as valor,   \t\tmc.fecha as fecha   from cenbdm_medicion_c mc   where mc.cod_medida = ?   and (mc.cod_part_mes_agr = cenbdm_f_mesagr(sysdate) OR mc.cod_part_mes_agr = cenbdm_f_mesagr(add_Months(sysdate,-1)))   and mc.fecha <= sysdate   and mc.valor is not null      order by fecha desc",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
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
                // Reuses a held connection, otherwise requests one from the pool under this class
                // name; any exception is turned into a false result with its message.
                if ( conndbcensap == null )
                    conndbcensap = refPool.getConnection("dbcensap","CENSAP_GET_PRE_VALUE_MEA_ALA_MEASURES_METHOD");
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
        // With an adopted connection nothing happens. Otherwise the field is cleared even if
        // freeing fails, so the next run requests a new connection.
        if ( ! bSetConnection ) {
            try {
                if ( conndbcensap != null )
                    refPool.freeConnection("dbcensap","CENSAP_GET_PRE_VALUE_MEA_ALA_MEASURES_METHOD",conndbcensap);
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
                // The code is bound unparsed as a string to both markers, since each UNION ALL
                // branch filters on it; a non-String value is caught below with code -2.
                preparedStatement.setString(1,(java.lang.String)vQueryArgument.get(0));
                preparedStatement.setString(2,(java.lang.String)vQueryArgument.get(0));
            }
            else { throw new GcqsQuerySystemException(1L,"Invalid number of arguments"); }

            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0,"CENSAP_GET_PRE_VALUE_MEA_ALA_MEASURES_QUERY");
            // The open ResultSet is kept for the caller and is closed along with its statement by
            // the next closeStatements.
            vResultSetQuery.add(1,preparedStatement.executeQuery());

            vResultSetAux.add(0,vResultSetQuery);

            // Assigned only after the query succeeds, so a failed execute keeps the previous
            // result.
            vResultSet = vResultSetAux;
        }
         catch( java.sql.SQLException sqlex ) { throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch( GcqsQuerySystemException ex ) { throw ex; }
        catch( Exception ex ) { throw new GcqsQuerySystemException(-2L,ex.toString()); }

        // Failures always throw, so a return always means success.
        return true;
    }

}
