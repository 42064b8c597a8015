/*
 * Applies a batch of ONS values sent in a request to two kinds of stored records, unavailability
 * incidents (type "I") and discharges (type "D"). The service reads each record by its id, copies
 * in the ONS value and the client's optimistic-lock value, and writes it back. When the global
 * power-calculation switch is on and the record's state asks for it, the service recalculates
 * energy. Each processed record gets one ListUpdate entry in the result. The whole batch is
 * committed once at the end, or rolled back on the first error.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeEstadosGen;
import com.cydenex.ocen.operacion.persistence.CenopeIngeEstados;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeIngeOnsRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeIngeOnsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeIngeOnsResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;
import isf.util.timer.WorkException;

import java.sql.SQLException;

/**
 * Turns the request and connection in the ExecuteObject into a result stored back on that same
 * object, which getResult later returns.
 */
public class CenOpeDegeIngeOnsService extends CenOpeStandardService {
    /**
     * The single error code passed to every exception conversion below, so callers tell failures
     * apart by key and message, not by code.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
    /**
     * Type codes compared with each incident's getTipoIndisp(). Any other code is skipped and adds
     * no entry to the result.
     */
    private static final String _TYPE_INGE = "I";
    private static final String _TYPE_DEGE = "D";

    public CenOpeDegeIngeOnsService() {
    }

    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Hook from the standard service base class. It only delegates, so all the work and its error
     * mapping live in executeBusinessImpl.
     */
    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }

    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        CenOpeDegeIngeOnsRequestDOMImpl rq = (CenOpeDegeIngeOnsRequestDOMImpl)object.getRequest();
        ICenOpeDegeIngeOnsResult result = null;
        ICenOpeDegeIngeOnsResult.ListUpdate listUpdateResult = null;

        Log logInstance = Log.getInstance();
        String strTipo = null;
        long lIdIncidencia = 0L;

        CenopeDegeDescargos pDege = null;
        CenopeIngeIncidencias pInge = null;
        CenopeDegeEstadosGen pEstDege = null;
        CenopeIngeEstados pEstInge = null;

        try {
            // The header supplies the language, country, user and profile that are passed to both
            // energy recalculations.
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
            result = new CenOpeDegeIngeOnsResultDOMImpl();

            // Nothing is committed inside the loop, so an error on a later incident also undoes
            // the updates already made for earlier ones. An empty list still commits, and the
            // result has no entries.
            for (int i = 0; i < rq.getIncidenciaCount(); i++) {
                strTipo = rq.getIncidencia(i).getTipoIndisp();
                lIdIncidencia = rq.getIncidencia(i).getIdIncidencia();
                listUpdateResult = new ICenOpeDegeIngeOnsResult.ListUpdate();

                if (strTipo.equals(_TYPE_INGE)) {

                    pInge = CenopeIngeIncidencias.read(object.getConnection(), lIdIncidencia);
                    pInge.setOns(rq.getIncidencia(i).getOns());
                    // The lock value comes from the request, not from the record just read, so the
                    // update works against the version the client last saw.
                    pInge.setOptimistLock(rq.getIncidencia(i).getOptimistLock());

                    // The record is updated before its state is read, so the state id used for the
                    // next read is the one held after the update.
                    pInge.update(object.getConnection());

                    pEstInge = CenopeIngeEstados.read(object.getConnection(), pInge.getIdIngeEstado());
                    Boolean bCalcPot = false;
                    Boolean bCalcPotPi = false;
                    bCalcPot = pEstInge.getIndCalcPot();
                    bCalcPotPi = pEstInge.getIndCalcPotPi();
                    // Recalculation needs both the global switch and at least one of the state's
                    // two calculation flags. It is limited to the incident's own start and end
                    // timestamps.
                    if (CenOpeShared.getOpeActCalculoPotencias() && pEstInge != null && (bCalcPot || bCalcPotPi)) {
                        CenOpeInGeHelper.recalculateEnergyInsert(lIdIncidencia, header.getLanguage(),
                                                                 header.getCountry(),
                                                                 header.getUser(), header.getProfile(), true,
                                                                 object.getBundle(), logInstance, false, false, true,
                                                                 false, false,
                                                                 pInge.getFecHorIniTs(), pInge.getFecHorFinTs(), null,
                                                                 null);
                    }

                    // Returns the lock value the record holds after update and recalculation,
                    // which the client needs for its next change to the same record.
                    listUpdateResult.setOptimistLock(new Long(pInge.getOptimistLock()));
                    result.addListUpdate(listUpdateResult);
                } else if (strTipo.equals(_TYPE_DEGE)) {
                    pDege = CenopeDegeDescargos.read(object.getConnection(), lIdIncidencia);
                    pDege.setOns(rq.getIncidencia(i).getOns());
                    pDege.setOptimistLock(rq.getIncidencia(i).getOptimistLock());

                    // Resultado is set to 1 here and again after recalculation, so an entry
                    // appended to the result always carries 1 for discharges. Incident entries
                    // never set it.
                    listUpdateResult.setResultado(new Long(1L));

                    pDege.update(object.getConnection());

                    pEstDege = CenopeDegeEstadosGen.read(object.getConnection(), pDege.getIdDegeEstado());
                    Boolean bCalcPot = false;
                    Boolean bCalcPotPi = false;
                    bCalcPot = pEstDege.getIndCalcPot();
                    bCalcPotPi = pEstDege.getIndCalcPotPi();
                    if (CenOpeShared.getOpeActCalculoPotencias() && pEstDege != null && (bCalcPot || bCalcPotPi)) {
                        CenOpeDegeHelper.recalculateEnergyInsert(lIdIncidencia, header.getLanguage(),
                                                                 header.getCountry(),
                                                                 header.getUser(), header.getProfile(), true,
                                                                 object.getBundle(), logInstance, false, false, true,
                                                                 false, false, pDege.getFecHorIniTs(),
                                                                 pDege.getFecHorFinTs(), null, null);
                    }

                    listUpdateResult.setOptimistLock(new Long(pDege.getOptimistLock()));
                    listUpdateResult.setResultado(new Long(1L));
                    result.addListUpdate(listUpdateResult);
                }
            }

            // The single commit point for the batch. The result is stored only after the commit
            // succeeds.
            object.getConnection().commit();
            object.setBusinessObject(result);
        } catch (SQLException e) {
            String key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        } catch (GcgcCorruptedRegisterException e) {
            String key = _CORRUPTED_REGISTER;
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        } catch (InvalidResult e) {
            String key = _INVALID_XML_FORMAT;
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        } catch (InvalidRequest e) {
            String key = _INVALID_XML_FORMAT;
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        } catch (BusinessRuleException e) {
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                                                               String.valueOf(e.getErrorCode()), e.getMessage());
        } catch (WorkException e) {
            String key = "ErrorWhileExecutingMethod";
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        }
    }

    /**
     * Returns the object stored by executeBusinessImpl. This relies on that method having
     * completed the commit, because a failed run throws before anything is stored.
     */
    protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        Result result = (Result)object.getBusinessObject();
        return result;
    }
}
