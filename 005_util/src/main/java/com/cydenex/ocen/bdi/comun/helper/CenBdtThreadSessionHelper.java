package com.cydenex.ocen.bdi.comun.helper;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.util.log.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Seguimiento de los procesos lanzados en segundo plano desde un servicio: el proceso se
 * registra por clave y tipo al empezar (resultado 0, en curso), deja su resultado al acabar
 * (1 correcto, 0 con el mensaje del error) y el servicio consulta el resultado y borra el
 * registro. Un proceso en curso cuyo hilo ya no vive da -1 (caido) para que se relance.
 */
public class CenBdtThreadSessionHelper
{
	/** Proceso caido: registrado en curso pero su hilo ya no existe */
	public static final long _RESULT_DOWN = -1;

	private static final Map threads = new HashMap();

	private static class ThreadSession
	{
		Thread thread;
		long result;
		String message;
	}

	private CenBdtThreadSessionHelper()
	{
	}

	/**
	 * Registra el proceso del hilo actual en curso.
	 */
	public static void insertThread(CenRqHeaderData header, String strKey, String strType)
		throws CenBusinessRuleException
	{
		ThreadSession session = new ThreadSession();
		session.thread = Thread.currentThread();
		synchronized (threads)
		{
			threads.put(key(strKey, strType), session);
		}
	}

	/**
	 * Deja el resultado y el mensaje del proceso (lo registra si no lo estaba).
	 */
	public static void updateThread(CenRqHeaderData header, String strKey, Long lResult, String strMessage,
		String strType) throws CenBusinessRuleException
	{
		synchronized (threads)
		{
			ThreadSession session = (ThreadSession) threads.get(key(strKey, strType));
			if (session == null)
			{
				session = new ThreadSession();
				threads.put(key(strKey, strType), session);
			}
			session.thread = Thread.currentThread();
			session.result = lResult.longValue();
			session.message = strMessage;
		}
		Log.getInstance().trace("Thread " + strType + " " + strKey + ": " + lResult + " " + strMessage);
	}

	public static boolean getExistThread(CenRqHeaderData header, String strKey, String strType)
		throws CenBusinessRuleException
	{
		synchronized (threads)
		{
			return threads.containsKey(key(strKey, strType));
		}
	}

	/**
	 * Resultado del proceso: 1 correcto, 0 en curso o con error, -1 caido.
	 */
	public static long obtenerResultado(CenRqHeaderData header, String strKey, String strType)
		throws CenBusinessRuleException
	{
		synchronized (threads)
		{
			ThreadSession session = (ThreadSession) threads.get(key(strKey, strType));
			if (session == null)
			{
				throw new CenBusinessRuleException(-100, "ThreadNotFound", "No process " + strType + " " + strKey);
			}
			if (session.result == 0 && session.message == null && session.thread != null
				&& !session.thread.isAlive())
			{
				return _RESULT_DOWN;
			}
			return session.result;
		}
	}

	public static void deleteThread(CenRqHeaderData header, String strKey, String strType)
		throws CenBusinessRuleException
	{
		synchronized (threads)
		{
			threads.remove(key(strKey, strType));
		}
	}

	private static String key(String strKey, String strType)
	{
		return strType + "|" + strKey;
	}
}
