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
 * Runs one query listing motive and group type relations with translated descriptions. Four
 * arguments in a single block either filter by motive and by group type or switch those filters
 * off.
 */
public class CENOPE_MET_DEGE_INGE_REL_MOTIVO_TIPOGR implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    private PreparedStatement ps = null;


    private Pool refPool = Pool.getInstance();

   private Connection conndbcenope = null;


    /**
     * Initialize.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // Upper-cased once here. prepare writes this value into the SQL text at both LAN_i18N
        // markers.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * Set connection
     *
     * @param conn Connection
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Releases any pool connection this instance took before adopting the given one. After
            // this, closeConnections leaves the caller's connection alone, so the caller must
            // close it. A null argument is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns vector containing the maximum number of records of
     * each query in the current method,
     *
     * @return Vector
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // One entry for the single query. The 0 mirrors setMaxRows(0) in prepare, which JDBC
        // treats as no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

     /**
     * Returns the result set of the specified by query name.
     *
     * @param strQueryName The query name
     * @return The result set of the specified query
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        //Locate query name in the results vector and return the specified
        //ResultSet previously obtained
        if ( strQueryName.equals("CENOPE_QRY_DEGE_INGE_REL_MOTIVO_TIPOGR") )
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L, strQueryName );
    }

    /**
     * Execute method of the query system
     *
     * @return boolean
     */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Execute method of the query system
     *
     * @return boolean
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // closeStatements releases the statement and pooled connection of an earlier run first.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch ( GcqsQuerySystemException ex ) {
            throw ex;
        } catch ( SQLException ex ) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * Execute method of the query system
     *
     * @param strMethod     The method to be executed
     * @param vArgumentsParam   The argument to be passed to be method
     * @exception GcqsQuerySystemException
     * @return boolean
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Execute method of the query system
     *
     * @param strMethod     The method to be executed
     * @param vArgumentsParam   The argument to be passed to be method
     * @param nBrowseMode     The way in which will be possible browse the result set
     * @exception GcqsQuerySystemException
     * @return boolean
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
              // Releasing the pool connection here makes prepare fetch a fresh one. vArguments is
              // replaced before prepare, so its block count check applies to the new vector.
              closeStatements();
              strMethodName = strMethod;
              vArguments = vArgumentsParam;
              prepare(nBrowseMode);
              return executeQuerys();
        } catch ( GcqsQuerySystemException ex ) {
              throw ex;
        } catch ( SQLException ex ) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * Returns the results per query (name and ResultSet).
     *
     * @return Vector The results per query
     */
    public Vector getResults() {
        // Null until the first successful execute.
        return vResultSet;
    }

    /**
     * Close statements
     */
    public void closeStatements() throws SQLException {
        strError = new String();

        boolean bError = false;
        try {
            //Closing the all SQL statements
            if ( ps != null )
                ps.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        // Cleared even when close failed, so prepare always builds a new statement.
        ps = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || !bConnOk ) {
            throw new SQLException(strError);
        }
    }

    /**
     * Prepare the statements
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        //Checking arguments blocks size
        if ( vArguments.size() != 1 )
            throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

        if ( !openConnections() )
             throw new SQLException(strError);

        // Binding 1 to the second or fourth placeholder makes that OR branch true and turns the
        // filter off. For example, with arguments "M1", "0", "G1", "1" only COD_MOTIVOS = 'M1'
        // applies. Rows come back sorted by the translated motive description.
        String sQuery = "SELECT " +
                 "  CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_MOTIVOS AS COD_MOTIVOS , " +
                 "  CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_TIPO_GRUPO AS COD_TIPO_GRUPO, " +
                 "  CENOPE_INGE_REL_MOTIVO_TIPOGR.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO_TIPOGR, " +
                 "  CENOPE_INGE_REL_MOTIVO_TIPOGR.OPTIMIST_LOCK AS OPTIMIST_LOCK, " +
                 "  CENBDT_TRASLATE_VIEWID('O1I', 'DES', CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_MOTIVOS , 'LAN_i18N') AS DES_CORT_MOTIVOS , " +
                 "  (CENBDT_TRASLATE_VIEWID('I04', 'DES', CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_TIPO_GRUPO, 'LAN_i18N')) AS DES_CORT_TIPO_GRUPO " +
                 "  FROM CENOPE_INGE_REL_MOTIVO_TIPOGR " +
                 "  WHERE (CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_MOTIVOS = ? OR 1 = ? ) " +
                 "  AND (CENOPE_INGE_REL_MOTIVO_TIPOGR.COD_TIPO_GRUPO = ? OR 1 = ? ) " +
                 "  ORDER BY DES_CORT_MOTIVOS";
        // Replace parameter for correct language (quotes escaped for the SQL literal)
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
        //Statement initialization
        ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }// Fin prepare

    /**
     * Replaces every non-overlapping occurrence left to right. A null replacement is appended as
     * the text null.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern matches at every index and the loop would never advance, so the input
        // is returned unchanged.
        if (aOldPattern.equals("")) { 
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Searching resumes after each match, so replacement text is never rescanned.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
           //grab a part of aInput which does not include aOldPattern
           result.append(aInput.substring(startIdx, idxOld));
           //add aNewPattern to take place of aOldPattern
           result.append(aNewPattern);
           //reset the startIdx to just after the current match, to see
           //if there are any further matches
           startIdx = idxOld + aOldPattern.length();
        }
        //the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /**
     * Opens the needed connections to execute the query
     */
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if ( !bSetConnection ) {
           try {
                // A connection already held is reused across execute calls until closeStatements
                // releases it.
                if ( conndbcenope == null )
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_INGE_REL_MOTIVO_TIPOGR");
          } catch (Exception excp) {
               // Any exception from the pool becomes a false return with its message in strError.
               strError +=   "Msg=" + excp.getMessage() + "\r\n";
               bOk = false;
          }
        }

        return bOk;
    }

    /**
     * Close the connections
     */
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        // A caller-supplied connection is neither released nor cleared here.
        if ( !bSetConnection ) {
           try {
                 if ( conndbcenope != null )
                     refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_INGE_REL_MOTIVO_TIPOGR", conndbcenope);
           } catch (Exception excp) {
               strError +=   "Msg=" + excp.getMessage() + "\r\n";
               bOk = false;
           }

           // Cleared even if the release threw, so the next open asks the pool again.
           conndbcenope = null;
        }
        return bOk;
    }// Fin closeConnections

    /**
     * Execute all queries of the method.
     *
     * @return boolean
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // Expects one block of exactly four Strings: motive code, motive switch, group type code
        // and group type switch.
        try {
            //Result set for all queries of the method
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument = null;

            //Getting the arguments for the query CENOPE_QRY_DEGE_INGE_REL_MOTIVO_TIPOGR
            vQueryArgument = (Vector)vArguments.get(0);

            //Checking the arguments count
            if ( vQueryArgument.size() != 4 )
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments" );

            //Binding the arguments
            ps.setString(1, (String)vQueryArgument.get(0));
            // The switch text is parsed as a double and truncated toward zero, so "1.9" binds 1
            // and disables the filter. Text that is not a number, or null, throws and ends as code
            // -2.
            ps.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());

            ps.setString(3, (String)vQueryArgument.get(2));
            // Same conversion as the second argument. Only a value that truncates to 1 switches
            // off the group type filter.
            ps.setLong(4, new Double((String)vQueryArgument.get(3)).longValue());

            // getResultSet reads this layout as get(0).get(1).
            Vector vResultSetQuery = new Vector(2); //One query has two results (name and ResultSet object)
            vResultSetQuery.add(0, "CENOPE_QRY_DEGE_INGE_REL_MOTIVO_TIPOGR");
            // The ResultSet stays open after return. Closing ps in closeStatements closes it too.
            vResultSetQuery.add(1, ps.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Set only after the query ran, so a failure keeps the previous results.
            vResultSet = vResultSetAux;

            return true;
	} catch (SQLException sqlex) {
	       throw new GcqsQuerySystemException(-1L, sqlex.toString());
	} catch ( GcqsQuerySystemException ex ) {
	       // Caught before Exception so that code 1 passes through unwrapped.
	       throw ex;
        } catch ( Exception ex ) {
               throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }// Fin executeQuerys
}
