/*
 * Reads the incoming request for these queries: a root structure with cod_central, des_central and
 * fecha values plus a grupos list whose grupo entries each carry codigo and descripcion. Every
 * getter reads its value by offset from the start index that definition registration returned.
 * Each exists method wraps its getter and turns a null value or an InvalidRequest into false.
 * Because getFecha converts through the session user, existsFecha depends on that session as well.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpePaDiCCRequest extends Request, IValidable {
   public Grupos getGrupos() throws InvalidRequest;

   public boolean existsGrupos();

   public String getCodCentral() throws InvalidRequest;

   public boolean existsCodCentral();

   public String getDesCentral() throws InvalidRequest;

   public boolean existsDesCentral();

   public Date getFecha() throws InvalidRequest;

   public boolean existsFecha();

   public static class __CenOpePaDiCC__ extends ExchangeStructure3 {
      /**
       * Simple values and complex structures are registered through separate calls, so each kind
       * keeps its own start index.
       */
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      /**
       * This is held per instance. getFecha reads it, so writeSession must run
       * with the current user before any date is read.
       */
      Session SESSION = new Session() {
         protected Session initialValue() {
            return new Session();
         }
      };

      protected __CenOpePaDiCC__(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // Offsets: cod_central 0, des_central 1, fecha 2. des_central is built with the
         // two-argument constructor, unlike the other two.
         ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{new ExchangeVariable_String("cod_central", "", true), new ExchangeVariable_String("des_central", ""), new ExchangeVariable_DateTime("fecha", "", true)};
         this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new ICenOpePaDiCCRequest.Grupos()};
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }

      public __CenOpePaDiCC__() {
         this("CenOpePaDiCC", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }

      void writeSession(Session session) {
         // Replaces only this instance's session, with no thread-local involved, so each request
         // object needs its own call.
         SESSION = session;
      }

      Session readSession() {
         return SESSION;
      }

      /**
       * Reads instance 0 of the grupos slot and casts it, so only the first list is ever returned.
       */
      public Grupos getGrupos() throws InvalidRequest {
         return (Grupos)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
      }

      /**
       * False both for a null result and for an InvalidRequest; other exceptions still propagate.
       */
      public boolean existsGrupos() {
         try {
            return this.getGrupos() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }

      public String getCodCentral() throws InvalidRequest {
         return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
      }

      public boolean existsCodCentral() {
         try {
            return this.getCodCentral() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }

      public String getDesCentral() throws InvalidRequest {
         return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
      }

      public boolean existsDesCentral() {
         try {
            return this.getDesCentral() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }

      /**
       * The raw value from readFieldValue goes to convertToServerDate as is, null included, and
       * the user id is read on every call, so a later writeSession changes later results.
       */
      public Date getFecha() throws InvalidRequest {
         // Convert the date received in the session user's time zone to server time
         return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], false), SESSION.getUser().getId());
      }

      /**
       * Runs the full conversion through getFecha, so it needs a session with a user; failures
       * other than InvalidRequest are not turned into false.
       */
      public boolean existsFecha() {
         try {
            return this.getFecha() != null;
         } catch (InvalidRequest ex) {
            return false;
         }
      }
   }

   public static class Grupos extends ExchangeStructure3 {
      private int nInitialComplexDefinition;

      protected Grupos(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new ICenOpePaDiCCRequest.Grupos.Grupo()};
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }

      public Grupos() {
         this("grupos", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Counts the grupo entries; getGrupo(n) returns the entry at position n among that count.
       */
      public int getGrupoCount() throws InvalidRequest {
         return this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
      }

      public Grupo getGrupo(int n) throws InvalidRequest {
         return (Grupo)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(n);
      }

      /**
       * True only when the count is above zero, so an empty list and an unreadable one both give
       * false.
       */
      public boolean existsGrupo() {
         try {
            return this.getGrupoCount() > 0;
         } catch (InvalidRequest ex) {
            return false;
         }
      }

      public static class Grupo extends ExchangeStructure3 {
         private int nInitialField;

         protected Grupo(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // codigo at offset 0, descripcion at offset 1; the getters below rely on this order.
            ExchangeVariable[] fields = new ExchangeVariable[]{new ExchangeVariable_String("codigo", "", true), new ExchangeVariable_String("descripcion", "", true)};
            this.nInitialField = this.appendFields(fields);
         }

         public Grupo() {
            // Passes repeatable true and mandatory false, in ExchangeStructure3's parameter order.
            this("grupo", true, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }

         public String getCodigo() throws InvalidRequest {
            return (String)this.readFieldValue(this.fields[this.nInitialField + 0], false);
         }

         public boolean existsCodigo() {
            try {
               return this.getCodigo() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }

         public String getDescripcion() throws InvalidRequest {
            return (String)this.readFieldValue(this.fields[this.nInitialField + 1], false);
         }

         public boolean existsDescripcion() {
            try {
               return this.getDescripcion() != null;
            } catch (InvalidRequest ex) {
               return false;
            }
         }
      }
   }
}
