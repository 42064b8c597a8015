/*
 * Reads a request to add a comment to an IndInst. The outer "CenOpeGestIndInstInsertComment"
 * structure holds one Comment with idIndInst, fecHorComantario, codUsuario and desComentario.
 * Callers check existsComment, then use getComment and the Comment getters; each getter has an
 * exists method that turns InvalidRequest into false. The outer class also holds the Session.
 * writeSession stores it in a static field and in an inheritable thread-local, and
 * getFecHorComantario reads it back through currentSession to get the user id for time-zone
 * conversion. writeSession must therefore run on the handling thread, or on a thread that started
 * it, before the date is read.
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

public interface ICenOpeGestIndInstInsertCommentRequest extends Request, IValidable
{

    public Comment getComment() throws InvalidRequest;

    public boolean existsComment();

    static class __CenOpeGestIndInstInsertComment__ extends ExchangeStructure3
    {

        private int nInitialComplexDefinition;
        /**
         * The field is static, so one Session is shared by every instance of this class and by
         * Comment. writeSession also records the Session for the calling thread, and readSession
         * and Comment use that per-thread value when one is present.
         */
        static Session SESSION;

        /**
         * Because this is inheritable, threads started after writeSession see the caller's
         * Session. A thread with no value falls back to the static field in currentSession.
         */
        private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();

        protected __CenOpeGestIndInstInsertComment__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure aedefinition[] =
            {
                new Comment()
            };
            nInitialComplexDefinition = appendComplexDefinitions(aedefinition);
        }

        public __CenOpeGestIndInstInsertComment__()
        {
            this("CenOpeGestIndInstInsertComment", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        void writeSession(Session newSession)
        {
            SESSION = newSession;
            THREAD_SESSION.set(newSession);
        }

        Session readSession()
        {
            return currentSession();
        }

        private static Session currentSession()
        {
            Session session = THREAD_SESSION.get();
            // Example: thread A calls writeSession(s1), then thread B calls writeSession(s2). A
            // still gets s1 from its thread-local, while an unrelated thread that never called it
            // gets s2 from the static field.
            return session != null ? session : SESSION;
        }

        public Comment getComment() throws InvalidRequest
        {
            // Only instance 0 is read.
            return (Comment)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsComment()
        {
            try
            {
                // Any InvalidRequest becomes false, so a missing comment and an unreadable one
                // look the same to callers.
                return getComment() != null;
            }
            catch (InvalidRequest _ex)
            {
                return false;
            }
        }

        static
        {
            // The static field gets a non-null Session when the class is initialised.
            // currentSession therefore has a fallback before any writeSession call, unless
            // writeSession was later given null.
            SESSION = new Session()
            {

                protected Session initialValue()
                {
                    return new Session();
                }

            }
            ;
        }
    }

    static class Comment extends ExchangeStructure3
    {

        private int nInitialSimpleDefinition;

        protected Comment(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable aedefinition[] =
            {
                new ExchangeVariable_Long("idIndInst", "", true), new ExchangeVariable_DateTime("fecHorComantario", "", true), 
                new ExchangeVariable_String("codUsuario", "", true), new ExchangeVariable_String("desComentario", "", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(aedefinition);
        }

        public Comment()
        {
            this("Comment", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public Long getIdIndInst() throws InvalidRequest
        {
            // The boxed Long is returned so the caller can test it against null, as
            // existsIdIndInst does.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public boolean existsIdIndInst()
        {
            try
            {
                return getIdIndInst() != null;
            }
            catch (InvalidRequest _ex)
            {
                return false;
            }
        }

        public Date getFecHorComantario() throws InvalidRequest
        {
            // The incoming date is converted using the id of the user in the current thread's
            // session, so that session must hold a user before this is called.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
                    (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false), 
                    __CenOpeGestIndInstInsertComment__.currentSession().getUser().getId());
        }

        /**
         * Presence is checked by running the full conversion, so this depends on the same session
         * user as the getter.
         */
        public boolean existsFecHorComantario()
        {
            try
            {
                return getFecHorComantario() != null;
            }
            catch (InvalidRequest _ex)
            {
                return false;
            }
        }

        public String getCodUsuario() throws InvalidRequest
        {
            // Slot offset+2 holds codUsuario.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public boolean existsCodUsuario()
        {
            try
            {
                return getCodUsuario() != null;
            }
            catch (InvalidRequest _ex)
            {
                return false;
            }
        }

        public String getDesComentario() throws InvalidRequest
        {
            // Slot offset+3 holds desComentario, the last entry appended.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public boolean existsDesComentario()
        {
            try
            {
                return getDesComentario() != null;
            }
            catch (InvalidRequest _ex)
            {
                return false;
            }
        }

    }

}
