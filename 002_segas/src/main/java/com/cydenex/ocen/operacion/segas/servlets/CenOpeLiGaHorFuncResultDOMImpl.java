/*
 * Exposes an ICenOpeLiGaHorFuncResult that keeps ListaDatos entries in a __CenOpeLiGaHorFunc__
 * object linked to the document's root element. The constructors and setDocument each call
 * initialize, which builds that link through a StructureArrangerDOMImpl. Adding, removing and
 * validation all go through the object it builds.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeLiGaHorFuncResultDOMImpl extends ResultDOMImpl implements ICenOpeLiGaHorFuncResult{

    private __CenOpeLiGaHorFunc__ mainObject;

    public CenOpeLiGaHorFuncResultDOMImpl() throws InvalidResult
    {
        super();
        initialize();
    }

    public CenOpeLiGaHorFuncResultDOMImpl (org.w3c.dom.Document document) throws InvalidResult
    {
        super(document);
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document){
        super.setDocument(document);
        initialize();
    }

    /**
     * Because mainObject is replaced here, entries added before a setDocument call are no longer
     * held by it.
     */
    private void initialize(){
        mainObject = new __CenOpeLiGaHorFunc__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
        mainObject.writeArranger( arranger );
        arranger.setSourceNode( getDocument().getDocumentElement() );
    }

    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    public void addListaDatos(ListaDatos child) throws InvalidResult{
        mainObject.addListaDatos( child);
    }

    /**
     * iElemento is passed on as given, and this class does no range check.
     */
    public void removeListaDatos(int iElemento) throws InvalidResult{
       mainObject.removeListaDatos(iElemento);
    }



	}
