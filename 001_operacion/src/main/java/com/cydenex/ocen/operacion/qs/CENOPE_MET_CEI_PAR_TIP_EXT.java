/*
 * Runs one fixed, parameterized SELECT over CENOPE_CEI_PAR_TIP for the query named
 * CENOPE_QRY_CEI_PAR_TIP_EXT. It filters by a class-code list, null handling and a description
 * substring, and writes the user's language into a translation call. The caller stores language
 * and arguments with init, may hand over its own connection with setConnection, then calls an
 * execute overload. Each run closes the previous statement and any pool connection, borrows a new
 * one from the Pool if none was supplied, binds the arguments through PatternTemplateSQL and
 * stores the ResultSet. getResultSet and getResults read what the latest successful run stored, so
 * they need a prior execute.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_CEI_PAR_TIP_EXT implements IExecutorMethod {

    /**
     * Holds error text from the last close or open step; closeStatements, openConnections and
     * closeConnections each reset it before appending.
     */
    private String strError = null;

    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;

    /**
     * True once a caller has supplied the connection; from then on openConnections and
     * closeConnections leave conndbcenope alone, so the caller owns its closing.
     */
    private boolean bSetConnection = false;

    private String strLanguageUser = null;

    // Query's PreparedStatement
    private PreparedStatement ps0 = null;
    // Register Pool's Reference
    private Pool refPool = Pool.getInstance();

    // Connections
    private Connection conndbcenope = null;

    /**
     * strLanguage must be non-null since it is upper-cased here, and the result later replaces
     * LAN_i18N in the query text; the arguments are kept by reference and only checked in prepare.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                     long lProfileId, String strLanguage, String strCountry) {

        this.strMethodName = strMethod;
        // IMPORTANTE: Convertir a upperCase el idioma
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;

        return;
    }

    public void setConnection(Connection conn) {
        // A null connection is ignored. Otherwise a pool-borrowed connection is freed first, while
        // bSetConnection is still false; on a second call the flag is already true, so the earlier
        // supplied connection is just replaced, not closed.
        if (conn != null) {
            this.closeConnections();
            this.conndbcenope= conn;
            this.bSetConnection = true;
        }
    }

    /**
     * Always reports a single limit of 0; prepare likewise calls setMaxRows(0), which JDBC reads
     * as no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords;
        vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Only this one query name is accepted; the ResultSet sits at index 1 of the first entry
        // built by executeQuerys, and vResultSet is null until an execute has succeeded.
        if (strQueryName.equals("CENOPE_QRY_CEI_PAR_TIP_EXT")) {
            return (ResultSet) (((Vector) (vResultSet.get(0))).get(1));
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }


    /** Default mode: It will execute all querys and store results in global variables */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /** Prepares and runs the query with the given browse mode. */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first releases the previous statement (and with it, per JDBC, its ResultSet)
            // and returns a pool connection, so openConnections in prepare borrows a fresh one for
            // this run.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // An SQLException from closing or preparing becomes code -1, while a
            // GcqsQuerySystemException from prepare passes through with its own code.
            throw new GcqsQuerySystemException(-1L , ex.toString());
        }
    }

    public boolean execute(String strMethod,
                           Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute(String strMethod,
                           Vector vArgumentsParam,
                           int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            // These overwrite the values from init, so a later execute() without arguments reuses
            // this method name and argument block.
            strMethodName =  strMethod;
            vArguments = vArgumentsParam ;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L , ex.toString());
        }
    }

    public Vector getResults() {
        return this.vResultSet;
    }




    /**
     * The statement reference is cleared even if close fails.
     */
    public void closeStatements() throws SQLException {

        boolean bError = false;
        strError = new String();

        // 1) CLOSE STATEMENTS
        try { if (ps0   != null) { ps0.close();   } } catch (SQLException sqlex) { strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
        ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections clears strError, hence the copy taken before and the concatenation
        // after; the thrown message can carry both the statement and the connection text.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk) {
            return;
        }
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        // One argument block per query and this class has one query, so any other size gives code
        // 6.
        if (vArguments.size()!=1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        String sQueryToken0 =  "SELECT ID_PAR_TIP,   \t DES_PAR_TIP,   \t COD_PAR_CLA,    (CENBDT_TRASLATE_VIEWID('O72', 'DES', COD_PAR_CLA, 'LAN_i18N')) AS DES_PAR_CLA, \t   \t FLG_CON_OTR_PAR,   \t FLG_PAR_LOC   FROM CENOPE_CEI_PAR_TIP   WHERE (   \t ( 1 = ? AND COD_PAR_CLA IN ( ? ) )   \t OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL )   \t OR ( 1 = ? AND COD_PAR_CLA IS NULL )   \t )   \tAND ( 0 = ? OR UPPER ( DES_PAR_TIP ) LIKE '%' || UPPER ( ? ) || '%' )";
        // Single quotes in the language are doubled before it replaces LAN_i18N inside the quoted
        // literal, so "es" from init ends up as 'ES' in the call and a quote in the value stays
        // inside the literal.
        sQueryToken0 =  replaceLanguage(sQueryToken0, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));

        // Cabecera de las preparaciones
        Vector vQueryArgument = (Vector) vArguments.get(0);
        // The block holds a String[] of class codes at index 0, then Strings: index 1 the list
        // flag, index 2 the null-class flag, index 3 the description-filter flag, index 4 the
        // search text.
        if ((vQueryArgument.size() !=  5)) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }
        // Cuerpo
        boolean bArrayExpected = false;
        try {
            PatternTemplateSQL ptSQL0;
            ptSQL0 =  new PatternTemplateSQL(sQueryToken0);
            // Argument 1 is the flag for both the first and the third placeholder
            bArrayExpected = false;
            // Trace: with index 1 "1" and codes {"A","B"} the first branch keeps rows whose
            // COD_PAR_CLA is in that list; with "0" the first branch is false and the second keeps
            // every row with a non-null COD_PAR_CLA.
            ptSQL0.setArgument(0,  ( String )( vQueryArgument.get(1)) , 1);
            bArrayExpected = true;
            // This check runs whatever the flag is, so even when index 1 is "0" the caller must
            // pass at least one code.
            if (((String[])( vQueryArgument.get(0))).length == 0) {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            ptSQL0.setArgumentArray(1, ( String[])( vQueryArgument.get(0)) , 0);
            bArrayExpected = false;
            ptSQL0.setArgument(2,  ( String )( vQueryArgument.get(1)) , 1);
            bArrayExpected = false;
            // Index 2 equal to "1" adds rows whose COD_PAR_CLA is null, on top of whichever of the
            // first two branches applies.
            ptSQL0.setArgument(3,  ( String )( vQueryArgument.get(2)) , 1);
            bArrayExpected = false;
            // Index 3 "0" turns the description filter off; with index 3 not 0 only rows whose
            // DES_PAR_TIP contains index 4 ignoring case remain, e.g. "tar" matches "Tarifa".
            ptSQL0.setArgument(4,  ( String )( vQueryArgument.get(3)) , 1);
            bArrayExpected = false;
            ptSQL0.setArgument(5,  ( String )( vQueryArgument.get(4)) , 0);
            // Pie de las preparaciones

            try {
            //Query 0:  CENOPE_QRY_CEI_PAR_TIP_EXT
                ps0 = conndbcenope.prepareStatement( ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                // A NotEnoughArgumentsException raised while building the complete SQL text is
                // rethrown as an SQLException, which execute turns into code -1.
                throw new SQLException( neaex.toString());
            }
        } catch (ClassCastException ex) {
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, ( bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Replaces each non-overlapping occurrence left to right, e.g. ("a'b", "'", "''") gives
     * "a''b". An empty pattern returns the input as is; otherwise indexOf would keep matching at
     * startIdx and the loop would never advance.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        if ( aOldPattern.equals("") ) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );
            startIdx = idxOld + aOldPattern.length();
        }
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }

    /** Inits those connections which are NULL
     * @return TRUE if all success
     */
    private boolean openConnections() {

        // Borrows only when the caller supplied nothing and no connection is held; any exception
        // becomes text in strError and a false result, which prepare turns into an SQLException.
        boolean bOk = true;
        strError = new String();
        // 1) OPEN CONNECTIONS IF NULL
// 1.1) GET DBCENOPE CONNECTION
        if (!bSetConnection) {
            try {              
                if (conndbcenope==null ) {
                    conndbcenope =  refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_TIP_EXT");
                } 

            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;

    } // private boolean openConnections()

    /** Close those connections which are OPEN and NOT NULL
     * @return TRUE if all success
     */
    private boolean closeConnections() {

        // Only pool-borrowed connections are returned; with a caller-supplied connection this
        // returns true and touches nothing.
        boolean bOk = true;
        strError = new String();
        // 1) CLOSE CONNECTIONS IF OPEN
// 1.1) FREE DBCENOPE CONNECTION
        if (!bSetConnection) {
            try {
                if (conndbcenope!=null) {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_TIP_EXT", conndbcenope);
                }

            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even when freeing throws, so the next openConnections borrows anew instead of
            // reusing this reference.
            conndbcenope = null;
        }
        return bOk;

    } // private boolean closeConnections()

    /**
     * Runs the prepared query and stores its name and ResultSet in vResultSet.
     * @return true on success
     * @throws GcqsQuerySystemException
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // The stored shape is a one-element Vector holding [query name, ResultSet], the layout
            // getResultSet reads by index.
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_TIP_EXT");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // vResultSet changes only after executeQuery succeeds; if it throws, the previous
            // entry stays, though closeStatements has already closed its statement.
            this.vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            // SQL failures map to -1 and any other exception while running the query to -2.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception  ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
     } // catch
    } // private boolean executeQuerys()

}
