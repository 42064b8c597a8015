/*
 * Plain value holder for one measurement: its codes, descriptions, timestamp, numeric value and
 * order. Codes are Long objects and may be null, which CenOpeLiGaConsumptionData checks before
 * reading the magnitude code.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import java.sql.Timestamp;


public class CenOpeLiGaMeasureData {

    public Long getCodMagnitud () {
        return _lCodMagnitud;
    }

    public Long getCodMedida () {
        return _lCodMedida;
    }

    public Long getCodUnidad () {
        return _lCodUnidad;
    }

    public String getDesMedida () {
        return _sDesMedida;
    }

    public String getDesMedidaBDM () {
        return _sDesMedidaBDM;
    }

    /**
     * Returns the stored copy itself, so changes made through the returned object affect this
     * record.
     */
    public java.sql.Timestamp getFecha () {
        return _tsFecha;
    }

    public int getOrden () {
        return _iOrden;
    }

    public double getValor () {
        return _dValor;
    }

    public void setCodMagnitud (Long value) {
        _lCodMagnitud = value;
    }

    public void setCodMedida (Long value) {
        _lCodMedida = value;
    }

    public void setCodUnidad (Long value) {
        _lCodUnidad = value;
    }

    public void setDesMedida (String value) {
        _sDesMedida = value;
    }

    public void setDesMedidaBDM (String value) {
        _sDesMedidaBDM = value;
    }

    /**
     * Keeps a private copy so later changes to the caller's Timestamp do not reach this record;
     * the copy is built from milliseconds, so any precision finer than a millisecond is not kept.
     */
    public void setFecha (java.sql.Timestamp value) {
        if (value != null)
            _tsFecha = new java.sql.Timestamp(value.getTime());
        else
            _tsFecha = null;
    }

    public void setOrden (int value) {
        _iOrden = value;
    }

    public void setValor (double value) {
        _dValor = value;
    }

    private String _sDesMedida;
    private String _sDesMedidaBDM;
    private Long _lCodMedida;
    private Long _lCodUnidad;
    private Long _lCodMagnitud;
    private Timestamp _tsFecha;
    private double _dValor;
    private int _iOrden;
}
