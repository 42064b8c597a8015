/*
 * Describes the request of the CenOpeDeleteDesvCauseImp servlet. A root structure holds one Cause
 * slot whose entry carries the cause id and an optimist_lock value, both long. These classes
 * extend ExchangeStructure3, install StructureArrangerNudeImpl2, and take mandatory before
 * repeteable in their protected constructors. The root also holds a Session, which can be replaced
 * and read back through writeSession and readSession. Each getter has an exists companion that
 * turns an InvalidRequest into false, so callers can probe a field before reading it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

//Request for servlet CenOpeDeleteDesvCauseImp
public interface ICenOpeDeleteDesvCauseImpRequest extends Request, IValidable
{
   //getters to Cause with Session.
   Cause getCause() throws InvalidRequest;
   
   boolean existsCause();
   

   static class __CenOpeDeleteDesvCauseImp__ extends ExchangeStructure3
   {
      private int nInitialComplexDefinition;

      protected __CenOpeDeleteDesvCauseImp__(String sName, boolean mandatory, boolean repeteable)
      {
         super(sName, mandatory, repeteable);
         
         ExchangeStructure complexDefinitions[] =
         {
            new Cause()
         };
                  
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public __CenOpeDeleteDesvCauseImp__()
      {
         this("CenOpeDeleteDesvCauseImp", false, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      
      /**
       * Each instance of this class keeps its own Session. The anonymous
       * subclass returns a fresh Session from initialValue.
       */
      Session SESSION = new Session()
      {
        protected Session initialValue()
        {
            return new Session();
        }
      };

      void writeSession(Session session)
      {
         // This replaces the Session of this instance only.
         SESSION = session;
      }

      Session readSession()
      {
         // Returns the Session last passed to writeSession, or the one created with the instance.
         return SESSION;
      }
      public Cause getCause() throws InvalidRequest
      {
        // Reads instance 0 only, even though Cause is declared repeteable; this getter returns
        // just the first.
        return (Cause) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }
      public boolean existsCause()
      {
         // Returns false both for a null Cause and for a read that throws InvalidRequest; the two
         // cases are not told apart.
         try {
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
         
         ExchangeVariable simpleDefinitions[] =
         {
            new ExchangeVariable_Long("id_cause_imp", "Identificador de la causa a eliminar", true),
               new ExchangeVariable_Long("optimist_lock", "Optimist lock", true)
         };
                  
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public Cause()
      {
         // By this parameter order, Cause is not mandatory and is repeteable.
         this("Cause", false, true);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      
      public long getIdCauseImp() throws InvalidRequest
      {
         // Field +0 is id_cause_imp and +1 is optimist_lock, matching the definition array order.
         return ((Long) (readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true))).longValue();
      }
      public boolean existsIdCauseImp()
      {
         // The value read is discarded; only whether the read succeeds matters.
         try {
            getIdCauseImp();
            return true;
         } catch(InvalidRequest exc) {
            return false;
         }
      }
      public long getOptimistLock() throws InvalidRequest
      {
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
