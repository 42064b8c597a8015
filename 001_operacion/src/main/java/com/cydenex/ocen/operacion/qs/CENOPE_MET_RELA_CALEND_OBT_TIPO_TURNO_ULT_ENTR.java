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
 * Runs a single query and keeps its result as a one-entry Vector holding a [query name, ResultSet]
 * pair.
 */
public class CENOPE_MET_RELA_CALEND_OBT_TIPO_TURNO_ULT_ENTR implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;

  // Get reference to the connection pool
  private Pool refPool = Pool.getInstance();

  // Connection reference per database
  private Connection conndbcenope = null;

  // Method initialization
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  // Sets an external connection
  public void setConnection(Connection conn)
  {
    if (conn != null)
	{
      // Any pool connection held so far is given back first. After this the caller owns the
      // connection and the pool is never used again.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  // Gets the maximum records returned
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0)); // 0 :means all of the records      
    return vMaxNumberOfRecords;
  }

  // Get the requested result set from the defined results
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_RELA_CALEND_OBT_TIPO_TURNO_ULT_ENTR"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else throw new  NameNotFoundException(13L, strQueryName);
  }

  // Executes all the querys defined for this method (an interface from a client)
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  // Executes all the querys defined for this method (an interface from a client)
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } 
    catch (GcqsQuerySystemException ex)
    { throw ex; }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  // Executes the querys defined for this method (an interface from another method)
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  // Executes the querys defined for this method (an interface from another method)
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closes the previous statement and frees the pool connection, so prepare obtains a new one.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } 
    catch (GcqsQuerySystemException ex)
    { throw ex; }
    catch (SQLException ex)
    { throw new GcqsQuerySystemException(-1L, ex.toString()); }
  }

  // Gets the defined results
  public Vector getResults()
  {
    return vResultSet;
  }

  // Closes all the statements created during execution
  public void closeStatements() throws SQLException
  {
    // The connection is freed even if the statement failed to close; then the close message is
    // thrown.
    strError = new String();
    boolean bError = false;
    try
    { if (ps0 != null) ps0.close(); }
    catch (SQLException sqlex)
    { strError = strError + "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
    ps0 = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError)
      if (bConnOk) return;
    throw new SQLException(strError);
  }

  // Prepares all the statements
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is expected, one per query.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) throw new  SQLException(strError);
	
    // Both placeholders take the same argument, as the node code and as the root of the CONNECT BY
    // element tree. The query returns the node's ID_TIPO_TURNO rows whose description matches the
    // shift types tied to the newest 'ST' entry (MAX(ID_APUNTE_AUX)) among installations in that
    // tree.
    ps0 = conndbcenope.prepareStatement("select ID_TIPO_TURNO    from CENOPE_RELA_TIPOS_TURNO    WHERE    COD_NODO_ASOCIADO = ?    AND DES_TIPO_TURNO IN (select DISTINCT(DES_TIPO_TURNO)    FROM CENOPE_RELA_CONFIG_TURNOS A1 ,    CENOPE_RELA_USUARIO_TURNO B1,    CENOPE_RELA_TIPOS_TURNO C1    WHERE C1.ID_TIPO_TURNO = A1.ID_TIPO_TURNO    AND A1.ID_RELA_CONFIG_TURNOS = B1.ID_RELA_CONFIG_TURNOS    AND B1.ID_RELA_APUNTES IN ( SELECT MAX(ID_APUNTE_AUX )    FROM CENOPE_RELA_APUNTES    WHERE COD_INSTALACION IN ((SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_V_ELEMENTOS    where cod_tipo_elemento in (SELECT VALOR FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE LIKE 'OPE_TURNO_TIPO_ELEM_%')    START WITH ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE))    AND COD_TIPO_APUNTE = 'ST'))", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit, the same as getMaxNumberOfRecords reports.
    ps0.setMaxRows(0);
  }

  // Opens the required connections
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // With an external connection the pool is never asked, and an open connection is reused.
    if (!bSetConnection)
	{
      try
      { if (conndbcenope == null) 
        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CALEND_OBT_TIPO_TURNO_ULT_ENTR"); } 
      catch (Exception excp)
      {  strError=strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
    }
    return bOk;
  }

  // Closes the connections
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    // An external connection is never freed or cleared here.
    if (!bSetConnection)
	{
      try
      { if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CALEND_OBT_TIPO_TURNO_ULT_ENTR", conndbcenope); } 
      catch (Exception excp)
      {  strError=strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
      conndbcenope = null;
    }
    return bOk;
  }

  // Base method for execution
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1); // Vector of each array of querys
      // Start query CENOPE_QRY_RELA_CALEND_OBT_TIPO_TURNO_ULT_ENTR
      Vector vQueryArgument = (Vector)vArguments.get(0);
      if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // The string is parsed as a double and truncated, so "1234.0" gives 1234 and "12.9" gives
      // 12. A non-numeric or non-String value ends as error -2.
      ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_CALEND_OBT_TIPO_TURNO_ULT_ENTR");
      // The ResultSet depends on ps0 staying open, so it must be read before closeStatements.
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // End query CENOPE_QRY_RELA_CALEND_OBT_TIPO_TURNO_ULT_ENTR

      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {  throw new GcqsQuerySystemException(-1L, sqlex.toString()); }
    catch (GcqsQuerySystemException ex)
    {  throw ex; }
    catch (Exception ex)
    {  throw new GcqsQuerySystemException(-2L, ex.toString()); }
  }
}
