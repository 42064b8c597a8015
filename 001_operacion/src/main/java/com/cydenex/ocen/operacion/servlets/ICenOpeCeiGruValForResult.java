/*
 * Defines the result contract for the CenOpeCeiGruValFor service, mirroring the request's lis_for
 * and form nesting but with setters instead of getters. The root holds only the lis_for list. Each
 * form entry reports cod_for together with cod_error, des_error and ele_error. A result can be
 * built by filling Form objects with the setters, adding them to a LisFor with addForm, and
 * placing that list on the root with setLisFor. Each setter writes at a base offset plus a fixed
 * index, then calls the matching update method with the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiGruValForResult extends Result, IValidable {
    void setLisFor(LisFor lis_for) throws InvalidResult;


    /**
     * Unlike the request root, this one has no simple fields, so it stores only a complex base
     * offset.
     */
    class __CenOpeCeiGruValFor__ extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected  __CenOpeCeiGruValFor__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruValForResult.LisFor complexDefinitions[] = {
                new com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruValForResult.LisFor()
            };
            nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }

        public  __CenOpeCeiGruValFor__() {
            this("CenOpeCeiGruValFor", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Writes the list as the only instance on the root, then updates the definition at the
         * same offset.
         */
        public void setLisFor(LisFor lis_for) throws InvalidResult {
            (readFinalStructureForWrite (nInitialComplexDefinition + 0)).writeOnlyInstance (lis_for);
            updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
        }

    }

    /**
     * Holds the per-formula results; it has no simple fields of its own.
     */
    class LisFor extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected  LisFor(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruValForResult.LisFor.Form complexDefinitions[] = {
                new com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruValForResult.LisFor.Form()
            };
            nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }

        public  LisFor() {
            this("lis_for", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Each call adds one more Form instance to the list, so the list holds one form per
         * formula reported.
         */
        public void addForm(Form form) throws InvalidResult {
            (readFinalStructureForWrite (nInitialComplexDefinition + 0)).addInstance (form);
            updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * nIndex refers to a position among the forms added so far; the structure is updated
         * afterwards, as in addForm.
         */
        public void removeForm(int nIndex) throws InvalidResult {
            (readFinalStructureForWrite (nInitialComplexDefinition + 0)).removeInstance (nIndex);
            updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
        }


        public static class Form extends ExchangeStructure {
            private  int nInitialSimpleDefinition;

            protected  Form(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);

                // Indexes 0 to 3 follow this order: cod_for, cod_error, des_error, ele_error.
                // Following the description texts, a form with cod_error 1 would carry COD_FOR in
                // ele_error.
                ExchangeVariable simpleDefinitions[] = {
                    new ExchangeVariable_Long("cod_for", "Código de la fórmula", true),
                    new ExchangeVariable_Long("cod_error", "Código de error: 0 No hay error, 1 Fórmula inexistente, 2 Fórmula inexistente para el CEI, 3 Parámetros inexistentes para el Grupo", true),
                    new ExchangeVariable_String("des_error", "Descripción del error", true),
                    new ExchangeVariable_String("ele_error", "Elemento que generó el error. Por ejemplo: COD_FOR si cod_error = 1, DES_FOR si cod_error = 2, COD_PAR_GEN si cod_error = 3")

                };
                // The returned base offset is the start for every setter's +0 to +3 index.
                nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
            }

            public  Form() {
                // Repeatable and mandatory are both true, so a list can carry several forms.
                this("form", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setCodFor(Long cod_for) throws InvalidResult {
                writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0], cod_for);
                updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            /**
             * The definition text lists values 0 (no error) through 3, but no range check appears
             * in this setter.
             */
            public void setCodError(Long cod_error) throws InvalidResult {
                writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1], cod_error);
                updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            /**
             * Index +2 holds the error description text paired with cod_error.
             */
            public void setDesError(String des_error) throws InvalidResult {
                writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 2], des_error);
                updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            /**
             * Index +3 is the last field, and it is the only one of the four defined without true
             * as the third argument.
             */
            public void setEleError(String ele_error) throws InvalidResult {
                writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 3], ele_error);
                updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

        }
    }

}
