package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Implementación de ICenBdiShpCreateModifyVesselResult basada en un objeto Document (DOM).
 */
public class CenBdiShpCreateModifyVesselResultDOMImpl extends ResultDOMImpl
						  implements ICenBdiShpCreateModifyVesselResult {


    private ICenBdiShpCreateModifyVesselResult.__CenBdiShpCreateModifyVessel__ mainObject;
 
    /**
     * initialize calls getDocument().getDocumentElement(), so the superclass default constructor
     * must supply a document.
     */
    public CenBdiShpCreateModifyVesselResultDOMImpl() throws InvalidResult {
        initialize();
    }

    public CenBdiShpCreateModifyVesselResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }

    /**
     * Drops any vessel id already set, since mainObject is recreated.
     */
    public final void setDocument(Document doc) {
        super.setDocument(doc);
        initialize();
    }

    private void initialize() {
        
        mainObject = new ICenBdiShpCreateModifyVesselResult.__CenBdiShpCreateModifyVessel__();
        

        // Nothing is parsed; the root element is only registered through setSourceNode.
        StructureArrangerDOMImpl resultARR = new StructureArrangerDOMImpl(mainObject,false,true);
        
        // Prepara los arrangers con los que vamos a recorrer el árbol
        mainObject.writeArranger(resultARR);
		
        // Cuando nos lo pasan partimos de un nodo y es un cambio de modelo
        resultARR.setSourceNode(getDocument().getDocumentElement());

    }

    /**
     * Call after setIdVessel; checks the structure kept by the arranger from initialize.
     */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)(mainObject.readArranger())).validateTopMostStruct();
    }

    public void setIdVessel(Long id_vessel) throws InvalidResult {
         mainObject.setIdVessel(id_vessel);
    }
    
}
