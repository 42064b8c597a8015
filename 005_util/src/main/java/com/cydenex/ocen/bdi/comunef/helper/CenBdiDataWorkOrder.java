/*
 * Mutable holder for one work order as a flat set of fields with plain getters and setters, no
 * checks and no derived values. Numeric ids and codes start at 0 and texts at null. The grouped
 * elements travel in listaElementAgrup, a raw List whose element type the compiler does not check,
 * so readers cast each entry; the class comment names CenBdiDataAgrupacion as that type.
 */
package com.cydenex.ocen.bdi.comunef.helper;

import java.util.List;

/**
 * Orden de trabajo (OT) devuelta por la interfase de ordenes de trabajo: numero e id de la OT,
 * estado, trabajo, elemento, grupo y sistema afectados, documento asociado, datos del usuario
 * movil y los elementos de su agrupacion (lista de CenBdiDataAgrupacion).
 */
public class CenBdiDataWorkOrder {

    /**
     * Three numbers identify the order: the id, the order number and an external number; none is
     * derived from another here.
     */
    private long idOt = 0;
    private long numOt = 0;
    private long numOtExt = 0;
    /**
     * State comes as a code plus its description, as do group and system below; setting one never
     * updates the other.
     */
    private String codState = null;
    private String desState = null;
    private String desWork = null;
    private String item = null;
    private String motivo = null;
    /**
     * The element code is numeric, while elemOpe, codFuncional and nomFuncional are texts kept
     * beside it.
     */
    private long codElement = 0;
    private String desElement = null;
    private String elemOpe = null;
    private String codFuncional = null;
    private String nomFuncional = null;
    private long codGrupo = 0;
    private String desGrupo = null;
    private long codSistema = 0;
    private String desSistema = null;
    /**
     * codServEjec is text, although most other cod fields here are long.
     */
    private String codServEjec = null;
    /**
     * Associated document as numeric id, code text and type text; 0 and null are the defaults when
     * none is set.
     */
    private long idDocument = 0;
    private String codDocument = null;
    private String typeDocument = null;
    /**
     * The mobile user is kept both by name and by numeric id, set separately.
     */
    private String usuarioIngenMobile = null;
    private long idUsuarioIngenMobile = 0;
    /**
     * Stored as a long, not a boolean; the class gives no meaning to its values and does not tie
     * it to whether listaElementAgrup is filled.
     */
    private long indAgrup = 0;
    /**
     * Its accessors are getlNumCentrales and setlNumCentrales, with a lowercase l;
     * reflection-based bean tools derive the property name from these method names, so renaming
     * them changes that name.
     */
    private long lNumCentrales = 0;
    /**
     * Null until set; the setter keeps the caller's list reference and the getter returns that
     * same object, so changes made through either side are seen by both.
     */
    private List listaElementAgrup = null;

    public long getIdOt() {
        return idOt;
    }

    public void setIdOt(long _idOt) {
        idOt = _idOt;
    }

    public long getNumOt() {
        return numOt;
    }

    public void setNumOt(long _numOt) {
        numOt = _numOt;
    }

    public long getNumOtExt() {
        return numOtExt;
    }

    public void setNumOtExt(long _numOtExt) {
        numOtExt = _numOtExt;
    }

    public String getCodState() {
        return codState;
    }

    public void setCodState(String _codState) {
        codState = _codState;
    }

    public String getDesState() {
        return desState;
    }

    public void setDesState(String _desState) {
        desState = _desState;
    }

    public String getDesWork() {
        return desWork;
    }

    public void setDesWork(String _desWork) {
        desWork = _desWork;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String _item) {
        item = _item;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String _motivo) {
        motivo = _motivo;
    }

    public long getCodElement() {
        return codElement;
    }

    public void setCodElement(long _codElement) {
        codElement = _codElement;
    }

    public String getDesElement() {
        return desElement;
    }

    public void setDesElement(String _desElement) {
        desElement = _desElement;
    }

    public String getElemOpe() {
        return elemOpe;
    }

    public void setElemOpe(String _elemOpe) {
        elemOpe = _elemOpe;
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

    public long getCodGrupo() {
        return codGrupo;
    }

    public void setCodGrupo(long _codGrupo) {
        codGrupo = _codGrupo;
    }

    public String getDesGrupo() {
        return desGrupo;
    }

    public void setDesGrupo(String _desGrupo) {
        desGrupo = _desGrupo;
    }

    public long getCodSistema() {
        return codSistema;
    }

    public void setCodSistema(long _codSistema) {
        codSistema = _codSistema;
    }

    public String getDesSistema() {
        return desSistema;
    }

    public void setDesSistema(String _desSistema) {
        desSistema = _desSistema;
    }

    public String getCodServEjec() {
        return codServEjec;
    }

    public void setCodServEjec(String _codServEjec) {
        codServEjec = _codServEjec;
    }

    public long getIdDocument() {
        return idDocument;
    }

    public void setIdDocument(long _idDocument) {
        idDocument = _idDocument;
    }

    public String getCodDocument() {
        return codDocument;
    }

    public void setCodDocument(String _codDocument) {
        codDocument = _codDocument;
    }

    public String getTypeDocument() {
        return typeDocument;
    }

    public void setTypeDocument(String _typeDocument) {
        typeDocument = _typeDocument;
    }

    public String getUsuarioIngenMobile() {
        return usuarioIngenMobile;
    }

    public void setUsuarioIngenMobile(String _usuarioIngenMobile) {
        usuarioIngenMobile = _usuarioIngenMobile;
    }

    public long getIdUsuarioIngenMobile() {
        return idUsuarioIngenMobile;
    }

    public void setIdUsuarioIngenMobile(long _idUsuarioIngenMobile) {
        idUsuarioIngenMobile = _idUsuarioIngenMobile;
    }

    public long getIndAgrup() {
        return indAgrup;
    }

    public void setIndAgrup(long _indAgrup) {
        indAgrup = _indAgrup;
    }

    public long getlNumCentrales() {
        return lNumCentrales;
    }

    public void setlNumCentrales(long _lNumCentrales) {
        lNumCentrales = _lNumCentrales;
    }

    public List getListaElementAgrup() {
        return listaElementAgrup;
    }

    public void setListaElementAgrup(List _listaElementAgrup) {
        listaElementAgrup = _listaElementAgrup;
    }
}
