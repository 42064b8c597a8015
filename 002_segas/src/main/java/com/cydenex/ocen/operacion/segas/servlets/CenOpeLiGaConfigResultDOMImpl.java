/*
 * Exposes an ICenOpeLiGaConfigResult whose only value is a long, set through setRet and kept in a
 * __CenOpeLiGaConfig__ object. initialize wires that object to a StructureArrangerDOMImpl sourced
 * from the document's root element. validateMandatoryFields asks the same arranger to check the
 * top-level structure.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeLiGaConfigResultDOMImpl extends ResultDOMImpl implements ICenOpeLiGaConfigResult{

    private __CenOpeLiGaConfig__ mainObject;

    public CenOpeLiGaConfigResultDOMImpl() throws InvalidResult
    {
        super();
        initialize();
    }

    public CenOpeLiGaConfigResultDOMImpl (org.w3c.dom.Document document) throws InvalidResult
    {
        super(document);
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document){
        super.setDocument(document);
        initialize();
    }

    /**
     * Called last in every constructor and in setDocument. A setRet value made before a
     * setDocument call is lost, because a fresh mainObject is created here.
     */
    private void initialize(){
        mainObject = new __CenOpeLiGaConfig__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
        mainObject.writeArranger( arranger );
        arranger.setSourceNode( getDocument().getDocumentElement() );
    }

    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

            public void setRet(long child) throws InvalidResult
        {
        mainObject.setRet( child);
        }

	}
