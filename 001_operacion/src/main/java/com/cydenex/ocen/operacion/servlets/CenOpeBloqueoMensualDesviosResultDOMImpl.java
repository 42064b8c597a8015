/*
 * Builds a result for a DOM document by binding a __CenOpeBloqueoMensualDesvios__ structure object
 * to its root element and letting callers set its Up. Each constructor and setDocument call
 * initialize. initialize makes a new structure object, attaches a StructureArrangerDOMImpl with
 * flags false, true and sets the document root as the arranger's source node. setUp writes into
 * that object, and validateMandatoryFields validates it through the arranger kept on it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeBloqueoMensualDesviosResultDOMImpl extends ResultDOMImpl implements ICenOpeBloqueoMensualDesviosResult{

    //------
    // Reference to the main object.
    //------
    private ICenOpeBloqueoMensualDesviosResult.__CenOpeBloqueoMensualDesvios__ mainObject;

    //------
    // Generic constructor
    //------
    public CenOpeBloqueoMensualDesviosResultDOMImpl() throws InvalidResult {
        // initialize reads getDocument(), so the implicit base no-arg constructor must have
        // supplied a document.
        initialize();
    }

    //------
    // Constructor from a given DOM document.
    //------
    public CenOpeBloqueoMensualDesviosResultDOMImpl(Document document) throws InvalidResult{
        super(document);
        initialize();
    }

    //------
    // Sets the document of the instance.
    //------
    @Override
    public final void setDocument(Document document) {
        super.setDocument(document);
        // The new structure object starts without an Up, so setUp must be called again after a
        // document change.
        initialize();
    }

    //------
    // Object initialization procedure.
    //------
    private void initialize() {
        mainObject = new ICenOpeBloqueoMensualDesviosResult.__CenOpeBloqueoMensualDesvios__();
        StructureArrangerDOMImpl sa = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(sa);
        // Unlike the request side, this only records the root element as source; nothing is filled
        // from the document here.
        sa.setSourceNode(getDocument().getDocumentElement());
    }

    //------
    // Forces a validation over all mandatory fields.
    //------
    @Override
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        StructureArrangerDOMImpl sa = (StructureArrangerDOMImpl) mainObject.readArranger();
        // The cast assumes the arranger stored by initialize, which is always a
        // StructureArrangerDOMImpl.
        sa.validateTopMostStruct();
    }

    //------
    // Access methods.
    //------
    @Override
    public void setUp(Up Up) throws InvalidResult {
        mainObject.setUp(Up);
    }

}
