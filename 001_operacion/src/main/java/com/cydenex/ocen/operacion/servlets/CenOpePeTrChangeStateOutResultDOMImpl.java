/*
 * Holds the result of a change-state operation on a DOM document. Both constructors and
 * setDocument run initialize, which makes a fresh main object, attaches a
 * StructureArrangerDOMImpl3 to it and registers the document's root element as that arranger's
 * source node. The two setters pass the permission id and optimist lock to the main object.
 * validateMandatoryFields checks the top-level structure through the arranger the main object
 * holds.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 *
 * <p><b>Title:</b><br>
 * Result Implementation for CenOpePeTrChangeStateOut.xml
 * </p>
 *
 */
public class CenOpePeTrChangeStateOutResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrChangeStateOutResult {

    /**
     * Replaced on every initialize, so setters and validation act on whichever instance the last
     * document produced.
     */
    private ICenOpePeTrChangeStateOutResult.__CenOpePeTrChangeStateOut__ mainObject;

    /**
    * Constructor without Arguments
    * @throws InvalidResult
    */
    public CenOpePeTrChangeStateOutResultDOMImpl()  throws InvalidResult {
        super();
        // Runs after super() because initialize calls getDocument() and needs the document the
        // base class now holds.
        this.initialize();
    }

    /**
    * Constructor
    */
    public CenOpePeTrChangeStateOutResultDOMImpl(Document doc)   throws InvalidResult {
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
    * Initialize this Result
    */
    private void initialize() {
        this.mainObject = new ICenOpePeTrChangeStateOutResult.__CenOpePeTrChangeStateOut__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

    /**
    * Validate the mandatory constraints in the Result
    */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl<ICenOpePeTrChangeStateOutResult.__CenOpePeTrChangeStateOut__ >)mainObject.readArranger()).validateTopMostStruct();
    }


    /**
    * Sets the Permission Id
    */
    public void setPermissionId(Long permission_id ) throws InvalidResult {
        // The Long is handed over unchanged, null included.
        mainObject.setPermissionId(permission_id);
    }

    /**
    * Sets the Optimist Lock
    */
    public void setOptimistLock(Long optimist_lock ) throws InvalidResult {
        mainObject.setOptimistLock(optimist_lock);
    }

}
