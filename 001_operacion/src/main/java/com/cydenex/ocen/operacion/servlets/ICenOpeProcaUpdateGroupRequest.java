package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * The interface exposes only getPlan and existsPlan. Everything below plan is reached through the
 * nested structure classes declared here, and each class builds its whole subtree of definitions
 * when it is constructed.
 */
public interface ICenOpeProcaUpdateGroupRequest 
  extends Request, IValidable {
	
	/**
	 * @return Plan si existe; en otro caso salta excepción.
	 * @throws InvalidRequest Si el valor no existe.
	 */
	Plan getPlan() throws InvalidRequest;
	
	/**
	 * @return Devuelve true si existe parámetro <i>plan</i>; en otro caso false.
	 */
	boolean existsPlan();
	
	/**
	 * Definición del tipo.
	 */
	public static class __CenOpeProcaUpdateGroup__ extends ExchangeStructure3 {
				
		/**
		 * Campos simples.
		*/
		/*without simple fields*/
		
		/**
		 * Campos compuestos.
		 */
		/*definir índices para los campos complejos*/
		private int nInitialComplexDefinition;
		
		/**
		 * Objeto sesión.
		 */
		static ThreadLocal<Session> SESSION;
		
		static{
			// SESSION is held per thread, so on each thread one Session serves every structure in
			// this file. The subclass installed here overrides initialValue to return a new plain
			// Session. It stays in place until writeSession stores a different one.
			SESSION = new InheritableThreadLocal<Session>() {
				protected Session initialValue() {
					return new Session();
				}
			};
		}
		
		/**
		 * Crea una instancia de la estructura.
		 * @param strName Nombre de la estructura.
		 * @param bRepeatable true si la estructura se repite; en otro caso false.
		 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
		 */
		protected __CenOpeProcaUpdateGroup__(String strName, 
			boolean bRepeatable, boolean bMandatory) {
			// The super call has to come first. Next come the child definitions, and the index
			// returned by appendComplexDefinitions is kept, because plan is located later as that
			// index plus 0.
			super(strName, bRepeatable, bMandatory);
			
			/*campos complejos*/
			ExchangeStructure[] exchangeStructures =
				new ExchangeStructure[1];
			
			/*crear DEFINITION de cada miembro de la estructura compleja*/
			exchangeStructures[0] = new Plan();

			/*append all subcomplex definitions*/
			nInitialComplexDefinition = 
				appendComplexDefinitions(exchangeStructures);
		}
		
		/**
		 * Construye un registro.
		 */
		public __CenOpeProcaUpdateGroup__() {
			// The root is named CenOpeProcaUpdateGroup and is flagged neither repeatable nor
			// mandatory. The arranger is attached only after the protected constructor has
			// appended every child definition, so it is built over a structure that is already
			// fully defined.
			this("CenOpeProcaUpdateGroup", false, false);
			
			/*stablecer el arranger para el manejo de la estructura*/
			writeArranger(
				new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Escribe el objeto sesión.
		 * @param sSession Objeto sesión.
		 */
		void writeSession(Session sSession) {
			// This replaces the calling thread's SESSION for every instance at once, not
			// only for this one. Every date getter in the nested structures then reads the user id
			// from the session stored here, so writing a new session changes how dates already
			// parsed are converted afterwards.
			SESSION.set(sSession);
		}
		
		/**
		 * Lee el objeto sesión.
		 * @return Objeto sesión.
		 */
		Session readSession() {
			// This returns the calling thread's session, so it is the same object for every instance,
			// whichever one the call is made on.
			return SESSION.get();
		}

		/**
		 * @return Plan si existe; en otro caso salta excepción.
		 * @throws InvalidRequest Si el valor no existe.
		 */
		public Plan getPlan() throws InvalidRequest {
			// plan is not repeatable, so only instance 0 is read. According to the method
			// contract, when the structure cannot be read the call throws InvalidRequest rather
			// than returning a default.
			return
				((Plan)readFinalStructureForRead(nInitialComplexDefinition + 0).
					readInstance(0));
		}
		
		/**
		 * @return Devuelve true si existe parámetro <i>plan</i>; en otro caso false.
		 */
		public boolean existsPlan() {
			try {	
				// Existence has two meanings here: the getter has to return a non-null Plan, and
				// an InvalidRequest from the getter is reported as absent instead of being
				// rethrown.
				return getPlan() != null;
			} catch(InvalidRequest __EOperworker__Ex) {
				return false;
				}
		}
	}		
	
	/**
	 * Definición del tipo.
	 */
	public static class Plan extends ExchangeStructure3 {
				
		/**
		 * Campos simples.
		 */
		/*without simple fields*/
		
		/**
		 * Campos compuestos.
		 */
		/*definir índices para los campos complejos*/
		private int nInitialComplexDefinition;
		
		/**
		 * Crea una instancia de la estructura.
		 * @param strName Nombre de la estructura.
		 * @param bRepeatable true si la estructura se repite; en otro caso false.
		 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
		 */
		protected Plan(String strName, 
			boolean bRepeatable, boolean bMandatory) {
			// Plan holds three child structures in a fixed order: updatePlan at offset 0, newPlan
			// at offset 1 and Agrupacion at offset 2. The getters below hard-code those offsets,
			// so reordering or inserting entries in this array silently redirects them to
			// different members.
			super(strName, bRepeatable, bMandatory);
			
			/*campos complejos*/
			ExchangeStructure[] exchangeStructures =
				new ExchangeStructure[3];
			
			/*crear DEFINITION de cada miembro de la estructura compleja*/
			exchangeStructures[0] = new UpdatePlan();
			exchangeStructures[1] = new NewPlan();
			exchangeStructures[2] = new Agrupacion();

			/*append all subcomplex definitions*/
			nInitialComplexDefinition = 
				appendComplexDefinitions(exchangeStructures);
		}
		
		/**
		 * Construye un registro.
		 */
		public Plan() {
			// plan is flagged neither repeatable nor mandatory, so it appears at most once. Its
			// arranger is set only after the three child definitions exist.
			this("plan", false, false);	
			
			/*stablecer el arranger para el manejo de la estructura*/
			writeArranger(
				new StructureArrangerNudeImpl2(this));	
		}
		
		/**
		 * @return UpdatePlan si existe; en otro caso salta excepción.
		 * @throws InvalidRequest Si el valor no existe.
		 */
		public UpdatePlan getUpdatePlan() throws InvalidRequest {
			// updatePlan and newPlan are single structures, so their getters read instance 0 of
			// their offset. Agrupacion is repeatable and is read by position instead.
			return
				((UpdatePlan)readFinalStructureForRead(nInitialComplexDefinition + 0).
					readInstance(0));
		}
		
		/**
		 * @return Devuelve true si existe parámetro <i>updatePlan</i>; en otro caso false.
		 */
		public boolean existsUpdatePlan() {
			try {	
				return getUpdatePlan() != null;
			} catch(InvalidRequest __EOperworker__Ex) {
				// An InvalidRequest from the getter means the member could not be read. It is
				// reported as absent rather than rethrown, so callers cannot tell a missing member
				// from an unreadable one.
				return false;
				}
		}
		
		/**
		 * @return NewPlan si existe; en otro caso salta excepción.
		 * @throws InvalidRequest Si el valor no existe.
		 */
		public NewPlan getNewPlan() throws InvalidRequest {
			return
				((NewPlan)readFinalStructureForRead(nInitialComplexDefinition + 1).
					readInstance(0));
		}
		
		/**
		 * @return Devuelve true si existe parámetro <i>newPlan</i>; en otro caso false.
		 */
		public boolean existsNewPlan() {
			try {	
				return getNewPlan() != null;
			} catch(InvalidRequest __EOperworker__Ex) {
				return false;
				}
		}
		
		/**
		 * @return AgrupacionCount si existe; en otro caso salta excepción.
		 * @throws InvalidRequest Si el valor no existe.
		 */
		public int getAgrupacionCount() throws InvalidRequest {
			// Agrupacion is the only repeatable child of Plan. That is why it is exposed as a
			// count plus an indexed getter rather than as a single instance.
			return readFinalStructureForRead(nInitialComplexDefinition + 2).
				readInstanceCount();
		}
		
		/**
		 * @param i Posición de Agrupacion a coger.
		 * @return Agrupacion si existe; en otro caso salta excepción.
		 * @throws InvalidRequest Si el valor no existe.
		 */
		public Agrupacion getAgrupacion(int i) throws InvalidRequest {
			// Valid positions run from 0 to getAgrupacionCount() minus 1. For example, with a
			// count of 3 the positions are 0, 1 and 2.
			return
				((Agrupacion)readFinalStructureForRead(nInitialComplexDefinition + 2).
					readInstance(i));
		}
		
		/**
		 * @return Devuelve true si existe parámetro <i>agrupacion</i>; en otro caso false.
		 */
		public boolean existsAgrupacion() {
			try {	
				// For a repeatable child, existence means at least one instance, so a count of 0
				// gives false here even though no exception is thrown.
				return getAgrupacionCount() > 0;
			} catch(InvalidRequest __EOperworker__Ex) {
				return false;
				}
		}
		
		/**
		 * Definición del tipo.
		 */
		public static class UpdatePlan extends ExchangeStructure3 {
			
			/**
			 * Campos simples.
			 */
			private int nInitialSimpleDefinition;
			
			/**
			 * Campos compuestos.
			 */
			/*definir índices para los campos complejos*/		
			/*without complex fields*/
			
			/**
			 * Crea una instancia de la estructura.
			 * @param strName Nombre de la estructura.
			 * @param bRepeatable true si la estructura se repite; en otro caso false.
			 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
			 */
			protected UpdatePlan(String strName, 
				boolean bRepeatable, boolean bMandatory) {
				// UpdatePlan has only simple Long fields, and each id is followed by its ol value:
				// id_plan at +0 with ol_plan at +1, and id_decadale at +2 with ol_decadale at +3.
				// The array length of 4 has to equal the number of definitions assigned below.
				super(strName, bRepeatable, bMandatory);
				
				/*campos simples con su tipo correspondiente*/
				ExchangeVariable[] exchangeVariables =
					new ExchangeVariable[4];
			
				/*crear DEFINITION de cada miembro de la estructura simple*/
				exchangeVariables[0] = new ExchangeVariable_Long("id_plan",
					"ID del plan al que pertenecen los datos del grupo");

				// ol_plan has to stay right after id_plan, because getOlPlan reads offset +1.
				// Inserting a field before it shifts every getter that follows.
				exchangeVariables[1] = new ExchangeVariable_Long("ol_plan",
						"Optimist Lock del plan");

				exchangeVariables[2] = new ExchangeVariable_Long("id_decadale",
					"ID del plan decadale al que pertenecen los datos del grupo");
				
				exchangeVariables[3] = new ExchangeVariable_Long("ol_decadale",
						"Optimist Lock del plan decadale");

				/*append all subsimple definitions*/
				nInitialSimpleDefinition =
					appendSimpleDefinitions(exchangeVariables);
			}
			
			/**
			 * Construye una instancia de UpdatePlan.
			 */
			public UpdatePlan() {
				// updatePlan is a single optional member of plan, flagged neither repeatable nor
				// mandatory.
				this("updatePlan", false, false);	
				
				/*stablecer el arranger para el manejo de la estructura*/
				writeArranger(
					new StructureArrangerNudeImpl2(this));				
			}
			
			/**
			 * @return IdPlan si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public Long getIdPlan() throws InvalidRequest {
				// Simple getters read by position, at nInitialSimpleDefinition plus the index the
				// variable was given in exchangeVariables. The cast to Long has to match the
				// ExchangeVariable_Long defined at that index.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>idPlan</i>; en otro caso false.
			 */
			public boolean existsIdPlan() {
				try {	
					return getIdPlan() != null;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
					}
			}

			/**
			 * @return OlPlan si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public Long getOlPlan() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>olPlan</i>; en otro caso false.
			 */
			public boolean existsOlPlan() {
				try {
					return getOlPlan() != null;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
				}
			}
			
			/**
			 * @return IdDecadale si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public Long getIdDecadale() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>idDecadale</i>; en otro caso false.
			 */
			public boolean existsIdDecadale() {
				try {	
					return getIdDecadale() != null;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
				}
			}
			
			/**
			 * @return OlDecadale si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public Long getOlDecadale() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>olDecadale</i>; en otro caso false.
			 */
			public boolean existsOlDecadale() {
				try {	
					return getOlDecadale() != null;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
				}
			}

		}

		/**
		 * Definición del tipo.
		 */
		public static class NewPlan extends ExchangeStructure3 {
			
			/**
			 * Campos simples.
			 */
			private int nInitialSimpleDefinition;
			
			/**
			 * Campos compuestos.
			 */
			/*definir índices para los campos complejos*/		
			/*without complex fields*/
			
			/**
			 * Crea una instancia de la estructura.
			 * @param strName Nombre de la estructura.
			 * @param bRepeatable true si la estructura se repite; en otro caso false.
			 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
			 */
			protected NewPlan(String strName, 
				boolean bRepeatable, boolean bMandatory) {
				// NewPlan has three DateTime fields and one Long. Positions 0, 2 and 3 are dates
				// and go through the time zone conversion, while position 1 is read directly as a
				// Long.
				super(strName, bRepeatable, bMandatory);
				
				/*campos simples con su tipo correspondiente*/
				ExchangeVariable[] exchangeVariables =
					new ExchangeVariable[4];
			
				/*crear DEFINITION de cada miembro de la estructura simple*/
				exchangeVariables[0] = new ExchangeVariable_DateTime("fec_plan",
					"Fecha del plan", true);
				// id_sec_elem_central sits between two dates. getIdSecElemCentral reads +1, and
				// moving this definition would also change the offsets that getFecIni (+2) and
				// getFecFin (+3) rely on.
				exchangeVariables[1] = new ExchangeVariable_Long("id_sec_elem_central",
					"Id secuencial elementos del grupo de la central", true);
				exchangeVariables[2] = new ExchangeVariable_DateTime("fec_ini",
					"Fecha Inicio Plan", true);
				exchangeVariables[3] = new ExchangeVariable_DateTime("fec_fin",
					"Fecha Fin Plan", true);
				

				/*append all subsimple definitions*/
				nInitialSimpleDefinition =
					appendSimpleDefinitions(exchangeVariables);
			}
			
			/**
			 * Construye una instancia de NewPlan.
			 */
			public NewPlan() {
				// newPlan is a single optional member of plan, read as instance 0 at offset 1.
				this("newPlan", false, false);	
				
				/*stablecer el arranger para el manejo de la estructura*/
				writeArranger(
					new StructureArrangerNudeImpl2(this));				
			}
			
			/**
			 * @return FecPlan si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public Date getFecPlan() throws InvalidRequest {
				Date dTime = (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				// Date fields are not returned as read. They pass through CenBdiTimeZoneHelper,
				// which converts them using the id of the user held by the per-thread SESSION. The
				// result therefore depends on that session as well as on the request, and a
				// session with the intended user has to be in place before any date getter runs.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(dTime, __CenOpeProcaUpdateGroup__.SESSION.get().getUser().getId());
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>fecPlan</i>; en otro caso false.
			 */
			public boolean existsFecPlan() {
				try {	
					// Unlike the plain exists checks, this one also runs the time zone conversion.
					// Only InvalidRequest is caught here, so any other exception raised by the
					// conversion or by reading the session user reaches the caller instead of
					// turning into false.
					return getFecPlan() != null;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
					}
			}

			/**
			 * @return IdSecElemCentral si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public Long getIdSecElemCentral() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>idSecElemCentral</i>; en otro caso false.
			 */
			public boolean existsIdSecElemCentral() {
				try {	
					return getIdSecElemCentral() != null;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
					}
			}

			/**
			 * @return FecIni si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public Date getFecIni() throws InvalidRequest {
				// fec_ini is read at +2 and converted with the same session user as fec_plan. A
				// request carries both a NewPlan fec_ini and a ParametrosGrupo fec_ini, and these
				// are separate definitions.
				Date dTime = (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(dTime, __CenOpeProcaUpdateGroup__.SESSION.get().getUser().getId());
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>fecIni</i>; en otro caso false.
			 */
			public boolean existsFecIni() {
				try {	
					return getFecIni() != null;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
					}
			}
			
			/**
			 * @return FecFin si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public Date getFecFin() throws InvalidRequest {
				Date dTime = (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(dTime, __CenOpeProcaUpdateGroup__.SESSION.get().getUser().getId());
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>fecFin</i>; en otro caso false.
			 */
			public boolean existsFecFin() {
				try {	
					return getFecFin() != null;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
					}
			}
		}

		/**
		 * Definición del tipo.
		 */
		public static class Agrupacion extends ExchangeStructure3 {
			
			/**
			 * Campos simples.
			 */
			private int nInitialSimpleDefinition;
			
			/**
			 * Campos compuestos.
			 */
			/*definir índices para los campos complejos*/
			private int nInitialComplexDefinition;
			
			/**
			 * Crea una instancia de la estructura.
			 * @param strName Nombre de la estructura.
			 * @param bRepeatable true si la estructura se repite; en otro caso false.
			 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
			 */
			protected Agrupacion(String strName, boolean bRepeatable, boolean bMandatory) {
				// Agrupacion mixes simple and complex members. Three simple fields are appended
				// first, then two child structures. The two kinds keep separate offsets, so index
				// 0 among the simple fields and index 0 among the complex ones name different
				// members.
				super(strName, bRepeatable, bMandatory);
				
				/*campos simples*/
				ExchangeVariable[] exchangeVariables =
					new ExchangeVariable[3];
			
				/*crear DEFINITION de cada miembro de la estructura simple*/
				exchangeVariables[0] = new ExchangeVariable_Long("id_cjto_grupos",
					"Id del conjunto de planes a los que pertenece el grupo");
				// ol_cjto_grupos follows id_cjto_grupos, in the same id-then-ol pairing used by
				// UpdatePlan. The getters read them at +0 and +1.
				exchangeVariables[1] = new ExchangeVariable_Long("ol_cjto_grupos",
					"Optimist Lock del conjunto de planes");
				// valor_caract_up is the only String among the simple fields of Agrupacion, and it
				// is defined with an empty description. It is read at +2.
				exchangeVariables[2] = new ExchangeVariable_String("valor_caract_up",
					"", true);
				

				/*append all subsimple definitions*/
				nInitialSimpleDefinition =
					appendSimpleDefinitions(exchangeVariables);
				
				/*campos complejos*/
				ExchangeStructure[] exchangeStructures =
					new ExchangeStructure[2];
				
				/*crear DEFINITION de cada miembro de la estructura compleja*/
				exchangeStructures[0] = new Grupo();
				// Grupo is at complex offset 0 and ListTramosCjto at offset 1. For example, if
				// appendComplexDefinitions returned 5, getGrupo would read structure 5 and
				// getListTramosCjto structure 6.
				exchangeStructures[1] = new ListTramosCjto();		

				/*append all subcomplex definitions*/
				nInitialComplexDefinition = 
					appendComplexDefinitions(exchangeStructures);
			}
			
			/**
			 * Construye una instancia de Agrupacion.
			 */
			public Agrupacion() {
				// Agrupacion is the only member in this file flagged both repeatable and
				// mandatory. Its name begins with an uppercase letter, unlike the other element
				// names here, and it is used exactly as written.
				this("Agrupacion", true, true);
				
				/*stablecer el arranger para el manejo de la estructura*/
				writeArranger(
					new StructureArrangerNudeImpl2(this));				
			}
			
			/**
			 * @return GrupoCount si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public int getGrupoCount() throws InvalidRequest {
				// grupo is repeatable, so it is exposed as a count plus an indexed getter. When an
				// Agrupacion carries no groups, the count is 0 and existsGrupo returns false.
				return readFinalStructureForRead(nInitialComplexDefinition + 0).
					readInstanceCount();
			}
			
			/**
			 * @param i Posición de Grupo a coger.
			 * @return Grupo si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public Grupo getGrupo(int i) throws InvalidRequest {
				// Valid positions run from 0 to getGrupoCount() minus 1.
				return
					((Grupo)readFinalStructureForRead(nInitialComplexDefinition + 0).
						readInstance(i));
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>grupo</i>; en otro caso false.
			 */
			public boolean existsGrupo() {
				try {	
					return getGrupoCount() > 0;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
					}
			}
			
			/**
			 * @return ListTramosCjto si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public ListTramosCjto getListTramosCjto() throws InvalidRequest {
				// list_tramos_cjto is a single structure, so only instance 0 is read, even though
				// it contains a repeatable list of its own.
				return
					((ListTramosCjto)readFinalStructureForRead(nInitialComplexDefinition + 1).
						readInstance(0));
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>listTramosCjto</i>; en otro caso false.
			 */
			public boolean existsListTramosCjto() {
				try {	
					return getListTramosCjto() != null;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
					}
			}
			
			/**
			 * @return IdCjtoGrupos si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public Long getIdCjtoGrupos() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>idCjtoGrupos</i>; en otro caso false.
			 */
			public boolean existsIdCjtoGrupos() {
				try {	
					return getIdCjtoGrupos() != null;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
					}
			}

			/**
			 * @return OlCjtoGrupos si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public Long getOlCjtoGrupos() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>olCjtoGrupos</i>; en otro caso false.
			 */
			public boolean existsOlCjtoGrupos() {
				try {	
					return getOlCjtoGrupos() != null;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
					}
			}
			
			/**
			 * @return ValorCaractUp si existe; en otro caso salta excepción.
			 * @throws InvalidRequest Si el valor no existe.
			 */
			public String getValorCaractUp() throws InvalidRequest {
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}
			
			/**
			 * @return Devuelve true si existe parámetro <i>valorCaractUp</i>; en otro caso false.
			 */
			public boolean existsValorCaractUp() {
				try {	
					return getValorCaractUp() != null;
				} catch(InvalidRequest __EOperworker__Ex) {
					return false;
					}
			}
			
			/**
			 * Definición del tipo.
			 */
			public static class Grupo extends ExchangeStructure3 {
				
				/**
				 * Campos simples.
				 */
				private int nInitialSimpleDefinition;
				
				/**
				 * Campos compuestos.
				 */
				/*definir índices para los campos complejos*/
				private int nInitialComplexDefinition;
				
				/**
				 * Crea una instancia de la estructura.
				 * @param strName Nombre de la estructura.
				 * @param bRepeatable true si la estructura se repite; en otro caso false.
				 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
				 */
				protected Grupo(String strName, boolean bRepeatable, boolean bMandatory) {
					// The existing comment requires definitions to follow the XML element order,
					// and that same order fixes the getter offsets. On the simple side,
					// id_proca_grupos is +0 and id_sec_elem_grupo is +1. On the complex side,
					// fixedDate is +0 and lista_mix_comb is +1.
					super(strName, bRepeatable, bMandatory);
					
					/*campos simples. Para inicializarlos correctamente es necesario que se incluyan en orden de la posicion del xml*/
					ExchangeVariable[] exchangeVariables =
						new ExchangeVariable[2];
				
					/*crear DEFINITION de cada miembro de la estructura simple*/
					exchangeVariables[0] = new ExchangeVariable_Long("id_proca_grupos",
						"Id del grupo");
					exchangeVariables[1] = new ExchangeVariable_Long("id_sec_elem_grupo",
						"Id secuencial elementos del grupo del grupo");

					/*append all subsimple definitions*/
					nInitialSimpleDefinition =
						appendSimpleDefinitions(exchangeVariables);
					
					/*campos complejos. Para inicializarlos correctamente es necesario que se incluyan en orden de la posicion del xml*/
					ExchangeStructure[] exchangeStructures =
						new ExchangeStructure[2];
					
					/*crear DEFINITION de cada miembro de la estructura compleja*/
					exchangeStructures[0] = new FixedDate();
					exchangeStructures[1] = new ListaMixComb();
					
					/*append all subcomplex definitions*/
					nInitialComplexDefinition = 
						appendComplexDefinitions(exchangeStructures);
				}
				
				/**
				 * Construye una instancia de Grupo.
				 */
				public Grupo() {
					// grupo is repeatable but not mandatory, so an Agrupacion may carry zero or
					// more groups.
					this("grupo", true, false);
					
					/*stablecer el arranger para el manejo de la estructura*/
					writeArranger(
						new StructureArrangerNudeImpl2(this));				
				}
				
				/**
				 * @return FixedDate si existe; en otro caso salta excepción.
				 * @throws InvalidRequest Si el valor no existe.
				 */
				public FixedDate getFixedDate() throws InvalidRequest {
					// fixedDate is flagged mandatory but is still read through readInstance(0).
					// The getter itself adds no check beyond what that call and InvalidRequest
					// provide.
					return
						((FixedDate)readFinalStructureForRead(nInitialComplexDefinition + 0).
							readInstance(0));
				}
				
				/**
				 * @return Devuelve true si existe parámetro <i>fixedDate</i>; en otro caso false.
				 */
				public boolean existsFixedDate() {
					try {	
						return getFixedDate() != null;
					} catch(InvalidRequest __EOperworker__Ex) {
						return false;
						}
				}
				
				/**
				 * @return ListaMixComb si existe; en otro caso salta excepción.
				 * @throws InvalidRequest Si el valor no existe.
				 */
				public ListaMixComb getListaMixComb() throws InvalidRequest {
					return
						((ListaMixComb)readFinalStructureForRead(nInitialComplexDefinition + 1).
							readInstance(0));
				}
				
				/**
				 * @return Devuelve true si existe parámetro <i>listaMixComb</i>; en otro caso false.
				 */
				public boolean existsListaMixComb() {
					try {	
						return getListaMixComb() != null;
					} catch(InvalidRequest __EOperworker__Ex) {
						return false;
						}
				}

				/**
				 * @return IdProcaGrupos si existe; en otro caso salta excepción.
				 * @throws InvalidRequest Si el valor no existe.
				 */
				public Long getIdProcaGrupos() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}
				
				/**
				 * @return Devuelve true si existe parámetro <i>idProcaGrupos</i>; en otro caso false.
				 */
				public boolean existsIdProcaGrupos() {
					try {	
						return getIdProcaGrupos() != null;
					} catch(InvalidRequest __EOperworker__Ex) {
						return false;
						}
				}
				
				/**
				 * @return IdSecElemGrupo si existe; en otro caso salta excepción.
				 * @throws InvalidRequest Si el valor no existe.
				 */
				public Long getIdSecElemGrupo() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}
				
				/**
				 * @return Devuelve true si existe parámetro <i>idSecElemGrupo</i>; en otro caso false.
				 */
				public boolean existsIdSecElemGrupo() {
					try {	
						return getIdSecElemGrupo() != null;
					} catch(InvalidRequest __EOperworker__Ex) {
						return false;
						}
				}

				/**
				 * Definición del tipo.
				 */
				public static class FixedDate extends ExchangeStructure3 {
					
					/**
					 * Campos simples.
					 */
					private int nInitialSimpleDefinition;
					
					/**
					 * Campos compuestos.
					 */
					/*definir índices para los campos complejos*/
					private int nInitialComplexDefinition;
					
					/**
					 * Crea una instancia de la estructura.
					 * @param strName Nombre de la estructura.
					 * @param bRepeatable true si la estructura se repite; en otro caso false.
					 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
					 */
					protected FixedDate(String strName, boolean bRepeatable, boolean bMandatory) {
						// FixedDate holds one String field, nota, and the repeatable
						// parametros_grupo list, which sits at complex offset 0.
						super(strName, bRepeatable, bMandatory);
						
						/*campos simples*/
						ExchangeVariable[] exchangeVariables =
							new ExchangeVariable[1];
					
						/*crear DEFINITION de cada miembro de la estructura simple*/
						exchangeVariables[0] = new ExchangeVariable_String("nota",
							"(String> Nota del grupo");

						/*append all subsimple definitions*/
						nInitialSimpleDefinition =
							appendSimpleDefinitions(exchangeVariables);
						
						/*campos complejos*/
						ExchangeStructure[] exchangeStructures =
							new ExchangeStructure[1];
						
						/*crear DEFINITION de cada miembro de la estructura compleja*/
						exchangeStructures[0] = new ParametrosGrupo();

						/*append all subcomplex definitions*/
						nInitialComplexDefinition = 
							appendComplexDefinitions(exchangeStructures);
					}
					
					/**
					 * Construye una instancia de FixedDate.
					 */
					public FixedDate() {
						// fixedDate is the only single structure in this file flagged mandatory
						// while not repeatable.
						this("fixedDate", false, true);
						
						/*stablecer el arranger para el manejo de la estructura*/
						writeArranger(
							new StructureArrangerNudeImpl2(this));				
					}
					
					/**
					 * @return ParametrosGrupoCount si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public int getParametrosGrupoCount() throws InvalidRequest {
						return readFinalStructureForRead(nInitialComplexDefinition + 0).
							readInstanceCount();
					}
					
					/**
					 * @param i Posición de ParametrosGrupo a coger.
					 * @return ParametrosGrupo si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public ParametrosGrupo getParametrosGrupo(int i) throws InvalidRequest {
						// Valid positions run from 0 to getParametrosGrupoCount() minus 1. For
						// example, with 4 parameter sets the positions are 0 to 3.
						return
							((ParametrosGrupo)readFinalStructureForRead(nInitialComplexDefinition + 0).
								readInstance(i));
					}
					
					/**
					 * @return Devuelve true si existe parámetro <i>parametrosGrupo</i>; en otro caso false.
					 */
					public boolean existsParametrosGrupo() {
						try {	
							return getParametrosGrupoCount() > 0;
						} catch(InvalidRequest __EOperworker__Ex) {
							return false;
							}
					}
					
					/**
					 * @return Nota si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public String getNota() throws InvalidRequest {
						return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
					}
					
					/**
					 * @return Devuelve true si existe parámetro <i>nota</i>; en otro caso false.
					 */
					public boolean existsNota() {
						try {	
							return getNota() != null;
						} catch(InvalidRequest __EOperworker__Ex) {
							return false;
							}
					}

					/**
					 * Definición del tipo.
					 */
					public static class ParametrosGrupo extends ExchangeStructure3 {
						
						/**
						 * Campos simples.
						 */
						private int nInitialSimpleDefinition;
						
						/**
						 * Campos compuestos.
						 */
						/*definir índices para los campos complejos*/		
						/*without complex fields*/
						
						/**
						 * Crea una instancia de la estructura.
						 * @param strName Nombre de la estructura.
						 * @param bRepeatable true si la estructura se repite; en otro caso false.
						 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
						 */
						protected ParametrosGrupo(String strName, boolean bRepeatable, boolean bMandatory) {
							// ParametrosGrupo has 11 simple fields: two dates followed by nine
							// Doubles. Indices run from 0 to 10, and getTiempoArrValue reads the
							// last one, +10. To add a field, the array size has to grow as well;
							// otherwise the extra assignment throws ArrayIndexOutOfBoundsException
							// while the definition is being built.
							super(strName, bRepeatable, bMandatory);
							
							/*campos simples con su tipo correspondiente*/
							ExchangeVariable[] exchangeVariables =
								new ExchangeVariable[11];
						
							/*crear DEFINITION de cada miembro de la estructura simple*/
							exchangeVariables[0] = new ExchangeVariable_DateTime("fec_ini","", true);
							exchangeVariables[1] = new ExchangeVariable_DateTime("fec_fin","", true);
							exchangeVariables[2] = new ExchangeVariable_Double("potImpostaValue","");
							exchangeVariables[3] = new ExchangeVariable_Double("potMaxValue","", true);
							exchangeVariables[4] = new ExchangeVariable_Double("potMinValue","");
							exchangeVariables[5] = new ExchangeVariable_Double("potDispValue","");
							exchangeVariables[6] = new ExchangeVariable_Double("semibandaValue","");
							exchangeVariables[7] = new ExchangeVariable_Double("gradSalValue","");
							exchangeVariables[8] = new ExchangeVariable_Double("gradDisValue","");
							// tiempoAvvValue and tiempoArrValue are Doubles here, while the
							// similarly named tiempo_avv and tiempo_arr in TramoUp are Longs. Each
							// getter's cast follows the class of its own definition, so the two
							// sets cannot share conversion code unchanged.
							exchangeVariables[9] = new ExchangeVariable_Double("tiempoAvvValue","");
							exchangeVariables[10] = new ExchangeVariable_Double("tiempoArrValue","");
							

							/*append all subsimple definitions*/
							nInitialSimpleDefinition =
								appendSimpleDefinitions(exchangeVariables);
						}
						
						/**
						 * Construye una instancia de ParametrosGrupo.
						 */
						public ParametrosGrupo() {
							// parametros_grupo is repeatable and not mandatory, so a fixedDate can
							// hold an empty parameter list.
							this("parametros_grupo", true, false);	
							
							/*stablecer el arranger para el manejo de la estructura*/
							writeArranger(
								new StructureArrangerNudeImpl2(this));				
						}
						
						/**
						 * @return FecIni si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Date getFecIni() throws InvalidRequest {
							// These dates are converted with the user of the per-thread session, like
							// the NewPlan dates. A repeated parametros_grupo entry therefore
							// always uses the same user, whatever instance is read.
							Date dTime = (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
							return CenBdiTimeZoneHelper.getInstance().convertToServerDate(dTime, __CenOpeProcaUpdateGroup__.SESSION.get().getUser().getId());
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>fecIni</i>; en otro caso false.
						 */
						public boolean existsFecIni() {
							try {	
								return getFecIni() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return FecFin si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Date getFecFin() throws InvalidRequest {
							Date dTime = (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
							return CenBdiTimeZoneHelper.getInstance().convertToServerDate(dTime, __CenOpeProcaUpdateGroup__.SESSION.get().getUser().getId());
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>fecFin</i>; en otro caso false.
						 */
						public boolean existsFecFin() {
							try {	
								return getFecFin() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return PotImpostaValue si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getPotImpostaValue() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>potImpostaValue</i>; en otro caso false.
						 */
						public boolean existsPotImpostaValue() {
							try {	
								return getPotImpostaValue() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return PotMaxValue si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getPotMaxValue() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>potMaxValue</i>; en otro caso false.
						 */
						public boolean existsPotMaxValue() {
							try {	
								return getPotMaxValue() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return PotMinValue si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getPotMinValue() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>PotMinValue</i>; en otro caso false.
						 */
						public boolean existsPotMinValue() {
							try {	
								return getPotMinValue() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return PotDispValue si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getPotDispValue() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>PotDispValue</i>; en otro caso false.
						 */
						public boolean existsPotDispValue() {
							try {	
								return getPotDispValue() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return SemibandaValue si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getSemibandaValue() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>semibandaValue</i>; en otro caso false.
						 */
						public boolean existsSemibandaValue() {
							try {	
								return getSemibandaValue() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return GradSalValue si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getGradSalValue() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>gradSalValue</i>; en otro caso false.
						 */
						public boolean existsGradSalValue() {
							try {	
								return getGradSalValue() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return GradDisValue si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getGradDisValue() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>gradDisValue</i>; en otro caso false.
						 */
						public boolean existsGradDisValue() {
							try {	
								return getGradDisValue() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return TiempoAvvValue si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getTiempoAvvValue() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>tiempoAvvValue</i>; en otro caso false.
						 */
						public boolean existsTiempoAvvValue() {
							try {	
								return getTiempoAvvValue() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

						/**
						 * @return TiempoArrValue si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getTiempoArrValue() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>tiempoArrValue</i>; en otro caso false.
						 */
						public boolean existsTiempoArrValue() {
							try {	
								return getTiempoArrValue() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

					} /* ParametrosGrupo */
				} /* FixedDate */
				
				/**
				 * Definición del tipo.
				 */
				public static class ListaMixComb extends ExchangeStructure3 {
					
					/**
					 * Campos simples.
					 */
					private int nInitialSimpleDefinition;
					
					/**
					 * Campos compuestos.
					 */
					/*definir índices para los campos complejos*/
					private int nInitialComplexDefinition;
					
					/**
					 * Crea una instancia de la estructura.
					 * @param strName Nombre de la estructura.
					 * @param bRepeatable true si la estructura se repite; en otro caso false.
					 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
					 */
					protected ListaMixComb(String strName, boolean bRepeatable, boolean bMandatory) {
						// ListaMixComb holds one String note, des_nota_mix, and the repeatable
						// mix_comb list at complex offset 0.
						super(strName, bRepeatable, bMandatory);
						
						/*campos simples*/
						ExchangeVariable[] exchangeVariables =
							new ExchangeVariable[1];
					
						/*crear DEFINITION de cada miembro de la estructura simple*/
						exchangeVariables[0] = new ExchangeVariable_String("des_nota_mix",
							"Nota del mix para el grupo");

						/*append all subsimple definitions*/
						nInitialSimpleDefinition =
							appendSimpleDefinitions(exchangeVariables);
						
						/*campos complejos*/
						ExchangeStructure[] exchangeStructures =
							new ExchangeStructure[1];
						
						/*crear DEFINITION de cada miembro de la estructura compleja*/
						exchangeStructures[0] = new MixComb();

						/*append all subcomplex definitions*/
						nInitialComplexDefinition = 
							appendComplexDefinitions(exchangeStructures);
					}
					
					/**
					 * Construye una instancia de ListaMixComb.
					 */
					public ListaMixComb() {
						// lista_mix_comb is a single optional member of grupo, read as instance 0
						// at offset 1.
						this("lista_mix_comb", false, false);	
						
						/*stablecer el arranger para el manejo de la estructura*/
						writeArranger(
							new StructureArrangerNudeImpl2(this));				
					}
					
					/**
					 * @return MixCombCount si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public int getMixCombCount() throws InvalidRequest {
						return readFinalStructureForRead(nInitialComplexDefinition + 0).
							readInstanceCount();
					}
					
					/**
					 * @param i Posición de MixComb a coger.
					 * @return MixComb si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public MixComb getMixComb(int i) throws InvalidRequest {
						// Valid positions run from 0 to getMixCombCount() minus 1.
						return
							((MixComb)readFinalStructureForRead(nInitialComplexDefinition + 0).
								readInstance(i));
					}
					
					/**
					 * @return Devuelve true si existe parámetro <i>mixComb</i>; en otro caso false.
					 */
					public boolean existsMixComb() {
						try {	
							return getMixCombCount() > 0;
						} catch(InvalidRequest __EOperworker__Ex) {
							return false;
							}
					}
					
					/**
					 * @return DesNotaMix si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public String getDesNotaMix() throws InvalidRequest {
						return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
					}
					
					/**
					 * @return Devuelve true si existe parámetro <i>desNotaMix</i>; en otro caso false.
					 */
					public boolean existsDesNotaMix() {
						try {	
							return getDesNotaMix() != null;
						} catch(InvalidRequest __EOperworker__Ex) {
							return false;
							}
					}

					/**
					 * Definición del tipo.
					 */
					public static class MixComb extends ExchangeStructure3 {
						
						/**
						 * Campos simples.
						 */
						private int nInitialSimpleDefinition;
						
						/**
						 * Campos compuestos.
						 */
						/*definir índices para los campos complejos*/		
						/*without complex fields*/

						/**
						 * Crea una instancia de la estructura.
						 * @param strName Nombre de la estructura.
						 * @param bRepeatable true si la estructura se repite; en otro caso false.
						 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
						 */
						protected MixComb(String strName, boolean bRepeatable, boolean bMandatory) {
							// MixComb has nine fields, in the order Long, String, String, Long,
							// String, followed by four Doubles. The casts in the getters at +0 to
							// +8 follow that order, so changing a definition's class without
							// changing the matching cast makes reading that value fail with
							// ClassCastException.
							super(strName, bRepeatable, bMandatory);
							
							/*campos simples con su tipo correspondiente*/
							ExchangeVariable[] exchangeVariables =
								new ExchangeVariable[9];
						
							/*crear DEFINITION de cada miembro de la estructura simple*/
							exchangeVariables[0] = new ExchangeVariable_Long("cod_subtipo_comb",
								"Código del Subtipo del combustible", true);
							exchangeVariables[1] = new ExchangeVariable_String("des_subtipo_comb",
								"Descripción del Subtipo del combustible", true);
							exchangeVariables[2] = new ExchangeVariable_String("des_cort_subtipo",
								"Desc. Corta del Subtipo del combustible", true);
							exchangeVariables[3] = new ExchangeVariable_Long("cod_combustible",
								"Código del combustible", true);
							exchangeVariables[4] = new ExchangeVariable_String("desc_combustible",
								"Descripción del Combustible", true);
							// The four percentage fields are Doubles at +5 to +8. Nothing in this
							// class bounds their range.
							exchangeVariables[5] = new ExchangeVariable_Double("porc_lim_emision",
								"Porcentaje del Límite de Emisión", true);
							exchangeVariables[6] = new ExchangeVariable_Double("porc_utiliz_opr",
								"Porcentaje de la Utilización del OPR", true);
							exchangeVariables[7] = new ExchangeVariable_Double("porc_disp_central",
								"Porcentaje de Disponibilidad de uso de la Central", true);
							exchangeVariables[8] = new ExchangeVariable_Double("porc_piano",
								"Porcentaje de Utilización planificada por la central", true);
							
							/*append all subsimple definitions*/
							nInitialSimpleDefinition =
								appendSimpleDefinitions(exchangeVariables);
						}
						
						/**
						 * Construye una instancia de MixComb.
						 */
						public MixComb() {
							// mix_comb is repeatable and not mandatory, so a lista_mix_comb may
							// list no fuel entries at all.
							this("mix_comb", true, false);	
							
							/*stablecer el arranger para el manejo de la estructura*/
							writeArranger(
								new StructureArrangerNudeImpl2(this));				
						}

						/**
						 * @return CodSubtipoComb si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Long getCodSubtipoComb() throws InvalidRequest {
							return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>codSubtipoComb</i>; en otro caso false.
						 */
						public boolean existsCodSubtipoComb() {
							try {	
								return getCodSubtipoComb() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return DesSubtipoComb si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public String getDesSubtipoComb() throws InvalidRequest {
							return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>desSubtipoComb</i>; en otro caso false.
						 */
						public boolean existsDesSubtipoComb() {
							try {	
								return getDesSubtipoComb() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

						/**
						 * @return DesCortSubtipo si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public String getDesCortSubtipo() throws InvalidRequest {
							return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>desCortSubtipo</i>; en otro caso false.
						 */
						public boolean existsDesCortSubtipo() {
							try {	
								return getDesCortSubtipo() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return CodCombustible si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Long getCodCombustible() throws InvalidRequest {
							return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>codCombustible</i>; en otro caso false.
						 */
						public boolean existsCodCombustible() {
							try {	
								return getCodCombustible() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return DescCombustible si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public String getDescCombustible() throws InvalidRequest {
							return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
						}

						/**
						 * @return Devuelve true si existe parámetro <i>descCombustible</i>; en otro caso false.
						 */
						public boolean existsDescCombustible() {
							try {	
								return getDescCombustible() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

						/**
						 * @return PorcLimEmision si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getPorcLimEmision() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>porcLimEmision</i>; en otro caso false.
						 */
						public boolean existsPorcLimEmision() {
							try {	
								return getPorcLimEmision() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

						/**
						 * @return PorcUtilizOpr si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getPorcUtilizOpr() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>porcUtilizOpr</i>; en otro caso false.
						 */
						public boolean existsPorcUtilizOpr() {
							try {	
								return getPorcUtilizOpr() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

						/**
						 * @return PorcDispCentral si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getPorcDispCentral() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>porcDispCentral</i>; en otro caso false.
						 */
						public boolean existsPorcDispCentral() {
							try {	
								return getPorcDispCentral() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

						/**
						 * @return PorcPiano si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getPorcPiano() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>porcPiano</i>; en otro caso false.
						 */
						public boolean existsPorcPiano() {
							try {	
								return getPorcPiano() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

					} /* MixComb */
				} /* ListaMixComb */
			} /* Grupo */
			
			/**
			 * Definición del tipo.
			 */
			public static class ListTramosCjto extends ExchangeStructure3 {
				
				/**
				 * Campos simples.
				 */
				/*without simple fields*/
				
				/**
				 * Campos compuestos.
				 */
				/*definir índices para los campos complejos*/
				private int nInitialComplexDefinition;
				
				/**
				 * Crea una instancia de la estructura.
				 * @param strName Nombre de la estructura.
				 * @param bRepeatable true si la estructura se repite; en otro caso false.
				 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
				 */
				protected ListTramosCjto(String strName, boolean bRepeatable, boolean bMandatory) {
					// ListTramosCjto has no simple fields. Its only member is the repeatable tramo
					// list at complex offset 0.
					super(strName, bRepeatable, bMandatory);
					
					/*campos complejos*/
					ExchangeStructure[] exchangeStructures =
						new ExchangeStructure[1];
					
					/*crear DEFINITION de cada miembro de la estructura compleja*/
					exchangeStructures[0] = new Tramo();

					/*append all subcomplex definitions*/
					nInitialComplexDefinition = 
						appendComplexDefinitions(exchangeStructures);
				}
				
				/**
				 * Construye una instancia de ListTramosCjto.
				 */
				public ListTramosCjto() {
					// list_tramos_cjto is a single optional member of Agrupacion.
					this("list_tramos_cjto", false, false);	
					
					/*stablecer el arranger para el manejo de la estructura*/
					writeArranger(
						new StructureArrangerNudeImpl2(this));				
				}
				
				/**
				 * @return TramoCount si existe; en otro caso salta excepción.
				 * @throws InvalidRequest Si el valor no existe.
				 */
				public int getTramoCount() throws InvalidRequest {
					return readFinalStructureForRead(nInitialComplexDefinition + 0).
						readInstanceCount();
				}
				
				/**
				 * @param i Posición de Tramo a coger.
				 * @return Tramo si existe; en otro caso salta excepción.
				 * @throws InvalidRequest Si el valor no existe.
				 */
				public Tramo getTramo(int i) throws InvalidRequest {
					// Valid positions run from 0 to getTramoCount() minus 1.
					return
						((Tramo)readFinalStructureForRead(nInitialComplexDefinition + 0).
							readInstance(i));
				}
				
				/**
				 * @return Devuelve true si existe parámetro <i>tramo</i>; en otro caso false.
				 */
				public boolean existsTramo() {
					try {	
						return getTramoCount() > 0;
					} catch(InvalidRequest __EOperworker__Ex) {
						return false;
						}
				}

				/**
				 * Definición del tipo.
				 */
				public static class Tramo extends ExchangeStructure3 {
					
					/**
					 * Campos simples.
					 */
					private int nInitialSimpleDefinition;
					
					/**
					 * Campos compuestos.
					 */
					/*definir índices para los campos complejos*/
					private int nInitialComplexDefinition;

					/**
					 * Crea una instancia de la estructura.
					 * @param strName Nombre de la estructura.
					 * @param bRepeatable true si la estructura se repite; en otro caso false.
					 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
					 */
					protected Tramo(String strName, boolean bRepeatable, boolean bMandatory) {
						// In Tramo, the dates at +0 and +1 go through the time zone conversion.
						// nota is at +2, id_sec_disposition at +3, num_gvr1 at +4 and num_gvr2 at
						// +5. There is one repeatable TramoUp child at complex offset 0. The
						// existing comment requires this order to follow the XML.
						super(strName, bRepeatable, bMandatory);
						
						/*campos simples. Para inicializarlos correctamente es necesario que se incluyan en orden de la posicion del xml*/
						ExchangeVariable[] exchangeVariables =
							new ExchangeVariable[6];

						/*crear DEFINITION de cada miembro de la estructura simple*/
						exchangeVariables[0] = new ExchangeVariable_DateTime("fec_ini_tramo_ts","", true);
						exchangeVariables[1] = new ExchangeVariable_DateTime("fec_fin_tramo_ts","", true);
						// This nota is a separate definition from the nota in FixedDate. Each
						// getNota reads only the structure it belongs to.
						exchangeVariables[2] = new ExchangeVariable_String("nota","");
						exchangeVariables[3] = new ExchangeVariable_Long("id_sec_disposition","", true);
						exchangeVariables[4] = new ExchangeVariable_Double("num_gvr1","");
						exchangeVariables[5] = new ExchangeVariable_Double("num_gvr2","");
						
						/*append all subsimple definitions*/
						nInitialSimpleDefinition =
							appendSimpleDefinitions(exchangeVariables);
						
						/*campos complejos*/
						ExchangeStructure[] exchangeStructures =
							new ExchangeStructure[1];
						
						/*crear DEFINITION de cada miembro de la estructura compleja*/
						exchangeStructures[0] = new TramoUp();
						
						/*append all subcomplex definitions*/
						nInitialComplexDefinition = 
							appendComplexDefinitions(exchangeStructures);
					}
					
					/**
					 * Construye una instancia de Tramo.
					 */
					public Tramo() {
						// tramo is repeatable and not mandatory, so a tramo list may be empty.
						this("tramo", true, false);	
						
						/*stablecer el arranger para el manejo de la estructura*/
						writeArranger(
							new StructureArrangerNudeImpl2(this));				
					}
					
					/**
					 * @return TramoUpCount si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public int getTramoUpCount() throws InvalidRequest {
						return readFinalStructureForRead(nInitialComplexDefinition + 0).
							readInstanceCount();
					}
					
					/**
					 * @param i Posición de TramoUp a coger.
					 * @return TramoUp si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public TramoUp getTramoUp(int i) throws InvalidRequest {
						// Valid positions run from 0 to getTramoUpCount() minus 1.
						return
							((TramoUp)readFinalStructureForRead(nInitialComplexDefinition + 0).
								readInstance(i));
					}
					
					/**
					 * @return Devuelve true si existe parámetro <i>tramoUp</i>; en otro caso false.
					 */
					public boolean existsTramoUp() {
						try {	
							return getTramoUpCount() > 0;
						} catch(InvalidRequest __EOperworker__Ex) {
							return false;
							}
					}
					
					/**
					 * @return FecIniTramoTs si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public Date getFecIniTramoTs() throws InvalidRequest {
						Date dTime = (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
						// The start and end of a tramo are each converted independently with the
						// same session user, and nothing here checks that the start comes before
						// the end.
						return CenBdiTimeZoneHelper.getInstance().convertToServerDate(dTime, __CenOpeProcaUpdateGroup__.SESSION.get().getUser().getId());
					}
					
					/**
					 * @return Devuelve true si existe parámetro <i>fecIniTramoTs</i>; en otro caso false.
					 */
					public boolean existsFecIniTramoTs() {
						try {	
							return getFecIniTramoTs() != null;
						} catch(InvalidRequest __EOperworker__Ex) {
							return false;
							}
					}
					
					/**
					 * @return FecFinTramoTs si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public Date getFecFinTramoTs() throws InvalidRequest {
						Date dTime = (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
						return CenBdiTimeZoneHelper.getInstance().convertToServerDate(dTime, __CenOpeProcaUpdateGroup__.SESSION.get().getUser().getId());
					}
					
					/**
					 * @return Devuelve true si existe parámetro <i>fecFinTramoTs</i>; en otro caso false.
					 */
					public boolean existsFecFinTramoTs() {
						try {	
							return getFecFinTramoTs() != null;
						} catch(InvalidRequest __EOperworker__Ex) {
							return false;
							}
					}
					
					/**
					 * @return Nota si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public String getNota() throws InvalidRequest {
						return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
					}
					
					/**
					 * @return Devuelve true si existe parámetro <i>nota</i>; en otro caso false.
					 */
					public boolean existsNota() {
						try {	
							return getNota() != null;
						} catch(InvalidRequest __EOperworker__Ex) {
							return false;
							}
					}
					
					/**
					 * @return IdSecDisposition si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public Long getIdSecDisposition() throws InvalidRequest {
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
					}
					
					/**
					 * @return Devuelve true si existe parámetro <i>idSecDisposition</i>; en otro caso false.
					 */
					public boolean existsIdSecDisposition() {
						try {	
							return getIdSecDisposition() != null;
						} catch(InvalidRequest __EOperworker__Ex) {
							return false;
							}
					}

					/**
					 * @return NumGvr1 si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public Double getNumGvr1() throws InvalidRequest {
						return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
					}
					
					/**
					 * @return Devuelve true si existe parámetro <i>numGvr1</i>; en otro caso false.
					 */
					public boolean existsNumGvr1() {
						try {	
							return getNumGvr1() != null;
						} catch(InvalidRequest __EOperworker__Ex) {
							return false;
							}
					}

					/**
					 * @return NumGvr2 si existe; en otro caso salta excepción.
					 * @throws InvalidRequest Si el valor no existe.
					 */
					public Double getNumGvr2() throws InvalidRequest {
						return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
					}
					
					/**
					 * @return Devuelve true si existe parámetro <i>numGvr2</i>; en otro caso false.
					 */
					public boolean existsNumGvr2() {
						try {	
							return getNumGvr2() != null;
						} catch(InvalidRequest __EOperworker__Ex) {
							return false;
							}
					}

					/**
					 * Definición del tipo.
					 */
					public static class TramoUp extends ExchangeStructure3 {
						
						/**
						 * Campos simples.
						 */
						private int nInitialSimpleDefinition;
						
						/**
						 * Campos compuestos.
						 */
						/*definir índices para los campos complejos*/		
						/*without complex fields*/
						
						/**
						 * Crea una instancia de la estructura.
						 * @param strName Nombre de la estructura.
						 * @param bRepeatable true si la estructura se repite; en otro caso false.
						 * @param bMandatory true si la estructura es mandatoria; en otro caso false.
						 */
						protected TramoUp(String strName, boolean bRepeatable, boolean bMandatory) {
							// TramoUp has 13 simple fields with indices 0 to 12, and
							// getCodMotivacion reads the last one, +12. The array length has to
							// equal the number of assignments below, or construction fails.
							super(strName, bRepeatable, bMandatory);
							
							/*campos simples con su tipo correspondiente*/
							ExchangeVariable[] exchangeVariables =
								new ExchangeVariable[13];
						
							/*crear DEFINITION de cada miembro de la estructura simple*/
							exchangeVariables[0] = new ExchangeVariable_String("nom_aseto","", true);
							// disponibilidad is a Long even though it sits among the power fields.
							// getDisponibilidad casts to Long at +1 to match.
							exchangeVariables[1] = new ExchangeVariable_Long("disponibilidad","", true);
							exchangeVariables[2] = new ExchangeVariable_Double("pot_max","", true);
							exchangeVariables[3] = new ExchangeVariable_Double("pot_min","");
							exchangeVariables[4] = new ExchangeVariable_Double("pot_imp","");
							exchangeVariables[5] = new ExchangeVariable_Double("semibanda","");
							exchangeVariables[6] = new ExchangeVariable_Double("grad_sal","");
							exchangeVariables[7] = new ExchangeVariable_Double("grad_dis","");
							// The four time fields from +8 to +11 are Longs, not Doubles, and
							// their getters cast accordingly.
							exchangeVariables[8] = new ExchangeVariable_Long("tiempo_avv","");
							exchangeVariables[9] = new ExchangeVariable_Long("tiempo_arr","");
							exchangeVariables[10] = new ExchangeVariable_Long("tiempo_av_up","");
							exchangeVariables[11] = new ExchangeVariable_Long("tiempo_av_dw","");
							exchangeVariables[12] = new ExchangeVariable_String("cod_motivacion","");
							
							/*append all subsimple definitions*/
							nInitialSimpleDefinition =
								appendSimpleDefinitions(exchangeVariables);
						}
						
						/**
						 * Construye una instancia de TramoUp.
						 */
						public TramoUp() {
							// tramo_up is repeatable and not mandatory, so a tramo can carry zero
							// or more of these entries.
							this("tramo_up", true, false);	
							
							/*stablecer el arranger para el manejo de la estructura*/
							writeArranger(
								new StructureArrangerNudeImpl2(this));				
						}
						
						/**
						 * @return NomAseto si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public String getNomAseto() throws InvalidRequest {
							// nom_aseto is the first field, at +0. Inserting a definition ahead of
							// it shifts all twelve getters that follow.
							return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>nomAseto</i>; en otro caso false.
						 */
						public boolean existsNomAseto() {
							try {	
								return getNomAseto() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return Disponibilidad si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Long getDisponibilidad() throws InvalidRequest {
							return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
						}

						/**
						 * @return Devuelve true si existe parámetro <i>Disponibilidad</i>; en otro caso false.
						 */
						public boolean existsDisponibilidad() {
							try {	
								return getDisponibilidad() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

						/**
						 * @return PotMax si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getPotMax() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>potMax</i>; en otro caso false.
						 */
						public boolean existsPotMax() {
							try {	
								return getPotMax() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return PotMin si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getPotMin() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>potMin</i>; en otro caso false.
						 */
						public boolean existsPotMin() {
							try {	
								return getPotMin() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return PotImp si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getPotImp() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>potImp</i>; en otro caso false.
						 */
						public boolean existsPotImp() {
							try {	
								return getPotImp() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

						/**
						 * @return Semibanda si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getSemibanda() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>Semibanda</i>; en otro caso false.
						 */
						public boolean existsSemibanda() {
							try {	
								return getSemibanda() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
				
						/**
						 * @return GradSal si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getGradSal() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>gradSal</i>; en otro caso false.
						 */
						public boolean existsGradSal() {
							try {	
								return getGradSal() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return GradDis si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Double getGradDis() throws InvalidRequest {
							return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
						}

						/**
						 * @return Devuelve true si existe parámetro <i>gradDis</i>; en otro caso false.
						 */
						public boolean existsGradDis() {
							try {	
								return getGradDis() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return TiempoAvv si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Long getTiempoAvv() throws InvalidRequest {
							return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>tiempoAvv</i>; en otro caso false.
						 */
						public boolean existsTiempoAvv() {
							try {	
								return getTiempoAvv() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return TiempoArr si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Long getTiempoArr() throws InvalidRequest {
							return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>tiempoArr</i>; en otro caso false.
						 */
						public boolean existsTiempoArr() {
							try {	
								return getTiempoArr() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

						/**
						 * @return TiempoAvUp si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Long getTiempoAvUp() throws InvalidRequest {
							return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>tiempoAvUp</i>; en otro caso false.
						 */
						public boolean existsTiempoAvUp() {
							try {	
								return getTiempoAvUp() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}
						
						/**
						 * @return TiempoAvDw si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public Long getTiempoAvDw() throws InvalidRequest {
							return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>tiempoAvDw</i>; en otro caso false.
						 */
						public boolean existsTiempoAvDw() {
							try {	
								return getTiempoAvDw() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

						/**
						 * @return CodMotivacion si existe; en otro caso salta excepción.
						 * @throws InvalidRequest Si el valor no existe.
						 */
						public String getCodMotivacion() throws InvalidRequest {
							return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
						}
						
						/**
						 * @return Devuelve true si existe parámetro <i>codMotivacion</i>; en otro caso false.
						 */
						public boolean existsCodMotivacion() {
							try {	
								return getCodMotivacion() != null;
							} catch(InvalidRequest __EOperworker__Ex) {
								return false;
								}
						}

					} /* TramoUp */
				} /* Tramo */
			} /* ListTramosCjto */
		} /* Agrupacion */
	} /* Plan */
} /* ICenOpeProcaUpdateGroupRequest */
