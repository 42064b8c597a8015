/*
 * Exposes a parsed XML request through typed getters. Both the constructor and setDocument call
 * initialize. It builds a fresh __CenOpePdpNuevaVersion__ holder, has a StructureArrangerDOMImpl
 * fill the holder from the document's root element, and then copies the active session into it.
 * Each getter delegates to that holder. Each existsX method wraps a getter and turns either a null
 * value or an InvalidRequest into false. validateMandatoryFields runs the arranger's check only
 * when a caller invokes it.
 */
package com.cydenex.ocen.operacion.servlets;

public
class CenOpePdpNuevaVersionRequestDOMImpl extends isf.servlets.RequestDOMImp implements ICenOpePdpNuevaVersionRequest {

  /**
   * Replaced on every initialize call, so a holder obtained before a later setDocument keeps the
   * old document's values.
   */
  private ICenOpePdpNuevaVersionRequest.__CenOpePdpNuevaVersion__ mainObject;

  /**
   * Parsing runs inside the constructor, so a malformed document surfaces here as an unchecked
   * RuntimeException wrapping the original cause.
   */
  public CenOpePdpNuevaVersionRequestDOMImpl(org.w3c.dom.Document document) {
    super(document);
    initialize();
  }

  /**
   * Final, so no subclass can skip the re-initialize. Swapping the document discards the old
   * holder and re-parses the new root element.
   */
  public final void setDocument(org.w3c.dom.Document document) {
    super.setDocument(document);
    initialize();
  }

  private void initialize() {
    mainObject = new __CenOpePdpNuevaVersion__();
    // Both checked exceptions are wrapped because neither the constructor nor setDocument declares
    // them.
    try {
      // The request side passes true, false to the arranger, while the result classes pass false,
      // true. Storing the arranger in the holder is what later lets validateMandatoryFields fetch
      // it back.
      isf.servlets.StructureArrangerDOMImpl arranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(arranger);
      // Values are read from the root element. If this throws, the session below is never written
      // and the failure escapes as a RuntimeException.
      arranger.fillFromNode(getDocument().getDocumentElement());

      // The session is written only after a successful fill. It is copied field by field into a
      // new Session, so the holder carries user, country, language, profile, method, both session
      // ids and the IP address alongside the parsed data.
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
      throw new RuntimeException(e);
    } catch (isf.servlets.InvalidRequest e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The cast holds because initialize always stores a StructureArrangerDOMImpl. Storing any other
   * arranger type would make this line throw ClassCastException.
   */
  public void validateMandatoryFields()
    throws isf.servlets.MissingMandatoryFieldException,
           isf.servlets.InvalidValueFormatException {

    ((isf.servlets.StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public ICenOpePdpNuevaVersionRequest.M1 getM1() throws isf.servlets.InvalidRequest {
    return mainObject.getM1();
  }

  /**
   * Every existsX in this class follows this pattern: true only when the getter returns non-null
   * without throwing. An invalid value therefore reads the same as an absent one.
   */
  public boolean existsM1() {
    try {
       return ( getM1() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  public ICenOpePdpNuevaVersionRequest.M2 getM2() throws isf.servlets.InvalidRequest {
    return mainObject.getM2();
  }

  public boolean existsM2() {
    try {
       return ( getM2() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  public ICenOpePdpNuevaVersionRequest.M3 getM3() throws isf.servlets.InvalidRequest {
    return mainObject.getM3();
  }

  public boolean existsM3() {
    try {
       return ( getM3() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  public ICenOpePdpNuevaVersionRequest.M4 getM4() throws isf.servlets.InvalidRequest {
    return mainObject.getM4();
  }

  public boolean existsM4() {
    try {
       return ( getM4() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  public ICenOpePdpNuevaVersionRequest.M5 getM5() throws isf.servlets.InvalidRequest {
    return mainObject.getM5();
  }

  public boolean existsM5() {
    try {
       return ( getM5() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  public ICenOpePdpNuevaVersionRequest.M6 getM6() throws isf.servlets.InvalidRequest {
    return mainObject.getM6();
  }

  public boolean existsM6() {
    try {
       return ( getM6() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  public ICenOpePdpNuevaVersionRequest.M7 getM7() throws isf.servlets.InvalidRequest {
    return mainObject.getM7();
  }

  public boolean existsM7() {
    try {
       return ( getM7() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  public ICenOpePdpNuevaVersionRequest.M8 getM8() throws isf.servlets.InvalidRequest {
    return mainObject.getM8();
  }

  public boolean existsM8() {
    try {
       return ( getM8() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  public ICenOpePdpNuevaVersionRequest.M9 getM9() throws isf.servlets.InvalidRequest {
    return mainObject.getM9();
  }

  public boolean existsM9() {
    try {
       return ( getM9() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  public ICenOpePdpNuevaVersionRequest.M10 getM10() throws isf.servlets.InvalidRequest {
    return mainObject.getM10();
  }

  public boolean existsM10() {
    try {
       return ( getM10() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  public ICenOpePdpNuevaVersionRequest.M11 getM11() throws isf.servlets.InvalidRequest {
    return mainObject.getM11();
  }

  public boolean existsM11() {
    try {
       return ( getM11() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  public ICenOpePdpNuevaVersionRequest.M12 getM12() throws isf.servlets.InvalidRequest {
    return mainObject.getM12();
  }

  public boolean existsM12() {
    try {
       return ( getM12() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

  /**
   * IdPdp is a boxed Long, so it can signal absence as null, which is the case existsIdPdp checks
   * for.
   */
  public java.lang.Long getIdPdp() throws isf.servlets.InvalidRequest {
    return mainObject.getIdPdp();
  }

  public boolean existsIdPdp() {
    try {
       return ( getIdPdp() != null );
    } catch(isf.servlets.InvalidRequest e) {
      return false;
    }
  }

}
