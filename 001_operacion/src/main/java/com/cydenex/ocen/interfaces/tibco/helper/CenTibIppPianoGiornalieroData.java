package com.cydenex.ocen.interfaces.tibco.helper;

import com.cydenex.ocen.operacion.persistence.CenopeProcaPlanes;

import java.util.List;

/**
 * Interface 11: a daily production plan (piano giornaliero) for IPP, the plan and the sections
 * (CenopeProcaTramosUp) of its production units.
 */
public class CenTibIppPianoGiornalieroData implements java.io.Serializable {

    private CenopeProcaPlanes plan;
    private List tramos;

    public CenopeProcaPlanes getPlan() {
        return plan;
    }

    public void setPlan(CenopeProcaPlanes plan) {
        this.plan = plan;
    }

    public List getTramos() {
        return tramos;
    }

    public void setTramos(List tramos) {
        this.tramos = tramos;
    }
}
