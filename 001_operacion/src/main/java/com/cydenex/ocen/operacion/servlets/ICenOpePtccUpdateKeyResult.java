/*
 * Defines the result of a key update as one long field, ret, set through setRet on the nested
 * structure. That structure extends ExchangeStructure and installs StructureArrangerNudeImpl after
 * its field list is built.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccUpdateKeyResult extends Result, IValidable {
   /**
    * Para establecer el valor del campo:&nbsp;ret.
    * 
    */
   void setRet(long value) throws InvalidResult;
   
   class __CenOpePtccUpdateKey__ extends ExchangeStructure {
      private int nInitialSimpleDefinition;
      protected __CenOpePtccUpdateKey__(String strName, boolean bRepeatable, boolean bMandatory) {
         // Forwards bMandatory before bRepeatable, so the two parameters reach the base class in
         // swapped order.
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] simpleDefinitions={
            new ExchangeVariable_Long("ret", "", true)
         };
         nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
      }
      public __CenOpePtccUpdateKey__() {
         this("CenOpePtccUpdateKey", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public void setRet(long value) throws InvalidResult  {
         // Boxes the value into a Long at offset 0 of the field list, then calls
         // updateSimpleStructure on that same definition.
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(value));
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
      }
   }

}
