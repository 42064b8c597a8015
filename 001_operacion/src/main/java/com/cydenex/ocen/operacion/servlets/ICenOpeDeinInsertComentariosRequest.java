/*
 * Describes a request carrying a list of comment entries, each holding a user code, comment text,
 * a timestamp and id_dein_descargo. It uses the ExchangeStructure3 base with appended definitions,
 * and each public constructor installs a StructureArrangerNudeImpl2. Every read has an exists
 * method that turns InvalidRequest into false. The timestamp getter takes a user id from the
 * Session in a static thread-local owned by the outer class. Therefore the Session must be written
 * on the handling thread, or on a parent thread before the handling thread was created, before
 * timestamps are read.
 */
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

import java.util.Date;

public interface ICenOpeDeinInsertComentariosRequest extends Request, IValidable {

    ComentariosList getComentariosList() throws InvalidRequest;

    /**
     * Lets callers test for the list without handling InvalidRequest.
     */
    boolean existsComentariosList();

    class __CenOpeDeinInsertComentarios__ extends ExchangeStructure3 {

        /**
         * Holds the base index returned by appendComplexDefinitions; getComentariosList adds 0 to
         * it.
         */
        private int nInitialComplexDefinition; 

        protected __CenOpeDeinInsertComentarios__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {
                        new ComentariosList()              };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeDeinInsertComentarios__() {
            this("CenOpeDeinInsertComentarios", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Because the field is static, there is one slot per thread, shared by every instance and
         * read directly by ComentariosReg. Because it is inheritable, threads created after a set
         * start with the parent's Session. A thread with no value, whether set or inherited, gets
         * a new Session from initialValue.
         */
        private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
            protected Session initialValue() {
                return new Session();
            }
        };

        void writeSession(Session session) {
            // This replaces the current thread's value for all instances, not a per-instance value.
            THREAD_SESSION.set(session);
        }

        /**
         * Returns the current thread's Session. On a thread with nothing set or inherited, the
         * first call creates a default Session.
         */
        Session readSession() {
            return THREAD_SESSION.get();
        }

        public ComentariosList getComentariosList() throws InvalidRequest {
            return (ComentariosList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Returns false when the read throws InvalidRequest or yields null. A non-null list counts
         * as present even if it holds no entries; existsComentariosReg checks for entries.
         */
        public boolean existsComentariosList() {
            try {
                return getComentariosList() != null;
            } catch (InvalidRequest iex) {
                return false;
            }
        }
    }

    class ComentariosList extends ExchangeStructure3 {

        /**
         * Holds the base index from appendComplexDefinitions, shared by the count and entry
         * getters.
         */
        private int nInitialComplexDefinition; 

        protected ComentariosList(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {
                        new ComentariosReg()              };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public ComentariosList() {
            this("ComentariosList", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Entry count read from the appended definition. getComentariosReg accepts n from 0 to
         * this count minus 1.
         */
        public int getComentariosRegCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public ComentariosReg getComentariosReg(int n) throws InvalidRequest {
            return (ComentariosReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }

        /**
         * An empty list gives false as well as a failed read, because a count of 0 fails the
         * greater-than-zero test.
         */
        public boolean existsComentariosReg() {
            try {
                return getComentariosRegCount() > 0;
            } catch (InvalidRequest iex) {
                return false;
            }
        }

        public static class ComentariosReg extends ExchangeStructure3 {

            /**
             * Holds the base index from appendFields; the getters add offsets 0 to 3 to it.
             */
            private int nInitialField; 

            protected ComentariosReg(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                // The getter offsets follow this order: with a base of 0, fields[2] is the
                // timestamp and fields[3] is id_dein_descargo.
                ExchangeVariable[] fields = {
                            new ExchangeVariable_String("cod_usuario_comentario",
                                "", true),
                            new ExchangeVariable_String("des_comentario",
                                "", true),
                            new ExchangeVariable_DateTime("fec_hor_comentario_ts",
                                "", true),
                            new ExchangeVariable_Long("id_dein_descargo",
                                "", true)              };
                nInitialField = appendFields(fields);
            }

            public ComentariosReg() {
                // Passes true as bRepeatable and false as bMandatory. The outer and list
                // structures pass false for both.
                this("ComentariosReg", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public String getCodUsuarioComentario() throws InvalidRequest {
                return (String) readFieldValue(fields[nInitialField + 0], false);
            }

            /**
             * Each exists method for a string or date returns true only when the getter completes
             * without InvalidRequest and returns non-null.
             */
            public boolean existsCodUsuarioComentario() {
                try {
                    return getCodUsuarioComentario() != null;
                } catch (InvalidRequest iex) {
                    return false;
                }
            }

            public String getDesComentario() throws InvalidRequest {
                return (String) readFieldValue(fields[nInitialField + 1], false);
            }

            public boolean existsDesComentario() {
                try {
                    return getDesComentario() != null;
                } catch (InvalidRequest iex) {
                    return false;
                }
            }

            /**
             * The raw Date is read with false as the second argument. The session lookup and
             * conversion run on every call, so the result depends on the Session the calling
             * thread holds at that moment.
             */
            public Date getFecHorComentarioTs() throws InvalidRequest {
                // The request value is passed to CenBdiTimeZoneHelper.convertToServerDate with the
                // id of the user in the session last written on the current thread.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 2], false), __CenOpeDeinInsertComentarios__.THREAD_SESSION.get().getUser().getId());
            }

            /**
             * Calls the converting getter, so it also depends on the thread's Session. It is true
             * only when the converted value is non-null.
             */
            public boolean existsFecHorComentarioTs() {
                try {
                    return getFecHorComentarioTs() != null;
                } catch (InvalidRequest iex) {
                    return false;
                }
            }

            /**
             * Passes true and unboxes the Long, so a null read would throw NullPointerException.
             */
            public long getIdDeinDescargo() throws InvalidRequest {
                return ((Long) readFieldValue(fields[nInitialField + 3], true)).longValue();
            }

            /**
             * Unlike the other exists methods, this one makes no null test, since a long cannot be
             * null. Any return without InvalidRequest counts as present, and only InvalidRequest
             * is caught.
             */
            public boolean existsIdDeinDescargo() {
                try {
                    getIdDeinDescargo();
                    return true;
                } catch (InvalidRequest iex) {
                    return false;
                }
            }
        }
    }

}
