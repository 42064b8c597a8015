package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenOpeComunHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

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
import isf.xml.DOMHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Common steps of the web services that OCEN offers to other systems (EMS, PGA, PI, Monarch,
 * SGM): the process identity, bundle and connection, the filter XML received and the result XML
 * sent, the dates of the filter ("dd/MM/yyyy HH:mm:ss") and the installations asked for.
 */
public class CenOpeInterfWebServiceHelper {

	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeInterfWebServiceHelper";
	private static final String _SZ_FILE_PROP_BUNDLE = "ocen.operacion.bundle.properties";
	private static final String _SZ_FILE_PROP_GEN = "ocen.operacion.processBG.properties";
	private static final String _BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
	private static final int ERROR_BUSSINES_CODE = -100;

	/** Dates of the filter XML: the form TO_DATE of the web service queries reads. */
	private static final String _FORMAT_DATE_IN = "dd/MM/yyyy HH:mm:ss";
	/** Dates of the result XML; the hour is at positions 9 to 13. */
	private static final String _FORMAT_DATE_OUT = "yyyyMMdd HH:mm:ss";

	private static final String _METHOD_GROUPS = "CENOPE_MET_GET_ALL_GROUP_FOR_AREAS";
	private static final String _QUERY_GROUPS = "CENOPE_QRY_GET_ALL_GROUP_FOR_AREAS";
	private static final String _COD_TIPO_GRUPO = "GRU";
	private static final String SQL_AREAS = "SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ?";

	private CenOpeInterfWebServiceHelper() {
	}

	/**
	 * The operation bundle, in the language and country of the background processes.
	 */
	public static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException {
		PropertiesLoader propertiesLoader = PropertiesLoader.getInstance();
		Properties prop = propertiesLoader.getProperties(_SZ_FILE_PROP_BUNDLE);
		String bundleClass = _BUNDLE_PACKAGE + "." + prop.getProperty("baseNameBundle");
		prop = propertiesLoader.getProperties(_SZ_FILE_PROP_GEN);
		return CenOpeResourceBundle.getBundle(bundleClass,
				new Locale(prop.getProperty("language_code"), prop.getProperty("country_code")));
	}

	/**
	 * A connection of the operation pool, without autocommit.
	 */
	public static Connection getConnection(ResourceBundle errorBundle) throws CenBusinessRuleException {
		Connection refConnection = null;
		try {
			refConnection = Pool.getInstance().getConnection("dbcenope", _CLASS_NAME);
			refConnection.setAutoCommit(false);
		} catch (SQLException e) {
			String key = "ErrorWhileOperatingDatabase";
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,
					String_helper.format(errorBundle.getString(key), e.getMessage()));
		}
		return refConnection;
	}

	/**
	 * Gives the connection back to the pool.
	 */
	public static void liberarConexion(Connection conn) {
		Pool.getInstance().freeConnection("dbcenope", _CLASS_NAME, conn);
	}

	/**
	 * Fills the header with the connection, the bundle and the identity of the background
	 * processes: the daemon system user, with the name, profile, language and country of the
	 * processes' settings.
	 */
	public static void fillHeader(CenRqHeaderData header, Connection conn, ResourceBundle errorBundle)
			throws CenBusinessRuleException {
		Properties prop = PropertiesLoader.getInstance().getProperties(_SZ_FILE_PROP_GEN);
		User user = new User();
		user.setName(prop.getProperty("user_name"));
		user.setId(CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion());
		Language language = new Language();
		language.setLanguageCode(prop.getProperty("language_code"));
		Country country = new Country();
		country.setCountryCode(prop.getProperty("country_code"));
		Profile profile = new Profile();
		profile.setId(Long.parseLong(prop.getProperty("profile_id")));

		header.setConn(conn);
		header.setErrBundle(errorBundle);
		header.setUser(user);
		header.setLanguage(language);
		header.setProfile(profile);
		header.setCountry(country);
	}

	/**
	 * An operation header filled as fillHeader does.
	 */
	public static CenOpeRqHeaderData fillHeaderOPE(Connection conn, ResourceBundle errorBundle)
			throws CenBusinessRuleException {
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(conn, null, null, null, null);
		fillHeader(header, conn, errorBundle);
		return header;
	}

	/**
	 * Parses an XML text. A text that does not parse is, when it is the XML received
	 * (bReceived), an invalid request; otherwise (a result built here) a server error.
	 */
	public static Document getDocument(String strXml, boolean bReceived, ResourceBundle errorBundle)
			throws BusinessRuleException {
		Document doc = DOMHelper.stringToDOM(strXml);
		if (doc == null) {
			Log.getInstance().error("XML: " + strXml);
			String key = bReceived ? "InvalidXMLFormat" : "ErrorGeneralServOCEN";
			throw new BusinessRuleException(errorBundle.getString(key), ERROR_BUSSINES_CODE);
		}
		return doc;
	}

	/**
	 * The text of the first element of that name under the node (the whole document when the
	 * node is null), or null when there is none.
	 */
	public static String getValueFromNode(Document doc, Node parentNode, String strKey) {
		Node node = DOMHelper.getNodeByKeyFromNode(strKey, (parentNode == null) ? doc : parentNode);
		return (node == null) ? null : node.getTextContent();
	}

	/**
	 * The document as XML text.
	 */
	public static String getXMLString(Document doc, CenRqHeaderData header) {
		return DOMHelper.getDocumentXML(doc);
	}

	/**
	 * Closes the open element and adds the error block that says the result was cut at the
	 * maximum number of rows.
	 */
	public static String creaErrores(String strXml, String strCierre) throws CenBusinessRuleException {
		return strXml + strCierre + "<errores><error>"
				+ DOMHelper.escapeControlChars(CenOpeShared.getMensajeErrorEMSOCEN()) + "</error></errores>";
	}

	/**
	 * The system date as a filter date: the start of the day, or (bFin) the current time.
	 */
	public static String getSystemDate(CenRqHeaderData header, boolean bFin) throws SQLException {
		Calendar cal = Calendar.getInstance();
		cal.setTime(CenOpeComunHelper.getSystemDate(header));
		if (!bFin) {
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
		}
		return new SimpleDateFormat(_FORMAT_DATE_IN).format(cal.getTime());
	}

	/**
	 * Checks that a filter date is in the form "dd/MM/yyyy HH:mm:ss".
	 * @param bIni whether it is the start date (fec_ini) or the end date (fec_fin)
	 */
	public static void isFormatCorrect(String strFecha, boolean bIni, ResourceBundle errorBundle)
			throws BusinessRuleException {
		parse(strFecha, bIni ? "fec_ini" : "fec_fin", errorBundle);
	}

	public static Calendar convertStringToCalendar(String strFecha, ResourceBundle errorBundle)
			throws BusinessRuleException {
		Calendar cal = Calendar.getInstance();
		cal.setTime(parse(strFecha, strFecha, errorBundle));
		return cal;
	}

	private static Date parse(String strFecha, String strCampo, ResourceBundle errorBundle)
			throws BusinessRuleException {
		SimpleDateFormat sdf = new SimpleDateFormat(_FORMAT_DATE_IN);
		sdf.setLenient(false);
		try {
			if (strFecha != null && strFecha.length() == _FORMAT_DATE_IN.length()) {
				return sdf.parse(strFecha);
			}
		} catch (ParseException e) {
			Log.getInstance().trace(e.getMessage());
		}
		throw new BusinessRuleException(errorBundle.getString("InvalidRequestXMLFormat") + " (" + strCampo + ")",
				ERROR_BUSSINES_CODE);
	}

	/**
	 * True when the first date is after the second.
	 */
	public static boolean compareDate(Calendar calFirst, Calendar calSecond) {
		return calFirst.after(calSecond);
	}

	/**
	 * A date of the result XML ("yyyyMMdd HH:mm:ss").
	 */
	public static String convertDateToString(Date date) {
		return new SimpleDateFormat(_FORMAT_DATE_OUT).format(date);
	}

	/**
	 * Checks that the installations asked for are elements, all of the same level.
	 */
	public static void instalCorrect(String[] strInstal, Connection conn, ResourceBundle errorBundle)
			throws SQLException, BusinessRuleException {
		StringBuffer marks = new StringBuffer();
		Vector ids = new Vector();
		for (int i = 0; i < strInstal.length; i++) {
			if (strInstal[i] == null) {
				continue;
			}
			try {
				ids.add(Long.valueOf(strInstal[i].trim()));
			} catch (NumberFormatException e) {
				throw new BusinessRuleException(errorBundle.getString("InvalidRequestXMLFormat")
						+ " (array_instalaciones: " + strInstal[i] + ")", ERROR_BUSSINES_CODE);
			}
			marks.append(marks.length() == 0 ? "?" : ",?");
		}
		if (ids.isEmpty()) {
			throw new BusinessRuleException(errorBundle.getString("InfObligInstal"), ERROR_BUSSINES_CODE);
		}
		PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*), COUNT(DISTINCT NUM_NIVEL) FROM CENBDE_ELEMENTOS"
				+ " WHERE ID_SECUENCIAL_ELEMENTOS IN (" + marks + ")");
		try {
			for (int i = 0; i < ids.size(); i++) {
				ps.setLong(i + 1, ((Long) ids.get(i)).longValue());
			}
			ResultSet rs = ps.executeQuery();
			rs.next();
			long lFound = rs.getLong(1);
			long lLevels = rs.getLong(2);
			rs.close();
			if (lFound != ids.size() || lLevels != 1) {
				throw new BusinessRuleException(errorBundle.getString("InvalidRequestXMLFormat")
						+ " (array_instalaciones)", ERROR_BUSSINES_CODE);
			}
		} finally {
			ps.close();
		}
	}

	/**
	 * The groups under every area (up to the group level), as a comma separated list of their
	 * ids (bIds) or of their functional names.
	 */
	public static String getAllGroupForArea(CenRqHeaderData header, boolean bIds)
			throws SQLException, GcqsQuerySystemException, CenBusinessRuleException {
		Vector areas = new Vector();
		PreparedStatement ps = header.getConn().prepareStatement(SQL_AREAS);
		try {
			ps.setString(1, CenOpeShared.getCodTipoElementoArea());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				areas.add(rs.getString(1));
			}
			rs.close();
		} finally {
			ps.close();
		}
		StringBuffer sbGroups = new StringBuffer();
		if (areas.isEmpty()) {
			return sbGroups.toString();
		}
		Vector vecArguments = new Vector(3);
		vecArguments.add(_COD_TIPO_GRUPO);
		vecArguments.add(CenOpeShared.getMaxNivelElemGrupo().toString());
		vecArguments.add(areas.toArray(new String[areas.size()]));
		Vector vecArgs = new Vector(1);
		vecArgs.add(vecArguments);
		GcqsQuerySystem querySystem = new GcqsQuerySystem(_METHOD_GROUPS, vecArgs, header.getUser().getId(),
				header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode());
		try {
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			ResultSet rs = querySystem.getResultSet(_QUERY_GROUPS);
			while (rs.next()) {
				if (sbGroups.length() > 0) {
					sbGroups.append(',');
				}
				sbGroups.append(bIds ? rs.getString("ID_SECUENCIAL_ELEMENTOS") : rs.getString("NOM_FUNCIONAL"));
			}
			rs.close();
		} finally {
			querySystem.closeStatements();
		}
		return sbGroups.toString();
	}

	/**
	 * The readings request of a measure between the two filter dates, or null when there is no
	 * measure (code 0).
	 */
	public static CenBdiMeasureReadingsRequestData getMeasureData(long lCodMedida, String strFecIni,
			String strFecFin, CenRqHeaderData header) throws ParseException {
		if (lCodMedida == 0) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(_FORMAT_DATE_IN);
		CenBdiMeasureReadingsRequestData data = new CenBdiMeasureReadingsRequestData();
		data.setMeasureCode(lCodMedida);
		data.setIniDate(new Timestamp(sdf.parse(strFecIni).getTime()));
		data.setEndDate(new Timestamp(sdf.parse(strFecFin).getTime()));
		return data;
	}

	/**
	 * A text with the XML markup characters (&, <, >) replaced by their entities, to go into an
	 * element of the result XML; null stays null.
	 */
	public static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
