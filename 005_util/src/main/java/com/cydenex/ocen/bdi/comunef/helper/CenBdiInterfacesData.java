package com.cydenex.ocen.bdi.comunef.helper;

/**
 * Datos de entrada de las interfases de equipos: el elemento (id secuencial funcional) y su
 * inventario (id secuencial de inventario).
 */
public class CenBdiInterfacesData {

    private long idFuntional = 0;
    private long idInventory = 0;

    public long getIdFuntional() {
        return idFuntional;
    }

    public void setIdFuntional(long _idFuntional) {
        idFuntional = _idFuntional;
    }

    public long getIdInventory() {
        return idInventory;
    }

    public void setIdInventory(long _idInventory) {
        idInventory = _idInventory;
    }
}
