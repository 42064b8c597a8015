/*
 * Runs one read-only query on the "dbcenshp" connection that pairs master data records with their
 * SHP codes through a relation table, and returns the result under
 * CENSHP_GC_CLIENTES_BALANCE_QUERY. The caller passes one argument block through init or an
 * execute overload. execute releases the prior statement and connection. prepare borrows a pool
 * connection unless setConnection supplied one, and executeQuerys binds the single value and
 * records [name, ResultSet] in slot 0 of vResultSet.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_SELECTION_CLIENTES_FORMULATION_METHOD implements IExecutorMethod{

  private String                strError;
  private String                strMethodName;
  private Vector                vArguments;
  private Vector                vResultSet;
  /**
   * True after a caller injects a connection; the pool helpers then leave conndbcenshp alone for
   * the rest of the object's life.
   */
  private boolean               bSetConnection;

  private PreparedStatement     psClientesBalance;        
  private Pool                  refPool;
  private Connection            conndbcenshp;

  public CENSHP_GC_SELECTION_CLIENTES_FORMULATION_METHOD(){
    strError           = null;
    strMethodName      = null;
    vArguments         = null;
    vResultSet         = null;
    bSetConnection     = false;
    psClientesBalance  = null;
    refPool            = Pool.getInstance();
    conndbcenshp       = null;
  }

  public void init(String strMethod, Vector vArgumentValues, long idUser, String strUserName, long idProfile, String strUserLanguage, String strUserCountry){
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Returns any borrowed pool connection before adopting the caller's; null is ignored.
   */
  public void setConnection(Connection conn){
    if (conn != null){
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }
  
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return(vMaxNumberOfRecords);
  }
  
  /**
   * Valid only after a successful execute fills vResultSet; other names raise code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
    if(strQueryName.equals("CENSHP_GC_CLIENTES_BALANCE_QUERY")){
      return((ResultSet)(((Vector)vResultSet.get(0)).get(1)));
    }
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException{
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Releases the previous statement and pooled connection first; SQL errors are wrapped as code
   * -1.
   */
  public boolean execute(int resultSetType) throws GcqsQuerySystemException{
    try{
      closeStatements();
      prepare(resultSetType);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException e){
      throw e;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentValues) throws GcqsQuerySystemException{
    return execute(strMethod, vArgumentValues, ResultSet.TYPE_FORWARD_ONLY);
  }  

  /**
   * The replacement name and arguments take effect only after closeStatements has run.
   */
  public boolean execute(String strMethod, Vector vArgumentValues, int resultSetType) throws GcqsQuerySystemException{
    try{
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentValues;
      prepare(resultSetType);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException e){
      throw e;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
  }

  public Vector getResults(){
    return(vResultSet);
  }
  
  /**
   * Earlier ResultSets close along with the statement.
   */
  public void closeStatements() throws SQLException{
    strError = new String();
    boolean bError = false;
    try{
      if(psClientesBalance != null)
        psClientesBalance.close();
    }
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    finally{
      psClientesBalance = null;
    }
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Throws when either the statement close or the connection release failed.
    if(!(!bError && bConnOk))
      throw new SQLException(strError);
  }

  private void prepare(int resultSetType) throws SQLException, GcqsQuerySystemException{

    // One argument block is required, checked before a connection is borrowed.
    if(vArguments.size() != 1)
      throw(new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match")); 
      if (!openConnections())
      throw new SQLException(strError);

 // Returns REL.CODIGO_SHP (as CODIGO) and RAZON_SOCIAL for master data of the given TIPO whose
 // CODIGO appears as CODIGO_EXTERNO in the relation table for the given entity type.
 psClientesBalance = conndbcenshp.prepareStatement("SELECT   REL.CODIGO_SHP AS CODIGO,   DAT.RAZON_SOCIAL   FROM   CENSHP_GC_DATOS_MAESTROS DAT,   CENSHP_GC_TABLA_RELACION REL      WHERE DAT.TIPO = ? AND   DAT.CODIGO = REL.CODIGO_EXTERNO   AND REL.TIPO_ENTIDAD = ?", resultSetType, ResultSet.CONCUR_READ_ONLY);

    psClientesBalance.setMaxRows(0);

  }

  /**
   * Borrows only when nothing is injected or held; a failure returns false and leaves the message
   * for prepare to throw.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
        if (conndbcenshp == null)
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_SELECTION_CLIENTES_FORMULATION_METHOD");
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return(bOk);
  }

  /**
   * Nulls the field even if the release throws, so the next open starts with a fresh borrow.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
         if (conndbcenshp != null)
           refPool.freeConnection("dbcenshp", "CENSHP_GC_SELECTION_CLIENTES_FORMULATION_METHOD", conndbcenshp);
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      finally{
        conndbcenshp = null;
      }
    }
    return(bOk);
  }

  private boolean executeQuerys() throws GcqsQuerySystemException{
    try{
      // vResultSet is replaced only after the query has run.
      Vector vResultSetAux = new Vector(1);
      int iParam = 1;
      Vector vQueryArgument;

      vQueryArgument = (Vector)vArguments.get(0);
    // One value is expected even though the query has two placeholders.
    if(vQueryArgument.size() != 1){
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }
    iParam = 1;
    // the same value filters both the data type and the related entity type
    psClientesBalance.setString(iParam++, (String)(vQueryArgument.get(0)));
    psClientesBalance.setString(iParam++, (String)(vQueryArgument.get(0)));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENSHP_GC_CLIENTES_BALANCE_QUERY");
      vResultSetQuery.add(1, psClientesBalance.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return(true);
    }
    catch(SQLException sqlex){
      // -1 for database errors, 1 for a wrong argument count, -2 for other failures such as a
      // non-String argument.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException e){
       throw e;
    }
    catch(Exception ex){
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
