package com.cydenex.ocen.bdi.funexp.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;

import isf.db.Pool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Datos BDI de los usuarios (CENBDT_CONFIG_USU_BDI), leidos de la base de datos del BDI.
 */
public class CenBdiSearchUserInfoHelper
{
	private static final String _SQL_USER =
		"SELECT ELEMENTO_BDI_INI, FLAG_EMPRESA FROM CENBDT_CONFIG_USU_BDI WHERE USER_ID = ? AND MODULO_BDI_INI = ?";

	/**
	 * Elemento inicial y nivel de empresa del usuario lUserId en el modulo sModule; sin
	 * configuracion, un dato vacio (elemento 0).
	 */
	public static CenBdiSearchUserInfoData getUserInfoByModule(long lUserId, String sModule) throws SQLException
	{
		String sOwner = CenBdiSearchUserInfoHelper.class.getName();
		CenBdiSearchUserInfoData data = new CenBdiSearchUserInfoData();
		Connection conn = Pool.getInstance().getConnection(CenBdiShared._DB_PROFILE_BDI, sOwner);
		try
		{
			PreparedStatement ps = conn.prepareStatement(_SQL_USER);
			try
			{
				ps.setLong(1, lUserId);
				ps.setString(2, sModule);
				ResultSet rs = ps.executeQuery();
				if (rs.next())
				{
					data.setIdSecuencialElementos(rs.getLong(1));
					data.setFlagEmpresa(rs.getString(2));
				}
				rs.close();
			}
			finally
			{
				ps.close();
			}
		}
		finally
		{
			Pool.getInstance().freeConnection(CenBdiShared._DB_PROFILE_BDI, sOwner, conn);
		}
		return data;
	}
}
