/*
 * Applies a block, validate or unvalidate action to each ten-day (decadale) plan listed in a
 * request, and returns the plan id each one touched. executeBusiness turns off auto-commit,
 * validates the request, and calls CenOpeProcaBlockDecadaleHelper.blockDecadale once per request
 * entry on the same connection. It then commits and stores the result on the ExecuteObject, where
 * getResult reads it back. Each checked failure is logged where applicable and rethrown as a
 * CenBusinessRuleException with code -100 and a bundle message, and the finally block rolls back
 * on every exit.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibIppPianoGiornalieroData;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaBlockDecadaleRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaBlockDecadaleResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeProcaBlockDecadaleRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeProcaBlockDecadaleResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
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
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ResourceBundle;

public class CenOpeProcaBlockDecadale extends CenOpeStandardService
{
    /**
     * Devuelve un string que refleja el contenido de la clase.
     *
     * @return String que refleja el contenido de la clase
     */
    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Acción ejecutada.
     * @param object Contiene de la información del entorno de ejecución
     */
    public void executeBusiness(ExecuteObject object)
        throws CenBusinessRuleException {
        ResourceBundle errorBundle = null;
        Connection conn = null;
        Log logInstance = Log.getInstance();
        CenTibIppPianoGiornalieroData IppPianoGiornalieroData = null;
        long loIdPlanDeca = 0;
        CenRqHeaderData header = null;

        try {
            errorBundle = object.getBundle();
            conn = object.getConnection();
            // With auto-commit off, all decadales of one request are pending together, so an
            // exception in any iteration discards every earlier write through the rollback in
            // finally.
            conn.setAutoCommit(false);

            // The cast needs the request to be the DOM implementation, since
            // validateMandatoryFields is called on it. Any other request type fails with
            // ClassCastException.
            CenOpeProcaBlockDecadaleRequestDOMImpl _req = (CenOpeProcaBlockDecadaleRequestDOMImpl) object.getRequest();
            // A missing field surfaces here as MissingMandatoryFieldException and is mapped to the
            // MissingMandatoryFieldInRequestXML message before any database work starts.
            _req.validateMandatoryFields();

            ICenOpeProcaBlockDecadaleRequest.ProcaBlockDecadale rqBlockPlan =
                _req.getProcaBlockDecadale();
            ICenOpeProcaBlockDecadaleRequest.ProcaBlockDecadale.Decadale rqDecadale = null;
            ICenOpeProcaBlockDecadaleResult result = new CenOpeProcaBlockDecadaleResultDOMImpl();
            result.setUser(_req.getUser());

            header = new CenRqHeaderData(object.getRequest(),object.getConnection());

            // With zero decadales the loop is skipped, and an empty result is still committed and
            // stored.
            for (int i = 0; i < rqBlockPlan.getDecadaleCount(); i++) {
                rqDecadale = rqBlockPlan.getDecadale(i);

                // Flags: bFlag (bloquear) y bConvalida (convalidar); si no viene
                // el flag de convalidación se toma como falso
                if (rqDecadale.getConvalida() == null) {
                    // The 0 decadale id makes the helper look the plan up by element sequence and
                    // plan date, creating it in elaboration state when the query returns -1. It
                    // then walks every day from the begin date to the end date inclusive, so 1 to
                    // 10 gives ten daily blockPlan calls. Each daily plan is linked to the
                    // decadale if no link exists yet.
                    loIdPlanDeca =
                            CenOpeProcaBlockDecadaleHelper.blockDecadale(rqDecadale.getIdSecuencialElementos().
                                                                         longValue(), 0, rqDecadale.getPlanDate(),
                                                                         rqDecadale.getDecaBeginDate(),
                                                                         rqDecadale.getDecaEndDate(),
                                                                         rqDecadale.getFlag().booleanValue(), conn,
                                                                         _req.getUser().getId(), object);
                } else {
                    // When both flags are true the state ends as validated, because the helper
                    // sets the validated state after the blocked one. Both flags false returns the
                    // plan to elaboration and clears the validation date and user.
                    loIdPlanDeca =
                            CenOpeProcaBlockDecadaleHelper.blockDecadale(rqDecadale.getIdSecuencialElementos().
                                                                         longValue(), 0, rqDecadale.getPlanDate(),
                                                                         rqDecadale.getDecaBeginDate(),
                                                                         rqDecadale.getDecaEndDate(),
                                                                         rqDecadale.getFlag().booleanValue(),
                                                                         rqDecadale.getConvalida().booleanValue(), conn,
                                                                         _req.getUser().getId(), object);
                }
                ICenOpeProcaBlockDecadaleResult.ProcaBlockDecadale procaBlockDecadale =
                    new ICenOpeProcaBlockDecadaleResult.ProcaBlockDecadale();
                // The returned decadale id is echoed as the update value, one result entry per
                // request entry in request order.
                procaBlockDecadale.setUpdate(new Long(loIdPlanDeca));
                result.addProcaBlockDecadale(procaBlockDecadale);
            }
            // Committing happens before the result is published, so getResult only sees a result
            // whose changes were committed without an exception.
            object.commit();
            object.setBusinessObject(result);
        } catch (BusinessRuleException ex) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +
                              ex.toString() + "]");
            // The rule's own description serves as both the key and the message, unlike the other
            // branches, which look the message up in the bundle.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(),
                                               ex.getErrorDescription());
        } catch (InvalidResult e) {
            String KEY = "InvalidXMLFormat";
            // Request and result XML errors share the InvalidXMLFormat message, formatted with
            // _INPUT (0) as its argument.
            String MESSAGE =
                String_helper.format(object.getBundleValue(KEY), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                               _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (InvalidRequest e) {
            String KEY = "InvalidXMLFormat";
            String MESSAGE =
                String_helper.format(object.getBundleValue(KEY), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                               _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (MissingMandatoryFieldException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +
                              e.toString() + "]");
            String KEY = "MissingMandatoryFieldInRequestXML";
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                               _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (InvalidValueFormatException e) {
            String KEY = "InvalidRequestXMLFormat";
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                               _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (SQLException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +
                              e.toString() + "]");
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                               _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +
                              e.toString() + "]");
            String KEY = _CORRUPTED_REGISTER;
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                               _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (GcqsQuerySystemException e) {
            // The driver's message goes into a one-element array so MessageFormat can substitute
            // it into the bundle pattern's {0} placeholder.
            String[] error = new String[1];
            error[0] = e.getMessage();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +
                              e.toString() + "]");
            String KEY = _ERROR_QUERY_SYSTEM_EXCEPTION;
            String MESSAGE_TMP = object.getBundleValue(_ERROR_QUERY_SYSTEM_EXCEPTION);
            String MESSAGE = MessageFormat.format(MESSAGE_TMP, error);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                                               _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } finally {
            // Se deshace lo no confirmado en cualquier caso
            if (null != conn) {
                try {
                    // After a successful commit this rollback has nothing pending to undo. A
                    // failure here is only logged, so it never hides the exception already being
                    // thrown.
                    conn.rollback();
                } catch (SQLException sql_e) {
                    Log.getInstance().error("Error al hacer rollback");
                }
            }
        }
    }

    /**
     * Devuelve el resultado de la acción.
     * @param object Información del entrono de ejecución
     * @return Result Resultado generado
     */
    protected Result getResult(ExecuteObject object)
        throws CenBusinessRuleException {
        // The cast relies on executeBusiness having stored an ICenOpeProcaBlockDecadaleResult; if
        // that method failed before setBusinessObject, the business object is whatever was there
        // before.
        ICenOpeProcaBlockDecadaleResult result = (ICenOpeProcaBlockDecadaleResult) object.getBusinessObject();
        return result;
    }


    /** Nombre de la clase que contiene los mensajes */
    private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    /**
     * Passed as the format argument for the InvalidXMLFormat message.
     */
    private static final int _INPUT = 0;
    /**
     * Error code attached to every CenBusinessRuleException this class throws.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Bundle key used both to look up and to label the corrupted-register error.
     */
    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
    private static final String _ERROR_QUERY_SYSTEM_EXCEPTION =
        "ErrorWhileOperatingQuerySystem";

}
