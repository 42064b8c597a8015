/*
 * Fetches technical characteristics for the element whose sequence ID is bound last, as rows of
 * ten columns. Each column is filled by a scalar subquery over characteristic values keyed by a
 * type ID, and the first column holds the short description of the matching offer unit. Each
 * execute closes the earlier statement and releases any pooled connection. Next, prepare checks
 * the argument block count, borrows a connection and builds the statement. Finally, executeQuerys
 * binds twelve numeric values and stores the open ResultSet under the query name. A connection
 * given through setConnection is used as it is and is never returned to the pool.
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
 * Devuelve las características de un Grupo.
 */
public class CENOPE_MET_PROCA_GRUPO_CARAC_TEC implements IExecutorMethod
{
  /**
   * Error text shared by the helpers; each helper resets it on entry, which is why closeStatements
   * saves its own part first.
   */
  private String strError;
  private String strMethodName;
  private Vector vArguments;
  private Vector vResultSet;
  /**
   * Set by setConnection; while true, openConnections neither borrows from the pool and
   * closeConnections never frees to it.
   */
  private boolean bSetConnection;
  private PreparedStatement ps0;
  private Pool refPool;
  private Connection conndbcenope;

  public CENOPE_MET_PROCA_GRUPO_CARAC_TEC()
  {
    strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;
    bSetConnection = false;
    ps0 = null;
    refPool = Pool.getInstance();
    conndbcenope = null;
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
      String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // Null is ignored. The connection is freed while the flag is still false, so a connection
    // already borrowed from the pool returns there before the caller's connection replaces it.
    if (conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // A single 0, in line with setMaxRows(0) in prepare, which JDBC reads as no row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
  {
    // Results are stored as [name, ResultSet] pairs; any name other than this query's raises
    // NameNotFoundException.
    if (strQueryName.equals("CENOPE_QRY_PROCA_GRUPO_CARAC_TEC"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    
    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
      throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
  {
    try
    {
      // Closing the statement also closes its earlier ResultSet under JDBC rules, so a caller must
      // finish reading old results before running again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException
  {
    try
    {
      // The new method name and arguments are stored only after closing succeeds; if
      // closeStatements throws, the fields keep their earlier values.
      closeStatements();
      
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements()
      throws SQLException
  {
    // Both the statement close and the connection release are attempted. ps0 is nulled regardless,
    // and one SQLException with the combined messages is thrown only if either step failed.
    strError = new String();
    boolean bError = false;
    try
    {
      if (ps0 != null)
        ps0.close(); }
    catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

      bError = true;
    }

    ps0 = null;
    String strStmtError = strError;
    // closeConnections clears strError, so the saved statement error is put back in front of its
    // message.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((!bError) && (bConnOk)) {
      return;
    }
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)
      throws SQLException, GcqsQuerySystemException
  {
    // One argument block per query, and this class runs exactly one.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) {
      throw new SQLException(strError);
    }

    // Placeholder order: 1 is the type for UP; 2 and 3 are the type and ORDEN position for
    // POT_MAX; 4 to 11 are the types for POT_MIN, SEMIBANDA, GRADIENTE_UP, GRADIENTE_DOWN,
    // TIEMPO_ARRANQUE, TIEMPO_PARADA, ORDEN and TIPO_GRUPO; 12 selects the element. A subquery
    // with no matching row yields NULL, while one with several rows makes the statement fail.
    ps0 = conndbcenope.prepareStatement("SELECT   \t (SELECT UP.DES_CORT_UOFERTA   \t\t\t FROM CENBDE_VALOR_CARAC_TIPO TIPO,   \t\t\t CENBDT_V_UNIDADES_DE_OFERTA UP   \t\t\t WHERE TIPO.VALOR_CARACTERISTICA = UP.COD_UOFERTA   \t\t\t AND TIPO.ID_TIPO_RESTO = ?   \t\t\t AND TIPO.ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) UP,    \t (SELECT VALOR_CARACTERISTICA   \t\t\t FROM CENBDE_VALOR_CARAC_TIPO_MULT   \t\t\t WHERE ID_VALOR_CARAC_TIPO =   \t\t\t (SELECT ID_VALOR_CARAC_TIPO FROM CENBDE_VALOR_CARAC_TIPO WHERE   \t\t\t ID_TIPO_RESTO = ?   \t\t\t AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO)   \t\t\t AND ORDEN = ? ) POT_MAX,    \t (SELECT VALOR_CARACTERISTICA   \t\t\t FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t WHERE ID_TIPO_RESTO = ?   \t\t\t AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) POT_MIN,    \t (SELECT VALOR_CARACTERISTICA   \t\t\t FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t WHERE ID_TIPO_RESTO = ?   \t\t\t AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) SEMIBANDA,    \t (SELECT VALOR_CARACTERISTICA   \t\t\t FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t WHERE ID_TIPO_RESTO = ?   \t\t\t AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) GRADIENTE_UP,    \t (SELECT VALOR_CARACTERISTICA   \t\t\t FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t WHERE ID_TIPO_RESTO = ?   \t\t\t AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) GRADIENTE_DOWN,    \t (SELECT VALOR_CARACTERISTICA   \t\t\t FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t WHERE ID_TIPO_RESTO = ?   \t\t\t AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) TIEMPO_ARRANQUE,    \t (SELECT VALOR_CARACTERISTICA   \t\t\t FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t WHERE ID_TIPO_RESTO = ?   \t\t\t AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) TIEMPO_PARADA,    \t (SELECT VALOR_CARACTERISTICA   \t\t\t FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t WHERE ID_TIPO_RESTO = ?   \t\t\t AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) ORDEN,    \t (SELECT VALOR_CARACTERISTICA   \t\t\t FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t WHERE ID_TIPO_RESTO = ?   \t\t\t AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) TIPO_GRUPO    FROM    CENBDE_ELEMENTOS ELE    WHERE    ELE.ID_SECUENCIAL_ELEMENTOS = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {
      try
      {
        // A connection still held is reused rather than borrowing another.
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_GRUPO_CARAC_TEC");
        }
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection) {
      try {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PROCA_GRUPO_CARAC_TEC", conndbcenope);
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";

        bOk = false;
      }

      // Cleared even when freeing failed, so the next openConnections borrows anew.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys()
      throws GcqsQuerySystemException
  {
    // SQL errors and other unexpected exceptions are converted to GcqsQuerySystemException with
    // different codes, while the argument-count error is rethrown unchanged.
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // Twelve values, one per placeholder; the value at index i binds parameter i+1.
      if (vQueryArgument.size() != 12) {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Values are Strings parsed via Double and truncated to long, so "7" and "7.8" both bind 7.
      // A non-String element or a non-numeric text ends in the generic catch.
      ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

      ps0.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());

      // Index 2 is the position compared with ORDEN inside the POT_MAX subquery, not a type ID.
      ps0.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());

      ps0.setLong(4, new Double((String) vQueryArgument.get(3)).longValue());

      ps0.setLong(5, new Double((String) vQueryArgument.get(4)).longValue());

      ps0.setLong(6, new Double((String) vQueryArgument.get(5)).longValue());

      ps0.setLong(7, new Double((String) vQueryArgument.get(6)).longValue());

      ps0.setLong(8, new Double((String) vQueryArgument.get(7)).longValue());

      ps0.setLong(9, new Double((String) vQueryArgument.get(8)).longValue());

      ps0.setLong(10, new Double((String) vQueryArgument.get(9)).longValue());

      ps0.setLong(11, new Double((String) vQueryArgument.get(10)).longValue());

      // The last value is the element sequence ID used by the outer WHERE clause.
      ps0.setLong(12, new Double((String) vQueryArgument.get(11)).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PROCA_GRUPO_CARAC_TEC");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // Assigned only after the query has run, so a failure leaves the previous entry in
      // vResultSet.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
