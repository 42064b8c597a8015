/*
 * Describes and reads the request body of an operation that modifies accumulated values: a root
 * structure holds one valorAcuList, which holds repeatable valorAcuReg records of five fields
 * each. Each constructor registers its child definitions with the base class and keeps the start
 * index it gets back, and every getter reads that index plus a fixed offset, so definition order
 * and getter offsets must stay in step. The root keeps a per-thread session set through
 * writeSession. The record's timestamp getter reads that session to convert the sent date to
 * server time, so the session must be written on the same thread before records are read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Both accessors are implemented by the nested root structure below; existsValorAcuList reports
 * presence without throwing.
 */
public interface ICenOpePaDiModValorAcuRequest extends Request, IValidable {

	ValorAcuList getValorAcuList() throws InvalidRequest;
	boolean existsValorAcuList();

	class __CenOpePaDiModValorAcu__ extends ExchangeStructure3 {
		/**
		 * Start index returned when valorAcuList was appended; getValorAcuList reads offset 0 from
		 * it.
		 */
		private int nInitialComplexDefinition;
		// Default session, used by nested structures when no session has been set for the current thread
		static Session SESSION;
		// Session of the request being processed by the current thread, used by nested structures to resolve the user's time zone
		private static final ThreadLocal<Session> CURRENT_SESSION = new ThreadLocal<Session>();
		static {
			SESSION = new Session() {
				protected Session initialValue() {
					return new Session();
				}
			};
		}
		protected __CenOpePaDiModValorAcu__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions= {new ValorAcuList()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpePaDiModValorAcu__() {
			this("CenOpePaDiModValorAcu", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Binds s to the calling thread only; other threads keep their own value or fall back to
		 * SESSION.
		 */
		void writeSession(Session s) {
			CURRENT_SESSION.set(s);
		}
		Session readSession() {
			return currentSession();
		}
		/**
		 * Static so that ValorAcuReg, which holds no reference to the root instance, can reach the
		 * session; the thread-local value wins over the shared default.
		 */
		private static Session currentSession() {
			Session s = CURRENT_SESSION.get();
			return s != null ? s : SESSION;
		}

		public ValorAcuList getValorAcuList() throws InvalidRequest {
			return (ValorAcuList)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		public boolean existsValorAcuList() {
			try {
				// Any InvalidRequest from the read becomes false, so a failed read and a null
				// instance give the same answer.
				return getValorAcuList()!=null;
			} catch(InvalidRequest ir) {
				return false;
			}
		}
	}

	public static class ValorAcuList extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		protected ValorAcuList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions= {new ValorAcuReg()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public ValorAcuList() {
			this("valorAcuList", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public int getValorAcuRegCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		public ValorAcuReg getValorAcuReg(int n) throws InvalidRequest {
			return (ValorAcuReg)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
		}
		public boolean existsValorAcuReg() {
			try {
				// True only when at least one record was read; a count of 0 and a failed read both
				// give false.
				return getValorAcuRegCount()>0;
			} catch(InvalidRequest ir) {
				return false;
			}
		}

		public static class ValorAcuReg extends ExchangeStructure3 {
			private int nInitialField;
			protected ValorAcuReg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Array order fixes offsets 0 to 4 used by the getters; fec_hor_valor_ts,
				// id_padi_config_cpto_acu and num_valor are the entries built with true.
				ExchangeVariable[] fields = {
					new ExchangeVariable_DateTime("fec_hor_valor_ts", "", true),
					new ExchangeVariable_Long("id_padi_config_cpto_acu", "", true),
					new ExchangeVariable_Long("id_padi_valor_cpto_acu", ""),
					new ExchangeVariable_Double("num_valor","",true),
					new ExchangeVariable_Long("optimist_lock","")
				};
				nInitialField = appendFields(fields);
			}
			public ValorAcuReg() {
				this("valorAcuReg", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			// Converted to server time using the session user's time zone
			public Date getFecHorValorTs() throws InvalidRequest {
			// currentSession() is resolved on each call, so the result depends on which session
			// the calling thread last wrote.
			return CenBdiTimeZoneHelper.getInstance()
				.convertToServerDate((Date)readFieldValue(fields[0+nInitialField], false), __CenOpePaDiModValorAcu__.currentSession().getUser().getId());
			}
			public boolean existsFecHorValorTs() {
				try {
					return getFecHorValorTs()!=null;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public long getIdPadiConfigCptoAcu() throws InvalidRequest {
				// Unboxed to long, so existsIdPadiConfigCptoAcu cannot compare with null; it calls
				// this getter and treats InvalidRequest as absence.
				return (Long)readFieldValue(fields[1+nInitialField], true);
			}
			public boolean existsIdPadiConfigCptoAcu() {
				try {
					getIdPadiConfigCptoAcu();
					return true;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public Long getIdPadiValorCptoAcu() throws InvalidRequest {
				return (Long)readFieldValue(fields[2+nInitialField], false);
			}
			public boolean existsIdPadiValorCptoAcu() {
				try {
					return getIdPadiValorCptoAcu()!=null;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public double getNumValor() throws InvalidRequest {
				// Same pattern as the config id: read with true, unboxed to double, presence
				// tested by catching InvalidRequest.
				return (Double)readFieldValue(fields[3+nInitialField], true);
			}
			public boolean existsNumValor() {
				try {
					getNumValor();
					return true;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

			public Long getOptimistLock() throws InvalidRequest {
				return (Long)readFieldValue(fields[4+nInitialField], false);
			}
			public boolean existsOptimistLock() {
				try {
					return getOptimistLock()!=null;
				} catch(InvalidRequest ir) {
					return false;
				}
			}

		}
	}
}
