/*
 * Builds the result structure for the CenShpCreateModifySequenceLD exchange, made of two Long
 * simple definitions, id_gc_num_sequence and optimist_sequence, registered in that order. Each
 * setter first stores its value and then refreshes the structure at that definition.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpCreateModifySequenceLDResult extends Result, IValidable {
	
	public void setIdGcNumSequence(Long id_gc_num_sequence) throws InvalidResult;
	public void setOptimistSequence(Long optimist_sequence) throws InvalidResult;
	public static class __CenShpCreateModifySequenceLD__ extends ExchangeStructure {
		/**
		 * Position that appendSimpleDefinitions returns for the first of this class's definitions.
		 * Each setter adds its offset, 0 or 1, in array order, so reordering the array changes
		 * which field each setter writes.
		 */
		private int nInitialSimpleDefinition;

		protected __CenShpCreateModifySequenceLD__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super (strName, bMandatory, bRepeatable);

			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("id_gc_num_sequence", "ID del numero de secuencia"),
				new ExchangeVariable_Long("optimist_sequence", "optimist de la secuencia"),
			};

			nInitialSimpleDefinition = this.appendSimpleDefinitions (simpleDefinitions);
		}

		public __CenShpCreateModifySequenceLD__ () {
			this ("CenShpCreateModifySequenceLD", false, false);
			// Only the public constructor installs the arranger, so code that uses the protected
			// constructor has to supply its own.
			writeArranger (new StructureArrangerNudeImpl (this));
		}
		public void setIdGcNumSequence(Long id_gc_num_sequence) throws InvalidResult
		{
			writeFieldValueObj (this.simpleDefinitions[this.nInitialSimpleDefinition + 0], id_gc_num_sequence);
			// Runs after writeFieldValueObj on the same definition, so the structure is updated
			// with the value just stored.
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
		}

		public void setOptimistSequence(Long optimist_sequence) throws InvalidResult
		{
			writeFieldValueObj (this.simpleDefinitions[this.nInitialSimpleDefinition + 1], optimist_sequence);
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
		}

	}

	
}
