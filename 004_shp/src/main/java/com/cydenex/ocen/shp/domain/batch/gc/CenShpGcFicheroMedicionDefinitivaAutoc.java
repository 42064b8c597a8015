/*
 * Builds the definitive self-consumption measurement XML for a date interval and sends it either
 * as a named file or to a webservice. generateXmlAutocDefin drives the flow. It calls obtainDatas,
 * which runs a named query over the interval and turns each row into a small Vector of gas day,
 * rounded energy and infrastructure code. It then calls createFichero, which reads those rows by
 * position into a DOM tree under a header carrying the end date's month and year, and serialises
 * the tree to a string. The Vector layout built in obtainDatas and the indexes read in
 * createFichero must change together.
 */
package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.helper.CenShpGcFicherosHelper;
import com.cydenex.ocen.shp.helper.CenShpWsHelper;
import com.cydenex.ocen.shp.persistence.CenshpLogWebserviceFich;
import com.cydenex.ocen.shp.util.CenShpShared;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Generación medición definitiva autoconsumos
 * 
 */

public class CenShpGcFicheroMedicionDefinitivaAutoc {

	/**
	 * The T and Z are quoted literals, so each gas day prints as date, a literal T, the time of
	 * day in the formatter's default zone, then a literal Z.
	 */
	private static final String _DATE_FORMAT_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'"; // formato
																					// dia

	// ///////////////////////////////////////////////////////////////
	// Descripción: Generación del fichero para medición definitiva de
	// autoconsumos
	// Parámetros:
	// @param dateBegin --> definición del inicio de intervalo
	// @param dateEnd --> definición del final del intervalo
	// ///////////////////////////////////////////////////////////////
	public static void generateXmlAutocDefin(boolean boManual, Date dateBegin,
			Date dateEnd, String strLanguage, String strCountry,
			ResourceBundle errorBundle, Connection conn)
			throws BusinessRuleException {
		// boManual picks the delivery: true hands the XML to the file-sending helper, false sends
		// it to the webservice and mails the log. BusinessRuleException is not caught here and
		// reaches the caller as declared.
		Vector vDatas = new Vector();
		String strXml = "";
		long lIdLogWsFich = 0;
		CenshpLogWebserviceFich pWsFich = new CenshpLogWebserviceFich();
		// Holds the one log id of this run, because the mail helper takes a list of ids.
		List lIdLogs = new Vector();
		Log.getInstance().trace(
				"Inicio procesar fichero AUTOCONSUMOS DEFINITIVA");
		try {
			/* Obtencion de datos del fichero para generar XML */
			vDatas = obtainDatas(conn, strLanguage, strCountry, errorBundle,
					dateBegin, dateEnd);
			/* Creacion del XML como fichero */
			strXml = createFichero(vDatas, dateBegin, dateEnd, conn, errorBundle);
			/* Nombre del fichero */
			String strNomFichero = CenShpGcFicherosHelper.obtenerNombreFichero(
					conn,
					CenShpShared
							.getCodFichAutoDefin(conn, errorBundle),
					true);
			// An empty XML string skips both deliveries. An empty data set still yields a
			// header-only document, so it is still sent.
			if (!strXml.equals("")) {
				if (boManual) {
					/* Envio del XML */
					CenShpGcFicherosHelper.envioFichero(strNomFichero,
							errorBundle, strXml, conn);

				}
				// envio Webservice
				else {
					// Nuevo identificador de log del webservice
					pWsFich.newId(conn);
					// newId must run first, because it sets the id read here on the same log
					// object.
					lIdLogWsFich = pWsFich.getIdLogWebserviceFicheros();
					lIdLogs.add(Long.valueOf(lIdLogWsFich));
					// The same log id is passed to the webservice call and to the mail below, so
					// both refer to one log entry.
					CenShpWsHelper.callWs(strXml, 7, lIdLogWsFich);
					// The mail is sent only after callWs returns; if the call throws, no mail goes
					// out.
					CenShpGcFicherosHelper.sendMailFichWebservice(lIdLogs, conn,
							errorBundle);

				}
			}
			Log.getInstance().trace(
					"Fin procesar fichero AUTOCONSUMOS DEFINITIVA");
		} catch (SQLException e) {
			// Checked failures are rethrown wrapped in an unchecked exception, so they reach the
			// caller instead of ending in a normal return.
			throw new RuntimeException(e);
		} catch (ParserConfigurationException e) {
			throw new RuntimeException(e);
		} catch (GcqsQuerySystemException e) {
			throw new RuntimeException(e);
		} catch (TransformerConfigurationException e) {
			throw new RuntimeException(e);
		} catch (TransformerException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	// ///////////////////////////////////////////////////////////////
	// Descripción: Obtención de los datos del fichero
	// Parámetros:
	// @param dateBegin --> definición del inicio de intervalo
	// @param dateEnd --> definición del final del intervalo
	// Return: Colección con los datos
	// ///////////////////////////////////////////////////////////////
	private static Vector obtainDatas(Connection conn, String strLanguage,
			String strCountry, ResourceBundle errorBundle, Date dateBegin,
			Date dateEnd) throws SQLException, BusinessRuleException,
			GcqsQuerySystemException {
		// Returns one Vector per query row in the order [java.sql.Date gas day, Long energy,
		// String infrastructure code]. createFichero depends on this order.
		String strMethodName = "";
		Vector results = new Vector();
		Vector argumentsValues = new Vector();
		Vector arguments = new Vector();
		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;

		try {
			/* Tipo infraestructura */
			String strCTETIPOINFRAESTRUCTURA = CenShpShared.getGlobalCteString(
					conn, "SHP_GC_IDENT_TIPO_INFRAESTRUCTURA", errorBundle);
			Log.getInstance().trace(
					"_CTE_TIPO_INFRAESTRUCTURA="
							+ strCTETIPOINFRAESTRUCTURA + ";");

			/* Código del contrato Infra */
			String strCTECODIGOCONTRATOINFRASAGUNTO = CenShpShared
					.getGlobalCteString(conn,
							"SHP_GC_CODIGO_CONTRATO_INFRA_UNO",
							errorBundle);
			Log.getInstance().trace(
					"_CTE_CODIGO_CONTRATO_INFRA_SAGUNTO="
							+ strCTECODIGOCONTRATOINFRASAGUNTO + ";");

			// Dates reach the query as yyyy-MM-dd text, so any time of day in dateBegin or dateEnd
			// is dropped.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			String strDateBegin = format.format(dateBegin);
			String strDateEnd = format.format(dateEnd);

			/* Invocación de la consulta principal */

			argumentsValues = new Vector();
			arguments = new Vector();
			// The four query arguments go in this order and are wrapped in an outer Vector, one
			// entry per argument set.
			arguments.add(strCTETIPOINFRAESTRUCTURA);
			arguments.add(strCTECODIGOCONTRATOINFRASAGUNTO);
			arguments.add(strDateBegin);
			arguments.add(strDateEnd);
			argumentsValues.add(arguments);

			strMethodName = "CENSHP_GC_XML_MEDICIONES_DIARIAS_AUTOC_METHOD";

			// The query is chosen by method name; the other constructor arguments are passed as
			// zero or null.
			querySystem = new GcqsQuerySystem(strMethodName, argumentsValues,
					0l, null, 0l, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			results = querySystem.getResults();

			/* Obtención del conjunto de datos */
			Vector aux = (Vector) results.get(0);
			// The first result entry holds the ResultSet at index 1; this is the only result set
			// read.
			resul = (ResultSet) aux.elementAt(1);
			Vector vResult = new Vector();
			Vector vDatas = new Vector();
			/* Rellenado del vector que contendrá los datos que se obtendrán */
			while (resul.next()) {
				vResult = new Vector();
				vResult.add(resul.getDate("DIADEGAS"));
				// Energy is rounded half up to a whole number, for example 1234.5 becomes 1235 and
				// 1234.4 becomes 1234.
				vResult.add(new Long(Math.round(resul.getDouble("ENERGIA"))));
				vResult.add(resul.getString("INFRAESTRUCTURA"));
				vDatas.add(vResult);
			}

			return vDatas;

		} finally {
			// The result set is closed before the query statements, and both are closed whether
			// the loop ends normally or throws.
			if (resul != null) {
				resul.close();
				resul = null;
			}
			if (querySystem != null) {
				querySystem.closeStatements();
				querySystem = null;
			}
		}

	}

	// ///////////////////////////////////////////////////////////////
	// Descripción: Creación del fichero
	// Parámetros:
	// @param vDatas --> vector con los datos
	// @param dateBegin --> definición del inicio de intervalo
	// @param dateEnd --> definición del final del intervalo
	// Return: XML en formato string
	// ///////////////////////////////////////////////////////////////
	private static String createFichero(Vector vDatas, Date dateBegin,
			Date dateEnd, Connection conn, ResourceBundle errorBundle)
			throws ParserConfigurationException, TransformerException,
			SQLException, BusinessRuleException {

		Document document = null;
		// Builds the document in a fixed order: root, then the header (tipoEnvio, tipoInformacion,
		// month, year), then the measurement block with one detalles per data row.
		SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		document = builder.newDocument();
		Element root = null;

		String energia = "";
		String codInfra = "";
		String strXml = "";

		/* Fichero raiz */
		root = document.createElement("tns:envioMedicionDefinitiva");
		// Declares the tns prefix used by the root element name, and the XML Schema instance
		// prefix.
		root.setAttribute("xmlns:tns", "http://service.api.siommrb.enagas.es");
		root.setAttribute("xmlns:xsi",
				"http://www.w3.org/2001/XMLSchema-instance");
		document.appendChild(root);

		/* Apartado de cabecera */
		Element cabeceraEnvio = document.createElement("cabeceraEnvio");
		root.appendChild(cabeceraEnvio);
		Element tipoEnvio = document.createElement("tipoEnvio");
		tipoEnvio.appendChild(document.createTextNode("AUTOCONSUMOS"));
		cabeceraEnvio.appendChild(tipoEnvio);
		// The tipoInformacion text comes from a lookup keyed by a shared constant, both read
		// through the open connection.
		String strTipoInformacion = CenShpGcFicherosHelper
				.obtenerTipoInformacion(conn, CenShpShared
						.getCteTipoInformacion(conn, errorBundle));
		Element tipoInformacion = document.createElement("tipoInformacion");
		tipoInformacion.appendChild(document
				.createTextNode(strTipoInformacion));
		cabeceraEnvio.appendChild(tipoInformacion);
		// calculamos mes
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateEnd);
		// Calendar.MONTH counts from zero, hence the +1: January gives "1" and December gives
		// "12", without zero padding. Month and year come only from dateEnd; dateBegin is not read
		// here.
		String strMonth = String.valueOf(cal.get(Calendar.MONTH) + 1);
		Element month = document.createElement("month");
		month.appendChild(document.createTextNode(strMonth));
		cabeceraEnvio.appendChild(month);
		String strYear = String.valueOf(cal.get(Calendar.YEAR));
		Element year = document.createElement("year");
		year.appendChild(document.createTextNode(strYear));
		cabeceraEnvio.appendChild(year);

		/* Apartado de medición */
		Element medicionDiaria = document.createElement("medicionDefinitiva");
		root.appendChild(medicionDiaria);

		/* Apartado de medición autoconsumos */
		Element medicionDiariaAutoc = document
				.createElement("medicionesDefinitivaAutoconsumos");
		medicionDiaria.appendChild(medicionDiariaAutoc);
		Element detalles = null;

		Vector vDataExisDiaria = new Vector();
		java.sql.Date dDiaGas = null;
		// Rows are written in the order obtainDatas returned them, which is the query's order.
		for (int i = 0; i < vDatas.size(); i++) {

			vDataExisDiaria = (Vector) vDatas.elementAt(i);

			// Codigo de la infraestructura en el primer registro
			if (i == 0) {
				// Only the first row's infrastructure code is written, once. With no rows there is
				// no codInfr element and no detalles.
				Element codInfr = document.createElement("codInfr");
				codInfr.appendChild(document.createTextNode((String) vDataExisDiaria.get(2)));
				medicionDiariaAutoc.appendChild(codInfr);
			}
			// Index 0 is the gas day and index 1 the rounded energy, matching the layout built in
			// obtainDatas.
			dDiaGas = (java.sql.Date) vDataExisDiaria.get(0);
			detalles = document.createElement("detalles");
			Element fechaInicio = document.createElement("fecha");
			fechaInicio.appendChild(document.createTextNode(formatter
					.format(dDiaGas)));
			detalles.appendChild(fechaInicio);
			// energía
			Element cantidadkWh = document.createElement("cantidadkWh");
			// String.valueOf of the Long gives plain digits, for example 1235.
			cantidadkWh.appendChild(document.createTextNode(String
					.valueOf((Long) vDataExisDiaria.get(1)))); // energia
			detalles.appendChild(cantidadkWh);

			medicionDiariaAutoc.appendChild(detalles);
		}

		/* Creación del objeto transformador que generará el XML */
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		// The default transformer copies the DOM unchanged; the properties below only control
		// indentation and the declared UTF-8 encoding.
		Transformer transformer = transformerFactory.newTransformer();
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		DOMSource source = new DOMSource(document);

		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);
		transformer.transform(source, result);
		// The whole document is held in memory as one string and logged in full at info level
		// before it is returned.
		strXml = writer.toString();

		Log.getInstance().info(
				"XML Medición Definitiva Autoconsumos:" + strXml);

		return strXml;
	}

}
