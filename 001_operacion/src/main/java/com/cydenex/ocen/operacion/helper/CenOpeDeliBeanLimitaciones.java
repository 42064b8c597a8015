/*
 * Pairs a requester id, null until set, with an untyped list of tramos that starts empty and grows
 * in insertion order through addLstTramo.
 */
package com.cydenex.ocen.operacion.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * A limitation checked from a load sheet, with its sections (tramos).
 */
public class CenOpeDeliBeanLimitaciones extends CenOpeDeliBeanComun {
    private Long idSolicitante;
    private List lstTramos = new ArrayList();

    public Long getIdSolicitante() {
        return idSolicitante;
    }

    public void setIdSolicitante(Long idSolicitante) {
        this.idSolicitante = idSolicitante;
    }

    public List getLstTramos() {
        return lstTramos;
    }

    public void setLstTramos(List lstTramos) {
        this.lstTramos = lstTramos;
    }

    /**
     * Raw List, so any object is accepted; after setLstTramos(null), this call throws
     * NullPointerException.
     */
    public void addLstTramo(Object item) {
        lstTramos.add(item);
    }
}
