/*
 * Exposes an ICenOpeLiGaCheckValidationResult that holds one ValidationReg child in a
 * __CenOpeLiGaCheckValidation__ object tied to the root of a DOM document. initialize builds that
 * tie through a StructureArrangerDOMImpl and runs again after each document change. As a result,
 * setValidationReg and validateMandatoryFields act on the current root.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeLiGaCheckValidationResultDOMImpl extends ResultDOMImpl implements ICenOpeLiGaCheckValidationResult{

    private __CenOpeLiGaCheckValidation__ mainObject;

    /**
     * super() has to leave a document with a root element in place, because initialize
     * dereferences getDocument().getDocumentElement() straight away.
     */
    public CenOpeLiGaCheckValidationResultDOMImpl() throws InvalidResult
    {
        super();
        initialize();
    }

    public CenOpeLiGaCheckValidationResultDOMImpl (org.w3c.dom.Document document) throws InvalidResult
    {
        super(document);
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document){
        super.setDocument(document);
        initialize();
    }

    private void initialize(){
        mainObject = new __CenOpeLiGaCheckValidation__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
        mainObject.writeArranger( arranger );
        arranger.setSourceNode( getDocument().getDocumentElement() );
    }

    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

            /**
             * The child is passed on unchanged, with no null check in this class.
             */
            public void setValidationReg(ValidationReg child) throws InvalidResult
        {
        mainObject.setValidationReg( child);
        }

	}
