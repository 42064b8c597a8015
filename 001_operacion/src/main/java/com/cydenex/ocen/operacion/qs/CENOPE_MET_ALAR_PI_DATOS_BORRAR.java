/*
 * Selects the rows of CENOPE_ALAR_PI_DATOS whose FEC_HOR_PI_TS is older than the VALOR stored in
 * cenbdt_global_cte under OPE_ALAR_PI_DATOS_MAX_DIAS, ordered by ID_PI_DATO, and returns them
 * under the name CENOPE_QRY_ALAR_PI_DATOS_BORRAR. For a tag with no newer row, its latest row is
 * held back. Each execute first calls closeStatements to drop the earlier statement and pooled
 * connection. Then prepare checks the single argument block and prepares the SQL on a pooled or
 * caller-supplied connection, and executeQuerys runs it and keeps the ResultSet in vResultSet.
 * That ResultSet stays readable only until the next execute or closeStatements.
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

public class CENOPE_MET_ALAR_PI_DATOS_BORRAR implements IExecutorMethod {
  /**
   * Error text that openConnections, closeConnections and closeStatements each start over as empty
   * before adding their own messages.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true it stays true. From then on the pool is neither asked for a connection nor given one
   * back, and the caller owns conndbcenope.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement psQuery = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  public CENOPE_MET_ALAR_PI_DATOS_BORRAR( ) {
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
          // Gives back a pooled connection held from an earlier execute before taking the caller's
          // one, so the pooled connection is not lost when the field is overwritten.
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
      }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // A single 0 entry. This matches the setMaxRows(0) in prepare, which JDBC reads as unlimited.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
   // vResultSet is only set by a successful executeQuerys, as one [name, ResultSet] pair. Other
   // names are rejected with code 13.
   if (strQueryName.equals("CENOPE_QRY_ALAR_PI_DATOS_BORRAR"))
      return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first releases the previous statement and any pooled connection, which also closes
      // the ResultSet of the previous run. An SQLException from that close aborts the call as code
      // -1.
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
      // Failures from closeStatements, openConnections and prepareStatement all end up here as
      // code -1.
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
   * psQuery is cleared even if close fails.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (psQuery != null) psQuery.close();
    }
    catch (SQLException sqlex) {
      // Records the driver message, vendor error code and SQLState as one line.
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psQuery = null;

    // closeConnections empties strError, so the statement error is kept aside here and put back in
    // front of the connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk) {
      return;
    }
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
      // Exactly one argument block is accepted because there is exactly one query; any other count
      // gives code 6, before any connection is taken.
      if (vArguments.size() != 1) {
        throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
      }
    //Open connections
      if (!openConnections()) {
        throw new SQLException (strError);
      }
      // Two branches are joined by UNION ALL. One uses EXISTS and the other NOT EXISTS on the same
      // condition, so no row can appear twice. Both take rows where sysdate minus FEC_HOR_PI_TS
      // exceeds VALOR. The first keeps such rows when another row of the same tag lies within
      // VALOR. The second keeps them when none does, except rows at the tag's maximum
      // FEC_HOR_PI_TS; rows tied at that maximum are all left out. Example with VALOR 30: a tag
      // with rows aged 40, 35 and 5 yields the 40 and 35 rows, and without the 5 row it yields
      // only the 40 row.
      String sQuery = "SELECT * FROM (      SELECT * "+
          " " +
          "      FROM CENOPE_ALAR_PI_DATOS DATOS "+
          "      WHERE "+
          " "+
          "      /*ES ANTIGUO*/ "+
          "      (sysdate - DATOS.FEC_HOR_PI_TS)  > (select VALOR "+
          "               from cenbdt_global_cte where global_cte = 'OPE_ALAR_PI_DATOS_MAX_DIAS') "+
          " "+
          "      AND "+
          " "+
          "      EXISTS( "+
          "          SELECT * FROM CENOPE_ALAR_PI_DATOS DATOS2 "+
          "          WHERE  "+
          "           /*HAY OTRA APARICION DEL TAG EN LA PARTE NUEVA*/ "+
          "          (sysdate - DATOS2.FEC_HOR_PI_TS)  <= (select VALOR "+
          "               from cenbdt_global_cte where global_cte = 'OPE_ALAR_PI_DATOS_MAX_DIAS') "+
          "          AND DATOS2.COD_TAG_MEDIDA = DATOS.COD_TAG_MEDIDA "+
          " " +
          "          AND DATOS2.ID_PI_DATO <> DATOS.ID_PI_DATO "+
          "      ) "+
          " "+
          " "+
          "             UNION ALL "+
          " "+
          " "+
          "           SELECT * "+
          "      FROM CENOPE_ALAR_PI_DATOS DATOS   "+
          "      WHERE "+
          " "+
          "      /*ES ANTIGUO*/ "+
          "      (sysdate - DATOS.FEC_HOR_PI_TS)  > (select VALOR"+
          "               from cenbdt_global_cte where global_cte = 'OPE_ALAR_PI_DATOS_MAX_DIAS') "+
          "      AND"+
          "      "+
          "      NOT EXISTS( "+
          "          SELECT * FROM CENOPE_ALAR_PI_DATOS DATOS2 "+
          "          WHERE  "+
          "           /*NO HAY MAS APARICIONES DEL TAG EN LA PARTE NUEVA*/ "+
          "          (sysdate - DATOS2.FEC_HOR_PI_TS)  <= (select VALOR "+
          "               from cenbdt_global_cte where global_cte = 'OPE_ALAR_PI_DATOS_MAX_DIAS') "+
          "          AND DATOS2.COD_TAG_MEDIDA = DATOS.COD_TAG_MEDIDA "+
          " "+
          "          AND DATOS2.ID_PI_DATO <> DATOS.ID_PI_DATO "+
          "      ) "+
          "               "+
          "      /*NO ES EL REGISTRO MAS ACTUAL*/ "+
          "          AND DATOS.FEC_HOR_PI_TS <> (SELECT MAX(DATOS2.FEC_HOR_PI_TS) FROM CENOPE_ALAR_PI_DATOS DATOS2 "+
          "                  WHERE DATOS2.COD_TAG_MEDIDA = DATOS.COD_TAG_MEDIDA) "+
          "      ) "+
          "  "+
          "  ORDER BY ID_PI_DATO ASC     ";
      // The text has no LAN_i18N marker, so the query is passed through unchanged.
      sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
      //Prepare query
      psQuery = conndbcenope.prepareStatement(sQuery,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
      // 0 removes any row limit, so every matching row is returned.
      psQuery.setMaxRows(0);


  }

  public static String replaceLanguage(String aInput,
                                       String aOldPattern,
                                       String aNewPattern){
    // Guards against an empty pattern, which indexOf would find at startIdx forever without
    // advancing. Example: replacing LAN_i18N with EN in "x LAN_i18N" gives "x EN".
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
    // A caller-supplied connection skips the pool. Otherwise a pooled connection is borrowed only
    // if none is held, and any exception becomes false with its message in strError.
    if (!bSetConnection) {
        try {
            if (conndbcenope == null)
                conndbcenope = refPool.getConnection ("dbcenope" ,"CENOPE_MET_ALAR_PI_DATOS_BORRAR");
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
              refPool.freeConnection("dbcenope", "CENOPE_MET_ALAR_PI_DATOS_BORRAR", conndbcenope);
        }
        catch (Exception excp) {
          strError = strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
        }
        // Cleared even when freeConnection threw, so the next openConnections fetches a new one.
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
      // The query takes no parameters, so the single block must hold none; a non-empty block fails
      // with code 1.
      if (vQueryArgument.size() != 0) {
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      }
	   vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_ALAR_PI_DATOS_BORRAR");
        vResultSetQuery.add(1,psQuery.executeQuery());
        vResultSetAux.add(0,vResultSetQuery);
        // Assigned only after executeQuery returns, so a failure leaves the earlier Vector
        // untouched.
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
      // Covers everything that is not an SQLException or GcqsQuerySystemException, such as a bad
      // cast of the argument block, as code -2.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
