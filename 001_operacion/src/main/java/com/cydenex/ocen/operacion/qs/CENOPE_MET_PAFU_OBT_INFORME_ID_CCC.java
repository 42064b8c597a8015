/*
 * Runs two read-only SELECTs on one dbcenope connection and returns their open result sets by
 * query name. The first reads ID_PAFU_CICLOS from CENOPE_PAFU_CICLOS rows for one COD_GRUPO with a
 * null FEC_HOR_APLICACION, and the second reads CENOPE_PAFU_TIPOS_INFORME rows for an installation
 * code and a report type code. Every execute closes the earlier statements, prepares both again
 * and runs them in order, holding the statements, connection and results in instance fields. The
 * result sets can be read only until the next execute or closeStatements. A pooled connection is
 * used unless setConnection supplied one, and a supplied connection is never released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

public class CENOPE_MET_PAFU_OBT_INFORME_ID_CCC implements IExecutorMethod { 
	
  /**
   * Shared error text. openConnections, closeConnections and closeStatements each reset it, so its
   * value must be copied before another of them runs.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  
  /**
   * Becomes true on a non-null setConnection and stays true. From then on the pool is neither
   * asked for nor given back a connection.
   */
  private boolean bSetConnection = false;
  
  private java.sql.PreparedStatement psFirst = null;
  private java.sql.PreparedStatement psSecond = null;
   
  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
  	vArguments = vArgumentValues;
  }
  
  /**
   * Ignores null. Otherwise any pooled connection is freed before the flag is set, because once
   * the flag is true closeConnections would no longer return it.
   */
  public void setConnection(java.sql.Connection conn) {
    if(conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
	
    return vMaxNumberOfRecords;
  }
  
  /**
   * Valid only after a successful execute. vResultSet holds name and ResultSet pairs, the first
   * query's pair at index 0 and the second's at index 1.
   */
  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PAFU_OBT_INFORME_ID_CCC")) {
      //Getting Rs.
      return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else if (strQueryName.equals("CENOPE_QRY_PAFU_DETERMINA_INFORME")) {
      //Getting Rs.
      return (java.sql.ResultSet)((Vector)vResultSet.get(1)).get(1);
    }
    else {
      throw new NameNotFoundException(13, strQueryName);
    }
  }
  
  public boolean execute() throws GcqsQuerySystemException {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);    
  }
  
  /**
   * The order is required: closeStatements closes the old statements, and with them their result
   * sets under JDBC, and frees a pooled connection before prepare opens one. A failure there stops
   * the run before prepare.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
  	try {
  	  closeStatements();
  	  prepare(nBrowseMode);
  	  return executeQuerys();
  	  
  	}  catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(java.sql.SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * The method name and arguments are replaced only once the old statements are closed.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      
      prepare(nBrowseMode);
      
      return executeQuerys();
        
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(java.sql.SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * A caller uses this to release statements and a pooled connection after reading the results.
   * Both closes and the connection release are tried regardless of earlier failures, and their
   * messages end up in one SQLException.
   */
  public void closeStatements() throws java.sql.SQLException {
    strError = new String();
    boolean bError = false;
    
    try {
      if(psFirst != null)
        psFirst.close();
    } catch(java.sql.SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
                  ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psFirst = null;

    try {
      if(psSecond != null)
        psSecond.close();
    } catch(java.sql.SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
                  ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psSecond = null;

    // Saved because closeConnections resets strError, and then placed ahead of any connection
    // message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new java.sql.SQLException(strError);
  }
  
  /**
   * Requires exactly two argument blocks, one per query. One block or three give code 6, and no
   * connection is opened.
   */
  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
    if(vArguments.size() != 2)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    if(!openConnections())
      throw new java.sql.SQLException(strError);
    
    psFirst = conndbcenope.prepareStatement(
      "SELECT ID_PAFU_CICLOS"+
      "   FROM CENOPE_PAFU_CICLOS"+
      "   WHERE COD_GRUPO = ?"+
      "   AND FEC_HOR_APLICACION IS NULL",
        nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    psFirst.setMaxRows(0);
    
    psSecond = conndbcenope.prepareStatement(
      "SELECT ID_PAFU_TIPOS_INFORME, COD_TIPO_INFORME, DES_TIPO_INFORME, COD_INSTALACION, DES_PLANTILLA"+
      "         FROM CENOPE_PAFU_TIPOS_INFORME"+
      "         WHERE COD_INSTALACION = ?"+
      "         AND COD_TIPO_INFORME = ?",
        nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    psSecond.setMaxRows(0);
  }
  
  /**
   * Keeps a connection that is already open, so a repeated call takes no second one from the pool.
   * A pool exception becomes false plus its message.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    //If set connection not executed.
    if(!bSetConnection) {
      try {
        if(conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PAFU_OBT_INFORME_ID_CCC");
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    //If set connection not executed.
    if(!bSetConnection) {
      try {
        if(conndbcenope != null)
          refPool.freeConnection("dbcenope","CENOPE_MET_PAFU_OBT_INFORME_ID_CCC", conndbcenope);
      } catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }
  
  /**
   * Block 0 must have exactly one value, bound to COD_GRUPO, and block 1 exactly two, bound to
   * COD_INSTALACION and COD_TIPO_INFORME. A wrong count throws code 1, a value that is not a
   * String fails its cast and becomes code -2, and SQL errors become code -1.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {

      Vector vResultSetAux = new Vector(2);
      Vector vResultSetQuery;
      Vector vQueryArgument = (Vector)vArguments.get(0);

      //Query [0].
      //Validating arguments block integrity.
      
      if(vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      //Setting argument [0].
      psFirst.setString(1, (String)vQueryArgument.get(0));
      
      //Creating and adding result set of query [0].
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PAFU_OBT_INFORME_ID_CCC");
      vResultSetQuery.add(1, psFirst.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(1);

      //Query [1].
      //Validating arguments block integrity.
      
      if(vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      //Setting argument [0].
      psSecond.setString(1, (String)vQueryArgument.get(0));

      //Setting argument [1].
      psSecond.setString(2, (String)vQueryArgument.get(1));
      
      //Creating and adding result set of query [1].
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PAFU_DETERMINA_INFORME");
      vResultSetQuery.add(1, psSecond.executeQuery());
      vResultSetAux.add(1, vResultSetQuery);
      
      // Stored only after both queries have succeeded, so a failure in either keeps the previous
      // vector here.
      vResultSet = vResultSetAux;
      return true;

	//Process exceptions that occurs.
    } catch(java.sql.SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch(GcqsQuerySystemException ex) {
      throw ex;
    } catch(Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
