package com.cydenex.ocen.bdi.comun.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.db.Pool;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * Husos horarios (multi time zone, MTZ). Las fechas del servidor estan en la hora de la zona
 * horaria de referencia (constante BDI_id_zona_horaria_ref); las de los usuarios y nodos en la
 * de su zona: la del usuario en CENBDT_CONFIG_USU, la del nodo en CENBDT_ZONA_HORARIA_NODO (o la
 * de su ascendiente mas cercano que la tenga). CENBDT_ZONA_HORARIA da el identificador Java
 * (CODIGO) de cada zona. Una fecha se convierte manteniendo el instante: la hora de reloj en la
 * zona de origen pasa a ser la hora de reloj que marca la zona de destino en ese instante.
 */
public class CenBdiTimeZoneHelper
{
	private static final String _DB_PROFILE_BDI = "dbcenbdi";
	private static final String _CLASS_NAME = CenBdiTimeZoneHelper.class.getName();

	/** Formato de las fechas en texto */
	private static final String _DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private static final String _SQL_ZONE =
		"SELECT CODIGO FROM CENBDT_ZONA_HORARIA WHERE ID_ZONA_HORARIA = ?";
	private static final String _SQL_NODE_ZONE =
		"SELECT ID_ZONA_HORARIA FROM CENBDT_ZONA_HORARIA_NODO WHERE ID_SECUENCIAL_ELEMENTOS = ?";
	private static final String _SQL_PARENT_NODE =
		"SELECT P.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS E, CENBDE_ELEMENTOS P "
		+ "WHERE E.ID_SECUENCIAL_ELEMENTOS = ? AND P.COD_FUNCIONAL = E.COD_FUNCIONAL_PADRE";
	private static final String _SQL_ZONES_UNDER_NODE =
		"SELECT DISTINCT Z.ID_ZONA_HORARIA FROM CENBDT_ZONA_HORARIA_NODO Z WHERE Z.ID_SECUENCIAL_ELEMENTOS IN "
		+ "(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = ? "
		+ "CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ORDER BY Z.ID_ZONA_HORARIA";

	private static CenBdiTimeZoneHelper instance = null;

	// Zonas ya leidas: id de zona -> TimeZone
	private final Hashtable zones = new Hashtable();

	private CenBdiTimeZoneHelper()
	{
	}

	public static synchronized CenBdiTimeZoneHelper getInstance()
	{
		if (instance == null)
		{
			instance = new CenBdiTimeZoneHelper();
		}
		return instance;
	}

	/**
	 * Indica si esta activa la gestion de husos horarios (BDI_activar_mtz = 1).
	 */
	public boolean activateMTZ()
	{
		try
		{
			return CenBdiShared.getBdiActivarMtz() == 1;
		}
		catch (Exception e)
		{
			Log.getInstance().warning("MTZ not configured: " + e.toString());
			return false;
		}
	}

	/**
	 * Fecha del usuario pasada a la hora del servidor; sin MTZ activo, la misma fecha.
	 */
	public Date convertToServerDate(Date date, long lIdUser)
	{
		if (date == null || !activateMTZ())
		{
			return date;
		}
		return convert(date, getTimeZoneToIdUser(lIdUser), getServerTimeZone());
	}

	/**
	 * Fecha del servidor pasada a la hora del usuario; sin MTZ activo, la misma fecha.
	 */
	public Date convertToClientDate(Date date, long lIdUser)
	{
		if (date == null || !activateMTZ())
		{
			return date;
		}
		return convert(date, getServerTimeZone(), getTimeZoneToIdUser(lIdUser));
	}

	/**
	 * Fecha en la zona horaria dada pasada a la hora del servidor.
	 */
	public Date convertToServerDateByIdTimeZone(Date date, long lIdTimeZone)
	{
		if (date == null)
		{
			return null;
		}
		return convert(date, getZone(lIdTimeZone), getServerTimeZone());
	}

	/**
	 * Fecha en texto (yyyy-MM-dd HH:mm:ss) en la zona dada pasada a la hora del servidor, en el
	 * mismo formato. Un texto vacio o que no tiene ese formato se devuelve tal cual.
	 */
	public String convertToServerDateByIdTimeZone(String strDate, long lIdTimeZone)
	{
		if (strDate == null || strDate.length() == 0)
		{
			return strDate;
		}
		SimpleDateFormat fmt = new SimpleDateFormat(_DATE_FORMAT);
		try
		{
			return fmt.format(convertToServerDateByIdTimeZone(fmt.parse(strDate), lIdTimeZone));
		}
		catch (ParseException e)
		{
			Log.getInstance().warning("Not a date " + _DATE_FORMAT + ": " + strDate);
			return strDate;
		}
	}

	/**
	 * Fecha del servidor pasada a la hora de la zona dada.
	 */
	public Date convertToClientDateByIdTimeZone(Date date, long lIdTimeZone)
	{
		if (date == null)
		{
			return null;
		}
		return convert(date, getServerTimeZone(), getZone(lIdTimeZone));
	}

	/**
	 * Fecha en texto (yyyy-MM-dd HH:mm:ss) del servidor pasada a la hora de la zona dada, en el
	 * mismo formato. Un texto vacio o que no tiene ese formato se devuelve tal cual.
	 */
	public String convertToClientDateByIdTimeZone(String strDate, long lIdTimeZone)
	{
		if (strDate == null || strDate.length() == 0)
		{
			return strDate;
		}
		SimpleDateFormat fmt = new SimpleDateFormat(_DATE_FORMAT);
		try
		{
			return fmt.format(convertToClientDateByIdTimeZone(fmt.parse(strDate), lIdTimeZone));
		}
		catch (ParseException e)
		{
			Log.getInstance().warning("Not a date " + _DATE_FORMAT + ": " + strDate);
			return strDate;
		}
	}

	/**
	 * Zona horaria de CENBDT_ZONA_HORARIA con ese id, o null si no existe.
	 */
	public TimeZone getTimeZoneToIdTimeZone(long lIdTimeZone)
	{
		Long key = Long.valueOf(lIdTimeZone);
		TimeZone tz = (TimeZone) zones.get(key);
		if (tz == null)
		{
			String strCode = (String) query(_SQL_ZONE, lIdTimeZone, false);
			if (strCode != null)
			{
				tz = TimeZone.getTimeZone(strCode.trim());
				zones.put(key, tz);
			}
		}
		return tz;
	}

	/**
	 * Zona horaria del usuario; sin zona propia, la de referencia.
	 */
	public TimeZone getTimeZoneToIdUser(long lIdUser)
	{
		long lIdZone = -1;
		Connection conn = Pool.getInstance().getConnection(_DB_PROFILE_BDI, _CLASS_NAME);
		try
		{
			lIdZone = CenBdiUserHelper.getUserZone(conn, Long.valueOf(lIdUser), false);
		}
		catch (Exception e)
		{
			Log.getInstance().error("Time zone of user " + lIdUser + ": " + e.toString());
		}
		finally
		{
			release(conn);
		}
		TimeZone tz = lIdZone == -1 ? null : getTimeZoneToIdTimeZone(lIdZone);
		return tz != null ? tz : getServerTimeZone();
	}

	/**
	 * Identificador Java de la zona horaria del usuario (p.e. Europe/Madrid).
	 */
	public String exitTimeZoneToIdUser(long lIdUser)
	{
		return getTimeZoneToIdUser(lIdUser).getID();
	}

	/**
	 * Id de la zona horaria del nodo o de su ascendiente mas cercano que la tenga. Sin ninguna,
	 * la zona de referencia si bReference, si no 0.
	 */
	public long getTimeZoneToNode(CenRqHeaderData header, String strIdNode, boolean bReference)
		throws CenBusinessRuleException
	{
		Connection conn = header.getConn();
		long lIdNode = Long.parseLong(strIdNode.trim());
		try
		{
			// Con un limite de niveles por si el arbol tuviera un ciclo
			for (int iLevel = 0; iLevel < 100; iLevel++)
			{
				Number idZone = (Number) query(conn, _SQL_NODE_ZONE, lIdNode, true);
				if (idZone != null)
				{
					return idZone.longValue();
				}
				Number idParent = (Number) query(conn, _SQL_PARENT_NODE, lIdNode, true);
				if (idParent == null)
				{
					break;
				}
				lIdNode = idParent.longValue();
			}
		}
		catch (SQLException e)
		{
			throw new CenBusinessRuleException(CenBdiShared.ERROR_BUSSINES_CODE, "ErrorWhileExecutingMethod",
				CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		return bReference ? CenBdiShared.getBdiIdZonaHorariaRef() : 0;
	}

	/**
	 * Ids (Long) de las zonas horarias de los nodos que cuelgan del nodo, el incluido.
	 */
	public List getZonesUnderNode(long lIdNode, long lIdZoneRef, long lUserId, String strUserName, long lProfileId,
		String strLanguage, String strCountry, Connection conn, ResourceBundle errorBundle)
		throws CenBusinessRuleException
	{
		List listZones = new ArrayList();
		try
		{
			PreparedStatement ps = conn.prepareStatement(_SQL_ZONES_UNDER_NODE);
			try
			{
				ps.setLong(1, lIdNode);
				ResultSet rs = ps.executeQuery();
				while (rs.next())
				{
					listZones.add(Long.valueOf(rs.getLong(1)));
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
			Log.getInstance().error("Time zones under node " + lIdNode + " for user " + strUserName + ": " + e.toString());
			throw new CenBusinessRuleException(CenBdiShared.ERROR_BUSSINES_CODE, "ErrorWhileExecutingMethod",
				errorBundle != null ? errorBundle.getString("ErrorWhileExecutingMethod") : e.toString());
		}
		return listZones;
	}

	/**
	 * Zona horaria del servidor: la de referencia o, si no esta configurada, la de la JVM.
	 */
	private TimeZone getServerTimeZone()
	{
		TimeZone tz = null;
		try
		{
			tz = getTimeZoneToIdTimeZone(CenBdiShared.getBdiIdZonaHorariaRef());
		}
		catch (Exception e)
		{
			Log.getInstance().warning("No reference time zone: " + e.toString());
		}
		return tz != null ? tz : TimeZone.getDefault();
	}

	private TimeZone getZone(long lIdTimeZone)
	{
		TimeZone tz = getTimeZoneToIdTimeZone(lIdTimeZone);
		return tz != null ? tz : getServerTimeZone();
	}

	/**
	 * La hora de reloj de la fecha (leida en la zona de la JVM) tomada en la zona de origen pasa a
	 * la hora de reloj de la zona de destino en el mismo instante.
	 */
	static Date convert(Date date, TimeZone tzFrom, TimeZone tzTo)
	{
		if (tzFrom.hasSameRules(tzTo))
		{
			return date;
		}
		Calendar calLocal = Calendar.getInstance();
		calLocal.setTime(date);
		Calendar calFrom = Calendar.getInstance(tzFrom);
		calFrom.clear();
		calFrom.set(calLocal.get(Calendar.YEAR), calLocal.get(Calendar.MONTH), calLocal.get(Calendar.DAY_OF_MONTH),
			calLocal.get(Calendar.HOUR_OF_DAY), calLocal.get(Calendar.MINUTE), calLocal.get(Calendar.SECOND));
		calFrom.set(Calendar.MILLISECOND, calLocal.get(Calendar.MILLISECOND));
		Calendar calTo = Calendar.getInstance(tzTo);
		calTo.setTimeInMillis(calFrom.getTimeInMillis());
		calLocal.clear();
		calLocal.set(calTo.get(Calendar.YEAR), calTo.get(Calendar.MONTH), calTo.get(Calendar.DAY_OF_MONTH),
			calTo.get(Calendar.HOUR_OF_DAY), calTo.get(Calendar.MINUTE), calTo.get(Calendar.SECOND));
		calLocal.set(Calendar.MILLISECOND, calTo.get(Calendar.MILLISECOND));
		if (date instanceof Timestamp)
		{
			Timestamp ts = new Timestamp(calLocal.getTimeInMillis());
			ts.setNanos(((Timestamp) date).getNanos());
			return ts;
		}
		return new Date(calLocal.getTimeInMillis());
	}

	private Object query(String strSql, long lId, boolean bNumber)
	{
		Connection conn = Pool.getInstance().getConnection(_DB_PROFILE_BDI, _CLASS_NAME);
		try
		{
			return query(conn, strSql, lId, bNumber);
		}
		catch (SQLException e)
		{
			Log.getInstance().error("Error reading time zones: " + e.toString());
			return null;
		}
		finally
		{
			release(conn);
		}
	}

	private static void release(Connection conn)
	{
		try
		{
			conn.rollback();
		}
		catch (SQLException e)
		{
			Log.getInstance().warning(e.toString());
		}
		Pool.getInstance().freeConnection(_DB_PROFILE_BDI, _CLASS_NAME, conn);
	}

	/** Primera columna de la primera fila (Long o String), o null sin filas */
	private static Object query(Connection conn, String strSql, long lId, boolean bNumber) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement(strSql);
		try
		{
			ps.setLong(1, lId);
			ResultSet rs = ps.executeQuery();
			Object result = null;
			if (rs.next())
			{
				result = bNumber ? Long.valueOf(rs.getLong(1)) : rs.getString(1);
				if (rs.wasNull())
				{
					result = null;
				}
			}
			rs.close();
			return result;
		}
		finally
		{
			ps.close();
		}
	}
}
