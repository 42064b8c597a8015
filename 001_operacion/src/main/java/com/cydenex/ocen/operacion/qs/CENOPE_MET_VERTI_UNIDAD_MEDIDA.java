/*
 * Runs one fixed SQL query and returns its open ResultSet to the query framework. The query joins
 * CENOPE_VERTI_UNIDAD_MEDIDA with CENBDT_V_UNIDADES_MAGN_IDI to list unit code, description,
 * ARV_UNIDAD, magnitude and a derived factor, keeping only rows with no language or the user's
 * language. init stores the language and argument blocks, and setConnection can pin an external
 * connection. Each execute call closes the prior statement, obtains a connection, builds and
 * prepares the SQL, then runs it with no bound parameters. The single result is stored as a
 * one-element vector holding a [query name, ResultSet] pair.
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

/**
 * QuerySystem method class CENOPE_MET_VERTI_UNIDAD_MEDIDA
 */
public class CENOPE_MET_VERTI_UNIDAD_MEDIDA implements IExecutorMethod {
 //Vars
  private String strError = null;
  private String strMethodName = null;
  /**
   * Expects one block, and that block must be an empty Vector because the query takes no
   * parameters.
   */
  private Vector vArguments = null, vResultSet = null;
  /**
   * Set to true after setConnection; while it is true, the connection is never borrowed from or
   * returned to the pool here, so the caller must close it.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
 //Querys
  private PreparedStatement ps0 = null;
 //Connections
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry  ) {
    strMethodName = strMethod;
    // Upper-cased here, so "es" becomes "ES", and prepare then splices this value into the query
    // text.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn != null) {
      // Runs before the flag is set, so a connection borrowed from the pool is released before the
      // supplied one takes its place.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Depends on a prior successful execute, because it reads the ResultSet from the pair at index 0
   * of vResultSet; other names raise NameNotFoundException.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_VERTI_UNIDAD_MEDIDA"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13,strQueryName);
  }


  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closes the previous statement and its ResultSet and frees a pooled connection, so each run
      // starts with a freshly borrowed connection.
      closeStatements();
      prepare(nBrowseMode);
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

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      // Overrides the arguments from init; prepare validates them next.
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }


  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError=false;
    try {
      if (ps0!=null) ps0.close();
    } catch(SQLException sqlex) {
      strError += new String("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError=true;
    }
    ps0 = null;
    // The statement error is saved before closeConnections resets strError, then joined with any
    // connection error into one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

 //Private methods
 //----------------
 //Prepare sql statements

  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
    // One argument block is required to match the single query.
    if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    if (!openConnections()) throw new SQLException(strError);
    // DECODE yields VALOR when MULTIPLICA is 1 and 1/VALOR when it is 0; for example, VALOR 1000
    // with MULTIPLICA 0 gives 0.001, and any other MULTIPLICA yields NULL.
    String sQueryToken0 = "SELECT " +
    "   UNI.CODIGO, " +
    "   UNI.DESCRIPCION, " +
    "   UNI.ARV_UNIDAD, " +
    "   UNI.COD_MAGNITUD, " +
    "   DECODE(VERTI.MULTIPLICA, 1, VERTI.VALOR, 0, 1 / VERTI.VALOR) AS CTE_VALOR_MULT " +
    " FROM CENOPE_VERTI_UNIDAD_MEDIDA VERTI, CENBDT_V_UNIDADES_MAGN_IDI UNI " +
    " WHERE VERTI.COD_UNIDAD = UNI.CODIGO " +
    " AND (UNI.COD_IDIOMA IS NULL OR UNI.COD_IDIOMA = 'LAN_i18N')";
    //the language is placed inside a quoted SQL literal, so its quotes are doubled
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser.replace("'", "''"));
    // The language is already part of the SQL text, so the prepared statement has no placeholders.
    ps0 = conndbcenope.prepareStatement (sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  /**
   * Walks aInput with indexOf and copies the text between matches, so "a LAN_i18N b" with "EN"
   * becomes "a EN b".
   */
  public static  String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    if ( aOldPattern.equals(""))  //an empty pattern would match forever - so leave the input unchanged
      return aInput;
    StringBuffer result = new StringBuffer();  //copy the input piece by piece, substituting each match
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern,startIdx))>=0) {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring( startIdx, idxOld ) );
      //add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );
      //reset the startIdx to just after the current match, to see if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  private boolean openConnections(  ) {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) try {
      // A connection is borrowed only when none is held; a failure leaves bOk false and the
      // message in strError.
      if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_VERTI_UNIDAD_MEDIDA");
    }catch (Exception excp) {
      strError += new String("Msg=" + excp.getMessage() + "\r\n");
      bOk = false;
    }
    return bOk;
  }

  private boolean closeConnections(  ) {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_MET_VERTI_UNIDAD_MEDIDA",conndbcenope);
      }catch (Exception excp) {
        strError += new String("Msg=" + excp.getMessage() + "\r\n");
        bOk = false;
      }
      // Nulled even after a failed release, so the next open always borrows again.
      conndbcenope = null;
    }
    return bOk;
  }

 //Execute prepared query
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // Any value in the block is rejected, since the SQL has nothing to bind.
      if (vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
       //Execute prepared query and assign the result set of the query in the Vector that will return to Query System
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_VERTI_UNIDAD_MEDIDA");
        // Stays open for the caller until the next execute or closeStatements closes ps0.
        vResultSetQuery.add(1,ps0.executeQuery());
        vResultSetAux.add(0,vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      // Any other runtime error, such as a non-Vector argument block, becomes code -2.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
