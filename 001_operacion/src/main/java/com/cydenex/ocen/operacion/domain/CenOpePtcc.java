package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiDataWorkOrder;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeVisualDischargesHelper;
import com.cydenex.ocen.operacion.helper.CenopePtccFirmasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccFiltroData;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccOtData;
import com.cydenex.ocen.operacion.persistence.CenOpePtccPermisoData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccCoordinacion;
import com.cydenex.ocen.operacion.persistence.CenopePtccEsquemas;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoEstados;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoInstrSeg;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoOt;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoRelRiesgos;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoRiesgosEsp;
import com.cydenex.ocen.operacion.persistence.CenopePtccInstrSeg;
import com.cydenex.ocen.operacion.persistence.CenopePtccInterlocutores;
import com.cydenex.ocen.operacion.persistence.CenopePtccLock;
import com.cydenex.ocen.operacion.persistence.CenopePtccOt;
import com.cydenex.ocen.operacion.persistence.CenopePtccOtAgrup;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccPruebas;
import com.cydenex.ocen.operacion.persistence.CenopePtccRelPermisos;
import com.cydenex.ocen.operacion.persistence.CenopePtccRelRiesgos;
import com.cydenex.ocen.operacion.persistence.CenopePtccRiesgosEspeciales;
import com.cydenex.ocen.operacion.persistence.CenopePtccTiposConfig;
import com.cydenex.ocen.operacion.persistence.CenopePtccUsuariosExt;
import com.cydenex.ocen.operacion.servlets.CenOpePtccCambioEstadoAsociadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccInsertResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccListaPermTrabajoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccListaPermTrabajoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccLockRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccLockResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccModRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccModifyExtPartnersRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccModifyExtPartnersResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccModifyOtsExtRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccModifyOtsExtResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccModifyOtsRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccModifyOtsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccModifySchemaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccModifySchemaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccRelOtsRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccRelOtsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccUpdateCheckImprPruebasLaaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccUpdateCheckImprPruebasLaaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccCambioEstadoAsociadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccDelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccLockRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifyExtPartnersRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifyExtPartnersResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifyOtsExtRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifyOtsExtResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifyOtsRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifyOtsResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifySchemaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccRelOtsResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUser;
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

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Servicio de permisos de trabajo (PdT)
 */
public class CenOpePtcc implements Service {

	/**
	 * Opera con las peticiones CenOpePtccInsertBorrador, CenOpePtccDel, CenOpePtccCambioEstadoAsociados,
	 * CenOpePtccInsert, CenOpePtccListaPermisos, CenOpePtccRelOts, CenOpePtccModifyOts, CenOpePtccMod,
	 * CenOpePtccUpdateCheckImprPruebasLaa, CenOpePtccModifyOtsExt, CenOpePtccEsquemas,
	 * CenOpePtccModifyExtPartners y CenOpePtccLock
	 */
	public Result execute(Request request) throws BusinessRuleException, InvalidResult {

		Result rs = null;
		Language language = null;
		Country country = null;
		Method method = null;
		String methodName = null;
		Pool dbPool = null;
		Connection conn = null;
		String db = null;

		try {
			rs = new ResultDOMImpl();
			language = request.getLanguage();
			country = request.getCountry();
			method = request.getMethod();
			methodName = method.getMethodName();

			// Log de entrada al m?todo
			Log.getInstance().info("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Llamada al M\u00e9todo:[" + methodName
					+ "] M\u00f3dulo:[OPE] IP:[" + request.getIPAddress() + "] Usuario:[" + request.getUser().getName() + "] ");

			// The bundle goes into an instance field, not a local, because every catch block below
			// and modAgrup read it from there. It is built before the connection is requested, so
			// even pool or database failures are reported in the caller's language and country.
			errorBundle = ResourceBundle.getBundle(szBundleClassName, new java.util.Locale(language.getLanguageCode(), country.getCountryCode()));

			db = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(db, this.getClass().getName());
			// With auto-commit off, all writes of one request share one transaction. Most handlers
			// commit their own work, and this method commits again after dispatch, so a handler
			// that does not commit is still persisted when it returns normally.
			conn.setAutoCommit(false);

			// Dispatch is by exact method name over independent if blocks. An unrecognised name
			// runs no handler and returns the empty ResultDOMImpl built above, after an empty
			// commit.
			if (methodName.compareTo("CenOpePtccInsert") == 0) {

				rs = insertPtcc(request, conn, errorBundle);
			}

			if (methodName.compareTo("CenOpePtccInsertBorrador") == 0) {

				rs = insertPtccBorrador(request, conn, errorBundle);
			}

			if (methodName.compareTo("CenOpePtccListaPermisos") == 0) {

				rs = listaPermTrabajo(conn, request, errorBundle);
			}
			if (methodName.compareTo("CenOpePtccRelOts") == 0) {

				rs = ptccListOTs(conn, request);
			}
			if (methodName.compareTo("CenOpePtccDel") == 0) {

				rs = deletePtcc(conn, request, errorBundle);
			}
			if (methodName.compareTo("CenOpePtccMod") == 0) {

				rs = modifyPtcc(request, conn, errorBundle);
			}
			if (methodName.compareTo("CenOpePtccModifyOts") == 0) {

				rs = modifyOts(request, conn, errorBundle);
			}
			if (methodName.compareTo("CenOpePtccCambioEstadoAsociados") == 0) {
				// This handler returns nothing, so the response is the empty ResultDOMImpl created
				// above.
				cambioEstadoAsociados(request, conn, errorBundle);
			}

			if (methodName.compareTo("CenOpePtccUpdateCheckImprPruebasLaa") == 0) {

				rs = cambioCheckImprPruebasLaa(request, conn, errorBundle);
			}

			if (methodName.compareTo("CenOpePtccModifyOtsExt") == 0) {

				rs = modifyOtsExt(request, conn, errorBundle);
			}

			if (methodName.compareTo("CenOpePtccEsquemas") == 0) {

				rs = modifySchemas(request, conn, errorBundle);
			}

			if (methodName.compareTo("CenOpePtccModifyExtPartners") == 0) {
				rs = modifyExtPartners(request, conn, errorBundle);
			}

			if (methodName.compareTo("CenOpePtccLock") == 0) {
				rs = modifyLocks(request, conn, errorBundle);
			}

			// For handlers that already committed, this commit has nothing of theirs to write. It
			// persists writes of handlers that do not commit, and whatever updateCyMsfromPT left
			// pending after modifyPtcc's own commit.
			conn.commit();

			// Log de salida al m?todo
			Log.getInstance().info("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Saliendo del M\u00e9todo:[" + methodName
					+ "] M\u00f3dulo:[OPE] IP:[" + request.getIPAddress() + "] Usuario:[" + request.getUser().getName() + "] ");

			// Se identifica el m?todo en el resultado.
			rs.setMethod(method);

			// Se identifica el servicio en el resultado.
			rs.setUser(request.getUser());

		} catch (MissingMandatoryFieldException e) {

			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			// All service failures surface as BusinessRuleException with code -100; only the
			// bundle key and its arguments tell them apart.
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);

		} catch (InvalidValueFormatException e) {

			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);

		} catch (InvalidRequest e) {

			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			Object errores[] = new Object[1];
			errores[0] = new Integer(0);
			// InvalidXMLFormat gets argument 0 here for a malformed request and 1 in the next
			// block for a result that could not be built.
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat", errores), -100);

		} catch (InvalidResult e) {

			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			Object errores[] = new Object[1];
			errores[0] = new Integer(1);
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat", errores), -100);
		} catch (SQLException e) {

			// Every SQLException that is not the duplicate case on an insert is turned into
			// ErrorWhileOperatingDatabase, with the exception text as the message argument.
			Object errores[] = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			// Restricci?n de unicidad violada
			if (e.getMessage().startsWith("ORA-00001")
					&& ((methodName.compareTo("CenOpePtccInsert") == 0) || (methodName.compareTo("CenOpePtccInsertBorrador") == 0))) {
				// A unique-key violation (ORA-00001) during CenOpePtccInsert or
				// CenOpePtccInsertBorrador is not thrown. The caller instead gets an insert result
				// with the duplicate flag set. This result skips setMethod and setUser, because
				// those calls sit in the try block after the commit.
				CenOpePtccInsertResultDOMImpl rsOpePtcc = new CenOpePtccInsertResultDOMImpl();
				rsOpePtcc.setCenOpePtccErrorResUni(true);
				rs = rsOpePtcc;
			} else {
				throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
			}
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			// This exception is reported to the user as RegisterWasModified.
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);
		} catch (GcqsQuerySystemException e) {
			Object errores[] = new Object[1];
			errores[0] = e.toString();
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} catch (BusinessRuleException e) {
			// Handler business-rule errors are rethrown unchanged, so their own message and code
			// reach the caller. This block must stay above catch (Exception), which would
			// otherwise wrap them as GenericError.
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw (e);
		} catch (Exception e) {

			// Anything not caught above ends here as GenericError carrying the exception text.
			// That includes runtime exceptions such as NumberFormatException from parsing executor
			// or supervisor codes.
			logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			Object errores[] = new Object[1];
			errores[0] = e.toString();
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("GenericError", errores), -100);
		} finally {
			// db is assigned before the connection is requested, so both being set means the pool
			// handed out this connection. It is returned under the same profile and owner name.
			if (conn != null && (db != null)) {
				try {
					conn.rollback();
				} catch (SQLException e) {
					Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				}
				dbPool.freeConnection(db, this.getClass().getName(), conn);
			}
			conn = null;
		}

		return rs;
	}

	/**
	 * M?todo encargado de la modificaci?n de un permiso
	 *
	 * @return resultado
	 */
	private Result modifyPtcc(Request rq, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException, MissingMandatoryFieldException,
	InvalidValueFormatException, InvalidRequest, InvalidResult, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException {


		/* Variables locales. */
		Long lDuracion = null;
		Date dFecActual = null;
		Date dFecHorIni = null;
		Date dFecHorSolicitud = null;
		List listTipoConfig = null;
		String strCodPerm = "";
		CenopePtccTiposConfig pTipoConfig = null;
		List vList = null;
		long lIdPermTrabajo = 0;
		long lIdOl = 0;
		long lduracion = 0;
		long lIndRiesgoEsp = 0;
		long lIndDescargo = 0;
		long lIndPruebas = 0;
		long lCodElemento = 0;
		long lTipoPT = 0;

		// Lista de ots que tendran un Equipo de trabajo nuevo.
		ArrayList lstOts = new ArrayList();

		String sAlcance = null;
		String sOtros = null;
		String sCodRiesgoEsp = null;
		String sCodEjecutor = null;
		String sDesEjecutor = null;
		String sCodUsuAct = null;
		String sOtInterface = null;
		String sItem = null;

		/* Datos extra?dos del XML petici?n y BBDD. */
		CenOpePtccPermisoData permData = null;

		ICenOpePtccModRequest.PtccModReg.EspRisk riesgosEsp = null;

		/* Construido a partir de los datos del XML petici?n. */
		/* Creamos el DOM de la petici?n. */
		CenOpePtccModRequestDOMImpl ptccModRq = (CenOpePtccModRequestDOMImpl) rq;
		ICenOpePtccModRequest.PtccModReg ptccModReg = null;

		/** Helper del permiso*/
		CenOpePtccHelper ptccHelp = new CenOpePtccHelper();

		// Comprobaci?n de los campos obligatorios.
		ptccModRq.validateMandatoryFields();

		// Obtengo el registro de la petici?n y lo paso a un PtccModReg.
		ptccModReg = ptccModRq.getPtccModReg();
		CenOpePtccResultDOMImpl ptccRs = new CenOpePtccResultDOMImpl();
		// -1 is the failure value. It is replaced by 0 only after every write below has succeeded.
		ptccRs.setRet(-1);
		// The header carries the connection, user and country used by all helpers, so their writes
		// join this method's transaction.
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);

		header.setErrBundle(errorBundle);

		// Construcci?n del objeto de permiso con su lista de ots
		lIdPermTrabajo = ptccModReg.getIdPermTrabajo();

		lCodElemento = ptccModReg.getCodElemento();
		sItem = ptccModReg.getItemElemento();

		permData = new CenOpePtccPermisoData(ptccModReg, header);

		// checkIngenMobile runs for this permit only when the request has no ModMobile tag.
		if (!ptccModReg.existsModMobile()) {
			CenOpePtccHelper.checkIngenMobile(lIdPermTrabajo, header);
		}

		lIndRiesgoEsp = permData.getIndRiesgoEsp();
		sCodRiesgoEsp = permData.getCodRiesgoEsp();
		lIndDescargo = permData.getIndDescargo();
		lIndPruebas = permData.getIndPruebas();
		sCodEjecutor = permData.getCodEjecutor();
		sDesEjecutor = permData.getDesEjecutor();
		lDuracion = permData.getDuracion();
		sOtInterface = permData.getOtInterface();
		if (lDuracion != null) {
			lduracion = lDuracion.longValue();
		}
		sAlcance = permData.getAlcance();
		sOtros = permData.getOtros();
		lIdOl = permData.getOptimistLock();

		/* Se obtiene el permiso en perm_trabajo. */
		CenopePtccPermTrabajo permDb = new CenopePtccPermTrabajo();
		CenopePtccHcoPermTrabajo permHcoDb = new CenopePtccHcoPermTrabajo();

		// The stored row is read so that fields the request does not carry keep their values.
		permDb = CenopePtccPermTrabajo.read(conn, lIdPermTrabajo);
		// The PdT type comes from the element code and the permit's original request date, not
		// from today's date. 0 means a normal permit. Any value above 0 enables the special-permit
		// blocks, and 1 and 2 each get extra rules further down.
		lTipoPT = ptccHelp.getTipoPts(header, lCodElemento, permDb.getFecHorSolicitud(), errorBundle);
		dFecHorIni = new java.sql.Date(permData.getFecHorIni().getTime());

		/* Se actualizan los datos del permiso */
		permDb.setFecHorIniExtended(dFecHorIni);
		permDb.setCodElemento(lCodElemento);
		permDb.setItemElemento(sItem);

		// When the special-risk indicator is not 1, the risk code is nulled so a stale code cannot
		// survive the indicator being switched off.
		if (permData.getIndRiesgoEsp() == 1) {
			permDb.setIndRiesgosEsp(true);
			permDb.setCodRiesgoEsp(permData.getCodRiesgoEsp());
		} else {
			permDb.setIndRiesgosEsp(false);
			permDb.setNullCodRiesgoEsp();
		}

		if (sOtInterface != null) {
			permDb.setOtInterface(sOtInterface);
		} else {
			permDb.setNullOtInterface();
		}

		if (lIndDescargo == 1) {
			permDb.setIndDescargo(true);
		} else {
			permDb.setIndDescargo(false);
		}

		if (lIndPruebas == 1) {
			permDb.setIndPruebas(true);
		} else {
			permDb.setIndPruebas(false);
		}

		permDb.setCodEjecutor(sCodEjecutor);
		permDb.setDesEjecutor(sDesEjecutor);

		permDb.setCodSupervisor(permData.getCodSupervisor());

		if (lDuracion != null) {
			permDb.setDuracion(lduracion);
		} else {
			permDb.setNullDuracion();
		}

		permDb.setAlcance(sAlcance);
		permDb.setOtros(sOtros);

		// The client's optimistic lock value is placed on the row before the update. A
		// GcgcCorruptedRegisterException thrown by that update reaches execute and is reported as
		// RegisterWasModified.
		permDb.setOptimistLock(lIdOl);

		sCodUsuAct = Long.toString(header.getUser().getId());
		permDb.setCodUsuAct(sCodUsuAct);
		// The main row takes its update date from the request data.
		dFecActual = new java.sql.Date(permData.getFecHorAct().getTime());
		permDb.setFecHorActExtended(dFecActual);

		// Si el permiso no es normal, se cargan los atributos espec?ficos de los
		// permisos especiales
		if (lTipoPT > 0) {
			// This block runs only for special permits. Normal permits keep their generic flag,
			// areas, risks, instructions, OT links and tests untouched.
			if (permData.getGenerico() == 1) {
				permDb.setGenerico(true);
			} else {
				permDb.setGenerico(false);
			}

			// A null in the request nulls the column instead of leaving the old value.
			if (permData.getCodAreaEjec() == null) {
				permDb.setNullCodAreaEjec();
			} else {
				permDb.setCodAreaEjec(permData.getCodAreaEjec());
			}

			if (permData.getDesAreaEjec() == null) {
				permDb.setNullDesAreaEjec();
			} else {
				permDb.setDesAreaEjec(permData.getDesAreaEjec());
			}

			if (permData.getCodAreaSupervisor() == null) {
				permDb.setNullCodAreaSupervisor();
			} else {
				permDb.setCodAreaSupervisor(permData.getCodAreaSupervisor());
			}

			if (permData.getCodArea() == null) {
				permDb.setNullCodArea();
			} else {
				permDb.setCodArea(permData.getCodArea());
			}

			if (CenOpeShared.getPtccUnificados()) {
				// In unified mode, and only for permits whose stored state id is 7,
				// DescAutorizante follows the descargo indicator: 1 gives 1, anything else gives
				// 0. The value reaches the database only for type 2 permits, further down.
				if (permDb.getIdEstado() == 7) {
					if (permData.getIndDescargo() == 1) {
						permData.setDescAutorizante(1);
					} else {
						permData.setDescAutorizante(0);
					}
				}
			}

			String where = "ID_PERM_TRABAJO =" + lIdPermTrabajo;
			Vector vRiesgos = null;
			// Se comprueba si existen riesgos especiales para darlos de alta o modificarlos
			vRiesgos = CenopePtccRiesgosEspeciales.search(conn, where, "");

			// Special risks are inserted when the permit has none yet and updated in place
			// otherwise. modSpecialRisks relies on this check, because it reads the first stored
			// row without testing for an empty result.
			if (ptccModReg.existsEspRisk()) {
				riesgosEsp = ptccModReg.getEspRisk();

				if (vRiesgos.size() == 0) {
					insertSpecialRisks(riesgosEsp, header, lIdPermTrabajo);
				} else {
					modSpecialRisks(riesgosEsp, header, lIdPermTrabajo);
				}
			}

			// Actualiza las instrucciones de seguridad.
			if (ptccModReg.existsInstrSeg()) {
				ICenOpePtccModRequest.PtccModReg.InstrSeg instrSeg = ptccModReg.getInstrSeg();
				// modInstrSeg deletes every stored instruction and recreates them from the
				// request, so an InstrSeg node with no data leaves the permit with none.
				modInstrSeg(instrSeg, header, lIdPermTrabajo);
			}

			if (ptccModReg.existsCopiaSol()) {
				permDb.setCopiaSolicitante(ptccModReg.getCopiaSol());
			}

			ICenOpePtccModRequest.PtccModReg.OtList otLista = null;
			ICenOpePtccModRequest.PtccModReg.OtList.OtReg otReg = null;
			if (ptccModReg.existsOtList()) {

				otLista = ptccModReg.getOtList();
				int iNumOt = otLista.getOtRegCount();
				boolean bOtPrincipal = true;
				CenOpePtccOtData otData = null;
				Long lIdPtccOt = null;

				// For type 1 only the first OT of the list is considered, and it goes through
				// modAgrup instead of rebuilding links. With ActSinMan off, that OT must have a
				// positive id; with it on, the call always happens.
				if (lTipoPT == 1 && iNumOt > 0) {
					otReg = otLista.getOtReg(0);

					if (!CenOpeShared.getOpePtccActSinMan() && otReg.getIdOt() != -1 && otReg.getIdOt() > 0 || (CenOpeShared.getOpePtccActSinMan())) {
						// Actualizacion de agrupacion
						modAgrup(otLista, permData, header);
					}

				} else {

					// For other types, a non-empty list replaces all OT and grouping links. An
					// empty or absent list leaves the existing links as they are.
					if (iNumOt > 0) {

						// Se borra la asociaci?n de la (o las) Ot con el permiso.
						ptccHelp.deletePtccRelAgrupPerm(header, lIdPermTrabajo, errorBundle);
						// Both deletions run before the loop, so the duplicate search inside the
						// loop can only find OTs repeated within this request.
						ptccHelp.deletePtccRelOtPerm(header, lIdPermTrabajo, errorBundle);

						// Se dan de alta las nuevas ot (Interna o externa).

						for (int j = 0; j < iNumOt; j++) {

							otReg = otLista.getOtReg(j);

							// Se recoge las Ots que tienen un equipo nuevo
							if (otReg.existsNueva() && new Long(otReg.getNueva()) != null && otReg.getNueva() == 1) {
								lstOts.add(new Long(otReg.getIdOt()));
							}

							otData = new CenOpePtccOtData(otReg, header);
							otData.setIdPermTrabajo(lIdPermTrabajo);

							otLista = ptccModReg.getOtList();

							// si la ot es principal.
							if (otReg.existsPrincipal() && new Long(otReg.getPrincipal()) != null && otReg.getPrincipal() == 1) {
								bOtPrincipal = true;
							} else {
								bOtPrincipal = false;
							}

							if (otReg.existsOtExterna() && new Long(otReg.getOtExterna()) != null && otReg.getOtExterna() == 1) {
								otData.setOtExterna(true);
							} else {
								otData.setOtExterna(false);
							}

							// Se da de alta la ot externa.
							if (otData.getOtExterna()) {
								lIdPtccOt = ptccHelp.insertPtccOt(header, otData, errorBundle, bOtPrincipal);
							} else if (lTipoPT == 2 || !bOtPrincipal) {
								// Se busca que no exista la ot en la tabla antes de darla de alta.
								vList = CenopePtccOt.search(header.getConn(), "ID_PERM_TRABAJO = " + lIdPermTrabajo + " AND ID_OT = " + otData.getIdOt(),
										"");

								if (vList.isEmpty()) {
									// Se da de alta la relacion de la ot con el permiso, en la
									// tabla
									// operacion.rel_ot
									lIdPtccOt = ptccHelp.insertPtccOt(header, otData, errorBundle, bOtPrincipal);

									if (otReg.existsOtAgrup()) {
										ICenOpePtccModRequest.PtccModReg.OtList.OtReg.OtAgrup rqAgrup = null;
										rqAgrup = otReg.getOtAgrup();

										ptccHelp.insertAgrupOT(header, lIdPtccOt.longValue(), rqAgrup);
									}
								}
							}
						}

					}

				}
			}

			ICenOpePtccModRequest.PtccModReg.AccListPruebas accPruebaList = null;
			CenopePtccPruebas pPtccPrueba = null;
			ICenOpePtccModRequest.PtccModReg.AccListPruebas.AccPruebas rqAccPruebas = null;
			boolean boInsert = true;
			if (ptccModReg.existsAccListPruebas()) {
				accPruebaList = ptccModReg.getAccListPruebas();

				int iNumAcc = accPruebaList.getAccPruebasCount();
				for (int j = 0; j < iNumAcc; j++) {
					rqAccPruebas = accPruebaList.getAccPruebas(j);

					// Se verifica que exista el registro por una actualizaci?n del campo
					// Prueba
					if (rqAccPruebas.existsIdPtccPrueba()) {
						// An IdPtccPrueba in the request means the stored test row is updated;
						// without it, a new row with a fresh id is inserted. boInsert is set on
						// every iteration, so one row's choice never carries into the next.
						pPtccPrueba = CenopePtccPruebas.read(header.getConn(), rqAccPruebas.getIdPtccPrueba());
						boInsert = false;
					} else {
						boInsert = true;
						pPtccPrueba = new CenopePtccPruebas();
						pPtccPrueba.newId(header.getConn());
					}

					// The test number is always stored as 1.
					pPtccPrueba.setNumPrueba(1);
					pPtccPrueba.setUsuario(String.valueOf(header.getUser().getId()));
					pPtccPrueba.setIdPermTrabajo(rqAccPruebas.getIdPermTrabajo());
					pPtccPrueba.setIdAccAislamiento(rqAccPruebas.getIdAccion());

					if (rqAccPruebas.existsSecPrueba()) {
						pPtccPrueba.setSecPrueba(new Long(rqAccPruebas.getSecPrueba()));
					} else {
						pPtccPrueba.setNullSecPrueba();
					}

					if (rqAccPruebas.existsPruebaValAb()) {
						// Each test flag is true only when the request value is exactly "1". A
						// missing tag or any other value stores false.
						pPtccPrueba.setPruebaValAb("1".equals(rqAccPruebas.getPruebaValAb()));
					} else {
						pPtccPrueba.setPruebaValAb(false);
					}

					if (rqAccPruebas.existsPruebaValCr()) {
						pPtccPrueba.setPruebaValCr("1".equals(rqAccPruebas.getPruebaValCr()));
					} else {
						pPtccPrueba.setPruebaValCr(false);
					}

					if (rqAccPruebas.existsPruebaValBl()) {
						pPtccPrueba.setPruebaValBl("1".equals(rqAccPruebas.getPruebaValBl()));
					} else {
						pPtccPrueba.setPruebaValBl(false);
					}

					if (rqAccPruebas.existsPruebaIntAbOff()) {
						pPtccPrueba.setPruebaIntAbOff("1".equals(rqAccPruebas.getPruebaIntAbOff()));
					} else {
						pPtccPrueba.setPruebaIntAbOff(false);
					}

					if (rqAccPruebas.existsPruebaIntCrOn()) {
						pPtccPrueba.setPruebaIntCrOn("1".equals(rqAccPruebas.getPruebaIntCrOn()));
					} else {
						pPtccPrueba.setPruebaIntCrOn(false);
					}

					if (rqAccPruebas.existsPruebaIntEx()) {
						pPtccPrueba.setPruebaIntEx("1".equals(rqAccPruebas.getPruebaIntEx()));
					} else {
						pPtccPrueba.setPruebaIntEx(false);
					}

					if (rqAccPruebas.existsPruebaIntPat()) {
						pPtccPrueba.setPruebaIntPat("1".equals(rqAccPruebas.getPruebaIntPat()));
					} else {
						pPtccPrueba.setPruebaIntPat(false);
					}

					if (rqAccPruebas.existsPruebaIntBl()) {
						pPtccPrueba.setPruebaIntBl("1".equals(rqAccPruebas.getPruebaIntBl()));
					} else {
						pPtccPrueba.setPruebaIntBl(false);
					}

					pPtccPrueba.setOtrosPrueba(rqAccPruebas.getOtrosPrueba());

					if ("1".equals(rqAccPruebas.getActivaPrueba())) {
						pPtccPrueba.setActivaPrueba(true);
					} else {
						pPtccPrueba.setActivaPrueba(false);
					}

					if (rqAccPruebas.existsPruebaIntIn()) {
						pPtccPrueba.setPruebaIntIn("1".equals(rqAccPruebas.getPruebaIntIn()));
					} else {
						pPtccPrueba.setPruebaIntIn(false);
					}

					if (rqAccPruebas.existsSecDescargo()) {
						pPtccPrueba.setSecDescargo(new Long(rqAccPruebas.getSecDescargo()));
					} else {
						pPtccPrueba.setNullSecDescargo();
					}

					if (rqAccPruebas.existsPruebaIntTag()) {
						pPtccPrueba.setPruebaIntTag("1".equals(rqAccPruebas.getPruebaIntTag()));
					} else {
						pPtccPrueba.setPruebaIntTag(false);
					}

					if (rqAccPruebas.existsPruebaValvTag()) {
						pPtccPrueba.setPruebaValvTag("1".equals(rqAccPruebas.getPruebaValvTag()));
					} else {
						pPtccPrueba.setPruebaValvTag(false);
					}

					pPtccPrueba.setUpdateProgram(header.getClass().getName());
					pPtccPrueba.setUpdateUser(String.valueOf(header.getUser().getId()));
					// Both create and update dates are set to today, so an updated test row also
					// gets a new create date.
					pPtccPrueba.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					pPtccPrueba.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));

					if (boInsert) {
						pPtccPrueba.insert(header.getConn());
					} else {
						pPtccPrueba.update(header.getConn());
					}

				}

			}
			// Obtiene el bloqueo de los datos de firmas y ejecuci?n
			CenopePtccFirmasHelper.getFirmasConfigBloqueo(header, lCodElemento, lIdPermTrabajo, permDb.getFecHorSolicitud(), true, false, false,
					errorBundle);

		} // end if (lTipoPT > 0)

		// OT media conditions are removed on every modification, whatever the permit type.
		CenOpePtccHelper.deleteCondMediosOt(lIdPermTrabajo, conn);

		// When the request has no IndDescargado, the permit keeps its stored value.
		if (!permData.isNullIndDescargado()) {
			if (permData.getIndDescargado() == 1) {
				permDb.setIndDescargado(true);
			} else {
				permDb.setIndDescargado(false);
			}
		} else {
			permHcoDb.setNullIndDescargado();
		}

		// Without IndTierra in the request, both the indicator and the earth points are nulled.
		// With the indicator at 0, only the points are nulled.
		if (!permData.isNullIndTierra()) {
			if (permData.getIndTierra() == 1) {
				permDb.setIndTierra(true);
				permDb.setTomasTierra(permData.getTomasTierra());
			} else {
				permDb.setIndTierra(false);
				permDb.setNullTomasTierra();
			}
		} else {
			permDb.setNullIndTierra();
			permDb.setNullTomasTierra();
		}

		// Only type 2 permits store the external executor, additional elements, other conditions,
		// authoriser flags and return days.
		if (lTipoPT == 2) {
			permDb.setEjecutorExterno(permData.getEjecutorExterno());
			permDb.setElementosAdicionales(permData.getElemAdicionales());
			permDb.setOtrasCondiciones(permData.getOtrasCondic());
			permDb.setPruebasAut(permData.getPruebasAutorizante());
			permDb.setDescargoAut(permData.getDescAutorizante());
			permDb.setCodAreaSupervisor(permData.getCodAreaSupervisor());
			permDb.setCodArea((permData.getCodArea()));
			permDb.setElemAdicAutorizante(permData.getElemAdicAutorizante());
			if (!permData.isNullNumDiasDevolucion()) {
				permDb.setNumDiasDev(permData.getNumDiasDevolucion());
			} else {
				permDb.setNullNumDiasDev();
			}
		}

		// Regardless of type, this flag also copies the external executor.
		if (CenOpeShared.getOpeAplicaEjecutorExt()) {
			permDb.setEjecutorExterno(permData.getEjecutorExterno());
		}

		if (CenOpeShared.getOpeActivarTiposPtcc() && (!permData.isNullIdPtccTipo())) {
			permDb.setIdPtccTipo(permData.getIdPtccTipo());

			// This runs when PdT types are active, a type id is given and IsPTMaximo is 1. The
			// configuration for that type and the permit's node then decides whether the permit
			// code is rebuilt. Only when codes are independent per type is a new code built with
			// the type's prefix; an empty search keeps the current code.
			if (permData.getIsPTMaximo() == 1) {

				listTipoConfig = CenopePtccTiposConfig.search(conn, "ID_PTCC_TIPO = " + permData.getIdPtccTipo() + " AND ID_SECUENCIAL_ELEMENTOS = "
						+ permDb.getCodNodoAsociado(), "");

				if (!listTipoConfig.isEmpty()) {
					pTipoConfig = (CenopePtccTiposConfig) listTipoConfig.get(0);

					// Si los codigos de PdT son independientes por tipo
					if (pTipoConfig.getIndCodIndepend() == true) {
						strCodPerm = CenOpePtccHelper.getCodPT(header, String.valueOf(permDb.getCodNodoAsociado()), permData.getIdPtccTipo(), true,
								pTipoConfig.getPrefijo(), errorBundle);
						permDb.setCodPermTrabajo(strCodPerm);
					}

				}

			}
		}

		permDb.setTramitacion(permData.getTramitacion());

		if (permData.getFecFinAcordTs() != null) {
			permDb.setFechaFinAcordadaExtended(new java.sql.Date(permData.getFecFinAcordTs().getTime()));
		} else {
			permDb.setNullFechaFinAcordada();
		}

		if (permData.getDescDelegado() == 1) {
			permDb.setDescDelegado(true);
		} else {
			permDb.setDescDelegado(false);
		}

		if (!permData.getNullDevDiaria()) {
			permDb.setDevDiaria(permData.getDevDiaria());
		} else {
			permDb.setNullDevDiaria();
		}

		if (!permData.getNullDevFinde()) {
			permDb.setDevFinde(permData.getDevFinde());
		} else {
			permDb.setNullDevFinde();
		}

		if (permData.getSistControl() == 1) {
			permDb.setSistemasControl(true);
		} else {
			permDb.setSistemasControl(false);
		}

		if (permData.getRemControl() == 1) {
			permDb.setRemotasTelec(true);
		} else {
			permDb.setRemotasTelec(false);
		}

		if (permData.getComunicaciones() == 1) {
			permDb.setComunicaciones(true);
		} else {
			permDb.setComunicaciones(false);
		}

		permDb.setComprobCcph(permData.getComprobCCPH());

		permDb.setNumZonasTrab(permData.getNumZonasTrab());

		permDb.setMotivoAplaz(permData.getMotivoAplaz());

		// The type id is written even when type activation is off, as long as the request carries
		// one.
		if (!permData.isNullIdPtccTipo()) {
			permDb.setIdPtccTipo(permData.getIdPtccTipo());
		}

		// Cambia los datos de los interlocutores
		if (ptccModReg.existsInterlocutores()) {
			ICenOpePtccModRequest.PtccModReg.Interlocutores interloculores = ptccModReg.getInterlocutores();
			ptccHelp.insertModifyInterlocutores(interloculores, header, lIdPermTrabajo);
		}

		// Cambia los datos de coordinaci?n y autorizaci?n
		if (ptccModReg.existsCoordinacion()) {
			ICenOpePtccModRequest.PtccModReg.Coordinacion rqCoordinacion = null;
			rqCoordinacion = ptccModReg.getCoordinacion();
			ptccHelp.insertUpdateCoord(rqCoordinacion, lIdPermTrabajo, header);
		}

		if (CenOpeShared.getOpePtccActDesarrollosEndesa()) {

			if (permData.getCodSolicitante() == null) {
				permDb.setNullCodSolicitante();
			} else {
				permDb.setCodSolicitante(permData.getCodSolicitante());
			}
		}

		if (CenOpeShared.getPtccModifPTBorradorDevuelto()) {

			// A non-empty requester code overrides the stored one; null or empty keeps it.
			if (permData.getCodSolicitante() != null && !"".equals(permData.getCodSolicitante())) {
				permDb.setCodSolicitante(permData.getCodSolicitante());
			}
		}

		if (permData.getObservacion() != null) {
			permDb.setObservacion(permData.getObservacion());
		}

		if (permData.getObservProgram() != null) {
			permDb.setObservProgram(permData.getObservProgram());
		}

		if (permData.getAgenteDescargo() != null) {
			permDb.setAgenteDesc(permData.getAgenteDescargo());
		}

		if (permData.getTabletOrigen() != null) {
			permDb.setTabletOrigen(permData.getTabletOrigen());
		}

		// 0 means no origin user, and the stored value is kept.
		if (permData.getUserOrigen() != 0L) {
			permDb.setUserOrigen(permData.getUserOrigen());
		}

		// This is the only write of the main row; every setter above changed only the in-memory
		// copy. The history row built next copies code, node, state, requester and area from
		// permDb, so it must be filled after all of those setters and after this update.
		permDb.update(conn);

		// En el caso que exista la tag se borran las relaciones con los PTs asociados
		if (lTipoPT > 0 && ptccModReg.existsHayBorrado() && ptccModReg.getHayBorrado() == 1)
			deletePTsAsociados(conn, lIdPermTrabajo);

		// Each modification adds a new history row with lock 1; earlier history rows are never
		// changed here.
		permHcoDb.newId(conn);
		permHcoDb.setIdPermTrabajo(lIdPermTrabajo);

		if (lDuracion != null) {
			permHcoDb.setDuracion(lduracion);
		} else {
			permHcoDb.setNullDuracion();
		}

		permHcoDb.setFecHorIniExtended(dFecHorIni);

		if (lIndPruebas == 1) {
			permHcoDb.setIndPruebas(true);
		} else {
			permHcoDb.setIndPruebas(false);
		}

		if (lIndRiesgoEsp == 1) {
			permHcoDb.setIndRiesgosEsp(true);
		} else {
			permHcoDb.setIndRiesgosEsp(false);
		}
		if (lIndDescargo == 1) {
			permHcoDb.setIndDescargo(true);
		} else {
			permHcoDb.setIndDescargo(false);
		}

		permHcoDb.setCodRiesgoEsp(sCodRiesgoEsp);
		permHcoDb.setCodEjecutor(sCodEjecutor);
		permHcoDb.setDesEjecutor(sDesEjecutor);
		permHcoDb.setCodSupervisor(permData.getCodSupervisor());
		permHcoDb.setAlcance(sAlcance);
		permHcoDb.setOtros(sOtros);

		if (permDb.getCodAreaEjec() == null) {
			permHcoDb.setNullCodAreaEjec();
		} else {
			permHcoDb.setCodAreaEjec(permDb.getCodAreaEjec());
		}

		if (permDb.getDesAreaEjec() == null) {
			permHcoDb.setNullDesAreaEjec();
		} else {
			permHcoDb.setDesAreaEjec(permDb.getDesAreaEjec());
		}

		permHcoDb.setCodPermTrabajo(permDb.getCodPermTrabajo());
		permHcoDb.setCodNodoAsociado(permDb.getCodNodoAsociado());
		permHcoDb.setCodElemento(lCodElemento);
		permHcoDb.setItemElemento(sItem);

		dFecHorSolicitud = permDb.getFecHorSolicitud();
		permHcoDb.setFecHorSolicitudExtended(dFecHorSolicitud);
		permHcoDb.setIdEstado(permDb.getIdEstado());
		permHcoDb.setCodSolicitante(permDb.getCodSolicitante());
		permHcoDb.setCodArea(permDb.getCodArea());
		permHcoDb.setIdDeinTiposDesc(permDb.getIdDeinTiposDesc());

		if (sOtInterface != null) {
			permHcoDb.setOtInterface(sOtInterface);
		} else {
			permHcoDb.setNullOtInterface();
		}

		permHcoDb.setCodUsuAct(sCodUsuAct);
		// History uses the database system date from the header, while the main row used the
		// update date from the request.
		dFecActual = new java.sql.Date((CenOpeComunHelper.getSystemDate(header)).getTime());
		permHcoDb.setFecHorActExtended(dFecActual);
		permHcoDb.setOptimistLock(1);

		if (lTipoPT > 0) {
			permHcoDb.setGenerico(permDb.getGenerico());
			permHcoDb.setCodSupervisor(permDb.getCodSupervisor());
		}
		permHcoDb.setElementDesc(permDb.getElementDesc());

		if (ptccModReg.existsCopiaSol()) {
			permHcoDb.setCopiaSolicitante(ptccModReg.getCopiaSol());
		}

		if (!permData.isNullIndDescargado()) {
			if (permData.getIndDescargado() == 1) {
				permHcoDb.setIndDescargado(true);
			} else {
				permHcoDb.setIndDescargado(false);
			}
		} else {
			permHcoDb.setNullIndDescargado();
		}

		if (!permData.isNullIndTierra()) {
			if (permData.getIndTierra() == 1) {
				permHcoDb.setIndTierra(true);
				permHcoDb.setTomasTierra(permData.getTomasTierra());
			} else {
				permHcoDb.setIndTierra(false);
				permHcoDb.setNullTomasTierra();
			}
		} else {
			permHcoDb.setNullIndTierra();
			permHcoDb.setNullTomasTierra();
		}

		if (lTipoPT == 2) {
			permHcoDb.setDescargoAut(permData.getDescAutorizante());
			permHcoDb.setPruebasAut(permData.getPruebasAutorizante());
			permHcoDb.setEjecutorExterno(permData.getEjecutorExterno());
			permHcoDb.setOtrasCondiciones(permData.getOtrasCondic());
			permHcoDb.setElementosAdicionales(permData.getElemAdicionales());
			permHcoDb.setCodAreaSupervisor(permData.getCodAreaSupervisor());
			permHcoDb.setElemAdicAutorizante(permData.getElemAdicAutorizante());

			if (!permData.isNullNumDiasDevolucion()) {
				permHcoDb.setNumDiasDev(permData.getNumDiasDevolucion());
			} else {
				permHcoDb.setNullNumDiasDev();
			}
		}

		if (CenOpeShared.getOpeAplicaEjecutorExt()) {
			permHcoDb.setEjecutorExterno(permData.getEjecutorExterno());
		}

		if (CenOpeShared.getOpeActivarTiposPtcc()) {

			if (!permData.isNullIdPtccTipo()) {
				permHcoDb.setIdPtccTipo(permData.getIdPtccTipo());
			} else {
				permHcoDb.setNullIdPtccTipo();
			}
		} else {

			if (!permData.isNullIdPtccTipo()) {
				permHcoDb.setIdPtccTipo(permData.getIdPtccTipo());
			}

		}

		if (permData.getOTExterna() == 1) {
			permHcoDb.setOtExterna(true);
		} else {
			permHcoDb.setOtExterna(false);
		}

		if (permData.getOTExterna() == 1) {
			permHcoDb.setOtExterna(true);
		} else {
			permHcoDb.setOtExterna(false);
		}

		permHcoDb.setTramitacion(permData.getTramitacion());

		if (permData.getFecFinAcordTs() != null) {
			permHcoDb.setFechaFinAcordadaExtended(new java.sql.Date(permData.getFecFinAcordTs().getTime()));
		} else {
			permHcoDb.setNullFechaFinAcordada();
		}

		if (permData.getDescDelegado() == 1) {
			permHcoDb.setDescDelegado(true);
		} else {
			permHcoDb.setDescDelegado(false);
		}

		if (!permData.getNullDevDiaria()) {
			permHcoDb.setDevDiaria(permData.getDevDiaria());
		} else {
			permHcoDb.setNullDevDiaria();
		}

		if (!permData.getNullDevFinde()) {
			permHcoDb.setDevFinde(permData.getDevFinde());
		} else {
			permHcoDb.setNullDevFinde();
		}

		if (permData.getSistControl() == 1) {
			permHcoDb.setSistemasControl(true);
		} else {
			permHcoDb.setSistemasControl(false);
		}

		if (permData.getRemControl() == 1) {
			permHcoDb.setRemotasTelec(true);
		} else {
			permHcoDb.setRemotasTelec(false);
		}

		if (permData.getComunicaciones() == 1) {
			permHcoDb.setComunicaciones(true);
		} else {
			permHcoDb.setComunicaciones(false);
		}

		permHcoDb.setComprobCcph(permData.getComprobCCPH());

		permHcoDb.setNumZonasTrab(permData.getNumZonasTrab());

		permHcoDb.setMotivoAplaz(permData.getMotivoAplaz());

		if (CenOpeShared.getOpePtccActDesarrollosEndesa()) {

			if (permData.getCodSolicitante() == null) {
				permHcoDb.setNullCodSolicitante();
			} else {
				permHcoDb.setCodSolicitante(permData.getCodSolicitante());
			}
		}

		if (CenOpeShared.getPtccModifPTBorradorDevuelto()) {

			if (permData.getCodSolicitante() != null && !"".equals(permData.getCodSolicitante())) {
				permHcoDb.setCodSolicitante(permData.getCodSolicitante());
			}
		}

		if (permData.getObservacion() != null) {
			permHcoDb.setObservacion(permData.getObservacion());
		}

		if (permData.getObservProgram() != null) {
			permHcoDb.setObservProgram(permData.getObservProgram());
		}

		if (permData.getIndMobile() == 0) {
			permHcoDb.setIndMobile(false);
		} else {
			permHcoDb.setIndMobile(true);
		}

		// Se prepara la accion generica para toda la entidad HCO
		String strAccion = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_PT_MODIFICADO", header.getCountry().getCountryCode(), header.getConn());
		// The action text of the history row is looked up by key and by the caller's country code.
		permHcoDb.setAccion(strAccion);

		// History observations and the download date always start empty for a modification.
		permHcoDb.setNullObservaciones();

		if (permData.getAgenteDescargo() != null) {
			permHcoDb.setAgenteDesc(permData.getAgenteDescargo());
		} else {
			permHcoDb.setNullAgenteDesc();
		}

		permHcoDb.setNullFechaDescarga();

		// Origin tablet and user reach history only for mobile modifications, and 0 is treated as
		// no origin user.
		if (permData.getModMobile() == 1) {
			permHcoDb.setModMobile(true);

			if (permData.getTabletOrigen() != null)
				permHcoDb.setTabletOrigen(permData.getTabletOrigen());
			else
				permHcoDb.setNullTabletOrigen();

			if (permData.getUserOrigen() != 0)
				permHcoDb.setUserOrigen(permData.getUserOrigen());
			else
				permHcoDb.setNullUserOrigen();
		} else {
			permHcoDb.setModMobile(false);
		}

		permHcoDb.insert(conn);

		// For special permits, history copies risks and instructions from the request, but OTs
		// from the stored links. It therefore reflects the link rebuild done above.
		if (lTipoPT > 0) {
			// Comprueba si existe el nodo y dentro, para evitar los nodos vacios se
			// indica que ha de tener Data
			if (ptccModReg.existsEspRisk()) {
				riesgosEsp = ptccModReg.getEspRisk();
				insertHcoSpecialRisks(riesgosEsp, header, permHcoDb.getIdHcoPermTrabajo());
			}

			// Actualiza las instrucciones de seguridad.
			if (ptccModReg.existsInstrSeg()) {
				ICenOpePtccModRequest.PtccModReg.InstrSeg instrSeg = ptccModReg.getInstrSeg();
				insertHcoInstrSeg(instrSeg, header, permHcoDb.getIdHcoPermTrabajo());
			}

			// Se inserta en hco.rel_ot el valor correspondiente haciendo uso del
			// valor de la tabla operacion.rel_ot
			CenopePtccOt ptOT = new CenopePtccOt();
			Vector vPtccOT = null;
			vPtccOT = CenopePtccOt.search(header.getConn(), "ID_PERM_TRABAJO=" + permHcoDb.getIdPermTrabajo(), "");

			// Si la operaci?n devolvi? Ots a?adir
			if (vPtccOT.size() > 0) {
				for (int i = 0; i < vPtccOT.size(); i++) {
					ptOT = (CenopePtccOt) vPtccOT.elementAt(i);
					CenOpePtccHelper.insertPtccHcoOT(header, ptOT.getIdOt(), ptOT.getNumOt(), permHcoDb.getIdHcoPermTrabajo(),
							permHcoDb.getIdPermTrabajo(), errorBundle, ptOT.getOtPrincipal());
				}
			}
		}

		// En hco.hco_interl se inserta el mismo registro que en
		// operacion.rel_interl
		Vector vInterlocutores = CenopePtccInterlocutores.search(header.getConn(),
		"ID_PERM_TRABAJO = " + permHcoDb.getIdPermTrabajo(), "");
		// Only the first interlocutor row is copied to history.
		if (!vInterlocutores.isEmpty()) {
			CenopePtccInterlocutores pInterlocutores = (CenopePtccInterlocutores) vInterlocutores.get(0);
			CenOpePtccHelper.insertHcoInterl(permHcoDb.getIdHcoPermTrabajo(), pInterlocutores, header);
		}

		// En hco.hco_coord se inserta el mismo registro que en operacion.coordinacion
		Vector vCoordinacion = CenopePtccCoordinacion.search(header.getConn(), "ID_PERM_TRABAJO = " + permHcoDb.getIdPermTrabajo(), "");

		// Only the first coordination row is copied to history.
		if (!vCoordinacion.isEmpty()) {
			CenopePtccCoordinacion pCoord = (CenopePtccCoordinacion) vCoordinacion.get(0);
			CenOpePtccHelper.insertHcoCoord(permHcoDb.getIdHcoPermTrabajo(), pCoord, permHcoDb.getIdPermTrabajo(), header);
		}

		// Schemas, engineers and LAA data are copied to history for every permit type.
		CenOpePtccHelper.insertHcoSchema(header, lIdPermTrabajo, permHcoDb.getIdHcoPermTrabajo());
		CenOpePtccHelper.insertHcoPtccIngeRel(header, lIdPermTrabajo, permHcoDb.getIdHcoPermTrabajo());
		CenOpePtccHelper.insertHcoLaa(header, lIdPermTrabajo, permHcoDb.getIdHcoPermTrabajo());

		// Se obtiene el COD correspondiente al ejecutor del pt:
		long lEjecutor = 0L;
		long lSupervisor = 0L;

		// Si existe el COD del Ejecutor, se recoge, sino se queda a 0 y se envian nulos.
		if (permDb.getCodEjecutor() != null && !permDb.getCodEjecutor().equals("")) {
			lEjecutor = Long.valueOf(permDb.getCodEjecutor()).longValue();
		}

		if (!permDb.getCodSupervisor().equals("")) {
			lSupervisor = Long.valueOf(permDb.getCodSupervisor()).longValue();
		}

		// The work team of new OTs is updated only when mobile support is active for the permit's
		// request date and at least one OT was marked Nueva.
		if (ptccHelp.getActPtccMobile(dFecHorSolicitud) && (!lstOts.isEmpty())) {
			ptccHelp.updateUserOT(permDb.getCodNodoAsociado(), lEjecutor, permDb.getDesEjecutor(), lSupervisor, lstOts, conn, header);
		}

		// Se rellena el resultado de la operaci?n con el OptimistLock
		ptccRs.setOptimistLock(permDb.getOptimistLock());

		// Comenta ser? cero (0) siempre y cuando no retorne errores.
		ptccRs.setRet(0);

		// The permit and its history are committed here, before updateCyMsfromPT runs. Anything
		// that call writes is committed later by execute. If it throws, the caller gets an error
		// even though the permit change is already stored.
		conn.commit();

		ptccHelp.updateCyMsfromPT(header,permDb);

		return ptccRs;

	}

	/**
	 * Elimina las relaciones del PdT con sus PdT asociados
	 *
	 * @param conn:
	 *            conexion a la base de datos
	 * @param lIdPt:
	 *            identificador del PdT objeto de estudio
	 */

	private void deletePTsAsociados(Connection conn, long lIdPt) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException {

		// Only relation rows whose ID_PERM_TRABAJO equals this permit are deleted.
		Vector vAssociateds = null;
		String where = "ID_PERM_TRABAJO =";
		where += lIdPt;

		// Obtenemos los PdT asociados con el actual
		vAssociateds = CenopePtccRelPermisos.search(conn, where, "");

		for (int j = 0; j < vAssociateds.size(); j++)
			((CenopePtccRelPermisos) vAssociateds.get(j)).delete(conn);

	}

	/**
	 * M?todo encargado del cambio de estado de los permisos asociados
	 */
	private void cambioEstadoAsociados(Request rq, Connection conn, ResourceBundle errorBundle)
	throws BusinessRuleException, MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, InvalidResult, SQLException,
	GcqsQuerySystemException, GcgcCorruptedRegisterException {

		// Variable para guardar la informaci?n del Permiso de trabajo.
		CenopePtccHcoEstados pCenopePtccHcoEstados = null;
		CenopePtccPermTrabajo pCenopePtccPermTrabajo = null;

		// These are the flags sent to the web portal. They are declared outside the loop: once a
		// closed state sets iWorkPermit to 0, or an authorised permit with descargo sets
		// iDischarge to 1, later permits in the same request are sent those values too. iCEStatus
		// and iOthers are always 0.
		int iWorkPermit = 1;
		int iDischarge = 0;
		int iCEStatus = 0;
		int iOthers = 0;

		// Usuario del servicio
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);

		// Los datos del XML petici?n y las ot asociadas
		CenOpePtccCambioEstadoAsociadoRequestDOMImpl ptccRq = (CenOpePtccCambioEstadoAsociadoRequestDOMImpl) rq;

		// Comprobaci?n de campos obligatorios
		ptccRq.validateMandatoryFields();

		pCenopePtccHcoEstados = new CenopePtccHcoEstados();

		/* Helper del permiso */
		CenOpePtccHelper helper = new CenOpePtccHelper();

		long lIdEstadoNew = ptccRq.getIdEstado();
		String ls_cod_usu = ptccRq.getCodUsuCambio();
		// Every history row written in this loop carries the same comment from the bundle.
		String ls_comentario = errorBundle.getString("CommentChangeStateAssociate");

		// Se obtiene la lista con los Ids de los PTs
		ICenOpePtccCambioEstadoAsociadoRequest.PtccList listPtsRq = ptccRq.getPtccList();

		for (int i = 0; i < listPtsRq.getIdPTCount(); i++) {
			// Obtiene mediante el identificador el Perm Trabajo (Perm_trabajo)
			// Permiso de trabajo.
			pCenopePtccPermTrabajo = CenopePtccPermTrabajo.read(conn, listPtsRq.getIdPT(i));
			// The previous state is read before the helper applies the new one, because it decides
			// whether a history row is written.
			long lIdEstadoOld = pCenopePtccPermTrabajo.getIdEstado();

			// se crea un permiso para ligar la cabecera y el permiso de
			// trabajo.
			CenOpePtccPermisoData permiso = new CenOpePtccPermisoData();

			// Se montan los datos desde el XML petici?n al objeto
			// permiso.
			pCenopePtccPermTrabajo = helper.createPtccPermTrabajo(header, "NORMAL_PTCC", errorBundle,
					"CENOPE_MET_COMUN_OBT_COD_FUNCIONAL", "CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL", permiso, 2,
					pCenopePtccPermTrabajo, lIdEstadoOld, lIdEstadoNew);

			// Si el permiso no estaba en borrador se registra el cambio de estado
			if (lIdEstadoOld != CenOpeShared.getOpeEstadoPtccBorrador()) {
				// Se crea un nuevo registro en el hist?rico de estados.
				pCenopePtccHcoEstados.newId(conn);

				// Se rellenan los datos sin notificar al perm_trabajo.
				pCenopePtccHcoEstados.setIdPermTrabajo(listPtsRq.getIdPT(i));
				// One history object is reused for all permits; newId gives it a fresh id before
				// each insert.
				pCenopePtccHcoEstados.setIdEstado(lIdEstadoNew);
				pCenopePtccHcoEstados.setFecHorCambioExtended(new java.sql.Date(new java.util.Date().getTime()));
				pCenopePtccHcoEstados.setComentario(ls_comentario);
				pCenopePtccHcoEstados.setCodUsuCambio(String.valueOf(ls_cod_usu));
				pCenopePtccHcoEstados.setCodUsuAct(String.valueOf(rq.getUser().getId()));
				pCenopePtccHcoEstados.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
				pCenopePtccHcoEstados.setOptimistLock(1);

				pCenopePtccHcoEstados.insert(conn);
			}

			// Se env?an al portal web la autorizaci?n y el cierre
			if (CenOpeShared.getOpePtccSendCambioEstadoToWebPortal()
					&& ((lIdEstadoNew == CenOpeShared.getOpeEstadoPtccAutorizado()) || (lIdEstadoNew == CenOpeShared.getOpeEstadoPtccCerrado()))) {

				// Permiso cerrado-> impedimento de trabajo = 0

				if (lIdEstadoNew == CenOpeShared.getOpeEstadoPtccCerrado())
					iWorkPermit = 0;

				// Si tiene descargo se setea
				if (pCenopePtccPermTrabajo.getIndDescargo()
						&& (lIdEstadoNew == CenOpeShared.getOpeEstadoPtccAutorizado()))
					iDischarge = 1;

				CenOpeVisualDischargesHelper.sendChangesToWebPortal(header, listPtsRq.getIdPT(i), iWorkPermit, iDischarge, iCEStatus, iOthers,
						errorBundle);

			}
		} // End for i to PTCC count.
		// All permits of the list change state in one transaction, so a failure on any of them
		// throws before this commit.
		conn.commit();

	} // End cambioEstadoAsociados

	/**
	 * M?todo encargado de obtener la lista de ots ligadas a un permiso
	 *
	 * @return resultado
	 */
	@SuppressWarnings("unchecked")
	private Result ptccListOTs(Connection _conn, Request _rq) throws MissingMandatoryFieldException, BusinessRuleException,
	InvalidValueFormatException, InvalidRequest, InvalidResult {

		// Creaci?n del objeto request XML
		CenOpePtccRelOtsRequestDOMImpl otRq = (CenOpePtccRelOtsRequestDOMImpl) _rq;

		// Verificaci?n de campos obligatorios para el servicio CenOpePtccRelOts
		otRq.validateMandatoryFields();

		// The OT ids from the request go to the interface as one list under the label IDS_LIST.
		int ots = otRq.getGlobal().getDataCount();
		ArrayList listId = new ArrayList();

		if (ots >= 0) {
			for (int i = 0; i < ots; i++) {
				listId.add(otRq.getGlobal().getData(i).getId());
			}
		}

		// Si el campo PtccExt no existe en la petici?n XML, entonces se trata
		// de un PdT interno
		boolean bOrigenExt = false;
		// Without PtccExt the permit is treated as internal and OPEMAN0001 is used. PtccExt true
		// selects OPEMAN0007, the interface that includes documentation.
		if (otRq.getGlobal().existsPtccExt()) {
			bOrigenExt = otRq.getGlobal().getPtccExt();
		}

		// Creaci?n del objeto request BDI
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(_rq, _conn);

		// The interface header reuses the same connection and user, so the interface runs inside
		// this request's transaction.
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setConn(header.getConn());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());

		// Montar args y labels
		ArrayList args = new ArrayList();
		ArrayList labels = new ArrayList();
		args.add(listId);
		labels.add("IDS_LIST");
		String sInterfaz = "";
		ArrayList resul = null;

		// Lanzar la interfaz correspondiente
		if (bOrigenExt)
			resul = CenBdiInterfaceLaunchHelper.launchInterface(bdiHeader, S_INT_OPE_MAN_DOC, args, labels);
		else
			resul = CenBdiInterfaceLaunchHelper.launchInterface(bdiHeader, S_INT_OPE_MAN, args, labels);

		// Obtener los datos de retorno
		ICenOpePtccRelOtsResult.Global.Data data = null;
		ICenOpePtccRelOtsResult.Global global = new ICenOpePtccRelOtsResult.Global();

		// Preparar la respuesta
		if (resul.size() > 0) {
			// Only the first element of the interface result is read, as a list of
			// CenBdiDataWorkOrder. An empty result gives an empty Global.
			ArrayList otList = (ArrayList) resul.get(0);
			if (otList.size() > 0) {
				CenBdiDataWorkOrder ot = new CenBdiDataWorkOrder();

				for (int i = 0; i < otList.size(); i++) {
					ot = (CenBdiDataWorkOrder) otList.get(i);
					data = new ICenOpePtccRelOtsResult.Global.Data();
					data.setCodElemento(ot.getCodElement());
					data.setDesElemento(ot.getDesElement());
					data.setCodEstado(ot.getCodState());
					data.setDesEstado(ot.getDesState());
					data.setDesTrabajo(ot.getDesWork());
					data.setIdOt(ot.getIdOt());

					if (CenOpeShared.getPtccActOtsExt()) {
						// With external OTs active, the reported OT number is the external one.
						data.setNumOt(String.valueOf(ot.getNumOtExt()));
					} else {
						data.setNumOt(String.valueOf(ot.getNumOt()));
					}

					data.setIdDocumento(ot.getIdDocument());
					data.setCodDocumento(ot.getCodDocument());
					data.setTipoDocumento(ot.getTypeDocument());
					data.setElementoOpe(ot.getElemOpe());
					data.setNomFuncional(ot.getNomFuncional());
					data.setCodServEjec(ot.getCodServEjec());
					data.setMotivo(ot.getMotivo());
					data.setUsuarioIngenMobile(ot.getUsuarioIngenMobile());
					global.addData(data);
				}
			}
		}

		/********* PREPARACI?N DEL FICHERO DE SALIDA *********/
		CenOpePtccRelOtsResultDOMImpl listOTs = new CenOpePtccRelOtsResultDOMImpl();

		listOTs.setGlobal(global);

		return (listOTs);
	}

	/**
	 * M?todo encargado de la creaci?n de un permiso
	 *
	 * @return resultado
	 */

	private ResultDOMImpl insertPtcc(Request rq, Connection conn, ResourceBundle errorBundle)
	throws BusinessRuleException, MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, InvalidResult, SQLException,
	GcgcCorruptedRegisterException, GcqsQuerySystemException {

		/* Variables iterativas */
		int j = 0;
		int iNumOt = 0;

		boolean bOtPrincipal = false;

		/* Respuesta id_permiso y cod_permiso */
		Long loIdPermTrabajo;
		String sCodPermTrabajo = "";
		long lIdPermTrabajo = 0L;

		Vector vecListIdPermTrabajo = new Vector();
		Vector vecListCodPermTrabajo = new Vector();
		List vList = null;
		ArrayList arrResult = new ArrayList();
		// Equipo de trabajo
		long loUser = 0L;

		/* Construido a partir de los datos del XML petici?n. */
		CenOpePtccPermisoData permiso = null;
		ICenOpePtccInsertRequest.PtccInsertReg ptccInsertReg = null;
		ICenOpePtccInsertRequest.PtccInsertReg.OtList otLista = null;
		ICenOpePtccInsertRequest.PtccInsertReg.OtList.OtReg otRegs = null;

		// riesgos especiales
		ICenOpePtccInsertRequest.PtccInsertReg.EspRisk riesgosEsp = null;

		/* Creamos el nuevo objeto petici?n seg?n el DOM creado. */
		CenOpePtccInsertRequestDOMImpl ptccInsertRq = (CenOpePtccInsertRequestDOMImpl) rq;

		/* Chequeo la obligatoriedad. */
		ptccInsertRq.validateMandatoryFields();

		ResultDOMImpl rs = new ResultDOMImpl();

		/* Se le identifica el servicio. */
		rs.setUser(rq.getUser());

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);

		CenOpePtccHelper ptccHelp = new CenOpePtccHelper();

		/* Obtenemos los datos de la petici?n y los montamos en una estructura. */
		ptccInsertReg = ptccInsertRq.getPtccInsertReg();
		otLista = ptccInsertReg.getOtList();
		iNumOt = otLista.getOtRegCount();

		// Almacena el n?mero de OT cuando se recorre la lista de Ots. Se tiene
		// solamente la principal o la ?nica.
		long lNumOT = 0;

		// lNumOT ends as the number of the last OT that qualifies: in unified mode the principal
		// OT, otherwise simply the last OT of the list. Example: non-unified with OTs 100 then 200
		// gives 200. No OT gives 0, which is stored as the text "0".
		if (iNumOt > 0) {
			CenOpePtccOtData otDatas = null;
			for (j = 0; j < iNumOt; j++) {
				otRegs = otLista.getOtReg(j);
				otDatas = new CenOpePtccOtData(otRegs, header);
				// The permit does not exist yet, so the OT data carries id 0 here. It is built
				// only to read the principal flag.
				otDatas.setIdPermTrabajo(lIdPermTrabajo);

				// Se toma el n?mero de ot, si:
				// es unificado y es la ot principal o
				// no se ha activado el uso de PdT unificados
				if (((CenOpeShared.getPtccUnificados()) && (otDatas.getOtPrincipal())) || (!(CenOpeShared.getPtccUnificados())))
					lNumOT = otRegs.getNumOt();
			}
		}

		permiso = new CenOpePtccPermisoData(ptccInsertReg, header);
		permiso.setOtInterface(String.valueOf(lNumOT));
		loIdPermTrabajo = ptccHelp.insertPtccPerm(header, permiso, errorBundle);
		lIdPermTrabajo = loIdPermTrabajo.longValue();

		// Obtenemos el c?digo del permiso del PTCC creado.
		CenopePtccPermTrabajo p = CenopePtccPermTrabajo.read(conn, lIdPermTrabajo);
		sCodPermTrabajo = p.getCodPermTrabajo();

		// For special types every OT starts as principal. In unified mode the Principal tag of
		// each OT overrides this, and for normal types outside unified mode all OTs are linked as
		// non-principal.
		if (ptccHelp.getTipoPts(header, permiso.getCodElemento(), new java.sql.Date((CenOpeComunHelper.getSystemDate(header)).getTime()), errorBundle) != 0L)
			bOtPrincipal = true;

		// Si la operaci?n de insertar el permiso ha sido sin errores?
		if (lIdPermTrabajo > 0) {
			/**********************************************************************
			 * Almacenar los datos relacionados con este permiso en BDD ReqXml -> ( (rel_ot)
			 * y hco_rel_ot )
			 *****************************************************************************/
			ICenOpePtccInsertRequest.PtccInsertReg.OtList otList = null;
			ICenOpePtccInsertRequest.PtccInsertReg.OtList.OtReg otReg = null;

			otList = ptccInsertReg.getOtList();
			iNumOt = otList.getOtRegCount();

			// Si se tiene al menos una ot, se dan de alta sus relaciones con el permiso
			if (iNumOt > 0) {

				Long loIdPtccOt = null;
				CenOpePtccOtData otData = null;

				for (j = 0; j < iNumOt; j++) {
					otReg = otList.getOtReg(j);
					otData = new CenOpePtccOtData(otReg, header);
					otData.setIdPermTrabajo(lIdPermTrabajo);

					if (CenOpeShared.getPtccUnificados()) {
						// si la ot es principal.
						if (otReg.existsPrincipal() && new Long(otReg.getPrincipal()) != null && otReg.getPrincipal() == 1) {
							bOtPrincipal = true;
						} else {
							bOtPrincipal = false;
						}
					}

					// Se busca que no exista la ot en la tabla antes de darla de alta.
					vList = CenopePtccOt.search(header.getConn(), "ID_PERM_TRABAJO = " + lIdPermTrabajo + " AND NUM_OT = " + otData.getNumOt(), "");

					if (vList.isEmpty()) {
						// Se da de alta la relacion de la ot con el permiso, en la tabla
						// operacion.rel_ot
						loIdPtccOt = ptccHelp.insertPtccOt(header, otData, errorBundle, bOtPrincipal);

						// Se anaden listas de materiales
						if ((CenOpeShared.getPtccUnificados()) && otReg.existsOtAgrup()) {
							ptccHelp.insertAgrupacionOT(header, loIdPtccOt.longValue(), otReg.getOtAgrup());
						} else if (ptccHelp.getTipoPts(header, permiso.getCodElemento(), new java.sql.Date((CenOpeComunHelper.getSystemDate(header)).getTime()),
								errorBundle) != 0L) {

							if (otReg.existsOtAgrup()) {
								ptccHelp.insertAgrupacionOT(header, loIdPtccOt.longValue(), otReg.getOtAgrup());
							}
						}
					}

				}

				if (p.getOtExterna() && ptccInsertReg.existsAgrupOTExterna()) {
					ICenOpePtccInsertRequest.PtccInsertReg.AgrupOTExterna rqAgrup = null;
					rqAgrup = ptccInsertReg.getAgrupOTExterna();

					ptccHelp.insertAgrupOTExterna(header, lIdPermTrabajo, rqAgrup);
				}

			}

			// Se borra condiciones de medios.
			CenOpePtccHelper.deleteCondMediosOt(lIdPermTrabajo, conn);

			vecListIdPermTrabajo.addElement(loIdPermTrabajo);
			vecListCodPermTrabajo.addElement(sCodPermTrabajo);

			// Special-type checks in this method use today's system date, while insertPtccBorrador
			// uses the stored request date for the history part.
			if (ptccHelp.getTipoPts(header, permiso.getCodElemento(), new java.sql.Date((CenOpeComunHelper.getSystemDate(header)).getTime()),
					errorBundle) != 0) {

				long lIdHcoPT = getIdHcoPermTrabajo(lIdPermTrabajo, conn);

				// ----------------------------------------------------------------------------------------------------------------
				// Comprobamos si existen riesgos especiales y los anadimos
				riesgosEsp = ptccInsertReg.getEspRisk();
				// Special-type requests must carry EspRisk and InstrSeg, because both are used
				// here without an existence check.
				insertSpecialRisks(riesgosEsp, header, lIdPermTrabajo);
				insertNewHcoSpecialRisks(riesgosEsp, header, lIdHcoPT);

				// Actualiza las instrucciones de seguridad.
				ICenOpePtccInsertRequest.PtccInsertReg.InstrSeg instrSeg = ptccInsertReg.getInstrSeg();
				insertInstrSeg(instrSeg, header, lIdPermTrabajo);
				insertNewHcoInstrSeg(instrSeg, header, lIdHcoPT);

				//Lista de id de ot
				ArrayList lstOts = new ArrayList();

				// Se dan de alta las ots en el hist?rico
				for (j = 0; j < iNumOt; j++) {
					otReg = otList.getOtReg(j);
					// History OTs are written from the request list, including entries skipped
					// above as duplicates.
					CenOpePtccHelper.insertPtccHcoOT(header, otReg.getIdOt(), otReg.getNumOt(), lIdHcoPT, lIdPermTrabajo, errorBundle,
							(otReg.getPrincipal() == 1L));
					lstOts.add(Long.valueOf(otReg.getIdOt()));
				}

				// Se obtiene el COD correspondiente al ejecutor del pt:
				long lEjecutor = 0L;
				long lSupervisor = 0L;

				// Si existe el COD del Ejecutor, se recoge, sino se queda a 0 y se envian nulos.
				if (p.getCodEjecutor() != null && !p.getCodEjecutor().equals("")) {
					lEjecutor = Long.valueOf(p.getCodEjecutor()).longValue();
				}

				if (!p.getCodSupervisor().equals("")) {
					lSupervisor = Long.valueOf(p.getCodSupervisor()).longValue();
				}


				if (ptccHelp.getActPtccMobile(p.getFecHorSolicitud()) && (!lstOts.isEmpty()) && !p.getOtExterna() && !ptccInsertReg.existsAgrupOTExterna()) {
					ptccHelp.updateUserOT(p.getCodNodoAsociado(), lEjecutor, p.getDesEjecutor(), lSupervisor, lstOts, conn, header);
				}

				// The OTs' interlocutor becomes the supervisor, or the executor when no supervisor
				// code is set. Generic permits, external-OT permits and external groupings skip
				// this step.
				if (!p.getGenerico() && CenOpeShared.getOpePtccActModInterlocutor() && !lstOts.isEmpty() && !p.getOtExterna() && !ptccInsertReg.existsAgrupOTExterna()) {

					// Si existe el COD del Supervisor se rellena este, sino, el del
					//ejecutor.
					if (!p.getCodSupervisor().equals("")) {
						loUser = Long.valueOf(p.getCodSupervisor()).longValue();
					} else {
						loUser = Long.valueOf(p.getCodEjecutor()).longValue();
					}
					//Recuperamos el resultado
					arrResult = ptccHelp.updateUserInterlocutorOT(loUser, lstOts, conn, header);
				}

				//anadimos los interlocutores en hco.hco_interl y operacion.rel_interl
				if (ptccInsertReg.existsInterlocutores()) {
					ICenOpePtccInsertRequest.PtccInsertReg.Interlocutores rqInterlocutores = null;
					rqInterlocutores = ptccInsertReg.getInterlocutores();

					ptccHelp.insertInterlocutores(rqInterlocutores, lIdHcoPT, lIdPermTrabajo, header);
				}

				// Se anaden los datos de coordinaci?n
				if (ptccInsertReg.existsCoordinacion()) {
					ICenOpePtccInsertRequest.PtccInsertReg.Coordinacion rqCoordinacion = null;
					rqCoordinacion = ptccInsertReg.getCoordinacion();
					ptccHelp.insertCoordinacion(rqCoordinacion, lIdHcoPT, lIdPermTrabajo, header);
				}

			}
		}

		// Si se ha ido todo bien, comprometemos la transacci?n.
		conn.commit();

		// The insert is already committed when warnings are built, so interlocutor problems are
		// reported in the result but never undo the permit.
		ICenOpePtccInsertResult rsInsertResult = null;
		rsInsertResult = loadRetListCodigo(vecListIdPermTrabajo, vecListCodPermTrabajo);

		// Construir mensaje de advertencia
		long loResultado = 0L;
		ICenOpePtccInsertResult.CenOpePtccModifInterlocutor rsModInt;
		rsModInt = new ICenOpePtccInsertResult.CenOpePtccModifInterlocutor();
		// Element 0 of arrResult is a result code. Code 3 lists each rejected OT from element 1 as
		// {number, state}, code 2 names the user whose id was sent, and other codes add no
		// message.
		if (!arrResult.isEmpty()) {
			loResultado = ((Long) arrResult.get(0)).longValue();

			//Si el resultado es 3, se informa del error de cada ot devuelta
			if (loResultado == 3) {
				ArrayList arrListOTs = (ArrayList) arrResult.get(1);
				for (int i = 0; i < arrListOTs.size(); i++) {
					Object[] objOT = (Object[]) arrListOTs.get(i);
					String strNumOt = String.valueOf(objOT[0]);
					String strEstadoOt = String.valueOf(objOT[1]);

					Object argError[] = new Object[2];
					argError[0] = strNumOt;
					argError[1] = strEstadoOt;
					String strError = ((CenOpeResourceBundle) errorBundle).getString("ErrorPtccModifInterlocutorOT",argError);
					rsModInt.addErrorModifOt(strError);
				}

			}
			//Si el resultado es 2, se informa del error con el nombre del usuario
			else if (loResultado == 2) {
				// The user name comes from GcssUser; if the id is not found, no message is added.
				Vector vGcssUser = GcssUser.search(conn, "USER_ID = " + loUser, "");

				if (!vGcssUser.isEmpty()) {

					GcssUser pUser = (GcssUser) vGcssUser.get(0);

					Object argError[] = new Object[1];
					argError[0] = pUser.getName();
					String strError = "";
					strError = ((CenOpeResourceBundle) errorBundle).getString("ErrorPtccModifInterlocutor",argError);

					rsModInt.setErrorModifInter(strError);
				}
			}

		}
		rsInsertResult.setCenOpePtccModifInterlocutor(rsModInt);

		// Devolver el resultado
		rs = (ResultDOMImpl) rsInsertResult;

		return rs;

	}

	/** Obtiene el identificador del hist?rico de un permiso */

	public long getIdHcoPermTrabajo(long lIdPt, Connection conn) throws SQLException {
		// Identificador de hco.hco_perm_trab
		long lIdHcoPermTrabajo = 0L;

		// Filtro para obtener el identificador del permiso
		String where = "ID_PERM_TRABAJO =";
		where += lIdPt;

		// Guarda el identificador del permiso
		Vector vHcoPermTrab = null;

		// Lee la info del PT actual
		vHcoPermTrab = CenopePtccHcoPermTrabajo.search(conn, where, "");

		// Si hay PTs recupera el identificador del actual
		if (vHcoPermTrab.size() > 0) {

			CenopePtccHcoPermTrabajo hcoPtDB = (CenopePtccHcoPermTrabajo) vHcoPermTrab.get(0);
			lIdHcoPermTrabajo = hcoPtDB.getIdHcoPermTrabajo();
		}

		// Returns 0 when the permit has no history row, and callers then attach history data to id
		// 0.
		return lIdHcoPermTrabajo;
	}

	/**
	 * M?todo encargado de dar de alta los riesgos especiales
	 */

	public void insertSpecialRisks(ICenOpePtccInsertRequest.PtccInsertReg.EspRisk riesgosEsp, CenOpeRqHeaderData header, long idPermiso)
	throws SQLException, InvalidRequest {

		// Variable para guardar la fecha de hoy,
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());

		// ----------------------------------------------------------------------------------------------------------------
		// Declaramos e inicializamos un objeto que representa la clase de
		// riesgos especiales, y creamos una nueva ID para dicho objeto
		CenopePtccRiesgosEspeciales riesgosDB = new CenopePtccRiesgosEspeciales();
		riesgosDB.newId(header.getConn());

		// Introducimos los datos de los riesgos especiales.
		riesgosDB.setIdPermTrabajo(idPermiso);

		if (riesgosEsp.getRec() == 1) {
			riesgosDB.setRequiereRp(true);
			// A preventive resource code of "-1" means a free-text resource: the description is
			// stored with code -1. Any other code must parse as a number and is stored with an
			// empty description. When Rec is not 1, neither field is set.
			if (!riesgosEsp.getCodRecPrev().equals("-1")) {
				riesgosDB.setCodRecPreventivo(new Long(riesgosEsp.getCodRecPrev()));
				riesgosDB.setDesRecPreventivo("");
			} else {
				riesgosDB.setDesRecPreventivo(riesgosEsp.getDesRecPrev());
				riesgosDB.setCodRecPreventivo(new Long(-1));
			}
		} else {
			riesgosDB.setRequiereRp(false);
		}

		if (riesgosEsp.getSPM() == 1) {
			riesgosDB.setSpm(true);
		} else {
			riesgosDB.setSpm(false);
		}

		riesgosDB.setObservaciones(riesgosEsp.getObservaciones());
		riesgosDB.setCondiParalizacion(riesgosEsp.getCondiParalizacion());
		riesgosDB.setProcRescEvac(riesgosEsp.getRescEvac());

		riesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
		riesgosDB.setFecHorAct(datToday);
		riesgosDB.setOptimistLock(1);

		if (riesgosEsp.existsCodAreaRp()) {
			riesgosDB.setCodAreaRp(riesgosEsp.getCodAreaRp());
		} else {
			riesgosDB.setNullCodAreaRp();
		}

		if (riesgosEsp.existsDesAreaRp()) {
			riesgosDB.setDesAreaRp(riesgosEsp.getDesAreaRp());
		} else {
			riesgosDB.setNullDesAreaRp();
		}

		// Introducimos los datos de los riesgos especiales.
		riesgosDB.insert(header.getConn());

		// Recorremos la lista de previsiones de trabajo y a?adimos las
		// seleccionadas
		if (riesgosEsp.getTipoTrabajoList() != null) {
			// Work types, risks and media all go to the same relation table as IdRiesgo; only the
			// source list differs.
			for (int i = 0; i < riesgosEsp.getTipoTrabajoList().getDataCount(); i++) {

				CenopePtccRelRiesgos relRiesgosDB = new CenopePtccRelRiesgos();
				relRiesgosDB.newId(header.getConn());

				relRiesgosDB.setIdPermTrabajo(idPermiso);
				relRiesgosDB.setIdRiesgo(riesgosEsp.getTipoTrabajoList().getData(i).getIdTipo());
				relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				relRiesgosDB.setFecHorAct(datToday);
				relRiesgosDB.setOptimistLock(1);

				relRiesgosDB.insert(header.getConn());
			}
		}

		// Recorremos la lista de riesgos de trabajo y a?adimos los
		// seleccionados
		if (riesgosEsp.getRiesgosList() != null) {
			for (int i = 0; i < riesgosEsp.getRiesgosList().getDataCount(); i++) {

				CenopePtccRelRiesgos relRiesgosDB = new CenopePtccRelRiesgos();
				relRiesgosDB.newId(header.getConn());

				relRiesgosDB.setIdPermTrabajo(idPermiso);
				relRiesgosDB.setIdRiesgo(riesgosEsp.getRiesgosList().getData(i).getIdRiesgo());
				relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				relRiesgosDB.setFecHorAct(datToday);
				relRiesgosDB.setOptimistLock(1);

				relRiesgosDB.insert(header.getConn());
			}
		}

		// Recorremos la lista de medios y a?adimos los
		// seleccionados
		if (riesgosEsp.getMediosList() != null) {
			for (int i = 0; i < riesgosEsp.getMediosList().getDataCount(); i++) {

				CenopePtccRelRiesgos relRiesgosDB = new CenopePtccRelRiesgos();
				relRiesgosDB.newId(header.getConn());

				relRiesgosDB.setIdPermTrabajo(idPermiso);
				relRiesgosDB.setIdRiesgo(riesgosEsp.getMediosList().getData(i).getIdMedio());
				relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				relRiesgosDB.setFecHorAct(datToday);
				relRiesgosDB.setOptimistLock(1);

				relRiesgosDB.insert(header.getConn());
			}
		}

	}

	/**
	 * M?todo encargado de dar de alta los riesgos especiales a partir de la petici?n de modificaci?n
	 */

	public void insertSpecialRisks(ICenOpePtccModRequest.PtccModReg.EspRisk riesgosEsp, CenOpeRqHeaderData header, long idPermiso)
	throws SQLException, InvalidRequest {

		// Variable para guardar la fecha de hoy,
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());

		// ----------------------------------------------------------------------------------------------------------------
		// Declaramos e inicializamos un objeto que representa la clase de
		// riesgos especiales, y creamos una nueva ID para dicho objeto
		CenopePtccRiesgosEspeciales riesgosDB = new CenopePtccRiesgosEspeciales();
		riesgosDB.newId(header.getConn());

		// Introducimos los datos de los riesgos especiales.
		riesgosDB.setIdPermTrabajo(idPermiso);

		if (riesgosEsp.getRec() == 1) {
			riesgosDB.setRequiereRp(true);
			if (!riesgosEsp.getCodRecPrev().equals("-1")) {
				riesgosDB.setCodRecPreventivo(new Long(riesgosEsp.getCodRecPrev()));
				riesgosDB.setDesRecPreventivo("");
			} else {
				riesgosDB.setDesRecPreventivo(riesgosEsp.getDesRecPrev());
				riesgosDB.setCodRecPreventivo(new Long(-1));
			}
		} else {
			riesgosDB.setRequiereRp(false);
		}

		if (riesgosEsp.getSPM() == 1) {
			riesgosDB.setSpm(true);
		} else {
			riesgosDB.setSpm(false);
		}

		riesgosDB.setObservaciones(riesgosEsp.getObservaciones());
		riesgosDB.setCondiParalizacion(riesgosEsp.getCondiParalizacion());
		riesgosDB.setProcRescEvac(riesgosEsp.getRescEvac());

		riesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
		riesgosDB.setFecHorAct(datToday);
		riesgosDB.setOptimistLock(1);

		if (riesgosEsp.existsCodAreaRp()) {
			riesgosDB.setCodAreaRp(riesgosEsp.getCodAreaRp());
		} else {
			riesgosDB.setNullCodAreaRp();
		}

		if (riesgosEsp.existsDesAreaRp()) {
			riesgosDB.setDesAreaRp(riesgosEsp.getDesAreaRp());
		} else {
			riesgosDB.setNullDesAreaRp();
		}

		// Introducimos los datos de los riesgos especiales.
		riesgosDB.insert(header.getConn());

		// Recorremos la lista de previsiones de trabajo y a?adimos las
		// seleccionadas
		if (riesgosEsp.existsTipoTrabajoList())
			if (riesgosEsp.getTipoTrabajoList() != null) {
				// Unlike the insert-request version, each list here is read only when its tag
				// exists.
				for (int i = 0; i < riesgosEsp.getTipoTrabajoList().getDataCount(); i++) {

					CenopePtccRelRiesgos relRiesgosDB = new CenopePtccRelRiesgos();
					relRiesgosDB.newId(header.getConn());

					relRiesgosDB.setIdPermTrabajo(idPermiso);
					relRiesgosDB.setIdRiesgo(riesgosEsp.getTipoTrabajoList().getData(i).getIdTipo());
					relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					relRiesgosDB.setFecHorAct(datToday);
					relRiesgosDB.setOptimistLock(1);

					relRiesgosDB.insert(header.getConn());
				}
			}

		// Recorremos la lista de riesgos de trabajo y a?adimos los
		// seleccionados
		if (riesgosEsp.existsRiesgosList())
			if (riesgosEsp.getRiesgosList() != null) {
				for (int i = 0; i < riesgosEsp.getRiesgosList().getDataCount(); i++) {

					CenopePtccRelRiesgos relRiesgosDB = new CenopePtccRelRiesgos();
					relRiesgosDB.newId(header.getConn());

					relRiesgosDB.setIdPermTrabajo(idPermiso);
					relRiesgosDB.setIdRiesgo(riesgosEsp.getRiesgosList().getData(i).getIdRiesgo());
					relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					relRiesgosDB.setFecHorAct(datToday);
					relRiesgosDB.setOptimistLock(1);

					relRiesgosDB.insert(header.getConn());
				}
			}

		// Recorremos la lista de medios y a?adimos los
		// seleccionados
		if (riesgosEsp.existsMediosList())
			if (riesgosEsp.getMediosList() != null) {
				for (int i = 0; i < riesgosEsp.getMediosList().getDataCount(); i++) {

					CenopePtccRelRiesgos relRiesgosDB = new CenopePtccRelRiesgos();
					relRiesgosDB.newId(header.getConn());

					relRiesgosDB.setIdPermTrabajo(idPermiso);
					relRiesgosDB.setIdRiesgo(riesgosEsp.getMediosList().getData(i).getIdMedio());
					relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					relRiesgosDB.setFecHorAct(datToday);
					relRiesgosDB.setOptimistLock(1);

					relRiesgosDB.insert(header.getConn());
				}
			}

	}

	/**
	 * M?todo encargado de dar de alta los riesgos especiales para el
	 * hist?rico
	 */

	public void insertHcoSpecialRisks(ICenOpePtccModRequest.PtccModReg.EspRisk riesgosEsp, CenOpeRqHeaderData header, long idHcoPermiso)
	throws SQLException, InvalidRequest {

		// Variable para guardar la fecha de hoy,
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());

		// ----------------------------------------------------------------------------------------------------------------
		// Declaramos e inicializamos un objeto que representa la clase de
		// riesgos especiales, y creamos una nueva ID para dicho objeto
		CenopePtccHcoRiesgosEsp riesgosDB = new CenopePtccHcoRiesgosEsp();
		riesgosDB.newId(header.getConn());

		// Introducimos los datos de los riesgos especiales.
		riesgosDB.setIdHcoPermTrabajo(idHcoPermiso);

		if (riesgosEsp.getRec() == 1) {
			riesgosDB.setRequiereRp(true);
			if (!riesgosEsp.getCodRecPrev().equals("-1")) {
				riesgosDB.setCodRecPreventivo(new Long(riesgosEsp.getCodRecPrev()));
				riesgosDB.setDesRecPreventivo("");
			} else {
				riesgosDB.setDesRecPreventivo(riesgosEsp.getDesRecPrev());
				riesgosDB.setCodRecPreventivo(new Long(-1));
			}
		} else {
			riesgosDB.setRequiereRp(false);
		}

		if (riesgosEsp.getSPM() == 1) {
			riesgosDB.setSpm(true);
		} else {
			riesgosDB.setSpm(false);
		}

		if (riesgosEsp.existsCodAreaRp()) {
			riesgosDB.setCodAreaRp(riesgosEsp.getCodAreaRp());
		} else {
			riesgosDB.setNullCodAreaRp();
		}

		if (riesgosEsp.existsDesAreaRp()) {
			riesgosDB.setDesAreaRp(riesgosEsp.getDesAreaRp());
		} else {
			riesgosDB.setNullDesAreaRp();
		}

		riesgosDB.setObservaciones(riesgosEsp.getObservaciones());
		riesgosDB.setCondiParalizacion(riesgosEsp.getCondiParalizacion());
		riesgosDB.setProcRescEvac(riesgosEsp.getRescEvac());

		riesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
		riesgosDB.setFecHorAct(datToday);
		riesgosDB.setOptimistLock(1);

		// Introducimos los datos de los riesgos especiales.
		riesgosDB.insert(header.getConn());

		// Recorremos la lista de previsiones de trabajo y a?adimos las
		// seleccionadas

		if (riesgosEsp.existsTipoTrabajoList())
			if (riesgosEsp.getTipoTrabajoList() != null) {
				for (int i = 0; i < riesgosEsp.getTipoTrabajoList().getDataCount(); i++) {

					CenopePtccHcoRelRiesgos relRiesgosDB = new CenopePtccHcoRelRiesgos();
					relRiesgosDB.newId(header.getConn());

					relRiesgosDB.setIdHcoPermTrabajo(idHcoPermiso);
					relRiesgosDB.setIdRiesgo(riesgosEsp.getTipoTrabajoList().getData(i).getIdTipo());
					relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					relRiesgosDB.setFecHorAct(datToday);
					relRiesgosDB.setOptimistLock(1);

					relRiesgosDB.insert(header.getConn());
				}
			}

		// Recorremos la lista de riesgos de trabajo y a?adimos los
		// seleccionados
		if (riesgosEsp.existsRiesgosList())
			if (riesgosEsp.getRiesgosList() != null) {
				for (int i = 0; i < riesgosEsp.getRiesgosList().getDataCount(); i++) {

					CenopePtccHcoRelRiesgos relRiesgosDB = new CenopePtccHcoRelRiesgos();
					relRiesgosDB.newId(header.getConn());

					relRiesgosDB.setIdHcoPermTrabajo(idHcoPermiso);
					relRiesgosDB.setIdRiesgo(riesgosEsp.getRiesgosList().getData(i).getIdRiesgo());
					relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					relRiesgosDB.setFecHorAct(datToday);
					relRiesgosDB.setOptimistLock(1);

					relRiesgosDB.insert(header.getConn());
				}
			}

		// Recorremos la lista de medios y a?adimos los
		// seleccionados
		if (riesgosEsp.existsMediosList())
			if (riesgosEsp.getMediosList() != null) {
				for (int i = 0; i < riesgosEsp.getMediosList().getDataCount(); i++) {

					CenopePtccHcoRelRiesgos relRiesgosDB = new CenopePtccHcoRelRiesgos();
					relRiesgosDB.newId(header.getConn());

					relRiesgosDB.setIdHcoPermTrabajo(idHcoPermiso);
					relRiesgosDB.setIdRiesgo(riesgosEsp.getMediosList().getData(i).getIdMedio());
					relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					relRiesgosDB.setFecHorAct(datToday);
					relRiesgosDB.setOptimistLock(1);

					relRiesgosDB.insert(header.getConn());
				}
			}

	}

	/**
	 * M?todo encargado de dar de alta los riesgos especiales para el
	 * hist?rico a partir de la petici?n de alta
	 */

	public void insertNewHcoSpecialRisks(ICenOpePtccInsertRequest.PtccInsertReg.EspRisk riesgosEsp, CenOpeRqHeaderData header, long idHcoPermiso)
	throws SQLException, InvalidRequest {

		// Variable para guardar la fecha de hoy,
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());

		// ----------------------------------------------------------------------------------------------------------------
		// Declaramos e inicializamos un objeto que representa la clase de
		// riesgos especiales, y creamos una nueva ID para dicho objeto
		CenopePtccHcoRiesgosEsp riesgosDB = new CenopePtccHcoRiesgosEsp();
		riesgosDB.newId(header.getConn());

		// Introducimos los datos de los riesgos especiales.
		riesgosDB.setIdHcoPermTrabajo(idHcoPermiso);

		if (riesgosEsp.getRec() == 1) {
			riesgosDB.setRequiereRp(true);
			if (!riesgosEsp.getCodRecPrev().equals("-1")) {
				riesgosDB.setCodRecPreventivo(new Long(riesgosEsp.getCodRecPrev()));
				riesgosDB.setDesRecPreventivo("");
			} else {
				riesgosDB.setDesRecPreventivo(riesgosEsp.getDesRecPrev());
				riesgosDB.setCodRecPreventivo(new Long(-1));
			}
		} else {
			riesgosDB.setRequiereRp(false);
		}

		if (riesgosEsp.getSPM() == 1) {
			riesgosDB.setSpm(true);
		} else {
			riesgosDB.setSpm(false);
		}

		if (riesgosEsp.existsCodAreaRp()) {
			riesgosDB.setCodAreaRp(riesgosEsp.getCodAreaRp());
		} else {
			riesgosDB.setNullCodAreaRp();
		}

		if (riesgosEsp.existsDesAreaRp()) {
			riesgosDB.setDesAreaRp(riesgosEsp.getDesAreaRp());
		} else {
			riesgosDB.setNullDesAreaRp();
		}

		riesgosDB.setObservaciones(riesgosEsp.getObservaciones());
		riesgosDB.setCondiParalizacion(riesgosEsp.getCondiParalizacion());
		riesgosDB.setProcRescEvac(riesgosEsp.getRescEvac());

		riesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
		riesgosDB.setFecHorAct(datToday);
		riesgosDB.setOptimistLock(1);

		// Introducimos los datos de los riesgos especiales.
		riesgosDB.insert(header.getConn());

		// Recorremos la lista de previsiones de trabajo y a?adimos las
		// seleccionadas
		if (riesgosEsp.getTipoTrabajoList() != null) {
			for (int i = 0; i < riesgosEsp.getTipoTrabajoList().getDataCount(); i++) {

				CenopePtccHcoRelRiesgos relRiesgosDB = new CenopePtccHcoRelRiesgos();
				relRiesgosDB.newId(header.getConn());

				relRiesgosDB.setIdHcoPermTrabajo(idHcoPermiso);
				relRiesgosDB.setIdRiesgo(riesgosEsp.getTipoTrabajoList().getData(i).getIdTipo());
				relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				relRiesgosDB.setFecHorAct(datToday);
				relRiesgosDB.setOptimistLock(1);

				relRiesgosDB.insert(header.getConn());
			}
		}

		// Recorremos la lista de riesgos de trabajo y a?adimos los
		// seleccionados
		if (riesgosEsp.getRiesgosList() != null) {
			for (int i = 0; i < riesgosEsp.getRiesgosList().getDataCount(); i++) {

				CenopePtccHcoRelRiesgos relRiesgosDB = new CenopePtccHcoRelRiesgos();
				relRiesgosDB.newId(header.getConn());

				relRiesgosDB.setIdHcoPermTrabajo(idHcoPermiso);
				relRiesgosDB.setIdRiesgo(riesgosEsp.getRiesgosList().getData(i).getIdRiesgo());
				relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				relRiesgosDB.setFecHorAct(datToday);
				relRiesgosDB.setOptimistLock(1);

				relRiesgosDB.insert(header.getConn());
			}
		}

		// Recorremos la lista de medios y a?adimos los
		// seleccionados
		if (riesgosEsp.getMediosList() != null) {
			for (int i = 0; i < riesgosEsp.getMediosList().getDataCount(); i++) {

				CenopePtccHcoRelRiesgos relRiesgosDB = new CenopePtccHcoRelRiesgos();
				relRiesgosDB.newId(header.getConn());

				relRiesgosDB.setIdHcoPermTrabajo(idHcoPermiso);
				relRiesgosDB.setIdRiesgo(riesgosEsp.getMediosList().getData(i).getIdMedio());
				relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				relRiesgosDB.setFecHorAct(datToday);
				relRiesgosDB.setOptimistLock(1);

				relRiesgosDB.insert(header.getConn());
			}
		}

	}

	/**
	 * M?todo encargado de modificar los riesgos especiales
	 */

	public void modSpecialRisks(ICenOpePtccModRequest.PtccModReg.EspRisk riesgosEsp, CenOpeRqHeaderData header, long idPermiso)
	throws SQLException, InvalidRequest, GcgcCorruptedRegisterException {

		// Variable para guardar la fecha de hoy,
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());

		// ----------------------------------------------------------------------------------------------------------------
		// Declaramos unos filtros y vectores para cargar los riesgos especiales
		String where = "ID_PERM_TRABAJO =" + idPermiso;
		Vector vRiesgos = null;
		Vector vRelRiesgos = null;

		// LLenamos el vector con los objetos que coinciden con el filtro en
		// este caso solo hay un objeto
		vRiesgos = CenopePtccRiesgosEspeciales.search(header.getConn(), where, "");

		// ----------------------------------------------------------------------------------------------------------------
		// Se obtiene el registro existente de riesgos especiales
		CenopePtccRiesgosEspeciales riesgosDB = null;
		// The caller guarantees at least one row, and only the first stored row is updated.
		riesgosDB = (CenopePtccRiesgosEspeciales) vRiesgos.get(0);

		// Introducimos los datos de los riesgos especiales.
		riesgosDB.setIdPermTrabajo(idPermiso);

		if (riesgosEsp.getRec() == 1) {
			riesgosDB.setRequiereRp(true);
			if (!riesgosEsp.getCodRecPrev().equals("-1")) {
				riesgosDB.setCodRecPreventivo(new Long(riesgosEsp.getCodRecPrev()));
				riesgosDB.setDesRecPreventivo("");
			} else {
				riesgosDB.setDesRecPreventivo(riesgosEsp.getDesRecPrev());
				riesgosDB.setCodRecPreventivo(new Long(-1));
			}
		} else {
			riesgosDB.setRequiereRp(false);
		}

		if (riesgosEsp.getSPM() == 1) {
			riesgosDB.setSpm(true);
		} else {
			riesgosDB.setSpm(false);
		}

		riesgosDB.setObservaciones(riesgosEsp.getObservaciones());
		riesgosDB.setCondiParalizacion(riesgosEsp.getCondiParalizacion());
		riesgosDB.setProcRescEvac(riesgosEsp.getRescEvac());

		riesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
		riesgosDB.setFecHorActExtended(datToday);

		if (riesgosEsp.existsCodAreaRp()) {
			riesgosDB.setCodAreaRp(riesgosEsp.getCodAreaRp());
		} else {
			riesgosDB.setNullCodAreaRp();
		}

		if (riesgosEsp.existsDesAreaRp()) {
			riesgosDB.setDesAreaRp(riesgosEsp.getDesAreaRp());
		} else {
			riesgosDB.setNullDesAreaRp();
		}

		// Actualizamos los datos de los riesgos especiales.
		riesgosDB.update(header.getConn());

		// ----------------------------------------------------------------------------------------------------------------
		// Borramos los objetos de relriesgos que coincidan con los filtros
		vRelRiesgos = CenopePtccRelRiesgos.search(header.getConn(), where, "");
		// All relation rows of the permit are deleted before the rebuild, so a list missing from
		// the request leaves that category empty.
		for (int i = 0; i < vRelRiesgos.size(); i++) {
			CenopePtccRelRiesgos relRiesgosDB = null;
			relRiesgosDB = (CenopePtccRelRiesgos) vRelRiesgos.get(i);
			relRiesgosDB.delete(header.getConn());
		}

		// Recorremos la lista de previsiones de trabajo y a?adimos las
		// seleccionadas
		if (riesgosEsp.existsTipoTrabajoList())
			if (riesgosEsp.getTipoTrabajoList() != null) {
				for (int i = 0; i < riesgosEsp.getTipoTrabajoList().getDataCount(); i++) {

					CenopePtccRelRiesgos relRiesgosDB = new CenopePtccRelRiesgos();
					relRiesgosDB.newId(header.getConn());

					relRiesgosDB.setIdPermTrabajo(idPermiso);
					relRiesgosDB.setIdRiesgo(riesgosEsp.getTipoTrabajoList().getData(i).getIdTipo());
					relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					relRiesgosDB.setFecHorAct(datToday);
					relRiesgosDB.setOptimistLock(1);

					relRiesgosDB.insert(header.getConn());
				}
			}

		// Recorremos la lista de riesgos de trabajo y a?adimos los
		// seleccionados
		if (riesgosEsp.existsRiesgosList())
			if (riesgosEsp.getRiesgosList() != null) {
				for (int i = 0; i < riesgosEsp.getRiesgosList().getDataCount(); i++) {

					CenopePtccRelRiesgos relRiesgosDB = new CenopePtccRelRiesgos();
					relRiesgosDB.newId(header.getConn());

					relRiesgosDB.setIdPermTrabajo(idPermiso);
					relRiesgosDB.setIdRiesgo(riesgosEsp.getRiesgosList().getData(i).getIdRiesgo());
					relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					relRiesgosDB.setFecHorAct(datToday);
					relRiesgosDB.setOptimistLock(1);

					relRiesgosDB.insert(header.getConn());
				}
			}

		// Recorremos la lista de medios y a?adimos los
		// seleccionados
		if (riesgosEsp.existsMediosList())
			if (riesgosEsp.getMediosList() != null) {
				for (int i = 0; i < riesgosEsp.getMediosList().getDataCount(); i++) {

					CenopePtccRelRiesgos relRiesgosDB = new CenopePtccRelRiesgos();
					relRiesgosDB.newId(header.getConn());

					relRiesgosDB.setIdPermTrabajo(idPermiso);
					relRiesgosDB.setIdRiesgo(riesgosEsp.getMediosList().getData(i).getIdMedio());
					relRiesgosDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					relRiesgosDB.setFecHorAct(datToday);
					relRiesgosDB.setOptimistLock(1);

					relRiesgosDB.insert(header.getConn());
				}
			}
	}

	/**
	 * M?todo encargado de dar de alta las instrucciones de seguridad
	 */

	public void insertInstrSeg(ICenOpePtccInsertRequest.PtccInsertReg.InstrSeg instrSeg, CenOpeRqHeaderData header, long idPermiso)
	throws SQLException, InvalidRequest {

		// Variable para guardar la fecha de hoy,
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());

		// Recorremos todos los elementos(instrucciones de seguridad) y los damos de alta
		for (int i = 0; i < instrSeg.getDataCount(); i++) {

			// Declaramos un objeto con la clase de instrucciones de seguridad
			CenopePtccInstrSeg instrDB = new CenopePtccInstrSeg();
			instrDB.newId(header.getConn());

			// Introducimos los datos
			instrDB.setIdPermTrabajo(idPermiso);
			instrDB.setIdDocum(instrSeg.getData(i).getIdInstr());

			instrDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			instrDB.setFecHorAct(datToday);

			instrDB.setOptimistLock(1);
			// Instructions created together with the permit are marked as included by the
			// requester.
			instrDB.setIncluidaSolicitante(true);

			instrDB.insert(header.getConn());
		}
	}

	/**
	 * M?todo encargado de modificar las instrucciones de seguridad
	 */

	public void modInstrSeg(ICenOpePtccModRequest.PtccModReg.InstrSeg instrSeg, CenOpeRqHeaderData header, long idPermiso)
	throws SQLException, InvalidRequest, GcgcCorruptedRegisterException {

		// Con estas variables se efectua el borrado de las instrucciones
		String where = "ID_PERM_TRABAJO =" + idPermiso;
		Vector vInstr = null;

		// Variable para guardar la fecha de hoy,
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());

		// Rellenamos el vector y borramos todos los elementos que hay
		vInstr = CenopePtccInstrSeg.search(header.getConn(), where, "");

		for (int i = 0; i < vInstr.size(); i++) {
			CenopePtccInstrSeg instrDB = null;
			instrDB = (CenopePtccInstrSeg) vInstr.get(i);
			// Every stored instruction is deleted before the request's list is inserted, so this
			// is a full replacement, not a merge.
			instrDB.delete(header.getConn());
		}

		// Recorremos todos los elementos(instrucciones de seguridad) y los damos de alta
		for (int i = 0; i < instrSeg.getDataCount(); i++) {

			// Declaramos un objeto con la clase de instrucciones de seguridad
			CenopePtccInstrSeg instrDB = new CenopePtccInstrSeg();
			instrDB.newId(header.getConn());

			// Introducimos los datos
			instrDB.setIdPermTrabajo(idPermiso);
			instrDB.setIdDocum(instrSeg.getData(i).getIdInstr());

			instrDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			instrDB.setFecHorAct(datToday);

			instrDB.setOptimistLock(1);

			instrDB.insert(header.getConn());
		}
	}

	/**
	 * M?todo encargado de actualizar la ot principal y sus materiales de mantenimiento
	 */

	public void modAgrup(ICenOpePtccModRequest.PtccModReg.OtList otList, CenOpePtccPermisoData ptccPermData, CenOpeRqHeaderData header)
	throws SQLException, InvalidRequest, GcgcCorruptedRegisterException, BusinessRuleException {

		boolean bInsert = false;
		boolean bExistAgrup = false;

		String strWhere = null;

		List vList = null;
		List vOtAgrup = null;

		CenopePtccOt ptccOt = null;
		CenopePtccOtAgrup otAgrup = null;

		ICenOpePtccModRequest.PtccModReg.OtList.OtReg.OtAgrup.Element element = null;
		ICenOpePtccModRequest.PtccModReg.OtList.OtReg.OtAgrup agrup = null;

		// With ActSinMan active, only the number of the first linked OT is refreshed from the
		// first request entry. Links, the principal flag and materials are not touched in this
		// branch.
		if (CenOpeShared.getOpePtccActSinMan()) {
			strWhere = "ID_PERM_TRABAJO = " + ptccPermData.getIdPermTrabajo();

			vList = CenopePtccOt.search(header.getConn(), strWhere, "");

			if (!vList.isEmpty()) {
				ptccOt = (CenopePtccOt) vList.get(0);

				if (CenOpeShared.getPtccActOtsExt()) {
					// With external OTs active, the number goes to NumOtExt and NumOt is set to
					// -1.
					ptccOt.setNumOtExt(otList.getOtReg(0).getNumOt());
					ptccOt.setNumOt(-1L);
				} else {
					ptccOt.setNumOt(Long.valueOf(otList.getOtReg(0).getNumOt()));
				}

				ptccOt.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
				ptccOt.setCodUsuAct(String.valueOf(header.getUser().getId()));

				ptccOt.update(header.getConn());
			}
		} else {
			// Otherwise the first request entry is looked up among this permit's links by OT id.
			// The three cases are: already linked and principal, linked but not principal, and not
			// linked at all.
			strWhere = "ID_PERM_TRABAJO = " + ptccPermData.getIdPermTrabajo() + " AND ID_OT = " + otList.getOtReg(0).getIdOt();
			vList = CenopePtccOt.search(header.getConn(), strWhere, "");

			if (otList.getOtReg(0).existsOtAgrup()) {
				agrup = otList.getOtReg(0).getOtAgrup();
				bExistAgrup = true;
			}

			if (!vList.isEmpty()) {
				ptccOt = (CenopePtccOt) vList.get(0);

				long lIdPtccOt = ptccOt.getIdPtccOt();

				// Si ya es la OT principal, solo se actualiza la seleccion de sus materiales.
				if (ptccOt.getOtPrincipal()) {
					// Already principal: only the Seleccionado flags of its stored material rows
					// are updated. bInsert stays false, so no material rows are created.
					bInsert = false;

					if (bExistAgrup) {
						for (int i = 0; i < agrup.getElementCount(); i++) {

							element = agrup.getElement(i);

							vOtAgrup = CenopePtccOtAgrup.search(header.getConn(), "ID_PTCC_OT = " + ptccOt.getIdPtccOt() + " AND " + "ID_AGRUP = "
									+ agrup.getAgrup().getIdAgrupacion(), "");

							if (!vOtAgrup.isEmpty()) {
								otAgrup = (CenopePtccOtAgrup) vOtAgrup.get(0);

								if (element.getSeleccionado() == 1) {
									otAgrup.setSeleccionado(true);
								} else {
									otAgrup.setSeleccionado(false);
								}

								otAgrup.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
								otAgrup.setUpdateProgram(this.getClass().toString());
								otAgrup.setUpdateUser(String.valueOf(header.getUser().getId()));

								otAgrup.update(header.getConn());
							}
						}
					}
				} else {
					// Si existe relacion de PT con la OT, se eliminan sus materiales.
					bInsert = true;

					// Se obtiene la OT principal
					strWhere = "ID_PERM_TRABAJO = " + ptccPermData.getIdPermTrabajo() + " AND OT_PRINCIPAL = 1";
					// Linked but not principal: the current principal's materials and link are
					// deleted, then this OT is promoted. Its new materials are added after the
					// branch because bInsert is true.
					vList = CenopePtccOt.search(header.getConn(), strWhere, "");

					if (!vList.isEmpty()) {
						ptccOt = (CenopePtccOt) vList.get(0);

						strWhere = "ID_PTCC_OT = " + ptccOt.getIdPtccOt();
						vList = CenopePtccOtAgrup.search(header.getConn(), strWhere, "");

						// Se borran los materiales de la OT principal.
						for (int i = 0; i < vList.size(); i++) {
							otAgrup = (CenopePtccOtAgrup) vList.get(i);
							otAgrup.delete(header.getConn());
						}

						// Se desasocia el PdT con la OT principal actual
						
						// Si se tiene que activar la interfaz
						if (CenOpeShared.getOpePtccActivaInterManOtsPts()){
							// Resultado de las intefaces
							ArrayList arrResult = new ArrayList();
							
							// Se llama a la interfaz o conector
							arrResult = CenOpePtccHelper.updateAsociacionPtOt (header, ptccOt.getIdOt(), ptccOt.getIdPermTrabajo(), "D");
							
							// Comprobar si hubo error	
							if (!arrResult.isEmpty() ){
								String sResultado = (String) arrResult.get(0);
								
								// A "1" in the first element of the interface result aborts with
								// ErrorWhileOperatingDatabase, and an empty result counts as
								// success. This method has no bundle parameter, so the message
								// comes from the instance field set in execute.
								if (S_VALUE_1.equals(sResultado)){
									// Hubo error. Error de BBDD.
									throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
								}
							}
						}
						
						ptccOt.delete(header.getConn());
					}

					// ptccOt was reused for the old principal, so the OT being promoted is read
					// again by the id saved before the search.
					ptccOt = CenopePtccOt.read(header.getConn(), lIdPtccOt);
					ptccOt.setOtPrincipal(true);

					ptccOt.update(header.getConn());
				}
			} else {
				// Not linked: the current principal and its materials are removed, and the first
				// request entry is linked as the new principal. The link is created only if no
				// link with that OT id exists yet.
				bInsert = true;

				// Obtiene la ot principal actual y borra sus materiales.
				strWhere = "ID_PERM_TRABAJO = " + ptccPermData.getIdPermTrabajo() + " AND OT_PRINCIPAL = 1";
				vList = CenopePtccOt.search(header.getConn(), strWhere, "");

				if (!vList.isEmpty()) {
					ptccOt = (CenopePtccOt) vList.get(0);

					strWhere = "ID_PTCC_OT = " + ptccOt.getIdPtccOt();
					vList = CenopePtccOtAgrup.search(header.getConn(), strWhere, "");

					for (int i = 0; i < vList.size(); i++) {
						otAgrup = (CenopePtccOtAgrup) vList.get(i);
						otAgrup.delete(header.getConn());
					}

					ptccOt.delete(header.getConn());
				}

				vList = CenopePtccOt.search(header.getConn(), "ID_PERM_TRABAJO = " + ptccPermData.getIdPermTrabajo() + " AND ID_OT = "
						+ otList.getOtReg(0).getIdOt(), "");

				if (vList.isEmpty()) {
					ptccOt = new CenopePtccOt();

					ptccOt.setIdPermTrabajo(ptccPermData.getIdPermTrabajo());
					ptccOt.setIdOt(otList.getOtReg(0).getIdOt());

					if (CenOpeShared.getPtccActOtsExt()) {
						ptccOt.setNumOtExt(otList.getOtReg(0).getNumOt());
						ptccOt.setNumOt(-1L);
					} else {
						ptccOt.setNumOt(Long.valueOf(otList.getOtReg(0).getNumOt()));
					}

					ptccOt.setOtPrincipal(true);

					ptccOt.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
					ptccOt.setCodUsuAct(String.valueOf(header.getUser().getId()));
					
					// newId is called only after all fields are set, right before the insert.
					ptccOt.newId(header.getConn());
					
					ptccOt.insert(header.getConn());
					
					// Se activa la interfaz
					if (CenOpeShared.getOpePtccActivaInterManOtsPts()){
						// Resultado de la interfaz
						ArrayList arrResult = new ArrayList();
						
						// Llama a la interfaz o conector
						arrResult = CenOpePtccHelper.updateAsociacionPtOt (header, otList.getOtReg(0).getIdOt(), ptccPermData.getIdPermTrabajo(), "A");

						// Comprobar si hubo error	
						if (!arrResult.isEmpty() ){
							String sResultado = (String) arrResult.get(0);
							
							// The association is reported to the interface with "A" only after the
							// local insert, so an error from the interface throws with the insert
							// still pending in this transaction.
							if (S_VALUE_1.equals(sResultado)){
								// Hubo error. Error de BBDD.
								throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
							}
						}
					}
				
				}
			}

			// New materials are inserted only when the principal changed and the request carries a
			// grouping. They attach to ptccOt, which at this point is the new principal link.
			if (bInsert && bExistAgrup) {

				for (int i = 0; i < agrup.getElementCount(); i++) {
					element = agrup.getElement(i);
					otAgrup = new CenopePtccOtAgrup();

					otAgrup.setIdPtccOt(ptccOt.getIdPtccOt());
					otAgrup.setIdAgrup(agrup.getAgrup().getIdAgrupacion());
					otAgrup.setDesAgrupacion(agrup.getAgrup().getDesAgrupacion());
					otAgrup.setIdSecuencialElementos(element.getIdSecuencialElementos());

					if (element.getSeleccionado() == 1) {
						otAgrup.setSeleccionado(true);
					} else {
						otAgrup.setSeleccionado(false);
					}

					otAgrup.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					otAgrup.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));

					otAgrup.setUpdateProgram(this.getClass().toString());
					otAgrup.setUpdateUser(String.valueOf(header.getUser().getId()));

					otAgrup.newId(header.getConn());
					otAgrup.insert(header.getConn());
				}
			}
		}
	}

	/**
	 * M?todo encargado de dar de alta las instrucciones de seguridad en el hist?rico
	 */
	public void insertHcoInstrSeg(ICenOpePtccModRequest.PtccModReg.InstrSeg instrSeg, CenOpeRqHeaderData header, long idHcoPermiso)
	throws SQLException, InvalidRequest {

		// Variable para guardar la fecha de hoy,
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());

		// Recorremos todos los elementos(instrucciones de seguridad) y los damos de alta
		for (int i = 0; i < instrSeg.getDataCount(); i++) {

			// Declaramos un objeto con la clase de instrucciones de seguridad
			CenopePtccHcoInstrSeg instrDB = new CenopePtccHcoInstrSeg();
			instrDB.newId(header.getConn());

			// Introducimos los datos
			instrDB.setIdHcoPermTrabajo(idHcoPermiso);
			instrDB.setIdDocum(instrSeg.getData(i).getIdInstr());

			instrDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			instrDB.setFecHorAct(datToday);

			instrDB.setOptimistLock(1);

			instrDB.insert(header.getConn());
		}
	}

	/**
	 * M?todo encargado de dar de alta las instrucciones de seguridad en el hist?rico
	 */
	public void insertNewHcoInstrSeg(ICenOpePtccInsertRequest.PtccInsertReg.InstrSeg instrSeg, CenOpeRqHeaderData header, long idHcoPermiso)
	throws SQLException, InvalidRequest {

		// Variable para guardar la fecha de hoy,
		java.sql.Date datToday = new java.sql.Date(new java.util.Date().getTime());

		// Recorremos todos los elementos(instrucciones de seguridad) y los damos de alta
		for (int i = 0; i < instrSeg.getDataCount(); i++) {

			// Declaramos un objeto con la clase de instrucciones de seguridad
			CenopePtccHcoInstrSeg instrDB = new CenopePtccHcoInstrSeg();
			instrDB.newId(header.getConn());

			// Introducimos los datos
			instrDB.setIdHcoPermTrabajo(idHcoPermiso);
			instrDB.setIdDocum(instrSeg.getData(i).getIdInstr());

			instrDB.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			instrDB.setFecHorAct(datToday);

			instrDB.setOptimistLock(1);

			instrDB.insert(header.getConn());
		}
	}

	/**
	 * M?todo encargado de la asociaci?n de una o m?s OTs a un permiso
	 *
	 * @return resultado
	 */
	private ResultDOMImpl modifyOts(Request rq, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException, MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, InvalidResult, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		/* Variables locales. */
		long lIdPermTrabajo = 0L;

		int iNumOt = 0;
		int j = 0;

		/* Lista de identificadores devueltos */
		Vector vecListIdOts = new Vector();

		/* Variable donde guardo donde van las consultas */
		String sWhere = "";

		/* Variable donde guardo como se va ha ordenar la consulta*/
		String sSort = "";

		/* Variable donde guardo el resultado de la select */
		Vector vHcoPT = null;

		/* A cierto si se ha de eliminar las ots asociadas anteriormente al pt */
		boolean bEliminar = false;

		/* A cierto si se ha insertado el registro en hco.hco_perm_trabajo */
		boolean bInsertHcoPT = false;

		/* Cadena para hacer busquedas en la bbdd */
		String strWhere = "";

		/* Lista donde guardo los resultados de las queries */
		List listOTs = null;

		/* Datos extra?dos del XML petici?n */
		ICenOpePtccModifyOtsRequest.PtccModifyOts ptccModifyOtsReg = null;

		CenopePtccHcoPermTrabajo pHcoPTDb = new CenopePtccHcoPermTrabajo();

		CenopePtccOt otDB = new CenopePtccOt();

		CenopePtccPermTrabajo pPtcc = null;

		Vector vPtccOT = null;

		Vector vPermTrabajo = null;

		CenopePtccOt otPrincipal = null;

		long lIdOtPrincipal = 0L;

		boolean bOtPrincipal = false;

		CenOpePtccModifyOtsRequestDOMImpl ptccModifyOtsRq = (CenOpePtccModifyOtsRequestDOMImpl) rq;

		/* Campos obligatorios */
		ptccModifyOtsRq.validateMandatoryFields();

		ResultDOMImpl rs = new ResultDOMImpl();

		// Usuario del servicio
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);

		header.setErrBundle(errorBundle);

		CenOpePtccHelper ptccHelp = new CenOpePtccHelper();

		/* Obtenemos los datos del XML petici?n.*/

		ptccModifyOtsReg = ptccModifyOtsRq.getPtccModifyOts();

		lIdPermTrabajo = ptccModifyOtsReg.getIdPermTrabajo();

		// checkIngenMobile runs only when the request has no ModMobile tag.
		if(!ptccModifyOtsReg.existsModMobile()){
			CenOpePtccHelper.checkIngenMobile(lIdPermTrabajo, header);
		}

		/* Se crea el filtro para consultar */
		sWhere =  "ID_PERM_TRABAJO = " + lIdPermTrabajo;

		sSort = "FEC_HOR_ACT" + " DESC";

		// A permit id of 0 or less changes nothing; the method still commits and returns an empty
		// list.
		if (lIdPermTrabajo > 0) {

			// Se obtiene el registro del Permiso de trabajo que queremos
			// modificar.
			pPtcc = CenopePtccPermTrabajo.read(conn, lIdPermTrabajo);

			// DeleteAlcance = 1 clears the scope with its own update before any OT is processed.
			if (ptccModifyOtsReg.getDeleteAlcance() == 1){
				pPtcc.setAlcance("");
				pPtcc.update(conn);
			}

			ICenOpePtccModifyOtsRequest.PtccModifyOts.OtList otList = null;
			ICenOpePtccModifyOtsRequest.PtccModifyOts.OtList.OtReg otReg = null;

			otList = ptccModifyOtsReg.getOtList();
			iNumOt = otList.getOtRegCount();

			/*  Se mira si la cantidad de ots nuevas es menor que las ots asociadas anteriormente */
			vPtccOT = CenopePtccOt.search(header.getConn(), "ID_PERM_TRABAJO = " + lIdPermTrabajo, "");

			// bEliminar is true when the request sends fewer OTs than are linked now. Example: 3
			// linked and 2 sent gives true; 2 linked and 3 sent gives false. It decides whether
			// history is copied before the loop or lazily inside it.
			if (vPtccOT.size() > iNumOt) {
				/* Se ha de eliminar las ots asociadas anteriormente */
				bEliminar = true;
			}

			/* Se obtiene la ot principal */
			listOTs = CenopePtccOt.search(header.getConn(), "ID_PERM_TRABAJO = " + lIdPermTrabajo + " AND OT_PRINCIPAL = 1", "");

			// The principal OT id is captured before the links are deleted, so that the same OT,
			// if sent again, is relinked as principal.
			if (!listOTs.isEmpty()) {
				otPrincipal = (CenopePtccOt) listOTs.get(0);

				lIdOtPrincipal = otPrincipal.getIdOt();
			}


			/* Se eliminan las OT's existentes asociadas al PTCC. */
			ptccHelp.deletePtccRelOtPerm(header, lIdPermTrabajo, errorBundle);

			/* Se dan de alta las nuevas ot. */
			if (iNumOt > 0) {

				Long LIdPtccOt = null;
				CenOpePtccOtData otData = null;

				/* Tipo de Pdt(normal especial).*/
				long lCodNodoAsociado = 0;
				Date daFecSolicitud = null;

				CenopePtccPermTrabajo pPT = new CenopePtccPermTrabajo();
				CenopePtccPermTrabajo pPermDB = new CenopePtccPermTrabajo();

				vPermTrabajo = CenopePtccPermTrabajo.search(header.getConn(), "ID_PERM_TRABAJO = " + lIdPermTrabajo, "");
				if (vPermTrabajo.size() > 0) {
					pPT = (CenopePtccPermTrabajo) vPermTrabajo.elementAt(0);
					lCodNodoAsociado = pPT.getCodNodoAsociado();
					daFecSolicitud = pPT.getFecHorSolicitud();
				}

				// For special permits that are not losing OTs, the newest history row (by
				// FEC_HOR_ACT) is copied once into a new row before the loop, and new OTs are
				// attached to that copy. CreateHistChange absent or 1 enables the copy; 0 disables
				// it.
				if ((ptccHelp.getTipoPts(header, lCodNodoAsociado, daFecSolicitud, errorBundle) != 0) && (!bEliminar)) {

					/* El permiso es de tipo especial: se copia en el hist?rico el ?ltimo
					 * registro de hco.hco_perm_trabajo.
					 */
					vHcoPT = null;

					vHcoPT = CenopePtccHcoPermTrabajo.search(header.getConn(), sWhere, sSort);

					if (vHcoPT.size() > 0) {

						// Registro historico del permiso.
						CenopePtccHcoPermTrabajo pHcoPermTrab = new CenopePtccHcoPermTrabajo();

						// se lee el permiso anterior para copiar sus datos.
						pHcoPermTrab = (CenopePtccHcoPermTrabajo) vHcoPT.elementAt(0);

						// With mobile support active for the request date, the copy is marked as
						// modified. For mobile requests it also takes the tablet and origin user
						// from the permit.
						if(ptccHelp.getActPtccMobile(daFecSolicitud)){
							pHcoPermTrab.setAccion(CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_PT_MODIFICADO", header.getCountry().getCountryCode(), header.getConn()));

							if(ptccModifyOtsRq.getPtccModifyOts().existsModMobile()){
								pHcoPermTrab.setModMobile(ptccModifyOtsRq.getPtccModifyOts().getModMobile());
								pHcoPermTrab.setTabletOrigen(pPT.getTabletOrigen());
								pHcoPermTrab.setUserOrigen(pPT.getUserOrigen());
							}
						}

						if (((ptccModifyOtsReg.existsCreateHistChange()) && (ptccModifyOtsReg.getCreateHistChange() == 1)) || (!ptccModifyOtsReg.existsCreateHistChange())) {

							ptccHelp.insertHcoPTDB(pHcoPTDb, pHcoPermTrab, header);
						}
					}

				}

				for (j = 0; j < iNumOt; j++) {

					otReg = otList.getOtReg(j);
					otData = new CenOpePtccOtData(otReg, header);
					otData.setIdPermTrabajo(lIdPermTrabajo);

					bOtPrincipal = false;

					// The principal flag is decided only by matching the former principal's OT id;
					// the request cannot choose a new principal here.
					if (otData.getIdOt() == lIdOtPrincipal) {
						bOtPrincipal = true;
						otData.setOtPrincipal(true);
					}

					/* Antes de a?adir la ot asociada al permiso se busca si esta ya existe */
					strWhere = "ID_PERM_TRABAJO = " + otData.getIdPermTrabajo() + " AND ID_OT = " + otData.getIdOt();
					listOTs = CenopePtccOt.search(header.getConn(), strWhere, "");

					// A match here can only come from an OT repeated within this request, since
					// all links were deleted above. Repeats are skipped and are not returned.
					if (!listOTs.isEmpty()) {
						/* La ot se encuentra ya asociada al pdt */
					} else {

						LIdPtccOt = ptccHelp.insertPtccOt(header, otData, errorBundle, bOtPrincipal);

						// Se anaden los materiales
						if ((CenOpeShared.getPtccUnificados()) && otReg.existsOtAgrup()) {
							ptccHelp.insertAgrupacionOT(header, LIdPtccOt.longValue(), otReg.getOtAgrup());
						} else if (ptccHelp.getTipoPts(header, lCodNodoAsociado, daFecSolicitud, errorBundle) != 0) {
							if (otReg.existsOtAgrup()) {
								ptccHelp.insertAgrupacionOT(header, LIdPtccOt.longValue(), otReg.getOtAgrup());
							}
						}

						/* En hco.rel_ot solo se han de a?adir las nuevas ot introducidas por el usuario*/
						if (((ptccModifyOtsReg.existsCreateHistChange()) && (ptccModifyOtsReg.getCreateHistChange() == 1)) || (!ptccModifyOtsReg.existsCreateHistChange())) {
							if (ptccHelp.getTipoPts(header, lCodNodoAsociado, daFecSolicitud, errorBundle) != 0) {

								// When OTs are being removed, the history row is created lazily on
								// the first inserted OT. bInsertHcoPT limits this to one copy per
								// request.
								if (!bEliminar) {

									CenOpePtccHelper.insertPtccHcoOT(header, otData.getIdOt(), otData.getNumOt(), pHcoPTDb.getIdHcoPermTrabajo(), lIdPermTrabajo, errorBundle, bOtPrincipal);

								} else {

									/* Si se debe eliminar las ot asociadas anteriormente es porque quiere decir que se ha eliminado las ot.
									El estado del permiso de trabajo ha cambiado y se ha de reflejar en hco.hco_perm_trabajo*/

									vHcoPT = null;

									vHcoPT = CenopePtccHcoPermTrabajo.search(header.getConn(), sWhere, sSort);

									/* Accion = "Modificado" */
									if (vHcoPT.size() > 0 && !bInsertHcoPT) {

										CenopePtccHcoPermTrabajo pHcoPermTrab = new CenopePtccHcoPermTrabajo();

										//se lee el permiso anterior para copiar sus datos.
										pHcoPermTrab = (CenopePtccHcoPermTrabajo) vHcoPT.elementAt(0);

										if(ptccHelp.getActPtccMobile(daFecSolicitud)){
											pHcoPermTrab.setAccion(CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_PT_MODIFICADO", header.getCountry().getCountryCode(), header.getConn()));
										}

										ptccHelp.insertHcoPTDB(pHcoPTDb, pHcoPermTrab, header);
										bInsertHcoPT = true;
									}

									CenOpePtccHelper.insertPtccHcoOT(header, otData.getIdOt(), otData.getNumOt(), pHcoPTDb.getIdHcoPermTrabajo(), lIdPermTrabajo, errorBundle, bOtPrincipal);
								}
							}
						}

						// Only the ids of newly inserted links are returned.
						vecListIdOts.add(LIdPtccOt);
					}

				}

				// Se actualiza el usuario de las ots nuevas
				if (ptccModifyOtsReg.existsIdEjecutor() || ptccModifyOtsReg.existsIdInterlocutor() || ptccModifyOtsReg.existsNameEjecutor()){
					// Missing executor, interlocutor or name default to 0 or empty. Only entries
					// with Nueva = 1 get the new team.
					long lIdEjec = 0L;
					long lIdInterl = 0L;
					String strNameEjec = "";
					ArrayList lista = new ArrayList();

					if (ptccModifyOtsReg.existsIdEjecutor())
						lIdEjec = ptccModifyOtsReg.getIdEjecutor();
					if (ptccModifyOtsReg.existsIdInterlocutor())
						lIdInterl = ptccModifyOtsReg.getIdInterlocutor();
					if (ptccModifyOtsReg.existsNameEjecutor())
						strNameEjec = ptccModifyOtsReg.getNameEjecutor();

					for (int ot = 0; ot < ptccModifyOtsReg.getOtList().getOtRegCount(); ot++ ){
						if ( ptccModifyOtsReg.getOtList().getOtReg(ot).getNueva() == 1 ){
							lista.add(Long.valueOf(ptccModifyOtsReg.getOtList().getOtReg(ot).getIdOt()));
						}
					}

					if (lista.size() > 0){
						CenopePtccPermTrabajo pPTMod = CenopePtccPermTrabajo.read(header.getConn(), lIdPermTrabajo);

						ptccHelp.updateUserOT(pPTMod.getCodNodoAsociado(), lIdEjec, strNameEjec, lIdInterl, lista, header.getConn(), header);
					}
				}
			}
			else if ((iNumOt == 0) && (bEliminar)) {

				/* El estado del permiso de trabajo ha cambiado y se ha de reflejar en hco.hco_perm_trabajo*/

				/* En este caso se tiene tambien tener en cuenta que el permiso sea de tipo especial*/

				if ((ptccHelp.getTipoPts(header, pPtcc.getCodElemento(), pPtcc.getFecHorSolicitud(), errorBundle) != 0) &&
						(((ptccModifyOtsReg.existsCreateHistChange()) && (ptccModifyOtsReg.getCreateHistChange() == 1)) || (!ptccModifyOtsReg.existsCreateHistChange()))) {

					// With an empty list and OTs removed, a special permit still gets a history
					// copy, so the loss of its OTs is recorded.
					vHcoPT = null;

					vHcoPT = CenopePtccHcoPermTrabajo.search(header.getConn(), sWhere, sSort);

					if (vHcoPT.size() > 0) {
						CenopePtccHcoPermTrabajo pHcoPermTrab = new CenopePtccHcoPermTrabajo();

						//se lee el permiso anterior para copiar sus datos.
						pHcoPermTrab = (CenopePtccHcoPermTrabajo) vHcoPT.elementAt(0);

						ptccHelp.insertHcoPTDB(pHcoPTDb, pHcoPermTrab, header);
					}
				}
			}

			// OT media conditions are removed whenever a valid permit id was given.
			CenOpePtccHelper.deleteCondMediosOt(lIdPermTrabajo, conn);
		}

		/* Ejecutamos si todo ha ido ok */
		conn.commit();

		rs = loadRetListCodigo(vecListIdOts);

		return rs;
	}

	/**
	 * M?todo encargado de la asociaci?n de una o m?s OTs externas a un permiso
	 *
	 * @return resultado
	 */
	private ResultDOMImpl modifyOtsExt(Request rq, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException, MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, InvalidResult, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		// Variables auxiliares
		long lIdPermTrabajo = 0L;

		ArrayList<Long> listIdPtccOts = new ArrayList<Long>();
		int j = 0;
		// bOtPrincipal is never changed, so external OTs added here are never principal.
		boolean bOtPrincipal = false;

		ArrayList<CenOpePtccOtData> arrData = new ArrayList<CenOpePtccOtData>();
		CenOpePtccModifyOtsExtRequestDOMImpl ptccModifyOtsRq = (CenOpePtccModifyOtsExtRequestDOMImpl) rq;

		// Validaci?n de los datos
		ptccModifyOtsRq.validateMandatoryFields();

		ResultDOMImpl rs = new ResultDOMImpl();

		// Se crea la cabecera
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);

		CenOpePtccHelper ptccHelp = new CenOpePtccHelper();

		// Se extraen los datos
		lIdPermTrabajo = ptccModifyOtsRq.getPtccModifyOtsExt().getIdPermTrabajo();

		// Si hay un PdT asociado
		if (lIdPermTrabajo > 0) {
			// Cada OT
			for (j = 0; j < ptccModifyOtsRq.getPtccModifyOtsExt().getOtList().getOtRegCount(); j++) {
				// Se extrae la OT
				ICenOpePtccModifyOtsExtRequest.PtccModifyOtsExt.OtList.OtReg otReg = ptccModifyOtsRq.getPtccModifyOtsExt().getOtList().getOtReg(j);

				// Se crean los datos
				CenOpePtccOtData otData = new CenOpePtccOtData(otReg, header);
				otData.setIdPermTrabajo(lIdPermTrabajo);

				// Se construye el objeto OT
				arrData.add(otData);
			}

			// Se insertan las OT externas
			listIdPtccOts = ptccHelp.insertPtccOtExt(header, lIdPermTrabajo, arrData, errorBundle, bOtPrincipal);

			// Ejecutamos si todo ha ido ok
			conn.commit();
		}

		// With a permit id of 0 or less, nothing is inserted or committed here and an empty list
		// is returned.
		rs = loadRetListOtExt(listIdPtccOts);

		return rs;
	}

	/**
	 * M?todo encargado de la modificaci?n de los datos del esquema
	 *
	 * @return resultado
	 */
	private ResultDOMImpl modifySchemas(Request rq, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException, MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, InvalidResult, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException {


		/* Variables locales. */
		long lIdPermTrabajo = 0;
		long lIdHcoPT = 0;

		Vector vHcoPT = null;

		CenopePtccHcoPermTrabajo pHcoPTDb = new CenopePtccHcoPermTrabajo();

		/* Datos extra?dos del XML petici?n. */
		CenOpePtccModifySchemaRequestDOMImpl ptccModifySchemaRq = (CenOpePtccModifySchemaRequestDOMImpl) rq;

		/* Campos obligatorios */
		ptccModifySchemaRq.validateMandatoryFields();

		CenOpePtccModifySchemaResultDOMImpl rs = new CenOpePtccModifySchemaResultDOMImpl();
		// 0 until the commit succeeds, then 1.
		rs.setReturn(0);

		// Usuario del servicio
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);

		CenOpePtccHelper ptccHelp = new CenOpePtccHelper();

		/* Obtenemos los datos del XML petici?n.*/
		lIdPermTrabajo = ptccModifySchemaRq.getIdPermTrabajo();

		// Se crean los datos para borrado
		for (int j = 0; j < ptccModifySchemaRq.getDeleteSchemaCount(); j++) {
			// Se obtienen los datos
			ICenOpePtccModifySchemaRequest.DeleteSchema ptccSchemaRq = ptccModifySchemaRq.getDeleteSchema(j);

			// Se borra el esquema
			ptccHelp.deleteSchema(header, ptccSchemaRq);
		}

		// Schema deletions run even without a permit id. The history copy needs both a permit id
		// and an existing history row.
		if (lIdPermTrabajo > 0) {

			String orderBy = "FEC_HOR_ACT DESC";

			vHcoPT = CenopePtccHcoPermTrabajo.search(header.getConn(), "ID_PERM_TRABAJO = " + lIdPermTrabajo, orderBy);

			// Se inserta en el hist?rico el nuevo registro
			if (vHcoPT.size() > 0) {

				// Registro historico del permiso.
				CenopePtccHcoPermTrabajo pHcoPermTrab = new CenopePtccHcoPermTrabajo();

				// se lee el permiso anterior para copiar sus datos.
				pHcoPermTrab = (CenopePtccHcoPermTrabajo) vHcoPT.elementAt(0);

				// Registro en el hist?rico tabla HCO_PERM_TRAB.
				lIdHcoPT = ptccHelp.insertHcoPTDB(pHcoPTDb, pHcoPermTrab, header);

				// Se insertan los esquemas
				CenOpePtccHelper.insertHcoSchema(header, lIdPermTrabajo, lIdHcoPT);

				// Se insertan los ingenieros
				CenOpePtccHelper.insertHcoPtccIngeRel(header, lIdPermTrabajo, lIdHcoPT);

			}
		}

		/* Ejecutamos si todo ha ido ok */
		conn.commit();

		rs.setReturn(1);

		return (rs);
	}

	/**
	 * M?todo encargado del alta, modificaci?n y borrado de los partners externos
	 *
	 * @return resultado
	 */
	private ResultDOMImpl modifyExtPartners(Request rq, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException, MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, InvalidResult, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		/* Datos extra?dos del XML petici?n. */
		CenOpePtccModifyExtPartnersRequestDOMImpl ptccModifyExtPartnersRq = (CenOpePtccModifyExtPartnersRequestDOMImpl) rq;

		/* Campos obligatorios */
		ptccModifyExtPartnersRq.validateMandatoryFields();

		CenOpePtccModifyExtPartnersResultDOMImpl rs = new CenOpePtccModifyExtPartnersResultDOMImpl();

		ICenOpePtccModifyExtPartnersResult.ExtPartners extPartnerRq = null;

		// Usuario del servicio
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);

		CenOpePtccHelper ptccHelp = new CenOpePtccHelper();

		ICenOpePtccModifyExtPartnersRequest.ExtPartners ptccExtPartnerRq = null;
		CenopePtccUsuariosExt pCenopePtccUsuariosExt = null;

		long lDelete = 0;
		boolean bNuevo = false;

		// Se obtienen los datos de los partner
		for (int j = 0; j < ptccModifyExtPartnersRq.getExtPartnersCount(); j++) {

			// Se extraen los datos del partner
			ptccExtPartnerRq = ptccModifyExtPartnersRq.getExtPartners(j);

			// Si se trata de uno nuevo
			if (ptccExtPartnerRq.getIdUserExt() == -1) {
				// Se crea el registro
				pCenopePtccUsuariosExt = new CenopePtccUsuariosExt();
				// An IdUserExt of -1 marks a new partner: it gets a fresh id, which is returned in
				// the result. Existing partners do not appear in the result.
				pCenopePtccUsuariosExt.newId(header.getConn());

				bNuevo = true;
				lDelete = 0;

				// Creaci?n del objeto para el resultado
				extPartnerRq = new ICenOpePtccModifyExtPartnersResult.ExtPartners();
				extPartnerRq.setIdUserExt(pCenopePtccUsuariosExt.getIdUserExt());

				// Se a?ade al resultado
				rs.addExtPartners(extPartnerRq);
			} else {

				pCenopePtccUsuariosExt = CenopePtccUsuariosExt.read(header.getConn(), ptccExtPartnerRq.getIdUserExt());
				bNuevo = false;
				lDelete = 0;

				if (ptccExtPartnerRq.existsDelete()) {
					// Delete = 1 removes the partner using the client's optimistic lock; otherwise
					// the partner is inserted or updated.
					lDelete = ptccExtPartnerRq.getDelete();
				}
			}

			// Si es borrado del partner
			if (lDelete == 1) {
				// Se borra el partner
				ptccHelp.deletePtccExtPartner(header, pCenopePtccUsuariosExt, ptccExtPartnerRq.getOptimistLock());
			} else {
				// En caso, contrario se trata de modificar el partner
				ptccHelp.modifyPtccExtPartner(header, pCenopePtccUsuariosExt, ptccExtPartnerRq, bNuevo);
			}

		}

		/* Ejecutamos si todo ha ido ok */
		conn.commit();

		return (rs);
	}

	/**
	 * M?todo encargado de la creaci?n de un permiso BORRADOR
	 *
	 * @return resultado
	 */

	private ResultDOMImpl insertPtccBorrador(Request rq, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException, MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, InvalidResult, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		/* Variables iterativas */
		int j = 0;
		int iNumOt = 0;

		/* Respuesta id_permiso y cod_permiso */
		Long loIdPermTrabajo;
		String sCodPermTrabajo = "";
		long lIdPermTrabajo = 0L;
		boolean bOtPrincipal =false;

		Vector vecListIdPermTrabajo = new Vector();
		Vector vecListCodPermTrabajo = new Vector();
		List vList = null;

		//Lista de id de ot
		ArrayList lstOts = new ArrayList();

		/* Construido a partir de los datos del XML petici?n. */
		CenOpePtccPermisoData permiso = null;
		ICenOpePtccInsertRequest.PtccInsertReg ptccInsertReg = null;
		ICenOpePtccInsertRequest.PtccInsertReg.OtList otLista = null;
		ICenOpePtccInsertRequest.PtccInsertReg.OtList.OtReg otRegs = null;

		/* Creamos el nuevo objeto petici?n seg?n el DOM creado. */
		CenOpePtccInsertRequestDOMImpl ptccInsertRq = (CenOpePtccInsertRequestDOMImpl) rq;

		/* Chequeo la obligatoriedad. */
		ptccInsertRq.validateMandatoryFields();
		ResultDOMImpl rs = new ResultDOMImpl();

		/* Se le identifica el servicio. */
		rs.setUser(rq.getUser());

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn,errorBundle, logInstance);

		CenOpePtccHelper ptccHelp = new CenOpePtccHelper();

		/* Obtenemos los datos de la petici?n y los montamos en una estructura. */
		ptccInsertReg = ptccInsertRq.getPtccInsertReg();
		otLista = ptccInsertReg.getOtList();
		iNumOt = otLista.getOtRegCount();

		// Almacena el n?mero de OT cuando se recorre la lista de Ots. Se tiene
		// solamente la principal o la ?nica.
		long lNumOT = 0;

		// Same OT-number choice as in insertPtcc: the principal OT in unified mode, otherwise the
		// last one.
		if (iNumOt > 0) {
			CenOpePtccOtData otDatas = null;
			for (j = 0; j < iNumOt; j++) {
				otRegs = otLista.getOtReg(j);
				otDatas = new CenOpePtccOtData(otRegs, header);
				otDatas.setIdPermTrabajo(lIdPermTrabajo);

				// Se toma el n?mero de ot, si:
				// es unificado y es la ot principal o
				// no se ha activado el uso de PdT unificados
				if (((CenOpeShared.getPtccUnificados()) && (otDatas.getOtPrincipal())) || (!(CenOpeShared.getPtccUnificados())))
					lNumOT = otRegs.getNumOt();
			}
		}
	
		permiso = new CenOpePtccPermisoData(ptccInsertReg,header);
		permiso.setOtInterface(String.valueOf(lNumOT)); 
		// Draft permits are created through insertPtccPermBorrador, and the code is read back
		// exactly as for normal inserts.
		loIdPermTrabajo = CenOpePtccHelper.insertPtccPermBorrador(header, permiso, errorBundle);
		lIdPermTrabajo = loIdPermTrabajo.longValue();

		// Obtenemos el c?digo del permiso del PTCC creado.
		CenopePtccPermTrabajo p = CenopePtccPermTrabajo.read(conn, lIdPermTrabajo);
		sCodPermTrabajo = p.getCodPermTrabajo();

		if (ptccHelp.getTipoPts(header, permiso.getCodElemento(), new java.sql.Date((CenOpeComunHelper.getSystemDate(header)).getTime()), errorBundle) != 0L )
			bOtPrincipal = true;

		// Si la operaci?n de insertar el permiso ha sido sin errores?
		if (lIdPermTrabajo > 0) {
			/**********************************************************************
			 * Almacenar los datos relacionados con este permiso en BDD ReqXml -> ( (rel_ot)
			 * y hco_rel_ot )
			 *****************************************************************************/
			ICenOpePtccInsertRequest.PtccInsertReg.OtList otList = null;
			ICenOpePtccInsertRequest.PtccInsertReg.OtList.OtReg otReg = null;

			otList = ptccInsertReg.getOtList();
			iNumOt = otList.getOtRegCount();

			// Si se tiene al menos una ot, se dan de alta sus relaciones con el permiso
			if (iNumOt > 0) {

				Long loIdPtccOt = null;
				CenOpePtccOtData otData = null;

				for (j = 0; j < iNumOt; j++) {
					otReg = otList.getOtReg(j);
					otData = new CenOpePtccOtData(otReg, header);
					otData.setIdPermTrabajo(lIdPermTrabajo);

					if (CenOpeShared.getPtccUnificados()) {
						// si la ot es principal.
						if (otReg.existsPrincipal() && new Long(otReg.getPrincipal()) != null && otReg.getPrincipal() == 1) {
							bOtPrincipal = true;
						} else {
							bOtPrincipal = false;
						}
					}

					// Se busca que no exista la ot en la tabla antes de darla de alta.
					vList = CenopePtccOt.search(header.getConn(), "ID_PERM_TRABAJO = " + lIdPermTrabajo + " AND NUM_OT = " + otData.getNumOt(), "");

					if (vList.isEmpty()) {
						// Se da de alta la relacion de la ot con el permiso, en la tabla operacion.rel_ot
						loIdPtccOt = ptccHelp.insertPtccOt(header, otData, errorBundle, bOtPrincipal);

						// Se anaden listas de materiales
						if ((CenOpeShared.getPtccUnificados()) && otReg.existsOtAgrup()) {
							ptccHelp.insertAgrupacionOT(header, loIdPtccOt.longValue(), otReg.getOtAgrup());
						} else if (ptccHelp.getTipoPts(header, permiso.getCodElemento(), new java.sql.Date((CenOpeComunHelper.getSystemDate(header)).getTime()), errorBundle) != 0L) {
							if (otReg.existsOtAgrup()) {
								ptccHelp.insertAgrupacionOT(header, loIdPtccOt.longValue(), otReg.getOtAgrup());
							}
						}
					}
				}

				if (p.getOtExterna() && ptccInsertReg.existsAgrupOTExterna()) {
					ICenOpePtccInsertRequest.PtccInsertReg.AgrupOTExterna rqAgrup = null;
					rqAgrup = ptccInsertReg.getAgrupOTExterna();

					ptccHelp.insertAgrupOTExterna(header, lIdPermTrabajo, rqAgrup);
				}
			}

			// Se borra condiciones de medios.
			CenOpePtccHelper.deleteCondMediosOt(lIdPermTrabajo, conn);

			vecListIdPermTrabajo.addElement(loIdPermTrabajo);
			vecListCodPermTrabajo.addElement(sCodPermTrabajo);

			// This check uses the stored element code and request date, whereas the earlier checks
			// in this method use today's date.
			if (ptccHelp.getTipoPts(header, p.getCodElemento(), p.getFecHorSolicitud(), errorBundle) != 0) {

				long lIdHcoPT = getIdHcoPermTrabajo(lIdPermTrabajo, conn);

				// Riesgos especiales
				ICenOpePtccInsertRequest.PtccInsertReg.EspRisk riesgosEsp = ptccInsertReg.getEspRisk();
				insertSpecialRisks(riesgosEsp, header, lIdPermTrabajo);
				insertNewHcoSpecialRisks(riesgosEsp, header, lIdHcoPT);

				// Instrucciones de seguridad
				ICenOpePtccInsertRequest.PtccInsertReg.InstrSeg instrSeg = ptccInsertReg.getInstrSeg();
				insertInstrSeg(instrSeg, header, lIdPermTrabajo);
				insertNewHcoInstrSeg(instrSeg, header, lIdHcoPT);

				// Se realizan los inserts en hco_ot
				for (j = 0; j < iNumOt; j++) {
					otReg = otList.getOtReg(j);
					CenOpePtccHelper.insertPtccHcoOT(header, otReg.getIdOt(), otReg.getNumOt(), lIdHcoPT, lIdPermTrabajo, errorBundle, (otReg.getPrincipal() == 1));
					lstOts.add(Long.valueOf(otReg.getIdOt()));
				}

				// Se obtiene el COD correspondiente al ejecutor del pt:
				long lEjecutor = 0L;
				long lSupervisor = 0L;

				// Si existe el COD del Ejecutor, se recoge, sino se queda a 0 y se envian nulos.
				if (p.getCodEjecutor() != null && !p.getCodEjecutor().equals("")) {
					lEjecutor = Long.valueOf(p.getCodEjecutor()).longValue();
				}

				if (!p.getCodSupervisor().equals("")) {
					lSupervisor = Long.valueOf(p.getCodSupervisor()).longValue();
				}

				// The team update is skipped for external-OT permits. Unlike insertPtcc, drafts do
				// not change the OT interlocutor and return no warnings.
				if (ptccHelp.getActPtccMobile(p.getFecHorSolicitud()) && (!lstOts.isEmpty()) && (!p.getOtExterna()) && !ptccInsertReg.existsAgrupOTExterna()) {
					ptccHelp.updateUserOT(p.getCodNodoAsociado(), lEjecutor, p.getDesEjecutor(), lSupervisor, lstOts, conn, header);
				}

				//anadimos los interlocutores en hco.hco_interl y operacion.rel_interl
				if (ptccInsertReg.existsInterlocutores()) {
					ICenOpePtccInsertRequest.PtccInsertReg.Interlocutores rqInterlocutores = null;
					rqInterlocutores= ptccInsertReg.getInterlocutores();

					ptccHelp.insertInterlocutores(rqInterlocutores, lIdHcoPT, lIdPermTrabajo,header);
				}

				// Se anaden los datos de coordinaci?n
				if (ptccInsertReg.existsCoordinacion()) {
					ICenOpePtccInsertRequest.PtccInsertReg.Coordinacion rqCoordinacion = null;
					rqCoordinacion= ptccInsertReg.getCoordinacion();
					ptccHelp.insertCoordinacion(rqCoordinacion, lIdHcoPT, lIdPermTrabajo, header);
				}
											
			}
		}

		// Si se ha ido todo bien, comprometemos la transacci?n.
		conn.commit();

		// Se rellena el resultado de la inserci?n con el id y el c?digo del permiso
		rs = loadRetListCodigo(vecListIdPermTrabajo, vecListCodPermTrabajo);

		return rs;
	}

	/**
	 * M?todo encargado de cargar el resultado con el id y el c?digo de un permiso
	 *
	 * @return resultado
	 */

	private CenOpePtccInsertResultDOMImpl loadRetListCodigo(Vector vecListId, Vector vecListCod) throws InvalidResult, InvalidRequest {
		ICenOpePtccInsertResult.CenOpePtccId ptccId = null;
		// The two vectors are parallel: entry i of the ids pairs with entry i of the codes, so
		// they must have the same length.
		int intNumId = vecListId.size();
		int intCount = 0;
		String sCod = null;
		long lId = 0;

		CenOpePtccInsertResultDOMImpl rs = new CenOpePtccInsertResultDOMImpl();

		for (intCount = 0; intCount < intNumId; intCount++) {
			lId = ((Long) vecListId.elementAt(intCount)).longValue();
			sCod = (String) vecListCod.elementAt(intCount);
			ptccId = new ICenOpePtccInsertResult.CenOpePtccId();
			ptccId.setIdPermTrabajo(lId);
			ptccId.setCodPermTrabajo(sCod);
			rs.addCenOpePtccId(ptccId);
		}

		return (rs);
	}

	/**
	 * M?todo encargado de cargar el resultado con el id de las ots asociadas a un permiso.
	 *
	 * @return resultado
	 */

	private CenOpePtccModifyOtsResultDOMImpl loadRetListCodigo(Vector vecListOts) throws InvalidResult, InvalidRequest {
		ICenOpePtccModifyOtsResult.CenOpePtccOt ptccOtId = null;
		int intNumId = vecListOts.size();
		int intCount = 0;
		long lId = 0;

		CenOpePtccModifyOtsResultDOMImpl rs = new CenOpePtccModifyOtsResultDOMImpl();

		for (intCount = 0; intCount < intNumId; intCount++) {
			lId = ((Long) vecListOts.elementAt(intCount)).longValue();
			ptccOtId = new ICenOpePtccModifyOtsResult.CenOpePtccOt();
			ptccOtId.setIdOt(lId);
			rs.addCenOpePtccOt(ptccOtId);
		}

		return (rs);
	}

	/**
	 * M?todo encargado de cargar el resultado con el id de las ots externas asociadas a un permiso.
	 * @param listPtccOts lista que contiene los identificadores de las OT externas insertadas
	 * @return resultado
	 */
	private CenOpePtccModifyOtsExtResultDOMImpl loadRetListOtExt(ArrayList<Long> listPtccOts) throws InvalidResult, InvalidRequest {

		ICenOpePtccModifyOtsExtResult.CenOpePtccOtExt ptccOtId = null;
		long lId = 0L;

		// Creaci?n del objeto para saber el resultado
		CenOpePtccModifyOtsExtResultDOMImpl rs = new CenOpePtccModifyOtsExtResultDOMImpl();

		// Se recorren las OT creadas
		for (Long id : listPtccOts) {
			// Se extrae el valor
			lId = id.longValue();

			// Se crea el objeto OT
			ptccOtId = new ICenOpePtccModifyOtsExtResult.CenOpePtccOtExt();
			ptccOtId.setIdPtccOt(lId);

			// Se a?ade al resultado de ejecucion
			rs.addCenOpePtccOtExt(ptccOtId);
		}

		return (rs);
	}

	/**
	 * M?todo encargado de obtener la lista de permisos de trabajo
	 *
	 * @return resultado
	 */

	private CenOpePtccListaPermTrabajoResultDOMImpl listaPermTrabajo(Connection conn, Request request, ResourceBundle errorBundle) throws InvalidResult, InvalidRequest, BusinessRuleException, Exception {

		/* Datos obtenidos de la base de datos. */
		CenOpePtccListaPermTrabajoResultDOMImpl rs = new CenOpePtccListaPermTrabajoResultDOMImpl();

		/* Nuevo objeto de petici?n segun el DOM creado. */
		CenOpePtccListaPermTrabajoRequestDOMImpl rq = (CenOpePtccListaPermTrabajoRequestDOMImpl) request;

		/* Se le identifica el servicio. */
		rs.setUser(request.getUser());

		rq.validateMandatoryFields();

		CenOpePtccFiltroData filtro = new CenOpePtccFiltroData();

		filtro.chargeData(rq);

		/* Cabecera de la petici?n. */
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request,conn,errorBundle, logInstance);

		Vector vInstalaciones = null;

		vInstalaciones = filtro.getInstalaciones();

		// The filter must hold at least one installation. The listing type for all installations
		// comes from the first one, using today's date.
		Long lInstal = (Long) vInstalaciones.elementAt(0);

		/* Se lista de manera diferente seg?n el tipo de PdT de la primera instalaci?n */
		long llTipo = CenOpePtccHelper.getTipoPts(header, lInstal.longValue(), new java.sql.Date((CenOpeComunHelper.getSystemDate(header)).getTime()), errorBundle);

		// Si el tipo es de permiso externo o mantenimiento
		if ((llTipo == 2) || (llTipo == 1)) {
			// Types 1 and 2 use the external listing; every other type, including 0, uses the
			// normal listing.
			rs = CenOpePtccHelper.listadoPermTrabajoExt(header, filtro, errorBundle);
		} else {
			rs = CenOpePtccHelper.listadoPermTrabajo(header, filtro, errorBundle);
		}

		return rs;
	}

	/**
	 * M?todo encargado de la eliminaci?n de un permiso
	 *
	 * @param conn:
	 *            conexi?n a la base de datos
	 * @param rq:
	 *            objeto de la petici?n de borrado
	 *
	 * @return resultado
	 */

	private Result deletePtcc(Connection conn, Request rq, ResourceBundle errorBundle) throws BusinessRuleException, MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, InvalidResult, SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		/* Datos extra?dos del XML petici?n. */
		long lIdPtccPermiso = 0;
		long lOptimistLock = 0;
		long lIdAgrAcc = 0;
		long lIdAgrTarj = 0;
		ICenOpePtccDelRequest ptccRq = null;

		CenOpePtccPermisoData permiso = null;
		ICenOpePtccDelRequest.PtccDelReg ptccReg = null;

		/* Respuesta del servicio */
		CenOpePtccResultDOMImpl ptccRs = new CenOpePtccResultDOMImpl();

		/* Valor de retorno por defecto */
		ptccRs.setRet(-1);

		ptccRq = (ICenOpePtccDelRequest) rq;
		ptccRq.validateMandatoryFields();

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
		header.setErrBundle(errorBundle);

		CenOpePtccHelper ptccHelp = new CenOpePtccHelper();

		ptccReg = ptccRq.getPtccDelReg();
		lIdPtccPermiso = ptccReg.getIdPtccPermiso();
		lOptimistLock = ptccReg.getOptimistLock();

		/* Se crea el objeto CenopePtccPermisoData con los datos recibidos
		 * para el borrado.*/
		permiso = new CenOpePtccPermisoData(header, lIdPtccPermiso);
		// The client's lock travels with the permit data passed to validateStatus4Del and
		// deletePtcc.
		permiso.setOptimistLock(lOptimistLock);

		// checkIngenMobile always runs for deletions.
		CenOpePtccHelper.checkIngenMobile(lIdPtccPermiso, header);

		// An id of 0 in the loaded data means the permit was not found. This is reported as
		// NotFound with the Outage label.
		if (permiso.getIdPermTrabajo() != 0) {

			// When validateStatus4Del returns false, nothing is deleted, no exception is raised
			// and the result keeps -1.
			if (ptccHelp.validateStatus4Del(header, permiso, errorBundle)) {

				// Child and history rows are deleted first and the permit row last, so no child
				// row is left pointing at a removed permit.
				ptccHelp.deletePtccRelOtPerm(header, lIdPtccPermiso, errorBundle);
				/* Borramos registros en hco_rel_estados. */
				CenOpePtccHelper.deletePtccRelHcoEstados(header, lIdPtccPermiso, errorBundle);

				/* En caso de tratarse de un PTCC Especial se borran los registros
				* del hist?rico de ots. */

				if (CenOpePtccHelper.getTipoPts(header, permiso.getCodElemento(), permiso.getFecHorSolicitud(), errorBundle) != 0) {

					List list = null;
					String sWhere = "ID_PERM_TRABAJO = " + permiso.getIdPermTrabajo();

					list = CenopePtccHcoOt.search(header.getConn(), sWhere, "");

					if (!list.isEmpty()) {
						CenopePtccHcoOt pHcoOT = new CenopePtccHcoOt();

						for (int j = 0; j < list.size(); j++) {
							pHcoOT = (CenopePtccHcoOt) list.get(j);
							pHcoOT.delete(header.getConn());
						}
					}
				}

				// Borramos los registros del hist?rico del permiso.
				ptccHelp.deletePtccRelHcoPermT(header, lIdPtccPermiso, errorBundle);

				/* Borramos registros en Relacion Permiso - Acciones de Aislamiento. */
				CenOpePtccHelper.deletePtccRelAccAislam(header, lIdPtccPermiso, errorBundle);

				/*Borramos las versiones del permiso ligadas a este ptcc*/
				ptccHelp.deletePtccVersions(header, lIdPtccPermiso, errorBundle);

				// Borramos las condiciones de medios
				ptccHelp.deleteCondMediosPt(lIdPtccPermiso,header.getConn());

				/* Se han de eliminar los datos de los riesgos especiales creados en operacion.* */
				if (CenOpePtccHelper.getTipoPts(header, permiso.getCodElemento(), permiso.getFecHorSolicitud(), errorBundle) != 0) {
					// Risk, instruction, interlocutor, coordination and schema rows are removed
					// only for special permits.
					String where = "ID_PERM_TRABAJO =" + permiso.getIdPermTrabajo();
					Vector vRiesgos = null;
					Vector vRelRiesgos = null;

					vRiesgos = CenopePtccRiesgosEspeciales.search(conn, where, "");

					for (int i = 0; i < vRiesgos.size(); i++) {
						CenopePtccRiesgosEspeciales re = (CenopePtccRiesgosEspeciales) vRiesgos.get(i);
						re.delete(conn);
					}

					/* Borrado de todas las previsiones de trabajo asociadas al pdt */
					vRelRiesgos = CenopePtccRelRiesgos.search(header.getConn(), where, "");

					for (int i = 0; i < vRelRiesgos.size(); i++) {
						CenopePtccRelRiesgos relRiesgosDB = null;
						relRiesgosDB = (CenopePtccRelRiesgos) vRelRiesgos.get(i);
						relRiesgosDB.delete(header.getConn());
					}

					Vector vInstrSeg = null;
					// Borrado de las instrucciones de seguridad
					vInstrSeg = CenopePtccInstrSeg.search(conn, where, "");
					for (int i = 0; i < vInstrSeg.size(); i++) {
						CenopePtccInstrSeg instrSegDB = (CenopePtccInstrSeg) vInstrSeg.get(i);
						instrSegDB.delete(conn);
					}

					/* Se eliminan los interlocutores cuando se elimine el pt */
					Vector vInterlocutores = null;
					vInterlocutores = CenopePtccInterlocutores.search(conn, where, "");
					for (int i = 0; i < vInterlocutores.size(); i++) {
						CenopePtccInterlocutores pInterlocutores = (CenopePtccInterlocutores) vInterlocutores.get(i);
						pInterlocutores.delete(conn);
					}

					/* Se eliminan los datos de coordinacion cuando se elimine el pt */
					Vector vCoordinacion = null;
					vCoordinacion = CenopePtccCoordinacion.search(conn, where, "");
					for (int i = 0; i < vCoordinacion.size(); i++) {
						CenopePtccCoordinacion pCoord = (CenopePtccCoordinacion) vCoordinacion.get(i);
						pCoord.delete(conn);
					}

					/* Se eliminan los esquemas cuando se elimine el pt */
					Vector vEsquemas = null;
					vEsquemas = CenopePtccEsquemas.search(conn, where, "");
					for (int i = 0; i < vEsquemas.size(); i++) {
						CenopePtccEsquemas pEsquemas = (CenopePtccEsquemas) vEsquemas.get(i);
						pEsquemas.delete(conn);
					}

				}

				ptccHelp.deletePtcc(header, permiso, errorBundle);

				conn.commit();

				ptccRs.setRet(0); // si todo va bien nos devuelve un 0.
			}// Fin del If validateStatus4Del
		} else {

			Object errores[] = new Object[1];
			errores[0] = ((CenOpeResourceBundle) errorBundle).getString("Outage");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NotFound", errores), -100);
		}

		return ptccRs;
	}

	/**
	 * M?todo encargado de cambiar el estado del check de permiso impreso y pruebas.
	 *
	 */
	private Result cambioCheckImprPruebasLaa(Request rq, Connection conn, ResourceBundle errorBundle)
	throws InvalidRequest, InvalidResult, SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {

		// Se crea la cabecera
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);

		// SE crea el objeto de salida
		CenOpePtccUpdateCheckImprPruebasLaaResultDOMImpl checkRs = new CenOpePtccUpdateCheckImprPruebasLaaResultDOMImpl();

		// Se indica que el lock es negativo (Indica que algo sali? mal logicamente)
		checkRs.setOptimistLock(-1);

		// Se obiene la el objeto de la peticion
		CenOpePtccUpdateCheckImprPruebasLaaRequestDOMImpl checkRq;
		checkRq = (CenOpePtccUpdateCheckImprPruebasLaaRequestDOMImpl) rq;

		// Se crea primero el objeto de la base de datos
		CenopePtccPermTrabajo permDb = new CenopePtccPermTrabajo();

		// Se crea una variable para las fechas
		java.sql.Date dFecActual = null;

		// Campos obligatorios
		checkRq.validateMandatoryFields();

		// Obtiene el CenOpePtccPermiso.
		permDb = CenopePtccPermTrabajo.read(conn, checkRq.getPtccData().getIdPermTrabajo());

		// Each check changes only when its tag is present, and any value other than 1 sets false.
		if (checkRq.getPtccData().existsCheckImpreso()) {

			if (checkRq.getPtccData().getCheckImpreso().longValue() == 1)
				permDb.setImpreso(true);
			else
				permDb.setImpreso(false);
		}

		if (checkRq.getPtccData().existsCheckPruebasLaa()) {

			if (checkRq.getPtccData().getCheckPruebasLaa().longValue() == 1)
				permDb.setPruebasLaa(true);
			else
				permDb.setPruebasLaa(false);
		}


		// Without a client lock, the value just read from the database is kept.
		if (checkRq.getPtccData().existsOptimistLock()) {

			permDb.setOptimistLock(checkRq.getPtccData().getOptimistLock());
		}



		/* Actualizacion de la tabla principal de permisos. */
		permDb.setCodUsuAct(Long.toString(header.getUser().getId()));
		dFecActual = new java.sql.Date((CenOpeComunHelper.getSystemDate(header)).getTime());
		permDb.setFecHorActExtended(dFecActual);

		/* Grabamos los cambios en la BBDD*/
		permDb.update(header.getConn());

		conn.commit();

		// El OptimistLock de PTCC.
		checkRs.setOptimistLock(permDb.getOptimistLock());


		return checkRs;

	}

	/**
	 * Método encargado de asignar y desasignar los candados de un permiso.
	 *
	 * @return resultado
	 */
	private ResultDOMImpl modifyLocks(Request rq, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException, MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, InvalidResult, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		/* Datos extraídos del XML petición. */
		CenOpePtccLockRequestDOMImpl ptccModifyLockRq = (CenOpePtccLockRequestDOMImpl) rq;

		/* Campos obligatorios */
		ptccModifyLockRq.validateMandatoryFields();

		CenOpePtccLockResultDOMImpl rs = new CenOpePtccLockResultDOMImpl();
		// 0 means no lock was found. It becomes 1 once any lock is assigned or unassigned.
		rs.setReturn(0);

		// Usuario del servicio
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);

		CenOpePtccHelper ptccHelp = new CenOpePtccHelper();

		ICenOpePtccLockRequest.Add assignLock = null;
		ICenOpePtccLockRequest.Remove unassignLock = null;
		CenopePtccLock pCenopePtccLock = null;

		header.setErrBundle(errorBundle);

		// Se asignan los candados indicados
		for (int j = 0; j < ptccModifyLockRq.getAddCount(); j++) {

			// Se extraen los datos del candado
			assignLock = ptccModifyLockRq.getAdd(j);

			// Assignments are processed before removals, and ids whose read gives null are
			// skipped.
			pCenopePtccLock = CenopePtccLock.read(header.getConn(), assignLock.getIdPtccLock());

			if (pCenopePtccLock != null) {
				ptccHelp.assignPtccLock(header, pCenopePtccLock, assignLock);

				rs.setReturn(1);
			}

		}

		// Se desasignan los candados indicados
		for (int j = 0; j < ptccModifyLockRq.getRemoveCount(); j++) {

			// Se extraen los datos del candado
			unassignLock = ptccModifyLockRq.getRemove(j);

			pCenopePtccLock = CenopePtccLock.read(header.getConn(), unassignLock.getIdPtccLock());

			if (pCenopePtccLock != null) {
				ptccHelp.unassignPtccLock(header, pCenopePtccLock, unassignLock.getOptimistLock());

				rs.setReturn(1);
			}

		}

		/* Ejecutamos si todo ha ido ok */
		conn.commit();

		return (rs);
	}


	/**
	 * Ruta del bundle
	 */
	private static String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Nombre de la interfaz de gestión de las OT
	 */
	private static final String S_INT_OPE_MAN = "OPEMAN0001";
	/**
	 * Nombre de la interfaz de gestión de las OT con la documentación
	 */
	private static final String S_INT_OPE_MAN_DOC = "OPEMAN0007";
	/**
	 * Valor que indica error en el resultado de la interfaz de asociación PT-OT
	 */
	private static final String S_VALUE_1 = "1";

	/**
	 * Set on every execute call and read later by the catch blocks and modAgrup. A single instance
	 * of this service shares it between calls.
	 */
	private ResourceBundle errorBundle = null;
	private Log logInstance = Log.getInstance();
}
