/*
 * Builds the reply to a download create/modify request over a DOM Document. initialize creates an
 * empty structure object, attaches an arranger and sets the document's root element as its source
 * node rather than reading from it. The setters then write the download identifier and lock value
 * into that structure. Both constructors and setDocument run initialize, which discards any values
 * set earlier.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementación de ICenBdiShpCreateModifyDownloadResult basada en un objeto Document (DOM).
 */
public class CenBdiShpCreateModifyDownloadResultDOMImpl extends ResultDOMImpl
						  implements ICenBdiShpCreateModifyDownloadResult {


    private ICenBdiShpCreateModifyDownloadResult.__CenBdiShpCreateModifyDownload__ mainObject;
 
    public CenBdiShpCreateModifyDownloadResultDOMImpl() throws InvalidResult {
        initialize();
    }

    public CenBdiShpCreateModifyDownloadResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }

    /**
     * Rebuilds the structure, so identifiers set before this call must be set again for the new
     * document.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

    private void initialize() {
        
        mainObject = new ICenBdiShpCreateModifyDownloadResult.__CenBdiShpCreateModifyDownload__();
        

        StructureArrangerDOMImpl resultARR = new StructureArrangerDOMImpl(mainObject,false,true);
        
        // Prepara los arrangers con los que vamos a recorrer el árbol
        mainObject.writeArranger(resultARR);
		
        // Cuando nos lo pasan partimos de un nodo y es un cambio de modelo
        resultARR.setSourceNode(getDocument().getDocumentElement());

    }

    /**
     * Checks the structure through the arranger installed by the latest initialize.
     */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)(mainObject.readArranger())).validateTopMostStruct();
    }

    public void setIdDescarga(Long Id_descarga) throws InvalidResult {
         mainObject.setIdDescarga(Id_descarga);
    }
    
    public void setOptimistLock(Long Optimist_Lock) throws InvalidResult {
        mainObject.setOptimistLock(Optimist_Lock);
    }
    
}
