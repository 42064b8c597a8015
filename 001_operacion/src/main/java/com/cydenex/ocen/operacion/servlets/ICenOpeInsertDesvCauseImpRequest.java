/*
 * Models the incoming request for inserting an imp cause as a root exchange structure that holds
 * one complex Cause definition, which in turn holds nine typed simple fields. A handler calls
 * getCause on the root and then the Cause getters. Each getter reads its field at a fixed offset
 * from the base index recorded at construction and casts the stored object. Each existsX method
 * wraps its getter and maps an InvalidRequest, and for object-valued getters a null, to false. The
 * two date getters convert through CenBdiTimeZoneHelper using the user in the root's static
 * per-thread SESSION, so writeSession must have run on the reading thread, or on a parent it was
 * started from, before they are called.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Callers get the Cause block through getCause, which throws InvalidRequest when the block cannot
 * be read; existsCause reports that same case, or a null block, as false.
 */
public interface ICenOpeInsertDesvCauseImpRequest extends Request, IValidable
{
   public Cause getCause() throws InvalidRequest;
   public boolean existsCause();

   static class __CenOpeInsertDesvCauseImp__ extends ExchangeStructure3
   {
      /**
       * Base index returned by appendComplexDefinitions; getCause reads the Cause slot at this
       * index plus 0.
       */
      private int nInitialComplexDefinition;

      /**
       * This field is held per thread, so writeSession replaces the calling thread's session. The
       * Cause date getters take the user id from it.
       */
      static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
         { protected Session initialValue() { return new Session(); } };

      public  __CenOpeInsertDesvCauseImp__() {
         this("CenOpeInsertDesvCauseImp", false, false);
         // The chained constructor has already appended the definitions by the time the arranger
         // is attached to this structure.
         writeArranger(new StructureArrangerNudeImpl2(this));
      }

      protected __CenOpeInsertDesvCauseImp__(String strName,
         boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);

         // One fresh Cause is registered as the only complex definition, and its position in this
         // array is the offset getCause uses.
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
         complexDefinitions[0] = new Cause();
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      /**
       * Because the field is static and inheritable, the value set here is seen by every instance
       * on this thread and is passed to threads this thread starts afterwards.
       */
      void writeSession(Session session) { SESSION.set(session); }

      /**
       * A thread with no set or inherited value gets a new empty Session from initialValue.
       */
      Session readSession() { return SESSION.get(); }

      public Cause getCause() throws InvalidRequest{
         // Takes the instance at index 0 of the Cause slot.
         return (Cause)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }

      public boolean existsCause() {
         try { return (getCause() != null); } catch (InvalidRequest ire) { return false; }
      }

   }

   static class Cause extends ExchangeStructure3
   {
      /**
       * Base of the nine field offsets; the getters add 0 through 8 in the same order as the array
       * built below.
       */
      private int nInitialSimpleDefinition;

      public  Cause() {
         this("Cause", false, true);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }

      protected Cause(String strName,
         boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);

         // The array order fixes the offsets: identifiers at 0 to 2, dates at 3 and 4, signo at 5,
         // and code, description and description_long at 6 to 8. Moving an entry without changing
         // the getter offsets would read the wrong field.
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[9];
         simpleDefinitions[0] = new ExchangeVariable_Long("id_cause_father",
            "Identificador de la causa padre", true);
         simpleDefinitions[1] = new ExchangeVariable_Long("type",
            "Indica ell tipo", true);
         simpleDefinitions[2] = new ExchangeVariable_Long("id_area",
            "Identificador del elemento secuencial del arbol", true);
         simpleDefinitions[3] = new ExchangeVariable_DateTime("initial_date",
            "Fecha de inicio de activaci\u00f3n o validez de la causa");
         simpleDefinitions[4] = new ExchangeVariable_DateTime("end_date",
            "Fecha fin de activaci\u00f3n o validez de la causa");
         simpleDefinitions[5] = new ExchangeVariable_String("signo",
            "Signo");
         simpleDefinitions[6] = new ExchangeVariable_String("code",
            "Codigo de la causa", true);
         simpleDefinitions[7] = new ExchangeVariable_String("description",
            "Descripcion de la causa", true);
         simpleDefinitions[8] = new ExchangeVariable_String("description_long",
            "Descripcion de la causa");
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public long getIdCauseFather() throws InvalidRequest {
         // Passes true to readFieldValue and unboxes the Long, so this getter never returns null;
         // existsIdCauseFather counts only an InvalidRequest as absent.
         return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
      }

      public boolean existsIdCauseFather() {
         // Any completed read counts as present, whatever the value, including 0.
         try { getIdCauseFather(); return true; } catch (InvalidRequest ire) { return false; }
      }

      public long getType() throws InvalidRequest {
         return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
      }

      public boolean existsType() {
         try { getType(); return true; } catch (InvalidRequest ire) { return false; }
      }

      public long getIdArea() throws InvalidRequest {
         return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
      }

      public boolean existsIdArea() {
         try { getIdArea(); return true; } catch (InvalidRequest ire) { return false; }
      }

      /**
       * @comment {Getter for: InitialDate
       * Fecha de inicio de activación o validez de la causa}
       */
      public java.util.Date getInitialDate() throws InvalidRequest {
         // The stored value is converted using the user id held in the per-thread SESSION. The same
         // stored date can therefore give different results for different users.
         return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false)
            , __CenOpeInsertDesvCauseImp__.SESSION.get().getUser().getId());
      }

      public boolean existsInitialDate() {
         try { return (getInitialDate() != null); } catch (InvalidRequest ire) { return false; }
      }

      /**
       * @comment {Getter for: EndDate
       * Fecha fin de activación o validez de la causa}
       */
    public java.util.Date getEndDate() throws InvalidRequest {
        // Same conversion as getInitialDate, applied to the field at offset 4 and using the same
        // session user.
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false)
                , __CenOpeInsertDesvCauseImp__.SESSION.get().getUser().getId());
    }

      public boolean existsEndDate() {
         try { return (getEndDate() != null); } catch (InvalidRequest ire) { return false; }
      }

      /**
       * @comment {Getter for: Signo
       * Signo}
       */
      public String getSigno() throws InvalidRequest {
         // Passes false to readFieldValue and casts without unboxing, so existsSigno treats a null
         // result as absent.
         return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
      }

      public boolean existsSigno() {
         try { return (getSigno() != null); } catch (InvalidRequest ire) { return false; }
      }

      /**
       * @comment {Getter for: Code
       * Codigo de la causa}
       */
      public String getCode() throws InvalidRequest {
         return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
      }

      public boolean existsCode() {
         try { return (getCode() != null); } catch (InvalidRequest ire) { return false; }
      }

      /**
       * @comment {Getter for: Description
       * Descripcion de la causa}
       */
      public String getDescription() throws InvalidRequest {
         return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
      }

      public boolean existsDescription() {
         try { return (getDescription() != null); } catch (InvalidRequest ire) { return false; }
      }

      /**
       * @comment {Getter for: DescriptionLong
       * Descripcion de la causa}
       */
      public String getDescriptionLong() throws InvalidRequest {
         return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
      }

      public boolean existsDescriptionLong() {
         try { return (getDescriptionLong() != null); } catch (InvalidRequest ire) { return false; }
      }

   }

}
