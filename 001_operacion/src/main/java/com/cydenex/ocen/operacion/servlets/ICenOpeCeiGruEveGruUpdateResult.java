/*
 * Declares the result contract for the CenOpeCeiGruEveGruUpdate service and the exchange
 * structures that hold its outgoing data. The root structure carries two simple fields, data_ready
 * and key, and one nested lis_eve_modi list. LisEveModi in turn holds eve entries, each with the
 * Long values id_gru_eve and optimist_lock. Every setter does two things: it writes the value into
 * the slot at the stored base offset plus a fixed index, then passes the same definition to the
 * matching update method. The fixed indexes are tied to the order of the definition arrays built
 * in each constructor.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Setters that the servlet layer calls to fill the outgoing result; each one can throw
 * InvalidResult.
 */
public interface ICenOpeCeiGruEveGruUpdateResult extends Result, IValidable {
    void setLisEveModi(LisEveModi lis_eve_modi) throws InvalidResult;
    void setDataReady(Boolean data_ready) throws InvalidResult;
    void setKey(String key) throws InvalidResult;


    class __CenOpeCeiGruEveGruUpdate__ extends ExchangeStructure {
        /**
         * Position where this structure's simple definitions start, as returned by
         * appendSimpleDefinitions; setDataReady adds 0 to it and setKey adds 1.
         */
        private  int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        /**
         * The flags arrive as repeatable then mandatory, but they go to the superclass as
         * mandatory then repeatable, so keep that order in mind when adding callers.
         */
        protected  __CenOpeCeiGruEveGruUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            // Entry order fixes the setter indexes: reordering these two without changing the +0
            // and +1 offsets would write data_ready and key into each other's slot.
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Boolean("data_ready", "Indicador de si los datos están listos ,true, o no, false"),
                new ExchangeVariable_String("key", "Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida")

            };
            nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);

            // A single LisEveModi prototype registers the nested list, and setLisEveModi targets
            // it at offset +0.
            com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruUpdateResult.LisEveModi complexDefinitions[] = {
                new com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruUpdateResult.LisEveModi()
            };
            nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }

        public  __CenOpeCeiGruEveGruUpdate__() {
            // The public constructor names the root and passes false for both flags; the arranger
            // is attached only after the full chain of definitions has been appended.
            this("CenOpeCeiGruEveGruUpdate", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Writes the list as the only instance rather than adding to it, so a second call targets
         * the same slot instead of adding another list.
         */
        public void setLisEveModi(LisEveModi lis_eve_modi) throws InvalidResult {
            (readFinalStructureForWrite (nInitialComplexDefinition + 0)).writeOnlyInstance (lis_eve_modi);
            updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void setDataReady(Boolean data_ready) throws InvalidResult {
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0], data_ready);
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setKey(String key) throws InvalidResult {
            writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1], key);
            updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

    }

    /**
     * Container for the eve entries; it has no simple fields, so it stores only a complex base
     * offset.
     */
    class LisEveModi extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected  LisEveModi(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruUpdateResult.LisEveModi.Eve complexDefinitions[] = {
                new com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruUpdateResult.LisEveModi.Eve()
            };
            nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }

        public  LisEveModi() {
            this("lis_eve_modi", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Each call adds another Eve instance, unlike setLisEveModi on the root, which writes the
         * only instance.
         */
        public void addEve(Eve eve) throws InvalidResult {
            (readFinalStructureForWrite (nInitialComplexDefinition + 0)).addInstance (eve);
            updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * nIndex refers to a position among the eve instances added so far; the complex structure
         * is then updated just as it is after addEve.
         */
        public void removeEve(int nIndex) throws InvalidResult {
            (readFinalStructureForWrite (nInitialComplexDefinition + 0)).removeInstance (nIndex);
            updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
        }


        /**
         * One entry of the list, holding the two Long fields id_gru_eve and optimist_lock; both
         * definitions pass true as their third argument.
         */
        public static class Eve extends ExchangeStructure {
            private  int nInitialSimpleDefinition;

            protected  Eve(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);

                ExchangeVariable simpleDefinitions[] = {
                    new ExchangeVariable_Long("id_gru_eve", "Campo ID_GRU_EVE de la tabla CENOPE_CEI_GRU_EVE", true),
                    new ExchangeVariable_Long("optimist_lock", "Campo OPTIMIST_LOCK de la tabla CENOPE_CEI_GRU_EVE", true)

                };
                nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
            }

            public  Eve() {
                // Both flags are true here, so the swapped argument order in the protected
                // constructor makes no difference for Eve.
                this("eve", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            /**
             * Index +0 matches id_gru_eve's first place in the definition array.
             */
            public void setIdGruEve(Long id_gru_eve) throws InvalidResult {
                writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0], id_gru_eve);
                updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            /**
             * Index +1 matches optimist_lock's second place in the definition array.
             */
            public void setOptimistLock(Long optimist_lock) throws InvalidResult {
                writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
                updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

        }
    }

}
