/*
 * Confirms the reading of each entry listed in the request. After validating the request and
 * building the session header, it loads each entry by id, marks it confirmed, stamps the acting
 * user and the current date, applies the client's optimistic lock value, updates it and commits.
 * Each checked failure is rolled back through the execute object and rethrown as a
 * CenBusinessRuleException with code -100 and a bundle key. getResult hands back the result object
 * that executeBusiness stored, so it only has one after a successful executeBusiness.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaConfirmacionLecturaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaConfirmacionLecturaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaConfirmacionLecturaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaConfirmacionLecturaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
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
import java.util.ResourceBundle;

public class CenOpeRelaConfirmacionLecturaService extends CenOpeStandardService {
    /**
     * Format argument for the InvalidXMLFormat message, used only when the request itself is
     * invalid.
     */
    private static final int INPUT = 0;
    /**
     * Error code given to every exception this service converts, whatever its source.
     */
    private static final int ERROR_BUSSINES_CODE = -100;
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";
    private static final String INVALID_XML_FORMAT = "InvalidXMLFormat";

    /**
     * Returns information about the object
     * @return information about the object
     */
    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Execute the business logic.
     *
     * @param object Service reference
     * @exception CenBusinessRuleException when the database layer throws an exception or
     * operating the helper.
     */
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }

    /**
      * Execute the business logic. This method isolates from the interface pattern the policies and business
      * rules.
      *
      * @param object       Object that will contain the data to treat the result of method execution.
      * @throws CenBusinessRuleException     when the business logic fails
      */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

        CenopeRelaApuntes pRelaApuntes = null;
        ResourceBundle errorBundle = object.getBundle();
        Log logInstance = Log.getInstance();
        ICenOpeRelaConfirmacionLecturaResult result = null;
        // The request must be this DOM implementation; any other type fails the cast with a
        // ClassCastException, which none of the handlers below catch.
        CenOpeRelaConfirmacionLecturaRequestDOMImpl rq = (CenOpeRelaConfirmacionLecturaRequestDOMImpl) object.getRequest();
        String key = "";
        try {
            // Validation runs before any database access, so a missing field fails with nothing
            // yet written.
            rq.validateMandatoryFields();
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(
                    rq,
                    object.getConnection(),
                    errorBundle,
                    logInstance);

            result = new CenOpeRelaConfirmacionLecturaResultDOMImpl();
            ICenOpeRelaConfirmacionLecturaRequest.ListaApuntes listApuntes = rq.getListaApuntes();

            // With zero entries the loop is skipped and the result is still marked as updated.
            for (int intApunte = 0; intApunte < listApuntes.getApunteCount(); intApunte++) {
            	ICenOpeRelaConfirmacionLecturaRequest.ListaApuntes.Apunte apunte = new ICenOpeRelaConfirmacionLecturaRequest.ListaApuntes.Apunte();
                apunte = listApuntes.getApunte(intApunte);

                // Each entry is read on the header's connection, the same one that updates and
                // commits it.
                pRelaApuntes = CenopeRelaApuntes.read(header.getConn(),apunte.getIdRelaApuntes());
                pRelaApuntes.setIndConfirmado(true);
                // The lock value sent by the client replaces the one just read; a
                // GcgcCorruptedRegisterException from the update is reported under the
                // CorruptedRegister key.
                pRelaApuntes.setOptimistLock(apunte.getOptimistLock());
                pRelaApuntes.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
                // The update date is the current time taken as a java.sql.Date.
                pRelaApuntes.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
                pRelaApuntes.update(header.getConn());
                // Commit happens per entry, so entries confirmed earlier in the loop stay
                // committed when a later one fails; the rollback in the handlers only undoes the
                // entry in progress.
                header.getConn().commit();
                logInstance.trace("Se ha CONFIRMADO LA LECTURA del apunte " + apunte.getIdRelaApuntes() + " en CENOPE_RELA_APUNTES. Usuario : " + header.getUser().getId());
            }

            // Reached only when every entry was updated and committed without an exception.
            result.setUpdated(true);
            object.setBusinessObject(result);
        } catch (BusinessRuleException ex) {
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(
                    ex,
                    ERROR_BUSSINES_CODE,
                    String.valueOf(ex.getErrorCode()),
                    ex.getMessage());
        } catch (InvalidRequest e) {
            // The same key serves InvalidResult below, but only this branch formats the message
            // with INPUT.
            key = INVALID_XML_FORMAT;
            String message =
                    String_helper.format(
                            object.getBundleValue(key),
                            new Integer(INPUT));
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(
                    e,
                    ERROR_BUSSINES_CODE,
                    key,
                    message);
        } catch (MissingMandatoryFieldException e) {
            // Only the missing-field, database and corrupted-register branches log the error
            // before rethrowing.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            key = "MissingMandatoryFieldInRequestXML";
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(
                    e,
                    ERROR_BUSSINES_CODE,
                    key,
                    message);
        } catch (InvalidValueFormatException e) {
            key = "InvalidRequestXMLFormat";
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(
                    e,
                    ERROR_BUSSINES_CODE,
                    key,
                    message);
        } catch (SQLException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(
                    e,
                    ERROR_BUSSINES_CODE,
                    key,
                    message);
        } catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            key = CORRUPTED_REGISTER;
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(
                    e,
                    ERROR_BUSSINES_CODE,
                    key,
                    message);
        } catch (InvalidResult e) {
            key = INVALID_XML_FORMAT;
            String message = object.getBundleValue(key);
            object.rollback();
            throw Exception_helper.convertToCenBusinessRuleException(
                    e,
                    ERROR_BUSSINES_CODE,
                    key,
                    message);
        }
    }

    /**
     * Return the result of method execution.
     *
     * @return Result object with the information
     * @exception CenBusinessRuleException when the database layer throws an exception or
     * operating the helper.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        // Returns whatever executeBusinessImpl stored in the execute object; nothing is stored
        // there when it threw, so the result can be null.
        Result result = (Result) object.getBusinessObject();
        return result;
    }
}
