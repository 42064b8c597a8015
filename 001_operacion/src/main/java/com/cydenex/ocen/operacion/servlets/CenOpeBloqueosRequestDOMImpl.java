/*
 * Reads a DOM request document into a __CenOpeBloqueos__ structure object and exposes its Central,
 * including a check for whether a Central is present. The constructor and setDocument both run
 * initialize. initialize builds the structure object, registers a StructureArrangerDOMImpl3 on it
 * and fills it from the document root. getCentral, existsCentral and validateMandatoryFields all
 * read the structure object built by the latest initialize call.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeBloqueosRequestDOMImpl extends RequestDOMImp implements ICenOpeBloqueosRequest{

  //------
  // Reference to the main object.
  //------
  private __CenOpeBloqueos__ mainObject;

  //------
  // Constructor from a given DOM document.
  //------
  public CenOpeBloqueosRequestDOMImpl(Document document){
    super(document);
    initialize();
  }

  //------
  // Sets the document of the instance.
  //------
  @Override
  public final void setDocument(Document document) {
    super.setDocument(document);
    // Swapping the document re-reads everything into a new structure object.
    initialize();
  }

  //------
  // Object initialization procedure.
  //------
  private void initialize() {
    mainObject = new __CenOpeBloqueos__();
    try {
      // Unlike the Entidades request, this uses the StructureArrangerDOMImpl3 arranger, with the
      // same true, false flags.
      StructureArrangerDOMImpl sa = new StructureArrangerDOMImpl3(mainObject, true, false);
      mainObject.writeArranger(sa);
      sa.fillFromNode(getDocument().getDocumentElement());
    }
    catch(InvalidValueFormatException exc){
        // The format error becomes unchecked, keeping its message, because the constructor and
        // setDocument declare no exceptions.
        throw new RuntimeException(exc.getMessage());
    }
  }

  //------
  // Forces a validation over all mandatory fields.
  //------
  @Override
  public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
    StructureArrangerDOMImpl sa = (StructureArrangerDOMImpl) mainObject.readArranger();
    // The cast holds because StructureArrangerDOMImpl3 is assignable to StructureArrangerDOMImpl.
    sa.validateTopMostStruct();
  }

  //------
  // Access methods.
  //------
  @Override
  public Central getCentral() throws InvalidRequest {
    return mainObject.getCentral();
  }

  /**
   * Returns false in two cases: when getCentral returns null and when it throws InvalidRequest.
   * Callers cannot tell the two cases apart.
   */
  @Override
  public boolean existsCentral() {
    try{
      return getCentral() != null;
    }
    catch(InvalidRequest exc){
      return false;
    }
  }

}
