package com.cydenex.ocen.bdi.bdm.helper;

/**
 * Marca de lecturas pendientes de calculo: la secuencia de pendientes que agrupa las marcas y
 * los niveles de medidas dependientes (calculadas con formulas de CENBDM_MEDIDAS_FOR) que se
 * marcan ademas de las medidas pedidas.
 */
public class CenBdiMarkAllMeasuresData
{
	private String _szSequencePte = null;
	private int _iLevels = 0;

	public CenBdiMarkAllMeasuresData(String szSequencePte)
	{
		super();
		_szSequencePte = szSequencePte;
	}

	public String getSequencePte()
	{
		return _szSequencePte;
	}

	public void setLevels(int iData)
	{
		_iLevels = iData;
	}

	public int getLevels()
	{
		return _iLevels;
	}
}
