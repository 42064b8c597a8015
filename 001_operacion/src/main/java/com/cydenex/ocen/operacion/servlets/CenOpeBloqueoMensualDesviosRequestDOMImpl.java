/*
 * Reads a DOM request document into a __CenOpeBloqueoMensualDesvios__ structure object and exposes
 * its Up. Construction and setDocument both go through initialize. initialize creates the
 * structure object, registers a StructureArrangerDOMImpl with flags true, false on it and calls
 * fillFromNode with the root element. validateMandatoryFields retrieves that arranger to check the
 * top-most structure, and getUp reads from the same object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBloqueoMensualDesviosRequestDOMImpl extends RequestDOMImp implements ICenOpeBloqueoMensualDesviosRequest{

  //------
  // Reference to the main object.
  //------
  private __CenOpeBloqueoMensualDesvios__ mainObject;

  //------
  // Constructor from a given DOM document.
  //------
  public CenOpeBloqueoMensualDesviosRequestDOMImpl(Document document){
    super(document);
    initialize();
  }

  //------
  // Sets the document of the instance.
  //------
  @Override
  public final void setDocument(Document document) {
    super.setDocument(document);
    // Each call rebuilds the structure object from the new root, so nothing from the old document
    // carries over.
    initialize();
  }

  //------
  // Object initialization procedure.
  //------
  private void initialize() {
    mainObject = new __CenOpeBloqueoMensualDesvios__();
    try {
      StructureArrangerDOMImpl sa = new StructureArrangerDOMImpl(mainObject, true, false);
      // The arranger must be registered before it is filled, because the structure object is its
      // only holder afterwards.
      mainObject.writeArranger(sa);
      sa.fillFromNode(getDocument().getDocumentElement());
    }
    catch(InvalidValueFormatException exc){
        // A format error found while filling surfaces as a RuntimeException with the same message,
        // which callers of the constructor must be ready for.
        throw new RuntimeException(exc.getMessage());
    }
  }

  //------
  // Forces a validation over all mandatory fields.
  //------
  @Override
  public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
    // This works only after initialize has run, which every constructor and setDocument guarantee.
    StructureArrangerDOMImpl sa = (StructureArrangerDOMImpl) mainObject.readArranger();
    sa.validateTopMostStruct();
  }

  //------
  // Access methods.
  //------
  @Override
  public Up getUp() throws InvalidRequest {
    return mainObject.getUp();
  }

}
