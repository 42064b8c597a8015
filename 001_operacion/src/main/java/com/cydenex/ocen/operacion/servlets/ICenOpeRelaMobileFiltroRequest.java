/*
 * Reads a filter request made of a node id, an optional date range, the indicators ind_todos_tipos
 * and ind_todos_estados, and two repeatable lists of type codes and state ids. A handler creates
 * __CenOpeRelaMobileFiltro__, gives it the user's Session through writeSession, then reads values
 * with the get methods or checks them first with the exists methods. The exists methods catch
 * InvalidRequest and return false. Both date getters convert the stored date to server time using
 * that Session's user id, the reverse of the conversion in Evento.setFecHorApunte.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Each getter may throw InvalidRequest and has a paired exists method that reports presence
 * without throwing.
 */
public interface ICenOpeRelaMobileFiltroRequest extends Request, IValidable
{
	int getListaTiposApunteCount() throws InvalidRequest;
	ListaTiposApunte getListaTiposApunte(int index) throws InvalidRequest;
	boolean existsListaTiposApunte();

	int getListaEstadosCount() throws InvalidRequest;
	ListaEstados getListaEstados(int index) throws InvalidRequest;
	boolean existsListaEstados();

	long getNodo() throws InvalidRequest;
	boolean existsNodo();

	Date getFechaDesde() throws InvalidRequest;
	boolean existsFechaDesde();

	Date getFechaHasta() throws InvalidRequest;
	boolean existsFechaHasta();

	long getIndTodosTipos() throws InvalidRequest;
	boolean existsIndTodosTipos();

	long getIndTodosEstados() throws InvalidRequest;
	boolean existsIndTodosEstados();

	/**
	 * Root structure named CenOpeRelaMobileFiltro. Its simple values sit at offsets 0 to 4 from
	 * nInitialSimpleDefinition, and its lists at 0 (lista_tipos_apunte) and 1 (lista_estados) from
	 * nInitialComplexDefinition.
	 */
	class __CenOpeRelaMobileFiltro__ extends ExchangeStructure3
	{
		private int		nInitialSimpleDefinition;
		private int		nInitialComplexDefinition;
		/**
		 * Each instance keeps its own session. getFechaDesde and getFechaHasta take their user id
		 * from it, so writeSession must run before either date is read.
		 */
		Session	SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};

		protected __CenOpeRelaMobileFiltro__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Only the Long entries pass true as a third argument, and only their getters pass
			// true to readFieldValue; the dates are read with false.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{
				new ExchangeVariable_Long("nodo", "", true),
				new ExchangeVariable_DateTime("fecha_desde", ""),
				new ExchangeVariable_DateTime("fecha_hasta", ""),
				new ExchangeVariable_Long("ind_todos_tipos", "", true),
				new ExchangeVariable_Long("ind_todos_estados", "", true)
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			// Both lists are repeatable themselves, because their public constructors pass true,
			// so the root counts and indexes their instances directly with no wrapper element.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new ListaTiposApunte(), new ListaEstados() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRelaMobileFiltro__()
		{
			this("CenOpeRelaMobileFiltro", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session)
		{
			SESSION = session;
		}

		Session readSession()
		{
			return SESSION;
		}

		public int getListaTiposApunteCount() throws InvalidRequest
		{
			// Counts the lista_tipos_apunte instances; existsListaTiposApunte treats zero as
			// absent.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public ListaTiposApunte getListaTiposApunte(int index) throws InvalidRequest
		{
			return (ListaTiposApunte) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}

		public boolean existsListaTiposApunte()
		{
			try
			{
				return getListaTiposApunteCount() > 0;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public int getListaEstadosCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
		}

		public ListaEstados getListaEstados(int index) throws InvalidRequest
		{
			return (ListaEstados) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(index);
		}

		public boolean existsListaEstados()
		{
			try
			{
				return getListaEstadosCount() > 0;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		/**
		 * A long cannot be null, so existsNodo detects absence only through InvalidRequest, unlike
		 * the date and string checks, which compare with null.
		 */
		public long getNodo() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 0 ], true);
		}

		public boolean existsNodo()
		{
			try
			{
				getNodo();
				return true;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Date getFechaDesde() throws InvalidRequest
		{
			// Reads the raw date, then converts it to server time for the Session user, so the
			// result depends on whichever Session is in place when this is called.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 1 ], false),SESSION.getUser().getId());
		}

		public boolean existsFechaDesde()
		{
			try
			{
				// Calls the converting getter, so it also depends on the session user, and it
				// answers false when the converted date is null.
				return getFechaDesde() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public Date getFechaHasta() throws InvalidRequest
		{
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 2 ], false),SESSION.getUser().getId());
		}

		public boolean existsFechaHasta()
		{
			try
			{
				return getFechaHasta() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public long getIndTodosTipos() throws InvalidRequest
		{
			// Uses the same offset pattern: ind_todos_tipos is entry 3 and ind_todos_estados entry
			// 4 in the constructor's array.
			return (Long) readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 3 ], true);
		}

		public boolean existsIndTodosTipos()
		{
			try
			{
				getIndTodosTipos();
				return true;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public long getIndTodosEstados() throws InvalidRequest
		{
			return (Long) readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 4 ], true);
		}

		public boolean existsIndTodosEstados()
		{
			try
			{
				getIndTodosEstados();
				return true;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

	}

	/**
	 * Repeated element named lista_tipos_apunte with one cod_tipo_apunte string per instance. A
	 * request with three types gives getListaTiposApunteCount() of 3 and valid indices 0 to 2.
	 */
	class ListaTiposApunte extends ExchangeStructure3
	{
		private int		nInitialSimpleDefinition;

		protected ListaTiposApunte(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{
				new ExchangeVariable_String("cod_tipo_apunte", "")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public ListaTiposApunte()
		{
			this("lista_tipos_apunte", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public String getCodTipoApunte() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 0 ], false);
		}

		public boolean existsCodTipoApunte()
		{
			try
			{
				return getCodTipoApunte() != null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
	}

	class ListaEstados extends ExchangeStructure3
	{
		private int		nInitialSimpleDefinition;

		protected ListaEstados(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{
				new ExchangeVariable_Long("id_apunte_estado", "")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public ListaEstados()
		{
			this("lista_estados", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public long getIdApunteEstado() throws InvalidRequest
		{
			// Returns the single id_apunte_estado of this instance; existsIdApunteEstado treats
			// any InvalidRequest as absent.
			return (Long) readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 0 ], true);
		}

		public boolean existsIdApunteEstado()
		{
			try
			{
				getIdApunteEstado();
				return true;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
	}

}
