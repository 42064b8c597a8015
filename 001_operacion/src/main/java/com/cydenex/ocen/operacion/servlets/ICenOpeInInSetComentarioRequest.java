/*
 * Describes the request for setting a comentario and gives typed read access to it, with an exists
 * companion for each getter that turns InvalidRequest into false. The outer structure holds one
 * Comentario, whose four children carry the incidencia id, a date, a user codigo and a description
 * text. Constructors append definitions and keep the returned base index, and the public
 * constructors install a StructureArrangerNudeImpl2. Fecha.getValor converts the stored date
 * through CenBdiTimeZoneHelper, using the user id from a session kept in a static thread-local.
 * The returned date therefore depends on which session writeSession last stored on the reading
 * thread.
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

public interface ICenOpeInInSetComentarioRequest extends Request, IValidable
{
    Comentario getComentario() throws InvalidRequest;
    boolean existsComentario();

    public static class __CenOpeInInSetComentario__ extends ExchangeStructure3
    {

        /**
         * Base index of the Comentario definition, read at offset 0 by getComentario.
         */
        private int nInitialComplexDefinition;
        // Per-thread session read by Fecha.getValor, so each request converts with its own user
        private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
            @Override
            protected Session initialValue()
            {
                // Each thread reaching get without a prior set gets its own new Session, not a
                // shared one.
                return new Session();
            }
        };

        protected __CenOpeInInSetComentario__(String strName
                                , boolean bRepeatable
                                , boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            {
                ExchangeStructure[] complexDefinitions = { new Comentario() };

                this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

        }

        public __CenOpeInInSetComentario__()
        {
            this("cen_ope_in_in_set_comentario", false, false);
            // Installed only by the public constructor, after the protected constructor has
            // appended the definitions.
            writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure)this));
        }

        /**
         * Replaces the current thread's session for all instances, not just this one.
         * Fecha.getValor uses the session last written by the current thread.
         */
        void writeSession(Session session)
        {
            THREAD_SESSION.set(session);
        }

        Session readSession()
        {
            // On a thread with no stored session, this returns the Session created by
            // initialValue.
            return THREAD_SESSION.get();
        }

        public Comentario getComentario()
                throws InvalidRequest
        {
            return (Comentario) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsComentario()
        {
            try {
                // True only when the read succeeds and yields a non-null Comentario.
                // InvalidRequest becomes false, but any other exception still propagates.
                return getComentario() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

    }

    static public class Comentario extends ExchangeStructure3
    {

        /**
         * Base index of the four children used by the getters below.
         */
        private int nInitialComplexDefinition;

        protected Comentario(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            {
                ExchangeStructure[] complexDefinitions =
                {
                      new Incidencia ()
                    , new Fecha ()
                    , new Usuario ()
                    , new Descripcion ()
                };

                // Getter offsets follow this array: Incidencia 0, Fecha 1, Usuario 2, Descripcion
                // 3.
                this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

        }

        public Comentario()
        {
            this("comentario", false, false);
            writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure)this));
        }

        public Incidencia getIncidencia()
            throws InvalidRequest
        {
            return (Incidencia) readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsIncidencia()
        {
            try {
                // Same pattern as existsComentario, applied to the child at offset 0.
                return getIncidencia() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        public Fecha getFecha()
            throws InvalidRequest
        {
            return (Fecha) readFinalStructureForRead(this.nInitialComplexDefinition + 1).readInstance(0);
        }

        public boolean existsFecha()
        {
            try {
                // Checks only that the Fecha child reads as non-null; it does not read valor, so
                // no date conversion or session lookup happens here.
                return getFecha() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        public Usuario getUsuario()
            throws InvalidRequest
        {
            return (Usuario) readFinalStructureForRead(this.nInitialComplexDefinition + 2).readInstance(0);
        }

        public boolean existsUsuario()
        {
            try {
                return getUsuario() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        public Descripcion getDescripcion()
            throws InvalidRequest
        {
            return (Descripcion) readFinalStructureForRead(this.nInitialComplexDefinition + 3).readInstance(0);
        }

        public boolean existsDescripcion()
        {
            try {
                return getDescripcion() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

        static public class Incidencia extends ExchangeStructure3
        {

            /**
             * Base index of the single field id.
             */
            private int nInitialField;

            protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] fields =
                {
                        new ExchangeVariable_Long ("id", "", true)
                };

                this.nInitialField = appendFields(fields);
            }
            public Incidencia()
            {
                this("incidencia", false, false);
                writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure)this));
            }
            public long getId()
                throws InvalidRequest
            {
                // Reads with true as the second argument, as the Long reads elsewhere do, and
                // unboxes the result to long.
                return (Long) readFieldValue(this.fields[this.nInitialField + 0], true);
            }

            public boolean existsId()
            {
                try
                {
                    // A primitive long cannot be null, so presence is judged only by getId
                    // finishing without InvalidRequest.
                    getId();
                    return true;
                }
                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

        }

        static public class Fecha extends ExchangeStructure3
        {

            /**
             * Base index of the single DateTime field valor.
             */
            private int nInitialField;

            protected Fecha(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] fields =
                {
                        new ExchangeVariable_DateTime ("valor", "", true)
                };

                this.nInitialField = appendFields(fields);
            }
            public Fecha()
            {
                this("fecha", false, false);
                writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure)this));
            }
            public Date getValor()
                throws InvalidRequest
            {
                // The date as read is passed to convertToServerDate with the user id taken from
                // the per-thread session, so the result depends on the session last stored by
                // writeSession on the current thread.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(this.fields[this.nInitialField + 0], false), __CenOpeInInSetComentario__.THREAD_SESSION.get().getUser().getId());
            }

            public boolean existsValor()
            {
                try {
                    // Calls getValor, so it also runs the time-zone conversion and reads the
                    // thread's session. Exceptions other than InvalidRequest from either step are
                    // not caught.
                    return getValor() != null;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }

        }

        static public class Usuario extends ExchangeStructure3
        {

            /**
             * Base index of the single String field codigo.
             */
            private int nInitialField;

            protected Usuario(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] fields =
                {
                        new ExchangeVariable_String ("codigo", "", true)
                };

                this.nInitialField = appendFields(fields);
            }
            public Usuario()
            {
                this("usuario", false, false);
                writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure)this));
            }
            public String getCodigo()
                throws InvalidRequest
            {
                // Returns codigo read with false as the second argument, as the String reads in
                // this file do.
                return (String) readFieldValue(this.fields[this.nInitialField + 0],false);
            }

            public boolean existsCodigo()
            {
                try {
                    // False both on InvalidRequest and when codigo reads as null.
                    return getCodigo() != null;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }

        }

        static public class Descripcion extends ExchangeStructure3
        {

            /**
             * Base index of the single String field texto.
             */
            private int nInitialField;

            protected Descripcion(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] fields =
                {
                        new ExchangeVariable_String ("texto", "", true)
                };

                this.nInitialField = appendFields(fields);
            }
            public Descripcion()
            {
                this("descripcion", false, false);
                writeArranger(new StructureArrangerNudeImpl2((ExchangeStructure)this));
            }
            public String getTexto()
                throws InvalidRequest
            {
                // Returns texto read with false as the second argument.
                return (String) readFieldValue(this.fields[this.nInitialField + 0],false);
            }

            public boolean existsTexto()
            {
                try {
                    // False both on InvalidRequest and when texto reads as null.
                    return getTexto() != null;
                } catch (InvalidRequest ex) {
                    return false;
                }
            }

        }

    }
}
