package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz que publica los elementos del mensaje result del servicio CenBdiShpCreateModifyPlanning
 */
public interface ICenBdiShpCreateModifyPlanningResult extends Result, IValidable {


                /**
         * Permite establecer el valor del campo 'Id_Gc_Planif'
         * para el párrafo raiz (root)
         */
        void setIdGcPlanif (Long Id_Gc_Planif ) throws InvalidResult;
                /**
         * Permite establecer el valor del campo 'Id_Gc_Cabecera'
         * para el párrafo raiz (root)
         */
        void setIdGcCabecera (Long Id_Gc_Cabecera ) throws InvalidResult;
                /**
         * Permite establecer el valor del campo 'Optimist_Lock'
         * para el párrafo raiz (root)
         */
        void setOptimistLock (Long Optimist_Lock ) throws InvalidResult;


        /**
         * Clase interna __CenBdiShpCreateModifyPlanning__.
         * 
         * Básicamente la estructura es similar a aquellos párrafos
         * que figuren en la raiz del mensaje.
         */
        class __CenBdiShpCreateModifyPlanning__ extends ExchangeStructure {

               private int nInitialSimpleDefinition;


               /**
                * The flags are reversed as in the request structures: received repeatable first,
                * passed on mandatory first.
                */
               protected __CenBdiShpCreateModifyPlanning__ (String strName, boolean bRepeatable, boolean bMandatory) {
                   super(strName, bMandatory, bRepeatable);
                   // The three definitions are listed in setter order: Id_Gc_Planif at +0,
                   // Id_Gc_Cabecera at +1 and Optimist_Lock at +2. The key strings must stay as
                   // written here.
                   ExchangeVariable [] simpleDefinitions = new ExchangeVariable[] {
                        new ExchangeVariable_Long("Id_Gc_Planif", "Id de la planificación"),
                        new ExchangeVariable_Long("Id_Gc_Cabecera", "Id de la cabecera"),
                        new ExchangeVariable_Long("Optimist_Lock", "Optimist Lock de la planificación"),
                   };
                   // Setters add their offset to this returned base index. Reordering the array
                   // changes which field each setter writes.
                   nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
               }


               public __CenBdiShpCreateModifyPlanning__() {
                   this("CenBdiShpCreateModifyPlanning", false, false);
                   writeArranger(new StructureArrangerNudeImpl(this));
               }


                /**
         * Permite establecer el valor del campo 'Id_Gc_Planif'
         * para el párrafo raiz (root)
         */
        public void setIdGcPlanif (Long Id_Gc_Planif ) throws InvalidResult {
                    // The value is written first, then the structure is updated for the same
                    // definition, so the update runs after the new value is stored.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], Id_Gc_Planif);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
                }
                /**
         * Permite establecer el valor del campo 'Id_Gc_Cabecera'
         * para el párrafo raiz (root)
         */
        public void setIdGcCabecera (Long Id_Gc_Cabecera ) throws InvalidResult {
                    // The same write-then-update order applies, on offset 1.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], Id_Gc_Cabecera);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
                }
                /**
         * Permite establecer el valor del campo 'Optimist_Lock'
         * para el párrafo raiz (root)
         */
        public void setOptimistLock (Long Optimist_Lock ) throws InvalidResult {
                    // The same write-then-update order applies, on offset 2, the last definition.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], Optimist_Lock);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
                }

        };

}
