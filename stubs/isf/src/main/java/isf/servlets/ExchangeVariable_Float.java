// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * A Float field. Text form: a number with a decimal point and no grouping, as Java's Float.toString writes it (e.g. 1250.75, or 1.0E-5 for very small or large values).
 */
public class ExchangeVariable_Float extends ExchangeVariable
{
  public ExchangeVariable_Float(String strName, String strDescription)
  {
    super(strName, strDescription);
  }

  public ExchangeVariable_Float(String strName, String strDescription, boolean bMandatory)
  {
    super(strName, strDescription, bMandatory);
  }

  protected Object parse(String text)
  {
    return Float.valueOf(text.trim());
  }

  protected Object convert(Object value) throws InvalidResult
  {
    if (!(value instanceof Number))
    {
      throw wrongType(value);
    }
    return Float.valueOf(((Number)value).floatValue());
  }
}
