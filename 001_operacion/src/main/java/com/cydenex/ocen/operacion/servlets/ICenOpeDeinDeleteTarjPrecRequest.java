/*
 * Describes a request carrying a list of TarjPrec deletion entries, each holding id_dein_descargo,
 * id_dein_tarj_prec and an optimist_lock value. The top structure holds one TarjPrecDeleteList
 * definition, and that list holds one TarjPrecDeleteReg definition whose instances are the
 * entries. A caller takes the list, reads getTarjPrecDeleteRegCount, then reads each entry with
 * getTarjPrecDeleteReg(n) and its fields by position. Definitions are assigned directly to the
 * inherited arrays, so all indexes start at 0.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinDeleteTarjPrecRequest extends Request, IValidable {

    TarjPrecDeleteList getTarjPrecDeleteList() throws InvalidRequest;

    class __CenOpeDeinDeleteTarjPrec__ extends ExchangeStructure {

        public __CenOpeDeinDeleteTarjPrec__() {
            super("CenOpeDeinDeleteTarjPrec", false, false);
            ExchangeStructure[] complexDefinitions = {
                        new TarjPrecDeleteList()              };
            // Direct assignment places the list in slot 0, the slot that getTarjPrecDeleteList
            // reads.
            this.complexDefinitions = complexDefinitions;
        }

        public TarjPrecDeleteList getTarjPrecDeleteList() throws InvalidRequest {
            return (TarjPrecDeleteList) readFinalStructureForRead(0).readInstance(0);
        }
    }

    class TarjPrecDeleteList extends ExchangeStructure {

        public TarjPrecDeleteList() {
            super("TarjPrecDeleteList", false, false);
            ExchangeStructure[] complexDefinitions = {
                        new TarjPrecDeleteReg()              };
            this.complexDefinitions = complexDefinitions;
        }

        /**
         * Number of entry instances read. Loop n from 0 to count minus 1 when calling
         * getTarjPrecDeleteReg; a count of 0 means no entries to read.
         */
        public int getTarjPrecDeleteRegCount() throws InvalidRequest {
            return readFinalStructureForRead(0).readInstanceCount();
        }

        public TarjPrecDeleteReg getTarjPrecDeleteReg(int n) throws InvalidRequest {
            return (TarjPrecDeleteReg) readFinalStructureForRead(0).readInstance(n);
        }

        public static class TarjPrecDeleteReg extends ExchangeStructure {

            public TarjPrecDeleteReg() {
                // Both flags are true for the entry, whereas the wrapper and list pass false for
                // both.
                super("TarjPrecDeleteReg", true, true);
                ExchangeVariable[] fields = {
                            new ExchangeVariable_Long("id_dein_descargo",
                                "", true),
                            new ExchangeVariable_Long("id_dein_tarj_prec",
                                "", true),
                            new ExchangeVariable_Long("optimist_lock",
                                "", true)              };
                // Getter offsets follow this order: fields[0] is id_dein_descargo, fields[1] is
                // id_dein_tarj_prec and fields[2] is optimist_lock.
                this.fields = fields;
            }

            public long getIdDeinDescargo() throws InvalidRequest {
                // Passes true to readFieldValue and unboxes the Long, so a null read would throw
                // NullPointerException.
                return ((Long) readFieldValue(fields[0], true)).longValue();
            }

            public long getIdDeinTarjPrec() throws InvalidRequest {
                return ((Long) readFieldValue(fields[1], true)).longValue();
            }

            public long getOptimistLock() throws InvalidRequest {
                return ((Long) readFieldValue(fields[2], true)).longValue();
            }
        }
    }

}
