/*
 * Builds an outgoing result through write-only methods over a generic exchange structure. The root
 * __CenOpeRelaMeEventoGeneracion__ has one Long field, cambio_posible, and one nested
 * EstadosPosibles, which holds a repeatable list of Estado entries with two String fields each.
 * Every write method goes through the definition at its stored base index plus a fixed offset,
 * then calls the matching update method on that same definition. Callers build Estado entries, add
 * them through addEstado, and hand the list to setEstadosPosibles.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * <html>
   <head>
   <style type="text/css">
   <!--
   @page { size: 8.5in 11in; margin: 0.79in; margin-bottom: 1.25in }
   P { margin-bottom: 0.08in }
   P.western { font-family: "Lucida Sans", sans-serif }
   P.cjk { font-family: "Times New Roman", serif }
   P.ctl { font-family: "Times New Roman", serif }
   H1 { margin-bottom: 0.08in }
   H1.western { font-family: "Lucida Sans", sans-serif }
   H1.cjk { font-family: "Times New Roman", serif }
   H1.ctl { font-family: "Times New Roman" }
   A:visited { color: #800000 }
   A:link { color: #0000ef }
   -->
   </style>
   </head>
   <body>
   <pre><font size="2">This is IRequest API for generateur ICenOpeRelaMeEventoGeneracionResult</font></pre>
   </body>
   </html>
 */

public interface ICenOpeRelaMeEventoGeneracionResult extends Result, IValidable {
    /**
     * Declared here and implemented with the same signature by the nested root class.
     */
    public void setEstadosPosibles(EstadosPosibles estados_posibles) throws InvalidResult;

    public void setCambioPosible(Long cambio_posible) throws InvalidResult;




    /**
     * Root of the result: it holds cambio_posible at simple offset 0 and the EstadosPosibles child
     * at complex offset 0. It shares its simple name with the request's root class but is a
     * separate nested type with no SESSION slot.
     */
    public static class __CenOpeRelaMeEventoGeneracion__ extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        /**
         * The simple definition is appended before the complex one; each append returns its own
         * base, kept in a separate field, so both offsets start at 0.
         */
        protected __CenOpeRelaMeEventoGeneracion__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeVariable simpleDefinitions[] = {new ExchangeVariable_Long("cambio_posible","", true)
           };
           this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);

           ExchangeStructure complexDefinitions[] = {new EstadosPosibles()};
           this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
        }



        public __CenOpeRelaMeEventoGeneracion__() {
            this("CenOpeRelaMeEventoGeneracion", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }


        /**
           * Set estados_posibles.
           */
        public void setEstadosPosibles(EstadosPosibles estados_posibles) throws InvalidResult {
            // Replaces the single instance of the non-repeatable estados_posibles slot; the update
            // call that follows is made on the same complex definition.
            this.readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(estados_posibles);
            this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
           }

        /**
           * Set cambio_posible.
           */
        public void setCambioPosible(Long cambio_posible) throws InvalidResult {
            // Writes the boxed Long as given; the update on the same definition follows the write.
            this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], cambio_posible);
           this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]);
         }

    }

    /**
     * Holds no fields of its own, only the Estado list, so it serves purely as the container
     * passed to setEstadosPosibles.
     */
    public static class EstadosPosibles extends ExchangeStructure3 {
        private int nInitialComplexDefinition;


        protected EstadosPosibles(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure complexDefinitions[] = {new Estado()
           };
           this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);

        }


        public EstadosPosibles() {
            this("estados_posibles", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }


        /**
            * Add a estado.
            */
           public void addEstado(Estado estado) throws InvalidResult {
               // Adds one more Estado instance on each call; repeated calls grow the list, and
               // nothing here checks for duplicate codes.
               this.readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(estado);
               this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
           }

           /**
            * Remove a estado.
            */
           public void removeEstado(int i) throws InvalidResult {
               // Takes a position rather than an Estado, so callers must keep track of where each
               // entry was added.
               this.readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
               this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
           }



        /**
         * Built as repeatable (the true in its public constructor), which is what lets addEstado
         * store several entries under estados_posibles.
         */
        public static class Estado extends ExchangeStructure3 {
            private int nInitialSimpleDefinition;


            protected Estado(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable simpleDefinitions[] = {
                    new ExchangeVariable_String("cod_estado",""),
                    new ExchangeVariable_String(
                            "des_estado", ""),

                };
                this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);

            }

            public Estado() {
                // Named estado, repeatable and not mandatory.
                this("estado", true, false);
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
               * Set cod_estado.
               */
            public void setCodEstado(String cod_estado) throws InvalidResult {
                // Offset 0 of this entry is cod_estado; des_estado is offset 1.
                this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], cod_estado);
                     this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]);

             }

            /**
               * Set des_estado.
               */
            public void setDesEstado(String des_estado) throws InvalidResult {
                this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 1], des_estado);
                     this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 1]);
             }
        }
    }

}
