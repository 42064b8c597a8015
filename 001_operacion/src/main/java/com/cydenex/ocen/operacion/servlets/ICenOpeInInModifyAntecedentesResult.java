/*
 * Builds the result of the background-text change: a single modified flag. The caller creates a
 * Modified, sets its boolean with setValue, then places it in the root with setModified. Both
 * write steps are followed by an update call on the same definition or field.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * The contract has only a setter for the one child. It offers no list operations.
 */
public interface ICenOpeInInModifyAntecedentesResult extends Result, IValidable {

    void setModified(Modified modified) throws InvalidResult;

    /**
     * Root structure. Modified is its only complex child, at offset 0.
     */
    static class __CenOpeInInModifyAntecedentes__ extends ExchangeStructure {

        private int nInitialComplexDefinition;
        
        protected __CenOpeInInModifyAntecedentes__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] cmlxDefinitions = {
                    new Modified(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(cmlxDefinitions);
        }
        
        public __CenOpeInInModifyAntecedentes__() {
            this("cen_ope_in_in_modify_antecedentes", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setModified(Modified modified) throws InvalidResult {
            // Writes the given structure as the only instance, then calls updateComplexStructure
            // on the same definition. The result therefore holds one Modified rather than a list.
            complexDefinitions[nInitialComplexDefinition + 0].writeOnlyInstance(modified);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }
    /**
     * Single output structure with one Boolean field, value, at offset 0.
     */
    static class Modified extends ExchangeStructure {

        private int nInitialField;
        
        protected Modified(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            ExchangeVariable[] outs = {
                    new ExchangeVariable_Boolean("value", "", true),
            };
            nInitialField = appendFields(outs);
        }
        
        public Modified() {
            this("modified", false, false);

            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setValue(boolean value) throws InvalidResult {
            // Boxes the boolean, writes it, then calls updateField on the same field. Keep both
            // calls together when changing this setter.
            writeFieldValueObj((fields[nInitialField + 0]), new Boolean(value));
            updateField(fields[nInitialField + 0]);
        }

    }

}
