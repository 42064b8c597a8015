/*
 * Parses the request of a delete-state-flow operation out of a DOM document. The constructor and
 * setDocument both run initialize, which builds a new main object, attaches a
 * StructureArrangerDOMImpl3 to it and fills it from the root element. getData returns the parsed
 * Data part. existsData reports whether Data is present and yields false instead of letting
 * InvalidRequest escape. validateMandatoryFields checks the top-level structure through the stored
 * arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 *
 * <p><b>Title:</b><br>
 * Request Implementation for CenOpePeTrDeleteStateFlowIn.xml
 * </p>
 *
 */
public class CenOpePeTrDeleteStateFlowInRequestDOMImpl extends RequestDOMImp implements ICenOpePeTrDeleteStateFlowInRequest {

    /**
     * Rebuilt on each initialize, so getData always reflects the last document set.
     */
    private ICenOpePeTrDeleteStateFlowInRequest.__CenOpePeTrDeleteStateFlowIn__ mainObject;

    /**
    * Constructor
    */
    public CenOpePeTrDeleteStateFlowInRequestDOMImpl(Document doc) {
        super(doc);
        this.initialize();
    }

    /**
    * Sets the document
    */
    final public void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    /**
    * Initialize this Request
    */
    private void initialize() {
        this.mainObject = new ICenOpePeTrDeleteStateFlowInRequest.__CenOpePeTrDeleteStateFlowIn__();
        try {
            // This request uses the StructureArrangerDOMImpl3 arranger, unlike the
            // delete-permission request, which uses the base StructureArrangerDOMImpl.
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3<ICenOpePeTrDeleteStateFlowInRequest.__CenOpePeTrDeleteStateFlowIn__>(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());        } catch (InvalidValueFormatException e) {
            // The checked format error becomes a RuntimeException holding only its message, so
            // construction fails unchecked.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
    * Validate the mandatory constraints in the Request
    */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl<ICenOpePeTrDeleteStateFlowInRequest.__CenOpePeTrDeleteStateFlowIn__ >)mainObject.readArranger()).validateTopMostStruct();
    }


    /**
    * Gets the Data complex object
    * @return complex Data Structure
    */
    public ICenOpePeTrDeleteStateFlowInRequest.Data getData() throws InvalidRequest {
        return mainObject.getData();
    }

    /**
    * Checks whether the Data complex object exists in the Request
    */
    public boolean existsData() {
        try {
            // Both a null Data and an InvalidRequest during the read give false.
            return (getData() != null);
        } catch (InvalidRequest e) {
            return false;
        }
    }

}
