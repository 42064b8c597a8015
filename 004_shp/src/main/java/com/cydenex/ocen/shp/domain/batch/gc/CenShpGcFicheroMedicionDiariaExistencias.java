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
 * Builds the daily stock measurement XML for a date range. A manual call sends it through
 * CenShpGcFicherosHelper; otherwise it goes through CenShpWsHelper.
 */
public class CenShpGcFicheroMedicionDiariaExistencias {

	/**
	 * The Z is a quoted literal. SimpleDateFormat prints the fields in the JVM default time zone
	 * and then appends the letter Z without any conversion.
	 */
	private final static String _DATE_FORMAT_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	
	public CenShpGcFicheroMedicionDiariaExistencias() {
	}

	/**
	 * Generación de los fichero XML y envío de fichero de mediciones diarias
	 * de existencias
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

	public static long generateXMLExisDiarias(boolean boManual,
			Date dateBegin, Date dateEnd, String strLanguage,
			String strCountry, ResourceBundle errorBundle, Connection conn) throws BusinessRuleException {

		Vector vDatas = new Vector();
		String strXml = "";
		String strNomFichero = "";
		long lIdLogWsFich = 0;
		CenshpLogWebserviceFich pWsFich = new CenshpLogWebserviceFich();

		Log.getInstance().trace("Inicio procesar fichero EXISTENCIAS DIARIAS");

		// Every failure in this block is caught below and printed; BusinessRuleException is
		// rethrown as it is and any other exception rethrown unchecked, so it reaches the caller.
		try {
			/*************** Obtención de todos los datos de SWOEN ************/

			vDatas = obtainDatas(conn, strLanguage, strCountry, errorBundle,
					dateBegin, dateEnd);
			/************* Creación del fichero en Formato XML ****************/
			strXml = createFichero(vDatas);
			/********* Envío de la información a través de Web Services y FTP *********/

			// 1. Obtener nombre + Dar Formato
			strNomFichero = CenShpGcFicherosHelper.obtenerNombreFichero(conn, 
					CenShpShared.getCodFichExisDiarias(conn, errorBundle), true);

			// 3. Enviar los ficheros a Web Services
			if (!strXml.equals("")) {
				// createFichero always returns at least the root and the header, so a range with
				// no rows is still sent. strNomFichero is only used by this manual branch.
				if (boManual) { // Envio por FTP					
					CenShpGcFicherosHelper.envioFichero(strNomFichero, errorBundle, strXml, conn);
				}else{ // Envio por Web Services 					
					// newId(conn) runs before the getter. The same id goes to callWs and is
					// returned, so the result stays 0 on the manual path or if an exception is
					// caught first.
					pWsFich.newId(conn);
					lIdLogWsFich = pWsFich.getIdLogWebserviceFicheros();					
					CenShpWsHelper.callWs(strXml, 1, lIdLogWsFich);
				}
			}

			Log.getInstance().trace("Fin procesar fichero EXISTENCIAS DIARIAS");
		} catch (BusinessRuleException e) {
			e.printStackTrace();
			throw e;
		} catch (java.sql.SQLException e) {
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
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		return lIdLogWsFich;
	}

	/**
	 * Obtención de los datos de existencias mediciones diarias
	 * 
	 * @param conn
	 *            Connection to the database
	 * @param strLanguage
	 *            Código de Idioma
	 * @param strCountry
	 *            Código de país
	 * @param errorBundle
	 *            handle to the resources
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
			String strCountry, ResourceBundle errorBundle, Date dateBegin,
			Date dateEnd) throws SQLException, BusinessRuleException,GcqsQuerySystemException {
		// Returns one vector per result row, as [Date DIADEGAS, Long ENERGIA, Long VOLUMEN, String
		// INFRAESTRUCTURA]. createFichero reads these by index, so the order must stay.
		String strMethodName = ""; // Nombre del método
		Vector results = new Vector(); // Vector de resultados
		Vector argumentsValues = new Vector(); // Vector de argumentos
		Vector arguments = new Vector(); // Vector de argumentos
		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;

		try {
			// Parámetros globales
			// _CTE_TIPO_INFRAESTRUCTURA
			String strCTETIPOINFRAESTRUCTURA = CenShpShared
					.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_INFRAESTRUCTURA",errorBundle);
			Log.getInstance().trace("_CTE_TIPO_INFRAESTRUCTURA="+ strCTETIPOINFRAESTRUCTURA + ";");
			// _CTE_CODIGO_CONTRATO_INFRA_SAGUNTO
			String strCTECODIGOCONTRATOINFRASAGUNTO = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_CONTRATO_INFRA_UNO", errorBundle);
			Log.getInstance().trace	("_CTE_CODIGO_CONTRATO_INFRA_SAGUNTO=" + strCTECODIGOCONTRATOINFRASAGUNTO + ";");
			// Set date format
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// The yyyy-MM-dd pattern drops the time of day, so both bounds reach the query as
			// whole days.
			String strDateBegin = format.format(dateBegin);
			String strDateEnd = format.format(dateEnd);
			// Argument1	
			argumentsValues = new Vector(); 
			arguments  = new Vector(); 
			//CTE_TIPO_INFRAESTRUCTURA
			arguments.add(strCTETIPOINFRAESTRUCTURA);
			//CTE_CODIGO_CONTRATO_INFRA_UNO
			arguments.add(strCTECODIGOCONTRATOINFRASAGUNTO);
			// Fecha de inicio
			arguments.add(strDateBegin);
			// Fecha final
			arguments.add(strDateEnd);
			// The single argument set is ordered as tipo infraestructura, contract code, begin,
			// end. Reordering changes what each query parameter receives.
			argumentsValues.add(arguments);			
			/*******************************************************************************/
			/******************* Obtenemos los datos de existencia **********/
			/******************* de medicion diaria en la infraestructura **********/
			strMethodName = "CENSHP_GC_XML_MEDICIONES_EXIST_DIARIAS_METHOD";
			querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0, null, 0, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			results = querySystem.getResults();
			Vector aux = (Vector) results.get(0);
			resul = (ResultSet) aux.elementAt(1);
            Vector vResult = new Vector();
            Vector vDatas = new Vector();
            while (resul.next()){
            	// Math.round rounds half up to a whole number: 1234.5 gives 1235 and -2.5 gives
            	// -2. SQL NULL reads as 0.0 and becomes 0.
            	vResult = new Vector();
            	// DIADEGAS
            	vResult.add(resul.getDate("DIADEGAS"));
            	// ENERGIA
            	vResult.add(new Long(Math.round(resul.getDouble("ENERGIA"))));
            	// VOLUMEN
            	vResult.add(new Long(Math.round(resul.getDouble("VOLUMEN"))));
            	// INFRAESTRUCTURA
            	vResult.add(resul.getString("INFRAESTRUCTURA"));
            	vDatas.add(vResult);            	
            }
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
	private static String createFichero(Vector vDatas) throws ParserConfigurationException, TransformerException{
		// Only the first row of vDatas is written and later rows are ignored. With no rows,
		// medicionesDiariaExistencia is left without children.
		Document document = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;				
		builder = factory.newDocumentBuilder();
		document = builder.newDocument();		
		
		Element root = null;
		// This default is never written out, because fechaMovimiento is only added when a row
		// exists, and then diaGas comes from that row.
		Date 	diaGas = new Date(new java.sql.Date(new Date().getTime()).getTime());
		String 	energia = "";
        String 	volumen = "";
        String 	codInfra = "";
		String strBody = "";        

		root = document.createElement("tns:envioMedicionDiaria"); 
		root.setAttribute("xmlns:tns", "http://service.api.siommrb.enagas.es");
	    root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		document.appendChild(root);
		/*************** Cabecera **********************/
		Element cabeceraEnvio = document.createElement("cabeceraEnvio");  
		root.appendChild(cabeceraEnvio);
		/************** Tipo envio **********************/ 
		// Tipo de envio
		Element tipoEnvio  = document.createElement("tipoEnvio");  
		tipoEnvio.appendChild(document.createTextNode("EXISTENCIAS"));
		cabeceraEnvio.appendChild(tipoEnvio);
		/****************** Mediciones diaria Existencia ****************************/
		Element medicionDiaria = document.createElement("medicionDiaria");  		
		root.appendChild(medicionDiaria);
		Element medicionDiariaExis = document.createElement("medicionesDiariaExistencia");
		medicionDiaria.appendChild(medicionDiariaExis);
		// Cargo los datos en los Nodos de su campo

        Vector vDataExisDiaria = new Vector();
        if(!vDatas.isEmpty()){
            vDataExisDiaria  = (Vector)vDatas.elementAt(0);
            diaGas         	 = (Date)vDataExisDiaria.get(0);
            // This is the text of the Long built in obtainDatas, so 1235 is written as "1235",
            // with no decimals or grouping.
            energia			 =String.valueOf(vDataExisDiaria.get(1));
			volumen			 =String.valueOf(vDataExisDiaria.get(2));
			codInfra		 =(String)vDataExisDiaria.get(3);
				
			// Cantidad
			Element cantidadkWh = document.createElement("cantidadkWh");  
			cantidadkWh.appendChild(document.createTextNode(energia));
			medicionDiariaExis.appendChild(cantidadkWh);
			// Cantidad m3
			Element cantidadm3 = document.createElement("cantidadMetroCubico");  
			cantidadm3.appendChild(document.createTextNode(volumen));
			medicionDiariaExis.appendChild(cantidadm3);
			// Codigo de infraestructura
			Element codInfr = document.createElement("codInfr");
			codInfr.appendChild(document.createTextNode(codInfra));
			medicionDiariaExis.appendChild(codInfr);
			// Fecha del movimiento
			SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);				
			Element fechaMov = document.createElement("fechaMovimiento");
			fechaMov.appendChild(document.createTextNode(formatter.format(diaGas)));
			medicionDiariaExis.appendChild(fechaMov);
        } 

		// Build the XML string

		TransformerFactory transformerFactory = TransformerFactory
				.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		// Pretty-printing
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");

		DOMSource source = new DOMSource(document);

		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);

		transformer.transform(source, result);
		strBody = writer.toString();
		return strBody;
	}
}
