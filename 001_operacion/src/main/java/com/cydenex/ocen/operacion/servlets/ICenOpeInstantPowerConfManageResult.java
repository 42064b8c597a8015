/*
 * Carries the reply to an instant-power configuration change: the configuration id and its
 * optimistic-lock value. The nested structure appends two Long fields and keeps their starting
 * offset. It writes each field through its setter and refreshes the structure after every write.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInstantPowerConfManageResult extends Result, IValidable {

	public void setIdInstantPowerConf(Long id_instant_power_conf) throws InvalidResult ;

	public void setOptimistLock(Long optimist_lock) throws InvalidResult ;
	
	static class __CenOpeInstantPowerConfManage__ extends ExchangeStructure {

		/**
		 * Start of the two appended fields: offset 0 is id_instant_power_conf and offset 1 is
		 * optimist_lock.
		 */
		private int nInitialSimpleDefinition;
		
		protected __CenOpeInstantPowerConfManage__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			// Unlike the request's fields, these are built with the two-argument
			// ExchangeVariable_Long constructor.
			ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] {
					new ExchangeVariable_Long("id_instant_power_conf",""), 
					new ExchangeVariable_Long("optimist_lock","") 
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeInstantPowerConfManage__() {
			this("CenOpeInstantPowerConfManage", false, false);   // Launch reference structure constructor
			writeArranger(new StructureArrangerNudeImpl(this)); // Default arranger
		}
		public void setIdInstantPowerConf(Long id_instant_power_conf) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], id_instant_power_conf);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		/**
		 * Same write-then-update sequence as the id setter, at offset 1.
		 */
		public void setOptimistLock(Long optimist_lock) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], optimist_lock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
	}

}
