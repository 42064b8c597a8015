/*
 * Describes a read-only request holding a list of entries, each carrying id_config_counter and
 * optimist_lock as Longs. The root __CenopeConfigCounterDelIN__ holds one Lista, read as instance
 * 0. Lista holds repeatable NodoDatos entries, counted by getNodoDatosCount and fetched by
 * position. Each structure declares its variables in its protected constructor and reads them by
 * fixed offset from the recorded start.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenopeConfigCounterDelINRequest
    extends Request, IValidable {

    public static class Lista
        extends ExchangeStructure {

        private int nInitialComplexDefinition;

        public Lista() {
            this("lista", true, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Returns how many NodoDatos instances the request carries. Use it to bound the index
         * passed to getNodoDatos.
         */
        public int getNodoDatosCount()
            throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).
                readInstanceCount();
        }

        /**
         * The cast matches the one complex definition, a NodoDatos, registered at offset 0 in the
         * protected constructor.
         */
        public NodoDatos getNodoDatos(int myIndice_Occurrence)
            throws InvalidRequest {
            return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition +
                0).readInstance(myIndice_Occurrence);
        }

        public static class NodoDatos
            extends ExchangeStructure {

            private int nInitialSimpleDefinition;

            public NodoDatos() {
                this("nodoDatos", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * Reads slot 0 and unboxes it. If readFieldValue returned null, longValue() would
             * throw NullPointerException.
             */
            public long getIdConfigCounter()
                throws InvalidRequest {
                return ( (Long) readFieldValue(simpleDefinitions[
                                               (nInitialSimpleDefinition + 0)],
                                               true)).longValue();
            }

            /**
             * Slot 1 holds optimist_lock and is unboxed the same way as slot 0.
             */
            public long getOptimistLock()
                throws InvalidRequest {
                return ( (Long) readFieldValue(simpleDefinitions[
                                               (nInitialSimpleDefinition + 1)],
                                               true)).longValue();
            }

            protected NodoDatos(String strName, boolean bRepeatable,
                                boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // This local array shadows the inherited simpleDefinitions field.
                // id_config_counter must stay first and optimist_lock second to match the getter
                // offsets.
                ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_Long("id_config_counter", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true)};
                nInitialSimpleDefinition = appendSimpleDefinitions(
                    simpleDefinitions);
            }

        }

        protected Lista(String strName, boolean bRepeatable,
                        boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = {new NodoDatos()};
            nInitialComplexDefinition = appendComplexDefinitions(
                complexDefinitions);
        }

    }

    public static class __CenopeConfigCounterDelIN__
        extends ExchangeStructure {

        private int nInitialComplexDefinition;

        public __CenopeConfigCounterDelIN__() {
            this("CenopeConfigCounterDelIN", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Reads instance 0 only, since the root registers a single Lista definition.
         */
        public Lista getLista()
            throws InvalidRequest {
            return (Lista) readFinalStructureForRead(
                nInitialComplexDefinition + 0).
                readInstance(0);
        }

        protected __CenopeConfigCounterDelIN__(String strName,
                                               boolean bRepeatable,
                                               boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = {new Lista()};
            nInitialComplexDefinition = appendComplexDefinitions(
                complexDefinitions);
        }

    }

    /**
     * The interface counterpart of __CenopeConfigCounterDelIN__.getLista.
     */
    public Lista getLista()
        throws InvalidRequest;

}
