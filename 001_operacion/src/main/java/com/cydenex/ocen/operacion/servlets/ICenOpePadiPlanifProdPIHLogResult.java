/*
 * Describes a result with one String field, resultado, which setResultado writes and then
 * refreshes.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePadiPlanifProdPIHLogResult extends Result, IValidable {

    public class __CenOpePadiPlanifProdPIHLog__ extends ExchangeStructure {

	protected __CenOpePadiPlanifProdPIHLog__(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bMandatory, bRepeatable);
	    
	    ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_String("resultado", "", true) };
	    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}

	public __CenOpePadiPlanifProdPIHLog__() {
	    this("CenOpePadiPlanifProdPIHLog", false, false);
	    writeArranger(new StructureArrangerNudeImpl(this));
	}
	/**
	 * Offset returned by appendSimpleDefinitions, used by setResultado to reach resultado.
	 */
	private int nInitialSimpleDefinition;

	/**
	 * Writes the value first and then calls updateSimpleStructure on the same definition. Both use
	 * offset + 0, so adding a field before resultado in the constructor would shift this index.
	 */
	public void setResultado(String resultado) throws InvalidResult {
	    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], resultado);
	    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	}
    }

    public void setResultado(String resultado) throws InvalidResult;

}
