/*
 * Holds one signature record tied either to an idPermTrabajo or to an idCondMedios, built from one
 * of four request signature shapes. The two mobile constructors take the tablet from the signature
 * itself, while the two AltaMod constructors use the strTablet passed by the caller. Each
 * constructor sets only one of the two parent ids, so the other keeps its default of 0. Optional
 * values are copied only when the request reports them present and stay null otherwise. After
 * construction, plain getters and setters expose every field, and realizaFirma stays false until
 * setRealizaFirma is called.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpePTMobileChangeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtMobileCondMediosSincroRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccFirmasCyMAltaModRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccFirmasPTAltaModRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;

public class CenOpePtccFirmasData {
      
    /**
     * Primitive, so a record built by either CondMedios constructor reports 0 here; 0 means no
     * value was set.
     */
    private long idPermTrabajo;       
    /**
     * Primitive like idPermTrabajo: stays 0 when a PermTrabajo constructor built the record.
     */
    private long idCondMedios;
    /**
     * Boxed ids and the lock stay null when the request omits them, so an absent value can be told
     * apart from 0.
     */
    private Long idFirmas;
    private Long optimistLock;
    private Long idFirmasConfig;
    private Long idFirmasUsuario;
    private java.sql.Timestamp fecFirmaTs;
    private String observaciones = null;
    private String updateProgram = null;
    private String tablet = null; 
    private Long numVersion;  
    /**
     * No constructor sets this flag; it is false until setRealizaFirma is called.
     */
    private boolean realizaFirma = false;

     
     /**
      * Leaves ids at 0, boxed values and strings null, and realizaFirma false.
      */
     public CenOpePtccFirmasData()   throws InvalidRequest {               
        
     }
     
     /**
      * Copies a signature from a mobile change request. lIdPermTrabajo is a Long unboxed into the
      * primitive field on the first statement, so a null argument throws NullPointerException
      * before anything else is copied.
      */
     public CenOpePtccFirmasData(ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChangesFirmas.ListFirmas.Firma firma,
                                 Long lIdPermTrabajo,                             
                                 String updateProgram,
                                 Long numVersion) throws InvalidRequest {                       
          
               
          this.idPermTrabajo = lIdPermTrabajo;
         
          // Each optional value is copied only when its exists flag is true; otherwise the field
          // keeps null, so the record shows which values the request supplied.
          if (firma.existsIdFirmasConfig()){
                this.idFirmasConfig = firma.getIdFirmasConfig();
          }
          if (firma.existsIdFirmasUsuario()){
                this.idFirmasUsuario = firma.getIdFirmasUsuario();
          }
          if (firma.existsFechaFirma()){
                // Rebuilds the date as a new java.sql.Timestamp from its epoch milliseconds, so
                // the record does not share the request's date object; for example, getTime() of
                // 1000 yields a Timestamp one second after the epoch.
                this.fecFirmaTs = new Timestamp(firma.getFechaFirma().getTime());
          }
          if (firma.existsObservaciones()){
              observaciones = firma.getObservaciones();
          }
          // Read without an exists check, unlike the optional values above, so whatever the
          // signature returns, including null, is stored.
          this.tablet = firma.getTablet();        
          this.numVersion = numVersion;
          // Null when the request carried no lock value; callers reading getOptimistLock must
          // allow for that.
          if (firma.existsOptimistLock()){
              this.optimistLock = firma.getOptimistLock();
            }	          
          if (firma.existsIdFirmas())
              this.idFirmas = firma.getIdFirmas();
          
          this.updateProgram = updateProgram;
     }
     
      /**
       * Follows the same copy rules as the PermTrabajo mobile constructor, but fills idCondMedios
       * and leaves idPermTrabajo at 0; the Long id is unboxed the same way, so null throws.
       */
      public CenOpePtccFirmasData(ICenOpePtMobileCondMediosSincroRequest.ListaChangesFirmas.DataChangesFirmas.ListFirmas.Firma firma,
                                 Long idCondMedios,                             
                                 String updateProgram,
                                 Long numVersion) throws InvalidRequest {                       
          
               
          this.idCondMedios = idCondMedios;
         
          if (firma.existsIdFirmasConfig()){
                this.idFirmasConfig = firma.getIdFirmasConfig();
          }
          if (firma.existsIdFirmasUsuario()){
                this.idFirmasUsuario = firma.getIdFirmasUsuario();
          }
          if (firma.existsFechaFirma()){
                this.fecFirmaTs = new Timestamp(firma.getFechaFirma().getTime());
          }
          if (firma.existsObservaciones()){
              observaciones = firma.getObservaciones();
          }
          this.tablet = firma.getTablet();        
          this.numVersion = numVersion;
          if (firma.existsOptimistLock()){
              this.optimistLock = firma.getOptimistLock();
            }	          
          if (firma.existsIdFirmas())
              this.idFirmas = firma.getIdFirmas();
          
          this.updateProgram = updateProgram;
     }
     
     /**
      * AltaMod variant with primitive long arguments, so no unboxing can fail here; the tablet
      * comes from strTablet rather than from the signature.
      */
     public CenOpePtccFirmasData(ICenOpePtccFirmasPTAltaModRequest.ListFirmas.Firma firma,
                                 long lIdPermTrabajo,                             
                                 String updateProgram,
                                 long numVersion,
                                 String strTablet) throws InvalidRequest {                       
          
               
           this.idPermTrabajo = lIdPermTrabajo;
         
          if (firma.existsIdFirmasConfig()){
                this.idFirmasConfig = firma.getIdFirmasConfig();
          }
          if (firma.existsIdFirmasUsuario()){
                this.idFirmasUsuario = firma.getIdFirmasUsuario();
          }
          if (firma.existsFechaFirma()){
                this.fecFirmaTs = new Timestamp(firma.getFechaFirma().getTime());
          }
          if (firma.existsObservaciones()){
              observaciones = firma.getObservaciones();
          }
          // Any tablet value inside the signature is ignored; a null strTablet is stored as null.
          this.tablet = strTablet;        
          this.numVersion = numVersion;
          if (firma.existsOptimistLock()){
              this.optimistLock = firma.getOptimistLock();
            }	          
          if (firma.existsIdFirmas())
              this.idFirmas = firma.getIdFirmas();
          
          this.updateProgram = updateProgram;
     }
     
      /**
       * AltaMod variant for idCondMedios: copying is identical to the constructor above, and
       * idPermTrabajo stays 0.
       */
      public CenOpePtccFirmasData(ICenOpePtccFirmasCyMAltaModRequest.ListFirmas.Firma firma,
                                 long lIdCondMedios,                             
                                 String updateProgram,
                                 long numVersion,
                                 String strTablet) throws InvalidRequest {                       
          
               
          this.idCondMedios = lIdCondMedios;   
         
          if (firma.existsIdFirmasConfig()){
                this.idFirmasConfig = firma.getIdFirmasConfig();
          }
          if (firma.existsIdFirmasUsuario()){
                this.idFirmasUsuario = firma.getIdFirmasUsuario();
          }
          if (firma.existsFechaFirma()){
                this.fecFirmaTs = new Timestamp(firma.getFechaFirma().getTime());
          }
          if (firma.existsObservaciones()){
              observaciones = firma.getObservaciones();
          }
          this.tablet = strTablet;        
          this.numVersion = numVersion;
          if (firma.existsOptimistLock()){
              this.optimistLock = firma.getOptimistLock();
            }	          
          if (firma.existsIdFirmas())
              this.idFirmas = firma.getIdFirmas();
          
          this.updateProgram = updateProgram;
     }

    public long getIdCondMedios() {
        return idCondMedios;
    }

    public void setIdCondMedios(long idCondMedios) {
        this.idCondMedios = idCondMedios;
    }

    public Long getIdFirmas() {
        return idFirmas;
    }

    public void setIdFirmas(Long idFirmas) {
        this.idFirmas = idFirmas;
    }

    /**
     * Null after the no-arg constructor or when a caller passed a null version to a mobile
     * constructor; the AltaMod constructors always box a real value.
     */
    public Long getNumVersion() {
        return numVersion;
    }

    public void setNumVersion(Long numVersion) {
        this.numVersion = numVersion;
    }

    public String getTablet() {
        return tablet;
    }

    public void setTablet(String tablet) {
        this.tablet = tablet;
    }

    public String getUpdateProgram() {
        return updateProgram;
    }

    public void setUpdateProgram(String updateProgram) {
        this.updateProgram = updateProgram;
    }

    public long getIdPermTrabajo() {
        return idPermTrabajo;
    }

    public void setIdPermTrabajo(long idPermTrabajo) {
        this.idPermTrabajo = idPermTrabajo;
    }

    public Long getIdFirmasConfig() {
        return idFirmasConfig;
    }

    public void setIdFirmasConfig(Long idFirmasConfig) {
        this.idFirmasConfig = idFirmasConfig;
    }

    public Long getIdFirmasUsuario() {
        return idFirmasUsuario;
    }

    public void setIdFirmasUsuario(Long idFirmasUsuario) {
        this.idFirmasUsuario = idFirmasUsuario;
    }

    public Long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(Long optimistLock) {
        this.optimistLock = optimistLock;
    }

    public java.sql.Timestamp getFecFirmaTs() {
        return fecFirmaTs;
    }

    public void setFecFirmaTs(java.sql.Timestamp tFecFirmaTs) {
        this.fecFirmaTs = tFecFirmaTs;
    }

    public String getObservaciones() {
        return observaciones;
     }

     public void setObservaciones(String observaciones) {
         this.observaciones = observaciones;
     }

    public boolean isRealizaFirma() {
        return realizaFirma;
    }

    public void setRealizaFirma(boolean realizaFirma) {
        this.realizaFirma = realizaFirma;
    }

}
