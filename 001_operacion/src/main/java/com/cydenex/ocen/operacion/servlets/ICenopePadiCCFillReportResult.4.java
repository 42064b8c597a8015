package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result interface that also carries IValidable. Classes declared inside an interface are
 * implicitly public and static, so the nested structures are built with plain new and need no
 * enclosing instance.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable {

   /**
    * Top-level container named "consumos", neither repeatable nor mandatory. It holds any number
    * of Reg entries.
    */
   public class Consumos  //empaquetable
      extends ExchangeStructure3 {
      /**
       * Base index of this class's entries in the inherited complexDefinitions. It is set once in
       * the constructor, and every access adds a fixed offset to it.
       */
      private int nInitialComplexDefinition;

      protected Consumos(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // This local array shadows the inherited complexDefinitions field. The methods below read
         // the inherited field at nInitialComplexDefinition plus an offset, not this local array.
         ExchangeStructure complexDefinitions[] = {
            new Reg()
          };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      } //Constructor

      public Consumos() {
         this("consumos", false, false);
         // The arranger is installed only by this public constructor, after this(...) has appended
         // the definitions. A subclass that calls the protected constructor gets none unless it
         // writes its own.
         writeArranger(new StructureArrangerNudeImpl2(this));
      }



      /**
       * Reg is built with bRepeatable true, so each call appends one more instance rather than
       * replacing the last. The update that follows must use the same offset as the write.
       */
      public void addReg( Reg reg )
         throws InvalidResult {
         readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(reg);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      /**
       * entry is the position of an instance added by addReg. Nothing in this method checks its
       * range.
       */
      public void removeReg( int entry )
         throws InvalidResult {
         readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(entry);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      //
      // classes related to complex structures
      //
      public static class Reg  //repetible
         extends ExchangeStructure3 {
         /**
          * Base index of this class's entries in the inherited simpleDefinitions. The setters add
          * their fixed offset to it.
          */
         private int nInitialSimpleDefinition;

         protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The setters below use these positions as offsets, from medida at +0 to anio at +4.
            // Every field starts as an empty string until its setter runs.
            ExchangeVariable simpleDefinitions[] = {
               new ExchangeVariable_String("medida", ""),
               new ExchangeVariable_String("unidad", ""),
               new ExchangeVariable_String("dia", ""),
               new ExchangeVariable_String("mes", ""),
               new ExchangeVariable_String("anio", "")
             };
            // The value returned here becomes the base index that the setters add 0 to 4 to.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         } //Constructor

         public Reg() {
            // The only repeatable structure here, which is why Consumos adds and removes instances
            // of it instead of writing a single one.
            this("reg", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
         }


         /**
          * Every setter follows the same two steps with the same offset: write the value, then
          * call updateSimpleStructure for that definition. Both lines must change together.
          */
         public void setMedida( String medida )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], medida);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
         }

         public void setUnidad( String unidad )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], unidad);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
         }

         public void setDia( String dia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], dia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
         }

         public void setMes( String mes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], mes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 3] );
         }

         public void setAnio( String anio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], anio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 4] );
         }

      } //Reg
   }

   /**
    * Container named "consumosEspecificos", neither repeatable nor mandatory. It holds at most one
    * each of GrupoI, GrupoII and GrupoIII.
    */
   public class ConsumosEspecificos  //empaquetable
      extends ExchangeStructure3 {
      private int nInitialComplexDefinition;

      protected ConsumosEspecificos(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // The offsets used by the setters follow this array's order: GrupoI is +0, GrupoII is +1
         // and GrupoIII is +2. Reordering or inserting an entry here silently changes which group
         // each setter writes. For example, if nInitialComplexDefinition is 3, setGrupoIII reaches
         // index 3 + 2 = 5.
         ExchangeStructure complexDefinitions[] = {
            new GrupoI(),
            new GrupoII(),
            new GrupoIII()
          };
         // The value returned here becomes the base index that the group setters add 0 to 2 to.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      } //Constructor

      public ConsumosEspecificos() {
         this("consumosEspecificos", false, false);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }



      /**
       * The groups are built with bRepeatable false, so a single instance is written with
       * writeOnlyInstance rather than appended. The update that follows must use the same offset.
       */
      public void setGrupoI( GrupoI grupoI )
         throws InvalidResult {
         readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(grupoI);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      /**
       * Same two steps as setGrupoI at offset +1. The write and the update must stay on the same
       * index.
       */
      public void setGrupoII( GrupoII grupoII )
         throws InvalidResult {
         readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(grupoII);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
      }

      /**
       * Same two steps as setGrupoI at offset +2, the last of the three groups.
       */
      public void setGrupoIII( GrupoIII grupoIII )
         throws InvalidResult {
         readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(grupoIII);
         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
      }

      //
      // classes related to complex structures
      //
      public static class GrupoI  //empaquetable
         extends ExchangeStructure3 {
         /**
          * Base index of GrupoI's twelve fields in the inherited simpleDefinitions.
          */
         private int nInitialSimpleDefinition;

         protected GrupoI(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Each setter below uses its field's position in this array as its offset, from
            // realDia at +0 to dieselAnio at +11. Reordering or inserting an entry shifts every
            // later setter onto another field. GrupoII and GrupoIII repeat this exact list, so
            // changes must be made in all three to keep their setters aligned.
            ExchangeVariable simpleDefinitions[] = {
               new ExchangeVariable_String("realDia", ""),
               new ExchangeVariable_String("realMes", ""),
               new ExchangeVariable_String("realAnio", ""),
               new ExchangeVariable_String("ofertadoDia", ""),
               new ExchangeVariable_String("ofertadoMes", ""),
               new ExchangeVariable_String("ofertadoAnio", ""),
               new ExchangeVariable_String("desvDia", ""),
               new ExchangeVariable_String("desvMes", ""),
               new ExchangeVariable_String("desvAnio", ""),
               new ExchangeVariable_String("dieselDia", ""),
               new ExchangeVariable_String("dieselMes", ""),
               new ExchangeVariable_String("dieselAnio", "")
             };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         } //Constructor

         public GrupoI() {
            // Fixed structure name "grupoI", neither repeatable nor mandatory. GrupoII and
            // GrupoIII differ from this class only in that name.
            this("grupoI", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
         }


         /**
          * The value is written and then the same definition is updated. Like every setter here,
          * this one may throw InvalidResult.
          */
         public void setRealDia( String realDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], realDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
         }

         public void setRealMes( String realMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], realMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
         }

         public void setRealAnio( String realAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], realAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
         }

         public void setOfertadoDia( String ofertadoDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], ofertadoDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 3] );
         }

         public void setOfertadoMes( String ofertadoMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], ofertadoMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 4] );
         }

         public void setOfertadoAnio( String ofertadoAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], ofertadoAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 5] );
         }

         public void setDesvDia( String desvDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], desvDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 6] );
         }

         public void setDesvMes( String desvMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], desvMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 7] );
         }

         public void setDesvAnio( String desvAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], desvAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 8] );
         }

         public void setDieselDia( String dieselDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], dieselDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 9] );
         }

         public void setDieselMes( String dieselMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], dieselMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 10] );
         }

         public void setDieselAnio( String dieselAnio )
            throws InvalidResult {
            // Offset +11 is the last of the twelve definitions. A field appended to the array
            // would take +12.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], dieselAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 11] );
         }

      } //GrupoI
      /**
       * Same twelve fields and offsets as GrupoI. Only the structure name "grupoII" differs.
       */
      public static class GrupoII  //empaquetable
         extends ExchangeStructure3 {
         private int nInitialSimpleDefinition;

         protected GrupoII(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Must stay identical in order to GrupoI's list, because the setters below use the
            // same offsets, 0 to 11.
            ExchangeVariable simpleDefinitions[] = {
               new ExchangeVariable_String("realDia", ""),
               new ExchangeVariable_String("realMes", ""),
               new ExchangeVariable_String("realAnio", ""),
               new ExchangeVariable_String("ofertadoDia", ""),
               new ExchangeVariable_String("ofertadoMes", ""),
               new ExchangeVariable_String("ofertadoAnio", ""),
               new ExchangeVariable_String("desvDia", ""),
               new ExchangeVariable_String("desvMes", ""),
               new ExchangeVariable_String("desvAnio", ""),
               new ExchangeVariable_String("dieselDia", ""),
               new ExchangeVariable_String("dieselMes", ""),
               new ExchangeVariable_String("dieselAnio", "")
             };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         } //Constructor

         public GrupoII() {
            this("grupoII", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
         }


         public void setRealDia( String realDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], realDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
         }

         public void setRealMes( String realMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], realMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
         }

         public void setRealAnio( String realAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], realAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
         }

         public void setOfertadoDia( String ofertadoDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], ofertadoDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 3] );
         }

         public void setOfertadoMes( String ofertadoMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], ofertadoMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 4] );
         }

         public void setOfertadoAnio( String ofertadoAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], ofertadoAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 5] );
         }

         public void setDesvDia( String desvDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], desvDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 6] );
         }

         public void setDesvMes( String desvMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], desvMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 7] );
         }

         public void setDesvAnio( String desvAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], desvAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 8] );
         }

         public void setDieselDia( String dieselDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], dieselDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 9] );
         }

         public void setDieselMes( String dieselMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], dieselMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 10] );
         }

         public void setDieselAnio( String dieselAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], dieselAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 11] );
         }

      } //GrupoII
      /**
       * Same twelve fields and offsets as GrupoI. Only the structure name "grupoIII" differs.
       */
      public static class GrupoIII  //empaquetable
         extends ExchangeStructure3 {
         private int nInitialSimpleDefinition;

         protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Must stay identical in order to GrupoI's list, because the setters below use the
            // same offsets, 0 to 11.
            ExchangeVariable simpleDefinitions[] = {
               new ExchangeVariable_String("realDia", ""),
               new ExchangeVariable_String("realMes", ""),
               new ExchangeVariable_String("realAnio", ""),
               new ExchangeVariable_String("ofertadoDia", ""),
               new ExchangeVariable_String("ofertadoMes", ""),
               new ExchangeVariable_String("ofertadoAnio", ""),
               new ExchangeVariable_String("desvDia", ""),
               new ExchangeVariable_String("desvMes", ""),
               new ExchangeVariable_String("desvAnio", ""),
               new ExchangeVariable_String("dieselDia", ""),
               new ExchangeVariable_String("dieselMes", ""),
               new ExchangeVariable_String("dieselAnio", "")
             };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         } //Constructor

         public GrupoIII() {
            this("grupoIII", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
         }


         public void setRealDia( String realDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], realDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
         }

         public void setRealMes( String realMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], realMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
         }

         public void setRealAnio( String realAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], realAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
         }

         public void setOfertadoDia( String ofertadoDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], ofertadoDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 3] );
         }

         public void setOfertadoMes( String ofertadoMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], ofertadoMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 4] );
         }

         public void setOfertadoAnio( String ofertadoAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], ofertadoAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 5] );
         }

         public void setDesvDia( String desvDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], desvDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 6] );
         }

         public void setDesvMes( String desvMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], desvMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 7] );
         }

         public void setDesvAnio( String desvAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], desvAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 8] );
         }

         public void setDieselDia( String dieselDia )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], dieselDia);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 9] );
         }

         public void setDieselMes( String dieselMes )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], dieselMes);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 10] );
         }

         public void setDieselAnio( String dieselAnio )
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], dieselAnio);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 11] );
         }

      } //GrupoIII
   }

}
