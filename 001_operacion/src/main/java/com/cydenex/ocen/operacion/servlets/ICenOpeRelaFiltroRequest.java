/*
 * Defines the shape of an incoming filter request as nested exchange structures, with typed read
 * accessors over it. A root structure holds one NodoDatos, which holds 39 scalar fields and six
 * child lists of repeated entries. Every accessor finds its value by adding a fixed position to a
 * base index returned when its constructor appends its definitions, so getter offsets and the
 * order of each definition array must change together. Each getter has an exists method that turns
 * InvalidRequest, and for nullable values a null result, into false. Date fields are converted
 * with the user id of the Session in the root class's per-thread SESSION, so their results depend
 * on the Session the reading thread holds.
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
 * Member classes declared inside an interface are implicitly public and static, so
 * __CenOpeRelaFiltro__ and NodoDatos are reachable from other packages although neither carries a
 * public modifier; the interface itself only adds NodoDatos access on top of Request and
 * IValidable.
 */
public interface ICenOpeRelaFiltroRequest extends Request, IValidable {

    /**
     * Contract for reading the single NodoDatos child; the root class below has a method with this
     * signature that reads instance 0 of its only child definition.
     */
    NodoDatos getNodoDatos()throws InvalidRequest;
    /**
     * Meant to report presence without throwing; the root class's version of this method maps an
     * InvalidRequest to false.
     */
    boolean existsNodoDatos();

    /**
     * Root structure. Its only child definition is NodoDatos, and it also owns the per-thread session
     * used for date conversion.
     */
    static class __CenOpeRelaFiltro__ extends ExchangeStructure3 {
        /**
         * Start index returned by appendComplexDefinitions for this class's block of child
         * definitions; getNodoDatos adds 0 to it because NodoDatos is the only entry appended.
         */
        private int nInitialComplexDefinition;

        /**
         * SESSION is held per thread, so every __CenOpeRelaFiltro__ instance and every NodoDatos date
         * getter on a thread share its Session. Its last writeSession call replaces it for all of them.
         * The anonymous subclass only overrides initialValue so that it returns a new Session.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            protected Session initialValue() {
                return new Session();
            }
        };

        /**
         * Appends the child definitions but installs no arranger; only the public no-argument
         * constructor calls writeArranger, so a subclass that uses this constructor has to install
         * one itself.
         */
        protected __CenOpeRelaFiltro__(String name, boolean accepts_multiple, boolean is_mandatory) {
            super(name, accepts_multiple, is_mandatory);
            ExchangeStructure[] complex_definitions = {
                new NodoDatos()};
            // The returned start index is kept so accessors can locate NodoDatos relative to
            // whatever definitions the superclass already holds.
            nInitialComplexDefinition = appendComplexDefinitions(complex_definitions);
        }

        /**
         * Fixes the structure name to CenOpeRelaFiltro and passes false for both accepts_multiple
         * and is_mandatory.
         */
        public __CenOpeRelaFiltro__() {
            this( "CenOpeRelaFiltro", false, false );
            // Runs after the delegated constructor has finished, so the arranger is built on a
            // structure whose NodoDatos definition is already appended.
            writeArranger( new StructureArrangerNudeImpl2(this) );
        }

        /**
         * Package-private. Because SESSION is held per thread, this replaces the session seen by every
         * instance and by all NodoDatos date conversions on the calling thread, not just this object.
         */
        void writeSession( Session session ) {
            SESSION.set(session);
        }

        /**
         * Returns the calling thread's session, which is the same object the NodoDatos date getters
         * read the user id from.
         */
        Session readSession() {
            return SESSION.get();
        }
        public NodoDatos getNodoDatos()throws InvalidRequest {
            // Reads only instance 0 of the NodoDatos definition, which fits its construction with
            // accepts_multiple false; any further instances would not be reachable through this
            // getter.
            return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        /**
         * Lets callers probe for the node without a try block: a non-null instance gives true,
         * while a null instance or an InvalidRequest gives false.
         */
        public boolean existsNodoDatos() {
            try {
                return getNodoDatos() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
    }

    /**
     * Filter payload with 39 scalar definitions read by position and six child structures, each of
     * which wraps a list of repeated entries. Accessors come in pairs: a getter that may throw
     * InvalidRequest and an exists method that maps that exception to false.
     */
    static class NodoDatos extends ExchangeStructure3 {
        /**
         * Start of this class's scalar block; every scalar getter indexes simpleDefinitions at
         * this value plus the fixed position of its entry in the array built by the constructor.
         */
        private int nInitialSimpleDefinition;
        /**
         * Start of the child-structure block; the six list getters add offsets 0 to 5, in the
         * order the constructor appends the children.
         */
        private int nInitialComplexDefinition;

        /**
         * The order of both definition arrays is the contract with the getters. Inserting,
         * removing or reordering an entry shifts the position of every later entry, so each getter
         * that reads past that point would have to be renumbered.
         */
        protected NodoDatos(String name, boolean accepts_multiple, boolean is_mandatory) {
            super(name, accepts_multiple, is_mandatory);
            // Positions run from 0 for ind_primero to 38 for ind_reten. For example, fec_hor_ini
            // is the eighth entry, hence offset 7 in getFecHorIni. ind_nodo_unico is the only
            // entry here given a non-empty description string.
            ExchangeVariable[] simple_definitions = {
                new ExchangeVariable_Long("ind_primero","", true), //Si se está recuperando la primera vez.
                new ExchangeVariable_Long("ind_historico","", true), //Si la consulta se hace del histórico de avisos.
                new ExchangeVariable_Long("ind_panel_historico","", true), //Si son consultas en panel de histórico de avisos.
                new ExchangeVariable_Long("ind_empresa","", true), //Si se hace consulta para una sola empresa.
                new ExchangeVariable_Long("id_sec_empresa","", true), //La empresa si se hace consulta para una sola empresa.
                new ExchangeVariable_Long("id_modulo","", true), //El módulo si el filtro es para un solo módulo.
                new ExchangeVariable_Long("ind_intervalo","", true), //Si hay que usar las fechas de intervalo por defecto
                new ExchangeVariable_DateTime("fec_hor_ini",""), //Fecha y hora de inicio.
                new ExchangeVariable_DateTime("fec_hor_fin",""), //Fecha y hora de fin.
                new ExchangeVariable_Long("ind_fec_hor_modif",""), //Indicador si el filtro es por una fecha modificación en concreto.
                new ExchangeVariable_DateTime("fec_hor_ini_modif",""), //Fecha y hora de inicio de la fecha modificación.
                new ExchangeVariable_DateTime("fec_hor_fin_modif",""), //Fecha y hora de fin de la fecha modificación.
                new ExchangeVariable_Long("nodo","", true), //Nodo de los equipos o grupos de equipos que se hacen las consultas.
                new ExchangeVariable_Long("ind_nodo_unico","Indica si el nodo no tiene otros nodos por debajo ,0 , o no,1"), //Indicador que indica si es nodo único 0
                new ExchangeVariable_Long("id_arbol_virtual",""),
                new ExchangeVariable_Long("ind_todos_tipos","", true), //Indicador si todos los tipos de apuntes se escogen para las consultas.
                new ExchangeVariable_Long("ind_todos_evact","", true), //Indicador si todos los equipos / grupos se escogen para las consultas.
                new ExchangeVariable_Long("ind_sin_equipos","", true), //Indicador si se buscan por los apuntes sin equipos
                new ExchangeVariable_Long("ind_con_equipos","", true), //Indicador si se buscan por los apuntes con equipos
                new ExchangeVariable_Long("ind_todos","", true), //Indicador si se buscan por los apuntes con o sin equipos.
                new ExchangeVariable_Long("ind_relevante","", true), //Indicador si se buscan por los apuntes relevantes.
                new ExchangeVariable_Long("ind_incidencia","", true), //Indicador si se buscan por los apuntes sin relevancia o incidencia.
                new ExchangeVariable_Long("id_rela_estados","", true), //Indicador si se buscan todos los apuntes.
                new ExchangeVariable_Long("id_rela_activo","", true), //Indicador para la lista de activos.
                new ExchangeVariable_Long("ind_corregidos","", true),//Búsqueda de apuntes corregidos
                new ExchangeVariable_Long("ind_leido",""), //Indicador si el filtro es por apunte leído.
                new ExchangeVariable_DateTime("fecha_ini",""),//Fecha desde
                new ExchangeVariable_DateTime("fecha_fin",""),//Fecha hasta
                new ExchangeVariable_Long("habilita_filtro_turnos","", true),//Indicador para definir si se habilita los turnos.
                new ExchangeVariable_Long("es_turno",""), //Indicador si el filtro es activando solo turnos.
                new ExchangeVariable_Long("tiene_turnos_cerrados","", true),
                new ExchangeVariable_String("cod_evento_odc",""),
                new ExchangeVariable_String("cod_facturable",""),
                new ExchangeVariable_Long("ind_grupos",""),
                new ExchangeVariable_Long("ind_evidencia",""),
                new ExchangeVariable_String("cod_tipo_generacion",""),
                new ExchangeVariable_String("cod_tipo_origen",""),
                new ExchangeVariable_Long("ind_todos_estados",""), //Indicador si se buscan por los apuntes con todos los estados
		new ExchangeVariable_Long("ind_reten","") }; //Indicador si se buscan por apuntes retenidos
            // The returned index is the base that every scalar getter below adds its position to.
            nInitialSimpleDefinition = appendSimpleDefinitions(simple_definitions);

            // This order fixes the child getter offsets: ListaTiposApunte 0, ListaTiposEvact 1,
            // ListaEquipos 2, ListaCodTipoEvAct 3, ListaGrupos 4 and Estados 5.
            ExchangeStructure[] complex_definitions = {
                new ListaTiposApunte(),
                new ListaTiposEvact(),
                new ListaEquipos(),
                new ListaCodTipoEvAct(),
                new ListaGrupos(),
                new Estados()};
            nInitialComplexDefinition = appendComplexDefinitions(complex_definitions);
        }

        /**
         * Uses the structure name nodoDatos with both flags false, and sets the arranger only
         * after both definition blocks exist.
         */
        public NodoDatos() {
            this( "nodoDatos", false, false );
            writeArranger( new StructureArrangerNudeImpl2(this) );
        }
        /**
         * Returns instance 0 of child offset 0, which is the list wrapper itself; its entries are
         * reached through getTipoCount and getTipo on the returned object.
         */
        public ListaTiposApunte getListaTiposApunte()throws InvalidRequest {
            return (ListaTiposApunte) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        /**
         * True only when the wrapper instance is non-null and no InvalidRequest was raised; it
         * says nothing about whether the list has entries, which existsTipo on the wrapper checks.
         */
        public boolean existsListaTiposApunte() {
            try {
                return getListaTiposApunte() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Child offset 1, read as instance 0 like the other list getters.
         */
        public ListaTiposEvact getListaTiposEvact()throws InvalidRequest {
            return (ListaTiposEvact) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }
        public boolean existsListaTiposEvact() {
            try {
                return getListaTiposEvact() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Child offset 2; each Equipo entry inside the returned list carries ind_hijos and
         * cod_equipo_afectado.
         */
        public ListaEquipos getListaEquipos()throws InvalidRequest {
            return (ListaEquipos) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
        }
        public boolean existsListaEquipos() {
            try {
                return getListaEquipos() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Child offset 3, read as instance 0.
         */
        public ListaCodTipoEvAct getListaCodTipoEvAct()throws InvalidRequest {
            return (ListaCodTipoEvAct) readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
        }
        public boolean existsListaCodTipoEvAct() {
            try {
                return getListaCodTipoEvAct() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Child offset 4, read as instance 0.
         */
        public ListaGrupos getListaGrupos()throws InvalidRequest {
            return (ListaGrupos) readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);
        }
        public boolean existsListaGrupos() {
            try {
                return getListaGrupos() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Child offset 5 is the last appended child, so a new child definition added after Estados
         * would take offset 6 without shifting these getters.
         */
        public Estados getEstados()throws InvalidRequest {
            return (Estados) readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0);
        }       
        public boolean existsEstados() {
            try {
                return getEstados() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Getters that return a primitive long pass true to readFieldValue and unbox the Long they
         * receive, so they return normally only when a non-null Long comes back; a null would
         * surface as NullPointerException from unboxing, not as InvalidRequest.
         */
        public long getIndPrimero() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
        }
        /**
         * Exists methods for primitive getters ignore the value itself: 0 counts as present, and
         * the result is false only when the getter throws InvalidRequest.
         */
        public boolean existsIndPrimero() {
            try {
                getIndPrimero();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIndHistorico() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
        }
        public boolean existsIndHistorico() {
            try {
                getIndHistorico();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIndPanelHistorico() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
        }
        public boolean existsIndPanelHistorico() {
            try {
                getIndPanelHistorico();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIndEmpresa() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
        }
        public boolean existsIndEmpresa() {
            try {
                getIndEmpresa();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIdSecEmpresa() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
        }
        public boolean existsIdSecEmpresa() {
            try {
                getIdSecEmpresa();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIdModulo() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
        }
        public boolean existsIdModulo() {
            try {
                getIdModulo();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIndIntervalo() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
        }
        public boolean existsIndIntervalo() {
            try {
                getIndIntervalo();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public Date getFecHorIni() throws InvalidRequest {
            // Reads fec_hor_ini (offset 7) and converts it through CenBdiTimeZoneHelper using the
            // id of the user held in the per-thread SESSION. The result therefore depends on
            // the session this thread wrote last. If
            // SESSION or its user is null the call throws NullPointerException, which is not an
            // InvalidRequest and passes straight through existsFecHorIni.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false), __CenOpeRelaFiltro__.SESSION.get().getUser().getId());
        }
        /**
         * Returns false when the converted date is null as well as on InvalidRequest.
         */
        public boolean existsFecHorIni() {
            try {
                return getFecHorIni() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Same conversion and session dependency as getFecHorIni, applied to fec_hor_fin at
         * offset 8.
         */
        public Date getFecHorFin() throws InvalidRequest {
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false), __CenOpeRelaFiltro__.SESSION.get().getUser().getId());
        }
        public boolean existsFecHorFin() {
            try {
                return getFecHorFin() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Offset 9 is a plain Long flag read with true and returned without time zone conversion,
         * unlike the modification dates at offsets 10 and 11 that follow it.
         */
        public long getIndFecHorModif() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true);
        }
        public boolean existsIndFecHorModif() {
            try {
                getIndFecHorModif();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Offset 10 is converted to server time with the same per-thread session user id as
         * getFecHorIni, so its result depends on the same session state.
         */
        public Date getFecHorIniModif() throws InvalidRequest {
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false), __CenOpeRelaFiltro__.SESSION.get().getUser().getId());
        }
        /**
         * Returns false on InvalidRequest or on a null converted date; a failure in the session
         * lookup is not caught here.
         */
        public boolean existsFecHorIniModif() {
            try {
                return getFecHorIniModif() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Offset 11 goes through the same conversion and session lookup as the other Date getters.
         */
        public Date getFecHorFinModif() throws InvalidRequest {
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false), __CenOpeRelaFiltro__.SESSION.get().getUser().getId());
        }
        public boolean existsFecHorFinModif() {
            try {
                return getFecHorFinModif() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Offset 12 is read with true and unboxed like the other primitive getters.
         */
        public long getNodo() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true);
        }
        public boolean existsNodo() {
            try {
                getNodo();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Offset 13 is read with false and returned as a boxed Long, so a missing value can come
         * back as null instead of being unboxed; existsIndNodoUnico relies on that null.
         */
        public Long getIndNodoUnico() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
        }
        public boolean existsIndNodoUnico() {
            try {
                return getIndNodoUnico() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Offset 14 is boxed and nullable like ind_nodo_unico.
         */
        public Long getIdArbolVirtual() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
        }
        public boolean existsIdArbolVirtual() {
            try {
                return getIdArbolVirtual() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Offsets 15 to 24 are consecutive primitive flags, and each getter's offset has to match
         * the position of its entry in the constructor array.
         */
        public long getIndTodosTipos() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], true);
        }
        public boolean existsIndTodosTipos() {
            try {
                getIndTodosTipos();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIndTodosEvact() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], true);
        }
        public boolean existsIndTodosEvact() {
            try {
                getIndTodosEvact();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIndSinEquipos() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], true);
        }
        public boolean existsIndSinEquipos() {
            try {
                getIndSinEquipos();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIndConEquipos() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], true);
        }
        public boolean existsIndConEquipos() {
            try {
                getIndConEquipos();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIndTodos() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], true);
        }
        public boolean existsIndTodos() {
            try {
                getIndTodos();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIndRelevante() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], true);
        }
        public boolean existsIndRelevante() {
            try {
                getIndRelevante();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIndIncidencia() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], true);
        }
        public boolean existsIndIncidencia() {
            try {
                getIndIncidencia();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIdRelaEstados() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], true);
        }
        public boolean existsIdRelaEstados() {
            try {
                getIdRelaEstados();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }

        public long getIdRelaActivo() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], true);
        }
        public boolean existsIdRelaActivo() {
            try {
                getIdRelaActivo();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }

        public long getIndCorregidos() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], true);
        }
        public boolean existsIndCorregidos() {
            try {
                getIndCorregidos();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Offset 25 is boxed and nullable, so existsIndLeido returns false for a null value as
         * well as on InvalidRequest.
         */
        public Long getIndLeido() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], false);
        }
        public boolean existsIndLeido() {
            try {
                return getIndLeido() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        
        /**
         * Offset 26 is converted with the thread's session user id, like fec_hor_ini, so it
         * likewise depends on which session this thread last wrote.
         */
        public Date getFechaIni() throws InvalidRequest {
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], false), __CenOpeRelaFiltro__.SESSION.get().getUser().getId());
        }
        /**
         * Follows the same null-or-InvalidRequest rule as the other Date exists methods, and lets
         * session lookup failures propagate.
         */
        public boolean existsFechaIni() {
            try {
                return getFechaIni() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
         
        /**
         * Offset 27 is the entry right after fecha_ini and goes through the same conversion and
         * session dependency.
         */
        public Date getFechaFin() throws InvalidRequest {
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], false), __CenOpeRelaFiltro__.SESSION.get().getUser().getId());
        }
        public boolean existsFechaFin() {
            try {
                return getFechaFin() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }

        /**
         * Offset 28 is primitive, so existsHabilitaFiltroTurnos ignores the flag's value.
         */
        public long getHabilitaFiltroTurnos() throws InvalidRequest {//Indicador para definir si se habilita los turnos.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 28], true);
        }
        public boolean existsHabilitaFiltroTurnos() {
            try {
                getHabilitaFiltroTurnos();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }

        /**
         * Offset 29 is returned as a primitive long.
         */
        public long getEsTurno() throws InvalidRequest {//Indicador si el filtro es activando solo turnos.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 29], true);
        }
        public boolean existsEsTurno() {
            try {
                getEsTurno();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        
        /**
         * Offset 30 follows the same primitive pattern as the other flags.
         */
        public long getTieneTurnosCerrados() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 30], true);
        }
        public boolean existsTieneTurnosCerrados() {
            try {
                getTieneTurnosCerrados();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }

        /**
         * Offsets 31, 32, 35 and 36 are String fields read with false; their exists methods treat
         * null as absent.
         */
        public String getCodEventoOdc() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 31], false);
        }
        public boolean existsCodEventoOdc() {
            try {
                return getCodEventoOdc() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }

        public String getCodFacturable() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 32], false);
        }
        public boolean existsCodFacturable() {
            try {
                return getCodFacturable() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Offsets 33 and 34 are read with true and returned as primitive long.
         */
        public long getIndGrupos() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 33], true);
        }
        public boolean existsIndGrupos() {
            try {
                getIndGrupos();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        public long getIndEvidencia() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 34], true);
        }
        public boolean existsIndEvidencia() {
            try {
                getIndEvidencia();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        
        /**
         * Offset 35 is a nullable String.
         */
        public String getCodTipoGeneracion() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 35], false);
        }
        public boolean existsCodTipoGeneracion() {
            try {
                return getCodTipoGeneracion() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        
        public String getCodTipoOrigen() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 36], false);
        }
        public boolean existsCodTipoOrigen() {
            try {
                return getCodTipoOrigen() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Offset 37 is returned as a primitive long.
         */
        public long getIndTodosEstados() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 37], true);
        }
        public boolean existsIndTodosEstados() {
            try {
                getIndTodosEstados();
                return true;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * Offset 38 is the last scalar entry, so a new scalar appended after ind_reten would take
         * offset 39 without shifting any existing getter.
         */
        public Long getIndReten() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 38], false);
        }
        public boolean existsIndReten() {
            try {
                return getIndReten() != null;
            } catch ( InvalidRequest ex ) {
                return false;
            }
        }
        /**
         * List wrapper under lista_tipos_apunte that holds repeated Tipo entries and has no scalar
         * fields of its own.
         */
        static public class ListaTiposApunte extends ExchangeStructure3 {
            /**
             * Base for the single child definition; the count getter and the item getter both read
             * it at offset 0.
             */
            private int nInitialComplexDefinition;

            /**
             * Appends a single Tipo definition and, like the other protected constructors here,
             * installs no arranger.
             */
            protected ListaTiposApunte(String name, boolean accepts_multiple, boolean is_mandatory) {
                super(name, accepts_multiple, is_mandatory);
                ExchangeStructure[] complex_definitions = {
                    new ListaTiposApunte.Tipo()};
                nInitialComplexDefinition = appendComplexDefinitions(complex_definitions);
            }

            public ListaTiposApunte() {
                this( "lista_tipos_apunte", false, false );
                writeArranger( new StructureArrangerNudeImpl2(this) );
            }
            
            /**
             * Number of Tipo instances read; callers iterate getTipo from 0 up to this count minus
             * 1.
             */
            public int getTipoCount() throws InvalidRequest {
                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
            }
           
            /**
             * Reads instance idx of the Tipo definition; the indexes that match entries are those
             * below getTipoCount.
             */
            public ListaTiposApunte.Tipo getTipo(int idx)throws InvalidRequest {
                return (ListaTiposApunte.Tipo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(idx);
            }
          
            /**
             * Unlike the NodoDatos exists methods, this one tests for at least one entry, so a
             * count of 0 gives false.
             */
            public boolean existsTipo() {
                try {
                    return getTipoCount() > 0;
                } catch ( InvalidRequest ex ) {
                    return false;
                }
            }
            /**
             * One list entry carrying a single String code; it is constructed with true for both
             * accepts_multiple and is_mandatory.
             */
            static public class Tipo extends ExchangeStructure3 {
                private int nInitialSimpleDefinition;

                protected Tipo(String name, boolean accepts_multiple, boolean is_mandatory) {
                    super(name, accepts_multiple, is_mandatory);
                    ExchangeVariable[] simple_definitions = {
                    new ExchangeVariable_String("cod_tipo_apunte","")};
                    nInitialSimpleDefinition = appendSimpleDefinitions( simple_definitions );
                }

                public Tipo() {
                    this( "tipo", true, true );
                    writeArranger( new StructureArrangerNudeImpl2(this) );
                }
                /**
                 * Position 0 of the entry's scalar block, read with false, so it may be null.
                 */
                public String getCodTipoApunte() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                }
                public boolean existsCodTipoApunte() {
                    try {
                        return getCodTipoApunte() != null;
                    } catch ( InvalidRequest ex ) {
                        return false;
                    }
                }                
            }
        }
        
        /**
         * List wrapper under lista_tipos_evact holding Id entries; it follows the same count, item
         * and exists pattern as ListaTiposApunte.
         */
        static public class ListaTiposEvact extends ExchangeStructure3 {
            private int nInitialComplexDefinition;

            protected ListaTiposEvact(String name, boolean accepts_multiple, boolean is_mandatory) {
                super(name, accepts_multiple, is_mandatory);
                ExchangeStructure[] complex_definitions = {
                    new ListaTiposEvact.Id()};
                nInitialComplexDefinition = appendComplexDefinitions(complex_definitions);
            }

            public ListaTiposEvact() {
                this( "lista_tipos_evact", false, false );
                writeArranger( new StructureArrangerNudeImpl2(this) );
            }
            
            /**
             * Count of Id instances; it bounds the idx values that match entries in getId.
             */
            public int getIdCount() throws InvalidRequest {
                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
            }
           
            public ListaTiposEvact.Id getId(int idx)throws InvalidRequest {
                return (ListaTiposEvact.Id)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(idx);
            }
          
            public boolean existsId() {
                try {
                    return getIdCount() > 0;
                } catch ( InvalidRequest ex ) {
                    return false;
                }
            }
            /**
             * Single entry whose id_rela_ev_act is declared as a String, so getIdRelaEvAct returns
             * a String rather than a Long.
             */
            static public class Id extends ExchangeStructure3 {
                private int nInitialSimpleDefinition;

                protected Id(String name, boolean accepts_multiple, boolean is_mandatory) {
                    super(name, accepts_multiple, is_mandatory);
                    ExchangeVariable[] simple_definitions = {
                    new ExchangeVariable_String("id_rela_ev_act","")};
                    nInitialSimpleDefinition = appendSimpleDefinitions( simple_definitions );
                }

                public Id() {
                    this( "id", true, true );
                    writeArranger( new StructureArrangerNudeImpl2(this) );
                }
                /**
                 * Nullable read at position 0; existsIdRelaEvAct returns false for null.
                 */
                public String getIdRelaEvAct() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                }
                public boolean existsIdRelaEvAct() {
                    try {
                        return getIdRelaEvAct() != null;
                    } catch ( InvalidRequest ex ) {
                        return false;
                    }
                }
            }
        }
        
        /**
         * List wrapper under lista_equipos whose entries each have two scalar fields.
         */
        static public class ListaEquipos extends ExchangeStructure3 {
            private int nInitialComplexDefinition;

            protected ListaEquipos(String name, boolean accepts_multiple, boolean is_mandatory) {
                super(name, accepts_multiple, is_mandatory);
                ExchangeStructure[] complex_definitions = {
                  new ListaEquipos.Equipo()};
                nInitialComplexDefinition = appendComplexDefinitions(complex_definitions);
            }

            public ListaEquipos() {
                this( "lista_equipos", false, false );
                writeArranger( new StructureArrangerNudeImpl2(this) );
            }
            /**
             * Count of Equipo instances; getEquipo matches entries only for indexes below it.
             */
            public int getEquipoCount() throws InvalidRequest {
                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
            }
           
            public ListaEquipos.Equipo getEquipo(int idx)throws InvalidRequest {
                return (ListaEquipos.Equipo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(idx);
            }
          
            public boolean existsEquipo() {
                try {
                    return getEquipoCount() > 0;
                } catch ( InvalidRequest ex ) {
                    return false;
                }
            }
            /**
             * Entry with two scalars in a fixed order: ind_hijos at position 0 and
             * cod_equipo_afectado at position 1.
             */
            static public class Equipo extends ExchangeStructure3 {
                private int nInitialSimpleDefinition;

                protected Equipo(String name, boolean accepts_multiple, boolean is_mandatory) {
                    super(name, accepts_multiple, is_mandatory);
                    ExchangeVariable[] simple_definitions = {
                    new ExchangeVariable_Long("ind_hijos","", true), //Indica si buscamos como hijos del equipo.
                    new ExchangeVariable_String("cod_equipo_afectado","")};
                    nInitialSimpleDefinition = appendSimpleDefinitions( simple_definitions );
                }
                
                public Equipo() {
                    this( "equipo", true, true );
                    writeArranger( new StructureArrangerNudeImpl2(this) );
                }
                /**
                 * Position 0 is primitive and unboxed, and existsIndHijos ignores its value.
                 */
                public long getIndHijos() throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
                }
                public boolean existsIndHijos() {
                    try {
                        getIndHijos();
                        return true;
                    } catch ( InvalidRequest ex ) {
                        return false;
                    }
                }
                /**
                 * Position 1 is a String read with false, so it may be null.
                 */
                public String getCodEquipoAfectado() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
                }
                public boolean existsCodEquipoAfectado() {
                    try {
                        return getCodEquipoAfectado() != null;
                    } catch ( InvalidRequest ex ) {
                        return false;
                    }
                }
            }
        }
        
        /**
         * List wrapper under lista_cod_tipo_ev_act. Its Tipo is a different class from
         * ListaTiposApunte.Tipo despite the shared simple name, so code outside either list needs
         * the qualified name.
         */
        static public class ListaCodTipoEvAct extends ExchangeStructure3 {
            private int nInitialComplexDefinition;

            protected ListaCodTipoEvAct(String name, boolean accepts_multiple, boolean is_mandatory) {
                super(name, accepts_multiple, is_mandatory);
                ExchangeStructure[] complex_definitions = {
                  new ListaCodTipoEvAct.Tipo()};
                nInitialComplexDefinition = appendComplexDefinitions(complex_definitions);
            }

            public ListaCodTipoEvAct() {
                this( "lista_cod_tipo_ev_act", false, false );
                writeArranger( new StructureArrangerNudeImpl2(this) );
            }
            
            /**
             * Count of entries; it bounds getTipo.
             */
            public int getTipoCount() throws InvalidRequest {
                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
            }
           
            public ListaCodTipoEvAct.Tipo getTipo(int idx)throws InvalidRequest {
                return (ListaCodTipoEvAct.Tipo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(idx);
            }
          
            public boolean existsTipo() {
                try {
                    return getTipoCount() > 0;
                } catch ( InvalidRequest ex ) {
                    return false;
                }
            }
            /**
             * Entry constructed with accepts_multiple true and is_mandatory false, unlike
             * ListaTiposApunte.Tipo, which passes true for both.
             */
            static public class Tipo extends ExchangeStructure3 {
                private int nInitialSimpleDefinition;

                protected Tipo(String name, boolean accepts_multiple, boolean is_mandatory) {
                    super(name, accepts_multiple, is_mandatory);
                    ExchangeVariable[] simple_definitions = {
                    new ExchangeVariable_String("cod_tipo_ev_act","")};
                    nInitialSimpleDefinition = appendSimpleDefinitions( simple_definitions );
                }

                public Tipo() {
                    this( "tipo", true, false );
                    writeArranger( new StructureArrangerNudeImpl2(this) );
                }
                /**
                 * Position 0 holds a nullable String.
                 */
                public String getCodTipoEvAct() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                }
                public boolean existsCodTipoEvAct() {
                    try {
                        return getCodTipoEvAct() != null;
                    } catch ( InvalidRequest ex ) {
                        return false;
                    }
                }
            }
        }
        
        /**
         * List wrapper under lista_grupos that follows the same pattern as the other lists.
         */
        static public class ListaGrupos extends ExchangeStructure3 {
            private int nInitialComplexDefinition;

            protected ListaGrupos(String name, boolean accepts_multiple, boolean is_mandatory) {
                super(name, accepts_multiple, is_mandatory);
                ExchangeStructure[] complex_definitions = {
                  new ListaGrupos.Grupo()};
                nInitialComplexDefinition = appendComplexDefinitions(complex_definitions);
            }

            public ListaGrupos() {
                this( "lista_grupos", false, false );
                writeArranger( new StructureArrangerNudeImpl2(this) );
            }
            
            /**
             * Count of Grupo instances; a count of 0 makes existsGrupo false.
             */
            public int getGrupoCount() throws InvalidRequest {
                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
            }
           
            public ListaGrupos.Grupo getGrupo(int idx)throws InvalidRequest {
                return (ListaGrupos.Grupo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(idx);
            }
          
            public boolean existsGrupo() {
                try {
                    return getGrupoCount() > 0;
                } catch ( InvalidRequest ex ) {
                    return false;
                }
            }
            /**
             * Entry holding id_grupo as a String, constructed with accepts_multiple true and
             * is_mandatory false.
             */
            static public class Grupo extends ExchangeStructure3 {
                private int nInitialSimpleDefinition;

                protected Grupo(String name, boolean accepts_multiple, boolean is_mandatory) {
                    super(name, accepts_multiple, is_mandatory);
                    ExchangeVariable[] simple_definitions = {
                    new ExchangeVariable_String("id_grupo","")};
                    nInitialSimpleDefinition = appendSimpleDefinitions( simple_definitions );
                }

                public Grupo() {
                    this( "grupo", true, false );
                    writeArranger( new StructureArrangerNudeImpl2(this) );
                }
                public String getIdGrupo() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                }
                public boolean existsIdGrupo() {
                    try {
                        return getIdGrupo() != null;
                    } catch ( InvalidRequest ex ) {
                        return false;
                    }
                }
            }
        }
 
        /**
         * List wrapper under estados with the same count, item and exists pattern.
         */
        static public class Estados extends ExchangeStructure3 {
            private int nInitialComplexDefinition;
	
	    protected Estados(String name, boolean accepts_multiple, boolean is_mandatory) {
                super(name, accepts_multiple, is_mandatory);
                ExchangeStructure[] complex_definitions = {
                  new Estados.Estado()};
                nInitialComplexDefinition = appendComplexDefinitions(complex_definitions);
            }

            public Estados() {
                this( "estados", false, false );
                writeArranger( new StructureArrangerNudeImpl2(this) );
            }
            
            /**
             * Count of Estado instances; it bounds getEstado.
             */
            public int getEstadoCount() throws InvalidRequest {
                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
            }
	
            public Estados.Estado getEstado(int idx)throws InvalidRequest {
                return (Estados.Estado)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(idx);
            }
	
            public boolean existsEstado() {
                try {
                    return getEstadoCount() > 0;
                } catch ( InvalidRequest ex ) {
                    return false;
                }
            }
            /**
             * This entry is built through appendFields and read from the fields array, while the
             * other entries use appendSimpleDefinitions and simpleDefinitions. A field added here
             * has to go through the same pair so that the offset and the array agree.
             */
            static public class Estado extends ExchangeStructure3 {
                /**
                 * Base index returned by appendFields; getIdApunteEstado reads fields at this
                 * value plus 0.
                 */
                private int nInitialField;

                protected Estado(String name, boolean accepts_multiple, boolean is_mandatory) {
                    super(name, accepts_multiple, is_mandatory);
                    ExchangeVariable[] fields = {
                    new ExchangeVariable_Long("id_apunte_estado","", true)};
                    nInitialField = appendFields( fields );
                }

                public Estado() {
                    this( "estado", true, false );
                    writeArranger( new StructureArrangerNudeImpl2(this) );
                }
                /**
                 * Primitive long read with true and unboxed, like the NodoDatos flags.
                 */
                public long getIdApunteEstado() throws InvalidRequest {
                    return (Long)readFieldValue(fields[nInitialField + 0], true);
                }
                /**
                 * True whenever the read raises no InvalidRequest, whatever the state id value is.
                 */
                public boolean existsIdApunteEstado() {
                    try {
                        getIdApunteEstado();
                        return true;
                    } catch ( InvalidRequest ex ) {
                        return false;
                    }
                }
            }
        }
        
    }

}
