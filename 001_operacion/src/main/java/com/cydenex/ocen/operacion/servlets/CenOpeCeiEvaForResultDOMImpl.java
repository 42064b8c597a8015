/*
 * Wraps a result DOM document in a typed structure. initialize binds a fresh structure to the
 * document's root element through a StructureArrangerDOMImpl. setLisFor writes the LIS_FOR list
 * into that structure, and validateMandatoryFields checks its top-level fields through the same
 * arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiEvaForResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiEvaForResult {
    private ICenOpeCeiEvaForResult.__CenOpeCeiEvaFor__ mainObject;

    public CenOpeCeiEvaForResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    public CenOpeCeiEvaForResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }

    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

    /**
     * Runs on every construction and on every setDocument call, so mainObject is always a new
     * structure bound to the current document's root. The arranger is registered with
     * writeArranger here, and validateMandatoryFields later reads it back with readArranger.
     */
    private void initialize() {
        mainObject = new ICenOpeCeiEvaForResult.__CenOpeCeiEvaFor__();
        StructureArrangerDOMImpl structureArranger;
        structureArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(structureArranger);
        structureArranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields()
        throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }


    /**
     * Sets the value of the element "LIS_FOR".
     */
    public void setLisFor(ICenOpeCeiEvaForResult.LisFor lis_for) throws InvalidResult {
        mainObject.setLisFor(lis_for);
    }


}
