/*
 * Models the response to a cause insert as a root structure with one complex Cause definition
 * whose fields carry the new cause id, an error id and an error message. A handler fills a Cause
 * with its setters and passes it to setCause on the root. Every setter writes first and then calls
 * the update method for the same definition. This response keeps no session.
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
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeInsertDesvCauseResult extends Result, IValidable
{
   public void setCause(Cause Cause) throws InvalidResult;

   static class __CenOpeInsertDesvCause__ extends ExchangeStructure3
   {
      /**
       * Base index of the Cause slot used by setCause.
       */
      private int nInitialComplexDefinition;

      public  __CenOpeInsertDesvCause__() {
         this("CenOpeInsertDesvCause", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }

      protected __CenOpeInsertDesvCause__(String strName,
         boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);

         ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
         complexDefinitions[0] = new Cause();
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      /**
       * The parameter shares its name with the nested class; inside the method body the name
       * refers to the argument.
       */
      public void setCause(Cause Cause) throws InvalidResult{
         // Writes the argument as the sole instance of the Cause slot before the update for that
         // index runs.
         readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(Cause);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

   }

   static class Cause extends ExchangeStructure3
   {
      /**
       * Base index for offsets 0 to 2: id_cause, iderror and errormessage.
       */
      private int nInitialSimpleDefinition;

      public  Cause() {
         this("Cause", false, true);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }

      protected Cause(String strName,
         boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);

         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[3];
         simpleDefinitions[0] = new ExchangeVariable_Long("id_cause",
            "Identificador de la causa insertada", true);
         simpleDefinitions[1] = new ExchangeVariable_Long("iderror",
            "Identificador del error detectado en la parte servidor", true);
         simpleDefinitions[2] = new ExchangeVariable_String("errormessage",
            "Descripcion del error detectado en la parte servidor", true);
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public void setIdCause(long p_IdCause) throws InvalidResult{
         // Boxes the primitive id, writes it at offset 0, then updates that same definition.
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(p_IdCause));
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
      }

      public void setIderror(long p_Iderror) throws InvalidResult{
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(p_Iderror));
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
      }

      public void setErrormessage(String p_Errormessage) throws InvalidResult{
         // The string is written as passed, with no boxing or conversion.
         writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], p_Errormessage);
         updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
      }

   }

}
