/*
 * Stand-in for isf.xml.DOMHelper of the isf framework: parsing XML text to DOM, writing DOM as
 * text, finding elements by name and escaping text for XML (JDK XML APIs). A text that does not
 * parse gives null (stringToDOM, as its callers test) or raises IllegalArgumentException.
 */
package isf.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DOMHelper
{
  private DOMHelper()
  {
  }

  /** El documento del texto XML, o null si el texto no es XML (tampoco un texto null). */
  public static Document stringToDOM(String xml)
  {
    if (xml == null)
    {
      return null;
    }
    try
    {
      return parse(new InputSource(new StringReader(xml)));
    }
    catch (IllegalArgumentException e)
    {
      return null;
    }
  }

  public static Document inputStreamToDOM(InputStream in)
  {
    return parse(new InputSource(in));
  }

  /** El documento como texto XML, con cabecera UTF-8 (ver XMLHelper). */
  public static String getDocumentXML(Document document)
  {
    return XMLHelper.getDocumentXML(document);
  }

  /** El primer elemento del documento con ese nombre, o null. */
  public static Node getNodeByKey(Document document, String key)
  {
    return document.getElementsByTagName(key).item(0);
  }

  /** El primer elemento con ese nombre por debajo de node, o null. */
  public static Node getNodeByKeyFromNode(String key, Node node)
  {
    NodeList list = node.getNodeType() == Node.DOCUMENT_NODE
        ? ((Document)node).getElementsByTagName(key) : ((Element)node).getElementsByTagName(key);
    return list.item(0);
  }

  public static NodeList getNodeListByKey(Document document, String key)
  {
    return document.getElementsByTagName(key);
  }

  /** El texto del primer elemento con ese nombre, o null si no hay ninguno. */
  public static String getValueFromNode(Document document, String key)
  {
    Node node = getNodeByKey(document, key);
    return node == null ? null : node.getTextContent();
  }

  /** Anade el atributo al elemento. */
  public static void insertNewAttribute(Element element, String name, String value)
  {
    element.setAttribute(name, value);
  }

  /** Cambia el valor del atributo del elemento. */
  public static void setAttributeValue(Element element, String name, String value)
  {
    element.setAttribute(name, value);
  }

  /** Lee el texto XML y anade su elemento raiz, copiado, como hijo de node. */
  public static void cloneStringDOMContentsIntoNode(String xml, Node node)
  {
    Element root = parse(new InputSource(new StringReader(xml))).getDocumentElement();
    node.appendChild(node.getOwnerDocument().importNode(root, true));
  }

  /** Cambia todos los '&' por "&amp;". */
  public static String escapeAmpersand(String text)
  {
    return text.replace("&", "&amp;");
  }

  /**
   * Escapa para XML '<', '>', '"' y los caracteres de control (salvo tabulador y saltos de
   * linea, como &#n;), y los '&' que no empiezan ya una entidad.
   */
  public static String escapeControlChars(String text)
  {
    if (text == null) return null;
    StringBuffer buffer = new StringBuffer(text.length() + 16);
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '<') buffer.append("&lt;");
      else if (c == '>') buffer.append("&gt;");
      else if (c == '"') buffer.append("&quot;");
      else if (c == '&' && !text.substring(i).matches("(?s)&(#[0-9]+|#x[0-9a-fA-F]+|[A-Za-z][A-Za-z0-9]*);.*"))
        buffer.append("&amp;");
      else if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') buffer.append("&#").append((int)c).append(';');
      else buffer.append(c);
    }
    return buffer.toString();
  }

  private static Document parse(InputSource source)
  {
    try
    {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
    }
    catch (ParserConfigurationException e)
    {
      throw new IllegalStateException(e.getMessage(), e);
    }
    catch (SAXException e)
    {
      throw new IllegalArgumentException("XML incorrecto: " + e.getMessage(), e);
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException("No se puede leer el XML: " + e.getMessage(), e);
    }
  }
}
