/*
 * Describes one order for a node over a date range. It keeps a list of requested fields, each a
 * CenOpeInterfazDataDetailOrder sharing the order's range, and a separate list of output values
 * that carry their own dates. The constructor adds the first field, and addCampo appends more with
 * the same range. addDataSalida and getSalidaDataAt store and read the results.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Timestamp;
import java.util.ArrayList;

public class CenOpeInterfazDataOrder {
    private ArrayList 	_alCampos;
    private String      _sNodo;
    private Timestamp   _tsFechaStart, _tsFechaEnd;

    private ArrayList 	_alDatosSalida;

    public String getNodo () {
        return _sNodo;
    }

    public CenOpeInterfazDataDetailOrder getCampoAt (int iPos) {
        int iSize = _alCampos.size();
        if (iPos < iSize) {
            return (CenOpeInterfazDataDetailOrder) _alCampos.get (iPos);
        }
        return null;
    }

    public int getNumCampos () {
        return _alCampos.size();
    }

    public int getNumDatosSalida () {
        return _alDatosSalida.size();
    }

    public Timestamp getFechaStart () {
        return _tsFechaStart;
    }

    public Timestamp getFechaEnd () {
        return _tsFechaEnd;
    }

    public CenOpeInterfazDataOrder(String sNodo, String szCampo,
                                   long lCodMedida,
                                   java.sql.Date tsFechaStart, java.sql.Date tsFechaEnd,
                                   String sType,
                                   String sOper) {
        // Both lists are created before validation, so the size and index methods work even when
        // the inputs were rejected.
        _alCampos = new ArrayList();
        _alDatosSalida = new ArrayList();

        _sNodo = null;
        _tsFechaStart = null;
        _tsFechaEnd = null;

        if (sNodo != null && szCampo != null && szCampo.compareTo ("") != 0 &&
            tsFechaStart != null && tsFechaEnd != null &&
            sType != null && sType.compareTo ("") != 0 &&
            sOper != null && sOper.compareTo ("") != 0) {

            _sNodo = sNodo;
            // A range whose start is after its end keeps the node but leaves both dates null and
            // adds no field; equal dates are accepted.
            if (tsFechaStart.compareTo (tsFechaEnd) <= 0) {
                _tsFechaStart = new Timestamp (tsFechaStart.getTime());
                _tsFechaEnd = new Timestamp (tsFechaEnd.getTime());

                CenOpeInterfazDataDetailOrder data = new CenOpeInterfazDataDetailOrder (szCampo, "", _tsFechaStart, _tsFechaEnd, sType, lCodMedida, sOper);

                _alCampos.add (data);
            }
        }
    }

    public void addCampo (String sCampo, long lCodMedida, String sType, String sOper) {
        if (sCampo != null && sCampo.compareTo ("") != 0 &&
            sType != null && sType.compareTo ("") != 0 &&
            sOper != null && sOper.compareTo ("") != 0) {

            // Reads both dates set by the constructor, so it needs an order built with a valid
            // range; each field gets its own Timestamp copies.
            CenOpeInterfazDataDetailOrder data = new CenOpeInterfazDataDetailOrder (sCampo, "", new Timestamp (_tsFechaStart.getTime()), new Timestamp (_tsFechaEnd.getTime()), sType, lCodMedida, sOper);

            _alCampos.add (data);
        }
    }

    public void addDataSalida (String sCampo, String sValor, Timestamp tsFecha, Timestamp tsFechaValid, String sType, long lCodMedida, String sOper) {

        // No checks are made here: an entry missing its field, type, operation or a date is still
        // added, blanked by the detail constructor.
        CenOpeInterfazDataDetailOrder data = new CenOpeInterfazDataDetailOrder (sCampo, sValor, tsFecha, tsFechaValid, sType, lCodMedida, sOper);

        _alDatosSalida.add (data);
    }

    public CenOpeInterfazDataDetailOrder getSalidaDataAt (int iPos) {
        int iSize = _alDatosSalida.size();
        // An index at or past the end gives null rather than an exception; a negative index still
        // reaches ArrayList.get.
        if (iPos >= iSize) {
            return null;
        }
        return (CenOpeInterfazDataDetailOrder) _alDatosSalida.get (iPos);
    }
}
