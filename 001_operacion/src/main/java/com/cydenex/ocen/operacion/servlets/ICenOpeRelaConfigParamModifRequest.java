/*
 * Models a modification request for one parameter relation: a root with a single nodoDatos
 * carrying seven variables, four Longs and three Strings. Definitions are assigned directly and
 * each getter reads a fixed index, so the array order decides which value each getter sees. Longs
 * are read with flag true and unboxed through longValue, Strings with flag false and returned as
 * objects.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeRelaConfigParamModifRequest extends Request, IValidable {
    // Acceder al elemento "nodoDatos"
    public NodoDatos getNodoDatos() throws InvalidRequest;

    public class __CenOpeRelaConfigParamModif__ extends ExchangeStructure {
		public __CenOpeRelaConfigParamModif__() {
            super("CenOpeRelaConfigParamModif", false, false);
            // DEFINICION DE ESTRUCTURAS COMPLEJAS
            final ExchangeStructure[] complexDefinitions = { new NodoDatos() };
            this.complexDefinitions = complexDefinitions;
        }

        // Obtener el NodoDatos
        public NodoDatos getNodoDatos() throws InvalidRequest {
            // Only instance 0 is read, so this getter returns a single nodoDatos.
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
                    new ExchangeVariable_Long("num_min_per_medida", "", true),
                    new ExchangeVariable_String("cod_instalacion", "", true),
                    new ExchangeVariable_Long("num_orden", "", true),
                    new ExchangeVariable_String("cod_parametro_pi", "", true),
                    new ExchangeVariable_String("cod_unidad", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true) };
            // Index map: 0 id_rela_config_param, 1 num_min_per_medida, 2 cod_instalacion, 3
            // num_orden, 4 cod_parametro_pi, 5 cod_unidad, 6 optimist_lock; Strings and Longs are
            // interleaved, so inserting one definition shifts the index of every later getter.
            this.simpleDefinitions = simpleDefinitions;
        }

        public long getIdRelaConfigParam() throws InvalidRequest {
            return ((Long) this.readFieldValue(simpleDefinitions[0], true))
                    .longValue();

        }

        public long getNumMinPerMedida() throws InvalidRequest {
            return ((Long) this.readFieldValue(simpleDefinitions[1], true))
                    .longValue();

        }

        public String getCodInstalacion() throws InvalidRequest {
            return (String) this.readFieldValue(simpleDefinitions[2], false);
        }

        /**
         * Reads index 3, which sits between the cod_instalacion and cod_parametro_pi strings in
         * the array.
         */
        public long getNumOrden() throws InvalidRequest {
            return ((Long) this.readFieldValue(simpleDefinitions[3], true))
                    .longValue();

        }

        public String getCodParametroPi() throws InvalidRequest {
            return (String) this.readFieldValue(simpleDefinitions[4], false);

        }

        public String getCodUnidad() throws InvalidRequest {
            return (String) this.readFieldValue(simpleDefinitions[5], false);

        }

        public long getOptimistLock() throws InvalidRequest {
            return ((Long) this.readFieldValue(simpleDefinitions[6], true))
                    .longValue();

        }

    }

}
