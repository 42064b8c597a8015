/*
 * Builds the reply to a planning create/modify request over a DOM Document. initialize creates an
 * empty structure object, attaches an arranger and sets the document's root element as its source
 * node, reading nothing from it. The setters store the planning identifier, header identifier and
 * lock value in that structure. validateMandatoryFields checks the top-level structure through the
 * arranger set in initialize.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementación de ICenBdiShpCreateModifyPlanningResult basada en un objeto Document (DOM).
 */
public class CenBdiShpCreateModifyPlanningResultDOMImpl extends ResultDOMImpl
						  implements ICenBdiShpCreateModifyPlanningResult {


    private ICenBdiShpCreateModifyPlanningResult.__CenBdiShpCreateModifyPlanning__ mainObject;
 
    /**
     * Runs initialize after the implicit superclass constructor, which must leave a document with
     * a root element.
     */
    public CenBdiShpCreateModifyPlanningResultDOMImpl() throws InvalidResult {
        initialize();
    }

    public CenBdiShpCreateModifyPlanningResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }

    /**
     * Final, so subclasses keep the rebuild; values set before the call are lost with the old
     * structure.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

    private void initialize() {
        
        mainObject = new ICenBdiShpCreateModifyPlanningResult.__CenBdiShpCreateModifyPlanning__();
        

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

    public void setIdGcPlanif(Long Id_Gc_Planif) throws InvalidResult {
         mainObject.setIdGcPlanif(Id_Gc_Planif);
    }
    
    public void setIdGcCabecera(Long Id_Gc_Cabecera) throws InvalidResult {
        mainObject.setIdGcCabecera(Id_Gc_Cabecera);
    }

    
    public void setOptimistLock(Long Optimist_Lock) throws InvalidResult {
        mainObject.setOptimistLock(Optimist_Lock);
    }
    
}
