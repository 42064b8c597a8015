/*
 * Defines a result that holds a single int field, salida, registered as the only simple
 * definition. setSalida boxes the value into an Integer, writes it at offset 0 from the stored
 * start index and then calls updateSimpleStructure for that field.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeIngeConfIndispResult extends isf.servlets.Result,
		isf.servlets.IValidable {
	void setSalida(int iValue) throws isf.servlets.InvalidResult;

	public static class __CenOpeIngeConfIndisp__ extends
			isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenOpeIngeConfIndisp__(String strName, boolean bRepeatable,
				boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable simpleDefinitions[] = {
				(isf.servlets.ExchangeVariable) new isf.servlets.ExchangeVariable_Int(
						"salida", "", true)
			};
			// setSalida finds the field only through this stored start index.
			this.nInitialSimpleDefinition = this
					.appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeIngeConfIndisp__() {
			this("CenOpeIngeConfIndisp", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public void setSalida(int value) throws isf.servlets.InvalidResult {
			this.writeFieldValueObj(
					this.simpleDefinitions[this.nInitialSimpleDefinition + 0],
					new Integer(value));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition
					+ 0]);
		}
	}
}
