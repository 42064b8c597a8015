/*
 * Builds the result of deleting one version. The top-level structure holds a single Vers child
 * that reports one long field named result. A handler creates a Vers, fills it with setResult,
 * then stores it through setVers. setVers writes it as the only instance and then updates that
 * child definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccDeleteVersResult extends Result, IValidable {

    public void setVers(Vers param) throws InvalidResult;

    static class __CenOpePtccDeleteVers__ extends ExchangeStructure {

        protected __CenOpePtccDeleteVers__(String name, boolean cyclic,
                boolean mandatory) {
            super(name, mandatory, cyclic);

            ExchangeStructure[] complexDefs = { new Vers() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);
        }

        public __CenOpePtccDeleteVers__() {
            this("CenOpePtccDeleteVers", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setVers(Vers param) throws InvalidResult {
            // This writes param as the single instance, and the update that follows uses the same
            // base offset.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(param);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        private int nInitialComplexDefinition;
    }

    static class Vers extends ExchangeStructure {

        protected Vers(String name, boolean cyclic, boolean mandatory) {
            super(name, mandatory, cyclic);

            ExchangeVariable[] fields = { new ExchangeVariable_Long("result",
                    "", true) };
            nInitialField = appendFields(fields);
        }

        public Vers() {
            // Both flags are false, so their order in the super call has no effect.
            this("vers", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setResult(long param) throws InvalidResult {
            // The long is boxed for writeFieldValueObj, and updateField then runs on the same
            // field.
            writeFieldValueObj(fields[nInitialField + 0], new Long(param));
            updateField(fields[nInitialField + 0]);
        }

        private int nInitialField;
    }
}
