/*
 * Mutable holder of one document's fields, which CenBdiDocumentHelper.modifyOrInsertDoc writes to
 * CENBDT_DOCUMENTOS; there are no checks or derived values.
 */
package com.cydenex.ocen.bdi.docum.domain;

/**
 * Datos de un documento del gestor documental (CENBDT_DOCUMENTOS) que se da de alta o se
 * modifica: codigo, tipo, titulo, fichero, nodo (elemento) al que pertenece, almacenamiento, estado,
 * version y sus indicadores de contenido, consolidado y protegido.
 */
public class CenBdiDocumData {

    /**
     * Key for modifyOrInsertDoc: a code found in CENBDT_DOCUMENTOS leads to an update of that row,
     * while a code that is not found or is null leads to an insert under a new sequence id.
     */
    private String codDocum = null;
    private String codTipoDocum = null;
    private String tituloDocum = null;
    private String nombreFichero = null;
    /**
     * Boxed Long so null can reach the table: modifyOrInsertDoc binds SQL NULL for a null nodo or
     * versionDocum instead of 0.
     */
    private Long nodo = null;
    private String tipoAlmacenamiento = null;
    private String codEstadoDocum = null;
    private Long versionDocum = null;
    /**
     * The three flags are written as 1 for true and 0 for false into DOC_FLAG, FLAG_CONSOLIDADO
     * and FLAG_PROTEGIDO.
     */
    private boolean docFlag = false;
    /**
     * The accessors for the two b flags differ in case (getBFlagConsolidado, getbFlagProtegido);
     * modifyOrInsertDoc calls them by these names, so both spellings must stay.
     */
    private boolean bFlagConsolidado = false;
    private boolean bFlagProtegido = false;

    public String getCodDocum() {
        return codDocum;
    }

    public void setCodDocum(String _codDocum) {
        codDocum = _codDocum;
    }

    public String getCodTipoDocum() {
        return codTipoDocum;
    }

    public void setCodTipoDocum(String _codTipoDocum) {
        codTipoDocum = _codTipoDocum;
    }

    public String getTituloDocum() {
        return tituloDocum;
    }

    public void setTituloDocum(String _tituloDocum) {
        tituloDocum = _tituloDocum;
    }

    public String getNombreFichero() {
        return nombreFichero;
    }

    public void setNombreFichero(String _nombreFichero) {
        nombreFichero = _nombreFichero;
    }

    public Long getNodo() {
        return nodo;
    }

    public void setNodo(Long _nodo) {
        nodo = _nodo;
    }

    public String getTipoAlmacenamiento() {
        return tipoAlmacenamiento;
    }

    public void setTipoAlmacenamiento(String _tipoAlmacenamiento) {
        tipoAlmacenamiento = _tipoAlmacenamiento;
    }

    public String getCodEstadoDocum() {
        return codEstadoDocum;
    }

    public void setCodEstadoDocum(String _codEstadoDocum) {
        codEstadoDocum = _codEstadoDocum;
    }

    public Long getVersionDocum() {
        return versionDocum;
    }

    public void setVersionDocum(Long _versionDocum) {
        versionDocum = _versionDocum;
    }

    public boolean getDocFlag() {
        return docFlag;
    }

    public void setDocFlag(boolean _docFlag) {
        docFlag = _docFlag;
    }

    public boolean getBFlagConsolidado() {
        return bFlagConsolidado;
    }

    public void setBFlagConsolidado(boolean _bFlagConsolidado) {
        bFlagConsolidado = _bFlagConsolidado;
    }

    public boolean getbFlagProtegido() {
        return bFlagProtegido;
    }

    public void setbFlagProtegido(boolean _bFlagProtegido) {
        bFlagProtegido = _bFlagProtegido;
    }
}
