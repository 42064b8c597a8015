/*
 * Defines a request with two string fields, `cod_central` and `fecha_formateada`, each read back
 * by position. The date arrives as already formatted text and is returned as text, with no parsing
 * or time-zone conversion.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaDiGlobal3ValNulRequest extends Request, IValidable
{
   String getCodCentral() throws InvalidRequest;

   String getFechaFormateada() throws InvalidRequest;


   static class __CenOpePaDiGlobal3ValNul__ extends ExchangeStructure
   {
      private int nInitialSimpleDefinition;
      protected __CenOpePaDiGlobal3ValNul__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
         {
            new ExchangeVariable_String("cod_central", "", true),
            new ExchangeVariable_String("fecha_formateada", "", true)
         };
         // `getCodCentral` reads offset + 0 and `getFechaFormateada` offset + 1, so this array
         // order must stay in step with the getters.
         this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
   
      public __CenOpePaDiGlobal3ValNul__()
      {
         this("CenOpePaDiGlobal3ValNul", false, false);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }
   
   
      /**
       * Both getters read with the flag `false` and only cast to `String`, so a null value passes
       * through to the caller.
       */
      public String getCodCentral() throws InvalidRequest
      {
         return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
      }

      public String getFechaFormateada() throws InvalidRequest
      {
         return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
      }

   }

}
