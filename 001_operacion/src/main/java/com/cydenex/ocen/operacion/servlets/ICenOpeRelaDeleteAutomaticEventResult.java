/*
 * Builds the result of CenOpeRelaDeleteAutomaticEvent: a root structure holds one resultado child,
 * which carries a single int field named resul. A handler creates a Resultado, sets resul on it,
 * then passes it to the root's setResultado, which writes it as the only instance of the child
 * definition and then refreshes that definition. Both setters locate their definition by the start
 * index saved in the constructor plus offset 0.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaDeleteAutomaticEventResult extends Result, IValidable {

   public void setResultado(Resultado the_value) throws InvalidResult;

   public static class Resultado extends ExchangeStructure{

      /**
       * Boxes the int, writes it into the resul definition, then calls updateSimpleStructure on
       * that same definition, always in that order.
       */
      public void setResul(int the_value) throws InvalidResult { writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Integer(the_value)); updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]); }

        protected Resultado(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            
//            base definition for simple fields
            ExchangeVariable[] simpleDefinitions = 
            {
                new ExchangeVariable_Int("resul", "", true)
            };
            // The returned start index is what setResul adds offset 0 to; it must point at the
            // resul definition.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public Resultado() {
            this("resultado", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }    

        private int nInitialSimpleDefinition;

   }

   public static class __CenOpeRelaDeleteAutomaticEvent__ extends ExchangeStructure{

	/**
	 * writeOnlyInstance stores the given Resultado as the single instance at offset 0, and only
	 * after that is updateComplexStructure called on the same entry of complexDefinitions.
	 */
	public void setResultado(Resultado the_value) throws InvalidResult { readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(the_value); updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);}

    private int nInitialComplexDefinition;

    protected __CenOpeRelaDeleteAutomaticEvent__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);

        // base definition for complex fields
        ExchangeStructure[] complexDefinitions = { new Resultado() };
        // The Resultado built here is the definition template; the instance a handler passes to
        // setResultado is the one written.
        nInitialComplexDefinition =  appendComplexDefinitions(complexDefinitions);
    }
    
    public __CenOpeRelaDeleteAutomaticEvent__() {
        this("CenOpeRelaDeleteAutomaticEvent", false, false);
        writeArranger(new StructureArrangerNudeImpl(this));
    }
    
   }

}
