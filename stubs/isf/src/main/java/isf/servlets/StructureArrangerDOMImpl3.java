// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

/** The DOM arranger the later generated requests use; it behaves as StructureArrangerDOMImpl. */
public class StructureArrangerDOMImpl3<T extends ExchangeStructure> extends StructureArrangerDOMImpl<T>
{
  public StructureArrangerDOMImpl3(T structure, boolean bRead, boolean bWrite)
  {
    super(structure, bRead, bWrite);
  }
}
