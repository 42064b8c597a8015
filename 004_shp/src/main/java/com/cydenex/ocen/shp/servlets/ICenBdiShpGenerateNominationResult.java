/*
 * Defines the result of nomination generation, whose nested structure holds one String field, the
 * generated nomination code, written by setNominationCode.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenBdiShpGenerateNominationResult extends Result, IValidable {


	/**
	 * @param Nomination_Code
	 *            Código de la nominación.
	 *
	 */
	void setNominationCode(String Nomination_Code) throws InvalidResult;


    /**
     * __CenBdiShpGenerateNominationResultBase__
     * 
     */
    static class __CenBdiShpGenerateNomination__ extends isf.servlets.ExchangeStructure {

    	private int nInitialSimpleDefinition;

    	/**
        * Constructor
    	* @param strName nombre
    	* @param bRepeatable repetibilidad
    	* @param bMandatory obligatoriedad
    	*/
	    protected __CenBdiShpGenerateNomination__(String strName, boolean bRepeatable, boolean bMandatory) {

 			super(strName, bMandatory, bRepeatable);

			// Nomination_Code is the only simple definition, so the setter's base + 0 always
			// addresses it.
			isf.servlets.ExchangeVariable[] tdefinitions = {

				new isf.servlets.ExchangeVariable_String("Nomination_Code", "Codigo de la nominacion que se acaba de generar"),
				
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(tdefinitions);
    	}

	    /**
    	* Constructor
    	*/
	    public __CenBdiShpGenerateNomination__() {

			this("CenBdiShpGenerateNomination", false, false);
			// The element name CenBdiShpGenerateNomination is the same one the request structure
			// uses; only the field set differs.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}


		/**
		 * @param Nomination_Code
		 *            Código de la nominación.
		 *
		 *
		 */
		public void setNominationCode(String Nomination_Code) throws InvalidResult {

			// Writes the value first and then calls updateSimpleStructure on the same definition
			// entry; both lines must use the same index, otherwise the update would target a
			// different field than the one written.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], Nomination_Code);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
    

    }
}
