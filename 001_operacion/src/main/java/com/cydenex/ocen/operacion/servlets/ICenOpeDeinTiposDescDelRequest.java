/*
 * Declares a request whose root, CenOpeDeinTiposDescDel, holds one nodoDatos carrying four long
 * values as simple definitions: id_dein_tipos_desc, optimist_lock, id_agr_acc and id_agr_tarj. A
 * reader calls getNodoDatos on the root and then each value getter; the first two come back as
 * primitives, the last two as Long objects. Both classes assign their arrays directly, so the
 * getters depend on fixed positions.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinTiposDescDelRequest extends Request, IValidable {
    public NodoDatos getNodoDatos() throws InvalidRequest;

    public static class NodoDatos extends ExchangeStructure {


        public NodoDatos() {
            super("nodoDatos", false, false); //$NON-NLS-1$
            // The first two variables pass a third argument, true, and the last two omit it. The
            // getters follow the same split: they pass true and unbox for the first two, and pass
            // false for the rest.
            ExchangeVariable[] evSimpleDefinitions = new ExchangeVariable[] {
                new ExchangeVariable_Long("id_dein_tipos_desc", "", true), //$NON-NLS-1$ //$NON-NLS-2$
                new ExchangeVariable_Long("optimist_lock", "", true), //$NON-NLS-1$ //$NON-NLS-2$
                new ExchangeVariable_Long("id_agr_acc", ""), //$NON-NLS-1$ //$NON-NLS-2$
                new ExchangeVariable_Long("id_agr_tarj", "") //$NON-NLS-1$ //$NON-NLS-2$
            };
            simpleDefinitions = evSimpleDefinitions;
        }

        public long getIdDeinTiposDesc() throws InvalidRequest {
            return ((Long)readFieldValue(simpleDefinitions[0], true)).longValue();
        }

        public long getOptimistLock() throws InvalidRequest {
            return ((Long)readFieldValue(simpleDefinitions[1], true)).longValue();
        }

        public java.lang.Long getIdAgrAcc() throws InvalidRequest {
            // A cast of null is still null, so if readFieldValue yields no value the caller
            // receives null here rather than an exception from unboxing.
            return ((Long)readFieldValue(simpleDefinitions[2], false));
        }

        public java.lang.Long getIdAgrTarj() throws InvalidRequest {
            return ((Long)readFieldValue(simpleDefinitions[3], false));
        }

    } // class NodoDatos

    public static class __CenOpeDeinTiposDescDel__ extends ExchangeStructure {


        public __CenOpeDeinTiposDescDel__() {
            super("CenOpeDeinTiposDescDel", false, false); //$NON-NLS-1$
            ExchangeStructure[] esComplexDefinitions = new ExchangeStructure[] {
                new NodoDatos()
            };
            complexDefinitions = esComplexDefinitions;
        }

        public NodoDatos getNodoDatos() throws InvalidRequest {
            // NodoDatos is the only complex definition, slot 0, and instance 0 of it is returned.
            return (NodoDatos)readFinalStructureForRead(0).readInstance(0);
        }

    } // class __CenOpeDeinTiposDescDel__

} // interface ICenOpeDeinTiposDescDelRequest
