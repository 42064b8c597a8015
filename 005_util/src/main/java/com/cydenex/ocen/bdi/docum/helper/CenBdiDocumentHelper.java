/*
 * Writes documents to CENBDT_DOCUMENTOS and removes their links in CENBDT_DOC_ENTIDADES_DOCUM, all
 * through the caller's connection with no commit or rollback, so the caller owns the transaction.
 * modifyOrInsertDoc looks a document up by code, updates it or inserts it under a fresh sequence
 * id, and reads the row back. deleteDocuments unlinks each listed id from one entity and can then
 * drop documents left with no link.
 */
package com.cydenex.ocen.bdi.docum.helper;

import com.cydenex.ocen.bdi.docum.domain.CenBdiDocumData;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.db.SequenceGeneratorManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

/**
 * Alta, modificacion y baja de documentos del gestor documental (CENBDT_DOCUMENTOS) y de sus
 * asociaciones con las entidades (CENBDT_DOC_ENTIDADES_DOCUM).
 */
public class CenBdiDocumentHelper
{
	/** Secuencia de los ids de documento */
	public static final String _SEQ_DOCUMENTOS = "CENBDT_SEQ_DOCUMENTOS";

	private static final String _SQL_FIND = "SELECT ID_DOCUM FROM CENBDT_DOCUMENTOS WHERE COD_DOCUM = ?";

	private static final String _SQL_INSERT =
		"INSERT INTO CENBDT_DOCUMENTOS (COD_TIPO_DOCUM, TITULO_DOCUM, NOMBRE_FICHERO, NODO, "
		+ "TIPO_ALMACENAMIENTO, COD_ESTADO_DOCUM, VERSION_DOCUM, DOC_FLAG, FLAG_CONSOLIDADO, FLAG_PROTEGIDO, "
		+ "COD_USUARIO_ACT, FEC_HOR_ACT, COD_DOCUM, ID_DOCUM, FEC_HOR_CREACION, OPTIMIST_LOCK) "
		+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1)";

	/**
	 * The first 14 placeholders follow the same order as in _SQL_INSERT, so one binding sequence
	 * serves both statements; the update bumps OPTIMIST_LOCK, while the insert starts it at 1.
	 */
	private static final String _SQL_UPDATE =
		"UPDATE CENBDT_DOCUMENTOS SET COD_TIPO_DOCUM = ?, TITULO_DOCUM = ?, NOMBRE_FICHERO = ?, NODO = ?, "
		+ "TIPO_ALMACENAMIENTO = ?, COD_ESTADO_DOCUM = ?, VERSION_DOCUM = ?, DOC_FLAG = ?, FLAG_CONSOLIDADO = ?, "
		+ "FLAG_PROTEGIDO = ?, COD_USUARIO_ACT = ?, FEC_HOR_ACT = ?, OPTIMIST_LOCK = OPTIMIST_LOCK + 1 "
		+ "WHERE COD_DOCUM = ? AND ID_DOCUM = ?";

	private static final String _SQL_DELETE_ASOC =
		"DELETE FROM CENBDT_DOC_ENTIDADES_DOCUM WHERE ID_DOCUM = ? AND ID_ENTIDAD = ? AND ID_TIPO_ENTIDAD = ?";

	/**
	 * The id is bound twice; the row is deleted only when no link to any entity remains, so a
	 * document shared by other entities survives.
	 */
	private static final String _SQL_DELETE_DOC =
		"DELETE FROM CENBDT_DOCUMENTOS WHERE ID_DOCUM = ? "
		+ "AND NOT EXISTS (SELECT 1 FROM CENBDT_DOC_ENTIDADES_DOCUM WHERE ID_DOCUM = ?)";

	private CenBdiDocumentHelper()
	{
	}

	/**
	 * Modifica el documento de codigo data.getCodDocum() si ya existe, o lo da de alta con un id
	 * nuevo; devuelve el documento tal como queda guardado.
	 */
	public static CenbdtDocumentos modifyOrInsertDoc(CenRqHeaderData header, CenBdiDocumData data)
		throws SQLException
	{
		Connection conn = header.getConn();
		long lIdDocum = 0;
		boolean bExists = false;
		// A null code skips the lookup, so the call always inserts a new document.
		if (data.getCodDocum() != null)
		{
			PreparedStatement ps = conn.prepareStatement(_SQL_FIND);
			try
			{
				ps.setString(1, data.getCodDocum());
				ResultSet rs = ps.executeQuery();
				if (rs.next())
				{
					lIdDocum = rs.getLong(1);
					bExists = true;
				}
				rs.close();
			}
			finally
			{
				ps.close();
			}
		}
		if (!bExists)
			lIdDocum = SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence(_SEQ_DOCUMENTOS, CenBdiDocumentHelper.class.getName(), conn);

		// One timestamp is used for FEC_HOR_ACT and, on insert, FEC_HOR_CREACION, so both match on
		// a new row.
		Timestamp tsNow = new Timestamp(System.currentTimeMillis());
		// Example: an existing code binds 14 values and i ends at 15; a new one also binds the
		// creation time as the 15th value.
		PreparedStatement ps = conn.prepareStatement(bExists ? _SQL_UPDATE : _SQL_INSERT);
		try
		{
			int i = 1;
			ps.setString(i++, data.getCodTipoDocum());
			ps.setString(i++, data.getTituloDocum());
			ps.setString(i++, data.getNombreFichero());
			// A null nodo or version is written as SQL NULL, not 0.
			if (data.getNodo() == null) ps.setNull(i++, Types.NUMERIC);
			else ps.setLong(i++, data.getNodo().longValue());
			ps.setString(i++, data.getTipoAlmacenamiento());
			ps.setString(i++, data.getCodEstadoDocum());
			if (data.getVersionDocum() == null) ps.setNull(i++, Types.NUMERIC);
			else ps.setLong(i++, data.getVersionDocum().longValue());
			ps.setInt(i++, data.getDocFlag() ? 1 : 0);
			ps.setInt(i++, data.getBFlagConsolidado() ? 1 : 0);
			ps.setInt(i++, data.getbFlagProtegido() ? 1 : 0);
			ps.setString(i++, header.getUser() == null ? null : header.getUser().getName());
			ps.setTimestamp(i++, tsNow);
			ps.setString(i++, data.getCodDocum());
			ps.setLong(i++, lIdDocum);
			if (!bExists) ps.setTimestamp(i++, tsNow);
			ps.executeUpdate();
		}
		finally
		{
			ps.close();
		}
		// The row is read back by id so the caller gets it as stored, including OPTIMIST_LOCK as
		// the database set it.
		return CenbdtDocumentos.read(conn, lIdDocum);
	}

	/**
	 * Quita la asociacion de cada documento de listDocuments (ids) con la entidad lIdEntidad del
	 * tipo sIdTipoEntidad; con bDeleteDocum borra ademas los documentos que quedan sin asociar.
	 */
	public static void deleteDocuments(Connection conn, List listDocuments, long lIdEntidad, String sIdTipoEntidad,
		boolean bDeleteDocum, CenRqHeaderData header) throws SQLException
	{
		PreparedStatement psAsoc = conn.prepareStatement(_SQL_DELETE_ASOC);
		PreparedStatement psDoc = conn.prepareStatement(_SQL_DELETE_DOC);
		try
		{
			for (int i = 0; i < listDocuments.size(); i++)
			{
				// Each entry must be a Number; any other type or a null entry makes this throw,
				// leaving the earlier ids already deleted on the connection.
				long lIdDocum = ((Number) listDocuments.get(i)).longValue();
				psAsoc.setLong(1, lIdDocum);
				psAsoc.setLong(2, lIdEntidad);
				// Parsed on every pass; with an empty list nothing runs and the type is never
				// parsed, while a non-numeric type fails on the first pass before any delete.
				psAsoc.setLong(3, Long.parseLong(sIdTipoEntidad));
				psAsoc.executeUpdate();
				// The link is removed first so that the NOT EXISTS check no longer sees it; links
				// from other entities still keep the document.
				if (bDeleteDocum)
				{
					psDoc.setLong(1, lIdDocum);
					psDoc.setLong(2, lIdDocum);
					psDoc.executeUpdate();
				}
			}
		}
		finally
		{
			psAsoc.close();
			psDoc.close();
		}
	}
}
