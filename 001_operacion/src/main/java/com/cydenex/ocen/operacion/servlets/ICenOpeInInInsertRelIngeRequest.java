/*
 * Describes an incoming request holding one incidencia record and a list of related incidencia
 * ids, and gives typed read access to it. Each structure's protected constructor registers its
 * child structures or scalar fields and keeps the base index it gets back. The public no-argument
 * constructor supplies the wire name and flags, then installs the arranger. Callers start at
 * getInsertRelInge and move down through getIncidencia and getListaRelInsert. They reach each
 * related entry by first reading the count, then reading by index. Every read passes any
 * InvalidRequest on to the caller.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * The interface declares only the top-level accessor. Callers reach nested data through the
 * getters of the returned structures.
 */
public interface ICenOpeInInInsertRelIngeRequest extends Request, IValidable {

    InsertRelInge getInsertRelInge() throws InvalidRequest;

    /**
     * Root structure. It registers a single child definition, InsertRelInge, and reads back only
     * its first instance.
     */
    static class __CenOpeInInInsertRelInge__ extends ExchangeStructure {

        /**
         * Base index returned by appendComplexDefinitions. Each child is addressed as this base
         * plus its position in cmlxDefinitions, so reordering that array changes which child every
         * getter reads.
         */
        private int nInitialComplexDefinition;
        
        protected __CenOpeInInInsertRelInge__(String strName, boolean bRepeatable, boolean bMandatory) {
            // The flags reach super in the order mandatory, repeatable, while this constructor
            // takes them as repeatable, mandatory. The nested structures below follow the same
            // pattern.
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] cmlxDefinitions = {
                    new InsertRelInge(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(cmlxDefinitions);
        }
        
        public __CenOpeInInInsertRelInge__() {
            this("cen_ope_in_in_insert_rel_inge", false, false);
            // The arranger is installed only after the protected constructor has registered the
            // child definitions.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public InsertRelInge getInsertRelInge() throws InvalidRequest {
            // Reads instance 0 only, so this structure is treated as a single occurrence.
            return (InsertRelInge) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
    }
    /**
     * Registers two children in a fixed order: Incidencia at offset 0 and ListaRelInsert at offset
     * 1. The two getters below depend on that order.
     */
    static class InsertRelInge extends ExchangeStructure {

        private int nInitialComplexDefinition;
        
        protected InsertRelInge(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] cmlxDefinitions = {
                    new Incidencia(),
                    new ListaRelInsert(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(cmlxDefinitions);
        }
        
        public InsertRelInge() {
            this("insert_rel_inge", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public Incidencia getIncidencia() throws InvalidRequest {
            return (Incidencia) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        public ListaRelInsert getListaRelInsert() throws InvalidRequest {
            return (ListaRelInsert) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }
        
        /**
         * Holds three scalar fields at offsets 0, 1 and 2 from nInitialField, in the order
         * energia_indisponible, id, optimist_lock.
         */
        static public class Incidencia extends ExchangeStructure {
            
            private int nInitialField;
    
            protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
    
                ExchangeVariable[] outs = {
                        new ExchangeVariable_Double("energia_indisponible", "", true),
                        new ExchangeVariable_Long("id", "", true),
                        new ExchangeVariable_Long("optimist_lock", "", true),
                };
                // Field offsets in the getters are relative to this returned base, not to zero.
                nInitialField = appendFields(outs);
            }
            
            public Incidencia() {
                this("incidencia", false, false);
    
                writeArranger(new StructureArrangerNudeImpl(this));
            }
    
            public double getEnergiaIndisponible() throws InvalidRequest {
                // Casts the value at offset 0 to Double and unboxes it. If the order in outs
                // changes, this cast must change with it.
                return ((Double) readFieldValue((fields[nInitialField + 0]), true)).doubleValue();
            }
            public long getId() throws InvalidRequest {
                return ((Long) readFieldValue((fields[nInitialField + 1]), true)).longValue();
            }
            public long getOptimistLock() throws InvalidRequest {
                // The optimist_lock value arrives inside the incidencia record itself, at offset
                // 2.
                return ((Long) readFieldValue((fields[nInitialField + 2]), true)).longValue();
            }
    
        }

        /**
         * Wraps the repeated IncidenciaRel entries. Its single child definition sits at offset 0.
         */
        static public class ListaRelInsert extends ExchangeStructure {
            
            private int nInitialComplexDefinition;
    
            protected ListaRelInsert(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeStructure[] cmlxDefinitions = {
                        new IncidenciaRel(),
                };
                nInitialComplexDefinition = appendComplexDefinitions(cmlxDefinitions);
            }
            
            public ListaRelInsert() {
                this("lista_rel_insert", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public int getIncidenciaRelCount() throws InvalidRequest {
                // Read this count first, then ask getIncidenciaRel only for i from 0 to count-1.
                // For example, a count of 3 allows indices 0, 1 and 2.
                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }
            public IncidenciaRel getIncidenciaRel(int i) throws InvalidRequest {
                return (IncidenciaRel) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
            }
            
            static public class IncidenciaRel extends ExchangeStructure {
                
                private int nInitialField;
        
                protected IncidenciaRel(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);
        
                    ExchangeVariable[] outs = {
                            new ExchangeVariable_Long("id", "", true),
                    };
                    nInitialField = appendFields(outs);
                }
                
                public IncidenciaRel() {
                    // Unlike the other structures in this file, which pass false, false, this
                    // constructor passes true for both flags.
                    this("incidencia_rel", true, true);
        
                    writeArranger(new StructureArrangerNudeImpl(this));
                }
        
                public long getId() throws InvalidRequest {
                    // Each related entry carries only an id, read from offset 0.
                    return ((Long) readFieldValue((fields[nInitialField + 0]), true)).longValue();
                }
        
            }
        }

    }

}
