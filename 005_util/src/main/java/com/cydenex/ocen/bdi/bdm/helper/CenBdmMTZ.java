package com.cydenex.ocen.bdi.bdm.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

/**
 * Gestion multizona horaria (MTZ) del BDM: activa cuando lo esta la del BDI.
 */
public class CenBdmMTZ
{
	private CenBdmMTZ()
	{
	}

	public static boolean isEnabled()
	{
		return CenBdiTimeZoneHelper.getInstance().activateMTZ();
	}
}
