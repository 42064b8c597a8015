/*
 * Lists every row of CENOPE_ARE_SUB_ROL as its ID plus a PERFIL label. The label joins three
 * CENBDT_TRASLATE_VIEWID results with '-'. The user's language, stored by init, is written into
 * the SQL text. Each execute releases the previous statement and pool connection, opens a
 * connection, builds and prepares the query, and stores its ResultSet under
 * CENOPE_QRY_GET_ARE_SUB_ROL. The query binds no values, so its one argument block must be empty.
 */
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

public class CENOPE_MET_GET_ARE_SUB_ROL implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * Upper-cased, quote-doubled language from init; prepare writes it into the SQL, and no other
     * method sets it.
     */
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

public void init(java.lang.String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName, long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {
   strMethodName = strMethod;
   // Example: "es" becomes "ES", and O'X becomes O''X, so the value stays inside the quoted
   // 'LAN_i18N' literal it replaces. A null language throws NullPointerException here.
   strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
   vArguments = vArgumentValues;
}

public void setConnection(java.sql.Connection conn) {

   if(conn != null)
   {
      // Any pool connection is given back first; after that, openConnections and closeConnections
      // never touch the caller's connection.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
   }
}

public java.util.Vector getMaxNumberOfRecords() {

   Vector vMaxNumberOfRecords = new Vector(1);

   vMaxNumberOfRecords.add(0, new Integer(0));

   return  vMaxNumberOfRecords;
}

public ResultSet getResultSet(java.lang.String strQueryName) throws NameNotFoundException {

   // Any other query name gives error 13. Before a successful execute, vResultSet is null and
   // cannot be read.
   if(strQueryName.equals("CENOPE_QRY_GET_ARE_SUB_ROL") == false)
   {throw new NameNotFoundException( 13, strQueryName );
   }
   else
   {return ( (ResultSet)((Vector)vResultSet.get(0)).get(1) );
   }
}

public boolean execute() throws isf.util.GcqsQuerySystemException {

   return  (execute(ResultSet.TYPE_FORWARD_ONLY));
}

public boolean execute( int nBrowseMode ) throws isf.util.GcqsQuerySystemException {

   try {
      closeStatements();
      prepare(nBrowseMode);
      return (executeQuerys());
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(SQLException ex)
   {
      throw new GcqsQuerySystemException( -1, ex.toString() );
   }
}

public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {

   return  (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
}

public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

   try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return (executeQuerys());
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(SQLException ex)
   {
      throw new GcqsQuerySystemException( -1, ex.toString() );
   }
}

public java.util.Vector getResults() {

   return (vResultSet);
}

public void closeStatements() throws SQLException {

   boolean bError = false;

   strError = new String();

   try {
      if(ps != null)
         ps.close();
   }
   catch(SQLException sqlex)
   {  strError = strError + "Msg="  + sqlex.getMessage()   + ", "
                               + "Error code=" + sqlex.getErrorCode() + ", "
                               + "State="      + sqlex.getSQLState()   + "\r\n";
      bError = true;
   }

   ps = null;

   // The connection is released even when a statement failed to close; either failure ends
   // in one SQLException.
   String strStmtError = strError;
   // closeConnections resets strError, so the saved statement message is put back in front of the
   // connection message.
   boolean bConnOk = closeConnections();
   strError = strStmtError + strError;
   if(bError || !bConnOk)
      throw new SQLException(strError);
}

private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {

   // One block per query is expected, and this class has a single query, so any other count gives
   // error 6.
   if(vArguments.size() != 1)
   {  throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
   }

   // OPEN CONNECTION
   if(openConnections() == false)
   {  throw new SQLException(strError);
   }

   // 'LAN_i18N' sits inside SQL quotes, so the language becomes a string literal in the text
   // rather than a bound parameter; that is why init doubles quotes.
   String sQuery = "select "+
                   "     ID_ARE_SUB_ROL, "+      
                   "     (CENBDT_TRASLATE_VIEWID('O9C', 'DES',COD_AREA, 'LAN_i18N'))|| '-' || "+
                   "      (CENBDT_TRASLATE_VIEWID('O1S', 'DES',COD_SUB_AREA, 'LAN_i18N'))|| '-' || "+
                   "     (CENBDT_TRASLATE_VIEWID('O1M', 'DES',COD_ROL, 'LAN_i18N')) AS PERFIL "+
                   "  from "+
                   "      CENOPE_ARE_SUB_ROL";
   
   // All three placeholders are replaced, so with ES each CENBDT_TRASLATE_VIEWID call receives
   // 'ES' as its last argument.
   sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
   ps = conndbcenope.prepareStatement
    (
             sQuery,
       nBrowseMode, ResultSet.CONCUR_READ_ONLY
    );
   ps.setMaxRows(0);
}
/**
 * Replace all occurrences of one substring with another substring.
 *
 * Assumes that the arguments are not
 * <code>null</code>; this condition is not checked and will cause
 * an exception.
 *
 *@param  aInput           String to examine.
 *@param  aOldPattern      String to be replaced.
 *@param  aNewPattern      String to be substituted for the old pattern.
 *@return                  String with search and replace done.
**/
public static String replaceLanguage(
  String aInput,
  String aOldPattern,
  String aNewPattern
) {
  // With an empty pattern, indexOf would match at startIdx every time without moving forward, so
  // the loop would never end; the input is returned unchanged instead.
  if ( aOldPattern.equals("") ) {
    return aInput;
  }
  StringBuffer result = new StringBuffer();
  //startIdx and idxOld delimit various chunks of aInput; these
  //chunks always end where aOldPattern begins
  int startIdx = 0;
  int idxOld = 0;
  // Each pass copies the text before the match, then the new value, and resumes just past the old
  // pattern in aInput, so inserted text is never searched again. Example: replacing "X" with "XY"
  // in "aXb" gives "aXYb".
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

private boolean openConnections() {

   boolean bOk = true;

   strError = new String();

   if(bSetConnection == false)
   {
      try {
         if(conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ARE_SUB_ROL");
      }
      catch(Exception excp)
      { strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
   }

   return (bOk);
}

private boolean closeConnections() {

   boolean bOk = true;

   strError = new String();

   if(bSetConnection == false)
   {
      try {
         if(conndbcenope != null)
            refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ARE_SUB_ROL", conndbcenope);
      }
      catch(Exception excp)
      { strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even when freeing failed, so the next openConnections takes a fresh pool
      // connection.
      conndbcenope = null;
   }

   return (bOk);
}

private boolean executeQuerys() throws GcqsQuerySystemException {
   Vector vResultSetQuery;
   Vector vResultSetAux = new Vector(1);
   Vector vQueryArgument;

   try {


      vQueryArgument = (Vector)vArguments.get(0);

      // The block must exist but hold no values, else error 1. This check runs after prepare, so
      // the connection stays held until the next closeStatements.
      if(vQueryArgument.size() != 0)
      {  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      }

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_GET_ARE_SUB_ROL");
      // The name and ResultSet pair is the layout getResultSet reads back.
      vResultSetQuery.add(1, ps.executeQuery());


      vResultSetAux.add(0, vResultSetQuery);


      vResultSet = vResultSetAux;


      return (true);
   }
   catch(SQLException sqlex)
   {  throw new GcqsQuerySystemException( -1, sqlex.toString() );
   }
   catch(GcqsQuerySystemException ex)
   {
      throw ex;
   }
   catch(Exception ex)
   {  throw new GcqsQuerySystemException( -2, ex.toString() );
   }
}
}
