/*
 * Reads an insert request whose payload is a single cause. initialize builds the holder and fills
 * it from the document's root element. It then copies all eight fields of the active session into
 * the holder, so the holder carries both the payload and the caller's context.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInsertCauseRequestDOMImpl extends RequestDOMImp implements ICenOpeInsertCauseRequest {

private ICenOpeInsertCauseRequest.__CenOpeInsertCause__ mainObject;
   
  public CenOpeInsertCauseRequestDOMImpl(Document document) {
    super(document);
    initialize();
  }
  
  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }
  
  /**
   * Both checked failures, a bad value format while filling and InvalidRequest from the session
   * lookup, are wrapped with the original exception as cause, so construction and setDocument
   * throw unchecked. Because the session is copied after filling, a fill failure stops before any
   * session is written.
   */
  private void initialize(){
    try {
      mainObject = new ICenOpeInsertCauseRequest.__CenOpeInsertCause__();
      final StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(arranger);
      arranger.fillFromNode(getDocument().getDocumentElement());
      final isf.servlets.Request.ActiveSession session = getActiveSession();
      mainObject.writeSession(new isf.servlets.Session(
        session.getUser(), session.getCountry(), session.getLanguage(),
        session.getProfile(), session.getMethod(), session.getSessionId(),
        session.getSessionAuthorityId(), session.getIPAddress()
      ));
    }catch(InvalidValueFormatException e){
      throw new RuntimeException(e);
    }catch(InvalidRequest e){
      throw new RuntimeException(e);
    }
  }
  
public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
}
    public Cause getCause()
    throws InvalidRequest{
        return mainObject.getCause();
    }
    /**
     * False both when getCause throws and when it returns null.
     */
    public boolean existsCause(){
        try{
            return getCause() != null;
        }catch(InvalidRequest e){
             return false;
        }
    }
    
}
