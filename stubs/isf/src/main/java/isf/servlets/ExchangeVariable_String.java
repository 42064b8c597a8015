// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/** A text field: the element text as it is. */
public class ExchangeVariable_String extends ExchangeVariable
{
  public ExchangeVariable_String(String strName, String strDescription)
  {
    super(strName, strDescription);
  }

  public ExchangeVariable_String(String strName, String strDescription, boolean bMandatory)
  {
    super(strName, strDescription, bMandatory);
  }

  protected Object parse(String text)
  {
    return text;
  }

  protected Object convert(Object value) throws InvalidResult
  {
    if (!(value instanceof String))
    {
      throw wrongType(value);
    }
    return value;
  }
}
