/*
 * Reads a deletion request whose data holds a repeated Eliminar entry. On construction and on each
 * setDocument, initialize fills a fresh __CenOpePdrEliminar__ holder from the document root and
 * copies the active session into it. Callers read getEliminarCount and then fetch each entry by
 * index.
 */
package com.cydenex.ocen.operacion.servlets;

public
class CenOpePdrEliminarRequestDOMImpl extends isf.servlets.RequestDOMImp implements ICenOpePdrEliminarRequest {

  private ICenOpePdrEliminarRequest.__CenOpePdrEliminar__ mainObject;

  public CenOpePdrEliminarRequestDOMImpl(org.w3c.dom.Document document) {
    super(document);
    initialize();
  }

  public final void setDocument(org.w3c.dom.Document document) {
    super.setDocument(document);
    initialize();
  }

  private void initialize() {
    mainObject = new __CenOpePdrEliminar__();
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
      // Wrapped because neither the constructor nor setDocument declares checked exceptions.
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

  /**
   * Gives the bound for indexes passed to getEliminar. Any range checking on the index is left to
   * the holder.
   */
  public int getEliminarCount() throws isf.servlets.InvalidRequest {
    return mainObject.getEliminarCount();
  }

  public ICenOpePdrEliminarRequest.Eliminar getEliminar(int index) throws isf.servlets.InvalidRequest {
    return mainObject.getEliminar(index);
  }

  /**
   * Unlike the other existsX methods in these classes, this one has no catch. The holder's
   * existsEliminar can therefore throw no checked InvalidRequest.
   */
  public boolean existsEliminar() {
    return mainObject.existsEliminar();
  }

}
