/*
 * Acts as a JAX-RPC handler that, on each request it handles, turns the SOAP message into text,
 * normalizes two kinds of attribute values, signs the body and replaces the message content with a
 * rebuilt, signed envelope; responses are only logged. monitoriza drives the flow:
 * soapMessage2String gives the text, string splices rewrite the FechaHoraMensaje value and each
 * Ctd value, getSubDocument cuts out the Body content, obtenerFirma signs it through Firmador,
 * getXmlSoap wraps body and signature in a new envelope, and string2Document parses that back into
 * the SOAP part. The last envelope built is also kept in the static strMensaje.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;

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

public class HandlerMonitor
implements Handler
{
  /**
   * Holds the final envelope text of the most recent monitoriza call; being static, it is shared
   * by every instance and overwritten on each request.
   */
  static String strMensaje=null;
  public void init(HandlerInfo info)
  {
  }

  public void destroy()
  {
  }

  public QName[] getHeaders()
  {
    return null;
  }

  public boolean handleResponse(MessageContext messageContext)
  {

    // Only logs the response text and never changes it; returning true lets the chain continue
    // even when serialization fails.
    SOAPMessage messageSoap = ((SOAPMessageContext)messageContext).
        getMessage();

    String msg = null;
    try
    {
      msg = soapMessage2String(messageSoap);
      Log.getInstance().trace("RESPUESTA :" + msg + "]");
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
    }
    catch (SOAPException ex)
    {
      ex.printStackTrace();
    }

    return true;
  }

  public boolean handleFault(MessageContext messageContext)
  {
    return true;
  }

  public boolean handleRequest(MessageContext messageContext)
  {
    // Rewrites and signs the message in place before logging; the request continues whatever
    // monitoriza managed to do.
    monitoriza(messageContext);
    Log.getInstance().trace("MESSAGE CONTEXT: " + messageContext.toString());

    return true;
  }

  public void monitoriza(MessageContext mc)
  {
	// Errors in either stage are printed, not thrown; if anything fails before setContent, the
	// original SOAP part is left as it was.
	SOAPMessage messageSoap = ((SOAPMessageContext)mc).getMessage();

	String msg = null;

	try
	{
		msg = soapMessage2String(messageSoap);
		Log.getInstance().trace("ATENCION CABECERA: " + msg);

        String strFecha = "";
        String strSearch = "FechaHoraMensaje v=\"";

        int intIndexIn = msg.indexOf(strSearch);
        if (intIndexIn > 0)
        {
          // The closing quote is searched from one character past the opening quote, so the value
          // is taken to have at least one character.
          int intIndexOut = msg.indexOf("\"",intIndexIn+strSearch.length()+1);
          if (intIndexOut > 0)
          {
            String strFechaHoraMensaje = msg.substring(intIndexIn+strSearch.length(),intIndexOut);
            // The value is re-emitted without its millisecond field; text that does not match this
            // pattern is written back unchanged.
            SimpleDateFormat sSFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            try
            {
              Date dateFormat = sSFormat.parse(strFechaHoraMensaje);
              SimpleDateFormat sSFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
              strFecha = sSFormat2.format(dateFormat);
            }
            catch (ParseException ex1)
            {
              strFecha = strFechaHoraMensaje;
            }

            StringBuffer strBuffer = new StringBuffer();
            // Splice: everything up to and including the opening quote, then the new value, then
            // the rest starting at the closing quote.
            strBuffer.append(msg.substring(0,intIndexIn+strSearch.length()));
            strBuffer.append(strFecha);
            strBuffer.append(msg.substring(intIndexOut,msg.length()));
            msg = strBuffer.toString();
          }
        }

        String strCtd = "";
        strSearch = "Ctd v=\"";
        intIndexIn = msg.indexOf(strSearch);
        while (intIndexIn > 0)
        {
          int intIndexOut = msg.indexOf("\"",intIndexIn+strSearch.length()+1);
          if (intIndexOut > 0)
          {
            String strPotencia = msg.substring(intIndexIn+strSearch.length(),intIndexOut);

            // Each Ctd value is re-emitted with exactly one decimal, a '.' separator and no
            // grouping; for example 12 becomes 12.0 and 7.46 becomes 7.5, and text that does not
            // parse is kept as is.
            DecimalFormat sSFormat = new DecimalFormat();
            sSFormat.setMaximumFractionDigits(1);
            sSFormat.setMinimumFractionDigits(1);
            sSFormat.setGroupingUsed(false);
            char sDecimalSeparator = '.';
            DecimalFormatSymbols formattersymbols = sSFormat.getDecimalFormatSymbols();
            formattersymbols.setDecimalSeparator(sDecimalSeparator);
            sSFormat.setDecimalFormatSymbols(formattersymbols);

            try
            {
              Number potFormat = sSFormat.parse(strPotencia);
              strCtd = sSFormat.format(potFormat);
            }
            catch (ParseException ex1)
            {
              strCtd = strPotencia;
            }

            StringBuffer strBuffer = new StringBuffer();
            strBuffer.append(msg.substring(0,intIndexIn+strSearch.length()));
            strBuffer.append(strCtd);
            strBuffer.append(msg.substring(intIndexOut,msg.length()));
            msg = strBuffer.toString();
          }
          // The next search starts one past the current match in the already rewritten text, so
          // each occurrence is visited once and the loop ends when none is left.
          intIndexIn = msg.indexOf(strSearch,intIndexIn+1);
        }
	}
	catch (IOException ex)
	{
		ex.printStackTrace();
	}
	catch (SOAPException ex)
	{
		ex.printStackTrace();
	}


	String strFirma = null;
	try
	{

		// Only the inner content of the Body is signed and re-wrapped; the rebuilt envelope
		// carries no header other than the signature.
		String sBody = getSubDocument(msg, "Body");

		strFirma = obtenerFirma(sBody);

                Log.getInstance().trace("ANTES DE LLAMAR A getXmlSoap - BODY: "+sBody+ " ____FIRMA: "+strFirma);

                String final_msg = getXmlSoap(sBody, strFirma);
                strMensaje = final_msg;
                Log.getInstance().trace("[" +
                                        (new Timestamp(System.currentTimeMillis())).toString() +
                                        "]: MENSAJE_FINAL [" + final_msg + "]");


                Document doc = null;

                doc = string2Document(final_msg);
                DOMSource domSource = new DOMSource(doc);
                SOAPPart soapPart = messageSoap.getSOAPPart();
                // Setting the namespace-aware DOM as the SOAP part content is what replaces the
                // outgoing message with the signed one.
                soapPart.setContent(domSource);


        }
        catch (SOAPException e)
           {
              e.printStackTrace();
           }
        catch (Exception e)
           {
              e.printStackTrace();
           }



  }

  public static Element string2Element(String namespace, String name, String string) throws Exception
  {
    return XMLUtils.StringToElement(namespace, name, string);
  }


  /**
   * Devuelve la firma del mensaje enviado.
   * @param docEnviar String
   * @return String con el elemento Security de la firma
   */
  public static String obtenerFirma(String docEnviar) throws Exception{

    // Firmador.firmar loads its key and certificate from the javax.net.ssl keystore system
    // properties on every call, so those properties must be set before a request passes through;
    // the result is the Security element text.
    Firmador firm= new Firmador();
    String docFirma=firm.firmar(docEnviar);
    return docFirma;
    }

    private static Document string2Document(String message) throws Exception
    {
        Document retDoc = null;

        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        docFactory.setNamespaceAware(true);
        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
        retDoc = docBuilder.parse(new InputSource(new StringReader(message)));

        return retDoc;
    }

  /**
   * Both SOAP-ENV and SOAP-ENC prefixes are bound to the namespace from CenOpeShared; the Header
   * is written only when a signature is given, and the body text is inserted verbatim.
   */
  private static String getXmlSoap(String msg, String signature) throws CenBusinessRuleException
  {
    StringBuffer sb = new StringBuffer();

    // Cabecera SOAP cuando se hace por SOAP
    sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    sb.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"");
    sb.append(CenOpeShared.getIndispSOAPEnvelope());
    sb.append("\" ");
    sb.append(" xmlns:SOAP-ENC=\"");
    sb.append(CenOpeShared.getIndispSOAPEnvelope());
    sb.append("\">");

    if (signature != null)
    {
      sb.append("<SOAP-ENV:Header>\n");
      sb.append(signature);

      sb.append("</SOAP-ENV:Header>\n");
    }

    sb.append("<SOAP-ENV:Body>\n");
    sb.append(msg.toString());
    sb.append("\n</SOAP-ENV:Body>\n" +
              "</SOAP-ENV:Envelope>\n");

    Log.getInstance().trace("DENTRO DEL getXmlSoap - " + sb.toString());

    return sb.toString();
  }


/**
 *
 * <p>Transforma un Mensaje SOAP en String usando la codificación UTF-8
 *
 * @throws SOAPException
 * @throws IOException
 */

	private static String soapMessage2String(SOAPMessage message)
		throws
			SOAPException,
			IOException
	{
		// Writes the message into memory with writeTo and decodes the bytes as UTF-8; a decoding
		// error is printed and the initial value returned.
		String retValue = "";

		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			message.writeTo(baos);

			retValue = baos.toString("UTF-8");
		}
			catch (UnsupportedEncodingException ex)
			{
				ex.printStackTrace();
			}

		return retValue;
	}

  /**
   * Returns the raw text between the first matching opening tag named tag, with any prefix, and
   * its closing tag, or null when either is missing. Example, tag Body on <SOAP-ENV:Body
   * xmlns:a="u"><x/></SOAP-ENV:Body>: both "Body>" and "Body " occur, so the attributed form wins,
   * fin lands just past its '>', walking back to '<' gives SOAP-ENV:Body, the closing tag is
   * </SOAP-ENV:Body> and <x/> is returned.
   */
  public static String getSubDocument(String doc, String tag)
  {
    String retValue = null;

    String tag1 = tag + ">";
    String tag2 = tag + " ";
    int len = tag.length();
    int pos1 = doc.indexOf(tag1);
    int pos2 = doc.indexOf(tag2);
    int pos = 0;
    String etFinal = "";

    // With the attributed form etFinal supplies the '>' the closing tag needs; with only the bare
    // form, len grows by one so the '>' is already inside the copied name.
    if (pos1 == -1 && pos2 == -1) // No lo encuentra
      return null;
    else if (pos1 != -1 && pos2 != -1) // Estan los dos: nos quedamos con el 2do tag
    {
      pos = pos2;
      etFinal = ">";
    }
    else if (pos1 == -1 && pos2 != -1) // Esta el 2do tag
    {
      pos = pos2;
      etFinal = ">";
    }
    else if (pos1 != -1 && pos2 == -1) // Esta el 1er tag
      {
      pos = pos1;
      len++;
      }

    int fin = doc.indexOf(">", pos) + 1;

    //Miramos si acaba en :tag o en tag
    int posBeg = pos-1;
    // Walks back to the nearest '<' so a namespace prefix is kept in the closing tag name.
    while (doc.charAt(posBeg) != '<' && posBeg > 0)
      posBeg--;

    String etiquetaFin = "</" + doc.substring(posBeg+1,pos + len) + etFinal;

    int tope = doc.indexOf(etiquetaFin);

    // If the closing tag is not found the result stays null.
    if ((tope != -1) && (fin != -1))
      retValue = doc.substring(fin, tope);

    return retValue;
  }

}
