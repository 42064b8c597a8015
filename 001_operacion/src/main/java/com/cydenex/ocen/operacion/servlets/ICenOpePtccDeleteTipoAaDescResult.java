/*
 * Builds the result of deleting tipo-aa descriptors. The top-level structure holds a repeatable
 * Desc list, and each Desc reports a single long field named result. A handler fills a Desc with
 * setResult, then appends it with addDesc; removeDesc drops an entry by position. Each list change
 * is followed by updateComplexStructure on the same child definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccDeleteTipoAaDescResult extends Result, IValidable {

    public void addDesc(Desc param) throws InvalidResult;

    public void removeDesc(int pos) throws InvalidResult;

    static class __CenOpePtccDeleteTipoAaDesc__ extends ExchangeStructure {

        protected __CenOpePtccDeleteTipoAaDesc__(String name, boolean cyclic,
                boolean mandatory) {
            super(name, mandatory, cyclic);

            ExchangeStructure[] complexDefs = { new Desc() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);
        }

        public __CenOpePtccDeleteTipoAaDesc__() {
            this("CenOpePtccDeleteTipoAaDesc", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void addDesc(Desc param) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0)
                    .addInstance(param);
            // This indexes complexDefinitions with the same base offset used to fetch the writable
            // structure, so the definition refreshed is the one just changed.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeDesc(int pos) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0)
                    .removeInstance(pos);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        private int nInitialComplexDefinition;
    }

    static class Desc extends ExchangeStructure {

        protected Desc(String name, boolean cyclic, boolean mandatory) {
            // Every constructor call here passes two equal flags, so the order in which they reach
            // super has no effect.
            super(name, mandatory, cyclic);

            ExchangeVariable[] fields = { new ExchangeVariable_Long("result",
                    "", true) };
            nInitialField = appendFields(fields);
        }

        public Desc() {
            this("desc", true, true);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setResult(long param) throws InvalidResult {
            // The long is boxed for writeFieldValueObj, and updateField then runs on the same
            // field at offset 0.
            writeFieldValueObj(fields[nInitialField + 0], new Long(param));
            updateField(fields[nInitialField + 0]);
        }

        private int nInitialField;
    }
}
