/*
 * Describes the request that deletes one authorization record. The outer
 * __CenOpeDeinDeleteAutorizacion__ structure holds a single AutorizacionDeleteReg definition, and
 * that entry declares five typed fields that its getters read back by position. A caller gets the
 * entry from getAutorizacionDeleteReg and then reads each field. Both classes register their
 * definitions in the protected constructor. Only the public no-argument constructor installs a
 * StructureArrangerNudeImpl, so the protected constructor on its own leaves no arranger written by
 * this code.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDeinDeleteAutorizacionRequest extends Request, IValidable {

    AutorizacionDeleteReg getAutorizacionDeleteReg() throws InvalidRequest;

    class __CenOpeDeinDeleteAutorizacion__ extends ExchangeStructure {

        /**
         * Holds the value returned by appendComplexDefinitions, which serves as the base index:
         * getAutorizacionDeleteReg adds its position (0) to it to reach the definition this
         * constructor appended.
         */
        private int nInitialComplexDefinition; 

        protected __CenOpeDeinDeleteAutorizacion__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = {
                        new AutorizacionDeleteReg()              };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeDeinDeleteAutorizacion__() {
            this("CenOpeDeinDeleteAutorizacion", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public AutorizacionDeleteReg getAutorizacionDeleteReg() throws InvalidRequest {
            // Reads only instance 0 of the appended definition, so the request is treated as
            // carrying a single record.
            return (AutorizacionDeleteReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
    }

    class AutorizacionDeleteReg extends ExchangeStructure {

        /**
         * Holds the base index returned by appendSimpleDefinitions; each getter adds its fixed
         * offset, 0 to 4, to it.
         */
        private int nInitialSimpleDefinition; 

        protected AutorizacionDeleteReg(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // The getters read by position in this array, so the order here fixes each offset.
            // With a base of 0, optimist_lock is entry 4. Inserting or reordering a field means
            // shifting every later getter's offset.
            ExchangeVariable[] simpleDefinitions = {
                        new ExchangeVariable_Long("id_dein_descargo",
                            "", true),
                        new ExchangeVariable_Long("id_dein_estado",
                            "", true),
                        new ExchangeVariable_String("cod_usuario",
                            "", true),
                        new ExchangeVariable_String("cod_usu_autorizado",
                            "", true),
                        new ExchangeVariable_Long("optimist_lock",
                            "", true)              };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public AutorizacionDeleteReg() {
            this("AutorizacionDeleteReg", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public long getIdDeinDescargo() throws InvalidRequest {
            // Long getters pass true to readFieldValue and string getters pass false. The result
            // is cast to Long and unboxed, so a null read would throw NullPointerException rather
            // than InvalidRequest.
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }

        public long getIdDeinEstado() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
        }

        public String getCodUsuario() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public String getCodUsuAutorizado() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public long getOptimistLock() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
        }
    }

}
