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
 * Runs four fixed lookup queries and returns each ResultSet by query name. Call order: init,
 * optionally setConnection, execute, then getResultSet or getResults, and closeStatements when
 * done. A connection taken from the pool is released by closeStatements; a connection passed in
 * through setConnection stays with the caller.
 */
public class CENOPE_MET_ININ_INF_GRAL implements IExecutorMethod {

    // Fields
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    // Prepared Statements
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;
    private PreparedStatement ps3 = null;

    // DB Connection
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    /**
     * CENOPE_MET_ININ_INF_GRAL Constructor.
     */
    public CENOPE_MET_ININ_INF_GRAL() { }


    /**
     * Initializes the object for later use.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        // strLanguage must not be null. It is stored in upper case, and that form is what prepare
        // binds.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }

    /**
     * Sets the database connection.
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored. Otherwise any pool connection still held is released
        // before bSetConnection is set. Once that flag is true, openConnections and
        // closeConnections leave the connection alone.
        if (conn != null){
            closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns a vector of the same size the the arguments vector and specifies the maximum number of records for each argument.
     */
    public Vector getMaxNumberOfRecords() {
        // There is one entry per argument block, in the same order, so the size must stay equal to
        // the four blocks that prepare requires.
        Vector vMaxNumberOfRecords = new Vector(4);
        vMaxNumberOfRecords.add(0, new Integer(0)); // first argument: query sequence 
        vMaxNumberOfRecords.add(1, new Integer(0)); // second argument: query sequence 
        vMaxNumberOfRecords.add(2, new Integer(0)); // third argument: query sequence 
        vMaxNumberOfRecords.add(3, new Integer(0)); // fourth argument: query sequence 
        return vMaxNumberOfRecords;
    }

    /**
     * Returns the ResultSet object.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_ININ_LIST_TIP")) {
            // Positions 0 to 3 follow the order in which executeQuerys stores the queries, and
            // index 1 of each entry is the ResultSet. This is valid only after a successful
            // execute; before that, vResultSet is null.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        } 
        if (strQueryName.equals("CENOPE_QRY_ININ_LIST_FALL")) {
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        } 
        if (strQueryName.equals("CENOPE_QRY_ININ_LIST_ORIG")) {
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        } 
        if (strQueryName.equals("CENOPE_QRY_ININ_LIST_TIP_PE")) {
            return (ResultSet)((Vector)vResultSet.get(3)).get(1);
        } 
        throw new NameNotFoundException(13L, strQueryName);
    }

    /**
     * Executes the method.
     */
    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes the method.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException  {
        try {
            closeStatements();
            // Prepares and executes the Query
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            // Throws already handled exception
            throw ex;
        } catch(SQLException ex) { 
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * Executes the method.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes the method.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException  {
        try {
            // Closing first also returns a pool connection to the pool. A failure while closing is
            // reported with code -1.
            closeStatements();

            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            // Prepares and executes the Query
            prepare(nBrowseMode);
            return executeQuerys();
        } catch(GcqsQuerySystemException ex) {
            // Throws already handled exception
            throw ex;
        } catch(SQLException ex) { 
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * Returns a vector with the results.
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     * Closes all the used Statements and the database connection. 
     */
    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;
        // Closes Statements
        try {
            // Each statement is closed in its own try so that one failure does not skip the
            // others. Each field is set to null even when close fails, so it is never closed
            // twice.
            if (this.ps0 != null) this.ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.ps0 = null;
        try {
            if (this.ps1 != null) this.ps1.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.ps1 = null;
        try {
            if (this.ps2 != null) this.ps2.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.ps2 = null;
        try {
            if (this.ps3 != null) this.ps3.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.ps3 = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(this.strError);
    }
    

    /**
     * Prepares the statements of the method's queries.
     */
    private void prepare(int nBrowseMode) throws SQLException , GcqsQuerySystemException {
        // Verify #Blocks in Query and #Args in the Vector of the Executor Method
        if (this.vArguments.size() != 4) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        // Opens a connection to the database
        if (!openConnections()) throw new SQLException(this.strError);


        // Codes made only of digits, signs and dots are sorted through TO_CHAR with the mask
        // 0999999999, which zero-pads them so they order by value. Any other code sorts as plain
        // text. For example 7 and 12 become 0000000007 and 0000000012, so 7 comes first, where
        // text order would put 12 first.
        String sQueryToken0 = "SELECT DISTINCT COD_TIPOS AS \"CODIGO\" " + 
                               ",    DES_CORT_TIPOS AS \"DESCRIPCION\"   FROM CENBDT_V_ININ_TIPOS  " + 
                               "  ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD_TIPOS),' +-.0123456789',' ')),'',TO_CHAR(TO_NUMBER(COD_TIPOS),'0999999999'),COD_TIPOS)";

        // Criteria : changes the value LAN_i18N by the value assigned
        sQueryToken0 = CENOPE_MET_ININ_INF_GRAL.replaceLanguage(sQueryToken0 , "LAN_i18N", this.strLanguageUser);

        // nBrowseMode becomes the result set type, with read-only concurrency. In JDBC,
        // setMaxRows(0) means no row limit.
        this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.ps0.setMaxRows(0);

        String sQueryToken1 = "SELECT COD AS \"CODIGO\" " + 
                               ",   DES AS \"DESCRIPCION\"   FROM CENBDT_TABLA WHERE IDTAB = 'O1E' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?) " + 
                               " ORDER BY DES";

        // Rows whose COD_IDIOMA is null match every language.
        this.ps1 = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Criteria : binds the language assigned
        this.ps1.setString(1, this.strLanguageUser);
        this.ps1.setMaxRows(0);

        String sQueryToken2 = "SELECT DISTINCT COD AS CODIGO, DES AS DESCRIPCION, COD_ALTER AS IND_ALTA_MOD  FROM CENBDT_TABLA  " + 
                               " WHERE IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?) " + 
                               " ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD),' +-.0123456789',' ')),'',TO_CHAR(TO_NUMBER(COD),'0999999999'),COD)";

        this.ps2 = this.conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Criteria : binds the language assigned
        this.ps2.setString(1, this.strLanguageUser);
        this.ps2.setMaxRows(0);

        String sQueryToken3 = "SELECT DISTINCT COD_TIPOS AS CODIGO " + 
                               ",    DES_CORT_TIPOS AS DESCRIPCION   FROM CENBDT_V_ININ_TIPOS_PE  " + 
                               "  ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD_TIPOS),' +-.0123456789',' ')),'',TO_CHAR(TO_NUMBER(COD_TIPOS),'0999999999'),COD_TIPOS)";

        // Criteria : changes the value LAN_i18N by the value assigned
        sQueryToken3 = CENOPE_MET_ININ_INF_GRAL.replaceLanguage(sQueryToken3 , "LAN_i18N", this.strLanguageUser);

        this.ps3 = this.conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.ps3.setMaxRows(0);
    }

    /**
    * This function replaces all occurrences of aOldPattern with aNewPattern in aInput.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at every position without moving startIdx forward, so the
        // loop would never end. The input is returned unchanged instead.
        if (aOldPattern.equals("")) {
            return aInput; 
        }

        StringBuffer result = new StringBuffer();        
        // startIdx and idxOld delimit various chunks of aInput; these 
        // chunks always end where aOldPattern begins 
        int startIdx = 0;
        int idxOld = 0; 
        // Matches are found left to right without overlap, and the search resumes in aInput after
        // each match, so text inserted from aNewPattern is never searched again. For example,
        // replacing ' with '' in O'X gives O''X.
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

    /**
     * Opens a database connection.
     */
    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!bSetConnection) {
            try {
                // A connection already held is reused. The pool is asked only when none is held
                // and none came through setConnection.
                if (this.conndbcenope == null) this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_ININ_INF_GRAL");
            } catch (Exception excp) { 
                this.strError += "Msg=" + excp.getMessage() + "\r\n"; 
                bOk = false; 
            }
        }
        return bOk;
    }

    /**
     * Closes the database connection.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        this.strError = new String();
        if (!bSetConnection) {
            try {
                if (this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_INF_GRAL", conndbcenope);
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n"; 
                bOk = false; 
            }
            // This is cleared even when freeConnection fails, so the next openConnections asks the
            // pool for a new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * Executes all the Querys of the method.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // It creates the vector of results
            Vector vResultSetAux = new Vector(4);

            // *****************************************************************************
            // Executing the first argument.
            // *****************************************************************************
            Vector vQueryArgument = (Vector)(this.vArguments.get(0));
            // Verify the number of arguments corresponding to the block in the Query with the size of the Vector
            if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Vector that contains the ResultSet and Query name
            Vector vResultSetQuery = new Vector(2);
            // First position is the Query name
            vResultSetQuery.add(0, "CENOPE_QRY_ININ_LIST_TIP");
            // Execute the Query
            vResultSetQuery.add(1, this.ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // *****************************************************************************
            // Executing the second argument.
            // *****************************************************************************
            Vector vQueryArgument1 = (Vector)(this.vArguments.get(1));
            // Verify the number of arguments corresponding to the block in the Query with the size of the Vector
            if (vQueryArgument1.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Vector that contains the ResultSet and Query name
            Vector vResultSetQuery1 = new Vector(2);
            // First position is the Query name
            vResultSetQuery1.add(0, "CENOPE_QRY_ININ_LIST_FALL");
            // Execute the Query
            vResultSetQuery1.add(1, this.ps1.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);

            // *****************************************************************************
            // Executing the third argument.
            // *****************************************************************************
            Vector vQueryArgument2 = (Vector)(this.vArguments.get(2));
            // Verify the number of arguments corresponding to the block in the Query with the size of the Vector
            if (vQueryArgument2.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Vector that contains the ResultSet and Query name
            Vector vResultSetQuery2 = new Vector(2);
            // First position is the Query name
            vResultSetQuery2.add(0, "CENOPE_QRY_ININ_LIST_ORIG");
            // Execute the Query
            vResultSetQuery2.add(1, this.ps2.executeQuery());
            vResultSetAux.add(2, vResultSetQuery2);

            // *****************************************************************************
            // Executing the fourth argument.
            // *****************************************************************************
            Vector vQueryArgument3 = (Vector)(this.vArguments.get(3));
            // Verify the number of arguments corresponding to the block in the Query with the size of the Vector
            if (vQueryArgument3.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            // Vector that contains the ResultSet and Query name
            Vector vResultSetQuery3 = new Vector(2);
            // First position is the Query name
            vResultSetQuery3.add(0, "CENOPE_QRY_ININ_LIST_TIP_PE");
            // Execute the Query
            vResultSetQuery3.add(1, this.ps3.executeQuery());
            vResultSetAux.add(3, vResultSetQuery3);
            // Results are gathered in a local vector and kept only after all four queries succeed,
            // so a failure part way through leaves the previous results in place.
            this.vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(GcqsQuerySystemException ex) { throw ex;
        } catch (Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
    }
}
