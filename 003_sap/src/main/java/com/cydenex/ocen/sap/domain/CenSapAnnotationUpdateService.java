/*
 * Saves one annotation for a tree element and reports its id and optimistic lock back to the
 * caller. The request's tree element id is first resolved, through a named query system query, to
 * an element sequence number. The duplicate check and the save both need that number, so this
 * lookup must run first. If an annotation with the same element, text and date already exists,
 * nothing is written and the result carries id -1 and lock 0. Otherwise a CensapAnnotations row is
 * inserted or updated. The work is then committed and the result is stored on the ExecuteObject,
 * where getResult picks it up; failures become CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapAnnotations;
import com.cydenex.ocen.sap.servlets.CenSapAnnotationUpdateResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapAnnotationUpdateRequest;
import com.cydenex.ocen.sap.servlets.ICenSapAnnotationUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * 
 * Dominio para salvar las anotaciones.
 * 
 */
public class CenSapAnnotationUpdateService extends CenSapStandardService {

  /**
   * Query system name; it is used both to build the query and to fetch its result set by name.
   */
  private final static String _QS_GET_ELEMENTS_ARBOL_VIRTUAL = "CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL";

  /**
   * Bundle keys for the messages thrown when the element sequence lookup fails on the database or
   * in the query system.
   */
  private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
  private static final String CEN_ERR_OPERATING_QUERY_SYSTEM = "ErrorWhileOperatingQuerySystem";

  /**
   * Passed as the format argument of the invalid XML message.
   */
  private final static int _INPUT = 0;

  protected final static int _INITIAL_SIZE = 100;

  /**
   * Code given to every business rule exception this class throws.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;

  // Clave de Bundle
  private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";

  /**
   * Key of the table error message, which is formatted with _UPDATE and _TABLE_NAME_ANNOTATIONS.
   */
  private final static String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";

  private final static String _UPDATE = "Update";

  private final static String _CORRUPTED_REGISTER = "CorruptedRegister";

  private final static String _TABLE_NAME_ANNOTATIONS = "CENSAP_ANNOTATIONS";

  /**
   * Delegates to ObjectAnalyzer with the flags false and true.
   */
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Forwards all work to executeBusinessImpl.
   */
  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    executeBusinessImpl(object);

  }

  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
    ICenSapAnnotationUpdateRequest REQUEST =
        (ICenSapAnnotationUpdateRequest) object.getRequest();
    ICenSapAnnotationUpdateResult result = null;
    ICenSapAnnotationUpdateResult.CenSapAnnotation rsAnnotation = null;
    try {
      ICenSapAnnotationUpdateRequest.CenSapAnnotation rqAnnotation = REQUEST.getCenSapAnnotation();
      result = new CenSapAnnotationUpdateResultDOMImpl();
      rsAnnotation = new ICenSapAnnotationUpdateResult.CenSapAnnotation();
      // Must run before the duplicate check and the save, because both filter or store by this
      // sequence.
      long lIdSequencialElementAnotation =
          getIdSequencialElementAnotations(rqAnnotation, object);

      // A true result means a duplicate was found and rsAnnotation already holds id -1 and lock 0,
      // so the save is skipped.
      if (!verifyDuplicateAnnotation(rqAnnotation, rsAnnotation, object,
          lIdSequencialElementAnotation)) {
        saveData(rqAnnotation, rsAnnotation, object, lIdSequencialElementAnotation);
      }
      // The result is filled on both paths, so a duplicate is reported rather than raised as an
      // error.
      result.setCenSapAnnotation(rsAnnotation);
      // The commit comes before the result is published; any earlier exception leaves the business
      // object unset.
      object.commit();
      object.setBusinessObject(result);
    } catch (BusinessRuleException ex) {
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(),
          ex.getErrorDescription());
    } catch (InvalidRequest e) {
      String KEY = _INVALID_XML_FORMAT;
      String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    } catch (InvalidResult e) {
      String KEY = _INVALID_XML_FORMAT;
      // Unlike the InvalidRequest branch, this bundle text is used without formatting.
      String MESSAGE = (object.getBundleValue(_INVALID_XML_FORMAT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
  }

  /**
   * Inserta o actualiza una anotación.
   * 
   * @param rqAnnotation
   *          - Anaotación a insertar o modificar
   * @param rsAnnotation
   *          - Anotación de salida
   * @param object
   *          - Objeto de ejecución
   * @param lIdSequencialElementAnotation
   *          - Secuencial de Elemento a devolver
   * @return La anoteción insertada o modificada
   * @throws BusinessRuleException
   */
  private CensapAnnotations saveData(
      com.cydenex.ocen.sap.servlets.ICenSapAnnotationUpdateRequest.CenSapAnnotation rqAnnotation,
      com.cydenex.ocen.sap.servlets.ICenSapAnnotationUpdateResult.CenSapAnnotation rsAnnotation,
      ExecuteObject object, long lIdSequencialElementAnotation) throws BusinessRuleException {

    // Annotation id from the request; -1 selects an insert, any other value the update of that
    // record.
    long llid;

    CensapAnnotations pAnnotation = null;

    String strClassName = getClass().getName();
    // Taken once, so the update date and, on insert, the creation date hold the same value.
    Date _dat_today = new Date((new java.util.Date()).getTime());

    try {
      // The user id is turned into a String by concatenating it with an empty string; it is used
      // for the audit user and for name lookups.
      String strUserId = "" + object.getRequest().getUser().getId();
      Connection conn = object.getConnection();
      llid = rqAnnotation.getIdAnnotation();
      boolean booAlta = false;
      if (llid == -1) {
        pAnnotation = new CensapAnnotations();
        // *** NUEVO id
        pAnnotation.newId(conn);
        booAlta = true;
      } else {
        // Reading the existing row may raise GcgcCorruptedRegisterException, which is handled
        // below.
        pAnnotation = CensapAnnotations.read(conn, llid);
      }
      pAnnotation.setDateAnnotationExtended(new Date(rqAnnotation.getDateAnnotation().getTime()));
      pAnnotation.setAnnotation(rqAnnotation.getAnnotation());
      // Flags arrive as numbers: only 1 sets true, so 0, 2 or -1 all store false.
      if (rqAnnotation.getFlgReportBol() == 1) {
        pAnnotation.setFlgReportBol(true);
      } else {
        pAnnotation.setFlgReportBol(false);
      }
      if (rqAnnotation.getFlgReportDiag() == 1) {
        pAnnotation.setFlgReportDiag(true);
      } else {
        pAnnotation.setFlgReportDiag(false);
      }

      // si no llega el parámetro de llamada,
      // pondremos que es cero
      if (rqAnnotation.existsFlgReportDiagEvt() && rqAnnotation.getFlgReportDiagEvt() == 1) {
        pAnnotation.setFlgReportDiagEvt(true);
      } else {
        pAnnotation.setFlgReportDiagEvt(false);
      }

      // Audit fields and the element sequence are set on both insert and update; the compiler name
      // is looked up from the user id.
      pAnnotation.setUpdateDateExtended(_dat_today);
      pAnnotation.setUpdateUser(strUserId);
      pAnnotation.setUpdateProgram(strClassName);
      pAnnotation.setIdSecuencialElementos(lIdSequencialElementAnotation);
      pAnnotation.setCompiler(CenBdiUserHelper.getName(conn, strUserId));

      // Only new records get the insert compiler and the creation date.
      if (booAlta) {
        pAnnotation.setCompilerInsert(CenBdiUserHelper.getName(conn, strUserId));
        pAnnotation.setCreateDateExtended(_dat_today);
        pAnnotation.insert(conn);
      } else {
        // On update the record takes the lock value the client sent, not the one just read.
        pAnnotation.setOptimistLock(rqAnnotation.getOptimistLock());
        pAnnotation.update(conn);
      }
      // Id and lock are read back after the write, so the caller gets the values the record now
      // holds.
      rsAnnotation.setIdAnnotation(pAnnotation.getIdAnnotation());
      rsAnnotation.setOptimistLock(pAnnotation.getOptimistLock());

      return pAnnotation;

    } catch (InvalidRequest e) {
      String KEY = _INVALID_XML_FORMAT;
      String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    } catch (InvalidResult e) {
      String KEY = _INVALID_XML_FORMAT;
      String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    } catch (SQLException e) {
      // Any SQL failure, on either insert or update, is reported with the same table message built
      // from "Update" and the table name.
      String KEY = _CANT_MAKE_ACTION_IN_TABLE;
      String MESSAGE =
          String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE), _UPDATE,
              _TABLE_NAME_ANNOTATIONS);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    } catch (GcgcCorruptedRegisterException e) {
      // Maps a corrupted register from read or update to its own bundle message.
      String KEY = _CORRUPTED_REGISTER;
      String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
  }

  /**
   * 
   * Recupera el secuencial del elemento donde se guardá la anotación.
   * 
   * @param rqAnnotation
   *          - Anaotación a insertar o modificar
   * @param object
   *          - Objeto de ejecución
   * @return Secuencial del Elemento a devolver
   * @throws BusinessRuleException
   */
  private long getIdSequencialElementAnotations(
      ICenSapAnnotationUpdateRequest.CenSapAnnotation rqAnnotation, ExecuteObject object) throws InvalidRequest, BusinessRuleException {

    GcqsQuerySystem querySystem = null;

    ResultSet rsetObtained = null;

    // Stays 0 when the query returns no rows.
    long lResul = 0;

    // Arguments are nested: a list of queries, each holding a vector of String arrays; here one
    // query gets one parameter, the tree element id.
    Vector vArgumentsList = new Vector(1) /* tamaño inicial */;
    Vector vArgumentsQuery = new Vector(1) /* tamaño inicial */;
    String[] lElementsArbol = new String[1];

    Log logInstance = isf.util.log.Log.getInstance();

    lElementsArbol[0] = rqAnnotation.getIdElemArbol();
    vArgumentsQuery.add(lElementsArbol);
    vArgumentsList.addElement(vArgumentsQuery);

    try {
      // Llamada a la query system
      querySystem =
          new GcqsQuerySystem(_QS_GET_ELEMENTS_ARBOL_VIRTUAL, vArgumentsList, object.getRequest()
              .getUser().getId(), object.getRequest().getUser().getName(), object.getRequest()
              .getProfile().getId(), object.getRequest().getLanguage().getLanguageCode(), object
              .getRequest().getCountry().getCountryCode());

      // Runs on the request's connection, the same one the save and the final commit use.
      querySystem.setConnection((object).getConnection());
      logInstance.trace("["
          + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: "
          + "Objeto QuerySystem obtenido");

      /* Ejecucion */
      querySystem.execute();
      logInstance.trace("["
          + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: "
          + "M\u00ef\u00bf\u00bdtodo ejecutado");

      // Llamada al ResultSet
      rsetObtained = querySystem.getResultSet(_QS_GET_ELEMENTS_ARBOL_VIRTUAL);
      logInstance.trace("["
          + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: "
          + "ResultSet obtenido");

      // Only the first row counts, and the sequence is read from its second column.
      if (rsetObtained.next()) {
        lResul = rsetObtained.getLong(2);
      }
    } catch (GcqsQuerySystemException e) {
      // Query system and SQL errors are logged, then rethrown as BusinessRuleException with a
      // message from the bundle and the original text as detail.
      logInstance.error("["
          + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: "
          + "Error [" + e.toString() + "]");
      throw new BusinessRuleException(_ERROR_BUSSINES_CODE,
          ((CenSapResourceBundle) (object.getBundle())).getString(CEN_ERR_OPERATING_QUERY_SYSTEM),
          e.toString());
    } catch (SQLException e) {
      logInstance.error("["
          + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: "
          + "Error [" + e.toString() + "]");
      throw new BusinessRuleException(_ERROR_BUSSINES_CODE,
          ((CenSapResourceBundle) (object.getBundle())).getString(CEN_ERR_OPERATING_DB), e.toString());
    } finally {
      // Cleanup errors are only logged, so they never replace the returned value or an exception
      // already thrown.
      try {
        if (rsetObtained != null)
          rsetObtained.close();
        if (querySystem != null)
          querySystem.closeStatements();
      } catch (SQLException e) {
        logInstance.error("["
            + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: "
            + "Error al cerrar el query system [" + e.toString() + "]");
      }
      logInstance.trace("["
          + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: "
          + "Datos recuperados y recursos liberados");
    }
    return lResul;

  }

  /**
   * Verifica si la anotación esta duplicada
   * 
   * @param rqAnnotation
   *          - Anaotación a insertar o modificar
   * @param rsAnnotation
   *          - Anotación de retorno
   * @param object
   *          - Objeto de ejecución
   * @param lIdSequencialElementAnotation
   *          - Secuencial del elemento
   * @return boolean
   * @throws CenBusinessRuleException
   */
  private boolean verifyDuplicateAnnotation(ICenSapAnnotationUpdateRequest.CenSapAnnotation rqAnnotation,
      ICenSapAnnotationUpdateResult.CenSapAnnotation rsAnnotation, ExecuteObject object,
      long lIdSequencialElementAnotation) throws CenBusinessRuleException {

    Connection conn = object.getConnection();
    List lDuplicationAnnotations = new Vector(_INITIAL_SIZE);
    String strCondition = null;
    boolean lbDuplicate = false;

    try {
      // Converted to java.sql.Date so it can be written in the query text in the format given to
      // TO_DATE.
      Date dateAnnotation = new Date(rqAnnotation.getDateAnnotation().getTime());

      // A duplicate has the same element sequence, identical text and the same date down to the
      // second. Single quotes are doubled so the text stays inside the SQL literal; for example,
      // it's becomes 'it''s'.
      strCondition =
          "ID_SECUENCIAL_ELEMENTOS = " + lIdSequencialElementAnotation
              + " AND ANNOTATION = '"
              + rqAnnotation.getAnnotation().replaceAll("'", "''") + "' AND "
              + "DATE_ANNOTATION = TO_DATE('"
              + SQLLanguageHelper.simpleDateToFullString(dateAnnotation) + "' ,'"
              + "YYYY-MM-DD HH24:MI:SS')";

      // On update the record itself is excluded, so saving it again with unchanged text and date
      // is not taken as a duplicate.
      if (rqAnnotation.getIdAnnotation() != -1) {
        strCondition +=
            " AND ID_ANNOTATION <> " + rqAnnotation.getIdAnnotation();
      }

      lDuplicationAnnotations = CensapAnnotations.search(conn, strCondition, "");

      // One match is enough. The output then gets id -1 and lock 0 as the signal to the caller
      // that nothing was saved.
      if (lDuplicationAnnotations.size() > 0) {
        lbDuplicate = true;
        rsAnnotation.setIdAnnotation(-1);
        rsAnnotation.setOptimistLock(0);
      }
      return lbDuplicate;

    } catch (InvalidRequest e) {
      String KEY = _INVALID_XML_FORMAT;
      String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    } catch (InvalidResult e) {
      String KEY = _INVALID_XML_FORMAT;
      String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    } catch (SQLException e) {
      // Search failures are reported with the same table message as a failed update.
      String KEY = _CANT_MAKE_ACTION_IN_TABLE;
      String MESSAGE =
          String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE), _UPDATE,
              _TABLE_NAME_ANNOTATIONS);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
  }

  /**
   * Returns what executeBusinessImpl stored; the cast to Result assumes the
   * CenSapAnnotationUpdateResultDOMImpl set there.
   */
  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    Result result = (Result) object.getBusinessObject();

    return result;
  }
}
