/*
 * Mutable holder for one maintenance entry passed to the logbook, with plain getters and setters
 * and no checks.
 */
package com.cydenex.ocen.bdi.comunef.helper;

/**
 * Apunte de mantenimiento (MAM) que la interfase pasa al libro de relevo: instalacion, elemento
 * afectado y su tipo, usuario, fecha y descripcion.
 */
public class CenBdiRelaMamData {

    /**
     * Installation and user are text codes here, not numeric ids as in CenBdiRelaApuntesData.
     */
    private String codInstalacion = null;
    /**
     * The affected element is a numeric id, with elemType as its type text; the two are set
     * separately.
     */
    private long elementoAfectado = 0;
    private String elemType = null;
    private String codUsuario = null;
    /**
     * java.sql.Date, null until set; the date is stored as given, with no default to the current
     * date.
     */
    private java.sql.Date fecha = null;
    private String descripcion = null;

    public String getCodInstalacion() {
        return codInstalacion;
    }

    public void setCodInstalacion(String _codInstalacion) {
        codInstalacion = _codInstalacion;
    }

    public long getElementoAfectado() {
        return elementoAfectado;
    }

    public void setElementoAfectado(long _elementoAfectado) {
        elementoAfectado = _elementoAfectado;
    }

    public String getElemType() {
        return elemType;
    }

    public void setElemType(String _elemType) {
        elemType = _elemType;
    }

    public String getCodUsuario() {
        return codUsuario;
    }

    public void setCodUsuario(String _codUsuario) {
        codUsuario = _codUsuario;
    }

    public java.sql.Date getFecha() {
        return fecha;
    }

    public void setFecha(java.sql.Date _fecha) {
        fecha = _fecha;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String _descripcion) {
        descripcion = _descripcion;
    }
}
