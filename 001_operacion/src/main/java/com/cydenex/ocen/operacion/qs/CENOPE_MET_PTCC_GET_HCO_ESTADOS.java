/*
 * Runs one parameterised SELECT on the dbcenope connection and hands back its ResultSet through
 * the IExecutorMethod contract. init, or the three-argument execute, stores the argument blocks.
 * Each execute first closes the previous statement and releases any pooled connection. Then
 * prepare opens a connection and builds the statement with the user's language written into the
 * SQL text, and executeQuerys binds the single argument and runs it. A connection passed to
 * setConnection is used as is and never returned to the pool; otherwise one is taken from the pool
 * per execute and freed on the next closeStatements.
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

public class CENOPE_MET_PTCC_GET_HCO_ESTADOS implements IExecutorMethod
{
  /**
   * Error text from the last open, close or release step. openConnections and closeConnections
   * reset it to empty, so it must be read right after the call that filled it.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set once setConnection has supplied a connection; from then on openConnections and
   * closeConnections leave the pool alone and the connection stays with the caller.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   * @see isf.domain.gcqs.IExecutorMethod#init(java.lang.String, Vector, long, java.lang.String, long, java.lang.String, java.lang.String)
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // Upper-cased once here; prepare writes this value into the SQL in place of LAN_i18N. A null
    // language throws NullPointerException at this point.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * @see isf.domain.gcqs.IExecutorMethod#setConnection(java.sql.Connection)
   */
  public void setConnection(Connection conn)
  {
    if( conn != null )
    {
      // Any pooled connection is returned while bSetConnection is still false, because once the
      // flag is set closeConnections skips the pool.
      this.closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * @see isf.domain.gcqs.IExecutorMethod#getMaxNumberOfRecords()
   */

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry per query; the value 0 matches setMaxRows(0) in prepare, which JDBC reads as no
    // row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * @see isf.domain.gcqs.IExecutorMethod#getResultSet(java.lang.String)
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Valid only after a successful execute, since vResultSet is null before that. Element 0 is
    // the query's [name, ResultSet] pair, so index 1 is the ResultSet.
    if( strQueryName.equals("CENOPE_QRY_PTCC_GET_HCO_ESTADOS") )
    {
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  /**
   * @see isf.domain.gcqs.IExecutorMethod#execute()
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * @see isf.domain.gcqs.IExecutorMethod#execute(int)
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement also closes the ResultSet of the previous execute, so earlier
      // results cannot be read after this call.
      this.closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch( GcqsQuerySystemException ex )
    {
      throw ex;
    } catch( SQLException ex )
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * @see isf.domain.gcqs.IExecutorMethod#execute(java.lang.String, Vector)
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * @see isf.domain.gcqs.IExecutorMethod#execute(java.lang.String, Vector, int)
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch( GcqsQuerySystemException ex )
    {
      throw ex;
    } catch( SQLException ex )
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
   * @see isf.domain.gcqs.IExecutorMethod#getResults()
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * @see isf.domain.gcqs.IExecutorMethod#closeStatements()
   */
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if( ps0 != null )
        ps0.close();
    } catch( SQLException sqlex )
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so a later closeStatements does not try to close it again.
    ps0 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new SQLException(strError);

  }

  /**
   * Prepares the SQL statements.
   * @param       nBrowseMode  ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_SENSITIVE or ResultSet.TYPE_SCROLL_INSENSITIVE
   * @throws       java.sql.SQLException
   * @throws    GcqsQuerySystemException
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // One argument block per query; this class has one query, so exactly one block is required,
    // else error code 6.
    if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if( !this.openConnections() )
      throw new SQLException(strError);

    // DECODE maps a null AUTORIZADO_ELECTR to null, 1 to 1 and any other value to 0. Rows come
    // newest first by change date.
    String sQueryToken0 = "SELECT HCO.FEC_HOR_CAMBIO AS FECHA,    CENBDT_TRASLATE_TEXT (ESTADOS.DES_ESTADO , 'LAN_i18N') AS ESTADO,   \t USUARIOS.DESCRIPCION AS USUARIO,   \t HCO.COMENTARIO AS COMENTARIO,    DECODE(HCO.AUTORIZADO_ELECTR, NULL, NULL, (DECODE(HCO.AUTORIZADO_ELECTR, 1, 1, 0))) AS AUTOR_ELECTRONICA,    HCO.ID_ESTADO ,   HCO.DES_SERV_EJEC   FROM CENOPE_PTCC_HCO_ESTADOS HCO,   \t CENBDT_V_USUARIOS USUARIOS,   \t CENOPE_PTCC_ESTADOS ESTADOS   WHERE HCO.ID_PERM_TRABAJO = ?   \t AND HCO.ID_ESTADO = ESTADOS.ID_ESTADO   \t AND HCO.COD_USU_CAMBIO = USUARIOS.CODIGO   ORDER BY FECHA DESC";
    // The language goes inside a SQL string literal, so single quotes are doubled
    String strLanguageLiteral = (strLanguageUser == null) ? null : strLanguageUser.replace("'", "''");
    sQueryToken0 = CENOPE_MET_PTCC_GET_HCO_ESTADOS.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageLiteral);
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    ps0.setMaxRows(0);
  }

  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // indexOf finds an empty pattern at every index, so the input is returned untouched rather
    // than looping forever.
    if( aOldPattern.equals("") )
    {
      return aInput;
    }

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Copies the text before each match, then the replacement, and resumes after the match. For
    // example, replacing X with ES in aXbX gives aESbES. A null replacement appends the text null.
    while( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
    {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  /**
   * Gets the database connections.
   * @return boolean
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if( !bSetConnection )
    {
      try
      {
        // Only takes a pooled connection when none is held; after closeStatements the field is
        // null, so each execute gets a fresh one.
        if( conndbcenope == null )
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_HCO_ESTADOS");

      } catch( Exception excp )
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Frees the database connections.
   * @return boolean
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    if( !bSetConnection )
    {
      try
      {
        if( conndbcenope != null )
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_HCO_ESTADOS", conndbcenope);

      } catch( Exception excp )
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Dropped whether or not freeing succeeded, so the next openConnections asks the pool for a
      // new connection.
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Perform all queries.
   * throws GcqsQuerySystemException
   * returns boolean
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = null;

      vQueryArgument = (Vector)vArguments.get(0);
      // The block must hold exactly the one value bound to HCO.ID_PERM_TRABAJO; otherwise error
      // code 1.
      if( vQueryArgument.size() != 1 )
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Bound as text; a value that is not a String causes a ClassCastException, reported as code
      // -2.
      ps0.setString(1, (String)vQueryArgument.get(0));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_HCO_ESTADOS");

      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    } catch( SQLException sqlex )
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch( GcqsQuerySystemException ex )
    {
      throw ex;
    } catch( Exception ex )
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }

}
