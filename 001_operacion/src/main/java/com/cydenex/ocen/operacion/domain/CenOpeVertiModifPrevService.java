/*
 * Saves a batch of hourly values to CenopeVertiValoresH rows and then triggers PDP recalculation
 * through CenOpePDPCalculo. executeBusiness hands off to executeBusinessImpl. For each request
 * entry, it inserts a new row when the entry's value id is -1, or otherwise reads the existing row
 * and updates it under the client's optimistic lock. After the loop it commits.
 * executeBusinessImpl stores the result in the ExecuteObject, which getResult later reads back.
 * Every caught checked failure rolls back and is rethrown as a CenBusinessRuleException with code
 * -100 and a message taken from the bundle by key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpePDPCalculo;
import com.cydenex.ocen.operacion.persistence.CenopeVertiValoresH;
import com.cydenex.ocen.operacion.servlets.CenOpeVertiModifPrevRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeVertiModifPrevResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeVertiModifPrevRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeVertiModifPrevResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.timer.WorkException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Modifica Previsiones de vertidos de demanda.
 */
public class CenOpeVertiModifPrevService extends CenOpeStandardService {

  /**
   * Every error branch below reports this same code; only the bundle key tells the errors apart.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;
  /**
   * Shared by the InvalidRequest and InvalidResult branches, so both show the same message.
   */
  private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
  private static final String _ERROR_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
  private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";

  @Override
  public String toString() {
      return ObjectAnalyzer.toString(this, false, true);
  }
  /**
   * Executes the business logic
   */
  protected void executeBusiness(ExecuteObject pObject) throws CenBusinessRuleException {
     // Only delegates; all the work and the error mapping live in executeBusinessImpl.
     executeBusinessImpl(pObject);
  }
  
  /**
   * Executes the business logic
   */

  private void executeBusinessImpl(ExecuteObject pObject) throws CenBusinessRuleException {
    /* Contruye el resultado */
    ICenOpeVertiModifPrevResult result = null;
    // Assumes the request is the DOM implementation; any other type raises a ClassCastException,
    // which none of the catch blocks below handle.
    CenOpeVertiModifPrevRequestDOMImpl rq = (CenOpeVertiModifPrevRequestDOMImpl)pObject.getRequest();
    ICenOpeVertiModifPrevRequest.VertiValor rqVertiValor = null;
    // Holds the last entry's value after the loop, and stays 0 when the request has no entries.
    long lIdVertiH = 0L;
    long lIdVertiValorH = 0L;
    CenopeVertiValoresH pValorH = null;
        
    try {
     
        // Valida que los campos obligatorios vengan informados
        rq.validateMandatoryFields();
        // Built after validation, so a missing field aborts the call before any row is touched.
        result = new CenOpeVertiModifPrevResultDOMImpl();
        
        for (int i=0; i<rq.getVertiValorCount();i++){
            rqVertiValor = rq.getVertiValor(i);
            lIdVertiH = rqVertiValor.getIdVertiH();
            lIdVertiValorH = rqVertiValor.getIdVertiValorH();
            // Si el idVertiValor viene informado con -1
            // Insertamos un registro porque el usuario
            // agregó un nuevo valor horario
            if (lIdVertiValorH == -1){
                // A new row gets its create and update audit fields from the same user and
                // program. Each timestamp comes from its own Date call, so the two may differ by a
                // few milliseconds.
                pValorH=new CenopeVertiValoresH();
                pValorH.setCreateDateTs(new Timestamp(new Date().getTime()));
                pValorH.setCreateProgram(this.getClass().getName());
                pValorH.setCreateUser(String.valueOf(pObject.getRequest().getUser().getId()));
                pValorH.setUpdateProgram(this.getClass().getName());
                pValorH.setUpdateDateTs(new Timestamp(new Date().getTime()));
                pValorH.setUpdateUser(String.valueOf(pObject.getRequest().getUser().getId()));
                pValorH.setFechaTs(new Timestamp(rqVertiValor.getDate().getTime()));
                pValorH.setIdVertiH(rqVertiValor.getIdVertiH());
                pValorH.setValor(rqVertiValor.getValor());
                // The id is assigned before the insert so that the insert writes that key.
                pValorH.newId(pObject.getConnection());
                pValorH.insert(pObject.getConnection());
            } else{
                // Leemos el registro y actualizamos el verti_valor_h
                pValorH = CenopeVertiValoresH.read(pObject.getConnection(),lIdVertiValorH);
                // When no row exists for the id, the entry is skipped without raising an error.
                if(pValorH!=null){
                    // Si el Valor no viene o viene con un null
                    // marcamos como nulo el valor
                    if (!rqVertiValor.existsValor() || rqVertiValor.getValor() == null){
                        // The stored value becomes null both when the field is absent and when it
                        // is present but null.
                        pValorH.setNullValor();
                    }
                    else{
                    // En caso contrario ponemos el valor pasado
                        pValorH.setValor(rqVertiValor.getValor());
                    }
                    // Copies the lock value the client last read. The catch for
                    // GcgcCorruptedRegisterException below reports it as RegisterWasModified.
                    pValorH.setOptimistLock(rqVertiValor.getOptimistLock());
                    pValorH.setUpdateDateTs(new Timestamp(new Date().getTime()));
                    pValorH.setUpdateProgram(this.getClass().getName());
                    pValorH.setUpdateUser(String.valueOf(pObject.getRequest().getUser().getId()));
                    pValorH.update(pObject.getConnection());
                }
            }
        }
        
        // The commit happens before recalculation. If the recalculation throws, the rollback in
        // the catch cannot undo the values already saved.
        pObject.getConnection().commit();
        
        // Se recalculan los PDP asociados al vertido
       if (lIdVertiH > 0) {
            // Runs only once, for the idVertiH of the last entry. For example, entries with
            // idVertiH 7 and then 9 recalculate only 9. It is skipped when there are no entries or
            // when that id is 0 or negative.
            CenOpePDPCalculo.recalculatePDPs(
                lIdVertiH, 
                pObject.getRequest().getLanguage(), 
                pObject.getRequest().getCountry(),
                pObject.getRequest().getUser(),
                pObject.getRequest().getProfile(),
                pObject.getBundle());
       }
          
        // A value of 0 marks success, and the result is stored only after the commit and
        // recalculation have completed.
        result.setResult(0);
        pObject.setBusinessObject(result);
      
     } catch (MissingMandatoryFieldException e) {
      String lsKey = _ERROR_MANDATORY_FIELD;
      String lsMessage = pObject.getBundleValue(lsKey);
      
      // Undoes any inserts or updates from earlier loop iterations before the error is converted.
      pObject.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, lsKey, lsMessage);
    } catch (InvalidValueFormatException e) {
      String lsKey = _INVALID_REQUEST;
      String lsMessage = pObject.getBundleValue(lsKey);
      
      pObject.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, lsKey, lsMessage);
    } catch (InvalidRequest e) {
      String lsKey = _INVALID_XML_FORMAT;
      String lsMessage = pObject.getBundleValue(lsKey);
      
      pObject.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, lsKey, lsMessage);
    } catch (SQLException e) {
      // Uses a literal key, unlike the branches that use the constants above.
      String lsKey = "ErrorWhileOperatingDatabase";
      String lsMessage = pObject.getBundleValue(lsKey);
      
      pObject.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, lsKey, lsMessage);
    } catch (GcgcCorruptedRegisterException e) {
      String lsKey = "RegisterWasModified";
      String lsMessage = pObject.getBundleValue(lsKey);
      
      pObject.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, lsKey, lsMessage);
    } catch (WorkException e) {
      String lsKey = "ErrorWhileExecutingMethod";
      String lsMessage = pObject.getBundleValue(lsKey);
      
      pObject.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, lsKey, lsMessage);
    } catch (InvalidResult e) {
      // Handled exactly like InvalidRequest, with the same key and code.
      String lsKey = _INVALID_XML_FORMAT;
      String lsMessage = pObject.getBundleValue(lsKey);
      
      pObject.rollback();
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, lsKey, lsMessage);
    }

  }
  

  protected Result getResult(ExecuteObject pObject) throws CenBusinessRuleException {
    // Returns whatever executeBusinessImpl stored, so it is null when no successful execution has
    // set a business object on this ExecuteObject.
    Result result = (Result)pObject.getBusinessObject();
    
    return result;
  }
}
