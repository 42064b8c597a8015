/*
 * Parses an incoming request document into a typed structure. initialize binds a
 * StructureArrangerDOMImpl to a new structure and fills it from the root element, and getGlobal
 * returns the parsed Global. validateMandatoryFields runs the arranger's top-level check, so
 * callers run it after parsing when required fields must be present.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeRefElementRelationRequestDOMImpl extends RequestDOMImp implements ICenOpeRefElementRelationRequest{

    private ICenOpeRefElementRelationRequest.__CenOpeRefElementRelation__ mainObject;
    
    public CenOpeRefElementRelationRequestDOMImpl(org.w3c.dom.Document doc){
        super(doc);
        initialize();
    }
    
    public final void setDocument(org.w3c.dom.Document doc){
    	super.setDocument(doc);
    	initialize();
    }
    
    private void initialize(){
    	mainObject=new ICenOpeRefElementRelationRequest.__CenOpeRefElementRelation__();
    	try{
    		StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,true,false);
    		mainObject.writeArranger(arranger);
    		arranger.fillFromNode(getDocument().getDocumentElement());
    	}
    	catch(isf.servlets.InvalidValueFormatException ex){
    		// A value-format error becomes an unchecked RuntimeException that carries only the
    		// message, which is why the constructor and setDocument declare no checked exception.
    		throw new RuntimeException(ex.getMessage());
    	}
    }
    
    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException,isf.servlets.InvalidValueFormatException{
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
    
    public ICenOpeRefElementRelationRequest.Global getGlobal() throws InvalidRequest{
    	return mainObject.getGlobal();
    }

}
