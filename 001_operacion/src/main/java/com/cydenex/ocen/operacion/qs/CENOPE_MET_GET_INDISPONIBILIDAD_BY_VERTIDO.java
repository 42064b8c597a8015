/*
 * Runs one query against the pooled "dbcenope" database: for a given vertido id it lists the
 * linked incidence and detail rows, with a translated state and a computed unavailable-energy
 * figure. init stores the arguments and the quote-escaped, upper-cased user language. execute then
 * releases any earlier statement and connection, prepares the SQL with the language substituted,
 * binds the single id and keeps the open ResultSet under the query name. A connection given to
 * setConnection replaces pooling. The statement and connection remain open until the next
 * closeStatements so the ResultSet can be read.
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

public class CENOPE_MET_GET_INDISPONIBILIDAD_BY_VERTIDO implements IExecutorMethod {

  /**
   * Latest error text. It is reset by each open, close and closeStatements call and used as the
   * SQLException message.
   */
  private String            strError = null;
  private String            strMethodName = null;
  private Vector            vArguments = null;
  private Vector            vResultSet = null;
  /**
   * When true, the caller owns the connection and the pool is bypassed. Nothing here resets it.
   */
  private boolean           bSetConnection = false;
  //Language Of User
  private String            strLanguageUser = null;
  
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {

    strMethodName = strMethod;
    // Doubling single quotes keeps the language inside the 'LAN_i18N' literal it replaces. For
    // example, a value es'x becomes ES''X. strLanguage must be non-null.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  public void setConnection ( Connection conn ) {

    // Null is ignored. Otherwise the pooled connection, if any, is freed before the caller's
    // connection is adopted.
    if ( conn != null ) {

      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * One 0 entry for the single query, consistent with setMaxRows(0), which JDBC treats as no
   * limit.
   */
  public Vector getMaxNumberOfRecords () {

    Vector vMaxNumberOfRecords = new Vector( 1 );

    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );

    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after execute succeeded, because vResultSet is null until then. Other names throw
   * code 13.
   */
  public ResultSet getResultSet ( String strQueryName )
                                  throws NameNotFoundException {


    if (strQueryName.equals("CENOPE_QRY_GET_INDISPONIBILIDAD_BY_VERTIDO")) {

    	return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }
    else 
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute ()
                         throws GcqsQuerySystemException {

    return execute ( ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * closeStatements before prepare returns the previous statement and pooled connection, so each
   * run holds at most one of each.
   */
  public boolean execute (int nBrowseMode)
                         throws GcqsQuerySystemException {

    try {
      
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString() );
    }
  }

  public boolean execute ( String strMethod, Vector vArgumentsParam )
                         throws GcqsQuerySystemException {

    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * The new argument Vector replaces the earlier one before prepare validates it.
   */
  public boolean execute ( String strMethod, Vector vArgumentsParam, int nBrowseMode )
                         throws GcqsQuerySystemException {

    try {

      closeStatements();
      //Set Parameters
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString() );
    }
  }

  public Vector getResults () {

    return vResultSet;
  }



  public void closeStatements ()
                               throws SQLException {

    strError = new String();

    boolean bError = false;

    try {

      if (ps != null) ps.close();
    }
    catch (SQLException sqlex) {

      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
      bError = true;
    }

    //Free Memory
    ps = null;

    // closeConnections resets strError, so the statement message is saved and prepended to keep
    // both.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk ) {

      throw new SQLException(strError);
    }
  }

  private void prepare (int nBrowseMode)
                        throws SQLException, GcqsQuerySystemException {

    // Exactly one argument block is allowed, for the single query. Otherwise code 6 is raised
    // before a connection is opened.
    if (vArguments.size() != 1 )
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    if ( !openConnections() )
      throw new SQLException(strError);
    
    // Returns one row per detail of each incidence linked to the vertido. ESTADO is the state
    // description passed through CENBDT_TRASLATE_TEXT with the language. ENERGIA_INDISP is the
    // summed ENE_INDISPONIBLE of the incidence's tramos whose detail node belongs to the group
    // elements related to the vertido's derivation. From that, it subtracts the values of the
    // incidence's other, non-annulled vertidos on the same derivation. Each value uses VALOR, or
    // ROLLING when VALOR is null, divided by 1000 for the OPE_unit_Kwh unit and multiplied by 1000
    // for OPE_unit_Gwh. For example, 5000 becomes 5 and 2 becomes 2000.
    String sQuery = "SELECT v.ID_VERTI_INGE,    v.ID_VERTIDO,    v.ID_INGE_INCIDENCIA,    v.OPTIMIST_LOCK,    d.COD_INGE_DETALLE_USU,    d.IND_AGRUPACION,    d.ID_INGE_DETALLE,    (SELECT CENBDT_TRASLATE_TEXT (e.DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS e WHERE e.ID_INGE_ESTADO = i.ID_INGE_ESTADO) ESTADO,    (SELECT MAX(ele.NOM_FUNCIONAL) FROM CENBDE_V_ELEMENTOS ele WHERE ele.ID_SECUENCIAL_ELEMENTOS = d.COD_NODO_ASOCIADO) NOM_FUN,   FEC_HOR_INI_TS,   fec_hor_fin_ts ,   ((SELECT SUM(NVL(TR.ENE_INDISPONIBLE, 0))    FROM CENOPE_INGE_TRAMOS TR, CENOPE_INGE_DETALLE DET2 WHERE TR.ID_INGE_INCIDENCIA = D.ID_INGE_INCIDENCIA    AND TR.ID_INGE_DETALLE = DET2.ID_INGE_DETALLE    AND DET2.COD_NODO_ASOCIADO in "+
					"(SELECT id_secuencial_elementos as COD_NODO_ASOCIADO_GRUPO    FROM cenbde_elementos    WHERE id_secuencial_elementos in (    SELECT cod_rel_fin    FROM cenbde_it_rel_deriv    WHERE cod_rel_ini = VERTI.ID_DERIVACION and tipo_rel_deriv = (select valor from cenbdt_global_cte where global_cte = 'OPE_TIPO_REL_DERIV_DERIVACION-GRUPO') )    AND cod_tipo_elemento = (select valor from cenbdt_global_cte where global_cte = 'OPE_group_net'))) -    (SELECT NVL(SUM(DECODE(VERTI2.COD_UNIDAD, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_unit_Kwh'),    NVL(VAL.VALOR, VAL.ROLLING) / 1000, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_unit_Gwh'),    NVL(VAL.VALOR, VAL.ROLLING) * 1000, NVL(VAL.VALOR, VAL.ROLLING))), 0)    FROM CENOPE_VERTI_INGE INGE, CENOPE_VERTI_VALORES VAL, CENOPE_VERTI_VERTIDOS VERTI2    WHERE INGE.ID_VERTIDO = VAL.ID_VERTIDO AND INGE.ID_INGE_INCIDENCIA = V.ID_INGE_INCIDENCIA    AND VERTI2.ID_VERTIDO = INGE.ID_VERTIDO    AND INGE.ID_VERTIDO <> V.ID_VERTIDO    AND VERTI2.ID_DERIVACION = VERTI.ID_DERIVACION   AND VERTI2.COD_ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_VERTI_COD_ESTADO_ANULADO')   )) AS ENERGIA_INDISP,   I.ID_INGE_ESTADO   FROM CENOPE_VERTI_INGE v,    CENOPE_INGE_INCIDENCIAS i,    CENOPE_INGE_DETALLE d,    CENOPE_VERTI_VERTIDOS VERTI   WHERE v.ID_INGE_INCIDENCIA = d.ID_INGE_INCIDENCIA and   V.ID_INGE_INCIDENCIA = I.ID_INGE_INCIDENCIA AND   VERTI.ID_VERTIDO = V.ID_VERTIDO AND   v.ID_VERTIDO = ?";
                    
    // Puts the escaped user language in place of the LAN_i18N placeholder inside the translation
    // call.
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
    ps = conndbcenope.prepareStatement ( sQuery, nBrowseMode , ResultSet.CONCUR_READ_ONLY);

    ps.setMaxRows(0);
  }
 
  /**
   * Replaces each non-overlapping occurrence from left to right, so "a LAN_i18N b" with "ES" gives
   * "a ES b". An empty pattern returns the input unchanged, because indexOf("") matches at every
   * position and the loop would not end.
   */
  public static String replaceLanguage (String aInput,  String aOldPattern, String aNewPattern) {
      
          if (aOldPattern.equals("")) return aInput;
         
          StringBuffer result = new StringBuffer();
         
          int startIdx = 0;
          int idxOld = 0;
         
          while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
           
              result.append(aInput.substring(startIdx, idxOld));
              result.append(aNewPattern);
      
              startIdx = idxOld + aOldPattern.length();
          }
      
          result.append(aInput.substring(startIdx));
          return result.toString();
      }

  private boolean openConnections () {

    boolean bOk = true;

    strError = new String();

    if (!bSetConnection) {

      try {
        // Fetched only when no caller connection is set and none is held yet.
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_INDISPONIBILIDAD_BY_VERTIDO");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections () {

    boolean bOk = true;

    strError = new String();

    if  (!bSetConnection) {

      try {
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INDISPONIBILIDAD_BY_VERTIDO", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
      // Cleared even on failure, so the next open requests a new connection.
      conndbcenope = null;
    }
    return bOk;
  }


  private boolean executeQuerys ()
                                 throws GcqsQuerySystemException  {

    try {

      Vector vResultSetAux = new Vector( 1 );
      Vector vQueryArgument;
      Vector vResultSetQuery;


      //Query 1
      vQueryArgument = (Vector) vArguments.get( 0 );

      // The single value must be the vertido id. Any other count raises code 1.
      if (vQueryArgument.size() != 1) 
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");

      // Parsed as a Double then truncated, so "8.6" binds 8. Bad text surfaces as code -2 through
      // the generic catch.
      ps.setLong( 1, new Double((String) vQueryArgument.get(0)).longValue() );

      vResultSetQuery = new Vector( 2 );
      // The name that getResultSet matches, paired with the open ResultSet at index 1.
      vResultSetQuery.add( 0, "CENOPE_QRY_GET_INDISPONIBILIDAD_BY_VERTIDO" );
      vResultSetQuery.add( 1, ps.executeQuery() );

      vResultSetAux.add( 0, vResultSetQuery );


      vResultSet = vResultSetAux;

    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString() );
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2,ex.toString() );
    }

    return true;
  }
}
