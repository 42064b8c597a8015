/*
 * Mutable holder for one element checked against a seismic event, with one plain getter and setter
 * per field. It does no validation and derives nothing: even the distance is stored as given by
 * whatever code computes it.
 */
package com.cydenex.ocen.sap.helper;

/**
 * An element (dam, plant...) checked against a seismic event: its position, type, portal and distance to the epicentre.
 */
public class CenSapElementsData {
    /**
     * A primitive int, so an element that was never set reads as 0.
     */
    private int idElemento;
    private String nombreElemento;
    private String tipoElemento;
    private double latitud;
    private double longitud;
    /**
     * A primitive int, so it defaults to 0 when never set.
     */
    private int tipologia;
    private String portal;
    /**
     * Defaults to 0.0, so a distance that was never set cannot be told apart from a zero one.
     */
    private double distancia;

    public int getIdElemento() {
        return idElemento;
    }

    public void setIdElemento(int idElemento) {
        this.idElemento = idElemento;
    }

    public String getNombreElemento() {
        return nombreElemento;
    }

    public void setNombreElemento(String nombreElemento) {
        this.nombreElemento = nombreElemento;
    }

    public String getTipoElemento() {
        return tipoElemento;
    }

    public void setTipoElemento(String tipoElemento) {
        this.tipoElemento = tipoElemento;
    }

    public double getLatitud() {
        return latitud;
    }

    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }

    public int getTipologia() {
        return tipologia;
    }

    public void setTipologia(int tipologia) {
        this.tipologia = tipologia;
    }

    public String getPortal() {
        return portal;
    }

    public void setPortal(String portal) {
        this.portal = portal;
    }

    public double getDistancia() {
        return distancia;
    }

    public void setDistancia(double distancia) {
        this.distancia = distancia;
    }
}
