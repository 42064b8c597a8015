/*
 * Defines a result structure with a single boolean simple definition named result, which is set
 * through setResult and has no getter.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Unlike the request interfaces, this exposes only a setter, and setResult may throw
 * InvalidResult.
 */
public interface ICenOpeDeReSendReportOutResult extends Result, IValidable {

   public void setResult(boolean result) throws InvalidResult;
   
   class __CenOpeDeReSendReportOut__ extends ExchangeStructure {
      
      private int nInitialSimpleDefinition;
      
      protected __CenOpeDeReSendReportOut__(String strName, boolean bRepeatable,
                                            boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] esvSimpleDefinitions = { 
           new ExchangeVariable_Boolean("result", "", true), 
         };
         // result is the only entry, so it always sits at nInitialSimpleDefinition + 0.
         nInitialSimpleDefinition = appendSimpleDefinitions(esvSimpleDefinitions);
      }
      
      public __CenOpeDeReSendReportOut__() {
         this("CenOpeDeReSendReportOut", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      /**
       * The value is written first, and updateSimpleStructure is then called on the same
       * definition. Adding another simple field would need both calls with that field's own
       * offset.
       */
      public void setResult(boolean result) throws InvalidResult {
         // The primitive is wrapped in a Boolean before it is handed over.
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], 
            new Boolean(result));
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

   }
   
}
