/*
 * Parses an incoming DOM request into a generated structure whose Data payload getData returns.
 * initialize, called from the constructor and from setDocument, builds the structure, registers an
 * arranger with the flags true, false on it and fills it from the document's root element. No
 * Session is written into the structure here.
 */
package com.cydenex.ocen.operacion.servlets;

public class CenOpeAltaEventosMixtosRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.operacion.servlets.ICenOpeAltaEventosMixtosRequest
{
  private com.cydenex.ocen.operacion.servlets.ICenOpeAltaEventosMixtosRequest.__CenOpeAltaEventosMixtos__ mainObject;

  public CenOpeAltaEventosMixtosRequestDOMImpl(final org.w3c.dom.Document value)
  {
    super(value);
    this.initialize();
  }

  public final void setDocument(final org.w3c.dom.Document value)
  {
    super.setDocument(value);
    // Replaces and refills the structure from the new document.
    this.initialize();
  }

  private void initialize()
  {
    this.mainObject = new com.cydenex.ocen.operacion.servlets.ICenOpeAltaEventosMixtosRequest.__CenOpeAltaEventosMixtos__();
    try
    {
      final isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject,true,false);
      this.mainObject.writeArranger(theArranger);
      theArranger.fillFromNode(this.getDocument().getDocumentElement());
    }
    catch (final isf.servlets.InvalidValueFormatException ex)
    {
      // Only the message survives in the RuntimeException; the caught exception is not chained as
      // its cause.
      throw new RuntimeException(ex.getMessage());
    }
  }

  public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
  {
    ((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
  }

  public com.cydenex.ocen.operacion.servlets.ICenOpeAltaEventosMixtosRequest.Data getData() throws isf.servlets.InvalidRequest
  {
    return this.mainObject.getData();
  }

}
