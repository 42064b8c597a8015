/*
 * A typed request over a DOM document that carries a single Global section. initialize fills a
 * fresh main object from the root element through a StructureArrangerDOMImpl kept in that object.
 * getGlobal and validateMandatoryFields read from that object afterwards. No session is copied
 * into it here.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePadiEnelDesaRequestDOMImpl extends RequestDOMImp implements ICenOpePadiEnelDesaRequest {

    private ICenOpePadiEnelDesaRequest.__CenOpePadiEnelDesa__ mainObject;

    public CenOpePadiEnelDesaRequestDOMImpl ( Document document ) {
        super(document);
        initialize();
    }

    /**
     * Re-parses into a new main object so that getGlobal reflects the new document.
     */
    public final void setDocument ( Document document ) {
        super.setDocument(document);
        initialize();
    }

    private void initialize () {
        mainObject = new ICenOpePadiEnelDesaRequest.__CenOpePadiEnelDesa__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,true,false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch ( InvalidValueFormatException ex )
        {
            // Rethrown unchecked because setDocument and the constructor declare no checked
            // exceptions. Only the message is passed on, not the exception itself.
            throw new RuntimeException(ex.getMessage());
        }
    }

    public void validateMandatoryFields () throws MissingMandatoryFieldException,InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    public ICenOpePadiEnelDesaRequest.Global getGlobal () throws InvalidRequest {
        return mainObject.getGlobal();
    }

}
