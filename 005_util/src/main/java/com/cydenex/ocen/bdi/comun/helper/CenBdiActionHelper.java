package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.util.CenActionNotDefinedException;
import com.cydenex.ocen.util.CenActionNotImplementedException;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Acciones entre modulos (CENBDT_ACCIONES): un modulo envia a otro los datos de una accion, que
 * atiende el metodo registrado para su codigo (COD_ACCION) como el de una interfaz (ver
 * CenBdiStartupInterfacesLauncher).
 */
public class CenBdiActionHelper
{
	private static final String _SQL_ACTION = "SELECT COD_ACCION FROM CENBDT_ACCIONES WHERE ID_ACCION = ?";

	private CenBdiActionHelper()
	{
	}

	/**
	 * Ejecuta la accion con los argumentos (valores y nombres en el mismo orden) y devuelve su
	 * resultado. Una accion que no existe lanza CenActionNotDefinedException; una sin metodo que
	 * la atienda, CenActionNotImplementedException.
	 */
	public static ArrayList executeAction(CenRqHeaderData header, long lIdAction, String strFromModule,
		ArrayList lstValues, ArrayList lstNames, String strToModule) throws BusinessRuleException
	{
		String strCodAction = null;
		try
		{
			PreparedStatement ps = header.getConn().prepareStatement(_SQL_ACTION);
			try
			{
				ps.setLong(1, lIdAction);
				ResultSet rs = ps.executeQuery();
				if (rs.next())
				{
					strCodAction = rs.getString(1);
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
			throw new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", e.toString());
		}
		if (strCodAction == null)
		{
			throw new CenActionNotDefinedException("Action " + lIdAction + " not defined", -100);
		}
		if (CenBdiStartupInterfacesLauncher.getLauncher(strCodAction) == null)
		{
			throw new CenActionNotImplementedException("Action " + strCodAction + " not implemented", -100);
		}
		Log.getInstance().trace("Action " + strCodAction + " from " + strFromModule + " to " + strToModule);
		return CenBdiInterfaceLaunchHelper.launch(new CenBdiInterfaceData(lIdAction, strCodAction), lstValues.toArray(),
			lstNames);
	}
}
