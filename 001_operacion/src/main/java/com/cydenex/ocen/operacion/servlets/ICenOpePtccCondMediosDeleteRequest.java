/*
 * Reads a delete request whose root holds one nested Detail with two long fields, id_cond_medios
 * and optimist_lock. The root registers Detail in its constructor and reaches it by a fixed offset
 * from the saved start index; Detail reads its own fields the same way. Every exists method wraps
 * its getter and reports false on InvalidRequest. The root also keeps a per-thread Session in a
 * static InheritableThreadLocal. That variable is separate from the one kept by the result type's
 * class of the same simple name, because the two are different nested classes.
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

public interface ICenOpePtccCondMediosDeleteRequest extends Request, IValidable
{
   public static class __CenOpePtccCondMediosDelete__ extends ExchangeStructure3
   {
      /**
       * Start index of the single nested Detail; the root has no simple fields.
       */
      private int nInitialComplexDefinition;
      
      protected __CenOpePtccCondMediosDelete__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         
         ExchangeStructure complexDefinitions[] = {
            new Detail()
         };
         
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      
      /**
       * SESSION is held per thread, so each thread has its own value. writeSession swaps it for
       * every instance on the calling thread.
       */
      static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
      {
         // Runs lazily, on the first readSession in a thread that has no Session of its own or
         // inherited.
         protected Session initialValue()
         {
            return new Session();
         }
      };
      
      void writeSession(Session session)
      {
         __CenOpePtccCondMediosDelete__.SESSION.set(session);
      }
      
      Session readSession()
      {
         return __CenOpePtccCondMediosDelete__.SESSION.get();
      }
      
      public __CenOpePtccCondMediosDelete__()
      {
         this("CenOpePtccCondMediosDelete", false, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public Detail getDetail() throws InvalidRequest
      {
         // Reads instance 0 only, because Detail is registered as not repeatable.
         return (Detail) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }
      
      public boolean existsDetail()
      {
         try
         {
            // A null detail and an InvalidRequest are both reported as absent.
            return (getDetail() != null);
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
      
   }
   
   public static class Detail extends ExchangeStructure3
   {
      private int nInitialSimpleDefinition;
      
      protected Detail(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         
         // id_cond_medios sits at offset 0 and optimist_lock at offset 1, and the getters rely on
         // that order.
         ExchangeVariable simpleDefinitions[] = {
            new ExchangeVariable_Long("id_cond_medios", "", true),
            new ExchangeVariable_Long("optimist_lock", "", true)
         };
         
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      
      public Detail()
      {
         this("detail", false, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public long getIdCondMedios() throws InvalidRequest
      {
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
      }
      
      public boolean existsIdCondMedios()
      {
         try
         {
            // The value is ignored, so an id of 0 still counts as present; only an InvalidRequest
            // makes this false.
            getIdCondMedios();
            
            return true;
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
      
      public long getOptimistLock() throws InvalidRequest
      {
         // Reads the field at offset 1 and unboxes it to long.
         return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
      }
      
      public boolean existsOptimistLock()
      {
         try
         {
            getOptimistLock();
            
            return true;
         }
         catch (InvalidRequest invalidRequest)
         {
            return false;
         }
      }
      
   }
   
   /**
    * Mirrors the nested root's accessors for callers that use the interface type.
    */
   public Detail getDetail() throws InvalidRequest;
   
   public boolean existsDetail();
   
}
