/*
 * Builds one XML "mediciones" document for a range of gas days from database data and returns it
 * as a one-element list of strings. Either start method first sets the locale and user fields.
 * createXml then loads the global constants into instance fields, runs five positional queries,
 * and assembles a header plus ship-service, tanker-load, purchase/sale, entry and exit lists,
 * leaving out any list that ends up empty. The batch start computes the previous gas day, owns the
 * connection, and commits or rolls back; the overload works inside the caller's transaction.
 * Building the tanker-load list also updates validated load records to the sent state, so the
 * transaction boundary matters.
 */
package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.persistence.gc.CenshpGcCisternas;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Per-run state lives in instance fields: the constants filled by loadCtes, the locale and user
 * identity set by a start method, and the timestamp taken at construction, which the header and
 * the default gas day use. main creates one instance per run.
 */
public class CenshpGcXmlMedicionesBatch {

  /**
   * Returns the string representation of the instance.
   */
  @Override
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Inicializa el log y la fecha actual.
   */
public void CenshpGcXmlMedicionesBatch() {
  // This is declared with a void return type, so Java treats it as an ordinary method and not as a
  // constructor. It runs only when called explicitly, and the field initializers already set both
  // fields the same way when the instance is created.
  _log = Log.getInstance();
  _datCurrentTime = new Date(new java.util.Date().getTime());
}

/**
 * Start.
 */ 
public void start() {

  // Batch path: derive the gas day, read the locale and user identity from the properties file,
  // and open a pooled connection with auto-commit off. It then builds the XML, passes it to
  // callInterface and commits. Any exception is logged and followed by a rollback instead of being
  // rethrown, so main ends normally whether or not the run succeeded.
  _log.trace("[CenshpGcXmlMedicionesBatch] Running Batch XML Meditions... ");

  Pool dbPool = null;
  Connection conn = null;

  Properties propiedades = null; 
  ResourceBundle errorBundle = null;
  
  Calendar cDiaGas = Calendar.getInstance();
  List xmlList = null;

  try {

    // Dia de gas: el dia anterior a las 00:00:00
    cDiaGas.setTime(new java.util.Date(_datCurrentTime.getTime()));

    // Subtracting one day relies on Calendar leniency. When the timestamp falls on the first of a
    // month the day becomes 0, which the calendar normalizes to the last day of the previous month
    // (and of the previous year in January), at 00:00:00.
    cDiaGas.set(cDiaGas.get(Calendar.YEAR),
                cDiaGas.get(Calendar.MONTH),
                cDiaGas.get(Calendar.DAY_OF_MONTH) - 1,
                0, 0, 0);
    // set(year, month, day, h, m, s) leaves MILLISECOND untouched, so without this line the gas
    // day would keep the milliseconds of the current time. createServicioBuque compares this date
    // with midnight dates parsed from the rows, and a leftover fraction would push it past a row's
    // final date on that row's last day.
    cDiaGas.set(Calendar.MILLISECOND, 0); 

    // The properties file is the one named by _SZFILEPROPERTIES; the five keys read below must be
    // present in it.
    propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
  
    // Cargo las propiedades definidas en el fichero.
    _strLanguage = propiedades.getProperty(_CTE_LANGUAGE_CODE);
    _strCountry = propiedades.getProperty(_CTE_COUNTRY_CODE);
    _strUserName = propiedades.getProperty(_CTE_USER_NAME);
    // Long.valueOf throws NumberFormatException for a missing or non-numeric user id or profile,
    // which ends the run in the catch block below before any connection is opened.
    _userId =  Long.valueOf(propiedades.getProperty(_CTE_USER_ID)).longValue();
    _profileId = Long.valueOf(propiedades.getProperty(_CTE_PROFILE)).longValue();
   
    _log.trace("[CenshpGcXmlMedicionesBatch] strLanguage=" + _strLanguage + ";");
    _log.trace("[CenshpGcXmlMedicionesBatch] strCountry=" + _strCountry + ";");
    _log.trace("[CenshpGcXmlMedicionesBatch] _strUserName=" + _strUserName + ";");
    _log.trace("[CenshpGcXmlMedicionesBatch] _userId=" + _userId + ";");
    _log.trace("[CenshpGcXmlMedicionesBatch] _profileId=" + _profileId + ";");

    // The error bundle's locale comes from the same properties, and every BusinessRuleException
    // message in this class is looked up in this bundle by key.
    errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
                                           new Locale(_strLanguage,_strCountry));

    dbPool = Pool.getInstance();
    // The owner name passed here is this class's fully qualified name, the same text written
    // literally in the freeConnection call below; keep the two in step if the class is renamed or
    // moved.
    conn = dbPool.getConnection(CenShpShared.DB, new CenshpGcXmlMedicionesBatch().getClass().getName());
    // Auto-commit is off so the state changes written by createCargaCisternas take effect only
    // with the commit below, and a later failure in the same run rolls them back with everything
    // else.
    conn.setAutoCommit(false);

    // Begin and end are the same date, so the batch reports exactly one gas day; the two arguments
    // are separate Date objects built from the same instant.
    xmlList = this.createXml(new Date(cDiaGas.getTime().getTime()),
                             new Date(cDiaGas.getTime().getTime()),
                             conn, 
                             errorBundle);
    // This is reached only after createXml succeeds, because any BusinessRuleException thrown
    // while building jumps straight to the rollback.
    this.callInterface(xmlList, conn, errorBundle);

    _log.trace("commit");
    conn.commit();
  }
  catch (Exception e) {
    // Only the message text is logged at this level; the rollback then discards any state updates
    // made earlier in the run.
    _log.error("[CenshpGcXmlMedicionesBatch] : " + e.getMessage());
    try
    {
      _log.trace("rollback");
      conn.rollback();
    }
    catch (Exception e2)
    {
      _log.trace(e2.toString());
    }
  }
  finally {
    // Runs on both success and failure, returning the connection to the pool under the
    // CenShpShared.DB alias.
    dbPool.freeConnection(CenShpShared.DB, "com.cydenex.ocen.shp.domain.batch.gc.CenshpGcXmlMedicionesBatch", conn);
    conn = null;
    
    _log.trace("[CenshpGcXmlMedicionesBatch] End Batch XML Meditions... ");
    _log.dump();
  }

}

/**
 * StartBatch
 *
 * @param _dateBegin - Date
 * @param _dateEnd - Date
 * @param _language - String
 * @param _country - String
 * @param _profile_Id - long
 * @param _user_Id - long
 * @param _strUser_Name - String
 * @param _conn - Connection
 * @param _errorBundle - ResourceBundle
 * @return List
 */
public List start (Date _dateBegin,
                   Date _dateEnd,
                   String _language,
                   String _country,
                   long _profile_Id,
                   long _user_Id,
                   String _strUser_Name,
                   Connection _conn,
                   ResourceBundle _errorBundle)
    throws BusinessRuleException {

  // Entry point for callers that supply the range, identity, connection and bundle. It overwrites
  // the locale and user fields, builds the XML, calls callInterface and returns the one-element
  // list. It neither commits nor rolls back, so the tanker-load state updates stay in the caller's
  // transaction, and any BusinessRuleException reaches the caller.
  _log.trace("[CenshpGcXmlMedicionesBatch] Running XML Meditions... ");

  List xmlList = null;
  // These fields must be set before createXml and callInterface run, because those methods read
  // them for the query locale and for the request header.
  _strLanguage = _language;
  _strCountry = _country;
  _profileId = _profile_Id;
  _userId = _user_Id;
  _strUserName = _strUser_Name;

  _log.trace("[CenshpGcXmlMedicionesBatch] strLanguage=" + _strLanguage + ";");
  _log.trace("[CenshpGcXmlMedicionesBatch] strCountry=" + _strCountry + ";");
  _log.trace("[CenshpGcXmlMedicionesBatch] _strUserName=" + _strUserName + ";");
  _log.trace("[CenshpGcXmlMedicionesBatch] _userId=" + _userId + ";");
  _log.trace("[CenshpGcXmlMedicionesBatch] _profileId=" + _profileId + ";");

  // The range is inclusive at both ends; createXml rejects a begin date later than the end date
  // but accepts equal dates.
  xmlList = this.createXml(_dateBegin, 
                           _dateEnd, 
                           _conn, 
                           _errorBundle);

  this.callInterface(xmlList, _conn, _errorBundle);

  _log.trace("[CenshpGcXmlMedicionesBatch] End XML Meditions... ");

  return xmlList;

}

/**
 * executeQuerys
 *
 * @param _dateBegin - Date
 * @param _dateEnd - Date
 * @param _conn - Connection
 * @param _errorBundle - ResourceBundle
 * @return List
 * @throws BusinessRuleException
 */
private List executeQuerys (Date _dateBegin, 
                            Date _dateEnd, 
                            Connection _conn, 
                            ResourceBundle _errorBundle)
    throws BusinessRuleException {

  // This is the key of the query set that GcqsQuerySystem runs. createXml reads the results by
  // position 0 to 4, so the argument vectors below must stay in the same order as the queries
  // registered under this key.
  String str_methodName = "CENSHP_GC_XML_MEDICIONES_METHOD";
  // On success this is replaced by the query results; on any failure the method throws instead of
  // returning it.
  List results = new Vector();

  try {

    // Trazas
    _log.trace("<--------------BEGIN executeQuerys()-------------->");

    // "String" basicos
    String strDateBegin = _dateBegin.toString();
    // java.sql.Date.toString yields yyyy-mm-dd, and that text is what every query receives as its
    // date arguments.
    String strDateEnd = _dateEnd.toString();

    // Arguments
    Vector arguments = new Vector(1);

    // Arguments for query 1 (ship service): the begin and end dates.
    Vector arg_V1 = new Vector(2);
    arg_V1.add(strDateBegin);
    arg_V1.add(strDateEnd);
    arguments.add(arg_V1);

    // Query 2 (tanker-load filler rows) takes the nomination code, the renomination code, the
    // tanker list code and then the range, in that order. These codes come from loadCtes, which
    // createXml runs before this method.
    Vector arg_V2 = new Vector(5);
    arg_V2.add(_CTE_NOMINACION);
    arg_V2.add(_CTE_RENOMINACION);
    arg_V2.add(_CTE_LISTA_CARGACISTERNAS);
    arg_V2.add(strDateBegin);
    arg_V2.add(strDateEnd);
    arguments.add(arg_V2);

    // Query 3 (purchase/sale) takes the range twice, the nomination code twice, then the
    // purchase/sale list code and the renomination code. Position alone binds each value, so
    // reordering these lines changes what the query receives.
    Vector arg_V3 = new Vector(8);
    arg_V3.add(strDateBegin);
    arg_V3.add(strDateEnd);
    arg_V3.add(strDateBegin);
    arg_V3.add(strDateEnd);
    arg_V3.add(_CTE_NOMINACION);
    arg_V3.add(_CTE_NOMINACION);
    arg_V3.add(_CTE_LISTA_COMPRAVENTA);
    arg_V3.add(_CTE_RENOMINACION);
    arguments.add(arg_V3);

  // Arguments for query 4 (entries): the begin and end dates only.
  Vector arg_V4 = new Vector(2);
    arg_V4.add(strDateBegin);
    arg_V4.add(strDateEnd);
    arguments.add(arg_V4);

    // Query 5 (exits) takes the connection-point identifier type first, then the range.
    Vector arg_V5 = new Vector(3);
    arg_V5.add(_CTE_TIPO_PUNTO_CONEX);
    arg_V5.add(strDateBegin);
    arg_V5.add(strDateEnd);
    arguments.add(arg_V5);

    // Execute Query System
    GcqsQuerySystem querySystem = new GcqsQuerySystem(str_methodName, 
                                                      arguments, 
                                                      0L, 
                                                      null, 
                                                      0L, 
                                                      _strLanguage, 
                                                      _strCountry);

    // Retrieve DB connection
    querySystem.setConnection(_conn);

    // Execute
    querySystem.execute();
    
    // Get Results
    results = querySystem.getResults();
  }
  catch (GcqsQuerySystemException e) {
    _log.error(e.toString());
    e.printStackTrace();
    throw new BusinessRuleException(_errorBundle.getString("ErrorQuerySystem") + " " + str_methodName, 
                                    CenShpShared.ERROR_CODE);
  }
  catch (Exception e) {
    _log.error(e.toString());
    e.printStackTrace();
    // A GcqsQuerySystemException and any other exception produce the same bundle message, except
    // that the second case adds a trailing "*" so the two can be told apart.
    throw new BusinessRuleException(_errorBundle.getString("ErrorQuerySystem") + " " + str_methodName + "*", 
                                    CenShpShared.ERROR_CODE);
  }

  _log.trace("<----------------END executeQuerys()---------------->");

  // Each element is expected to be a Vector holding a ResultSet at index 1, which is how createXml
  // unpacks it.
  return results;

}

/**
 * calculaFecha
 *
 * @param fecha - Date
 * @param tipoPeriodos - tipo de periodo.
 * @param n_periodos - numero de periodos a sumar.
 * @return nueva fecha
 */
private Date calculaFecha (Date fecha,
                           String tipoPeriodos,
                           int n_periodos){
  
  // Adds n_periodos periods of the named kind to fecha and returns a new Date. Each kind is tested
  // by its own if, so a name that matches none of them returns the date unchanged, and a null name
  // throws NullPointerException at the first equals.
  Calendar calendar = Calendar.getInstance();
  calendar.clear();
  calendar.setTime(fecha);

  // For Calendar.add, HOUR and HOUR_OF_DAY move the time by the same amount.
  if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HOURLY))
    calendar.add(Calendar.HOUR, n_periodos);

  // Daily is matched against the constant loaded by loadCtes, not against a CenShpShared constant,
  // so this branch works only after loadCtes has run.
  if (tipoPeriodos.equals(_CTE_PERIOD_DAILY))
    calendar.add(Calendar.DAY_OF_MONTH, n_periodos);
    
  if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_WEEKLY))  
  {
    // Weeks are converted to days: 2 weeks adds 14 days.
    int li_result = n_periodos * 7;
    calendar.add(Calendar.DAY_OF_MONTH, li_result);	
  }
    
  // Calendar.add clamps the day when the target month is shorter, so adding one month to the 31st
  // lands on the last day of the next month.
  if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_MONTHLY))  
    calendar.add(Calendar.MONTH, n_periodos);
    
  if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_QUARTELY))
  {
    // Quarters are converted to months: 1 quarter adds 3 months, with the same clamping of the
    // day.
    int li_result = n_periodos * 3;
    calendar.add(Calendar.MONTH, li_result);	
  }
  // Siguiente semestre.

  if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HALFYEARLY))
  {
    // Each half year adds six months: 2 half years adds 12.
    int li_result = n_periodos * 6;
    calendar.add(Calendar.MONTH, li_result);	
  }

  if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_YEARLY))    
    calendar.add(Calendar.YEAR, n_periodos);


  // The result is converted back to java.sql.Date, keeping whatever time of day fecha carried.
  return(new Date(calendar.getTime().getTime()));
}


  /**
   * load ctes
   *
   * @param _conn - Connection
   * @param _errorBundle - ResourceBundle.
   * @throws BusinessRuleException
   */
  private void loadCtes(Connection _conn, ResourceBundle _errorBundle)
      throws BusinessRuleException {
    
    // Reads each constant from the global constant table through CenShpShared.getGlobalCteString
    // and stores it in an instance field. The header, the query arguments and every list builder
    // read these fields, and createXml calls this method before any of them.
    try {
      //Loads
      _log.trace("******LOAD_CTES...********");

      _CTE_COD_INTERFAZ = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_COD_INTERFAZ_ENAGAS", _errorBundle);
      _log.trace("_CTE_COD_INTERFAZ=" + _CTE_COD_INTERFAZ + ";");

      _CTE_CAT_PCTT = CenShpShared.getGlobalCteString(_conn,
                                                      "SHP_GC_CATEGORIA_PCTT",
                                                      _errorBundle);
      _log.trace("_CTE_CAT_PCTT=" + _CTE_CAT_PCTT + ";");

      _CTE_ALBARAN_NO_DEFINIDO = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_ALBARAN_NO_DEFINIDO", _errorBundle);
      _log.trace("_CTE_ALBARAN_NO_DEFINIDO=" + _CTE_ALBARAN_NO_DEFINIDO + ";");

      _CTE_LISTA_CARGACISTERNAS = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_LISTA_CARGACISTERNAS", _errorBundle);
      _log.trace("_CTE_LISTA_CARGACISTERNAS=" + _CTE_LISTA_CARGACISTERNAS + ";");

      _CTE_LISTA_COMPRAVENTA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_LISTA_COMPRAVENTA", _errorBundle);
      _log.trace("_CTE_LISTA_COMPRAVENTA=" + _CTE_LISTA_COMPRAVENTA + ";");

      _CTE_LISTA_ENTRADA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_LISTA_ENTRADA", _errorBundle);
      _log.trace("_CTE_LISTA_ENTRADA=" + _CTE_LISTA_ENTRADA + ";");

      _CTE_LISTA_SALIDA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_LISTA_SALIDA", _errorBundle);
      _log.trace("_CTE_LISTA_SALIDA=" + _CTE_LISTA_SALIDA + ";");

      _CTE_TIPO_CLIENTE = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_IDENT_TIPO_CLIENTE", _errorBundle);
      _log.trace("_CTE_TIPO_CLIENTE=" + _CTE_TIPO_CLIENTE + ";");

      _CTE_NOMINACION = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_NOMINACION", _errorBundle);
      _log.trace("_CTE_NOMINACION=" + _CTE_NOMINACION + ";");

      _CTE_RENOMINACION = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_RENOMINACION", _errorBundle);
      _log.trace("_CTE_RENOMINACION=" + _CTE_RENOMINACION + ";");

      _CTE_COMPRA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_COMPRA", _errorBundle);
      _log.trace("_CTE_COMPRA=" + _CTE_COMPRA + ";");

      _CTE_VENTA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_VENTA", _errorBundle);
      _log.trace("_CTE_COMPRA=" + _CTE_VENTA + ";");

      _CTE_DEFINITIVA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_DEFINITIVA", _errorBundle);
      _log.trace("_CTE_DEFINITIVA=" + _CTE_DEFINITIVA + ";");

      _CTE_PROVISIONAL = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_PROVISIONAL", _errorBundle);
      _log.trace("_CTE_PROVISIONAL=" + _CTE_PROVISIONAL + ";");

      _CTE_SAGGAS = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_SAGGAS", _errorBundle);
      _log.trace("_CTE_SAGGAS=" + _CTE_SAGGAS + ";");

      _CTE_ENAGAS = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_ENAGAS", _errorBundle);
      _log.trace("_CTE_ENAGAS=" + _CTE_ENAGAS + ";");

      _CTE_TIPO_MEDICION = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_TIPO_MEDICION", _errorBundle);
      _log.trace("_CTE_TIPO_MEDICION=" + _CTE_TIPO_MEDICION + ";");

      _CTE_VALIDADA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_ESTADO_VALIDADA", _errorBundle);
      _log.trace("_CTE_VALIDADA=" + _CTE_VALIDADA + ";");

      _CTE_PTE_VALIDAR = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_ESTADO_PDT_VALIDAR", _errorBundle);
      _log.trace("_CTE_PTE_VALIDAR=" + _CTE_PTE_VALIDAR + ";");

      _CTE_ENVIADA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_ESTADO_ENVIADA", _errorBundle);
      _log.trace("_CTE_ENVIADA=" + _CTE_ENVIADA + ";");

      _CTE_DESCARGA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_DESCARGA", _errorBundle);
      _log.trace("_CTE_DESCARGA="+_CTE_DESCARGA+";");

      _CTE_ESTADO_CALCULADA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_ESTADO_CALCULADA", _errorBundle);
      _log.trace("_CTE_ESTADO_CALCULADA=" + _CTE_ESTADO_CALCULADA + ";");

      _CTE_ESTADO_APROBADA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_ESTADO_APROBADA", _errorBundle);
      _log.trace("_CTE_ESTADO_APROBADA=" + _CTE_ESTADO_APROBADA + ";");

      _CTE_CODIGO_MERMAS = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_CODIGO_PARAM_MERMAS", _errorBundle);
      _log.trace("_CTE_CODIGO_MERMAS=" + _CTE_CODIGO_MERMAS + ";");

      _CTE_POSICION = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_XML_POSICION", _errorBundle);
      _log.trace("_CTE_POSICION=" + _CTE_POSICION + ";");

      _CTE_CODIGO_PCS = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_CODIGO_PARAM_PCS", _errorBundle);
      _log.trace("_CTE_CODIGO_PCS=" + _CTE_CODIGO_PCS + ";");

      _CTE_TIPO_PUNTO_CONEX = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_IDENT_TIPO_PUNTO_CONEXION", _errorBundle);
      _log.trace("_CTE_TIPO_PUNTO_CONEX=" + _CTE_TIPO_PUNTO_CONEX);

      _CTE_CONEX_ENTRADA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_PUNTO_CONEXION_ENTRADA", _errorBundle);
      _log.trace("_CTE_PUNTO_ENTRADA=" + _CTE_CONEX_ENTRADA);

      _CTE_CONEX_SALIDA = CenShpShared.getGlobalCteString(_conn,
          "SHP_GC_PUNTO_CONEXION_SALIDA", _errorBundle);
      _log.trace("_CTE_PUNTO_SALIDA=" + _CTE_CONEX_SALIDA);

      // The lookup key here is CenShpShared.SHP_GC_PERIOD_DAILY; the stored value is the period
      // name that calculaFecha compares against.
      _CTE_PERIOD_DAILY = CenShpShared.getGlobalCteString(_conn, CenShpShared.SHP_GC_PERIOD_DAILY, _errorBundle);
      _log.trace("_CTE_PERIOD_DAILY=" + _CTE_PERIOD_DAILY + ";");

    }
    catch (SQLException e) {
      // An SQLException maps to the ErrorLoadCtes message; anything else maps to
      // ErrorLoadCtesXMLMed, which is also the message used for the validation failure below.
      _log.trace("Error (1) al cargar las constantes");
      _log.trace(e.toString());
      e.printStackTrace();
      
      throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtes"),
                                      CenShpShared.ERROR_CODE);
    }
    catch (Exception e) {
      _log.trace("Error (2) al cargar las constantes");
      _log.trace(e.toString());
      e.printStackTrace();
      
      throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLMed"),
                                      CenShpShared.ERROR_CODE);
    }

    // Every constant loaded above must be non-null and non-empty, otherwise the run stops before
    // anything is built. A constant added to the loading block needs both its null check and its
    // empty check added here.
    if (_CTE_COD_INTERFAZ == null ||
        _CTE_CAT_PCTT == null ||
        _CTE_ALBARAN_NO_DEFINIDO == null ||
        _CTE_LISTA_CARGACISTERNAS == null ||
        _CTE_LISTA_COMPRAVENTA == null ||
        _CTE_LISTA_ENTRADA == null ||
        _CTE_LISTA_SALIDA == null ||
        _CTE_TIPO_CLIENTE == null ||
        _CTE_NOMINACION == null ||
        _CTE_RENOMINACION == null ||
        _CTE_COMPRA == null ||
        _CTE_VENTA == null ||
        _CTE_DEFINITIVA == null ||
        _CTE_PROVISIONAL == null ||
        _CTE_SAGGAS == null ||
        _CTE_ENAGAS == null ||
        _CTE_VALIDADA == null ||
        _CTE_PTE_VALIDAR == null ||
        _CTE_ENVIADA == null ||
        _CTE_TIPO_MEDICION == null ||
        _CTE_DESCARGA == null ||
        _CTE_ESTADO_CALCULADA == null ||
        _CTE_ESTADO_APROBADA == null ||
        _CTE_CODIGO_MERMAS == null ||
        _CTE_POSICION == null ||
        _CTE_CODIGO_PCS == null ||
        _CTE_TIPO_PUNTO_CONEX == null ||
        _CTE_CONEX_ENTRADA == null ||
        _CTE_CONEX_SALIDA == null ||
        _CTE_PERIOD_DAILY == null ||
        "".equals(_CTE_COD_INTERFAZ) ||
        "".equals(_CTE_CAT_PCTT) ||
        "".equals(_CTE_ALBARAN_NO_DEFINIDO) ||
        "".equals(_CTE_LISTA_CARGACISTERNAS) ||
        "".equals(_CTE_LISTA_COMPRAVENTA) ||
        "".equals(_CTE_LISTA_ENTRADA) ||
        "".equals(_CTE_LISTA_SALIDA) ||
        "".equals(_CTE_TIPO_CLIENTE) ||
        "".equals(_CTE_NOMINACION) ||
        "".equals(_CTE_RENOMINACION) ||
        "".equals(_CTE_COMPRA) ||
        "".equals(_CTE_VENTA) ||
        "".equals(_CTE_DEFINITIVA) ||
        "".equals(_CTE_PROVISIONAL) ||
        "".equals(_CTE_SAGGAS) ||
        "".equals(_CTE_ENAGAS) ||
        "".equals(_CTE_VALIDADA) ||
        "".equals(_CTE_PTE_VALIDAR) ||
        "".equals(_CTE_ENVIADA) ||
        "".equals(_CTE_TIPO_MEDICION) ||
        "".equals(_CTE_DESCARGA) ||
        "".equals(_CTE_ESTADO_CALCULADA) ||
        "".equals(_CTE_ESTADO_APROBADA) ||
        "".equals(_CTE_CODIGO_MERMAS) ||
        "".equals(_CTE_POSICION) ||
        "".equals(_CTE_CODIGO_PCS) ||
        "".equals(_CTE_TIPO_PUNTO_CONEX) ||
        "".equals(_CTE_CONEX_ENTRADA) ||
        "".equals(_CTE_CONEX_SALIDA) ||
        "".equals(_CTE_PERIOD_DAILY)) {
      
      _log.trace("Error (3) al cargar las constantes");
      
      throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLMed"),
                                      CenShpShared.ERROR_CODE);
    }
  }

  /**
   * Create Xml
   *
   * @param _dateBegin DateBegin
   * @param _dateEnd DateEnd
   * @param _conn Connection
   * @return List
   */
  private List createXml(Date _dateBegin,
                         Date _dateEnd,
                         Connection _conn,
                         ResourceBundle _errorBundle)
      throws BusinessRuleException {

    // Validates the range, loads the constants, runs the queries, and assembles the root, the
    // header and the data lists; on success the returned list holds exactly one XML string.
    Document doc = null;
    List xmlList = new ArrayList(1);
    String strXmlOut = "";

    try {

      _log.trace("<-- Begin createXML(Document)-->");
      
      // Comprobamos si existe algun error en las fechas
      if (_dateBegin.getTime() > _dateEnd.getTime()) {
        // Only a begin date strictly after the end date is rejected; equal dates produce a one-day
        // document.
        _log.trace(_errorBundle.getString("BeginDateIsBefore"));
        throw new BusinessRuleException(_errorBundle.getString("BeginDateIsBefore"), CenShpShared.ERROR_CODE);
      }

      // Must come before createCabecera and executeQuerys, because both read constant fields that
      // remain empty strings until this call.
      loadCtes(_conn, _errorBundle);

      // Output is pretty-printed. Expanding empty elements makes empty tags such as regularizacion
      // print as an open and close pair instead of a self-closing tag, and the XML declaration
      // names ISO-8859-1.
      XMLOutputter docOut = new XMLOutputter(Format.getPrettyFormat()
                                               .setExpandEmptyElements(true)
                                               .setEncoding("ISO-8859-1"));

      // Creo Elemento Raiz
      Element eRoot = new Element("mediciones");
      // Creo Elemento Cabecera
      Element eCabecera = createCabecera();
      eRoot.addContent(eCabecera);

      Element eDatos = new Element("datos");
      
      List results = executeQuerys(_dateBegin, _dateEnd, _conn, _errorBundle);
      
      // Query 1: serviciobuque
      List aux = (Vector) results.get(0);
      // Index 1 of each result Vector holds the ResultSet. The order of queries 1 to 5 fixed in
      // executeQuerys decides which builder receives which set.
      ResultSet result = (ResultSet) aux.get(1); 
      
      // Query 2: cargacisterna
      aux = (Vector) results.get(1);
      // This set feeds only the filler rows of createCargaCisternas; the tanker records themselves
      // are fetched by CenshpGcCisternas.search.
      ResultSet result2 = (ResultSet) aux.get(1);
      
      // Query 3: compraventa
      aux = (Vector) results.get(2);
      ResultSet result3 = (ResultSet) aux.get(1);
      
      // Query 4: entrada
      aux = (Vector) results.get(3);
      ResultSet result4 = (ResultSet) aux.get(1);
      
      // Query 5: salida
      aux = (Vector) results.get(4);
      ResultSet result5 = (ResultSet) aux.get(1);                                                     
      
      // Creo Elemento Servicio Buque-------------
      Element eServiciobuquelista = createServicioBuque(_dateBegin,
                                                        _dateEnd, 
                                                        result, 
                                                        _conn, 
                                                        _errorBundle);

      // A list element with no children is left out of datos, so a day with no data yields a datos
      // element with no lists at all.
      if (eServiciobuquelista.getContentSize() != 0) {
        eDatos.addContent(eServiciobuquelista);
      }

      // Creo Elemento CargaCisterna-------------
      Element eCargacisternaslista = createCargaCisternas(_dateBegin,
                                                          _dateEnd, 
                                                          result2, 
                                                          _conn, 
                                                          _errorBundle);

      if (eCargacisternaslista.getContentSize() != 0) {
        eDatos.addContent(eCargacisternaslista);
      }

      // Creo Elemento CompraVenta-------------
      Element eCompraventalista = createCompraVenta(true, 
                                                    result3, 
                                                    _conn, 
                                                    _errorBundle);
      // The true argument passed above makes procedencia mandatory for every purchase/sale row.
      if (eCompraventalista.getContentSize() != 0) {
        eDatos.addContent(eCompraventalista);
      }

      // Creo Elemento Entrada-------------
      Element eEntradalista = createEntrada(result4, 
                                            _conn, 
                                            _errorBundle);
      if (eEntradalista.getContentSize() != 0) {
        eDatos.addContent(eEntradalista);
      }

      // Creo Elemento Salida-------------
      Element eSalidalista = createSalida(result5, 
                                          _conn, 
                                          _errorBundle);
      if (eSalidalista.getContentSize() != 0) {
        eDatos.addContent(eSalidalista);
      }


      // datos is always attached to the root, even when it is empty.
      eRoot.addContent(eDatos);

      // Creo Xml
      doc = new Document(eRoot);
      strXmlOut = docOut.outputString(doc);
      // The list holds the single serialized document, and callers read element 0.
      xmlList.clear();
      xmlList.add(strXmlOut);
      _log.trace("XML MEDICIONES returned:\n" + strXmlOut);
    } 
    catch (BusinessRuleException e) {
      // A BusinessRuleException passes through unchanged so its specific message survives; any
      // other exception becomes ErrorCreateXmlMed.
      throw e;
    }
    catch (Exception e) {
      _log.trace(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXmlMed"), CenShpShared.ERROR_CODE); 
    }
    _log.trace("<-- End createXML -->");
    return(xmlList);
  }

  /**
   * createCabecera
   *
   * @return Element
   */
  private Element createCabecera() {

    // Builds the header from the sender, receiver and message-type constants, a fixed send number,
    // and the timestamp taken when this instance was created.
    _log.trace("<-- Begin <cabecera> -->");

    Element eCabecera = null;
    Element eEle = null;

    eCabecera = new Element("cabecera");

    eEle = new Element("operadorenvia").setText(_CTE_SAGGAS);
    eCabecera.addContent(eEle);

    eEle = new Element("operadorrecibe").setText(_CTE_ENAGAS);
    eCabecera.addContent(eEle);

    eEle = new Element("tipoenvio").setText(_CTE_TIPO_MEDICION);
    eCabecera.addContent(eEle);

    // The send number is always "1".
    eEle = new Element("envio").setText("1");
    eCabecera.addContent(eEle);

    // java.sql.Date.toString prints only the yyyy-mm-dd part of the timestamp; the time is added
    // separately as horaenvio.
    eEle = new Element("fechaenvio").setText(_datCurrentTime.toString());
    eCabecera.addContent(eEle);

    Calendar cFechaEnvio = Calendar.getInstance();
    cFechaEnvio.setTime(new java.util.Date(_datCurrentTime.getTime()));

    String strHora = "";
    String strMin = "";
    String strSeg = "";

    // Each field is zero-padded to two digits: hour 9 becomes "09" and hour 13 stays "13".
    // HOUR_OF_DAY gives the 24-hour clock, so the text is always HH:mm:ss.
    int hora = cFechaEnvio.get(Calendar.HOUR_OF_DAY);
    if (hora <= 9) {
      strHora = "0"+String.valueOf(hora);
    } else {
      strHora = String.valueOf(hora);
    }

    int min = cFechaEnvio.get(Calendar.MINUTE);
    if (min <= 9) {
      strMin = "0"+String.valueOf(min);
    }else {
      strMin = String.valueOf(min);
    }

    int seg = cFechaEnvio.get(Calendar.SECOND);
    if (seg <= 9) {
      strSeg = "0"+String.valueOf(seg);
    } else {
      strSeg = String.valueOf(seg);
    }

    // 13:06:46
    String strHoraenvio = strHora+":"+strMin+":"+strSeg;

    eEle = new Element("horaenvio").setText(strHoraenvio.toString());
    eCabecera.addContent(eEle);

    _log.trace("<-- End  </cabecera> -->");
    return(eCabecera);
  }

  /**
   * createServicioBuque
   *
   * @param _dateBegin - Date
   * @param _dateEnd - Date
   * @param _result - ResultSet
   * @param _conn - Connection
   * @param _errorBundle - ResourceBundle
   * @return Element
   * @throws BusinessRuleException
   */
  private Element createServicioBuque(Date _dateBegin, 
                                      Date _dateEnd, 
                                      ResultSet _result, 
                                      Connection _conn, 
                                      ResourceBundle _errorBundle)
      throws BusinessRuleException {

    // Splits each ship-service discharge across the gas days of the range by the share of its
    // duration that falls on each day, emitting one serviciobuque per matching day and row. The
    // rows are read into memory once and then replayed for every day from begin to end.
    int dayDiaGas = 0, monthDiaGas = 0, yearDiaGas = 0,
        dayInicial = 0, monthInicial = 0, yearInicial = 0,
        dayFinal = 0, monthFinal = 0, yearFinal = 0;

    long lHours, lMinutes, lSeconds, lMiliseconds; 
    long lHoursF, lMinutesF, lSecondsF, lMilisecondsF;
    long milisegF, lSecuencia;     
    Date dateBeginClon = null, dateEndClon = null, dat_fechaInicial = null;
    String strEstado = "", strViaje = "";

    double dPorcentaje = 0, dHorasTotales = 0, dEnergia = 0, dVolumen = 0,
           dPorcentajeDescarga=0, dHoras = 0, dEnergiaClienteDesc = 0,
           dVolumenClienteDesc = 0, merma = 0;

    long lIdCliente = 0, lIdDescarga = 0;

    String fechaInicial = "", fechaFinal = "",
        strSujeto = "";

    Date dat_fechaIni = null, dat_fechaFin = null;
    Timestamp tFechaInicial = null, tFechaFinal = null;

    List vBuques = new Vector();
    List vDesBuques = null;
    Calendar c_fechaInicial = Calendar.getInstance();
    Calendar c_fechaFinal = Calendar.getInstance();
    Calendar c_DiaGas = Calendar.getInstance();
    // "###.###" keeps at most three decimals and "###" rounds to a whole number, both with
    // DecimalFormat's default half-even rounding: 1234.5 gives "1234" and 1235.5 gives "1236".
    // Neither pattern adds grouping, and the decimal separator follows the default locale.
    String pattern = "###.###";
    String pattern2 = "###";
    DecimalFormat myFormatter = new DecimalFormat(pattern);
    DecimalFormat myFormatter2 = new DecimalFormat(pattern2);

    Element eServiciobuquelista = new Element("serviciobuquelista");
    Element eServiciobuque = null;
    Element eEle = null;

    // Used only to cut the rows' start and end timestamps down to midnight of their date.
    SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");

    try {

      _log.trace("<-- Begin createServicioBuque() -->");

      // Calculamos las fechas de diadegas
      dateBeginClon = (Date) _dateBegin.clone();
      // Cloning keeps the loop's advancing date from changing the Date objects the caller passed
      // in.
      dateEndClon = (Date) _dateEnd.clone();      

      // The rows are copied into vectors because the ResultSet can be walked only once, while each
      // row must be checked against every gas day.
      while (_result.next()) {

        // Cargamos en el "vector de vectores" todos los serviciobuques con sus datos.
        
          // Creo el vector "vDesBuques" donde se almacenaran los datos del serviciobuque.
        vDesBuques = new Vector(11);

        // Fixed slot layout, read back below by index: 0 client, 1 discharge, 2 voyage, 3 state, 4
        // sequence, 5 energy, 6 volume, 7 percentage, 8 start, 9 end, 10 total hours. getLong and
        // getDouble return 0 for SQL NULL.
        vDesBuques.add(new Long(_result.getLong("ID_CLIENTE")));
        vDesBuques.add(new Long(_result.getLong("ID_DESCARGA")));
        vDesBuques.add(_result.getString("VIAJE"));
        vDesBuques.add(new Long(_result.getLong("ESTADO")));
        vDesBuques.add(new Long(_result.getLong("SECUENCIA")));
        vDesBuques.add(new Double(_result.getDouble("ENERGIA")));
        vDesBuques.add(new Double(_result.getDouble("VOLUMEN")));
        vDesBuques.add(new Double(_result.getDouble("PORCENTAJE")));
        vDesBuques.add(_result.getString("FECHA_INICIAL"));
        vDesBuques.add(_result.getString("FECHA_FINAL"));
        vDesBuques.add(new Double(_result.getDouble("HORAS_TOTALES")));
        vBuques.add(vDesBuques);

      }

      vDesBuques = new Vector(11);

      // Recorremos todos los dias de gas entre el inicio y el final
      int i = 0;
      // Inclusive day loop: one pass over all rows for each gas day, from begin through end.
      while (dateBeginClon.compareTo(dateEndClon) <= 0) {

        // Recorremos todos los servicios buques para este día
        for (int j = 0; j < vBuques.size(); j++) {

          vDesBuques = (Vector)vBuques.get(j);

          lIdCliente = ((Long) vDesBuques.get(0)).longValue();
          lIdDescarga = ((Long) vDesBuques.get(1)).longValue();
          strViaje = (String) vDesBuques.get(2);
          strEstado = ((Long) vDesBuques.get(3)).toString();
          lSecuencia = ((Long) vDesBuques.get(4)).longValue();
          dEnergia = ((Double) vDesBuques.get(5)).doubleValue();
          dVolumen = ((Double) vDesBuques.get(6)).doubleValue();
          dPorcentaje = ((Double) vDesBuques.get(7)).doubleValue();
          fechaInicial = (String) vDesBuques.get(8);
          fechaFinal = (String) vDesBuques.get(9);
          dHorasTotales = ((Double) vDesBuques.get(10)).doubleValue();

          try {

            if (fechaInicial != null) {
              // Underscores become colons, so a value shaped like yyyy-mm-dd hh_mm_ss becomes
              // yyyy-mm-dd hh:mm:ss, the form Timestamp.valueOf needs once nanoseconds are
              // appended below.
              fechaInicial = fechaInicial.replace('_', ':');
            }

            if (fechaFinal != null) {
              fechaFinal = fechaFinal.replace('_', ':');
            }

            // Fechas inicial y final sin la hora.
            dat_fechaIni = new Date(dat.parse(fechaInicial.substring(0, 10)).getTime());
            // Both bounds are parsed from their first ten characters as midnight dates, and a row
            // is emitted for the current day only when that day lies between those midnights
            // inclusive. A null start or end fails at substring and is reported with the same
            // format message as a parse error.
            dat_fechaFin = new Date(dat.parse(fechaFinal.substring(0, 10)).getTime());
          }
          catch (ParseException e) {
            _log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedFormatSB") + " diadegas", CenShpShared.ERROR_CODE);
          }
          catch (Exception e) {
            _log.trace(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedFormatSB") + " diadegas", CenShpShared.ERROR_CODE);
          }

          // Solo si la fecha del dia de gas está entre la fecha inicial y final
          if (dateBeginClon.compareTo(dat_fechaIni) >= 0 &&
              dateBeginClon.compareTo(dat_fechaFin) <= 0) {

            // Cargamos los datos de <serviciobuque>
            eServiciobuque = new Element("serviciobuque");

            // Cargo las etiquetas
            eEle = new Element("diadegas").setText(dateBeginClon.toString());
            // The gas day is printed as yyyy-mm-dd by java.sql.Date.toString.
            eServiciobuque.addContent(eEle);

            eEle = new Element("posicion").setText(_CTE_POSICION);
            eServiciobuque.addContent(eEle);

            eEle = new Element("provisional");
            // The state is compared as the decimal text of the stored number. The calculated-state
            // constant maps to the provisional value, the approved-state constant maps to the
            // definitive value, and any other state aborts the whole document. The constants must
            // therefore be written exactly as Long.toString prints them, with no leading zeros.
            if (strEstado == null) {
              _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullSB") + " provisional");
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullSB") + " provisional", CenShpShared.ERROR_CODE);
            } else if (strEstado.equals(_CTE_ESTADO_CALCULADA)) {
              eEle.setText(_CTE_PROVISIONAL);
            } else if (strEstado.equals(_CTE_ESTADO_APROBADA)) {
              eEle.setText(_CTE_DEFINITIVA);
            } else {
              _log.trace(_errorBundle.getString("ErrorCreateServBuqueNoEstado") + "=" + strEstado);
              throw new BusinessRuleException(_errorBundle.getString("ErrorCreateServBuqueNoEstado") + "=" + strEstado, CenShpShared.ERROR_CODE);
            }
            eServiciobuque.addContent(eEle);

            // The sequence is formatted as a whole number.
            eEle = new Element("secuencia").setText(myFormatter2.format(lSecuencia));
            eServiciobuque.addContent(eEle);

            eEle = new Element("sujeto");
            strSujeto = Long.toString(lIdCliente);
            // The internal client id is translated into its external code for the client
            // identifier type.
            strSujeto = CenShpShared.searchCodeExternal(_conn,
                _errorBundle, strSujeto, _CTE_TIPO_CLIENTE);

            eEle.setText(strSujeto);
            eServiciobuque.addContent(eEle);

            // Timestamp.valueOf accepts yyyy-mm-dd hh:mm:ss[.fraction]. Because nine zeros are
            // appended, the row value must carry no fraction of its own; otherwise the parse
            // throws and the run fails with ErrorCreateServicioBuque.
            tFechaInicial = Timestamp.valueOf(fechaInicial + ".000000000");
            dat_fechaInicial = new Date(tFechaInicial.getTime());
            c_fechaInicial.setTime(new java.util.Date(tFechaInicial.getTime()));

            tFechaFinal = Timestamp.valueOf(fechaFinal + ".000000000");
            c_fechaFinal.setTime(new java.util.Date(tFechaFinal.getTime()));

            // This is the gas day at midnight, compared below both by calendar fields and by
            // before/after.
            c_DiaGas.setTime(new java.util.Date(dateBeginClon.getTime()));

            // Obtenemos el día, mes y año del día de gas
            dayDiaGas = c_DiaGas.get(Calendar.DAY_OF_MONTH);
            monthDiaGas = c_DiaGas.get(Calendar.MONTH);
            yearDiaGas = c_DiaGas.get(Calendar.YEAR);

            // Obtenemos el día, mes y año de la fecha inicial del serviciobuque
            dayInicial = c_fechaInicial.get(Calendar.DAY_OF_MONTH);
            monthInicial = c_fechaInicial.get(Calendar.MONTH);
            yearInicial = c_fechaInicial.get(Calendar.YEAR);

            // Obtenemos el día, mes y año de la fecha final del serviciobuque
            dayFinal = c_fechaFinal.get(Calendar.DAY_OF_MONTH);
            monthFinal = c_fechaFinal.get(Calendar.MONTH);
            yearFinal = c_fechaFinal.get(Calendar.YEAR);


            // Both values are reset for each row, so a row that matches none of the four cases
            // below reports zero instead of the previous row's amounts.
            dEnergiaClienteDesc = 0;
            dVolumenClienteDesc = 0;

            // Analizamos las 4 opciones que puede haber
            if (dayInicial == dayFinal && monthInicial == monthFinal &&
                yearInicial == yearFinal) {

              // (CASO 1) La fecha inicial y final del servicio buque es la misma
              _log.trace("<--------------IF--------------->");
              // Case 1: the discharge starts and ends on the same calendar day, so that day takes
              // the client's whole share; energy 1000 at 25 percent gives 250.
              dEnergiaClienteDesc = dEnergia * (dPorcentaje / 100);
              dVolumenClienteDesc = dVolumen * (dPorcentaje / 100);
            } else if (dayDiaGas == dayInicial &&
                       monthDiaGas == monthInicial &&
                       yearDiaGas == yearInicial) {
              // (CASO 2) Si el día de la fecha inicial es igual al día seleccionado.
              _log.trace("<--------------ELSE IF1--------------->");

              // Calculamos los milisegundos que hay entre la fecha_inicial y el día siguiente a las 00:00
              dHoras = 86400000;
              // Case 2: the gas day is the start day, so it gets the hours from the start time to
              // the next midnight, counting a day as 86,400,000 ms. A start at 18:00 with 30 total
              // hours gives 6 / 30 = 0.2, so energy 1000 at 25 percent gives 1000 * 0.25 * 0.2 =
              // 50.
              lHours = c_fechaInicial.get(Calendar.HOUR_OF_DAY);
              lMinutes = c_fechaInicial.get(Calendar.MINUTE);
              lSeconds = c_fechaInicial.get(Calendar.SECOND);
              lMiliseconds = c_fechaInicial.get(Calendar.MILLISECOND);
              dHoras = dHoras -
                  ( (lHours * 3600000) + (lMinutes * 60000) +
                   (lSeconds * 1000) + lMiliseconds);
              // Calculamos cuantas horas son en el día entre la fecha_inicial y el siguiente día 00:00
              dHoras = dHoras / 3600000;
              // Calculamos el porcentaje para el día gas de las horas.
              dPorcentajeDescarga = dHoras / dHorasTotales;
              // Calculamos la energia y volumen del serviciobuque
              dEnergiaClienteDesc = dEnergia * (dPorcentaje / 100) *
                  dPorcentajeDescarga;
              dVolumenClienteDesc = dVolumen * (dPorcentaje / 100) *
                  dPorcentajeDescarga;
            } else if (dayDiaGas == dayFinal && monthDiaGas == monthFinal &&
                       yearDiaGas == yearFinal) {

              // (CASO 3) Si el día de la fecha final es igual al día seleccionado.           
              _log.trace("<--------------ELSE IF2--------------->");
              // Calculamos los milisegundos que hay entre las 00:00 del día y la fecha_final
              lHoursF = c_fechaFinal.get(Calendar.HOUR_OF_DAY);
              lMinutesF = c_fechaFinal.get(Calendar.MINUTE);
              lSecondsF = c_fechaFinal.get(Calendar.SECOND);
              lMilisecondsF = c_fechaFinal.get(Calendar.MILLISECOND);
              // Case 3: the gas day is the end day, so it gets the hours from midnight to the end
              // time; ending at 06:00 with 30 total hours gives 6 / 30 = 0.2. Dividing by
              // 3600000.0 keeps fractions of an hour.
              milisegF = (lHoursF * 3600000) + (lMinutesF * 60000) +
                  (lSecondsF * 1000) + lMilisecondsF;
              // Calculamos cuantas horas son en el día entre las 00:00 y la fecha_final
              dHoras = milisegF / 3600000.0;
              // Calculamos el porcentaje para el día gas de las horas.
              dPorcentajeDescarga = dHoras / dHorasTotales;
              // Calculamos la energia y volumen del serviciobuque
              dEnergiaClienteDesc = dEnergia * (dPorcentaje / 100) *
                  dPorcentajeDescarga;
              dVolumenClienteDesc = dVolumen * (dPorcentaje / 100) *
                  dPorcentajeDescarga;
            } else if (c_DiaGas.after(c_fechaInicial) &&
                       c_DiaGas.before(c_fechaFinal)) {
              _log.trace("<--------------ELSE--------------->");
              // (CASO 4) Cuando el día de gas está entre la fecha inicial y final.

              // Calculamos qué porcentaje de las horas totales se corresponde con el día entero
              dPorcentajeDescarga = 24 / dHorasTotales;
              // Calculamos la energia y volumen del serviciobuque
              dEnergiaClienteDesc = dEnergia * (dPorcentaje / 100) *
                  dPorcentajeDescarga;
              dVolumenClienteDesc = dVolumen * (dPorcentaje / 100) *
                  dPorcentajeDescarga;
            }

            // Cargo lo obligatorios del servicio buque
            eEle = new Element("energia").setText(myFormatter2.format(
                dEnergiaClienteDesc));

            eServiciobuque.addContent(eEle);

            // Volume is written as caudal with up to three decimals, unlike energy, which is
            // rounded to a whole number.
            eEle = new Element("caudal").setText(myFormatter.format(
                dVolumenClienteDesc));
            eServiciobuque.addContent(eEle);

            // Empty text; because empty elements are expanded, this prints as an open and close
            // pair.
            eEle = new Element("regularizacion").setText("");
            eServiciobuque.addContent(eEle);

            eEle = new Element("regularizacioncaudal").setText("");
            eServiciobuque.addContent(eEle);

            eEle = new Element("Indicador").setText(_CTE_DESCARGA);
            eServiciobuque.addContent(eEle);

            // Cargo las mermas
            eEle = new Element("mermas");
            // Losses use the loss parameter valid on the gas day, taken as a percentage of that
            // day's energy: a parameter of 0.5 with 250 of energy gives 1.25, printed as "1".
            merma = CenShpShared.getValorOfParam(_conn,dateBeginClon, _CTE_CODIGO_MERMAS);
            merma = (merma * dEnergiaClienteDesc) / 100;
            eEle.setText(myFormatter2.format(merma));
            eServiciobuque.addContent(eEle);

            // Cargo la etiqueta Viaje
            if (strViaje != null) {
              // viaje appears only when the row has a voyage value.
              eEle = new Element("viaje").setText(strViaje);
              eServiciobuque.addContent(eEle);
            }

            eServiciobuquelista.addContent(eServiciobuque);
          }
        }

        // Calculamos el siguiente dia gas.
        dateBeginClon = calculaFecha(dateBeginClon, _CTE_PERIOD_DAILY, 1);
        i++;
      }
    } catch (SQLException e) {
      _log.error(e.toString());
      e.printStackTrace();
      // SQL errors, whether from reading rows or from parameter lookups, become ErrorDatabase.
      // BusinessRuleExceptions pass through, and anything else becomes ErrorCreateServicioBuque.
      throw new BusinessRuleException(_errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
    } catch (BusinessRuleException e) {
      throw e;
    } catch (Exception e) {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateServicioBuque"), CenShpShared.ERROR_CODE);
    }

    _log.trace("<-- End createServicioBuque() -->");
    return (eServiciobuquelista);
  }

  /**
   * createCargaCisternas
   * @param _dateBegin - Date
   * @param _dateEnd - Date
   * @param _result - ResultSet
   * @param _conn - Connection
   * @param _errorBundle - ResourceBundle
   * @return Element
   * @throws BusinessRuleException
   */
  private Element createCargaCisternas(Date _dateBegin, Date _dateEnd, ResultSet _result, Connection _conn, ResourceBundle _errorBundle)
      throws BusinessRuleException {

    // Variables
    HashMap hDayClient = new HashMap();
    // hDayClient records "day#clientId" for every tanker record emitted, so the filler pass over
    // query 2 can skip pairs that already have an entry; only the keys are ever read.
    String strKey = "", strDay = "", strClient = "";
    long lVariable = 0;
    double dPcs = 0;
    Date dat_fechaAux = null;
    List vec_cisternas = new Vector();
    String strVariable = "";
    String pattern2 = "###";
    // Four decimals, used only for the calorific value.
    String pattern3 = "###.####";
    DecimalFormat myFormatter2 = new DecimalFormat(pattern2);
    DecimalFormat myFormatter3 = new DecimalFormat(pattern3);
    
    CenshpGcCisternas pCisternas = null;

    Element eCargacisternaslista = new Element("cargacisternalista");
    Element eCargacisternas = null;
    Element eEle = null;

    try {

      _log.trace("<-- Begin createCargaCisternas() -->");

      // Selects tanker records whose departure day, with the time stripped, falls inside the range
      // inclusive. Both dates are inlined as yyyy-mm-dd text from Date.toString.
      String str_where = "fecha_salida IS NOT NULL " +
          "AND TO_DATE(TO_CHAR(fecha_salida, 'YYYY-MM-DD'), 'YYYY-MM-DD') between " +
          "TO_DATE('" + _dateBegin + "', 'YYYY-MM-DD') and " +
          "TO_DATE('" + _dateEnd + "', 'YYYY-MM-DD')";
      // Records are emitted in ascending departure order.
      String str_sort ="fecha_salida asc";

      // Search de CARGASCISTERNAS:
      vec_cisternas = CenshpGcCisternas.search(_conn, str_where, str_sort);
      
      // Tratamos los datos de cargacisternas
      for (int i = 0; i < vec_cisternas.size(); i++) {
        pCisternas = (CenshpGcCisternas) vec_cisternas.get(i);
        
        // Creo los elementos obligatorios
        eCargacisternas = new Element("cargacisternas");

        // Incorporo la etiqueta Diadegas
        eEle = new Element("diadegas").setText(pCisternas.getFechaSalida().toString());
        // The key starts with the departure date's toString text, which must match the DAYGAS text
        // from query 2 for the filler pass to recognise the pair.
        strKey = pCisternas.getFechaSalida().toString();
        eCargacisternas.addContent(eEle);

        // Cargo la etiqueta Posicion
        eEle = new Element("posicion").setText(_CTE_POSICION);
        eCargacisternas.addContent(eEle);

        eEle = new Element("provisional");
        // A record with no state aborts the whole document.
        if (pCisternas.isNullEstado()) {
          _log.trace(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " ESTADO");
          throw new BusinessRuleException(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " ESTADO", CenShpShared.ERROR_CODE);
        }
        lVariable = pCisternas.getEstado();
        // The state constants are parsed as numbers here, so a non-numeric constant throws and
        // ends as ErrorCreateCargaCisternas. Pending-validation records are reported as
        // provisional, and validated ones as definitive after being switched to the sent state.
        // Any other state aborts the document, including the sent state unless it shares a value
        // with one of the other two.
        if (lVariable == new Long(_CTE_PTE_VALIDAR).longValue()) {
          eEle.setText(_CTE_PROVISIONAL);
        } else if (lVariable == new Long(_CTE_VALIDADA).longValue()) {
          eEle.setText(_CTE_DEFINITIVA);

          // Modificamos el estado de la cisterna
          pCisternas.setEstado(new Long(_CTE_ENVIADA));
          // The update goes through the run's connection and lasts only if the transaction
          // commits. A false return is wrapped in a plain Exception, so it surfaces as
          // ErrorCreateCargaCisternas and not as this message.
          if (!pCisternas.update(_conn)) {
            throw new Exception(_errorBundle.getString("ErrorModifyRegisterCisternas"));
          }
        } else {
          _log.trace(_errorBundle.getString("ErrorCreateCargaCisNoEstado") + "=" + lVariable);
          throw new BusinessRuleException(_errorBundle.getString("ErrorCreateCargaCisNoEstado") + "=" + lVariable, CenShpShared.ERROR_CODE);
        }
        eCargacisternas.addContent(eEle);

        // Cargo el sujeto
        eEle = new Element("sujeto");
        lVariable = pCisternas.getIdCliente();
        strVariable = Long.toString(lVariable);
        // The key gains "#" and the internal client id, so a record for client 42 yields the
        // departure-date text followed by "#42".
        strKey = strKey + "#" + strVariable;
        hDayClient.put(strKey, strKey);
        strVariable = CenShpShared.searchCodeExternal(_conn,
            _errorBundle, strVariable, _CTE_TIPO_CLIENTE);
        eEle.setText(strVariable);
        eCargacisternas.addContent(eEle);

        dat_fechaAux = pCisternas.getFechaRegulariz();
        // With a regularization date the element carries fecharegularizacion, regularizacion and
        // regularizacionkg; without one it carries energia and kg. Whichever pair applies must be
        // non-null, or the document aborts.
        if (dat_fechaAux != null) {

          // Cargo los obligatorios
          eEle = new Element("fecharegularizacion").setText(dat_fechaAux.toString());
          eCargacisternas.addContent(eEle);

          if (pCisternas.isNullEnergiaRegulariz()) {
            _log.trace(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " ENERGIA_REGULARIZ");
            throw new BusinessRuleException(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " ENERGIA_REGULARIZ", CenShpShared.ERROR_CODE);
          }
          lVariable = pCisternas.getEnergiaRegulariz();
          eEle = new Element("regularizacion").setText(myFormatter2.format(lVariable));
          eCargacisternas.addContent(eEle);
          if (pCisternas.isNullPesoRegulariz()) {
            _log.trace(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " PESO_REGULARIZ");
            throw new BusinessRuleException(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " PESO_REGULARIZ", CenShpShared.ERROR_CODE);
          }
          // The weight is truncated toward zero before formatting, so 1234.9 becomes 1234.
          lVariable = (new Double(pCisternas.getPesoRegulariz())).longValue();
          eEle = new Element("regularizacionkg").setText(myFormatter2.format(lVariable));
          eCargacisternas.addContent(eEle);

        } else {

          // Cargo los obligatorios
          if (pCisternas.isNullEnergia()) {
            _log.trace(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " ENERGIA");
            throw new BusinessRuleException(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " ENERGIA", CenShpShared.ERROR_CODE);
          }
          lVariable = pCisternas.getEnergia();
          eEle = new Element("energia").setText(myFormatter2.format(lVariable));
          eCargacisternas.addContent(eEle);

          if (pCisternas.isNullPeso()) {
            _log.trace(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " PESO");
            throw new BusinessRuleException(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " PESO", CenShpShared.ERROR_CODE);
          }
          lVariable = (new Double(pCisternas.getPeso())).longValue();
          eEle = new Element("kg").setText(myFormatter2.format(lVariable));
          eCargacisternas.addContent(eEle);
        }

        eEle = new Element("horamedicion").setText("");
        eCargacisternas.addContent(eEle);

        // A missing delivery note is only logged and the albaran element is left out; the document
        // still continues.
        if (pCisternas.isNullNAlbaran()) {
          _log.trace(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " N_ALBARAN");
        } else {
          strVariable = pCisternas.getNAlbaran();
          eEle = new Element("albaran").setText(strVariable);
          eCargacisternas.addContent(eEle);
        }

        // Cargo la etiqueta PCS
        eEle = new Element("pcs");
        // The calorific value is the parameter valid on the departure date.
        dPcs = CenShpShared.getValorOfParam(_conn,
                                            pCisternas.getFechaSalida(),
                                            _CTE_CODIGO_PCS);
        eEle.setText(myFormatter3.format(dPcs));
        eCargacisternas.addContent(eEle);

        // The plant is required and is written as destino.
        if (pCisternas.isNullPlanta()) {
          _log.trace(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " PLANTA");
          throw new BusinessRuleException(_errorBundle.getString("ErrorCreateCargaCisFieldNull") + " PLANTA", CenShpShared.ERROR_CODE);
        }
        strVariable = pCisternas.getPlanta();
        eEle = new Element("destino").setText(strVariable);
        eCargacisternas.addContent(eEle);

        eCargacisternaslista.addContent(eCargacisternas);
      }

      // Tratamos el resto de datos
      while (_result.next()) {
        // Filler pass: each day/client pair from query 2 that has no tanker record above gets a
        // definitive entry with zero energy and the placeholder delivery-note constant. The map is
        // not updated in this loop, so a pair repeated in query 2 gets one filler per repetition.
        // The filler's child order, with sujeto before posicion, differs from that of the record
        // entries.
        strDay = _result.getString("DAYGAS");
        strClient = _result.getString("CLIENT");
        
        // Clave dia#cliente
        strKey = strDay + "#" + strClient;
        
        // Comprobamos si se debe insertar.
        if (!hDayClient.containsKey(strKey)) {

          // Creo los elementos obligatorios
          eCargacisternas = new Element("cargacisternas");
          // Incorporo la etiqueta Diadegas
          eEle = new Element("diadegas").setText(strDay);
          eCargacisternas.addContent(eEle);

          // Cargo el cliente
          eEle = new Element("sujeto");
          strVariable = CenShpShared.searchCodeExternal(_conn,
              _errorBundle, strClient, _CTE_TIPO_CLIENTE);
          eEle.setText(strVariable);          
          eCargacisternas.addContent(eEle);

          // Cargo la etiqueta Posicion
          eEle = new Element("posicion").setText(_CTE_POSICION);
          eCargacisternas.addContent(eEle);

          eEle = new Element("energia").setText(myFormatter2.format(0));
          eCargacisternas.addContent(eEle);

          // Cargo el estado
          eEle = new Element("provisional");
          eEle.setText(_CTE_DEFINITIVA);
          eCargacisternas.addContent(eEle);

          // Cargo un albaran que no existe.
          eEle = new Element("albaran").setText(_CTE_ALBARAN_NO_DEFINIDO);
          eCargacisternas.addContent(eEle);
          eCargacisternaslista.addContent(eCargacisternas);
        }
      }
    } 
    catch (SQLException e) {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
    }
    catch (BusinessRuleException e) {
      // The exception is logged with its stack trace, then rethrown unchanged.
      _log.error(e.toString());
      e.printStackTrace();
      throw e;
    }
    catch (Exception e) {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateCargaCisternas"), CenShpShared.ERROR_CODE);
    }

    _log.trace("<-- End createCargaCisternas() -->");
    return (eCargacisternaslista);
  }

  /**
   * createCompraVenta
   *
   * @param bProcedencia - boolean
   * @param _result - ResultSet
   * @param _conn - Connection
   * @param _errorBundle - ResourceBundle
   * @return Element
   * @throws BusinessRuleException
   */
  private Element createCompraVenta(boolean bProcedencia, 
                                    ResultSet _result, 
                                    Connection _conn, 
                                    ResourceBundle _errorBundle)
    throws BusinessRuleException {

    // Emits one compraventa per row of query 3 and aborts the whole document at the first missing
    // mandatory field.
    String strDiadeGas = "", 
           strProcedencia = "", 
           strFechaCasacion = "", 
           strHoraCasacion = "", 
           strIndicador = "", 
           strContraparte = "", 
           strInfraestructura = "", 
           strViabilidad = "", 
           strMotivo = "", 
           strAux = "";

    Long lCodigoCasacion = null,
         lCliente = null,
         lCantidad = null;

    Element eCompraventalista = new Element("compraventalista");
    Element eCompraventa = null;
    Element eEle = null;
    String pattern = "###";
    DecimalFormat myFormatter = new DecimalFormat(pattern);


    try {

      _log.trace("<-- Begin createCompraVenta() -->");

      while (_result.next()) {

        strDiadeGas = _result.getString("DIADEGAS");
        strProcedencia = _result.getString("PROCEDENCIA");
        // getLong reads SQL NULL as 0, so the -1 tests below match only a -1 that the query itself
        // returns.
        lCodigoCasacion = new Long(_result.getLong("CODIGOCASACION"));
        strFechaCasacion = _result.getString("FECHACASACION");
        strHoraCasacion = _result.getString("HORACASACION");
        strIndicador = _result.getString("INDICADOR");
        lCliente = new Long(_result.getLong("SUJETO"));
        strContraparte = _result.getString("CONTRAPARTE");
        strInfraestructura = _result.getString("INFRAESTRUCTURA");
        lCantidad = new Long(_result.getLong("CANTIDAD"));
        strViabilidad = _result.getString("VIABILIDAD");
        strMotivo = _result.getString("MOTIVO");

        // Creo los elementos obligatorios

        eCompraventa = new Element("compraventa");

        // Cargo la etiqueta Diadegas
        if (strDiadeGas == null) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " diadegas");
          throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " diadegas", CenShpShared.ERROR_CODE);
        }
        eEle = new Element("diadegas").setText(strDiadeGas);
        eCompraventa.addContent(eEle);

        // Condicion para incorporar la etiqueta procedencia
        if (bProcedencia) {
          // Cargo la etiqueta procedencia
          if (strProcedencia == null) {
            // Required only when bProcedencia is true; otherwise the tag is left out entirely.
            _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " procedencia");
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " procedencia", CenShpShared.ERROR_CODE);
          }
          eEle = new Element("procedencia").setText(strProcedencia);
          eCompraventa.addContent(eEle);
        }

        if (lCodigoCasacion.longValue() == -1) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " codigocasacion");
          throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " codigocasacion", CenShpShared.ERROR_CODE);
        }
        // The match code is formatted as a whole number with no grouping.
        eEle = new Element("codigocasacion").setText(myFormatter.format(lCodigoCasacion));
        eCompraventa.addContent(eEle);

        if (strFechaCasacion == null) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " fechacasacion");
          throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " fechacasacion", CenShpShared.ERROR_CODE);
        }
        eEle = new Element("fechacasacion").setText(strFechaCasacion);
        eCompraventa.addContent(eEle);

        if (strHoraCasacion == null) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " horacasacion");
          throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " horacasacion", CenShpShared.ERROR_CODE);
        }
        // Underscores in the time become colons, so 09_30_00 becomes 09:30:00.
        strHoraCasacion = strHoraCasacion.replace('_', ':');
        eEle = new Element("horacasacion").setText(strHoraCasacion);
        eCompraventa.addContent(eEle);

        if (strIndicador == null) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " indicador");
          throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " indicador", CenShpShared.ERROR_CODE);
        }
        eEle = new Element("indicador").setText(strIndicador);
        eCompraventa.addContent(eEle);

        if (lCliente.longValue() == -1) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " sujeto");
          throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " sujeto", CenShpShared.ERROR_CODE);
        }
        strAux = lCliente.toString();
        // The client id is converted to text and translated into its external code.
        strAux = CenShpShared.searchCodeExternal(_conn,
                                      _errorBundle, strAux, _CTE_TIPO_CLIENTE);
        eEle = new Element("sujeto").setText(strAux);
        eCompraventa.addContent(eEle);


        if (strContraparte == null) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " contraparte");
          throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " contraparte", CenShpShared.ERROR_CODE);
        }
        
        // The counterparty is already text and goes through the same client-code translation.
        strAux = CenShpShared.searchCodeExternal(_conn,
                                              _errorBundle, strContraparte, _CTE_TIPO_CLIENTE);        
        
        eEle = new Element("contraparte").setText(strAux);
        eCompraventa.addContent(eEle);

        if (strViabilidad == null) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " provisional");
          throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " provisional", CenShpShared.ERROR_CODE);
        }
        // Viability "S" writes the definitive value into the provisional tag, "N" writes the
        // provisional value, and any other text aborts. The raw value is also written later as
        // viabilidad.
        if ("S".equals(strViabilidad)) {
          eEle = new Element("provisional").setText(_CTE_DEFINITIVA);
          eCompraventa.addContent(eEle);
        } else if ("N".equals(strViabilidad)) {
          eEle = new Element("provisional").setText(_CTE_PROVISIONAL);
          eCompraventa.addContent(eEle);
        } else {
          _log.trace(_errorBundle.getString("ErrorCreateCompNoEstado") + "=" + strViabilidad);
          throw new BusinessRuleException(_errorBundle.getString("ErrorCreateCompNoEstado") + "=" + strViabilidad, CenShpShared.ERROR_CODE);
        }

        if (strInfraestructura == null) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " infraestructura");
          throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " infraestructura", CenShpShared.ERROR_CODE);
        }
        eEle = new Element("infraestructura").setText(strInfraestructura);
        eCompraventa.addContent(eEle);

        if (lCodigoCasacion.longValue() == -1) {
          throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " cantidad", CenShpShared.ERROR_CODE);
        }
        eEle = new Element("cantidad").setText(myFormatter.format(lCantidad.longValue()));
        eCompraventa.addContent(eEle);

        if (strViabilidad == null) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " viabilidad");
          throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " viabilidad", CenShpShared.ERROR_CODE);
        }
        eEle = new Element("viabilidad").setText(strViabilidad);
        eCompraventa.addContent(eEle);

        // Condicion para añadir las etiquetas opcionales
        if (strMotivo != null) {
          // Incorporo la etiqueta motivo
          eEle = new Element("motivo").setText(strMotivo);
          // motivo is optional and omitted when null.
          eCompraventa.addContent(eEle);
        }

        eCompraventalista.addContent(eCompraventa);
      }
    }
    catch (SQLException e) {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
    }
    catch (BusinessRuleException e) {
      // The exception is logged with its stack trace, then rethrown unchanged.
      _log.error(e.toString());
      e.printStackTrace();
      throw e;
    }
    catch (Exception e) {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateCompraventa"), CenShpShared.ERROR_CODE);
    }

    _log.trace("<-- End createCompraVenta -->");
    return (eCompraventalista);
  }

  /**
   * create Entrada
   *
   * @param _result - ResultSet
   * @param _conn - Connection
   * @param _errorBundle - ResourceBundle
   * @return Element.
   * @throws BusinessRuleException
   */
  private Element createEntrada(ResultSet _result, Connection _conn, ResourceBundle _errorBundle)
    throws BusinessRuleException {

    Element eEntradalista = new Element("entradalista");
    Element eEntrada = null;
    Element eEle = null;
    String strDiadeGas = "";
    String strInfraestructura = "";
    String strSujeto = "";
    String strContrato = "";
    String strAux = "";

    double dEnergia = 0;

    String pattern = "###";
    DecimalFormat myFormatter = new DecimalFormat(pattern);

    try {
      // Emits one entrada per row of query 4. For each row it looks up the infrastructure code for
      // that row's contract, using a statement prepared once and re-executed with a new contract
      // parameter.
      _log.trace("<-- Begin createEntrada() -->");
      // La infraestructura es el dato maestro que nombra la DESCRIPCION del contrato (una de las
      // SHP_GC_CODIGO_CONTRATO_INFRA_*), como en CenshpGcCargaFicherosMedicionesBatch.
      PreparedStatement psInfra = _conn.prepareStatement("SELECT CODIGO FROM CENSHP_GC_DATOS_MAESTROS WHERE TIPO = ? AND"
          + " ID_GC_DATOS_MAESTROS = (SELECT DESCRIPCION FROM CENSHP_GC_DATOS_MAESTROS DM WHERE DM.CODIGO = ? AND DM.DESCRIPCION IN"
          + " (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'SHP_GC_CODIGO_CONTRATO_INFRA%' AND MODULOS = 'SHP'))");
      // Parameter 1, the infrastructure identifier type, is read here instead of in loadCtes, so
      // it is not covered by the constant validation there.
      psInfra.setString(1, CenShpShared.getGlobalCteString(_conn, CenShpShared.SHP_GC_IDENT_TIPO_INFRAESTRUCTURA, _errorBundle));
      while (_result.next()) {

        strDiadeGas = _result.getString("DIADEGAS");
        strSujeto = _result.getString("SUJETO");
        strContrato = _result.getString("CONTRATO");
        psInfra.setString(2, strContrato);
        ResultSet rsInfra = psInfra.executeQuery();
        // When no row matches, the infrastructure stays null, which aborts below; only the first
        // row's CODIGO is used.
        strInfraestructura = rsInfra.next() ? rsInfra.getString("CODIGO") : null;
        // Each per-row result set is closed before the same statement runs again.
        rsInfra.close();
        // Energy is read as a double; SQL NULL reads as 0.
        dEnergia = new Double(_result.getDouble("ENERGIA"));

        // Creo los elementos obligatorios
        eEntrada = new Element("entrada");
        // Cargamos los obligatorios

        eEle = new Element("diadegas").setText(strDiadeGas);
        eEntrada.addContent(eEle);
        eEle = new Element("posicion").setText(_CTE_POSICION);
        eEntrada.addContent(eEle);

        if (strInfraestructura == null) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullEN") + " infraestructura");
          throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlMedNullEN") + " infraestructura", CenShpShared.ERROR_CODE);
        }
        eEle = new Element("infraestructura").setText(strInfraestructura);
        eEntrada.addContent(eEle);

        // Entries are always reported with the definitive value.
        eEle = new Element("provisional").setText(_CTE_DEFINITIVA);
        eEntrada.addContent(eEle);


        // A missing client or contract is only logged and its element left out, without aborting;
        // the infrastructure lookup above, however, already needs the contract to resolve.
        if (strSujeto == null) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullEN") + " sujeto");
        } else {
          strAux = CenShpShared.searchCodeExternal(_conn,
                       _errorBundle, strSujeto, _CTE_TIPO_CLIENTE);
          eEle = new Element("sujeto").setText(strAux);
          eEntrada.addContent(eEle);
        }
        if (strContrato == null) {
          _log.trace(_errorBundle.getString("ErrorFieldXmlMedNullEN") + " contrato");
        } else {
          eEle = new Element("contrato").setText(strContrato);
          eEntrada.addContent(eEle);
        }

        // Energy is rounded half-even to a whole number.
        eEle = new Element("energia").setText(myFormatter.format(dEnergia));
        eEntrada.addContent(eEle);

        eEle = new Element("regularizacion").setText("");
        eEntrada.addContent(eEle);

        eEntradalista.addContent(eEntrada);

      }
      psInfra.close();
    }
    catch (SQLException e) {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
    }
    catch (BusinessRuleException e) {
      // Passes through unchanged, without logging, so the message built above reaches the caller.
      throw e;
    }
    catch (Exception e) {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateEntrada"), CenShpShared.ERROR_CODE);
    }

    _log.trace("<-- End createEntrada() -->");
    return (eEntradalista);
  }

  /**
   * create Salida
   *
   * @param _result - ResultSet
   * @param _conn - Connection
   * @param _errorBundle - ResourceBundle
   * @return Element.
   * @throws BusinessRuleException
   */
  private Element createSalida(ResultSet _result, Connection _conn, ResourceBundle _errorBundle)
    throws BusinessRuleException {

    // Emits one salida per row of query 5 with the row's own position, the definitive value,
    // energy as a whole number and an empty regularization; none of these fields is checked for
    // null.
    Element eSalidalista = new Element("salidalista");
    Element eSalida = null;
    Element eEle = null;
    String strDiadeGas = "";
    String strPosicion = "";
    double dEnergia = 0;
    String pattern = "###";
    DecimalFormat myFormatter = new DecimalFormat(pattern);

    try {
      _log.trace("<-- Begin createSalida() -->");

      while (_result.next()) {

        strDiadeGas = _result.getString("DIADEGAS");
        strPosicion = _result.getString("POSICION");
        dEnergia = new Double(_result.getDouble("ENERGIA"));

        // Creo los elementos obligatorios
        eSalida = new Element("salida");
        // Cargamos los obligatorios

        eEle = new Element("diadegas").setText(strDiadeGas);
        eSalida.addContent(eEle);
        eEle = new Element("posicion").setText(strPosicion);
        eSalida.addContent(eEle);

        eEle = new Element("provisional").setText(_CTE_DEFINITIVA);
        eSalida.addContent(eEle);

        eEle = new Element("energia").setText(myFormatter.format(dEnergia));
        eSalida.addContent(eEle);

        eEle = new Element("regularizacion").setText("");
        eSalida.addContent(eEle);

        eSalidalista.addContent(eSalida);
      }
    }
    catch (SQLException e) {
      _log.error(e.toString());
      e.printStackTrace();
      // Errors while reading rows become ErrorDatabase; anything else becomes ErrorCreateSalida.
      throw new BusinessRuleException(_errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
    }
    catch (Exception e) {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateSalida"), CenShpShared.ERROR_CODE);
    }

    _log.trace("<-- End createSalida() -->");
    return (eSalidalista);
  }

  /**
   * callInterface
   *
   * @param _listXml - List
   * @param _conn - Connection
   * @param _errorBundle - ResourceBundle
   * @throws BusinessRuleException
   */
  private void callInterface(List _listXml, Connection _conn, ResourceBundle _errorBundle)
      throws BusinessRuleException {

    // Builds request header data from the given connection and the user, profile, language and
    // country fields set by a start method. Any failure during that construction becomes
    // ErrorInterfazXml with the original message in parentheses.
    _log.trace("[CenshpGcXmlMedicionesBatch] callInterface... BEGIN");

    List lstResponse = null;
    User user = new User();
    Profile userProfile = new Profile();
    Language userLanguage = new Language();
    Country userCountry = new Country();
    CenRqHeaderData stHeader = null;

    try {
      user.setId(_userId);
      user.setName(_strUserName);

      userProfile.setId(_profileId);
      userLanguage.setLanguageCode(_strLanguage);
      userCountry.setCountryCode(_strCountry);

      stHeader = new CenRqHeaderData(_conn, user, userProfile, userLanguage, userCountry);
    } catch (Exception e) {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorInterfazXml") + 
                                      " ( " + e.getMessage() + " )", 
          CenShpShared.ERROR_CODE);
    }

    _log.trace("[CenshpGcXmlMedicionesBatch] callInterface... END");    
  }

  /**
   * Main.
   * 
   * @param args -  String[]
   */
  public static void main(String[] args) {
    
    // Runs the batch once with settings from the properties file; args is not read.
    CenshpGcXmlMedicionesBatch batch = null; 
    
    batch = new CenshpGcXmlMedicionesBatch();
    batch.start();
  }

  /**
   * Both values are set when the instance is created, so the run timestamp is the creation time,
   * not the moment start is called.
   */
  private Log _log = Log.getInstance();
  private Date _datCurrentTime = new Date(new java.util.Date().getTime());
  /**
   * These stay empty until loadCtes overwrites them from the global constant table.
   */
  private String _CTE_COD_INTERFAZ = "",
                 _CTE_CAT_PCTT = "",
                 _CTE_ALBARAN_NO_DEFINIDO = "",
                 _CTE_LISTA_CARGACISTERNAS = "", 
                 _CTE_LISTA_COMPRAVENTA = "", 
                 _CTE_LISTA_ENTRADA = "", 
                 _CTE_LISTA_SALIDA = "",
                 _CTE_NOMINACION = "", 
                 _CTE_RENOMINACION = "", 
                 _CTE_COMPRA = "", 
                 _CTE_VENTA = "",
                 _CTE_DEFINITIVA = "", 
                 _CTE_PROVISIONAL = "", 
                 _CTE_POSICION = "", 
                 _CTE_ESTADO_CALCULADA = "", 
                 _CTE_ESTADO_APROBADA = "",
                 _CTE_SAGGAS = "", 
                 _CTE_ENAGAS = "", 
                 _CTE_TIPO_MEDICION = "", 
                 _CTE_VALIDADA = "", 
                 _CTE_PTE_VALIDAR = "", 
                 _CTE_ENVIADA = "",
                 _CTE_TIPO_CLIENTE = "", 
                 _CTE_DESCARGA = "", 
                 _CTE_CODIGO_MERMAS = "", 
                 _CTE_CODIGO_PCS = "",
                 _CTE_TIPO_PUNTO_CONEX = "", 
                 _CTE_CONEX_ENTRADA = "", 
                 _CTE_CONEX_SALIDA = "", 
                 _CTE_PERIOD_DAILY="";

  /**
   * Locale and user identity, written by either start method and read by executeQuerys for the
   * locale and by callInterface for the header.
   */
  private String _strLanguage = "", _strCountry = "";
  private long _userId = 0L;
  private String _strUserName = "";
  private long _profileId = 0L;
 
  /**
   * Keys looked up in the properties file by the batch start.
   */
  private final String _CTE_LANGUAGE_CODE = "languageCode";
  private final String _CTE_COUNTRY_CODE = "countryCode";
  private final static String _CTE_PROFILE = "profile_id";
  private final static String _CTE_USER_ID = "userId";
  private final static String _CTE_USER_NAME = "userName";
  
  private final static String _SZBUNDLECLASSNAME = "com.cydenex.ocen.shp.domain.batch.gc.CenshpGcXmlMedicionesBatch" ;
  /**
   * Resource name passed to PropertiesLoader by the batch start.
   */
  private final static String _SZFILEPROPERTIES = "ocen.bdi.interfaces.gc.baseProperties.properties" ;
  

}
