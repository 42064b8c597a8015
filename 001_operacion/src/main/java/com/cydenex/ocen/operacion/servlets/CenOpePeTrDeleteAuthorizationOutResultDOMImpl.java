/*
 * Holds the result of a delete-authorization operation on a DOM document. Both constructors and
 * setDocument run initialize, which creates a new main object, attaches a generic
 * StructureArrangerDOMImpl to it and registers the root element as the arranger's source node.
 * setAuthorizationId and setOptimistLock pass their values on to the main object, and
 * validateMandatoryFields checks the top-level structure through the arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePeTrDeleteAuthorizationOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrDeleteAuthorizationOutResult {

    private ICenOpePeTrDeleteAuthorizationOutResult.__CenOpePeTrDeleteAuthorizationOut__ mainObject;

    /**
     * No document is passed in, yet initialize still calls getDocument(), so it relies on the base
     * constructor having one in place.
     */
    public CenOpePeTrDeleteAuthorizationOutResultDOMImpl()  throws InvalidResult {
        super();
        this.initialize();
    }

    public CenOpePeTrDeleteAuthorizationOutResultDOMImpl(Document doc)   throws InvalidResult {
        super(doc);
        this.initialize();
    }

    /**
     * final keeps a subclass from overriding this and skipping the re-initialization that follows
     * a new document.
     */
    final public void setDocument(Document doc) {
        super.setDocument(doc);
        this.initialize();
    }

    private void initialize() {
        this.mainObject = new ICenOpePeTrDeleteAuthorizationOutResult.__CenOpePeTrDeleteAuthorizationOut__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl<ICenOpePeTrDeleteAuthorizationOutResult.__CenOpePeTrDeleteAuthorizationOut__>(mainObject, false, true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl<ICenOpePeTrDeleteAuthorizationOutResult.__CenOpePeTrDeleteAuthorizationOut__ >)mainObject.readArranger()).validateTopMostStruct();
    }


    /**
     * Takes a primitive long, so a null id cannot reach the main object through this setter.
     */
    public void setAuthorizationId(long authorization_id ) throws InvalidResult {
        mainObject.setAuthorizationId(authorization_id);
    }

    public void setOptimistLock(long optimist_lock ) throws InvalidResult {
        mainObject.setOptimistLock(optimist_lock);
    }

}
