/*
 * Describes the request for a massive insert as nested exchange structures: a top-level structure
 * holds one CenOpeIngeDegeCambio, which holds repeatable CenOpeDegeReg records of five values
 * each. Each constructor registers its child definitions or fields with the base class and keeps
 * the base index it gets back. Accessors add a fixed offset to that index to find their
 * definition. A reader goes from the top structure to CenOpeIngeDegeCambio, calls
 * getCenOpeDegeRegCount, then calls getCenOpeDegeReg(n) for each index and reads the field
 * getters.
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

/**
 * Description of the distribution object
 */
public interface ICenOpeIngeDegeInsertMassiveRequest 
    extends Request, IValidable {
        
    /**
     * Accesses the ";CenOpeIngeDegeCambio" object of the distribution
     * @return <code>com.cydenex.ocen.operacion.servlets.ICenOpeIngeDegeInsertMassiveRequest.CenOpeIngeDegeCambio</code> The ";CenOpeIngeDegeCambio" object of the distribution.  
     * @throws isf.servlets.InvalidRequest In case that the connected object has not informed its ready state.
     */
    public CenOpeIngeDegeCambio getCenOpeIngeDegeCambio () throws InvalidRequest;    
    
    /**
     * Structure for access to ";CenOpeIngeDegeCambio" object of the distribution. 
    */
    public static class __CenOpeIngeDegeInsertMassive__
    extends isf.servlets.ExchangeStructure {

        /**
         * Base index returned by appendComplexDefinitions; offset 0 is the single
         * CenOpeIngeDegeCambio definition.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeIngeDegeInsertMassive__ (String strName, boolean bRepeatable, boolean bMandatory) {

            // The base constructor receives mandatory before repeatable, the reverse of this
            // constructor's parameters, so callers must pass repeatable second and mandatory
            // third.
            super (strName, bMandatory, bRepeatable);

            ExchangeStructure[] complexDefinitions = {new CenOpeIngeDegeCambio()};

            // The index is stored because the base class may already hold definitions, so offsets
            // can't be assumed to start at zero.
            this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);

        }

        public __CenOpeIngeDegeInsertMassive__ () {

            this ("CenOpeIngeDegeInsertMassive", false, false);
            // Only the public constructor installs an arranger, so a subclass built through the
            // protected constructor must install its own.
            writeArranger (new StructureArrangerNudeImpl (this));

        }

        /**
         * ";CenOpeIngeDegeCambio" object accessor
         * @return <code>com.cydenex.ocen.operacion.servlets.ICenOpeIngeDegeInsertMassiveRequest.CenOpeIngeDegeCambio</code> ";CenOpeIngeDegeCambio" 
         * @throws isf.servlets.InvalidRequest 
         */
        public CenOpeIngeDegeCambio getCenOpeIngeDegeCambio ()
        throws InvalidRequest {
            // Always reads instance 0 of the CenOpeIngeDegeCambio definition, even though that
            // definition is declared repeatable.
            return ((com.cydenex.ocen.operacion.servlets.ICenOpeIngeDegeInsertMassiveRequest.CenOpeIngeDegeCambio)readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (0));
        }

    }

    /**
     * Structure for access to ";CenOpeDegeReg" object of the distribution. 
    */
    public static class CenOpeIngeDegeCambio
    extends isf.servlets.ExchangeStructure {

        private int nInitialComplexDefinition;

        protected CenOpeIngeDegeCambio (String strName, boolean bRepeatable, boolean bMandatory) {

            super (strName, bMandatory, bRepeatable);

            ExchangeStructure[] complexDefinitions = {new CenOpeDegeReg()};

            this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);

        }

        public CenOpeIngeDegeCambio () {

            // Built repeatable and not mandatory.
            this ("CenOpeIngeDegeCambio", true, false);
            writeArranger (new StructureArrangerNudeImpl (this));

        }
    
        public int getCenOpeDegeRegCount ()
        throws InvalidRequest {
            // The count bounds the indexes to pass to getCenOpeDegeReg, from 0 to count minus 1.
            return (readFinalStructureForRead (nInitialComplexDefinition + 0).readInstanceCount ());
        }
        //---------------------------------------------------------------------

        /**
         * ";CenOpeDegeReg" object accessor
         * @param n <code>int</code> Index of the ";CenOpeDegeReg" 
         * @return <code>com.cydenex.ocen.operacion.servlets.ICenOpeIngeDegeInsertMassiveRequest.CenOpeIngeDegeCambio.CenOpeDegeReg</code> ";CenOpeDegeReg" 
         * @throws isf.servlets.InvalidRequest 
         */
        public CenOpeDegeReg getCenOpeDegeReg (int n)
        throws InvalidRequest {
            return ((com.cydenex.ocen.operacion.servlets.ICenOpeIngeDegeInsertMassiveRequest.CenOpeIngeDegeCambio.CenOpeDegeReg)readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (n));
        }

        /**
         * One record of the change list; its five values are read by position from the fields
         * array.
         */
        public static class CenOpeDegeReg
        extends isf.servlets.ExchangeStructure {

            private int nInitialField;

            protected CenOpeDegeReg (String strName, boolean bRepeatable, boolean bMandatory) {

                super (strName, bMandatory, bRepeatable);

                // The array order fixes the offsets 0 to 4 that the getters below use, so
                // inserting or reordering an entry shifts every later getter onto the wrong field.
                ExchangeVariable[] fields = new isf.servlets.ExchangeVariable [] {new ExchangeVariable_Long("id_dege_descargo", "", true),
                                                                new ExchangeVariable_Long("id_dege_estado", "", true),
                                                                new ExchangeVariable_String("des_comentario", ""),
                                                                new ExchangeVariable_Long("optimist_lock", "", true),
                                                                new ExchangeVariable_String("cod_usuario_act", "", true)};

                // Base offset for this record's fields, added to each getter's fixed position.
                this.nInitialField = appendFields (fields);

            }

            public CenOpeDegeReg () {

                // By the protected constructor's parameter order, this builds the definition as
                // repeatable and mandatory.
                this ("CenOpeDegeReg", true, true);
                writeArranger (new StructureArrangerNudeImpl (this));

            }

            public long getIdDegeDescargo ()
            throws InvalidRequest {
                    // The long getters pass true to readFieldValue and unbox the result, so the
                    // stored value must be a Long; for example getIdEstado reads offset 1, which
                    // is id_dege_estado.
                    return (((Long)readFieldValue (fields[nInitialField + 0], true)).longValue ());
            }

            public long getIdDegeEstado ()
            throws InvalidRequest {
                    return (((Long)readFieldValue (fields[nInitialField + 1], true)).longValue ());
            }

            public String getDesComentario ()
            throws InvalidRequest {
                    // The String getters pass false and return the value as is, without unboxing.
                    return (((String)readFieldValue (fields[nInitialField + 2], false)));
            }

            public long getOptimistLock ()
            throws InvalidRequest {
                    return (((Long)readFieldValue (fields[nInitialField + 3], true)).longValue ());
            }

            public String getCodUsuarioAct ()
            throws InvalidRequest {
                    return (((String)readFieldValue (fields[nInitialField + 4], false)));
            }

        }
    }
}
