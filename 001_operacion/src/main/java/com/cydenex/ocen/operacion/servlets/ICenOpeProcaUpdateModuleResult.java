/*
 * Carries the CenOpeProcaUpdateModule servlet's result, a single id_plan field defined as a Long,
 * through a nested exchange structure. Construction appends the definition and keeps its starting
 * offset. Only the no-argument constructor installs the arranger. setIdPlan writes at that offset,
 * then calls updateSimpleStructure for the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * VO that defines the fields that the servlet "CenOpeProcaUpdateModule" 
 * returns.
 */

public interface ICenOpeProcaUpdateModuleResult extends Result, IValidable {
                                
	/**
	 * Sets the field "id_plan".
	 * 
	 * @param id_plan field value.
     * 
	 * @throws InvalidResult if some error occurs during the fields management.
	 */
	public void setIdPlan(long id_plan) throws InvalidResult ;	
								
	
	static class __CenOpeProcaUpdateModule__ extends ExchangeStructure {
    	private int nInitialSimpleDefinition;
    	
		protected __CenOpeProcaUpdateModule__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_Long("id_plan", "", true),
			};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        
		public __CenOpeProcaUpdateModule__() {
            this("CenOpeProcaUpdateModule", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
						
		/**
		 * Takes a primitive long, so callers cannot pass null; the value is boxed before being
		 * stored, for example 42 becomes Long 42.
		 */
		public void setIdPlan(long id_plan) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_plan));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
        
						
	}

}
