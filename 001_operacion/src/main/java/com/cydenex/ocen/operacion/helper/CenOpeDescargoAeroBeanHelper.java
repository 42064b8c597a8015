/*
 * Holds the values of one descargo record as a plain mutable JavaBean. It stores where the record
 * applies, its start and end, an optional daily restoration window, the people and text fields,
 * and five parallel contact groups. It has no logic of its own: every getter returns the stored
 * field as is and every setter replaces it. Callers can fill and read it in any order.
 */
package com.cydenex.ocen.operacion.helper;

import java.util.Date;

public class CenOpeDescargoAeroBeanHelper {
    private String fila;
    private String instalacion;
    private String posicion;

    /**
     * Date and time are kept in separate Date fields for both start and end. Nothing here combines
     * them, so a caller that needs one instant must merge fechaInicio with horaInicio, and
     * fechaFin with horaFin, itself. No check ensures that the end follows the start.
     */
    private Date fechaInicio;
    private Date horaInicio;
    private Date fechaFin;
    private Date horaFin;
    /**
     * reposicionDiaria is a free String. horaIniRepoDiaria and horaFinRepoDiaria are stored
     * whatever its value, so readers decide whether the daily window applies.
     */
    private String reposicionDiaria;
    private Date horaIniRepoDiaria;
    private Date horaFinRepoDiaria;
    private String solicitante;
    private String trabajoRealizar;
    private String otrosObservaciones;
    /**
     * numero is an Integer, not an int, so an unset record returns null from getNumero rather than
     * 0. Unboxing it without a null check throws NullPointerException.
     */
    private Integer numero;
    private String responsable;
    private String actuacion;
    private String zonaDescargo;
    private String zonaTrabajo;
    private String peticionario;

    /**
     * Five groups follow with the same shape: name, company and phone as Strings plus an Integer
     * number. Each group's accessors are independent, so a group may be only partly filled, and
     * its number stays null until set.
     */
    private String eolNombre;
    private String eolEmpresa;
    private String eolTelefono;
    private Integer eolNumero;
    private String aztNombre;
    private String aztEmpresa;
    private String aztTelefono;
    private Integer aztNumero;
    private String eztNombre;
    private String eztEmpresa;
    private String eztTelefono;
    private Integer eztNumero;
    private String jtNombre;
    private String jtEmpresa;
    private String jtTelefono;
    private Integer jtNumero;
    private String etNombre;
    private String etEmpresa;
    private String etTelefono;
    private Integer etNumero;

    /**
     * The no-argument constructor leaves every field null, including the Date and Integer ones. A
     * new instance therefore reports null from every getter until the matching setter runs.
     */
    public CenOpeDescargoAeroBeanHelper() {
    }

    public String getInstalacion() {
        return instalacion;
    }

    public void setInstalacion(String instalacion) {
        this.instalacion = instalacion;
    }

    public String getPosicion() {
        return posicion;
    }

    public void setPosicion(String posicion) {
        this.posicion = posicion;
    }

    public Date getFechaInicio() {
        // The Date getters and setters hand over the Date reference itself, not a copy. Mutating a
        // returned or passed-in Date afterwards changes the value held by this bean.
        return fechaInicio;
    }

    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public Date getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(Date horaInicio) {
        this.horaInicio = horaInicio;
    }

    public Date getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    public Date getHoraFin() {
        return horaFin;
    }

    public void setHoraFin(Date horaFin) {
        this.horaFin = horaFin;
    }

    public String getReposicionDiaria() {
        return reposicionDiaria;
    }

    public void setReposicionDiaria(String reposicionDiaria) {
        this.reposicionDiaria = reposicionDiaria;
    }

    public Date getHoraIniRepoDiaria() {
        return horaIniRepoDiaria;
    }

    public void setHoraIniRepoDiaria(Date horaIniRepoDiaria) {
        this.horaIniRepoDiaria = horaIniRepoDiaria;
    }

    public Date getHoraFinRepoDiaria() {
        return horaFinRepoDiaria;
    }

    public void setHoraFinRepoDiaria(Date horaFinRepoDiaria) {
        this.horaFinRepoDiaria = horaFinRepoDiaria;
    }

    public String getSolicitante() {
        return solicitante;
    }

    public void setSolicitante(String solicitante) {
        this.solicitante = solicitante;
    }

    public String getTrabajoRealizar() {
        return trabajoRealizar;
    }

    public void setTrabajoRealizar(String trabajoRealizar) {
        this.trabajoRealizar = trabajoRealizar;
    }

    public String getOtrosObservaciones() {
        return otrosObservaciones;
    }

    public void setOtrosObservaciones(String otrosObservaciones) {
        this.otrosObservaciones = otrosObservaciones;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public String getResponsable() {
        return responsable;
    }

    public void setResponsable(String responsable) {
        this.responsable = responsable;
    }

    public String getActuacion() {
        return actuacion;
    }

    public void setActuacion(String actuacion) {
        this.actuacion = actuacion;
    }

    /**
     * Accessors for fila sit here although the field is declared first. Like the rest, they store
     * and return the value unchanged, null included.
     */
    public String getFila() {
        return fila;
    }

    public void setFila(String fila) {
        this.fila = fila;
    }

    public String getZonaDescargo() {
        return zonaDescargo;
    }

    public void setZonaDescargo(String zonaDescargo) {
        this.zonaDescargo = zonaDescargo;
    }

    public String getZonaTrabajo() {
        return zonaTrabajo;
    }

    public void setZonaTrabajo(String zonaTrabajo) {
        this.zonaTrabajo = zonaTrabajo;
    }

    public String getPeticionario() {
        return peticionario;
    }

    public void setPeticionario(String peticionario) {
        this.peticionario = peticionario;
    }

    public String getEolNombre() {
        return eolNombre;
    }

    public void setEolNombre(String eolNombre) {
        this.eolNombre = eolNombre;
    }

    public String getEolEmpresa() {
        return eolEmpresa;
    }

    public void setEolEmpresa(String eolEmpresa) {
        this.eolEmpresa = eolEmpresa;
    }

    public String getEolTelefono() {
        return eolTelefono;
    }

    public void setEolTelefono(String eolTelefono) {
        this.eolTelefono = eolTelefono;
    }

    public Integer getEolNumero() {
        return eolNumero;
    }

    public void setEolNumero(Integer eolNumero) {
        this.eolNumero = eolNumero;
    }

    public String getAztNombre() {
        return aztNombre;
    }

    public void setAztNombre(String aztNombre) {
        this.aztNombre = aztNombre;
    }

    public String getAztEmpresa() {
        return aztEmpresa;
    }

    public void setAztEmpresa(String aztEmpresa) {
        this.aztEmpresa = aztEmpresa;
    }

    public String getAztTelefono() {
        return aztTelefono;
    }

    public void setAztTelefono(String aztTelefono) {
        this.aztTelefono = aztTelefono;
    }

    public Integer getAztNumero() {
        return aztNumero;
    }

    public void setAztNumero(Integer aztNumero) {
        this.aztNumero = aztNumero;
    }

    public String getEztNombre() {
        return eztNombre;
    }

    public void setEztNombre(String eztNombre) {
        this.eztNombre = eztNombre;
    }

    public String getEztEmpresa() {
        return eztEmpresa;
    }

    public void setEztEmpresa(String eztEmpresa) {
        this.eztEmpresa = eztEmpresa;
    }

    public String getEztTelefono() {
        return eztTelefono;
    }

    public void setEztTelefono(String eztTelefono) {
        this.eztTelefono = eztTelefono;
    }

    public Integer getEztNumero() {
        return eztNumero;
    }

    public void setEztNumero(Integer eztNumero) {
        this.eztNumero = eztNumero;
    }

    public String getJtNombre() {
        return jtNombre;
    }

    public void setJtNombre(String jtNombre) {
        this.jtNombre = jtNombre;
    }

    public String getJtEmpresa() {
        return jtEmpresa;
    }

    public void setJtEmpresa(String jtEmpresa) {
        this.jtEmpresa = jtEmpresa;
    }

    public String getJtTelefono() {
        return jtTelefono;
    }

    public void setJtTelefono(String jtTelefono) {
        this.jtTelefono = jtTelefono;
    }

    public Integer getJtNumero() {
        return jtNumero;
    }

    public void setJtNumero(Integer jtNumero) {
        this.jtNumero = jtNumero;
    }

    public String getEtNombre() {
        return etNombre;
    }

    public void setEtNombre(String etNombre) {
        this.etNombre = etNombre;
    }

    public String getEtEmpresa() {
        return etEmpresa;
    }

    public void setEtEmpresa(String etEmpresa) {
        this.etEmpresa = etEmpresa;
    }

    public String getEtTelefono() {
        return etTelefono;
    }

    public void setEtTelefono(String etTelefono) {
        this.etTelefono = etTelefono;
    }

    public Integer getEtNumero() {
        return etNumero;
    }

    public void setEtNumero(Integer etNumero) {
        this.etNumero = etNumero;
    }

}
