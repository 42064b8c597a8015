/*
 * Builds a result that returns one nested cond_medios record with two long fields, id_cond_medios
 * and optimist_lock. The caller fills a CondMedios through its two setters and passes it to the
 * root's setCondMedios. setCondMedios installs it as the nested definition's instance, then
 * updates that definition. Fields and the nested structure are found by fixed offsets from start
 * indexes saved at construction, so the order of the definition arrays decides which setter writes
 * which field. The root also keeps a per-thread Session in its own static InheritableThreadLocal.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccCondMediosResult extends Result, IValidable
{
   public static class __CenOpePtccCondMedios__ extends ExchangeStructure3
   {
      private int nInitialComplexDefinition;
      
      protected __CenOpePtccCondMedios__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         
         // CondMedios is the only nested definition, so the root's one setter uses offset 0.
         ExchangeStructure complexDefinitions[] = {
            new CondMedios()
         };
         
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      
      /**
       * SESSION is held per thread, so each thread has its own value. writeSession replaces it for
       * every instance on the calling thread.
       */
      static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
      {
         // Called lazily, on the first readSession in a thread that has no Session yet.
         protected Session initialValue()
         {
            return new Session();
         }
      };
      
      void writeSession(Session session)
      {
         __CenOpePtccCondMedios__.SESSION.set(session);
      }
      
      Session readSession()
      {
         return __CenOpePtccCondMedios__.SESSION.get();
      }
      
      public __CenOpePtccCondMedios__()
      {
         this("CenOpePtccCondMedios", false, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public void setCondMedios(CondMedios myCondMedios) throws InvalidResult
      {
         // Writes the record as the instance at offset 0, then updates that same definition.
         readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myCondMedios);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }
      
   }
   
   public void setCondMedios(CondMedios myCondMedios) throws InvalidResult;
   
   public static class CondMedios extends ExchangeStructure3
   {
      private int nInitialSimpleDefinition;
      
      protected CondMedios(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         
         // id_cond_medios sits at offset 0 and optimist_lock at offset 1; setIdCondMedios and
         // setOptimistLock rely on this order.
         ExchangeVariable simpleDefinitions[] = {
            new ExchangeVariable_Long("id_cond_medios", "", true),
            new ExchangeVariable_Long("optimist_lock", "", true)
         };
         
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      
      public CondMedios()
      {
         // Registered under the name cond_medios, neither repeatable nor mandatory, before the
         // arranger is attached.
         this("cond_medios", false, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public void setIdCondMedios(long myIdCondMedios) throws InvalidResult
      {
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdCondMedios));
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      
      public void setOptimistLock(long myOptimistLock) throws InvalidResult
      {
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myOptimistLock));
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      
   }
}
