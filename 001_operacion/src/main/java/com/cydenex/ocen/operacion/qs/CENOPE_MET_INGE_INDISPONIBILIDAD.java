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
 * Runs the single named query CENOPE_QRY_BDT_INGE_INDISPONIBILIDAD. The expected order is init,
 * then execute, then getResultSet or getResults, then closeStatements to release the statement and
 * any pooled connection.
 */
public class CENOPE_MET_INGE_INDISPONIBILIDAD implements IExecutorMethod {

   private String        strError = null;
   private String        strMethodName = null;
   private Vector        vArguments = null;
   private Vector        vResultSet = null;
   private boolean       bSetConnection = false;
   private String        strLanguageUser = null;
   private PreparedStatement ps = null;
   private Pool            refPool = Pool.getInstance();
   private Connection      conndbcenope = null;


   /**
    * init
    * Method used to inject the parameters of the query
    */
   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      strMethodName  = strMethod;
      // A null language throws here. The uppercased value is later written into the SQL text as a
      // literal.
      strLanguageUser  = strLanguage.toUpperCase();
      vArguments = vArgumentValues;
   }

    /**
     * Use the given connection to database "dbcenope" instead of a pooled one.
     * A pooled connection held so far is released.
     *
     * @param conn SQL connection to "dbcenope".
     */
    public void setConnection(Connection conn) {
        if (conn!=null) {
            // This must run while bSetConnection is still false, or the pooled connection would
            // not go back to the pool. The flag is never cleared, so from here on the connection
            // stays with the caller.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns an Integer with value 0 for each query of the method, as the
     * PreparedStatement is configured with setMaxRows(0).
     * @see isf.domain.gcqs.IExecutorMethod#getMaxNumberOfRecords()
     */
   public Vector getMaxNumberOfRecords(){

      //One position per query, each with value 0
      Vector vMaxNumberOfRecords = new Vector(1);

      // There is one entry because there is one query. The 0 matches setMaxRows(0), which means no
      // row limit.
      vMaxNumberOfRecords.add(0,new Integer(0));

      return vMaxNumberOfRecords;
      
   }

   /**
    * getResultSet method
    * Use this method to obtain an specific named query resultset
    */
   public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {

      // Valid only after a successful execute, since vResultSet is null before that. Element 0
      // holds the pair [query name, ResultSet].
      if (strQueryName.equals ("CENOPE_QRY_BDT_INGE_INDISPONIBILIDAD"))
         return (ResultSet)((Vector)vResultSet.elementAt(0)).elementAt(1);
      else
         throw new NameNotFoundException (13L,
                                          strQueryName);
   }

   /**
    * execute method
    * This method executes the sql sintaxis prepared in the method prepare using
    * as parameters the input arguments contained in the field vArguments
    */
   public boolean execute () throws GcqsQuerySystemException {
      // Default mode
      return execute (ResultSet.TYPE_FORWARD_ONLY);

   }

   /**
    * execute method
    * This method executes the sql sintaxis prepared in the method prepare using
    * as parameters the input arguments contained in the field vArguments
    */
   public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {

      try{
         closeStatements();
         //Method preparation
         prepare(nBrowseMode);

         //Execute the different querys
         return executeQuerys();
      }catch (GcqsQuerySystemException ex){
         // Passed through so its own error code is kept; only an SQLException is wrapped with -1.
         throw ex;
      }catch (SQLException ex){
         throw new GcqsQuerySystemException (-1L, ex.toString());
      }
   }

   /**
    * execute method
    * This method executes the sql sintaxis prepared in the method prepare using
    * as parameters the input arguments contained in the field vArguments
    */
   public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      
      // Default browse mode
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
      
   }

   /**
    * execute method
    * This method executes the sql sintaxis prepared in the method prepare using
    * as parameters the input arguments contained in the field vArguments
    */
   public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

      // Closing first releases the previous statement and, when pooled, the connection; prepare
      // then obtains a new one.
      try{

         //Close PeparedStatements
         closeStatements();

         //Inputs initialization
         strMethodName = strMethod;
         vArguments = vArgumentsParam;

         //Method preparation
         prepare(nBrowseMode);
         
         //Execute the different querys
         return executeQuerys();
      }catch (GcqsQuerySystemException ex){
         throw ex;
      }catch (SQLException ex){
         throw new GcqsQuerySystemException (-1L, ex.toString());
      }
   }


   /**
    * Get the resultset vectors if the request method has been a select.
    */
   public Vector getResults() {

      return vResultSet;
   }
      
   /**
    * closeStatements method
    * Close all the preparedstatements declared and prepared in the prepare method
    */
   public void closeStatements () throws SQLException {

      strError = new String();
      boolean bError = false;
      try{
         if (ps!=null) ps.close();
      }catch (SQLException sqlex){
         strError += "Msg="+sqlex.getMessage() +
                     ", Error code=" +sqlex.getErrorCode() +
                     ", State="    +sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      // Dropped even when close failed, so the next call does not try to close it again.
      ps  = null;

      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) throw new SQLException (strError);

   }

   /**
    * prepare method
    * Use this method to configurate the PreparedStatement using different sintaxis
    */
   private void prepare (int nBrowseMode) throws SQLException,GcqsQuerySystemException {

      //Check arguments size
      if (vArguments.size()!=1) throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");

      // Reuses the current connection or takes one from the pool. On failure, strError carries the
      // pool's message.
      if (!openConnections()) throw new SQLException (strError);

      // The language cannot be a bind parameter because its placeholder sits inside a quoted
      // literal, so it is substituted into the text. Quotes are doubled first, so A'B becomes A''B
      // and stays inside the literal. Rows with a NULL language apply to every language.
      String sQuery;

      //Query records preparation.
      sQuery="SELECT COD AS COD_INDISPONIBILIDAD, DES AS DES_CORT_INDISPONIBILIDAD "+
      " FROM CENBDT_TABLA "+
      " WHERE IDTAB = 'O09' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";

      //Escape quotes of the language inside the SQL literal
      String sLanguage = (strLanguageUser == null) ? null : strLanguageUser.replace("'", "''");

      //Replace the constant if there is.
      String sQueryTr = replaceLanguage ( sQuery, "LAN_i18N", sLanguage);

      //Prepare the query
      ps = conndbcenope.prepareStatement(sQueryTr, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      // Set the max number of rows of the statement to 0 to allow the retrieve of
      // all rows.
      ps.setMaxRows(0);
      
   }


    /**
     * Replace a string with another.
     * @param aInput The input string.
     * @param aOldPattern The old part of the string to be replaced.
     * @param aNewPattern The new part of the string to be placed.
     * @return The resulting input string.
     */
    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern ) {
        // An empty pattern would be found at the same index forever, because startIdx would never
        // advance.
        if ( aOldPattern.equals( "" ) ) {
          return aInput;
        }

        final StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Matches are replaced left to right without overlap, so ("x LAN_i18N y", "LAN_i18N",
        // "ES") gives "x ES y". A null aNewPattern is appended as the text "null".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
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

    // ------------------------------- OPEN CONNECTIONS --------------------------
    private boolean openConnections() {

        boolean bOk = true;
        strError = new String();

        // A connection given through setConnection is used as it is, and nothing is taken from the
        // pool.
        if (!bSetConnection) {
            // Connection to the database "dbcenope"

            try {
                if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope",
                                                                             "CENOPE_MET_INGE_INDISPONIBILIDAD");
            } catch(Exception excp) {
                strError += "Msg="+excp.getMessage() + "\r\n";
                bOk = false;
            }

        }

        return bOk;
    }

    // ------------------------------- CLOSE CONNECTIONS ---------------------------
    private boolean closeConnections() {

        boolean bOk = true;
        strError = new String();

        // Connection to the database "dbcenope"
        if (!bSetConnection) {
            // Only pooled connections are returned; a set connection stays open for its owner.
            try {
                if (conndbcenope!=null) refPool.freeConnection("dbcenope",
                                                               "CENOPE_MET_INGE_INDISPONIBILIDAD",
                                                               conndbcenope);
            } catch(Exception excp) {
                strError += "Msg="+excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even when freeConnection failed, so the next open asks the pool again.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * The query has no placeholders, so the single argument block must be empty. vResultSet is
     * replaced only on success, and a failure leaves the previous results in place.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {

      try {

         //Input argument parameters
         Vector vQueryArgument;

         //Output parameter
         Vector vResultSetAux = new Vector(1);

         //First query
         vQueryArgument = (Vector)vArguments.elementAt(0);

         //Check arguments number
         if (vQueryArgument.size()!=0) throw new GcqsQuerySystemException (1L, "Invalid number of arguments");

         //Execute preparestatement depending the number of querys
         Vector vResultSetQuery = new Vector(2);
         // Must equal the name that getResultSet accepts.
         vResultSetQuery.add(0,"CENOPE_QRY_BDT_INGE_INDISPONIBILIDAD");
         vResultSetQuery.add(1,ps.executeQuery());
         vResultSetAux.add(0,vResultSetQuery);

         vResultSet = vResultSetAux;
         return true;

      }catch (java.sql.SQLException sqlex){
         throw new GcqsQuerySystemException (-1L, sqlex.toString());
      }catch (GcqsQuerySystemException ex){
         throw ex;
      }catch (Exception ex){
         // Any other failure, such as an argument block that is not a Vector, is reported with
         // code -2.
         throw new GcqsQuerySystemException (-2L, ex.toString());
      }
   }    

}
