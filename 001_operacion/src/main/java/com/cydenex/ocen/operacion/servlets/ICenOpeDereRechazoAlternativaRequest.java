/*
 * Describes a request as nested ExchangeStructure3 definitions. Its single root,
 * CenOpeDereRechazoAlternativa, holds a CenOpeDereDescargo record, two document lists and a
 * maniobra list, with a typed getter and an existsX check for each element and field. Each
 * structure's constructor registers its children through appendFields, appendSimpleDefinitions or
 * appendComplexDefinitions and keeps the returned offset. Each getter then reads at that offset
 * plus the child's position in the registration array. The wrapper class holds the session, both
 * static and per thread, that the two DateTime getters of CenOpeDereDescargo use to convert values
 * through CenBdiTimeZoneHelper. writeSession must therefore run before those getters are called.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

/**
 * Combines the platform Request and IValidable contracts with accessors for the one root
 * structure.
 */
public interface ICenOpeDereRechazoAlternativaRequest extends isf.servlets.Request, isf.servlets.IValidable
{
    CenOpeDereRechazoAlternativa getCenOpeDereRechazoAlternativa() throws isf.servlets.InvalidRequest;
    boolean existsCenOpeDereRechazoAlternativa();

    /**
     * Outer envelope whose only child definition is the root CenOpeDereRechazoAlternativa; it also
     * owns the session state that CenOpeDereDescargo reads during date conversion.
     */
    static class __CenOpeDereRechazoAlternativa__ extends isf.servlets.ExchangeStructure3
    {
        /**
         * Offset returned by appendComplexDefinitions; the root definition sits at this offset
         * plus 0.
         */
        private int nInitialComplexDefinition;

        /**
         * Fallback session shared across threads and reassigned by every writeSession call; the
         * anonymous subclass overrides initialValue to return a new Session.
         */
        static isf.servlets.Session SESSION = new isf.servlets.Session()
        {
            protected isf.servlets.Session initialValue()
            {
                return new isf.servlets.Session();
            }
        };

        /**
         * Session written by the current thread. Read in preference to SESSION.
         */
        private static final ThreadLocal<isf.servlets.Session> THREAD_SESSION = new InheritableThreadLocal<isf.servlets.Session>();

        /**
         * Also called from CenOpeDereDescargo, which Java allows because both classes are nested
         * in the same interface. Returns the value set on this thread, or inherited from the
         * thread that created it; otherwise it returns the static SESSION, which is the last value
         * any thread wrote, or the initial instance.
         */
        private static isf.servlets.Session currentSession()
        {
            isf.servlets.Session session = THREAD_SESSION.get();
            return session != null ? session : SESSION;
        }

        /**
         * Registers the root definition but installs no arranger; only the public constructor adds
         * one.
         */
        protected __CenOpeDereRechazoAlternativa__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                new CenOpeDereRechazoAlternativa()};
            // Kept for getCenOpeDereRechazoAlternativa, which addresses the root at this offset
            // plus 0.
            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeDereRechazoAlternativa__()
        {
            // Registered as neither repeatable nor mandatory, under the same name as its child
            // definition.
            this("CenOpeDereRechazoAlternativa", false, false);
            // Runs after this(...) has registered the child definition; structures built through
            // the protected constructor skip this step.
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * Assigns the static field and the current thread's session. Reads on this thread,
         * including getFecHorIni and getFecHorFin of CenOpeDereDescargo, use the latter.
         */
        void writeSession(isf.servlets.Session session)
        {
            SESSION = session;
            // Because the thread local is also set, later reads on this thread keep this session
            // even if another thread overwrites the static SESSION.
            THREAD_SESSION.set(session);
        }

        isf.servlets.Session readSession()
        {
            // Package-private read path with the same thread-first, static-fallback order as
            // currentSession.
            return currentSession();
        }


        public CenOpeDereRechazoAlternativa getCenOpeDereRechazoAlternativa() throws isf.servlets.InvalidRequest
        {
            // Reads instance 0 because the root is registered as not repeatable; the cast relies
            // on the definition added in the constructor.
            return (CenOpeDereRechazoAlternativa)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }


        public boolean existsCenOpeDereRechazoAlternativa()
        {
            try
            {
                // A null result and an InvalidRequest both count as absent; other runtime
                // exceptions propagate to the caller.
                return getCenOpeDereRechazoAlternativa() != null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }



    }

    /**
     * Root element holding the descargo record followed by the InsertarDocumentos,
     * BorrarDocumentos and Maniobras containers.
     */
    static class CenOpeDereRechazoAlternativa extends isf.servlets.ExchangeStructure3
    {
        private int nInitialComplexDefinition;

        protected CenOpeDereRechazoAlternativa(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // The array order fixes each child's offset: CenOpeDereDescargo +0, InsertarDocumentos
            // +1, BorrarDocumentos +2, Maniobras +3. Reordering it without changing the getters
            // would make their casts fail.
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                new CenOpeDereDescargo(),
                new InsertarDocumentos(),
                new BorrarDocumentos(),
                new Maniobras()};
            this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public CenOpeDereRechazoAlternativa()
        {
            // Passes mandatory true; the wrapper and every other structure in this file pass
            // false.
            this("CenOpeDereRechazoAlternativa", false, true);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }


        public CenOpeDereDescargo getCenOpeDereDescargo() throws isf.servlets.InvalidRequest
        {
            // Instance 0 is the only one, since the descargo definition is registered as not
            // repeatable.
            return (CenOpeDereDescargo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }


        public boolean existsCenOpeDereDescargo()
        {
            try
            {
                return getCenOpeDereDescargo() != null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }


        public InsertarDocumentos getInsertarDocumentos() throws isf.servlets.InvalidRequest
        {
            // Returns the container, not its documents; callers iterate through getDocumentoCount
            // and getDocumento on the result.
            return (InsertarDocumentos)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
        }


        public boolean existsInsertarDocumentos()
        {
            try
            {
                return getInsertarDocumentos() != null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }


        public BorrarDocumentos getBorrarDocumentos() throws isf.servlets.InvalidRequest
        {
            // Same pattern as getInsertarDocumentos, at offset +2; the documents hold only an
            // idDocum value.
            return (BorrarDocumentos)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
        }


        public boolean existsBorrarDocumentos()
        {
            try
            {
                return getBorrarDocumentos() != null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }


        public Maniobras getManiobras() throws isf.servlets.InvalidRequest
        {
            // Returns the container; its individual maniobra elements are read through
            // getManiobraCount and getManiobra.
            return (Maniobras)readFinalStructureForRead(nInitialComplexDefinition+3).readInstance(0);
        }


        public boolean existsManiobras()
        {
            try
            {
                // True only when the container itself reads as non-null; an empty maniobra list
                // still counts as present here.
                return getManiobras() != null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }


        /**
         * Flat record of sixteen scalar fields. Four of them (cod_usuario_act, id_dere_descargo,
         * id_dere_estado, optimist_lock) pass an extra true to their constructor.
         */
        public static class CenOpeDereDescargo extends isf.servlets.ExchangeStructure3
        {
            private int nInitialField;

            protected CenOpeDereDescargo(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // Each getter's offset is the entry's position here. fec_hor_fin is the seventh
                // entry, so getFecHorFin reads fields[nInitialField+6], which is fields[6] when
                // nInitialField is 0. Inserting or moving an entry shifts every later getter.
                isf.servlets.ExchangeVariable[] fields = {
                    new isf.servlets.ExchangeVariable_String("agente", ""),
                    new isf.servlets.ExchangeVariable_String("cod_repos", ""),
                    new isf.servlets.ExchangeVariable_String("cod_usuario_act", "", true),
                    new isf.servlets.ExchangeVariable_String("comentario", ""),
                    new isf.servlets.ExchangeVariable_String("f_f_repos", ""),
                    new isf.servlets.ExchangeVariable_String("f_i_repos", ""),
                    new isf.servlets.ExchangeVariable_DateTime("fec_hor_fin", ""),
                    new isf.servlets.ExchangeVariable_Date("fec_hor_fin_repos", ""),
                    new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini", ""),
                    new isf.servlets.ExchangeVariable_Date("fec_hor_ini_repos", ""),
                    new isf.servlets.ExchangeVariable_String("generacion", ""),
                    new isf.servlets.ExchangeVariable_Long("id_dere_descargo", "", true),
                    new isf.servlets.ExchangeVariable_Long("id_dere_estado", "", true),
                    new isf.servlets.ExchangeVariable_Long("num_min_rep_emerg", ""),
                    new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true),
                    new isf.servlets.ExchangeVariable_String("trabajo", "")};
                // Offset of agente; the getters assume the other fifteen follow it consecutively.
                this.nInitialField = appendFields(fields);
            }

            public CenOpeDereDescargo()
            {
                this("CenOpeDereDescargo", false, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }


            public String getAgente() throws isf.servlets.InvalidRequest
            {
                // Optional String fields pass false to readFieldValue and may return null; only
                // getIdDereDescargo, getIdDereEstado and getOptimistLock pass true.
                return (String)readFieldValue(fields[nInitialField+0], false);
            }

            public boolean existsAgente()
            {
                try
                {
                    return getAgente() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getCodRepos() throws isf.servlets.InvalidRequest
            {
                return (String)readFieldValue(fields[nInitialField+1], false);
            }

            public boolean existsCodRepos()
            {
                try
                {
                    return getCodRepos() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getCodUsuarioAct() throws isf.servlets.InvalidRequest
            {
                // cod_usuario_act is declared with the extra true argument, yet this getter passes
                // false and returns a nullable String, unlike the three long fields declared the
                // same way.
                return (String)readFieldValue(fields[nInitialField+2], false);
            }

            public boolean existsCodUsuarioAct()
            {
                try
                {
                    return getCodUsuarioAct() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getComentario() throws isf.servlets.InvalidRequest
            {
                return (String)readFieldValue(fields[nInitialField+3], false);
            }

            public boolean existsComentario()
            {
                try
                {
                    return getComentario() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getFFRepos() throws isf.servlets.InvalidRequest
            {
                // Raw String field with no parsing here; it is separate from the Date field
                // fec_hor_fin_repos that getFecHorFinRepos reads.
                return (String)readFieldValue(fields[nInitialField+4], false);
            }

            public boolean existsFFRepos()
            {
                try
                {
                    return getFFRepos() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getFIRepos() throws isf.servlets.InvalidRequest
            {
                // Raw String at offset +5, read the same way as getFFRepos.
                return (String)readFieldValue(fields[nInitialField+5], false);
            }

            public boolean existsFIRepos()
            {
                try
                {
                    return getFIRepos() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            /**
             * Unlike the *_repos dates, this DateTime goes through convertToServerDate with the
             * user id from the current thread's session. If getUser() returns null, the
             * getId() call throws NullPointerException, which existsFecHorFin does not catch.
             */
            public java.util.Date getFecHorFin() throws isf.servlets.InvalidRequest
            {
                // The raw value is passed to convertToServerDate even when it is null; what comes
                // back for null is decided by CenBdiTimeZoneHelper.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField+6], false), __CenOpeDereRechazoAlternativa__.currentSession().getUser().getId());
            }

            public boolean existsFecHorFin()
            {
                try
                {
                    // Runs the full conversion, so the session lookup happens even when the field
                    // is absent.
                    return getFecHorFin() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public java.util.Date getFecHorFinRepos() throws isf.servlets.InvalidRequest
            {
                // Date-only field, returned as read with no time-zone conversion.
                return (java.util.Date)readFieldValue(fields[nInitialField+7], false);
            }

            public boolean existsFecHorFinRepos()
            {
                try
                {
                    return getFecHorFinRepos() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public java.util.Date getFecHorIni() throws isf.servlets.InvalidRequest
            {
                // Same conversion as getFecHorFin, using the session resolved at call time. The
                // same stored value can convert differently before and after a writeSession call
                // on this thread.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField+8], false), __CenOpeDereRechazoAlternativa__.currentSession().getUser().getId());
            }

            public boolean existsFecHorIni()
            {
                try
                {
                    return getFecHorIni() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public java.util.Date getFecHorIniRepos() throws isf.servlets.InvalidRequest
            {
                // Returned unconverted, like getFecHorFinRepos.
                return (java.util.Date)readFieldValue(fields[nInitialField+9], false);
            }

            public boolean existsFecHorIniRepos()
            {
                try
                {
                    return getFecHorIniRepos() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getGeneracion() throws isf.servlets.InvalidRequest
            {
                // String at offset +10, immediately before the three-long block that starts at
                // id_dere_descargo.
                return (String)readFieldValue(fields[nInitialField+10], false);
            }

            public boolean existsGeneracion()
            {
                try
                {
                    return getGeneracion() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getIdDereDescargo() throws isf.servlets.InvalidRequest
            {
                // Passes true and unboxes to a primitive long, so there is no null result; a null
                // from readFieldValue would surface as NullPointerException, not InvalidRequest.
                return (Long)readFieldValue(fields[nInitialField+11], true);
            }

            public boolean existsIdDereDescargo()
            {
                try
                {
                    // Called only to see whether it throws; a primitive result cannot be compared
                    // with null, so presence means no InvalidRequest was raised.
                    getIdDereDescargo();
                    return true;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getIdDereEstado() throws isf.servlets.InvalidRequest
            {
                // Offset +12, same required-long pattern as getIdDereDescargo.
                return (Long)readFieldValue(fields[nInitialField+12], true);
            }

            public boolean existsIdDereEstado()
            {
                try
                {
                    getIdDereEstado();
                    return true;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public Long getNumMinRepEmerg() throws isf.servlets.InvalidRequest
            {
                // Boxed Long read with false, so an absent value comes back as null instead of
                // failing as the required ids would.
                return (Long)readFieldValue(fields[nInitialField+13], false);
            }

            public boolean existsNumMinRepEmerg()
            {
                try
                {
                    return getNumMinRepEmerg() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getOptimistLock() throws isf.servlets.InvalidRequest
            {
                // Offset +14, the last required long; same unboxing rule as getIdDereDescargo.
                return (Long)readFieldValue(fields[nInitialField+14], true);
            }

            public boolean existsOptimistLock()
            {
                try
                {
                    getOptimistLock();
                    return true;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getTrabajo() throws isf.servlets.InvalidRequest
            {
                // Last entry, at offset +15.
                return (String)readFieldValue(fields[nInitialField+15], false);
            }

            public boolean existsTrabajo()
            {
                try
                {
                    return getTrabajo() != null;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }



        }

        /**
         * Container for a repeatable documento list. Its Documento class differs from
         * BorrarDocumentos.Documento, though both register under the name documento.
         */
        public static class InsertarDocumentos extends isf.servlets.ExchangeStructure3
        {
            private int nInitialComplexDefinition;

            protected InsertarDocumentos(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new Documento()};
                this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public InsertarDocumentos()
            {
                this("InsertarDocumentos", false, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }


            public int getDocumentoCount() throws isf.servlets.InvalidRequest
            {
                // Number of documento instances read; 0 for an empty list, which existsDocumento
                // treats as absent.
                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
            }


            public Documento getDocumento(int index) throws isf.servlets.InvalidRequest
            {
                // index goes straight to readInstance; callers should keep it within 0 to
                // getDocumentoCount()-1, and readInstance decides what happens outside that range.
                return (Documento)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
            }


            public boolean existsDocumento()
            {
                try
                {
                    // An empty list and an unreadable one both give false.
                    return this.getDocumentoCount() > 0;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }


            /**
             * Repeatable element with three simple definitions; their second constructor argument
             * carries text, unlike the empty strings used in CenOpeDereDescargo.
             */
            public static class Documento extends isf.servlets.ExchangeStructure3
            {
                private int nInitialSimpleDefinition;

                protected Documento(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    isf.servlets.ExchangeVariable[] simpleDefinitions = {
                        new isf.servlets.ExchangeVariable_Long("id", "Identifica el orden del documento en la lista de documentos"),
                        new isf.servlets.ExchangeVariable_String("descripcion", "Titulo del documento"),
                        new isf.servlets.ExchangeVariable_Long("perfil_DCG", "Indica si el usuario que adjunta el documento tiene perfil DCG")};
                    // Offsets into simpleDefinitions, not fields: id +0, descripcion +1,
                    // perfil_DCG +2.
                    this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                }

                public Documento()
                {
                    // Repeatable, so the parent exposes count and index accessors instead of a
                    // single getter.
                    this("documento", true, false);
                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                public Long getId() throws isf.servlets.InvalidRequest
                {
                    // All three values here are read with false and may return null.
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
                }

                public boolean existsId()
                {
                    try
                    {
                        return getId() != null;
                    }
                    catch(isf.servlets.InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public String getDescripcion() throws isf.servlets.InvalidRequest
                {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
                }

                public boolean existsDescripcion()
                {
                    try
                    {
                        return getDescripcion() != null;
                    }
                    catch(isf.servlets.InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public Long getPerfilDCG() throws isf.servlets.InvalidRequest
                {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
                }

                public boolean existsPerfilDCG()
                {
                    try
                    {
                        return getPerfilDCG() != null;
                    }
                    catch(isf.servlets.InvalidRequest ex)
                    {
                        return false;
                    }
                }



            }
        }

        public static class BorrarDocumentos extends isf.servlets.ExchangeStructure3
        {
            private int nInitialComplexDefinition;

            protected BorrarDocumentos(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new Documento()};
                // Same registration as InsertarDocumentos, but the nested Documento class is this
                // container's own one-field variant.
                this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public BorrarDocumentos()
            {
                this("BorrarDocumentos", false, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }


            public int getDocumentoCount() throws isf.servlets.InvalidRequest
            {
                // Counts this container's documento instances; 0 when none were sent.
                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
            }


            public Documento getDocumento(int index) throws isf.servlets.InvalidRequest
            {
                return (Documento)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
            }


            public boolean existsDocumento()
            {
                try
                {
                    // As in InsertarDocumentos, an empty list and an InvalidRequest both report
                    // false.
                    return this.getDocumentoCount() > 0;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }


            /**
             * Repeatable element holding only idDocum, at offset +0.
             */
            public static class Documento extends isf.servlets.ExchangeStructure3
            {
                private int nInitialSimpleDefinition;

                protected Documento(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    isf.servlets.ExchangeVariable[] simpleDefinitions = {
                        new isf.servlets.ExchangeVariable_Long("idDocum", "Idenficador del documento en Gestión Documental")};
                    this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                }

                public Documento()
                {
                    this("documento", true, false);
                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                public Long getIdDocum() throws isf.servlets.InvalidRequest
                {
                    // Read with false and returned boxed, so an absent idDocum yields null.
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
                }

                public boolean existsIdDocum()
                {
                    try
                    {
                        return getIdDocum() != null;
                    }
                    catch(isf.servlets.InvalidRequest ex)
                    {
                        return false;
                    }
                }



            }
        }

        /**
         * Container registered under lowercase maniobras, unlike the capitalized names of the
         * other containers; holds the repeatable maniobra list.
         */
        public static class Maniobras extends isf.servlets.ExchangeStructure3
        {
            private int nInitialComplexDefinition;

            protected Maniobras(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new Maniobra()};
                this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public Maniobras()
            {
                this("maniobras", false, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }


            public int getManiobraCount() throws isf.servlets.InvalidRequest
            {
                // Count of maniobra instances; getManiobra accepts indexes from 0 up to this value
                // minus 1.
                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
            }


            public Maniobra getManiobra(int index) throws isf.servlets.InvalidRequest
            {
                // Index is passed unchanged to readInstance, which handles out-of-range values.
                return (Maniobra)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
            }


            public boolean existsManiobra()
            {
                try
                {
                    // False for an empty list as well as for an InvalidRequest.
                    return this.getManiobraCount() > 0;
                }
                catch(isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }


            /**
             * Repeatable element of seven simple definitions. getIdManiobra and getOptimistLock
             * read with true and return long; the other five read with false and may return null.
             */
            public static class Maniobra extends isf.servlets.ExchangeStructure3
            {
                private int nInitialSimpleDefinition;

                protected Maniobra(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    isf.servlets.ExchangeVariable[] simpleDefinitions = {
                        new isf.servlets.ExchangeVariable_Long("id_maniobra", "-1 si es maniobra nueva"),
                        new isf.servlets.ExchangeVariable_Long("orden", "Orden de maniobra"),
                        new isf.servlets.ExchangeVariable_String("elemento", "elemento de maniobra"),
                        new isf.servlets.ExchangeVariable_String("descripcion", "elemento de maniobra"),
                        new isf.servlets.ExchangeVariable_String("estado", "elemento de maniobra"),
                        new isf.servlets.ExchangeVariable_Boolean("borrado", "1 si la maniobra se ha borrado"),
                        new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist lock")};
                    // Offsets: id_maniobra +0, orden +1, elemento +2, descripcion +3, estado +4,
                    // borrado +5, optimist_lock +6.
                    this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                }

                public Maniobra()
                {
                    this("maniobra", true, false);
                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                public long getIdManiobra() throws isf.servlets.InvalidRequest
                {
                    // Unboxed to long, so a null from readFieldValue would throw
                    // NullPointerException rather than InvalidRequest.
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true);
                }

                public boolean existsIdManiobra()
                {
                    try
                    {
                        // Evaluated only for its possible InvalidRequest, as in the other
                        // primitive-long exists checks.
                        getIdManiobra();
                        return true;
                    }
                    catch(isf.servlets.InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public Long getOrden() throws isf.servlets.InvalidRequest
                {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
                }

                public boolean existsOrden()
                {
                    try
                    {
                        return getOrden() != null;
                    }
                    catch(isf.servlets.InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public String getElemento() throws isf.servlets.InvalidRequest
                {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
                }

                public boolean existsElemento()
                {
                    try
                    {
                        return getElemento() != null;
                    }
                    catch(isf.servlets.InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public String getDescripcion() throws isf.servlets.InvalidRequest
                {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
                }

                public boolean existsDescripcion()
                {
                    try
                    {
                        return getDescripcion() != null;
                    }
                    catch(isf.servlets.InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public String getEstado() throws isf.servlets.InvalidRequest
                {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
                }

                public boolean existsEstado()
                {
                    try
                    {
                        return getEstado() != null;
                    }
                    catch(isf.servlets.InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public Boolean getBorrado() throws isf.servlets.InvalidRequest
                {
                    // Boxed Boolean, so null marks an absent field and is distinct from false.
                    return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
                }

                public boolean existsBorrado()
                {
                    try
                    {
                        return getBorrado() != null;
                    }
                    catch(isf.servlets.InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public long getOptimistLock() throws isf.servlets.InvalidRequest
                {
                    // Last offset, +6; same unboxing rule as getIdManiobra.
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], true);
                }

                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(isf.servlets.InvalidRequest ex)
                    {
                        return false;
                    }
                }



            }
        }
    }
}
