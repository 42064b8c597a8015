package com.cydenex.ocen.sap.helper;

import java.sql.Timestamp;

/**************************************************************
 * 
 * Objeto responsavel pelos dados das Medidas com alarme operacional
 * 
 **************************************************************/
public class CenSapMeasureAlarmsData
{
	
	/**
	 * Every field pairs a value with a flag that starts true. Setters clear the flag, and init
	 * methods restore it together with the value. Limit fields also carry a code, stored as given.
	 */
	private long _lMeasureCode        = 0L;
	private boolean _bMeasureCodeNull = true;
	
	private double _dUpperLimit        = 0.0;
	private long _lUpperLimitCode     = 0L;
	private boolean _bUpperLimitNull  = true;
	
	private double _dLowerLimit        = 0.0;
	private long _lLowerLimitCode      = 0L;
	private boolean _bLowerLimitNull   = true;
	
	private double _dUpperPrevious         = 0.0;
	private long _lUpperPreviousCode       = 0L;
	private boolean _bUpperPreviousNull    = true;
	
	private double _dLowerPrevious         = 0.0;
	private long _lLowerPreviousCode       = 0L;
	private boolean _bLowerPreviousNull    = true;
	
	private double _dUpperAverage          = 0.0;
	private long _lUpperAverageCode      = 0L;
	private boolean _bUpperAverageNull   = true;
	
	private double _dLowerAverage           = 0.0;
	private long _lLowerAverageCode       = 0L;
	private boolean _bLowerAverageNull    = true;
	
	private double _dUpperVariable        = 0.0;
	private long _lUpperVariableCode      = 0L;
	private boolean _bUpperVariableNull   = true;
	
	private double _dLowerVariable         = 0.0;
	private long _lLowerVariableCode       = 0L;
	private boolean _bLowerVariableNull    = true;
	
	private double _dBoolVariable         = 0.0;
	private long _lBoolVariableCode       = 0L;
	private boolean _bBoolVariableNull    = true;

	/**
	 * Bitmask of configured limits, filled by the limit setters: 0x01 upper limit, 0x02 lower
	 * limit, 0x04 upper previous, 0x08 lower previous, 0x10 upper average, 0x20 lower average,
	 * 0x40 upper variable, 0x80 lower variable. The bool variable has no bit.
	 */
	private int _iAlarmsFlag           = 0;
	private boolean _bAlarmsFlagNull     = true;
	
	private long _lFormulaCode        = 0L;
	private boolean _bFormulaCodeNull = true;
	
	private long _lRefMeasureCode        = 0L;
	private boolean _bRefMeasureCodeNull = true;
	
	private Timestamp _dtInitialDate = null;
	private boolean _bInitialDateNull = true;
	
	private String _szDescSQLFor = null;
	private boolean _bDescSQLForNull = true;
	

	/**************************************************************
	 * 
	 * Atualiza o campo codigo da medida no objeto
	 * 
	 * Entrada:
	 * Valor long
	 * 
	 **************************************************************/
	public void setMeasureCode( long lData )
	{
		_lMeasureCode = lData;
		_bMeasureCodeNull = false;
	}

	/**************************************************************
	 * 
	 * Atualiza o campo limite maximo no objeto
	 * 
	 * Entrada:
	 * Valor double
	 * 
	 **************************************************************/
	public void setUpperLimit( double dData, long lCode )
	{
		// Value, flag and code change together. Zero or negative values are accepted and still
		// count as set.
		_dUpperLimit = dData;
		_bUpperLimitNull = false;
		_lUpperLimitCode = lCode;
		// OR leaves other limits' bits in place, and setting the same limit twice keeps the bit
		// once. This does not clear _bAlarmsFlagNull.
		_iAlarmsFlag |= 0x0001;
	}

	/**************************************************************
	 * 
	 * Atualiza o campo limite minimo no objeto
	 * 
	 * Entrada:
	 * Valor double
	 * 
	 **************************************************************/
	public void setLowerLimit( double dData, long lCode )
	{
		_dLowerLimit = dData;
		_bLowerLimitNull = false;
		_lLowerLimitCode = lCode;
		_iAlarmsFlag |= 0x0002;
	}

	/**************************************************************
	 * 
	 * Atualiza o campo limite maximo de anterior no objeto
	 * 
	 * Entrada:
	 * Valor double
	 * 
	 **************************************************************/
	public void setUpperPrevious( double dData, long lCode )
	{
		_dUpperPrevious = dData;
		_bUpperPreviousNull = false;
		_lUpperPreviousCode = lCode;
		_iAlarmsFlag |= 0x0004;
	}

	/**************************************************************
	 * 
	 * Atualiza o campo limite minimo de anterior no objeto
	 * 
	 * Entrada:
	 * Valor double
	 * 
	 **************************************************************/
	public void setLowerPrevious( double dData, long lCode )
	{
		_dLowerPrevious = dData;
		_bLowerPreviousNull = false;
		_lLowerPreviousCode = lCode;
		_iAlarmsFlag |= 0x0008;
	}

	/**************************************************************
	 * 
	 * Atualiza o campo limite maximo de media no objeto
	 * 
	 * Entrada:
	 * Valor double
	 * 
	 **************************************************************/
	public void setUpperAverage( double dData, long lCode )
	{
		_dUpperAverage = dData;
		_bUpperAverageNull = false;
		_lUpperAverageCode = lCode;
		_iAlarmsFlag |= 0x0010;
	}

	/**************************************************************
	 * 
	 * Atualiza o campo limite minimo de media no objeto
	 * 
	 * Entrada:
	 * Valor double
	 * 
	 **************************************************************/
	public void setLowerAverage( double dData, long lCode )
	{
		_dLowerAverage = dData;
		_bLowerAverageNull = false;
		_lLowerAverageCode = lCode;
		_iAlarmsFlag |= 0x0020;
	}

	/**************************************************************
	 * 
	 * Atualiza o campo limite maximo de gradiente no objeto
	 * 
	 * Entrada:
	 * Valor double
	 * 
	 **************************************************************/
	public void setUpperVariable( double dData, long lCode )
	{
		_dUpperVariable = dData;
		_bUpperVariableNull = false;
		_lUpperVariableCode = lCode;
		_iAlarmsFlag |= 0x0040;
	}

	/**************************************************************
	 * 
	 * Atualiza o campo limite minimo de gradiente no objeto
	 * 
	 * Entrada:
	 * Valor double
	 * 
	 **************************************************************/
	public void setLowerVariable( double dData, long lCode )
	{
		_dLowerVariable = dData;
		_bLowerVariableNull = false;
		_lLowerVariableCode = lCode;
		_iAlarmsFlag |= 0x0080;
	}

	/**************************************************************
	 * 
	 * Atualiza o campo booleano no objeto
	 * 
	 * Entrada:
	 * Valor double
	 * 
	 **************************************************************/
	public void setBoolVariable( double dData, long lCode )
	{
		// Unlike the limit setters, this sets no bit in _iAlarmsFlag.
		_dBoolVariable = dData;
		_bBoolVariableNull = false;
		_lBoolVariableCode = lCode;
	}

	
	/**************************************************************
	 * 
	 * Atualiza o campo Configuracao de Alarmes no objeto
	 * 
	 * Entrada:
	 * Valor int
	 * 
	 **************************************************************/
	public void setAlarmsFlag( int iData )
	{
		// Replaces the whole mask and discards bits set earlier by the limit setters, so call it
		// before them or pass a mask that already holds those bits. Example: after setUpperLimit
		// and setLowerLimit the mask is 0x03, and setAlarmsFlag(0x10) leaves 0x10.
		_iAlarmsFlag = iData;
		_bAlarmsFlagNull = false;
	}

	
	/**************************************************************
	 * 
	 * Atualiza o campo Codigo da Formula no objeto
	 * 
	 * Entrada:
	 * Valor long
	 * 
	 **************************************************************/
	public void setFormulaCode( long lData )
	{
		// Any value, 0 included, marks the formula code present; only the flag separates it from
		// the reset value.
		_lFormulaCode = lData;
		_bFormulaCodeNull = false;
	}

	/**************************************************************
	 * 
	 * Atualiza o campo Codigo da Referencia da Medida no objeto
	 * 
	 * Entrada:
	 * Valor long
	 * 
	 **************************************************************/
	public void setRefMeasureCode( long lData )
	{
		_lRefMeasureCode = lData;
		_bRefMeasureCodeNull = false;
	}

	/**************************************************************
	 * 
	 * Atualiza o campo Data Inicial no objeto
	 * 
	 * Entrada:
	 * Valor Timestamp
	 * 
	 **************************************************************/
	public void setInitialDate( Timestamp dtData )
	{
		// A null date is ignored, keeping any earlier date and its flag.
		if ( dtData != null)
		{
			_dtInitialDate = dtData;
			_bInitialDateNull = false;
		}
	}

	/**************************************************************
	 * 
	 * Atualiza o campo Descricao do objeto no SQL FOR[]
	 * 
	 * Entrada:
	 * Valor String
	 * 
	 **************************************************************/
	public void setDescSQLFor( String szData )
	{
		// A null text is ignored, keeping the earlier text and its flag.
		if ( szData != null)
		{
			_szDescSQLFor = szData;
			_bDescSQLForNull = false;
		}
	}

	/**************************************************************
	 * 
	 * Retorna o campo Codigo da Medida
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public long getMeasureCode()
	{
		return _lMeasureCode;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Limite Maximo
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public double getUpperLimit()
	{
		// Returns 0.0 when no limit was set; check getUpperLimitIsNull() to tell that from a real
		// zero limit.
		return _dUpperLimit;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Limite Minimo
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public double getLowerLimit()
	{
		return _dLowerLimit;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Limite Maximo de anterior
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public double getUpperPrevious()
	{
		return _dUpperPrevious;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Limite Minimo de anterior
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public double getLowerPrevious()
	{
		return _dLowerPrevious;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Limite Maximo de media
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public double getUpperAverage()
	{
		return _dUpperAverage;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Limite Minimo de media
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public double getLowerAverage()
	{
		return _dLowerAverage;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Limite Maximo de gradiente
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public double getUpperVariable()
	{
		return _dUpperVariable;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Limite Minimo de gradiente
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public double getLowerVariable()
	{
		return _dLowerVariable;
	}

	/**************************************************************
	 * 
	 * Retorna o Valor da Variavel Booleana
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public double getBoolVariable()
	{
		// Holds 0.0 after construction, so check getBoolVariableIsNull() first.
		return _dBoolVariable;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Codigo do Limite Maximo
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public long getUpperLimitCode()
	{
		return _lUpperLimitCode;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Codigo do Limite Minimo
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public long getLowerLimitCode()
	{
		return _lLowerLimitCode;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Codigo do Limite Maximo de anterior
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public long getUpperPreviousCode()
	{
		return _lUpperPreviousCode;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Codigo do Limite Minimo de anterior
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public long getLowerPreviousCode()
	{
		return _lLowerPreviousCode;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Codigo do Limite Maximo de media
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public long getUpperAverageCode()
	{
		return _lUpperAverageCode;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Codigo do Limite Minimo de media
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public long getLowerAverageCode()
	{
		return _lLowerAverageCode;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Codigo do Limite Maximo de gradiente
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public long getUpperVariableCode()
	{
		return _lUpperVariableCode;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Codigo do Limite Minimo de gradiente
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public long getLowerVariableCode()
	{
		return _lLowerVariableCode;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Codigo do Valor Booleano
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public long getBoolVariableCode()
	{
		return _lBoolVariableCode;
	}

	/**************************************************************
	 * 
	 * Retorna a Configuracao dos Alarmes
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public int getAlarmsFlag()
	{
		// Test bits with &. For example, (getAlarmsFlag() & 0x0004) != 0 means the upper previous
		// limit is set. The mask can also hold bits passed to setAlarmsFlag that no limit setter
		// uses.
		return _iAlarmsFlag;
	}

	/**************************************************************
	 * 
	 * Retorna o Codigo da Formula da medida
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public long getFormulaCode()
	{
		return _lFormulaCode;
	}

	/**************************************************************
	 * 
	 * Retorna o Codigo da Referencia da Medida
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public long getRefMeasureCode()
	{
		return _lRefMeasureCode;
	}

	/**************************************************************
	 * 
	 * Retorna a Data Inicial da Comparacao
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public Timestamp getInitialDate()
	{
		// Returns null until a non-null date is set, and again after initInitialDate().
		return _dtInitialDate;
	}

	/**************************************************************
	 * 
	 * Retorna a Descricao do objeto no SQL FOR[]
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public String getDescSQLFor()
	{
		return _szDescSQLFor;
	}

	/**************************************************************
	 * 
	 * Verifica se o campo respectivo tem valor nulo
	 * 
	 * Entrada:
	 * Void
	 * 
	 * Retorno:
	 * True se o campo for nulo False em caso contrario
	 * 
	 **************************************************************/
	public boolean getMeasureCodeIsNull()
	{
		return _bMeasureCodeNull;
	}

	public boolean getUpperLimitIsNull()
	{
		return _bUpperLimitNull;
	}

	public boolean getLowerLimitIsNull()
	{
		return _bLowerLimitNull;
	}

	public boolean getUpperPreviousIsNull()
	{
		return _bUpperPreviousNull;
	}

	public boolean getLowerPreviousIsNull()
	{
		return _bLowerPreviousNull;
	}

	public boolean getUpperAverageIsNull()
	{
		return _bUpperAverageNull;
	}

	public boolean getLowerAverageIsNull()
	{
		return _bLowerAverageNull;
	}

	public boolean getUpperVariableIsNull()
	{
		return _bUpperVariableNull;
	}

	public boolean getLowerVariableIsNull()
	{
		return _bLowerVariableNull;
	}

	public boolean getBoolVariableIsNull()
	{
		return _bBoolVariableNull;
	}

	// A configuracao de alarmes nunca e tratada como nula
	public boolean getAlarmsFlagIsNull()
	{
		// Ignores _bAlarmsFlagNull, so this stays false even right after construction or
		// initAlarmsFlag().
		return false;
	}

	public boolean getFormulaCodeIsNull()
	{
		return _bFormulaCodeNull;
	}

	public boolean getRefMeasureCodeIsNull()
	{
		return _bRefMeasureCodeNull;
	}

	public boolean getInitialDateIsNull()
	{
		return _bInitialDateNull;
	}

	public boolean getDescSQLForIsNull()
	{
		return _bDescSQLForNull;
	}


	/**************************************************************
	 * 
	 * Zera o conteudo do campo respectivo
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public void initMeasureCode()
	{
		_lMeasureCode = 0;
		_bMeasureCodeNull = true;
	}	

	public void initUpperLimit()
	{
		// Value goes back to 0.0, code to 0 and flag to true, matching the field defaults.
		_dUpperLimit = 0;
		_bUpperLimitNull = true;
		_lUpperLimitCode = 0;
		// Clears only this limit's bit. When the bit is set, mask & bit picks it and XOR removes
		// it; when it is clear, mask & bit is 0 and the mask is unchanged. Example: 0x13 becomes
		// 0x13 ^ 0x01 = 0x12, while 0x12 stays 0x12. Same effect as mask &= ~0x0001.
		_iAlarmsFlag ^= (_iAlarmsFlag & 0x0001);
	}	

	public void initLowerLimit()
	{
		_dLowerLimit = 0;
		_bLowerLimitNull = true;
		_lLowerLimitCode = 0;
		// Same clearing pattern for bit 0x0002; other bits are never flipped.
		_iAlarmsFlag ^= (_iAlarmsFlag & 0x0002);
	}	

	public void initUpperPrevious()
	{
		_dUpperPrevious = 0;
		_bUpperPreviousNull = true;
		_lUpperPreviousCode = 0;
		// Same clearing pattern for bit 0x0004.
		_iAlarmsFlag ^= (_iAlarmsFlag & 0x0004);
	}	

	public void initLowerPrevious()
	{
		_dLowerPrevious = 0;
		_bLowerPreviousNull = true;
		_lLowerPreviousCode = 0;
		_iAlarmsFlag ^= (_iAlarmsFlag & 0x0008);
	}	

	public void initUpperAverage()
	{
		_dUpperAverage = 0;
		_bUpperAverageNull = true;
		_lUpperAverageCode = 0;
		_iAlarmsFlag ^= (_iAlarmsFlag & 0x0010);
	}	

	public void initLowerAverage()
	{
		_dLowerAverage = 0;
		_bLowerAverageNull = true;
		_lLowerAverageCode = 0;
		_iAlarmsFlag ^= (_iAlarmsFlag & 0x0020);
	}	

	public void initUpperVariable()
	{
		_dUpperVariable = 0;
		_bUpperVariableNull = true;
		_lUpperVariableCode = 0;
		_iAlarmsFlag ^= (_iAlarmsFlag & 0x0040);
	}	

	public void initLowerVariable()
	{
		_dLowerVariable = 0;
		_bLowerVariableNull = true;
		_lLowerVariableCode = 0;
		_iAlarmsFlag ^= (_iAlarmsFlag & 0x0080);
	}	

	public void initAlarmsFlag()
	{
		// Clears every limit bit at once but leaves the limit values, codes and their flags
		// untouched, so getUpperLimitIsNull() and the like can still report data.
		_iAlarmsFlag = 0;
		_bAlarmsFlagNull = true;
	}	

	public void initFormulaCode()
	{
		_lFormulaCode = 0;
		_bFormulaCodeNull = true;
	}	

	public void initRefMeasureCode()
	{
		_lRefMeasureCode = 0;
		_bRefMeasureCodeNull = true;
	}	

	public void initInitialDate()
	{
		_dtInitialDate = null;
		_bInitialDateNull = true;
	}	

	public void initDescSQLFor()
	{
		_szDescSQLFor = null;
		_bDescSQLForNull = true;
	}	

	public void initAll()
	{
		// Resets the value, flag and code of every limit and zeroes the whole mask below, so no
		// per-bit clearing is needed here.
		_lMeasureCode = 0;
		_bMeasureCodeNull = true;
		
		_dUpperLimit = 0;
		_bUpperLimitNull = true;
		_lUpperLimitCode = 0;
		
		_dLowerLimit = 0;
		_bLowerLimitNull = true;
		_lLowerLimitCode = 0;
		
		_dUpperPrevious = 0;
		_bUpperPreviousNull = true;
		_lUpperPreviousCode = 0;
		
		_dLowerPrevious = 0;
		_bLowerPreviousNull = true;
		_lLowerPreviousCode = 0;
		
		_dUpperAverage = 0;
		_bUpperAverageNull = true;
		_lUpperAverageCode = 0;
		
		_dLowerAverage = 0;
		_bLowerAverageNull = true;
		_lLowerAverageCode = 0;
		
		_dUpperVariable = 0;
		_bUpperVariableNull = true;
		_lUpperVariableCode = 0;
		
		_dLowerVariable = 0;
		_bLowerVariableNull = true;
		_lLowerVariableCode = 0;
		
		_dBoolVariable = 0;
		_bBoolVariableNull = true;
		_lBoolVariableCode = 0;
		
		_iAlarmsFlag = 0;
		_bAlarmsFlagNull = true;
		
		_lFormulaCode = 0;
		_bFormulaCodeNull = true;
			
		_lRefMeasureCode = 0;
		_bRefMeasureCodeNull = true;
			
		_dtInitialDate = null;
		_bInitialDateNull = true;
			
		_szDescSQLFor = null;
		_bDescSQLForNull = true;
			
	}	
}
