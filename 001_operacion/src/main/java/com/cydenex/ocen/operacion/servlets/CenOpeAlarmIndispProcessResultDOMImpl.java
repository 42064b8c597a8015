/*
 * Result-side counterpart of the process request: initialize binds an arranger to a fresh
 * structure and attaches the document's root element, while setFecha and setReady pass their
 * values straight to that structure. No session setters are overridden, so this class never writes
 * a Session into the structure.
 */
package com.cydenex.ocen.operacion.servlets;

public class CenOpeAlarmIndispProcessResultDOMImpl extends isf.servlets.ResultDOMImpl implements com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessResult
{
  private com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessResult.__CenOpeAlarmIndispProcess__ mainObject;

  public CenOpeAlarmIndispProcessResultDOMImpl() throws isf.servlets.InvalidResult
  {
    super();
    this.initialize();
  }
  
  public CenOpeAlarmIndispProcessResultDOMImpl(final org.w3c.dom.Document value) throws isf.servlets.InvalidResult
  {
    super(value);
    this.initialize();
  }

  public final void setDocument(final org.w3c.dom.Document value)
  {
    super.setDocument(value);
    // A new structure replaces the old one, so Fecha and Ready values set earlier are not carried
    // over.
    this.initialize();
  }

  private void initialize()
  {
    this.mainObject = new com.cydenex.ocen.operacion.servlets.ICenOpeAlarmIndispProcessResult.__CenOpeAlarmIndispProcess__();
    final isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject,false,true);
    this.mainObject.writeArranger(theArranger);
    // Only attaches the root element; no content is read from it.
    theArranger.setSourceNode(this.getDocument().getDocumentElement());
  }

  public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
  {
    ((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
  }

  public void setFecha(java.lang.String value) throws isf.servlets.InvalidResult
  {
    this.mainObject.setFecha(value);
  }

  public void setReady(long value) throws isf.servlets.InvalidResult
  {
    // ready is a long and is handed over as given; no range is checked here.
    this.mainObject.setReady(value);
  }

}
