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
 * executor <code>CENOPE_MET_DEIN_LIST_CAMPOS</code>
 */
public class CENOPE_MET_DEIN_LIST_CAMPOS implements IExecutorMethod {
    /**
     * Error sentence
     */
    private String strError = null;
    /** 
     * The executor method name        
     */
    private String strMethodName = null;
    /** 
     * List of argument blocks
     */
    private Vector vArguments = null;
    /** 
     * List of output result sets
     */
    private Vector vResultSet = null;
    /** 
     * Mark of externally set connection
     */
    private boolean bSetConnection = false;
    /** 
     * Language of the application for making the traslates
     */
    private String strLanguageUser = null;
    /** 
     * The prepared statement for this sentence
     */
    private PreparedStatement ps = null;
    /**     
     * The pool used for obtaining connections
     */
    private Pool refPool     = Pool.getInstance();
    /**
     * Connection obtained to the database
     */
    private Connection conndbcenope = null;
    
    /**
     * Initializes the method to be executed 
     * @param strMethod The method name to execute
     * @param vArgumentValues Argument values received
     * @param lUserId user identificator
     * @param strUserName user name logged in application
     * @param lProfileId profile identificator
     * @param strLanguage language identificator
     * @param strCountry country identificator  
     */    
    public void init(String strMethod, 
                     Vector   vArgumentValues,
                     long     lUserId,
                     String   strUserName,
                     long     lProfileId,
                     String   strLanguage,
                     String   strCountry) {
        strMethodName = strMethod;
        // The language is upper-cased once here, so "es" becomes "ES", and it is later pasted into
        // the SQL text. A null language throws NullPointerException at this point.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments    = vArgumentValues;
    }

    /**
     * Sets the connection used by the method so that it does not create one
     * @param conn Connection to be used
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored, and whatever connection is currently held stays in use.
        if(conn != null) {
            // Any pooled connection is returned first. This must run while bSetConnection is still
            // false, because closeConnections skips a connection that was set externally.
            closeConnections();
            conndbcenope = conn;
            // From here on, openConnections and closeConnections leave conndbcenope alone, so the
            // caller owns that connection and must close it.
            bSetConnection = true;
        }
    }

    /**
     * Get a list the maximum number of elements to store in each query
     * @return a list the maximum number of elements to read for each query
     */
    public Vector getMaxNumberOfRecords() {        
        Vector vMaxNumberOfRecords = new Vector(1);

        // There is one entry per query, and this executor runs a single query.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }
    
    /**
     * Returns a query of the type <code>ResultSet</code> by name
     * @param strQueryName Query name
     * @throws NameNotFoundException if the query name <code>strQueryName</code>
     *         does not belong to the executor
     * @return the query <code>ResultSet</code>
     */    
    public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException {
        // This is only valid after a successful execute, since vResultSet is null before that.
        // Block 0 holds the query name at index 0 and its ResultSet at index 1.
        if(strQueryName.equals("CENOPE_QRY_DEIN_LIST_CAMPOS")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else {
            throw new NameNotFoundException(13L,
                                            strQueryName);
        }        
    }
    
    /**
     * Executes the queries in read only default mode
     * @return true, if you have read a result block; false, otherwise
     * @throws GcqsQuerySystemException if and error has ocurred during the 
     *         process
     */    
    public boolean execute()
    throws GcqsQuerySystemException {                
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes the queries with the required mode
     * @param nBrowseMode Execution mode
     * @return true, if you have read a result block; false, otherwise
     * @throws GcqsQuerySystemException if and error has ocurred during the 
     *         process
     */    
    public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException {        
        boolean bOk = false;
        
        try {
            closeStatements();
            prepare(nBrowseMode);
            
            bOk = executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            // Query-system errors pass through unchanged. Only SQLExceptions are wrapped, with
            // code -1.
            throw ex;
        }
        catch(SQLException ex) {            
            throw new GcqsQuerySystemException(-1, ex.toString());
        }        

        return bOk;
    }

    /**
     * Executes the queries in read only default mode with new arguments
     * @param strMethod New executor name
     * @param vArgumentsParam New argument list
     * @return true, if you have read a result block; false, otherwise
     * @throws GcqsQuerySystemException if and error has ocurred during the 
     *         process
     */    
    public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException {                
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes the queries with new arguments and required mode
     * @param strMethod New executor name
     * @param vArgumentsParam New argument list
     * @param nBrowseMode Execution mode
     * @return true, if you have read a result block; false, otherwise
     * @throws GcqsQuerySystemException if and error has ocurred during the 
     *         process
     */    
    public boolean execute(String strMethod, 
                           Vector vArgumentsParam,
                           int nBrowseMode) 
    throws GcqsQuerySystemException {
        boolean bOk = false;
        
        try {
            // This releases the previous statement and, if it came from the pool, the connection.
            // Closing the statement also closes the ResultSet handed out by an earlier execute.
            closeStatements();
            strMethodName = strMethod;
            vArguments    = vArgumentsParam;
            prepare(nBrowseMode);
            
            bOk = executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }

        return bOk;
    }

    /**
     * Returns a list with the resultset for each executed query
     * @return the result list      
     */    
    public Vector getResults() {
        return vResultSet;
    }
    
    /**
     * Close the prepared statements and the connections to database
     * @throws SQLException if a SQlException blocks the closing of the object
     *         , if more than one SQLException block indivually, only one will
     *         be thrown with the concatenation of all of them
     */    
    public void closeStatements() 
    throws SQLException {
        strError = new String();
        boolean bError = false;
        
        try {
            if(ps != null)
                ps.close();
        }
        catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() +
                        ", Error code=" + sqlex.getErrorCode() +
                        ", State=" + sqlex.getSQLState() + "\r\n";
                        
            bError = true;
        }

        // The field is cleared even when close failed, so the same statement is never closed a
        // second time.
        ps = null;
        
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError)
            throw new SQLException(strError);
        if(!bConnOk)
            throw new SQLException(strError);
    }

    /**
     * Sets the arguments of the method to execute and prepares the queries
     * @throws SQLException if there has been a problem in the preparation of 
     *         any or a the connection cannot be gotten
     * @throws GcqsQuerySystemException if blocks arguments don't match the
     *         queries
     */    
    private void prepare(int nBrowseMode) 
    throws SQLException, GcqsQuerySystemException {
                
        // One argument block is expected per query. This executor has a single query, so exactly
        // one block is required, otherwise code 6.
        if(vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and " + 
                                               "number queries do not match");
        }

        if(!openConnections()) {
            throw new SQLException(strError);
        }      
        
        // The IN placeholder is handed to PatternTemplateSQL together with the array argument, and
        // executeQuerys binds nothing afterwards. LAN_i18N is plain text swapped for the language
        // before preparing, not a bind variable.
        String sQuery = "SELECT ID_DEIN_CONFIGURACION " +
                "    ,    OPTIMIST_LOCK " +
                "    ,    COD_NODO_ASOCIADO " +
                "    ,    COD_CAMPO " +
                "    ,    CENBDT_TRASLATE_TEXT(DES_CAMPO , 'LAN_i18N') DES_CAMPO" +
                "    ,    IND_OBLIGATORIO " +
                "   FROM CENOPE_DEIN_CONFIGURACION " +
                "   WHERE COD_NODO_ASOCIADO IN ( ? ) " +
                "   ORDER BY COD_NODO_ASOCIADO , DES_CAMPO";

        // replace the language macros with the user's language,
        // doubling quotes so it stays inside its SQL literal
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser.replace("'", "''"));          
        // Replace the rest of parameters with bounds
        Vector vQueryArgument = (Vector)vArguments.get(0); 
        
        // Unlike the other executors, the value count is checked here in prepare, because the
        // argument array shapes the statement text itself. Any other count gives code 1.
        if(vQueryArgument.size() != 1) {
            throw new GcqsQuerySystemException(1L,
                                               "Invalid number of arguments");
        }
        
        boolean bArrayExpected = false;
        try {            
            PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
            // The flag is set before the String[] cast, so a block value that is not an array is
            // reported as code 11.
            bArrayExpected = true;
            
            // An empty array is rejected with code 19 before any statement is built.
            if(((String[])vQueryArgument.get(0)).length == 0) {
                throw new GcqsQuerySystemException(19L, 
                                                   "Empty arrays not allowed");                
            }
            
            ptSQL.setArgumentArray(0, 
                                   (String[])vQueryArgument.get(0), 
                                   java.sql.Types.NULL);
                                 
            try {
                // The statement is prepared from the completed text that getCompleteForm returns.
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                    
                // In JDBC, zero means no limit on the number of rows.
                ps.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex) {
                // This is rethrown as SQLException so callers of execute receive code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch(ClassCastException ex) {
            // Code 11 with "An array value" is used once the flag is set. Code 12 with "A
            // primitive value" applies only to a cast failure raised while building
            // PatternTemplateSQL.
            throw new GcqsQuerySystemException(bArrayExpected ? 
                                               11L :
                                               12L,
                                               (bArrayExpected ? 
                                               "An array value" : 
                                               "A primitive value") + 
                                               " was expected");
        }
    }

    /**
     * String replace; aInput can include pattern strings; does nothing, if aOldPattern not found
     * Replaces every occurrence
     *
     * @param aInput Text to be replaced in
     * @param aOldPattern pattern to be replaced
     * @param aNewPattern new pattern
     * @return replaced string
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
      // An empty pattern would match at every index without moving startIdx forward, so the loop
      // would never end. The input is returned unchanged instead.
      if (aOldPattern.equals(""))
      {
        return aInput;
      }
      // For example, replacing "LAN_i18N" with "ES" in "'LAN_i18N'" gives "'ES'". The search
      // resumes after each match in aInput, so inserted text is never rescanned.
      StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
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
     * Gets a connection from the pool, unless one was set externally, and
     * assigns it into the corresponding global variable
     * @return true it there was no error; false otherwise
     */    
    private boolean openConnections() {
        boolean bOk = true;
        
        strError = new String();

        // A connection set externally is never replaced. A pooled connection is fetched only when
        // none is held, so repeated execute calls reuse it.
        if(!bSetConnection) {
            try {
                if(conndbcenope == null)
                   conndbcenope = refPool.getConnection("dbcenope",
                                                        "CENOPE_MET_DEIN_LIST_CAMPOS");
                            
            }
            catch(Exception excp) {
                // Any pool failure is reported through strError and the false return instead of
                // being thrown.
                strError += "Msg=" + excp.getMessage() + "\r\n";

                bOk = false;
            }
        }

        return bOk;
    }

    /**
     * Returns the connection to the pool, unless it was set externally
     * @return true it there was no error; false otherwise
     */    
    private boolean closeConnections() {
        boolean bOk = true;
        
        strError = new String();
        if(!bSetConnection) {
            try {
                if(conndbcenope != null)
                   refPool.freeConnection("dbcenope", 
                                          "CENOPE_MET_DEIN_LIST_CAMPOS",
                                          conndbcenope);
            }
            catch(Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";

                bOk = false;
            }

            // The reference is dropped even if returning it failed, so the next openConnections
            // asks the pool for a new connection.
            conndbcenope = null;
        }

        return bOk;
    }
    
    /**
     * Executes the queries with their binary arguments
     * @return true, if you have read a result block; false, otherwise
     * @throws GcqsQuerySystemException if and error has ocurred during the 
     *         process
     */    
    private boolean executeQuerys() 
    throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
        
            // Execute query
            Vector vResultSetQuery = new Vector(2);

            // Nothing is bound here, because prepare already placed the argument values into the
            // statement. Index 0 is the query name and index 1 is its ResultSet, as getResultSet
            // expects.
            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_LIST_CAMPOS");
            vResultSetQuery.add(1, ps.executeQuery());
                    
            vResultSetAux.add(0, vResultSetQuery);                    
            
            // vResultSet is assigned only after the query has run, so a failed execute leaves the
            // previous list in place.
            vResultSet = vResultSetAux;
            
            return true;                
        }
        catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
