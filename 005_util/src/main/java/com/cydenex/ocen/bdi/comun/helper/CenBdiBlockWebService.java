package com.cydenex.ocen.bdi.comun.helper;

import java.util.concurrent.Semaphore;

/**
 * Semaforo de las llamadas a servicios web externos: con el semaforo activado, una llamada
 * espera en lock hasta que la anterior haya hecho unlock, en toda la JVM.
 */
public class CenBdiBlockWebService
{
	private static final Semaphore semaphore = new Semaphore(1, true);

	public CenBdiBlockWebService()
	{
	}

	/**
	 * Con bLock, espera a que el servicio quede libre y lo toma.
	 */
	public void lock(boolean bLock)
	{
		if (bLock)
		{
			semaphore.acquireUninterruptibly();
		}
	}

	/**
	 * Con bLock, deja libre el servicio para la siguiente llamada.
	 */
	public void unlock(boolean bLock)
	{
		if (bLock)
		{
			semaphore.release();
		}
	}
}
