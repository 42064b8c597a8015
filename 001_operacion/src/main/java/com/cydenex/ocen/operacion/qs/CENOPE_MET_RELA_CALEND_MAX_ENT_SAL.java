/*
 * For one node, returns the newest entry (highest ID_RELA_APUNTES) among the user-shift records of
 * the shift configurations that belong to that node's scope, but only while that record has no
 * exit time. The scope depends on the global constant OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL:
 * either the GRU elements below the node or the node alone. Control goes execute, then
 * closeStatements, prepare and executeQuerys, and the open result set is kept in vResultSet for
 * getResultSet. A connection given through setConnection is used directly and never returned to
 * the pool here.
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

public class CENOPE_MET_RELA_CALEND_MAX_ENT_SAL implements IExecutorMethod
{
  private String strError                 = null;
  private String strMethodName            = null;
  private Vector vArguments               = null;
  private Vector vResultSet               = null;
  /**
   * Set by setConnection. After that, opening and closing no longer use the pool.
   */
  private boolean bSetConnection          = false;
  private PreparedStatement preparedStatement = null;
  private Pool refPool                    = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_RELA_CALEND_MAX_ENT_SAL()
  {
  }

  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments    = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // This runs before the flag is set, so a pool connection still held is freed first. A null
      // argument changes nothing.
      closeConnections(); //Close all connections if were opened
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // A single 0, matching setMaxRows(0) in prepare, meaning no row limit.
    vMaxNumberOfRecords.add(0,new Integer(0)); //CENOPE_QRY_RELA_CALEND_MAX_ENT_SAL
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
  {
    // Valid only after a successful execute, since vResultSet is null before that. Any other name
    // gives code 13.
    if(strQueryName.equals("CENOPE_QRY_RELA_CALEND_MAX_ENT_SAL"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute()throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
  {
    try
    {
      // The old statement and connection are released before the new statement is prepared. A
      // failure there stops the call as code -1.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam)throws GcqsQuerySystemException
  {
    return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)throws GcqsQuerySystemException
  {
    try
    {
      // The close runs before the fields change, so it releases what the previous run held.
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments    = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements()throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if(preparedStatement != null)
        preparedStatement.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    preparedStatement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections clears strError, so the statement part is kept aside and joined in front of
    // the pool part.
    strError = strStmtError + strError;
    if(bError || !bConnOk)
    {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode)throws SQLException,GcqsQuerySystemException
  {
    // One argument block is required, or code 6 is raised before any connection is taken.
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if(!openConnections())
     throw new SQLException(strError);

    // The node subquery walks the element tree down from the given node, moving from each
    // COD_FUNCIONAL to rows whose COD_FUNCIONAL_PADRE matches, and then filters. If the constant
    // reads true in any case (because of LOWER), every GRU element in that subtree is kept. If it
    // is missing or false, only the start node is kept. Any other value matches neither branch, so
    // MAX runs over no rows, gives null, and the query returns nothing. B is one MAX over all
    // matching configurations together, so at most one entry id survives. The IS NULL test then
    // drops it if its exit is set, so FECHA_SALIDA is always null in the output.
    preparedStatement = conndbcenope.prepareStatement("SELECT DISTINCT A.COD_TIPO_APUNTE,  " +
                                                     "  A.ID_RELA_APUNTES,  " +
                                                     "  (SELECT DISTINCT ID_RELA_CONFIG_TURNOS   " +
                                                     "  FROM CENOPE_RELA_USUARIO_TURNO   " +
                                                     "  WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS ID_RELA_CONFIG_TURNOS,  " +
                                                     "  C.FEC_HOR_SALIDA AS FECHA_SALIDA " +
                                                     "  FROM CENOPE_RELA_APUNTES A,  " +
                                                     "  CENOPE_RELA_USUARIO_TURNO C,  " +
                                                     "  (SELECT MAX(ID_RELA_APUNTES) AS ID_RELA_APUNTES  " +
                                                     "  FROM CENOPE_RELA_USUARIO_TURNO  " +
                                                     "  WHERE ID_RELA_CONFIG_TURNOS IN (SELECT N.ID_RELA_CONFIG_TURNOS  " +
                                                     "  FROM CENOPE_RELA_TIPOS_TURNO M,  " +
                                                     "  CENOPE_RELA_CONFIG_TURNOS N  " +
                                                     "  WHERE COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION   " +
                                                     "  FROM CENBDE_ELEMENTOS V   " +
                                                     "  WHERE (NVL((SELECT LOWER(VALOR)   " +
                                                     "  FROM CENBDT_GLOBAL_CTE    " +
                                                     "  WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'true'    " +
                                                     "  AND V.COD_TIPO_ELEMENTO = 'GRU')   " +
                                                     "  OR   " +
                                                     "  (NVL((SELECT LOWER(VALOR)   " +
                                                     "  FROM CENBDT_GLOBAL_CTE    " +
                                                     "  WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'false'    " +
                                                     "  AND V.ID_SECUENCIAL_ELEMENTOS = ? )   " +
                                                     "  START WITH ID_SECUENCIAL_ELEMENTOS = ?   " +
                                                     "  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)  " +
                                                     "  AND M.ID_TIPO_TURNO = N.ID_TIPO_TURNO)) B " +
                                                     "  WHERE A.ID_RELA_APUNTES = B.ID_RELA_APUNTES  " +
                                                     "  AND C.ID_RELA_APUNTES = A.ID_RELA_APUNTES  " +
                                                     "  AND C.FEC_HOR_SALIDA IS NULL"
                                                     , nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // Zero here means no limit on returned rows.
    preparedStatement.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    if(!bSetConnection)
    {
      try
      {
        // A connection kept from an earlier open is reused.
        if(this.conndbcenope == null)
          this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CALEND_MAX_ENT_SAL");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();

    if(!bSetConnection)
    {
      try
      {
        if(this.conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CALEND_MAX_ENT_SAL", this.conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even if freeing threw, so the next open asks the pool again.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys()throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;
      Vector vResultSetQuery = null;
      vQueryArgument = (Vector)vArguments.get(0);

      //CENOPE_QRY_RELA_CALEND_MAX_ENT_SAL-------------------------------------------
      if(vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

        // The same node id feeds both placeholders
        preparedStatement.setString(1,(String)vQueryArgument.get(0));

        // The first placeholder is the node compared in the false branch and the second is the
        // START WITH root. The value is bound as the given text without numeric parsing. A block
        // of any size other than one gives code 1, and a non-String element gives code -2.
        preparedStatement.setString(2,(String)vQueryArgument.get(0));

        vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_RELA_CALEND_MAX_ENT_SAL");
        vResultSetQuery.add(1,preparedStatement.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);

      // Replaced only after the query ran, so a failure leaves the previous, already closed
      // result.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
