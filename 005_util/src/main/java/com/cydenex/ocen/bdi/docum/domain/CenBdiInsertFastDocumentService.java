package com.cydenex.ocen.bdi.docum.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtDocEntidadesDocum;
import com.cydenex.ocen.util.CenRqHeaderData;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

/**
 * Alta expres de documentos: asocia un documento ya guardado a una entidad (tipo de entidad e
 * id) en CENBDT_DOC_ENTIDADES_DOCUM, libremente o protegido para un perfil.
 */
public class CenBdiInsertFastDocumentService
{
	private static final String _SQL_PROTECT =
		"UPDATE CENBDT_DOC_ENTIDADES_DOCUM SET PROTEGIDO = ? "
		+ "WHERE ID_TIPO_ENTIDAD = ? AND ID_ENTIDAD = ? AND ID_DOCUM = ?";

	/** Asocia el documento lIdDocum a la entidad lIdEntidad del tipo lIdTipoEntidad */
	public static void insertAsoc(CenRqHeaderData header, long lIdTipoEntidad, long lIdEntidad, long lIdDocum)
		throws SQLException
	{
		CenbdtDocEntidadesDocum asoc = new CenbdtDocEntidadesDocum();
		Date now = new Date();
		asoc.newId(header.getConn());
		asoc.setIdTipoEntidad(lIdTipoEntidad);
		asoc.setIdEntidad(lIdEntidad);
		asoc.setIdDocum(lIdDocum);
		asoc.setCodUsuarioAct(header.getUser() == null ? null : header.getUser().getName());
		asoc.setProgramaAct(CenBdiInsertFastDocumentService.class.getName());
		asoc.setFecHorActExtended(now);
		asoc.setFecHorCreacionExtended(now);
		asoc.insert(header.getConn());
	}

	/** Asocia el documento a la entidad protegido para el perfil lIdPerfil (0, sin proteger) */
	public static void insertProtectedAsoc(CenRqHeaderData header, long lIdTipoEntidad, long lIdEntidad,
		long lIdDocum, long lIdPerfil) throws SQLException
	{
		insertAsoc(header, lIdTipoEntidad, lIdEntidad, lIdDocum);
		PreparedStatement ps = header.getConn().prepareStatement(_SQL_PROTECT);
		try
		{
			ps.setLong(1, lIdPerfil);
			ps.setLong(2, lIdTipoEntidad);
			ps.setLong(3, lIdEntidad);
			ps.setLong(4, lIdDocum);
			ps.executeUpdate();
		}
		finally
		{
			ps.close();
		}
	}
}
