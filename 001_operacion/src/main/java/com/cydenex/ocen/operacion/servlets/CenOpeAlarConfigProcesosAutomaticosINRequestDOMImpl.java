/*
 * Reads an incoming DOM request into a generated structure: initialize, run from the constructor
 * and from setDocument, binds an arranger to the structure, fills it from the root element and
 * stores on it a Session copied from the base class's active session. getConfig and existsConfig
 * read the parsed Config back, and validateMandatoryFields checks the top-level fields through the
 * same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.Session;

public class CenOpeAlarConfigProcesosAutomaticosINRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigProcesosAutomaticosINRequest
{
  private com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigProcesosAutomaticosINRequest.__CenOpeAlarConfigProcesosAutomaticosIN__ mainObject;

  public CenOpeAlarConfigProcesosAutomaticosINRequestDOMImpl(final org.w3c.dom.Document value)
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
    this.mainObject = new com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigProcesosAutomaticosINRequest.__CenOpeAlarConfigProcesosAutomaticosIN__();
    try
    {
      final isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(this.mainObject,true,false);
      this.mainObject.writeArranger(theArranger);
      // Fields are filled before the session is written, so a format error leaves initialize
      // before any Session is stored.
      theArranger.fillFromNode(this.getDocument().getDocumentElement());
      final isf.servlets.Request.ActiveSession activeSession = this.getActiveSession();
      this.mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
    }
    catch (final isf.servlets.InvalidValueFormatException ex)
    {
      // The checked exception is wrapped with its cause kept, because neither the constructor nor
      // setDocument declares it.
      throw new RuntimeException(ex);
    }
    catch (final isf.servlets.InvalidRequest ex)
    {
      throw new RuntimeException(ex);
    }
  }

  public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
  {
    ((isf.servlets.StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
  }

  public com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigProcesosAutomaticosINRequest.Config getConfig() throws isf.servlets.InvalidRequest
  {
    return this.mainObject.getConfig();
  }

  public boolean existsConfig()
  {
    // Returns false both when the Config is null and when reading it throws InvalidRequest.
    try
    {
      return this.getConfig() != null;
    }
    catch (isf.servlets.InvalidRequest e)
    {
      return false;
    }
  }

}
