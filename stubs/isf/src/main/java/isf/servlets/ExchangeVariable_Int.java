// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * A Integer field. Text form: a whole number in decimal digits with an optional minus sign, e.g. -42.
 */
public class ExchangeVariable_Int extends ExchangeVariable
{
  public ExchangeVariable_Int(String strName, String strDescription)
  {
    super(strName, strDescription);
  }

  public ExchangeVariable_Int(String strName, String strDescription, boolean bMandatory)
  {
    super(strName, strDescription, bMandatory);
  }

  protected Object parse(String text)
  {
    return Integer.valueOf(text.trim());
  }

  protected Object convert(Object value) throws InvalidResult
  {
    if (!(value instanceof Number))
    {
      throw wrongType(value);
    }
    return Integer.valueOf(((Number)value).intValue());
  }
}
