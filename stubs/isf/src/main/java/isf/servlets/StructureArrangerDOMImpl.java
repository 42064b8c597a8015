// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The arranger of a top-most structure bound to a DOM element. Requests read it
 * (bRead: fillFromNode parses the element into the structure); results, and requests built to be
 * sent, write it (bWrite:
 * setSourceNode binds the element, which is rewritten from the structure, and renamed after it,
 * whenever its document is asked for after a change). A structure is an element: its simple
 * definitions are child elements holding the value as text (one element per value), its fields
 * (appendFields) are attributes, and each instance of a complex definition is a child element
 * named by that structure; a structure holding a single value (innerField) has it as its own
 * text. Values take the text forms of their ExchangeVariable classes;
 * elements and attributes of other names are ignored.
 */
public class StructureArrangerDOMImpl<T extends ExchangeStructure> extends StructureArranger
{
  /** Key of the arranger in the user data of the element it writes. */
  static final String USER_DATA_KEY = "isf.servlets.StructureArranger";

  private final boolean read;
  private final boolean write;
  private Node sourceNode;
  private boolean changed;
  /** Given no element to read (a request over no document): the structure's reads are InvalidRequest. */
  boolean noNode;

  /** An arranger that both reads and writes. */
  public StructureArrangerDOMImpl(T structure)
  {
    this(structure, true, true);
  }

  public StructureArrangerDOMImpl(T structure, boolean bRead, boolean bWrite)
  {
    super(structure);
    this.read = bRead;
    this.write = bWrite;
  }

  public Node getSourceNode()
  {
    return sourceNode;
  }

  /** Binds the element the structure is written to. */
  public void setSourceNode(Node node)
  {
    this.sourceNode = node;
    if (write)
    {
      node.setUserData(USER_DATA_KEY, this, null);
      changed = true;
    }
  }

  /**
   * Reads the structure from the children of the element; with bWrite the element is also bound,
   * as by setSourceNode, and rewritten when its document is asked for after a change (a request
   * built to be sent).
   */
  public void fillFromNode(Node node) throws InvalidValueFormatException
  {
    this.sourceNode = node;
    noNode = node == null;
    if (read && !noNode)
    {
      fill(getStructure(), node);
    }
    if (write && !noNode)
    {
      node.setUserData(USER_DATA_KEY, this, null);
    }
  }

  /** Checks the mandatory fields and structures, from the top-most structure down. */
  public void validateTopMostStruct() throws MissingMandatoryFieldException, InvalidValueFormatException
  {
    getStructure().validateMandatoryFields();
  }

  protected void structureChanged()
  {
    changed = true;
  }

  /** Rewrites the bound element if the structure changed since it was last written. */
  void writeToNode()
  {
    if (!write || !changed || sourceNode == null)
    {
      return;
    }
    Element element = (Element)sourceNode;
    if (!element.getNodeName().equals(getStructure().name()))
    {
      element = (Element)element.getOwnerDocument().renameNode(element, null, getStructure().name());
      sourceNode = element;
    }
    while (element.getFirstChild() != null)
    {
      element.removeChild(element.getFirstChild());
    }
    write(getStructure(), element);
    changed = false;
  }

  private static void fill(ExchangeStructure structure, Node node) throws InvalidValueFormatException
  {
    for (int i = 0; i < structure.fields.length; i++)
    {
      Node attribute = node.getAttributes().getNamedItem(structure.fields[i].getName());
      if (attribute != null)
      {
        structure.fields[i].addText(attribute.getNodeValue());
      }
    }
    StringBuilder text = new StringBuilder();
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
      {
        text.append(child.getNodeValue());
      }
      if (child.getNodeType() != Node.ELEMENT_NODE)
      {
        continue;
      }
      String name = child.getNodeName();
      ExchangeVariable variable = findVariable(structure.simpleDefinitions, name);
      if (variable != null)
      {
        variable.addText(child.getTextContent());
        continue;
      }
      for (int i = 0; i < structure.complexDefinitions.length; i++)
      {
        ExchangeStructure definition = structure.complexDefinitions[i];
        if (definition.name().equals(name))
        {
          ExchangeStructure instance = definition.newInstance();
          fill(instance, child);
          definition.instances().add(instance);
          break;
        }
      }
    }
    if (structure.innerField != null)
    {
      structure.innerField.addText(text.toString());
    }
  }

  private static ExchangeVariable findVariable(ExchangeVariable[] variables, String name)
  {
    for (int i = 0; i < variables.length; i++)
    {
      if (variables[i].getName().equals(name))
      {
        return variables[i];
      }
    }
    return null;
  }

  private static void write(ExchangeStructure structure, Element element)
  {
    Document document = element.getOwnerDocument();
    if (structure.innerField != null && structure.innerField.getValueCount() > 0)
    {
      element.appendChild(document.createTextNode(structure.innerField.format(structure.innerField.firstValue())));
    }
    for (int i = 0; i < structure.fields.length; i++)
    {
      ExchangeVariable field = structure.fields[i];
      if (field.getValueCount() > 0)
      {
        element.setAttribute(field.getName(), field.format(field.firstValue()));
      }
      else
      {
        element.removeAttribute(field.getName());
      }
    }
    for (int i = 0; i < structure.simpleDefinitions.length; i++)
    {
      ExchangeVariable variable = structure.simpleDefinitions[i];
      List values = variable.values();
      for (int j = 0; j < values.size(); j++)
      {
        Element child = document.createElement(variable.getName());
        child.appendChild(document.createTextNode(variable.format(values.get(j))));
        element.appendChild(child);
      }
    }
    for (int i = 0; i < structure.complexDefinitions.length; i++)
    {
      ExchangeStructure definition = structure.complexDefinitions[i];
      List instances = definition.instances();
      for (int j = 0; j < instances.size(); j++)
      {
        Element child = document.createElement(definition.name());
        write((ExchangeStructure)instances.get(j), child);
        element.appendChild(child);
      }
    }
  }
}
