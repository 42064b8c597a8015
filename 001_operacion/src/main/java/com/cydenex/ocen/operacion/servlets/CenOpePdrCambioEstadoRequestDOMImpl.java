/*
 * Reads a state-change request from XML. On construction and on every setDocument, initialize
 * fills a fresh __CenOpePdrCambioEstado__ holder from the document root through
 * StructureArrangerDOMImpl and then copies the active session into it. Getters delegate to the
 * holder, and the existsX methods report whether a value can be read.
 */
package com.cydenex.ocen.operacion.servlets;

public
class CenOpePdrCambioEstadoRequestDOMImpl extends isf.servlets.RequestDOMImp implements ICenOpePdrCambioEstadoRequest {

  private ICenOpePdrCambioEstadoRequest.__CenOpePdrCambioEstado__ mainObject;

  public CenOpePdrCambioEstadoRequestDOMImpl(org.w3c.dom.Document document) {
    super(document);
    initialize();
  }

  /**
   * Final, so changing the document always rebuilds the holder from the new root.
   */
  public final void setDocument(org.w3c.dom.Document document) {
    super.setDocument(document);
    initialize();
  }

  private void initialize() {
    mainObject = new __CenOpePdrCambioEstado__();
    try {
      isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(arranger);
      arranger.fillFromNode(getDocument().getDocumentElement());

      isf.servlets.Request.ActiveSession activeSession = getActiveSession();
      mainObject.writeSession(new isf.servlets.Session(activeSession.getUser(),
                                                       activeSession.getCountry(),
                                                       activeSession.getLanguage(),
                                                       activeSession.getProfile(),
                                                       activeSession.getMethod(),
                                                       activeSession.getSessionId(),
                                                       activeSession.getSessionAuthorityId(),
                                                       activeSession.getIPAddress()));
    } catch (isf.servlets.InvalidValueFormatException e) {
      // Wrapped because initialize runs from the constructor and from setDocument, and neither
      // declares checked exceptions.
      throw new RuntimeException(e);
    } catch (isf.servlets.InvalidRequest e) {
      throw new RuntimeException(e);
    }
  }

  public void validateMandatoryFields()
    throws isf.servlets.MissingMandatoryFieldException,
           isf.servlets.InvalidValueFormatException {

    ((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public ICenOpePdrCambioEstadoRequest.ListaPdr getListaPdr() throws isf.servlets.InvalidRequest {
    return mainObject.getListaPdr();
  }

  /**
   * A null list and an InvalidRequest both count as absent.
   */
  public boolean existsListaPdr() {
    try {
       return ( getListaPdr() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  /**
   * A primitive long cannot be null, so the only way the holder can signal absence is by throwing
   * InvalidRequest.
   */
  public long getIdEstado() throws isf.servlets.InvalidRequest {
    return mainObject.getIdEstado();
  }

  /**
   * Presence depends solely on whether the getter throws. The returned value is discarded, so zero
   * counts as present.
   */
  public boolean existsIdEstado() {
    try {
       getIdEstado();
       return true;
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  public java.lang.String getObservaciones() throws isf.servlets.InvalidRequest {
    return mainObject.getObservaciones();
  }

  /**
   * As with the list, a null string and an InvalidRequest are both reported as absent.
   */
  public boolean existsObservaciones() {
    try {
       return ( getObservaciones() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

}
