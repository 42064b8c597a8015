/*
 * Reads a request carrying an OperEsp record as four nested structures: InfoGeneral, FugasVenteos,
 * Limitaciones and Otros. At construction and on every setDocument, the root element is parsed
 * into mainObject and the active session is copied into it. Each getter reads one structure from
 * mainObject, and each exists method treats a null result or a thrown InvalidRequest as absent.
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
* CenOpeOperEspRequestDOMImpl Implementation of CenOpeOperEspRequest
******************************************************************************/

public class CenOpeOperEspRequestDOMImpl extends RequestDOMImp implements ICenOpeOperEspRequest  {
    private __CenOpeOperEsp__ mainObject;

//Documento-DOMImpl
public CenOpeOperEspRequestDOMImpl(Document document){
  super(document);
  initialize();
}

/**
 * Final so a new document is always re-parsed; the old mainObject and its structures are dropped.
 */
public final void setDocument(Document document) {
  super.setDocument(document);
  initialize();
}

private void initialize() {
  try {
    mainObject = new __CenOpeOperEsp__();
    StructureArrangerDOMImpl sachine=new StructureArrangerDOMImpl(mainObject, true,false);
    mainObject.writeArranger(sachine);

    // Parses all four structures immediately, so a format error fails construction instead of a
    // later getter.
    sachine.fillFromNode(getDocument().getDocumentElement());

    // Copied into a new Session so mainObject holds the session of the request that created it.
    Request.ActiveSession session = getActiveSession();
    mainObject.writeSession(new Session(session.getUser(), session.getCountry(),
       session.getLanguage(), session.getProfile(), session.getMethod(),
       session.getSessionId(), session.getSessionAuthorityId(), session.getIPAddress()));
  }//try
  catch(InvalidValueFormatException e) {
    // Wrapped because the constructor and setDocument declare no checked exceptions; the original
    // exception is kept as the cause.
    throw new RuntimeException(e);
  }
  catch(InvalidRequest e) {
    throw new RuntimeException(e);
  }
}

//Campo InfoGeneral de tipo InfoGeneral
//Obtener InfoGeneral
public InfoGeneral getInfoGeneral() throws InvalidRequest {
  return mainObject.getInfoGeneral();
}

//Verificar la Existencia de InfoGeneral
public boolean existsInfoGeneral() {
  // A missing section can come back as null or as a thrown InvalidRequest; both give false.
  try{ return (getInfoGeneral()==null)?false:true; }
  catch(InvalidRequest ex) { return false; }
}

//Campo FugasVenteos de tipo FugasVenteos
//Obtener FugasVenteos
public FugasVenteos getFugasVenteos() throws InvalidRequest {
  return mainObject.getFugasVenteos();
}

//Verificar la Existencia de FugasVenteos
public boolean existsFugasVenteos() {
  // Same rule as existsInfoGeneral: true only if the read succeeds and returns a non-null
  // FugasVenteos.
  try{ return (getFugasVenteos()==null)?false:true; }
  catch(InvalidRequest ex) { return false; }
}

//Campo Limitaciones de tipo Limitaciones
//Obtener Limitaciones
public Limitaciones getLimitaciones() throws InvalidRequest {
  return mainObject.getLimitaciones();
}

//Verificar la Existencia de Limitaciones
public boolean existsLimitaciones() {
  // Same null-or-exception rule, applied to Limitaciones.
  try{ return (getLimitaciones()==null)?false:true; }
  catch(InvalidRequest ex) { return false; }
}

//Campo Otros de tipo Otros
//Obtener Otros
public Otros getOtros() throws InvalidRequest {
  return mainObject.getOtros();
}

//Verificar la Existencia de Otros
public boolean existsOtros() {
  // Same null-or-exception rule, applied to Otros.
  try{ return (getOtros()==null)?false:true; }
  catch(InvalidRequest ex) { return false; }
}
	
/**
 * Checks required fields across the whole parsed structure; the cast holds because initialize
 * stores a StructureArrangerDOMImpl.
 */
public void validateMandatoryFields()
    throws MissingMandatoryFieldException,
           InvalidValueFormatException{
  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
}

}//CenOpeOperEspRequestDOMImpl
