/*
 * Runs one SQL report query over CENOPE_PAME_TERMO_BATCH for the subtree of elements under a root
 * element and a date range, and hands back its ResultSet. The first branch returns the stored rows
 * with translated fuel names and unit labels, and a UNION ALL branch adds rows marked 'TOTAL' with
 * ID 9999999 that carry summed and ratio figures. A caller sets up the object with init, and
 * optionally setConnection, then calls an execute overload and reads the ResultSet through
 * getResultSet or getResults. Each execute closes the previous statement and pooled connection,
 * opens a connection again, builds the SQL in the user's language, binds 57 parameters from one
 * 15-element argument block and stores the result. The connection and ps0 are shared instance
 * state, so a returned ResultSet stays usable only until the next execute or closeStatements call.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

//Class: CENOPE_MET_PAME_TERMO_DATA
//Implements the IExecutorMethod interface. Executes the method with one query and returns the result set in a vector.

public class CENOPE_MET_PAME_TERMO_DATA implements IExecutorMethod {

  /**
   * Error text for the SQLException thrown when opening or closing fails; reset to empty at the
   * start of closeStatements, openConnections and closeConnections.
   */
  private String strError                 = null;
  private String strMethodName            = null;
  /**
   * Argument blocks, one per query; prepare requires exactly one entry, itself a Vector of 15
   * strings read by executeQuerys.
   */
  private Vector vArguments               = null;
  /**
   * A one-element Vector whose entry is a [query name, ResultSet] pair; replaced by each
   * successful executeQuerys and null until the first one.
   */
  private Vector vResultSet               = null;
  /**
   * True once a caller has supplied a connection; openConnections and closeConnections then leave
   * conndbcenope alone instead of using the pool.
   */
  private boolean bSetConnection          = false;
  private String  strLanguageUser         = null;
  /**
   * The single prepared statement; closing it also closes the ResultSet it produced, as JDBC
   * specifies.
   */
  private PreparedStatement ps0 = null;
  private Pool refPool                   = Pool.getInstance();
  /**
   * Either the caller's connection or one borrowed from the "dbcenope" pool.
   */
  private Connection conndbcenope = null;


  /**
   * Keeps the method name and arguments for a later no-argument execute; the user id, name,
   * profile and country are not stored. strLanguage must be non-null because toUpperCase is called
   * on it, e.g. "es" becomes "ES".
   */
  public void init( String strMethod, Vector vArgumentValues, long lUserId,
                       String strUserName, long lProfileId, String strLanguage,
                       String strCountry ) {

      strMethodName  = strMethod;
      // the language code is written into quoted SQL literals, so single quotes are escaped
      strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
      vArguments = vArgumentValues;

  }

  /**
   * Switches to a caller-owned connection; a null argument is ignored. closeConnections runs while
   * bSetConnection may still be false, so a pooled connection held at that moment goes back to the
   * pool first. Once this is set, the class never frees or clears the caller's connection.
   */
  public void setConnection( Connection conn ) {
    if( conn != null ) {
      closeConnections();
      conndbcenope= conn;
      bSetConnection = true;
    }
  }

  /**
   * Reports a single limit of 0, matching setMaxRows(0) in prepare, which in JDBC means no row
   * limit.
   */
  public Vector getMaxNumberOfRecords () {

    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;

  }

  /**
   * Only "CENOPE_QRY_PAME_TERMO_DATA" is recognised; any other name raises NameNotFoundException
   * with code 13. A successful execute must come first, because the ResultSet is read from index 1
   * of the pair stored at index 0 of vResultSet.
   */
  public ResultSet getResultSet( String strQueryName )
                   throws NameNotFoundException {

    if( strQueryName.equals("CENOPE_QRY_PAME_TERMO_DATA" ) )
       return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    throw new NameNotFoundException( 13L,strQueryName );

  }

  /**
   * Defaults to a forward-only cursor.
   */
  public boolean execute () throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Reuses the method name and arguments from init or an earlier call. closeStatements runs first
   * so the old statement and pooled connection are released before prepare borrows again.
   * SQLExceptions become GcqsQuerySystemException with code -1, and GcqsQuerySystemExceptions pass
   * through unchanged.
   */
  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  /**
   * Forward-only variant of the three-argument execute.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam )
                   throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Like execute(int), but replaces the stored method name and arguments, so later no-argument
   * execute calls reuse them. The replacement happens after closeStatements, so a failure while
   * closing leaves the old arguments in place.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode )
                   throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments    = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  /**
   * Returns the shared holder itself, which is null before the first successful execute.
   */
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Releases ps0 and, for a pooled connection, returns it to the pool; callers need this once
   * results are read, or the connection stays borrowed. Both steps are tried even if the first
   * fails, and either failure raises one SQLException whose message joins both error texts.
   */
  public void closeStatements() throws SQLException {

    strError = new String();
    boolean bError  = false;

    try {
       if( ps0 != null ) ps0.close();
    } catch( SQLException  sqlex ) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                 ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so a later call does not close the same statement again.
    ps0 = null;

    // closeConnections overwrites strError, so the statement error is saved here and put back in
    // front afterwards, e.g. "Msg=A..." then "Msg=B\r\n".
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new SQLException(strError);

  }


  /**
   * Checks the argument count, makes sure a connection exists and prepares the SQL; parameter
   * binding is left to executeQuerys, which must run next.
   */
  private void prepare(int nBrowseMode)
                 throws SQLException, GcqsQuerySystemException {

    // One argument block per query, and this method has exactly one query.
    if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");

   // openConnections leaves its reason in strError, which becomes the exception message.
   if( !openConnections() )
      throw new SQLException(strError);

   // The first branch joins batch rows to the CONNECT BY subtree of CENBDE_ELEMENTOS started at
   // parameter 15; parameter 16 sits in the START WITH condition, so it only filters the root row
   // by NUM_NIVEL. The UNION ALL branch walks CENBDE_V_ELEMENTOS from the same root, emits ID
   // 9999999, NOM_GRUPO 'TOTAL', date 1/1/1900 and '-1' for TIPO_GRUPO and POTENCIA, and computes
   // each figure with a subquery over batch rows matching the current row's element and fuel
   // number, subtype and type within the dates. DISTINCT drops identical rows; ORDER BY sorts by
   // element then fuel.
   String sQueryToken0 = "SELECT   CPTB.ID_SECUENCIAL_ELEMENTOS,   CPTB.N_COMBUSTIBLE,"
                         +"   (SELECT CENBDT_TRASLATE_TEXT(TP.DESCRIPCION , 'LAN_i18N') FROM CENBDT_V_TIPO_COMBUSTIBLE TP WHERE TP.N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE) TIPO_COMBUSTIBLE,"
			 +"   (SELECT CENBDT_TRASLATE_TEXT(STP.DESCRIPCION , 'LAN_i18N') FROM CENBDT_V_SUBTIPO_COMBUSTIBLE STP WHERE STP.N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE) SUB_TIPO_COMBUSTIBLE,"
			 +"   (SELECT CENBDT_TRASLATE_TEXT(C.DESCRIPCION , 'LAN_i18N') FROM CENBDT_V_COMBUSTIBLES C WHERE C.N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE) COMBUSTIBLE,"
			 +"   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CPTB.ID_SECUENCIAL_ELEMENTOS) NOM_GRUPO,   FECHA,"
			 +"   CALORIAS/1000000 AS CALORIAS,"
			 +"   PORCENTAJE_CALORIAS,"
			 +"   LORDA_PER_TIPO,"
			 +"   NETA_PER_TIPO,"
			 +"   DECODE(N_TIPO_COMBUSTIBLE, ? , CONSUMO, CONSUMO/1000) AS CONSUMO,"
			 +"   PCI,   CONSUMO_ESPEC_NETO,   CONSUMO_ESPEC_BRUTO,   (SELECT VALOR_CARACTERISTICA   FROM CENBDE_VALOR_CARAC_TIPO   WHERE ID_TIPO_RESTO = ?   AND ID_SECUENCIAL_INVENTARIO = HIJOS.ID_SECUENCIAL_INVENTARIO) TIPO_GRUPO,"
			 +"   (SELECT VALOR_CARACTERISTICA   FROM CENBDE_VALOR_CARAC_TIPO   WHERE ID_TIPO_RESTO = ?   AND ID_SECUENCIAL_INVENTARIO = HIJOS.ID_SECUENCIAL_INVENTARIO) POTENCIA,"
			 +"   DECODE(AZUFRE_CONSUMO, 0, 0, AZUFRE_CONSUMO/CONSUMO) AS PORCENTAJE_AZUFRE,   N_TIPO_COMBUSTIBLE,   N_SUBTIPO_COMBUSTIBLE,   decode(N_TIPO_COMBUSTIBLE,   ? ,(select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')),   ? ,(select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')),   ? ,(select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N'))) AS UNIDAD,"
			 +"   DECODE(N_TIPO_COMBUSTIBLE, ? , REGULARIZACION, REGULARIZACION/1000) AS REGULARIZACION,"
			 +"   (select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = COD_UNIDAD_PCI AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) as UNIDAD_PCI,"
			 +"   (select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) as UNIDAD_CONSUMO,"
			 +"   (select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) as UNIDAD_PRODUCCION,   (select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) as UNIDAD_PORCENTAJE,"
			 +"   (select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) as UNIDAD_ENERGIA,"
			 +"   AZUFRE_CONSUMO   FROM CENOPE_PAME_TERMO_BATCH CPTB,   (SELECT ID_SECUENCIAL_ELEMENTOS,ID_SECUENCIAL_INVENTARIO"
			 +"   FROM CENBDE_ELEMENTOS"
			 + " CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE"		 
			 +"   START WITH ID_SECUENCIAL_ELEMENTOS = ?"
			 +"   AND NUM_NIVEL <= ? ) HIJOS"			 
			 +"   WHERE HIJOS.ID_SECUENCIAL_ELEMENTOS = CPTB.ID_SECUENCIAL_ELEMENTOS"
                         +"   AND FECHA BETWEEN ? AND ?"

                         +"   UNION ALL"
                         
			 +"   SELECT DISTINCT"
			 +"   9999999 ID_SECUENCIAL_ELEMENTOS,"
			 +"   CPTB.N_COMBUSTIBLE,"
			 +"   (SELECT CENBDT_TRASLATE_TEXT(TP.DESCRIPCION , 'LAN_i18N') FROM CENBDT_V_TIPO_COMBUSTIBLE TP WHERE TP.N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE) TIPO_COMBUSTIBLE,"
			 +"   (SELECT CENBDT_TRASLATE_TEXT(STP.DESCRIPCION , 'LAN_i18N') FROM CENBDT_V_SUBTIPO_COMBUSTIBLE STP WHERE STP.N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE) SUB_TIPO_COMBUSTIBLE,"
			 +"   (SELECT CENBDT_TRASLATE_TEXT(C.DESCRIPCION , 'LAN_i18N') FROM CENBDT_V_COMBUSTIBLES C WHERE C.N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE) COMBUSTIBLE,"
			 +"   'TOTAL' NOM_GRUPO,   TO_DATE('1/1/1900','DD/MM/YYYY'),"

                         +"   (SELECT SUM(CALORIAS)/1000000 AS CALORIAS"
			 +"   FROM CENOPE_PAME_TERMO_BATCH B"
			 +"   WHERE B.ID_SECUENCIAL_ELEMENTOS IN HIJOS.ID_SECUENCIAL_ELEMENTOS "
			 +"   AND FECHA BETWEEN ? AND ? "
			 +"   AND N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE "
			 +"   AND N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE "
			 +"   AND N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE) CALORIAS,"

                         +"   (SELECT DECODE(SUM(CALORIAS),NULL, TO_NUMBER(NULL), "
                         +"   DECODE(SUM(CALORIAS),0, 0, (SUM(PORCENTAJE_CALORIAS*CALORIAS)/SUM(CALORIAS)))) AS PORCENTAJE_CALORIAS"
			 +"   FROM CENOPE_PAME_TERMO_BATCH B"
			 +"   WHERE B.ID_SECUENCIAL_ELEMENTOS IN HIJOS.ID_SECUENCIAL_ELEMENTOS "
			 +"   AND FECHA BETWEEN ? AND ? "
			 +"   AND N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE "
			 +"   AND N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE "
			 +"   AND N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE) PORCENTAJE_CALORIAS,"

                         +"   (SELECT SUM(LORDA_PER_TIPO)"
			 +"   FROM CENOPE_PAME_TERMO_BATCH B"
			 +"   WHERE B.ID_SECUENCIAL_ELEMENTOS IN HIJOS.ID_SECUENCIAL_ELEMENTOS "
			 +"   AND FECHA BETWEEN ? AND ? "
			 +"   AND N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE "
			 +"   AND N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE "
			 +"   AND N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE)LORDA_PER_TIPO,"

                         +"   (SELECT SUM(NETA_PER_TIPO)"
			 +"   FROM CENOPE_PAME_TERMO_BATCH B"
			 +"   WHERE B.ID_SECUENCIAL_ELEMENTOS IN HIJOS.ID_SECUENCIAL_ELEMENTOS "
			 +"   AND FECHA BETWEEN ? AND ? "
			 +"   AND N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE "
			 +"   AND N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE "
			 +"   AND N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE) NETA_PER_TIPO,"
			 
                         +"   (SELECT SUM(DECODE(N_TIPO_COMBUSTIBLE, ? , CONSUMO, CONSUMO/1000))"
			 +"   FROM CENOPE_PAME_TERMO_BATCH B"
			 +"   WHERE B.ID_SECUENCIAL_ELEMENTOS IN HIJOS.ID_SECUENCIAL_ELEMENTOS "
			 +"   AND FECHA BETWEEN ? AND ? "
			 +"   AND N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE "
			 +"   AND N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE "
			 +"   AND N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE) CONSUMO,"

                         +"   (SELECT DECODE(SUM(CALORIAS),0,0,DECODE(SUM(DECODE(N_TIPO_COMBUSTIBLE, ? , CONSUMO * 1000, CONSUMO)),0,0,SUM(CALORIAS) / SUM(DECODE(N_TIPO_COMBUSTIBLE, ? , CONSUMO * 1000, CONSUMO))))"
			 +"   FROM CENOPE_PAME_TERMO_BATCH B"
			 +"   WHERE B.ID_SECUENCIAL_ELEMENTOS IN HIJOS.ID_SECUENCIAL_ELEMENTOS "
			 +"   AND FECHA BETWEEN ? AND ? "
			 +"   AND N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE "
			 +"   AND N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE "
			 +"   AND N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE) PCI,"

                         +"   (SELECT DECODE(SUM(CALORIAS),0,0,DECODE(SUM(NETA_PER_TIPO),0,0,SUM(CALORIAS) / (SUM(NETA_PER_TIPO) * 1000)))"
			 +"   FROM CENOPE_PAME_TERMO_BATCH B"
			 +"   WHERE B.ID_SECUENCIAL_ELEMENTOS IN HIJOS.ID_SECUENCIAL_ELEMENTOS "
			 +"   AND FECHA BETWEEN ? AND ? "
			 +"   AND N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE "
			 +"   AND N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE "
			 +"   AND N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE ) CONSUMO_ESPEC_NETO,"

                         +"   (SELECT DECODE(SUM(CALORIAS),0,0,DECODE(SUM(LORDA_PER_TIPO),0,0,SUM(CALORIAS) / (SUM(LORDA_PER_TIPO) * 1000)))"
			 +"   FROM CENOPE_PAME_TERMO_BATCH B"
			 +"   WHERE B.ID_SECUENCIAL_ELEMENTOS IN HIJOS.ID_SECUENCIAL_ELEMENTOS "
			 +"   AND FECHA BETWEEN ? AND ? "
			 +"   AND N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE "
			 +"   AND N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE "
			 +"   AND N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE ) CONSUMO_ESPEC_BRUTO,"

                         +"   '-1' TIPO_GRUPO,"
			 +"   '-1' POTENCIA,"

                         +"   (SELECT DECODE(SUM(AZUFRE_CONSUMO),0,0,DECODE(SUM(CONSUMO),0,0,SUM(AZUFRE_CONSUMO) / SUM(CONSUMO)))"
                         +"    FROM CENOPE_PAME_TERMO_BATCH B"
			 +"   WHERE B.ID_SECUENCIAL_ELEMENTOS IN HIJOS.ID_SECUENCIAL_ELEMENTOS "
			 +"   AND FECHA BETWEEN ? AND ? "
			 +"   AND N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE "
			 +"   AND N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE "
			 +"   AND N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE ) PORCENTAJE_AZUFRE,"

                         +"   N_TIPO_COMBUSTIBLE,"
			 +"   N_SUBTIPO_COMBUSTIBLE,"
                         +"   decode(N_TIPO_COMBUSTIBLE,"
                         +"   ? ,(select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')),"
			 +"   ? ,(select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')),"
			 +"   ? ,(select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N'))) AS UNIDAD,"

                         +"   (SELECT SUM(DECODE(N_TIPO_COMBUSTIBLE, ? , REGULARIZACION, REGULARIZACION/1000))"
			 +"   FROM CENOPE_PAME_TERMO_BATCH B"
			 +"   WHERE B.ID_SECUENCIAL_ELEMENTOS IN HIJOS.ID_SECUENCIAL_ELEMENTOS "
			 +"   AND FECHA BETWEEN ? AND ? "
			 +"   AND N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE "
			 +"   AND N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE "
			 +"   AND N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE ) REGULARIZACION,"

			 +"   (select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = CPTB.COD_UNIDAD_PCI AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) as UNIDAD_PCI,"
			 +"   (select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) as UNIDAD_CONSUMO,"
			 +"   (select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) as UNIDAD_PRODUCCION,"
                         +"   (select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) as UNIDAD_PORCENTAJE,"
                         +"   (select ARV_UNIDAD AS DESCRIPCION from CENBDT_UNIDAD_IDIOMA where COD_UNIDAD = ? AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) as UNIDAD_ENERGIA,"

                         +"   (SELECT SUM(AZUFRE_CONSUMO) "
                         + " FROM CENOPE_PAME_TERMO_BATCH B"
			 + " WHERE B.ID_SECUENCIAL_ELEMENTOS IN HIJOS.ID_SECUENCIAL_ELEMENTOS "
                         + " AND FECHA BETWEEN ? AND ? "
			 + " AND N_COMBUSTIBLE = CPTB.N_COMBUSTIBLE "
			 + " AND N_SUBTIPO_COMBUSTIBLE = CPTB.N_SUBTIPO_COMBUSTIBLE "
			 + " AND N_TIPO_COMBUSTIBLE = CPTB.N_TIPO_COMBUSTIBLE)AZUFRE_CONSUMO"

			 + " FROM CENOPE_PAME_TERMO_BATCH CPTB,"
			 + " (SELECT ID_SECUENCIAL_ELEMENTOS "
			 + " FROM CENBDE_V_ELEMENTOS"
			 + " CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE"
			 + " START WITH ID_SECUENCIAL_ELEMENTOS = ? )"

			 + " HIJOS"
			 + " WHERE CPTB.ID_SECUENCIAL_ELEMENTOS IN HIJOS.ID_SECUENCIAL_ELEMENTOS"
                         + " AND FECHA BETWEEN ? AND ? "
                         + " ORDER BY ID_SECUENCIAL_ELEMENTOS, N_COMBUSTIBLE";

      // Every 'LAN_i18N' literal, used as the translation and unit-language key, is swapped for
      // the uppercased user language.
      sQueryToken0 = CENOPE_MET_PAME_TERMO_DATA.replaceLanguage( sQueryToken0, "LAN_i18N",  strLanguageUser  );
      // nBrowseMode is passed as the JDBC result-set type, so a scrollable type gives a scrollable
      // ResultSet; results are always read-only.
      ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows(0);

  }


/**
 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right. Inserted text
 * is never rescanned, because the search resumes in aInput just past each match. Example:
 * "xLANyLAN" with "LAN" to "ES" finds matches at 1 and 5, giving "x"+"ES"+"y"+"ES" plus an empty
 * tail, so "xESyES".
 */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern matches at startIdx without advancing it, so the loop below would never
    // end.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      // grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      // add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );
      // Advancing by the old pattern's length skips past the match just handled.
      startIdx = idxOld + aOldPattern.length();
    }
    //Other part of aInput which does not include aOldPattern
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /**
   * Borrows from the pool only when setConnection was not used and no connection is held yet. A
   * failure is reported as false with the message in strError rather than thrown.
   */
  private boolean openConnections() {

    boolean bOk = true;
    strError = new String();

    if( !bSetConnection ) {
      try{
         if ( conndbcenope == null ) conndbcenope =refPool.getConnection("dbcenope",  "CENOPE_MET_PAME_TERMO_DATA");
      } catch( Exception excp ) {
        strError = strError + "Msg=" + excp.getMessage()+ "\r\n";
        bOk = false;
      }
     }

    return bOk;
  }

  /**
   * For a pooled connection, hands it back and clears the reference; with a caller-supplied
   * connection nothing is done and true is returned.
   */
  private boolean closeConnections() {

    boolean bOk = true;
    strError = new String();

    if( !bSetConnection ) {
      try{
       if( conndbcenope != null ) refPool.freeConnection("dbcenope", "CENOPE_MET_PAME_TERMO_DATA", conndbcenope);
      } catch( Exception excp ) {
        strError = strError + "Msg=" + excp.getMessage()+ "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so the next openConnections borrows a fresh connection.
      conndbcenope= null;
    }


    return bOk;

  }


  /**
   * Binds all 57 placeholders from the single argument block and runs the query. Indexes 2, 3, 5,
   * 7 and 12 are parsed through Double and truncated to long, e.g. "12.7" gives 12. Indexes 13 and
   * 14 are dates converted by DateConverse, and the rest are bound as text. A non-numeric value at
   * a numeric index or a non-String entry ends in the last catch with code -2.
   */
  private boolean executeQuerys () throws GcqsQuerySystemException {

    try {
      // vResultSet is replaced only at the end, so a failure leaves the previous holder, whose
      // ResultSet closeStatements already closed.
      Vector vResultSetAux   = new Vector(1);
      Vector vQueryArgument  = null;
      vQueryArgument  = (Vector) vArguments.get(0);
      // Checked before any binding, so a block of the wrong size raises code 1 without touching
      // the statement.
      if( vQueryArgument.size() != 15 )
        throw new GcqsQuerySystemException( 1L,
                                            "Invalid number of arguments");


      // Parameters 1 to 18 belong to the first branch. The fuel type at index 7 keeps CONSUMO and
      // REGULARIZACION as stored, while other types are divided by 1000, e.g. 5000 becomes 5.
      // Indexes 0 and 1 pick the TIPO_GRUPO and POTENCIA characteristics.
      ps0.setLong( 1, new Double( (String)vQueryArgument.get(7) ).longValue() );
      ps0.setString(2, (String)vQueryArgument.get(0) );
      ps0.setString(3, (String)vQueryArgument.get(1) );
      // Parameters 4 to 9 are the UNIDAD DECODE as type/unit pairs: the type at index 3 maps to
      // the unit at index 6, index 7 to index 4, and index 5 to index 6 again. A fuel type
      // matching none gives a null UNIDAD.
      ps0.setLong( 4, new Double( (String)vQueryArgument.get(3) ).longValue() );
      ps0.setString(5, (String)vQueryArgument.get(6));
      ps0.setLong( 6, new Double( (String)vQueryArgument.get(7) ).longValue() );
      ps0.setString(7, (String)vQueryArgument.get(4) );
      ps0.setLong( 8, new Double( (String)vQueryArgument.get(5) ).longValue() );

      ps0.setString(9, (String)vQueryArgument.get(6));
      ps0.setLong( 10, new Double( (String)vQueryArgument.get(7) ).longValue() );
      // Indexes 8 to 11 are the unit codes for UNIDAD_CONSUMO, UNIDAD_PRODUCCION,
      // UNIDAD_PORCENTAJE and UNIDAD_ENERGIA; the same four are bound again as parameters 49 to
      // 52.
      ps0.setString(11, (String)vQueryArgument.get(8));
      ps0.setString(12, (String)vQueryArgument.get(9) );
      ps0.setString(13, (String)vQueryArgument.get(10));
      ps0.setString(14, (String)vQueryArgument.get(11));

      // Index 12 is the START WITH root element and index 2 the NUM_NIVEL bound for that root; the
      // second branch reuses the root at parameter 55 without the NUM_NIVEL condition.
      ps0.setLong( 15, new Double( (String)vQueryArgument.get(12) ).longValue() );
      ps0.setLong( 16, new Double( (String)vQueryArgument.get(2) ).longValue() );
      // Index 13 is the start and index 14 the end of an inclusive BETWEEN. Each FECHA BETWEEN has
      // its own pair of placeholders, so the same two dates are bound again for every aggregate
      // subquery and for the final filter.
      ps0.setDate(17,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) );
      ps0.setDate(18,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );
      // Parameters 19 to 26 are the date pairs for the CALORIAS, PORCENTAJE_CALORIAS,
      // LORDA_PER_TIPO and NETA_PER_TIPO sums. PORCENTAJE_CALORIAS is weighted by calories: 10% on
      // 100 and 20% on 300 give (1000 + 6000) / 400 = 17.5. A zero calorie sum gives 0, and no
      // rows give null.
      ps0.setDate(19,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) );
      ps0.setDate(20,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );
      ps0.setDate(21,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) );
      ps0.setDate(22,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );
      ps0.setDate(23,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) );
      ps0.setDate(24,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );
      ps0.setDate(25,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) );
      ps0.setDate(26,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );
      ps0.setLong( 27, new Double( (String)vQueryArgument.get(7) ).longValue() ); //prepared decode N_TIPO_COMB
      ps0.setDate(28,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) );
      ps0.setDate(29,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );
      // PCI divides total calories by consumption in which the index 7 type is multiplied by 1000
      // and other types are left as stored; zero sums give 0. For example, 4,000,000 calories over
      // a stored consumption of 2 of that type gives 4,000,000 / 2000 = 2000.
      ps0.setLong( 30, new Double( (String)vQueryArgument.get(7) ).longValue() );//prepared and parameter of pci
      ps0.setLong( 31, new Double( (String)vQueryArgument.get(7) ).longValue() );
      ps0.setDate(32,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) );//prepared and parameter of pci
      ps0.setDate(33,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );
      // The specific-consumption figures divide total calories by 1000 times the summed
      // NETA_PER_TIPO (34 and 35) or LORDA_PER_TIPO (36 and 37), giving 0 when either sum is zero.
      // For example, 3,000,000 over a net sum of 1500 gives 3,000,000 / 1,500,000 = 2.
      ps0.setDate(34,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) ); //prepared and parameter of consumo_esp_neto
      ps0.setDate(35,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );
      ps0.setDate(36,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) ); //prepared  and parameter of consumo_esp_bruto
      ps0.setDate(37,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );
      // PORCENTAJE_AZUFRE is summed AZUFRE_CONSUMO over summed stored CONSUMO, with no 1000
      // scaling, and is 0 when either sum is zero.
      ps0.setDate(38,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) ); //prepared and parameter of porcentaje_azufre
      ps0.setDate(39,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );

      //prepare decode of unidad
      ps0.setLong( 40, new Double( (String)vQueryArgument.get(3) ).longValue() ); //id

      // Parameters 40 to 45 repeat the type/unit pairs of parameters 4 to 9 in the same order, so
      // both branches label units alike.
      ps0.setString(41, (String)vQueryArgument.get(6));
      ps0.setLong( 42, new Double( (String)vQueryArgument.get(7) ).longValue() ); //id
      ps0.setString(43, (String)vQueryArgument.get(4) );

      ps0.setLong( 44, new Double( (String)vQueryArgument.get(5) ).longValue() ); //id
      ps0.setString(45, (String)vQueryArgument.get(6));

      //prepare decode of regularizacion and parameters
      ps0.setLong( 46, new Double( (String)vQueryArgument.get(7) ).longValue() ); //id
      // Parameter 46 applies the same per-type scaling to the summed REGULARIZACION that parameter
      // 10 applies per row.
      ps0.setDate(47,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) );
      ps0.setDate(48,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );
      ps0.setString(49, (String)vQueryArgument.get(8));
      ps0.setString(50, (String)vQueryArgument.get(9) );
      ps0.setString(51, (String)vQueryArgument.get(10));
      ps0.setString(52, (String)vQueryArgument.get(11));

      //prepare of azufre
      ps0.setDate(53,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) );
      ps0.setDate(54,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );
      //prepare of subquery
      ps0.setLong( 55, new Double( (String)vQueryArgument.get(12) ).longValue() );
      // Parameters 56 and 57 limit which batch rows joined to the subtree produce rows in the
      // second branch.
      ps0.setDate(56,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(13) ).getTime() ) );
      ps0.setDate(57,  new java.sql.Date ( DateConverse.stringToDate( (String)vQueryArgument.get(14) ).getTime() ) );
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add( 0, "CENOPE_QRY_PAME_TERMO_DATA" );
      // The ResultSet stays open, tied to ps0 and the connection, until closeStatements or the
      // next execute.
      vResultSetQuery.add( 1, ps0.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );
      // Published only after the query succeeded.
      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      // SQL errors from binding or execution become code -1.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      // Runtime failures from parsing or casting the arguments, such as NumberFormatException or
      // ClassCastException, become code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

  }

}
