/*
 * Builds the reply to a cistern create/modify request over a DOM Document. initialize creates an
 * empty structure object, attaches an arranger to it and points that arranger at the document's
 * root element instead of reading from it. The setters then store the identifier and lock value in
 * the structure. validateMandatoryFields checks the top-level structure through the arranger
 * installed in initialize.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementación de ICenBdiShpCreateModifyCisternResult basada en un objeto Document (DOM).
 */
public class CenBdiShpCreateModifyCisternResultDOMImpl extends ResultDOMImpl
						  implements ICenBdiShpCreateModifyCisternResult {


    private ICenBdiShpCreateModifyCisternResult.__CenBdiShpCreateModifyCistern__ mainObject;
 
    /**
     * Runs initialize after the superclass no-argument constructor, so it depends on getDocument()
     * already returning a document with a root element.
     */
    public CenBdiShpCreateModifyCisternResultDOMImpl() throws InvalidResult {
        initialize();
    }

    public CenBdiShpCreateModifyCisternResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }

    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

    private void initialize() {
        
        mainObject = new ICenBdiShpCreateModifyCisternResult.__CenBdiShpCreateModifyCistern__();
        

        StructureArrangerDOMImpl resultARR = new StructureArrangerDOMImpl(mainObject,false,true);
        
        // Prepara los arrangers con los que vamos a recorrer el árbol
        mainObject.writeArranger(resultARR);
		
        // Cuando nos lo pasan partimos de un nodo y es un cambio de modelo
        resultARR.setSourceNode(getDocument().getDocumentElement());

    }

    /**
     * The cast depends on readArranger returning the StructureArrangerDOMImpl written in
     * initialize.
     */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)(mainObject.readArranger())).validateTopMostStruct();
    }

	
    public void setIdGcCisternas(Long id_gc_cisternas) throws InvalidResult {
        mainObject.setIdGcCisternas(id_gc_cisternas);
    }

    
    public void setOptimistLock(Long optimist_lock) throws InvalidResult {
        mainObject.setOptimistLock(optimist_lock);
    }
    
}
