/*
 * Holds one measurement for a report preview and turns its value into rounded numbers or
 * locale-formatted text. The data are a measure code, a reference timestamp, a numeric value, an
 * optional preformatted text value and a decimal precision. Locale-aware methods take the locale
 * from the ExecuteObject's request language and country. Most fall back to the JVM default locale
 * when the request is invalid, but getRoundedValueAsString raises a business-rule error instead.
 * Once a text value is set, the string getters return it in preference to the numeric value.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public final class CenOpeBalanceReportPreviewData
                                      
{
    //~ Constructors -----------------------------------------------------------

    /**
     * Creates a new CenOpeBalanceReportPreviewData object.
     */
    public CenOpeBalanceReportPreviewData()
    {
        _lCodMeasure = null;
        _tsFecHorRef = null;
        _doValue = null;
        }

    //~ Methods ----------------------------------------------------------------


    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
        }

    public final void setCodMeasure(Long lValue)
    {
        _lCodMeasure = lValue;
    }

    public final void setFecHorRef(Timestamp tsValue)
    {
        _tsFecHorRef = tsValue;
    }

    public final void setValue(Double doValue)
    {
        _doValue = doValue;
    }

    /**
     * Sets the text value, which takes precedence over the numeric value in every string getter;
     * the numeric value is left unchanged.
     */
    public final void setValue(String strValue)
    {
        _strValue = strValue;
    }

    /**
     * Stores the value rounded to the given precision using the request locale.
     */
    public final void setValue(Double doValue, Long lPrecisionValue, 
    					  ExecuteObject object)
    {
        String strValue = null;
        Locale currentLocale = null;
        // A null value leaves the stored value and precision untouched. Otherwise the value is
        // rounded by formatting it to the precision in the request locale and parsing it back. For
        // example, 12.3456 with precision 2 formats as "12.35" in English and is stored as 12.35.
        if (doValue != null)
        {
        	try {
	            String strLanguageCode = object.getRequest().getLanguage().getLanguageCode();
	            String strCountryCode = object.getRequest().getCountry().getCountryCode();
	            currentLocale = new Locale(strLanguageCode, strCountryCode);
        	} catch (InvalidRequest ex) {
        	    // An invalid request falls back to the JVM default locale, so the rounding still
        	    // takes place.
        	    currentLocale = Locale.getDefault();
        	}
	        NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
	        // With a null precision, the formatter keeps its default of at most three fraction
	        // digits, and the stored precision is not changed.
	        if (lPrecisionValue != null) {
	            numberFormatter.setMaximumFractionDigits(lPrecisionValue.intValue());
	            numberFormatter.setMinimumFractionDigits(lPrecisionValue.intValue());
	            _lNumberPrecision = lPrecisionValue;
	        	}
	        strValue = numberFormatter.format(doValue);	
	        try {
			    // Parsing with the same formatter reads back the grouping and decimal separators
			    // it wrote, so "1.234,5" under a German locale parses to 1234.5.
			    _doValue = new Double(numberFormatter.parse(strValue).
			    	doubleValue());
    	    } catch (ParseException ex1) {
    	    	// If the formatted text cannot be parsed back, the unrounded value is stored
    	    	// instead.
    	    	setValue(doValue);
    		}        
    	}	
	    }	    

    public final void setNumberPrecision(Long lValue)
    {
        _lNumberPrecision = lValue;
    }

    public final Long getCodMeasure()
    {
        return _lCodMeasure;
    }

    public final Timestamp getFecHorRef()
    {
        return _tsFecHorRef;
    }

    public final Double getValue()
    {
        return _doValue;
    }

    /**
     * Returns the value rounded to the number precision using the request locale.
     */
    public final Double getValue(ExecuteObject object)
    {
        // Rounds the stored value to the stored precision using the same format-and-parse round
        // trip as setValue, without changing the stored value. The precision must be set first,
        // since its intValue is read unconditionally.
        String strValue = null;
        Locale currentLocale = null;
        Double doReturnValue = null;
        try {
            String strLanguageCode = object.getRequest().getLanguage().getLanguageCode();
            String strCountryCode = object.getRequest().getCountry().getCountryCode();
            currentLocale = new Locale(strLanguageCode, strCountryCode);
    	} catch (InvalidRequest ex) {
    	    currentLocale = Locale.getDefault();
    	}
        NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
        numberFormatter.setMaximumFractionDigits(getNumberPrecision().intValue());
        numberFormatter.setMinimumFractionDigits(getNumberPrecision().intValue());
        try {
            strValue = numberFormatter.format(_doValue);
		    doReturnValue = new Double(numberFormatter.parse(strValue).
		    	doubleValue());
	    } catch (ParseException ex1) {
	    	// If the result cannot be parsed, the stored value is returned unrounded.
	    	doReturnValue = _doValue;
		}		            
        return doReturnValue;
	    }

    /**
     * @return Long
     */
    public final Long getNumberPrecision()
    {
        return _lNumberPrecision;
    }

    /**
     * Returns the text value if one is set. Otherwise it formats the finite numeric value in the
     * JVM default locale, and returns null when there is no value or the value is infinite.
     */
    public final String getValueAsString()
    {
        String strValue = null;
        if (_strValue != null)
        {
            strValue = _strValue;
        } else if (_doValue != null && 
        	    _doValue.doubleValue() != Double.POSITIVE_INFINITY &&
        	    _doValue.doubleValue() != Double.NEGATIVE_INFINITY)
        {
	        Locale currentLocale = Locale.getDefault();
	        NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
	        // Without a precision, the formatter's defaults apply; for example, 1234.5678 gives
	        // "1,234.568" in an English locale.
	        if (_lNumberPrecision != null) {
	            numberFormatter.setMaximumFractionDigits(getNumberPrecision().intValue());
	            numberFormatter.setMinimumFractionDigits(getNumberPrecision().intValue());
	        	}
	        strValue = numberFormatter.format(_doValue);	
        }
    	
        return strValue;
    	}    	

    /**
     * Uses the same precedence and null result as the no-argument version, but formats with the
     * request locale and falls back to the JVM default on an invalid request.
     */
    public final String getValueAsString(ExecuteObject object)
    {
        String strValue = null;
        Locale currentLocale = null;
        if (_strValue != null)
        {
            strValue = _strValue;
        } else if (_doValue != null && 
        	    _doValue.doubleValue() != Double.POSITIVE_INFINITY &&
        	    _doValue.doubleValue() != Double.NEGATIVE_INFINITY)
        {
	        try {
	            String strLanguageCode = object.getRequest().getLanguage().getLanguageCode();
	            String strCountryCode = object.getRequest().getCountry().getCountryCode();
	            currentLocale = new Locale(strLanguageCode, strCountryCode);
	    	} catch (InvalidRequest ex) {
	    	    currentLocale = Locale.getDefault();
	    	}
	        NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
	        if (_lNumberPrecision != null) {
	            numberFormatter.setMaximumFractionDigits(getNumberPrecision().intValue());
	            numberFormatter.setMinimumFractionDigits(getNumberPrecision().intValue());
	        	}
	        strValue = numberFormatter.format(_doValue);	
        }
        return strValue;
    	}    	
    	
    /**
     * Returns the value rounded half up to the number precision and formatted
     * with the request locale.
     */
    public final String getRoundedValueAsString(ExecuteObject object) throws CenBusinessRuleException
    {
        // An unreadable request language or country is not defaulted here but becomes a
        // CenBusinessRuleException. The precision must be set, and a null or infinite value gives
        // an empty string rather than null.
        String strValue = null;
        Locale currentLocale = null;
        try {
            String strLanguageCode = object.getRequest().getLanguage().getLanguageCode();
            String strCountryCode = object.getRequest().getCountry().getCountryCode();
            currentLocale = new Locale(strLanguageCode, strCountryCode);
            NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
            numberFormatter.setMaximumFractionDigits(getNumberPrecision().intValue());
            numberFormatter.setMinimumFractionDigits(getNumberPrecision().intValue());
            if (_strValue != null) {
                strValue = _strValue;
            } else if (_doValue != null && 
            	    _doValue.doubleValue() != Double.POSITIVE_INFINITY &&
            	    _doValue.doubleValue() != Double.NEGATIVE_INFINITY)
            {
		       	double dValue = _doValue.doubleValue();
		    	// Building the BigDecimal from the value's decimal text, not from the double
		    	// itself, rounds the digits as printed. So 2.675 at precision 2 becomes 2.68
		    	// half-up, whereas the exact binary value just below 2.675 would round to 2.67.
		    	BigDecimal bdValue = new BigDecimal(Double.toString(dValue));
		    	bdValue = bdValue.setScale(getNumberPrecision().intValue(),
		    		BigDecimal.ROUND_HALF_UP);
		        strValue = numberFormatter.format(bdValue.doubleValue());	
		    	} else strValue = "";
        } catch (NumberFormatException e) {
           	// A NaN value passes the infinity checks, but BigDecimal rejects its text "NaN" with
           	// NumberFormatException, which yields an empty string here.
           	strValue = "";
           	
        } catch (InvalidRequest e) {
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(
    			object.getBundleValue("InvalidXMLFormat"), new Integer(0));        
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        }
        return strValue;
    	}    	

    	
    //~ Instance fields --------------------------------------------------------

    /** Código de la medición. */
    private Long _lCodMeasure = null;
    /** Fecha y hora de referencia de las mediciones. */
    private Timestamp _tsFecHorRef = null;
    /** Valor de la medición. */
    private Double _doValue = null;
    /** Cadena de valor de la medición con formato regional. */
    private String _strValue = null;
    /** Precisión númerica. */
    private Long _lNumberPrecision = null;
}
