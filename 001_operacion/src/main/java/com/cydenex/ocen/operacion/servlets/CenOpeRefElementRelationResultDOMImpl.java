/*
 * Builds the response document. initialize pairs a fresh result structure with a
 * StructureArrangerDOMImpl aimed at the root element, and setGlobal stores the Global in that
 * structure. Each constructor and setDocument call initialize, so the structure is always tied to
 * the current document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeRefElementRelationResultDOMImpl extends ResultDOMImpl implements ICenOpeRefElementRelationResult{

    private ICenOpeRefElementRelationResult.__CenOpeRefElementRelation__ mainObject;
    
    public CenOpeRefElementRelationResultDOMImpl() throws InvalidResult{
        initialize();
    }
    
    public CenOpeRefElementRelationResultDOMImpl(org.w3c.dom.Document doc) throws InvalidResult{
        super(doc);
        initialize();
    }
    
    public final void setDocument(org.w3c.dom.Document doc){
    	super.setDocument(doc);
    	initialize();
    }
    
    private void initialize(){
    	mainObject=new ICenOpeRefElementRelationResult.__CenOpeRefElementRelation__();
        StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,false,true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }
    
    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException,isf.servlets.InvalidValueFormatException{
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
    
    /**
     * Any Global set before a later setDocument call is lost, because initialize replaces
     * mainObject with an empty structure.
     */
    public void setGlobal(ICenOpeRefElementRelationResult.Global Global) throws InvalidResult{
    	mainObject.setGlobal(Global);
    }

}
