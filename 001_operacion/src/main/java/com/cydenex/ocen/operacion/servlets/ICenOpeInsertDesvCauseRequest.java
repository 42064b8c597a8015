/*
 * Models the incoming request for inserting a cause as a root exchange structure with one complex
 * Cause definition. The Cause holds nine typed simple fields, including a Boolean cause_def at
 * offset 5. Code reads the request by calling getCause on the root and then the Cause getters,
 * which locate each field by a fixed offset from the base index saved in the constructor.
 * Identifier getters unbox a Long and signal absence only by InvalidRequest, while object getters
 * may return null and their exists methods check for it. The date getters need the root's static
 * per-thread SESSION to hold a user, set beforehand through writeSession on the same thread or a
 * parent thread.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeInsertDesvCauseRequest extends Request, IValidable
{
   /**
    * getCause throws InvalidRequest if the Cause block cannot be read; existsCause turns that
    * case, or a null block, into false.
    */
   public Cause getCause() throws InvalidRequest;
   public boolean existsCause();

   static class __CenOpeInsertDesvCause__ extends ExchangeStructure3
   {
      /**
       * Starting index of the Cause slot among the complex definitions, as returned when the array
       * was appended.
       */
      private int nInitialComplexDefinition;

      /**
       * This field is held per thread, so writeSession replaces the calling thread's session. The date
       * getters read the user id from it.
       */
      static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
         { protected Session initialValue() { return new Session(); } };

      public  __CenOpeInsertDesvCause__() {
         this("CenOpeInsertDesvCause", false, false);
         // The arranger is attached after the chained constructor has run, so it receives a
         // structure whose definitions are already registered.
         writeArranger(new StructureArrangerNudeImpl2(this));
      }

      protected __CenOpeInsertDesvCause__(String strName,
         boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);

         // Exactly one complex child is registered, a new Cause at position 0.
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
         complexDefinitions[0] = new Cause();
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      /**
       * Affects only the current thread's slot and threads it starts later; other threads keep
       * their own session.
       */
      void writeSession(Session session) { SESSION.set(session); }

      /**
       * Falls back to a new empty Session when this thread has none set or inherited.
       */
      Session readSession() { return SESSION.get(); }

      public Cause getCause() throws InvalidRequest{
         // Reads the Cause instance at index 0 of the slot.
         return (Cause)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }

      public boolean existsCause() {
         // Catches only InvalidRequest; a null result also yields false.
         try { return (getCause() != null); } catch (InvalidRequest ire) { return false; }
      }

   }

   static class Cause extends ExchangeStructure3
   {
      /**
       * Base index for the getters' offsets 0 to 8.
       */
      private int nInitialSimpleDefinition;

      public  Cause() {
         this("Cause", false, true);
         writeArranger(new StructureArrangerNudeImpl2(this));
      }

      protected Cause(String strName,
         boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);

         // Offsets by position: id_cause_father 0, type 1, id_area 2, initial_date 3, end_date 4,
         // cause_def 5, code 6, description 7, description_long 8. The getters hardcode these
         // offsets, so the array and the getters must change together.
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
         simpleDefinitions[5] = new ExchangeVariable_Boolean("cause_def",
            "Indica que las ind asociadas permiten Cola de Manutencion");
         simpleDefinitions[6] = new ExchangeVariable_String("code",
            "Codigo de la causa", true);
         simpleDefinitions[7] = new ExchangeVariable_String("description",
            "Descripcion de la causa", true);
         simpleDefinitions[8] = new ExchangeVariable_String("description_long",
            "Descripcion de la causa");
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public long getIdCauseFather() throws InvalidRequest {
         // The true flag and the unboxing mean a successful call yields a primitive and never
         // null; absence shows up only as InvalidRequest.
         return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
      }

      public boolean existsIdCauseFather() {
         // Only the exception marks the field absent; any returned value, 0 included, counts as
         // present.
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
         // The date is converted to server time for the user in the per-thread SESSION, so a stale
         // session converts with the wrong user.
         return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false)
            , __CenOpeInsertDesvCause__.SESSION.get().getUser().getId());
      }

      public boolean existsInitialDate() {
         try { return (getInitialDate() != null); } catch (InvalidRequest ire) { return false; }
      }

      /**
       * @comment {Getter for: EndDate
       * Fecha fin de activación o validez de la causa}
       */
    public java.util.Date getEndDate() throws InvalidRequest {
        // Converted the same way as the initial date, using the session user of the current
        // thread.
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false)
                , __CenOpeInsertDesvCause__.SESSION.get().getUser().getId());
    }

      public boolean existsEndDate() {
         try { return (getEndDate() != null); } catch (InvalidRequest ire) { return false; }
      }

      /**
       * @comment {Getter for: CauseDef
       * Indica que las ind asociadas permiten Cola de Manutencion}
       */
      public Boolean getCauseDef() throws InvalidRequest {
         // The Boolean is returned boxed and is not unboxed, so existsCauseDef tests for null and
         // a stored false still counts as present.
         return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
      }

      public boolean existsCauseDef() {
         try { return (getCauseDef() != null); } catch (InvalidRequest ire) { return false; }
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
