/*
 * Reads an incoming request document into a typed structure. initialize binds a
 * StructureArrangerDOMImpl to the structure, fills it from the root element, then stores a Session
 * built from the caller's active session. Format and request failures come out as unchecked
 * exceptions, so building the wrapper either gives a filled structure or throws.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeRameIndicatoreGeoRequestDOMImpl extends RequestDOMImp implements ICenOpeRameIndicatoreGeoRequest{

    private ICenOpeRameIndicatoreGeoRequest.__CenOpeRameIndicatoreGeo__ mainObject;
    
    public CenOpeRameIndicatoreGeoRequestDOMImpl(org.w3c.dom.Document doc){
        super(doc);
        initialize();
    }
    
    public final void setDocument(org.w3c.dom.Document doc){
    	super.setDocument(doc);
    	initialize();
    }
    
    private void initialize(){
    	mainObject=new ICenOpeRameIndicatoreGeoRequest.__CenOpeRameIndicatoreGeo__();
    	try{
    		StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,true,false);
    		mainObject.writeArranger(arranger);
    		arranger.fillFromNode(getDocument().getDocumentElement());
    		Request.ActiveSession as=getActiveSession();
    		// The Session constructor takes the values by position, in exactly this order;
    		// reordering the arguments would silently swap values such as user and country.
    		mainObject.writeSession(new Session(as.getUser(),as.getCountry(),as.getLanguage(),as.getProfile(),as.getMethod(),as.getSessionId(),as.getSessionAuthorityId(),as.getIPAddress()));
    	}
    	catch(isf.servlets.InvalidValueFormatException ex){
    		throw new RuntimeException(ex);
    	}
    	catch(isf.servlets.InvalidRequest ex){
    		throw new RuntimeException(ex);
    	}
    }
    
    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException,isf.servlets.InvalidValueFormatException{
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
    
    public ICenOpeRameIndicatoreGeoRequest.Global getGlobal() throws InvalidRequest{
    	return mainObject.getGlobal();
    }
    
    public boolean existsGlobal(){
    	try{
    		// An InvalidRequest from getGlobal is treated the same as a missing Global, so this
    		// returns false instead of passing the exception on.
    		return getGlobal()!=null;
    	}
    	catch(InvalidRequest e){
    		return false;
    	}
    }

}
