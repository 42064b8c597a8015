package com.cydenex.ocen.operacion.indisp_ws_new;

import com.cydenex.ocen.bdi.comun.helper.CenBdiBlockWebService;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.bdi.persistence.CenbdtCertificados;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeConfParamHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeIndispHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIngeConfigIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIndispHist;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIndispRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispSinIngeRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispSinIngeRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import es.ree.eemws.client.common.ClientException;
import es.ree.eemws.client.put.PutMessage;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.SimpleTimeZone;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Clase para enviar una indisponibilidad al REE por mensaje de Web Services.
 */

public class SendIndispByWSRee{

	 // Prefijo de los mensajes de error devueltos por el REE 
	  private static final String _MSG_REE = "REE-";	
	  
	  // Máscara insertada delante y detrás de cualquier mensaje de error interno
	  private static final String _ERROR_MASK = "@@ERROR@@";
	  /**
	   * Mask placed before and after each REE response text, in the log and in the stored history.
	   */
	  private static final String _RESPONSE_REE = "@@RESPONSE_REE@@";
	  
	  // Índice de argumento indicado en el mensaje de formato XML inválido
	  private static final int _INPUT = 0;

	  /**
	   * Initial capacity of the argument vectors passed to the query system.
	   */
	  private static final int _INITIAL_SIZE = 10;

	  // Constante que almacena el nombre del fichero properties
	  private static final String _sPropsClassName = "ocen.operacion.general.properties";
		
	  // El nombre del ResourceBundle asociado al sistema.
	  private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";   	

	//*****************************************************************************************
	/**
	 * Punto de entrada: construye el mensaje de indisponibilidad y lo envía al REE.
	 */
	//*****************************************************************************************
	  public static void main( String args[] ) {
		  
		// Se crea un ResourceBundle para obtener mensajes localizados.
		  ResourceBundle errorBundle = null;
		  // Locale(language, country) normalizes case, so this is the es_ES locale.
		  errorBundle = ResourceBundle.getBundle (_szBundleClassName,new Locale ("ES","es"));
		  Pool dbPool = null;
		  Connection conn = null;
		  String db = null;
		  Vector vecDesc = null;
		  DocumentBuilderFactory factory = null;
		  DocumentBuilder builder = null;
		  Document document = null;
		  // args[2] and args[4] are read before the try block. With fewer than five arguments, the
		  // program ends with an uncaught exception before any logging or connection.
		  String strCodIndisp = args[2];
		  String strIdIngeIndisp = args[4];
		  String sIdRemitente = null;
		  String sRespNOKversion = "";
		  ArrayList listCodIndisp = new ArrayList();
		  ArrayList listCodNodoAsociado = new ArrayList();
		  ArrayList listIdIngeIndisp = new ArrayList();
		  ArrayList listUFCod = new ArrayList();
		  long lIndSend = 0;
		  boolean booSinInGe = false;
		  String strNodo = "";
		  String strRespREE = "";
		  String strXML = "", strXMLIni = "", strXMLSeq = "", strXMLFin = "";
		  List listIngeConfig = null;
		  List lConfIndisp = null;
		  String response = "";
		  CenopeIngeConfigIndisp pIngeConfigIndisp = null;
		  CenopeIngeIndispHist pIndispHist = new CenopeIngeIndispHist();
		  CenOpeInGeIndispRequestDOMImpl rqConInGe = null;
		  CenOpeIndispSinIngeRequestDOMImpl rqSinInGe = null;
		  CenOpeRqHeaderData	header = null;
		  
		  try {
			
			_logInstance.trace("SendIndispByWSRee Init ....");  
			sRespNOKversion = CenOpeShared.getOpeIndispRespNOKVersion();

			int lNumArg = args.length;
			for (int row = 0; row < lNumArg; row++) {
				_logInstance.trace("ARGUMENTO " + row + ": " + args[row]);
			}

			// Obtenemos una instancia del pool de conexiones a BBDD
			db = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(db, "SendIndispByWSRee");

			// Load all the DOM related Factories.
			factory = DocumentBuilderFactory.newInstance();
			// External general and parameter entities in the input XML are not resolved, so the
			// parser does not read outside files or URLs while parsing.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder = factory.newDocumentBuilder();
			_logInstance.trace("Número argumentos: "+args.length);
			// Argument layout: [0] associated nodes, [1] message version, [2] unavailability
			// codes, [3] request XML, [4] ID_INGE_INDISP list. The "no InGe" flag is args[5] when
			// there are six arguments; otherwise args[4] is read as both the flag and the id list.
			if (args.length==6) {
				if (args[5].equals("1"))
					booSinInGe =true;
			} else
				if (args[4].equals("1"))
					booSinInGe =true;

			// args[3] carries the whole request XML as a string.
			document = builder.parse(new InputSource(new StringReader(args[3])));
				
			if (!booSinInGe){
				_logInstance.trace("-- Envio Indisponibilidad con InGe asociada.");
			
				rqConInGe = new CenOpeInGeIndispRequestDOMImpl(document);
				rqConInGe.validateMandatoryFields();
				// Creamos la cabecera con la información que nos llega del servlet.
				header = new CenOpeRqHeaderData(rqConInGe, conn, errorBundle,
						_logInstance);
			} else {
				_logInstance.trace("-- Envio Indisponibilidad sin InGe asociada.");
			
				rqSinInGe = new CenOpeIndispSinIngeRequestDOMImpl(document);
				rqSinInGe.validateMandatoryFields();

				// Creamos la cabecera con la información que nos llega del servlet.
				header = new CenOpeRqHeaderData(rqSinInGe, conn, errorBundle, _logInstance);
			}

			
			// Obtenemos el IND_SEND, el único que nos interesa
			vecDesc = CenOpeConfParamHelper.getParamDescs (header, new Long("4").longValue(), "IND_SEND");
			// Only the first IND_SEND value is used. An empty result throws, and the exception is
			// caught by the generic handler in main.
			lIndSend = Long.parseLong((String)vecDesc.elementAt(0));

			String sCodNodosAsociados = args[0];
			// Lists arrive wrapped in one character on each side, which is stripped before
			// splitting on commas. Example: "[5, 7]" gives the tokens "5" and "7". Values of two
			// characters or fewer are split as they stand.
			if(sCodNodosAsociados.length()>2){
				sCodNodosAsociados = sCodNodosAsociados.substring(1, sCodNodosAsociados.length()-1);	
			}
		 
		 StringTokenizer st1 = new StringTokenizer(sCodNodosAsociados,",");
		 while(st1.hasMoreTokens()){
			 listCodNodoAsociado.add(st1.nextToken().trim());
		 }
		 
		  /*
		   * Obtener IdEmpresa y CodAgente
		   */
		  lConfIndisp = getIdEmpresa((String) listCodNodoAsociado.get(0), header);
		  _logInstance.trace("Nodo Asociado: "+(String) listCodNodoAsociado.get(0));
		  
		  /*
		   * Certificado de Empresa
		   */
		  // Establecemos el entorno de seguridad para conectarse con REE.
		  _logInstance.trace("IN -> Certificado de Empresa ACME");
		  // This sets JVM-wide key store, trust store and proxy properties from the company's
		  // agent code (element 1 of getIdEmpresa). It has to run before the send opens its HTTPS
		  // connection.
		  estableceEntornoSeguridadGN(lConfIndisp.get(1).toString(), header);
		  _logInstance.trace("OUT OK-> Certificado de Empresa ACME");
		
		  if(strCodIndisp.length()>2){
			  strCodIndisp = strCodIndisp.substring(1, strCodIndisp.length()-1);
		  }
		  _logInstance.trace("___CÓDIGO INDISPONIBILIDAD___ " + strCodIndisp);
		  
		  StringTokenizer st = new StringTokenizer(strCodIndisp,",");
		  while(st.hasMoreTokens()){
			  listCodIndisp.add(st.nextToken().trim());
		  }

		  // The id list is parsed only when history is enabled. Every consumer of listIdIngeIndisp
		  // is guarded by the same flag.
		  if (CenOpeShared.getOpeActHistoricoEnvioIndisp()) {
			if(strIdIngeIndisp.length()>2){
				strIdIngeIndisp = strIdIngeIndisp.substring(1, strIdIngeIndisp.length()-1);
			}
			  st = new StringTokenizer(strIdIngeIndisp, ",");
			  while (st.hasMoreTokens()) {
				  listIdIngeIndisp.add(st.nextToken().trim());
			  }
		  }
		  
		  listUFCod = getListUF(listCodNodoAsociado, header);
		  
		  strNodo = (String)listCodNodoAsociado.get(0);
		  // The template row is looked up only by the first associated node, which must parse as a
		  // long. The sender id also comes from that row when one exists.
		  listIngeConfig=CenopeIngeConfigIndisp.search(header.getConn(), "COD_NODO_ASOCIADO = "+Long.parseLong(strNodo), "");
		  if(!listIngeConfig.isEmpty()){
			  pIngeConfigIndisp = (CenopeIngeConfigIndisp)listIngeConfig.get(0);
			  strXML = pIngeConfigIndisp.getXml();
			  // The template is split into a head (before <SeriesTemporales>), a section repeated
			  // once per register (up to </IndispSujeto>), and a tail. If either marker is
			  // missing, substring throws.
			  int lPosIni = strXML.indexOf("<SeriesTemporales>");
			  int lPosFin = strXML.indexOf("</IndispSujeto>");
			  strXMLIni = strXML.substring(0, lPosIni);
			  strXMLSeq = strXML.substring(lPosIni, lPosFin);
			  strXMLFin = strXML.substring(lPosFin, strXML.length());
		      
		      sIdRemitente = pIngeConfigIndisp.getCodRemitente();
		      _logInstance.trace("Obtenemos el REMITENTE de la tabla CENOPE_INGE_CONFIG_INDISP = "+sIdRemitente);
		  }else{
			  // With no template row, the head, section and tail all keep their initial values.
			  // Only the sender id changes, and it comes from the shared constant.
			  sIdRemitente = CenOpeShared.getIdRemitenteReeGn();
			  _logInstance.trace("Obtenemos el REMITENTE del valor de la constante OPE_ID_REMITENTE_REE_GN. Su valor es = "+sIdRemitente);		
		  }
		  strXML = getXMLIni(listCodNodoAsociado, header, sIdRemitente, strXMLIni, Long.parseLong(args[1]), pIndispHist);

			// The overload is picked by the static request type. Only the request that matches the
			// flag is non-null.
			if (!booSinInGe)
				strXML = getXMLSeq(rqConInGe, strXMLSeq, listCodIndisp, listUFCod, strXML, pIndispHist, listIdIngeIndisp, header);
			else
				strXML = getXMLSeq(rqSinInGe, strXMLSeq, listCodIndisp, listUFCod, strXML, pIndispHist,listIdIngeIndisp, header);

		  // The tail goes on only after all repeated sections, so it closes the message once.
		  strXML = strXML.concat(strXMLFin);
		  _logInstance.trace("XML: "+strXML);	  
		    
		  // Order matters: the message is sent, then the reply is turned into text, then that text
		  // is written to the history rows. A ClientException from the send skips both later
		  // steps.
		  response = sendIndispREE(lIndSend, strXML, sRespNOKversion);
		  
		  strRespREE = getResponse(response, sRespNOKversion);
		  // Element 0 of getIdEmpresa is the company id stored in history. Element 1 was the agent
		  // code used for the certificate.
		  insertHcoSendRee(header, listIdIngeIndisp, strRespREE, strXML,lConfIndisp.get(0).toString());
	    }
	     
	    catch (GcqsQuerySystemException ex) 
	    {
	      String key = "ErrorWhileOperatingQuerySystem";
	      String message = String_helper.format(errorBundle.getString(key), ex.getMessage());
	      // Internal errors are wrapped in the error mask on both sides, so the text can be cut
	      // out of the log between the two masks.
	      _logInstance.error(_ERROR_MASK + message + _ERROR_MASK);
	      _logInstance.trace(Exception_helper.getStackTrace(ex));
	    }
	    
	    catch (RemoteException ex)
	    {
	      // Compruebo si el mensaje de error contiene el prefijo REE
	      String strMessage = ex.getMessage();
	      // Messages with the REE prefix are traced between the response masks instead of being
	      // logged as errors.
	      if (strMessage.startsWith(_MSG_REE)) {
	    	  _logInstance.trace(_RESPONSE_REE + strMessage + _RESPONSE_REE);
	      } 
	      else {
	        String key = "ErrorOnAction";
	        String message = String_helper.format(errorBundle.getString(key), ex.getMessage());

	        _logInstance.error(_ERROR_MASK + message + _ERROR_MASK);
	        _logInstance.trace(Exception_helper.getStackTrace(ex));
	      }
	    }

	    catch (SQLException ex) 
	    {
	      String key = "ErrorWhileOperatingDatabase";

	      String message = String_helper.format(errorBundle.getString(key), ex.getMessage());

	      _logInstance.error(_ERROR_MASK + message + _ERROR_MASK);
	      _logInstance.trace(Exception_helper.getStackTrace(ex));
	    }
	    catch(InvalidRequest ex) 
	    { 
	      String key = "InvalidXMLFormat";

	      // The format argument is the input index, not the exception text.
	      String message = String_helper.format(errorBundle.getString(key), new Integer(_INPUT));

	      _logInstance.error(_ERROR_MASK + message + _ERROR_MASK);
	      _logInstance.trace(Exception_helper.getStackTrace(ex));
	    }
	    catch (Exception ex)
	    {
	      _logInstance.error(_ERROR_MASK + ex.toString() + _ERROR_MASK);
	      _logInstance.trace(Exception_helper.getStackTrace(ex));
	    }
	    
	    finally
	    {
	    	// The connection is returned only if it was obtained. The pool and profile name come
	    	// from the same try block.
	    	if(conn != null)
				dbPool.freeConnection(db,"SendIndispByWSRee", conn);
	      
	      _logInstance.trace("SendIndispByWSRee End ....");
	      _logInstance.dump();
	    }
	  }
	  
	//***************************************************************************
	  /**
	   * Método que actualiza en la tabla de histórico los registros de las indisponibilidades enviadas
	   * 
	   * @param header operación correspondiente
	   * @param listIdIngeIndisp identificadores ID_INGE_INDISP a actualizar
	   * @param sRespuesta respuesta REE
	   * @param sPeticionXML petición realizada a REE en formato XML
	   * @param sIdEmpresa identificador de la empresa
	   */
	private static void insertHcoSendRee(CenOpeRqHeaderData header, ArrayList listIdIngeIndisp, String sRespuesta, String sPeticionXML, String sIdEmpresa) throws CenBusinessRuleException{
		List vList = null;
		CenopeIngeIndispHist indispHist = null;
				
		if (CenOpeShared.getOpeActHistoricoEnvioIndisp()) {
			_logInstance.trace("Insertamos en la tabla CENOPE_INGE_INDISP_HIST. Método insertHcoSendRee()");
						
			int i = 0;
			
			try{
				for (i = 0; i < listIdIngeIndisp.size(); i++) {
					// Every history row carrying this ID_INGE_INDISP is overwritten with this
					// send's request, company and response, not only the rows inserted during this
					// run. A non-numeric id throws NumberFormatException, which is not caught
					// here.
					vList = CenopeIngeIndispHist.search(header.getConn(), "ID_INGE_INDISP = " + (new Long((String)listIdIngeIndisp.get(i))).longValue(), "");
					_logInstance.trace("-- ID_INGE_INDISP = "+(new Long((String)listIdIngeIndisp.get(i))).longValue());
					
					for (int j=0; j < vList.size(); j++) {
						_logInstance.trace("Actualizamos hco...");
						
						indispHist = (CenopeIngeIndispHist)vList.get(j);
						if(sPeticionXML != null)			
							indispHist.setMsjSoap(sPeticionXML);
						indispHist.setEmpresa(sIdEmpresa);
						indispHist.setRespuestaRee(sRespuesta);
						indispHist.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
						indispHist.update(header.getConn());
					}
				}//for
				// This is the only commit issued in this class. The rows inserted by getXMLSeq go
				// through the same header connection.
				header.getConn().commit();
			}catch (SQLException e){
				// Database and corrupted-register errors are only traced and are not rethrown to
				// main.
				_logInstance.trace("*** EXCEPCIÓN CONTROLADA (SendIndispByWSRee): Error al actualizar en la tabla CENOPE_INGE_INDISP_HIST, el envío de la indisponibilidad sigue... ***");
			}catch (GcgcCorruptedRegisterException e){
				_logInstance.trace("*** REGISTRO CORRUPTO (SendIndispByWSRee): Error al actualizar en la tabla CENOPE_INGE_INDISP_HIST, el envío de la indisponibilidad sigue... ***");
			}	
		}	
				
	}//insertHcoSendRee
	
	//***************************************************************************
	  /**
	   * Método que extrae el IdEmpresa y el CodAgente a partir del identificador de grupo del sujeto.
	   * 
	   * @param sIdGrupo identificador del grupo del sujeto.
	   * @param rqHeaderData operación correspondiente.
	   * @return lista con el IdEmpresa y el CodAgente.
	   */
	private static List getIdEmpresa(String sIdGrupo, CenOpeRqHeaderData rqHeaderData) throws SQLException, GcqsQuerySystemException{
		List vecArgList = new Vector(_INITIAL_SIZE);
		List vecArgs =  new Vector(_INITIAL_SIZE);
		List vecResults = new Vector();
		List vecAux = new Vector(_INITIAL_SIZE);
		List lReturn = new ArrayList();
		ResultSet rsQueryResult = null;
		GcqsQuerySystem querySystem = null;
		String sIdEmpresa = "";
		String sCodAgente = "";
		
	    try
	    { 
		    // The query takes a list of argument lists. Here there is one list holding the single
		    // group id.
		    vecArgs.add(sIdGrupo);
			vecArgList.add(vecArgs);
	        String strMethodName = "CENOPE_MET_GET_EMPRESA_INDISP";   

	        querySystem = new GcqsQuerySystem (strMethodName,
												(Vector)vecArgList,
												0,
												null,
												0,
												rqHeaderData.getLanguage ().getLanguageCode (),
												rqHeaderData.getCountry ().getCountryCode ());
	        querySystem.setConnection(rqHeaderData.getConn());
	        querySystem.execute();
	        vecResults = querySystem.getResults();

		    if (vecResults.size() > 0) {
		      vecAux = (Vector)vecResults.get(0);
		      rsQueryResult = (ResultSet)vecAux.get(1);

		      // If several rows come back, the last row wins. With no rows, both values keep their
		      // initial values.
		      while(rsQueryResult.next())
		      {
			        sIdEmpresa = rsQueryResult.getString("id_empresa");
			        sCodAgente = rsQueryResult.getString("cod_agente");
		      }
		    }
	    }
	    finally 
	    {
	    	if (querySystem != null)
	    		querySystem.closeStatements();
		    
		    if(rsQueryResult != null)
		    	rsQueryResult.close();
	    }
	    // Order is fixed: index 0 is the company id and index 1 is the agent code, and main reads
	    // them by those indexes.
	    lReturn.add(sIdEmpresa);
	    lReturn.add(sCodAgente);
    	    
		return lReturn;
	}//getIdEmpresa

	//*************************************************************************************
	//  Métodos propios para el uso de WS del REE
	//*************************************************************************************
	
	//*****************************************************************************************
	/**
	 * Establecemos el contexto de Seguridad, para ello tendremos que obtener la ruta del certificado,
	 * la password del mismo, etcétera a partir del código de agente.
	 * 
	 * @param sCodAgente con el código del agente.
	 * @param header operación correspondiente.
	 */
	//*****************************************************************************************
	private static void estableceEntornoSeguridadGN(String sCodAgente, CenOpeRqHeaderData header)
	throws SQLException{
		Properties propsSec = PropertiesLoader.getInstance().getProperties (_sPropsClassName);
		String strWhere = "";
		String sp12 = "";
		String sPassword = "";
		List listCert = null;
					
		String sJksl = propsSec.getProperty("certs");
		
		_logInstance.trace("*** Se establece el entorno de seguridad ***");
		// SE OBTIENE LA RUTA DEL CERTIFICADO Y SU PW
		strWhere = "COD_AGENTE_CERTIFICADO = '" + sCodAgente.replace("'", "''") + "'";
		// If no certificate row matches the agent, the key store path and password are still set,
		// using the initial values of sp12 and sPassword.
		listCert = CenbdtCertificados.search(header.getConn(), strWhere, "");
		if (!listCert.isEmpty()) {
			CenbdtCertificados pCert = (CenbdtCertificados) listCert.get(0);
			sp12 = pCert.getRutaFichero().concat(pCert.getNombreFichero());
			sPassword = pCert.getPasswordFichero();
			
			_logInstance.trace("# AGENTE = " + sCodAgente );
			_logInstance.trace("# RUTA CERTIFICADO = " + sp12);
			_logInstance.trace("# PASSWORD CERTIFICADO = ****");
		}
		
	    // These properties apply to the whole process. The default SSL context reads them when it
	    // is first created, so they must be in place before the first TLS connection in the JVM.
	    System.setProperty("javax.net.ssl.keyStore", sp12);
	    System.setProperty("javax.net.ssl.keyStorePassword", sPassword);
	    System.setProperty("javax.net.ssl.keyStoreType", "PKCS12");
	    System.setProperty("javax.net.ssl.trustStore", sJksl);
		
		// Si está habilitado, usamos PROXY para entrar en el servidor.
		if(propsSec.getProperty("proxyEnabled").equals(_True)){
			// Only the exact string "true" enables the proxy. A missing proxyEnabled property
			// makes equals throw NullPointerException.
			System.setProperty("http.proxySet", _True);
			System.setProperty("http.proxyHost", propsSec.getProperty(_ProxyHost));
			System.setProperty("http.proxyPort", propsSec.getProperty(_ProxyPort));
			System.setProperty("http.proxyUser", propsSec.getProperty(_ProxyUser));
			System.setProperty("http.proxyPassword", propsSec.getProperty(_ProxyPassword));

			System.setProperty("https.proxySet", _True);
			System.setProperty("https.proxyHost", propsSec.getProperty(_ProxyHost));
			System.setProperty("https.proxyPort", propsSec.getProperty(_ProxyPort));
			System.setProperty("https.proxyUser", propsSec.getProperty(_ProxyUser));
			System.setProperty("https.proxyPassword", propsSec.getProperty(_ProxyPassword));
			
			_logInstance.trace("HOST: "+propsSec.getProperty(_ProxyHost));
			_logInstance.trace("PORT: "+propsSec.getProperty(_ProxyPort));
			_logInstance.trace("USER: "+propsSec.getProperty(_ProxyUser));
			_logInstance.trace("PASSWORD: ****");
		}else{
			_logInstance.trace("**** No utilizamos PROXY ****");
		}

	}//estableceEntornoSeguridadGN
	   
	 //*****************************************************************************************
	 /**
	  * Método que extrae el código UF a partir del código nodo asociado
	  * 
	  * @param listCodNodoAsociado vector de códigos de nodo asociado
	  * @param header operación correspondiente
	  * @return listUFCod vector correspondiente de códigos UF de los nodos asociados
	  */
	//*****************************************************************************************	
	private static ArrayList getListUF(ArrayList listCodNodoAsociado, CenOpeRqHeaderData header) throws BusinessRuleException{
		ArrayList listUFCod = new ArrayList();
		CenBdiSearchElementsHelper				searchElementsHelper = new CenBdiSearchElementsHelper();
		CenBdiSearchElementsData				lSearchParams = new CenBdiSearchElementsData();

		for (int iCodNodoCount=0;iCodNodoCount<listCodNodoAsociado.size();iCodNodoCount++){
			
			lSearchParams = new CenBdiSearchElementsData();
			Vector vListaIds = new Vector();
			Vector vListaGen = new Vector();
			Vector vListaTec = new Vector();
			Vector vResult = new Vector();
	
			lSearchParams.setIdentifType( "3" );
			vListaIds.addElement( (String)listCodNodoAsociado.get(iCodNodoCount) );
			vListaTec.addElement( "113" );

			lSearchParams.setLstId( vListaIds );
			lSearchParams.setLstGenCharact( vListaGen );
			lSearchParams.setLstTechCharact( vListaTec );

			// Obtención de la técnica desde el motor de búsqueda
			vResult = searchElementsHelper.getCharactsOfElements(header, lSearchParams );
			
			// Se necesita al menos el quinto elemento (código UF)
			if( vResult.size() < 5 )
			{
				throw new BusinessRuleException(-100, "GrpCaracNotFound", ((CenOpeResourceBundle)header.getErrBundle()).getString("GrpCaracNotFound"));
			}
			// Element 4 of the characteristics result is the UF code. One UF code is added per
			// associated node, in the same order as the nodes.
			listUFCod.add((String) vResult.elementAt(4));
			_logInstance.trace("Cod. UF = "+(String) vResult.elementAt(4));			

		}//for
	    
		return listUFCod;
	}//getListUF
	   
	 //*****************************************************************************************
	 /**
	  * Método que extrae el XML inicial con los datos del destinatario, remitente, etc.
	  * 
	  * @param listCodNodoAsociado vector de códigos de nodo asociado
	  * @param header operación correspondiente
	  * @param strXMLIni cabecera del XML que se va a enviar al REE
	  * @param lNumVersion versión
	  */
	//*****************************************************************************************
	private static String getXMLIni(ArrayList listCodNodoAsociado, CenOpeRqHeaderData header, String sIdRemitente, String strXMLIni, long lNumVersion, CenopeIngeIndispHist pIndispHist) throws SQLException, BusinessRuleException, GcqsQuerySystemException{
	    Timestamp tsFecHorEnvio = null;
	    java.util.Date dFecHorAct = null;
		String sFileName = ""; 
		String sFecHorMensaje = "";

	    // Obtenemos la fecha y hora.
		dFecHorAct = new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime());
	    // The message identifier is built from the database system date. The message timestamp in
	    // CAMPO_4 uses the JVM clock in UTC instead.
	    tsFecHorEnvio = new Timestamp(dFecHorAct.getTime());
	    
	    // Obtenemos el nombre del identificador.
	    sFileName = CenOpeInGeIndispHelper.getIDIndispName(header, tsFecHorEnvio, (String) listCodNodoAsociado.get(0));
	    _logInstance.trace("CAMPO_1 - Identificación Mensaje: " + sFileName);
		// replaceFirst takes a regex replacement. quoteReplacement keeps "$" and "\" in values
		// literal, and only the first occurrence of each placeholder is filled.
		strXMLIni = strXMLIni.replaceFirst("CAMPO_1", Matcher.quoteReplacement(sFileName));
		
		_logInstance.trace("CAMPO_2 - Versión Mensaje: "+lNumVersion);
		strXMLIni = strXMLIni.replaceFirst("CAMPO_2", Matcher.quoteReplacement(String.valueOf(lNumVersion)));
		
		_logInstance.trace("CAMPO_3 - Identificación Remitente: "+sIdRemitente);	
		strXMLIni = strXMLIni.replaceFirst("CAMPO_3", Matcher.quoteReplacement(sIdRemitente));

		// Obtenemos la fecha y hora del mensaje (en UTC). 
		Calendar fecActualUTC = new GregorianCalendar(new SimpleTimeZone(0,"UTC"));		
		SimpleDateFormat sSFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		sSFormat.setCalendar(fecActualUTC);
		// The calendar was created at construction time, so this formats the current instant in
		// UTC with a literal Z, to the second.
		sFecHorMensaje = sSFormat.format(sSFormat.getCalendar().getTime()); 
		_logInstance.trace("CAMPO_4 - Fecha/Hora Mensaje: "+sFecHorMensaje);	
		strXMLIni = strXMLIni.replaceFirst("CAMPO_4", Matcher.quoteReplacement(sFecHorMensaje));

		// Almacenamos los datos del histórico.
		if (CenOpeShared.getOpeActHistoricoEnvioIndisp()) {
			_logInstance.trace("Actualizamos en la tabla CENOPE_INGE_INDISP_HIST para el ID_INGE_INDISP_HCO"+pIndispHist.getIdIngeIndispHist()+". Método getXMLIni()");

			// These values are kept only in memory on pIndispHist. getXMLSeq copies them into each
			// per-register history row, and pIndispHist itself is never inserted.
			pIndispHist.setIdentMensaje(sFileName);
			pIndispHist.setNumVersion(lNumVersion);
			pIndispHist.setTipoMensaje("Z22");  // Valores fijos
			pIndispHist.setTipoProceso("Z05");
			pIndispHist.setTipoClasificacion("A01");
			pIndispHist.setIdentRemitente(sIdRemitente);
			pIndispHist.setFuncionRemitente("A08");
			pIndispHist.setIdentDestinatario("A01");
			pIndispHist.setFuncionDestinatario("A04");
		}
				
		return strXMLIni;
	}//getXMLIni
	   
	 //*****************************************************************************************
	 /**
	  * Método que extrae el XML secuencial según cada registro y que se añade a la cabecera para formar un XML completo
	  * 
	  * @param rq REquest
	  * @param strXMLSeq String correspondiente al XML parcial para una indisp. sin InGe asociada
	  * @param listCodIndisp vector de códigos de indisponibilidades
	  * @param strXML cabecera del XML que se va a enviar al REE
	  * @param pIndispHist registro al que pertenece este detalle
	  * @param listIdIngeIndisp vector de identificadores ID_INGE_INDISP asociados a esta Indisp.
	  */
	//*****************************************************************************************
	private static String getXMLSeq(CenOpeIndispSinIngeRequestDOMImpl rq, String strXMLSeq, ArrayList listCodIndisp, ArrayList listUFCod, String strXML, CenopeIngeIndispHist pIndispHist, ArrayList listIdIngeIndisp, CenOpeRqHeaderData header) throws
    // Class associated with errors triggered when data validation fails.
	MissingMandatoryFieldException
    // Class associated with errors triggered when data validation fails.
	, InvalidValueFormatException
    // Class associated with errors trigered when the input stream is corrupted.
    , InvalidRequest
    // Class associated with errors triggered when can't perform operation due business rule validation.
    , CenBusinessRuleException
	{
		CenOpeIndispSinIngeRequestDOMImpl	insertIndispRq = rq;
		
	    	// Mandatory Fields Validation
	    insertIndispRq.validateMandatoryFields();
		
		ICenOpeIndispSinIngeRequest.IndispList insertIndispList =	insertIndispRq.getIndispList();
	    ICenOpeIndispSinIngeRequest.IndispList.IndispReg	reg = null;
		Calendar c1 = Calendar.getInstance();
		
		String strXMLAux = "";
		String sCodIndisp = "";
		String sOrden = "";
		String sFecIni = "";
		String sFecFin = "";
		SimpleDateFormat sDFormat = new SimpleDateFormat("yyyy-MM-dd");
		sDFormat.setTimeZone(new SimpleTimeZone(0,"UTC"));
		SimpleDateFormat sHFormat = new SimpleDateFormat("HH:mm");
		sHFormat.setTimeZone(new SimpleTimeZone(0,"UTC"));
		
		// Procesamos todas y cada una de las indisponibilidades existentes.
		for (int i = 0; i < insertIndispList.getIndispRegCount(); i++) {
			strXMLAux = strXMLSeq;
			
			// Registers, unavailability codes, UF codes and ID_INGE_INDISP values are matched by
			// position i. The codes list and the UF list (one per associated node) must each hold
			// at least as many entries as there are registers.
			sCodIndisp = (String) listCodIndisp.get(i);
			_logInstance.trace("CAMPO_5 - Código Indisponibilidad (Identificador Series Temporales): " + sCodIndisp);	
			strXMLAux = strXMLAux.replaceFirst("CAMPO_5", Matcher.quoteReplacement("COD"+sCodIndisp));
			
			// The order number is everything from the sixth character of the code on. Example:
			// "1234567" gives "67". A code shorter than five characters throws
			// StringIndexOutOfBoundsException. A non-numeric remainder makes new Long fail further
			// down, while the history is being written.
			sOrden = sCodIndisp.substring(5, sCodIndisp.length());
			_logInstance.trace("CAMPO_6 - ID Orden: " + sOrden);
			strXMLAux = strXMLAux.replaceFirst("CAMPO_6", Matcher.quoteReplacement(sOrden));
			
			// Get the Register we want to work with
			reg = insertIndispList.getIndispReg(i);
						
			// The start timestamp is cut back to local midnight of its own day, so the hour-change
			// check looks at the whole calendar day of the start and not at its hour.
			c1.setTime(reg.getFecHorIniTs());
			c1.set(Calendar.HOUR_OF_DAY, 0);
			c1.set(Calendar.MINUTE, 0);
			c1.set(Calendar.SECOND, 0);
			// Si el día es cambio de hora UTC.
			if( CenOpeDateHelper.isInHourChange(CenOpeDateHelper.addDaysDate(c1.getTime(), 1), CenOpeDateHelper.addDaysDate(c1.getTime(), 0)) ) {
				_logInstance.trace("*** CAMBIO HORARIO DE OCTUBRE, LAS 3 SON LAS 2 ***");
				if( reg.getPeriodoIni() == 3 ) {
					_logInstance.trace("*** PERIODO 3 ***");
					Calendar calIni = Calendar.getInstance();
					calIni.setTime(reg.getFecHorIniTs());
					// On the hour-change day, period 3 is read as summer time by forcing a
					// one-hour DST offset. In a zone whose standard offset is UTC+1, a local 02:30
					// is then sent as 00:30Z instead of 01:30Z. Any other period keeps the normal
					// zone rules.
					calIni.set(Calendar.DST_OFFSET, 3600000);
					sFecIni = sDFormat.format(calIni.getTime()) + "T" + sHFormat.format(calIni.getTime()) + "Z";
				}
				else {
					_logInstance.trace("*** PERIODO 4 ***");
					sFecIni = sDFormat.format(reg.getFecHorIniTs()) + "T" + sHFormat.format(reg.getFecHorIniTs()) + "Z";
				}
				if( reg.getPeriodoFin() == 3 ) {
					_logInstance.trace("*** PERIODO 3 ***");
					Calendar calFin = Calendar.getInstance();
					calFin.setTime(reg.getFecHorFinTs());
					calFin.set(Calendar.DST_OFFSET, 3600000);
					sFecFin = sDFormat.format(calFin.getTime()) + "T" + sHFormat.format(calFin.getTime()) + "Z";
				}
				else {
					_logInstance.trace("*** PERIODO 4 ***");
					sFecFin = sDFormat.format(reg.getFecHorFinTs()) + "T" + sHFormat.format(reg.getFecHorFinTs()) + "Z";
				}
			}
			else {
				_logInstance.trace("*** SIN CAMBIO HORARIO ***");
				// The horizon is always written in UTC to the minute, with no seconds, as
				// "yyyy-MM-ddTHH:mmZ". Start and end are joined by "/" in CAMPO_7.
				sFecIni = sDFormat.format(reg.getFecHorIniTs()) + "T" + sHFormat.format(reg.getFecHorIniTs()) + "Z";
				sFecFin = sDFormat.format(reg.getFecHorFinTs()) + "T" + sHFormat.format(reg.getFecHorFinTs()) + "Z";
			}
			_logInstance.trace("CAMPO_7 - Horizonte: " + sFecIni + "/" + sFecFin);
			strXMLAux = strXMLAux.replaceFirst("CAMPO_7", Matcher.quoteReplacement(sFecIni+"/"+sFecFin));

			_logInstance.trace("CAMPO_8 - UF Codificación: " + (String) listUFCod.get(i));					
			strXMLAux = strXMLAux.replaceFirst("CAMPO_8", Matcher.quoteReplacement((String) listUFCod.get(i)));

			_logInstance.trace("CAMPO_9 - Potencia: " + reg.getPotDisponible());					
			strXMLAux = strXMLAux.replaceFirst("CAMPO_9", Matcher.quoteReplacement(String.valueOf(reg.getPotDisponible())));

			_logInstance.trace("CAMPO_10 - Motivo Indisponibilidad: " + reg.getCodMotivoIndisp());					
			strXMLAux = strXMLAux.replaceFirst("CAMPO_10", Matcher.quoteReplacement(reg.getCodMotivoIndisp()));

			_logInstance.trace("CAMPO_11 - Comentario/Motivo: " + reg.getDesComentario());					
			strXMLAux = strXMLAux.replaceFirst("CAMPO_11", Matcher.quoteReplacement(reg.getDesComentario()));
			
			String strEstado = "";
			// NI, CIF, CFI, CFF and AI map to Z01 to Z05 in that order. Any other state code puts
			// nothing in CAMPO_12.
			if (_Estado_Nueva_INDIS.equals(reg.getCodIngeEstadoInd()))
				strEstado = "Z01";
			else
			   if (_Estado_Cambio_Fecha_Inicio_Fin.equals(reg.getCodIngeEstadoInd()))
				   strEstado = "Z02";
			else
				if (_Estado_Cambio_Fecha_Inicio.equals(reg.getCodIngeEstadoInd()))
					strEstado = "Z03";
			else
				if (_Estado_Cambio_Fecha_Fin.equals(reg.getCodIngeEstadoInd()))
					strEstado = "Z04";
			else
				if (_Estado_Anular_INDIS.equals(reg.getCodIngeEstadoInd()))
					strEstado = "Z05";
			_logInstance.trace("CAMPO_12 - Estado: " + reg.getCodIngeEstadoInd() + " / "+strEstado);	
			strXMLAux = strXMLAux.replaceFirst("CAMPO_12", Matcher.quoteReplacement(strEstado));
						
			strXML = strXML + strXMLAux;
			// Por cada pass almacenamos su registro en el histórico
			if (CenOpeShared.getOpeActHistoricoEnvioIndisp()) {
				_logInstance.trace("Insertamos en la tabla CENOPE_INGE_INDISP_HIST. Método getXMLSeq() - Indisp sin InGe asociada.");
				
				CenopeIngeIndispHist pHist = new CenopeIngeIndispHist();
				try{
					pHist.setIdentMensaje(pIndispHist.getIdentMensaje());
					pHist.setNumVersion(pIndispHist.getNumVersion());
					pHist.setTipoMensaje(pIndispHist.getTipoMensaje());
					pHist.setTipoProceso(pIndispHist.getTipoProceso());
					pHist.setTipoClasificacion(pIndispHist.getTipoClasificacion());
					pHist.setIdentRemitente(pIndispHist.getIdentRemitente());
					pHist.setFuncionRemitente(pIndispHist.getFuncionRemitente());
					pHist.setIdentDestinatario(pIndispHist.getIdentDestinatario());
					pHist.setFuncionDestinatario(pIndispHist.getFuncionDestinatario());
					pHist.setCodIndisp(sCodIndisp);
					// NumberFormatException from a non-numeric order is not a SQLException. It
					// leaves this method instead of being traced and skipped.
					pHist.setOrden(new Long(sOrden));
					pHist.setHorizonte(sFecIni+"/"+sFecFin);
					pHist.setPotDisponible(reg.getPotDisponible());
					pHist.setCodMotivoIndisp(reg.getCodMotivoIndisp());
					pHist.setComentario(reg.getDesComentario());
					pHist.setEstado(reg.getCodIngeEstadoInd());
					
					// Actualizamos este campo con el ID_INGE_INDISP recibido como argumento
					long lIdIngeIndisp = (new Long((String)listIdIngeIndisp.get(i))).longValue();
					// Only positive ids are stored. Zero or a negative value leaves ID_INGE_INDISP
					// unset on the history row.
					if (lIdIngeIndisp > 0)
						pHist.setIdIngeIndisp(lIdIngeIndisp);
					
					pHist.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
					pHist.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
					pHist.setUpdateProgram((new SendIndispByWSRee()).getClass().getName());
					pHist.setUpdateUser(String.valueOf(rq.getUser().getId()));
					
					pHist.newId(header.getConn());			
					pHist.insert(header.getConn());
				}catch (SQLException e){
					// An insert failure is only traced, so the message is still sent. The row is
					// created with newId and insert on the header connection; its commit comes
					// only in insertHcoSendRee.
					Log.getInstance().trace("*** EXCEPCIÓN CONTROLADA: Error al insertar en la tabla CENOPE_INGE_INDISP_HIST, el envío de la indisponibilidad sigue... ***");
				}	
		  }
		}

		return strXML;

	}//getXMLSeq
	   	   
	//*****************************************************************************************
	 /**
	  * Método que extrae el XML secuencial según cada registro y que se añade a la cabecera para formar un XML completo
	  * 
	  * @param rq REquest
	  * @param strXMLSeq String correspondiente al XML parcial para una indisp. con InGe asociada
	  * @param listCodIndisp vector de códigos de indisponibilidades
	  * @param strXML cabecera del XML que se va a enviar al REE
	  * @param pIndispHist registro al que pertenece este detalle
	  * @param listIdIngeIndisp vector de identificadores ID_INGE_INDISP asociados a esta Indisp.
	  */
	//*****************************************************************************************
	private static String getXMLSeq(CenOpeInGeIndispRequestDOMImpl rq, String strXMLSeq, ArrayList listCodIndisp, ArrayList listUFCod, String strXML, CenopeIngeIndispHist pIndispHist, ArrayList listIdIngeIndisp, CenOpeRqHeaderData header) throws
    // Class associated with errors triggered when data validation fails.
	MissingMandatoryFieldException
    // Class associated with errors triggered when data validation fails.
	, InvalidValueFormatException
    // Class associated with errors trigered when the input stream is corrupted.
    , InvalidRequest
    // Class associated with errors triggered when can't perform operation due business rule validation.
    , CenBusinessRuleException
	{
		CenOpeInGeIndispRequestDOMImpl	insertIndispRq = rq;
		
	    	// Mandatory Fields Validation
	    insertIndispRq.validateMandatoryFields();
		
		ICenOpeInGeIndispRequest.IndispList insertIndispList =	insertIndispRq.getIndispList();
	    ICenOpeInGeIndispRequest.IndispList.IndispReg	reg = null;
		Calendar c1 = Calendar.getInstance();
		
		String strXMLAux = "";
		String sCodIndisp = "";
		String sOrden = "";
		String sFecIni = "";
		String sFecFin = "";
		SimpleDateFormat sDFormat = new SimpleDateFormat("yyyy-MM-dd");
		sDFormat.setTimeZone(new SimpleTimeZone(0,"UTC"));
		SimpleDateFormat sHFormat = new SimpleDateFormat("HH:mm");
		sHFormat.setTimeZone(new SimpleTimeZone(0,"UTC"));
		
		// Procesamos todas y cada una de las indisponibilidades existentes.
		for (int i = 0; i < insertIndispList.getIndispRegCount(); i++) {
			strXMLAux = strXMLSeq;
			
			sCodIndisp = (String) listCodIndisp.get(i);
			_logInstance.trace("CAMPO_5 - Código Indisponibilidad (Identificador Series Temporales): " + sCodIndisp);	
			strXMLAux = strXMLAux.replaceFirst("CAMPO_5", Matcher.quoteReplacement("COD"+sCodIndisp));
			
			sOrden = sCodIndisp.substring(5, sCodIndisp.length());
			_logInstance.trace("CAMPO_6 - ID Orden: " + sOrden);
			strXMLAux = strXMLAux.replaceFirst("CAMPO_6", Matcher.quoteReplacement(sOrden));
			
			// Get the Register we want to work with
			reg = insertIndispList.getIndispReg(i);
			
			c1.setTime(reg.getFecHorIniTs());
			c1.set(Calendar.HOUR_OF_DAY, 0);
			c1.set(Calendar.MINUTE, 0);
			c1.set(Calendar.SECOND, 0);
			// Si el día es cambio de hora UTC.
			if( CenOpeDateHelper.isInHourChange(CenOpeDateHelper.addDaysDate(c1.getTime(), 1), CenOpeDateHelper.addDaysDate(c1.getTime(), 0)) ) {
				_logInstance.trace("*** CAMBIO HORARIO DE OCTUBRE, LAS 3 SON LAS 2 ***");
				if( reg.getPeriodoIni() == 3 ) {
					_logInstance.trace("*** PERIODO 3 ***");
					Calendar calIni = Calendar.getInstance();
					calIni.setTime(reg.getFecHorIniTs());
					// Same rule as the variant without InGe: period 3 on the hour-change day is
					// converted with a forced one-hour DST offset, and other periods use the
					// normal zone rules.
					calIni.set(Calendar.DST_OFFSET, 3600000);
					sFecIni = sDFormat.format(calIni.getTime()) + "T" + sHFormat.format(calIni.getTime()) + "Z";
				}
				else {
					_logInstance.trace("*** PERIODO 4 ***");
					sFecIni = sDFormat.format(reg.getFecHorIniTs()) + "T" + sHFormat.format(reg.getFecHorIniTs()) + "Z";
				}
				if( reg.getPeriodoFin() == 3 ) {
					_logInstance.trace("*** PERIODO 3 ***");
					Calendar calFin = Calendar.getInstance();
					calFin.setTime(reg.getFecHorFinTs());
					calFin.set(Calendar.DST_OFFSET, 3600000);
					sFecFin = sDFormat.format(calFin.getTime()) + "T" + sHFormat.format(calFin.getTime()) + "Z";
				}
				else {
					_logInstance.trace("*** PERIODO 4 ***");
					sFecFin = sDFormat.format(reg.getFecHorFinTs()) + "T" + sHFormat.format(reg.getFecHorFinTs()) + "Z";
				}
			}
			else {
				_logInstance.trace("*** SIN CAMBIO HORARIO ***");
				sFecIni = sDFormat.format(reg.getFecHorIniTs()) + "T" + sHFormat.format(reg.getFecHorIniTs()) + "Z";
				sFecFin = sDFormat.format(reg.getFecHorFinTs()) + "T" + sHFormat.format(reg.getFecHorFinTs()) + "Z";
			}
			_logInstance.trace("CAMPO_7 - Horizonte: " + sFecIni + "/" + sFecFin);
			strXMLAux = strXMLAux.replaceFirst("CAMPO_7", Matcher.quoteReplacement(sFecIni+"/"+sFecFin));

			_logInstance.trace("CAMPO_8 - UF Codificación: " + (String) listUFCod.get(i));					
			strXMLAux = strXMLAux.replaceFirst("CAMPO_8", Matcher.quoteReplacement((String) listUFCod.get(i)));

			_logInstance.trace("CAMPO_9 - Potencia: " + reg.getPotDisponible());					
			strXMLAux = strXMLAux.replaceFirst("CAMPO_9", Matcher.quoteReplacement(String.valueOf(reg.getPotDisponible())));

			_logInstance.trace("CAMPO_10 - Motivo Indisponibilidad: " + reg.getCodMotivoIndisp());					
			strXMLAux = strXMLAux.replaceFirst("CAMPO_10", Matcher.quoteReplacement(reg.getCodMotivoIndisp()));

			_logInstance.trace("CAMPO_11 - Comentario/Motivo: " + reg.getDesComentario());					
			strXMLAux = strXMLAux.replaceFirst("CAMPO_11", Matcher.quoteReplacement(reg.getDesComentario()));
			
			String strEstado = "";
			if (_Estado_Nueva_INDIS.equals(reg.getCodIngeEstadoInd()))
				strEstado = "Z01";
			else
			   if (_Estado_Cambio_Fecha_Inicio_Fin.equals(reg.getCodIngeEstadoInd()))
				   strEstado = "Z02";
			else
				if (_Estado_Cambio_Fecha_Inicio.equals(reg.getCodIngeEstadoInd()))
					strEstado = "Z03";
			else
				if (_Estado_Cambio_Fecha_Fin.equals(reg.getCodIngeEstadoInd()))
					strEstado = "Z04";
			else
				if (_Estado_Anular_INDIS.equals(reg.getCodIngeEstadoInd()))
					strEstado = "Z05";
			_logInstance.trace("CAMPO_12 - Estado: " + reg.getCodIngeEstadoInd() + " / "+strEstado);	
			strXMLAux = strXMLAux.replaceFirst("CAMPO_12", Matcher.quoteReplacement(strEstado));
						
			strXML = strXML + strXMLAux;
			// Por cada pass almacenamos su registro en el histórico
			if (CenOpeShared.getOpeActHistoricoEnvioIndisp()) {
				_logInstance.trace("Insertamos en la tabla CENOPE_INGE_INDISP_HIST. Método getXMLSeq() - Indisp con InGe asociada.");
				
				CenopeIngeIndispHist pHist = new CenopeIngeIndispHist();
				try{
					pHist.setIdentMensaje(pIndispHist.getIdentMensaje());
					pHist.setNumVersion(pIndispHist.getNumVersion());
					pHist.setTipoMensaje(pIndispHist.getTipoMensaje());
					pHist.setTipoProceso(pIndispHist.getTipoProceso());
					pHist.setTipoClasificacion(pIndispHist.getTipoClasificacion());
					pHist.setIdentRemitente(pIndispHist.getIdentRemitente());
					pHist.setFuncionRemitente(pIndispHist.getFuncionRemitente());
					pHist.setIdentDestinatario(pIndispHist.getIdentDestinatario());
					pHist.setFuncionDestinatario(pIndispHist.getFuncionDestinatario());
					pHist.setCodIndisp(sCodIndisp);
					pHist.setOrden(new Long(sOrden));
					pHist.setHorizonte(sFecIni+"/"+sFecFin);
					pHist.setPotDisponible(reg.getPotDisponible());
                                        pHist.setCodMotivoIndisp(reg.getCodMotivoIndisp());
					pHist.setComentario(reg.getDesComentario());
					pHist.setEstado(reg.getCodIngeEstadoInd());

					// Actualizamos este campo en función de su ID_INCIDENCIA
					if(reg.existsMiniHidraulica() && reg.getMiniHidraulica()){
						// The incidence id is copied only when the mini-hydraulic flag is present
						// and true. This is the only difference from the variant without InGe.
						pHist.setIdIngeIncidencia(reg.getIdIngeIncidencia());
					}
					
					// Actualizamos este campo con el ID_INGE_INDISP recibido como argumento
					long lIdIngeIndisp = (new Long((String)listIdIngeIndisp.get(i))).longValue();
					if (lIdIngeIndisp > 0)
						pHist.setIdIngeIndisp(lIdIngeIndisp);

					pHist.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
					pHist.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
					pHist.setUpdateProgram((new SendIndispByWSRee()).getClass().getName());
					pHist.setUpdateUser(String.valueOf(rq.getUser().getId()));

					pHist.newId(header.getConn());
					pHist.insert(header.getConn());
				}catch (SQLException e){
					Log.getInstance().trace("*** EXCEPCIÓN CONTROLADA: Error al insertar en la tabla CENOPE_INGE_INDISP_HIST, el envío de la indisponibilidad sigue... ***");
				}	
		  }
		}

		return strXML;

	}//getXMLSeqConInGe

	 //*****************************************************************************************
	 /**
	  * Método para el envío de la indisponibilidad al REE mediante WS.
	  * 
	  * @param lIndSend indicador de envío (1 = se envía el mensaje).
	  * @param strXML mensaje en formato XML para el REE.
	  * @param sRespNOKversion etiqueta del REE si el mensaje contiene una versión errónea.
	  */
	//*****************************************************************************************
	private static String sendIndispREE(long lIndSend, String strXML, String sRespNOKversion) throws MalformedURLException, CenBusinessRuleException, ClientException {
		String response = "";
		
		PutMessage put = new PutMessage();

	    boolean bLock = true;	// Semáforo siempre activado.
	    CenBdiBlockWebService cBlock = new CenBdiBlockWebService();

		// Only an IND_SEND value of exactly 1 sends anything. For any other value nothing is
		// contacted, and the initial response value is returned.
		if(lIndSend == 1){ // Envíamos el mensaje.
		  // Situamos el semáforo a uno (1) indicando que debe esperar el siguiente hasta que no se haya terminado
		  cBlock.lock(bLock);

		  put.setEndPoint(CenOpeShared.getOpeUrlIndispReeNew());
		  _logInstance.trace("REE - Va a enviar...");
		  
		  try {
			  _logInstance.trace("Esperando la respuesta de REE...");
				response = put.put(new StringBuilder(strXML));
		  }catch(ClientException e){
			  _logInstance.trace("REE: Se ha producido una excepción de tipo ClientException: "+e.getMessage());
			  // Si el mensaje de error es por versión incorrecta, no se propaga la excepción sino que se devuelve el mensaje como respuesta
			  if(e.getMessage().indexOf(sRespNOKversion) == -1){
				  _logInstance.trace("MENSAJE ERROR - " + e.getMessage());
				  throw e;
			  }else{
				  // A client error whose message contains the version-error label is returned as
				  // the reply instead of thrown, so getResponse and the history update still run.
				  response = e.getMessage();
				  _logInstance.trace("Respuesta NO OK, la versión enviada no es la esperada por REE.");
			  }
		  }
		  
		  _logInstance.trace("REE - Ha terminado el envio...");
		  _logInstance.trace("RESPUESTA RECIBIDA: " + response);
		  
		  // Establecemos el semáforo a cero (0), indicando que no hay ningún envío al REE
		  cBlock.unlock(bLock);
		}
		
		return response;
	}//sendIndispREE
	
	 //*****************************************************************************************
	 /**
	  * Método para obtener la respuesta del REE.
	  * 
	  * @param strResponse respuesta recibida por REE.
	  * @param sRespNOKversion etiqueta del REE si el mensaje contiene una versión errónea.
	  */
	//*****************************************************************************************
	private static String getResponse(String strResponse, String sRespNOKversion) throws  ParserConfigurationException, SAXException, IOException{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = null;
		String strIdentMsj = "";
	  String strTextoMotivo = "";
	  String strIdentSerie = "";
	  String strCodMotiv = "";
	  String strMotivo = "";
	  String sOk = "";
		String strRespuesta = "";
		Node nodo = null;	
		NodeList lstNodes = null;
	  Node nodoRep = null;
	  Node nodoMotivo = null;
		
		// A response that contains the version-error label is not XML; it is wrapped between the
		// response masks as it stands and never parsed. Example: the label is "X" and the text is
		// "...X..."; the result is "@@RESPONSE_REE@@...X...@@RESPONSE_REE@@".
		if (strResponse.indexOf(sRespNOKversion) != -1) {
			strRespuesta = _RESPONSE_REE + strResponse + _RESPONSE_REE;
			
			_logInstance.trace("Respuesta por versión de mensaje incorrecta.");
		} else {
			doc = builder.parse(new InputSource(new StringReader(strResponse)));
			
			// NODO: AckIndispSujeto
			Node parentNode = DOMHelper.getNodeByKey(doc,"AckIndispSujeto");

			// Obtenemos la Identificación del mensaje
			strIdentMsj = getAttrValueFromNode(doc, parentNode, "IdentificacionMensaje", "v");						
			_logInstance.trace("IDENTIFICACION MENSAJE: " + strIdentMsj);		

			// Obtenemos el nodo Motivo.
			nodo = DOMHelper.getNodeByKeyFromNode("Motivo", parentNode);
			
			// Obtenemos su texto.
			strTextoMotivo = getAttrValueFromNode(doc, nodo, "TextoMotivo", "v");
			_logInstance.trace("TEXTO MOTIVO = "+strTextoMotivo);
			
			// Obtenemos el nodo SeriesTemporalesReconocimiento
			lstNodes = DOMHelper.getNodeListByKey(doc, "SeriesTemporalesReconocimiento");
			
			_logInstance.trace("Número nodos series = "+lstNodes.getLength());
			
    	// Obtenemos el motivo de respuesta.
			if (lstNodes != null) {

        String strMotivoText = "";

        // Por cada nodo SeriesTemporalesReconocimiento
        for(int k=0;k<lstNodes.getLength();k++){
	        nodoRep = lstNodes.item(k);
					// Obtenemos el valor del atributo Identificación
	        strIdentSerie = getAttrValueFromNode(doc, nodoRep, "IdentificacionSeriesTemporales", "v");
	        // This drops the three-character "COD" prefix that getXMLSeq put in front of each
	        // unavailability code in CAMPO_5, so the reply names the same code that was passed in
	        // args[2].
	        strIdentSerie = strIdentSerie.substring(3, strIdentSerie.length());

					_logInstance.trace("IDENTIFICADOR "+k+": " + strIdentSerie);		

					// Obtenemos la lista de motivos dentro del nodo seriesTemporalesReconocimiento
					NodeList lstMotivos = nodoRep.getChildNodes();
					_logInstance.trace("Número nodos Motivos dentro de SeriesTemporalesReconocimiento = "+lstMotivos.getLength());
	
					// Por cada motivo, obtenemos su código y su texto correspondiente
					if (lstMotivos != null) {
						for(int m=0;m<lstMotivos.getLength();m++){
							nodoMotivo = lstMotivos.item(m);

							// Only direct children named Motivo are read. A series with several
							// Motivo children adds one "series(status)-text" entry for each of
							// them.
							if(nodoMotivo.getNodeName().equals("Motivo")){
		        		// Obtenemos el valor del atributo CodigoMotivo
			        	strCodMotiv = getAttrValueFromNode(doc, nodoMotivo, "CodigoMotivo", "v");
								_logInstance.trace("CÓDIGO MOTIVO " + m + ": " + strCodMotiv);		
            
								// Obtenemos el valor del atributo Información para el Motivo.
								strMotivo = getAttrValueFromNode(doc, nodoMotivo, "TextoMotivo", "v");
								_logInstance.trace("TEXTO MOTIVO " + m + ": " + strMotivo);
	        		
	        		// Only the code INDISP-000 counts as accepted. Any other code, or a missing
	        		// CodigoMotivo, marks that series NOOK.
	        		if (strCodMotiv != null && strCodMotiv.equals("INDISP-000"))
	        			sOk = "OK";
	        		else
	        			sOk = "NOOK";

		        	if (strMotivoText.length() > 0)  // Ya hay venido texto, concatenamos de forma diferente.
		        		strMotivoText = strMotivoText.concat(". ").concat(strIdentSerie).concat("(").concat(sOk).concat(")-").concat(strMotivo);
		        	else
				        	strMotivoText = strIdentSerie + "(" + sOk + ")-" + strMotivo;
							}
						}
					}

				}
	      
	      // The overall TextoMotivo always comes first, followed by ". " and the per-series
	      // entries.
	      strTextoMotivo = strTextoMotivo.concat(". ").concat(strMotivoText);
  
  			_logInstance.trace("MOTIVO FINAL: " + strTextoMotivo);
			}
			// The response is built as "<message id>: <TextoMotivo>. <series>(OK|NOOK)-<text>.
			// <series>(OK|NOOK)-<text>...", wrapped in the response mask. Example: id "M1", text
			// "T", series "COD123" with code INDISP-000 and text "A", series "COD124" with code
			// "E1" and text "B". The result is "@@RESPONSE_REE@@M1: T. 123(OK)-A.
			// 124(NOOK)-B@@RESPONSE_REE@@".
			strRespuesta = _RESPONSE_REE + strIdentMsj + ": " + strTextoMotivo + _RESPONSE_REE;
		}
		_logInstance.trace("Respuesta REE - " + strRespuesta);
		return strRespuesta;
	}
	  
	 //*****************************************************************************************
	  /**
	   * Función que extrae el valor del atributo dentro del nodo identificado por su nombre
	   * @param doc documento cargado en memoria y sobre el que estamos trabajando
	   * @param nodeParent correspondiente con el nodo padre sobre el que se busca el atributo
	   * @param strNodeName nombre del nodo a buscar
	   * @param strAttrName nombre del atributo a obtener (Normalmente un atributo por cada nodo)
	   * @return devuelve el valor del atributo buscado
	   */
	  //*****************************************************************************************
	  public static String getAttrValueFromNode(Document doc, Node nodeParent, String strNodeName, String strAttrName){

	      String strNodeValue = null;	
	      Node nodo = null;
	      Node attr = null;
	      
	      // Returns null when the document or parent is null, the child node is missing, or the
	      // attribute is absent. If the attribute appears more than once, the last match wins.
	      if(doc != null && nodeParent != null){
	      	// Obtenemos el nodo buscado.
	      	nodo = DOMHelper.getNodeByKeyFromNode(strNodeName, nodeParent);
	      	if(nodo != null){
		      	// Obtenemos la lista de atributos del nodo
		        NamedNodeMap nodosAttr = nodo.getAttributes();
		
		        //Obtenemos el valor del atributo identificado
		        for(int k=0;k<nodosAttr.getLength();k++){
		        	attr = nodosAttr.item(k);
		        	if(attr.getNodeName().equals(strAttrName))
		        		strNodeValue = attr.getNodeValue();
		        }
	      	}
	      }
	      
	      return strNodeValue;
	  }

		  private static Log _logInstance = Log.getInstance();  
		  
		  // Valor del estado de una indisponiblidad "Nueva Indisponibilidad"
		  private static String _Estado_Nueva_INDIS = "NI";
		  /**
		   * State codes compared against each register; see the Z01 to Z05 mapping in getXMLSeq.
		   */
		  private static String _Estado_Cambio_Fecha_Inicio_Fin = "CIF";
		  private static String _Estado_Cambio_Fecha_Inicio = "CFI";
		  private static String _Estado_Cambio_Fecha_Fin = "CFF";
		  private static String _Estado_Anular_INDIS = "AI";
		  
		  /**
		   * Compared as an exact string with the proxyEnabled property, and also written as the
		   * proxySet value.
		   */
		  private static String _True = "true";
		  private static String _ProxyHost = "proxyHost";
		  private static String _ProxyPort = "proxyPort";
		  private static String _ProxyUser = "proxyUser";
		  private static String _ProxyPassword = "proxyPassword";

}//SendIndispByWSRee
