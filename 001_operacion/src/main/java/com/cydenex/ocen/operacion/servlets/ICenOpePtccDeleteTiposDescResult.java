/*
 * Builds the result of deleting one descriptor type. The top-level structure holds a single Desc
 * child, and that Desc reports one long field named result. A handler creates a Desc, fills it
 * with setResult, then stores it with setDesc, which is followed by an update of that child
 * definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccDeleteTiposDescResult extends Result, IValidable {

    public void setDesc(Desc param) throws InvalidResult;

    static class __CenOpePtccDeleteTiposDesc__ extends ExchangeStructure {

        protected __CenOpePtccDeleteTiposDesc__(String name, boolean cyclic,
                boolean mandatory) {
            super(name, mandatory, cyclic);

            ExchangeStructure[] complexDefs = { new Desc() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);
        }

        public __CenOpePtccDeleteTiposDesc__() {
            this("CenOpePtccDeleteTiposDesc", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setDesc(Desc param) throws InvalidResult {
            // writeOnlyInstance is used here in place of the addInstance of the list-shaped
            // results, matching the single readInstance(0) of the request with the same name.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(param);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        private int nInitialComplexDefinition;
    }

    static class Desc extends ExchangeStructure {

        protected Desc(String name, boolean cyclic, boolean mandatory) {
            super(name, mandatory, cyclic);

            ExchangeVariable[] fields = { new ExchangeVariable_Long("result",
                    "", true) };
            nInitialField = appendFields(fields);
        }

        public Desc() {
            // Both flags are false, so their order in the super call has no effect.
            this("desc", false, false);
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
