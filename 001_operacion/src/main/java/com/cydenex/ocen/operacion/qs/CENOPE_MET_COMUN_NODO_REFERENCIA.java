/*
 * Checks whether an instance is related to a module by counting the CENOPE_BDI_REL_MOD_INST rows
 * that match both ids, returning the count as ES_REF. Each execute closes the previous statement
 * and, in pooled mode, the connection. It then checks for one argument block holding two values,
 * prepares the count statement and binds module id, then instance id. The ResultSet is kept under
 * the name CENOPE_QRY_COMUN_NODO_REFERENCIA and stays open until the next execute or
 * closeStatements.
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

public class CENOPE_MET_COMUN_NODO_REFERENCIA implements IExecutorMethod 
{
  //Error
  private String strError = null;

  //Nombre del m?todo a ejecutar 
  private String strMethodName = null;

  //Vector con los elementos contenidos en los bloques a ejecutar
  private Vector  vArguments = null;

  //Vector que contendr? los conjuntos de registros, 
  //obtenidos como resultado de la ejecuci?n del m?todo
  private Vector  vResultSet = null;

  //Indicador de si la conexi?n fue insertada externamente o no
  private boolean bSetConnection = false;

  //Sentencia preparada 
  private PreparedStatement  psQuery = null;

  //Referencia al pool de conexiones
  private Pool refPool = Pool.getInstance();

  //Conexiones
  private Connection conndbcenope = null;

  public void init(String     strMethod,
                   Vector     vArgumentValues,
                   long       lUserId,
                   String     strUserName,
                   long       lProfileId,
                   String     strLanguage,
                   String     strCountry)
  {
    this.strMethodName    = strMethod;
    // Only the method name and the argument blocks are kept; language and user data are ignored.
    this.vArguments       = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null argument is ignored; otherwise a pooled connection is freed before being overwritten,
    // and the caller's connection is never freed here.
    if (conn != null)
    {
      this.closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // One zero entry, matching the single query.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Requires a prior successful execute, otherwise vResultSet is null; unknown names raise code
    // 13.
    if (strQueryName.equals("CENOPE_QRY_COMUN_NODO_REFERENCIA"))
      return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first releases the previous statement, its ResultSet and any pooled connection
      // before a new one is prepared.
      this.closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      this.strMethodName  = strMethod;
      this.vArguments     = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    boolean   bError        = false;

    this.strError = new String();

    //Cerrar sentencia preparada
    try
    {
      if (this.psQuery != null)
        this.psQuery.close();
    }
    catch (SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", " +
                       "Error code=" + sqlex.getErrorCode() + ", " +
                       "State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Nulled even when close failed.
    this.psQuery = null;

    //Cerrar conexiones
    String strStmtError = strError;
    // closeConnections resets strError, so statement errors are saved and prepended before the
    // combined message is thrown.
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    else
      throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    // One block is required for the one query; any other count fails with code 6.
    if( this.vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }

    if (!this.openConnections())
      throw new SQLException(this.strError);

    //Preparar las sentencias
    this.psQuery = this.conndbcenope.prepareStatement("SELECT COUNT(*) AS ES_REF "+
                                                   "    FROM CENOPE_BDI_REL_MOD_INST "+
												     "    WHERE ID_COMUN_MODULOS = ? "+
												     "    AND ID_BDI_INST = ?"
                                                   ,nBrowseMode
                                                   ,ResultSet.CONCUR_READ_ONLY);
    // COUNT(*) yields exactly one row even when nothing matches. ES_REF is 0 when no relation row
    // exists and positive when at least one does.
    this.psQuery.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection)
    {
      try
      {
        // Reuses an existing connection and asks the pool only when the field is null.
        if (this.conndbcenope == null)
          this.conndbcenope = this.refPool.getConnection("dbcenope","CENOPE_MET_COMUN_NODO_REFERENCIA");

      }
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection)
    {
      //Liberar conexi?n
      try
      {
        if (this.conndbcenope != null)
          this.refPool.freeConnection("dbcenope","CENOPE_MET_COMUN_NODO_REFERENCIA",this.conndbcenope);

      }
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even if freeing failed, so the next open asks the pool again.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux  = new Vector(1);
      Vector vQueryArgument = null;

      vQueryArgument  = (Vector) vArguments.get(0);
      // The block must hold exactly two values, module id then instance id: ["3","45"] binds 3 and
      // 45, while one or three values fail with code 1.
      if (vQueryArgument.size() != 2 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      // Values are parsed as doubles and truncated, so "45.8" binds 45; a non-numeric string
      // becomes code -2.
      this.psQuery.setLong(1,(new Double((String) vQueryArgument.get(0))).longValue());
      this.psQuery.setLong(2,(new Double((String) vQueryArgument.get(1))).longValue());

      Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_COMUN_NODO_REFERENCIA");
        vResultSetQuery.add(1,this.psQuery.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);
      
      // Stored only after the query has run, so getResultSet sees either the new result or the
      // previous vector.
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
