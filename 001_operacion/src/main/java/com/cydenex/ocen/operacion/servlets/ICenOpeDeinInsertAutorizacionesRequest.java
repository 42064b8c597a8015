/*
 * Describes a request carrying a list of authorization entries to insert. Each entry holds two
 * user codes, id_dein_descargo, id_dein_estado and a password string. The top structure holds one
 * AutorizacionesInsertList definition, whose single AutorizacionesInsertReg definition yields the
 * entries. A caller takes the list, reads getAutorizacionesInsertRegCount, then reads each entry
 * by index and each field by position. Definitions are assigned directly to the inherited arrays,
 * so indexes start at 0.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinInsertAutorizacionesRequest extends Request, IValidable {

    AutorizacionesInsertList getAutorizacionesInsertList() throws InvalidRequest;

    class __CenOpeDeinInsertAutorizaciones__ extends ExchangeStructure {

        public __CenOpeDeinInsertAutorizaciones__() {
            super("CenOpeDeinInsertAutorizaciones", false, false);
            ExchangeStructure[] complexDefinitions = {
                        new AutorizacionesInsertList()              };
            // Direct assignment puts the list in slot 0, which getAutorizacionesInsertList reads.
            this.complexDefinitions = complexDefinitions;
        }

        public AutorizacionesInsertList getAutorizacionesInsertList() throws InvalidRequest {
            return (AutorizacionesInsertList) readFinalStructureForRead(0).readInstance(0);
        }
    }

    class AutorizacionesInsertList extends ExchangeStructure {

        public AutorizacionesInsertList() {
            super("AutorizacionesInsertList", false, false);
            ExchangeStructure[] complexDefinitions = {
                        new AutorizacionesInsertReg()              };
            this.complexDefinitions = complexDefinitions;
        }

        /**
         * Returns the number of entry instances. Indexes for getAutorizacionesInsertReg run from 0
         * to this count minus 1; for example, 2 entries give 0 and 1.
         */
        public int getAutorizacionesInsertRegCount() throws InvalidRequest {
            return readFinalStructureForRead(0).readInstanceCount();
        }

        public AutorizacionesInsertReg getAutorizacionesInsertReg(int n) throws InvalidRequest {
            return (AutorizacionesInsertReg) readFinalStructureForRead(0).readInstance(n);
        }

        public static class AutorizacionesInsertReg extends ExchangeStructure {

            public AutorizacionesInsertReg() {
                // Both flags are true for the entry, while the wrapper and list pass false for
                // both.
                super("AutorizacionesInsertReg", true, true);
                ExchangeVariable[] fields = {
                            new ExchangeVariable_String("cod_usu_autorizado",
                                "", true),
                            new ExchangeVariable_String("cod_usuario",
                                "", true),
                            new ExchangeVariable_Long("id_dein_descargo",
                                "", true),
                            new ExchangeVariable_Long("id_dein_estado",
                                "", true),
                            new ExchangeVariable_String("password",
                                "", true)              };
                // Field positions differ from AutorizacionDeleteReg in the delete request:
                // cod_usu_autorizado is at 0 here but at offset 3 there, so offsets cannot be
                // copied between the two.
                this.fields = fields;
            }

            public String getCodUsuAutorizado() throws InvalidRequest {
                // String getters at positions 0, 1 and 4 pass false to readFieldValue, while the
                // long getters at 2 and 3 pass true.
                return (String) readFieldValue(fields[0], false);
            }

            public String getCodUsuario() throws InvalidRequest {
                return (String) readFieldValue(fields[1], false);
            }

            public long getIdDeinDescargo() throws InvalidRequest {
                // Unboxes the Long, so a null read would throw NullPointerException.
                return ((Long) readFieldValue(fields[2], true)).longValue();
            }

            public long getIdDeinEstado() throws InvalidRequest {
                return ((Long) readFieldValue(fields[3], true)).longValue();
            }

            public String getPassword() throws InvalidRequest {
                return (String) readFieldValue(fields[4], false);
            }
        }
    }

}
