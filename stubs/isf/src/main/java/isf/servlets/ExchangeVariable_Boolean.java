// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * A Boolean field. Text form: "true" or "false" (lower case, as written).
 */
public class ExchangeVariable_Boolean extends ExchangeVariable
{
  public ExchangeVariable_Boolean(String strName, String strDescription)
  {
    super(strName, strDescription);
  }

  public ExchangeVariable_Boolean(String strName, String strDescription, boolean bMandatory)
  {
    super(strName, strDescription, bMandatory);
  }

  protected Object parse(String text) throws InvalidValueFormatException
  {
    String t = text.trim();
    if (t.equals("true"))
    {
      return Boolean.TRUE;
    }
    if (t.equals("false"))
    {
      return Boolean.FALSE;
    }
    throw new InvalidValueFormatException("Invalid value format for field '" + getName() + "': " + text);
  }

  protected Object convert(Object value) throws InvalidResult
  {
    if (!(value instanceof Boolean))
    {
      throw wrongType(value);
    }
    return value;
  }
}
