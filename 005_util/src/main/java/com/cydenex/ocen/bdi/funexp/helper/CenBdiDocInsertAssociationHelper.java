/*
 * Copies the document associations of one entity to another in the BDI database. It reads every
 * association of the source into memory, closes that query, and then inserts one row per
 * association for the target. Each new row gets a new sequence id, the same document and PROTEGIDO
 * value, and one shared timestamp. Everything runs on one pooled connection and is committed once
 * at the end.
 */
package com.cydenex.ocen.bdi.funexp.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Alta de asociaciones de documentos (CENBDT_DOC_ENTIDADES_DOCUM): copia las de una entidad a
 * otra, en su propia transaccion sobre la base de datos del BDI.
 */
public class CenBdiDocInsertAssociationHelper
{
	/** Secuencia de los ids de asociacion */
	public static final String _SEQ_DOC_ENTIDADES_DOCUM = "CENBDT_SEQ_DOC_ENTIDADES_DOCUM";

	private static final String _SQL_SELECT =
		"SELECT ID_DOCUM, PROTEGIDO FROM CENBDT_DOC_ENTIDADES_DOCUM WHERE ID_TIPO_ENTIDAD = ? AND ID_ENTIDAD = ? "
		+ "ORDER BY ID_DOC_ENTIDADES_DOCUM";

	private static final String _SQL_INSERT =
		"INSERT INTO CENBDT_DOC_ENTIDADES_DOCUM (ID_DOC_ENTIDADES_DOCUM, ID_DOCUM, ID_TIPO_ENTIDAD, ID_ENTIDAD, "
		+ "PROTEGIDO, PROGRAMA_ACT, FEC_HOR_ACT, FEC_HOR_CREACION, OPTIMIST_LOCK) VALUES (?, ?, ?, ?, ?, ?, ?, ?, 1)";

	/**
	 * Asocia a la entidad destino (tipo e id) cada documento asociado a la entidad origen, con la
	 * misma proteccion.
	 */
	public static void copyEntityAssociation(long lIdTipoEntidadOrigen, long lIdEntidadOrigen,
		long lIdTipoEntidadDestino, long lIdEntidadDestino) throws SQLException
	{
		String sOwner = CenBdiDocInsertAssociationHelper.class.getName();
		Connection conn = Pool.getInstance().getConnection(CenBdiShared._DB_PROFILE_BDI, sOwner);
		try
		{
			// Each entry is {ID_DOCUM as Long, PROTEGIDO as read}. All rows are buffered here so
			// the SELECT statement is closed before the INSERT statement is prepared on the same
			// connection.
			List lstAsoc = new ArrayList();
			PreparedStatement ps = conn.prepareStatement(_SQL_SELECT);
			try
			{
				ps.setLong(1, lIdTipoEntidadOrigen);
				ps.setLong(2, lIdEntidadOrigen);
				ResultSet rs = ps.executeQuery();
				// The ORDER BY on ID_DOC_ENTIDADES_DOCUM makes the copies get their new ids in the
				// same order as the originals.
				while (rs.next())
					lstAsoc.add(new Object[] { Long.valueOf(rs.getLong(1)), rs.getObject(2) });
				rs.close();
			}
			finally
			{
				ps.close();
			}
			// One instant is taken for the whole copy, so every new row has the same FEC_HOR_ACT
			// and FEC_HOR_CREACION.
			Timestamp tsNow = new Timestamp(System.currentTimeMillis());
			ps = conn.prepareStatement(_SQL_INSERT);
			try
			{
				for (int i = 0; i < lstAsoc.size(); i++)
				{
					Object[] asoc = (Object[]) lstAsoc.get(i);
					// Takes a new id from the sequence for each row, through the same connection
					// as the inserts.
					ps.setLong(1, SequenceGeneratorManager.getInstance().getDefaultGenerator()
						.getSequence(_SEQ_DOC_ENTIDADES_DOCUM, sOwner, conn));
					ps.setLong(2, ((Long) asoc[0]).longValue());
					ps.setLong(3, lIdTipoEntidadDestino);
					ps.setLong(4, lIdEntidadDestino);
					ps.setObject(5, asoc[1]);
					ps.setString(6, sOwner);
					ps.setTimestamp(7, tsNow);
					ps.setTimestamp(8, tsNow);
					ps.executeUpdate();
				}
			}
			finally
			{
				ps.close();
			}
			// Runs only if every insert succeeded. A source with no associations inserts nothing
			// but still commits.
			conn.commit();
		}
		finally
		{
			Pool.getInstance().freeConnection(CenBdiShared._DB_PROFILE_BDI, sOwner, conn);
		}
	}
}
