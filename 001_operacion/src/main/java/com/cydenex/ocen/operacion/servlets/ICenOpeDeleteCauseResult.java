/*
 * Describes the response of the CenOpeDeleteCause servlet as a tree of exchange structures. A root
 * structure holds one Cause, and that Cause carries three simple fields: a cause id, an error id
 * and an error message. The root's setCause stores the given Cause as the only instance of its
 * single complex slot. Each Cause setter writes one field by its position in the definition array
 * and then updates that field, so the positions must stay in step with the array order.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

//Result for servlet CenOpeDeleteCause
public interface ICenOpeDeleteCauseResult extends Result, IValidable
{
   //setters
   void setCause(Cause value) throws InvalidResult;

   static class __CenOpeDeleteCause__ extends ExchangeStructure
   {
      /**
       * Offset returned by appendComplexDefinitions. The Cause slot sits at this offset plus 0.
       */
      private int nInitialComplexDefinition;

      protected __CenOpeDeleteCause__(String sName, boolean repeteable, boolean mandatory)
      {
         super(sName, mandatory, repeteable);
         
         ExchangeStructure complexDefinitions[] =
         {
            new Cause()
         };
                  
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public __CenOpeDeleteCause__()
      {
         this("CenOpeDeleteCause", false, false);
         
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public void setCause(Cause value) throws InvalidResult
      {
        // Writes value as the single instance of the Cause slot. updateComplexStructure is then
        // called with the definition at the same offset.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(value);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }
   }

   static class Cause extends ExchangeStructure
   {
      private int nInitialSimpleDefinition;

      protected Cause(String sName, boolean repeteable, boolean mandatory)
      {
         super(sName, mandatory, repeteable);
         
         // The order here fixes the offsets the setters use: id_cause at +0, iderror at +1,
         // errormessage at +2. For example, if appendSimpleDefinitions returns 4, setErrormessage
         // writes index 6.
         ExchangeVariable simpleDefinitions[] =
         {
            new ExchangeVariable_Long("id_cause", "Identificador de la causa que se eliminó", true),
               new ExchangeVariable_Long("iderror", "Identificador del error detectado en la parte servidor", true),
               new ExchangeVariable_String("errormessage", "Descripcion del error detectado en la parte servidor", true)
         };
                  
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public Cause()
      {
         // By this constructor's parameter order, Cause is repeteable and not mandatory. The
         // protected constructor installs no arranger; only this one does.
         this("Cause", true, false);
         
         writeArranger(new StructureArrangerNudeImpl(this));
      }
      
      public void setIdCause( long  value) throws InvalidResult
   {
      // Boxes the primitive into a Long, then calls updateSimpleStructure on the same definition
      // it just wrote.
      writeFieldValueObj( simpleDefinitions [ nInitialSimpleDefinition + 0 ], new Long(value));
      updateSimpleStructure( simpleDefinitions [ nInitialSimpleDefinition + 0 ]);
   }

   public void setIderror( long  value) throws InvalidResult
   {
      writeFieldValueObj( simpleDefinitions [ nInitialSimpleDefinition + 1 ], new Long(value));
      updateSimpleStructure( simpleDefinitions [ nInitialSimpleDefinition + 1 ]);
   }

   public void setErrormessage( String  value) throws InvalidResult
   {
      writeFieldValueObj( simpleDefinitions [ nInitialSimpleDefinition + 2 ], value);
      updateSimpleStructure( simpleDefinitions [ nInitialSimpleDefinition + 2 ]);
   }

    }

   
}
