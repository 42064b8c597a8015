/*
 * Describes the request for an ev_act field edit as a tree of exchange structures: a root holding
 * a repeatable ev_act list and one modify block. Each nested class registers its fields in its
 * constructor and keeps the base index returned by the append call. Its getters then read values
 * back at fixed offsets from that base. The interface declares the same read methods as the root
 * class, so callers count and fetch ev_act entries and then read the single modify entry.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Operaciones de edicion de ev_act
 */
public interface ICenOpeRelaEvActModifCampoRequest extends isf.servlets.Request,
    isf.servlets.IValidable {

    int getEvActCount() throws isf.servlets.InvalidRequest;

    EvAct getEvAct(int i) throws isf.servlets.InvalidRequest;

    Modify getModify() throws isf.servlets.InvalidRequest;

    public class EvAct extends isf.servlets.ExchangeStructure {

        private int nInitialSimpleDefinition;

        /**
         * The flags reach the superclass in the order mandatory, repeatable, which reverses this
         * constructor's own parameter order; any new caller of this constructor has to allow for
         * that swap.
         */
        protected EvAct (String strName, boolean bRepeatable, boolean bMandatory) {
            super (strName, bMandatory, bRepeatable);
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                new isf.servlets.ExchangeVariable_Long("id_rela_ev_act","", true),
                new isf.servlets.ExchangeVariable_Long("optimist_lock","", true),
                new isf.servlets.ExchangeVariable_String("cod_tipo_generacion","", true)
            };

            // The returned value is where these three definitions start in the inherited
            // simpleDefinitions array. The getters below add offsets 0, 1 and 2 in the order of
            // the local array above, so reordering entries there means updating those offsets.
            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
        }
        public EvAct () {
            // By this constructor's parameter order, the entry is repeatable and is mandatory.
            this ("ev_act", true, true);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public Long getIdRelaEvAct() throws isf.servlets.InvalidRequest {
            return (Long)readFieldValue (
                simpleDefinitions [nInitialSimpleDefinition + 0], false);
        }
        public Long getOptimistLock() throws isf.servlets.InvalidRequest {
            return (Long)readFieldValue (
                simpleDefinitions [nInitialSimpleDefinition + 1], false);
        }
        public String getCodTipoGeneracion() throws isf.servlets.InvalidRequest {
            return (String)readFieldValue (
                simpleDefinitions [nInitialSimpleDefinition + 2], false);
        } 
    }

    public class Modify extends isf.servlets.ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Modify (String strName, boolean bRepeatable, boolean bMandatory) {
            super (strName, bMandatory, bRepeatable);
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                new isf.servlets.ExchangeVariable_Long("accion","", true),
                new isf.servlets.ExchangeVariable_String("campo","", true)
            };

            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
        }
        public Modify () {
            // modify is registered as neither repeatable nor mandatory, yet getModify still reads
            // its instance 0.
            this ("modify", false, false);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public Long getAccion() throws isf.servlets.InvalidRequest {
            return (Long)readFieldValue (
                simpleDefinitions [nInitialSimpleDefinition + 0], false);
        }
        public String getCampo() throws isf.servlets.InvalidRequest {
            return (String)readFieldValue (
                simpleDefinitions [nInitialSimpleDefinition + 1], false);
        }

    }

    static class __CenOpeRelaEvActModifCampo__ extends isf.servlets.ExchangeStructure {

        private int nInitialComplexDefinition;

        protected __CenOpeRelaEvActModifCampo__ (String strName, boolean bRepeatable, boolean bMandatory) {
            super (strName, bMandatory, bRepeatable);
            // Position in this array fixes the complex index: EvAct sits at base+0 and Modify at
            // base+1, matching the offsets used by the getters below.
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                new EvAct(),
                new Modify()
            };
            this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }
    
        public __CenOpeRelaEvActModifCampo__ () {
            this ("CenOpeRelaEvActModifCampo", false, false);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public int getEvActCount() throws isf.servlets.InvalidRequest {
            return readFinalStructureForRead (nInitialComplexDefinition+0).readInstanceCount();
        }
        /**
         * i selects one of the getEvActCount() instances, so valid values run from 0 to that count
         * minus one.
         */
        public EvAct getEvAct(int i) throws isf.servlets.InvalidRequest {
            return (EvAct) readFinalStructureForRead (nInitialComplexDefinition+0).readInstance(i);
        }
        public Modify getModify() throws isf.servlets.InvalidRequest {
            return (Modify) readFinalStructureForRead (nInitialComplexDefinition+1).readInstance(0);
        }
    }
}
