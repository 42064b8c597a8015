/*
 * Defines a one-field result returning the integer `val_nul`. The Global3Validate request in this
 * package carries a field of the same name and type.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaDiGlobal3ValNulResult extends Result, IValidable
{
   void setValNul(Integer val_nul) throws InvalidResult;


   static class __CenOpePaDiGlobal3ValNul__ extends ExchangeStructure
   {
      private int nInitialSimpleDefinition;
      protected __CenOpePaDiGlobal3ValNul__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
         {
            new ExchangeVariable_Int("val_nul", "", true)
         };
         // `setValNul` writes at offset + 0, the only slot.
         this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
   
      public __CenOpePaDiGlobal3ValNul__()
      {
         this("CenOpePaDiGlobal3ValNul", false, false);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }
   
   
      /**
       * Takes a boxed `Integer`, so null may be passed; it goes to `writeFieldValueObj` unchanged.
       * `updateSimpleStructure` then runs on the same definition.
       */
      public void setValNul(Integer val_nul) throws InvalidResult
      {
         this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], val_nul);
         updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
      }

   }

}
