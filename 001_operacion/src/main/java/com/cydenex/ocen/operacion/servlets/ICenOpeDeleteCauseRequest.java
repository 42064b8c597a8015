/*
 * Defines a request whose single child, Cause, carries two Long scalars, id_cause and
 * optimist_lock, each created with a descriptive second argument and a third true argument. The
 * request class registers Cause, and getCause reads its first instance. Cause's getters read at
 * the start index plus 0 or 1 and return primitives.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * <p>DESCRIPTION:
 *      Servicio de borrado del objeto Causa 
 */
public interface ICenOpeDeleteCauseRequest
extends Request, IValidable
{    
	public Cause getCause() throws InvalidRequest;


	//
	// Estructuras de acceso custom
	//

	
	//////////////////////////////////////////////////////////////////////////////
	////////// Clase Request
	//////////////////////////////////////////////////////////////////////////////
	         

     class __CenOpeDeleteCause__ extends ExchangeStructure
     {
          // Complex
          private int nInitialComplexDefinition;
          
          protected __CenOpeDeleteCause__ (String strName, boolean bRepeatable, boolean bMandatory)
          {
              super(strName, bMandatory, bRepeatable);
              ExchangeStructure array_ExchangeStructures[] = { new Cause() };
              nInitialComplexDefinition = appendComplexDefinitions(array_ExchangeStructures);
          }

          public __CenOpeDeleteCause__ ()
          {
              this("CenOpeDeleteCause", false, false);
              writeArranger(new StructureArrangerNudeImpl(this));
          }

          
          
          public Cause getCause () throws InvalidRequest
          {
              Cause o=(Cause)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
              return o;
          }

          
       }   
     
    public static class Cause 
    extends ExchangeStructure
    {

        /**
         * ExchangeStructure takes bMandatory first, so the arguments from the public constructor
         * reach super as mandatory false and repeatable true.
         */
        protected Cause (String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            {
                // Simple definitions
                ExchangeVariable array_ExchangeVariables[] = {
                    new ExchangeVariable_Long("id_cause","Identificador de la causa a eliminar",true), 
                    new ExchangeVariable_Long("optimist_lock","Optimist lock",true),
                };
                // Offset 0 is id_cause and offset 1 is optimist_lock; adding a variable before
                // them would shift both getters.
                nInitialSimpleDefinition = appendSimpleDefinitions(array_ExchangeVariables);
            }
        }
        
        
        
        /**
         * Declared repeatable, but getCause reads only instance 0, so any further instances go
         * unread through this interface.
         */
        public Cause ()
        {
            this("Cause", true, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
         
        
        
        public long getIdCause()
                throws InvalidRequest
        {
               // Unboxes with longValue(), so a null from readFieldValue would raise
               // NullPointerException instead of returning.
               return ((Long)
                       readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true)
                     )
                        .longValue();
        }
        
        
        
         public long getOptimistLock()
                 throws InvalidRequest
         {
                // Same unboxing as getIdCause, applied to offset 1, the optimist_lock entry.
                return ((Long)
                        readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)
                      )
                         .longValue();
         }
        
        // Simple
        private int nInitialSimpleDefinition;
        
    }
      
}
