/*
 * Defines a request shape for a single element. Global carries one long id_secuencial_elementos
 * directly, plus a repeatable list of module entries. Each module has id_comun_modulos, cod_modulo
 * and asignado. Constructors register definitions and keep the returned start indices, and
 * read-only getters address fields and children as start index plus offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * The entry point is getGlobal, which implementations supply and which may throw InvalidRequest.
 */
public interface ICenOpeRefTableManagRequest extends Request, IValidable {
   public Global getGlobal() throws InvalidRequest;
   public static class __CenOpeRefTableManag__ extends ExchangeStructure {
      private int nInitialComplexDefinition;
      protected __CenOpeRefTableManag__(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
            new Global()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public __CenOpeRefTableManag__() {
         this("CenOpeRefTableManag",false,false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      public Global getGlobal() throws InvalidRequest {
         return (Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }
   }
   public static class Global extends ExchangeStructure {
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
            new ExchangeVariable_Long("id_secuencial_elementos", "",true)
         };
         // The simple start index is stored before the complex children are appended, and both
         // indices are kept separately.
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
            new Module()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public Global() {
         this("Global",false,false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      /**
       * Pair this with getModule, passing indices from 0 up to this count minus one.
       */
      public int getModuleCount() throws InvalidRequest {
         return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
      }
      public Module getModule(int nInstance) throws InvalidRequest {
         return (Module)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
      }
      public long getIdSecuencialElementos() throws InvalidRequest {
         // Reads the inherited simpleDefinitions field at offset 0. A null value from
         // readFieldValue would make the unboxing throw NullPointerException.
         return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
      }
      public static class Module extends ExchangeStructure {
         private int nInitialSimpleDefinition;
         protected Module(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Getter offsets follow this order: id_comun_modulos 0, cod_modulo 1, asignado 2.
            // Reordering the entries changes which field each getter returns. The first entry uses
            // a two-argument constructor, unlike the other two.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
               new ExchangeVariable_Long("id_comun_modulos", "man"),
               new ExchangeVariable_String("cod_modulo", "",true),
               new ExchangeVariable_Boolean("asignado", "",true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         }
         public Module() {
            // Each module entry is registered with both flags true, like elementos in the mass
            // request.
            this("module",true,true);
            writeArranger(new StructureArrangerNudeImpl(this));
         }
         public long getIdComunModulos() throws InvalidRequest {
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
         }
         public String getCodModulo() throws InvalidRequest {
            // Passes false, where the other getters pass true, and returns the value without
            // unboxing. A null from readFieldValue therefore reaches the caller instead of
            // throwing here.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
         }
         public boolean getAsignado() throws InvalidRequest {
            // The Boolean is unboxed, so a null value would throw NullPointerException at this
            // line.
            return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).booleanValue();
         }
      }
   }
}
