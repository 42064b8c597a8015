/*
 * Closes shifts for the installations named in a request and, once the closure is committed, can
 * produce and mail a closing report for each service that was fully emptied. execute takes a
 * pooled connection with auto-commit off and delegates to executeOpeRelaCloseShift. It turns each
 * checked exception into a CenBusinessRuleException with code -100 and a bundle message, and rolls
 * back and frees the connection in its finally. executeOpeRelaCloseShift walks every register of
 * every shift list. A register either updates one employee's row (partial exit) or, when nobody
 * else remains inside, signs everyone out and closes the service entry, and sometimes the entry of
 * its managing node too. After the commit, report failures are stored as comments and in the
 * result rather than thrown, and the installation locks taken while processing are released in a
 * finally.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBlockObjectBD;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.comun.helper.CenRqHeaderHelper;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateExcelFormula;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateReportHelper;
import com.cydenex.ocen.bdi.report.persistence.CenbdtInformePlantilla;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeRelaShiftsHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaUsuarioTurnoData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigTurnos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvActInforme;
import com.cydenex.ocen.operacion.persistence.CenopeRelaUsuarioTurno;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaCloseShiftRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaCloseShiftRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Control de salida de empleados de un servicio al finalizar el turno.<br>
 * Objeto de negocio que gestiona la salida total o parcial de los 
 * elementos (empleados) asignados a un servicio al finalizar este.<br><br>
 * 
 * Si la salida es parcial, se actualizan los datos del elemento en
 * CENOPE_RELA_USUARIO_TURNO.<br><br>
 * 
 * Si ya no quedan elementos dentro del servicio, la salida es total, y se cierra
 * el servicio.<br>
 * Tras una salida total, si esta configurado, se genera, consolida y envia
 * por correo el informe de cierre de turno.
 */

public class CenOpeRelaCloseShift implements Service {

	/**
	 * Bundle name
	 */
	private final String szBundleClassName =
		"com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Logging system
	 */
	private final Log logInstance = Log.getInstance();

	/**
	 * 
	 * Error vars
	 */
	private static final String RELA_ERROR_GENERATE_INFORME =
		"RelaEvCierreErrorGenerarInforme";
	/**
	 * Bundle key stored when closeShiftConsolidarInforme throws; that failure also sets
	 * bErrorAlCliente, so the text goes back to the client in the result.
	 */
	private static final String RELA_ERROR_CONSOLIDATION_INFORME =
		"RelaEvCierreErrorConsolidarInforme";
	/**
	 * Bundle key stored when the mail group has no recipients or when sending the report throws.
	 */
	private static final String RELA_ERROR_SEND_INFORME =
		"RelaEvCierreErrorEnviarInforme";
	/**
	 * Key translated into the request language and used as the description of the closing entry;
	 * with occupation management on, the occupation description is appended in single quotes.
	 */
	private static final String DES_APUNTE = "Fine del Turno";

	/**
	 * Key shared by InvalidRequest and InvalidResult; the message argument is 0 for the request
	 * case and 1 for the result case.
	 */
	private static final String INVALID_XML_FORMAT = "InvalidXMLFormat";
	/**
	 * Key for SQLException and GcqsQuerySystemException, formatted with the exception text as its
	 * argument.
	 */
	private static final String ERR_WHILE_OP_DB =
		"ErrorWhileOperatingDatabase";
	/**
	 * Key for ParseException and for any exception not caught by a more specific handler.
	 */
	private static final String GENERIC_ERROR = "GenericError";

	/* (non-Javadoc)
		 * @see isf.servlets.Service#execute(isf.servlets.Request)
		 */
	public Result execute(Request request) throws BusinessRuleException {

		// Replaced by the result of executeOpeRelaCloseShift; it is returned only if no exception
		// escapes.
		Result rs = null;
		Language language = null;
		Country country = null;
		Method method = null;
		// Every catch block casts this bundle to CenOpeResourceBundle so it can format messages
		// that take arguments.
		ResourceBundle errorBundle = null;

		// The finally block frees the connection only when both dataBase and conn have been set.
		String dataBase = null;
		Pool dbPool = null;
		Connection conn = null;

		try {

			rs = new ResultDOMImpl();
			language = request.getLanguage();
			country = request.getCountry();
			method = request.getMethod();

			// Load error bundle
			errorBundle =
				ResourceBundle.getBundle(
					szBundleClassName,
					new Locale(language.getLanguageCode(), country.getCountryCode()));

			// Get database pool
			dataBase = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			// The connection is requested under this class's name, and the same name is used when
			// it is freed in the finally block.
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(dataBase, this.getClass().getName());
			// With auto-commit off, all shift updates of one request form a single transaction
			// that executeOpeRelaCloseShift commits; a failure before that commit leaves nothing
			// persisted once the finally block rolls back.
			conn.setAutoCommit(false);

			// The helper builds the whole result; user and method from the request are then copied
			// onto it.
			rs = executeOpeRelaCloseShift(request, conn, errorBundle);
			rs.setUser(request.getUser());
			rs.setMethod(method);

		} catch (MissingMandatoryFieldException e) {

			// Each handler logs the exception with a timestamp before converting it to a
			// business-rule exception with code -100.
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				-100,
				"MissingMandatoryFieldInRequestXML",
				((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"));

		} catch (InvalidValueFormatException e) {

			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				-100,
				"InvalidRequestXMLFormat",
				((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"));

		} catch (InvalidRequest e) {
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			// Argument 0 makes the shared INVALID_XML_FORMAT message identify a malformed request.
			Object errores[] = { new Integer(0)};
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, INVALID_XML_FORMAT,
				((CenOpeResourceBundle) errorBundle).getString(INVALID_XML_FORMAT, errores));
		} catch (InvalidResult e) {
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			// Argument 1 makes the same message identify a malformed result.
			Object errores[] = { new Integer(1)};
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, INVALID_XML_FORMAT,
				((CenOpeResourceBundle) errorBundle).getString(INVALID_XML_FORMAT, errores));
		} catch (SQLException e) {
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			// The exception text is inserted into the database-error message.
			Object errores[] = { e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				-100,
				ERR_WHILE_OP_DB, 
				((CenOpeResourceBundle) errorBundle).getString(ERR_WHILE_OP_DB, errores));
				

		} catch (GcqsQuerySystemException e) {
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			Object errores[] = { e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(
					e,
					-100,
					ERR_WHILE_OP_DB, 
					((CenOpeResourceBundle) errorBundle).getString(ERR_WHILE_OP_DB, errores));		
		} catch (GcgcCorruptedRegisterException e) {
				// Raised when a persisted row no longer matches what was read; reported as
				// RegisterWasModified with no arguments.
				logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");		
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, "RegisterWasModified",
						((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"));
		} catch (ParseException e) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			// The parse error text becomes the argument of the generic message.
			Object  errores[] = {e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(
					e,
					-100,
					GENERIC_ERROR,
					((CenOpeResourceBundle)errorBundle).getString(GENERIC_ERROR, errores)
			);						
		} catch (BusinessRuleException e) {

			// Business-rule errors, such as ShiftClosed or ShiftIsNotOpen from the helper, are
			// logged and rethrown unchanged; this catch must stay ahead of the Exception catch or
			// their specific messages would be replaced by GenericError.
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			throw e;

		} catch (Exception e) {

			// Any remaining exception, for example a ClassCastException on the request or a
			// NumberFormatException on an installation code, ends up here as GenericError.
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			
			Object  errores[] = {e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(
					e,
					-100,
					GENERIC_ERROR,
					((CenOpeResourceBundle)errorBundle).getString(GENERIC_ERROR, errores)
			);						
		} finally {
			// The rollback also runs after a successful request; because the helper has already
			// committed, it discards only work done after that commit.
			if (conn != null && dataBase != null) {
				try {
					conn.rollback();
				} catch (SQLException e) {
					// A rollback failure is only logged, so the connection is still returned to
					// the pool.
					Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				}
				dbPool.freeConnection(dataBase, this.getClass().getName(), conn);
			}
			// Cleared after release so the reference is not reused.
			conn = null;
		}

		return rs;
	}

	/***
	 * Metodo que gestiona el cierre del turno
	 * 
	 * @param rq
	 * @param conn
	 * @param errorBundle
	 * @return ResultDOMImpl
	 * 
	 * @exception InvalidResult 
	 * @exception SQLException 
	 * @exception GcgcCorruptedRegisterException 
	 * @exception GcqsQuerySystemException 
	 * @exception MissingMandatoryFieldException 
	 * @exception InvalidValueFormatException 
	 * @exception InvalidRequest 
	 * @exception BusinessRuleException 
	 * @exception ParseException 
	 */
	private ResultDOMImpl executeOpeRelaCloseShift(
		Request rq,
		Connection conn,
		ResourceBundle errorBundle)
		throws
			InvalidResult,
			MissingMandatoryFieldException,
			InvalidValueFormatException,
			InvalidRequest,
			SQLException,
			BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException, ParseException {

		// Built from the header and later used for every lock and unlock call on installations.
		CenRqHeaderData headerBdi = null;
		CenOpeRelaCloseShiftRequestDOMImpl closeShiftRq = null;
		

		// Set once a lock call returns true; while it is true, the finally block unlocks every
		// installation in the request.
		boolean booBlocked = false;
		// True when the current register's shift entry has already appeared earlier in this
		// request; a lock is attempted only when it is false.
		boolean bTratado = false;
		// True when this request has already found a total exit for the register's shift entry, so
		// remaining registers of that entry are skipped.
		boolean bCerrado = false;
		// Whether the closing entry just produced is queued for the report; it becomes false when
		// the managing node still has pending shifts.
		boolean bConsolidarEnviar = true;
		boolean booDesfasado = false;
		
		// Installation code used to build the lock name.
		String sNodo = "";
		StringBuffer sWhere = new StringBuffer();
		// Set to 1 when the last shift type of the installation differs from the type in the
		// register's configuration, and passed to checkShiftSeqCalend.
		long lCambioTipoTurno = 0;
		long lIdTipoTurno = 0;

		// Ids of shift entries seen so far anywhere in the request, used to decide whether a lock
		// attempt is needed.
		List idRelaApuntesTratados = new ArrayList();
		// Entries found to be totally emptied by a partial register, so later registers of the
		// same entry do nothing.
		List idRelaApuntesCierreTotal = new ArrayList();

		String sCodInstalacion =  "";
		String sCodUsuRespoSalida = "";
		String sDescripApunte = "";
		String sCodInstalGest = "";
		// 1 means a total exit; any other value means only the listed employees leave.
		int iIsTotal = 0;
		
		CenopeRelaConfigTurnos pConfig = null;

		try {

			int intSize = 0;						//numero de registros en un turno
			int intCount = 0;						//indice de registro en un turno
			long lIdRelaApuntesOpen = 0;			//ID_RELA_APUNTES por cada turno
			long lIdRelaApuntesClose = 0;			//ID_RELA_APUNTES por cada turno cerrado
			// A nonzero value from checkShiftSeqCalend means the shift is out of sequence and
			// leads to ShiftIsNotOpen.
			long lShiftSeq = 0;
			Long lIdRelaApuntes = null;

			String sCodOcupacion = ""; 
			String sDesApunte = "";
			
			// Datos para generar el informe
			Vector vecListIdRelaApuntes = new Vector();
			// The three report vectors, plus vecRelaconfigTurnos, are filled together, so index n
			// in each describes the same closing entry; the report loop and
			// closeShiftConsolidarInforme depend on that alignment.
			Vector vecListCodInstRelaApuntes = new Vector(); 
			Vector vecListSalidaTotal = new Vector();	
			Vector vecRelaconfigTurnos = new Vector();


			// Open entries already closed by this request, so a second register of the same
			// service does not close it again.
			List shiftRelaClosed = new Vector();

			ResultDOMImpl rs = new ResultDOMImpl();

			// Carries the request, connection, bundle and log to every helper call.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
			CenOpeRelaHelper relaHelp = new CenOpeRelaHelper();
			CenOpeRelaShiftsHelper closeShiftRelaHelper = new CenOpeRelaShiftsHelper();
			
			//Obtiene cabecera con parametros
			headerBdi = CenOpeRelaHelper.getHeaderBdi(header);

			// The request must be this DOM implementation; validateMandatoryFields throws
			// MissingMandatoryFieldException, which execute maps to its own message.
			closeShiftRq = (CenOpeRelaCloseShiftRequestDOMImpl) rq;
			closeShiftRq.validateMandatoryFields();

			// Passed to checkShiftClosed for registers that ask for a total exit.
			List shiftGroups = new ArrayList();

			//Turnos | tamaño <listaRegistros>
			int intTurnosSize = closeShiftRq.getCloseShiftListTurnos().getShiftListCount();

			//recorrer turno
			for (int iTurno = 0; iTurno < intTurnosSize; iTurno++) {

				//registro
				ICenOpeRelaCloseShiftRequest.CloseShiftListTurnos.ShiftList.ShiftReg closeShiftReg = null;
				//turno
				ICenOpeRelaCloseShiftRequest.CloseShiftListTurnos.ShiftList closeShiftList =
							closeShiftRq.getCloseShiftListTurnos().getShiftList(iTurno);
				//tamaño <registro>
				intSize = closeShiftList.getShiftRegCount();

				// A shift list with no registers is skipped.
				if (intSize > 0) {
					//recorrer registros
					for (int i = 0; i < intSize; i++) {
						// closeShiftReg <listaRegistros|ListaResgistro|registro>
						closeShiftReg = closeShiftList.getShiftReg(i);
						// These values come from the register; the entry id, shift date and
						// configuration id come from the stored row read below.
						sCodInstalacion = closeShiftReg.getCodInstalacion();
						sCodUsuRespoSalida = closeShiftReg.getCodUsuRespSalida();
						// The translation is repeated for each register with the same key and
						// language.
						sDescripApunte = CenBdiLanguagesHelper.translate(header.getConn(),DES_APUNTE, rq.getLanguage().getLanguageCode());

												
						// Reads the persisted user-shift row named by the register to learn which
						// service entry it belongs to.
						CenopeRelaUsuarioTurno usuTurnoDB = CenopeRelaUsuarioTurno.read(header.getConn(),closeShiftReg.getIdRelaUsuarioTurno());
						long idRelaApuntes = usuTurnoDB.getIdRelaApuntes();
						Date dFecTurno = usuTurnoDB.getFecTurno();
						long idConfigTurnos = usuTurnoDB.getIdRelaConfigTurnos();
						
										
						//Registra los turnos ya tratados en la solicitud
						if (i == 0) {
							// The first register of each list is appended without searching, so an
							// id already seen in an earlier list can be appended twice; bTratado
							// keeps its previous value here.
							idRelaApuntesTratados.add(new Long(idRelaApuntes));
						} else {
							// Example: registers in entries 10, 10 and 20 leave the list as [10,
							// 20], with bTratado true for the second register.
							bTratado = false;
							for (int j = 0; (j < idRelaApuntesTratados.size()) && (!bTratado);j++) {
								if (idRelaApuntes == new Long(idRelaApuntesTratados.get(j).toString()).longValue()) {
									bTratado = true;
								}
							}
							// Only a new entry id is appended.
							if (bTratado == false) {
								idRelaApuntesTratados.add(new Long(idRelaApuntes));
							}
						}

						//verifica si lo ha cerrado la solicitud
						bCerrado = false;
						// Linear search of the entries this request has already found totally
						// emptied.
						for (int k = 0;	(k < idRelaApuntesCierreTotal.size()) && (!bCerrado);k++) {
							if (idRelaApuntes == new Long(idRelaApuntesCierreTotal.get(k).toString()).longValue()) {
								bCerrado = true;
							}
						}

						// A register is processed only if its entry is not already closed by this
						// request and it is either a partial exit or a total exit accepted by
						// checkShiftClosed.
						if (bCerrado == false && 
							(	closeShiftReg.getIndTotal() != 1 ||
									CenOpeRelaShiftsHelper.checkShiftClosed(closeShiftReg,shiftGroups)
							)
						) {
							// The installation code of this register becomes the lock name suffix.
							sNodo = closeShiftReg.getCodInstalacion();
							long lTimeClose = 0;
							//Parametro de bloqueo apertura servicios
							lTimeClose = closeShiftRelaHelper.buscarCodParam(conn,"TIMEOPENSI");
							//Por defecto 2 min
							if (lTimeClose <= 0) {
								// A missing or non-positive parameter falls back to 120000 ms,
								// which is two minutes.
								lTimeClose = 120000;
							}
							// Mode 1 locks "CenOpeRelaShift" plus the installation code, and only
							// for an entry first seen in this request; booBlocked is never set
							// back to false.
							if (bTratado == false
								&& CenBlockObjectBD.blockObject(1, "CenOpeRelaShift" + sNodo, lTimeClose, headerBdi)
							)
								booBlocked = true;
	
			
							// Starts from the register's own indicator; for a partial exit it may
							// be raised to 1 by the query below.
							iIsTotal = (int) closeShiftReg.getIndTotal();
							//si no es una salida total, se comprueba si quedan
							//elementos dentro del turno
							if(iIsTotal != 1 ){
								// Asks whether anyone outside this list is still inside, e.g.
								// entry 10 with registers 5 and 7 gives "ID_RELA_APUNTES = 10 AND
								// IND_DENTRO_TURNO = 1 AND ID_RELA_USUARIO_TURNO NOT IN (5,7)".
								sWhere = new StringBuffer();
								sWhere.append("ID_RELA_APUNTES = ").append(idRelaApuntes)
									  .append(" AND IND_DENTRO_TURNO = 1 AND")
									  .append(" ID_RELA_USUARIO_TURNO NOT IN (");
								
								for (intCount = 0; intCount < intSize; intCount++) {
									// Reassigns closeShiftReg, so after this loop it points to the
									// last register of the list; later reads of its indicator and
									// configuration id use that register.
									closeShiftReg = closeShiftList.getShiftReg(intCount);
									if (intCount > 0)
										sWhere.append(',');
									sWhere.append(closeShiftReg.getIdRelaUsuarioTurno());
								}
								sWhere.append(')');
								//busca cual es la relacion de turnos
								iIsTotal = relaHelp.isTotalExit(header.getConn(), sWhere.toString());
								if(iIsTotal == 1){
									// Recorded so later registers of the same entry skip all
									// processing.
									idRelaApuntesCierreTotal.add(new Long(idRelaApuntes));
								}
							}
							
							/** Es una salida Total? */
							if(iIsTotal == 1){
								// Busca el turno del servicio
								lIdRelaApuntesOpen = relaHelp.findLastShift(header,sCodInstalacion);
								//si el turno esta desfasado
								booDesfasado = closeShiftRelaHelper.isTurnoDesfasado(lIdRelaApuntesOpen,header);
								//si hay turno asignado
								if (lIdRelaApuntesOpen > 0) {

									//se comprueba que todos los elementos esten
									//informados en la salida.
									//Si es un turno desfasado que se cierra se ignora la validacion
									if (closeShiftReg.getIndTotal() == 1 && !booDesfasado) {
										//comprueba si lo incluyen todos
										if(!closeShiftRelaHelper.isAllInstalInShift(lIdRelaApuntesOpen,header))
										throw new BusinessRuleException(
											((CenOpeResourceBundle)errorBundle).getString("CantCloseAllStationShiftUnif"), -100
										);
									}
									//busca si esta abierto o no
									lIdRelaApuntesClose = relaHelp.findCloseShift(header,lIdRelaApuntesOpen);

									// A closing entry already exists, but if this request produced
									// it, the value is reset so the service is treated as still
									// open for this register.
									if (lIdRelaApuntesClose > 0) {
										if (shiftRelaClosed.contains(new Long(lIdRelaApuntesOpen))) {
											lIdRelaApuntesClose = 0;
										}
									}

									// Zero means the service is open and may be closed; otherwise
									// ShiftClosed is thrown.
									if (lIdRelaApuntesClose == 0) {
										// In calendar mode, the shift type change is detected and
										// the calendar sequence check supplies lShiftSeq.
										if (CenOpeShared.getActivoCalendarioTurnos()) {
											lIdTipoTurno = closeShiftRelaHelper.getLastShiftType(new Long(sCodInstalacion),header);
											// The configuration is read with the id stored on the
											// user-shift row.
											pConfig = CenopeRelaConfigTurnos.read(header.getConn(),idConfigTurnos);
											//comprueba si ha cambiado el tipo de turno
											if (lIdTipoTurno != 0 && lIdTipoTurno != pConfig.getIdTipoTurno())
												lCambioTipoTurno = 1;

											// Returns 0 when the shift may be closed.
											lShiftSeq = closeShiftRelaHelper.checkShiftSeqCalend(header,
												lIdRelaApuntesOpen,	idConfigTurnos,	sNodo, lCambioTipoTurno
											);
										} else {
											// The non-calendar check returns nothing, so lShiftSeq
											// keeps its earlier value.
											relaHelp.checkShiftSeq(header,lIdRelaApuntesOpen,idConfigTurnos,sNodo);
										}

										// A nonzero sequence result leads to ShiftIsNotOpen.
										if (lShiftSeq == 0) {
											// The occupation is looked up before the employees are
											// signed out.
											if (CenOpeShared.getActivarGestionTurnosOcupacionLibReg()) {
												sCodOcupacion = relaHelp.getDutyShift(header,lIdRelaApuntesOpen,sCodUsuRespoSalida);
											}
											// Signs out every employee of the open entry,
											// recording the user responsible for the exit.
											relaHelp.signOutEmployees(header,lIdRelaApuntesOpen,sCodUsuRespoSalida);
											if (CenOpeShared.getActivarGestionTurnosOcupacionLibReg()) {
												// The description becomes the translated text
												// followed by the occupation description in single
												// quotes.
												sDesApunte = sDescripApunte + "'"
													+ relaHelp.getDesOcupacion(header,sCodOcupacion) + "'";
											} else {
												sDesApunte = sDescripApunte;
											}

											// The close is done once per open entry; later
											// registers reuse lIdRelaApuntesClose as found above.
											if (!shiftRelaClosed.contains(new Long(lIdRelaApuntesOpen))) {
												// closeShift returns the id of the closing entry,
												// which is what gets reported and returned.
												lIdRelaApuntesClose = closeShiftRelaHelper.closeShift(header,
														lIdRelaApuntesOpen,sCodInstalacion,sDesApunte);
												
												// Reset to true before the managing-node check may
												// clear it.
												bConsolidarEnviar = true;
												
												//comprueba si tiene nodo gestor
												sCodInstalGest = String.valueOf(
													closeShiftRelaHelper.getElemGest(sCodInstalacion,header)
												);
												// A non-empty managing-node code different from the
												// installation's own code means the installation is
												// managed by another node.
												if (sCodInstalGest != null && !sCodInstalGest.equals("")
													&&
														!sCodInstalGest.equalsIgnoreCase(sCodInstalacion)
												) {
													 // If the managing node still has pending shifts, its
													 // shift stays open and this closure is not queued
													 // for the report.
													 if(closeShiftRelaHelper.checkPendingShiftByListNodes(header, sCodInstalGest, booDesfasado)){
														 bConsolidarEnviar = false; 
													 }else{

														 // Otherwise the managing node's last shift is signed
														 // out and closed as well.
														 long lIdRelaApuntesOpenNodoGest = relaHelp.findLastShift(
																header,	sCodInstalGest
														 );

														 relaHelp.signOutEmployees(header,lIdRelaApuntesOpenNodoGest,sCodUsuRespoSalida);
														 long idRelaAPuntesCloseNewSt = closeShiftRelaHelper.closeShift(header,
																 												lIdRelaApuntesOpenNodoGest,
																 												sCodInstalGest,
																 												sDesApunte
																 						);

														 //si lo tiene se devuelve el id del apunte de salida
														 lIdRelaApuntesClose = idRelaAPuntesCloseNewSt;										   
														 sCodInstalacion = sCodInstalGest;
														 bConsolidarEnviar = true;
	
													 }
												}
												// Marks the open entry as closed by this request.
												shiftRelaClosed.add(new Long(lIdRelaApuntesOpen));
											}
											lIdRelaApuntes = new Long(lIdRelaApuntesClose);
											// Each closing entry is queued once, together with its
											// installation, exit type and configuration id.
											if ((bConsolidarEnviar)	&& !vecListIdRelaApuntes.contains(lIdRelaApuntes)) {
												vecListIdRelaApuntes.addElement(lIdRelaApuntes);					
												vecListCodInstRelaApuntes.addElement(sCodInstalacion);												
												// Stored as an Integer, which the report loop casts
												// back.
												vecListSalidaTotal.addElement(iIsTotal);
												// vector con el id de la configuracion del turno para controlar sus cambios
												vecRelaconfigTurnos.addElement(closeShiftReg.getIdRelaConfigTurnos());
											}
										} else {
											throw new BusinessRuleException(
												((CenOpeResourceBundle)errorBundle).getString("ShiftIsNotOpen"), -100
											);
										}
									} else {
										throw new BusinessRuleException(
											((CenOpeResourceBundle)errorBundle).getString("ShiftClosed"), -100
										);
									}
								}
								//si se ha hecho la salida parcial del turno por un usuario
							}else {
								// Rereads register i because the WHERE-building loop may have
								// moved closeShiftReg to another register.
								closeShiftReg = closeShiftList.getShiftReg(i);

								// Builds the update for this employee's row from the register,
								// keeping the shift date read from the database when there is one.
								CenOpeRelaUsuarioTurnoData relaUsuarioTurno =
									new CenOpeRelaUsuarioTurnoData(closeShiftReg, header);
								
								if(dFecTurno != null){
									relaUsuarioTurno.setFecTurnoExtended(dFecTurno);
								}
								// Persists the partial exit for this employee only.
								closeShiftRelaHelper.updateRelaUsuarioTurno(header, relaUsuarioTurno);
								// Cierre de los elementos cuando es un nodo de gestion
								sCodInstalGest = String.valueOf(
										closeShiftRelaHelper.getElemGest(sCodInstalacion,header)
								);
								
								// The same managing-node test as in the total branch.
								if (sCodInstalGest != null && !sCodInstalGest.equals("")
							    &&	!sCodInstalGest.equalsIgnoreCase(sCodInstalacion)
								) {
									
									// Looks for this user's row still inside the managing node's
									// shift; null means there is nothing to close there.
									Long idRelaUsuarioTurnoNodoGestion = closeShiftRelaHelper.getUsuDentroTurnos(conn, header,
											sCodInstalGest,closeShiftReg.getIdRelaUsuarioTurno()
									);
									
									if(idRelaUsuarioTurnoNodoGestion != null){
										// Busca el turno del servicio
										lIdRelaApuntesOpen = relaHelp.findLastShift(
											header, sCodInstalacion
										);
										//se mira que el turno tenga a todos los usuarios dentro del turno
										//en la salida parcial se cerraria el turno de los nodos de gestion
										if (closeShiftRelaHelper.isAllInstalInShift(lIdRelaApuntesOpen,header)) {
											
											// The system date is used for both the exit time and
											// the update time.
											Date dFecHorReg = CenOpeComunHelper.getSystemDate(header);
											
											CenopeRelaUsuarioTurno relaUsuarioTurnoDb = CenopeRelaUsuarioTurno.read(
													conn, idRelaUsuarioTurnoNodoGestion
											);
											// Records the updating user, exit time, responsible
											// user and the inside flag set to false.
											relaUsuarioTurnoDb.setCodUsuarioAct(new String("") + header.getUser().getId());
											relaUsuarioTurnoDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
											relaUsuarioTurnoDb.setFecHorSalidaExtended(dFecHorReg);
											relaUsuarioTurnoDb.setCodUsuRespSalida(
												closeShiftReg.getCodUsuRespSalida()
											);
											relaUsuarioTurnoDb.setIndDentroTurno(false);
											
											//si hay fecha de turno se actualiza
											if(dFecTurno != null){
												relaUsuarioTurnoDb.setFecTurno(dFecTurno);
											}
											// Written through the header's connection, inside the
											// same transaction.
											relaUsuarioTurnoDb.update(header.getConn());					
										}
									}																												
								}
							}
							
						}
					}
				}
			}

			
			// Commits every shift change before any reporting, so report or mail failures below
			// cannot undo the closures.
			conn.commit();

			// La generacion y envio del informe se hace
			// a continuacion de la salida del turno si el
			// parametro asociado esta configurado en el sistema.

			// Datos para registrar el comentario en caso de error:
			int intSizeApuntes = vecListIdRelaApuntes.size();
			int intCountApuntes = 0;

			// -1 means no closing event has been found yet; it stays the comment target if nothing
			// replaces it.
			long idRelaEvAct = -1;
			long idRelaApunteCierreTurno = -1;

			CenopeRelaApuntes relaApuntesEt = new CenopeRelaApuntes();
			CenopeRelaApuntes relaApuntesSt = new CenopeRelaApuntes();

			Date dEntradaT = null;
			Date dSalidaT = null;
			

			// Pattern for the start and end parameters passed to the report template.
			DateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			
			// bError causes a comment on the closing entry; bErrorAlCliente and literalError are
			// not reset per entry, so the last values set reach the result.
			boolean bError = false;
			boolean bErrorAlCliente = false;
			String literalError = "";
			String sNombreFichero = "";
			
			// Reports are built only when the system parameter is enabled.
			if (CenOpeShared.getOpeRelaEvCierreGeneraEnviaInforme()) {
				for (intCountApuntes = 0; intCountApuntes < intSizeApuntes; intCountApuntes++) {
				bError = false;
					// Only total exits produce a report; partial ones are just traced.
					if (	((Integer)vecListSalidaTotal.elementAt(intCountApuntes)).intValue() == 1	)
					{

								// Cargar el objeto CenopeRelaApuntes correspondiente al servicio (SERV):
								lIdRelaApuntes = ((Long) vecListIdRelaApuntes.elementAt(intCountApuntes)).longValue();
								// The installation code is stored as a string and must parse as a
								// number.
								Long instCodInstRelaApuntes = new Long ((String)vecListCodInstRelaApuntes.elementAt(intCountApuntes)).longValue();									
								// The report runs from the time of the opening entry, reached
								// through the closing entry's auxiliary id, to the time of the
								// closing entry.
								relaApuntesSt = CenopeRelaApuntes.read(header.getConn(),
																							 lIdRelaApuntes);

								// Obtener los objetos CenopeRelaApuntes para
								// determinar los intervalos de generacion de informe:
								dSalidaT = relaApuntesSt.getFecHorApunte();
								relaApuntesEt = CenopeRelaApuntes.read(header.getConn(),
																							 relaApuntesSt.getIdApunteAux());
								dEntradaT = relaApuntesEt.getFecHorApunte();
								
								long[]result = new long[2];							
								// Element 0 is the closing event id and element 1 is the closing
								// entry that receives comments.
								result =CenOpeRelaHelper.getIdRelaEvAct(conn,errorBundle,header,instCodInstRelaApuntes,dEntradaT,dSalidaT,logInstance);

								idRelaEvAct = result[0];
								idRelaApunteCierreTurno = result[1] ;
								// With no closing event, a message is logged and neither bError
								// nor the client message is set.
								if(idRelaEvAct == -1){
									logInstance.info(
											"[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +
											"CenOpeRelaCloseShift, No existe un evento de cierre de turno.");									
								}else{									

									//Objetos para el informe
									ByteArrayOutputStream baosInformeExcel = null;
									CenopeRelaEvActInforme relaEvActInforme = new CenopeRelaEvActInforme();
									CenbdtInformePlantilla pInformePlantilla = new CenbdtInformePlantilla();
									List lrelaEvActInforme = null;

									// Cargar el objeto CenopeRelaEvActInforme
									// correspondiente al evento de cierre.
									// Si no existe, se registra un mensaje indicando
									// que no se ha generado el informe:
									lrelaEvActInforme =
										CenopeRelaEvActInforme.search(header.getConn(),
																		"ID_RELA_EV_ACT = " + idRelaEvAct, null);
									
									// Without a report configuration for the event, the message
									// text is set but bError stays false, so no comment is stored.
									if(lrelaEvActInforme.size() <= 0){
										logInstance.info(
												"[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +
												"No esta parametrizada la tabla " + "CENOPE_RELA_EV_ACT_INFORME" +
												" para el ID_RELA_EV_ACT = " + idRelaEvAct );
										bErrorAlCliente = false;
										String key = RELA_ERROR_GENERATE_INFORME;
										literalError = header.getErrBundle().getString(key);
									}else{
									
										// Only the first configuration row for the event is used.
										relaEvActInforme =((CenopeRelaEvActInforme) lrelaEvActInforme.get(0));

										long lCodInformePlantilla = relaEvActInforme.getCodInformePlantilla();
										pInformePlantilla = CenbdtInformePlantilla.read(header.getConn(),
																												lCodInformePlantilla);
										

										// Obtener la columna ID_DOCUM de la tabla
										// CENBDT_INFORME_PLANTILLA a traves del valor de 
										// COD_INFORME_PLANTILLA:
										if (pInformePlantilla == null) {
											logInstance.info(
													"[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +
													"No esta parametrizada la tabla " + 
													" CENBDT_INFORME_PLANTILLA para el COD_INFORME_PLANTILLA = " + 
													lCodInformePlantilla );
											// A missing template marks a comment-worthy error that
											// is not sent to the client.
											bError = true;
											bErrorAlCliente = false;	
											String key = RELA_ERROR_GENERATE_INFORME;
											literalError = header.getErrBundle().getString(key);

										} else {

											long lIdDocum	= pInformePlantilla.getIdDocum();
											
											List lstParam = new ArrayList();
											
											// Template parameters, in order: installation code,
											// start time and end time.
											lstParam.add(Long.toString(instCodInstRelaApuntes.longValue()));
											lstParam.add(
													dtFormat.format(dEntradaT).toString());
											lstParam.add(
													dtFormat.format(dSalidaT).toString());

										
											// Fills the template and returns the workbook bytes.
											baosInformeExcel = CenBdiGenerateExcelFormula.processPlantillaToByte(lIdDocum,lstParam);

											//Se obtiene la extension del documento.
											CenBdiGenerateReportHelper objReportHelper = null;
											objReportHelper = new CenBdiGenerateReportHelper();	
											ResourceBundle oBundle = null;
											// The return value of this call is not used.
											CenRqHeaderHelper.getBundleBDI();
											oBundle =
		
												CenBdiResourceBundle.getBundle(
													"com.cydenex.ocen.util.bundle.CenBdiResourceBundle");
											
											// The file extension comes from the template document.
											String stExtension = objReportHelper.extensionPlantilla(  lIdDocum
																															, header.getConn()
																															, oBundle);
											try {
												// A consolidation failure is caught here, so sending
												// is still attempted with whatever file name
												// sNombreFichero already holds.
												sNombreFichero = CenOpeRelaHelper.closeShiftConsolidarInforme(
		                            conn					
		                          , errorBundle	                  		
		                          , vecRelaconfigTurnos
		                          , header
		                          , intCountApuntes                       
		                          , instCodInstRelaApuntes 
		                          , idRelaApunteCierreTurno	                          
		                          , baosInformeExcel
		                          , stExtension );
											} catch (CenBusinessRuleException e1) {
												Log.getInstance().error(Exception_helper.getStackTrace(e1));
												bError = true;
												bErrorAlCliente = true;			
												String key = RELA_ERROR_CONSOLIDATION_INFORME;
												literalError = header.getErrBundle().getString(key);
											} catch (SQLException e1) {
												Log.getInstance().error(Exception_helper.getStackTrace(e1));
												bError = true;
												bErrorAlCliente = true;			
												String key = RELA_ERROR_CONSOLIDATION_INFORME;
												literalError = header.getErrBundle().getString(key);
											} catch (GcgcCorruptedRegisterException e1) {
												Log.getInstance().error(Exception_helper.getStackTrace(e1));
												bError = true;
												bErrorAlCliente = true;			
												String key = RELA_ERROR_CONSOLIDATION_INFORME;
												literalError = header.getErrBundle().getString(key);
											}

											
											try {
												//Obtenemos los mail para este informe
												String[] strMail = CenOpeRelaHelper.getMailListGrupoCorreo(conn,relaEvActInforme.getIdCorreoGrupo());
												if(strMail != null && strMail.length >0){
													Log.getInstance().trace("Envio del fichero por mail al ID_CORREO_CONCEPTOS " + relaEvActInforme.getIdCorreoGrupo() + " de grupos de correos.");
													// Sends the workbook bytes under the consolidated
													// file name.
													CenOpeRelaHelper.sendMailInformeCierre(strMail,
																														sNombreFichero,
																														errorBundle,
																														relaEvActInforme,
																														baosInformeExcel.toByteArray());
												}else{
													logInstance.info(
															"[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +
															"No esta parametrizada la tabla " + 
															" CENBDT_CORREO_DESTINATARIOS" + 
															" para el ID_CORREO_CONCEPTOS = " + 
															relaEvActInforme.getIdCorreoGrupo() );
													// An empty recipient list counts as a send error
													// reported to the client.
													bError = true;
													bErrorAlCliente = true;			
													String key = RELA_ERROR_SEND_INFORME;
													literalError = header.getErrBundle().getString(key);
												}
											} catch (CenBusinessRuleException e1) {
												Log.getInstance().error(Exception_helper.getStackTrace(e1));
												bError = true;
												bErrorAlCliente = true;			
												String key = RELA_ERROR_SEND_INFORME;
												literalError = header.getErrBundle().getString(key);
											} catch (InvalidRequest e1) {
												Log.getInstance().error(Exception_helper.getStackTrace(e1));
												bError = true;
												bErrorAlCliente = true;			
												String key = RELA_ERROR_SEND_INFORME;
												literalError = header.getErrBundle().getString(key);
											} catch (BusinessRuleException e1) {
												Log.getInstance().error(Exception_helper.getStackTrace(e1));
												bError = true;
												bErrorAlCliente = true;			
												String key = RELA_ERROR_SEND_INFORME;
												literalError = header.getErrBundle().getString(key);
											}

										}
									}
								}									
								
								
							} else {
								Log.getInstance().trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +
										"No es una salida total de turno, no generamos y enviamos el informe");
							}
						
						// Stores the error text as a comment on the closing entry returned by
						// getIdRelaEvAct.
						if(bError){									
							CenOpeRelaHelper.insertRelaComentario(header, idRelaApunteCierreTurno, literalError);
						}
					}
				}

			//Obtenemos el RetListCloseShift
			rs = closeShiftRelaHelper.loadRetListCloseShift(vecListIdRelaApuntes, bErrorAlCliente, literalError);
			

			return rs;

 		} finally {

			// Runs on success and on failure; it walks every register in the request, even those
			// never locked.
			if (booBlocked && closeShiftRq != null) {
				//todos los turnos
				int intTurnosSize = closeShiftRq.getCloseShiftListTurnos().getShiftListCount();
				//Todos los registros
				for (int iTurno = 0; iTurno < intTurnosSize; iTurno++) {
					
				//recorre el tamaño del turno
				int intSize = closeShiftRq.getCloseShiftListTurnos().getShiftList(iTurno).getShiftRegCount();
					for (int i = 0; i < intSize; i++) {
						// Installations appear once per register, so the same lock can be released
						// more than once.
						sNodo =	closeShiftRq.getCloseShiftListTurnos().getShiftList(iTurno).getShiftReg(i).getCodInstalacion();
						//desbloquea
						CenBlockObjectBD.blockObject(2, "CenOpeRelaShift" + sNodo, 0, headerBdi
						
						);
					}
				}
			}
		}
	}

}
