package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.util.log.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Vector;

/**
 * Datos de los usuarios: nombre (GCSS_USER), idioma y zona horaria (CENBDT_CONFIG_USU, con el
 * idioma de CENBDT_LANGUAGE), usuario de una direccion de correo (CENBDT_CORREO_ELECTRONICO) y
 * usuarios destinatarios de empresa (CENBDT_CONFIG_USU_BDI, CENBDT_CONFIG_USU_SYP).
 */
public class CenBdiUserHelper
{
	private static final String _SQL_NAME = "SELECT NAME FROM GCSS_USER WHERE USER_ID = ?";
	private static final String _SQL_USER_BY_MAIL =
		"SELECT USER_ID FROM CENBDT_CORREO_ELECTRONICO WHERE UPPER(DIRECCION_CORREO) = UPPER(?) AND USER_ID IS NOT NULL";
	private static final String _SQL_USER_LOCALE =
		"SELECT L.LANGUAGE_CODE, L.COUNTRY_CODE FROM CENBDT_CONFIG_USU U, CENBDT_LANGUAGE L "
		+ "WHERE U.USER_ID = ? AND L.ID_LANGUAGE = U.ID_LANGUAGE";
	private static final String _SQL_DEFAULT_LOCALE =
		"SELECT LANGUAGE_CODE, COUNTRY_CODE FROM CENBDT_LANGUAGE WHERE LANGUAGE_DEFAULT = 1";
	private static final String _SQL_USER_ZONE =
		"SELECT ID_ZONA_HORARIA FROM CENBDT_CONFIG_USU WHERE USER_ID = ? AND ID_ZONA_HORARIA IS NOT NULL";
	private static final String _SQL_USERS_N_S =
		"SELECT DISTINCT USER_ID FROM CENBDT_CONFIG_USU_BDI WHERE FLAG_EMPRESA = ? ORDER BY USER_ID";
	private static final String _SQL_USERS_SYP =
		"SELECT DISTINCT S.USER_ID FROM CENBDT_CONFIG_USU_SYP S, CENBDT_CONFIG_USU_BDI B "
		+ "WHERE B.USER_ID = S.USER_ID AND B.FLAG_EMPRESA = ? ORDER BY S.USER_ID";

	private CenBdiUserHelper()
	{
	}

	/**
	 * Nombre del usuario; si no existe, el mismo identificador.
	 */
	public static String getName(Connection conn, String strUserId) throws SQLException
	{
		Object name = null;
		try
		{
			name = queryFirst(conn, _SQL_NAME, Long.valueOf(strUserId.trim()));
		}
		catch (NumberFormatException e)
		{
			Log.getInstance().warning("Not a user id: " + strUserId);
		}
		return name != null ? (String) name : strUserId;
	}

	/**
	 * Locale del usuario; sin idioma propio, el idioma por defecto si bDefault, si no null.
	 */
	public static Locale getUserLocale(Connection conn, long lIdUser, boolean bDefault) throws SQLException
	{
		Locale locale = readLocale(conn, _SQL_USER_LOCALE, Long.valueOf(lIdUser));
		if (locale == null && bDefault)
		{
			locale = readLocale(conn, _SQL_DEFAULT_LOCALE, null);
		}
		return locale;
	}

	/**
	 * Locale del usuario de la direccion de correo (o, si no hay, del usuario dado).
	 */
	public static Locale getUserLocaleFromMail(Connection conn, String strMail, Long idUser, boolean bDefault)
		throws SQLException
	{
		Number user = (Number) queryFirst(conn, _SQL_USER_BY_MAIL, strMail);
		if (user == null && idUser == null)
		{
			return bDefault ? readLocale(conn, _SQL_DEFAULT_LOCALE, null) : null;
		}
		return getUserLocale(conn, user != null ? user.longValue() : idUser.longValue(), bDefault);
	}

	public static Locale getUserLocaleFromMail(Connection conn, String strMail, boolean bDefault)
		throws SQLException
	{
		return getUserLocaleFromMail(conn, strMail, null, bDefault);
	}

	/**
	 * Zona horaria del usuario; sin zona propia, la de referencia si bDefault, si no -1.
	 */
	public static long getUserZone(Connection conn, Long idUser, boolean bDefault) throws CenBusinessRuleException, SQLException
	{
		Number zone = idUser == null ? null : (Number) queryFirst(conn, _SQL_USER_ZONE, idUser);
		if (zone != null)
		{
			return zone.longValue();
		}
		return bDefault ? CenBdiShared.getBdiIdZonaHorariaRef() : -1;
	}

	/**
	 * Zona horaria del usuario de la direccion de correo (o, si no hay, del usuario dado).
	 */
	public static long getUserZoneFromMail(Connection conn, String strMail, Long idUser, boolean bDefault)
		throws CenBusinessRuleException, SQLException
	{
		Number user = (Number) queryFirst(conn, _SQL_USER_BY_MAIL, strMail);
		return getUserZone(conn, user != null ? Long.valueOf(user.longValue()) : idUser, bDefault);
	}

	public static long getUserZoneFromMail(Connection conn, String strMail, boolean bDefault)
		throws CenBusinessRuleException, SQLException
	{
		return getUserZoneFromMail(conn, strMail, null, bDefault);
	}

	/**
	 * Usuarios (Long) de empresa (flag S) o no (N) segun los datos de la busqueda.
	 */
	public static Vector getUsersN_S(Connection conn, CenBdiUserData data) throws SQLException
	{
		return queryAll(conn, _SQL_USERS_N_S, data.getFlag());
	}

	/**
	 * Como getUsersN_S, limitado a los usuarios con configuracion SYP.
	 */
	public static Vector getUsers_SYP(Connection conn, CenBdiUserData data, long lEntrada) throws SQLException
	{
		Log.getInstance().detail("SYP users of entry " + lEntrada + " for " + data.getAccion() + " " + data.getNodo());
		return queryAll(conn, _SQL_USERS_SYP, data.getFlag());
	}

	private static Locale readLocale(Connection conn, String strSql, Object key) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement(strSql);
		try
		{
			if (key != null)
			{
				ps.setObject(1, key);
			}
			ResultSet rs = ps.executeQuery();
			Locale locale = rs.next() ? new Locale(rs.getString(1), rs.getString(2) == null ? "" : rs.getString(2)) : null;
			rs.close();
			return locale;
		}
		finally
		{
			ps.close();
		}
	}

	private static Object queryFirst(Connection conn, String strSql, Object key) throws SQLException
	{
		Vector v = queryAll(conn, strSql, key);
		return v.isEmpty() ? null : v.get(0);
	}

	/** Primera columna de todas las filas (Long o String) */
	private static Vector queryAll(Connection conn, String strSql, Object key) throws SQLException
	{
		Vector v = new Vector();
		PreparedStatement ps = conn.prepareStatement(strSql);
		try
		{
			ps.setObject(1, key);
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				Object value = rs.getObject(1);
				if (value instanceof Number)
				{
					value = Long.valueOf(((Number) value).longValue());
				}
				v.add(value);
			}
			rs.close();
		}
		finally
		{
			ps.close();
		}
		return v;
	}
}
