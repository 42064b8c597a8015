/*
 * Builds the output of the CenOpeCauseDesactivar service with the same shape as its input. A root
 * holds one Nodo, a Nodo holds a list of Cause entries, and a Cause holds the long values id_cause
 * and optimist_lock. The classes here only write. A caller builds Cause instances with their
 * setters, adds them to a Nodo with addCause and passes the Nodo to the root with setNodo. Every
 * write ends with an update call on the same definition entry it changed.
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
 * Contrato de salida para el servicio 'CenOpeCauseDesactivar'
 */
public interface ICenOpeCauseDesactivarResult extends Result, IValidable {

    void setNodo(Nodo nodo) throws InvalidResult;

    /**
     * Root of the result, registering Nodo as its single complex child in the protected
     * constructor.
     */
    public static class __CenOpeCauseDesactivar__ extends ExchangeStructure {
        
        private int nInitialComplexDefinition;
        
        protected __CenOpeCauseDesactivar__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bMandatory, bRepeatable);
            
            ExchangeStructure[] complexDefinitions=new ExchangeStructure[1];
            complexDefinitions[0]=new Nodo();
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
            
        }
        
        public __CenOpeCauseDesactivar__(){
            // Unlike the request root, this root passes true for bRepeatable.
            this("CenOpeCauseDesactivar", true, false);
            
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
            /**
             * The lookup is done for write, unlike the request side. The Nodo is stored through
             * writeOnlyInstance, so there is no add or remove for Nodo as there is for Cause.
             */
            public void setNodo(Nodo nodo) throws InvalidResult {
                ExchangeStructure esStructure=readFinalStructureForWrite(nInitialComplexDefinition+0);
                esStructure.writeOnlyInstance(nodo);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
            }
        }
    
    public static class Nodo extends ExchangeStructure {
        
        /**
         * Base index of the Cause list. addCause and removeCause both act at base plus 0.
         */
        private int nInitialComplexDefinition;
        
        protected Nodo(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bMandatory, bRepeatable);
            
            ExchangeStructure[] complexDefinitions=new ExchangeStructure[1];
            complexDefinitions[0]=new Cause();
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
            
        }
        
        public Nodo(){
            this("Nodo", true, false);
            
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
            /**
             * Appends one Cause per call. removeCause takes an index into this same list.
             */
            public void addCause(Cause cause) throws InvalidResult {
                ExchangeStructure esStructure=readFinalStructureForWrite(nInitialComplexDefinition+0);
                esStructure.addInstance(cause);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
            }
        
            public void removeCause(int index) throws InvalidResult {
                ExchangeStructure esStructure=readFinalStructureForWrite(nInitialComplexDefinition+0);
                esStructure.removeInstance(index);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
            }
        
            public static class Cause extends ExchangeStructure {
                
                /**
                 * Base index of the two values. setIdCause writes at +0 and setOptimistLock at +1,
                 * following the order of the array built in the constructor.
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
                    this("Cause", true, true);
                    
                    writeArranger(new StructureArrangerNudeImpl(this));
                }
                
                /**
                 * The long is boxed into a Long, the type of the id_cause definition, before the
                 * write.
                 */
                public void setIdCause(long idCause) throws InvalidResult {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(idCause));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
                }
                
                    /**
                     * Writes at offset +1, the optimist_lock slot. Changing the array order in the
                     * constructor would send this value to id_cause.
                     */
                    public void setOptimistLock(long optimistLock) throws InvalidResult {
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(optimistLock));
                        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
                    }
                }
            }
        }
