/*
 * Handles one service request that computes calculation periods for the groups of an element,
 * within the window that calculateDates derives from the request date. It validates the request
 * and reads its fields. It then asks the helper for the group ids, which also fills a table of
 * expected periods per group. For each group it either replaces the stored group-event rows with
 * freshly inserted ones, or compares the stored rows with the expected periods and reports which
 * are out of date. The result is stored on the ExecuteObject and committed, and getResult later
 * hands it back. The checked request and result exceptions are logged and rethrown as
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruEveGruGenPerCalHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruEveGruGenPerCalHelper.EventData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruEveGruGenPerCalRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruEveGruGenPerCalResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruGenPerCalResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruGenPerCalResult.LisGru;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruGenPerCalResult.LisGru.Gru;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruGenPerCalResult.LisGru.Gru.DatGenPerCal;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruGenPerCalResult.LisGru.Gru.DatVarPerCal;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>Title: ocen.operacion</p>
 * <p>Description: Servlet Layer</p>
 */
public class CenOpeCeiGruEveGruGenPerCal extends CenOpeStandardService
{
  /**
   * Numero de la posicion del elemento input de la llamada
   */
  private static final int    _INPUT = 0;
  /**
   * Codigo de error
   */
  private static final int    _ERROR_BUSINESS_CODE  = -100;
  
  /**
   * Convierte el objeto en string
   * 
   * @return toString del objeto.
   */
  public String toString()
  {
    return ObjectAnalyzer.toString(this,false,true);
  }

  /**
   * Metodo master del servlet
   * @param obj metodo para ejecutar los servlets
   */
  public void executeBusiness(ExecuteObject obj) throws CenBusinessRuleException
  {
    executeBusinessImpl(obj);
  }

    /**
     * Reads the request, builds one Gru entry per inserted or compared row, and commits only after
     * every group has been processed.
     */
    private void executeBusinessImpl(ExecuteObject obj)
        throws CenBusinessRuleException
    {
      // The request object must be this DOM implementation; the cast is not covered by any of the
      // catch blocks below.
      CenOpeCeiGruEveGruGenPerCalRequestDOMImpl oIn =  (CenOpeCeiGruEveGruGenPerCalRequestDOMImpl)obj.getRequest();
      String codTipGru = null;          
      Log log = Log.getInstance();
      
      try 
      {
        ICenOpeCeiGruEveGruGenPerCalResult oResult = new CenOpeCeiGruEveGruGenPerCalResultDOMImpl(); 
        oResult.setUser(oIn.getUser());
        
        // Validation runs before any field is read, so a missing field ends here as
        // MissingMandatoryFieldException and no query has run yet.
        oIn.validateMandatoryFields();
        
        // Inicializar la cabecera
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(obj.getRequest(), obj.getConnection(),obj.getBundle(), log);
        
        Date fecIni = oIn.getFecGenPerTs();
        long idSecEle = oIn.getIdSecuencialElementos();
        // When the request has no group type, codTipGru stays null and null is passed on to
        // calculateGruEve.
        if (oIn.getCodTipGru() != null)
          codTipGru = oIn.getCodTipGru();  
        boolean flgGenPerCal = oIn.getFlgGenPerCal();
        boolean flgCopGruHer = oIn.getFlgCopGruHer();
        
        // elementos de los que se necesitan los tramos
        Hashtable htEleTramos = new Hashtable();
        
        Calendar calIni = Calendar.getInstance();
        Calendar calFin = Calendar.getInstance();
        // The same date is passed as both start and end, and calIni and calFin are used as outputs
        // that the helper sets.
        CenOpeCeiGruEveGruGenPerCalHelper.calculateDates(fecIni, fecIni, calIni, calFin); 
        Timestamp tsFecIni = new java.sql.Timestamp(calIni.getTime().getTime());
        Timestamp tsFecFin = new java.sql.Timestamp(calFin.getTime().getTime());
        // Nanoseconds are cleared so that both bounds carry whole-second precision.
        tsFecIni.setNanos(0);
        tsFecFin.setNanos(0);
        
        // htEleTramos is passed in empty and read afterwards by group id, so this call is what
        // fills it with each group's list of EventData periods.
        Vector vectorGru = CenOpeCeiGruEveGruGenPerCalHelper.calculateGruEve(header,idSecEle,tsFecIni,tsFecFin,codTipGru,htEleTramos,flgCopGruHer);
        // Si flgGenPerCal es true, borramos cen_ope_cei_gru_eve generado y volvemos a generar
        // En otro caso, comprobar si la generacion es correcta
        LisGru lisGru = new LisGru();
        oResult.setLisGru(lisGru);
        for(int iGru=0;iGru<vectorGru.size();iGru++)
        {
          Long idSecGru = (Long)vectorGru.get(iGru);
          Vector vectorGruEve = CenOpeCeiGruEveGruGenPerCalHelper.getGruEveRegisters(header,idSecGru,tsFecIni,tsFecFin);
          
          // This is null for a group with no entry in the table; the generation branch checks
          // containsKey before using it, while the compare branch passes it as is.
          ArrayList arrayTramos = (ArrayList)htEleTramos.get(idSecGru);
          
          if(flgGenPerCal)
          {
            // Existing rows are deleted before the containsKey check, so a group without expected
            // periods is left with no rows.
            CenOpeCeiGruEveGruGenPerCalHelper.deleteTramos(header,vectorGruEve);
            
            if(htEleTramos.containsKey(idSecGru))
            {
              for(int iTramos=0;iTramos<arrayTramos.size();iTramos++)
              {
                Gru gru = new Gru();
                lisGru.addGru(gru);
                DatGenPerCal datGenPerCal = new DatGenPerCal();
                gru.setDatGenPerCal(datGenPerCal);
                
                EventData eventData = (EventData)arrayTramos.get(iTramos);
                
                // The returned array is read as two values: index 0 becomes the new IdGruEve and
                // index 1 the OptimistLock value reported to the caller.
                long [] result = CenOpeCeiGruEveGruGenPerCalHelper.insertGruEve(header,idSecGru,eventData);   
                
                datGenPerCal.setIdGruEve(new Long(result[0]));
                datGenPerCal.setOptimistLock(new Long(result[1]));
                datGenPerCal.setIdSecuencialElementos(idSecGru);
                datGenPerCal.setIdSecDisposition(eventData.getIdSecDisposition());
                datGenPerCal.setFecIniPerTs(eventData.getTsFecIni());
                // When the disposition id equals the numeric value of the off modality code, the
                // modality is replaced by that code. This happens after insertGruEve, so only the
                // reported CodFunGruPer reflects the change.
                if(eventData.getIdSecDisposition() != null && eventData.getIdSecDisposition().longValue() == new Long(CenBdiShared.getReportAssetoModalityCodOff()).longValue())
                    eventData.setModality(CenBdiShared.getReportAssetoModalityCodOff());
                
                datGenPerCal.setCodFunGruPer(eventData.getModality());
              }
            }
          }
          else
          {
            for(int iEve=0;iEve<vectorGruEve.size();iEve++)
            {
              Gru gru = new Gru();
              lisGru.addGru(gru);
              DatVarPerCal datVarPerCal = new DatVarPerCal();
              gru.setDatVarPerCal(datVarPerCal);
              
              CenopeCeiGruEve mGruEve = (CenopeCeiGruEve)vectorGruEve.get(iEve);    
              Timestamp fecFinEvento;
              // Each row is taken to end where the next one starts, and the last row ends at
              // tsFecFin. For example, rows starting at 00:00 and 12:00 are checked as 00:00–12:00
              // and 12:00–tsFecFin.
              if(iEve < vectorGruEve.size() - 1)
                fecFinEvento = ((CenopeCeiGruEve)vectorGruEve.get(iEve + 1)).getFecIniPerTs();  
              else
                fecFinEvento = tsFecFin;
                
              boolean flgVarPerCal = CenOpeCeiGruEveGruGenPerCalHelper.isEventNotUpdated(arrayTramos,mGruEve,fecFinEvento);
              
              datVarPerCal.setIdSecuencialElementos(idSecGru);
              datVarPerCal.setFecIniPerTs(mGruEve.getFecIniPerTs());
              datVarPerCal.setFlgVarPerCal(new Boolean(flgVarPerCal));
            }
          }       
        }
    
        // The result must be set before commit, because getResult reads it back from the same
        // ExecuteObject.
        obj.setBusinessObject(oResult);
        obj.commit();  
      }
      catch(InvalidRequest iR) 
      {
        iR.printStackTrace();
        log.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + iR.toString() + "]");
        String szCode = "InvalidRequestXMLFormat";
        // The bundle message is formatted with _INPUT (0), the position of the input element in
        // the call.
        String szMsg = String_helper.format(obj.getBundleValue("InvalidRequestXMLFormat"),new Integer(_INPUT));
        throw Exception_helper.convertToCenBusinessRuleException(iR, _ERROR_BUSINESS_CODE, szCode, szMsg);
      }
      catch(InvalidResult iR) 
      {
        iR.printStackTrace();
        log.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + iR.toString() + "]");
        String code = "InvalidXMLFormat";
        String msg  = obj.getBundleValue("InvalidXMLFormat");
        throw Exception_helper.convertToCenBusinessRuleException(iR,_ERROR_BUSINESS_CODE, code, msg);
      }
      catch(MissingMandatoryFieldException mE) 
      {
        mE.printStackTrace();
        log.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + mE.toString() + "]");
        String code = "MissingMandatoryFieldInRequestXML";
        String msg  = obj.getBundleValue("MissingMandatoryFieldInRequestXML");
        throw Exception_helper.convertToCenBusinessRuleException(mE,_ERROR_BUSINESS_CODE, code, msg);
      }
      catch(InvalidValueFormatException vE) 
      {
        vE.printStackTrace();
        log.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + vE.toString() + "]");
        String code = "InvalidRequestXMLFormat";
        String msg  = obj.getBundleValue("InvalidRequestXMLFormat");
        throw Exception_helper.convertToCenBusinessRuleException(vE,_ERROR_BUSINESS_CODE, code, msg);
      }
      catch(CenBusinessRuleException cE) 
      {
        // Business errors raised by the helpers are logged and rethrown unchanged, keeping their
        // own code.
        cE.printStackTrace();
        log.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + cE.toString() + "]");
        throw cE;
      }
    }

  /**
   * Returns the object stored by executeBusinessImpl through setBusinessObject, cast to Result.
   */
  public Result getResult(ExecuteObject executeObject) throws CenBusinessRuleException
  {
	  Result o = (Result)executeObject.getBusinessObject();
    return o;
  }

}
