/*
 * Defines a nested request shape as a tree of ExchangeStructure definitions and exposes read-only
 * getters over it. The root holds one Global. Global holds a list of elementos, and each elementos
 * carries a long id_secuencial_elementos plus its own list of modulos, each with a long
 * id_comun_modulos. Every constructor registers its child definitions through
 * appendSimpleDefinitions or appendComplexDefinitions and keeps the start index that call returns.
 * Each getter adds a fixed offset to that index, so the order of entries in the definition arrays
 * decides which child a getter reads.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Implementations expose the request tree only through getGlobal, and read failures surface as
 * InvalidRequest.
 */
public interface ICenOpeRefTableManagMasiveRequest extends Request, IValidable {
   public Global getGlobal() throws InvalidRequest;
   public static class __CenOpeRefTableManagMasive__ extends ExchangeStructure {
      /**
       * Holds the position where this structure's complex children begin in the inherited
       * definition list; getters address children relative to it.
       */
      private int nInitialComplexDefinition;
      protected __CenOpeRefTableManagMasive__(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
            new Global()
         };
         // The returned start index must be kept, because getters compute positions as this value
         // plus the child's place in the array above.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public __CenOpeRefTableManagMasive__() {
         this("CenOpeRefTableManagMasive",false,false);
         // Only the public constructor installs the StructureArrangerNudeImpl. A subclass that
         // calls the protected constructor gets no arranger from this class.
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      public Global getGlobal() throws InvalidRequest {
         // Asks for instance 0 of the child at offset 0, which is the Global registered in the
         // constructor.
         return (Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }
   }
   public static class Global extends ExchangeStructure {
      private int nInitialComplexDefinition;
      protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
            new Elementos()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public Global() {
         this("Global",false,false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      /**
       * Callers pair this count with getElementos, passing indices from 0 up to the count minus
       * one; readInstance decides what happens outside that range.
       */
      public int getElementosCount() throws InvalidRequest {
         return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
      }
      public Elementos getElementos(int nInstance) throws InvalidRequest {
         return (Elementos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
      }
      public static class Elementos extends ExchangeStructure {
         private int nInitialSimpleDefinition;
         private int nInitialComplexDefinition;
         protected Elementos(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
               new ExchangeVariable_Long("id_secuencial_elementos", "",true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
               new Modulos()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
         }
         public Elementos() {
            // elementos is registered with both flags true, while the root and Global pass false
            // for both.
            this("elementos",true,true);
            writeArranger(new StructureArrangerNudeImpl(this));
         }
         public int getModulosCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
         }
         public Modulos getModulos(int nInstance) throws InvalidRequest {
            return (Modulos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
         }
         public long getIdSecuencialElementos() throws InvalidRequest {
            // simpleDefinitions here is the inherited field, not the constructor's local array of
            // the same name, which is out of scope. If readFieldValue yields null, the unboxing
            // throws NullPointerException.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
         }
         public static class Modulos extends ExchangeStructure {
            private int nInitialSimpleDefinition;
            protected Modulos(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);
               ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                  new ExchangeVariable_Long("id_comun_modulos", "",true)
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public Modulos() {
               // Like elementos, each modulos entry is registered with both flags set to true.
               this("modulos",true,true);
               writeArranger(new StructureArrangerNudeImpl(this));
            }

            public long getIdComunModulos() throws InvalidRequest {
               // Reads offset 0, the only simple definition registered in this structure, and
               // unboxes it in the same way as getIdSecuencialElementos.
               return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
            }
         }
      }
   }
}
