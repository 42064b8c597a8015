package com.cydenex.ocen.bdi.comun.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.db.Pool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Bloqueo de objetos por nombre durante un tiempo, como CenBlockObject pero guardado en la base
 * de datos (bloqueos de registro del framework, GCGC_LOCK) para que valga entre procesos. Cada
 * bloqueo se confirma en su propia conexion, fuera de la transaccion del que lo pide.
 */
public class CenBlockObjectBD
{
	public static final int _ALTA = 1;
	public static final int _BAJA = 2;

	private static final String _DB_PROFILE_BDI = "dbcenbdi";
	private static final String _CLASS_NAME = CenBlockObjectBD.class.getName();
	private static final String _COD_ENTITY = "CenBlockObjectBD";

	private static final String _SQL_READ =
		"SELECT CREATE_DATE, TIME_OUT FROM GCGC_LOCK WHERE COD_ENTITY = ? AND ENTITY_ID = ?";
	private static final String _SQL_DELETE = "DELETE FROM GCGC_LOCK WHERE COD_ENTITY = ? AND ENTITY_ID = ?";
	private static final String _SQL_INSERT =
		"INSERT INTO GCGC_LOCK (COD_ENTITY, ENTITY_ID, LOCK_USER_ID, LOCK_USERNAME, TIME_OUT, CREATE_DATE, UPDATE_PROGRAM) "
		+ "VALUES (?, ?, ?, ?, ?, ?, ?)";

	private CenBlockObjectBD()
	{
	}

	/**
	 * Alta (1): bloquea el objeto los milisegundos dados; devuelve false si ya esta bloqueado y
	 * su bloqueo no ha caducado. Baja (2): lo desbloquea. Un alta sin nombre o sin tiempo lanza
	 * CenBusinessRuleException.
	 */
	public static synchronized boolean blockObject(int iOpcion, String strName, long lMilliseconds,
		CenRqHeaderData header) throws CenBusinessRuleException
	{
		if (iOpcion == _BAJA && (strName == null || strName.length() == 0))
		{
			return true;
		}
		if (iOpcion == _ALTA && (strName == null || strName.length() == 0 || lMilliseconds <= 0))
		{
			throw new CenBusinessRuleException(-100, "InvalidParametersToBlock", "Invalid parameters to block " + strName);
		}
		Connection conn = Pool.getInstance().getConnection(_DB_PROFILE_BDI, _CLASS_NAME);
		try
		{
			boolean bBlocked = true;
			if (iOpcion == _ALTA)
			{
				PreparedStatement ps = conn.prepareStatement(_SQL_READ);
				try
				{
					ps.setString(1, _COD_ENTITY);
					ps.setString(2, strName);
					ResultSet rs = ps.executeQuery();
					if (rs.next() && rs.getTimestamp(1).getTime() + rs.getLong(2) > System.currentTimeMillis())
					{
						bBlocked = false;
					}
					rs.close();
				}
				finally
				{
					ps.close();
				}
			}
			if (bBlocked)
			{
				update(conn, _SQL_DELETE, new Object[] {_COD_ENTITY, strName});
				if (iOpcion == _ALTA)
				{
					String strUser = header.getUser() == null ? "" : String.valueOf(header.getUser().getId());
					String strUserName = header.getUser() == null ? "" : header.getUser().getName();
					update(conn, _SQL_INSERT, new Object[] {_COD_ENTITY, strName, strUser, strUserName,
						Long.valueOf(lMilliseconds), new Timestamp(System.currentTimeMillis()), _CLASS_NAME});
				}
				conn.commit();
			}
			return bBlocked;
		}
		catch (SQLException e)
		{
			throw new CenBusinessRuleException(-100, "BlockedObject", CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		finally
		{
			try
			{
				conn.rollback();
			}
			catch (SQLException e)
			{
				CenBdiLogMonitor.dataError(e.toString());
			}
			Pool.getInstance().freeConnection(_DB_PROFILE_BDI, _CLASS_NAME, conn);
		}
	}

	private static void update(Connection conn, String strSql, Object[] params) throws SQLException
	{
		PreparedStatement ps = conn.prepareStatement(strSql);
		try
		{
			for (int i = 0; i < params.length; i++)
			{
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
		}
		finally
		{
			ps.close();
		}
	}
}
