package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * This class represents the CENOPE_MET_PTCC_RELA_CONFIG_ESTADOS (Inquiry Query) method.
 * This is a method that has one more (inquiry or update based) queries inside.
 */
public class CENOPE_MET_PTCC_RELA_CONFIG_ESTADOS  implements IExecutorMethod
{
  /**
   * Each instance holds at most one statement, one connection and one result list, and every
   * execution replaces them.
   */
  private String strError = null;
  private String strMethodName  = null;
  private Vector vArguments = null;
  private Vector  vResultSet      = null;
  /**
   * Once true it is never reset, so from then on this instance never takes a connection from the
   * pool or gives one back.
   */
  private boolean bSetConnection  = false;
  private String strLanguageUser   = null;
  private java.sql.PreparedStatement preparedStatement = null;
  //Method to init the Execution
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    // Set local variable
    strMethodName = strMethod;
    // The language must not be null. It is uppercased because it is pasted as text into the SQL in
    // place of LAN_i18N; for example "es" turns 'LAN_i18N' into 'ES'.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    // Must hold exactly one element, a Vector whose only entry is a String[]; this is checked only
    // when prepare runs.
    vArguments = vArgumentValues;
  }

  //Reference object to manage the connections
  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  /**
   * Null while nothing is held; otherwise either taken from the pool in openConnections or
   * supplied through setConnection.
   */
  private java.sql.Connection conndbcenope = null;

 /**
  * Set the connection to be used by this object.
  * It is the user  responsibility to close this connection later!
  */
  public void setConnection(java.sql.Connection conn) {
    if(conn!=null) {
      // Any pooled connection already held is released first, because once the flag is set
      // closeConnections no longer frees it. A null argument is ignored and leaves the pool mode
      // as it was.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Returns the maximum number of records to be returned in this query.
   * A 0 indicates no limitation
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // 0 means unlimited, which matches setMaxRows(0) on the statement.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }//getMaxNumberOfRecords()

 /**
  * Method that obtains a ResultSet for the Query contained in this Domain Method
  * @param strQueryName The name of the Query to batch with the desired ResultSet
  */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if(strQueryName.equals("CENOPE_QRY_PTCC_RELA_CONFIG_ESTADOS")) {
      // Valid only after a successful execute. vResultSet then holds one [query name, ResultSet]
      // pair at index 0.
      return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
    } else {
      throw new NameNotFoundException(13,strQueryName);
    }
  }//getResultSet()

  /**
   * Executes the queries defined for this method with all the arguments received in the init() method,
   * using the forward only browse mode.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return(execute(java.sql.ResultSet.TYPE_FORWARD_ONLY));
  }//execute()

  /**
   * Executes the queries defined for this method with all the arguments received in the init() method.
   * The browse mode is the result set type of this method's statement.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // Initialize the prepared statements
      prepare(nBrowseMode);
      // Execute the script+batch it strings
      return executeQuerys();
    } catch(GcqsQuerySystemException ex) {
      // Argument and template errors keep their own codes. Only SQL failures from prepare are
      // wrapped, with code -1.
      throw ex;
    } catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }// execute()

  /**
   * Re-execute the queries defined for this method with the new arguments,
   * using the forward only browse mode.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }//execute(String strMethod, Vector vArgumentsParam)

  /**
   * Re-executes the queries defined for this method with the new arguments.
   * The new arguments are stored before the statements are prepared.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    // Closing the old statement also closes its ResultSet. In pool mode the connection is returned
    // here and prepare takes one again.
    try {
      // Close last statements
      closeStatements();
      // Save local variables
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      // Initialize the prepared statements
      prepare(nBrowseMode);
      // Execute the script+batch it strings
      return executeQuerys();
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }//execute(String strMethod, Vector vArgumentsParam)

  /**
   * Return the Results of executions
  */
  public Vector getResults() {
    return vResultSet;
  }//getResults()

  /**
   * Base method to clean and close the Statements and sub-objects
  */
  public void closeStatements() throws SQLException {

    // Initialize the error string
    strError = new String();
    boolean bError = false;

    try {
      // Close statement
      if(preparedStatement != null)   preparedStatement.close();
    } catch(java.sql.SQLException sqlex) {
      // Failures are collected in strError rather than thrown, so the statement field is still
      // cleared and the connection still released.
      strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }

    // Assign null to preparedStatement
    preparedStatement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) throw new SQLException(strError);
  } // closeStatements()


  /**
   * Base method to initialize the prepared statements
   */
  /** Method in charge of prepared the statements ready to be executed */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    // This vector contains the arrays of arguments for the queries
    // It is a vector of array vectors
    // Get the number of queries
    int nNumberQueries = 1;
    // Check if the block of arguments is enough for the batch
    if(vArguments.size() != nNumberQueries) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    // Open the connections for this method
    if(!openConnections()) throw new SQLException(strError);

    // The string array that will contain the batched query to run
    // Put the first (only) script in that array
   String  strFirstScript = "SELECT DISTINCT" +
                            "    A.ID_PTCC_ESTADO," +
                            "    CENBDT_TRASLATE_TEXT (B.DES_ESTADO , 'LAN_i18N') AS DES_ESTADO," +
                            "    A.COD_NODO_ASOCIADO" +
                            "   FROM" +
                            "    CENOPE_PTCC_CONFIG_ESTADOS A," +
                            "    CENOPE_PTCC_ESTADOS B" +
                            "   WHERE A.COD_NODO_ASOCIADO IN (? )" +
                            "    AND A.IND_RELATORIO = 1" +
                            "    AND A.ID_PTCC_ESTADO = B.ID_ESTADO" +
                            "   ORDER BY COD_NODO_ASOCIADO DESC";

    // Replace the scripts with the correct language, if any
    strFirstScript = replaceLanguage(strFirstScript,"LAN_i18N",strLanguageUser);

    // Get the argument array to be set to the query in its position of the batch
    Vector vQueryArgument = (Vector)vArguments.get(0);
    // Check if the number of arguments is correct
    if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");

    // Create the PatternTemplateSQL object for the patterns substitution control in the instruction
    /** variable that tells whether an array or a primitive value was expected when the cast fails */
    boolean bArrayExpected = false;
    // bArrayExpected is set just before the cast, so a non-array argument is reported with code
    // 11.
    try {
      // 'LAN_i18N' has already been replaced by the language code, so it reaches the database as a
      // literal and not as a bind parameter. The IN (?) slot is filled from the array by the
      // template, and no value is bound on the statement later.
      PatternTemplateSQL patternTemplate = new PatternTemplateSQL(strFirstScript);
      // Set the arguments using the right dimension (array or primitive value)
      bArrayExpected = true;
      // Empty arrays are rejected
      if (((String[])vQueryArgument.get(0)).length == 0)
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");

      patternTemplate.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);

      try {
        // Create the prepared statement for the completed script
        preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // We disable the limitation of records returning at this level
        // in order that this statement by itself does not limit the returning records
        preparedStatement.setMaxRows(0);
       } catch(NotEnoughArgumentsException neaex) {
            // Converted to SQLException so that execute reports it as code -1, like other database
            // errors.
            throw new SQLException(neaex.toString());
       }
    } catch(ClassCastException ex) {
        // Code 11 when the argument was not a String[]. Code 12 only if a cast fails before
        // bArrayExpected is set.
        throw new GcqsQuerySystemException((bArrayExpected)?11:12, ((bArrayExpected)?"An array value":"A primitive value") + " was expected");
    }

  } // prepare

  /**
   * Replace the LAN_i18N_Code pattern on the original string by the specified value
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern would match at every index without advancing startIdx and loop forever, so
    // the input is returned unchanged.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matches are taken left to right without overlap, and the search resumes in aInput after each
    // one, so inserted text is never rescanned. For example ("x 'LAN_i18N' y", "LAN_i18N", "ES")
    // gives "x 'ES' y".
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
   * Internal method to get a connection from the Pool
  */
  private boolean openConnections() {

    boolean bOk = true;

    // Initialize the error string
    strError = new String();

    // A caller connection is used as it is. The pool is asked only when nothing is held, so
    // repeated prepares reuse one pooled connection until closeConnections.
    if(!bSetConnection) {
      // Get Connection to the databases from the pool manager
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_RELA_CONFIG_ESTADOS");
        }
      } catch(java.lang.Exception excp) {
        // Errors are reported through strError and the false return, and prepare turns them into
        // an SQLException.
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk=false;
      }
    }

    //Return
    return bOk;
  }//openConnections

  /**
   * Internal method to close all the connections originally open to get the app data
  */
  private boolean closeConnections() {

    boolean bOk = true;

    // Initialize the error string
    strError = new String();

    // A caller connection is never released here, because the caller owns it.
    if(!bSetConnection) {
      //Release the connections
      try{
        // The field is cleared afterwards even if the release fails, so the next openConnections
        // asks the pool for a fresh connection.
        if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_RELA_CONFIG_ESTADOS", conndbcenope);
      } catch(java.lang.Exception excp) {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk=false;
      }
      // Assign null to conndbcenope
      conndbcenope = null;
    }

    return bOk;
  }//closeConnections

  /**
 *  Base method to execute the structured group of statements
 * @return true when the query has been run
 * @exception GcqsQuerySystemException if the query fails
 */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    // The ResultSet stays readable only while the statement and connection are kept, that is,
    // until closeStatements or the next re-execute.
    try {
      // Result set to be retorned from this query
      /** variable that stores a result set vector */
      Vector vResultSetAux = new Vector(1);
      /** variable that stores an iteration in the result set vector */
      Vector vResultSetQuery;

      // Run the first query statement
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PTCC_RELA_CONFIG_ESTADOS");
      // getResultSet reads this [name, ResultSet] layout by index.
      vResultSetQuery.add(1,preparedStatement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Save Result set on the local property
      vResultSet = vResultSetAux;
      // It ends partially with success
      return true;

    } catch(java.sql.SQLException sqlex) {
        // Capture SQL exception message
        throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch(java.lang.Exception ex) {
        // Capture exception message
        throw new GcqsQuerySystemException(-2, ex.toString());
      }

  }//executeQuerys()


}// CENOPE_MET_PTCC_RELA_CONFIG_ESTADOS
