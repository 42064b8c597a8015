/*
 * Intercepts SOAP traffic as a JAX-RPC handler: outgoing requests are rewritten and signed,
 * responses are only logged, and faults pass through. For each request, monitoriza turns the
 * message into a UTF-8 string and normalises the FechaHoraMensaje timestamp and every Ctd quantity
 * by plain text search. It then cuts out the Body content with getSubDocument and passes it to
 * Firmador for a signature. getXmlSoap wraps both in a new envelope, and string2Document parses it
 * so it can be installed as the message's SOAP part. The handler keeps no state between calls.
 */
package com.cydenex.ocen.operacion.indisp_ws;

import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.transform.dom.DOMSource;

import org.apache.axis.utils.XMLUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class HandlerMonitor implements Handler {

	public HandlerMonitor() {}

	public void init(HandlerInfo info) {}

	public void destroy() {}

	public QName[] getHeaders() {return null;}

	/**
	 * Serialises the reply only to trace it; errors are printed and true is still returned, so the
	 * handler chain carries on with the message unchanged.
	 */
	public boolean handleResponse(MessageContext messageContext) {
		SOAPMessage messageSoap= ((SOAPMessageContext)messageContext).getMessage();			
		String msg = null;
		try {
			msg = soapMessage2String(messageSoap);						
			Log.getInstance().trace("RESPUESTA :"+msg+"]");
		}catch (IOException ex) {
			ex.printStackTrace();
		}catch (SOAPException ex) {
			ex.printStackTrace();
		}
		return true;
	}

	/**
	 * Returning true lets fault processing continue without touching the message.
	 */
	public boolean handleFault(MessageContext messageContext) {
		return true;
	}

	/**
	 * The request is always let through, whether or not monitoriza managed to rewrite it.
	 */
	public boolean handleRequest(MessageContext messageContext) {
		monitoriza(messageContext);	
		return true; 
	}
	
	// Normalises FechaHoraMensaje and Ctd values, then replaces the message with a signed envelope
	public static void monitoriza(MessageContext mc) {			
		SOAPMessage messageSoap=((SOAPMessageContext)mc).getMessage();					
		String msg = null;
		try {
			msg = soapMessage2String(messageSoap);						
			String strFecha = "";
			String strSearch = "FechaHoraMensaje v=\"";
			int intIndexIn = msg.indexOf(strSearch);			
			// A match at position 0 is not taken. The closing quote is searched from one character
			// past the value start, and only the first FechaHoraMensaje occurrence is handled.
			if (intIndexIn > 0) {
				int intIndexOut = msg.indexOf("\"", intIndexIn+strSearch.length()+1);				
				if (intIndexOut > 0) {					
					String strFechaHoraMensaje = msg.substring(intIndexIn+strSearch.length(), intIndexOut);
					// Drop the milliseconds from the timestamp
					SimpleDateFormat sSFormat=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");					
					// The 'Z' in both patterns is a literal, so parsing and formatting share the
					// default time zone and only the fraction is dropped: 10:20:30.123Z becomes
					// 10:20:30Z. A value without milliseconds fails to parse and is kept as it
					// was.
					try {
						Date dateFormat = sSFormat.parse(strFechaHoraMensaje);
						SimpleDateFormat sSFormat2=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
						strFecha = sSFormat2.format(dateFormat);
					} catch (ParseException e) {strFecha = strFechaHoraMensaje;}					
					// The new value is spliced between the unchanged text up to the opening quote
					// and the text from the closing quote on.
					StringBuffer strBuffer = new StringBuffer();
					strBuffer.append(msg.substring(0,intIndexIn+strSearch.length()));
					strBuffer.append(strFecha);
					strBuffer.append( msg.substring(intIndexOut,msg.length()));
					msg = strBuffer.toString();
				}
			}	
			String strCtd = "";
			strSearch = "Ctd v=\"";
			// Rewrite every quantity with exactly one decimal and '.' as separator
			for (intIndexIn = msg.indexOf(strSearch); intIndexIn > 0; intIndexIn = msg.indexOf(strSearch,intIndexIn+1)) {
				int intIndexOut = msg.indexOf("\"", intIndexIn+strSearch.length()+1);								
				if (intIndexOut > 0) {	
					String strPotencia = msg.substring(intIndexIn+strSearch.length(), intIndexOut);
					// Grouping is off and the separator is forced to '.', so 12.34 is read as
					// 12.34 and written as 12.3, and 7 becomes 7.0. Text that fails to parse is
					// copied back untouched.
					DecimalFormat sSFormat= new DecimalFormat();
					sSFormat.setGroupingUsed(false);
					sSFormat.setMaximumFractionDigits(1); 
					sSFormat.setMinimumFractionDigits(1);									
					char sDecimalSeparator = '.';					
					DecimalFormatSymbols formattersymbols = sSFormat.getDecimalFormatSymbols();					
					formattersymbols.setDecimalSeparator(sDecimalSeparator);						              
					sSFormat.setDecimalFormatSymbols(formattersymbols);
					try {
						Number potFormat = sSFormat.parse(strPotencia);
						strCtd = sSFormat.format(potFormat);						
					} catch (ParseException e) {strCtd = strPotencia;}		
					StringBuffer strBuffer = new StringBuffer();
					strBuffer.append(msg.substring(0,intIndexIn+strSearch.length()));
					strBuffer.append(strCtd);
					strBuffer.append( msg.substring(intIndexOut,msg.length()));
					msg = strBuffer.toString();
				}
			} 
		}catch (IOException ex) {
			ex.printStackTrace();			
		}catch (SOAPException ex) {
			ex.printStackTrace();
		}	
		// This block runs even if serialisation failed; msg is then null and the resulting
		// exception is caught below. Any failure here leaves the original message in place,
		// because the SOAP part is replaced only as the last step.
		String strFirma = null;
		try {		
			String sBody = getSubDocument(msg, "Body");
			strFirma = obtenerFirma(sBody);
			String final_msg = getXmlSoap(sBody, strFirma);			
			Log.getInstance().trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: MENSAJE_FINAL [" + final_msg + "]");			
			Document doc = null;
			doc = string2Document(final_msg);			
			DOMSource domSource = new DOMSource(doc);			
			SOAPPart soapPart = messageSoap.getSOAPPart();			
			soapPart.setContent(domSource);			
		} catch (SOAPException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	public static Element string2Element(String namespace,String name,String string) throws Exception {
		return XMLUtils.StringToElement(namespace, name, string);
	}

	public static String obtenerFirma(String docEnviar) throws Exception {
		Firmador firm = new Firmador();
		String docFirma = firm.firmar(docEnviar);
		return docFirma;
	}   
	
	/**
	 * Namespace awareness is on so the SOAP-ENV prefixes in the built envelope resolve to their
	 * declared namespaces.
	 */
	private static Document string2Document(String message) throws Exception {		
        Document retDoc = null;
        DocumentBuilderFactory docFactory =  DocumentBuilderFactory.newInstance();
        docFactory.setNamespaceAware(true);
        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();    
        retDoc = docBuilder.parse(new InputSource(new StringReader(message)));           
        return retDoc;
    }

	/**
	 * The Header element is emitted only when a signature is given. msg is placed verbatim inside
	 * Body, so it must be well-formed markup for string2Document to parse the result.
	 */
	private static String getXmlSoap(String msg, String signature){
		StringBuffer sb = new StringBuffer();		
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");		
		sb.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" "); 
		sb.append(" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\">");		
		if (signature != null){
			sb.append("<SOAP-ENV:Header>\n");
			sb.append(signature);				
			sb.append("</SOAP-ENV:Header>\n");	
		}
		sb.append("<SOAP-ENV:Body>\n");
		sb.append(msg.toString());
		sb.append("\n</SOAP-ENV:Body>\n</SOAP-ENV:Envelope>\n");		
		return sb.toString();		
	}
	
	/**
	 * Writes the whole message, envelope included, and decodes it as UTF-8; if that charset were
	 * unsupported, the empty string is returned.
	 */
	private static String soapMessage2String(SOAPMessage message) throws SOAPException, IOException {		
        String retValue = "";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            message.writeTo(baos);
            retValue = baos.toString("UTF-8");
        }catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return retValue;
    }

	// Returns the content between the opening and closing tags of the given element, ignoring its prefix
	public static String getSubDocument(String doc, String tag) {
		String retValue = null;
		String tag1 = tag+">";
		String tag2 = tag+" ";
		int len = tag.length();

		// One probe looks for the tag name followed by '>' (no attributes), the other for the name
		// followed by a space (attributes). With attributes the closing tag gets a '>' appended;
		// otherwise len grows by one to take in the '>' already matched. Example: for
		// <S:Body>x</S:Body> and tag Body, pos points at Body>, the closing tag becomes </S:Body>,
		// fin is just past the opening '>', and x is returned. Null is returned when the tag or
		// its closing tag is absent.
		int pos1 = doc.indexOf(tag1);
		int pos2 = doc.indexOf(tag2);
		int pos = 0;
		String etFinal = "";
		if (pos1==-1 && pos2==-1)
			return null;
		else if (pos1!=-1 && pos2!=-1) { 
			pos = pos2;
			etFinal = ">";
		}
		if (pos1==-1 && pos2!=-1) {
			pos = pos2;
			etFinal = ">";
		}
		else if (pos1!=-1 && pos2==-1) {
			pos = pos1;
			len++;
		}
		int fin = doc.indexOf(">", pos)+1;
		int posBeg = pos-1;
		// Walks back from the tag name to '<' so that the prefix, such as S:, is copied into the
		// closing tag.
		while (doc.charAt(posBeg)!='<' && posBeg>0) {
			posBeg--;}
		String etiquetaFin = "</"+doc.substring(posBeg+1, pos+len)+etFinal;
		int tope = doc.indexOf(etiquetaFin);
		if (tope!=-1 && fin !=-1)
			retValue = doc.substring(fin, tope);
		return retValue;	
	}
}
