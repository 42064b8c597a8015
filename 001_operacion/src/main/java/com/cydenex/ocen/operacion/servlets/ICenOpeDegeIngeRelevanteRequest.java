/*
 * Reads the request for CenOpeDegeIngeRelevante, a root that holds a list of repeatable incidencia
 * entries with ind_tipo, id_dege_inge, relevante and optimist_lock fields. Callers take the count
 * from the root, fetch entries by position and read each field. Every getter uses the index
 * returned when its definitions were appended, plus a fixed offset. The root also keeps a session
 * per thread through writeSession and readSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * An interface to read Request messages for CenOpeDegeIngeRelevante
 */
public interface ICenOpeDegeIngeRelevanteRequest extends Request, IValidable {
	
	/**
	 * Returns the number of elements in the 'incidencia' list
	 */
	public int getIncidenciaCount() throws InvalidRequest;
	/**
	 * Returns the element at the 'index' position in the 'incidencia' list
	 */
	public Incidencia getIncidencia (int index)  throws InvalidRequest;
	/**
	 * Checks if the 'incidencia' list contains some elements
	 */
	public boolean existsIncidencia();
	
	/**
	 * Root of the request. The incidencia list sits at offset +0, and the class also keeps a
	 * per-thread session.
	 */
	public static class __CenOpeDegeIngeRelevante__ extends ExchangeStructure3 {
		protected __CenOpeDegeIngeRelevante__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure complexDefinitions[] = {
					new Incidencia()
			};
			// appendComplexDefinitions returns the start index for these children, and the list
			// getters add offset 0 to it.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeDegeIngeRelevante__() {
			this("CenOpeDegeIngeRelevante", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		public int getIncidenciaCount() throws InvalidRequest {
			// Throws InvalidRequest when the read fails; existsIncidencia reports that as false.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		public Incidencia getIncidencia(int index) throws InvalidRequest {
			return (Incidencia)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
		}
		public boolean existsIncidencia() {
			try {
				// An empty list and a failed count both give false.
				return getIncidenciaCount()>0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		/**
		 * The session is held per thread, so writeSession replaces it for the calling thread only.
		 */
		void writeSession(Session session) {SESSION_HOLDER.set(session);}
		/**
		 * A thread that never wrote gets its parent's session if the parent had one when the
		 * thread started; otherwise a new Session is created on its first read.
		 */
		Session readSession() {return(SESSION_HOLDER.get());}
		private static final ThreadLocal<Session> SESSION_HOLDER = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {return new Session();}
		};
		private int nInitialComplexDefinition;
	}

	/**
	 * Repeatable entry with ind_tipo at +0, id_dege_inge at +1, relevante at +2 and optimist_lock
	 * at +3; the getters depend on this order.
	 */
	public static class Incidencia extends ExchangeStructure3 {
		protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable simpleDefinitions[] = {
					new ExchangeVariable_String("ind_tipo", 					"", true),
					new ExchangeVariable_Long("id_dege_inge", 					"", true),
					new ExchangeVariable_Long("relevante", 						"", true),
					new ExchangeVariable_Long("optimist_lock", 					"", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public Incidencia() {
			this("incidencia", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		public String getIndTipo() throws InvalidRequest {
			// Read with flag false, so existsIndTipo judges presence by a non-null result. The
			// Long fields pass true and are judged only by whether InvalidRequest is thrown.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
		public boolean existsIndTipo() {
			try {
				return getIndTipo() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		public long getIdDegeInge() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true);
		}
		public boolean existsIdDegeInge() {
			try {
				// The value is discarded; only whether the read throws matters.
				getIdDegeInge();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		public long getRelevante() throws InvalidRequest {
			// relevante is defined as a Long field and returned as a primitive long, not as a
			// boolean.
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true);
		}
		public boolean existsRelevante() {
			try {
				getRelevante();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		public long getOptimistLock() throws InvalidRequest {
			return(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], true);
		}
		public boolean existsOptimistLock() {
			try {
				getOptimistLock();
				return true;
			} catch (InvalidRequest ex) {
				return false;
			}
		}
		
		private int nInitialSimpleDefinition;
	}
}
