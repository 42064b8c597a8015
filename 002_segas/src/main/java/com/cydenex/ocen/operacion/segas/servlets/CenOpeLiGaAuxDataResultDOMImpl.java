/*
 * Exposes an ICenOpeLiGaAuxDataResult whose measure data is held in a __CenOpeLiGaAuxData__ object
 * bound to the root element of a DOM document. Both constructors and setDocument run initialize,
 * which ties that object to a StructureArrangerDOMImpl aimed at the root. setMeasureData and
 * validateMandatoryFields then work through that object.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeLiGaAuxDataResultDOMImpl extends ResultDOMImpl implements ICenOpeLiGaAuxDataResult{

    private __CenOpeLiGaAuxData__ mainObject;

    public CenOpeLiGaAuxDataResultDOMImpl() throws InvalidResult
    {
        super();
        initialize();
    }

    public CenOpeLiGaAuxDataResultDOMImpl (org.w3c.dom.Document document) throws InvalidResult
    {
        super(document);
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document){
        super.setDocument(document);
        initialize();
    }

    /**
     * Must run after the superclass has a document, since it reads
     * getDocument().getDocumentElement(). Each call replaces mainObject, so children set on the
     * earlier object no longer belong to it.
     */
    private void initialize(){
        mainObject = new __CenOpeLiGaAuxData__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
        mainObject.writeArranger( arranger );
        arranger.setSourceNode( getDocument().getDocumentElement() );
    }

    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

            public void setMeasureData(MeasureData child) throws InvalidResult
        {
        mainObject.setMeasureData( child);
        }

	}
