/*
 * Builds the result for the same exchange as a write-only tree: the root holds one informe node,
 * and informe holds one opt_lock Long. Each setter first writes the value and then calls the
 * matching update method, so the change is registered with the structure.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePaFuCiclosServiceResult extends isf.servlets.Result, isf.servlets.IValidable {

    public void setInforme(Informe input) throws isf.servlets.InvalidResult;

    public static class __CenOpePaFuCiclosService__ extends isf.servlets.ExchangeStructure3 {

        private int nInitialComplexDefinition;

        protected __CenOpePaFuCiclosService__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            isf.servlets.ExchangeStructure[] _complexDefinitions = {

            new Informe() };
            nInitialComplexDefinition = appendComplexDefinitions(_complexDefinitions);
        }

        public __CenOpePaFuCiclosService__() {
            this("CenOpePaFuCiclosService", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * Replaces the single informe instance, then calls updateComplexStructure on that
         * definition; a write without the update call would leave the change unregistered.
         */
        public void setInforme(Informe input) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(input);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

    }

    /**
     * Holds one scalar, opt_lock, at simple offset + 0; only this entry passes the extra true
     * argument.
     */
    public static class Informe extends isf.servlets.ExchangeStructure3 {

        private int nInitialSimpleDefinition;

        protected Informe(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            isf.servlets.ExchangeVariable[] _simpleDefinitions = {

            new isf.servlets.ExchangeVariable_Long("opt_lock", "", true) };
            nInitialSimpleDefinition = appendSimpleDefinitions(_simpleDefinitions);
        }

        public Informe() {
            this("informe", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * Boxes the primitive into a Long for the ExchangeVariable_Long slot, then updates that
         * same definition.
         */
        public void setOptLock(long opt_lock) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Long(opt_lock));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

    }

}
