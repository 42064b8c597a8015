/*
 * Marks the commercial unavailabilities listed in the request as reported to ONS. For each record
 * found, its prior values are saved as history. It then takes the request's optimistic-lock value,
 * the reported status from CenOpeShared and fresh audit fields, and is updated; ids with no record
 * are skipped. One commit follows the loop, after which the result reports 1. The four caught
 * exception types are converted by CenOpeTreatExceptions into business-rule exceptions using the
 * request bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeIndispComHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComerciales;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispComercialSendONSRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispComercialSendONSResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispComercialSendONSResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class CenOpeIndispComUpdateStateService extends CenOpeStandardService {
 
    public CenOpeIndispComUpdateStateService() {
    }
  
    public String toString() {
      return ObjectAnalyzer.toString(this, false, true);
    }

    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {    
        executeBusinessImpl(object);
    }
    
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        CenOpeIndispComercialSendONSRequestDOMImpl rq = (CenOpeIndispComercialSendONSRequestDOMImpl)object.getRequest();        
        CenopeIndispComerciales pIndisp = null;
        try {
            ICenOpeIndispComercialSendONSResult rs = new CenOpeIndispComercialSendONSResultDOMImpl();
            ICenOpeIndispComercialSendONSResult.Execution rsIndisp = new ICenOpeIndispComercialSendONSResult.Execution();
            
            //Obtenemos los objetos de la request
            for (int i = 0; i < rq.getListIndisp().getIndispCount(); i++) {
                ///////////////////////////////////////////////////////
                //1º BLOQUE: Comprobación de la entrada del servicio //
                ///////////////////////////////////////////////////////
                pIndisp = CenopeIndispComerciales.read(object.getConnection(), rq.getListIndisp().getIndisp(i).getIdIndisp());
                // A missing id is skipped silently, so the result is 1 even if none of the ids
                // matched a record.
                if (pIndisp != null)  {
                    // History is saved before any field is changed, so it holds the values as
                    // read.
                    CenOpeIndispComHelper.saveHistoricValues(pIndisp, object);
                    // The lock value comes from the request entry, not from the record just read.
                    pIndisp.setOptimistLock(rq.getListIndisp().getIndisp(i).getOptimistLock());
                    pIndisp.setCodEstadoOns(CenOpeShared.getCodStatusOnsReported());
                    pIndisp.setUpdateDateTs(new Timestamp(new Date().getTime()));
                    pIndisp.setUpdateProgram(this.getClass().getName());
                    // The audit user is the request user's id as a string; the audit program is
                    // this class's name.
                    pIndisp.setUpdateUser(rq.getUser().getId()+"");
                    pIndisp.setExp(true);
                    pIndisp.update(object.getConnection());
                }
            }            
            // One commit covers all rows. An exception on any row skips the commit, and no result
            // is stored.
            object.commit();
            rsIndisp.setResult(1);
            rs.setExecution(rsIndisp);
            object.setBusinessObject(rs);
        }
        catch(InvalidRequest e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
        }
        catch(SQLException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
        }
        catch(GcgcCorruptedRegisterException e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
        }
        catch(InvalidResult e) {
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
        }
    }
        
    /**
     * Devuelve el objeto Result y lo mapea con el fuente
     * @param object Contiene la información del exterior de la maquinaria propia del servicio
     * @return Objeto de tipo Result
     * @throws CenBusinessRuleException
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
      // Returns the object that executeBusiness stored; the cast assumes it is the Result built
      // there.
      Result result = (Result )object.getBusinessObject();
      return result;
    }    
   
}
