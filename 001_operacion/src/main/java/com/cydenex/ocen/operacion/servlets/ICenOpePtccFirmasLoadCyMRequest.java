/*
 * Describes the request that loads CyM signature configuration as one flat structure of four
 * optional fields: three longs and one string. Getters read a field by its fixed slot index added
 * to the offset where the definitions were appended. Each exists method calls its getter and
 * reports false if InvalidRequest is thrown. The long getters pass true to readFieldValue and
 * their exists methods treat a throw as absence. The string getter passes false, and its exists
 * method also treats null as absence.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Read-only view of the request; each field has a getter that may throw InvalidRequest and an
 * exists check that catches it.
 */
public interface ICenOpePtccFirmasLoadCyMRequest extends Request, IValidable
{
   long getIdSecuencialElementos() throws InvalidRequest;
   boolean existsIdSecuencialElementos();

   long getSincroniza() throws InvalidRequest;
   boolean existsSincroniza();

   long getIdCondMedios() throws InvalidRequest;
   boolean existsIdCondMedios();

   String getModoVentana() throws InvalidRequest;
   boolean existsModoVentana();

   /**
    * Implements the contract; slot order is 0 id_secuencial_elementos, 1 sincroniza, 2
    * id_cond_medios, 3 modo_ventana.
    */
   static class __CenOpePtccFirmasLoadCyM__ extends ExchangeStructure3
   {
      private int nInitialSimpleDefinition;

      /**
       * SESSION is per instance. writeSession replaces it for that instance only.
       */
      Session SESSION = new Session()
      {
         @Override
         protected Session initialValue()
         {
            return new Session();
         }
      };

      protected __CenOpePtccFirmasLoadCyM__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);
         // simple values
         final ExchangeVariable[] simpleDefinitions =
         {
            new ExchangeVariable_Long("id_secuencial_elementos", "Nodo de conexion del usuario. Devolver\u00c3\u00a1 la configuracion de firmas de CyM de las centrales por debajo de ese nodo"),
            new ExchangeVariable_Long("sincroniza", "1 para que el servicio devuelva al configuraci\u00c3\u00b3n de firmas de las centrales anteriores"),
            new ExchangeVariable_Long("id_cond_medios", "Identificador de la CyM. Si va relleno este nodo el nodo modo_ventana tiene que venir relleno"),
            new ExchangeVariable_String("modo_ventana", "D - Detalle/Modificaci\u00c3\u00b3n  H - Hist\u00c3\u00b3rico")
         };
         // Every getter below adds its slot index to this stored offset, so reordering the array
         // above changes which field each getter reads.
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

      }

      public __CenOpePtccFirmasLoadCyM__()
      {
         // Top-level, not repeatable, not mandatory; the arranger is attached only after the
         // delegated constructor has registered the fields.
         this("CenOpePtccFirmasLoadCyM", /* bRepeatable */ false, /* bMandatory */ false);

         writeArranger(new StructureArrangerNudeImpl2(this));
      }

      void writeSession(Session session)
      {
         SESSION = session;
      }

      Session readSession()
      {
         return SESSION;
      }

      // id_secuencial_elementos specific methods
      public long getIdSecuencialElementos() throws InvalidRequest
      {
         // Unboxes the stored Long from slot 0; existsIdSecuencialElementos treats an
         // InvalidRequest from this read as absence.
         return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
      }

      public boolean existsIdSecuencialElementos()
      {
         // Any successful read counts as present, whatever the value, including 0.
         try
         {
            getIdSecuencialElementos();
            return true;
         }
         catch (InvalidRequest e) { /* do nothing */ }
         return false;
      }

      // sincroniza specific methods
      public long getSincroniza() throws InvalidRequest
      {
         // Slot 1, read the same way as slot 0.
         return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
      }

      public boolean existsSincroniza()
      {
         try
         {
            getSincroniza();
            return true;
         }
         catch (InvalidRequest e) { /* do nothing */ }
         return false;
      }

      // id_cond_medios specific methods
      public long getIdCondMedios() throws InvalidRequest
      {
         // Slot 2, the CyM identifier, read the same way as the other longs.
         return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
      }

      public boolean existsIdCondMedios()
      {
         try
         {
            getIdCondMedios();
            return true;
         }
         catch (InvalidRequest e) { /* do nothing */ }
         return false;
      }

      // modo_ventana specific methods
      public String getModoVentana() throws InvalidRequest
      {
         // Slot 3 is returned as a String without unboxing, so existsModoVentana checks for null
         // as well as catching the exception.
         return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
      }

      public boolean existsModoVentana()
      {
         try
         {
            // Null and a thrown InvalidRequest both give false.
            return (getModoVentana() != null);
         }
         catch (InvalidRequest e) { /* do nothing */ }
         return false;
      }

   }
}
