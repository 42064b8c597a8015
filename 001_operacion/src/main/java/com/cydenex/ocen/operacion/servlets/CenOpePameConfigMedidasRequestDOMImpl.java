package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/** This class implements the DOM based RequestInterface for the ICenOpePameConfigMedidasRequest service.
  * It uses the StructureArrangerDOMImpl class for automatically extracting the information from
  * the DOM object and automatically loading its value on the data objects.
  * You can only invoke its services by using its interface reference.
  */
public class CenOpePameConfigMedidasRequestDOMImpl extends RequestDOMImp implements ICenOpePameConfigMedidasRequest {

  /** returns an instance of the CenOpePameConfigMedidasRequestDOMImpl class, wrapping the DOM object passed as a parameter. */
  public CenOpePameConfigMedidasRequestDOMImpl(Document document) {
    super(document);
    initialize();
  }

  /** replaces the wrapped DOM object and reloads the data objects from it. */
  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }

  private void initialize() {
    mainObject = new ICenOpePameConfigMedidasRequest.__CenOpePameConfigMedidas__();
    try {
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(arranger);
      arranger.fillFromNode(getDocument().getDocumentElement());
    } catch(InvalidValueFormatException e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  private ICenOpePameConfigMedidasRequest.__CenOpePameConfigMedidas__ mainObject;


  /** This method will inspect the complete tree structure of the request and will check for missing mandatory fields.
    * If it finds any missing mandatory field, an exeption will be issued.
    * At the same time it will check the values in every field against its specification. If the field does not meet the
    * field format criteria for that field, an InvalidValueFormatException will be issued with a description of the problem. */
  public void validateMandatoryFields() throws MissingMandatoryFieldException,InvalidValueFormatException{
    ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
  }


  /** returns an instance of the Global class wrapping the element Global of the operation CenOpePameConfigMedidas' request; */
  public ICenOpePameConfigMedidasRequest.Global getGlobal() throws InvalidRequest {
    /* returns the value of the object for Global */
    return mainObject.getGlobal();
  }

}
