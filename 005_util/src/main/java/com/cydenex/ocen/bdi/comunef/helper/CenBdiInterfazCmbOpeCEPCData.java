/*
 * Mutable holder for one fuel query row: request fields (group or central, complex codes, measure,
 * magnitude, dates, provisional flag) and result fields (consumptions, stock, reserve, replacement
 * prices and unit codes). Every field has a plain getter and setter; nothing is validated,
 * converted or derived, and numbers start at 0, texts and dates at null.
 */
package com.cydenex.ocen.bdi.comunef.helper;

/**
 * Registro de la interfase de combustibles de operacion (CEPC): el grupo o la central, el
 * combustible (codigos complejos) y la medida pedidos para una fecha de consulta, y los consumos,
 * existencias, reservas y precios de reposicion devueltos con sus unidades de referencia.
 */
public class CenBdiInterfazCmbOpeCEPCData {

    /**
     * Group and central codes are both long and both default to 0, so the class cannot show which
     * of the two a row was asked for; that depends only on the values the caller sets.
     */
    private long codGrupo = 0;
    private long codCentral = 0;
    /**
     * Text for the central, kept apart from codCentral; setting one does not change the other.
     */
    private String central = null;
    /**
     * The fuel codes travel as one string; their format is not parsed or checked here.
     */
    private String complexCodes = null;
    private long codMeasure = 0;
    private long magnitude = 0;
    /**
     * java.sql.Date rather than a Timestamp, written with its full name since nothing is imported;
     * both dates are null until set.
     */
    private java.sql.Date dateConsult = null;
    private java.sql.Date dateCalculatePrice = null;
    /**
     * Held as a string, not a boolean; the class does not restrict its values.
     */
    private String flagProvisionales = null;
    /**
     * Consumption values for day, month, year and boot; nothing here links them to a unit code, so
     * a reader must take the matching codReferenceUnit field from the same row.
     */
    private double dailyConsume = 0;
    private double monthConsume = 0;
    private double yearConsume = 0;
    private double bootConsume = 0;
    /**
     * Daily input and reserve values, doubles defaulting to 0.
     */
    private double valueDailyInput = 0;
    private double valueReserve = 0;
    /**
     * Replacement prices for day, month and year, kept beside codReferenceCoinPrice; no currency
     * conversion is done here.
     */
    private double replacementPriceDay = 0;
    private double replacementPriceMonth = 0;
    private double replacementPriceYear = 0;
    /**
     * Four reference codes for units and price currency, all long and 0 until set; a 0 read back
     * may be a code that was never filled.
     */
    private long codReferenceUnitConsume = 0;
    private long codReferenceUnitExistence = 0;
    private long codReferenceUnitFuel = 0;
    private long codReferenceCoinPrice = 0;

    public long getCodGrupo() {
        return codGrupo;
    }

    public void setCodGrupo(long _codGrupo) {
        codGrupo = _codGrupo;
    }

    public long getCodCentral() {
        return codCentral;
    }

    public void setCodCentral(long _codCentral) {
        codCentral = _codCentral;
    }

    public String getCentral() {
        return central;
    }

    public void setCentral(String _central) {
        central = _central;
    }

    public String getComplexCodes() {
        return complexCodes;
    }

    public void setComplexCodes(String _complexCodes) {
        complexCodes = _complexCodes;
    }

    public long getCodMeasure() {
        return codMeasure;
    }

    public void setCodMeasure(long _codMeasure) {
        codMeasure = _codMeasure;
    }

    public long getMagnitude() {
        return magnitude;
    }

    public void setMagnitude(long _magnitude) {
        magnitude = _magnitude;
    }

    public java.sql.Date getDateConsult() {
        return dateConsult;
    }

    public void setDateConsult(java.sql.Date _dateConsult) {
        dateConsult = _dateConsult;
    }

    public java.sql.Date getDateCalculatePrice() {
        return dateCalculatePrice;
    }

    public void setDateCalculatePrice(java.sql.Date _dateCalculatePrice) {
        dateCalculatePrice = _dateCalculatePrice;
    }

    public String getFlagProvisionales() {
        return flagProvisionales;
    }

    public void setFlagProvisionales(String _flagProvisionales) {
        flagProvisionales = _flagProvisionales;
    }

    public double getDailyConsume() {
        return dailyConsume;
    }

    public void setDailyConsume(double _dailyConsume) {
        dailyConsume = _dailyConsume;
    }

    public double getMonthConsume() {
        return monthConsume;
    }

    public void setMonthConsume(double _monthConsume) {
        monthConsume = _monthConsume;
    }

    public double getYearConsume() {
        return yearConsume;
    }

    public void setYearConsume(double _yearConsume) {
        yearConsume = _yearConsume;
    }

    public double getBootConsume() {
        return bootConsume;
    }

    public void setBootConsume(double _bootConsume) {
        bootConsume = _bootConsume;
    }

    public double getValueDailyInput() {
        return valueDailyInput;
    }

    public void setValueDailyInput(double _valueDailyInput) {
        valueDailyInput = _valueDailyInput;
    }

    public double getValueReserve() {
        return valueReserve;
    }

    public void setValueReserve(double _valueReserve) {
        valueReserve = _valueReserve;
    }

    public double getReplacementPriceDay() {
        return replacementPriceDay;
    }

    public void setReplacementPriceDay(double _replacementPriceDay) {
        replacementPriceDay = _replacementPriceDay;
    }

    public double getReplacementPriceMonth() {
        return replacementPriceMonth;
    }

    public void setReplacementPriceMonth(double _replacementPriceMonth) {
        replacementPriceMonth = _replacementPriceMonth;
    }

    public double getReplacementPriceYear() {
        return replacementPriceYear;
    }

    public void setReplacementPriceYear(double _replacementPriceYear) {
        replacementPriceYear = _replacementPriceYear;
    }

    public long getCodReferenceUnitConsume() {
        return codReferenceUnitConsume;
    }

    public void setCodReferenceUnitConsume(long _codReferenceUnitConsume) {
        codReferenceUnitConsume = _codReferenceUnitConsume;
    }

    public long getCodReferenceUnitExistence() {
        return codReferenceUnitExistence;
    }

    public void setCodReferenceUnitExistence(long _codReferenceUnitExistence) {
        codReferenceUnitExistence = _codReferenceUnitExistence;
    }

    public long getCodReferenceUnitFuel() {
        return codReferenceUnitFuel;
    }

    public void setCodReferenceUnitFuel(long _codReferenceUnitFuel) {
        codReferenceUnitFuel = _codReferenceUnitFuel;
    }

    public long getCodReferenceCoinPrice() {
        return codReferenceCoinPrice;
    }

    public void setCodReferenceCoinPrice(long _codReferenceCoinPrice) {
        codReferenceCoinPrice = _codReferenceCoinPrice;
    }
}
