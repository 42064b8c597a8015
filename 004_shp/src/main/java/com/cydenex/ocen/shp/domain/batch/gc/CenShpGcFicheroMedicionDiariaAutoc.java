/*
 * Builds the daily self-consumption XML for a date range and delivers it as a file or through the
 * web service. generateXMLAutocDiarias calls obtainDatas, which reads two global constants and
 * runs a single named query filtered by them and by the day-only date range, copying each row as
 * [gas day, rounded energy, infrastructure]. createFichero then writes a fixed header and at most
 * one measurement, taken from the first row, and serializes the document to an indented string.
 * The connection belongs to the caller. The result set and statements are closed before
 * obtainDatas returns.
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
 * Genera los ficheros de medición diaria autoconsumo
 * 
 */
public class CenShpGcFicheroMedicionDiariaAutoc {
	/**
	 * The quoted T and Z are literals, so fechaMovimiento carries the formatter's local time with
	 * a fixed Z suffix.
	 */
	private static final String _DATE_FORMAT_DATE = "yyyy-MM-dd\'T\'HH:mm:ss\'Z\'";
	
    /**
     * Builds the daily self-consumption XML and sends it as a file or through the web service.
     * Returns the web service log id, which stays 0 when sending manually or when nothing is sent.
     * Checked errors other than BusinessRuleException are printed and rethrown unchecked.
     */
    public static long generateXMLAutocDiarias(boolean boManual, Date dateBegin, Date dateEnd, String strLanguage, 
    		String strCountry, ResourceBundle errorBundle, Connection conn) throws BusinessRuleException {
		 
		 Vector vDatas = new Vector();
		 String strXml = "";
		 
		 // Stays 0 unless the web service branch runs, and that 0 is what the caller receives in
		 // every other case.
		 long lIdLogWsFich = 0;
		 CenshpLogWebserviceFich pWsFich = new CenshpLogWebserviceFich();
		 
		 Log.getInstance().trace("Inicio procesar fichero AUTOCONSUMOS DIARIOS");
		 
		 try {
			 vDatas = obtainDatas(conn, strLanguage,  strCountry, errorBundle, dateBegin, dateEnd);
			 
			 // createFichero needs no connection; every value it writes comes from vDatas or fixed
			 // text.
			 strXml = createFichero(vDatas);
			 
			 //Se obtiene el nombre del fichero a enviar
			 String strNomFichero = CenShpGcFicherosHelper.obtenerNombreFichero(conn, CenShpShared.getCodFichAutoDiarias(conn, errorBundle), true);
			 
			 if (!strXml.equals("")) {
				 if (boManual) {
					 // Envio Fichero
					 CenShpGcFicherosHelper.envioFichero(strNomFichero, errorBundle, strXml, conn);
					 
				 } else {
					 //ENVIAR POR WEBSERVICE
					 pWsFich.newId(conn);
					 // The id is read from the record newId just created, so the two calls must
					 // stay in this order; the same id is passed to callWs and returned to the
					 // caller.
					 lIdLogWsFich = pWsFich.getIdLogWebserviceFicheros();
					 
		        	CenShpWsHelper.callWs(strXml, 2, 
		        			lIdLogWsFich);
		         }
			 }
			 
			 Log.getInstance().trace("Fin procesar fichero AUTOCONSUMOS DIARIOS");
			 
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
		}
		
		 return lIdLogWsFich;
	}
	
	private static Vector obtainDatas(Connection conn, String strLanguage, 
			String strCountry, ResourceBundle errorBundle, Date dateBegin, Date dateEnd) 
	throws SQLException, BusinessRuleException, GcqsQuerySystemException {
		String strMethodName = "";
		Vector results = new Vector();
		Vector argumentsValues = new Vector();
		Vector arguments = new Vector();
		
		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;
		try {
			
	        // get the CTE (Tipo de Infraestructura)
	        String strCTETIPOINFRAESTRUCTURA = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_INFRAESTRUCTURA", errorBundle);
	        Log.getInstance().trace("_CTE_TIPO_INFRAESTRUCTURA=" + strCTETIPOINFRAESTRUCTURA + ";");
	        
	        // get the CTE (Codigo Contrato Infra Sagunto)
	        String strCTECODIGOCONTRATOINFRASAGUNTO = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_CONTRATO_INFRA_UNO", errorBundle);
	        Log.getInstance().trace("_CTE_CODIGO_CONTRATO_INFRA_SAGUNTO=" + strCTECODIGOCONTRATOINFRASAGUNTO + ";");
			
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			
			String strDateBegin = format.format(dateBegin);
			String strDateEnd = format.format(dateEnd);
			argumentsValues = new Vector();
			arguments = new Vector();
			// The single argument list is, in order, [infrastructure type, contract code, begin
			// day, end day].
			arguments.add(strCTETIPOINFRAESTRUCTURA);
			arguments.add(strCTECODIGOCONTRATOINFRASAGUNTO);
			arguments.add(strDateBegin);
			arguments.add(strDateEnd);
			argumentsValues.add(arguments);
			
			strMethodName = "CENSHP_GC_XML_MEDICIONES_DIARIAS_AUTOC_METHOD";
			querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0, null, 0, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			results = querySystem.getResults();
						
			// Only the first query's result set is read; element 1 of its Vector is the open
			// ResultSet.
			Vector aux = (Vector) results.get(0);
			resul = (ResultSet) aux.elementAt(1);
			Vector vResult = new Vector();
			Vector vDatas = new Vector();
			
			while (resul.next()){
				vResult = new Vector();
				vResult.add(resul.getDate("DIADEGAS"));
				// Rounded half up, so 99.5 becomes 100; unlike the general file, zero energy rows
				// are kept.
				vResult.add(new Long(Math.round(resul.getDouble("ENERGIA"))));
				vResult.add(resul.getString("INFRAESTRUCTURA")); 
				vDatas.add(vResult);
			}
			
			// The rows are already copied, so closing the result set in finally leaves the
			// returned data usable.
			return vDatas;
		} finally {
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

    private static String createFichero(Vector vDatas) throws ParserConfigurationException, TransformerException {
        
        Document document = null;
            
		//Create a DocumentBuilderFactory object.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		
		//Create a DocumentBuilder object.
		DocumentBuilder builder = factory.newDocumentBuilder();
		
		//Create an empty Document object.
		document = builder.newDocument();
        
        Element root = null;
        
        // Starts as the current time and is overwritten from the first row; it is formatted only
        // inside the non-empty branch.
        Date diaGas = new Date(new java.sql.Date(new Date().getTime()).getTime());
    	String energia="";
    	String codInfra="";
    	String strXml = "";
        
        //Create and append root element
        root = document.createElement("tns:envioMedicionDiaria");
        // The tns prefix is part of the element name given to createElement, so this attribute is
        // its only namespace declaration.
        root.setAttribute("xmlns:tns", "http://service.api.siommrb.enagas.es");
        root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        
        document.appendChild(root);

        //Create and append cabeceraEnvio
        Element cabeceraEnvio = document.createElement("cabeceraEnvio");
        root.appendChild(cabeceraEnvio);
        {
        	// tipoEnvio
        	final Element tipoEnvio = document.createElement("tipoEnvio");
        	tipoEnvio.appendChild(document.createTextNode("AUTOCONSUMOS"));
        	cabeceraEnvio.appendChild(tipoEnvio);
        	
        }
        
        // 4. Create and append medicionDiaria element.
        Element medicionDiaria = document.createElement("medicionDiaria");
        root.appendChild(medicionDiaria);
        
        // Medicion Diaria Autoconsumo
        Element medicionDiariaAutoc = document.createElement("medicionesDiariaAutoconsumo");
        medicionDiaria.appendChild(medicionDiariaAutoc);
        
        // Solo se envia la primera fila obtenida
        Vector vDataExisDiaria = new Vector();
        // Only row 0 is used, and any further rows are ignored. With no rows,
        // medicionesDiariaAutoconsumo is written empty, yet the serialized XML is not empty, so
        // the caller still sends it.
        if (!vDatas.isEmpty()) {
	        vDataExisDiaria = (Vector)vDatas.elementAt(0);
        
	        // DiaGas
	        diaGas = (Date) vDataExisDiaria.get(0);
	        
	        // Energia
	        energia = String.valueOf(vDataExisDiaria.get(1));
	        
	        // Codigo Infraestructura
	        codInfra = (String)vDataExisDiaria.get(2);
        	        
	        // Cantidad kWh
	        final Element cantidadkWh = document.createElement("cantidadkWh");
        	cantidadkWh.appendChild(document.createTextNode(energia));
        	medicionDiariaAutoc.appendChild(cantidadkWh);
        	
        	// Codigo Infra
        	final Element codInfr = document.createElement("codInfr");
        	codInfr.appendChild(document.createTextNode(codInfra));
        	medicionDiariaAutoc.appendChild(codInfr);
        	
        	// Children are appended in the order cantidadkWh, codInfr, fechaMovimiento.
        	SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);
        	
        	// Fecha Movimiento
        	final Element fechaMov = document.createElement("fechaMovimiento");
        	fechaMov.appendChild(document.createTextNode(formatter.format(diaGas)));
        	medicionDiariaAutoc.appendChild(fechaMov);
        	
        }
        
        // 5. Create a Transformer.
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        
        //6. Create a DOMSource object.
        DOMSource source = new DOMSource(document);

        //7. Create a StreamResult object.
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);

        //Transform source into result.
        transformer.transform(source, result);
        
        strXml = writer.toString();
        
        // The full document is logged at info level before it is returned.
        Log.getInstance().info("XML=" + strXml);
        
        return strXml;
   }
}
