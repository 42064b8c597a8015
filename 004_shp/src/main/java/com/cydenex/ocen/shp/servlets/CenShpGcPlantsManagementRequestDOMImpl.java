/*
 * Adapts a plant management request document to ICenShpGcPlantsManagementRequest, exposing four
 * sections: PlantMng, Contracts, Impuestos and ImpuestosDelete. Each construction or setDocument
 * call rebuilds mainObject and loads it from the root element through a StructureArrangerDOMImpl.
 * initialize then stores in mainObject a Session copied from the active session. Each getter
 * forwards to mainObject, and each exists method wraps its getter so that a null section and a
 * failed read both yield false.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpGcPlantsManagementRequestDOMImpl extends RequestDOMImp implements ICenShpGcPlantsManagementRequest {

    /**
     * Rebuilt by every initialize; holds the parsed sections plus the session copy.
     */
    private __CenShpGcPlantsManagement__ mainObject;

    public CenShpGcPlantsManagementRequestDOMImpl(Document request) {
        super(request);
        initialize();
    }

    @Override
    public final void setDocument(Document request) {
        super.setDocument(request);
        this.initialize();
    }

    private void initialize() {
        mainObject = new __CenShpGcPlantsManagement__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
            // The session copy is taken only after the document has loaded. A failure in either
            // step ends in the same RuntimeException wrapping.
            Request.ActiveSession activeSession = this.getActiveSession();
            mainObject.writeSession(new Session(
                activeSession.getUser(),
                activeSession.getCountry(),
                activeSession.getLanguage(),
                activeSession.getProfile(),
                activeSession.getMethod(),
                activeSession.getSessionId(),
                activeSession.getSessionAuthorityId(),
                activeSession.getIPAddress()
            ));
        } catch (InvalidValueFormatException ex) {
            // The original exception is kept as the cause.
            throw new RuntimeException(ex);
        } catch (InvalidRequest ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The cast holds because initialize always installs a StructureArrangerDOMImpl.
     */
    @Override
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }

    @Override
    public PlantMng getPlantMng() throws InvalidRequest {
        return mainObject.getPlantMng();
    }

    /**
     * True only when getPlantMng returns a non-null section; a null or an InvalidRequest gives
     * false.
     */
    @Override
    public boolean existsPlantMng() {
        try {
            return this.getPlantMng() != null;
        } catch (InvalidRequest ir) {
            return false;
        }
    }

    @Override
    public Contracts getContracts() throws InvalidRequest {
        return mainObject.getContracts();
    }

    /**
     * Same null-or-InvalidRequest rule as existsPlantMng, applied to Contracts.
     */
    @Override
    public boolean existsContracts() {
        try {
            return this.getContracts() != null;
        } catch (InvalidRequest ir) {
            return false;
        }
    }

    @Override
    public Impuestos getImpuestos() throws InvalidRequest {
        return mainObject.getImpuestos();
    }

    /**
     * Same null-or-InvalidRequest rule, applied to Impuestos.
     */
    @Override
    public boolean existsImpuestos() {
        try {
            return this.getImpuestos() != null;
        } catch (InvalidRequest ir) {
            return false;
        }
    }

    @Override
    public ImpuestosDelete getImpuestosDelete() throws InvalidRequest {
        return mainObject.getImpuestosDelete();
    }

    /**
     * Same null-or-InvalidRequest rule, applied to ImpuestosDelete.
     */
    @Override
    public boolean existsImpuestosDelete() {
        try {
            return this.getImpuestosDelete() != null;
        } catch (InvalidRequest ir) {
            return false;
        }
    }

}
