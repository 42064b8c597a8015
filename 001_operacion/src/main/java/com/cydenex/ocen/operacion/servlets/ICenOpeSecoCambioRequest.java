/*
 * Defines the request structure named CenOpeSecoCambio, built on ExchangeStructure3 and
 * StructureArrangerNudeImpl2, with a root nesting one Seco structure of eight fields. Handlers
 * read Seco through getSeco and can probe each field with an exists method, which turns an
 * InvalidRequest into false. The two date getters convert the value read to server time using the
 * user id of the Session held in the root's static per-thread SESSION. That session must therefore
 * be set on the calling thread through writeSession before either date getter runs.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeSecoCambioRequest extends Request, IValidable {

	public Seco getSeco() throws InvalidRequest;
	
	public boolean  existsSeco();
	
	static class __CenOpeSecoCambio__ extends ExchangeStructure3 {
		/**
		 * Offset of Seco within the inherited complexDefinitions array, set by the constructor.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * Static, but held per thread, so each thread has its own Session, read by the Seco date
		 * getters.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
	        // A thread that never called writeSession gets a fresh Session on first access.
	        protected Session initialValue() {
	            return new Session();
	        }
	    };

		protected __CenOpeSecoCambio__(String strName, boolean bRepeatable, boolean bMandatory) {
			// Unlike the ExchangeStructure classes, the flags go to ExchangeStructure3 in the same
			// order as this constructor's parameters.
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = { new Seco() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeSecoCambio__() {
			this("CenOpeSecoCambio", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		void writeSession(Session session){
			// Replaces the calling thread's session for all instances, not only this one.
			SESSION.set(session);
		}
		
		Session readSession(){
			// Returns this thread's session; being an InheritableThreadLocal, a thread started
			// after writeSession copies the parent's session at creation.
			return SESSION.get();
		}

		public Seco getSeco() throws InvalidRequest {
			return (Seco) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		
		/**
		 * Reports false when getSeco throws InvalidRequest or returns null.
		 */
		public boolean  existsSeco(){
			try {
				return (getSeco() != null);
			} catch (InvalidRequest ex) {
				return false;
			}
		}

	}

	static class Seco extends ExchangeStructure3 {
		private int nInitialField;

		protected Seco(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Offsets: 0 cod_estado, 1 cod_usuario_act, 2 fec_hor_fin_e_ts, 3 fec_hor_ini_e_ts, 4
			// id_seco_sec_plan, 5 ind_cambio_user, 6 optimist_lock, 7 password. For example,
			// getOptimistLock reads nInitialField + 6, the seventh of the eight.
			ExchangeVariable[] fields = { 
					new ExchangeVariable_String("cod_estado", "", true),
					new ExchangeVariable_String("cod_usuario_act", ""),
					new ExchangeVariable_DateTime("fec_hor_fin_e_ts", ""),
					new ExchangeVariable_DateTime("fec_hor_ini_e_ts", "", true),
					new ExchangeVariable_Long("id_seco_sec_plan", "", true),
					new ExchangeVariable_Int("ind_cambio_user", ""),
					new ExchangeVariable_Long("optimist_lock", "", true),
					new ExchangeVariable_String("password", "") };
			nInitialField = appendFields(fields);
		}

		public Seco() {
			// Repeatable is false and mandatory true, matching the single instance read by
			// getSeco.
			this("Seco", false, true);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public String getCodEstado() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 0], false);
		}
		
		public boolean existsCodEstado() {
			try {
				return (getCodEstado() != null);
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getCodUsuarioAct() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 1], false);
		}
		
		public boolean existsCodUsuarioAct() {
			try {
				return (getCodUsuarioAct() != null);
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Date getFecHorFinETs() throws InvalidRequest {
			// Converts the date that was read, using the id of the user in the per-thread session. The
			// session must hold a user before this is called.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 2], false),
	                __CenOpeSecoCambio__.SESSION.get().getUser().getId());
		}

		/**
		 * Runs the full getter, including the session lookup and time-zone conversion; only
		 * InvalidRequest becomes false, so any other exception from that path propagates.
		 */
		public boolean existsFecHorFinETs() {
			try {
				return (getFecHorFinETs() != null);
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public Date getFecHorIniETs() throws InvalidRequest {
			// Same conversion as getFecHorFinETs, so it has the same need for a user in the
			// per-thread session.
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 3], false),
	                __CenOpeSecoCambio__.SESSION.get().getUser().getId()); 
		}

		public boolean existsFecHorIniETs() {
			try {
				return (getFecHorIniETs() != null);
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public long getIdSecoSecPlan() throws InvalidRequest {
			// Unboxed at once, so a null from readFieldValue would raise NullPointerException,
			// which existsIdSecoSecPlan does not catch.
			return ((Long) readFieldValue(fields[nInitialField + 4], true)).longValue();
		}
		
		public boolean existsIdSecoSecPlan() {
			try {
				// The value itself is discarded; the call only tests whether reading throws
				// InvalidRequest.
				getIdSecoSecPlan();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public int getIndCambioUser() throws InvalidRequest {
			// Reads with true and unboxes, like the long getters, so existsIndCambioUser likewise
			// tests only for InvalidRequest.
			return ((Integer) readFieldValue(fields[nInitialField + 5], true)).intValue();
		}
		
		public boolean existsIndCambioUser() {
			try {
				getIndCambioUser();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public long getOptimistLock() throws InvalidRequest {
			return ((Long) readFieldValue(fields[nInitialField + 6], true)).longValue();
		}
		
		public boolean existsOptimistLock() {
			try {
				getOptimistLock();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		public String getPassword() throws InvalidRequest {
			// Returned as read, without unboxing or conversion, so null is possible and
			// existsPassword checks for it.
			return (String) readFieldValue(fields[nInitialField + 7], false);
		}
		
		public boolean existsPassword() {
			try {
				return (getPassword() != null);
			} catch (InvalidRequest ex) {
				return false;
			}
		}

	}
}
