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
 * Runs the single query CENOPE_QRY_PAFU_ENV_INF_DEF_MAIL, which lists the given mail users (GRUPO
 * 0) followed by the given mail groups (GRUPO 1) in one UNION ALL result.
 */
public class CENOPE_MET_PAFU_ENV_INF_DEF_MAIL implements IExecutorMethod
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
      // The pooled connection is released before the caller's connection is adopted. After this,
      // open and close leave the connection alone, and closing it is up to the caller.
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
    // The match is exact and case-sensitive. Before a successful execute, vResultSet is null and
    // this throws NullPointerException.
    if (strQueryName.equals("CENOPE_QRY_PAFU_ENV_INF_DEF_MAIL"))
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
      // The statement is closed first. On failure the connection is still released and the error
      // text is thrown in an SQLException.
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
    // Exactly one argument block is accepted; otherwise error 6 is raised before a connection is
    // opened.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6 ,
                                         "Arguments blocks and number queries do not match");
    if (!openConnections())
      throw new SQLException(strError);
    Vector vQueryArgument = (Vector) vArguments.get(0);
    // The block holds two values: a String[] of mail user ids and a String[] of group ids, in that
    // order.
    if (vQueryArgument.size() != 2)
      throw new GcqsQuerySystemException(1 , "Invalid number of arguments");
    boolean bArrayExpected = false;
    try
    {
      bArrayExpected = true;
      // A value that is not a String[] raises ClassCastException, which is mapped below. A null
      // array passes the cast, and its length check then throws NullPointerException, which
      // escapes execute unwrapped.
      String[] aCorreos = (String[]) vQueryArgument.get(0);
      // An empty array would produce "IN ( )", which is not valid SQL, so it is rejected with
      // error 19.
      if (aCorreos.length == 0)
        throw new GcqsQuerySystemException(19 , "Empty arrays not allowed");
      bArrayExpected = true;
      String[] aGrupos = (String[]) vQueryArgument.get(1);
      if (aGrupos.length == 0)
        throw new GcqsQuerySystemException(19 , "Empty arrays not allowed");
      String sQuery = "SELECT 0 AS GRUPO, "+
                      "   CORREO.COD_USUARIO, "+
                      "   CORREO.NOMBRE_USUARIO AS DESCRIPCION, "+
                      "   CORREO.DIRECCION_CORREO AS DIRECCION, "+
                      "   CORREO.ID_CORREO_ELECTRONICO AS ID_CORREO "+
                      "  FROM CENBDT_CORREO_ELECTRONICO CORREO "+
                      "  WHERE CORREO.ID_CORREO_ELECTRONICO IN (" + placeholders(aCorreos.length) + " ) "+
                      "  UNION ALL "+
                      "  SELECT 1 AS GRUPO, "+
                      "   NULL AS COD_USUARIO, "+
                      "   GRUPOS.NOMBRE_GRUPO AS DESCRIPCION, "+
                      "   NULL AS DIRECCION, "+
                      "   GRUPOS.ID_CORREO_GRUPO AS ID_CORREO "+
                      "  FROM CENBDT_CORREO_GRUPOS GRUPOS "+
                      "  WHERE GRUPOS.ID_CORREO_GRUPO IN (" + placeholders(aGrupos.length) + " )";
      sQuery = replaceLanguage(sQuery , "LAN_i18N" , strLanguageUser);
      // This statement is prepared with nBrowseMode as its type, read-only.
      ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      int nIndex = 1;
      // Binding order must follow the SQL text: user ids first, then group ids. With 2 users and 3
      // groups, the users take indexes 1–2 and the groups take 3–5.
      for (int i = 0; i < aCorreos.length; i++)
        ps.setString(nIndex++ , aCorreos[i]);
      for (int i = 0; i < aGrupos.length; i++)
        ps.setString(nIndex++ , aGrupos[i]);
      ps.setMaxRows(0);
    }
    catch (ClassCastException ex)
    {
      // Incorrect class type in the arguments
      throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12 ,
                                         (bArrayExpected ?
                                          "An array value" :
                                          "A primitive value") +
                                         " was expected");
    }
  }

  private static String placeholders(int nCount)
  {
    // Example: nCount 3 gives "?, ?, ?", and nCount 0 gives an empty string.
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < nCount; i++)
    {
      if (i > 0)
        sb.append(", ");
      sb.append("?");
    }
    return sb.toString();
  }

  public static String replaceLanguage(String aInput , String aOldPattern ,
                                       String aNewPattern)
  {
    // An empty pattern would never move startIdx forward and would loop forever, so the input is
    // returned as is.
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
        // A connection already held is reused rather than taking another one from the pool.
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_ENV_INF_DEF_MAIL");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_ENV_INF_DEF_MAIL", conndbcenope);
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The field is cleared even if freeing fails, so a returned connection is never used again.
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

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0 , "CENOPE_QRY_PAFU_ENV_INF_DEF_MAIL");
      // The ids were bound in prepare, so this method only runs the statement and checks no
      // arguments.
      vResultSetQuery.add(1 , ps.executeQuery());
      vResultSetAux.add(0 , vResultSetQuery);

      // vResultSet is assigned only on success; a failed run keeps the earlier results.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1 , sqlex.toString());
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2 , ex.toString());
    }
  }
}
