package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.InvalidRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * A class that represents a BALANCE_INPUT_MEASURE data row.
 */
public final class CenOpeBalanceMeasureData
{
	/**
	 * Overrides the toString method, using ObjectAnalyzer.toString.
	 * @return the object data in a string format.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/** Gets the ID_BALANCE_INPUT_MEASURE field content.
     * @return ID_BALANCE_INPUT_MEASURE field content */
    public final long getIdBalanceInputMeasure() { return _idBalanceInputMeasure; }
    
    /** Sets the ID_BALANCE_INPUT_MEASURE field content.
     * @param lvalue ID_BALANCE_INPUT_MEASURE to set */
    public final void setIdBalanceInputMeasure(long lvalue) { _idBalanceInputMeasure = lvalue; _idBalanceInputMeasureNull = false; }
    
    /** Sets the ID_BALANCE_INPUT_MEASURE to null value. */
    public final void setNullIdBalanceInputMeasure() { _idBalanceInputMeasure = 0; _idBalanceInputMeasureNull = true; }
    
    /** Check if ID_BALANCE_INPUT_MEASURE content is null.
     * @return true if ID_BALANCE_INPUT_MEASURE content is null */
    public final boolean isNullIdBalanceInputMeasure() { return _idBalanceInputMeasureNull; }
    
    /** Gets the ID_SECTION field content.
     * @return ID_SECTION field content */
    public final long getIdSection() { return _idSection; }
    
    /** Sets the ID_SECTION field content.
     * @param lvalue ID_SECTION to set */
    public final void setIdSection(long lvalue) { _idSection = lvalue; _idSectionNull = false; }
    
    /** Sets the ID_SECTION to null value. */
    public final void setNullIdSection() { _idSection = 0; _idSectionNull = true; }
    
    /** Check if ID_SECTION content is null.
     * @return true if ID_SECTION content is null */
    public final boolean isNullIdSection() { return _idSectionNull; }
    
    /** Gets the SECTION_NAME field content.
     * @return SECTION_NAME field content */
    public final String getSectionName() { return _sectionName; }
    
    /** Sets the SECTION_NAME field content.
     * @param sValue SECTION_NAME to set */
    public final void setSectionName(String sValue) { _sectionName = sValue; _sectionNameNull = false; }
    
    /** Sets the SECTION_NAME to null value. */
    public final void setNullSectionName() { _sectionName = null; _sectionNameNull = true; }
    
    /** Check if SECTION_NAME content is null.
     * @return true if SECTION_NAME content is null */
    public final boolean isNullSectionName() { return _sectionNameNull; }
    
    /** Gets the ID_SECTION_FATHER field content.
     * @return ID_SECTION_FATHER field content */
    public final long getidSectionFather() { return _idSectionFather; }
    
    /** Sets the ID_SECTION_FATHER field content.
     * @param lvalue ID_SECTION_FATHER to set */
    public final void setidSectionFather(long lvalue) { _idSectionFather = lvalue; _idSectionFatherNull = false; }
    
    /** Sets the ID_SECTION_FATHER to null value. */
    public final void setNullidSectionFather() { _idSectionFather = 0; _idSectionFatherNull = true; }
    
    /** Check if ID_SECTION_FATHER content is null.
     * @return true if ID_SECTION_FATHER content is null */
    public final boolean isNullidSectionFather() { return _idSectionFatherNull; }
    
    /** Gets the ORDER_OF_MEASURE_IN_SECTION field content.
     * @return ORDER_OF_MEASURE_IN_SECTION field content */
    public final long getOrderOfMeasureInSection() { return _orderOfMeasureInSection; }
    
    /** Sets the ORDER_OF_MEASURE_IN_SECTION field content.
     * @param lvalue ORDER_OF_MEASURE_IN_SECTION to set */
    public final void setOrderOfMeasureInSection(long lvalue) { _orderOfMeasureInSection = lvalue; _orderOfMeasureInSectionNull = false; }
    
    /** Sets the ORDER_OF_MEASURE_IN_SECTION to null value. */
    public final void setNullOrderOfMeasureInSection() { _orderOfMeasureInSection = 0; _orderOfMeasureInSectionNull = true; }
    
    /** Check if ORDER_OF_MEASURE_IN_SECTION content is null.
     * @return true if ORDER_OF_MEASURE_IN_SECTION content is null */
    public final boolean isNullOrderOfMeasureInSection() { return _orderOfMeasureInSectionNull; }
    
    /** Gets the COD_MEASURE_REAL field content.
     * @return COD_MEASURE_REAL field content */
    public final long getCodMeasureReal() { return _codMeasureReal; }
    
    /** Sets the COD_MEASURE_REAL field content.
     * @param lvalue COD_MEASURE_REAL to set */
    public final void setCodMeasureReal(long lvalue) { _codMeasureReal = lvalue; _codMeasureRealNull = false; }
    
    /** Sets the COD_MEASURE_REAL to null value. */
    public final void setNullCodMeasureReal() { _codMeasureReal = 0; _codMeasureRealNull = true; }
    
    /** Check if COD_MEASURE_REAL content is null.
     * @return true if COD_MEASURE_REAL content is null */
    public final boolean isNullCodMeasureReal() { return _codMeasureRealNull; }
    
    /** Gets the COD_MEASURE_MANUAL field content.
     * @return COD_MEASURE_MANUAL field content */
    public final long getCodMeasureManual() { return _codMeasureManual; }
    
    /** Sets the COD_MEASURE_MANUAL field content.
     * @param lvalue COD_MEASURE_MANUAL to set */
    public final void setCodMeasureManual(long lvalue) { _codMeasureManual = lvalue; _codMeasureManualNull = false; }
    
    /** Sets the COD_MEASURE_MANUAL to null value. */
    public final void setNullCodMeasureManual() { _codMeasureManual = 0; _codMeasureManualNull = true; }
    
    /** Check if COD_MEASURE_MANUAL content is null.
     * @return true if COD_MEASURE_MANUAL content is null */
    public final boolean isNullCodMeasureManual() { return _codMeasureManualNull; }
    
    /** Gets the LAST_BALANCE_VALUE field content.
     * @return LAST_BALANCE_VALUE field content */
    public final double getLastBalanceValue() { return _lastBalanceValue; }
    
    /** Gets the LAST_BALANCE_VALUE field content, rounded to the decimal precision.
     * @return LAST_BALANCE_VALUE field content */
    public final double getLastBalanceValue(ExecuteObject object) {
    	String strValue = null;
    	Locale currentLocale = null;
    	// The null flag of LAST_BALANCE_VALUE is not consulted; a null value is stored as 0 and
    	// rounds to 0.
    	double doReturnValue = _lastBalanceValue;
    	
    	try {
    		// An InvalidRequest from any of these calls falls back to the JVM default locale. Only
    		// that exception is caught, so the object passed in must not be null.
    		String strLanguageCode = object.getRequest().getLanguage().getLanguageCode();
    		String strCountryCode = object.getRequest().getCountry().getCountryCode();
    		currentLocale = new Locale(strLanguageCode, strCountryCode);
    	} catch (InvalidRequest ex) {
    		currentLocale = Locale.getDefault();
    	}
    	
    	NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
    	// The null flag of the precision is not checked here, so a null precision reads as 0 and
    	// the value comes back as a whole number. NumberFormat treats a negative digit count as 0.
    	// Minimum and maximum are set to the same value, so the order of the two calls does not
    	// matter.
    	numberFormatter.setMaximumFractionDigits((int)getDecimalNumberPrecision());
    	numberFormatter.setMinimumFractionDigits((int)getDecimalNumberPrecision());
    	
    	try {
    		// Formatting and then parsing with the same formatter rounds the value to the
    		// precision. Grouping and decimal separators follow the locale, so the string parses
    		// back. With precision 2, 1234.567 becomes "1,234.57" in English and then 1234.57.
    		// DecimalFormat rounds half-even, so with precision 0, 2.5 gives 2 and 3.5 gives 4.
    		strValue = numberFormatter.format(_lastBalanceValue);
    		doReturnValue = numberFormatter.parse(strValue).doubleValue();
    	} catch (ParseException ex) {
    		// If the formatted text cannot be parsed, the unrounded stored value is returned
    		// unchanged.
    		doReturnValue = _lastBalanceValue;
    	}
    	return doReturnValue;
    }
    
    /** Gets the LAST_BALANCE_VALUE field content formatted as a string.
     * @return LAST_BALANCE_VALUE field content */
    public final String getLastBalanceValueAsString(ExecuteObject object) {
    	String strValue = null;
    	Locale currentLocale = null;
    	
    	// A value kept as a string by loadResultSet or setLastBalanceValueString is returned as it
    	// stands, without locale formatting. The number is used only when no string is set.
    	if (!isNullLastBalanceValueString())
    		return _lastBalanceValueString;
    	
    	// When both the string and the number are null, this method returns null.
    	if (!isNullLastBalanceValue()) {
    		try {
        		// The request is only reached when a numeric value has to be formatted. A preset
        		// string or a null value never touches the object passed in.
        		String strLanguageCode = object.getRequest().getLanguage().getLanguageCode();
        		String strCountryCode = object.getRequest().getCountry().getCountryCode();
        		currentLocale = new Locale(strLanguageCode, strCountryCode);
        	} catch (InvalidRequest ex) {
        		currentLocale = Locale.getDefault();
        	}
        	
        	NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
        	// With a null precision, the formatter keeps its own default fraction digits. For a
        	// number instance these are up to three, with trailing zeros dropped. With precision
        	// 2, 1234.5 gives "1,234.50", because the minimum forces the trailing zero.
        	if (!isNullDecimalNumberPrecision()) {
        		numberFormatter.setMaximumFractionDigits(new Long(getDecimalNumberPrecision()).intValue());
	        	numberFormatter.setMinimumFractionDigits(new Long(getDecimalNumberPrecision()).intValue());
        	}
        	
    		strValue = numberFormatter.format(_lastBalanceValue);
    	}
    	return strValue;
    }
    
    /** Sets the LAST_BALANCE_VALUE field content.
     * @param dValue LAST_BALANCE_VALUE to set */
    public final void setLastBalanceValue(double dValue) { _lastBalanceValue = dValue; _lastBalanceValueNull = false; }
    
    /** Sets the LAST_BALANCE_VALUE field content.
     * @param sValue LAST_BALANCE_VALUE to set */
    public final void setLastBalanceValueString(String sValue) { _lastBalanceValueString = sValue; _lastBalanceValueStringNull = false; }
    
    /** Sets the LAST_BALANCE_VALUE to null value. */
    public final void setNullLastBalanceValue() { _lastBalanceValue = 0; _lastBalanceValueNull = true; }
    
    /** Sets the LAST_BALANCE_VALUE to null value. */
    public final void setNullLastBalanceValueString() { _lastBalanceValueString = null; _lastBalanceValueStringNull = true; }
    
    /** Check if LAST_BALANCE_VALUE content is null.
     * @return true if LAST_BALANCE_VALUE content is null */
    public final boolean isNullLastBalanceValue() { return _lastBalanceValueNull; }
    
    /** Check if LAST_BALANCE_VALUE content is null.
     * @return true if LAST_BALANCE_VALUE content is null */
    public final boolean isNullLastBalanceValueString() { return _lastBalanceValueStringNull; }
    
    /** Gets the LAST_BALANCE_TS field content.
     * @return LAST_BALANCE_TS field content */
    public final Timestamp getLastBalanceTs() { return _lastBalanceTs; }
    
    /** Sets the LAST_BALANCE_TS field content.
     * @param tsValue LAST_BALANCE_TS to set */
    public final void setLastBalanceTs(Timestamp tsValue) { _lastBalanceTs = tsValue; _lastBalanceTsNull = (_lastBalanceTs == null); }
    
    /** Sets the LAST_BALANCE_TS to null value. */
    public final void setNullLastBalanceTs() { _lastBalanceTs = null; _lastBalanceTsNull = true; }
    
    /** Check if LAST_BALANCE_TS content is null.
     * @return true if LAST_BALANCE_TS content is null */
    public final boolean isNullLastBalanceTs() { return _lastBalanceTsNull; }
    
    /** Gets the FLAG_USED_LAST_BALANCE_VALUE field content.
     * @return FLAG_USED_LAST_BALANCE_VALUE field content */
    public final boolean getFlagUsedLastBalanceValue() { return _flagUsedLastBalanceValue; }
    
    /** Gets the FLAG_USED_LAST_BALANCE_VALUE field content as 1 or 0.
     * @return FLAG_USED_LAST_BALANCE_VALUE field content */
    public final long getFlagUsedLastBalanceValueAsNumber() { 
    	// A null flag gives 0, the same as false, so callers cannot tell the two apart from this
    	// result.
    	long iUsedLast = 0; 
    	if (!isNullFlagUsedLastBalanceValue()) {
	    	if (_flagUsedLastBalanceValue)
	    	   iUsedLast = 1;
	    	else
	    	   iUsedLast = 0;
    	}
    	return iUsedLast;
    }
    
    /** Sets the FLAG_USED_LAST_BALANCE_VALUE field content.
     * @param bValue FLAG_USED_LAST_BALANCE_VALUE to set */
    public final void setFlagUsedLastBalanceValue(boolean bValue) { _flagUsedLastBalanceValue = bValue; _flagUsedLastBalanceValueNull = false; }
    
    /** Sets the FLAG_USED_LAST_BALANCE_VALUE to null value. */
    public final void setNullFlagUsedLastBalanceValue() { _flagUsedLastBalanceValue = false; _flagUsedLastBalanceValueNull = true; }
    
    /** Check if FLAG_USED_LAST_BALANCE_VALUE content is null.
     * @return true if FLAG_USED_LAST_BALANCE_VALUE content is null */
    public final boolean isNullFlagUsedLastBalanceValue() { return _flagUsedLastBalanceValueNull; }
    
    /** Gets the DECIMAL_NUMBER_PRECISION field content.
     * @return DECIMAL_NUMBER_PRECISION field content */
    public final long getDecimalNumberPrecision() { return _decimalNumberPrecision; }
    
    /** Gets the DECIMAL_NUMBER_PRECISION field content as a mask.
     * @return DECIMAL_NUMBER_PRECISION field content */
    public final String getDecimalNumberPrecisionAsMask() {
    	// The mask has one '0' per decimal digit: precision 3 gives "000". A null or zero
    	// precision gives an empty string.
    	StringBuffer ls_aux = new StringBuffer(0);
        if (!isNullDecimalNumberPrecision()) {
        	// A precision of 0 or below makes no iterations.
        	for (int i = 0; i < _decimalNumberPrecision; i++)
        		ls_aux.append(0);
	    }
        return ls_aux.toString();
    }
    
    /** Sets the DECIMAL_NUMBER_PRECISION field content.
     * @param lValue DECIMAL_NUMBER_PRECISION to set */
    public final void setDecimalNumberPrecision(long lValue) { _decimalNumberPrecision = lValue; _decimalNumberPrecisionNull = false; }
    
    /** Sets the DECIMAL_NUMBER_PRECISION to null value. */
    public final void setNullDecimalNumberPrecision() { _decimalNumberPrecision = 0; _decimalNumberPrecisionNull = true; }
    
    /** Check if DECIMAL_NUMBER_PRECISION content is null.
     * @return true if DECIMAL_NUMBER_PRECISION content is null */
    public final boolean isNullDecimalNumberPrecision() { return _decimalNumberPrecisionNull; }
    
    /** Gets the DESCRIPTION field content.
     * @return DESCRIPTION field content */
    public final String getMeasureName() { return _measureName; }
    
    /** Sets the DESCRIPTION field content.
     * @param sValue DESCRIPTION to set */
    public final void setMeasureName(String sValue) { _measureName = sValue; _measureNameNull = false; }
    
    /** Sets the DESCRIPTION to null value. */
    public final void setNullMeasureName() { _measureName = null; _measureNameNull = true; }
    
    /** Check if DESCRIPTION content is null.
     * @return true if DESCRIPTION content is null */
    public final boolean isNullMeasureName() { return _measureNameNull; }
    
    /** Gets the DATA_REPORT_VALUE field content.
     * @return DATA_REPORT_VALUE field content */
    public final double getDataReportValue() { return _dataReportValue; }
    
    /** Gets the DATA_REPORT_VALUE field content, rounded to the decimal precision.
     * @return DATA_REPORT_VALUE field content */
    public final double getDataReportValue(ExecuteObject object) {
    	String strValue = null;
    	Locale currentLocale = null;
    	double doReturnValue = _dataReportValue;
    	
    	try {
    		// An InvalidRequest falls back to the JVM default locale. The object passed in must
    		// not be null.
    		String strLanguageCode = object.getRequest().getLanguage().getLanguageCode();
    		String strCountryCode = object.getRequest().getCountry().getCountryCode();
    		currentLocale = new Locale(strLanguageCode, strCountryCode);
    	} catch (InvalidRequest ex) {
    		currentLocale = Locale.getDefault();
    	}
    	
    	// This follows the same rules as getLastBalanceValue(ExecuteObject). A null precision
    	// reads as 0, and the format and parse round trip rounds half-even in the request locale.
    	NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
    	numberFormatter.setMaximumFractionDigits((int)getDecimalNumberPrecision());
    	numberFormatter.setMinimumFractionDigits((int)getDecimalNumberPrecision());
    	
    	try {
    		strValue = numberFormatter.format(_dataReportValue);
    		doReturnValue = numberFormatter.parse(strValue).doubleValue();
    	} catch (ParseException ex) {
    		doReturnValue = _dataReportValue;
    	}
    	return doReturnValue;
    }
    
    /** Gets the DATA_REPORT_VALUE field content formatted as a string.
     * @return DATA_REPORT_VALUE field content */
    public final String getDataReportValueAsString(ExecuteObject object) {
    	String strValue = null;
    	Locale currentLocale = null;
    	
    	// A preset DATA_REPORT_VALUE string is returned as it stands, ahead of the number.
    	if (!isNullDataReportValueString())
    		return _dataReportValueString;
    	
    	// When neither the string nor the number is set, the result is null.
    	if (!isNullDataReportValue()) {
    		try {
        		String strLanguageCode = object.getRequest().getLanguage().getLanguageCode();
        		String strCountryCode = object.getRequest().getCountry().getCountryCode();
        		currentLocale = new Locale(strLanguageCode, strCountryCode);
        	} catch (InvalidRequest ex) {
        		currentLocale = Locale.getDefault();
        	}
        	
        	NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
        	// With a null precision, the formatter keeps its default fraction digits rather than
        	// forcing a fixed count.
        	if (!isNullDecimalNumberPrecision()) {
        		numberFormatter.setMaximumFractionDigits(new Long(getDecimalNumberPrecision()).intValue());
	        	numberFormatter.setMinimumFractionDigits(new Long(getDecimalNumberPrecision()).intValue());
        	}
        	
    		strValue = numberFormatter.format(_dataReportValue);
    	}
    	return strValue;
    }
    
    /** Sets the DATA_REPORT_VALUE field content.
     * @param dValue DATA_REPORT_VALUE to set */
    public final void setDataReportValue(double dValue) { _dataReportValue = dValue; _dataReportValueNull = false; }
    
    /** Sets the DATA_REPORT_VALUE field content.
     * @param sValue DATA_REPORT_VALUE to set */
    public final void setDataReportValueString(String sValue) { _dataReportValueString = sValue; _dataReportValueStringNull = false; }
    
    /** Sets the DATA_REPORT_VALUE to null value. */
    public final void setNullDataReportValue() { _dataReportValue = 0; _dataReportValueNull = true; }
    
    /** Sets the DATA_REPORT_VALUE to null value. */
    public final void setNullDataReportValueString() { _dataReportValueString = null; _dataReportValueStringNull = true; }
    
    /** Check if DATA_REPORT_VALUE content is null.
     * @return true if DATA_REPORT_VALUE content is null */
    public final boolean isNullDataReportValue() { return _dataReportValueNull; }
    
    /** Check if DATA_REPORT_VALUE content is null.
     * @return true if DATA_REPORT_VALUE content is null */
    public final boolean isNullDataReportValueString() { return _dataReportValueStringNull; }
    
    /** Gets the COD_FOR_MEASURE_REAL field content.
     * @return COD_FOR_MEASURE_REAL field content */
    public final long getCodForMeasureReal() { return _codForMeasureReal; }
    
    /** Sets the COD_FOR_MEASURE_REAL field content.
     * @param lvalue COD_FOR_MEASURE_REAL to set */
    public final void setCodForMeasureReal(long lvalue) { _codForMeasureReal = lvalue; _codForMeasureRealNull = false; }
    
    /** Sets the COD_FOR_MEASURE_REAL to null value. */
    public final void setNullCodForMeasureReal() { _codForMeasureReal = 0; _codForMeasureRealNull = true; }
    
    /** Check if COD_FOR_MEASURE_REAL content is null.
     * @return true if COD_FOR_MEASURE_REAL content is null */
    public final boolean isNullCodForMeasureReal() { return _codForMeasureRealNull; }
    
    /** Gets the LEVEL_FOR_MEASURE_REAL field content.
     * @return LEVEL_FOR_MEASURE_REAL field content */
    public final long getLevelForMeasureReal() { return _levelForMeasureReal; }
    
    /** Sets the LEVEL_FOR_MEASURE_REAL field content.
     * @param lvalue LEVEL_FOR_MEASURE_REAL to set */
    public final void setLevelForMeasureReal(long lvalue) { _levelForMeasureReal = lvalue; _levelForMeasureRealNull = false; }
    
    /** Sets the LEVEL_FOR_MEASURE_REAL to null value. */
    public final void setNullLevelForMeasureReal() { _levelForMeasureReal = 0; _levelForMeasureRealNull = true; }
    
    /** Check if LEVEL_FOR_MEASURE_REAL content is null.
     * @return true if LEVEL_FOR_MEASURE_REAL content is null */
    public final boolean isNullLevelForMeasureReal() { return _levelForMeasureRealNull; }
    
    /** Gets the SECTION_ORDER field content.
     * @return SECTION_ORDER field content */
    public final long getSectionOrder() { return _sectionOrder; }
    
    /** Sets the SECTION_ORDER field content.
     * @param lvalue SECTION_ORDER to set */
    public final void setSectionOrder(long lvalue) { _sectionOrder = lvalue; _sectionOrderNull = false; }
    
    /** Sets the SECTION_ORDER to null value. */
    public final void setNullSectionOrder() { _sectionOrder = 0; _sectionOrderNull = true; }
    
    /** Check if SECTION_ORDER content is null.
     * @return true if SECTION_ORDER content is null */
    public final boolean isNullSectionOrder() { return _sectionOrderNull; }

    /** Gets the COD_ENUM_VALUE_REAL field content.
     * @return COD_ENUM_VALUE_REAL field content */
    public final long getCodEnumValueReal() { return _codEnumValueReal; }
    
    /** Sets the COD_ENUM_VALUE_REAL field content.
     * @param lvalue COD_ENUM_VALUE_REAL to set */
    public final void setCodEnumValueReal(long lvalue) { _codEnumValueReal = lvalue; _codEnumValueRealNull = false; }
    
    /** Sets the COD_ENUM_VALUE_REAL to null value. */
    public final void setNullCodEnumValueReal() { _codEnumValueReal = 0; _codEnumValueRealNull = true; }
    
    /** Check if COD_ENUM_VALUE_REAL content is null.
     * @return true if COD_ENUM_VALUE_REAL content is null */
    public final boolean isNullCodEnumValueReal() { return _codEnumValueRealNull; }
    
    /** Gets the COD_ENUM_VALUE_MANUAL field content.
     * @return COD_ENUM_VALUE_MANUAL field content */
    public final long getCodEnumValueManual() { return _codEnumValueManual; }
    
    /** Sets the COD_ENUM_VALUE_MANUAL field content.
     * @param lvalue COD_ENUM_VALUE_MANUAL to set */
    public final void setCodEnumValueManual(long lvalue) { _codEnumValueManual = lvalue; _codEnumValueManualNull = false; }
    
    /** Sets the COD_ENUM_VALUE_MANUAL to null value. */
    public final void setNullCodEnumValueManual() { _codEnumValueManual = 0; _codEnumValueManualNull = true; }
    
    /** Check if COD_ENUM_VALUE_MANUAL content is null.
     * @return true if COD_ENUM_VALUE_MANUAL content is null */
    public final boolean isNullCodEnumValueManual() { return _codEnumValueManualNull; }
    
    /**
     * Loads data to the object using the given ResultSet
     * @param _rs ResultSet created from a SQL
     */
    public final void loadResultSet(ResultSet _rs) throws SQLException 
    {
    	// Each wasNull call must come right after its own get, because it reports only the last
    	// column read. getLong, getDouble and getBoolean return 0 or false for SQL NULL, so the
    	// flag is the only way to tell NULL from a real zero. Moving a get between a pair breaks
    	// that pairing.
    	_idBalanceInputMeasure = _rs.getLong("ID_BALANCE_INPUT_MEASURE");
    	_idBalanceInputMeasureNull = _rs.wasNull();
    	
    	_idSection = _rs.getLong("ID_SECTION");
    	_idSectionNull = _rs.wasNull();
    	
    	_sectionName = _rs.getString("SECTION_NAME");
    	_sectionNameNull = _rs.wasNull();
    	
    	_idSectionFather = _rs.getLong("ID_SECTION_FATHER");
    	_idSectionFatherNull = _rs.wasNull();
    	
    	_idSectionFather = _rs.getLong("ID_SECTION_FATHER");
    	_idSectionFatherNull = _rs.wasNull();
    	
    	_orderOfMeasureInSection = _rs.getLong("ORDER_OF_MEASURE_IN_SECTION");
    	_orderOfMeasureInSectionNull = _rs.wasNull();
    	
    	_codMeasureReal = _rs.getLong("COD_MEASURE_REAL");
    	_codMeasureRealNull = _rs.wasNull();
    	
    	_codMeasureManual = _rs.getLong("COD_MEASURE_MANUAL");
    	_codMeasureManualNull = _rs.wasNull();
    	
    	// A non-numeric LAST_BALANCE_VALUE is kept as a string instead
    	try {
	    	_lastBalanceValue = _rs.getDouble("LAST_BALANCE_VALUE");
	    	_lastBalanceValueNull = _rs.wasNull();
	    	// Clearing the string side matters because getLastBalanceValueAsString returns a
	    	// non-null string before it looks at the number. Without this, a string left from an
	    	// earlier row loaded into the same object would hide this row's numeric value.
	    	this.setNullLastBalanceValueString();
    	} catch (SQLException e) {
    		// When getDouble throws, the column is read again as text. Exactly one of the number
    		// and the string then holds the row's value, and the other is marked null.
    		_lastBalanceValueString = _rs.getString("LAST_BALANCE_VALUE");
	    	_lastBalanceValueStringNull = _rs.wasNull();
	    	this.setNullLastBalanceValue();
    	}
    	
    	// When the column is not null, it is read a second time. wasNull below then refers to that
    	// second read. When it is null, wasNull refers to the first read. Either way the flag
    	// matches the value stored.
    	if (_rs.getTimestamp("LAST_BALANCE_TS") != null)
    		_lastBalanceTs = _rs.getTimestamp("LAST_BALANCE_TS");
    	else _lastBalanceTs = null;    		
    	_lastBalanceTsNull = _rs.wasNull();
    		
    	// getBoolean returns false for SQL NULL, so _flagUsedLastBalanceValueNull is what
    	// separates NULL from false.
    	_flagUsedLastBalanceValue = _rs.getBoolean("FLAG_USED_LAST_BALANCE_VALUE");
    	_flagUsedLastBalanceValueNull = _rs.wasNull();
    	
    	// The precision loaded here drives rounding, the formatted strings and the mask in the
    	// getters above.
    	_decimalNumberPrecision = _rs.getLong("DECIMAL_NUMBER_PRECISION");
    	_decimalNumberPrecisionNull = _rs.wasNull();
    	
    	_measureName = _rs.getString("DESCRIPTION");
    	_measureNameNull = _rs.wasNull();
    	
    	_codForMeasureReal = _rs.getLong("COD_FOR_MEASURE_REAL");
    	_codForMeasureRealNull = _rs.wasNull();
    	
    	_levelForMeasureReal = _rs.getLong("LEVEL_FOR_MEASURE_REAL");
    	_levelForMeasureRealNull = _rs.wasNull();
    	
    	_sectionOrder = _rs.getLong("SECTION_ORDER");
    	_sectionOrderNull = _rs.wasNull();
    }
    
	/////////////////////////////
	// PRIVATE FIELD SECTION
	/////////////////////////////

	private long 	  		_idBalanceInputMeasure				= 0;
	/**
	 * Each column is held as a value plus a null flag. The flag starts true, so a new object reads
	 * every column as null until a setter or loadResultSet clears it. A setNull method resets the
	 * value to 0, false or null and raises the flag. Code reading a value should check the flag
	 * first, because a null and a real zero hold the same number.
	 */
	private boolean   		_idBalanceInputMeasureNull 			= true;
	private long	  		_idSection							= 0;
	private boolean	  		_idSectionNull						= true;	
	private String			_sectionName						= null;
	private boolean			_sectionNameNull					= true;
	private long 	  		_idSectionFather					= 0;
	private boolean	 		_idSectionFatherNull				= true;
	private long	  		_orderOfMeasureInSection			= 0;
	private boolean	  		_orderOfMeasureInSectionNull		= true;	
	private long	  		_codMeasureReal						= 0;
	private boolean	  		_codMeasureRealNull					= true;	
	private long	  		_codMeasureManual					= 0;
	private boolean	  		_codMeasureManualNull				= true;
	private double			_lastBalanceValue					= 0;
	private boolean			_lastBalanceValueNull				= true;
	private String			_lastBalanceValueString				= null;
	private boolean			_lastBalanceValueStringNull			= true;
	/**
	 * setLastBalanceTs sets this flag from its argument, so passing null marks the timestamp null.
	 * The numeric setters instead always clear their flag.
	 */
	private Timestamp		_lastBalanceTs						= null;
	private boolean			_lastBalanceTsNull					= true;
	private boolean	  		_flagUsedLastBalanceValue			= false;
	private boolean	  		_flagUsedLastBalanceValueNull		= true;
	private long	  		_decimalNumberPrecision				= 0;
	private boolean	  		_decimalNumberPrecisionNull			= true;
	private String			_measureName						= null;
	private boolean			_measureNameNull					= true;
	private double 	  		_dataReportValue					= 0;
	private boolean	  		_dataReportValueNull				= true;
	private String			_dataReportValueString				= null;
	private boolean			_dataReportValueStringNull			= true;
	private long 	  		_codForMeasureReal					= 0;
	private boolean	  		_codForMeasureRealNull				= true;
	private long 	  		_levelForMeasureReal				= 0;
	private boolean	  		_levelForMeasureRealNull			= true;
	private long 	  		_sectionOrder						= 0;
	private boolean	  		_sectionOrderNull					= true;
	private long	  		_codEnumValueReal					= 0;
	private boolean	  		_codEnumValueRealNull				= true;
	private long	  		_codEnumValueManual					= 0;
	private boolean	  		_codEnumValueManualNull				= true;
	private static final int _TAM_INICIAL 						= 0;
}
