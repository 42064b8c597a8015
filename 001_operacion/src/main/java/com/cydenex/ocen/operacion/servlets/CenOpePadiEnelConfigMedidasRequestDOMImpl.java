/*
 * Wraps a parsed request DOM document as a typed request object. initialize builds a fresh main
 * object, stores a StructureArrangerDOMImpl in it and has the arranger fill the object from the
 * document's root element, then copies the active session into it. Every getter reads its section
 * straight from that main object, and each exists method turns a null result or an InvalidRequest
 * into false. validateMandatoryFields reuses the arranger kept in the main object, so it depends
 * on initialize having run for the current document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpePadiEnelConfigMedidasRequestDOMImpl extends RequestDOMImp implements ICenOpePadiEnelConfigMedidasRequest {

    /**
     * Typed view of the document's content. Each call to initialize replaces it whole, so nothing
     * read from an earlier document survives a document change.
     */
    private ICenOpePadiEnelConfigMedidasRequest.__CenOpePadiEnelConfigMedidas__ mainObject;

    /**
     * super runs first so that getDocument already returns the given document when initialize
     * reads its root element.
     */
    public CenOpePadiEnelConfigMedidasRequestDOMImpl ( Document document ) {
        super(document);
        initialize();
    }

    /**
     * Final, so no subclass can override it. Re-running initialize keeps the main object in step
     * with the new document rather than the one parsed before.
     */
    public final void setDocument ( Document document ) {
        super.setDocument(document);
        initialize();
    }

    private void initialize () {
        mainObject = new ICenOpePadiEnelConfigMedidasRequest.__CenOpePadiEnelConfigMedidas__();
        try {
            // The arranger is stored in the main object before filling, so validateMandatoryFields
            // can later get it back through readArranger.
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject,true,false);
            mainObject.writeArranger(arranger);
            // Populates the main object from the root element; a value in the wrong format raises
            // InvalidValueFormatException here.
            arranger.fillFromNode(getDocument().getDocumentElement());
            // Copy the request's active session into the main object.
            Request.ActiveSession activeSession = getActiveSession();
            // All eight session fields are passed by position, so their order must match the
            // Session constructor's parameters.
            mainObject.writeSession(new Session(activeSession.getUser(),activeSession.getCountry(),activeSession.getLanguage(),activeSession.getProfile(),activeSession.getMethod(),activeSession.getSessionId(),activeSession.getSessionAuthorityId(),activeSession.getIPAddress()));
        }
        catch ( InvalidValueFormatException ex )
        {
            // Neither the constructor nor setDocument declares checked exceptions, so both
            // failures are rethrown unchecked with the original exception as cause. A malformed
            // document therefore makes construction fail outright.
            throw new RuntimeException(ex);
        }
        catch ( InvalidRequest ex )
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The cast holds because initialize always stores a StructureArrangerDOMImpl. Validation
     * checks the top-level structure filled from the document.
     */
    public void validateMandatoryFields () throws MissingMandatoryFieldException,InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    public ICenOpePadiEnelConfigMedidasRequest.Sections getSections () throws InvalidRequest {
        return mainObject.getSections();
    }

    /**
     * Every exists method below follows this pattern. It returns true only when the getter returns
     * non-null without throwing, so callers can probe optional sections without handling
     * InvalidRequest.
     */
    public boolean existsSections () {
        try {
            return ((getSections()!=null));
        }
        catch ( InvalidRequest ex )
        { return false; }
    }

    public ICenOpePadiEnelConfigMedidasRequest.BalEne getBalEne () throws InvalidRequest {
        return mainObject.getBalEne();
    }

    public boolean existsBalEne () {
        try {
            return ((getBalEne()!=null));
        }
        catch ( InvalidRequest ex )
        { return false; }
    }

    public ICenOpePadiEnelConfigMedidasRequest.SpeedWind getSpeedWind () throws InvalidRequest {
        return mainObject.getSpeedWind();
    }

    public boolean existsSpeedWind () {
        try {
            return ((getSpeedWind()!=null));
        }
        catch ( InvalidRequest ex )
        { return false; }
    }

    public ICenOpePadiEnelConfigMedidasRequest.Steam getSteam () throws InvalidRequest {
        return mainObject.getSteam();
    }

    public boolean existsSteam () {
        try {
            return ((getSteam()!=null));
        }
        catch ( InvalidRequest ex )
        { return false; }
    }

    public ICenOpePadiEnelConfigMedidasRequest.LoadCurve getLoadCurve () throws InvalidRequest {
        return mainObject.getLoadCurve();
    }

    public boolean existsLoadCurve () {
        try {
            return ((getLoadCurve()!=null));
        }
        catch ( InvalidRequest ex )
        { return false; }
    }

    public ICenOpePadiEnelConfigMedidasRequest.PMeasure getPMeasure () throws InvalidRequest {
        return mainObject.getPMeasure();
    }

    public boolean existsPMeasure () {
        try {
            return ((getPMeasure()!=null));
        }
        catch ( InvalidRequest ex )
        { return false; }
    }

    public ICenOpePadiEnelConfigMedidasRequest.Product getProduct () throws InvalidRequest {
        return mainObject.getProduct();
    }

    public boolean existsProduct () {
        try {
            return ((getProduct()!=null));
        }
        catch ( InvalidRequest ex )
        { return false; }
    }

    public ICenOpePadiEnelConfigMedidasRequest.Arranques getArranques () throws InvalidRequest {
        return mainObject.getArranques();
    }

    public boolean existsArranques () {
        try {
            return ((getArranques()!=null));
        }
        catch ( InvalidRequest ex )
        { return false; }
    }

    public ICenOpePadiEnelConfigMedidasRequest.HoraFunc getHoraFunc () throws InvalidRequest {
        return mainObject.getHoraFunc();
    }

    public boolean existsHoraFunc () {
        try {
            return ((getHoraFunc()!=null));
        }
        catch ( InvalidRequest ex )
        { return false; }
    }

}
