/*
 * Models the incoming request that links two incidences as a root structure with two complex
 * definitions, Incidencia at offset 0 and IncidenciaRel at offset 1. Each definition holds a
 * single Long id. Callers read each block through the root getters and then call getId, which
 * unboxes the stored Long. Unlike the cause requests, these classes build on ExchangeStructure
 * with StructureArrangerNudeImpl and register fields with appendFields. They offer no exists
 * methods, so absence surfaces only as an InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInsertIngeRelIngeRequest extends Request, IValidable
{
   public Incidencia getIncidencia() throws InvalidRequest;
   public IncidenciaRel getIncidenciaRel() throws InvalidRequest;

   static class __CenOpeInsertIngeRelInge__ extends ExchangeStructure
   {
      private int nInitialComplexDefinition;

      public  __CenOpeInsertIngeRelInge__() {
         this("CenOpeInsertIngeRelInge", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }

      protected __CenOpeInsertIngeRelInge__(String strName,
         boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);

         // The array order fixes the offsets: getIncidencia reads base plus 0 and getIncidenciaRel
         // reads base plus 1.
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[2];
         complexDefinitions[0] = new Incidencia();
         complexDefinitions[1] = new IncidenciaRel();
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public Incidencia getIncidencia() throws InvalidRequest{
         // Reads the instance at index 0 of the Incidencia slot.
         return (Incidencia)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }

      public IncidenciaRel getIncidenciaRel() throws InvalidRequest{
         return (IncidenciaRel)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
      }

   }

   static class Incidencia extends ExchangeStructure
   {
      /**
       * Offset base for the single id field.
       */
      private int nInitialField;

      public  Incidencia() {
         this("incidencia", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }

      protected Incidencia(String strName,
         boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);

         ExchangeVariable[] fields = new ExchangeVariable[1];
         fields[0] = new ExchangeVariable_Long("id",
            "", true);
         nInitialField = appendFields(fields);
      }

      public long getId() throws InvalidRequest {
         // Passes true to readFieldValue and unboxes, so a successful call returns a primitive id
         // and never null.
         return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
      }

   }

   static class IncidenciaRel extends ExchangeStructure
   {
      private int nInitialField;

      public  IncidenciaRel() {
         // Same single-id layout as Incidencia, registered under the name incidencia_rel.
         this("incidencia_rel", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }

      protected IncidenciaRel(String strName,
         boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);

         ExchangeVariable[] fields = new ExchangeVariable[1];
         fields[0] = new ExchangeVariable_Long("id",
            "", true);
         nInitialField = appendFields(fields);
      }

      public long getId() throws InvalidRequest {
         return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
      }

   }

}
