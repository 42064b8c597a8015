/*
 * Deletes a cause row and its history rows, but only when no incident or discharge record still
 * refers to it. executeBusinessImpl resolves a bundle from the request's language and country,
 * validates the request, and asks isAssociatedCause whether the cause is in use. Only if it is not
 * in use does it call deleteCauseHist, then deleteCause. The response Cause carries either an
 * association error (1 or 2) or success 0 from setResultCause, and is stored for getResult after
 * the commit. Every checked failure is rethrown as CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeComunCausa;
import com.cydenex.ocen.operacion.persistence.CenopeComunCausaHist;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteCauseRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteCauseResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteCauseRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteCauseResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDeleteCause extends CenOpeStandardService {

  private static final int _INPUT                               = 0;

  private static final int _ERROR_BUSSINES_CODE                 = -100;

  /**
   * Base name for ResourceBundle.getBundle; the bundle found is later cast to CenOpeResourceBundle
   * to read the association messages.
   */
  private static final String _SZ_BUNDLE_CLASS_NAME             =
                               "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

  /**
   * Message written into the response when the cause was deleted.
   */
  private static final String CEN_CAUSE_INSERT_OK               = "OK";

  /**
   * Bundle keys for the messages returned when incidents or discharges still use the cause.
   */
  private static final String CEN_CAUSE_ASSOCIATE_INGE          = "CauseAssociateInge";

  private static final String CEN_CAUSE_ASSOCIATE_DEGE          = "CauseAssociateDege";



  @Override
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    executeBusinessImpl(object);
  }

  public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    Result result = (Result) object.getBusinessObject();
    return result;
  }

  private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

    ResourceBundle Bundle                               = null;
    Language       language                             = null;
    Country        country                              = null;
    Method         method                               = null;
    String         methodName                           = null;

    CenOpeDeleteCauseRequestDOMImpl REQUEST             =
                       (CenOpeDeleteCauseRequestDOMImpl) object.getRequest();

    ICenOpeDeleteCauseResult.Cause rsCause              = new ICenOpeDeleteCauseResult.Cause();

    ICenOpeDeleteCauseResult        result              = null;

    Log logInstance                                     = Log.getInstance();

    boolean isAssociated                                = false;

    long loIdCauseBorrado                               = 0;


    try{
      language   = REQUEST.getLanguage();
      country    = REQUEST.getCountry();
      method     = REQUEST.getMethod();
      methodName = method.getMethodName();

      // This bundle follows the request's locale and supplies the association messages, whereas
      // the exception messages below come from object.getBundleValue.
      Bundle = ResourceBundle.getBundle(_SZ_BUNDLE_CLASS_NAME,
                                    new Locale(language.getLanguageCode(),
                                               country.getCountryCode())
                                   );
      // Validation runs after the bundle is built but before any query, so a missing field raises
      // MissingMandatoryFieldException without touching the database.
      REQUEST.validateMandatoryFields();

      ICenOpeDeleteCauseRequest.Cause rqCause =  REQUEST.getCause();

      isAssociated = isAssociatedCause(rqCause, rsCause, object, Bundle);

      // History rows are deleted before the cause row, so the cause is removed last. An associated
      // cause skips both deletes and keeps the error that isAssociatedCause put in rsCause.
      if (!isAssociated){
        deleteCauseHist(rqCause.getIdCause(), object);

        loIdCauseBorrado = deleteCause(rqCause, object);
      }

      // loIdCauseBorrado stays 0 when the cause was associated, so the association error already
      // in rsCause is not overwritten.
      if(loIdCauseBorrado != 0) setResultCause(loIdCauseBorrado, rsCause);

      // The commit also runs when the cause was associated and nothing was deleted; the caller
      // then sees an error code in the response rather than an exception.
      object.commit();

      result = new CenOpeDeleteCauseResultDOMImpl();
      result.setCause(rsCause);
      object.setBusinessObject(result);
    }

    catch(isf.servlets.BusinessRuleException ex){
      // Business-rule exceptions keep their own description as both message and detail.
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(),
                                               ex.getErrorDescription());

     }
    catch(InvalidRequest e){
      String Key     = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(0));

      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidXMLFormat",MESSAGE);
    }

    catch(InvalidResult e){

      String KEY = "InvalidXMLFormat";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidXMLFormat",MESSAGE);
    }

    catch(MissingMandatoryFieldException e){
      // Only the missing-field and SQL handlers log before converting.
      logInstance.error("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");

      String KEY = "MissingMandatoryFieldInRequestXML";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"MissingMandatoryFieldInRequestXML",MESSAGE);
    }

    catch(InvalidValueFormatException e){
      String KEY = "InvalidRequestXMLFormat";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidRequestXMLFormat",MESSAGE);
    }

    catch(java.sql.SQLException e){
      logInstance.error("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");

      String KEY = "ErrorWhileOperatingDatabase";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"ErrorWhileOperatingDatabase",MESSAGE);
    }
    catch(GcgcCorruptedRegisterException e){
      String KEY = "CorruptedRegister";
      String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"CorruptedRegister",MESSAGE);
    }
}

  protected static boolean isAssociatedCause(ICenOpeDeleteCauseRequest.Cause rqCause,
                                             ICenOpeDeleteCauseResult.Cause rsCause,
                                             ExecuteObject object,
                                             ResourceBundle Bundle)
                                       throws InvalidRequest,
                                              InvalidResult,
                                              isf.servlets.BusinessRuleException,
                                              CenBusinessRuleException,
                                              SQLException,
                                              GcgcCorruptedRegisterException{
 long loIdCause                        = 0;

 String sWhere                         = "";

 Vector resultado                      = new Vector();

 int inTamano                          = 0;

 boolean isAssociated                  = false;


 loIdCause  = rqCause.getIdCause();

 // The id is written as a quoted literal, for example ID_CAUSA = '15', and the same filter is
 // reused for the discharge search below.
 sWhere = "ID_CAUSA = " + "'" + loIdCause + "'";

 resultado = CenopeIngeIncidencias.search(object.getConnection(), sWhere, "");

 inTamano = resultado.size();

 // Incidents are checked first. Any match sets error 1 with the incident message and skips the
 // discharge search, so a cause used by both reports only error 1.
 if (inTamano != 0){
    isAssociated = true;

  rsCause.setIdCause(loIdCause);
  rsCause.setIderror(1L);
  rsCause.setErrormessage(((CenOpeResourceBundle)Bundle).getString(CEN_CAUSE_ASSOCIATE_INGE));

 }

 else {
  resultado = CenopeDegeDescargos.search(object.getConnection(), sWhere, "");

  inTamano = resultado.size();

  // Reached only when no incident matched; a discharge match sets error 2. With neither, rsCause
  // is left untouched and false is returned.
  if(inTamano != 0){
    isAssociated               = true;

   rsCause.setIdCause(loIdCause);
   rsCause.setIderror(2L);
   rsCause.setErrormessage(((CenOpeResourceBundle)Bundle).getString(CEN_CAUSE_ASSOCIATE_DEGE));
  }

 }

 return isAssociated;

}

 protected static long deleteCause(ICenOpeDeleteCauseRequest.Cause rqCause, ExecuteObject object)
                                   throws InvalidRequest,
                                          InvalidResult,
                                          isf.servlets.BusinessRuleException,
                                          CenBusinessRuleException,
                                          SQLException,
                                          GcgcCorruptedRegisterException{
  long loIdCause                        = 0;

  long loOptimistLock                   = 0;

  CenopeComunCausa pCenopeComunCausa   = null;

  pCenopeComunCausa  = new CenopeComunCausa();

  loIdCause  = rqCause.getIdCause();

  loOptimistLock = rqCause.getOptimistLock();

  // Null here means no cause row has that id.
  pCenopeComunCausa   = CenopeComunCausa.read(object.getConnection(), loIdCause);

  if (pCenopeComunCausa != null)
  {
     // The request's optimistic-lock value is set on the row just read before delete, so the
     // delete is issued with the client's version rather than the stored one.
     pCenopeComunCausa.setOptimistLock(loOptimistLock);

     pCenopeComunCausa.delete(object.getConnection());

     return loIdCause;

  }

 Log.getInstance().trace("Cause of indisponibility not found: " + loIdCause);
 // A missing cause is traced and reported as a corrupted register, which executeBusinessImpl maps
 // to the CorruptedRegister message. By then the history rows are already deleted but not
 // committed, since the commit is skipped.
 throw new GcgcCorruptedRegisterException();

}

 protected static void deleteCauseHist(long idCausa, ExecuteObject object)
                                     throws InvalidRequest,
                                            InvalidResult,
                                            isf.servlets.BusinessRuleException,
                                            CenBusinessRuleException,
                                            SQLException,
                                            GcgcCorruptedRegisterException{
  CenopeComunCausaHist pCenopeCoCaHist = null;
  Vector resultado                     = null;
  String sWhere                        = "";

  resultado    = new Vector();

  // Uses the same quoted filter as isAssociatedCause. Every history row for the cause is deleted
  // one at a time, and an empty result deletes nothing.
  sWhere = "ID_CAUSA = " + "'" + idCausa + "'";

  resultado = CenopeComunCausaHist.search(object.getConnection(), sWhere, "");

  final int _SIZE = resultado.size();

  if (_SIZE != 0){
   for (int i=0; i<_SIZE; i++){

     pCenopeCoCaHist = new CenopeComunCausaHist();

     pCenopeCoCaHist = (CenopeComunCausaHist)resultado.get(i);

     pCenopeCoCaHist.delete(object.getConnection());
    }
  }
}

 protected static void setResultCause(long loIdCause, ICenOpeDeleteCauseResult.Cause rsCause)
                                                                        throws InvalidResult{
  rsCause.setIdCause(loIdCause);
  // Error 0 with message OK marks a successful delete, distinct from the 1 and 2 set for
  // associations.
  rsCause.setIderror(0L);
  rsCause.setErrormessage(CEN_CAUSE_INSERT_OK);
 }

}
