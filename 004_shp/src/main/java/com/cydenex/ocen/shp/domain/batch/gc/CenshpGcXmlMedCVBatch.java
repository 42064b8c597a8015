/*
 * Builds one XML document of purchase and sale records for a gas-day range and then builds a
 * request header for the same user identity. The two start methods both run createXml and then
 * callInterface, and they share instance fields. Those fields hold the user identity, which start
 * sets, and the database constants, which loadCtes fills inside createXml. The constants must be
 * loaded before the header and the record elements are built, because both read them. createXml
 * runs a stored query through GcqsQuerySystem, turns each result row into a compraventa element,
 * and returns the pretty-printed XML as the only string in its list.
 */
package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;


public class CenshpGcXmlMedCVBatch {

	/**
	 * Delegates to ObjectAnalyzer with two fixed flags, so the text reflects whatever field values
	 * the instance holds at that moment.
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * This declares void, so it is an ordinary method and not a constructor; new does not run it.
	 * The field initializers at the bottom already set the log and the timestamp when an instance
	 * is created.
	 */
	public void CenshpGcXmlMedCVBatch() {
		_log = Log.getInstance();
		_datCurrentTime = new Date(new java.util.Date().getTime());
	}

	/**
	 * Self-contained batch run that reads identity from a properties file, opens its own pooled
	 * connection and builds the XML for the gas day after _datCurrentTime. Every exception,
	 * including BusinessRuleException, is logged and swallowed, so callers get no failure signal.
	 */
	public void start() {
		_log.trace("[CenshpGcXmlMedCVBatch] Running Batch XML Meditions... ");
		Pool dbPool = null;
		Connection conn = null;
		Properties propiedades = null;
		ResourceBundle errorBundle = null;
		// Starts as the current instant and is reset below to the midnight that begins the next
		// calendar day.
		Calendar cDiaGas = Calendar.getInstance();

		List xmlList = null;

		try {

			cDiaGas.setTime(new java.util.Date(_datCurrentTime.getTime()));
			// Calendar is lenient by default, so adding 1 to the last day of a month rolls into
			// day 1 of the next month; hours, minutes and seconds are zeroed here and milliseconds
			// on the next line.
			cDiaGas.set(cDiaGas.get(Calendar.YEAR), cDiaGas.get(Calendar.MONTH), cDiaGas.get(Calendar.DAY_OF_MONTH) + 1,
					0, 0, 0);
			cDiaGas.set(Calendar.MILLISECOND, 0);

			// Supplies the language, country, user name, user id and profile id that callInterface
			// later turns into the request header.
			propiedades = PropertiesLoader.getInstance()
					.getProperties("ocen.bdi.interfaces.gc.baseProperties.properties");
			_strLanguage = propiedades.getProperty(_CTE_LANGUAGE_CODE);
			_strCountry = propiedades.getProperty(_CTE_COUNTRY_CODE);
			_strUserName = propiedades.getProperty(_CTE_USER_NAME);
			// Long.valueOf throws if the key is missing or not numeric; the catch below only logs
			// it and the run ends without a connection being opened.
			_userId = Long.valueOf(propiedades.getProperty(_CTE_USER_ID));
			_profileId = Long.valueOf(propiedades.getProperty(_CTE_PROFILE));
			_log.trace("[CenshpGcXmlMedCVBatch] strLanguage=" + _strLanguage + ";");
			_log.trace("[CenshpGcXmlMedCVBatch] strCountry=" + _strCountry + ";");
			_log.trace("[CenshpGcXmlMedCVBatch] _strUserName=" + _strUserName + ";");
			_log.trace("[CenshpGcXmlMedCVBatch] _userId=" + _userId + ";");
			_log.trace("[CenshpGcXmlMedCVBatch] _profileId=" + _profileId + ";");

			// The locale built from the configured codes chooses which translation of every error
			// message key is used later.
			errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
					new Locale(_strLanguage, _strCountry));


			dbPool = Pool.getInstance();
			// The name passed here is the class name, the same string that freeConnection receives
			// in the finally block, so acquire and release match.
			conn = dbPool.getConnection(CenShpShared.DB, new CenshpGcXmlMedCVBatch().getClass().getName());
			// With auto-commit off, nothing on this connection is committed implicitly by the JDBC
			// driver.
			conn.setAutoCommit(false);

			// Both bounds are the same date, so this run covers exactly one gas day.
			xmlList = createXml(new Date(cDiaGas.getTime().getTime()), new Date(cDiaGas.getTime().getTime()), conn,
					errorBundle);

			callInterface(xmlList, conn, errorBundle);

		}
		catch (Exception e) {
			// Only the message is logged, so the stack trace of failures raised here is lost at
			// this level.
			_log.error("[CenshpGcXmlMedCVBatch] : " + e.getMessage());
		}
		finally {
			// Runs on success and failure alike; the guard skips release when the pool was never
			// obtained, for example after a properties error.
			if (dbPool != null) {
				dbPool.freeConnection(CenShpShared.DB,
						"com.cydenex.ocen.shp.domain.batch.gc.CenshpGcXmlMedCVBatch", conn);
			}
			conn = null;
			_log.trace("[CenshpGcXmlMedCVBatch] End Batch XML Meditions... ");
			_log.dump();
		}

	}


	/**
	 * Caller-driven variant that takes the date range, identity, connection and error bundle as
	 * arguments and returns the generated XML. Unlike start(), it lets BusinessRuleException
	 * propagate. It neither opens nor frees the connection, so the caller owns it.
	 */
	public List start(Date _dateBegin, Date _dateEnd, String _language, String _country, long _profile_Id,
			long _user_Id, String _strUser_Name, Connection _conn, ResourceBundle _errorBundle)
			throws BusinessRuleException {
		_log.trace("[CenshpGcXmlMedCVBatch] Running XML Meditions... ");

		List xmlList = null;

		// These assignments overwrite the instance fields that callInterface reads, so the
		// identity must be set before createXml and callInterface run.
		_strLanguage = _language;
		_strCountry = _country;
		_profileId = _profile_Id;
		_userId = _user_Id;
		_strUserName = _strUser_Name;
		_log.trace("[CenshpGcXmlMedicionesBatch] strLanguage=" + _strLanguage + ";");
		_log.trace("[CenshpGcXmlMedicionesBatch] strCountry=" + _strCountry + ";");
		_log.trace("[CenshpGcXmlMedicionesBatch] _strUserName=" + _strUserName + ";");
		_log.trace("[CenshpGcXmlMedicionesBatch] _userId=" + _userId + ";");
		_log.trace("[CenshpGcXmlMedicionesBatch] _profileId=" + _profileId + ";");

		// Same path as start(): createXml loads the constants and builds the document, then
		// callInterface builds the header.
		xmlList = createXml(_dateBegin, _dateEnd, _conn, _errorBundle);

		callInterface(xmlList, _conn, _errorBundle);

		_log.trace("[CenshpGcXmlMedCVBatch] End XML Meditions... ");
		return xmlList;
	}


	/**
	 * Runs the purchase/sale stored query through GcqsQuerySystem on the caller's connection and
	 * returns its raw result list. Any failure is converted to a BusinessRuleException that names
	 * the query method.
	 */
	private List executeQuerys(Date _dateBegin, Date _dateEnd, Connection _conn, ResourceBundle _errorBundle)
			throws BusinessRuleException {

		String str_methodName = "CENSHP_GC_XML_MEDICIONES_COMPRAVENTA_METHOD";
		List results = new Vector();
		String strDateBeginRe, strDateEndRe;
		try {
			_log.trace("<--------------BEGIN executeQuerys()-------------->");
			// The unshifted dates are kept as yyyy-mm-dd strings for the nomination bounds before
			// the parameters are reassigned below.
			String strDateBeginNom = _dateBegin.toString();
			String strDateEndNom = _dateEnd.toString();
			// Each bound moves back one day for the renomination pair, so gas day D gives
			// renomination bounds D-1. This depends on _CTE_PERIOD_DAILY, which loadCtes must
			// already have filled.
			_dateBegin = calculaFecha(_dateBegin, _CTE_PERIOD_DAILY, -1);
			_dateEnd = calculaFecha(_dateEnd, _CTE_PERIOD_DAILY, -1);
			strDateBeginRe = _dateBegin.toString();
			strDateEndRe = _dateEnd.toString();

			// The query expects one outer vector that wraps a single inner vector of seven
			// strings. The order is renomination code, its begin and end, nomination code,
			// purchase/sale list code, and then the nomination begin and end.
			Vector arguments = new Vector(1);
			Vector arg_V3 = new Vector(7);
			arg_V3.add(_CTE_RENOMINACION);
			arg_V3.add(strDateBeginRe);
			arg_V3.add(strDateEndRe);
			arg_V3.add(_CTE_NOMINACION);
			arg_V3.add(_CTE_LISTA_COMPRAVENTA);
			arg_V3.add(strDateBeginNom);
			arg_V3.add(strDateEndNom);

			arguments.add(arg_V3);
			// The three fixed arguments (0L, null, 0L) are passed through unchanged; language and
			// country come from the fields set by start.
			GcqsQuerySystem querySystem = new GcqsQuerySystem(str_methodName, arguments, 0L, null, 0L, _strLanguage,
					_strCountry);
			querySystem.setConnection(_conn);
			querySystem.execute();
			results = querySystem.getResults();

		}
		catch (GcqsQuerySystemException e) {
			_log.error(e.toString());
			e.printStackTrace();
			// The query-system failure keeps the cause only in the log and the printed stack
			// trace; the thrown message is the localized text plus the method name.
			throw new BusinessRuleException(
					_errorBundle.getString("ErrorQuerySystem") + " " + str_methodName, CenShpShared.ERROR_CODE);
		}

		catch (Exception e) {
			_log.error(e.toString());
			e.printStackTrace();
			// The trailing asterisk separates unexpected exceptions from query-system errors that
			// would otherwise carry the same message.
			throw new BusinessRuleException(
					_errorBundle.getString("ErrorQuerySystem") + " " + str_methodName + "*", CenShpShared.ERROR_CODE);
		}

		_log.trace("<----------------END executeQuerys()---------------->");

		return results;
	}

	/**
	 * Shifts a date by n periods of the given type and returns the result as a java.sql.Date. If
	 * the type matches no known code, the date comes back unchanged; a null type throws
	 * NullPointerException.
	 */
	private Date calculaFecha(Date fecha, String tipoPeriodos, int n_periodos) {
		Calendar calendar = Calendar.getInstance();
		// clear() is followed by setTime, so every calendar field is taken from the given date.
		calendar.clear();
		calendar.setTime(fecha);
		// The checks are separate ifs rather than else-ifs, so a code equal to more than one
		// constant would have every matching shift applied.
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HOURLY))
			calendar.add(Calendar.HOUR, n_periodos);
		// Daily is matched against the constant loaded from the database, while the other period
		// types use CenShpShared constants.
		if (tipoPeriodos.equals(_CTE_PERIOD_DAILY))
			calendar.add(Calendar.DAY_OF_MONTH, n_periodos);
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_WEEKLY)) {
			// A weekly shift of n becomes 7n days, for example -1 gives -7 days.
			int li_result = n_periodos * 7;
			calendar.add(Calendar.DAY_OF_MONTH, li_result);
		}
		// Calendar.add on MONTH clamps the day, so the 31st shifted by one month into a 30-day
		// month lands on the 30th; the quarterly (3n) and half-yearly (6n) cases behave the same
		// way.
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_MONTHLY))
			calendar.add(Calendar.MONTH, n_periodos);

		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_QUARTELY)) {
			int li_result = n_periodos * 3;
			calendar.add(Calendar.MONTH, li_result);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HALFYEARLY)) {
			int li_result = n_periodos * 6;
			calendar.add(Calendar.MONTH, li_result);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_YEARLY))
			calendar.add(Calendar.YEAR, n_periodos);
		// The hourly shift keeps the time inside the millisecond value, but java.sql.Date.toString
		// shows only the date part.
		return new Date(calendar.getTime().getTime());
	}

	/**
	 * Reads every named constant from the database into the _CTE_ fields and fails if any of them
	 * comes back null or empty. Callers rely on all of them being set afterwards.
	 */
	private void loadCtes(Connection _conn, ResourceBundle _errorBundle) throws BusinessRuleException {
		try {
			_log.trace("******LOAD_CTES...********");

			// Each value is looked up by its key through CenShpShared.getGlobalCteString using the
			// caller's connection.
			_CTE_COD_INTERFAZ = CenShpShared.getGlobalCteString(_conn, "SHP_GC_COD_INTERFAZ_ENAGAS", _errorBundle);
			_log.trace("_CTE_COD_INTERFAZ=" + _CTE_COD_INTERFAZ + ";");

			_CTE_CAT_PCTT = CenShpShared.getGlobalCteString(_conn, "SHP_GC_CATEGORIA_PCTT", _errorBundle);
			_log.trace("_CTE_CAT_PCTT=" + _CTE_CAT_PCTT + ";");

			_CTE_ALBARAN_NO_DEFINIDO = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_ALBARAN_NO_DEFINIDO",
					_errorBundle);
			_log.trace("_CTE_ALBARAN_NO_DEFINIDO=" + _CTE_ALBARAN_NO_DEFINIDO + ";");

			_CTE_LISTA_CARGACISTERNAS = CenShpShared.getGlobalCteString(_conn,
					"SHP_GC_XML_LISTA_CARGACISTERNAS", _errorBundle);
			_log.trace("_CTE_LISTA_CARGACISTERNAS=" + _CTE_LISTA_CARGACISTERNAS + ";");

			_CTE_LISTA_COMPRAVENTA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_LISTA_COMPRAVENTA",
					_errorBundle);
			_log.trace("_CTE_LISTA_COMPRAVENTA=" + _CTE_LISTA_COMPRAVENTA + ";");

			_CTE_LISTA_ENTRADA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_LISTA_ENTRADA", _errorBundle);
			_log.trace("_CTE_LISTA_ENTRADA=" + _CTE_LISTA_ENTRADA + ";");

			_CTE_LISTA_SALIDA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_LISTA_SALIDA", _errorBundle);
			_log.trace("_CTE_LISTA_SALIDA=" + _CTE_LISTA_SALIDA + ";");

			_CTE_TIPO_CLIENTE = CenShpShared.getGlobalCteString(_conn, "SHP_GC_IDENT_TIPO_CLIENTE", _errorBundle);
			_log.trace("_CTE_TIPO_CLIENTE=" + _CTE_TIPO_CLIENTE + ";");

			_CTE_NOMINACION = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_NOMINACION", _errorBundle);
			_log.trace("_CTE_NOMINACION=" + _CTE_NOMINACION + ";");

			_CTE_RENOMINACION = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_RENOMINACION", _errorBundle);
			_log.trace("_CTE_RENOMINACION=" + _CTE_RENOMINACION + ";");

			_CTE_COMPRA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_COMPRA", _errorBundle);
			_log.trace("_CTE_COMPRA=" + _CTE_COMPRA + ";");

			_CTE_VENTA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_VENTA", _errorBundle);
			_log.trace("_CTE_COMPRA=" + _CTE_VENTA + ";");

			_CTE_DEFINITIVA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_DEFINITIVA", _errorBundle);
			_log.trace("_CTE_DEFINITIVA=" + _CTE_DEFINITIVA + ";");

			_CTE_PROVISIONAL = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_PROVISIONAL", _errorBundle);
			_log.trace("_CTE_PROVISIONAL=" + _CTE_PROVISIONAL + ";");

			_CTE_SAGGAS = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_SAGGAS", _errorBundle);
			_log.trace("_CTE_SAGGAS=" + _CTE_SAGGAS + ";");

			_CTE_ENAGAS = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_ENAGAS", _errorBundle);
			_log.trace("_CTE_ENAGAS=" + _CTE_ENAGAS + ";");

			_CTE_TIPO_MED_CV = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_TIPO_CV_MED", _errorBundle);
			_log.trace("_CTE_TIPO_MED_CV=" + _CTE_TIPO_MED_CV + ";");

			_CTE_VALIDADA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_ESTADO_VALIDADA", _errorBundle);
			_log.trace("_CTE_VALIDADA=" + _CTE_VALIDADA + ";");

			_CTE_PTE_VALIDAR = CenShpShared.getGlobalCteString(_conn, "SHP_GC_ESTADO_PDT_VALIDAR", _errorBundle);
			_log.trace("_CTE_PTE_VALIDAR=" + _CTE_PTE_VALIDAR + ";");

			_CTE_DESCARGA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_DESCARGA", _errorBundle);
			_log.trace("_CTE_DESCARGA=" + _CTE_DESCARGA + ";");

			_CTE_ESTADO_CALCULADA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_ESTADO_CALCULADA", _errorBundle);
			_log.trace("_CTE_ESTADO_CALCULADA=" + _CTE_ESTADO_CALCULADA + ";");

			_CTE_ESTADO_APROBADA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_ESTADO_APROBADA", _errorBundle);
			_log.trace("_CTE_ESTADO_APROBADA=" + _CTE_ESTADO_APROBADA + ";");

			_CTE_CODIGO_MERMAS = CenShpShared.getGlobalCteString(_conn, "SHP_GC_CODIGO_PARAM_MERMAS", _errorBundle);
			_log.trace("_CTE_CODIGO_MERMAS=" + _CTE_CODIGO_MERMAS + ";");

			_CTE_POSICION = CenShpShared.getGlobalCteString(_conn, "SHP_GC_XML_POSICION", _errorBundle);
			_log.trace("_CTE_POSICION=" + _CTE_POSICION + ";");

			_CTE_CODIGO_PCS = CenShpShared.getGlobalCteString(_conn, "SHP_GC_CODIGO_PARAM_PCS", _errorBundle);
			_log.trace("_CTE_CODIGO_PCS=" + _CTE_CODIGO_PCS + ";");

			_CTE_TIPO_PUNTO_CONEX = CenShpShared.getGlobalCteString(_conn, "SHP_GC_IDENT_TIPO_PUNTO_CONEXION",
					_errorBundle);
			_log.trace("_CTE_TIPO_PUNTO_CONEX=" + _CTE_TIPO_PUNTO_CONEX);

			_CTE_CONEX_ENTRADA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_PUNTO_CONEXION_ENTRADA", _errorBundle);
			_log.trace("_CTE_PUNTO_ENTRADA=" + _CTE_CONEX_ENTRADA);

			_CTE_CONEX_SALIDA = CenShpShared.getGlobalCteString(_conn, "SHP_GC_PUNTO_CONEXION_SALIDA", _errorBundle);
			_log.trace("_CTE_PUNTO_SALIDA=" + _CTE_CONEX_SALIDA);

			_CTE_PERIOD_DAILY = CenShpShared.getGlobalCteString(_conn, CenShpShared.SHP_GC_PERIOD_DAILY,
					_errorBundle);
			_log.trace("_CTE_PERIOD_DAILY=" + _CTE_PERIOD_DAILY + ";");

		} catch (SQLException e) {
			// A database error is reported with the ErrorLoadCtes key, unlike other failures,
			// which use ErrorLoadCtesXMLMed.
			_log.trace("Error (1) al cargar las constantes");
			_log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			// Covers any non-SQL failure thrown during the lookups.
			_log.trace("Error (2) al cargar las constantes");
			_log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLMed"), CenShpShared.ERROR_CODE);
		}

		// Each loaded constant is checked for both null and empty string, so a key that exists but
		// holds no value is also rejected.
		if ((_CTE_COD_INTERFAZ == null) || (_CTE_CAT_PCTT == null) || (_CTE_ALBARAN_NO_DEFINIDO == null)
				|| (_CTE_LISTA_CARGACISTERNAS == null) || (_CTE_LISTA_COMPRAVENTA == null)
				|| (_CTE_LISTA_ENTRADA == null) || (_CTE_LISTA_SALIDA == null) || (_CTE_TIPO_CLIENTE == null)
				|| (_CTE_NOMINACION == null) || (_CTE_RENOMINACION == null) || (_CTE_COMPRA == null)
				|| (_CTE_VENTA == null) || (_CTE_DEFINITIVA == null) || (_CTE_PROVISIONAL == null)
				|| (_CTE_SAGGAS == null) || (_CTE_ENAGAS == null) || (_CTE_VALIDADA == null)
				|| (_CTE_PTE_VALIDAR == null) || (_CTE_TIPO_MED_CV == null) || (_CTE_DESCARGA == null)
				|| (_CTE_ESTADO_CALCULADA == null) || (_CTE_ESTADO_APROBADA == null) || (_CTE_CODIGO_MERMAS == null)
				|| (_CTE_POSICION == null) || (_CTE_CODIGO_PCS == null) || (_CTE_TIPO_PUNTO_CONEX == null)
				|| (_CTE_CONEX_ENTRADA == null) || (_CTE_CONEX_SALIDA == null) || (_CTE_PERIOD_DAILY == null)

				|| ("".equals(_CTE_COD_INTERFAZ)) || ("".equals(_CTE_CAT_PCTT)) || ("".equals(_CTE_ALBARAN_NO_DEFINIDO))
				|| ("".equals(_CTE_LISTA_CARGACISTERNAS)) || ("".equals(_CTE_LISTA_COMPRAVENTA))
				|| ("".equals(_CTE_LISTA_ENTRADA)) || ("".equals(_CTE_LISTA_SALIDA)) || ("".equals(_CTE_TIPO_CLIENTE))
				|| ("".equals(_CTE_NOMINACION)) || ("".equals(_CTE_RENOMINACION)) || ("".equals(_CTE_COMPRA))
				|| ("".equals(_CTE_VENTA)) || ("".equals(_CTE_DEFINITIVA)) || ("".equals(_CTE_PROVISIONAL))
				|| ("".equals(_CTE_SAGGAS)) || ("".equals(_CTE_ENAGAS)) || ("".equals(_CTE_VALIDADA))
				|| ("".equals(_CTE_PTE_VALIDAR)) || ("".equals(_CTE_TIPO_MED_CV)) || ("".equals(_CTE_DESCARGA))
				|| ("".equals(_CTE_ESTADO_CALCULADA)) || ("".equals(_CTE_ESTADO_APROBADA))
				|| ("".equals(_CTE_CODIGO_MERMAS)) || ("".equals(_CTE_POSICION)) || ("".equals(_CTE_CODIGO_PCS))
				|| ("".equals(_CTE_TIPO_PUNTO_CONEX)) || ("".equals(_CTE_CONEX_ENTRADA))
				|| ("".equals(_CTE_CONEX_SALIDA)) || ("".equals(_CTE_PERIOD_DAILY))) {
			_log.trace("Error (3) al cargar las constantes");
			throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLMed"), CenShpShared.ERROR_CODE);
		}

	}


	/**
	 * Checks the date range, loads the constants and builds the rvmediciones document with its
	 * cabecera and datos sections. It returns a list whose only element is the serialized XML.
	 */
	private List createXml(Date _dateBegin, Date _dateEnd, Connection _conn, ResourceBundle _errorBundle)
			throws BusinessRuleException {
		Document doc = null;
		List xmlList = new ArrayList(1);
		String strXmlOut = "";
		try {
			_log.trace("<-- Begin createXML(Document)-->");

			// Equal dates pass this check; only a begin date later than the end date is rejected.
			if (_dateBegin.getTime() > _dateEnd.getTime()) {
				_log.trace(_errorBundle.getString("BeginDateIsBefore"));
				throw new BusinessRuleException(_errorBundle.getString("BeginDateIsBefore"), CenShpShared.ERROR_CODE);
			}


			// Must run before createCabecera and executeQuerys, which read the constants that this
			// call fills.
			loadCtes(_conn, _errorBundle);


			// Pretty formatting writes empty elements as an open and close tag pair, and the XML
			// declaration names ISO-8859-1 as the encoding.
			XMLOutputter docOut = new XMLOutputter(
					Format.getPrettyFormat().setExpandEmptyElements(true).setEncoding("ISO-8859-1"));
			Element eRoot = new Element("rvmediciones");
			Element eCabecera = createCabecera();
			eRoot.addContent(eCabecera);
			Element eDatos = new Element("datos");

			List results = executeQuerys(_dateBegin, _dateEnd, _conn, _errorBundle);
			// The first result entry is cast to a Vector and its element at index 1 to a
			// ResultSet; a different result shape throws here and is wrapped as ErrorCreateXmlMed
			// below.
			List aux = (Vector) results.get(0);
			ResultSet result3 = (ResultSet) aux.get(1);

			// false means the procedencia element is never emitted on this path.
			Element eCompraventalista = createCompraVenta(false, result3, _conn, _errorBundle);
			// If no rows came back, the compraventalista element is left out, but an empty datos
			// element is still added.
			if (eCompraventalista.getContentSize() != 0) {
				eDatos.addContent(eCompraventalista);
			}

			eRoot.addContent(eDatos);

			doc = new Document(eRoot);

			strXmlOut = docOut.outputString(doc);

			// The list was just created empty, so after this it always holds exactly one string.
			xmlList.clear();
			xmlList.add(strXmlOut);

			_log.trace("XML MEDICIONES returned:\n" + strXmlOut);

		}
		catch (BusinessRuleException e) {
			// Passed on unchanged so that the specific message from validation or row checks
			// reaches the caller.
			throw e;
		}
		catch (Exception e) {
			_log.trace(e.toString());
			e.printStackTrace();
			// Any other failure, such as a cast or serialization error, becomes the generic XML
			// creation error.
			throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXmlMed"), CenShpShared.ERROR_CODE);
		}

		_log.trace("<-- End createXML -->");

		return xmlList;
	}

	/**
	 * Builds the header from the loaded sender, receiver and send-type constants. It stamps the
	 * send date and time from _datCurrentTime, so it must run after loadCtes.
	 */
	private Element createCabecera() {
		_log.trace("<-- Begin <cabecera> -->");
		Element eCabecera = null;
		Element eEle = null;
		eCabecera = new Element("cabecera");
		eEle = new Element("operadorenvia").setText(_CTE_SAGGAS);
		eCabecera.addContent(eEle);
		eEle = new Element("operadorrecibe").setText(_CTE_ENAGAS);
		eCabecera.addContent(eEle);
		eEle = new Element("tipoenvio").setText(_CTE_TIPO_MED_CV);
		eCabecera.addContent(eEle);
		// The send number is always "1".
		eEle = new Element("envio").setText("1");
		eCabecera.addContent(eEle);
		// java.sql.Date.toString renders this as yyyy-mm-dd with no time part.
		eEle = new Element("fechaenvio").setText(_datCurrentTime.toString());
		eCabecera.addContent(eEle);
		Calendar cFechaEnvio = Calendar.getInstance();
		// _datCurrentTime still holds the full instant from when the instance was created, so the
		// time of day is available here.
		cFechaEnvio.setTime(new java.util.Date(_datCurrentTime.getTime()));

		String strHora = "";
		String strMin = "";
		String strSeg = "";
		int hora = cFechaEnvio.get(Calendar.HOUR_OF_DAY);
		// Values up to 9 get a leading zero, so 9 h 5 min 30 s becomes "09:05:30".
		if (hora <= 9) {
			strHora = "0" + String.valueOf(hora);
		} else {
			strHora = String.valueOf(hora);
		}

		int min = cFechaEnvio.get(Calendar.MINUTE);
		if (min <= 9) {
			strMin = "0" + String.valueOf(min);
		} else {
			strMin = String.valueOf(min);
		}

		int seg = cFechaEnvio.get(Calendar.SECOND);
		if (seg <= 9) {
			strSeg = "0" + String.valueOf(seg);
		} else {
			strSeg = String.valueOf(seg);
		}

		String strHoraenvio = strHora + ":" + strMin + ":" + strSeg;
		eEle = new Element("horaenvio").setText(strHoraenvio.toString());
		eCabecera.addContent(eEle);

		_log.trace("<-- End  </cabecera> -->");

		return eCabecera;

	}

	/**
	 * Turns each row of the purchase/sale result set into a compraventa element under one
	 * compraventalista element. It stops at the first row with a missing required field by
	 * throwing BusinessRuleException. The child elements are added in a fixed order, which sets
	 * their order in the output.
	 */
	private Element createCompraVenta(boolean bProcedencia, ResultSet _result, Connection _conn,
			ResourceBundle _errorBundle) throws BusinessRuleException {
		String strDiadeGas = "";
		String strProcedencia = "";
		Long lCodigoCasacion = null;
		String strFechaCasacion = "";
		String strHoraCasacion = "";
		String strIndicador = "";
		Long lCliente = null;
		String strContraparte = "";
		String strInfraestructura = "";
		Long lCantidad = null;
		String strViabilidad = "";
		String strMotivo = "";

		String strAux = "";
		Element eCompraventalista = new Element("compraventalista");
		Element eCompraventa = null;
		Element eEle = null;

		// The "###" pattern has no grouping separator and no decimals, so 1500 is written as
		// "1500".
		String pattern = "###";
		DecimalFormat myFormatter = new DecimalFormat(pattern);

		try {
			_log.trace("<-- Begin createCompraVenta() -->");

			// Consumes the result set to its end; the set is not closed here.
			while (_result.next() == true) {
				strDiadeGas = _result.getString("DIADEGAS");
				strProcedencia = _result.getString("PROCEDENCIA");
				// getLong returns 0 for SQL NULL, so the later -1 checks on these numbers reject
				// only a stored -1.
				lCodigoCasacion = new Long(_result.getLong("CODIGOCASACION"));
				strFechaCasacion = _result.getString("FECHACASACION");
				strHoraCasacion = _result.getString("HORACASACION");
				strIndicador = _result.getString("INDICADOR");
				lCliente = new Long(_result.getLong("SUJETO"));
				strContraparte = _result.getString("CONTRAPARTE");
				strInfraestructura = _result.getString("INFRAESTRUCTURA");
				lCantidad = new Long(_result.getLong("CANTIDAD"));
				strViabilidad = _result.getString("VIABILIDAD");
				strMotivo = _result.getString("MOTIVO");

				eCompraventa = new Element("compraventa");

				// The required text fields follow one rule: null stops the whole build, and the
				// message adds the element name to the localized text.
				if (strDiadeGas == null) {
					_log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " diadegas");
					throw new BusinessRuleException(
							_errorBundle.getString("ErrorFieldXmlMedNullCV") + " diadegas", CenShpShared.ERROR_CODE);
				}
				eEle = new Element("diadegas").setText(strDiadeGas);
				eCompraventa.addContent(eEle);


				// Emitted and checked only when the flag is true.
				if (bProcedencia) {
					if (strProcedencia == null) {
						_log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " procedencia");
						throw new BusinessRuleException(
								_errorBundle.getString("ErrorFieldXmlMedNullCV") + " procedencia",
								CenShpShared.ERROR_CODE);
					}
					eEle = new Element("procedencia").setText(strProcedencia);
					eCompraventa.addContent(eEle);
				}

				// A stored -1 in the match code is treated as a missing value.
				if (lCodigoCasacion == -1) {
					_log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " codigocasacion");
					throw new BusinessRuleException(
							_errorBundle.getString("ErrorFieldXmlMedNullCV") + " codigocasacion",
							CenShpShared.ERROR_CODE);
				}
				eEle = new Element("codigocasacion").setText((myFormatter.format(lCodigoCasacion)));
				eCompraventa.addContent(eEle);

				if (strFechaCasacion == null) {
					_log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " fechacasacion");
					throw new BusinessRuleException(
							_errorBundle.getString("ErrorFieldXmlMedNullCV") + " fechacasacion",
							CenShpShared.ERROR_CODE);
				}
				eEle = new Element("fechacasacion").setText(strFechaCasacion);
				eCompraventa.addContent(eEle);

				if (strHoraCasacion == null) {
					_log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " horacasacion");
					throw new BusinessRuleException(
							_errorBundle.getString("ErrorFieldXmlMedNullCV") + " horacasacion", CenShpShared.ERROR_CODE);
				}
				// Underscores in the stored time become colons, so "10_30" is written as "10:30".
				strHoraCasacion = strHoraCasacion.replace('_', ':');
				eEle = new Element("horacasacion").setText(strHoraCasacion);
				eCompraventa.addContent(eEle);

				if (strIndicador == null) {
					_log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " indicador");
					throw new BusinessRuleException(
							_errorBundle.getString("ErrorFieldXmlMedNullCV") + " indicador", CenShpShared.ERROR_CODE);
				}
				eEle = new Element("indicador").setText(strIndicador);
				eCompraventa.addContent(eEle);

				if (lCliente == -1) {
					_log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " sujeto");
					throw new BusinessRuleException(
							_errorBundle.getString("ErrorFieldXmlMedNullCV") + " sujeto", CenShpShared.ERROR_CODE);
				}

				// The numeric subject id is turned into text and mapped to its external code using
				// the client-type constant.
				strAux = lCliente.toString();
				strAux = CenShpShared.searchCodeExternal(_conn, _errorBundle, strAux, _CTE_TIPO_CLIENTE);

				eEle = new Element("sujeto").setText(strAux);
				eCompraventa.addContent(eEle);

				if (strContraparte == null) {
					_log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " contraparte");
					throw new BusinessRuleException(
							_errorBundle.getString("ErrorFieldXmlMedNullCV") + " contraparte", CenShpShared.ERROR_CODE);
				}

				// The counterparty is already text and goes through the same client-type mapping.
				strAux = CenShpShared.searchCodeExternal(_conn, _errorBundle, strContraparte, _CTE_TIPO_CLIENTE);

				eEle = new Element("contraparte").setText(strAux);
				eCompraventa.addContent(eEle);

				if (strViabilidad == null) {
					_log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " provisional");
					throw new BusinessRuleException(
							_errorBundle.getString("ErrorFieldXmlMedNullCV") + " provisional", CenShpShared.ERROR_CODE);
				}
				// Viability decides the provisional element: "S" writes the definitive constant,
				// "N" writes the provisional constant, and any other value throws with that value
				// in the message.
				if ("S".equals(strViabilidad)) {
					eEle = new Element("provisional").setText(_CTE_DEFINITIVA);
					eCompraventa.addContent(eEle);
				} else if ("N".equals(strViabilidad)) {
					eEle = new Element("provisional").setText(_CTE_PROVISIONAL);
					eCompraventa.addContent(eEle);
				} else {
					_log.trace(_errorBundle.getString("ErrorCreateCompNoEstado") + "=" + strViabilidad);
					throw new BusinessRuleException(
							_errorBundle.getString("ErrorCreateCompNoEstado") + "=" + strViabilidad, CenShpShared.ERROR_CODE);
				}

				if (strInfraestructura == null) {
					_log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " infraestructura");
					throw new BusinessRuleException(
							_errorBundle.getString("ErrorFieldXmlMedNullCV") + " infraestructura",
							CenShpShared.ERROR_CODE);
				}
				eEle = new Element("infraestructura").setText(strInfraestructura);
				eCompraventa.addContent(eEle);

				if (lCodigoCasacion == -1) {
					throw new BusinessRuleException(
							_errorBundle.getString("ErrorFieldXmlMedNullCV") + " cantidad", CenShpShared.ERROR_CODE);
				}
				// The quantity is written as a plain integer with the same "###" format.
				eEle = new Element("cantidad").setText(myFormatter.format(lCantidad.longValue()));
				eCompraventa.addContent(eEle);

				if (strViabilidad == null) {
					_log.trace(_errorBundle.getString("ErrorFieldXmlMedNullCV") + " viabilidad");
					throw new BusinessRuleException(
							_errorBundle.getString("ErrorFieldXmlMedNullCV") + " viabilidad", CenShpShared.ERROR_CODE);
				}
				eEle = new Element("viabilidad").setText(strViabilidad);
				eCompraventa.addContent(eEle);

				// Motivo is the only text field that may be null, in which case its element is
				// skipped.
				if (strMotivo != null) {
					eEle = new Element("motivo").setText(strMotivo);
					eCompraventa.addContent(eEle);
				}

				// The row is attached only after every check has passed, so a failing row never
				// leaves a partial element in the list.
				eCompraventalista.addContent(eCompraventa);

			}
		}
		catch (SQLException e) {
			// A database error while reading rows is reported with the generic ErrorDatabase
			// message.
			_log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
		}
		catch (BusinessRuleException e) {
			// Row validation errors are logged here and then passed on unchanged.
			_log.error(e.toString());
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			// Any other failure, including one from the external-code lookups, is reported as
			// ErrorCreateCompraventa.
			_log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorCreateCompraventa"), CenShpShared.ERROR_CODE);
		}
		_log.trace("<-- End createCompraVenta -->");
		return eCompraventalista;
	}

	/**
	 * Builds User, Profile, Language and Country objects from the identity fields set by start and
	 * creates a CenRqHeaderData on the connection. Any failure becomes a BusinessRuleException
	 * carrying the cause's message.
	 */
	private void callInterface(List _listXml, Connection _conn, ResourceBundle _errorBundle)
			throws BusinessRuleException {
		_log.trace("[CenshpGcXmlMedicionesBatch] callInterface... BEGIN");

		List lstResponse = null;
		User user = new User();
		Profile userProfile = new Profile();
		Language userLanguage = new Language();
		Country userCountry = new Country();

		CenRqHeaderData stHeader = null;

		try {
			user.setId(_userId);
			user.setName(_strUserName);
			userProfile.setId(_profileId);
			userLanguage.setLanguageCode(_strLanguage);
			userCountry.setCountryCode(_strCountry);

			// The header is created using the caller's connection together with the four identity
			// objects.
			stHeader = new CenRqHeaderData(_conn, user, userProfile, userLanguage, userCountry);

		}

		catch (Exception e) {
			_log.error(e.toString());
			e.printStackTrace();
			// The cause's message is added in parentheses to the localized ErrorInterfazXml text.
			throw new BusinessRuleException(_errorBundle.getString("ErrorInterfazXml") + " ( " + e.getMessage() + " )",
					CenShpShared.ERROR_CODE);
		}

		_log.trace("[CenshpGcXmlMedicionesBatch] callInterface... END");
	}

	/**
	 * Command-line entry point for the self-contained, property-driven run.
	 */
	public static void main(String[] args) {
		CenshpGcXmlMedCVBatch batch = null;

		batch = new CenshpGcXmlMedCVBatch();
		batch.start();
	}

	/**
	 * Shared logger; start() calls dump on it at the end of each run.
	 */
	private Log _log = Log.getInstance();

	/**
	 * Captured once when the instance is created. It is the base for the next gas day in start()
	 * and for the header send date and time, so reusing an instance keeps the old instant.
	 */
	private Date _datCurrentTime = new Date(new java.util.Date().getTime());
	/**
	 * These constants start empty and are overwritten by loadCtes; the empty default would fail
	 * loadCtes's own validation.
	 */
	private String _CTE_COD_INTERFAZ = "";
	private String _CTE_CAT_PCTT = "";
	private String _CTE_ALBARAN_NO_DEFINIDO = "";
	private String _CTE_LISTA_CARGACISTERNAS = "";
	private String _CTE_LISTA_COMPRAVENTA = "";
	private String _CTE_LISTA_ENTRADA = "";
	private String _CTE_LISTA_SALIDA = "";
	private String _CTE_NOMINACION = "";
	private String _CTE_RENOMINACION = "";
	private String _CTE_COMPRA = "";
	private String _CTE_VENTA = "";
	private String _CTE_DEFINITIVA = "";
	private String _CTE_PROVISIONAL = "";
	private String _CTE_POSICION = "";
	private String _CTE_ESTADO_CALCULADA = "";
	private String _CTE_ESTADO_APROBADA = "";
	private String _CTE_SAGGAS = "";
	private String _CTE_ENAGAS = "";
	private String _CTE_TIPO_MED_CV = "";
	private String _CTE_VALIDADA = "";
	private String _CTE_PTE_VALIDAR = "";
	private String _CTE_TIPO_CLIENTE = "";
	private String _CTE_DESCARGA = "";
	private String _CTE_CODIGO_MERMAS = "";
	private String _CTE_CODIGO_PCS = "";
	private String _CTE_TIPO_PUNTO_CONEX = "";
	private String _CTE_CONEX_ENTRADA = "";
	private String _CTE_CONEX_SALIDA = "";
	private String _CTE_PERIOD_DAILY = "";
	/**
	 * Identity fields written by either start method and read by the query call and by
	 * callInterface.
	 */
	private String _strLanguage = "";
	private String _strCountry = "";
	private long _userId = 0;
	private String _strUserName = "";
	private long _profileId = 0;
	/**
	 * Property keys used by the no-argument start() to read the identity values.
	 */
	private final String _CTE_LANGUAGE_CODE = "languageCode";
	private final String _CTE_COUNTRY_CODE = "countryCode";
	private final static String _CTE_PROFILE = "profile_id";
	private final static String _CTE_USER_ID = "userId";
	private final static String _CTE_USER_NAME = "userName";

	private final static String _SZBUNDLECLASSNAME = "com.cydenex.ocen.shp.domain.batch.gc.CenshpGcXmlMedCVBatch";
	private final static String _SZFILEPROPERTIES = "ocen.bdi.interfaces.gc.baseProperties.properties";
}
