/*
 * Exposes a request as read-only accessors over a tree of exchange structures: a top structure
 * with a single Global child, which holds a list of Desvio entries, each with three Long
 * identifiers. Constructors register field definitions and keep the start index each block
 * returns, and getters read the inherited definition at that start plus a fixed offset. Each
 * exists method calls its getter and turns an InvalidRequest into false, so callers can probe
 * optional parts without handling exceptions.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDesviosPreviosRequest extends Request, IValidable {

    public Global getGlobal() throws InvalidRequest;
    public boolean existsGlobal();
    public static class __CenOpeDesviosPrevios__ extends ExchangeStructure3 {

        /**
         * Registers a fresh Global as the only complex child; getGlobal reads it back through the
         * stored start index.
         */
        protected __CenOpeDesviosPrevios__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            complexDefinitions[0] = new Global();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeDesviosPrevios__() {
            this("CenOpeDesviosPrevios", false/*repeatable*/, false/*mandatory*/);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session session) {
            SESSION = session;
        }

        /**
         * Returns the anonymous Session created with the instance until writeSession replaces it.
         */
        Session readSession() {
            return SESSION;
        }

        /**
         * This field is per instance, so writeSession replaces the session seen by that instance
         * only.
         */
        Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };
        
        /**
         * Reads instance 0 of the Global slot and casts it; Global is not repeatable, so index 0
         * is the only one expected.
         */
        public Global getGlobal() throws InvalidRequest {
            return (Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        /**
         * False both when the slot reads as null and when reading throws InvalidRequest.
         */
        public boolean existsGlobal() {
            try {
                return getGlobal() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        private int nInitialComplexDefinition;
    }
    public static class Global extends ExchangeStructure3 {

        protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            complexDefinitions[0] = new Desvio();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Global() {
            this("Global", false/*repeatable*/, false/*mandatory*/);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public int getDesvioCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }
        /**
         * i is passed to readInstance unchecked; bound it with getDesvioCount, for example indices
         * 0 to 2 when the count is 3.
         */
        public Desvio getDesvio(int i) throws InvalidRequest {
            return (Desvio)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
        }
        /**
         * True only when at least one Desvio was read; a failed count read also gives false.
         */
        public boolean existsDesvio() {
            try {
                return getDesvioCount() > 0;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        private int nInitialComplexDefinition;

        public static class Desvio extends ExchangeStructure3 {

            protected Desvio(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                // This order fixes the getter offsets: 0 id_desvio_previo, 1 id_causa, 2
                // id_causa_tecnica.
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[3];
                simpleDefinitions[0] = new ExchangeVariable_Long("id_desvio_previo", "", true);
                simpleDefinitions[1] = new ExchangeVariable_Long("id_causa", "", true);
                simpleDefinitions[2] = new ExchangeVariable_Long("id_causa_tecnica", "", true);
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Desvio() {
                // Repeatable and mandatory, unlike Global and the top structure, which are
                // neither.
                this("Desvio", true/*repeatable*/, true/*mandatory*/);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * The Long read is unboxed to the primitive return type, so a null value surfaces as
             * NullPointerException rather than InvalidRequest.
             */
            public long getIdDesvioPrevio() throws InvalidRequest {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
            }
            /**
             * Reports only whether the getter threw InvalidRequest; the value is not compared with
             * null because a primitive long cannot be null, and a NullPointerException from
             * unboxing is not caught.
             */
            public boolean existsIdDesvioPrevio() {
                try {
                    getIdDesvioPrevio();
                    return true;
                } catch (InvalidRequest e) {
                    return false;
                }
            }
            public long getIdCausa() throws InvalidRequest {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
            }
            public boolean existsIdCausa() {
                try {
                    getIdCausa();
                    return true;
                } catch (InvalidRequest e) {
                    return false;
                }
            }
            public long getIdCausaTecnica() throws InvalidRequest {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
            }
            public boolean existsIdCausaTecnica() {
                try {
                    getIdCausaTecnica();
                    return true;
                } catch (InvalidRequest e) {
                    return false;
                }
            }
            private int nInitialSimpleDefinition;
        }
    }
}
