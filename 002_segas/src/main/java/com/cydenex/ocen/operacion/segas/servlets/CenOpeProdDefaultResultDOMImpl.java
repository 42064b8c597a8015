/*
 * Exposes an ICenOpeProdDefaultResult whose single value is a long result stored in a
 * __CenOpeProdDefault__ object. initialize ties that object to the root element of the current
 * document through a StructureArrangerDOMImpl. Both setResultado and validateMandatoryFields work
 * through that tie.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeProdDefaultResultDOMImpl extends ResultDOMImpl implements ICenOpeProdDefaultResult{

    private __CenOpeProdDefault__ mainObject;

    public CenOpeProdDefaultResultDOMImpl() throws InvalidResult
    {
        super();
        initialize();
    }

    public CenOpeProdDefaultResultDOMImpl (org.w3c.dom.Document document) throws InvalidResult
    {
        super(document);
        initialize();
    }

    /**
     * This method is final, so subclasses cannot change it. It reruns initialize, so a
     * setResultado made before it is dropped along with the old mainObject.
     */
    public final void setDocument(org.w3c.dom.Document document){
        super.setDocument(document);
        initialize();
    }

    private void initialize(){
        mainObject = new __CenOpeProdDefault__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
        mainObject.writeArranger( arranger );
        arranger.setSourceNode( getDocument().getDocumentElement() );
    }

    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

            public void setResultado(long child) throws InvalidResult
        {
        mainObject.setResultado( child);
        }

	}
