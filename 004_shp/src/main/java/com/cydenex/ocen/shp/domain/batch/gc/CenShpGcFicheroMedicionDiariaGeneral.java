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
 * Builds the daily general measurement XML for a date range and sends it by the manual or the web
 * service path, like the stock class. It uses a different callWs code.
 */
public class CenShpGcFicheroMedicionDiariaGeneral {

	/**
	 * This is the same pattern as in the stock class: local time fields followed by a literal Z.
	 */
	private final static String _DATE_FORMAT_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	
	public CenShpGcFicheroMedicionDiariaGeneral() {
	}

	/**
	 * Generación de los fichero XML y envío de fichero de mediciones diarias Generales
	 * 
	 * @param boManual
	 *            Indica si la función es llamada desde el WS (false) o desde las
	 *            pantalla de consulta (true)
	 * @param dateBegin
	 *            Fecha de inicio
	 * @param dateEnd
	 *            Fecha de fin
	 * @param strLanguage
	 *            Código de Idioma
	 * @param strCountry
	 *            Código de país
	 * @param errorBundle
	 *            handle to the resources
	 * @param conn
	 *            Connection to the database
	 * @exception BusinessRuleException
	 *                Error de dominio
	 */

	public static long generateXMLGeneDiarias(boolean boManual,Date dateBegin, 
					Date dateEnd, String strLanguage,String strCountry, ResourceBundle errorBundle,
					Connection conn) throws BusinessRuleException {

		Vector vDatas = new Vector();
		String strXml = "";
		long lIdLogWsFich = 0;
		CenshpLogWebserviceFich pWsFich = new CenshpLogWebserviceFich();

		Log.getInstance().trace("Inicio procesar fichero GENERAL DIARIAS");

		// Only the checked exceptions listed below are caught and rethrown unchecked. BusinessRuleException
		// and runtime exceptions propagate, and then no id is returned.
		try {
			/***************Consultat mediciones General  ************/

			vDatas = obtainDatas(conn, strLanguage, strCountry,dateBegin, dateEnd);
			/*************Creación del fichero en Formato XML ****************/
			strXml = createFichero(vDatas);
			/********* Envío de la información a través de Web Services y FTP *********/

			// 1. Obtener nombre + Dar Formato
			String strNomFichero = CenShpGcFicherosHelper.obtenerNombreFichero(conn,
					CenShpShared.getCodFichGenDiarias(conn, errorBundle), true);
			// 3. Enviar los ficheros a Web Services
			if (!strXml.equals("")) {
				// createFichero always returns at least the root and the header, so a range
				// without rows is still sent. strNomFichero is only used by this manual branch.
				if (boManual) { // Envio por FTP
					CenShpGcFicherosHelper.envioFichero(strNomFichero,
							errorBundle, strXml, conn);
				} else { // Envio por Web Services
					// newId(conn) runs before the getter. That id goes to callWs and is returned;
					// on the manual path the result stays 0.
					pWsFich.newId(conn);
					lIdLogWsFich = pWsFich.getIdLogWebserviceFicheros();
					CenShpWsHelper.callWs(strXml, 3,
							lIdLogWsFich);
				}
			}
			Log.getInstance().trace(
					"Fin procesar fichero GENERAL DIARIAS");
		} catch (java.sql.SQLException e) {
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
		return lIdLogWsFich;
	}
	
	/**
	 * Obtención de los datos de las mediciones diarias generales
	 * 
	 * @param conn
	 *            Connection to the database
	 * @param strLanguage
	 *            Código de Idioma
	 * @param strCountry
	 *            Código de país
	 * @param dateBegin
	 *            Fecha de inicio
	 * @param dateEnd
	 *            Fecha de fin
	 * @exception SQLException
	 *                Errores en SQL
	 * @exception BusinessRuleException
	 *                Error de dominio
	 * @return Vector
	 */
	private static Vector obtainDatas(Connection conn, String strLanguage,
			String strCountry, Date dateBegin, Date dateEnd)
			throws SQLException, BusinessRuleException,GcqsQuerySystemException {
		// Passes four argument sets, each the same begin and end strings, to one query method.
		// Returns a vector with a single element: the rows of the third result, each as [Date
		// DIADEGAS, Long ENERGIA, String POSICION]. createFichero depends on this nesting and
		// order.
		String strMethodName = ""; // Nombre del método
		Vector results = new Vector(); // Vector de resultados
		Vector argumentsValues = new Vector(); // Vector de argumentos
		Vector arguments = new Vector(); // Vector de argumentos
		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;
		try {
			// Set date format
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy-MM-dd");
			// Time of day is dropped, so both bounds reach the query as yyyy-MM-dd strings.
			String strDateBegin = format.format(dateBegin);
			String strDateEnd = format.format(dateEnd);
			/*******************************************************************************/
			// Argument1
			argumentsValues = new Vector();
			arguments = new Vector();
			// Fecha de inicio
			arguments.add(strDateBegin);
			// Fecha final
			arguments.add(strDateEnd);
			argumentsValues.add(arguments);
			/********************************************************************************/
			// Argument2
			arguments = new Vector();
			// Fecha de inicio
			arguments.add(strDateBegin);
			// Fecha final
			arguments.add(strDateEnd);
			argumentsValues.add(arguments);
			/********************************************************************************/
			// Argument3
			arguments = new Vector();
			// Fecha de inicio
			arguments.add(strDateBegin);
			// Fecha final
			arguments.add(strDateEnd);
			argumentsValues.add(arguments);
			/********************************************************************************/
			// Argument4
			arguments = new Vector();
			// Fecha de inicio
			arguments.add(strDateBegin);
			// Fecha final
			arguments.add(strDateEnd);
			argumentsValues.add(arguments);
			// ****************************************************************************/
			/******************* Obtenemos los datos de las entregas **********/
			/******************* de medicion diaria en la infraestructura **********/
			strMethodName = "CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_METHOD";
			querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0,
					null, 0, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			results = querySystem.getResults();

			// Vector con todos los datos obtenidos para la medicion General
			Vector vDatas = new Vector();

			// Position 1 of each result entry holds its ResultSet.
			Vector aux = (Vector) results.get(0);
			resul = (ResultSet) aux.elementAt(1);
			
			Vector vResult = new Vector();
			/******************************************************************************/

			// Solo se usa el tercer resultado de la consulta
			aux = (Vector) results.get(2);
			resul = (ResultSet) aux.elementAt(1);
			vResult = new Vector();
			// Vector con los datos de la rigen Regas
			Vector vDatasRegas = new Vector();
			// Math.round makes 0.4 into 0 and -2.5 into -2, and SQL NULL reads as 0.0. Any row
			// that ends up as 0 is later skipped by createFichero.
			while (resul.next()) {
				vResult = new Vector();
				// DIADEGAS
				vResult.add(resul.getDate("DIADEGAS"));
				// ENERGIA
				vResult.add(new Long(Math.round(resul.getDouble("ENERGIA"))));
				// POSICION
				vResult.add(resul.getString("POSICION"));
				vDatasRegas.add(vResult);
			}
			// vDatas always has exactly one element, even when the third result has no rows.
			vDatas.add(vDatasRegas);
			return vDatas;
		} finally {
			//Cerramos el resulset.
			if (resul != null) {
				// The ResultSet is closed before the query's statements. The finally block runs on
				// both the return and any exception.
				resul.close();
				resul = null;
			}
			if (querySystem != null) {
				querySystem.closeStatements();
				querySystem = null;
			}
		}
	}

	/**
	 * Creación del Fichero XML
	 * 
	 * @param vDatas
	 *            Lista de filas
	 * @exception ParserConfigurationException
	 *                Error al crear el documento
	 * @exception TransformerException
	 *                Error al generar el XML
	 */
	private static String createFichero(Vector vDatas)
			throws ParserConfigurationException, TransformerException {
		
		// Writes the root, a header with tipoEnvio GENERAL, and a medicionDiaria container. For
		// each element of vDatas every row is considered. obtainDatas returns one
		// element, so one medicionesDiariaGeneral is produced per written row.
		Document document = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;				
		builder = factory.newDocumentBuilder();
		document = builder.newDocument();
		
		Element root = null;
		Date diaGas = null;
		String energia = "";
		String posicion = "";

		root = document.createElement("tns:envioMedicionDiaria");
		root.setAttribute("xmlns:tns", "http://service.api.siommrb.enagas.es");
		root.setAttribute("xmlns:xsi",
				"http://www.w3.org/2001/XMLSchema-instance");

		document.appendChild(root);
		/***************** Cabecera **********************/
		Element cabeceraEnvio = document.createElement("cabeceraEnvio");
		root.appendChild(cabeceraEnvio);
		/***************** Tipo envio **********************/
		// Tipo de envio
		Element tipoEnvio = document.createElement("tipoEnvio");
		tipoEnvio.appendChild(document.createTextNode("GENERAL"));
		cabeceraEnvio.appendChild(tipoEnvio);

		/****************** MedicionDiaria ****************************/
		Element medicionDiaria = document.createElement("medicionDiaria");
		root.appendChild(medicionDiaria);
		// Vector para leer los objetos Vector incluidos en la lista

		Vector vDataExisDiaria = new Vector();
		Vector vExisDiaria = new Vector();
		
		for (int i = 0; i < vDatas.size(); i++) {
			vDataExisDiaria = (Vector) vDatas.elementAt(i);
			for (int j = 0; j < vDataExisDiaria.size(); j++){
				vExisDiaria = (Vector) vDataExisDiaria.elementAt(j);
				if (!vExisDiaria.isEmpty()) {
				  diaGas = (Date) vExisDiaria.get(0);
				  energia = String.valueOf(vExisDiaria.get(1));
				  posicion = (String) vExisDiaria.get(2);
				  // energia is the text of a Long, so "0" matches exactly a rounded value of zero.
				  // A null POSICION also skips the row, leaving medicionDiaria empty.
				  if (!energia.equals("0") && posicion != null) {
					/*************** Mediciones diaria General ***************************/
					Element medicionDiariaGeneral = document.createElement("medicionesDiariaGeneral");
					medicionDiaria.appendChild(medicionDiariaGeneral);
					// Cantidad
					Element cantidadkWh = document.createElement("cantidadkWh");
					cantidadkWh.appendChild(document.createTextNode(energia));
					medicionDiariaGeneral.appendChild(cantidadkWh);
					// Codigo de posicion
					Element codInfr = document.createElement("codPosicion");
					codInfr.appendChild(document.createTextNode(posicion));
					medicionDiariaGeneral.appendChild(codInfr);
					// Fecha del movimiento
					SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);
					/****************** fechaMovimiento *********************************************/
					Element fechaMov = document.createElement("fechaMovimiento");
					fechaMov.appendChild(document.createTextNode(formatter.format(diaGas)));
					medicionDiariaGeneral.appendChild(fechaMov);
				  }
				} //if (!vExisDiaria.isEmpty()){
			  } // if (!vDataExisDiaria.isEmpty()){
		} // for vDatas.
				
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		// Pretty-printing
		transformer.setOutputProperty(OutputKeys.METHOD,"xml");
		// INDENT adds whitespace between elements. The XML declaration is still written, since
		// OMIT_XML_DECLARATION is not set.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");

		DOMSource source = new DOMSource(document);

		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);

		transformer.transform(source, result);
		return writer.toString();
	}



}
