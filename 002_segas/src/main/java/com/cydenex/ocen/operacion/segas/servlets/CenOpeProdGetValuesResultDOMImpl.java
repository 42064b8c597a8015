/*
 * Exposes an ICenOpeProdGetValuesResult built from three parts: general data, values and
 * incidents, each passed to a __CenOpeProdGetValues__ object. initialize wires that object to the
 * document's root element through a StructureArrangerDOMImpl with flags false and true. These
 * flags are the reverse of the request class, which instead fills the same type from the document.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeProdGetValuesResultDOMImpl extends ResultDOMImpl implements ICenOpeProdGetValuesResult{

    private __CenOpeProdGetValues__ mainObject;

    public CenOpeProdGetValuesResultDOMImpl() throws InvalidResult
    {
        super();
        initialize();
    }

    public CenOpeProdGetValuesResultDOMImpl (org.w3c.dom.Document document) throws InvalidResult
    {
        super(document);
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document){
        super.setDocument(document);
        initialize();
    }

    /**
     * Each call makes a new mainObject, so the three parts set before a setDocument call are
     * dropped from it.
     */
    private void initialize(){
        mainObject = new __CenOpeProdGetValues__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
        mainObject.writeArranger( arranger );
        arranger.setSourceNode( getDocument().getDocumentElement() );
    }

    /**
     * The cast relies on readArranger returning the StructureArrangerDOMImpl that initialize
     * stored through writeArranger.
     */
    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

        public void setDATOSGENERALES(DATOSGENERALES child) throws InvalidResult
        {
        mainObject.setDATOSGENERALES( child);
        }

        public void setDATOSVALORES(DATOSVALORES child) throws InvalidResult
        {
        mainObject.setDATOSVALORES( child);
        }

        public void setDATOSINCIDENCIAS(DATOSINCIDENCIAS child) throws InvalidResult
        {
        mainObject.setDATOSINCIDENCIAS( child);
        }

	}
