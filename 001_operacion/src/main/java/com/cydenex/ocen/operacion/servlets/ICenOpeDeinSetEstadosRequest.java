/*
 * Declares a request whose root, cen_ope_dein_set_estados, holds one estados_descargo_interno,
 * which holds repeated parametro records of two ints and a long. It is built the same way as the
 * configuration request: each level appends its definitions and keeps the start index, getters
 * read that start plus an offset, and each public constructor installs a StructureArrangerNudeImpl
 * after the protected one has built the definitions. Its Parametro is a separate class from the
 * configuration one despite the shared name. Unlike that one, its id is an int read as a
 * primitive.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeinSetEstadosRequest extends Request, IValidable {
    public EstadosDescargoInterno getEstadosDescargoInterno() throws InvalidRequest;

    public static class __CenOpeDeinSetEstados__ extends ExchangeStructure {
        /**
         * Start index from appendComplexDefinitions; start + 0 is the EstadosDescargoInterno.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeDeinSetEstados__(String strName, boolean bRepeatable, boolean bMandatory) {
            // Flags reach super in the order mandatory, repeatable, swapped from the parameter
            // list; every caller in this file passes equal flags.
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] esComplexDefinitions  = new ExchangeStructure[] {
                new EstadosDescargoInterno()
            };
            nInitialComplexDefinition  = appendComplexDefinitions(esComplexDefinitions );
        }

        public __CenOpeDeinSetEstados__() {
            this("cen_ope_dein_set_estados", false, false); //$NON-NLS-1$
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public EstadosDescargoInterno getEstadosDescargoInterno() throws InvalidRequest {
            return (EstadosDescargoInterno)(readFinalStructureForRead(nInitialComplexDefinition  + 0).readInstance(0));
        }

    } // class __CenOpeDeinSetEstados__

    public static class EstadosDescargoInterno extends ExchangeStructure {
        private int nInitialComplexDefinition;

        static public class Parametro extends ExchangeStructure {
            /**
             * Start of the three appended fields; offsets 0, 1 and 2 map to
             * id_dein_config_estados, ind_relatorio and optimist_lock.
             */
            private int nInitialField;

            protected Parametro(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] evFields = new ExchangeVariable[] {
                    new ExchangeVariable_Int("id_dein_config_estados", "", true), //$NON-NLS-1$ //$NON-NLS-2$
                    new ExchangeVariable_Int("ind_relatorio", "", true), //$NON-NLS-1$ //$NON-NLS-2$
                    new ExchangeVariable_Long("optimist_lock", "", true) //$NON-NLS-1$ //$NON-NLS-2$
                };
                nInitialField = appendFields(evFields);
            }

            public Parametro() {
                // Because of the swapped super call, this becomes super("parametro", true, true).
                this("parametro", true, true); //$NON-NLS-1$
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public int getIdDeinConfigEstados() throws InvalidRequest {
                // All three getters in this record pass true and unbox, so each value must be
                // present as a non-null Integer or Long.
                return ((Integer)readFieldValue(fields[nInitialField + 0], true)).intValue();
            }

            public int getIndRelatorio() throws InvalidRequest {
                return ((Integer)readFieldValue(fields[nInitialField + 1], true)).intValue();
            }

            public long getOptimistLock() throws InvalidRequest {
                return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
            }

        } // class Parametro

        protected EstadosDescargoInterno(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] esComplexDefinitions  = new ExchangeStructure[] {
                new Parametro()
            };
            nInitialComplexDefinition  = appendComplexDefinitions(esComplexDefinitions );
        }

        public EstadosDescargoInterno() {
            this("estados_descargo_interno", false, false); //$NON-NLS-1$
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getParametroCount() throws InvalidRequest {
            // Valid getParametro indexes run from 0 to this count minus 1.
            return readFinalStructureForRead(nInitialComplexDefinition  + 0).readInstanceCount();
        }

        public Parametro getParametro(int nInstance) throws InvalidRequest {
            // The cast to Parametro resolves to EstadosDescargoInterno.Parametro, the nested class
            // in scope, not the configuration request's class of the same name.
            return (Parametro)readFinalStructureForRead(nInitialComplexDefinition  + 0).readInstance(nInstance);
        }

    } // class EstadosDescargoInterno

} // interface ICenOpeDeinSetEstadosRequest
