/*
 * Turns an incoming DOM request document into a __CenOpeBloqueoEntidades__ structure object from
 * which the Central is read. The constructor and setDocument both call initialize. initialize
 * creates the structure object, attaches a StructureArrangerDOMImpl and passes the document root
 * to fillFromNode. getCentral and validateMandatoryFields then work only on the structure object
 * and arranger built by that call.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBloqueoEntidadesRequestDOMImpl extends RequestDOMImp implements ICenOpeBloqueoEntidadesRequest{

  //------
  // Reference to the main object.
  //------
  private __CenOpeBloqueoEntidades__ mainObject;

  //------
  // Constructor from a given DOM document.
  //------
  public CenOpeBloqueoEntidadesRequestDOMImpl(Document document){
    super(document);
    initialize();
  }

  //------
  // Sets the document of the instance.
  //------
  @Override
  public final void setDocument(Document document) {
    super.setDocument(document);
    // A new document gets a new structure object, and whatever was read from the previous document
    // is discarded.
    initialize();
  }

  //------
  // Object initialization procedure.
  //------
  private void initialize() {
    mainObject = new __CenOpeBloqueoEntidades__();
    try {
      // Request classes pass true, false where result classes pass false, true, and they call
      // fillFromNode instead of setSourceNode.
      StructureArrangerDOMImpl sa = new StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(sa);
      sa.fillFromNode(getDocument().getDocumentElement());
    }
    catch(InvalidValueFormatException exc){
        // The checked format error is rethrown unchecked, carrying only its message, so the
        // constructor and setDocument need no throws clause. A badly formatted value therefore
        // makes construction itself fail.
        throw new RuntimeException(exc.getMessage());
    }
  }

  //------
  // Forces a validation over all mandatory fields.
  //------
  @Override
  public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
    StructureArrangerDOMImpl sa = (StructureArrangerDOMImpl) mainObject.readArranger();
    sa.validateTopMostStruct();
  }

  //------
  // Access methods.
  //------
  @Override
  public Central getCentral() throws InvalidRequest {
    return mainObject.getCentral();
  }

}
