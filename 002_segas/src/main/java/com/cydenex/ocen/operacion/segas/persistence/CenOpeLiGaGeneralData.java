/*
 * Carries query parameters: a start and end timestamp, a group code and a period number, with the
 * end defaulting to the start when none is given.
 */
package com.cydenex.ocen.operacion.segas.persistence;

public class CenOpeLiGaGeneralData {

    /**
     * Private, so instances can only be made through the four-argument constructor.
     */
    private CenOpeLiGaGeneralData () {
    }


    public CenOpeLiGaGeneralData (java.sql.Timestamp tsFechaIni, java.sql.Timestamp tsFechaFin, String codGrupo, int iPeriodo) {
        _fecha_ini = tsFechaIni;
        // A null end makes the range a single instant equal to the start; a null start leaves both
        // ends null.
        if (tsFechaFin == null)
            _fecha_fin = tsFechaIni;
        else
            _fecha_fin = tsFechaFin;
        _codGrupo = codGrupo;
        _periodo = iPeriodo;
    }

    public String getCodGrupo () {
        return _codGrupo;
    }

    public java.sql.Timestamp getFechaFin () {
        return _fecha_fin;
    }

    public java.sql.Timestamp getFechaIni () {
        return _fecha_ini;
    }

    /**
     * Widens the stored int to long.
     */
    public long getPeriodo () {
        return _periodo;
    }

    public void setCodGrupo (String sCodGrupo) {
        _codGrupo = sCodGrupo;
    }


    /**
     * Unlike the constructor, a null end is stored as given.
     */
    public void setFechaFin (java.sql.Timestamp tsFecha) {
        _fecha_fin = tsFecha;
    }

    public void setFechaIni (java.sql.Timestamp tsFecha) {
        _fecha_ini = tsFecha;
    }

    public void setPeriodo (int iPeriodo) {
        _periodo = iPeriodo;
    }

    private String _codGrupo = null;
    private java.sql.Timestamp _fecha_fin = null;
    private java.sql.Timestamp _fecha_ini = null;
    private int _periodo = 0;
}
