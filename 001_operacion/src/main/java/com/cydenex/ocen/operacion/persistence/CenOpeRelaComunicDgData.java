/*
 * Holds the values of one communication record for the persistence layer, filled either from an
 * entry of a servlet insert request or with a few fixed values from a priority request, and then
 * read back through getters. Most fields come as a triple of value, Null flag and Modified flag,
 * and each setter or setNull method for those fields writes all three together. Date fields have a
 * plain setter that passes the value through SQLLanguageHelper.simpleDateWithoutTime and an
 * Extended setter that stores the Date exactly as given. The communication id, type, reason,
 * affected equipment code and the four state integers carry no flags, so null or zero is their
 * only sign of absence.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePrioriPreavisoINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertCommDgRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;

/**
 * Mutable holder with no validation of its own; callers must fill it through the constructors or
 * setters before reading values back.
 */
public class CenOpeRelaComunicDgData
{
        /**
         * Primary id. A value of 0 can mean never set (both flags false), explicitly null (Null
         * true) or a real zero (Modified true, Null false); only the flags tell these cases apart.
         */
        private long  idRelaComunicDg;
        /**
         * Rule for every Null/Modified pair in this class: Null is true only after the matching
         * setNull method, Modified turns true on any setter or setNull call, and no method here
         * sets a Modified flag back to false.
         */
        private boolean  idRelaComunicDgNull = false;
        private boolean  idRelaComunicDgModified = false;

        private String  codUsuarioAct;
        private boolean  codUsuarioActNull = false;
        private boolean  codUsuarioActModified = false;

        private Date  fecHorAct;
        private boolean  fecHorActNull = false;
        private boolean  fecHorActModified = false;

        /**
         * Kept and returned as given; nothing in this class changes it on its own.
         */
        private long  optimistLock;
        private boolean  optimistLockNull = false;
        private boolean  optimistLockModified = false;

        private long  idRelaApuntesEmisor;
        private boolean  idRelaApuntesEmisorNull = false;
        private boolean  idRelaApuntesEmisorModified = false;

        private long  idRelaApuntesReceptor;
        private boolean  idRelaApuntesReceptorNull = false;
        private boolean  idRelaApuntesReceptorModified = false;

        private long  idRelaRecepComunicDg;
        private boolean  idRelaRecepComunicDgNull = false;
        private boolean  idRelaRecepComunicDgModified = false;

        private Date  fecHorInstruccion;
        private boolean  fecHorInstruccionNull = false;
        private boolean  fecHorInstruccionModified = false;

        /**
         * Stored as double; the priority constructor sets it to 0 through its setter, so its
         * Modified flag is true there, unlike in an object from the empty constructor.
         */
        private double  numRampa;
        private boolean  numRampaNull = false;
        private boolean  numRampaModified = false;

        private double  numCarga;
        private boolean  numCargaNull = false;
        private boolean  numCargaModified = false;

        /**
         * Its getter maps both null and the literal text "null" to "".
         */
        private String  desContenido;
        private boolean  desContenidoNull = false;
        private boolean  desContenidoModified = false;


        /**
         * Neither constructor sets this field, so it reads as "" unless setCodInstalacion is
         * called.
         */
        private String  codInstalacion;
        private boolean  codInstalacionNull = false;
        private boolean  codInstalacionModified = false;

        private String  codTipoInstruccion;
        private boolean  codTipoInstruccionNull = false;
        private boolean  codTipoInstruccionModified = false;

        /**
         * These four fields have no Null or Modified flags; null means not provided, and their
         * setters store whatever they receive.
         */
        private String codEquipoAfectado = null;
        private Long comunicacion = null;
        private String id_tipo_comunicacion = null;
        private String cod_motivo = null;

        /**
         * The seven hour fields use snake_case names for the value but camelCase names for the
         * flags; each group is written through a plain setter, an Extended setter or a setNull
         * method.
         */
        private Date hora_acople_grupo;
        private boolean horaAcopleGrupoModified = false;
        private boolean horaAcopleGrupoNull = false;

        private Date hora_desacople_de;
        private boolean horaDesacopleDeModified = false;
        private boolean horaDesacopleDeNull = false;

        private Date hora_desacople_a;
        private boolean horaDesacopleAModified = false;
        private boolean horaDesacopleANull = false;

        private Date hora_ciclado_desac_de;
        private boolean horaCicladoDesacDeModified = false;
        private boolean horaCicladoDesacDeNull = false;

        private Date hora_ciclado_desac_a;
        private boolean horaCicladoDesacAModified = false;
        private boolean horaCicladoDesacANull = false;

        private Date hora_ciclado_acop_de;
        private boolean horaCicladoAcopDeModified = false;
        private boolean horaCicladoAcopDeNull = false;

        private Date hora_ciclado_acop_a;
        private boolean horaCicladoAcopAModified = false;
        private boolean horaCicladoAcopANull = false;

        /**
         * Extra fields that the request constructor fills only when the request reports them
         * present through its exists methods.
         */
        private String sDesplegable1;
        private boolean sDesplegable1Modified = false;
        private boolean sDesplegable1Null = false;

        private Date dFecha1;
        private boolean dFecha1Modified = false;
        private boolean dFecha1Null = false;

        private Date dFecha2;
        private boolean dFecha2Modified = false;
        private boolean dFecha2Null = false;

        private String sTexto1;
        private boolean sTexto1Modified = false;
        private boolean sTexto1Null = false;

        private String sTexto2;
        private boolean sTexto2Modified = false;
        private boolean sTexto2Null = false;

        /**
         * State integers without flags; an unset state reads as 0, which cannot be told apart from
         * an explicit state of 0.
         */
        private int estado_hora_acople;
        private int estado_hora_desacople;
        private int estado_hora_ciclado_desac;
        private int estado_hora_ciclado_acop;


        /**
         * <p>
         *  setComunicacion
         * </p>
         */

        public void setComunicacion(Long comunic){
            // Stores the reference as given, null included, and touches no flags.
            comunicacion = comunic;
        }
        /**
         * <p>
         *  getComunicacion
         * </p>
         */

        public Long getComunicacion(){
            // Null unless a constructor or this setter assigned a value; the request constructor
            // always calls the setter, so a null from the request stays null.
            return comunicacion;
        }
        /**
         * Every value keeps its Java default (0, 0.0 or null) and every flag stays false, so
         * nothing counts as modified until a setter runs.
         */
        public CenOpeRelaComunicDgData()
        {
        }

        /**
         * <p>
         *  CenOpeRelaComunicDgData
         *  Creacion a partir de una petición al servlet
         * </p>
         */
        public CenOpeRelaComunicDgData(ICenOpeRelaInsertCommDgRequest.CommDgList.CommDgReg commDgReg)
            throws InvalidRequest
        {
            // Builds a new java.sql.Date from the request time's milliseconds, so this object does
            // not share the request's Date and keeps the full time of day; a null instruction time
            // throws NullPointerException here before any field is set.
            Date dFecHorInstruccion = new Date(commDgReg.getFecHorInstruccion().getTime());
            // The mandatory fields are set with no checks, so their Modified flags are true after
            // this constructor even when the request gives null, 0 or an empty text.
            this.setIdRelaRecepComunicDg(commDgReg.getIdRelaRecepComunicDg());
            // The Extended setter is used so that the timestamp built above is stored whole rather
            // than passed through simpleDateWithoutTime.
            this.setFecHorInstruccionExtended(dFecHorInstruccion);
            this.setNumRampa(commDgReg.getNumRampa());
            this.setNumCarga(commDgReg.getNumCarga());
            this.setDesContenido(commDgReg.getDesContenido());
            this.setCodTipoInstruccion(commDgReg.getCodTipoInstruccion());
            // These three fields carry no flags; a null from the request is stored as null.
            this.setComunicacion(commDgReg.getComunicacion());
            this.setId_tipo_comunicacion(commDgReg.getIdTipoComunicacion());
            this.setCodEquipoAfectado(commDgReg.getCodEquipoAfectado());
            // The reason code is copied only when present, so a missing one leaves cod_motivo
            // null.
            if (commDgReg.getCodMotivo() != null){
                this.setCod_motivo(commDgReg.getCodMotivo());}
            // Each hour present in the request is copied into a fresh java.sql.Date through its
            // milliseconds and stored with the Extended setter; a missing hour leaves its field
            // null and both of its flags false.
            if (commDgReg.getHoraAcopleGrupo() != null){
                this.setHoraAcopleGrupoExtended(new Date(commDgReg.getHoraAcopleGrupo().getTime()));}
            if (commDgReg.getHoraCicladoAcopA() != null){
                this.setHoraCicladoAcopAExtended(new Date(commDgReg.getHoraCicladoAcopA().getTime()));}
            if (commDgReg.getHoraCicladoAcopDe() != null){
                this.setHoraCicladoAcopDeExtended(new Date(commDgReg.getHoraCicladoAcopDe().getTime()));}
            if (commDgReg.getHoraCicladoDesacA() != null){
                this.setHoraCicladoDesacAExtended(new Date(commDgReg.getHoraCicladoDesacA().getTime()));}
            if (commDgReg.getHoraCicladoDesacDe() != null){
                this.setHoraCicladoDesacDeExtended(new Date(commDgReg.getHoraCicladoDesacDe().getTime()));}
            if (commDgReg.getHoraDesacopleA() != null){
                this.setHoraDesacopleAExtended(new Date(commDgReg.getHoraDesacopleA().getTime()));}
            if (commDgReg.getHoraDesacopleDe() != null){
                this.setHoraDesacopleDeExtended(new Date(commDgReg.getHoraDesacopleDe().getTime()));}
            // States are tested with the request's exists methods; when a state is absent its int
            // stays 0.
            if (commDgReg.existsEstadoHoraAcople()){
                this.setEstadoHoraAcople(commDgReg.getEstadoHoraAcople());}
            if (commDgReg.existsEstadoHoraDesacople()){
                this.setEstadoHoraDesacople(commDgReg.getEstadoHoraDesacople());}
            if (commDgReg.existsEstadoHoraCicladoDesac()){
                this.setEstadoHoraCicladoDesac(commDgReg.getEstadoHoraCicladoDesac());}
            if (commDgReg.existsEstadoHoraCicladoAcop()){
                this.setEstadoHoraCicladoAcop(commDgReg.getEstadoHoraCicladoAcop());}
            // The extra form fields follow the same exists test; absent ones keep null values and
            // false flags.
            if (commDgReg.existsDESPLEGABLE1()){
                this.setDesplegable1(commDgReg.getDESPLEGABLE1());}
            // Unlike the hour fields, FECHA1 and FECHA2 go through the plain setFecha1 and
            // setFecha2, which pass the value through simpleDateWithoutTime instead of storing it
            // whole.
            if (commDgReg.existsFECHA1()){
                this.setFecha1(new Date(commDgReg.getFECHA1().getTime()));}
            if (commDgReg.existsFECHA2()){
                this.setFecha2(new Date(commDgReg.getFECHA2().getTime()));}
            if (commDgReg.existsTEXTO1()){
                this.setTexto1(commDgReg.getTEXTO1());}
            if (commDgReg.existsTEXTO2()){
                this.setTexto2(commDgReg.getTEXTO2());}
        }




        /**
         * <p>
         *  CenOpeRelaComunicDgData a Priori
         *  Creacion a partir de una petición al servlet
         * </p>
         */
        public CenOpeRelaComunicDgData(ICenOpePrioriPreavisoINRequest.GruposPrioridad.Prioridad inPrioridad)
            throws InvalidRequest
        {
            // Only four fields get fixed values here; every other field keeps its default and its
            // flags stay false. The communication id becomes 0L rather than null, so
            // getComunicacion returns 0 for these records.
            Long comunicacion = Long.valueOf(0);
            this.setNumRampa(0);
            this.setNumCarga(0);
            this.setComunicacion(comunicacion);
            // Empty text rather than null, so getCodEquipoAfectado returns "" for records built
            // this way.
            this.setCodEquipoAfectado("");
        }
        /**
         * <p>
         *  getIdRelaComunicDg
         * </p>
         */

        public long getIdRelaComunicDg()
        {
            // Returns 0 both when the id was never set and after setNullIdRelaComunicDg; only the
            // private flags distinguish the two.
            return idRelaComunicDg;
        }

        /**
         * <p>
         *  setIdRelaComunicDg
         * </p>
         */

        public void setIdRelaComunicDg(long _idRelaComunicDg)
        {
            // Marks the value as modified and clears the Null flag, so calling a setter after
            // setNull undoes the null state.
            idRelaComunicDg = _idRelaComunicDg;
            idRelaComunicDgModified = true;
            idRelaComunicDgNull = false;
        }

        /**
         * <p>
         *  setNullIdRelaComunicDg
         * </p>
         */

        public void setNullIdRelaComunicDg()
        {
            // Resets the value to 0 so the getter returns 0; the Null flag is what records that
            // the column is null.
            idRelaComunicDg = 0;
            idRelaComunicDgModified = true;
            idRelaComunicDgNull = true;
        }

        /**
         * <p>
         *  getCodUsuarioAct
         * </p>
         */

        public String getCodUsuarioAct()
        {
            // Both a null reference and the exact text "null" come back as "", so this getter
            // never returns null; the comparison is case-sensitive, so "NULL" is returned
            // unchanged.
            if (codUsuarioAct == null) return "";
            if (codUsuarioAct.compareTo("null") == 0) return "";
            return codUsuarioAct;
        }

        /**
         * <p>
         *  setCodUsuarioAct
         * </p>
         */

        public void setCodUsuarioAct(String _codUsuarioAct)
        {
            // Stores the argument raw, null or "null" included, and sets the Null flag to false
            // even for a null argument; only the getter normalises the value.
            codUsuarioAct = _codUsuarioAct;
            codUsuarioActModified = true;
            codUsuarioActNull = false;
        }

        /**
         * <p>
         *  setNullCodUsuarioAct
         * </p>
         */

        public void setNullCodUsuarioAct()
        {
            // Clears the reference, so the getter then returns "".
            codUsuarioAct = null;
            codUsuarioActModified = true;
            codUsuarioActNull = true;
        }

        /**
         * <p>
         *  getFecHorAct
         * </p>
         */

        public Date getFecHorAct()
        {
            // Returns the stored object itself, or null when the field was never set or was set
            // null.
            return fecHorAct;
        }

        /**
         * <p>
         *  setFecHorAct
         * </p>
         */

        public void setFecHorAct(Date _fecHorAct)
        {
            // Passes the argument through simpleDateWithoutTime before storing it; use the
            // Extended setter to keep the argument unchanged.
            fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
            fecHorActModified = true;
            fecHorActNull = false;
        }
        /**
         * <p>
         *  setFecHorActExtended
         * </p>
         */

        public void setFecHorActExtended(Date _fecHorAct)
        {
            // Stores the given object itself with no copy, so later changes the caller makes to
            // that Date show up here.
            fecHorAct = _fecHorAct;
            fecHorActModified = true;
            fecHorActNull = false;
        }

        /**
         * <p>
         *  setNullFecHorAct
         * </p>
         */

        public void setNullFecHorAct()
        {
            // Null value plus both flags set, which marks the field as explicitly null.
            fecHorAct = null;
            fecHorActModified = true;
            fecHorActNull = true;
        }

        /**
         * <p>
         *  getOptimistLock
         * </p>
         */

        public long getOptimistLock()
        {
            // Returns 0 both when unset and after setNullOptimistLock.
            return optimistLock;
        }

        /**
         * <p>
         *  setOptimistLock
         * </p>
         */

        public void setOptimistLock(long _optimistLock)
        {
            // Stores the value as given; callers decide what number to put here.
            optimistLock = _optimistLock;
            optimistLockModified = true;
            optimistLockNull = false;
        }

        /**
         * <p>
         *  setNullOptimistLock
         * </p>
         */

        public void setNullOptimistLock()
        {
            // Zeroes the value and sets the Null flag, matching the pattern of the other numeric
            // setNull methods.
            optimistLock = 0;
            optimistLockModified = true;
            optimistLockNull = true;
        }

        /**
         * <p>
         *  getIdRelaApuntesEmisor
         * </p>
         */

        public long getIdRelaApuntesEmisor()
        {
            // Neither constructor sets this id, so it reads 0 unless a setter is called.
            return idRelaApuntesEmisor;
        }

        /**
         * <p>
         *  setIdRelaApuntesEmisor
         * </p>
         */

        public void setIdRelaApuntesEmisor(long _idRelaApuntesEmisor)
        {
            // Same setter pattern: value stored, Modified true, Null false.
            idRelaApuntesEmisor = _idRelaApuntesEmisor;
            idRelaApuntesEmisorModified = true;
            idRelaApuntesEmisorNull = false;
        }

        /**
         * <p>
         *  setNullIdRelaApuntesEmisor
         * </p>
         */

        public void setNullIdRelaApuntesEmisor()
        {
            // Value reset to 0 with the Null flag raised.
            idRelaApuntesEmisor = 0;
            idRelaApuntesEmisorModified = true;
            idRelaApuntesEmisorNull = true;
        }

        /**
         * <p>
         *  getIdRelaApuntesReceptor
         * </p>
         */

        public long getIdRelaApuntesReceptor()
        {
            // Like the emitter id, neither constructor sets this one, so it reads 0 by default.
            return idRelaApuntesReceptor;
        }

        /**
         * <p>
         *  setIdRelaApuntesReceptor
         * </p>
         */

        public void setIdRelaApuntesReceptor(long _idRelaApuntesReceptor)
        {
            // Same setter pattern as the other long ids.
            idRelaApuntesReceptor = _idRelaApuntesReceptor;
            idRelaApuntesReceptorModified = true;
            idRelaApuntesReceptorNull = false;
        }

        /**
         * <p>
         *  setNullIdRelaApuntesReceptor
         * </p>
         */

        public void setNullIdRelaApuntesReceptor()
        {
            // Value reset to 0 with the Null flag raised.
            idRelaApuntesReceptor = 0;
            idRelaApuntesReceptorModified = true;
            idRelaApuntesReceptorNull = true;
        }

        /**
         * <p>
         *  getIdRelaRecepComunicDg
         * </p>
         */

        public long getIdRelaRecepComunicDg()
        {
            // Filled by the request constructor straight from the request entry.
            return idRelaRecepComunicDg;
        }

        /**
         * <p>
         *  setIdRelaRecepComunicDg
         * </p>
         */

        public void setIdRelaRecepComunicDg(long _idRelaRecepComunicDg)
        {
            // Stores any long; no range check is made.
            idRelaRecepComunicDg = _idRelaRecepComunicDg;
            idRelaRecepComunicDgModified = true;
            idRelaRecepComunicDgNull = false;
        }

        /**
         * <p>
         *  setNullIdRelaRecepComunicDg
         * </p>
         */

        public void setNullIdRelaRecepComunicDg()
        {
            // Value reset to 0 with the Null flag raised.
            idRelaRecepComunicDg = 0;
            idRelaRecepComunicDgModified = true;
            idRelaRecepComunicDgNull = true;
        }

        /**
         * <p>
         *  getFecHorInstruccion
         * </p>
         */

        public Date getFecHorInstruccion()
        {
            // After the request constructor this holds the full timestamp, because that
            // constructor uses the Extended setter.
            return fecHorInstruccion;
        }

        /**
         * <p>
         *  setFecHorInstruccion
         * </p>
         */

        public void setFecHorInstruccion(Date _fecHorInstruccion)
        {
            // Plain setter: the value goes through simpleDateWithoutTime before storing.
            fecHorInstruccion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorInstruccion);
            fecHorInstruccionModified = true;
            fecHorInstruccionNull = false;
        }
        /**
         * <p>
         *  setFecHorInstruccionExtended
         * </p>
         */

        public void setFecHorInstruccionExtended(Date _fecHorInstruccion)
        {
            // Stores the Date as given; the request constructor calls this one.
            fecHorInstruccion = _fecHorInstruccion;
            fecHorInstruccionModified = true;
            fecHorInstruccionNull = false;
        }

        /**
         * <p>
         *  setNullFecHorInstruccion
         * </p>
         */

        public void setNullFecHorInstruccion()
        {
            // Null value and raised Null flag.
            fecHorInstruccion = null;
            fecHorInstruccionModified = true;
            fecHorInstruccionNull = true;
        }

        /**
         * <p>
         *  getNumRampa
         * </p>
         */

        public double getNumRampa()
        {
            // Reads 0.0 for an explicit zero, for a priority record and after setNullNumRampa
            // alike.
            return numRampa;
        }

        /**
         * <p>
         *  setNumRampa
         * </p>
         */

        public void setNumRampa(double _numRampa)
        {
            // The priority constructor calls this with 0, which marks the field modified.
            numRampa = _numRampa;
            numRampaModified = true;
            numRampaNull = false;
        }

        /**
         * <p>
         *  setNullNumRampa
         * </p>
         */

        public void setNullNumRampa()
        {
            // Resets to 0 and raises the Null flag.
            numRampa = 0;
            numRampaModified = true;
            numRampaNull = true;
        }

        /**
         * <p>
         *  getNumCarga
         * </p>
         */

        public double getNumCarga()
        {
            // Same behaviour as getNumRampa: 0.0 has three possible meanings that only the flags
            // separate.
            return numCarga;
        }

        /**
         * <p>
         *  setNumCarga
         * </p>
         */

        public void setNumCarga(double _numCarga)
        {
            // The priority constructor calls this with 0, which marks the field modified.
            numCarga = _numCarga;
            numCargaModified = true;
            numCargaNull = false;
        }

        /**
         * <p>
         *  setNullNumCarga
         * </p>
         */

        public void setNullNumCarga()
        {
            // Resets to 0 and raises the Null flag.
            numCarga = 0;
            numCargaModified = true;
            numCargaNull = true;
        }

        /**
         * <p>
         *  getDesContenido
         * </p>
         */

        public String getDesContenido()
        {
            // Same null and "null" handling as getCodUsuarioAct: both return "".
            if (desContenido == null) return "";
            if (desContenido.compareTo("null") == 0) return "";
            return desContenido;
        }

        /**
         * <p>
         *  setDesContenido
         * </p>
         */

        public void setDesContenido(String _desContenido)
        {
            // The request constructor passes the request content through here, so null content
            // ends with the Null flag false while the getter returns "".
            desContenido = _desContenido;
            desContenidoModified = true;
            desContenidoNull = false;
        }

        /**
         * <p>
         *  setNullDesContenido
         * </p>
         */

        public void setNullDesContenido()
        {
            // Clears the reference, so the getter returns "".
            desContenido = null;
            desContenidoModified = true;
            desContenidoNull = true;
        }

        /**
         * <p>
         *  getCodInstalacion
         * </p>
         */

        public String getCodInstalacion()
        {
            // Same null and "null" handling as the other normalising getters.
            if (codInstalacion == null) return "";
            if (codInstalacion.compareTo("null") == 0) return "";
            return codInstalacion;
        }

        /**
         * <p>
         *  setCodInstalacion
         * </p>
         */

        public void setCodInstalacion(String _codInstalacion)
        {
            // Stores the argument raw and marks it modified.
            codInstalacion = _codInstalacion;
            codInstalacionModified = true;
            codInstalacionNull = false;
        }

        /**
         * <p>
         *  setNullCodInstalacion
         * </p>
         */

        public void setNullCodInstalacion()
        {
            // Clears the reference and raises the Null flag.
            codInstalacion = null;
            codInstalacionModified = true;
            codInstalacionNull = true;
        }

        /**
         * <p>
         *  getCodTipoInstruccion
         * </p>
         */

        public String getCodTipoInstruccion()
        {
            // Set by the request constructor; returns "" for null or "null".
            if (codTipoInstruccion == null) return "";
            if (codTipoInstruccion.compareTo("null") == 0) return "";
            return codTipoInstruccion;
        }

        /**
         * <p>
         *  setCodTipoInstruccion
         * </p>
         */

        public void setCodTipoInstruccion(String _codTipoInstruccion)
        {
            // Stores the argument raw; the getter does the normalising.
            codTipoInstruccion = _codTipoInstruccion;
            codTipoInstruccionModified = true;
            codTipoInstruccionNull = false;
        }

        /**
         * <p>
         *  setNullCodTipoInstruccion
         * </p>
         */

        public void setNullCodTipoInstruccion()
        {
            // Clears the reference and raises the Null flag.
            codTipoInstruccion = null;
            codTipoInstruccionModified = true;
            codTipoInstruccionNull = true;
        }

        /**
         * <p>
         *  setCodEquipoAfectado
         * </p>
         */

        public void setCodEquipoAfectado(String _codEquipoAfectado)
        {
            // No flags; the priority constructor stores "" and the request constructor copies the
            // request value, null included.
            codEquipoAfectado = _codEquipoAfectado;
        }

        /**
         * <p>
         *  getCodEquipoAfectado
         * </p>
         */

        public String getCodEquipoAfectado()
        {
            // Returns the raw value, which may be null, unlike the getters that map null to "".
            return codEquipoAfectado;
        }

        /**
         * <p>
         *  getId_tipo_comunicacion
         * </p>
         */

        public String getId_tipo_comunicacion() {
            // Returns null for records from the priority constructor, since that constructor never
            // sets it.
            return id_tipo_comunicacion;
        }

        /**
         * <p>
         *  setId_tipo_comunicacion
         * </p>
         */

        public void setId_tipo_comunicacion(String id_tipo_comunicacion) {
            // Stores the argument with no flags or checks.
            this.id_tipo_comunicacion = id_tipo_comunicacion;
        }

        /**
         * <p>
         *  getCod_motivo
         * </p>
         */

        public String getCod_motivo() {
            // Null unless the request entry carried a reason code.
            return cod_motivo;
        }

        /**
         * <p>
         *  setCod_motivo
         * </p>
         */

        public void setCod_motivo(String _cod_motivo) {
            // Stores the argument with no flags or checks.
            this.cod_motivo = _cod_motivo;
        }

        /**
         * <p>
         *  getHora_acople_grupo
         * </p>
         */

        public Date getHora_acople_grupo()
        {
            // Null when the request entry had no coupling hour.
            return hora_acople_grupo;
        }

        /**
         * <p>
         *  setHora_acople_grupo
         * </p>
         */

        public void setHora_acople_grupo(Date _hora_acople_grupo)
        {
            // Plain setter: passes the value through simpleDateWithoutTime before storing.
            hora_acople_grupo = SQLLanguageHelper.simpleDateWithoutTime(_hora_acople_grupo);
            horaAcopleGrupoModified = true;
            horaAcopleGrupoNull = false;
        }
        /**
         * <p>
         *  setHoraAcopleGrupoExtended
         * </p>
         */

        public void setHoraAcopleGrupoExtended(Date _hora_acople_grupo)
        {
            // Stores the Date unchanged; the request constructor uses this setter.
            hora_acople_grupo = _hora_acople_grupo;
            horaAcopleGrupoModified = true;
            horaAcopleGrupoNull = false;
        }

        /**
         * <p>
         *  setNullHoraAcopleGrupo
         * </p>
         */

        public void setNullHoraAcopleGrupo()
        {
            // Null value and raised Null flag.
            hora_acople_grupo = null;
            horaAcopleGrupoModified = true;
            horaAcopleGrupoNull = true;
        }

        /**
         * <p>
         *  getHora_desacople_de
         * </p>
         */

        public Date getHora_desacople_de()
        {
            // Returns the stored object, or null when not set.
            return hora_desacople_de;
        }

        /**
         * <p>
         *  setHora_desacople_de
         * </p>
         */

        public void setHora_desacople_de(Date _hora_desacople_de)
        {
            // Passes the value through simpleDateWithoutTime before storing.
            hora_desacople_de = SQLLanguageHelper.simpleDateWithoutTime(_hora_desacople_de);
            horaDesacopleDeModified = true;
            horaDesacopleDeNull = false;
        }
        /**
         * <p>
         *  setHoraDesacopleDeExtended
         * </p>
         */

        public void setHoraDesacopleDeExtended(Date _hora_desacople_de)
        {
            // Stores the Date unchanged; used by the request constructor.
            hora_desacople_de = _hora_desacople_de;
            horaDesacopleDeModified = true;
            horaDesacopleDeNull = false;
        }

        /**
         * <p>
         *  setNullHoraDesacopleDe
         * </p>
         */

        public void setNullHoraDesacopleDe()
        {
            // Null value and raised Null flag.
            hora_desacople_de = null;
            horaDesacopleDeModified = true;
            horaDesacopleDeNull = true;
        }

        /**
         * <p>
         *  getHora_desacople_a
         * </p>
         */

        public Date getHora_desacople_a()
        {
            // Returns the stored object, or null when not set.
            return hora_desacople_a;
        }

        /**
         * <p>
         *  setHora_desacople_a
         * </p>
         */

        public void setHora_desacople_a(Date _hora_desacople_a)
        {
            // Passes the value through simpleDateWithoutTime before storing.
            hora_desacople_a = SQLLanguageHelper.simpleDateWithoutTime(_hora_desacople_a);
            horaDesacopleAModified = true;
            horaDesacopleANull = false;
        }
        /**
         * <p>
         *  setHoraDesacopleAExtended
         * </p>
         */

        public void setHoraDesacopleAExtended(Date _hora_desacople_a)
        {
            // Stores the Date unchanged; used by the request constructor.
            hora_desacople_a = _hora_desacople_a;
            horaDesacopleAModified = true;
            horaDesacopleANull = false;
        }

        /**
         * <p>
         *  setNullHoraDesacopleA
         * </p>
         */

        public void setNullHoraDesacopleA()
        {
            // Null value and raised Null flag.
            hora_desacople_a = null;
            horaDesacopleAModified = true;
            horaDesacopleANull = true;
        }

        /**
         * <p>
         *  getHora_ciclado_desac_de
         * </p>
         */

        public Date getHora_ciclado_desac_de()
        {
            // Returns the stored object, or null when not set.
            return hora_ciclado_desac_de;
        }

        /**
         * <p>
         *  setHora_ciclado_desac_de
         * </p>
         */

        public void setHora_ciclado_desac_de(Date _hora_ciclado_desac_de)
        {
            // Passes the value through simpleDateWithoutTime before storing.
            hora_ciclado_desac_de = SQLLanguageHelper.simpleDateWithoutTime(_hora_ciclado_desac_de);
            horaCicladoDesacDeModified = true;
            horaCicladoDesacDeNull = false;
        }
        /**
         * <p>
         *  setHoraCicladoDesacDeExtended
         * </p>
         */

        public void setHoraCicladoDesacDeExtended(Date _hora_ciclado_desac_de)
        {
            // Stores the Date unchanged; used by the request constructor.
            hora_ciclado_desac_de = _hora_ciclado_desac_de;
            horaCicladoDesacDeModified = true;
            horaCicladoDesacDeNull = false;
        }

        /**
         * <p>
         *  setNullHoraCicladoDesacDe
         * </p>
         */

        public void setNullHoraCicladoDesacDe()
        {
            // Null value and raised Null flag.
            hora_ciclado_desac_de = null;
            horaCicladoDesacDeModified = true;
            horaCicladoDesacDeNull = true;
        }

        /**
         * <p>
         *  getHora_ciclado_desac_a
         * </p>
         */

        public Date getHora_ciclado_desac_a()
        {
            // Returns the stored object, or null when not set.
            return hora_ciclado_desac_a;
        }

        /**
         * <p>
         *  setHora_ciclado_desac_a
         * </p>
         */

        public void setHora_ciclado_desac_a(Date _hora_ciclado_desac_a)
        {
            // Passes the value through simpleDateWithoutTime before storing.
            hora_ciclado_desac_a = SQLLanguageHelper.simpleDateWithoutTime(_hora_ciclado_desac_a);
            horaCicladoDesacAModified = true;
            horaCicladoDesacANull = false;
        }
        /**
         * <p>
         *  setHoraCicladoDesacAExtended
         * </p>
         */

        public void setHoraCicladoDesacAExtended(Date _hora_ciclado_desac_a)
        {
            // Stores the Date unchanged; used by the request constructor.
            hora_ciclado_desac_a = _hora_ciclado_desac_a;
            horaCicladoDesacAModified = true;
            horaCicladoDesacANull = false;
        }

        /**
         * <p>
         *  setNullHoraCicladoDesacA
         * </p>
         */

        public void setNullHoraCicladoDesacA()
        {
            // Null value and raised Null flag.
            hora_ciclado_desac_a = null;
            horaCicladoDesacAModified = true;
            horaCicladoDesacANull = true;
        }

        /**
         * <p>
         *  getHora_ciclado_acop_de
         * </p>
         */

        public Date getHora_ciclado_acop_de()
        {
            // Returns the stored object, or null when not set.
            return hora_ciclado_acop_de;
        }

        /**
         * <p>
         *  setHora_ciclado_acop_de
         * </p>
         */

        public void setHora_ciclado_acop_de(Date _hora_ciclado_acop_de)
        {
            // Passes the value through simpleDateWithoutTime before storing.
            hora_ciclado_acop_de = SQLLanguageHelper.simpleDateWithoutTime(_hora_ciclado_acop_de);
            horaCicladoAcopDeModified = true;
            horaCicladoAcopDeNull = false;
        }
        /**
         * <p>
         *  setHoraCicladoAcopDeExtended
         * </p>
         */

        public void setHoraCicladoAcopDeExtended(Date _hora_ciclado_acop_de)
        {
            // Stores the Date unchanged; used by the request constructor.
            hora_ciclado_acop_de = _hora_ciclado_acop_de;
            horaCicladoAcopDeModified = true;
            horaCicladoAcopDeNull = false;
        }

        /**
         * <p>
         *  setNullHoraCicladoAcopDe
         * </p>
         */

        public void setNullHoraCicladoAcopDe()
        {
            // Null value and raised Null flag.
            hora_ciclado_acop_de = null;
            horaCicladoAcopDeModified = true;
            horaCicladoAcopDeNull = true;
        }

        /**
         * <p>
         *  getHora_ciclado_acop_a
         * </p>
         */

        public Date getHora_ciclado_acop_a()
        {
            // Returns the stored object, or null when not set.
            return hora_ciclado_acop_a;
        }

        /**
         * <p>
         *  setHora_ciclado_acop_a
         * </p>
         */

        public void setHora_ciclado_acop_a(Date _hora_ciclado_acop_a)
        {
            // Passes the value through simpleDateWithoutTime before storing.
            hora_ciclado_acop_a = SQLLanguageHelper.simpleDateWithoutTime(_hora_ciclado_acop_a);
            horaCicladoAcopAModified = true;
            horaCicladoAcopANull = false;
        }
        /**
         * <p>
         *  setHoraCicladoAcopAExtended
         * </p>
         */

        public void setHoraCicladoAcopAExtended(Date _hora_ciclado_acop_a)
        {
            // Stores the Date unchanged; used by the request constructor.
            hora_ciclado_acop_a = _hora_ciclado_acop_a;
            horaCicladoAcopAModified = true;
            horaCicladoAcopANull = false;
        }

        /**
         * <p>
         *  setNullHoraCicladoAcopA
         * </p>
         */

        public void setNullHoraCicladoAcopA()
        {
            // Null value and raised Null flag.
            hora_ciclado_acop_a = null;
            horaCicladoAcopAModified = true;
            horaCicladoAcopANull = true;
        }

        /**
         * <p>
         *  getEstadoHoraAcople
         * </p>
         */

        public int getEstadoHoraAcople()
        {
            // Returns 0 when the request entry had no coupling state.
            return estado_hora_acople;
        }

        /**
         * <p>
         *  setEstadoHoraAcople
         * </p>
         */

        public void setEstadoHoraAcople(int nEstadoHoraAcople)
        {
            // Accepts any int, negatives included, and touches no flags.
            estado_hora_acople = nEstadoHoraAcople;
        }

        /**
         * <p>
         *  getEstadoHoraDesacople
         * </p>
         */

        public int getEstadoHoraDesacople()
        {
            // Returns 0 when the request entry had no decoupling state.
            return estado_hora_desacople;
        }

        /**
         * <p>
         *  setEstadoHoraDesacople
         * </p>
         */

        public void setEstadoHoraDesacople(int nEstadoHoraDesacople)
        {
            // Accepts any int and touches no flags.
            estado_hora_desacople = nEstadoHoraDesacople;
        }

        /**
         * <p>
         *  getEstadoHoraCicladoDesac
         * </p>
         */

        public int getEstadoHoraCicladoDesac()
        {
            // Returns 0 when the request entry had no state for this cycle.
            return estado_hora_ciclado_desac;
        }

        /**
         * <p>
         *  setEstadoHoraCicladoDesac
         * </p>
         */

        public void setEstadoHoraCicladoDesac(int nEstadoHoraCicladoDesac)
        {
            // Accepts any int and touches no flags.
            estado_hora_ciclado_desac = nEstadoHoraCicladoDesac;
        }


        /**
         * <p>
         *  getEstadoHoraCicladoAcop
         * </p>
         */

        public int getEstadoHoraCicladoAcop()
        {
            // Returns 0 when the request entry had no state for this cycle.
            return estado_hora_ciclado_acop;
        }

        /**
         * <p>
         *  setEstadoHoraCicladoAcop
         * </p>
         */

        public void setEstadoHoraCicladoAcop(int nEstadoHoraCicladoAcop)
        {
            // Accepts any int and touches no flags.
            estado_hora_ciclado_acop = nEstadoHoraCicladoAcop;
        }

        /**
         * <p>
         *  setDesplegable1
         * </p>
         */

        public void setDesplegable1(String desp1){
            // Stores the argument raw and updates the flags like the other flagged setters.
            this.sDesplegable1 = desp1;
            sDesplegable1Modified = true;
            sDesplegable1Null = false;
        }

        /**
         * <p>
         *  setNullDesplegable1
         * </p>
         */

        public void setNullDesplegable1(){
            // Clears the value and raises the Null flag.
            this.sDesplegable1 = null;
            sDesplegable1Modified = true;
            sDesplegable1Null = true;
        }

        /**
         * <p>
         *  getDesplegable1
         * </p>
         */

        public String getDesplegable1(){
            // Returns the raw value, which may be null; no "null"-to-empty mapping happens here.
            return this.sDesplegable1;
        }

        /**
         * <p>
         *  setFecha1
         * </p>
         */

        public void setFecha1(Date fecha1) {
            // Passes the value through simpleDateWithoutTime; this is the setter the request
            // constructor calls.
            this.dFecha1 = SQLLanguageHelper.simpleDateWithoutTime(fecha1);
            dFecha1Modified = true;
            dFecha1Null = false;
        }
        /**
         * <p>
         *  setFecha1Extended
         * </p>
         */

        public void setFecha1Extended(Date fecha1){
            // Stores the Date unchanged; neither constructor calls this variant.
            this.dFecha1 = fecha1;
            dFecha1Modified = true;
            dFecha1Null = false;
        }

        /**
         * <p>
         *  setNullFecha1
         * </p>
         */

        public void setNullFecha1(){
            // Null value and raised Null flag.
            this.dFecha1 = null;
            dFecha1Modified = true;
            dFecha1Null = true;
        }

        /**
         * <p>
         *  getFecha1
         * </p>
         */

        public Date getFecha1(){
            // Returns the stored object, or null when not set.
            return this.dFecha1;
        }

        /**
         * <p>
         *  setFecha2
         * </p>
         */

        public void setFecha2(Date fecha2) {
            // Passes the value through simpleDateWithoutTime; this is the setter the request
            // constructor calls.
            this.dFecha2= SQLLanguageHelper.simpleDateWithoutTime(fecha2);
            dFecha2Modified = true;
            dFecha2Null = false;
        }
        /**
         * <p>
         *  setFecha2Extended
         * </p>
         */

        public void setFecha2Extended(Date fecha2){
            // Stores the Date unchanged; neither constructor calls this variant.
            this.dFecha2 = fecha2;
            dFecha2Modified = true;
            dFecha2Null = false;
        }

        /**
         * <p>
         *  setNullFecha2
         * </p>
         */

        public void setNullFecha2(){
            // Null value and raised Null flag.
            this.dFecha2 = null;
            dFecha2Modified = true;
            dFecha2Null = true;
        }

        /**
         * <p>
         *  getFecha2
         * </p>
         */

        public Date getFecha2(){
            // Returns the stored object, or null when not set.
            return this.dFecha2;
        }

        /**
         * <p>
         *  setTexto1
         * </p>
         */

        public void setTexto1(String texto1){
            // Stores the text raw, null included, with the Null flag set to false.
            this.sTexto1 = texto1;
            sTexto1Modified = true;
            sTexto1Null = false;
        }

        /**
         * <p>
         *  setNullTexto1
         * </p>
         */

        public void setNullTexto1(){
            // Clears the value and raises the Null flag.
            this.sTexto1 = null;
            sTexto1Modified = true;
            sTexto1Null = true;
        }

        /**
         * <p>
         *  getTexto1
         * </p>
         */

        public String getTexto1(){
            // Returns the raw value, which may be null.
            return this.sTexto1;
        }

        /**
         * <p>
         *  setTexto2
         * </p>
         */

        public void setTexto2(String texto2){
            // Stores the text raw, null included, with the Null flag set to false.
            this.sTexto2 = texto2;
            sTexto2Modified = true;
            sTexto2Null = false;
        }

        /**
         * <p>
         *  setNullTexto2
         * </p>
         */

        public void setNullTexto2(){
            // Clears the value and raises the Null flag.
            this.sTexto2 = null;
            sTexto2Modified = true;
            sTexto2Null = true;
        }

        /**
         * <p>
         *  getTexto2
         * </p>
         */

        public String getTexto2(){
            // Returns the raw value, which may be null.
            return this.sTexto2;
        }


}
