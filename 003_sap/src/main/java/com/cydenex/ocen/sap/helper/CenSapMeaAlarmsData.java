package com.cydenex.ocen.sap.helper;

/**************************************************************
 * 
 * Objeto responsavel pelos dados das Medidas com alarme operacional
 * 
 **************************************************************/
public class CenSapMeaAlarmsData
{
	
	/**
	 * Each value carries a flag that starts true and becomes false only through its setter. The
	 * init methods restore both, so the flag, not the value, says whether data is present.
	 */
	private long _lMeasureCode        = 0L;
	private boolean _bMeasureCodeNull = true;
	
	private String _sDesMeasure = null;
	private boolean _bDesMeasureNull = true;
	
	private String _sTypeMeasure = null;
	private boolean _bTypeMeasureNull = true;
	
	private Double _dMeaValue = null;
	private boolean _bMeaValueNull = true;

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
		// Any long marks the code present, including 0, which is also the reset value; only the
		// flag tells them apart.
		_lMeasureCode = lData;
		_bMeasureCodeNull = false;
	}

	/**************************************************************
	 * 
	 * Atualiza o campo descricao da medida no objeto
	 * 
	 * Entrada:
	 * Valor String
	 * 
	 **************************************************************/
	public void setDesMeasure( String sData )
	{
		// A null argument is ignored, and the previous description and its flag stay as they were.
		if(sData!=null)
		{
			_sDesMeasure = sData;
			_bDesMeasureNull = false;
		}
	}

	/**************************************************************
	 * 
	 * Atualiza o campo tipo da medida no objeto
	 * 
	 * Entrada:
	 * Valor String
	 * 
	 **************************************************************/
	public void setTypeMeasure( String sData )
	{
		if(sData!=null)
		{
			_sTypeMeasure = sData;
			_bTypeMeasureNull = false;
		}
	}

	/**************************************************************
	 * 
	 * Atualiza o campo valor da medida no objeto
	 * 
	 * Entrada:
	 * Valor Double
	 * 
	 **************************************************************/
	public void setMeaValue( Double dData )
	{
		// Unlike the String setters, null is accepted here and still marks the value present, so
		// getMeaValueIsNull() can be false while getMeaValue() returns null.
		_dMeaValue = dData;
		_bMeaValueNull = false;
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
	 * Retorna o campo Descricao da medida
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public String getDesMeasure()
	{
		return _sDesMeasure;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Tipo de Medida
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public String getTypeMeasure()
	{
		return _sTypeMeasure;
	}

	/**************************************************************
	 * 
	 * Retorna o campo Valor da Medida
	 * 
	 * Entrada:
	 * Void
	 * 
	 **************************************************************/
	public Double getMeaValue()
	{
		return _dMeaValue;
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

	public boolean getDesMeasureIsNull()
	{
			return _bDesMeasureNull;
	}

	public boolean getTypeMeasureIsNull()
	{
		return _bTypeMeasureNull;
}

	public boolean getMeaValueIsNull()
	{
		return _bMeaValueNull;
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

	public void initDesMeasure()
	{
		_sDesMeasure = null;
		_bDesMeasureNull = true;
	}	

	public void initTypeMeasure()
	{
		_sTypeMeasure = null;
		_bTypeMeasureNull = true;
	}	

	public void initMeaValue()
	{
		_dMeaValue = null;
		_bMeaValueNull = true;
	}	

	public void initAll()
	{
		// Same result as calling the four init methods in turn.
		_lMeasureCode = 0;
		_bMeasureCodeNull = true;
		
		_sDesMeasure = null;
		_bDesMeasureNull = true;
		
		_sTypeMeasure = null;
		_bTypeMeasureNull = true;
		
		_dMeaValue = null;
		_bMeaValueNull = true;
		
	}	
}
