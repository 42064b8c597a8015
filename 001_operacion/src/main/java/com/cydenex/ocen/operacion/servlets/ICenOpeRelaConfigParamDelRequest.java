/*
 * Models a delete request for a parameter relation: a root structure with one nodoDatos child
 * carrying id_rela_config_param and optimist_lock. Both levels assign their definition arrays
 * straight to inherited fields, with no ordinal bookkeeping, and read them by fixed indexes.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeRelaConfigParamDelRequest extends Request, IValidable {
    // Acceder al elemento "nodoDatos"
    public NodoDatos getNodoDatos() throws InvalidRequest;

    public class __CenOpeRelaConfigParamDel__ extends ExchangeStructure {
		public __CenOpeRelaConfigParamDel__() {
            super("CenOpeRelaConfigParamDel", false, false);
            // DEFINICION DE ESTRUCTURAS COMPLEJAS
            final ExchangeStructure[] complexDefinitions = { new NodoDatos() };
            // Replacing complexDefinitions means index 0 in getNodoDatos is this NodoDatos
            // template.
            this.complexDefinitions = complexDefinitions;
        }

        // Obtener el NodoDatos
        public NodoDatos getNodoDatos() throws InvalidRequest {
            // Only instance 0 is read, so this getter returns a single nodoDatos per request.
            ExchangeStructure _instance_complexDefinitions_0 = readFinalStructureForRead(0);
            return (NodoDatos) _instance_complexDefinitions_0
                    .readInstance(0);
        }

    }

    public class NodoDatos extends ExchangeStructure {
		public NodoDatos() {
            super("nodoDatos", false, false);

            // DEFINICION DE ESTRUCTURAS SIMPLES
            final ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_Long("id_rela_config_param", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true) };
            // Getters read index 0 for id_rela_config_param and 1 for optimist_lock; reordering
            // this array swaps the two values.
            this.simpleDefinitions = simpleDefinitions;
        }

        public long getIdRelaConfigParam() throws InvalidRequest {
            return ((Long) this.readFieldValue(simpleDefinitions[0], true))
                    .longValue();

        }

        public long getOptimistLock() throws InvalidRequest {
            return ((Long) this.readFieldValue(simpleDefinitions[1], true))
                    .longValue();

        }

    }

}
