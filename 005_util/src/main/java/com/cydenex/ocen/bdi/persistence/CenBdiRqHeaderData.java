package com.cydenex.ocen.bdi.persistence;

import com.cydenex.ocen.util.CenRqHeaderData;

/**
 * Datos de cabecera de las peticiones del modulo BDI: conexion, usuario, perfil, idioma y pais,
 * tal como los guarda CenRqHeaderData.
 */
public class CenBdiRqHeaderData extends CenRqHeaderData {

    /**
     * Constructor sin parametros; los datos se asignan con los setters de CenRqHeaderData.
     */
    public CenBdiRqHeaderData() {
        super();
    }
}
