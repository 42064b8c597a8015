package com.cydenex.ocen.bdi.comun.domain;

import isf.util.log.Log;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Estado de los demonios en el monitor: en cada ciclo el demonio informa su estado (con la
 * fecha del hecho o la actual) y al arrancar el nodo en que corre.
 */
public class CenBdiMonitorDaemonHelper
{
	private static final String _PREFIX = "[MONITOR] ";
	private static final String _DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private CenBdiMonitorDaemonHelper()
	{
	}

	public static void updateDaemonStatus(String strDaemon, String strMessage, Connection conn)
	{
		updateDaemonStatus(strDaemon, strMessage, new Date(), conn);
	}

	public static void updateDaemonStatus(String strDaemon, String strMessage, Date date, Connection conn)
	{
		Log.getInstance().info(_PREFIX + strDaemon + " [" + new SimpleDateFormat(_DATE_FORMAT).format(date) + "] "
			+ strMessage);
	}

	/**
	 * Informa el nodo (maquina) en que corre el demonio.
	 */
	public static void updateDaemonNode(String strDaemon, Connection conn)
	{
		String strNode;
		try
		{
			strNode = java.net.InetAddress.getLocalHost().getHostName();
		}
		catch (java.net.UnknownHostException e)
		{
			strNode = "localhost";
		}
		Log.getInstance().info(_PREFIX + strDaemon + " running on " + strNode);
	}
}
