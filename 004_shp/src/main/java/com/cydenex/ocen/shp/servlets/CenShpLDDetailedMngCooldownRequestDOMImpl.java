/*
 * Carries a cooldown request read from an XML document. It holds a process id, a flag string, the
 * cooldown volume, mass and energy, the initial and final temperatures, an optimistic-lock value
 * and two manual-entry flags. The constructor and setDocument both call initialize, which builds a
 * new mainObject and fills it from the root element through a StructureArrangerDOMImpl. Each
 * getter forwards to mainObject.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenShpLDDetailedMngCooldownRequestDOMImpl extends RequestDOMImp implements ICenShpLDDetailedMngCooldownRequest {

    private __CenShpLDDetailedMngCooldown__ mainObject;

    public CenShpLDDetailedMngCooldownRequestDOMImpl(Document request) {
        super(request);
        initialize();
    }

    @Override
    public final void setDocument(Document request) {
        super.setDocument(request);
        this.initialize();
    }

    private void initialize() {
        mainObject = new __CenShpLDDetailedMngCooldown__();
        try {
            StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(arranger);
            arranger.fillFromNode(this.getDocument().getDocumentElement());
        } catch (InvalidValueFormatException ivfe) {
            // A format error becomes a RuntimeException that carries only its message.
            throw new RuntimeException(ivfe.getMessage());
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
    public Long getIdProcLD() throws InvalidRequest {
        return mainObject.getIdProcLD();
    }

    @Override
    public String getLDFlag() throws InvalidRequest {
        return mainObject.getLDFlag();
    }

    /**
     * Numeric values come back as Double wrappers, so a caller that unboxes them must allow for
     * null.
     */
    @Override
    public Double getCooldownVolume() throws InvalidRequest {
        return mainObject.getCooldownVolume();
    }

    @Override
    public Double getCooldownMass() throws InvalidRequest {
        return mainObject.getCooldownMass();
    }

    @Override
    public Double getCooldownEnergy() throws InvalidRequest {
        return mainObject.getCooldownEnergy();
    }

    @Override
    public Double getInitialTemp() throws InvalidRequest {
        return mainObject.getInitialTemp();
    }

    @Override
    public Double getFinalTemp() throws InvalidRequest {
        return mainObject.getFinalTemp();
    }

    @Override
    public Long getOptimistLock() throws InvalidRequest {
        return mainObject.getOptimistLock();
    }

    /**
     * ManualVolCooldown and ManualEneCooldown are Boolean wrappers, so unboxing a null one in a
     * condition throws NullPointerException.
     */
    @Override
    public Boolean getManualVolCooldown() throws InvalidRequest {
        return mainObject.getManualVolCooldown();
    }

    @Override
    public Boolean getManualEneCooldown() throws InvalidRequest {
        return mainObject.getManualEneCooldown();
    }

}
