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
 * Interfaz que representa la estructura de entrada perteneciente al servlet CenOpeBalanceDeleteReportPreview Descripci&oacute;n del
 * servlet :Servlet que se encarga de eliminar una previsualizaci&oacute;n de balance.
 */
public interface ICenOpeBalanceDeleteReportPreviewRequest extends Request, IValidable
{

    /**
     * Devuelve el campo balanceList de la estructura de entrada.
     * @return BalanceList Campo balanceList
     * @throws InvalidRequest
     */
    public BalanceList getBalanceList() throws InvalidRequest;

    /**
     * Devuelve <code>true</code> si el campo balanceList existe, <code>false</code> en otro caso.
     * @return boolean
     */
    public boolean existsBalanceList();

    /**
     * Esta clase implementa la estructura de entrada perteneciente al servlet CenOpeBalanceDeleteReportPreview Descripci&oacute;n del
     * servlet :Servlet que se encarga de eliminar una previsualizaci&oacute;n de balance.
     */
    public static class __CenOpeBalanceDeleteReportPreview__ extends ExchangeStructure3 {

        /**
         * N&uacute;mero de la primera definici&oacute;n compleja de la estructura de entrada.
         */
        private int nInitialComplexDefinition;

        /**
         * Crea una instancia de la clase __CenOpeBalanceDeleteReportPreview__.
         * @param strName Nombre de la estructura
         * @param bRepeatable Se puede repetir?
         * @param bMandatory Es obligatorio?
         */
        protected __CenOpeBalanceDeleteReportPreview__(String strName, boolean bRepeatable, boolean bMandatory) {
            // The arranger is installed only by the public constructor, after the definitions
            // exist, so a subclass that uses this protected constructor must install its own.
            super(strName, bRepeatable, bMandatory);
            // The position of BalanceList in this array fixes its index. getBalanceList reads
            // nInitialComplexDefinition + 0, so putting a definition ahead of it would shift that
            // offset.
            ExchangeStructure apDefinitions[] = {
                new BalanceList()
            };
            // appendComplexDefinitions gives the number of the first definition appended, and
            // every getter offset below is relative to it.
            nInitialComplexDefinition = appendComplexDefinitions(apDefinitions);
        }

        /**
         * &Uacute;nico constructor para la clase __CenOpeBalanceDeleteReportPreview__.
         */
        public __CenOpeBalanceDeleteReportPreview__() {
            this("CenOpeBalanceDeleteReportPreview", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Devuelve el campo balanceList de la estructura de entrada.
         * @return BalanceList Campo balanceList
         * @throws InvalidRequest
         */
        public BalanceList getBalanceList() throws InvalidRequest {
            // Only instance 0 is read, because balanceList is declared non-repeatable.
            return (BalanceList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Devuelve <code>true</code> si el campo balanceList existe, <code>false</code> en otro caso.
         * @return boolean
         */
        public boolean existsBalanceList() {
            // Any InvalidRequest counts as absence, so callers cannot tell a malformed balanceList
            // from a missing one.
            try {
                return getBalanceList() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        /**
         * Establece una sesi&oacute;n de llamadas.
         * @param serviceSession Sesi&oacute;n de llamadas.
         */
        void writeSession(Session serviceSession) {
            // The session is kept per thread, so Balance.getDateBalance sees the session written
            // by the same request.
            THREAD_SESSION.set(serviceSession);
            SESSION = serviceSession;
        }

        /**
         * Lee la sesi&oacute;n asociada a esta estructura.
         * @return Session
         */
        Session readSession() {
            return currentSession();
        }

        /**
         * Sesi&oacute;n escrita por el hilo actual, o SESSION si no se ha escrito ninguna.
         * @return Session
         */
        private static Session currentSession() {
            Session session = THREAD_SESSION.get();
            return session != null ? session : SESSION;
        }

        /**
         * Sesi&oacute;n de llamadas de cada hilo.
         */
        private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();

        /**
         * Sesi&oacute;n de llamadas.
         */
        static Session SESSION = new Session() {
            @Override
            protected Session initialValue() {
                return new Session();
            }
        };
    }

    /**
     * Esta clase implementa la estructura de entrada perteneciente al servlet CenOpeBalanceDeleteReportPreview Descripci&oacute;n del
     * servlet :Servlet que se encarga de eliminar una previsualizaci&oacute;n de balance.
     */
    public static class BalanceList extends ExchangeStructure3 {

        /**
         * N&uacute;mero de la primera definici&oacute;n compleja de la estructura compleja.
         */
        private int nInitialComplexDefinition;

        /**
         * Crea una instancia de la clase BalanceList.
         * @param strName Nombre de la estructura
         * @param bRepeatable Se puede repetir?
         * @param bMandatory Es obligatorio?
         */
        protected BalanceList(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure apDefinitions[] = {
                new Balance()
            };
            nInitialComplexDefinition = appendComplexDefinitions(apDefinitions);
        }

        /**
         * &Uacute;nico constructor para la clase BalanceList.
         */
        public BalanceList() {
            this("balanceList", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Devuelve el n&uacute;mero de veces que aparece la estructura compleja en este nivel.
         * @return int
         * @throws InvalidRequest
         */
        public int getBalanceCount() throws InvalidRequest {
            // balance is repeatable, so this can be any count. existsBalance treats 0 as absent.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        /**
         * Devuelve el campo o estructura cuyo identificador se pasa como &iacute;ndice.
         * @param nIndex &Iacute;ndice
         * @return Balance
         * @throws InvalidRequest
         */
        public Balance getBalance(int nIndex) throws InvalidRequest {
            // nIndex runs from 0 to getBalanceCount() - 1.
            return (Balance) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
        }

        /**
         * Devuelve <code>true</code> si existe alguna ocurrencia de la estructura compleja, <code>false</code> en otro caso.
         * @return boolean
         */
        public boolean existsBalance() {
            try {
                // Only InvalidRequest is caught here, so a count that reads without error but is 0
                // also gives false.
                return getBalanceCount() > 0;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        /**
         * Esta clase implementa la estructura de entrada perteneciente al servlet CenOpeBalanceDeleteReportPreview Descripci&oacute;n
         * del servlet :Servlet que se encarga de eliminar una previsualizaci&oacute;n de balance.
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
                // The array order is the contract for the getters: date_balance +0, id_balance +1,
                // report_type +2, session_id +3. If appendFields returned 4, getSessionId would
                // read fields[7].
                ExchangeVariable exDefinitions[] = {
                    new ExchangeVariable_DateTime("date_balance", "", true),
                    new ExchangeVariable_Long("id_balance", "", true),
                    new ExchangeVariable_String("report_type", "", true),
                    new ExchangeVariable_String("session_id", "", true)
                };
                nInitialField = appendFields(exDefinitions);
            }

            /**
             * &Uacute;nico constructor para la clase Balance.
             */
            public Balance() {
                // Unlike the other levels, balance is repeatable, so one request can carry several
                // balances.
                this("balance", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Devuelve el campo dateBalance de la estructura de entrada.
             * @return java.util.Date Campo dateBalance
             * @throws InvalidRequest
             */
            public java.util.Date getDateBalance() throws InvalidRequest {
                // The raw date is converted using the id of the user on this thread's session. getId
                // is called without a null check, so a session with no user throws
                // NullPointerException.
                return CenBdiTimeZoneHelper.getInstance().
                    convertToServerDate((java.util.Date) readFieldValue(fields[nInitialField + 0], false),
                                        __CenOpeBalanceDeleteReportPreview__.currentSession().getUser().getId());
            }

            /**
             * Devuelve <code>true</code> si el campo dateBalance existe, <code>false</code> en otro caso.
             * @return boolean
             */
            public boolean existsDateBalance() {
                try {
                    // Only InvalidRequest is caught, so failures from the session lookup or the
                    // conversion reach the caller. A null raw date is still passed to the helper,
                    // so the result depends on what the helper returns for it.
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

            /**
             * Devuelve el campo sessionId de la estructura de entrada.
             * @return java.lang.String Campo sessionId
             * @throws InvalidRequest
             */
            public java.lang.String getSessionId() throws InvalidRequest {
                return (java.lang.String) readFieldValue(fields[nInitialField + 3], false);
            }

            /**
             * Devuelve <code>true</code> si el campo sessionId existe, <code>false</code> en otro caso.
             * @return boolean
             */
            public boolean existsSessionId() {
                try {
                    return getSessionId() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }
        }
    }
}
