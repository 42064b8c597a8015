/*
 * Reads an ICenOpeLiGaModComentarioRequest from a DOM document, giving callers a ComentarioList.
 * initialize builds a __CenOpeLiGaModComentario__ object, links it to a StructureArrangerDOMImpl
 * and fills it from the root element at once, both in the constructor and in setDocument.
 * getComentarioList then returns what was read.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeLiGaModComentarioRequestDOMImpl extends RequestDOMImp implements ICenOpeLiGaModComentarioRequest
 {

        private __CenOpeLiGaModComentario__ mainObject;

    public CenOpeLiGaModComentarioRequestDOMImpl ( org.w3c.dom.Document document  )
    {
        super( document );
        initialize();
    }

    public final void setDocument( org.w3c.dom.Document document ){
        super.setDocument( document );
        initialize();
    }

    private void initialize(){
        mainObject = new __CenOpeLiGaModComentario__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, true, false );
            mainObject.writeArranger( arranger );
            // A malformed value makes fillFromNode throw InvalidValueFormatException, which the
            // catch below turns into a RuntimeException carrying only its message.
            arranger.fillFromNode( getDocument().getDocumentElement() );
        } catch( InvalidValueFormatException ivfex ){

            throw new java.lang.RuntimeException( ivfex.getMessage() );
        }
    }

    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }


                        
                 /**
                  * Returns the list held by the current mainObject, which is replaced whenever
                  * setDocument is called.
                  */
                 public  com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaModComentarioRequest.ComentarioList  getComentarioList() throws InvalidRequest
                         {
                             return mainObject.getComentarioList();
                         }

                
}
