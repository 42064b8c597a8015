/*
 * Exposes a request as getters over a tree of exchange structures: a top structure with eight
 * simple fields, among them cod_grupo, a DateTime fecha, remitente and asunto, plus a
 * Destinatarios child listing email entries. Constructors register definitions and keep their
 * start indices, getters read the inherited definition at start plus offset, and each exists
 * method returns false when its getter yields null or throws InvalidRequest. writeSession stores
 * the session both in an inheritable thread-local and in a static field, and readSession prefers
 * the thread-local one. getFecha depends on that session, so a session with a user must be written
 * before the date is read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Every getter is paired with an exists method that reports whether the value reads without
 * InvalidRequest and is not null.
 */
public interface ICenOpeDiaryPartRequest extends Request, IValidable {

    public Destinatarios getDestinatarios() throws InvalidRequest;
    public boolean existsDestinatarios();
    public String getCodGrupo() throws InvalidRequest;
    public boolean existsCodGrupo();
    public Date getFecha() throws InvalidRequest;
    public boolean existsFecha();
    public String getElemento() throws InvalidRequest;
    public boolean existsElemento();
    public String getFechaFormateada() throws InvalidRequest;
    public boolean existsFechaFormateada();
    public String getRemitente() throws InvalidRequest;
    public boolean existsRemitente();
    public String getFechaEnvio() throws InvalidRequest;
    public boolean existsFechaEnvio();
    public String getAsunto() throws InvalidRequest;
    public boolean existsAsunto();
    public String getMensaje() throws InvalidRequest;
    public boolean existsMensaje();
    public static class __CenOpeDiaryPart__ extends ExchangeStructure3 {

        /**
         * Registers eight simple fields in a fixed order and a fresh Destinatarios as the only
         * complex child.
         */
        protected __CenOpeDiaryPart__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            // Position here is the offset each getter uses, from 0 cod_grupo to 7 mensaje;
            // inserting a definition shifts every later getter.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[8];
            simpleDefinitions[0] = new ExchangeVariable_String("cod_grupo", "", true);
            simpleDefinitions[1] = new ExchangeVariable_DateTime("fecha", "", true);
            simpleDefinitions[2] = new ExchangeVariable_String("elemento", "", true);
            simpleDefinitions[3] = new ExchangeVariable_String("fecha_formateada", "");
            simpleDefinitions[4] = new ExchangeVariable_String("remitente", "", true);
            simpleDefinitions[5] = new ExchangeVariable_String("fecha_envio", "");
            simpleDefinitions[6] = new ExchangeVariable_String("asunto", "");
            simpleDefinitions[7] = new ExchangeVariable_String("mensaje", "");
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            complexDefinitions[0] = new Destinatarios();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeDiaryPart__() {
            this("CenOpeDiaryPart", false/*repeatable*/, false/*mandatory*/);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Sets the thread-local for the calling thread, which threads it creates later inherit,
         * and also overwrites the static SESSION that every instance on every thread falls back
         * to.
         */
        void writeSession(Session session) {
            CURRENT_SESSION.set(session);
            SESSION = session;
        }

        /**
         * Example: thread A calls writeSession(s1) and then reads s1; thread B, which never wrote
         * and was not created by A after that call, gets null from the thread-local and reads the
         * static field, also s1 unless a later writeSession on any thread changed it.
         */
        Session readSession() {
            Session session = CURRENT_SESSION.get();
            return session != null ? session : SESSION;
        }

        /**
         * Static, so one thread-local serves all instances; a thread that never set it reads null,
         * which triggers the fallback in readSession.
         */
        private static final ThreadLocal<Session> CURRENT_SESSION = new InheritableThreadLocal<Session>();

        /**
         * This field is static, so writeSession replaces it for every instance. getFecha reads the
         * user from the session set on the current thread through readSession.
         */
        static Session SESSION = new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };
        
        /**
         * Reads instance 0 of the Destinatarios slot, the only one since that child is not
         * repeatable.
         */
        public Destinatarios getDestinatarios() throws InvalidRequest {
            return (Destinatarios)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        public boolean existsDestinatarios() {
            try {
                return getDestinatarios() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        /**
         * String fields are read with false as the second argument and returned as stored, with no
         * conversion.
         */
        public String getCodGrupo() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }
        public boolean existsCodGrupo() {
            try {
                return getCodGrupo() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        public Date getFecha() throws InvalidRequest {
            // The raw DateTime value goes through CenBdiTimeZoneHelper together with the id of the
            // current session user. The result therefore depends on that user and not only on the
            // request, and the session from readSession must hold a user.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), readSession().getUser().getId());
        }
        /**
         * Only InvalidRequest is caught; any other exception raised inside getFecha, for instance
         * while looking up the session user, reaches the caller.
         */
        public boolean existsFecha() {
            try {
                return getFecha() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        public String getElemento() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }
        public boolean existsElemento() {
            try {
                return getElemento() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        /**
         * A plain String, separate from the DateTime fecha, so it goes through no time-zone
         * conversion.
         */
        public String getFechaFormateada() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }
        public boolean existsFechaFormateada() {
            try {
                return getFechaFormateada() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        public String getRemitente() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }
        public boolean existsRemitente() {
            try {
                return getRemitente() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        /**
         * Also a plain String, returned without the conversion getFecha applies.
         */
        public String getFechaEnvio() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
        }
        public boolean existsFechaEnvio() {
            try {
                return getFechaEnvio() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        public String getAsunto() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }
        public boolean existsAsunto() {
            try {
                return getAsunto() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        public String getMensaje() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
        }
        public boolean existsMensaje() {
            try {
                return getMensaje() != null;
            } catch (InvalidRequest e) {
                return false;
            }
        }
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
    }
    /**
     * Not repeatable; its only child is the repeatable destinatario.
     */
    public static class Destinatarios extends ExchangeStructure3 {

        protected Destinatarios(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            complexDefinitions[0] = new Destinatario();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Destinatarios() {
            this("destinatarios", false/*repeatable*/, false/*mandatory*/);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * The valid indices for getDestinatario run from 0 to this count minus one.
         */
        public int getDestinatarioCount() throws InvalidRequest {
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }
        public Destinatario getDestinatario(int i) throws InvalidRequest {
            return (Destinatario)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
        }
        /**
         * True only with at least one entry; a failed count read gives false.
         */
        public boolean existsDestinatario() {
            try {
                return getDestinatarioCount() > 0;
            } catch (InvalidRequest e) {
                return false;
            }
        }

        private int nInitialComplexDefinition;

        /**
         * Each destinatario is repeatable and mandatory and carries only an email String.
         */
        public static class Destinatario extends ExchangeStructure3 {

            protected Destinatario(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[1];
                simpleDefinitions[0] = new ExchangeVariable_String("email", "");
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public Destinatario() {
                this("destinatario", true/*repeatable*/, true/*mandatory*/);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public String getEmail() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }
            /**
             * False for a null email as well as for an InvalidRequest while reading it.
             */
            public boolean existsEmail() {
                try {
                    return getEmail() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }
            private int nInitialSimpleDefinition;
        }
    }
}
