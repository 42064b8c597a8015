/*
 * Builds the reply to a load create/modify request over a DOM Document. initialize creates an
 * empty structure object, attaches an arranger and hands it the document's root element as source
 * node without reading from it. The setters then store the load identifier, load code and lock
 * value in that structure. validateMandatoryFields checks the top-level structure through the same
 * arranger.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementación de ICenBdiShpCreateModifyLoadResult basada en un objeto Document (DOM).
 */
public class CenBdiShpCreateModifyLoadResultDOMImpl extends ResultDOMImpl
						  implements ICenBdiShpCreateModifyLoadResult {


    private ICenBdiShpCreateModifyLoadResult.__CenBdiShpCreateModifyLoad__ mainObject;
 
    /**
     * Relies on the superclass no-argument constructor leaving a document in place, since
     * initialize reads its root element.
     */
    public CenBdiShpCreateModifyLoadResultDOMImpl() throws InvalidResult {
        initialize();
    }

    public CenBdiShpCreateModifyLoadResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }

    /**
     * Replaces the structure, so values given to the setters earlier are dropped.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

    private void initialize() {
        
        mainObject = new ICenBdiShpCreateModifyLoadResult.__CenBdiShpCreateModifyLoad__();
        

        StructureArrangerDOMImpl resultARR = new StructureArrangerDOMImpl(mainObject,false,true);
        
        // Prepara los arrangers con los que vamos a recorrer el árbol
        mainObject.writeArranger(resultARR);
		
        // Cuando nos lo pasan partimos de un nodo y es un cambio de modelo
        resultARR.setSourceNode(getDocument().getDocumentElement());

    }

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)(mainObject.readArranger())).validateTopMostStruct();
    }

    public void setLoadId(Long Load_Id) throws InvalidResult {
         mainObject.setLoadId(Load_Id);
    }
    
    public void setLoadCode(String Load_code) throws InvalidResult {
        mainObject.setLoadCode(Load_code);
    }

    
    public void setOptimistLock(Long Optimist_Lock) throws InvalidResult {
        mainObject.setOptimistLock(Optimist_Lock);
    }
    
}
