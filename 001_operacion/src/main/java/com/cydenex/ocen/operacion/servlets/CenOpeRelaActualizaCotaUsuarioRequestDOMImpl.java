/*
 * Parses an incoming request document. initialize binds a StructureArrangerDOMImpl to a new
 * structure and fills it from the root element, at construction and again on each setDocument.
 * getCotaRelaReceptores returns the parsed CotaRelaReceptores from that structure, and
 * validateMandatoryFields checks it through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeRelaActualizaCotaUsuarioRequestDOMImpl extends RequestDOMImp implements ICenOpeRelaActualizaCotaUsuarioRequest{

    private ICenOpeRelaActualizaCotaUsuarioRequest.__CenOpeRelaActualizaCotaUsuario__ mainObject;
    
    public CenOpeRelaActualizaCotaUsuarioRequestDOMImpl(org.w3c.dom.Document doc){
        super(doc);
        initialize();
    }
    
    public final void setDocument(org.w3c.dom.Document doc){
    	super.setDocument(doc);
    	initialize();
    }
    
    private void initialize(){
    	mainObject=new ICenOpeRelaActualizaCotaUsuarioRequest.__CenOpeRelaActualizaCotaUsuario__();
    	try{
    		StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,true,false);
    		mainObject.writeArranger(arranger);
    		// Filling happens only after writeArranger, so the structure already holds this
    		// arranger when validateMandatoryFields reads it back; a format error here leaves as a
    		// RuntimeException carrying only the message.
    		arranger.fillFromNode(getDocument().getDocumentElement());
    	}
    	catch(isf.servlets.InvalidValueFormatException ex){
    		throw new RuntimeException(ex.getMessage());
    	}
    }
    
    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException,isf.servlets.InvalidValueFormatException{
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
    
    public ICenOpeRelaActualizaCotaUsuarioRequest.CotaRelaReceptores getCotaRelaReceptores() throws InvalidRequest{
    	return mainObject.getCotaRelaReceptores();
    }

}
