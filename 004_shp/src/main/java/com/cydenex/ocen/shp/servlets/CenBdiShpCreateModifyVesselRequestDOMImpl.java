/*
 * Turns an incoming DOM Document into a vessel create/modify request. The constructor and
 * setDocument store the document in the superclass and then run initialize. initialize builds a
 * new structure object, attaches an arranger and fills it from the root element. getVesselData and
 * the indexed tank getters read from that structure, and validateMandatoryFields checks it through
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
 * Implementación de ICenBdiShpCreateModifyVesselRequest basada en un objeto Document (DOM).
 */
public class CenBdiShpCreateModifyVesselRequestDOMImpl extends RequestDOMImp
							 implements ICenBdiShpCreateModifyVesselRequest {

                  
    private ICenBdiShpCreateModifyVesselRequest.__CenBdiShpCreateModifyVessel__ mainObject;
    
	
    public CenBdiShpCreateModifyVesselRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }

    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

	private void initialize() {

        mainObject = new ICenBdiShpCreateModifyVesselRequest.__CenBdiShpCreateModifyVessel__();
		
        try {
            StructureArrangerDOMImpl sourceARR = new StructureArrangerDOMImpl(mainObject, true, false);

            // Prepara los arrangers con los que vamos a recorrer el árbol
            mainObject.writeArranger(sourceARR);
            
            sourceARR.fillFromNode(getDocument().getDocumentElement());
            
        } catch (InvalidValueFormatException e) {
            // A format error while reading ends construction or setDocument with an unchecked
            // exception that keeps only the message.
            throw new RuntimeException(e.getMessage());
        }        
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)(mainObject.readArranger())).validateTopMostStruct();
    }
    
    public ICenBdiShpCreateModifyVesselRequest.VesselData getVesselData() throws InvalidRequest {
        return mainObject.getVesselData();
    }

        
    /**
     * Tank count for the current document; pair it with getTank to walk the entries.
     */
    public int getTankCount() throws InvalidRequest {
        return mainObject.getTankCount();
    }

    
    public ICenBdiShpCreateModifyVesselRequest.Tank getTank(int index) throws InvalidRequest {
        return mainObject.getTank(index);
    }
    
}
