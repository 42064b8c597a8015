/*
 * Describes the response of the CenOpeDeleteDesvCauseImp servlet. A root structure holds one Cause
 * that reports the deleted cause id, a server error id and an error message. Like its request
 * counterpart, it builds on ExchangeStructure3 and StructureArrangerNudeImpl2, with mandatory
 * before repeteable in the protected constructors. The root's setCause writes the given Cause as
 * the slot's single instance and then updates that slot, and each Cause setter writes one field at
 * its fixed offset and updates it. The root carries its own replaceable Session.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

//Result for servlet CenOpeDeleteDesvCauseImp
public interface ICenOpeDeleteDesvCauseImpResult extends Result, IValidable
{
   //setters with Session
   void setCause(Cause myObject) throws InvalidResult;

   static class __CenOpeDeleteDesvCauseImp__ extends ExchangeStructure3
   {
      private int nInitialComplexDefinition;

      protected __CenOpeDeleteDesvCauseImp__(String sName, boolean mandatory, boolean repeteable)
      {
         super(sName, mandatory, repeteable);
         
         ExchangeStructure complexDefinitions[] =
         {
            new Cause()
         };
                  
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public __CenOpeDeleteDesvCauseImp__()
      {
         this("CenOpeDeleteDesvCauseImp", false, false);
         
         // Only the no-arg constructor installs the arranger; the protected one does not.
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      
      /**
       * This Session is held per instance of this class. It is a separate field from
       * the SESSION in the request interface.
       */
      Session SESSION = new Session()
      {
        protected Session initialValue()
        {
            return new Session();
        }
      };

      void writeSession(Session session)
      {
         // The assignment replaces the Session of this instance only.
         SESSION = session;
      }

      Session readSession()
      {
         return SESSION;
      }
      public void setCause(Cause myObject) throws InvalidResult
      {
        // writeOnlyInstance places myObject as the slot's single instance. Offset +0 is the Cause
        // slot defined in the constructor.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myObject);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
      }
   }

   static class Cause extends ExchangeStructure3
   {
      private int nInitialSimpleDefinition;

      protected Cause(String sName, boolean mandatory, boolean repeteable)
      {
         super(sName, mandatory, repeteable);
         
         // Offsets used by the setters are id_cause_imp at +0, iderror at +1 and errormessage at
         // +2. With a returned offset of 0, setErrormessage writes index 2.
         ExchangeVariable simpleDefinitions[] =
         {
            new ExchangeVariable_Long("id_cause_imp", "Identificador de la causa que se eliminó", true),
               new ExchangeVariable_Long("iderror", "Identificador del error detectado en la parte servidor", true),
               new ExchangeVariable_String("errormessage", "Descripcion del error detectado en la parte servidor", true)
         };
                  
         nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public Cause()
      {
         // By this parameter order, Cause has the same flags as the request's Cause: not mandatory
         // and repeteable.
         this("Cause", false, true);
         
         writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      
      public void setIdCauseImp( long  myIdCauseImp) throws InvalidResult
   {
      writeFieldValueObj( simpleDefinitions [ nInitialSimpleDefinition + 0 ], new Long(myIdCauseImp));
      updateSimpleStructure( simpleDefinitions [ nInitialSimpleDefinition + 0 ]);
   }

   public void setIderror( long  myIderror) throws InvalidResult
   {
      writeFieldValueObj( simpleDefinitions [ nInitialSimpleDefinition + 1 ], new Long(myIderror));
      updateSimpleStructure( simpleDefinitions [ nInitialSimpleDefinition + 1 ]);
   }

   public void setErrormessage( String  myErrormessage) throws InvalidResult
   {
      // The String is written as given, without boxing, unlike the two long fields.
      writeFieldValueObj( simpleDefinitions [ nInitialSimpleDefinition + 2 ], myErrormessage);
      updateSimpleStructure( simpleDefinitions [ nInitialSimpleDefinition + 2 ]);
   }

    }

   
}
