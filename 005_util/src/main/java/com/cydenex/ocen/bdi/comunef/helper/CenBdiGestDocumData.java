package com.cydenex.ocen.bdi.comunef.helper;

import java.util.ArrayList;

/**
 * Datos de entrada de la interfase de gestion documental: la lista de ids de los documentos
 * (CENBDT_DOCUMENTOS) sobre los que actua.
 */
public class CenBdiGestDocumData {

    private ArrayList listIdDocum = null;

    public ArrayList getlistIdDocum() {
        return listIdDocum;
    }

    public void setlistIdDocum(ArrayList _listIdDocum) {
        listIdDocum = _listIdDocum;
    }
}
