package com.cydenex.ocen.bdi.comun.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.List;

/**
 * Operaciones comunes sobre cualquier clase de persistencia, dada por su nombre.
 */
public class CenBdiMethodShared
{
	private CenBdiMethodShared()
	{
	}

	/**
	 * Borra los registros de la clase de persistencia que cumplen la condicion: los busca con su
	 * search(Connection, where, sort) y llama a delete(Connection) de cada uno. Devuelve cuantos
	 * ha borrado.
	 */
	public static int deleteObject(Connection conn, String strClassName, String strWhere) throws CenBusinessRuleException
	{
		try
		{
			Class cls = Class.forName(strClassName);
			List lstObjects = (List) cls.getMethod("search", new Class[] {Connection.class, String.class, String.class})
				.invoke(null, new Object[] {conn, strWhere, null});
			for (int i = 0; i < lstObjects.size(); i++)
			{
				Object obj = lstObjects.get(i);
				cls.getMethod("delete", new Class[] {Connection.class}).invoke(obj, new Object[] {conn});
			}
			return lstObjects.size();
		}
		catch (InvocationTargetException e)
		{
			throw error(strClassName, e.getCause());
		}
		catch (Exception e)
		{
			throw error(strClassName, e);
		}
	}

	private static CenBusinessRuleException error(String strClassName, Throwable e)
	{
		return new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod",
			CenBdiLogMonitor.standardMessage("Error deleting " + strClassName + ": " + e, e));
	}
}
