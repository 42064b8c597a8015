/*
 * Handles a request to create a new generation event for an element group, gated by a state
 * machine. executeBusinessImpl reads the request and calls createEvent. createEvent copies the
 * event fields into a parameter map and builds a CenOpeMeMaquina. It applies the group state
 * change only when validateTransition accepts it; otherwise it collects the states reachable from
 * the initial state. generateResult turns that outcome into the response, the request's user is
 * copied onto it, and the work is committed before the result is stored for getResult. Checked
 * failures become CenBusinessRuleException with code -100 and a bundle message, and rollback runs
 * in the finally block on every exit.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaMeEventoGeneracionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMeEventoGeneracionRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMeEventoGeneracionResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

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

public class CenOpeMeRelaNewGenerationEvent
    extends CenOpeStandardService {

	public CenOpeMeRelaNewGenerationEvent() {
        super();
    }

	public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * getResult
     *
     * @param object ExecuteObject
     * @see StandardService
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        Result result;

        // Returns what executeBusinessImpl stored with setBusinessObject; the failure paths there
        // throw before anything is stored.
        result = (Result)object.getBusinessObject();
        return (result);
    }

    /**
     * executeBusiness
     *
     * @param object ExecuteObject
     */
    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }

    /**
     * Método que implementa la operación de crear un nuevo evento de generación.
     * @param object ExecuteObject
     * @throws CenBusinessRuleException
     */
    private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

      ICenOpeRelaMeEventoGeneracionRequest eventData;
      // Receives the possible target states when the transition is refused; generateResult reads
      // each entry as a String[] of code and description.
      List lResult = new Vector(1);
      boolean booEventInserted;
      ICenOpeRelaMeEventoGeneracionResult result = null;

      //Recupera los datos del evento de generación recibidos.
      eventData = (ICenOpeRelaMeEventoGeneracionRequest) object.getRequest();

        // CenBusinessRuleException from createEvent is not caught here and reaches the caller
        // after the finally block runs.
        try {

            //Procesa la creación del evento de generación.
            booEventInserted = createEvent(eventData.getEvento(), object, lResult);

            //Genera el resultado.
            result = generateResult(booEventInserted, lResult);

            // The response carries the requesting user as well as the state outcome.
            result.setUser(object.getRequest().getUser());
            // Commit comes only after the response is fully built, so a failure in generateResult
            // leaves the changes to the finally rollback.
            object.commit();

            //Encola el resultado de la búsqueda
            object.setBusinessObject(result);
        } catch (InvalidRequest e) {
            // Format errors map to InvalidXMLFormat, and database and query errors to
            // ErrorWhileOperatingDatabase. throwException always throws, so the returns are not
            // reached.
            throwException(e, object.getBundle(), "InvalidXMLFormat");
            return;
        } catch (SQLException e) {
            throwException(e, object.getBundle(), "ErrorWhileOperatingDatabase");
            return;
        }
         catch (GcgcCorruptedRegisterException e) {
           throwException(e, object.getBundle(), "ErrorWhileOperatingDatabase");
           return;
         }catch (InvalidResult e) {
            throwException(e, object.getBundle(), "InvalidXMLFormat");
            return;
        }
        catch (GcqsQuerySystemException e) {
              throwException(e, object.getBundle(), "ErrorWhileOperatingDatabase");
              return;
          }

        finally {
            // Runs on every exit, including after a successful commit and when an exception
            // propagates.
            object.rollback();
        }


    }

    /**
     * generateResult
     *
     * @param stateWasChanged boolean
     * @param lResult List
     * @return ICenOpeRelaMeEventoGeneracionResult
     * @throws InvalidResult
     */
    private static ICenOpeRelaMeEventoGeneracionResult generateResult(boolean stateWasChanged, List lResult) throws InvalidResult {
        ICenOpeRelaMeEventoGeneracionResult result =  new CenOpeRelaMeEventoGeneracionResultDOMImpl();
        ICenOpeRelaMeEventoGeneracionResult.EstadosPosibles estadosPosibles = null;
        ICenOpeRelaMeEventoGeneracionResult.EstadosPosibles.Estado row = null;
        int TOTAL_POSSIBLE_STATES = lResult.size();
        String [] asRow = null;

        // Example: a refused transition with three possible states gives CambioPosible 0 and three
        // Estado rows. An accepted one gives CambioPosible 1 and no EstadosPosibles.
        if (stateWasChanged) {
          result.setCambioPosible(new Long(1));
        } else
        {
          result.setCambioPosible(new Long(0));
          estadosPosibles = new ICenOpeRelaMeEventoGeneracionResult.EstadosPosibles();
          for (int i=0; i< TOTAL_POSSIBLE_STATES; i++)
          {
            row = new ICenOpeRelaMeEventoGeneracionResult.EstadosPosibles.Estado();
            // Each entry must be a String[] with code at index 0 and description at index 1; any
            // other element type fails with ClassCastException.
            asRow = (String[])lResult.get(i);
            row.setCodEstado(asRow[0]);
            row.setDesEstado(asRow[1]);
            estadosPosibles.addEstado(row);
          }
          result.setEstadosPosibles(estadosPosibles);
        }
        return result;
    }

    /**
     * createEvent
     * @param event Evento
     * @param object ExecuteObject
     * @param lResult List
     * @throws isf.persistence.GcgcCorruptedRegisterException
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     * @throws GcqsQuerySystemException
     * @return boolean
     */
    private static boolean createEvent(ICenOpeRelaMeEventoGeneracionRequest.Evento event, ExecuteObject object, List lResult) throws GcgcCorruptedRegisterException, CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {
        CenOpeMeMaquina maquina = null;
        Connection conn = object.getConnection();
        Date datFechaHora = null;
        boolean booReturn = true;
        // There is no lookup of a stored element here, unlike the modify service; the start state
        // comes straight from the request's CodEstadoIni.
        Map params = new HashMap(7);

        params.put("CodEstadoIni", event.getCodEstadoIni());
        params.put("CodEstadoFin", event.getCodEstadoNuevo());
        params.put("CodTipoEstado", event.getCodTipoEstado());
        params.put("IdCausa", event.getIdCausa());
        params.put("PotenciaDisponible", event.getPotenciaDisponible());
        params.put("PotenciaNominal", event.getPotenciaNominal());
        params.put("IdSecuencialElementos", event.getIdSecuencialElementos());
        // Carried as a java.sql.Date built from the request's millisecond value; a null FechaHora
        // fails with NullPointerException.
        datFechaHora = new Date(event.getFechaHora().getTime());
        params.put("FechaHora", datFechaHora);
        params.put("IdUsuario", event.getUsuario());
        params.put("Comentario", event.getComentario());
        params.put("IdRelaEvAct", event.getIdRelaEvAct());
        // No IdRelaApuntes or OptimistLockApunte is put in this map, unlike the modify service.
        params.put("IdSecuencialCentral", event.getIdSecuencialCentral());

        // Obtener una máquina de estados.
        maquina = new CenOpeMeMaquina(params, object.getBundle());
        // Every new event is validated. If refused, the states reachable from the initial state go
        // into the list, and no state change is made.
        if (!maquina.validateTransition(conn)) {
            // El cambio no está permitido.
            lResult = CenOpeMeMaquina.obtainPossibleStates(event.getCodEstadoIni(), object.getRequest(), object.getConnection(), lResult);
            booReturn = false;
        }

        // The state change runs only after validation passed.
        if (booReturn) {
           _logInstance.trace("Se ha pasado la validación de máquina de " +
                            " estados para el grupo con " +
                            "id_secuencial_elementos: " + event.getIdSecuencialElementos().longValue() +
                            " al estado " + event.getCodEstadoNuevo() +
                            ", se procede a " + "cambiar el estado.");
           // Passes false, whereas the modify service passes true to this method.
           maquina.changeStateOfGroup(false, object.getRequest(), conn);
        }
        return booReturn;
    }

    /**
     * throwException
     *
     * @param e Exception
     * @param resourceBundle ResourceBundle
     * @param KEY_ERR String
     */
    private static void throwException(Exception e, ResourceBundle resourceBundle, String KEY_ERR) throws CenBusinessRuleException {
        // Logs the current time and the exception text, then always throws.
        _logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

        // A key missing from the bundle makes getString throw MissingResourceException instead of
        // the business exception.
        String MESSAGE = resourceBundle.getString(KEY_ERR);
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY_ERR, MESSAGE);
    }

    /**
     * Shared logger for the static methods.
     */
    private static Log _logInstance = Log.getInstance();


}
