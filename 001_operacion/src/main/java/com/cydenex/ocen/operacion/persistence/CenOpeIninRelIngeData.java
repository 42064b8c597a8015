/*
 * Holds the data of one request that links or unlinks related incidences for an internal
 * incidence, built from an insert, delete or delete-all request object. Each scalar setter stores
 * its value, marks it modified and clears its null flag, while each setNull method zeroes the
 * value and sets both flags. The insert and delete constructors also fill a Vector of
 * IncidenciaRelacionadaData entries, one for each listed related incidence. Callers read those
 * entries back by index through numIncidenciasRelacionadas and getIncidenciaRelacionada.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInInDeleteAllRelIngeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInDeleteRelIngeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInInsertRelIngeRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

public class CenOpeIninRelIngeData {

  // Class fields

  private long idIncidenciaInt;
  /**
   * Every scalar field has a value, Null and Modified triple: Null starts true and Modified false
   * until a setter or setNull method runs.
   */
  private boolean idIncidenciaIntNull = true;
  private boolean idIncidenciaIntModified = false;

  /**
   * Filled with the text that String.valueOf makes from the request user's id.
   */
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;

  /**
   * None of the constructors sets this date, so it stays null with its null flag true until one of
   * the setFecHorAct methods is called.
   */
  private java.sql.Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;

  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  private double energiaIndisponible;
  private boolean energiaIndisponibleNull = true;
  private boolean energiaIndisponibleModified = false;

  /**
   * Related incidences as IncidenciaRelacionadaData entries; it stays null when the object comes
   * from the delete-all constructor.
   */
  private java.util.Vector vIncidenciasRelacionadas = null;

     /**
     * Constructor for CenOpeIninRelIngeData objects
     * @param relIngeRequest a ICenOpeInInInsertRelIngeRequest object
     * @exception InvalidRequest
     */

    public CenOpeIninRelIngeData(ICenOpeInInInsertRelIngeRequest relIngeRequest) throws InvalidRequest {

          // set the code of the user making the modifications
        setCodUsuarioAct(String.valueOf(relIngeRequest.getUser().getId()));

        // set the data that come from the request
        ICenOpeInInInsertRelIngeRequest.InsertRelInge request = relIngeRequest.getInsertRelInge();

        // The incidence id, unavailable energy and optimistic lock are all read from the same
        // incidence element of the request.
        setIdIncidenciaInt(request.getIncidencia().getId());
        setEnergiaIndisponible(request.getIncidencia().getEnergiaIndisponible());
        setOptimistLock(request.getIncidencia().getOptimistLock());
        setCodUsuarioAct(String.valueOf(relIngeRequest.getUser().getId()));

        ICenOpeInInInsertRelIngeRequest.InsertRelInge.ListaRelInsert lista = request.getListaRelInsert();
        // create the list of IncidenciasRelacionadas
        vIncidenciasRelacionadas = new java.util.Vector(lista.getIncidenciaRelCount());
        // The Vector's initial capacity equals the list count and each step adds one entry, so
        // afterwards the size equals that count; an empty list gives an empty Vector, not null.
        for (int i = 0; i < lista.getIncidenciaRelCount(); i++) {
            long idIncidenciaGen = lista.getIncidenciaRel(i).getId();
            // Insert entries carry only the related id, so their lock keeps 0 with its null flag
            // set.
            IncidenciaRelacionadaData relInge = new IncidenciaRelacionadaData(idIncidenciaGen);
            vIncidenciasRelacionadas.addElement(relInge);
        }
    }

    /**
    * Constructor for CenOpeIninRelIngeData objects
    * @param relIngeRequest an ICenOpeInInDeleteRelIngeRequest
    * @exception InvalidRequest
    */

    public CenOpeIninRelIngeData(ICenOpeInInDeleteRelIngeRequest relIngeRequest) throws InvalidRequest {

        // set the data that come from the request
        ICenOpeInInDeleteRelIngeRequest.DeleteRelInge request = relIngeRequest.getDeleteRelInge();

        setIdIncidenciaInt(request.getIncidencia().getId());
        setOptimistLock(request.getIncidencia().getOptimistLock());
        setEnergiaIndisponible(request.getIncidencia().getEnergiaIndisponible());
        setCodUsuarioAct(String.valueOf(relIngeRequest.getUser().getId()));

        ICenOpeInInDeleteRelIngeRequest.DeleteRelInge.ListaRelDelete lista = request.getListaRelDelete();
        // create the list of IncidenciasRelacionadas
        vIncidenciasRelacionadas = new java.util.Vector(lista.getIncidenciaRelCount());
        for (int i = 0; i < lista.getIncidenciaRelCount(); i++) {
            long idIncidenciaGen = lista.getIncidenciaRel(i).getId();
            long optimistLock =  lista.getIncidenciaRel(i).getOptimistLock();
            // Delete entries also carry each related incidence's own lock, read from the same list
            // element as its id.
            IncidenciaRelacionadaData relInge = new IncidenciaRelacionadaData(idIncidenciaGen, optimistLock);
            vIncidenciasRelacionadas.addElement(relInge);
        }
    }

    /**
     * Reads only the incidence id, user and lock; energy keeps 0.0 with its null flag set and no
     * related list is built, so the related-incidence accessors need an object from one of the
     * other two constructors.
     */
    public CenOpeIninRelIngeData(ICenOpeInInDeleteAllRelIngeRequest relIngeRequest) throws InvalidRequest {

        // set the data that come from the request
        ICenOpeInInDeleteAllRelIngeRequest.DeleteRelInge request = relIngeRequest.getDeleteRelInge();

        setIdIncidenciaInt(request.getIncidencia().getId());
        setCodUsuarioAct(String.valueOf(relIngeRequest.getUser().getId()));
        setOptimistLock(request.getIncidencia().getOptimistLock());

    }

    // Acccessor methods

    public int numIncidenciasRelacionadas() {
        // Returns the number of entries built by the constructor; for example, an insert request
        // listing three related incidences gives 3.
        return vIncidenciasRelacionadas.size();
    }

    public IncidenciaRelacionadaData getIncidenciaRelacionada(int i) {
        // Positions run from 0 to numIncidenciasRelacionadas() minus one; Vector.elementAt throws
        // ArrayIndexOutOfBoundsException outside that range, and the cast relies on the list
        // holding only IncidenciaRelacionadaData.
        return (IncidenciaRelacionadaData)vIncidenciasRelacionadas.elementAt(i);
    }

    public long getIdIncidenciaInt() {
        return this.idIncidenciaInt;
    }

    public void setIdIncidenciaInt(long _idIncidenciaInt) {
        this.idIncidenciaInt = _idIncidenciaInt;
        this.idIncidenciaIntModified = true;
        this.idIncidenciaIntNull = false;
    }

    /**
     * Setting the null flag lets isNullIdIncidenciaInt tell a stored id of 0 apart from no value.
     */
    public void setNullIdIncidenciaInt() {
        this.idIncidenciaInt = 0;
        this.idIncidenciaIntModified = true;
        this.idIncidenciaIntNull = true;
    }

    public boolean isNullIdIncidenciaInt() {
        return idIncidenciaIntNull;
    }

    public String getCodUsuarioAct() {
        // A null reference and the four-character text null both come back as an empty string, so
        // callers never get null here; isNullCodUsuarioAct still reports the flag on its own.
        if( codUsuarioAct == null ) return "";
        if( codUsuarioAct.compareTo("null") == 0 ) return "";
        return this.codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = false;
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    public java.sql.Date getFecHorAct() {
        return this.fecHorAct;
    }

    public void setFecHorAct(java.sql.Date _fecHorAct) {
        // Unlike setFecHorActExtended, the value passes through
        // SQLLanguageHelper.simpleDateWithoutTime before it is stored.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = false;
    }

    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        // Stores the given date exactly as passed, with no conversion.
        this.fecHorAct = _fecHorAct ;
        this.fecHorActModified = true;
        this.fecHorActNull = false;
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    public long getOptimistLock() {
        return this.optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    public double getEnergiaIndisponible() {
        return this.energiaIndisponible;
    }

    public void setEnergiaIndisponible(double _energiaIndisponible) {
        this.energiaIndisponible = _energiaIndisponible;
        this.energiaIndisponibleModified = true;
        this.energiaIndisponibleNull = false;
    }

    public void setNullEnergiaIndisponible() {
        this.energiaIndisponible = 0.0;
        this.energiaIndisponibleModified = true;
        this.energiaIndisponibleNull = true;
    }


    /**
     * A related incidence, with its optimistic lock
     */
    public class IncidenciaRelacionadaData {

        /**
         * As a non-static inner class, each entry belongs to an enclosing CenOpeIninRelIngeData,
         * which the outer constructors supply implicitly; its fields follow the same value, Null
         * and Modified pattern.
         */
        private long idIncidenciaGen;
        private boolean idIncidenciaGenNull = true;
        private boolean idIncidenciaGenModified = false;

        /**
         * Only the two-argument constructor sets this lock; otherwise it keeps 0 with its null
         * flag true.
         */
        private long optimistLock;
        private boolean optimistLockNull = true;
        private boolean optimistLockModified = false;

        /**
        * Constructor for IncidenciaRelacionadaData objects
         */

        public IncidenciaRelacionadaData(long idIncidenciaGen, long optimistLock){

            setIdIncidenciaGen(idIncidenciaGen);
            setOptimistLock( optimistLock );

        }

        /**
         * Constructor for IncidenciaRelacionadaData objects
         */

          public IncidenciaRelacionadaData(long idIncidenciaGen){

              setIdIncidenciaGen(idIncidenciaGen);

        }

        public long getOptimistLock() {
            return this.optimistLock;
        }

        public void setOptimistLock(long _optimistLock) {
            this.optimistLock = _optimistLock;
            this.optimistLockModified = true;
            this.optimistLockNull = false;
        }

        public void setNullOptimistLock() {
            this.optimistLock = 0;
            this.optimistLockModified = true;
            this.optimistLockNull = true;
        }

        public long getIdIncidenciaGen(){
            return this.idIncidenciaGen;
        }

        public void setIdIncidenciaGen( long _idIncidenciaGen ){
            this.idIncidenciaGen = _idIncidenciaGen;
            this.idIncidenciaGenModified = true;
            this.idIncidenciaGenNull = false;
        }

        public void setNullIdIncidenciaGen() {
            this.idIncidenciaGen = 0;
            this.idIncidenciaGenModified = true;
            this.idIncidenciaGenNull = true;
        }

        public boolean isNullIdIncidenciaGen() {
            return idIncidenciaGenNull;
        }

    }
}
