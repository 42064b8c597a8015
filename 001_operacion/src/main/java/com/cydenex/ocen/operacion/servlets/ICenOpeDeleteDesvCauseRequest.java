/*
 * Describes the request of the CenOpeDeleteDesvCause servlet. A root structure holds one Cause
 * slot whose entry carries a cause id and an optimist_lock value, both long. getCause reads the
 * first instance of that slot, and existsCause reports whether one could be read. Each Cause
 * getter reads its field at a fixed offset from appendSimpleDefinitions, and each exists method
 * calls its getter and maps InvalidRequest to false. Unlike the DesvCauseImp request, this root
 * keeps no Session.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

//Request for servlet CenOpeDeleteDesvCause
public interface ICenOpeDeleteDesvCauseRequest extends Request, IValidable
{
   //getters to Cause
   Cause getCause() throws InvalidRequest;
   
   boolean existsCause();
   

   static class __CenOpeDeleteDesvCause__ extends ExchangeStructure3
   {
      private int nInitialComplexDefinition;

      protected __CenOpeDeleteDesvCause__(String sName, boolean mandatory, boolean repeteable)
      {
         super(sName, mandatory, repeteable);
         
         ExchangeStructure complexDefinitions[] =
         {
            new Cause()
         };
                  
         // The Cause slot lands at this returned offset plus 0, which getCause reads.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public __CenOpeDeleteDesvCause__()
      {
         this("CenOpeDeleteDesvCause", false, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      
      public Cause getCause() throws InvalidRequest
      {
        return (Cause) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }
      public boolean existsCause()
      {
         try {
           // A null instance and an InvalidRequest both yield false.
           return getCause() != null;
         } catch(InvalidRequest exc) {
           return false;
         }
      }
   }

   static class Cause extends ExchangeStructure3
   {
      private int nInitialSimpleDefinition;

      protected Cause(String sName, boolean mandatory, boolean repeteable)
      {
         super(sName, mandatory, repeteable);
         
         // Array order sets the offsets: id_cause at +0 and optimist_lock at +1. For example, a
         // returned offset of 3 puts optimist_lock at index 4.
         ExchangeVariable simpleDefinitions[] =
         {
            new ExchangeVariable_Long("id_cause", "Identificador de la causa a eliminar", true),
               new ExchangeVariable_Long("optimist_lock", "Optimist lock", true)
         };
                  
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public Cause()
      {
         // By this constructor's parameter order, Cause is not mandatory and is repeteable.
         this("Cause", false, true);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      
      public long getIdCause() throws InvalidRequest
      {
         return ((Long) (readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true))).longValue();
      }
      public boolean existsIdCause()
      {
         // The read result is discarded; only success or an InvalidRequest decides the answer.
         try {
            getIdCause();
            return true;
         } catch(InvalidRequest exc) {
            return false;
         }
      }
      public long getOptimistLock() throws InvalidRequest
      {
         // The cast expects a Long, since the field is defined with ExchangeVariable_Long.
         return ((Long) (readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true))).longValue();
      }
      public boolean existsOptimistLock()
      {
         try {
            getOptimistLock();
            return true;
         } catch(InvalidRequest exc) {
            return false;
         }
      }
   }

   
}
