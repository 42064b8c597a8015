/*
 * Parses a DOM request document into a typed request object. The constructor and each setDocument
 * call rebuild a fresh __CenOpePaFuHidraulicas__ object and fill it from the document's root
 * element through a StructureArrangerDOMImpl. validateMandatoryFields and getNodoDatos then read
 * only from that object.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePaFuHidraulicasRequestDOMImpl extends RequestDOMImp implements ICenOpePaFuHidraulicasRequest {
	private ICenOpePaFuHidraulicasRequest.__CenOpePaFuHidraulicas__ mainObject;

    public CenOpePaFuHidraulicasRequestDOMImpl( Document document ) {
        super(document);
        initialize();
    } // <init>


    public final void setDocument(Document document) {
        super.setDocument(document);
        initialize();
    } // setDocument

    /** method that  initialize the parser */
    private void initialize()  {
        // A new object is created on every call, so no values from a document set earlier carry
        // over after setDocument.
        mainObject = new ICenOpePaFuHidraulicasRequest.__CenOpePaFuHidraulicas__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,true,false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ex) {
            // A format error during filling becomes an unchecked RuntimeException that keeps only
            // the message, so the constructor and setDocument declare no checked exceptions.
            throw new RuntimeException(ex.getMessage());
        }
    } // initialize

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    } // validateMandatoryFields

	public ICenOpePaFuHidraulicasRequest.NodoDatos getNodoDatos() throws InvalidRequest {
			return mainObject.getNodoDatos();
	} // getNodoDatos
}
