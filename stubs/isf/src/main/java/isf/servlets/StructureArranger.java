// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * Binds an ExchangeStructure to where its content is read from or written to. The structure
 * tells its arranger each time a field or an instance list changes.
 */
public abstract class StructureArranger
{
  private final ExchangeStructure structure;

  protected StructureArranger(ExchangeStructure structure)
  {
    this.structure = structure;
  }

  public ExchangeStructure getStructure()
  {
    return structure;
  }

  /** A field (attribute) of the structure changed. */
  public void updateField(ExchangeVariable variable) throws InvalidResult
  {
    structureChanged();
  }

  /** A simple definition of the structure changed. */
  public void updateSimpleStructure(ExchangeVariable variable) throws InvalidResult
  {
    structureChanged();
  }

  /** The instances of a complex definition of the structure changed. */
  public void updateComplexStructure(ExchangeStructure definition) throws InvalidResult
  {
    structureChanged();
  }

  /** Some content of the structure changed. */
  protected abstract void structureChanged();
}
