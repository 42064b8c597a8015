/*
 * Builds a request carrying three lists of ArraGeo changes (new, modified and deleted entries) as
 * nested exchange structures. The root holds one CenOpeUpdatedArraGeo, which holds one group per
 * kind of change, and each group holds a repeatable element whose Long fields are read by
 * position. Callers walk down with the singular getters, which read instance 0, then loop from 0
 * to the group's count minus one with the indexed getter. Each nested class registers its children
 * in its constructor and keeps the starting index that its getters add their position to.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeUpdateArraGeoRequest extends Request, IValidable
{
   public CenOpeUpdatedArraGeo getCenOpeUpdatedArraGeo() throws InvalidRequest;
   public static class __CenOpeUpdateArraGeo__ extends ExchangeStructure
   {
      /**
       * Index of this structure's first complex definition, taken from appendComplexDefinitions;
       * the getter adds 0 to reach the single CenOpeUpdatedArraGeo child.
       */
      private int nInitialComplexDefinition;
      protected __CenOpeUpdateArraGeo__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bMandatory, bRepeatable);
         ExchangeStructure [] complexDefinitions = {
            new CenOpeUpdatedArraGeo()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public __CenOpeUpdateArraGeo__()
      {
         this("CenOpeUpdateArraGeo", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      /**
       * Reads instance 0 of the child definition; the wrapper is built as not repeatable, so one
       * instance is fetched.
       */
      public CenOpeUpdatedArraGeo getCenOpeUpdatedArraGeo() throws InvalidRequest
      {
         return (CenOpeUpdatedArraGeo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }
   }

   public static class CenOpeUpdatedArraGeo extends ExchangeStructure
   {
      private int nInitialComplexDefinition;
      protected CenOpeUpdatedArraGeo(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bMandatory, bRepeatable);
         // Array order sets the indices: 0 for NewArraGeo, 1 for ModifiedArraGeo, 2 for
         // DeletedArraGeo, which the three getters below use.
         ExchangeStructure [] complexDefinitions = {
            new NewArraGeo(),
            new ModifiedArraGeo(),
            new DeletedArraGeo()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public CenOpeUpdatedArraGeo()
      {
         // Named CenOpe_Updated_Arra_Geo, not repeatable, not mandatory; the arranger is installed
         // after the delegated constructor has registered the children.
         this("CenOpe_Updated_Arra_Geo", false, false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      public NewArraGeo getNewArraGeo() throws InvalidRequest
      {
         return (NewArraGeo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }
      public ModifiedArraGeo getModifiedArraGeo() throws InvalidRequest
      {
         return (ModifiedArraGeo) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
      }
      public DeletedArraGeo getDeletedArraGeo() throws InvalidRequest
      {
         return (DeletedArraGeo) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
      }
      public static class NewArraGeo extends ExchangeStructure
      {
         private int nInitialComplexDefinition;
         protected NewArraGeo(String strName, boolean bRepeatable, boolean bMandatory)
         {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure [] complexDefinitions = {
               new New()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
         }
         public NewArraGeo()
         {
            this("New_Arra_Geo", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
         }
         /**
          * Number of New elements in this group; pair it with getNew, whose index runs from 0 to
          * this count minus one, so two elements are read as getNew(0) and getNew(1).
          */
         public int getNewCount() throws InvalidRequest
         {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
         }
         public New getNew(int n) throws InvalidRequest
         {
            return (New) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
         }
         public static class New extends ExchangeStructure
         {
            private int nInitialSimpleDefinition;
            protected New(String strName, boolean bRepeatable, boolean bMandatory)
            {
               super(strName, bMandatory, bRepeatable);
               // Positions fixed here: 0 for produccion and 1 for id_secuencial, which the getters
               // below read.
               ExchangeVariable [] simpleDefinitions = {
                  new ExchangeVariable_Long("produccion", "Produccion", true),
                  new ExchangeVariable_Long("id_secuencial", "Id_secuencial", true)
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public New()
            {
               // Both flags are true, so New is the repeating element of its group and is declared
               // mandatory.
               this("New", true, true);
               writeArranger(new StructureArrangerNudeImpl(this));
            }
            public Long getProduccion() throws InvalidRequest
            {
               // Returns the value cast to Long as stored, without unboxing; the other Long
               // getters in these classes work the same way.
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }
            public Long getIdSecuencial() throws InvalidRequest
            {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }
         }
      }
      public static class ModifiedArraGeo extends ExchangeStructure
      {
         private int nInitialComplexDefinition;
         protected ModifiedArraGeo(String strName, boolean bRepeatable, boolean bMandatory)
         {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure [] complexDefinitions = {
               new Modified()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
         }
         public ModifiedArraGeo()
         {
            this("Modified_Arra_Geo", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
         }
         public int getModifiedCount() throws InvalidRequest
         {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
         }
         public Modified getModified(int n) throws InvalidRequest
         {
            return (Modified) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
         }
         public static class Modified extends ExchangeStructure
         {
            private int nInitialSimpleDefinition;
            protected Modified(String strName, boolean bRepeatable, boolean bMandatory)
            {
               super(strName, bMandatory, bRepeatable);
               // Four positions: 0 id_conf_arran_geo, 1 produccion, 2 id_secuencial, 3
               // optimist_lock; getIdSecuencial reads position 2 by index, not by its label.
               ExchangeVariable [] simpleDefinitions = {
                  new ExchangeVariable_Long("id_conf_arran_geo", "Id_conf_arran_geo", true),
                  new ExchangeVariable_Long("produccion", "Produccion", true),
                  new ExchangeVariable_Long("id_secuencial", "Id_enel_config_horafunc", true),
                  new ExchangeVariable_Long("optimist_lock", "Optimist Lock", true)
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public Modified()
            {
               this("Modified", true, true);
               writeArranger(new StructureArrangerNudeImpl(this));
            }
            public Long getIdConfArranGeo() throws InvalidRequest
            {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }
            public Long getProduccion() throws InvalidRequest
            {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }
            public Long getIdSecuencial() throws InvalidRequest
            {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
            }
            /**
             * Each Modified element carries its own optimist_lock value, read from position 3.
             */
            public Long getOptimistLock() throws InvalidRequest
            {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
            }
         }
      }
      public static class DeletedArraGeo extends ExchangeStructure
      {
         private int nInitialComplexDefinition;
         protected DeletedArraGeo(String strName, boolean bRepeatable, boolean bMandatory)
         {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure [] complexDefinitions = {
               new Deleted()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
         }
         public DeletedArraGeo()
         {
            this("Deleted_Arra_Geo", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
         }
         /**
          * Counts Deleted elements the same way getNewCount counts New ones; pair it with
          * getDeleted(n) for n below the count.
          */
         public int getDeletedCount() throws InvalidRequest
         {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
         }
         public Deleted getDeleted(int n) throws InvalidRequest
         {
            return (Deleted) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
         }
         public static class Deleted extends ExchangeStructure
         {
            private int nInitialSimpleDefinition;
            protected Deleted(String strName, boolean bRepeatable, boolean bMandatory)
            {
               super(strName, bMandatory, bRepeatable);
               // Deleted elements carry only the id at position 0 and the lock at position 1, with
               // no produccion or id_secuencial.
               ExchangeVariable [] simpleDefinitions = {
                  new ExchangeVariable_Long("id_conf_arran_geo", "Id_conf_arran_geo", true),
                  new ExchangeVariable_Long("optimist_lock", "Optimist Lock", true)
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public Deleted()
            {
               this("Deleted", true, true);
               writeArranger(new StructureArrangerNudeImpl(this));
            }
            public Long getIdConfArranGeo() throws InvalidRequest
            {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }
            public Long getOptimistLock() throws InvalidRequest
            {
               return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }
         }
      }
   }

}
