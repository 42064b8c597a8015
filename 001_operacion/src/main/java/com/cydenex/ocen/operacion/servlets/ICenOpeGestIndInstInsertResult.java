/*
 * Declares the result of an insert and lets the servlet fill it. The caller builds an IndInst,
 * sets its id_ind_inst, cod_ind_inst and optimist_lock values, then hands it to setIndInst on the
 * outer structure. Each setter writes its value and then calls the matching update method on the
 * same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeGestIndInstInsertResult extends Result, IValidable {
    public abstract void setIndInst(IndInst indInst) throws InvalidResult;

    public static class __CenOpeGestIndInstInsert__ extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected __CenOpeGestIndInstInsert__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // The qualified name resolves to this interface's write-side IndInst, not to the
            // request interface's class of the same simple name in this package.
            ExchangeStructure[] aComplexDefinitions = { new com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstInsertResult.IndInst()};
            this.nInitialComplexDefinition = this.appendComplexDefinitions(aComplexDefinitions);
        }

        public __CenOpeGestIndInstInsert__() {
            this("CenOpeGestIndInstInsert", false, false);
            this.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setIndInst(IndInst instance) throws InvalidResult {
            // writeOnlyInstance stores the given record as the single instance, and
            // updateComplexStructure then runs on the same definition slot.
            this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(instance);
            this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
        }

    }

    public static class IndInst extends ExchangeStructure {
        private int nInitialSimpleDefinition;

        protected IndInst(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] aSimpleDefinitions = { new ExchangeVariable_Long("id_ind_inst", "Indentificador de la indisponibilidad", true), new ExchangeVariable_String("cod_ind_inst", "Codigo de la indisponibilidad", true), new ExchangeVariable_Long("optimist_lock", "Optimist", true)};
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(aSimpleDefinitions);
        }

        public IndInst() {
            this("IndInst", false, false);
            this.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setIdIndInst(long field_value) throws InvalidResult {
            // The primitive is boxed because writeFieldValueObj takes an object; each setter pairs
            // the write with updateSimpleStructure on the same definition.
            this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(field_value));
            this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
        }

        public void setCodIndInst(java.lang.String field_value) throws InvalidResult {
            // Offset 1 is cod_ind_inst, the only String field of the three, so it is written
            // without boxing.
            this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], field_value);
            this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
        }

        public void setOptimistLock(long field_value) throws InvalidResult {
            // optimist_lock is offset 2, after id_ind_inst and cod_ind_inst.
            this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], new Long(field_value));
            this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
        }

    }

}
