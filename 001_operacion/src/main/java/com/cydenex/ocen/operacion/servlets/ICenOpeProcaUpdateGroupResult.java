/*
 * Holds the CenOpeProcaUpdateGroup servlet's result, one Long field id_plan, in a nested exchange
 * structure. The protected constructor registers the field and records its offset from
 * appendSimpleDefinitions. The public constructor names the structure and installs a
 * StructureArrangerNudeImpl arranger. setIdPlan stores a value at that offset and then updates the
 * structure.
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
 * VO that defines the fields that the servlet "CenOpeProcaUpdateGroup" 
 * returns.
 */

public interface ICenOpeProcaUpdateGroupResult extends Result, IValidable {
                                
	/**
	 * Sets the field "id_plan".
	 * 
	 * @param id_plan field value.
     * 
	 * @throws InvalidResult if some error occurs during the fields management.
	 */
	public void setIdPlan(Long id_plan) throws InvalidResult ;	
								
	
	static class __CenOpeProcaUpdateGroup__ extends ExchangeStructure {
    	private int nInitialSimpleDefinition;
    	
		protected __CenOpeProcaUpdateGroup__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_Long("id_plan", "", true),
			};
            // Offset 0 from this index is id_plan, the only definition appended; a second
            // definition added to the array would sit at offset 1.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        
		public __CenOpeProcaUpdateGroup__() {
            this("CenOpeProcaUpdateGroup", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
						
		/**
		 * Takes a boxed Long, so a null reaches writeFieldValueObj unchanged.
		 */
		public void setIdPlan(Long id_plan) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_plan);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
        
						
	}

}
