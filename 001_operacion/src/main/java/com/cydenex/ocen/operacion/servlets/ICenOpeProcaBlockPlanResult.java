/*
 * Holds the reply of the plan-block operation as one long field named update, written through
 * setUpdate.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeProcaBlockPlanResult extends Result, IValidable {
    void setUpdate(long update) throws InvalidResult;
    
	public static class __CenOpeProcaBlockPlan__ extends ExchangeStructure {
		
		private int nInitialSimpleDefinition;
		
		protected __CenOpeProcaBlockPlan__(String strName, boolean bRepeatable, boolean bMandatory) {
	        super(strName, bMandatory, bRepeatable);
	        ExchangeVariable[] simpleDefinitions = {
	                new ExchangeVariable_Long("update", "", true)
	        };
	        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
	
		public __CenOpeProcaBlockPlan__() {
	        this("CenOpeProcaBlockPlan", false, false);
	        // Uses the plain arranger on a plain ExchangeStructure, while the request structures
	        // use the second arranger variant.
	        writeArranger(new StructureArrangerNudeImpl(this));
	    }
        
        /**
         * Boxes the value, writes it to the only field at offset 0, then marks that field as
         * updated; the same write-then-update pairing appears in the other result setters.
         */
        public void setUpdate(long update) throws InvalidResult {
        	writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],
                new Long(update));
        	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
	}
}
