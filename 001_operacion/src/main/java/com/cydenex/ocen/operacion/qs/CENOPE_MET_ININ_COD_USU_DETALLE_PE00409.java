/*
 * Runs one fixed parameterized SELECT on the "dbcenope" connection and exposes its ResultSet under
 * the query name CENOPE_QRY_ININ_COD_USU_DETALLE_PE00409. A caller supplies arguments through init
 * or through the argument-taking execute. Each execute then closes the previous statement, prepare
 * opens a connection and prepares the statement, and executeQuerys binds the two values and stores
 * the result in vResultSet. The connection is either borrowed from the shared Pool and returned on
 * the next closeStatements, or supplied through setConnection, in which case this object never
 * frees it. strError is shared scratch text that each open or close step resets and fills with
 * failure messages.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;

import java.util.Vector;

public class CENOPE_MET_ININ_COD_USU_DETALLE_PE00409 implements isf.domain.gcqs.IExecutorMethod
{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once an external connection is adopted; from then on openConnections and closeConnections
   * leave conndbcenope alone.
   */
  private boolean bSetConnection = false;
  private java.sql.PreparedStatement stmt = null;
  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcenope = null;

  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. Otherwise any pooled connection still held is returned first, so
   * it is not lost when the field is overwritten.
   */
  public void setConnection(java.sql.Connection conn)
  {
    if( conn != null )
    {
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  /**
   * One entry per query, holding 0.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, because vResultSet is null until then. Element 0 of
   * vResultSet is the pair [query name, ResultSet]. Any other name throws NameNotFoundException
   * with code 13.
   */
  public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
  {
    if( strQueryName.equals("CENOPE_QRY_ININ_COD_USU_DETALLE_PE00409") )
      return (java.sql.ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    else
      throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return this.execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * Closing the old statement first also closes the ResultSet it produced, so results from an
   * earlier run must be consumed before calling again. SQL failures surface as
   * GcqsQuerySystemException code -1.
   */
  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    }
    catch(isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
  {
    return this.execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Same flow as execute(int), but the method name and argument blocks are replaced after the old
   * statement is closed and before prepare reads them.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    }
    catch(isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(java.sql.SQLException ex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements() throws java.sql.SQLException
  {
    this.strError = new String();
    boolean bError = false;

    try
    {
      if( this.stmt != null )
        this.stmt.close();
    }
    catch(java.sql.SQLException sqlex)
    {
      this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.stmt = null;

    // closeConnections resets strError, so the statement error text is saved here and prepended
    // afterwards; both kinds of failure end in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new java.sql.SQLException(this.strError);
  }

  private void prepare(int nBrowseMode)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException
  {
    // vArguments holds one argument block per query, and this method runs exactly one query.
    if( this.vArguments.size() != 1 )
      throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if( !openConnections() )
      throw new java.sql.SQLException(this.strError);

	// Reads the last two characters of COD_ININ_INCIDENCIAS_USU in rows whose eight characters
	// ending three before the end equal the first parameter's date as YYYYMMDD. For a 14-character
	// code the date slice is characters 4 to 11 and the returned part is characters 13 to 14. MAX
	// compares these as text, and NVL yields 0 when no row matches.
	this.stmt=conndbcenope.prepareStatement("SELECT NVL ( MAX ( SUBSTR ( CENOPE_ININ_INCIDENCIAS.COD_ININ_INCIDENCIAS_USU ,   LENGTH(CENOPE_ININ_INCIDENCIAS.COD_ININ_INCIDENCIAS_USU )-1 , 2 ) ) , 0 ) AS COD_USU   FROM CENOPE_ININ_INCIDENCIAS   WHERE SUBSTR (CENOPE_ININ_INCIDENCIAS.COD_ININ_INCIDENCIAS_USU,   LENGTH(COD_ININ_INCIDENCIAS_USU) - 10, 8) = TO_CHAR (TO_DATE(? , 'YYYY-MM-DD HH24.MI.SS'), 'YYYYMMDD')   AND   cod_nodo_asociado = ?",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
    this.stmt.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if( !this.bSetConnection ) {
    try
    {

      // A connection is fetched only when none is held, so repeated prepares without a close reuse
      // it.
      if (this.conndbcenope == null)
        this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_ININ_COD_USU_DETALLE_PE00409");
    }
    catch(Exception excp)
    {
      this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
    }
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    // An adopted connection is neither freed nor cleared here.
    if( !this.bSetConnection ) {
    try
    {
      if (this.conndbcenope != null)
        this.refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_COD_USU_DETALLE_PE00409", this.conndbcenope );
    }
    catch(Exception excp)
    {
      this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
    }

    this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys()
    throws isf.util.GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)this.vArguments.get(0);

      // The block must hold exactly two strings: first a date-time text in 'YYYY-MM-DD HH24.MI.SS'
      // form, then the value compared with cod_nodo_asociado.
      if( vQueryArgument.size() != 2 )
        throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");


			this.stmt.setString(1, (String)vQueryArgument.get(0));
			this.stmt.setString(2, (String)vQueryArgument.get(1));

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_ININ_COD_USU_DETALLE_PE00409");
      vResultSetQuery.add(1, this.stmt.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // vResultSet is replaced only after the query succeeds.
      this.vResultSet = vResultSetAux;
    }
    catch(java.sql.SQLException sqlex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(isf.util.GcqsQuerySystemException ex)
    {
      // Rethrown as is so the generic catch below does not rewrap it; other exceptions, such as a
      // non-String argument, become code -2.
      throw ex;
    }
    catch(Exception ex)
    {
      throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }

}
