/*
 * Reads the request for deleting tipo-aa descriptors. The top-level structure holds a repeatable
 * Desc list, and each entry carries one long id_aa_tipo_desc. Callers take the size from
 * getDescCount, read entries by position with getDesc, and read each id with getIdAaTipoDesc. No
 * exists helpers are defined, so an InvalidRequest from any read reaches the caller.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccDeleteTipoAaDescRequest extends Request,
        IValidable {

    public int getDescCount() throws InvalidRequest;

    public Desc getDesc(int pos) throws InvalidRequest;

    static class __CenOpePtccDeleteTipoAaDesc__ extends ExchangeStructure {

        protected __CenOpePtccDeleteTipoAaDesc__(String name, boolean cyclic,
                boolean mandatory) {
            super(name, mandatory, cyclic);

            ExchangeStructure[] complexDefs = { new Desc() };
            // The returned value is kept as the base index, and the one Desc definition sits at
            // offset 0.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);
        }

        public __CenOpePtccDeleteTipoAaDesc__() {
            this("CenOpePtccDeleteTipoAaDesc", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getDescCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0)
                    .readInstanceCount();
        }

        public Desc getDesc(int pos) throws InvalidRequest {
            // pos goes unchanged to readInstance, and the cast to Desc matches the only definition
            // registered at this index.
            return (Desc) readFinalStructureForRead(
                    nInitialComplexDefinition + 0).readInstance(pos);
        }

        private int nInitialComplexDefinition;
    }

    static class Desc extends ExchangeStructure {

        protected Desc(String name, boolean cyclic, boolean mandatory) {
            super(name, mandatory, cyclic);

            ExchangeVariable[] fields = { new ExchangeVariable_Long(
                    "id_aa_tipo_desc", "", true) };
            nInitialField = appendFields(fields);
        }

        public Desc() {
            // this("desc", true, true) reaches the superclass as ("desc", true, true). The
            // ExchangeStructure3 Desc of the delete-tipif request passes ("desc", true, false)
            // directly.
            this("desc", true, true);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public long getIdAaTipoDesc() throws InvalidRequest {
            // The value is cast to Long and unboxed, matching the ExchangeVariable_Long field at
            // offset 0.
            return ((Long) readFieldValue(fields[nInitialField + 0], true))
                    .longValue();
        }

        private int nInitialField;
    }
}
