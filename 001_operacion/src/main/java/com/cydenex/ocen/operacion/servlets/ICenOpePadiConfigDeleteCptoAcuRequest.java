/*
 * Describes the request for deleting a configuration entry as one flat structure of two Int
 * fields, optimistLock and idPadiConfigCptoAcu, which it reads back as primitive ints. The
 * constructor appends both definitions in that order and keeps the returned base index; each
 * getter reads base plus its own offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Servdesc interface for servREQ
 */
public interface ICenOpePadiConfigDeleteCptoAcuRequest extends Request, IValidable {

  // DIRECT INNER STRUCTURE AccessORS FOR STRUCTURE 'CenOpePadiConfigDeleteCptoAcu'
    public int getOptimistLock() throws InvalidRequest;
    public int getIdPadiConfigCptoAcu() throws InvalidRequest;

  // COMPLEX STRUCTURE DECLARATION 'CenOpePadiConfigDeleteCptoAcu'
    public static class __CenOpePadiConfigDeleteCptoAcu__ extends ExchangeStructure {
  	/**
  	 * Base index returned by appendSimpleDefinitions; the getters use offsets 0 and 1 from it.
  	 */
  	private int nInitialSimpleDefinition;

        protected __CenOpePadiConfigDeleteCptoAcu__(String strName, boolean bRepeatable, boolean bMandatory) {
    	// The flags arrive repeatable first and go to super mandatory first.
    	super(strName, bMandatory, bRepeatable);

    	// The array order fixes the offsets: optimistLock at 0 and idPadiConfigCptoAcu at 1.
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
  		 * Reads offset 0, casts it to Integer, then unboxes; a non-Integer value raises
  		 * ClassCastException and a null one raises NullPointerException, not InvalidRequest.
  		 */
  		public int getOptimistLock() throws InvalidRequest {
        	return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).intValue();
        }
  		/**
  		 * Same read, cast and unbox on offset 1.
  		 */
  		public int getIdPadiConfigCptoAcu() throws InvalidRequest {
        	return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).intValue();
        }

  	}

}
