// Stand-in for the isf framework (isf.servlets.gcqs), written from its callers.
package isf.servlets.gcqs;

import isf.servlets.RequestDOMImp;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A request to the query system: which query method to run and the arguments of each of its
 * queries, in the form
 * {@code <content ...><Query><method>NAME</method><ArgumentList><argument value="57"/>...</ArgumentList>...</Query></content>}
 * (one ArgumentList per query of the method, in order); an array argument holds its values as
 * children, {@code <argument><value>72002</value><value>72003</value></argument>}.
 */
public class RequestQuerySystem extends RequestDOMImp
{
  public RequestQuerySystem(Document document)
  {
    super(document);
  }

  /** The name of the query method (the text of Query/method), or null when absent. */
  public String getQueryMethodName()
  {
    Element method = child(query(), "method");
    return method == null ? null : method.getTextContent().trim();
  }

  /**
   * The argument blocks: a Vector with one Vector per ArgumentList, holding the value of each of
   * its arguments as a String (a String[] of the texts of its value children when it has any).
   */
  public Vector getArgumentList()
  {
    Vector blocks = new Vector();
    Element query = query();
    for (Node list = query == null ? null : query.getFirstChild(); list != null; list = list.getNextSibling())
    {
      if (list.getNodeType() == Node.ELEMENT_NODE && list.getNodeName().equals("ArgumentList"))
      {
        Vector block = new Vector();
        for (Node argument = list.getFirstChild(); argument != null; argument = argument.getNextSibling())
        {
          if (argument.getNodeType() == Node.ELEMENT_NODE && argument.getNodeName().equals("argument"))
          {
            Vector values = new Vector();
            for (Node value = argument.getFirstChild(); value != null; value = value.getNextSibling())
            {
              if (value.getNodeType() == Node.ELEMENT_NODE && value.getNodeName().equals("value"))
              {
                values.add(value.getTextContent());
              }
            }
            block.add(values.isEmpty() ? ((Element)argument).getAttribute("value") : values.toArray(new String[0]));
          }
        }
        blocks.add(block);
      }
    }
    return blocks;
  }

  private Element query()
  {
    return child(getDocument().getDocumentElement(), "Query");
  }

  /** The first child element of that name, or null. */
  protected static Element child(Element parent, String name)
  {
    for (Node node = parent == null ? null : parent.getFirstChild(); node != null; node = node.getNextSibling())
    {
      if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals(name))
      {
        return (Element)node;
      }
    }
    return null;
  }
}
