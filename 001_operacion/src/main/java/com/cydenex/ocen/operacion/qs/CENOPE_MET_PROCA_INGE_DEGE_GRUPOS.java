/*
 * Runs one fixed, read-only query that lists time segments for a given node code, drawn from two
 * groups of tables joined by UNION and sorted by segment start, keeping only segments that overlap
 * a requested time window. Callers set the method name and argument blocks through init or an
 * execute overload. Each execute first closes the previous statement and releases any pooled
 * connection; prepare then opens a connection and compiles the SQL, and executeQuerys binds the
 * three arguments and stores the result set. That result set stays readable only until the next
 * execute or closeStatements, which close the statement that owns it. A connection handed in
 * through setConnection is used as is and is never taken from or returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_PROCA_INGE_DEGE_GRUPOS implements IExecutorMethod
{
  // Private fields
  private String     strError        = null;
  private String     strMethodName   = null;
  private Vector     vArguments      = null;
  /**
   * Holds one entry, itself a two-element vector of the query name and its open ResultSet;
   * getResultSet reads index 1 of entry 0.
   */
  private Vector     vResultSet      = null;          
  /**
   * Once true, openConnections and closeConnections skip the pool, so the supplied connection
   * stays owned by the caller.
   */
  private boolean    bSetConnection  = false;
  private PreparedStatement ps               = null;
  private Pool               refPool         = Pool.getInstance();
  private java.sql.Connection  conndbcenope    = null;

  public CENOPE_MET_PROCA_INGE_DEGE_GRUPOS() {}

  public void init(String strMethod, Vector vArgumentValues, 
                    long lUserId, String strUserName, long lProfileId, 
                    String strLanguage, String strCountry)
  {
    strMethodName   = strMethod;
    vArguments      = vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn)
  {
    // A null argument is ignored and leaves pool-managed mode in place; otherwise any pooled
    // connection held so far is released first, while bSetConnection is still false, so it is
    // handed back before being replaced.
    if (conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords  = new Vector(1);
    // Always a single-element vector holding 0, whatever the arguments.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName) 
    throws NameNotFoundException
  {
    // Valid only after a successful execute has filled vResultSet; any other name raises code 13.
    if (strQueryName.equals("CENOPE_QRY_PROCA_INGE_DEGE_GRUPOS"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first drops the statement and result set from the previous run and hands back a
      // pooled connection, which prepare then reopens; a close failure arrives here as an
      // SQLException and is rethrown with code -1.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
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
      closeStatements();
      // Replaces the values stored by init, so later calls to the execute overloads without a
      // method name reuse these arguments.
      strMethodName   = strMethod;
      vArguments      = vArgumentsParam;
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws java.sql.SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode()
                + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so the next call does not try to close the same statement
    // again.
    ps = null;

    // closeConnections resets strError, so the statement error text is saved here and put back in
    // front of the connection error text before the combined message is thrown.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
      throw new SQLException(strError);
  }

  // Auxiliary methods

  private void prepare(int nBrowseMode)
          throws java.sql.SQLException, GcqsQuerySystemException
  { 
    // Expects exactly one argument block, matching the single query; the block's own size is
    // checked later in executeQuerys.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    // Open only QS connections
    if(!openConnections())
      throw new SQLException(strError);

    // Each half keeps segments whose end is after the second argument and whose start is before
    // the third, both strict. For a 10:00-12:00 window, a 09:00-10:30 segment is kept, while
    // 08:00-10:00 is dropped because its end is not later than 10:00. UNION also removes duplicate
    // rows.
    ps = conndbcenope.prepareStatement(
                "(SELECT                                     "+
                "  TRA.FEC_HOR_INI_TS AS FEC_INI_TRAMO,      "+
                "  TRA.FEC_HOR_FIN_TS AS FEC_FIN_TRAMO,      "+
                "  TRA.POT_DISPONIBLE AS POT_DISPONIBLE,     "+
                "  DES.COD_MOTIVACION AS COD_MOTIVACION      "+
                "FROM                                        "+
                "  CENOPE_DEGE_DESCARGOS DES,                "+
                "  CENOPE_DEGE_DETALLE DET,                  "+
                "  CENOPE_DEGE_TRAMOS TRA,                   "+
                "  CENBDT_V_OPE_PROCA_DEGE_EST EST           "+
                "WHERE                                       "+
                "    DET.COD_NODO_ASOCIADO     = ?           "+
                "AND DET.ID_DEGE_DETALLE       = TRA.ID_DEGE_DETALLE       "+
                "AND TRA.ID_DEGE_DESCARGO      = DES.ID_DEGE_DESCARGO "+
                "AND DES.ID_DEGE_ESTADO        = EST.CODIGO      "+
                "AND TRA.FEC_HOR_FIN_TS        > ?               "+ 
                "AND TRA.FEC_HOR_INI_TS        < ?               "+
                "UNION                                           "+
                "SELECT                                      "+
                "  TRA.FEC_HOR_INI_TS AS FEC_INI_TRAMO,      "+
                "  TRA.FEC_HOR_FIN_TS AS FEC_FIN_TRAMO,      "+
                "  TRA.POT_DISPONIBLE AS POT_DISPONIBLE,     "+
                "  INC.COD_MOTIVACION AS COD_MOTIVACION      "+
                "FROM                                        "+
                "  CENOPE_INGE_INCIDENCIAS INC,              "+
                "  CENOPE_INGE_DETALLE DET,                  "+
                "  CENOPE_INGE_TRAMOS TRA,                   "+
                "  CENBDT_V_OPE_PROCA_INGE_EST EST           "+
                "WHERE                                       "+
                "    DET.COD_NODO_ASOCIADO     = ?           "+
                "AND DET.ID_INGE_DETALLE       = TRA.ID_INGE_DETALLE            "+
                "AND TRA.ID_INGE_INCIDENCIA    = INC.ID_INGE_INCIDENCIA         "+
                "AND INC.ID_INGE_ESTADO        = EST.CODIGO                     "+
                "AND TRA.FEC_HOR_FIN_TS        > ?            "+
                "AND TRA.FEC_HOR_INI_TS        < ?            "+
                ") ORDER BY FEC_INI_TRAMO",
                nBrowseMode, 
                ResultSet.CONCUR_READ_ONLY);

    // Zero means no row limit in JDBC.
    ps.setMaxRows(0);
  }

  // Force open all connections
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // With a supplied connection nothing is opened and the method returns true.
    if (!bSetConnection)
    {
      // Get dbcenope connection (if not set)
      try
      {
        // A connection already held is reused rather than fetched again.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_INGE_DEGE_GRUPOS");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  // Close all open connections
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PROCA_INGE_DEGE_GRUPOS", conndbcenope);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Set to null even when freeing failed, so the same connection is not handed back twice.
      conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() 
         throws GcqsQuerySystemException 
  {
    Vector vResultSetAux;
    Vector vResultSetQuery;
    Vector vQueryArgument;
    try
    {
      vResultSetAux = new Vector(1);
      vQueryArgument = (Vector)vArguments.get(0);
      // The block holds three strings, in order: node code, window start, window end.
      if (vQueryArgument.size() != 3)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      // The node code is parsed as a Double and truncated, so "1234.0" binds 1234 and "12.9" binds
      // 12; a non-numeric value throws NumberFormatException, reported as code -2.
      ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      ps.setTimestamp(2, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(1))).getTime())); 
      ps.setTimestamp(3, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(2))).getTime())); 
      // Placeholders 4 to 6 belong to the second half of the UNION and repeat the same three
      // values in the same order.
      ps.setLong(4, (new Double((String)vQueryArgument.get(0))).longValue());
      ps.setTimestamp(5, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(1))).getTime())); 
      ps.setTimestamp(6, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(2))).getTime())); 
      
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PROCA_INGE_DEGE_GRUPOS");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      
      // Assigned only after executeQuery returns, so vResultSet is never set to a partly built
      // vector.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(java.sql.SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      // Other runtime failures, such as a ClassCastException from an argument of the wrong type or
      // a number parse error, are reported with code -2.
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }

} // End class
