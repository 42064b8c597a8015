/*
 * Builds the result of an optimize operation as a list of IndInst records, each holding an
 * id_ind_inst and its optimist_lock. The servlet fills each record with the two setters, then
 * appends it through addIndInst, and can drop one by position with removeIndInst. Every add,
 * remove or field write is followed by an update call on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeGestIndInstOptimizeResult extends Result, IValidable {
    public abstract void addIndInst(IndInst indInst) throws InvalidResult;

    public abstract void removeIndInst(int index) throws InvalidResult;

    public static class __CenOpeGestIndInstOptimize__ extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected __CenOpeGestIndInstOptimize__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] aComplexDefinitions = { new IndInst()};
            this.nInitialComplexDefinition = this.appendComplexDefinitions(aComplexDefinitions);
        }

        public __CenOpeGestIndInstOptimize__() {
            this("CenOpeGestIndInstOptimize", false, false);
            this.writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Appends rather than replaces, unlike the insert result's setIndInst, so calling it twice
         * yields two records.
         */
        public void addIndInst(IndInst instance) throws InvalidResult {
            this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(instance);
            this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
        }

        /**
         * n selects an existing instance by position; the update call follows just as in
         * addIndInst.
         */
        public void removeIndInst(int n) throws InvalidResult {
            this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
            this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
        }

    }

    public static class IndInst extends ExchangeStructure {
        private int nInitialSimpleDefinition;

        protected IndInst(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // id_ind_inst is offset 0 and optimist_lock is offset 1; the setters below rely on
            // this order.
            ExchangeVariable[] aSimpleDefinitions = { new ExchangeVariable_Long("id_ind_inst", "Indentificador de la indisponibilidad crada o modificada", true), new ExchangeVariable_Long("optimist_lock", "Optimist", true)};
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(aSimpleDefinitions);
        }

        /**
         * Declared repeatable and mandatory.
         */
        public IndInst() {
            this("IndInst", true, true);
            this.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setIdIndInst(long field_value) throws InvalidResult {
            // The long is boxed for writeFieldValueObj, then updateSimpleStructure runs on the
            // same definition.
            this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(field_value));
            this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
        }

        public void setOptimistLock(long field_value) throws InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], new Long(field_value));
            this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
        }

    }

}
