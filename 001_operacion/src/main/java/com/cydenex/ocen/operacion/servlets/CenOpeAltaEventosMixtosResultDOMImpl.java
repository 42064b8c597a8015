/*
 * Wraps a DOM result document with a generated structure that carries a Data payload. initialize,
 * run by both constructors and by setDocument, creates the structure, registers an arranger with
 * the flags false, true and attaches the root element. setData hands the payload to the structure;
 * no session setters are overridden.
 */
package com.cydenex.ocen.operacion.servlets;

public class CenOpeAltaEventosMixtosResultDOMImpl extends isf.servlets.ResultDOMImpl implements com.cydenex.ocen.operacion.servlets.ICenOpeAltaEventosMixtosResult
{
  private com.cydenex.ocen.operacion.servlets.ICenOpeAltaEventosMixtosResult.__CenOpeAltaEventosMixtos__ mainObject;

  public CenOpeAltaEventosMixtosResultDOMImpl() throws isf.servlets.InvalidResult
  {
    super();
    this.initialize();
  }
  
  public CenOpeAltaEventosMixtosResultDOMImpl(final org.w3c.dom.Document value) throws isf.servlets.InvalidResult
  {
    super(value);
    this.initialize();
  }

  public final void setDocument(final org.w3c.dom.Document value)
  {
    super.setDocument(value);
    // A Data payload set before this call belongs to the discarded structure and is not carried
    // over.
    this.initialize();
  }

  private void initialize()
  {
    this.mainObject = new com.cydenex.ocen.operacion.servlets.ICenOpeAltaEventosMixtosResult.__CenOpeAltaEventosMixtos__();
    final isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject,false,true);
    this.mainObject.writeArranger(theArranger);
    // Only attaches the root element; nothing is read from it into the structure.
    theArranger.setSourceNode(this.getDocument().getDocumentElement());
  }

  public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
  {
    ((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
  }

  public void setData(com.cydenex.ocen.operacion.servlets.ICenOpeAltaEventosMixtosResult.Data value) throws isf.servlets.InvalidResult
  {
    // Goes to the structure only; the base class is not updated.
    this.mainObject.setData(value);
  }

}
