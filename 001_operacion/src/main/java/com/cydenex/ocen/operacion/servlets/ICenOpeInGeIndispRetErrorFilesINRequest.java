/*
 * Defines the "CenOpeInGeIndispRetErrorFilesIN" request. Its top-level structure has one child,
 * nodoDatos, which holds two date bounds, fecha_desde and fecha_hasta, and an output directory,
 * dir_salida. Constructors register definitions and keep the start index, getters read at that
 * index plus position, and each exists method maps an InvalidRequest to false. Both date getters
 * convert through CenBdiTimeZoneHelper with the user id of the session that the outer class holds
 * per thread, so writeSession must be called on that thread first.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Decription -> Request
 */
public interface ICenOpeInGeIndispRetErrorFilesINRequest
        extends Request, IValidable
{
	
	public NodoDatos getNodoDatos() throws InvalidRequest;

	public boolean existsNodoDatos();

	/**
	 * Clase base para extender
	 */
	public static class __CenOpeInGeIndispRetErrorFilesIN__
	        extends ExchangeStructure3
	{

		private int nInitialComplexDefinition;

		protected __CenOpeInGeIndispRetErrorFilesIN__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = {
			        new NodoDatos(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Usar esta clase como Request
		 */
		public __CenOpeInGeIndispRetErrorFilesIN__()
		{
			this("CenOpeInGeIndispRetErrorFilesIN", false, false);
			writeArranger(new StructureArrangerNudeImpl2(__CenOpeInGeIndispRetErrorFilesIN__.this));
		}

		/**
		 * Static and inheritable: one session per thread, shared by every instance, and a new
		 * Session when nothing has been written.
		 */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};

		/**
		 * Package-private, and static state despite being an instance method; it sets the user
		 * that the nodoDatos date getters use.
		 */
		void writeSession(Session session)
		{
			THREAD_SESSION.set(session);
		}

		Session readSession()
		{
			return THREAD_SESSION.get();
		}

		public NodoDatos getNodoDatos() throws InvalidRequest
		{
			// Reads only instance 0 of the nodoDatos child.
			return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsNodoDatos()
		{
			try {
				return (getNodoDatos() != null);
			}
			catch (InvalidRequest ir) {
				return false;
			}
		}

	}

	/**
	 * Clase base para extender
	 */
	public static class NodoDatos
	        extends ExchangeStructure3
	{

		/**
		 * Start index of the three simple definitions: fecha_desde at offset 0, fecha_hasta at 1
		 * and dir_salida at 2.
		 */
		private int nInitialSimpleDefinition;

		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] simpleDefinitions = {
			        new ExchangeVariable_DateTime("fecha_desde", ""),
			        new ExchangeVariable_DateTime("fecha_hasta", ""),
			        new ExchangeVariable_String("dir_salida", "", true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		/**
		 * Usar esta clase como Estructura
		 */
		public NodoDatos()
		{
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(NodoDatos.this));
		}

		public Date getFechaDesde() throws InvalidRequest
		{
			// Converted to server time with the user from the session the outer request class
			// holds for the current thread, not from this instance.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false), __CenOpeInGeIndispRetErrorFilesIN__.THREAD_SESSION.get().getUser().getId());
		}

		public boolean existsFechaDesde()
		{
			try {
				return (getFechaDesde() != null);
			}
			catch (InvalidRequest ir) {
				return false;
			}
		}

		public Date getFechaHasta() throws InvalidRequest
		{
			// fecha_hasta, at offset 1, goes through the same conversion as fecha_desde.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), __CenOpeInGeIndispRetErrorFilesIN__.THREAD_SESSION.get().getUser().getId());
		}

		public boolean existsFechaHasta()
		{
			try {
				return (getFechaHasta() != null);
			}
			catch (InvalidRequest ir) {
				return false;
			}
		}

		public String getDirSalida() throws InvalidRequest
		{
			// dir_salida is returned as stored, with no time-zone step.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public boolean existsDirSalida()
		{
			try {
				return (getDirSalida() != null);
			}
			catch (InvalidRequest ir) {
				return false;
			}
		}

	}

}
