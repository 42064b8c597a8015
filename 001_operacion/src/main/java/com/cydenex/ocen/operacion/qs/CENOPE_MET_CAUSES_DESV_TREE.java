package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
* QS execution class.
*
*/
public class CENOPE_MET_CAUSES_DESV_TREE implements IExecutorMethod
{
  /**
  * String buffer for error message.
  */
  private String strError = null;

  /**
  * Name of QS method.
  */
  private String strMethodName = null;

 /**
  * Vector of argument values.
  */
  private Vector vArguments = null;

 /**
  * Reference to the class that holds the results of the QS execution.
  */
  private Vector vResultSet = null;

 /**
  * Flag to indicate if an external connection object has been set.
  */
  private boolean bSetConnection = false;

  /**
  * String buffer for logged user´s language.
  */
  private String strLanguageUser = null;

  /**
  * PreparedStatement objects.
  */
   private PreparedStatement ps0 = null;

  /**
  * Reference to the main DBPool object.
  */
  private Pool refPool = null;

  /**
  * Connection to the dbcenope pool.
  */
  private Connection conndbcenope = null;

  /**
  * Creates the executor and gets the reference to the main DBPool object.
  */
  public CENOPE_MET_CAUSES_DESV_TREE()
  {
    refPool = Pool.getInstance();
  }

  /**
  * Initialize the executor class.
  * @param strMethod - Name of the QS method.
  * @param vArgumentValues - Vector of argument values.
  * @param lUserId - Identifier of logged user.
  * @param strUserName - Name of logged user.
  * @param lProfileId - Identifier of profile of logged user.
  * @param strLanguage - Language of logged user.
  * @param strCountry - Country of logged user.
  */
  public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                    long lProfileId, String strLanguage, String strCountry )
  {
    strMethodName = strMethod;
    // The upper-cased value replaces the language token in the query text. A null language throws
    // here.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  /**
  * Sets the connection object to be used for the QS execution.
  * @param conn Connection to be used instead of one from the pool.
  */
  public void setConnection( Connection conn )
  {
    if( conn != null )
    {
      // Any pooled connection is returned first. The flag is never cleared afterwards, so this
      // executor no longer takes from or returns to the pool, and the caller owns the connection.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
  * Returns maximum number of records (managed by the query system) that a dynamic query will return.
  * @return Maximum number of records (managed by the query system) that a dynamic query will return.
  */
  public Vector getMaxNumberOfRecords()
  {
     Vector vMaxNumberOfRecords = new Vector( 1 );
     vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
     return vMaxNumberOfRecords;
  }

  /**
  * Returns referenced java.sql.ResultSet of the queryName parameter.
  * @param strQueryName - Name of the query to return the ResultSet.
  * @return queryName ResultSet.
  * @throws NameNotFoundException - In case the queryName parameter is not the name of any query.
  */
  public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
    // The match is exact and case-sensitive. Calling this before a successful execute fails on the
    // null results vector.
    if( strQueryName.equals("CENOPE_QRY_CAUSES_DESV_TREE") )
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    throw new NameNotFoundException(13, strQueryName);
  }

  /**
  * Runs a QS method after its initialization.
  */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
  * Runs a QS method after its initialization.
  * @param nBrowseMode - For query scrollability and updability.
  */
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( SQLException ex )
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
  * Initializes and runs a new QS method.
  * @param strMethod - Name of the QS method.
  * @param vArgumentsParam - Vector of argument values.
  */
  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
  * Initializes and runs a new QS method.
  * @param strMethod - Name of the qs method.
  * @param vArgumentsParam - Vector of argument values.
  * @param nBrowseMode - For query scrollability and updability.
  */
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try
    {
      // Drops the old statement and returns any pooled connection, so prepare opens a fresh one. A
      // close failure aborts the run as code -1.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( SQLException ex )
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  /**
  * Returns a vector where the results of the QS method execution are saved.
  * @return Vector where the results of the QS method execution are saved.
  */
  public Vector getResults(){ return vResultSet; }

  /**
  * Closes connection and PrepareStatement objects.
  */
  public void closeStatements() throws SQLException
  {
    strError = new String();

    boolean bError = false;
    try
    {
      // By JDBC, closing the statement also closes the result set handed out by getResultSet, so
      // callers must finish reading before this.
      if( ps0 != null ) ps0.close();
    }
    catch( SQLException sqlex )
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
                + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even if the close failed, so a later run never reuses it.
    ps0 = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new SQLException( strError );
  }

  /**
  * Initializes the objects required for execution QS.
  */
  private void prepare( int nBrowseMode )
    throws SQLException, GcqsQuerySystemException
  {
    // One argument block per query, and this executor runs one query.
    if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
    // Obtener la conexiones.
    if( !openConnections() )
      throw new SQLException( strError );



   // The 12 placeholders in text order: 1 is the parent ID for EXIS_DEF, then pairs of the form "0
   // = ? OR column = ?", where a zero first value turns that filter off.
   // EXIS_DEF is 1 when at least one child of that parent has CAUSA_DEFECTO = 1, otherwise 0; a
   // count of 3 gives 1.
   String sQueryToken0 = "SELECT    ID_CAUSA, COD_USU_ACT,    "
                         + "FEC_HOR_ACT, OPTIMIST_LOCK,    ID_CAUSA_PADRE, TIPO_CAUSA,    "
                         + "ID_AREA, FEC_INICIO_TS,    FEC_FIN_TS, CAUSA_DEFECTO,    "
                         + "CODIGO,    CENBDT_TRASLATE_TEXT (DESCRIPCION, 'LAN_i18N') as "
                         + "DESCRIPCION,    CENBDT_TRASLATE_TEXT (DESCRIPCION_LARGA, 'LAN_i18N') as DESCRIPCION_LARGA,    "
                         + "DECODE((SELECT COUNT(CAUSA_DEFECTO)    FROM CENOPE_DESV_CAUSAS    WHERE ID_CAUSA_PADRE = ? "
                         + "   AND CAUSA_DEFECTO = 1), 0, 0, 1) AS EXIS_DEF    "
                         + "FROM CENOPE_DESV_CAUSAS D   WHERE (0 = ? OR TRUNC(FEC_INICIO_TS, 'DD') <= "
                         + "? ) AND    ( FEC_FIN_TS>= ? OR FEC_FIN_TS IS NULL) AND    "
                         + "(0 = ? OR D.ID_AREA = ? ) AND    (0 = ? OR D.TIPO_CAUSA = ? )    "
                         + "CONNECT BY PRIOR ID_CAUSA = ID_CAUSA_PADRE    "
                         + "START WITH (0 = ? OR ID_CAUSA = ? )    AND    (0 = ? OR ID_CAUSA_PADRE = ? ) "
                         + "ORDER BY TIPO_CAUSA ASC, CODIGO ASC";

      // The language becomes part of the SQL text, not a bind value, so the placeholder count
      // stays at 12.
      sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
     ps0 = conndbcenope.prepareStatement(sQueryToken0,
       nBrowseMode, ResultSet.CONCUR_READ_ONLY );
   // Zero means no JDBC row limit.
   ps0.setMaxRows(0);
  }


  /**
  * Replaces locate token in sql queries.
  */
  public static String replaceLanguage (String aInput, String aOldPattern,
    String aNewPattern)
  {
    // An empty pattern would match at every index without advancing and loop forever, so the input
    // comes back unchanged.
    if (aOldPattern.equals(""))
    {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Replaces non-overlapping matches left to right: "aa" replaced by "X" in "aaa" gives "Xa".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      result.append (aInput.substring (startIdx, idxOld));
      result.append (aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();
  }


  /**
  * Gets the required connections.
  */
  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    if( !bSetConnection )
    {
      try
      {
        // A connection still held from an earlier run is reused. Only a null field triggers a pool
        // request.
        if( conndbcenope == null )
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CAUSES_DESV_TREE" );
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
  * Releases connection objects.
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_CAUSES_DESV_TREE", conndbcenope);
      }
      catch( Exception excp )
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when the pool release throws, so the next open asks the pool again.
      conndbcenope = null;
    }

    return bOk;
  }

  /**
  * Execution of the QS method.
  * @return True if the execution ends correctly.
  * @throws GcqsQuerySystemException - In case of possible internal error in the query system.
  */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector( 1 );
      Vector vQueryArgument = (Vector)vArguments.get(0);

      // Block of arguments for query CENOPE_QRY_CAUSES_DESV_TREE.
      {
        // Ten values are required. Index 9 feeds two placeholders, giving 12 binds.
        if( vQueryArgument.size() != 10 )
          throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

        // Argument layout: 0 is the WHERE switch, 1 the reference date, then switch/value pairs
        // 2/3 area, 4/5 type, 6/7 start ID and 8/9 start parent. Index 9 is also bound first, for
        // EXIS_DEF. Each value is parsed as a Double and truncated, so "7", "7.0" and "7.9" all
        // bind 7.
        ps0.setLong( 1, new Double((String)vQueryArgument.get(9)).longValue());
        ps0.setLong( 2, new Double((String)vQueryArgument.get(0)).longValue());
        // One date bounds both ends: the start is truncated to the day before comparing, the end
        // is compared as bound.
        ps0.setDate( 3, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
        ps0.setDate( 4, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
        ps0.setLong( 5, new Double((String)vQueryArgument.get(2)).longValue());
        ps0.setLong( 6, new Double((String)vQueryArgument.get(3)).longValue());
        ps0.setLong( 7, new Double((String)vQueryArgument.get(4)).longValue());
        ps0.setLong( 8, new Double((String)vQueryArgument.get(5)).longValue());
        ps0.setLong( 9, new Double((String)vQueryArgument.get(6)).longValue());
        ps0.setLong( 10, new Double((String)vQueryArgument.get(7)).longValue());
        ps0.setLong( 11, new Double((String)vQueryArgument.get(8)).longValue());
        ps0.setLong( 12, new Double((String)vQueryArgument.get(9)).longValue());

        Vector vResultSetQuery = new Vector( 2 );
        vResultSetQuery.add( 0, "CENOPE_QRY_CAUSES_DESV_TREE" );
        vResultSetQuery.add( 1, ps0.executeQuery() );
        vResultSetAux.add( 0, vResultSetQuery );
      }

      // Results are replaced only after the query runs, so a failure keeps the previous results.
      vResultSet = vResultSetAux;

      return true;
    }
    catch( SQLException sqlex )
    {
      // JDBC errors become code -1, query-system errors keep their own code, and anything else,
      // such as a number, cast or null failure in the arguments, becomes -2.
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    catch( Exception ex )
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }


}
