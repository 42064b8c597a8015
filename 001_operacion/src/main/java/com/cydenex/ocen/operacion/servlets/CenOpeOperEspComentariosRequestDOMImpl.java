/*
 * Reads a request to attach a comment to an OperEsp record. At construction or on setDocument, the
 * document's root element is parsed into mainObject and the caller's active session is copied into
 * it. The getters then return the parsed IdOperEsp, Fecha and Comentario, and the exists methods
 * turn a failed or null read into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

/******************************************************************************
* CenOpeOperEspComentariosRequestDOMImpl Implementation of CenOpeOperEspComentariosRequest
******************************************************************************/

public class CenOpeOperEspComentariosRequestDOMImpl extends RequestDOMImp implements ICenOpeOperEspComentariosRequest  {
    private __CenOpeOperEspComentarios__ mainObject;

//Documento-DOMImpl
public CenOpeOperEspComentariosRequestDOMImpl(Document document){
  super(document);
  initialize();
}

/**
 * Final so a subclass cannot skip re-parsing; the previous mainObject is discarded and the new
 * document fully replaces it.
 */
public final void setDocument(Document document) {
  super.setDocument(document);
  initialize();
}

private void initialize() {
  try {
    mainObject = new __CenOpeOperEspComentarios__();
    StructureArrangerDOMImpl sachine=new StructureArrangerDOMImpl(mainObject, true,false);
    mainObject.writeArranger(sachine);

    // Parsing happens eagerly here, so a malformed document fails at construction rather than on
    // the first getter call.
    sachine.fillFromNode(getDocument().getDocumentElement());

    // Copied field by field into a new Session so that mainObject holds its own session built from
    // the request.
    Request.ActiveSession session = getActiveSession();
    mainObject.writeSession(new Session(session.getUser(), session.getCountry(),
       session.getLanguage(), session.getProfile(), session.getMethod(),
       session.getSessionId(), session.getSessionAuthorityId(), session.getIPAddress()));
  }//try
  catch(InvalidValueFormatException e) {
    // The constructor and setDocument declare no checked exceptions, so parse and session failures
    // surface as unchecked RuntimeException with the cause kept.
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
  // The getter returns a primitive long, so there is no null case; the field counts as present
  // whenever the read does not throw.
  try{ getIdOperEsp(); }
  catch(InvalidRequest ex) { return false; }
  return true;
}

//Campo Fecha  de tipo Date
//Obtener Fecha
public Date getFecha() throws InvalidRequest {
  return mainObject.getFecha();
}

//Verificar la Existencia de Fecha
public boolean existsFecha() {
  // Unlike IdOperEsp, a null Fecha also counts as absent, as does a read that throws.
  try{ return (getFecha()==null)?false:true; }
  catch(InvalidRequest ex) { return false; }
}

//Campo Comentario  de tipo String
//Obtener Comentario
public java.lang.String getComentario() throws InvalidRequest {
  return mainObject.getComentario();
}

//Verificar la Existencia de Comentario
public boolean existsComentario() {
  try{ return (getComentario()==null)?false:true; }
  catch(InvalidRequest ex) { return false; }
}
	
/**
 * Checks the whole parsed structure for required fields; it works only because initialize always
 * stores a StructureArrangerDOMImpl.
 */
public void validateMandatoryFields()
    throws MissingMandatoryFieldException,
           InvalidValueFormatException{
  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
}

}//CenOpeOperEspComentariosRequestDOMImpl
