/*
 * Groups requested fields into CenOpeInterfazDataOrder objects, kept in a Hashtable under a
 * caller-chosen string key. The first addData call for a key creates the order and takes its node
 * and date range from that call. Later calls for the same key only append a field, so the node and
 * dates they pass are ignored. Null or empty keys are skipped without error.
 */
package com.cydenex.ocen.operacion.persistence;

import java.util.Enumeration;
import java.util.Hashtable;

public class CenOpeInterfazData {
    private Hashtable       _htListaKeys;

    public CenOpeInterfazData () {
        _htListaKeys = new Hashtable();
    }

    public int size () {
        return _htListaKeys.size();
    }

    public boolean containsKey (String sKey) {
        return _htListaKeys.containsKey (sKey);
    }

    public CenOpeInterfazDataOrder getElement (String sKey) {
        return (CenOpeInterfazDataOrder) _htListaKeys.get (sKey);
    }

    public Enumeration getKeys () {
        // Hashtable enumerations have no defined order.
        return _htListaKeys.keys();
    }

    public void addData (String sKey, String sNodo, String szCampo,
                         long lCodMedida,
                         java.sql.Date tsFechaStart, java.sql.Date tsFechaEnd, String sType, String sOper) {
        if (sKey != null && sKey.compareTo ("") != 0) {
            CenOpeInterfazDataOrder data = null;

            data = (CenOpeInterfazDataOrder) _htListaKeys.get (sKey);
            if (data == null) {
                data = new CenOpeInterfazDataOrder (sNodo, szCampo, lCodMedida, tsFechaStart, tsFechaEnd, sType, sOper);
                _htListaKeys.put (sKey , data);
            } else {
                data.addCampo (szCampo, lCodMedida, sType, sOper);
            }
        }
    }
}
