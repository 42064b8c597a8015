/*
 * Reads the request for deleting one version. The top-level structure holds a single Vers child
 * that carries one long id_version_laa. A handler calls getVers, which reads instance 0, then
 * calls getIdVersionLaa on it; failures surface as InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccDeleteVersRequest extends Request, IValidable {

    public Vers getVers() throws InvalidRequest;

    static class __CenOpePtccDeleteVers__ extends ExchangeStructure {

        protected __CenOpePtccDeleteVers__(String name, boolean cyclic,
                boolean mandatory) {
            super(name, mandatory, cyclic);

            ExchangeStructure[] complexDefs = { new Vers() };
            // The returned value is the base index, and the one Vers definition sits at offset 0.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefs);
        }

        public __CenOpePtccDeleteVers__() {
            this("CenOpePtccDeleteVers", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public Vers getVers() throws InvalidRequest {
            return (Vers) readFinalStructureForRead(
                    nInitialComplexDefinition + 0).readInstance(0);
        }

        private int nInitialComplexDefinition;
    }

    static class Vers extends ExchangeStructure {

        protected Vers(String name, boolean cyclic, boolean mandatory) {
            super(name, mandatory, cyclic);

            ExchangeVariable[] fields = { new ExchangeVariable_Long(
                    "id_version_laa", "", true) };
            nInitialField = appendFields(fields);
        }

        public Vers() {
            // Both flags are false, so their order in the super call has no effect.
            this("vers", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public long getIdVersionLaa() throws InvalidRequest {
            // The value is cast to Long and unboxed, matching the ExchangeVariable_Long field at
            // offset 0.
            return ((Long) readFieldValue(fields[nInitialField + 0], true))
                    .longValue();
        }

        private int nInitialField;
    }
}
