/*
 * Mirrors the request tree of the same operation for output. A root holds one Data, Data holds one
 * ListadoValoresAprobados, and that holds itemListado entries carrying idEvAct, optimistLock and a
 * Long resultado. Instead of getters it offers setters. Each setter writes to the child definition
 * at its recorded start index plus an offset, then calls updateComplexStructure or
 * updateSimpleStructure on that same definition. Because the setters take child objects, a result
 * can be built by filling an ItemListado, adding it to a ListadoValoresAprobados, placing that
 * list in a Data and passing the Data to setData.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.InvalidResult;

public interface ICenOpeAltaEventosMixtosResult extends isf.servlets.Result, isf.servlets.IValidable {

    public void setData(Data data) throws InvalidResult;

    public static class __CenOpeAltaEventosMixtos__ extends ExchangeStructure {
        
        /**
         * Start index of the Data definition within the complex definitions; setData uses offset
         * 0.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeAltaEventosMixtos__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            
            ExchangeStructure[] complexDefinitions = {
                new Data()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeAltaEventosMixtos__() {
            this("CenOpeAltaEventosMixtos", false, false);
            
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        /*
         * Writing Methods
         */
        public void setData(Data data) throws InvalidResult {
            // writeOnlyInstance stores the given Data as the single instance of this child, where
            // the list uses addInstance for its repeated items.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(data);
            // Every setter in this file follows its write with an update on the same definition,
            // so keep the pair together when adding one. complexDefinitions here is the
            // ExchangeStructure field, not the constructor's local array.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    public static class Data extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure[] complexDefinitions = {
                new ListadoValoresAprobados()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Data() {
            this("Data", false, false);

            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        /*
         * Writing Methods
         */
        public void setListadoValoresAprobados(ListadoValoresAprobados listadoValoresAprobados) throws InvalidResult {
            // Same write-then-update pair as setData, for the single ListadoValoresAprobados
            // child.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(listadoValoresAprobados);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public static class ListadoValoresAprobados extends ExchangeStructure {

            private int nInitialComplexDefinition;

            protected ListadoValoresAprobados(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);

                ExchangeStructure[] complexDefinitions = {
                    new ItemListado()
                };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public ListadoValoresAprobados() {
                this("ListadoValoresAprobados", false, false);

                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }

            /*
             * Writing Methods
             */
            public void addItemListado(ItemListado itemListado) throws InvalidResult {
                // Uses addInstance where the single-child setters use writeOnlyInstance, because
                // this child is the itemListado definition built with both flags true.
                readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(itemListado);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            public void removeItemListado(int i) throws InvalidResult {
                // Removes by position rather than by item, then runs the same update as
                // addItemListado.
                readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            public static class ItemListado extends ExchangeStructure {

                /**
                 * Start of the three item variables; setIdEvAct, setOptimistLock and setResultado
                 * write offsets 0, 1 and 2 in the order the array declares them.
                 */
                private int nInitialSimpleDefinition;

                protected ItemListado(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);

                    // Unlike the request item, which carries two Boolean flags, this item returns
                    // a Long resultado alongside the same idEvAct and optimistLock.
                    ExchangeVariable[] simpleDefinitions = {
                        new ExchangeVariable_Long("idEvAct", "", true),
                        new ExchangeVariable_Long("optimistLock", "", true),
                        new ExchangeVariable_Long("resultado", "", true)
                    };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                }

                public ItemListado() {
                    this("itemListado", true, true);

                    writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
                }

                /*
            * Writing Methods
                 */
                public void setIdEvAct(Long idEvAct) throws InvalidResult {
                    // Takes a boxed Long, unlike setCenOpeTipoPermisoId in the permit-type result,
                    // which takes a primitive long and boxes it itself.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], idEvAct);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
                }

                public void setOptimistLock(Long optimistLock) throws InvalidResult {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimistLock);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
                }

                public void setResultado(Long resultado) throws InvalidResult {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], resultado);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
                }
            }
        }
    }

}
