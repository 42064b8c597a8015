/*
 * Turns an incoming DOM Document into a download create/modify request. initialize runs from the
 * constructor and again from setDocument, after the superclass has stored the document. It creates
 * a new structure object, links it to an arranger and fills it from the root element. The getters
 * then hand out the download, its before and after sections and the indexed tanks straight from
 * that structure, and validateMandatoryFields checks it through the same arranger.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementación de ICenBdiShpCreateModifyDownloadRequest basada en un objeto Document (DOM).
 */
public class CenBdiShpCreateModifyDownloadRequestDOMImpl extends RequestDOMImp
							 implements ICenBdiShpCreateModifyDownloadRequest {

                  
    private ICenBdiShpCreateModifyDownloadRequest.__CenBdiShpCreateModifyDownload__ mainObject;
    
	
    public CenBdiShpCreateModifyDownloadRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }

    /**
     * Final, so a subclass cannot replace it and skip the rebuild; any object a getter returned
     * before this call belongs to the discarded structure.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

	private void initialize() {

        mainObject = new ICenBdiShpCreateModifyDownloadRequest.__CenBdiShpCreateModifyDownload__();
		
        try {
            StructureArrangerDOMImpl sourceARR = new StructureArrangerDOMImpl(mainObject, true, false);

            // Prepara los arrangers con los que vamos a recorrer el árbol
            mainObject.writeArranger(sourceARR);
            
            sourceARR.fillFromNode(getDocument().getDocumentElement());
            
        } catch (InvalidValueFormatException e) {
            throw new RuntimeException(e.getMessage());
        }        
    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)(mainObject.readArranger())).validateTopMostStruct();
    }
    
    public ICenBdiShpCreateModifyDownloadRequest.Download getDownload() throws InvalidRequest {
        return mainObject.getDownload();
    }

        
    public ICenBdiShpCreateModifyDownloadRequest.DownloadBefore getDownloadBefore() throws InvalidRequest {
        return mainObject.getDownloadBefore();
    }

        
    public ICenBdiShpCreateModifyDownloadRequest.DownloadAfter getDownloadAfter() throws InvalidRequest {
        return mainObject.getDownloadAfter();
    }

        
    /**
     * Number of tank entries held for the current document; pair it with getTank to walk them.
     */
    public int getTankCount() throws InvalidRequest {
        return mainObject.getTankCount();
    }

    
    public ICenBdiShpCreateModifyDownloadRequest.Tank getTank(int index) throws InvalidRequest {
        return mainObject.getTank(index);
    }
    
}
