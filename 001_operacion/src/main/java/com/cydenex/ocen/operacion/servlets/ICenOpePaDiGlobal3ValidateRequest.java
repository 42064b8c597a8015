/*
 * Defines a request with the same `cod_central` and `fecha_formateada` strings as the
 * Global3ValNul request, plus the `val_nul` integer that the Global3ValNul result sets. Each value
 * is read back by its position in the definitions array.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaDiGlobal3ValidateRequest extends Request, IValidable
{
   String getCodCentral() throws InvalidRequest;

   String getFechaFormateada() throws InvalidRequest;

   Integer getValNul() throws InvalidRequest;


   static class __CenOpePaDiGlobal3Validate__ extends ExchangeStructure
   {
      private int nInitialSimpleDefinition;
      protected __CenOpePaDiGlobal3Validate__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
         {
            new ExchangeVariable_String("cod_central", "", true),
            new ExchangeVariable_String("fecha_formateada", "", true),
            new ExchangeVariable_Int("val_nul", "", true)
         };
         // The order sets the offsets used by the getters: `cod_central` +0, `fecha_formateada`
         // +1, `val_nul` +2.
         this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
   
      public __CenOpePaDiGlobal3Validate__()
      {
         this("CenOpePaDiGlobal3Validate", false, false);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }
   
   
      /**
       * Both string getters read with the flag `false` and only cast, so a null value passes
       * through.
       */
      public String getCodCentral() throws InvalidRequest
      {
         return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
      }

      public String getFechaFormateada() throws InvalidRequest
      {
         return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
      }

      /**
       * Returns the boxed `Integer` without unboxing, so a null value reaches the caller instead
       * of throwing here.
       */
      public Integer getValNul() throws InvalidRequest
      {
         return (Integer)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
      }
   }

}
