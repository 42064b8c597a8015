package com.cydenex.ocen.operacion.persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The record of the EPSA daily report: the lines (CenOpePadiEpsaInfDiaDataDetail) of each
 * section, by section order number. A section not stored has no lines.
 */
public class CenOpePadiEpsaInfDiaData {
    private final Map listasMed = new HashMap();

    public ArrayList getListaMed(int numOrdenSeccion) {
        ArrayList listaMed = (ArrayList) listasMed.get(Integer.valueOf(numOrdenSeccion));
        return (listaMed == null) ? new ArrayList() : listaMed;
    }

    /**
     * Stores the lines of a section, replacing those stored before for it.
     */
    public void setListaMed(ArrayList listaMed, int numOrdenSeccion) {
        listasMed.put(Integer.valueOf(numOrdenSeccion), listaMed);
    }
}
