/*
 * Defines the delete request for a planning detail, whose nested structure registers two Long
 * fields in its constructor and reads them back by position through the getters.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenBdiShpDeletePlanningDetRequest extends Request, IValidable {

	/**
	 * @return Long
	 *
	 */
	Long getIdGcPlanifDet() throws InvalidRequest;
	
	
	/**
	 * @return Long
	 *
	 */
	Long getOptimistLock() throws InvalidRequest;
	
	


    /**
     * __CenBdiShpDeletePlanningDetRequestBase__
     * 
     */
    static class __CenBdiShpDeletePlanningDet__ extends isf.servlets.ExchangeStructure {

    	private int nInitialSimpleDefinition;

    	/**
        * Constructor
    	* @param strName nombre
    	* @param bRepeatable repetibilidad
    	* @param bMandatory obligatoriedad
    	*/
	    protected __CenBdiShpDeletePlanningDet__(String strName, boolean bRepeatable, boolean bMandatory) {

 			// Passes the flags to super as mandatory then repeatable, the reverse of this
 			// constructor's parameter order; the public constructor passes false for both, so it
 			// reaches super the same either way.
 			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeVariable[] tdefinitions = {

				new isf.servlets.ExchangeVariable_Long("id_gc_planif_det", "Identificador del detalle de la planificación"),
				
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "Optimist Lock de la planificación"),
				
			};
			// Getters add a field's position in the array to this base, so reordering the array
			// changes which value each getter returns: base + 0 is id_gc_planif_det and base + 1
			// is optimist_lock.
			nInitialSimpleDefinition = appendSimpleDefinitions(tdefinitions);
    	}

	    /**
    	* Constructor
    	*/
	    public __CenBdiShpDeletePlanningDet__() {

			this("CenBdiShpDeletePlanningDet", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * @return Long
		 *
		 */
		public Long getIdGcPlanifDet() throws InvalidRequest {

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
