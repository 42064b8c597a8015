/*
 * Defines a request whose only child, Data, carries two Long scalars, id_tipo_permiso and
 * optimist_lock. The request class registers Data at complex offset 0, and getData reads its first
 * instance. Data's getters read at its stored start index plus 0 or 1.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDelTipoPermisoTrabajoInRequest extends Request, IValidable {    



    public Data getData()  throws InvalidRequest;
    

    
    
//
// Estructuras de acceso custom
//
    
    
    public static class Data 
                       extends ExchangeStructure {



        /**
         * As with the other ExchangeStructure subclasses, the super call takes bMandatory before
         * bRepeatable, the reverse of this constructor's parameter order.
         */
        protected Data (String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            {
                // Simple definitions
                ExchangeVariable array_ExchangeVariables[] = {
                    new ExchangeVariable_Long("id_tipo_permiso","",true),
                    new ExchangeVariable_Long("optimist_lock","",true),
                };
                // The start index of the two scalars: offset 0 is id_tipo_permiso and offset 1 is
                // optimist_lock.
                nInitialSimpleDefinition = appendSimpleDefinitions(array_ExchangeVariables);
            }
        }



        public Data () {
            this("Data", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }



        /**
         * Unlike getters that return a primitive long, this one reads with false and keeps the
         * value boxed, so a null result reaches the caller instead of raising
         * NullPointerException.
         */
        public Long getIdTipoPermiso()
                       throws InvalidRequest {
           return (Long)
                       readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
        }



        public Long getOptimistLock()
                       throws InvalidRequest {
           return (Long)
                       readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
        }

        
        
        
//
// Internal data
//
        
        
        // Simple
        private int                  nInitialSimpleDefinition;
        
    }
    
    
    
    
    
//////////////////////////////////////////////////////////////////////////////
////////// Clase Request
//////////////////////////////////////////////////////////////////////////////

             

    
        
     class __CenOpeDelTipoPermisoTrabajoIn__
             extends ExchangeStructure {
          // Complex
          private int                  nInitialComplexDefinition;
	



          /**
           * Member classes of an interface are implicitly public and static. This one registers a
           * single Data child, built non-repeatable, and getData reads its instance 0.
           */
          protected __CenOpeDelTipoPermisoTrabajoIn__ (String strName, boolean bRepeatable, boolean bMandatory)
          {
              super(strName, bMandatory, bRepeatable);
              ExchangeStructure array_ExchangeStructures[] = { new Data() };
              nInitialComplexDefinition = appendComplexDefinitions(array_ExchangeStructures);
          }

          public __CenOpeDelTipoPermisoTrabajoIn__ ()
          {
              this("CenOpeDelTipoPermisoTrabajoIn", false, false);
              writeArranger(new StructureArrangerNudeImpl(this));
          }

          
          
          public Data getData () throws InvalidRequest
          {
              Data o=(Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
              return o;
          }
          
          
       }   
	}
