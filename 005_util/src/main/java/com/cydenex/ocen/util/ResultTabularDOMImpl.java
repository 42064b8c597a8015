package com.cydenex.ocen.util;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.DateConverse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
  **DESCRIPTION** Generate a Result XML DOM with a subtree with Tables.<BR>

  The idea is having a method to write whole SQL query results into a Result <Table>
  subtree.
  <BR>
  Database query:<BR>
  SELECT field1, field2, field3 FROM table1 where something<BR>
  
  <Table Id="table1">
    <Row field1="" field2="" field3="" />
    <Row field1="" field2="" field3="" />
  </Table>

  The Result will be formed with Table nodes, with one id attribute for each node, and with
  many row nodes. The row attributes will have the name of the field name and its corresponding value.<BR>
 */
public class ResultTabularDOMImpl extends ResultDOMImpl implements Result
{
  protected List<Element> lstTableNodes=new ArrayList<Element>();
  
  
  /** By default <Table Id="tableId"> XML tree will be generated.*/
  private String tableNodeName="Table";
  private String tableAttrId="Id";
  private String rowNodeName="Row";
  
  
  /**
   * Blank conctructor
   * 
   */
  public ResultTabularDOMImpl() throws InvalidResult {
    super();
  }	

  /**
   * Overloaded constructor.
   *
   */
  public ResultTabularDOMImpl(Document document) throws InvalidResult {
    super(document);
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
    // No mandatory fields on this object. Not need to validate something.
  }

  
	/**
	 * This method adds a Table Node without id to this DOM.
	 * @return the last table node index added. Positive <code>int</code>.
	 */
	public int addTable()
  {
    return addTable(null);
  }
  
  
  
	/**
	 * This method adds a Table Node with id if provided to this DOM.
	 * @return the last table node index added. Positive <code>int</code>.
	 */
	public int addTable(String tableId)
	{
    int tableIndex=-1;
    
    lstTableNodes.add(getDocument().createElement(tableNodeName));
    tableIndex=lstTableNodes.size()-1;

    // Appends the table node to the main element.
    getContentNode().appendChild(lstTableNodes.get(tableIndex));
    
    if(tableId!=null) setTableAttribute(tableIndex, tableAttrId, tableId);
    
    return tableIndex;
	}

  /**
	 * This method adds a Table Node with id if provided, and one row for each element
   * of lstRows, with the given columns.
	 * @return the last table node index added. Positive <code>int</code>.
	 */
	public int addTable(String tableId,
                      List<String> lstColumns,
                      List<List<Object>> lstRows)
	{
    int tableIndex=-1;
    
    tableIndex=addTable(tableId);
    for(int i=0; i<lstRows.size(); i++) addRow(tableIndex, lstColumns, lstRows.get(i));
    return tableIndex;
	}
  
  
  /**
	 * Method to add a new Row to the Table Node indicated.
   * This node need not to be full with information and will be returned to
   * wait for columns or for new rows.
   * @param tableIndex Table node where to add row.
	 * @return the last row node index added. Positive <code>int</code>, or -1 for invalid
   * query in tableIndex.
	 */
	public int addRow(int tableIndex)
	{
    Element tableNode=null;
    int rowIndex=-1;

    try
    {
      tableNode=lstTableNodes.get(tableIndex);
      tableNode.appendChild(getDocument().createElement(rowNodeName));
      rowIndex=tableNode.getChildNodes().getLength()-1;
    }
    catch(Exception e){}
    return rowIndex;
 	}
  
  
  /**
	 * Method to add a new row to the indicated node, filling all the columns at the same time.
   * @param tableIndex Table node where to add row.
   * @param lstColumns List of columns defined for all the table rows.
   * @param lstValues values for columns.
	 */
	public int addRow(int tableIndex, List<String> lstColumns, List<Object> lstValues)
	{
    int rowIndex=-1;
    try
    {
      rowIndex=addRow(tableIndex);
      for(int i=0; i<Math.min(lstColumns.size(),lstValues.size());i++)
        addColumn(tableIndex, rowIndex, lstColumns.get(i), lstValues.get(i));
    }
    catch(Exception e){}
    return rowIndex;
 	}
	
  /**
	 * Method to add a new column to the indicated row node.
   * @param tableIndex Table node index where to work at root-level nodes.
   * @param rowIndex Row node index where to work at 1st-level nodes.
   * @param colName name of the field or column adding.
   * @param colValue value for columns.
	 */
	public void addColumn(int tableIndex, int rowIndex, String colName, Object colValue)
	{
    Element rowNode=null;
    try
    {
      rowNode=(Element)(lstTableNodes.get(tableIndex).getChildNodes().item(rowIndex));
      rowNode.setAttribute(CenXMLHelper.escapeNode(colName), getValueStr(colValue));
    }
    catch(Exception e){}
	}
  
  
  /**
 	 * This method sets an atribute to any of this RESULT tables at this DOM.
 	 * The attribute name is escaped to be a valid XML name.
   * @param iTableIndex the index of the table to set this attribute. Use addTable get ids.
   * @param attrName the attribute name. 
   * @param attrValue the new value for this attribute.
 	 */
 	public void setTableAttribute(int iTableIndex, String attrName, Object attrValue)
 	{
    try{lstTableNodes.get(iTableIndex).setAttribute(CenXMLHelper.escapeNode(attrName), getValueStr(attrValue));}catch(Exception e){}
 	}
  
  /**
   * This method allows to change the Table Node names for tables added afterwards.
   * @param tableNodeName the new tagname.
   */
  public void changeTableNodeName(String tableNodeName)
  {
    this.tableNodeName=CenXMLHelper.escapeNode(tableNodeName);
  }
  
  
  /**
   * This method allows changing the name of the attribute holding the table id.
   * @param tableAttrId name of the table attribute Id='*' containing the id.
   */
  public void changeAttrId(String tableAttrId)
  {
    this.tableAttrId=CenXMLHelper.escapeNode(tableAttrId);
  }
  
  
  /**
   * This method allows changing the name of the row nodes.
   * @param rowNodeName name of the rows of the table.
   */
  public void changeRowNodeName(String rowNodeName)
  {
    this.rowNodeName=CenXMLHelper.escapeNode(rowNodeName);
  }
  
  
  /**
   * Searches the first table, from startIndex on, having the given id.
   * @param startIndex index of the first table to check.
   * @param tableId searching what table has this id.
   * @return the index is -1 if no table is found with that index, or is the index a number 0 and upper.
   */
  public int findTableIndexFromId(int startIndex, String tableId)
  {
    int tableIndex=-1;
    
    for(int i=startIndex; i<lstTableNodes.size() && tableIndex==-1; i++)
    {
      if(tableId.equals(lstTableNodes.get(i).getAttribute(tableAttrId)))
        tableIndex=i;
    }
    return tableIndex;
  }
  
  
  /**
   * Searches the first table, from startIndex on, having the given tag name.
   * @param startIndex index of the first table to check.
   * @param tableNodeName searching what table has this same Tag Name.
   * @return the index is -1 if no table is found with that index, or is the index a number 0 and upper.
   */
  public int findTableIndexFromName(int startIndex, String tableNodeName)
  {
    int tableIndex=-1;
    
    for(int i=startIndex; i<lstTableNodes.size() && tableIndex==-1; i++)
    {
      // Table nodes are created without namespace, so their local name is null
      if(tableNodeName.equals(lstTableNodes.get(i).getTagName()))
        tableIndex=i;
    }
    
    return tableIndex;
  }
  
  
  /**
   * Obtains the String representation of the object value.
   * Date objects are formatted as yyyy-MM-dd HH:mm:ss, others use toString().
   * @param obj value to convert; null gives an empty string.
   * @return the string representation.
   */
  public String getValueStr(Object obj)
  {
    String value=null;
    
    if(obj==null) value="";
    else if(obj instanceof Date) value=DateConverse.dateToString_yyyy_MM_dd_HHmmss((Date)obj);
    else value=obj.toString();
    return value;
  }
  
}// END OF ResultTabularDOMImpl class.
