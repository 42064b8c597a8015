/*
 * Wraps a DOM result document around a __CenOpeBlockPDR__ structure object so that a measure list
 * can be placed into it and checked. Both constructors and setDocument end in initialize.
 * initialize builds a fresh structure object, attaches a StructureArrangerDOMImpl3 to it and
 * points that arranger at the document's root element. validateMandatoryFields later takes that
 * same arranger back from the structure object, and setMeasureList writes into whichever structure
 * object initialize built last.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

public class CenOpeBlockPDRResultDOMImpl extends ResultDOMImpl implements ICenOpeBlockPDRResult{

    //------
    // Reference to the main object.
    //------
    private ICenOpeBlockPDRResult.__CenOpeBlockPDR__ mainObject;

    //------
    // Generic constructor
    //------
    public CenOpeBlockPDRResultDOMImpl() throws InvalidResult {
        // There is no explicit super call, so the base no-arg constructor runs first. initialize
        // dereferences getDocument(), so that constructor must leave a document in place.
        initialize();
    }

    //------
    // Constructor from a given DOM document.
    //------
    public CenOpeBlockPDRResultDOMImpl(Document document) throws InvalidResult{
        super(document);
        initialize();
    }

    //------
    // Sets the document of the instance.
    //------
    @Override
    public final void setDocument(Document document) {
        super.setDocument(document);
        // initialize replaces mainObject, so a measure list set before the document swap is
        // dropped.
        initialize();
    }

    //------
    // Object initialization procedure.
    //------
    private void initialize() {
        mainObject = new ICenOpeBlockPDRResult.__CenOpeBlockPDR__();
        StructureArrangerDOMImpl sa = new StructureArrangerDOMImpl3(mainObject, false, true);
        // validateMandatoryFields gets the arranger back only through readArranger, so it has to
        // be stored on the structure object here.
        mainObject.writeArranger(sa);
        sa.setSourceNode(getDocument().getDocumentElement());
    }

    //------
    // Forces a validation over all mandatory fields.
    //------
    @Override
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        // The cast relies on initialize having stored a StructureArrangerDOMImpl; the
        // StructureArrangerDOMImpl3 built there is assignable to it.
        StructureArrangerDOMImpl sa = (StructureArrangerDOMImpl) mainObject.readArranger();
        sa.validateTopMostStruct();
    }

    //------
    // Access methods.
    //------
    @Override
    public void setMeasureList(MeasureList measureList) throws InvalidResult {
        mainObject.setMeasureList(measureList);
    }

}
