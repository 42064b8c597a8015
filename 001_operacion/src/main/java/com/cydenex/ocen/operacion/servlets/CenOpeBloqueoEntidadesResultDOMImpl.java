/*
 * Holds a __CenOpeBloqueoEntidades__ structure object bound to a DOM result document, into which a
 * Central is written. The no-arg constructor, the document constructor and setDocument all run
 * initialize. initialize creates the structure object, attaches a StructureArrangerDOMImpl with
 * flags false, true and sets the document root as its source node. setCentral writes into that
 * object, and validateMandatoryFields checks it through the arranger stored on it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBloqueoEntidadesResultDOMImpl extends ResultDOMImpl implements ICenOpeBloqueoEntidadesResult{

    //------
    // Reference to the main object.
    //------
    private ICenOpeBloqueoEntidadesResult.__CenOpeBloqueoEntidades__ mainObject;

    //------
    // Generic constructor
    //------
    public CenOpeBloqueoEntidadesResultDOMImpl() throws InvalidResult {
        // Only the implicit base no-arg constructor runs before this call, and initialize then
        // needs getDocument() to return a document.
        initialize();
    }

    //------
    // Constructor from a given DOM document.
    //------
    public CenOpeBloqueoEntidadesResultDOMImpl(Document document) throws InvalidResult{
        super(document);
        initialize();
    }

    //------
    // Sets the document of the instance.
    //------
    @Override
    public final void setDocument(Document document) {
        super.setDocument(document);
        // Rebinding starts over with an empty structure object, so a Central set earlier is no
        // longer held.
        initialize();
    }

    //------
    // Object initialization procedure.
    //------
    private void initialize() {
        mainObject = new ICenOpeBloqueoEntidadesResult.__CenOpeBloqueoEntidades__();
        StructureArrangerDOMImpl sa = new StructureArrangerDOMImpl(mainObject, false, true);
        // readArranger in validateMandatoryFields depends on this call having stored the arranger.
        mainObject.writeArranger(sa);
        sa.setSourceNode(getDocument().getDocumentElement());
    }

    //------
    // Forces a validation over all mandatory fields.
    //------
    @Override
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl sa = (StructureArrangerDOMImpl) mainObject.readArranger();
        // Checking starts at the top-most structure, the one initialize bound to the document
        // root.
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
