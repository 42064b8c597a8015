package com.cydenex.ocen.util;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.xml.DOMHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implements the Result.java interface for database query results:
 * CREATES THE ROOT NODE QUERYRESULT;
 * CREATES THE SUBNODES: QUERYRESULT←ROW←ALL THE ATTRIBUTES OF THE ROW.
 */
public class ResultDBQueryDOMImpl extends ResultDOMImpl implements Result
{

  protected Element ls_rootNode = null;
  /**
   * Blank conctructor
   * 
   */
  public ResultDBQueryDOMImpl() throws InvalidResult {
    super();
    // DOM arranging methods for this object.
    //  1. Creates the root node.
    ls_rootNode = getDocument().createElement("QueryResult");
    
    // 2. Appends the Root node to the main element.
    getContentNode().appendChild(ls_rootNode);
  }	

  /**
   * Overloaded constructor.
   *
   */
  public ResultDBQueryDOMImpl(Document document) throws InvalidResult {
    super(document);
    // DOM arranging methods for this object.
    //  1. Creates the root node.
    ls_rootNode = getDocument().createElement("QueryResult");
    
    // 2. Appends the Root node to the main element.
    getContentNode().appendChild(ls_rootNode);

  }
  
 
  /**
   * Sets the underlying DOM document.
   */
  public final void setDocument(Document document) 
  {
    super.setDocument(document);
  }

  
  /**
   * Validates the mandatory fields of the document.
   */  
  public void validateMandatoryFields()
    throws MissingMandatoryFieldException, InvalidValueFormatException
  {

    // At this implementation, this object always has the mandatory fields.
    
  }

	/**
	 * This method adds a field to the DOM as an attribute of the ROW node given by order.
   * If the root node does not yet contain that many rows, one new ROW node is appended.
   * 
	 * @param queryFieldName name of the field returned in this SQL query.
   * @param queryFieldValue value of that field.
	 * @param order 1-based position of the row this field belongs to. 
   * 
   * @throws Exception if the row at the given order cannot be reached by appending
   *         at most one new row.
	 * 
	 */
	public void setDBQueryField(String queryFieldName, String queryFieldValue, int order)
    throws Exception
	{
    Element nodoActual=null;
    int numNodos=0;
    Exception e=new Exception("Incoherent DOM detected, while attempting construct new Node.");
    
    // This method features checking for new nodes:
    // a. Calculates the length quantity of nodes actually contained at the root node.
    numNodos=ls_rootNode.getChildNodes().getLength();
    // b. If the child nodes are not equal to the requested order, then a
    //    new node should be added.
    if(numNodos!=order)
    {// Creates a new Node
      Element tempElement=null;
      
			tempElement=getDocument().createElement("ROW");
			ls_rootNode.appendChild(tempElement);
    }// Creates a new Node
		
    // ......c. After all this checks, if the next order (provided on the call) is not equal 
    // to the actual order, then throw the exception.
    numNodos=ls_rootNode.getChildNodes().getLength();
    if(numNodos!= order)
      throw e;
    
    // d. Change the actual node, for that one indicated by the argument order.
    nodoActual=(Element)ls_rootNode.getChildNodes().item((order)-1);
    
    // e. Set the attribute found as the parameter values.
    nodoActual.setAttribute(queryFieldName,queryFieldValue);
	}
  
  
  
  
  
 	/**
	 * Another possibility. This method parses a string with XML contents and
	 * appends it to the root node.
   * 
	 * @param queryTag the string containing the XML contents to append. 
	 * @param order the order of these row (not used).
   * 
   * @throws Exception if the contents cannot be parsed or appended.
	 */
	public void setDBQueryField2(String queryTag, int order)
    throws Exception
	{
    DOMHelper.cloneStringDOMContentsIntoNode(queryTag,ls_rootNode);// Appends and parses
  }
  
  
  
}// END OF ResultDBQueryDOMImpl class.
