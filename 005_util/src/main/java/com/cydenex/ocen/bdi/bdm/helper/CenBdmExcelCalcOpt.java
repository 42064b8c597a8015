package com.cydenex.ocen.bdi.bdm.helper;

/**
 * Opciones del calculo de formulas de CenBdmExcelCalcHelper: filterMea limita el calculo a las
 * lecturas que ya estan pendientes de calculo.
 */
public class CenBdmExcelCalcOpt
{
	private boolean _bFilterMea = false;

	public CenBdmExcelCalcOpt()
	{
		super();
	}

	public void setFilterMea(boolean oData)
	{
		_bFilterMea = oData;
	}

	public boolean getFilterMea()
	{
		return _bFilterMea;
	}
}
