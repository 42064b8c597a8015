package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaEntrada;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaSalida;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.helper.CenOpeMailKeyBeanHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccBuzones;
import com.cydenex.ocen.operacion.persistence.CenopePtccLlaves;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Batch load of mailboxes and keys from a spreadsheet: each row is mapped to a bean, every row is
 * validated, and only when no errors were found are all rows written in a single transaction.
 */
public class CenOpeMailKeyInterfInsert {
  // Constantes de referencia a la columna con los datos
  private static final int IDSECELEM = 1;

  /**
   * Column codes as parsed from CenBdiPlantillaCargaEntrada.getCodigo(); IDSECELEM above is 1.
   */
  private static final int DISPCON = 2;

  private static final int LLAVE = 3;

  private static final int PREASIG = 4;

  // Variable de fichero de mensajes
  private static final String SZFILEPROPERTIESGENERAL = "ocen.operacion.batchProcessList.CenOpeMailKeyInterfInsert.properties";

  private static final String CTE_LANGUAGE_CODE = "languageCode";

  private static final String CTE_COUNTRY_CODE = "countryCode";

  private static final String CTE_USER_ID = "userId";

  private static final String CTE_USER_NAME = "userName";

  private static final String CTE_PROFILE = "profileId";

  private static final String SZBUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

  // Tracing
  private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeMailKeyInterfInsert";

  // Constructores
  public CenOpeMailKeyInterfInsert() {
  }

  public static void main(String[] args) {
  }

  /**
   * Método público que ejecuta la interfaz
   */

  public static List<CenBdiPlantillaCargaSalida> loadData(List<?> lstTrama)
      throws CenBusinessRuleException {
    // Variables
    ArrayList<CenBdiPlantillaCargaSalida> arrLstRetorno = new ArrayList<CenBdiPlantillaCargaSalida>();
    List<CenOpeMailKeyBeanHelper> lstDatos = null;

    Log.getInstance().info(
        "Inicio de interfaz que inserta datos de Buzones y Llaves");

    CenOpeRqHeaderData rqHeader = null;
    try {
      // 1. Creamos la conexión
      rqHeader = createHeader();

      // 2. Mapeamos los datos con los objetos helper
      lstDatos = buildBeanObject(lstTrama);

      // 3. Validamos e insertamos los datos
      processData(lstDatos, arrLstRetorno, rqHeader);

      if (rqHeader != null) {
        try {
          rqHeader.getConn().commit();
        } catch (SQLException e) {
          throw CenOpeTreatExceptions.getBusinessRuleException(e,
              rqHeader.getErrBundle());
        }
      }

    } finally {
      try {
        if (rqHeader != null && rqHeader.getConn() != null
            && !rqHeader.getConn().isClosed()) {
          // Runs after the commit as well; work already committed is kept, so it only undoes
          // changes left pending when processData or the commit throws, including key rows written
          // before a failing insertUpdateKey.
          rqHeader.getConn().rollback();
        }
      } catch (SQLException e) {
        Log.getInstance().error(e.getMessage());
      }
      // The connection goes back to the pool whether the load succeeded or failed.
      if (rqHeader != null && rqHeader.getConn() != null) {
        freeConnection(rqHeader.getConn());
      }
      Log.getInstance()
          .info("Fin de interfaz de de Buzones y Llaves");
    }

    // An empty list means every row was accepted and committed; otherwise it holds one entry per
    // error found.
    return arrLstRetorno;
  }

  /**
   * Método que crea un List de beans helper con los datos leídos del fichero
   * 
   * @param lstTrama : List<List<CenBdiPlantillaCargaEntrada>>
   * @return List<CenOpeMailKeyBeanHelper>: beans con los datos del excel
   */
  private static List<CenOpeMailKeyBeanHelper> buildBeanObject(List<?> lstTrama) {
    ArrayList<CenOpeMailKeyBeanHelper> lstDatos = new ArrayList<CenOpeMailKeyBeanHelper>();
    List<?> lstColumns = null;
    CenOpeMailKeyBeanHelper bean = null;

    Log.getInstance().info("INICIO buildBeanObject()");

    for (int i = 0; i < lstTrama.size(); i++) {
      // Each element of lstTrama is one row, a list of CenBdiPlantillaCargaEntrada columns; one
      // bean is added per row even if no column code is recognised.
      lstColumns = (List<?>) lstTrama.get(i);

      bean = new CenOpeMailKeyBeanHelper();
      for (int j = 0; j < lstColumns.size(); j++) {
        CenBdiPlantillaCargaEntrada cEntrada = null;
        cEntrada = (CenBdiPlantillaCargaEntrada) lstColumns.get(j);
        processColumns(bean, cEntrada);
      }
      lstDatos.add(bean);
    }
    Log.getInstance().info("END buildBeanObject()");
    return lstDatos;
  }

  /**
   * Método que procesa los datos recibidos
   * 
   * @param bean : CenOpeMailKeyBeanHelper. Bean con los datos del excel
   * @param cEntrada : CenBdiPlantillaCargaEntrada. Columna con los datos
   */
  private static void processColumns(CenOpeMailKeyBeanHelper bean,
      CenBdiPlantillaCargaEntrada cEntrada) {
    Log.getInstance().info("INICIO processColumns()");
    // A non-numeric code throws NumberFormatException, which is not caught here and ends the whole
    // load. Codes other than 1 to 4 are ignored.
    int iCod = Integer.parseInt(cEntrada.getCodigo());
    // Every column carries the row number, so the bean keeps the row of its last column for error
    // reporting.
    bean.setRow(cEntrada.getFila());

    switch (iCod) {
    case IDSECELEM:
      if (cEntrada.getValor() != null) {
        if (cEntrada.getValor() instanceof String) {
          // The installation id may arrive as text or as a Long; any other type leaves it unset.
          try {
            bean.setIdInstalacion(Long.parseLong((String) cEntrada.getValor()));
          } catch (NumberFormatException e) {
            // Non-numeric text leaves the id unset, so checkData reports the row.
          }
        } else if (cEntrada.getValor() instanceof Long) {
          bean.setIdInstalacion((Long) cEntrada.getValor());
        }
      }
      break;

    case DISPCON:
      if (cEntrada.getValor() != null && (cEntrada.getValor() instanceof String)) {
        bean.setMail((String) cEntrada.getValor());
      }
      break;

    case LLAVE:
      if (cEntrada.getValor() != null && (cEntrada.getValor() instanceof String)) {
        bean.setKey((String) cEntrada.getValor());
      }
      break;

    case PREASIG:
      if (cEntrada.getValor() != null && (cEntrada.getValor() instanceof String)) {
        bean.setPreasig((String) cEntrada.getValor());
      }
      break;

    default:
      break;
    }

    Log.getInstance().info("FIN processColumns()");
  }

  /**
   * Método que comprueba la validez de los datos y, si no hay errores, los inserta
   * 
   * @param lstDatos: List<CenOpeMailKeyBeanHelper> lista de datos recibido desde el fichero
   * @param lstErrors: List<CenBdiPlantillaCargaSalida> lista de errores en los datos
   * @throws CenBusinessRuleException
   */
  private static void processData(List<CenOpeMailKeyBeanHelper> lstDatos,
      List<CenBdiPlantillaCargaSalida> lstErrors, CenOpeRqHeaderData rqHeader)
      throws CenBusinessRuleException {
    Log.getInstance().info("INICIO processData()");

    // Primero, comprobamos si son válidos los datos
    checkData(lstDatos, lstErrors, rqHeader);

    // Si no hay errores, inserta
    if (lstErrors.isEmpty()) {
      insertData(lstDatos, lstErrors, rqHeader);
    }
    Log.getInstance().info("FIN processData()");
  }

  /**
   * Método que comprueba la validez de los datos
   * 
   * @param lstDatos : List<CenOpeMailKeyBeanHelper>. Lista de beans con los datos del excel
   * @param lstErrors : List<CenBdiPlantillaCargaSalida>. Lista de errores de validación de
   *          datos
   * @param header : CenOpeRqHeaderData Cabecera de conexión
   */
  private static void checkData(List<CenOpeMailKeyBeanHelper> lstDatos,
      List<CenBdiPlantillaCargaSalida> lstErrors, CenOpeRqHeaderData header) {
    CenOpeMailKeyBeanHelper bean = null;
    String strError = null;
    boolean bAdd = true;
    CenbdeElementos pElem = null;

    try {
      Log.getInstance().info("INICIO checkData()");

      for (int i = 0; i < lstDatos.size(); i++) {
        bean = lstDatos.get(i);
        bAdd = true;

        // Se comprueba si existen elementos con el id introducido
        if (bean.getIdInstalacion() != null && bean.getIdInstalacion() > 0) {
          pElem = CenbdeElementos.read(header.getConn(), bean.getIdInstalacion());
          if (pElem == null) {
            strError = "Columna A: No existe ninguna central con este identificador "
                + bean.getIdInstalacion();
            CenBdiLogMonitor.dataError(strError);
            addError(lstErrors, strError, "INSTALACION", bean.getRow());
            bAdd = false;
          }
        } else {
          // A row with a null or non-positive installation id gets an error and skips the mail and
          // key checks.
          strError = "Columna A: Valor no válido introducido para la central";
          CenBdiLogMonitor.dataError(strError);
          addError(lstErrors, strError, "INSTALACION", bean.getRow());
          bAdd = false;
        }

        // Si no hay error en central, se mira el siguiente datos
        if (bAdd) {
          // Si no hay error y el mail es null, error en Mail
          if (bean.getMail() == null) {
            strError = "Columna C: Valor no válido introducido para el dispositivo de consigna";
            CenBdiLogMonitor.dataError(strError);
            addError(lstErrors, strError, "DESCRIPCIÓN CONSIGNA", bean.getRow());
            bAdd = false;
          }

          // Si no hay error, key es null y hay preasignación, error en Llave/candado
          if (bAdd) {
            // A missing key is only an error when a preassignment is given; a row with neither
            // gets just a mailbox.
            if (bean.getKey() == null && bean.getPreasig() != null) {
              strError = "Columna D: Valor no válido introducido para llave/candado";
              CenBdiLogMonitor.dataError(strError);
              addError(lstErrors, strError, "DESCRIPCIÓN LLAVE/CANDADO", bean.getRow());
            }
          }
        }

      }
    } catch (Exception ex) {
      // Any unexpected exception adds one error with an empty field and row; since lstErrors is
      // then not empty, processData inserts nothing.
      CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(ex));
      addError(lstErrors, ex.getMessage(), "", "");
    }
    Log.getInstance().info("END checkData()");
  }

  /**
   * Método que libera la conexión
   * 
   * @param conn : Connection
   */
  private static void freeConnection(Connection conn) {
    Pool dbPool = null;

    Log.getInstance().info("INICIO freeConnection()");

    try {
      // Only open connections are returned to the "dbcenope" pool; failures are logged and never
      // thrown to the caller.
      if (!conn.isClosed()) {
        dbPool = Pool.getInstance();
        dbPool.freeConnection("dbcenope", CLASS_NAME, conn);
      }
    } catch (Exception ex) {
      CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
    }
    Log.getInstance().info("FIN freeConnection()");
  }

  /**
   * Método que inserta o actualiza los datos si no existen
   * 
   * @param lstDatos: List<CenOpeMailKeyBeanHelper> lista de datos a insertar en la BD
   * @param lstErrors List<CenBdiPlantillaCargaSalida> Lista de errores del proceso
   * @param header CenOpeRqHeaderData Cabecera con la conexión a BBDD
   * @throws CenBusinessRuleException
   */
  private static void insertData(List<CenOpeMailKeyBeanHelper> lstDatos,
      List<CenBdiPlantillaCargaSalida> lstErrors, CenOpeRqHeaderData header)
      throws CenBusinessRuleException {
    String strWhereMail = null;
    CenOpeMailKeyBeanHelper bean = null;
    List<?> vMail = null;
    CenopePtccBuzones pMail = null;
    boolean booAdd = true;
    Log.getInstance().info("INICIO insertData()");

    try {
      // The loop stops at the first row whose key fails the preassignment check; the rollback
      // below then undoes the mailboxes and keys already written for earlier rows, because
      // auto-commit is off.
      for (int i = 0; i < lstDatos.size() && booAdd; i++) {
        bean = lstDatos.get(i);

        // Primero, buscamos si hay un buzón con esa id para esa instalación
        strWhereMail = " COD_BUZON = '" + escapeSql(bean.getMail()) + "' "
            + " and ID_SECUENCIAL_ELEMENTOS = " + bean.getIdInstalacion();
        // Only the first matching mailbox is used; when none exists, one is created for this
        // installation.
        vMail = CenopePtccBuzones.search(header.getConn(), strWhereMail, null);
        Log.getInstance().info("WHERE MAIL: " + strWhereMail);

        // Si no existe, lo creamos
        if (vMail.isEmpty()) {
          pMail = insertMailBox(bean, header);
        } else {
          pMail = (CenopePtccBuzones) vMail.get(0);
        }

        // Si hay llave informada, se inserta o actualiza
        if (bean.getKey() != null && !bean.getKey().trim().equals("")) {
          if (insertUpdateKey(pMail.getIdBuzon(), bean, lstErrors, header) < 0) {
            booAdd = false;
          }
        }

      }

      if (!booAdd) {
        // After this rollback loadData still commits, but nothing is pending, so a failed load
        // writes no rows and its errors are returned to the caller.
        header.getConn().rollback();
      }
      Log.getInstance().info("FIN insertData()");
    } catch (SQLException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    }
  }

  /**
   * Método que inserta un nuevo buzón para la central indicada
   * 
   * @param bean CenOpeMailKeyBeanHelper Bean con los datos del fichero
   * @param header CenOpeRqHeaderData Cabecera con la conexión a BBDD
   * @return pMailBox CenopePtccBuzones. Buzón insertado
   * @throws CenBusinessRuleException
   */
  private static CenopePtccBuzones insertMailBox(CenOpeMailKeyBeanHelper bean,
      CenOpeRqHeaderData header) throws CenBusinessRuleException {
    Log.getInstance().info("INICIO insertMailBox()");

    CenopePtccBuzones pMailBox = new CenopePtccBuzones();

    try {
      // newId must run before insert so the mailbox has its id; insertData then uses that id as
      // the key's ID_BUZON.
      pMailBox.newId(header.getConn());
      pMailBox.setCodBuzon(bean.getMail());
      pMailBox.setIdSecuencialElementos(bean.getIdInstalacion());
      // A new record starts with optimistic lock 1, and its create and update dates are set from
      // the same moment.
      pMailBox.setOptimistLock(1L);
      pMailBox.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
      pMailBox.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
      pMailBox.setUpdateUser(header.getUpdateUser());
      pMailBox.setUpdateProgram(CLASS_NAME);
      pMailBox.insert(header.getConn());
    } catch (SQLException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    }
    Log.getInstance().info("END insertMailBox()");
    return pMailBox;
  }

  /**
   * Método que inserta o actualiza la llave del buzón para la central
   * 
   * @param loIdMailBox :long. Id del buzón
   * @param bean : CenOpeMailKeyBeanHelper. Bean con los datos del Excel
   * @param lstErrors : List<CenBdiPlantillaCargaSalida> Lista de errores del proceso
   * @param header : CenOpeRqHeaderData Cabecera de conexión a BBDD
   * @return nAction : int devuelve 1 si va bien y -1 si hay error en la llave
   * @throws CenBusinessRuleException
   */
  private static int insertUpdateKey(long loIdMailBox, CenOpeMailKeyBeanHelper bean,
      List<CenBdiPlantillaCargaSalida> lstErrors, CenOpeRqHeaderData header)
      throws CenBusinessRuleException {

    CenopePtccLlaves pKey = null;
    List<?> vKeys = null;
    List<?> vKeysPre = null;

    // Returns 1 when the key was stored without conflict and -1 when the preassignment is already
    // used on this mailbox.
    int nAction = 1; // Si es 1, sigue ok, si es -1 pinta un error
    String strError = null;
    String strWhereKey = " ID_BUZON = " + loIdMailBox + " and COD_LLAVE = '" + escapeSql(bean.getKey())
        + "' ";
    String strWherePre = null;

    try {
      Log.getInstance().info("INICIO insertUpdateKey()");
      // Se comprueba si existen
      vKeys = CenopePtccLlaves.search(header.getConn(), strWhereKey, null);
      if (!vKeys.isEmpty()) {
        // Se utiliza el objeto encontrado para actualizarlo
        pKey = (CenopePtccLlaves) vKeys.get(0);
        pKey.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
        pKey.setUpdateUser(header.getUpdateUser());
        pKey.setUpdateProgram(CLASS_NAME);
      } else {
        // Lo creamos
        pKey = new CenopePtccLlaves();
        pKey.newId(header.getConn());
        pKey.setIdBuzon(loIdMailBox);
        pKey.setCodLlave(bean.getKey());
        pKey.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
        pKey.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
        pKey.setUpdateUser(header.getUpdateUser());
        pKey.setUpdateProgram(CLASS_NAME);
        pKey.insert(header.getConn());
        Log.getInstance().trace("Se inserta llave " + bean.getKey());
      }

      // Se comprueba si ya hay otra llave con la misma asignada
      strWherePre = "ID_BUZON = " + loIdMailBox + " and ASIGNADA = '" + escapeSql(bean.getPreasig())
          + "' and COD_LLAVE <> '" + escapeSql(bean.getKey()) + "' ";

      vKeysPre = CenopePtccLlaves.search(header.getConn(), strWherePre, null);

      // Runs after the key has been found or inserted in the same transaction, so every key
      // already stored on this mailbox with the same ASIGNADA value, other than this key, is counted.
      if (!vKeysPre.isEmpty()) {
        strError = "Columna E: En el dispositivo de Consigna de "
            + "la Central ya hay una  llave / candado con esa preasignación ";
        CenBdiLogMonitor.dataError(strError);
        addError(lstErrors, strError, "PREASIGNACIÓN LLAVE/CANDADO", bean.getRow());
        nAction = -1; // Devuelve un -1
      }
      // Se actualiza el valor de asignada de la llave
      if ((bean.getPreasig() != null) && (!bean.getPreasig().trim().equals("")))
        pKey.setAsignada(bean.getPreasig());
      else
        pKey.setNullAsignada();
      Log.getInstance().trace("Se actualiza valor preasig en llave " + bean.getKey() + " - "
          + bean.getPreasig());
      // The update runs even when nAction is -1; insertData then rolls the whole load back.
      pKey.update(header.getConn());

      Log.getInstance().info("FIN insertUpdateKey()");
    } catch (SQLException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    } catch (GcgcCorruptedRegisterException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
    }
    return nAction;
  }

  /**
   * Método que duplica las comillas simples para usar el valor dentro de un literal SQL
   * 
   * @param value : String. Valor a escapar
   * @return String: valor escapado ("null" si el valor es null)
   */
  private static String escapeSql(String value) {
    // String.valueOf turns a null into the text "null", so a null preassignment is searched as the
    // literal 'null'. Example: a'b becomes a''b, which stays inside the quoted literal.
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Método que crea la cabecera con la conexión y los datos del usuario de la interfaz
   * 
   * @return CenOpeRqHeaderData
   */
  private static CenOpeRqHeaderData createHeader() {
    CenOpeRqHeaderData rqHeader = null;
    Properties propiedades = null;
    PropertiesLoader propertiesLoader = null;
    Pool dbPool = null;
    Connection conn = null;
    ResourceBundle errorBundle = null;

    try {

      Log.getInstance().info("START createHeader()");

      // Obtenemos la conexión
      dbPool = Pool.getInstance();
      conn = dbPool.getConnection("dbcenope",
          "com.cydenex.ocen.operacion.domain.CenOpeMailKeyInterfInsert");

      // Desactivamos el commit de la conexión (es interfaz)
      conn.setAutoCommit(false);

      // Obtenemos el bundle de mensajes de error
      propertiesLoader = PropertiesLoader.getInstance();
      propiedades = propertiesLoader.getProperties(SZFILEPROPERTIESGENERAL);
      // The same languageCode and countryCode properties set both the error bundle locale and the
      // header's Language and Country.
      errorBundle = ResourceBundle.getBundle(SZBUNDLECLASSNAME, new Locale(
          propiedades.getProperty(CTE_LANGUAGE_CODE),
          propiedades.getProperty(CTE_COUNTRY_CODE)));

      long userId = 0;
      String userName = null;
      String languageCode = null;
      String countryCode = null;
      long profileId = 0;

      // Obtenemos el valor de la propiedades del user
      propiedades = PropertiesLoader.getInstance().getProperties(
          "ocen.operacion.batchProcessList.CenOpeMailKeyInterfInsert.properties");
      userId = Long.parseLong(propiedades.getProperty(CTE_USER_ID));
      userName = propiedades.getProperty(CTE_USER_NAME);
      languageCode = propiedades.getProperty(CTE_LANGUAGE_CODE);
      countryCode = propiedades.getProperty(CTE_COUNTRY_CODE);
      profileId = Long.parseLong(propiedades.getProperty(CTE_PROFILE));

      // Creamos el user, language, country y profile con esas propiedades
      User user = new User(userId);
      user.setName(userName);
      Language language = new Language(languageCode);
      Country country = new Country(countryCode);
      Profile profile = new Profile(profileId);

      // Formamos el RQHeader que se manda al método con todos los
      // parámetros
      rqHeader = new CenOpeRqHeaderData(conn, user, profile, language, country);
      rqHeader.setErrBundle(errorBundle);

      Log.getInstance().info("END createHeader()");
    } catch (Exception ex) {
      // Si salta una excepción lo logeamos
      CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
      if (conn != null) {
        freeConnection(conn);
      }
    }
    // Any failure while building the header is only logged and null is returned, for example when
    // userId or profileId is missing and Long.parseLong throws.
    return rqHeader;
  }

  /**
   * Método que añade un error al proceso
   * 
   * @param lstErrors : List<CenBdiPlantillaCargaSalida> Lista de errores a la que se añade uno
   * @param stError : String. Mensaje de error
   * @param campo : String. Nombre del campo en el que se produce el error
   * @param fila : String. fila en la que se produce el error
   */
  private static void addError(List<CenBdiPlantillaCargaSalida> lstErrors,
      String stError, String campo, String fila) {
    // fila is a String; checkData passes an empty row and field for unexpected exceptions.
    CenBdiPlantillaCargaSalida pSalida = new CenBdiPlantillaCargaSalida();
    pSalida.setDescripcionError(stError);
    pSalida.setCampo(campo);
    pSalida.setFila(fila);
    lstErrors.add(pSalida);
  }

}
