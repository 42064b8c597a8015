/*
 * Runs two fixed, parameterless read-only SELECTs as an IExecutorMethod: query 0 lists
 * CENOPE_PETR_ESTADOS ordered by ID_ESTADO, and query 1 lists CENOPE_PETR_TIPO_PERMISO. Each
 * execute closes both previous statements and any pool connection, then opens a connection (from
 * the pool unless setConnection supplied one), prepares both statements and runs them in order.
 * The two ResultSets are kept as [query name, ResultSet] pairs at positions 0 and 1, which
 * getResultSet looks up by name. They stay readable only until the next execute or
 * closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_PETR_COMMENT_DETAIL implements IExecutorMethod
{
  /**
   * Error text from the open and close helpers; each helper clears it on entry, so closeStatements
   * saves a copy before calling closeConnections.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Must hold exactly two argument Vectors, one per query, and both must be empty because neither
   * query has parameters.
   */
  private Vector vArguments = null;
  /**
   * Stays null until both queries have run; then it holds pair 0 for the states and pair 1 for the
   * permit types.
   */
  private Vector vResultSet = null;
  /**
   * True once a caller has supplied the connection; from then on the connection is neither taken
   * from nor returned to the pool.
   */
  private boolean bSetConnection = false;

  private java.sql.PreparedStatement ps0 = null;
  private java.sql.PreparedStatement ps1 = null;

  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcenope = null;


  //Constructora
  public CENOPE_MET_PETR_COMMENT_DETAIL()
  {
  }



  /**
   * Only the method name and argument blocks are stored; the user, profile and locale values are
   * not used by these queries.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }


  public void setConnection(java.sql.Connection conn)
  {
    if (conn != null) {
      // Any pool connection is freed now, because once the flag is set closeConnections would skip
      // it.
      this.closeConnections();    //Cierro las conexiones anteriores.
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }


  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(2);
    // Entries follow query order: index 0 is the states query and index 1 is the permit types
    // query.
    vMaxNumberOfRecords.add(0, new Integer(0));  //No hay límite de rows para esta query.
    vMaxNumberOfRecords.add(1, new Integer(0));  //No hay límite de rows para esta query.

    return vMaxNumberOfRecords ;
  }


  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // For example, CENOPE_QRY_PETR_TIPOS_PERMISO reads vResultSet.get(1).get(1), which is the
    // ResultSet of ps1. Both branches need a prior successful execute, because vResultSet starts
    // null.
    if (strQueryName.equals("CENOPE_QRY_PETR_ESTADOS"))
    {
      return(ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
    }
    else if (strQueryName.equals("CENOPE_QRY_PETR_TIPOS_PERMISO"))
    {
      return(ResultSet) ((Vector) this.vResultSet.get(1)).get(1);
    }
    else
    {
      // Names are compared case sensitively; any other name fails with code 13.
      throw new NameNotFoundException(13L, strQueryName);
    }
  }


  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try  {
      // Closing first also releases the pool connection, so prepare works on a freshly obtained
      // one unless the caller owns the connection.
      this.closeStatements();
      this.prepare(nBrowseMode);
      return(this.executeQuerys());
    }
    catch (GcqsQuerySystemException ex)  {
      throw ex;
    }
    catch (java.sql.SQLException ex)  {
      // Errors from closing or preparing surface as code -1 with the driver's message.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try  {
      this.closeStatements();         //Cierro los statement de ejecuciones anteriores.
      // Assigned only after the close succeeds; if closing throws, the previous method and
      // arguments are kept.
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return(this.executeQuerys());
    }
    catch (GcqsQuerySystemException ex)  {
      throw ex;
    }
    catch (java.sql.SQLException ex)  {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  public Vector getResults()
  {
    return this.vResultSet;
  }


  public void closeStatements() throws java.sql.SQLException
  {
    boolean bError = false;
    strError = new String();

    // A close failure is recorded rather than thrown, so ps1 and the connection are still closed;
    // closing a statement also closes its ResultSet.
    try  { if (this.ps0 != null) this.ps0.close(); }
    catch (java.sql.SQLException sqlex)  { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
    this.ps0 = null;

    try  { if (this.ps1 != null) this.ps1.close(); }
    catch (java.sql.SQLException sqlex)  { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
    this.ps1 = null;

    // Saved because closeConnections clears strError; the final message lists statement errors
    // before connection errors.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    // Thrown only after every close step has been attempted.
    if ((bError) || (!bConnOk))  { throw new java.sql.SQLException(strError); }
  }




  //Método que prepara todas las querys del QS.
  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
  {
    //Tantos argumentos como querys.
    if (vArguments.size() != 2)  { throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"); }

    //Abro las conexiones
    if (!this.openConnections())  { throw new java.sql.SQLException(strError); }

    // Both statements use the caller's result set type, read-only concurrency and no row limit,
    // matching the zeros in getMaxNumberOfRecords.
    ps0 = conndbcenope.prepareStatement("SELECT ID_ESTADO, DES_ESTADO, FILTRA_PDEF, REG_PERSISTENTE " +
                                        " FROM CENOPE_PETR_ESTADOS " +
                                        " ORDER BY ID_ESTADO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);

    // Unlike query 0, this SELECT has no ORDER BY, so the database decides the row order.
    ps1 = conndbcenope.prepareStatement("SELECT ID_TIPO_PER, COD_TIPO_PER, DES_TIPO, PELIGRO " +
                                        " FROM CENOPE_PETR_TIPO_PERMISO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);
  }





  //Abro las conexiones necesarias.
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    //Si me viene una conexión ya preparada no la toco, pero si no me viene nada me conecto contra la BBDD del pool.
    if (!this.bSetConnection)
    {
      // A held pool connection is reused. On any exception the message goes to strError, and the
      // false result makes prepare throw an SQLException.
      try  { if (this.conndbcenope == null) { this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_COMMENT_DETAIL"); } }
      catch (Exception excp)  { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
    }

    return bOk;
  }


  //Cierro las conexiones necesarias.
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    //Si me viene una conexión ya preparada no la toco, pero si no devuelvo la conexión al pool.
    if (!this.bSetConnection)
    {
      try  { if (this.conndbcenope != null) { this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_COMMENT_DETAIL", this.conndbcenope); } }
      catch (Exception excp)  { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
      // Cleared even if freeing fails, so the next open requests a new connection.
      this.conndbcenope = null;
    }

    return bOk;
  }








  private boolean executeQuerys() throws GcqsQuerySystemException  {
    try {
      Vector vResultSetAux = new Vector(2);
      Vector vQueryArgument = null;



      //Ejecuto la query nº 0.
      vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 0)  { throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PETR_ESTADOS");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);



      //Ejecuto la query nº 1.
      vQueryArgument = (Vector) vArguments.get(1);
      // With vArguments = [[], []] both checks pass. With [[], [x]], query 0 runs first and then
      // this check fails with code 1, leaving ps0's ResultSet open until the next close.
      if (vQueryArgument.size() != 0)  { throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }

      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_PETR_TIPOS_PERMISO");
      // Pairs are added in query order because getResultSet reads them by fixed index.
      vResultSetQuery1.add(1, ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);

      // Replaced only when both queries succeed, so a failure keeps the previous pairs.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (java.sql.SQLException sqlex)  {
      // SQL errors become code -1. Other unexpected exceptions, such as a block that is not a
      // Vector, become code -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)  {
      throw ex;
    }
    catch (Exception ex)  { throw new GcqsQuerySystemException(-2L, ex.toString()); }
  }


}
