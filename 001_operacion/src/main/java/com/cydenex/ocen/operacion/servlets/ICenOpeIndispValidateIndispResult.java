/*
 * Defines a result that carries a list of Indisp records, each with three Long fields: a record
 * key, an optimistic-lock value and a valor flag. The outer structure registers one Indisp
 * instance as its complex definition and keeps the index where it landed. addIndisp and
 * removeIndisp reach the live list through that index and call updateComplexStructure after each
 * change. Indisp likewise registers its three fields, and each setter writes one of them by its
 * offset from the stored start index.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeIndispValidateIndispResult extends isf.servlets.Result,
		isf.servlets.IValidable {
	void addIndisp(Indisp value) throws isf.servlets.InvalidResult;

	void removeIndisp(int iPos) throws isf.servlets.InvalidResult;

	public static class __CenOpeIndispValidateIndisp__ extends
			isf.servlets.ExchangeStructure {
		/**
		 * Index returned by appendComplexDefinitions for the Indisp definition. Add and remove use
		 * it plus offset 0, so it must be set before either runs, and the constructor sets it.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeIndispValidateIndisp__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			// The two flags reach the superclass in the reverse order of this constructor's
			// parameters.
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				(isf.servlets.ExchangeStructure) new Indisp()
			};
			this.nInitialComplexDefinition = this
					.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeIndispValidateIndisp__() {
			this("CenOpeIndispValidateIndisp", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public void addIndisp(Indisp value)
				throws isf.servlets.InvalidResult {
			// Adds to the live Indisp list, then passes the same definition to
			// updateComplexStructure, so both calls must use the same index.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0)
					.addInstance(value);
			this.updateComplexStructure(super.complexDefinitions[this.nInitialComplexDefinition
					+ 0]);
		}

		public void removeIndisp(int iPos) throws isf.servlets.InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0)
					.removeInstance(iPos);
			this.updateComplexStructure(super.complexDefinitions[this.nInitialComplexDefinition
					+ 0]);
		}
	}

	public static class Indisp extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected Indisp(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable simpleDefinitions[] = {
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
							"id_indisp",
							"primary key del registro en tabla de bd", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
							"optimist_lock",
							"optimist_lock del registro en bd", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
							"valor", "1 o 0", true)
			};
			// The offsets 0, 1 and 2 used by the setters follow the order of this array, so
			// inserting a field would shift them all.
			this.nInitialSimpleDefinition = this
					.appendSimpleDefinitions(simpleDefinitions);
		}

		public Indisp() {
			// By parameter name this is repeatable and is mandatory.
			this("Indisp", true, true);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public void setIdIndisp(Long value)
				throws isf.servlets.InvalidResult {
			this.writeFieldValueObj(
					this.simpleDefinitions[this.nInitialSimpleDefinition + 0],
					value);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition
					+ 0]);
		}

		public void setOptimistLock(Long value)
				throws isf.servlets.InvalidResult {
			this.writeFieldValueObj(
					this.simpleDefinitions[this.nInitialSimpleDefinition + 1],
					value);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition
					+ 1]);
		}

		public void setValor(Long value) throws isf.servlets.InvalidResult {
			this.writeFieldValueObj(
					this.simpleDefinitions[this.nInitialSimpleDefinition + 2],
					value);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition
					+ 2]);
		}
	}
}
