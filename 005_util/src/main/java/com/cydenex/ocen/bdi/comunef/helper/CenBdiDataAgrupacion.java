/*
 * Plain mutable holder for one grouped element of a work order: every field has a getter and
 * setter that store and return the value unchanged, with no checks. Long ids start at 0 and
 * strings at null, so a 0 or null read back cannot be told apart from a value that was never set.
 */
package com.cydenex.ocen.bdi.comunef.helper;

/**
 * Elemento de una agrupacion de una orden de trabajo: la agrupacion (id, descripcion, elemento y
 * codigo funcional que la representan) y el elemento agrupado (id secuencial, inventario, codigo
 * y nombre funcional, item).
 */
public class CenBdiDataAgrupacion {

    /**
     * This field down to codFuncAgrup describes the grouping, and idSecElementos onward describes
     * the element placed in it.
     */
    private long idAgrupacion = 0;
    private String desAgrupacion = null;
    private long idSecElemAgrup = 0;
    private String codFuncAgrup = null;
    /**
     * Id of the grouped element, kept apart from idSecElemAgrup, the element that stands for the
     * grouping; both default to 0.
     */
    private long idSecElementos = 0;
    private long idSecInventario = 0;
    private String codFuncional = null;
    private String nomFuncional = null;
    /**
     * Item of the grouped element as a string; CenBdiDataWorkOrder has a field of the same name
     * for the order itself.
     */
    private String item = null;

    public long getIdAgrupacion() {
        return idAgrupacion;
    }

    public void setIdAgrupacion(long _idAgrupacion) {
        idAgrupacion = _idAgrupacion;
    }

    public String getDesAgrupacion() {
        return desAgrupacion;
    }

    public void setDesAgrupacion(String _desAgrupacion) {
        desAgrupacion = _desAgrupacion;
    }

    public long getIdSecElemAgrup() {
        return idSecElemAgrup;
    }

    public void setIdSecElemAgrup(long _idSecElemAgrup) {
        idSecElemAgrup = _idSecElemAgrup;
    }

    public String getCodFuncAgrup() {
        return codFuncAgrup;
    }

    public void setCodFuncAgrup(String _codFuncAgrup) {
        codFuncAgrup = _codFuncAgrup;
    }

    public long getIdSecElementos() {
        return idSecElementos;
    }

    public void setIdSecElementos(long _idSecElementos) {
        idSecElementos = _idSecElementos;
    }

    public long getIdSecInventario() {
        return idSecInventario;
    }

    public void setIdSecInventario(long _idSecInventario) {
        idSecInventario = _idSecInventario;
    }

    public String getCodFuncional() {
        return codFuncional;
    }

    public void setCodFuncional(String _codFuncional) {
        codFuncional = _codFuncional;
    }

    public String getNomFuncional() {
        return nomFuncional;
    }

    public void setNomFuncional(String _nomFuncional) {
        nomFuncional = _nomFuncional;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String _item) {
        item = _item;
    }
}
