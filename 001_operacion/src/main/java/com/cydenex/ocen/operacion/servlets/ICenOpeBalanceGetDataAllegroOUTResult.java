package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Interfaz que representa la estructura de salida perteneciente al servlet CenOpeBalanceGetDataAllegroOUT Descripci&oacute;n
 * del servlet :Servlet que se encarga de cargar informaci&oacute;n para el balance de comprobaci&oacute;n de mercado..
 */
public interface ICenOpeBalanceGetDataAllegroOUTResult extends Result, IValidable
{

    /**
     * A&ntilde;ade una ocurrencia de la estructura compleja global.
     * @param global Ocurrencia de la estructura compleja.
     * @throws InvalidResult
     */
    public void addGlobal(Global global) throws InvalidResult;

    /**
     * Elimina una ocurrencia de la estructura compleja global en el &iacute;ndice especificado.
     * @param nIndex &Iacute;ndice
     * @throws InvalidResult
     */
    public void removeGlobal(int nIndex) throws InvalidResult;

    /**
     * Esta clase implementa la estructura de salida perteneciente al servlet CenOpeBalanceGetDataAllegroOUT Descripci&oacute;n
     * del servlet :Servlet que se encarga de cargar informaci&oacute;n para el balance de comprobaci&oacute;n de mercado..
     */
    public static class __CenOpeBalanceGetDataAllegroOUT__ extends ExchangeStructure3 {

        /**
         * N&uacute;mero de la primera definici&oacute;n compleja de la estructura compleja.
         */
        private int nInitialComplexDefinition;

        /**
         * Crea una instancia de la clase __CenOpeBalanceGetDataAllegroOUT__.
         * @param strName Nombre de la estructura
         * @param bRepeatable Se puede repetir?
         * @param bMandatory Es obligatorio?
         */
        protected __CenOpeBalanceGetDataAllegroOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Global is the single complex definition, and both addGlobal and removeGlobal address
            // offset +0.
            ExchangeStructure apDefinitions[] = {
                new Global()
            };
            nInitialComplexDefinition = appendComplexDefinitions(apDefinitions);
        }

        /**
         * &Uacute;nico constructor para la clase __CenOpeBalanceGetDataAllegroOUT__.
         */
        public __CenOpeBalanceGetDataAllegroOUT__() {
            this("CenOpeBalanceGetDataAllegroOUT", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * A&ntilde;ade una ocurrencia de la estructura compleja global.
         * @param global Ocurrencia de la estructura compleja.
         * @throws InvalidResult
         */
        public void addGlobal(Global global) throws InvalidResult {
            // The instance is added to the writable structure first, then updateComplexStructure
            // is called on the same definition. Keep the two steps together and in this order.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(global);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Elimina una ocurrencia de la estructura compleja global en el &iacute;ndice especificado.
         * @param nIndex &Iacute;ndice
         * @throws InvalidResult
         */
        public void removeGlobal(int nIndex) throws InvalidResult {
            // nIndex is a position among the Global occurrences already added. As in addGlobal,
            // removal comes before the update of the definition.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    /**
     * Esta clase implementa la estructura de salida perteneciente al servlet CenOpeBalanceGetDataAllegroOUT Descripci&oacute;n
     * del servlet :Servlet que se encarga de cargar informaci&oacute;n para el balance de comprobaci&oacute;n de mercado..
     */
    public static class Global extends ExchangeStructure3 {

        /**
         * N&uacute;mero de la primera definici&oacute;n compleja de la estructura compleja.
         */
        private int nInitialComplexDefinition;

        /**
         * Crea una instancia de la clase Global.
         * @param strName Nombre de la estructura
         * @param bRepeatable Se puede repetir?
         * @param bMandatory Es obligatorio?
         */
        protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure apDefinitions[] = {
                new Medidas()
            };
            nInitialComplexDefinition = appendComplexDefinitions(apDefinitions);
        }

        /**
         * &Uacute;nico constructor para la clase Global.
         */
        public Global() {
            // Global is repeatable in this result, so addGlobal may be called once per group to
            // return.
            this("Global", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * A&ntilde;ade una ocurrencia de la estructura compleja medidas.
         * @param medidas Ocurrencia de la estructura compleja.
         * @throws InvalidResult
         */
        public void addMedidas(Medidas medidas) throws InvalidResult {
            // This uses the same add-then-update sequence as the root. medidas is repeatable, so
            // each call appends another occurrence.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(medidas);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Elimina una ocurrencia de la estructura compleja medidas en el &iacute;ndice especificado.
         * @param nIndex &Iacute;ndice
         * @throws InvalidResult
         */
        public void removeMedidas(int nIndex) throws InvalidResult {
            // nIndex counts only the medidas occurrences already added to this Global.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Esta clase implementa la estructura de salida perteneciente al servlet CenOpeBalanceGetDataAllegroOUT Descripci&oacute;n
         * del servlet :Servlet que se encarga de cargar informaci&oacute;n para el balance de comprobaci&oacute;n de mercado..
         */
        public static class Medidas extends ExchangeStructure3 {

            /**
             * N&uacute;mero del primer campo o estructura en esta estructura compleja.
             */
            private int nInitialField;

            /**
             * Crea una instancia de la clase Medidas.
             * @param strName Nombre de la estructura
             * @param bRepeatable Se puede repetir?
             * @param bMandatory Es obligatorio?
             */
            protected Medidas(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                // name is offset +0 and value is offset +1, and setName and setValue depend on
                // that order.
                ExchangeVariable exDefinitions[] = {
                    new ExchangeVariable_String("name", ""),
                    new ExchangeVariable_String("value", "")
                };
                // Medidas holds plain fields rather than complex definitions, so the setters index
                // fields starting at the number returned here.
                nInitialField = appendFields(exDefinitions);
            }

            /**
             * &Uacute;nico constructor para la clase Medidas.
             */
            public Medidas() {
                this("medidas", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Establece el valor del campo name de la estructura de salida.
             * @param name java.lang.String
             * @throws InvalidResult
             */
            public void setName(java.lang.String name) throws InvalidResult {
                // The value is written first and updateField follows on the same field. Every
                // setter keeps this pair.
                writeFieldValueObj(fields[nInitialField + 0], name);
                updateField(fields[nInitialField + 0]);
            }

            /**
             * Establece el valor del campo value de la estructura de salida.
             * @param value java.lang.String
             * @throws InvalidResult
             */
            public void setValue(java.lang.String value) throws InvalidResult {
                // This uses offset +1. A field inserted before value would redirect this setter.
                writeFieldValueObj(fields[nInitialField + 1], value);
                updateField(fields[nInitialField + 1]);
            }
        }
    }
}
