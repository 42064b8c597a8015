/*
 * Holds the result of a create-or-modify-permission operation on a DOM document. initialize runs
 * from both constructors and from setDocument. It creates a fresh main object, attaches a
 * StructureArrangerDOMImpl3 to it and sets the document's root element as the arranger's source
 * node. The four setters hand String values for permission id, permission code, optimist lock and
 * IndRela straight to the main object. validateMandatoryFields checks the top-level structure
 * through the arranger the main object holds.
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
 * Result Implementation for CenOpePeTrCreateModifyPermission.xml
 * </p>
 *
 */
public class CenOpePeTrCreateModifyPermissionResultDOMImpl extends ResultDOMImpl implements ICenOpePeTrCreateModifyPermissionResult {

    /**
     * Recreated on every initialize, so values set before a later setDocument call are not carried
     * onto the new instance.
     */
    private ICenOpePeTrCreateModifyPermissionResult.__CenOpePeTrCreateModifyPermission__ mainObject;

    /**
    * Constructor without Arguments
    * @throws InvalidResult
    */
    public CenOpePeTrCreateModifyPermissionResultDOMImpl()  throws InvalidResult {
        super();
        this.initialize();
    }

    /**
    * Constructor
    */
    public CenOpePeTrCreateModifyPermissionResultDOMImpl(Document doc)   throws InvalidResult {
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
        this.mainObject = new ICenOpePeTrCreateModifyPermissionResult.__CenOpePeTrCreateModifyPermission__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(mainObject, false, true);
        mainObject.writeArranger(arranger);
        // Unlike the request classes, nothing is read from the document here; the root element is
        // only registered as the source node.
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

    /**
    * Validate the mandatory constraints in the Result
    */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl<ICenOpePeTrCreateModifyPermissionResult.__CenOpePeTrCreateModifyPermission__ >)mainObject.readArranger()).validateTopMostStruct();
    }


    /**
    * Sets the Permission Id
    */
    public void setPermissionId(String Permission_Id ) throws InvalidResult {
        // Ids and the lock travel as String in this result, whereas the other results in this
        // package take Long or long.
        mainObject.setPermissionId(Permission_Id);
    }

    /**
    * Sets the Permission Code
    */
    public void setPermissionCode(String Permission_Code ) throws InvalidResult {
        mainObject.setPermissionCode(Permission_Code);
    }

    /**
    * Sets the Optimist Lock
    */
    public void setOptimistLock(String Optimist_Lock ) throws InvalidResult {
        mainObject.setOptimistLock(Optimist_Lock);
    }

    /**
    * Sets the Ind Rela
    */
    public void setIndRela(String Ind_Rela ) throws InvalidResult {
        mainObject.setIndRela(Ind_Rela);
    }

}
