package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class that maps the table CENOPE_DELI_DESCARGOS in the database
 */
public class CenopeDeliDescargos {

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DELI_DESCARGOS(ID_DELI_DESCARGOS,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,COD_DELI,TIPO_DELI,TIPO_INSTALACION,ID_NODO_INSTAL,ID_NODO_GRUPO,POSICION,COD_ESTADO,FEC_HOR_INI_REAL_TS,FEC_HOR_FIN_REAL_TS,ID_SOLICITANTE,COD_REPOSICION,FEC_HOR_INI_REPOS_TS,FEC_HOR_FIN_REPOS_TS,FEC_HOR_SOLICITUD_TS,FEC_HOR_INI_PREV_TS,FEC_HOR_FIN_PREV_TS,COD_MOTIVO,COD_ORIGEN,GENERACION_COND,TRABAJO_REALIZAR,OBSERVACIONES,TIENE_INDISP,NUM_MIN_REP_EMERG,CONSIGNA_POT,AGENTE,CARGADA_EXCEL,POSICION_VISTA,ID_PETICIONARIO,ZONA_DESCARGO,ZONA_TRABAJO,COD_EXTERNO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_DELI_DESCARGOS WHERE ID_DELI_DESCARGOS=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_DELI_DESCARGOS WHERE ID_DELI_DESCARGOS=?";

    //Attributes
    private long idDeliDescargos; //Primary Key
    private boolean idDeliDescargosNull = true;
    private boolean idDeliDescargosModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String codDeli;
    private boolean codDeliNull = true;
    private boolean codDeliModified = false;
    private String tipoDeli;
    private boolean tipoDeliNull = true;
    private boolean tipoDeliModified = false;
    private String tipoInstalacion;
    private boolean tipoInstalacionNull = true;
    private boolean tipoInstalacionModified = false;
    private long idNodoInstal;
    private boolean idNodoInstalNull = true;
    private boolean idNodoInstalModified = false;
    private long idNodoGrupo;
    private boolean idNodoGrupoNull = true;
    private boolean idNodoGrupoModified = false;
    private String posicion;
    private boolean posicionNull = true;
    private boolean posicionModified = false;
    private String codEstado;
    private boolean codEstadoNull = true;
    private boolean codEstadoModified = false;
    private Timestamp fecHorIniRealTs;
    private boolean fecHorIniRealTsNull = true;
    private boolean fecHorIniRealTsModified = false;
    private Timestamp fecHorFinRealTs;
    private boolean fecHorFinRealTsNull = true;
    private boolean fecHorFinRealTsModified = false;
    private long idSolicitante;
    private boolean idSolicitanteNull = true;
    private boolean idSolicitanteModified = false;
    private String codReposicion;
    private boolean codReposicionNull = true;
    private boolean codReposicionModified = false;
    private Timestamp fecHorIniReposTs;
    private boolean fecHorIniReposTsNull = true;
    private boolean fecHorIniReposTsModified = false;
    private Timestamp fecHorFinReposTs;
    private boolean fecHorFinReposTsNull = true;
    private boolean fecHorFinReposTsModified = false;
    private Timestamp fecHorSolicitudTs;
    private boolean fecHorSolicitudTsNull = true;
    private boolean fecHorSolicitudTsModified = false;
    private Timestamp fecHorIniPrevTs;
    private boolean fecHorIniPrevTsNull = true;
    private boolean fecHorIniPrevTsModified = false;
    private Timestamp fecHorFinPrevTs;
    private boolean fecHorFinPrevTsNull = true;
    private boolean fecHorFinPrevTsModified = false;
    private String codMotivo;
    private boolean codMotivoNull = true;
    private boolean codMotivoModified = false;
    private String codOrigen;
    private boolean codOrigenNull = true;
    private boolean codOrigenModified = false;
    private String generacionCond;
    private boolean generacionCondNull = true;
    private boolean generacionCondModified = false;
    private String trabajoRealizar;
    private boolean trabajoRealizarNull = true;
    private boolean trabajoRealizarModified = false;
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;
    private boolean tieneIndisp;
    private boolean tieneIndispNull = true;
    private boolean tieneIndispModified = false;
    private long numMinRepEmerg;
    private boolean numMinRepEmergNull = true;
    private boolean numMinRepEmergModified = false;
    private String consignaPot;
    private boolean consignaPotNull = true;
    private boolean consignaPotModified = false;
    private String agente;
    private boolean agenteNull = true;
    private boolean agenteModified = false;
    private boolean cargadaExcel;
    private boolean cargadaExcelNull = true;
    private boolean cargadaExcelModified = false;
    private String posicionVista;
    private boolean posicionVistaNull = true;
    private boolean posicionVistaModified = false;
    private long idPeticionario;
    private boolean idPeticionarioNull = true;
    private boolean idPeticionarioModified = false;
    private String zonaDescargo;
    private boolean zonaDescargoNull = true;
    private boolean zonaDescargoModified = false;
    private String zonaTrabajo;
    private boolean zonaTrabajoNull = true;
    private boolean zonaTrabajoModified = false;
    private String codExterno;
    private boolean codExternoNull = true;
    private boolean codExternoModified = false;

    //Default Constructor
    public CenopeDeliDescargos() {
    }

    /**
     * Getter for attribute idDeliDescargos
     *
     * @return idDeliDescargos
     */
    public long getIdDeliDescargos() {
        return this.idDeliDescargos;
    }

    /**
     * Setter for attribute idDeliDescargos
     *
     * @param _idDeliDescargos
     */
    public void setIdDeliDescargos(long _idDeliDescargos) {
        this.idDeliDescargos = _idDeliDescargos;
        this.idDeliDescargosModified = true;
        this.idDeliDescargosNull = false;
    }

    /**
     * Sets attribute idDeliDescargos to null
     *
     */
    public void setNullIdDeliDescargos() {
        this.idDeliDescargos = 0;
        this.idDeliDescargosModified = true;
        this.idDeliDescargosNull = true;
    }

    /**
     * Method to sum the database column 'ID_DELI_DESCARGOS' according to the given where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @return Sum of the tables 'ID_DELI_DESCARGOS' field according to the given where clause
     * @throws SQLException
     */
    public static double sumIdDeliDescargos(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DELI_DESCARGOS");
    }

    public boolean isNullIdDeliDescargos() {
        return this.idDeliDescargosNull;
    }

    /**
     * Getter for attribute updateProgram
     *
     * @return updateProgram
     */
    public String getUpdateProgram() {
        if (this.updateProgram == null) {
            return "";
        } else if (this.updateProgram.equals("null")) {
            return "";
        } else {
            return this.updateProgram;
        }
    }

    /**
     * Setter for attribute updateProgram
     *
     * @param _updateProgram
     */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = this.updateProgram == null;
    }

    /**
     * Sets attribute updateProgram to null
     *
     */
    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return this.updateProgramNull;
    }

    /**
     * Getter for attribute updateUser
     *
     * @return updateUser
     */
    public String getUpdateUser() {
        if (this.updateUser == null) {
            return "";
        } else if (this.updateUser.equals("null")) {
            return "";
        } else {
            return this.updateUser;
        }
    }

    /**
     * Setter for attribute updateUser
     *
     * @param _updateUser
     */
    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = this.updateUser == null;
    }

    /**
     * Sets attribute updateUser to null
     *
     */
    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return this.updateUserNull;
    }

    /**
     * Getter for attribute createDate
     *
     * @return createDate
     */
    public Date getCreateDate() {
        return this.createDate;
    }

    /**
     * Setter for attribute createDate
     *
     * @param _createDate
     */
    public void setCreateDate(Date _createDate) {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull = this.createDate == null;
    }

    /**
     * Setter for attribute createDate
     *
     * @param _createDate with time
     */
    public void setCreateDateExtended(Date _createDate) {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = this.createDate == null;
    }

    /**
     * Sets attribute createDate to null
     *
     */
    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }

    public boolean isNullCreateDate() {
        return this.createDateNull;
    }

    /**
     * Getter for attribute updateDate
     *
     * @return updateDate
     */
    public Date getUpdateDate() {
        return this.updateDate;
    }

    /**
     * Setter for attribute updateDate
     *
     * @param _updateDate
     */
    public void setUpdateDate(Date _updateDate) {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = this.updateDate == null;
    }

    /**
     * Setter for attribute updateDate
     *
     * @param _updateDate with time
     */
    public void setUpdateDateExtended(Date _updateDate) {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = this.updateDate == null;
    }

    /**
     * Sets attribute updateDate to null
     *
     */
    public void setNullUpdateDate() {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }

    public boolean isNullUpdateDate() {
        return this.updateDateNull;
    }

    /**
     * Getter for attribute optimistLock
     *
     * @return optimistLock
     */
    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * Setter for attribute optimistLock
     *
     * @param _optimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Sets attribute optimistLock to null
     *
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Method to sum the database column 'OPTIMIST_LOCK' according to the given where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @return Sum of the tables 'OPTIMIST_LOCK' field according to the given where clause
     * @throws SQLException
     */
    public static double sumOptimistLock(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    /**
     * Getter for attribute codDeli
     *
     * @return codDeli
     */
    public String getCodDeli() {
        if (this.codDeli == null) {
            return "";
        } else if (this.codDeli.equals("null")) {
            return "";
        } else {
            return this.codDeli;
        }
    }

    /**
     * Setter for attribute codDeli
     *
     * @param _codDeli
     */
    public void setCodDeli(String _codDeli) {
        this.codDeli = _codDeli;
        this.codDeliModified = true;
        this.codDeliNull = this.codDeli == null;
    }

    /**
     * Sets attribute codDeli to null
     *
     */
    public void setNullCodDeli() {
        this.codDeli = null;
        this.codDeliModified = true;
        this.codDeliNull = true;
    }

    public boolean isNullCodDeli() {
        return this.codDeliNull;
    }

    /**
     * Getter for attribute tipoDeli
     *
     * @return tipoDeli
     */
    public String getTipoDeli() {
        if (this.tipoDeli == null) {
            return "";
        } else if (this.tipoDeli.equals("null")) {
            return "";
        } else {
            return this.tipoDeli;
        }
    }

    /**
     * Setter for attribute tipoDeli
     *
     * @param _tipoDeli
     */
    public void setTipoDeli(String _tipoDeli) {
        this.tipoDeli = _tipoDeli;
        this.tipoDeliModified = true;
        this.tipoDeliNull = this.tipoDeli == null;
    }

    /**
     * Sets attribute tipoDeli to null
     *
     */
    public void setNullTipoDeli() {
        this.tipoDeli = null;
        this.tipoDeliModified = true;
        this.tipoDeliNull = true;
    }

    public boolean isNullTipoDeli() {
        return this.tipoDeliNull;
    }

    /**
     * Getter for attribute tipoInstalacion
     *
     * @return tipoInstalacion
     */
    public String getTipoInstalacion() {
        if (this.tipoInstalacion == null) {
            return "";
        } else if (this.tipoInstalacion.equals("null")) {
            return "";
        } else {
            return this.tipoInstalacion;
        }
    }

    /**
     * Setter for attribute tipoInstalacion
     *
     * @param _tipoInstalacion
     */
    public void setTipoInstalacion(String _tipoInstalacion) {
        this.tipoInstalacion = _tipoInstalacion;
        this.tipoInstalacionModified = true;
        this.tipoInstalacionNull = this.tipoInstalacion == null;
    }

    /**
     * Sets attribute tipoInstalacion to null
     *
     */
    public void setNullTipoInstalacion() {
        this.tipoInstalacion = null;
        this.tipoInstalacionModified = true;
        this.tipoInstalacionNull = true;
    }

    public boolean isNullTipoInstalacion() {
        return this.tipoInstalacionNull;
    }

    /**
     * Getter for attribute idNodoInstal
     *
     * @return idNodoInstal
     */
    public long getIdNodoInstal() {
        return this.idNodoInstal;
    }

    /**
     * Setter for attribute idNodoInstal
     *
     * @param _idNodoInstal
     */
    public void setIdNodoInstal(long _idNodoInstal) {
        this.idNodoInstal = _idNodoInstal;
        this.idNodoInstalModified = true;
        this.idNodoInstalNull = false;
    }

    /**
     * Sets attribute idNodoInstal to null
     *
     */
    public void setNullIdNodoInstal() {
        this.idNodoInstal = 0;
        this.idNodoInstalModified = true;
        this.idNodoInstalNull = true;
    }

    /**
     * Method to sum the database column 'ID_NODO_INSTAL' according to the given where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @return Sum of the tables 'ID_NODO_INSTAL' field according to the given where clause
     * @throws SQLException
     */
    public static double sumIdNodoInstal(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "ID_NODO_INSTAL");
    }

    public boolean isNullIdNodoInstal() {
        return this.idNodoInstalNull;
    }

    /**
     * Getter for attribute idNodoGrupo
     *
     * @return idNodoGrupo
     */
    public long getIdNodoGrupo() {
        return this.idNodoGrupo;
    }

    /**
     * Setter for attribute idNodoGrupo
     *
     * @param _idNodoGrupo
     */
    public void setIdNodoGrupo(long _idNodoGrupo) {
        this.idNodoGrupo = _idNodoGrupo;
        this.idNodoGrupoModified = true;
        this.idNodoGrupoNull = false;
    }

    /**
     * Sets attribute idNodoGrupo to null
     *
     */
    public void setNullIdNodoGrupo() {
        this.idNodoGrupo = 0;
        this.idNodoGrupoModified = true;
        this.idNodoGrupoNull = true;
    }

    /**
     * Method to sum the database column 'ID_NODO_GRUPO' according to the given where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @return Sum of the tables 'ID_NODO_GRUPO' field according to the given where clause
     * @throws SQLException
     */
    public static double sumIdNodoGrupo(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "ID_NODO_GRUPO");
    }

    public boolean isNullIdNodoGrupo() {
        return this.idNodoGrupoNull;
    }

    /**
     * Getter for attribute posicion
     *
     * @return posicion
     */
    public String getPosicion() {
        if (this.posicion == null) {
            return "";
        } else if (this.posicion.equals("null")) {
            return "";
        } else {
            return this.posicion;
        }
    }

    /**
     * Setter for attribute posicion
     *
     * @param _posicion
     */
    public void setPosicion(String _posicion) {
        this.posicion = _posicion;
        this.posicionModified = true;
        this.posicionNull = this.posicion == null;
    }

    /**
     * Sets attribute posicion to null
     *
     */
    public void setNullPosicion() {
        this.posicion = null;
        this.posicionModified = true;
        this.posicionNull = true;
    }

    public boolean isNullPosicion() {
        return this.posicionNull;
    }

    /**
     * Getter for attribute codEstado
     *
     * @return codEstado
     */
    public String getCodEstado() {
        if (this.codEstado == null) {
            return "";
        } else if (this.codEstado.equals("null")) {
            return "";
        } else {
            return this.codEstado;
        }
    }

    /**
     * Setter for attribute codEstado
     *
     * @param _codEstado
     */
    public void setCodEstado(String _codEstado) {
        this.codEstado = _codEstado;
        this.codEstadoModified = true;
        this.codEstadoNull = this.codEstado == null;
    }

    /**
     * Sets attribute codEstado to null
     *
     */
    public void setNullCodEstado() {
        this.codEstado = null;
        this.codEstadoModified = true;
        this.codEstadoNull = true;
    }

    public boolean isNullCodEstado() {
        return this.codEstadoNull;
    }

    /**
     * Getter for attribute fecHorIniRealTs
     *
     * @return fecHorIniRealTs
     */
    public Timestamp getFecHorIniRealTs() {
        return this.fecHorIniRealTs;
    }

    /**
     * Setter for attribute fecHorIniRealTs
     *
     * @param _fecHorIniRealTs
     */
    public void setFecHorIniRealTs(Timestamp _fecHorIniRealTs) {
        this.fecHorIniRealTs = _fecHorIniRealTs;
        this.fecHorIniRealTsModified = true;
        this.fecHorIniRealTsNull = this.fecHorIniRealTs == null;
    }

    /**
     * Sets attribute fecHorIniRealTs to null
     *
     */
    public void setNullFecHorIniRealTs() {
        this.fecHorIniRealTs = null;
        this.fecHorIniRealTsModified = true;
        this.fecHorIniRealTsNull = true;
    }

    public boolean isNullFecHorIniRealTs() {
        return this.fecHorIniRealTsNull;
    }

    /**
     * Getter for attribute fecHorFinRealTs
     *
     * @return fecHorFinRealTs
     */
    public Timestamp getFecHorFinRealTs() {
        return this.fecHorFinRealTs;
    }

    /**
     * Setter for attribute fecHorFinRealTs
     *
     * @param _fecHorFinRealTs
     */
    public void setFecHorFinRealTs(Timestamp _fecHorFinRealTs) {
        this.fecHorFinRealTs = _fecHorFinRealTs;
        this.fecHorFinRealTsModified = true;
        this.fecHorFinRealTsNull = this.fecHorFinRealTs == null;
    }

    /**
     * Sets attribute fecHorFinRealTs to null
     *
     */
    public void setNullFecHorFinRealTs() {
        this.fecHorFinRealTs = null;
        this.fecHorFinRealTsModified = true;
        this.fecHorFinRealTsNull = true;
    }

    public boolean isNullFecHorFinRealTs() {
        return this.fecHorFinRealTsNull;
    }

    /**
     * Getter for attribute idSolicitante
     *
     * @return idSolicitante
     */
    public long getIdSolicitante() {
        return this.idSolicitante;
    }

    /**
     * Setter for attribute idSolicitante
     *
     * @param _idSolicitante
     */
    public void setIdSolicitante(long _idSolicitante) {
        this.idSolicitante = _idSolicitante;
        this.idSolicitanteModified = true;
        this.idSolicitanteNull = false;
    }

    /**
     * Sets attribute idSolicitante to null
     *
     */
    public void setNullIdSolicitante() {
        this.idSolicitante = 0;
        this.idSolicitanteModified = true;
        this.idSolicitanteNull = true;
    }

    /**
     * Method to sum the database column 'ID_SOLICITANTE' according to the given where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @return Sum of the tables 'ID_SOLICITANTE' field according to the given where clause
     * @throws SQLException
     */
    public static double sumIdSolicitante(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SOLICITANTE");
    }

    public boolean isNullIdSolicitante() {
        return this.idSolicitanteNull;
    }

    /**
     * Getter for attribute codReposicion
     *
     * @return codReposicion
     */
    public String getCodReposicion() {
        if (this.codReposicion == null) {
            return "";
        } else if (this.codReposicion.equals("null")) {
            return "";
        } else {
            return this.codReposicion;
        }
    }

    /**
     * Setter for attribute codReposicion
     *
     * @param _codReposicion
     */
    public void setCodReposicion(String _codReposicion) {
        this.codReposicion = _codReposicion;
        this.codReposicionModified = true;
        this.codReposicionNull = this.codReposicion == null;
    }

    /**
     * Sets attribute codReposicion to null
     *
     */
    public void setNullCodReposicion() {
        this.codReposicion = null;
        this.codReposicionModified = true;
        this.codReposicionNull = true;
    }

    public boolean isNullCodReposicion() {
        return this.codReposicionNull;
    }

    /**
     * Getter for attribute fecHorIniReposTs
     *
     * @return fecHorIniReposTs
     */
    public Timestamp getFecHorIniReposTs() {
        return this.fecHorIniReposTs;
    }

    /**
     * Setter for attribute fecHorIniReposTs
     *
     * @param _fecHorIniReposTs
     */
    public void setFecHorIniReposTs(Timestamp _fecHorIniReposTs) {
        this.fecHorIniReposTs = _fecHorIniReposTs;
        this.fecHorIniReposTsModified = true;
        this.fecHorIniReposTsNull = this.fecHorIniReposTs == null;
    }

    /**
     * Sets attribute fecHorIniReposTs to null
     *
     */
    public void setNullFecHorIniReposTs() {
        this.fecHorIniReposTs = null;
        this.fecHorIniReposTsModified = true;
        this.fecHorIniReposTsNull = true;
    }

    public boolean isNullFecHorIniReposTs() {
        return this.fecHorIniReposTsNull;
    }

    /**
     * Getter for attribute fecHorFinReposTs
     *
     * @return fecHorFinReposTs
     */
    public Timestamp getFecHorFinReposTs() {
        return this.fecHorFinReposTs;
    }

    /**
     * Setter for attribute fecHorFinReposTs
     *
     * @param _fecHorFinReposTs
     */
    public void setFecHorFinReposTs(Timestamp _fecHorFinReposTs) {
        this.fecHorFinReposTs = _fecHorFinReposTs;
        this.fecHorFinReposTsModified = true;
        this.fecHorFinReposTsNull = this.fecHorFinReposTs == null;
    }

    /**
     * Sets attribute fecHorFinReposTs to null
     *
     */
    public void setNullFecHorFinReposTs() {
        this.fecHorFinReposTs = null;
        this.fecHorFinReposTsModified = true;
        this.fecHorFinReposTsNull = true;
    }

    public boolean isNullFecHorFinReposTs() {
        return this.fecHorFinReposTsNull;
    }

    /**
     * Getter for attribute fecHorSolicitudTs
     *
     * @return fecHorSolicitudTs
     */
    public Timestamp getFecHorSolicitudTs() {
        return this.fecHorSolicitudTs;
    }

    /**
     * Setter for attribute fecHorSolicitudTs
     *
     * @param _fecHorSolicitudTs
     */
    public void setFecHorSolicitudTs(Timestamp _fecHorSolicitudTs) {
        this.fecHorSolicitudTs = _fecHorSolicitudTs;
        this.fecHorSolicitudTsModified = true;
        this.fecHorSolicitudTsNull = this.fecHorSolicitudTs == null;
    }

    /**
     * Sets attribute fecHorSolicitudTs to null
     *
     */
    public void setNullFecHorSolicitudTs() {
        this.fecHorSolicitudTs = null;
        this.fecHorSolicitudTsModified = true;
        this.fecHorSolicitudTsNull = true;
    }

    public boolean isNullFecHorSolicitudTs() {
        return this.fecHorSolicitudTsNull;
    }

    /**
     * Getter for attribute fecHorIniPrevTs
     *
     * @return fecHorIniPrevTs
     */
    public Timestamp getFecHorIniPrevTs() {
        return this.fecHorIniPrevTs;
    }

    /**
     * Setter for attribute fecHorIniPrevTs
     *
     * @param _fecHorIniPrevTs
     */
    public void setFecHorIniPrevTs(Timestamp _fecHorIniPrevTs) {
        this.fecHorIniPrevTs = _fecHorIniPrevTs;
        this.fecHorIniPrevTsModified = true;
        this.fecHorIniPrevTsNull = this.fecHorIniPrevTs == null;
    }

    /**
     * Sets attribute fecHorIniPrevTs to null
     *
     */
    public void setNullFecHorIniPrevTs() {
        this.fecHorIniPrevTs = null;
        this.fecHorIniPrevTsModified = true;
        this.fecHorIniPrevTsNull = true;
    }

    public boolean isNullFecHorIniPrevTs() {
        return this.fecHorIniPrevTsNull;
    }

    /**
     * Getter for attribute fecHorFinPrevTs
     *
     * @return fecHorFinPrevTs
     */
    public Timestamp getFecHorFinPrevTs() {
        return this.fecHorFinPrevTs;
    }

    /**
     * Setter for attribute fecHorFinPrevTs
     *
     * @param _fecHorFinPrevTs
     */
    public void setFecHorFinPrevTs(Timestamp _fecHorFinPrevTs) {
        this.fecHorFinPrevTs = _fecHorFinPrevTs;
        this.fecHorFinPrevTsModified = true;
        this.fecHorFinPrevTsNull = this.fecHorFinPrevTs == null;
    }

    /**
     * Sets attribute fecHorFinPrevTs to null
     *
     */
    public void setNullFecHorFinPrevTs() {
        this.fecHorFinPrevTs = null;
        this.fecHorFinPrevTsModified = true;
        this.fecHorFinPrevTsNull = true;
    }

    public boolean isNullFecHorFinPrevTs() {
        return this.fecHorFinPrevTsNull;
    }

    /**
     * Getter for attribute codMotivo
     *
     * @return codMotivo
     */
    public String getCodMotivo() {
        if (this.codMotivo == null) {
            return "";
        } else if (this.codMotivo.equals("null")) {
            return "";
        } else {
            return this.codMotivo;
        }
    }

    /**
     * Setter for attribute codMotivo
     *
     * @param _codMotivo
     */
    public void setCodMotivo(String _codMotivo) {
        this.codMotivo = _codMotivo;
        this.codMotivoModified = true;
        this.codMotivoNull = this.codMotivo == null;
    }

    /**
     * Sets attribute codMotivo to null
     *
     */
    public void setNullCodMotivo() {
        this.codMotivo = null;
        this.codMotivoModified = true;
        this.codMotivoNull = true;
    }

    public boolean isNullCodMotivo() {
        return this.codMotivoNull;
    }

    /**
     * Getter for attribute codOrigen
     *
     * @return codOrigen
     */
    public String getCodOrigen() {
        if (this.codOrigen == null) {
            return "";
        } else if (this.codOrigen.equals("null")) {
            return "";
        } else {
            return this.codOrigen;
        }
    }

    /**
     * Setter for attribute codOrigen
     *
     * @param _codOrigen
     */
    public void setCodOrigen(String _codOrigen) {
        this.codOrigen = _codOrigen;
        this.codOrigenModified = true;
        this.codOrigenNull = this.codOrigen == null;
    }

    /**
     * Sets attribute codOrigen to null
     *
     */
    public void setNullCodOrigen() {
        this.codOrigen = null;
        this.codOrigenModified = true;
        this.codOrigenNull = true;
    }

    public boolean isNullCodOrigen() {
        return this.codOrigenNull;
    }

    /**
     * Getter for attribute generacionCond
     *
     * @return generacionCond
     */
    public String getGeneracionCond() {
        if (this.generacionCond == null) {
            return "";
        } else if (this.generacionCond.equals("null")) {
            return "";
        } else {
            return this.generacionCond;
        }
    }

    /**
     * Setter for attribute generacionCond
     *
     * @param _generacionCond
     */
    public void setGeneracionCond(String _generacionCond) {
        this.generacionCond = _generacionCond;
        this.generacionCondModified = true;
        this.generacionCondNull = this.generacionCond == null;
    }

    /**
     * Sets attribute generacionCond to null
     *
     */
    public void setNullGeneracionCond() {
        this.generacionCond = null;
        this.generacionCondModified = true;
        this.generacionCondNull = true;
    }

    public boolean isNullGeneracionCond() {
        return this.generacionCondNull;
    }

    /**
     * Getter for attribute trabajoRealizar
     *
     * @return trabajoRealizar
     */
    public String getTrabajoRealizar() {
        if (this.trabajoRealizar == null) {
            return "";
        } else if (this.trabajoRealizar.equals("null")) {
            return "";
        } else {
            return this.trabajoRealizar;
        }
    }

    /**
     * Setter for attribute trabajoRealizar
     *
     * @param _trabajoRealizar
     */
    public void setTrabajoRealizar(String _trabajoRealizar) {
        this.trabajoRealizar = _trabajoRealizar;
        this.trabajoRealizarModified = true;
        this.trabajoRealizarNull = this.trabajoRealizar == null;
    }

    /**
     * Sets attribute trabajoRealizar to null
     *
     */
    public void setNullTrabajoRealizar() {
        this.trabajoRealizar = null;
        this.trabajoRealizarModified = true;
        this.trabajoRealizarNull = true;
    }

    public boolean isNullTrabajoRealizar() {
        return this.trabajoRealizarNull;
    }

    /**
     * Getter for attribute observaciones
     *
     * @return observaciones
     */
    public String getObservaciones() {
        if (this.observaciones == null) {
            return "";
        } else if (this.observaciones.equals("null")) {
            return "";
        } else {
            return this.observaciones;
        }
    }

    /**
     * Setter for attribute observaciones
     *
     * @param _observaciones
     */
    public void setObservaciones(String _observaciones) {
        this.observaciones = _observaciones;
        this.observacionesModified = true;
        this.observacionesNull = this.observaciones == null;
    }

    /**
     * Sets attribute observaciones to null
     *
     */
    public void setNullObservaciones() {
        this.observaciones = null;
        this.observacionesModified = true;
        this.observacionesNull = true;
    }

    public boolean isNullObservaciones() {
        return this.observacionesNull;
    }

    /**
     * Getter for attribute tieneIndisp
     *
     * @return tieneIndisp
     */
    public boolean getTieneIndisp() {
        return this.tieneIndisp;
    }

    /**
     * Setter for attribute tieneIndisp
     *
     * @param _tieneIndisp
     */
    public void setTieneIndisp(boolean _tieneIndisp) {
        this.tieneIndisp = _tieneIndisp;
        this.tieneIndispModified = true;
        this.tieneIndispNull = false;
    }

    /**
     * Sets attribute tieneIndisp to null
     *
     */
    public void setNullTieneIndisp() {
        this.tieneIndisp = false;
        this.tieneIndispModified = true;
        this.tieneIndispNull = true;
    }

    /**
     * Method to sum the database column 'TIENE_INDISP' according to the given where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @return Sum of the tables 'TIENE_INDISP' field according to the given where clause
     * @throws SQLException
     */
    public static double sumTieneIndisp(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "TIENE_INDISP");
    }

    public boolean isNullTieneIndisp() {
        return this.tieneIndispNull;
    }

    /**
     * Getter for attribute numMinRepEmerg
     *
     * @return numMinRepEmerg
     */
    public long getNumMinRepEmerg() {
        return this.numMinRepEmerg;
    }

    /**
     * Setter for attribute numMinRepEmerg
     *
     * @param _numMinRepEmerg
     */
    public void setNumMinRepEmerg(long _numMinRepEmerg) {
        this.numMinRepEmerg = _numMinRepEmerg;
        this.numMinRepEmergModified = true;
        this.numMinRepEmergNull = false;
    }

    /**
     * Sets attribute numMinRepEmerg to null
     *
     */
    public void setNullNumMinRepEmerg() {
        this.numMinRepEmerg = 0;
        this.numMinRepEmergModified = true;
        this.numMinRepEmergNull = true;
    }

    /**
     * Method to sum the database column 'NUM_MIN_REP_EMERG' according to the given where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @return Sum of the tables 'NUM_MIN_REP_EMERG' field according to the given where clause
     * @throws SQLException
     */
    public static double sumNumMinRepEmerg(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_MIN_REP_EMERG");
    }

    public boolean isNullNumMinRepEmerg() {
        return this.numMinRepEmergNull;
    }

    /**
     * Getter for attribute consignaPot
     *
     * @return consignaPot
     */
    public String getConsignaPot() {
        if (this.consignaPot == null) {
            return "";
        } else if (this.consignaPot.equals("null")) {
            return "";
        } else {
            return this.consignaPot;
        }
    }

    /**
     * Setter for attribute consignaPot
     *
     * @param _consignaPot
     */
    public void setConsignaPot(String _consignaPot) {
        this.consignaPot = _consignaPot;
        this.consignaPotModified = true;
        this.consignaPotNull = this.consignaPot == null;
    }

    /**
     * Sets attribute consignaPot to null
     *
     */
    public void setNullConsignaPot() {
        this.consignaPot = null;
        this.consignaPotModified = true;
        this.consignaPotNull = true;
    }

    public boolean isNullConsignaPot() {
        return this.consignaPotNull;
    }

    /**
     * Getter for attribute agente
     *
     * @return agente
     */
    public String getAgente() {
        if (this.agente == null) {
            return "";
        } else if (this.agente.equals("null")) {
            return "";
        } else {
            return this.agente;
        }
    }

    /**
     * Setter for attribute agente
     *
     * @param _agente
     */
    public void setAgente(String _agente) {
        this.agente = _agente;
        this.agenteModified = true;
        this.agenteNull = this.agente == null;
    }

    /**
     * Sets attribute agente to null
     *
     */
    public void setNullAgente() {
        this.agente = null;
        this.agenteModified = true;
        this.agenteNull = true;
    }

    public boolean isNullAgente() {
        return this.agenteNull;
    }

    /**
     * Getter for attribute cargadaExcel
     *
     * @return cargadaExcel
     */
    public boolean getCargadaExcel() {
        return this.cargadaExcel;
    }

    /**
     * Setter for attribute cargadaExcel
     *
     * @param _cargadaExcel
     */
    public void setCargadaExcel(boolean _cargadaExcel) {
        this.cargadaExcel = _cargadaExcel;
        this.cargadaExcelModified = true;
        this.cargadaExcelNull = false;
    }

    /**
     * Sets attribute cargadaExcel to null
     *
     */
    public void setNullCargadaExcel() {
        this.cargadaExcel = false;
        this.cargadaExcelModified = true;
        this.cargadaExcelNull = true;
    }

    /**
     * Method to sum the database column 'CARGADA_EXCEL' according to the given where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @return Sum of the tables 'CARGADA_EXCEL' field according to the given where clause
     * @throws SQLException
     */
    public static double sumCargadaExcel(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "CARGADA_EXCEL");
    }

    public boolean isNullCargadaExcel() {
        return this.cargadaExcelNull;
    }

    /**
     * Getter for attribute posicionVista
     *
     * @return posicionVista
     */
    public String getPosicionVista() {
        if (this.posicionVista == null) {
            return "";
        } else if (this.posicionVista.equals("null")) {
            return "";
        } else {
            return this.posicionVista;
        }
    }

    /**
     * Setter for attribute posicionVista
     *
     * @param _posicionVista
     */
    public void setPosicionVista(String _posicionVista) {
        this.posicionVista = _posicionVista;
        this.posicionVistaModified = true;
        this.posicionVistaNull = this.posicionVista == null;
    }

    /**
     * Sets attribute posicionVista to null
     *
     */
    public void setNullPosicionVista() {
        this.posicionVista = null;
        this.posicionVistaModified = true;
        this.posicionVistaNull = true;
    }

    public boolean isNullPosicionVista() {
        return this.posicionVistaNull;
    }

    /**
     * Getter for attribute idPeticionario
     *
     * @return idPeticionario
     */
    public long getIdPeticionario() {
        return this.idPeticionario;
    }

    /**
     * Setter for attribute idPeticionario
     *
     * @param _idPeticionario
     */
    public void setIdPeticionario(long _idPeticionario) {
        this.idPeticionario = _idPeticionario;
        this.idPeticionarioModified = true;
        this.idPeticionarioNull = false;
    }

    /**
     * Sets attribute idPeticionario to null
     *
     */
    public void setNullIdPeticionario() {
        this.idPeticionario = 0;
        this.idPeticionarioModified = true;
        this.idPeticionarioNull = true;
    }

    /**
     * Method to sum the database column 'ID_PETICIONARIO' according to the given where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @return Sum of the tables 'ID_PETICIONARIO' field according to the given where clause
     * @throws SQLException
     */
    public static double sumIdPeticionario(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PETICIONARIO");
    }

    public boolean isNullIdPeticionario() {
        return this.idPeticionarioNull;
    }

    /**
     * Getter for attribute zonaDescargo
     *
     * @return zonaDescargo
     */
    public String getZonaDescargo() {
        if (this.zonaDescargo == null) {
            return "";
        } else if (this.zonaDescargo.equals("null")) {
            return "";
        } else {
            return this.zonaDescargo;
        }
    }

    /**
     * Setter for attribute zonaDescargo
     *
     * @param _zonaDescargo
     */
    public void setZonaDescargo(String _zonaDescargo) {
        this.zonaDescargo = _zonaDescargo;
        this.zonaDescargoModified = true;
        this.zonaDescargoNull = this.zonaDescargo == null;
    }

    /**
     * Sets attribute zonaDescargo to null
     *
     */
    public void setNullZonaDescargo() {
        this.zonaDescargo = null;
        this.zonaDescargoModified = true;
        this.zonaDescargoNull = true;
    }

    public boolean isNullZonaDescargo() {
        return this.zonaDescargoNull;
    }

    /**
     * Getter for attribute zonaTrabajo
     *
     * @return zonaTrabajo
     */
    public String getZonaTrabajo() {
        if (this.zonaTrabajo == null) {
            return "";
        } else if (this.zonaTrabajo.equals("null")) {
            return "";
        } else {
            return this.zonaTrabajo;
        }
    }

    /**
     * Setter for attribute zonaTrabajo
     *
     * @param _zonaTrabajo
     */
    public void setZonaTrabajo(String _zonaTrabajo) {
        this.zonaTrabajo = _zonaTrabajo;
        this.zonaTrabajoModified = true;
        this.zonaTrabajoNull = this.zonaTrabajo == null;
    }

    /**
     * Sets attribute zonaTrabajo to null
     *
     */
    public void setNullZonaTrabajo() {
        this.zonaTrabajo = null;
        this.zonaTrabajoModified = true;
        this.zonaTrabajoNull = true;
    }

    public boolean isNullZonaTrabajo() {
        return this.zonaTrabajoNull;
    }

    /**
     * Getter for attribute codExterno
     *
     * @return codExterno
     */
    public String getCodExterno() {
        if (this.codExterno == null) {
            return "";
        } else if (this.codExterno.equals("null")) {
            return "";
        } else {
            return this.codExterno;
        }
    }

    /**
     * Setter for attribute codExterno
     *
     * @param _codExterno
     */
    public void setCodExterno(String _codExterno) {
        this.codExterno = _codExterno;
        this.codExternoModified = true;
        this.codExternoNull = this.codExterno == null;
    }

    /**
     * Sets attribute codExterno to null
     *
     */
    public void setNullCodExterno() {
        this.codExterno = null;
        this.codExternoModified = true;
        this.codExternoNull = true;
    }

    public boolean isNullCodExterno() {
        return this.codExternoNull;
    }

    /**
     * Method to copy the values for the current Object to a new CenopeDeliDescargos object
     *
     * @return Copy of the CenopeDeliDescargos object calling the method
     */
    public CenopeDeliDescargos copy() {
        CenopeDeliDescargos newObj = new CenopeDeliDescargos();
        if (this.idDeliDescargosNull) {
            newObj.setNullIdDeliDescargos();
        } else {
            newObj.setIdDeliDescargos(this.getIdDeliDescargos());
        }
        if (this.updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }
        if (this.updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }
        if (this.createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(this.getCreateDate());
        }
        if (this.updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(this.getUpdateDate());
        }
        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if (this.codDeliNull) {
            newObj.setNullCodDeli();
        } else {
            newObj.setCodDeli(this.getCodDeli());
        }
        if (this.tipoDeliNull) {
            newObj.setNullTipoDeli();
        } else {
            newObj.setTipoDeli(this.getTipoDeli());
        }
        if (this.tipoInstalacionNull) {
            newObj.setNullTipoInstalacion();
        } else {
            newObj.setTipoInstalacion(this.getTipoInstalacion());
        }
        if (this.idNodoInstalNull) {
            newObj.setNullIdNodoInstal();
        } else {
            newObj.setIdNodoInstal(this.getIdNodoInstal());
        }
        if (this.idNodoGrupoNull) {
            newObj.setNullIdNodoGrupo();
        } else {
            newObj.setIdNodoGrupo(this.getIdNodoGrupo());
        }
        if (this.posicionNull) {
            newObj.setNullPosicion();
        } else {
            newObj.setPosicion(this.getPosicion());
        }
        if (this.codEstadoNull) {
            newObj.setNullCodEstado();
        } else {
            newObj.setCodEstado(this.getCodEstado());
        }
        if (this.fecHorIniRealTsNull) {
            newObj.setNullFecHorIniRealTs();
        } else {
            newObj.setFecHorIniRealTs(this.getFecHorIniRealTs());
        }
        if (this.fecHorFinRealTsNull) {
            newObj.setNullFecHorFinRealTs();
        } else {
            newObj.setFecHorFinRealTs(this.getFecHorFinRealTs());
        }
        if (this.idSolicitanteNull) {
            newObj.setNullIdSolicitante();
        } else {
            newObj.setIdSolicitante(this.getIdSolicitante());
        }
        if (this.codReposicionNull) {
            newObj.setNullCodReposicion();
        } else {
            newObj.setCodReposicion(this.getCodReposicion());
        }
        if (this.fecHorIniReposTsNull) {
            newObj.setNullFecHorIniReposTs();
        } else {
            newObj.setFecHorIniReposTs(this.getFecHorIniReposTs());
        }
        if (this.fecHorFinReposTsNull) {
            newObj.setNullFecHorFinReposTs();
        } else {
            newObj.setFecHorFinReposTs(this.getFecHorFinReposTs());
        }
        if (this.fecHorSolicitudTsNull) {
            newObj.setNullFecHorSolicitudTs();
        } else {
            newObj.setFecHorSolicitudTs(this.getFecHorSolicitudTs());
        }
        if (this.fecHorIniPrevTsNull) {
            newObj.setNullFecHorIniPrevTs();
        } else {
            newObj.setFecHorIniPrevTs(this.getFecHorIniPrevTs());
        }
        if (this.fecHorFinPrevTsNull) {
            newObj.setNullFecHorFinPrevTs();
        } else {
            newObj.setFecHorFinPrevTs(this.getFecHorFinPrevTs());
        }
        if (this.codMotivoNull) {
            newObj.setNullCodMotivo();
        } else {
            newObj.setCodMotivo(this.getCodMotivo());
        }
        if (this.codOrigenNull) {
            newObj.setNullCodOrigen();
        } else {
            newObj.setCodOrigen(this.getCodOrigen());
        }
        if (this.generacionCondNull) {
            newObj.setNullGeneracionCond();
        } else {
            newObj.setGeneracionCond(this.getGeneracionCond());
        }
        if (this.trabajoRealizarNull) {
            newObj.setNullTrabajoRealizar();
        } else {
            newObj.setTrabajoRealizar(this.getTrabajoRealizar());
        }
        if (this.observacionesNull) {
            newObj.setNullObservaciones();
        } else {
            newObj.setObservaciones(this.getObservaciones());
        }
        if (this.tieneIndispNull) {
            newObj.setNullTieneIndisp();
        } else {
            newObj.setTieneIndisp(this.getTieneIndisp());
        }
        if (this.numMinRepEmergNull) {
            newObj.setNullNumMinRepEmerg();
        } else {
            newObj.setNumMinRepEmerg(this.getNumMinRepEmerg());
        }
        if (this.consignaPotNull) {
            newObj.setNullConsignaPot();
        } else {
            newObj.setConsignaPot(this.getConsignaPot());
        }
        if (this.agenteNull) {
            newObj.setNullAgente();
        } else {
            newObj.setAgente(this.getAgente());
        }
        if (this.cargadaExcelNull) {
            newObj.setNullCargadaExcel();
        } else {
            newObj.setCargadaExcel(this.getCargadaExcel());
        }
        if (this.posicionVistaNull) {
            newObj.setNullPosicionVista();
        } else {
            newObj.setPosicionVista(this.getPosicionVista());
        }
        if (this.idPeticionarioNull) {
            newObj.setNullIdPeticionario();
        } else {
            newObj.setIdPeticionario(this.getIdPeticionario());
        }
        if (this.zonaDescargoNull) {
            newObj.setNullZonaDescargo();
        } else {
            newObj.setZonaDescargo(this.getZonaDescargo());
        }
        if (this.zonaTrabajoNull) {
            newObj.setNullZonaTrabajo();
        } else {
            newObj.setZonaTrabajo(this.getZonaTrabajo());
        }
        if (this.codExternoNull) {
            newObj.setNullCodExterno();
        } else {
            newObj.setCodExterno(this.getCodExterno());
        }
        return newObj;
    }

    /**
     * Resets the modified flags of all attributes
     */
    protected void resetModifiedFlags() {
        this.idDeliDescargosModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.optimistLockModified = false;
        this.codDeliModified = false;
        this.tipoDeliModified = false;
        this.tipoInstalacionModified = false;
        this.idNodoInstalModified = false;
        this.idNodoGrupoModified = false;
        this.posicionModified = false;
        this.codEstadoModified = false;
        this.fecHorIniRealTsModified = false;
        this.fecHorFinRealTsModified = false;
        this.idSolicitanteModified = false;
        this.codReposicionModified = false;
        this.fecHorIniReposTsModified = false;
        this.fecHorFinReposTsModified = false;
        this.fecHorSolicitudTsModified = false;
        this.fecHorIniPrevTsModified = false;
        this.fecHorFinPrevTsModified = false;
        this.codMotivoModified = false;
        this.codOrigenModified = false;
        this.generacionCondModified = false;
        this.trabajoRealizarModified = false;
        this.observacionesModified = false;
        this.tieneIndispModified = false;
        this.numMinRepEmergModified = false;
        this.consignaPotModified = false;
        this.agenteModified = false;
        this.cargadaExcelModified = false;
        this.posicionVistaModified = false;
        this.idPeticionarioModified = false;
        this.zonaDescargoModified = false;
        this.zonaTrabajoModified = false;
        this.codExternoModified = false;
    }

    /**
     * Sets the modified flags of all attributes
     */
    protected void setModifiedFlags() {
        this.idDeliDescargosModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.optimistLockModified = true;
        this.codDeliModified = true;
        this.tipoDeliModified = true;
        this.tipoInstalacionModified = true;
        this.idNodoInstalModified = true;
        this.idNodoGrupoModified = true;
        this.posicionModified = true;
        this.codEstadoModified = true;
        this.fecHorIniRealTsModified = true;
        this.fecHorFinRealTsModified = true;
        this.idSolicitanteModified = true;
        this.codReposicionModified = true;
        this.fecHorIniReposTsModified = true;
        this.fecHorFinReposTsModified = true;
        this.fecHorSolicitudTsModified = true;
        this.fecHorIniPrevTsModified = true;
        this.fecHorFinPrevTsModified = true;
        this.codMotivoModified = true;
        this.codOrigenModified = true;
        this.generacionCondModified = true;
        this.trabajoRealizarModified = true;
        this.observacionesModified = true;
        this.tieneIndispModified = true;
        this.numMinRepEmergModified = true;
        this.consignaPotModified = true;
        this.agenteModified = true;
        this.cargadaExcelModified = true;
        this.posicionVistaModified = true;
        this.idPeticionarioModified = true;
        this.zonaDescargoModified = true;
        this.zonaTrabajoModified = true;
        this.codExternoModified = true;
    }

    /**
     * Inserts this object into the database, using only the modified fields
     *
     * @param _connection  Database connection
     * @return always 'true'
     * @throws SQLException if the insertion fails
     */
    public boolean insert(Connection _connection)
            throws SQLException {
        PreparedStatement ps = null; // pointer
        StringBuffer strColumns = new StringBuffer(619);
        StringBuffer strValues = new StringBuffer(111);
        char cFirstTime = (char) 32; // First time use
        int iIndex = 1; // Index for parameters to insert

        // creates the insertion string executed dynamically according to the available fields in the current object
        if (this.idDeliDescargosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DELI_DESCARGOS"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.codDeliModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_DELI"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.tipoDeliModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_DELI"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.tipoInstalacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_INSTALACION"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.idNodoInstalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_NODO_INSTAL"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.idNodoGrupoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_NODO_GRUPO"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.posicionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POSICION"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.codEstadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ESTADO"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.fecHorIniRealTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_INI_REAL_TS"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.fecHorFinRealTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN_REAL_TS"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.idSolicitanteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SOLICITANTE"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.codReposicionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_REPOSICION"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.fecHorIniReposTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_INI_REPOS_TS"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.fecHorFinReposTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN_REPOS_TS"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.fecHorSolicitudTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_SOLICITUD_TS"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.fecHorIniPrevTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_INI_PREV_TS"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.fecHorFinPrevTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN_PREV_TS"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.codMotivoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_MOTIVO"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.codOrigenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ORIGEN"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.generacionCondModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("GENERACION_COND"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.trabajoRealizarModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TRABAJO_REALIZAR"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.observacionesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OBSERVACIONES"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.tieneIndispModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIENE_INDISP"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.numMinRepEmergModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_MIN_REP_EMERG"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.consignaPotModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CONSIGNA_POT"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.agenteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("AGENTE"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.cargadaExcelModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CARGADA_EXCEL"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.posicionVistaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POSICION_VISTA"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.idPeticionarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PETICIONARIO"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.zonaDescargoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ZONA_DESCARGO"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.zonaTrabajoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ZONA_TRABAJO"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        if (this.codExternoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_EXTERNO"); // Append it to the column's string
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?'); // Append the question to the value's string
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK"); // Append it to the column's string
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?'); // Append the question to the value's string
        cFirstTime = ',';

        // Creates the sentence for inserting into the table
        StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DELI_DESCARGOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        try {
            // Gets the sentence from the connection
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idDeliDescargosModified) {
                if (this.idDeliDescargosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDeliDescargos);
                }
                iIndex++; // Increment iIndex
            }
            if (this.updateProgramModified) {
                if (this.updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateProgram);
                }
                iIndex++; // Increment iIndex
            }
            if (this.updateUserModified) {
                if (this.updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateUser);
                }
                iIndex++; // Increment iIndex
            }
            if (this.createDateModified) {
                if (this.createDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                }
                iIndex++; // Increment iIndex
            }
            if (this.updateDateModified) {
                if (this.updateDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                }
                iIndex++; // Increment iIndex
            }
            if (this.codDeliModified) {
                if (this.codDeliNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codDeli);
                }
                iIndex++; // Increment iIndex
            }
            if (this.tipoDeliModified) {
                if (this.tipoDeliNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.tipoDeli);
                }
                iIndex++; // Increment iIndex
            }
            if (this.tipoInstalacionModified) {
                if (this.tipoInstalacionNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.tipoInstalacion);
                }
                iIndex++; // Increment iIndex
            }
            if (this.idNodoInstalModified) {
                if (this.idNodoInstalNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idNodoInstal);
                }
                iIndex++; // Increment iIndex
            }
            if (this.idNodoGrupoModified) {
                if (this.idNodoGrupoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idNodoGrupo);
                }
                iIndex++; // Increment iIndex
            }
            if (this.posicionModified) {
                if (this.posicionNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.posicion);
                }
                iIndex++; // Increment iIndex
            }
            if (this.codEstadoModified) {
                if (this.codEstadoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codEstado);
                }
                iIndex++; // Increment iIndex
            }
            if (this.fecHorIniRealTsModified) {
                if (this.fecHorIniRealTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorIniRealTs);
                }
                iIndex++; // Increment iIndex
            }
            if (this.fecHorFinRealTsModified) {
                if (this.fecHorFinRealTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorFinRealTs);
                }
                iIndex++; // Increment iIndex
            }
            if (this.idSolicitanteModified) {
                if (this.idSolicitanteNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idSolicitante);
                }
                iIndex++; // Increment iIndex
            }
            if (this.codReposicionModified) {
                if (this.codReposicionNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codReposicion);
                }
                iIndex++; // Increment iIndex
            }
            if (this.fecHorIniReposTsModified) {
                if (this.fecHorIniReposTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorIniReposTs);
                }
                iIndex++; // Increment iIndex
            }
            if (this.fecHorFinReposTsModified) {
                if (this.fecHorFinReposTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorFinReposTs);
                }
                iIndex++; // Increment iIndex
            }
            if (this.fecHorSolicitudTsModified) {
                if (this.fecHorSolicitudTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorSolicitudTs);
                }
                iIndex++; // Increment iIndex
            }
            if (this.fecHorIniPrevTsModified) {
                if (this.fecHorIniPrevTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorIniPrevTs);
                }
                iIndex++; // Increment iIndex
            }
            if (this.fecHorFinPrevTsModified) {
                if (this.fecHorFinPrevTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorFinPrevTs);
                }
                iIndex++; // Increment iIndex
            }
            if (this.codMotivoModified) {
                if (this.codMotivoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codMotivo);
                }
                iIndex++; // Increment iIndex
            }
            if (this.codOrigenModified) {
                if (this.codOrigenNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codOrigen);
                }
                iIndex++; // Increment iIndex
            }
            if (this.generacionCondModified) {
                if (this.generacionCondNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.generacionCond);
                }
                iIndex++; // Increment iIndex
            }
            if (this.trabajoRealizarModified) {
                if (this.trabajoRealizarNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.trabajoRealizar);
                }
                iIndex++; // Increment iIndex
            }
            if (this.observacionesModified) {
                if (this.observacionesNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.observaciones);
                }
                iIndex++; // Increment iIndex
            }
            if (this.tieneIndispModified) {
                if (this.tieneIndispNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (this.tieneIndisp) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++; // Increment iIndex
            }
            if (this.numMinRepEmergModified) {
                if (this.numMinRepEmergNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.numMinRepEmerg);
                }
                iIndex++; // Increment iIndex
            }
            if (this.consignaPotModified) {
                if (this.consignaPotNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.consignaPot);
                }
                iIndex++; // Increment iIndex
            }
            if (this.agenteModified) {
                if (this.agenteNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.agente);
                }
                iIndex++; // Increment iIndex
            }
            if (this.cargadaExcelModified) {
                if (this.cargadaExcelNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (this.cargadaExcel) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++; // Increment iIndex
            }
            if (this.posicionVistaModified) {
                if (this.posicionVistaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.posicionVista);
                }
                iIndex++; // Increment iIndex
            }
            if (this.idPeticionarioModified) {
                if (this.idPeticionarioNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idPeticionario);
                }
                iIndex++; // Increment iIndex
            }
            if (this.zonaDescargoModified) {
                if (this.zonaDescargoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.zonaDescargo);
                }
                iIndex++; // Increment iIndex
            }
            if (this.zonaTrabajoModified) {
                if (this.zonaTrabajoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.zonaTrabajo);
                }
                iIndex++; // Increment iIndex
            }
            if (this.codExternoModified) {
                if (this.codExternoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codExterno);
                }
                iIndex++; // Increment iIndex
            }
            ps.setLong(iIndex, 1); // OPTIMIST_LOCK: start on 1
            this.setOptimistLock(1);

            // this method will throw SQLException
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Resets the modified flags to false
        this.resetModifiedFlags();

        // return 'true' in order to assure that the inserted doesn't fail silenty
        return true;
    } // End of insert Method

    /**
     * Inserts this object into the database.
     * This method doesn't take into account the modified flags. Each field is inserted on the database
     *
     * @param _connection  Database connection
     * @return always 'true'
     * @throws SQLException if the insertion fails
     */
    public boolean insertAll(Connection _connection) throws SQLException {

        PreparedStatement ps = null; // pointer
        int iIndex = 1; // Index for parameters to insert
        // Creates the values for the fields onto the statement
        try {
            // Gets the sentence from the connection
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idDeliDescargosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDeliDescargos);
            }
            iIndex++; // Increment iIndex
            if (this.updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateProgram);
            }
            iIndex++; // Increment iIndex
            if (this.updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateUser);
            }
            iIndex++; // Increment iIndex
            if (this.createDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
            }
            iIndex++; // Increment iIndex
            if (this.updateDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
            }
            iIndex++; // Increment iIndex
            if (this.codDeliNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codDeli);
            }
            iIndex++; // Increment iIndex
            if (this.tipoDeliNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.tipoDeli);
            }
            iIndex++; // Increment iIndex
            if (this.tipoInstalacionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.tipoInstalacion);
            }
            iIndex++; // Increment iIndex
            if (this.idNodoInstalNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idNodoInstal);
            }
            iIndex++; // Increment iIndex
            if (this.idNodoGrupoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idNodoGrupo);
            }
            iIndex++; // Increment iIndex
            if (this.posicionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.posicion);
            }
            iIndex++; // Increment iIndex
            if (this.codEstadoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codEstado);
            }
            iIndex++; // Increment iIndex
            if (this.fecHorIniRealTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorIniRealTs.getTime()));
            }
            iIndex++; // Increment iIndex
            if (this.fecHorFinRealTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorFinRealTs.getTime()));
            }
            iIndex++; // Increment iIndex
            if (this.idSolicitanteNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idSolicitante);
            }
            iIndex++; // Increment iIndex
            if (this.codReposicionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codReposicion);
            }
            iIndex++; // Increment iIndex
            if (this.fecHorIniReposTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorIniReposTs.getTime()));
            }
            iIndex++; // Increment iIndex
            if (this.fecHorFinReposTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorFinReposTs.getTime()));
            }
            iIndex++; // Increment iIndex
            if (this.fecHorSolicitudTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorSolicitudTs.getTime()));
            }
            iIndex++; // Increment iIndex
            if (this.fecHorIniPrevTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorIniPrevTs.getTime()));
            }
            iIndex++; // Increment iIndex
            if (this.fecHorFinPrevTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorFinPrevTs.getTime()));
            }
            iIndex++; // Increment iIndex
            if (this.codMotivoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codMotivo);
            }
            iIndex++; // Increment iIndex
            if (this.codOrigenNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codOrigen);
            }
            iIndex++; // Increment iIndex
            if (this.generacionCondNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.generacionCond);
            }
            iIndex++; // Increment iIndex
            if (this.trabajoRealizarNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.trabajoRealizar);
            }
            iIndex++; // Increment iIndex
            if (this.observacionesNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.observaciones);
            }
            iIndex++; // Increment iIndex
            if (this.tieneIndispNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, this.tieneIndisp ? 1 : 0);
            }
            iIndex++; // Increment iIndex
            if (this.numMinRepEmergNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.numMinRepEmerg);
            }
            iIndex++; // Increment iIndex
            if (this.consignaPotNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.consignaPot);
            }
            iIndex++; // Increment iIndex
            if (this.agenteNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.agente);
            }
            iIndex++; // Increment iIndex
            if (this.cargadaExcelNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, this.cargadaExcel ? 1 : 0);
            }
            iIndex++; // Increment iIndex
            if (this.posicionVistaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.posicionVista);
            }
            iIndex++; // Increment iIndex
            if (this.idPeticionarioNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idPeticionario);
            }
            iIndex++; // Increment iIndex
            if (this.zonaDescargoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.zonaDescargo);
            }
            iIndex++; // Increment iIndex
            if (this.zonaTrabajoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.zonaTrabajo);
            }
            iIndex++; // Increment iIndex
            if (this.codExternoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codExterno);
            }
            iIndex++; // Increment iIndex
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Resets the modified flags to false
        this.resetModifiedFlags();

        // return 'true' in order to assure that the inserted doesn't fail silenty
        return true;
    } // End of insertAll Method

    /**
     * Updates this object into the database according to the field structure and the modified flags.
     *
     * @param _connection  Database connection
     * @return always 'true'
     * @throws SQLException if the update fails
     * @throws GcgcCorruptedRegisterException if no row was updated
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(693);
        char cFirstTime = (char) 32;
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        // Creates the set part of the update sentence according to the modified fields
        if (this.idDeliDescargosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_DELI_DESCARGOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codDeliModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_DELI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.tipoDeliModified) {
            strSet.append(cFirstTime);
            strSet.append("TIPO_DELI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.tipoInstalacionModified) {
            strSet.append(cFirstTime);
            strSet.append("TIPO_INSTALACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idNodoInstalModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_NODO_INSTAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idNodoGrupoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_NODO_GRUPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.posicionModified) {
            strSet.append(cFirstTime);
            strSet.append("POSICION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codEstadoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorIniRealTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_INI_REAL_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorFinRealTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_FIN_REAL_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idSolicitanteModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SOLICITANTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codReposicionModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_REPOSICION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorIniReposTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_INI_REPOS_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorFinReposTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_FIN_REPOS_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorSolicitudTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_SOLICITUD_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorIniPrevTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_INI_PREV_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorFinPrevTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_FIN_PREV_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codMotivoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_MOTIVO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codOrigenModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_ORIGEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.generacionCondModified) {
            strSet.append(cFirstTime);
            strSet.append("GENERACION_COND");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.trabajoRealizarModified) {
            strSet.append(cFirstTime);
            strSet.append("TRABAJO_REALIZAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.observacionesModified) {
            strSet.append(cFirstTime);
            strSet.append("OBSERVACIONES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.tieneIndispModified) {
            strSet.append(cFirstTime);
            strSet.append("TIENE_INDISP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.numMinRepEmergModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_MIN_REP_EMERG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.consignaPotModified) {
            strSet.append(cFirstTime);
            strSet.append("CONSIGNA_POT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.agenteModified) {
            strSet.append(cFirstTime);
            strSet.append("AGENTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.cargadaExcelModified) {
            strSet.append(cFirstTime);
            strSet.append("CARGADA_EXCEL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.posicionVistaModified) {
            strSet.append(cFirstTime);
            strSet.append("POSICION_VISTA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idPeticionarioModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PETICIONARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.zonaDescargoModified) {
            strSet.append(cFirstTime);
            strSet.append("ZONA_DESCARGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.zonaTrabajoModified) {
            strSet.append(cFirstTime);
            strSet.append("ZONA_TRABAJO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codExternoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_EXTERNO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // Adds the OptimistLock for the Set part
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            // Creates the update sentence
            StringBuffer strSentence = new StringBuffer(79 + strSet.length());
            strSentence.append("UPDATE CENOPE_DELI_DESCARGOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DELI_DESCARGOS=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1; // Index for the query
            try {
                // Creates the statement to update the current object to the database
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // Fill the parameters for the SET part
                if (this.idDeliDescargosModified) {
                    if (this.idDeliDescargosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDeliDescargos);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.updateProgramModified) {
                    if (this.updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateProgram);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.updateUserModified) {
                    if (this.updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateUser);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.createDateModified) {
                    if (this.createDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.updateDateModified) {
                    if (this.updateDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.codDeliModified) {
                    if (this.codDeliNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codDeli);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.tipoDeliModified) {
                    if (this.tipoDeliNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.tipoDeli);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.tipoInstalacionModified) {
                    if (this.tipoInstalacionNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.tipoInstalacion);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.idNodoInstalModified) {
                    if (this.idNodoInstalNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idNodoInstal);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.idNodoGrupoModified) {
                    if (this.idNodoGrupoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idNodoGrupo);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.posicionModified) {
                    if (this.posicionNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.posicion);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.codEstadoModified) {
                    if (this.codEstadoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codEstado);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.fecHorIniRealTsModified) {
                    if (this.fecHorIniRealTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorIniRealTs);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.fecHorFinRealTsModified) {
                    if (this.fecHorFinRealTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorFinRealTs);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.idSolicitanteModified) {
                    if (this.idSolicitanteNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idSolicitante);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.codReposicionModified) {
                    if (this.codReposicionNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codReposicion);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.fecHorIniReposTsModified) {
                    if (this.fecHorIniReposTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorIniReposTs);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.fecHorFinReposTsModified) {
                    if (this.fecHorFinReposTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorFinReposTs);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.fecHorSolicitudTsModified) {
                    if (this.fecHorSolicitudTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorSolicitudTs);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.fecHorIniPrevTsModified) {
                    if (this.fecHorIniPrevTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorIniPrevTs);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.fecHorFinPrevTsModified) {
                    if (this.fecHorFinPrevTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorFinPrevTs);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.codMotivoModified) {
                    if (this.codMotivoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codMotivo);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.codOrigenModified) {
                    if (this.codOrigenNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codOrigen);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.generacionCondModified) {
                    if (this.generacionCondNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.generacionCond);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.trabajoRealizarModified) {
                    if (this.trabajoRealizarNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.trabajoRealizar);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.observacionesModified) {
                    if (this.observacionesNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.observaciones);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.tieneIndispModified) {
                    if (this.tieneIndispNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.tieneIndisp) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.numMinRepEmergModified) {
                    if (this.numMinRepEmergNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.numMinRepEmerg);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.consignaPotModified) {
                    if (this.consignaPotNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.consignaPot);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.agenteModified) {
                    if (this.agenteNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.agente);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.cargadaExcelModified) {
                    if (this.cargadaExcelNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.cargadaExcel) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.posicionVistaModified) {
                    if (this.posicionVistaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.posicionVista);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.idPeticionarioModified) {
                    if (this.idPeticionarioNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idPeticionario);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.zonaDescargoModified) {
                    if (this.zonaDescargoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.zonaDescargo);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.zonaTrabajoModified) {
                    if (this.zonaTrabajoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.zonaTrabajo);
                    }
                    iIndex++; // Increment iIndex
                }

                if (this.codExternoModified) {
                    if (this.codExternoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codExterno);
                    }
                    iIndex++; // Increment iIndex
                }

                // Fills the parameter for the OPTIMIST_LOCK (cycles from 99 back to 1)
                if (this.optimistLock < 99) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++; // Increment iIndex

                // Fills the current object (Object might be modified) for the WHERE part
                psUpdate.setLong(iIndex, this.idDeliDescargos);
                iIndex++; // Increment iIndex

                // Fill the OptimistLocks's value for the WHERE clause
                psUpdate.setLong(iIndex, this.optimistLock);
                // Executes the query to update the object in the database
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_DESCARGOS");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // Gets the OptimistLock to the next value
            this.setOptimistLock(lNextOptimistLock);
            // Resets the modified flags to false
            this.resetModifiedFlags();
        }
        // return 'true' in order to assure that the update succesfully executed
        return true;
    }

    /**
     * Deletes this object from the the database according to the field structure
     *
     * @param _connection  Database connection
     * @return always 'true'
     * @throws SQLException if the deletion fails
     * @throws GcgcCorruptedRegisterException if no row was deleted
     */
    public boolean delete(Connection _connection)
            throws SQLException, GcgcCorruptedRegisterException {

        PreparedStatement ps = null; // pointer
        int iIndex = 1; // Index for parameters to insert
        // Creates the query for the deletion.
        try {
            // Gets the sentence from the connection
            ps = _connection.prepareStatement(SQL_DELETE);
            // To add the parameters from the POJO to the query
            // It constraints the elements only for the primary key
            ps.setLong(iIndex, this.idDeliDescargos);
            iIndex++;
            // Assures that the object wasn't modified by other transaction
            ps.setLong(iIndex, this.optimistLock);
            // Executes the query in order to delete the current object from the db.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_DESCARGOS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Sets the modified flags to true
        this.setModifiedFlags();

        // return 'true' in order to assure that the deleted doesn't fail silenty
        return true;
    }

    /**
     * Reads an object from the table using the PrimaryKeys
     *
     * @param _connection  database connection
     * @param _idDeliDescargos  primary key value
     * @return the object read, or null if no row matches
     * @throws SQLException
     */
    public static CenopeDeliDescargos read(Connection _connection, long _idDeliDescargos)
            throws SQLException {
        CenopeDeliDescargos refCenopeDeliDescargos = new CenopeDeliDescargos();
        PreparedStatement ps = null; // pointer
        int iIndex = 1; // Index for parameters to insert

        // Gets the sentence from the connection
        ps = _connection.prepareStatement(SQL_READ);
        // Sets the primary key's paramenter
        ps.setLong(iIndex, _idDeliDescargos);
        iIndex++;
        ResultSet rs = ps.executeQuery();

        // if the query didn't return any row, null is returned
        if (rs.next()) {
            refCenopeDeliDescargos.loadResultSet(rs);
        } else {
            refCenopeDeliDescargos = null;
        }
        ps.close();
        return refCenopeDeliDescargos;
    }

    /**
     * Loads the result set data into the object's structure
     *
     * @param _rs  Queried ResultSet
     * @throws SQLException
     */
    public void loadResultSet(ResultSet _rs)
            throws SQLException {
        this.idDeliDescargos = _rs.getLong("ID_DELI_DESCARGOS");
        this.idDeliDescargosNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        if (_rs.getDate("CREATE_DATE") != null) {
            this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            this.createDate = null;
        }
        this.createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null) {
            this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            this.updateDate = null;
        }
        this.updateDateNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.codDeli = _rs.getString("COD_DELI");
        this.codDeliNull = _rs.wasNull();
        this.tipoDeli = _rs.getString("TIPO_DELI");
        this.tipoDeliNull = _rs.wasNull();
        this.tipoInstalacion = _rs.getString("TIPO_INSTALACION");
        this.tipoInstalacionNull = _rs.wasNull();
        this.idNodoInstal = _rs.getLong("ID_NODO_INSTAL");
        this.idNodoInstalNull = _rs.wasNull();
        this.idNodoGrupo = _rs.getLong("ID_NODO_GRUPO");
        this.idNodoGrupoNull = _rs.wasNull();
        this.posicion = _rs.getString("POSICION");
        this.posicionNull = _rs.wasNull();
        this.codEstado = _rs.getString("COD_ESTADO");
        this.codEstadoNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_INI_REAL_TS") != null) {
            this.fecHorIniRealTs = _rs.getTimestamp("FEC_HOR_INI_REAL_TS");
        } else {
            this.fecHorIniRealTs = null;
        }
        this.fecHorIniRealTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_FIN_REAL_TS") != null) {
            this.fecHorFinRealTs = _rs.getTimestamp("FEC_HOR_FIN_REAL_TS");
        } else {
            this.fecHorFinRealTs = null;
        }
        this.fecHorFinRealTsNull = _rs.wasNull();
        this.idSolicitante = _rs.getLong("ID_SOLICITANTE");
        this.idSolicitanteNull = _rs.wasNull();
        this.codReposicion = _rs.getString("COD_REPOSICION");
        this.codReposicionNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_INI_REPOS_TS") != null) {
            this.fecHorIniReposTs = _rs.getTimestamp("FEC_HOR_INI_REPOS_TS");
        } else {
            this.fecHorIniReposTs = null;
        }
        this.fecHorIniReposTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_FIN_REPOS_TS") != null) {
            this.fecHorFinReposTs = _rs.getTimestamp("FEC_HOR_FIN_REPOS_TS");
        } else {
            this.fecHorFinReposTs = null;
        }
        this.fecHorFinReposTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_SOLICITUD_TS") != null) {
            this.fecHorSolicitudTs = _rs.getTimestamp("FEC_HOR_SOLICITUD_TS");
        } else {
            this.fecHorSolicitudTs = null;
        }
        this.fecHorSolicitudTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_INI_PREV_TS") != null) {
            this.fecHorIniPrevTs = _rs.getTimestamp("FEC_HOR_INI_PREV_TS");
        } else {
            this.fecHorIniPrevTs = null;
        }
        this.fecHorIniPrevTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_FIN_PREV_TS") != null) {
            this.fecHorFinPrevTs = _rs.getTimestamp("FEC_HOR_FIN_PREV_TS");
        } else {
            this.fecHorFinPrevTs = null;
        }
        this.fecHorFinPrevTsNull = _rs.wasNull();
        this.codMotivo = _rs.getString("COD_MOTIVO");
        this.codMotivoNull = _rs.wasNull();
        this.codOrigen = _rs.getString("COD_ORIGEN");
        this.codOrigenNull = _rs.wasNull();
        this.generacionCond = _rs.getString("GENERACION_COND");
        this.generacionCondNull = _rs.wasNull();
        this.trabajoRealizar = _rs.getString("TRABAJO_REALIZAR");
        this.trabajoRealizarNull = _rs.wasNull();
        this.observaciones = _rs.getString("OBSERVACIONES");
        this.observacionesNull = _rs.wasNull();
        this.tieneIndisp = _rs.getBoolean("TIENE_INDISP");
        this.tieneIndispNull = _rs.wasNull();
        this.numMinRepEmerg = _rs.getLong("NUM_MIN_REP_EMERG");
        this.numMinRepEmergNull = _rs.wasNull();
        this.consignaPot = _rs.getString("CONSIGNA_POT");
        this.consignaPotNull = _rs.wasNull();
        this.agente = _rs.getString("AGENTE");
        this.agenteNull = _rs.wasNull();
        this.cargadaExcel = _rs.getBoolean("CARGADA_EXCEL");
        this.cargadaExcelNull = _rs.wasNull();
        this.posicionVista = _rs.getString("POSICION_VISTA");
        this.posicionVistaNull = _rs.wasNull();
        this.idPeticionario = _rs.getLong("ID_PETICIONARIO");
        this.idPeticionarioNull = _rs.wasNull();
        this.zonaDescargo = _rs.getString("ZONA_DESCARGO");
        this.zonaDescargoNull = _rs.wasNull();
        this.zonaTrabajo = _rs.getString("ZONA_TRABAJO");
        this.zonaTrabajoNull = _rs.wasNull();
        this.codExterno = _rs.getString("COD_EXTERNO");
        this.codExternoNull = _rs.wasNull();
        this.resetModifiedFlags();
    }

    /**
     * Performs a Dynamic Query
     *
     * @param _connection  database connection
     * @param _where       Where Clause
     * @param _sort        Order Clause
     * @return Vector whose elements are CenopeDeliDescargos
     * @throws SQLException
     */
    public static Vector search(Connection _connection, String _where, String _sort)
            throws SQLException {
        // Generates query
        String query = "SELECT * FROM CENOPE_DELI_DESCARGOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        //To search and sort
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        //Executes the query
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeDeliDescargoses = new Vector();
        //Load the elements to the vector
        while (ls_rs.next()) {
            CenopeDeliDescargos myCenopeDeliDescargos = new CenopeDeliDescargos();
            myCenopeDeliDescargos.loadResultSet(ls_rs);
            myCenopeDeliDescargoses.addElement(myCenopeDeliDescargos);
        }
        // Closes the statement and the result set
        ls_rs.close();
        myStatement.close();
        return myCenopeDeliDescargoses;
    }

    /**
     * Performs a Dynamic Query
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @param _sort        Order Clause
     * @return ISQLIterator whose elements are CenopeDeliDescargos
     * @throws SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
            throws SQLException {
        // Generates query
        String query = "SELECT * FROM CENOPE_DELI_DESCARGOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        //Executes the query
        ResultSet ls_rs = myStatement.executeQuery(query);
        //Generates the iterator
        ISQLIterator itCenopeDeliDescargoses = new SQLIterator(ls_rs);
        return itCenopeDeliDescargoses;
    }

    /**
     * Evaluates record count according to where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where clause
     * @return record count that belongs to _where clause
     * @throws SQLException
     */
    public static long countByCriteria(Connection _connection, String _where)
            throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_DESCARGOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        //Executes the query
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        // Closes the statement and the result set
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Gets the sum for the given matching Where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @param _columnName  Column name to get the sum
     * @return Calculated SUM function for _columnName according _where clause
     * @throws SQLException
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DELI_DESCARGOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        //Executes the query
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        // Closes the statement and the result set
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Evaluate a function for a certain column according to a sql function
     *
     * @param _connection  Database Connection
     * @param _where       Where clause
     * @param _columnName  Column Name
     * @param _function    SQL Function to be evaluated
     * @return the result of the function, or null if no row was returned
     * @throws SQLException if an error happens while executing the query
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
            throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DELI_DESCARGOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        //Executes the query
        ResultSet ls_rs = myStatement.executeQuery(query);

        // numbers are returned as Double and timestamps as Date
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Gets the max for the given matching Where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @param _columnName  Column name to get the max
     * @return Calculated MAX function for _columnName according _where clause
     * @throws SQLException
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Gets the min for the given matching Where clause
     *
     * @param _connection  Database Connection
     * @param _where       Where Clause
     * @param _columnName  Column name to get the min
     * @return Calculated MIN function for _columnName according _where clause
     * @throws SQLException
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }


    /**
     * Generates a new Sequence ID for the Primary Key (All of them) through the sequence manager
     *
     * @param _connection  Database Connection
     * @throws SQLException
     */
    public void newId(Connection _connection) throws SQLException {
        // Generates the new sequence id and sets the primary key
        this.setIdDeliDescargos(SequenceGeneratorManager.getInstance().getDefaultGenerator().
                getSequence("CENOPE_SEQ_DELI_DESCARGOS", this.getClass().getName(), _connection));
    }

    /**
     * Generates a new Sequence ID for the Primary Key (All of them) through the sequence manager
     * Creates a connection from the Pool
     *
     * @throws SQLException if the database cannot be connected to
     */
    public void newId() throws SQLException {
        // Creates a connection
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            // Free the connection
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Supporting class for iteration
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeDeliDescargos myCenopeDeliDescargos = new CenopeDeliDescargos();
                myCenopeDeliDescargos.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDeliDescargos;
            }
            throw new NoSuchElementException();
        }

        /**
         * Closes the result set and the statement associated
         */
        @Override
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
