/*
 * SapSoapBinding writes these notice fields under IDatosrecibidos, each non-null field as a child
 * named with a capital first letter that holds the text of its simple type. For example, tipoAviso
 * holding a Char2 with text "AB" becomes <TipoAviso>AB</TipoAviso>, while setting "ABC" on that
 * Char2 throws a RuntimeException before the bean is ever sent. A null field is skipped, but a
 * simple type whose own text is null still yields an empty element.
 */
package com.cydenex.ocen.operacion.ws.relatorio.CrearAviso;

/**
 * Data of the SAP PM notice to create.
 */
public class ZpmDatosAviso implements java.io.Serializable {

    /**
     * Elements are written in the order getDeclaredFields returns these fields, so reordering the
     * declarations may change the order of the XML sent.
     */
    private Char2 tipoAviso;
    private Char40 textoBreve;
    private Char1 actReten;
    private Char4 centro;
    private Char30 ubicacionTecnica;
    private Char18 equipo;
    /**
     * fechaInicioDeseado and finDeseado take up to 8 characters and horaInicioDeseado up to 6;
     * only the length is checked, not any date or time format.
     */
    private Char8 fechaInicioDeseado;
    private Char6 horaInicioDeseado;
    private Char8 finDeseado;
    private Char8 puestoTrabajoResponsable;
    /**
     * solicitante, prioridad, origenAviso, causaPropia and causaAjena each take null or one
     * character; a two-character text throws in the Char1 setter.
     */
    private Char1 solicitante;
    private Char1 prioridad;
    private Char1 origenAviso;
    private Char2 clasificacionIncidencia;
    private Char1 causaPropia;
    private Char1 causaAjena;
    /**
     * autorAviso takes up to 12 characters, and capacidad and clasificacionIncidencia up to 2.
     */
    private Char12 autorAviso;
    private Char2 capacidad;

    public Char2 getTipoAviso() {
        return tipoAviso;
    }

    public void setTipoAviso(Char2 param) {
        this.tipoAviso = param;
    }

    public Char40 getTextoBreve() {
        return textoBreve;
    }

    public void setTextoBreve(Char40 param) {
        this.textoBreve = param;
    }

    public Char1 getActReten() {
        return actReten;
    }

    public void setActReten(Char1 param) {
        this.actReten = param;
    }

    public Char4 getCentro() {
        return centro;
    }

    public void setCentro(Char4 param) {
        this.centro = param;
    }

    public Char30 getUbicacionTecnica() {
        return ubicacionTecnica;
    }

    public void setUbicacionTecnica(Char30 param) {
        this.ubicacionTecnica = param;
    }

    public Char18 getEquipo() {
        return equipo;
    }

    public void setEquipo(Char18 param) {
        this.equipo = param;
    }

    public Char8 getFechaInicioDeseado() {
        return fechaInicioDeseado;
    }

    public void setFechaInicioDeseado(Char8 param) {
        this.fechaInicioDeseado = param;
    }

    public Char6 getHoraInicioDeseado() {
        return horaInicioDeseado;
    }

    public void setHoraInicioDeseado(Char6 param) {
        this.horaInicioDeseado = param;
    }

    public Char8 getFinDeseado() {
        return finDeseado;
    }

    public void setFinDeseado(Char8 param) {
        this.finDeseado = param;
    }

    public Char8 getPuestoTrabajoResponsable() {
        return puestoTrabajoResponsable;
    }

    public void setPuestoTrabajoResponsable(Char8 param) {
        this.puestoTrabajoResponsable = param;
    }

    public Char1 getSolicitante() {
        return solicitante;
    }

    public void setSolicitante(Char1 param) {
        this.solicitante = param;
    }

    public Char1 getPrioridad() {
        return prioridad;
    }

    public void setPrioridad(Char1 param) {
        this.prioridad = param;
    }

    public Char1 getOrigenAviso() {
        return origenAviso;
    }

    public void setOrigenAviso(Char1 param) {
        this.origenAviso = param;
    }

    public Char2 getClasificacionIncidencia() {
        return clasificacionIncidencia;
    }

    public void setClasificacionIncidencia(Char2 param) {
        this.clasificacionIncidencia = param;
    }

    public Char1 getCausaPropia() {
        return causaPropia;
    }

    public void setCausaPropia(Char1 param) {
        this.causaPropia = param;
    }

    public Char1 getCausaAjena() {
        return causaAjena;
    }

    public void setCausaAjena(Char1 param) {
        this.causaAjena = param;
    }

    public Char12 getAutorAviso() {
        return autorAviso;
    }

    public void setAutorAviso(Char12 param) {
        this.autorAviso = param;
    }

    public Char2 getCapacidad() {
        return capacidad;
    }

    public void setCapacidad(Char2 param) {
        this.capacidad = param;
    }

}
