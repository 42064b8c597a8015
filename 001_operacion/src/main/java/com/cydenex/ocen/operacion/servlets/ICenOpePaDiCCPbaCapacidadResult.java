/*
 * Builds the result tree for this capacity query: a root structure holds one regList, which holds
 * reg entries of seven fields each. A caller fills Reg objects through the setters, appends them
 * with RegList.addReg and attaches the list to the root with setRegList. Each structure registers
 * its children or fields once in its constructor and then reaches them by the start index that
 * registration returned, so the order of each definition array fixes which slot every accessor
 * touches. Dates pass through a per-thread session, so writeSession must run on the writing thread
 * before setFecha.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpePaDiCCPbaCapacidadResult extends Result, IValidable {
   public void setRegList(RegList myRegList) throws InvalidResult;

   public static class __CenOpePaDiCCPbaCapacidad__ extends ExchangeStructure3 {
      /**
       * Start index returned by appendComplexDefinitions; the single regList definition sits at
       * this index plus 0.
       */
      private int nInitialComplexDefinition;
      /**
       * This is static but held per thread, so each thread has its own value. writeSession on any
       * instance replaces it on the calling thread, and Reg.setFecha reads it from here.
       */
      static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
         // Because the holder is inheritable, a thread started after a writeSession call starts
         // with its parent's session; any other thread that never called set gets a fresh Session
         // from here.
         protected Session initialValue() {
            return new Session();
         }
      };

      /**
       * ExchangeStructure3 takes (name, repeatable, mandatory), the same order as these
       * parameters, so the flags reach super unchanged.
       */
      protected __CenOpePaDiCCPbaCapacidad__(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new RegList()};
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }

      /**
       * The arranger is attached only after the constructor above has registered the regList
       * definition.
       */
      public __CenOpePaDiCCPbaCapacidad__() {
         this("CenOpePaDiCCPbaCapacidad", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }

      void writeSession(Session session) {
         SESSION.set(session);
      }

      /**
       * Returns the calling thread's session, which may have been set through a different instance
       * on that thread.
       */
      Session readSession() {
         return SESSION.get();
      }

      /**
       * Uses writeOnlyInstance for the single list slot, whereas RegList.addReg uses addInstance
       * for its repeated entries; each write is followed by updateComplexStructure on the same
       * definition.
       */
      public void setRegList(RegList myRegList) throws InvalidResult {
         this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myRegList);
         this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
      }
   }

   public static class RegList extends ExchangeStructure3 {
      private int nInitialComplexDefinition;

      protected RegList(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new Reg()};
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }

      public RegList() {
         this("regList", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Entries keep the order of addReg calls; removeReg(n) drops the entry at position n as the
       * slot counts them.
       */
      public void addReg(Reg myReg) throws InvalidResult {
         this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myReg);
         this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
      }

      public void removeReg(int n) throws InvalidResult {
         this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
         this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
      }

      public static class Reg extends ExchangeStructure3 {
         private int nInitialField;

         protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The array order fixes the offsets the setters use: cod_grupo 0, cod_medida 1,
            // des_grupo 2, des_medida 3, fecha 4, unidad 5, valor 6. If appendFields returned 0,
            // setFecha writes fields[4]; inserting a field here shifts every later setter.
            ExchangeVariable[] fields = new ExchangeVariable[]{new ExchangeVariable_String("cod_grupo", "", true), new ExchangeVariable_String("cod_medida", "", true), new ExchangeVariable_String("des_grupo", "", true), new ExchangeVariable_String("des_medida", "", true), new ExchangeVariable_DateTime("fecha", "", true), new ExchangeVariable_String("unidad", "", true), new ExchangeVariable_Double("valor", "", true)};
            this.nInitialField = this.appendFields(fields);
         }

         public Reg() {
            // Passes repeatable true and mandatory false, in ExchangeStructure3's parameter order.
            this("reg", true, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }

         public void setCodGrupo(String myCodGrupo) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 0], myCodGrupo);
            this.updateField(this.fields[this.nInitialField + 0]);
         }

         public void setCodMedida(String myCodMedida) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 1], myCodMedida);
            this.updateField(this.fields[this.nInitialField + 1]);
         }

         public void setDesGrupo(String myDesGrupo) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 2], myDesGrupo);
            this.updateField(this.fields[this.nInitialField + 2]);
         }

         public void setDesMedida(String myDesMedida) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 3], myDesMedida);
            this.updateField(this.fields[this.nInitialField + 3]);
         }

         /**
          * The stored value is the converted date, not the argument, and the user id comes from
          * whatever session the current thread holds, including the default Session when
          * writeSession was never called there.
          */
         public void setFecha(Date myFecha) throws InvalidResult {
            // Convert the server date to the session user's time zone
            myFecha = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecha, __CenOpePaDiCCPbaCapacidad__.SESSION.get().getUser().getId());
            this.writeFieldValueObj(this.fields[this.nInitialField + 4], myFecha);
            this.updateField(this.fields[this.nInitialField + 4]);
         }

         public void setUnidad(String myUnidad) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 5], myUnidad);
            this.updateField(this.fields[this.nInitialField + 5]);
         }

         /**
          * The primitive is boxed into a Double because the field at offset 6 was declared as
          * ExchangeVariable_Double.
          */
         public void setValor(double myValor) throws InvalidResult {
            this.writeFieldValueObj(this.fields[this.nInitialField + 6], new Double(myValor));
            this.updateField(this.fields[this.nInitialField + 6]);
         }
      }
   }
}
