/*
 * Describes the input of the CenOpeCauseDesactivar service as a tree of exchange structures and
 * reads it back. The root holds one Nodo, each Nodo holds a list of Cause entries, and each Cause
 * carries two long values, id_cause and optimist_lock. Each constructor registers its child
 * definitions with the base class and keeps the returned starting index. The getters later add a
 * fixed offset to that index to find their child. Callers walk down from getNodo to getCauseCount
 * and getCause(index), then read the two values of each Cause.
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
 * Contrato de entrada para el servicio 'CenOpeCauseDesactivar'
 */
public interface ICenOpeCauseDesactivarRequest extends Request, IValidable {

    Nodo getNodo() throws InvalidRequest;

    /**
     * Root of the request, whose only complex child is the Nodo definition registered in the
     * protected constructor.
     */
    public static class __CenOpeCauseDesactivar__ extends ExchangeStructure {
        
        /**
         * Base index returned by appendComplexDefinitions. getNodo reads at this index plus 0, the
         * position of Nodo in the array built in the constructor.
         */
        private int nInitialComplexDefinition;
        
        protected __CenOpeCauseDesactivar__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bMandatory, bRepeatable);
            
            ExchangeStructure[] complexDefinitions=new ExchangeStructure[1];
            complexDefinitions[0]=new Nodo();
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
            
        }
        
        public __CenOpeCauseDesactivar__(){
            // The public constructor fixes the name and passes false for both flags, then installs
            // the arranger once the Nodo definition is registered.
            this("CenOpeCauseDesactivar", false, false);
            
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        
            /**
             * Reads instance 0 only, so if more than one Nodo is present, this getter returns just
             * the first.
             */
            public Nodo getNodo() throws InvalidRequest {
                ExchangeStructure esStructure=readFinalStructureForRead(nInitialComplexDefinition+0);
                return (Nodo) esStructure.readInstance(0);
            }
        }
    
    public static class Nodo extends ExchangeStructure {
        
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
         * Number of Cause instances in this Nodo. Use it as the bound for getCause, whose index
         * starts at 0, as getNodo's use of instance 0 shows.
         */
        public int getCauseCount() throws InvalidRequest {
            ExchangeStructure esStructure=readFinalStructureForRead(nInitialComplexDefinition+0);
            return esStructure.readInstanceCount();
        }
        
        public Cause getCause(int index) throws InvalidRequest {
            ExchangeStructure esStructure=readFinalStructureForRead(nInitialComplexDefinition+0);
            return (Cause) esStructure.readInstance(index);
        }
        
            public static class Cause extends ExchangeStructure {
                
                /**
                 * Base index of the two values. getIdCause reads at +0 and getOptimistLock at +1,
                 * in the order of the array built in the constructor, so reordering that array
                 * swaps what the getters return.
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
                 * The Long that is read is unboxed to long, so a null read would end in
                 * NullPointerException rather than InvalidRequest.
                 */
                public long getIdCause() throws InvalidRequest {
                    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true);
                }
                
                public long getOptimistLock() throws InvalidRequest {
                    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true);
                }
            }
        }
    }
