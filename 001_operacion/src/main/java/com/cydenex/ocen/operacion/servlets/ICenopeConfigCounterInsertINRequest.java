/*
 * Describes a read-only request holding a repeatable list of entries. Each entry has
 * num_min_per_medida as a Long and cod_unidad, cod_instalacion and cod_parametro_pi as Strings.
 * The root holds one Lista, read as instance 0, and Lista counts and fetches NodoDatos entries by
 * position. NodoDatos registers its variables with appendFields in its protected constructor, and
 * each getter reads a fixed offset from the recorded start.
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

public interface ICenopeConfigCounterInsertINRequest
    extends Request, IValidable {

    public static class Lista
        extends ExchangeStructure {

        private int nInitialComplexDefinition;

        public Lista() {
            this("lista", true, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Returns the number of NodoDatos entries. Callers bound their index for getNodoDatos by
         * this count.
         */
        public int getNodoDatosCount()
            throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).
                readInstanceCount();
        }

        /**
         * Casts the instance at the given position. The single complex definition at offset 0 is a
         * NodoDatos.
         */
        public NodoDatos getNodoDatos(int myIndice_Occurrence)
            throws InvalidRequest {
            return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition +
                0).readInstance(myIndice_Occurrence);
        }

        public static class NodoDatos
            extends ExchangeStructure {

            /**
             * Offset returned by appendFields. Unlike the other structures in this document, this
             * one registers its variables as fields rather than simple definitions, and its
             * getters read the inherited fields array.
             */
            private int nInitialField;

            public NodoDatos() {
                this("nodoDatos", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * The Long getter passes true to readFieldValue and unboxes with longValue(), so a
             * null read would throw NullPointerException.
             */
            public long getNumMinPerMedida()
                throws InvalidRequest {
                return ( (Long) readFieldValue(fields[
                                               (nInitialField + 0)],
                                               true)).longValue();
            }

            /**
             * The String getters pass false and return the object as read, without conversion.
             * They read offsets 1 to 3: cod_unidad, cod_instalacion, cod_parametro_pi.
             */
            public String getCodUnidad()
                throws InvalidRequest {
                return ( (String) readFieldValue(fields[
                                                 (nInitialField + 1)],
                                                 false));
            }

            public String getCodInstalacion()
                throws InvalidRequest {
                return ( (String) readFieldValue(fields[
                                                 (nInitialField + 2)],
                                                 false));
            }

            public String getCodParametroPi()
                throws InvalidRequest {
                return ( (String) readFieldValue(fields[
                                                 (nInitialField + 3)],
                                                 false));
            }

            protected NodoDatos(String strName, boolean bRepeatable,
                                boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // This local array shadows the inherited fields member. Entry order fixes the
                // getter offsets, from num_min_per_medida at 0 to cod_parametro_pi at 3.
                ExchangeVariable[] fields = {
                    new ExchangeVariable_Long("num_min_per_medida", "", true),
                    new ExchangeVariable_String("cod_unidad", "", true),
                    new ExchangeVariable_String("cod_instalacion", "", true),
                    new ExchangeVariable_String("cod_parametro_pi", "", true)};
                nInitialField = appendFields(fields);
            }

        }

        protected Lista(String strName, boolean bRepeatable,
                        boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // A new NodoDatos becomes the list's only complex definition, which is why
            // getNodoDatos reads offset + 0.
            ExchangeStructure[] complexDefinitions = {new NodoDatos()};
            nInitialComplexDefinition = appendComplexDefinitions(
                complexDefinitions);
        }

    }

    public static class __CenopeConfigCounterInsertIN__
        extends ExchangeStructure {

        private int nInitialComplexDefinition;

        public __CenopeConfigCounterInsertIN__() {
            this("CenopeConfigCounterInsertIN", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * The root registers one Lista, so only instance 0 is read.
         */
        public Lista getLista()
            throws InvalidRequest {
            return (Lista) readFinalStructureForRead(
                nInitialComplexDefinition + 0).
                readInstance(0);
        }

        protected __CenopeConfigCounterInsertIN__(String strName,
            boolean bRepeatable,
            boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = {new Lista()};
            nInitialComplexDefinition = appendComplexDefinitions(
                complexDefinitions);
        }

    }

    /**
     * The interface counterpart of __CenopeConfigCounterInsertIN__.getLista.
     */
    public Lista getLista()
        throws InvalidRequest;

}
