/*
 * Wraps the CenOpeCeiEvoDatUpdate request as an exchange structure of ten simple fields:
 * id_evo_dat and optimist_lock, followed by the same date and parameter fields as the insert
 * request. The constructor registers the definitions once, and each getter reads one slot by its
 * offset from the start of that registration, so the array order fixes the mapping. The date
 * getters convert the value they read using the id of the user in the instance's session. That
 * session is the static default unless writeSession replaced it. Each exists method reports
 * whether its getter gives a non-null value.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/////////////	Interfaces Wrapper para una petición del servlet CenOpeCeiEvoDatUpdate
///////////////////////////////////////////////////////////////////////////////////////////
public interface ICenOpeCeiEvoDatUpdateRequest extends Request, IValidable {
	Long getIdEvoDat() throws InvalidRequest;

	boolean existsIdEvoDat();

	Long getOptimistLock() throws InvalidRequest;

	boolean existsOptimistLock();

	Date getFecIniRepTs() throws InvalidRequest;

	boolean existsFecIniRepTs();

	Date getFecFinRepTs() throws InvalidRequest;

	boolean existsFecFinRepTs();

	Long getIdParTip1() throws InvalidRequest;

	boolean existsIdParTip1();

	Long getIdPar1() throws InvalidRequest;

	boolean existsIdPar1();

	Boolean getFlgCos1() throws InvalidRequest;

	boolean existsFlgCos1();

	Long getIdParTip2() throws InvalidRequest;

	boolean existsIdParTip2();

	Long getIdPar2() throws InvalidRequest;

	boolean existsIdPar2();

	Boolean getFlgCos2() throws InvalidRequest;

	boolean existsFlgCos2();

	/**
	 * Positions are shifted by two compared with the insert request because id_evo_dat and
	 * optimist_lock come first, so fec_ini_rep_ts is at offset + 2 here, not + 1.
	 */
	class __CenOpeCeiEvoDatUpdate__ extends ExchangeStructure3 {
		/**
		 * Static default session, separate from the insert wrapper's session. Each instance starts
		 * from it; the date getters need the instance's session to hold a user.
		 */
		static Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * Holds a reference copied from the static field at construction. Every instance that
		 * never calls writeSession therefore shares one Session object, and reassigning the static
		 * later does not reach instances already built.
		 */
		private Session session = SESSION;

		/**
		 * Replaces the session for this instance.
		 */
		void writeSession(Session session) {
			this.session = session;
		}

		Session readSession() {
			return session;
		}

		/**
		 * Start index of the ten definitions; the getters add 0 to 9 to it.
		 */
		private int nInitialSimpleDefinition;

		protected __CenOpeCeiEvoDatUpdate__(String name, boolean aRepeated, boolean aSystem) {
			super(name, aRepeated, aSystem);
			// The order must match the getter offsets. For example, flg_cos_2 is tenth, so
			// getFlgCos2 reads offset + 9.
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_evo_dat", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
					new ExchangeVariable_DateTime("fec_ini_rep_ts", "", true),
					new ExchangeVariable_DateTime("fec_fin_rep_ts", "", true),
					new ExchangeVariable_Long("id_par_tip_1", "", true),
					new ExchangeVariable_Long("id_par_1", "", true),
					new ExchangeVariable_Boolean("flg_cos_1", "", true),
					new ExchangeVariable_Long("id_par_tip_2", "", true),
					new ExchangeVariable_Long("id_par_2", "", true),
					new ExchangeVariable_Boolean("flg_cos_2", "", true)
			};
			this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		/**
		 * Chains to the protected constructor so the definitions exist before the arranger is
		 * attached.
		 */
		public __CenOpeCeiEvoDatUpdate__() {
			this("CenOpeCeiEvoDatUpdate", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Long getIdEvoDat() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		/**
		 * False for both a null value and an InvalidRequest, so the two cases look the same to the
		 * caller.
		 */
		public boolean existsIdEvoDat() {
			try {
				return (getIdEvoDat() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Long getOptimistLock() throws InvalidRequest {
			// The optimist_lock value is returned as received; this class does not compare it with
			// anything.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public boolean existsOptimistLock() {
			try {
				return (getOptimistLock() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Date getFecIniRepTs() throws InvalidRequest {
			// Reads slot offset + 2 and converts it with the user id from readSession, so the
			// session installed by writeSession, or the shared static default, decides the
			// conversion.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false),
					readSession().getUser().getId());
		}

		/**
		 * Also runs the conversion. Only InvalidRequest is caught, so other exceptions from the
		 * session lookup reach the caller.
		 */
		public boolean existsFecIniRepTs() {
			try {
				return (getFecIniRepTs() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Date getFecFinRepTs() throws InvalidRequest {
			// Same conversion, read from slot offset + 3.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false),
					readSession().getUser().getId());
		}

		public boolean existsFecFinRepTs() {
			try {
				return (getFecFinRepTs() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Long getIdParTip1() throws InvalidRequest {
			// The first parameter group occupies offsets 4 to 6 and the second occupies 7 to 9,
			// each as type id, id, flag.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}

		public boolean existsIdParTip1() {
			try {
				return (getIdParTip1() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Long getIdPar1() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
		}

		public boolean existsIdPar1() {
			try {
				return (getIdPar1() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Boolean getFlgCos1() throws InvalidRequest {
			return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
		}

		public boolean existsFlgCos1() {
			try {
				return (getFlgCos1() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Long getIdParTip2() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
		}

		public boolean existsIdParTip2() {
			try {
				return (getIdParTip2() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Long getIdPar2() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
		}

		public boolean existsIdPar2() {
			try {
				return (getIdPar2() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Boolean getFlgCos2() throws InvalidRequest {
			return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
		}

		public boolean existsFlgCos2() {
			try {
				return (getFlgCos2() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}
	}

}
