/*
 * A typed request over a DOM document that exposes a single MEASURELIST section. initialize
 * creates a fresh main object, stores a StructureArrangerDOMImpl in it and fills it from the root
 * element. getMEASURELIST and validateMandatoryFields then read from that object. Unlike the
 * Consumo and config request classes, it copies no session in.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePadiGlobal3MeasureReadingRequestDOMImpl extends RequestDOMImp implements ICenOpePadiGlobal3MeasureReadingRequest {

    private ICenOpePadiGlobal3MeasureReadingRequest.__CenOpePadiGlobal3MeasureReading__ mainObject;

    public CenOpePadiGlobal3MeasureReadingRequestDOMImpl ( Document document ) {
        super(document);
        initialize();
    }

    /**
     * Rebuilds the main object from the new document. Lists obtained before the switch are not
     * updated.
     */
    public final void setDocument ( Document document ) {
        super.setDocument(document);
        initialize();
    }

    private void initialize () {
        mainObject = new ICenOpePadiGlobal3MeasureReadingRequest.__CenOpePadiGlobal3MeasureReading__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,true,false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch ( InvalidValueFormatException ex )
        {
            // Rethrown unchecked because neither caller can throw checked exceptions, so a
            // malformed value stops construction.
            throw new RuntimeException(ex.getMessage());
        }
    }

    public void validateMandatoryFields () throws MissingMandatoryFieldException,InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    public ICenOpePadiGlobal3MeasureReadingRequest.MEASURELIST getMEASURELIST () throws InvalidRequest {
        return mainObject.getMEASURELIST();
    }

}
