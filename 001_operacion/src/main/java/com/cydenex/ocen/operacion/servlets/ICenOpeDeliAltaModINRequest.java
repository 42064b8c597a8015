/*
 * Defines the request data of one deli record as a fixed tree of isf.servlets exchange structures
 * and gives typed read access to it. Building the root builds the whole tree. Each constructor
 * registers its variables or child structures through an append method and keeps the base index it
 * returns. Every getter then reads slot base plus a fixed offset through readFinalStructureForRead
 * or readFieldValue. The tree runs from the root to one deli with 29 scalar fields and nine list
 * containers, each of which holds one repeatable element type. Each exists method wraps its getter
 * and turns InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.Session;

/**
 * Request contract for this operation. On top of the Request and IValidable contracts it asks only
 * for presence and read access to the single top-level deli structure. The nested root class below
 * has methods with these same names and signatures.
 */
public interface ICenOpeDeliAltaModINRequest extends isf.servlets.Request, isf.servlets.IValidable {

    /**
     * Presence check for the deli structure. The root class's version answers false instead of
     * letting InvalidRequest escape.
     */
    public boolean existsDeli();

    /**
     * Returns the single deli structure of the request, or raises InvalidRequest when it cannot be
     * read.
     */
    public Deli getDeli() throws isf.servlets.InvalidRequest;

    /**
     * Root exchange structure named CenOpeDeliAltaModIN. It registers no scalar variables and only
     * one complex definition, a Deli, so all request data is reached through getDeli. It also
     * carries a per-instance Session that classes in the same package can swap through
     * writeSession and readSession.
     */
    public static class __CenOpeDeliAltaModIN__ extends isf.servlets.ExchangeStructure3 {

        /**
         * Base index returned by appendComplexDefinitions. getDeli adds 0 to it because Deli is
         * the first and only entry of the array registered in the constructor.
         */
        private int nInitialComplexDefinition;

        /**
         * Each instance of this class keeps its own Session. Calling writeSession replaces it for
         * that instance only. The initialValue override returns a fresh Session whenever the
         * Session class asks for one.
         */
        Session SESSION = new Session() {

            @Override
            protected Session initialValue() {
                return new Session();
            }
        };

        /**
         * Shared construction path. It passes the name, repeatable and mandatory flags to the base
         * class and then registers the child definitions. The public constructor supplies the
         * actual values, with false for both flags.
         */
        protected __CenOpeDeliAltaModIN__(final String strName, final boolean bRepeatable, final boolean bMandatory) {
            // The base class must be set up before the append methods are called on it, and Java
            // requires this call first anyway.
            super(strName, bRepeatable, bMandatory);

            //*** COMPLEX DEFINITIONS ***
            final isf.servlets.ExchangeStructure[] complexDefinitions = {
                new Deli(),
            };

            // Getters address the Deli entry as this stored base plus its array position 0. Adding
            // or reordering entries in the array therefore means updating the offsets in the
            // getters.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * No-argument constructor for the root: fixed name CenOpeDeliAltaModIN, not repeatable,
         * not mandatory.
         */
        public __CenOpeDeliAltaModIN__() {

            this("CenOpeDeliAltaModIN", false, false);

            // The arranger is attached only after this(...) returns. By then the Deli definition,
            // and with it the whole nested tree, has already been appended to this structure.
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * Package-private. SESSION is per instance, so this affects this instance only.
         */
        void writeSession(final Session session) {

            // A null argument is stored as is, and readSession then returns null instead of a
            // Session.
            SESSION = session;
        }

        /**
         * Returns the Session last passed to writeSession, or the anonymous Session created with
         * this instance if writeSession was never called.
         */
        Session readSession() {

            return SESSION;
        }

        /**
         * Reads complex slot nInitialComplexDefinition + 0, the Deli registered in the
         * constructor, and takes instance 0 of it, matching the non-repeatable flag Deli is built
         * with. The result is cast to Deli.
         */
        public Deli getDeli() throws isf.servlets.InvalidRequest {

            return (Deli) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * Presence test built on getDeli. It returns true for a non-null Deli and false for null
         * or for InvalidRequest; any other exception still propagates.
         */
        public boolean existsDeli() {

            try {

                return getDeli() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                // Catching InvalidRequest here means a caller cannot tell a missing deli from one
                // that failed to read.
                return false;
            }
        }
    }

    /**
     * Main record structure named deli. Its constructor registers 29 scalar variables first and
     * then nine list containers, and the getters address each group through its own stored base
     * index. Each scalar getter casts the stored value to the Java type of its declared variable:
     * Long to long, String to String, and DateTime to java.util.Date.
     */
    public static class Deli extends isf.servlets.ExchangeStructure3 {

        /**
         * Base index for the 29 scalar variables. Scalar getters add offsets 0 to 28, each
         * matching the variable's position in the constructor's array. For example, getZonaTrabajo
         * uses offset 28, the last entry, zona_trabajo.
         */
        private int nInitialSimpleDefinition;
        /**
         * Base index for the nine list containers. List getters add offsets 0 to 8 in array order:
         * ListaManiobras, ListaRetenes, ListaTramos, ListaReposicion, ListaEOL, ListaAZT,
         * ListaEZT, ListaJefeTrabajo, ListaET.
         */
        private int nInitialComplexDefinition;

        /**
         * Registers the scalars before the complex children. Only id_deli is built with a third
         * argument, true; every other variable here uses the two-argument form.
         */
        protected Deli(final String strName, final boolean bRepeatable, final boolean bMandatory) {
            // Base setup comes first so that the two append calls below operate on an initialised
            // structure.
            super(strName, bRepeatable, bMandatory);

            //*** SIMPLE DEFINITIONS ***
            final isf.servlets.ExchangeVariable[] simpleDefinitions = {
                new isf.servlets.ExchangeVariable_Long("id_deli", "", true),
                new isf.servlets.ExchangeVariable_Long("opt_lock", ""),
                new isf.servlets.ExchangeVariable_String("cod_deli", ""),
                new isf.servlets.ExchangeVariable_String("tipo_deli", ""),
                new isf.servlets.ExchangeVariable_String("tipo_instal", ""),
                new isf.servlets.ExchangeVariable_String("estado", ""),
                new isf.servlets.ExchangeVariable_Long("id_nodo_instal", ""),
                new isf.servlets.ExchangeVariable_Long("id_nodo_grupo", ""),
                new isf.servlets.ExchangeVariable_String("posicion", ""),
                new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini_real", ""),
                new isf.servlets.ExchangeVariable_DateTime("fec_hor_fin_real", ""),
                new isf.servlets.ExchangeVariable_Long("id_solicitante", ""),
                new isf.servlets.ExchangeVariable_Long("id_peticionario", ""),
                new isf.servlets.ExchangeVariable_String("cod_reposicion", ""),
                new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini_repos", ""),
                new isf.servlets.ExchangeVariable_DateTime("fec_hor_fin_repos", ""),
                new isf.servlets.ExchangeVariable_DateTime("fec_hor_solicitud", ""),
                new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini_prev", ""),
                new isf.servlets.ExchangeVariable_DateTime("fec_hor_fin_prev", ""),
                new isf.servlets.ExchangeVariable_String("cod_motivo", ""),
                new isf.servlets.ExchangeVariable_String("cod_origen", ""),
                new isf.servlets.ExchangeVariable_String("agente", ""),
                new isf.servlets.ExchangeVariable_String("gener_cond", ""),
                new isf.servlets.ExchangeVariable_String("trabajo", ""),
                new isf.servlets.ExchangeVariable_String("observ", ""),
                new isf.servlets.ExchangeVariable_String("consigna", ""),
                new isf.servlets.ExchangeVariable_Long("repos_emerg", ""),
                new isf.servlets.ExchangeVariable_String("zona_descargo", ""),
                new isf.servlets.ExchangeVariable_String("zona_trabajo", ""),};

            // The array is local to this constructor, so afterwards the variables are reached only
            // through the stored base. Its order is therefore the contract every scalar getter's
            // offset depends on.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            //*** COMPLEX DEFINITIONS ***
            final isf.servlets.ExchangeStructure[] complexDefinitions = {
                new ListaManiobras(),
                new ListaRetenes(),
                new ListaTramos(),
                new ListaReposicion(),
                new ListaEOL(),
                new ListaAZT(),
                new ListaEZT(),
                new ListaJefeTrabajo(),
                new ListaET(),
            };

            // Each container is created with its public constructor, which in turn builds its
            // element type, so this call completes the whole subtree beneath deli.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Public constructor: name deli, not repeatable, not mandatory, which matches the root
         * reading only instance 0.
         */
        public Deli() {

            this("deli", false, false);

            // As in the root, the arranger is attached after every definition of this structure,
            // including the nested lists, exists.
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * Reads complex slot base + 0, the first entry of the complex array, and returns instance
         * 0. Containers are built non-repeatable, so the elements live inside that one instance.
         */
        public ListaManiobras getListaManiobras() throws isf.servlets.InvalidRequest {

            return (ListaManiobras) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * True only when getListaManiobras returns non-null. This shows that the container is
         * present, not that it holds any Maniobra; ListaManiobras.existsManiobra checks that
         * separately.
         */
        public boolean existsListaManiobras() {

            try {
                return getListaManiobras() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 1, the second complex entry, read as a single instance like the other
         * containers.
         */
        public ListaRetenes getListaRetenes() throws isf.servlets.InvalidRequest {

            return (ListaRetenes) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }

        /**
         * Same pattern as existsListaManiobras: false for null or for InvalidRequest.
         */
        public boolean existsListaRetenes() {

            try {
                return getListaRetenes() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 2 holds the ListaTramos container.
         */
        public ListaTramos getListaTramos() throws isf.servlets.InvalidRequest {

            return (ListaTramos) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
        }

        /**
         * A present but empty ListaTramos still gives true here. Use existsTramo on the container
         * to test for elements.
         */
        public boolean existsListaTramos() {

            try {
                return getListaTramos() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 3 holds the ListaReposicion container.
         */
        public ListaReposicion getListaReposicion() throws isf.servlets.InvalidRequest {

            return (ListaReposicion) readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
        }

        /**
         * False both when the getter returns null and when it throws InvalidRequest.
         */
        public boolean existsListaReposicion() {

            try {
                return getListaReposicion() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 4 holds ListaEOL, the first of five containers whose elements share one
         * field layout.
         */
        public ListaEOL getListaEOL() throws isf.servlets.InvalidRequest {

            return (ListaEOL) readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);
        }

        /**
         * Container presence only; ListaEOL.existsEOL reports whether any element is present.
         */
        public boolean existsListaEOL() {

            try {
                return getListaEOL() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 5 holds ListaAZT.
         */
        public ListaAZT getListaAZT() throws isf.servlets.InvalidRequest {

            return (ListaAZT) readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0);
        }

        public boolean existsListaAZT() {

            try {
                return getListaAZT() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 6 holds ListaEZT.
         */
        public ListaEZT getListaEZT() throws isf.servlets.InvalidRequest {

            return (ListaEZT) readFinalStructureForRead(nInitialComplexDefinition + 6).readInstance(0);
        }

        public boolean existsListaEZT() {

            try {
                return getListaEZT() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 7 holds ListaJefeTrabajo.
         */
        public ListaJefeTrabajo getListaJefeTrabajo() throws isf.servlets.InvalidRequest {

            return (ListaJefeTrabajo) readFinalStructureForRead(nInitialComplexDefinition + 7).readInstance(0);
        }

        public boolean existsListaJefeTrabajo() {

            try {
                return getListaJefeTrabajo() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 8 holds ListaET, the last complex entry. A tenth container appended to the
         * array would take offset 9.
         */
        public ListaET getListaET() throws isf.servlets.InvalidRequest {

            return (ListaET) readFinalStructureForRead(nInitialComplexDefinition + 8).readInstance(0);
        }

        /**
         * Same null-or-InvalidRequest rule as the other container checks.
         */
        public boolean existsListaET() {

            try {
                return getListaET() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Scalar slot base + 0, id_deli. The value is cast to Long and unboxed to long, so a
         * stored null would surface as NullPointerException rather than InvalidRequest. Every
         * getter in this file that returns a primitive passes true as the second argument; the
         * String and Date getters pass false.
         */
        public long getIdDeli() throws isf.servlets.InvalidRequest {

            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true));
        }

        /**
         * A primitive has no null to compare, so presence here means only that getIdDeli finished
         * without InvalidRequest. The returned value itself is discarded.
         */
        public boolean existsIdDeli() {

            try {

                getIdDeli();
                return true;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }
        }

        /**
         * Slot base + 1, opt_lock, read and unboxed the same way as getIdDeli.
         */
        public long getOptLock() throws isf.servlets.InvalidRequest {

            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true));
        }

        /**
         * Same completes-without-InvalidRequest rule as existsIdDeli.
         */
        public boolean existsOptLock() {

            try {

                getOptLock();
                return true;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }
        }

        /**
         * Slot base + 2, cod_deli. Reference-typed getters pass false and may return null, which
         * the matching exists method treats as absent.
         */
        public java.lang.String getCodDeli() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
        }

        /**
         * Unlike the exists methods of the long getters, this one also answers false for a null
         * value, so absent and unreadable both give false.
         */
        public boolean existsCodDeli() {

            try {

                return getCodDeli() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 3, tipo_deli, returned as a String that may be null.
         */
        public java.lang.String getTipoDeli() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
        }

        public boolean existsTipoDeli() {

            try {

                return getTipoDeli() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 4, tipo_instal.
         */
        public java.lang.String getTipoInstal() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false));
        }

        public boolean existsTipoInstal() {

            try {

                return getTipoInstal() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 5, estado.
         */
        public java.lang.String getEstado() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false));
        }

        public boolean existsEstado() {

            try {

                return getEstado() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 6, id_nodo_instal, unboxed to long like the other Long variables.
         */
        public long getIdNodoInstal() throws isf.servlets.InvalidRequest {

            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true));
        }

        /**
         * Presence of a long field follows only from the getter not throwing InvalidRequest.
         */
        public boolean existsIdNodoInstal() {

            try {

                getIdNodoInstal();
                return true;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }
        }

        /**
         * Slot base + 7, id_nodo_grupo.
         */
        public long getIdNodoGrupo() throws isf.servlets.InvalidRequest {

            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true));
        }

        public boolean existsIdNodoGrupo() {

            try {

                getIdNodoGrupo();
                return true;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }
        }

        /**
         * Slot base + 8, posicion.
         */
        public java.lang.String getPosicion() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false));
        }

        public boolean existsPosicion() {

            try {

                return getPosicion() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 9, fec_hor_ini_real, the first DateTime variable; its value is cast to
         * java.util.Date and may be null.
         */
        public java.util.Date getFecHorIniReal() throws isf.servlets.InvalidRequest {

            return ((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false));
        }

        /**
         * False for a null date as well as for InvalidRequest.
         */
        public boolean existsFecHorIniReal() {

            try {

                return getFecHorIniReal() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 10, fec_hor_fin_real.
         */
        public java.util.Date getFecHorFinReal() throws isf.servlets.InvalidRequest {

            return ((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false));
        }

        public boolean existsFecHorFinReal() {

            try {

                return getFecHorFinReal() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 11, id_solicitante, a Long unboxed to long.
         */
        public long getIdSolicitante() throws isf.servlets.InvalidRequest {

            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], true));
        }

        public boolean existsIdSolicitante() {

            try {

                getIdSolicitante();
                return true;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }
        }

        /**
         * Slot base + 12, id_peticionario.
         */
        public long getIdPeticionario() throws isf.servlets.InvalidRequest {

            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true));
        }

        public boolean existsIdPeticionario() {

            try {

                getIdPeticionario();
                return true;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }
        }

        /**
         * Slot base + 13, cod_reposicion.
         */
        public java.lang.String getCodReposicion() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false));
        }

        public boolean existsCodReposicion() {

            try {

                return getCodReposicion() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 14, fec_hor_ini_repos.
         */
        public java.util.Date getFecHorIniRepos() throws isf.servlets.InvalidRequest {

            return ((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false));
        }

        public boolean existsFecHorIniRepos() {

            try {

                return getFecHorIniRepos() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 15, fec_hor_fin_repos.
         */
        public java.util.Date getFecHorFinRepos() throws isf.servlets.InvalidRequest {

            return ((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false));
        }

        public boolean existsFecHorFinRepos() {

            try {

                return getFecHorFinRepos() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 16, fec_hor_solicitud.
         */
        public java.util.Date getFecHorSolicitud() throws isf.servlets.InvalidRequest {

            return ((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false));
        }

        public boolean existsFecHorSolicitud() {

            try {

                return getFecHorSolicitud() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 17, fec_hor_ini_prev.
         */
        public java.util.Date getFecHorIniPrev() throws isf.servlets.InvalidRequest {

            return ((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false));
        }

        public boolean existsFecHorIniPrev() {

            try {

                return getFecHorIniPrev() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 18, fec_hor_fin_prev, the last DateTime variable in the array.
         */
        public java.util.Date getFecHorFinPrev() throws isf.servlets.InvalidRequest {

            return ((java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false));
        }

        public boolean existsFecHorFinPrev() {

            try {

                return getFecHorFinPrev() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 19, cod_motivo.
         */
        public java.lang.String getCodMotivo() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false));
        }

        public boolean existsCodMotivo() {

            try {

                return getCodMotivo() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 20, cod_origen.
         */
        public java.lang.String getCodOrigen() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false));
        }

        public boolean existsCodOrigen() {

            try {

                return getCodOrigen() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 21, agente.
         */
        public java.lang.String getAgente() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], false));
        }

        public boolean existsAgente() {

            try {

                return getAgente() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 22, gener_cond.
         */
        public java.lang.String getGenerCond() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], false));
        }

        public boolean existsGenerCond() {

            try {

                return getGenerCond() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 23, trabajo.
         */
        public java.lang.String getTrabajo() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], false));
        }

        public boolean existsTrabajo() {

            try {

                return getTrabajo() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 24, observ.
         */
        public java.lang.String getObserv() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], false));
        }

        public boolean existsObserv() {

            try {

                return getObserv() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 25, consigna.
         */
        public java.lang.String getConsigna() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], false));
        }

        public boolean existsConsigna() {

            try {

                return getConsigna() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 26, repos_emerg, the last Long variable of the record. It is unboxed like
         * the others.
         */
        public long getReposEmerg() throws isf.servlets.InvalidRequest {

            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], true));
        }

        /**
         * Completes-without-InvalidRequest rule, as for every long field.
         */
        public boolean existsReposEmerg() {

            try {

                getReposEmerg();
                return true;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }
        }

        /**
         * Slot base + 27, zona_descargo.
         */
        public java.lang.String getZonaDescargo() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], false));
        }

        public boolean existsZonaDescargo() {

            try {

                return getZonaDescargo() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Slot base + 28, zona_trabajo, the final scalar entry. The 29 variables span offsets 0
         * through 28.
         */
        public java.lang.String getZonaTrabajo() throws isf.servlets.InvalidRequest {

            return ((java.lang.String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 28], false));
        }

        public boolean existsZonaTrabajo() {

            try {

                return getZonaTrabajo() != null;

            } catch (isf.servlets.InvalidRequest ex) {

                return false;
            }

        }

        /**
         * Non-repeatable container named lista_maniobras whose only complex definition is the
         * repeatable Maniobra. It has no scalar variables, so its content is the sequence of
         * Maniobra instances read through the count and indexed getters.
         */
        public static class ListaManiobras extends isf.servlets.ExchangeStructure3 {

            /**
             * Base index of the single Maniobra definition; every accessor here uses offset 0.
             */
            private int nInitialComplexDefinition;

            /**
             * Builds a new Maniobra definition for each container instance, so containers share no
             * element definitions.
             */
            protected ListaManiobras(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                //*** COMPLEX DEFINITIONS ***
                final isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new Maniobra(),
                };

                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public ListaManiobras() {

                this("lista_maniobras", false, false);

                // Attached after the Maniobra definition has been appended in the protected
                // constructor.
                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }

            /**
             * Number of Maniobra instances in the single complex slot. Zero is a normal result for
             * an empty list.
             */
            public int getManiobraCount() throws isf.servlets.InvalidRequest {

                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * nInstance is passed straight to readInstance. Loop it from 0 up to but excluding
             * getManiobraCount(); a count of 3, for example, means indexes 0, 1 and 2.
             */
            public Maniobra getManiobra(final int nInstance) throws isf.servlets.InvalidRequest {

                return (Maniobra) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
            }

            /**
             * Tests for at least one element. An empty list and a failed count both give false.
             */
            public boolean existsManiobra() {

                try {
                    return getManiobraCount() > 0;

                } catch (isf.servlets.InvalidRequest ex) {

                    return false;
                }
            }

            /**
             * Repeatable element named maniobra with six scalar fields registered through
             * appendFields and addressed as nInitialField plus array position: actuacion 0,
             * borrado 1, id_maniobra 2, opt_lock 3, orden 4, responsable 5.
             */
            public static class Maniobra extends isf.servlets.ExchangeStructure3 {

                private int nInitialField;

                /**
                 * id_maniobra is the only field here built with the third argument true.
                 */
                protected Maniobra(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    //*** FIELDS ***
                    final isf.servlets.ExchangeVariable[] fields = {
                        new isf.servlets.ExchangeVariable_String("actuacion", ""),
                        new isf.servlets.ExchangeVariable_Long("borrado", ""),
                        new isf.servlets.ExchangeVariable_Long("id_maniobra", "", true),
                        new isf.servlets.ExchangeVariable_Long("opt_lock", ""),
                        new isf.servlets.ExchangeVariable_Long("orden", ""),
                        new isf.servlets.ExchangeVariable_String("responsable", ""),};

                    // Stored base for the six fields. The getter offsets 0 to 5 depend on the
                    // array order above.
                    nInitialField = appendFields(fields);
                }

                public Maniobra() {

                    // Passes true for bRepeatable, unlike its container, which passes false.
                    this("maniobra", true, false);

                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                /**
                 * Offset 0, actuacion; a String that may be null.
                 */
                public java.lang.String getActuacion() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 0], false));
                }

                public boolean existsActuacion() {

                    try {

                        return getActuacion() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 1, borrado, cast to Long and unboxed to long with the true flag.
                 */
                public long getBorrado() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 1], true));
                }

                public boolean existsBorrado() {

                    try {

                        getBorrado();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 2, id_maniobra.
                 */
                public long getIdManiobra() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 2], true));
                }

                /**
                 * Presence means only that the getter did not throw InvalidRequest.
                 */
                public boolean existsIdManiobra() {

                    try {

                        getIdManiobra();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 3, opt_lock.
                 */
                public long getOptLock() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 3], true));
                }

                public boolean existsOptLock() {

                    try {

                        getOptLock();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 4, orden.
                 */
                public long getOrden() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 4], true));
                }

                public boolean existsOrden() {

                    try {

                        getOrden();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 5, responsable, the last field.
                 */
                public java.lang.String getResponsable() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 5], false));
                }

                public boolean existsResponsable() {

                    try {

                        return getResponsable() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }
            }
        }

        /**
         * Non-repeatable container named lista_retenes holding repeatable Reten elements. It has
         * the same count, indexed-get and exists trio as ListaManiobras.
         */
        public static class ListaRetenes extends isf.servlets.ExchangeStructure3 {

            private int nInitialComplexDefinition;

            protected ListaRetenes(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                //*** COMPLEX DEFINITIONS ***
                final isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new Reten(),
                };

                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public ListaRetenes() {

                this("lista_retenes", false, false);

                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }

            /**
             * Element count of the only complex slot, offset 0; 0 for an empty list.
             */
            public int getRetenCount() throws isf.servlets.InvalidRequest {

                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Index into the Reten sequence; keep it below getRetenCount().
             */
            public Reten getReten(final int nInstance) throws isf.servlets.InvalidRequest {

                return (Reten) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
            }

            /**
             * False when the list is empty or the count read throws InvalidRequest.
             */
            public boolean existsReten() {

                try {
                    return getRetenCount() > 0;

                } catch (isf.servlets.InvalidRequest ex) {

                    return false;
                }
            }

            /**
             * Repeatable element named reten with seven fields: borrado 0, datos 1, id_reten 2,
             * nombre 3, opt_lock 4, orden 5, tlf 6. id_reten alone is built with the extra true
             * argument.
             */
            public static class Reten extends isf.servlets.ExchangeStructure3 {

                private int nInitialField;

                protected Reten(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    //*** FIELDS ***
                    final isf.servlets.ExchangeVariable[] fields = {
                        new isf.servlets.ExchangeVariable_Long("borrado", ""),
                        new isf.servlets.ExchangeVariable_String("datos", ""),
                        new isf.servlets.ExchangeVariable_Long("id_reten", "", true),
                        new isf.servlets.ExchangeVariable_String("nombre", ""),
                        new isf.servlets.ExchangeVariable_Long("opt_lock", ""),
                        new isf.servlets.ExchangeVariable_Long("orden", ""),
                        new isf.servlets.ExchangeVariable_String("tlf", ""),};

                    // Base for offsets 0 to 6. Reordering the array would shift every getter below
                    // onto a different field.
                    nInitialField = appendFields(fields);
                }

                public Reten() {

                    this("reten", true, false);

                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                /**
                 * Offset 0, borrado, unboxed to long.
                 */
                public long getBorrado() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 0], true));
                }

                public boolean existsBorrado() {

                    try {

                        getBorrado();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 1, datos.
                 */
                public java.lang.String getDatos() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 1], false));
                }

                public boolean existsDatos() {

                    try {

                        return getDatos() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 2, id_reten.
                 */
                public long getIdReten() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 2], true));
                }

                public boolean existsIdReten() {

                    try {

                        getIdReten();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 3, nombre.
                 */
                public java.lang.String getNombre() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 3], false));
                }

                public boolean existsNombre() {

                    try {

                        return getNombre() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 4, opt_lock; here it sits after nombre, unlike in Maniobra, where it is
                 * offset 3.
                 */
                public long getOptLock() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 4], true));
                }

                public boolean existsOptLock() {

                    try {

                        getOptLock();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 5, orden.
                 */
                public long getOrden() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 5], true));
                }

                public boolean existsOrden() {

                    try {

                        getOrden();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 6, tlf, the last field.
                 */
                public java.lang.String getTlf() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 6], false));
                }

                public boolean existsTlf() {

                    try {

                        return getTlf() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }
            }
        }

        /**
         * Non-repeatable container named lista_tramos holding repeatable Tramo elements.
         */
        public static class ListaTramos extends isf.servlets.ExchangeStructure3 {

            private int nInitialComplexDefinition;

            protected ListaTramos(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                //*** COMPLEX DEFINITIONS ***
                final isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new Tramo(),
                };

                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public ListaTramos() {

                this("lista_tramos", false, false);

                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }

            /**
             * Count of Tramo instances, read from complex slot offset 0.
             */
            public int getTramoCount() throws isf.servlets.InvalidRequest {

                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Index into the Tramo sequence; loop from 0 below getTramoCount().
             */
            public Tramo getTramo(final int nInstance) throws isf.servlets.InvalidRequest {

                return (Tramo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
            }

            /**
             * Requires at least one Tramo; a present but empty container gives false.
             */
            public boolean existsTramo() {

                try {
                    return getTramoCount() > 0;

                } catch (isf.servlets.InvalidRequest ex) {

                    return false;
                }
            }

            /**
             * Repeatable element named tramo with six fields: borrado 0, fec_fin 1, fec_ini 2,
             * id_tramo 3, opt_lock 4, potencia 5. It mixes Long, DateTime and Float variables, and
             * id_tramo is the one built with the extra true argument.
             */
            public static class Tramo extends isf.servlets.ExchangeStructure3 {

                private int nInitialField;

                protected Tramo(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    //*** FIELDS ***
                    final isf.servlets.ExchangeVariable[] fields = {
                        new isf.servlets.ExchangeVariable_Long("borrado", ""),
                        new isf.servlets.ExchangeVariable_DateTime("fec_fin", ""),
                        new isf.servlets.ExchangeVariable_DateTime("fec_ini", ""),
                        new isf.servlets.ExchangeVariable_Long("id_tramo", "", true),
                        new isf.servlets.ExchangeVariable_Long("opt_lock", ""),
                        new isf.servlets.ExchangeVariable_Float("potencia", ""),};

                    nInitialField = appendFields(fields);
                }

                public Tramo() {

                    this("tramo", true, false);

                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                /**
                 * Offset 0, borrado.
                 */
                public long getBorrado() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 0], true));
                }

                public boolean existsBorrado() {

                    try {

                        getBorrado();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 1, fec_fin, a java.util.Date that may be null. It is stored before
                 * fec_ini, so the offsets do not follow start-then-end order.
                 */
                public java.util.Date getFecFin() throws isf.servlets.InvalidRequest {

                    return ((java.util.Date) readFieldValue(fields[nInitialField + 1], false));
                }

                public boolean existsFecFin() {

                    try {

                        return getFecFin() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 2, fec_ini.
                 */
                public java.util.Date getFecIni() throws isf.servlets.InvalidRequest {

                    return ((java.util.Date) readFieldValue(fields[nInitialField + 2], false));
                }

                public boolean existsFecIni() {

                    try {

                        return getFecIni() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 3, id_tramo.
                 */
                public long getIdTramo() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 3], true));
                }

                public boolean existsIdTramo() {

                    try {

                        getIdTramo();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 4, opt_lock.
                 */
                public long getOptLock() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 4], true));
                }

                public boolean existsOptLock() {

                    try {

                        getOptLock();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 5, potencia, the only Float variable in the file. It is cast to Float and
                 * unboxed to float, with the same true flag as the Long getters.
                 */
                public float getPotencia() throws isf.servlets.InvalidRequest {

                    return ((Float) readFieldValue(fields[nInitialField + 5], true));
                }

                /**
                 * Same completes-without-InvalidRequest rule as the long fields.
                 */
                public boolean existsPotencia() {

                    try {

                        getPotencia();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }
            }
        }

        /**
         * Non-repeatable container named lista_reposicion holding repeatable Reposicion elements.
         */
        public static class ListaReposicion extends isf.servlets.ExchangeStructure3 {

            private int nInitialComplexDefinition;

            protected ListaReposicion(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                //*** COMPLEX DEFINITIONS ***
                final isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new Reposicion(),
                };

                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public ListaReposicion() {

                this("lista_reposicion", false, false);

                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }

            /**
             * Count of Reposicion instances at complex offset 0.
             */
            public int getReposicionCount() throws isf.servlets.InvalidRequest {

                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Index into the Reposicion sequence; keep it below getReposicionCount().
             */
            public Reposicion getReposicion(final int nInstance) throws isf.servlets.InvalidRequest {

                return (Reposicion) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
            }

            /**
             * At least one Reposicion must be present for true.
             */
            public boolean existsReposicion() {

                try {
                    return getReposicionCount() > 0;

                } catch (isf.servlets.InvalidRequest ex) {

                    return false;
                }
            }

            /**
             * Repeatable element named reposicion with five fields: four DateTime values at
             * offsets 0 to 3 and opt_lock at 4. Unlike the other element types, none of its fields
             * is built with the extra true argument.
             */
            public static class Reposicion extends isf.servlets.ExchangeStructure3 {

                private int nInitialField;

                protected Reposicion(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    //*** FIELDS ***
                    final isf.servlets.ExchangeVariable[] fields = {
                        new isf.servlets.ExchangeVariable_DateTime("fec_hor_fin_prevista_ts", ""),
                        new isf.servlets.ExchangeVariable_DateTime("fec_hor_fin_real_ts", ""),
                        new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini_prevista_ts", ""),
                        new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini_real_ts", ""),
                        new isf.servlets.ExchangeVariable_Long("opt_lock", ""),};

                    // Base for offsets 0 to 4.
                    nInitialField = appendFields(fields);
                }

                public Reposicion() {

                    this("reposicion", true, false);

                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                /**
                 * Offset 0, fec_hor_fin_prevista_ts, a java.util.Date that may be null.
                 */
                public java.util.Date getFecHorFinPrevistaTs() throws isf.servlets.InvalidRequest {

                    return ((java.util.Date) readFieldValue(fields[nInitialField + 0], false));
                }

                public boolean existsFecHorFinPrevistaTs() {

                    try {

                        return getFecHorFinPrevistaTs() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 1, fec_hor_fin_real_ts.
                 */
                public java.util.Date getFecHorFinRealTs() throws isf.servlets.InvalidRequest {

                    return ((java.util.Date) readFieldValue(fields[nInitialField + 1], false));
                }

                public boolean existsFecHorFinRealTs() {

                    try {

                        return getFecHorFinRealTs() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 2, fec_hor_ini_prevista_ts.
                 */
                public java.util.Date getFecHorIniPrevistaTs() throws isf.servlets.InvalidRequest {

                    return ((java.util.Date) readFieldValue(fields[nInitialField + 2], false));
                }

                public boolean existsFecHorIniPrevistaTs() {

                    try {

                        return getFecHorIniPrevistaTs() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 3, fec_hor_ini_real_ts.
                 */
                public java.util.Date getFecHorIniRealTs() throws isf.servlets.InvalidRequest {

                    return ((java.util.Date) readFieldValue(fields[nInitialField + 3], false));
                }

                public boolean existsFecHorIniRealTs() {

                    try {

                        return getFecHorIniRealTs() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 4, opt_lock, the only primitive field of this element.
                 */
                public long getOptLock() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 4], true));
                }

                public boolean existsOptLock() {

                    try {

                        getOptLock();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }
            }
        }

        /**
         * Non-repeatable container named lista_EOL holding repeatable EOL elements. Its element
         * layout is repeated unchanged in AZT, EZT, JefeTrabajo and ET.
         */
        public static class ListaEOL extends isf.servlets.ExchangeStructure3 {

            private int nInitialComplexDefinition;

            protected ListaEOL(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                //*** COMPLEX DEFINITIONS ***
                final isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new EOL(),
                };

                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public ListaEOL() {

                this("lista_EOL", false, false);

                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }

            /**
             * Count of EOL instances at complex offset 0.
             */
            public int getEOLCount() throws isf.servlets.InvalidRequest {

                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Index into the EOL sequence; keep it below getEOLCount().
             */
            public EOL getEOL(final int nInstance) throws isf.servlets.InvalidRequest {

                return (EOL) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
            }

            /**
             * True only with at least one EOL element.
             */
            public boolean existsEOL() {

                try {
                    return getEOLCount() > 0;

                } catch (isf.servlets.InvalidRequest ex) {

                    return false;
                }
            }

            /**
             * Repeatable element named EOL with seven fields: borrado 0, empresa 1, id 2, nombre
             * 3, numero 4, opt_lock 5, telefono 6. id is the field built with the extra true
             * argument.
             */
            public static class EOL extends isf.servlets.ExchangeStructure3 {

                private int nInitialField;

                protected EOL(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    //*** FIELDS ***
                    final isf.servlets.ExchangeVariable[] fields = {
                        new isf.servlets.ExchangeVariable_Long("borrado", ""),
                        new isf.servlets.ExchangeVariable_String("empresa", ""),
                        new isf.servlets.ExchangeVariable_Long("id", "", true),
                        new isf.servlets.ExchangeVariable_String("nombre", ""),
                        new isf.servlets.ExchangeVariable_Long("numero", ""),
                        new isf.servlets.ExchangeVariable_Long("opt_lock", ""),
                        new isf.servlets.ExchangeVariable_String("telefono", ""),};

                    // Base for offsets 0 to 6, the same layout the four later element types use.
                    nInitialField = appendFields(fields);
                }

                public EOL() {

                    this("EOL", true, false);

                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                /**
                 * Offset 0, borrado.
                 */
                public long getBorrado() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 0], true));
                }

                public boolean existsBorrado() {

                    try {

                        getBorrado();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 1, empresa.
                 */
                public java.lang.String getEmpresa() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 1], false));
                }

                public boolean existsEmpresa() {

                    try {

                        return getEmpresa() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 2, id, unboxed to long.
                 */
                public long getId() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 2], true));
                }

                public boolean existsId() {

                    try {

                        getId();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 3, nombre.
                 */
                public java.lang.String getNombre() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 3], false));
                }

                public boolean existsNombre() {

                    try {

                        return getNombre() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 4, numero, a Long unboxed to long.
                 */
                public long getNumero() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 4], true));
                }

                public boolean existsNumero() {

                    try {

                        getNumero();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 5, opt_lock.
                 */
                public long getOptLock() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 5], true));
                }

                public boolean existsOptLock() {

                    try {

                        getOptLock();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 6, telefono.
                 */
                public java.lang.String getTelefono() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 6], false));
                }

                public boolean existsTelefono() {

                    try {

                        return getTelefono() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }
            }
        }

        /**
         * Container named lista_AZT holding repeatable AZT elements, built the same way as
         * ListaEOL.
         */
        public static class ListaAZT extends isf.servlets.ExchangeStructure3 {

            private int nInitialComplexDefinition;

            protected ListaAZT(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                //*** COMPLEX DEFINITIONS ***
                final isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new AZT(),
                };

                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public ListaAZT() {

                this("lista_AZT", false, false);

                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }

            /**
             * Count of AZT instances at complex offset 0.
             */
            public int getAZTCount() throws isf.servlets.InvalidRequest {

                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Index into the AZT sequence; keep it below getAZTCount().
             */
            public AZT getAZT(final int nInstance) throws isf.servlets.InvalidRequest {

                return (AZT) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
            }

            public boolean existsAZT() {

                try {
                    return getAZTCount() > 0;

                } catch (isf.servlets.InvalidRequest ex) {

                    return false;
                }
            }

            /**
             * Repeatable element named AZT with the same seven fields and offsets as EOL.
             */
            public static class AZT extends isf.servlets.ExchangeStructure3 {

                private int nInitialField;

                protected AZT(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    //*** FIELDS ***
                    final isf.servlets.ExchangeVariable[] fields = {
                        new isf.servlets.ExchangeVariable_Long("borrado", ""),
                        new isf.servlets.ExchangeVariable_String("empresa", ""),
                        new isf.servlets.ExchangeVariable_Long("id", "", true),
                        new isf.servlets.ExchangeVariable_String("nombre", ""),
                        new isf.servlets.ExchangeVariable_Long("numero", ""),
                        new isf.servlets.ExchangeVariable_Long("opt_lock", ""),
                        new isf.servlets.ExchangeVariable_String("telefono", ""),};

                    nInitialField = appendFields(fields);
                }

                public AZT() {

                    this("AZT", true, false);

                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                public long getBorrado() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 0], true));
                }

                public boolean existsBorrado() {

                    try {

                        getBorrado();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public java.lang.String getEmpresa() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 1], false));
                }

                public boolean existsEmpresa() {

                    try {

                        return getEmpresa() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 2, id.
                 */
                public long getId() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 2], true));
                }

                public boolean existsId() {

                    try {

                        getId();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public java.lang.String getNombre() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 3], false));
                }

                public boolean existsNombre() {

                    try {

                        return getNombre() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                public long getNumero() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 4], true));
                }

                public boolean existsNumero() {

                    try {

                        getNumero();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public long getOptLock() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 5], true));
                }

                public boolean existsOptLock() {

                    try {

                        getOptLock();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 6, telefono.
                 */
                public java.lang.String getTelefono() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 6], false));
                }

                public boolean existsTelefono() {

                    try {

                        return getTelefono() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }
            }
        }

        /**
         * Container named lista_EZT holding repeatable EZT elements.
         */
        public static class ListaEZT extends isf.servlets.ExchangeStructure3 {

            private int nInitialComplexDefinition;

            protected ListaEZT(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                //*** COMPLEX DEFINITIONS ***
                final isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new EZT(),
                };

                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public ListaEZT() {

                this("lista_EZT", false, false);

                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }

            /**
             * Count of EZT instances at complex offset 0.
             */
            public int getEZTCount() throws isf.servlets.InvalidRequest {

                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Index into the EZT sequence; keep it below getEZTCount().
             */
            public EZT getEZT(final int nInstance) throws isf.servlets.InvalidRequest {

                return (EZT) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
            }

            public boolean existsEZT() {

                try {
                    return getEZTCount() > 0;

                } catch (isf.servlets.InvalidRequest ex) {

                    return false;
                }
            }

            /**
             * Repeatable element named EZT, again with EOL's seven-field layout.
             */
            public static class EZT extends isf.servlets.ExchangeStructure3 {

                private int nInitialField;

                protected EZT(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    //*** FIELDS ***
                    final isf.servlets.ExchangeVariable[] fields = {
                        new isf.servlets.ExchangeVariable_Long("borrado", ""),
                        new isf.servlets.ExchangeVariable_String("empresa", ""),
                        new isf.servlets.ExchangeVariable_Long("id", "", true),
                        new isf.servlets.ExchangeVariable_String("nombre", ""),
                        new isf.servlets.ExchangeVariable_Long("numero", ""),
                        new isf.servlets.ExchangeVariable_Long("opt_lock", ""),
                        new isf.servlets.ExchangeVariable_String("telefono", ""),};

                    nInitialField = appendFields(fields);
                }

                public EZT() {

                    this("EZT", true, false);

                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                public long getBorrado() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 0], true));
                }

                public boolean existsBorrado() {

                    try {

                        getBorrado();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public java.lang.String getEmpresa() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 1], false));
                }

                public boolean existsEmpresa() {

                    try {

                        return getEmpresa() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 2, id.
                 */
                public long getId() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 2], true));
                }

                public boolean existsId() {

                    try {

                        getId();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public java.lang.String getNombre() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 3], false));
                }

                public boolean existsNombre() {

                    try {

                        return getNombre() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 4, numero.
                 */
                public long getNumero() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 4], true));
                }

                public boolean existsNumero() {

                    try {

                        getNumero();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public long getOptLock() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 5], true));
                }

                public boolean existsOptLock() {

                    try {

                        getOptLock();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public java.lang.String getTelefono() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 6], false));
                }

                public boolean existsTelefono() {

                    try {

                        return getTelefono() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }
            }
        }

        /**
         * Container named lista_jefe_trabajo holding repeatable JefeTrabajo elements.
         */
        public static class ListaJefeTrabajo extends isf.servlets.ExchangeStructure3 {

            private int nInitialComplexDefinition;

            protected ListaJefeTrabajo(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                //*** COMPLEX DEFINITIONS ***
                final isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new JefeTrabajo(),
                };

                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public ListaJefeTrabajo() {

                this("lista_jefe_trabajo", false, false);

                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }

            /**
             * Count of JefeTrabajo instances at complex offset 0.
             */
            public int getJefeTrabajoCount() throws isf.servlets.InvalidRequest {

                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Index into the JefeTrabajo sequence; keep it below getJefeTrabajoCount().
             */
            public JefeTrabajo getJefeTrabajo(final int nInstance) throws isf.servlets.InvalidRequest {

                return (JefeTrabajo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
            }

            public boolean existsJefeTrabajo() {

                try {
                    return getJefeTrabajoCount() > 0;

                } catch (isf.servlets.InvalidRequest ex) {

                    return false;
                }
            }

            /**
             * Repeatable element named jefe_trabajo, with the same seven fields and offsets as
             * EOL.
             */
            public static class JefeTrabajo extends isf.servlets.ExchangeStructure3 {

                private int nInitialField;

                protected JefeTrabajo(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    //*** FIELDS ***
                    final isf.servlets.ExchangeVariable[] fields = {
                        new isf.servlets.ExchangeVariable_Long("borrado", ""),
                        new isf.servlets.ExchangeVariable_String("empresa", ""),
                        new isf.servlets.ExchangeVariable_Long("id", "", true),
                        new isf.servlets.ExchangeVariable_String("nombre", ""),
                        new isf.servlets.ExchangeVariable_Long("numero", ""),
                        new isf.servlets.ExchangeVariable_Long("opt_lock", ""),
                        new isf.servlets.ExchangeVariable_String("telefono", ""),};

                    nInitialField = appendFields(fields);
                }

                public JefeTrabajo() {

                    this("jefe_trabajo", true, false);

                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                public long getBorrado() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 0], true));
                }

                public boolean existsBorrado() {

                    try {

                        getBorrado();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public java.lang.String getEmpresa() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 1], false));
                }

                public boolean existsEmpresa() {

                    try {

                        return getEmpresa() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 2, id.
                 */
                public long getId() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 2], true));
                }

                public boolean existsId() {

                    try {

                        getId();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public java.lang.String getNombre() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 3], false));
                }

                public boolean existsNombre() {

                    try {

                        return getNombre() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                public long getNumero() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 4], true));
                }

                public boolean existsNumero() {

                    try {

                        getNumero();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public long getOptLock() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 5], true));
                }

                public boolean existsOptLock() {

                    try {

                        getOptLock();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 6, telefono.
                 */
                public java.lang.String getTelefono() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 6], false));
                }

                public boolean existsTelefono() {

                    try {

                        return getTelefono() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }
            }
        }

        /**
         * Container named lista_ET holding repeatable ET elements, the last of the nine containers
         * under deli.
         */
        public static class ListaET extends isf.servlets.ExchangeStructure3 {

            private int nInitialComplexDefinition;

            protected ListaET(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                //*** COMPLEX DEFINITIONS ***
                final isf.servlets.ExchangeStructure[] complexDefinitions = {
                    new ET(),
                };

                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public ListaET() {

                this("lista_ET", false, false);

                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }

            /**
             * Count of ET instances at complex offset 0.
             */
            public int getETCount() throws isf.servlets.InvalidRequest {

                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Index into the ET sequence; keep it below getETCount().
             */
            public ET getET(final int nInstance) throws isf.servlets.InvalidRequest {

                return (ET) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
            }

            /**
             * True only with at least one ET element.
             */
            public boolean existsET() {

                try {
                    return getETCount() > 0;

                } catch (isf.servlets.InvalidRequest ex) {

                    return false;
                }
            }

            /**
             * Repeatable element named ET, the fifth element type with EOL's seven-field layout.
             */
            public static class ET extends isf.servlets.ExchangeStructure3 {

                private int nInitialField;

                protected ET(final String strName, final boolean bRepeatable, final boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    //*** FIELDS ***
                    final isf.servlets.ExchangeVariable[] fields = {
                        new isf.servlets.ExchangeVariable_Long("borrado", ""),
                        new isf.servlets.ExchangeVariable_String("empresa", ""),
                        new isf.servlets.ExchangeVariable_Long("id", "", true),
                        new isf.servlets.ExchangeVariable_String("nombre", ""),
                        new isf.servlets.ExchangeVariable_Long("numero", ""),
                        new isf.servlets.ExchangeVariable_Long("opt_lock", ""),
                        new isf.servlets.ExchangeVariable_String("telefono", ""),};

                    nInitialField = appendFields(fields);
                }

                public ET() {

                    this("ET", true, false);

                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }

                public long getBorrado() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 0], true));
                }

                public boolean existsBorrado() {

                    try {

                        getBorrado();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public java.lang.String getEmpresa() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 1], false));
                }

                public boolean existsEmpresa() {

                    try {

                        return getEmpresa() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                /**
                 * Offset 2, id, unboxed to long.
                 */
                public long getId() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 2], true));
                }

                public boolean existsId() {

                    try {

                        getId();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public java.lang.String getNombre() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 3], false));
                }

                public boolean existsNombre() {

                    try {

                        return getNombre() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }

                public long getNumero() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 4], true));
                }

                public boolean existsNumero() {

                    try {

                        getNumero();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                public long getOptLock() throws isf.servlets.InvalidRequest {

                    return ((Long) readFieldValue(fields[nInitialField + 5], true));
                }

                public boolean existsOptLock() {

                    try {

                        getOptLock();
                        return true;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }
                }

                /**
                 * Offset 6, telefono, the last field of the last element type.
                 */
                public java.lang.String getTelefono() throws isf.servlets.InvalidRequest {

                    return ((java.lang.String) readFieldValue(fields[nInitialField + 6], false));
                }

                public boolean existsTelefono() {

                    try {

                        return getTelefono() != null;

                    } catch (isf.servlets.InvalidRequest ex) {

                        return false;
                    }

                }
            }
        }
    }
}
