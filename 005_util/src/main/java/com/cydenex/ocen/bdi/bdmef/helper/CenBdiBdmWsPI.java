package com.cydenex.ocen.bdi.bdmef.helper;

/**
 * Interfaz de escritura de lecturas en PI (servicio web) del BDM, que lanza
 * CenBdiInterfaceLaunchHelper: su resultado dice cuantas lecturas se insertaron en PI y el error
 * devuelto.
 */
public class CenBdiBdmWsPI
{
	/** Resultado de una escritura en PI */
	public static class ResCenBdiBdmWsPI
	{
		private final long _lNumInsert;
		private final String _szError;

		public ResCenBdiBdmWsPI(long lNumInsert, String szError)
		{
			_lNumInsert = lNumInsert;
			_szError = szError;
		}

		public long getNumInsert()
		{
			return _lNumInsert;
		}

		public String getError()
		{
			return _szError;
		}
	}

	private CenBdiBdmWsPI()
	{
	}
}
