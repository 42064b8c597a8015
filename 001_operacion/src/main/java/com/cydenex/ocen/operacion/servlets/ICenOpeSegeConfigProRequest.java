/*
 * Declares a request with four numeric values, plus a flat structure class whose getters read them
 * from four Long definitions by base index plus position. It has no nested lists and uses
 * StructureArrangerNudeImpl rather than the ...Impl2 variant.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSegeConfigProRequest extends Request, IValidable {
    long getIdComunParametros() throws InvalidRequest;
    long getCodMedidaProgramada() throws InvalidRequest;
    long getCodMedidaProducida() throws InvalidRequest;
    long getOptimistLock() throws InvalidRequest;

    static class __CenOpeSegeConfigPro__ extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected __CenOpeSegeConfigPro__(String strName, boolean bRepeatable, boolean bMandatory) {
            // This base class receives bMandatory before bRepeatable, which is the reverse of the
            // ExchangeStructure3 classes in this package. Keep that order when editing the call.
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                new ExchangeVariable_Long("id_comun_parametros", "", true),
                new ExchangeVariable_Long("cod_medida_programada", "", true),
                new ExchangeVariable_Long("cod_medida_producida", "", true),
                new ExchangeVariable_Long("optimist_lock", "", true),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenOpeSegeConfigPro__() {
            this("CenOpeSegeConfigPro", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Position 0 matches id_comun_parametros in the array above. The other getters use
         * positions 1 to 3 in declaration order.
         */
        public long getIdComunParametros() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
        }

        public long getCodMedidaProgramada() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
        }

        public long getCodMedidaProducida() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
        }

        public long getOptimistLock() throws InvalidRequest {
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
        }

    }

}
