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
 * Runs one fixed query that returns ID_RELA_ESTADOS and a DES_ESTADO passed through
 * CENBDT_TRASLATE_TEXT with the user's language. The results are kept as a one-element Vector
 * whose entry is [query name, ResultSet].
 */
public class CENOPE_MET_RELA_OBT_DES_ESTADO_DG implements IExecutorMethod {

    //Variable for store errors and exceptions
    private String strError = null;

    //Query method name
    private String strMethodName = null;

    //Request arguments
    private Vector vArguments = null;

    //Vector for store results
    private Vector vResultSet = null;

    //Private Bolean for set connection
    private boolean bSetConnection = false;

    //Method language gotten from user preferences
    private String strLanguageUser = null;

    private PreparedStatement statement = null;

    //Instance of the Pool
    private Pool refPool = Pool.getInstance();

    //Reference to connection
    private Connection conndbcenope = null;

    /** This method is for init the method with the arguments
       @param strMethod - this the name of query method
       @param vArgumentValues - this represents the query method values related to query arguments
       @param lUserId - this represents an user identifier
       @param strUserName - this represents an user name
       @param lProfileId - this represents an profile identifier
       @param strLanguage - this represents an language (es, en, fr, etc)
       @param strCountry - this represents an location (CO, US, BE, etc)
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // Upper-cased here, so "es" becomes "ES". A null strLanguage makes toUpperCase throw
        // NullPointerException.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /** This method sets the connection used by the method

       @param conn - this represent the connection used by the method
     */
    public void setConnection(Connection conn) {
        // A null connection is ignored. Any pooled connection is returned first. From then on
        // bSetConnection keeps the pool out of open and close, and the caller owns the supplied
        // connection.
        if (conn != null) {
            this.closeConnections();
            this.conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /** This method is for get the maximun number of records per query in the method
       @return Vector - this contains the maximun number of records per query in the method
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        // The 0 matches setMaxRows(0), which in JDBC means no row limit.
        vMaxNumberOfRecords.add(0, new Integer(0)); //Query CENOPE_QRY_RELA_OBT_DES_ESTADO_DG=0 records
        return vMaxNumberOfRecords;
    }

    /** This method tries to get the result set based on the query method name
       @param strQueryName - this represent the name of the query
       @return ResultSet - this contain the result set per query in the method
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_OBT_DES_ESTADO_DG")) {
            // Valid only after a successful execute, because vResultSet is null until then.
            return (ResultSet) ( (Vector) vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    /** This method executes the querys from this method
      @return boolean - True if the operation is completed successfully
      @throw GcqsQuerySystemException
    */
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /** This method executes the querys from this method
       @param int nBrowseMode- this represent how the result is got
       @return boolean - True if the operation is completed successfully
    */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            //Prepare Querys ans open connections
            this.prepare(nBrowseMode);

            //Execute the querys from this method
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /** This method init the method with the arguments and executes the querys from this method
       @param strMethod - this the name of query method
       @param vArgumentsParam - this represents the query arguments values
       @return boolean - True if the operation is completed successfully
    */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /** This method init the method with the arguments and executes the querys from this method
       @param strMethod - this the name of query method
       @param vArgumentsParam - this represents the query arguments values
       @param int nBrowseMode- this represent how the result is got
       @return boolean - True if the operation is completed successfully
    */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        // closeStatements runs first and closes the previous statement along with any ResultSet it
        // produced. It also returns a pooled connection before prepare takes one again.
        try {
            //Init method
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    /** This method get all results from the query method
       @return Vector - the result sets of the querys with their names
     */
    public Vector getResults() {
        return this.vResultSet;
    }

    /**This method closes all connections and statements
     * @return no return value
     * @exception SQLException
     */
    public void closeStatements () throws SQLException {

        strError = new String();
        boolean bError=false;

        try{
          if (statement != null)
            statement.close();

        }catch (SQLException sqlex)
        {
              strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
              ", State=" + sqlex.getSQLState() + "\r\n";
              bError = true;
        }
        // Cleared even when close failed, so the statement is never closed twice.
        statement=null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
              throw new SQLException(strError);
    }

    /**This method prepares the querys from this method
     * @param int nBrowseMode - represent whether go back or advance in the result querys
     * @return no return value
     * @exception SQLException
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      //Validate if the number of argument array is equal to the number of querys in the method
      if (vArguments.size() != 1)
          throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

      // The pool's error text in strError becomes the SQLException message, wrapped by execute
      // with code -1.
      if (!this.openConnections())
         throw new SQLException(strError);

      //Query
      String query ="SELECT ID_RELA_ESTADOS, " +
                     "  CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') AS DES_ESTADO " +
                     "  FROM CENOPE_RELA_ESTADOS " +
                     "  WHERE ID_RELA_ESTADOS = ?";

      //The language goes inside a SQL string literal, so its quotes are doubled
      String strLanguageSql = (strLanguageUser == null) ? null : strLanguageUser.replace("'", "''");
      // Every LAN_i18N in the query text is replaced. With language "es" the select becomes
      // CENBDT_TRASLATE_TEXT (DES_ESTADO, 'ES'). The language is written into the SQL text rather
      // than bound, so it is fixed for each prepared statement.
      query = replaceLanguage(query, "LAN_i18N", strLanguageSql);

      statement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      //Get all records
      statement.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping occurrence from left to right, with no regex. For example,
     * replaceLanguage("a X b X", "X", "ES") gives "a ES b ES". aNewPattern is inserted exactly as
     * given, with no escaping.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
      // indexOf matches an empty pattern at every position without advancing startIdx, so without
      // this return the loop would never end.
      if ( aOldPattern.equals("") ) {
      return aInput;
      }

      StringBuffer result = new StringBuffer( );
      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      // Searching always continues in aInput, not in result, so a replacement that itself contains
      // the pattern is not replaced again.
      while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
        //grab a part of aInput which does not include aOldPattern
        result.append( aInput.substring(startIdx, idxOld) );
        //add aNewPattern to take place of aOldPattern
        result.append( aNewPattern );

        //reset the startIdx to just after the current match, to see
        //if there are any further matches
        startIdx = idxOld + aOldPattern.length( );
      }
      //the final chunk will go to the end of aInput
      result.append( aInput.substring(startIdx) );
      return result.toString( );
    }


    /**This method gets the connections from connection's pool
     * @return boolean - true if correct connection is got
     */
    private boolean openConnections() {
      boolean bOk=true;
      strError = new String();
      if (!bSetConnection) {
         try{
           if (conndbcenope==null)
              conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_DES_ESTADO_DG");
         }
         catch(Exception excp)
         {
              strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
         }
      }
      return bOk;
    }

    /**This method frees all connection's pool
     * @return boolean - true if the connection is freed correctly
     */
    private boolean closeConnections() {
      boolean bOk=true;
      strError = new String();
      if (!bSetConnection) {
          try{
            if (conndbcenope!=null)
              refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_DES_ESTADO_DG", conndbcenope);
          }
          catch(Exception excp)
          {
              strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
          }
          // Cleared even when freeing failed, so the next open asks the pool again.
          conndbcenope=null;
      }
      return bOk;
    }

    /**This method executes the querys from this method
     * @return boolean - return true if the process is correct
     * @exception GcqsQuerySystemException
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
      try{
        Vector vResultSetAux = new Vector(1); //Vector with the querys result sets (size= number of querys in the method)
        Vector vQueryArgument; //Vector with the query arguments
        Vector vResultSetQuery; //Vector with the result set and the query name

            //Get arguments
        vQueryArgument = (Vector) vArguments.get(0);
        if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        // The single argument must be a numeric String. It is parsed as a double and truncated, so
        // "7.8" gives 7. Other input ends as code -2.
        statement.setLong(1, (new Double ((String)vQueryArgument.get(0))).longValue());

        //Get Result and Add to VResultSet
        vResultSetQuery = new Vector(2);
           //Add the query name to get its result set later
        vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_DES_ESTADO_DG");
        vResultSetQuery.add(1, statement.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);

        //Add the set of result set
        vResultSet = vResultSetAux;

        // vResultSet was replaced only after executeQuery returned, so a failure keeps the
        // previous Vector.
        return true;
      } catch (java.sql.SQLException sqlex)
      { throw new GcqsQuerySystemException(-1L, sqlex.toString());}
      catch (GcqsQuerySystemException ex)
      { throw ex;}
      catch (Exception ex)
      { throw new GcqsQuerySystemException(-2L, ex.toString());}
    }
}
