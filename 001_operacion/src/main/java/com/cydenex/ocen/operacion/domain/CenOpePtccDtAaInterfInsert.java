/*
 * Imports rows from a spreadsheet-style load template into two tables within one database
 * transaction. Each row is stored as a discharge-type record, identified by its code and element,
 * and can also get an isolation-action record that points to that type. loadData drives the whole
 * run. First, createHeader opens a pooled connection with auto-commit off and builds the user,
 * profile and locale context from a properties file. Next, buildBeanObject and processColumns turn
 * each row's cells into a bean by numeric column code. Then processData has checkData collect
 * error records into the list that loadData returns, and insertData writes rows only when that
 * list stays empty. Finally, loadData commits, and its finally block rolls back anything
 * uncommitted and returns the connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaEntrada;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaSalida;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.helper.CenOpePtDtAaBeanHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccAaTipoDesc;
import com.cydenex.ocen.operacion.persistence.CenopePtccTiposDesc;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * All members are static, and no mutable state is kept between calls. The only shared resource is
 * the header's connection, which is passed from method to method during one loadData call.
 */
public class CenOpePtccDtAaInterfInsert {
  
  // IdSecElemCen
 private static final int IDSECELEMCEN = 1;
  // IdSecElemEle
 private static final int IDSECELEMELE =  2;
  // Codigo
 private static final int CODIGO = 3;
  // Descripcion
 private static final int DESCRIPCION = 4;
  
  // CodEstado
 private static final int CODESTADO = 5;
  
  // IndAccionTarjeta
 private static final int INDACCIONTARJETA = 6;
  //NumTarjeta
 private static final int NUMTARJETA = 7;
  
  // Kks
 private static final int KKS = 8;
  
  // IdSecElemEqu
 private static final int IDSECELEMEQU = 9;
  // NombreEquipo
 private static final int NOMBREEQUIPO = 10;
  // OrdenEjec
 private static final int ORDENEJEC = 11;
  // EjecVAb
  
 private static final  int EJECVAB = 12;
  // EjecVCr
 private static final int EJECVCR = 13;
  // EjecVBl
 private static final int EJECVBL = 14;
  // EjecIAbOff
 private static final int EJECIABOFF = 15;
  // EjecICrOn
 private static final int EJECICRON = 16;
  // EjecIEx
 private static final int EJECIEX = 17;
  // EjecIPat
 private static final int EJECIPAT = 18;
  // EjecIBl
 private static final int EJECIBL = 19;
  // EjecOtros
 private static final int EJECOTROS = 20;
  // Observaciones
 private static final int OBSERVACIONES = 21;
  // OrdenLev
 private static final int ORDENLEV = 22;
  // LevVAb
 private static final int LEVVAB = 23;
  // LevVCr
 private static final int LEVVCR = 24;
  // LevVBl
 private static final int LEVVBL = 25;
  // LevIAbOff
 private static final int LEVIABOFF = 26;
  // LevICrOn
 private static final int LEVICRON = 27;
  // LevIIn
 private static final int LEVIIN = 28;
  // LevIPat
 private static final int LEVIPAT = 29;
  // LevIBl
 private static final int LEVIBL = 30;
  // levOtros
 private static final int LEVOTROS = 31;
// literal Fila
 private static final String LOG_LITERAL_ROW = "Hoja Descargos Tipificados, fila ";
  
// ATRIBUTOS NECESARIOS PARA LA CREACION DE LA CABECERA DE LA TRANSACCION.
  // FICHERO DE PROPIEDADES.
  private static final String SZFILEPROPERTIESGENERAL =
  "ocen.operacion.batchProcessList.CenOpePtccDtAaInterfInsert.properties";
  // CLAVES UTILIZADAS PARA REPRESENTAR LAS PROPIEDADES A UTILAZAR.
  private static final String CTE_LANGUAGE_CODE = "languageCode";
  /**
   * These keys are read from the properties file in createHeader. languageCode and countryCode
   * select the locale of the error bundle. userId and profileId must parse as long values, or
   * header creation fails.
   */
  private static final String CTE_COUNTRY_CODE = "countryCode";
  private static final String CTE_USER_ID = "userId";
  private static final String CTE_USER_NAME = "userName";
  private static final String CTE_PROFILE = "profileId";
  private static final String SZBUNDLECLASSNAME =
  "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  
 private static final String  CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePtccDtAaInterfInsert";
  
  /**
   * Metodo variable de entrada
   * @param lstTrama
   * @return
   * @throws CenBusinessRuleException
   */
  public static List<CenBdiPlantillaCargaSalida> loadData(List<?> lstTrama) throws CenBusinessRuleException {
    // The same list is handed to processData as its error list, so the caller gets back only
    // validation errors. An empty result means every row passed the checks and the insert step
    // ran.
    ArrayList<CenBdiPlantillaCargaSalida> arrLstRetorno = new ArrayList<CenBdiPlantillaCargaSalida>();
    List<CenOpePtDtAaBeanHelper> lstDatos = null;
    
    Log.getInstance().info("Inicio de interfaz que inserta datos de Descargos tipificados");
    CenOpeRqHeaderData rqHeader = null;
    // There is no catch here, only finally. Parse or cast failures from buildBeanObject, and
    // business exceptions from processData, propagate to the caller after the cleanup in finally
    // has run.
    try {
      // Creamos la cabecera de la transaccion.
      rqHeader = createHeader();
      // Construimos los beans en base a los datos que nos pasan
      // en la lista.
      lstDatos = buildBeanObject(lstTrama);
      // Procesamos todos los items.
      processData(lstDatos, arrLstRetorno, rqHeader);
      // rqHeader is null when createHeader failed, because that method logs the failure and
      // returns null instead of throwing. In that case no commit is attempted.
      if (rqHeader != null) {
        try {
          // Cerramos la transaccion.
          rqHeader.getConn().commit();
        }
        catch (SQLException e) {
          // If the commit fails, the SQLException becomes a business exception built with the
          // header's error bundle. The finally block still rolls back and frees the connection.
          throw CenOpeTreatExceptions.getBusinessRuleException(e, rqHeader.getErrBundle());
        }
      }
    }
    finally {
      try {
        // This rollback runs on every path. After a successful commit nothing is pending, so it
        // changes nothing. When an exception escaped midway, it undoes the rows inserted so far,
        // so the batch is written all or nothing.
        if (rqHeader != null && rqHeader.getConn() != null && !rqHeader.getConn().isClosed()) {
          rqHeader.getConn().rollback();
        }
      }
      catch (SQLException e) {
        Log.getInstance().error(e.getMessage());
      }
      if (rqHeader != null && rqHeader.getConn() != null) {
        // The connection is handed back to the pool only after commit or rollback, so it never
        // returns holding an open transaction from this run.
        freeConnection(rqHeader.getConn());
      }
      Log.getInstance().info("Fin de interfaz de Descargos tipificados");
    }
    // This is reached only when nothing was thrown. It contains the error records from checkData,
    // or nothing.
    return arrLstRetorno;
  }

  /**
   *  Metodo para crear la cabecera de la transaccion.
   *  @return
   */
  private static CenOpeRqHeaderData createHeader() {
    CenOpeRqHeaderData rqHeader = null;
    Properties propiedades = null;
    PropertiesLoader propertiesLoader = null;
    Pool dbPool = null;
    Connection conn = null;
    ResourceBundle errorBundle = null;

    // Any failure in this block is caught below, including a missing properties key, a non-numeric
    // userId or profileId, or a failing pool. The method then logs it, frees any connection
    // already taken, and returns null.
    try {
      Log.getInstance().info("START createHeader()");
      dbPool = Pool.getInstance();
      conn = dbPool.getConnection("dbcenope",CenOpePtccDtAaInterfInsert.class.getName());
      // Auto-commit is turned off so that every insert made through this connection belongs to one
      // transaction, which loadData commits or rolls back.
      conn.setAutoCommit(false);
      propertiesLoader = PropertiesLoader.getInstance();
      propiedades = propertiesLoader.getProperties(SZFILEPROPERTIESGENERAL);
      // The locale of the error bundle comes from the languageCode and countryCode properties. The
      // bundle is stored on the header and later used to translate SQLExceptions into business
      // exceptions.
      errorBundle =
          ResourceBundle.getBundle(SZBUNDLECLASSNAME, new Locale(propiedades
              .getProperty(CTE_LANGUAGE_CODE), propiedades.getProperty(CTE_COUNTRY_CODE)));
      long userId = 0L;
      String userName = null;
      String languageCode = null;
      String countryCode = null;
      long profileId = 0L;
      // Se obtienen los valores del fichero de propiedades.
      propiedades = PropertiesLoader.getInstance().getProperties(SZFILEPROPERTIESGENERAL);
      // Long.parseLong throws NumberFormatException when the property is missing or not numeric.
      // That exception is caught by the block below.
      userId = Long.parseLong(propiedades.getProperty(CTE_USER_ID));
      userName = propiedades.getProperty(CTE_USER_NAME);
      languageCode = propiedades.getProperty(CTE_LANGUAGE_CODE);
      countryCode = propiedades.getProperty(CTE_COUNTRY_CODE);
      profileId = Long.parseLong(propiedades.getProperty(CTE_PROFILE));
      User user = new User(userId);
      user.setName(userName);
      Language language = new Language(languageCode);
      Country country = new Country(countryCode);
      Profile profile = new Profile(profileId);
      // The header carries the connection together with the user, profile, language and country.
      // The insert methods later take the update user from it through getUpdateUser.
      rqHeader = new CenOpeRqHeaderData(conn, user, profile, language, country);
      rqHeader.setErrBundle(errorBundle);
      Log.getInstance().info("END createHeader()");
    }
    catch (Exception ex) {
      CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
      if (conn != null) {
        freeConnection(conn);
      }
    }
    return rqHeader;
  }

  /**
   *  Metodo para liberar una conexion.
   *  @param conn
   */
  private static void freeConnection(Connection conn) {
    Pool dbPool = null;

    Log.getInstance().info("INICIO freeConnection()");
    try {
      // A connection is returned to the pool only while it is still open. The pool name and owner
      // key match the ones used in createHeader to take it.
      if (!conn.isClosed()) {
        dbPool = Pool.getInstance();
        dbPool.freeConnection("dbcenope", CenOpePtccDtAaInterfInsert.class.getName(), conn);
      }
    }
    catch (Exception ex) {
      CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
    }
    Log.getInstance().info("FIN freeConnection()");
  }

  /**
   *  Construimos los beans en base a los datos que nos pasan
   *  en la lista.
   *  @param lstTrama
   *  @return
   */
  private static List<CenOpePtDtAaBeanHelper> buildBeanObject(List<?> lstTrama) {
    List<CenOpePtDtAaBeanHelper> lstDatos = new ArrayList<CenOpePtDtAaBeanHelper>();
    int i;
    int j;
    List<?> lstColumns = null;
    CenBdiPlantillaCargaEntrada cEntrada;
    CenOpePtDtAaBeanHelper bean = null;

    Log.getInstance().info("INICIO buildBeanObject()");
    // Each element of lstTrama must itself be a List of CenBdiPlantillaCargaEntrada cells. Any
    // other shape fails the casts with a ClassCastException, which propagates out of loadData.
    for (i = 0; i < lstTrama.size(); i++) {
      // Cogemos los datos de la fila.
      lstColumns = (List<?>) lstTrama.get(i);
      bean = new CenOpePtDtAaBeanHelper();
      for (j = 0; j < lstColumns.size(); j++) {
        cEntrada = null;
        // Cogemos el conjunto de valores de una fila de la plantilla xls.
        cEntrada = (CenBdiPlantillaCargaEntrada) lstColumns.get(j);
        // Procesamos cada columna.
        processColumns(bean, cEntrada);
      }
      // Every input row yields exactly one bean, even when none of its cells had a recognised
      // code. The bean's position in lstDatos matches the row's index, and checkData relies on
      // that index for its messages.
      lstDatos.add(bean);
    }
    Log.getInstance().info("END buildBeanObject()");
    return lstDatos;
  }

  /**
   *  Procesamos cada columna.
   *  @param bean
   *  @param cEntrada
   */
  private static void processColumns(CenOpePtDtAaBeanHelper bean,
    CenBdiPlantillaCargaEntrada cEntrada) {
    // The cell's code selects which bean field is set. A non-numeric code throws
    // NumberFormatException, which aborts the whole load.
    int iCod = Integer.parseInt(cEntrada.getCodigo());
    // Every cell of the row overwrites the row value, so the bean keeps the value of the last cell
    // processed. addError later reports this value as the row.
    bean.setRow(cEntrada.getFila());
    // Cogemos el valor de la columna.
    switch (iCod) {
    
      // For numeric fields, a String value is parsed with Long.parseLong and a Long is used as is.
      // Any other type, such as a Double, leaves the field unset, and so does a null value. A
      // non-numeric string throws NumberFormatException.
      case IDSECELEMCEN:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setIdSecElemCen(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setIdSecElemCen((Long) cEntrada.getValor());
          }
        }
        break;
        
      case IDSECELEMELE:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setIdSecElemEle(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setIdSecElemEle((Long) cEntrada.getValor());
          }
        }
        break;
        
      // Text fields accept only String values. A cell holding a number for a text column is
      // silently ignored, and the field stays null.
      case CODIGO:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String) {
            bean.setCodigo((String) cEntrada.getValor());
          }
        }
        break;
        
      case DESCRIPCION:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String) {
            bean.setDescripcion((String) cEntrada.getValor());
          }
        }
        break;
        
      case CODESTADO:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String) {
            bean.setCodEstado((String) cEntrada.getValor());
          }
        }
        break;
        
      // When this indicator is left null, checkData runs the duplicate-code check for the row.
      // When it is set, checkData instead requires the card number, both order values and at least
      // one execution state and one release state.
      case INDACCIONTARJETA:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String) {
            bean.setIndAccionTarjeta((String) cEntrada.getValor());
          }
        }
        break;
        
      case NUMTARJETA:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
            bean.setNumTarjeta(Long.parseLong((String) cEntrada.getValor()));
          } else if (cEntrada.getValor() instanceof Long) {
            bean.setNumTarjeta((Long) cEntrada.getValor());
          }
        }
        break;
        
      case KKS:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String) {
            bean.setKks((String) cEntrada.getValor());
          }
        }
        break;
        
      case IDSECELEMEQU:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
            bean.setIdSecElemEqu(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setIdSecElemEqu((Long) cEntrada.getValor());
          }
        }
        break;
        
      case NOMBREEQUIPO:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String) {
            bean.setNombreEquipo((String) cEntrada.getValor());
          }
        }
        break;
        
      // When the row carries an action indicator, checkData reports an error if this execution
      // order is still null after all cells have been processed.
      case ORDENEJEC:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String) {
            bean.setOrdenEjec(Long.parseLong((String) cEntrada.getValor()));
          } else if (cEntrada.getValor() instanceof Long) {
            bean.setOrdenEjec((Long) cEntrada.getValor());
          }
        }
        break;
        
      // The execution-state cells take numbers. checkData treats null or 0 as not given, while
      // insertAA stores the matching flag as true only when the value is exactly 1.
      case EJECVAB:
        
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
            bean.setEjecVAb(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setEjecVAb((Long) cEntrada.getValor());
          }
        }
        break;
        
      case EJECVCR:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setEjecVCr(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setEjecVCr((Long) cEntrada.getValor());
          }
        }
        break;
        
      case EJECVBL:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
            bean.setEjecVBl(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setEjecVBl((Long) cEntrada.getValor());
          }
        }
        break;
        
      case EJECIABOFF:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setEjecIAbOff(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setEjecIAbOff((Long) cEntrada.getValor());
          }
        }
        break;
        
      case EJECICRON:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setEjecICrOn(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setEjecICrOn((Long) cEntrada.getValor());
          }
        }
        break;
        
      case EJECIEX:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setEjecIEx(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setEjecIEx((Long) cEntrada.getValor());
          }
        }
        break;
        
      case EJECIPAT:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setEjecIPat(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setEjecIPat((Long) cEntrada.getValor());
          }
        }
        break;
        
      case EJECIBL:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setEjecIBl(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setEjecIBl((Long) cEntrada.getValor());
          }
        }
        break;
        
      case EJECOTROS:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String) {
            bean.setEjecOtros((String) cEntrada.getValor());
          }
        }
        break;
        
      case OBSERVACIONES:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String) {
            bean.setObservaciones((String) cEntrada.getValor());
          }
        }
        break;
        
      // When an action indicator is present, checkData requires this release order. It is copied
      // unchanged into the action record.
      case ORDENLEV:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setOrdenLev(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setOrdenLev((Long) cEntrada.getValor());
          }
        }
        break;
        
      case LEVVAB:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
            bean.setLevVAb(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setLevVAb((Long) cEntrada.getValor());
          }
        }
        break;
        
      case LEVVCR:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setLevVCr(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setLevVCr((Long) cEntrada.getValor());
          }
        }
        break;
        
      case LEVVBL:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setLevVBl(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setLevVBl((Long) cEntrada.getValor());
          }
        }
        break;
        
      case LEVIABOFF:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setLevIAbOff(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setLevIAbOff((Long) cEntrada.getValor());
          }
        }
        break;
        
      case LEVICRON:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setLevICrOn(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setLevICrOn((Long) cEntrada.getValor());
          }
        }
        break;
        
      case LEVIIN:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setLevIIn(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setLevIIn((Long) cEntrada.getValor());
          }
        }
        break;
        
      case LEVIPAT:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setLevIPat(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setLevIPat((Long) cEntrada.getValor());
          }
        }
        break;
        
      case LEVIBL:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String){
          bean.setLevIBl(Long.parseLong((String) cEntrada.getValor()));
          } else if(cEntrada.getValor() instanceof Long){
            bean.setLevIBl((Long) cEntrada.getValor());
          }
        }
        break;
        
      case LEVOTROS:
        if (cEntrada.getValor() != null) {
          if (cEntrada.getValor() instanceof String) {
            bean.setLevOtros((String) cEntrada.getValor());
          }
        }
        break;
        
      // Cell codes outside 1 to 31, for example 0 or 32, are ignored, and the bean keeps its
      // defaults for those columns.
      default:
        // No se hace nada.
        break;
    }
  }

  /**
   *  Procesamos todos los items.
   *  @param lstDatos
   *  @param lstErrors
   *  @param rqHeader
   *  @throws CenBusinessRuleException
   */
  private static void processData(List<CenOpePtDtAaBeanHelper> lstDatos,
    List<CenBdiPlantillaCargaSalida> lstErrors,
    CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException {
    Log.getInstance().info("INICIO processData()");
    // checkData appends its errors straight into lstErrors. Insertion is then allowed only when
    // nothing was appended, so one bad row blocks every row in the batch.
    checkData(lstDatos, lstErrors, rqHeader);
    if (lstErrors.isEmpty()) {
      insertData(lstDatos, rqHeader);
    }
    Log.getInstance().info("FIN processData()");
  }

  /**
   *  Verificamos que los datos a insertar son correctos.
   *  @param lstDatos
   *  @param lstErrors
   *  @param header
   */
  private static void checkData(List<CenOpePtDtAaBeanHelper> lstDatos,
    List<CenBdiPlantillaCargaSalida> lstErrors,
    CenOpeRqHeaderData header) {
    CenOpePtDtAaBeanHelper bean = null;
    String strError = null;
    // bAdd only controls whether the later checks of the same row run. It does not stop the row
    // from being inserted. Only the entries added to lstErrors block insertion, through
    // processData.
    boolean bAdd = true;
    CenbdeElementos pElem = null;
    Vector vHcoPT = null;
    String strWhereDescargo = null;

    try {
      Log.getInstance().info("INICIO checkData()");
      for (int i = 0; i < lstDatos.size(); i++) {
        bean = lstDatos.get(i);
        // The flag is reset for each row, so a failure in one row does not skip the checks of the
        // next.
        bAdd = true;
        /** Columna A.*/
        if (bean.getIdSecElemCen() != null && bean.getIdSecElemCen() > 0L) {
          pElem = CenbdeElementos.read(header.getConn(), bean.getIdSecElemCen());
          if (pElem == null) {
            // Messages report the list index plus 2, so the first bean (index 0) is reported as
            // row 2.
            strError =
                LOG_LITERAL_ROW
                    + (i + 2)
                    + ", columna A: No existe ninguna central con este identificador "
                    + bean.getIdSecElemCen();
            CenBdiLogMonitor.dataError(strError);
            addError(lstErrors, strError, "INSTALACION CENTRAL", bean.getRow());
            bAdd = false;
          }
        }
        else {
          bAdd = false;
        }
        /** Columna C.*/
        if (bean.getIdSecElemEle() == null || bean.getIdSecElemEle() <= 0L) {
          bAdd = false;
        }
        else {
          pElem = CenbdeElementos.read(header.getConn(), bean.getIdSecElemEle());
          if (pElem == null) {
            strError =
                LOG_LITERAL_ROW
                    + (i + 2)
                    + ", columna C: No existe ningun elemento con ese identificador "
                    + bean.getIdSecElemEle();
            CenBdiLogMonitor.dataError(strError);
            addError(lstErrors, strError, "INSTALACION ELEMENTO", bean.getRow());
            bAdd = false;
          }
        }
        /***   Columna E. */
        if (bean.getIndAccionTarjeta() == null) {
          // Single quotes in the code are doubled by escapeSql before the code is placed inside
          // the literal. For example, the code O'B becomes 'O''B'. The element id is concatenated
          // as a number.
          strWhereDescargo =
              " COD_TIPO_DESC = '" + escapeSql(bean.getCodigo()) + "' "
              + " AND COD_ELEMENTO = " + bean.getIdSecElemEle();
          vHcoPT = CenopePtccTiposDesc.search(header.getConn(), strWhereDescargo, null);
          if (!vHcoPT.isEmpty()) {
            strError =
                LOG_LITERAL_ROW
                    + (i + 2)
                    + ", columna E: En el elemento de la central ya hay "
                    + "un descargo tipificado con ese codigo";
            CenBdiLogMonitor.dataError(strError);
            addError(lstErrors, strError, "CODIGO DESCARGO TIPIFICADO", bean.getRow());
            bAdd = false;
          }
        }
        // The action checks run only if the row has an indicator and none of the checks above
        // failed. Each inner check tests bAdd again, so only the first missing value in a row is
        // reported. For example, a row that lacks both the card number and the execution order
        // gets only the column J error.
        if (bAdd == true && bean.getIndAccionTarjeta() != null) {
          /** Columna J.*/
          if (bAdd == true && bean.getNumTarjeta() == null) {
            strError =
                LOG_LITERAL_ROW + (i + 2)
                    + ", columna J: Es obligatorio especificar el numero de "
                    + "tarjeta de la accion de aislamiento";
            CenBdiLogMonitor.dataError(strError);
            addError(lstErrors, strError, "NUMERO DE TARJETA", bean.getRow());
            bAdd = false;
          }
          /** Columna N.*/
          if (bAdd == true && bean.getOrdenEjec() == null) {
            strError =
                LOG_LITERAL_ROW + (i + 2)
                    + ", columna N: Es obligatorio especificar el orden de ejecucion de la "
                    + "accion de aislamiento";
            CenBdiLogMonitor.dataError(strError);
            addError(lstErrors, strError, "ORDEN EJECUCION", bean.getRow());
            bAdd = false;
          }
          /** Columna Y.*/
          if (bAdd == true && bean.getOrdenLev() == null) {
            strError =
                LOG_LITERAL_ROW + (i + 2)
                    + ", columna Y: Es obligatorio especificar el orden de levantamiento "
                    + "de la accion de aislamiento";
            CenBdiLogMonitor.dataError(strError);
            addError(lstErrors, strError, "ORDEN LEVANTAMIENTO", bean.getRow());
            bAdd = false;
          }
          /** Columna O - W.*/
          if (bAdd == true
              && isZero(bean.getEjecVAb()) && isZero(bean.getEjecVCr())
              && isZero(bean.getEjecVBl()) && isZero(bean.getEjecIAbOff())
              && isZero(bean.getEjecICrOn()) && isZero(bean.getEjecIEx())
              && isZero(bean.getEjecIPat()) && isZero(bean.getEjecIBl())
              && bean.getEjecOtros() == null) {
            strError =
                LOG_LITERAL_ROW + (i + 2)
                    + ", columnas O-W: Es obligatorio especificar un estado de ejecucion"
                    + ", al menos, de la accion de aislamiento";
            CenBdiLogMonitor.dataError(strError);
            addError(lstErrors, strError, "ORDEN EJECUCION", bean.getRow());
            bAdd = false;
          }
          /** Columnas Z-AH.*/
          if (bAdd == true && isZero(bean.getLevVAb()) && isZero(bean.getLevVCr())
              && isZero(bean.getLevVBl()) && isZero(bean.getLevIAbOff())
              && isZero(bean.getLevICrOn()) && isZero(bean.getLevIIn())
              && isZero(bean.getLevIPat()) && isZero(bean.getLevIBl())
              && bean.getLevOtros() == null) {
            strError =
                LOG_LITERAL_ROW + (i + 2)
                    + ", columnas Z-AH: Es obligatorio especificar un estado de levantamiento"
                    + ", al menos, de la accion de aislamiento";
            CenBdiLogMonitor.dataError(strError);
            addError(lstErrors, strError, "ORDEN EJECUCION", bean.getRow());
            bAdd = false;
          }
        }
      }
    }
    catch (Exception ex) {
      // Any exception, including a failed database read, stops validation at the current row. It
      // adds an error record with empty field and row values, and that record alone prevents
      // insertData from running.
      CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(ex));
      // Se añade el error.
      addError(lstErrors, ex.getMessage(), "", "");
    }
    Log.getInstance().info("END checkData()");

  }

  /**
   *  Insertamos los datos.
   *  @param lstDatos
   *  @param header
   *  @throws CenBusinessRuleException
   */
  private static void insertData(List<CenOpePtDtAaBeanHelper> lstDatos, CenOpeRqHeaderData header)
    throws CenBusinessRuleException {
    String strWhereTiposDescargo = null;
    CenOpePtDtAaBeanHelper bean = null;
    List<?> vTiposDescargos = null;
    CenopePtccTiposDesc pTiposDesc = null;
    boolean booAdd = true;

    Log.getInstance().info("INICIO insertData()");
    try {
      // Rows are written in input order on the header's connection. A failure in any row throws
      // out of loadData, whose rollback discards the rows written before it.
      for (int i = 0; i < lstDatos.size() && booAdd; i++) {

        bean = lstDatos.get(i);
        // This builds the same code and element filter that checkData used. Because the search
        // runs on the connection that holds the uncommitted inserts, a second row with the same
        // code and element can find the type record created for the first row and reuse it.
        strWhereTiposDescargo =
            " COD_TIPO_DESC = '" + escapeSql(bean.getCodigo()) + "' "
             + " AND COD_ELEMENTO = " + bean.getIdSecElemEle();
        vTiposDescargos = (List<?>) CenopePtccTiposDesc.search(header.getConn(),
            strWhereTiposDescargo, null);
        Log.getInstance().info(
            "WHERE DESCARGOS: " + strWhereTiposDescargo);
        // Si no hay ninguno, lo insertamos
        if (vTiposDescargos.isEmpty()) {
          pTiposDesc = insertTiposDesc(bean, header);
        }
        else {
          // Existe, cogemos el tipo descargo.
          pTiposDesc = (CenopePtccTiposDesc) vTiposDescargos.get(0);
        }
        // An action record is written only when the indicator contains something other than
        // whitespace. A row without one still creates or reuses its type record.
        if (bean.getIndAccionTarjeta() != null && !bean.getIndAccionTarjeta().trim().equals("")) {
          // Si hay accion de aislamiento, se inserta.
          insertAA(pTiposDesc.getIdPtccTipoDesc(), bean, header);

        }
      }

      if (!booAdd) {
        header.getConn().rollback();
      }
      Log.getInstance().info("FIN insertData()");
    }
    catch (SQLException e) {
      // SQLExceptions are turned into business exceptions. Other runtime exceptions from the
      // insert helpers pass through unchanged, and either kind reaches loadData's rollback.
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    }
  }

  /**
   *  Escapa las comillas simples de un literal SQL.
   *  @param value
   *  @return
   */
  private static String escapeSql(String value) {
    // A null value stays null, and each single quote becomes two. For example, A'B'C becomes
    // A''B''C.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   *  Indica si un estado esta vacio o a cero.
   *  @param value
   *  @return
   */
  private static boolean isZero(Long value) {
    // Both a missing value and zero count as unset. For example, null and 0 return true, while 1
    // or 5 return false.
    return value == null || value.longValue() == 0;
  }

  /**
   *  Metodo para crear un nuevo tipo de descargo.
   *  @param bean
   *  @param header
   *  @return
   *  @throws CenBusinessRuleException
   */
  private static CenopePtccTiposDesc insertTiposDesc(CenOpePtDtAaBeanHelper bean,
    CenOpeRqHeaderData header) throws CenBusinessRuleException {
    Log.getInstance().info("INICIO insertTiposDesc()");
    CenopePtccTiposDesc pTiposDesc = new CenopePtccTiposDesc();
    try {
      // newId is called on the header's connection before the fields are filled in, and insert is
      // called last on the same connection, so the record joins the open transaction.
      pTiposDesc.newId(header.getConn());
      pTiposDesc.setCodTipoDesc(bean.getCodigo());
      // The state text is converted with new Long. A null or non-numeric state throws
      // NumberFormatException, which the SQLException catch below does not handle, so it
      // propagates to loadData.
      pTiposDesc.setEstado(new Long(bean.getCodEstado()));
      pTiposDesc.setCodElemento(bean.getIdSecElemEle());
      pTiposDesc.setCodInstalacion(bean.getIdSecElemCen());
      pTiposDesc.setEstado(new Long(bean.getCodEstado()));
      pTiposDesc.setDesTipoDesc(bean.getDescripcion());
      // The lock value starts at 1. The creation date and the update date both take the current
      // time as a java.sql.Date.
      pTiposDesc.setOptimistLock(1L);
      pTiposDesc.setCreateDateExtended(new Date(new java.util.Date().getTime()));
      pTiposDesc.setFecHorActExtended(new Date(new java.util.Date().getTime()));
      pTiposDesc.setCodUsuAct(header.getUpdateUser());
      pTiposDesc.insert(header.getConn());
    }
    catch (SQLException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    }
    Log.getInstance().info("END insertTiposDesc()");
    return pTiposDesc;
  }

  /**
   *  Metodo para la insercion de un registro.
   *  @param lIdPtccTipoDesc
   *  @param bean
   *  @param header
   *  @throws CenBusinessRuleException
   */
  private static void insertAA(long lIdPtccTipoDesc, CenOpePtDtAaBeanHelper bean,
    CenOpeRqHeaderData header) throws CenBusinessRuleException {
    CenopePtccAaTipoDesc pAaTipoDesc = null;

    try {
      Log.getInstance().info("INICIO insertAA()");
      pAaTipoDesc = new CenopePtccAaTipoDesc();

      // The new action record points to the type record through lIdPtccTipoDesc. That id comes
      // either from a type record just inserted or from an existing one.
      pAaTipoDesc.newId(header.getConn());
      pAaTipoDesc.setIdPtccTipoDesc(lIdPtccTipoDesc);
      pAaTipoDesc.setIndAccionTarjeta(bean.getIndAccionTarjeta());
      pAaTipoDesc.setOrdenEjec(bean.getOrdenEjec());
      pAaTipoDesc.setNumTarjeta(bean.getNumTarjeta());
      // Kks is copied only when it is non-empty, so an empty string leaves the field unset rather
      // than storing an empty value.
      if (null != bean.getKks() && !bean.getKks().equals("")){
       pAaTipoDesc.setKks(bean.getKks());
      }
      // Ejecucion.
      pAaTipoDesc.setSecEjecValvAb(null != bean.getEjecVAb() && bean.getEjecVAb() == 1L);
      pAaTipoDesc.setSecEjecValvCe(null != bean.getEjecVCr() && bean.getEjecVCr() == 1L);
      pAaTipoDesc.setSecEjecValvBl(null != bean.getEjecVBl() && bean.getEjecVBl() == 1L);
      pAaTipoDesc.setSecEjecIntAb(null != bean.getEjecIAbOff() && bean.getEjecIAbOff() == 1L);
      pAaTipoDesc.setSecEjecIntCe(null != bean.getEjecICrOn() && bean.getEjecICrOn() == 1L);
      pAaTipoDesc.setSecEjecIntEx(null != bean.getEjecIEx() && bean.getEjecIEx() == 1L);
      pAaTipoDesc.setSecEjecIntPt(null != bean.getEjecIPat() && bean.getEjecIPat() == 1L);
      pAaTipoDesc.setSecEjecIntBl(null != bean.getEjecIBl() && bean.getEjecIBl() == 1L);
      // Levantamiento.
      pAaTipoDesc.setSecLevValvAb(null != bean.getLevVAb() && bean.getLevVAb() == 1L);
      pAaTipoDesc.setSecLevValvCe(null != bean.getLevVCr() && bean.getLevVCr() == 1L);
      pAaTipoDesc.setSecLevValvBl(null != bean.getLevVBl() && bean.getLevVBl() == 1L);
      pAaTipoDesc.setSecLevValvAb(null != bean.getLevVAb() && bean.getLevVAb() == 1L);
      pAaTipoDesc.setSecLevIntAb((null != bean.getLevIAbOff()) && (bean.getLevIAbOff() == 1L));
      pAaTipoDesc.setSecLevIntCe((null != bean.getLevICrOn()) && (bean.getLevICrOn() == 1L));
      pAaTipoDesc.setSecLevIntEx((null != bean.getLevIIn()) && (bean.getLevIIn() == 1L));
      pAaTipoDesc.setSecLevIntPt((null != bean.getLevIPat()) && (bean.getLevIPat() == 1L));
      pAaTipoDesc.setSecLevIntBl((null != bean.getLevIBl()) && (bean.getLevIBl() == 1L));

      // Bloque Comun.
      pAaTipoDesc.setObservaciones(bean.getObservaciones());
      pAaTipoDesc.setCodUsuAct(header.getUpdateUser());
      pAaTipoDesc.setFecHorActExtended(new Date(new java.util.Date().getTime()));
      pAaTipoDesc.setOptimistLock(1L);
      pAaTipoDesc.setOrdenLev(bean.getOrdenLev());
      pAaTipoDesc.setOtrosEjec(bean.getEjecOtros());
      pAaTipoDesc.setOtrosLev(bean.getLevOtros());
      
      // A non-empty equipment name takes priority and is stored as the functional name. Only when
      // the name is empty or null is the equipment's sequential id stored, if present. The two are
      // never both set.
      if (bean.getNombreEquipo() != null && !bean.getNombreEquipo().equals("")) {
        pAaTipoDesc.setNomFuncional(bean.getNombreEquipo());
      }
      else {
        if (null != bean.getIdSecElemEqu()){
        pAaTipoDesc.setIdSecuencialElementos( bean.getIdSecElemEqu());
        }
      }
      // The insert runs on the shared connection, and any SQLException is turned into a business
      // exception using the header's bundle.
      pAaTipoDesc.insert(header.getConn());
      Log.getInstance().trace(
          "FIN Se inserta AA " + pAaTipoDesc.getIndAccionTarjeta());

    }
    catch (SQLException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    }
  }

  /**
   *  Insertamos el error en la estructura.
   *  @param lstErrors
   *  @param stError
   *  @param campo
   *  @param fila
   */
  private static void addError(List<CenBdiPlantillaCargaSalida> lstErrors, String stError,
    String campo, String fila) {
    // Each call adds exactly one output record. loadData returns these records, and a non-empty
    // list is what stops processData from inserting.
    CenBdiPlantillaCargaSalida pSalida = new CenBdiPlantillaCargaSalida();
    pSalida.setDescripcionError(stError);
    pSalida.setCampo(campo);
    pSalida.setFila(fila);
    lstErrors.add(pSalida);
  }

}
