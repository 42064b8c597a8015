/*
 * Models the response for linking two incidences as a root structure with a single Long field
 * named resultado, which the handler sets through setResultado.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInsertIngeRelIngeResult extends Result, IValidable
{
   public void setResultado(Long resultado) throws InvalidResult;

   static class __CenOpeInsertIngeRelInge__ extends ExchangeStructure
   {
      /**
       * Base index of resultado; setResultado writes at offset 0.
       */
      private int nInitialSimpleDefinition;

      public  __CenOpeInsertIngeRelInge__() {
         this("CenOpeInsertIngeRelInge", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }

      protected __CenOpeInsertIngeRelInge__(String strName,
         boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);

         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[1];
         simpleDefinitions[0] = new ExchangeVariable_Long("resultado",
            "", true);
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      /**
       * Takes a boxed Long and writes it without conversion, then updates the same definition;
       * unlike the cause setters, there is no boxing step here.
       */
      public void setResultado(Long resultado) throws InvalidResult{
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], resultado);
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

   }

}
