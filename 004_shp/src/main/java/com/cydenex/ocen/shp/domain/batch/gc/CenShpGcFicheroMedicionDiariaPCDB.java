package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.helper.CenShpCreateXmlRepartoDiarioHelper;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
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

public class CenShpGcFicheroMedicionDiariaPCDB {
	
	//constantes para las fechas de gas
	private static final String _DATE_FORMAT_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	
	/**
	 * Returns two Longs: [0] the WS log id, set only in an automatic run that produced XML, and
	 * [1] the id returned by the daily distribution send, set only when approved rows exist.
	 * Either stays 0 otherwise. Listed checked exceptions are printed and rethrown unchecked.
	 */
	public static List /*List: [0]=idWs, [1]=idWsReparto*/ generateXMLPCDBDiarias (boolean boManual, Date dateBegin, Date dateEnd, String strLanguage, String strCountry, 
			ResourceBundle errorBundle, Connection conn) throws BusinessRuleException{

	// Pre-filled with zeros so that set(0) and set(1) work and 0 means nothing was sent.
	List lValueLong = new ArrayList(2);
	lValueLong.add(new Long(0));
	lValueLong.add(new Long(0));
	
	Vector vDatas = new Vector();
	String strXml = "";
	long lIdLogWsFich = 0;
	CenshpLogWebserviceFich pWsFich = new CenshpLogWebserviceFich();
	
	Log.getInstance().trace("Inicio procesar fichero MEDICION PCDB DIARIAS");
	try {
		
		Boolean lbExitenAprobadas = Boolean.FALSE;
		
		//Se obtienen los datos
		List lDatas = obtainDatas(conn, strLanguage, strCountry, errorBundle, dateBegin, dateEnd,true, false);
		//Se obtiene si existen cargas/descargas a insertar en el fichero de reparto que esten aprobadas
		lbExitenAprobadas = (Boolean)lDatas.get(0);
		vDatas = (Vector)lDatas.get(1);
		
		//Se obtiene el fichero con los datos de las mediciones diarias
		strXml = createFichero(vDatas);
		
		String strNomFichero = CenShpGcFicherosHelper.obtenerNombreFichero(conn,CenShpShared.getCodFichPcdbDiarias(conn, errorBundle),true);

		//Según el tipo de ejecución se envía el fichero o se llama al servicio web
		if (!strXml.equals("")) {
			if(boManual) {//la ejecución es manual
				CenShpGcFicherosHelper.envioFichero(strNomFichero, errorBundle,  strXml, conn);
			}else {//La ejecución es automática
				// The log id must exist before the WS call because callWs receives it.
				pWsFich.newId(conn);
		    	lIdLogWsFich = pWsFich.getIdLogWebserviceFicheros();
		    	//Se modifica el resultado de la ejecución para añadir el id del WS
		    	lValueLong.set(0, new Long(lIdLogWsFich));
		    	CenShpWsHelper.callWs(strXml, 4, lIdLogWsFich);	
			}
		}else {
			Log.getInstance().trace("NO SE HA GENERADO FICHERO");	
		}

		// This runs whether or not the measurement XML was empty. Approved rows are excluded from
		// that XML but trigger this send.
		if(lbExitenAprobadas) {
			Log.getInstance().trace("FICHERO DE REPARTO PCDB DIARIAS");
			//se llama a la funcionalidad que genera el xml con los datos de reparto diario para su envio.
			lIdLogWsFich = CenShpCreateXmlRepartoDiarioHelper.envioFicheroPcdbRepartoDiario(boManual, new java.sql.Date(dateEnd.getTime()),
					new java.sql.Date(dateEnd.getTime()), conn,  errorBundle);
			Log.getInstance().trace("FICHERO DE REPARTO PCDB DIARIAS, id generado: "+ lIdLogWsFich);
			lValueLong.set(1, new Long(lIdLogWsFich));
		}    	

		Log.getInstance().trace("Fin procesar fichero MEDICION PCDB DIARIAS");
		
	} catch (SQLException e) {
		// Rethrown unchecked, so the caller does not take the run as generated and sent.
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

	
	return lValueLong;
}


	/**
	 * Se obtienen los datos para generar el fichero
	 * 
	 * @return lista con [0] si existen cargas/descargas aprobadas y [1] el vector con los datos del fichero
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 */
	public static List obtainDatas(Connection conn, String  strLanguage, String  strCountry, ResourceBundle errorBundle, Date dateBegin, Date dateEnd, boolean boClientAgrup, boolean bDef) throws SQLException, BusinessRuleException, GcqsQuerySystemException{
								
		List lDatas = new ArrayList();
		
		String  strMethodName = "";
		Vector results = new Vector();
		Vector argumentsValues  = new Vector();
		Vector arguments  = new Vector();								
		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;
		
		try {
			
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			String strDateBegin = format.format(dateBegin);
										
			argumentsValues  = new Vector();
			arguments = new Vector();
									
			//Fecha Inicio
			arguments.add(strDateBegin);
			argumentsValues .add(arguments);
				
			/*Se obtienen las cifras de la consulta genérica (las cargas y descargas)*/
			strMethodName = "CENSHP_GC_XML_MEDICIONES_PCDB_DIARIAS_METHOD";
			
			querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0,null, 0,strLanguage,strCountry);    
			querySystem.setConnection(conn);
	    	querySystem.execute();
				
			results = querySystem.getResults();
			Vector vDatas = new Vector();
			// Only the first result of the query is read, and its ResultSet sits at position 1.
			Vector aux = (Vector)results.get(0);
				
			resul = (ResultSet)aux.elementAt(1);
			Vector vResult = new Vector();
			//vector con todos los datos recuperados
			Vector vDatosCarDesc = new Vector();
			//vector con los datos para una carga o descarga.
			Vector vCargaDescarga = null;
			//vector con los datos devueltos
			Vector vResultCD = new Vector();
			//Variables para almacenar datos recuperados
			double lEnergia = 0;
			double lMerma = 0;
			long lSecuencia = 0;
			double lVolumen = 0;
			Date dDia = null;
			long lIdCargaDesc = 0;
			Hashtable hsDatas = new Hashtable();
			boolean boDatosAprobados = false;
			Log.getInstance().trace("Se procesan los datos recuperados");
			        
			// Each row becomes a 9-slot vector (the 7 is only the initial capacity), with the
			// indexes noted on each add.
			while (resul.next()){
				vResult = new Vector(7);
				vResult.add(new Long(resul.getLong("ID_GC_BALANCE_CONFIG"))); //0
				vResult.add(resul.getDouble("VALOR")); //1
				vResult.add(resul.getDate("FECHA")); //2
				// ESTADO is parsed from text; a null or non-numeric value throws
				// NumberFormatException.
				vResult.add(new Long(resul.getString("ESTADO"))); //3
				vResult.add(new Long(resul.getLong("SECUENCIA")));//4
				vResult.add(resul.getString("FLG_CARGA_DESCARGA"));//5
				vResult.add(new Long(resul.getLong("ID_CARGA_DESCARGA")));//6
				vResult.add(resul.getString("FLG_ENFRIAMIENTO"));//7
				vResult.add(new Long(resul.getLong("ID_CARGA_DESC_ENFRIAMIENTO")));//8
				vDatosCarDesc.add(vResult); 
			}//fin while
			String strIndCarDesc = "";
			//Los datos se recuperan por carga o descarga, puesto que puede haber mas de una
			//por dia. Para identificar las cargas o descargas se utiliza el atributo id_gc_carga_descarga
			
			//Recorrimos todos los elementos de resultado.
			for(int i=0;i<vDatosCarDesc.size();i++) {
				vDatas = (Vector)vDatosCarDesc.get(i);
				long loEstado = ((Long)vDatas.get(3)).longValue();
				strIndCarDesc = (String)vDatas.get(5);
				lIdCargaDesc = ((Long)vDatas.get(6)).longValue();
				Log.getInstance().trace("Identificar de la carga/descarga: " + lIdCargaDesc);
				long lIdGcBalConf = ((Long)vDatas.get(0)).longValue();
				
				// Only rows in the calculated state are aggregated. A row in any other state is
				// left out of the file and only raises the approved flag. The constant is read
				// again for every row.
				if (loEstado==Long.valueOf(CenShpShared.getGlobalCteString(conn,"SHP_GC_ESTADO_CALCULADA",errorBundle)).longValue()) {
					// Reset for each row, so a row adds only the one magnitude its config id
					// selects. A row whose config id matches none of them still creates an entry
					// with zeros.
					lEnergia = 0;
					lMerma = 0;
					lVolumen = 0;
					
					if(lIdGcBalConf == CenShpShared.getConfDescEnergia()){
						 lEnergia = ((Double)vDatas.get(1)).doubleValue();
					} else if (lIdGcBalConf == CenShpShared.getConfDescMerma()) { //(verificar si esta dato viene en m3, es necesario pasarlo a kWh)
						 lMerma = ((Double) vDatas.get(1)).doubleValue();
					} else if (lIdGcBalConf == CenShpShared.getConfDescVolumen()) { //(verificar si esta dato viene en m3, es necesario pasarlo a kWh)
						 lVolumen = ((Double)vDatas.get(1)).doubleValue();
					}else if(lIdGcBalConf == CenShpShared.getConfCargaEnergia()){
						 lEnergia = ((Double)vDatas.get(1)).doubleValue();
					} else if (lIdGcBalConf == CenShpShared.getConfCargaMerma()) { //(verificar si esta dato viene en m3, es necesario pasarlo a kWh)
						 lMerma = ((Double) vDatas.get(1)).doubleValue();
					} else if (lIdGcBalConf == CenShpShared.getConfCargaVolumen()) { //(verificar si esta dato viene en m3, es necesario pasarlo a kWh)
						 lVolumen = ((Double)vDatas.get(1)).doubleValue();
					}
					
					lSecuencia = ((Long)vDatas.get(4)).longValue();
	
					dDia =  (Date)vDatas.get(2);
					//Generar el vector. Primero recuperarlo por id_carga_descarga si existe.
					if(hsDatas.containsKey(new Long(lIdCargaDesc))){
						Vector vec = (Vector)hsDatas.get(new Long(lIdCargaDesc));
						double valorEner = ((Double)vec.get(3)).doubleValue();
						double valorVol =  ((Double)vec.get(4)).doubleValue();
						double valorMerma = ((Double)vec.get(5)).doubleValue();
						//Eliminar para insertar nuevamente.
						hsDatas.remove(new Long(lIdCargaDesc));
						vCargaDescarga = new Vector();
						vCargaDescarga.add(dDia);
						vCargaDescarga.add(new Long(lSecuencia));
						vCargaDescarga.add(strIndCarDesc);
						vCargaDescarga.add(new Double(valorEner+lEnergia));
						vCargaDescarga.add(new Double(valorVol+lVolumen));
						vCargaDescarga.add(new Double(valorMerma+lMerma));
						vCargaDescarga.add(vDatas.get(7));
						vCargaDescarga.add(vDatas.get(8));
						hsDatas.put(new Long(lIdCargaDesc), vCargaDescarga);
					}else{				
						vCargaDescarga = new Vector();
						vCargaDescarga.add(dDia);
						vCargaDescarga.add(new Long(lSecuencia));
						vCargaDescarga.add(strIndCarDesc);//indica si es carga (C) o descarga(D)
						vCargaDescarga.add(new Double(lEnergia));
						vCargaDescarga.add(new Double(lVolumen));
						vCargaDescarga.add(new Double(lMerma));
						vCargaDescarga.add(vDatas.get(7));//Indica si es carga de enfriamiento
						vCargaDescarga.add(vDatas.get(8));//Id de la carga de enfriamiento relacionada
						hsDatas.put(new Long(lIdCargaDesc), vCargaDescarga);	
					}					
				}else{//La carga o descarga esta aprobada.
					boDatosAprobados = true;
					Log.getInstance().trace("Se han encontrado cargas/descargas aprobadas");
				}				
			}//Fin for.
			
			//Antes del redondeo de valores, se añaden los valores de las cargas de enfriamiento.
			//Primero se obtienen todas las cargas de enfriamiento y las cargas definitivas (que tienen cargas de enfriamiento)
			Hashtable hsEnfriamiento = new Hashtable();
			Hashtable hsEnfriamientoConDefinitiva = new Hashtable();
			
			Enumeration cargaDescargaId = hsDatas.keys();
			while(cargaDescargaId.hasMoreElements()){
				Long idCargaDescarga = (Long)cargaDescargaId.nextElement();
				Vector datosCargaDescarga = (Vector)hsDatas.get(idCargaDescarga);
				if(isLoadCooling((String)datosCargaDescarga.get(6))){
					hsEnfriamiento.put(idCargaDescarga, datosCargaDescarga);
					Log.getInstance().trace("Se ha encontrado la siguiente Carga de Enfriamiento: " + idCargaDescarga);
				}else if(((Long)datosCargaDescarga.get(7)).longValue() > 0){
					hsEnfriamientoConDefinitiva.put((Long)datosCargaDescarga.get(7), idCargaDescarga);
					Log.getInstance().trace("Se ha encontrado la siguiente Carga de Enfriamiento: " + (Long)datosCargaDescarga.get(7) + " relacionada con la carga final " + idCargaDescarga);
				}
			}
			
			//Ahora se obtiene la carga/descarga sumando los datos si tiene carga enfriamiento relacionada
			//Se almacena en la hashtable hsFinales
			Hashtable hsFinales = new Hashtable();
			cargaDescargaId = hsDatas.keys();
			while(cargaDescargaId.hasMoreElements()){
				Long idCargaDescarga = (Long)cargaDescargaId.nextElement();
				Vector datosCargaDescarga = (Vector)hsDatas.get(idCargaDescarga);
				Vector vDatosEnfriamiento = null;
				// Cooling loads linked to a final load are left out here, because their values are
				// folded into that final load below; a cooling load that no final load points to
				// is output on its own.
				if(isLoadCooling((String)datosCargaDescarga.get(6))){
					//Si es carga de enfriamiento se aniade a la hashtable final si no esta ya en ella como relacionada
					if(!hsEnfriamientoConDefinitiva.containsKey(idCargaDescarga)){
						Log.getInstance().trace("Se ha a\u00f1aden datos de la carga de enfrimiento: " + idCargaDescarga);
						hsFinales.put(idCargaDescarga, datosCargaDescarga);
					}
				}else{
					Long idCargaEnfri = (Long)datosCargaDescarga.get(7);
					//Si no es carga de enfriamiento preguntar si tiene una de enfriamiento relacionada; si la tiene añadir
					//los valores de la carga de enfriamiento.
					if(idCargaEnfri > 0 && hsEnfriamiento.containsKey(idCargaEnfri)){
						//Se añaden los valores de la carga de enfriamiento relacionada.
						Log.getInstance().trace("La carga  " + idCargaDescarga + ", tiene relacionada " + " la carga de enfriamiento: " + idCargaEnfri);
						vDatosEnfriamiento = (Vector)hsEnfriamiento.get(idCargaEnfri);
						// Changes the vector held in hsDatas in place. Indexes 3, 4 and 5 are
						// energy, volume and merma.
						datosCargaDescarga.set(3, new Double((((Double)datosCargaDescarga.get(3)).doubleValue() + ((Double)vDatosEnfriamiento.get(3)).doubleValue())));
						datosCargaDescarga.set(4, new Double((((Double)datosCargaDescarga.get(4)).doubleValue() + ((Double)vDatosEnfriamiento.get(4)).doubleValue())));
						datosCargaDescarga.set(5, new Double((((Double)datosCargaDescarga.get(5)).doubleValue() + ((Double)vDatosEnfriamiento.get(5)).doubleValue())));
					}
					Log.getInstance().trace("Se ha a\u00f1aden datos de la carga: " + idCargaDescarga);
					hsFinales.put(idCargaDescarga, datosCargaDescarga);
				}
			}
			//Tras obtener los valores definitivos para las cargas y descargas, se procede a pasar
			//los vectores asociados a cada carga/descarga a un vector, redondeando energia, volumen y merma.
			Enumeration enume = hsFinales.elements();
			while(enume.hasMoreElements()){
				Vector vec = (Vector)enume.nextElement();
				Log.getInstance().trace("Se redondean los valores de energia, volumen y merma");
				// Rounding happens only after rows and cooling loads are summed, so each total is
				// rounded once; for example 60.3 + 40.4 gives 100.7 and then 101. The values
				// become Long here, and createFichero prints them as they are.
				vec.set(3, new Long(Math.round(((Double)vec.get(3)).doubleValue())));
				vec.set(4, new Long(Math.round(((Double)vec.get(4)).doubleValue())));
				vec.set(5, new Long(Math.round(((Double)vec.get(5)).doubleValue())));
				vResultCD.add(vec);
			}
			
			//Se add el valor de si existen o no cargas/descargas aprobadas
			lDatas.add(new Boolean(boDatosAprobados));
			//Se añade el vector con los datos que se incluiran en el fichero.
			lDatas.add(vResultCD);
			return lDatas;				
			
		}finally {		
			// Closed in finally so the statement and cursor are released even when processing
			// throws.
			if(resul!=null){
				resul.close();
				resul=null;
			}			
			if(querySystem!=null){
				querySystem.closeStatements();
				querySystem=null;
			}				
		}
	}
	
	/**
	 * Expects vectors of [0] Date, [1] sequence, [2] C/D indicator, and [3] energy, [4] volume,
	 * [5] merma. Returns "" for an empty vector instead of an empty document.
	 */
	private static String createFichero(Vector vDatas) throws ParserConfigurationException, TransformerException{
		
		Document document = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		builder = factory.newDocumentBuilder();
		document = builder.newDocument();
		// Elemento raíz
		Element root = null;
		

		// Date diaGas se le da como valor por defecto la fecha actual
		Date diaGas = new Date((new java.sql.Date(new Date().getTime())).getTime());

		
		//DATOS PARA MOSTRAR EN EL FICHERO
		String energia = "";
		String volumen = "";
		String dCargaDescarga = "";
		String dMermas = "";
		String dNumeroSecuencia = "";

		// zona del envio
		String strXml = "";
		
		root = document.createElement("tns:envioMedicionDiaria");
		root.setAttribute("xmlns:tns", "http://service.api.siommrb.enagas.es");
		root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

        document.appendChild(root);
        //Cabecera del envio
        Element cabeceraEnvio = document.createElement("cabeceraEnvio");
        root.appendChild(cabeceraEnvio);
        
        Element tipoEnvio = document.createElement("tipoEnvio");
        tipoEnvio.appendChild(document.createTextNode("PCDB"));
        cabeceraEnvio.appendChild(tipoEnvio);
        
        //Crear el elemento medición diaria
        Element medicionDiaria = document.createElement("medicionDiaria");
        root.appendChild(medicionDiaria);
       
        
        
        Vector vExisDiaria = new Vector();
        // With no rows the transform is skipped and strXml stays "".
        if(!vDatas.isEmpty()){
			for (int i = 0; i < vDatas.size(); i++) {
				vExisDiaria = (Vector) vDatas.elementAt(i);
				diaGas = (Date) vExisDiaria.get(0);
				dNumeroSecuencia =  String.valueOf(vExisDiaria.get(1));
				dCargaDescarga = String.valueOf(vExisDiaria.get(2));
				energia = String.valueOf(vExisDiaria.get(3));
				volumen = String.valueOf(vExisDiaria.get(4));
				dMermas = String.valueOf(vExisDiaria.get(5));
				
				//crear elemento de la medición
				Element medicionDiariaExis = document.createElement("medicionesDiariaPcdb");
		        medicionDiaria.appendChild(medicionDiariaExis);
				
		        //crear elmento energia
		        Element cantidadkWh = document.createElement("cantidadkWh");
		        cantidadkWh.appendChild(document.createTextNode(energia));
		        medicionDiariaExis.appendChild(cantidadkWh);
		        
		        //crear elmento volumen
		        Element cantidadm3 = document.createElement("cantidadMetroCubico");
		        cantidadm3.appendChild(document.createTextNode(volumen));
		        medicionDiariaExis.appendChild(cantidadm3);
		        
		        //crear elmento cargaDescarga
		        Element cargaDescarga = document.createElement("indicaCargaDescarga");
			    cargaDescarga.appendChild(document.createTextNode(dCargaDescarga));
			    medicionDiariaExis.appendChild(cargaDescarga);
				
			    //crear elmento mermas
			    Element mermas = document.createElement("mermas");
			    mermas.appendChild(document.createTextNode(dMermas));			    
			    medicionDiariaExis.appendChild(mermas);
			    
			    //Crear elemento buque
			    Element buque = document.createElement("buque");
			    medicionDiariaExis.appendChild(buque);
			    
			    //crear numero de secuencia
			    Element numeroSecuencia = document.createElement("numeroSecuencia");
				numeroSecuencia.appendChild(document.createTextNode(dNumeroSecuencia));
				buque.appendChild(numeroSecuencia);
				
				//crear Elemento Fecha 
				//Se formatea la fecha de gas para que sea tratable
				SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);
		        Element fechaMov = document.createElement("fechaMovimiento");
		        fechaMov.appendChild(document.createTextNode(formatter.format(diaGas)));
		        medicionDiariaExis.appendChild(fechaMov);
			}
			
			// se escribe el contenido en un String
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			DOMSource source = new DOMSource(document);
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);
			transformer.transform(source, result);
			strXml = writer.toString();
        }
		// Logs the whole document, or an empty string when no rows were given.
		Log.getInstance().info("XML=" + strXml);
			
		// Devuelvo el fichero para su envio
		return strXml;
	}
	
	/**
	 * Only the exact string "1" counts as a cooling load; null or any other value does not.
	 */
	private static boolean isLoadCooling(String value){
		if(value != null && value.equals("1")){
			return true;
		}else{
			return false;
		}
	}	
}
