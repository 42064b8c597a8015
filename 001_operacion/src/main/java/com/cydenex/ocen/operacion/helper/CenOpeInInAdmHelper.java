/*
 * Sends an incident to an external system through the interface named SAPPM28 and collects the
 * reply into a map of seven string fields. sendInInAdm drives the flow: createXml builds the
 * request from the incident, its inventory element and the system record read by
 * CenbdeSistemasSap, the launch helper sends it with or without credentials taken from
 * CenOpeShared, and the first returned string is parsed and passed to processDoc. processDoc and
 * convertObjetToMap fill the same seven keys, the first from a parsed XML reply and the second
 * from a typed web-service response object, writing an empty string for each absent value. The
 * class keeps no state of its own beyond the logger and two constants, and its configuration comes
 * from CenOpeShared.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeInventario;
import com.cydenex.ocen.bdi.persistence.CenbdeSistemasSap;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibSearchElementsHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeInInIncidenciaData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.ws.create_adm.alperia.ZPMI200_Notification_response;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class CenOpeInInAdmHelper{
	
	/**
	 * Shared by all static methods: info lines carry the request and reply text, trace lines carry
	 * each element value as it is written.
	 */
	private static Log logInstance = Log.getInstance();
	
	/** Define el nombre de la interface con SAP */
	  static final String NOMBRE_INTERFAZ = "SAPPM28" ;
	  
	  /** Nombre del argumento que se enviara a la interfaz */
	  static final String NOMBRE_ARGUMENTO = "str_trama";
	
	/**
	 * The request XML is built first, then sent as the single argument named by NOMBRE_ARGUMENTO,
	 * and the reply is parsed into htDatosXml, which the caller owns and must pass non-null. When
	 * the interface returns an empty outer list or an empty first inner list, nothing is parsed
	 * and the map is left as it was. Exceptions from building, sending or parsing propagate
	 * unchanged, since this method catches nothing.
	 */
	public static void sendInInAdm(CenOpeRqHeaderData header,Connection conn, 
			CenOpeInInIncidenciaData incidencia, Map<String, String> htDatosXml ) throws Exception{
		//lanzamos la interface
		String strXmlOut = "";
		
		logInstance.info("Dentro del método sendInInAdm");

		  logInstance.info("Creando el XML");

		  // The header supplies the error bundle here and is also passed in whole, because
		  // createXml takes the locale from it and the notification-type query runs on its
		  // connection.
		  String strXml = createXml(header.getErrBundle(),header, conn, incidencia);

		  logInstance.info("strXml: "+strXml);
		  
		  //Creamos los argumentos a pasar a la interface
		  ArrayList lstArguments = null;
		  ArrayList lstArgumentsName = null;
		  ArrayList lstResult = null;
		  ArrayList lstValue  = null;

		  lstArguments = new ArrayList();
		  lstArgumentsName = new ArrayList();

		  // The two lists are paired by index: the value at position 0 goes out under the name at
		  // position 0, so any added argument needs its name added at the same position.
		  lstArguments.add(strXml);
		  lstArgumentsName.add(NOMBRE_ARGUMENTO);

		  //Lanzamos la Interface (launchInterfaceByName)
		  if (CenOpeShared.getUrlF28EnableValidation() && CenOpeShared.getUrlF28User()!=null && CenOpeShared.getUrlF28Password()!=null
				  && !CenOpeShared.getUrlF28User().equals("") && !CenOpeShared.getUrlF28Password().equals("")) {
			  // The authenticated launch is used only when validation is enabled in CenOpeShared
			  // and both user and password are non-null and non-empty; for example, validation on
			  // with a user set but an empty password falls back to the call without credentials.
			  logInstance.info("llamada a la interface por HTTP con autentificación: "+CenOpeShared.getUrlF28User());
			  lstResult = CenBdiInterfaceLaunchHelper.launchInterfaceByName(header, NOMBRE_INTERFAZ, lstArguments, lstArgumentsName,CenOpeShared.getUrlF28User(),CenOpeShared.getUrlF28Password());
		  } else {
			  logInstance.info("llamada a la interface por HTTP SIN autentificación");
			  lstResult = CenBdiInterfaceLaunchHelper.launchInterfaceByName(header, NOMBRE_INTERFAZ, lstArguments, lstArgumentsName);	  
		  }

		  //Seleccionamos los valores devueltos por la interface
		  if(!lstResult.isEmpty()) {
			  // The result is a list of lists; only the first value of the first inner list is
			  // used, and it is cast to String as the reply XML.
			  lstValue = (ArrayList)lstResult.get(0);
			  
			  if (!lstValue.isEmpty()) {
				  
				  strXmlOut = (String)lstValue.get(0);
				  
				  logInstance.info("strXmlOut: "+strXmlOut);
					
				  // The header's error bundle is passed on so that a malformed reply is reported
				  // with its messages.
				  loadDataXml(header.getErrBundle(),strXmlOut, htDatosXml);
			  } else {
				  logInstance.info("NO SE HAN RETORNADO DATOS");
			  }
		  } 
	}

	  /**
	   * Parses the reply with the XML-entry flag set, so a malformed reply raises a
	   * BusinessRuleException built from the bundle, then copies its fields into the map. Parsing
	   * goes through CenOpeInterfWSSapPMHelper.getDocument, not the getDocument defined in this
	   * class.
	   */
	  private static void loadDataXml( ResourceBundle resourceBundle, String xmlOut, Map<String, String> htDatosXml) throws BusinessRuleException {
		  
	    Document doc = null;

	    doc = CenOpeInterfWSSapPMHelper.getDocument(xmlOut, true, resourceBundle);
	    processDoc(doc, resourceBundle, htDatosXml);

	  }

	  /**
	   * Copies seven reply fields into htDatosXml under keys equal to their element names. Each
	   * key is always written, so later readers can call get without null checks, and any values
	   * already stored under those keys are overwritten.
	   */
	  private static void processDoc(Document doc, ResourceBundle errorBundle, Map<String, String> htDatosXml) throws BusinessRuleException {
		  
		  
	    String sapSystem = null;
	    String sapClient = null;
	    String codAnomaliaOCEN = null;
	    String codAnomaliaSAP = null;
	    String fecHorAct = null;
	    String codExito = null;
	    String desExito = null;
	    
	    sapSystem = DOMHelper.getValueFromNode(doc, "sapSystem");
	    sapClient = DOMHelper.getValueFromNode(doc, "sapClient");
	    codAnomaliaOCEN = DOMHelper.getValueFromNode(doc, "codAnomaliaOCEN");
	    codAnomaliaSAP = DOMHelper.getValueFromNode(doc, "codAnomaliaSAP");
	    fecHorAct = DOMHelper.getValueFromNode(doc, "fecHorAct");
	    codExito = DOMHelper.getValueFromNode(doc, "codExito");
	    desExito = DOMHelper.getValueFromNode(doc, "desExito");
	    
	    
	    // A null lookup becomes empty text; for example, when DOMHelper returns null for
	    // codAnomaliaSAP, htDatosXml.get("codAnomaliaSAP") afterwards equals "".
	    if (sapSystem != null) {
	      htDatosXml.put("sapSystem", sapSystem);
	    }
	    else {
	        htDatosXml.put("sapSystem", "");	      
	    }

	    if (sapClient != null) {
	      htDatosXml.put("sapClient", sapClient);
	    }
	    else {
	        htDatosXml.put("sapClient", "");	      
	    }		    

	    if (codAnomaliaOCEN != null) {
	      htDatosXml.put("codAnomaliaOCEN", codAnomaliaOCEN);
	    }
	    else {
	        htDatosXml.put("codAnomaliaOCEN", "");	      
	    }
	    
	    if (codAnomaliaSAP != null) {
	      htDatosXml.put("codAnomaliaSAP", codAnomaliaSAP);
	    }
	    else {
	        htDatosXml.put("codAnomaliaSAP", "");	      
	    }
	    
	    if (fecHorAct != null) {
	      htDatosXml.put("fecHorAct", fecHorAct);
	    }
	    else {
	        htDatosXml.put("fecHorAct", "");	      
	    }
	    
	    if (codExito != null) {
	      htDatosXml.put("codExito", codExito);
	    }
	    else {
	        htDatosXml.put("codExito", "");	      
	    }

	    if (desExito != null) {
	    	
	      htDatosXml.put("desExito", desExito);
	    }
	    else {
	        htDatosXml.put("desExito", "");	      
	    }
	  }

	  /**
	   * Builds the request as one string in a fixed element order under the ns0:MT_REQUEST root.
	   * Almost every element is always present, written empty when its source is null, so the
	   * receiver sees a stable layout; sedeTecnicaCons is the one element left out when its code
	   * is null. Text values pass through escapeXml, while dates are formatted with strFormat in
	   * the header's locale. Database reads use the conn argument, except the notification-type
	   * lookup, which uses the header's connection.
	   */
	  private static String createXml(ResourceBundle resourceBundle,
			  						  CenOpeRqHeaderData header,
			  						  Connection conn, 
			  						  CenOpeInInIncidenciaData incidencia) throws InvalidRequest, CenBusinessRuleException, SQLException {

	    // The locale only affects date formatting below; header language and country must be
	    // non-null because toString is called on them.
	    Locale currentLocale = new Locale(header.getLanguage().toString(), header.getCountry().toString());
	    String strFecha = null, strFormat = "yyyy-MM-dd HH:mm:ss";

		Long loIndPtr = null;
	    String searchInView = "";
	    String codSedeTecnica="";
	    
	    CenbdeSistemasSap sistema=null;
	    Long idSap = null;
	    searchInView = CenOpeShared.getOpeIniTipoAviso();
		
	    //recuperacion de elemento si el id existe
		CenbdeInventario cenbdeEle = CenTibSearchElementsHelper.searchInventarioByIDSeqElements(conn, new Long(incidencia.getCodigoElemento()));
	    	    
		// When the element id matches no inventory row, codSedeTecnica stays empty and idSap stays
		// null, which later gives empty sapClient, sapSystem and sistemaDestinatario elements and,
		// in lookup mode, no tipoAviso lookup.
		if (cenbdeEle!=null){
		  codSedeTecnica=cenbdeEle.getCodInventario();
		  idSap=cenbdeEle.getIdSap();
		}

		

	    String strXmlResult = null;

	      // String.concat returns a new string each time, so every append below must reassign
	      // strXmlResult; dropping an assignment would lose that element without any error.
	      strXmlResult = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	      strXmlResult = strXmlResult.concat("<ns0:MT_REQUEST xmlns:ns0=\"http://atos/create_adm\">");
	      
	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - CodAnomaliaOcen: "
	          + incidencia.getCodigoIncidencia());

	      // This is the pattern for each optional text field: a null getter writes an empty
	      // element, otherwise the escaped value; for example, a code A&1 is sent as A&amp;1.
	      if (incidencia.getCodigoIncidencia() != null) {
	        strXmlResult = strXmlResult.concat("<codAnomaliaOCEN>"
	            + escapeXml(incidencia.getCodigoIncidencia()) + "</codAnomaliaOCEN>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<codAnomaliaOCEN></codAnomaliaOCEN>");
	      }
	      // The system record is read only when an element was found, keyed by that element's
	      // idSap; its client, system and integration code fill the next three elements.
	      sistema = (cenbdeEle != null) ? CenbdeSistemasSap.read(conn, cenbdeEle.getIdSap()) : null;
	      
	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - sapClient: "
		          + (sistema != null ? sistema.getSapClient() : null));			
		  if (sistema != null && sistema.getSapClient() != null) {				      	  
		    strXmlResult = strXmlResult.concat("<sapClient>"+escapeXml(sistema.getSapClient()) + "</sapClient>");
		  }
		  else {
		    strXmlResult = strXmlResult.concat("<sapClient></sapClient>");
		  }
		  
		  logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - sapSystem: "
		          + (sistema != null ? sistema.getSapSystem() : null));			
		  if (sistema != null && sistema.getSapSystem() != null) {				      	  
		    strXmlResult = strXmlResult.concat("<sapSystem>"+escapeXml(sistema.getSapSystem()) + "</sapSystem>");
		  }
		  else {
		    strXmlResult = strXmlResult.concat("<sapSystem></sapSystem>");
		  }
		  
		  logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - sistemaDestinatario: "
		          + (sistema != null ? sistema.getCodIntegracion() : null));			
		  if (sistema != null && sistema.getCodIntegracion() != null) {				      	  
		    strXmlResult = strXmlResult.concat("<sistemaDestinatario>"+escapeXml(sistema.getCodIntegracion()) + "</sistemaDestinatario>");
		  }
		  else {
		    strXmlResult = strXmlResult.concat("<sistemaDestinatario></sistemaDestinatario>");
		  }
		  
		  logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - sistemaMittente: "
		          + CenOpeShared.getOpeSistemaMittenteMultisap());			     
		  // This element has no empty branch; the configured value is always written through
		  // escapeXml.
		  strXmlResult = strXmlResult.concat("<sistemaMittente>"+escapeXml(CenOpeShared.getOpeSistemaMittenteMultisap()) + "</sistemaMittente>");
	      
	      
	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - codCausa: "
	          + incidencia.getCodCausaAve());

	      if (incidencia.getCodCausaAve() != null) {
	        strXmlResult = strXmlResult.concat("<codCausa>"
	            + escapeXml(incidencia.getCodCausaAve()) + "</codCausa>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<codCausa></codCausa>");
	        
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - codGrupoCausa: "
	          + incidencia.getCodGrupoCausaAve());	      
	      if (incidencia.getCodGrupoCausaAve() != null) {
	        strXmlResult = strXmlResult.concat("<codGrupoCausa>"
	            + escapeXml(incidencia.getCodGrupoCausaAve()) + "</codGrupoCausa>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<codGrupoCausa></codGrupoCausa>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - codCondiciones: "
	              + incidencia.getCodCondicionInter());	      
	      if (incidencia.getCodCondicionInter() != null) {
	        strXmlResult = strXmlResult.concat("<codCondiciones>"
	            + escapeXml(incidencia.getCodCondicionInter()) + "</codCondiciones>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<codCondiciones></codCondiciones>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - codGrupoCondiciones: "
	              + incidencia.getCodGrupoCondicionInter());	      
	      if (incidencia.getCodGrupoCondicionInter() != null) {
	        strXmlResult = strXmlResult.concat("<codGrupoCondiciones>"
	            + escapeXml(incidencia.getCodGrupoCondicionInter()) + "</codGrupoCondiciones>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<codGrupoCondiciones></codGrupoCondiciones>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - codDesc: "
	              + incidencia.getCodDescripcionAve());	      
	      if (incidencia.getCodDescripcionAve() != null) {
	        strXmlResult = strXmlResult.concat("<codDesc>"
	            + escapeXml(incidencia.getCodDescripcionAve())
	            + "</codDesc>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<codDesc></codDesc>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - codGrupoDesc: "
	              + incidencia.getCodGrupoDescripcionAve());	      
	      if (incidencia.getCodGrupoDescripcionAve() != null) {
	        strXmlResult = strXmlResult.concat("<codGrupoDesc>"
	            + escapeXml(incidencia.getCodGrupoDescripcionAve()) + "</codGrupoDesc>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<codGrupoDesc></codGrupoDesc>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - codTipoOt: "
	              + incidencia.getCodTipoInter());	      
	      if (incidencia.getCodTipoInter() != null) {
	        strXmlResult = strXmlResult.concat("<codTipoOt>"
	            + escapeXml(incidencia.getCodTipoInter()) + "</codTipoOt>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<codTipoOt></codTipoOt>");
	      }
	      
	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - codGrupoTipoOt: "
	              + incidencia.getCodGrupoTipoInter());	      
	      if (incidencia.getCodGrupoTipoInter() != null) {
	        strXmlResult = strXmlResult.concat("<codGrupoTipoOt>"
	            + escapeXml(incidencia.getCodGrupoTipoInter()) + "</codGrupoTipoOt>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<codGrupoTipoOt></codGrupoTipoOt>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - desTipoOt: "
	              + incidencia.getDescripcionTipoInter());	      
	      if (incidencia.getDescripcionTipoInter() != null) {
	        strXmlResult = strXmlResult.concat("<desTipoOt>"
	            + escapeXml(incidencia.getDescripcionTipoInter()) + "</desTipoOt>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<desTipoOt></desTipoOt>");
	      }
	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - codSedeTecnica: "
		          + codSedeTecnica);
	      // Both branches give the same empty element when there is no code: the initial empty
	      // string escapes to nothing, and a null from getCodInventario takes the else branch.
	      if (codSedeTecnica != null) {
		        strXmlResult = strXmlResult.concat("<codSedeTecnica>"
		            + escapeXml(codSedeTecnica) + "</codSedeTecnica>");
		  } else {
		        strXmlResult = strXmlResult.concat("<codSedeTecnica></codSedeTecnica>");
		  }
	      
	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - desAnomaliaOCEN: "
	              + incidencia.getDescripcionPreliminar());
	      if (incidencia.getDescripcionPreliminar() != null) {
	        strXmlResult = strXmlResult.concat("<desAnomaliaOCEN>"
	            + escapeXml(incidencia.getDescripcionPreliminar()) + "</desAnomaliaOCEN>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<desAnomaliaOCEN></desAnomaliaOCEN>");
	      }
	      
	      
	      // parametrosTecnicos is SI only for an indicator of exactly 1; null, 0, 2 or any other
	      // value gives NO.
	      loIndPtr = incidencia.getIndPtr();
	      if(loIndPtr!=null){
	    	  if(loIndPtr.longValue() == 1){
	    		logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - parametrosTecnicos: "+ "SI");
	    		strXmlResult = strXmlResult.concat("<parametrosTecnicos>"+"SI"+"</parametrosTecnicos>");
	    	  }
	    	  else{
	    		logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - parametrosTecnicos: "+ "NO");
	    		strXmlResult = strXmlResult.concat("<parametrosTecnicos>"+"NO"+"</parametrosTecnicos>");
	    	  }
	      }
	      else{
	    	logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - parametrosTecnicos: "+ "NO");
	    	strXmlResult = strXmlResult.concat("<parametrosTecnicos>"+"NO"+"</parametrosTecnicos>");
	      }
	      
	      // fechaFin is optional and written empty when absent; when present, the timestamp is
	      // copied into a java.util.Date and formatted as four-digit year, month and day followed
	      // by 24-hour time to the second.
	      if (incidencia.getFechaFinTs() != null) {
	        strFecha = CenOpeDateHelper.convertDateToString(new Date(
	        		incidencia.getFechaFinTs().getTime()), strFormat,
	            currentLocale);
	        logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - fechaFin: "
	            + strFecha);
	        strXmlResult = strXmlResult.concat("<fechaFin>" + strFecha + "</fechaFin>");
	        
	      }
	      else {
	    	logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - fechaFin: NULL");
	        strXmlResult = strXmlResult.concat("<fechaFin></fechaFin>");
	      }
	      // The start and registration timestamps are read without a null check, so the incident
	      // must carry both. Each is formatted twice, once for the trace and once for the element,
	      // with the same pattern and locale so the log matches what is sent.
	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - fechaiNI: "
	              + CenOpeDateHelper.convertDateToString(new Date(
	                      incidencia.getFechaInicioTs().getTime()), strFormat,
		                  currentLocale));	      
	      strXmlResult = strXmlResult.concat("<fechaIni>"
              + CenOpeDateHelper.convertDateToString(new Date(
              incidencia.getFechaInicioTs().getTime()), strFormat,
                  currentLocale)
                  + "</fechaIni>");
	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - fecHorVerif: "
	              +  CenOpeDateHelper.convertDateToString(new Date(
	                      incidencia.getFecHorAltaTs().getTime()), strFormat, 
	                      currentLocale));
	          strXmlResult = strXmlResult.concat("<fecHorVerif>"
	              + CenOpeDateHelper.convertDateToString(new Date(
	              incidencia.getFecHorAltaTs().getTime()), strFormat, 
		                  currentLocale)
		                  + "</fecHorVerif>");
	      
	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - prioridad: "
	              + incidencia.getCodigoPrioridad());
	      if (incidencia.getCodigoPrioridad() != null) {
	        strXmlResult = strXmlResult.concat("<prioridad>"
	            + escapeXml(incidencia.getCodigoPrioridad())
	            + "</prioridad>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<prioridad></prioridad>");
	      }

	      // "N": tipo de aviso fijo por configuracion; en otro caso se busca en la vista por sistema SAP
	      String strTipoAviso="";
	      // equals is called on the configured mode, so CenOpeShared.getOpeIniTipoAviso must not
	      // return null; any value other than exactly N, including n or an empty string, selects
	      // lookup mode.
	      if(searchInView.equals("N")){
	    	  strTipoAviso=CenOpeShared.getIninadmTypeWarning();
	      } else {
	    	  // In lookup mode no element found leaves idSap null and gives no lookup. Then, or
	    	  // when the view has no row, tipoAviso is written empty.
	    	  strTipoAviso=(idSap != null) ? searchNotificationType(idSap, header) : null;
	      }
	      
	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - tipoAviso: "
	              + strTipoAviso);
	      // In fixed mode the configured value is used as it is, and a null from configuration
	      // also gives an empty element.
	      if (strTipoAviso != null) {
	        strXmlResult = strXmlResult.concat("<tipoAviso>"
	            + escapeXml(strTipoAviso) + "</tipoAviso>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<tipoAviso></tipoAviso>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - codUsuarioAct: "
	              + incidencia.get_aliasAdm());
	      if (incidencia.get_aliasAdm()!= null) {
	        strXmlResult = strXmlResult.concat("<codUsuarioAct>"
	            + escapeXml(incidencia.get_aliasAdm())
	            + "</codUsuarioAct>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<codUsuarioAct></codUsuarioAct>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - detenerMaquina: "
	              + incidencia.get_detenerMaquina());
	      if (incidencia.get_detenerMaquina()!= null) {
	        strXmlResult = strXmlResult.concat("<detenerMaquina>"
	            + escapeXml(incidencia.get_detenerMaquina())
	            + "</detenerMaquina>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<detenerMaquina></detenerMaquina>");
	      }
	      
	      // A second inventory lookup resolves the site from the id in get_sedeTecnicaCons; that
	      // id must exist, because the result is used without a null check. codSedeTecnica is
	      // reused here, which works only because its earlier value was already written to the
	      // codSedeTecnica element.
	      if ((incidencia.get_sedeTecnicaCons() != null && (!incidencia.get_sedeTecnicaCons().equals("")))) {
	    	CenbdeInventario cenbdeElesede = CenTibSearchElementsHelper.searchInventarioByIDSeqElements(conn, 
						  																	new Long(incidencia.get_sedeTecnicaCons()));
		    codSedeTecnica=cenbdeElesede.getCodInventario();
		  } else {
			codSedeTecnica = "";  
		  }
	      
	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - sedeTecnicaCons: "
		              + codSedeTecnica);
	      // When the looked-up code is null this element is omitted entirely rather than written
	      // empty; a null or empty id gives the empty string and so an empty element.
	      if (codSedeTecnica != null) {
	        strXmlResult = strXmlResult.concat("<sedeTecnicaCons>"+escapeXml(codSedeTecnica) + "</sedeTecnicaCons>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - efectoSobrePlanta: "
	              + incidencia.get_efectoSobrePlanta());
	      if (incidencia.get_efectoSobrePlanta()!= null) {
	        strXmlResult = strXmlResult.concat("<efectoSobrePlanta>"
	            + escapeXml(incidencia.get_efectoSobrePlanta())
	            + "</efectoSobrePlanta>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<efectoSobrePlanta></efectoSobrePlanta>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - codIntCentroTrabajo: "
	              + incidencia.get_codIntCentroTrabajo());
	      if (incidencia.get_codIntCentroTrabajo()!= null) {
	        strXmlResult = strXmlResult.concat("<codIntCentroTrabajo>"
	            + escapeXml(incidencia.get_codIntCentroTrabajo())
	            + "</codIntCentroTrabajo>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<codIntCentroTrabajo></codIntCentroTrabajo>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - codExtCentroTrabajo: "
	              + incidencia.get_codExtCentroTrabajo());
	      if (incidencia.get_codExtCentroTrabajo()!= null) {
	        strXmlResult = strXmlResult.concat("<codExtCentroTrabajo>"
	            + escapeXml(incidencia.get_codExtCentroTrabajo())
	            + "</codExtCentroTrabajo>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<codExtCentroTrabajo></codExtCentroTrabajo>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - divisionCentroTrabajo: "
	              + incidencia.get_divisionCentroTrabajo());
	      if (incidencia.get_divisionCentroTrabajo()!= null) {
	        strXmlResult = strXmlResult.concat("<divisionCentroTrabajo>"
	            + escapeXml(incidencia.get_divisionCentroTrabajo())
	            + "</divisionCentroTrabajo>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<divisionCentroTrabajo></divisionCentroTrabajo>");
	      }

	      logInstance.trace("Interfaz "+NOMBRE_INTERFAZ + " - intervencionDisponible: "
	              + incidencia.get_intervencionDisponible());
	      if (incidencia.get_intervencionDisponible()!= null) {
	        strXmlResult = strXmlResult.concat("<intervencionDisponible>"
	            + escapeXml(incidencia.get_intervencionDisponible())
	            + "</intervencionDisponible>");
	      }
	      else {
	        strXmlResult = strXmlResult.concat("<intervencionDisponible></intervencionDisponible>");
	      }

	      // Closing the root last yields one complete document, since every value written above is
	      // either escaped, a fixed SI or NO, or a formatted date.
	      strXmlResult = strXmlResult.concat("</ns0:MT_REQUEST>");

	      return strXmlResult;
	  }

	  /**
	   * Busca el tipo de aviso configurado para el sistema SAP indicado
	   * @param idSap
	   * @param rqHeader
	   * @return tipo de aviso, o null si no hay registro
	   */
	  private static String searchNotificationType(long idSap, CenOpeRqHeaderData rqHeader) throws CenBusinessRuleException {
		  ArrayList listReg = null;
		  String strSelect = null;
		  String strNotificationType = null;
		  // idSap is embedded as a quoted literal, so the column is compared as text; for example,
		  // idSap 42 gives ID_SAP = '42'.
		  strSelect = "SELECT TIPO_AVISO FROM CENBDT_V_OPE_INI_TIPO_AVISO WHERE ID_SAP = '"+idSap+"'";
			  listReg = new ArrayList();
			  String strMESSAGE = null,logError=null;
		  try {
			  // The query runs on the header's connection, not the one createXml received; only
			  // the first returned row is read and any further rows are ignored.
			  listReg = DynamicQueryObject.executeTempSentence(rqHeader.getConn(),strSelect,false);
			  if(!listReg.isEmpty()){
		      
				  // Each row is cast to RegOutBD, whose getString supplies the selected column;
				  // with no rows the method returns null.
				  RegOutBD reg = (RegOutBD) listReg.get(0);
				  strNotificationType = reg.getString();
			  }
		      
		  } catch (Exception e) {
			  String strKEY = "ErrorOperarBBDD";
              strMESSAGE = String_helper.format(rqHeader.getErrBundle().getString(strKEY),e.getMessage());
              logError = strMESSAGE + CenBdiLogMonitor.getFirstOcenErrorLine(e);
              Log.getInstance().trace(logError);
              // Any failure in the query or in reading the row becomes a CenBusinessRuleException
              // with code -100 and the ErrorOperarBBDD bundle message filled with the cause's
              // message; the trace and the exception both carry the line returned by
              // CenBdiLogMonitor.getFirstOcenErrorLine.
              throw new CenBusinessRuleException(-100, strMESSAGE, CenBdiLogMonitor.getFirstOcenErrorLine(e));
		  }
		  
		  return strNotificationType;
	}
	  
	  /**
	   * Convierte un valor en texto apto para el contenido de un elemento XML
	   * @param value
	   * @return texto con los caracteres especiales sustituidos por entidades
	   */
	  public static String escapeXml(Object value) {
		  // Replaces the five characters that XML reserves with their entities. For example,
		  // "A&B<1" becomes "A&amp;B&lt;1". A null value becomes the text "null", so callers check
		  // for null first when they want an empty element.
		  String text = String.valueOf(value);
		  // The builder starts at the input length, so text without special characters fills it
		  // exactly; each escape adds up to five characters and grows the builder.
		  StringBuilder sb = new StringBuilder(text.length());
		  for (char c : text.toCharArray()) {
			  switch (c) {
				  case '&': sb.append("&amp;"); break;
				  case '<': sb.append("&lt;"); break;
				  case '>': sb.append("&gt;"); break;
				  case '"': sb.append("&quot;"); break;
				  case '\'': sb.append("&apos;"); break;
				  default: sb.append(c);
			  }
		  }
		  return sb.toString();
	  }

	  /**
	   * Method to obtain the document from the string
	   * @param strXml
	   * @param lbXmlEntry
	   * @param errorBundle
	   * @return
	   * @throws BusinessRuleException
	   */
	  public static Document getDocument(String strXml, boolean lbXmlEntry, ResourceBundle errorBundle) throws BusinessRuleException {
		  
	    Document doc = null;
	    DocumentBuilder builder = null;
	    
	    try {
	      // Turning off external general and parameter entities and entity-reference expansion
	      // stops the parser from loading outside resources named in the input. If the parser does
	      // not support one of these features, setFeature throws ParserConfigurationException and
	      // the method returns null.
	      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	      factory.setExpandEntityReferences(false);
	      builder = factory.newDocumentBuilder();
	      // The string is turned into bytes with the platform default charset, and the parser then
	      // reads the encoding declared in those bytes.
	      doc = builder.parse(new ByteArrayInputStream(strXml.getBytes()));
	    }
	    catch (ParserConfigurationException error) {
	      // Configuration and I/O failures are only printed; the method then returns null, so
	      // callers must handle a null document.
	      error.printStackTrace();
	    }
	    catch (SAXException error) {
	      // Malformed XML raises a BusinessRuleException with code -100: the XMLEntradaMalFormado
	      // message when lbXmlEntry is true, otherwise ErrorGeneralServOCEN. The bundle must be a
	      // CenOpeResourceBundle, or the cast throws ClassCastException.
	      if (lbXmlEntry){
			    throw new BusinessRuleException(
			        ((CenOpeResourceBundle) errorBundle).getString("XMLEntradaMalFormado"),
			        			-100L);
	    	} else{
			    throw new BusinessRuleException(
			        ((CenOpeResourceBundle) errorBundle).getString("ErrorGeneralServOCEN"),
			        			-100L);    		  
	    	}
	    }
	    catch (IOException error) {
	      error.printStackTrace();
	    }
	    return doc;
	  }
	  
	/**
	 * Fills the same seven keys as processDoc, but from a typed response object instead of parsed
	 * XML, so both reply paths leave the map in the same shape. dtResponse2 and its
	 * getSapPmCreaAdmNe result must be non-null. Values are logged twice, raw and after
	 * substitution, so the log shows where a null became empty text.
	 */
	public static void convertObjetToMap(Map<String, String> htDatosXml, ZPMI200_Notification_response dtResponse2){
		
		String sapSystem = null;
		String sapClient = null;
		String codAnomaliaOCEN = null;
		String codAnomaliaSAP = null;
		String fecHorAct = null;
		String codExito = null;
		String desExito = null;
		
		sapSystem = dtResponse2.getSapPmCreaAdmNe().getSapSystem();
		sapClient = dtResponse2.getSapPmCreaAdmNe().getSapClient();
		codAnomaliaOCEN = dtResponse2.getSapPmCreaAdmNe().getCodAnomaliaOCEN();
		codAnomaliaSAP = dtResponse2.getSapPmCreaAdmNe().getCodAnomaliaSAP();
		fecHorAct = dtResponse2.getSapPmCreaAdmNe().getFecHorAct();
		codExito = dtResponse2.getSapPmCreaAdmNe().getCodExito();
		desExito = dtResponse2.getSapPmCreaAdmNe().getDesExito();
		    
	    logInstance.info("Datos recibidos---------------------");	    
	    
	    logInstance.info("sapSystem: " + sapSystem);
	    logInstance.info("sapClient: " + sapClient);
	    logInstance.info("codAnomaliaOCEN: " + codAnomaliaOCEN);
	    logInstance.info("codAnomaliaSAP: " + codAnomaliaSAP);
	    logInstance.info("fecHorAct: " + fecHorAct);
	    logInstance.info("codExito: " + codExito);
	    logInstance.info("desExito: " + desExito);
	    
	    // Each key matches its field name; for example, a null from getCodExito leaves codExito
	    // mapped to "".
	    if (sapSystem != null) {
		      htDatosXml.put("sapSystem", sapSystem);
		} else {
		      htDatosXml.put("sapSystem", "");	      
		}

	    if (sapClient != null) {
		      htDatosXml.put("sapClient", sapClient);
		}
		else {
		      htDatosXml.put("sapClient", "");	      
		}		    

		if (codAnomaliaOCEN != null) {
		      htDatosXml.put("codAnomaliaOCEN", codAnomaliaOCEN);
		}
		else {
		      htDatosXml.put("codAnomaliaOCEN", "");	      
		}
		    
		if (codAnomaliaSAP != null) {
		      htDatosXml.put("codAnomaliaSAP", codAnomaliaSAP);
		}
		else {
		      htDatosXml.put("codAnomaliaSAP", "");	      
		}
		    
		if (fecHorAct != null) {
		      htDatosXml.put("fecHorAct", fecHorAct);
		}
		else {
		      htDatosXml.put("fecHorAct", "");	      
		}
		    
		if (codExito != null) {
		      htDatosXml.put("codExito", codExito);
		}
		else {
		      htDatosXml.put("codExito", "");	      
		}

		if (desExito != null) {			    	
		      htDatosXml.put("desExito", desExito);
		}
		else {
		      htDatosXml.put("desExito", "");	      
		}    
		    
        logInstance.info("Datos recibidos---------------------");	    
	    
	    logInstance.info("sapSystem: " + htDatosXml.get("sapSystem"));
	    logInstance.info("sapClient: " + htDatosXml.get("sapClient"));
	    logInstance.info("codAnomaliaOCEN: " + htDatosXml.get("codAnomaliaOCEN"));
	    logInstance.info("codAnomaliaSAP: " + htDatosXml.get("codAnomaliaSAP"));
	    logInstance.info("fecHorAct: " + htDatosXml.get("fecHorAct"));
	    logInstance.info("codExito: " + htDatosXml.get("codExito"));
	    logInstance.info("desExito: " + htDatosXml.get("desExito"));
	}
}
