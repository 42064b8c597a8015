/*
 * Builds the result of the CenOpeProdDefault servlet, one Long field resultado, on a nested
 * exchange structure. The constructor appends that definition and saves the returned offset.
 * setResultado boxes its argument, writes it at that offset, and then refreshes the structure
 * through updateSimpleStructure.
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
 * VO that defines the fields that the servlet "CenOpeProdDefault" 
 * returns.
 */

public interface ICenOpeProdDefaultResult extends Result, IValidable {
                                
	/**
	 * Sets the field "resultado".
	 * 
	 * @param resultado field value.
     * 
	 * @throws InvalidResult if some error occurs during the fields management.
	 */
	public void setResultado(long resultado) throws InvalidResult ;	
								
	
	static class __CenOpeProdDefault__ extends ExchangeStructure {
    	private int nInitialSimpleDefinition;
    	
		/**
		 * Installs no arranger, because only the no-argument constructor calls writeArranger;
		 * super receives bMandatory first and bRepeatable second.
		 */
		protected __CenOpeProdDefault__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_Long("resultado", "", true),
			};
            // The stored offset is the base for every field access in this structure; resultado is
            // at offset 0.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        
		public __CenOpeProdDefault__() {
            this("CenOpeProdDefault", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
						
		public void setResultado(long resultado) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(resultado));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
        
						
	}

}
