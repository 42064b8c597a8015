/*
 * Declares a result whose root holds a single long field, id_deli. The constructor registers that
 * field and keeps its start index. setIdDeli writes the given Long at offset 0, then refreshes
 * that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.InvalidResult;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The nested root class mirrors setIdDeli without declaring this interface.
 */
public interface ICenOpeDeliBorradoDeliOUTResult extends isf.servlets.Result, isf.servlets.IValidable {

	public void setIdDeli(Long p_IdDeli) throws isf.servlets.InvalidResult;

	class __CenOpeDeliBorradoDeliOUT__ extends ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	protected __CenOpeDeliBorradoDeliOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_deli","id of indisp",true)
		};
		// id_deli is the only simple field, so setIdDeli uses offset 0.
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
/************************************************************
 * __CenOpeDeliBorradoDeliOUT__
 ************************************************************/
	public __CenOpeDeliBorradoDeliOUT__() {
		// Registered with both flags false.
		this("CenOpeDeliBorradoDeliOUT",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * void setIdDeli(Long id_deli)
 ************************************************************/
	public void setIdDeli(Long id_deli) throws InvalidResult {
		// A null Long is written as given; there is no boxing or check here.
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],id_deli);
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	}
	}

}
