/*
 * Builds the reply to the modify-correction request as a root element holding one modified element
 * with a single Boolean field, value. The caller fills a Modified through setValue and then hands
 * it to setModified on the root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeInInModifyCorreccionResult extends Result, IValidable {

	public void setModified(Modified modified) throws InvalidResult;

	public static class __CenOpeInInModifyCorreccion__ extends ExchangeStructure {

		public __CenOpeInInModifyCorreccion__() {

			super("cen_ope_in_in_modify_correccion", false, false);
			final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {

				new ICenOpeInInModifyCorreccionResult.Modified()

			};
			// Assigned directly instead of appended, so Modified sits at index 0, the slot
			// setModified writes.
			this.complexDefinitions = complexDefinitions;

		}

		public void setModified(Modified modified) throws InvalidResult {

			complexDefinitions[0].writeOnlyInstance(modified);
			// After the instance is written, the arranger updates its view of that child
			// structure.
			readArranger().updateComplexStructure(complexDefinitions[0]);

		}

	}

	public static class Modified extends ExchangeStructure {

		public Modified() {

			super("modified", false, false);
			final ExchangeVariable[] fields = new ExchangeVariable[] {

				new ExchangeVariable_Boolean("value", "", true)

			};
			this.fields = fields;

		}

		public void setValue(boolean value) throws InvalidResult {
			// Boxes the flag and writes it to fields[0], the only field.
			writeFieldValueObj(fields[0], new Boolean(value));
		}

	}

}
