/*
 * Builds the definitive stock (existencias) measurement XML for a date interval, sends it as a
 * named file or to a webservice, and returns the webservice log id. generateXMLExisDefinitivas
 * runs obtainDatas, which turns each query row into a Vector of gas day, rounded energy, rounded
 * volume and infrastructure code. It then runs createFichero, which reads those values by position
 * into detalles elements under a header carrying the end date's month and year. Unlike the
 * self-consumption flow, the webservice branch sends no mail and the log id goes back to the
 * caller.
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
 * Generación medición definitiva existencias
 * 
 */

public class CenShpGcFicheroMedicionDefinitivaExistencias {

	/**
	 * The T and Z are quoted literals, so each gas day prints as date, a literal T, the time of
	 * day in the formatter's default zone, then a literal Z.
	 */
	private static final String _DATE_FORMAT_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'"; // formato
																					// dia

	// ///////////////////////////////////////////////////////////////
	// Descripción: Generación del fichero para existencias definitivas
	// Parámetros:
	// @param dateBegin --> definición del inicio de intervalo
	// @param dateEnd --> definición del final del intervalo
	// Return: identificador del log del webservice
	// ///////////////////////////////////////////////////////////////
	public static long generateXMLExisDefinitivas(boolean boManual,
			Date dateBegin, Date dateEnd, String strLanguage,
			String strCountry, ResourceBundle errorBundle, Connection conn)
			throws BusinessRuleException {
		Vector vDatas = new Vector();
		String strXml = "";
		String strNomFichero = "";
		// Stays 0 in manual mode and when the XML is empty, so callers get 0 whenever no
		// webservice call was made.
		long lIdLogWsFich = 0;
		CenshpLogWebserviceFich pWsFich = new CenshpLogWebserviceFich();
		Log.getInstance().trace(
				"Inicio procesar fichero EXISTENCIAS DIARIAS");
		try {
			/* Obtención de datos del fichero para generar XML */
			vDatas = obtainDatas(conn, strLanguage, strCountry, errorBundle,
					dateBegin, dateEnd);
			/* Creación del XML como fichero */
			strXml = createFichero(vDatas, dateBegin, dateEnd, conn, errorBundle);
			/* Nombre del fichero */
			strNomFichero = CenShpGcFicherosHelper.obtenerNombreFichero(
					conn,
					CenShpShared
							.getCteFicheroMedDefExist(conn, errorBundle),
					true);
			// An empty data set still builds a header-only document, so it is still delivered.
			if (!strXml.equals("")) {
				if (boManual) {
					/* Envío del XML */
					CenShpGcFicherosHelper.envioFichero(strNomFichero,
							errorBundle, strXml, conn);
				}
				// envío Webservice
				else {
					// Nuevo identificador de log del webservice
					pWsFich.newId(conn);
					// newId must run first, because it sets the id read here on the same log
					// object.
					lIdLogWsFich = pWsFich.getIdLogWebserviceFicheros();
					// This id is the one returned to the caller, linking the caller to this
					// webservice call's log entry.
					CenShpWsHelper.callWs(strXml, 13, lIdLogWsFich);
				}
			}
			Log.getInstance().trace(
					"Fin procesar fichero EXISTENCIAS DIARIAS");
		} catch (BusinessRuleException e) {
			// Business rule errors are printed and rethrown unchanged, so the caller still
			// receives the checked type.
			e.printStackTrace();
			throw e;
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (GcqsQuerySystemException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (TransformerException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (Exception e) {
			// Any other exception, including unchecked ones thrown by the helpers, is printed and
			// wrapped in a new RuntimeException.
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return lIdLogWsFich;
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
		// Returns one Vector per row in the order [Date gas day, Long energy, Long volume, String
		// infrastructure code]. createFichero reads these by index.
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

			// Dates reach the query as yyyy-MM-dd text, so any time of day in the bounds is
			// dropped.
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

			strMethodName = "CENSHP_GC_XML_MEDICIONES_EXIST_DIARIAS_METHOD";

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
				// Energy and volume are each rounded half up to whole numbers, for example 87.5
				// becomes 88 and 87.49 becomes 87.
				vResult.add(Long.valueOf(Math.round(resul.getDouble("ENERGIA"))));
				vResult.add(Long.valueOf(Math.round(resul.getDouble("VOLUMEN"))));
				vResult.add(resul.getString("INFRAESTRUCTURA"));
				vDatas.add(vResult);
			}

			return vDatas;

		} finally {
			// The result set is closed before the query statements, and both are closed even when
			// reading a row throws.
			if (resul != null) {
				resul.close();
			}
			if (querySystem != null) {
				querySystem.closeStatements();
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
			BusinessRuleException, SQLException {

		Document document = null;
		SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		document = builder.newDocument();
		Element root = null;
		Element detalles = null;

		// This default is replaced by each row's gas day before it is formatted.
		Date diaGas = new Date((new java.sql.Date((new Date()).getTime())).getTime());
		String energia = "";
		String volumen = "";
		String codInfra = "";
		String strBody = "";

		/* Fichero raíz */
		root = document.createElement("tns:envioMedicionDefinitiva");
		root.setAttribute("xmlns:tns", "http://service.api.siommrb.enagas.es");
		root.setAttribute("xmlns:xsi",
				"http://www.w3.org/2001/XMLSchema-instance");
		document.appendChild(root);

		/* Apartado de cabecera */
		Element cabeceraEnvio = document.createElement("cabeceraEnvio");
		root.appendChild(cabeceraEnvio);
		Element tipoEnvio = document.createElement("tipoEnvio");
		tipoEnvio.appendChild(document.createTextNode("EXISTENCIAS"));
		cabeceraEnvio.appendChild(tipoEnvio);
		// The tipoInformacion text comes from a lookup keyed by a shared constant, both read
		// through the open connection.
		String strTipoInf = CenShpGcFicherosHelper.obtenerTipoInformacion(
				conn, CenShpShared.getCteTipoInformacion(conn, errorBundle));
		Element tipoInformacion = document.createElement("tipoInformacion");
		tipoInformacion.appendChild(document.createTextNode(strTipoInf)); 
		cabeceraEnvio.appendChild(tipoInformacion);
		// calculamos mes
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateEnd);
		// Calendar.MONTH counts from zero, hence the +1: January gives "1" and December gives
		// "12", without padding. Month and year come only from dateEnd.
		String strMonth = String.valueOf(cal.get(Calendar.MONTH) + 1);
		Element month = document.createElement("month");
		month.appendChild(document.createTextNode(strMonth));
		cabeceraEnvio.appendChild(month);
		String strYear = String.valueOf(cal.get(Calendar.YEAR));
		Element year = document.createElement("year");
		year.appendChild(document.createTextNode(strYear)); 
		cabeceraEnvio.appendChild(year);

		/* Apartado de medición */
		Element medicionDef = document.createElement("medicionDefinitiva");
		root.appendChild(medicionDef);

		/* Apartado de medición de existencias definitivas */
		Element medicionDefExis = document
				.createElement("medicionesDefinitivaExistencias");
		medicionDef.appendChild(medicionDefExis);

		Vector vDataExisDiaria = new Vector();
		// Rows are written in the order the query returned them.
		for (int i = 0; i < vDatas.size(); i++) {
			vDataExisDiaria = (Vector) vDatas.elementAt(i);

			diaGas = (Date) vDataExisDiaria.get(0);
			// String.valueOf of the Long values gives plain digits; a null cell would print as the
			// text null.
			energia = String.valueOf((vDataExisDiaria.get(1)));
			volumen = String.valueOf((vDataExisDiaria.get(2)));
			codInfra = (String) vDataExisDiaria.get(3);

			// Only the first row's infrastructure code is written. With no rows there is no
			// codInfr element and no detalles.
			if (i == 0) {
				Element codInfr = document.createElement("codInfr");
				codInfr.appendChild(document.createTextNode(codInfra));
				medicionDefExis.appendChild(codInfr);
			}
			detalles = document.createElement("detalles");
			// fecha del registro
			Element fechaMov = document.createElement("fecha");
			fechaMov.appendChild(document.createTextNode(formatter
					.format(diaGas)));
			detalles.appendChild(fechaMov);

			Element cantidadkWh = document.createElement("cantidadkWh");
			cantidadkWh.appendChild(document.createTextNode(energia));
			detalles.appendChild(cantidadkWh);

			// Each detalles holds three children in this order: fecha, cantidadkWh, then
			// cantidadMetroCubico.
			Element cantidadm3 = document.createElement("cantidadMetroCubico");
			cantidadm3.appendChild(document.createTextNode(volumen));
			detalles.appendChild(cantidadm3);

			medicionDefExis.appendChild(detalles);
		}

		// Creación de la factoría de TransformerFactory
		TransformerFactory transfFac = TransformerFactory.newInstance();

		// Obtención de un nuevo transformador
		Transformer transformer = transfFac.newTransformer();
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");
		// Only the output method and indentation are set; no output encoding is set here.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");

		DOMSource source = new DOMSource(document);

		// Resultado del archivo
		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);

		// Transformar el DOM en archivo XML
		transformer.transform(source, result);
		// The serialised document is logged in full at info level and returned as the body to
		// send.
		strBody = writer.toString();

		Log.getInstance().info("XML -> " + strBody);
		return strBody;
	}

}
