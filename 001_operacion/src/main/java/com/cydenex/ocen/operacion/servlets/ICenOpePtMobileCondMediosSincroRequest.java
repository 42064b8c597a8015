/*
 * Reads a mobile synchronisation request as a tree of exchange structures. The root holds two
 * optional lists. The first holds repeatable cond_medios records of flat long, string and date
 * fields. The second holds repeatable data_changes_firmas records, each carrying a nested list of
 * repeatable firma entries. Each structure registers its children in its constructor, keeps the
 * base index it gets back, and reads a child by that base plus the child's position in the
 * registration array. Date getters convert their value through CenBdiTimeZoneHelper using the user
 * id from a per-thread Session shared by all structures, so that session must be in place before
 * any date is read.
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
 * This interface provides get methods for all fields in the root element of the
 * XML file and get methods for elements containing the first level sub elements.
 * E.g. the value of xml/x/y/z can be accessed by calling getX().getY().getZ().
 * These methods also throws <code>InvalidRequest</code> if a requested field does
 * not exist or it is not found in the XML.
 */
public interface ICenOpePtMobileCondMediosSincroRequest extends Request, IValidable {
	/**
	 * Declared with the same signature as the root structure's getter below, which reads the
	 * single list instance at offset 0 of its complex children.
	 */
	public ListaCondMedios getListaCondMedios() throws InvalidRequest;
	/**
	 * Gives the same lookup as a boolean, so callers can test for the list without handling
	 * InvalidRequest.
	 */
	public boolean existsListaCondMedios();

	/**
	 * Declared with the same signature as the root structure's getter, which reads offset 1 of its
	 * complex children.
	 */
	public ListaChangesFirmas getListaChangesFirmas() throws InvalidRequest;
	public boolean existsListaChangesFirmas();

	/**
	 * Root of the request tree; its two children are registered in a fixed order, and both getters
	 * depend on that order to find them.
	 */
	static class __CenOpePtMobileCondMediosSincro__ extends ExchangeStructure3 {
		/**
		 * Base index returned when the children were appended; child k of the constructor's array
		 * is addressed as this value plus k.
		 */
		private int nInitialComplexDefinition;
		/**
		 * The field is held per thread; each thread's session is seen by every instance and by all nested
		 * structures. The date getters read the user id from it.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			// A thread that reads SESSION before setting it gets its own new Session; threads
			// started later begin with their parent's value because the holder is an
			// InheritableThreadLocal.
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * Only defines the child structures; no arranger is attached here, which the public
		 * constructor adds after delegating to this one.
		 */
		protected __CenOpePtMobileCondMediosSincro__(java.lang.String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// The order of this array fixes the offsets the getters use: +0 is ListaCondMedios and
			// +1 is ListaChangesFirmas, so reordering it needs both getters changed.
			ExchangeStructure[] complexDefinitions = { new ListaCondMedios(),
					new ListaChangesFirmas() };
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Names the root element CenOpePtMobileCondMediosSincro, marks it neither repeatable nor
		 * mandatory, and then attaches a StructureArrangerNudeImpl2 built over this instance.
		 */
		public __CenOpePtMobileCondMediosSincro__() {
			this("CenOpePtMobileCondMediosSincro", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Replaces the calling thread's session for all instances, not just this one. Set it before
		 * reading any date field, because those getters take the user from it.
		 */
		void writeSession(Session session) {
			SESSION.set(session);
		}

		/**
		 * Returns the calling thread's session; on a thread that never called writeSession and
		 * inherited none, this is the Session created by initialValue.
		 */
		Session readSession() {
			return SESSION.get();
		}

		/**
		 * The list element is registered as not repeatable, so only instance 0 is read.
		 */
		public ListaCondMedios getListaCondMedios() throws InvalidRequest {
			return ((ListaCondMedios) this.readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(0));
		}

		/**
		 * A null instance and a thrown InvalidRequest both give false, so callers cannot tell an
		 * absent list from a failed lookup.
		 */
		public boolean existsListaCondMedios() {
			try {
				return getListaCondMedios() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Offset 1 because ListaChangesFirmas is second in the constructor's array.
		 */
		public ListaChangesFirmas getListaChangesFirmas() throws InvalidRequest {
			return ((ListaChangesFirmas) this.readFinalStructureForRead(
					nInitialComplexDefinition + 1).readInstance(0));
		}

		/**
		 * Same pattern as existsListaCondMedios: null or InvalidRequest both yield false.
		 */
		public boolean existsListaChangesFirmas() {
			try {
				return getListaChangesFirmas() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
	}

	/**
	 * Wrapper for the repeatable cond_medios entries; its count, indexed getter and exists check
	 * all go through the single child registered at base + 0.
	 */
	static class ListaCondMedios extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected ListaCondMedios(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new CondMedios() };
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public ListaCondMedios() {
			this("lista_cond_medios", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Number of cond_medios instances present; valid indexes for getCondMedios run from 0 to
		 * this count minus one.
		 */
		public int getCondMediosCount() throws InvalidRequest {
			return this.readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount();
		}

		/**
		 * n picks one of the repeated instances, for example n = 2 reads the third cond_medios in
		 * the list.
		 */
		public CondMedios getCondMedios(int n) throws InvalidRequest {
			return ((CondMedios) this.readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(n));
		}

		/**
		 * True only when at least one entry is present; a count of zero or an InvalidRequest both
		 * give false.
		 */
		public boolean existsCondMedios() {
			try {
				return getCondMediosCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * One repeatable record of 35 simple fields, each getter addressing its field by the base
		 * index plus the field's position in the constructor's array.
		 */
		public static class CondMedios extends ExchangeStructure3 {
			/**
			 * Base index of the first of the 35 simple fields appended by the constructor.
			 */
			private int nInitialSimpleDefinition;

			protected CondMedios(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Positions in this array are the offsets used by the getters: 0 id_cond_medios, 1
				// optimist_lock, 2 device_data, 3 to 9 the id_ fields, 10 to 17 the ind_firma_
				// flags, 18 to 25 the fec_firma_ dates, 26 to 33 the ind_mobile_ flags and 34
				// liberar; inserting or moving an entry shifts every later getter.
				ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_Long("id_cond_medios", "",
								true),
						new ExchangeVariable_Long("optimist_lock", "",
								true),
						new ExchangeVariable_String("device_data", ""),
						new ExchangeVariable_Long("id_preventivo", ""),
						new ExchangeVariable_Long("id_prev_superv", ""),
						new ExchangeVariable_Long("id_tec_superv", ""),
						new ExchangeVariable_Long("id_peligrosidad_solic", ""),
						new ExchangeVariable_Long("id_riesgos_jefe_autori", ""),
						new ExchangeVariable_Long("id_riesgos_jefe_solic", ""),
						new ExchangeVariable_Long("id_riesgos_jefe_om", ""),
						new ExchangeVariable_Long("ind_firma_preventivo", ""),
						new ExchangeVariable_Long("ind_firma_prev_superv", ""),
						new ExchangeVariable_Long("ind_firma_tec_superv", ""),
						new ExchangeVariable_Long("ind_firma_peligrosidad_solic", ""),
						new ExchangeVariable_Long("ind_firma_riesgos_jefe_autori", ""),
						new ExchangeVariable_Long("ind_firma_riesgos_jefe_solic", ""),
						new ExchangeVariable_Long("ind_firma_riesgos_jefe_om", ""),
						new ExchangeVariable_Long("ind_firma_ausencia_tension_ejec", ""),
						new ExchangeVariable_DateTime("fec_firma_preventivo_ts", ""),
						new ExchangeVariable_DateTime("fec_firma_prev_superv_ts", ""),
						new ExchangeVariable_DateTime("fec_firma_tec_superv_ts", ""),
						new ExchangeVariable_DateTime("fec_firma_peligr_solic_ts", ""),
						new ExchangeVariable_DateTime("fec_firma_riesg_jefe_autor_ts", ""),
						new ExchangeVariable_DateTime("fec_firma_riesg_jefe_solic_ts", ""),
						new ExchangeVariable_DateTime("fec_firma_riesg_jefe_om_ts", ""),
						new ExchangeVariable_DateTime("fec_firma_ausencia_tens_ejec_ts", ""),
						new ExchangeVariable_Long("ind_mobile_preventivo", ""),
						new ExchangeVariable_Long("ind_mobile_prev_superv", ""),
						new ExchangeVariable_Long("ind_mobile_tec_superv", ""),
						new ExchangeVariable_Long("ind_mobile_peligr_solic", ""),
						new ExchangeVariable_Long("ind_mobile_riesg_jefe_autor", ""),
						new ExchangeVariable_Long("ind_mobile_riesg_jefe_solic", ""),
						new ExchangeVariable_Long("ind_mobile_riesg_jefe_om", ""),
						new ExchangeVariable_Long("ind_mobile_ausencia_tens_ejec", ""),
						new ExchangeVariable_Long("liberar",
								"1 si queremos liberar la CyMs y no tener la custodia") };
				// The returned base lets the getters add fixed offsets without knowing how many
				// simple definitions exist before these.
				nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}

			/**
			 * Marked repeatable, which is why ListaCondMedios exposes a count and an indexed
			 * getter for it.
			 */
			public CondMedios() {
				this("cond_medios", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Reads position 0 and unboxes it to long; every getter here that returns a primitive
			 * long passes true as the second argument to readFieldValue, while those returning
			 * objects pass false.
			 */
			public long getIdCondMedios() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
			}

			/**
			 * For primitive fields, existence means only that the getter returned without
			 * InvalidRequest; the value read is discarded.
			 */
			public boolean existsIdCondMedios() {
				try {
					getIdCondMedios();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 1, read and unboxed the same way as the id at position 0.
			 */
			public long getOptimistLock() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
			}

			public boolean existsOptimistLock() {
				try {
					getOptimistLock();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Returned as read with false as the flag, so the result can be null; existsDeviceData
			 * checks for null instead of relying on the exception alone.
			 */
			public java.lang.String getDeviceData() throws InvalidRequest {
				return ((java.lang.String) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 2], false));
			}

			public boolean existsDeviceData() {
				try {
					return getDeviceData() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 3, the first of seven id_ fields that end at position 9.
			 */
			public long getIdPreventivo() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
			}

			public boolean existsIdPreventivo() {
				try {
					getIdPreventivo();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIdPrevSuperv() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
			}

			public boolean existsIdPrevSuperv() {
				try {
					getIdPrevSuperv();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIdTecSuperv() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 5], true)).longValue();
			}

			public boolean existsIdTecSuperv() {
				try {
					getIdTecSuperv();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 6, the fourth of the id_ fields.
			 */
			public long getIdPeligrosidadSolic() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 6], true)).longValue();
			}

			public boolean existsIdPeligrosidadSolic() {
				try {
					getIdPeligrosidadSolic();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIdRiesgosJefeAutori() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 7], true)).longValue();
			}

			public boolean existsIdRiesgosJefeAutori() {
				try {
					getIdRiesgosJefeAutori();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIdRiesgosJefeSolic() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 8], true)).longValue();
			}

			public boolean existsIdRiesgosJefeSolic() {
				try {
					getIdRiesgosJefeSolic();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 9, the last id_ field; the ind_firma_ flags begin at 10.
			 */
			public long getIdRiesgosJefeOm() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 9], true)).longValue();
			}

			public boolean existsIdRiesgosJefeOm() {
				try {
					getIdRiesgosJefeOm();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 10, the first of eight ind_firma_ flags that end at position 17.
			 */
			public long getIndFirmaPreventivo() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 10], true)).longValue();
			}

			public boolean existsIndFirmaPreventivo() {
				try {
					getIndFirmaPreventivo();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIndFirmaPrevSuperv() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 11], true)).longValue();
			}

			public boolean existsIndFirmaPrevSuperv() {
				try {
					getIndFirmaPrevSuperv();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIndFirmaTecSuperv() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 12], true)).longValue();
			}

			public boolean existsIndFirmaTecSuperv() {
				try {
					getIndFirmaTecSuperv();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 13, the fourth of the ind_firma_ flags.
			 */
			public long getIndFirmaPeligrosidadSolic() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 13], true)).longValue();
			}

			public boolean existsIndFirmaPeligrosidadSolic() {
				try {
					getIndFirmaPeligrosidadSolic();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIndFirmaRiesgosJefeAutori() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 14], true)).longValue();
			}

			public boolean existsIndFirmaRiesgosJefeAutori() {
				try {
					getIndFirmaRiesgosJefeAutori();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIndFirmaRiesgosJefeSolic() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 15], true)).longValue();
			}

			public boolean existsIndFirmaRiesgosJefeSolic() {
				try {
					getIndFirmaRiesgosJefeSolic();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIndFirmaRiesgosJefeOm() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 16], true)).longValue();
			}

			public boolean existsIndFirmaRiesgosJefeOm() {
				try {
					getIndFirmaRiesgosJefeOm();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 17, the last flag before the dates, which start at position 18.
			 */
			public long getIndFirmaAusenciaTensionEjec() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 17], true)).longValue();
			}

			public boolean existsIndFirmaAusenciaTensionEjec() {
				try {
					getIndFirmaAusenciaTensionEjec();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * The stored date is converted to server time for the user of the per-thread SESSION. A
			 * session with a user must therefore be in place before this is called.
			 */
			public java.util.Date getFecFirmaPreventivoTs() throws InvalidRequest {
				// Arguments are evaluated left to right: the raw Date at position 18 is read
				// first, then the user id is taken from the calling thread's session, and only
				// then does convertToServerDate run.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
						((java.util.Date) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 18], false)),
						__CenOpePtMobileCondMediosSincro__.SESSION.get().getUser().getId());
			}

			/**
			 * Existence is judged on the converted value, so it depends on what
			 * convertToServerDate returns for a missing date; an InvalidRequest also gives false.
			 */
			public boolean existsFecFirmaPreventivoTs() {
				try {
					return getFecFirmaPreventivoTs() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 19, converted with the session user's id exactly as position 18.
			 */
			public java.util.Date getFecFirmaPrevSupervTs() throws InvalidRequest {
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
						((java.util.Date) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 19], false)),
						__CenOpePtMobileCondMediosSincro__.SESSION.get().getUser().getId());
			}

			public boolean existsFecFirmaPrevSupervTs() {
				try {
					return getFecFirmaPrevSupervTs() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public java.util.Date getFecFirmaTecSupervTs() throws InvalidRequest {
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
						((java.util.Date) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 20], false)),
						__CenOpePtMobileCondMediosSincro__.SESSION.get().getUser().getId());
			}

			public boolean existsFecFirmaTecSupervTs() {
				try {
					return getFecFirmaTecSupervTs() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 21, the fourth of the eight date fields.
			 */
			public java.util.Date getFecFirmaPeligrSolicTs() throws InvalidRequest {
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
						((java.util.Date) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 21], false)),
						__CenOpePtMobileCondMediosSincro__.SESSION.get().getUser().getId());
			}

			public boolean existsFecFirmaPeligrSolicTs() {
				try {
					return getFecFirmaPeligrSolicTs() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 22, converted the same way as the other fec_firma_ dates.
			 */
			public java.util.Date getFecFirmaRiesgJefeAutorTs() throws InvalidRequest {
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
						((java.util.Date) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 22], false)),
						__CenOpePtMobileCondMediosSincro__.SESSION.get().getUser().getId());
			}

			public boolean existsFecFirmaRiesgJefeAutorTs() {
				try {
					return getFecFirmaRiesgJefeAutorTs() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public java.util.Date getFecFirmaRiesgJefeSolicTs() throws InvalidRequest {
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
						((java.util.Date) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 23], false)),
						__CenOpePtMobileCondMediosSincro__.SESSION.get().getUser().getId());
			}

			public boolean existsFecFirmaRiesgJefeSolicTs() {
				try {
					return getFecFirmaRiesgJefeSolicTs() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public java.util.Date getFecFirmaRiesgJefeOmTs() throws InvalidRequest {
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
						((java.util.Date) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 24], false)),
						__CenOpePtMobileCondMediosSincro__.SESSION.get().getUser().getId());
			}

			public boolean existsFecFirmaRiesgJefeOmTs() {
				try {
					return getFecFirmaRiesgJefeOmTs() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 25, the last of the eight dates; the ind_mobile_ flags start at 26.
			 */
			public java.util.Date getFecFirmaAusenciaTensEjecTs() throws InvalidRequest {
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
						((java.util.Date) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 25], false)),
						__CenOpePtMobileCondMediosSincro__.SESSION.get().getUser().getId());
			}

			public boolean existsFecFirmaAusenciaTensEjecTs() {
				try {
					return getFecFirmaAusenciaTensEjecTs() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 26, the first of eight ind_mobile_ flags that end at position 33.
			 */
			public long getIndMobilePreventivo() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 26], true)).longValue();
			}

			public boolean existsIndMobilePreventivo() {
				try {
					getIndMobilePreventivo();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIndMobilePrevSuperv() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 27], true)).longValue();
			}

			public boolean existsIndMobilePrevSuperv() {
				try {
					getIndMobilePrevSuperv();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIndMobileTecSuperv() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 28], true)).longValue();
			}

			public boolean existsIndMobileTecSuperv() {
				try {
					getIndMobileTecSuperv();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIndMobilePeligrSolic() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 29], true)).longValue();
			}

			public boolean existsIndMobilePeligrSolic() {
				try {
					getIndMobilePeligrSolic();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 30, the fifth of the ind_mobile_ flags.
			 */
			public long getIndMobileRiesgJefeAutor() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 30], true)).longValue();
			}

			public boolean existsIndMobileRiesgJefeAutor() {
				try {
					getIndMobileRiesgJefeAutor();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIndMobileRiesgJefeSolic() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 31], true)).longValue();
			}

			public boolean existsIndMobileRiesgJefeSolic() {
				try {
					getIndMobileRiesgJefeSolic();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getIndMobileRiesgJefeOm() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 32], true)).longValue();
			}

			public boolean existsIndMobileRiesgJefeOm() {
				try {
					getIndMobileRiesgJefeOm();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 33, the last ind_mobile_ flag before liberar.
			 */
			public long getIndMobileAusenciaTensEjec() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 33], true)).longValue();
			}

			public boolean existsIndMobileAusenciaTensEjec() {
				try {
					getIndMobileAusenciaTensEjec();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 34, the final field; it is the only definition in this array given a
			 * non-empty description.
			 */
			public long getLiberar() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 34], true)).longValue();
			}

			public boolean existsLiberar() {
				try {
					getLiberar();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}
		}
	}

	/**
	 * Wrapper for the repeatable data_changes_firmas entries, built on the same single-child
	 * pattern as ListaCondMedios.
	 */
	static class ListaChangesFirmas extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected ListaChangesFirmas(java.lang.String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new DataChangesFirmas() };
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public ListaChangesFirmas() {
			this("lista_changes_firmas", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Number of data_changes_firmas instances; valid indexes for getDataChangesFirmas run from
		 * 0 to this count minus one.
		 */
		public int getDataChangesFirmasCount() throws InvalidRequest {
			return this.readFinalStructureForRead(nInitialComplexDefinition + 0)
					.readInstanceCount();
		}

		/**
		 * n selects among the repeated records, for example n = 0 reads the first one.
		 */
		public DataChangesFirmas getDataChangesFirmas(int n) throws InvalidRequest {
			return ((DataChangesFirmas) this.readFinalStructureForRead(
					nInitialComplexDefinition + 0).readInstance(n));
		}

		/**
		 * True only when at least one record is present; zero records or an InvalidRequest give
		 * false.
		 */
		public boolean existsDataChangesFirmas() {
			try {
				return getDataChangesFirmasCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Record with three simple fields and one nested list; it keeps separate base indexes
		 * because simple and complex definitions are appended through separate calls.
		 */
		public static class DataChangesFirmas extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;
			/**
			 * Base for the nested ListFirmas, independent of the simple-field base above.
			 */
			private int nInitialComplexDefinition;

			protected DataChangesFirmas(java.lang.String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Positions here are 0 id_cond_medios, 1 optimist_lock and 2 liberar; the names
				// match fields of CondMedios, but the offsets differ, so liberar is +2 here and
				// +34 there.
				ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_Long("id_cond_medios", "",
								true),
						new ExchangeVariable_Long("optimist_lock", "",
								true),
						new ExchangeVariable_Long("liberar",
								"1 si queremos liberar la CyMs y no tener la custodia") };
				nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				// The nested list is appended after the simple fields, and its getter uses this
				// second base at offset 0.
				ExchangeStructure[] complexDefinitions = { new ListFirmas() };
				nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}

			public DataChangesFirmas() {
				// Marked repeatable, so ListaChangesFirmas exposes a count and an indexed getter
				// for it.
				this("data_changes_firmas", true, false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * ListFirmas is registered as not repeatable, so only instance 0 is read.
			 */
			public ListFirmas getListFirmas() throws InvalidRequest {
				return ((ListFirmas) this.readFinalStructureForRead(
						nInitialComplexDefinition + 0).readInstance(0));
			}

			public boolean existsListFirmas() {
				try {
					return getListFirmas() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 0 of this record's own simple fields, independent of CondMedios' layout.
			 */
			public long getIdCondMedios() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
			}

			public boolean existsIdCondMedios() {
				try {
					getIdCondMedios();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			public long getOptimistLock() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
			}

			public boolean existsOptimistLock() {
				try {
					getOptimistLock();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Position 2 here, whereas the CondMedios getter of the same name reads position 34.
			 */
			public long getLiberar() throws InvalidRequest {
				return ((java.lang.Long) this.readFieldValue(
						simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
			}

			public boolean existsLiberar() {
				try {
					getLiberar();
					return true;
				} catch (InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Wrapper for the repeatable firma entries of one record, using the same single-child
			 * pattern as the other lists.
			 */
			public static class ListFirmas extends ExchangeStructure3 {
				private int nInitialComplexDefinition;

				protected ListFirmas(java.lang.String strName, boolean bRepeatable,
						boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					ExchangeStructure[] complexDefinitions = { new Firma() };
					nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
				}

				public ListFirmas() {
					this("list_firmas", false, false);
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Number of firma entries in this record's list; valid indexes for getFirma run
				 * from 0 to this count minus one.
				 */
				public int getFirmaCount() throws InvalidRequest {
					return this.readFinalStructureForRead(nInitialComplexDefinition + 0)
							.readInstanceCount();
				}

				/**
				 * n picks one firma, for example n = 1 reads the second entry.
				 */
				public Firma getFirma(int n) throws InvalidRequest {
					return ((Firma) this.readFinalStructureForRead(
							nInitialComplexDefinition + 0).readInstance(n));
				}

				/**
				 * True only when the list has at least one entry; zero or an InvalidRequest give
				 * false.
				 */
				public boolean existsFirma() {
					try {
						return getFirmaCount() > 0;
					} catch (InvalidRequest ex) {
						return false;
					}
				}

				/**
				 * One repeatable signature entry of eight simple fields, addressed by base plus
				 * position like the other records.
				 */
				public static class Firma extends ExchangeStructure3 {
					private int nInitialSimpleDefinition;

					protected Firma(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bRepeatable, bMandatory);
						// Positions used by the getters: 0 modo, 1 id_firmas, 2 optimist_lock, 3
						// id_firmas_config, 4 id_firmas_usuario, 5 fecha_firma, 6 observaciones
						// and 7 tablet; any reordering must be matched in the getters.
						ExchangeVariable[] simpleDefinitions = {
								new ExchangeVariable_String("modo",
										"A - Alta  M - Modificaci\u00c3\u00b3n",
										true),
								new ExchangeVariable_Long(
										"id_firmas",
										"Este nodo vendr\u00c3\u00a1 relleno cuando el modo sea M"),
								new ExchangeVariable_Long("optimist_lock",
										"Vendr\u00c3\u00a1 relleno cuando sea una M"),
								new ExchangeVariable_Long("id_firmas_config",
										"Id de la SubSeccion. Necesario para el modo A"),
								new ExchangeVariable_Long(
										"id_firmas_usuario",
										"Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."),
								new ExchangeVariable_DateTime(
										"fecha_firma",
										"Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."),
								new ExchangeVariable_String(
										"observaciones",
										"Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."),
								new ExchangeVariable_String("tablet",
										"Tablet que ha realizado la firma",
										true) };
						nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
					}

					public Firma() {
						this("firma", true, false);
						this.writeArranger(new StructureArrangerNudeImpl2(this));
					}

					/**
					 * Read as a String with false as the flag, so null can be returned; existsModo
					 * checks for null.
					 */
					public java.lang.String getModo() throws InvalidRequest {
						return ((java.lang.String) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 0], false));
					}

					public boolean existsModo() {
						try {
							return getModo() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}

					/**
					 * Position 1, unboxed to long, so existsIdFirmas is the way to test for the
					 * value before reading it.
					 */
					public long getIdFirmas() throws InvalidRequest {
						return ((java.lang.Long) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
					}

					public boolean existsIdFirmas() {
						try {
							getIdFirmas();
							return true;
						} catch (InvalidRequest ex) {
							return false;
						}
					}

					/**
					 * Position 2, the firma's own optimist_lock, distinct from the record-level
					 * one of the same name.
					 */
					public long getOptimistLock() throws InvalidRequest {
						return ((java.lang.Long) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
					}

					public boolean existsOptimistLock() {
						try {
							getOptimistLock();
							return true;
						} catch (InvalidRequest ex) {
							return false;
						}
					}

					/**
					 * Unlike getIdFirmas, the boxed Long is returned without unboxing, so a
					 * missing value can reach the caller as null and existsIdFirmasConfig tests
					 * for it.
					 */
					public java.lang.Long getIdFirmasConfig() throws InvalidRequest {
						return ((java.lang.Long) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 3], false));
					}

					public boolean existsIdFirmasConfig() {
						try {
							return getIdFirmasConfig() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}

					/**
					 * Position 4, also returned boxed, so null stays visible to the caller.
					 */
					public java.lang.Long getIdFirmasUsuario() throws InvalidRequest {
						return ((java.lang.Long) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 4], false));
					}

					public boolean existsIdFirmasUsuario() {
						try {
							return getIdFirmasUsuario() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}

					/**
					 * Converted to server time for the user of the per-thread SESSION, in the same way
					 * as the date fields of CondMedios.
					 */
					public java.util.Date getFechaFirma() throws InvalidRequest {
						// Reads position 5 and, like the CondMedios dates, looks up the session
						// user's id on every call before converting.
						return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
								((java.util.Date) this.readFieldValue(
										simpleDefinitions[nInitialSimpleDefinition + 5], false)),
								__CenOpePtMobileCondMediosSincro__.SESSION.get().getUser().getId());
					}

					public boolean existsFechaFirma() {
						try {
							return getFechaFirma() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}

					/**
					 * Position 6, returned as read and possibly null.
					 */
					public java.lang.String getObservaciones() throws InvalidRequest {
						return ((java.lang.String) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 6], false));
					}

					public boolean existsObservaciones() {
						try {
							return getObservaciones() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}

					/**
					 * Position 7, the last field; read with false like the other string getters,
					 * so existsTablet checks for null.
					 */
					public java.lang.String getTablet() throws InvalidRequest {
						return ((java.lang.String) this.readFieldValue(
								simpleDefinitions[nInitialSimpleDefinition + 7], false));
					}

					public boolean existsTablet() {
						try {
							return getTablet() != null;
						} catch (InvalidRequest ex) {
							return false;
						}
					}
				}
			}
		}
	}
}
