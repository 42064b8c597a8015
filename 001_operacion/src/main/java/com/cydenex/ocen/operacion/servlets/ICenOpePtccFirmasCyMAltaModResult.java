/*
 * Describes the reply of a CyM signature create/modify exchange as nested exchange structures: a
 * root holding one list_firmas, which holds repeatable firma entries of three long values. Each
 * structure registers its child definitions in its protected constructor and keeps the offset
 * returned by the append call. Every setter adds a fixed index to that offset to find its slot,
 * writes the value, then calls the matching update method on the same definition. The public
 * no-argument constructors run that registration first and only then attach a
 * StructureArrangerNudeImpl2, so the arranger is attached after all children are registered.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Contract a servlet fills to build the reply; the nested classes below are the structures behind
 * it.
 */
public interface ICenOpePtccFirmasCyMAltaModResult extends Result, IValidable
{
   void setListFirmas(ListFirmas myListFirmas) throws InvalidResult;

   /**
    * Root structure of the reply; its only child slot is the list of signatures.
    */
   static class __CenOpePtccFirmasCyMAltaMod__ extends ExchangeStructure3
   {
      /**
       * Position where the ListFirmas definition was appended; setListFirmas works on slot offset
       * + 0.
       */
      private int nInitialComplexDefinition;

      /**
       * SESSION is per instance, so each instance of this class keeps its own value, and
       * writeSession replaces it for that instance only.
       */
      Session SESSION = new Session()
      {
         @Override
         protected Session initialValue()
         {
            return new Session();
         }
      };

      protected __CenOpePtccFirmasCyMAltaMod__(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);

         // complex structures
         final ExchangeStructure[] complexDefinitions =
         {
            new ListFirmas()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public __CenOpePtccFirmasCyMAltaMod__()
      {
         this("CenOpePtccFirmasCyMAltaMod", /* bRepeatable */ false, /* bMandatory */ false);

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

      // listFirmas specific methods
      public void setListFirmas(ListFirmas myListFirmas) throws InvalidResult
      {
         // Stores myListFirmas as the single instance in the list slot, then refreshes that slot
         // through the class-level complexDefinitions array, not the constructor's local array of
         // the same name.
         readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListFirmas);

         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }
   }

   /**
    * Container for the signatures; it is not repeatable itself, while its Firma child is declared
    * repeatable, so one list can hold many entries.
    */
   static class ListFirmas extends ExchangeStructure3
   {
      private int nInitialComplexDefinition;

      protected ListFirmas(String strName, boolean bRepeatable, boolean bMandatory)
      {
         super(strName, bRepeatable, bMandatory);

         // complex structures
         final ExchangeStructure[] complexDefinitions =
         {
            new Firma()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public ListFirmas()
      {
         this("list_firmas", /* bRepeatable */ false, /* bMandatory */ false);

         writeArranger(new StructureArrangerNudeImpl2(this));
      }

      // firma specific methods
      public void addFirma(Firma myFirma) throws InvalidResult
      {
         // Appends myFirma as a further instance of the firma slot; for example, two calls leave
         // two entries.
         readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myFirma);

         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void removeFirma(int nInstance) throws InvalidResult
      {
         // Removes the firma instance at position nInstance, then refreshes the slot the same way
         // addFirma does.
         readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nInstance);

         updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      /**
       * One signature row; its field slots are fixed by definition order: 0 optimist_lock, 1
       * id_firmas, 2 id_firmas_config.
       */
      public static class Firma extends ExchangeStructure3
      {
         private int nInitialSimpleDefinition;

         protected Firma(String strName, boolean bRepeatable, boolean bMandatory)
         {
            super(strName, bRepeatable, bMandatory);

            // simple values
            final ExchangeVariable[] simpleDefinitions =
            {
               new ExchangeVariable_Long("optimist_lock", "", true),
               new ExchangeVariable_Long("id_firmas", "", true),
               new ExchangeVariable_Long("id_firmas_config", "", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
         }

         public Firma()
         {
            this("firma", /* bRepeatable */ true, /* bMandatory */ false);

            writeArranger(new StructureArrangerNudeImpl2(this));
         }

         // optimist_lock specific methods
         public void setOptimistLock(long dData) throws InvalidResult
         {
            // Boxes the primitive because writeFieldValueObj takes an object; slot 0 is
            // optimist_lock.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(dData));

            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
         }

         // id_firmas specific methods
         public void setIdFirmas(long dData) throws InvalidResult
         {
            // Slot 1 is id_firmas; as in every setter here, the write comes before the update.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(dData));

            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
         }

         // id_firmas_config specific methods
         public void setIdFirmasConfig(long dData) throws InvalidResult
         {
            // Slot 2, the last of the three, is id_firmas_config.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(dData));

            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
         }
      }
   }
}
