/*
 * Handles the web-service calls that create, change, delete, ungroup, list and relate INGE
 * incidences, including INGEs created from DEGE outages. The public execute(Request) picks a
 * result object from the method name and passes it to execute(Request, Result). That method opens
 * one pooled connection with auto-commit off, sends the request to one private handler and
 * commits. Only after the commit does it run follow-ups such as report mails and the variation
 * interface. Each handler casts the request to its own interface, validates mandatory fields,
 * writes through the persistence helpers on the shared connection and fills the result; several
 * handlers commit part-way before long recalculations. Parsing, validation, query and database
 * failures are rethrown as BusinessRuleException with a bundle message, and the finally block
 * always rolls back and returns the connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiComunHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiServiceIndexManagerHelper;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiDocDeleteAssociationHelper;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiDocInsertAssociationHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtDocTipoEntidad;
import com.cydenex.ocen.interfaces.tibco.helper.CenOpeIntTibcoRupVariazioniHelper;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeData;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeComentarioData;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeDesagrupacionData;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeEstadoData;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeHelperAssetosUPforRUP;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeIncidenciaData;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeRegIncidenciaData;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeReportData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunAplicaciones;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeFuncionGrupodesc;
import com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeIngeEstados;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.persistence.CenopeVertiInge;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidos;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteIngeRelIngeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeAltaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeComentarioResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeDesagrupacionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeEstadoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIncidenciasResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeSendReportInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIngeCopyDocExtRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIngeCopyDocExtResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIngeDegeInsertMassiveResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertIngeRelIngeResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeIngeIncidenciaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteIngeRelIngeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeAltaResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeComentarioRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeComentarioResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeDeleteRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeDeleteResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeDesagrupacionRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeDesagrupacionResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeEstadoResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIncidenciasResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeSendReportInRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeUpdateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeUpdateResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeIngeCopyDocExtRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIngeDegeInsertMassiveRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertIngeRelIngeRequest;
import com.cydenex.ocen.operacion.servlets.stax.CenOpeInGeIncidenciasResultStreamImpl;
import com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MIMEService;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.WorkException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds no per-call state in fields: each call gets its own connection, bundle and request header,
 * and the handlers share only the connection and result object passed down to them.
 */
public class CenOpeInGe implements MIMEService {

	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Log handle used by the private handlers; execute(Request, Result) declares a local variable
	 * of the same name that shadows it.
	 */
	private Log logInstance = Log.getInstance();

	/**
	 * Variation type passed to insertVariaciones once per application row whenever an INGE is
	 * created by any of the three insert paths and the shared requirement flag equals 1.
	 */
	private static final String _TIPO_VARIACION_NUOVA = "NUOVA";
	/**
	 * Mode passed to sendMailWithDocum after an INGE is inserted; the state-change handler passes
	 * _MODE_CHANGE instead.
	 */
	private static final String _MODE_INSERT = "INSERT";
	private static final String _MODE_CHANGE = "CHANGE";
	/**
	 * Bundle key for the message raised when a relation insert fails with an SQL error whose text
	 * contains the index name CENOPE_IDX_INGE_REL_INGE_ASOC.
	 */
	private static final String CENOPE_IDX_INGE_REL_INGE_ASOC = "ErrorViolatedIDXIngeAsoc";

	/**
	 * Document entity-type code looked up in CenbdtDocTipoEntidad to get the numeric type id under
	 * which INGE documents are associated.
	 */
	private final String _ENTITY_INGE = "OPE_INGE";

	/**
	 * Chooses the result object by exact, case-sensitive comparison of the method name, then hands
	 * the whole transaction to execute(Request, Result). Only the thirteen names listed get a
	 * result object. The insert and DEGE-insert methods share CenOpeInGeAltaResultDOMImpl, and
	 * SendReport gets a plain ResultDOMImpl.
	 */
	public Result execute(Request request) throws BusinessRuleException, InvalidResult, InvalidRequest, GcqsQuerySystemException, GcgcCorruptedRegisterException {
		Result rs = null;
		String methodName = request.getMethod().getMethodName();

		// Entry and exit are logged with timestamp, IP address and user name, so request.getUser()
		// must be non-null for these lines to run.
		Log.getInstance().info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Llamada al Método:[" + methodName + "] Módulo:[OPE] " + "IP:[" + request.getIPAddress() + "] Usuario:[" + request.getUser().getName() + "] ");

		if (methodName.compareTo("CenOpeInGeInsertInGe") == 0) {
			// Results that carry the user receive it here, before the handler runs. The delete,
			// ungroup, report, copy, massive and relation results receive none.
			rs = new CenOpeInGeAltaResultDOMImpl();
			((CenOpeInGeAltaResultDOMImpl) rs).setUser(request.getUser());
		} else if (methodName.compareTo("CenOpeInGeDeleteInGe") == 0) {
			rs = new CenOpeInGeDeleteResultDOMImpl();
		} else if (methodName.compareTo("CenOpeInGeUpdateInGe") == 0) {
			rs = new CenOpeInGeUpdateResultDOMImpl();
			((CenOpeInGeUpdateResultDOMImpl) rs).setUser(request.getUser());
		} else if (methodName.compareTo("CenOpeInGeInsertComentario") == 0) {
			rs = new CenOpeInGeComentarioResultDOMImpl();
			((CenOpeInGeComentarioResultDOMImpl) rs).setUser(request.getUser());
		} else if (methodName.compareTo("CenOpeInGeUpdateEstado") == 0) {
			rs = new CenOpeInGeEstadoResultDOMImpl();
			((CenOpeInGeEstadoResultDOMImpl) rs).setUser(request.getUser());
		} else if (methodName.compareTo("CenOpeInGeDesagrupar") == 0) {
			rs = new CenOpeInGeDesagrupacionResultDOMImpl();
		} else if (methodName.compareTo("CenOpeInGeInsertDegeIncidencia") == 0) {
			rs = new CenOpeInGeAltaResultDOMImpl();
			((CenOpeInGeAltaResultDOMImpl) rs).setUser(request.getUser());
		} else if (methodName.compareTo("CenOpeInGeSendReport") == 0) {
			rs = new ResultDOMImpl();
		} else if (methodName.compareTo("CenOpeInGeIncidencias") == 0) {
			rs = new CenOpeInGeIncidenciasResultDOMImpl();
			((CenOpeInGeIncidenciasResultDOMImpl) rs).setUser(request.getUser());
		} else if (methodName.compareTo("CenOpeIngeCopyDocExt") == 0) {
			rs = new CenOpeIngeCopyDocExtResultDOMImpl();
		} else if (methodName.compareTo("CenOpeIngeDegeInsertMassive") == 0) {
			rs = new CenOpeIngeDegeInsertMassiveResultDOMImpl();
		} else if (methodName.compareTo("CenOpeInsertIngeRelInge") == 0) {
			rs = new CenOpeInsertIngeRelIngeResultDOMImpl();
		} else {
			if (methodName.compareTo("CenOpeDeleteIngeRelInge") == 0) {
				rs = new CenOpeDeleteIngeRelIngeResultDOMImpl();
			}
		}

		// Runs the transaction. Any exception it throws skips the exit log below and propagates to
		// the caller.
		execute(request, rs);

		Log.getInstance().info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Saliendo del Método:[" + methodName + "] Módulo:[OPE] " + "IP:[" + request.getIPAddress() + "] Usuario:[" + request.getUser().getName() + "] ");

		return rs;
	}

	/**
	 * Runs one request inside a single JDBC transaction. The steps run in this order: load the
	 * bundle for the request locale, take a connection for the OPE profile, switch off
	 * auto-commit, dispatch on the method name and commit. Only after that does it send report
	 * mails and the variation interface, so those follow-ups see committed data. The finally block
	 * always rolls back and frees the connection, so work after the last commit that was not
	 * itself committed is discarded.
	 */
	public void execute(Request rq, Result rs) throws BusinessRuleException, InvalidResult, InvalidRequest, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		Pool dbPool = null;
		Connection conn = null;
		Method method = null;

		Date fechaIni = new Date();
		Date fechaFin = new Date();
		Vector vGroups = new Vector();
		// Read once per call. When the shared setting equals 1, the insert and update paths also
		// rebuild UP asset tranches and may send variations after the commit.
		boolean activateUpFromInge = CenOpeShared.getActivateUpFromInge().longValue() == 1;

		// Passed into the insert handler, which writes the new INGE id into it so that the tranche
		// update below can use that id. The update path replaces it with data built from the
		// update request.
		CenOpeInGeIncidenciaData dataIncidencia = new CenOpeInGeIncidenciaData();

		CenOpeInGeHelperAssetosUPforRUP cAssetosUPforRUP = null;
		int iResult = 0;

		// A one-element array, so that the single-insert paths and the massive path (which returns
		// one id per registration) feed the same mail loop after the commit. For example, a
		// massive call with three registrations replaces it with a three-element array.
		long[] lIdIncidencia = new long[] { 0 };
		Log logInstance = null;
		ResourceBundle errorBundle = null;
		String DB = null;
		try {
			String methodName;
			Language language = rq.getLanguage();
			Country country = rq.getCountry();
			method = rq.getMethod();
			methodName = rq.getMethod().getMethodName();

			logInstance = Log.getInstance();
			// The bundle follows the request's language and country. The catch blocks cast it to
			// CenOpeResourceBundle so they can use getString with message arguments.
			errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(language.getLanguageCode(), country.getCountryCode()));
			// The profile name read from the bundle selects the pool entry, and the same name is
			// needed again to return the connection in the finally block.
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);

			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(DB, getClass().getName());

			// Built from the request and the open connection; it is kept for the report mails sent
			// after the commit.
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);

			// From here on, every handler writes inside one transaction that is committed below,
			// unless the handler commits earlier itself.
			conn.setAutoCommit(false);

			if (methodName.compareTo("CenOpeInGeInsertInGe") == 0) {
				// The returned id goes into slot 0 for the mail loop, and dataIncidencia receives
				// the same id for the tranche update.
				lIdIncidencia[0] = CenOpeInGeInsertInGe(rq, (CenOpeInGeAltaResultDOMImpl) rs, conn, errorBundle, dataIncidencia);
				// The tranche update runs after the insert handler, which has already committed
				// the INGE itself. Its integer return code later decides whether variations are
				// sent.
				if (activateUpFromInge) {
					// Groups are read from the insert request XML. fechaIni and fechaFin are the
					// same two Date objects that are then passed to updateAssetosUPforRUP.
					vGroups = CenOpeInGeHelperAssetosUPforRUP.obtainDataGroupFromXMLNewInGe((ICenOpeInGeAltaRequest) rq, errorBundle, fechaIni, fechaFin);
					cAssetosUPforRUP = new CenOpeInGeHelperAssetosUPforRUP();
					iResult = cAssetosUPforRUP.updateAssetosUPforRUP(conn, rq, new Long(dataIncidencia.getId()), vGroups, fechaIni, fechaFin, errorBundle);
				}
			} else if (methodName.compareTo("CenOpeInGeDeleteInGe") == 0) {
				CenOpeInGeDeleteInGe(rq, (CenOpeInGeDeleteResultDOMImpl) rs, conn, errorBundle);
			} else if (methodName.compareTo("CenOpeInGeUpdateInGe") == 0) {
				CenOpeInGeUpdateInGe(rq, (CenOpeInGeUpdateResultDOMImpl) rs, conn, errorBundle);
				if (activateUpFromInge) {
					// The update handler does not fill dataIncidencia, so it is rebuilt here from
					// the update request to provide the INGE id for the tranche update.
					dataIncidencia = new CenOpeInGeIncidenciaData((ICenOpeInGeUpdateRequest) rq, conn);
					vGroups = CenOpeInGeHelperAssetosUPforRUP.obtainDataGroupFromXMLUpdateInGe(conn, (ICenOpeInGeUpdateRequest) rq, errorBundle, fechaIni, fechaFin);
					cAssetosUPforRUP = new CenOpeInGeHelperAssetosUPforRUP();
					iResult = cAssetosUPforRUP.updateAssetosUPforRUP(conn, rq, new Long(dataIncidencia.getId()), vGroups, fechaIni, fechaFin, errorBundle);
				}
			} else if (methodName.compareTo("CenOpeInGeInsertComentario") == 0) {
				CenOpeInGeInsertComentario(rq, (CenOpeInGeComentarioResultDOMImpl) rs, conn, errorBundle);
			} else if (methodName.compareTo("CenOpeInGeUpdateEstado") == 0) {
				CenOpeInGeUpdateEstado(rq, (CenOpeInGeEstadoResultDOMImpl) rs, conn, errorBundle);
			} else if (methodName.compareTo("CenOpeInGeDesagrupar") == 0) {
				CenOpeInGeDisagroup(rq, (CenOpeInGeDesagrupacionResultDOMImpl) rs, conn, errorBundle);
			} else if (methodName.compareTo("CenOpeInGeInsertDegeIncidencia") == 0) {
				lIdIncidencia[0] = CenOpeInGeInsertDegeIncidencia(rq, (CenOpeInGeAltaResultDOMImpl) rs, conn, errorBundle);
				// vGroups is filled on this path only when report mails for new INGEs are enabled,
				// because the mail loop after the commit is its only reader here.
				if (CenOpeShared.getIngeSendReportNewInge()) {
					vGroups = CenOpeInGeHelper.obtainDataGroupFromXMLNewInGeFromDege((ICenOpeDegeIngeIncidenciaRequest) rq, errorBundle);
				}
			} else if (methodName.compareTo("CenOpeInGeSendReport") == 0) {
				CenOpeInGeSendReport(rq, (ResultDOMImpl) rs, conn, errorBundle);
			} else if (methodName.compareTo("CenOpeInGeIncidencias") == 0) {
				// rs is passed without a cast because generarListIncidencias accepts either the
				// DOM result or the stream result.
				CenOpeInGeIncidencias(rq, rs, conn, errorBundle);
			} else if (methodName.compareTo("CenOpeIngeCopyDocExt") == 0) {
				CenOpeInGeCopyDocExt(conn, rq, (CenOpeIngeCopyDocExtResultDOMImpl) rs);
			} else if (methodName.compareTo("CenOpeIngeDegeInsertMassive") == 0) {
				// The massive handler adds the groups of every inserted INGE to vGroups and
				// returns one id per registration; both are read by the mail loop below.
				lIdIncidencia = CenOpeInGeInsertDegeIncidenciaMassive(rq, (CenOpeIngeDegeInsertMassiveResultDOMImpl) rs, conn, errorBundle, vGroups);
			} else if (methodName.compareTo("CenOpeInsertIngeRelInge") == 0) {
				CenOpeInsertIngeRelInge(rq, (CenOpeInsertIngeRelIngeResultDOMImpl) rs, conn, errorBundle);
			} else if (methodName.compareTo("CenOpeDeleteIngeRelInge") == 0) {
				CenOpeDeleteIngeRelInge(rq, (CenOpeDeleteIngeRelIngeResultDOMImpl) rs, conn, errorBundle);
			}
			// Commits whatever the handler left open. Handlers that committed part-way have only
			// their later work committed here.
			conn.commit();

			// Report mails are sent only after the commit and only for the three insert methods.
			// On the CenOpeInGeInsertInGe path vGroups is filled only when activateUpFromInge is
			// on; otherwise the group check receives the empty vector created at the top.
			if (CenOpeShared.getIngeSendReportNewInge()) {
				if (methodName.compareTo("CenOpeInGeInsertInGe") == 0
						|| methodName.compareTo("CenOpeInGeInsertDegeIncidencia") == 0
						|| methodName.compareTo("CenOpeIngeDegeInsertMassive") == 0) {
					String nombreMetodo = null;
					String nombreHtml = CenOpeShared.getOpeIngeSendReportNameNewInge();
					nombreMetodo = CenOpeShared.getOpeIngeSendReportMethodNewInge();

					// One mail per id in lIdIncidencia. The group check is evaluated again for
					// each id with the same connection and the same vGroups; when it fails, only a
					// trace line is written for that id.
					for (int i = 0; i < lIdIncidencia.length; i++) {
						if (CenOpeInGeHelper.checkNodeCaractOPR(conn, vGroups)) {
							CenOpeInGeHelper.enviarMailNewInforme(header, lIdIncidencia[i], nombreHtml, nombreMetodo,
									rq.getIPAddress(), errorBundle);
						} else {
							logInstance.trace(
									"No se envia Mail con el informe Cambio Stado por no estar configurada la CTE del grupo OPR = 1");
						}
					}
				}
			}

			// Variations are sent only for insert and update, and only when the tranche update
			// returned 0 and produced at least one new tranche id. cAssetosUPforRUP is non-null
			// here because the same flag created it in the matching dispatch branch.
			if (activateUpFromInge) {
				if (methodName.compareTo("CenOpeInGeInsertInGe") == 0
						|| methodName.compareTo("CenOpeInGeUpdateInGe") == 0) {
					Vector vNewsIdCenopeUpAssetoTramos = cAssetosUPforRUP.getNewsIdCenopeUpAssetoTramos();
					if (iResult == 0 && vNewsIdCenopeUpAssetoTramos != null
							&& !vNewsIdCenopeUpAssetoTramos.isEmpty()) {
						logInstance.trace("Antes de llamar la interfaz 16");
						// Runs after the commit, so the interface reads the tranches written in
						// this call.
						CenOpeIntTibcoRupVariazioniHelper.sendVariacion(rq, conn, vNewsIdCenopeUpAssetoTramos);
						logInstance.trace("Después de llamar la interfaz 16");
					}
				}
			}
		} catch (ParseException e) {
			// Each catch logs the error and rethrows it as a BusinessRuleException with code -100.
			// Parse and missing-field errors share the MissingMandatoryFieldInRequestXML message,
			// format errors get InvalidRequestXMLFormat, and SQL and query errors get
			// ErrorWhileOperatingDatabase. The finally block still runs afterwards and rolls back.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ e.toString() + "]");
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100L);
		} catch (MissingMandatoryFieldException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ e.toString() + "]");
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100L);
		} catch (InvalidValueFormatException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ e.toString() + "]");
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100L);
		} catch (BusinessRuleException e) {
			// Business errors raised by the handlers are logged and rethrown unchanged, so their
			// own message and code reach the caller.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ e.toString() + "]");
			throw e;
		} catch (SQLException e) {
			// The SQL error text is passed as the first argument of the
			// ErrorWhileOperatingDatabase message; the query-system catch below uses the message
			// without arguments.
			String errores[] = { e.toString() };
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ e.toString() + "]");
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (GcqsQuerySystemException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ e.toString() + "]");
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
		} finally {
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e) {
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
							+ e.toString() + "]");
				}
				// DB is assigned before the connection is taken, so it is non-null whenever conn
				// is.
				if (conn != null && DB != null)
					dbPool.freeConnection(DB, getClass().getName(), conn);
				conn = null;
			}
		}

		// Reached only when no exception escaped, so a failed call leaves the method unset on the
		// result.
		rs.setMethod(method);
	}

	/**
	 * Inserts a new INGE from the insert request and returns its id. insertInGe returns a Vector
	 * of three parallel Vectors (codes, detail ids and groups), which are copied into the result's
	 * detail list. The method writes the event log, the operating-mode link and the
	 * per-application variations, then commits before mailing documents and recalculating energy,
	 * so those steps see the new rows. The new id is also written into newIncidencia for the
	 * caller.
	 */
	private long CenOpeInGeInsertInGe(Request argRequest, CenOpeInGeAltaResultDOMImpl rs, Connection con, ResourceBundle resource,
			CenOpeInGeIncidenciaData newIncidencia) throws BusinessRuleException, InvalidValueFormatException, MissingMandatoryFieldException, InvalidResult, InvalidRequest {
		try {
			List vAplicaciones = null;
			CenopeComunAplicaciones pAplicacion = null;
			CenopeIngeEstados pEstado = null;

			ResourceBundle bundle = null;
			bundle = resource;
			ICenOpeInGeAltaRequest altaRequest = (ICenOpeInGeAltaRequest) argRequest;
			// Throws MissingMandatoryFieldException before anything is written; execute maps it to
			// a business error.
			altaRequest.validateMandatoryFields();

			CenOpeInGeIncidenciaData incidencia = new CenOpeInGeIncidenciaData(altaRequest);
			ICenOpeInGeAltaResult.ListaDetalles listadetalles = new ICenOpeInGeAltaResult.ListaDetalles();
			ICenOpeInGeAltaResult.Incidencia datos_incidencia = new ICenOpeInGeAltaResult.Incidencia();
			CenopeIngeIncidencias inc;
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(argRequest, con);
			// The insert comment text is the bundle pattern IngeDegeCommentInsert with the
			// localized word for Incidence as its argument.
			Object[] dato = { ((CenOpeResourceBundle) resource).getString("Incidence") };
			String sTexto = new String("");

			sTexto += ((CenOpeResourceBundle) resource).getString("IngeDegeCommentInsert", dato);
			// insertInGe works through the header, which was built on the same connection, so its
			// writes belong to this transaction.
			Vector detalles = CenOpeInGeHelper.insertInGe(incidencia, sTexto, header, bundle);
			// Hands the generated id back to execute, which needs it for the tranche update.
			newIncidencia.setId(incidencia.getId());
			inc = CenopeIngeIncidencias.read(con, incidencia.getId());
			Vector nombres = new Vector();
			Vector grupos = new Vector();
			Vector nom = null, cod = null, gru = null;
			// Element 0 holds the codes, element 1 the detail ids as Long and element 2 the
			// groups. The result loop reads all three by the same index, so ids and groups must be
			// at least as long as the codes.
			nom = (Vector) detalles.elementAt(0);
			cod = (Vector) detalles.elementAt(1);
			gru = (Vector) detalles.elementAt(2);
			// nombres and grupos are filled from the stored detail rows, separately from the
			// helper's return value, and they feed only the event log.
			CenOpeInGeHelper.getDetallesIncidencia(header.getConn(), incidencia.getId(), nombres, grupos);

			CenOpeInGeHelper.insertRegisterEventLog(con, inc, header, grupos, nombres);

			// INICIO Regularización ENEL, a nivel del descargo se informa el id y el codigo
			// del modo de funcionamiento
			ICenOpeInGeAltaRequest.Incidencia rqIncidencia = altaRequest.getIncidencia();
			Long idIngeIncidencia = new Long(incidencia.getId());
			String codModoFuncionam = rqIncidencia.getCodModoFuncionam();

			String user = String.valueOf(header.getUser().getId());

			// Stores the operating-mode code from the request against the new INGE, under the
			// current user's id as a string.
			CenOpeIngeFuncionHelper.newCenopeIngeFuncionGrupo(con, user, idIngeIncidencia, codModoFuncionam);

			// INCI Generar variaciones de Tipo Alta de INGE ENEL
			if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1) {
				// Runs only when the shared requirement flag equals 1. It inserts one NUOVA
				// variation per application row; with a null or empty list, nothing is inserted.
				vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
				if (vAplicaciones != null && vAplicaciones.size() > 0) {
					for (int i = 0; i < vAplicaciones.size(); i++) {
						pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(i);

						CenOpeInGeHelper.insertVariaciones(header, idIngeIncidencia, _TIPO_VARIACION_NUOVA,
								pAplicacion.getIdAplicacion());
					}
				}
			}
			// FIN ENEL
			con.commit();
			// The commit just above keeps the INGE even if a later step fails, because the
			// rollback in execute only reaches work done after it. Documents are then mailed in
			// INSERT mode.
			CenOpeInGeHelper.sendMailWithDocum(con, inc.getIdIngeIncidencia(), _MODE_INSERT, header);

			// recalcularemos la disponibilidad para los grupos
			pEstado = CenopeIngeEstados.read(con, inc.getIdIngeEstado());
			// The state row of the stored INGE supplies the calculation flag. The recalculation
			// covers the stored start and end timestamps, with no old dates or group list since
			// the INGE is new.
			CenOpeInGeHelper.recalculateEnergyInsert(idIngeIncidencia, altaRequest.getLanguage(),
					altaRequest.getCountry(), altaRequest.getUser(), altaRequest.getProfile(), pEstado.getIndCalcPot(),
					bundle, logInstance, false, false, false, false, false, inc.getFecHorIniTs(), inc.getFecHorFinTs(),
					null, null);

			// When the PI send is enabled, the new dates go out with type NEW, with no old dates
			// and no group list.
			if (CenOpeShared.getOpeIngeSendStateGroupPI()) {
				logInstance.info("* Envío inf. PI - Alta INGE: " + incidencia.getId());
				CenOpeInGeHelper.sendStateGroupPI(incidencia.getId(), incidencia.getFechaInicioEjecucion(),
						incidencia.getFechaFinEjecucion(), null, null, null, bundle, altaRequest.getLanguage(),
						altaRequest.getCountry(), altaRequest.getUser(), altaRequest.getProfile(), "NEW");
			}

			// Builds one result detail per code. For example, codes [G1, G2] with ids [10, 11] and
			// groups [A, B] give two details, and Filas is set to 2.
			for (int i = 0; i < nom.size(); i++) {
				ICenOpeInGeAltaResult.ListaDetalles.Detalle detalle = new ICenOpeInGeAltaResult.ListaDetalles.Detalle();
				detalle.setCodigo((String) nom.elementAt(i));
				detalle.setId((Long) cod.elementAt(i));
				detalle.setGrupo((String) gru.elementAt(i));
				listadetalles.addDetalle(detalle);
			}
			listadetalles.setFilas(nom.size());
			datos_incidencia.setIdIngeIncidencia(incidencia.getId());
			rs.setIncidencia(datos_incidencia);
			rs.setListaDetalles(listadetalles);

			return incidencia.getId();
		} catch (SQLException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (GcqsQuerySystemException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (BusinessRuleException ex) {
			logInstance.error(
					"[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
			throw ex;
		} catch (WorkException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("ErrorWhileExecutingMethod", errores), -100L);
		} catch (GcgcCorruptedRegisterException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("RegisterWasModified"), -100L);
		}
	}

	/**
	 * Deletes an INGE. The PdP and spill check runs first, so a blocked delete writes nothing.
	 * Then the stored record and its detail groups are read while they still exist, and energies
	 * and power intervals are recalculated from those old values. Only after that are the INGE and
	 * its operating-mode link removed. The PI send at the end uses the start, end and groups read
	 * before the delete.
	 */
	private void CenOpeInGeDeleteInGe(Request argRequest, CenOpeInGeDeleteResultDOMImpl rs, Connection con, ResourceBundle resource)
			throws BusinessRuleException, InvalidValueFormatException, MissingMandatoryFieldException, InvalidResult, InvalidRequest {
		boolean checkIndModificable = true;
		CenopeIngeEstados pEstado = null;

		CenopeIngeIncidencias pInc = null;
		ArrayList arrOldDates = new ArrayList();
		List lGroups = new Vector();
		List lList = null;

		try {
			ICenOpeInGeDeleteRequest request = (ICenOpeInGeDeleteRequest) argRequest;
			request.validateMandatoryFields();
			CenOpeInGeIncidenciaData incidencia = new CenOpeInGeIncidenciaData(request);
			ICenOpeInGeDeleteResult.Deleted idDeleted = new ICenOpeInGeDeleteResult.Deleted();
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);

			// A missing CheckIndModificable counts as true and any non-zero value is true, which
			// selects the plain deleteInGe call. Only an explicit 0 selects the overload that
			// receives the flag.
			if (request.getIncidencia().getCheckIndModificable() == null) {
				checkIndModificable = true;
			} else {
				checkIndModificable = request.getIncidencia().getCheckIndModificable().longValue() != 0;
			}

			// No se permite el borrado si la incidencia tiene PdPs o vertidos asociados
			if (CenOpeShared.getOpeActPdpRolling()) {
				// Runs only when the rolling PdP setting is on. checkHavePdpVerti throws when PdPs
				// or non-annulled spills are linked, before anything has been written.
				checkHavePdpVerti(con, resource, incidencia, header);
			}
			pInc = CenopeIngeIncidencias.read(con, incidencia.getId());
			// A missing record raises RegisterNotFound, with the table name and id in the message
			// and code 100 rather than the -100 used elsewhere.
			if (pInc == null)
				throw new BusinessRuleException(java.text.MessageFormat.format(resource.getString("RegisterNotFound"),
					new Object[] { "INGE_INCIDENCIAS: " + incidencia.getId() }), 100L);
			// Collects the node code of each detail row before the delete; the list is later
			// passed to recalculateEnergyInsert and sendStateGroupPI.
			lList = CenopeIngeDetalle.search(con, "ID_INGE_INCIDENCIA = " + pInc.getIdIngeIncidencia(), "");
			for (int i = 0; i < lList.size(); i++) {
				lGroups.add(((CenopeIngeDetalle) lList.get(i)).getCodNodoAsociado());
			}

			// Potencia indisponible activar energia
			if (CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")) {
				// Actualizamos la energia de las incidencias que se eliminan
				if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
					// Energy handling runs only when the power-management setting string equals 1
					// exactly. The energy helper receives true as its last argument here, whereas
					// the update path passes false.
					CenOpeDegeIngeEnergyHelper.updateIngeEnergiesPotIndisp(request.getIncidencia().getId(), con,
							request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode(), resource,
							true);
				} else {
					CenOpeDegeIngeEnergyHelper.updateIngeEnergies(request.getIncidencia().getId(), con,
							request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode(), resource,
							true);
				}

				// recalcularemos los intervalos de potencia afectadados
				if (CenOpeShared.getOpeActCalculoPotencias()) {

					pEstado = CenopeIngeEstados.read(con, pInc.getIdIngeEstado());
					Boolean bCalcPot = false, bCalcPotPi = false;

					bCalcPot = pEstado.getIndCalcPot();
					bCalcPotPi = pEstado.getIndCalcPotPi();

					// Recalculates when either calculation flag of the INGE's state is set,
					// passing the negated flags: a state with only IndCalcPot set passes false,
					// then true. Tramo dates are read before deleteInGe removes them and describe
					// the interval to recalculate.
					if (bCalcPot || bCalcPotPi) {
						logInstance.info("recalculateEnergyInsert, intervalo borrado, desde = "
								+ pInc.getFecHorIniTs() + " hasta = " + pInc.getFecHorFinTs());
						// obtenemos las fechas de los tramos antes del borrado para el recalculo
						arrOldDates = CenOpeInGeHelper.getTramosDates(pInc.getIdIngeIncidencia(), false, con);

						// obtenemos la lista de grupos antes del borrado
						lList = CenopeIngeDetalle.search(con, "ID_INGE_INCIDENCIA = " + pInc.getIdIngeIncidencia(), "");
						for (int i = 0; i < lList.size(); i++) {
							lGroups.add(((CenopeIngeDetalle) lList.get(i)).getCodNodoAsociado());
						}

						CenOpeInGeHelper.recalculateEnergyInsert(request.getIncidencia().getId(), header.getLanguage(),
								header.getCountry(), header.getUser(), header.getProfile(), true, resource, logInstance,
								!bCalcPot, !bCalcPotPi, false, true, true, pInc.getFecHorIniTs(), pInc.getFecHorFinTs(),
								arrOldDates, lGroups);
					}
				}
			}

			// Si en el XML no llega la indicación IndModificable = 0
			if (checkIndModificable) {
				CenOpeInGeHelper.deleteInGe(incidencia, con, resource, header);
			} else {
				CenOpeInGeHelper.deleteInGe(incidencia, con, resource, checkIndModificable, header);
			}

			// Borrar asociado de modo de funcionamiento
			Long idIngeDescargo = new Long(incidencia.getId());
			// Removes the operating-mode link stored for this INGE id, after the INGE delete and
			// in the same transaction.
			CenOpeIngeFuncionHelper.delCenopeIngeFuncionGrupoByIdIngeIncidencia(con, idIngeDescargo);

			if (CenOpeShared.getOpeIngeSendStateGroupPI()) {
				logInstance.info("* Envío inf. PI - Borrado INGE: " + incidencia.getId());
				// pInc was read before the delete, so its start and end are still available here;
				// the send type is DELETE and the groups collected earlier are included.
				CenOpeInGeHelper.sendStateGroupPI(incidencia.getId(), pInc.getFecHorIniTs(), pInc.getFecHorFinTs(), null,
						null, lGroups, resource, header.getLanguage(), header.getCountry(), header.getUser(),
						header.getProfile(), "DELETE");
			}

			idDeleted.setValue(true);
			rs.setDeleted(idDeleted);
		} catch (GcgcCorruptedRegisterException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("RegisterWasModified"), -100L);
		} catch (SQLException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (WorkException e) {
			// A WorkException rolls back here before being rethrown as ErrorWhileExecutingMethod;
			// an error from the rollback itself is dropped.
			String key = "ErrorWhileExecutingMethod";
			String message = resource.getString(key);
			try {
				con.rollback();
			} catch (SQLException ex) {
				ex.toString();
			}
			throw new BusinessRuleException(message, -100L);
		}
	}

	/**
	 * Refuses deletion of an INGE that still has linked PdPs or spills. It runs the named
	 * query-system method with two parameter rows: the first holds the INGE id, the second the id
	 * and the annulled spill state. For id 42 the rows are {42} and {42, annulled state}. The
	 * result is read as two lists in the same order: a non-empty first list raises
	 * IncidenceCantDeletePdp and a non-empty second list raises IncidenceCantDeleteVerti.
	 */
	private void checkHavePdpVerti(Connection con, ResourceBundle resource, CenOpeInGeIncidenciaData incidencia,
			CenOpeRqHeaderData header) throws CenBusinessRuleException, SQLException, InvalidRequest,
			BusinessRuleException {
		Object obQueryValue[][] = new Object[2][1];
		Long lEstado[] = new Long[1];

		List vecQS = null;
		List queryNumberOne = new ArrayList(), queryNumberTwo = new ArrayList();

		String strMethodName = "CENOPE_MET_INGE_GET_PDP_VERTIDOS";
		obQueryValue[0][0] = new Long(incidencia.getId());
		// Row 1 is replaced by a two-element array because the second query takes two parameters,
		// while row 0 keeps its single slot.
		obQueryValue[1] = new Object[2];
		obQueryValue[1][0] = new Long(incidencia.getId());
		lEstado[0] = new Long(CenOpeShared.getEstadoVertidoAnulado());
		obQueryValue[1][1] = new Long(CenOpeShared.getEstadoVertidoAnulado());
		try {
			vecQS = CenOpeQueryHelper.callQuerySystem(obQueryValue, strMethodName, header, con);
		} catch (GcqsQuerySystemException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(
					((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100);
		}

		// A null result only logs at detail level and returns, so the delete goes ahead without
		// the check.
		if (vecQS == null) {
			Log.getInstance().detail("Error al ejecutar la consulta: " + strMethodName);
		} else {

			queryNumberOne = (List) (vecQS.get(0));
			queryNumberTwo = (List) (vecQS.get(1));

			// The PdP check comes first, so when both lists are non-empty only the PdP message is
			// reported.
			if (!queryNumberOne.isEmpty()) {
				throw new BusinessRuleException(
						((CenOpeResourceBundle) resource).getString("IncidenceCantDeletePdp"), -100);
			}

			if (!queryNumberTwo.isEmpty()) {
				throw new BusinessRuleException(
						((CenOpeResourceBundle) resource).getString("IncidenceCantDeleteVerti"), -100);
			}

		}

	}

	/**
	 * Updates an INGE from the update request. The stored record and its tramo dates are read
	 * before updateInGe, so the old interval can be recalculated and compared afterwards. The
	 * method commits before the energy recalculation and sends to PI only when the start or end
	 * changed.
	 */
	private void CenOpeInGeUpdateInGe(Request argRequest, CenOpeInGeUpdateResultDOMImpl rs, Connection con, ResourceBundle resource)
			throws BusinessRuleException, InvalidValueFormatException, MissingMandatoryFieldException, InvalidResult, InvalidRequest, GcqsQuerySystemException {
		ArrayList arrOldDates = new ArrayList();
		try {
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(argRequest, con);
			ICenOpeInGeUpdateRequest request = (ICenOpeInGeUpdateRequest) argRequest;

			request.validateMandatoryFields();
			CenOpeInGeIncidenciaData incidencia = new CenOpeInGeIncidenciaData(request, con);
			ICenOpeInGeUpdateResult.Updated idUpdated = new ICenOpeInGeUpdateResult.Updated();

			// Se sustituyen las comillas dobles por simples en el XML de request para el log
			Log.getInstance().info("Modificamos la INGE");
			// Replaces each double quote in the request text with a single quote for the log, so
			// a="1" becomes a='1'. Each replacement swaps one character for one, so positions
			// found in request.toString() still match the buffer. indexOf with -1 starts searching
			// at index 0.
			StringBuffer strXMLRq = new StringBuffer(request.toString());
			for (int j = request.toString().indexOf('"', -1); j >= 0; j = request.toString().indexOf('"', j + 1)) {
				strXMLRq.replace(j, j + 1, "'");
			}
			Log.getInstance().info("XML REQUEST ==> " + strXMLRq.toString());

			CenopeIngeIncidencias pInge = null, pIngeOld = null;
			CenopeIngeEstados pEstado = null;

			// Read before the update, so the old start and end survive for the recalculation and
			// the PI comparison.
			pIngeOld = CenopeIngeIncidencias.read(con, incidencia.getId());

			// Tramo dates are taken before updateInGe changes them; they are passed to the
			// recalculation as the old intervals.
			arrOldDates = CenOpeInGeHelper.getTramosDates(pIngeOld.getIdIngeIncidencia(), false, con);

			String sTexto = new String("");

			sTexto += ((CenOpeResourceBundle) resource).getString("IncidenceCommentUpdate");
			CenOpeInGeHelper.updateInGe(incidencia, con, resource, sTexto, header);

			CenOpeInGeHelper.changeCausesSfiori(header,incidencia);

			CenOpeVertiHelper vertiHelper = new CenOpeVertiHelper(header);

			ICenOpeInGeUpdateResult.Validations rsVal = new ICenOpeInGeUpdateResult.Validations();
			// Adds one validation entry per PdP held in the incidence data, with year, code and
			// the state description resolved by the spill helper.
			for (int i = 0; i < incidencia.getListaPdPs().size(); i++) {
				ICenOpeInGeUpdateResult.Validations.Pdp rsPdP = new ICenOpeInGeUpdateResult.Validations.Pdp();
				rsPdP.setAnio((incidencia.getListaPdPs().get(i)).getAnio());
				rsPdP.setCode((incidencia.getListaPdPs().get(i)).getCodigoPdp());
				rsPdP.setState(vertiHelper
						.getDesEstadoPdP((incidencia.getListaPdPs().get(i)).getIdEstado()));
				rsVal.addPdp(rsPdP);
			}

			rs.setValidations(rsVal);

			// INICIO Regularización ENEL, a nivel del descargo se informa el id y el codigo
			// del modo de funcionamiento
			ICenOpeInGeUpdateRequest rq = (ICenOpeInGeUpdateRequest) argRequest;
			ICenOpeInGeUpdateRequest.FuncionGrupo rqFuncionGrupo = null;
			// The operating-mode block is optional: an InvalidRequest from getFuncionGrupo is
			// treated as absence. The link is updated only when a mode code is present, and the
			// lock is passed as null when the request has none.
			try {
				rqFuncionGrupo = rq.getFuncionGrupo();
			} catch (InvalidRequest e) {
				rqFuncionGrupo = null;
			}
			if (rqFuncionGrupo != null) {
				Long idIngeDescargo = new Long(incidencia.getId());
				String codModoFuncionam = null;
				Long codModoOptimistLock = null;
				if (rqFuncionGrupo.getCodModoFuncionam() != null) {
					codModoFuncionam = rqFuncionGrupo.getCodModoFuncionam();
					if (rqFuncionGrupo.getOptimistLock() != null) {
						codModoOptimistLock = rqFuncionGrupo.getOptimistLock();
					}
					String user = String.valueOf(header.getUser().getId());
					CenOpeIngeFuncionHelper.updateCenopeIngeFuncionGrupo(con, user, idIngeDescargo, codModoFuncionam,
							codModoOptimistLock);
				}
			}
			// FIN ENEL

			// Potencia indisponible activar energia
			if (CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")) {

				// actualizamos la incidencia
				if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
					CenOpeDegeIngeEnergyHelper.updateIngeEnergiesPotIndisp(request.getIncidencia().getId(), con,
							request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode(), resource,
							false);
				} else {
					CenOpeDegeIngeEnergyHelper.updateIngeEnergies(request.getIncidencia().getId(), con,
							request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode(), resource,
							false);
				}

				// recalcularemos la disponibilidad para los grupos
				if (CenOpeShared.getOpeActCalculoPotencias()) {

					// Re-read after the update, so the calculation flags come from the new state
					// while the interval passed is the old one from pIngeOld.
					pInge = CenopeIngeIncidencias.read(con, incidencia.getId());

					pEstado = CenopeIngeEstados.read(con, pInge.getIdIngeEstado());
					Timestamp dFecIni = pIngeOld.getFecHorIniTs();
					Timestamp dFecFin = pIngeOld.getFecHorFinTs();
					boolean bCalcPot = false, bCalcPotPi = false;

					bCalcPot = pEstado.getIndCalcPot();
					bCalcPotPi = pEstado.getIndCalcPotPi();

					// When either flag is set, the method commits first, so the update stays
					// stored even if the recalculation then fails. The negated flags are passed,
					// as in the delete path.
					if (bCalcPot || bCalcPotPi) {
						// Se confirma la transacción antes del recálculo
						con.commit();
						logInstance.info("recalculateEnergyInsert, intervalo borrado, desde = " + dFecIni + " hasta = "
								+ dFecFin);
						CenOpeInGeHelper.recalculateEnergyInsert(request.getIncidencia().getId(), header.getLanguage(),
								header.getCountry(), header.getUser(), header.getProfile(), true, resource, logInstance,
								!bCalcPot, !bCalcPotPi, false, true, true, dFecIni, dFecFin, arrOldDates, null);
					}
				}
			}

			if (CenOpeShared.getOpeIngeSendStateGroupPI()) {
				// Sends to PI only when the new start or end differs from the stored one. For
				// example, the same start with the end moved by an hour sends UPDATE with both old
				// dates, while unchanged dates send nothing.
				if (!(new Timestamp(incidencia.getFechaInicioEjecucion().getTime())
						.compareTo(pIngeOld.getFecHorIniTs()) == 0
						&& new Timestamp(incidencia.getFechaFinEjecucion().getTime())
								.compareTo(pIngeOld.getFecHorFinTs()) == 0)) {
					logInstance.info("* Envío inf. PI - Modificación INGE: " + incidencia.getId());
					CenOpeInGeHelper.sendStateGroupPI(incidencia.getId(), incidencia.getFechaInicioEjecucion(),
							incidencia.getFechaFinEjecucion(), pIngeOld.getFecHorIniTs(), pIngeOld.getFecHorFinTs(),
							null, resource, header.getLanguage(), header.getCountry(), header.getUser(),
							header.getProfile(), "UPDATE");
				}
			}
			idUpdated.setValue(true);
			rs.setUpdated(idUpdated);
		} catch (GcgcCorruptedRegisterException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("RegisterWasModified"), -100L);
		} catch (SQLException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (WorkException e) {
			String key = "ErrorWhileExecutingMethod";
			String message = resource.getString(key);
			try {
				con.rollback();
			} catch (SQLException ex) {
				ex.toString();
			}
			throw new BusinessRuleException(message, -100L);
		}
	}

	/**
	 * Inserts a comment on an INGE with an empty base text and puts the new comment id in the
	 * result. When getOpeIngeDegeOcultColumns is on, the INGE's update date is also set to the
	 * current system date.
	 */
	private void CenOpeInGeInsertComentario(Request argRequest, CenOpeInGeComentarioResultDOMImpl rs, Connection con, ResourceBundle resource)
			throws BusinessRuleException, InvalidValueFormatException, MissingMandatoryFieldException, InvalidResult, InvalidRequest, GcqsQuerySystemException {
		try {
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(argRequest, con);
			ICenOpeInGeComentarioRequest request = (ICenOpeInGeComentarioRequest) argRequest;
			request.validateMandatoryFields();
			CenOpeInGeComentarioData comentario = new CenOpeInGeComentarioData(request);
			ICenOpeInGeComentarioResult.Comentario idComentario = new ICenOpeInGeComentarioResult.Comentario();
			String sTexto = new String("");
			long id = CenOpeInGeHelper.insertComentario(comentario, con, resource, sTexto, header);

			if (CenOpeShared.getOpeIngeDegeOcultColumns()) {
				// The INGE is read by the comment's incidence id and updated through its own
				// update method on the same connection.
				CenopeIngeIncidencias inge = CenopeIngeIncidencias.read(con, comentario.getIdIncidencia());
				// The system date comes from the header and is stored as a java.sql.Date built
				// from its milliseconds.
				inge.setFecHorAct(new java.sql.Date((CenOpeComunHelper.getSystemDate(header)).getTime()));
				inge.update(con);
			}

			idComentario.setId(id);
			rs.setComentario(idComentario);
		} catch (GcgcCorruptedRegisterException e) {
			// A corrupted register here uses the CorruptedRegister message with the error text,
			// not RegisterWasModified as in the other handlers.
			String errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("CorruptedRegister", errores), -100L);
		} catch (SQLException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}
	}

	/**
	 * Changes the state of an INGE, carries the new state to its linked spills and recalculates
	 * power when the state's flags or openness change. incOld and pEstadoOld are read before
	 * updateEstado, and inc is re-read after it, so the recalculation uses the new flags over the
	 * old interval. The documents mail in CHANGE mode is sent last.
	 */
	private void CenOpeInGeUpdateEstado(Request argRequest, CenOpeInGeEstadoResultDOMImpl rs, Connection con, ResourceBundle resource)
			throws BusinessRuleException, InvalidValueFormatException, MissingMandatoryFieldException, InvalidResult, InvalidRequest {
		try {
			ICenOpeInGeEstadoRequest request = (ICenOpeInGeEstadoRequest) argRequest;
			request.validateMandatoryFields();
			CenOpeInGeEstadoData estado = new CenOpeInGeEstadoData(request);
			ICenOpeInGeEstadoResult.Updated rsUpdated = new ICenOpeInGeEstadoResult.Updated();
			CenopeIngeEstados pEstado = null, pEstadoOld = null;
			CenopeIngeIncidencias inc;
			String sTexto = new String("");
			sTexto += ((CenOpeResourceBundle) resource).getString("IngeDegeCommentChangeStatus");

			CenopeIngeIncidencias incOld = null;
			// incOld keeps the start and end as they were before the change; inc is read twice,
			// first to get the old state and later to get the stored result.
			incOld = CenopeIngeIncidencias.read(con, estado.getIdIncidencia());
			inc = CenopeIngeIncidencias.read(con, estado.getIdIncidencia());
			pEstadoOld = CenopeIngeEstados.read(con, inc.getIdIngeEstado());
			CenOpeRqHeaderData data = new CenOpeRqHeaderData(argRequest, con);
			CenOpeInGeHelper.updateEstado(estado, con, resource, sTexto, data);

			// actualizamos el estado de los vertidos asociados a la incidencia
			Vector vVertidosAsociados = null;
			CenopeVertiInge vertiInge = null;
			CenopeVertiVertidos vertiVertido = null;

			// For each linked spill, an open INGE state maps to the open spill state and a closed
			// one to the closed spill state. Any other code leaves the spill state as it is, but
			// the spill is still updated and a history row is written for it.
			vVertidosAsociados = CenopeVertiInge.search(con, "ID_INGE_INCIDENCIA = " + estado.getIdIncidencia(), "");
			for (int iVertidos = 0; iVertidos < vVertidosAsociados.size(); iVertidos++) {
				vertiInge = (CenopeVertiInge) vVertidosAsociados.get(iVertidos);
				// Obtenemos el Vertido
				vertiVertido = CenopeVertiVertidos.read(con, vertiInge.getIdVertido());

				if (estado.getCodigoEstado() == CenOpeShared.getIngeEstadoAbierto()) {
					vertiVertido.setCodEstado(CenOpeShared.getEstadoVertidoAbierto());
				} else if (estado.getCodigoEstado() == CenOpeShared.getIngeEstadoCerrado()) {
					vertiVertido.setCodEstado(CenOpeShared.getEstadoVertidoCerrado());
				}
				vertiVertido.update(con);
				CenOpeRqHeaderData header = new CenOpeRqHeaderData(argRequest, con);
				CenOpeVertiHelper vertiHelper = new CenOpeVertiHelper(header);
				vertiHelper.insertHistSpill(vertiVertido, header.getUser().getId(), con);
			}
			inc = CenopeIngeIncidencias.read(con, estado.getIdIncidencia());
			Vector nombres = new Vector();
			Vector grupos = new Vector();
			CenOpeInGeHelper.getDetallesIncidencia(con, estado.getIdIncidencia(), nombres, grupos);
			Vector vIdIngeDetalle = null;
			CenOpeInGeHelper.insertRegisterEventLog(con, inc, data, grupos, nombres);

			if (CenOpeShared.getOpeActCalculoPotencias()) {
				pEstado = CenopeIngeEstados.read(con, inc.getIdIngeEstado());
				boolean bCalcPot = false, bCalcPotOld = false, bCalcPotPi = false, bCalcPotPiOld = false;

				bCalcPot = pEstado.getIndCalcPot();
				bCalcPotOld = pEstadoOld.getIndCalcPot();

				bCalcPotPi = pEstado.getIndCalcPotPi();
				// The recalculation below runs when either flag changed or when the old or new
				// state is the open state. For example, a move from open to closed with unchanged
				// flags still recalculates.
				bCalcPotPiOld = pEstadoOld.getIndCalcPotPi();

				// recalcularemos los intervalos de potencia afectados
				if (bCalcPot != bCalcPotOld || bCalcPotPi != bCalcPotPiOld
						|| pEstadoOld.getIdIngeEstado() == CenOpeShared.getIngeEstadoAbierto()
						|| pEstado.getIdIngeEstado() == CenOpeShared.getIngeEstadoAbierto()) {
					// Both branches commit first. When both new flags are false, the first branch
					// passes true, true, which equals the negated flags. Otherwise the negated
					// flags are passed, so IndCalcPot true with IndCalcPotPi false gives false,
					// true.
					if (!bCalcPot && !bCalcPotPi) {
						// Se confirma la transacción antes del recálculo
						con.commit();
						CenOpeInGeHelper.recalculateEnergyInsert(inc.getIdIngeIncidencia(), argRequest.getLanguage(),
								argRequest.getCountry(), argRequest.getUser(), argRequest.getProfile(), true, resource,
								logInstance, true, true, false, false, false, incOld.getFecHorIniTs(),
								incOld.getFecHorFinTs(), null, null);
					} else {
						con.commit();
						CenOpeInGeHelper.recalculateEnergyInsert(inc.getIdIngeIncidencia(), argRequest.getLanguage(),
								argRequest.getCountry(), argRequest.getUser(), argRequest.getProfile(), true, resource,
								logInstance, !bCalcPot, !bCalcPotPi, false, false, false, incOld.getFecHorIniTs(),
								incOld.getFecHorFinTs(), null, null);
					}
				}
			}
			// Envio correo copia documentos asociados
			CenOpeInGeHelper.sendMailWithDocum(con, inc.getIdIngeIncidencia(), _MODE_CHANGE, data);

			rsUpdated.setValue(true);
			rs.setUpdated(rsUpdated);
		} catch (GcgcCorruptedRegisterException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("RegisterWasModified"), -100L);
		} catch (SQLException e) {
			String[] errores = new String[] { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (GcqsQuerySystemException e) {
			String[] errores = new String[] { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (WorkException e) {
			String key = "ErrorWhileExecutingMethod";
			String message = resource.getString(key);
			try {
				con.rollback();
			} catch (SQLException ex) {
				ex.toString();
			}

			throw new BusinessRuleException(message, -100L);
		}
	}

	/**
	 * Ungroups an INGE through desagrupar. The overload is chosen from CheckIndModificable as in
	 * the delete: missing or non-zero uses the plain call, and 0 passes the flag. On success the
	 * result reports true.
	 */
	private void CenOpeInGeDisagroup(Request argRequest, CenOpeInGeDesagrupacionResultDOMImpl rs, Connection con,
			ResourceBundle resource) throws BusinessRuleException, InvalidValueFormatException,
			MissingMandatoryFieldException, InvalidResult, InvalidRequest, GcqsQuerySystemException {
		boolean checkIndModificable = true;
		try {
			ICenOpeInGeDesagrupacionRequest request = (ICenOpeInGeDesagrupacionRequest) argRequest;
			request.validateMandatoryFields();
			CenOpeInGeDesagrupacionData data = new CenOpeInGeDesagrupacionData(request);
			ICenOpeInGeDesagrupacionResult.Desagrupado rsDesagrupado = new ICenOpeInGeDesagrupacionResult.Desagrupado();
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, con);

			if (request.getIncidencia().getCheckIndModificable() == null) {
				checkIndModificable = true;
			} else {
				checkIndModificable = request.getIncidencia().getCheckIndModificable().longValue() != 0;
			}

			if (checkIndModificable) {
				CenOpeInGeHelper.desagrupar(data, con, resource, header);
			} else {
				CenOpeInGeHelper.desagrupar(data, con, resource, header, checkIndModificable);
			}

			rsDesagrupado.setValue(true);
			rs.setDesagrupado(rsDesagrupado);
		} catch (GcgcCorruptedRegisterException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("RegisterWasModified"), -100L);
		} catch (SQLException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(
					((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}
	}

	/**
	 * Creates an INGE from a DEGE outage request and changes that outage's state in the same
	 * transaction. Outages whose stored state id is 5 or 7 are refused. The method records the
	 * change and its event log, updates energies, commits, recalculates powers over the new
	 * interval with the old tramo dates, sends to PI and mails documents. It returns the stored
	 * INGE id.
	 */
	private long CenOpeInGeInsertDegeIncidencia(Request argRequest, CenOpeInGeAltaResultDOMImpl rs, Connection con,
			ResourceBundle resource) throws BusinessRuleException, InvalidValueFormatException, MissingMandatoryFieldException, InvalidResult, InvalidRequest {
		boolean booRet = false;
		ArrayList arrOldDates = new ArrayList();

		try {
			List vAplicaciones = null;
			CenopeComunAplicaciones pAplicacion = null;
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(argRequest, con);
			ICenOpeDegeIngeIncidenciaRequest altaRequest = (ICenOpeDegeIngeIncidenciaRequest) argRequest;
			altaRequest.validateMandatoryFields();
			CenOpeInGeIncidenciaData incidencia = new CenOpeInGeIncidenciaData(altaRequest, header);
			ICenOpeInGeAltaResult.ListaDetalles listadetalles = new ICenOpeInGeAltaResult.ListaDetalles();
			ICenOpeInGeAltaResult.Incidencia ingeDege = new ICenOpeInGeAltaResult.Incidencia();
			CenopeIngeIncidencias inc;
			Object[] dato = { ((CenOpeResourceBundle)resource).getString("Incidence") };
			String sTexto = new String("");

			sTexto += ((CenOpeResourceBundle)resource).getString("IngeDegeCommentInsert", dato);
			Vector detalles = CenOpeInGeHelper.insertInGeOutage(incidencia, sTexto, header, resource);

			inc = CenopeIngeIncidencias.read(con, incidencia.getId());
			Vector nombres = new Vector(), grupos = new Vector();
			Vector nom = null, cod = null, gru = null;
			nom = (Vector) detalles.elementAt(0); // lista de nodos
			cod = (Vector) detalles.elementAt(1); // lista de ids de INGE_DETALLE
			gru = (Vector) detalles.elementAt(2);
			CenOpeInGeHelper.getDetallesIncidencia(con, incidencia.getId(), nombres, grupos);

			// INICIO Regularización ENEL, a nivel del descargo se informa el id y el codigo
			// del modo de funcionamiento
			ICenOpeDegeIngeIncidenciaRequest.Incidencia rqIncidencia = altaRequest.getIncidencia();
			Long idIngeIncidencia = new Long(incidencia.getId());
			String codModoFuncionam = rqIncidencia.getCodModoFuncionam();

			String user = String.valueOf(header.getUser().getId());

			CenOpeIngeFuncionHelper.newCenopeIngeFuncionGrupo(con, user, idIngeIncidencia, codModoFuncionam);

			// Comprobamos el estado del descargo antes del cambio
			CenopeDegeDescargos descDb = CenOpeDegeHelper.existDege(con, incidencia.getDegeData().getIdDegeDescargo());
			// The stored outage's state, read by existDege, decides this rejection, which raises
			// NonValidChangeState before the state change.
			if (descDb.getIdDegeEstado() == 5L
					|| descDb.getIdDegeEstado() == 7L) {
				throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("NonValidChangeState"),
						-100L);
			}
			// Tramo dates of the outage are taken before its state changes and are later passed to
			// the power recalculation as the old intervals.
			arrOldDates = CenOpeDegeHelper.getTramosDates(descDb.getIdDegeDescargo(), false, con);

			incidencia.getDegeData().setUser(header.getUser());
			// Returns false when the outage cannot change state. Spills are linked only on true,
			// and false raises OutageCantChangeStatus.
			booRet = CenOpeDegeHelper.changerStatusDescargosGeneracion(con, descDb, incidencia.getDegeData(), detalles,
					resource, incidencia.getId(), header);

			if (booRet && CenOpeShared.getOpePDPDeGeVertiChangeStateCurso()) {
				CenOpeInGeHelper.asociaVertidos(header, incidencia.getId(), descDb.getIdDegeDescargo());
			}

			if (!booRet) {
				throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("OutageCantChangeStatus"), -100L);
			} else {
				// Finalmente si activamos la relevancia, guardamos la incidencia con este nuevo
				// dato
				if (CenOpeShared.getOpeIngeDegeActFlagRelevante() && descDb != null) {
					// When the relevance setting is on, the outage's relevant flag is set from the
					// INGE data: 1 gives true and any other value gives false.
					descDb.setRelevante((incidencia.getRelevante() == 1));
					descDb.update(con);
				}
			}

			// INCI Generar variaciones de Tipo Alta de INGE ENEL
			if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1) {
				vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
				if (vAplicaciones != null && vAplicaciones.size() > 0) {
					for (int i = 0; i < vAplicaciones.size(); i++) {
						pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(i);

						CenOpeInGeHelper.insertVariaciones(header, incidencia.getId(), _TIPO_VARIACION_NUOVA,
								pAplicacion.getIdAplicacion());
					}
				}
			}
			// FIN ENEL

			// Potencia indisponible activar energia
			if (CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")) {

				// actualizamos el descargo y si aplica la INGE
				CenOpeDegeIngeEnergyHelper.updateDegeEnergies(descDb.getIdDegeDescargo(), con,
						altaRequest.getLanguage().getLanguageCode(), altaRequest.getCountry().getCountryCode(),
						resource, true);
				// The INGE energies are updated with the last argument false, after the outage
				// energies were updated with true. The outage's energy value is then set to zero.
				CenOpeDegeIngeEnergyHelper.updateIngeEnergies(incidencia.getId(), con,
						altaRequest.getLanguage().getLanguageCode(), altaRequest.getCountry().getCountryCode(),
						resource, false);

				CenOpeDegeIngeEnergyHelper.setZeroEnergyValueDege(con, descDb.getIdDegeDescargo());
			}

			sTexto = new String("");
			sTexto += ((CenOpeResourceBundle)resource).getString("IngeDegeCommentChangeStatus");

			// A false result from insertRelEstDesc raises ErrorMakeingActionIn with the localized
			// OutageStatus and Insert words. On success, a CHANGE event is logged for the outage
			// with the DESGE code.
			if (!CenOpeDegeHelper.insertRelEstDesc(con, descDb, incidencia.getDegeData())) {
				Object[] errores = { ((CenOpeResourceBundle)resource).getString("OutageStatus"), ((CenOpeResourceBundle)resource).getString("Insert") };
				throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("ErrorMakeingActionIn", errores), -100L);
			} else {
				CenOpeDegeHelper.insertRegisterEventLog(con, incidencia.getDegeData().getOpcion(), new String("DESGE"),
						incidencia.getDegeData(), header, "CHANGE");
			}

			Vector vIdIngeDetalle = null;
			CenOpeInGeHelper.insertRegisterEventLog(con, inc, header, grupos, nombres);

			for (int i = 0; i < nom.size(); i++) {
				ICenOpeInGeAltaResult.ListaDetalles.Detalle detalle = new ICenOpeInGeAltaResult.ListaDetalles.Detalle();
				detalle.setCodigo((String) nom.elementAt(i));
				detalle.setId((Long) cod.elementAt(i));
				detalle.setGrupo((String) gru.elementAt(i));
				listadetalles.addDetalle(detalle);
			}
			listadetalles.setFilas(nom.size());

			// recalcularemos los intervalos de potencia para todos los grupos
			if (CenOpeShared.getOpeActCalculoPotencias()) {
				// The commit comes before the recalculation, so everything above stays stored even
				// if the recalculation fails. The new interval comes from the request data and the
				// old dates from before the state change.
				con.commit();
				CenOpeInGeHelper.recalculateEnergyInsert(incidencia.getId(), header.getLanguage(), header.getCountry(),
						header.getUser(), header.getProfile(), true, resource, logInstance, false, false, false, false,
						false, new Timestamp(incidencia.getFechaInicioEjecucion().getTime()),
						new Timestamp(incidencia.getFechaFinEjecucion().getTime()), arrOldDates, null);
			}

			ingeDege.setIdIngeIncidencia(incidencia.getId());
			rs.setIncidencia(ingeDege);
			rs.setListaDetalles(listadetalles);

			if (CenOpeShared.getOpeIngeSendStateGroupPI()) {
				Log.getInstance()
						.trace("** ENVIO DE INFORMACIÓN A PI (Alta INGE: " + incidencia.getId() + " origen DEGE) **");
				CenOpeInGeHelper.sendStateGroupPI(incidencia.getId(), incidencia.getFechaInicioEjecucion(),
						incidencia.getFechaFinEjecucion(), null, null, null, resource, altaRequest.getLanguage(),
						altaRequest.getCountry(), altaRequest.getUser(), altaRequest.getProfile(), "NEW");
			}

			// Envio de correo copia de documentos asociados
			CenOpeInGeHelper.sendMailWithDocum(con, inc.getIdIngeIncidencia(), _MODE_INSERT, header);

			return inc.getIdIngeIncidencia();
		} catch (GcgcCorruptedRegisterException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("RegisterWasModified"), -100L);
		} catch (GcqsQuerySystemException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (SQLException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle)resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (WorkException e) {
			String key = "ErrorWhileExecutingMethod";
			String message = resource.getString(key);
			try {
				con.rollback();
			} catch (SQLException ex) {
				ex.toString();
			}
			throw new BusinessRuleException(message, -100L);
		}
	}

	/**
	 * Inserts one INGE per outage registration in the request, runs the same outage state change
	 * as the single path for each, and returns the new ids in request order. This method does not
	 * commit itself; the registrations are committed together by execute. Names, groups and detail
	 * ids accumulate across registrations in nombres, vGroups and vIdIngeDetalle, and the INGE
	 * event log is written once after the loop.
	 */
	private long[] CenOpeInGeInsertDegeIncidenciaMassive(Request argRequest,
			CenOpeIngeDegeInsertMassiveResultDOMImpl rs, Connection conn, ResourceBundle resource, Vector vGroups)
			throws BusinessRuleException, InvalidValueFormatException, MissingMandatoryFieldException, InvalidResult,
			InvalidRequest {

		ICenOpeIngeDegeInsertMassiveRequest rq = (ICenOpeIngeDegeInsertMassiveRequest) argRequest;
		ICenOpeIngeDegeInsertMassiveRequest.CenOpeIngeDegeCambio rqDegeCambio = rq.getCenOpeIngeDegeCambio();

		boolean booRet = false;
		CenopeDegeDescargos pDescargo = null;
		CenopeIngeIncidencias incidencia = new CenopeIngeIncidencias();
		CenopeDegeFuncionGrupodesc pDegeFunc = null;
		List vList = null;
		List vInges = new ArrayList();

		Long idIngeIncidencia = null;
		CenOpeDegeData estructura_trabajo = null;
		List vAplicaciones = null;
		CenopeComunAplicaciones pAplicacion = null;
		long[] lIdInges = null;

		ArrayList arrOldDates = new ArrayList();

		try {

			CenOpeRqHeaderData header = new CenOpeRqHeaderData(argRequest, conn);
			Object[] dato = {
					((CenOpeResourceBundle) resource).getString("Incidence") };

			String sTexto = new String("");
			sTexto += ((CenOpeResourceBundle) resource).getString("IngeDegeCommentInsert", dato);

			// One slot per registration. With zero registrations the loop is skipped, an empty
			// array is returned and the mail loops send nothing.
			lIdInges = new long[rqDegeCambio.getCenOpeDegeRegCount()];

			Vector nombres = new Vector();
			Vector vIdIngeDetalle = new Vector();

			for (int i = 0; i < rqDegeCambio.getCenOpeDegeRegCount(); i++) {

				// A fresh outage data object per registration, so values from one registration
				// never carry over to the next.
				estructura_trabajo = new CenOpeDegeData(8);
				ICenOpeIngeDegeInsertMassiveRequest.CenOpeIngeDegeCambio.CenOpeDegeReg rqDegeReg = rqDegeCambio
						.getCenOpeDegeReg(i);

				estructura_trabajo.setIdDegeDescargo(rqDegeReg.getIdDegeDescargo());
				estructura_trabajo.setIdDegeEstado(rqDegeReg.getIdDegeEstado());
				// A null or empty comment leaves the data object's comment unset.
				if (rqDegeReg.getDesComentario() != null && rqDegeReg.getDesComentario().compareTo("") != 0)
					estructura_trabajo.setDesComentario(rqDegeReg.getDesComentario());
				estructura_trabajo.setOptimistLock(rqDegeReg.getOptimistLock());
				estructura_trabajo.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));

				// The update user is the caller's id, while the comment user and the change user
				// come from the registration's CodUsuarioAct.
				estructura_trabajo.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
				estructura_trabajo.setCodUsuarioComentario(rqDegeReg.getCodUsuarioAct());
				estructura_trabajo.setCodUsuCambio(rqDegeReg.getCodUsuarioAct());

				// The change timestamp is built from getFecHorAct after the update date has been
				// set from the system date.
				estructura_trabajo.setFecHorCambioTs(new Timestamp(estructura_trabajo.getFecHorAct().getTime()));

				pDescargo = CenopeDegeDescargos.read(conn, rqDegeReg.getIdDegeDescargo());

				// The same incidencia object is passed to the helper on every pass. The id it
				// holds afterwards is used to re-read the stored row, which then replaces the
				// object.
				Vector detalles = CenOpeInGeHelper.insertInGeOutageMassive(pDescargo, sTexto, incidencia, header,
						resource);

				incidencia = CenopeIngeIncidencias.read(conn, incidencia.getIdIngeIncidencia());

				// Adds this INGE's names, groups and detail ids to lists shared by all passes.
				// vGroups is the caller's vector and is read later by the mail check in execute.
				CenOpeInGeHelper.getDetallesIncidencia(conn, incidencia.getIdIngeIncidencia(), nombres, vGroups,
						vIdIngeDetalle);

				// INICIO Regularización ENEL, a nivel del descargo se informa el id y el codigo
				// del modo de funcionamiento
				idIngeIncidencia = new Long(incidencia.getIdIngeIncidencia());
				vList = CenopeDegeFuncionGrupodesc.search(conn,
						"ID_DEGE_DESCARGO = " + pDescargo.getIdDegeDescargo(), "");
				// The operating mode is copied from the first mode row of the outage; an outage
				// without one gets no mode link.
				if (!vList.isEmpty()) {
					pDegeFunc = (CenopeDegeFuncionGrupodesc) vList.get(0);
					String codModoFuncionam = pDegeFunc.getCodModoFuncionam();

					String user = String.valueOf(header.getUser().getId());

					CenOpeIngeFuncionHelper.newCenopeIngeFuncionGrupo(conn, user, idIngeIncidencia, codModoFuncionam);
				}
				// FIN ENEL

				arrOldDates = CenOpeDegeHelper.getTramosDates(pDescargo.getIdDegeDescargo(), false, conn);

				// Same state change as the single path. A false result raises
				// OutageCantChangeStatus and stops the whole batch, and spills are linked only on
				// true.
				booRet = CenOpeDegeHelper.changerStatusDescargosGeneracion(conn, pDescargo, estructura_trabajo,
						detalles, resource, incidencia.getIdIngeIncidencia(), header);

				if (booRet && CenOpeShared.getOpePDPDeGeVertiChangeStateCurso()) {
					CenOpeInGeHelper.asociaVertidos(header, incidencia.getIdIngeIncidencia(),
							pDescargo.getIdDegeDescargo());
				}

				if (!booRet) {
					throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("OutageCantChangeStatus"), -100L);
				}

				// INCI Generar variaciones de Tipo Alta de INGE ENEL
				if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1) {
					vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
					if (vAplicaciones != null && vAplicaciones.size() > 0) {
						for (int j = 0; j < vAplicaciones.size(); j++) {
							pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(j);

							CenOpeInGeHelper.insertVariaciones(header, incidencia.getIdIngeIncidencia(),
									_TIPO_VARIACION_NUOVA, pAplicacion.getIdAplicacion());
						}
					}
				}
				// FIN ENEL

				// Potencia indisponible activar energia
				if (CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")) {

					// actualizamos el descargo y si aplica la INGE
					CenOpeDegeIngeEnergyHelper.updateDegeEnergies(pDescargo.getIdDegeDescargo(), conn,
							rq.getLanguage().getLanguageCode(), rq.getCountry().getCountryCode(), resource, true);
					CenOpeDegeIngeEnergyHelper.updateIngeEnergies(incidencia.getIdIngeIncidencia(), conn,
							rq.getLanguage().getLanguageCode(), rq.getCountry().getCountryCode(), resource, false);

					CenOpeDegeIngeEnergyHelper.setZeroEnergyValueDege(conn, pDescargo.getIdDegeDescargo());
				}

				// recalcularemos los intervalos de potencia para todos los grupos
				if (CenOpeShared.getOpeActCalculoPotencias()) {
					// Powers are calculated here through calculatePowers, without a commit first,
					// over the stored INGE's interval and with the outage's old tramo dates.
					CenOpeDegeIngeEnergyHelper.calculatePowers(incidencia.getIdIngeIncidencia(), "INGE", false, false,
							conn, header, resource, false, false, false, incidencia.getFecHorIniTs(),
							incidencia.getFecHorFinTs(), arrOldDates, null);
				}

				sTexto = new String("");
				sTexto += ((CenOpeResourceBundle) resource).getString("IngeDegeCommentChangeStatus");

				if (!CenOpeDegeHelper.insertRelEstDesc(conn, pDescargo, estructura_trabajo)) {
					Object[] errores = {
							((CenOpeResourceBundle) resource).getString("OutageStatus"),
							((CenOpeResourceBundle) resource).getString("Insert") };
					throw new BusinessRuleException(
							((CenOpeResourceBundle) resource).getString("ErrorMakeingActionIn", errores), -100L);
				} else {
					CenOpeDegeHelper.insertRegisterEventLog(conn, estructura_trabajo.getOpcion(), new String("DESGE"),
							estructura_trabajo, header, "CHANGE");
				}

				// Set to 1 on each completed pass, so it is 1 whenever at least one registration
				// was processed without error.
				rs.setSalida(1);

				vInges.add(Long.valueOf(incidencia.getIdIngeIncidencia()));
				lIdInges[i] = incidencia.getIdIngeIncidencia();
			}

			// A single event log after the loop, using the last INGE read together with the names
			// and groups gathered over all passes.
			CenOpeInGeHelper.insertRegisterEventLog(conn, incidencia, header, vGroups, nombres);

			// Mails documents for each inserted INGE after re-reading it; an id with no stored row
			// is skipped.
			for (int i = 0; i < vInges.size(); i++) {
				incidencia = CenopeIngeIncidencias.read(conn, ((Long) vInges.get(i)).longValue());
				if (incidencia != null) {
					CenOpeInGeHelper.sendMailWithDocum(conn, incidencia.getIdIngeIncidencia(), _MODE_INSERT, header);
				}
			}
			return lIdInges;
		} catch (GcgcCorruptedRegisterException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("RegisterWasModified"), -100L);
		} catch (GcqsQuerySystemException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(
					((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (SQLException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(
					((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}
	}

	/**
	 * Recoge los parámetros de entrada al servicio web CenOpeInsertIngeRelInge
	 * y genera la relación entre la incidencia y la incidencia relacionada.
	 * 
	 * @param argRequest Request de entrada.
	 * @param rs         Result de salida.
	 * @param conn       Conexión con bbdd.
	 * @param resource   Objeto con configuración de mensajes.
	 * 
	 * @exception BusinessRuleException
	 * @exception InvalidValueFormatException
	 * @exception MissingMandatoryFieldException
	 * @exception InvalidResult
	 * @exception InvalidRequest
	 */
	private void CenOpeInsertIngeRelInge(Request argRequest, CenOpeInsertIngeRelIngeResultDOMImpl rs, Connection conn,
			ResourceBundle resource) throws BusinessRuleException, InvalidValueFormatException,
			MissingMandatoryFieldException, InvalidResult, InvalidRequest {

		ICenOpeInsertIngeRelIngeRequest rq = (ICenOpeInsertIngeRelIngeRequest) argRequest;
		boolean booRet = false;

		try {

			rq.validateMandatoryFields();
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(argRequest, conn);

			// The helper's boolean becomes result 1 when true and 0 when false.
			booRet = CenOpeInGeHelper.insertIngeRelInge(header, rq.getIncidencia().getId(), rq.getIncidenciaRel().getId());

			if (booRet) {
				rs.setResultado(new Long(1));
			} else {
				rs.setResultado(new Long(0));
			}

		} catch (SQLException e) {
			String errores[] = { e.toString() };
			// An SQL error whose text contains the index name maps to the dedicated bundle message
			// with CenShpShared.ERROR_CODE. Any other SQL error gets the generic database message
			// with -100. The match must lie past position 0; toString normally begins with the
			// exception class name.
			if (e.toString().lastIndexOf("CENOPE_IDX_INGE_REL_INGE_ASOC") > 0) {
				throw new BusinessRuleException(
						((CenOpeResourceBundle) resource).getString(CENOPE_IDX_INGE_REL_INGE_ASOC),
						CenShpShared.ERROR_CODE);
			} else {
				throw new BusinessRuleException(
						((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
			}
		}
	}

	/**
	 * Recoge los parámetros de entrada al servicio web CenOpeDeleteIngeRelInge
	 * y elimina la relación entre la incidencia y la incidencia relacionada.
	 * 
	 * @param argRequest Request de entrada.
	 * @param rs         Result de salida.
	 * @param conn       Conexión con bbdd.
	 * @param resource   Objeto con configuración de mensajes.
	 * 
	 * @exception BusinessRuleException
	 * @exception InvalidValueFormatException
	 * @exception MissingMandatoryFieldException
	 * @exception InvalidResult
	 * @exception InvalidRequest
	 */
	private void CenOpeDeleteIngeRelInge(Request argRequest, CenOpeDeleteIngeRelIngeResultDOMImpl rs, Connection conn,
			ResourceBundle resource) throws BusinessRuleException, InvalidValueFormatException,
			MissingMandatoryFieldException, InvalidResult, InvalidRequest {

		ICenOpeDeleteIngeRelIngeRequest rq = (ICenOpeDeleteIngeRelIngeRequest) argRequest;
		boolean booRet = false;

		try {

			rq.validateMandatoryFields();
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(argRequest, conn);

			// As with the insert, the helper's boolean becomes result 1 when true and 0 when
			// false.
			booRet = CenOpeInGeHelper.deleteIngeRelInge(header, rq.getIncidencia().getId(),
					rq.getIncidenciaRel().getId());

			if (booRet) {
				rs.setResultado(new Long(1));
			} else {
				rs.setResultado(new Long(0));
			}

		} catch (GcgcCorruptedRegisterException e) {

			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("RegisterWasModified"), -100L);

		} catch (SQLException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(
					((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}
	}

	/**
	 * Sends a report for one INGE to the receivers given in the request. When the informados
	 * history setting equals 1, the report is also recorded in history. A request with no
	 * receivers raises WrongNumberAddress and sends nothing. The INGE user code passed to the mail
	 * comes from the first stored detail row and stays empty when there is none.
	 */
	private void CenOpeInGeSendReport(Request request, ResultDOMImpl result, Connection conn,
			ResourceBundle errorBundle)
			throws BusinessRuleException, MissingMandatoryFieldException, InvalidRequest, InvalidValueFormatException,
			InvalidResult, SQLException {
		String sCodIncidencia = "";
		long lIdInge = 0;
		CenOpeInGeSendReportInRequestDOMImpl rq = (CenOpeInGeSendReportInRequestDOMImpl) request;
		rq.validateMandatoryFields();
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
		CenOpeInGeReportData report = new CenOpeInGeReportData(rq.getReportData());
		boolean activateHistInformados = (new Long(CenOpeShared.getOpeIngeActivateHistInformados()).longValue() == 1);

		if (report.getReceivers().size() > 0) {
			ICenOpeInGeSendReportInRequest.ReportData reportData = rq.getReportData();

			lIdInge = reportData.getIdInge();

			Vector vIncidencias = CenopeIngeDetalle.search(conn, "ID_INGE_INCIDENCIA = " + lIdInge, "");
			// Only the first detail row's user code is used; any further rows are ignored.
			if ((vIncidencias != null & !vIncidencias.isEmpty())) {
				CenopeIngeDetalle refInge = (CenopeIngeDetalle) vIncidencias.get(0);

				if (refInge != null) {
					sCodIncidencia = refInge.getCodIngeDetalleUsu();
				}
			}
			CenOpeInGeHelper ingeHelper = new CenOpeInGeHelper();
			ingeHelper.sendReport(header, report, errorBundle, sCodIncidencia);

			if (activateHistInformados) {
				ingeHelper.insertIngeInformados(header, report, lIdInge, conn);
			}
		} else
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("WrongNumberAddress"),
					-100L);
	}

	/**
	 * Lists INGEs for the incidences query. Whether the request is the StAX type is looked up by
	 * the request's class name, and only the non-StAX request has its mandatory fields validated,
	 * through a reflective call. The helper returns the rows; a null list leaves the result
	 * unfilled.
	 */
	private void CenOpeInGeIncidencias(Request argRequest, Result rs, Connection con, ResourceBundle resource)
			throws BusinessRuleException, InvalidValueFormatException, MissingMandatoryFieldException, InvalidResult,
			InvalidRequest, GcqsQuerySystemException, ParseException {

		Vector vIncidencias = null;
		try {
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(argRequest, con);
			CenOpeInGeHelper refIngeHelper = null;
			Request request = null;
			String methodName = null;
			// The setting is keyed by the request's class name, so the answer depends on which
			// implementation built the request.
			boolean _bActivarStaxRequest = CenBdiServiceIndexManagerHelper.getActivarInterfaceStaxRequest((argRequest.getClass()).getName());

			if (_bActivarStaxRequest)
				request = (ICenOpeInGeIncidenciasRequest) argRequest;
			else
				request = (com.cydenex.ocen.operacion.servlets.ICenOpeInGeIncidenciasRequest) argRequest;

			methodName = "validateMandatoryFields";
			// validateMandatoryFields is called by name through reflection because request is
			// typed as the base Request here.
			if (!_bActivarStaxRequest)
				CenBdiComunHelper.callMethod(request, request.getClass(), methodName, null);

			refIngeHelper = new CenOpeInGeHelper();
			vIncidencias = refIngeHelper.getListIncidencias(con, header, request);

			if (vIncidencias != null) {
				generarListIncidencias(rs, vIncidencias);
			}
		} catch (GcgcCorruptedRegisterException e) {
			throw new BusinessRuleException(((CenOpeResourceBundle) resource).getString("RegisterWasModified"), -100L);
		} catch (SQLException e) {
			String errores[] = { e.toString() };
			throw new BusinessRuleException(
					((CenOpeResourceBundle) resource).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (ClassNotFoundException e) {
			// A failed reflective class lookup in the row builder ends up here and becomes
			// ErrorWhileExecutingMethod.
			e.printStackTrace();

			String errores[] = { e.toString() };
			throw new BusinessRuleException(
					((CenOpeResourceBundle) resource).getString("ErrorWhileExecutingMethod", errores), -100L);
		}
	}

	/**
	 * Copies each incidence row into the result list through reflective setter calls, so one loop
	 * serves both the DOM result and the StAX stream result. For each row it builds two vectors
	 * kept in the same order, setter names and one-element argument arrays, with name i matching
	 * arguments i. It then adds the filled row to the list and finally sets the list on the
	 * result. Most null values are replaced by an empty string or the string 0, so each setter
	 * gets a value.
	 */
	private void generarListIncidencias(Result rs, Vector vDatos)
			throws InvalidResult, ClassNotFoundException, BusinessRuleException {
		ICenOpeInGeIncidenciasResult.Listado refLista = new ICenOpeInGeIncidenciasResult.Listado();
		ICenOpeInGeIncidenciasResult.Listado.Reg refIncidencia = null;
		Vector vMethodParamList = null;
		Vector vMethodName = null;
		String methodName = null;

		Object[] methodParamList = null;
		Class[] methodTypeParamList = null;
		// The StAX path is chosen by the result's runtime type, independently of how the request
		// type was chosen in CenOpeInGeIncidencias.
		boolean _bActivarStaxResult = rs instanceof CenOpeInGeIncidenciasResultStreamImpl;

		com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasResult.Listado refListaStax = null;
		com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasResult.Listado.Reg refIncidenciaStax = null;

		// A stream result object is created here only to obtain a Listado; the rows go into
		// refListaStax, which is later set on rs.
		if (_bActivarStaxResult)
			refListaStax = new CenOpeInGeIncidenciasResultStreamImpl().createListado();

		CenOpeInGeRegIncidenciaData refInge = null;
		int iNumRegistros = vDatos.size();
		for (int i = 0; i < iNumRegistros; i++) {
			refInge = (CenOpeInGeRegIncidenciaData) vDatos.get(i);
			// Each StAX row comes from a new Listado obtained from a new stream result object, and
			// each DOM row is a new Reg, so no state is shared between rows.
			if (_bActivarStaxResult)
				refIncidenciaStax = new CenOpeInGeIncidenciasResultStreamImpl().createListado().createReg();
			else
				refIncidencia = new ICenOpeInGeIncidenciasResult.Listado.Reg();

			// New vectors for each row; exactly one argument array is added per setter name, so
			// both stay the same length.
			vMethodName = new Vector();
			vMethodParamList = new Vector();

			// Código de Central
			vMethodName.add("setCodCentral");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getCodCentral();
			vMethodParamList.add(methodParamList);

			// Código de Grupo
			vMethodName.add("setCodGrupo");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getCodGrupo();
			vMethodParamList.add(methodParamList);

			// Código de Trabajo
			vMethodName.add("setCodTrabajo");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getCodTrabajo();
			vMethodParamList.add(methodParamList);

			// Código de usuario de solicitud
			vMethodName.add("setCodUsuSolicitud");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getCodUsuSolicitud();
			vMethodParamList.add(methodParamList);

			// Descripción de central
			vMethodName.add("setDesCentral");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getDesCentral();
			vMethodParamList.add(methodParamList);

			// Descripción de estado
			vMethodName.add("setDesEstado");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getDesEstado();
			vMethodParamList.add(methodParamList);

			// Descripción de grupo
			vMethodName.add("setDesGrupo");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getDesGrupo();
			vMethodParamList.add(methodParamList);
			//Descripción de central a la que pertenece el grupo
			vMethodName.add("setDescriptionCentralGrupo");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getDesCentralGrupo();
			vMethodParamList.add(methodParamList);

			// Descripción de motivo
			vMethodName.add("setDesMotivo");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getDesMotivo();
			vMethodParamList.add(methodParamList);

			// Fecha y hora de modificación
			vMethodName.add("setFecHorModif");
			methodParamList = new Object[1];
			// A missing modification time is sent as an empty string instead of null.
			if (refInge.getfecHorModif() == null) {
				methodParamList[0] = "";
			} else {
				methodParamList[0] = refInge.getfecHorModif();
			}
			vMethodParamList.add(methodParamList);

			// Descripción del trabajo.
			vMethodName.add("setDesTrabajo");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getDesTrabajo();
			vMethodParamList.add(methodParamList);

			// Detalle de OL
			vMethodName.add("setDetailOl");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getDetailOl();
			vMethodParamList.add(methodParamList);

			// Energia indisponible
			vMethodName.add("setEneIndisponible");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getEneIndisponible();
			vMethodParamList.add(methodParamList);

			// Fecha/Hora de Fin
			vMethodName.add("setFecHorFin");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getFecHorFin();
			vMethodParamList.add(methodParamList);

			// Fecha/Hora Inicial
			vMethodName.add("setFecHorIni");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getFecHorIni();
			vMethodParamList.add(methodParamList);

			// Fecha/Hora de Solicitud
			vMethodName.add("setFecHorSolicitud");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getFecHorSolicitud();
			vMethodParamList.add(methodParamList);

			// Identificador de detalle
			vMethodName.add("setIdDetail");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getIdDetail();
			vMethodParamList.add(methodParamList);

			// Identificador de estado
			vMethodName.add("setIdEstado");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getIdEstado();
			vMethodParamList.add(methodParamList);

			// Código de motivo
			vMethodName.add("setCodMotivo");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getIdMotivo();
			vMethodParamList.add(methodParamList);

			// ID de Principal
			vMethodName.add("setIdPrincipal");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getIdPrincipal();
			vMethodParamList.add(methodParamList);

			// Indicador de agrupaciones
			vMethodName.add("setIndAgrupacion");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getIndAgrupacion();
			vMethodParamList.add(methodParamList);

			// Número de Indisponibilidades
			vMethodName.add("setNumIndisp");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getNumIndisp();
			vMethodParamList.add(methodParamList);

			// Potencia Disponible
			vMethodName.add("setPotDisponible");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getPotDisponible();
			vMethodParamList.add(methodParamList);

			// Potencia Indisponible
			vMethodName.add("setPotIndisponible");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getPotIndisponible();
			vMethodParamList.add(methodParamList);

			// Potencia Nominal
			vMethodName.add("setPotNominal");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getPotNominal();
			vMethodParamList.add(methodParamList);

			// Principal OL
			vMethodName.add("setPrincipalOl");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getPrincipalOl();
			vMethodParamList.add(methodParamList);

			// Tipo de trabajo
			vMethodName.add("setTipoTrabajo");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getTipoTrabajo();
			vMethodParamList.add(methodParamList);

			// Número de tramo
			vMethodName.add("setTramo");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getTramo();
			vMethodParamList.add(methodParamList);

			// Código bitmap para indisponibilidades por tramos
			vMethodName.add("setBitmapIndisp");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getBitmapIndisp();
			vMethodParamList.add(methodParamList);

			// Regularización ENEL, a nivel del descargo se informa el id y el codigo del
			// modo de funcionamiento
			vMethodName.add("setCodModoFuncionam");
			// Both names are added before either argument array, and the arrays follow in the same
			// order, code then description, so alignment holds. With no mode code, both arguments
			// are empty strings even if a description exists.
			vMethodName.add("setDesModoFuncionam");
			methodParamList = new Object[1];
			if (refInge.getCodModoFuncionam() == null) {
				methodParamList[0] = "";
				vMethodParamList.add(methodParamList);
				methodParamList = new Object[1];
				methodParamList[0] = "";
			} else {
				methodParamList[0] = refInge.getCodModoFuncionam();
				vMethodParamList.add(methodParamList);
				methodParamList = new Object[1];
				methodParamList[0] = refInge.getDesModoFuncionam();
			}
			vMethodParamList.add(methodParamList);

			// Origen incidencia
			vMethodName.add("setOrigen");
			methodParamList = new Object[1];
			if (refInge.getOrigen() == null) {
				methodParamList[0] = "";
			} else {
				methodParamList[0] = refInge.getOrigen();
			}
			vMethodParamList.add(methodParamList);

			// Identificador de la causa
			methodParamList = new Object[1];
			methodTypeParamList = new Class[1];

			if (refInge.getIdCausa() == null) {
				methodParamList[0] = null;
			} else {
				methodParamList[0] = new Long(refInge.getIdCausa());
			}
			methodTypeParamList[0] = Long.class;

			methodName = "setIdCausa";
			if (_bActivarStaxResult) {
				// The StAX row type is reached as the first nested class of the first nested class
				// of the stream result interface, so this call relies on getClasses returning
				// those types first.
				CenBdiComunHelper.callMethod(refIncidenciaStax,
						Class.forName(
								"com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasResult")
								.getClasses()[0].getClasses()[0],
						methodName, methodParamList, methodTypeParamList);
			} else {
				CenBdiComunHelper.callMethod(refIncidencia, refIncidencia.getClass(), methodName, methodParamList,
						methodTypeParamList);
			}

			// Código y descripción de la causa
			vMethodName.add("setCodigoCausa");
			methodParamList = new Object[1];
			if (refInge.getCodigoCausa() == null) {
				methodParamList[0] = "";
			} else {
				methodParamList[0] = refInge.getCodigoCausa();
			}
			vMethodParamList.add(methodParamList);

			vMethodName.add("setDescripcionCausa");
			methodParamList = new Object[1];
			if (refInge.getDescripcionCausa() == null) {
				methodParamList[0] = "";
			} else {
				methodParamList[0] = refInge.getDescripcionCausa();
			}
			vMethodParamList.add(methodParamList);

			// Número de grupos afectados en el caso de un descargo
			vMethodName.add("setNumGrupos");
			methodParamList = new Object[1];
			if (refInge.getNumGrupos() == null) {
				methodParamList[0] = "";
			} else {
				methodParamList[0] = refInge.getNumGrupos();
			}
			vMethodParamList.add(methodParamList);

			// Fecha/Hora Inicial de Descargo
			vMethodName.add("setFecHorIniDescargo");
			methodParamList = new Object[1];
			if (refInge.getFecHorIniDescargo() == null) {
				methodParamList[0] = "";
			} else {
				methodParamList[0] = refInge.getFecHorIniDescargo();
			}
			vMethodParamList.add(methodParamList);

			// Fecha/Hora Final de Descargo
			vMethodName.add("setFecHorFinDescargo");
			methodParamList = new Object[1];
			if (refInge.getFecHorFinDescargo() == null) {
				methodParamList[0] = "";
			} else {
				methodParamList[0] = refInge.getFecHorFinDescargo();
			}
			vMethodParamList.add(methodParamList);

			// Indicador de que si la incidencia es UP o no
			vMethodName.add("setUp");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getUP();
			vMethodParamList.add(methodParamList);


			// Indicador de Motivación
			vMethodName.add("setMotivacion");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getMotivazione();
			vMethodParamList.add(methodParamList);

			// Indicador de Incidencia Internas
			vMethodName.add("setIndInin");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getIndInin();
			vMethodParamList.add(methodParamList);

			// Indicador de Incidencia de Suceso Evento
			vMethodName.add("setIndEven");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getIndEven();
			vMethodParamList.add(methodParamList);

			// Descripción del origen
			if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
				// Optional setters are added only when their settings are on, always as a name and
				// an argument together, so the vectors stay aligned whichever settings are active.
				vMethodName.add("setDesOrigen");
				methodParamList = new Object[1];
				if (refInge.getDesOrigen() == null) {
					methodParamList[0] = "";
				} else {
					methodParamList[0] = refInge.getDesOrigen();
				}
				vMethodParamList.add(methodParamList);
			}

			// setOrigDege, setOrigDegeCdm, setCdm, setCdmDege, setIngeAsoc and setIngeOrig default
			// to the string 0 when null, not to an empty string.
			vMethodName.add("setOrigDege");
			methodParamList = new Object[1];
			if (refInge.getOrigDege() == null) {
				methodParamList[0] = "0";
			} else {
				methodParamList[0] = refInge.getOrigDege();
			}
			vMethodParamList.add(methodParamList);

			vMethodName.add("setOrigDegeCdm");
			methodParamList = new Object[1];
			if (refInge.getOrigDegeCdm() == null) {
				methodParamList[0] = "0";
			} else {
				methodParamList[0] = refInge.getOrigDegeCdm();
			}
			vMethodParamList.add(methodParamList);

			vMethodName.add("setCdm");
			methodParamList = new Object[1];
			if (refInge.getCdm() == null) {
				methodParamList[0] = "0";
			} else {
				methodParamList[0] = refInge.getCdm();
			}
			vMethodParamList.add(methodParamList);

			vMethodName.add("setCdmDege");
			methodParamList = new Object[1];
			if (refInge.getCdmDege() == null) {
				methodParamList[0] = "0";
			} else {
				methodParamList[0] = refInge.getCdmDege();
			}
			vMethodParamList.add(methodParamList);

			vMethodName.add("setIngeAsoc");
			methodParamList = new Object[1];
			if (refInge.getIngeAsoc() == null) {
				methodParamList[0] = "0";
			} else {
				methodParamList[0] = refInge.getIngeAsoc();
			}
			vMethodParamList.add(methodParamList);

			vMethodName.add("setIngeOrig");
			methodParamList = new Object[1];
			if (refInge.getIngeOrig() == null) {
				methodParamList[0] = "0";
			} else {
				methodParamList[0] = refInge.getIngeOrig();
			}
			vMethodParamList.add(methodParamList);

			//Observaciones
			vMethodName.add("setNota");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getNota();
			vMethodParamList.add(methodParamList);

			vMethodName.add("setIdDegeDescargo");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getIdDegeDescargo();
			vMethodParamList.add(methodParamList);

			//Indicador de Descargo Online
			vMethodName.add("setIndOkOpsis");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getIndOkOpsis();
			vMethodParamList.add(methodParamList);

			// When this setting is on, five more setters are added; IndOns defaults to Long 0 when
			// null and is otherwise boxed to Long.
			if (CenOpeShared.getIngeColumnasPetrobras()) {
				vMethodName.add("setIndOns");
				methodParamList = new Object[1];
				if (refInge.getIndOns() == null) {
					methodParamList[0] = new Long(0);
				} else {
					methodParamList[0] = new Long(refInge.getIndOns());
				}
				vMethodParamList.add(methodParamList);

				vMethodName.add("setCodOns");
				methodParamList = new Object[1];
				methodParamList[0] = refInge.getCodOns();
				vMethodParamList.add(methodParamList);

				vMethodName.add("setCodEstOns");
				methodParamList = new Object[1];
				methodParamList[0] = refInge.getCodEstOns();
				vMethodParamList.add(methodParamList);

				//Hora de inicio de la ONS
				vMethodName.add("setFecHorIniCom");
				methodParamList = new Object[1];
				methodParamList[0] = refInge.getFecHorIniCom();
				vMethodParamList.add(methodParamList);

				//Hora de fin de la ONS
				vMethodName.add("setFecHorFinCom");
				methodParamList = new Object[1];
				methodParamList[0] = refInge.getFecHorFinCom();
				vMethodParamList.add(methodParamList);
			}

			//Código Gaudí
			vMethodName.add("setCodiceGaudi");
			methodParamList = new Object[1];
			if (refInge.getCodiceGaudi() != null) {
				methodParamList[0] = refInge.getCodiceGaudi();
			} else {
				methodParamList[0] = "";
			}
			vMethodParamList.add(methodParamList);

			//Tipo de Incidencia
			if (CenOpeShared.getIngeActivateIsFromDege()) {
				vMethodName.add("setIsFromDege");
				methodParamList = new Object[1];
				methodParamList[0] = refInge.getIsFromDege();
				vMethodParamList.add(methodParamList);
			}//EndIf CenOpeShared.getIngeActivateIsFromDege()

			if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
				vMethodName.add("setRelevante");
				methodParamList = new Object[1];
				methodParamList[0] = refInge.getIndRelevante();
				vMethodParamList.add(methodParamList);
			}

			vMethodName.add("setIndVertido");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getIndVerti();
			vMethodParamList.add(methodParamList);

			vMethodName.add("setOptimistLockInge");
			methodParamList = new Object[1];
			methodParamList[0] = refInge.getOptimistLock();
			vMethodParamList.add(methodParamList);

			if (CenOpeShared.getIngeFiltraTipoInterrupcion()) {
				vMethodName.add("setIndInterrupcion");
				methodParamList = new Object[1];
				methodParamList[0] = refInge.getIndInterrupcion();
				vMethodParamList.add(methodParamList);

				vMethodName.add("setCodTipoInterrupcion");
				methodParamList = new Object[1];
				methodParamList[0] = refInge.getCodTipoInterrupcion();
				vMethodParamList.add(methodParamList);
			}// EndIf CenOpeShared.getIngeFiltraTipoInterrupcion ()

			vMethodName.add("setNeomante");
			methodParamList = new Object[1];
			if (refInge.getNeomante() != null) {
				methodParamList[0] = refInge.getNeomante();
			} else {
				methodParamList[0] = "";
			}
			vMethodParamList.add(methodParamList);

			vMethodName.add("setHoras");
			methodParamList = new Object[1];
			if (refInge.getHoras() != null) {
				methodParamList[0] = refInge.getHoras();
			} else {
				methodParamList[0] = "";
			}
			vMethodParamList.add(methodParamList);

			vMethodName.add("setDias");
			methodParamList = new Object[1];
			if (refInge.getDias() != null) {
				methodParamList[0] = refInge.getDias();
			} else {
				methodParamList[0] = "";
			}
			vMethodParamList.add(methodParamList);

			// After all setters are queued, the row is filled in one reflective call with both
			// vectors and then passed to addReg on the list. The StAX path names the nested types
			// explicitly, while the DOM path uses the runtime classes.
			methodName = "addReg";
			if (_bActivarStaxResult) {
				CenBdiComunHelper.callMethod(refIncidenciaStax,
						Class.forName(
								"com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasResult")
								.getClasses()[0].getClasses()[0],
						vMethodName, vMethodParamList);

				methodParamList = new Object[1];
				methodParamList[0] = refIncidenciaStax;
				methodTypeParamList = new Class[1];
				methodTypeParamList[0] = Class.forName(
						"com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasResult")
						.getClasses()[0].getClasses()[0];

				CenBdiComunHelper.callMethod(refListaStax,
						Class.forName(
								"com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasResult")
								.getClasses()[0],
						methodName, methodParamList, methodTypeParamList);
			} else {
				CenBdiComunHelper.callMethod(refIncidencia, refIncidencia.getClass(), vMethodName, vMethodParamList);
				methodParamList = new Object[1];
				methodParamList[0] = refIncidencia;

				CenBdiComunHelper.callMethod(refLista, refLista.getClass(), methodName, methodParamList);
			}
		}

		// The finished list is set on rs, which is cast to the type matching the path chosen
		// above.
		methodName = "setListado";
		if (_bActivarStaxResult) {
			CenOpeInGeIncidenciasResultStreamImpl refListadoStax = (CenOpeInGeIncidenciasResultStreamImpl) rs;
			methodParamList = new Object[1];
			methodParamList[0] = refListaStax;

			methodTypeParamList = new Class[1];
			methodTypeParamList[0] = Class.forName(
					"com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasResult")
					.getClasses()[0];

			CenBdiComunHelper.callMethod(refListadoStax, Class.forName(
					"com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasResult"),
					methodName, methodParamList, methodTypeParamList);
		} else {
			CenOpeInGeIncidenciasResultDOMImpl refListado = (CenOpeInGeIncidenciasResultDOMImpl) rs;
			methodParamList = new Object[1];
			methodParamList[0] = refLista;

			CenBdiComunHelper.callMethod(refListado, refListado.getClass(), methodName, methodParamList);
		}
	}

	/**
	 * Copies the document associations of one origin INGE onto a list of destination INGEs.
	 * Destinations equal to the origin are dropped and the numeric entity type for OPE_INGE is
	 * looked up. Each destination's current associations are deleted, then the origin's are copied
	 * to each. With origin 0, no destinations or no matching entity type, nothing is deleted or
	 * copied, but the result still reports 1.
	 */
	private void CenOpeInGeCopyDocExt(Connection conn, Request request, CenOpeIngeCopyDocExtResultDOMImpl rsDoc)
			throws BusinessRuleException, InvalidRequest, IllegalArgumentException, InvalidValueFormatException,
			MissingMandatoryFieldException, SQLException, GcqsQuerySystemException, InvalidResult {
		long lIdIngeOrigen = 0;
		long lIdIngeDestino = 0;
		int iNumIngeDestino = 0;

		ICenOpeIngeCopyDocExtRequest.ListaIngeDestino lstInge = null;
		ICenOpeIngeCopyDocExtRequest.ListaIngeDestino.IdIngeDestino refInge = null;
		Vector vIngeDestino = null;
		Vector vEntities = null;
		CenbdtDocTipoEntidad refEntityType = null;
		long lEntityType = 0;
		CenOpeIngeCopyDocExtRequestDOMImpl rqa = (CenOpeIngeCopyDocExtRequestDOMImpl) request;
		rqa.validateMandatoryFields();

		lIdIngeOrigen = rqa.getIdIngeOrigen();

		if (lIdIngeOrigen != 0) {
			lstInge = rqa.getListaIngeDestino();
			iNumIngeDestino = lstInge.getIdIngeDestinoCount();

			if (iNumIngeDestino > 0) {
				vIngeDestino = new Vector();
				for (int i = 0; i < iNumIngeDestino; i++) {
					refInge = lstInge.getIdIngeDestino(i);
					lIdIngeDestino = refInge.getId();
					// Skips the origin itself; origin 5 with destinations [5, 8, 9] keeps [8, 9].
					if (lIdIngeOrigen != lIdIngeDestino) {
						vIngeDestino.add(new Long(lIdIngeDestino));
					}
				}
			}
		}

		// The first matching entity row gives the type id; when there is none it stays 0 and both
		// loops below are skipped.
		vEntities = CenbdtDocTipoEntidad.search(conn, "cod_tipo_entidad = '" + _ENTITY_INGE + "'", "");
		if (vEntities != null && !vEntities.isEmpty()) {
			refEntityType = (CenbdtDocTipoEntidad) vEntities.get(0);
			lEntityType = refEntityType.getIdTipoEntidad();
		}

		// When the filtered list is non-empty, the count becomes its size, so the loops below walk
		// only the kept destinations.
		if (vIngeDestino != null && !vIngeDestino.isEmpty()) {
			iNumIngeDestino = vIngeDestino.size();
		}

		// All deletions finish before any copy starts, so each destination ends up with the
		// origin's associations in place of its own.
		if (iNumIngeDestino > 0 && lEntityType != 0) {
			// Se eliminan los documentos actuales de las INGE destino
			for (int i = 0; i < iNumIngeDestino; i++) {
				lIdIngeDestino = ((Long) vIngeDestino.get(i)).longValue();

				CenBdiDocDeleteAssociationHelper.deleteEntityAssociations(lEntityType, lIdIngeDestino);
			}
		}

		if (iNumIngeDestino > 0 && lEntityType != 0) {
			for (int j = 0; j < iNumIngeDestino; j++) {
				lIdIngeDestino = ((Long) vIngeDestino.get(j)).longValue();

				CenBdiDocInsertAssociationHelper.copyEntityAssociation(lEntityType, lIdIngeOrigen, lEntityType,
						lIdIngeDestino);
			}
		}
		rsDoc.setSalida(1);
	}

}// END PUBLIC CLASS CenOpeInGe
