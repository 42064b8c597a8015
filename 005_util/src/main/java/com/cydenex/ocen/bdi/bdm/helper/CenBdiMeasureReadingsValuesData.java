/*
 * Holds one measure reading together with the measure's description, type, unit and flags. Every
 * value field is paired with a boolean that stays true until its setter runs, so a caller can tell
 * an unset field from one set to 0 or null. Getters return the stored value whatever the flag
 * says, so callers check the IsNull getter first. The insertion code in CenBdiMeasurementHelper
 * reads it this way: a null value rejects the reading unless null insertions are allowed, an unset
 * calendar offset becomes 0, and an unset flagOK is written as SQL NULL. initAll returns an
 * instance to its constructed state so it can be refilled.
 */
package com.cydenex.ocen.bdi.bdm.helper;

import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import java.sql.Timestamp;

/**
 * Una lectura de una medida (fila de CENBDM_MEDICION_S o CENBDM_MEDICION_C) con los datos de
 * la medida (descripcion, tipo, unidad) y sus indicadores: validacion, pendiente de calculo,
 * bloqueo, calidad PI y valor enumerado. Cada dato tiene su indicador de nulo, cierto hasta
 * que se asigna; las lecturas que se insertan llevan ademas su indicador de lectura correcta
 * (flagOK), que se graba como su codigo de validacion.
 */
public class CenBdiMeasureReadingsValuesData
{
	/**
	 * Keys the measure lookup and the reading rows; the insertion code reads it without checking
	 * its flag, so an unset code is looked up as 0.
	 */
	private long _lMeasureCode = 0;
	private boolean _bMeasureCodeNull = true;
	/**
	 * Matched against the FECHA column and the blocking interval; the Timestamp is kept as the
	 * same object passed in, so changing it later changes this reading too.
	 */
	private Timestamp _dtMeasureDate = null;
	private boolean _bMeasureDateNull = true;
	/**
	 * Calendar offset, used only for measures with calendar management, where it selects the
	 * CALEN_DESP row; the insert code treats an unset offset as 0.
	 */
	private long _lCalendarDespl = 0;
	private boolean _bCalendarDesplNull = true;
	/**
	 * Numeric value of the reading; while _bValueNull is true it is written as a NUMERIC null, and
	 * that same flag decides whether the reading is rejected.
	 */
	private double _dValue = 0;
	private boolean _bValueNull = true;
	/**
	 * Text and enumerated forms of the value are kept alongside the number; the insertion code in
	 * CenBdiMeasurementHelper writes only the numeric value.
	 */
	private String _szValueString = null;
	private boolean _bValueStringNull = true;
	private String _szCodValueEnum = null;
	private boolean _bCodValueEnumNull = true;
	private String _szDescValueEnum = null;
	private boolean _bDescValueEnumNull = true;
	private long _lCounterIncrease = 0;
	private boolean _bCounterIncreaseNull = true;
	/**
	 * PI quality mark as text; on insert a non-zero PI flag in the options replaces it, and
	 * otherwise an unset mark is written as null.
	 */
	private String _szFlagPi = null;
	private boolean _bFlagPiNull = true;
	private long _lFlagCalidad = 0;
	private boolean _bFlagCalidadNull = true;
	private String _szCodFlagValidMe = null;
	private boolean _bCodFlagValidMeNull = true;
	private String _szDescFlagValidMe = null;
	private boolean _bDescFlagValidMeNull = true;
	private String _szCodFlagPdteCalMe = null;
	private boolean _bCodFlagPdteCalMeNull = true;
	private String _szDescFlagPdteCalMe = null;
	private boolean _bDescFlagPdteCalMeNull = true;
	private String _szCodFlagBloqueoMe = null;
	private boolean _bCodFlagBloqueoMeNull = true;
	private String _szDescFlagBloqueoMe = null;
	private boolean _bDescFlagBloqueoMeNull = true;
	private long _lCodUnidad = 0;
	private boolean _bCodUnidadNull = true;
	private long _lMeasureType = 0;
	private boolean _bMeasureTypeNull = true;
	private String _szDescMeasure = null;
	private boolean _bDescMeasureNull = true;
	private String _szCodUserAct = null;
	private boolean _bCodUserActNull = true;
	private Timestamp _dtFecHorAct = null;
	private boolean _bFecHorActNull = true;
	/**
	 * Optimistic-lock counter as read; the write code increments the column in SQL and does not
	 * read this field.
	 */
	private long _lOptimistLock = 0;
	private boolean _bOptimistLockNull = true;
	/**
	 * Written into COD_FLAG_VALID_MED; on an update an unset value keeps the stored code, because
	 * the statement uses NVL over the old column.
	 */
	private long _lFlagOK = 0;
	private boolean _bFlagOKNull = true;
	/**
	 * Reading and turn number are changed only by initReading, initTurnNumber and initAll, each of
	 * which resets them to 0 and unset.
	 */
	private double _dReading = 0;
	private boolean _bReadingNull = true;
	private long _lTurnNumber = 0;
	private boolean _bTurnNumberNull = true;
	/**
	 * A measure row object that a caller can attach; the insertion code looks the measure up by
	 * code itself instead.
	 */
	private CenbdmMedidas _oMeasurePersistenceObject = null;
	private boolean _bMeasurePersistenceObjectNull = true;

	/**
	 * All fields start unset: numbers are 0, references are null and every null flag is true.
	 */
	public CenBdiMeasureReadingsValuesData()
	{
		super();
	}

	/**
	 * Every setter stores its argument and marks the field as set, even for null;
	 * setMeasureDate(null) therefore leaves getMeasureDateIsNull false while getMeasureDate
	 * returns null.
	 */
	public void setMeasureCode(long oData)
	{
		_lMeasureCode = oData;
		_bMeasureCodeNull = false;
	}

	public long getMeasureCode()
	{
		return _lMeasureCode;
	}

	/**
	 * Reports whether the setter has run since construction or the last initAll, not whether the
	 * stored value is 0 or null.
	 */
	public boolean getMeasureCodeIsNull()
	{
		return _bMeasureCodeNull;
	}

	public void setMeasureDate(Timestamp oData)
	{
		_dtMeasureDate = oData;
		_bMeasureDateNull = false;
	}

	public Timestamp getMeasureDate()
	{
		return _dtMeasureDate;
	}

	public boolean getMeasureDateIsNull()
	{
		return _bMeasureDateNull;
	}

	public void setCalendarDespl(long oData)
	{
		_lCalendarDespl = oData;
		_bCalendarDesplNull = false;
	}

	public long getCalendarDespl()
	{
		return _lCalendarDespl;
	}

	public boolean getCalendarDesplIsNull()
	{
		return _bCalendarDesplNull;
	}

	/**
	 * Setting 0 is a real value: getValueIsNull becomes false and the insert writes 0 rather than
	 * NULL.
	 */
	public void setValue(double oData)
	{
		_dValue = oData;
		_bValueNull = false;
	}

	public double getValue()
	{
		return _dValue;
	}

	public boolean getValueIsNull()
	{
		return _bValueNull;
	}

	public void setValueString(String oData)
	{
		_szValueString = oData;
		_bValueStringNull = false;
	}

	public String getValueString()
	{
		return _szValueString;
	}

	public boolean getValueStringIsNull()
	{
		return _bValueStringNull;
	}

	public void setCodValueEnum(String oData)
	{
		_szCodValueEnum = oData;
		_bCodValueEnumNull = false;
	}

	public String getCodValueEnum()
	{
		return _szCodValueEnum;
	}

	public boolean getCodValueEnumIsNull()
	{
		return _bCodValueEnumNull;
	}

	public void setDescValueEnum(String oData)
	{
		_szDescValueEnum = oData;
		_bDescValueEnumNull = false;
	}

	public String getDescValueEnum()
	{
		return _szDescValueEnum;
	}

	public boolean getDescValueEnumIsNull()
	{
		return _bDescValueEnumNull;
	}

	public void setCounterIncrease(long oData)
	{
		_lCounterIncrease = oData;
		_bCounterIncreaseNull = false;
	}

	public long getCounterIncrease()
	{
		return _lCounterIncrease;
	}

	public boolean getCounterIncreaseIsNull()
	{
		return _bCounterIncreaseNull;
	}

	/**
	 * A non-zero PI flag in the insert options takes precedence over the value stored here.
	 */
	public void setFlagPi(String oData)
	{
		_szFlagPi = oData;
		_bFlagPiNull = false;
	}

	public String getFlagPi()
	{
		return _szFlagPi;
	}

	public boolean getFlagPiIsNull()
	{
		return _bFlagPiNull;
	}

	public void setFlagCalidad(long oData)
	{
		_lFlagCalidad = oData;
		_bFlagCalidadNull = false;
	}

	public long getFlagCalidad()
	{
		return _lFlagCalidad;
	}

	public boolean getFlagCalidadIsNull()
	{
		return _bFlagCalidadNull;
	}

	public void setCodFlagValidMe(String oData)
	{
		_szCodFlagValidMe = oData;
		_bCodFlagValidMeNull = false;
	}

	public String getCodFlagValidMe()
	{
		return _szCodFlagValidMe;
	}

	public boolean getCodFlagValidMeIsNull()
	{
		return _bCodFlagValidMeNull;
	}

	public void setDescFlagValidMe(String oData)
	{
		_szDescFlagValidMe = oData;
		_bDescFlagValidMeNull = false;
	}

	public String getDescFlagValidMe()
	{
		return _szDescFlagValidMe;
	}

	public boolean getDescFlagValidMeIsNull()
	{
		return _bDescFlagValidMeNull;
	}

	public void setCodFlagPdteCalMe(String oData)
	{
		_szCodFlagPdteCalMe = oData;
		_bCodFlagPdteCalMeNull = false;
	}

	public String getCodFlagPdteCalMe()
	{
		return _szCodFlagPdteCalMe;
	}

	public boolean getCodFlagPdteCalMeIsNull()
	{
		return _bCodFlagPdteCalMeNull;
	}

	public void setDescFlagPdteCalMe(String oData)
	{
		_szDescFlagPdteCalMe = oData;
		_bDescFlagPdteCalMeNull = false;
	}

	public String getDescFlagPdteCalMe()
	{
		return _szDescFlagPdteCalMe;
	}

	public boolean getDescFlagPdteCalMeIsNull()
	{
		return _bDescFlagPdteCalMeNull;
	}

	public void setCodFlagBloqueoMe(String oData)
	{
		_szCodFlagBloqueoMe = oData;
		_bCodFlagBloqueoMeNull = false;
	}

	public String getCodFlagBloqueoMe()
	{
		return _szCodFlagBloqueoMe;
	}

	public boolean getCodFlagBloqueoMeIsNull()
	{
		return _bCodFlagBloqueoMeNull;
	}

	public void setDescFlagBloqueoMe(String oData)
	{
		_szDescFlagBloqueoMe = oData;
		_bDescFlagBloqueoMeNull = false;
	}

	public String getDescFlagBloqueoMe()
	{
		return _szDescFlagBloqueoMe;
	}

	public boolean getDescFlagBloqueoMeIsNull()
	{
		return _bDescFlagBloqueoMeNull;
	}

	public void setCodUnidad(long oData)
	{
		_lCodUnidad = oData;
		_bCodUnidadNull = false;
	}

	public long getCodUnidad()
	{
		return _lCodUnidad;
	}

	public boolean getCodUnidadIsNull()
	{
		return _bCodUnidadNull;
	}

	public void setMeasureType(long oData)
	{
		_lMeasureType = oData;
		_bMeasureTypeNull = false;
	}

	public long getMeasureType()
	{
		return _lMeasureType;
	}

	public boolean getMeasureTypeIsNull()
	{
		return _bMeasureTypeNull;
	}

	public void setDescMeasure(String oData)
	{
		_szDescMeasure = oData;
		_bDescMeasureNull = false;
	}

	public String getDescMeasure()
	{
		return _szDescMeasure;
	}

	public boolean getDescMeasureIsNull()
	{
		return _bDescMeasureNull;
	}

	public void setCodUserAct(String oData)
	{
		_szCodUserAct = oData;
		_bCodUserActNull = false;
	}

	public String getCodUserAct()
	{
		return _szCodUserAct;
	}

	public boolean getCodUserActIsNull()
	{
		return _bCodUserActNull;
	}

	public void setFecHorAct(Timestamp oData)
	{
		_dtFecHorAct = oData;
		_bFecHorActNull = false;
	}

	public Timestamp getFecHorAct()
	{
		return _dtFecHorAct;
	}

	public boolean getFecHorActIsNull()
	{
		return _bFecHorActNull;
	}

	public void setOptimistLock(long oData)
	{
		_lOptimistLock = oData;
		_bOptimistLockNull = false;
	}

	public long getOptimistLock()
	{
		return _lOptimistLock;
	}

	public boolean getOptimistLockIsNull()
	{
		return _bOptimistLockNull;
	}

	/**
	 * For example, setFlagOK(1) makes the insert bind 1 as the validation code, while leaving it
	 * unset binds NULL.
	 */
	public void setFlagOK(long oData)
	{
		_lFlagOK = oData;
		_bFlagOKNull = false;
	}

	public long getFlagOK()
	{
		return _lFlagOK;
	}

	public boolean getFlagOKIsNull()
	{
		return _bFlagOKNull;
	}

	/**
	 * Resets only the reading and its flag; every other field keeps its value.
	 */
	public void initReading()
	{
		_dReading = 0;
		_bReadingNull = true;
	}

	public void initTurnNumber()
	{
		_lTurnNumber = 0;
		_bTurnNumberNull = true;
	}

	/**
	 * Storing null still marks the object as set, so check the returned reference as well as the
	 * flag.
	 */
	public void setMeasurePersistenceObject(CenbdmMedidas oData)
	{
		_oMeasurePersistenceObject = oData;
		_bMeasurePersistenceObjectNull = false;
	}

	public CenbdmMedidas getMeasurePersistenceObject()
	{
		return _oMeasurePersistenceObject;
	}

	public boolean getMeasurePersistenceObjectIsNull()
	{
		return _bMeasurePersistenceObjectNull;
	}

	/**
	 * Puts every field back to the constructor's state, including reading, turn number and the
	 * measure object, so one instance can be reused for another row. A field added to the class
	 * must also be reset here, or its value carries over into the next use.
	 */
	public void initAll()
	{
		_lMeasureCode = 0;
		_bMeasureCodeNull = true;
		_dtMeasureDate = null;
		_bMeasureDateNull = true;
		_lCalendarDespl = 0;
		_bCalendarDesplNull = true;
		_dValue = 0;
		_bValueNull = true;
		_szValueString = null;
		_bValueStringNull = true;
		_szCodValueEnum = null;
		_bCodValueEnumNull = true;
		_szDescValueEnum = null;
		_bDescValueEnumNull = true;
		_lCounterIncrease = 0;
		_bCounterIncreaseNull = true;
		_szFlagPi = null;
		_bFlagPiNull = true;
		_lFlagCalidad = 0;
		_bFlagCalidadNull = true;
		_szCodFlagValidMe = null;
		_bCodFlagValidMeNull = true;
		_szDescFlagValidMe = null;
		_bDescFlagValidMeNull = true;
		_szCodFlagPdteCalMe = null;
		_bCodFlagPdteCalMeNull = true;
		_szDescFlagPdteCalMe = null;
		_bDescFlagPdteCalMeNull = true;
		_szCodFlagBloqueoMe = null;
		_bCodFlagBloqueoMeNull = true;
		_szDescFlagBloqueoMe = null;
		_bDescFlagBloqueoMeNull = true;
		_lCodUnidad = 0;
		_bCodUnidadNull = true;
		_lMeasureType = 0;
		_bMeasureTypeNull = true;
		_szDescMeasure = null;
		_bDescMeasureNull = true;
		_szCodUserAct = null;
		_bCodUserActNull = true;
		_dtFecHorAct = null;
		_bFecHorActNull = true;
		_lOptimistLock = 0;
		_bOptimistLockNull = true;
		_lFlagOK = 0;
		_bFlagOKNull = true;
		_dReading = 0;
		_bReadingNull = true;
		_lTurnNumber = 0;
		_bTurnNumberNull = true;
		_oMeasurePersistenceObject = null;
		_bMeasurePersistenceObjectNull = true;
	}
}
