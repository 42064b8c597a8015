/*
 * Describes the response of the CenOpeDeleteConValidDatos servlet. A root structure holds two
 * repeatable, mandatory lists, one of measure keys and one of aggregator keys, and each entry
 * holds a single long id. The add methods append entries and the remove methods drop one by
 * position. Each add or remove reaches the list's slot by its offset and then passes that slot's
 * definition to updateComplexStructure. Unlike the request, measures come first here, so the slot
 * offsets are swapped relative to it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

//Result for servlet CenOpeDeleteConValidDatos
public interface ICenOpeDeleteConValidDatosResult extends Result, IValidable
{
   //setters ListResultMeasures
   void addListResultMeasures(ListResultMeasures value) throws InvalidResult;
   
   /**
    * Takes a position in the measures list, not an id value.
    */
   void removeListResultMeasures(int index) throws InvalidResult;

   //setters ListResultAgregator
   void addListResultAgregator(ListResultAgregator value) throws InvalidResult;
   
   void removeListResultAgregator(int index) throws InvalidResult;
   

   static class __CenOpeDeleteConValidDatos__ extends ExchangeStructure
   {
      private int nInitialComplexDefinition;

      protected __CenOpeDeleteConValidDatos__(String sName, boolean repeteable, boolean mandatory)
      {
         super(sName, mandatory, repeteable);
         
         ExchangeStructure complexDefinitions[] =
         {
            new ListResultMeasures(),
               new ListResultAgregator()
         };
                  
         // Offsets are ListResultMeasures at +0 and ListResultAgregator at +1. With a returned
         // offset of 2, addListResultAgregator writes slot 3.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public __CenOpeDeleteConValidDatos__()
      {
         this("CenOpeDeleteConValidDatos", false, false);
         
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public void addListResultMeasures(ListResultMeasures value) throws InvalidResult
      {
        // Each call passes one entry to addInstance. The list slot is repeteable, so several
        // entries may be added.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(value);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }

      public void removeListResultMeasures(int index) throws InvalidResult
      {
        // Uses the same offset as the add method; a different offset would act on the aggregator
        // list instead.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }
      public void addListResultAgregator(ListResultAgregator value) throws InvalidResult
      {
        readFinalStructureForWrite(nInitialComplexDefinition + 1).addInstance(value);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
      }

      public void removeListResultAgregator(int index) throws InvalidResult
      {
        readFinalStructureForWrite(nInitialComplexDefinition + 1).removeInstance(index);
        // Uses offset +1, the aggregator list; the measures methods use +0.
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
      }
   }

   static class ListResultMeasures extends ExchangeStructure
   {
      private int nInitialSimpleDefinition;

      protected ListResultMeasures(String sName, boolean repeteable, boolean mandatory)
      {
         super(sName, mandatory, repeteable);
         
         ExchangeVariable simpleDefinitions[] =
         {
            new ExchangeVariable_Long("id_conf_val_measures", "Clave principal tabla CENOPE_CONF_VAL_MEASURES", true)
         };
                  
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public ListResultMeasures()
      {
         // These wire names differ from the request's list_delete_* entries. By parameter order,
         // this entry is repeteable and mandatory.
         this("listResult_measures", true, true);
         
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public void setIdConfValMeasures( long  value) throws InvalidResult
   {
      // Boxes the id as a Long before the write, the same type the request getters unbox.
      writeFieldValueObj( simpleDefinitions [ nInitialSimpleDefinition + 0 ], new Long(value));
      updateSimpleStructure( simpleDefinitions [ nInitialSimpleDefinition + 0 ]);
   }

    }

   static class ListResultAgregator extends ExchangeStructure
   {
      private int nInitialSimpleDefinition;

      protected ListResultAgregator(String sName, boolean repeteable, boolean mandatory)
      {
         super(sName, mandatory, repeteable);
         
         ExchangeVariable simpleDefinitions[] =
         {
            new ExchangeVariable_Long("id_conf_val_agregator", "Clave principal tabla CENOPE_CONF_VAL_AGREGATOR", true)
         };
                  
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public ListResultAgregator()
      {
         this("listResult_agregator", true, true);
         
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public void setIdConfValAgregator( long  value) throws InvalidResult
   {
      writeFieldValueObj( simpleDefinitions [ nInitialSimpleDefinition + 0 ], new Long(value));
      updateSimpleStructure( simpleDefinitions [ nInitialSimpleDefinition + 0 ]);
   }

    }

   
}
