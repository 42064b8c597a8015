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
 * Runs the single query CENOPE_QRY_PAFU_ENV_INF_DEF, which reads the user and group mail ids
 * stored for one sequential element id. It takes a connection from the "dbcenope" pool unless the
 * caller supplies one through setConnection.
 */
public class CENOPE_MET_PAFU_ENV_INF_DEF implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;
  public void init(String strMethod , Vector vArgumentValues , long lUserId , String
       strUserName , long lProfileId , String strLanguage , String strCountry)
  {
    strMethodName = strMethod;
    // strLanguage must not be null, since toUpperCase would throw.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  /**
   * Set the DB Connection created and opened by the application (not by the Query System)
   * If this method is not invoked anywhere, this Query System will open and close the connections
   * using the pool (the default procedure)
   */
  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Any pooled connection held so far goes back to the pool before the caller's connection is
      // adopted. From then on bSetConnection stays true, so open and close never touch this
      // connection, and the caller remains its owner.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // Unlimited (all results are returned)
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0 , new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Returns a specific ResultSet corresponding to one of the query-s executed inside the
   * <code>IExecutorMethod.execute</code> method in this Query System
   */
  public ResultSet getResultSet(String strQueryName)
       throws NameNotFoundException
  {
    // The match is exact and case-sensitive. Calling this before a successful execute throws
    // NullPointerException, because vResultSet is still null.
    if (strQueryName.equals("CENOPE_QRY_PAFU_ENV_INF_DEF"))
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13 , strQueryName);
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
      throw new GcqsQuerySystemException(-1 , ex.toString());
    }
  }

  public boolean execute(String strMethod , Vector vArgumentsParam)
       throws GcqsQuerySystemException
  {
    return execute(strMethod , vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod , Vector vArgumentsParam ,
                         int nBrowseMode)
       throws GcqsQuerySystemException
  {
    try
    {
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
      throw new GcqsQuerySystemException(-1 , ex.toString());
    }
  }

  /**
   * @return java.util.Vector This is a vector formed by vectors in each row. Every vector row has
   * <b>two elements</b>. The first one, is a <b>String --&gt;</b> corresponding to the the result name.
   * The second one, is a <i>java.sql.ResultSet</i> object, that will contain all the query results.
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements()
       throws SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      // The statement is closed before the connection is released. If closing the statement fails,
      // the connection is still handed back, and the thrown SQLException carries the driver
      // message.
      if (ps != null)
        ps.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.
          getErrorCode()
          + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError)
    {
      if (bConnOk)
        return;
    }
    throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)
       throws SQLException, GcqsQuerySystemException
  {
    // There must be exactly one argument block, one per query; any other count fails with error 6
    // before a connection is taken.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6 ,
                                         "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
    String sQuery = "SELECT ID_SECUENCIAL_ELEMENTOS, "+
                    "   ID_CORREO_USUARIOS USUARIOS, "+
                    "   ID_GRUPOS_CORREO GRUPOS "+
                    "  FROM CENOPE_PAFU_ENV_INF_DEF "+
                    "  WHERE ID_SECUENCIAL_ELEMENTOS = ?";
    sQuery = replaceLanguage(sQuery , "LAN_i18N" , strLanguageUser);
    // The result set type follows nBrowseMode, which is forward-only from the overloads without a
    // mode, and the result set is always read-only.
    ps = conndbcenope.prepareStatement(sQuery , nBrowseMode ,
                                       ResultSet.CONCUR_READ_ONLY);
    // A limit of 0 means JDBC returns every row.
    ps.setMaxRows(0);
  }

  public static String replaceLanguage(String aInput , String aOldPattern ,
                                       String aNewPattern)
  {
    // An empty pattern would match at every index without moving startIdx forward, so the loop
    // would never end; the input is returned unchanged instead. Example: replacing "LAN_i18N" with
    // "ES" in "NOMBRE_LAN_i18N" gives "NOMBRE_ES".
    if (aOldPattern.equals(""))
      return aInput;

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf(aOldPattern , startIdx)) >= 0)
    {
      // grab a part of aInput which does not include aOldPattern
      result.append(aInput.substring(startIdx , idxOld));
      // add aNewPattern to take place of aOldPattern
      result.append(aNewPattern);

      // reset the startIdx to just after the current match, to see
      // if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    // the final chunk will go to the end of aInput
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
    {
      try
      {
        // An already held connection is reused, so repeated prepare calls never take more than one
        // pooled connection.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_ENV_INF_DEF");
      }
      catch (Exception excp)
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
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_ENV_INF_DEF", conndbcenope);
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The field is cleared even when freeing fails, so the instance never reuses a connection it
      // tried to return.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys()
       throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // The block must hold exactly one value, the sequential element id, as a String; otherwise
      // error 1.
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1 , "Invalid number of arguments");
      // The text is parsed as a double and then truncated: "42" gives 42, "42.9" gives 42, and
      // "4.2E1" gives 42. Non-numeric text, a null value or a non-String value ends up as error
      // -2.
      ps.setLong(1, new Double( (String) vQueryArgument.get(0)).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0 , "CENOPE_QRY_PAFU_ENV_INF_DEF");
      vResultSetQuery.add(1 , ps.executeQuery());
      vResultSetAux.add(0 , vResultSetQuery);

      // vResultSet is replaced only after the query has run, so a failed run leaves the earlier
      // results in place.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1 , sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2 , ex.toString());
    }
  }
}
