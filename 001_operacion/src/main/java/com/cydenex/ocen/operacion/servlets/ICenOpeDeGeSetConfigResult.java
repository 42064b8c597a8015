/*
 * Defines the result for setting the configuration: the root structure holds one Set child whose
 * single boolean "value" is written through setValue, and setSet places a caller's Set into the
 * root.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeDeGeSetConfigResult extends Result, IValidable
{
	public void setSet(Set set) throws InvalidResult;

	public static class __CenOpeDeGeSetConfig__ extends ExchangeStructure
	{
		public __CenOpeDeGeSetConfig__()
		{
			super("cen_ope_de_ge_set_config", false, false);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new Set()
			};			
			// Definitions are assigned directly to the inherited field instead of appended, so the
			// Set sits at index 0 and setSet addresses it there.
			this.complexDefinitions = complexDefinitions;
		}

		public void setSet(Set set) throws InvalidResult
		{
			// Stores the caller's Set as the one instance of slot 0, then asks the arranger to
			// update that slot.
			complexDefinitions[0].writeOnlyInstance(set);
			readArranger().updateComplexStructure(complexDefinitions[0]);
		}
	}

	public static class Set extends ExchangeStructure
	{
		public Set()
		{
			super("set", false, false);
			ExchangeVariable[] fields = new ExchangeVariable[] {
					new ExchangeVariable_Boolean("value", "", true)
			};			
			this.fields = fields;
		}

		public void setValue(boolean value) throws InvalidResult
		{
			writeFieldValueObj(fields[0], new Boolean(value));
		}
	}
}
