package com.cydenex.ocen.shp.servlets;

import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenBdiShpInsertCalculationTablesResult extends Result, IValidable {


	/**
	 * @param type_table
	 *            Tipo de tabla de correcion que insertamos en BD
	 *
	 */
	void setTypeTable(String type_table) throws InvalidResult;
	
	/**
	 * @param id_table
	 *            identificador de la tabla de correcion que insertamos
	 *
	 */
	void setIdTable(String id_table) throws InvalidResult;


    /**
     * __CenBdiShpInsertCalculationTablesResultBase__
     * 
     */
    static class __CenBdiShpInsertCalculationTables__ extends isf.servlets.ExchangeStructure {

    	private int nInitialSimpleDefinition;

    	/**
        * Constructor
    	* @param strName nombre
    	* @param bRepeatable repetibilidad
    	* @param bMandatory obligatoriedad
    	*/
	    protected __CenBdiShpInsertCalculationTables__(String strName, boolean bRepeatable, boolean bMandatory) {

 			super(strName, bMandatory, bRepeatable);

			// Both fields are String, so type_table goes back as text although the request's Row
			// reads it as a Long. The setters write base + 0 and base + 1.
			isf.servlets.ExchangeVariable[] tdefinitions = {

				new isf.servlets.ExchangeVariable_String("type_table", "Tipo de tabla de correcion que insertamos en BD"),
				
				new isf.servlets.ExchangeVariable_String("id_table", "identificador de la tabla de correcion"),
				
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(tdefinitions);
    	}

	    /**
    	* Constructor
    	*/
	    public __CenBdiShpInsertCalculationTables__() {

			this("CenBdiShpInsertCalculationTables", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}


		/**
		 * @param type_table
		 *            Tipo de tabla de correcion que insertamos en BD
		 *
		 *
		 */
		public void setTypeTable(String type_table) throws InvalidResult {

			// Write, then refresh the same definition. A mismatched index would refresh a field
			// other than the one written.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], type_table);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		
		/**
		 * @param id_table
		 *            identificador de la tabla de correcion que insertamos
		 *
		 *
		 */
		public void setIdTable(String id_table) throws InvalidResult {

			// Same pattern at base + 1 for id_table.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], id_table);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
    

    }
}
