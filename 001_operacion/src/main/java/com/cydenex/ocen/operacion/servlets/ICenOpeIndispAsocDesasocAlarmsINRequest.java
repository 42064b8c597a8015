/*
 * Reads an incoming request that names one indisp by a Long id_indisp and carries two repeatable
 * lists, Alarm_asoc and Alarm_desasoc. Each entry in either list holds an id_alarma and an
 * optimist_lock Long. Root getters read the scalar, or read list counts and entries by index, from
 * inherited ExchangeStructure3 storage, and the nested getters read their own fields the same way.
 * Each exists method wraps its getter and turns an InvalidRequest into false, so callers can test
 * for presence before reading.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeIndispAsocDesasocAlarmsINRequest extends Request, isf.servlets.IValidable {

	public int getAlarmAsocCount() throws InvalidRequest;
	public AlarmAsoc getAlarmAsoc(int idx) throws InvalidRequest;
	public boolean existsAlarmAsoc();
	public int getAlarmDesasocCount() throws InvalidRequest;
	public AlarmDesasoc getAlarmDesasoc(int idx) throws InvalidRequest;
	public boolean existsAlarmDesasoc();
	public Long getIdIndisp() throws InvalidRequest;
	public boolean existsIdIndisp();


	public static class __CenOpeIndispAsocDesasocAlarmsIN__ extends isf.servlets.ExchangeStructure3 {
	
		/**
		 * Base offsets returned by the two append calls. Adding +0 or +1 picks the first or second
		 * entry of the matching constructor array.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
	
		protected __CenOpeIndispAsocDesasocAlarmsIN__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
	
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_indisp", "id of indisp", true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	
			// Entry order fixes the indexes used below: +0 is Alarm_asoc and +1 is Alarm_desasoc.
			// The trailing comma is legal Java and adds no entry.
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new AlarmAsoc(),
				new AlarmDesasoc(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeIndispAsocDesasocAlarmsIN__() {
			this("CenOpeIndispAsocDesasocAlarmsIN", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		public int getAlarmAsocCount() throws InvalidRequest {
			return readFinalStructureForRead (nInitialComplexDefinition+0).readInstanceCount();
		}
	
		public AlarmAsoc getAlarmAsoc(int idx) throws InvalidRequest {
				// The cast relies on slot +0 holding AlarmAsoc instances, since that slot was
				// defined with an AlarmAsoc.
				return (AlarmAsoc)readFinalStructureForRead (nInitialComplexDefinition+0).readInstance(idx);
		}
	
		public boolean existsAlarmAsoc() {
			// An empty list and an unreadable list both give false. For example, two Alarm_asoc
			// entries give a count of 2 and true.
			try {return getAlarmAsocCount() > 0;} catch (InvalidRequest e) {return false;}
		}
	
		public int getAlarmDesasocCount() throws InvalidRequest {
			return readFinalStructureForRead (nInitialComplexDefinition+1).readInstanceCount();
		}
	
		public AlarmDesasoc getAlarmDesasoc(int idx) throws InvalidRequest {
				return (AlarmDesasoc)readFinalStructureForRead (nInitialComplexDefinition+1).readInstance(idx);
		}
	
		public boolean existsAlarmDesasoc() {
			try {return getAlarmDesasocCount() > 0;} catch (InvalidRequest e) {return false;}
		}
	
		public Long getIdIndisp() throws InvalidRequest {
			// The Long cast matches the ExchangeVariable_Long definition at offset +0.
			// existsIdIndisp treats a null result as absent.
			return (Long)	readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
	
		public boolean existsIdIndisp() {
			try {return getIdIndisp() != null;} catch (InvalidRequest e) {return false;}
		}
	}
	
	
	public static class AlarmAsoc extends isf.servlets.ExchangeStructure3 {
	
		private int nInitialSimpleDefinition;
	
		protected AlarmAsoc(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			
			// Entry order fixes the getter offsets: +0 id_alarma, +1 optimist_lock.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_alarma", "id of alarm", true),
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist_lock", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public AlarmAsoc() {
			// Passes true as bRepeatable so one request may carry many Alarm_asoc entries.
			this("Alarm_asoc", true, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		public Long getIdAlarma() throws InvalidRequest {
			return (Long)	readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
	
		public boolean existsIdAlarma() {
			try {return getIdAlarma() != null;} catch (InvalidRequest e) {return false;}
		}
		public Long getOptimistLock() throws InvalidRequest {
			return (Long)	readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
	
		public boolean existsOptimistLock() {
			try {return getOptimistLock() != null;} catch (InvalidRequest e) {return false;}
		}
	}
	
	
	/**
	 * Has the same two fields, in the same order, as AlarmAsoc, but is a separate type so that
	 * entries from slot +1 can be cast to it.
	 */
	public static class AlarmDesasoc extends isf.servlets.ExchangeStructure3 {
	
		private int nInitialSimpleDefinition;
	
		protected AlarmDesasoc(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_alarma", "id of alarm", true),
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist_lock", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public AlarmDesasoc() {
			// Uses the element name Alarm_desasoc, which keeps these entries apart from the
			// Alarm_asoc list in the same request.
			this("Alarm_desasoc", true, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		public Long getIdAlarma() throws InvalidRequest {
			return (Long)	readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
	
		public boolean existsIdAlarma() {
			try {return getIdAlarma() != null;} catch (InvalidRequest e) {return false;}
		}
		public Long getOptimistLock() throws InvalidRequest {
			return (Long)	readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
	
		public boolean existsOptimistLock() {
			try {return getOptimistLock() != null;} catch (InvalidRequest e) {return false;}
		}
	}
	
}
