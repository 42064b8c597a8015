/*
 * Describes the request of the CenOpeDeleteConValidDatos servlet. A root structure holds two
 * repeatable, mandatory lists, one of aggregator keys and one of measure keys, and each entry
 * carries a single long id. The root's count and indexed getters find a list's slot by its offset
 * from appendComplexDefinitions and cast the stored instance back to its entry class. A caller
 * asks for a count first and then reads entries by index. Each entry's getter reads its one field
 * from the inherited simple definitions.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

//Request for servlet CenOpeDeleteConValidDatos
public interface ICenOpeDeleteConValidDatosRequest extends Request, IValidable
{
   //getters to ListDeleteAgregator
   int getListDeleteAgregatorCount() throws InvalidRequest;
   
   /**
    * The index goes to readInstance unchanged; use getListDeleteAgregatorCount to bound it.
    */
   ListDeleteAgregator getListDeleteAgregator(int index) throws InvalidRequest;
   
   //getters to ListDeleteMeasure
   int getListDeleteMeasureCount() throws InvalidRequest;
   
   ListDeleteMeasure getListDeleteMeasure(int index) throws InvalidRequest;
   

   static class __CenOpeDeleteConValidDatos__ extends ExchangeStructure
   {
      private int nInitialComplexDefinition;

      protected __CenOpeDeleteConValidDatos__(String sName, boolean repeteable, boolean mandatory)
      {
         super(sName, mandatory, repeteable);
         
         ExchangeStructure complexDefinitions[] =
         {
            new ListDeleteAgregator(),
               new ListDeleteMeasure()
         };
                  
         // Slot order fixes the offsets: ListDeleteAgregator at +0 and ListDeleteMeasure at +1.
         // With a returned offset of 0, getListDeleteMeasure reads slot 1.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public __CenOpeDeleteConValidDatos__()
      {
         this("CenOpeDeleteConValidDatos", false, false);
         
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public int getListDeleteAgregatorCount() throws InvalidRequest
      {
        return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
      }

      public ListDeleteAgregator getListDeleteAgregator(int index) throws InvalidRequest
      {
        // The cast relies on the slot at +0 having been defined with a ListDeleteAgregator.
        // Reordering the constructor's array would break it.
        return (ListDeleteAgregator) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
      }
      public int getListDeleteMeasureCount() throws InvalidRequest
      {
        return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
      }

      public ListDeleteMeasure getListDeleteMeasure(int index) throws InvalidRequest
      {
        // Offset +1 is the measures list, following the constructor's array order.
        return (ListDeleteMeasure) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(index);
      }
   }

   static class ListDeleteAgregator extends ExchangeStructure
   {
      private int nInitialSimpleDefinition;

      protected ListDeleteAgregator(String sName, boolean repeteable, boolean mandatory)
      {
         super(sName, mandatory, repeteable);
         
         ExchangeVariable simpleDefinitions[] =
         {
            new ExchangeVariable_Long("id_conf_val_agregator", "Clave principal tabla CENOPE_CONF_VAL_AGREGATOR", true)
         };
                  
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public ListDeleteAgregator()
      {
         // The wire name must match what the client sends. By this class's parameter order it is
         // repeteable and is mandatory.
         this("list_delete_agregator", true, true);
         
         // The arranger is installed only after the delegated constructor has appended the field
         // definitions.
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public long getIdConfValAgregator() throws InvalidRequest
   {
      // Reads the only simple field, at offset +0, and unboxes the Long to a primitive long.
      return ((Long) (readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true))).longValue();
   }

    }

   static class ListDeleteMeasure extends ExchangeStructure
   {
      private int nInitialSimpleDefinition;

      protected ListDeleteMeasure(String sName, boolean repeteable, boolean mandatory)
      {
         super(sName, mandatory, repeteable);
         
         ExchangeVariable simpleDefinitions[] =
         {
            new ExchangeVariable_Long("id_conf_val_measures", "Clave principal tabla CENOPE_CONF_VAL_MEASURES", true)
         };
                  
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public ListDeleteMeasure()
      {
         // Same flags as list_delete_agregator: repeteable, mandatory.
         this("list_delete_measure", true, true);
         
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public long getIdConfValMeasures() throws InvalidRequest
   {
      return ((Long) (readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true))).longValue();
   }

    }

   
}
