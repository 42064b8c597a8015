/*
 * Reads an ICenOpeLiGaGeneralRequest out of a DOM document: a start date, an end date, a group
 * code and a period. initialize fills a __CenOpeLiGaGeneral__ object from the root element through
 * a StructureArrangerDOMImpl built with flags true and false. The getters then return that
 * object's values. Because filling happens in the constructor and in setDocument, each getter
 * reflects the most recent document.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

public class CenOpeLiGaGeneralRequestDOMImpl extends RequestDOMImp implements ICenOpeLiGaGeneralRequest
 {

        private __CenOpeLiGaGeneral__ mainObject;

    public CenOpeLiGaGeneralRequestDOMImpl ( org.w3c.dom.Document document  )
    {
        super( document );
        initialize();
    }

    public final void setDocument( org.w3c.dom.Document document ){
        super.setDocument( document );
        initialize();
    }

    /**
     * Filling is eager, so a bad value fails when the document is set, not when a getter runs.
     */
    private void initialize(){
        mainObject = new __CenOpeLiGaGeneral__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, true, false );
            mainObject.writeArranger( arranger );
            arranger.fillFromNode( getDocument().getDocumentElement() );
        } catch( InvalidValueFormatException ivfex ){

            // InvalidValueFormatException is checked, and neither the constructor nor setDocument
            // declares it, so it is rethrown unchecked. Only the message survives, not the
            // original cause or stack.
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
                    

                        
                         public Date getFechaFin() throws InvalidRequest
                         {
                             return mainObject.getFechaFin();
                         }
                    

                        
                         public String getCodGrupo() throws InvalidRequest
                         {
                             return mainObject.getCodGrupo();
                         }
                    

                        
                         public int getPeriodo() throws InvalidRequest
                         {
                             return mainObject.getPeriodo();
                         }
                    

                
}
