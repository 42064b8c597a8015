package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Utilidades comunes del BDI: llamada por nombre a metodos de peticiones y resultados (cuya clase
 * depende de si se usa la version Stax) y valor de una caracteristica de un elemento.
 */
public class CenBdiComunHelper
{
	private static final String _SQL_CARAC =
		"SELECT V.VALOR_CARACTERISTICA FROM CENBDE_ELEMENTOS E, CENBDE_VALOR_CARAC_TIPO V, CENBDE_TIPO_RESTO R "
		+ "WHERE E.ID_SECUENCIAL_ELEMENTOS = ? AND V.ID_SECUENCIAL_INVENTARIO = E.ID_SECUENCIAL_INVENTARIO "
		+ "AND R.ID_TIPO_RESTO = V.ID_TIPO_RESTO AND R.COD_CARACTERISTICA = ?";

	private CenBdiComunHelper()
	{
	}

	/**
	 * Llama al metodo publico de la clase con ese nombre cuyos parametros admiten los argumentos
	 * (null es sin argumentos) sobre el objeto y devuelve su resultado.
	 */
	public static Object callMethod(Object target, Class cls, String strMethod, Object[] args)
		throws CenBusinessRuleException
	{
		Object[] params = args == null ? new Object[0] : args;
		Method[] methods = cls.getMethods();
		for (int i = 0; i < methods.length; i++)
		{
			if (methods[i].getName().equals(strMethod) && accepts(methods[i].getParameterTypes(), params))
			{
				return invoke(methods[i], target, params);
			}
		}
		throw error(cls.getName() + "." + strMethod, new NoSuchMethodException(strMethod));
	}

	/**
	 * Llama al metodo publico de la clase con ese nombre y esos tipos de parametros (null es sin
	 * parametros).
	 */
	public static Object callMethod(Object target, Class cls, String strMethod, Object[] args, Class[] types)
		throws CenBusinessRuleException
	{
		try
		{
			Method method = cls.getMethod(strMethod, types == null ? new Class[0] : types);
			return invoke(method, target, args == null ? new Object[0] : args);
		}
		catch (NoSuchMethodException e)
		{
			throw error(cls.getName() + "." + strMethod, e);
		}
	}

	/**
	 * Llama en orden a los metodos de la lista, cada uno con su lista de argumentos (Object[]).
	 */
	public static void callMethod(Object target, Class cls, Vector vMethods, Vector vArgs)
		throws CenBusinessRuleException
	{
		for (int i = 0; i < vMethods.size(); i++)
		{
			callMethod(target, cls, (String) vMethods.get(i), (Object[]) vArgs.get(i));
		}
	}

	/**
	 * Valor de la caracteristica (COD_CARACTERISTICA) del inventario del elemento, o null.
	 */
	public static String getValorCaracteristica(CenRqHeaderData header, long lIdElement, String strCodCaracteristica)
		throws CenBusinessRuleException
	{
		try
		{
			PreparedStatement ps = header.getConn().prepareStatement(_SQL_CARAC);
			try
			{
				ps.setLong(1, lIdElement);
				ps.setString(2, strCodCaracteristica);
				ResultSet rs = ps.executeQuery();
				String strValue = rs.next() ? rs.getString(1) : null;
				rs.close();
				return strValue;
			}
			finally
			{
				ps.close();
			}
		}
		catch (SQLException e)
		{
			throw error("characteristic " + strCodCaracteristica + " of " + lIdElement, e);
		}
	}

	private static boolean accepts(Class[] types, Object[] args)
	{
		if (types.length != args.length)
		{
			return false;
		}
		for (int i = 0; i < types.length; i++)
		{
			if (args[i] != null && !wrapper(types[i]).isInstance(args[i]))
			{
				return false;
			}
		}
		return true;
	}

	private static Class wrapper(Class type)
	{
		if (!type.isPrimitive())
			return type;
		if (type == long.class)
			return Long.class;
		if (type == int.class)
			return Integer.class;
		if (type == boolean.class)
			return Boolean.class;
		if (type == double.class)
			return Double.class;
		if (type == float.class)
			return Float.class;
		if (type == short.class)
			return Short.class;
		if (type == byte.class)
			return Byte.class;
		return Character.class;
	}

	private static Object invoke(Method method, Object target, Object[] args) throws CenBusinessRuleException
	{
		try
		{
			return method.invoke(target, args);
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof CenBusinessRuleException)
			{
				throw (CenBusinessRuleException) e.getCause();
			}
			throw error(method.getName(), e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw error(method.getName(), e);
		}
	}

	private static CenBusinessRuleException error(String strWhat, Throwable e)
	{
		return new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod",
			CenBdiLogMonitor.standardMessage("Error calling " + strWhat + ": " + e, e));
	}
}
