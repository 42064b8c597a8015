/*
 * For each COD_TAG_MEDIDA in CENOPE_ALAR_PI_DATOS, returns the latest FECH_HOR_ALARMA_TS, as
 * FECHA_ALARMA, among rows whose FEC_HOR_PI_TS is before a cutoff. The cutoff is passed as the
 * single argument, and the result is named CENOPE_QRY_ALAR_PI_DATOS_FECHAS. Each execute first
 * calls closeStatements to release the prior statement and pooled connection. prepare then checks
 * the argument block and prepares the SQL, and executeQuerys converts the cutoff string with
 * DateConverse.stringLargerToDate, binds it and stores the ResultSet in vResultSet. A connection
 * given to setConnection stays with the caller; otherwise one is borrowed from the "dbcenope" pool
 * and kept until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_ALAR_PI_DATOS_FECHAS implements IExecutorMethod {
  /**
   * Error text that the open, close and closeStatements paths each start over as empty and add to.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Turns true on the first non-null setConnection and stays true, so the pool is never used after
   * that.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement psQuery = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  public CENOPE_MET_ALAR_PI_DATOS_FECHAS( ) {
  }

  public void init(String strMethod, Vector vArgumentValues,
                   long lUserId, String strUserName, long lProfileId,
                   String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
      if (conn != null) {
          // Returns the pooled connection, if one is held, before the caller's connection replaces
          // it.
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
      }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry of 0, matching setMaxRows(0) in prepare, which JDBC treats as no limit.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
   // Valid only after a successful execute has filled vResultSet with the [name, ResultSet] pair.
   // Other names give code 13.
   if (strQueryName.equals("CENOPE_QRY_ALAR_PI_DATOS_FECHAS"))
      return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Releases the previous statement, which also closes its ResultSet, and the pooled
      // connection before preparing again. A close failure surfaces as code -1.
      closeStatements();
      //Prepare
      prepare(nBrowseMode);
      //Execute query
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam,
                         int nBrowseMode) throws GcqsQuerySystemException {
    try {
      //Close statements
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      //Prepare
      prepare(nBrowseMode);
      //Execute query
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public Vector getResults(){
    return vResultSet;
  }


  /**
   * psQuery is nulled even on failure.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (psQuery != null) psQuery.close();
    }
    catch (SQLException sqlex) {
      // Joins the driver message, vendor error code and SQLState into one line.
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psQuery = null;

    // Kept aside because closeConnections empties strError, so the thrown SQLException can carry
    // both the statement and connection messages.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk) {
      return;
    }
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
      // One block per query and one query here, so any other count is rejected with code 6 before
      // a connection is used.
      if (vArguments.size() != 1) {
        throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
      }
    //Open connections
      if (!openConnections()) {
        throw new SQLException (strError);
      }
    // Example: a tag with rows at PI times 09:00 and 10:00 whose alarm times are 11:00 and 12:00,
    // with a cutoff of 10:00, yields one row with FECHA_ALARMA 11:00. The 10:00 row is excluded
    // because the comparison is strict. Tags with no row before the cutoff do not appear.
    String sQuery = "select  "+
        "	COD_TAG_MEDIDA, "+
        "	max(FECH_HOR_ALARMA_TS) as FECHA_ALARMA "+
        "from CENOPE_ALAR_PI_DATOS "+
        "  where FEC_HOR_PI_TS < ? "+
        "  group by COD_TAG_MEDIDA ";
    // No LAN_i18N marker is present, so the SQL comes back unchanged.
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
      //Prepare query
      psQuery = conndbcenope.prepareStatement(sQuery,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
      // 0 means no row limit, so every tag group is returned.
      psQuery.setMaxRows(0);


  }

  public static String replaceLanguage(String aInput,
                                       String aOldPattern,
                                       String aNewPattern){
    // An empty pattern would be found at the same index again and again with no progress, so the
    // input is returned as is. Example: LAN_i18N replaced by FR in "a LAN_i18N" gives "a FR".
    if ( aOldPattern.equals("") ) {
       return aInput;
    }
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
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

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    // Nothing is borrowed when the caller supplied the connection. Otherwise the pool is asked
    // only when conndbcenope is null, and an exception is turned into false with its message in
    // strError.
    if (!bSetConnection) {
        try {
            if (conndbcenope == null)
                conndbcenope = refPool.getConnection ("dbcenope" ,"CENOPE_MET_ALAR_PI_DATOS_FECHAS");
        }
        catch (Exception excp) {
          strError = strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
        try {
            if (conndbcenope != null)
              refPool.freeConnection("dbcenope", "CENOPE_MET_ALAR_PI_DATOS_FECHAS", conndbcenope);
        }
        catch (Exception excp) {
          strError = strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
        // Nulled even if freeConnection threw, so a later openConnections borrows a fresh
        // connection.
        conndbcenope = null;
    }
    return bOk;
  }


  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;
      Vector vResultSetQuery;
      vQueryArgument = (Vector)vArguments.get(0);
      // The block must hold exactly one value, the cutoff string; otherwise the call fails with
      // code 1.
      if (vQueryArgument.size() != 1) {
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      }
      // Converts the cutoff string with DateConverse.stringLargerToDate and binds it as a
      // Timestamp to the only ? placeholder. A failure here that is not an SQLException is
      // reported as code -2.
      psQuery.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(0)).getTime()));
	   vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_ALAR_PI_DATOS_FECHAS");
        vResultSetQuery.add(1,psQuery.executeQuery());
        vResultSetAux.add(0,vResultSetQuery);
        // Set only after executeQuery succeeds, so a failed run leaves the earlier Vector in
        // place.
        vResultSet = vResultSetAux;
        return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(Exception ex) {
      // Anything other than an SQLException or GcqsQuerySystemException, including a failed cast
      // or conversion of the cutoff, ends here as code -2.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
