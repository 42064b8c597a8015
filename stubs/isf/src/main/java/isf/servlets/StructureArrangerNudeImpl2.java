// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/** The arranger the later generated structures use; it behaves as StructureArrangerNudeImpl. */
public class StructureArrangerNudeImpl2 extends StructureArrangerNudeImpl
{
  public StructureArrangerNudeImpl2(ExchangeStructure structure)
  {
    super(structure);
  }
}
