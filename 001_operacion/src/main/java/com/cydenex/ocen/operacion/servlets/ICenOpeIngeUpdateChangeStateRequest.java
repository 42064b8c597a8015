/*
 * Describes a request for an update-and-change-state operation as a tree of exchange structures:
 * an optional update part and an optional state part under one root. The update part holds an
 * incidencia record, a list of repeatable grupo entries each with repeatable tramo entries, and
 * single funcion_grupo, guardar_historico and descargo parts. Each structure registers its fields
 * or child definitions in constructor order and keeps the base index the superclass returns. Every
 * getter reads one slot at base plus a fixed offset, and each exists method turns InvalidRequest
 * into false. The date fields of both incidencia records are converted through
 * CenBdiTimeZoneHelper with the user id from a per-thread session, which must be set with
 * writeSession before those dates are read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Float;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.InvalidRequest;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The interface's own four methods expose only the two top-level parts. Everything deeper is
 * reached by navigating the nested structure objects these getters return. The getters can throw
 * InvalidRequest, while the exists methods answer with a plain boolean.
 */
public interface ICenOpeIngeUpdateChangeStateRequest extends isf.servlets.Request, isf.servlets.IValidable {

    /**
     * This is the entry point for the incidencia, lista_grupos, funcion_grupo, guardar_historico
     * and descargo data. Each of those is reached through the returned CenOpeInGeUpdate object,
     * not from this interface.
     */
    public CenOpeInGeUpdate getCenOpeInGeUpdate() throws isf.servlets.InvalidRequest;

    /**
     * Lets a caller test for the update part without handling InvalidRequest. The matching method
     * in the structure class returns false both when the read throws and when it yields null.
     */
    public boolean existsCenOpeInGeUpdate();

    /**
     * Returns the state part, whose only child is the six-field incidencia with estado and fecha.
     */
    public CenOpeInGeEstado getCenOpeInGeEstado() throws isf.servlets.InvalidRequest;

    public boolean existsCenOpeInGeEstado();


    /**
     * Root exchange structure. As a class declared inside an interface it is implicitly static, so
     * it is built without any enclosing instance. Its getters and exists methods have the same
     * signatures as the interface methods above. It also owns SESSION, the per-thread session that
     * every converted date getter in the nested Incidencia classes reads.
     */
    public class __CenOpeIngeUpdateChangeState__ extends ExchangeStructure3 {

        /**
         * Base index returned when the two child definitions are appended. The child at position k
         * of the constructor array is found at nInitialComplexDefinition+k: 0 for the update part
         * and 1 for the state part.
         */
        private int nInitialComplexDefinition;

        /**
         * Shared constructor. The name and the repeatable and mandatory flags go to
         * ExchangeStructure3 first, then the child definitions are registered on the
         * already-initialised structure.
         */
        protected __CenOpeIngeUpdateChangeState__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The array order fixes the offsets the getters use: CenOpeInGeUpdate at +0 and
            // CenOpeInGeEstado at +1. Swapping these two entries without changing the getters
            // would pair each getter with the other part's definition.
            ExchangeStructure[] complexDefinitions = {
                new CenOpeInGeUpdate()
                ,new CenOpeInGeEstado()
            };
            // The getters add their offset to this stored value rather than to a fixed 0. That way
            // the mapping holds whatever index appendComplexDefinitions hands back.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        /**
         * Public no-arg form. It supplies the wire name CenOpeIngeUpdateChangeState and marks the
         * root as neither repeatable nor mandatory.
         */
        public __CenOpeIngeUpdateChangeState__() {
            this("CenOpeIngeUpdateChangeState", false, false);
            // The arranger is created only after this(...) has appended both child definitions, so
            // it is handed the complete structure.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * SESSION is one static field used by every structure in this interface, holding one
         * session per thread. The date getters in both Incidencia classes read the user id
         * from it, so it must hold a session with a user before any of those getters runs. If
         * getUser() returns null, they throw NullPointerException, and the exists methods do not
         * catch that.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

            // Runs on a thread's first SESSION.get() when that thread has set no value and
            // inherited none, so such a thread gets its own new Session. Because SESSION is an
            // InheritableThreadLocal, a thread started from one that already holds a session
            // begins with that same Session object.
            protected Session initialValue() {
                return new Session();
            }

        };

        /**
         * This replaces the session for the calling thread only. Every later date conversion on
         * this thread uses it.
         */
        void writeSession(Session session) {
            // The set affects only the current thread. Threads already started from this one keep
            // whatever session they inherited when they were created.
            SESSION.set(session);
        }

        /**
         * Returns the calling thread's session. On a thread that never set or inherited one, this
         * call creates the initial new Session() and keeps it for later calls.
         */
        Session readSession() {
            return SESSION.get();
        }

        public CenOpeInGeUpdate getCenOpeInGeUpdate() throws InvalidRequest {
            // Reads instance 0 of child definition +0. Any InvalidRequest from
            // readFinalStructureForRead or readInstance is passed straight to the caller.
            return (CenOpeInGeUpdate)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }

        public boolean existsCenOpeInGeUpdate() {
            // Wraps the getter so InvalidRequest becomes false. Other runtime exceptions from the
            // read are not caught here and still propagate.
            try {
                return (getCenOpeInGeUpdate()!=null);
            } catch(InvalidRequest ex) {
                return false;
            }
        }

        public CenOpeInGeEstado getCenOpeInGeEstado() throws InvalidRequest {
            // Same pattern as getCenOpeInGeUpdate, but at offset +1, and the cast targets the
            // CenOpeInGeEstado declared in this interface.
            return (CenOpeInGeEstado)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
        }

        public boolean existsCenOpeInGeEstado() {
            try {
                return (getCenOpeInGeEstado()!=null);
            } catch(InvalidRequest ex) {
                return false;
            }
        }

    }


    /**
     * Update part, with the wire name cen_ope_in_ge_update. It has no scalar fields, only five
     * single child structures. Each child is a static nested class, so a child definition is
     * created without reference to any CenOpeInGeUpdate instance.
     */
    public class CenOpeInGeUpdate extends ExchangeStructure3 {

        /**
         * Base for the five children. The offsets are +0 incidencia, +1 lista_grupos, +2
         * funcion_grupo, +3 guardar_historico and +4 descargo.
         */
        private int nInitialComplexDefinition;

        protected CenOpeInGeUpdate(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The getters depend on this order. For example, getDescargo reads
            // nInitialComplexDefinition+4 because Descargo is the fifth entry, so inserting a
            // child ahead of it would move Descargo to +5 while the getter still read +4.
            ExchangeStructure[] complexDefinitions = {
                new Incidencia()
                ,new ListaGrupos()
                ,new FuncionGrupo()
                ,new GuardarHistorico()
                ,new Descargo()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public CenOpeInGeUpdate() {
            // The wire name is cen_ope_in_ge_update; the part is neither repeatable nor mandatory,
            // so the getter below reads only instance 0.
            this("cen_ope_in_ge_update", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public Incidencia getIncidencia() throws InvalidRequest {
            // Here Incidencia resolves to CenOpeInGeUpdate.Incidencia, the 39-field record. It is
            // a different class from the six-field one under CenOpeInGeEstado, although both use
            // the wire name incidencia.
            return (Incidencia)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }

        public boolean existsIncidencia() {
            try {
                return (getIncidencia()!=null);
            } catch(InvalidRequest ex) {
                return false;
            }
        }

        public ListaGrupos getListaGrupos() throws InvalidRequest {
            // A ListaGrupos is itself a single instance; its repeated content is the grupo entries
            // inside it.
            return (ListaGrupos)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
        }

        public boolean existsListaGrupos() {
            // True only means a lista_grupos instance was read. Since grupo is declared not
            // mandatory, the list may still hold zero grupo entries, and existsGrupo is the test
            // for that.
            try {
                return (getListaGrupos()!=null);
            } catch(InvalidRequest ex) {
                return false;
            }
        }

        public FuncionGrupo getFuncionGrupo() throws InvalidRequest {
            // Offset +2 is funcion_grupo, whose two values are both optional and boxed.
            return (FuncionGrupo)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
        }

        public boolean existsFuncionGrupo() {
            try {
                return (getFuncionGrupo()!=null);
            } catch(InvalidRequest ex) {
                return false;
            }
        }

        public GuardarHistorico getGuardarHistorico() throws InvalidRequest {
            // Offset +3 is guardar_historico, a wrapper around one Boolean field named value.
            return (GuardarHistorico)readFinalStructureForRead(nInitialComplexDefinition+3).readInstance(0);
        }

        public boolean existsGuardarHistorico() {
            try {
                return (getGuardarHistorico()!=null);
            } catch(InvalidRequest ex) {
                return false;
            }
        }

        public Descargo getDescargo() throws InvalidRequest {
            // Offset +4 is descargo, the last of the five children.
            return (Descargo)readFinalStructureForRead(nInitialComplexDefinition+4).readInstance(0);
        }

        public boolean existsDescargo() {
            try {
                return (getDescargo()!=null);
            } catch(InvalidRequest ex) {
                return false;
            }
        }


        /**
         * Flat record of 39 scalar fields with no child structures. Each getter reads
         * fields[nInitialField+i], where i is the entry's position in the constructor array. Only
         * the eight DateTime fields at positions 15 to 22 pass through the time-zone conversion,
         * so only those getters depend on SESSION.
         */
        public static class Incidencia extends ExchangeStructure3 {

            /**
             * Index that appendFields returned for the first entry of this record; every getter
             * offset is added to it.
             */
            private int nInitialField;

            protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                // Entry order is the index contract for the getters below. For example, id is at
                // position 23, so getId reads nInitialField+23; adding or removing an entry shifts
                // every later getter. Five entries pass a third argument true: both ejecucion
                // dates, id, optimist_lock and usuario.
                ExchangeVariable[] fields = {
                     new ExchangeVariable_Boolean("VM_desvios", "")
                    ,new ExchangeVariable_Boolean("VM_diaria", "")
                    ,new ExchangeVariable_Boolean("VM_intradiaria", "")
                    ,new ExchangeVariable_Boolean("VM_secundaria", "")
                    ,new ExchangeVariable_Boolean("VM_terciaria", "")
                    ,new ExchangeVariable_Long("cambio_causa", "")
                    ,new ExchangeVariable_Long("cambio_datos_ejec", "")
                    ,new ExchangeVariable_Long("cambio_datos_ons", "")
                    ,new ExchangeVariable_Long("cambio_trabajo", "")
                    ,new ExchangeVariable_Long("cambios", "")
                    ,new ExchangeVariable_String("caract", "")
                    ,new ExchangeVariable_String("cod_motivacion", "")
                    ,new ExchangeVariable_String("codigo_reposicion", "")
                    ,new ExchangeVariable_String("comentario", "")
                    ,new ExchangeVariable_Long("equipo_principal", "")
                    ,new ExchangeVariable_DateTime("fec_fin_nota", "")
                    ,new ExchangeVariable_DateTime("fec_nota", "")
                    ,new ExchangeVariable_DateTime("fecha_fin_ejecucion", "", true)
                    ,new ExchangeVariable_DateTime("fecha_fin_reposicion", "")
                    ,new ExchangeVariable_DateTime("fecha_fin_revision", "")
                    ,new ExchangeVariable_DateTime("fecha_inicio_ejecucion", "", true)
                    ,new ExchangeVariable_DateTime("fecha_inicio_reposicion", "")
                    ,new ExchangeVariable_DateTime("fecha_inicio_revision", "")
                    ,new ExchangeVariable_Long("id", "", true)
                    ,new ExchangeVariable_Long("id_causa", "")
                    ,new ExchangeVariable_String("limitacion", "")
                    ,new ExchangeVariable_String("margen_sustitucion", "")
                    ,new ExchangeVariable_Long("motivo", "")
                    ,new ExchangeVariable_String("natureza", "")
                    ,new ExchangeVariable_String("nota", "")
                    ,new ExchangeVariable_String("nota_ejercicio", "")
                    ,new ExchangeVariable_Long("ons", "")
                    ,new ExchangeVariable_Long("optimist_lock", "", true)
                    ,new ExchangeVariable_Long("origen", "")
                    ,new ExchangeVariable_String("repos_emerg", "")
                    ,new ExchangeVariable_Long("tiempo_reposicion", "")
                    ,new ExchangeVariable_String("tipo_inter", "")
                    ,new ExchangeVariable_String("trabajo_realizar", "")
                    ,new ExchangeVariable_String("usuario", "", true)
                };
                // Storing the returned base lets the getters stay correct even when appendFields
                // does not start at 0.
                nInitialField = appendFields(fields);
            }

            public Incidencia() {
                // The wire name is incidencia, and the record is neither repeatable nor mandatory.
                this("incidencia", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public java.lang.Boolean getVMDesvios() throws InvalidRequest {
                // Read with the flag false and returned as a boxed Boolean, so existsVMDesvios can
                // tell a null result apart from a stored false.
                return (java.lang.Boolean)readFieldValue(fields[nInitialField+0], false);
            }

            public boolean existsVMDesvios() {
                try {
                    return (getVMDesvios()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Boolean getVMDiaria() throws InvalidRequest {
                return (java.lang.Boolean)readFieldValue(fields[nInitialField+1], false);
            }

            public boolean existsVMDiaria() {
                try {
                    return (getVMDiaria()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Boolean getVMIntradiaria() throws InvalidRequest {
                return (java.lang.Boolean)readFieldValue(fields[nInitialField+2], false);
            }

            public boolean existsVMIntradiaria() {
                try {
                    return (getVMIntradiaria()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Boolean getVMSecundaria() throws InvalidRequest {
                return (java.lang.Boolean)readFieldValue(fields[nInitialField+3], false);
            }

            public boolean existsVMSecundaria() {
                try {
                    return (getVMSecundaria()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Boolean getVMTerciaria() throws InvalidRequest {
                return (java.lang.Boolean)readFieldValue(fields[nInitialField+4], false);
            }

            public boolean existsVMTerciaria() {
                try {
                    return (getVMTerciaria()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getCambioCausa() throws InvalidRequest {
                // Position 5. It is returned as a boxed Long, so an absent value can be tested
                // with existsCambioCausa's null check instead of by catching an exception.
                return (java.lang.Long)readFieldValue(fields[nInitialField+5], false);
            }

            public boolean existsCambioCausa() {
                try {
                    return (getCambioCausa()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getCambioDatosEjec() throws InvalidRequest {
                return (java.lang.Long)readFieldValue(fields[nInitialField+6], false);
            }

            public boolean existsCambioDatosEjec() {
                try {
                    return (getCambioDatosEjec()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getCambioDatosOns() throws InvalidRequest {
                return (java.lang.Long)readFieldValue(fields[nInitialField+7], false);
            }

            public boolean existsCambioDatosOns() {
                try {
                    return (getCambioDatosOns()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getCambioTrabajo() throws InvalidRequest {
                return (java.lang.Long)readFieldValue(fields[nInitialField+8], false);
            }

            public boolean existsCambioTrabajo() {
                try {
                    return (getCambioTrabajo()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getCambios() throws InvalidRequest {
                // Position 9 is cambios, the last of the five Long cambio fields that sit between
                // the Boolean flags and the String fields.
                return (java.lang.Long)readFieldValue(fields[nInitialField+9], false);
            }

            public boolean existsCambios() {
                try {
                    return (getCambios()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getCaract() throws InvalidRequest {
                // Worked offset: caract is the eleventh entry, index 10, so this reads
                // fields[nInitialField+10] and casts it to String.
                return (java.lang.String)readFieldValue(fields[nInitialField+10], false);
            }

            public boolean existsCaract() {
                try {
                    return (getCaract()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getCodMotivacion() throws InvalidRequest {
                return (java.lang.String)readFieldValue(fields[nInitialField+11], false);
            }

            public boolean existsCodMotivacion() {
                try {
                    return (getCodMotivacion()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getCodigoReposicion() throws InvalidRequest {
                return (java.lang.String)readFieldValue(fields[nInitialField+12], false);
            }

            public boolean existsCodigoReposicion() {
                try {
                    return (getCodigoReposicion()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getComentario() throws InvalidRequest {
                return (java.lang.String)readFieldValue(fields[nInitialField+13], false);
            }

            public boolean existsComentario() {
                try {
                    return (getComentario()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getEquipoPrincipal() throws InvalidRequest {
                // Position 14 is the last value before the date block; the next eight getters,
                // positions 15 to 22, all convert their result.
                return (java.lang.Long)readFieldValue(fields[nInitialField+14], false);
            }

            public boolean existsEquipoPrincipal() {
                try {
                    return (getEquipoPrincipal()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.util.Date getFecFinNota() throws InvalidRequest {
                // The raw value is not returned as read: it goes through convertToServerDate with
                // the id of the user in SESSION. This read needs SESSION to hold a user
                // even when the field itself is absent, because the user id is taken before the
                // conversion runs.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField+15], false), __CenOpeIngeUpdateChangeState__.SESSION.get().getUser().getId());
            }

            public boolean existsFecFinNota() {
                // The null test is applied to the converted date that getFecFinNota returns, not
                // to the raw field value.
                try {
                    return (getFecFinNota()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.util.Date getFecNota() throws InvalidRequest {
                // Same conversion as getFecFinNota, at index 16. Java evaluates the arguments left
                // to right: readFieldValue runs before the session user id is looked up. An
                // InvalidRequest from the read is therefore thrown before SESSION is touched.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField+16], false), __CenOpeIngeUpdateChangeState__.SESSION.get().getUser().getId());
            }

            public boolean existsFecNota() {
                try {
                    return (getFecNota()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.util.Date getFechaFinEjecucion() throws InvalidRequest {
                // Index 17. The field definition passes true as its third argument, yet this
                // getter reads with false and returns a boxed Date, so existsFechaFinEjecucion
                // uses a null test.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField+17], false), __CenOpeIngeUpdateChangeState__.SESSION.get().getUser().getId());
            }

            public boolean existsFechaFinEjecucion() {
                try {
                    return (getFechaFinEjecucion()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.util.Date getFechaFinReposicion() throws InvalidRequest {
                // Index 18, converted with the same session user id as the other incidencia dates.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField+18], false), __CenOpeIngeUpdateChangeState__.SESSION.get().getUser().getId());
            }

            public boolean existsFechaFinReposicion() {
                try {
                    return (getFechaFinReposicion()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.util.Date getFechaFinRevision() throws InvalidRequest {
                // Index 19; like every converted getter, it reads SESSION from
                // __CenOpeIngeUpdateChangeState__ rather than from this structure.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField+19], false), __CenOpeIngeUpdateChangeState__.SESSION.get().getUser().getId());
            }

            public boolean existsFechaFinRevision() {
                try {
                    return (getFechaFinRevision()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.util.Date getFechaInicioEjecucion() throws InvalidRequest {
                // Index 20, the other ejecucion date whose definition carries the extra true
                // argument. It is read with false, like index 17.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField+20], false), __CenOpeIngeUpdateChangeState__.SESSION.get().getUser().getId());
            }

            public boolean existsFechaInicioEjecucion() {
                try {
                    return (getFechaInicioEjecucion()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.util.Date getFechaInicioReposicion() throws InvalidRequest {
                // Index 21, converted as above.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField+21], false), __CenOpeIngeUpdateChangeState__.SESSION.get().getUser().getId());
            }

            public boolean existsFechaInicioReposicion() {
                try {
                    return (getFechaInicioReposicion()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.util.Date getFechaInicioRevision() throws InvalidRequest {
                // Index 22 is the last converted date. Position 23 onward returns values exactly
                // as read.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField+22], false), __CenOpeIngeUpdateChangeState__.SESSION.get().getUser().getId());
            }

            public boolean existsFechaInicioRevision() {
                try {
                    return (getFechaInicioRevision()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public long getId() throws InvalidRequest {
                // Read with the flag true and unboxed to a primitive long, so this getter has no
                // null result to report.
                return (java.lang.Long)readFieldValue(fields[nInitialField+23], true);
            }

            public boolean existsId() {
                try {
                    // The value is discarded; the call is made only for whether it throws
                    // InvalidRequest. Any successful read counts as present, including an id of 0.
                    getId();
                    return true;
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getIdCausa() throws InvalidRequest {
                // Position 24 is a boxed, nullable Long, unlike id just before it.
                return (java.lang.Long)readFieldValue(fields[nInitialField+24], false);
            }

            public boolean existsIdCausa() {
                try {
                    return (getIdCausa()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getLimitacion() throws InvalidRequest {
                return (java.lang.String)readFieldValue(fields[nInitialField+25], false);
            }

            public boolean existsLimitacion() {
                try {
                    return (getLimitacion()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getMargenSustitucion() throws InvalidRequest {
                return (java.lang.String)readFieldValue(fields[nInitialField+26], false);
            }

            public boolean existsMargenSustitucion() {
                try {
                    return (getMargenSustitucion()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getMotivo() throws InvalidRequest {
                // Position 27 is motivo, a boxed Long read with false.
                return (java.lang.Long)readFieldValue(fields[nInitialField+27], false);
            }

            public boolean existsMotivo() {
                try {
                    return (getMotivo()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getNatureza() throws InvalidRequest {
                return (java.lang.String)readFieldValue(fields[nInitialField+28], false);
            }

            public boolean existsNatureza() {
                try {
                    return (getNatureza()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getNota() throws InvalidRequest {
                return (java.lang.String)readFieldValue(fields[nInitialField+29], false);
            }

            public boolean existsNota() {
                try {
                    return (getNota()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getNotaEjercicio() throws InvalidRequest {
                return (java.lang.String)readFieldValue(fields[nInitialField+30], false);
            }

            public boolean existsNotaEjercicio() {
                try {
                    return (getNotaEjercicio()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getOns() throws InvalidRequest {
                // Position 31 is ons, a boxed Long; the next entry, optimist_lock, is the second
                // primitive getter in this record.
                return (java.lang.Long)readFieldValue(fields[nInitialField+31], false);
            }

            public boolean existsOns() {
                try {
                    return (getOns()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public long getOptimistLock() throws InvalidRequest {
                // Position 32 is read with true and unboxed, like getId. Compare
                // FuncionGrupo.getOptimistLock, which returns a Long that may be null.
                return (java.lang.Long)readFieldValue(fields[nInitialField+32], true);
            }

            public boolean existsOptimistLock() {
                try {
                    // Presence is decided only by whether InvalidRequest is thrown, not by the
                    // value returned.
                    getOptimistLock();
                    return true;
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getOrigen() throws InvalidRequest {
                return (java.lang.Long)readFieldValue(fields[nInitialField+33], false);
            }

            public boolean existsOrigen() {
                try {
                    return (getOrigen()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getReposEmerg() throws InvalidRequest {
                return (java.lang.String)readFieldValue(fields[nInitialField+34], false);
            }

            public boolean existsReposEmerg() {
                try {
                    return (getReposEmerg()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getTiempoReposicion() throws InvalidRequest {
                // Position 35 is tiempo_reposicion, returned as a boxed Long.
                return (java.lang.Long)readFieldValue(fields[nInitialField+35], false);
            }

            public boolean existsTiempoReposicion() {
                try {
                    return (getTiempoReposicion()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getTipoInter() throws InvalidRequest {
                return (java.lang.String)readFieldValue(fields[nInitialField+36], false);
            }

            public boolean existsTipoInter() {
                try {
                    return (getTipoInter()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getTrabajoRealizar() throws InvalidRequest {
                return (java.lang.String)readFieldValue(fields[nInitialField+37], false);
            }

            public boolean existsTrabajoRealizar() {
                try {
                    return (getTrabajoRealizar()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getUsuario() throws InvalidRequest {
                // Position 38 is the last entry. Its definition passes true as a third argument,
                // but it is read here with false and returned as a String that existsUsuario tests
                // for null.
                return (java.lang.String)readFieldValue(fields[nInitialField+38], false);
            }

            public boolean existsUsuario() {
                try {
                    return (getUsuario()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

        }


        /**
         * Container with no fields of its own and one repeatable child definition, grupo. Callers
         * walk it with getGrupoCount and getGrupo(n).
         */
        public static class ListaGrupos extends ExchangeStructure3 {

            /**
             * Base for the single child definition, so grupo sits at +0.
             */
            private int nInitialComplexDefinition;

            protected ListaGrupos(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeStructure[] complexDefinitions = {
                    new Grupo()
                };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public ListaGrupos() {
                this("lista_grupos", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public int getGrupoCount() throws InvalidRequest {
                // Returns how many grupo instances this lista holds, taken from the one child
                // definition at +0.
                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
            }

            public Grupo getGrupo(int n) throws InvalidRequest {
                // Pairs with getGrupoCount: a loop over n from 0 up to the count minus 1 visits
                // each grupo. Unlike the single-child getters above, n is not fixed at 0, because
                // Grupo is created repeatable.
                return (Grupo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
            }

            public boolean existsGrupo() {
                try {
                    // Presence here means at least one instance. A lista that reads successfully
                    // but has a count of 0 reports false.
                    return (getGrupoCount()>0);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }


            /**
             * Repeatable element with one field, id, and its own repeatable list of tramo. It is
             * the only structure in this interface that registers both fields and child
             * definitions, so it keeps two independent base indices.
             */
            public static class Grupo extends ExchangeStructure3 {

                /**
                 * Base for the field array; id is at +0.
                 */
                private int nInitialField;
                /**
                 * Base for the child definitions; tramo is at +0 of this index, not of
                 * nInitialField.
                 */
                private int nInitialComplexDefinition;

                protected Grupo(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] fields = {
                         new ExchangeVariable_Long("id", "", true)
                    };
                    // Fields are appended before child definitions. Each append returns its own
                    // base, and the getters use the matching one.
                    nInitialField = appendFields(fields);
                    ExchangeStructure[] complexDefinitions = {
                        new Tramo()
                    };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                }

                public Grupo() {
                    // Repeatable true matches the indexed access that ListaGrupos offers for
                    // grupo.
                    this("grupo", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public long getId() throws InvalidRequest {
                    // Read with true and unboxed to long; existsId reports only whether this read
                    // throws.
                    return (java.lang.Long)readFieldValue(fields[nInitialField+0], true);
                }

                public boolean existsId() {
                    try {
                        getId();
                        return true;
                    } catch(InvalidRequest ex) {
                        return false;
                    }
                }

                public int getTramoCount() throws InvalidRequest {
                    // Returns how many tramo entries belong to this grupo, from the child
                    // definition at nInitialComplexDefinition+0.
                    return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                }

                public Tramo getTramo(int n) throws InvalidRequest {
                    // Indexed like getGrupo: n runs from 0 below getTramoCount().
                    return (Tramo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
                }

                public boolean existsTramo() {
                    try {
                        // Like existsGrupo, this is false for an empty tramo list even when the
                        // read succeeds.
                        return (getTramoCount()>0);
                    } catch(InvalidRequest ex) {
                        return false;
                    }
                }


                /**
                 * Repeatable element with fourteen scalar fields. Its two DateTime getters return
                 * the date as read, with no CenBdiTimeZoneHelper call and no SESSION access,
                 * unlike the Incidencia dates.
                 */
                public static class Tramo extends ExchangeStructure3 {

                    private int nInitialField;

                    protected Tramo(String strName, boolean bRepeatable, boolean bMandatory) {
                        super(strName, bRepeatable, bMandatory);
                        // Index map for the getters: 0 action, 1 acuerdo_ejecucion, 4 fecha_fin, 5
                        // fecha_inicio, 6 id, 8 optimist_lock, 9 orden, 13 vapor. Only action and
                        // id pass the third argument true.
                        ExchangeVariable[] fields = {
                             new ExchangeVariable_String("action", "", true)
                            ,new ExchangeVariable_Long("acuerdo_ejecucion", "")
                            ,new ExchangeVariable_Boolean("acum", "")
                            ,new ExchangeVariable_Double("ene_indisponible", "")
                            ,new ExchangeVariable_DateTime("fecha_fin", "")
                            ,new ExchangeVariable_DateTime("fecha_inicio", "")
                            ,new ExchangeVariable_Long("id", "", true)
                            ,new ExchangeVariable_Long("id_inge_tramos_repos", "")
                            ,new ExchangeVariable_Long("optimist_lock", "")
                            ,new ExchangeVariable_Long("orden", "")
                            ,new ExchangeVariable_Float("potencia_disponible", "")
                            ,new ExchangeVariable_Double("potencia_indisponible", "")
                            ,new ExchangeVariable_String("tipo_inspeccion", "")
                            ,new ExchangeVariable_Double("vapor", "")
                        };
                        nInitialField = appendFields(fields);
                    }

                    public Tramo() {
                        // Wire name tramo. It is repeatable and not mandatory, which is why Grupo
                        // exposes a count and an indexed getter for it.
                        this("tramo", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    public java.lang.String getAction() throws InvalidRequest {
                        // Read with false and returned as a String that may be null, even though
                        // its definition passes true.
                        return (java.lang.String)readFieldValue(fields[nInitialField+0], false);
                    }

                    public boolean existsAction() {
                        try {
                            return (getAction()!=null);
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public long getAcuerdoEjecucion() throws InvalidRequest {
                        // Read with the flag true and unboxed to long. existsAcuerdoEjecucion
                        // therefore tests whether the read throws InvalidRequest, not whether the
                        // value is null.
                        return (java.lang.Long)readFieldValue(fields[nInitialField+1], true);
                    }

                    public boolean existsAcuerdoEjecucion() {
                        try {
                            getAcuerdoEjecucion();
                            return true;
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public boolean getAcum() throws InvalidRequest {
                        // Unboxed to a primitive boolean. existsAcum returns true for a stored
                        // false as long as the read does not throw.
                        return (java.lang.Boolean)readFieldValue(fields[nInitialField+2], true);
                    }

                    public boolean existsAcum() {
                        try {
                            getAcum();
                            return true;
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public double getEneIndisponible() throws InvalidRequest {
                        // Read with true and unboxed to double; a stored 0.0 still counts as
                        // present in existsEneIndisponible.
                        return (java.lang.Double)readFieldValue(fields[nInitialField+3], true);
                    }

                    public boolean existsEneIndisponible() {
                        try {
                            getEneIndisponible();
                            return true;
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public java.util.Date getFechaFin() throws InvalidRequest {
                        // Returned without time-zone conversion, so reading it needs no session
                        // user.
                        return (java.util.Date)readFieldValue(fields[nInitialField+4], false);
                    }

                    public boolean existsFechaFin() {
                        try {
                            return (getFechaFin()!=null);
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public java.util.Date getFechaInicio() throws InvalidRequest {
                        // Like getFechaFin, this date is passed through unchanged.
                        return (java.util.Date)readFieldValue(fields[nInitialField+5], false);
                    }

                    public boolean existsFechaInicio() {
                        try {
                            return (getFechaInicio()!=null);
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public long getId() throws InvalidRequest {
                        // Index 6 is read with true and unboxed; like the Incidencia id, it has no
                        // null case.
                        return (java.lang.Long)readFieldValue(fields[nInitialField+6], true);
                    }

                    public boolean existsId() {
                        try {
                            getId();
                            return true;
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public java.lang.Long getIdIngeTramosRepos() throws InvalidRequest {
                        // Index 7 is a boxed Long read with false, so existsIdIngeTramosRepos is a
                        // null test.
                        return (java.lang.Long)readFieldValue(fields[nInitialField+7], false);
                    }

                    public boolean existsIdIngeTramosRepos() {
                        try {
                            return (getIdIngeTramosRepos()!=null);
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public long getOptimistLock() throws InvalidRequest {
                        // Index 8 is read with true and unboxed to long, although its definition
                        // has no third argument.
                        return (java.lang.Long)readFieldValue(fields[nInitialField+8], true);
                    }

                    public boolean existsOptimistLock() {
                        try {
                            getOptimistLock();
                            return true;
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public long getOrden() throws InvalidRequest {
                        // Index 9 is read with true and unboxed. Presence means only that no
                        // InvalidRequest was thrown.
                        return (java.lang.Long)readFieldValue(fields[nInitialField+9], true);
                    }

                    public boolean existsOrden() {
                        try {
                            getOrden();
                            return true;
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public java.lang.Float getPotenciaDisponible() throws InvalidRequest {
                        // The only Float in this structure, returned boxed. Compare
                        // getPotenciaIndisponible, which returns a primitive double.
                        return (java.lang.Float)readFieldValue(fields[nInitialField+10], false);
                    }

                    public boolean existsPotenciaDisponible() {
                        try {
                            return (getPotenciaDisponible()!=null);
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public double getPotenciaIndisponible() throws InvalidRequest {
                        // Index 11 is read with true and unboxed to double.
                        return (java.lang.Double)readFieldValue(fields[nInitialField+11], true);
                    }

                    public boolean existsPotenciaIndisponible() {
                        try {
                            getPotenciaIndisponible();
                            return true;
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public java.lang.String getTipoInspeccion() throws InvalidRequest {
                        // Index 12 is a nullable String read with false.
                        return (java.lang.String)readFieldValue(fields[nInitialField+12], false);
                    }

                    public boolean existsTipoInspeccion() {
                        try {
                            return (getTipoInspeccion()!=null);
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                    public double getVapor() throws InvalidRequest {
                        // Index 13 is the last field, read with true and unboxed to double.
                        return (java.lang.Double)readFieldValue(fields[nInitialField+13], true);
                    }

                    public boolean existsVapor() {
                        try {
                            getVapor();
                            return true;
                        } catch(InvalidRequest ex) {
                            return false;
                        }
                    }

                }

            }

        }


        /**
         * Two optional scalars, both read with false and returned boxed, so each exists method is
         * a null test rather than an exception test.
         */
        public static class FuncionGrupo extends ExchangeStructure3 {

            private int nInitialField;

            protected FuncionGrupo(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeVariable[] fields = {
                     new ExchangeVariable_String("cod_modo_funcionam", "")
                    ,new ExchangeVariable_Long("optimist_lock", "")
                };
                nInitialField = appendFields(fields);
            }

            public FuncionGrupo() {
                this("funcion_grupo", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public java.lang.String getCodModoFuncionam() throws InvalidRequest {
                // Index 0 is cod_modo_funcionam, returned as a String that may be null.
                return (java.lang.String)readFieldValue(fields[nInitialField+0], false);
            }

            public boolean existsCodModoFuncionam() {
                try {
                    return (getCodModoFuncionam()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getOptimistLock() throws InvalidRequest {
                // Returns a boxed Long, unlike the primitive optimist_lock getters of both
                // Incidencia records and Tramo, so a value that is not there shows up here as
                // null.
                return (java.lang.Long)readFieldValue(fields[nInitialField+1], false);
            }

            public boolean existsOptimistLock() {
                try {
                    return (getOptimistLock()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

        }


        /**
         * Holds a single Boolean field named value, read with true and returned as a primitive
         * boolean.
         */
        public static class GuardarHistorico extends ExchangeStructure3 {

            private int nInitialField;

            protected GuardarHistorico(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeVariable[] fields = {
                     new ExchangeVariable_Boolean("value", "", true)
                };
                nInitialField = appendFields(fields);
            }

            public GuardarHistorico() {
                this("guardar_historico", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public boolean getValue() throws InvalidRequest {
                // Unboxed on return; the caller gets the stored true or false directly.
                return (java.lang.Boolean)readFieldValue(fields[nInitialField+0], true);
            }

            public boolean existsValue() {
                try {
                    // This reports whether the read succeeds, not whether value is true. A stored
                    // false still makes existsValue return true.
                    getValue();
                    return true;
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

        }


        /**
         * Holds two Long fields: id_dege_descargo is read with true as a primitive, and mod_inge
         * is read with false as a boxed value.
         */
        public static class Descargo extends ExchangeStructure3 {

            private int nInitialField;

            protected Descargo(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                ExchangeVariable[] fields = {
                     new ExchangeVariable_Long("id_dege_descargo", "")
                    ,new ExchangeVariable_Long("mod_inge", "")
                };
                nInitialField = appendFields(fields);
            }

            public Descargo() {
                this("descargo", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public long getIdDegeDescargo() throws InvalidRequest {
                // Index 0 is read with true and unboxed to long, so existsIdDegeDescargo depends
                // only on whether InvalidRequest is thrown.
                return (java.lang.Long)readFieldValue(fields[nInitialField+0], true);
            }

            public boolean existsIdDegeDescargo() {
                try {
                    getIdDegeDescargo();
                    return true;
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.Long getModInge() throws InvalidRequest {
                // Index 1 is a boxed Long read with false and tested for null by existsModInge.
                return (java.lang.Long)readFieldValue(fields[nInitialField+1], false);
            }

            public boolean existsModInge() {
                try {
                    return (getModInge()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

        }

    }


    /**
     * Declared without public, but as a member of an interface it is implicitly public and static,
     * the same as CenOpeInGeUpdate. Its single child is its own six-field Incidencia.
     */
    class CenOpeInGeEstado extends ExchangeStructure3 {

        /**
         * Base for the one child definition, incidencia at +0.
         */
        private int nInitialComplexDefinition;

        protected CenOpeInGeEstado(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {
                new Incidencia()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public CenOpeInGeEstado() {
            // The wire name is cen_ope_in_ge_estado, and the part is neither repeatable nor
            // mandatory.
            this("cen_ope_in_ge_estado", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public Incidencia getIncidencia() throws InvalidRequest {
            // Here Incidencia resolves to CenOpeInGeEstado.Incidencia, not the 39-field class of
            // the update part.
            return (Incidencia)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }

        public boolean existsIncidencia() {
            try {
                return (getIncidencia()!=null);
            } catch(InvalidRequest ex) {
                return false;
            }
        }


        /**
         * Six fields. estado, id and optimist_lock are read with true and returned as primitive
         * long; comentario, fecha and usuario are read with false. fecha is the only date, and it
         * goes through the session-based conversion.
         */
        public static class Incidencia extends ExchangeStructure3 {

            private int nInitialField;

            protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                // Offsets: 0 comentario, 1 estado, 2 fecha, 3 id, 4 optimist_lock, 5 usuario.
                // Every entry except comentario passes the third argument true.
                ExchangeVariable[] fields = {
                     new ExchangeVariable_String("comentario", "")
                    ,new ExchangeVariable_Long("estado", "", true)
                    ,new ExchangeVariable_DateTime("fecha", "", true)
                    ,new ExchangeVariable_Long("id", "", true)
                    ,new ExchangeVariable_Long("optimist_lock", "", true)
                    ,new ExchangeVariable_String("usuario", "", true)
                };
                nInitialField = appendFields(fields);
            }

            public Incidencia() {
                this("incidencia", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public java.lang.String getComentario() throws InvalidRequest {
                return (java.lang.String)readFieldValue(fields[nInitialField+0], false);
            }

            public boolean existsComentario() {
                try {
                    return (getComentario()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public long getEstado() throws InvalidRequest {
                // Index 1 is read with true and unboxed to long; existsEstado reports only whether
                // the read throws.
                return (java.lang.Long)readFieldValue(fields[nInitialField+1], true);
            }

            public boolean existsEstado() {
                try {
                    getEstado();
                    return true;
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.util.Date getFecha() throws InvalidRequest {
                // This uses the same conversion as the dates of CenOpeInGeUpdate.Incidencia: fecha
                // goes through convertToServerDate with the user id from the per-thread SESSION. It
                // therefore depends on that session too.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(fields[nInitialField+2], false), __CenOpeIngeUpdateChangeState__.SESSION.get().getUser().getId());
            }

            public boolean existsFecha() {
                // Tests the converted date returned by getFecha. An InvalidRequest from the read
                // makes this false.
                try {
                    return (getFecha()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public long getId() throws InvalidRequest {
                // Index 3 is read with true and unboxed to long, the same pattern as the update
                // part's Incidencia id.
                return (java.lang.Long)readFieldValue(fields[nInitialField+3], true);
            }

            public boolean existsId() {
                try {
                    getId();
                    return true;
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public long getOptimistLock() throws InvalidRequest {
                // Index 4 is read with true and unboxed to long.
                return (java.lang.Long)readFieldValue(fields[nInitialField+4], true);
            }

            public boolean existsOptimistLock() {
                try {
                    getOptimistLock();
                    return true;
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

            public java.lang.String getUsuario() throws InvalidRequest {
                // Index 5 is read with false and returned as a String; existsUsuario tests it for
                // null even though its definition passes true.
                return (java.lang.String)readFieldValue(fields[nInitialField+5], false);
            }

            public boolean existsUsuario() {
                try {
                    return (getUsuario()!=null);
                } catch(InvalidRequest ex) {
                    return false;
                }
            }

        }

    }

}
