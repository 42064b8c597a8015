package com.cydenex.ocen.bdi.bdm.helper;

import java.util.ArrayList;

/**
 * Opciones y resultado de una lectura de medidas de CenBdiMeasureReadingsHelper: el tipo de
 * ejecucion (1: los errores de cada medida se anotan y la lectura sigue) y los errores anotados
 * (CenBdiAdquisitionExceptionData), una lista vacia mientras no hay ninguno.
 */
public class CenBdiMeasurementReadingsData
{
	private int _iExecutionType = 0;
	private ArrayList _lstExceptions = new ArrayList();

	public CenBdiMeasurementReadingsData()
	{
		super();
	}

	public void setExecutionType(int iData)
	{
		_iExecutionType = iData;
	}

	public int getExecutionType()
	{
		return _iExecutionType;
	}

	public ArrayList getExceptions()
	{
		return _lstExceptions;
	}

	public void addException(CenBdiAdquisitionExceptionData data)
	{
		if (_lstExceptions == null) _lstExceptions = new ArrayList();
		_lstExceptions.add(data);
	}
}
