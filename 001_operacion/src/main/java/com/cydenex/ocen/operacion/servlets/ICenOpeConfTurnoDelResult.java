/*
 * Builds the result of the shift removal as a root structure with one Set child, whose only field
 * is the boolean value. The definition arrays are assigned directly instead of appended, so Set
 * always sits at index 0. setSet writes the given Set there and then asks the arranger from
 * readArranger to update that structure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeConfTurnoDelResult extends Result, IValidable{
	public static class __CenOpeConfTurnoDel__ extends ExchangeStructure{
			public __CenOpeConfTurnoDel__(){
				super("CenOpeConfTurnoDel", false, false);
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
