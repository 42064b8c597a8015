/*
 * Holds one field entry of an order: field name, value, type, operation, measure code and two
 * timestamps, ordered by field name and then by start time. The constructor either keeps all of
 * its inputs or, if any required one is missing, blanks every field.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Timestamp;

public class CenOpeInterfazDataDetailOrder implements Comparable {
    private String      _sValor, _sType, _sOper;
    private Timestamp   _tsFechaIni, _tsFechaValid;
    private String      _sCampo;
    private long        _lCodMedida;

    public String getCampo() {
        return _sCampo;
    }

    public String getType() {
        return _sType;
    }

    public String getOper() {
        return _sOper;
    }

    public String getValor() {
        return _sValor;
    }

    public Timestamp getFechaIni() {
        return _tsFechaIni;
    }

    public Timestamp getFechaValid() {
        return _tsFechaValid;
    }

    public long getCodMedida() {
        return _lCodMedida;
    }


    public CenOpeInterfazDataDetailOrder (String sCampo, String sValor,
                                          Timestamp tsFechaIni, Timestamp tsFechaValid,
                                          String sType,
                                          long lCodMedida, String sOper) {

        // Type, field and operation must be non-empty and both dates non-null; otherwise even a
        // valid value and measure code are dropped, leaving empty strings, null dates and 0.
        if (sType == null || sType.compareTo ("") == 0 ||
            sCampo == null || sCampo.compareTo ("") == 0 ||
            tsFechaIni == null || tsFechaValid == null ||
            sOper == null || sOper.compareTo ("") == 0) {
            _sCampo = "";
            _sType = "";
            _sOper = "";
            _sValor = "";
            _tsFechaIni = null;
            _tsFechaValid = null;
            _lCodMedida = 0;
        } else {
            _sCampo = sCampo;
            _sType = sType;
            _sOper = sOper;

            if (sValor == null) {
                _sValor = "";
            } else {
                _sValor = sValor;
            }

            // Fresh Timestamp copies keep later changes to the caller's objects out of this entry.
            _tsFechaIni = new Timestamp (tsFechaIni.getTime());
            _tsFechaValid = new Timestamp (tsFechaValid.getTime());
            _lCodMedida = lCodMedida;
        }
    }

    public int compareTo (Object o) {
        int 		iRes = 0;

        CenOpeInterfazDataDetailOrder data1 = (CenOpeInterfazDataDetailOrder) o;

        // Field names decide first; with equal names, a null start date sorts before any date. A
        // blanked entry, whose name is empty, therefore lands ahead of valid ones. Passing an
        // object of any other class throws ClassCastException.
        iRes = _sCampo.compareTo (data1.getCampo());
        if (iRes == 0) {
            if (_tsFechaIni != null && data1.getFechaIni() != null) {
                iRes = _tsFechaIni.compareTo (data1.getFechaIni());
            } else if (_tsFechaIni != null) {
                iRes = 1;
            } else if (data1.getFechaIni() != null) {
                iRes = -1;
            } else {
                iRes = 0;
            }
        }

        return iRes;
    }
}
