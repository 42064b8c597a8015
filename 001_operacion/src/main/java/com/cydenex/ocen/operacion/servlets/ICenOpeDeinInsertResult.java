/*
 * Builds the result of the insert: a top-level structure collects repeatable CenOpeDeinId entries,
 * each holding a string field and a long field set through typed setters. Every change writes the
 * value first and then calls the matching update method on the same definition or field.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeinInsertResult extends Result, IValidable {
	public void addCenOpeDeinId(CenOpeDeinId cenOpeDeinId) throws InvalidResult;
	public void removeCenOpeDeinId(int n) throws InvalidResult;

	static class __CenOpeDeinInsert__ extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected __CenOpeDeinInsert__(String strName, boolean bRepeatable, boolean bMandatory) {
			// Forwards bMandatory before bRepeatable, the reverse of the parameter order; the only
			// caller passes false for both, so the values are the same either way.
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new CenOpeDeinId() };

			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeDeinInsert__() {
			this("CenOpeDeinInsert", false, false);

			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Adds the entry to the writable instance list, then passes that same definition to
		 * updateComplexStructure.
		 */
		public void addCenOpeDeinId(CenOpeDeinId cenOpeDeinId) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(cenOpeDeinId);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Removes the entry at index n, then runs the same update as addCenOpeDeinId.
		 */
		public void removeCenOpeDeinId(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	static class CenOpeDeinId extends ExchangeStructure {
		private int nInitialField;

		protected CenOpeDeinId(String strName, boolean bRepeatable, boolean bMandatory) {
			// Uses the same swapped forwarding; the no-arg constructor passes true for both flags.
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_String("codDeinDescargoUsu", "", true),
					new ExchangeVariable_Long("codDescargo", "", true)
			};

			nInitialField = this.appendFields(fields);
		}

		public CenOpeDeinId() {
			this("CenOpeDeinId", true, true);

			this.writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setCodDeinDescargoUsu(String codDeinDescargoUsu) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 0], codDeinDescargoUsu);
			updateField(fields[nInitialField + 0]);
		}

		/**
		 * The primitive is boxed to Long before writing, to match the ExchangeVariable_Long at
		 * offset 1.
		 */
		public void setCodDescargo(long codDescargo) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 1], new Long(codDescargo));
			updateField(fields[nInitialField + 1]);
		}
	}
}
