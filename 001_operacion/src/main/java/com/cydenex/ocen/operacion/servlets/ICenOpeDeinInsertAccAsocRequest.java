/*
 * Describes a request carrying a list of associated-action entries to insert. Each entry holds
 * cod_equipo_afectado, id_accion, id_agr_acc and id_dein_descargo. The top structure holds one
 * AccAsocInsertList definition, and that list holds the AccAsocInsertReg definition whose
 * instances are the entries. Callers take the list, read getAccAsocInsertRegCount, then fetch
 * entries by index and their fields by position. Definitions are assigned straight to the
 * inherited arrays, so indexes begin at 0.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinInsertAccAsocRequest extends Request, IValidable {

    AccAsocInsertList getAccAsocInsertList() throws InvalidRequest;

    class __CenOpeDeinInsertAccAsoc__ extends ExchangeStructure {

        public __CenOpeDeinInsertAccAsoc__() {
            super("CenOpeDeinInsertAccAsoc", false, false);
            ExchangeStructure[] complexDefinitions = {
                        new AccAsocInsertList()              };
            // Direct assignment puts the list in slot 0, the slot read by getAccAsocInsertList.
            this.complexDefinitions = complexDefinitions;
        }

        public AccAsocInsertList getAccAsocInsertList() throws InvalidRequest {
            return (AccAsocInsertList) readFinalStructureForRead(0).readInstance(0);
        }
    }

    class AccAsocInsertList extends ExchangeStructure {

        public AccAsocInsertList() {
            super("AccAsocInsertList", false, false);
            ExchangeStructure[] complexDefinitions = {
                        new AccAsocInsertReg()              };
            this.complexDefinitions = complexDefinitions;
        }

        /**
         * Returns the number of entry instances. Valid indexes for getAccAsocInsertReg run from 0
         * to this count minus 1.
         */
        public int getAccAsocInsertRegCount() throws InvalidRequest {
            return readFinalStructureForRead(0).readInstanceCount();
        }

        public AccAsocInsertReg getAccAsocInsertReg(int n) throws InvalidRequest {
            return (AccAsocInsertReg) readFinalStructureForRead(0).readInstance(n);
        }

        public static class AccAsocInsertReg extends ExchangeStructure {

            public AccAsocInsertReg() {
                // Both flags are true for the entry, while the wrapper and list pass false for
                // both.
                super("AccAsocInsertReg", true, true);
                ExchangeVariable[] fields = {
                            new ExchangeVariable_String("cod_equipo_afectado",
                                "", true),
                            new ExchangeVariable_Long("id_accion",
                                "", true),
                            new ExchangeVariable_Long("id_agr_acc",
                                "", true),
                            new ExchangeVariable_Long("id_dein_descargo",
                                "", true)              };
                // Offsets in the getters follow this order: the string is at 0 and the three longs
                // are at 1, 2 and 3. Moving an element changes what the getters return.
                this.fields = fields;
            }

            public String getCodEquipoAfectado() throws InvalidRequest {
                // The only string field passes false to readFieldValue, unlike the long getters
                // below, which pass true.
                return (String) readFieldValue(fields[0], false);
            }

            public long getIdAccion() throws InvalidRequest {
                // The Long is unboxed, so a null read would throw NullPointerException rather than
                // InvalidRequest.
                return ((Long) readFieldValue(fields[1], true)).longValue();
            }

            public long getIdAgrAcc() throws InvalidRequest {
                return ((Long) readFieldValue(fields[2], true)).longValue();
            }

            public long getIdDeinDescargo() throws InvalidRequest {
                return ((Long) readFieldValue(fields[3], true)).longValue();
            }
        }
    }

}
