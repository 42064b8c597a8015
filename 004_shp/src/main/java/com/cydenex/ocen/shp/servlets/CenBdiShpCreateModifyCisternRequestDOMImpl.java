/*
 * Turns an incoming DOM Document into a cistern create/modify request. The constructor and
 * setDocument both store the document in the superclass first and then run initialize. initialize
 * builds a new structure object, attaches an arranger to it and fills it from the root element.
 * The cistern getters then read from that structure, and validateMandatoryFields checks it through
 * the same arranger.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementación de ICenBdiShpCreateModifyCisternRequest basada en un objeto Document (DOM).
 */
public class CenBdiShpCreateModifyCisternRequestDOMImpl extends RequestDOMImp
							 implements ICenBdiShpCreateModifyCisternRequest {

                  
    /**
     * Holds the parsed request; each initialize rebuilds it, so nothing from an earlier document
     * survives setDocument.
     */
    private ICenBdiShpCreateModifyCisternRequest.__CenBdiShpCreateModifyCistern__ mainObject;
    
	
    public CenBdiShpCreateModifyCisternRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }

    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

	private void initialize() {

        mainObject = new ICenBdiShpCreateModifyCisternRequest.__CenBdiShpCreateModifyCistern__();
		
        try {
            StructureArrangerDOMImpl sourceARR = new StructureArrangerDOMImpl(mainObject, true, false);

            // Prepara los arrangers con los que vamos a recorrer el árbol
            mainObject.writeArranger(sourceARR);
            
            sourceARR.fillFromNode(getDocument().getDocumentElement());
            
        } catch (InvalidValueFormatException e) {
            // The constructor and setDocument declare no checked exceptions, so a bad value
            // becomes an unchecked exception that carries only the original message.
            throw new RuntimeException(e.getMessage());
        }        
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)(mainObject.readArranger())).validateTopMostStruct();
    }
    
    public int getCisternCount() throws InvalidRequest {
        return mainObject.getCisternCount();
    }

    
    public ICenBdiShpCreateModifyCisternRequest.Cistern getCistern(int index) throws InvalidRequest {
        return mainObject.getCistern(index);
    }
    
}
