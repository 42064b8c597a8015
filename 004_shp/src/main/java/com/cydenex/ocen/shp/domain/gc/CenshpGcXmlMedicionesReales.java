/*
 * Turns a request XML holding a start and an end day into a daily report XML of real measurements.
 * readXml parses and checks the two dates, gets a pooled connection through init, and passes the
 * dates to createXml. init also loads configuration, the message bundle and global constants into
 * static fields. createXml makes one query-component call that yields four result sets and groups
 * each set's rows by their FECHA text. It then walks every day in the range, building one
 * diadegaslista per day from createNodeClient and createNodePlanta, which call the entry, exit and
 * ship-code helpers; readXml's finally block returns the connection to the pool.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.StringHelper;
import isf.util.log.Log;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.InputSource;

/**
 * Every member except toString is static, so all callers share the configuration, bundle and
 * constants that init writes into the static fields.
 */
public class CenshpGcXmlMedicionesReales {
	
	
	/**
	 * Builds the text through ObjectAnalyzer; the class declares no instance fields of its own.
	 */
	public String toString() {

		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Takes the request XML as text and returns a list holding exactly one string, the
	 * pretty-printed report. Most failures reach the caller as BusinessRuleException carrying a
	 * bundle message and CenShpShared.ERROR_CODE, while an IOException from the parser is rethrown
	 * unchanged.
	 */
	public static List readXml(String xmlIn) throws SQLException, IOException, BusinessRuleException, ParseException, GcqsQuerySystemException{
		Connection conn = null;
		Pool dbPool = null;
//		SAXBuilder para leer el XML de entrada:		
		SAXBuilder builder 				= new SAXBuilder(false);
		StringReader readerAux 			= null;
		InputSource sourceAux 			= null;
		
		// (para transformar las fechas de ddmmyyyy a yyyy-mm-dd)
		Element eRoot					= null;
		Element eEle 					= null;
		String strFechaDesde 			= null;
		String strFechaHasta 			= null;
		// Capacity one because the method returns a single element, the serialized document.
		List xmlOut 					= new ArrayList(1);
		Date datFechaDesde				= null;
		Date datFechaHasta				= null;
				
		//Para el XML de SALIDA:
		String strXmlOut 				= null;

		 
		try{
			_log.trace("<-- Begin readXml(string`s) -->");
			
			dbPool = Pool.getInstance();
			// Connection, configuration, bundle and constants all come from init; the same conn is
			// passed into createXml and freed in the finally block.
			if (!_loadCtes)
				conn = init(conn, dbPool);			
			
			// Both empty text and null are rejected before parsing. The message comes from the
			// bundle that init loaded just above, so this check must stay after init.
			if ("".equals(xmlIn) || xmlIn == null){
				_log.trace("readXml-> String is NULL");
				throw new BusinessRuleException(_errorBundle.getString("ErrorArgXmlMedReales"), CenShpShared.ERROR_CODE);	
			}
			org.jdom.Document docAux = null;
//			Comprobación del XML:
			try {
					/*****************************************
					 * Leer XML				   *
					 * ***************************************/
    				builder 	= new SAXBuilder(false);
					// No se resuelven entidades externas del XML recibido
					builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
					builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					readerAux 	= new StringReader(xmlIn);
					sourceAux	= new InputSource(readerAux);
					
					// Parses without DTD validation; malformed XML raises JDOMException, which is
					// turned into ErrorCreateXmlArgument below.
					docAux	= builder.build( sourceAux );

					eRoot = docAux.getRootElement();
					// The root must have direct children fechainicial and fechafinal. JDOM's
					// getChild returns null when a child is absent, and getText then throws
					// NullPointerException, which none of the catches here convert.
					eEle = eRoot.getChild("fechainicial");
					strFechaDesde = eEle.getText();
					eEle = eRoot.getChild("fechafinal");
					strFechaHasta = eEle.getText();
									
					_log.trace("<---FechaDesde:"+ strFechaDesde);
					_log.trace("<---FechaHasta:"+ strFechaHasta);
			
					// Reorders DDMMYYYY into YYYY-MM-DD by position: characters 4-7 are the year,
					// 2-3 the month and 0-1 the day. Text shorter than eight characters throws
					// StringIndexOutOfBoundsException, and extra trailing characters are ignored.
					strFechaDesde = strFechaDesde.substring(4, 8) + "-" + strFechaDesde.substring(2, 4) + "-" + strFechaDesde.substring(0, 2);
					
							
					strFechaHasta = strFechaHasta.substring(4, 8) + "-" + strFechaHasta.substring(2, 4) + "-" + strFechaHasta.substring(0, 2);
					
					// SimpleDateFormat is lenient by default, so an out-of-range day or month
					// rolls over into the next month or year instead of raising ParseException.
					SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
					// These Date objects serve only the order check below; createXml parses the
					// same strings again.
					datFechaDesde = new Date(dat.parse (strFechaDesde).getTime());
					datFechaHasta = new Date(dat.parse (strFechaHasta).getTime());
					
					// Equal dates pass and give a one-day report; only a start later than the end
					// is refused.
					if(datFechaDesde.compareTo(datFechaHasta) > 0){
						throw new BusinessRuleException(_errorBundle.getString("BeginDateIsBefore"), CenShpShared.ERROR_CODE);					
					}
		        } catch (IOException e) {
		            // IOException is logged and rethrown as-is, unlike the JDOM and parse failures
		            // below, which become BusinessRuleException.
		            _log.error(e.toString());
		            e.printStackTrace();   
		            throw e;
		        }catch (JDOMException e) {
		            _log.error(e.toString());
		            e.printStackTrace();                      
					throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXmlArgument"), CenShpShared.ERROR_CODE);	
				}
		        
		        catch(ParseException e){
		        	_log.error(e.toString());
		            e.printStackTrace();  
					throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXmlArgument"), CenShpShared.ERROR_CODE);	
		        }
		        // createXml receives the YYYY-MM-DD strings and the connection from init, and runs
		        // every database query for the request.
		        Document docReturn = createXml(strFechaDesde, strFechaHasta, conn); 	
			// Pretty printing with expanded empty elements writes <x></x> rather than <x/>, and
			// the declaration names ISO-8859-1.
			XMLOutputter docOut = new XMLOutputter(Format.getPrettyFormat().setExpandEmptyElements(true).setEncoding("ISO-8859-1"));
			// Fallback for a root with no children: a fixed skeleton with an empty diadegaslista
			// is parsed with the same builder and serialized in its place, so callers always get a
			// medidareal document.
			if (docReturn.getRootElement().getContent() == null ||
					docReturn.getRootElement().getContent().size() == 0){
				strXmlOut = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" +
							"        <medidareal>" +
							"            <diadegaslista></diadegaslista>" +
							"        </medidareal>";
				readerAux 	= new StringReader(strXmlOut);
				sourceAux	= new InputSource(readerAux);	
				docReturn	= builder.build( sourceAux );
				strXmlOut = docOut.outputString(docReturn);
			}
			else
				strXmlOut = docOut.outputString(docReturn);
			_log.trace("XML returned:" + strXmlOut);
			// Clearing and then adding leaves the returned list with exactly one entry.
			xmlOut.clear();
			xmlOut.add(strXmlOut);
		}catch (JDOMException e) {
            // Catches JDOMException from building the fallback skeleton, which lies outside the
            // inner try.
            _log.error(e.toString());
            e.printStackTrace();                      
			throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXmlArgument"), CenShpShared.ERROR_CODE);	
		} 
//Se libera la conexion a la Base de Datos:
			finally {
				// Returns the connection taken by init to the pool under the same database name
				// and owner string used there; this runs on success and on failure alike.
				dbPool.freeConnection(CenShpShared.DB, "com.cydenex.ocen.shp.domain.gc.CenshpGcXmlMedicionesReales", conn);
				conn = null;
			} 

		return xmlOut;
	}// Fin-readXml	
	/**
	 * Builds the report document. It parses the two YYYY-MM-DD strings, fetches four result sets
	 * in one executeQuerys call, groups their rows by FECHA into four maps, and then emits one
	 * diadegaslista per day from start to end inclusive. A day with no client rows gets an empty
	 * clientelista; the planta node is always added.
	 */
	private static Document createXml(String strFechaDesde, String strFechaHasta, Connection conn) throws BusinessRuleException, ParseException, GcqsQuerySystemException, SQLException{
		Document doc = null;
//		Variables temporales para el metodo:
		String fechaAux 				= "";
		String strTipoPeriodo			= "";
		int i							= 0;
		Date datFechaDesde				= null;
		Date datFechaHasta				= null;
		
//		Vectores auxiliares para el contenido del componente Query:
		Vector vResultCli				= null;
		Vector vResults					= null;
		Vector vClientes				= new Vector();
		Vector vResultEnt				= new Vector();
		Vector vEntradas				= new Vector();
		Vector vResultSal				= new Vector();
		Vector vSalidas					= new Vector();
		Vector vResultPla				= new Vector();
		Vector vPlanta					= new Vector();
		ResultSet result				= null;
		
//		Elementos XML:
		Element eRoot					= null;
		Element eClientelista			= null;
		Element eDiaGas					= null; 
		
		HashMap hm_client				= new HashMap();
		HashMap hm_entrada				= new HashMap();
		HashMap hm_salida				= new HashMap();
		HashMap hm_planta				= new HashMap();
		String skeyClient				= null;
		String sfechaKey				= null;

		_log.trace("<----Begin createXml()---->");
		
		eRoot = new Element("medidareal");
		Element eDiaGaslista=new Element("diadegaslista");
//		Parse de las fechas a trabajar con la BBDD:
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
		// Parsed again from the strings readXml built, so these match the dates readXml checked.
		datFechaDesde = new Date(dat.parse(strFechaDesde).getTime());
		datFechaHasta = new Date(dat.parse(strFechaHasta).getTime());
		// Fixed to the daily period so that calculaFecha advances one day per loop turn; the loop
		// ends only because this value matches _CTE_PERIOD_DAILY inside calculaFecha.
		strTipoPeriodo = _CTE_PERIOD_DAILY;
		//ejecución de las querys necesarias:
		vResults=executeQuerys(conn, datFechaDesde, datFechaHasta);

				
//	 	FECHA | CODIGO |VALOR |CLIENTE
		List aux=(Vector)vResults.get(0);
		// Each entry of the query results is itself a list whose index 1 holds the ResultSet. The
		// code reads client rows from index 0, entry rows from 1, exit rows from 2 and plant rows
		// from 3.
		result=(ResultSet)aux.get(1);
		// Groups client rows by the FECHA text. The first row for a date starts a new list and
		// later rows append to the stored one, so rows within a date keep the query's order, which
		// createNodeClient depends on. Each row becomes [CODIGO, FECHA, VALOR, CLIENTE].
		while(result.next()){
			sfechaKey = result.getString("FECHA");
			if (!hm_client.containsKey(sfechaKey))
				vClientes = new Vector();
			else
				vClientes =(Vector)hm_client.get(sfechaKey);
			vResultCli=new Vector();
			vResultCli.add(new Long(result.getLong("CODIGO")));
			vResultCli.add(result.getString("FECHA"));
			// VALOR is read as text and parsed; a null or non-numeric value makes the Double
			// constructor throw.
			vResultCli.add(new Double(result.getString("VALOR")));
			vResultCli.add(new Long(result.getLong("CLIENTE")));
			vClientes.add(vResultCli);
			hm_client.put(sfechaKey,vClientes);
		}
		aux=(Vector)vResults.get(1);
		result=(ResultSet)aux.get(1);
		// Entry-point rows are stored as [FECHA, VALOR, CLIENTE, PUNTO_CONEX], the layout
		// createNodeEntradaLista reads by index.
		while(result.next()){
			sfechaKey = result.getString("FECHA");
			if (!hm_entrada.containsKey(sfechaKey))
				vEntradas = new Vector();
			else
				vEntradas =(Vector)hm_entrada.get(sfechaKey);
			vResultEnt=new Vector();
			vResultEnt.add(result.getString("FECHA"));
			vResultEnt.add(new Double(result.getString("VALOR")));
			vResultEnt.add(new Long(result.getLong("CLIENTE")));
			vResultEnt.add(result.getString("PUNTO_CONEX"));
			vEntradas.add(vResultEnt);
			hm_entrada.put(sfechaKey,vEntradas);
		}
		aux=(Vector)vResults.get(2);
		result=(ResultSet)aux.get(1);
		// Exit-point rows use the same four-field layout as entries and are read by
		// createNodeSalidaLista.
		while(result.next()){
			sfechaKey = result.getString("FECHA");
			if (!hm_salida.containsKey(sfechaKey))
				vSalidas = new Vector();
			else
				vSalidas =(Vector)hm_salida.get(sfechaKey);
			vResultSal=new Vector();
			vResultSal.add(result.getString("FECHA"));
			vResultSal.add(new Double(result.getString("VALOR")));
			vResultSal.add(new Long(result.getLong("CLIENTE")));
			vResultSal.add(result.getString("PUNTO_CONEX"));
			vSalidas.add(vResultSal);
			hm_salida.put(sfechaKey,vSalidas);
		}
		aux=(Vector)vResults.get(3);
		result=(ResultSet)aux.get(1);
		// Plant rows reuse the client layout [CODIGO, FECHA, VALOR, CLIENTE]; createNodePlanta
		// reads only CODIGO and VALOR.
		while(result.next()){
			sfechaKey = result.getString("FECHA");
			if (!hm_planta.containsKey(sfechaKey))
				vPlanta = new Vector();
			else
				vPlanta =(Vector)hm_planta.get(sfechaKey);
			vResultPla=new Vector();
			vResultPla.add(new Long(result.getLong("CODIGO")));
			vResultPla.add(result.getString("FECHA"));
			vResultPla.add(new Double(result.getString("VALOR")));
			vResultPla.add(new Long(result.getLong("CLIENTE")));
			vPlanta.add(vResultPla);
			hm_planta.put(sfechaKey,vPlanta);
		}
		
		// After the loops, vClientes and vPlanta still hold the list last built for their result
		// set, or the empty vectors created above. This test is therefore true when at least one
		// client or plant row came back; entry or exit rows alone produce no daily nodes.
		if((vClientes != null && vClientes.size() > 0) || (vPlanta.size() > 0 && vPlanta != null)){	
			i=0;
			// Inclusive walk over the range: a start equal to the end gives one iteration, and a
			// three-day range gives three diadegaslista elements.
			while (datFechaDesde.compareTo(datFechaHasta) <= 0)	{
				fechaAux = datFechaDesde.toString();
				// Turns the YYYY-MM-DD text of java.sql.Date.toString into DD/MM/YYYY, the form
				// the maps are keyed by, since FECHA column values were used as keys unchanged.
				sfechaKey = fechaAux.substring(8, 10) + "/" + fechaAux.substring(5, 7) + "/" + fechaAux.substring(0, 4);
				// The same day as DDMMYYYY, the form the request used, for the output.
				fechaAux = fechaAux.substring(8, 10) + fechaAux.substring(5, 7) + fechaAux.substring(0, 4);
				eDiaGaslista = new Element("diadegaslista");
				eDiaGas = new Element("diadegas");
				// Writes fecha="DDMMYYYY" as the element's text content, not as an XML attribute.
				eDiaGas.setText("fecha=\"" + fechaAux + "\"");
				eDiaGaslista.addContent(eDiaGas);
				// Each lookup returns null for a day with no rows of that kind; the entry, exit
				// and plant builders turn null into empty placeholder nodes.
				vClientes= (Vector)hm_client.get(sfechaKey);
				vPlanta= (Vector)hm_planta.get(sfechaKey);
				vEntradas= (Vector)hm_entrada.get(sfechaKey);
				vSalidas= (Vector)hm_salida.get(sfechaKey);
				if (vClientes != null && vClientes.size()>0){
					// createNodeClient appends its clientelista elements directly to this day's
					// list.
					createNodeClient(conn, vClientes, vEntradas, vSalidas,eDiaGaslista, datFechaDesde);
				}
				else{
					eClientelista = new Element("clientelista");
					eDiaGaslista.addContent(eClientelista);	
				}
				
				// The plant node follows all client nodes within each day.
				createNodePlanta(vPlanta, datFechaDesde, eDiaGaslista);	
				eRoot.addContent(eDiaGaslista);
				// Advances one day; Calendar handles month and year boundaries.
				datFechaDesde = calculaFecha(datFechaDesde, strTipoPeriodo, 1);	
				i+=1;
			}
		}
		else{
			// With no client or plant data at all, a single empty diadegaslista is added so the
			// root always has content.
			eDiaGaslista = new Element("diadegaslista");
			eRoot.addContent(eDiaGaslista);	
		}
		doc = new Document(eRoot);
		_log.trace("<---END createXML--->");
		return doc;
	}

	/**
	 * Turns one day's client rows into clientelista elements by switching on CODIGO 1-9 and
	 * ignoring other codes. Code 1 opens a new clientelista for the row's client, codes 2-8 append
	 * to it, and code 9 attaches it to the day list, so each client's rows must arrive in that
	 * order. Entries and exits are nested when code 6 arrives, filtered by the client id kept from
	 * code 1.
	 */
	private static void createNodeClient(Connection conn, Vector vClientes, Vector vEntradas,
			Vector vSalidas, Element eDiaGaslista, Date datFechaDesde) throws SQLException, BusinessRuleException{
		int j					= 0;
		int size				= 0;
		int iCodigo				= -1;
		double dValor			= -1;
		long lCodigo			= -1;
		long lCliente			= -1;
		String strValor			= "";
		String strElement		= "";
		String strClient		= "";
		
		Element eClientelista	= null;
		Element eEle			= null;
		
		String pattern = "###.###";
		String pattern2 = "###";
		// The ###.### pattern keeps up to three decimals with the default locale's separator and
		// no grouping, so 1234.5678 formats as 1234.568 or 1234,568. The ### pattern rounds to a
		// whole number half-even, so 2.5 gives 2 and 3.5 gives 4.
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		DecimalFormat myFormatter2 = new DecimalFormat(pattern2);
		_log.trace("<-----Begin createNodeClient() -------->");
		try{
			size = vClientes.size();
			// Creación de Clientes en Transporte:	
			for(j=0;j<size;j++) {
				Vector vDat = new Vector();
				vDat = (Vector) vClientes.get(j);
				lCodigo = ((Long)vDat.get(0)).longValue();
				dValor = ((Double) vDat.get(2)).doubleValue();
				lCliente = ((Long)vDat.get(3)).longValue();
				iCodigo = new Long(lCodigo).intValue();
				
				switch (iCodigo){
					case 1:
						eClientelista	= new Element("clientelista");
						eEle = new Element("cliente");
						// strValor keeps this client's id as text, and case 6 later passes it on
						// to filter entries and exits.
						strValor = new Long(lCliente).toString();	
						// Translates the internal client id to an external code using the
						// client-type constant from loadCtes.
						strClient = CenShpShared.searchCodeExternal(conn, _errorBundle, strValor, _CTE_TIPO_CLIENTE);
						eEle.setText(strClient);
						eClientelista.addContent(eEle);
						
						eEle = new Element("stockfinal");
						strElement =myFormatter2.format(dValor); 
						eEle.setText(strElement);
						eClientelista.addContent(eEle);
					break;
					case 2:
						eEle = new Element("compras");
						strElement =myFormatter2.format(dValor); 
						eEle.setText(strElement);
						eClientelista.addContent(eEle);
					break;
					case 3:
						eEle = new Element("ventas");
						strElement =myFormatter2.format(dValor); 
						eEle.setText(strElement);
						eClientelista.addContent(eEle);
					break;
					case 4:
						// Looks up the ship code for this client on the day being built; an empty
						// result becomes 0, so codigobuque never stays empty.
						strElement =searchShipCode(conn, datFechaDesde, lCliente);
						if("".equals(strElement)) strElement="0";
						eEle = new Element("codigobuque");
						eEle.setText(strElement);
						eClientelista.addContent(eEle);
						eEle = new Element("energiabuque");
						strElement =myFormatter2.format(dValor); 
						eEle.setText(strElement);
						eClientelista.addContent(eEle);
					break;
					case 5:
						eEle = new Element("volumenbuque");
						strElement =myFormatter.format(dValor); 
						// Volumes keep three decimals, and replacing commas with dots gives the
						// same output under locales whose decimal separator is a comma. The
						// pattern has no grouping, so the decimal separator is the only comma that
						// can appear.
						strElement = StringHelper.replaceString(strElement, ",",".");
						eEle.setText(strElement);
						eClientelista.addContent(eEle);
					break;
					case 6:
						eEle = new Element("energiaregasificacion");
						strElement =myFormatter2.format(dValor);
						eEle.setText(strElement);
						eClientelista.addContent(eEle);
						// Entries and exits are nested inside the current clientelista right after
						// energiaregasificacion, so their position depends on code 6 coming after
						// codes 1-5.
						createNodeEntradaLista(vEntradas, eClientelista, strValor, datFechaDesde);
						createNodeSalidaLista(vSalidas, eClientelista, strValor, datFechaDesde);
					break;
					case 7:
						eEle = new Element("energiacisterna");
						strElement =myFormatter2.format(dValor); 
						eEle.setText(strElement);
						eClientelista.addContent(eEle);
					break;
					case 8:
						eEle = new Element("volumencisterna");
						strElement =myFormatter.format(dValor);
						strElement = StringHelper.replaceString(strElement, ",",".");
						eEle.setText(strElement);
						eClientelista.addContent(eEle);
					break;
					case 9:
						eEle = new Element("numerocisterna");
						strElement =myFormatter2.format(dValor);  
						eEle.setText(strElement);
						eClientelista.addContent(eEle);
						// This is the only place a client's element is attached to the day list; a
						// client without a code 9 row is built but never appears in the output.
						eDiaGaslista.addContent(eClientelista);
					break;
					default:
					break;
				}
			}
		}catch(SQLException e){
			// SQLException from searchCodeExternal is reported as ErrorDatabase. Any
			// BusinessRuleException below, including one from searchShipCode, is replaced by
			// ErrorCreateXml, so its original message reaches only the log.
			_log.error(e.toString());
	        e.printStackTrace();                      
			throw new BusinessRuleException(_errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
			
		}
		catch (BusinessRuleException e) {
			_log.error(e.toString());
	        e.printStackTrace();                      
			throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXml"), CenShpShared.ERROR_CODE);
			
		}
		_log.trace("<-----End createNodeClient() -------->");
	}
//    FECHA  | VALOR  | CLIENTE | PUNTO_CONEX
	private static void createNodeEntradaLista(Vector vEntradas, Element eClientelista, String sCliente, Date strDiaGas){
		String strElement		= "";
		String strFecha			= null;
		double dValor			= -1;
		long lCliente			= -1;
		String sPtoConex		= null;
		String strFechaAux		= null;
		Element eEntradalista	= null;
		Element eEle		 	= null;
		
		String pattern = "###";
		String pattern2 = "###.####";
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		DecimalFormat myFormatter2 = new DecimalFormat(pattern2);
		_log.trace("<-----Begin createNodeEntradaLista() -------->");
		if(vEntradas != null && vEntradas.size() > 0){
			int size = vEntradas.size();
			// Inserción de los Puntos de Entrada a la Lista:	
			for (int j = 0; j < size; j++) {
				Vector vDat = new Vector();
				vDat =(Vector)vEntradas.get(j);
				strFecha = (String)vDat.get(0);
				dValor  =((Double)vDat.get(1)).doubleValue();
				lCliente =((Long)vDat.get(2)).longValue();
				sPtoConex =(String)vDat.get(3);
				// Builds DD/MM/YYYY from the day being reported, the same form as the FECHA text,
				// so rows are compared as strings.
				strFechaAux = strDiaGas.toString();
				strFechaAux = strFechaAux.substring(8, 10) + "/" + strFechaAux.substring(5, 7) + "/" + strFechaAux.substring(0, 4);
				
				// The client id is compared as decimal text: client 42 matches strValor "42" but
				// would not match "042".
				if(sCliente.equals(new Long(lCliente).toString()) && strFecha.equals(strFechaAux)){
					eEntradalista	= new Element("entradalista");
					eEle 			= new Element("codigopuntoentrada");
					strElement = sPtoConex;
					eEle.setText(strElement);
					eEntradalista.addContent(eEle);
			
					eEle = new Element("entradatransporte");
					// Unlike the volume fields, the decimal separator here is left as the default
					// locale gives it.
					strElement =myFormatter2.format(dValor); 
					eEle.setText(strElement);
					eEntradalista.addContent(eEle);
					
					eClientelista.addContent(eEntradalista);
				}
			}
		}
		else{
			eEntradalista	= new Element("entradalista");
			eEle = new Element("codigopuntoentrada");
			eEntradalista.addContent(eEle);
		
			eEle = new Element("entradatransporte");
			eEntradalista.addContent(eEle);
			eClientelista.addContent(eEntradalista);
		}
	}
	
	/**
	 * Mirror of createNodeEntradaLista for exit rows. It uses the same row layout, the same client
	 * and day filter, the same four-decimal formatting and the same empty placeholder for a null
	 * or empty list, with the names salidalista, codigopuntosalida and salidatransporte.
	 */
	private static void createNodeSalidaLista(Vector vSalidas, Element eClientelista, String sCliente, Date strDiaGas){
		String strElement	= "";
		String strFecha		= null;
		String strFechaAux	= null;
		double dValor		= -1;
		long lCliente		= -1;
		String sPtoConex	= null;
		Element eSalidalista= null;
		Element eEle		= null;
		
		String pattern = "###";
		String pattern2 = "###.####";
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		DecimalFormat myFormatter2 = new DecimalFormat(pattern2);
		_log.trace("<-----Begin createNodeEntradaLista() -------->");
		if(vSalidas != null && vSalidas.size() > 0){
			int size = vSalidas.size();
			// Inserción de los Puntos de Salida a la Lista:	
			for (int j = 0; j < size; j++) {
				Vector vDat = new Vector();
				vDat =(Vector)vSalidas.get(j);
				
				strFecha = (String)vDat.get(0);
				dValor  =((Double)vDat.get(1)).doubleValue();
				lCliente =((Long)vDat.get(2)).longValue();
				sPtoConex =(String)vDat.get(3);
				strFechaAux = strDiaGas.toString();
				strFechaAux = strFechaAux.substring(8, 10) + "/" + strFechaAux.substring(5, 7) + "/" + strFechaAux.substring(0, 4);
				if(sCliente.equals(new Long(lCliente).toString()) && strFecha.equals(strFechaAux)){
					eSalidalista	= new Element("salidalista");
					eEle 			= new Element("codigopuntosalida");
					strElement = sPtoConex;
					eEle.setText(strElement);
					eSalidalista.addContent(eEle);
			
					eEle = new Element("salidatransporte");
					strElement =myFormatter2.format(dValor); 
					eEle.setText(strElement);
					eSalidalista.addContent(eEle);
					eClientelista.addContent(eSalidalista);
				}
			}
		}
		else{
			eSalidalista	= new Element("salidalista");
			eEle = new Element("codigopuntosalida");
			eSalidalista.addContent(eEle);
		
			eEle = new Element("salidatransporte");
			eSalidalista.addContent(eEle);
			eClientelista.addContent(eSalidalista);
		}
	}
	
	/**
	 * Builds one planta element for the day from CODIGO 10 (pcs), 11 (stockplanta) and 12
	 * (mermasplanta), ignoring other codes, and always appends it to the day list. With no plant
	 * rows, all three children are written empty so the element keeps a fixed shape.
	 */
	private static void createNodePlanta(Vector vPlanta, Date datFechaDesde, Element eDiaGaslista){
		String strValor			= "";
		String strElement		= "";
		int iCodigo				= -1;
		long lCodigo			= -1;
		double dValor			= -1;
		Element ePlanta			= null;
		Element eEle 			= null;
		
		String pattern = "###";
		String pattern2 = "###.####";
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		DecimalFormat myFormatter2 = new DecimalFormat(pattern2);
		_log.trace("<-----Begin createNodePlanta() -------->");
		if(vPlanta != null && vPlanta.size() > 0){
			int size = vPlanta.size();
			ePlanta = new Element ("planta");
			for(int j=0; j < size; j++) {
				Vector vDat = new Vector();
				vDat = (Vector) vPlanta.get(j);
				lCodigo = ((Long)vDat.get(0)).longValue();
				dValor  = ((Double) vDat.get(2)).doubleValue();
				iCodigo = new Long(lCodigo).intValue();
				switch (iCodigo) {
					case 10:
						eEle = new Element("pcs");
						// pcs keeps up to four decimals with any comma turned into a dot; for
						// example 11.63456 formats as 11.6346.
						strValor =myFormatter2.format(dValor);
						strElement = StringHelper.replaceString(strValor, ",",".");
						eEle.setText(strElement);
						ePlanta.addContent(eEle);
					break;
					case 11:
						eEle = new Element("stockplanta");
						// Stock and losses are rounded to whole numbers; for example 1500.6 gives
						// 1501.
						strElement =myFormatter.format(dValor);
						eEle.setText(strElement);
						ePlanta.addContent(eEle);
					break;
					case 12:
						eEle = new Element("mermasplanta");
						strElement =myFormatter.format(dValor);
						eEle.setText(strElement);
						ePlanta.addContent(eEle);
					break;
					default:	
					break;
				}	
			}
		}
		else{
			ePlanta = new Element ("planta");
			eEle = new Element("pcs");
			ePlanta.addContent(eEle);
		
			eEle = new Element("stockplanta");
			ePlanta.addContent(eEle);
		
			eEle = new Element("mermasplanta");
			ePlanta.addContent(eEle);
		}
		eDiaGaslista.addContent(ePlanta);
		_log.trace("<-----End createNodePlanta() -------->");
	}
	
	/**
	 * Runs the ship-code query for one client and day, passing the day as YYYY-MM-DD, the client
	 * id as text and the ship-type constant. Returns CODIGOBUQUE from the first row, or an empty
	 * string when there is none. Query and SQL failures become BusinessRuleException with the
	 * client id appended in parentheses.
	 */
	private static String searchShipCode(Connection _conn, Date _sqlDiaGas, long _idClient) throws BusinessRuleException{
		_log.trace("<----------------BEGIN searchShipCode()---------------->");
		String strShipCode = "";
		List vResults = new Vector();
		List aux = new Vector();
		ResultSet result = null;
		
//		Parseo de la fecha para la consulta:
		String strDiaGas = _sqlDiaGas.toString();
//		PETICION CONSULTA MODELO:
		Vector arguments=new Vector(1);
		List arg_V1 = new Vector();
		/*****************************
		 * SETEAR PARAMETROS		 *
		 *****************************/		
		_log.trace("<--ARGUMENT(strDiaGas="+ strDiaGas +")-->");
		arg_V1.add(strDiaGas);
		_log.trace("<--ARGUMENT(_idClient="+ _idClient +")-->");
		arg_V1.add(String.valueOf(_idClient));
		_log.trace("<--ARGUMENT(_CTE_TIPO_BUQUE="+ _CTE_TIPO_BUQUE +")-->");
		arg_V1.add(_CTE_TIPO_BUQUE);
		
		arguments.add(arg_V1);		
		
		String str_methodName = "CENSHP_GC_XML_MED_REALES_BUQUE_METHOD";
		GcqsQuerySystem querySystem = null;
		try {
		/*****************************
		 * EJECUCION del Componente QUERY*
		 *****************************/
			querySystem = new GcqsQuerySystem( str_methodName, arguments, 0L, null, 0L, _strLanguage, _strCountry);
			querySystem.setConnection(_conn);		
			querySystem.execute();
			vResults =querySystem.getResults();
			aux=(Vector)vResults.get(0);
			result=(ResultSet)aux.get(1);	
	
			_log.trace("There is a ship code..?");
	        if(result.next()){
				strShipCode =result.getString("CODIGOBUQUE");
				_log.trace("There is a ship code...("+strShipCode+")");
	        }
	        
		}
		catch (GcqsQuerySystemException e) {
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorSearchShipCode")+" ("+_idClient+")", CenShpShared.ERROR_CODE);	
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorSearchShipCode")+" ("+_idClient+")", CenShpShared.ERROR_CODE);
		} finally {
			// Statements are closed even after a failure; an error while closing is only traced,
			// so it cannot replace the exception already thrown.
			try {
				if (querySystem != null)
					querySystem.closeStatements();
			} catch (SQLException e) {
				_log.trace("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			}
		}	
		_log.trace("<----------------END searchShipCode()---------------->");
		return strShipCode;
	}

	/**
	 * Reads each global constant through CenShpShared.getGlobalCteString into the static fields,
	 * then rejects the whole set if any came back null or empty. An SQLException stops loading at
	 * the failing key, leaving earlier fields updated and later ones with their previous values.
	 */
	private static void loadCtes(Connection conn) throws BusinessRuleException {
		try{
			_log.trace("******LOAD_CTES...********");
			_CTE_CODIGO_PCS = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_PARAM_PCS",_errorBundle);
			_log.trace("_CTE_CODIGO_PCS="+_CTE_CODIGO_PCS+";");

			_CTE_TIPO_CLIENTE = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CLIENTE",_errorBundle);
			_log.trace("_CTE_TIPO_CLIENTE="+_CTE_TIPO_CLIENTE+";");
			_CTE_TIPO_BUQUE = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_BUQUE",_errorBundle);
			_log.trace("_CTE_TIPO_BUQUE="+_CTE_TIPO_BUQUE+";");
			_CTE_XML_ENTRADA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_ENTRADA",_errorBundle);
			_log.trace("_CTE_XML_ENTRADA="+_CTE_XML_ENTRADA+";");
			_CTE_XML_SALIDA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_SALIDA",_errorBundle);
			_log.trace("_CTE_XML_SALIDA="+_CTE_XML_SALIDA+";");
			_CTE_TIPO_CONEXION = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_PUNTO_CONEXION",_errorBundle);
			_log.trace("_CTE_TIPO_CONEXION="+_CTE_TIPO_CONEXION+";");
			_CTE_PUNTO_ENTRADA = CenShpShared.getGlobalCteString(conn, "SHP_GC_PUNTO_CONEXION_ENTRADA",_errorBundle);
			_log.trace("_CTE_PUNTO_ENTRADA="+_CTE_PUNTO_ENTRADA+";");
			_CTE_PUNTO_SALIDA = CenShpShared.getGlobalCteString(conn, "SHP_GC_PUNTO_CONEXION_SALIDA",_errorBundle);
			_log.trace("_CTE_PUNTO_SALIDA="+_CTE_PUNTO_SALIDA+";");
			_CTE_XML_NOMINACION = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_NOMINACION",_errorBundle);
			_log.trace("_CTE_XML_NOMINACION="+_CTE_XML_NOMINACION+";");
			_CTE_XML_RENOMINACION = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_RENOMINACION",_errorBundle);
			_log.trace("_CTE_XML_RENOMINACION="+_CTE_XML_RENOMINACION+";");
			_CTE_XML_AJUSTE = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_AJUSTE",_errorBundle);
			_log.trace("_CTE_XML_AJUSTE="+_CTE_XML_AJUSTE+";");
			_CTE_XML_SEMANALES = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROGRAMACION_SEMANAL",_errorBundle);
			_log.trace("_CTE_XML_SEMANAL="+_CTE_XML_SEMANALES+";");
			_CTE_PARAM_MERMAS_TRANS = CenShpShared.getGlobalCteString(conn, "SHP_GC_COD_PARAM_MERMAS_TRANS",_errorBundle);
			_log.trace("_CTE_PARAM_MERMAS_TRANS="+_CTE_PARAM_MERMAS_TRANS+";");
			
			_CTE_PERIOD_DAILY = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_PERIOD_DAILY,_errorBundle);
			_log.trace("_CTE_PERIOD_DAILY="+_CTE_PERIOD_DAILY+";");
			
		}catch (SQLException e){
			_log.trace("Error (1) al cargar las constantes");					
			throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLMedReales"), CenShpShared.ERROR_CODE);
		}
		// Checked after all reads, so a missing constant is reported with the same
		// ErrorLoadCtesXMLMedReales message as a database failure.
		if (_CTE_CODIGO_PCS == null
				|| _CTE_TIPO_CLIENTE == null  || _CTE_TIPO_BUQUE == null
				|| _CTE_XML_ENTRADA == null  || _CTE_XML_SALIDA == null
				|| _CTE_TIPO_CONEXION == null || _CTE_PUNTO_ENTRADA == null
				|| _CTE_PUNTO_SALIDA == null || _CTE_XML_NOMINACION == null
				|| _CTE_XML_RENOMINACION == null || _CTE_XML_AJUSTE == null
				|| _CTE_XML_SEMANALES == null || _CTE_PARAM_MERMAS_TRANS == null
				|| _CTE_PERIOD_DAILY == null
				|| "".equals(_CTE_CODIGO_PCS)
				|| "".equals(_CTE_TIPO_BUQUE) || "".equals(_CTE_TIPO_CLIENTE)
				|| "".equals(_CTE_XML_ENTRADA) || "".equals(_CTE_XML_SALIDA) 
				|| "".equals(_CTE_TIPO_CONEXION) || "".equals(_CTE_PUNTO_ENTRADA)
				|| "".equals(_CTE_PUNTO_SALIDA) || "".equals(_CTE_XML_NOMINACION)
				|| "".equals(_CTE_XML_RENOMINACION) || "".equals(_CTE_XML_AJUSTE)
				|| "".equals(_CTE_XML_SEMANALES) || "".equals(_CTE_PARAM_MERMAS_TRANS)
				|| "".equals(_CTE_PERIOD_DAILY)){
				_log.trace("Error (3) al cargar las constantes");					
				throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLMedReales"), CenShpShared.ERROR_CODE);
			}
			return;
		}

	/**
	 * Adds nPeriodos days when tipoPeriodos equals _CTE_PERIOD_DAILY; for any other type it
	 * returns the same date unchanged. The time of day is carried over from fecha.
	 */
	private static Date calculaFecha(Date fecha, String tipoPeriodos, int nPeriodos) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.setTime(fecha);
		
		if (tipoPeriodos.equals(_CTE_PERIOD_DAILY))
			calendar.add(Calendar.DAY_OF_MONTH, nPeriodos);
	
		return (new Date(calendar.getTime().getTime()));
	}

	/**
	 * Runs the CENSHP_GC_MED_REALES_METHOD query component once with an argument list of four
	 * entries, each carrying the start and end as YYYY-MM-DD, and returns its result list
	 * unchanged. createXml reads four result sets from it by position. Query-component failures
	 * become ErrorQuerySystem.
	 */
	private static Vector executeQuerys(Connection conn, Date dateBegin, Date dateEnd) throws GcqsQuerySystemException, BusinessRuleException{
		_log.trace("<----------------BEGIN executeQuerys()---------------->");
		String strDateBegin = dateBegin.toString();	
		String strDateEnd = dateEnd.toString();
		
		Vector arguments =new Vector(4);
		Vector argClientes = new Vector(2);
		Vector argEntradas = new Vector(2);
		Vector argSalidas = new Vector(2);
		Vector argPlanta = new Vector(2);
		
		_log.trace("<--ARGUMENT(FechaInicio="+ strDateBegin +")-->");
		_log.trace("<--ARGUMENT(FechaFin="+ strDateEnd +")-->");
		argClientes.add(strDateBegin);
		argClientes.add(strDateEnd);
		arguments.add(argClientes);
//RELLENAMOS EL Vector DE ARGUMENTOS PARA cada QUERY:
		argEntradas.add(strDateBegin);
		argEntradas.add(strDateEnd);
		arguments.add(argClientes);	
		argSalidas.add(strDateBegin);
		argSalidas.add(strDateEnd);
		arguments.add(argClientes);
		argPlanta.add(strDateBegin);
		argPlanta.add(strDateEnd);
		arguments.add(argClientes);	
// Definición de la QUERY a utilizar:
		String strMethodName = "CENSHP_GC_MED_REALES_METHOD";
		GcqsQuerySystem querySystem = null;
		Vector vResults = null;
		
		/*****************************
		 * EJECUCION del Componente QUERY*
		 *****************************/			 		
		try {
			querySystem = new GcqsQuerySystem( strMethodName, arguments, 0L, null, 0L, _strLanguage, _strCountry);
			querySystem.setConnection(conn);		
			querySystem.execute();
			vResults = querySystem.getResults();
		}
		catch (GcqsQuerySystemException e) {
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorQuerySystem"), CenShpShared.ERROR_CODE);	
		}
		_log.trace("<----------------END executeQuerys()---------------->");
		return vResults;
	}

	/**
	 * Loads the properties file, sets the login, language, country and profile, and builds the
	 * message bundle for that locale. It then takes a pooled connection with auto-commit off and
	 * loads the constants through it. On failure, a connection taken here is returned to the pool
	 * before a BusinessRuleException is thrown, so the caller never gets a half-initialized
	 * connection.
	 */
	private static Connection init(Connection conn, Pool dbPool) throws SQLException, BusinessRuleException{
		_log.trace("<---Begin init()--->");
		Connection connAux=conn;
		try{
			Properties propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
			
			_strLoginName = propiedades.getProperty(_CTE_LOGIN_NAME);
			_strLanguage = propiedades.getProperty(_CTE_LANGUAGE_CODE); 
			_strCountry = propiedades.getProperty(_CTE_COUNTRY_CODE);
			_strProfile = propiedades.getProperty(_CTE_PROFILE);
			
			// The bundle must exist before loadCtes and the error paths below, which read their
			// messages from it.
			_errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(_strLanguage, _strCountry));
			connAux = dbPool.getConnection(CenShpShared.DB, "com.cydenex.ocen.shp.domain.gc.CenshpGcXmlMedicionesReales");
			connAux.setAutoCommit(false);
			loadCtes(connAux);
			
		}catch (SQLException e) {
			// The connAux != conn test frees only a connection borrowed here, never one the caller
			// passed in.
			if (connAux != null && connAux != conn) dbPool.freeConnection(CenShpShared.DB, "com.cydenex.ocen.shp.domain.gc.CenshpGcXmlMedicionesReales", connAux);
			_log.error(e.toString());
	        e.printStackTrace();                      
			throw new BusinessRuleException(_errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
		}catch (BusinessRuleException e) {
			_log.error(e.toString());
	        e.printStackTrace();                      
			if (connAux != null && connAux != conn) dbPool.freeConnection(CenShpShared.DB, "com.cydenex.ocen.shp.domain.gc.CenshpGcXmlMedicionesReales", connAux);
			throw new BusinessRuleException(_errorBundle.getString("ErrorInit"), CenShpShared.ERROR_CODE);
		}
		_log.trace("<---End init()--->");
		return connAux;
	}
	
//	Atributos y variables globales.-------------------------------------------------------------------	
		private static Log _log = Log.getInstance();
		/**
		 * Static state shared by every call: init fills the bundle, locale strings and constants,
		 * which the query and node-building methods then read.
		 */
		private static ResourceBundle _errorBundle = null;
		/**
		 * Global constants filled by loadCtes; each must be non-empty after loading, or init
		 * fails.
		 */
		private static String _CTE_CODIGO_PCS = "";
		private static String _CTE_XML_ENTRADA = "";
		private static String _CTE_XML_SALIDA = "";
		private static String _CTE_TIPO_CONEXION = "";
		private static String _CTE_PUNTO_ENTRADA = "";
		private static String _CTE_PUNTO_SALIDA = "";
		private static String _CTE_XML_NOMINACION = "";
		private static String _CTE_XML_RENOMINACION = "";
		private static String _CTE_XML_AJUSTE = "";
		private static String _CTE_XML_SEMANALES = "";
		private static String _CTE_TIPO_CLIENTE = "";
		private static String _CTE_TIPO_BUQUE = "";
		private static String _CTE_PARAM_MERMAS_TRANS = "";
		private static String _CTE_PERIOD_DAILY = "";

		private static String _strLoginName = "";
		/**
		 * Language and country feed both the bundle locale and every GcqsQuerySystem call.
		 */
		private static String _strLanguage = "";
		private static String _strCountry = "";
		private static String _strProfile = "";
		
		/**
		 * Property keys that init looks up in the _SZFILEPROPERTIES file.
		 */
		private static final String _CTE_LOGIN_NAME = "_loginName";
		private static final String _CTE_PROFILE = "profile_id";
		private static final String _CTE_LANGUAGE_CODE = "languageCode";
		private static final String _CTE_COUNTRY_CODE = "countryCode";
		private static final String _SZBUNDLECLASSNAME = "com.cydenex.ocen.shp.domain.gc.CenshpGcXmlMedicionesReales";
		private static final String _SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";
				
		/**
		 * readXml calls init whenever this flag is false.
		 */
		private static boolean _loadCtes = false;
		
		
		/**
		 * Manual runner: reads a fixed local XML file, serializes it to text and passes it to
		 * readXml. The returned list is not printed, and any exception is only traced.
		 */
		public static void main(String[] args) {
			List xmlOut = null;
			String strXmlIn = "";
			try {
				SAXBuilder builder = new SAXBuilder(false);
				Document doc = builder.build("C:/MedicionesReales.xml");
				XMLOutputter docIn = new XMLOutputter(Format.getPrettyFormat().setEncoding("ISO-8859-1"));
				strXmlIn = docIn.outputString(doc);
				_log.trace("strXmlIn=>\n" + strXmlIn + "\n");					
				xmlOut = readXml (strXmlIn);
			} catch (Exception e) {
				_log.trace(" \n\nERROR MAIN\n\n");
				e.printStackTrace();
			}
		}
	}
