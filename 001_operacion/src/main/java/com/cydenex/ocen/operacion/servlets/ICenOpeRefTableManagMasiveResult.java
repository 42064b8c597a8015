/*
 * Builds the write-side result tree under the same root name and Global/elementos nesting as the
 * request shape above. Each elementos gets a long id_secuencial_elementos and up to five single
 * child structures: contadores, deges, inges, inin and rela. Each of these holds a long
 * id_comun_modulos, and contadores also holds a repeatable list of medidas strings. Constructors
 * register definitions and keep the returned start indices, as on the request side. Every setter,
 * add and remove first changes the child found at start index plus offset through
 * readFinalStructureForWrite, and then calls updateSimpleStructure or updateComplexStructure with
 * the definition at the same index.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRefTableManagMasiveResult extends Result, IValidable{
   /**
    * Implementations receive a fully built Global; failures are reported as InvalidResult rather
    * than InvalidRequest.
    */
   public void setGlobal(Global globalValue) throws InvalidResult;

   public static class __CenOpeRefTableManagMasive__ extends ExchangeStructure {
      /**
       * Holds the start index of this structure's complex children, as returned by
       * appendComplexDefinitions.
       */
      private int nInitialComplexDefinition;
      protected __CenOpeRefTableManagMasive__(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
            new Global()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
      public __CenOpeRefTableManagMasive__() {
         this("CenOpeRefTableManagMasive",false,false);
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      /**
       * writeOnlyInstance stores the Global as the single instance of offset 0. The update call
       * that follows uses the same index, so both steps refer to the same child definition.
       */
      public void setGlobal(Global globalValue) throws InvalidResult {
         readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(globalValue);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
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
       * elementos is repeatable here. Each call appends one instance, and the update call is then
       * made with the elementos definition.
       */
      public void addElementos(Elementos elementos) throws InvalidResult {
         readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(elementos);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }
      /**
       * Removes by position. nInstance refers to the order in which addElementos appended
       * instances, as adjusted by earlier removals.
       */
      public void removeElementos(int nInstance) throws InvalidResult {
         readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nInstance);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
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
            // Setter offsets follow this array order: contadores 0, deges 1, inges 2, inin 3, rela
            // 4. With a start index s, setRela writes s+4. Inserting a new entry before Inin would
            // move Inin and Rela to s+4 and s+5, so setInin and setRela would then hit the wrong
            // children unless their offsets change too.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
               new Contadores(),
               new Deges(),
               new Inges(),
               new Inin(),
               new Rela()
            };
            // Called after appendSimpleDefinitions, so this start index is separate from the
            // simple one stored just before.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
         }
         public Elementos() {
            this("elementos",true,true);
            writeArranger(new StructureArrangerNudeImpl(this));
         }
         /**
          * Each of the five setters writes one instance at its fixed offset; none of them checks
          * the other children.
          */
         public void setContadores(Contadores contadores) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(contadores);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
         }
         public void setDeges(Deges deges) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(deges);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
         }
         public void setInges(Inges inges) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(inges);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
         }
         public void setInin(Inin inin) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(inin);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
         }
         /**
          * Offset 4 matches Rela's last place in the definition array.
          */
         public void setRela(Rela rela) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 4).writeOnlyInstance(rela);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 4]);
         }
         public void setIdSecuencialElementos(long lValue) throws InvalidResult {
            // Boxes the primitive, so for example 42L is stored as Long 42. The update then
            // targets the same simple definition at offset 0.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(lValue));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
         }
         /**
          * The only child of elementos that has a nested list. It also holds its own
          * id_comun_modulos.
          */
         public static class Contadores extends ExchangeStructure {
            private int nInitialSimpleDefinition;
            private int nInitialComplexDefinition;
            protected Contadores(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);
               ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                  new ExchangeVariable_Long("id_comun_modulos", "",true)
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
               ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                  new Medidas()
               };
               nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }
            public Contadores() {
               // Registered with both flags false, unlike elementos and medidas, which pass true,
               // true.
               this("contadores",false,false);
               writeArranger(new StructureArrangerNudeImpl(this));
            }
            /**
             * Medidas entries accumulate one per call, in the same append-then-update pattern as
             * addElementos.
             */
            public void addMedidas(Medidas medidas) throws InvalidResult {
               readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(medidas);
               updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            /**
             * Removes a medidas entry by position, following the append order of addMedidas.
             */
            public void removeMedidas(int nInstance) throws InvalidResult {
               readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nInstance);
               updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            /**
             * Offset 0 is the id_comun_modulos registered just before the medidas list.
             */
            public void setIdComunModulos(long lValue) throws InvalidResult {
               writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(lValue));
               updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
            public static class Medidas extends ExchangeStructure {
               private int nInitialSimpleDefinition;
               protected Medidas(String strName, boolean bRepeatable, boolean bMandatory) {
                  super(strName, bMandatory, bRepeatable);
                  ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                     new ExchangeVariable_String("des_medida", "",true)
                  };
                  nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
               }
               public Medidas() {
                  // Repeatable like elementos, so a contadores can carry any number of medidas
                  // through addMedidas.
                  this("medidas",true,true);
                  writeArranger(new StructureArrangerNudeImpl(this));
               }
               public void setDesMedida(String strValue) throws InvalidResult {
                  // The string is passed as is, with no boxing. Whether null is accepted is left
                  // to writeFieldValueObj.
                  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], strValue);
                  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
               }
            }
         }
         /**
          * Deges, Inges, Inin and Rela are built the same way: one long id_comun_modulos, no
          * complex children, and false for both flags in the public constructor.
          */
         public static class Deges extends ExchangeStructure {
            private int nInitialSimpleDefinition;
            protected Deges(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);
               ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                  new ExchangeVariable_Long("id_comun_modulos", "",true)
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public Deges() {
               this("deges",false,false);
               writeArranger(new StructureArrangerNudeImpl(this));
            }
            /**
             * Same write-then-update pattern as the other id setters, at offset 0.
             */
            public void setIdComunModulos(long lValue) throws InvalidResult {
               writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(lValue));
               updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
         }
         public static class Inges extends ExchangeStructure {
            private int nInitialSimpleDefinition;
            protected Inges(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);
               ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                  new ExchangeVariable_Long("id_comun_modulos", "",true)
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public Inges() {
               this("inges",false,false);
               writeArranger(new StructureArrangerNudeImpl(this));
            }
            public void setIdComunModulos(long lValue) throws InvalidResult {
               writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(lValue));
               updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
         }
         public static class Inin extends ExchangeStructure {
            private int nInitialSimpleDefinition;
            protected Inin(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);
               ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                  new ExchangeVariable_Long("id_comun_modulos", "",true)
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public Inin() {
               this("inin",false,false);
               writeArranger(new StructureArrangerNudeImpl(this));
            }
            public void setIdComunModulos(long lValue) throws InvalidResult {
               writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(lValue));
               updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
         }
         /**
          * Last of the four structurally identical children; it is set through setRela at offset 4
          * of elementos.
          */
         public static class Rela extends ExchangeStructure {
            private int nInitialSimpleDefinition;
            protected Rela(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bMandatory, bRepeatable);
               ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                  new ExchangeVariable_Long("id_comun_modulos", "",true)
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public Rela() {
               this("rela",false,false);
               writeArranger(new StructureArrangerNudeImpl(this));
            }
            public void setIdComunModulos(long lValue) throws InvalidResult {
               writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(lValue));
               updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
         }
      }
   }
}
