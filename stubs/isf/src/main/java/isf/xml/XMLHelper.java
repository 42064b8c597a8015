/*
 * Stand-in for isf.xml.XMLHelper of the isf framework: DOM to XML text and back. Writes the
 * nodes itself: an XML header, elements with their attributes, text (escaped with
 * DOMHelper.escapeControlChars), CDATA, comments, processing instructions and entity references.
 * Subclassed by com.cydenex.ocen.util.CenXMLHelper.
 */
package isf.xml;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLHelper
{
  /** Version de XML de la cabecera */
  public static final String DEFAULT_VERSION = "1.0";

  protected XMLHelper()
  {
  }

  public static Document stringToDOM(String xml)
  {
    return DOMHelper.stringToDOM(xml);
  }

  /** El documento como texto, con cabecera UTF-8. */
  public static String getDocumentXML(Document document)
  {
    StringWriter text = new StringWriter();
    PrintWriter writer = new PrintWriter(text);
    write(document, writer, "UTF-8");
    writer.flush();
    return text.toString();
  }

  /** Escribe el documento en el stream, en el juego de caracteres por defecto de la plataforma. */
  public static void documentToXML(Document document, OutputStream out)
  {
    Charset charset = Charset.defaultCharset();
    PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, charset));
    write(document, writer, charset.name());
    writer.flush();
  }

  /** Cabecera XML con el juego de caracteres por defecto de la plataforma. */
  public static String getHeader()
  {
    return "<?xml version=\"" + DEFAULT_VERSION + "\" encoding=\"" + Charset.defaultCharset().name() + "\"?>";
  }

  /** Escribe el nodo (un documento, con la cabecera de getHeader()). */
  public static void nodeToXML(Node node, PrintWriter writer)
  {
    write(node, writer, Charset.defaultCharset().name());
  }

  private static void write(Node node, PrintWriter writer, String encoding)
  {
    switch (node.getNodeType())
    {
      case Node.DOCUMENT_NODE:
        writer.print("<?xml version=\"" + DEFAULT_VERSION + "\" encoding=\"" + encoding + "\"?>");
        NodeList top = node.getChildNodes();
        for (int i = 0; i < top.getLength(); i++)
          if (top.item(i).getNodeType() != Node.DOCUMENT_TYPE_NODE) write(top.item(i), writer, encoding);
        break;
      case Node.ELEMENT_NODE:
        writer.print("<" + node.getNodeName());
        NamedNodeMap attributes = node.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
          writer.print(" " + attributes.item(i).getNodeName() + "=\""
              + DOMHelper.escapeControlChars(attributes.item(i).getNodeValue()) + "\"");
        writer.print(">");
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
          write(children.item(i), writer, encoding);
        writer.print("</" + node.getNodeName() + ">");
        break;
      case Node.TEXT_NODE:
        writer.print(DOMHelper.escapeControlChars(node.getNodeValue()));
        break;
      case Node.CDATA_SECTION_NODE:
        writer.print("<![CDATA[" + node.getNodeValue() + "]]>");
        break;
      case Node.COMMENT_NODE:
        writer.print("<!--" + node.getNodeValue() + "-->");
        break;
      case Node.PROCESSING_INSTRUCTION_NODE:
        writer.print("<?" + node.getNodeName() + " " + node.getNodeValue() + "?>");
        break;
      case Node.ENTITY_REFERENCE_NODE:
        writer.print("&" + node.getNodeName() + ";");
        break;
      default:
        break;
    }
  }
}
