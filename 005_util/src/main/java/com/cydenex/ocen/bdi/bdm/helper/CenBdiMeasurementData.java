/*
 * Carries the configuration of one measure: its codes, allocation, recalculation settings, limits,
 * flag strings, validity dates, current user and optimistic-lock counter, through plain setter and
 * getter pairs. Most fields use 0 or null as their unset value, so a code that really is 0 cannot
 * be told apart from one that was never set. Only the gradient and the four limits keep a separate
 * flag, which their setter clears, so a limit of 0 is distinguishable from no limit. Two long
 * overloads store the allocation type and utilisation codes as decimal text in the same String
 * fields.
 */
package com.cydenex.ocen.bdi.bdm.helper;

import java.util.Date;

/**
 * Configuracion de una medida (fila de CENBDM_MEDIDAS) que se modifica con
 * CenBdiMeasuresHelper.modifyMeasurement: codigos de parametro, tipo, origen, unidad,
 * periodicidad, tipos de valor y enumerado, formula y equipo de medida actuales, ubicacion,
 * limites, indicadores, vigencia, usuario y bloqueo optimista.
 */
public class CenBdiMeasurementData
{
	/**
	 * Code of the measure being changed; 0 until set, with no separate null flag.
	 */
	private long _lMeasurementCode = 0;
	private String _szMeasurementDesc = null;
	private long _lParameterCode = 0;
	private long _lMeasurementTypeCode = 0;
	private long _lOriginCode = 0;
	private long _lUnitCode = 0;
	private long _lPeriodicityCode = 0;
	private long _lValueTypeCode = 0;
	private long _lEnumTypeCode = 0;
	private long _lActForCode = 0;
	private long _lActMDevCode = 0;
	/**
	 * Allocation keeps a numeric id plus a text code, type and description; the type code can be
	 * filled from either setAllocationTypeCode overload.
	 */
	private long _lAllocationId = 0;
	private String _szAllocationCode = null;
	private String _szAllocationTypeCode = null;
	private String _szAllocationDes = null;
	/**
	 * Utilisation, import, recalculation period and recalculation type codes are held as text;
	 * setCodUtilizacion also accepts a long.
	 */
	private String _szCodUtilizacion = null;
	private String _szCodImportMedida = null;
	private String _szCodPerRecalculo = null;
	private String _szCodTipoRecalculo = null;
	private String _szValAut = null;
	/**
	 * Gradient and value limits pair a double with a null flag; a new instance reports all of them
	 * as null, so a limit of 0 only counts once it is set explicitly.
	 */
	private double _dGradiente = 0;
	private boolean _bGradienteNull = true;
	private double _dMinValue = 0;
	private boolean _bMinValueNull = true;
	private double _dMaxValue = 0;
	private boolean _bMaxValueNull = true;
	/**
	 * Count limits are whole numbers with their own null flags, kept apart from the double value
	 * limits.
	 */
	private long _lMinCountValue = 0;
	private boolean _bMinCountValueNull = true;
	private long _lMaxCountValue = 0;
	private boolean _bMaxCountValueNull = true;
	/**
	 * Flag fields are plain strings that are not checked here; null means not given.
	 */
	private String _szModifyFlag = null;
	private String _szProtectedFlag = null;
	private String _szHasMeasuresFlag = null;
	private String _szGesCalendarFlag = null;
	private String _szStoreValueFlag = null;
	private String _szStoreMaxminFlag = null;
	private String _szIndexAntFlag = null;
	private String _szIndexPostFlag = null;
	/**
	 * Validity start and end are java.util.Date rather than Timestamp, and the setters keep the
	 * object passed in, so later changes to it show through here.
	 */
	private Date _dtFechaIniVigencia = null;
	private Date _dtFechaFinVigencia = null;
	private String _szActualUser = null;
	/**
	 * Optimistic-lock counter; 0 until set, with no null flag.
	 */
	private long _lOptimistLock = 0;

	public CenBdiMeasurementData()
	{
		super();
	}

	public void setMeasurementCode(long oData)
	{
		_lMeasurementCode = oData;
	}

	public long getMeasurementCode()
	{
		return _lMeasurementCode;
	}

	public void setMeasurementDesc(String oData)
	{
		_szMeasurementDesc = oData;
	}

	public String getMeasurementDesc()
	{
		return _szMeasurementDesc;
	}

	public void setParameterCode(long oData)
	{
		_lParameterCode = oData;
	}

	public long getParameterCode()
	{
		return _lParameterCode;
	}

	public void setMeasurementTypeCode(long oData)
	{
		_lMeasurementTypeCode = oData;
	}

	public long getMeasurementTypeCode()
	{
		return _lMeasurementTypeCode;
	}

	public void setOriginCode(long oData)
	{
		_lOriginCode = oData;
	}

	public long getOriginCode()
	{
		return _lOriginCode;
	}

	public void setUnitCode(long oData)
	{
		_lUnitCode = oData;
	}

	public long getUnitCode()
	{
		return _lUnitCode;
	}

	public void setPeriodicityCode(long oData)
	{
		_lPeriodicityCode = oData;
	}

	public long getPeriodicityCode()
	{
		return _lPeriodicityCode;
	}

	public void setValueTypeCode(long oData)
	{
		_lValueTypeCode = oData;
	}

	public long getValueTypeCode()
	{
		return _lValueTypeCode;
	}

	public void setEnumTypeCode(long oData)
	{
		_lEnumTypeCode = oData;
	}

	public long getEnumTypeCode()
	{
		return _lEnumTypeCode;
	}

	public void setActForCode(long oData)
	{
		_lActForCode = oData;
	}

	public long getActForCode()
	{
		return _lActForCode;
	}

	public void setActMDevCode(long oData)
	{
		_lActMDevCode = oData;
	}

	public long getActMDevCode()
	{
		return _lActMDevCode;
	}

	public void setAllocationId(long oData)
	{
		_lAllocationId = oData;
	}

	public long getAllocationId()
	{
		return _lAllocationId;
	}

	public void setAllocationCode(String oData)
	{
		_szAllocationCode = oData;
	}

	public String getAllocationCode()
	{
		return _szAllocationCode;
	}

	public void setAllocationTypeCode(String oData)
	{
		_szAllocationTypeCode = oData;
	}

	public String getAllocationTypeCode()
	{
		return _szAllocationTypeCode;
	}

	public void setAllocationDes(String oData)
	{
		_szAllocationDes = oData;
	}

	public String getAllocationDes()
	{
		return _szAllocationDes;
	}

	public void setCodUtilizacion(String oData)
	{
		_szCodUtilizacion = oData;
	}

	public String getCodUtilizacion()
	{
		return _szCodUtilizacion;
	}

	public void setCodImportMedida(String oData)
	{
		_szCodImportMedida = oData;
	}

	public String getCodImportMedida()
	{
		return _szCodImportMedida;
	}

	public void setCodPerRecalculo(String oData)
	{
		_szCodPerRecalculo = oData;
	}

	public String getCodPerRecalculo()
	{
		return _szCodPerRecalculo;
	}

	public void setCodTipoRecalculo(String oData)
	{
		_szCodTipoRecalculo = oData;
	}

	public String getCodTipoRecalculo()
	{
		return _szCodTipoRecalculo;
	}

	public void setValAut(String oData)
	{
		_szValAut = oData;
	}

	public String getValAut()
	{
		return _szValAut;
	}

	/**
	 * Clears the null flag even for 0: setGradiente(0) makes getGradiente return 0 and
	 * getGradienteIsNull return false. No method in this class sets the flag back to true.
	 */
	public void setGradiente(double oData)
	{
		_dGradiente = oData;
		_bGradienteNull = false;
	}

	public double getGradiente()
	{
		return _dGradiente;
	}

	/**
	 * True until setGradiente runs; getGradiente returns 0 in that state, so read this flag first.
	 */
	public boolean getGradienteIsNull()
	{
		return _bGradienteNull;
	}

	/**
	 * Same pattern as the gradient: the value is stored and _bMinValueNull becomes false.
	 */
	public void setMinValue(double oData)
	{
		_dMinValue = oData;
		_bMinValueNull = false;
	}

	public double getMinValue()
	{
		return _dMinValue;
	}

	public boolean getMinValueIsNull()
	{
		return _bMinValueNull;
	}

	public void setMaxValue(double oData)
	{
		_dMaxValue = oData;
		_bMaxValueNull = false;
	}

	public double getMaxValue()
	{
		return _dMaxValue;
	}

	public boolean getMaxValueIsNull()
	{
		return _bMaxValueNull;
	}

	/**
	 * Stores a whole-number lower count limit and marks it as given.
	 */
	public void setMinCountValue(long oData)
	{
		_lMinCountValue = oData;
		_bMinCountValueNull = false;
	}

	public long getMinCountValue()
	{
		return _lMinCountValue;
	}

	public boolean getMinCountValueIsNull()
	{
		return _bMinCountValueNull;
	}

	public void setMaxCountValue(long oData)
	{
		_lMaxCountValue = oData;
		_bMaxCountValueNull = false;
	}

	public long getMaxCountValue()
	{
		return _lMaxCountValue;
	}

	public boolean getMaxCountValueIsNull()
	{
		return _bMaxCountValueNull;
	}

	/**
	 * Stored as given; the class does not restrict which strings a flag may hold.
	 */
	public void setModifyFlag(String oData)
	{
		_szModifyFlag = oData;
	}

	public String getModifyFlag()
	{
		return _szModifyFlag;
	}

	public void setProtectedFlag(String oData)
	{
		_szProtectedFlag = oData;
	}

	public String getProtectedFlag()
	{
		return _szProtectedFlag;
	}

	public void setHasMeasuresFlag(String oData)
	{
		_szHasMeasuresFlag = oData;
	}

	public String getHasMeasuresFlag()
	{
		return _szHasMeasuresFlag;
	}

	public void setGesCalendarFlag(String oData)
	{
		_szGesCalendarFlag = oData;
	}

	public String getGesCalendarFlag()
	{
		return _szGesCalendarFlag;
	}

	public void setStoreValueFlag(String oData)
	{
		_szStoreValueFlag = oData;
	}

	public String getStoreValueFlag()
	{
		return _szStoreValueFlag;
	}

	public void setStoreMaxminFlag(String oData)
	{
		_szStoreMaxminFlag = oData;
	}

	public String getStoreMaxminFlag()
	{
		return _szStoreMaxminFlag;
	}

	public void setIndexAntFlag(String oData)
	{
		_szIndexAntFlag = oData;
	}

	public String getIndexAntFlag()
	{
		return _szIndexAntFlag;
	}

	public void setIndexPostFlag(String oData)
	{
		_szIndexPostFlag = oData;
	}

	public String getIndexPostFlag()
	{
		return _szIndexPostFlag;
	}

	/**
	 * Only the reference is stored; the class does not compare the start with the end date.
	 */
	public void setFechaIniVigencia(Date oData)
	{
		_dtFechaIniVigencia = oData;
	}

	public Date getFechaIniVigencia()
	{
		return _dtFechaIniVigencia;
	}

	public void setFechaFinVigencia(Date oData)
	{
		_dtFechaFinVigencia = oData;
	}

	public Date getFechaFinVigencia()
	{
		return _dtFechaFinVigencia;
	}

	public void setActualUser(String oData)
	{
		_szActualUser = oData;
	}

	public String getActualUser()
	{
		return _szActualUser;
	}

	/**
	 * Stores the lock value as given; it stays 0 until set.
	 */
	public void setOptimistLock(long oData)
	{
		_lOptimistLock = oData;
	}

	public long getOptimistLock()
	{
		return _lOptimistLock;
	}

	/**
	 * Stores the long as decimal text, e.g. 3 becomes "3" and -7 becomes "-7", with no padding;
	 * getAllocationTypeCode then returns that String.
	 */
	public void setAllocationTypeCode(long lData)
	{
		_szAllocationTypeCode = String.valueOf(lData);
	}

	/**
	 * Same conversion as the allocation type overload: 12 is stored as "12", replacing any
	 * utilisation code set as text.
	 */
	public void setCodUtilizacion(long lData)
	{
		_szCodUtilizacion = String.valueOf(lData);
	}
}
