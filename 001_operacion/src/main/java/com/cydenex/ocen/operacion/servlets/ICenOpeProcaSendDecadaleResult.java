/*
 * Defines the result contract of the CenOpeProcaSendDecadale servlet, which carries one Long field
 * called result, plus a nested exchange structure that stores it. The constructor appends the
 * field definition and keeps the returned start index. setResult writes the value through that
 * index, then refreshes the structure.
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
 * VO that defines the fields that the servlet "CenOpeProcaSendDecadale" 
 * returns.
 */

public interface ICenOpeProcaSendDecadaleResult extends Result, IValidable {
                                
	/**
	 * Sets the field "result".
	 * 
	 * @param result field value.
     * 
	 * @throws InvalidResult if some error occurs during the fields management.
	 */
	public void setResult(Long result) throws InvalidResult ;	
								
	
	static class __CenOpeProcaSendDecadale__ extends ExchangeStructure {
    	private int nInitialSimpleDefinition;
    	
		/**
		 * The superclass receives bMandatory before bRepeatable, the reverse of this parameter
		 * list; the no-argument constructor passes false for both, so the order has no effect
		 * there.
		 */
		protected __CenOpeProcaSendDecadale__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_Long("result", "1 en caso de exito"),
			};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }
        
		public __CenOpeProcaSendDecadale__() {
            this("CenOpeProcaSendDecadale", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
						
		public void setResult(Long result) throws InvalidResult {
            // Indexes the inherited simpleDefinitions, not the constructor's local array of the
            // same name; a null result is handed to writeFieldValueObj unchanged, before
            // updateSimpleStructure runs.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], result);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
        
						
	}

}
