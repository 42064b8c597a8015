/*
 * Describes a request as a tree of exchange structures that are read by name. The root
 * CenOpeInInAdmSend holds one Data node, and Data holds twenty scalar fields and one modify_estado
 * child. Each level appends its definitions in its constructor and keeps the base index it gets
 * back. Every getter then reads the definition at that base plus a fixed position, and every
 * existsX method wraps its getter and turns InvalidRequest into false. The two date getters of
 * modify_estado convert their values using the user of a session held per thread, which falls back
 * to a static default; the root's writeSession sets both.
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
 * Implementations expose the Data node through getData and existsData. The nested
 * __CenOpeInInAdmSend__ class has methods of the same shape but is not declared to implement this
 * interface.
 */
public interface ICenOpeInInAdmSendRequest extends Request, IValidable {

    /**
     * Data node of the request. Every getter adds a fixed position to the base index captured in
     * the constructor, so inserting or reordering an entry in the definition array moves every
     * later getter to a different field.
     */
    public static class Data extends ExchangeStructure3{
        public Data(){
            // The protected constructor appends all definitions first, and only then is the
            // arranger written here. A subclass that calls the protected constructor directly gets
            // no arranger from this class.
            this("Data", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        protected Data(String strName, boolean bRepeatable, boolean bMandatory){
            // Arguments reach ExchangeStructure3 in the order they arrive: name, repeatable,
            // mandatory.
            super(strName, bRepeatable, bMandatory);

            // This local array only feeds appendSimpleDefinitions. The simpleDefinitions that the
            // getters index is a different member, since this local is out of scope there.
            // Positions are fixed: id_incidencia 0, optimist_lock 1, ind_ptr 2,
            // cod_condicion_inter 3, and so on through intervencion_disponible at 19.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                new ExchangeVariable_Long("id_incidencia", "", true),
                new ExchangeVariable_Long("optimist_lock", "Se modifica la incidencia interna", true),
                new ExchangeVariable_Long("ind_ptr", ""),
                new ExchangeVariable_String("cod_condicion_inter",""),
                new ExchangeVariable_String("cod_grupo_condicion_inter",""),
                new ExchangeVariable_String("cod_causa_ave",""),
                new ExchangeVariable_String("cod_grupo_causa_ave",""),
                new ExchangeVariable_String("cod_descripcion_ave",""),
                new ExchangeVariable_String("cod_grupo_descripcion_ave",""),
                new ExchangeVariable_String("cod_tipo_inter",""),
                new ExchangeVariable_String("cod_grupo_tipo_inter",""),
                new ExchangeVariable_String("descripcion_tipo_inter",""),
                new ExchangeVariable_String("alias_adm",""),
                new ExchangeVariable_String("detener_maquina",""),
                new ExchangeVariable_String("sede_tecnica_cons",""),
                new ExchangeVariable_String("efecto_sobre_planta",""),
                new ExchangeVariable_String("cod_int_centro_trabajo",""),
                new ExchangeVariable_String("cod_ext_centro_trabajo",""),
                new ExchangeVariable_String("division_centro_trabajo",""),
                new ExchangeVariable_String("intervencion_disponible","")
            };
            // The returned base is what the getters add to. For example, getIdIncidencia reads
            // base + 0 and getIntervencionDisponible reads base + 19.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            // ModifyEstado is the only complex child, so it sits at nInitialComplexDefinition + 0,
            // which is the slot getModifyEstado reads.
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new ModifyEstado()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public ModifyEstado getModifyEstado() throws InvalidRequest{
            // Reads only instance 0 of the child and casts it. An InvalidRequest from the lookup
            // propagates to the caller.
            return (ModifyEstado) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        /**
         * Returns false both when the lookup throws InvalidRequest and when it yields null.
         */
        public boolean existsModifyEstado(){
            try{
                return getModifyEstado() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable id_incidencia */
        public long getIdIncidencia() throws InvalidRequest{
            // Passes true to readFieldValue and unboxes the result to a primitive long. The
            // optional getters below pass false and return the object itself.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }
        /**
         * The value is discarded, and no null test is made. Presence here means only that
         * getIdIncidencia returned without throwing InvalidRequest, and that is the only exception
         * caught.
         */
        public boolean existsIdIncidencia(){
            try{
                getIdIncidencia();
                return true;
            } catch(InvalidRequest _e){return false;}

        }
        /** Get the variable optimist_lock */
        public long getOptimistLock() throws InvalidRequest{
            // Read the same way as getIdIncidencia but at position 1. Its definition is the only
            // one in this array with a non-empty second argument.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
        }
        public boolean existsOptimistLock(){
            try{
                getOptimistLock();
                return true;
            } catch(InvalidRequest _e){return false;}

        }
        /** Get the variable ind_ptr */
        public Long getIndPtr() throws InvalidRequest{
            // Read with false and returned boxed without unboxing, so a null from readFieldValue
            // reaches the caller instead of raising an exception here.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
        }
        /**
         * True only when the read succeeds and the value is non-null. Every String field below
         * uses the same test.
         */
        public boolean existsIndPtr(){
            try{
                return getIndPtr() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable cod_condicion_inter */
        public String getCodCondicionInter() throws InvalidRequest{
            // Positions 3 to 19 are all Strings read with false. Each getter differs from the
            // others only in its offset, for example cod_condicion_inter at base + 3.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }
        public boolean existsCodCondicionInter(){
            try{
                return getCodCondicionInter() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable cod_grupo_condicion_inter */
        public String getCodGrupoCondicionInter() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }
        public boolean existsCodGrupoCondicionInter(){
            try{
                return getCodGrupoCondicionInter() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable cod_causa_ave */
        public String getCodCausaAve() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
        }
        public boolean existsCodCausaAve(){
            try{
                return getCodCausaAve() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable cod_grupo_causa_ave */
        public String getCodGrupoCausaAve() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }
        public boolean existsCodGrupoCausaAve(){
            try{
                return getCodGrupoCausaAve() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable cod_descripcion_ave */
        public String getCodDescripcionAve() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
        }
        public boolean existsCodDescripcionAve(){
            try{
                return getCodDescripcionAve() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable cod_grupo_descripcion_ave */
        public String getCodGrupoDescripcionAve() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
        }
        public boolean existsCodGrupoDescripcionAve(){
            try{
                return getCodGrupoDescripcionAve() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable cod_tipo_inter */
        public String getCodTipoInter() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
        }
        public boolean existsCodTipoInter(){
            try{
                return getCodTipoInter() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable cod_grupo_tipo_inter */
        public String getCodGrupoTipoInter() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
        }
        public boolean existsCodGrupoTipoInter(){
            try{
                return getCodGrupoTipoInter() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable descripcion_tipo_inter */
        public String getDescripcionTipoInter() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
        }
        public boolean existsDescripcionTipoInter(){
            try{
                return getDescripcionTipoInter() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable alias_adm */
        public String getAliasAdm() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
        }
        public boolean existsAliasAdm(){
            try{
                return getAliasAdm() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable detener_maquina */
        public String getDetenerMaquina() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
        }
        public boolean existsDetenerMaquina(){
            try{
                return getDetenerMaquina() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable sede_tecnica_cons */
        public String getSedeTecnicaCons() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
        }
        public boolean existsSedeTecnicaCons(){
            try{
                return getSedeTecnicaCons() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable efecto_sobre_planta */
        public String getEfectoSobrePlanta() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
        }
        public boolean existsEfectoSobrePlanta(){
            try{
                return getEfectoSobrePlanta() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable cod_int_centro_trabajo */
        public String getCodIntCentroTrabajo() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
        }
        public boolean existsCodIntCentroTrabajo(){
            try{
                return getCodIntCentroTrabajo() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable cod_ext_centro_trabajo */
        public String getCodExtCentroTrabajo() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
        }
        public boolean existsCodExtCentroTrabajo(){
            try{
                return getCodExtCentroTrabajo() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable division_centro_trabajo */
        public String getDivisionCentroTrabajo() throws InvalidRequest{
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false);
        }
        public boolean existsDivisionCentroTrabajo(){
            try{
                return getDivisionCentroTrabajo() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /** Get the variable intervencion_disponible */
        public String getIntervencionDisponible() throws InvalidRequest{
            // This is the last scalar field, at base + 19. A field appended after it would take
            // base + 20 and leave every earlier getter unchanged.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
        }
        public boolean existsIntervencionDisponible(){
            try{
                return getIntervencionDisponible() != null;
            } catch(InvalidRequest _e){return false;}
        }
        /**
         * Base offsets returned by appendSimpleDefinitions and appendComplexDefinitions in the
         * constructor. Getters add their fixed positions to these.
         */
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
        /**
         * Child node named modify_estado, created inside Data's constructor. It has five scalar
         * fields and no children of its own. Its two date getters depend on the session of the
         * calling thread.
         */
        public static class ModifyEstado extends ExchangeStructure3{
            public ModifyEstado(){
                this("modify_estado", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }
            /**
             * As in Data, the arguments pass to ExchangeStructure3 in arrival order, and no
             * arranger is written here.
             */
            protected ModifyEstado(String strName, boolean bRepeatable, boolean bMandatory){
                super(strName, bRepeatable, bMandatory);

                // Positions: estado 0, descripcion 1, usuario_responsable 2, fecha 3,
                // fecha_bloqueo 4.
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                    new ExchangeVariable_Long("estado", ""),
                    new ExchangeVariable_String("descripcion",""),
                    new ExchangeVariable_String("usuario_responsable",""),
                    new ExchangeVariable_DateTime("fecha",""),
                    new ExchangeVariable_DateTime("fecha_bloqueo","")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            /**
             * Base offset for this node, separate from Data's field of the same name.
             */
            private int nInitialSimpleDefinition;
            /** Get the variable estado */
            public long getEstado() throws InvalidRequest{
                // Read with true and unboxed to long, like Data's getIdIncidencia.
                return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
            }
            /**
             * Like existsIdIncidencia, this reports only that no InvalidRequest was thrown; the
             * value is not checked.
             */
            public boolean existsEstado(){
                try{
                    getEstado();
                    return true;
                } catch(InvalidRequest _e){return false;}
            }
            /** Get the variable descripcion */
            public String getDescripcion() throws InvalidRequest{
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }
            public boolean existsDescripcion(){
                try{
                    return getDescripcion() != null;
                } catch(InvalidRequest _e){return false;}
            }
            /** Get the variable usuario_responsable */
            public String getUsuarioResponsable() throws InvalidRequest{
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
            }
            public boolean existsUsuarioResponsable(){
                try{
                    return getUsuarioResponsable() != null;
                } catch(InvalidRequest _e){return false;}
            }
            /** Get the variable fecha */
            public Date getFecha() throws InvalidRequest{
                // The stored date goes to CenBdiTimeZoneHelper with the id of the user in the
                // current session. The result therefore depends on the session last written through
                // writeSession on this thread, not on this instance. existsFecha runs the same conversion.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false)),__CenOpeInInAdmSend__.currentSession().getUser().getId());
            }
            public boolean existsFecha(){
                try{
                    return getFecha() != null;
                } catch(InvalidRequest _e){return false;}
            }
            /** Get the variable fecha_bloqueo */
            public Date getFechaBloqueo() throws InvalidRequest{
                // Same conversion as getFecha, at position 4. The raw Date goes to
                // convertToServerDate with the id of currentSession().getUser(), so one stored
                // value can give different results on threads holding different sessions.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false)),__CenOpeInInAdmSend__.currentSession().getUser().getId());
            }
            /**
             * Because this calls getFechaBloqueo, a presence check also runs the time-zone
             * conversion and the session lookup.
             */
            public boolean existsFechaBloqueo(){
                try{
                    return getFechaBloqueo() != null;
                } catch(InvalidRequest _e){return false;}
            }
        }
    }

    /** Get the structure Data */
    Data getData() throws InvalidRequest;
    boolean existsData();
    /**
     * Root structure named CenOpeInInAdmSend, with Data as its only complex child. It also owns
     * the session lookup used by ModifyEstado's date getters.
     */
    public static class __CenOpeInInAdmSend__ extends ExchangeStructure3{
        /**
         * Base offset for Data, read at + 0 by getData.
         */
        private int nInitialComplexDefinition;
        /** Session whose user decides the time zone of the dates read in ModifyEstado when the current thread has written none */
        static Session SESSION = new Session(){
            protected Session initialValue(){
                return new Session();
            }
        };
        /**
         * Because this is an InheritableThreadLocal, a thread started after writeSession copies
         * its parent's session when it is created. Later writes in either thread do not reach the
         * other.
         */
        private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();
        /**
         * The thread's own session wins. A thread with none, such as one created before any write,
         * falls back to the static SESSION, which holds whatever writeSession stored last on any
         * thread.
         */
        private static Session currentSession(){
            Session session = THREAD_SESSION.get();
            return session != null ? session : SESSION;
        }
        /**
         * Data is registered here, before the public constructor writes the arranger.
         */
        protected __CenOpeInInAdmSend__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new Data()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public __CenOpeInInAdmSend__(){
            this("CenOpeInInAdmSend", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        /**
         * The session is kept per thread, so this sets it for every date read through ModifyEstado
         * on the current thread, not only for this structure.
         */
        void writeSession(Session session){
            // Also replaces the static SESSION, so threads that have no session of their own start
            // reading this one too.
            SESSION = session;
            THREAD_SESSION.set(session);
        }
        /**
         * Returns the session the date getters would use right now. That may be the static
         * fallback rather than a session written on this thread.
         */
        Session readSession(){
            return currentSession();
        }
        /** Get the structure Data */
        public Data getData() throws InvalidRequest{
            // Reads instance 0 of the Data child; InvalidRequest propagates to the caller.
            return (Data) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        /**
         * Returns false on InvalidRequest or when the lookup yields null.
         */
        public boolean existsData(){
            try{
                return getData() != null;
            } catch(InvalidRequest _e){return false;}
        }
    }
}
