/*
 * Builds the result of an ev_act field edit: a root structure holding a repeatable list of ev_act
 * entries, each carrying an old id, the current id and the optimistic lock value. Callers create
 * EvAct entries and fill them through the setters. They then add or remove the entries through the
 * root, whose methods mirror those declared on the interface.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeRelaEvActModifCampoResult extends isf.servlets.Result,
    isf.servlets.IValidable {

    void addEvAct(EvAct v) throws isf.servlets.InvalidResult;

    void removeEvAct(int i) throws isf.servlets.InvalidResult;

    public class EvAct extends isf.servlets.ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected EvAct (String strName, boolean bRepeatable, boolean bMandatory) {
            super (strName, bMandatory, bRepeatable);
            // id_rela_ev_act_ant is declared without the third flag that the other two fields
            // carry. Its description says it holds the previous id when the entry was already used
            // in apuntes and cannot be modified.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                new isf.servlets.ExchangeVariable_Long("id_rela_ev_act_ant",
                    "Id ev/act antiguo, en caso de que se usara en apuntes y no se pueda modificar"),
                new isf.servlets.ExchangeVariable_Long("id_rela_ev_act","Id ev/act", true),
                new isf.servlets.ExchangeVariable_Long("optimist_lock","OPTIMIST_LOCK", true)
            };

            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
        }
        public EvAct () {
            this ("ev_act", true, true);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl(this));
        }

        /**
         * Each setter first writes the value and then calls updateSimpleStructure on the same
         * definition. Both steps use the offset that matches the field's position in the
         * constructor's array.
         */
        public void setIdRelaEvActAnt(Long v) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions [nInitialSimpleDefinition +0], v);
            updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 0]);
        }

        public void setIdRelaEvAct(Long v) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions [nInitialSimpleDefinition +1], v);
            updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 1]);
        }

        public void setOptimistLock(Long v) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions [nInitialSimpleDefinition +2], v);
            updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 2]);
        }
    }

    static class __CenOpeRelaEvActModifCampo__ extends isf.servlets.ExchangeStructure {

        private int nInitialComplexDefinition;

        protected __CenOpeRelaEvActModifCampo__ (String strName, boolean bRepeatable, boolean bMandatory) {
            super (strName, bMandatory, bRepeatable);
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                new EvAct()
            };
            this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }
    
        public __CenOpeRelaEvActModifCampo__ () {
            this ("CenOpeRelaEvActModifCampo", false, false);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl(this));
        }

        /**
         * Adding and removing both go through the writable view of the complex definition at
         * base+0, and both then call updateComplexStructure on that same definition.
         */
        public void addEvAct(EvAct v) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance (v);
            updateComplexStructure (complexDefinitions [nInitialComplexDefinition +0]);
        } 

        public void removeEvAct(int i) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance  (i);
            updateComplexStructure (complexDefinitions [nInitialComplexDefinition +0]);
        }

    }
}
