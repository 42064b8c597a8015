/*
 * Applies a configuration update in one pass, handling header entries, then sections, then
 * deletions, modifications and new measure entries, with each list processed in request order.
 * executeBusinessImpl validates mandatory fields, builds a CenOpeRqHeaderData from the request,
 * connection, bundle and logger, and hands it to every CenOpePadiConfHelper call. Each
 * insert-or-update call returns a long array whose first two elements, the stored id and optimist
 * lock, are copied into a matching result entry; deletions produce no result entries. The result
 * is stored and committed only after every list succeeds, and each handled exception rolls back
 * and is rethrown as a CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpePadiConfHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePadiConfUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiConfUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiConfUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiConfUpdateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;

public class CenOpePadiConfUpdate extends CenOpeStandardService {
  
  //Define los errores de negocio
  private static final int _ERROR_BUSINESS_CODE = -100;
  
  //Define el tipo de errores
  private static final int _INPUT = 0;

  //Metodo toString
  public java.lang.String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }
  
  
  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    executeBusinessImpl(object);
  }
  
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException{
    //Obtenemos el request
    CenOpePadiConfUpdateRequestDOMImpl request = (CenOpePadiConfUpdateRequestDOMImpl) object.getRequest();
    //Obtenemos la instancia al Logger
    Log logInstance = Log.getInstance();
    
    try{
      //Construimos el result
      ICenOpePadiConfUpdateResult result = new CenOpePadiConfUpdateResultDOMImpl();
      
      /*Validación de Campos Obligatorios*/
      request.validateMandatoryFields();
      
      /*Obtención de información de cabecera*/
      CenOpeRqHeaderData h = new CenOpeRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle(), logInstance);

      // The result list is attached before the loop, so it is present in the result even when the
      // request has no header entries.
      String desCab = null;
      ICenOpePadiConfUpdateRequest.ListCab listCab = request.getListCab();
      ICenOpePadiConfUpdateResult.ListCab oListCab = new ICenOpePadiConfUpdateResult.ListCab();
      result.setListCab(oListCab);
      ICenOpePadiConfUpdateResult.ListCab.DatoCab oDatoCab = null;
      for(int i = 0; i<listCab.getDatoCabCount(); i++)
      {
        ICenOpePadiConfUpdateRequest.ListCab.DatoCab datoCab = listCab.getDatoCab(i);
        oDatoCab = new ICenOpePadiConfUpdateResult.ListCab.DatoCab();
        // Each output entry is added before its values are filled, which keeps result positions
        // aligned with request positions.
        oListCab.addDatoCab(oDatoCab);
        long idConfCab = datoCab.getIdConfCab();
        long optLock = datoCab.getOptimistLock();
        desCab = datoCab.getDesCab();
        // Element 0 of the returned array is taken as the stored header id and element 1 as its
        // optimist lock.
        long[] stResultCab = CenOpePadiConfHelper.insertUpdateHeader(h, new Long(idConfCab), optLock, desCab);
        oDatoCab.setIdConfCab(new Long(stResultCab[0]));
        oDatoCab.setOptimistLock(new Long(stResultCab[1]));
      }
      
      Long codUnidad = null;
      String desMed = null;
      // Sections follow the same pattern, passing order number, description and unit code to
      // insertUpdateSection.
      ICenOpePadiConfUpdateRequest.ListSec listSec = request.getListSec();
      ICenOpePadiConfUpdateResult.ListSec oListSec = new ICenOpePadiConfUpdateResult.ListSec();
      result.setListSec(oListSec);
      ICenOpePadiConfUpdateResult.ListSec.DatoSec oDatoSec = null;
      for(int i = 0; i<listSec.getDatoSecCount(); i++)
      {
        ICenOpePadiConfUpdateRequest.ListSec.DatoSec datoSec = listSec.getDatoSec(i);
        oDatoSec = new ICenOpePadiConfUpdateResult.ListSec.DatoSec();
        oListSec.addDatoSec(oDatoSec);
        long idConfMed = datoSec.getIdConfMed();
        long optLock = datoSec.getOptimistLock();
        long numOrden = datoSec.getNumOrden();
        desMed = datoSec.getDesMed();
        codUnidad = datoSec.getCodUnidad();
        long[] stResultSec = CenOpePadiConfHelper.insertUpdateSection(h, new Long(idConfMed), optLock, numOrden, desMed, codUnidad);
        oDatoSec.setIdConfMed(new Long(stResultSec[0]));
        oDatoSec.setOptimistLock(new Long(stResultSec[1]));
      }
      
      Long idCodMed = null;
      String desMedDet = null;
      String sDesVariable = null;
      // Deletions need only the detail id and its optimist lock, and nothing is added to the
      // result for them.
      ICenOpePadiConfUpdateRequest.ListEliminar listEliminar = request.getListEliminar();
      for(int i = 0; i<listEliminar.getDatoEliminarCount(); i++)
      {
          ICenOpePadiConfUpdateRequest.ListEliminar.DatoEliminar datoEliminar = listEliminar.getDatoEliminar(i);
          long idConfMedDet = datoEliminar.getIdConfMedDet();
          long optLock = datoEliminar.getOptimistLock();

          CenOpePadiConfHelper.deleteMeasure(h, idConfMedDet, optLock);
      }    
      
      Long idSecuencialElementos = null;
      // Modifications pass the existing detail id and the request's lock to insertUpdateMeasure,
      // with null in the fourth argument, the slot that new entries fill with their section id.
      ICenOpePadiConfUpdateRequest.ListModificar listModificar = request.getListModificar();
      ICenOpePadiConfUpdateResult.ListModificar oListModificar = new ICenOpePadiConfUpdateResult.ListModificar();
      result.setListModificar(oListModificar);
      ICenOpePadiConfUpdateResult.ListModificar.DatoModificar oDatoModificar = null;
      for(int i = 0; i<listModificar.getDatoModificarCount(); i++)
      {
          ICenOpePadiConfUpdateRequest.ListModificar.DatoModificar datoModificar = listModificar.getDatoModificar(i);
          oDatoModificar = new ICenOpePadiConfUpdateResult.ListModificar.DatoModificar();
          oListModificar.addDatoModificar(oDatoModificar);
          long idConfMedDet = datoModificar.getIdConfMedDet();
          long optLock = datoModificar.getOptimistLock();
          long numOrden = datoModificar.getNumOrden();
          long idConfInfDet = datoModificar.getIdConfInfDet();
          desMedDet = datoModificar.getDesMedDet();
          idCodMed = datoModificar.getCodMedida();
          idSecuencialElementos = datoModificar.getIdSecuencialElementos();
          sDesVariable = datoModificar.getDesVariable();          
          long[] stResultMod = CenOpePadiConfHelper.insertUpdateMeasure(h, new Long(idConfMedDet), optLock, null, numOrden, idConfInfDet, desMedDet, idCodMed, idSecuencialElementos, sDesVariable);
          oDatoModificar.setIdConfMedDet(new Long(stResultMod[0]));
          oDatoModificar.setOptimistLock(new Long(stResultMod[1]));
      }
      
      // New entries reuse insertUpdateMeasure with a null detail id, an initial lock of 1 and the
      // parent section id, the reverse of the modification call.
      ICenOpePadiConfUpdateRequest.ListNuevo listNuevo = request.getListNuevo();
      ICenOpePadiConfUpdateResult.ListNuevo oListNuevo = new ICenOpePadiConfUpdateResult.ListNuevo();
      result.setListNuevo(oListNuevo);
      ICenOpePadiConfUpdateResult.ListNuevo.DatoNuevo oDatoNuevo = null;
      for(int i = 0; i<listNuevo.getDatoNuevoCount(); i++)
      {
          ICenOpePadiConfUpdateRequest.ListNuevo.DatoNuevo datoNuevo = listNuevo.getDatoNuevo(i);
          oDatoNuevo = new ICenOpePadiConfUpdateResult.ListNuevo.DatoNuevo();
          oListNuevo.addDatoNuevo(oDatoNuevo);
          long idConfMed = datoNuevo.getIdConfMed();
          long numOrden = datoNuevo.getNumOrden(); 
          long idConfInfDet = datoNuevo.getIdConfInfDet();
          desMedDet = datoNuevo.getDesMedDet();
          idCodMed = datoNuevo.getCodMedida();
          idSecuencialElementos = datoNuevo.getIdSecuencialElementos();
          sDesVariable = datoNuevo.getDesVariable();           
          // Element 0 of the returned array becomes the new detail id and element 1 its lock.
          long[] stResultNue = CenOpePadiConfHelper.insertUpdateMeasure(h, null, 1L, new Long(idConfMed), numOrden, idConfInfDet, desMedDet, idCodMed, idSecuencialElementos, sDesVariable);
          oDatoNuevo.setIdConfMedDet(new Long(stResultNue[0]));
          oDatoNuevo.setOptimistLock(new Long(stResultNue[1]));
      }
      
      object.setBusinessObject(result);
      // Reached only if every loop finished; any handled exception below skips this commit.
      object.commit();
    }    
    catch(InvalidRequest e){
      e.printStackTrace();
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
      String key = "InvalidRequestXMLFormat";
      // _INPUT is boxed to fill the message placeholder, and the transaction is rolled back before
      // the converted exception is thrown.
      String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
      object.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, key, message);
    }
    catch(InvalidResult e){
      e.printStackTrace();
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
      // Result-building failures use the InvalidXMLFormat key, distinct from the request-side key
      // above.
      String key = "InvalidXMLFormat";
      String message = object.getBundleValue(key);
      object.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, key, message);
    }
    catch(MissingMandatoryFieldException e){
      e.printStackTrace();
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
      // Mandatory-field failures are reported with a plain bundle message that takes no format
      // arguments.
      String key = "MissingMandatoryFieldInRequestXML";
      String message = object.getBundleValue(key);
      object.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, key, message);
    } 
    catch(InvalidValueFormatException e){
      e.printStackTrace();
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
      String key = "InvalidRequestXMLFormat";
      String message = object.getBundleValue(key);
      object.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, key, message);
    } 
    catch(CenBusinessRuleException e){
      e.printStackTrace();
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
      // Exceptions that are already CenBusinessRuleException are logged, rolled back and rethrown
      // unchanged.
      object.rollback();
      throw e;
    }
  }
  
  public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    // Returns the result stored by executeBusinessImpl through setBusinessObject.
    Result result = (Result) object.getBusinessObject();
    
    return result;
  }

}
