/*
 * Builds the general final-measurement XML for a date range and delivers it. generateXmlGeneDefin
 * calls obtainDatas, which runs a named query method with the same date pair for each of its four
 * queries and keeps only the rows of the third result set. createFichero then turns those rows
 * into a DOM tree, with a header and one detail per positioned day with non-zero energy, and
 * serializes it to an indented string. The caller's connection is used throughout and is not
 * closed here. Result sets and statements opened by the query are closed before obtainDatas
 * returns.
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
 * Genera los ficheros de medición definitiva general
 * 
 */
public class CenShpGcFicheroMedicionDefinitivaGeneral {
	
	/**
	 * Pattern for each fecha element. The quoted T and Z are literal text, so the formatter writes
	 * local time followed by a fixed Z and computes no offset; midnight of a gas day prints as
	 * 00:00:00Z.
	 */
	private static final String _DATE_FORMAT_DATE = "yyyy-MM-dd\'T\'HH:mm:ss\'Z\'";
	/**
	 * Builds the general final-measurement XML for the date range and sends it either as a file
	 * (boManual) or through the web service. SQL, parser, query, transformer and I/O errors are
	 * printed and rethrown unchecked; BusinessRuleException propagates as it is.
	 */
	public static void generateXmlGeneDefin(boolean boManual, Date dateBegin, Date dateEnd, String strLanguage, 
			String strCountry, ResourceBundle errorBundle, Connection conn) throws BusinessRuleException {		 
		 Vector vDatas = new Vector();
		 String strXml = "";
		 
		 long lIdLogWsFich = 0;
		 
		 CenshpLogWebserviceFich pWsFich = new CenshpLogWebserviceFich();
		 // Holds the web service log ids to report by mail; in this method it receives at most the
		 // one id created for this run.
		 List lIdLogs = new Vector();
		 
		 Log.getInstance().trace("Inicio procesar fichero GENERAL DEFINITIVAS");
		 
		 try {
			 // vDatas has a single element: the list of rows from the third query, each row being
			 // [gas day, rounded energy, position].
			 vDatas = obtainDatas(conn, strLanguage,  strCountry, dateBegin, dateEnd);
			 
			 strXml = createFichero(vDatas, dateBegin, dateEnd, conn, errorBundle);
			 
			 //Se obtiene el nombre del fichero a enviar
			 String strNomFichero = CenShpGcFicherosHelper.obtenerNombreFichero(conn, CenShpShared.getCodFichGenDefin(conn, errorBundle), true);
			 
			 // The file name above is resolved before this check, so it is looked up whether or
			 // not anything is sent.
			 if (!strXml.equals("")) {
				 if (boManual) {
					 // Envio Fichero
					 CenShpGcFicherosHelper.envioFichero(strNomFichero, errorBundle, strXml, conn);
					 
				 } else {
					 //ENVIAR POR WEBSERVICE
					 pWsFich.newId(conn);
					 // The id is read from the log record that newId just created, so newId must
					 // run first; the same id goes to the web service call and into the list for
					 // the notification mail.
					 lIdLogWsFich = pWsFich.getIdLogWebserviceFicheros();
					 lIdLogs.add(lIdLogWsFich);
					 
		        	CenShpWsHelper.callWs(strXml, 8, 
		        			lIdLogWsFich);
		        	
		        	// The mail is sent only after callWs returns; if callWs throws, this line is
		        	// not reached and no mail goes out.
		        	CenShpGcFicherosHelper.sendMailFichWebservice(lIdLogs, conn, errorBundle);
		        }
			 }
			 
			 Log.getInstance().trace("Fin procesar fichero GENERAL DEFINITIVAS");
			 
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
			
	}
	
	/**
	 * Runs the query method and returns [[row, row, ...]] built from the third result set. Rows
	 * are copied into Vectors before the finally block closes the result set, so the returned data
	 * stay usable after return.
	 */
	private static Vector obtainDatas(Connection conn, String strLanguage, 
			String strCountry, Date dateBegin, Date dateEnd) throws SQLException, BusinessRuleException, GcqsQuerySystemException {
		String strMethodName = "";
		Vector results = new Vector();
		Vector argumentsValues = new Vector();
		Vector arguments = new Vector();
		
		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;
		try {
			
			// Only the day is sent to the query, so any time of day in dateBegin or dateEnd is
			// dropped.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			
			String strDateBegin = format.format(dateBegin);
			String strDateEnd = format.format(dateEnd);
			argumentsValues = new Vector();
			arguments = new Vector();
			
			// Cada consulta del metodo recibe el mismo rango de fechas
			arguments.add(strDateBegin);
			arguments.add(strDateEnd);
			argumentsValues.add(arguments);
			
			// Four identical [begin, end] lists are added, one per entry of argumentsValues, in
			// query order.
			arguments = new Vector();
			arguments.add(strDateBegin);
			arguments.add(strDateEnd);
			argumentsValues.add(arguments);
			
			arguments = new Vector();
			arguments.add(strDateBegin);
			arguments.add(strDateEnd);
			argumentsValues.add(arguments);
			
			arguments = new Vector();
			arguments.add(strDateBegin);
			arguments.add(strDateEnd);
			argumentsValues.add(arguments);
			
			strMethodName = "CENSHP_GC_XML_MEDICIONES_GENERAL_DIARIAS_METHOD";
			querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0, null, 0, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			// results holds one Vector per query, and element 1 of each is that query's open
			// ResultSet.
			results = querySystem.getResults();
			
			Vector vDatas = new Vector();
			
			Vector aux = (Vector) results.get(0);
			resul = (ResultSet) aux.elementAt(1);
			
			Vector vResult = new Vector();
				// Solo se usan los datos del tercer resultado
				aux = (Vector) results.get(2);
				resul = (ResultSet) aux.elementAt(1);
				vResult = new Vector();
				Vector vDatasRegas = new Vector();
				while (resul.next()){
					vResult = new Vector();
					vResult.add(resul.getDate("DIADEGAS"));
					// Energy is rounded half up to a whole number: 1234.5 becomes 1235 and 0.4
					// becomes 0, and a 0 later keeps the row out of the XML.
					vResult.add(new Long(Math.round(resul.getDouble("ENERGIA"))));
					vResult.add(resul.getString("POSICION")); 
					vDatasRegas.add(vResult);
				}
			// Wrapping the rows as one element makes createFichero's outer loop run once and
			// produce a single medicionesDefinitivaGeneral block.
			vDatas.add(vDatasRegas);
			
			return vDatas;
		} finally {
			// The result set is closed before the query's statements, and both run even when
			// reading fails.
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

	// XML General Definitiva
    private static String createFichero(Vector vDatas, Date dateBegin, Date dateEnd, Connection conn, ResourceBundle errorBundle) throws ParserConfigurationException, TransformerException, SQLException, BusinessRuleException {
        // The document is built as a root, then cabeceraEnvio with tipoEnvio, tipoInformacion,
        // month and year, then medicionDefinitiva with one medicionesDefinitivaGeneral block per
        // element of vDatas.
        Document document = null;
        
        SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);
        
        //Create a DocumentBuilderFactory object.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

        //Create a DocumentBuilder object.
        DocumentBuilder builder = factory.newDocumentBuilder();

        //Create an empty Document object.
        document = builder.newDocument();
        
        Element root = null;
        
    	String energia="";
        String posicion="";
        java.sql.Date dDiaGas = null;
        
      //Create and append root element
        root = document.createElement("tns:envioMedicionDefinitiva");
        // The prefix is part of the plain element name passed to createElement, so the tns
        // namespace is declared only through this xmlns attribute.
        root.setAttribute("xmlns:tns", "http://service.api.siommrb.enagas.es");
        root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        
        document.appendChild(root);

        //CABECERA ENVIO
        Element cabeceraEnvio = document.createElement("cabeceraEnvio");
        root.appendChild(cabeceraEnvio);
        {
        	Element tipoEnvio = document.createElement("tipoEnvio");
        	tipoEnvio.appendChild(document.createTextNode("GENERAL"));
        	cabeceraEnvio.appendChild(tipoEnvio);
        	
        	// tipoInformacion
        	String strTipoInformacion = CenShpGcFicherosHelper.obtenerTipoInformacion(
        			conn, CenShpShared.getCteTipoInformacion(conn, errorBundle));
        	
        	Element tipoInformacion = document.createElement("tipoInformacion");
        	tipoInformacion.appendChild(document.createTextNode(strTipoInformacion));
        	cabeceraEnvio.appendChild(tipoInformacion);
        	
            // Month
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateEnd);
            // Month and year come from dateEnd, not dateBegin. Calendar.MONTH is zero-based, so a
            // dateEnd in March yields 2 and is written as 3, with no leading zero.
            String strMonth = String.valueOf(cal.get(Calendar.MONTH) + 1);
            Element month = document.createElement("month");
            month.appendChild(document.createTextNode(strMonth));
            cabeceraEnvio.appendChild(month);
            
            //Year
            String strYear = String.valueOf(cal.get(Calendar.YEAR));
            Element year = document.createElement("year");
            year.appendChild(document.createTextNode(strYear));
            cabeceraEnvio.appendChild(year);
            
        }
        
        Element detalles = null;
        
        Element medicionDiaria = document.createElement("medicionDefinitiva");
        root.appendChild(medicionDiaria);	
        
        Vector vDataExisDiaria = new Vector();
        Vector vExisDiaria = new Vector();
        
        for (int i=0; i<vDatas.size();i++){     
        	vDataExisDiaria = (Vector)vDatas.elementAt(i);
        	Element medicionDiariaGeneral = document.createElement("medicionesDefinitivaGeneral");
        	medicionDiaria.appendChild(medicionDiariaGeneral);
            
        	for (int j=0; j<vDataExisDiaria.size();j++){ 
        	
        		vExisDiaria=(Vector)vDataExisDiaria.elementAt(j);
        	
        		// Energia
        		energia = String.valueOf((Long)vExisDiaria.get(1));
        	
        		// Posicion
        		posicion = (String)vExisDiaria.get(2);
        	
        		// DiaGas
	            dDiaGas = (java.sql.Date) vExisDiaria.get(0);
    	        
    	        // A row is skipped when its rounded energy is exactly 0 or its position is null;
    	        // ENERGIA 0.4 rounds to 0 and produces no detalles.
    	        if (!energia.equals("0") && (posicion != null)){
    	        	
    	        	// codPosicion is written only when the first row passes the filter, and it
    	        	// takes that row's position. Later rows add only detalles under the same
    	        	// block.
    	        	if (j==0) {
	                	Element codPos = document.createElement("codPosicion");
		        		codPos.appendChild(document.createTextNode(posicion));
	                	medicionDiariaGeneral.appendChild(codPos);
	                }
    	        
    	        	detalles = document.createElement("detalles");
	                
		        	final Element fechaInicio = document.createElement("fecha");
		        	// The gas day is formatted with _DATE_FORMAT_DATE in the formatter's local
		        	// time zone.
		        	fechaInicio.appendChild(document.createTextNode(formatter.format(dDiaGas)));
		        	detalles.appendChild(fechaInicio);
		        	
	                // Cantidad kWh
	                final Element cantidadkWh = document.createElement("cantidadkWh");
	                cantidadkWh.appendChild(document.createTextNode(energia));
	                detalles.appendChild(cantidadkWh);
	                
	                medicionDiariaGeneral.appendChild(detalles);
    	        }  
        	}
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
        
        // The whole document is logged at info level before it is returned.
        Log.getInstance().info("XML Medicion Definitiva General:" + writer.toString());
        
        return writer.toString();
    }
}
