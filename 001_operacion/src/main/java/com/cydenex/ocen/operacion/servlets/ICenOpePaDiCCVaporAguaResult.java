/*
 * Builds a result tree in which a root holds one regList of reg entries, each carrying medida and
 * unidad strings, three double values dia, mes and ano, and three code strings cod_med_dia,
 * cod_med_mes and cod_med_anio. A caller fills each Reg through its setters, appends it with
 * RegList.addReg and attaches the list with setRegList on the root. Every structure registers its
 * children or fields in its constructor and addresses them by offset from the start index that
 * registration returned. It builds on ExchangeStructure and StructureArrangerNudeImpl and uses
 * neither dates nor a session.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaDiCCVaporAguaResult extends Result, IValidable {
   public void setRegList(RegList myRegList) throws InvalidResult;

   public static class __CenOpePaDiCCVaporAgua__ extends ExchangeStructure {
      /**
       * Start index returned by appendComplexDefinitions; regList sits at this index plus 0.
       */
      private int nInitialComplexDefinition;

      protected __CenOpePaDiCCVaporAgua__(String strName, boolean bRepeatable, boolean bMandatory) {
         // ExchangeStructure takes mandatory before repeatable, so the flags are passed swapped;
         // the public constructor sends false for both.
         super(strName, bMandatory, bRepeatable);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new RegList()};
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }

      public __CenOpePaDiCCVaporAgua__() {
         this("CenOpePaDiCCVaporAgua", false, false);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * Writes the list as the single instance of its slot, then updates that definition.
       */
      public void setRegList(RegList myRegList) throws InvalidResult {
         this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myRegList);
         this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
      }
   }

   public static class RegList extends ExchangeStructure {
      private int nInitialComplexDefinition;

      protected RegList(String strName, boolean bRepeatable, boolean bMandatory) {
         // Same swapped flag order as the root, since RegList also extends ExchangeStructure.
         super(strName, bMandatory, bRepeatable);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new Reg()};
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }

      public RegList() {
         this("regList", false, false);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * Entries keep the order of addReg calls; each write is followed by updateComplexStructure
       * on the reg definition.
       */
      public void addReg(Reg reg) throws InvalidResult {
         this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(reg);
         this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
      }

      /**
       * Removes the entry at position n as the slot counts them.
       */
      public void removeReg(int n) throws InvalidResult {
         this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
         this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
      }

      public static class Reg extends ExchangeStructure {
         private int nInitialField;

         protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Offsets: medida 0, unidad 1, dia 2, mes 3, ano 4, cod_med_dia 5, cod_med_mes 6,
            // cod_med_anio 7. If appendFields returned 0, setCodMedAnio writes fields[7];
            // inserting a field shifts every later setter.
            ExchangeVariable[] fields = new ExchangeVariable[]{new ExchangeVariable_String("medida", "", true), new ExchangeVariable_String("unidad", "", true), new ExchangeVariable_Double("dia", "", true), new ExchangeVariable_Double("mes", "", true), new ExchangeVariable_Double("ano", "", true), new ExchangeVariable_String("cod_med_dia", "", true), new ExchangeVariable_String("cod_med_mes", "", true), new ExchangeVariable_String("cod_med_anio", "", true)};
            this.nInitialField = this.appendFields(fields);
         }

         public Reg() {
            // Because the protected constructor swaps its arguments, super receives ("reg", true,
            // true).
            this("reg", true, true);
            this.writeArranger(new StructureArrangerNudeImpl(this));
         }

         public void setMedida(String medida) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 0], medida);
            this.updateField(this.fields[this.nInitialField + 0]);
         }

         public void setUnidad(String unidad) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 1], unidad);
            this.updateField(this.fields[this.nInitialField + 1]);
         }

         /**
          * Boxed into a Double to match the ExchangeVariable_Double at offset 2; mes and ano
          * follow the same pattern at offsets 3 and 4.
          */
         public void setDia(double dia) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 2], new Double(dia));
            this.updateField(this.fields[this.nInitialField + 2]);
         }

         public void setMes(double mes) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 3], new Double(mes));
            this.updateField(this.fields[this.nInitialField + 3]);
         }

         public void setAno(double ano) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 4], new Double(ano));
            this.updateField(this.fields[this.nInitialField + 4]);
         }

         /**
          * The three code setters write text at offsets 5 to 7, following the dia, mes and ano
          * order of the numeric fields.
          */
         public void setCodMedDia(String codMedDia) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 5], codMedDia);
            this.updateField(this.fields[this.nInitialField + 5]);
         }

         public void setCodMedMes(String codMedMes) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 6], codMedMes);
            this.updateField(this.fields[this.nInitialField + 6]);
         }

         public void setCodMedAnio(String codMedAnio) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 7], codMedAnio);
            this.updateField(this.fields[this.nInitialField + 7]);
         }
      }
   }
}
