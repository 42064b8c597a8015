/*
 * Exposes an incoming request as read-only typed accessors. The root __CenOpeRelaMeFiltrPlants__
 * holds a usuario String and one nodoGeneral child, and nodoGeneral holds a repeatable list of
 * nodoDatos entries with four Long fields each. Constructors register definitions with the
 * superclass and keep the returned base indexes, and each getter reads the definition at base plus
 * a fixed offset. Callers walk the list with getNodoDatosCount and getNodoDatos(i). Each exists
 * method maps InvalidRequest to false; the nodoDatos check tests the count, and the others test
 * for null.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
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
   <pre><font size="2">This is IRequest API for generateur ICenOpeRelaMeFiltrPlantsRequest</font></pre>
   </body>
   </html>
 */
public interface ICenOpeRelaMeFiltrPlantsRequest extends Request, IValidable {
    public NodoGeneral getNodoGeneral() throws InvalidRequest;
    public boolean existsNodoGeneral();

    public String getUsuario() throws InvalidRequest;
    public boolean existsUsuario();

    /**
     * Root of the request; unlike the generacion request root, it has a simple field as well as a
     * complex one, and it has no session slot.
     */
    public static class __CenOpeRelaMeFiltrPlants__ extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        protected __CenOpeRelaMeFiltrPlants__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeVariable simpleDefinitions[] = {new ExchangeVariable_String("usuario","", true)};
            // usuario is the only simple definition, so getUsuario reads offset 0 of the base
            // stored here.
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);

            ExchangeStructure complexDefinitions[] = {new NodoGeneral()};
            // nodoGeneral is the only complex definition and is read by getNodoGeneral at offset
            // 0.
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeRelaMeFiltrPlants__() {
            // Named CenOpeRelaMeFiltrPlants, neither repeatable nor mandatory; the arranger is
            // installed after the delegated constructor has appended both definitions.
            this("CenOpeRelaMeFiltrPlants", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public NodoGeneral getNodoGeneral() throws InvalidRequest {
            // Reads instance 0 only, because nodoGeneral is built as non-repeatable.
            return  (NodoGeneral)this.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsNodoGeneral() {
            boolean b;
            try {
                b = this.getNodoGeneral() != null;
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }


        /**
         * Returns the usuario sent in the request body; this class has no session to compare it
         * with.
         */
        public String getUsuario() throws InvalidRequest {
            return (String)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public boolean existsUsuario() {
            boolean b;
            try {
                b = (this.getUsuario() != null);
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }
    }


    /**
     * Container with no simple fields, holding only the nodoDatos list.
     */
    public static class NodoGeneral extends ExchangeStructure3 {
        private int nInitialComplexDefinition;


        protected NodoGeneral(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure complexDefinitions[] = {new NodoDatos()
           };
           this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);

        }


        public NodoGeneral() {
            this("nodoGeneral", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }


        /**
           * Gets count of nodo_datos instances.
           */
          public int getNodoDatosCount() throws InvalidRequest {
              // Gives the number of nodoDatos entries; loop getNodoDatos from 0 to this count
              // minus 1. For example, a count of 3 gives entries 0, 1 and 2.
              return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
          }

          /**
           * Get a nodo_datos
           */
          public NodoDatos getNodoDatos(int i) throws InvalidRequest {
              return  (NodoDatos)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
          }


        /**
         * Uses the count instead of a null check because the list is repeatable; an empty list
         * gives 0 and so false.
         */
        public boolean existsNodoDatos() {
            boolean b;
            try {
                b = this.getNodoDatosCount() > 0;
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }



        /**
         * One entry per list item, built as repeatable; its four fields sit at offsets 0 to 3 in
         * the order of the array below.
         */
        public static class NodoDatos extends ExchangeStructure3 {
            private int nInitialSimpleDefinition;


            protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                // The array order sets the offsets: id_secuencial_filtr is 0,
                // id_secuencial_elementos 1, optimist_lock 2 and deleted 3, so reordering entries
                // moves every getter onto a different field.
                ExchangeVariable simpleDefinitions[] = {
                    new ExchangeVariable_Long("id_secuencial_filtr","", true),
                    new ExchangeVariable_Long("id_secuencial_elementos", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true),
                    new ExchangeVariable_Long("deleted", "When this value is 1, the register must be deleted.")

                };
                this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            }
            public NodoDatos() {
                this("nodoDatos", true, false);
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }
            /**
             * Offset 0 is returned boxed; callers that unbox it should check
             * existsIdSecuencialFiltr first, which covers both a null value and InvalidRequest.
             */
            public Long getIdSecuencialFiltr() throws InvalidRequest {
                return (Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }
            public boolean existsIdSecuencialFiltr() {
                boolean b;
                try {
                    b = this.getIdSecuencialFiltr() != null;
                } catch (InvalidRequest ex) {
                    b = false;
                }
                return b;
            }
            /**
             * Still a member of NodoDatos despite the indentation; it reads offset 1.
             */
            public Long getIdSecuencialElementos() throws InvalidRequest {
            return (Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }


        public boolean existsIdSecuencialElementos() {
            boolean b;
            try {
                b = this.getIdSecuencialElementos() != null;
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }


        /**
         * Offset 2 holds optimist_lock and is returned as given, with no comparison or check here.
         */
        public Long getOptimistLock() throws InvalidRequest {
            return (Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }


        public boolean existsOptimistLock() {
            boolean b;
            try {
                b = this.getOptimistLock() != null;
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }

        /**
         * Offset 3 is returned as a Long, so callers test its numeric value rather than a boolean.
         */
        public Long getDeleted() throws InvalidRequest {
            return (Long)this.readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        /**
         * A null deleted value gives false here, which tells callers the field was absent, not
         * that it holds 0.
         */
        public boolean existsDeleted() {
            boolean b;
            try {
                b = this.getDeleted() != null;
            } catch (InvalidRequest ex) {
                b = false;
            }
            return b;
        }


}

    }
}
