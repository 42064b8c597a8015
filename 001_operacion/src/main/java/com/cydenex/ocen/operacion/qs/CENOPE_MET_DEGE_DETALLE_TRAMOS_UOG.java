/*
 * Runs one read-only query that returns the tramos rows of one descargo. It can limit them to
 * detalles whose node lies in an element hierarchy rooted at a given node. The caller calls init,
 * may call setConnection, then calls an execute overload. Every execute path frees the previous
 * statement and any pooled connection, prepares the SQL with the language substituted, binds three
 * String arguments to five placeholders and runs it. The open ResultSet is then read through
 * getResultSet or getResults. A connection given to setConnection stays owned by the caller; a
 * pooled one is returned on the next closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_DEGE_DETALLE_TRAMOS_UOG implements isf.domain.gcqs.IExecutorMethod {

  //Private member variable
  private String strError = null; 
  private String strMethodName = null; 
  /**
   * Argument blocks, one per query; prepare requires exactly one and executeQuerys requires it to
   * hold three values.
   */
  private Vector vArguments = null; 
  /**
   * Result of the last successful run, one Vector of [query name, ResultSet]; it is null until
   * executeQuerys completes.
   */
  private Vector vResultSet = null; 

  /**
   * Set once a caller supplies a connection; open and close then leave the pool untouched.
   */
  private boolean bSetConnection = false; 
  /**
   * Uppercased language with quotes doubled, put in place of each LAN_i18N token.
   */
  private String strLanguageUser = null; 

  //Statements
  private java.sql.PreparedStatement ps0 = null; 

  //Database Connection
  private isf.db.Pool refPool  = isf.db.Pool.getInstance(); 
  private java.sql.Connection conndbcenope = null; 

  public CENOPE_MET_DEGE_DETALLE_TRAMOS_UOG()
  {
  }

    /**
     * strLanguage must be non-null, since it is uppercased here without a check.
     */
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    // The language is inserted into a quoted SQL literal, so quotes are escaped
    this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // closeConnections runs while bSetConnection is still false, so a held pooled connection is
      // returned before being replaced.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Zero matches ps0.setMaxRows(0), which in JDBC means no limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet (String strQueryName) throws isf.domain.gcqs.NameNotFoundException
  {
    // Needs a prior successful execute, else vResultSet is null; other names raise
    // NameNotFoundException code 13.
    if (strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_TRAMOS_UOG"))
    {
      return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }
    throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
  }

  //Execute ONLY the First Time
  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  //Execute ONLY the First Time with Scroll Ability: CURSOR=1003 (Def.)
  public boolean execute(int nBrowseMode )throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement also closes its ResultSet under JDBC rules, and releases any
      // pooled connection before prepare opens one.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  //Execute More Than Once: CURSOR=1003 (Def.)
  public boolean execute(String strMethod, Vector vArgumentsParam)
throws isf.util.GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  //Execute More Than Once With Scroll Ability
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode)
throws isf.util.GcqsQuerySystemException
  {
    try
    {
      //Close old statements
      closeStatements();
      strMethodName = strMethod;
      // Arguments are replaced before prepare checks their block count.
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
     return vResultSet;
  }

  // Close Statements
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    // statement 0
      try
      {
        if (ps0 != null)
          ps0.close();
      }
      catch (SQLException sqlex)
      {
        strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError, so the saved statement messages are prefixed back.
    strError = strStmtError + strError;
    if(!bError && bConnOk)
      return;
    else 
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
  {
    // One argument block per query, and there is one query.
    if (vArguments.size() != 1)
      throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    // The failure text left in strError by openConnections becomes the message.
    if (!openConnections())
       throw new SQLException(strError);

// SQL String with Tokens #0

    String sQueryToken0 = "SELECT DISTINCT" +
" A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO," +
" B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE," +
" B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU," +
" A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD," +
" A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO," +
" (" +
" SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO,'LAN_i18N')" +
" FROM CENOPE_DEGE_ESTADOS_GEN" +
" WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO" +
" ) AS DES_ESTADO," +
" A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD," +
" DECODE(C.DESCRIPCION, NULL," +
"    (SELECT VALOR from cenbdt_global_cte where global_cte = 'OPE_NOT_EXISTS_USER'), C.DESCRIPCION) AS DESCRIPCION," +
" A.COD_NODO_ASOCIADO AS COD_CENTRAL," +
" (" +
" SELECT NOM_FUNCIONAL" +
" FROM CENBDE_V_ELEMENTOS" +
" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO )" +
" ) AS DES_CENTRAL," +
" D.FEC_HOR_INI_TS AS FEC_HOR_INI," +
" D.FEC_HOR_FIN_TS AS FEC_HOR_FIN," +
" B.IND_AGRUPACION AS IND_AGRUPACION," +
" B.COD_NODO_ASOCIADO AS COD_GRUPO," +
" (" +
" SELECT NOM_FUNCIONAL" +
" FROM CENBDE_V_ELEMENTOS" +
" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )" +
" ) AS DES_GRUPO," +
" (" +
" SELECT COD_FUNCIONAL" +
" FROM CENBDE_V_ELEMENTOS" +
" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO )" +
" ) AS COD_FUNCIONAL_GRUPO," +
" TRUNC ( D.POT_DISPONIBLE , 3 ) AS POT_DISPONIBLE," +
" TRUNC ( D.POT_NOMINAL , 3 ) AS POT_NOMINAL," +
" TRUNC ( D.ENE_INDISPONIBLE, 3 ) AS ENE_INDISPONIBLE," +
" TRUNC ( D.POT_INDISPONIBLE , 3 ) AS POT_INDISPONIBLE," +
" D.NUM_ORDEN AS NUM_ORDEN," +
" A.IND_MODIFICABLE AS IND_MODIFICABLE," +
" A.OPTIMIST_LOCK AS OPTIMIST_LOCK," +
" B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR," +
" A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO_A_REALIZAR," +
" D.ID_DEGE_TRAMOS," +
" D.ID_TERNA," +
" D.ID_DEGE_TRAMOS_REPOS," +
" CENBDT_TRASLATE_VIEWID('M2C', 'DES', D.TIPO_INSPECCION, 'LAN_i18N') AS TIPO_INSPECCION," +
" D.TIPO_INSPECCION AS COD_TIPO_INSPECCION," +
" NVL(D.ACUM, 0) AS ACUM," +
" D.VAPOR," +
" A.CARGAR_CENTRAL" +
" FROM" +
" CENOPE_DEGE_DESCARGOS A ," +
" CENOPE_DEGE_DETALLE B ," +
" CENBDT_V_USUARIOS C ," +
" CENOPE_DEGE_TRAMOS D ," +
" (SELECT ID_SECUENCIAL_ELEMENTOS" +
"    FROM CENBDE_ELEMENTOS" +
"    WHERE NUM_NIVEL < (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')" +
"    START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE'" +
" AND ? ="+
"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO')" +
"    UNION" +
"    SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <>" +
"    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO')" +
"    )" +
"    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE" +
"   ) GRUPOS" +
" WHERE" +
" D.ID_DEGE_DESCARGO = ?" +
" AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO" +
" AND A.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO" +
" AND B.ID_DEGE_DETALLE = D.ID_DEGE_DETALLE" +
" AND A.COD_USU_SOLICITUD = C.CODIGO ( + )" +
" AND ( 0 = ? OR B.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )" +
          " ORDER BY D.NUM_ORDEN, D.ID_DEGE_TRAMOS";

    // LAN_i18N appears twice inside quotes, in CENBDT_TRASLATE_TEXT and CENBDT_TRASLATE_VIEWID, so
    // both calls receive the same quoted language, e.g. 'ES'.
    sQueryToken0 = this.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

    // GRUPOS walks CENBDE_ELEMENTOS from parent to child code, below the level held in
    // OPE_MAX_NIVEL_ELEM_GRUPO. The walk starts from every ARE element when the node equals
    // OPE_ID_NODO_DESPACHO, otherwise from the node itself. GRUPOS has no join condition, so each
    // row repeats once per GRUPOS row, and DISTINCT folds the copies. If GRUPOS is empty, no row
    // comes back. The outer join on users lets a descargo with no user row through, with
    // DESCRIPCION taken from OPE_NOT_EXISTS_USER.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
   }

    /**
     * Replaces every non-overlapping occurrence left to right. An empty pattern returns the input
     * unchanged, because indexOf would keep matching at the same index.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
         if (aOldPattern.equals("")) return aInput;
         StringBuffer result = new StringBuffer();
         int startIdx = 0; int idxOld = 0;
         while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
           result.append ( aInput.substring(startIdx, idxOld) );
           result.append( aNewPattern );
           startIdx = idxOld + aOldPattern.length();
         }
         result.append ( aInput.substring(startIdx) );
         return result.toString();
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    // A caller-supplied connection is used as is; a pooled one is fetched only when none is held.
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_DETALLE_TRAMOS_UOG");
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();

    // Only pooled connections are freed; the reference is nulled so the next open fetches anew.
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_DETALLE_TRAMOS_UOG", conndbcenope);
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector) vArguments.get(0);

      // Expected order is node, descargo id, group flag, each a numeric String.
      if( vQueryArgument.size() != 3)
         throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Placeholders 1 to 3 all take the node, for the two dispatch-node comparisons and the
      // TO_NUMBER start row. Placeholder 4 takes the descargo id and 5 the flag, where 0 skips the
      // GRUPOS filter. Example: ["120", "4500", "1"] binds 120, 120, 120, 4500, 1. Each value is
      // parsed as a Double and truncated, so "7.8" binds 7, and a non-numeric value surfaces as
      // code -2.
      ps0.setLong(1, (new Double((String) vQueryArgument.get(0)).longValue()));
      ps0.setLong(2, (new Double((String) vQueryArgument.get(0)).longValue()));
      ps0.setLong(3, (new Double((String) vQueryArgument.get(0)).longValue()));
      ps0.setLong(4, (new Double((String) vQueryArgument.get(1)).longValue()));
      ps0.setLong(5, (new Double((String) vQueryArgument.get(2)).longValue()));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DEGE_DETALLE_TRAMOS_UOG");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // vResultSet changes only after the query has run.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      // Kept apart so the code 1 argument error is not rewrapped as -2.
      throw ex;
    }    
    catch (Exception ex)
    {
      throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
