/*
 * Saves, deletes and comments on operational incidents, choosing the operation from the request's
 * method name. executeBusiness calls executeBusinessImpl, which wraps the request and connection
 * in a header object, runs one of three operations, commits, and stores the result for getResult
 * to return. Any exception raised along the way is rethrown as a CenBusinessRuleException with
 * code -100 and a bundle message. Saving an incident runs under a static lock: new incidents get a
 * date-based code, then the incident row, a history snapshot and optional logbook entries linked
 * to that snapshot are written and committed. Only after that commit is notice data optionally
 * sent to an external web service.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeInventario;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenOpeRelaCallWSCrearAviso;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeConfOrigen;
import com.cydenex.ocen.operacion.persistence.CenopeConfTipoTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeInciComentarios;
import com.cydenex.ocen.operacion.persistence.CenopeInciHco;
import com.cydenex.ocen.operacion.persistence.CenopeInciIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntesTipos;
import com.cydenex.ocen.operacion.servlets.CenOpeInciComentariosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInciComentariosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInciIncidenciasDeleteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInciIncidenciasDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInciIncidenciasRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInciIncidenciasResultDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeInciIncidenciasService extends CenOpeStandardService {

	/** Reference to log instance */
	private static Log logInstance = Log.getInstance();
    /**
     * Written as the update program on every row this service inserts or updates.
     */
    private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeInciIncidenciasService";
	/**
	 * Separates the timestamp from the exception text in error log lines.
	 */
	private static final String LITERAL_ERROR = "]: Error [";
	private static final String ERROR_DATABASE = "ErrorWhileOperatingDatabase";
	/**
	 * Shared by insertInciIncidencia and generaCodigo; Java monitors are reentrant, so
	 * generaCodigo can take it again while a save already holds it.
	 */
	private static final Object LOCK = new Object();	

	private static final String _INVALID_XML_FORMAT		= "InvalidXMLFormat";
	/**
	 * Error code carried by every CenBusinessRuleException this class throws.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

    /**
     * Passed to String_helper.format as the argument of the InvalidXMLFormat message.
     */
    private static final int _INPUT = 0;
    
    private static final String _SEP = " - ";
    /**
     * Type keys that sendRelaTipoLibro maps to the configured logbook and shift-handover book
     * codes.
     */
    private static final String _COD_TIPO_LOGBOOK = "JT";
    private static final String _COD_TIPO_SHIFT_HANDOVER = "OP";
    
    private static final String CEN_ERR_REG_EXI = "RegisterNotFound";
    /**
     * Observation/mobilization codes: "M" takes the notice's centre from the mobilized element,
     * "O" from the receiving element.
     */
    private static final String _COD_OBS_MOV_M = "M";    
    private static final String _COD_OBS_MOV_O = "O";    

    private static final String _COD_EMPTY_STRING = "";

    
	/**
	 * Returns a simple string representation of the state of this object.
	 * In other words, calls all the methods that don't need input parameters,
     * and concatenate the returned information.
	 *
	 * @return a String with information about this object.
	 * @see ObjectAnalyzer#toString(Object,boolean,boolean)
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
    
    
	/**
	 * Hook method which must return a <code>Result</code> instance determined by
     * the service flow.
     * </p><p>
     * In this particular implementation, method returns the result obtained by
     * calling {@link ExecuteObject#getBusinessObject()} method.
	 *
	 * @param object a filled object.
	 *
	 * @return a <code>Result</code>.
     *
     * @throws CenBusinessRuleException if any exception occurs.
	 */
    protected Result getResult(ExecuteObject object)
        throws CenBusinessRuleException {
        
        // Returns whatever executeBusinessImpl stored; when the method name matched none of the
        // three operations, that is null.
        return (Result) object.getBusinessObject();
    }


	/**
	 * Delegates the work to method
     * {@link #executeBusinessImpl(ExecuteObject)}.
	 *
	 * @param object an object with the service data.
     *
     * @throws CenBusinessRuleException if any exception occurs.
	 */
    protected void executeBusiness(ExecuteObject object)
        throws CenBusinessRuleException {
        
        executeBusinessImpl(object);
    }


	/**
	* Dispatches the request to the operation named by its method and
	* stores the result in the execute object.
	*
	* @param	object	- an object with the service data
	*
	*/

    private void executeBusinessImpl(ExecuteObject object)
        throws CenBusinessRuleException {
		Request rq = object.getRequest();
		Result rs = null;
		String sMethod = "";
		try{
			// The method name must match exactly, because compareTo returns 0 only for equal
			// strings.
			sMethod = rq.getMethod().getMethodName();

			// The header carries the connection, user and error bundle that the helper methods
			// read later.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, object.getConnection());
			header.setErrBundle((CenOpeResourceBundle) object.getBundle());

			if (sMethod.compareTo("CenOpeInciIncidencias") == 0){
				// Create/update casts the incoming request itself, while delete and comment build
				// their request objects from its DOM document.
				CenOpeInciIncidenciasRequestDOMImpl rqIncidencia = (CenOpeInciIncidenciasRequestDOMImpl) object.getRequest();
				rs = insertInciIncidencia(header, rqIncidencia, object);
			}else if (sMethod.compareTo("CenOpeInciIncidenciasDelete") == 0){
				CenOpeInciIncidenciasDeleteRequestDOMImpl incidencia = new CenOpeInciIncidenciasDeleteRequestDOMImpl(rq.getDocument());
				rs =  deleteInciIncidencia(incidencia, header);
			}else if (sMethod.compareTo("CenOpeInciComentarios") == 0){
				CenOpeInciComentariosRequestDOMImpl comentario = new CenOpeInciComentariosRequestDOMImpl(rq.getDocument());
				rs =  insertComentario(comentario, object.getConnection());
			}
			// Commits whatever the chosen operation wrote. A save has already committed inside its
			// lock, so this second commit covers nothing more from that path.
			object.getConnection().commit();

			object.setBusinessObject(rs);
			
		} catch (BusinessRuleException ex) {
			// A BusinessRuleException's description is used as both the key and the message of the
			// new exception.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		} catch (InvalidRequest e) {
			// Malformed input is reported with the InvalidXMLFormat bundle text, formatted with
			// the input marker.
			String key = _INVALID_XML_FORMAT;
			String message = String_helper.format(
		                        object.getBundleValue(key), _INPUT);

			throw Exception_helper.convertToCenBusinessRuleException(e,
						_ERROR_BUSSINES_CODE,
						key,
						message);

		} catch (SQLException e) {		
			// Database failures are logged with the current timestamp before being mapped to
			// ErrorWhileOperatingDatabase.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR + e.toString() + "]");
			String key = ERROR_DATABASE;
			String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e,
			   _ERROR_BUSSINES_CODE,
			   key,
			   message);

		} catch (InvalidResult ex) {
			Log.getInstance().error(ex.getMessage());
			String key = _INVALID_XML_FORMAT;
			String message = String_helper.format(
		                        object.getBundleValue(key), _INPUT);
			throw Exception_helper.convertToCenBusinessRuleException(ex,
						_ERROR_BUSSINES_CODE,
						key,
						message);

		
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR + e.toString() + "]");
			String key = _CORRUPTED_REGISTER;
			String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e,
		   _ERROR_BUSSINES_CODE,
		   key,
		   message);

		}  catch (Exception e) {
			// Any other exception is reported with the same InvalidXMLFormat text as malformed
			// input.
			String key = _INVALID_XML_FORMAT;
			String message = String_helper.format(
		                        object.getBundleValue(key), _INPUT);
			throw Exception_helper.convertToCenBusinessRuleException(e,
						_ERROR_BUSSINES_CODE,
						key,
						message);
		}
	}


	/**
	 * Inserts one comment row for an existing incident and returns its new id. The comment's own
	 * date comes from the request, while its audit timestamps come from the current time.
	 */
	private static Result insertComentario(
		CenOpeInciComentariosRequestDOMImpl rq, Connection connection)
		throws InvalidResult, SQLException, InvalidRequest	{

		CenOpeInciComentariosResultDOMImpl rs
                         = new CenOpeInciComentariosResultDOMImpl();
		// One instant is used for both the creation and update timestamps, so the two are equal on
		// a new comment.
		Date date = new Date(new java.util.Date().getTime());

		CenopeInciComentarios com1 = new CenopeInciComentarios();
		// The id must be assigned before insert, because the result reads it back afterwards.
		com1.newId(connection);
		com1.setUpdateProgram(CLASS_NAME);
		com1.setUpdateUser(Long.toString(rq.getUser().getId()));
		com1.setCreateDateTs(new Timestamp(date.getTime()));
		com1.setUpdateDateTs(new Timestamp(date.getTime()));
		com1.setOptimistLock(1);

		com1.setIdInciIncidencia(rq.getIdInciIncidencia());
		com1.setFechaTs(new Timestamp(rq.getFecha().getTime()));
		com1.setUsuario(Long.toString(rq.getUser().getId()));
		com1.setComentario(rq.getComentario());
		// Marks the comment as an operator comment only when the request value is exactly 1.
		com1.setComentOperador(rq.getOperador()==1);
		com1.insert(connection);
		rs.setIdInciComentario(com1.getIdInciComentario());
		return rs;
	}

	/**
	 * Deletes an incident in order: its history rows, its comments, the incident itself, and then
	 * the logbook entries that reference the deleted history ids. Failures propagate as
	 * exceptions, so the result reports deleted = 1 only when every step completed.
	 */
	private static Result deleteInciIncidencia(
				CenOpeInciIncidenciasDeleteRequestDOMImpl incidencia,
				CenOpeRqHeaderData header)
		throws InvalidRequest, SQLException, GcgcCorruptedRegisterException,
		InvalidResult, CenBusinessRuleException{

	    String strIdsHco = "";
	    String strComa = ",";

		CenOpeInciIncidenciasDeleteResultDOMImpl rs = new CenOpeInciIncidenciasDeleteResultDOMImpl();
		// Starts at 0 and changes to 1 only on the last line.
		rs.setDeleted(0);

		// The same filter selects both the history rows and the comments of this incident.
		String szWhere = "ID_INCI_INCIDENCIA = " + incidencia.getIdInciIncidencia();
		List<CenopeInciHco> lstInciHco = CenopeInciHco.search(header.getConn(), szWhere,"");
		// Deletes each history row and collects its id into a comma-separated list. For example,
		// ids 5, 8 and 12 produce "5,8,12".
		for (int i = 0; i <  lstInciHco.size(); i++) {
			lstInciHco.get(i).delete(header.getConn());
			// Se unen todos los identificadores de las incidencias separados por comas para eliminarlos de la base de datos
			if (i==0) {
			    strIdsHco = String.valueOf(lstInciHco.get(i).getIdInciHco());
			}
			else if ((i)==(lstInciHco.size()-1)){
				strIdsHco = strIdsHco + strComa.concat(String.valueOf(lstInciHco.get(i).getIdInciHco()));
			} else {
				strIdsHco = strIdsHco + strComa.concat(String.valueOf(lstInciHco.get(i).getIdInciHco()));
			}

		}
		List<CenopeInciComentarios> lstInciCom = CenopeInciComentarios.search(header.getConn(), szWhere,"");
		for (int i = 0; i <  lstInciCom.size(); i++) {
			lstInciCom.get(i).delete(header.getConn());
		}
		// The incident row is removed only after its dependent history and comment rows.
		CenopeInciIncidencias inci = CenopeInciIncidencias.read(header.getConn(), incidencia.getIdInciIncidencia());
		inci.delete(header.getConn());

		// insertRelaApuntes stores the history id as ID_APUNTE_AUX under the incident entry type,
		// so this filter finds exactly the entries created for this incident's snapshots.
		String szWhere2 = "ID_APUNTE_AUX IN (" + strIdsHco + ")" + " AND COD_TIPO_APUNTE = '" + CenOpeShared.getOpeRelaCodTipoApunteInci() + "'";
		List<CenopeRelaApuntes> lstApuntes = CenopeRelaApuntes.search(header.getConn(), szWhere2, "");
		if(! lstApuntes.isEmpty()) {
			Log.getInstance().trace("Eliminamos los apuntes del Libro de Registros.");
			CenOpeRelaHelper.deleteApuntes(header.getConn(), lstApuntes);
		}

		rs.setDeleted(1);
		return rs;
	}


	/**
	 * Creates an incident when the request has no id and updates the stored one otherwise. It then
	 * snapshots the incident into history and writes logbook entries, all under LOCK and with a
	 * commit, and finally may call the notice web service. The result echoes the id, code, lock
	 * value and version.
	 */
	private CenOpeInciIncidenciasResultDOMImpl insertInciIncidencia(
		CenOpeRqHeaderData header,
		CenOpeInciIncidenciasRequestDOMImpl rq, ExecuteObject object)
		throws InvalidResult, SQLException, InvalidRequest,
		GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {

		// One instant is shared by the incident timestamps and the logbook entries, so both carry
		// the same time.
		Date date = new Date(new java.util.Date().getTime());
		CenOpeInciIncidenciasResultDOMImpl rs
                        = new CenOpeInciIncidenciasResultDOMImpl();

		CenopeInciIncidencias incidencia = new CenopeInciIncidencias();
		String strCodIncidencia = "";
		boolean boInsertIncidencia = false;
		// Holds the operator flag as it was stored before this save; sendRelaApuntes uses it to
		// avoid repeating the operator logbook entry.
		boolean boCheckOperadorOld = false; // Indica si el check del operador estaba marcado antes de la modificación

		// Decides whether the web service is called after commit. On insert it is set when the
		// request flag is 1; on update only when the flag goes from stored false to requested 1.
		boolean boSendSGM = false;
		// Held until the commit, so a generated code is stored before another thread reads the
		// highest sequence.
		synchronized (LOCK) {
		// The absence of an incident id in the request is what selects insert over update.
		if(!rq.existsIdInciIncidencia()){
			//---- INSERT -----------------------------------------------------
			incidencia.newId(header.getConn());
			boInsertIncidencia = true;
			// Generated inside the lock, so two concurrent inserts cannot read the same highest
			// sequence before either is committed.
			strCodIncidencia = generaCodigo(header);
			incidencia.setCodigo(strCodIncidencia);
			incidencia.setCreateDateTs(new Timestamp(date.getTime()));
			// New incidents start at version 1, and each update adds one (version 3 becomes 4).
			// The history snapshot copies the resulting version.
			incidencia.setVersion(1);
			incidencia.setUsuario(Long.toString(rq.getUser().getId()));

			if(rq.getSendSGM()== 1){
				boSendSGM = true;
			}

		} else{
			//---- UPDATE -----------------------------------------------------
			incidencia = CenopeInciIncidencias.read(header.getConn(),
                                                rq.getIdInciIncidencia());

			incidencia.setVersion(incidencia.getVersion() + 1);

            // Must be read before the request values overwrite the flag a few lines below.
            boCheckOperadorOld = incidencia.getSendRelaOperador();
			if(rq.getSendSGM()== 1){
				if(incidencia.getSendSgm() == false){
					boSendSGM = true;
				}
			}

		}
		incidencia.setUpdateProgram(CLASS_NAME);
		incidencia.setUpdateDateTs(new Timestamp(date.getTime()));
		incidencia.setUpdateUser(Long.toString(rq.getUser().getId()));
		// The optimistic-lock value comes from the request, so an update carries the value the
		// client last read.
		incidencia.setOptimistLock(rq.getOptimistLock());

		// Request flags are 1 for true; any other value becomes false.
		incidencia.setSendRelaJefeTurno(
                            convertToBoolean(rq.getSendRelaJefeTurno()));
		incidencia.setSendRelaOperador(
                            convertToBoolean(rq.getSendRelaOperador()));
		incidencia.setSendSgm(convertToBoolean(rq.getSendSGM()));
		incidencia.setTrabSolitario(convertToBoolean(rq.getTrabSolitario()));
		incidencia.setAfectaValidacion(convertToBoolean(rq.getAfectaValidacion()));
		incidencia.setFechaInicioExtended(new java.sql.Date(rq.getFechaInicio().getTime()));
		// Optional dates and receiver/mobilized elements are set only when present. On update, an
		// absent value leaves the stored one unchanged.
		if(rq.existsFechaFin()) {
			incidencia.setFechaFinExtended(new java.sql.Date(rq.getFechaFin().getTime()));
		}

		if(rq.existsFechaLlegada()){
		    incidencia.setFechaLlegadaExtended(new java.sql.Date(rq.getFechaLlegada().getTime()));

		}


		incidencia.setEstado(rq.getEstado());
		incidencia.setTitulo(rq.getTitulo());
		incidencia.setPosicion(rq.getPosicion());
		incidencia.setTlfPosicion(rq.getTlfPosicion());
		incidencia.setCt(rq.getCt());
		incidencia.setObsMov(rq.getObsMov());
		incidencia.setIdTipoTrab(rq.getIdTipoTrabajo());
		incidencia.setIdOrigen(rq.getIdOrigen());
		if(rq.existsCtReceptor()) {
			incidencia.setCtReceptor(rq.getCtReceptor());
		}
		incidencia.setPersonaReceptora(rq.getPersonaReceptora());
		incidencia.setTlfReceptor(rq.getTlfReceptor());
		if(rq.existsCtMovilizado()){
			incidencia.setCtMovilizado(rq.getCtMovilizado());
		}
		incidencia.setPersonaMovilizado(rq.getPersonaMovilizado());
		incidencia.setTlfMovilizado(rq.getTlfMovilizado());
		incidencia.setDescripcion(rq.getDescripcion());


		if (boInsertIncidencia)
		{
			incidencia.insert(header.getConn());
		}
		else
		{
                        incidencia.update(header.getConn());

		}
		// The result is filled from the saved entity, so on insert it carries the new id and
		// generated code.
		rs.setIdInciIncidencia(incidencia.getIdInciIncidencia());
		rs.setOptimistLock(incidencia.getOptimistLock());
		rs.setCodigo(incidencia.getCodigo());
		rs.setVersion(Long.toString(incidencia.getVersion()));


		long lIdHcoInci;
		// The snapshot is taken after the save, so it records the new version; its id links the
		// logbook entries written next.
		lIdHcoInci = saveHistoric(incidencia, header);

		sendRelaApuntes(
                        incidencia, date, rq, boInsertIncidencia, header,
                        lIdHcoInci, boCheckOperadorOld);

		// Committing before leaving the lock makes the generated code visible to the next thread
		// that computes a sequence.
		header.getConn().commit();
		}

		logInstance.trace("** Alta Incidencia - INTERFAZ WSDL creacion de avisos en SAP Check Envío: " + rq.getSendSGM() + ". OPE_RELA_WS_CREAR_AVISO_ACTIVE_INTERFASE_TM: " + CenOpeShared.getOpeRelaWsCrearAvisoActiveInterfaseIn());
		// Runs after the commit and outside the lock, so an exception from the web service reaches
		// the caller although the incident is already stored.
		if (boSendSGM && CenOpeShared.getOpeRelaWsCrearAvisoActiveInterfaseIn()) {

			CenOpeRelaCallWSCrearAvisoData crearAvisoData = getCrearAvisoData(header.getErrBundle(),object,incidencia);

			CenOpeRelaCallWSCrearAviso.sendDataWS(header, object.getBundle(), crearAvisoData);

		}

		return rs;
	}


	/**
	 * Builds the data sent to the notice creation web service for an incident.
	 *
	 * @param bundle bundle with the error messages
	 * @param object an object with the service data
	 * @param incidencia the incident
	 * @return the notice data
	 * @throws SQLException
	 * @throws BusinessRuleException if a referenced register is not found
	 */
	private static CenOpeRelaCallWSCrearAvisoData getCrearAvisoData(
			ResourceBundle bundle,
			ExecuteObject object,
			CenopeInciIncidencias incidencia) throws SQLException, BusinessRuleException {

		// Assembles the notice payload from configuration values, the incident and its referenced
		// element, inventory, origin and work-type rows. Each missing referenced row raises a
		// BusinessRuleException with code 100 and the RegisterNotFound message naming the missing
		// id.
		StringBuffer sWhere = new StringBuffer(50);
		CenbdeInventario inventario = null;
		CenbdeElementos pcenbdeElemento = null;
		Vector vInventario = null;
		String sMarca = "";
		String sCodExterno = "";
		String sFechaInicio = "";
		String sCapacidad = "";
		String sHoraInicio = "";
		long lIdSecuencialElementos = 0;
		String errMsg = "";

		CenOpeRelaCallWSCrearAvisoData crearAvisoData = new CenOpeRelaCallWSCrearAvisoData();
		Date dFechaInicio = null;
		CenopeConfOrigen pConfOrigen = null;
		CenopeConfTipoTrabajo pConfTipoTrabajo = null;


		crearAvisoData.setEmisor(CenOpeShared.getOpeRelaWsCrearAvisoEmisor());

		crearAvisoData.setEntryPoint(CenOpeShared.getOpeRelaWsCrearAvisoEntryPoint());

		crearAvisoData.setCodigo(incidencia.getCodigo());

		crearAvisoData.setTipoEvento(CenOpeShared.getOpeRelaWsCrearAvisoCodeIn());


		crearAvisoData.setTipoAviso(CenOpeShared.getOpeRelaWsCrearAvisoTipoAviso());

		crearAvisoData.setTextoBreve(incidencia.getTitulo());

		// The retention flag is always sent as "1".
		crearAvisoData.setActReten("1");

		// The centre element depends on the observation/mobilization code. With any code other
		// than "M" or "O", the id stays 0 and element 0 is read.
		if(incidencia.getObsMov().equals(_COD_OBS_MOV_M)){
			lIdSecuencialElementos = incidencia.getCtMovilizado();
		}
		else if(incidencia.getObsMov().equals(_COD_OBS_MOV_O)){
			lIdSecuencialElementos = incidencia.getCtReceptor();
		}

		pcenbdeElemento = CenbdeElementos.read(object.getConnection(),
				lIdSecuencialElementos);
		if (pcenbdeElemento == null)
		{
			Object[] errores = new Object[1];
			errores[0] = "ID FUNCIONAL: " + lIdSecuencialElementos;
			errMsg = MessageFormat.format(bundle.getString(CEN_ERR_REG_EXI),
			                              errores);
			throw new BusinessRuleException(errMsg,100);

		}

		// The centre is at most the first four characters of the functional code; "ABCDE1" becomes
		// "ABCD", and null becomes an empty string.
		sCodExterno = pcenbdeElemento.getCodFuncional();
		if(sCodExterno == null){
			sCodExterno = "";
		}
		if(sCodExterno.length() > 4){
			sCodExterno = sCodExterno.substring(0, 4);

		}

		crearAvisoData.setCentro(sCodExterno);

		// The position element is what leads to the inventory record used for the technical
		// location.
		pcenbdeElemento = CenbdeElementos.read(object.getConnection(),
				incidencia.getPosicion());
		if (pcenbdeElemento == null)
		{
			Object[] errores = new Object[1];
			errores[0] = "ID FUNCIONAL: " + incidencia.getPosicion();
			errMsg = MessageFormat.format(bundle.getString(CEN_ERR_REG_EXI),
					                      errores);
			throw new BusinessRuleException(errMsg,100);
		}


		sWhere = new StringBuffer();
		sWhere.append("ID_SECUENCIAL_INVENTARIO = ");
		sWhere.append(pcenbdeElemento.getIdSecuencialInventario());

		vInventario = CenbdeInventario.search(object.getConnection(),
				sWhere.toString(), null);


		// Only the first inventory row found is used. No row is treated as a missing register.
		if(!vInventario.isEmpty()){
			inventario	= (CenbdeInventario)vInventario.firstElement();

			sMarca = inventario.getMarca();
			if(sMarca == null){
				sMarca = "";
			}

			// All spaces are removed before truncating to 30 characters, so the limit applies to
			// the compacted brand text.
			sMarca = sMarca.replace(" ", "");
			if (sMarca.length() > 30){
				sMarca = sMarca.substring(0, 30);
			}

			crearAvisoData.setUbicacionTecnica(sMarca);
			crearAvisoData.setEquipo("");
		}
		else{

			Object[] errores = {"ID ID_SECUENCIAL_INVENTARIO: " + pcenbdeElemento.getIdSecuencialInventario()};
            errMsg = MessageFormat.format(bundle.getString(CEN_ERR_REG_EXI), errores);
            throw new BusinessRuleException(errMsg,100);

		}

		dFechaInicio = incidencia.getFechaInicio();
		// The start date is sent as an eight-digit date and, separately, a six-digit 24-hour time.
		// The same date string is also used as the desired start date.
		sFechaInicio = CenOpeDateHelper.convertDateToString(dFechaInicio, "yyyyMMdd");
		crearAvisoData.setInicioDeseado(sFechaInicio);

		sHoraInicio =  CenOpeDateHelper.convertDateToString(dFechaInicio, "HHmmss");
		crearAvisoData.setFechaInicioDeseado(sFechaInicio);
		crearAvisoData.setHoraInicioDesado(sHoraInicio);

		// No desired end is sent; the field is left empty.
		crearAvisoData.setFinDeseado("");

		crearAvisoData.setPuestoTrabajoResp(CenOpeShared.getOpeRelaWsCrearAvisoPuestroTRabajoResp());

		crearAvisoData.setSolicitante(CenOpeShared.getOpeRelaWsCrearAvisoSolicitante());

		crearAvisoData.setPrioridad(CenOpeShared.getOpeRelaWsCrearAvisoPrioridad());

		pConfOrigen = CenopeConfOrigen.read(object.getConnection(), incidencia.getIdOrigen());
		if(pConfOrigen == null){
            Object[] errores = new Object[1];
            errores[0] = "ID_ORIGEN: " + incidencia.getIdOrigen();
            errMsg = MessageFormat.format(bundle.getString(CEN_ERR_REG_EXI), errores);
            throw new BusinessRuleException(errMsg,100);
		}

		crearAvisoData.setOrigenAviso(pConfOrigen.getCodigo());

		// Origin flags are sent as "1" or "0" strings.
		if(pConfOrigen.getCausaPropia()){
			crearAvisoData.setCausaPropia("1");
		}else{
			crearAvisoData.setCausaPropia("0");
		}

		if(pConfOrigen.getCausaAjena()){
			crearAvisoData.setCausaAjena("1");
		}else{
			crearAvisoData.setCausaAjena("0");
		}


		pConfTipoTrabajo = CenopeConfTipoTrabajo.read(object.getConnection(),
				incidencia.getIdTipoTrab());
		if(pConfTipoTrabajo == null){
			Object[] errores = new Object[1];
			errores[0] = "ID_TIPO_TRABAJO: " + incidencia.getIdTipoTrab();
            errMsg = MessageFormat.format(bundle.getString(CEN_ERR_REG_EXI), errores);
            throw new BusinessRuleException(errMsg,100);

		}
		crearAvisoData.setClasificacionIncidencia(pConfTipoTrabajo.getCodigo());

		crearAvisoData.setAutorAviso(CenOpeShared.getOpeRelaWsCrearAvisoAutorAviso());

		// A work type without a capacity code sends an empty capacity.
		if (pConfTipoTrabajo.getCodCapacidad() != null){
			sCapacidad = pConfTipoTrabajo.getCodCapacidad();
		}

		crearAvisoData.setCapacidad(sCapacidad);
		crearAvisoData.setPosicion(incidencia.getPosicion());



		return crearAvisoData;
	}


	/**
	 * Inserts the logbook entries for the incident.
	 *
     * @param boCheckOperador Control para ver si antes en el check del operador en el alta incidencia está checked o no.
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidRequest
	 */
	private static void sendRelaApuntes(
		CenopeInciIncidencias incidencia,
		Date date,
		CenOpeInciIncidenciasRequestDOMImpl rq,
		boolean newInci,
		CenOpeRqHeaderData header, long lIdHcoInci, boolean boCheckOperador)
		throws SQLException, BusinessRuleException,
			GcqsQuerySystemException, InvalidRequest, GcgcCorruptedRegisterException {


		long idRelaApuntes = 0;

		// A shift-handover entry is written on every save while that flag is set, each linked to
		// the new history snapshot.
		if(incidencia.getSendRelaJefeTurno()){
			/* Insercion en cen_ope_rela_apuntes */
			idRelaApuntes = insertRelaApuntes(incidencia, date, rq, header, lIdHcoInci);

			/* Insercion en cen_ope_rela_apuntes_tipos */
			sendRelaTipoLibro(_COD_TIPO_SHIFT_HANDOVER, idRelaApuntes, header);
		}

		if(incidencia.getSendRelaOperador()){
			// The condition reduces to insert or flag previously off, so the operator logbook
			// entry is written only when the operator flag is set on a new incident or newly
			// switched on.
			if(newInci || (!newInci && !boCheckOperador)) {
				/* Insercion en cen_ope_rela_apuntes */
				idRelaApuntes = insertRelaApuntes(incidencia, date, rq, header, lIdHcoInci);

				/* Insercion en cen_ope_rela_apuntes_tipos */
				sendRelaTipoLibro(_COD_TIPO_LOGBOOK, idRelaApuntes, header);
			}
		}

	}


	/**
	 * Fills a logbook entry of the incident entry type, linked to the history snapshot, inserts it
	 * through CenOpeRelaHelper and returns the id read from the data object after the insert.
	 */
	private static long insertRelaApuntes(
		CenopeInciIncidencias incidencia,
		Date date,
		CenOpeInciIncidenciasRequestDOMImpl rq,
		CenOpeRqHeaderData header, long lIdHcoInci)
		throws SQLException, BusinessRuleException,
		GcqsQuerySystemException, InvalidRequest {


		CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
		CenOpeRelaApuntesData apunteData = new CenOpeRelaApuntesData();

		apunteData.setCodUsuAct(incidencia.getUsuario());
		apunteData.setFecHorActExtended(date);
		apunteData.setFecHorApunteExtended(date);
		// The entry text is built from the request, not the saved entity, and translated to the
		// request language.
		apunteData.setDesApunte(getDesc(rq, header));
		apunteData.setCodUsuario(Long.toString(rq.getUser().getId()));
		apunteData.setFecHorIniExtended(date);
		// An entry is marked relevant exactly when the incident affects validation.
		if (incidencia.getAfectaValidacion())
		{
			apunteData.setIndRelevante(true);
		}
		else
		{
			apunteData.setIndRelevante(false);
		}
		apunteData.setIndIncidencia(false);
		apunteData.setIndCorregido(false);
		apunteData.setIndAlarma(false);
		apunteData.setCodInstalacion(rq.getCodInstalacion());
		apunteData.setCodTipoApunte(CenOpeShared.getOpeRelaCodTipoApunteInci());
		apunteData.setIdRelaEstados(9);
		// This link lets deleteInciIncidencia find and remove the entry through the history id.
		apunteData.setIdApunteAux(lIdHcoInci);
		apunteData.setOptimistLock(1);
		relaHelper.insertRelaApuntes(header, apunteData);
		return apunteData.getIdRelaApuntes();

	}

	/**
	 * Builds the entry text as the position label, element code-name, title, start and end, joined
	 * with " - ". An absent end date leaves an empty value after the end label. The whole text is
	 * then translated to the request's language code.
	 */
	private static String getDesc(
		CenOpeInciIncidenciasRequestDOMImpl rq, CenOpeRqHeaderData header)
		throws SQLException, InvalidRequest{

		String strDescripcion = "";

	    String strPosicion = "";
	    String strFechaIni = "";
	    String strFechaFin = "";
	    String strTitulo = "";

		strPosicion = header.getErrBundleString("InciPosicion");
		strTitulo = header.getErrBundleString("InciTitulo");

		CenbdeElementos elem = CenbdeElementos.read(
                        header.getConn(), rq.getPosicion());

		strDescripcion = strDescripcion.concat(strPosicion).concat(
		        elem.getCodFuncional()).concat(
		        	"-").concat(elem.getNomFuncional());
		strDescripcion = strDescripcion.concat(_SEP).concat(
		        strTitulo).concat(rq.getTitulo());

		Date fechaIni = new Date(rq.getFechaInicio().getTime());
		// Dates use the year/month/day 24-hour pattern with minutes, for example 2024/03/15 09:05.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		strFechaIni = sdf.format(fechaIni);



		strDescripcion = strDescripcion.concat(_SEP).concat(header.getErrBundleString("FECHA_INI")).concat(": ").concat(strFechaIni);

		if (rq.existsFechaFin()){
			Date fechaFin = new Date(rq.getFechaFin().getTime());
			strFechaFin = sdf.format(fechaFin);
		}
		strDescripcion = strDescripcion.concat(_SEP).concat(header.getErrBundleString("FECHA_FIN")).concat(": ").concat(strFechaFin);

		return CenBdiLanguagesHelper.translate(header.getConn(), strDescripcion, rq.getLanguage().getLanguageCode());


	}

    /**
     * Tags a logbook entry with a book type: "JT" maps to the configured logbook code and "OP" to
     * the shift-handover code. Any other type leaves the code unset before the insert.
     */
    private static void sendRelaTipoLibro(
		String type, long idRelaApuntes,
		CenOpeRqHeaderData header)
		throws SQLException, BusinessRuleException, GcqsQuerySystemException {

		CenopeRelaApuntesTipos tipos = new CenopeRelaApuntesTipos();

		tipos.newId(header.getConn());

		tipos.setUpdateProgram(CLASS_NAME);
		tipos.setUpdateUser(String.valueOf(header.getUser().getId()));
		tipos.setCreateDateExtended(new Date(new java.util.Date().getTime()));
		tipos.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
		tipos.setOptimistLock(1);

		if(type.equals(_COD_TIPO_LOGBOOK)){
			tipos.setCodRelaTipo(CenOpeShared.getOpeRelaCodTipoLogbook());
		}else if(type.equals(_COD_TIPO_SHIFT_HANDOVER)){
			tipos.setCodRelaTipo(CenOpeShared.getOpeRelaCodTipoShiftHandover());
		}

		tipos.setIdRelaApuntes(idRelaApuntes);

		tipos.insert(header.getConn());
	}

    /**
     * Inserts a full copy of the incident's current fields as a new history row and returns its
     * id. The audit user is the header's user, not the incident's creator.
     */
    private static long saveHistoric(CenopeInciIncidencias incidencia, CenOpeRqHeaderData header)
		throws SQLException {

		// Its own current time is used, separate from the caller's shared date.
		Date date = new Date(new java.util.Date().getTime());

		CenopeInciHco  inciHco = new CenopeInciHco();
		inciHco.newId(header.getConn());
		inciHco.setIdInciIncidencia(incidencia.getIdInciIncidencia());
		inciHco.setUpdateProgram(CLASS_NAME);
		inciHco.setUpdateDateTs(new Timestamp(date.getTime()));
		inciHco.setCreateDateTs(new Timestamp(date.getTime()));
		inciHco.setUpdateUser(String.valueOf(header.getUser().getId()));
		inciHco.setOptimistLock(1);

		inciHco.setSendRelaJefeTurno(incidencia.getSendRelaJefeTurno());
		inciHco.setSendRelaOperador(incidencia.getSendRelaOperador());
		inciHco.setSendSgm(incidencia.getSendSgm());
		inciHco.setTrabSolitario(incidencia.getTrabSolitario());
		inciHco.setAfectaValidacion(incidencia.getAfectaValidacion());
		inciHco.setFechaInicioExtended(incidencia.getFechaInicio());
		inciHco.setFechaFinExtended(incidencia.getFechaFin());
		inciHco.setFechaLlegadaExtended(incidencia.getFechaLlegada());
		inciHco.setEstado(incidencia.getEstado());
		inciHco.setCodigo(incidencia.getCodigo());
		inciHco.setVersion(incidencia.getVersion());
		inciHco.setTitulo(incidencia.getTitulo());
		inciHco.setPosicion(incidencia.getPosicion());
		inciHco.setTlfPosicion(incidencia.getTlfPosicion());
		inciHco.setCt(incidencia.getCt());
		inciHco.setObsMov(incidencia.getObsMov());
		inciHco.setIdTipoTrab(incidencia.getIdTipoTrab());
		inciHco.setIdOrigen(incidencia.getIdOrigen());
		inciHco.setCtReceptor(incidencia.getCtReceptor());
		inciHco.setPersonaReceptora(incidencia.getPersonaReceptora());
		inciHco.setTlfReceptor(incidencia.getTlfReceptor());
		inciHco.setCtMovilizado(incidencia.getCtMovilizado());
		inciHco.setPersonaMovilizado(incidencia.getPersonaMovilizado());
		inciHco.setTlfMovilizado(incidencia.getTlfMovilizado());
		inciHco.setDescripcion(incidencia.getDescripcion());
		inciHco.setUsuario(String.valueOf(header.getUser().getId()));
		inciHco.insert(header.getConn());

		return inciHco.getIdInciHco();
	}


	/**
	 * generaCodigo. </br>
	 * Genera el campo código de la tabla de mantenimiento de trabajos. </br>
	 * El codigo sigue el siguiente formato AAAAMMDD-nnn
	 *
	 * @param header datos de de la petición.
	 *
	 * @return String código generado.
	 *
	 * @throws CenBusinessRuleException if the sequence limit is reached or the code cannot be generated.
	 */
	public static String generaCodigo(CenOpeRqHeaderData header)
										throws CenBusinessRuleException {

		// Locks the same monitor as insertInciIncidencia, so codes stay unique within this process
		// even when generaCodigo is called on its own.
		synchronized (LOCK)
			{
			Calendar cal = Calendar.getInstance();

			String year = Integer.toString(cal.get(Calendar.YEAR));
			// Calendar months count from 0, hence +1. Month and day are zero-padded so the prefix
			// is always yyyyMMdd.
			String month = Integer.toString(cal.get(Calendar.MONTH) + 1);

			if (month.length() < 2) {
				month = "0".concat(month);
			}
			String day = Integer.toString(cal.get(Calendar.DATE));
			if (day.length() < 2) {
				day = "0".concat(day);
			}
			// Default used when the query returns no rows; after the increment below, the suffix
			// becomes 002.
			String numSecuencia = "001";

			String strAnoMesDia = year.concat(month).concat(day);
			List queryNumberOne = null;
			Iterator iterator = null;
			Object[] record = null;

			Object[][] obQueryValue = new Object[1][1];
			obQueryValue[0][0] = strAnoMesDia;

			// The query receives the date prefix, and the first column of its rows holds the
			// current sequence.
			List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,
				"CENOPE_MET_INCI_TRAB_MANT_CODIGO", header);

			if (vecQS == null) {

				Log.getInstance().detail("Error al ejecutar la consulta: CENOPE_MET_OPER_ESP_CODIGO");

			}
			else {
	            queryNumberOne = (List) vecQS.get(0);
			}

			// Each row overwrites the value, so the last row returned wins.
			for (iterator = queryNumberOne.iterator(); iterator.hasNext();) {
				record = (Object []) iterator.next();
				numSecuencia =  record[0].toString();
	 		}

			// A current sequence of 999 or more would need a four-digit suffix, so it is rejected
			// with the LimitInciTrabMantYear message.
			if (Long.valueOf(numSecuencia) >= 999)
			{
			  String sKey = "LimitInciTrabMantYear";
			  throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
			                                  sKey,
			                                  header.getErrBundleString(
			                                        sKey));
			}

			try
			{
				// Increments and left-pads to three digits; for example "41" becomes "42" and then
				// "042".
				numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);

	            // El código de incidencia se forma de 3 números secuenciales.
				int longitudSecuencia = numSecuencia.length();
				if (longitudSecuencia < 3)
				{
					for (int i = 0; i < 3 - longitudSecuencia; i++)
					{
						numSecuencia = "0".concat(numSecuencia);
					}
				}
			}
			catch (NumberFormatException e)
			{
				// A non-numeric query value is logged and reported with the ErrorGeneratingCode
				// message.
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR + e.toString() + "]");
	            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
	                                              "ErrorGeneratingCode",
	                                              header.getErrBundleString("ErrorGeneratingCode"));
	        }

			// Produces the prefix, a dash and the padded sequence, for example yyyyMMdd-042.
			return strAnoMesDia.concat("-").concat(numSecuencia);
		}

	}


	/**
	 * Only 1 maps to true; 0, negative values and any other number give false.
	 */
	private static boolean convertToBoolean(long value){
		return value == 1 ? true : false;
	}
}
