/*
 * Defines the result counterpart of the acuerdo-ejecucion request: a writable list of TramoInge
 * records with the same three Long fields in the same order. The outer structure registers a
 * TramoInge definition and stores its index. It then adds or removes instances at that index and
 * calls updateComplexStructure after each change. Each TramoInge setter writes one field by its
 * offset from the start index and then calls updateSimpleStructure for that field. This TramoInge
 * is a separate nested type from the request's TramoInge, so values have to be copied between them
 * field by field.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeIngeAcuerdoEjecucionOUTResult extends isf.servlets.Result,
		isf.servlets.IValidable {
	void addTramoInge(TramoInge value) throws isf.servlets.InvalidResult;

	void removeTramoInge(int iPos) throws isf.servlets.InvalidResult;

	public static class __CenOpeIngeAcuerdoEjecucionOUT__ extends
			isf.servlets.ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected __CenOpeIngeAcuerdoEjecucionOUT__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			isf.servlets.ExchangeStructure complexDefinitions[] = {
				(isf.servlets.ExchangeStructure) new TramoInge()
			};
			this.nInitialComplexDefinition = this
					.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeIngeAcuerdoEjecucionOUT__() {
			this("CenOpeIngeAcuerdoEjecucionOUT", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		public void addTramoInge(TramoInge value)
				throws isf.servlets.InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0)
					.addInstance(value);
			this.updateComplexStructure(super.complexDefinitions[this.nInitialComplexDefinition
					+ 0]);
		}

		/**
		 * iPos is passed through unchanged; this method does no range check of its own.
		 */
		public void removeTramoInge(int iPos)
				throws isf.servlets.InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0)
					.removeInstance(iPos);
			this.updateComplexStructure(super.complexDefinitions[this.nInitialComplexDefinition
					+ 0]);
		}
	}

	public static class TramoInge extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected TramoInge(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Uses the same names and order as the request's TramoInge, so offsets 0, 1 and 2 mean
			// the same field in both.
			isf.servlets.ExchangeVariable simpleDefinitions[] = {
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
							"id_inge_tramo",
							"primary key del registro en tabla de bd", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
							"optimist_lock",
							"optimist_lock del registro en bd", true),
					(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Long(
							"FlagAcuerdoEjecucion", "1 o 0", true)
			};
			this.nInitialSimpleDefinition = this
					.appendSimpleDefinitions(simpleDefinitions);
		}

		public TramoInge() {
			this("TramoInge", true, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		public void setIdIngeTramo(Long value)
				throws isf.servlets.InvalidResult {
			this.writeFieldValueObj(
					this.simpleDefinitions[this.nInitialSimpleDefinition + 0],
					value);
			// Called after each write so the structure is refreshed for the field just set. All
			// three setters repeat this pair of calls, with offsets 0, 1 and 2.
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

		public void setFlagAcuerdoEjecucion(Long value)
				throws isf.servlets.InvalidResult {
			this.writeFieldValueObj(
					this.simpleDefinitions[this.nInitialSimpleDefinition + 2],
					value);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition
					+ 2]);
		}
	}
}
