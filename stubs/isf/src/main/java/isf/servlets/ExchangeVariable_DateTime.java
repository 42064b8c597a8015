// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A java.util.Date field holding a day and time of day on the 24-hour clock, e.g. 2012-10-01 17:30:00. Text form: "yyyy-MM-dd HH:mm:ss" in the server's time zone.
 */
public class ExchangeVariable_DateTime extends ExchangeVariable
{
  public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

  public ExchangeVariable_DateTime(String strName, String strDescription)
  {
    super(strName, strDescription);
  }

  public ExchangeVariable_DateTime(String strName, String strDescription, boolean bMandatory)
  {
    super(strName, strDescription, bMandatory);
  }

  protected Object parse(String text) throws InvalidValueFormatException
  {
    SimpleDateFormat format = new SimpleDateFormat(FORMAT);
    format.setLenient(false);
    String t = text.trim();
    ParsePosition position = new ParsePosition(0);
    Date date = format.parse(t, position);
    if (date == null || position.getIndex() != t.length())
    {
      throw new InvalidValueFormatException("Invalid value format for field '" + getName() + "': " + text);
    }
    return date;
  }

  protected String format(Object value)
  {
    return new SimpleDateFormat(FORMAT).format((Date)value);
  }

  protected Object convert(Object value) throws InvalidResult
  {
    if (!(value instanceof Date))
    {
      throw wrongType(value);
    }
    return value;
  }
}
