/*
 * Parses an incoming request document into a typed structure. initialize attaches a
 * StructureArrangerDOMImpl, fills the structure from the root element, and reruns whenever
 * setDocument supplies a new document. getGlobal returns the parsed Global, and
 * validateMandatoryFields applies the arranger's top-level check.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeRefTableManagRequestDOMImpl extends RequestDOMImp implements ICenOpeRefTableManagRequest{

    private ICenOpeRefTableManagRequest.__CenOpeRefTableManag__ mainObject;
    
    public CenOpeRefTableManagRequestDOMImpl(org.w3c.dom.Document doc){
        super(doc);
        initialize();
    }
    
    public final void setDocument(org.w3c.dom.Document doc){
    	super.setDocument(doc);
    	initialize();
    }
    
    private void initialize(){
    	mainObject=new ICenOpeRefTableManagRequest.__CenOpeRefTableManag__();
    	try{
    		StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,true,false);
    		mainObject.writeArranger(arranger);
    		arranger.fillFromNode(getDocument().getDocumentElement());
    	}
    	catch(isf.servlets.InvalidValueFormatException ex){
    		// Only the message survives in the RuntimeException, so the cause and stack trace of
    		// the format error are not kept.
    		throw new RuntimeException(ex.getMessage());
    	}
    }
    
    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException,isf.servlets.InvalidValueFormatException{
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
    
    public ICenOpeRefTableManagRequest.Global getGlobal() throws InvalidRequest{
    	return mainObject.getGlobal();
    }

}
