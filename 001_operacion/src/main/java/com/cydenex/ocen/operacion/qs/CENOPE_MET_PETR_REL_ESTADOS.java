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
 * Runs one query that lists A.SIGUIENTE for a single A.ID_ESTADO_AIS, with B.DES_ESTADO_AIS passed
 * through CENBDT_TRASLATE_TEXT for the user's language. Results are held as one block of the form
 * [query name, ResultSet].
 */
public class CENOPE_MET_PETR_REL_ESTADOS implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;

    /**
     * True once a caller has supplied the connection. From then on closeConnections leaves it open
     * and it is never returned to the pool.
     */
    private boolean                     bSetConnection       = false;

    private String strLanguageUser = null;

    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {

        strMethodName = strMethod;
        // Upper-cased, so "es" becomes "ES" in the query text. strLanguage must be non-null here
        // or init throws.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Runs while bSetConnection is still false, so a connection taken from the pool is
            // freed first. Setting the flag before this call would keep that pooled connection out
            // of the pool. A null conn is ignored and pool use continues.
            closeConnections();
            conndbcenope       = conn;
            bSetConnection       = true;
        }
    }



    public java.util.Vector getMaxNumberOfRecords() {

        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry for the single query. The 0 matches setMaxRows(0), which JDBC treats as no row
        // limit.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

        // Get the execution result according to the indicated query name.
        if (strQueryName.equals("CENOPE_QRY_PETR_REL_ESTADOS")) {
            // Valid only after a successful execute, because vResultSet is null before that. Index
            // 1 of the block is the ResultSet; index 0 holds the query name.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else {
            // Any other name, including one that differs only in case, is rejected with code 13.
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {

        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

        try {
            closeStatements();
            prepare(nBrowseMode); // prepare statement to use.
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
          throws GcqsQuerySystemException
   {

      try
      {
         // Closes the previous statement and releases a pooled connection; prepare then opens one
         // again. A failure closing either one surfaces as code -1.
         closeStatements();
         this.strMethodName         = strMethod;
         this.vArguments           = vArgumentsParam;
         prepare(nBrowseMode); // prepare statement to use.
         return executeQuerys();
      }
      catch (GcqsQuerySystemException ex)
      {
         throw ex;
      }
      catch (SQLException ex)
      {
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
   }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException {

        strError = new String();
        boolean bError = false;

        // Close PreparedStatement 0 : CENOPE_QRY_PETR_REL_ESTADOS

        try {
            if (ps0 != null) {
                ps0.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {

        // so far there should be only one array of argument otherwise it is not processable
        // because the method could be in an inconsistence state
        if (vArguments.size() != 1) {
            // Code 6 means the outer Vector does not hold exactly one argument block for the
            // single query.
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        // Connect to database
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // Preprocess query CENOPE_QRY_PETR_REL_ESTADOS and gets the prepared statement.
        String sQueryToken0 =
                "SELECT A.SIGUIENTE, CENBDT_TRASLATE_TEXT (B.DES_ESTADO_AIS, 'LAN_i18N') as DES_ESTADO_AIS " +
                "  FROM CENOPE_PETR_ESTADOS_AISL_FLUJO A, CENOPE_PETR_ESTADOS_AISL B " +
                "  WHERE A.SIGUIENTE = B.ID_ESTADO_AIS " +
                "  AND A.ID_ESTADO_AIS = ?";
        // The language is placed inside a SQL string literal, so quotes are doubled
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N",
                strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
        // The language is written into the SQL text rather than bound, so the statement is
        // prepared only after substitution. With "ES", the text reads CENBDT_TRASLATE_TEXT
        // (B.DES_ESTADO_AIS, 'ES').
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    /**
   * Replaces multiple substrings in a string.
   * <p>
   * String is scanned from left to right replacing occurrences.
   * <p>
   * In a replacement, the new value may contain the pattern
   * being searched. For this reason, overlapping replacements
   * are not detected.
   *
   * @param aInput String to be scanned
   * @param aOldPattern Non-null String pattern being searched
   * @param aNewPattern String containing the replacement
   *
   */
  public static String replaceLanguage(
    String aInput,
    String aOldPattern,
    String aNewPattern
  ){
    // An empty pattern would match at startIdx on every pass without advancing, so the loop would
    // never end. The input is returned unchanged instead.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    // A null aNewPattern is appended as the text "null". Example: ("x 'LAN_i18N' y", "LAN_i18N",
    // "ES") gives "x 'ES' y".
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // The search runs on aInput, not on result, so a replacement that contains the pattern is
    // never replaced again.
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      //add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );

      //reset the startIdx to just after the current match,
      //to see if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }
    
    private boolean openConnections()
    {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection)
        { 
            try {
                // Reuses a connection already taken from the pool. A new one is requested only
                // when none is held.
                if(conndbcenope == null)
                {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_REL_ESTADOS");
                }
            }
            catch(Exception excp) {
                // Pool failures come back as text in strError plus a false return, which prepare
                // turns into an SQLException.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {

        boolean bOk = true;

        strError = new String();

        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_REL_ESTADOS", conndbcenope);
                }
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even if freeing failed, so the next openConnections takes a fresh
            // connection.
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            // Use a Vector to return the results
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;

            // Execute query CENOPE_QRY_PETR_REL_ESTADOS
            // With only one set of parameters, only a vector is needed
            // in order to encompass the arguments for this query
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // Make sure argument length are correct for this query
            if (vQueryArgument.size() != 1) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

            // Input parameters

            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

            // The id bound above is parsed through Double and truncated: "42" and "42.9" both bind
            // 42, and "1e3" binds 1000. A non-numeric or non-String value ends in code -2.
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PETR_REL_ESTADOS");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Published only after executeQuery succeeds, so a failed run leaves the previous
            // results in place.
            vResultSet = vResultSetAux;

            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
