/*
 * Builds one of four Allegro report XML payloads, chosen by an interface code, sends it through
 * the generic interface launcher and records the send. gestBpSegasReportAllegroInt picks the
 * branch and turns the DOM from a per-report helper into a string. It then adds the credentials
 * and passes two position-matched lists of labels and values to callWebService. When the launcher
 * returns a non-empty result, callWebService calls insertBalanceSendAllegro, which inserts or
 * refreshes the row for that report code and day. setResultXml and freeConnection are standalone
 * utilities that the send path in this file does not call.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepValidation;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceSendAllegro;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceGetDataAllegroOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceGetDataAllegroOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
  *  Call to the Allegro interface for DailyFeedGas, DailyProduction, Integra TAI and Integra TAO.
  */
public class CenOpeBpSegasReportAllegroIntHelper {	
  
  /**
   * Pool name passed to Pool.freeConnection when a connection is returned.
   */
  private final static String DB = "dbcenope";
  private static final int _TAM_INICIAL = 5;

  /**
   * Depending on the interface code, gets the data, generates the XML and calls the interface.
   */
  public static void gestBpSegasReportAllegroInt (final long lIdReport, final String strCodIntAllegro, final Timestamp tsFecHorRef, final CenRqHeaderData header) throws BusinessRuleException,InvalidRequest,SQLException,TransformerException {
    
    // arrLabels and arrParams are read by position: the branch adds the XML label now, but its
    // value only later, so both lists end up ordered XML, User, Password, Domain.
    final ArrayList arrParams = new ArrayList();
    final ArrayList arrLabels = new ArrayList();
    String sXml = null; 
    StringBuffer strQuery = new StringBuffer(_TAM_INICIAL);
    List list = null;
    // java.sql.Date drops the time of day, and its toString gives yyyy-mm-dd, which matches the
    // TO_DATE mask in the validation filters below.
    Date dFecha = new java.sql.Date(tsFecHorRef.getTime());
    Document doc = null;
    String strInforme = null;
    // Passed unchanged, as false, to every per-report XML builder.
    boolean bGetData = false;
    
    //Dependiendo de la interface, se construye el xml
    if (strCodIntAllegro.equals(CenOpeShared.getOpeAl1CodInterface())) {    	
    	// The feed gas branch builds its XML without checking any report validation.
    	doc = CenOpeBpSegasDailyFeedGasIntHelper.getXmlIntegraDailyFeedGas(lIdReport, header, tsFecHorRef, bGetData);
    	// Serializes the DOM to text with a default identity Transformer; the same steps repeat in
    	// every branch that builds a document.
    	DOMSource domSource = new DOMSource(doc);
    	StringWriter writer = new StringWriter();
    	StreamResult result = new StreamResult(writer);
    	TransformerFactory tf = TransformerFactory.newInstance();
    	Transformer transformer = tf.newTransformer();
    	transformer.transform(domSource, result);
    	sXml = writer.toString();
    	arrLabels.add("xmlDsDailyFeedGas");
    	strInforme = CenOpeShared.getAllegroFeedGas();
    
    } else if (strCodIntAllegro.equals(CenOpeShared.getOpeAl2CodInterface())){
    	// If the validation count below fails, sXml stays null and the final guard skips the call,
    	// so this label is never sent.
    	arrLabels.add("xmlDsDailyProduction");
    	// Produces a filter of the form ID_REPORT IN (a, b) AND TS_VALIDATION =
    	// TO_DATE('<yyyy-mm-dd>','YYYY-MM-DD'), with a and b as the two report ids from
    	// CenOpeShared.
    	strQuery.append("ID_REPORT IN (").append(CenOpeShared.getReportBpBopManagement().toString()).
    	append(", ").append(CenOpeShared.getReportBpTollersBop().toString()).append(")").
    	append(" AND TS_VALIDATION = TO_DATE('").append(dFecha.toString()).append("','YYYY-MM-DD')");
    	list = CenopeBalanceRepValidation.search(header.getConn(), strQuery.toString(), null);
    	// Both reports must be validated for that date
    	if (list.size() == 2) {
    		// Only a count of exactly 2 builds the XML; 0, 1 or more than 2 matching rows all
    		// leave sXml null.
    		doc = CenOpeBpSegasDailyProductionIntHelper.getXmlIntegraDailyProduction(lIdReport, header, tsFecHorRef, bGetData);
        	DOMSource domSource = new DOMSource(doc);
        	StringWriter writer = new StringWriter();
        	StreamResult result = new StreamResult(writer);
        	TransformerFactory tf = TransformerFactory.newInstance();
        	Transformer transformer = tf.newTransformer();
        	transformer.transform(domSource, result);
        	sXml = writer.toString();
        	strInforme = CenOpeShared.getAllegroDailyLngProduction();
    	} 
    } else if (strCodIntAllegro.equals(CenOpeShared.getOpeAl3CodInterface())){
    	arrLabels.add("xmlDsTAI");
    	// The TAI branch, like the feed gas branch, builds its XML without checking any report
    	// validation.
    	doc = CenOpeBpSegasTAIIntHelper.getXmlIntegraTAI(lIdReport, header, tsFecHorRef, bGetData);
    	DOMSource domSource = new DOMSource(doc);
    	StringWriter writer = new StringWriter();
    	StreamResult result = new StreamResult(writer);
    	TransformerFactory tf = TransformerFactory.newInstance();
    	Transformer transformer = tf.newTransformer();
    	transformer.transform(domSource, result);
    	sXml = writer.toString();
    	strInforme = CenOpeShared.getAllegroTai();
    } else if (strCodIntAllegro.equals(CenOpeShared.getOpeAl4CodInterface())){
    	arrLabels.add("IntegraTAO");
    	// Same validation filter as the daily production branch, but it checks the actual output
    	// and quantity quality reports.
    	strQuery.append("ID_REPORT IN (").append(CenOpeShared.getReportBpActualOutput().toString()).
    			append(", ").append(CenOpeShared.getReportBpQuantityQuality().toString()).append(")").
        		append(" AND TS_VALIDATION = TO_DATE('").append(dFecha.toString()).append("','YYYY-MM-DD')");
    	list = CenopeBalanceRepValidation.search(header.getConn(), strQuery.toString(), null);
    	// Both reports must be validated for that date
    	if (list.size() == 2) {        		
    		// As above, the TAO XML is built only when exactly two validation rows match.
    		doc = CenOpeBpSegasIntegraTAOIntHelper.getXmlIntegraTAO(lIdReport, header, tsFecHorRef, bGetData);
    		DOMSource domSource = new DOMSource(doc);
        	StringWriter writer = new StringWriter();
        	StreamResult result = new StreamResult(writer);
        	TransformerFactory tf = TransformerFactory.newInstance();
        	Transformer transformer = tf.newTransformer();
        	transformer.transform(domSource, result);
        	sXml = writer.toString();
        	strInforme = CenOpeShared.getAllegroTao();        		      		
    	} 
    } 	   	        
    //Se invoca al interface
    if (sXml != null && !sXml.equals("") && strInforme != null && !strInforme.equals("")) {
    	sXml = sXml.trim();
        arrLabels.add("User");
        arrLabels.add("Password");
        arrLabels.add("Domain");        
        // Values are appended in the same order as the labels added above, so each label lines up
        // with its value.
        arrParams.add(sXml);        
   	    arrParams.add(CenOpeShared.getOpeAllegroInterfacesUser());
 	    arrParams.add(CenOpeShared.getOpeAllegroInterfacesPwd());
 	    arrParams.add(CenOpeShared.getOpeAllegroInterfacesDomain());
 		callWebService (arrParams, arrLabels, strCodIntAllegro, strInforme, tsFecHorRef, header);
    }
  }
  
  /**
   * Method to call to the interface and record the send.
   * Always returns null.
   */ 
  public static String callWebService (ArrayList arrParams, ArrayList arrLabels, String sCodInterface, String strInforme, Timestamp tsFecha, CenRqHeaderData header) throws BusinessRuleException{
		
		//declaraciones
	    Log.getInstance().info("Llamando al webservice: " + CenOpeShared.getCtCodInterface());
	    // sResponse is never assigned below, so the method returns it as declared.
	    ArrayList arrOutputData = null;
	    String sResponse = null;
	    Object oResult = null;
	    ArrayList lstResult = null;
	    	    
	    //Se invoca al interface con el xml.
	    arrOutputData = CenBdiInterfaceLaunchHelper.launchInterface(header, sCodInterface, arrParams, arrLabels);
	    // Only a non-null, non-empty launcher result is treated as success; otherwise the send is
	    // not recorded and no exception is raised here.
	    if ((arrOutputData != null)&&(!arrOutputData.isEmpty())) {
	    	// Element 0 is expected to be a list whose first entry is a String; that entry is only
	    	// logged.
	    	oResult = arrOutputData.get(0);
	    	lstResult = (ArrayList) oResult;		       		
	    	Log.getInstance().trace("Resultado llamada al webservice:"+(String)lstResult.get(0));  	    			    
		    //Si todo es correcto se realiza el insert o el update de balance_send_allegro.		    
		    insertBalanceSendAllegro(strInforme,tsFecha,header);
		    
	    }
	    return sResponse;
		
	}
  
  /**
   * Method free the connection
   *   
  */
  public static void freeConnection (final Connection connection) {	
	// Returns the connection to the DB pool, tagged with this class's name; an instance is created
	// only to get that name.
	final Pool refPool = Pool.getInstance();
	refPool.freeConnection(DB, new CenOpeBpSegasReportAllegroIntHelper().getClass().getName(), connection);
  }
  
  /**
   * Set the result for all tags of the document and returns ICenOpeBalanceGetDataAllegroOUTResult
   *   
  */
  public static ICenOpeBalanceGetDataAllegroOUTResult setResultXml(Document doc, String sTagName) throws InvalidResult {
  	NodeList listNode = null;
  	Node node = null;
  	ICenOpeBalanceGetDataAllegroOUTResult rsXml = new CenOpeBalanceGetDataAllegroOUTResultDOMImpl();
  	ICenOpeBalanceGetDataAllegroOUTResult.Global rsGlobal = null;
  	ICenOpeBalanceGetDataAllegroOUTResult.Global.Medidas xmlMedidas = null;
  	
  	// Each element named sTagName becomes one Global, and each of its child nodes becomes one
  	// Medidas holding the child's node name and the value of its first child.
  	listNode = doc.getElementsByTagName(sTagName);
  	for (int i=0;i<listNode.getLength();i++) {
  		rsGlobal = new ICenOpeBalanceGetDataAllegroOUTResult.Global();
  		xmlMedidas = new ICenOpeBalanceGetDataAllegroOUTResult.Global.Medidas();
  		node = listNode.item(i);
  		NodeList n = node.getChildNodes();
  		for (int j = 0;j<n.getLength();j++) {  		    			
  			xmlMedidas = new ICenOpeBalanceGetDataAllegroOUTResult.Global.Medidas();
  			xmlMedidas.setName(n.item(j).getNodeName());
  			// Requires every child of a matched element to have a first child, as in <X>value</X>;
  			// a child without one, such as a whitespace text node, makes getFirstChild return null
  			// and the call throws NullPointerException.
  			xmlMedidas.setValue(n.item(j).getFirstChild().getNodeValue());
  			rsGlobal.addMedidas(xmlMedidas);
  		}
  		rsXml.addGlobal(rsGlobal);
  	}
  	return rsXml;
  }
  
  /**
   * Method to insert or update in cenope_balance_send_allegro
   */ 
  public static void insertBalanceSendAllegro(final String strCodInforme, final Timestamp tsFecHorRef, final CenRqHeaderData header) throws CenBusinessRuleException {
    	
    final String KEY;
    final String MESSAGE;
    StringBuffer strQuery = null;
    CenopeBalanceSendAllegro pBalanceSendAllegro = null; 
    
    strQuery = new StringBuffer("");  
    // Finds the send record by report code and the date part of the reference timestamp.
    strQuery.append("COD_INFORME = '"); 
    strQuery.append(strCodInforme);
    strQuery.append("'");
    strQuery.append(" AND FECHA_ENVIO = TO_DATE('");
    // Compares only the day, so repeated sends of the same report on the same day find the same
    // row.
    strQuery.append(new java.sql.Date(tsFecHorRef.getTime()).toString());
    strQuery.append("','yyyy-mm-dd')");
    
    try {

    	final List list = CenopeBalanceSendAllegro.search(header.getConn(),strQuery.toString(), null);
      	final int SIZE = list.size();      
      	// No row exists for this report and day: a new row is created with a fresh id, optimistic
      	// lock 1, and the current time and user as audit fields.
      	if (SIZE == 0) {
      		pBalanceSendAllegro = new CenopeBalanceSendAllegro();
  	        // The id is assigned through the connection before the other fields are set and the
  	        // row is inserted.
  	        pBalanceSendAllegro.newId(header.getConn());
  	        pBalanceSendAllegro.setCodInforme(strCodInforme);
  	        pBalanceSendAllegro.setFechaEnvio(new java.sql.Date(tsFecHorRef.getTime()));
  	        pBalanceSendAllegro.setOptimistLock(1L);
  	        pBalanceSendAllegro.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
  	        pBalanceSendAllegro.setCodUsuAct(new Long(header.getUser().getId()).toString());
  	        pBalanceSendAllegro.insert(header.getConn());
      		
      	} else {
  	        // A row already exists: only the audit time and user change. If several rows match,
  	        // only the first is updated.
  	        pBalanceSendAllegro = (CenopeBalanceSendAllegro) list.get(0);
  	        pBalanceSendAllegro.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
  			pBalanceSendAllegro.setCodUsuAct(new Long(header.getUser().getId()).toString());
  	        pBalanceSendAllegro.update(header.getConn());
  		}    
    }catch(GcgcCorruptedRegisterException e) {
    	// Database errors are logged and rethrown as CenBusinessRuleException, with a message
    	// taken from the error bundle by key and filled in with the cause's text.
    	_logInstance.error("[" + ((new Timestamp(System.currentTimeMillis())).toString()) + "]: Error [" + e.toString() + "]");
		KEY = "CorruptedRegister";
		MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
	} catch (SQLException e) {
	  _logInstance.error("[" + ((new Timestamp(System.currentTimeMillis())).toString()) + "]: Error [" + e.toString() + "]");
	  KEY = "ErrorWhileOperatingDatabase";
	  MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
	  throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
	}
  }
  
  /**
   * Static fields are set when the class loads, so the logger and error code are ready for the
   * handlers above even though they are declared after them.
   */
  private static Log _logInstance = Log.getInstance();
  /**
   * Error code carried by both exceptions that insertBalanceSendAllegro throws.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;
}
