/*
 * Exposes an ICenOpeLiGaConsumptionsResult that accepts energy and mass data and forwards both to
 * a __CenOpeLiGaConsumptions__ object. initialize creates that object, hands it a
 * StructureArrangerDOMImpl through writeArranger and points the arranger at the document's root.
 * The order is therefore: document first, then wiring, then setters and validation.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

public class CenOpeLiGaConsumptionsResultDOMImpl extends ResultDOMImpl implements ICenOpeLiGaConsumptionsResult{

    private __CenOpeLiGaConsumptions__ mainObject;

    public CenOpeLiGaConsumptionsResultDOMImpl() throws InvalidResult
    {
        super();
        initialize();
    }

    public CenOpeLiGaConsumptionsResultDOMImpl (org.w3c.dom.Document document) throws InvalidResult
    {
        super(document);
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document){
        super.setDocument(document);
        initialize();
    }

    /**
     * writeArranger must come before any readArranger call, since validateMandatoryFields reads
     * back this same arranger and casts it.
     */
    private void initialize(){
        mainObject = new __CenOpeLiGaConsumptions__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
        mainObject.writeArranger( arranger );
        arranger.setSourceNode( getDocument().getDocumentElement() );
    }

    public void validateMandatoryFields()  throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

            /**
             * Setter order does not matter in this class, because each call only delegates to
             * mainObject.
             */
            public void setEnergyData(EnergyData child) throws InvalidResult
        {
        mainObject.setEnergyData( child);
        }

        public void setMassData(MassData child) throws InvalidResult
        {
        mainObject.setMassData( child);
        }

	}
