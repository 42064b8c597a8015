/*
 * For one shift configuration and a list of group ids, returns how that shift maps onto each
 * group. Each row pairs the configuration with the central that owns its shift type, the group,
 * the group's visible configuration with the same DES_TURNO and NUM_ORDEN, and the central's shift
 * type id. Here prepare both builds the SQL and binds every argument, because the number of
 * placeholders follows the length of the group array; executeQuerys only runs the statement.
 * Control goes execute, then closeStatements, prepare and executeQuerys, and the open result set
 * lives in vResultSet until the next execute or closeStatements.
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

public class CENOPE_MET_RELA_CALEND_OBT_CONF_TURN_CENT implements IExecutorMethod
{
  private String strError                 = null;
  private String strMethodName            = null;
  private Vector vArguments               = null;
  private Vector vResultSet               = null;
  /**
   * Set by setConnection. From then on the pool is not used for opening or freeing.
   */
  private boolean bSetConnection          = false;
  private PreparedStatement preparedStatement = null;
  private Pool refPool                    = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_RELA_CALEND_OBT_CONF_TURN_CENT()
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
      // This must precede the flag change so that a pool connection still held gets freed. A null
      // argument is ignored.
      closeConnections(); //Close all connections if were opened
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // A single 0, the value passed to setMaxRows, meaning no row limit.
    vMaxNumberOfRecords.add(0,new Integer(0)); //CENOPE_QRY_RELA_CALEND_OBT_CONF_TURN_CENT
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
  {
    // Valid only after a successful execute, since vResultSet is null before that. Other names
    // give code 13.
    if(strQueryName.equals("CENOPE_QRY_RELA_CALEND_OBT_CONF_TURN_CENT"))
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
      // Releasing comes before preparing. A close failure stops the call as code -1.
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
      // The close runs before the fields change, so it frees what the previous run held.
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
    // closeConnections resets strError, so the statement message is kept and placed in front of
    // the pool message.
    strError = strStmtError + strError;
    if(bError || !bConnOk)
    {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode)throws SQLException,GcqsQuerySystemException
  {
    // One argument block is required, or code 6 is raised before a connection is taken.
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if(!openConnections())
     throw new SQLException(strError);

    Vector vQueryArgument = null;
    // Marks which cast is running, so a ClassCastException is reported as code 11 (element 0 was
    // not a String array) or code 12 (element 1 was not a String).
    boolean bArrayExpected = false;
    vQueryArgument = (Vector)vArguments.get(0);

    //CENOPE_QRY_RELA_CALEND_OBT_CONF_TURN_CENT--------------------
    if(vQueryArgument.size() != 2)
      throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
    try
    {
      bArrayExpected = true;

      String[] astrGrupos = (String[])vQueryArgument.get(0);

      // An empty array would leave the IN list empty, which is invalid SQL, so it is refused with
      // code 19. That exception is not caught by the ClassCastException handler and leaves prepare
      // as it is.
      if(astrGrupos.length == 0)
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");

      bArrayExpected = false;

      // The flag is already false here, so a non-String value gives code 12.
      String strTurno = (String)vQueryArgument.get(1);

      // A row appears only for listed groups whose central (CENGRU.ID_CENTRAL) is the node of the
      // configuration's shift type; groups under another central yield nothing. The list below
      // holds one "?" per group, so three groups give "?, ?, ?".
      StringBuffer sbGrupos = new StringBuffer();
      for(int i = 0; i < astrGrupos.length; i++)
        sbGrupos.append(i == 0 ? "?" : ", ?");

      // The statement takes nBrowseMode as its type and is read-only. turno_grup is a scalar
      // subquery: it is null when a group has no visible
      // configuration with the same DES_TURNO and NUM_ORDEN, and the query fails if there is more
      // than one.
      preparedStatement = conndbcenope.prepareStatement("SELECT DISTINCT  " +
                                                        "  TURNOS.ID_RELA_CONFIG_TURNOS AS turno_cent,  " +
                                                        "  CENGRU.ID_CENTRAL AS cod_central,  " +
                                                        "  (SELECT ID_RELA_CONFIG_TURNOS  " +
                                                        "  FROM CENOPE_RELA_CONFIG_TURNOS CONFIG,  " +
                                                        "  CENOPE_RELA_TIPOS_TURNO TIP  " +
                                                        "  WHERE CENGRU.ID_GRUPO = TIP.COD_NODO_ASOCIADO  " +
                                                        "  AND TIP.ID_TIPO_TURNO = CONFIG.ID_TIPO_TURNO  " +
                                                        "  AND CONFIG.DES_TURNO = TURNOS.DES_TURNO  " +
                                                        "  AND CONFIG.NUM_ORDEN = TURNOS.NUM_ORDEN  " +
                                                        "  AND CONFIG.IND_ACTUAL_VISIBLE = 1) AS turno_grup,  " +
                                                        "  CENGRU.ID_GRUPO AS cod_grupo,  " +
                                                        "  tipos.ID_TIPO_TURNO as id_tipo_turno_central " +
                                                        "  FROM  " +
                                                        "  CENOPE_RELA_CONFIG_TURNOS TURNOS,  " +
                                                        "  CENOPE_RELA_TURNOS_CEN_GRU CENGRU,  " +
                                                        "  CENOPE_RELA_TIPOS_TURNO TIPOS " +
                                                        "  WHERE CENGRU.ID_GRUPO in (" + sbGrupos.toString() + " )  " +
                                                        "  AND TURNOS.ID_RELA_CONFIG_TURNOS = (? )  " +
                                                        "  AND CENGRU.ID_CENTRAL = TIPOS.COD_NODO_ASOCIADO  " +
                                                        "  AND tipos.ID_TIPO_TURNO = turnos.ID_TIPO_TURNO", nBrowseMode, ResultSet.CONCUR_READ_ONLY
                                                        );

      // Groups fill placeholders 1 to n in array order. For example, groups {"7","9"} take 1 and
      // 2.
      for(int i = 0; i < astrGrupos.length; i++)
        preparedStatement.setString(i + 1,astrGrupos[i]);

      // The configuration id takes the last placeholder, n + 1, which is 3 in the two-group
      // example.
      preparedStatement.setString(astrGrupos.length + 1,strTurno);
    }
    catch(ClassCastException ex)
    {
      throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),(bArrayExpected ? "An array value" : "A primitive value")+" was expected");
    }
    // Reached only when every cast and bind succeeded.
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
        // A connection still held from an earlier open is reused.
        if(this.conndbcenope == null)
          this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CALEND_OBT_CONF_TURN_CENT");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CALEND_OBT_CONF_TURN_CENT", this.conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even when freeing failed, so the next open fetches a new connection.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys()throws GcqsQuerySystemException
  {
    try
    {
      // All parameters were bound in prepare, so this method reads no arguments and only runs the
      // statement.
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;

      //CENOPE_QRY_RELA_CALEND_OBT_CONF_TURN_CENT-----------------------

        vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_RELA_CALEND_OBT_CONF_TURN_CENT");
        vResultSetQuery.add(1,preparedStatement.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);

      // Replaced only after the query succeeded. A failed run keeps the old vector, whose result
      // set closed with its statement.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      // Argument errors were raised earlier in prepare. Here only SQL errors (code -1) and other
      // exceptions (code -2) are mapped.
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
