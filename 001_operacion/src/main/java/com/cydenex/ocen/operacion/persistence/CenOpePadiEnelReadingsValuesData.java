/*
 * Carries one reading row: node id, measure code and description, measure date, unit code,
 * measured value and validation flag. Each value has a flag that starts true and turns false once
 * a setter stores something, so a caller can tell a stored 0 or null from an unset field. Setters
 * for object values ignore null, while setters for primitives always mark the field as set. The
 * init methods restore one field, or all of them, to the unset state.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Timestamp;

public class CenOpePadiEnelReadingsValuesData
{
	/**
	 * A stored 0 cannot be told apart from the 0 default, which is why the paired flag is needed.
	 */
	private	long _lElmntNodeId = 0;
	private boolean _bElmntNodeIdNull = true;

	private	long _lMeasureCode = 0;
	private boolean _bMeasureCodeNull = true;

	private String _szOpeMeasureDesc = null;
	private boolean _bOpeMeasureDescNull = true;

	private Timestamp	_dtMeasureDate = null;
	private boolean	_bMeasureDateNull = true;

	private long _lUnitCode = 0;
	private boolean _bUnitCodeNull = true;

	/**
	 * A stored 0.0 and an unset value both read back as 0, unless getMeasureValueIsNull is
	 * checked.
	 */
	private double _dMeasureValue = 0;
	private boolean _bMeasureValueNull = true;

	private String _szValidationFlagCode = null;
	private boolean _bValidationFlagCodeNull = true;

	//------------------------------------------------------------------------------

	public CenOpePadiEnelReadingsValuesData()
	{
		super();
	}

	//------------------------------------------------------------------------------
	// electrical node identifier

	public void setElmntNodeId(long lData)
	{
		// Any long, including 0 or a negative value, is accepted and marks the id as set.
		_lElmntNodeId = lData;
		_bElmntNodeIdNull = false;
	}

	//------------------------------------------------------------------------------
	// measurement code

	public void setMeasureCode(long lData)
	{
		_lMeasureCode = lData;
		_bMeasureCodeNull = false;
	}

	//------------------------------------------------------------------------------
	// measurement description

	public void setOpeMeasureDesc(String szData)
	{
		// A null description is ignored, leaving the earlier text and flag as they were; only
		// initOpeMeasureDesc can return the description to null.
		if (szData != null)
		{
			_szOpeMeasureDesc = szData;
			_bOpeMeasureDescNull = false;
		}
	}

	//------------------------------------------------------------------------------
	// measurement date

	public void setMeasureDate(Timestamp dtData)
	{
		// Follows the same null rule as the description: only a non-null date replaces the stored
		// one.
		if (dtData != null)
		{
			_dtMeasureDate = dtData;
			_bMeasureDateNull = false;
		}
	}

	//------------------------------------------------------------------------------
	// measurement units code

	public void setUnitCode(long lData)
	{
		_lUnitCode = lData;
		_bUnitCodeNull = false;
	}

	//------------------------------------------------------------------------------
	// measured value

	public void setMeasureValue(double dData)
	{
		// NaN and infinities are stored like any other double and mark the value as set.
		_dMeasureValue = dData;
		_bMeasureValueNull = false;
	}

	//------------------------------------------------------------------------------
	// validation flag

	public void setValidationFlagCode(String szData)
	{
		// Only a non-null code is stored; clearing it requires initValidationFlagCode.
		if (szData != null)
		{
			_szValidationFlagCode = szData;
			_bValidationFlagCodeNull = false;
		}
	}

	//------------------------------------------------------------------------------
	// electrical node identifier

	public long getElmntNodeId()
	{
		// Returns 0 when unset, so check getElmntNodeIdIsNull first.
		return _lElmntNodeId;
	}

	//------------------------------------------------------------------------------
	// measurement code

	public long getMeasureCode()
	{
		return _lMeasureCode;
	}

	//------------------------------------------------------------------------------
	// measurement description

	public String getOpeMeasureDesc()
	{
		return _szOpeMeasureDesc;
	}

	//------------------------------------------------------------------------------
	// measurement date

	public Timestamp getMeasureDate()
	{
		// Null while unset, because setMeasureDate never stores null.
		return _dtMeasureDate;
	}

	//------------------------------------------------------------------------------
	// measurement units code

	public long getUnitCode()
	{
		return _lUnitCode;
	}

	//------------------------------------------------------------------------------
	// measured value

	public double getMeasureValue()
	{
		// Returns 0 when unset; getMeasureValueIsNull distinguishes that from a measured zero.
		return _dMeasureValue;
	}

	//------------------------------------------------------------------------------
	// validation flag

	public String getValidationFlagCode()
	{
		// Null until a non-null code has been set.
		return _szValidationFlagCode;
	}

	//------------------------------------------------------------------------------
	// electrical node identifier

	public boolean getElmntNodeIdIsNull()
	{
		return _bElmntNodeIdNull;
	}

	//------------------------------------------------------------------------------
	// measurement code

	public boolean getMeasureCodeIsNull()
	{
		return _bMeasureCodeNull;
	}

	//------------------------------------------------------------------------------
	// measurement description

	public boolean getOpeMeasureDescIsNull()
	{
		return _bOpeMeasureDescNull;
	}

	//------------------------------------------------------------------------------
	// measurement date

	public boolean getMeasureDateIsNull()
	{
		return _bMeasureDateNull;
	}

	//------------------------------------------------------------------------------
	// measurement units code

	public boolean getUnitCodeIsNull()
	{
		return _bUnitCodeNull;
	}

	//------------------------------------------------------------------------------
	// measured value

	public boolean getMeasureValueIsNull()
	{
		return _bMeasureValueNull;
	}

	//------------------------------------------------------------------------------
	// validation flag

	public boolean getValidationFlagCodeIsNull()
	{
		return _bValidationFlagCodeNull;
	}

	//------------------------------------------------------------------------------
	// electrical node identifier

	public void initElmntNodeId()
	{
		// Returns the id to the same state as a newly built object.
		_lElmntNodeId = 0;
		_bElmntNodeIdNull = true;
	}

	//------------------------------------------------------------------------------
	// measurement code

	public void initMeasureCode()
	{
		_lMeasureCode = 0;
		_bMeasureCodeNull = true;
	}

	//------------------------------------------------------------------------------
	// measurement description

	public void initOpeMeasureDesc()
	{
		_szOpeMeasureDesc = null;
		_bOpeMeasureDescNull = true;
	}

	//------------------------------------------------------------------------------
	// measurement date

	public void initMeasureDate()
	{
		_dtMeasureDate = null;
		_bMeasureDateNull = true;
	}

	//------------------------------------------------------------------------------
	// measurement units code

	public void initUnitCode()
	{
		_lUnitCode = 0;
		_bUnitCodeNull = true;
	}

	//------------------------------------------------------------------------------
	// measured value

	public void initMeasureValue()
	{
		// Clears the value and marks it unset, so later reads return 0 with the flag true.
		_dMeasureValue = 0;
		_bMeasureValueNull = true;
	}

	//------------------------------------------------------------------------------
	// validation flag

	public void initValidationFlagCode()
	{
		_szValidationFlagCode = null;
		_bValidationFlagCodeNull = true;
	}

	//------------------------------------------------------------------------------
	// all

	public void initAll()
	{
		// Resets every field and flag at once, the same as calling each init method.
		_lElmntNodeId = 0;
		_bElmntNodeIdNull = true;

		_lMeasureCode = 0;
		_bMeasureCodeNull = true;

		_szOpeMeasureDesc = null;
		_bOpeMeasureDescNull = true;

		_dtMeasureDate = null;
		_bMeasureDateNull = true;

		_lUnitCode = 0;
		_bUnitCodeNull = true;

		_dMeasureValue = 0;
		_bMeasureValueNull = true;

		_szValidationFlagCode = null;
		_bValidationFlagCodeNull = true;
	}
}
