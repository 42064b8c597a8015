/*
 * Wraps a delete result DOM document in a typed structure. initialize binds a fresh structure to
 * the root element through a StructureArrangerDOMImpl, using the flags (false, true) and
 * setSourceNode. setLisEleBorra stores the LIS_ELE_BORRA list in that structure, and
 * validateMandatoryFields checks its top-level fields through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiEvoDatDeleteResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiEvoDatDeleteResult {
    private ICenOpeCeiEvoDatDeleteResult.__CenOpeCeiEvoDatDelete__ mainObject;

    public CenOpeCeiEvoDatDeleteResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    public CenOpeCeiEvoDatDeleteResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }

    /**
     * Switches to the new document and then rebuilds the structure, so a list set earlier through
     * setLisEleBorra is no longer held by mainObject; call the setter after the last setDocument.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

    private void initialize() {
        mainObject = new ICenOpeCeiEvoDatDeleteResult.__CenOpeCeiEvoDatDelete__();
        StructureArrangerDOMImpl structureArranger;
        structureArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(structureArranger);
        structureArranger.setSourceNode(getDocument().getDocumentElement());
    }

    /**
     * Casts the arranger stored by initialize back to its DOM type; initialize is the only place
     * in this class that registers one.
     */
    public void validateMandatoryFields()
        throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }


    /**
     * Sets the value of the element "LIS_ELE_BORRA".
     */
    public void setLisEleBorra(ICenOpeCeiEvoDatDeleteResult.LisEleBorra lis_ele_borra) throws InvalidResult {
        mainObject.setLisEleBorra(lis_ele_borra);
    }


}
