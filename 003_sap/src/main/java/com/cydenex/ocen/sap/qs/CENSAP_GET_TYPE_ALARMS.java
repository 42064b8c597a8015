/*
 * Lists the alarm types in CENSAP_TIPO_ALARMA, giving each type code with its text translated by
 * CENBDT_TRASLATE_TEXT into the user's language. init records the upper-cased language and the
 * argument blocks. execute releases the previous statement and pooled connection, then writes the
 * language into the SQL text in place of a placeholder. It prepares the statement, runs it with no
 * bound values and stores the open ResultSet under the name CENSAP_GET_TYPE_ALARMS. A connection
 * given to setConnection is used instead of the pool and is never freed here.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;

public class CENSAP_GET_TYPE_ALARMS implements isf.domain.gcqs.IExecutorMethod {

    /**
     * Error text reset and rebuilt by each open or close step; it becomes the message of the
     * SQLException raised when one fails.
     */
    private java.lang.String strError = null;
    private java.lang.String strMethodName = null;
    /**
     * Must hold exactly one block, and that block must be empty, since the query has no
     * parameters.
     */
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * Language from init in upper case; prepare writes it into the SQL text as a quoted literal.
     */
    private java.lang.String strLanguageUser = null ;
    private java.sql.PreparedStatement preparedStatement = null;


    private Pool refPool = Pool.getInstance();
    private Connection conndbcensap = null;

    ///////////////
    // Init Method
    ///////////////
    public void init( java.lang.String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry ) {
        strMethodName = strMethod;
        // Upper-cased once here; a null language throws at this point, before any query is built.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }


    ///////////////////
    // SetConnection method
    ///////////////////
    public void setConnection( java.sql.Connection conn ) {
        if( conn != null ) {
            // Frees any pooled connection while bSetConnection is still false; after the flag is
            // set, closeConnections would leave it untouched.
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
        // One entry of 0 for the single query; prepare passes 0 to setMaxRows as well, meaning no
        // row limit in JDBC.
        vMaxNumberOfRecords.add(0,new java.lang.Integer(0));
        return vMaxNumberOfRecords;
    }

    //////////////////////
    // GetResultSet method
    //////////////////////
    public java.sql.ResultSet getResultSet( java.lang.String strQueryName ) throws isf.domain.gcqs.NameNotFoundException {
        // The accepted name has no _QUERY suffix, unlike the sibling classes; any other name gives
        // NameNotFoundException with code 13.
        if( strQueryName.equals("CENSAP_GET_TYPE_ALARMS") )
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
        // Forward-only by default; the mode is passed to prepareStatement as the result set type.
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException {
        try {
            // Releasing the previous statement and connection comes before prepare takes a
            // connection again; SQL errors are rethrown with code -1.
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
            // The new name and arguments replace those from init and remain for later runs.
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

        // closeConnections resets strError, so the statement's error is kept here and placed in
        // front of the connection's in the thrown message.
        java.lang.String strStatementError = strError;
        boolean bClosed = closeConnections();
        strError = strStatementError + strError;
        if ( bError || ! bClosed )
            throw new java.sql.SQLException(strError);
    }

    //////////////////////////
    // Prepare method
    //////////////////////////
    private void prepare( int nBrowseMode ) throws java.sql.SQLException, GcqsQuerySystemException {
        // Comprobar parámetros de llamada
        if ( vArguments.size() != 1 )
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

        // The block count check runs before a connection is taken; pool failures come back as an
        // SQLException with the pool's message.
        if ( ! openConnections() )
            throw new java.sql.SQLException(strError);

        // LAN_i18N sits inside the quotes of CENBDT_TRASLATE_TEXT's second argument and is
        // replaced as text, not bound, so the statement has no ? markers; ORDER BY 1 sorts by the
        // type code.
        String query = "SELECT COD_TIPO_ALARMA CODIGO , CENBDT_TRASLATE_TEXT(TEXTO_ALARMA,'LAN_i18N') AS DESCRIPCION  FROM CENSAP_TIPO_ALARMA   ORDER BY 1";
        // The language is placed inside a SQL string literal, so single quotes are doubled
        String strLanguageLiteral = ( strLanguageUser == null ) ? null : strLanguageUser.replace("'","''");
        // Example: for language ES the argument becomes 'ES'; a value O'X becomes 'O''X', which
        // SQL reads back as O'X.
        query = replaceLanguage(query,"LAN_i18N",strLanguageLiteral );
        // The language is already in the SQL text at this point, so the statement carries it into
        // every run until it is prepared again.
        preparedStatement = conndbcensap.prepareStatement(query,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
        preparedStatement.setMaxRows(0);

    }

    //////////////////////////
    // ReplaceLanguage method
    //////////////////////////
    // Replaces every occurrence of aOldPattern in aInput with aNewPattern
    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern ) {
        // An empty pattern is returned unchanged, because indexOf of "" matches at startIdx
        // without advancing it and the loop would never end.
        if ( aOldPattern.equals("") )
            return aInput;

        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // Each match copies the text before it, then the replacement, and resumes after the match,
        // so replacement text is never rescanned. Example: replacing ab with x in aabab finds
        // matches at 1 and 3 and gives axx.
        while ( ( idxOld = aInput.indexOf(aOldPattern,startIdx) ) >= 0 ) {
            result.append(aInput.substring(startIdx,idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        // Adds the text after the last match, or the whole input when there was no match.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    //////////////////////////
    // OpenConnections method
    //////////////////////////
    private boolean openConnections() {
        boolean bOk = true;
        strError = new java.lang.String();
        if ( ! bSetConnection ) {
            try {
                // Reuses a held connection or asks the pool for one under this class name; any
                // exception is reported as false with its message.
                if ( conndbcensap == null )
                    conndbcensap = refPool.getConnection("dbcensap","CENSAP_GET_TYPE_ALARMS");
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
        // Nothing is freed for an adopted connection; otherwise the field is cleared even when
        // freeing fails, so the next open requests a new connection.
        if ( ! bSetConnection ) {
            try {
                if ( conndbcensap != null )
                    refPool.freeConnection("dbcensap","CENSAP_GET_TYPE_ALARMS",conndbcensap);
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

            // The query takes no arguments
            if ( vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
            }

            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0,"CENSAP_GET_TYPE_ALARMS");
            // The ResultSet stays open for the caller until the next closeStatements closes its
            // statement.
            vResultSetQuery.add(1,preparedStatement.executeQuery());

            vResultSetAux.add(0,vResultSetQuery);

            // Replaced only after a successful run, so a failed execute keeps the earlier result.
            vResultSet = vResultSetAux;
        }
         catch( java.sql.SQLException sqlex ) { throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch( GcqsQuerySystemException ex ) { throw ex; }
        catch( Exception ex ) { throw new GcqsQuerySystemException(-2L,ex.toString()); }

        // Every error path throws, so true is the only return value.
        return true;
    }

}
