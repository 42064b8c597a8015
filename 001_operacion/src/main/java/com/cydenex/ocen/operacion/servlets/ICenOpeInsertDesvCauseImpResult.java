/*
 * Models the response to an imp cause insert as a root structure with one complex Cause
 * definition. The Cause's three fields carry the inserted cause id, an error id and an error
 * message. A handler fills a Cause through its setters and passes it to setCause on the root. Each
 * setter writes its value and then calls the matching update method for the same definition, in
 * that order. The root stores its session in a plain instance field instead of the per-thread
 * holder used on the request side.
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

public interface ICenOpeInsertDesvCauseImpResult extends Result, IValidable
{
   public void setCause(Cause p_Cause) throws InvalidResult;

   static class __CenOpeInsertDesvCauseImp__ extends ExchangeStructure3
   {
      /**
       * Base index of the Cause slot; setCause writes at this index plus 0.
       */
      private int nInitialComplexDefinition;

      /**
       * An instance field, so each root keeps its own session and writeSession replaces it only
       * for that object.
       */
      Session SESSION = new Session()
         { protected Session initialValue() { return new Session(); } };

      public  __CenOpeInsertDesvCauseImp__() {
         this("CenOpeInsertDesvCauseImp", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }

      protected __CenOpeInsertDesvCauseImp__(String strName,
         boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);

         ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
         complexDefinitions[0] = new Cause();
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      void writeSession(Session session) { SESSION = session; }

      Session readSession() { return SESSION; }

      public void setCause(Cause p_Cause) throws InvalidResult{
         // Stores the given Cause as the only instance of the slot, then updates the complex
         // structure for the definition at the same index.
         readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(p_Cause);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

   }

   static class Cause extends ExchangeStructure3
   {
      private int nInitialSimpleDefinition;

      public  Cause() {
         this("Cause", false, true);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }

      protected Cause(String strName,
         boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);

         // Offsets used by the setters: id_cause_imp at 0, iderror at 1, errormessage at 2.
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[3];
         simpleDefinitions[0] = new ExchangeVariable_Long("id_cause_imp",
            "Identificador de la causa insertada", true);
         simpleDefinitions[1] = new ExchangeVariable_Long("iderror",
            "Identificador del error detectado en la parte servidor", true);
         simpleDefinitions[2] = new ExchangeVariable_String("errormessage",
            "Descripcion del error detectado en la parte servidor", true);
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public void setIdCauseImp(long p_IdCauseImp) throws InvalidResult{
         // The primitive is boxed with new Long before it is written; the update call that follows
         // targets the same definition.
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(p_IdCauseImp));
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setIderror(long p_Iderror) throws InvalidResult{
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(p_Iderror));
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      public void setErrormessage(String p_Errormessage) throws InvalidResult{
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], p_Errormessage);
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }

   }

}
