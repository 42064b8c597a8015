/*
 * Handles a request to modify a generation event for an element group, driven by a state machine.
 * executeBusinessImpl reads the request and calls modificateEvent. modificateEvent looks up the
 * stored state record by its sequential id and builds the machine parameters with initParameters.
 * For the last log entry it validates the transition and changes the group's state; for any other
 * entry it only writes a log-book entry. generateResult turns the outcome and any allowed states
 * into the response, which is committed and stored for getResult. Checked failures become
 * CenBusinessRuleException with code -100 and a message from the request's resource bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaMeElemEstado;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaMeEventoGeneracionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMeEventoGeneracionRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMeEventoGeneracionResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeMeRelaModifyGenerationEvent extends CenOpeStandardService {

    public CenOpeMeRelaModifyGenerationEvent() {
        super();
    }

    public String toString(){
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * getResult
     *
     * @param object
     * @see StandardService
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        Result result;
        // Returns whatever executeBusinessImpl stored with setBusinessObject, cast to Result; the
        // failure paths there throw before anything is stored.
        result = (Result) object.getBusinessObject();
        return (result);
    }

    /**
     * executeBusiness
     *
     * @param object
     *            ExecuteObject
     */
    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }

    /**
     * Método que implementa la operación de modificación del evento de generación.
     *
     * @param object
     *            ExecuteObject
     * @throws CenBusinessRuleException
     */
    private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

        ICenOpeRelaMeEventoGeneracionRequest eventData;
        ICenOpeRelaMeEventoGeneracionResult result = null;
        // When the transition is refused, this list receives the possible target states;
        // generateResult reads each entry as a String[] of code and description.
        List lResult = new Vector(1);
        boolean booEventModificated;
        // Recupera los datos del evento de generación recibidos.
        eventData = (ICenOpeRelaMeEventoGeneracionRequest) object.getRequest();

        // CenBusinessRuleException from modificateEvent, such as the element-not-found case, is
        // not caught here and reaches the caller after the finally block runs.
        try {

            // Procesa la modificación en base de datos del evento de generación.
            booEventModificated = modificateEvent(eventData.getEvento(), object,
                                                  lResult);

            // Genera el resultado.
            result = generateResult(booEventModificated, lResult);

            // Commit comes only after the response object is built, so a failure in generateResult
            // leaves the changes to the rollback in the finally block.
            object.commit();

            // Encola el resultado de la búsqueda
            object.setBusinessObject(result);
        } catch (InvalidRequest e) {
            // Handlers map each exception type to a bundle key: request or result format errors to
            // InvalidXMLFormat, database and query errors to ErrorWhileOperatingDatabase.
            // threatException always throws, so the return statements are not reached.
            threatException(e, object.getBundle(), "InvalidXMLFormat");
            return;
        } catch (SQLException e) {
            threatException(e, object.getBundle(), "ErrorWhileOperatingDatabase");
            return;
        } catch (GcgcCorruptedRegisterException e) {
            threatException(e, object.getBundle(), "ErrorWhileOperatingDatabase");
            return;
        } catch (InvalidResult e) {
            threatException(e, object.getBundle(), "InvalidXMLFormat");
            return;
        } catch (GcqsQuerySystemException e) {
            threatException(e, object.getBundle(), "ErrorWhileOperatingDatabase");
            return;

        } finally {
            // Runs on every exit: after a successful commit, after the handlers throw, and when
            // CenBusinessRuleException propagates.
            object.rollback();
        }
    }

    /**
     * generateResult
     *
     * @param stateWasChanged
     *            boolean
     * @param lResult
     *            List
     * @return ICenOpeRelaMeEventoGeneracionResult
     * @throws InvalidResult
     */
    private static ICenOpeRelaMeEventoGeneracionResult generateResult(boolean stateWasChanged,
                                                                           List lResult) throws
            InvalidResult {
        ICenOpeRelaMeEventoGeneracionResult result = new
                CenOpeRelaMeEventoGeneracionResultDOMImpl();
        ICenOpeRelaMeEventoGeneracionResult.EstadosPosibles estadosPosibles = null;
        ICenOpeRelaMeEventoGeneracionResult.EstadosPosibles.Estado row = null;
        // Size is read once; when stateWasChanged is true the list is never read.
        int TOTAL_POSSIBLE_STATES = lResult.size();
        String[] asRow = null;

        // Example: a refused transition with two possible states gives CambioPosible 0 and two
        // Estado rows. An accepted one gives CambioPosible 1 and no EstadosPosibles at all.
        if (stateWasChanged) {
            result.setCambioPosible(new Long(1));
        } else {
            result.setCambioPosible(new Long(0));
            estadosPosibles = new ICenOpeRelaMeEventoGeneracionResult.
                    EstadosPosibles();
            for (int i = 0; i < TOTAL_POSSIBLE_STATES; i++) {
                row = new ICenOpeRelaMeEventoGeneracionResult.EstadosPosibles.Estado();
                // Each entry must be a String[] with at least two elements, code at index 0 and
                // description at index 1; any other element type fails with ClassCastException.
                asRow = (String[]) lResult.get(i);
                row.setCodEstado(asRow[0]);
                row.setDesEstado(asRow[1]);
                estadosPosibles.addEstado(row);
            }
            result.setEstadosPosibles(estadosPosibles);
        }
        return result;
    }

    /**
     * modificateEvent
     *
     * @param event
     *            Evento
     * @param object
     *            ExecuteObject
     * @param lResult
     *            List
     * @throws isf.persistence.GcgcCorruptedRegisterException
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     * @throws SQLException
     * @throws GcqsQuerySystemException
     * @return boolean
     */
    private static boolean modificateEvent(ICenOpeRelaMeEventoGeneracionRequest.Evento event,
                                           ExecuteObject object, List lResult) throws
            GcgcCorruptedRegisterException, CenBusinessRuleException,
            InvalidRequest, SQLException, GcqsQuerySystemException {

        CenOpeMeMaquina maquina = null;
        CenopeRelaMeElemEstado elemEstado = null;
        // conn serves the lookup, the validation and the state change, all before
        // executeBusinessImpl commits.
        Connection conn = object.getConnection();
        String strWhere = null;
        List vStateGroup = null;
        long lIdRelaApuntes = 0, lIsLastLog = 0;
        boolean booIsLastLog = false;
        boolean booReturn = true;
        Map params = new HashMap(7);

        // Primero obtenemos el grupo dado el idSecuencialElementos:
        strWhere = " ID_SECUENCIAL_ELEMENTOS = " +
                   event.getIdSecuencialElementos().longValue();
        vStateGroup = CenopeRelaMeElemEstado.search(conn, strWhere, "");
        // Si no se ha recuperado ningún elemento, se lanza una excepción.
        if (vStateGroup.size() > 0) {
            elemEstado = (CenopeRelaMeElemEstado) vStateGroup.get(0);
            lIsLastLog = event.getIsLastLog();
            // Only the value 1 marks the last log entry; 0 or any other value takes the
            // log-book-only path.
            if (lIsLastLog == 1) {
                booIsLastLog = true;
            } else {
                booIsLastLog = false;
            }
        } else {
            launchException(_CEN_ERR_ELEMENT_NOT_FOUND, object.getBundle());
        }
        // Inicializar los parámetros de una máquina de estados.
        params = initParameters(booIsLastLog, elemEstado, event);
        // Obtener una máquina de estados.
        maquina = new CenOpeMeMaquina(params, object.getBundle());

        // Only the last log entry goes through transition validation; other entries are rewritten
        // with newLogBook and the state machine is not checked.
        if (booIsLastLog) {

            // On a refused transition nothing is changed. The states reachable from the request's
            // initial state are added to the list, and false is returned.
            if (!maquina.validateTransition(conn)) {
                // El cambio no está permitido.
                lResult = CenOpeMeMaquina.obtainPossibleStates(
                        event.getCodEstadoIni(), object.getRequest(),
                        object.getConnection(), lResult);
                booReturn = false;
            } else {
                _logInstance.trace(
                        "Se ha pasado la validación de máquina de estados para el grupo con id_secuencial_elementos: " +
                        event.getIdSecuencialElementos().longValue() +
                        " al estado " +
                        event.getCodEstadoNuevo() + ", se procede a cambiar el estado.");
                // Passes true here, whereas the new-event service calls the same method with
                // false.
                maquina.changeStateOfGroup(true, object.getRequest(), conn);
            }
        } else {
            _logInstance.trace(
                    "Se realiza la modificación del apunte con ID:" +
                    event.getIdRelaApuntes().longValue() + ". No es el último y no se ejecuta la máquina de estados.");
            maquina.newLogBook(true, object.getRequest(), conn);
        }
        // Returns true when the change was applied and on the not-last path; it is false only when
        // validation refused the transition.
        return booReturn;
    }

    /**
     * InitParameters
     *
     * @param booIsLastLog
     *            boolean
     * @param elemEstado
     *            CenopeRelaMeElemEstado
     * @param event
     *            Evento
     * @return Map
     */
    private static Map initParameters(boolean booIsLastLog,
                                      CenopeRelaMeElemEstado elemEstado,
                                      ICenOpeRelaMeEventoGeneracionRequest.Evento event) throws InvalidRequest {

        String strStateIni = null;
        String strStateEnd = null;
        Map params = new HashMap(7);
        Date datFechaHora = null;

        // For the last log entry the start state comes from the stored record, not the request.
        // Example: stored previous state A and requested new state B give CodEstadoIni A and
        // CodEstadoFin B, whatever CodEstadoIni the request holds.
        if (booIsLastLog) {
            strStateIni = elemEstado.getEstadoAnterior();
            strStateEnd = event.getCodEstadoNuevo();

        } else {
            strStateIni = event.getCodEstadoIni();
            strStateEnd = event.getCodEstadoNuevo();
        }

        params.put("CodEstadoIni", strStateIni);
        params.put("CodEstadoFin", strStateEnd);
        params.put("CodTipoEstado", event.getCodTipoEstado());
        params.put("IdCausa", event.getIdCausa());
        params.put("PotenciaDisponible", event.getPotenciaDisponible());
        params.put("PotenciaNominal", event.getPotenciaNominal());
        params.put("IdSecuencialElementos", event.getIdSecuencialElementos());
        // The request's timestamp is carried as a java.sql.Date built from the same millisecond
        // value; a null FechaHora fails with NullPointerException.
        datFechaHora = new Date(event.getFechaHora().getTime());
        params.put("FechaHora", datFechaHora);
        params.put("IdUsuario", event.getUsuario());
        params.put("Comentario", event.getComentario());
        params.put("IdRelaEvAct", event.getIdRelaEvAct());
        // Only this service passes IdRelaApuntes and OptimistLockApunte; the new-event service
        // leaves them out of its map.
        params.put("IdRelaApuntes", event.getIdRelaApuntes());
        params.put("OptimistLockApunte",event.getOptimistLock());
        params.put("IdSecuencialCentral",event.getIdSecuencialCentral());

        return params;
    }

    /**
     * threatException
     *
     * @param e
     *            Exception
     * @param resourceBundle
     *            ResourceBundle
     * @param KEY_ERR
     *            String
     */
    private static void threatException(Exception e, ResourceBundle
                                        resourceBundle, String KEY_ERR) throws
            CenBusinessRuleException {
        // Logs the current time and the exception text, then always throws; it never returns
        // normally.
        _logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                           "]: Error [" + e.toString() + "]");
        // A key missing from the bundle makes getString throw MissingResourceException instead of
        // the business exception.
        String MESSAGE = resourceBundle.getString(KEY_ERR);
        throw Exception_helper.convertToCenBusinessRuleException(e,
                -100, KEY_ERR, MESSAGE);
    }

    /**
     * launchException
     *
     * @param strKey
     *            String
     * @param resourceBundle
     *            ResourceBundle
     * @throws CenBusinessRuleException
     */
    private static void launchException(String strKey,
                                        ResourceBundle resourceBundle) throws
            CenBusinessRuleException {
        // The bundle message is formatted with the single argument 0. The exception carries code
        // -100 and the key, the same as in threatException.
        String MESSAGE = String_helper.format(resourceBundle.getString(strKey),
                                              new Integer(0));
        throw new CenBusinessRuleException(-100, strKey, MESSAGE);
    };

    /**
     * Shared logger for all the static methods.
     */
    private static Log _logInstance = Log.getInstance();
    private static final int _INPUT = 0;
    /**
     * Bundle key used when no state record matches the requested sequential id.
     */
    private static final String _CEN_ERR_ELEMENT_NOT_FOUND = "ElementOfBdiTreeNotFound";
}
