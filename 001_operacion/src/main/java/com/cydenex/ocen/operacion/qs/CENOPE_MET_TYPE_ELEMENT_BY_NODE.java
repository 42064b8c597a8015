/*
 * Lists the distinct element types found under a given node, each with its code and its
 * description in the user's language, from one query on a "dbcenope" pool connection. Each execute
 * call releases the previous statement and connection, then prepare opens a connection and
 * prepares the SQL with the language spliced into it. executeQuerys then binds the node id, runs
 * the query and stores the result under its name for getResultSet. A connection given through
 * setConnection replaces the pool and is left open.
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

public class CENOPE_MET_TYPE_ELEMENT_BY_NODE implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set by setConnection and never cleared; while true the pool is neither used nor released.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_TYPE_ELEMENT_BY_NODE() {
        super();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // Quotes are doubled because the language is spliced into a quoted SQL literal in prepare;
        // "es" becomes "ES", and any quote in it stays inside the literal.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored; any pooled connection held is freed before being replaced.
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute; any other name yields error 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_TYPE_ELEMENT_BY_NODE"))
            return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);

        throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
    	return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The previous statement and connection are released before new ones are opened; SQLExceptions
     * become code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch ( GcqsQuerySystemException ex ) {
            throw ex;
        }
        catch ( SQLException ex ) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Like execute(int), but swaps in a new method name and argument blocks first.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try
        {
			closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)  {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException ( -1L,ex.toString() );
        }

    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException{
        strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null) ps0.close();
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps0 = null;

        // closeConnections resets strError, so the statement error text is kept and prefixed to
        // the connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException( strError );
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        String sQueryToken0 = null;

        // One argument block is required for the single query; otherwise code 6.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(  6L,  "Arguments blocks and number queries do not match" );

        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // Query #0 (CENOPE_QRY_TYPE_ELEMENT_BY_NODE)
        sQueryToken0  ="SELECT ";
        // Types come from the bound node and its descendants, joined to CENBDT_TABLA rows of table
        // 'O90' for the user's language.
        sQueryToken0 +="   TIPO.COD AS COD_TIPO_ELEMENTO, ";
        sQueryToken0 +="   TIPO.DES AS NOM_TIPO_ELEMENTO ";
        sQueryToken0 +="  FROM CENBDT_TABLA TIPO, ";
        sQueryToken0 +="  (SELECT DISTINCT(COD_TIPO_ELEMENTO)";
        sQueryToken0 +="FROM CENBDE_ELEMENTOS ";
        sQueryToken0 +="  START WITH ID_SECUENCIAL_ELEMENTOS = ? ";
        sQueryToken0 +="  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) TIPO_ELEM ";
        sQueryToken0 +="  WHERE TIPO_ELEM.COD_TIPO_ELEMENTO = TIPO.COD ";
        sQueryToken0 +="  AND TIPO.IDTAB = 'O90' ";
        sQueryToken0 +="  AND TIPO.COD_IDIOMA = 'LAN_i18N'";

        // Puts the escaped language code from init in place of the LAN_i18N placeholder.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        // Prepared without binding; the node id is set later in executeQuerys.
        ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);

    }

    /**
     * Replaces every non-overlapping occurrence left to right; an empty pattern returns the input
     * unchanged, since it would otherwise never advance.
     */
    static public String replaceLanguage (
      String aInput, 
      String aOldPattern,
      String aNewPattern )
    {
      if (aOldPattern.equals("")) {
	return aInput;
      }      
      final StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput;
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	//grab a part of aInput which does not include aOldPattern
	result.append( aInput.substring(startIdx, idxOld) );
	//add aNewPattern to take place of aOldPattern
	result.append( aNewPattern );
	//reset the startIdx to just after the current match, to see 
	//if there are any further matches
	startIdx = idxOld + aOldPattern.length();
      }
      //the final chunk will go to the end of aInput
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }

    /**
     * Gets a pool connection only when none was supplied or held; on failure it returns false with
     * the message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_TYPE_ELEMENT_BY_NODE");
            } 
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Frees and clears a pooled connection, leaving a supplied one untouched.
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_TYPE_ELEMENT_BY_NODE", conndbcenope);
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * Validates and binds the argument here rather than in prepare, then stores one pair of query
     * name and result set.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
            Vector vResultSetQuery;

        // Query # 0 (CENOPE_QRY_TYPE_ELEMENT_BY_NODE)
            vQueryArgument = (Vector)vArguments.get ( 0 );
            // The block must hold just the node id; otherwise code 1.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException(  1L,  "Invalid number of arguments" );
            // Parsed as a Double then truncated, so "12.0" and "12.7" both bind 12; a non-numeric
            // or null value throws and is reported as code -2.
            ps0.setLong( 1, new Double ( (String)vQueryArgument.get(0) ).longValue() ); 
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_TYPE_ELEMENT_BY_NODE");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException ( -1L,sqlex.toString() );
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException ( -2L,ex.toString() );
        }
    }


} // End class
