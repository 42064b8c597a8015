/*
 * Defines the result of saving an incident as four output values, with a nested ExchangeStructure3
 * that stores them. Its constructor registers idInciIncidencia, optimistLock, version and codigo
 * at offsets 0 to 3 from the returned base index. Each setter writes its value there and then
 * updates the structure. The session is kept per thread rather than per instance.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeInciIncidenciasResult extends Result, IValidable
{

	public void setIdInciIncidencia(long myIdInciIncidencia) throws InvalidResult;

	public void setOptimistLock(long myOptimistLock) throws InvalidResult;

	public void setVersion(String myVersion) throws InvalidResult;

	public void setCodigo(String myCodigo) throws InvalidResult;

	class __CenOpeInciIncidencias__ extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;

		/**
		 * Static and inheritable: all instances on a thread share one session, and a thread
		 * created after a set starts with its parent's value. A thread with nothing set gets a new
		 * Session on its first read.
		 */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>()
		{

			protected Session initialValue()
			{
				return new Session();
			}
		};

		protected __CenOpeInciIncidencias__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable simpleDefinitions[] = { new ExchangeVariable_Long("idInciIncidencia", ""),
					new ExchangeVariable_Long("optimistLock", ""), new ExchangeVariable_String("version", ""),
					new ExchangeVariable_String("codigo", "") };
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeInciIncidencias__()
		{
			this("CenOpeInciIncidencias", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Replaces the session for the calling thread only, which changes what every instance on
		 * that thread reads.
		 */
		void writeSession(Session session)
		{
			THREAD_SESSION.set(session);
		}

		Session readSession()
		{
			return THREAD_SESSION.get();
		}

		public void setIdInciIncidencia(long myIdInciIncidencia) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdInciIncidencia));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(long myOptimistLock) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myOptimistLock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		/**
		 * String values are passed to writeFieldValueObj as given, without the boxing the long
		 * setters do.
		 */
		public void setVersion(String myVersion) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myVersion);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}

		public void setCodigo(String myCodigo) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myCodigo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}

	}

}
