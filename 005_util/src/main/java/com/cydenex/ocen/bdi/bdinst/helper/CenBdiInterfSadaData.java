package com.cydenex.ocen.bdi.bdinst.helper;

import com.cydenex.ocen.util.CenRqHeaderData;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Datos de la interfaz SADA: los valores de las vistas de codigos (CODIGO, DESCRIPCION) que
 * traducen sus codigos a textos.
 */
public class CenBdiInterfSadaData
{
	/**
	 * Descripcion de cada codigo de la vista sView (un nombre de vista fijo del codigo, no un dato
	 * del usuario), por codigo.
	 */
	public static Hashtable getsViewValues(CenRqHeaderData header, String sView) throws SQLException
	{
		Hashtable htValues = new Hashtable();
		PreparedStatement ps = header.getConn().prepareStatement("SELECT CODIGO, DESCRIPCION FROM " + sView);
		try
		{
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				String sCode = rs.getString(1);
				String sDes = rs.getString(2);
				if (sCode != null && sDes != null) htValues.put(sCode, sDes);
			}
			rs.close();
		}
		finally
		{
			ps.close();
		}
		return htValues;
	}
}
