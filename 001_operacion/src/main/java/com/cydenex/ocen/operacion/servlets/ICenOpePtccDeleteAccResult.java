/*
 * Describes the result of deleting acc_aislam entries as an exchange structure. The top-level
 * structure holds one repeatable AccAislam child, and each child carries a single long field,
 * id_acc_aislam. A caller fills an AccAislam with setIdAccAislam, then appends it with
 * addAccAislam, or drops an entry by position with removeAccAislam.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccDeleteAccResult extends Result, IValidable {

    public void addAccAislam(AccAislam param) throws InvalidResult;

    public void removeAccAislam(int pos) throws InvalidResult;

    static class __CenOpePtccDeleteAcc__ extends ExchangeStructure {

        protected __CenOpePtccDeleteAcc__(String name, boolean cyclic,
                boolean mandatory) {
            // The no-arg constructor passes two false flags, so the order in which mandatory and
            // cyclic reach super has no effect for it.
            super(name, mandatory, cyclic);

            ExchangeStructure[] complexDefs = { new AccAislam() };
            // The returned value serves as the base index into complexDefinitions, and the single
            // AccAislam definition sits at offset 0.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);
        }

        public __CenOpePtccDeleteAcc__() {
            this("CenOpePtccDeleteAcc", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void addAccAislam(AccAislam param) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0)
                    .addInstance(param);
            // The update uses the same base offset as the writable structure fetched above, so the
            // definition refreshed is the one just changed.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeAccAislam(int pos) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0)
                    .removeInstance(pos);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        private int nInitialComplexDefinition;
    }

    static class AccAislam extends ExchangeStructure {

        protected AccAislam(String name, boolean cyclic, boolean mandatory) {
            super(name, mandatory, cyclic);

            ExchangeVariable[] fields = { new ExchangeVariable_Long(
                    "id_acc_aislam", "", true) };
            nInitialField = appendFields(fields);
        }

        public AccAislam() {
            // This reaches the superclass as ("acc_aislam", true, true).
            this("acc_aislam", true, true);
            // Only the no-arg constructor attaches an arranger; the protected constructor sets
            // none here.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setIdAccAislam(long param) throws InvalidResult {
            // The primitive is boxed because writeFieldValueObj takes an object, and updateField
            // on the same field follows the write.
            writeFieldValueObj(fields[nInitialField + 0], new Long(param));
            updateField(fields[nInitialField + 0]);
        }

        private int nInitialField;
    }
}
