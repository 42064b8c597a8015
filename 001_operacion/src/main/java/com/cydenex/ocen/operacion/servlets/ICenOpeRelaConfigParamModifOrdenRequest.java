/*
 * Models a request to reorder parameter relations: the root holds one nodoDatos, which holds a
 * list of param entries, each giving id_rela_config_param, num_orden and optimist_lock. Definition
 * arrays are assigned directly and read by fixed index, and callers loop getParam(i) for i below
 * getParamCount().
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeRelaConfigParamModifOrdenRequest extends Request, IValidable {
    // Acceder al elemento "nodoDatos"
    public NodoDatos getNodoDatos() throws InvalidRequest;

    public class __CenOpeRelaConfigParamModifOrden__ extends ExchangeStructure {
		public __CenOpeRelaConfigParamModifOrden__() {
            super("CenOpeRelaConfigParamModifOrden", false, false);
            // DEFINICION DE ESTRUCTURAS COMPLEJAS
            final ExchangeStructure[] complexDefinitions = { new NodoDatos() };
            this.complexDefinitions = complexDefinitions;
        }

        // Obtener el NodoDatos
        public NodoDatos getNodoDatos() throws InvalidRequest {
            // Only instance 0 of nodoDatos is read.
            ExchangeStructure _instance_complexDefinitions_0 = readFinalStructureForRead(0);
            return (NodoDatos) _instance_complexDefinitions_0
                    .readInstance(0);
        }

    }

    public class NodoDatos extends ExchangeStructure {
		public NodoDatos() {
            super("nodoDatos", false, false);

            // DEFINICION DE ESTRUCTURAS COMPLEJAS
            final ExchangeStructure[] complexDefinitions = { new Param() };
            // The Param template at index 0 is what both getParamCount and getParam read.
            this.complexDefinitions = complexDefinitions;
        }

        public int getParamCount() throws InvalidRequest {
            return readFinalStructureForRead(0)
                    .readInstanceCount();
        }

        public Param getParam(int np) throws InvalidRequest {
            // The index goes straight to readInstance; with a count of 3, the valid indexes are 0
            // to 2.
            return (Param) readFinalStructureForRead(0)
                    .readInstance(np);
        }


        public static class Param extends ExchangeStructure {
            public Param() {
                // Passes true for both flags, where nodoDatos above passes false for both.
                super("param", true, true);

                // DEFINICION DE ESTRUCTURAS SIMPLES
                final ExchangeVariable[] fields = {
                        new ExchangeVariable_Long("id_rela_config_param", "", true),
                        new ExchangeVariable_Long("num_orden", "", true),
                        new ExchangeVariable_Long("optimist_lock", "", true) };
                // Getter indexes follow this order: 0 id_rela_config_param, 1 num_orden, 2
                // optimist_lock.
                this.fields = fields;
            }

            public long getIdRelaConfigParam() throws InvalidRequest {
                // Each getter passes true and unboxes the cast Long into a primitive long.
                return (Long) this.readFieldValue(fields[0], true);

            }

            public long getNumOrden() throws InvalidRequest {
                return (Long) this.readFieldValue(fields[1], true);

            }

            public long getOptimistLock() throws InvalidRequest {
                return (Long) this.readFieldValue(fields[2], true);

            }

        }

    }

}
