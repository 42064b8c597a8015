/*
 * Fetches settlement XML files from a web service and loads their contents into the database, one
 * batch run at a time. For the target date it requests a provisional file, and for the date two
 * months earlier a definitive file, once for each agent whose flag is on in CenOpeShared. It then
 * parses each non-empty file and inserts a header record, then its series, then each series'
 * periods, then each period's intervals, committing once per file. Every step shares the single
 * CenRqHeaderData built in main, and uses its connection and its user for the audit columns. Child
 * rows are linked to parents through the ids read from the parent objects, so a parent is always
 * inserted before its children.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegRee;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegReeInterv;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegReePeriodo;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegReeSeries;
import com.cydenex.ocen.operacion.servlets.ParametroPeticion;
import com.cydenex.ocen.operacion.servlets.Peticion;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds no state: every method is static and receives what it needs through parameters, mainly the
 * shared header.
 */
public class CenOpeConTensProcLiquidBatch {

	/**
	 * Batch Principal para procesar los ficheros SegRee
	 * 
	 * @param args [0]: Fecha para la que se quiere rastrear el fichero de SegRee. Opcional.
	 */
	public static void main(java.lang.String[] args) {

		try {
			// The monitor run is opened before any work, so every path below must end in exactly
			// one of endExecutionOK or endExecutionNOK.
			CenBdiLogMonitor.initExecution("OCENOPCTLIQ"); //$NON-NLS-1$

			Log.getInstance().info("INICIO BATCH CenOpeConTensProcLiquidBatch."); //$NON-NLS-1$

			// The header is built once and passed down through every call; its connection is
			// released in the finally block of procesarFicheroSegRee, not here.
			CenRqHeaderData header = CenOpeConTensHelper.getHeaderData();

			// Only args[0] is read, and any further arguments are ignored. A text that does not
			// match dd/MM/yyyy makes parse throw ParseException, which is caught below and ends
			// the run as NOK. SimpleDateFormat is lenient by default, so an out-of-range day such
			// as 32 rolls over into the next month instead of failing.
			if (args != null && args.length != 0) {
				
				//Convertimos el argumento de entrada a un Date
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy"); //$NON-NLS-1$
				Log.getInstance().info("Fecha/Hora entrada:" + args[0]); //$NON-NLS-1$
				Date fecha = df.parse(args[0]);
				Log.getInstance().info("Fecha entrada:" + fecha); //$NON-NLS-1$
				
				//Procesamos los ficheros para la fecha entrada como argumento
				procesarFicheroSegRee(fecha, header);
				
			} else {
				
				//Restamos un día a la fecha actual
				Calendar calendar = Calendar.getInstance(); 
				// Yesterday is computed in the default time zone and keeps the current time of
				// day. Calendar.add handles month and year boundaries, so the first day of a month
				// yields the last day of the previous month.
				calendar.setTimeInMillis(System.currentTimeMillis());
				calendar.add(Calendar.DATE, -1);
				
				procesarFicheroSegRee(calendar.getTime(), header);
			}
			
			Log.getInstance().info("FIN BATCH CenOpeConTensProcLiquidBatch."); //$NON-NLS-1$
			CenBdiLogMonitor.endExecutionOK();

		} catch (Exception e) {
			// The exception is not rethrown, so main returns normally after reporting NOK. Any
			// failure in fetching, parsing or inserting ends the run here, and files not yet
			// processed are skipped.
			e.printStackTrace();

			CenBdiLogMonitor.endExecutionNOK("Error inesperado: " //$NON-NLS-1$
					+ CenBdiLogMonitor.standardMessage(e.toString(), e));

		}
	}

	
	/**
	 * Invocamos al servicio web de SegRee para la fecha entrada.
	 * 
	 * @throws BusinessRuleException
	 * @throws ParserConfigurationException 
	 * @throws SAXException 
	 * @throws IOException 
	 * @throws SQLException 
	 */
	private static void procesarFicheroSegRee(Date dFechaEnt, CenRqHeaderData header) throws BusinessRuleException, ParserConfigurationException, SAXException, IOException, SQLException {

		// One buffer per combination of agent (UFG/GNF or NGS) and file kind (provisional or
		// definitive). A buffer stays null when its agent's flag is off.
		ByteArrayOutputStream outProvUf = null;
		ByteArrayOutputStream outProvNgs = null;
		ByteArrayOutputStream outDefUf = null;
		ByteArrayOutputStream outDefNgs = null;
		// Starts as the requested day and is moved two months back before the definitive files are
		// fetched.
		Date dFechaFichero = dFechaEnt;
		// The attempt counter and the result flag are shared by all four fetch blocks, so each
		// block resets them before it uses them.
		int intIntentos = 0;
		boolean booFalloObtener = false;

		try {
			//Obtenemos el fichero provisional para UFG
			if (CenOpeShared.getConTenGNF()) {
				Log.getInstance().trace("Obtener fichero PROVISIONAL para GNF Batch CenOpeConTensProcLiquidBatch");
				outProvUf = obtenerXmlFicheroSegRee(dFechaFichero, header, CenOpeShared.getOmerAgente(), false);
				//Si hemos definido que hay que intentar obtener varias veces el fichero, entonces intentamos obtener el fichero hasta X veces.
				if (CenOpeShared.getConTensIntentosObtenerFichero() > 1) {
					intIntentos = 0;
					booFalloObtener = CenOpeConTensHelper.checkParseOutXml(outProvUf);
					if (!booFalloObtener) {//Reintentamos la obtención del fichero
						intIntentos = intIntentos + 1;
						while (!booFalloObtener && intIntentos < CenOpeShared.getConTensIntentosObtenerFichero()) {
							outProvUf = obtenerXmlFicheroSegRee(dFechaFichero, header, CenOpeShared.getOmerAgente(), false);
							intIntentos = intIntentos + 1;
							Log.getInstance().trace("Obtener fichero PROVISIONAL para GNF Batch CenOpeConTensProcLiquidBatch. Intento " + intIntentos);
							booFalloObtener = CenOpeConTensHelper.checkParseOutXml(outProvUf);
						}
					}
					
				} else {
					// With a limit of 1 or less, the content is not checked; only a null or empty
					// result triggers one more fetch, so at most two calls are made.
					if (outProvUf == null || outProvUf.size() == 0) {
						//Reintentamos la obtención del fichero
						Log.getInstance().info("(2)Obteniendo fichero provisional para UFG.");
						outProvUf = obtenerXmlFicheroSegRee(dFechaFichero, header, CenOpeShared.getOmerAgente(), false);
					}	
				}
			}
			//Obtenemos el fichero provisional para los NGS
			if (CenOpeShared.getConTenNGS()) {
				Log.getInstance().trace("Obtener fichero PROVISIONAL para NGS Batch CenOpeConTensProcLiquidBatch");
				// Same fetch and retry pattern as the UFG block, with the NGS agent code in the
				// request.
				outProvNgs = obtenerXmlFicheroSegRee(dFechaFichero, header, CenOpeShared.getOmerAgenteNgs(), false);
				//		Si hemos definido que hay que intentar obtener varias veces el fichero, entonces intentamos obtener el fichero hasta X veces.
				if (CenOpeShared.getConTensIntentosObtenerFichero() > 1) {
					intIntentos = 0;
					booFalloObtener = CenOpeConTensHelper.checkParseOutXml(outProvNgs);
					if (!booFalloObtener) {//Reintentamos la obtención del fichero
						intIntentos = intIntentos + 1;
						while (!booFalloObtener && intIntentos < CenOpeShared.getConTensIntentosObtenerFichero()) {
							outProvNgs = obtenerXmlFicheroSegRee(dFechaFichero, header, CenOpeShared.getOmerAgenteNgs(), false);
							intIntentos = intIntentos + 1;
							Log.getInstance().trace("Obtener fichero PROVISIONAL para NGS Batch CenOpeConTensProcLiquidBatch. Intento " + intIntentos);
							booFalloObtener = CenOpeConTensHelper.checkParseOutXml(outProvNgs);
						}
					}
				} else {
					if (outProvNgs == null || outProvNgs.size() == 0) {
						//Reintentamos la obtención del fichero
						Log.getInstance().info("(2)Obteniendo fichero provisional para NGS.");
						outProvNgs = obtenerXmlFicheroSegRee(dFechaFichero, header, CenOpeShared.getOmerAgenteNgs(), false);
					}					
				}
			}
			
			//Obtenemos los ficheros definitivos con 2 meses de retardo
			//Obtener fecha del fichero definitivo: 2 meses de retardo para proceso
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(dFechaFichero);
			calendar.add(Calendar.MONTH, -2);
			// From here on, dFechaFichero holds the shifted date. Every later log and
			// business-error message, including those for the provisional files, prints this
			// value.
			dFechaFichero = calendar.getTime();

			//Obtenemos los ficheros definitivos para UFG
			if (CenOpeShared.getConTenGNF()) {
				Log.getInstance().trace("Obtener fichero DEFINITIVO para GNF Batch CenOpeConTensProcLiquidBatch");
				// The true flag selects the definitive file code in prepararParametrosWebService.
				outDefUf = obtenerXmlFicheroSegRee(dFechaFichero, header, CenOpeShared.getOmerAgente(), true);
				//		Si hemos definido que hay que intentar obtener varias veces el fichero, entonces intentamos obtener el fichero hasta X veces.
				if (CenOpeShared.getConTensIntentosObtenerFichero() > 1) {
					intIntentos = 0;
					booFalloObtener = CenOpeConTensHelper.checkParseOutXml(outDefUf);
					if (!booFalloObtener) {//Reintentamos la obtención del fichero
						intIntentos = intIntentos + 1;
						while (!booFalloObtener && intIntentos < CenOpeShared.getConTensIntentosObtenerFichero()) {
							outDefUf = obtenerXmlFicheroSegRee(dFechaFichero, header, CenOpeShared.getOmerAgente(), true);
							intIntentos = intIntentos + 1;
							Log.getInstance().trace("Obtener fichero DEFINITIVO para GNF Batch CenOpeConTensProcLiquidBatch. Intento " + intIntentos);
							booFalloObtener = CenOpeConTensHelper.checkParseOutXml(outDefUf);
						}
					}					
				} else {
					if (outDefUf == null || outDefUf.size() == 0) {
						//Reintentamos la obtención del fichero
						Log.getInstance().info("(2)Obteniendo fichero definitivo para UFG.");
						outDefUf = obtenerXmlFicheroSegRee(dFechaFichero, header, CenOpeShared.getOmerAgente(), true);
					}					
				}
			}
			//Obtenemos los ficheros definitivos para NGS
			if (CenOpeShared.getConTenNGS()) {
				Log.getInstance().trace("Obtener fichero DEFINITIVO para NGS Batch CenOpeConTensProcLiquidBatch");
				outDefNgs = obtenerXmlFicheroSegRee(dFechaFichero, header, CenOpeShared.getOmerAgenteNgs(), true);
				//		Si hemos definido que hay que intentar obtener varias veces el fichero, entonces intentamos obtener el fichero hasta X veces.
				if (CenOpeShared.getConTensIntentosObtenerFichero() > 1) {
					intIntentos = 0;
					booFalloObtener = CenOpeConTensHelper.checkParseOutXml(outDefNgs);
					if (!booFalloObtener) {//Reintentamos la obtención del fichero
						intIntentos = intIntentos + 1;
						while (!booFalloObtener && intIntentos < CenOpeShared.getConTensIntentosObtenerFichero()) {
							outDefNgs = obtenerXmlFicheroSegRee(dFechaFichero, header, CenOpeShared.getOmerAgenteNgs(), true);
							intIntentos = intIntentos + 1;
							Log.getInstance().trace("Obtener fichero DEFINITIVO para NGS Batch CenOpeConTensProcLiquidBatch. Intento " + intIntentos);
							booFalloObtener = CenOpeConTensHelper.checkParseOutXml(outDefNgs);
						}
					}					
				} else {
					if (outDefNgs == null || outDefNgs.size() == 0) {
						//Reintentamos la obtención del fichero
						Log.getInstance().info("(2)Obteniendo fichero definitivo para NGS.");
						outDefNgs = obtenerXmlFicheroSegRee(dFechaFichero, header, CenOpeShared.getOmerAgenteNgs(), true);
					}					
				}
			}
		
			// The files are processed in a fixed order: UFG provisional, NGS provisional, UFG
			// definitive, NGS definitive. Each successful file is committed inside
			// procesarXmlFicheroSegRee, so if a later file throws, the commits already made for
			// earlier files remain.
			if (CenOpeShared.getConTenGNF()) {
				Log.getInstance().trace("Procesar fichero PROVISIONAL para GNF Batch CenOpeConTensProcLiquidBatch");
				if (outProvUf != null && outProvUf.size() != 0) {
					Log.getInstance().info("Procesando fichero UFG provisional.");
					//Procesamos el fichero de SegRee si no está vacío
					procesarXmlFicheroSegRee(outProvUf, header, false);
				} else {
					Log.getInstance().info("UFG: No se ha obtenido el fichero provisional para el d\u00eda:" + dFechaFichero); //$NON-NLS-1$
					// A missing file is reported to the monitor as a business error and processing
					// moves on to the next file; it does not stop the run.
					CenBdiLogMonitor.businessError(" No se ha obtenido el fichero xml para el d\u00eda :" + dFechaFichero, true); //$NON-NLS-1$
				}
			}	
			if (CenOpeShared.getConTenNGS()) {
				Log.getInstance().trace("Obtener fichero DEFINITIVO para NGS Batch CenOpeConTensProcLiquidBatch");
				if (outProvNgs != null && outProvNgs.size() != 0) {
					Log.getInstance().info("Procesando fichero NGS provisional.");
					//Procesamos el fichero de SegRee si no está vacío
					procesarXmlFicheroSegRee(outProvNgs, header, false);
				} else {
					Log.getInstance().info("NGS: No se ha obtenido el fichero provisional para el d\u00eda:" + dFechaFichero); //$NON-NLS-1$
					CenBdiLogMonitor.businessError(" No se ha obtenido el fichero xml para el d\u00eda :" + dFechaFichero, true); //$NON-NLS-1$
				}	
			}	

			if (CenOpeShared.getConTenGNF()) {
				Log.getInstance().trace("Procesar fichero DEFINITIVO para GNF Batch CenOpeConTensProcLiquidBatch");
				// An empty buffer is treated as a missing file; only a buffer with content reaches
				// the parser.
				if (outDefUf != null && outDefUf.size() != 0) {
					Log.getInstance().info("Procesando fichero UFG definitivo.");
					//Procesamos el fichero de SegRee si no está vacío
					procesarXmlFicheroSegRee(outDefUf, header, true);
				} else {
					Log.getInstance().info("UFG: No se ha obtenido el fichero definitivo para el d\u00eda:" + dFechaFichero); //$NON-NLS-1$
					CenBdiLogMonitor.businessError(" No se ha obtenido el fichero xml para el d\u00eda :" + dFechaFichero, true); //$NON-NLS-1$
				}
			}	
			if (CenOpeShared.getConTenNGS()) {
				Log.getInstance().trace("Obtener fichero DEFINITIVO para NGS Batch CenOpeConTensProcLiquidBatch");
				if (outDefNgs != null && outDefNgs.size() != 0) {
					Log.getInstance().info("Procesando fichero NGS definitivo.");
					//Procesamos el fichero de SegRee si no está vacío
					procesarXmlFicheroSegRee(outDefNgs, header, true);
				} else {
					Log.getInstance().info("NGS: No se ha obtenido el fichero definitivo para el d\u00eda:" + dFechaFichero); //$NON-NLS-1$
					CenBdiLogMonitor.businessError(" No se ha obtenido el fichero xml para el d\u00eda :" + dFechaFichero, true); //$NON-NLS-1$
				}					
			}

			outProvUf = null;
			outProvNgs = null;
			outDefUf = null;
			outDefNgs = null;

		} finally {
			// Runs whether processing succeeded or threw, so the connection is handed back to the
			// helper even when an exception goes on up to main.
			if (header.getConn() != null) {
				CenOpeConTensHelper.freeConnection(header.getConn());
			}
		}
	}
	
	
	/**
	 * Realiza las llamadas al servicio web de SegRee
	 * 
	 * @param dFechaFichero Fecha a partir de la cual se quieren los datos
	 * @throws BusinessRuleException
	 */
	private static ByteArrayOutputStream obtenerXmlFicheroSegRee(Date dFechaFichero, CenRqHeaderData header, String strAgente, boolean booDef) throws BusinessRuleException {

		// Makes one call: builds the parameters, calls the web service through the helper, and
		// returns the first element of the processed result as the file content. If the helper
		// returns an empty list, get(0) throws IndexOutOfBoundsException. If the element is not a
		// ByteArrayOutputStream, the cast throws ClassCastException. Both are unchecked and end
		// the run in main.
		ByteArrayOutputStream out = null;
		ArrayList arrParams = new ArrayList();
		ArrayList arrLabels = new ArrayList();
		ArrayList arrResult = null;
		List lReturn = null;

		// arrParams and arrLabels are filled in parallel, one entry each, so that the value at
		// each index matches its label.
		prepararParametrosWebService(arrParams, arrLabels, dFechaFichero, strAgente, booDef);
		arrResult = CenOpeConTensHelper.llamarWebService(arrParams, arrLabels, header);
		lReturn = CenOpeConTensHelper.procesarObjetoRetornoWebService(arrResult);
		out = (ByteArrayOutputStream) lReturn.get(0);

		return out;
	}

	
	/**
	 * Prepara los parámetros necesarios para realizar la llamada al servicio web.
	 * 
	 * @param arrParams Array donde se meten los parámetros.
	 * @throws CenBusinessRuleException 
	 */
	private static void prepararParametrosWebService(ArrayList arrParams, ArrayList arrLabels, Date datFecObtener, String strAgente, boolean booDef) throws CenBusinessRuleException {

		ParametroPeticion listaParams[] = null;

		// Seven slots for seven named parameters. The logging loop below reads every slot, so
		// adding a parameter needs a larger array, and an unfilled slot would throw
		// NullPointerException.
		listaParams = new ParametroPeticion[7];

		ParametroPeticion usuario = new ParametroPeticion();
		usuario.setNombre("sistema");
		usuario.setValor(CenOpeShared.getOmerSistema());
		listaParams[0] = usuario;

		ParametroPeticion idPeticion = new ParametroPeticion();
		idPeticion.setNombre("idPeticion");
		// The request id is the fixed value "1" on every call.
		idPeticion.setValor("1");
		listaParams[1] = idPeticion;

		ParametroPeticion operador = new ParametroPeticion();
		operador.setNombre("operador");
		operador.setValor(CenOpeShared.getOmerOperador());
		listaParams[2] = operador;

		ParametroPeticion codigoFichero = new ParametroPeticion();
		codigoFichero.setNombre("codigoFichero");
		
		// The flag chooses between the provisional and definitive file codes taken from
		// configuration.
		if (!booDef) {
			codigoFichero.setValor(CenOpeShared.getCodFichLiqProv());
		} else {
			codigoFichero.setValor(CenOpeShared.getCodFichLiqDef());
		}
		listaParams[3] = codigoFichero;
		
		ParametroPeticion fechaDesde = new ParametroPeticion();
		fechaDesde.setNombre("fechaDesde");
		// fechaDesde and fechaHasta are the same formatted day, so each call asks for exactly one
		// day's file.
		fechaDesde.setValor(CenOpeConTensHelper.getDateFormatted(datFecObtener));
		listaParams[4] = fechaDesde;
		
		ParametroPeticion fechaHasta = new ParametroPeticion();
		fechaHasta.setNombre("fechaHasta");
		fechaHasta.setValor(CenOpeConTensHelper.getDateFormatted(datFecObtener));
		listaParams[5] = fechaHasta;
		
		ParametroPeticion agente = new ParametroPeticion();
		agente.setNombre("agente");
		agente.setValor(strAgente);
		listaParams[6] = agente;

		Peticion peticion = new Peticion();
		peticion.setParametros(listaParams);

		// The service takes an array of requests; a single request is sent, wrapped in a
		// one-element array and labelled "peticion".
		Peticion entrada[] = new Peticion[1];
		entrada[0] = peticion;

		// Logs the name and value of every parameter at info level, including the system and
		// operator values.
		for (int i = 0; i < listaParams.length; i++) {
			Log.getInstance().info("Parámetro:" + i);
			Log.getInstance().info("Nombre:" + listaParams[i].getNombre());
			Log.getInstance().info("Valor:" + listaParams[i].getValor());
		}

		arrParams.add(entrada);
		arrLabels.add("peticion");
	}

	
	/**
	 * Procesamos el XML que contiene los datos del fichero SegRee obtenido del servicio web.
	 * 
	 * @throws ParserConfigurationException 
	 * @throws SAXException 
	 * @throws IOException 
	 * @throws CenBusinessRuleException 
	 */
	private static void procesarXmlFicheroSegRee(ByteArrayOutputStream outXml, CenRqHeaderData header, boolean booDef) throws ParserConfigurationException, SAXException, IOException, CenBusinessRuleException, SQLException {

		//Convertimos la salida en un InputStream 
		ByteArrayInputStream is = new ByteArrayInputStream(outXml.toByteArray());
		// Filled in by procesarCabecera; procesarSeries then reads its message id to link each
		// series to this header.
		CenopeTenSegRee pSegRee = new CenopeTenSegRee();

		// Logs the whole XML payload at info level, so log size grows with the file.
		Log.getInstance().info("XML=>" + outXml.toString());

		//Parseamos el fichero xml sin resolver entidades externas
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// If the parser implementation does not recognise one of these features, setFeature throws
		// ParserConfigurationException. That exception travels up to main and ends the run.
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder documentBuilder = dbf.newDocumentBuilder();
		// Malformed XML throws SAXException. Nothing from this file has been inserted at that
		// point, and the files after it are not processed.
		Document doc = documentBuilder.parse(new InputSource(is));

		//Procesamos la cabecera
		if (procesarCabecera(doc, header, pSegRee, booDef)) {
			//Si se ha obtenido la cabecera procesamos las series.
			procesarSeries(doc, header, pSegRee, booDef);
			//Commit de las inserciones.
			header.getConn().commit();
		}
	}

	
	/**
	 * Inserta un nuevo registro de SegRee con los datos de la cabecera del XML.
	 * 
	 * @return true si la cabecera est\u00E1 completa y se ha insertado el registro
	 * @throws SQLException 
	 */
	private static boolean procesarCabecera(Document doc, CenRqHeaderData header, CenopeTenSegRee pSegRee, boolean booDef) throws SQLException {

		// Starts as true and is set to false whenever a required value is missing. All 13 values
		// are still read and applied, so the record is filled as far as possible. It is inserted
		// only when every value is present.
		boolean booReturn = true;
		String strNodoRaiz;
		
		// The root element name depends on the file kind; the lookup uses the name for the kind
		// requested.
		if (!booDef) {
			strNodoRaiz = "CumpProUPSN1";
		} else {
			strNodoRaiz = "CumpDefUPSN1";
		}
		
		Node parentNode = DOMHelper.getNodeByKey(doc, strNodoRaiz);
		String strIdentMensaje = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionMensaje", "v");
		String strVersion = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "VersionMensaje", "v");
		String strTipoInf = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "TipoInformacion", "v");
		String strTipoHor = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "TipoHorizonte", "v");
		String strTipoNudo = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "TipoNudo", "v");
		// The sender element is read twice: its codificacion attribute gives the code and its v
		// attribute gives the id. The recipient element is read the same way.
		String strCodRemitente = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionRemitente", "codificacion");
		String strIdRemitente = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionRemitente", "v");
		String strFuncRemitente = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "FuncionRemitente", "v");
		String strIdDestino = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionDestinatario", "v");
		String strCodDestino = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionDestinatario", "codificacion");
		String strFuncDestino = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "FuncionDestinatario", "v");
		String strFecHorMensaje = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "FechaHoraMensaje", "v");
		String strHorizonte = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "Horizonte", "v");

		if (strIdentMensaje != null && !strIdentMensaje.equals("")) {
			pSegRee.setIdentMensaje(strIdentMensaje);
		} else {
			booReturn = false;
		}

		if (strVersion != null && !strVersion.equals("")) {
			// A non-numeric version throws NumberFormatException, which is unchecked and ends the
			// run in main before anything from this file is inserted.
			pSegRee.setVersion(Long.parseLong(strVersion));
		} else {
			booReturn = false;
		}

		if (strTipoInf != null && !strTipoInf.equals("")) {
			pSegRee.setTipoInf(strTipoInf);
		} else {
			booReturn = false;
		}

		if (strTipoNudo != null && !strTipoNudo.equals("")) {
			pSegRee.setTipoNudo(strTipoNudo);
		} else {
			booReturn = false;
		}

		if (strTipoHor != null && !strTipoHor.equals("")) {
			pSegRee.setTipoHorizonte(strTipoHor);
		} else {
			booReturn = false;
		}

		if (strIdRemitente != null && !strIdRemitente.equals("")) {
			pSegRee.setIdRemitente(strIdRemitente);
		} else {
			booReturn = false;
		}

		if (strCodRemitente != null && !strCodRemitente.equals("")) {
			pSegRee.setCodRemitente(strCodRemitente);
		} else {
			booReturn = false;
		}

		if (strFuncRemitente != null && !strFuncRemitente.equals("")) {
			pSegRee.setFuncRemitente(strFuncRemitente);
		} else {
			booReturn = false;
		}

		if (strIdDestino != null && !strIdDestino.equals("")) {
			pSegRee.setIdDestino(strIdDestino);
		} else {
			booReturn = false;
		}

		if (strCodDestino != null && !strCodDestino.equals("")) {
			pSegRee.setCodDestino(strCodDestino);
		} else {
			booReturn = false;
		}

		if (strFuncDestino != null && !strFuncDestino.equals("")) {
			pSegRee.setFuncDestino(strFuncDestino);
		} else {
			booReturn = false;
		}

		if (strFecHorMensaje != null && !strFecHorMensaje.equals("")) {
			pSegRee.setFecHorMensajeExtended(CenOpeConTensHelper.decodeDate(strFecHorMensaje, true));
		} else {
			booReturn = false;
		}

		if (strHorizonte != null && !strHorizonte.equals("")) {
			// The horizon text is turned into a list of dates. A non-empty list is read at
			// positions 0 and 1 as start and end, so a list with a single element would make
			// get(1) throw IndexOutOfBoundsException.
			ArrayList arrFechas = CenOpeConTensHelper.decodeDateInterval(strHorizonte);

			if (!arrFechas.isEmpty()) {
				pSegRee.setHorizonteIniExtended((java.sql.Date) arrFechas.get(0));
				pSegRee.setHorizonteFinExtended((java.sql.Date) arrFechas.get(1));
			} else {
				booReturn = false;
			}

		} else {
			booReturn = false;
		}

		// The audit user and timestamp are set even when the record will not be inserted.
		// java.sql.Date is built from the current milliseconds.
		pSegRee.setCodUsuarioAct(Long.toString(header.getUser().getId()));
		pSegRee.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));

		if (booReturn) {
			// newId is called on the connection before insert, and then the record is inserted on
			// the same connection. The commit comes later, once all series of the file have been
			// handled.
			pSegRee.newId(header.getConn());
			pSegRee.insert(header.getConn());
		}

		// When this is false, procesarXmlFicheroSegRee skips the series and the commit, so nothing
		// from the file is stored.
		return booReturn;
	}

	
	/**
	 * Se tratan las series
	 * 
	 * @param pSegRee Registro de SegRee al que pertenecen las series
	 * @throws SQLException 
	 * @throws CenBusinessRuleException 
	 */
	private static boolean procesarSeries(Document doc, CenRqHeaderData header, CenopeTenSegRee pSegRee, boolean booDef) throws SQLException, CenBusinessRuleException {

		// Reset to true for each series, so after the loop it reflects only the last series. The
		// caller ignores the return value.
		boolean booReturn = true;
		String strB1Ups = null;
		String strB2Ups = null;
		String strB3Ups = null;
		String strArea = null;
		String strUndTens = null;
		String strUndEneReact = null;
		String strUndPotReact= null;
	
		CenopeTenSegReeSeries pSerie = null;
		long lIdUps = 0;
		Node nodo = null;
		// The SeriesTemporales elements are looked up across the whole document, not under the
		// root element. If none are found, no series is processed and the method returns true.
		NodeList lstNodes = DOMHelper.getNodeListByKey(doc, "SeriesTemporales");

		if (lstNodes != null) {
			for (int k = 0; k < lstNodes.getLength(); k++) {
				booReturn = true;
				nodo = lstNodes.item(k);

				strB1Ups = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "B1UPS", "v");
				strB2Ups = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "B2UPS", "v");
				strB3Ups = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "B3UPS", "v");
				strArea = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "AreaElectrica", "v");
				strUndTens = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "UnidadMedidaTension", "v");
				strUndEneReact = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "UnidadEnergiaReactiva", "v");
				strUndPotReact = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "UnidadPotenciaReactiva", "v");
			
				// Logged before validation, so a missing B1 value prints as null.
				Log.getInstance().info("Procesando UPS=" + strB1Ups);
				
				pSerie = new CenopeTenSegReeSeries();
				
				// All seven series attributes are required. Like the header, every attribute is
				// applied even after one is found missing.
				if (strB1Ups != null && !strB1Ups.equals("")) {
					pSerie.setB1(strB1Ups);
				}
				else {
					booReturn = false;
				}
				
				if (strB2Ups != null && !strB2Ups.equals("")) {
					pSerie.setB2(strB2Ups);
				}
				else {
					booReturn = false;
				}
	
				if (strB3Ups != null && !strB3Ups.equals("")) {
					pSerie.setB3(strB3Ups);
				}
				else {
					booReturn = false;
				}			
				
				if (strArea != null && !strArea.equals("")) {
					pSerie.setArea(strArea);
				}
				else {
					booReturn = false;
				}				
				
				if (strUndTens != null && !strUndTens.equals("")) {
					pSerie.setUnidadTension(strUndTens);
				}
				else {
					booReturn = false;
				}				

				if (strUndEneReact != null && !strUndEneReact.equals("")) {
					pSerie.setUnidadEnergia(strUndEneReact);
				}
				else {
					booReturn = false;
				}				

				if (strUndPotReact != null && !strUndPotReact.equals("")) {
					pSerie.setUnidadPotencia(strUndPotReact);
				}
				else {
					booReturn = false;
				}				

				// Links the series to the header inserted by procesarCabecera.
				pSerie.setIdMensaje(pSegRee.getIdMensaje());
				
				if (booReturn) {					
					Log.getInstance().info("UPS=" + strB1Ups + strB2Ups + strB3Ups);
					//Obtenemos el IdUps para esta unidad
					lIdUps = CenOpeConTensHelper.getIdUps(strB1Ups, strB2Ups, strB3Ups, header.getConn());
					pSerie.setIdUps(lIdUps);
					if (lIdUps == 0) {
						booReturn = false;
					}
				} else {
					booReturn = false;
				}

				pSerie.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				pSerie.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));

				if (booReturn) {
					// The series is inserted before its periods, because each period takes its
					// parent id from pSerie.getIdSerie().
					pSerie.newId(header.getConn());
					pSerie.insert(header.getConn());
	
					//Procesamos los periodos de esta serie.	
					procesarPeriodos(doc, header, pSerie, nodo, booDef);
				}				
			}
		}
		return booReturn;
	}

	
	/**
	 * Se procesan los periodos de la serie.
	 * 
	 * @param pSeries Serie a la que pertenecen los periodos
	 * @param nodeParent Nodo de la serie
	 * @throws SQLException 
	 * @throws CenBusinessRuleException 
	 */
	private static boolean procesarPeriodos(Document doc, CenRqHeaderData header, CenopeTenSegReeSeries pSeries, Node nodeParent, boolean booDef) throws SQLException, CenBusinessRuleException {

		// Reset for each Periodo element, so the returned value describes only the last one. The
		// caller ignores it.
		boolean booReturn = true; 
		String strIntervalo = null;
		String strResolucion = null;
		Node nodo = null;
		CenopeTenSegReePeriodo pPeriodo = null;
		ArrayList arrFechas = null;		
		// Only direct children of the series element are scanned. Whitespace text nodes and other
		// children are passed over by the name check below.
		NodeList lstNodes = nodeParent.getChildNodes();

		if (lstNodes != null) {
			for (int k = 0; k < lstNodes.getLength(); k++) {
				nodo = lstNodes.item(k);
				if (nodo.getNodeName().equals("Periodo")) {
					strIntervalo = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "IntervaloTiempo", "v");
					strResolucion = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "Resolucion", "v");
					
					booReturn = true;
					pPeriodo = new CenopeTenSegReePeriodo();
					pPeriodo.setIdSerie(pSeries.getIdSerie());
					// The period type records which file kind it came from, using the configured
					// code for definitive or provisional.
					if (booDef) {
						//Fichero definitivo
						pPeriodo.setTipo(CenOpeShared.getCodTipoFichDef());
					} else {
						//Fichero provisional.
						pPeriodo.setTipo(CenOpeShared.getCodTipoFichProv());
					}
									
					// Unlike the header's horizon, the interval text is not checked for null or
					// empty before decoding. An empty result marks the period invalid.
					arrFechas = CenOpeConTensHelper.decodeDateInterval(strIntervalo);
					
					if (!arrFechas.isEmpty()) {
						pPeriodo.setFechaInicioExtended((java.sql.Date) arrFechas.get(0));
						pPeriodo.setFechaFinExtended((java.sql.Date) arrFechas.get(1));
					} else {
						booReturn = false;
					}

					// Both the date interval and the resolution are required; if either is
					// missing, the period and its intervals are skipped.
					if (strResolucion != null && !strResolucion.equals("")) {
						pPeriodo.setResolucion(strResolucion);
					} else {
						booReturn = false;
					}			

					pPeriodo.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					pPeriodo.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
					
					if (booReturn) {
						pPeriodo.newId(header.getConn());
						// The period is inserted before its intervals, because each interval takes
						// its parent id from pPeriodo.getIdPeriodo().
						pPeriodo.insert(header.getConn());

						//Procesamos los intervalos para el periodo actual.
						procesarIntervalos(doc, header, pPeriodo, nodo);
					}
				}	
			}
		}
		return booReturn;
	}
	
	/**
	 * Obtenemos los intervalos para el periodo actual.
	 * 
	 * @throws SQLException 
	 * @throws CenBusinessRuleException 
	 */
	private static boolean procesarIntervalos(Document doc, CenRqHeaderData header, CenopeTenSegReePeriodo pPeriodo, Node nodeParent) throws SQLException, CenBusinessRuleException {

		boolean booReturn = true;
		String strPos = null;
		String strTipoPer = null;
		String strCump = null;
		String strFlagMer = null;
		String strTensInf = null;
		String strTensSup = null;
		String strPMedia = null;
		String strVMin = null;
		String strVMed = null;
		String strVMax = null;
		String strIntervMer = null;
		String strTensInfMer = null;
		String strTensSupMer = null;
		
		Node nodo = null;
		CenopeTenSegReeInterv pIntervalo = null;
		NodeList lstNodes = nodeParent.getChildNodes();
		// The count includes every child node, such as whitespace text nodes, not just Intervalo
		// elements, so it can be larger than the number of intervals inserted.
		Log.getInstance().info("Número nodos intervalos = " + lstNodes.getLength());
		
		if (lstNodes != null) {
			for (int k = 0; k < lstNodes.getLength(); k++) {
				nodo = lstNodes.item(k);

				if (nodo.getNodeName().equals("Intervalo")) {			
					// Six attributes are required: Pos, TipoPeriodoH, Cumplimiento, FlagMER,
					// TensionInf and TensionSup. The 16 Q values checked in setCamposQIntervalos
					// are required as well. The seven optional values below are set only when
					// present; otherwise the record keeps whatever default it already has.
					booReturn = true;
					pIntervalo = new CenopeTenSegReeInterv();
					pIntervalo.setIdPeriodo(pPeriodo.getIdPeriodo());
					
					strPos = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "Pos", "v");
					strTipoPer = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "TipoPeriodoH", "v");
					strCump = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "Cumplimiento", "v");
					strFlagMer = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "FlagMER", "v");

					strTensInf = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "TensionInf", "v");
					strTensSup = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "TensionSup", "v");
					strPMedia = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "Pmedia", "v");
					strVMin = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "Vmin", "v");
					strVMed = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "Vmed", "v");
					strVMax = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "Vmax", "v");
					strIntervMer = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "IntervaloMER", "v");
					strTensInfMer = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "TensionInfMER", "v");
					strTensSupMer = CenOpeConTensHelper.getAttrValueFromNode(doc, nodo, "TensionSupMER", "v");

					//Asignamos valor a los campos.				
					if (strPos != null && !strPos.equals("")) {
						// Pos must be an integer and the voltage values must be valid doubles. A
						// bad number throws NumberFormatException, which ends the run before the
						// file's commit.
						pIntervalo.setPos(Long.parseLong(strPos));
					} else {
						booReturn = false;
					}
	
					if (strTipoPer != null && !strTipoPer.equals("")) {
						pIntervalo.setTipoPeriodoH(strTipoPer);
					} else {
						booReturn = false;
					}
	
					if (strCump != null && !strCump.equals("")) {
						pIntervalo.setCumplimiento(strCump);
					} else {
						booReturn = false;
					}
					
					if (strFlagMer != null && !strFlagMer.equals("")) {
						pIntervalo.setFlagMer(strFlagMer);
					} else {
						booReturn = false;
					}

					if (strTensInf != null && !strTensInf.equals("")) {
						pIntervalo.setTensionInf(Double.parseDouble(strTensInf));
					} else {
						booReturn = false;
					}

					if (strTensSup != null && !strTensSup.equals("")) {
						pIntervalo.setTensionSup(Double.parseDouble(strTensSup));
					} else {
						booReturn = false;
					}

					if (strPMedia != null && !strPMedia.equals("")) {
						pIntervalo.setPMedia(Double.parseDouble(strPMedia));
					} 

					if (strVMin != null && !strVMin.equals("")) {
						pIntervalo.setVMin(Double.parseDouble(strVMin));
					} 

					if (strVMed != null && !strVMed.equals("")) {
						pIntervalo.setVMed(Double.parseDouble(strVMed));
					} 

					if (strVMax != null && !strVMax.equals("")) {
						pIntervalo.setVMax(Double.parseDouble(strVMax));
					} 

					if (strIntervMer != null && !strIntervMer.equals("")) {
						pIntervalo.setIntervaloMer(strIntervMer);
					} 

					if (strTensInfMer != null && !strTensInfMer.equals("")) {
						pIntervalo.setTensionInfMer(Double.parseDouble(strTensInfMer));
					} 

					if (strTensSupMer != null && !strTensSupMer.equals("")) {
						pIntervalo.setTensionSupMer(Double.parseDouble(strTensSupMer));
					} 
					
					//Obtenemos los valores de los parámetros Q.
					booReturn = setCamposQIntervalos(doc, pIntervalo, nodo) && booReturn;

					pIntervalo.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					pIntervalo.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
					
					// An interval missing any required value is skipped on its own, without
					// affecting the other intervals of the period.
					if (booReturn) {
						pIntervalo.newId(header.getConn());
						pIntervalo.insert(header.getConn());
					}
				}	
			}
		}
		// Reflects only the last Intervalo element, and the caller ignores it.
		return booReturn;
	}
	
	
	/**
	 * Reads and parses 16 Q attributes from one interval element. Each is required and parsed as a
	 * double. The method does not stop at the first missing value; it sets every present value and
	 * returns false if any was missing. Double.parseDouble accepts "1.5" or "-2e3", but a comma
	 * decimal such as "1,5" throws NumberFormatException, which is not caught here.
	 */
	private static boolean setCamposQIntervalos(Document doc, CenopeTenSegReeInterv pIntervalo, Node nodoRep) {

		boolean booReturn = true;
		
		String strQgsce = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QGSCE", "v");
		String strQasce = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QASCE", "v");
		String strCqg = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "CQG", "v");
		String strCqa = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "CQA", "v");
		String strQag = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QAG", "v");
		String strQaa = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QAA", "v");
		String strQagMer = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QAGMER", "v");
		String strQaaMer = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QAAMER", "v");
		String strQgoncnr = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QGONCNR", "v");
		String strQgoncr = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QGONCR", "v");
		String strQgornc = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QGORNC", "v");
		String strQaoncnr = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QAONCNR", "v");
		String strQaoncr = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QAONCR", "v");
		String strQaornc = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QAORNC", "v");
		String strQganc = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QGANC", "v");
		String strQaanc = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "QAANC", "v");

		//Asignamos los valores de los campos Q
		if (strQgsce != null && !strQgsce.equals("")) {
			pIntervalo.setQgsce(Double.parseDouble(strQgsce));
		} else {
			booReturn = false;
		}
		
		if (strQasce != null && !strQasce.equals("")) {
			pIntervalo.setQasce(Double.parseDouble(strQasce));
		} else {
			booReturn = false;
		}

		if (strCqg != null && !strCqg.equals("")) {
			pIntervalo.setCqg(Double.parseDouble(strCqg));
		} else {
			booReturn = false;
		}

		if (strCqa != null && !strCqa.equals("")) {
			pIntervalo.setCqa(Double.parseDouble(strCqa));
		} else {
			booReturn = false;
		}

		if (strQag != null && !strQag.equals("")) {
			pIntervalo.setQag(Double.parseDouble(strQag));
		} else {
			booReturn = false;
		}

		if (strQaa != null && !strQaa.equals("")) {
			pIntervalo.setQaa(Double.parseDouble(strQaa));
		} else {
			booReturn = false;
		}

		// The two MER variants are also required here, while the MER voltage and interval values
		// in procesarIntervalos are optional.
		if (strQagMer != null && !strQagMer.equals("")) {
			pIntervalo.setQagmer(Double.parseDouble(strQagMer));
		} else {
			booReturn = false;
		}

		if (strQaaMer != null && !strQaaMer.equals("")) {
			pIntervalo.setQaamer(Double.parseDouble(strQaaMer));
		} else {
			booReturn = false;
		}

		if (strQgoncnr != null && !strQgoncnr.equals("")) {
			pIntervalo.setQgoncnr(Double.parseDouble(strQgoncnr));
		} else {
			booReturn = false;
		}

		if (strQgoncr != null && !strQgoncr.equals("")) {
			pIntervalo.setQgoncr(Double.parseDouble(strQgoncr));
		} else {
			booReturn = false;
		}

		if (strQgornc != null && !strQgornc.equals("")) {
			pIntervalo.setQgornc(Double.parseDouble(strQgornc));
		} else {
			booReturn = false;
		}

		if (strQaoncnr != null && !strQaoncnr.equals("")) {
			pIntervalo.setQaoncnr(Double.parseDouble(strQaoncnr));
		} else {
			booReturn = false;
		}
	
		if (strQaoncr != null && !strQaoncr.equals("")) {
			pIntervalo.setQaoncr(Double.parseDouble(strQaoncr));
		} else {
			booReturn = false;
		}

		if (strQaornc != null && !strQaornc.equals("")) {
			pIntervalo.setQaornc(Double.parseDouble(strQaornc));
		} else {
			booReturn = false;
		}
		
		// The last pair of Q fields follows the same rule: present values are stored and a missing
		// one only turns the result false.
		if (strQganc != null && !strQganc.equals("")) {
			pIntervalo.setQganc(Double.parseDouble(strQganc));
		} else {
			booReturn = false;
		}
		
		if (strQaanc != null && !strQaanc.equals("")) {
			pIntervalo.setQaanc(Double.parseDouble(strQaanc));
		} else {
			booReturn = false;
		}

		return booReturn;
	}
		
}
