/*
 * Runs one read-only query that lists descargos, drawn from a caller-given set of IDs, whose
 * id_dege_estado differs from the state in their newest cenope_dege_rel_est_desc row and that have
 * at least one cenope_dege_detalle row. Every execute variant first closes the previous statement
 * and pooled connection. It then validates the argument block and builds the IN list through
 * PatternTemplateSQL in prepare, and runs the statement in executeQuerys. The ResultSet is kept in
 * vResultSet for getResultSet. A connection given through setConnection is used from then on and
 * is never returned to the pool here.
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

public class CENOPE_MET_DEGE_CHECK_STATE implements IExecutorMethod {
  private String strError=null;
  private String strMethodName= null;
  private Vector vArguments=null;
  /**
   * Holds one entry, itself a Vector with the query name at index 0 and the open ResultSet at
   * index 1; null until the first successful execute.
   */
  private Vector vResultSet=null;
  /**
   * Set to true once setConnection adopts a caller's connection, and never reset; while true,
   * openConnections and closeConnections leave conndbcenope alone, so the caller owns its closing.
   */
  private boolean bSetConnection=false;

  public CENOPE_MET_DEGE_CHECK_STATE() {
  }

  private String strLanguageUser = null;
  private PreparedStatement ps0= null;

  private Pool refPool = Pool.getInstance();

  private java.sql.Connection conndbcenope= null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
    long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * A null argument is ignored. Any pooled connection is handed back while bSetConnection is still
   * false, so it is not lost when the field is overwritten; the result of that release is not
   * checked.
   */
  public void setConnection(Connection conn){
    if (conn != null){
      closeConnections();
      conndbcenope=conn;
      bSetConnection=true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return  vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, since vResultSet is null before that.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_DEGE_CHECK_STATE"))
      return (ResultSet)((Vector) vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13L,
                                         strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first also closes the previous ResultSet, as JDBC closes a ResultSet with its
   * statement. SQL errors become code -1, while framework errors pass through unchanged.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try{
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(SQLException ex){
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return this.execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(SQLException ex){
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps0 != null) ps0.close();
    }catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                  sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0= null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError == false) && (bConnOk == true)) return;
      else throw new SQLException(strError);
  }

  /**
   * Needs exactly one argument block holding exactly one non-empty String[] of descargo IDs; the
   * connection is opened before the block's contents are checked.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    if (vArguments.size() != 1 )
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    if (openConnections() == false) throw new SQLException(strError);


    String sQueryToken0 =
      /*- 
       * El estado actual del descargo es distinto del último registrado en su relación de estados.
       */  
      "select * from cenope_dege_descargos des "+
      "where id_dege_estado <> (select id_dege_estado from cenope_dege_rel_est_desc est   "+ 
    		  					"where des.id_dege_descargo = est.id_dege_descargo and " + 
                                "est.id_dege_rel_esta_desc = (select max(estado.id_dege_rel_esta_desc)   " + 
							                               "from cenope_dege_rel_est_desc estado " + 
							                               "where estado.id_dege_descargo = est.id_dege_descargo) " + 
                              "and rownum = 1)   " +
      /*- 
       * Que tenga detalles. 
       */  
      "and exists (select 1 from cenope_dege_detalle det "+ 
                   "where des.id_dege_descargo = det.id_dege_descargo)   "+

      "and des.id_dege_descargo in (? )   " +
      "order by id_dege_descargo desc"; 

    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    Vector vQueryArgument = (Vector) vArguments.get(0);
    if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L,
                                                                       "Invalid number of arguments");
    boolean bArrayExpected = false;
    try{
      PatternTemplateSQL ptSQL0= new PatternTemplateSQL(sQueryToken0);
      // Set only after the template is built, so a failed String[] cast below is reported as code
      // 11.
      bArrayExpected = true;
      String[] arrayValue = (String[]) vQueryArgument.get(0);
      if (arrayValue.length == 0) throw new GcqsQuerySystemException(19L,
      "Empty arrays not allowed");
      // executeQuerys binds nothing on ps0, so the IDs reach the database only through the text
      // getCompleteForm returns.
      ptSQL0.setArgumentArray(0,(String[]) vQueryArgument.get(0),1);
      try{
        ps0= conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
      }
      catch(NotEnoughArgumentsException neaex){
        throw new SQLException(neaex.toString());
      }
    }
    catch(java.lang.ClassCastException ex){
      throw new GcqsQuerySystemException(bArrayExpected?11L:12L,
      ( bArrayExpected?"An array value": "A primitive value") + " was expected");
    }
  }

  /**
   * Replaces every non-overlapping occurrence from left to right: "a LAN_i18N b LAN_i18N" with
   * "ES" gives "a ES b ES". An empty pattern is returned at once because indexOf("") matches at
   * startIdx forever and the loop would never end.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    if ( aOldPattern.equals("") ) return aInput;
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

  /**
   * Borrows from the pool only when no connection is held and none was supplied; a pool failure is
   * recorded in strError and reported as false, not thrown.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (bSetConnection== false){
      try{
        if (conndbcenope== null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_CHECK_STATE");
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * The field is cleared even if freeConnection throws, so the next openConnections borrows a
   * fresh connection.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (bSetConnection== false){
      try{
        if (conndbcenope!= null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_CHECK_STATE", conndbcenope);
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk= false;
      }
      conndbcenope= null;
    }
    return bOk;
  }

  /**
   * SQL failures become code -1 and any other failure code -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException{

    try{
      Vector vResultSetAux = new Vector(1);

      Vector vResultSetQuery= new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DEGE_CHECK_STATE");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }

    catch(Exception ex){
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
