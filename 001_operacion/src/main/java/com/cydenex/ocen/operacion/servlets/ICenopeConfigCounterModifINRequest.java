/*
 * Describes a read-only request carrying one NodoDatos with seven values for a config counter:
 * four Longs and three Strings, each read by a typed getter. The root holds that NodoDatos as
 * instance 0 of its only complex definition. NodoDatos declares its variables in its protected
 * constructor, and each getter reads a fixed offset from the recorded start.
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

public interface ICenopeConfigCounterModifINRequest
    extends Request, IValidable {

    /**
     * A single entry rather than a list: the public constructor passes false for both flags, and
     * the root reads it directly without a Lista.
     */
    public static class NodoDatos
        extends ExchangeStructure {

        /**
         * Start offset returned by appendSimpleDefinitions. The getters add 0 to 6 to it.
         */
        private int nInitialSimpleDefinition;

        public NodoDatos() {
            this("nodoDatos", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Slot 0. The Long getters unbox with longValue(), so a null read would throw
         * NullPointerException.
         */
        public long getIdConfigCounter()
            throws InvalidRequest {
            return ( (Long) readFieldValue(simpleDefinitions[
                                           (nInitialSimpleDefinition + 0)],
                                           true)).longValue();
        }

        public long getNumMinPerMedida()
            throws InvalidRequest {
            return ( (Long) readFieldValue(simpleDefinitions[
                                           (nInitialSimpleDefinition + 1)],
                                           true)).longValue();
        }

        public String getCodInstalacion()
            throws InvalidRequest {
            return ( (String) readFieldValue(simpleDefinitions[
                                             (nInitialSimpleDefinition + 2)],
                                             false));
        }

        /**
         * num_orden sits at slot 3, between cod_instalacion and cod_parametro_pi, so offsets here
         * differ from the insert request's NodoDatos even for the same names.
         */
        public long getNumOrden()
            throws InvalidRequest {
            return ( (Long) readFieldValue(simpleDefinitions[
                                           (nInitialSimpleDefinition + 3)],
                                           true)).longValue();
        }

        public String getCodParametroPi()
            throws InvalidRequest {
            return ( (String) readFieldValue(simpleDefinitions[
                                             (nInitialSimpleDefinition + 4)],
                                             false));
        }

        /**
         * cod_unidad is at slot 5 here, while in the insert request it is at offset 1.
         */
        public String getCodUnidad()
            throws InvalidRequest {
            return ( (String) readFieldValue(simpleDefinitions[
                                             (nInitialSimpleDefinition + 5)],
                                             false));
        }

        /**
         * optimist_lock is the last slot, 6.
         */
        public long getOptimistLock()
            throws InvalidRequest {
            return ( (Long) readFieldValue(simpleDefinitions[
                                           (nInitialSimpleDefinition + 6)],
                                           true)).longValue();
        }

        protected NodoDatos(String strName, boolean bRepeatable,
                            boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // This local array shadows the inherited field. Its order defines offsets 0 to 6, so
            // adding a variable anywhere but the end shifts every later getter.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("id_config_counter", "", true),
                new ExchangeVariable_Long("num_min_per_medida", "", true),
                new ExchangeVariable_String("cod_instalacion", "", true),
                new ExchangeVariable_Long("num_orden", "", true),
                new ExchangeVariable_String("cod_parametro_pi", "", true),
                new ExchangeVariable_String("cod_unidad", "", true),
                new ExchangeVariable_Long("optimist_lock", "", true)};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

    }

    public static class __CenopeConfigCounterModifIN__
        extends ExchangeStructure {

        private int nInitialComplexDefinition;

        public __CenopeConfigCounterModifIN__() {
            this("CenopeConfigCounterModifIN", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Reads instance 0 of the single complex definition and casts it to NodoDatos, the only
         * type registered there.
         */
        public NodoDatos getNodoDatos()
            throws InvalidRequest {
            return (NodoDatos) readFinalStructureForRead(
                nInitialComplexDefinition + 0).
                readInstance(0);
        }

        protected __CenopeConfigCounterModifIN__(String strName,
            boolean bRepeatable,
            boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = {new NodoDatos()};
            nInitialComplexDefinition = appendComplexDefinitions(
                complexDefinitions);
        }

    }

    /**
     * The interface counterpart of __CenopeConfigCounterModifIN__.getNodoDatos.
     */
    public NodoDatos getNodoDatos()
        throws InvalidRequest;

}
