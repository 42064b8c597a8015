package com.cydenex.ocen.bdi.comun.domain;

import isf.util.log.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Monitor de ejecucion de los procesos batch y demonios. Cada hilo abre su ejecucion con
 * initExecution, informa los errores por tipo (datos, negocio, parametros, criticos) y la cierra
 * con endExecutionOK o endExecutionNOK. Cada aviso queda en el log con el proceso (los criticos
 * como error), y el cierre con la duracion y el numero de errores informados. Con el indicador
 * bLog el aviso se escribe ademas como error del log general.
 */
public class CenBdiLogMonitor
{
	private static final String _PREFIX = "[MONITOR] ";

	private static final String _DATA_ERROR = "DATA ERROR";
	private static final String _BUSINESS_ERROR = "BUSINESS ERROR";
	private static final String _CRITICAL_ERROR = "CRITICAL ERROR";
	private static final String _PARAM_ERROR = "PARAM ERROR";

	// Paquete de las clases propias, para localizar la linea del error
	private static final String _OCEN_PACKAGE = "com.cydenex.ocen.";

	private static final String _SQL_ENABLE = "SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = ?";

	/** Ejecucion en curso del hilo */
	private static final ThreadLocal execution = new ThreadLocal();

	private static class Execution
	{
		String process;
		long start;
		int errors;
	}

	private CenBdiLogMonitor()
	{
	}

	/**
	 * Abre la ejecucion monitorizada del proceso en el hilo actual.
	 */
	public static void initExecution(String strProcess)
	{
		Execution exec = new Execution();
		exec.process = strProcess;
		exec.start = System.currentTimeMillis();
		execution.set(exec);
		Log.getInstance().info(_PREFIX + strProcess + " INIT");
	}

	/**
	 * Cierra la ejecucion como correcta.
	 */
	public static void endExecutionOK()
	{
		endExecution("END OK", null);
	}

	/**
	 * Cierra la ejecucion como fallida con el texto dado.
	 */
	public static void endExecutionNOK(String strMessage)
	{
		endExecution("END NOK", strMessage);
	}

	public static void dataError(String strMessage)
	{
		notify(_DATA_ERROR, strMessage, false);
	}

	public static void dataError(String strMessage, boolean bLog)
	{
		notify(_DATA_ERROR, strMessage, bLog);
	}

	public static void businessError(String strMessage)
	{
		notify(_BUSINESS_ERROR, strMessage, false);
	}

	public static void businessError(String strMessage, boolean bLog)
	{
		notify(_BUSINESS_ERROR, strMessage, bLog);
	}

	public static void criticalError(String strMessage)
	{
		notify(_CRITICAL_ERROR, strMessage, false);
	}

	public static void criticalError(String strMessage, boolean bLog)
	{
		notify(_CRITICAL_ERROR, strMessage, bLog);
	}

	public static void paramError(String strMessage)
	{
		notify(_PARAM_ERROR, strMessage, false);
	}

	public static void paramError(String strMessage, boolean bLog)
	{
		notify(_PARAM_ERROR, strMessage, bLog);
	}

	/**
	 * Texto del mensaje seguido de la primera linea de la pila que pertenece a las clases propias.
	 */
	public static String standardMessage(String strMessage, Throwable e)
	{
		return strMessage + " [" + getFirstOcenErrorLine(e) + "]";
	}

	/**
	 * Primera linea de la pila de la excepcion (o de sus causas) en una clase propia; si no hay
	 * ninguna, la primera linea de la pila o, sin pila, la propia excepcion.
	 */
	public static String getFirstOcenErrorLine(Throwable e)
	{
		if (e == null)
		{
			return "";
		}
		for (Throwable t = e; t != null; t = t.getCause())
		{
			StackTraceElement[] stack = t.getStackTrace();
			for (int i = 0; i < stack.length; i++)
			{
				if (stack[i].getClassName().startsWith(_OCEN_PACKAGE))
				{
					return stack[i].toString();
				}
			}
		}
		StackTraceElement[] stack = e.getStackTrace();
		return stack.length > 0 ? stack[0].toString() : e.toString();
	}

	/**
	 * Indica si el proceso puede ejecutarse: lo impide una constante global con su nombre y valor
	 * false o 0; sin constante el proceso esta habilitado.
	 */
	public static boolean getEnableExecution(Connection conn, String strProcess) throws SQLException
	{
		boolean bEnable = true;
		PreparedStatement ps = conn.prepareStatement(_SQL_ENABLE);
		try
		{
			ps.setString(1, strProcess);
			ResultSet rs = ps.executeQuery();
			if (rs.next())
			{
				String strValue = rs.getString(1);
				bEnable = !("false".equalsIgnoreCase(strValue) || "0".equals(strValue));
			}
			rs.close();
		}
		finally
		{
			ps.close();
		}
		if (!bEnable)
		{
			Log.getInstance().info(_PREFIX + strProcess + " DISABLED");
		}
		return bEnable;
	}

	private static void notify(String strType, String strMessage, boolean bLog)
	{
		Execution exec = (Execution) execution.get();
		String strProcess = "";
		if (exec != null)
		{
			exec.errors++;
			strProcess = exec.process + " ";
		}
		if (strType == _CRITICAL_ERROR)
			Log.getInstance().error(_PREFIX + strProcess + strType + ": " + strMessage);
		else
			Log.getInstance().warning(_PREFIX + strProcess + strType + ": " + strMessage);
		if (bLog)
		{
			Log.getInstance().error(strType + ": " + strMessage);
		}
	}

	private static void endExecution(String strState, String strMessage)
	{
		Execution exec = (Execution) execution.get();
		execution.remove();
		StringBuffer sb = new StringBuffer(_PREFIX);
		if (exec != null)
		{
			sb.append(exec.process).append(' ');
		}
		sb.append(strState);
		if (exec != null)
		{
			sb.append(" (").append(System.currentTimeMillis() - exec.start).append(" ms, ")
				.append(exec.errors).append(" errors)");
		}
		if (strMessage != null)
		{
			sb.append(": ").append(strMessage);
		}
		Log.getInstance().info(sb.toString());
	}
}
