/*
 * Turns an incoming DOM Document into an LNG boil-off create/modify request. The constructor and
 * setDocument store the document in the superclass and then run initialize. initialize builds a
 * new structure object, attaches an arranger and fills it from the root element. getSamples and
 * getBoilOffType return values from that structure, and validateMandatoryFields checks it through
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
 * Implementación de ICenBdiShpCreateModifyLNGBoilOffRequest basada en un objeto Document (DOM).
 */
public class CenBdiShpCreateModifyLNGBoilOffRequestDOMImpl extends RequestDOMImp
							 implements ICenBdiShpCreateModifyLNGBoilOffRequest {

                  
    /**
     * Replaced by each initialize; every getter reads from the current instance.
     */
    private ICenBdiShpCreateModifyLNGBoilOffRequest.__CenBdiShpCreateModifyLNGBoilOff__ mainObject;
    
	
    public CenBdiShpCreateModifyLNGBoilOffRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }

    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

	private void initialize() {

        mainObject = new ICenBdiShpCreateModifyLNGBoilOffRequest.__CenBdiShpCreateModifyLNGBoilOff__();
		
        try {
            StructureArrangerDOMImpl sourceARR = new StructureArrangerDOMImpl(mainObject, true, false);

            // Prepara los arrangers con los que vamos a recorrer el árbol
            mainObject.writeArranger(sourceARR);
            
            sourceARR.fillFromNode(getDocument().getDocumentElement());
            
        } catch (InvalidValueFormatException e) {
            // A format error while reading stops construction or setDocument with an unchecked
            // exception that keeps only the message.
            throw new RuntimeException(e.getMessage());
        }        
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)(mainObject.readArranger())).validateTopMostStruct();
    }
    
    public ICenBdiShpCreateModifyLNGBoilOffRequest.Samples getSamples() throws InvalidRequest {
        return mainObject.getSamples();
    }

    
    public Long getBoilOffType() throws InvalidRequest {
        return mainObject.getBoilOffType();
    }
    
}
