package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * VO that defines the fields that the servlet "CenOpeProcaSendDecadale" 
 * receives.
 */

public interface ICenOpeProcaSendDecadaleRequest extends Request, IValidable {
                                
	/**
	 * Returns the field "id_proca_decadale".
	 * 
	 * @return the field value, it can be <i>null</i> if the field was not request
	 *         
	 * @throws InvalidRequest if some error occurs during the fields management.
	 */
	public Long getIdProcaDecadale() throws InvalidRequest ;	
								
	
	/**
	 * Holds the single field of the request, with the getter matching the enclosing interface by
	 * hand.
	 */
	static class __CenOpeProcaSendDecadale__ extends ExchangeStructure {
    	private int nInitialSimpleDefinition;
    	
		protected __CenOpeProcaSendDecadale__(String strName, boolean bRepeatable, boolean bMandatory) {
            // The superclass receives mandatory before repeatable, the reverse of this
            // constructor's parameters.
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_Long("id_proca_decadale", "ID del Plan Decadale", true),
			};
            // The getter reads id_proca_decadale at offset 0 from this returned base index.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        
		public __CenOpeProcaSendDecadale__() {
            this("CenOpeProcaSendDecadale", false, false);
            // An arranger is installed only on this path, not by the protected constructor.
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
						
		public Long getIdProcaDecadale() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
        
						
	}

}
