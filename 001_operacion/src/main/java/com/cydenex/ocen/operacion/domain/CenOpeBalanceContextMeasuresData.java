/*
 * Holds one measure for a balance context: its code, a value given either as a Double or as
 * ready-made text, reference start and end timestamps, and an optional decimal precision. The
 * setters and getters only store and return fields. getValueAsString is the one derived read: it
 * uses the text if one is set and otherwise formats the Double.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Class: CenOpeBalanceContextMeasuresData.
 */
public final class CenOpeBalanceContextMeasuresData
{
	// -------------------------------------------------------
	/**
	 * Constructor.
	 */
	public CenOpeBalanceContextMeasuresData()
	{
		// Only four fields are set here; _strValue and _lNumberPrecision start as null by Java's
		// field defaults, so getValueAsString returns null until a value is set.
		_lCodMeasure		= null;
    _doValue        = null;
    _tsFecHorRef    = null;
    _tsFecHorRefEnd = null;
	}  // Fin constructor


	// ------------------------------------------------------
	/**
	 * toString.
	 * @return		String, valor
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}


	// ------------------------------------------------------
	/**
	 * setCodMeasure.
	 * @param			lValue Long, valor
	 */
  public final void setCodMeasure(Long lValue)
  {
    _lCodMeasure = lValue;
  }

	// ------------------------------------------------------
	/**
	 * setValue.
	 * @param			strValue String, valor
	 */
  public final void setValue(String strValue)
  {
    // This overloads setValue(Double), so a bare null argument will not compile without a cast;
    // text set here takes precedence over the Double in getValueAsString.
    _strValue = strValue;
  }

	// ------------------------------------------------------
	/**
	 * setValue.
	 * @param			doValue Double, valor
	 */
  public final void setValue(Double doValue)
  {
    _doValue = doValue;
  }

	// ------------------------------------------------------
	/**
	 * setFecHorRef.
	 * @param			tsValue Timestamp, valor
	 */
  public final void setFecHorRef(Timestamp tsValue)
  {
    _tsFecHorRef = tsValue;
  }

	// ------------------------------------------------------
	/**
	 * setFecHorRefEnd.
	 * @param			tsValue Timestamp, valor
	 */
  public final void setFecHorRefEnd(Timestamp tsValue)
  {
    _tsFecHorRefEnd = tsValue;
  }

	// ------------------------------------------------------
	/**
	 * setNumberPrecision.
	 * @param			lValue Long, valor
	 */
  public final void setNumberPrecision(Long lValue)
  {
    _lNumberPrecision = lValue;
  }

	// ------------------------------------------------------
	/**
	 * getCodMeasure.
	 * @return			Long, valor
	 */
  public final Long getCodMeasure()
  {
    return _lCodMeasure;
  }

	// ------------------------------------------------------
	/**
	 * getValue.
	 * @return			Double, valor
	 */
  public final Double getValue()
  {
    // Only the Double is returned here; a value set as text does not show up through this getter.
    return _doValue;
  }

	// ------------------------------------------------------
	/**
	 * getValueAsString.
	 * @return			String, valor
	 */
  public final String getValueAsString()
  {
    String strValue = null;

    // Text wins over the Double when both are set, and with neither set the method returns null.
    if (_strValue != null)
    {
      strValue = _strValue;
    }
    else if (_doValue != null)
    {
      // The JVM default locale is used, not the request's language, so the grouping and decimal
      // separators depend on the machine.
      Locale locale = Locale.getDefault();
      NumberFormat nf = NumberFormat.getNumberInstance(locale);
      // With precision 2 both limits become 2, so 3.14159 gives 3.14 and 1234.5 gives 1,234.50
      // under an English default locale; without a precision, NumberFormat keeps at most three
      // fraction digits, giving 3.142.
      if (_lNumberPrecision != null)
      {
        nf.setMaximumFractionDigits(getNumberPrecision().intValue());
        nf.setMinimumFractionDigits(getNumberPrecision().intValue());
      }
      strValue = nf.format(_doValue);
    }
    return strValue;
  }

	// ------------------------------------------------------
	/**
	 * getFecHorRef.
	 * @return			Timestamp, valor
	 */
  public final Timestamp getFecHorRef()
  {
    return _tsFecHorRef;
  }

	// ------------------------------------------------------
	/**
	 * getFecHorRefEnd.
	 * @return			Timestamp, valor
	 */
  public final Timestamp getFecHorRefEnd()
  {
    return _tsFecHorRefEnd;
  }

	// ------------------------------------------------------
	/**
	 * getNumberPrecision.
	 * @return			Long, valor
	 */
  public final Long getNumberPrecision()
  {
    return _lNumberPrecision;
  }

	// ---------------------------------------------------------------------------------------------------
	//									                    Variables

	private Long				_lCodMeasure;
  private Double      _doValue;
  private String      _strValue;
  private Timestamp   _tsFecHorRef;
  private Timestamp   _tsFecHorRefEnd;
  private Long        _lNumberPrecision;

}  // Fin clase CenOpeBalanceContextMeasuresData
