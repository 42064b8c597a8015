/*
 * Runs a batch job that downloads a voltage-control instruction XML file for one day from a web
 * service and stores it in three linked tables: a header, its time series and each series'
 * intervals. `main` picks the target date and calls `procesarFicheroConsigna`. That method repeats
 * the fetch-and-store cycle once for each agent whose configuration flag is enabled. Fetching goes
 * through `prepararParametrosWebService` and `obtenerXmlFicheroConsigna`. Storing goes
 * `procesarXmlFicheroConsigna` → `procesarCabecera` → `procesarSeries` → `procesarIntervalos`.
 * Every step shares the one `CenRqHeaderData` and its connection, and work is committed only after
 * a valid header and its series have been written.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.operacion.persistence.CenopeTenConsigIntervalos;
import com.cydenex.ocen.operacion.persistence.CenopeTenConsigSeriesTemp;
import com.cydenex.ocen.operacion.persistence.CenopeTenConsignas;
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

public class CenOpeConTensProcConsignaBatch
{

	public static void main(String[] args) 
	{
		try
		{	
			// Opens the execution record first, so every exit path below can close it with either
			// `endExecutionOK` or `endExecutionNOK`.
			CenBdiLogMonitor.initExecution("OCENOPCTCON");
					
			Log.getInstance().info("INI BATCH CenOpeConTensProcConsignaBatch.");
			
			// With no argument the target is tomorrow. Otherwise the first argument must be in
			// dd/MM/yyyy form, and any other arguments are ignored.
			if (args == null || args.length == 0)
			{
		        Calendar calendar = Calendar.getInstance();   
		        calendar.setTimeInMillis(System.currentTimeMillis());

		        // `Calendar.add` rolls month and year over as needed. The time of day stays at the
		        // current time, not midnight.
		        calendar.add(Calendar.DAY_OF_MONTH, 1);
			
		        //Si no hay parámetro de fecha asumimos el día siguiente
				procesarFicheroConsigna(calendar.getTime());
			}
			else
			{
				// A value that does not match the pattern throws `ParseException`. That is
				// reported through the catch block below, and no processing is done.
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
				Date fecha = df.parse(args[0]);
				Log.getInstance().info("Fecha entrada:"+fecha);
			
				//Se obtendrán los parámetros por lineas de comando
				procesarFicheroConsigna(fecha);
			}
			Log.getInstance().info("FIN BATCH CenOpeConTensProcConsignaBatch.");

			CenBdiLogMonitor.endExecutionOK();
		}
		catch (Exception e)
		{
			// All failures from either agent's run end here. The job is marked NOK with the
			// exception text rather than rethrowing it.
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(e.toString(), e));
        }
	}

	/**
	 * Runs the same fetch, validate and store sequence for each enabled agent, first with
	 * `getOmerAgente` and then with `getOmerAgenteNgs`. Both runs share one header and connection.
	 * The `out` variable is overwritten by the second run, so each run works only on its own
	 * download.
	 */
	private static void procesarFicheroConsigna(Date dFechaFichero) throws BusinessRuleException, ParserConfigurationException, SQLException, SAXException, IOException
	{
		ByteArrayOutputStream out = null;
		int intIntentos = 0;
		boolean booFalloObtener = false;
		
		//Iniciamos los datos para nuestra llamada
		CenRqHeaderData header = CenOpeConTensHelper.getHeaderData();
		
		try
		{
			// Each agent is processed only when its configuration flag is set. With both flags
			// off, nothing is fetched and only the connection is released.
			if (CenOpeShared.getConTenGNF())
			{			
				Log.getInstance().trace("Solicitando datos Batch de Control de Tensiones CenOpeConTensProcConsignaBatch para GNF");
				
				/**  Obtener fichero de Consigna **/
				out = obtenerXmlFicheroConsigna(dFechaFichero, header, CenOpeShared.getOmerAgente());
								
				//Si estamos configurados con más de un intento, comprobamos que el fichero es válido
				if (CenOpeShared.getConTensIntentosObtenerFichero() > 1)
				{
					//Inicio comprobación del retorno
					intIntentos = 0;
									
					// When `checkParseOutXml` returns false, the file is fetched again until it
					// returns true or the attempt count reaches the configured maximum. Example
					// with a maximum of 3: the first fetch and check leave the count at 1, then
					// loop fetches raise it to 2 and 3, so there are at most three downloads. With
					// a maximum of 1 or less there is one fetch and no check.
					booFalloObtener = CenOpeConTensHelper.checkParseOutXml(out);
									
					if (!booFalloObtener)
					{
						intIntentos ++;
	
						while (!booFalloObtener && intIntentos < CenOpeShared.getConTensIntentosObtenerFichero())
						{
							out = obtenerXmlFicheroConsigna(dFechaFichero, header, CenOpeShared.getOmerAgente());
		
							intIntentos ++;
							
							Log.getInstance().trace("Solicitando datos Batch de Control de Tensiones CenOpeConTensProcConsignaBatch para GNF. Intento "+intIntentos);
							
							booFalloObtener = CenOpeConTensHelper.checkParseOutXml(out);
						}
					}
					//Fin comprobación
					
				}
				/**  Procesar fichero de Consigna **/
				if ((out == null) || (out.size() == 0))
				{
					// An empty or missing download is reported as a business error and nothing is
					// inserted for this agent. Execution then goes on to the next agent.
					Log.getInstance().error("UFG: No se ha obtenido el fichero XML para el día :"+dFechaFichero);
					CenBdiLogMonitor.businessError(" No se ha obtenido el fichero xml para el día :"+dFechaFichero, true);
				}
				else
				{
					procesarXmlFicheroConsigna(out,header);
				}
				
				Log.getInstance().trace("Fin Procesado de datos de Control de Tensiones CenOpeConTensProcConsignaBatch para GNF");
				
			}
			
			// Same sequence as the block above, but with the second agent code and its own log
			// prefix.
			if (CenOpeShared.getConTenNGS())
			{			
				Log.getInstance().trace("Solicitando datos Batch de Control de Tensiones CenOpeConTensProcConsignaBatch para NGS");
				
				/**  Obtener fichero de Consigna **/
				out = obtenerXmlFicheroConsigna(dFechaFichero, header, CenOpeShared.getOmerAgenteNgs());
				
				//Si estamos configurados con más de un intento, comprobamos que el fichero es válido
				if (CenOpeShared.getConTensIntentosObtenerFichero() > 1)
				{
					//Inicio comprobación del retorno
					intIntentos = 0;
									
					booFalloObtener = CenOpeConTensHelper.checkParseOutXml(out);
									
					if (!booFalloObtener)
					{
						intIntentos ++;
	
						while (!booFalloObtener && intIntentos < CenOpeShared.getConTensIntentosObtenerFichero())
						{
							out = obtenerXmlFicheroConsigna(dFechaFichero, header, CenOpeShared.getOmerAgenteNgs());
		
							intIntentos ++;
							
							Log.getInstance().trace("Solicitando datos Batch de Control de Tensiones CenOpeConTensProcConsignaBatch para NGS. Intento "+intIntentos);
							
							booFalloObtener = CenOpeConTensHelper.checkParseOutXml(out);
						}
					}
					//Fin comprobación
				}
				
				/**  Procesar fichero de Consigna **/
				if ((out == null) || (out.size() == 0))
				{
					Log.getInstance().error("NGS: No se ha obtenido el fichero XML para el día :"+dFechaFichero);
					CenBdiLogMonitor.businessError("No se ha obtenido el fichero XML para el día :"+dFechaFichero, true);
				}
				else
				{
					procesarXmlFicheroConsigna(out,header);
				}
				
				Log.getInstance().trace("Fin Procesado de datos de Control de Tensiones CenOpeConTensProcConsignaBatch para NGS");
			}

		}
		finally
		{
			// Releases the shared connection even when fetching or parsing throws. Any rows not
			// yet committed are left to however `freeConnection` treats that connection.
			if (header.getConn() != null)
				CenOpeConTensHelper.freeConnection(header.getConn());
		}
	}
	
	/**
	 * Builds the request, calls the service and takes the first element of the unpacked result as
	 * the XML bytes. If the returned list is empty, `get(0)` throws `IndexOutOfBoundsException`,
	 * which reaches the catch block in `main`.
	 */
	private static ByteArrayOutputStream obtenerXmlFicheroConsigna(Date dFechaFichero, CenRqHeaderData header, String strAgente)  throws BusinessRuleException
	{
		ByteArrayOutputStream out = null;
		ArrayList arrParams = new ArrayList();
		ArrayList arrLabels = new ArrayList();
		ArrayList arrResult = null;
		List lReturn = null;
		
		prepararParametrosWebService(arrParams, arrLabels, dFechaFichero, strAgente);
	
		/** Cargar web service **/
		arrResult = CenOpeConTensHelper.llamarWebService(arrParams,arrLabels,header);
		
		lReturn = CenOpeConTensHelper.procesarObjetoRetornoWebService(arrResult);
		
		out = (ByteArrayOutputStream)lReturn.get(0);
		
		return out;	
	}
	
	/**
	 * Parses the downloaded bytes into a DOM and stores it. Series are written only when the
	 * header was inserted, and `commit` runs only on that path. If the header is invalid, nothing
	 * is stored and nothing is committed.
	 */
	private static void procesarXmlFicheroConsigna(ByteArrayOutputStream outXml, CenRqHeaderData header) throws ParserConfigurationException, SQLException, SAXException, IOException
	{
		ByteArrayInputStream is = new ByteArrayInputStream(outXml.toByteArray());
		
		CenopeTenConsignas pConsigna = new CenopeTenConsignas();
		//Procesamos el fichero y lo insertamos, sin resolver entidades externas
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// `DocumentBuilderFactory.setFeature` throws `ParserConfigurationException` if the parser
		// implementation does not support a feature. That exception is declared and propagates to
		// `main`.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder documentBuilder = factory.newDocumentBuilder();
	    Document doc = documentBuilder.parse(new InputSource(is));
	
	    //1- Salvamos la cabecera
	    if (procesarCabecera(doc, header, pConsigna))
	    {
	    	//2- Salvamos las Series 
	    	procesarSeries(doc, header, pConsigna);
	
	    	header.getConn().commit();
	    }
	}
	
	/**
	 * Fills the two parallel lists the web-service helper expects: `arrParams` gets one array
	 * holding a single request, and `arrLabels` gets its matching name "peticion". The request
	 * carries seven name/value parameters in fixed array positions.
	 */
	private static void prepararParametrosWebService(ArrayList arrParams, ArrayList arrLabels, Date datFecObtener, String strAgente) throws CenBusinessRuleException
	{
		ParametroPeticion[] listaParams = null;
		
		listaParams = new ParametroPeticion[7];
		
		//Sistema
		ParametroPeticion usuario = new ParametroPeticion();
		usuario.setNombre("sistema");
		usuario.setValor(CenOpeShared.getOmerSistema());
		listaParams[0] = usuario;
		
		//Identificador de la petición
		ParametroPeticion idPeticion = new ParametroPeticion();
		idPeticion.setNombre("idPeticion");
		idPeticion.setValor("1");
		listaParams[1] = idPeticion;
		
		ParametroPeticion operador = new ParametroPeticion();
		operador.setNombre("operador");
		operador.setValor(CenOpeShared.getOmerOperador());
		listaParams[2] = operador;
		
		ParametroPeticion codigoFichero = new ParametroPeticion();
		codigoFichero.setNombre("codigoFichero");
		codigoFichero.setValor(CenOpeShared.getCodFichConsigna());
		listaParams[3] = codigoFichero;
				
		ParametroPeticion fechaDesde = new ParametroPeticion();
		fechaDesde.setNombre("fechaDesde");
		// `fechaDesde` and `fechaHasta` use the same formatted date, so the request covers exactly
		// one day.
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
		
		Peticion[] entrada = new Peticion[1];
		entrada[0] = peticion;
		
		//Trazamos los parámetros de la petición
		for (int i =0; i < listaParams.length; i++)
		{
			// Each parameter's index, name and value is logged at info level, so the agent and
			// date of every request appear in the log.
			Log.getInstance().info("Parámetro:"+i);
			Log.getInstance().info("Nombre:"+listaParams[i].getNombre());
			Log.getInstance().info("Valor:"+listaParams[i].getValor());
		}
		
		arrParams.add(entrada);
		arrLabels.add("peticion");
	}
	
	/**
	 * Reads the header fields from the "ConsDUPSN1" node and copies each non-empty one into
	 * `pConsigna`. Any missing or empty field makes the result false, but checking continues so
	 * every field is still evaluated. The row is inserted only when all thirteen values are
	 * present. The id from `newId` is assigned before validation, so the series can link to it
	 * through `getIdMensaje`.
	 */
	private static boolean procesarCabecera(Document doc, CenRqHeaderData header, CenopeTenConsignas pConsigna) throws SQLException
	{
		boolean booReturn = true;
		Node parentNode = null;
		String strIdentMensaje = null;
		String strVersion = null;
		String strTipoInf = null;
		String strTipoHor = null;
		String strTipoNudo = null;
		String strCodRemitente = null;
		String strIdRemitente = null;
		String strFuncRemitente = null;
		String strCodDestino = null;
		String strIdDestino = null;
		String strFuncDestino = null;
		String strFecHorMensaje = null;
		String strHorizonte = null;
		
		ArrayList arrFechas = null;
		
		//Obtenemos el nodo principal
		parentNode = DOMHelper.getNodeByKey(doc, "ConsDUPSN1");
		
		//Obtenemos los valores
		strIdentMensaje = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionMensaje","v");
		strVersion = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "VersionMensaje","v");
		strTipoInf = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "TipoInformacion","v");
		strTipoHor = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "TipoHorizonte","v");
		strTipoNudo = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "TipoNudo","v");
		strCodRemitente = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionRemitente","codificacion");
		strIdRemitente = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionRemitente","v");
		strFuncRemitente = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "FuncionRemitente","v");
		strIdDestino = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionDestinatario","v");
		strCodDestino = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "IdentificacionDestinatario","codificacion");
		strFuncDestino = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "FuncionDestinatario","v");
		strFecHorMensaje = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "FechaHoraMensaje","v");
		strHorizonte = CenOpeConTensHelper.getAttrValueFromNode(doc, parentNode, "Horizonte","v");
		
		//Insertamos la cabecera en la tabla CENOPE_TEN_CONSIGNAS
		
		pConsigna.newId(header.getConn());
		
		if ((strIdentMensaje != null) && (!strIdentMensaje.equals("")))
		{
			pConsigna.setIdentMensaje(strIdentMensaje);
		}
		else
		{
			booReturn = false;
		}
		if ((strVersion != null) && (!strVersion.equals("")))
		{
			// `Long.parseLong` throws an unchecked `NumberFormatException` for non-numeric text.
			// That exception ends the whole batch through `main` instead of just marking the
			// header invalid.
			pConsigna.setVersion(Long.parseLong(strVersion));
		}
		else
		{
			booReturn = false;
		}
		if ((strTipoInf != null) && (!strTipoInf.equals("")))
		{
			pConsigna.setTipoInf(strTipoInf);
		}
		else
		{
			booReturn = false;
		}
		if ((strTipoHor != null) && (!strTipoHor.equals("")))
		{
			pConsigna.setTipoHorizonte(strTipoHor);
		}
		else
		{
			booReturn = false;
		}
		if ((strTipoNudo != null) && (!strTipoNudo.equals("")))
		{
			pConsigna.setTipoNudo(strTipoNudo);
		}
		else
		{
			booReturn = false;
		}
		if ((strIdRemitente != null) && (!strIdRemitente.equals("")))
		{
			pConsigna.setIdRemitente(strIdRemitente);
		}
		else
		{
			booReturn = false;
		}
		if ((strCodRemitente != null) && (!strCodRemitente.equals("")))
		{
			pConsigna.setCodRemitente(strCodRemitente);
		}
		else
		{
			booReturn = false;
		}
		if ((strFuncRemitente != null) && (!strFuncRemitente.equals("")))
		{
			pConsigna.setFuncRemitente(strFuncRemitente);
		}
		else
		{
			booReturn = false;
		}
		if ((strIdDestino != null) && (!strIdDestino.equals("")))
		{
			pConsigna.setIdDestino(strIdDestino);
		}
		else
		{
			booReturn = false;
		}
		if ((strCodDestino != null) && (!strCodDestino.equals("")))
		{
			pConsigna.setCodDestino(strCodDestino);
		}
		else
		{
			booReturn = false;
		}
		if ((strFuncDestino != null) && (!strFuncDestino.equals("")))
		{
			pConsigna.setFuncDestino(strFuncDestino);
		}
		else
		{
			booReturn = false;
		}
		if ((strFecHorMensaje != null) && (!strFecHorMensaje.equals("")))
		{
			pConsigna.setFecHorMensajeExtended(CenOpeConTensHelper.decodeDate(strFecHorMensaje,true));
		}
		else
		{
			booReturn = false;
		}
		if ((strHorizonte != null) && (!strHorizonte.equals("")))
		{
			// A non-empty result is read as a start and end pair at positions 0 and 1. An empty
			// list means the horizon text could not be decoded, and the header is treated as
			// invalid.
			arrFechas = CenOpeConTensHelper.decodeDateInterval(strHorizonte);
			
			if (!arrFechas.isEmpty())
			{
				pConsigna.setHorizonteIniExtended((java.sql.Date)arrFechas.get(0));
				pConsigna.setHorizonteFinExtended((java.sql.Date)arrFechas.get(1));
			}
			else
			{
				booReturn = false;
			}
		}
		else
		{
			booReturn = false;
		}
		
		// Every table row written by this job records the header's user id and the current time as
		// its audit fields.
		pConsigna.setCodUsuarioAct(Long.toString(header.getUser().getId()));
		pConsigna.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
		
		if (booReturn)
		{
			pConsigna.insert(header.getConn());
		}		
		
		return booReturn;
	}

	/**
	 * Handles every "SeriesTemporales" node in the document. The flag is reset for each node, so
	 * one bad series does not block the others, and the returned value reflects only the last node
	 * handled. A series is inserted, and its intervals processed, only when all four fields are
	 * present and the UPS lookup finds a match.
	 */
	private static boolean procesarSeries(Document doc, CenRqHeaderData header, CenopeTenConsignas pConsigna) throws SQLException
	{
		
		boolean booReturn = true;
		
		CenopeTenConsigSeriesTemp pSerie = null;
		
		long lIdUps = 0;
		
		Node nodoRep = null;
		
		String strB1Ups = null;
		String strB2Ups = null;
		String strB3Ups = null;
		String strUnidad = null;
		
		//Obtenemos todos los nodos de series
		NodeList lstNodes = DOMHelper.getNodeListByKey(doc, "SeriesTemporales");

		Log.getInstance().info("Número nodos series = "+lstNodes.getLength());
		
		if (lstNodes != null)
		{
			
			//Obtenemos todos los intervalos de Series	
			for (int k=0; k < lstNodes.getLength(); k++)
			{
				booReturn = true;
				
				nodoRep = lstNodes.item(k);
				
				strB1Ups = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "B1UPS", "v");
				strB2Ups = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "B2UPS", "v");
				strB3Ups = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "B3UPS", "v");
				strUnidad = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "UnidadMedida", "v");
					
				Log.getInstance().info("Procesando UPS="+strB1Ups);
					
				pSerie = new CenopeTenConsigSeriesTemp();

				// `newId` runs before validation, so it is called for every series node, including
				// ones that end up not inserted.
				pSerie.newId(header.getConn());
				
				if ((strB1Ups != null) && (!strB1Ups.equals("")))
				{
					pSerie.setB1ups(strB1Ups);
				}
				else
				{
					booReturn = false;
				}
				if ((strB2Ups != null) && (!strB2Ups.equals("")))
				{
					pSerie.setB2ups(strB2Ups);
				}
				else
				{
					booReturn = false;
				}
				if ((strB3Ups != null) && (!strB3Ups.equals("")))
				{
					pSerie.setB3ups(strB3Ups);
				}
				else
				{
					booReturn = false;
				}
				if ((strUnidad != null) && (!strUnidad.equals("")))
				{
					pSerie.setUnidad(strUnidad);
				}
				else
				{
					booReturn = false;
				}
				
				// Links the series to the header through the identifier set on `pConsigna` during
				// `procesarCabecera`.
				pSerie.setIdMensaje(pConsigna.getIdMensaje());
				
				if (booReturn)
				{
					// The three B*UPS codes together identify the UPS. A lookup result of 0 is
					// treated as not found, and the series is skipped.
					lIdUps = CenOpeConTensHelper.getIdUps(strB1Ups, strB2Ups, strB3Ups, header.getConn());

					Log.getInstance().info("UPS="+strB1Ups+" "+strB2Ups+" "+strB3Ups);
				
					pSerie.setIdUps(lIdUps);
					
					if (lIdUps == 0)
					{
						booReturn = false;
					}
				}
				else
				{
					booReturn = false;
				}
				
				pSerie.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				pSerie.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
				
				//insertamos el registro
				if (booReturn)
				{
					pSerie.insert(header.getConn());
					
					// Intervals are read from the children of this same series node and linked to
					// the series id just inserted.
					procesarIntervalos(doc, header, pSerie, nodoRep);
				}
			}				
		}
		
		return booReturn;
		
	}

	/**
	 * Stores each "Intervalo" child of one series node as an interval row tied to `pSeries`. Each
	 * interval is validated on its own: it needs a decodable time interval plus lower and upper
	 * voltage values. An invalid interval is skipped while the others are still inserted. The
	 * returned flag is that of the last "Intervalo" found, or true if there are none.
	 */
	private static boolean procesarIntervalos(Document doc, CenRqHeaderData header, CenopeTenConsigSeriesTemp pSeries, Node nodeParent) throws SQLException
	{
		
		boolean booReturn = true;
		
		Node nodoRep = null;
		
		String strTensionInf = null;
		String strTensionSup = null;
		String strIntervalo = null;
		
		ArrayList arrFechas = null;
		
		CenopeTenConsigIntervalos pIntervalo = null;
		
		//Obtenemos todos los nodos de intervalos
		NodeList lstNodes = nodeParent.getChildNodes();
			
		Log.getInstance().info("Número nodos intervalos = "+lstNodes.getLength());
		
		if (lstNodes != null)
		{
			for (int k=0; k < lstNodes.getLength(); k++)
			{
				nodoRep = lstNodes.item(k);
				
				// Only direct children named exactly "Intervalo" are handled. Other elements and
				// text nodes are passed over.
				if ((nodoRep.getNodeName().equals("Intervalo")))
				{	
					booReturn = true;
					
					//Procesamos el intervalo
					strIntervalo = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "IntervaloTiempo", "v");
					strTensionInf = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "TensionInf", "v");
					strTensionSup = CenOpeConTensHelper.getAttrValueFromNode(doc, nodoRep, "TensionSup", "v");
				
					pIntervalo = new CenopeTenConsigIntervalos();
				
					pIntervalo.newId(header.getConn());
					
					pIntervalo.setIdSerie(pSeries.getIdSerie());
					
					// Expects a start and end pair at positions 0 and 1. An empty list marks the
					// interval invalid, but its voltage fields are still read.
					arrFechas = CenOpeConTensHelper.decodeDateInterval(strIntervalo);

					if (!arrFechas.isEmpty())
					{
						pIntervalo.setFechaInicioExtended((java.sql.Date)arrFechas.get(0));
						pIntervalo.setFechaFinExtended((java.sql.Date)arrFechas.get(1));
					}
					else
					{
						booReturn = false;
					}

					if ((strTensionInf != null) && (!strTensionInf.equals("")))
					{
						// `Double.parseDouble` throws an unchecked `NumberFormatException` on
						// malformed text, which aborts the batch instead of skipping this
						// interval.
						pIntervalo.setTensionInf(Double.parseDouble(strTensionInf));
					}
					else
					{
						booReturn = false;
					}
					if ((strTensionSup != null) && (!strTensionSup.equals("")))
					{
						pIntervalo.setTensionSup(Double.parseDouble(strTensionSup));
					}
					else
					{
						booReturn = false;
					}
					
					pIntervalo.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					pIntervalo.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
					
					//insertamos el registro
					if (booReturn)
						pIntervalo.insert(header.getConn());
				}
			}
		}
		
		return booReturn;
	}
	
}
