/*
 * Parses an incoming DOM request into a generated structure whose Execute payload getExecute
 * returns. initialize, called from the constructor and from setDocument, binds an arranger with
 * the flags true, false and fills the structure from the root element. Unlike the config IN
 * request, no Session is written into the structure.
 */
package com.cydenex.ocen.operacion.servlets;

public class CenOpeAlarmIndispProcessRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessRequest
{
  private com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessRequest.__CenOpeAlarmIndispProcess__ mainObject;

  public CenOpeAlarmIndispProcessRequestDOMImpl(final org.w3c.dom.Document value)
  {
    super(value);
    this.initialize();
  }

  public final void setDocument(final org.w3c.dom.Document value)
  {
    super.setDocument(value);
    // The structure is rebuilt and refilled from the new document.
    this.initialize();
  }

  private void initialize()
  {
    this.mainObject = new com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessRequest.__CenOpeAlarmIndispProcess__();
    try
    {
      final isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject,true,false);
      this.mainObject.writeArranger(theArranger);
      theArranger.fillFromNode(this.getDocument().getDocumentElement());
    }
    catch (final isf.servlets.InvalidValueFormatException ex)
    {
      // Only the message goes into the RuntimeException; the original exception is not attached as
      // its cause, so its stack trace is not kept.
      throw new RuntimeException(ex.getMessage());
    }
  }

  public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
  {
    ((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
  }

  public com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessRequest.Execute getExecute() throws isf.servlets.InvalidRequest
  {
    return this.mainObject.getExecute();
  }

}
