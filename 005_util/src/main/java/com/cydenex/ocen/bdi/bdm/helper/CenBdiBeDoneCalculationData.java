package com.cydenex.ocen.bdi.bdm.helper;

import com.cydenex.ocen.util.CenRqHeaderData;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Calculos pendientes del BDM: cada marca de lecturas pendientes de calculo lleva una secuencia
 * de pendientes (CENBDM_SEQ_PTE) que permite calcular juntas las lecturas marcadas a la vez.
 */
public class CenBdiBeDoneCalculationData
{
	private CenBdiBeDoneCalculationData()
	{
	}

	/** Nueva secuencia de pendientes de calculo */
	public static String generateSequencePte(CenRqHeaderData header) throws SQLException
	{
		PreparedStatement ps = header.getConn().prepareStatement("SELECT CENBDM_SEQ_PTE.NEXTVAL FROM DUAL");
		try
		{
			ResultSet rs = ps.executeQuery();
			rs.next();
			String szSequence = String.valueOf(rs.getLong(1));
			rs.close();
			return szSequence;
		}
		finally
		{
			ps.close();
		}
	}
}
