/*
 * Defines a one-field result carrying the date `fec_consul_modi`. The date is stored as given,
 * with no time-zone conversion, unlike the date-time setter of the evolution result in this
 * package.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpePaDiFechaConsulModiResult extends Result, IValidable
{
   void setFecConsulModi(java.util.Date fec_consul_modi) throws InvalidResult;


   static class __CenOpePaDiFechaConsulModi__ extends ExchangeStructure
   {
      private int nInitialSimpleDefinition;
      protected __CenOpePaDiFechaConsulModi__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
         {
            new ExchangeVariable_Date("fec_consul_modi", "", true)
         };
         // `setFecConsulModi` reaches the single field at offset + 0, so this must stay the first
         // entry.
         this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
   
      public __CenOpePaDiFechaConsulModi__()
      {
         this("CenOpePaDiFechaConsulModi", false, false);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }
   
   
      public void setFecConsulModi(java.util.Date fec_consul_modi) throws InvalidResult
      {
         // Writes the date, then calls `updateSimpleStructure` on the same definition. A null date
         // is passed to `writeFieldValueObj` unchanged.
         this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], fec_consul_modi);
         updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
      }

   }

}
