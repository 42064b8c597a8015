/*
 * Parses an incoming request document. initialize creates an empty request structure, attaches a
 * StructureArrangerDOMImpl and fills the structure from the root element. getCenOpePameTermoBatch
 * then reads the parsed batch from it, and setDocument reparses from scratch.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeRameTermoRequestDOMImpl extends RequestDOMImp implements ICenOpeRameTermoRequest{

    private ICenOpeRameTermoRequest.__CenOpeRameTermo__ mainObject;
    
    public CenOpeRameTermoRequestDOMImpl(org.w3c.dom.Document doc){
        super(doc);
        initialize();
    }
    
    public final void setDocument(org.w3c.dom.Document doc){
    	super.setDocument(doc);
    	initialize();
    }
    
    private void initialize(){
    	mainObject=new ICenOpeRameTermoRequest.__CenOpeRameTermo__();
    	try{
    		StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,true,false);
    		mainObject.writeArranger(arranger);
    		arranger.fillFromNode(getDocument().getDocumentElement());
    	}
    	catch(isf.servlets.InvalidValueFormatException ex){
    		// Only the message is kept, so the original exception's type and stack trace are lost
    		// from the RuntimeException that leaves the constructor or setDocument.
    		throw new RuntimeException(ex.getMessage());
    	}
    }
    
    /**
     * The cast relies on readArranger returning the StructureArrangerDOMImpl that initialize
     * registered with writeArranger.
     */
    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException,isf.servlets.InvalidValueFormatException{
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
    
    public ICenOpeRameTermoRequest.CenOpePameTermoBatch getCenOpePameTermoBatch() throws InvalidRequest{
    	return mainObject.getCenOpePameTermoBatch();
    }

}
