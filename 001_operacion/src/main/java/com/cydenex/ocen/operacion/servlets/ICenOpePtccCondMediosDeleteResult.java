/*
 * Builds the result of a delete: a root holding one nested Detail whose only field is a long named
 * result. The caller creates a Detail, sets its result and passes it to the root's setDetail.
 * setDetail writes the Detail as the nested instance, then updates that definition. The root keeps
 * a per-thread Session in a static InheritableThreadLocal. It shares its simple name with the
 * request's root class but is a different nested class, so it has its own SESSION.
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

public interface ICenOpePtccCondMediosDeleteResult extends Result, IValidable
{
   public static class __CenOpePtccCondMediosDelete__ extends ExchangeStructure3
   {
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
       * SESSION is static but held per thread. writeSession replaces it for this thread only.
       */
      static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
      {
         // Creates a Session the first time a thread without one reads it.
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
      
      public void setDetail(Detail myDetail) throws InvalidResult
      {
         // Writes the Detail into the definition at offset 0 from the saved start index, then
         // updates the same definition.
         readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myDetail);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }
      
   }
   
   public void setDetail(Detail myDetail) throws InvalidResult;
   
   public static class Detail extends ExchangeStructure3
   {
      private int nInitialSimpleDefinition;
      
      protected Detail(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         
         ExchangeVariable simpleDefinitions[] = {
            new ExchangeVariable_Long("result", "", true)
         };
         
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      
      public Detail()
      {
         this("detail", false, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public void setResult(long myResult) throws InvalidResult
      {
         // Boxes the long and writes it to offset 0, the only field Detail defines.
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myResult));
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      
   }
}
