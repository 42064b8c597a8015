/*
 * Defines the input structure of CenOpeInGeConfigDeleteRelMotivoTipogr: one RelMotivoTipogrList
 * containing repeated RelMotivoTipogrReg rows, each carrying id_inge_rel_motivo_tipogr and
 * optimist_lock. Unlike the other request types shown, each constructor assigns its definition
 * array outright instead of appending to it. As a result every getter reads at fixed index 0 or 1,
 * and no arranger is written here.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

/**
 * Representa la estructura de entrada de la operación CenOpeInGeConfigDeleteRelMotivoTipogr
 */
public interface ICenOpeInGeConfigDeleteRelMotivoTipogrRequest extends Request, IValidable {

    public RelMotivoTipogrList getRelMotivoTipogrList() throws InvalidRequest;

    static public class __CenOpeInGeConfigDeleteRelMotivoTipogr__ extends ExchangeStructure {

        public __CenOpeInGeConfigDeleteRelMotivoTipogr__()
        {
            super("CenOpeInGeConfigDeleteRelMotivoTipogr", false, false);
            ExchangeStructure ecs[] = {new RelMotivoTipogrList()};
            // Assigning the array replaces whatever complexDefinitions held after the super
            // constructor, which is why the getter reads slot 0 rather than a returned base index.
            complexDefinitions = ecs;
        }

        public RelMotivoTipogrList getRelMotivoTipogrList() throws InvalidRequest {
            return (RelMotivoTipogrList)readFinalStructureForRead(0).readInstance(0);
        }

    }

    static public class RelMotivoTipogrList extends ExchangeStructure {

        public RelMotivoTipogrList()
        {
            super("RelMotivoTipogrList", false, false);
            ExchangeStructure ecs[] = {new RelMotivoTipogrReg()};
            complexDefinitions = ecs;
        }

        public int getRelMotivoTipogrRegCount() throws InvalidRequest {
            return readFinalStructureForRead(0).readInstanceCount();
        }

        public RelMotivoTipogrReg getRelMotivoTipogrReg(int idx) throws InvalidRequest {
            // idx ranges from 0 to getRelMotivoTipogrRegCount() minus 1; with two rows these are 0
            // and 1.
            return (RelMotivoTipogrReg)readFinalStructureForRead(0).readInstance(idx);
        }

        static public class RelMotivoTipogrReg extends ExchangeStructure {

            public RelMotivoTipogrReg()
            {
                super("RelMotivoTipogrReg", true, true);
                ExchangeVariable efs[] = {new ExchangeVariable_Long("id_inge_rel_motivo_tipogr", "", true),
                                          new ExchangeVariable_Long("optimist_lock", "", true)};
                fields = efs;
            }

            public long getIdIngeRelMotivoTipogr() throws InvalidRequest {
                // Both getters unbox the Long and return primitives; following the efs order, the
                // id is at index 0 and the lock value at index 1.
                return ((Long)readFieldValue(fields[0], true)).longValue();
            }

            public long getOptimistLock() throws InvalidRequest {
                return ((Long)readFieldValue(fields[1], true)).longValue();
            }
        }
    }
}
