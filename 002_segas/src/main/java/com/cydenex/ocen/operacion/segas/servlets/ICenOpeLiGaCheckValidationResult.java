/*
 * Describes the result of the check-validation operation: a root structure holding one
 * ValidationReg, which carries a single long field, numValidation. The root's constructor
 * registers a ValidationReg as its only complex child and keeps its index. setValidationReg writes
 * the caller's instance at that index and then refreshes the entry, so a caller fills in
 * numValidation and then hands the register to the root.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface ICenOpeLiGaCheckValidationResult extends Result, IValidable {

	public void setValidationReg(ValidationReg reg) throws InvalidResult;
    

    public static class          __CenOpeLiGaCheckValidation__
                                 extends ExchangeStructure {
        private int nInitialComplexDefinition;
        protected                __CenOpeLiGaCheckValidation__(String strLabel, boolean bChooseCase, boolean bCanOccur) {
            super(strLabel, bCanOccur, bChooseCase);
            // The returned start index is stored so that setValidationReg can reach the child at
            // offset 0 even if the base class already holds other definitions.
            nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] { new ValidationReg() });
        }
        public                   __CenOpeLiGaCheckValidation__() {
            this("CenOpeLiGaCheckValidation", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }
        public void              setValidationReg(ValidationReg reg) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(reg);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        
    }
    

        public static class          ValidationReg
                                     extends ExchangeStructure {

            private int nInitialField;
            protected                ValidationReg(String strLabel, boolean bChooseCase, boolean bCanOccur) {
                super(strLabel, bCanOccur, bChooseCase);
                // numValidation is the only field, so setNumValidation uses offset 0; a new field
                // must be appended after it to keep that offset valid.
                nInitialField = appendFields(new ExchangeVariable[] { new ExchangeVariable_Long("numValidation", "", true) });
            }
            public                   ValidationReg() {
                this("ValidationReg", false, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }
            
            public void              setNumValidation(long value) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 0], new Long(value));
				updateField(fields[nInitialField + 0]);
			}

        }

}
