/*
 * Reads an ICenOpeProdGetValuesRequest from a DOM document: a start date and a group code.
 * initialize fills a __CenOpeProdGetValues__ object from the root element through a
 * StructureArrangerDOMImpl built with flags true and false, and the two getters return its values.
 * The same __CenOpeProdGetValues__ type also backs this operation's result class, which is set up
 * with the opposite flags and setSourceNode instead of fillFromNode.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

public class CenOpeProdGetValuesRequestDOMImpl extends RequestDOMImp implements ICenOpeProdGetValuesRequest
 {

        private __CenOpeProdGetValues__ mainObject;

    public CenOpeProdGetValuesRequestDOMImpl ( org.w3c.dom.Document document  )
    {
        super( document );
        initialize();
    }

    public final void setDocument( org.w3c.dom.Document document ){
        super.setDocument( document );
        initialize();
    }

    /**
     * Runs in the constructor after super(document), and again on each setDocument, so the getters
     * read values from the latest document.
     */
    private void initialize(){
        mainObject = new __CenOpeProdGetValues__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, true, false );
            mainObject.writeArranger( arranger );
            arranger.fillFromNode( getDocument().getDocumentElement() );
        } catch( InvalidValueFormatException ivfex ){

            throw new java.lang.RuntimeException( ivfex.getMessage() );
        }
    }

    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }


                        
                         public Date getFechaIni() throws InvalidRequest
                         {
                             return mainObject.getFechaIni();
                         }
                    

                        
                         public String getCodGrupo() throws InvalidRequest
                         {
                             return mainObject.getCodGrupo();
                         }
                    

                
}
