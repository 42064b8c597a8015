package com.cydenex.ocen.interfaces.tibco.helper;

import com.cydenex.ocen.operacion.persistence.CenopeProcaPlanes;

import java.util.List;

/**
 * Interface 38: a daily plan for the RUP register, the plan, the sections (CenopeProcaTramosUpr)
 * of its production units and whether the plan is sent as validated (convalidato).
 */
public class CenTibRupPianoGiorDecaData implements java.io.Serializable {

    private CenopeProcaPlanes plan;
    private List tramos;
    private boolean convalida;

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

    public boolean getConvalida() {
        return convalida;
    }

    public void setConvalida(boolean convalida) {
        this.convalida = convalida;
    }
}
