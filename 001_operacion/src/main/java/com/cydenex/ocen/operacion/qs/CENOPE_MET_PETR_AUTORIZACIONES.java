/*
 * Runs one fixed read-only SELECT over CENOPE_PETR_AUTORIZACIONES as an IExecutorMethod, replacing
 * the AUTORIZADO and AUTORIZANTE codes with their CENBDT_V_USUARIOS descriptions. Each execute
 * call closes the previous statement and any pool connection, then opens a connection (from the
 * pool unless setConnection supplied one), prepares the query and stores its ResultSet. Results
 * are kept as a list of [query name, ResultSet] pairs that getResultSet and getResults read. They
 * are usable only after a successful execute, and only until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_PETR_AUTORIZACIONES implements IExecutorMethod
{
  /**
   * Error text built by the open and close helpers; each helper clears it on entry, so
   * closeStatements copies it before calling the next helper.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Holds one argument Vector per query. Here there must be exactly one, and it must be empty
   * because the query takes no parameters.
   */
  private Vector vArguments = null;
  /**
   * Null until the first successful execute; after that it holds one [name, ResultSet] pair per
   * query, in query order.
   */
  private Vector vResultSet = null;
  /**
   * Once true, the caller owns the connection: the open and close helpers leave it alone and never
   * return it to the pool.
   */
  private boolean bSetConnection = false;

  private java.sql.PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcenope = null;


  //Constructora
  public CENOPE_MET_PETR_AUTORIZACIONES()
  {
  }



  /**
   * Only the method name and argument blocks are kept; the user, profile and locale values are not
   * used by this query.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }


  public void setConnection(java.sql.Connection conn)
  {
    if (conn != null) {
      // Any pool connection is freed first, because once the flag is set closeConnections would no
      // longer release it.
      this.closeConnections();    //Cierro las conexiones anteriores.
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }


  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Position 0 matches query 0; the same zero is passed to setMaxRows in prepare.
    vMaxNumberOfRecords.add(0, new Integer(0));  //No hay límite de rows para esta query.

    return vMaxNumberOfRecords ;
  }


  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_PETR_AUTORIZACIONES"))
    {
      // Pair 0 holds the name and the ResultSet, so element 1 is the ResultSet. This needs a prior
      // successful execute, because vResultSet is null before that.
      return(ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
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
      // Closing first also hands back the pool connection, so prepare always takes a fresh one
      // unless the caller owns the connection.
      this.closeStatements();
      this.prepare(nBrowseMode);
      return(this.executeQuerys());
    }
    catch (GcqsQuerySystemException ex)  {
      throw ex;
    }
    catch (java.sql.SQLException ex)  {
      // SQL failures from closing or preparing reach the caller as code -1 with the driver's text.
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
      // These are stored only after the old statements closed without error; if closing throws,
      // the previous method and arguments stay.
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

    // A failure closing ps0 is recorded, not thrown, so the connection is still released below;
    // closing the statement also closes the ResultSet it produced.
    try  { if (this.ps0 != null) this.ps0.close(); }
    catch (java.sql.SQLException sqlex)  { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
    this.ps0 = null;

    // closeConnections clears strError, so the statement errors are saved here and put back in
    // front of its messages.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    // One SQLException carries every collected message, and it is thrown only after both close
    // steps have run.
    if ((bError) || (!bConnOk))  { throw new java.sql.SQLException(strError); }
  }




  //Método que prepara todas las querys del QS.
  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
  {
    //Tantos argumentos como querys.
    if (vArguments.size() != 1)  { throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"); }

    //Abro las conexiones
    if (!this.openConnections())  { throw new java.sql.SQLException(strError); }

    // The two subselects turn user codes into descriptions; the statement has no parameters, is
    // read-only and uses the caller's result set type.
    ps0 = conndbcenope.prepareStatement("SELECT ID_AUTORIZACION, ESTADO_ACTUAL, ESTADO_CAMBIO, FEC_HOR_ACT,   " +
                                        "\t   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = AUTORIZADO) AS AUTORIZADO,   " +
                                        "\t   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = AUTORIZANTE) AS AUTORIZANTE,  " +
                                        "\t   OPTIMIST_LOCK " +
                                        " FROM CENOPE_PETR_AUTORIZACIONES " +
                                        " ORDER BY ESTADO_ACTUAL", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit, which matches getMaxNumberOfRecords.
    ps0.setMaxRows(0);
  }








  //Abro las conexiones necesarias.
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    //Si me viene una conexión ya preparada no la toco, pero si no me viene nada me conecto contra la BBDD del pool.
    if (!this.bSetConnection)
    {
      // A held pool connection is reused, and a new one is requested only when none is held. Any
      // exception becomes a false result with its message in strError, which prepare turns into an
      // SQLException.
      try  { if (this.conndbcenope == null) { this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_AUTORIZACIONES"); } }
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
      try  { if (this.conndbcenope != null) { this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_AUTORIZACIONES", this.conndbcenope); } }
      catch (Exception excp)  { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
      // Cleared even when freeConnection fails, so the next openConnections asks the pool for a
      // new connection.
      this.conndbcenope = null;
    }

    return bOk;
  }








  private boolean executeQuerys() throws GcqsQuerySystemException  {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;



      //Ejecuto la query nº 0.
      vQueryArgument = (Vector) vArguments.get(0);
      // Query 0 takes no parameters, so its block must be empty; for example, vArguments = [[]]
      // passes and [[x]] fails with code 1.
      if (vQueryArgument.size() != 0)  { throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PETR_AUTORIZACIONES");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // vResultSet is replaced only after the query ran, so a failed run leaves the previous pairs
      // in place.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (java.sql.SQLException sqlex)  {
      // SQL errors map to code -1. Other unexpected exceptions, such as a block that is not a
      // Vector, map to code -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)  {
      throw ex;
    }
    catch (Exception ex)  { throw new GcqsQuerySystemException(-2L, ex.toString()); }
  }


}
