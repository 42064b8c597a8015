/*
 * Defines the result of a permit update as one long field, optimist_lock, which the nested
 * structure holds and setOptimistLock writes. The no-argument constructor builds the field list
 * before it installs the arranger. Each instance carries its own Session through writeSession and
 * readSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccUpdateCheckImprPruebasLaaResult extends Result, IValidable {
   /**
    * Para establecer el valor del campo:&nbsp;Optimist_lock actualizado del permiso de trabajo.
    * 
    * @param value Valor del campo
    */
   void setOptimistLock(long value) throws InvalidResult;

   class __CenOpePtccUpdateCheckImprPruebasLaa__ extends ExchangeStructure3 {
      /**
       * Held per instance, so writeSession replaces this Session for this instance only.
       */
      Session SESSION=new Session() {
         protected Session initialValue() {
            return new Session();
         }
      };
      private int nInitialSimpleDefinition;
      protected __CenOpePtccUpdateCheckImprPruebasLaa__(String strName, boolean bRepeatable, boolean bMandatory) {
         // Passes bRepeatable and bMandatory to the base class in the order they were received.
         super(strName, bRepeatable, bMandatory);
         ExchangeVariable[] simpleDefinitions={
            new ExchangeVariable_Long("optimist_lock", "Optimist_lock actualizado del permiso de trabajo")
           
         };


         // appendSimpleDefinitions returns the index where this field list starts; setOptimistLock
         // adds 0 to it to reach optimist_lock.
         nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);

      }
      public __CenOpePtccUpdateCheckImprPruebasLaa__() {
         this("CenOpePtccUpdateCheckImprPruebasLaa", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      void writeSession(Session session){
         SESSION=session;
      }
      
      Session readSession(){
         return SESSION;
      }

      public void setOptimistLock(long value) throws InvalidResult  {
         // The primitive is boxed into a Long and written first, then updateSimpleStructure is
         // called with that same definition.
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(value));
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
      }

   }
}
