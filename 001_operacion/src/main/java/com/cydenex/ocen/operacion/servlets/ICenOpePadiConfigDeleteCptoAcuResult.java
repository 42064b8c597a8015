/*
 * Mirrors the delete request as its result, with the same structure name and the same two Int
 * fields in the same order, filled through setters instead of read through getters. Each setter
 * boxes its int, writes it to the base index plus its offset, and then calls updateSimpleStructure
 * on that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Servdesc interface for servRES
 */
public interface ICenOpePadiConfigDeleteCptoAcuResult extends Result, IValidable {

  // DIRECT INNER STRUCTURE AccessORS FOR STRUCTURE 'CenOpePadiConfigDeleteCptoAcu'
    public void setOptimistLock(int optimistLock) throws InvalidResult;
    public void setIdPadiConfigCptoAcu(int idPadiConfigCptoAcu) throws InvalidResult;

  // COMPLEX STRUCTURE DECLARATION 'CenOpePadiConfigDeleteCptoAcu'
    public static class __CenOpePadiConfigDeleteCptoAcu__ extends ExchangeStructure {
  	/**
  	 * Base index returned by appendSimpleDefinitions; the setters add 0 or 1 to it.
  	 */
  	private int nInitialSimpleDefinition;

        protected __CenOpePadiConfigDeleteCptoAcu__(String strName, boolean bRepeatable, boolean bMandatory) {
    	super(strName, bMandatory, bRepeatable);

    	// Same order as the request's definitions; setOptimistLock relies on offset 0 and
    	// setIdPadiConfigCptoAcu on offset 1.
    	ExchangeVariable[] simpleDefinitions2Append = {
     			   new ExchangeVariable_Int( "optimistLock", "", true )
		 , new ExchangeVariable_Int( "idPadiConfigCptoAcu", "", true )
    	};

        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions2Append);
        }

        public __CenOpePadiConfigDeleteCptoAcu__() {
            this("CenOpePadiConfigDeleteCptoAcu", false, false);

            // 'Nude' arranger, linked to 'ExchangeStructure' in order to maintain its own definition as is
            writeArranger(new StructureArrangerNudeImpl(this));
        }

  		/**
  		 * The int is boxed with new Integer so it can be written as a field object; because the
  		 * argument is a primitive, this method can never store a null.
  		 */
  		public void setOptimistLock(int optimistLock) throws InvalidResult {
  	        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(optimistLock) );
        	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
  		/**
  		 * Boxes and writes offset 1, then updates that same definition.
  		 */
  		public void setIdPadiConfigCptoAcu(int idPadiConfigCptoAcu) throws InvalidResult {
  	        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], new Integer(idPadiConfigCptoAcu) );
        	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

  	}

}
