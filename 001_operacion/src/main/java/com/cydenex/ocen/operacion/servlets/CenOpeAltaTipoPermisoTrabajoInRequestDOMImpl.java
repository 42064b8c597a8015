/*
 * Parses an incoming DOM request into a generated structure whose Data payload getData returns.
 * initialize, invoked by the constructor and by setDocument, creates the structure, binds an
 * arranger with the flags true, false to it and fills it from the root element.
 * validateMandatoryFields runs the arranger's top-level check; no Session is stored in the
 * structure.
 */
package com.cydenex.ocen.operacion.servlets;

public class CenOpeAltaTipoPermisoTrabajoInRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.operacion.servlets.ICenOpeAltaTipoPermisoTrabajoInRequest
{
  private com.cydenex.ocen.operacion.servlets.ICenOpeAltaTipoPermisoTrabajoInRequest.__CenOpeAltaTipoPermisoTrabajoIn__ mainObject;

  public CenOpeAltaTipoPermisoTrabajoInRequestDOMImpl(final org.w3c.dom.Document value)
  {
    super(value);
    this.initialize();
  }

  public final void setDocument(final org.w3c.dom.Document value)
  {
    super.setDocument(value);
    // Rebuilds and refills the structure from the new document.
    this.initialize();
  }

  private void initialize()
  {
    this.mainObject = new com.cydenex.ocen.operacion.servlets.ICenOpeAltaTipoPermisoTrabajoInRequest.__CenOpeAltaTipoPermisoTrabajoIn__();
    try
    {
      final isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject,true,false);
      this.mainObject.writeArranger(theArranger);
      theArranger.fillFromNode(this.getDocument().getDocumentElement());
    }
    catch (final isf.servlets.InvalidValueFormatException ex)
    {
      // The RuntimeException carries only the message, not the caught exception as its cause.
      throw new RuntimeException(ex.getMessage());
    }
  }

  public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
  {
    ((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
  }

  public com.cydenex.ocen.operacion.servlets.ICenOpeAltaTipoPermisoTrabajoInRequest.Data getData() throws isf.servlets.InvalidRequest
  {
    return this.mainObject.getData();
  }

}
