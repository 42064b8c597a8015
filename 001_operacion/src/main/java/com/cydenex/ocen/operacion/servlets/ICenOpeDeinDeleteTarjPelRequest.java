/*
 * Describes a request carrying a list of TarjPel deletion entries, each holding two ids and an
 * optimist_lock value. The top structure holds one TarjPelDeleteList definition, and that list
 * holds one TarjPelDeleteReg definition whose instances are the entries. Callers fetch the list,
 * ask getTarjPelDeleteRegCount how many entries there are, then read each entry by index and its
 * fields by position. Definitions are assigned straight to the inherited arrays, so every index
 * starts at 0.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinDeleteTarjPelRequest extends Request, IValidable {

    TarjPelDeleteList getTarjPelDeleteList() throws InvalidRequest;

    class __CenOpeDeinDeleteTarjPel__ extends ExchangeStructure {

        public __CenOpeDeinDeleteTarjPel__() {
            super("CenOpeDeinDeleteTarjPel", false, false);
            ExchangeStructure[] complexDefinitions = {
                        new TarjPelDeleteList()              };
            // Assigned directly rather than appended, so the list sits in slot 0, which is the
            // slot getTarjPelDeleteList reads.
            this.complexDefinitions = complexDefinitions;
        }

        public TarjPelDeleteList getTarjPelDeleteList() throws InvalidRequest {
            return (TarjPelDeleteList) readFinalStructureForRead(0).readInstance(0);
        }
    }

    class TarjPelDeleteList extends ExchangeStructure {

        public TarjPelDeleteList() {
            super("TarjPelDeleteList", false, false);
            ExchangeStructure[] complexDefinitions = {
                        new TarjPelDeleteReg()              };
            this.complexDefinitions = complexDefinitions;
        }

        /**
         * Counts the instances read for the entry definition. Valid indexes for
         * getTarjPelDeleteReg run from 0 to this count minus 1; for example, 3 entries give
         * indexes 0, 1 and 2.
         */
        public int getTarjPelDeleteRegCount() throws InvalidRequest {
            return readFinalStructureForRead(0).readInstanceCount();
        }

        public TarjPelDeleteReg getTarjPelDeleteReg(int n) throws InvalidRequest {
            return (TarjPelDeleteReg) readFinalStructureForRead(0).readInstance(n);
        }

        public static class TarjPelDeleteReg extends ExchangeStructure {

            public TarjPelDeleteReg() {
                // Both flags are true for the entry, while the wrapper and list pass false for
                // both.
                super("TarjPelDeleteReg", true, true);
                ExchangeVariable[] fields = {
                            new ExchangeVariable_Long("id_agr_tarj",
                                "", true),
                            new ExchangeVariable_Long("id_dein_agr_tarj",
                                "", true),
                            new ExchangeVariable_Long("optimist_lock",
                                "", true)              };
                // The getters index this array directly: fields[0] is id_agr_tarj and fields[2] is
                // optimist_lock, so reordering it changes what each getter returns.
                this.fields = fields;
            }

            public long getIdAgrTarj() throws InvalidRequest {
                // Passes true to readFieldValue and unboxes the Long, so a null read would throw
                // NullPointerException.
                return ((Long) readFieldValue(fields[0], true)).longValue();
            }

            public long getIdDeinAgrTarj() throws InvalidRequest {
                return ((Long) readFieldValue(fields[1], true)).longValue();
            }

            public long getOptimistLock() throws InvalidRequest {
                return ((Long) readFieldValue(fields[2], true)).longValue();
            }
        }
    }

}
