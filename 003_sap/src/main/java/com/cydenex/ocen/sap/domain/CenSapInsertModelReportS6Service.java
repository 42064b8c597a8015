/*
 * Inserts an S6 report model built from a request, one characteristic row for each control-view
 * entry and each verification entry, and an alarm for each failed characteristic whose configured
 * counterpart is marked to generate alarms. It then updates the model's flag and commits.
 * executeBusiness hands off to executeBusinessImpl, which validates the request, calls
 * insertModelS6 and commits on the request's connection. It then stores a result holding the new
 * id and optimistic lock as the business object, which getResult later reads back, so getResult
 * must run after a successful executeBusiness. Every failure is rethrown as a
 * CenBusinessRuleException with code -100 and a message from the request bundle.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.helper.CenSapModelS6FlagsHelper;
import com.cydenex.ocen.sap.persistence.CensapConfS6;
import com.cydenex.ocen.sap.persistence.CensapConfS6Characteristics;
import com.cydenex.ocen.sap.persistence.CensapModelS6;
import com.cydenex.ocen.sap.persistence.CensapModelS6Charact;
import com.cydenex.ocen.sap.persistence.CensapS6Alarms;
import com.cydenex.ocen.sap.servlets.CenSapInsertS6ModelRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapInsertS6ModelResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapInsertS6ModelRequest;
import com.cydenex.ocen.sap.servlets.ICenSapInsertS6ModelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CenSapInsertModelReportS6Service extends CenSapStandardService {
  private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
  private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
  private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
  private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
  private static final String _INSERT = "Insert";
  private static final String _TABLE_NAME = "CENSAP_VC_CONCESSION";
  /**
   * Every converted error uses this single code; callers tell the errors apart only by the message
   * key passed alongside it.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;
  private static final int _INPUT = 0;
  private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
  /**
   * Parameter code looked up through CenBdiRefCodParamHelper; the returned text is parsed as a
   * long and written as the status of every alarm this service creates.
   */
  private static final long _REF_COD_PARAM_STATUS = 74L;
  
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    
    // The cast expects executeBusinessImpl to have stored an ICenSapInsertS6ModelResult; any other
    // stored type fails here with ClassCastException.
    ICenSapInsertS6ModelResult result = (ICenSapInsertS6ModelResult) object.getBusinessObject();
    
    {
      return result;
    }
  }

  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    executeBusinessImpl(object);
  }
  
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
    
    CenSapInsertS6ModelRequestDOMImpl request =
        (CenSapInsertS6ModelRequestDOMImpl) object.getRequest();
    ICenSapInsertS6ModelResult result = null;
    Log logInstance = Log.getInstance();
    CensapModelS6 pCensapModelS6 = null;
    try {

      // Validación campos obligatorios
      request.validateMandatoryFields();

      //invocación a la insercción del modelo de informe
      pCensapModelS6 = this.insertModelS6(request, object);
      
      // The commit runs only after the model, all characteristics, all alarms and the flag update
      // have been written, so an exception in any of them skips it and the result is never built.
      object.commit();
      
      result = new CenSapInsertS6ModelResultDOMImpl();
      ICenSapInsertS6ModelResult.Data refData = new ICenSapInsertS6ModelResult.Data();
      // Rellenamos los datos del registro
      refData.setIdModel(new Long(pCensapModelS6.getIdModel()));
      refData.setOptimistLock(new Long(pCensapModelS6.getOptimistLock()));
      result.setData(refData);
      object.setBusinessObject(result);
      
    } 	  
    //Algún dato de la base está erronea (foreign keys erróneas).
    catch (GcgcCorruptedRegisterException e) {
      // Raised by the persistence layer when stored data is inconsistent; mapped to the
      // CorruptedRegister message with no arguments.
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, object.getBundleValue(_CORRUPTED_REGISTER));          
    }
    catch (isf.servlets.InvalidRequest e) {
      e.printStackTrace();
      // The InvalidXMLFormat message takes one argument, filled here with _INPUT (0); the
      // InvalidResult branch below reuses the same key and argument.
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT)));
    }  
    catch (isf.servlets.MissingMandatoryFieldException e) {
      e.printStackTrace();
      // Unlike the other branches, this one also logs a timestamped line with the exception text
      // before converting it.
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD, object.getBundleValue(_MISSING_MANDATORY_FIELD));          
      
    }  
    catch (isf.servlets.InvalidValueFormatException e) {
      e.printStackTrace();
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_REQ_XML_FORMAT, object.getBundleValue(_INVALID_REQ_XML_FORMAT));   
    }  
    // No se ha podido hacer el insert en la tabla.
    catch (SQLException e) {
      e.printStackTrace();
      String strAction = _INSERT;
      logInstance.error(e.getMessage());
      // The message is formatted with the localized text for the "Insert" bundle key and the table
      // name constant, e.g. "Insert" and CENSAP_VC_CONCESSION.
      throw Exception_helper.convertToCenBusinessRuleException(e, 
          _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, 
          String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE), 
              object.getBundleValue(strAction), _TABLE_NAME) );
    }
    catch (isf.servlets.InvalidResult e) {
      e.printStackTrace();
      Log.getInstance().error(e.getMessage());
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, 
          String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT)));
    }
    
    catch(isf.servlets.BusinessRuleException e) {
      e.printStackTrace();
      Log.getInstance().error(e.getMessage());
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, 
          String_helper.format(object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE), new Integer(_INPUT)));
    }
  }

  /**
   * Inserta el modelo de informe S6 de la petición junto con sus características de Vista de
   * Control y de Verificación, generando las alarmas que indique la configuración asociada.
   * 
   * @param rq la petición con los datos del modelo y sus características
   * @param object La conexión a la base de datos y bundle
   * 
   * @return el modelo de informe S6 insertado
   * @throws InvalidRequest
   * @throws BusinessRuleException
   * @throws SQLException     Excepción generada por el SQL.
   * @throws GcgcCorruptedRegisterException
   */

  protected CensapModelS6 insertModelS6(CenSapInsertS6ModelRequestDOMImpl rq, ExecuteObject object)
                                                       throws InvalidRequest, 
                                                              BusinessRuleException, 
                                                              SQLException,
                                                              GcgcCorruptedRegisterException {
    
    // The runtime class name is stored as the update program on the model and on every
    // characteristic row.
    String strClassName = this.getClass().getName();
    java.sql.Date dtToday = new java.sql.Date(System.currentTimeMillis());
    
    // The numeric user id is turned into a string by concatenation and written as the updating
    // user on the model, the characteristics and the alarms.
    String strUserId = "" + object.getRequest().getUser().getId();
    
    CensapConfS6 refConfig = null;
    CensapModelS6 refModelS6 = null;
    // Read once before any insert; the parameter must be numeric text, otherwise Long.valueOf
    // throws NumberFormatException.
    long lStatus = Long.valueOf(CenBdiRefCodParamHelper.getRefCodeParam(object.getConnection(),
        CenSapInsertModelReportS6Service._REF_COD_PARAM_STATUS, rq.getLanguage().getLanguageCode(),
        rq.getCountry().getCountryCode())).longValue();
    
    //Cargamos los datos del Conf asociado al Model S6
    ICenSapInsertS6ModelRequest.Data refData = rq.getData();
    // The configuration supplies the model's logo and the idConf used in every alarm lookup below.
    refConfig = CensapConfS6.read(object.getConnection(),refData.getIdConf());
    
    //Insertamos el informe S6
    refModelS6 = new CensapModelS6();
    refModelS6.setIdNode(refData.getIdSecuencialElementos());
    refModelS6.setIdConf(refData.getIdConf());
    refModelS6.setReportType(refData.getReportType());
    refModelS6.setNote(refData.getNote());
    refModelS6.setOrigin(refData.getOrigin());
    refModelS6.setState(refData.getState());
    refModelS6.setBlock(refData.getBlock());
    refModelS6.setLogo(refConfig.getLogo());
    refModelS6.setUserReport(refData.getUserReport());
    // The report date from the request becomes the model's creation date and is reused as the
    // alarm date, while dtToday marks when the rows were written.
    java.sql.Date dtDateReportS6 = 
        new java.sql.Date(refData.getCreateDate().getTime());
    refModelS6.setCreateDateExtended(dtDateReportS6);
    refModelS6.setFecHorCreExtended(dtToday);
    refModelS6.setUpdateDateExtended(dtToday);
    refModelS6.setUpdateUser(strUserId);    
    refModelS6.setUpdateProgram(strClassName);
    // New rows start at optimistic lock 1.
    refModelS6.setOptimistLock(1);
    // newId must run before insert and before the loops, because each characteristic takes this id
    // through setIdModel.
    refModelS6.newId(object.getConnection());
    refModelS6.insert(object.getConnection());
    
    //Una vez insertado el modelo s6 se insertan los datos de todas sus características.
    ICenSapInsertS6ModelRequest.CharacteristicControlView refChar = null;
    ICenSapInsertS6ModelRequest.CharacteristicControlView.ControlView refCV = null;
    
    CensapModelS6Charact refChars = null;
    Vector vResConfig = null;
    
    // Se insertan los datos relacionados con Vista de Control
    refChar = rq.getCharacteristicControlView();
    
    // With no control-view entries the loop is skipped and no CV characteristics or alarms are
    // written.
    for(int i = 0; i < refChar.getControlViewCount(); i++) {
      refCV = refChar.getControlView(i);
      refChars = new CensapModelS6Charact();
      refChars.setIdModel(refModelS6.getIdModel());
      refChars.setCodCheck(refCV.getCharacteristicCode()); 
      refChars.setFlgCheck(refCV.getCharacteristicCheck());
      refChars.setNote(refCV.getCharacteristicNote());
      refChars.setCodTypeCharac("CV");
      refChars.setCreateDateExtended(dtToday);
      refChars.setUpdateDateExtended(dtToday);
      refChars.setUpdateUser(strUserId);
      refChars.setUpdateProgram(strClassName);  
      refChars.setOptimistLock(1);
      refChars.newId(object.getConnection());
      // The characteristic is inserted before the alarm check so that getIdCharacteristic already
      // holds the new id when an alarm refers to it.
      refChars.insert(object.getConnection());
      // Si están activas las alarmas y el check es negativo se genera una alarma
      // Si están desactivadas las alarmas y el check vale 0 se genera una alarma
      if(
         ((CenBdiShared.getActivateCheckModS6() == 1L) &&
          (refChars.getFlgCheck() == CenBdiShared.getReportS6NoOk())) ||
         ((CenBdiShared.getActivateCheckModS6() == 0L) &&
          (refChars.getFlgCheck() == 0L))                                                            
       ){
        
        // The filter is built as SQL text, and the check code is quoted through escapeSqlLiteral,
        // so a code O'X is written as 'O''X'. Only the first match is used.
        vResConfig = CensapConfS6Characteristics.search(
            object.getConnection(), 
            "id_conf = " + refConfig.getIdConf() +
            " and " + "cod_check = '" + escapeSqlLiteral(refChars.getCodCheck()) +
            "' and " + "cod_type_charac='CV'", null);
        
        // If the configuration has no matching CV characteristic, the check is silently skipped
        // without an alarm or an error.
        if(vResConfig.size() > 0) {
          CensapConfS6Characteristics refC = 
              (CensapConfS6Characteristics) vResConfig.get(0);
          
          if(refC.getGenerateAlarm()) {
            CensapS6Alarms refAlarm = new CensapS6Alarms();
            refAlarm.setIdCharacteristic(refChars.getIdCharacteristic());
            refAlarm.setCodCheck(refChars.getCodCheck());
            refAlarm.setAlarmDateExtended(dtDateReportS6);
            refAlarm.setFecHoraActExtended(dtToday);
            refAlarm.setCodUsuarioAct(strUserId);
            refAlarm.setEstado(lStatus);
            refAlarm.setOptimistLock(1);
            refAlarm.newId(object.getConnection());
            refAlarm.insert(object.getConnection());
          }
        }
      }
    }
    
    // Se insertan los datos relacionados con Verificación
    ICenSapInsertS6ModelRequest.CharacteristicVerification refCVER = null;
    ICenSapInsertS6ModelRequest.CharacteristicVerification.Verification refVER = null;
    refCVER = rq.getCharacteristicVerification();
    // Same steps as the control-view loop, but rows are typed "VER" and the configuration lookup
    // filters on 'VER'.
    for(int i = 0; i < refCVER.getVerificationCount(); i++) {
      refVER = refCVER.getVerification(i);
      refChars = new CensapModelS6Charact();
      refChars.setIdModel(refModelS6.getIdModel());
      refChars.setCodCheck(refVER.getCharacteristicCode());
      refChars.setFlgCheck(refVER.getCharacteristicCheck());
      refChars.setNote(refVER.getCharacteristicNote());
      refChars.setCodTypeCharac("VER");
      refChars.setCreateDateExtended(dtToday);
      refChars.setUpdateDateExtended(dtToday);
      refChars.setUpdateUser(strUserId);
      refChars.setUpdateProgram(strClassName);  
      refChars.setOptimistLock(1);
      refChars.newId(object.getConnection());
      refChars.insert(object.getConnection());
      // Si están activas las alarmas y el check es negativo se genera una alarma
      // Si están desactivadas las alarmas y el check vale 0 se genera una alarma     
      if(
        ((CenBdiShared.getActivateCheckModS6() == 1L) &&
         (refChars.getFlgCheck() == CenBdiShared.getReportS6NoOk())) ||
        ((CenBdiShared.getActivateCheckModS6() == 0L) &&
        (refChars.getFlgCheck() == 0L))  
       ){
        // The lookup is restricted to the same configuration and to verification characteristics,
        // so a code shared with a CV entry matches only its own type.
        vResConfig = CensapConfS6Characteristics.search(
            object.getConnection(), 
            "id_conf = " + refConfig.getIdConf() +
            " and " + "cod_check = '" + escapeSqlLiteral(refChars.getCodCheck()) +
            "' and " + "cod_type_charac='VER'", null);
        
        if(vResConfig.size() > 0) {
          CensapConfS6Characteristics refC = 
              (CensapConfS6Characteristics) vResConfig.get(0);
          
          if(refC.getGenerateAlarm()) {
            CensapS6Alarms refAlarm = new CensapS6Alarms();
            refAlarm.setIdCharacteristic(refChars.getIdCharacteristic());
            refAlarm.setCodCheck(refChars.getCodCheck());
            refAlarm.setAlarmDate(dtDateReportS6);
            refAlarm.setFecHoraActExtended(dtToday);
            refAlarm.setCodUsuarioAct(strUserId);
            refAlarm.setEstado(lStatus);
            refAlarm.setOptimistLock(1);
            refAlarm.newId(object.getConnection());
            refAlarm.insert(object.getConnection());
          }
        }
      }
    }

    // Actualización del flag del modelo S6
    CenRqHeaderData header = new CenRqHeaderData(rq, object.getConnection(), object.getBundle());
    CenSapModelS6FlagsHelper flagsHelper = new CenSapModelS6FlagsHelper(header);
    flagsHelper.updateFlag(header, refModelS6, 0, true);
    
    return refModelS6;
  }

  // Duplica las comillas simples para usar el valor dentro de un literal SQL
  private static String escapeSqlLiteral(Object value) {
    // String.valueOf turns a null code into the text "null"; each quote is doubled, so A'B becomes
    // A''B.
    return String.valueOf(value).replace("'", "''");
  }
}
