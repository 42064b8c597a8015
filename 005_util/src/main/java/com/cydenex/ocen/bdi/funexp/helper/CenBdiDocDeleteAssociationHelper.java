package com.cydenex.ocen.bdi.funexp.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;

import isf.db.Pool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Baja de las asociaciones de documentos (CENBDT_DOC_ENTIDADES_DOCUM) de una entidad, en su
 * propia transaccion sobre la base de datos del BDI.
 */
public class CenBdiDocDeleteAssociationHelper
{
	private static final String _SQL_DELETE =
		"DELETE FROM CENBDT_DOC_ENTIDADES_DOCUM WHERE ID_TIPO_ENTIDAD = ? AND ID_ENTIDAD = ?";

	/** Quita todos los documentos asociados a la entidad lIdEntidad del tipo lIdTipoEntidad */
	public static void deleteEntityAssociations(long lIdTipoEntidad, long lIdEntidad) throws SQLException
	{
		Connection conn = Pool.getInstance().getConnection(CenBdiShared._DB_PROFILE_BDI,
			CenBdiDocDeleteAssociationHelper.class.getName());
		try
		{
			PreparedStatement ps = conn.prepareStatement(_SQL_DELETE);
			try
			{
				ps.setLong(1, lIdTipoEntidad);
				ps.setLong(2, lIdEntidad);
				ps.executeUpdate();
			}
			finally
			{
				ps.close();
			}
			conn.commit();
		}
		finally
		{
			Pool.getInstance().freeConnection(CenBdiShared._DB_PROFILE_BDI,
				CenBdiDocDeleteAssociationHelper.class.getName(), conn);
		}
	}
}
