/*
 * Reads the request for deleting one descriptor type. The top-level structure holds a single Desc
 * child, and that Desc carries one long id_ptcc_tipo_desc. A handler gets the child with getDesc
 * and then the id with getIdPtccTipoDesc; both can throw InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccDeleteTiposDescRequest extends Request, IValidable {

    public Desc getDesc() throws InvalidRequest;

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

        public Desc getDesc() throws InvalidRequest {
            // This always reads instance 0, because this request carries one Desc rather than a
            // list.
            return (Desc) readFinalStructureForRead(
                    nInitialComplexDefinition + 0).readInstance(0);
        }

        private int nInitialComplexDefinition;
    }

    static class Desc extends ExchangeStructure {

        protected Desc(String name, boolean cyclic, boolean mandatory) {
            super(name, mandatory, cyclic);

            ExchangeVariable[] fields = { new ExchangeVariable_Long(
                    "id_ptcc_tipo_desc", "", true) };
            nInitialField = appendFields(fields);
        }

        public Desc() {
            // Both flags are false, so their order in the super call has no effect.
            this("desc", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public long getIdPtccTipoDesc() throws InvalidRequest {
            // The value is cast to Long and unboxed, matching the ExchangeVariable_Long field at
            // offset 0.
            return ((Long) readFieldValue(fields[nInitialField + 0], true))
                    .longValue();
        }

        private int nInitialField;
    }
}
