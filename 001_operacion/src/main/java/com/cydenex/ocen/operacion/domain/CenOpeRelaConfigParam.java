package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeClassMethodBadUseException;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaConfigParamData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaConfigParamHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigParam;
import com.cydenex.ocen.operacion.persistence.CenopeRelaParamRelev;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaConfigParamModifOrdenRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaConfigParamModifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaConfigParamDelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaConfigParamInsertRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenOpeSortDateMeasures;
import com.cydenex.ocen.util.CenRqHeaderData;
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

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service that dispatches on the request's method name to insert, modify, reorder or delete
 * configuration parameters. Each call takes one pooled connection with autocommit off and commits
 * only after the chosen operation returns without an exception.
 */
public class CenOpeRelaConfigParam implements Service {
	private String DB = null;
	private final String _szBundleClassName =
		"com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private ResourceBundle errorBundle = null;
	private Log logInstance = Log.getInstance();

	/* (non-Javadoc)
	 *
	 * Ejecuta la operaci?n indicada por el nombre del m?todo de la request.
	 *
	 * @see isf.servlets.Service#execute(isf.servlets.Request)
	 */
	public Result execute(Request request) throws BusinessRuleException {
		Result rs = null;
		Method method = null;
		String methodName = null;
		Country country = null;
		Language language = null;
		Pool dbPool = null;
		Connection conn = null;
		try {
			rs = new ResultDOMImpl();
			language = request.getLanguage();
			country = request.getCountry();
			method = request.getMethod();
			errorBundle =
				ResourceBundle.getBundle(
					_szBundleClassName,
					new Locale(language.getLanguageCode(), country.getCountryCode()));
			// Lectura perfil de OPE
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(DB, this.getClass().getName());
			conn.setAutoCommit(false);
			methodName = method.getMethodName();
			// These are independent ifs, not else-if. A method name matching none of them still
			// commits and returns the empty result built above.
			if (methodName.compareTo("CenOpeRelaConfigParamInsert") == 0) {
				rs = insertConfigParam(conn, request, errorBundle);
			}
			if (methodName.compareTo("CenOpeRelaConfigParamModif") == 0) {
				rs = updateConfigParam(conn, request, errorBundle, "datos");
			}
			if (methodName.compareTo("CenOpeRelaConfigParamModifOrden") == 0) {
				rs = updateConfigParam(conn, request, errorBundle, "orden");
			}
			if (methodName.compareTo("CenOpeRelaConfigParamDel") == 0) {
				rs = deleteConfigParam(conn, request, errorBundle);
			}
			// The finally block always rolls back. After a successful commit nothing is pending,
			// so only work from a failed call is discarded.
			conn.commit();
			rs.setMethod(method);
		} catch (InvalidRequest e) {
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			// The argument is 0 when the request is invalid and 1 when the result is invalid, so
			// both share one message.
			Object[] errores = { new Integer(0)};
			throw new BusinessRuleException(
				((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat", errores),
				-100);
		} catch (InvalidResult e) {
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			Object[] errores = { new Integer(1)};
			throw new BusinessRuleException(
				((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat", errores),
				-100);
		} catch (GcqsQuerySystemException e) {
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			Object[] errores = { e.toString()};
			throw new BusinessRuleException(
				((CenOpeResourceBundle) errorBundle).getString(
					"ErrorWhileOperatingQuerySystem",
					errores),
				-100);
		} catch (SQLException e) {
			Object[] errores = { e.toString()};
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle) errorBundle).getString(
					"ErrorWhileOperatingDatabase",
					errores),
				-100);
		} catch (MissingMandatoryFieldException e) {
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"),
				-100);
		} catch (InvalidValueFormatException e) {
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"),
				-100);
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"),
				-100);
		} catch (CenOpeClassMethodBadUseException e) {
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle) errorBundle).getString("TableAccessError"),
				-100);
		} finally {
			if (conn != null) {
				try {
					// A failure here is raised as a database error and replaces any exception
					// already propagating from the try block.
					conn.rollback();
				} catch (SQLException e) {
					Object[] errores = { e.toString()};
					logInstance.error(
						"["
							+ new Timestamp(System.currentTimeMillis()).toString()
							+ "]: Error ["
							+ e.toString()
							+ "]");
					throw new BusinessRuleException(
						((CenOpeResourceBundle) errorBundle).getString(
							"ErrorWhileOperatingDatabase",
							errores),
						-100);
				}
				// DB is assigned before the connection is taken, so a non-null connection always
				// has a profile. It goes back under the same profile and class name used to obtain
				// it.
				if (conn != null && DB != null) {
					dbPool.freeConnection(DB, this.getClass().getName(), conn);
				}
				conn = null;
			}
		}
		return rs;
	}

	/**
	 * Inserta un par?metro de configuraci?n.
	 * <p>
	 * Para cada registro obtenido se calcula la ?ltima medida y se insertan
	 * tanto los registros como las medidas relevantes.<br>
	 *
	 * @param conn Conexi?n ya realizada
	 * @param request Objeto request que viene por XML
	 * @param errorBundle Recurso para obtener los mensajes internacionalizados.
	 * @return resultado de la operaci?n
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 * @throws MissingMandatoryFieldException
	 * @throws InvalidValueFormatException
	 * @throws GcgcCorruptedRegisterException
	 */
	private ResultDOMImpl insertConfigParam(
		Connection conn,
		Request request,
		ResourceBundle errorBundle)
		throws
			InvalidResult,
			InvalidRequest,
			GcqsQuerySystemException,
			SQLException,
			MissingMandatoryFieldException,
			InvalidValueFormatException,
			GcgcCorruptedRegisterException,
			BusinessRuleException {
		// Variables
		Date dFecHorAct =
			null; // representaci?n de fecha de ahora para indicar cuando se crea un registro.
		CenOpeRqHeaderData header = null; // objeto que recoge datos de la session
		CenOpeRelaConfigParamData configParamData =
			null; // datos de la request de cara a helper.
		// Keeps the profile name read in execute, which reconnect also uses to release and
		// reacquire connections.
		CenOpeRelaConfigParamHelper configParamHelper = null; // instancia de consultas/updates etc
		Vector vDataDB = null; // resultados obtenidos de BB.DD.
		Vector vRelevParamDB = new Vector(); // resultados a insertar.
		CenopeRelaConfigParam dataDB = null;
		CenopeRelaParamRelev relevParam =
			null; // medida relevante a insertar en BB.DD.
		boolean booResul = false; // Resultado general
		int iTam = 0; // tama?o del vector
		// Inicializaci?n de objetos privados.
		ICenOpeRelaConfigParamInsertRequest rq =
			(ICenOpeRelaConfigParamInsertRequest) request;
		ResultDOMImpl result = new ResultDOMImpl();
		// Validaci?n de campos obligatorios
		rq.validateMandatoryFields();
		// Se obtienen los datos de la sesi?n
		header = new CenOpeRqHeaderData(rq, conn);
		// Se obtienen los datos de la request
		configParamData = new CenOpeRelaConfigParamData(rq);
		// Se calcula la fecha actual
		dFecHorAct = CenOpeComunHelper.getSystemDate(header);
		// The helper returns the records to store. They are inserted below, not here.
		configParamHelper = new CenOpeRelaConfigParamHelper();
		// Obtenci?n de datos de BB.DD.
		vDataDB =
			configParamHelper.insertTmpConfigParam(
				header,
				configParamData,
				dFecHorAct,
				errorBundle);
		// A null or empty vector inserts nothing and yields an empty result.
		if ((vDataDB != null) && vDataDB.size() > 0) {
			iTam = vDataDB.size();
			// Se realizan las comprobaciones de medidas con los datos obtenidos.
			for (int g = 0; g < iTam; g++) {
				dataDB = (CenopeRelaConfigParam) vDataDB.elementAt(g);
				relevParam = calculateLastMeasure(header, dataDB, dFecHorAct);
				if (relevParam != null) {
					vRelevParamDB.addElement(relevParam);
				}
			}

			// SE REALIZAN LOS INSERTS.
			for (int g = 0; g < iTam; g++) {
				dataDB = (CenopeRelaConfigParam) vDataDB.elementAt(g);
				dataDB.insert(header.getConn());
			}
			// Relevant-measure rows follow the records because each one carries its record's id.
			iTam = vRelevParamDB.size();
			for (int g = 0; g < iTam; g++) {
				relevParam = (CenopeRelaParamRelev) vRelevParamDB.elementAt(g);
				relevParam.insert(header.getConn());
			}
		}
		return result;
	}

	/**
	 * Modificaci?n de un par?metro de configuraci?n, de sus datos o de su orden.
	 * @param conn
	 * @param request
	 * @param errorBundle
	 * @param tipoModificacion "datos" u "orden"
	 * @return resultado de la operaci?n
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws SQLException
	 * @throws MissingMandatoryFieldException
	 * @throws InvalidValueFormatException
	 * @throws GcgcCorruptedRegisterException
	 */
	private ResultDOMImpl updateConfigParam(
		Connection conn,
		Request request,
		ResourceBundle errorBundle,
		String tipoModificacion)
		throws
			InvalidResult,
			InvalidRequest,
			SQLException,
			MissingMandatoryFieldException,
			InvalidValueFormatException,
			GcgcCorruptedRegisterException,
			BusinessRuleException,
			CenOpeClassMethodBadUseException {
		// Variables
		String sWhere = "";
		Vector vConfigParamData = null; // datos obtenidos por request, convertido a objetos.
		boolean bModif = false; // boolean general
		CenOpeRqHeaderData header = null;
		CenOpeRelaConfigParamData configParamData = null;
		CenOpeRelaConfigParamHelper configParamHelper = null;
		// Variables a usar para los dos m?todos posibles de modificaci?n.
		CenOpeRelaConfigParamModifRequestDOMImpl rqDatos = null;
		CenOpeRelaConfigParamModifOrdenRequestDOMImpl rqOrden = null;
		ResultDOMImpl result = null;

		// tipoModificacion must be "datos" or "orden". Any other value skips validation and the
		// update and returns an empty result. Each cast throws ClassCastException if the request
		// is not the matching class.
		if (tipoModificacion.equals("datos")) {
			rqDatos = (CenOpeRelaConfigParamModifRequestDOMImpl) request;
		} else if (tipoModificacion.equals("orden")) {
			rqOrden = (CenOpeRelaConfigParamModifOrdenRequestDOMImpl) request;
		}
		// Se validan los campos obligatorios.
		if (tipoModificacion.equals("datos")) {
			rqDatos.validateMandatoryFields();
		} else if (tipoModificacion.equals("orden")) {
			rqOrden.validateMandatoryFields();
		}
		// Inicializaci?n de objeto
		result = new ResultDOMImpl();
		// Se obtienen los datos de la sesi?n
		header = new CenOpeRqHeaderData(request, conn);
		// Se obtienen los datos de la request
		if (tipoModificacion.equals("datos")) {
			configParamData = new CenOpeRelaConfigParamData(rqDatos);
		} else if (tipoModificacion.equals("orden")) {
			// En el caso del Order se deber? tratar un Vector con todos los objetos.
			int numParametros = rqOrden.getNodoDatos().getParamCount();
			vConfigParamData = new Vector(numParametros);
			// Loop para todos los par?metros
			for (int i = 0; i < numParametros; i++) {
				configParamData =
					new CenOpeRelaConfigParamData(rqOrden.getNodoDatos().getParam(i));
				vConfigParamData.addElement(configParamData);
			}
		}
		// Se realiza la modificaci?n pertinente.
		configParamHelper = new CenOpeRelaConfigParamHelper();
		if (tipoModificacion.equals("datos")) {
			bModif = configParamHelper.updateConfigParam(header, configParamData, errorBundle);
		} else if (tipoModificacion.equals("orden")) {
			bModif = configParamHelper.updateOrderConfigParam(header, vConfigParamData, errorBundle);
		}
		return result;
	}

	/**
	 * Borrado de un registro.
	 * @param conn
	 * @param request
	 * @param errorBundle
	 * @return resultado de la operaci?n
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws SQLException
	 * @throws MissingMandatoryFieldException
	 * @throws InvalidValueFormatException
	 */
	private ResultDOMImpl deleteConfigParam(
		Connection conn,
		Request request,
		ResourceBundle errorBundle)
		throws
			InvalidResult,
			InvalidRequest,
			SQLException,
			MissingMandatoryFieldException,
			InvalidValueFormatException,
			BusinessRuleException {
		// Variables
		boolean bDeleted = false;
		CenOpeRqHeaderData header = null; // objetos de clases Helper y de datos.
		CenOpeRelaConfigParamData configParamData = null;
		CenOpeRelaConfigParamHelper configParamHelper = null;
		// Inicializaci?n de objetos privados.
		ICenOpeRelaConfigParamDelRequest rq = (ICenOpeRelaConfigParamDelRequest) request;
		ResultDOMImpl result = null;
		// Se validan los campos obligatorios.
		rq.validateMandatoryFields();
		// Inicializaci?n de objeto
		result = new ResultDOMImpl();
		// Se obtienen los datos de la sesi?n
		header = new CenOpeRqHeaderData(rq, conn);
		// Se obtienen los datos de la request
		configParamData = new CenOpeRelaConfigParamData(rq);
		// Se borran los datos
		configParamHelper = new CenOpeRelaConfigParamHelper();
		configParamHelper.deleteConfigParam(header, configParamData, errorBundle);
		return result;
	}

	/*****************************************************************************
	 * Se deben consultar las medidas en los distintos tiempos indicados comparando
	 * fecha desde y fecha hasta sobre la fecha actual
	 * @param header: Datos sobre usuario y dem?s.
	 * @param configParamData: Datos obtenidos de la tabla de par?metros de configuraci?n
	 * @param dFecha: Fecha actual
	 * @exception SQLException, BusinessRuleException
	 */
	private CenopeRelaParamRelev calculateLastMeasure(
		CenOpeRqHeaderData header,
		CenopeRelaConfigParam configParamData,
		Date dFecha)
		throws SQLException, BusinessRuleException {
		CenopeRelaParamRelev regDB = null;
		CenBdiMeasureReadingsRequestData dataM = null;
		CenOpeSortDateMeasures measureDataSort = null;
		ArrayList lstMeasuresRequest = null;
		CenRqHeaderData stHeader = null;
		boolean booMedidas = false;
		int iContador = 0;
		Long[] lTiempos = null;
		long lAcumulado = 0;
		// Number of time windows tried. The loop below runs at most this many queries.
		int iComprobaciones = 8;

		// constantes de tiempo.
		lTiempos = new Long[iComprobaciones];
		// Windows are in milliseconds and widen step by step. For example, 1 hour = 60*60*1000 =
		// 3600000. 30 days = 30*86400000 = 2592000000, which exceeds Integer.MAX_VALUE
		// (2147483647), so these values must stay long.
		lTiempos[0] = new Long("3600000"); // 1 hora
		lTiempos[1] = new Long("7200000"); // 2 horas
		lTiempos[2] = new Long("86400000"); // 1 d?a
		lTiempos[3] = new Long("172800000"); // 2 d?as
		lTiempos[4] = new Long("2592000000"); // 30 d?as
		lTiempos[5] = new Long("5184000000"); // 60 d?as
		lTiempos[6] = new Long("31536000000"); // 365 d?as
		lTiempos[7] = new Long("63072000000"); // 730 d?as

		ArrayList vMedidas = new ArrayList();
		ArrayList vMedidasSort = null;

		stHeader = new CenRqHeaderData();
		// Readings are queried on a connection of their own, so the header keeps the caller's one.
		Connection measureConn = Pool.getInstance().getConnection(DB, this.getClass().getName());
		stHeader.setConn(measureConn);
		stHeader.setUser(header.getUser());
		stHeader.setLanguage(header.getLanguage());
		stHeader.setProfile(header.getProfile());
		stHeader.setCountry(header.getCountry());

		try {
		measureConn.setAutoCommit(false);
		if (iComprobaciones>0){
			// Queries readings for the parameter over [now - window, now] for each window in turn,
			// stopping at the first window that returns any reading. For example, with now at
			// 12:00 the first query covers 11:00 to 12:00.
			do {
				lAcumulado = lTiempos[iContador];
				lstMeasuresRequest = null; // objeto a usar
				lstMeasuresRequest = new ArrayList(); // Se inicializa.
				dataM = null;
				dataM = new CenBdiMeasureReadingsRequestData();
				dataM.initAll();
				dataM.setMeasureCode(new Long(configParamData.getCodParametroPi()));
				dataM.setIniDate(new Timestamp(dFecha.getTime()-lAcumulado));
				dataM.setEndDate(new Timestamp(dFecha.getTime()));			
				lstMeasuresRequest.add(dataM);
							
		  Log.getInstance().trace("CenOpeRelaConfigParam - "+header.getUser());
	
	
				vMedidas =
					CenBdiMeasureReadingsHelper.getMeasurementReadings(stHeader,
							lstMeasuresRequest);
				// Any non-empty reply ends the loop, even if sorting and filtering leave nothing.
				// In that case the "-" branch below is used.
				if ((vMedidas != null) && (vMedidas.size() > 0)) {
					booMedidas = true;
					vMedidasSort =
						CenOpeRelaConfigParamHelper.sortAndFilterMeasures(vMedidas);
				}
				iContador = iContador + 1;
				// Se desconecta, se conecta de nuevo:
				Connection connection = measureConn;
				measureConn = null;
				measureConn = reconnect(connection);
				stHeader.setConn(measureConn);
			} while (!booMedidas && iContador < iComprobaciones);
		}
		} finally {
			if (measureConn != null) {
				Pool.getInstance().freeConnection(DB, this.getClass().getName(), measureConn);
			}
		}

		// Se rellena el registro correcto
		regDB = new CenopeRelaParamRelev();
		regDB.setCodUsuarioAct(new String("" + header.getUser().getId()));
		regDB.setFecHorActExtended(dFecha);
		// The element at index 0 of the sorted, filtered list is the reading recorded.
		if ((vMedidasSort!=null) && (vMedidasSort.size() > 0)) {
			measureDataSort = (CenOpeSortDateMeasures) vMedidasSort.get(0);
			regDB.setFecHorMedidaExtended(new Date(measureDataSort.getTime()));
			regDB.setDesValor(measureDataSort.getValue());
			regDB.setIdRelaConfigParam(configParamData.getIdRelaConfigParam());
			regDB.setIndAlarma(false);
			// The id is drawn on the header's connection, the one the records are inserted on.
			regDB.newId(header.getConn());
		} else{
			// With no reading, the measure date is the start of the last window tried. If all
			// eight windows fail, that is now minus 730 days (63072000000 ms), and the value is
			// "-".
			regDB.setFecHorMedidaExtended(new Date(dFecha.getTime()-lAcumulado));
			regDB.setDesValor("-");
			regDB.setIdRelaConfigParam(configParamData.getIdRelaConfigParam());
			regDB.setIndAlarma(false);
			regDB.newId(header.getConn());
		}
		return regDB;
	}

	// ******************************************************************************************
	/**
	 * Reestablece una conexi?n
	 * @param oldConn >> Conexi?n antigua que se debe deshacer y liberar
	 * @return Una nueva conexi?n
	 */
	private Connection reconnect(Connection oldConn) throws SQLException {
		// Rolls back and releases oldConn, then returns a fresh pooled connection with autocommit
		// off. It relies on DB having been set by execute.
		Pool dbPool = null;
		Connection conn = null;

		try {
			if (oldConn!=null){
				oldConn.rollback();
			}
		} catch (SQLException e) {
			Object[] errores = { e.toString()};
			logInstance.error(
				"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]");
		}
		dbPool = Pool.getInstance();

		dbPool.freeConnection(DB, this.getClass().getName(), oldConn);
		oldConn = null;

		// Se redefine la conexi?n.
		conn = dbPool.getConnection(DB, this.getClass().getName());
		conn.setAutoCommit(false);
		return conn;
	}
}
