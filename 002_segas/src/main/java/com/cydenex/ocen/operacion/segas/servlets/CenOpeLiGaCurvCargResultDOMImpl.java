/*
 * Exposes an ICenOpeLiGaCurvCargResult that collects ListaDatos entries in a
 * __CenOpeLiGaCurvCarg__ object bound to the root element of a DOM document. Entries are added,
 * and removed by position, through that object. initialize builds it again, with a new arranger,
 * whenever the document is set, so entries kept by an earlier object are left behind.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeLiGaCurvCargResultDOMImpl extends ResultDOMImpl implements ICenOpeLiGaCurvCargResult{

    private __CenOpeLiGaCurvCarg__ mainObject;

    public CenOpeLiGaCurvCargResultDOMImpl() throws InvalidResult
    {
        super();
        initialize();
    }

    public CenOpeLiGaCurvCargResultDOMImpl (org.w3c.dom.Document document) throws InvalidResult
    {
        super(document);
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document){
        super.setDocument(document);
        initialize();
    }

    private void initialize(){
        mainObject = new __CenOpeLiGaCurvCarg__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
        mainObject.writeArranger( arranger );
        arranger.setSourceNode( getDocument().getDocumentElement() );
    }

    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * Each call delegates an append to mainObject, and this class does not screen out duplicates.
     */
    public void addListaDatos(ListaDatos child) throws InvalidResult{
        mainObject.addListaDatos( child);
    }

    /**
     * The index goes to mainObject as given, with no range check in this class.
     */
    public void removeListaDatos(int iElemento) throws InvalidResult{
       mainObject.removeListaDatos(iElemento);
    }



	}
