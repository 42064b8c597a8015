package com.cydenex.ocen.util;

import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * Registro de objetos bloqueados durante un tiempo determinado.
 * No permite bloquear objetos con parametros incorrectos.
 */
public class CenBlockObject 
{
	private static CenBlockObject blockObject = new CenBlockObject();

	private Hashtable htBlockObjects;

	/* constantes */
	public final static int _ALTA = 1;
	public final static int _BAJA = 2;

	private CenBlockObject()
	{
		this.htBlockObjects = new Hashtable();
	}

	public static CenBlockObject getInstance()
	{
		return blockObject;
	}
	
	public synchronized boolean blockObject (int iOpcion, String nameObject,long mSeconds, ResourceBundle resource) throws BusinessRuleException
	{
		long lMilliseconds = 0;
		switch (iOpcion)
		{
			case _ALTA:
				if ((nameObject == null) || nameObject.equals("") || (mSeconds <= 0))
					throw new BusinessRuleException (((CenOpeResourceBundle)resource).getString("InvalidParametersToBlock"), -100);
					lMilliseconds = updateTimeLive(nameObject);
					if(lMilliseconds <= 0)
						throw new BusinessRuleException (((CenOpeResourceBundle)resource).getString("BlockedObject"), -100);
					htBlockObjects.put(nameObject, new Long (lMilliseconds + mSeconds));
				break;
			case _BAJA:
				/* Si son nulos o vacios no hacemos nada */
				if ((nameObject == null) || nameObject.equals(""))
					return true;
				htBlockObjects.remove(nameObject);
				break;			
		}
		return true;
	}

	/* metodo que realiza el lock of the object */
	private long updateTimeLive(String nameObject) throws BusinessRuleException 
	{
		Long lBlock = null;
		long lTime = 0;
		Date dDateNow = new Date();
		long lTiMeNow = dDateNow.getTime();

		lBlock = (Long)htBlockObjects.get(nameObject);
		if (lBlock != null)
		{
			lTime = lBlock.longValue();
			if (lTime <= lTiMeNow) /* significa que el tiempo expiro, hay que reiniciar el contador */
			{
				htBlockObjects.remove(nameObject);
				lTime = lTiMeNow;
			}
			else
				lTime = 0;
		}
		else
			lTime = lTiMeNow;
		
		return lTime;
	}

	/**
		Este metodo devuelve los objetos bloqueados.
	*/
	public ArrayList getBlockObjects()
	{
		ArrayList arReturn = new ArrayList();
		Enumeration e = htBlockObjects.keys();
		while (e.hasMoreElements())
			arReturn.add(e.nextElement());
		return arReturn;
	}
}
