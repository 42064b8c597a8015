package com.cydenex.ocen.operacion.persistence;

import java.sql.Timestamp;

/**
 * Holds a dated numerator and denominator whose ratio is read as a percentage.
 */
public class CenOpePaDiDivisionData {

    /** Atributos internos para gestion de la clase */
    private Timestamp _valueDate = null;
    private double _nominator = 0;
    private double _denominator = 0;

    /** Constructor por defecto */
    public CenOpePaDiDivisionData () {
    }

    /** Constructor con fecha, nominador y denominador */
    public CenOpePaDiDivisionData ( Timestamp tsDateA, double dNomValA, double dDenomValA ) {
        _valueDate = tsDateA;
        _nominator = dNomValA;
        _denominator = dDenomValA;
    }

    //**** Métodos de asignación

    /** Asigna un valor al nominador */
    public void setNominator ( double dNomValA ) {
        _nominator = dNomValA;
    }

    /** Asigna un valor al denominador */
    public void setDenominator ( double dDenomValA ) {
        _denominator = dDenomValA;
    }

    /** Asigna la fecha de valorizacion */
    public void setValueDate ( Timestamp tsDateA ) {
        _valueDate = tsDateA;
    }

    //**** Métodos de recuperacion de datos

    /** Recupera el resultado de la division, en terminos de porcentaje */
    public double getResult () {
        double dResult = 0;
        // A zero denominator gives 0 rather than Infinity or NaN. Example: 25 over 200 gives
        // 0.125, times 100 that is 12.5.
        if ( _denominator != 0 ) dResult = ( _nominator / _denominator ) * 100;
        return dResult;
    }

    /** Recupera la fecha de valorizacion */
    public Timestamp getValueDate() {
        return _valueDate;
    }
}
