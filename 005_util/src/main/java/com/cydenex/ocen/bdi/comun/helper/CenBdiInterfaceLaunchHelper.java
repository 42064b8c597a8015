package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.util.log.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

/**
 * Lanza las interfaces del BDI. La interfaz se busca en CENBDT_INTERFASE por su id o por su
 * codigo (COD_INTERFASE) y la atiende el metodo estatico que le registra
 * CenBdiStartupInterfacesLauncher: recibe los argumentos en el orden de la lista (las etiquetas
 * dicen que es cada uno) y un CenBdiInterfaceData, y devuelve la lista de resultados. Una
 * interfaz esta activa si existe y tiene metodo registrado.
 */
public class CenBdiInterfaceLaunchHelper
{
	private static final String _ERR_INTERFACE = "InterfaceNotActive";

	private static final String _SQL_BY_CODE = "SELECT ID_INTERFASE FROM CENBDT_INTERFASE WHERE COD_INTERFASE = ?";
	private static final String _SQL_BY_ID = "SELECT COD_INTERFASE FROM CENBDT_INTERFASE WHERE ID_INTERFASE = ?";

	private CenBdiInterfaceLaunchHelper()
	{
	}

	public static ArrayList launchInterface(CenRqHeaderData header, String strCodInterface, ArrayList lstArguments,
		ArrayList lstLabels) throws CenBusinessRuleException
	{
		CenBdiInterfaceData data = new CenBdiInterfaceData(getInterfaceId(header, strCodInterface), strCodInterface);
		return launch(data, lstArguments.toArray(), lstLabels);
	}

	public static ArrayList launchInterface(CenRqHeaderData header, long lIdInterface, ArrayList lstArguments,
		ArrayList lstLabels) throws CenBusinessRuleException
	{
		return launch(readInterface(header, lIdInterface), lstArguments.toArray(), lstLabels);
	}

	/**
	 * Como launchInterface, con el nombre del fichero que la interfaz debe generar.
	 */
	public static ArrayList launchInterfaceChangingFileName(CenRqHeaderData header, long lIdInterface,
		ArrayList lstArguments, ArrayList lstLabels, String strFileName) throws CenBusinessRuleException
	{
		CenBdiInterfaceData data = readInterface(header, lIdInterface);
		data.setFileName(strFileName);
		return launch(data, lstArguments.toArray(), lstLabels);
	}

	public static ArrayList launchInterfaceByName(CenRqHeaderData header, String strCodInterface,
		ArrayList lstArguments, ArrayList lstLabels) throws CenBusinessRuleException
	{
		return launchInterface(header, strCodInterface, lstArguments, lstLabels);
	}

	/**
	 * Como launchInterfaceByName, con el usuario y la clave del servidor de la interfaz.
	 */
	public static ArrayList launchInterfaceByName(CenRqHeaderData header, String strCodInterface,
		ArrayList lstArguments, ArrayList lstLabels, String strUser, String strPassword) throws CenBusinessRuleException
	{
		CenBdiInterfaceData data = new CenBdiInterfaceData(getInterfaceId(header, strCodInterface), strCodInterface);
		data.setCredentials(strUser, strPassword);
		return launch(data, lstArguments.toArray(), lstLabels);
	}

	/**
	 * La interfaz recibe el mapa de argumentos por etiqueta como unico argumento.
	 */
	public static ArrayList launchInterfaceByName(CenRqHeaderData header, String strCodInterface, HashMap arguments)
		throws CenBusinessRuleException
	{
		CenBdiInterfaceData data = new CenBdiInterfaceData(getInterfaceId(header, strCodInterface), strCodInterface);
		return launch(data, new Object[] {arguments}, new ArrayList(arguments.keySet()));
	}

	/**
	 * Id de la interfaz con ese codigo; si no existe lanza CenBusinessRuleException.
	 */
	public static long getInterfaceId(CenRqHeaderData header, String strCodInterface) throws CenBusinessRuleException
	{
		Object id = query(header.getConn(), _SQL_BY_CODE, strCodInterface);
		if (id == null)
		{
			throw notActive(strCodInterface);
		}
		return ((Number) id).longValue();
	}

	public static boolean isInterfaceActive(CenRqHeaderData header, String strCodInterface, ResourceBundle errorBundle)
		throws CenBusinessRuleException
	{
		return query(header.getConn(), _SQL_BY_CODE, strCodInterface) != null
			&& CenBdiStartupInterfacesLauncher.getLauncher(strCodInterface) != null;
	}

	/**
	 * Id de la interfaz; si no existe o no esta activa lanza CenBusinessRuleException.
	 */
	public static long readInterfaceAndCheckIsActive(CenRqHeaderData header, String strCodInterface,
		ResourceBundle errorBundle) throws CenBusinessRuleException
	{
		long lId = getInterfaceId(header, strCodInterface);
		if (CenBdiStartupInterfacesLauncher.getLauncher(strCodInterface) == null)
		{
			throw notActive(strCodInterface);
		}
		return lId;
	}

	private static CenBdiInterfaceData readInterface(CenRqHeaderData header, long lIdInterface)
		throws CenBusinessRuleException
	{
		Object cod = query(header.getConn(), _SQL_BY_ID, Long.valueOf(lIdInterface));
		if (cod == null)
		{
			throw notActive(String.valueOf(lIdInterface));
		}
		return new CenBdiInterfaceData(lIdInterface, (String) cod);
	}

	static ArrayList launch(CenBdiInterfaceData data, Object[] arguments, ArrayList lstLabels)
		throws CenBusinessRuleException
	{
		Method method = CenBdiStartupInterfacesLauncher.getLauncher(data.getInterfaceCod());
		if (method == null || method.getParameterTypes().length != arguments.length + 1)
		{
			throw notActive(data.getInterfaceCod());
		}
		Object[] params = new Object[arguments.length + 1];
		System.arraycopy(arguments, 0, params, 0, arguments.length);
		params[arguments.length] = data;
		Log.getInstance().trace("Launch interface " + data.getInterfaceCod() + " " + lstLabels);
		try
		{
			Object result = method.invoke(null, params);
			if (result == null || result instanceof ArrayList)
			{
				return (ArrayList) result;
			}
			ArrayList lstResult = new ArrayList(1);
			lstResult.add(result);
			return lstResult;
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof CenBusinessRuleException)
			{
				throw (CenBusinessRuleException) e.getCause();
			}
			throw error(data.getInterfaceCod(), e.getCause());
		}
		catch (Exception e)
		{
			throw error(data.getInterfaceCod(), e);
		}
	}

	private static Object query(Connection conn, String strSql, Object key) throws CenBusinessRuleException
	{
		try
		{
			PreparedStatement ps = conn.prepareStatement(strSql);
			try
			{
				ps.setObject(1, key);
				ResultSet rs = ps.executeQuery();
				Object result = rs.next() ? rs.getObject(1) : null;
				rs.close();
				return result;
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			throw error(String.valueOf(key), e);
		}
	}

	private static CenBusinessRuleException notActive(String strCodInterface)
	{
		String strMessage = "Interface not found or not active: " + strCodInterface;
		CenBdiLogMonitor.paramError(strMessage);
		return new CenBusinessRuleException(-100, _ERR_INTERFACE, strMessage);
	}

	private static CenBusinessRuleException error(String strCodInterface, Throwable e)
	{
		String strMessage = CenBdiLogMonitor.standardMessage("Error in interface " + strCodInterface + ": " + e, e);
		CenBdiLogMonitor.businessError(strMessage);
		return new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", strMessage);
	}
}
