/*
 * Builds the result for CenOpeDegeIngeRelevante as a root that holds repeatable incidencia
 * entries, each with an id_dege_inge and an optimist_lock number. Entries are added to the root or
 * removed from it by position. Each setter boxes its primitive argument, writes it at the start
 * index of the appended definitions plus a fixed offset, and refreshes the structure. The root
 * also keeps a session per thread, and a thread that neither wrote nor inherited one gets a new
 * Session.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * An interface to create Result messages for CenOpeDegeIngeRelevante
 */
public interface ICenOpeDegeIngeRelevanteResult extends Result, IValidable {
	
	public void addIncidencia(Incidencia myIncidencia) throws InvalidResult;
	public void removeIncidencia(int index) throws InvalidResult;
	
	/**
	 * Root of the result. The incidencia entries sit at offset +0, and the class keeps a
	 * per-thread session shared by the instances used on that thread.
	 */
	public static class __CenOpeDegeIngeRelevante__ extends ExchangeStructure3 {
		protected __CenOpeDegeIngeRelevante__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure complexDefinitions[] = {
					new Incidencia()
			};
			// The returned start index plus offset 0 locates the incidencia entries for the add
			// and remove methods.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeDegeIngeRelevante__() {
			this("CenOpeDegeIngeRelevante", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		public void addIncidencia(Incidencia myIncidencia) throws InvalidResult {
			// Adds rather than replaces, since Incidencia is built as repeatable; removeIncidencia
			// takes a position in that list.
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myIncidencia);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		public void removeIncidencia(int index) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
		/**
		 * writeSession replaces the session for every instance used on the calling thread.
		 */
		void writeSession(Session session) {THREAD_SESSION.set(session);}
		/**
		 * Gives the session of the calling thread, or a new Session on the first read if the
		 * thread neither wrote nor inherited one.
		 */
		Session readSession() {return(THREAD_SESSION.get());}
		private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
			protected Session initialValue() {return new Session();}
		};
		private int nInitialComplexDefinition;
	}

	/**
	 * Unlike the request's Incidencia of the same name, this one has only two fields, id_dege_inge
	 * at +0 and optimist_lock at +1.
	 */
	public static class Incidencia extends ExchangeStructure3 {
		protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeVariable simpleDefinitions[] = {
					new ExchangeVariable_Long("id_dege_inge", 					"", true),
					new ExchangeVariable_Long("optimist_lock", 					"", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public Incidencia() {
			this("incidencia", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	
		public void setIdDegeInge(long myIdDegeInge) throws InvalidResult {
			// The primitive argument is boxed here, so this setter never writes a null value.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(myIdDegeInge));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		} 
		public void setOptimistLock(long myOptimistLock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(myOptimistLock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		} 
		private int nInitialSimpleDefinition;
	}
}
