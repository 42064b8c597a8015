// Stand-in for the isf framework (isf.servlets.gcqs), written from its callers.
package isf.servlets.gcqs;

import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.ResultDOMImpl;
import isf.servlets.User;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The answer of the query system: the rows of each query of a method, read when it is built,
 * {@code <content ...><Query name="QUERY"><Row><COLUMN>value</COLUMN>...</Row>...</Query>...</content>}.
 * A null value leaves its column out; dates are written "yyyy-MM-dd" (java.sql.Date) or
 * "yyyy-MM-dd HH:mm:ss", numbers in plain decimal form.
 */
public class ResultQuerySystemDOMImp extends ResultDOMImpl
{
  /**
   * @param vResults one Vector [query name, ResultSet] per query, as IExecutorMethod.getResults
   *                 gives them
   * @param vMaxNumberOfRecords one Integer per query, the most rows to read (0: all), as
   *                 IExecutorMethod.getMaxNumberOfRecords gives them
   */
  public ResultQuerySystemDOMImp(Country country, Language language, Method method, User user, String strSessionId,
                                 String strSessionAuthorityId, Vector vResults, Vector vMaxNumberOfRecords)
      throws InvalidResult
  {
    super();
    setCountry(country);
    setLanguage(language);
    setMethod(method);
    setUser(user);
    setSessionId(strSessionId);
    setSessionAuthorityId(strSessionAuthorityId);
    Document document = getDocument();
    try
    {
      for (int i = 0; i < vResults.size(); i++)
      {
        Vector query = (Vector)vResults.get(i);
        int max = (vMaxNumberOfRecords != null && i < vMaxNumberOfRecords.size())
                  ? ((Number)vMaxNumberOfRecords.get(i)).intValue() : 0;
        Element queryElement = document.createElement("Query");
        queryElement.setAttribute("name", (String)query.get(0));
        writeRows(document, queryElement, (ResultSet)query.get(1), max);
        document.getDocumentElement().appendChild(queryElement);
      }
    }
    catch (SQLException ex)
    {
      throw new InvalidResult(ex.toString());
    }
  }

  private static void writeRows(Document document, Element queryElement, ResultSet resultSet, int max)
      throws SQLException
  {
    ResultSetMetaData metaData = resultSet.getMetaData();
    int rows = 0;
    while ((max <= 0 || rows < max) && resultSet.next())
    {
      Element row = document.createElement("Row");
      for (int column = 1; column <= metaData.getColumnCount(); column++)
      {
        Object value = resultSet.getObject(column);
        if (value != null)
        {
          Element element = document.createElement(metaData.getColumnLabel(column));
          element.appendChild(document.createTextNode(text(value)));
          row.appendChild(element);
        }
      }
      queryElement.appendChild(row);
      rows++;
    }
  }

  private static String text(Object value)
  {
    if (value instanceof java.sql.Date)
    {
      return new SimpleDateFormat("yyyy-MM-dd").format((java.util.Date)value);
    }
    if (value instanceof java.util.Date)
    {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((java.util.Date)value);
    }
    if (value instanceof BigDecimal)
    {
      return ((BigDecimal)value).toPlainString();
    }
    return value.toString();
  }
}
