/*
 * Wraps an incoming request document as typed data. On construction and on every setDocument,
 * initialize builds a new __CenOpePaDiBloqueos__ and has a StructureArrangerDOMImpl fill it from
 * the root element. It then attaches a Session copied from the active session. Callers read the
 * parsed Global through getGlobal, test for it with existsGlobal, and check it with
 * validateMandatoryFields, which uses the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaDiBloqueosRequestDOMImpl
       extends  RequestDOMImp
       implements ICenOpePaDiBloqueosRequest
{
  /**
   * A new object is made on every initialize, so nothing parsed from an earlier document survives
   * setDocument.
   */
  private __CenOpePaDiBloqueos__ mainObject;

  public CenOpePaDiBloqueosRequestDOMImpl(Document document){
    super(document);
    initialize();
  }

  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }

  private void initialize(){
    mainObject = new __CenOpePaDiBloqueos__();
    // Format and request errors from parsing or from the session lookup are wrapped in
    // RuntimeException, so neither the constructor nor setDocument declares checked exceptions.
    try{
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(arranger);
      arranger.fillFromNode(getDocument().getDocumentElement());
      Request.ActiveSession as = getActiveSession();
      // The Session takes the eight active-session values in this order; they are read after the
      // document has been filled.
      mainObject.writeSession( new Session(as.getUser(),as.getCountry(),as.getLanguage(),as.getProfile(),as.getMethod(),as.getSessionId(),as.getSessionAuthorityId(),as.getIPAddress()));
    }catch(InvalidValueFormatException ex){
      throw new RuntimeException(ex);
    }catch(InvalidRequest ex){
      throw new RuntimeException(ex);
    }
  }

  public void validateMandatoryFields()
         throws MissingMandatoryFieldException, InvalidValueFormatException {
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  public ICenOpePaDiBloqueosRequest.Global getGlobal() throws InvalidRequest {
    return(mainObject.getGlobal());
  }

    public boolean existsGlobal() {
 try{
   // Returns false both when the Global is null and when reading it throws InvalidRequest.
   return(getGlobal()!=null);
 }catch(InvalidRequest ex){
   return false;
 }
 
  }    
}
