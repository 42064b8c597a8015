/*
 * Reads an incoming request laid out as a tree of exchange structures. The root,
 * cen_ope_in_in_set_info_general, holds three optional sections, and each section holds small leaf
 * structures that wrap typed fields. Constructing the root builds the whole tree, because each
 * constructor creates its children and registers them with appendComplexDefinitions, appendFields
 * or appendSimpleDefinitions. Every getter finds its child by adding a fixed position to the base
 * index that registration returned, and every exists method turns a getter's InvalidRequest, and
 * for object values a null, into false. The two timestamp leaves convert their dates through
 * CenBdiTimeZoneHelper with the user of the session that the root's currentSession returns.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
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
 * Read contract for the three sections. Each getter declares InvalidRequest, and each exists
 * method declares no checked exception, so presence can be tested without a try block. The nested
 * __CenOpeInInSetInfoGeneral__ class has methods with the same names and signatures.
 */
public interface ICenOpeInInSetInfoGeneralRequest extends Request, IValidable {

	/**
	 * Declared to throw InvalidRequest when the section cannot be read. Use
	 * existsModificacionInfoGeneral when only presence matters.
	 */
	ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral getModificacionInfoGeneral() throws InvalidRequest;
	boolean existsModificacionInfoGeneral();

	ICenOpeInInSetInfoGeneralRequest.DatosAdm getDatosAdm() throws InvalidRequest;
	boolean existsDatosAdm();

	ICenOpeInInSetInfoGeneralRequest.SitGrupos getSitGrupos() throws InvalidRequest;
	boolean existsSitGrupos();

	/**
	 * Root structure of the tree. It registers the three sections in a fixed order and holds the
	 * session state that the date leaves read. Because that state is static, one root's
	 * writeSession also affects dates read through any other root instance.
	 */
	static class __CenOpeInInSetInfoGeneral__ extends ExchangeStructure3 {
		
		/**
		 * SESSION is static, so there is one value for the whole class, not one per request
		 * object. The date getters in FechaInicioTs and FechaFinTs read the session written by
		 * the current thread, and SESSION only when that thread wrote none. This
		 * initialValue override returns a new Session each time it is invoked.
		 */
		static Session SESSION = new Session() {
			
			protected Session initialValue() {
				return new Session();
			};
		};
		
		/**
		 * Per-thread session slot. It is inheritable, so a thread started after its parent called
		 * writeSession begins with the parent's session. Only writeSession sets this slot.
		 */
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();
		
		/**
		 * Prefers the calling thread's session and falls back to the shared one. Example: thread A
		 * calls writeSession(s1), so both SESSION and A's slot hold s1. Thread B, which has no
		 * slot value, also gets s1. If B then calls writeSession(s2), B and every slot-less thread
		 * get s2, but A still gets s1 from its own slot.
		 */
		private static Session currentSession() {
			Session session = THREAD_SESSION.get();
			return session != null ? session : SESSION;
		}
		
		/**
		 * Public entry point. It builds the root and, through the protected constructor, all three
		 * sections and their leaves, then installs the arranger. The protected constructor does
		 * not install an arranger.
		 */
		public __CenOpeInInSetInfoGeneral__(){

			this("cen_ope_in_in_set_info_general", false, false);
			
			// Runs after this(...) returns, so the arranger is created over a root whose three
			// sections are already registered.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * This assigns the static field, so it changes SESSION for every instance, and it also
		 * records the session for the current thread, which the date getters use.
		 */
		void writeSession(Session session) {
			SESSION = session;
			// Written in the same call as SESSION, so this thread keeps reading this session even
			// if another thread later replaces SESSION.
			THREAD_SESSION.set(session);
		}
		
		/**
		 * Returns the session the date getters use. After writeSession(null), the slot and SESSION
		 * are both null, so this returns null.
		 */
		Session readSession() {
			return currentSession();
		}

		/**
		 * Registers the three sections. Subclasses can supply their own name and flags, but they
		 * then get no arranger unless they install one.
		 */
		protected __CenOpeInInSetInfoGeneral__(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);
		
			// The position of each entry here is the offset its getter adds to
			// nInitialComplexDefinition: ModificacionInfoGeneral is 0, DatosAdm is 1 and SitGrupos
			// is 2. Reordering this array without changing the getters makes a getter fetch the
			// wrong section and fail its cast.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				
				new ModificacionInfoGeneral(),
				new DatosAdm(),
				new SitGrupos()
			};
				
			// Base index that appendComplexDefinitions returns for this group. All three getters
			// below add their position to it.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				
		}
		
		
		/**
		 * readFinalStructureForRead selects the registered section definition and readInstance(0)
		 * takes its first occurrence. The cast relies on position 0 holding
		 * ModificacionInfoGeneral.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral getModificacionInfoGeneral() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	
		/**
		 * False when the read throws InvalidRequest or yields null. Any other exception
		 * propagates.
		 */
		public boolean existsModificacionInfoGeneral() {

			try {
	
				return getModificacionInfoGeneral() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Position 1 of the section array holds DatosAdm. Only the first occurrence is read.
		 */
		public ICenOpeInInSetInfoGeneralRequest.DatosAdm getDatosAdm() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.DatosAdm)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}
	
		public boolean existsDatosAdm() {

			try {
	
				return getDatosAdm() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Position 2 of the section array holds SitGrupos. It is a single occurrence; its Grupo
		 * children are the repeatable part.
		 */
		public ICenOpeInInSetInfoGeneralRequest.SitGrupos getSitGrupos() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.SitGrupos)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
		}
	
		public boolean existsSitGrupos() {

			try {
	
				return getSitGrupos() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Set once in the constructor and read by the three getters. It is not static, so each
		 * root keeps its own base.
		 */
		private int nInitialComplexDefinition;
	}



	/**
	 * Section with eighteen single-occurrence leaves, most wrapping one field. None of its getters
	 * or exists methods touches the session, except through the FechaInicioTs and FechaFinTs
	 * leaves.
	 */
	static class ModificacionInfoGeneral  extends ExchangeStructure3 {

		protected ModificacionInfoGeneral(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			
			super(strName, bRepeatable, bMandatory);
			
			// Array positions 0 to 17 are the offsets used by the getters below. For example,
			// Comunicante is the eighteenth entry, so getComunicante reads
			// nInitialComplexDefinition + 17. Inserting an entry in the middle shifts every later
			// getter.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				
				new Incidencia(),
				new Elemento(),
				new FechaInicioTs(),
				new FechaFinTs(),
				new TiempoIndisponibilidad(),
				new TiempoNoIndisponibilidad(),
				new Tipo(),
				new Fallo(),
				new Origen(),
				new UsuarioResponsable(),
				new OptimistLock(),
				new PotAfectada(),
				new GiustFallimento(),
				new CodEstado(),
				new CodProvoca(),
				new CodSistema(),
				new CodSubsistema(),
				new Comunicante()
			};
				
			// Base for this section's leaves. It is independent of the root's base because each
			// structure has its own nInitialComplexDefinition.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		/**
		 * Builds all eighteen leaves through the protected constructor before installing the
		 * arranger.
		 */
		public ModificacionInfoGeneral(){
			
			this("modificacion_info_general", false, false);
			
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Offset 0 of the leaf array. Reads only the first occurrence.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.Incidencia getIncidencia() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.Incidencia)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	
		/**
		 * Reports whether the Incidencia leaf structure is readable and non-null. It does not
		 * check its id field.
		 */
		public boolean existsIncidencia() {

			try {
	
				return getIncidencia() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.Elemento getElemento() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.Elemento)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}
	
		public boolean existsElemento() {

			try {
	
				return getElemento() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Offset 2. Only the leaf is returned here; its date is converted later, when getValor is
		 * called on it.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.FechaInicioTs getFechaInicioTs() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.FechaInicioTs)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
		}
	
		/**
		 * Presence of the leaf only. Unlike FechaInicioTs.existsValor, this does not touch the
		 * session.
		 */
		public boolean existsFechaInicioTs() {

			try {
	
				return getFechaInicioTs() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Offset 3, directly after FechaInicioTs.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.FechaFinTs getFechaFinTs() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.FechaFinTs)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
		}
	
		public boolean existsFechaFinTs() {

			try {
	
				return getFechaFinTs() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Offset 4. The returned leaf carries two fields, horas and minutos.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.TiempoIndisponibilidad getTiempoIndisponibilidad() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.TiempoIndisponibilidad)readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);
		}
	
		public boolean existsTiempoIndisponibilidad() {

			try {
	
				return getTiempoIndisponibilidad() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Offset 5. The leaf has the same field layout as TiempoIndisponibilidad.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.TiempoNoIndisponibilidad getTiempoNoIndisponibilidad() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.TiempoNoIndisponibilidad)readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0);
		}
	
		public boolean existsTiempoNoIndisponibilidad() {

			try {
	
				return getTiempoNoIndisponibilidad() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Offsets 6 to 8 hold Tipo, Fallo and Origen, in that order.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.Tipo getTipo() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.Tipo)readFinalStructureForRead(nInitialComplexDefinition + 6).readInstance(0);
		}
	
		public boolean existsTipo() {

			try {
	
				return getTipo() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.Fallo getFallo() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.Fallo)readFinalStructureForRead(nInitialComplexDefinition + 7).readInstance(0);
		}
	
		public boolean existsFallo() {

			try {
	
				return getFallo() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.Origen getOrigen() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.Origen)readFinalStructureForRead(nInitialComplexDefinition + 8).readInstance(0);
		}
	
		public boolean existsOrigen() {

			try {
	
				return getOrigen() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Offset 9.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.UsuarioResponsable getUsuarioResponsable() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.UsuarioResponsable)readFinalStructureForRead(nInitialComplexDefinition + 9).readInstance(0);
		}
	
		public boolean existsUsuarioResponsable() {

			try {
	
				return getUsuarioResponsable() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Offset 10. The leaf holds a primitive long value, which differs from the per-grupo
		 * optimist_lock field in SitGrupos.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.OptimistLock getOptimistLock() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.OptimistLock)readFinalStructureForRead(nInitialComplexDefinition + 10).readInstance(0);
		}
	
		public boolean existsOptimistLock() {

			try {
	
				return getOptimistLock() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Offset 11. The leaf holds a Double.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.PotAfectada getPotAfectada() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.PotAfectada)readFinalStructureForRead(nInitialComplexDefinition + 11).readInstance(0);
		}
	
		public boolean existsPotAfectada() {

			try {
	
				return getPotAfectada() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Offset 12. The leaf holds a nullable Long.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.GiustFallimento getGiustFallimento() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.GiustFallimento)readFinalStructureForRead(nInitialComplexDefinition + 12).readInstance(0);
		}
	
		public boolean existsGiustFallimento() {

			try {
	
				return getGiustFallimento() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Offsets 13 to 16 hold the four code leaves CodEstado, CodProvoca, CodSistema and
		 * CodSubsistema, in that order.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.CodEstado getCodEstado() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.CodEstado)readFinalStructureForRead(nInitialComplexDefinition + 13).readInstance(0);
		}
	
		public boolean existsCodEstado() {

			try {
	
				return getCodEstado() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.CodProvoca getCodProvoca() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.CodProvoca)readFinalStructureForRead(nInitialComplexDefinition + 14).readInstance(0);
		}
	
		public boolean existsCodProvoca() {

			try {
	
				return getCodProvoca() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.CodSistema getCodSistema() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.CodSistema)readFinalStructureForRead(nInitialComplexDefinition + 15).readInstance(0);
		}
	
		public boolean existsCodSistema() {

			try {
	
				return getCodSistema() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.CodSubsistema getCodSubsistema() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.CodSubsistema)readFinalStructureForRead(nInitialComplexDefinition + 16).readInstance(0);
		}
	
		public boolean existsCodSubsistema() {

			try {
	
				return getCodSubsistema() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Offset 17, the last entry of the array.
		 */
		public ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.Comunicante getComunicante() throws InvalidRequest {

			return (ICenOpeInInSetInfoGeneralRequest.ModificacionInfoGeneral.Comunicante)readFinalStructureForRead(nInitialComplexDefinition + 17).readInstance(0);
		}
	
		public boolean existsComunicante() {

			try {
	
				return getComunicante() != null;

			} catch(InvalidRequest ex) {
			}

			return false;
		}
		
		/**
		 * Base returned when the eighteen leaves were registered.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * Leaf wrapping one Long field, id, declared with a third argument of true. That is the
		 * only pattern here whose getter returns a primitive.
		 */
		public static class Incidencia  extends ExchangeStructure3 {

			protected Incidencia(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_Long("id", "", true)
				};
				
				nInitialField = appendFields(fields);
			}
			
			public Incidencia(){
				
				this("incidencia", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public long getId() throws InvalidRequest {

				// The read passes true and the result is cast to Long and then unboxed to long. A
				// null result would therefore raise NullPointerException, not InvalidRequest.
				return (Long)readFieldValue(fields[nInitialField + 0], true);
			}

			/**
			 * Presence means only that getId did not throw InvalidRequest. No null test is
			 * possible on a primitive, so a NullPointerException from unboxing passes through.
			 */
			public boolean existsId() {

				try {
	
					getId();

				} catch(InvalidRequest ex) {

					return false;
				}

				return true;
			}
			
			private int nInitialField;
		}		
		/**
		 * Leaf wrapping one String field, codigo, declared with a third argument of true.
		 */
		public static class Elemento  extends ExchangeStructure3 {

			protected Elemento(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_String("codigo", "", true)
				};
				
				nInitialField = appendFields(fields);
			}
			
			public Elemento(){
				
				this("elemento", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {

				// The read passes false and the result is returned as is, so an absent value comes
				// back as null.
				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodigo() {

				try {
	
					return getCodigo() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		/**
		 * Leaf wrapping one DateTime field, valor, declared with a third argument of true. Its
		 * getter is one of the two in the tree that depend on session state.
		 */
		public static class FechaInicioTs  extends ExchangeStructure3 {

			protected FechaInicioTs(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_DateTime("valor", "", true)
				};
				
				nInitialField = appendFields(fields);
			}
			
			public FechaInicioTs(){
				
				this("fecha_inicio_ts", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.util.Date getValor() throws InvalidRequest {

				// The user id comes from the session this thread wrote through writeSession, or
				// from the static SESSION if it wrote none. The id is fetched on every call,
				// even when the field is absent and the read gives null, so that session must already
				// hold a user. A NullPointerException from a missing user is not caught by
				// existsValor, which catches only InvalidRequest.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField + 0], false), __CenOpeInInSetInfoGeneral__.currentSession().getUser().getId());
			}

			/**
			 * Tests the converted date, not the raw field, so it performs the same session user
			 * lookup as getValor.
			 */
			public boolean existsValor() {

				try {
	
					return getValor() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		/**
		 * Same shape as FechaInicioTs, except that its field is declared without the third
		 * argument.
		 */
		public static class FechaFinTs  extends ExchangeStructure3 {

			protected FechaFinTs(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_DateTime("valor", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public FechaFinTs(){
				
				this("fecha_fin_ts", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.util.Date getValor() throws InvalidRequest {
				
				// Same conversion as FechaInicioTs.getValor, with the same need for that
				// session to hold a user at call time.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField + 0], false), __CenOpeInInSetInfoGeneral__.currentSession().getUser().getId());
			}

			public boolean existsValor() {

				try {
	
					return getValor() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		/**
		 * Leaf with two Long fields, horas at offset 0 and minutos at offset 1 from nInitialField.
		 * Both getters return boxed values, so either can be null independently.
		 */
		public static class TiempoIndisponibilidad  extends ExchangeStructure3 {

			protected TiempoIndisponibilidad(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_Long("horas", ""),
					new ExchangeVariable_Long("minutos", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public TiempoIndisponibilidad(){
				
				this("tiempo_indisponibilidad", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			/**
			 * Offset 0 from nInitialField. Returns null when absent.
			 */
			public java.lang.Long getHoras() throws InvalidRequest {

				return (java.lang.Long)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsHoras() {

				try {
	
					return getHoras() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			/**
			 * Offset 1. The minutos value is returned exactly as read. Nothing here combines it
			 * with horas or checks its range.
			 */
			public java.lang.Long getMinutos() throws InvalidRequest {

				return (java.lang.Long)readFieldValue(fields[nInitialField + 1], false);
			}

			public boolean existsMinutos() {

				try {
	
					return getMinutos() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		/**
		 * Same two-field layout and getters as TiempoIndisponibilidad, registered under its own
		 * name.
		 */
		public static class TiempoNoIndisponibilidad  extends ExchangeStructure3 {

			protected TiempoNoIndisponibilidad(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_Long("horas", ""),
					new ExchangeVariable_Long("minutos", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public TiempoNoIndisponibilidad(){
				
				this("tiempo_no_indisponibilidad", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.Long getHoras() throws InvalidRequest {

				return (java.lang.Long)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsHoras() {

				try {
	
					return getHoras() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			public java.lang.Long getMinutos() throws InvalidRequest {

				return (java.lang.Long)readFieldValue(fields[nInitialField + 1], false);
			}

			public boolean existsMinutos() {

				try {
	
					return getMinutos() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		/**
		 * Leaf wrapping one optional String codigo. Fallo, Origen, CodEstado, CodProvoca,
		 * CodSistema and CodSubsistema use the same shape with different names.
		 */
		public static class Tipo  extends ExchangeStructure3 {

			protected Tipo(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_String("codigo", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public Tipo(){
				
				this("tipo", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {

				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodigo() {

				try {
	
					return getCodigo() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		public static class Fallo  extends ExchangeStructure3 {

			protected Fallo(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_String("codigo", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public Fallo(){
				
				this("fallo", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {

				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodigo() {

				try {
	
					return getCodigo() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		public static class Origen  extends ExchangeStructure3 {

			protected Origen(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_String("codigo", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public Origen(){
				
				this("origen", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {

				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodigo() {

				try {
	
					return getCodigo() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		/**
		 * Leaf wrapping codigo declared with a third argument of true. Its getter still reads with
		 * false and returns a nullable String.
		 */
		public static class UsuarioResponsable  extends ExchangeStructure3 {

			protected UsuarioResponsable(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_String("codigo", "", true)
				};
				
				nInitialField = appendFields(fields);
			}
			
			public UsuarioResponsable(){
				
				this("usuario_responsable", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {

				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodigo() {

				try {
	
					return getCodigo() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		/**
		 * Leaf wrapping one Long value declared with a third argument of true. It is read as a
		 * primitive, like Incidencia.id.
		 */
		public static class OptimistLock  extends ExchangeStructure3 {

			protected OptimistLock(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_Long("value", "", true)
				};
				
				nInitialField = appendFields(fields);
			}
			
			public OptimistLock(){
				
				this("optimist_lock", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public long getValue() throws InvalidRequest {

				// Read with true, then cast and unboxed. A null read would end in
				// NullPointerException.
				return (Long)readFieldValue(fields[nInitialField + 0], true);
			}

			/**
			 * True when getValue completes without InvalidRequest.
			 */
			public boolean existsValue() {

				try {
	
					getValue();

				} catch(InvalidRequest ex) {

					return false;
				}

				return true;
			}
			
			private int nInitialField;
		}		
		/**
		 * Leaf wrapping one Double valor. The getter returns it boxed, so it can be null.
		 */
		public static class PotAfectada  extends ExchangeStructure3 {

			protected PotAfectada(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_Double("valor", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public PotAfectada(){
				
				this("pot_afectada", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.Double getValor() throws InvalidRequest {

				return (java.lang.Double)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsValor() {

				try {
	
					return getValor() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		/**
		 * Leaf wrapping one Long valor. Unlike the OptimistLock leaf, this is read with false and
		 * returned boxed.
		 */
		public static class GiustFallimento  extends ExchangeStructure3 {

			protected GiustFallimento(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_Long("valor", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public GiustFallimento(){
				
				this("giust_fallimento", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.Long getValor() throws InvalidRequest {

				return (java.lang.Long)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsValor() {

				try {
	
					return getValor() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		/**
		 * Leaf wrapping one optional String codigo, returned boxed and nullable.
		 */
		public static class CodEstado  extends ExchangeStructure3 {

			protected CodEstado(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_String("codigo", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public CodEstado(){
				
				this("cod_estado", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {

				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodigo() {

				try {
	
					return getCodigo() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		public static class CodProvoca  extends ExchangeStructure3 {

			protected CodProvoca(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_String("codigo", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public CodProvoca(){
				
				this("cod_provoca", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {

				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodigo() {

				try {
	
					return getCodigo() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		public static class CodSistema  extends ExchangeStructure3 {

			protected CodSistema(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_String("codigo", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public CodSistema(){
				
				this("cod_sistema", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {

				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodigo() {

				try {
	
					return getCodigo() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		public static class CodSubsistema  extends ExchangeStructure3 {

			protected CodSubsistema(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_String("codigo", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public CodSubsistema(){
				
				this("cod_subsistema", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {

				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsCodigo() {

				try {
	
					return getCodigo() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
		/**
		 * Leaf wrapping one String field named texto rather than codigo.
		 */
		public static class Comunicante  extends ExchangeStructure3 {

			protected Comunicante(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				
				super(strName, bRepeatable, bMandatory);
				
				ExchangeVariable[] fields = new ExchangeVariable[] {
					
					new ExchangeVariable_String("texto", "")
				};
				
				nInitialField = appendFields(fields);
			}
			
			public Comunicante(){
				
				this("comunicante", false, false);
				
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getTexto() throws InvalidRequest {

				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}

			public boolean existsTexto() {

				try {
	
					return getTexto() != null;

				} catch(InvalidRequest ex) {
				}

				return false;
			}
			
			private int nInitialField;
		}		
	}	
	/**
	 * Second section, with five single-occurrence leaves. Its getters cast with the short nested
	 * names, because the leaves are nested in this class.
	 */
	class DatosAdm  extends ExchangeStructure3 {

		protected DatosAdm(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Positions 0 to 4 are the offsets used below, running from CodModoFuncionam through
			// DateIndPtr. Reordering requires changing the matching getter offsets.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new CodModoFuncionam(),
				new CodPrioridad(),
				new IndPtr(),
				new CodIndPtr(),
				new DateIndPtr()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		/**
		 * Builds the five leaves, then installs the arranger.
		 */
		public DatosAdm(){
			this("datos_adm", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Offset 0. readInstance(0) takes the first occurrence of the leaf.
		 */
		public CodModoFuncionam getCodModoFuncionam() throws InvalidRequest {
			return (CodModoFuncionam)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		/**
		 * False on InvalidRequest or when no leaf instance is returned.
		 */
		public boolean existsCodModoFuncionam() {
			try {
				return getCodModoFuncionam() != null;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
		public CodPrioridad getCodPrioridad() throws InvalidRequest {
			return (CodPrioridad)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}
		public boolean existsCodPrioridad() {
			try {
				return getCodPrioridad() != null;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
		/**
		 * Offset 2. The returned leaf holds a nullable Long valor.
		 */
		public IndPtr getIndPtr() throws InvalidRequest {
			return (IndPtr)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
		}
		public boolean existsIndPtr() {
			try {
				return getIndPtr() != null;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
		public CodIndPtr getCodIndPtr() throws InvalidRequest {
			return (CodIndPtr)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
		}
		public boolean existsCodIndPtr() {
			try {
				return getCodIndPtr() != null;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
		/**
		 * Offset 4, the last entry of the array.
		 */
		public DateIndPtr getDateIndPtr() throws InvalidRequest {
			return (DateIndPtr)readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);
		}
		public boolean existsDateIndPtr() {
			try {
				return getDateIndPtr() != null;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
		/**
		 * Base returned when the five leaves were registered.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * Leaf wrapping one optional String codigo.
		 */
		public static class CodModoFuncionam  extends ExchangeStructure3 {

			protected CodModoFuncionam(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_String("codigo", "")
				};
				nInitialField = appendFields(fields);
			}
			
			public CodModoFuncionam(){
				this("cod_modo_funcionam", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {
				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}
			public boolean existsCodigo() {
				try {
					return getCodigo() != null;
				} catch(InvalidRequest ex) {
				}
				return false;
			}
			private int nInitialField;
		}		
		public static class CodPrioridad  extends ExchangeStructure3 {

			protected CodPrioridad(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_String("codigo", "")
				};
				nInitialField = appendFields(fields);
			}
			
			public CodPrioridad(){
				this("cod_prioridad", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {
				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}
			public boolean existsCodigo() {
				try {
					return getCodigo() != null;
				} catch(InvalidRequest ex) {
				}
				return false;
			}
			private int nInitialField;
		}		
		/**
		 * Leaf wrapping one Long valor, read with false, so it can be null.
		 */
		public static class IndPtr  extends ExchangeStructure3 {

			protected IndPtr(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_Long("valor", "")
				};
				nInitialField = appendFields(fields);
			}
			
			public IndPtr(){
				this("ind_ptr", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.Long getValor() throws InvalidRequest {
				return (java.lang.Long)readFieldValue(fields[nInitialField + 0], false);
			}
			public boolean existsValor() {
				try {
					return getValor() != null;
				} catch(InvalidRequest ex) {
				}
				return false;
			}
			private int nInitialField;
		}		
		public static class CodIndPtr  extends ExchangeStructure3 {

			protected CodIndPtr(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_String("codigo", "")
				};
				nInitialField = appendFields(fields);
			}
			
			public CodIndPtr(){
				this("cod_ind_ptr", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {
				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}
			public boolean existsCodigo() {
				try {
					return getCodigo() != null;
				} catch(InvalidRequest ex) {
				}
				return false;
			}
			private int nInitialField;
		}		
		/**
		 * Leaf wrapping a String codigo, not a DateTime. Its value is returned as read, with no
		 * session or time-zone conversion.
		 */
		public static class DateIndPtr  extends ExchangeStructure3 {

			protected DateIndPtr(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_String("codigo", "")
				};
				nInitialField = appendFields(fields);
			}
			
			public DateIndPtr(){
				this("date_ind_ptr", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public java.lang.String getCodigo() throws InvalidRequest {
				return (java.lang.String)readFieldValue(fields[nInitialField + 0], false);
			}
			public boolean existsCodigo() {
				try {
					return getCodigo() != null;
				} catch(InvalidRequest ex) {
				}
				return false;
			}
			private int nInitialField;
		}		
	}	
	/**
	 * Third section, holding one repeatable child definition, Grupo. Its getters take an index
	 * instead of always reading the first occurrence.
	 */
	class SitGrupos  extends ExchangeStructure3 {

		protected SitGrupos(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// A single entry, so Grupo is always at offset 0.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Grupo()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public SitGrupos(){
			this("sit_grupos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Number of Grupo occurrences present in the request. For example, a request with three
		 * grupo entries gives 3, and valid indexes for getGrupo are then 0 to 2.
		 */
		public int getGrupoCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		/**
		 * Returns the occurrence at nIndex. Callers normally loop from 0 to getGrupoCount() - 1.
		 */
		public Grupo getGrupo(int nIndex) throws InvalidRequest {
			return (Grupo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
		}
		/**
		 * True only when at least one Grupo occurrence exists. An InvalidRequest from the count
		 * gives false.
		 */
		public boolean existsGrupo() {
			try {
				return getGrupoCount() > 0;
			} catch(InvalidRequest ex) {
			}
			return false;
		}
		/**
		 * Base returned when Grupo was registered.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * Repeatable leaf with four simple fields. It registers them through
		 * appendSimpleDefinitions and reads them from simpleDefinitions, not from fields as the
		 * other leaves do.
		 */
		public static class Grupo  extends ExchangeStructure3 {

			protected Grupo(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// The order sets the offsets: id_secuencial_elementos at 0, ind_check at 1,
				// cod_situacion at 2 and optimist_lock at 3. Reordering requires the matching
				// getter offsets to change.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					new ExchangeVariable_Long("id_secuencial_elementos", ""),
					new ExchangeVariable_Boolean("ind_check", ""),
					new ExchangeVariable_String("cod_situacion", ""),
					new ExchangeVariable_Long("optimist_lock", "")
				};
				// Base for the four simple definitions, added to each getter's offset.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			
			public Grupo(){
				// Passes true for the repeatable flag, which lets SitGrupos hold several
				// occurrences.
				this("grupo", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			/**
			 * Read with true, cast to Long and unboxed. A null read would raise
			 * NullPointerException.
			 */
			public long getIdSecuencialElementos() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
			}
			/**
			 * True when the getter completes without InvalidRequest. There is no null test because
			 * the value is primitive.
			 */
			public boolean existsIdSecuencialElementos() {
				try {
					getIdSecuencialElementos();
				} catch(InvalidRequest ex) {
					return false;
				}
				return true;
			}
			/**
			 * Read with true and unboxed from Boolean to boolean.
			 */
			public boolean getIndCheck() throws InvalidRequest {
				return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
			}
			/**
			 * Presence means getIndCheck completed without InvalidRequest, whichever boolean it
			 * returned.
			 */
			public boolean existsIndCheck() {
				try {
					getIndCheck();
				} catch(InvalidRequest ex) {
					return false;
				}
				return true;
			}
			/**
			 * Read with false, so an absent value comes back as null.
			 */
			public java.lang.String getCodSituacion() throws InvalidRequest {
				return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}
			public boolean existsCodSituacion() {
				try {
					return getCodSituacion() != null;
				} catch(InvalidRequest ex) {
				}
				return false;
			}
			/**
			 * Offset 3. Each grupo carries its own lock value, separate from the OptimistLock leaf
			 * of ModificacionInfoGeneral.
			 */
			public long getOptimistLock() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
			}
			/**
			 * True when getOptimistLock completes without InvalidRequest.
			 */
			public boolean existsOptimistLock() {
				try {
					getOptimistLock();
				} catch(InvalidRequest ex) {
					return false;
				}
				return true;
			}
			/**
			 * Base returned by appendSimpleDefinitions for this occurrence's four fields.
			 */
			private int nInitialSimpleDefinition;
		}		
	}	
}
