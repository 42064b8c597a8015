/*
 * Describes a daily energy query request. The top-level structure registers a single Global child
 * and returns instance 0 of it. Global holds two dates and two origin codes as simple values, plus
 * a nested RefNode. RefNode has one multi-valued id field, read by count and index. Every
 * structure here extends ExchangeStructure and installs StructureArrangerNudeImpl, and none of the
 * dates pass through any timezone conversion.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeSehoConsultaDiariaEnergiaRequest extends Request, IValidable {
    Global getGlobal() throws InvalidRequest;

    static class __CenOpeSehoConsultaDiariaEnergia__ extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected __CenOpeSehoConsultaDiariaEnergia__(String strName, boolean bRepeatable, boolean bMandatory) {
            // This base class receives bMandatory before bRepeatable, which is the reverse of the
            // ExchangeStructure3 classes. Keep that order when changing the call.
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                new Global()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeSehoConsultaDiariaEnergia__() {
            // Names the top-level structure cenOpe_seho_consulta_diaria_energia with both flags
            // false, then installs the arranger.
            this("cenOpe_seho_consulta_diaria_energia", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public Global getGlobal() throws InvalidRequest {
            return (Global) readFinalStructureForRead(nInitialComplexDefinition + (0)).readInstance(0);
        }

    }

    /**
     * Declared in the interface itself, not inside __CenOpeSehoConsultaDiariaEnergia__.
     */
    static class Global extends ExchangeStructure {

        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                new ExchangeVariable_Date("initialDate", "Initial Date", true),
                new ExchangeVariable_Date("endDate", "Final Date", true),
                new ExchangeVariable_String("codOrigenEnergiaProgramada", "", true),
                new ExchangeVariable_String("codOrigenEnergiaProducida", "", true),
            };
            // Simple definitions are registered before complex ones, and each append gets its own
            // base index. The date and code getters use the simple base, and getRefNode uses the
            // complex base.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                new RefNode()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Global() {
            this("Global", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public RefNode getRefNode() throws InvalidRequest {
            return (RefNode) readFinalStructureForRead(nInitialComplexDefinition + (0)).readInstance(0);
        }

        /**
         * The date is returned exactly as read, with no session-based conversion, unlike the
         * SegeModif dates.
         */
        public Date getInitialDate() throws InvalidRequest {
            return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public Date getEndDate() throws InvalidRequest {
            return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public String getCodOrigenEnergiaProgramada() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public String getCodOrigenEnergiaProducida() throws InvalidRequest {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        /**
         * Holds one variable that can carry several values. The getters below address the variable
         * at offset 0 and the values inside it by index.
         */
        public static class RefNode extends ExchangeStructure {

            private int nInitialSimpleDefinition;

            protected RefNode(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                    new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Normaly a group", true),
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public RefNode() {
                this("refNode", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * Counts the values of the single variable, not the number of variables.
             */
            public int getIdSecuencialElementosCount() throws InvalidRequest {
                return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
            }

            /**
             * Returns a boxed Long without unboxing, so a null element reaches the caller as null.
             */
            public Long getIdSecuencialElementos(int i) throws InvalidRequest {
                return (Long) simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(i);
            }

        }

    }

}
