/*
 * Builds the response document for this operation. initialize creates a fresh result structure,
 * binds it to a StructureArrangerDOMImpl and points that arranger at the document's root element.
 * Each setter then passes its value straight to that structure. Both constructors and setDocument
 * run initialize, so the structure always belongs to the current document, and
 * validateMandatoryFields checks it through the same arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeRameIndicatoreGeo2ResultDOMImpl extends ResultDOMImpl implements ICenOpeRameIndicatoreGeo2Result{

    /**
     * initialize replaces this on every call, so a structure that already holds values from
     * earlier setter calls is dropped when setDocument runs.
     */
    private ICenOpeRameIndicatoreGeo2Result.__CenOpeRameIndicatoreGeo2__ mainObject;
    
    public CenOpeRameIndicatoreGeo2ResultDOMImpl() throws InvalidResult{
        // No document is passed here, yet initialize dereferences getDocument(), so this relies on
        // the superclass default constructor leaving a document in place.
        initialize();
    }
    
    public CenOpeRameIndicatoreGeo2ResultDOMImpl(org.w3c.dom.Document doc) throws InvalidResult{
        super(doc);
        initialize();
    }
    
    public final void setDocument(org.w3c.dom.Document doc){
    	super.setDocument(doc);
    	initialize();
    }
    
    private void initialize(){
    	mainObject=new ICenOpeRameIndicatoreGeo2Result.__CenOpeRameIndicatoreGeo2__();
        StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,false,true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }
    
    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException,isf.servlets.InvalidValueFormatException{
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }
    
    public void setGlobal(ICenOpeRameIndicatoreGeo2Result.Global Global) throws InvalidResult{
    	mainObject.setGlobal(Global);
    }
    
    public void setReady(int ready) throws InvalidResult{
    	mainObject.setReady(ready);
    }
    
    public void addMensaje(String mensaje) throws InvalidResult{
    	mainObject.addMensaje(mensaje);
    }
    
    public void removeMensaje(int index) throws InvalidResult{
    	mainObject.removeMensaje(index);
    }
    
    public void setCorrect(boolean correct) throws InvalidResult{
    	mainObject.setCorrect(correct);
    }
    
    public void setBlock(int block) throws InvalidResult{
    	mainObject.setBlock(block);
    }

}
