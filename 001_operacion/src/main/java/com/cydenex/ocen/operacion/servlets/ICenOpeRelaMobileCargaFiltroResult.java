/*
 * Builds the response for a filter form: a root structure with six simple values and three nested
 * lists, and each list holds repeatable elements. A caller builds ListaEventosValidar, ListaTipos
 * and ListaEstados by adding Evento, Tipo and Estado instances, then attaches each list to a
 * __CenOpeRelaMobileCargaFiltro__ root through its setter. Every setter writes one value into the
 * definition at a stored base position plus a fixed offset, then calls the matching update method
 * for that same definition. The root's per-thread Session must be written on the calling thread
 * before any Evento date is set, because that setter converts the date using the session user's
 * id.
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
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * The nested __CenOpeRelaMobileCargaFiltro__ class has methods with these same signatures, and
 * they write into its definitions.
 */
public interface ICenOpeRelaMobileCargaFiltroResult extends Result, IValidable
{
	void setListaEventosValidar (ListaEventosValidar myListaEventosValidar) throws InvalidResult;
	void setListaTipos (ListaTipos myListaTipos) throws InvalidResult;
	void setListaEstados (ListaEstados myListaEstados) throws InvalidResult;
	void setDesNodo (String myDesNodo) throws InvalidResult;
	void setFechaDesde (Date myFechaDesde) throws InvalidResult;
	void setFechaHasta (Date myFechaHasta) throws InvalidResult;
	void setMostrarPopup (long myMostrarPopup) throws InvalidResult;
	void setNumMaxRegistrosValidar (long myNumMaxRegistrosValidar) throws InvalidResult;
	void setNumRegistrosValidar (long myNumRegistrosValidar) throws InvalidResult;

	/**
	 * Root structure named CenOpeRelaMobileCargaFiltro, neither repeatable nor mandatory. Its
	 * simple values sit at offsets 0 to 5 from nInitialSimpleDefinition, in the order the
	 * constructor declares them, and its lists sit at offsets 0 to 2 from
	 * nInitialComplexDefinition.
	 */
	class __CenOpeRelaMobileCargaFiltro__ extends ExchangeStructure3
	{
		/**
		 * Position returned by appendSimpleDefinitions. Each simple setter adds its fixed offset
		 * to it, so setDesNodo uses +0 and setNumRegistrosValidar uses +5.
		 */
		private int	nInitialSimpleDefinition;
		/**
		 * Position returned by appendComplexDefinitions: +0 is lista_eventos_validar, +1
		 * lista_tipos and +2 lista_estados, matching the array order in the constructor.
		 */
		private int	nInitialComplexDefinition;

		/**
		 * This field is static but held per thread, so each thread has its own Session.
		 * writeSession replaces the calling thread's one, and Evento.setFecHorApunte reads its user id
		 * from here.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
		{
			// Runs on a thread's first get when nothing was set or inherited, and gives that
			// thread a new Session instead of null.
			protected Session initialValue()
			{
				return new Session();
			}
		};

		/**
		 * Declares the definitions but installs no arranger; the public constructor adds one after
		 * this returns.
		 */
		protected __CenOpeRelaMobileCargaFiltro__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			// The order of this array fixes each setter's offset, so inserting or reordering an
			// entry means renumbering every setter that follows it. The mostrar_popup description
			// states that 1 shows the popup and 0 does not.
			ExchangeVariable[] simpleDefinitions =  new ExchangeVariable[]
			{
				new ExchangeVariable_String("des_nodo", ""),
				new ExchangeVariable_DateTime("fecha_desde", ""),
				new ExchangeVariable_DateTime("fecha_hasta", ""),
				new ExchangeVariable_Long("mostrar_popup", "1- Muestra popup, 0- No se muestra"),
				new ExchangeVariable_Long("num_max_registros_validar", ""),
				new ExchangeVariable_Long("num_registros_validar", "")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			// Each list is built with its public constructor, so it is non-repeatable and already
			// has its own arranger.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new ListaEventosValidar(), new ListaTipos(), new ListaEstados() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRelaMobileCargaFiltro__()
		{
			this("CenOpeRelaMobileCargaFiltro", false, false);
			// The arranger is created only after the protected constructor has appended all
			// definitions, so it is built over the complete structure.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Sets the Session for the calling thread only, and other threads keep their own. Because
		 * SESSION is static, calling writeSession on any root instance changes it for that thread,
		 * and threads started afterwards from this one inherit it through the
		 * InheritableThreadLocal.
		 */
		void writeSession(Session session)
		{
			SESSION.set(session);
		}

		Session readSession()
		{
			return SESSION.get();
		}

		/**
		 * lista_eventos_validar is non-repeatable, so the list is stored through writeOnlyInstance
		 * as its single instance instead of being added. setListaTipos and setListaEstados work
		 * the same way.
		 */
		public void setListaEventosValidar (ListaEventosValidar myListaEventosValidar) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListaEventosValidar);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void setListaTipos (ListaTipos myListaTipos) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myListaTipos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		public void setListaEstados (ListaEstados myListaEstados) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myListaEstados);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}

		public void setDesNodo (String myDesNodo) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myDesNodo);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setFechaDesde (Date myFechaDesde) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myFechaDesde);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		public void setFechaHasta (Date myFechaHasta) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myFechaHasta);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}

		/**
		 * The primitive is boxed because writeFieldValueObj takes an object. By the declared
		 * description, pass 1 to show the popup and 0 to hide it.
		 */
		public void setMostrarPopup (long myMostrarPopup) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Long(myMostrarPopup));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}

		public void setNumMaxRegistrosValidar (long myNumMaxRegistrosValidar) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myNumMaxRegistrosValidar));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
		}

		public void setNumRegistrosValidar (long myNumRegistrosValidar) throws InvalidResult
		{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Long(myNumRegistrosValidar));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
		}
	}

	/**
	 * List wrapper named lista_eventos_validar. Its only child definition is the repeatable
	 * Evento, so one list carries any number of events.
	 */
	class ListaEventosValidar extends ExchangeStructure3
	{
		private int	nInitialComplexDefinition;

		protected ListaEventosValidar(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Evento() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListaEventosValidar()
		{
			this("lista_eventos_validar", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void addEvento(Evento myEvento) throws InvalidResult
		{
			// Appends another instance to the repeatable Evento definition at offset 0, then
			// updates that same definition.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myEvento);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * index selects which Evento instance to drop from the repetition at offset 0.
		 */
		public void removeEvento(int index) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * One event row, named evento and repeatable. Its sixteen fields are appended in declared
		 * order, and each setter relies on that position: setFecHorApunte, for example, writes
		 * nInitialField + 9, the tenth entry, fec_hor_apunte.
		 */
		public static class Evento extends ExchangeStructure3
		{
			private int	nInitialField;

			protected Evento(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);

				// Entries map to the setters below by position, so setIninAsoc at +14 only reaches
				// inin_asoc while inin_asoc stays the fifteenth entry.
				ExchangeVariable[] fields =  new ExchangeVariable[]
				{
					new ExchangeVariable_Long("cod_equipo", ""),
					new ExchangeVariable_String("cod_equipo_afectado", ""),
					new ExchangeVariable_Long("cod_instalacion", ""),
					new ExchangeVariable_String("cod_tipo_apunte", ""),
					new ExchangeVariable_String("des_apunte", ""),
					new ExchangeVariable_String("des_descripcion", ""),
					new ExchangeVariable_String("des_equipo_afectado", ""),
					new ExchangeVariable_String("des_instalacion", ""),
					new ExchangeVariable_Long("envio_dg", ""),
					new ExchangeVariable_DateTime("fec_hor_apunte", ""),
					new ExchangeVariable_Long("grupo_sms", ""),
					new ExchangeVariable_Long("id_rela_apuntes", ""),
					new ExchangeVariable_Long("id_rela_ev_act", ""),
					new ExchangeVariable_Long("ind_sms", ""),
					new ExchangeVariable_Long("inin_asoc", ""),
					new ExchangeVariable_Long("optimist_lock", "")
				};
				nInitialField = appendFields(fields);
			}

			public Evento()
			{
				this("evento", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setCodEquipo(long myCodEquipo) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 0 ], new Long(myCodEquipo));
				updateField(fields[ nInitialField + 0 ]);
			}

			public void setCodEquipoAfectado(String myCodEquipoAfectado) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 1 ], myCodEquipoAfectado);
				updateField(fields[ nInitialField + 1 ]);
			}

			public void setCodInstalacion(long myCodInstalacion) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 2 ], new Long(myCodInstalacion));
				updateField(fields[ nInitialField + 2 ]);
			}

			public void setCodTipoApunte(String myCodTipoApunte) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 3 ], myCodTipoApunte);
				updateField(fields[ nInitialField + 3 ]);
			}

			public void setDesApunte(String myDesApunte) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 4 ], myDesApunte);
				updateField(fields[ nInitialField + 4 ]);
			}

			public void setDesDescripcion(String myDesDescripcion) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 5 ], myDesDescripcion);
				updateField(fields[ nInitialField + 5 ]);
			}

			public void setDesEquipoAfectado(String myDesEquipoAfectado) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 6 ], myDesEquipoAfectado);
				updateField(fields[ nInitialField + 6 ]);
			}

			public void setDesInstalacion(String myDesInstalacion) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 7 ], myDesInstalacion);
				updateField(fields[ nInitialField + 7 ]);
			}

			public void setEnvioDg(long myEnvioDg) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 8 ], new Long(myEnvioDg));
				updateField(fields[ nInitialField + 8 ]);
			}

			public void setFecHorApunte(Date myFecHorApunte) throws InvalidResult
			{
				// Converts the date to client time using the user id of the Session held by the
				// current thread. writeSession must therefore have run on this thread, or on the
				// thread that started it, before this call. The request's date getters do the
				// reverse with convertToServerDate.
				myFecHorApunte=CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecHorApunte, __CenOpeRelaMobileCargaFiltro__.SESSION.get().getUser().getId());
				writeFieldValueObj(fields[ nInitialField + 9 ], myFecHorApunte);
				updateField(fields[ nInitialField + 9 ]);
			}

			public void setGrupoSms(long myGrupoSms) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 10 ], new Long(myGrupoSms));
				updateField(fields[ nInitialField + 10 ]);
			}

			public void setIdRelaApuntes(long myIdRelaApuntes) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 11 ], new Long(myIdRelaApuntes));
				updateField(fields[ nInitialField + 11 ]);
			}

			public void setIdRelaEvAct(long myIdRelaEvAct) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 12 ], new Long(myIdRelaEvAct));
				updateField(fields[ nInitialField + 12 ]);
			}

			public void setIndSms(long myIndSms) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 13 ], new Long(myIndSms));
				updateField(fields[ nInitialField + 13 ]);
			}

			public void setIninAsoc(long myIninAsoc) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 14 ], new Long(myIninAsoc));
				updateField(fields[ nInitialField + 14 ]);
			}

			public void setOptimistLock(long myOptimistLock) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 15 ], new Long(myOptimistLock));
				updateField(fields[ nInitialField + 15 ]);
			}
		}
	}

	/**
	 * List wrapper named lista_tipos holding repeatable Tipo entries, filled with addTipo and
	 * trimmed with removeTipo in the same way as the event list.
	 */
	class ListaTipos extends ExchangeStructure3
	{
		private int	nInitialComplexDefinition;

		protected ListaTipos(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Tipo() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListaTipos()
		{
			this("lista_tipos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void addTipo(Tipo myTipo) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myTipo);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeTipo(int index) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * One type entry, named tipo and repeatable: setCodTipo writes offset 0 (cod_tipo) and
		 * setDesTipo writes offset 1 (des_tipo).
		 */
		public static class Tipo extends ExchangeStructure3
		{
			private int	nInitialField;

			protected Tipo(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] fields =  new ExchangeVariable[]
				{
					new ExchangeVariable_String("cod_tipo", ""),
					new ExchangeVariable_String("des_tipo", "")
				};
				nInitialField = appendFields(fields);
			}

			public Tipo()
			{
				this("tipo", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setCodTipo(String myCodTipo) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 0 ], myCodTipo);
				updateField(fields[ nInitialField + 0 ]);
			}

			public void setDesTipo(String myDesTipo) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 1 ], myDesTipo);
				updateField(fields[ nInitialField + 1 ]);
			}
		}
	}

	/**
	 * List wrapper named lista_estados holding repeatable Estado entries. It is a separate type
	 * from the request's ListaEstados, which carries only an id.
	 */
	class ListaEstados extends ExchangeStructure3
	{
		private int	nInitialComplexDefinition;

		protected ListaEstados(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new Estado() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListaEstados()
		{
			this("lista_estados", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void addEstado(Estado myEstado) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myEstado);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeEstado(int index) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * One state entry, named estado and repeatable: setDesApunteEstado writes offset 0 and
		 * setIdApunteEstado offset 1, matching the field array.
		 */
		public static class Estado extends ExchangeStructure3
		{
			private int	nInitialField;

			protected Estado(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] fields =  new ExchangeVariable[]
				{
					new ExchangeVariable_String("des_apunte_estado", ""),
					new ExchangeVariable_Long("id_apunte_estado", "")
				};
				nInitialField = appendFields(fields);
			}

			public Estado()
			{
				this("estado", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setDesApunteEstado(String myDesApunteEstado) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 0 ], myDesApunteEstado);
				updateField(fields[ nInitialField + 0 ]);
			}

			public void setIdApunteEstado(long myIdApunteEstado) throws InvalidResult
			{
				writeFieldValueObj(fields[ nInitialField + 1 ], new Long(myIdApunteEstado));
				updateField(fields[ nInitialField + 1 ]);
			}
		}
	}

}
