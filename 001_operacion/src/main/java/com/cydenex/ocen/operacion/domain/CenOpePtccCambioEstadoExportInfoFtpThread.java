package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfListaDatos;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfaseFichSal;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpePtccCambioEstadoExportInfoFtpHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Runs the state-change export of a work permit on a background work manager. Depending on the new
 * state, it removes the previously uploaded PT and LAA files and then builds and launches the CSV
 * interfaces that produce the new ones.
 */
public class CenOpePtccCambioEstadoExportInfoFtpThread {

	/* Tabla Properties */
	private static final String OPE_GENERIC_REPORTS = "ocen.operacion.CenOpePtccCambioEstadoExportInfoFtp";
	private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstadoExportInfoFtpThread";

	/**
	 * These are only starting sizes for the argument and label lists. The lists grow as needed, so
	 * a file with more rows or columns still fits.
	 */
	private static final int INITIAL_CAPACITY = 20;
	private static final int INITIAL_CAPACITY_LAA = 27;
	private static final int INITIAL_CAPACITY_LAA_PRUEBAS = 50;

	private static final String BDI_PROPERTIES = "ocen.bdi.bundle.properties";
	private static final String SZBUNDLEPACKAGE = "com.cydenex.ocen.util.bundle";
	private static final String CTEBUNDLENAME = "baseNameBundle";

	private static final char CHARPOINT = '.';

	/* Campos Properties */
	private static final String PROFILE = "dbProfile";
	private static final String CTELANGUAGECODE = "LanguageCode";
	private static final String CTECOUNTRYCODE = "CountryCode";
	private static final String CTEUSERID = "UserId";
	private static final String CTEPROFILE = "ProfileId";

	/* Codigo Interfaz */
	private static final String COD_INTERFAZ = "OP_PT_INFO";
	private static final String COD_INTERFAZ_LAA = "OP_LAA_INF";
	private static final String COD_INTERFAZ_LAA_P = "OP_LAA_P_I";

	/* Query param method */
	private static final String METHOD_PT_DETAIL = "CENOPE_MET_PTCC_DET_CHANGE_EXPORT";
	private static final String METHOD_LAA_DETAIL = "CENOPE_MET_PTCC_LAA_DET_CHANGE_EXPORT";

	private static final String QUERY_PT_DETAIL = "CENOPE_QRY_PTCC_DET_CHANGE_EXPORT";
	private static final String QUERY_LAA_DETAIL = "CENOPE_QRY_PTCC_LAA_DET_CHANGE_EXPORT";

	private static final String LABEL_COD_PT = "COD_PT";

	/**
	 * ORDEN ASC sorts the configured columns so that the CSV columns follow the order stored for
	 * the interface.
	 */
	private static final String ORDER_ASC = "ORDEN ASC";
	/**
	 * This is a fragment of a filter clause. The trailing space matters because the configured
	 * list id is appended right after it.
	 */
	private static final String ID_DATO = "ID_DATO = ";

	/**
	 * Log lines take the form "[timestamp]: Error [stack trace]".
	 */
	private static final String LITERAL_LOG_ERROR = "]: Error [";

	/**
	 * Day and month are two digits and the hour is on a 24-hour clock, so every date field in the
	 * PT detail has the same fixed width.
	 */
	private static final String CSV_DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";

	private static final String UPLOAD_PT_ACT = "UPLOAD_PT";
	private static final String UPLOAD_LAA_ACT = "UPLOAD_LAA";
	private static final String UPLOAD_LAAP_ACT = "UPLOAD_LAAP";

	private static final String UPDATE_PROGRAM_PT = "CenOpePtccCambioEstadoExportInfoFtpThread.sendPtccInfo";
	private static final String UPDATE_PROGRAM_LAA = "CenOpePtccCambioEstadoExportInfoFtpThread.sendLaaInfo";
	private static final String UPDATE_PROGRAM_LAA_TEST = "CenOpePtccCambioEstadoExportInfoFtpThread.sendLaaPruebasInfo";

	/**
	 * Each CSV log record starts as KO and is only changed to OK once the file has been launched
	 * without an exception.
	 */
	private static final String RESULT_KO = "KO";
	private static final String RESULT_OK = "OK";

	/**
	 * Returns as soon as the work is scheduled. Nothing that happens during the export reaches the
	 * caller; it is only written to the log.
	 */
	public void generate(ExecuteObject object, Long idPtccPermTrabajo, Long idEstado) {
		// The parameters are copied into finals so that the local work class can read them.
		final ExecuteObject exObject = object;
		final Long lIdPtccPermTrabajo = idPtccPermTrabajo;
		final Long lIdEstado = idEstado;
		IWorkManagerFactory workManagerFactory = null;
		IWorkManager workManager = null;

		try {
			workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
			// The work manager is looked up by the name configured in CenOpeShared, so this export
			// runs on its own pool.
			workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerPtccChangeSendFtp());

			class ThreadReport implements IWork {

				public void run() {
					try {
						// execute catches its own checked failures. This catch covers anything
						// else that escapes, so the work ends with a log entry instead of an
						// uncaught exception.
						execute(exObject, lIdPtccPermTrabajo, lIdEstado);

					} catch (Exception ex) {
						Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
								+ LITERAL_LOG_ERROR + Exception_helper.getStackTrace(ex) + "]");
					}
				}

				public void release() {
				}

				/**
				 * Returns false, so the work is not scheduled as a daemon.
				 */
				public boolean isDaemon() {
					return false;
				}
			}

			// If getting the factory, getting the manager, or scheduling fails, the work never
			// runs and the only trace is the log entry below.
			workManager.schedule(new ThreadReport());

		} catch (Exception e) {
			Log.getInstance().error("Error en Desvíos: " + Exception_helper.getStackTrace(e));
		}
	}

	/**
	 * Runs on the worker. It borrows a connection, builds the BDI header, reads the permit and
	 * dispatches on the target state. Every exception is logged and the connection is always
	 * returned.
	 */
	private void execute(ExecuteObject object, Long lIdPtccPermTrabajo, Long lIdEstado)
			throws CenBusinessRuleException {

		CenRqHeaderData headerBDI = null;
		CenOpeRqHeaderData cenOpeRqData = null;
		CenopePtccPermTrabajo pPtccPermTrabajo = null;
		ResourceBundle errorBDI = null;
		Connection conn = null;
		String dbConn = "";
		String sCodePt = "";

		Log.getInstance().trace("[" + new Timestamp(System.currentTimeMillis()).toString()
				+ "]: PTCC-CHANGE-SEND-FTP - Thread ThreadReport lanzado");

		try {

			dbConn = Properties_helper.getPropertyFromNode(OPE_GENERIC_REPORTS, PROFILE);

			// The connection is borrowed under CLASS_NAME and returned under getClass().getName().
			// These are the same string only while CLASS_NAME matches this class's package and
			// name.
			conn = Pool.getInstance().getConnection(dbConn, CLASS_NAME);
			conn.setAutoCommit(false);

			// Recuperamos los datos de la CEN_REQUEST del Mantenimiento
			cenOpeRqData = new CenOpeRqHeaderData(object.getRequest(), conn, object.getBundle(), Log.getInstance());

			// Obtiene el bundle de los mensajes de error (Errores BDI)
			errorBDI = getErrorBundleBDI();

			// LLenamos el header
			headerBDI = new CenRqHeaderData();
			// The error bundle has to be loaded before this call because the header stores it.
			fillHeader(headerBDI, conn, errorBDI);

			// Leemos el permiso para obtener el codigo

			pPtccPermTrabajo = CenopePtccPermTrabajo.read(conn, lIdPtccPermTrabajo);
			// The permit code is read before any deletion because the names of the files to remove
			// are derived from it.
			sCodePt = pPtccPermTrabajo.getCodPermTrabajo();

			// The three state checks are independent. Any state other than authorized, in tests or
			// closed produces no file work at all.
			if (lIdEstado.longValue() == CenOpeShared.getOpeEstadoPtccAutorizado()) {

				// Se borran los ficheros de PT y LAA anteriores si existen
				CenOpePtccCambioEstadoExportInfoFtpHelper.deletePtccServerFtpFiles(headerBDI, cenOpeRqData,
						CenOpePtccCambioEstadoExportInfoFtpHelper.getFileNameToDelete(conn, cenOpeRqData, sCodePt),
						sCodePt);
				// Envio de informacion del Permiso de Trabajo
				this.sendPtccInfo(conn, headerBDI, cenOpeRqData, errorBDI, lIdPtccPermTrabajo, lIdEstado, sCodePt);
				Log.getInstance().trace("[PTCC-CHANGE-SEND-FTP - Envio de detalle del Permiso de Trabajo");

				// Si el flag es S enviaremos la informacion del listado de
				// acciones
				// de aislamiento.
				if (pPtccPermTrabajo != null)
					if (pPtccPermTrabajo.getIndDescargo()) {
						// Envio de informacion del listado de acciones de aislamiento
						this.sendLaaInfo(conn, headerBDI, cenOpeRqData, errorBDI, lIdPtccPermTrabajo, lIdEstado,
								sCodePt);
						Log.getInstance().trace(
								"[PTCC-CHANGE-SEND-FTP - Envio de informacion del listado de acciones de aislamiento");

					}
			}
			/*
			 * Si se pasa a estado En pruebas se generan dos ficheros: - Detalle de PT Si
			 * estado LAA X P el fichero contiene las LAA's que sean para todo s inclusive
			 * para pruebas y aquellas que sean solo para pruebas con numero de prueba igual
			 * al máximo
			 */
			if (lIdEstado.longValue() == CenOpeShared.getOpeEstadoPtccPruebas()) {

				// Se borran los ficheros de PT y LAA anteriores si existen
				CenOpePtccCambioEstadoExportInfoFtpHelper.deletePtccServerFtpFiles(headerBDI, cenOpeRqData,
						CenOpePtccCambioEstadoExportInfoFtpHelper.getFileNameToDelete(conn, cenOpeRqData, sCodePt),
						sCodePt);

				// Envío de información del Permiso de Trabajo
				this.sendPtccInfo(conn, headerBDI, cenOpeRqData, errorBDI, lIdPtccPermTrabajo, lIdEstado, sCodePt);
				Log.getInstance().trace("[PTCC-CHANGE-SEND-FTP - Envio de detalle del Permiso de Trabajo");

				// Envío de fichero LAA X P
				this.sendLaaPruebasInfo(conn, headerBDI, cenOpeRqData, errorBDI, lIdPtccPermTrabajo, lIdEstado, sCodePt);
				Log.getInstance().trace(
						"[PTCC-CHANGE-SEND-FTP - Envio de informacion del listado de acciones de aislamiento en pruebas");

			}

			// Closing the permit only removes its files; nothing new is generated.
			if (lIdEstado.longValue() == CenOpeShared.getOpeEstadoPtccCerrado()) {

				// Se borran los ficheros de PT y LAA anteriores si existen al cerrar el PT
				CenOpePtccCambioEstadoExportInfoFtpHelper.deletePtccServerFtpFiles(headerBDI, cenOpeRqData,
						CenOpePtccCambioEstadoExportInfoFtpHelper.getFileNameToDelete(conn, cenOpeRqData, sCodePt),
						sCodePt);
			}

		} catch (SQLException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
					+ Exception_helper.getStackTrace(e) + "]");

		} catch (InvalidRequest e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
					+ Exception_helper.getStackTrace(e) + "]");

		} catch (BusinessRuleException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
					+ Exception_helper.getStackTrace(e) + "]");

		} catch (GcqsQuerySystemException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
					+ Exception_helper.getStackTrace(e) + "]");

		} catch (GcgcCorruptedRegisterException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
					+ Exception_helper.getStackTrace(e) + "]");

		} catch (Exception e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
					+ Exception_helper.getStackTrace(e) + "]");

		} finally {
			// conn is still null when the profile lookup or the pool call failed, and in that case
			// there is nothing to return.
			if (conn != null) {
				Pool.getInstance().freeConnection(dbConn, this.getClass().getName(), conn);
			}
		}
		Log.getInstance().trace("[" + new Timestamp(System.currentTimeMillis()).toString()
				+ "]: PTCC-CHANGE-SEND-FTP - Thread ThreadReport Finalizado");
	}

	/**
	 * 
	 * @param conn
	 * @param rqHeaderData
	 * @param errorBundle
	 * @param lIdPtccPermTrabajo
	 * @param lIdEstado
	 * @param sCodePt
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 */
	private void sendPtccInfo(Connection conn, CenRqHeaderData rqHeaderData, CenOpeRqHeaderData cenOpeRqData,
			ResourceBundle errorBundle, Long lIdPtccPermTrabajo, Long lIdEstado, String sCodePt) throws SQLException,
			GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {

		// Each send writes one CSV log record as KO, then builds and launches the file, then marks
		// the record OK. Every listed checked exception, and NumberFormatException, is recorded as
		// KO and swallowed, so the next send in execute still runs even if this one failed.
		List lstInputArgs = new ArrayList(INITIAL_CAPACITY);
		List lstInputLabels = new ArrayList(INITIAL_CAPACITY);
		long idInterfaceId = 0L;
		long idChangeStateCsvLog = 0L;
		String sFileName = "";

		// If getFileName or the insert throws, the catch blocks update the record with
		// idChangeStateCsvLog still at 0.
		try {
			// Generar CSV - Cabecera + Detalle
			// Obtenemos el nombre del fichero y generamos los distintos componentes del
			// nombre
			sFileName = CenOpePtccCambioEstadoExportInfoFtpHelper.getFileName(conn, cenOpeRqData, sCodePt, lIdEstado,
					"OPE_ptcc_change_export_info_gen");

			// Se escribe en CEN_CHANGE_STATE_CSV_LOG el registro inicial con error KO, en
			// el detalle reseteamos el valor por defecto KO_DELI para que coja el valor de
			// los datos a nivel global
			idChangeStateCsvLog = CenOpePtccCambioEstadoExportInfoFtpHelper.insertChangeStateCsvLog(cenOpeRqData,
					UPDATE_PROGRAM_PT, sCodePt, UPLOAD_PT_ACT, sFileName);

			// Leer Interface
			idInterfaceId = CenBdiInterfaceLaunchHelper.readInterfaceAndCheckIsActive(rqHeaderData, COD_INTERFAZ,
					errorBundle);

			// The header goes in first so the column names come before the data values in both
			// lists.
			generateDetailPtHead(conn, idInterfaceId, lstInputArgs, lstInputLabels);

			// Generar el detalle.
			generateDetailPtList(rqHeaderData, conn, lstInputArgs, lstInputLabels, lIdPtccPermTrabajo, idInterfaceId);

			// Lanzar interfaz.
			CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(rqHeaderData, idInterfaceId,
					(ArrayList) lstInputArgs, (ArrayList) lstInputLabels, sFileName);

			// Se actualiza en CEN_CHANGE_STATE_CSV_LOG el registro inicial cambiando el
			// estado a OK, si no ha reventado ya el proceso quiere decir que es correcto
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_PT,
					idChangeStateCsvLog, RESULT_OK, sFileName);

		} catch (NumberFormatException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_PT,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (CenBusinessRuleException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_PT,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (SQLException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_PT,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (GcqsQuerySystemException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_PT,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (BusinessRuleException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_PT,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (GcgcCorruptedRegisterException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_PT,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		}
	}

	/**
	 * 
	 * @param conn
	 * @param rqHeaderData
	 * @param errorBundle
	 * @param lIdPtccPermTrabajo
	 * @param sCodePt
	 * @throws BusinessRuleException
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	private void sendLaaInfo(Connection conn, CenRqHeaderData rqHeaderData, CenOpeRqHeaderData cenOpeRqData,
			ResourceBundle errorBundle, Long lIdPtccPermTrabajo, Long lIdEstado, String sCodePt)
			throws BusinessRuleException, SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		// Same log-record protocol as sendPtccInfo, using the LAA interface, the LAA file prefix
		// and UPLOAD_LAA_ACT.
		List lstInputArgs = new ArrayList(INITIAL_CAPACITY_LAA);
		List lstInputLabels = new ArrayList(INITIAL_CAPACITY_LAA);
		long idInterfaceId = 0L;
		long idChangeStateCsvLog = 0L;
		String sFileName = "";
		try {
			// Generar CSV - Cabecera + Detalle
			// Obtenemos el nombre del fichero y generamos los distintos componentes del
			// nombre
			sFileName = CenOpePtccCambioEstadoExportInfoFtpHelper.getFileName(conn, cenOpeRqData, sCodePt, lIdEstado,
					"OPE_ptcc_change_export_info_laa");

			// Se escribe en CEN_CHANGE_STATE_CSV_LOG el registro inicial con error KO, en
			// el detalle reseteamos el valor por defecto KO_DELI para que coja el valor de
			// los datos a nivel global
			idChangeStateCsvLog = CenOpePtccCambioEstadoExportInfoFtpHelper.insertChangeStateCsvLog(cenOpeRqData,
					UPDATE_PROGRAM_LAA, sCodePt, UPLOAD_LAA_ACT, sFileName);

			// Leer Interface
			idInterfaceId = CenBdiInterfaceLaunchHelper.readInterfaceAndCheckIsActive(rqHeaderData, COD_INTERFAZ_LAA,
					errorBundle);

			// The header goes in first so the column names come before the LAA rows.
			generateDetailLaaHead(conn, idInterfaceId, lstInputArgs, lstInputLabels);

			// Generar el detalle.
			generateDetailLaaList(rqHeaderData, conn, lstInputArgs, lstInputLabels, lIdPtccPermTrabajo, sCodePt,
					idInterfaceId);

			// Lanzar interfaz.
			CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(rqHeaderData, idInterfaceId,
					(ArrayList) lstInputArgs, (ArrayList) lstInputLabels, sFileName);

			// Se actualiza en CEN_CHANGE_STATE_CSV_LOG el registro inicial cambiando el
			// estado a OK, si no ha reventado ya el proceso quiere decir que es correcto
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA,
					idChangeStateCsvLog, RESULT_OK, sFileName);

		} catch (NumberFormatException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (CenBusinessRuleException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (SQLException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (GcqsQuerySystemException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (BusinessRuleException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (GcgcCorruptedRegisterException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		}
	}

	/**
	 * Se generará un fichero de LAA x P.
	 * 
	 * @param conn
	 * @param rqHeaderData
	 * @param cenOpeRqData
	 * @param errorBundle
	 * @param lIdPtccPermTrabajo
	 * @param lIdEstado
	 * @param sCodePt
	 * @throws BusinessRuleException
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	private void sendLaaPruebasInfo(Connection conn, CenRqHeaderData rqHeaderData, CenOpeRqHeaderData cenOpeRqData,
			ResourceBundle errorBundle, Long lIdPtccPermTrabajo, Long lIdEstado, String sCodePt)
			throws BusinessRuleException, SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		// Same log-record protocol as sendPtccInfo, using the LAA test interface, the test file
		// prefix and UPLOAD_LAAP_ACT.
		List lstInputArgs = new ArrayList(INITIAL_CAPACITY_LAA_PRUEBAS);
		List lstInputLabels = new ArrayList(INITIAL_CAPACITY_LAA_PRUEBAS);
		long idInterfaceId = 0L;
		long idChangeStateCsvLog = 0L;
		String sFileName = "";

		try {
			// Generar CSV - Cabecera + Detalle
			// Obtenemos el nombre del fichero y generamos los distintos componentes del
			// nombre
			sFileName = CenOpePtccCambioEstadoExportInfoFtpHelper.getFileName(conn, cenOpeRqData, sCodePt, lIdEstado,
					"OPE_ptcc_change_export_info_laa_test");

			// Se escribe en CEN_CHANGE_STATE_CSV_LOG el registro inicial con error KO, en
			// el detalle reseteamos el valor por defecto KO_DELI para que coja el valor de
			// los datos a nivel global
			idChangeStateCsvLog = CenOpePtccCambioEstadoExportInfoFtpHelper.insertChangeStateCsvLog(cenOpeRqData,
					UPDATE_PROGRAM_LAA_TEST, sCodePt, UPLOAD_LAAP_ACT, sFileName);

			// Leer Interface
			idInterfaceId = CenBdiInterfaceLaunchHelper.readInterfaceAndCheckIsActive(rqHeaderData, COD_INTERFAZ_LAA_P,
					errorBundle);

			// The header goes in first so the column names come before the test LAA rows.
			generateDetailLaaPruebasHead(conn, idInterfaceId, lstInputArgs, lstInputLabels);

			// Generar el detalle.
			generateDetailLaaPruebasList(rqHeaderData, conn, lstInputArgs, lstInputLabels, lIdPtccPermTrabajo, sCodePt,
					idInterfaceId);

			// Lanzar interfaz.
			CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(rqHeaderData, idInterfaceId,
					(ArrayList) lstInputArgs, (ArrayList) lstInputLabels, sFileName);

			// Se actualiza en CEN_CHANGE_STATE_CSV_LOG el registro inicial cambiando el
			// estado a OK, si no ha reventado ya el proceso quiere decir que es correcto
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA_TEST,
					idChangeStateCsvLog, RESULT_OK, sFileName);

		} catch (NumberFormatException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA_TEST,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (CenBusinessRuleException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA_TEST,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (SQLException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA_TEST,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (GcqsQuerySystemException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA_TEST,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (BusinessRuleException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA_TEST,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		} catch (GcgcCorruptedRegisterException e) {
			// Actualiza el registro en CEN_CHANGE_STATE_CSV_LOG indicando el error sin
			// pisar el por defecto KO_DELI con el error del catch
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(cenOpeRqData, UPDATE_PROGRAM_LAA_TEST,
					idChangeStateCsvLog, RESULT_KO,
					CenOpePtccCambioEstadoExportInfoFtpHelper.getMessageStackTrace(e));

		}
	}

	/**
	 * Genera la cabecera del CSV escribiendo las etiquetas.
	 * 
	 * @param conn
	 * @param idInterfaceId
	 * @param lstInputArgs
	 * @param lstInputLabels
	 * @throws SQLException
	 */
	private void generateDetailPtHead(Connection conn, long idInterfaceId, List lstInputArgs, List lstInputLabels)
			throws SQLException {
		CenbdtInterfaseFichSal interfFichSal;
		List vList = null;
		String sWhere = "";

		// The interface's output definition gives the id of the data list that holds its column
		// names.
		interfFichSal = CenbdtInterfaseFichSal.read(conn, idInterfaceId);

		// This filter picks out the list of column names configured for the interface's output
		// fields.
		sWhere = ID_DATO + interfFichSal.getCamposIda();

		vList = CenbdtInterfListaDatos.search(conn, sWhere, ORDER_ASC);

		// Each column name is added to the arguments as well as the labels, and that is what
		// writes the header line into the CSV. The three header methods do the same thing for
		// their own interface.
		for (int i = 0; i < vList.size(); i++) {
			lstInputLabels.add(((CenbdtInterfListaDatos) vList.get(i)).getDato());
			lstInputArgs.add(((CenbdtInterfListaDatos) vList.get(i)).getDato());
		}
	}

	/**
	 * Genera la cabecera del CSV escribiendo las etiquetas.
	 * 
	 * @param conn
	 * @param idInterfaceId
	 * @param lstInputArgs
	 * @param lstInputLabels
	 * @throws SQLException
	 */
	private void generateDetailLaaHead(Connection conn, long idInterfaceId, List lstInputArgs, List lstInputLabels)
			throws SQLException {
		CenbdtInterfaseFichSal interfFichSal;
		List vList = null;
		String sWhere = "";

		interfFichSal = CenbdtInterfaseFichSal.read(conn, idInterfaceId);

		sWhere = ID_DATO + interfFichSal.getCamposIda();

		vList = CenbdtInterfListaDatos.search(conn, sWhere, ORDER_ASC);

		for (int i = 0; i < vList.size(); i++) {
			lstInputLabels.add(((CenbdtInterfListaDatos) vList.get(i)).getDato());
			lstInputArgs.add(((CenbdtInterfListaDatos) vList.get(i)).getDato());
		}

	}

	/**
	 * Genera la cabecera del CSV escribiendo las etiquetas.
	 * 
	 * @param conn
	 * @param idInterfaceId
	 * @param lstInputArgs
	 * @param lstInputLabels
	 * @throws SQLException
	 */
	private void generateDetailLaaPruebasHead(Connection conn, long idInterfaceId, List lstInputArgs,
			List lstInputLabels) throws SQLException {
		CenbdtInterfaseFichSal interfFichSal;
		List vList = null;
		String sWhere = "";

		interfFichSal = CenbdtInterfaseFichSal.read(conn, idInterfaceId);

		sWhere = ID_DATO + interfFichSal.getCamposIda();

		vList = CenbdtInterfListaDatos.search(conn, sWhere, ORDER_ASC);

		for (int i = 0; i < vList.size(); i++) {
			lstInputLabels.add(((CenbdtInterfListaDatos) vList.get(i)).getDato());
			lstInputArgs.add(((CenbdtInterfListaDatos) vList.get(i)).getDato());
		}

	}

	/**
	 * Ejecuta un SQL que encapsula un select (query system) devolviendo el conjunto
	 * de datos que se necesitan para el detalle del PT
	 * 
	 * @param rqHeaderData
	 * @param conn
	 * @param lstInputArgs
	 * @param lstInputLabels
	 * @param lIdPtccPermTrabajo
	 * @param idInterfaceId
	 * @return
	 * @throws BusinessRuleException
	 */
	private String generateDetailPtList(CenRqHeaderData rqHeaderData, Connection conn, List lstInputArgs,
			List lstInputLabels, Long lIdPtccPermTrabajo, long idInterfaceId) throws BusinessRuleException {

		// Reads the detail of one permit and appends one value per configured column, turning
		// flags into S/N and dates into CSV_DATE_FORMAT. Query and SQL failures are logged and
		// rethrown as BusinessRuleException with code -100, which the caller records as KO.
		String strMethod = "";
		String sCodePt = "";
		String sNombreColumn = "";
		String sValor = "";
		Date dFecHorSolicitud;
		String sFecHorSolicitud = "";
		Date dFecAutorizacion;
		String sFecAutorizacion = "";
		Date dFechaEjecucion;
		String sFechaEjecucion = "";
		Date dFecHorCierre;
		String sFechaCierre = "";

		List vecArgsFinal = new Vector(1);
		List vecArgs = new Vector(1);

		ResultSet rset = null;
		GcqsQuerySystem querySystem = null;

		try {

			try {

				strMethod = METHOD_PT_DETAIL;

				// The detail query takes a single argument, the permit id as a string.
				vecArgs.add(lIdPtccPermTrabajo.toString());

				vecArgsFinal.add(vecArgs);

				querySystem = new GcqsQuerySystem(strMethod, (Vector) vecArgsFinal, rqHeaderData.getUser().getId(),
						rqHeaderData.getUser().getName(), rqHeaderData.getProfile().getId(),
						rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode());

				querySystem.setConnection(conn);
				querySystem.execute();

				/* Recuperar el ResultSet de salida de la query. */
				rset = querySystem.getResultSet(QUERY_PT_DETAIL);

				/*
				 * Recuperar los campos que se necesitan para el detalle del fichero.
				 */

				CenbdtInterfaseFichSal interfFichSal;
				List vList = null;
				String sWhere = "";

				interfFichSal = CenbdtInterfaseFichSal.read(conn, idInterfaceId);

				sWhere = ID_DATO + interfFichSal.getCamposIda();

				vList = CenbdtInterfListaDatos.search(conn, sWhere, ORDER_ASC);

				// Only the first row is used. If there is no row, only the header written earlier
				// reaches the file.
				if (rset.next()) {

					sCodePt = rset.getString(LABEL_COD_PT);

					for (int i = 0; i < vList.size(); i++) {

						sNombreColumn = ((CenbdtInterfListaDatos) vList.get(i)).getDato();
						// A label is added for every configured column, and exactly one argument
						// is added per column below, so labels and arguments stay aligned.
						lstInputLabels.add(sNombreColumn);

						if (sNombreColumn.equals("TIPO_PT")) {

							// 1 becomes "S" and any other value becomes "N".
							if (rset.getInt("TIPO_PT") == 1) {
								lstInputArgs.add("S");

							} else {
								lstInputArgs.add("N");
							}
						} else if (sNombreColumn.equals("NUM_OT")) {

							// getInt returns 0 both for zero and for SQL NULL, so both give an
							// empty field.
							if (rset.getInt("NUM_OT") == 0) {
								lstInputArgs.add("");

							} else {
								lstInputArgs.add(rset.getString("NUM_OT"));
							}

						} else if (sNombreColumn.equals("FECHA_SOLICITUD")) {

							if (rset.getTimestamp("FECHA_SOLICITUD") == null) {
								lstInputArgs.add("");

							} else {
								// new Date(millis) keeps the full instant, so the time part is
								// still there for HH:mm:ss when the value is formatted.
								dFecHorSolicitud = new Date(rset.getTimestamp("FECHA_SOLICITUD").getTime());
								sFecHorSolicitud = CenBdiDateFunctionsHelper.convertDateToString(dFecHorSolicitud,
										CSV_DATE_FORMAT);

								lstInputArgs.add(sFecHorSolicitud);
							}
						} else if (sNombreColumn.equals("FECHA_AUTORIZACION")) {

							if (rset.getTimestamp("FECHA_AUTORIZACION") == null) {
								lstInputArgs.add("");

							} else {
								dFecAutorizacion = new Date(rset.getTimestamp("FECHA_AUTORIZACION").getTime());
								sFecAutorizacion = CenBdiDateFunctionsHelper.convertDateToString(dFecAutorizacion,
										CSV_DATE_FORMAT);

								lstInputArgs.add(sFecAutorizacion);
							}
						} else if (sNombreColumn.equals("FECHA_EJECUCION")) {

							if (rset.getTimestamp("FECHA_EJECUCION") == null) {
								lstInputArgs.add("");

							} else {
								dFechaEjecucion = new Date(rset.getTimestamp("FECHA_EJECUCION").getTime());
								sFechaEjecucion = CenBdiDateFunctionsHelper.convertDateToString(dFechaEjecucion,
										CSV_DATE_FORMAT);

								lstInputArgs.add(sFechaEjecucion);
							}

						} else if (sNombreColumn.equals("FECHA_CIERRE")) {

							if (rset.getTimestamp("FECHA_CIERRE") == null) {
								lstInputArgs.add("");

							} else {
								dFecHorCierre = new Date(rset.getTimestamp("FECHA_CIERRE").getTime());
								sFechaCierre = CenBdiDateFunctionsHelper.convertDateToString(dFecHorCierre,
										CSV_DATE_FORMAT);

								lstInputArgs.add(sFechaCierre);
							}

						} else if (sNombreColumn.equals("PTS_AUXILIARES")) {
							// Any non-empty value means the permit has auxiliary permits, which is
							// written as "S". Null or empty is written as "N".
							sValor = rset.getString(sNombreColumn);

							if (sValor != null && !(sValor.equals(""))) {
								lstInputArgs.add("S");

							} else {
								lstInputArgs.add("N");
							}
						} else if (sNombreColumn.equals("DESCARGO")) {

							// 1 becomes "S" and any other value becomes "N".
							if (rset.getInt("DESCARGO") == 1) {
								lstInputArgs.add("S");

							} else {
								lstInputArgs.add("N");
							}
						} else if ("ALCANCE_DEL_TRABAJO".equals(sNombreColumn)) { // Se quitan los saltos de línea
							sValor = String_helper.nullToEmpty(rset.getString("ALCANCE_DEL_TRABAJO"));
							// Line breaks and tabs become spaces so the value stays on one CSV
							// line. "\r\n" is replaced before the single characters, so "a\r\nb"
							// gives "a b" rather than "a  b".
							sValor = sValor.replaceAll("\r\n", " ");
							sValor = sValor.replaceAll("\n", " ");
							sValor = sValor.replaceAll("\t", " ");
							sValor = sValor.replaceAll("\r", " ");
							lstInputArgs.add(sValor);
						} else {
							// Columns with no special rule are copied as they are, with null
							// written as an empty field.
							sValor = rset.getString(sNombreColumn);

							if (sValor != null && !(sValor.equals(""))) {
								lstInputArgs.add(sValor);

							} else {
								lstInputArgs.add("");
							}
						}
					}
				}

			} catch (GcqsQuerySystemException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
						+ Exception_helper.getStackTrace(e) + "]");
				// The query error is logged here and then wrapped, so the caller only sees
				// BusinessRuleException.
				throw new BusinessRuleException(e.toString(), -100L);
			} catch (SQLException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
						+ Exception_helper.getStackTrace(e) + "]");
				throw new BusinessRuleException(e.toString(), -100L);
			}

		}

		finally {
			try {

				// The result set is closed before the statements. A failure while closing is
				// rethrown and replaces any exception already on its way out of the try.
				if (rset != null) {
					rset.close();
				}
				if (querySystem != null) {
					querySystem.closeStatements();
				}

			} catch (SQLException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
						+ LITERAL_LOG_ERROR + e.toString() + "]");
				throw new BusinessRuleException(e.toString(), -100L);
			}
		}

		// Devolver el codigo del PT
		return sCodePt;
	}

	/**
	 * Genera un CSV con los espacios aislados.
	 * 
	 * @param rqHeaderData
	 * @param conn
	 * @param lstInputArgs
	 * @param lstInputLabels
	 * @param lIdPtccPermTrabajo
	 * @param idInterfaceId
	 * @return
	 * @throws BusinessRuleException
	 */
	private String generateDetailLaaList(CenRqHeaderData rqHeaderData, Connection conn, List lstInputArgs,
			List lstInputLabels, Long lIdPtccPermTrabajo, String sCodePt, long idInterfaceId)
			throws BusinessRuleException {

		// Appends one CSV row per LAA of the permit, with COD_PT always first. Failure handling is
		// the same as generateDetailPtList.
		String strMethod = "";
		String sValor = "";
		String sNombreColumn = "";

		List vecArgsFinal = new Vector(1);
		List vecArgs = new Vector(3);

		ResultSet rset = null;
		GcqsQuerySystem querySystem = null;

		strMethod = METHOD_LAA_DETAIL;
		// Three arguments in this order: "-1", the permit id and "0". The test variant sends
		// different first and third values.
		vecArgs.add("-1");
		vecArgs.add(lIdPtccPermTrabajo.toString());
		vecArgs.add("0");

		vecArgsFinal.add(vecArgs);

		try {

			try {
				querySystem = new GcqsQuerySystem(strMethod, (Vector) vecArgsFinal, rqHeaderData.getUser().getId(),
						rqHeaderData.getUser().getName(), rqHeaderData.getProfile().getId(),
						rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode());

				querySystem.setConnection(conn);
				querySystem.execute();

				/* Recuperar el ResultSet de salida de la query. */
				rset = querySystem.getResultSet(QUERY_LAA_DETAIL);

				/*
				 * Recuperar los campos que se necesitan para el detalle del fichero.
				 */

				CenbdtInterfaseFichSal interfFichSal;
				List vList = null;
				String sWhere = "";

				interfFichSal = CenbdtInterfaseFichSal.read(conn, idInterfaceId);

				sWhere = ID_DATO + interfFichSal.getCamposIda();

				vList = CenbdtInterfListaDatos.search(conn, sWhere, ORDER_ASC);

				// Unlike the PT detail, every row of the result set becomes one output row.
				while (rset.next()) {

					// COD_PT comes from the parameter and not from the result set, and it is
					// repeated at the start of every row.
					lstInputLabels.add(LABEL_COD_PT);
					lstInputArgs.add(sCodePt);

					for (int i = 0; i < vList.size(); i++) {

						sNombreColumn = ((CenbdtInterfListaDatos) vList.get(i)).getDato();
						// COD_PT is skipped if it is also configured, so it is not written twice
						// in the same row.
						if (!(sNombreColumn.equals(LABEL_COD_PT))) {
							lstInputLabels.add(sNombreColumn);
							sValor = rset.getString(sNombreColumn);

							if (sValor != null && !(sValor.equals(""))) {
								lstInputArgs.add(sValor);

							} else {
								lstInputArgs.add("");
							}
						}
					}
				}

			} catch (GcqsQuerySystemException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
						+ Exception_helper.getStackTrace(e) + "]");
				throw new BusinessRuleException(e.toString(), -100L);
			} catch (SQLException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
						+ Exception_helper.getStackTrace(e) + "]");
				throw new BusinessRuleException(e.toString(), -100L);
			}

		}

		finally {
			try {

				if (rset != null) {
					rset.close();
				}

				if (querySystem != null) {
					querySystem.closeStatements();
				}

			} catch (SQLException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
						+ LITERAL_LOG_ERROR + e.toString() + "]");
				throw new BusinessRuleException(e.toString(), -100L);
			}
		}

		return sCodePt;
	}

	/**
	 * Genera un CSV con las LAA que aislan espacios para todo s y solo pruebas con
	 * num prueba igual al máximo.
	 * 
	 * @param rqHeaderData
	 * @param conn
	 * @param lstInputArgs
	 * @param lstInputLabels
	 * @param lIdPtccPermTrabajo
	 * @param sCodePt
	 * @param idInterfaceId
	 * @return
	 * @throws BusinessRuleException
	 */
	private String generateDetailLaaPruebasList(CenRqHeaderData rqHeaderData, Connection conn, List lstInputArgs,
			List lstInputLabels, Long lIdPtccPermTrabajo, String sCodePt, long idInterfaceId)
			throws BusinessRuleException {

		String strMethod = "";
		String sValor = "";
		String sNombreColumn = "";
		List vecArgsFinal = new Vector(1);
		List vecArgs = new Vector(3);
		ResultSet rset = null;
		GcqsQuerySystem querySystem = null;

		try {

			try {

				strMethod = METHOD_LAA_DETAIL;
				// Same query as the LAA file, but the first argument is "0" and the third is the
				// highest test number of the permit.
				vecArgs.add("0");
				vecArgs.add(lIdPtccPermTrabajo.toString());
				// A failure here is already a BusinessRuleException and goes straight to
				// sendLaaPruebasInfo.
				vecArgs.add(genNumMaxPrueba(rqHeaderData, conn, lIdPtccPermTrabajo));

				vecArgsFinal.add(vecArgs);
				querySystem = new GcqsQuerySystem(strMethod, (Vector) vecArgsFinal, rqHeaderData.getUser().getId(),
						rqHeaderData.getUser().getName(), rqHeaderData.getProfile().getId(),
						rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode());

				querySystem.setConnection(conn);
				querySystem.execute();

				/* Recuperar el ResultSet de salida de la query. */
				rset = querySystem.getResultSet(QUERY_LAA_DETAIL);

				/*
				 * Recuperar los campos que se necesitan para el detalle del fichero.
				 */
				CenbdtInterfaseFichSal interfFichSal;
				List vList = null;
				String sWhere = "";

				interfFichSal = CenbdtInterfaseFichSal.read(conn, idInterfaceId);
				sWhere = ID_DATO + interfFichSal.getCamposIda();

				vList = CenbdtInterfListaDatos.search(conn, sWhere, ORDER_ASC);

				// One output row per result row, with the same COD_PT handling as
				// generateDetailLaaList.
				while (rset.next()) {

					lstInputLabels.add(LABEL_COD_PT);
					lstInputArgs.add(sCodePt);

					for (int i = 0; i < vList.size(); i++) {

						sNombreColumn = ((CenbdtInterfListaDatos) vList.get(i)).getDato();
						if (!(sNombreColumn.equals(LABEL_COD_PT))) {
							lstInputLabels.add(sNombreColumn);
							sValor = rset.getString(sNombreColumn);

							if (sValor != null && !(sValor.equals(""))) {
								lstInputArgs.add(sValor);

							} else {
								lstInputArgs.add("");
							}
						}
					}
				}

			} catch (GcqsQuerySystemException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
						+ Exception_helper.getStackTrace(e) + "]");
				throw new BusinessRuleException(e.toString(), -100L);
			} catch (SQLException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
						+ Exception_helper.getStackTrace(e) + "]");
				throw new BusinessRuleException(e.toString(), -100L);

			}
		}

		finally {
			try {

				if (rset != null) {
					rset.close();
				}
				if (querySystem != null) {
					querySystem.closeStatements();
				}

			} catch (SQLException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
						+ LITERAL_LOG_ERROR + e.toString() + "]");
				throw new BusinessRuleException(e.toString(), -100L);
			}
		}

		return sCodePt;
	}

	/**
	 * Obtenemos el número máximo de prueba realizado/pendiente
	 * 
	 * @param rqHeaderData
	 * @param conn
	 * @param lIdPtccPermTrabajo
	 * @return
	 * @throws BusinessRuleException
	 */
	private String genNumMaxPrueba(CenRqHeaderData rqHeaderData, Connection conn, Long lIdPtccPermTrabajo)
			throws BusinessRuleException {

		// Returns the highest test number of the permit as a string, ready to be used as a query
		// argument.
		String strMethod = "";
		List vecArgsFinal = new Vector(1);
		List vecArgs = new Vector(1);
		ResultSet rset = null;
		// "0" is returned when the query gives no row.
		String sMaxNumPrueba = "0";
		GcqsQuerySystem querySystem = null;

		try {

			try {
				strMethod = "CENOPE_MET_PTCC_GET_NUM_PRUEBA_MAX";
				vecArgs.add(lIdPtccPermTrabajo.toString());

				vecArgsFinal.add(vecArgs);

				querySystem = new GcqsQuerySystem(strMethod, (Vector) vecArgsFinal, rqHeaderData.getUser().getId(),
						rqHeaderData.getUser().getName(), rqHeaderData.getProfile().getId(),
						rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode());

				querySystem.setConnection(conn);
				querySystem.execute();

				/* Recuperar el ResultSet de salida de la query. */
				rset = querySystem.getResultSet("CENOPE_QRY_PTCC_GET_NUM_PRUEBA_MAX");

				if (rset.next()) {

					// A row whose MAX_NUM_PRUEBA is SQL NULL gives null here, not "0".
					sMaxNumPrueba = rset.getString("MAX_NUM_PRUEBA");

				}

			} catch (GcqsQuerySystemException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
						+ Exception_helper.getStackTrace(e) + "]");
				throw new BusinessRuleException(e.toString(), -100L);
			} catch (SQLException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_LOG_ERROR
						+ Exception_helper.getStackTrace(e) + "]");
				throw new BusinessRuleException(e.toString(), -100L);
			}

		}

		finally {
			try {

				if (rset != null) {
					rset.close();
				}
				if (querySystem != null) {
					querySystem.closeStatements();
				}

			} catch (SQLException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
						+ LITERAL_LOG_ERROR + e.toString() + "]");
				throw new BusinessRuleException(e.toString(), -100L);
			}
		}

		return sMaxNumPrueba;
	}

	/**
	 * Obtenemos el Bundle del OPE para los mensajes de los errores en BDI.
	 * 
	 * @return Un ResourceBundle con los mensajes de error
	 * @throws CenBusinessRuleException
	 */
	private static ResourceBundle getErrorBundleBDI() throws CenBusinessRuleException {

		ResourceBundle errorBundle = null;
		// Propiedades
		PropertiesLoader propertiesLoader = null;
		Properties prop = null;

		String bundleClass = null;
		String strLanguageCode = null;
		String strCountryCode = null;

		propertiesLoader = PropertiesLoader.getInstance();

		// Recuperacion del bundleClass
		prop = propertiesLoader.getProperties(BDI_PROPERTIES);
		// The bundle base name is the util bundle package plus the configured name. For example, a
		// value "X" gives "com.cydenex.ocen.util.bundle.X".
		bundleClass = SZBUNDLEPACKAGE + CHARPOINT + prop.getProperty(CTEBUNDLENAME);

		// Recuperacion del lang y pais
		prop = propertiesLoader.getProperties(OPE_GENERIC_REPORTS);

		strLanguageCode = prop.getProperty(CTELANGUAGECODE);
		strCountryCode = prop.getProperty(CTECOUNTRYCODE);

		// The locale comes from the OPE report properties. If no bundle exists for that base name,
		// ResourceBundle.getBundle throws MissingResourceException.
		errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode, strCountryCode));

		return errorBundle;
	}

	/**
	 * Rellena el header con los datos de usuario, idioma, país y perfil de las
	 * propiedades.
	 * 
	 * @param header
	 * @param conn
	 * @param errorBundle
	 */
	private static void fillHeader(CenRqHeaderData header, Connection conn, ResourceBundle errorBundle) {

		PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String strLanguageCode = null;
		String strCountryCode = null;
		Long lUserId = null;
		String strProfile = null;

		propertiesLoader = PropertiesLoader.getInstance();

		prop = propertiesLoader.getProperties(OPE_GENERIC_REPORTS);

		strLanguageCode = prop.getProperty(CTELANGUAGECODE);
		strCountryCode = prop.getProperty(CTECOUNTRYCODE);
		// UserId and ProfileId must be decimal integers. Otherwise NumberFormatException escapes,
		// execute logs it, and no file is deleted or sent.
		lUserId = new Long(prop.getProperty(CTEUSERID));
		strProfile = prop.getProperty(CTEPROFILE);

		User user = new User();
		user.setId(lUserId);

		Language language = new Language();
		language.setLanguageCode(strLanguageCode);

		Country country = new Country();
		country.setCountryCode(strCountryCode);

		Profile profile = new Profile();
		profile.setId(Long.parseLong(strProfile));

		// The header carries the borrowed connection, so it is only valid until execute returns
		// that connection to the pool.
		header.setConn(conn);
		header.setErrBundle(errorBundle);
		header.setUser(user);
		header.setLanguage(language);
		header.setProfile(profile);
		header.setCountry(country);
		header.setLog(Log.getInstance());

	}

}
