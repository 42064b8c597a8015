package com.cydenex.ocen.bdi.persistence;

import java.util.Vector;

/**
 * Criterios de busqueda de elementos del arbol BDI: tipo de identificador y su valor (o la lista
 * de identificadores), la caracteristica general, la empresa y las listas de caracteristicas
 * generales y tecnicas que se quieren obtener de cada elemento.
 */
public class CenBdiSearchElementsData {

    private String identifType = null;
    private String identif = null;
    private String idCharGeneral = null;
    private String company = null;
    private Vector lstId = null;
    private Vector lstGenCharact = null;
    private Vector lstTechCharact = null;

    public String getIdentifType() {
        return identifType;
    }

    public void setIdentifType(String _identifType) {
        identifType = _identifType;
    }

    public String getIdentif() {
        return identif;
    }

    public void setIdentif(String _identif) {
        identif = _identif;
    }

    public String getIdCharGeneral() {
        return idCharGeneral;
    }

    public void setIdCharGeneral(String _idCharGeneral) {
        idCharGeneral = _idCharGeneral;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String _company) {
        company = _company;
    }

    public Vector getLstId() {
        return lstId;
    }

    public void setLstId(Vector _lstId) {
        lstId = _lstId;
    }

    public Vector getLstGenCharact() {
        return lstGenCharact;
    }

    public void setLstGenCharact(Vector _lstGenCharact) {
        lstGenCharact = _lstGenCharact;
    }

    public Vector getLstTechCharact() {
        return lstTechCharact;
    }

    public void setLstTechCharact(Vector _lstTechCharact) {
        lstTechCharact = _lstTechCharact;
    }
}
