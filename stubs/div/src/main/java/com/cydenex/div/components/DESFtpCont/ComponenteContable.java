/*
 * Stand-in for the com.cydenex.div accounting library (not served by any registry): an
 * accounting component (type, source system, description, unit, total amount) and its lines.
 */
package com.cydenex.div.components.DESFtpCont;

import java.util.ArrayList;
import java.util.List;

public class ComponenteContable {

    private String tipo;
    private String sistema;
    private String descHecho;
    private String unidadDiv;
    private String impTotalCont;
    private final List linea = new ArrayList();

    public String getTipo() { return tipo; }
    public void setTipo(String tipo) { this.tipo = tipo; }
    public String getSistema() { return sistema; }
    public void setSistema(String sistema) { this.sistema = sistema; }
    public String getDescHecho() { return descHecho; }
    public void setDescHecho(String descHecho) { this.descHecho = descHecho; }
    public String getUnidadDiv() { return unidadDiv; }
    public void setUnidadDiv(String unidadDiv) { this.unidadDiv = unidadDiv; }
    public String getImpTotalCont() { return impTotalCont; }
    public void setImpTotalCont(String impTotalCont) { this.impTotalCont = impTotalCont; }

    /** The live list of lines: callers add their Linea objects to it. */
    public List getLinea() { return linea; }
}
