/*
 * Builds the reply of a receive-confirmation step as nested exchange structures: a root structure
 * holding one Set child, whose only field is the boolean named value. A handler creates a Set,
 * fills it through setValue, and then passes it to setSet on the root. setSet stores the instance
 * in the root's complex definition at the offset saved by the constructor.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeConfRecepDgResult extends Result, IValidable{
	public static class __CenOpeConfRecepDg__ extends ExchangeStructure{
			private int nInitialComplexDefinition;
			public __CenOpeConfRecepDg__(){
				this("CenOpeConfRecepDg", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			/**
			 * Takes repeatable before mandatory but passes them to the superclass as mandatory,
			 * repeatable; the public constructor passes false twice, so the order has no effect
			 * there.
			 */
			protected __CenOpeConfRecepDg__(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitions = {
										new Set()
										};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public void setSet(Set Set) throws InvalidResult{
				readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(Set);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
			}
	}
	public void setSet(Set Set) throws InvalidResult;
	public static class Set extends ExchangeStructure{
			private int nInitialSimpleDefinition;
			public Set(){
				this("Set", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			protected Set(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = {
										new ExchangeVariable_Boolean("value", "", true)
										};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			public void setValue(boolean value) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Boolean(value));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
	}
}
