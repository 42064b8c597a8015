/*
 * A typed result written into a DOM document. initialize binds a fresh main object's arranger to
 * the root element. The setters record a ready value, a correct flag and a list of messages on
 * that object, and validateMandatoryFields checks it through the stored arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePadiEnelDesaResultDOMImpl extends ResultDOMImpl implements ICenOpePadiEnelDesaResult {

    private ICenOpePadiEnelDesaResult.__CenOpePadiEnelDesa__ mainObject;

    public CenOpePadiEnelDesaResultDOMImpl () throws InvalidResult {
        super();
        initialize();
    }

    public CenOpePadiEnelDesaResultDOMImpl ( Document myDocument ) throws InvalidResult {
        super(myDocument);
        initialize();
    }

    /**
     * Replaces the main object, so ready, correct and the messages must be set again after
     * switching documents.
     */
    public final void setDocument ( Document document ) {
        super.setDocument(document);
        initialize();
    }

    private void initialize () {
        mainObject = new ICenOpePadiEnelDesaResult.__CenOpePadiEnelDesa__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,false,true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields () throws MissingMandatoryFieldException,InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    public void setReady ( int myReady ) throws InvalidResult {
        mainObject.setReady(myReady);
    }

    /**
     * Messages accumulate across calls. removeMensaje drops one by position, and the main object
     * decides what happens with an out-of-range index.
     */
    public void addMensaje ( String myMensaje ) throws InvalidResult {
        mainObject.addMensaje(myMensaje);
    }

    public void removeMensaje ( int myIndex ) throws InvalidResult {
        mainObject.removeMensaje(myIndex);
    }

    public void setCorrect ( boolean myCorrect ) throws InvalidResult {
        mainObject.setCorrect(myCorrect);
    }

}
