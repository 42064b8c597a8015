/*
 * Builds a typed result that is written into a DOM document. initialize creates an empty main
 * object, attaches a StructureArrangerDOMImpl to it and binds the arranger to the document's root
 * element with setSourceNode. The setters then store each section on that main object. Unlike the
 * matching request class, it reads no values from the document and copies no session.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePadiEnelConfigMedidasResultDOMImpl extends ResultDOMImpl implements ICenOpePadiEnelConfigMedidasResult {

    private ICenOpePadiEnelConfigMedidasResult.__CenOpePadiEnelConfigMedidas__ mainObject;

    /**
     * Both constructors call initialize after super, so getDocument returns the document the
     * superclass set up.
     */
    public CenOpePadiEnelConfigMedidasResultDOMImpl () throws InvalidResult {
        super();
        initialize();
    }

    public CenOpePadiEnelConfigMedidasResultDOMImpl ( Document myDocument ) throws InvalidResult {
        super(myDocument);
        initialize();
    }

    /**
     * Rebuilding the main object for a new document discards every section set before the switch.
     */
    public final void setDocument ( Document document ) {
        super.setDocument(document);
        initialize();
    }

    private void initialize () {
        mainObject = new ICenOpePadiEnelConfigMedidasResult.__CenOpePadiEnelConfigMedidas__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,false,true);
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

    /**
     * Checks the top-level structure of the main object through the arranger that initialize
     * stored.
     */
    public void validateMandatoryFields () throws MissingMandatoryFieldException,InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    /**
     * Each setter passes its argument to the main object unchanged; any InvalidResult comes from
     * there.
     */
    public void setBalEne ( ICenOpePadiEnelConfigMedidasResult.BalEne myBalEne ) throws InvalidResult {
        mainObject.setBalEne(myBalEne);
    }

    public void setSpeedWind ( ICenOpePadiEnelConfigMedidasResult.SpeedWind mySpeedWind ) throws InvalidResult {
        mainObject.setSpeedWind(mySpeedWind);
    }

    public void setSteam ( ICenOpePadiEnelConfigMedidasResult.Steam mySteam ) throws InvalidResult {
        mainObject.setSteam(mySteam);
    }

    public void setLoadCurve ( ICenOpePadiEnelConfigMedidasResult.LoadCurve myLoadCurve ) throws InvalidResult {
        mainObject.setLoadCurve(myLoadCurve);
    }

    public void setPMeasure ( ICenOpePadiEnelConfigMedidasResult.PMeasure myPMeasure ) throws InvalidResult {
        mainObject.setPMeasure(myPMeasure);
    }

    public void setProduct ( ICenOpePadiEnelConfigMedidasResult.Product myProduct ) throws InvalidResult {
        mainObject.setProduct(myProduct);
    }

    public void setArranques ( ICenOpePadiEnelConfigMedidasResult.Arranques myArranques ) throws InvalidResult {
        mainObject.setArranques(myArranques);
    }

    public void setHoraFunc ( ICenOpePadiEnelConfigMedidasResult.HoraFunc myHoraFunc ) throws InvalidResult {
        mainObject.setHoraFunc(myHoraFunc);
    }

}
