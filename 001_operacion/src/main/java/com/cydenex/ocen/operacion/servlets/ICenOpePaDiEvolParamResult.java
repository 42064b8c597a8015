/*
 * Defines a result as a three-level structure. A root `__CenOpePaDiEvolParam__` holds one
 * `GraphList`, and the list holds any number of `GraphReg` rows. Each row has a text description,
 * a date-time, separate hour, minute and second numbers, and a double value. Callers fill rows
 * with the setters, add them to a `GraphList` with `addGraphReg`, then hand the list to
 * `setGraphList`. Every write is followed by an update call on the same definition.
 * `setFechaValor` reads the session of the current thread kept in `__CenOpePaDiEvolParam__`, so
 * `writeSession` must run on that thread first.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Implementations expose only `setGraphList`; the nested root class supplies a public method with
 * the same signature.
 */
public interface ICenOpePaDiEvolParamResult extends Result, IValidable
{
   void setGraphList(GraphList myGraphList) throws InvalidResult;


   static class GraphList extends ExchangeStructure3
   {
      /**
       * Offset at which `appendComplexDefinitions` placed the `GraphReg` definition. `addGraphReg`
       * and `removeGraphReg` both index from it.
       */
      private int nInitialComplexDefinition;
      protected GraphList(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
         {
            new GraphReg()
         };
         // `GraphReg` is later read back as `complexDefinitions[offset + 0]`, so the order of this
         // array fixes the slot each method touches.
         this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
   
      public GraphList()
      {
         // The list is named `graphList` and is neither repeatable nor mandatory. The arranger is
         // set only after the protected constructor has registered `GraphReg`.
         this("graphList", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
   
      /**
       * Adds the row as a new instance of the `GraphReg` definition, then calls
       * `updateComplexStructure` on that same definition. Both steps must use the same index or
       * the update lands on another slot.
       */
      public void addGraphReg(GraphReg myGraphReg) throws InvalidResult
      {
         this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myGraphReg);
         updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
      }
   
   
      /**
       * `nInstance` counts among the rows already added. What an out-of-range index does is left
       * to `removeInstance`.
       */
      public void removeGraphReg(int nInstance) throws InvalidResult
      {
         this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(nInstance);
         updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
      }
   
      public static class GraphReg extends ExchangeStructure3
      {
         /**
          * Offset of `des_valor` among this structure's fields. Each setter adds 0 to 5 to it.
          */
         private int nInitialField;
         protected GraphReg(String strName, boolean bRepeatable, boolean bMandatory)
         {
            super(strName, bRepeatable, bMandatory);
            // This order is the contract with the setters: `des_valor` +0, `fecha_valor` +1,
            // `hora_valor` +2, `minuto_valor` +3, `segundo_valor` +4, `valor` +5. Reordering
            // entries makes setters write the wrong field.
            ExchangeVariable[] fields = new ExchangeVariable[]
            {
               new ExchangeVariable_String("des_valor", "", true),
               new ExchangeVariable_DateTime("fecha_valor", "", true),
               new ExchangeVariable_Long("hora_valor", "", true),
               new ExchangeVariable_Long("minuto_valor", "", true),
               new ExchangeVariable_Long("segundo_valor", "", true),
               new ExchangeVariable_Double("valor", "", true)
            };
            this.nInitialField = appendFields(fields);
         }
   
         public GraphReg()
         {
            // Marked repeatable so one `GraphList` can hold many rows; not mandatory, so an empty
            // list is allowed.
            this("graphReg", true, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
   
         public void setDesValor(String myDesValor) throws InvalidResult
         {
            this.writeFieldValueObj(this.fields[this.nInitialField + 0], myDesValor);
            updateField(this.fields[this.nInitialField + 0]);
         }
   
         public void setFechaValor(java.util.Date myFechaValor) throws InvalidResult
         {
                     // Converts the date to the client's time zone for the user of the current
                     // thread's `SESSION` before storing it. If `writeSession` was not called on
                     // this thread or a parent thread, the fresh `Session` from `initialValue` is
                     // read instead.
                     myFechaValor = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFechaValor,__CenOpePaDiEvolParam__.SESSION.get().getUser().getId());
                     
                     
            this.writeFieldValueObj(this.fields[this.nInitialField + 1], myFechaValor);
            updateField(this.fields[this.nInitialField + 1]);
         }
   
         /**
          * Hour, minute and second are stored as separate boxed `Long` fields next to
          * `fecha_valor`, with no range check here.
          */
         public void setHoraValor(long myHoraValor) throws InvalidResult
         {
            this.writeFieldValueObj(this.fields[this.nInitialField + 2], new Long(myHoraValor));
            updateField(this.fields[this.nInitialField + 2]);
         }
   
         public void setMinutoValor(long myMinutoValor) throws InvalidResult
         {
            this.writeFieldValueObj(this.fields[this.nInitialField + 3], new Long(myMinutoValor));
            updateField(this.fields[this.nInitialField + 3]);
         }
   
         public void setSegundoValor(long mySegundoValor) throws InvalidResult
         {
            this.writeFieldValueObj(this.fields[this.nInitialField + 4], new Long(mySegundoValor));
            updateField(this.fields[this.nInitialField + 4]);
         }
   
         /**
          * The value is boxed as `Double` and stored unchanged, including `NaN` or infinity.
          */
         public void setValor(double myValor) throws InvalidResult
         {
            this.writeFieldValueObj(this.fields[this.nInitialField + 5], new Double(myValor));
            updateField(this.fields[this.nInitialField + 5]);
         }
      }
   }


   /**
    * SESSION is static but held per thread, so writeSession replaces it for the calling thread,
    * in every instance and also in GraphReg, which reads this same field.
    */
   static class __CenOpePaDiEvolParam__ extends ExchangeStructure3
   {
      /**
       * Offset of the `GraphList` definition; `setGraphList` uses offset + 0.
       */
      private int nInitialComplexDefinition;
      /* package */ static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
      {
         // Because the holder is an `InheritableThreadLocal`, a thread started from one that
         // called `writeSession` begins with the parent's `Session`. Any other thread gets a new
         // `Session` on its first `get`.
         protected Session initialValue ()
         {
            return new Session();
         }
      };
   
      protected __CenOpePaDiEvolParam__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
         {
            new GraphList()
         };
         this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }
   
      public __CenOpePaDiEvolParam__()
      {
         this("CenOpePaDiEvolParam", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      void writeSession(Session mSession)
      {
         SESSION.set(mSession);
      }
      
      Session readSession()
      {
         return SESSION.get();
      }
   
   
      public void setGraphList(GraphList myGraphList) throws InvalidResult
      {
         // Writes the list through `writeOnlyInstance` rather than `addInstance`, matching a slot
         // declared non-repeatable. It then updates the same definition.
         this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myGraphList);
         updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
      }

   }

}
