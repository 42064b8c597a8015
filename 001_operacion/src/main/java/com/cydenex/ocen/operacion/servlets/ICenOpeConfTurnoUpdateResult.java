/*
 * Builds the result of the shift change as a root structure with one Set child, whose only field
 * is the boolean value. The constructors assign their definition arrays directly, fixing Set at
 * complex index 0 and value at simple index 0. setSet stores the given Set in that slot and then
 * has the arranger from readArranger update it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeConfTurnoUpdateResult extends Result, IValidable{
	public static class __CenOpeConfTurnoUpdate__ extends ExchangeStructure{
			public __CenOpeConfTurnoUpdate__(){
				super("CenOpeConfTurnoUpdate", false, false);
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
