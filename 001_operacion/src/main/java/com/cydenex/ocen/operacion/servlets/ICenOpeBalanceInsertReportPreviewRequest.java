package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Interfaz que representa la estructura de entrada perteneciente al servlet CenOpeBalanceInsertReportPreview Descripci&oacute;n
 * del servlet :Servlet que se encarga de a&ntilde;adir la previsualizaci&oacute;n de un informe.
 */
public interface ICenOpeBalanceInsertReportPreviewRequest extends Request, IValidable
{

    /**
     * Devuelve el campo global de la estructura de entrada.
     * @return Global Campo global
     * @throws InvalidRequest
     */
    public Global getGlobal() throws InvalidRequest;

    /**
     * Devuelve <code>true</code> si el campo global existe, <code>false</code> en otro caso.
     * @return boolean
     */
    public boolean existsGlobal();

    /**
     * Esta clase implementa la estructura de entrada perteneciente al servlet CenOpeBalanceInsertReportPreview Descripci&oacute;n
     * del servlet :Servlet que se encarga de a&ntilde;adir la previsualizaci&oacute;n de un informe.
     */
    public static class __CenOpeBalanceInsertReportPreview__ extends ExchangeStructure3 {

        /**
         * N&uacute;mero de la primera definici&oacute;n compleja de la estructura de entrada.
         */
        private int nInitialComplexDefinition;

        /**
         * Crea una instancia de la clase __CenOpeBalanceInsertReportPreview__.
         * @param strName Nombre de la estructura
         * @param bRepeatable Se puede repetir?
         * @param bMandatory Es obligatorio?
         */
        protected __CenOpeBalanceInsertReportPreview__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Global is the single complex definition, read at offset +0.
            ExchangeStructure apDefinitions[] = {
                new Global()
            };
            nInitialComplexDefinition = appendComplexDefinitions(apDefinitions);
        }

        /**
         * &Uacute;nico constructor para la clase __CenOpeBalanceInsertReportPreview__.
         */
        public __CenOpeBalanceInsertReportPreview__() {
            this("CenOpeBalanceInsertReportPreview", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Devuelve el campo global de la estructura de entrada.
         * @return Global Campo global
         * @throws InvalidRequest
         */
        public Global getGlobal() throws InvalidRequest {
            // Only instance 0 is read, because Global is non-repeatable.
            return (Global) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Devuelve <code>true</code> si el campo global existe, <code>false</code> en otro caso.
         * @return boolean
         */
        public boolean existsGlobal() {
            // Any InvalidRequest counts as absence, so a malformed Global looks the same as a
            // missing one.
            try {
                return getGlobal() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        /**
         * Establece una sesi&oacute;n de llamadas.
         * @param serviceSession Sesi&oacute;n de llamadas.
         */
        void writeSession(Session serviceSession) {
            // The session is kept per thread and is read by both Balance.getDateBalance and
            // Measure.getDateMeasure, so writing it changes what instances on this thread use
            // for date conversion.
            THREAD_SESSION.set(serviceSession);
        }

        /**
         * Lee la sesi&oacute;n asociada a esta estructura.
         * @return Session
         */
        Session readSession() {
            return THREAD_SESSION.get();
        }

        /**
         * Sesi&oacute;n de llamadas del hilo actual.
         */
        static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
            @Override
            protected Session initialValue() {
                return new Session();
            }
        };
    }

    /**
     * Esta clase implementa la estructura de entrada perteneciente al servlet CenOpeBalanceInsertReportPreview Descripci&oacute;n
     * del servlet :Servlet que se encarga de a&ntilde;adir la previsualizaci&oacute;n de un informe.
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
            // Balance is at offset +0 and MeasureList at +1. getBalance and getMeasureList rely on
            // this order, so new definitions belong at the end.
            ExchangeStructure apDefinitions[] = {
                new Balance(),
                new MeasureList()
            };
            nInitialComplexDefinition = appendComplexDefinitions(apDefinitions);
        }

        /**
         * &Uacute;nico constructor para la clase Global.
         */
        public Global() {
            this("Global", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Devuelve el campo balance de la estructura de entrada.
         * @return Balance Campo balance
         * @throws InvalidRequest
         */
        public Balance getBalance() throws InvalidRequest {
            // balance is non-repeatable at this level, so only instance 0 is read.
            return (Balance) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Devuelve <code>true</code> si el campo balance existe, <code>false</code> en otro caso.
         * @return boolean
         */
        public boolean existsBalance() {
            try {
                return getBalance() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        /**
         * Devuelve el campo measureList de la estructura de entrada.
         * @return MeasureList Campo measureList
         * @throws InvalidRequest
         */
        public MeasureList getMeasureList() throws InvalidRequest {
            // MeasureList is read at +1 and depends on Balance staying first in the array.
            return (MeasureList) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }

        /**
         * Devuelve <code>true</code> si el campo measureList existe, <code>false</code> en otro caso.
         * @return boolean
         */
        public boolean existsMeasureList() {
            try {
                return getMeasureList() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        /**
         * Esta clase implementa la estructura de entrada perteneciente al servlet CenOpeBalanceInsertReportPreview Descripci&oacute;n
         * del servlet :Servlet que se encarga de a&ntilde;adir la previsualizaci&oacute;n de un informe.
         */
        public static class Balance extends ExchangeStructure3 {

            /**
             * N&uacute;mero del primer campo o estructura en esta estructura compleja.
             */
            private int nInitialField;

            /**
             * Crea una instancia de la clase Balance.
             * @param strName Nombre de la estructura
             * @param bRepeatable Se puede repetir?
             * @param bMandatory Es obligatorio?
             */
            protected Balance(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                // Offsets are date_balance +0, id_balance +1, report_type +2. Unlike the delete
                // request, there is no session_id field here.
                ExchangeVariable exDefinitions[] = {
                    new ExchangeVariable_DateTime("date_balance", "", true),
                    new ExchangeVariable_Long("id_balance", "", true),
                    new ExchangeVariable_String("report_type", "", true)
                };
                nInitialField = appendFields(exDefinitions);
            }

            /**
             * &Uacute;nico constructor para la clase Balance.
             */
            public Balance() {
                // balance is not repeatable here, so one insert carries exactly one balance. The
                // delete request, by contrast, takes a list.
                this("balance", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Devuelve el campo dateBalance de la estructura de entrada.
             * @return java.util.Date Campo dateBalance
             * @throws InvalidRequest
             */
            public java.util.Date getDateBalance() throws InvalidRequest {
                // The raw date is converted with the id of the user on the session stored for
                // the current thread. A session without a user throws NullPointerException from getId.
                return CenBdiTimeZoneHelper.getInstance().
                    convertToServerDate((java.util.Date) readFieldValue(fields[nInitialField + 0], false),
                                        __CenOpeBalanceInsertReportPreview__.THREAD_SESSION.get().getUser().getId());
            }

            /**
             * Devuelve <code>true</code> si el campo dateBalance existe, <code>false</code> en otro caso.
             * @return boolean
             */
            public boolean existsDateBalance() {
                try {
                    // Only InvalidRequest is caught, so errors from the session or the conversion
                    // propagate. A null raw date still goes through the helper.
                    return getDateBalance() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            /**
             * Devuelve el campo idBalance de la estructura de entrada.
             * @return java.lang.Long Campo idBalance
             * @throws InvalidRequest
             */
            public java.lang.Long getIdBalance() throws InvalidRequest {
                return (java.lang.Long) readFieldValue(fields[nInitialField + 1], false);
            }

            /**
             * Devuelve <code>true</code> si el campo idBalance existe, <code>false</code> en otro caso.
             * @return boolean
             */
            public boolean existsIdBalance() {
                try {
                    return getIdBalance() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            /**
             * Devuelve el campo reportType de la estructura de entrada.
             * @return java.lang.String Campo reportType
             * @throws InvalidRequest
             */
            public java.lang.String getReportType() throws InvalidRequest {
                return (java.lang.String) readFieldValue(fields[nInitialField + 2], false);
            }

            /**
             * Devuelve <code>true</code> si el campo reportType existe, <code>false</code> en otro caso.
             * @return boolean
             */
            public boolean existsReportType() {
                try {
                    return getReportType() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }
        }

        /**
         * Esta clase implementa la estructura de entrada perteneciente al servlet CenOpeBalanceInsertReportPreview Descripci&oacute;n
         * del servlet :Servlet que se encarga de a&ntilde;adir la previsualizaci&oacute;n de un informe.
         */
        public static class MeasureList extends ExchangeStructure3 {

            /**
             * N&uacute;mero de la primera definici&oacute;n compleja de la estructura compleja.
             */
            private int nInitialComplexDefinition;

            /**
             * Crea una instancia de la clase MeasureList.
             * @param strName Nombre de la estructura
             * @param bRepeatable Se puede repetir?
             * @param bMandatory Es obligatorio?
             */
            protected MeasureList(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                // Measure is the only definition and sits at offset +0.
                ExchangeStructure apDefinitions[] = {
                    new Measure()
                };
                nInitialComplexDefinition = appendComplexDefinitions(apDefinitions);
            }

            /**
             * &Uacute;nico constructor para la clase MeasureList.
             */
            public MeasureList() {
                this("measureList", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Devuelve el n&uacute;mero de veces que aparece la estructura compleja en este nivel.
             * @return int
             * @throws InvalidRequest
             */
            public int getMeasureCount() throws InvalidRequest {
                // This returns 0 when no measure was sent, and existsMeasure treats 0 as absent.
                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Devuelve el campo o estructura cuyo identificador se pasa como &iacute;ndice.
             * @param nIndex &Iacute;ndice
             * @return Measure
             * @throws InvalidRequest
             */
            public Measure getMeasure(int nIndex) throws InvalidRequest {
                // nIndex runs from 0 to getMeasureCount() - 1.
                return (Measure) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
            }

            /**
             * Devuelve <code>true</code> si existe alguna ocurrencia de la estructura compleja, <code>false</code> en otro caso.
             * @return boolean
             */
            public boolean existsMeasure() {
                try {
                    return getMeasureCount() > 0;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            /**
             * Esta clase implementa la estructura de entrada perteneciente al servlet CenOpeBalanceInsertReportPreview
             * Descripci&oacute;n del servlet :Servlet que se encarga de a&ntilde;adir la previsualizaci&oacute;n de un informe.
             */
            public static class Measure extends ExchangeStructure3 {

                /**
                 * N&uacute;mero del primer campo o estructura en esta estructura compleja.
                 */
                private int nInitialField;

                /**
                 * Crea una instancia de la clase Measure.
                 * @param strName Nombre de la estructura
                 * @param bRepeatable Se puede repetir?
                 * @param bMandatory Es obligatorio?
                 */
                protected Measure(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);
                    // Offsets are cod_measure +0, date_measure +1, number_precision +2,
                    // value_measure +3. If appendFields returned 2, getValueMeasure would read
                    // fields[5]. value_measure is declared without the third argument the others
                    // pass.
                    ExchangeVariable exDefinitions[] = {
                        new ExchangeVariable_Long("cod_measure", "", true),
                        new ExchangeVariable_DateTime("date_measure", "", true),
                        new ExchangeVariable_Long("number_precision", "", true),
                        new ExchangeVariable_String("value_measure", "")
                    };
                    nInitialField = appendFields(exDefinitions);
                }

                /**
                 * &Uacute;nico constructor para la clase Measure.
                 */
                public Measure() {
                    // measure is repeatable, so a measureList can hold any number of measures,
                    // including none.
                    this("measure", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                /**
                 * Devuelve el campo codMeasure de la estructura de entrada.
                 * @return java.lang.Long Campo codMeasure
                 * @throws InvalidRequest
                 */
                public java.lang.Long getCodMeasure() throws InvalidRequest {
                    return (java.lang.Long) readFieldValue(fields[nInitialField + 0], false);
                }

                /**
                 * Devuelve <code>true</code> si el campo codMeasure existe, <code>false</code> en otro caso.
                 * @return boolean
                 */
                public boolean existsCodMeasure() {
                    try {
                        return getCodMeasure() != null;
                    } catch (InvalidRequest e) {
                        return false;
                    }
                }

                /**
                 * Devuelve el campo dateMeasure de la estructura de entrada.
                 * @return java.util.Date Campo dateMeasure
                 * @throws InvalidRequest
                 */
                public java.util.Date getDateMeasure() throws InvalidRequest {
                    // This uses the same conversion as Balance.getDateBalance, repeated on every
                    // call. Calling existsDateMeasure and then getDateMeasure converts twice.
                    return CenBdiTimeZoneHelper.getInstance().
                        convertToServerDate((java.util.Date) readFieldValue(fields[nInitialField + 1], false),
                                            __CenOpeBalanceInsertReportPreview__.THREAD_SESSION.get().getUser().getId());
                }

                /**
                 * Devuelve <code>true</code> si el campo dateMeasure existe, <code>false</code> en otro caso.
                 * @return boolean
                 */
                public boolean existsDateMeasure() {
                    try {
                        // Only InvalidRequest is caught, so a missing user on the session surfaces as
                        // NullPointerException from here.
                        return getDateMeasure() != null;
                    } catch (InvalidRequest e) {
                        return false;
                    }
                }

                /**
                 * Devuelve el campo numberPrecision de la estructura de entrada.
                 * @return java.lang.Long Campo numberPrecision
                 * @throws InvalidRequest
                 */
                public java.lang.Long getNumberPrecision() throws InvalidRequest {
                    return (java.lang.Long) readFieldValue(fields[nInitialField + 2], false);
                }

                /**
                 * Devuelve <code>true</code> si el campo numberPrecision existe, <code>false</code> en otro caso.
                 * @return boolean
                 */
                public boolean existsNumberPrecision() {
                    try {
                        return getNumberPrecision() != null;
                    } catch (InvalidRequest e) {
                        return false;
                    }
                }

                /**
                 * Devuelve el campo valueMeasure de la estructura de entrada.
                 * @return java.lang.String Campo valueMeasure
                 * @throws InvalidRequest
                 */
                public java.lang.String getValueMeasure() throws InvalidRequest {
                    // The value is returned as a String, and number_precision is read separately
                    // as a Long at +2.
                    return (java.lang.String) readFieldValue(fields[nInitialField + 3], false);
                }

                /**
                 * Devuelve <code>true</code> si el campo valueMeasure existe, <code>false</code> en otro caso.
                 * @return boolean
                 */
                public boolean existsValueMeasure() {
                    try {
                        return getValueMeasure() != null;
                    } catch (InvalidRequest e) {
                        return false;
                    }
                }
            }
        }
    }
}
