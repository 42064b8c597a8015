/*
 * Inserts one pending S6 batch report row for each report in the request list, commits them, and
 * then emails one notification that lists every inserted report. The mail goes to the address of
 * the last report in the list and is localized by the locale found for that address. The time zone
 * found for the same address is used when building file names. Failures are converted to
 * CenBusinessRuleException with code -100. The empty ResultDOMImpl is stored as the business
 * object only when everything, mail included, succeeds, and getResult returns it.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapReportS6Batch;
import com.cydenex.ocen.sap.servlets.CenSapInsertScheduleS6BatchRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapInsertScheduleS6BatchRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Servicio que registra informes S6 programados y notifica por correo.
 *
 */
public class CenSapInsertScheduleS6BatchService extends CenSapStandardService {
  private static final String CEN_ERR_INVALID_XML_FORMAT = "InvalidXMLFormat";
  private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
  private static final String CEN_ERR_MESSAGING_ERROR = "MessagingError";
  
  private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
  
  /**
   * Every row inserted by this service starts in this status.
   */
  private final static String _PENDING_STATUS = "PEND"; 
  
  private static final int _ERROR_BUSSINES_CODE = -100;
  
  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    executeBusinessImpl(object);
  }

  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    return (Result) object.getBusinessObject();
  }

  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
    Result result = null;
    
    CenSapInsertScheduleS6BatchRequestDOMImpl request =
        (CenSapInsertScheduleS6BatchRequestDOMImpl) object.getRequest();
    // Overwritten on each iteration, so the notification goes to the last report's address; with
    // an empty list it stays null and sendMail only logs a warning.
    String szMail = null;
    List < CensapReportS6Batch > lstReportsToSend = new ArrayList < CensapReportS6Batch > ();
    
    try {

      result = new ResultDOMImpl();
      
      String strClassName = this.getClass().getName();
      String strUserId = "" + object.getRequest().getUser().getId();
      
      ICenSapInsertScheduleS6BatchRequest.ListaInformes listaInformes =  request.getListaInformes();
            
      //Se insertan todos los informes de la agenda
      for (int i = 0; i < listaInformes.getInformeCount(); i++){
        ICenSapInsertScheduleS6BatchRequest.ListaInformes.Informe informe = 
            listaInformes.getInforme(i);
        
        szMail = informe.getCorreo(); 
        
        CensapReportS6Batch censapReportS6Batch =  new CensapReportS6Batch();
        //generamos el siguiente id
        censapReportS6Batch.newId(object.getConnection());
        
        censapReportS6Batch.setIdTemplate(informe.getIdTemplate());
        censapReportS6Batch.setDescripcion(informe.getDescripcion());
        censapReportS6Batch.setNombreInforme(informe.getNombreInforme());
        censapReportS6Batch.setTipoInforme(informe.getTipoInforme());
        censapReportS6Batch.setCorreo(informe.getCorreo());
        censapReportS6Batch.setEstado(_PENDING_STATUS);
        censapReportS6Batch.setFecHorCreacionExtended(new java.sql.Date(System.currentTimeMillis()));
        censapReportS6Batch.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
        censapReportS6Batch.setUpdateProgram(strClassName);
        censapReportS6Batch.setUpdateUser(strUserId);
        censapReportS6Batch.setOptimistLock(1);
        
        censapReportS6Batch.insert(object.getConnection());
  
        // Rows are kept in insertion order and become the lines of the mail body.
        lstReportsToSend.add(censapReportS6Batch);
      }
      
      // Se confirman los informes insertados antes de notificar.
      object.commit();
      // The commit precedes the mail, so rows stay committed even if sending then fails and the
      // request ends in an error. The user id string is parsed back to a long for the user
      // lookups.
      sendMail(object, szMail, lstReportsToSend, Long.valueOf(strUserId));
      
    } catch (isf.servlets.InvalidRequest ire) {
      // The InvalidRequest and InvalidResult branches share a message key and differ only in the
      // argument, 0 here and 1 below.
      throw Exception_helper.convertToCenBusinessRuleException(ire, _ERROR_BUSSINES_CODE, CEN_ERR_INVALID_XML_FORMAT, object.getBundleValue(CEN_ERR_INVALID_XML_FORMAT, new Object[] { new Integer(0)}));
    } catch (isf.servlets.InvalidResult ire) {
      throw Exception_helper.convertToCenBusinessRuleException(ire, _ERROR_BUSSINES_CODE, CEN_ERR_INVALID_XML_FORMAT, object.getBundleValue(CEN_ERR_INVALID_XML_FORMAT, new Object[] { new Integer(1)}));
    } catch (SQLException sqle) {
      // The SQL exception text is passed as the message argument.
      throw Exception_helper.convertToCenBusinessRuleException(sqle, _ERROR_BUSSINES_CODE, CEN_ERR_OPERATING_DB, object.getBundleValue(CEN_ERR_OPERATING_DB, new Object[] { sqle.toString()}));
    } catch (Exception e) {
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, CEN_ERR_EXECUTING_METHOD, object.getBundleValue(CEN_ERR_EXECUTING_METHOD));      
    }
    
    // Reached only when the try block completes, so on any exception no business object is stored.
    object.setBusinessObject(result);
  }

  // Envio de email con los informes programados a ejecutar.
  private static void sendMail(ExecuteObject object, String szMail, List < CensapReportS6Batch > lstReportsToSend, long userId) throws CenBusinessRuleException {
    ResourceBundle bundle = null;
    CenRqHeaderData header = null;
    CenMailHelper objMail = null;
    String szSubject = null;
    StringBuffer sbBody = new StringBuffer();
    long lIdZonaHoraria;

    // A null or empty address sends nothing and raises no error, only a warning log.
    if ((szMail != null) && (!"".equals(szMail))) {
      try {
        bundle = object.getBundle();
        header = new CenRqHeaderData(object);
        // If no locale is found for the address, the request's own bundle is kept.
        Locale localeUser = CenBdiUserHelper.getUserLocaleFromMail(object.getConnection(), szMail, userId, true);
        if(localeUser != null){
          bundle = CenSapResourceBundle.getBundle(CenSapInsertScheduleS6BatchService.BUNDLE_CLASS_NAME, 
                                                  new java.util.Locale(localeUser.getLanguage(),
                                                                       localeUser.getCountry()));
        }
        // The header's error bundle is switched to the chosen bundle so the descriptions and file
        // names below use the same language as the mail.
        header.setErrBundle(bundle); 
        
        // The time zone id found for the address is passed to getFileName for each report.
        lIdZonaHoraria = CenBdiUserHelper.getUserZoneFromMail(object.getConnection(), szMail, userId, true);

        objMail = new CenMailHelper(bundle);
        // The cast requires a CenSapResourceBundle; any other bundle throws ClassCastException,
        // which is reported as MessagingError.
        szSubject = ((CenSapResourceBundle) bundle).getString("SubjectMailProgramReportS6");
        sbBody.append(((CenSapResourceBundle) bundle).getString("FirstTextMailProgramS6"));
        sbBody.append(CenSapInsertScheduleS6BatchService.NEW_LINE);
        sbBody.append(CenSapInsertScheduleS6BatchService.NEW_LINE);
        
        // Each report adds a line of the form tab, middle dot, description, ", ", file name, "."
        // followed by two line breaks.
        for (CensapReportS6Batch schedule : lstReportsToSend) {
          sbBody.append(CenSapInsertScheduleS6BatchService.BULLET);
          sbBody.append(CenSapReportS6Batch.getFileMailDesc(header, schedule) + ", ");
          sbBody.append(CenSapReportS6Batch.getFileName(header, schedule, lIdZonaHoraria) + ".");
          sbBody.append(CenSapInsertScheduleS6BatchService.NEW_LINE);
          sbBody.append(CenSapInsertScheduleS6BatchService.NEW_LINE);
        }
        
        objMail.sendMail(szMail, szSubject, sbBody.toString());
        isf.util.log.Log.getInstance().trace("Mail sent to [" + szMail + "]");
  
      } catch (Exception e) {
        // Any failure while building or sending the mail is reported with the MessagingError key.
        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, CEN_ERR_MESSAGING_ERROR, object.getBundleValue(CEN_ERR_MESSAGING_ERROR));      
      }
    } else {
      isf.util.log.Log.getInstance().warning("No addresses to notify.");
    }
  }

  // Line terminator.
  private static final String NEW_LINE = System.getProperty("line.separator");

  // Bullet for display in list
  private static final String BULLET = "\t\u00B7 ";
  
  // Nombre Clase Bundle Idioma por defecto
  private static final String BUNDLE_CLASS_NAME = 
      "com.cydenex.ocen.util.bundle.CenSapResourceBundle"; // sin extensión
}
