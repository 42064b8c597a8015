/*
 * Describes a request that carries a list of column settings. The interface exposes a row count,
 * indexed row access and a presence test, and the nested classes define how those rows are read.
 * __CenOpeSegeConfigMedidas__ registers one Row definition and reaches it through a stored base
 * index. Each Row registers six simple fields and reads them by base index plus position. Getters
 * declare InvalidRequest, and each exists method turns that exception into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeSegeConfigMedidasRequest extends Request, IValidable {
    int getRowCount() throws InvalidRequest;
    Row getRow(int i) throws InvalidRequest;
    boolean existsRow();

    static class __CenOpeSegeConfigMedidas__ extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        protected __CenOpeSegeConfigMedidas__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
                new Row()
            };
            // The returned int is kept as the base index for complex definitions. getRowCount and
            // getRow add 0 to it because Row is the first and only entry in the array above.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Names the structure CenOpeSegeConfigMedidas with both flags false. The arranger is
         * installed only after the delegated constructor has registered the Row definition.
         */
        public __CenOpeSegeConfigMedidas__() {
            this("CenOpeSegeConfigMedidas", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public int getRowCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + (0)).readInstanceCount();
        }
        public Row getRow(int i) throws InvalidRequest {
            return (Row) readFinalStructureForRead(nInitialComplexDefinition + (0)).readInstance(i);
        }
        public boolean existsRow() {
            try {
                // An empty list and a read that fails with InvalidRequest both give false, so
                // callers cannot tell these two cases apart here.
                return getRowCount() > 0;
            } catch (InvalidRequest nfe) {
                return false;
            }
        }

    }

        /**
         * Declared directly in the interface, not inside __CenOpeSegeConfigMedidas__, so this is
         * the Row type that the interface's getRow returns.
         */
        static class Row extends ExchangeStructure3 {

            private int nInitialSimpleDefinition;

            protected Row(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                    new ExchangeVariable_Long("id_columna", "", true),
                    new ExchangeVariable_Long("cod_medida", ""),
                    new ExchangeVariable_String("uog", "", true),
                    new ExchangeVariable_String("expr_calculo", ""),
                    new ExchangeVariable_Long("retraso_fecha", ""),
                    new ExchangeVariable_Long("optimist_lock", ""),
                };
                // Each getter reads simpleDefinitions at this base plus the entry's position in
                // the array above. For example, optimist_lock sits at position 5 and is read as
                // nInitialSimpleDefinition + 5. Inserting or reordering entries shifts every later
                // index, so the matching getters must be changed together.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Row() {
                // Passes bRepeatable true and bMandatory false, which matches the parent reading
                // rows by count and index.
                this("row", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public long getIdColumna() throws InvalidRequest {
                // Long fields are read with true as the second argument and String fields with
                // false. The cast unboxes the result to a primitive long.
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
            }
            /**
             * Reports only whether the getter returned without InvalidRequest and does not examine
             * the value. existsUog and existsExprCalculo differ because they also require a
             * non-null string.
             */
            public boolean existsIdColumna() {
                try {
                    getIdColumna();
                    return true;
                } catch (InvalidRequest nfe) {
                    return false;
                }
            }

            public long getCodMedida() throws InvalidRequest {
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
            }
            public boolean existsCodMedida() {
                try {
                    getCodMedida();
                    return true;
                } catch (InvalidRequest nfe) {
                    return false;
                }
            }

            public String getUog() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
            }
            public boolean existsUog() {
                try {
                    return getUog() != null;
                } catch (InvalidRequest nfe) {
                    return false;
                }
            }

            public String getExprCalculo() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
            }
            public boolean existsExprCalculo() {
                try {
                    return getExprCalculo() != null;
                } catch (InvalidRequest nfe) {
                    return false;
                }
            }

            public long getRetrasoFecha() throws InvalidRequest {
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
            }
            public boolean existsRetrasoFecha() {
                try {
                    getRetrasoFecha();
                    return true;
                } catch (InvalidRequest nfe) {
                    return false;
                }
            }

            public long getOptimistLock() throws InvalidRequest {
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
            }
            public boolean existsOptimistLock() {
                try {
                    getOptimistLock();
                    return true;
                } catch (InvalidRequest nfe) {
                    return false;
                }
            }

        }

}
