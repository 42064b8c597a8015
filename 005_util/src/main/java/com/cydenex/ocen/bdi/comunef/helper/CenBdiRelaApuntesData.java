/*
 * Mutable holder for one logbook entry received by interface, with plain getters and setters and
 * no checks; longs start at 0 and texts at null.
 */
package com.cydenex.ocen.bdi.comunef.helper;

/**
 * Apunte del libro de relevo recibido por interfase: instalacion, tipo y texto del apunte,
 * equipo afectado, usuario y la orden de trabajo (id y numero) a la que se refiere.
 */
public class CenBdiRelaApuntesData {

    private long idInstalacion = 0;
    /**
     * The entry type is free text; the class accepts any string.
     */
    private String tipoApunte = null;
    /**
     * desApunte and desDescripcion are stored independently, and neither is filled from the other.
     */
    private String desApunte = null;
    private String desDescripcion = null;
    /**
     * Affected equipment and user are numeric ids here, unlike CenBdiRelaMamData, which keeps the
     * installation and user as text codes.
     */
    private long equipoAfectado = 0;
    private long idUsuario = 0;
    /**
     * Work order by id and by number, the same pair CenBdiDataWorkOrder holds; both are 0 until
     * set.
     */
    private long idOt = 0;
    private long numOt = 0;

    public long getIdInstalacion() {
        return idInstalacion;
    }

    public void setIdInstalacion(long _idInstalacion) {
        idInstalacion = _idInstalacion;
    }

    public String getTipoApunte() {
        return tipoApunte;
    }

    public void setTipoApunte(String _tipoApunte) {
        tipoApunte = _tipoApunte;
    }

    public String getDesApunte() {
        return desApunte;
    }

    public void setDesApunte(String _desApunte) {
        desApunte = _desApunte;
    }

    public String getDesDescripcion() {
        return desDescripcion;
    }

    public void setDesDescripcion(String _desDescripcion) {
        desDescripcion = _desDescripcion;
    }

    public long getEquipoAfectado() {
        return equipoAfectado;
    }

    public void setEquipoAfectado(long _equipoAfectado) {
        equipoAfectado = _equipoAfectado;
    }

    public long getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(long _idUsuario) {
        idUsuario = _idUsuario;
    }

    public long getIdOt() {
        return idOt;
    }

    public void setIdOt(long _idOt) {
        idOt = _idOt;
    }

    public long getNumOt() {
        return numOt;
    }

    public void setNumOt(long _numOt) {
        numOt = _numOt;
    }
}
