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

/**
 * Runs one query over CENOPE_ININ_CONFIG_CAMPOS for the codes passed as a String array. The call
 * order and connection ownership are the same as in CENOPE_MET_ININ_INF_GRAL.
 */
public class CENOPE_MET_ININ_LIST_CAMPOS implements IExecutorMethod {

    // Fields
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    // Prepared Statements
    private PreparedStatement ps0 = null;

    // DB Connection
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    /**
     * CENOPE_MET_ININ_LIST_CAMPOS Constructor.
     */
    public CENOPE_MET_ININ_LIST_CAMPOS() { }


    /**
     * Initializes the object for later use.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        // strLanguage must not be null.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
    }

    /**
     * Sets the database connection.
     */
    public void setConnection(Connection conn) {
        // Any pool connection still held is released before the caller's connection is taken. A
        // null connection is ignored.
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
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0)); // first argument: query sequence 
        return vMaxNumberOfRecords;
    }

    /**
     * Returns the ResultSet object.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_ININ_LIST_CAMPOS")) {
            // Index 1 of the entry holds the ResultSet. This is valid only after a successful
            // execute.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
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
            // ps0 is set to null even if close fails, so it is not closed a second time.
            if (this.ps0 != null) this.ps0.close();
        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.ps0 = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(this.strError);
    }
    

    /**
     * Prepares the statement of the method's query.
     */
    private void prepare(int nBrowseMode) throws SQLException , GcqsQuerySystemException {
        // Verify #Blocks in Query and #Args in the Vector of the Executor Method
        if (this.vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        // Opens a connection to the database
        if (!openConnections()) throw new SQLException(this.strError);


        String sQueryToken0 = "SELECT A.ID_ININ_CONFIG_CAMPOS " + 
                               ",     A.OPTIMIST_LOCK " + 
                               ",     A.COD_NODO_ASOCIADO " + 
                               ",     A.COD_CAMPO " + 
                               ",     CENBDT_TRASLATE_TEXT (A.DES_CAMPO, 'LAN_i18N') AS DES_CAMPO,   " + 
                               " A.IND_OBLIGATORIO    FROM CENOPE_ININ_CONFIG_CAMPOS A " + 
                               "  WHERE A.COD_NODO_ASOCIADO IN ( ? ) " + 
                               "  ORDER BY COD_NODO_ASOCIADO, DES_CAMPO";

        // Criteria : changes the value LAN_i18N by the value assigned
        sQueryToken0 = CENOPE_MET_ININ_LIST_CAMPOS.replaceLanguage(sQueryToken0 , "LAN_i18N", CENOPE_MET_ININ_LIST_CAMPOS.replaceLanguage(this.strLanguageUser, "'", "''"));

        // Argument
        Vector vQueryArgument = (Vector)(this.vArguments.get(0));
        // Verify the number of arguments corresponding to the block in the Query with the size of the Vector
        if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // This flag picks the message in the catch below. Once it is set, a ClassCastException
        // means element 0 was not a String[], reported with code 11; before that point, code 12 is
        // reported.
        boolean bArrayExpected = false;
        try {
            PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
            bArrayExpected = true;
            if (((String[])vQueryArgument.get(0)).length == 0) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            ptSQL0.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);
            try {
               // A NotEnoughArgumentsException here is rethrown as SQLException, so execute
               // reports it with code -1.
               this.ps0 = this.conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
               this.ps0.setMaxRows(0);
            } catch (NotEnoughArgumentsException neaex) {
                throw new SQLException(neaex.toString());
            }
        } catch (ClassCastException ex ) { throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected"); }
    }

    /**
    * This function replaces all occurrences of aOldPattern with aNewPattern in aInput.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match forever at the same index, so the input is returned
        // unchanged.
        if (aOldPattern.equals("")) {
            return aInput; 
        }

        StringBuffer result = new StringBuffer();        
        // startIdx and idxOld delimit various chunks of aInput; these 
        // chunks always end where aOldPattern begins 
        int startIdx = 0;
        int idxOld = 0; 
        // The search resumes in aInput after each match, so text from aNewPattern is never matched
        // again.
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
                if (this.conndbcenope == null) this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_ININ_LIST_CAMPOS");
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
                if (this.conndbcenope != null) this.refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_LIST_CAMPOS", conndbcenope);
            } catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n"; 
                bOk = false; 
            }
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
            Vector vResultSetAux = new Vector(1);

            // *****************************************************************************
            // Executing the first argument.
            // *****************************************************************************
            // Vector that contains the ResultSet and Query name
            Vector vResultSetQuery = new Vector(2);
            // First position is the Query name
            vResultSetQuery.add(0, "CENOPE_QRY_ININ_LIST_CAMPOS");
            // Execute the Query
            vResultSetQuery.add(1, this.ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Results are kept only once the query has run.
            this.vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
    }
}
