// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * A Double field. Text form: a number with a decimal point and no grouping, as Java's Double.toString writes it (e.g. 1250.75, or 1.0E-5 for very small or large values).
 */
public class ExchangeVariable_Double extends ExchangeVariable
{
  public ExchangeVariable_Double(String strName, String strDescription)
  {
    super(strName, strDescription);
  }

  public ExchangeVariable_Double(String strName, String strDescription, boolean bMandatory)
  {
    super(strName, strDescription, bMandatory);
  }

  protected Object parse(String text)
  {
    return Double.valueOf(text.trim());
  }

  protected Object convert(Object value) throws InvalidResult
  {
    if (!(value instanceof Number))
    {
      throw wrongType(value);
    }
    return Double.valueOf(((Number)value).doubleValue());
  }
}
