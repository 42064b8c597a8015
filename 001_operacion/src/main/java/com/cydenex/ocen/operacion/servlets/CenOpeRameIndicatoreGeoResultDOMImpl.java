/*
 * Builds the response document for this operation by binding a fresh result structure to the
 * document's root element through a StructureArrangerDOMImpl; setGlobal is the only value it
 * fills. Each constructor and setDocument rerun initialize, so swapping documents drops the
 * previous structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeRameIndicatoreGeoResultDOMImpl extends ResultDOMImpl implements ICenOpeRameIndicatoreGeoResult{

    private ICenOpeRameIndicatoreGeoResult.__CenOpeRameIndicatoreGeo__ mainObject;
    
    public CenOpeRameIndicatoreGeoResultDOMImpl() throws InvalidResult{
        initialize();
    }
    
    public CenOpeRameIndicatoreGeoResultDOMImpl(org.w3c.dom.Document doc) throws InvalidResult{
        super(doc);
        initialize();
    }
    
    public final void setDocument(org.w3c.dom.Document doc){
    	super.setDocument(doc);
    	initialize();
    }
    
    private void initialize(){
    	mainObject=new ICenOpeRameIndicatoreGeoResult.__CenOpeRameIndicatoreGeo__();
        // The flags here are (false,true) and pair with setSourceNode, whereas the request
        // wrappers pass (true,false) and call fillFromNode.
        StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,false,true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }
    
    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException,isf.servlets.InvalidValueFormatException{
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
    
    public void setGlobal(ICenOpeRameIndicatoreGeoResult.Global Global) throws InvalidResult{
    	mainObject.setGlobal(Global);
    }

}
