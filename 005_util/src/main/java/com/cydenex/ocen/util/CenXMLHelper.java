package com.cydenex.ocen.util;

import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import isf.xml.DOMHelper;
import isf.xml.XMLHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/** 
 * Clase para realizar operaciones sobre nodos, atributos, etc en estructuras DOM.
 */
public class CenXMLHelper extends XMLHelper
	{
	/**
	 * Searched as plain text, so it matches the first "content" anywhere, including inside names
	 * or attribute values.
	 */
	private static final String _CONTENT = "content";

	/**
	 * @param strXML String con XML con el CODIFICADO antiguo. Recoge el CODIFICADO de la primera línea y lo reemplaza por codificado
	 * @param oldEncoding 
	 * @param newEncoding 
	 * @return xml en bytes con codificado nuevo
	 * @throws UnsupportedEncodingException 
	 */
	public static byte[] changeEncoding(String strXML, String oldEncoding, String newEncoding) throws UnsupportedEncodingException
		{
		String newStrXML = null;
		
		//reemplazamos el encoding antiguo por el nuevo
		newStrXML = replaceHeaderEncoding(strXML, oldEncoding, newEncoding);
		
		// The declaration is rewritten before encoding so that it names the charset the bytes are
		// actually in. For example, encoding="UTF-8" becomes encoding="ISO-8859-1" and the text is
		// encoded as ISO-8859-1.
		return newStrXML.getBytes(newEncoding);
		}

	/**
	 * Replaces only the first match of encoding="old", written with double quotes and exact case.
	 * oldEncoding is read as a regular expression, so a '.' in it matches any character.
	 */
	public static String replaceHeaderEncoding(String strXML, String oldEncoding, String newEncoding) 
		{
		String newStrXML = null;
		
		//reemplazamos el codificado antiguo por el nuevo
		newStrXML = strXML.replaceFirst("encoding=\"" + oldEncoding + "\"", "encoding=\"" + newEncoding + "\"");
		
		return newStrXML;
		}
	
	/**
	 * Writes the XML document to an Outputstream using the given encoding.
	 * @param document Document to be parsed.
	 * @param outputstream Stream where the XML is written.
	 * @param encoding Encoding used with the document.
	 */
	public static void documentToXML(Document document, OutputStream outputstream, String encoding)
		{
		PrintWriter printwriter = null;
		
		// A null document writes nothing. The writer is never closed, so outputstream stays open
		// for the caller. An unsupported encoding is logged and nothing is written.
		if (document != null)
			{
			try
				{
				printwriter = new PrintWriter(new OutputStreamWriter(outputstream, encoding));
				
				// -- Print Document
				nodeToXML(document, printwriter, encoding);
				}
			catch (UnsupportedEncodingException e)
				{
				handleException(e);
				}
			}
		}

	/**
	 * Based in XMLHelper.
	 * @param node Node to be parsed.
	 * @param writer Receive a PrintWriter where document contains.
	 * @param encoding Encoding used in the document header.
	 */
	public static void nodeToXML(Node node, PrintWriter writer, String encoding)
		{
		int    i;
		int    childCount;
		short  nodeType;
		String nodeName;
		StringBuffer buffer = null;
		NodeList children = null;
		Node   attribute;
		NamedNodeMap attributes = null;

		// Node types without a case below, such as a doctype, produce no output. Only the CDATA
		// case writes its value without escapeControlChars.
		nodeType = node.getNodeType();
		buffer = new StringBuffer(1024);

		switch (nodeType)
			{
			case Node.ELEMENT_NODE:
			   {
				// -- Get node information
				nodeName = node.getNodeName();

				// -- Print element
				buffer.append("<");
				buffer.append(nodeName);

				// -- Print attributes
				attributes = node.getAttributes();

				// Attributes are written in NamedNodeMap order.
				for (i=0;i<attributes.getLength();i++)
					{
					attribute = attributes.item(i);

					buffer.append(" ");
					buffer.append(attribute.getNodeName());
					buffer.append("=\"");
					buffer.append(DOMHelper.escapeControlChars(attribute.getNodeValue()));
					buffer.append("\"");
					}

				// -- Print children nodes
				children = node.getChildNodes();

				buffer.append(">");
				writer.print(buffer.toString());

				childCount = children.getLength();

				for (i=0;i<childCount;i++)
					{
					nodeToXML(children.item(i), writer);
					}

				writer.print("</" + node.getNodeName() + ">");

				break;
			   }
			case Node.TEXT_NODE:
			   {
				// -- Print node value
				writer.print(DOMHelper.escapeControlChars(node.getNodeValue()));

				break;
			   }
			case Node.CDATA_SECTION_NODE:
			   {
				buffer.append("<![CDATA[");
				buffer.append(node.getNodeValue());
				buffer.append("]]>");

				writer.print(buffer.toString());

				break;
			   }
			case Node.COMMENT_NODE:
			   {
				buffer.append("<!--");
				buffer.append(DOMHelper.escapeControlChars(node.getNodeValue()));
				buffer.append("-->");

				writer.print(buffer.toString());

				break;
			   }
			case Node.PROCESSING_INSTRUCTION_NODE:
			   {  //PROCESSING_INSTRUCTION_NODE
				buffer.append("<?");
				buffer.append(node.getNodeName());
				buffer.append(" ");
				buffer.append(DOMHelper.escapeControlChars(node.getNodeValue()));
				buffer.append("?>");

				writer.print(buffer.toString());

				break;
			   }
			case Node.DOCUMENT_NODE:
			   {
				// The header carries the given encoding and is followed only by the root element.
				// Comments or instructions outside the root are not written.
				writer.print(getHeader(encoding));

				nodeToXML(((Document) node).getDocumentElement(), writer);

				break;
			   }
			case Node.ENTITY_REFERENCE_NODE:
			   {
				buffer.append("&");
				buffer.append(node.getNodeName());
				buffer.append(";");

				writer.print(buffer.toString());

				break;
			   }
			}

		// Flushed after each node, so output reaches the stream as it is produced.
		writer.flush();
		}

	/**
	 * Return the XML document headers.
	 * Based on XMLHelper.
	 * @param encoding Encoding used with the document.
	 * @return Return the XML document headers.
	 */
	public static final String getHeader(String encoding)
		{
		return ("<?xml version=\"" + XMLHelper.DEFAULT_VERSION + "\" encoding=\"" + encoding + "\"?>");
		}

	/**
	 * Basadas en XMLHelper.
	 */
	private static void handleException(Exception exception)
		{
		Log.getInstance().error(exception.getClass().getName() + ": " + exception.getMessage());
		}

	/**
	 * Return a XML Document in String format
	 * Basada en XMLHelper
	 * @param doc Document to be parsed.
	 * @return xmlString document in String format.
	 */
	public static String documentToString(Document doc)
		{
		// ByteArrayOutputStream.toString decodes with the platform default charset.
		ByteArrayOutputStream xmlText = new ByteArrayOutputStream(250);
		String xmlString = null;
		
		XMLHelper.documentToXML(doc, xmlText);
		xmlString = xmlText.toString();
		return xmlString;
		}
	
	/**
	 * Sustituye un content en la respuesta por un nuevo root
	 * @param xmlinput XML de respuesta antigua 
	 * @param newRoot nuevo root de respuesta
	 * @return returnData XML de respuesta con nuevo root
	 */
	public static String replaceContent(String xmlinput, String newRoot, boolean addHeader)
		{
		//Cambiamos content por el Método	
		//OUT
		//		<content>
		//		........
		//		</content>
		
		//Nos posicionamos en el content y lo cambiamos por el método
		String returnData = xmlinput;
		// A match at position 0 counts as not found. Everything up to the first '>' after
		// "content" is dropped and every later "content" is renamed. For example,
		// "<r><content><a/></content></r>" with newRoot "m" gives "<m><a/></m></r>".
		int posContent = returnData.indexOf(_CONTENT); 
		int posCierreContent;
		if (posContent > 0)
			{
			posCierreContent = returnData.indexOf('>', posContent);			
			}
		else
			{
			posCierreContent = -1;
			}
		if (posCierreContent > 0)
			{
			String restXml = returnData.substring(posCierreContent+1);
			restXml = restXml.replace(_CONTENT, newRoot);
			returnData = '<' + newRoot + '>' + restXml;
			if (addHeader)
				{
				returnData = getHeader() + '<' + newRoot + '>' + restXml;
				}
			else
				{
				returnData = '<' + newRoot + '>' + restXml;
				}
			}
		return returnData;
		}
	
	/**
	 * Reemplazamos el método de un XML de respuesta de Integración por aquel que necesitamos
	 * @param xmlinput String XML de respuesta 
	 * @param newMethod String Nuevo Método necesario
	 * @return returnData XML de respuesta con el método
	 */
	public static String replaceMethod(String xmlinput, String newMethod)
		{
		// The text between the two quotes after the first "method=" is taken. Then its first
		// occurrence anywhere in the input is replaced, read as a regular expression, and that
		// occurrence can come before the attribute. A match at position 0 or an empty value leaves
		// the input unchanged.
		String returnData = xmlinput; 
		String oldMethod = null;
		int pos = -1;
		int posIni = -1;
		int posFin = -1;
		  
		//Nos posicionamos en el método
		pos = xmlinput.indexOf("method=");
		if (pos > 0)
			{
			//Nos posicionamos en el primer caracter '"'.
			posIni = xmlinput.indexOf('\"', pos+1);
			//Nos posicionamos en el último caracter '"'.
			if (posIni > 0)
				{
				posFin = xmlinput.indexOf('\"', posIni+1);
				//Nos quedamos con el método antiguo
				if (posFin > 0)
					{
					oldMethod = xmlinput.substring(posIni+1, posFin);
					if ((oldMethod != null) && (!"".equals(oldMethod)))
						{
						returnData = xmlinput.replaceFirst(oldMethod, newMethod);
						}
					}
				}
			}		
		return returnData;
		}
	
	/**
	 * Reemplazamos el usuario de un XML por uno cualquiera.-
	 * @param xmlinput XML de respuesta 
	 * @param newUserId identificador del nuevo usuario.
	 * @return returnData XML de respuesta con el nuevo user.
	 */
	public static String replaceUserId(String xmlinput, long newUserId)
		{
		//user="00000000000"
		String returnData = xmlinput; 
		// Same steps as replaceMethod for "user=". The new id is written in decimal with no
		// padding, so 42 replaces "00000000000" with "42".
		String oldUserId = null;
		int pos = -1;
		int posIni = -1;
		int posFin = -1;
		  
		//Nos posicionamos en el usuario
		pos = xmlinput.indexOf("user=");
		if (pos > 0)
			{
			//Nos posicionamos en el primer caracter '"'.
			posIni = xmlinput.indexOf('\"', pos+1);
			//Nos posicionamos en el último caracter '"'.
			if (posIni > 0)
				{
				posFin = xmlinput.indexOf('\"', posIni+1);
				//Nos quedamos con el userId antiguo
				if (posFin > 0)
					{
					oldUserId = xmlinput.substring(posIni+1, posFin);
					if ((oldUserId != null) && (!"".equals(oldUserId)))
						{
						returnData = xmlinput.replaceFirst(oldUserId, ""+newUserId);
						}
					}
				}
			}		
		return returnData;
		}
	
	
	/**
	 * Cambiamos el contenido del content. 
	 * @param xmlinput String XML de respuesta 
	 * @param newContent String Contenido nuevo
	 * @return returnData XML de respuesta con el nuevo contenido
	 */
	public static String changeContent(String xmlinput, String newContent)
		{
		//header + '<' + root + '>' + content + '</' + root + '>' 
		//OUT
		//		<content>
		//		........ <-- se cambia
		//		</content>

		String returnData = xmlinput; 
		// Takes the text from the first '>' after "<content" up to "</content>". Empty content
		// leaves the input unchanged. The old content is read as a regular expression, and '$' or
		// '\' in newContent are treated as replacement syntax.
		String oldContent = null;
		int pos = -1;
		int posIni = -1;
		int posFin = -1;
		  
		//Nos posicionamos en el content
		pos = xmlinput.indexOf("<content");
		if (pos > 0)
			{
			//Nos posicionamos en el primer caracter '>'.
			posIni = xmlinput.indexOf('>', pos+1);
			//Nos posicionamos en el cierre del content.
			if (posIni > 0)
				{
				posFin = xmlinput.indexOf("</content>", posIni+1);
				//Nos quedamos con el contenido antiguo
				if (posFin > 0)
					{
					oldContent = xmlinput.substring(posIni+1, posFin);
					if ((oldContent != null) && (!"".equals(oldContent)))
						{
						returnData = xmlinput.replaceFirst(oldContent, newContent);
						}
					}
				}
			}		
		return returnData;
		}

	/**
	 * Se construye un Document a partir de un string dado.
	 * @param strXml String input del usuario
	 * @param lbXmlEntry Determina si se trata del XML de entrada 
	 * @param errorBundle Se usa para devuelver las excepciones bundle
	 * @return doc El objeto Document con el Xml de entrada
	 * @throws BusinessRuleException En caso de que haya error al construir el Document
	 */
	public static Document getDocument(String strXml, boolean lbXmlEntry, ResourceBundle errorBundle)
		throws BusinessRuleException
		{
		Document doc = null;
		DocumentBuilder builder = null;
		try
			{
			// External entities and external DTDs are not loaded. A parse error becomes
			// BusinessRuleException -100, with the bundle text chosen by lbXmlEntry. Configuration
			// or I/O errors are printed and null is returned. errorBundle must be a
			// CenBdiResourceBundle because of the cast.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// No se resuelven entidades ni DTD externos del XML recibido
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			builder = factory.newDocumentBuilder();
			doc = builder.parse(new ByteArrayInputStream(strXml.getBytes()));
			}
		catch (ParserConfigurationException error)
			{
			error.printStackTrace();
			}
		catch (SAXException error)
			{
			if (lbXmlEntry)
				{
				throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString("XMLEntradaMalFormado"), -100L);
				}
			else
				{
				throw new BusinessRuleException(((CenBdiResourceBundle)errorBundle).getString("ErrorGeneralServOCEN"), -100L);				
				}
			}
		catch (IOException error)
			{
			error.printStackTrace();
			}
		return doc;	
		}

	/**
	 * Escapa los caracteres de control y los ampersand de la cadena y sustituye los espacios por '_'.
	 * Si la cadena es null devuelve "null".
	 * 
	 * @param s cadena sin tratar
	 * @return cadena tratada que puede ser utilizada como nombre de nodo
	 */
	public static String escapeNode(String s)
		{
		// A null input gives the text "null". Ampersands are escaped before control characters,
		// and spaces become '_', so "a b" gives "a_b".
		String escaped = "null";
		if(s != null)
		{
			
			escaped=DOMHelper.escapeControlChars(DOMHelper.escapeAmpersand(s));	
			escaped=escaped.replaceAll(" ", "_");
		}
		return escaped;
		}



}
