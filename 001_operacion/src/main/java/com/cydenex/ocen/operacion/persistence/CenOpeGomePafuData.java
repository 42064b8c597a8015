/*
 * Holds one record's values as plain properties: a group code, three int fields and a set of
 * Double and Long values, each with a final setter and getter that store and return the value as
 * given. Nothing is computed or checked; the only behaviour beyond storage is toString, which
 * hands the instance to ObjectAnalyzer for debugging output.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.util.ObjectAnalyzer;

/**
 * Fields are declared at the bottom of the class, and their initial values decide what a getter
 * returns before its setter is called.
 */
public class CenOpeGomePafuData {
    /**
     * No null or format check; the value is stored as is, replacing the default empty string.
     */
    public final void setCodGroup(String sValor) {
        _sCodGroup=sValor;
    }

    /**
     * The int fields start at 0, so an unset value cannot be told apart from an explicit 0.
     */
    public final void setTramo(int iValor) {
        _iTramo=iValor;
    }

    public final void setMolino(int iValor) {
        _iMolino=iValor;
    }

    public final void setActivo(int iValor) {
        _iActivo=iValor;
    }

    /**
     * Boxed Double, so null is accepted and is also the default; callers unboxing the getter's
     * result must handle null.
     */
    public final void setDesde(Double dValor) {
        _dDesde=dValor;
    }

    public final void setHasta(Double dValor) {
        _dHasta=dValor;
    }

    /**
     * The passed Double reference is stored; Double is immutable, so the stored value cannot
     * change afterwards through the caller's reference.
     */
    public final void setA1(Double dValor) {
        _dA1=dValor;
    }

    public final void setA2(Double dValor) {
        _dA2=dValor;
    }

    public final void setA3(Double dValor) {
        _dA3=dValor;
    }

    public final void setA4(Double dValor) {
        _dA4=dValor;
    }

    public final void setS1(Double dValor) {
        _dS1=dValor;
    }

    public final void setS2(Double dValor) {
        _dS2=dValor;
    }

    public final void setN1(Double dValor) {
        _dN1=dValor;
    }

    public final void setN2(Double dValor) {
        _dN2=dValor;
    }

    public final void setN3(Double dValor) {
        _dN3=dValor;
    }

    public final void setN4(Double dValor) {
        _dN4=dValor;
    }

    public final void setF(Double dValor) {
        _dF=dValor;
    }

    public final void setG(Double dValor) {
        _dG=dValor;
    }

    public final void setOMF(Double dValor) {
        _dOMF=dValor;
    }

    public final void setOMV(Double dValor) {
        _dOMV=dValor;
    }

    public final void setOMA(Double dValor) {
        _dOMA=dValor;
    }

    public final void setCGOC(Double dValor) {
        _dCGOC=dValor;
    }

    /**
     * The Meirama and Narcea variants are fields of their own, separate from those behind setCGOC
     * and setCFOC; setting one leaves the others unchanged.
     */
    public final void setCGOCMeirama(Double dValor) {
        _dCGOCMeirama=dValor;
    }

    public final void setCGOCNarcea(Double dValor) {
        _dCGOCNarcea=dValor;
    }

    public final void setCFOC(Double dValor) {
        _dCFOC=dValor;
    }

    public final void setCFOCMeirama(Double dValor) {
        _dCFOCMeirama=dValor;
    }

    public final void setCFOCNarcea(Double dValor) {
        _dCFOCNarcea=dValor;
    }

    public final void setCGAC(Double dValor) {
        _dCGAC=dValor;
    }

    public final void setCCAC(Double dValor) {
        _dCCAC=dValor;
    }

    public final void setCGOT(Double dValor) {
        _dCGOT=dValor;
    }

    public final void setCFOT(Double dValor) {
        _dCFOT=dValor;
    }

    public final void setCGAT(Double dValor) {
        _dCGAT=dValor;
    }

    public final void setCCAT(Double dValor) {
        _dCCAT=dValor;
    }

    public final void setCGOF(Double dValor) {
        _dCGOF=dValor;
    }

    public final void setCFOF(Double dValor) {
        _dCFOF=dValor;
    }

    public final void setCGAF(Double dValor) {
        _dCGAF=dValor;
    }

    public final void setCCAF(Double dValor) {
        _dCCAF=dValor;
    }

    public final void setSA(Double dValor) {
        _dSA=dValor;
    }

    public final void setEA(Double dValor) {
        _dEA=dValor;
    }

    /**
     * Long-typed value, null until set, with no range check.
     */
    public final void setCMNH(Long lValor) {
        _lCMNH=lValor;
    }

    public final void setCodMedPotNetaInst(Long lValor) {
        _lCodMedPotNetaInst=lValor;
    }

    /**
     * Returns the empty string rather than null when setCodGroup was never called; it can only be
     * null if null was set explicitly.
     */
    public final String getCodGroup() {
        return _sCodGroup;
    }

    /**
     * Returns 0 until setTramo is called.
     */
    public final int getTramo() {
        return _iTramo;
    }

    public final int getMolino() {
        return _iMolino;
    }

    public final int getActivo() {
        return _iActivo;
    }

    /**
     * Returns null until setDesde is called, as do all the Double getters for their own setters.
     */
    public final Double getDesde() {
        return _dDesde;
    }

    public final Double getHasta() {
        return _dHasta;
    }

    public final Double getA1() {
        return _dA1;
    }

    public final Double getA2() {
        return _dA2;
    }

    public final Double getA3() {
        return _dA3;
    }

    public final Double getA4() {
        return _dA4;
    }

    public final Double getS1() {
        return _dS1;
    }

    public final Double getS2() {
        return _dS2;
    }

    public final Double getN1() {
        return _dN1;
    }

    public final Double getN2() {
        return _dN2;
    }

    public final Double getN3() {
        return _dN3;
    }

    public final Double getN4() {
        return _dN4;
    }

    public final Double getF() {
        return _dF;
    }

    public final Double getG() {
        return _dG;
    }

    public final Double getOMF() {
        return _dOMF;
    }

    public final Double getOMV() {
        return _dOMV;
    }

    public final Double getOMA() {
        return _dOMA;
    }

    public final Double getCGOC() {
        return _dCGOC;
    }

    public final Double getCGOCMeirama() {
        return _dCGOCMeirama;
    }

    public final Double getCGOCNarcea() {
        return _dCGOCNarcea;
    }

    public final Double getCFOC() {
        return _dCFOC;
    }

    public final Double getCFOCMeirama() {
        return _dCFOCMeirama;
    }

    public final Double getCFOCNarcea() {
        return _dCFOCNarcea;
    }

    public final Double getCGAC() {
        return _dCGAC;
    }

    public final Double getCCAC() {
        return _dCCAC;
    }

    public final Double getCGOT() {
        return _dCGOT;
    }

    public final Double getCFOT() {
        return _dCFOT;
    }

    public final Double getCGAT() {
        return _dCGAT;
    }

    public final Double getCCAT() {
        return _dCCAT;
    }

    public final Double getCGOF() {
        return _dCGOF;
    }

    public final Double getCFOF() {
        return _dCFOF;
    }

    public final Double getCGAF() {
        return _dCGAF;
    }

    public final Double getCCAF() {
        return _dCCAF;
    }

    public final Double getSA() {
        return _dSA;
    }

    public final Double getEA() {
        return _dEA;
    }

    /**
     * Null until set; unboxing the result to long without a check throws NullPointerException.
     */
    public final Long getCMNH() {
        return _lCMNH;
    }

    /**
     * Like getCMNH, returns null until its setter is called.
     */
    public final Long getCodMedPotNetaInst() {
        return _lCodMedPotNetaInst;
    }

    /**
     * Convert the object to a string for debugging
     *
     * @see         : ObjectAnalyzer#toString
     **/
    @Override
    public String toString() {
        return ObjectAnalyzer.toString (this, false, true);
    }

    /**
     * These initial values are what a new instance reports.
     */
    private String _sCodGroup = "";
    private int _iTramo = 0;
    private int _iMolino = 0;
    private int _iActivo = 0;

    /**
     * Null marks a value never set; none of the Double fields has a numeric default.
     */
    private Double _dDesde = null;
    private Double _dHasta = null;
    private Double _dA1 = null;
    private Double _dA2 = null;
    private Double _dA3 = null;
    private Double _dA4 = null;
    private Double _dS1 = null;
    private Double _dS2 = null;
    private Double _dN1 = null;
    private Double _dN2 = null;
    private Double _dN3 = null;
    private Double _dN4 = null;
    private Double _dF = null;
    private Double _dG = null;
    private Double _dOMF = null;
    private Double _dOMV = null;
    private Double _dOMA = null;
    private Double _dCGOC = null;
    private Double _dCFOC = null;
    private Double _dCGAC = null;
    private Double _dCGOCMeirama = null;
    private Double _dCFOCMeirama = null;
    private Double _dCGOCNarcea = null;
    private Double _dCFOCNarcea = null;
    private Double _dCCAC = null;
    private Double _dCGOT = null;
    private Double _dCFOT = null;
    private Double _dCGAT = null;
    private Double _dCCAT = null;
    private Double _dCGOF = null;
    private Double _dCFOF = null;
    private Double _dCGAF = null;
    private Double _dCCAF = null;

    private Double _dSA = null;
    private Double _dEA = null;


    /**
     * Both Long fields start null rather than 0, unlike the int fields above.
     */
    private Long _lCMNH = null;
    private Long _lCodMedPotNetaInst = null;
}
