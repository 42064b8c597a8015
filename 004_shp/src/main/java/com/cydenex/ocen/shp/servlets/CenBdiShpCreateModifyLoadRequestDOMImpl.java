/*
 * Turns an incoming DOM Document into a load create/modify request. initialize runs from the
 * constructor and again from setDocument, once the superclass holds the document. It builds a new
 * structure object, attaches an arranger and fills it from the root element. The getters return
 * the before and after sections and three indexed lists of owners, tanks and gauges, each with its
 * own count, all straight from that structure. validateMandatoryFields checks the structure
 * through the same arranger.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementación de ICenBdiShpCreateModifyLoadRequest basada en un objeto Document (DOM).
 */
public class CenBdiShpCreateModifyLoadRequestDOMImpl extends RequestDOMImp
							 implements ICenBdiShpCreateModifyLoadRequest {

                  
    /**
     * Rebuilt on every initialize, so the counts and entries match the latest document passed in.
     */
    private ICenBdiShpCreateModifyLoadRequest.__CenBdiShpCreateModifyLoad__ mainObject;
    
	
    public CenBdiShpCreateModifyLoadRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }

    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

	private void initialize() {

        mainObject = new ICenBdiShpCreateModifyLoadRequest.__CenBdiShpCreateModifyLoad__();
		
        try {
            StructureArrangerDOMImpl sourceARR = new StructureArrangerDOMImpl(mainObject, true, false);

            // Prepara los arrangers con los que vamos a recorrer el árbol
            mainObject.writeArranger(sourceARR);
            
            sourceARR.fillFromNode(getDocument().getDocumentElement());
            
        } catch (InvalidValueFormatException e) {
            // A format error from reading ends construction or setDocument with an unchecked
            // exception that carries only the message.
            throw new RuntimeException(e.getMessage());
        }        
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)(mainObject.readArranger())).validateTopMostStruct();
    }
    
    public ICenBdiShpCreateModifyLoadRequest.LoadBefore getLoadBefore() throws InvalidRequest {
        return mainObject.getLoadBefore();
    }

        
    public ICenBdiShpCreateModifyLoadRequest.LoadAfter getLoadAfter() throws InvalidRequest {
        return mainObject.getLoadAfter();
    }

        
    /**
     * Each list has its own count, so an index valid for owners says nothing about tanks or
     * gauges.
     */
    public int getLoadOwnerCount() throws InvalidRequest {
        return mainObject.getLoadOwnerCount();
    }

    
    public ICenBdiShpCreateModifyLoadRequest.LoadOwner getLoadOwner(int index) throws InvalidRequest {
        return mainObject.getLoadOwner(index);
    }

        
    public int getTankCount() throws InvalidRequest {
        return mainObject.getTankCount();
    }

    
    public ICenBdiShpCreateModifyLoadRequest.Tank getTank(int index) throws InvalidRequest {
        return mainObject.getTank(index);
    }

        
    public int getGaugeCount() throws InvalidRequest {
        return mainObject.getGaugeCount();
    }

    
    public ICenBdiShpCreateModifyLoadRequest.Gauge getGauge(int index) throws InvalidRequest {
        return mainObject.getGauge(index);
    }
    
}
