/*
 * Describes a request with one Long field, id_planif, which getIdPlanif reads as a single value
 * rather than by position.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePadiPlanifProdPIHLogRequest extends Request, IValidable {

    public class __CenOpePadiPlanifProdPIHLog__ extends ExchangeStructure {

	protected __CenOpePadiPlanifProdPIHLog__(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bMandatory, bRepeatable);
	    
	    ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_planif", "", true) };
	    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}

	public __CenOpePadiPlanifProdPIHLog__() {
	    this("CenOpePadiPlanifProdPIHLog", false, false);
	    writeArranger(new StructureArrangerNudeImpl(this));
	}
	private int nInitialSimpleDefinition;

	/**
	 * Reads the definition at offset + 0 through readFieldValue and casts the result to Long to
	 * match the definition's type.
	 */
	public Long getIdPlanif() throws InvalidRequest {
	    return (Long) readFieldValue(simpleDefinitions[0 + nInitialSimpleDefinition], false);
	}
    }

    public Long getIdPlanif() throws InvalidRequest;

}
