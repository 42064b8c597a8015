/*
 * Builds the output record for alarm association: a Long id_indisp and a repeatable Alarm_asoc
 * list whose entries carry id_alarma and optimist_lock. Unlike the request form, it has no
 * Alarm_desasoc list and offers only setters. Callers fill a new root and add AlarmAsoc instances
 * built with this file's nested type. That type is not the AlarmAsoc nested in
 * ICenOpeIndispAsocDesasocAlarmsINRequest, so request entries must be copied field by field before
 * they can be passed to addAlarmAsoc.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeIndispAsocDesasocAlarmsOUTResult extends Result, isf.servlets.IValidable {

	public void addAlarmAsoc(AlarmAsoc Alarm_asoc) throws InvalidResult;
	public void removeAlarmAsoc(int idx) throws InvalidResult;
	public void setIdIndisp(Long id_indisp) throws InvalidResult;


	public static class __CenOpeIndispAsocDesasocAlarmsOUT__ extends isf.servlets.ExchangeStructure3 {
	
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
	
		protected __CenOpeIndispAsocDesasocAlarmsOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
	
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_indisp", "id of indisp", true),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new AlarmAsoc(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeIndispAsocDesasocAlarmsOUT__() {
			this("CenOpeIndispAsocDesasocAlarmsOUT", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		public void addAlarmAsoc(AlarmAsoc Alarm_asoc) throws InvalidResult {
			// Works on the single complex slot at offset 0, then calls updateComplexStructure on
			// that same definition, as removeAlarmAsoc does too.
			readFinalStructureForWrite (nInitialComplexDefinition+0).addInstance(Alarm_asoc);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	
		public void removeAlarmAsoc(int idx) throws InvalidResult {
			// idx selects an entry of the Alarm_asoc list at complex offset 0.
			readFinalStructureForWrite (nInitialComplexDefinition+0).removeInstance(idx);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	
		public void setIdIndisp(Long id_indisp) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_indisp);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
	}
	
	
	public static class AlarmAsoc extends isf.servlets.ExchangeStructure3 {
	
		private int nInitialSimpleDefinition;
	
		protected AlarmAsoc(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			
			// Entry order fixes the setter offsets: +0 id_alarma, +1 optimist_lock.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_alarma", "id of alarm", true),
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist_lock", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public AlarmAsoc() {
			this("Alarm_asoc", true, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		
		public void setIdAlarma(Long id_alarma) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_alarma);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
	}
	
}
