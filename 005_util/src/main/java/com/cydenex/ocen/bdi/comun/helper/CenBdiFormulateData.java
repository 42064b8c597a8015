package com.cydenex.ocen.bdi.comun.helper;

/**
 * Formula (codigo de CENBDT_FOR) de la que se pregunta a los modulos si se puede borrar.
 */
public class CenBdiFormulateData
{
	private final Long codfor;

	public CenBdiFormulateData(Long codfor)
	{
		this.codfor = codfor;
	}

	public Long get_Codfor()
	{
		return codfor;
	}
}
