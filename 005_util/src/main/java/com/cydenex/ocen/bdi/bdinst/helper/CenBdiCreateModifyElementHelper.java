package com.cydenex.ocen.bdi.bdinst.helper;

import com.cydenex.ocen.util.CenRqHeaderData;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Alta y modificacion de elementos de la instalacion del BDI: caracteristicas tecnicas del
 * inventario con su historico (CENBDE_HISTORICO_VCARAC_TIPO) y su valor vigente
 * (CENBDE_VALOR_CARAC_TIPO).
 */
public class CenBdiCreateModifyElementHelper
{
	private static final String _SQL_UPDATE_HISTORIC =
		"UPDATE CENBDE_HISTORICO_VCARAC_TIPO SET VALOR_CARACTERISTICA = ? "
		+ "WHERE ID_SECUENCIAL_INVENTARIO = ? AND ID_TIPO_RESTO = ? AND FEC_HOR_CAMBIO = ?";

	private static final String _SQL_INSERT_HISTORIC =
		"INSERT INTO CENBDE_HISTORICO_VCARAC_TIPO (VALOR_CARACTERISTICA, ID_SECUENCIAL_INVENTARIO, ID_TIPO_RESTO, "
		+ "FEC_HOR_CAMBIO) VALUES (?, ?, ?, ?)";

	private static final String _SQL_UPDATE_CURRENT =
		"UPDATE CENBDE_VALOR_CARAC_TIPO V SET VALOR_CARACTERISTICA = "
		+ "(SELECT H.VALOR_CARACTERISTICA FROM CENBDE_HISTORICO_VCARAC_TIPO H "
		+ " WHERE H.ID_SECUENCIAL_INVENTARIO = V.ID_SECUENCIAL_INVENTARIO AND H.ID_TIPO_RESTO = V.ID_TIPO_RESTO "
		+ " ORDER BY H.FEC_HOR_CAMBIO DESC FETCH FIRST 1 ROWS ONLY) "
		+ "WHERE V.ID_SECUENCIAL_INVENTARIO = ? AND V.ID_TIPO_RESTO = ?";

	/**
	 * Guarda sValue como valor de la caracteristica lIdTipoResto del inventario lIdInventario
	 * desde dtChange (modifica el cambio de esa fecha o lo anade al historico) y deja como valor
	 * vigente el del cambio mas reciente.
	 */
	public static void updateHistoricCharacteristics(CenRqHeaderData header, long lIdInventario, Date dtChange,
		long lIdTipoResto, String sValue) throws SQLException
	{
		Connection conn = header.getConn();
		Timestamp tsChange = new Timestamp(dtChange.getTime());
		PreparedStatement ps = conn.prepareStatement(_SQL_UPDATE_HISTORIC);
		try
		{
			int iRows = bindHistoric(ps, sValue, lIdInventario, lIdTipoResto, tsChange).executeUpdate();
			if (iRows == 0)
			{
				ps.close();
				ps = conn.prepareStatement(_SQL_INSERT_HISTORIC);
				bindHistoric(ps, sValue, lIdInventario, lIdTipoResto, tsChange).executeUpdate();
			}
			ps.close();
			ps = conn.prepareStatement(_SQL_UPDATE_CURRENT);
			ps.setLong(1, lIdInventario);
			ps.setLong(2, lIdTipoResto);
			ps.executeUpdate();
		}
		finally
		{
			ps.close();
		}
	}

	private static PreparedStatement bindHistoric(PreparedStatement ps, String sValue, long lIdInventario,
		long lIdTipoResto, Timestamp tsChange) throws SQLException
	{
		ps.setString(1, sValue);
		ps.setLong(2, lIdInventario);
		ps.setLong(3, lIdTipoResto);
		ps.setTimestamp(4, tsChange);
		return ps;
	}
}
