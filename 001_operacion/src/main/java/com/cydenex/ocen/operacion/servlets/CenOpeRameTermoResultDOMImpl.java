/*
 * Builds the response document. initialize creates a result structure, binds it to a
 * StructureArrangerDOMImpl and points the arranger at the root element, and setReady, addMensaje,
 * removeMensaje and setCorrect each pass their value straight to that structure. Because
 * setDocument reruns initialize, the setters must be called only after the final document is in
 * place, or the structure holding their values is discarded.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeRameTermoResultDOMImpl extends ResultDOMImpl implements ICenOpeRameTermoResult{

    private ICenOpeRameTermoResult.__CenOpeRameTermo__ mainObject;
    
    public CenOpeRameTermoResultDOMImpl() throws InvalidResult{
        // This relies on the superclass default constructor leaving a document available, since
        // initialize dereferences getDocument().
        initialize();
    }
    
    public CenOpeRameTermoResultDOMImpl(org.w3c.dom.Document doc) throws InvalidResult{
        super(doc);
        initialize();
    }
    
    public final void setDocument(org.w3c.dom.Document doc){
    	super.setDocument(doc);
    	initialize();
    }
    
    private void initialize(){
    	mainObject=new ICenOpeRameTermoResult.__CenOpeRameTermo__();
        StructureArrangerDOMImpl arranger=new StructureArrangerDOMImpl(mainObject,false,true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }
    
    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException,isf.servlets.InvalidValueFormatException{
    	((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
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

}
