/*
 * Fetches the rows for one DEGE detail, given its ID_DEGE_DETALLE, with its descargo, translated
 * state, motive, function mode, cause, node and group names, and power and energy figures. Calls
 * follow the same flow as CENOPE_MET_GET_INGE_DEGE_DATES_BY_TYPE_INSPECTION: init, optionally
 * setConnection, then execute. Execute closes the previous statement, prepares the SQL with the
 * language written in, binds the id and stores the ResultSet for getResultSet. Unlike that class,
 * the argument is checked and bound only in executeQuerys, as a real statement parameter.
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

public class CENOPE_MET_GET_INGE_DETAIL implements IExecutorMethod
{
  private String strError                    = null;
  private String strMethodName               = null;
  /**
   * Exactly one block is expected, holding one string: the numeric id of the detail.
   */
  private Vector vArguments                  = null;
  /**
   * Set after a successful run to a one-entry Vector wrapping the query name and its ResultSet.
   */
  private Vector vResultSet                  = null;
  /**
   * Once true, openConnections and closeConnections leave the connection alone, so whoever
   * supplied it keeps ownership.
   */
  private boolean bSetConnection             = false;
  private String strLanguageUser             = null;
  
  private PreparedStatement psQuery          = null;
  
  private Pool refPool                       = Pool.getInstance();
  
  private Connection conndbcenope            = null;
  
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
  
    // Upper-cased once here and written into every translation call of the SQL; a null language
    // fails at this point.
    strLanguageUser = strLanguage.toUpperCase();
    
    vArguments = vArgumentValues;
  }
  
  /**
   * Returns any pooled connection still held before adopting conn; null is ignored and leaves the
   * current connection in use.
   */
  public void setConnection(Connection conn) 
  {
    if (conn == null) 
      return;
    closeConnections();
    conndbcenope = conn;
    bSetConnection = true;
  }
  
  /**
   * A single 0, one entry for the one query, the same limit given to setMaxRows.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }
  
  /**
   * Must follow a successful execute, as it reads vResultSet; an unknown name raises code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_GET_INGE_DETAIL"))
    {
      return (ResultSet)  ((Vector) vResultSet.get(0)).get(1);                  
    }

    throw new NameNotFoundException(13L, strQueryName);
  }
  
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /**
   * Closes the prior statement, which also closes its ResultSet, so a caller must finish reading
   * before running again.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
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
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The new argument vector replaces the one from init and must have the same one-block, one-value
   * shape.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);     
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }
  
  public Vector getResults()
  {
    return vResultSet;
  }
  
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if (psQuery  != null) psQuery.close(); 
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; 
      bError = true;
    }
    // Dropped even on a failed close so the next prepare starts fresh.
    psQuery = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // strError is reset inside closeConnections, hence the copy kept beforehand and joined in
    // front.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) throw new SQLException(strError);
  }
  
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // One block per query; any other count is code 6.
    if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

    if (!openConnections()) throw new SQLException(strError);
//    PREPARE QUERY CENOPE_QRY_GET_INGE_DETAIL
    String sQuery="SELECT "+ 
    "   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO , "+
    "   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE , "+ 
    "   B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU , "+
    "   B.IND_AGRUPACION AS IND_AGRUPACION , "+
    "   A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO , "+
    "   CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N')AS DES_ESTADO, "+
    "   A.FEC_HOR_INI_TS AS FEC_HOR_INI , "+
    "   A.FEC_HOR_FIN_TS AS FEC_HOR_FIN , "+
    "   A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO , "+
    "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO , "+
    "   B.COD_NODO_ASOCIADO AS COD_GRUPO , "+
    "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO , "+
    "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN' "+
    "   START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) "+
    "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) AS DES_CENTRAL_GRUPO , "+
    "   TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL , "+
    "   TRUNC ( B.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE , "+
    "   TRUNC ( ( B.POT_NOMINAL - B.POT_DISPONIBLE ) , 2 ) AS POT_INDISPONIBLE , "+
    "   ( SELECT SUM ( ENE_INDISPONIBLE ) "+
    "   FROM CENOPE_DEGE_TRAMOS "+
    "   WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE "+
    "   AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) AS ENE_INDISPONIBLE , "+
    "   A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , "+
    "   A.OPTIMIST_LOCK AS OL_DESCARGO , "+
    "   B.OPTIMIST_LOCK AS OL_DETALLE , "+
    "   A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO , "+
    "   A.IND_MODIFICABLE , "+
    "   D.COD_MOTIVOS AS COD_MOTIVO , "+
    "   CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS, 'LAN_i18N') AS DES_MOTIVO, "+
    "   A.des_trabajo_a_realizar as des_trabajo , "+
    "   ( SELECT MAX ( F.ID_INGE_DETALLE ) FROM CENOPE_DEGE_INGE_REL F WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE ) ID_INGE_DETALLE , "+
    "   ( SELECT MAX ( G.COD_INGE_DETALLE_USU ) FROM CENOPE_DEGE_INGE_REL F , CENOPE_INGE_DETALLE G "+
    "   WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE ) COD_INGE_DETALLE_USU , "+
    "   A.COD_USU_SOLICITUD "+
    "   , ( SELECT CENBDT_TRASLATE_VIEWID('O21', 'DES', G.COD_MODO_FUNCIONAM, 'LAN_i18N') AS DESCRIPCION FROM CENOPE_DEGE_FUNCION_GRUPODESC G "+
    "   WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO "+
    "   ) AS DES_FUNCION "+
    "   , ( SELECT G.COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC G WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) AS COD_MODO_FUNCIONAM "+
    "   , ( SELECT CENBDT_TRASLATE_TEXT(H.DESCRIPCION , 'LAN_i18N') FROM CENOPE_COMUN_CAUSA H WHERE H.ID_CAUSA = A.ID_CAUSA ) AS DES_CAUSA "+
    "  FROM "+
    "   CENOPE_DEGE_DESCARGOS A , "+
    "   CENOPE_DEGE_DETALLE B , "+
    "   CENOPE_DEGE_ESTADOS_GEN C , "+
    "   CENOPE_INGE_REL_MOTIVO_TIPOGR D , "+
    "   CENOPE_COMUN_CAUSA H "+
    "  WHERE "+
    "   A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO "+
    "   AND A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + ) AND H.ID_CAUSA ( + ) = A.ID_CAUSA "+
    "   AND B.ID_DEGE_DETALLE = ? "+ 
    "  ORDER BY FEC_HOR_INI DESC , ID_DEGE_DESCARGO , IND_AGRUPACION , COD_DEGE_DESCARGOS_USU";
    
    // Each LAN_i18N marker, including those inside CENBDT_TRASLATE_VIEWID, becomes the escaped
    // language. POT_INDISPONIBLE truncates rather than rounds: nominal 100.456 less available 40.1
    // gives 60.356, returned as 60.35. The (+) joins keep a descargo that has no motive or cause,
    // with those columns null.
    sQuery = replaceLanguage(sQuery,"LAN_i18N",escapeLiteral(strLanguageUser));
  
      // The single ? stays open here; executeQuerys binds it as parameter 1.
      psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psQuery.setMaxRows(0);
  }
  
  // Doubles single quotes so the value stays inside the SQL string literal
  private static String escapeLiteral(String sValue)
  {
    // Null stays null; it's becomes it''s.
    return sValue == null ? null : sValue.replace("'", "''");
  }
  
  /**
   * Scans left to right and replaces every non-overlapping match; an empty pattern returns the
   * input as is, since indexOf would keep matching at the same spot and the loop would not end.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    if ( aOldPattern.equals( "" ) )
    {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 )
    {
      result.append( aInput.substring( startIdx, idxOld ) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring( startIdx ) );
    return result.toString();
  }
  
  /**
   * With a supplied connection it reports success without touching it; otherwise it reuses the
   * held one or borrows one from the dbcenope pool tagged with this class name.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String(); 
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_INGE_DETAIL");
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Returns a pooled connection and clears the field even when freeing throws; a supplied
   * connection is left open.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String(); 
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INGE_DETAIL", conndbcenope); 
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;
  }
  
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      // Número de ResultSet igual al número de queries
    Vector vResultSetAux = new Vector(1);
    // The value count is checked here, after the statement has been prepared; a count other than
    // one gives code 1.
    Vector vQueryArgument = (Vector) vArguments.get(0);

    if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        // The string is parsed as a double and truncated to long, so "42" and "42.9" both bind 42;
        // a non-numeric string throws NumberFormatException, reported below as code -2.
        psQuery.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

    Vector vResultSetQuery = new Vector(2);

    vResultSetQuery.add(0, "CENOPE_QRY_GET_INGE_DETAIL");
    // The ResultSet belongs to psQuery and closes with it at the next closeStatements.
    vResultSetQuery.add(1, psQuery.executeQuery());
    vResultSetAux.add(0, vResultSetQuery);

    vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
     
    return true;
  }
}
