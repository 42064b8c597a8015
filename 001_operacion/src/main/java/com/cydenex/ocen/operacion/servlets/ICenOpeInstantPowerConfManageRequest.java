/*
 * Describes the request that manages one instant-power configuration. The outer structure holds a
 * single InstantPowerData child, and getInstantPowerData reads instance 0 of it. InstantPowerData
 * registers five Long fields and has one getter per field, each reading at a fixed offset from
 * where its fields were appended. Four getters unbox to long, while the optimistic-lock getter
 * keeps the boxed Long.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInstantPowerConfManageRequest extends Request, IValidable {

	public InstantPowerData getInstantPowerData() throws InvalidRequest ;
	
	
	static class __CenOpeInstantPowerConfManage__ extends ExchangeStructure {

		/**
		 * Index of the InstantPowerData definition among the appended complex definitions;
		 * getInstantPowerData reads offset 0 from it.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeInstantPowerConfManage__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure complexDefinitions[] = new ExchangeStructure[] {
					new InstantPowerData()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeInstantPowerConfManage__() {
			this("CenOpeInstantPowerConfManage", false, false);
			writeArranger(new StructureArrangerNudeImpl(this)); // Default arranger
		}
		public InstantPowerData getInstantPowerData() throws InvalidRequest {
			// Reads instance 0, the only instance this getter exposes.
			return  (InstantPowerData)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
	}
	
	
	static class InstantPowerData extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected InstantPowerData(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] {
				new ExchangeVariable_Long("id_secuencial_elementos","", true),
				new ExchangeVariable_Long("pot_eficiente","", true),
				new ExchangeVariable_Long("pot_efectiva","", true),
				new ExchangeVariable_Long("id_instant_power_conf","-1 if add", true),
				new ExchangeVariable_Long("optimist_lock","if add, don't mind.", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public InstantPowerData() {
			this("InstantPowerData", false, false);   // Launch reference structure constructor
			writeArranger(new StructureArrangerNudeImpl(this)); // Default arranger
		}
		/**
		 * The .longValue() call throws NullPointerException if readFieldValue returns null, and so
		 * do the next three getters.
		 */
		public long getIdSecuencialElementos() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
		}
		
		public long getPotEficiente() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
		}
		
		public long getPotEfectiva() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true)).longValue();
		}

		/**
		 * Per the field's declared description, -1 marks an add; this getter returns the value
		 * unchanged.
		 */
		public long getIdInstantPowerConf() throws InvalidRequest {
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], true)).longValue();
		}

		/**
		 * Passes false to readFieldValue and returns the boxed Long without unboxing, so a null
		 * result reaches the caller instead of raising an exception; the field description says
		 * the value does not matter on an add.
		 */
		public Long getOptimistLock() throws InvalidRequest {
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
		}

	}

}
