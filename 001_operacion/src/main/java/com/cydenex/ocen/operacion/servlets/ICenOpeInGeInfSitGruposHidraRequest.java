/*
 * Describes the input of a report request, read through ExchangeStructure3 classes. The root holds
 * one filtro, which carries a report timestamp, a function id and two lists: grupos of element
 * sequence ids and causas of cause ids. Every getter has an exists counterpart that returns false
 * instead of throwing InvalidRequest, and each list class pairs a count with an indexed getter.
 * The report date is the one value that depends on shared state: it is converted using the user of
 * the Session held in a static thread-local on the root class.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeInGeInfSitGruposHidraRequest extends Request, IValidable {

    public Filtro getFiltro() throws InvalidRequest;

    public boolean existsFiltro();

    public static class __CenOpeInGeInfSitGruposHidra__ extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        /**
         * Because this field is static, all instances of the root class and of Filtro share one
         * slot per thread. Because it is inheritable, a thread started from one that has already
         * set a session begins with that session. If nothing was set, get() returns the new
         * Session() built by initialValue rather than null.
         */
        private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {

            protected Session initialValue() {
                return new Session();
            }
        };

        /**
         * This must run with the current user's session before getFechaInforme is called, because
         * that getter reads the user from the session written by the current thread.
         */
        void writeSession(Session session) {
            THREAD_SESSION.set(session);
        }

        /**
         * Returns only the calling thread's session. A session written on another thread is not
         * seen, apart from the copy inherited when a thread starts.
         */
        Session readSession() {
            return THREAD_SESSION.get();
        }

        protected __CenOpeInGeInfSitGruposHidra__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {new Filtro()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeInGeInfSitGruposHidra__() {
            this("CenOpeInGeInfSitGruposHidra", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public Filtro getFiltro() throws InvalidRequest {
            // Reads instance 0 of the only complex definition, and existsFiltro relies on this
            // call.
            return (Filtro) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsFiltro() {
            try {
                // A null filtro and an InvalidRequest both map to false, so the result cannot tell
                // a missing filtro from one that failed to read.
                return getFiltro() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
    }

    public static class Filtro extends ExchangeStructure3 {

        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        protected Filtro(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_DateTime("fecha_informe", "Fecha generación del informe", true),
                new ExchangeVariable_Long("id_funcion", "id función generadora", true)
            };
            // Simple and complex definitions are counted separately, each with its own offset.
            // fecha_informe and id_funcion are simple positions 0 and 1, while grupos and causas
            // are complex positions 0 and 1.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            ExchangeStructure[] complexDefinitions = {new Grupos(), new Causas()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Filtro() {
            this("filtro", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public Grupos getGrupos() throws InvalidRequest {
            return (Grupos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsGrupos() {
            try {
                return getGrupos() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        public Causas getCausas() throws InvalidRequest {
            // Adding 1 selects Causas, the second entry of the complex array built in the
            // constructor. Swapping that array's order would make getGrupos and getCausas read
            // each other's structure.
            return (Causas) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }

        public boolean existsCausas() {
            try {
                return getCausas() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        public Date getFechaInforme() throws InvalidRequest {
            // The date is read and then converted with CenBdiTimeZoneHelper for the id of the user
            // in the session written by the current thread. If getUser() returns null, the call throws
            // NullPointerException, which existsFechaInforme does not catch.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false), __CenOpeInGeInfSitGruposHidra__.THREAD_SESSION.get().getUser().getId());
        }

        /**
         * Because this calls getFechaInforme, its result also depends on the thread's session and
         * the time zone conversion, not only on whether the field holds a value.
         */
        public boolean existsFechaInforme() {
            try {
                return getFechaInforme() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        public Long getIdFuncion() throws InvalidRequest {
            // Unlike getFechaInforme, this returns the stored value as read, with no session
            // lookup or conversion.
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public boolean existsIdFuncion() {
            try {
                return getIdFuncion() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        public static class Grupos extends ExchangeStructure3 {

            private int nInitialComplexDefinition;

            protected Grupos(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeStructure[] complexDefinitions = {new Grupo()};
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public Grupos() {
                this("grupos", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Counts the instances under the single grupo definition. getGrupo takes an index into
             * them, and as in getFiltro the first instance is index 0.
             */
            public int getGrupoCount() throws InvalidRequest {
                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            public Grupo getGrupo(int index) throws InvalidRequest {
                return (Grupo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
            }

            public boolean existsGrupo() {
                try {
                    // A list with zero grupo entries reports false, the same as an InvalidRequest
                    // raised while counting.
                    return getGrupoCount() > 0;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            public static class Grupo extends ExchangeStructure3 {

                private int nInitialField;

                protected Grupo(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);
                    // The single id_secuencial_elementos field is registered with appendFields, so
                    // its getter reads from fields with nInitialField.
                    ExchangeVariable[] fields = {
                        new ExchangeVariable_Long("id_secuencial_elementos", "", true)
                    };
                    nInitialField = appendFields(fields);
                }

                public Grupo() {
                    // Passes true as bRepeatable and false as bMandatory, while the enclosing
                    // grupos list passes false for both.
                    this("grupo", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public Long getIdSecuencialElementos() throws InvalidRequest {
                    return (Long) readFieldValue(fields[nInitialField + 0], false);
                }

                public boolean existsIdSecuencialElementos() {
                    try {
                        return getIdSecuencialElementos() != null;
                    } catch (InvalidRequest e) {
                        return false;
                    }
                }
            }
        }

        public static class Causas extends ExchangeStructure3 {

            private int nInitialComplexDefinition;

            protected Causas(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeStructure[] complexDefinitions = {new Causa()};
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public Causas() {
                this("causas", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public int getCausaCount() throws InvalidRequest {
                // Counts the instances under the single causa definition, which getCausa indexes
                // from 0 in the same way getGrupo does.
                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            public Causa getCausa(int index) throws InvalidRequest {
                return (Causa) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
            }

            /**
             * Works like existsGrupo: zero causa entries or an InvalidRequest both give false.
             */
            public boolean existsCausa() {
                try {
                    return getCausaCount() > 0;
                } catch (InvalidRequest e) {
                    return false;
                }
            }

            public static class Causa extends ExchangeStructure3 {

                private int nInitialField;

                protected Causa(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] fields = {
                        new ExchangeVariable_Long("id_causa", "", true)
                    };
                    nInitialField = appendFields(fields);
                }

                public Causa() {
                    // Uses the same flag pattern as Grupo, with true for bRepeatable and false for
                    // bMandatory.
                    this("causa", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public Long getIdCausa() throws InvalidRequest {
                    // Reads the one id_causa field, and existsIdCausa turns a null value into
                    // false.
                    return (Long) readFieldValue(fields[nInitialField + 0], false);
                }

                public boolean existsIdCausa() {
                    try {
                        return getIdCausa() != null;
                    } catch (InvalidRequest e) {
                        return false;
                    }
                }
            }
        }
    }
}
