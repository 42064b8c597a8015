/*
 * Describes the result of the cen_ope_in_ge_delete exchange: a root node holding one deleted
 * structure whose only field is the mandatory boolean value. Callers fill a Deleted with setValue,
 * then hand it to setDeleted on the root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeInGeDeleteResult extends Result, IValidable {

	public void setDeleted(Deleted deleted) throws InvalidResult;

	public static class __CenOpeInGeDelete__ extends ExchangeStructure {

		public __CenOpeInGeDelete__() {
			super("cen_ope_in_ge_delete", false, false);
			
			ExchangeStructure[] complexDefinitions = {
					
					new Deleted()
			};
			
			this.complexDefinitions = complexDefinitions;
		}

		public void setDeleted(Deleted deleted) throws InvalidResult {
			// Stores the given structure as the single instance of child 0, then tells the
			// arranger so the change reaches the output; the write must come before the update.
			complexDefinitions[0].writeOnlyInstance(deleted);
			readArranger().updateComplexStructure(complexDefinitions[0]);
		}
	}

	public static class Deleted extends ExchangeStructure {

		public Deleted() {
			super("deleted", false, false);
			
			ExchangeVariable[] fields = {
					
					new ExchangeVariable_Boolean("value", "", true)
			};
			
			this.fields = fields;
		}

		/*
		* Exchange variable value
		*/
		
		public void setValue(boolean value) throws InvalidResult {
			writeFieldValueObj(fields[0], new Boolean(value));
		}
	}
}
