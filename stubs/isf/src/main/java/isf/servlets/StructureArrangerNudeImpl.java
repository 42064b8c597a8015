// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/**
 * The arranger of a structure bound to no document: its content lives in the structure alone.
 * Once the structure is an instance inside another one, a change is passed up to the arranger
 * of the structure holding it, so a document bound higher up sees it.
 */
public class StructureArrangerNudeImpl extends StructureArranger
{
  public StructureArrangerNudeImpl(ExchangeStructure structure)
  {
    super(structure);
  }

  protected void structureChanged()
  {
    ExchangeStructure parent = getStructure().parent();
    if (parent != null && parent.readArranger() != null)
    {
      parent.readArranger().structureChanged();
    }
  }
}
