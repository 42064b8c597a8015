/*
 * Builds the response document. initialize binds a new result structure to a
 * StructureArrangerDOMImpl aimed at the root element, and setGlobal stores its argument in that
 * structure. Constructors and setDocument all rebuild the structure this way, and
 * validateMandatoryFields checks it through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeRefTableManagResultDOMImpl extends ResultDOMImpl implements ICenOpeRefTableManagResult{

    private ICenOpeRefTableManagResult.__CenOpeRefTableManag__ mainObject;
    
    public CenOpeRefTableManagResultDOMImpl() throws InvalidResult{
        initialize();
    }
    
    public CenOpeRefTableManagResultDOMImpl(org.w3c.dom.Document doc) throws InvalidResult{
        super(doc);
        initialize();
    }
    
    /**
     * Declared final so that subclasses cannot skip the reinitialization that keeps mainObject
     * bound to the new document.
     */
    public final void setDocument(org.w3c.dom.Document doc){
    	super.setDocument(doc);
    	initialize();
    }
    
    private void initialize(){
    	mainObject=new ICenOpeRefTableManagResult.__CenOpeRefTableManag__();
        StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,false,true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }
    
    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException,isf.servlets.InvalidValueFormatException{
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
    
    public void setGlobal(ICenOpeRefTableManagResult.Global Global) throws InvalidResult{
    	mainObject.setGlobal(Global);
    }

}
