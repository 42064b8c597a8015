/*
 * Handles three request types for maintenance work records: creating or updating a record,
 * deleting a record with everything linked to it, and adding a comment. executeBusinessImpl picks
 * the branch from the request's method name, parses the XML document into the matching request
 * object, runs the branch on the shared connection and commits. A create or update writes the
 * record, then a history snapshot, then optional ledger entries that point at that snapshot,
 * commits, and only afterwards may call the notice web service. A delete follows the same links in
 * reverse: history rows, comments, the record, then the ledger entries found through the collected
 * history ids.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiManageCenbdtTablaHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeInventario;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeRelaCallWSCrearAviso;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeConfOrigen;
import com.cydenex.ocen.operacion.persistence.CenopeConfTipoTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntesTipos;
import com.cydenex.ocen.operacion.persistence.CenopeTrabMant;
import com.cydenex.ocen.operacion.persistence.CenopeTrabMantComentarios;
import com.cydenex.ocen.operacion.persistence.CenopeTrabMantHco;
import com.cydenex.ocen.operacion.servlets.CenOpeTrabMantComentariosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeTrabMantComentariosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeTrabMantDeleteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeTrabMantDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeTrabMantRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeTrabMantResultDOMImpl;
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
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Stateless service apart from the static LOCK; every branch works on the connection carried by
 * the ExecuteObject and leaves the final commit to executeBusinessImpl.
 */
public class CenOpeTrabMantService extends CenOpeStandardService {
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	/**
	 * Argument formatted into the invalid-XML message template by each error branch that uses that
	 * key.
	 */
	private static final int _INPUT = 0;
	private static final String _SEP = " - ";
	/**
	 * Type codes passed to sendRelaTipoLibro: JT selects the configured logbook ledger type and OP
	 * the configured shift-handover type.
	 */
	private static final String _COD_TIPO_LOGBOOK = "JT";
	private static final String _COD_TIPO_SHIFT_HANDOVER = "OP";
	private static final String CEN_ERR_REG_EXI = "RegisterNotFound";
	private static final String _COD_EMPTY_STRING = "";
	private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeTrabMantService";

	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	/**
	 * Returns whatever executeBusinessImpl stored as the business object, so it only has a value
	 * after executeBusiness has run for the same ExecuteObject.
	 */
	protected Result getResult(ExecuteObject pExecuteObjectData) throws CenBusinessRuleException
	{
		return (Result)pExecuteObjectData.getBusinessObject();
	}
	protected void executeBusiness(ExecuteObject pExecuteObjectData) throws CenBusinessRuleException
	{
		executeBusinessImpl(pExecuteObjectData);		
	}
	private static final Log LOG_INSTANCE = Log.getInstance();
	private static final String LITERAL_ERROR = "]: Error [";
	private static final String ERROR_DATABASE = "ErrorWhileOperatingDatabase";
	/**
	 * Shared across all instances; generateCodTrabMant holds it so that code generation runs one
	 * call at a time among callers of that method in this JVM.
	 */
	private static final Object LOCK = new Object();
	private void executeBusinessImpl( ExecuteObject pExecuteObjectData ) throws CenBusinessRuleException
	{
		String sMethod = "";

		Request rq = pExecuteObjectData.getRequest();
		Result rs = null;

		try {
			sMethod = rq.getMethod().getMethodName();
			
			// The header bundles the request and connection for the helper methods; it needs the
			// error bundle because getDesc and getCrearAvisoData read message labels and templates
			// through it.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, pExecuteObjectData.getConnection());
			header.setErrBundle((CenOpeResourceBundle)pExecuteObjectData.getBundle());
			
			// Method names must match exactly. A name matching none of the three branches leaves
			// rs null, yet the commit and setBusinessObject below still run.
			if( sMethod.compareTo("CenOpeTrabMant") == 0 ) {
				CenOpeTrabMantRequestDOMImpl trabMant = new CenOpeTrabMantRequestDOMImpl(rq.getDocument()); 
				rs = insertTrabMant( trabMant, pExecuteObjectData, header );
			} else {
				if( sMethod.compareTo("CenOpeTrabMantDelete") == 0 ) {
					CenOpeTrabMantDeleteRequestDOMImpl trabMant = new CenOpeTrabMantDeleteRequestDOMImpl(rq.getDocument());
					rs = deleteTrabMant( trabMant, pExecuteObjectData.getConnection() );
				} else {
					if( sMethod.compareTo("CenOpeTrabMantComentarios") == 0 ) {
						CenOpeTrabMantComentariosRequestDOMImpl comentario = new CenOpeTrabMantComentariosRequestDOMImpl( rq.getDocument() );
						rs = insertComentario( comentario, pExecuteObjectData.getConnection() );
					}
				}
			}

			// Makes all writes from the chosen branch durable together; the create/update branch
			// has already committed once, before its web-service call.
			pExecuteObjectData.getConnection().commit();
		
			// create and populate the business object
			pExecuteObjectData.setBusinessObject( rs );
		} catch( BusinessRuleException ex ) {
			// The business error's description is used both as the message and as the detail of
			// the converted exception.
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription() );
		} catch( InvalidRequest e ) {
			String key = _INVALID_XML_FORMAT;
			// Invalid request XML is reported with the bundle's invalid-XML template filled with
			// _INPUT.
			String message = String_helper.format( pExecuteObjectData.getBundleValue(key), new Integer(_INPUT) );
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message );
		} catch( SQLException e ) {
			// Database errors are logged with the current timestamp before being converted, since
			// the client only receives the generic bundle message.
			LOG_INSTANCE.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR + e.toString() + "]");
			String key = ERROR_DATABASE;
			String message = pExecuteObjectData.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
		
		} catch( InvalidResult ex ) {			
			Log.getInstance().error(ex.getMessage());
			String key = _INVALID_XML_FORMAT;
			String message = String_helper.format( pExecuteObjectData.getBundleValue(key), new Integer(_INPUT) );
			throw Exception_helper.convertToCenBusinessRuleException( ex, _ERROR_BUSSINES_CODE, key, message );
		} catch( GcgcCorruptedRegisterException e ) {
			LOG_INSTANCE.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR + e.toString() + "]");
			String key = _CORRUPTED_REGISTER;
			String message = pExecuteObjectData.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );			
		} catch( Exception e ) {
			// Catch-all placed last so the specific handlers above take precedence; any other
			// failure, including runtime exceptions, is reported with the invalid-XML message.
			String key = _INVALID_XML_FORMAT;
			String message = String_helper.format( pExecuteObjectData.getBundleValue(key), new Integer(_INPUT) );
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, key, message );
		}
	}
	
	/**
	 * Inserts one comment row for a work record and returns its new id. The author is the
	 * requesting user, and the comment date comes from the request rather than from the server
	 * clock.
	 */
	private static Result insertComentario( CenOpeTrabMantComentariosRequestDOMImpl rq, Connection connection ) throws InvalidResult, SQLException, InvalidRequest {

		CenOpeTrabMantComentariosResultDOMImpl rs = new CenOpeTrabMantComentariosResultDOMImpl();
		
		// Creation and update timestamps are both taken from this single instant, so they are
		// equal on a new comment.
		Date date = new Date(new java.util.Date().getTime());

		CenopeTrabMantComentarios com1 = new CenopeTrabMantComentarios();
		
		// The id must be assigned before insert, and it is read back into the result afterwards.
		com1.newId(connection);
		
		com1.setUpdateProgram( "com.cydenex.ocen.operacion.domain.CenOpeTrabMantService" );
		com1.setUpdateUser(Long.toString(rq.getUser().getId()));
		com1.setCreateDateTs(new Timestamp(date.getTime()));
		com1.setUpdateDateTs(new Timestamp(date.getTime()));
		com1.setOptimistLock(1);
		
		com1.setIdTrabMant(rq.getIdTrabMant());
		com1.setFechaTs(new Timestamp(rq.getFecha().getTime()));
		com1.setUsuario(Long.toString(rq.getUser().getId()));
		com1.setComentario(rq.getComentario());
		// Only an operator value of exactly 1 marks the comment as an operator comment; any other
		// value stores false.
		com1.setComentOperador(rq.getOperador() == 1);
		
		com1.insert(connection);
		
		rs.setIdTrabMantComentario(com1.getIdTrabMantComent());

		return rs;
	}
	/**
	 * Deletes a work record and its dependents in an order that first collects the history ids,
	 * because the ledger entries are found through them rather than through the record id. The
	 * result reports 1 only after every step has completed; if any step throws, the exception
	 * propagates and no result is returned.
	 */
	private static Result deleteTrabMant( CenOpeTrabMantDeleteRequestDOMImpl trabMant, Connection connection ) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException, InvalidResult, CenBusinessRuleException {

		List<CenopeTrabMantHco> lstTrabMantHco;
		String szWhere;
		String strIdsHco = "";
		String strComa = ",";
		
		CenOpeTrabMantDeleteResultDOMImpl rs = new CenOpeTrabMantDeleteResultDOMImpl();

		rs.setDeleted(0);
		
		// The same filter is reused for history rows and for comments, since both reference the
		// record through ID_TRAB_MANT.
		szWhere = "ID_TRAB_MANT = " + trabMant.getIdTrabMant();
		
		lstTrabMantHco = CenopeTrabMantHco.search(connection, szWhere, "" );

		// Each history row is deleted while its id is appended to a comma-separated list, for
		// example ids 7, 9 and 12 give "7,9,12"; the first id starts the string and every later
		// one is prefixed with a comma.
		for (int i=0; i<lstTrabMantHco.size(); i++) {
			lstTrabMantHco.get(i).delete(connection);
			if (i == 0) {
				strIdsHco = String.valueOf(lstTrabMantHco.get(i).getIdTrabMantHco());
			} else if (i == lstTrabMantHco.size()-1) {
				strIdsHco += strComa.concat(String.valueOf(lstTrabMantHco.get(i).getIdTrabMantHco()));
			} else {
				strIdsHco += strComa.concat(String.valueOf(lstTrabMantHco.get(i).getIdTrabMantHco()));
			}
		}
		
		List<CenopeTrabMantComentarios> lstTrabMantCom;
		lstTrabMantCom = CenopeTrabMantComentarios.search(connection, szWhere, "" );

		for (int i=0; i<lstTrabMantCom.size(); i++) {
			
			lstTrabMantCom.get(i).delete(connection);
			
		}
		
		CenopeTrabMant traMa;
		// The main record is read and deleted only after its history rows and comments are gone.
		traMa = CenopeTrabMant.read(connection, trabMant.getIdTrabMant());

		traMa.delete(connection);
		
		List<CenopeRelaApuntes> lstApuntes;
		// Selects ledger entries whose auxiliary id is one of the deleted history ids and whose
		// type is the configured maintenance-work type, which matches what insertRelaApuntes
		// writes for each saved version.
		String szWhere2 = "ID_APUNTE_AUX IN ("+strIdsHco+")" + 
						" AND COD_TIPO_APUNTE = '"+CenOpeShared.getOpeRelaCodTipoApunteTman()+"'"; 

		lstApuntes = CenopeRelaApuntes.search(connection, szWhere2, "");
		
		if (!lstApuntes.isEmpty()) {
			// Only the first entry's id is logged, but the helper receives the whole list.
			Log.getInstance().trace("Eliminamos el apunte del Libro de Registros. ID_RELA_APUNTES = " + lstApuntes.get(0).getIdRelaApuntes());
			CenOpeRelaHelper.deleteApuntes(connection, lstApuntes);
		}
		
		rs.setDeleted(1);
		
		return rs;
	}
	/**
	 * Creates a work record when the request carries no id, otherwise reads and updates the stored
	 * one; it then copies the request fields, saves, records history and ledger entries, commits,
	 * and may send a maintenance notice. The returned result carries the id, optimistic-lock
	 * value, code and version.
	 */
	private CenOpeTrabMantResultDOMImpl insertTrabMant( CenOpeTrabMantRequestDOMImpl rq, ExecuteObject pExecuteObjectData, CenOpeRqHeaderData header ) throws InvalidResult, InvalidRequest, SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {
	
		boolean boInsert = false;
		String strCodTrabMant;
		Date date = new Date(new java.util.Date().getTime());
		
		CenOpeTrabMantResultDOMImpl rs = new CenOpeTrabMantResultDOMImpl();
		
		CenopeTrabMant trabMant = new CenopeTrabMant();
		
		// Used only for updates: sendRelaApuntes short-circuits on a new record, so this default
		// of true matters only if the read below does not replace it.
		boolean boCheckOperadorOld = true; 
		boolean boSendSGM = false;
		
		if (!rq.existsIdTrabMant()) {
			// A new record receives a generated code and version 1, and its creating user is fixed
			// here; updates keep both the stored code and the stored user.
			strCodTrabMant = generateCodTrabMant(header);
			boInsert = true;

			trabMant.newId(pExecuteObjectData.getConnection());
			trabMant.setCodigo(strCodTrabMant);
			trabMant.setCreateDateTs(new Timestamp(date.getTime()));
			trabMant.setVersion(1);
			trabMant.setUsuario(Long.toString(rq.getUser().getId()));
			
			// For a new record, a notice is requested whenever the request's send flag is 1.
			if (rq.getEnvioSGM() == 1L) {
				boSendSGM = true;
			}
		} else {
			trabMant = CenopeTrabMant.read(pExecuteObjectData.getConnection(), rq.getIdTrabMant());
			
			// Each update raises the version by one, so a record saved three times has version 3,
			// and each version gets its own history snapshot.
			trabMant.setVersion(trabMant.getVersion() + 1);
			// The stored operator flag is captured before the setter below overwrites it, so
			// sendRelaApuntes can tell whether the flag has just been switched on.
			boCheckOperadorOld = trabMant.getSendRelaOperador();
			
			// On update, a notice is sent only when the flag moves from off to on: stored false
			// with request 1 sends it, while stored true does not send it again.
			if (rq.getEnvioSGM() == 1L && !trabMant.getEnvioSgm()) {
				boSendSGM = true;
			}
		}

		trabMant.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpeTrabMantService");
		trabMant.setUpdateDateTs(new Timestamp(date.getTime()));
		trabMant.setUpdateUser(Long.toString(rq.getUser().getId()));
		// The optimistic-lock value comes from the client, so an update carries the version the
		// client last read.
		trabMant.setOptimistLock(rq.getOptimistLock());

		trabMant.setSendRelaJefeTurno(rq.getSendRelaJefeTurno() == 1);
		trabMant.setSendRelaOperador(rq.getSendRelaOperador() == 1);
		trabMant.setEnvioSgm(rq.getEnvioSGM() == 1);
		trabMant.setAfectaValidacion(rq.getAfectaValidacion() == 1);
		trabMant.setFechaInicioExtended(new Date(rq.getFechaInicio().getTime()));
		
		// The end date is set only when present; on an update without an end date, the value read
		// from the database stays.
		if (rq.existsFechaFin()) {
			trabMant.setFechaFinExtended(new Date(rq.getFechaFin().getTime()));
		}
		
		trabMant.setEstado(rq.getEstado());
		trabMant.setIdTipoTrab(rq.getIdTipoTrab());
		
		trabMant.setPosicion(rq.getPosicion());
		trabMant.setTlfPosicion(rq.getTlfPosicion());
		
		trabMant.setCt(rq.getCt());
		trabMant.setIdTipoTrab(rq.getIdTipoTrab());
		
		trabMant.setIdOrigen(rq.getIdOrigen());
		trabMant.setDescripcion(rq.getDescripcion());
		
		trabMant.setSolicitudMoviliz(rq.getSolicitudMoviliz());
		trabMant.setPersonaResp(rq.getPersonaResp());
		trabMant.setTlfResp(rq.getTlfResp());
		
		trabMant.setTrabSolitario(rq.getTrabSolitario() == 1);
		
		if(boInsert) {
			trabMant.insert(pExecuteObjectData.getConnection());
		} else {
			trabMant.update(pExecuteObjectData.getConnection());
		}
		
		rs.setIdTrabMant(trabMant.getIdTrabMant());
		rs.setOptimistLock(trabMant.getOptimistLock());
		rs.setCodigo(trabMant.getCodigo());
		rs.setVersion(Long.toString(trabMant.getVersion()));
		
		// History must be written before the ledger entries, because each entry stores the history
		// id as its auxiliary id, and deleteTrabMant relies on that link.
		Long lIdTrabMantHco = saveHistoric( trabMant, header);
		sendRelaApuntes( trabMant, date, rq, boInsert, header, lIdTrabMantHco, boCheckOperadorOld);
		
		// Commits the record, history and ledger rows before the external call, so a failure in
		// the notice service cannot undo them.
		pExecuteObjectData.getConnection().commit();
		
		LOG_INSTANCE.trace("** Alta Trabajo de Mantenimiento - INTERFAZ WSDL creacion de avisos en SAP Check Env\u00edo: "+rq.getEnvioSGM()+". OPE_RELA_WS_CREAR_AVISO_CODE_TM: "+CenOpeShared.getOpeRelaWsCrearAvisoActiveInterfaseTm());
		// Parametrizamos la interface de llamada al WS para comprobar si debemos de llamar al servicio  
		if ( boSendSGM && CenOpeShared.getOpeRelaWsCrearAvisoActiveInterfaseTm()) {		
			//  Montamos la clase de datos CenOpeRelaCallWSCrearAvisoData a partir de la clase con los datos de entrada
			CenOpeRelaCallWSCrearAvisoData crearAvisoData = getCrearAvisoData(header.getErrBundle(), pExecuteObjectData, trabMant); 
			// Y se hace la llamada al servicio de creacion de avisos
			CenOpeRelaCallWSCrearAviso.sendDataWS(header, header.getErrBundle(), crearAvisoData);
		}			
		
		return rs;
	}

	/**
	 * Holds LOCK while the incident service generates the code, so two concurrent creations
	 * through this method do not run generation at the same time.
	 */
	private String generateCodTrabMant( CenOpeRqHeaderData header ) throws SQLException, BusinessRuleException {
	    String strGeneratedCode = "";
	    synchronized(LOCK) {
	    	strGeneratedCode = CenOpeInciIncidenciasService.generaCodigo(header); 
	    }
		return strGeneratedCode;
	}
	/**
	 * Writes ledger entries for a saved record. A shift-handover entry is added on every save with
	 * that flag set. An operator logbook entry is added only for a new record, or for an update
	 * where the stored flag was previously false: an update with old true and new true adds none,
	 * while old false and new true adds one.
	 */
	private static void sendRelaApuntes( CenopeTrabMant trabMant, Date date, CenOpeTrabMantRequestDOMImpl rq, boolean newTrabMant, CenOpeRqHeaderData header, Long lIdTrabMantHco, boolean boCheckOperadorOld ) throws SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest, GcgcCorruptedRegisterException {
		long idRelaApuntes = 0;
		
        if (trabMant.getSendRelaJefeTurno()) {
        	idRelaApuntes = insertRelaApuntes( trabMant, date, rq, header, lIdTrabMantHco );
        	sendRelaTipoLibro( _COD_TIPO_SHIFT_HANDOVER, idRelaApuntes, header );
        }		

        if (trabMant.getSendRelaOperador() && 
        		(newTrabMant
        		 ||
        		 (!newTrabMant && !boCheckOperadorOld)) ) {
        	idRelaApuntes = insertRelaApuntes( trabMant, date, rq, header, lIdTrabMantHco );
        	sendRelaTipoLibro( _COD_TIPO_LOGBOOK, idRelaApuntes, header );
        }	
	}
	
	/**
	 * Builds one ledger entry for the record, dated with the save instant and linked to the
	 * history snapshot through the auxiliary id, inserts it through the helper, and returns the id
	 * the entry data holds after that insert.
	 */
	private static long insertRelaApuntes( CenopeTrabMant trabMant, Date date, CenOpeTrabMantRequestDOMImpl rq, CenOpeRqHeaderData header, Long lIdTrabMantHco ) throws SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest {
		
		CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
		
		CenOpeRelaApuntesData apunteData = new CenOpeRelaApuntesData();
		
		apunteData.setCodUsuAct(trabMant.getUsuario());
		apunteData.setFecHorActExtended(date);
		apunteData.setFecHorApunteExtended(date);
		apunteData.setDesApunte(getDesc(rq, header));
		apunteData.setCodUsuario(Long.toString(rq.getUser().getId()));
		apunteData.setFecHorIniExtended(date);
		
		// The entry is marked relevant exactly when the work is flagged as affecting validation.
		if (trabMant.getAfectaValidacion()) {
			apunteData.setIndRelevante(true);
		} else {
			apunteData.setIndRelevante(false);
		}
		
		apunteData.setIndIncidencia(false);
		apunteData.setIndCorregido(false);
		apunteData.setIndAlarma(false);
		apunteData.setCodInstalacion(rq.getCodInstalacion());
		apunteData.setCodTipoApunte(CenOpeShared.getOpeRelaCodTipoApunteTman());
		apunteData.setIdRelaEstados(9);
		apunteData.setIdApunteAux(lIdTrabMantHco);
		apunteData.setOptimistLock(1);
		
		relaHelper.insertRelaApuntes(header, apunteData);
		
		return apunteData.getIdRelaApuntes();
	}
	/**
	 * Builds the ledger text from bundle labels and looked-up names in this order: position label
	 * with functional code and name joined by "-", work type label with its translated
	 * description, the optional mobilization description, then the start and end dates as
	 * yyyy/MM/dd HH:mm, with segments joined by " - ".
	 */
	private static String getDesc( CenOpeTrabMantRequestDOMImpl rq, CenOpeRqHeaderData header ) throws SQLException, InvalidRequest {

		String strPosicion, strTipoTrab;
		String strDescripcion = "";
		
		// The position element and the work-type configuration are read by id from the request;
		// their names supply the readable parts of the text.
		CenbdeElementos elem = CenbdeElementos.read(header.getConn(), rq.getPosicion());
		
		strPosicion = header.getErrBundleString("TrabMantPosicion"); 
		
		strDescripcion = strDescripcion.concat(strPosicion).concat(elem.getCodFuncional()).concat("-").concat(elem.getNomFuncional());
	
		CenopeConfTipoTrabajo confTipoTrab = CenopeConfTipoTrabajo.read(header.getConn(), rq.getIdTipoTrab());
		
		String strDesTipoTrab = CenBdiLanguagesHelper.translate(header.getConn(), confTipoTrab.getDescLrd(), rq.getLanguage().getLanguageCode());
		
		strTipoTrab = header.getErrBundleString("TrabMantTipoTrab");
		
		strDescripcion = strDescripcion.concat(_SEP).concat(strTipoTrab).concat(strDesTipoTrab);			
		
		String desSM = CenBdiManageCenbdtTablaHelper.getDes(header.getConn(), "OD8", rq.getSolicitudMoviliz(), rq.getLanguage().getLanguageCode());
		
		// The mobilization segment, including its separator, is left out when its lookup returns
		// an empty description.
		if (!desSM.equals("")) {
			strDescripcion = strDescripcion.concat(_SEP).concat(desSM);
		}
		
		Date fechaIni = new Date(rq.getFechaInicio().getTime());

		
		SimpleDateFormat sdf = new SimpleDateFormat ("yyyy/MM/dd HH:mm");
		String strFechaIni =  sdf.format(fechaIni);
		
		strDescripcion = strDescripcion.concat(_SEP).concat(header.getErrBundleString("FECHA_INI").concat(": ").concat(strFechaIni));
		
		// Without an end date, the end label is still appended, followed by ": " and an empty
		// value.
		String strFechaFin = "";
		if (rq.existsFechaFin()) {			
			Date fechaFin = new Date(rq.getFechaFin().getTime());
			strFechaFin =  sdf.format(fechaFin);
		}
		
		strDescripcion = strDescripcion.concat(_SEP).concat(header.getErrBundleString("FECHA_FIN").concat(": ").concat(strFechaFin));
		
		// The assembled text is passed through translation once more, in the request language,
		// before it is stored.
		return CenBdiLanguagesHelper.translate(header.getConn(), strDescripcion, rq.getLanguage().getLanguageCode());
	}
	/**
	 * Links a ledger entry to a ledger type. The two constants select which configured type code
	 * is stored; the row gets its own id and audit fields.
	 */
	private static void sendRelaTipoLibro( String type, long idRelaApuntes, CenOpeRqHeaderData header ) throws SQLException, BusinessRuleException, GcqsQuerySystemException {
		
		CenopeRelaApuntesTipos tipos = new CenopeRelaApuntesTipos();

		tipos.newId(header.getConn());
		
		tipos.setUpdateProgram("com.cydenex.ocen.operacion.domain.CenOpeTrabMantService");
		tipos.setUpdateUser(String.valueOf(header.getUser().getId()));
		
		tipos.setCreateDateExtended(new Date(new java.util.Date().getTime()));
		tipos.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
		tipos.setOptimistLock(1);
		
		if( type.equals(_COD_TIPO_LOGBOOK)) {
			tipos.setCodRelaTipo(CenOpeShared.getOpeRelaCodTipoLogbook());
		} else if (type.equals(_COD_TIPO_SHIFT_HANDOVER)) {
			tipos.setCodRelaTipo(CenOpeShared.getOpeRelaCodTipoShiftHandover());
		}
		
		tipos.setIdRelaApuntes(idRelaApuntes);
		
		tipos.insert(header.getConn());
		
	}
	/**
	 * Inserts a full snapshot of the record as just saved, including its code and version, with
	 * the current user and time, and returns the snapshot id that the ledger entries then
	 * reference.
	 */
	private static long saveHistoric( CenopeTrabMant trabMant, CenOpeRqHeaderData header ) throws SQLException {
		
		Date date = new Date(new java.util.Date().getTime());
		
		CenopeTrabMantHco trabMantHco = new CenopeTrabMantHco();
		
		trabMantHco.newId(header.getConn());
		
		trabMantHco.setIdTrabMant(trabMant.getIdTrabMant());
		trabMantHco.setUpdateProgram( "com.cydenex.ocen.operacion.domain.CenOpeTrabMantService");
		trabMantHco.setUpdateDateTs(new Timestamp(date.getTime()));
		trabMantHco.setCreateDateTs(new Timestamp(date.getTime()));
		trabMantHco.setUpdateUser(String.valueOf(header.getUser().getId()));
		trabMantHco.setOptimistLock(1);
		
		trabMantHco.setSendRelaJefeTurno(trabMant.getSendRelaJefeTurno());
		trabMantHco.setSendRelaOperador(trabMant.getSendRelaOperador());
		trabMantHco.setEnvioSgm(trabMant.getEnvioSgm());
		trabMantHco.setAfectaValidacion(trabMant.getAfectaValidacion());
		trabMantHco.setFechaInicioExtended(trabMant.getFechaInicio());
		trabMantHco.setFechaFinExtended(trabMant.getFechaFin());
		trabMantHco.setEstado(trabMant.getEstado());
		trabMantHco.setCodigo(trabMant.getCodigo());
		trabMantHco.setVersion(trabMant.getVersion());
		trabMantHco.setPosicion(trabMant.getPosicion());
		trabMantHco.setTlfPosicion(trabMant.getTlfPosicion());
		trabMantHco.setCt(trabMant.getCt());
		trabMantHco.setIdTipoTrab(trabMant.getIdTipoTrab());
		trabMantHco.setIdOrigen(trabMant.getIdOrigen());
		trabMantHco.setDescripcion(trabMant.getDescripcion());
		trabMantHco.setUsuario(String.valueOf(header.getUser().getId()));
		trabMantHco.setSolicitudMoviliz(trabMant.getSolicitudMoviliz());
		trabMantHco.setPersonaResp(trabMant.getPersonaResp());
		trabMantHco.setTlfResp(trabMant.getTlfResp());
		trabMantHco.setTrabSolitario(trabMant.getTrabSolitario());
		
		trabMantHco.insert(header.getConn());
		
		return trabMantHco.getIdTrabMantHco();
	}
	
	
	// Montamos la clase de datos CenOpeRelaCallWSCrearAvisoData a partir de la clase con los datos de entrada
	private static CenOpeRelaCallWSCrearAvisoData getCrearAvisoData (ResourceBundle bundle, ExecuteObject pExecuteObjectData, CenopeTrabMant trabMant) throws SQLException,BusinessRuleException {
		
		StringBuffer sWhere = new StringBuffer(50);
		CenbdeInventario inventario = null;
		CenbdeElementos pcenbdeElemento = null;
		Vector vInventario = null;
		String  sMarca="",sCodExterno="",sFechaInicio="",sCapacidad="",sHoraInicio="";
		long lIdSecuencialElementos=0;

		CenOpeRelaCallWSCrearAvisoData crearAvisoData = new CenOpeRelaCallWSCrearAvisoData();

		Date dFechaInicio=null;
		CenopeConfOrigen pConfOrigen=null;
		CenopeConfTipoTrabajo pConfTipoTrabajo=null;
		
		// Seteamos el identificador de la Empresa
		crearAvisoData.setEmisor(CenOpeShared.getOpeRelaWsCrearAvisoEmisor());			
		
		// Seteamos el EntryPoint
		crearAvisoData.setEntryPoint(CenOpeShared.getOpeRelaWsCrearAvisoEntryPoint());		

		// Seteamos el codigo del Mantenimiento
		crearAvisoData.setCodigo(trabMant.getCodigo());
		
		// Seteamos el tipo de Evento
		crearAvisoData.setTipoEvento(CenOpeShared.getOpeRelaWsCrearAvisoCodeTm());
		
		// Seteamos el tipo de Aviso
		crearAvisoData.setTipoAviso(CenOpeShared.getOpeRelaWsCrearAvisoTipoAviso());

		// The work-type configuration supplies the short text from its long description field.
		pConfTipoTrabajo = CenopeConfTipoTrabajo.read(pExecuteObjectData.getConnection(), trabMant.getIdTipoTrab());								
	
		if (pConfTipoTrabajo == null) {
		    Object[] errores = { "ID_TIPO_TRABAJO: "+ trabMant.getIdTipoTrab() };
		    String errMsg = MessageFormat.format(bundle.getString(CEN_ERR_REG_EXI),errores);
		        throw new BusinessRuleException(errMsg, 100L);
		}	
		// Seteamos el texto breve (Obtiene descripcion agrandada, pese a ser descripcion breve)
		crearAvisoData.setTextoBreve(pConfTipoTrabajo.getDescLrd());
		// Seteamos el ActReten a 0
		crearAvisoData.setActReten("0");	
		
		// Centro (4 primeros caracteres del campo cod_funcional de la tabla cenbde_elementos que coincida con el identificador del CT informado)
		lIdSecuencialElementos = trabMant.getCt();
		// The centre code is the first four characters of the CT element's functional code: for
		// example, "ABCDEF" gives "ABCD", a shorter code is kept as is, and null becomes empty.
		pcenbdeElemento = CenbdeElementos.read(pExecuteObjectData.getConnection(), lIdSecuencialElementos);
		if (pcenbdeElemento == null) {
		    Object[] errores = { "ID FUNCIONAL: "+ lIdSecuencialElementos };
		    String errMsg = MessageFormat.format(bundle.getString(CEN_ERR_REG_EXI),errores);
		        throw new BusinessRuleException(errMsg, 100L);
		}	
		sCodExterno = pcenbdeElemento.getCodFuncional();	
		if (sCodExterno == null) {
			sCodExterno = "";
		}
		// Nos quedamos con 4 caracteres del codigo
		if (sCodExterno.length() > 4) { 
			sCodExterno = sCodExterno.substring(0,4);
		}
		crearAvisoData.setCentro(sCodExterno);
		
		// Obtenemos el id_secuencial_inventario del elemento de la posicion
		pcenbdeElemento = CenbdeElementos.read(pExecuteObjectData.getConnection(), trabMant.getPosicion());
		if (pcenbdeElemento == null) {
		    Object[] errores = { "ID FUNCIONAL: "+ trabMant.getPosicion() };
		    String errMsg = MessageFormat.format(bundle.getString(CEN_ERR_REG_EXI),errores);
		        throw new BusinessRuleException(errMsg, 100L);
		}	
		
		sWhere = new StringBuffer();
		sWhere.append("ID_SECUENCIAL_INVENTARIO = "); 	
		sWhere.append(pcenbdeElemento.getIdSecuencialInventario());	
		vInventario = CenbdeInventario.search(pExecuteObjectData.getConnection(), sWhere.toString(), null);
		
		// Se toma el primer registro
		if (!vInventario.isEmpty()) {
		inventario = (CenbdeInventario)vInventario.firstElement();
			// Obtenemos la marca del inventario
			sMarca = inventario.getMarca();
			if (sMarca == null) {
				sMarca = "";
			}
			
			// Spaces are removed before the value is cut to 30 characters, so "AB CD" becomes
			// "ABCD".
			sMarca = sMarca.replace(" ","");
			
			// Nos quedamos con 30 caracteres
			if (sMarca.length() > 30) { 
				sMarca = sMarca.substring(0,30);
			}
		} else {
		    Object[] errores = { "ID ID_SECUENCIAL_INVENTARIO: "+ pcenbdeElemento.getIdSecuencialInventario() };
		    String errMsg = MessageFormat.format(bundle.getString(CEN_ERR_REG_EXI),errores);
		        throw new BusinessRuleException(errMsg, 100L);
	    } 

		// ubicacionTecnica
		crearAvisoData.setUbicacionTecnica(sMarca);
		
		// equipo (vacio para TM)
		crearAvisoData.setEquipo("");

		// inicioDeseado (fecha inicio del trabajo con formato yyyyMMdd)
		// Damos el formato a la fecha
		dFechaInicio = trabMant.getFechaInicio();
		// The same start date feeds both the desired-start and the desired-start-date fields in
		// yyyyMMdd form, with the time sent separately as HHmmss.
		sFechaInicio = CenOpeDateHelper.convertDateToString(dFechaInicio,"yyyyMMdd"); 
		crearAvisoData.setInicioDeseado(sFechaInicio);
		
		// Hora de inicio con formato HHmmss
		sHoraInicio = CenOpeDateHelper.convertDateToString(dFechaInicio,"HHmmss");
		
		crearAvisoData.setFechaInicioDeseado(sFechaInicio);
		crearAvisoData.setHoraInicioDesado(sHoraInicio);
		
		// finDeseado (vacio)
		crearAvisoData.setFinDeseado("");
		
		//	 Seteamos el puesto de trabajo del responsable
		crearAvisoData.setPuestoTrabajoResp(CenOpeShared.getOpeRelaWsCrearAvisoPuestroTRabajoResp());		

		//	 Seteamos el solicitante
		crearAvisoData.setSolicitante(CenOpeShared.getOpeRelaWsCrearAvisoSolicitante());
		
		//	 Seteamos la prioridad
		crearAvisoData.setPrioridad(CenOpeShared.getOpeRelaWsCrearAvisoPrioridad());

		//	 Seteamos el origen del aviso
		pConfOrigen = CenopeConfOrigen.read(pExecuteObjectData.getConnection(), trabMant.getIdOrigen());
		if (pConfOrigen == null) {
		    Object[] errores = { "ID_ORIGEN: "+ trabMant.getIdOrigen() };
		    String errMsg = MessageFormat.format(bundle.getString(CEN_ERR_REG_EXI),errores);
		        throw new BusinessRuleException(errMsg, 100L);
		}	

		String origenAvisoTm = CenOpeShared.getOpeRelaWsCrearAvisoOrigenAvisoTm();
		
		// A configured origin code takes precedence; the origin's own code is used only when no
		// value is configured.
		if (null == origenAvisoTm) {
			crearAvisoData.setOrigenAviso(pConfOrigen.getCodigo());
		} else {
			crearAvisoData.setOrigenAviso(origenAvisoTm);
		}

		// Without a configured value, the own-cause flag is sent as "1" or "0" from the origin's
		// boolean; a configured value replaces it. The other-cause flag below follows the same
		// rule.
		if (null == CenOpeShared.getOpeRelaWsCrearAvisoCausaPropiaTm()) {
			if (pConfOrigen.getCausaPropia()) {
				crearAvisoData.setCausaPropia("1");
			} else {
				crearAvisoData.setCausaPropia("0");
			}
		} else {
			crearAvisoData.setCausaPropia(CenOpeShared.getOpeRelaWsCrearAvisoCausaPropiaTm());
		}
		
		if (null == CenOpeShared.getOpeRelaWsCrearAvisoCausaAjenaTm()) {
			if (pConfOrigen.getCausaAjena()) {
				crearAvisoData.setCausaAjena("1");
			} else {
				crearAvisoData.setCausaAjena("0");
			}
		} else {
			crearAvisoData.setCausaAjena(CenOpeShared.getOpeRelaWsCrearAvisoCausaAjenaTm());
		}

		//	 Clasificacion Incidencia (Para el campo CodClasificacion seteado con CenopeConfTipoTrabajo.getCodigo())
		pConfTipoTrabajo = CenopeConfTipoTrabajo.read(pExecuteObjectData.getConnection(), trabMant.getIdTipoTrab());
		// The work type is read again to obtain its code for the incident classification and its
		// capacity code.
		if (pConfTipoTrabajo == null) {
		    Object[] errores = { "ID_TIPO_TRABAJO: "+ trabMant.getIdTipoTrab() };
		    String errMsg = MessageFormat.format(bundle.getString(CEN_ERR_REG_EXI),errores);
		        throw new BusinessRuleException(errMsg, 100L);
		}	
			
		crearAvisoData.setClasificacionIncidencia(pConfTipoTrabajo.getCodigo());
		
		// Autor de la incidencia
		crearAvisoData.setAutorAviso(CenOpeShared.getOpeRelaWsCrearAvisoAutorAviso());
		
		// Capacidad de la incidencia (campo CodCapacidad del tipo de trabajo)
		if (pConfTipoTrabajo.getCodCapacidad() != null) {
			sCapacidad = pConfTipoTrabajo.getCodCapacidad();
		}
		
		crearAvisoData.setCapacidad(sCapacidad);
		
		// Enviamos el identificador de la posicion.
		crearAvisoData.setPosicion(trabMant.getPosicion());
		
		return crearAvisoData;		
	}	
}
