/*
 * Exposes an ICenOpeLiGaBalResult that takes mass, energy, volume and scheme data and passes each
 * straight to a __CenOpeLiGaBal__ object. initialize links that object to a
 * StructureArrangerDOMImpl, built with flags false and true, whose source node is the document's
 * root element. It runs from both constructors and from setDocument, so the object follows the
 * current document.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeLiGaBalResultDOMImpl extends ResultDOMImpl implements ICenOpeLiGaBalResult{

    private __CenOpeLiGaBal__ mainObject;

    public CenOpeLiGaBalResultDOMImpl() throws InvalidResult
    {
        super();
        initialize();
    }

    public CenOpeLiGaBalResultDOMImpl (org.w3c.dom.Document document) throws InvalidResult
    {
        super(document);
        initialize();
    }

    /**
     * This method is final, so subclasses cannot override it. Switching documents rebuilds
     * mainObject, so children set beforehand no longer belong to it.
     */
    public final void setDocument(org.w3c.dom.Document document){
        super.setDocument(document);
        initialize();
    }

    private void initialize(){
        mainObject = new __CenOpeLiGaBal__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
        mainObject.writeArranger( arranger );
        arranger.setSourceNode( getDocument().getDocumentElement() );
    }

    /**
     * The cast relies on initialize having stored a StructureArrangerDOMImpl through
     * writeArranger.
     */
    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

        public void setMassData(MassData child) throws InvalidResult
        {
        mainObject.setMassData( child);
        }

        public void setEnergyData(EnergyData child) throws InvalidResult
        {
        mainObject.setEnergyData( child);
        }

        public void setVolumeData(VolumeData child) throws InvalidResult
        {
        mainObject.setVolumeData( child);
        }

        public void setSchemeData(SchemeData child) throws InvalidResult
        {
        mainObject.setSchemeData( child);
        }

	}
