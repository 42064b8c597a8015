/*
 * Parses an incoming DOM request into a generated structure and exposes its Fecha string through
 * getFecha. initialize, run by the constructor and by setDocument, creates the structure, binds an
 * arranger with the flags true, false and fills it from the root element. validateMandatoryFields
 * checks the parsed top-level fields through that arranger.
 */
package com.cydenex.ocen.operacion.servlets;

public class CenOpeAlarmIndispProcessTimerRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessTimerRequest
{
  private com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessTimerRequest.__CenOpeAlarmIndispProcessTimer__ mainObject;

  public CenOpeAlarmIndispProcessTimerRequestDOMImpl(final org.w3c.dom.Document value)
  {
    super(value);
    this.initialize();
  }

  public final void setDocument(final org.w3c.dom.Document value)
  {
    super.setDocument(value);
    this.initialize();
  }

  private void initialize()
  {
    this.mainObject = new com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessTimerRequest.__CenOpeAlarmIndispProcessTimer__();
    try
    {
      final isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject,true,false);
      this.mainObject.writeArranger(theArranger);
      // Reading the root element here is where a badly formatted value raises
      // InvalidValueFormatException.
      theArranger.fillFromNode(this.getDocument().getDocumentElement());
    }
    catch (final isf.servlets.InvalidValueFormatException ex)
    {
      // The wrapper keeps only the message text; the original exception is not set as its cause.
      throw new RuntimeException(ex.getMessage());
    }
  }

  public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
  {
    ((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
  }

  public String getFecha() throws isf.servlets.InvalidRequest
  {
    return this.mainObject.getFecha();
  }

}
