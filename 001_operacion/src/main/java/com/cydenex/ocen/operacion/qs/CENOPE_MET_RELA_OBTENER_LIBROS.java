package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Lists relation types, each flagged as linked or not to a given entry. Types already tied to a
 * given event or activity are left out. Its result is exposed under the name
 * CENOPE_QRY_RELA_OBTENER_LIBROS.
 */
public class CENOPE_MET_RELA_OBTENER_LIBROS implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;

    /**
     * The uppercased language is substituted into the SQL text in place of LAN_i18N.
     */
    private String strLanguageUser = null;

    //...Preparedstatements
    private PreparedStatement ps0 = null;

    //...Object that represents access to pools
    private Pool refPool = Pool.getInstance();

    //...Connections
    private Connection conndbcenope = null;


    /**
     * Initializes the object.
     *
     * @param strMethod         Object building the query system.
     * @param vArgumentValues   Parameter passed onto the query system.
     * @param lUserId           Integer with the user identifier that executes the method.
     * @param strUserName       String with the user name that executes the method.
     * @param lProfileId        Integer with the profile identifier of the user who executes the method.
     * @param strLanguage       String with the language protagonist of the execution (ISO 639 standard).
     * @param strCountry        String with the country where the method is executed.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // init must run with a non-null language before prepare, since this is the only place
        // strLanguageUser is set.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    /**
     * Establishes the connection to be used.
     *
     * @param conn              Connection to use.
     */
    public void setConnection(Connection conn) {
        //...If not NULL it is because the connection is established by the application
        if (conn != null) {
            // Any pooled connection is returned before the caller's connection replaces it. A null
            // argument keeps pool mode.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    /**
     * Returns the maximum number of records to be obtained.
     *
     * @return                      Vector[Integer] Integer with the maximum number of records or 0 if no maximum must be set.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // 0 means no limit, which matches setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }


    /**
     * Returns the ResultSet with the specified name.
     *
     * @param strQueryName          String with the name of the query.
     * @return                      ResultSet.
     */
    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        // Only valid after a successful execute, because vResultSet is null before that. The
        // single entry is read by position.
        if (strQueryName.equals("CENOPE_QRY_RELA_OBTENER_LIBROS")) {
            //...We return the first and only record
            return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
        } else throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
    }


    /**
     * Executes the method related to the current object.
     * Assumptions:
     *    - Arguments are set by init or by execute(strMethod,vArgumentsParam) method.
     */
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Executes the method using the parameter specified while it is being run.
     *
     * @param nBrowseMode           Browse mode specified by the ResultSet constants.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        // Uses the arguments set by init and releases an earlier statement first.
        try {
            closeStatements();
            //...Create PreparedStatements
            prepare(nBrowseMode);

            //...Executes the query
            return executeQuerys();

        } catch (isf.util.GcqsQuerySystemException ex) {
            // Framework errors keep their codes. An SQLException becomes code -1.
            throw ex;
        } catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }


    /**
     * Executes the specified method and with the specified arguments.
     *
     * @param strMethod             Method to be executed.
     * @param vArgumentsParam       Collection of vectors, where each vector contains all the arguments for a query of this object.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Executes the specified method and with the specified arguments using the parameter while it is being run.
     *
     * @param strMethod             Method to be executed.
     * @param vArgumentsParam       Collection of vectors, where each vector contains all the arguments for a query of this object.
     * @param nBrowseMode           Browse mode specified by the ResultSet constants.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        // The old statement is closed and the pooled connection returned before the new arguments
        // are set. A close failure ends the call with code -1 before any query runs.
        try {
            //...Release the previous PreparedStatements
            closeStatements();

            //...We set the arguments
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            //...Create the PreparedStatements
            prepare(nBrowseMode);

            return executeQuerys();

        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }


    /**
     * Returns a Vector with the same number of positions as blocks of query system. Each position contains a nested vector
     * with N positions (being N the number of queries contained in the block). Each position of a nested vector contains
     * a ResultSet with the query obtained.
     */
    public Vector getResults () {
        return vResultSet;
    }


    /**
     * Releases the PreparedStatement objects.
     *
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        //...1st query
        try {
            if (ps0 != null) ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // The field is cleared even when close failed, so it is never closed twice.
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }


    /**
     * Generates the PreparedStatements related to the query system.
     *
     * @param nBrowseMode           Browse mode specified by means of the ResultSet constants.
     */
    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
        // Exactly one argument block is required. The count inside the block is checked later, in
        // executeQuerys.
        if (vArguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        //...Open connections
        if (!openConnections()) throw new SQLException(strError);

        //...We create the PreparedStatement for 1st query
        String sQueryToken0 = "SELECT distinct tipos.CODIGO as CODIGO,"
            + "   CENBDT_TRASLATE_VIEWID('OA7', 'DES', tipos.codigo, 'LAN_i18N') AS DESCRIPCION,"
            + "   DECODE ((select id_rela_apunt_tipo from CENOPE_RELA_APUNTES_TIPOS where id_rela_apuntes = ?"
            + "    and COD_RELA_TIPO = tipos.CODIGO) ,null,0,1) as IND_SELECT ,"
            + "   (select OPTIMIST_LOCK from CENOPE_RELA_APUNTES_TIPOS where id_rela_apuntes = ?"
            + "    and COD_RELA_TIPO = tipos.CODIGO) as OPTIMIST_LOCK "
            + "   FROM CENBDT_V_OPE_RELA_TIPOS tipos"
            + "   where tipos.CODIGO not in (SELECT COD_RELA_TIPO FROM cenope_rela_ev_act_tipos where "
            + "cenope_rela_ev_act_tipos.id_rela_ev_act = ? )";
        // The language goes into the SQL text rather than a bind parameter. For example, init with
        // "es" yields 'ES' in both function calls.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        // nBrowseMode must be one of the ResultSet TYPE_ constants. Rows are always read-only.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // A limit of 0 means the driver returns all rows.
        ps0.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence, scanning left to right. For example, ("aaa",
     * "aa", "b") gives "ba", and input with no match comes back unchanged.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
       // prevent an endless loop in case the aOldPattern is an empty string
       if (aOldPattern.equals("")) {
          return aInput;
       }

       // length of the returned String is not known yet, that's why we use StringBuffer
       StringBuffer result = new StringBuffer();

       // startIdx and idxOld delimit various chunks of aInput; these
       // chunks always end where aOldPattern begins
       int startIdx = 0;
       // After each match the scan resumes past the whole pattern, so text inserted from
       // aNewPattern is never rescanned.
       int idxOld = 0;
       while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          // grab a part of aInput which does not include aOldPattern
          result.append(aInput.substring(startIdx, idxOld));
          // add aNewPattern to take place of aOldPattern
          result.append(aNewPattern);

          // reset the startIdx to just after the current match, to see
          // if there are any further matches
          startIdx = idxOld + aOldPattern.length();
       }
       // the final chunk will go to the end of aInput
       result.append(aInput.substring(startIdx));
       return result.toString();
    }


    //...*** PRIVATE METHODS FOR MANAGING CONNECTIONS  ***
    /**
     * Gets the pool and the connection to access the database.
     *
     * @return      True if it was possible to get access to the pool and connection.
     */
    private boolean openConnections() {
        // In caller mode this returns true without touching the connection. In pool mode an open
        // connection is reused.
        boolean bOk = true;
        strError = new String();

        //..Get the POOLS and CONNECTIONS
        if (!bSetConnection) {
            try {
                //...Connections
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBTENER_LIBROS");
                
            } catch (java.lang.Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }


    /**
     * Releases the pool and the connection to access the database
     *
     * @return      True if the pool and the connection have been released correctly.
     */
    private boolean closeConnections() {
        // Only pool mode returns the connection; a caller-supplied one is left open.
        boolean bOk = true;
        strError = new String();

        //..Return POOL and CONNECTION
        if (!bSetConnection) {
            try {
                //...Connections
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBTENER_LIBROS", conndbcenope);
                
            } catch (java.lang.Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing failed, so the next open fetches a new connection.
            conndbcenope = null;
        }
        return bOk;
    }


    //...*** PRIVATE METHODS TO EXECUTE THE QUERIES ***
    /**
     * Executes the queries and stores a collection where each position contains a vector with a query name belonging to the BUS_QS to
     * which the object belongs and the ResultSet obtained.
     *
     * @return      True if the queries were executed.
     */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        // Builds [[query name, ResultSet]]. vResultSet changes only after the query succeeds.
        try {
            //...Initiate the resulting output vector of the block processing
            Vector vResultSetAux = new Vector(1);

            //...Execute the 1st query
            Vector vQueryArgument = null;
            Vector vResultSetQuery = null;

            //...Value of block = 0
            vQueryArgument = (Vector)vArguments.get(0);
            // Block 0 needs exactly two values: the entry id, then the event or activity id. This
            // is checked after the statement is already prepared.
            if (vQueryArgument.size() != 2) throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");

            //...Establish query arguments
            ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            // The first value is parsed as a Double and truncated, so "12" and "12.9" both bind
            // 12. Non-numeric or null input fails with code -2. The same id fills both entry
            // subqueries.
            ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
            // The second value is bound as text to the exclusion filter.
            ps0.setString(3, (String)vQueryArgument.get(1));

            //...Generate the resulting output vector of the query processing
            vResultSetQuery = new Vector(2);

            //...Enter query identification
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBTENER_LIBROS");

            //...Execute the PreparedStatement
            vResultSetQuery.add(1, ps0.executeQuery());

            //...Introduce the output vector of the specific query in the output vector
            vResultSetAux.add(0, vResultSetQuery);

            //...Set the output of the query system and signal success of the invoked method
            vResultSet = vResultSetAux;
            // Each per-type subquery must return at most one row, or executeQuery fails with code
            // -1.
            return true;

        } catch (SQLException sqlex) {
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        } catch (isf.util.GcqsQuerySystemException ex) {
            // This catch must stay before the generic one, so the code 1 argument error is not
            // rewrapped as -2.
            throw ex;
        } catch (java.lang.Exception ex) {
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
