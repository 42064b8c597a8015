/*
 * Declares the request for modifying an incidence and a structure class that reads it: sixteen
 * simple fields registered in one array, each with a getter and an exists method that reports
 * whether the getter succeeds. The six Long fields are read with readFieldValue's flag set to true
 * and unboxed to long, and their exists methods return true whenever no InvalidRequest is thrown.
 * Object fields are read with the flag set to false, and their exists methods also require a
 * non-null value. The two date fields are converted to server time using the id of the user in the
 * instance's SESSION, so a session with a user must be in place before those getters or their
 * exists methods run.
 */
package com.cydenex.ocen.operacion.servlets;

import java.util.Date;

public interface ICenOpeModifyIncidenciaRequest extends isf.servlets.Request,isf.servlets.IValidable {

    
    /**
     * Guarda el valor de la incidencia
     * 
     * @return the value of field 'Incidencia'.
     */
    public long getIncidencia()
        throws isf.servlets.InvalidRequest;
    
    /**
     * Every getter declared here is paired with an exists method that reports presence without
     * throwing InvalidRequest.
     */
    public boolean existsIncidencia();
    /**
     * Valor de bloqueo optimista
     * 
     * @return the value of field 'OptimistLock'.
     */
    public long getOptimistLock()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsOptimistLock();
    /**
     * Guarda la descripcion de la incidencia
     * 
     * @return the value of field 'Descripcion'.
     */
    public String getDescripcion()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsDescripcion();
    /**
     * Guarda el elemento de la incidencia
     * 
     * @return the value of field 'Elemento'.
     */
    public String getElemento()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsElemento();
    /**
     * Guarda el valor de la fecha de inicio de la incidencia
     * 
     * @return the value of field 'FechaInicioTs'.
     */
    public Date getFechaInicioTs()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsFechaInicioTs();
    /**
     * Guarda el valor de la fecha de fin de la incidencia
     * 
     * @return the value of field 'FechaFinTs'.
     */
    public Date getFechaFinTs()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsFechaFinTs();
    /**
     * Guarda el valor de las horas de indisponibilidad
     * 
     * @return the value of field 'TiempoIndisponibilidadHoras'.
     */
    public long getTiempoIndisponibilidadHoras()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsTiempoIndisponibilidadHoras();
    /**
     * Guarda el valor de los minutos de indisponibilidad
     * 
     * @return the value of field 'TiempoIndisponibilidadMinutos'.
     */
    public long getTiempoIndisponibilidadMinutos()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsTiempoIndisponibilidadMinutos();
    /**
     * Guarda el valor de las horas de no indisponibilidad
     * 
     * @return the value of field 'TiempoNoIndisponibilidadHoras'.
     */
    public long getTiempoNoIndisponibilidadHoras()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsTiempoNoIndisponibilidadHoras();
    /**
     * Guarda el valor de los minutos de no indisponibilidad
     * 
     * @return the value of field 'TiempoNoIndisponibilidadMinutos'.
     */
    public long getTiempoNoIndisponibilidadMinutos()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsTiempoNoIndisponibilidadMinutos();
    /**
     * Guarda el origen de la incidencia
     * 
     * @return the value of field 'Origen'.
     */
    public String getOrigen()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsOrigen();
    /**
     * Guarda el usuario responsable de la incidencia
     * 
     * @return the value of field 'UsuarioResponsable'.
     */
    public String getUsuarioResponsable()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsUsuarioResponsable();
    /**
     * Guarda el valor de la potencia afectada
     * 
     * @return the value of field 'PotAfectada'.
     */
    public Double getPotAfectada()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsPotAfectada();
    /**
     * Guarda los efectos de la incidencia
     * 
     * @return the value of field 'Efectos'.
     */
    public String getEfectos()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsEfectos();
    /**
     * Guarda la causa de la incidencia
     * 
     * @return the value of field 'Causa'.
     */
    public String getCausa()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsCausa();
    /**
     * Guarda la solucion de la incidencia
     * 
     * @return the value of field 'Solucion'.
     */
    public String getSolucion()
        throws isf.servlets.InvalidRequest;
    
    public boolean existsSolucion();
    /**
     * Unlike the permit-type structures, this class extends ExchangeStructure3, passes the flags
     * to super as bRepeatable then bMandatory, and installs StructureArrangerNudeImpl2.
     */
    static public class __CenOpeModifyIncidencia__ extends isf.servlets.ExchangeStructure3 {
        
        protected __CenOpeModifyIncidencia__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            // Offsets follow this order from 0 (incidencia) to 15 (solucion); e.g. getOrigen reads
            // +10 and getPotAfectada reads +12. Element names use underscores, such as
            // optimist_lock, while the getter names use camel case.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                    		new isf.servlets.ExchangeVariable_Long("incidencia","",true),
                    		new isf.servlets.ExchangeVariable_Long("optimist_lock","",true),
                    		new isf.servlets.ExchangeVariable_String("descripcion",""),
                    		new isf.servlets.ExchangeVariable_String("elemento","",true),
                    		new isf.servlets.ExchangeVariable_DateTime("fecha_inicio_ts","",true),
                    		new isf.servlets.ExchangeVariable_DateTime("fecha_fin_ts",""),
                    		new isf.servlets.ExchangeVariable_Long("tiempo_indisponibilidad_horas",""),
                    		new isf.servlets.ExchangeVariable_Long("tiempo_indisponibilidad_minutos",""),
                    		new isf.servlets.ExchangeVariable_Long("tiempo_no_indisponibilidad_horas",""),
                    		new isf.servlets.ExchangeVariable_Long("tiempo_no_indisponibilidad_minutos",""),
                    		new isf.servlets.ExchangeVariable_String("origen",""),
                    		new isf.servlets.ExchangeVariable_String("usuario_responsable","",true),
                    		new isf.servlets.ExchangeVariable_Double("pot_afectada",""),
                    		new isf.servlets.ExchangeVariable_String("efectos",""),
                    		new isf.servlets.ExchangeVariable_String("causa",""),
                    		new isf.servlets.ExchangeVariable_String("solucion","")
            };
            // Every getter adds its fixed offset to this returned start index rather than indexing
            // the array from 0.
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
        }
        
        public __CenOpeModifyIncidencia__() {
            this("CenOpeModifyIncidencia",false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        
        /**
         * SESSION is per instance, so each instance of this class reads its own session.
         */
        isf.servlets.Session SESSION = new isf.servlets.Session() {
            protected isf.servlets.Session initialValue() {
                return new isf.servlets.Session();
            }
        };
        /**
         * This replaces the session of this instance only. The date getters read it on each call.
         */
        void writeSession(isf.servlets.Session mySession) {
            SESSION = mySession;
        }
        /**
         * Returns whatever session was last written, or the one created with the instance if
         * writeSession was never called.
         */
        isf.servlets.Session readSession() {
            return SESSION;
        }
        
        public long getIncidencia() throws isf.servlets.InvalidRequest {
            // Passes true to readFieldValue and unboxes the Long at once into a primitive long.
            return ((Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],true)).longValue();
        }
        
        /**
         * Reports presence whenever getIncidencia returns without InvalidRequest; there is no null
         * check because the getter yields a primitive.
         */
        public boolean existsIncidencia()  {
            try {
                this.getIncidencia();
                return true;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        /**
         * optimist_lock at offset 1 is read the same way as incidencia.
         */
        public long getOptimistLock() throws isf.servlets.InvalidRequest {
            return ((Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1],true)).longValue();
        }
        
        public boolean existsOptimistLock()  {
            try {
                this.getOptimistLock();
                return true;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        public String getDescripcion() throws isf.servlets.InvalidRequest {
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+2],false);
        }
        
        /**
         * For object-valued fields, presence requires both a successful read and a non-null
         * result, so a field read as null reports false.
         */
        public boolean existsDescripcion()  {
            try {
                return this.getDescripcion() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        public String getElemento() throws isf.servlets.InvalidRequest {
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+3],false);
        }
        
        public boolean existsElemento()  {
            try {
                return this.getElemento() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        public Date getFechaInicioTs() throws isf.servlets.InvalidRequest {
            // Reads the raw Date at offset 4 and passes it, together with the id of the user in
            // this instance's SESSION, to CenBdiTimeZoneHelper.convertToServerDate; callers get
            // the converted date, not the raw one.
            return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+4],false)
            ,SESSION
                    .getUser()
                    .getId());
        }
        
        /**
         * Calls the converting getter, so this check also reads SESSION and its user; it returns
         * false only on InvalidRequest or a null converted date.
         */
        public boolean existsFechaInicioTs()  {
            try {
                return this.getFechaInicioTs() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        public Date getFechaFinTs() throws isf.servlets.InvalidRequest {
            // Same conversion as getFechaInicioTs, applied to fecha_fin_ts at offset 5.
            return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+5],false)
            ,SESSION
                    .getUser()
                    .getId());
        }
        
        public boolean existsFechaFinTs()  {
            try {
                return this.getFechaFinTs() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        /**
         * The four time fields at offsets 6 to 9 follow the incidencia pattern: flag true, then
         * unboxed to long.
         */
        public long getTiempoIndisponibilidadHoras() throws isf.servlets.InvalidRequest {
            return ((Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+6],true)).longValue();
        }
        
        public boolean existsTiempoIndisponibilidadHoras()  {
            try {
                this.getTiempoIndisponibilidadHoras();
                return true;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        public long getTiempoIndisponibilidadMinutos() throws isf.servlets.InvalidRequest {
            return ((Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+7],true)).longValue();
        }
        
        public boolean existsTiempoIndisponibilidadMinutos()  {
            try {
                this.getTiempoIndisponibilidadMinutos();
                return true;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        public long getTiempoNoIndisponibilidadHoras() throws isf.servlets.InvalidRequest {
            return ((Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+8],true)).longValue();
        }
        
        public boolean existsTiempoNoIndisponibilidadHoras()  {
            try {
                this.getTiempoNoIndisponibilidadHoras();
                return true;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        public long getTiempoNoIndisponibilidadMinutos() throws isf.servlets.InvalidRequest {
            return ((Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+9],true)).longValue();
        }
        
        public boolean existsTiempoNoIndisponibilidadMinutos()  {
            try {
                this.getTiempoNoIndisponibilidadMinutos();
                return true;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        public String getOrigen() throws isf.servlets.InvalidRequest {
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+10],false);
        }
        
        public boolean existsOrigen()  {
            try {
                return this.getOrigen() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        public String getUsuarioResponsable() throws isf.servlets.InvalidRequest {
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+11],false);
        }
        
        public boolean existsUsuarioResponsable()  {
            try {
                return this.getUsuarioResponsable() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        /**
         * pot_afectada is returned as a boxed Double read with flag false, so, unlike the Long
         * fields, its exists method checks for null.
         */
        public Double getPotAfectada() throws isf.servlets.InvalidRequest {
            return (Double) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+12],false);
        }
        
        public boolean existsPotAfectada()  {
            try {
                return this.getPotAfectada() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        public String getEfectos() throws isf.servlets.InvalidRequest {
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+13],false);
        }
        
        public boolean existsEfectos()  {
            try {
                return this.getEfectos() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        public String getCausa() throws isf.servlets.InvalidRequest {
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+14],false);
        }
        
        public boolean existsCausa()  {
            try {
                return this.getCausa() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        /**
         * solucion is the last definition, at offset 15; a field appended after it in the array
         * would take offset 16.
         */
        public String getSolucion() throws isf.servlets.InvalidRequest {
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+15],false);
        }
        
        public boolean existsSolucion()  {
            try {
                return this.getSolucion() != null;
            } catch (isf.servlets.InvalidRequest ex) {
                return false;
            }
        }
        
        /**
         * Start index of this structure's sixteen simple definitions, set once in the protected
         * constructor.
         */
        private int nInitialSimpleDefinition;
    }
    
}
