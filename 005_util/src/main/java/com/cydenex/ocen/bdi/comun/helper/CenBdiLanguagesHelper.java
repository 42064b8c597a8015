package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.util.log.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Idiomas del BDI: traduccion de textos con el diccionario (CENBDT_DICCIONARIO) y el idioma con
 * el que se informa de un elemento (el idioma por defecto de CENBDT_LANGUAGE).
 */
public class CenBdiLanguagesHelper
{
	private static final String _SQL_TRANSLATE =
		"SELECT TEXTO_TRAD FROM CENBDT_DICCIONARIO WHERE TEXTO_BASE = ? AND LOCALE = ?";
	private static final String _SQL_DEFAULT_LANGUAGE =
		"SELECT LANGUAGE_CODE, COUNTRY_CODE FROM CENBDT_LANGUAGE WHERE LANGUAGE_DEFAULT = 1";

	private CenBdiLanguagesHelper()
	{
	}

	/**
	 * Texto traducido al idioma dado segun el diccionario; si no hay traduccion, el mismo texto.
	 */
	public static String translate(Connection conn, String strText, String strLanguage)
	{
		if (strText == null || strLanguage == null)
		{
			return strText;
		}
		String strResult = strText;
		try
		{
			PreparedStatement ps = conn.prepareStatement(_SQL_TRANSLATE);
			try
			{
				ps.setString(1, strText);
				ps.setString(2, strLanguage.toUpperCase());
				ResultSet rs = ps.executeQuery();
				if (rs.next() && rs.getString(1) != null)
				{
					strResult = rs.getString(1);
				}
				rs.close();
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			Log.getInstance().warning("No translation of " + strText + ": " + e.toString());
		}
		return strResult;
	}

	/**
	 * Locale (idioma_PAIS, p.e. es_ES) en que se informa del elemento: el idioma por defecto de
	 * CENBDT_LANGUAGE, o null si no hay ninguno.
	 */
	public static String searchLocaleElement(CenRqHeaderData header, Long idElement) throws CenBusinessRuleException
	{
		try
		{
			PreparedStatement ps = header.getConn().prepareStatement(_SQL_DEFAULT_LANGUAGE);
			try
			{
				ResultSet rs = ps.executeQuery();
				String strLocale = null;
				if (rs.next())
				{
					strLocale = rs.getString(1) + "_" + rs.getString(2);
				}
				rs.close();
				return strLocale;
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			throw new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod",
				"Locale of element " + idElement + ": " + e.toString());
		}
	}

	public static String searchLocaleElement(CenRqHeaderData header, long lIdElement) throws CenBusinessRuleException
	{
		return searchLocaleElement(header, Long.valueOf(lIdElement));
	}
}
