/*
 * Builds an insert result in a DOM document. initialize binds a new structure to the root element
 * through a StructureArrangerDOMImpl. The two setters store the ID_EVO_DAT and OPTIMIST_LOCK
 * values in that structure, and validateMandatoryFields checks the top-level fields through the
 * same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeCeiEvoDatInsertResultDOMImpl extends ResultDOMImpl implements ICenOpeCeiEvoDatInsertResult {
    private ICenOpeCeiEvoDatInsertResult.__CenOpeCeiEvoDatInsert__ mainObject;

    public CenOpeCeiEvoDatInsertResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }

    public CenOpeCeiEvoDatInsertResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }

    /**
     * setDocument is final and rebuilds the structure after switching documents, so values from
     * earlier setter calls are not carried over in mainObject; call the setters after the last
     * setDocument.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

    private void initialize() {
        mainObject = new ICenOpeCeiEvoDatInsertResult.__CenOpeCeiEvoDatInsert__();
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
     * Sets the value of the element "ID_EVO_DAT".
     */
    public void setIdEvoDat(java.lang.Long id_evo_dat) throws InvalidResult {
        // No check happens here; the value goes straight into the structure, and only
        // validateMandatoryFields inspects the structure's top-level fields afterwards.
        mainObject.setIdEvoDat(id_evo_dat);
    }


    /**
     * Sets the value of the element "OPTIMIST_LOCK".
     */
    public void setOptimistLock(java.lang.Long optimist_lock) throws InvalidResult {
        mainObject.setOptimistLock(optimist_lock);
    }


}
