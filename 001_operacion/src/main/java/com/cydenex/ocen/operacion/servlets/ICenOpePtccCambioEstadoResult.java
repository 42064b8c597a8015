/*
 * Builds the result of a state change: a root with two long fields, an error text and one nested
 * structure that holds modification error messages. Callers fill it only through setters. Each
 * setter writes a value into the definition at a fixed offset from the start index saved in the
 * constructor, then passes that same definition to an update call. The root keeps a Session per
 * thread in a static InheritableThreadLocal shared by all its instances. The nested structure
 * keeps a list of error_modif_ot texts that grows by appending and shrinks by index, plus a single
 * error_modif_inter text.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccCambioEstadoResult extends Result, IValidable
{
   public static class __CenOpePtccCambioEstado__ extends ExchangeStructure3
   {
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      
      /**
       * Three simple fields sit at offsets 0 to 2 from nInitialSimpleDefinition. One nested
       * CenOpePtccModifInterlocutor sits at offset 0 from nInitialComplexDefinition. The setters
       * depend on this order.
       */
      protected __CenOpePtccCambioEstado__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         
         // A local array, separate from the inherited simpleDefinitions that the setters index.
         // mensaje and optimist_lock hold longs; error_description holds a string.
         ExchangeVariable simpleDefinitions[] = {
            new ExchangeVariable_Long("mensaje", ""),
            new ExchangeVariable_Long("optimist_lock", ""),
            new ExchangeVariable_String("error_description", "")
         };
         
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         
         ExchangeStructure complexDefinitions[] = {
            new CenOpePtccModifInterlocutor()
         };
         
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      
      /**
       * SESSION is held per thread, so each thread has its own. initialValue hands out a new
       * Session each time it is invoked.
       */
      static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
      {
         // Runs on the first readSession in a thread that has neither set a Session nor inherited
         // one from the thread that started it.
         protected Session initialValue()
         {
            return new Session();
         }
      };
      
      /**
       * This replaces the calling thread's SESSION for all instances of the class, not only for this one.
       */
      void writeSession(Session session)
      {
         __CenOpePtccCambioEstado__.SESSION.set(session);
      }
      
      Session readSession()
      {
         // Returns the calling thread's Session, which initialValue creates if none is present
         // yet.
         return __CenOpePtccCambioEstado__.SESSION.get();
      }
      
      public __CenOpePtccCambioEstado__()
      {
         this("CenOpePtccCambioEstado", false, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public void setCenOpePtccModifInterlocutor(CenOpePtccModifInterlocutor myCenOpePtccModifInterlocutor) throws InvalidResult
      {
         // Installs the given object as the instance of the nested definition at offset 0, then
         // updates that same definition. Both steps use the same index so they act on one
         // structure.
         readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myCenOpePtccModifInterlocutor);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }
      
      public void setMensaje(long myMensaje) throws InvalidResult
      {
         // Boxes the long because writeFieldValueObj takes an object.
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myMensaje));
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      
      public void setOptimistLock(long myOptimistLock) throws InvalidResult
      {
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myOptimistLock));
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      
      public void setErrorDescription(String myErrorDescription) throws InvalidResult
      {
         // Writes the string exactly as given, null included.
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myErrorDescription);
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }
      
   }
   
   /**
    * Interface copies of the root setters, so a result can be filled through this type.
    */
   public void setCenOpePtccModifInterlocutor(CenOpePtccModifInterlocutor myCenOpePtccModifInterlocutor) throws InvalidResult;
   
   public void setMensaje(long myMensaje) throws InvalidResult;
   
   public void setOptimistLock(long myOptimistLock) throws InvalidResult;
   
   public void setErrorDescription(String myErrorDescription) throws InvalidResult;
   
   public static class CenOpePtccModifInterlocutor extends ExchangeStructure3
   {
      private int nInitialSimpleDefinition;
      
      protected CenOpePtccModifInterlocutor(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         
         // error_modif_ot at offset 0 is added to and removed from by index; error_modif_inter at
         // offset 1 is overwritten by its setter.
         ExchangeVariable simpleDefinitions[] = {
            new ExchangeVariable_String("error_modif_ot", ""),
            new ExchangeVariable_String("error_modif_inter", "")
         };
         
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      
      public CenOpePtccModifInterlocutor()
      {
         this("CenOpePtccModifInterlocutor", false, false);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      public void addErrorModifOt(String myErrorModifOt) throws InvalidResult
      {
         // Appends rather than overwrites. Calling it with A and then B leaves two values instead
         // of replacing A.
         appendFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myErrorModifOt);
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      
      public void removeErrorModifOt(int nIndex) throws InvalidResult
      {
         // nIndex selects one of the values that addErrorModifOt appended. The same definition is
         // then updated, as in the add path.
         removeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], nIndex);
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }
      
      public void setErrorModifInter(String myErrorModifInter) throws InvalidResult
      {
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myErrorModifInter);
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }
      
   }
}
