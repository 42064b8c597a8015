/*
 * Reads a request to delete an OperEsp record. The root element is parsed into mainObject on
 * construction and on every setDocument, and the caller's active session is stored with it.
 * getIdOperEsp then reads the parsed id, and existsIdOperEsp reports whether that read succeeds.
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

/******************************************************************************
* CenOpeOperEspDeleteRequestDOMImpl Implementation of CenOpeOperEspDeleteRequest
******************************************************************************/

public class CenOpeOperEspDeleteRequestDOMImpl extends RequestDOMImp implements ICenOpeOperEspDeleteRequest  {
    private __CenOpeOperEspDelete__ mainObject;

//Documento-DOMImpl
public CenOpeOperEspDeleteRequestDOMImpl(Document document){
  super(document);
  initialize();
}

/**
 * Final so that each document change always re-parses; the old mainObject and its parsed id are
 * replaced.
 */
public final void setDocument(Document document) {
  super.setDocument(document);
  initialize();
}

private void initialize() {
  try {
    mainObject = new __CenOpeOperEspDelete__();
    StructureArrangerDOMImpl sachine=new StructureArrangerDOMImpl(mainObject, true,false);
    mainObject.writeArranger(sachine);

    // Fills mainObject from the document immediately, so a badly formatted id surfaces here rather
    // than in getIdOperEsp.
    sachine.fillFromNode(getDocument().getDocumentElement());

    // Rebuilt as a Session from each ActiveSession value, so mainObject carries its own session
    // object.
    Request.ActiveSession session = getActiveSession();
    mainObject.writeSession(new Session(session.getUser(), session.getCountry(),
       session.getLanguage(), session.getProfile(), session.getMethod(),
       session.getSessionId(), session.getSessionAuthorityId(), session.getIPAddress()));
  }//try
  catch(InvalidValueFormatException e) {
    // Checked parse and session errors become unchecked RuntimeException because neither the
    // constructor nor setDocument declares them.
    throw new RuntimeException(e);
  }
  catch(InvalidRequest e) {
    throw new RuntimeException(e);
  }
}

//Campo IdOperEsp  de tipo Long
//Obtener IdOperEsp
public long getIdOperEsp() throws InvalidRequest {
  return mainObject.getIdOperEsp();
}

//Verificar la Existencia de IdOperEsp
public boolean existsIdOperEsp() {
  // A primitive long cannot be null, so only a thrown InvalidRequest makes this return false.
  try{ getIdOperEsp(); }
  catch(InvalidRequest ex) { return false; }
  return true;
}
	
public void validateMandatoryFields()
    throws MissingMandatoryFieldException,
           InvalidValueFormatException{
  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
}

}//CenOpeOperEspDeleteRequestDOMImpl
