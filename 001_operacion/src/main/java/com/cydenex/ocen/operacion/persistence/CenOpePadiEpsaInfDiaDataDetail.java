/*
 * Holds one line of a report section as plain fields set one by one through setters, with no
 * checks or defaults, so every field is null until it is set. The element id and the measure codes
 * are Long objects so that a missing one stays null, and each column value is kept as text already
 * formatted for display.
 */
package com.cydenex.ocen.operacion.persistence;

/**
 * A line of a section of the EPSA daily report (a record of its subreport): descriptions, unit, element and the measure code and formatted value of each column.
 */
public class CenOpePadiEpsaInfDiaDataDetail {
    /**
     * Description of the line; desMedDet holds its detail text and uniMed its unit.
     */
    private String desMed;
    private String desMedDet;
    private String uniMed;
    /**
     * May be null; the Long type leaves room for a line with no element id.
     */
    private Long idSecuencialElementos;
    /**
     * Measure codes exist for columns 1, 2, 4, 5 and 6 only; column 3 has a value field but no
     * code field.
     */
    private Long codMedCol1;
    private Long codMedCol2;
    private Long codMedCol4;
    private Long codMedCol5;
    private Long codMedCol6;
    /**
     * Column values are ready-to-show text; nothing here parses them or checks them against their
     * codes.
     */
    private String valorMedCol1;
    private String valorMedCol2;
    private String valorMedCol3;
    private String valorMedCol4;
    private String valorMedCol5;
    private String valorMedCol6;

    public String getDesMed() {
        return desMed;
    }

    public void setDesMed(String desMed) {
        this.desMed = desMed;
    }

    public String getDesMedDet() {
        return desMedDet;
    }

    public void setDesMedDet(String desMedDet) {
        this.desMedDet = desMedDet;
    }

    public String getUniMed() {
        return uniMed;
    }

    public void setUniMed(String uniMed) {
        this.uniMed = uniMed;
    }

    public Long getIdSecuencialElementos() {
        return idSecuencialElementos;
    }

    public void setIdSecuencialElementos(Long idSecuencialElementos) {
        this.idSecuencialElementos = idSecuencialElementos;
    }

    public Long getCodMedCol1() {
        return codMedCol1;
    }

    public void setCodMedCol1(Long codMedCol1) {
        this.codMedCol1 = codMedCol1;
    }

    public Long getCodMedCol2() {
        return codMedCol2;
    }

    public void setCodMedCol2(Long codMedCol2) {
        this.codMedCol2 = codMedCol2;
    }

    public Long getCodMedCol4() {
        return codMedCol4;
    }

    public void setCodMedCol4(Long codMedCol4) {
        this.codMedCol4 = codMedCol4;
    }

    public Long getCodMedCol5() {
        return codMedCol5;
    }

    public void setCodMedCol5(Long codMedCol5) {
        this.codMedCol5 = codMedCol5;
    }

    public Long getCodMedCol6() {
        return codMedCol6;
    }

    public void setCodMedCol6(Long codMedCol6) {
        this.codMedCol6 = codMedCol6;
    }

    public String getValorMedCol1() {
        return valorMedCol1;
    }

    public void setValorMedCol1(String valorMedCol1) {
        this.valorMedCol1 = valorMedCol1;
    }

    public String getValorMedCol2() {
        return valorMedCol2;
    }

    public void setValorMedCol2(String valorMedCol2) {
        this.valorMedCol2 = valorMedCol2;
    }

    /**
     * Column 3's value is set on its own, with no matching code to go with it.
     */
    public String getValorMedCol3() {
        return valorMedCol3;
    }

    public void setValorMedCol3(String valorMedCol3) {
        this.valorMedCol3 = valorMedCol3;
    }

    public String getValorMedCol4() {
        return valorMedCol4;
    }

    public void setValorMedCol4(String valorMedCol4) {
        this.valorMedCol4 = valorMedCol4;
    }

    public String getValorMedCol5() {
        return valorMedCol5;
    }

    public void setValorMedCol5(String valorMedCol5) {
        this.valorMedCol5 = valorMedCol5;
    }

    public String getValorMedCol6() {
        return valorMedCol6;
    }

    /**
     * Like every other setter, this stores the value as given, null included.
     */
    public void setValorMedCol6(String valorMedCol6) {
        this.valorMedCol6 = valorMedCol6;
    }
}
