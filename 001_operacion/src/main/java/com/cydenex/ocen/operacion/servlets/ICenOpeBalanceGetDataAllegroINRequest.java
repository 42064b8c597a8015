package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz que representa la estructura de entrada perteneciente al servlet CenOpeBalanceGetDataAllegroIN Descripci&oacute;n
 * del servlet :Servlet que se encarga de cargar informaci&oacute;n para el balance de comprobaci&oacute;n de mercado..
 */
public interface ICenOpeBalanceGetDataAllegroINRequest extends Request, IValidable
{

    /**
     * Devuelve el campo global de la estructura de entrada.
     * @return Global Campo global
     * @throws InvalidRequest
     */
    public Global getGlobal() throws InvalidRequest;

    /**
     * Esta clase implementa la estructura de entrada perteneciente al servlet CenOpeBalanceGetDataAllegroIN Descripci&oacute;n
     * del servlet :Servlet que se encarga de cargar informaci&oacute;n para el balance de comprobaci&oacute;n de mercado..
     */
    public static class __CenOpeBalanceGetDataAllegroIN__ extends ExchangeStructure {

        /**
         * N&uacute;mero de la primera definici&oacute;n compleja de la estructura compleja.
         */
        private int nInitialComplexDefinition;

        /**
         * Crea una instancia de la clase __CenOpeBalanceGetDataAllegroIN__.
         * @param strName Nombre de la estructura
         * @param bRepeatable Se puede repetir?
         * @param bMandatory Es obligatorio?
         */
        protected __CenOpeBalanceGetDataAllegroIN__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Global is the only complex definition, and getGlobal reads it at offset +0.
            ExchangeStructure apDefinitions[] = {
                new Global()
            };
            nInitialComplexDefinition = appendComplexDefinitions(apDefinitions);
        }

        /**
         * &Uacute;nico constructor para la clase __CenOpeBalanceGetDataAllegroIN__.
         */
        public __CenOpeBalanceGetDataAllegroIN__() {
            this("CenOpeBalanceGetDataAllegroIN", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Devuelve el campo global de la estructura de entrada.
         * @return Global Campo global
         * @throws InvalidRequest
         */
        public Global getGlobal() throws InvalidRequest {
            // There is no exists method at this level, so an InvalidRequest from reading Global
            // reaches the caller.
            return (Global) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
    }

    /**
     * Esta clase implementa la estructura de entrada perteneciente al servlet CenOpeBalanceGetDataAllegroIN Descripci&oacute;n
     * del servlet :Servlet que se encarga de cargar informaci&oacute;n para el balance de comprobaci&oacute;n de mercado..
     */
    public static class Global extends ExchangeStructure {

        /**
         * N&uacute;mero del primer campo o estructura en esta estructura compleja.
         */
        private int nInitialSimpleDefinition;

        /**
         * Crea una instancia de la clase Global.
         * @param strName Nombre de la estructura
         * @param bRepeatable Se puede repetir?
         * @param bMandatory Es obligatorio?
         */
        protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // This order fixes the simpleDefinitions offsets read below: cod_report +0, date_day
            // +1, int_allegro +2. int_allegro is declared without the third argument that the
            // other two pass.
            ExchangeVariable exDefinitions[] = {
                new ExchangeVariable_String("cod_report", "", true),
                new ExchangeVariable_Date("date_day", "", true),
                new ExchangeVariable_String("int_allegro", "")
            };
            // appendSimpleDefinitions fills simpleDefinitions, so the getters index that array and
            // not fields.
            nInitialSimpleDefinition = appendSimpleDefinitions(exDefinitions);
        }

        /**
         * &Uacute;nico constructor para la clase Global.
         */
        public Global() {
            this("Global", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Devuelve el campo codReport de la estructura de entrada.
         * @return java.lang.String Campo codReport
         * @throws InvalidRequest
         */
        public java.lang.String getCodReport() throws InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        /**
         * Devuelve el campo dateDay de la estructura de entrada.
         * @return java.util.Date Campo dateDay
         * @throws InvalidRequest
         */
        public java.util.Date getDateDay() throws InvalidRequest {
            // date_day is returned as read, with no time zone conversion, unlike the DateTime
            // fields of the preview requests.
            return (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        /**
         * Devuelve el campo intAllegro de la estructura de entrada.
         * @return java.lang.String Campo intAllegro
         * @throws InvalidRequest
         */
        public java.lang.String getIntAllegro() throws InvalidRequest {
            // Reordering the definitions above would make this read a different field with no
            // compile error, since only the offset ties them together.
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }
    }
}
