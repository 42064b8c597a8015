package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Simple Object representing a measure row
 *
 */
public final class CenopeBalanceReportMeasureData
{

    //
    // Public methods
    //

    public String toString()
    {
        return ObjectAnalyzer.toString(this,false,true);
    }

    /**
     * Get the Code associated with column COD_MEASURE
     */
    public long getCodMeasure()
    {
        return _codMeasure;
    }

    /**
     * Set the Code value for column COD_MEASURE
     */
    public void setCodMeasure(
        long codMeasure)
    {
        // Each setter also clears its null flag, so the value and its flag always change together.
        _codMeasure = codMeasure;
        _codMeasureNull = false;
    }

    /**
     * The value is zeroed but 0 is also a storable code, so callers must test isNullCodMeasure
     * rather than compare with 0.
     */
    public void setNullCodMeasure()
    {
        _codMeasure = 0L;
        _codMeasureNull = true;
    }

    public boolean isNullCodMeasure()
    {
        return _codMeasureNull;
    }

    /**
     * Get the Code associated with column COD_FOR_MEASURE
     */
    public long getCodForMeasure()
    {
        return _codForMeasure;
    }

    /**
     * Set the Code value for column COD_FOR_MEASURE
     */
    public void setCodForMeasure(
        long codForMeasure)
    {
        _codForMeasure = codForMeasure;
        _codForMeasureNull = false;
    }

    public void setNullCodForMeasure()
    {
        _codForMeasure = 0L;
        _codForMeasureNull = true;
    }

    public boolean isNullCodForMeasure()
    {
        return _codForMeasureNull;
    }

    /**
     * Get the Level associated with column LEVEL_FOR_MEASURE
     */
    public long getLevelMeasure()
    {
        return _levelMeasure;
    }

    /**
     * Set the Level value for column LEVEL_FOR_MEASURE
     */
    public void setLevelMeasure(
        long levelMeasure)
    {
        _levelMeasure = levelMeasure;
        _levelMeasureNull = false;
    }

    public void setNullLevelMeasure()
    {
        _levelMeasure = 0L;
        _levelMeasureNull = true;
    }

    public boolean isNullLevelMeasure()
    {
        return _levelMeasureNull;
    }

    /**
     * Get the Decimal Number Precision associated with Column DECIMAL_NUMBER_PRECISION
     */
    public long getDecimalNumberPrecision()
    {
        return _decimalNumberPrecision;
    }

    /**
     * Set the Decimal Number Precision for column DECIMAL_NUMBER_PRECISION
     */
    public void setDecimalNumberPrecision(
        long decimalNumberPrecision)
    {
        _decimalNumberPrecision = decimalNumberPrecision;
        _decimalNumberPrecisionNull = false;
    }

    public void setNullDecimalNumberPrecision()
    {
        _decimalNumberPrecision = 0L;
        _decimalNumberPrecisionNull = true;
    }

    public boolean isNullDecimalNumberPrecision()
    {
        return _decimalNumberPrecisionNull;
    }

    /**
     * Load the object from a row in the ResultSet.
     */
    public void loadResultSet(
        ResultSet _rs) throws SQLException
    {

        // getLong returns 0 for SQL NULL. wasNull must be read right after each getLong and before
        // the next column, or the flag would describe the wrong column.
        _codMeasure = _rs.getLong("COD_MEASURE");
        _codMeasureNull = _rs.wasNull();

        _codForMeasure = _rs.getLong("COD_FOR_MEASURE");
        _codForMeasureNull = _rs.wasNull();

        _levelMeasure = _rs.getLong("LEVEL_FOR_MEASURE");
        _levelMeasureNull = _rs.wasNull();

        _decimalNumberPrecision = _rs.getLong("DECIMAL_NUMBER_PRECISION");
        _decimalNumberPrecisionNull = _rs.wasNull();
    }

    //
    // Private members
    //

    private long _codMeasure = 0L;
    /**
     * A new object reports every column as null until a setter or loadResultSet fills it.
     */
    private boolean _codMeasureNull = true;

    private long _codForMeasure = 0L;
    private boolean _codForMeasureNull = true;

    private long _levelMeasure = 0L;
    private boolean _levelMeasureNull = true;

    private long _decimalNumberPrecision = 0L;
    private boolean _decimalNumberPrecisionNull = true;

} // class
