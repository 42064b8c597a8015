/*
 * Describes the result of the cen_ope_in_ge_estado exchange: a root node holding one updated
 * structure with a mandatory boolean value. A caller builds an Updated, calls setValue and passes
 * it to setUpdated, which stores it as the only child instance and notifies the root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInGeEstadoResult extends Result, IValidable {

	public void setUpdated(Updated updated) throws InvalidResult;

	public static class __CenOpeInGeEstado__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected __CenOpeInGeEstado__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			ExchangeStructure[] complexDefinitions = {
					
					new Updated()
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInGeEstado__() {
			this("cen_ope_in_ge_estado", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setUpdated(Updated updated) throws InvalidResult {
			// Offset 0 from the base is the updated child, the only entry registered in the
			// constructor. The write comes before updateComplexStructure so the update sees it.
			complexDefinitions[nInitialComplexDefinition + 0].writeOnlyInstance(updated);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	public static class Updated extends ExchangeStructure {

		private int nInitialField;

		protected Updated(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			ExchangeVariable[] fields = {
					
					new ExchangeVariable_Boolean("value", "", true)
			};
			
			nInitialField = appendFields(fields);
		}

		public Updated() {
			this("updated", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/*
		* Exchange variable value
		*/
		
		public void setValue(boolean value) throws InvalidResult {
			// Wraps the primitive in a Boolean because writeFieldValueObj takes an object, then
			// runs updateField on the same field.
			writeFieldValueObj(fields[nInitialField + 0], new Boolean(value));
			updateField(fields[nInitialField + 0]);
		}
	}
}
