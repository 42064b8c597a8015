package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Codigos de referencia parametrizados (CENBDT_REF_COD_PARAM): el CODIGO guardado para una
 * clave (COD_CLAVE).
 */
public class CenBdiRefCodParamHelper
{
	private static final String _REF_COD_NOT_FOUND = "RefCodParamNotFound";

	private CenBdiRefCodParamHelper()
	{
	}

	/**
	 * Codigo de la clave; si no existe lanza CenBusinessRuleException (-100).
	 */
	public static String getRefCodeParam(Connection conn, long lCodClave) throws CenBusinessRuleException
	{
		CenbdtRefCodParam ref = null;
		try
		{
			ref = CenbdtRefCodParam.read(conn, lCodClave);
		}
		catch (SQLException e)
		{
			throw new CenBusinessRuleException(-100, _REF_COD_NOT_FOUND, CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		if (ref == null)
		{
			throw notFound(lCodClave);
		}
		return ref.getCodigo();
	}

	/**
	 * Como getRefCodeParam(Connection, long), pero un error de base de datos llega como
	 * SQLException; idioma y pais son los del usuario que pide.
	 */
	public static String getRefCodeParam(Connection conn, long lCodClave, String strLanguage, String strCountry)
		throws CenBusinessRuleException, SQLException
	{
		CenbdtRefCodParam ref = CenbdtRefCodParam.read(conn, lCodClave);
		if (ref == null)
		{
			throw notFound(lCodClave);
		}
		return ref.getCodigo();
	}

	public static String getRefCodeParam(CenRqHeaderData header, long lCodClave)
		throws CenBusinessRuleException, SQLException
	{
		return getRefCodeParam(header.getConn(), lCodClave, null, null);
	}

	/**
	 * Codigo de la clave, o null si no existe o no se puede leer.
	 */
	public static String getRefCodeParamWithoutException(CenRqHeaderData header, long lCodClave)
	{
		try
		{
			return getRefCodeParam(header.getConn(), lCodClave);
		}
		catch (CenBusinessRuleException e)
		{
			Log.getInstance().warning(e.getMessage());
			return null;
		}
	}

	private static CenBusinessRuleException notFound(long lCodClave)
	{
		String strMessage = "Reference code parameter not found: " + lCodClave;
		CenBdiLogMonitor.paramError(strMessage);
		return new CenBusinessRuleException(-100, _REF_COD_NOT_FOUND, strMessage);
	}
}
