/*
 * Defines the delete request for a whole planning, with the same shape as the planning-detail
 * request: two Long fields registered in the constructor and read back by position.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenBdiShpDeletePlanningRequest extends Request, IValidable {

	/**
	 * @return Long
	 *
	 */
	Long getIdGcPlanif() throws InvalidRequest;
	
	
	/**
	 * @return Long
	 *
	 */
	Long getOptimistLock() throws InvalidRequest;
	
	


    /**
     * __CenBdiShpDeletePlanningRequestBase__
     * 
     */
    static class __CenBdiShpDeletePlanning__ extends isf.servlets.ExchangeStructure {

    	private int nInitialSimpleDefinition;

    	/**
        * Constructor
    	* @param strName nombre
    	* @param bRepeatable repetibilidad
    	* @param bMandatory obligatoriedad
    	*/
	    protected __CenBdiShpDeletePlanning__(String strName, boolean bRepeatable, boolean bMandatory) {

 			// The flags go to super as name, mandatory, repeatable, swapping the last two
 			// parameters as received; both are false from the public constructor, so the order has
 			// no effect on this structure.
 			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeVariable[] tdefinitions = {

				new isf.servlets.ExchangeVariable_Long("id_gc_planif", "Identificador de la planificación"),
				
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "Optimist Lock de la planificación"),
				
			};
			// Base index for this structure's fields; getIdGcPlanif reads base + 0 and
			// getOptimistLock reads base + 1, matching the array order above.
			nInitialSimpleDefinition = appendSimpleDefinitions(tdefinitions);
    	}

	    /**
    	* Constructor
    	*/
	    public __CenBdiShpDeletePlanning__() {

			this("CenBdiShpDeletePlanning", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * @return Long
		 *
		 */
		public Long getIdGcPlanif() throws InvalidRequest {

			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		/**
		 * @return Long
		 *
		 */
		public Long getOptimistLock() throws InvalidRequest {

			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
    

    }
}
