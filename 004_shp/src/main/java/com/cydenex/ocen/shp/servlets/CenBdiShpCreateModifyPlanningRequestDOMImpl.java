/*
 * Turns an incoming DOM Document into a planning create/modify request. The constructor and
 * setDocument store the document in the superclass and then run initialize. initialize builds a
 * new structure object, attaches an arranger and fills it from the root element. getPlanif and
 * getUpdateList return sections of that structure, and validateMandatoryFields checks it through
 * the same arranger installed during initialize.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementación de ICenBdiShpCreateModifyPlanningRequest basada en un objeto Document (DOM).
 */
public class CenBdiShpCreateModifyPlanningRequestDOMImpl extends RequestDOMImp
							 implements ICenBdiShpCreateModifyPlanningRequest {

                  
    /**
     * Replaced on each initialize; the getters read whichever instance is current.
     */
    private ICenBdiShpCreateModifyPlanningRequest.__CenBdiShpCreateModifyPlanning__ mainObject;
    
	
    public CenBdiShpCreateModifyPlanningRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }

    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

	private void initialize() {

        mainObject = new ICenBdiShpCreateModifyPlanningRequest.__CenBdiShpCreateModifyPlanning__();
		
        try {
            StructureArrangerDOMImpl sourceARR = new StructureArrangerDOMImpl(mainObject, true, false);

            // Prepara los arrangers con los que vamos a recorrer el árbol
            mainObject.writeArranger(sourceARR);
            
            // Reads the root element, so getDocument() must already return the document the
            // superclass stored; that is why both callers run initialize after the superclass
            // call.
            sourceARR.fillFromNode(getDocument().getDocumentElement());
            
        } catch (InvalidValueFormatException e) {
            throw new RuntimeException(e.getMessage());
        }        
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)(mainObject.readArranger())).validateTopMostStruct();
    }
    
    public ICenBdiShpCreateModifyPlanningRequest.Planif getPlanif() throws InvalidRequest {
        return mainObject.getPlanif();
    }

        
    public ICenBdiShpCreateModifyPlanningRequest.UpdateList getUpdateList() throws InvalidRequest {
        return mainObject.getUpdateList();
    }
    
}
