/*
 * Sets or clears the "comunicata terna" flag on CENOPE.DEGE_DESCARGOS rows, one row per request
 * item, and returns each changed row's id, optimistic lock and flag value. `executeBusiness`
 * validates the request, then for each item searches the row by id, writes the flag, lock, user
 * and timestamp, updates it and adds a result item. It commits once after the loop, validates the
 * result and stores it on the `ExecuteObject`, which `getResult` later reads back. Every checked
 * failure is turned into a `CenBusinessRuleException` with code -100 and a message looked up in
 * the resource bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeComunicataTernaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeComunicataTernaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeComunicataTernaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeComunicataTernaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CenOpeDegeComunicataTernaService extends CenOpeStandardService {
    private static final int INPUT = 0;
    /**
     * Every translated error carries this code, whatever the original exception was.
     */
    private static final int ERROR_BUSSINES_CODE = -100;
    /**
     * Bundle key used when the persistence layer reports a corrupted register.
     */
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";
    
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    public void executeBusiness(ExecuteObject _execute_object)
        throws CenBusinessRuleException {
        executeBusinessImpl(_execute_object);

    }

    private void executeBusinessImpl(ExecuteObject _execute_object)
        throws CenBusinessRuleException {
        CenOpeDegeComunicataTernaRequestDOMImpl rq = (CenOpeDegeComunicataTernaRequestDOMImpl) _execute_object
            .getRequest();
        ICenOpeDegeComunicataTernaRequest.Dege rqDege = null;
        ICenOpeDegeComunicataTernaResult rs = null;
        ICenOpeDegeComunicataTernaResult.Dege rsDege = null;
        String sWhere = "";
        Vector vAux = new Vector();

        CenopeDegeDescargos pCenopeDegeDescargos = null;
        Log logInstance = Log.getInstance();

        try {
            // Runs before the loop, so a request rejected here leaves every row untouched.
            rq.validateMandatoryFields();
            rs = new CenOpeDegeComunicataTernaResultDOMImpl();
            for (int i = 0; i < rq.getDegeCount(); i++) {
                rqDege = rq.getDege(i);

                // Obtencio del registre de CENOPE.DEGE_DESCARGOS
                sWhere = "ID_DEGE_DESCARGO = " + rqDege.getIdDegeDescargo().longValue();
                vAux = CenopeDegeDescargos.search(_execute_object.getConnection(), sWhere, "");

                // An id with no matching row goes to `continue`: no update and no result item, so
                // the result can hold fewer items than the request.
                if (!vAux.isEmpty()) {
                    // The same search is run a second time and its first match is taken; only that
                    // row is updated.
                    pCenopeDegeDescargos =
                            (CenopeDegeDescargos)CenopeDegeDescargos.search(_execute_object.getConnection(), sWhere,
                                "").get(0);

                    // An absent valor clears the flag; a present one sets it only when it equals
                    // 1, so a valor of 2 stores false.
                    if (!rqDege.existsValor()) {
                        pCenopeDegeDescargos.setComunicataTerna(false);
                    } else {
                        pCenopeDegeDescargos.setComunicataTerna(rqDege.getValor().longValue() == 1L);
                    }
                    // The client's optimistic lock value replaces the one read from the database
                    // before the update.
                    pCenopeDegeDescargos.setOptimistLock(rqDege.getOptimistLock());
                    pCenopeDegeDescargos.setCodUsuarioAct(Long.toString(rq.getUser().getId()).toString());
                    // The update time is the current moment, stored as a `java.sql.Date`.
                    pCenopeDegeDescargos.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
                    pCenopeDegeDescargos.update(_execute_object.getConnection());
                } else {
                    continue;
                }

                // building the response item
                rsDege = new ICenOpeDegeComunicataTernaResult.Dege();
                rsDege.setIdDegeDescargo(new Long(pCenopeDegeDescargos.getIdDegeDescargo()));
                rsDege.setOptimistLock(new Long(pCenopeDegeDescargos.getOptimistLock()));
                // The boolean flag goes back to the client as 1 or 0.
                if (pCenopeDegeDescargos.getComunicataTerna()) {
                    rsDege.setValor(new Long(1L));
                } else {
                    rsDege.setValor(new Long(0L));
                }

                rs.addDege(rsDege);
            }

            // There is one commit for the whole batch; an exception from any item jumps to the
            // catch blocks before this line is reached.
            _execute_object.commit();

            // The result is checked only after the commit, so a failure here reports an error for
            // updates that are already committed.
            rs.validateMandatoryFields();
            _execute_object.setBusinessObject(rs);
        } catch (isf.servlets.BusinessRuleException ex) {
            // The business error's description serves as both key and message.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex
                .getErrorDescription(), ex.getErrorDescription());
        } catch (isf.servlets.InvalidRequest e) {
            String key = "InvalidXMLFormat";
            // Only this message is formatted, with `INPUT` (0) as its argument.
            String message = String_helper.format(_execute_object.getBundleValue(key), new Integer(INPUT));
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (isf.servlets.InvalidResult e) {
            String key = "InvalidXMLFormat";
            String message = _execute_object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (isf.servlets.MissingMandatoryFieldException e) {
            // Missing-field, SQL and corrupted-register errors are logged with a timestamp before
            // translation; the other cases are not logged.
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]" + ": Error ["
                    + e.toString() + "]");
            String key = "MissingMandatoryFieldInRequestXML";
            String message = _execute_object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (isf.servlets.InvalidValueFormatException e) {
            String key = "InvalidRequestXMLFormat";
            String message = _execute_object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (SQLException e) {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]" + ": Error ["
                    + e.toString() + "]");
            String key = "ErrorWhileOperatingDatabase";
            String message = _execute_object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (isf.persistence.GcgcCorruptedRegisterException e) {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]" + ": Error ["
                    + e.toString() + "]");
            String key = CORRUPTED_REGISTER;
            String message = _execute_object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }
    }

    public Result getResult(ExecuteObject _execute_object)
        throws CenBusinessRuleException {
        Result result;
        // Returns whatever `executeBusinessImpl` stored with `setBusinessObject`, cast to
        // `Result`.
        result = (Result) _execute_object.getBusinessObject();
        return result;
    }

}
