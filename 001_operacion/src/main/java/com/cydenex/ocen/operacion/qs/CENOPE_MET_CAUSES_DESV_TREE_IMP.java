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
public class CENOPE_MET_CAUSES_DESV_TREE_IMP implements IExecutorMethod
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
  public CENOPE_MET_CAUSES_DESV_TREE_IMP()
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
    if( strQueryName.equals("CENOPE_QRY_CAUSES_DESV_TREE_IMP") )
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
    if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
    // Obtener la conexiones.
    if( !openConnections() )
      throw new SQLException( strError );



   // The 30 placeholders fall into three blocks, all using the "0 = ? OR column = ?" switch
   // pattern: the main tree restricted to types 0 and 1, type-2 rows from CENOPE_DESV_CAUSAS_IMP,
   // and a subquery that keeps only those type-2 rows whose parent is a type-1 cause of the same
   // tree. UNION removes duplicates across both parts. Columns
   // match by position, so ID_CAUSA_IMP, UPDATE_USER, UPDATE_DATE and ID_CAUSA_IMP_PADRE come back
   // under the first part's names, and the first part's constant SIGNO and max_codigo columns keep
   // the two lists aligned. max_codigo is the numeric maximum of CODIGO in one area: codes 3, 12
   // and 7 give 12, where a text maximum would give 7. A non-numeric code in that area makes the
   // query fail.
   String sQueryToken0 = "SELECT distinct    ID_CAUSA, COD_USU_ACT,    "
                         + "FEC_HOR_ACT, OPTIMIST_LOCK,    ID_CAUSA_PADRE, TIPO_CAUSA,    ID_AREA, "
                         + "FEC_INICIO_TS,    FEC_FIN_TS, '' AS SIGNO,    "
                         + "CODIGO,    CENBDT_TRASLATE_TEXT (DESCRIPCION, 'LAN_i18N') as DESCRIPCION,    "
                         + "CENBDT_TRASLATE_TEXT (DESCRIPCION_LARGA, 'LAN_i18N') as DESCRIPCION_LARGA,    "
                         + "0 as max_codigo    FROM CENOPE_DESV_CAUSAS D   "
                         + "WHERE (0 = ? OR TRUNC(FEC_INICIO_TS, 'DD') <= ? ) AND    ( FEC_FIN_TS>= ? "
                         + "OR FEC_FIN_TS IS NULL) AND    (0 = ? OR D.ID_AREA = ? ) AND    "
                         + "(0 = ? OR D.TIPO_CAUSA = ? ) AND tipo_causa in (0,1)    "
                         + "CONNECT BY PRIOR ID_CAUSA = ID_CAUSA_PADRE    START WITH (0 = ? OR ID_CAUSA = ? )    "
                         + "AND    (0 = ? OR ID_CAUSA_PADRE = ? )   union   SELECT    ID_CAUSA_IMP, "
                         + "UPDATE_USER,    UPDATE_DATE, OPTIMIST_LOCK,    ID_CAUSA_IMP_PADRE, TIPO_CAUSA,    ID_AREA, "
                         + "FEC_INICIO_TS,    FEC_FIN_TS, SIGNO,    CODIGO,    CENBDT_TRASLATE_TEXT (DESCRIPCION, "
                         + "'LAN_i18N') as DESCRIPCION,    CENBDT_TRASLATE_TEXT (DESCRIPCION_LARGA, 'LAN_i18N') as DESCRIPCION_LARGA,    "
                         + "(select max(to_number(codigo)) from CENOPE_DESV_CAUSAS_IMP where ID_AREA = ? ) as max_codigo   "
                         + "FROM CENOPE_DESV_CAUSAS_IMP D   WHERE (0 = ? OR TRUNC(FEC_INICIO_TS, 'DD') <= ? ) AND "
                         + "   ( FEC_FIN_TS>= ? OR FEC_FIN_TS IS NULL) AND    (0 = ? OR D.ID_AREA = ? ) AND    "
                         + "(0 = ? OR D.TIPO_CAUSA = ? ) AND    tipo_causa = 2 and id_causa_imp_padre in   "
                         + "(SELECT ID_CAUSA    FROM CENOPE_DESV_CAUSAS D   WHERE (0 = ? OR TRUNC(FEC_INICIO_TS, 'DD') <= "
                         + "? ) AND    ( FEC_FIN_TS>= ? OR FEC_FIN_TS IS NULL) AND    (0 = ? OR D.ID_AREA = ? ) AND    "
                         + "(0 = ? OR D.TIPO_CAUSA = ? ) AND tipo_causa in (1)    CONNECT BY PRIOR ID_CAUSA = ID_CAUSA_PADRE    "
                         + "START WITH (0 = ? OR ID_CAUSA = ? )    AND (0 = ? OR ID_CAUSA_PADRE = ? ))    ORDER BY TIPO_CAUSA ASC, CODIGO ASC";

      // The language becomes part of the SQL text, not a bind value, so the placeholder count
      // stays at 30.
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
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CAUSES_DESV_TREE_IMP" );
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_CAUSES_DESV_TREE_IMP", conndbcenope);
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

      // Block of arguments for query CENOPE_QRY_CAUSES_DESV_TREE_IMP.
      {
        // Ten values are required and fan out to 30 binds.
        if( vQueryArgument.size() != 10 )
          throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

        // Argument layout: 0 is the WHERE switch, 1 the reference date (bound twice per block),
        // then switch/value pairs 2/3 area, 4/5 type, 6/7 start ID and 8/9 start parent. Binds
        // 1-11 feed the main tree, 12 the max_codigo area, 13-19 the type-2 rows and 20-30 the
        // parent subquery. Values are parsed as a Double and truncated, so "7.9" binds 7.
        ps0.setLong( 1, new Double((String)vQueryArgument.get(0)).longValue());
        ps0.setDate( 2, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
        // One date bounds both ends: the start is truncated to the day before comparing, the end
        // is compared as bound.
        ps0.setDate( 3, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
        ps0.setLong( 4, new Double((String)vQueryArgument.get(2)).longValue());
        ps0.setLong( 5, new Double((String)vQueryArgument.get(3)).longValue());
        ps0.setLong( 6, new Double((String)vQueryArgument.get(4)).longValue());
        ps0.setLong( 7, new Double((String)vQueryArgument.get(5)).longValue());
        ps0.setLong( 8, new Double((String)vQueryArgument.get(6)).longValue());
        ps0.setLong( 9, new Double((String)vQueryArgument.get(7)).longValue());
        ps0.setLong( 10, new Double((String)vQueryArgument.get(8)).longValue());
        ps0.setLong( 11, new Double((String)vQueryArgument.get(9)).longValue());
        // The area value for max_codigo is bound even when the area switch in argument 2 is zero.
        ps0.setLong( 12, new Double((String)vQueryArgument.get(3)).longValue());
        ps0.setLong( 13, new Double((String)vQueryArgument.get(0)).longValue());
        ps0.setDate( 14, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
        ps0.setDate( 15, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
        ps0.setLong( 16, new Double((String)vQueryArgument.get(2)).longValue());
        ps0.setLong( 17, new Double((String)vQueryArgument.get(3)).longValue());
        ps0.setLong( 18, new Double((String)vQueryArgument.get(4)).longValue());
        ps0.setLong( 19, new Double((String)vQueryArgument.get(5)).longValue());
        // The parent subquery repeats the main tree's filters, so it rebinds arguments 0 to 9 in
        // the same order.
        ps0.setLong( 20, new Double((String)vQueryArgument.get(0)).longValue());
        ps0.setDate( 21, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
        ps0.setDate( 22, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
        ps0.setLong( 23, new Double((String)vQueryArgument.get(2)).longValue());
        ps0.setLong( 24, new Double((String)vQueryArgument.get(3)).longValue());
        ps0.setLong( 25, new Double((String)vQueryArgument.get(4)).longValue());
        ps0.setLong( 26, new Double((String)vQueryArgument.get(5)).longValue());
        ps0.setLong( 27, new Double((String)vQueryArgument.get(6)).longValue());
        ps0.setLong( 28, new Double((String)vQueryArgument.get(7)).longValue());
        ps0.setLong( 29, new Double((String)vQueryArgument.get(8)).longValue());
        ps0.setLong( 30, new Double((String)vQueryArgument.get(9)).longValue());

        Vector vResultSetQuery = new Vector( 2 );
        vResultSetQuery.add( 0, "CENOPE_QRY_CAUSES_DESV_TREE_IMP" );
        vResultSetQuery.add( 1, ps0.executeQuery() );
        vResultSetAux.add( 0, vResultSetQuery );
      }

      // Results are replaced only after the query runs, so a failure keeps the previous results.
      vResultSet = vResultSetAux;

      return true;
    }
    catch( SQLException sqlex )
    {
      // JDBC errors, including a failed numeric conversion in max_codigo, become code -1.
      // Query-system errors keep their own code, and number, cast or null failures in the
      // arguments become -2.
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
