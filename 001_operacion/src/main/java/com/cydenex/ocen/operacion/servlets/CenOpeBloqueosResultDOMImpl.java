/*
 * Binds a __CenOpeBloqueos__ structure object to a DOM result document and lets callers set its
 * Central. Every constructor and setDocument call initialize. initialize creates the structure
 * object, attaches a StructureArrangerDOMImpl3 with flags false, true and makes the document root
 * its source node. setCentral writes into that object, and validateMandatoryFields checks it
 * through the arranger stored on it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeBloqueosResultDOMImpl extends ResultDOMImpl implements ICenOpeBloqueosResult{

    //------
    // Reference to the main object.
    //------
    private ICenOpeBloqueosResult.__CenOpeBloqueos__ mainObject;

    //------
    // Generic constructor
    //------
    public CenOpeBloqueosResultDOMImpl() throws InvalidResult {
        // initialize dereferences getDocument(), so the implicit base no-arg constructor has to
        // have provided a document.
        initialize();
    }

    //------
    // Constructor from a given DOM document.
    //------
    public CenOpeBloqueosResultDOMImpl(Document document) throws InvalidResult{
        super(document);
        initialize();
    }

    //------
    // Sets the document of the instance.
    //------
    @Override
    public final void setDocument(Document document) {
        super.setDocument(document);
        // The structure object is replaced, so a Central set before this call is lost.
        initialize();
    }

    //------
    // Object initialization procedure.
    //------
    private void initialize() {
        mainObject = new ICenOpeBloqueosResult.__CenOpeBloqueos__();
        StructureArrangerDOMImpl sa = new StructureArrangerDOMImpl3(mainObject, false, true);
        // readArranger in validateMandatoryFields can only find the arranger because it is stored
        // here.
        mainObject.writeArranger(sa);
        sa.setSourceNode(getDocument().getDocumentElement());
    }

    //------
    // Forces a validation over all mandatory fields.
    //------
    @Override
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl sa = (StructureArrangerDOMImpl) mainObject.readArranger();
        // Validation starts from the top-most structure bound to the document root in initialize.
        sa.validateTopMostStruct();
    }

    //------
    // Access methods.
    //------
    @Override
    public void setCentral(Central Central) throws InvalidResult {
        mainObject.setCentral(Central);
    }

}
