/*
 * Fetches all comment rows of one incident from CENOPE_ININ_COMENTARIO and exposes them under the
 * query name CENOPE_QRY_ININ_COMENTARIOS. Each execute closes the earlier statement and pooled
 * connection, opens a connection and prepares the single statement. It then binds the incident id,
 * runs the query and stores [name, ResultSet] as the only element of vResultSet. Connections come
 * from the shared Pool under the "dbcenope" name unless one is handed in through setConnection;
 * that connection is then reused on every run and never released here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;

import java.util.Vector;

public class CENOPE_MET_ININ_COMENTARIOS implements isf.domain.gcqs.IExecutorMethod
{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once set by setConnection it stays true, so pool fetching and freeing are skipped for the rest
   * of this object's life.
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
   * Ignores null; otherwise frees any pooled connection before storing the given one.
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

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Before any successful execute vResultSet is null, so this lookup only works afterwards; an
   * unknown name raises NameNotFoundException code 13.
   */
  public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
  {
    if( strQueryName.equals("CENOPE_QRY_ININ_COMENTARIOS") )
      return (java.sql.ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    else
      throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return this.execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * Closes first so each run starts with no open statement, which also closes the ResultSet of the
   * prior run. An SQLException from closing or preparing is wrapped with code -1.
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
   * The new method name and arguments are stored after cleanup and before prepare, which is what
   * reads vArguments.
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

    // strError is cleared inside closeConnections, hence the copy and re-join, so the thrown
    // message carries both statement and connection errors.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new java.sql.SQLException(this.strError);
  }

  private void prepare(int nBrowseMode)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException
  {
    // Exactly one argument block is required, matching the one statement prepared below.
    if( this.vArguments.size() != 1 )
      throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if( !openConnections() )
      throw new java.sql.SQLException(this.strError);

	// Aliases rename ID_INCIDENCIA to COD_INCIDENCIA and FEC_HOR_COMENT_TS to FEC_HOR_COMENT, so
	// callers see these column labels.
	this.stmt=conndbcenope.prepareStatement("SELECT CENOPE_ININ_COMENTARIO.ID_INCIDENCIA AS COD_INCIDENCIA,    CENOPE_ININ_COMENTARIO.COD_USU_COMENT,    CENOPE_ININ_COMENTARIO.COD_USUARIO_ACT,              CENOPE_ININ_COMENTARIO.DES_COMENTARIO,    CENOPE_ININ_COMENTARIO.FEC_HOR_ACT,    CENOPE_ININ_COMENTARIO.FEC_HOR_COMENT_TS AS FEC_HOR_COMENT,              CENOPE_ININ_COMENTARIO.OPTIMIST_LOCK               FROM    CENOPE_ININ_COMENTARIO                  WHERE  CENOPE_ININ_COMENTARIO.ID_INCIDENCIA = ?",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
    this.stmt.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    // With an external connection nothing is fetched and the call always succeeds.
    if( !this.bSetConnection ) {
    try
    {

      if (this.conndbcenope == null)
        this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_ININ_COMENTARIOS");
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

    // Clearing conndbcenope after freeing lets the next openConnections fetch a fresh one.
    if( !this.bSetConnection ) {
    try
    {
      if (this.conndbcenope != null)
        this.refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_COMENTARIOS", this.conndbcenope );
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

      // The block carries one string, the incident id.
      if( vQueryArgument.size() != 1 )
        throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");


			// The text is parsed as a double and truncated: "42" binds 42, "42.9" binds 42 and
			// "1e3" binds 1000. Non-numeric or null text throws a runtime exception that the
			// generic catch turns into code -2.
			this.stmt.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0, "CENOPE_QRY_ININ_COMENTARIOS");
      vResultSetQuery.add(1, this.stmt.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      this.vResultSet = vResultSetAux;
    }
    catch(java.sql.SQLException sqlex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(isf.util.GcqsQuerySystemException ex)
    {
      // Kept separate so the argument-count error is not rewrapped by the generic catch.
      throw ex;
    }
    catch(Exception ex)
    {
      throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }

}
