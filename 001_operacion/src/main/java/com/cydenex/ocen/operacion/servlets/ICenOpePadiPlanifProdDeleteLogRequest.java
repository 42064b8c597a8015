/*
 * Describes a request that carries a list of Long id_planif values, which the nested structure
 * reads by count and position instead of as a single value.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePadiPlanifProdDeleteLogRequest extends Request, IValidable {

    public class __CenOpePadiPlanifProdDeleteLog__ extends ExchangeStructure {

	protected __CenOpePadiPlanifProdDeleteLog__(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bMandatory, bRepeatable);
	    
                ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_Long("id_planif", "", true)};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}

	public __CenOpePadiPlanifProdDeleteLog__() {
	    this("CenOpePadiPlanifProdDeleteLog", false, false);
	    writeArranger(new StructureArrangerNudeImpl(this));
	}
        /**
         * Offset of id_planif, returned by appendSimpleDefinitions in the constructor.
         */
        private int nInitialSimpleDefinition;
        
        /**
         * Returns how many id_planif values the request holds. Callers loop from 0 to this count
         * minus one when calling getIdPlanif.
         */
        public int getIdPlanifCount() throws InvalidRequest
        {
            return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
        }
        
        /**
         * position is passed straight to getValueObj and the result is cast to Long, so position 2
         * reads the third value.
         */
        public Long getIdPlanif(int position) throws InvalidRequest
        {
            return (Long) simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(position);
        }        
    }

    public int getIdPlanifCount() throws InvalidRequest;
    public Long getIdPlanif(int position) throws InvalidRequest;
}
