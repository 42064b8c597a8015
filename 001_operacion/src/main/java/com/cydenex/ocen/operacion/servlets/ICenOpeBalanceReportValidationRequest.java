package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz que representa la estructura de entrada perteneciente al servlet CenOpeBalanceReportValidation Descripci&oacute;n
 * del servlet :Servlet que se encarga de cargar informaci&oacute;n para el balance de comprobaci&oacute;n de mercado..
 */
public interface ICenOpeBalanceReportValidationRequest extends Request, IValidable
{

    /**
     * Devuelve el campo global de la estructura de entrada.
     * @return Global Campo global
     * @throws InvalidRequest
     */
    public Global getGlobal() throws InvalidRequest;

    /**
     * Esta clase implementa la estructura de entrada perteneciente al servlet CenOpeBalanceReportValidation Descripci&oacute;n
     * del servlet :Servlet que se encarga de cargar informaci&oacute;n para el balance de comprobaci&oacute;n de mercado..
     */
    public static class __CenOpeBalanceReportValidation__ extends ExchangeStructure {

        /**
         * N&uacute;mero de la primera definici&oacute;n compleja de la estructura compleja.
         */
        private int nInitialComplexDefinition;

        /**
         * Crea una instancia de la clase __CenOpeBalanceReportValidation__.
         * @param strName Nombre de la estructura
         * @param bRepeatable Se puede repetir?
         * @param bMandatory Es obligatorio?
         */
        protected __CenOpeBalanceReportValidation__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Global is the single complex definition, read at offset +0.
            ExchangeStructure apDefinitions[] = {
                new Global()
            };
            nInitialComplexDefinition = appendComplexDefinitions(apDefinitions);
        }

        /**
         * &Uacute;nico constructor para la clase __CenOpeBalanceReportValidation__.
         */
        public __CenOpeBalanceReportValidation__() {
            this("CenOpeBalanceReportValidation", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Devuelve el campo global de la estructura de entrada.
         * @return Global Campo global
         * @throws InvalidRequest
         */
        public Global getGlobal() throws InvalidRequest {
            // There is no exists method here, so an InvalidRequest from reading Global reaches the
            // caller.
            return (Global) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
    }

    /**
     * Esta clase implementa la estructura de entrada perteneciente al servlet CenOpeBalanceReportValidation Descripci&oacute;n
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
            // Offsets are id_report +0, date_day +1, int_allegro +2, observation +3. id_report is
            // the only definition given a description text.
            ExchangeVariable exDefinitions[] = {
                new ExchangeVariable_Long("id_report", "Report Id.", true),
                new ExchangeVariable_Date("date_day", "", true),
                new ExchangeVariable_String("int_allegro", ""),
                new ExchangeVariable_String("observation", "")
            };
            // Definitions go into simpleDefinitions, which is the array the getters index.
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
         * Devuelve el campo idReport de la estructura de entrada.
         * @return long Campo idReport
         * @throws InvalidRequest
         */
        public long getIdReport() throws InvalidRequest {
            // Unlike the other getters, this passes true to readFieldValue and unboxes to a
            // primitive long. A null value throws NullPointerException instead of being returned.
            return ((java.lang.Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }

        /**
         * Devuelve el campo dateDay de la estructura de entrada.
         * @return java.util.Date Campo dateDay
         * @throws InvalidRequest
         */
        public java.util.Date getDateDay() throws InvalidRequest {
            // date_day is returned as read, with no time zone conversion.
            return (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        /**
         * Devuelve el campo intAllegro de la estructura de entrada.
         * @return java.lang.String Campo intAllegro
         * @throws InvalidRequest
         */
        public java.lang.String getIntAllegro() throws InvalidRequest {
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        /**
         * Devuelve el campo observation de la estructura de entrada.
         * @return java.lang.String Campo observation
         * @throws InvalidRequest
         */
        public java.lang.String getObservation() throws InvalidRequest {
            // observation is the last definition, at +3. A definition appended after it would not
            // move this offset, but one inserted before it would.
            return (java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }
    }
}
