/*
 * Runs one fixed, parameterised query that lists the rows of CENOPE_RELA_EV_ACT with
 * IND_ACTUAL_VISIBLE = 1, together with looked-up element names, translated descriptions and flags
 * for linked common data, and hands the open ResultSet back through the IExecutorMethod contract.
 * A caller sets the method name and arguments with init, or passes them to execute, and may supply
 * its own connection with setConnection. Each execute closes the previous statement, builds and
 * binds the SQL in prepare, then runs it in executeQuerys. The result is stored as a one-entry
 * Vector holding the query name and its ResultSet, which getResultSet and getResults read. The
 * statement and any pooled connection stay open until the next execute or an explicit
 * closeStatements, so results must be read before either.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.math.BigDecimal;
import java.util.Vector;

public class CENOPE_MET_RELA_LIST_EV_ACT implements IExecutorMethod  {

  /**
   * Error text collected by the open and close helpers; each of them resets it to empty before
   * appending, and it becomes the message of the SQLException thrown on failure.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Argument blocks, one per query; prepare requires exactly one, itself a Vector of eleven
   * values.
   */
  private Vector vArguments = null;
  /**
   * Built by executeQuerys: element 0 is a Vector of the query name and its ResultSet; null until
   * the first successful run.
   */
  private Vector vResultSet = null;
  /**
   * True once a caller has supplied a connection; from then on openConnections and
   * closeConnections leave conndbcenope alone, so the caller owns it. Nothing in this class sets
   * it back to false.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private java.sql.PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  /**
   * Either taken from the pool under the name dbcenope or supplied by setConnection, as
   * bSetConnection records.
   */
  private java.sql.Connection conndbcenope = null;

  public CENOPE_MET_RELA_LIST_EV_ACT() {
  }

  // IExecutorMethod
  public void init( String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ){
    strMethodName = strMethod;
    // Upper-cased because prepare writes it verbatim into every 'LAN_i18N' literal of the
    // translation calls, e.g. es becomes 'ES'.
    strLanguageUser = strLanguage.toUpperCase();
    vArguments = vArgumentValues;
  }

  // IExecutorMethod
  public void setConnection( java.sql.Connection conn ){
    if( conn != null ){
      // Returns any pooled connection still held before adopting the caller's; if a caller
      // connection was already set, closeConnections does nothing and the old reference is simply
      // replaced.
      this.closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  // IExecutorMethod
  public java.util.Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector(1);
    // A single entry of 0; prepare likewise calls setMaxRows(0), which JDBC takes as no limit on
    // rows.
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
    return vMaxNumberOfRecords;
  }

  // IExecutorMethod
  public java.sql.ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {
    // Only this one query name is known, and it reads the ResultSet stored by executeQuerys, so a
    // successful execute must come first. Any other name raises NameNotFoundException with code
    // 13.
    if( strQueryName.equals( "CENOPE_QRY_RELA_LIST_EV_ACT" ) ){
      return (java.sql.ResultSet)((Vector)vResultSet.get( 0 )).get( 1 );
    }else{
      throw new NameNotFoundException ( 13, strQueryName );
    }
  }

  // IExecutorMethod
  public boolean execute() throws GcqsQuerySystemException {
    // Defaults to a forward-only cursor; other browse modes go to prepareStatement unchanged.
    return this.execute( ResultSet.TYPE_FORWARD_ONLY );
  }

  // IExecutorMethod
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException  {
    try{
      // Closing first releases the previous statement, and under JDBC its ResultSet with it, plus
      // any pooled connection, so prepare then fetches a fresh connection unless the caller
      // supplied one.
      this.closeStatements();
      this.prepare( nBrowseMode );
      return this.executeQuerys();
    }catch( GcqsQuerySystemException ex ){
      throw ex;
    }catch( SQLException ex ){
      // SQL failures, including unparsable numbers from setNumber and pool errors reported by
      // openConnections, reach the caller as code -1; GcqsQuerySystemException from the argument
      // checks passes through unchanged.
      throw new GcqsQuerySystemException ( -1, ex.toString() );
    }
  }

  // IExecutorMethod
  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
    return this.execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }

  // IExecutorMethod
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {
    try{
      this.closeStatements();
      // Replaces what init stored, so prepare uses these values.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      this.prepare( nBrowseMode );
      return this.executeQuerys();
    }catch( GcqsQuerySystemException ex ){
      throw ex;
    }catch( SQLException ex ){
      throw new GcqsQuerySystemException ( -1, ex.toString() );
    }
  }

  // IExecutorMethod
  public Vector getResults() {
    // The same structure getResultSet reads: a Vector whose only element is a Vector of the query
    // name and the ResultSet.
    return vResultSet;
  }

  // IExecutorMethod
  public void closeStatements() throws java.sql.SQLException {
    boolean bError = false;
    this.strError = new String();
    try{
      if( preparedStatement != null ) preparedStatement.close();
    }catch( java.sql.SQLException sqlex ){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Dropped even if close failed, so a later call never tries to close the same statement again.
    preparedStatement = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections empties strError itself, which is why the statement errors were copied
    // aside and are prepended again here.
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk ) throw new java.sql.SQLException ( strError );
  }

  private void prepare( int nBrowseMode ) throws java.sql.SQLException, GcqsQuerySystemException {
    // Check query and number arguments blocks
    if ( vArguments.size() != 1 ) {
      // Code 6 when there is not exactly one argument block.
      throw new GcqsQuerySystemException ( 6, "Arguments blocks and number queries do not match" );
    }

    // Open connections
    if( !this.openConnections() ) throw new java.sql.SQLException ( strError );

    // SQL Sentence
    String sql = "SELECT CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT AS ID_RELA_EV_ACT "; 
    sql += " ,    CENOPE_RELA_EV_ACT.OPTIMIST_LOCK AS OPTIMIST_LOCK "; 
    sql += " ,    CENOPE_RELA_EV_ACT.DES_NOMBRE_EV_ACT AS DES_NOMBRE_EV_ACT "; 
    sql += " ,    CENOPE_RELA_EV_ACT.COD_INSTALACION AS COD_INSTALACION "; 
    sql += " ,    CENOPE_RELA_EV_ACT.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO "; 
    // Scalar subquery giving the functional name of the associated node; the code column goes
    // through TO_NUMBER to compare with the numeric element id.
    sql += " ,    ( SELECT NOM_FUNCIONAL ";
    sql += "    FROM CENBDE_V_ELEMENTOS ";
    sql += "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_RELA_EV_ACT.COD_NODO_ASOCIADO ) ";
    sql += "    ) AS NOM_FUNCIONAL ";
    sql += " ,    CENOPE_RELA_EV_ACT.DES_PLANTILLA AS DES_PLANTILLA "; 
    sql += " ,    CENOPE_RELA_EV_ACT.ID_COMUN_FORMULA "; 
    sql += " ,    CENOPE_RELA_EV_ACT.IND_ACTIVADO "; 
    sql += " ,   CENOPE_RELA_EV_ACT.COD_TIPO_APUNTE AS COD_TIPO_APUNTE ";
    // CENBDT_TRASLATE_VIEWID receives the literal 'LAN_i18N', which replaceLanguage later turns
    // into the user's language code.
    sql += " ,    (CENBDT_TRASLATE_VIEWID('O01', 'DES',CENOPE_RELA_EV_ACT.COD_TIPO_APUNTE , 'LAN_i18N')) AS DES_TIPO_APUNTE ";
    sql += " ,    CENOPE_RELA_EV_ACT.COD_TIPO_GENERACION AS COD_TIPO_GENERACION ";
    sql += " ,    (CENBDT_TRASLATE_VIEWID('O02', 'DES', CENOPE_RELA_EV_ACT.COD_TIPO_GENERACION, 'LAN_i18N')) AS DES_TIPO_GENERACION ";
    sql += " ,    CENOPE_RELA_EV_ACT.IND_RELEVANTE";
    sql += " ,    CENOPE_RELA_EV_ACT.IND_ANOMALIA";
    sql += " ,    CENOPE_RELA_EV_ACT.IND_ANOMALIA_AUTO";
    sql += " ,    CENOPE_RELA_EV_ACT.COD_EQUIPO_AFECTADO";
    sql += " ,    CENOPE_RELA_EV_ACT.COD_FOR AS COD_FOR";
    sql += " ,    ( SELECT NOM_FUNCIONAL ";
    sql += "    FROM CENBDE_V_ELEMENTOS ";
    sql += "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_RELA_EV_ACT.COD_EQUIPO_AFECTADO ) ";
    sql += "    ) AS DES_EQUIPO";
    sql += "   ,(CENBDT_TRASLATE_VIEWID('O1Z', 'DES', CENOPE_RELA_EV_ACT.COD_TIPO_EV_ACT, 'LAN_i18N')) AS DES_TIPO_ACTIV_EVENTO "; 
    sql += "   ,CENOPE_RELA_EV_ACT.VAL_OPERADOR AS VAL_OPERADOR";
    // Each NVL block yields IND_OBLIGATORIO of the link between this row and one common-data entry
    // whose id is read from CENBDT_GLOBAL_CTE, or -1 when no such link exists; the seven blocks
    // differ only in the constant name and alias.
    sql += "   ,NVL((SELECT CENOPE_RELA_REL_DATOS_COMUNES.IND_OBLIGATORIO AS IND_OBLIGATORIO ";
    sql += "    FROM CENOPE_RELA_REL_DATOS_COMUNES, CENOPE_RELA_DATOS_COMUNES ";
    sql += "    WHERE CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES ";
    sql += "    AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT ";
    sql += "    AND CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunUSUARIO')),-1) IND_USU ";
    sql += "   ,NVL((SELECT CENOPE_RELA_REL_DATOS_COMUNES.IND_OBLIGATORIO AS IND_OBLIGATORIO ";
    sql += "    FROM CENOPE_RELA_REL_DATOS_COMUNES, CENOPE_RELA_DATOS_COMUNES ";
    sql += "    WHERE CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES ";
    sql += "    AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT ";
    sql += "    AND CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunPASSWORD')),-1) IND_PAS ";
    sql += "   ,NVL((SELECT CENOPE_RELA_REL_DATOS_COMUNES.IND_OBLIGATORIO AS IND_OBLIGATORIO ";
    sql += "    FROM CENOPE_RELA_REL_DATOS_COMUNES, CENOPE_RELA_DATOS_COMUNES ";
    sql += "    WHERE CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES ";
    sql += "    AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT ";
    sql += "    AND CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunEAFECTADO')),-1) IND_AFE ";
    sql += "   ,NVL((SELECT CENOPE_RELA_REL_DATOS_COMUNES.IND_OBLIGATORIO AS IND_OBLIGATORIO ";
    sql += "    FROM CENOPE_RELA_REL_DATOS_COMUNES, CENOPE_RELA_DATOS_COMUNES ";
    sql += "    WHERE CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES ";
    sql += "    AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT ";
    sql += "    AND CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunCOMENTARIO')),-1) IND_COM ";
    sql += "   ,NVL((SELECT CENOPE_RELA_REL_DATOS_COMUNES.IND_OBLIGATORIO AS IND_OBLIGATORIO ";
    sql += "    FROM CENOPE_RELA_REL_DATOS_COMUNES, CENOPE_RELA_DATOS_COMUNES ";
    sql += "    WHERE CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES ";
    sql += "    AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT ";
    sql += "    AND CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunFECHAFIN')),-1) IND_FFIN ";
    sql += "   ,NVL((SELECT CENOPE_RELA_REL_DATOS_COMUNES.IND_OBLIGATORIO AS IND_OBLIGATORIO ";
    sql += "    FROM CENOPE_RELA_REL_DATOS_COMUNES, CENOPE_RELA_DATOS_COMUNES ";
    sql += "    WHERE CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES ";
    sql += "    AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT ";
    sql += "    AND CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunFECHAFINPREV')),-1) IND_FFINPREV ";
    sql += "   ,NVL((SELECT CENOPE_RELA_REL_DATOS_COMUNES.IND_OBLIGATORIO AS IND_OBLIGATORIO ";
    sql += "    FROM CENOPE_RELA_REL_DATOS_COMUNES, CENOPE_RELA_DATOS_COMUNES ";
    sql += "    WHERE CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES ";
    sql += "    AND CENOPE_RELA_REL_DATOS_COMUNES.ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT ";
    sql += "    AND CENOPE_RELA_DATOS_COMUNES.ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunADB')),-1) IND_ADB ";
    sql += "   ,CENOPE_RELA_EV_ACT.SMS ";
    sql += "   ,CENOPE_RELA_EV_ACT.IND_BLOQ_MENSUAL ";
    sql += "   ,CENOPE_RELA_EV_ACT.COD_TIPO_EV_ACT AS COD_TIPO_ACTIV_EVENTO ";
    sql += "   ,CENOPE_RELA_EV_ACT.IND_ANOMALIA_OBLI ";
    sql += "   ,CENOPE_RELA_EV_ACT.COD_TIPO_ODC ";
    sql += "   ,( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( CENOPE_RELA_EV_ACT.COD_INSTALACION ) "; 
    sql += "   ) AS DES_INSTALACION ";
    sql += "   ,CENOPE_RELA_EV_ACT.COD_TIPO_INSTALACION ";
    sql += "   ,CENBDT_TRASLATE_VIEWID('O2G', 'DES',CENOPE_RELA_EV_ACT.COD_TIPO_INSTALACION , 'LAN_i18N') AS DES_TIPO_INSTALACION ";
    sql += "   ,CENOPE_RELA_EV_ACT.IND_IAE ";
    sql += "   ,CENOPE_RELA_EV_ACT.COD_TIPO_ALARMA AS TIPO_ALARM ";
    sql += "   ,CENOPE_RELA_EV_ACT.COD_SUBTIPO_ALARMA AS SUBTIPO_ALARM ";
    sql += "   ,CENOPE_RELA_EV_ACT.IND_DOCE ";
    sql += "   ,CENOPE_RELA_EV_ACT.ALARMA_COM ";
    sql += "   ,CENOPE_RELA_EV_ACT.IND_ACTUAL_VISIBLE ";
    sql += "   ,CENOPE_RELA_EV_ACT.ACTIVO_CONSULTA ";
    sql += "   ,CENOPE_RELA_EV_ACT.ADM_AUTO ";
    sql += "   ,CENOPE_RELA_EV_ACT.IND_VEGE ";
    // ROWNUM=1 caps the count, so IN_REPERIBILITA is 0 or 1.
    sql += "   ,(SELECT COUNT(*) FROM CENOPE_RELA_REL_DATOS_COMUNES WHERE ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunREPERIBILITA') AND ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT AND ROWNUM=1) AS IN_REPERIBILITA ";
    sql += "   ,IND_EMAIL_AUTO "; 
    sql += "   ,ID_USER_EMAIL "; 
    sql += "   ,USER_EMAIL, CENOPE_RELA_EV_ACT.PRIORIDAD ";
    sql += "   FROM CENOPE_RELA_EV_ACT ";
    sql += "   WHERE CENOPE_RELA_EV_ACT.IND_ACTUAL_VISIBLE = 1 ";
    // Argument 1 equal to 1 switches off the filter on argument 0; a blank argument 1 binds NULL,
    // 1 = NULL is not true, and the filter stays active. Arguments 2 and 3 pair the same way.
    sql += "   AND ( CENOPE_RELA_EV_ACT.COD_TIPO_APUNTE = ? OR 1 = ? ) ";
    sql += "   AND ( CENOPE_RELA_EV_ACT.COD_TIPO_GENERACION = ? OR 1 = ? ) ";
    // Both IN lists receive the same array, argument 4: a row matches on its node or, when it has
    // no node, on its installation.
    sql += "   AND (CENOPE_RELA_EV_ACT.COD_NODO_ASOCIADO IN ( ? ) OR ( CENOPE_RELA_EV_ACT.COD_NODO_ASOCIADO IS NULL AND CENOPE_RELA_EV_ACT.COD_INSTALACION IN (? )) ) ";
    // Argument 5 equal to 0 switches off the type filter on argument 6.
    sql += "   AND ( 0 = ? OR CENOPE_RELA_EV_ACT.COD_TIPO_EV_ACT = ? ) ";
    // Unless argument 7 is '-1', the technology characteristic must equal argument 7, bound a
    // second time; DECODE takes the installation's value when the node is NULL, since Oracle's
    // DECODE treats two NULLs as equal, and the node's value otherwise.
    sql += "   AND (? = '-1' OR DECODE(CENOPE_RELA_EV_ACT.COD_NODO_ASOCIADO,NULL, ";
    sql += "   (SELECT VALOR.VALOR_CARACTERISTICA "; 
    sql += "   FROM CENBDE_VALOR_CARAC_TIPO VALOR, "; 
    sql += "   CENBDE_TIPO_RESTO RESTO "; 
    sql += "   WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO "; 
    sql += "   AND VALOR.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO "; 
    sql += "   FROM CENBDE_ELEMENTOS "; 
    sql += "   WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_RELA_EV_ACT.COD_INSTALACION) "; 
    sql += "   AND RESTO.COD_CARACTERISTICA = (SELECT VALOR "; 
    sql += "   FROM CENBDT_GLOBAL_CTE "; 
    sql += "   WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO')), ";
    sql += "   (SELECT VALOR.VALOR_CARACTERISTICA "; 
    sql += "   FROM CENBDE_VALOR_CARAC_TIPO VALOR, "; 
    sql += "   CENBDE_TIPO_RESTO RESTO "; 
    sql += "   WHERE VALOR.ID_TIPO_RESTO = RESTO.ID_TIPO_RESTO "; 
    sql += "   AND VALOR.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO "; 
    sql += "   FROM CENBDE_ELEMENTOS "; 
    sql += "   WHERE ID_SECUENCIAL_ELEMENTOS = CENOPE_RELA_EV_ACT.COD_NODO_ASOCIADO) "; 
    sql += "   AND RESTO.COD_CARACTERISTICA = (SELECT VALOR "; 
    sql += "   FROM CENBDT_GLOBAL_CTE "; 
    sql += "   WHERE GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGO'))) = ? ) ";
    // Argument 8 equal to -1 switches off the name filter; argument 9 is compared unchanged with
    // the upper-cased name, so its letters must be upper case to match.
    sql += "   AND (? = -1 OR UPPER(CENOPE_RELA_EV_ACT.DES_NOMBRE_EV_ACT) LIKE ? ) ";    
    // Argument 10 equal to -1 switches off this filter; otherwise it is compared with the capped 0
    // or 1 count, and a blank argument 10 binds NULL on both sides so no row passes.
    sql += "   AND (? = -1 OR ((SELECT COUNT(*) FROM CENOPE_RELA_REL_DATOS_COMUNES WHERE ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunREPERIBILITA') AND ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT AND ROWNUM=1) = ? ))  ";
    sql += "   ORDER BY COD_TIPO_APUNTE , DES_NOMBRE_EV_ACT";

    // Replace i18N language reference with current language
    sql = this.replaceLanguage( sql, "LAN_i18N", this.replaceLanguage( strLanguageUser, "'", "''" ) );

    // Verify and process query arguments
    Vector queryArguments = (Vector)vArguments.get(0);
    // Argument 4 must be a String array and the others Strings, bound in the order below;
    // arguments 7 and 10 are each bound twice.
    if ( queryArguments.size() != 11 ) {
      throw new GcqsQuerySystemException ( 1, "Invalid number of arguments" );
    }

    // Set argument blocks on SQL sentence
    boolean bArrayExpected = false;
    // bArrayExpected is set before each cast so the catch can report code 11 when an array was
    // expected and code 12 when a single value was.
    try{

      // Argument [0]
      bArrayExpected = false;
      String strArg0 = (String)queryArguments.get(0);

      // Argument [1]
      bArrayExpected = false;
      String strArg1 = (String)queryArguments.get(1);

      // Argument [2]
      bArrayExpected = false;
      String strArg2 = (String)queryArguments.get(2);

      // Argument [3]
      bArrayExpected = false;
      String strArg3 = (String)queryArguments.get(3);

      // Argument [4]
      bArrayExpected = true;
      String[] arrArg4 = (String[])queryArguments.get(4);
      // Rejected with code 19 because an IN list needs at least one placeholder.
      if( arrArg4.length == 0 ) throw new GcqsQuerySystemException ( 19, "Empty arrays not allowed" );

      // Arguments [5] to [10]
      bArrayExpected = false;
      String strArg5 = (String)queryArguments.get(5);
      String strArg6 = (String)queryArguments.get(6);
      String strArg7 = (String)queryArguments.get(7);
      String strArg8 = (String)queryArguments.get(8);
      String strArg9 = (String)queryArguments.get(9);
      String strArg10 = (String)queryArguments.get(10);

      // Expand IN lists for argument [4]
      sql = this.expandPlaceholder( sql, 5, arrArg4.length );
      // Placeholder 5, the installation list, is expanded before placeholder 4, the node list;
      // expanding 4 first would shift the later marks and make index 5 land inside the new list.
      // With three values the SQL goes from 14 to 18 placeholders.
      sql = this.expandPlaceholder( sql, 4, arrArg4.length );

      // Set prepared statement
      preparedStatement = conndbcenope.prepareStatement( sql, nBrowseMode, ResultSet.CONCUR_READ_ONLY );

      // Set max rows
      preparedStatement.setMaxRows( 0 );

      // nParam advances once per bound value and must follow the placeholder order of the SQL:
      // with a two-element array, values bind to positions 1-4, 5-6, 7-8 and 9-16.
      int nParam = 1;
      preparedStatement.setString( nParam++, strArg0 );
      this.setNumber( nParam++, strArg1 );
      preparedStatement.setString( nParam++, strArg2 );
      this.setNumber( nParam++, strArg3 );
      for( int i = 0; i < arrArg4.length; i++ ){
        preparedStatement.setString( nParam++, arrArg4[i] );
      }
      for( int i = 0; i < arrArg4.length; i++ ){
        preparedStatement.setString( nParam++, arrArg4[i] );
      }
      this.setNumber( nParam++, strArg5 );
      preparedStatement.setString( nParam++, strArg6 );
      preparedStatement.setString( nParam++, strArg7 );
      // Argument 7 fills both the '-1' switch and the characteristic comparison.
      preparedStatement.setString( nParam++, strArg7 );
      this.setNumber( nParam++, strArg8 );
      preparedStatement.setString( nParam++, strArg9 );
      this.setNumber( nParam++, strArg10 );
      // Argument 10 fills both the -1 switch and the count comparison.
      this.setNumber( nParam++, strArg10 );

    }catch(java.lang.ClassCastException ex){
      // By this point the connection is already open; a pooled one is returned on the next
      // closeStatements.
      throw new GcqsQuerySystemException ( bArrayExpected?11:12, bArrayExpected?"An array value was expected":"A primitive value was expected" );
    }
  }

  // Replace the placeholder at position nIndex (0-based) with nCount placeholders
  private String expandPlaceholder( String sql, int nIndex, int nCount ){
    // Finds the (nIndex+1)-th question mark by scanning from just after the previous one, counting
    // every '?' in the text; with fewer marks the SQL is returned unchanged.
    int pos = -1;
    for( int i = 0; i <= nIndex; i++ ){
      pos = sql.indexOf( '?', pos + 1 );
      if( pos < 0 ) return sql;
    }
    // e.g. nCount 3 builds ?, ?, ? in place of the single mark; nCount of 1 or less leaves one
    // mark.
    StringBuffer marks = new StringBuffer( "?" );
    for( int i = 1; i < nCount; i++ ) marks.append( ", ?" );
    return sql.substring( 0, pos ) + marks.toString() + sql.substring( pos + 1 );
  }

  // Bind a numeric argument
  private void setNumber( int nParam, String strValue ) throws java.sql.SQLException {
    // A null or blank value binds a NUMERIC NULL, which makes comparisons such as 1 = ? unknown
    // rather than true.
    if( strValue == null || strValue.trim().length() == 0 ){
      preparedStatement.setNull( nParam, Types.NUMERIC );
      return;
    }
    try{
      // The trimmed text is parsed as BigDecimal, e.g. ' -1 ' binds -1; unparsable text becomes an
      // SQLException that execute reports as code -1.
      preparedStatement.setBigDecimal( nParam, new BigDecimal( strValue.trim() ) );
    }catch( NumberFormatException nfex ){
      throw new java.sql.SQLException ( nfex.toString() );
    }
  }

  // Language in an string can be replaced with another language
  public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern ){
    // An empty pattern returns the input as is; indexOf would otherwise match at startIdx every
    // time without advancing, and the loop would never end.
    if ( aOldPattern.equals( "" ) ) return aInput;
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Replaces every occurrence left to right without overlap; prepare also uses it to double
    // single quotes in the language, which keeps the value inside the surrounding SQL literal.
    while ( ( idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 ){
      result.append( aInput.substring( startIdx, idxOld ) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring( startIdx ) );
    return result.toString();
  }

  // Open connections
  private boolean openConnections(){
    boolean bOk = true;
    this.strError = new String();
    // Open connection to dbcenope database
    if(!bSetConnection){
      try{
        // Reuses a connection still held; only a missing one is requested from the pool, tagged
        // with this class's name.
        if ( conndbcenope == null ){
          conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_LIST_EV_ACT" );
        }
      }catch( Exception excp ){
        // Failure is reported through the return value and strError, which prepare turns into an
        // SQLException.
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  // Close created connections
  private boolean closeConnections(){
    boolean bOk = true;
    this.strError = new String();
    if(!bSetConnection){
      // Close connection to dbcenope database
      try{
        if ( conndbcenope != null ) {
          // Only reached for pooled connections; a caller-supplied one is left open.
          refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_LIST_EV_ACT", conndbcenope );
        }
      }catch( Exception excp ){
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so the next openConnections fetches a new connection.
      conndbcenope = null;
    }
    return bOk;
  }

  // Execute CENOPE_QRY_RELA_LIST_EV_ACT
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try{
      // The result structure is built aside and assigned only after executeQuery returns, so a
      // failure leaves vResultSet as it was.
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add( 0, "CENOPE_QRY_RELA_LIST_EV_ACT" );
      vResultSetQuery.add( 1, preparedStatement.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );
      vResultSet = vResultSetAux;
      return true;
    }catch( java.sql.SQLException sqlex ){
      // SQL errors map to code -1 and any other exception to -2; on success the method always
      // returns true.
      throw new GcqsQuerySystemException ( -1, sqlex.toString() );
    }catch( Exception ex ){
      throw new GcqsQuerySystemException ( -2, ex.toString() );
    }
  }

}
