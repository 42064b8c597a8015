/*
 * Defines the delete request for a vessel, carrying the vessel's sequential identifier and its
 * optimistic-lock value as two Long fields read back by position.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenBdiShpDeleteVesselRequest extends Request, IValidable {

	/**
	 * @return Long
	 *
	 */
	Long getIdVessel() throws InvalidRequest;
	
	
	
	/**
	 * @return Long
	 *
	 */
	Long getOptimistLock() throws InvalidRequest;
	


    /**
     * __CenBdiShpDeleteVesselRequestBase__
     * 
     */
    static class __CenBdiShpDeleteVessel__ extends isf.servlets.ExchangeStructure {

    	private int nInitialSimpleDefinition;

    	/**
        * Constructor
    	* @param strName nombre
    	* @param bRepeatable repetibilidad
    	* @param bMandatory obligatoriedad
    	*/
	    protected __CenBdiShpDeleteVessel__(String strName, boolean bRepeatable, boolean bMandatory) {

 			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeVariable[] tdefinitions = {

				new isf.servlets.ExchangeVariable_Long("id_vessel", "Identificador secuencial del buque"),
				
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist del buque"),
				
			};
			// The two getters below rely on this base plus 0 for id_vessel and plus 1 for
			// optimist_lock; inserting a definition ahead of them shifts both.
			nInitialSimpleDefinition = appendSimpleDefinitions(tdefinitions);
    	}

	    /**
    	* Constructor
    	*/
	    public __CenBdiShpDeleteVessel__() {

			this("CenBdiShpDeleteVessel", false, false);
			// Installed only by the public constructor, after the chained constructor has appended
			// both fields; the protected constructor alone leaves the structure without this
			// arranger.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		
		

		/**
		 * @return Long
		 *
		 */
		public Long getIdVessel() throws InvalidRequest {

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
