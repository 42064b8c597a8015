// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * The second generation of generated structures; it behaves as ExchangeStructure, but takes the
 * repeatable flag before the mandatory one.
 */
public class ExchangeStructure2 extends ExchangeStructure
{
  public ExchangeStructure2(String strName, boolean bRepeatable, boolean bMandatory)
  {
    super(strName, bMandatory, bRepeatable);
  }
}
