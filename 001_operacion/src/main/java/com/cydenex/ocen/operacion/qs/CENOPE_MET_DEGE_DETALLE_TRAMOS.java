/*
 * Runs one fixed, read-only query that returns the CENOPE_DEGE_TRAMOS rows of one descargo, joined
 * with columns from its descargo, detalle and requesting user. The open ResultSet is handed back
 * through getResultSet or getResults. A caller calls init, may call setConnection, then calls an
 * execute overload. Every execute path closes the previous statement and any pooled connection,
 * then prepares the SQL with the user's language substituted, binds the single argument and runs
 * it. Connection ownership is shared state: a connection passed to setConnection is used but never
 * freed here, while one taken from the pool is returned on the next closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_DEGE_DETALLE_TRAMOS implements isf.domain.gcqs.IExecutorMethod {

  //Private member variable
  private String strError = null; 
  private String strMethodName = null; 
  /**
   * Argument blocks, one Vector per query; this class runs one query, so prepare requires exactly
   * one block and executeQuerys reads its first element.
   */
  private Vector vArguments = null; 
  /**
   * Result of the last successful run, a Vector holding one Vector of [query name, ResultSet]; it
   * is null until executeQuerys completes.
   */
  private Vector vResultSet = null; 

  /**
   * Set once a caller supplies its own connection; from then on openConnections and
   * closeConnections leave the pool alone.
   */
  private boolean bSetConnection = false; 
  /**
   * Uppercased language with quotes doubled, substituted for the LAN_i18N token in the SQL.
   */
  private String strLanguageUser = null; 

  //Statements
  private java.sql.PreparedStatement ps0 = null; 

  //Database Connection
  private isf.db.Pool refPool  = isf.db.Pool.getInstance(); 
  /**
   * Connection used to prepare ps0, either borrowed from refPool under the dbcenope name or
   * supplied by the caller.
   */
  private java.sql.Connection conndbcenope = null; 

  public CENOPE_MET_DEGE_DETALLE_TRAMOS()
  {
  }

    /**
     * strLanguage must be non-null, because it is uppercased here without a check.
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
      // Order matters: closeConnections still sees bSetConnection false here, so a held pooled
      // connection goes back to the pool before being replaced.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Zero matches ps0.setMaxRows(0), which in JDBC means no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet (String strQueryName) throws isf.domain.gcqs.NameNotFoundException
  {
    // Needs a prior successful execute, otherwise vResultSet is null; any other name raises
    // NameNotFoundException with code 13.
    if (strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_TRAMOS"))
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
      // Closing first also closes the previous ResultSet under JDBC rules and returns any pooled
      // connection, so prepare starts from a fresh one.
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
      // The new arguments are stored before prepare, which checks their block count.
      strMethodName = strMethod;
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
    // closeConnections resets strError, so the statement messages saved just above are put back in
    // front of its own.
    strError = strStmtError + strError;
    if(!bError && bConnOk)
      return;
    else 
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
  {
    // One argument block is expected per query, and this class has a single query.
    if (vArguments.size() != 1)
      throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    // openConnections leaves its failure text in strError, which becomes the exception message.
    if (!openConnections())
       throw new SQLException(strError);

// SQL String with Tokens #0

    String sQueryToken0 = "SELECT" +
" A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO," +
" B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE," +
" B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU," +
" A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD," +
" A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO," +
" (" +
" SELECT DES_ESTADO" +
" FROM CENOPE_DEGE_ESTADOS_GEN" +
" WHERE ID_DEGE_ESTADO = A.ID_DEGE_ESTADO" +
" ) AS DES_ESTADO," +
" A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD," +
" C.DESCRIPCION AS DESCRIPCION," +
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
" TRUNC ( D.POT_DISPONIBLE , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE," +
" TRUNC ( D.POT_NOMINAL , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL," +
" TRUNC ( D.ENE_INDISPONIBLE, (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE," +
" TRUNC ( D.POT_INDISPONIBLE , (select valor from cenbdt_global_cte where global_cte = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_INDISPONIBLE," +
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
" CENOPE_DEGE_TRAMOS D" +
" WHERE" +
" D.ID_DEGE_DESCARGO = ?" +
" AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO" +
" AND A.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO" +
" AND B.ID_DEGE_DETALLE = D.ID_DEGE_DETALLE" +
" AND A.COD_USU_SOLICITUD = C.CODIGO" +
          " ORDER BY D.NUM_ORDEN,D.ID_DEGE_TRAMOS";

    // The token sits inside quotes in the CENBDT_TRASLATE_VIEWID call, so the language becomes an
    // SQL string literal; for example, language es gives 'ES'.
    sQueryToken0 = this.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

    // The single placeholder takes the descargo id. All joins are inner, so a tramo is returned
    // only when its descargo, detalle and requesting user rows exist. The four TRUNC columns use
    // the decimal count stored under OPE_RELA_NUM_DEC_POT_INGE_DEGE.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
   }

    /**
     * Replaces every non-overlapping occurrence left to right. An empty pattern returns the input
     * unchanged, since indexOf would match at the same index forever. Example: LAN_i18N replaced
     * by ES in 'LAN_i18N' gives 'ES'.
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

    // A caller-supplied connection is used as is; a pooled one is fetched only when none is held,
    // so repeated calls reuse it.
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_DETALLE_TRAMOS");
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

    // Only pooled connections are freed; the reference is cleared so the next openConnections
    // fetches a new one.
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_DETALLE_TRAMOS", conndbcenope);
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

      // The block must hold exactly the descargo id, as a numeric String.
      if( vQueryArgument.size() != 1)
         throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");

      // The String is parsed as a Double and truncated, so "42.9" binds 42; a non-numeric or null
      // value throws and surfaces as code -2.
      ps0.setLong(1, (new Double((String) vQueryArgument.get(0)).longValue()));

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DEGE_DETALLE_TRAMOS");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // vResultSet is replaced only after the query has run.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      // Caught separately so the code 1 argument error is rethrown unchanged rather than wrapped
      // as -2.
      throw ex;
    }    
    catch (Exception ex)
    {
      throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
