/*
 * Runs a manual characterization pass over the unavailability records named in the request, and
 * records the run in the monitor and the process log under OCENOPCAR. It reads each requested
 * record and echoes its id into the result. It then runs up to five stages, each switched on or
 * off by a CenOpeShared flag: association with alarms, OTs, limitations and descargos;
 * characterization; grouping; and lost-energy association. The same records are passed on in three
 * shapes (records, Long ids, id strings) to suit each stage, and all stages share one
 * CenOpeRqHeaderData built on the request's connection. Work is committed once at the end, and
 * each caught failure becomes a CenBusinessRuleException.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeAlarIndispEnergyLostAsocHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispCaracterizacionINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispCaracterizacionOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaracterizacionINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaracterizacionOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class CenOpeIndispCaractService extends CenOpeStandardService {

    /**
     * Argument given to the InvalidXMLFormat bundle message when the request is rejected as
     * InvalidRequest.
     */
    private static final int INPUT = 0;
    /**
     * Error code carried by every CenBusinessRuleException this service throws from its catch
     * blocks.
     */
    private static final int ERROR_BUSSINES_CODE = -100; 
    /**
     * Prefix for the failure text written to the monitor, and for the message of unexpected
     * exceptions.
     */
    private static final String ERROR = "Error inesperado: ";
    
    public CenOpeIndispCaractService() {
    }       
    
    public String toString() {
      return ObjectAnalyzer.toString(this, false, true);
    }    

    /**
     * Delegates straight to executeBusinessImpl; on success the result is left on object for
     * getResult.
     */
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {    
        executeBusinessImpl(object);
    }
    
    /**
     * Every handled exception closes the monitor run as failed, then is rethrown as
     * CenBusinessRuleException with code -100 and a bundle key. A plain Exception is logged,
     * recorded and rethrown with its own description.
     */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        CenOpeIndispCaracterizacionINRequestDOMImpl rq = (CenOpeIndispCaracterizacionINRequestDOMImpl)object.getRequest();        
        ICenOpeIndispCaracterizacionINRequest.Indisp rqIndisp = null;
        ICenOpeIndispCaracterizacionOUTResult rs = null;
        ICenOpeIndispCaracterizacionOUTResult.Indisp rsIndisp = null;
        // Replaced by the characterization map when that stage runs; otherwise it stays this empty
        // map.
        Map hashIndisp = new HashMap();
        // Per-node grouping for the energy stage. The key is the install node id as a Long, and
        // the value is a LinkedHashMap from the helper's hash key to the record, so both levels
        // iterate in insertion order.
        Map mUnav = new LinkedHashMap();
        Map mUnavAero = null;
        // vIndisp, lIndisp and strIndisp carry the same requested records in request order: as
        // records for the alarm step, as Long ids for the OT, limitation and descargo steps, and
        // as strings for characterization and grouping.
        List vIndisp = new ArrayList();
        List lIndisp = new Vector();
        // Only the grouping stage sets this; it stays null when grouping is off, and the energy
        // stage then starts from an empty list.
        List lNewIndisp = null;
        // One timestamp taken at the start is reused for the log entry's start, run and end dates
        // and as the date argument of the association stages.
        Date ldDate = new Date();
        Calendar cal = Calendar.getInstance();
        Date ldtDateIni = null;
        Date ldtDateEnd = null;
        CenopeIndispIndisp pIndisp = null;        
        Log logInstance = Log.getInstance();
        CenOpeRqHeaderData cenOpeRqData = null;
        // Lower date bound for the energy stage. It starts at the current time and is lowered to
        // the earliest real start among the collected records, so it is never later than the
        // moment the service started.
        Timestamp dateIniMin = new Timestamp(new Date().getTime());
        
        try {
            Log.getInstance().trace("[INICIO] Servicio Caracterización Indisponibilidades");
            //Guardamos el proceso en la tabla de monitorización;
            CenBdiLogMonitor.initExecution("OCENOPCAR");                        
            // The monitor run is opened just before this, and every exit path closes it:
            // endExecutionOK on success and endExecutionNOK in each catch. The log user is the
            // request user's id.
            CenOpeLogProcess.initMainExecution("OCENOPCAR", 
                    true,
                    ldDate, -1, 
                    String.valueOf(object.getRequest().getUser().getId()),
                    ldDate,
                    ldDate,
                    "Ejecución manual por indisponibilidades");
            rs = new CenOpeIndispCaracterizacionOUTResultDOMImpl();        
            
            // Wraps the request and its connection, so every stage works on that connection and
            // reports errors through the request's bundle.
            cenOpeRqData = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
            cenOpeRqData.setErrBundle(object.getBundle());
           
            //Fecha fin: hoy a las 00:00:00
            cal.setTime(new Date());
            // Window for the grouping and energy stages: the end is today at midnight, with all
            // smaller fields cleared.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE,      0);
            cal.set(Calendar.SECOND,      0);
            cal.set(Calendar.MILLISECOND, 0);
            ldtDateEnd = cal.getTime();
            //restamos 1 dia y nos quedamos con una fecha a las 00.00.01 horas
            cal.add(Calendar.DAY_OF_MONTH, -1);
            // Going back one day and adding one second makes the start yesterday at 00:00:01; a
            // run at 14:30 on day D gives the window D-1 00:00:01 to D 00:00:00.
            cal.add(Calendar.SECOND, 1);
            ldtDateIni = cal.getTime();            
            
            // Checked before any record is read, but after the monitor and process log have been
            // opened.
            rq.validateMandatoryFields();
            // One slot per requested id, filled in request order by the loop below.
            String[] strIndisp = new String[rq.getIndispCount()];
            
            //Obtenemos los objetos de la request
            for (int i = 0; i < rq.getIndispCount(); i++) {
                rqIndisp = rq.getIndisp(i);
                ///////////////////////////////////////////////////////
                //1º BLOQUE: Comprobación de la entrada del servicio //
                ///////////////////////////////////////////////////////
                pIndisp = CenopeIndispIndisp.read(object.getConnection(), rqIndisp.getIdIndisp());
                vIndisp.add(pIndisp);
                lIndisp.add(new Long(pIndisp.getIdIndisp()));
                strIndisp[i] = String.valueOf(pIndisp.getIdIndisp());
                
                //Metemos en la response el idIndisp.
                rsIndisp = new ICenOpeIndispCaracterizacionOUTResult.Indisp();
                // The result lists each id as read from its record, one entry per request entry,
                // before any stage runs.
                rsIndisp.setIdIndisp(pIndisp.getIdIndisp());
                rs.addIndisp(rsIndisp);                  
            }
            
            /////////////////////////////////////////////////////////////////////////////////////
            //2 BLOQUE: Asociación de indisponibilidades con alarmas y actualización descargos //
            /////////////////////////////////////////////////////////////////////////////////////
            if (CenOpeShared.getOpeRunAsociaIndisp()) {
                // Each of the four association steps runs only when its CenOpeShared flag is set.
                // A skipped step is only traced, with no process-log entry, unlike the grouping
                // and energy stages.
                Log.getInstance().trace("[INICIO] Proceso Asociación Indisponibilidades");
                // Only this step receives the records themselves; the OT, limitation and descargo
                // steps below receive the Long ids.
                CenOpeAlarIndispAssociation.associateUnavToAlarms(null, ldDate, cenOpeRqData, -1, vIndisp);
                Log.getInstance().trace("[FIN] Proceso Asociación Indisponibilidades");
            }
            else {
                Log.getInstance().trace("Proceso Asociación Indisponibilidades NO EJECUTADO");
            }
            //lIndisp tiene los idIndisp de la petición
            if (CenOpeShared.getOpeRunAsociaOts()) {
                Log.getInstance().trace("[INICIO] Proceso Asociacion Ot's a Indisponibilidades");
                CenOpeOtsIndispAssociation.associateOtsToIndisp(ldDate, ldDate, cenOpeRqData, -1, lIndisp);
                Log.getInstance().trace("[FIN] Proceso Asociacion Ot's a Indisponibilidades");
            }
            else {
                Log.getInstance().trace("Proceso Asociacion Ot's a Indisponibilidades NO EJECUTADO");
            }
            if (CenOpeShared.getOpeRunAsociaAutoLimit()) {
                Log.getInstance().trace("[INICIO] Proceso Asociacion Automática de Limitaciones a Indisp.");
                CenOpeDeliIndispAssociation.associateLimitToIndisp(ldDate, ldDate, cenOpeRqData, -1, lIndisp);
                Log.getInstance().trace("[FIN] Proceso Asociacion Automática de Limitaciones a Indisponibilidades");
            }
            else {
                Log.getInstance().trace("Proceso Asociacion Automática de Limitaciones a Indisp. NO EJECUTADO");
            }
            if (CenOpeShared.getOpeRunAsociaAutoDesc()) {
                Log.getInstance().trace("[INICIO] Proceso Asociacion Automática de Descargos a Indisp.");
                CenOpeDeliIndispAssociation.associateDescToIndisp(ldDate, ldDate, cenOpeRqData, -1, lIndisp);
                Log.getInstance().trace("[FIN] Proceso Asociacion Automática de Descargos a Indisponibilidades");
            }
            else {
                Log.getInstance().trace("Proceso Asociacion Automática de Descargos a Indisp. NO EJECUTADO");
            }

            /////////////////////////////////////////////////////////////////////////////////
            //3º BLOQUE: Caracterización de indisponibilidades OT_PROGRA-DESC_PROGRA-LIMIT //
            /////////////////////////////////////////////////////////////////////////////////
            if (CenOpeShared.getOpeRunBatchCaract()) {
                Log.getInstance().info("Const OPE_RUN_BATCH_CARACTERIZACION activada. Se empieza a caracterizar");
                // The sub-process entry is written only when characterization runs; when it is
                // off, only a log line is written.
                CenOpeLogProcess.initSubProcess("OCENOPCAR_CARAC", true, null);                           
                // Characterization is computed for the requested ids as strings and then stored
                // with setCharact; both calls use the shared header data.
                hashIndisp = CenOpeIndispCaracterizacionBatch.getIndispCharact(null, null, cenOpeRqData, -1, strIndisp);
                CenOpeIndispCaracterizacionBatch.setCharact(hashIndisp, cenOpeRqData);
            }
            else {
                Log.getInstance().info("Constante OPE_RUN_BATCH_CARACTERIZACION desactivada. No se caracteriza.");
            }                                 

            //////////////////////////////////////  
            //4ºBLOQUE: Agrupacion de indisponibilidades
            //////////////////////////////////////
            if (CenOpeShared.getOpeRunAgrupIndispDescCaract()) {
                Log.getInstance().info("Constante OPE_RUN_AGRUP_INDISP_DESC_CARACT activada.");
                CenOpeLogProcess.initSubProcess("OCENOPCAR_AGRUP_DESC", true, null);
                // Grouping uses the yesterday-to-midnight window and the requested ids. Its
                // returned list of generated records feeds the energy stage.
                lNewIndisp = CenOpeIndispAutoGenDescargo.generateGroupIndisp(ldtDateIni, ldtDateEnd, cenOpeRqData, -1, strIndisp);
            }
            else {
                Log.getInstance().info("Constante OPE_RUN_AGRUP_INDISP_DESC_CARACT desactivada. No se agrupa.");
                // When grouping is off, the sub-process is still logged as not run, and lNewIndisp
                // stays null.
                CenOpeLogProcess.initSubProcess("OCENOPCAR_AGRUP_DESC", false, null);
            }

            /////////////////////////////////////////////////////////////////////////////////////////
            //5º BLOQUE: Modificar petición Energia previsión por agrupación de indisponibildades //
            /////////////////////////////////////////////////////////////////////////////////////////
            if (CenOpeShared.getOpeRunAsociaEnergiasIndisp()) {
                Log.getInstance().trace("[INICIO] Proceso Asociación Energías a Indisponibilidades");
                //sin agrupación no hay lista de generadas
                if (lNewIndisp == null)
                    lNewIndisp = new ArrayList();
                //incluimos también las de la petición para que estén todas representadas
                for (int i = 0; i < rq.getIndispCount(); i++) {
                  // Each requested record is read again and appended after any grouped ones; a
                  // record that is not found is skipped.
                  rqIndisp = rq.getIndisp(i);
                  pIndisp = CenopeIndispIndisp.read(object.getConnection(), rqIndisp.getIdIndisp());
                  if (pIndisp != null)
                      lNewIndisp.add(pIndisp);
                }
                
                if (lNewIndisp != null) {
                    for (int i=0; i< lNewIndisp.size(); i++){                    
                        pIndisp = (CenopeIndispIndisp)lNewIndisp.get(i);
                        // Energy and wind-hour values are cleared on every collected record before
                        // the records are handed to the energy association.
                        pIndisp.setNullEnergiaProducible();
                        pIndisp.setNullEnergiaProducida();
                        pIndisp.setNullEnergiaPerdida();
                        pIndisp.setNullEnergiaNoProduc();
                        pIndisp.setNullHorasViento();
                        //Guardamos la indisponibilidad en el mapa de aerogeneradores
                        if (mUnav.containsKey(new Long(pIndisp.getIdNodoInstal()))) {
                            mUnavAero = (LinkedHashMap)mUnav.get(new Long(pIndisp.getIdNodoInstal()));
                            mUnavAero.put(CenOpeAlarIndispEnergyLostAsocHelper.getHashCode(pIndisp), pIndisp);
                            // Removing and re-putting the node moves it to the end of mUnav's
                            // insertion order, so nodes are ordered by their most recently added
                            // record. The inner map is the same object, so the put above already
                            // stored the record.
                            mUnav.remove(new Long(pIndisp.getIdNodoInstal()));
                            mUnav.put(new Long(pIndisp.getIdNodoInstal()), mUnavAero);
                        }
                        else {
                            mUnavAero = new LinkedHashMap();
                            mUnavAero.put(CenOpeAlarIndispEnergyLostAsocHelper.getHashCode(pIndisp), pIndisp);                            
                            mUnav.put(new Long(pIndisp.getIdNodoInstal()), mUnavAero);
                        } 
                        // Example: a service started today at 10:00, with records starting
                        // yesterday at 08:00 and today at 09:00, ends with yesterday 08:00. With
                        // no records, the bound stays at the start time.
                        if (pIndisp.getFecHorIniRealTs().compareTo(dateIniMin) < 0)
                            dateIniMin = pIndisp.getFecHorIniRealTs();
                    }
                }
                // Receives the same window as grouping, the per-node map and the earliest start.
                CenOpeAlarIndispEnergyLostAsoc.associateIndispEnergyLost(ldtDateIni, ldtDateEnd, cenOpeRqData, -1, (long)1, mUnav, dateIniMin);
                Log.getInstance().trace("[FIN] Proceso Asociación Energías a  Indisponibilidades");
                
            }
            else {
                // Energy stage off: only the sub-process entry marking it as not run is written.
                CenOpeLogProcess.initSubProcess("OCENOPCAR_ENERGY", false, null);                                     
            }
            
            // A single commit covers all stages and is reached only after every enabled stage
            // succeeded. Old process logs are then purged and the monitor run is closed as OK.
            object.commit();
            CenOpeLogProcess.deleteOldLog();
            CenBdiLogMonitor.endExecutionOK();        
            
            rs.validateMandatoryFields();
            // Stored for getResult; this is reached only when every step succeeded.
            object.setBusinessObject(rs);     
        }
        catch(BusinessRuleException ex) {
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
            // Both the key and the message carry the exception's own description instead of a
            // bundle key.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());            
        } catch (InvalidRequest e) {
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
            String key = "InvalidXMLFormat";
            // Only this bundle message is formatted, with INPUT (0) as its argument.
            String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (InvalidResult e) {
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (MissingMandatoryFieldException e) {
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String key = "MissingMandatoryFieldInRequestXML";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);    
        } catch (InvalidValueFormatException e) {
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
            String key = "InvalidRequestXMLFormat";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);    
        } catch (SQLException e) {
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);            
        } catch(Exception e) {
            // Catches anything not matched above, including runtime exceptions. The key is the
            // exception text and the message is ERROR plus that text.
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");            
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.toString(), ERROR + e.toString());
        }
    }
        
    /**
     * Devuelve el objeto Result y lo mapea con el fuente
     * @param object Contiene la información del exterior de la maquinaria propia del servicio
     * @return Objeto de tipo Result
     * @throws CenBusinessRuleException
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
      // Returns what executeBusiness stored with setBusinessObject; the cast assumes it is the
      // Result built there.
      Result result = (Result )object.getBusinessObject();
      return result;
    }    
   
}
