/*
 * Reads the CenShpGcPlantsDeleteIn request, which has two Long simple definitions, plant_id and
 * optimist_lock, each returned by a getter that casts the value at its offset.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpGcPlantsDeleteInRequest extends Request, IValidable {
	
	public Long getPlantId() throws InvalidRequest;
	public Long getOptimistLock() throws InvalidRequest;
	public static class __CenShpGcPlantsDeleteIn__ extends ExchangeStructure {
		/**
		 * Start index of these definitions, with plant_id at offset 0 and optimist_lock at offset
		 * 1, following array order.
		 */
		private int nInitialSimpleDefinition;

		protected __CenShpGcPlantsDeleteIn__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);

			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("plant_id", "Identificador de la planta"),
				new ExchangeVariable_Long("optimist_lock", "Optimist Lock"),
			};

			nInitialSimpleDefinition = this.appendSimpleDefinitions (simpleDefinitions);
		}

		public __CenShpGcPlantsDeleteIn__ () {
			this ("CenShpGcPlantsDeleteIn", false, false);
			writeArranger (new StructureArrangerNudeImpl (this));
		}
		public Long getPlantId() throws InvalidRequest
		{
			// Passes false to readFieldValue and returns the boxed Long, so no unboxing happens
			// here.
			return (Long) this.readFieldValue (this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
		}
		public Long getOptimistLock() throws InvalidRequest
		{
			// optimist_lock is returned as given, and no comparison happens in this class.
			return (Long) this.readFieldValue (this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
		}

	}

	
}
