/*
 * Declares the result contract for the same operation, holding one integer output named "salida".
 * The nested structure registers that single field and keeps its start index, and setSalida writes
 * the value at that index.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSecoAltaAcResult extends Result, IValidable{
public void setSalida(int value) throws InvalidResult;
public class __CenOpeSecoAltaAc__ extends ExchangeStructure{
	protected __CenOpeSecoAltaAc__(String strName, boolean bRepeatable, boolean bMandatory){
		super(strName, bMandatory, bRepeatable);
	    ExchangeVariable[] simpleDefinitions  = { 
	    new ExchangeVariable_Int("salida", "", true)
	    };
	    this.nInitialSimpleDefinition =  appendSimpleDefinitions(simpleDefinitions);
	}
	public __CenOpeSecoAltaAc__(){
		this("CenOpeSecoAltaAc", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}
	private int nInitialSimpleDefinition;

/**
 * Writes the boxed value first and then calls updateSimpleStructure for the same field, so the
 * stored value is in place before the update.
 */
public void setSalida(int value) throws InvalidResult{
	writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(value));
	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
}
}
}
