/*
 * Builds the output of the CenOpeCauseReactivar service: a root that holds a single Cause, and a
 * Cause with the long values id_cause and optimist_lock. A caller sets both values on a Cause and
 * passes it to the root with setCause. Each write ends with an update call on the definition entry
 * it changed.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Contrato de salida para el servicio 'CenOpeCauseReactivar'
 */
public interface ICenOpeCauseReactivarResult extends Result, IValidable {

    void setCause(Cause cause) throws InvalidResult;

    public static class __CenOpeCauseReactivar__ extends ExchangeStructure {
        
        /**
         * Base index of the Cause definition. setCause writes at base plus 0.
         */
        private int nInitialComplexDefinition;
        
        protected __CenOpeCauseReactivar__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bMandatory, bRepeatable);
            
            ExchangeStructure[] complexDefinitions=new ExchangeStructure[1];
            complexDefinitions[0]=new Cause();
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
            
        }
        
        public __CenOpeCauseReactivar__(){
            this("CenOpeCauseReactivar", false, false);
            
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
            /**
             * The Cause is stored through writeOnlyInstance. So there is no list of causes here as
             * there is in the Desactivar result.
             */
            public void setCause(Cause cause) throws InvalidResult {
                ExchangeStructure esStructure=readFinalStructureForWrite(nInitialComplexDefinition+0);
                esStructure.writeOnlyInstance(cause);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
            }
        }
    
    public static class Cause extends ExchangeStructure {
        
        /**
         * Base index of the two values. setIdCause writes at +0 and setOptimistLock at +1, in the
         * order of the array built in the constructor.
         */
        private int nInitialSimpleDefinition;
        
        protected Cause(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bMandatory, bRepeatable);
            
            ExchangeVariable[] simpleDefinitions=new ExchangeVariable[2];
            simpleDefinitions[0]=new ExchangeVariable_Long("id_cause", "Identificador de la causa", true);
            simpleDefinitions[1]=new ExchangeVariable_Long("optimist_lock", "Optimist de registro", true);
            nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
            
        }
        
        public Cause(){
            // Passes true for bRepeatable and false for bMandatory, while the root stores the
            // Cause through writeOnlyInstance.
            this("Cause", true, false);
            
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
            public void setIdCause(long idCause) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(idCause));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
            }
        
            /**
             * Boxed into a Long for the optimist_lock definition at +1. The update call on the
             * same entry follows the write.
             */
            public void setOptimistLock(long optimistLock) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(optimistLock));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
            }
        }
    }
