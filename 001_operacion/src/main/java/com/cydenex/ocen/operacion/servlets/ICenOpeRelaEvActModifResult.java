/*
 * Models the result of an ev_act edit as a single root structure with one id_rela_ev_act field,
 * written through setIdRelaEvAct.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeRelaEvActModifResult extends isf.servlets.Result,
    isf.servlets.IValidable {

    void setIdRelaEvAct(long v) throws isf.servlets.InvalidResult;

    static class __CenOpeRelaEvActModif__ extends isf.servlets.ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected __CenOpeRelaEvActModif__ (String strName, boolean bRepeatable, boolean bMandatory) {
            super (strName, bMandatory, bRepeatable);
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                new isf.servlets.ExchangeVariable_Long("id_rela_ev_act","", true)
            };

            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
        }
    
        public __CenOpeRelaEvActModif__ () {
            this ("CenOpeRelaEvActModif", false, false);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl(this));
        }

        /**
         * The primitive long is boxed into a Long to match the ExchangeVariable_Long field;
         * because the parameter is primitive, this setter never stores null.
         */
        public void setIdRelaEvAct(long v) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions [nInitialSimpleDefinition +0], new Long (v));
            updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 0]);
        }
    }
}
