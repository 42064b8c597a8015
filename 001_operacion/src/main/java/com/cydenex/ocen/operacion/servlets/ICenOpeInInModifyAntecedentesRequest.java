/*
 * Describes a request that changes the background text of an incidencia. The root holds one
 * modify_antecedentes structure, which holds three single-instance children in a fixed order: the
 * incidencia id, a descripcion with its texto, and an optimist_lock value. Callers read from
 * getModifyAntecedentes down to each child, then to that child's scalar getter. Each step reads
 * instance 0 and passes any InvalidRequest on to the caller. Each structure keeps the base index
 * returned when it registers its children or fields, and addresses members by offsets from it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInInModifyAntecedentesRequest extends Request, IValidable {

    /**
     * Only this top-level accessor is part of the interface.
     */
    ModifyAntecedentes getModifyAntecedentes() throws InvalidRequest;

    /**
     * Root structure. Its only complex child is ModifyAntecedentes, read as instance 0.
     */
    static class __CenOpeInInModifyAntecedentes__ extends ExchangeStructure {

        private int nInitialComplexDefinition;
        
        protected __CenOpeInInModifyAntecedentes__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] cmlxDefinitions = {
                    new ModifyAntecedentes(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(cmlxDefinitions);
        }
        
        public __CenOpeInInModifyAntecedentes__() {
            this("cen_ope_in_in_modify_antecedentes", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public ModifyAntecedentes getModifyAntecedentes() throws InvalidRequest {
            return (ModifyAntecedentes) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
    }
    /**
     * Children are registered as Incidencia, Descripcion, OptimistLock. The getters use offsets 0,
     * 1 and 2 in that order, so reordering the array would mix them up.
     */
    static class ModifyAntecedentes extends ExchangeStructure {

        private int nInitialComplexDefinition;
        
        protected ModifyAntecedentes(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] cmlxDefinitions = {
                    new Incidencia(),
                    new Descripcion(),
                    new OptimistLock(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(cmlxDefinitions);
        }
        
        public ModifyAntecedentes() {
            this("modify_antecedentes", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public Incidencia getIncidencia() throws InvalidRequest {
            // Each child is read as a single occurrence, instance 0.
            return (Incidencia) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        public Descripcion getDescripcion() throws InvalidRequest {
            return (Descripcion) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }
        public OptimistLock getOptimistLock() throws InvalidRequest {
            return (OptimistLock) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
        }
        
        /**
         * Carries just the incidencia id, at field offset 0.
         */
        static public class Incidencia extends ExchangeStructure {
            
            private int nInitialField;
    
            protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
    
                ExchangeVariable[] outs = {
                        new ExchangeVariable_Long("id", "", true),
                };
                nInitialField = appendFields(outs);
            }
            
            public Incidencia() {
                this("incidencia", false, false);
    
                writeArranger(new StructureArrangerNudeImpl(this));
            }
    
            public long getId() throws InvalidRequest {
                // Read with flag true and unboxed to a primitive long.
                return ((Long) readFieldValue((fields[nInitialField + 0]), true)).longValue();
            }
    
        }

        /**
         * Holds the free-text field texto, the only String in this request.
         */
        static public class Descripcion extends ExchangeStructure {
            
            private int nInitialField;
    
            protected Descripcion(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
    
                ExchangeVariable[] outs = {
                        new ExchangeVariable_String("texto", ""),
                };
                nInitialField = appendFields(outs);
            }
            
            public Descripcion() {
                this("descripcion", false, false);
    
                writeArranger(new StructureArrangerNudeImpl(this));
            }
    
            public String getTexto() throws InvalidRequest {
                // Read with flag false and returned as a String that may be null. The id and lock
                // getters use flag true instead.
                return (String) readFieldValue((fields[nInitialField + 0]), false);
            }
    
        }

        /**
         * Carries the optimistic-lock value as a separate child, not as a field of Incidencia.
         */
        static public class OptimistLock extends ExchangeStructure {
            
            private int nInitialField;
    
            protected OptimistLock(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
    
                ExchangeVariable[] outs = {
                        new ExchangeVariable_Long("value", "", true),
                };
                nInitialField = appendFields(outs);
            }
            
            public OptimistLock() {
                this("optimist_lock", false, false);
    
                writeArranger(new StructureArrangerNudeImpl(this));
            }
    
            public long getValue() throws InvalidRequest {
                // Unboxed to a primitive long from offset 0 of this structure's fields.
                return ((Long) readFieldValue((fields[nInitialField + 0]), true)).longValue();
            }
    
        }

    }

}
