/*
 * Builds the result of the shift insertion as a root structure with a single Set child, whose only
 * field is the boolean value. Both definition arrays are assigned directly, so Set is always
 * complex definition 0 and value is simple definition 0. setSet writes the Set into that slot and
 * then has the arranger from readArranger update it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeConfTurnoInsResult extends Result, IValidable{
	public static class __CenOpeConfTurnoIns__ extends ExchangeStructure{
			public __CenOpeConfTurnoIns__(){
				super("CenOpeConfTurnoIns", false, false);
				ExchangeStructure[] complexDefinitions = {
										new Set()
										};
				this.complexDefinitions = complexDefinitions;
			}
			public void setSet(Set Set) throws InvalidResult{
				complexDefinitions[0].writeOnlyInstance(Set);
				readArranger().updateComplexStructure(complexDefinitions[0]);
			}
	}
	public void setSet(Set Set) throws InvalidResult;
	public static class Set extends ExchangeStructure{
			public Set(){
				super("Set", false, false);
				ExchangeVariable[] simpleDefinitions = {
										new ExchangeVariable_Boolean("value", "", true)
										};
				this.simpleDefinitions = simpleDefinitions;
			}
			public void setValue(boolean value) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[0], new Boolean(value));
			}
	}
}
