/*
 * Declares a request contract and its implementation as nested exchange structures. The root holds
 * one Data structure, which holds seventeen scalar fields and a repeatable list of value/date
 * entries. Each constructor registers its field definitions in a fixed order, and each getter
 * reads a field back at the start index returned by registration plus a fixed offset. Every getter
 * has an exists companion that reports false when the value is null or the read throws
 * InvalidRequest. The two Data date getters convert to server time using the user id from a
 * per-thread session, so that session must be set on the reading thread first.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.Session;

public interface ICenOpeVertiNewRequest extends isf.servlets.Request, isf.servlets.IValidable
{

	/**
	 * Returns the single Data instance of the request, or throws InvalidRequest when the framework
	 * cannot read it.
	 */
	public Data getData ()
		throws isf.servlets.InvalidRequest;
	
	public boolean existsData ();


	/**
	 * Root structure named "CenOpeVertiNew", neither repeatable nor mandatory, with Data as its
	 * only complex child.
	 */
	static class __CenOpeVertiNew__ extends isf.servlets.ExchangeStructure3
	{

		/**
		 * Start index returned when Data was appended as a complex definition; getData reads the
		 * slot at this index plus zero.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * Held per thread; the override makes initialValue return a fresh Session.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session> () {
		
			// A thread that reads SESSION before any set gets a new Session from here. Child
			// threads created later start with their parent's value because the holder is an
			// InheritableThreadLocal.
			protected Session initialValue () {
				return new Session ();
			}
			
		};
	
		protected __CenOpeVertiNew__ (String strName, boolean bRepeatable, boolean bMandatory)
		{
			super (strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = {
				new Data ()
			};
			// Keeps the index that appendComplexDefinitions returns, since Data's slot is not
			// assumed to be zero.
			nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
		}
		
		public __CenOpeVertiNew__ ()
		{
			this ("CenOpeVertiNew", false, false);
			// The arranger is installed only after the delegated constructor has registered all
			// definitions.
			writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
		}
		
		void writeSession (Session session)
		{
			// SESSION is held per thread, so this replaces the calling thread's session for every
			// instance and for the date getters in Data, not just for this request.
			SESSION.set(session);
		}
		
		/**
		 * Returns the calling thread's session, creating one through initialValue if none was set.
		 */
		Session readSession ()
		{
			return SESSION.get();
		}

		/**
		 * Reads instance 0 of the Data slot; Data is not repeatable, so the first instance is the
		 * only one expected.
		 */
		public Data getData ()
			throws isf.servlets.InvalidRequest
		{
			return
				(Data)
				readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (0);
		}
		
		/**
		 * Returns false both when Data is absent and when reading it throws, so callers cannot
		 * tell the two cases apart.
		 */
		public boolean existsData ()
			{
				try {
					return getData () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}
		

	}

	/**
	 * Structure named "Data", not repeatable but mandatory, holding the scalar fields and the
	 * ValuesSpill list.
	 */
	static class Data extends isf.servlets.ExchangeStructure3
	{

		/**
		 * Start indices returned by the two append calls; each getter adds its fixed offset to one
		 * of them.
		 */
		private int nInitialSimpleDefinition, nInitialComplexDefinition;
	
		protected Data (String strName, boolean bRepeatable, boolean bMandatory)
		{
			super (strName, bRepeatable, bMandatory);
			// The order of this array fixes each getter's offset: cod_element_ori is at +0 and
			// id_dege at +16. Inserting or reordering an entry shifts every later offset, so the
			// getters must be changed with it.
			ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_String ("cod_element_ori", "id sequential element of origin report", true),
				new isf.servlets.ExchangeVariable_String ("cod_node_pow_station", "id sequential power station", true),
				new isf.servlets.ExchangeVariable_String ("cod_element_cen", "id sequential element of power station report"),
				new isf.servlets.ExchangeVariable_DateTime ("date_start", "Init date", true),
				new isf.servlets.ExchangeVariable_DateTime ("date_end", "End date", true),
				new isf.servlets.ExchangeVariable_String ("cod_cause", "cause", true),
				new isf.servlets.ExchangeVariable_String ("cod_unit", "unit", true),
				new isf.servlets.ExchangeVariable_String ("cod_state", "state", true),
				new isf.servlets.ExchangeVariable_String ("cod_function", "cod of funct."),
				new isf.servlets.ExchangeVariable_Long ("id_incidence", "Generation Incidence"),
				new isf.servlets.ExchangeVariable_Long ("id_anomaly", "Internal Incidence"),
				new isf.servlets.ExchangeVariable_Long ("id_event", "Id of Event"),
				new isf.servlets.ExchangeVariable_Long ("id_deriv", "id_secuencial_elemento de la derivacion"),
				new isf.servlets.ExchangeVariable_Long ("id_ind_inst", "Id_ind_inst"),
			    new isf.servlets.ExchangeVariable_Double ("energia_perdida_prevista", "Valor de energia perdida prevista"),
			    new ExchangeVariable_String("id_tipo_causa", "Identificador del tipo de causa"),
				new ExchangeVariable_Long("id_dege", "Descargo de Generacion")
				
			};
			// The getters index the inherited simpleDefinitions field, not this local array, which
			// goes out of scope when the constructor ends.
			nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
			ExchangeStructure[] complexDefinitions = {
				new ValuesSpill ()
			};
			nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
		}
		
		public Data ()
		{
			this ("Data", false, true);
			writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
		}

		/**
		 * Counts the repeated values_spill entries; valid indexes for getValuesSpill run from 0 to
		 * this count minus one.
		 */
		public int getValuesSpillCount ()
			throws isf.servlets.InvalidRequest
		{
			return readFinalStructureForRead (nInitialComplexDefinition + 0).readInstanceCount ();
		}

		/**
		 * Reads the n-th ValuesSpill instance from the single complex slot registered in the
		 * constructor.
		 */
		public ValuesSpill getValuesSpill (int n)
			throws isf.servlets.InvalidRequest
		{
			return
				(ValuesSpill)
				readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (n);
		}
		
		/**
		 * Reports whether at least one spill entry exists, and treats a read error as none.
		 */
		public boolean existsValuesSpill ()
			{
				try {
					return getValuesSpillCount () > 0;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}
		
		/**
		 * Reads the first registered field and casts it to String; the cast matches the
		 * ExchangeVariable_String entry at offset 0.
		 */
		public String getCodElementOri ()
			throws isf.servlets.InvalidRequest
			{
				return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0],
					false);
			}
		
		public boolean existsCodElementOri ()
			{
				try {
					return getCodElementOri () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

		public String getCodNodePowStation ()
			throws isf.servlets.InvalidRequest
			{
				return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1],
					false);
			}
		
		public boolean existsCodNodePowStation ()
			{
				try {
					return getCodNodePowStation () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

		public String getCodElementCen ()
			throws isf.servlets.InvalidRequest
			{
				return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 2],
					false);
			}
		
		public boolean existsCodElementCen ()
			{
				try {
					return getCodElementCen () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

		public java.util.Date getDateStart ()
			throws isf.servlets.InvalidRequest
			{
				// The user id comes from the per-thread __CenOpeVertiNew__.SESSION, so a session with
				// a user must be written before this is read. An exception from a missing user is
				// not caught by existsDateStart, which only handles InvalidRequest.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 3],
					false), __CenOpeVertiNew__.SESSION.get().getUser().getId());
			}
		
		public boolean existsDateStart ()
			{
				try {
					return getDateStart () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

		/**
		 * Reads offset 4 (date_end) and applies the same session-based server-time conversion as
		 * getDateStart, so the same session precondition holds.
		 */
		public java.util.Date getDateEnd ()
			throws isf.servlets.InvalidRequest
			{
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 4],
					false), __CenOpeVertiNew__.SESSION.get().getUser().getId());
			}
		
		public boolean existsDateEnd ()
			{
				try {
					return getDateEnd () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

		public String getCodCause ()
			throws isf.servlets.InvalidRequest
			{
				return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 5],
					false);
			}
		
		public boolean existsCodCause ()
			{
				try {
					return getCodCause () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

		public String getCodUnit ()
			throws isf.servlets.InvalidRequest
			{
				return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 6],
					false);
			}
		
		public boolean existsCodUnit ()
			{
				try {
					return getCodUnit () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

		public String getCodState ()
			throws isf.servlets.InvalidRequest
			{
				return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 7],
					false);
			}
		
		public boolean existsCodState ()
			{
				try {
					return getCodState () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

		public String getCodFunction ()
			throws isf.servlets.InvalidRequest
			{
				return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 8],
					false);
			}
		
		public boolean existsCodFunction ()
			{
				try {
					return getCodFunction () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

		/**
		 * Long fields come back boxed, so an absent value shows up as null and existsIdIncidence
		 * returns false.
		 */
		public Long getIdIncidence ()
			throws isf.servlets.InvalidRequest
			{
				return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 9],
					false);
			}
		
		public boolean existsIdIncidence ()
			{
				try {
					return getIdIncidence () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

		public Long getIdAnomaly ()
			throws isf.servlets.InvalidRequest
			{
				return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 10],
					false);
			}
		
		public boolean existsIdAnomaly ()
			{
				try {
					return getIdAnomaly () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

		public Long getIdEvent ()
			throws isf.servlets.InvalidRequest
			{
				return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 11],
					false);
			}
		
		public boolean existsIdEvent ()
			{
				try {
					return getIdEvent () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

		public Long getIdDeriv ()
			throws isf.servlets.InvalidRequest
			{
				return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 12],
					false);
			}
		
		public boolean existsIdDeriv ()
			{
				try {
					return getIdDeriv () != null;
				} catch (isf.servlets.InvalidRequest e) {
					return false;
				}
			}

				/**
				 * Offset 13 maps to id_ind_inst, the last Long entry before the Double field.
				 */
				public Long getIdIndInst ()
					throws isf.servlets.InvalidRequest
					{
						return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 13],
							false);
					}
				
				public boolean existsIdIndInst ()
					{
						try {
							return getIdIndInst () != null;
						} catch (isf.servlets.InvalidRequest e) {
							return false;
						}
					}

				/**
				 * Offset 14 maps to the ExchangeVariable_Double entry, so the cast to Double
				 * matches the registered type.
				 */
				public Double getEnergiaPerdidaPrevista()throws isf.servlets.InvalidRequest{
					return (Double) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 14],
						false);
				}
				public boolean existsEnergiaPerdidaPrevista()
				{
					try {
						return getEnergiaPerdidaPrevista() != null;
					} catch (isf.servlets.InvalidRequest e) {
						return false;
					}
				}
				 
				 /**
				  * Offset 15 maps to id_tipo_causa, which is registered as a String.
				  */
				 public String getIdTipoCausa()throws isf.servlets.InvalidRequest{
					return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 15],
						false);
				}
				public boolean existsIdTipoCausa()
				{
					try {
						return getIdTipoCausa() != null;
					} catch (isf.servlets.InvalidRequest e) {
						return false;
					}
				}
				
				/**
				 * Offset 16 is the last of the seventeen entries registered in the constructor.
				 */
				public Long getIdDege()throws isf.servlets.InvalidRequest{
					return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 16],
						false);
				}
				
				public boolean existsIdDege()
				{
					try {
						return getIdDege() != null;
					} catch (isf.servlets.InvalidRequest e) {
						return false;
					}
				}
		
		/**
		 * Repeatable, non-mandatory structure named "values_spill", with value at offset 0 and
		 * date at offset 1.
		 */
		public static class ValuesSpill extends isf.servlets.ExchangeStructure3
		{
	
			private int nInitialSimpleDefinition;

			
		
			protected ValuesSpill (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super (strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions = {
					new isf.servlets.ExchangeVariable_Double ("value", "value of spill"),
					new isf.servlets.ExchangeVariable_DateTime ("date", "date of spill", true)
				};
				// ValuesSpill registers no complex children, so it keeps only the simple start
				// index.
				nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
				
			}
			
			public ValuesSpill ()
			{
				this ("values_spill", true, false);
				writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
			}

			
			public Double getValue ()
				throws isf.servlets.InvalidRequest
				{
					return (Double) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0],
						false);
				}
			
			public boolean existsValue ()
				{
					try {
						return getValue () != null;
					} catch (isf.servlets.InvalidRequest e) {
						return false;
					}
				}

			/**
			 * Unlike the Data date getters, this returns the stored date unconverted and does not
			 * read SESSION, so it needs no session.
			 */
			public java.util.Date getDate ()
				throws isf.servlets.InvalidRequest
				{
					return (java.util.Date) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1],
						false);
				}
			
			public boolean existsDate ()
				{
					try {
						return getDate () != null;
					} catch (isf.servlets.InvalidRequest e) {
						return false;
					}
				}

	
		}

	}

}
