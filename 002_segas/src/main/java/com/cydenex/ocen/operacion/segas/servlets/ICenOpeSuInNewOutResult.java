/*
 * Defines the output message for the same operation. A wrapper structure holds exactly one nested
 * `SuIn` structure, and `SuIn` carries three settable fields: a boolean result, an incident id and
 * a user code. A caller fills a `SuIn` through its setters and hands it to the wrapper's
 * `setSuIn`. Every setter follows the same pattern: write the value, then call the matching update
 * method for that definition.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSuInNewOutResult extends Result, IValidable {
	
    public static class __CenOpeSuInNewOut__ extends ExchangeStructure {
    	/**
    	 * Registers a single complex definition, a fresh `SuIn`, and keeps its starting index.
    	 * `setSuIn` reaches that slot at offset 0.
    	 */
    	private int nInitialComplexDefinition = ((ExchangeStructure)this).appendComplexDefinitions(new ExchangeStructure[]{
    			new SuIn() 
    	});

    	protected __CenOpeSuInNewOut__(String s, boolean flag, boolean flag1) {
            super(s, flag1, flag);
        }

        public __CenOpeSuInNewOut__() {
            this("CenOpeSuInNewOut", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
        /**
         * Stores the caller's `SuIn` into the registered complex slot through `writeOnlyInstance`.
         * It then refreshes that slot with `updateComplexStructure`; both steps address the same
         * index, `nInitialComplexDefinition + 0`.
         */
        public void setSuIn(SuIn structure) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(structure);
            updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
        }
    	
    }
	
	public void setSuIn(SuIn s) throws InvalidResult;
	
	public static class SuIn extends ExchangeStructure {

		/**
		 * The three fields are indexed in this order: `result` at 0, `id_suin_incidencias` at 1
		 * and `cod_suin_usu` at 2. The setters below depend on these offsets.
		 */
		private int nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {
				new ExchangeVariable_Boolean("result", "", true),
                new ExchangeVariable_Long("id_suin_incidencias", "", true),
                new ExchangeVariable_String("cod_suin_usu", "", true)
        });
		
		protected SuIn(String s, boolean flag, boolean flag1){
			super(s, flag1, flag);
		}
		
		public SuIn(){
        	this("SuIn", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
		}
		
	    /**
	     * Boxes the primitive before writing it, because `writeFieldValueObj` takes an object.
	     * `setIdSuinIncidencias` does the same with a `Long`.
	     */
	    public void setResult(boolean flag) throws InvalidResult{
	        writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], new Boolean(flag));
	        updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
	    }
	    
	    public void setIdSuinIncidencias(long l) throws InvalidResult{
	        writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 1], new Long(l));
	        updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 1]);
	    }
	    
	    public void setCodSuinUsu(String s) throws InvalidResult{
	        writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 2], s);
	        updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 2]);
	    }

		

	}
}
