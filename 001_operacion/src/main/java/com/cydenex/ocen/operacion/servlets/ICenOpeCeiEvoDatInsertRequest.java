/*
 * Wraps the CenOpeCeiEvoDatInsert request as an exchange structure of nine simple fields: an
 * element sequence id, two date-times, and two groups of type id, id and flag. The nested class
 * registers the definitions once in its constructor. Each getter reads one slot by its offset from
 * the start of that registration, so the order of the array fixes which getter sees which field.
 * The two date getters convert the value they read with the time-zone helper, using the id of the
 * user in the instance's session, so that session must be set first. Each exists method reports
 * whether its getter yields a non-null value.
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

///////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////
//////////// Wrapper interfaces for a request of the CenOpeCeiEvoDatInsert servlet
/////
public interface ICenOpeCeiEvoDatInsertRequest extends Request, IValidable {
	Long getIdSecuencialElementos() throws InvalidRequest;

	boolean existsIdSecuencialElementos();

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
	 * Backs the request with an ExchangeStructure3 whose public methods match the interface's, all
	 * reading values by position.
	 */
	class __CenOpeCeiEvoDatInsert__ extends ExchangeStructure3 {
		/**
		 * The session of this instance. The date getters take the
		 * user id from it, so a session with a user must be in place before any date is read.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * Replaces the session of this instance only.
		 */
		void writeSession(Session session) {
			SESSION = session;
		}

		Session readSession() {
			return SESSION;
		}

		/**
		 * Index returned by appendSimpleDefinitions and used as the start of this class's nine
		 * definitions in the inherited definition list; each getter adds its fixed position, 0 to
		 * 8, to it.
		 */
		private int nInitialSimpleDefinition;

		protected __CenOpeCeiEvoDatInsert__(String name, boolean aRepeated, boolean aSystem) {
			super(name, aRepeated, aSystem);
			// This local array only feeds the registration, and the getters index the
			// simpleDefinitions field instead, so the positions here must stay in step with the
			// offsets in the getters. For example, flg_cos_1 is sixth, so getFlgCos1 reads offset
			// + 5.
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_secuencial_elementos",
							"Campo id_secuencial_elementos correspondiente a un grupo", true),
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
		 * Uses the servlet name as the structure name with both flags false, and attaches the
		 * arranger only after the chained constructor has registered the definitions.
		 */
		public __CenOpeCeiEvoDatInsert__() {
			this("CenOpeCeiEvoDatInsert", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public Long getIdSecuencialElementos() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		/**
		 * Returns false both when the value is null and when reading it throws InvalidRequest, so
		 * a caller can't tell a missing field from an unreadable one.
		 */
		public boolean existsIdSecuencialElementos() {
			try {
				return (getIdSecuencialElementos() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Date getFecIniRepTs() throws InvalidRequest {
			// Reads slot offset + 1 and passes it to convertToServerDate together with the session
			// user's id, so the date returned is the converted one. The session and its user are
			// dereferenced on every call.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false),
					SESSION.getUser().getId());
		}

		/**
		 * Unlike the plain exists methods, this one also runs the time-zone conversion. Only
		 * InvalidRequest is caught, so any other exception from the session lookup reaches the
		 * caller.
		 */
		public boolean existsFecIniRepTs() {
			try {
				return (getFecIniRepTs() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Date getFecFinRepTs() throws InvalidRequest {
			// Same conversion as the start date, read from slot offset + 2.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false),
					SESSION.getUser().getId());
		}

		public boolean existsFecFinRepTs() {
			try {
				return (getFecFinRepTs() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Long getIdParTip1() throws InvalidRequest {
			// Slots 3 to 5 hold the first group of type id, id and flag, and slots 6 to 8 hold the
			// second group in the same order.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}

		public boolean existsIdParTip1() {
			try {
				return (getIdParTip1() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Long getIdPar1() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}

		public boolean existsIdPar1() {
			try {
				return (getIdPar1() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Boolean getFlgCos1() throws InvalidRequest {
			return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
		}

		public boolean existsFlgCos1() {
			try {
				return (getFlgCos1() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Long getIdParTip2() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
		}

		public boolean existsIdParTip2() {
			try {
				return (getIdParTip2() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Long getIdPar2() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
		}

		public boolean existsIdPar2() {
			try {
				return (getIdPar2() != null);
			} catch (InvalidRequest e) {
				return false;
			}
		}

		public Boolean getFlgCos2() throws InvalidRequest {
			return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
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
