/*
 * Defines the input structure of the cen_ope_in_ge_comentario operation: a root element containing
 * one comentario with fecha_actual, id_incidencia, texto and usuario. The root also keeps the
 * session used while reading, in an inheritable thread-local slot with a static fallback.
 * Comentario.getFechaActual reaches back into that session to convert the received date for the
 * session user. Because of that link, the date getter depends on which thread calls it; the other
 * getters do not touch the session.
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

/**
 * Representa la estructura de entrada de la operación cen_ope_in_ge_comentario
 */
public interface ICenOpeInGeComentarioRequest extends Request, IValidable {

    public Comentario getComentario() throws InvalidRequest;
    public boolean existsComentario();

    @SuppressWarnings("unchecked")
    static public class __CenOpeInGeComentario__ extends ExchangeStructure3 {

        /**
         * Base index of the comentario slot, which getComentario reads at +0.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeInGeComentario__(String strUriNamespace, boolean bRepeatable, boolean bOptional)
        {
            super(strUriNamespace, bRepeatable, bOptional);
            ExchangeStructure ecs[] = {new Comentario()};
            nInitialComplexDefinition = appendComplexDefinitions(ecs);
        }

        public __CenOpeInGeComentario__()
        {
            this("cen_ope_in_ge_comentario", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * getFechaActual takes the user id from the session written by the current thread. The session
         * must therefore be written before fecha_actual is read.
         */
        private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();

        /**
         * Static fallback shared by all instances and threads; currentSession returns it only when
         * the calling thread has no session of its own.
         */
        static Session SESSION = new Session()
        {
            protected Session initialValue()
            {
                return new Session();
            }
        };

        /**
         * Updates both stores: the thread-local entry for this thread, which threads it starts
         * afterwards inherit, and the static fallback seen by every other thread.
         */
        void writeSession(Session _session) {
            SESSION = _session;
            THREAD_SESSION.set(_session);
        }

        Session readSession() {
            return currentSession();
        }

        private static Session currentSession() {
            // The thread-local value wins: a thread that ran writeSession(s1) still gets s1 after
            // another thread wrote s2, while a thread that never wrote and was not started by a
            // writer gets s2 from the static field.
            Session session = THREAD_SESSION.get();
            return session != null ? session : SESSION;
        }

        public Comentario getComentario() throws InvalidRequest {
            // Reads only instance 0 of the comentario slot; existsComentario maps a null result or
            // an InvalidRequest to false.
            return (Comentario)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsComentario() {
            try {
                return getComentario() != null;
            }
            catch (InvalidRequest e) {
                return false;
            }
        }

    }

    static public class Comentario extends ExchangeStructure3 {

        private int nInitialField;

        protected Comentario(String strUriNamespace, boolean bRepeatable, boolean bOptional)
        {
            super(strUriNamespace, bRepeatable, bOptional);
            ExchangeVariable efs[] = {new ExchangeVariable_DateTime("fecha_actual","", true),
                                      new ExchangeVariable_Long("id_incidencia","", true),
                                      new ExchangeVariable_String("texto","", true),
                                      new ExchangeVariable_String("usuario", "", true)};
            // Getters read at nInitialField plus the array position: fecha_actual at +0,
            // id_incidencia at +1, texto at +2, usuario at +3.
            nInitialField = appendFields(efs);
        }

        public Comentario()
        {
            this("comentario", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * The received date is converted to server time using the id of the user in the current thread's session.
         * The result therefore depends on the current session user.
         */
        public Date getFechaActual() throws InvalidRequest {
            // The user id comes from currentSession(), so the conversion follows the thread-local
            // session when one is set and the static fallback otherwise.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 0], false),
                                                                          __CenOpeInGeComentario__.currentSession().getUser().getId());
        }

        public boolean existsFechaActual() {
            // Any InvalidRequest raised by reading or converting the date is reported as absent.
            try {
                return getFechaActual() != null;
            }
            catch (InvalidRequest e) {
                return false;
            }
        }

        public long getIdIncidencia() throws InvalidRequest {
            // Unboxes the Long read with true as the second argument, unlike the other getters
            // here, which pass false.
            return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
        }

        public boolean existsIdIncidencia() {
            try {
                // Presence is judged only by whether the read throws InvalidRequest; the returned
                // number is discarded.
                getIdIncidencia();
                return true;
            }
            catch (InvalidRequest e) {
                return false;
            }
        }

        public String getTexto() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 2], false);
        }

        public boolean existsTexto() {
            try {
                return getTexto() != null;
            }
            catch (InvalidRequest e) {
                return false;
            }
        }

        public String getUsuario() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 3], false);
        }

        public boolean existsUsuario() {
            try {
                return getUsuario() != null;
            }
            catch (InvalidRequest e) {
                return false;
            }
        }
    }
}
