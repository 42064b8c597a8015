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
 * This class is responsible for Database operations related to table
 * CenopeDeinDescargos.
 */
public class CenopeDeinDescargos {

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEIN_DESCARGOS(ID_DEIN_DESCARGO,COD_USUARIO_ACT,FEC_HOR_ACT,COD_DEIN_DESCARGO_USU,COD_NODO_ASOCIADO,ID_DEIN_ESTADO,COD_ACT_FISICO,IND_REPOSICION,IND_TARJ_SOLICITUD,IND_TARJ_PELIGRO,IND_RELATORIO,ID_DEIN_TIPOS_DESC,ID_AGR_ACC,ID_AGR_TARJ,COD_SERV_SOLICITANTE,COD_USU_RESP_TRABAJO,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,NUM_MIN_REPOS_EMERG,DES_MOTIVO,FEC_HOR_SOLICITUD_TS,COD_USU_SOLICITANTE,COD_USU_AGENTE,DES_USU_AGENTE,COD_AUTORIZANTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    private static final String SQL_DELETE = "DELETE FROM CENOPE_DEIN_DESCARGOS WHERE ID_DEIN_DESCARGO=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_DEIN_DESCARGOS WHERE ID_DEIN_DESCARGO=?";

    /**
     * Column ID_DEIN_DESCARGO
     */
    private long idDeinDescargo;

    /**
     * Column COD_USUARIO_ACT
     */
    private String codUsuarioAct;

    /**
     * Column FEC_HOR_ACT
     */
    private Date fecHorAct;

    /**
     * Column OPTIMIST_LOCK
     */
    private long optimistLock;

    /**
     * Column COD_DEIN_DESCARGO_USU
     */
    private String codDeinDescargoUsu;

    /**
     * Column COD_NODO_ASOCIADO
     */
    private String codNodoAsociado;

    /**
     * Column ID_DEIN_ESTADO
     */
    private long idDeinEstado;

    /**
     * Column COD_ACT_FISICO
     */
    private String codActFisico;

    /**
     * Column IND_REPOSICION
     */
    private boolean indReposicion;

    /**
     * Column IND_TARJ_SOLICITUD
     */
    private boolean indTarjSolicitud;

    /**
     * Column IND_TARJ_PELIGRO
     */
    private boolean indTarjPeligro;

    /**
     * Column IND_RELATORIO
     */
    private boolean indRelatorio;

    /**
     * Column ID_DEIN_TIPOS_DESC
     */
    private long idDeinTiposDesc;

    /**
     * Column ID_AGR_ACC
     */
    private long idAgrAcc;

    /**
     * Column ID_AGR_TARJ
     */
    private long idAgrTarj;

    /**
     * Column COD_SERV_SOLICITANTE
     */
    private String codServSolicitante;

    /**
     * Column COD_USU_RESP_TRABAJO
     */
    private String codUsuRespTrabajo;

    /**
     * Column FEC_HOR_INI_TS
     */
    private Timestamp fecHorIniTs;

    /**
     * Column FEC_HOR_FIN_TS
     */
    private Timestamp fecHorFinTs;

    /**
     * Column NUM_MIN_REPOS_EMERG
     */
    private long numMinReposEmerg;

    /**
     * Column DES_MOTIVO
     */
    private String desMotivo;

    /**
     * Column FEC_HOR_SOLICITUD_TS
     */
    private Timestamp fecHorSolicitudTs;

    /**
     * Column COD_USU_SOLICITANTE
     */
    private String codUsuSolicitante;

    /**
     * Column COD_USU_AGENTE
     */
    private String codUsuAgente;

    /**
     * Column DES_USU_AGENTE
     */
    private String desUsuAgente;

    /**
     * Column COD_AUTORIZANTE
     */
    private String codAutorizante;

    /**
     * This variable manage the _flagsNul states.<br>
     * When the field is set to NULL '_flagsNul' specified its indexed position
     * to 1. Each bit into this integer point to particular field into the
     * entity object.
     */
    private int __flagsNul = -1;

    /**
     * This variable manage the _flagsMod states.<br>
     * When the field is modified '_flagsMod' specified its indexed position to
     * 1. Each bit into this integer point to particular field into the entity
     * object.
     */
    private int __flagsMod = 0x0;



    /**
     * Get the field value that associate with column ID_DEIN_DESCARGO.
     */
    public long getIdDeinDescargo () {
        return (this.idDeinDescargo);
    }

    /**
     * Set the field value that associate with column ID_DEIN_DESCARGO.
     *
     * @param _idDeinDescargo value that associate with the field
     *                        idDeinDescargo.
     */
    public void setIdDeinDescargo (long _idDeinDescargo) {
        this.idDeinDescargo = _idDeinDescargo;

        // Register the field is modified
        this.__flagsMod |= 0x1;

        // Unregister the field is NULL
        this.__flagsNul &= ~0x1;
    }

    /**
     * Set the field idDeinDescargo to NULL.
     */
    public void setNullIdDeinDescargo () {
        this.idDeinDescargo = 0;

        // Register the field is modified
        this.__flagsMod |= 0x1;

        // Register the field is NULL
        this.__flagsNul |= 0x1;
    }

    /**
     * Static method used for calculate the sum of idDeinDescargo values
     * related with an sql where sentence.
     *
     * @param _where the <b>where</b> clause of the sql sentence.
     */
    public static double sumIdDeinDescargo (Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DEIN_DESCARGO");
    }

    /**
     * Check if the field idDeinDescargo is NULL.
     *
     * @return true if the field idDeinDescargo is NULL,
     *         false in any other case.
     */
    public boolean isNullIdDeinDescargo () {
        return (this.__flagsNul & 0x1) != 0;
    }

    /**
     * Get the field value that associate with column COD_USUARIO_ACT.
     */
    public String getCodUsuarioAct () {

        if (this.codUsuarioAct == null) {
            return "";
        }

        if (codUsuarioAct.equals("null")) {
            return "";
        }

        return (this.codUsuarioAct);
    }

    /**
     * Set the field value that associate with column COD_USUARIO_ACT.
     *
     * @param _codUsuarioAct value that associate with the field
     *                       codUsuarioAct.
     */
    public void setCodUsuarioAct (String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;

        // Register the field is modified
        this.__flagsMod |= 0x2;

        // Check if the field is NULL

        if (this.codUsuarioAct == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x2;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x2;
        }
    }

    /**
     * Set the field codUsuarioAct to NULL.
     */
    public void setNullCodUsuarioAct () {
        this.codUsuarioAct = null;

        // Register the field is modified
        this.__flagsMod |= 0x2;

        // Register the field is NULL
        this.__flagsNul |= 0x2;
    }

    /**
     * Check if the field codUsuarioAct is NULL.
     *
     * @return true if the field codUsuarioAct is NULL,
     *         false in any other case.
     */
    public boolean isNullCodUsuarioAct () {
        return (this.__flagsNul & 0x2) != 0;
    }

    /**
     * Get the field value that associate with column FEC_HOR_ACT.
     */
    public Date getFecHorAct () {
        return (this.fecHorAct);
    }

    /**
     * Set the field value that associate with column FEC_HOR_ACT.
     *
     * @param _fecHorAct value that associate with the field fecHorAct.
     */
    public void setFecHorAct (Date _fecHorAct) {

        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);

        // Register the field is modified
        this.__flagsMod |= 0x4;

        // Check if the field is NULL

        if (this.fecHorAct == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x4;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x4;
        }
    }

    /**
     * Set the field value that associate with column FEC_HOR_ACT.
     * The time part of the value is kept.
     *
     * @param _fecHorAct value that associate with the field fecHorAct.
     */
    public void setFecHorActExtended (Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;

        // Register the field is modified
        this.__flagsMod |= 0x4;

        // Check if the field is NULL

        if (this.fecHorAct == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x4;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x4;
        }
    }

    /**
     * Set the field fecHorAct to NULL.
     */
    public void setNullFecHorAct () {
        this.fecHorAct = null;

        // Register the field is modified
        this.__flagsMod |= 0x4;

        // Register the field is NULL
        this.__flagsNul |= 0x4;
    }

    /**
     * Check if the field fecHorAct is NULL.
     *
     * @return true if the field fecHorAct is NULL,
     *         false in any other case.
     */
    public boolean isNullFecHorAct () {
        return (this.__flagsNul & 0x4) != 0;
    }

    /**
     * Get the field value that associate with column OPTIMIST_LOCK.
     */
    public long getOptimistLock () {
        return (this.optimistLock);
    }

    /**
     * Set the field value that associate with column OPTIMIST_LOCK.
     *
     * @param _optimistLock value that associate with the field optimistLock.
     */
    public void setOptimistLock (long _optimistLock) {
        this.optimistLock = _optimistLock;

        // Register the field is modified
        this.__flagsMod |= 0x8;

        // Unregister the field is NULL
        this.__flagsNul &= ~0x8;
    }

    /**
     * Set the field optimistLock to NULL.
     */
    public void setNullOptimistLock () {
        this.optimistLock = 0;

        // Register the field is modified
        this.__flagsMod |= 0x8;

        // Register the field is NULL
        this.__flagsNul |= 0x8;
    }

    /**
     * Static method used for calculate the sum of optimistLock values
     * related with an sql where sentence.
     *
     * @param _where the <b>where</b> clause of the sql sentence.
     */
    public static double sumOptimistLock (Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Check if the field optimistLock is NULL.
     *
     * @return true if the field optimistLock is NULL,
     *         false in any other case.
     */
    public boolean isNullOptimistLock () {
        return (this.__flagsNul & 0x8) != 0;
    }

    /**
     * Get the field value that associate with column COD_DEIN_DESCARGO_USU.
     */
    public String getCodDeinDescargoUsu () {

        if (this.codDeinDescargoUsu == null) {
            return "";
        }

        if (codDeinDescargoUsu.equals("null")) {
            return "";
        }

        return (this.codDeinDescargoUsu);
    }

    /**
     * Set the field value that associate with column COD_DEIN_DESCARGO_USU.
     *
     * @param _codDeinDescargoUsu value that associate with the field
     *                            codDeinDescargoUsu.
     */
    public void setCodDeinDescargoUsu (String _codDeinDescargoUsu) {
        this.codDeinDescargoUsu = _codDeinDescargoUsu;

        // Register the field is modified
        this.__flagsMod |= 0x10;

        // Check if the field is NULL

        if (this.codDeinDescargoUsu == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x10;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x10;
        }
    }

    /**
     * Set the field codDeinDescargoUsu to NULL.
     */
    public void setNullCodDeinDescargoUsu () {
        this.codDeinDescargoUsu = null;

        // Register the field is modified
        this.__flagsMod |= 0x10;

        // Register the field is NULL
        this.__flagsNul |= 0x10;
    }

    /**
     * Check if the field codDeinDescargoUsu is NULL.
     *
     * @return true if the field codDeinDescargoUsu is NULL,
     *         false in any other case.
     */
    public boolean isNullCodDeinDescargoUsu () {
        return (this.__flagsNul & 0x10) != 0;
    }

    /**
     * Get the field value that associate with column COD_NODO_ASOCIADO.
     */
    public String getCodNodoAsociado () {

        if (this.codNodoAsociado == null) {
            return "";
        }

        if (codNodoAsociado.equals("null")) {
            return "";
        }

        return (this.codNodoAsociado);
    }

    /**
     * Set the field value that associate with column COD_NODO_ASOCIADO.
     *
     * @param _codNodoAsociado value that associate with the field
     *                         codNodoAsociado.
     */
    public void setCodNodoAsociado (String _codNodoAsociado) {
        this.codNodoAsociado = _codNodoAsociado;

        // Register the field is modified
        this.__flagsMod |= 0x20;

        // Check if the field is NULL

        if (this.codNodoAsociado == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x20;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x20;
        }
    }

    /**
     * Set the field codNodoAsociado to NULL.
     */
    public void setNullCodNodoAsociado () {
        this.codNodoAsociado = null;

        // Register the field is modified
        this.__flagsMod |= 0x20;

        // Register the field is NULL
        this.__flagsNul |= 0x20;
    }

    /**
     * Check if the field codNodoAsociado is NULL.
     *
     * @return true if the field codNodoAsociado is NULL,
     *         false in any other case.
     */
    public boolean isNullCodNodoAsociado () {
        return (this.__flagsNul & 0x20) != 0;
    }

    /**
     * Get the field value that associate with column ID_DEIN_ESTADO.
     */
    public long getIdDeinEstado () {
        return (this.idDeinEstado);
    }

    /**
     * Set the field value that associate with column ID_DEIN_ESTADO.
     *
     * @param _idDeinEstado value that associate with the field
     *                      idDeinEstado.
     */
    public void setIdDeinEstado (long _idDeinEstado) {
        this.idDeinEstado = _idDeinEstado;

        // Register the field is modified
        this.__flagsMod |= 0x40;

        // Unregister the field is NULL
        this.__flagsNul &= ~0x40;
    }

    /**
     * Set the field idDeinEstado to NULL.
     */
    public void setNullIdDeinEstado () {
        this.idDeinEstado = 0;

        // Register the field is modified
        this.__flagsMod |= 0x40;

        // Register the field is NULL
        this.__flagsNul |= 0x40;
    }

    /**
     * Static method used for calculate the sum of idDeinEstado values
     * related with an sql where sentence.
     *
     * @param _where the <b>where</b> clause of the sql sentence.
     */
    public static double sumIdDeinEstado (Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DEIN_ESTADO");
    }

    /**
     * Check if the field idDeinEstado is NULL.
     *
     * @return true if the field idDeinEstado is NULL,
     *         false in any other case.
     */
    public boolean isNullIdDeinEstado () {
        return (this.__flagsNul & 0x40) != 0;
    }

    /**
     * Get the field value that associate with column COD_ACT_FISICO.
     */
    public String getCodActFisico () {

        if (this.codActFisico == null) {
            return "";
        }

        if (codActFisico.equals("null")) {
            return "";
        }

        return (this.codActFisico);
    }

    /**
     * Set the field value that associate with column COD_ACT_FISICO.
     *
     * @param _codActFisico value that associate with the field
     *                      codActFisico.
     */
    public void setCodActFisico (String _codActFisico) {
        this.codActFisico = _codActFisico;

        // Register the field is modified
        this.__flagsMod |= 0x80;

        // Check if the field is NULL

        if (this.codActFisico == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x80;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x80;
        }
    }

    /**
     * Set the field codActFisico to NULL.
     */
    public void setNullCodActFisico () {
        this.codActFisico = null;

        // Register the field is modified
        this.__flagsMod |= 0x80;

        // Register the field is NULL
        this.__flagsNul |= 0x80;
    }

    /**
     * Check if the field codActFisico is NULL.
     *
     * @return true if the field codActFisico is NULL,
     *         false in any other case.
     */
    public boolean isNullCodActFisico () {
        return (this.__flagsNul & 0x80) != 0;
    }

    /**
     * Get the field value that associate with column IND_REPOSICION.
     */
    public boolean getIndReposicion () {
        return (this.indReposicion);
    }

    /**
     * Set the field value that associate with column IND_REPOSICION.
     *
     * @param _indReposicion value that associate with the field
     *                       indReposicion.
     */
    public void setIndReposicion (boolean _indReposicion) {
        this.indReposicion = _indReposicion;

        // Register the field is modified
        this.__flagsMod |= 0x100;

        // Unregister the field is NULL
        this.__flagsNul &= ~0x100;
    }

    /**
     * Set the field indReposicion to NULL.
     */
    public void setNullIndReposicion () {
        this.indReposicion = false;

        // Register the field is modified
        this.__flagsMod |= 0x100;

        // Register the field is NULL
        this.__flagsNul |= 0x100;
    }

    /**
     * Static method used for calculate the sum of indReposicion values
     * related with an sql where sentence.
     *
     * @param _where the <b>where</b> clause of the sql sentence.
     */
    public static double sumIndReposicion (Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_REPOSICION");
    }

    /**
     * Check if the field indReposicion is NULL.
     *
     * @return true if the field indReposicion is NULL,
     *         false in any other case.
     */
    public boolean isNullIndReposicion () {
        return (this.__flagsNul & 0x100) != 0;
    }

    /**
     * Get the field value that associate with column IND_TARJ_SOLICITUD.
     */
    public boolean getIndTarjSolicitud () {
        return (this.indTarjSolicitud);
    }

    /**
     * Set the field value that associate with column IND_TARJ_SOLICITUD.
     *
     * @param _indTarjSolicitud value that associate with the field
     *                          indTarjSolicitud.
     */
    public void setIndTarjSolicitud (boolean _indTarjSolicitud) {
        this.indTarjSolicitud = _indTarjSolicitud;

        // Register the field is modified
        this.__flagsMod |= 0x200;

        // Unregister the field is NULL
        this.__flagsNul &= ~0x200;
    }

    /**
     * Set the field indTarjSolicitud to NULL.
     */
    public void setNullIndTarjSolicitud () {
        this.indTarjSolicitud = false;

        // Register the field is modified
        this.__flagsMod |= 0x200;

        // Register the field is NULL
        this.__flagsNul |= 0x200;
    }

    /**
     * Static method used for calculate the sum of indTarjSolicitud values
     * related with an sql where sentence.
     *
     * @param _where the <b>where</b> clause of the sql sentence.
     */
    public static double sumIndTarjSolicitud (Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_TARJ_SOLICITUD");
    }

    /**
     * Check if the field indTarjSolicitud is NULL.
     *
     * @return true if the field indTarjSolicitud is NULL,
     *         false in any other case.
     */
    public boolean isNullIndTarjSolicitud () {
        return (this.__flagsNul & 0x200) != 0;
    }

    /**
     * Get the field value that associate with column IND_TARJ_PELIGRO.
     */
    public boolean getIndTarjPeligro () {
        return (this.indTarjPeligro);
    }

    /**
     * Set the field value that associate with column IND_TARJ_PELIGRO.
     *
     * @param _indTarjPeligro value that associate with the field
     *                        indTarjPeligro.
     */
    public void setIndTarjPeligro (boolean _indTarjPeligro) {
        this.indTarjPeligro = _indTarjPeligro;

        // Register the field is modified
        this.__flagsMod |= 0x400;

        // Unregister the field is NULL
        this.__flagsNul &= ~0x400;
    }

    /**
     * Set the field indTarjPeligro to NULL.
     */
    public void setNullIndTarjPeligro () {
        this.indTarjPeligro = false;

        // Register the field is modified
        this.__flagsMod |= 0x400;

        // Register the field is NULL
        this.__flagsNul |= 0x400;
    }

    /**
     * Static method used for calculate the sum of indTarjPeligro values
     * related with an sql where sentence.
     *
     * @param _where the <b>where</b> clause of the sql sentence.
     */
    public static double sumIndTarjPeligro (Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_TARJ_PELIGRO");
    }

    /**
     * Check if the field indTarjPeligro is NULL.
     *
     * @return true if the field indTarjPeligro is NULL,
     *         false in any other case.
     */
    public boolean isNullIndTarjPeligro () {
        return (this.__flagsNul & 0x400) != 0;
    }

    /**
     * Get the field value that associate with column IND_RELATORIO.
     */
    public boolean getIndRelatorio () {
        return (this.indRelatorio);
    }

    /**
     * Set the field value that associate with column IND_RELATORIO.
     *
     * @param _indRelatorio value that associate with the field
     *                      indRelatorio.
     */
    public void setIndRelatorio (boolean _indRelatorio) {
        this.indRelatorio = _indRelatorio;

        // Register the field is modified
        this.__flagsMod |= 0x800;

        // Unregister the field is NULL
        this.__flagsNul &= ~0x800;
    }

    /**
     * Set the field indRelatorio to NULL.
     */
    public void setNullIndRelatorio () {
        this.indRelatorio = false;

        // Register the field is modified
        this.__flagsMod |= 0x800;

        // Register the field is NULL
        this.__flagsNul |= 0x800;
    }

    /**
     * Static method used for calculate the sum of indRelatorio values
     * related with an sql where sentence.
     *
     * @param _where the <b>where</b> clause of the sql sentence.
     */
    public static double sumIndRelatorio (Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_RELATORIO");
    }

    /**
     * Check if the field indRelatorio is NULL.
     *
     * @return true if the field indRelatorio is NULL,
     *         false in any other case.
     */
    public boolean isNullIndRelatorio () {
        return (this.__flagsNul & 0x800) != 0;
    }

    /**
     * Get the field value that associate with column ID_DEIN_TIPOS_DESC.
     */
    public long getIdDeinTiposDesc () {
        return (this.idDeinTiposDesc);
    }

    /**
     * Set the field value that associate with column ID_DEIN_TIPOS_DESC.
     *
     * @param _idDeinTiposDesc value that associate with the field
     *                         idDeinTiposDesc.
     */
    public void setIdDeinTiposDesc (long _idDeinTiposDesc) {
        this.idDeinTiposDesc = _idDeinTiposDesc;

        // Register the field is modified
        this.__flagsMod |= 0x1000;

        // Unregister the field is NULL
        this.__flagsNul &= ~0x1000;
    }

    /**
     * Set the field idDeinTiposDesc to NULL.
     */
    public void setNullIdDeinTiposDesc () {
        this.idDeinTiposDesc = 0;

        // Register the field is modified
        this.__flagsMod |= 0x1000;

        // Register the field is NULL
        this.__flagsNul |= 0x1000;
    }

    /**
     * Static method used for calculate the sum of idDeinTiposDesc values
     * related with an sql where sentence.
     *
     * @param _where the <b>where</b> clause of the sql sentence.
     */
    public static double sumIdDeinTiposDesc (Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DEIN_TIPOS_DESC");
    }

    /**
     * Check if the field idDeinTiposDesc is NULL.
     *
     * @return true if the field idDeinTiposDesc is NULL,
     *         false in any other case.
     */
    public boolean isNullIdDeinTiposDesc () {
        return (this.__flagsNul & 0x1000) != 0;
    }

    /**
     * Get the field value that associate with column ID_AGR_ACC.
     */
    public long getIdAgrAcc () {
        return (this.idAgrAcc);
    }

    /**
     * Set the field value that associate with column ID_AGR_ACC.
     *
     * @param _idAgrAcc value that associate with the field idAgrAcc.
     */
    public void setIdAgrAcc (long _idAgrAcc) {
        this.idAgrAcc = _idAgrAcc;

        // Register the field is modified
        this.__flagsMod |= 0x2000;

        // Unregister the field is NULL
        this.__flagsNul &= ~0x2000;
    }

    /**
     * Set the field idAgrAcc to NULL.
     */
    public void setNullIdAgrAcc () {
        this.idAgrAcc = 0;

        // Register the field is modified
        this.__flagsMod |= 0x2000;

        // Register the field is NULL
        this.__flagsNul |= 0x2000;
    }

    /**
     * Static method used for calculate the sum of idAgrAcc values
     * related with an sql where sentence.
     *
     * @param _where the <b>where</b> clause of the sql sentence.
     */
    public static double sumIdAgrAcc (Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_AGR_ACC");
    }

    /**
     * Check if the field idAgrAcc is NULL.
     *
     * @return true if the field idAgrAcc is NULL,
     *         false in any other case.
     */
    public boolean isNullIdAgrAcc () {
        return (this.__flagsNul & 0x2000) != 0;
    }

    /**
     * Get the field value that associate with column ID_AGR_TARJ.
     */
    public long getIdAgrTarj () {
        return (this.idAgrTarj);
    }

    /**
     * Set the field value that associate with column ID_AGR_TARJ.
     *
     * @param _idAgrTarj value that associate with the field idAgrTarj.
     */
    public void setIdAgrTarj (long _idAgrTarj) {
        this.idAgrTarj = _idAgrTarj;

        // Register the field is modified
        this.__flagsMod |= 0x4000;

        // Unregister the field is NULL
        this.__flagsNul &= ~0x4000;
    }

    /**
     * Set the field idAgrTarj to NULL.
     */
    public void setNullIdAgrTarj () {
        this.idAgrTarj = 0;

        // Register the field is modified
        this.__flagsMod |= 0x4000;

        // Register the field is NULL
        this.__flagsNul |= 0x4000;
    }

    /**
     * Static method used for calculate the sum of idAgrTarj values
     * related with an sql where sentence.
     *
     * @param _where the <b>where</b> clause of the sql sentence.
     */
    public static double sumIdAgrTarj (Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_AGR_TARJ");
    }

    /**
     * Check if the field idAgrTarj is NULL.
     *
     * @return true if the field idAgrTarj is NULL,
     *         false in any other case.
     */
    public boolean isNullIdAgrTarj () {
        return (this.__flagsNul & 0x4000) != 0;
    }

    /**
     * Get the field value that associate with column COD_SERV_SOLICITANTE.
     */
    public String getCodServSolicitante () {

        if (this.codServSolicitante == null) {
            return "";
        }

        if (codServSolicitante.equals("null")) {
            return "";
        }

        return (this.codServSolicitante);
    }

    /**
     * Set the field value that associate with column COD_SERV_SOLICITANTE.
     *
     * @param _codServSolicitante value that associate with the field
     *                            codServSolicitante.
     */
    public void setCodServSolicitante (String _codServSolicitante) {
        this.codServSolicitante = _codServSolicitante;

        // Register the field is modified
        this.__flagsMod |= 0x8000;

        // Check if the field is NULL

        if (this.codServSolicitante == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x8000;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x8000;
        }
    }

    /**
     * Set the field codServSolicitante to NULL.
     */
    public void setNullCodServSolicitante () {
        this.codServSolicitante = null;

        // Register the field is modified
        this.__flagsMod |= 0x8000;

        // Register the field is NULL
        this.__flagsNul |= 0x8000;
    }

    /**
     * Check if the field codServSolicitante is NULL.
     *
     * @return true if the field codServSolicitante is NULL,
     *         false in any other case.
     */
    public boolean isNullCodServSolicitante () {
        return (this.__flagsNul & 0x8000) != 0;
    }

    /**
     * Get the field value that associate with column COD_USU_RESP_TRABAJO.
     */
    public String getCodUsuRespTrabajo () {

        if (this.codUsuRespTrabajo == null) {
            return "";
        }

        if (codUsuRespTrabajo.equals("null")) {
            return "";
        }

        return (this.codUsuRespTrabajo);
    }

    /**
     * Set the field value that associate with column COD_USU_RESP_TRABAJO.
     *
     * @param _codUsuRespTrabajo value that associate with the field
     *                           codUsuRespTrabajo.
     */
    public void setCodUsuRespTrabajo (String _codUsuRespTrabajo) {
        this.codUsuRespTrabajo = _codUsuRespTrabajo;

        // Register the field is modified
        this.__flagsMod |= 0x10000;

        // Check if the field is NULL

        if (this.codUsuRespTrabajo == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x10000;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x10000;
        }
    }

    /**
     * Set the field codUsuRespTrabajo to NULL.
     */
    public void setNullCodUsuRespTrabajo () {
        this.codUsuRespTrabajo = null;

        // Register the field is modified
        this.__flagsMod |= 0x10000;

        // Register the field is NULL
        this.__flagsNul |= 0x10000;
    }

    /**
     * Check if the field codUsuRespTrabajo is NULL.
     *
     * @return true if the field codUsuRespTrabajo is NULL,
     *         false in any other case.
     */
    public boolean isNullCodUsuRespTrabajo () {
        return (this.__flagsNul & 0x10000) != 0;
    }

    /**
     * Get the field value that associate with column FEC_HOR_INI_TS.
     */
    public Timestamp getFecHorIniTs () {
        return (this.fecHorIniTs);
    }

    /**
     * Set the field value that associate with column FEC_HOR_INI_TS.
     *
     * @param _fecHorIniTs value that associate with the field fecHorIniTs.
     */
    public void setFecHorIniTs (Timestamp _fecHorIniTs) {
        this.fecHorIniTs = _fecHorIniTs;

        // Register the field is modified
        this.__flagsMod |= 0x20000;

        // Check if the field is NULL

        if (this.fecHorIniTs == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x20000;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x20000;
        }
    }

    /**
     * Set the field fecHorIniTs to NULL.
     */
    public void setNullFecHorIniTs () {
        this.fecHorIniTs = null;

        // Register the field is modified
        this.__flagsMod |= 0x20000;

        // Register the field is NULL
        this.__flagsNul |= 0x20000;
    }

    /**
     * Check if the field fecHorIniTs is NULL.
     *
     * @return true if the field fecHorIniTs is NULL,
     *         false in any other case.
     */
    public boolean isNullFecHorIniTs () {
        return (this.__flagsNul & 0x20000) != 0;
    }

    /**
     * Get the field value that associate with column FEC_HOR_FIN_TS.
     */
    public Timestamp getFecHorFinTs () {
        return (this.fecHorFinTs);
    }

    /**
     * Set the field value that associate with column FEC_HOR_FIN_TS.
     *
     * @param _fecHorFinTs value that associate with the field fecHorFinTs.
     */
    public void setFecHorFinTs (Timestamp _fecHorFinTs) {
        this.fecHorFinTs = _fecHorFinTs;

        // Register the field is modified
        this.__flagsMod |= 0x40000;

        // Check if the field is NULL

        if (this.fecHorFinTs == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x40000;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x40000;
        }
    }

    /**
     * Set the field fecHorFinTs to NULL.
     */
    public void setNullFecHorFinTs () {
        this.fecHorFinTs = null;

        // Register the field is modified
        this.__flagsMod |= 0x40000;

        // Register the field is NULL
        this.__flagsNul |= 0x40000;
    }

    /**
     * Check if the field fecHorFinTs is NULL.
     *
     * @return true if the field fecHorFinTs is NULL,
     *         false in any other case.
     */
    public boolean isNullFecHorFinTs () {
        return (this.__flagsNul & 0x40000) != 0;
    }

    /**
     * Get the field value that associate with column NUM_MIN_REPOS_EMERG.
     */
    public long getNumMinReposEmerg () {
        return (this.numMinReposEmerg);
    }

    /**
     * Set the field value that associate with column NUM_MIN_REPOS_EMERG.
     *
     * @param _numMinReposEmerg value that associate with the field
     *                          numMinReposEmerg.
     */
    public void setNumMinReposEmerg (long _numMinReposEmerg) {
        this.numMinReposEmerg = _numMinReposEmerg;

        // Register the field is modified
        this.__flagsMod |= 0x80000;

        // Unregister the field is NULL
        this.__flagsNul &= ~0x80000;
    }

    /**
     * Set the field numMinReposEmerg to NULL.
     */
    public void setNullNumMinReposEmerg () {
        this.numMinReposEmerg = 0;

        // Register the field is modified
        this.__flagsMod |= 0x80000;

        // Register the field is NULL
        this.__flagsNul |= 0x80000;
    }

    /**
     * Static method used for calculate the sum of numMinReposEmerg values
     * related with an sql where sentence.
     *
     * @param _where the <b>where</b> clause of the sql sentence.
     */
    public static double sumNumMinReposEmerg (Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_MIN_REPOS_EMERG");
    }

    /**
     * Check if the field numMinReposEmerg is NULL.
     *
     * @return true if the field numMinReposEmerg is NULL,
     *         false in any other case.
     */
    public boolean isNullNumMinReposEmerg () {
        return (this.__flagsNul & 0x80000) != 0;
    }

    /**
     * Get the field value that associate with column DES_MOTIVO.
     */
    public String getDesMotivo () {

        if (this.desMotivo == null) {
            return "";
        }

        if (desMotivo.equals("null")) {
            return "";
        }

        return (this.desMotivo);
    }

    /**
     * Set the field value that associate with column DES_MOTIVO.
     *
     * @param _desMotivo value that associate with the field desMotivo.
     */
    public void setDesMotivo (String _desMotivo) {
        this.desMotivo = _desMotivo;

        // Register the field is modified
        this.__flagsMod |= 0x100000;

        // Check if the field is NULL

        if (this.desMotivo == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x100000;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x100000;
        }
    }

    /**
     * Set the field desMotivo to NULL.
     */
    public void setNullDesMotivo () {
        this.desMotivo = null;

        // Register the field is modified
        this.__flagsMod |= 0x100000;

        // Register the field is NULL
        this.__flagsNul |= 0x100000;
    }

    /**
     * Check if the field desMotivo is NULL.
     *
     * @return true if the field desMotivo is NULL,
     *         false in any other case.
     */
    public boolean isNullDesMotivo () {
        return (this.__flagsNul & 0x100000) != 0;
    }

    /**
     * Get the field value that associate with column FEC_HOR_SOLICITUD_TS.
     */
    public Timestamp getFecHorSolicitudTs () {
        return (this.fecHorSolicitudTs);
    }

    /**
     * Set the field value that associate with column FEC_HOR_SOLICITUD_TS.
     *
     * @param _fecHorSolicitudTs value that associate with the field
     *                           fecHorSolicitudTs.
     */
    public void setFecHorSolicitudTs (Timestamp _fecHorSolicitudTs) {
        this.fecHorSolicitudTs = _fecHorSolicitudTs;

        // Register the field is modified
        this.__flagsMod |= 0x200000;

        // Check if the field is NULL

        if (this.fecHorSolicitudTs == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x200000;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x200000;
        }
    }

    /**
     * Set the field fecHorSolicitudTs to NULL.
     */
    public void setNullFecHorSolicitudTs () {
        this.fecHorSolicitudTs = null;

        // Register the field is modified
        this.__flagsMod |= 0x200000;

        // Register the field is NULL
        this.__flagsNul |= 0x200000;
    }

    /**
     * Check if the field fecHorSolicitudTs is NULL.
     *
     * @return true if the field fecHorSolicitudTs is NULL,
     *         false in any other case.
     */
    public boolean isNullFecHorSolicitudTs () {
        return (this.__flagsNul & 0x200000) != 0;
    }

    /**
     * Get the field value that associate with column COD_USU_SOLICITANTE.
     */
    public String getCodUsuSolicitante () {

        if (this.codUsuSolicitante == null) {
            return "";
        }

        if (codUsuSolicitante.equals("null")) {
            return "";
        }

        return (this.codUsuSolicitante);
    }

    /**
     * Set the field value that associate with column COD_USU_SOLICITANTE.
     *
     * @param _codUsuSolicitante value that associate with the field
     *                           codUsuSolicitante.
     */
    public void setCodUsuSolicitante (String _codUsuSolicitante) {
        this.codUsuSolicitante = _codUsuSolicitante;

        // Register the field is modified
        this.__flagsMod |= 0x400000;

        // Check if the field is NULL

        if (this.codUsuSolicitante == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x400000;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x400000;
        }
    }

    /**
     * Set the field codUsuSolicitante to NULL.
     */
    public void setNullCodUsuSolicitante () {
        this.codUsuSolicitante = null;

        // Register the field is modified
        this.__flagsMod |= 0x400000;

        // Register the field is NULL
        this.__flagsNul |= 0x400000;
    }

    /**
     * Check if the field codUsuSolicitante is NULL.
     *
     * @return true if the field codUsuSolicitante is NULL,
     *         false in any other case.
     */
    public boolean isNullCodUsuSolicitante () {
        return (this.__flagsNul & 0x400000) != 0;
    }

    /**
     * Get the field value that associate with column COD_USU_AGENTE.
     */
    public String getCodUsuAgente () {

        if (this.codUsuAgente == null) {
            return "";
        }

        if (codUsuAgente.equals("null")) {
            return "";
        }

        return (this.codUsuAgente);
    }

    /**
     * Set the field value that associate with column COD_USU_AGENTE.
     *
     * @param _codUsuAgente value that associate with the field codUsuAgente.
     */
    public void setCodUsuAgente (String _codUsuAgente) {
        this.codUsuAgente = _codUsuAgente;

        // Register the field is modified
        this.__flagsMod |= 0x800000;

        // Check if the field is NULL

        if (this.codUsuAgente == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x800000;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x800000;
        }
    }

    /**
     * Set the field codUsuAgente to NULL.
     */
    public void setNullCodUsuAgente () {
        this.codUsuAgente = null;

        // Register the field is modified
        this.__flagsMod |= 0x800000;

        // Register the field is NULL
        this.__flagsNul |= 0x800000;
    }

    /**
     * Check if the field codUsuAgente is NULL.
     *
     * @return true if the field codUsuAgente is NULL,
     *         false in any other case.
     */
    public boolean isNullCodUsuAgente () {
        return (this.__flagsNul & 0x800000) != 0;
    }

    /**
     * Get the field value that associate with column DES_USU_AGENTE.
     */
    public String getDesUsuAgente () {

        if (this.desUsuAgente == null) {
            return "";
        }

        if (desUsuAgente.equals("null")) {
            return "";
        }

        return (this.desUsuAgente);
    }

    /**
     * Set the field value that associate with column DES_USU_AGENTE.
     *
     * @param _desUsuAgente value that associate with the field desUsuAgente.
     */
    public void setDesUsuAgente (String _desUsuAgente) {
        this.desUsuAgente = _desUsuAgente;

        // Register the field is modified
        this.__flagsMod |= 0x1000000;

        // Check if the field is NULL

        if (this.desUsuAgente == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x1000000;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x1000000;
        }
    }

    /**
     * Set the field desUsuAgente to NULL.
     */
    public void setNullDesUsuAgente () {
        this.desUsuAgente = null;

        // Register the field is modified
        this.__flagsMod |= 0x1000000;

        // Register the field is NULL
        this.__flagsNul |= 0x1000000;
    }

    /**
     * Check if the field desUsuAgente is NULL.
     *
     * @return true if the field desUsuAgente is NULL,
     *         false in any other case.
     */
    public boolean isNullDesUsuAgente () {
        return (this.__flagsNul & 0x1000000) != 0;
    }

    /**
     * Get the field value that associate with column COD_AUTORIZANTE.
     */
    public String getCodAutorizante () {

        if (this.codAutorizante == null) {
            return "";
        }

        if (codAutorizante.equals("null")) {
            return "";
        }

        return (this.codAutorizante);
    }

    /**
     * Set the field value that associate with column COD_AUTORIZANTE.
     *
     * @param _codAutorizante value that associate with the field
     *                        codAutorizante.
     */
    public void setCodAutorizante (String _codAutorizante) {
        this.codAutorizante = _codAutorizante;

        // Register the field is modified
        this.__flagsMod |= 0x2000000;

        // Check if the field is NULL

        if (this.codAutorizante == null) {

            // Register the field is NULL
            this.__flagsNul |= 0x2000000;
        } else {

            // Unregister the field is NULL
            this.__flagsNul &= ~0x2000000;
        }
    }

    /**
     * Set the field codAutorizante to NULL.
     */
    public void setNullCodAutorizante () {
        this.codAutorizante = null;

        // Register the field is modified
        this.__flagsMod |= 0x2000000;

        // Register the field is NULL
        this.__flagsNul |= 0x2000000;
    }

    /**
     * Check if the field codAutorizante is NULL.
     *
     * @return true if the field codAutorizante is NULL,
     *         false in any other case.
     */
    public boolean isNullCodAutorizante () {
        return (this.__flagsNul & 0x2000000) != 0;
    }

    /**
     * Returns a copy of this object. It does not create copies of related
     * instances.
     *
     * @return a copy of CenopeDeinDescargos.
     */
    public CenopeDeinDescargos copy() {
        CenopeDeinDescargos newObj = new CenopeDeinDescargos();

        if ((this.__flagsNul & 0x1) != 0) {
            newObj.setNullIdDeinDescargo();
        } else {
            newObj.setIdDeinDescargo(this.getIdDeinDescargo());
        }

        if ((this.__flagsNul & 0x2) != 0) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }

        if ((this.__flagsNul & 0x4) != 0) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }

        if ((this.__flagsNul & 0x8) != 0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if ((this.__flagsNul & 0x10) != 0) {
            newObj.setNullCodDeinDescargoUsu();
        } else {
            newObj.setCodDeinDescargoUsu(this.getCodDeinDescargoUsu());
        }

        if ((this.__flagsNul & 0x20) != 0) {
            newObj.setNullCodNodoAsociado();
        } else {
            newObj.setCodNodoAsociado(this.getCodNodoAsociado());
        }

        if ((this.__flagsNul & 0x40) != 0) {
            newObj.setNullIdDeinEstado();
        } else {
            newObj.setIdDeinEstado(this.getIdDeinEstado());
        }

        if ((this.__flagsNul & 0x80) != 0) {
            newObj.setNullCodActFisico();
        } else {
            newObj.setCodActFisico(this.getCodActFisico());
        }

        if ((this.__flagsNul & 0x100) != 0) {
            newObj.setNullIndReposicion();
        } else {
            newObj.setIndReposicion(this.getIndReposicion());
        }

        if ((this.__flagsNul & 0x200) != 0) {
            newObj.setNullIndTarjSolicitud();
        } else {
            newObj.setIndTarjSolicitud(this.getIndTarjSolicitud());
        }

        if ((this.__flagsNul & 0x400) != 0) {
            newObj.setNullIndTarjPeligro();
        } else {
            newObj.setIndTarjPeligro(this.getIndTarjPeligro());
        }

        if ((this.__flagsNul & 0x800) != 0) {
            newObj.setNullIndRelatorio();
        } else {
            newObj.setIndRelatorio(this.getIndRelatorio());
        }

        if ((this.__flagsNul & 0x1000) != 0) {
            newObj.setNullIdDeinTiposDesc();
        } else {
            newObj.setIdDeinTiposDesc(this.getIdDeinTiposDesc());
        }

        if ((this.__flagsNul & 0x2000) != 0) {
            newObj.setNullIdAgrAcc();
        } else {
            newObj.setIdAgrAcc(this.getIdAgrAcc());
        }

        if ((this.__flagsNul & 0x4000) != 0) {
            newObj.setNullIdAgrTarj();
        } else {
            newObj.setIdAgrTarj(this.getIdAgrTarj());
        }

        if ((this.__flagsNul & 0x8000) != 0) {
            newObj.setNullCodServSolicitante();
        } else {
            newObj.setCodServSolicitante(this.getCodServSolicitante());
        }

        if ((this.__flagsNul & 0x10000) != 0) {
            newObj.setNullCodUsuRespTrabajo();
        } else {
            newObj.setCodUsuRespTrabajo(this.getCodUsuRespTrabajo());
        }

        if ((this.__flagsNul & 0x20000) != 0) {
            newObj.setNullFecHorIniTs();
        } else {
            newObj.setFecHorIniTs(this.getFecHorIniTs());
        }

        if ((this.__flagsNul & 0x40000) != 0) {
            newObj.setNullFecHorFinTs();
        } else {
            newObj.setFecHorFinTs(this.getFecHorFinTs());
        }

        if ((this.__flagsNul & 0x80000) != 0) {
            newObj.setNullNumMinReposEmerg();
        } else {
            newObj.setNumMinReposEmerg(this.getNumMinReposEmerg());
        }

        if ((this.__flagsNul & 0x100000) != 0) {
            newObj.setNullDesMotivo();
        } else {
            newObj.setDesMotivo(this.getDesMotivo());
        }

        if ((this.__flagsNul & 0x200000) != 0) {
            newObj.setNullFecHorSolicitudTs();
        } else {
            newObj.setFecHorSolicitudTs(this.getFecHorSolicitudTs());
        }

        if ((this.__flagsNul & 0x400000) != 0) {
            newObj.setNullCodUsuSolicitante();
        } else {
            newObj.setCodUsuSolicitante(this.getCodUsuSolicitante());
        }

        if ((this.__flagsNul & 0x800000) != 0) {
            newObj.setNullCodUsuAgente();
        } else {
            newObj.setCodUsuAgente(this.getCodUsuAgente());
        }

        if ((this.__flagsNul & 0x1000000) != 0) {
            newObj.setNullDesUsuAgente();
        } else {
            newObj.setDesUsuAgente(this.getDesUsuAgente());
        }

        if ((this.__flagsNul & 0x2000000) != 0) {
            newObj.setNullCodAutorizante();
        } else {
            newObj.setCodAutorizante(this.getCodAutorizante());
        }

        return newObj;
    }


    protected void resetModifiedFlags() {
        this.__flagsMod &= ~0x1;
        this.__flagsMod &= ~0x2;
        this.__flagsMod &= ~0x4;
        this.__flagsMod &= ~0x8;
        this.__flagsMod &= ~0x10;
        this.__flagsMod &= ~0x20;
        this.__flagsMod &= ~0x40;
        this.__flagsMod &= ~0x80;
        this.__flagsMod &= ~0x100;
        this.__flagsMod &= ~0x200;
        this.__flagsMod &= ~0x400;
        this.__flagsMod &= ~0x800;
        this.__flagsMod &= ~0x1000;
        this.__flagsMod &= ~0x2000;
        this.__flagsMod &= ~0x4000;
        this.__flagsMod &= ~0x8000;
        this.__flagsMod &= ~0x10000;
        this.__flagsMod &= ~0x20000;
        this.__flagsMod &= ~0x40000;
        this.__flagsMod &= ~0x80000;
        this.__flagsMod &= ~0x100000;
        this.__flagsMod &= ~0x200000;
        this.__flagsMod &= ~0x400000;
        this.__flagsMod &= ~0x800000;
        this.__flagsMod &= ~0x1000000;
        this.__flagsMod &= ~0x2000000;
    }

    protected void setModifiedFlags() {
        this.__flagsMod |= 0x1;
        this.__flagsMod |= 0x2;
        this.__flagsMod |= 0x4;
        this.__flagsMod |= 0x8;
        this.__flagsMod |= 0x10;
        this.__flagsMod |= 0x20;
        this.__flagsMod |= 0x40;
        this.__flagsMod |= 0x80;
        this.__flagsMod |= 0x100;
        this.__flagsMod |= 0x200;
        this.__flagsMod |= 0x400;
        this.__flagsMod |= 0x800;
        this.__flagsMod |= 0x1000;
        this.__flagsMod |= 0x2000;
        this.__flagsMod |= 0x4000;
        this.__flagsMod |= 0x8000;
        this.__flagsMod |= 0x10000;
        this.__flagsMod |= 0x20000;
        this.__flagsMod |= 0x40000;
        this.__flagsMod |= 0x80000;
        this.__flagsMod |= 0x100000;
        this.__flagsMod |= 0x200000;
        this.__flagsMod |= 0x400000;
        this.__flagsMod |= 0x800000;
        this.__flagsMod |= 0x1000000;
        this.__flagsMod |= 0x2000000;
    }

    /**
     * Register the inserting using only the modified columns values.
     */
    public boolean insert (Connection _connection) throws SQLException {

        // The buffers are used for construct the sql sentence
        StringBuffer strColumns = new StringBuffer(478);
        StringBuffer strValues = new StringBuffer(78);

        // Control the first time the word is constructed
        char cFirstTime = ' ';

        // Construct the columns
        if ((this.__flagsMod & 0x1) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEIN_DESCARGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x2) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x4) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x10) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_DEIN_DESCARGO_USU");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x20) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x40) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEIN_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x80) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ACT_FISICO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x100) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_REPOSICION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x200) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_TARJ_SOLICITUD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x400) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_TARJ_PELIGRO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x800) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_RELATORIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x1000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEIN_TIPOS_DESC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x2000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_AGR_ACC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x4000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_AGR_TARJ");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x8000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_SERV_SOLICITANTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x10000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_RESP_TRABAJO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x20000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_INI_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x40000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x80000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_MIN_REPOS_EMERG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x100000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_MOTIVO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x200000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_SOLICITUD_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x400000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_SOLICITANTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x800000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_AGENTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x1000000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_USU_AGENTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        if ((this.__flagsMod & 0x2000000) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_AUTORIZANTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // Construct the columns
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // In this string buffer the sql sentence for insert the row
        StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());

        strSentence.append("INSERT INTO CENOPE_DEIN_DESCARGOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if ((this.__flagsMod & 0x1) != 0) {

                if ((this.__flagsNul & 0x1) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDeinDescargo);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x2) != 0) {

                if ((this.__flagsNul & 0x2) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x4) != 0) {

                if ((this.__flagsNul & 0x4) != 0) {
                    ps.setNull(iIndex, Types.DATE);
                } else {

                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x10) != 0) {

                if ((this.__flagsNul & 0x10) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codDeinDescargoUsu);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x20) != 0) {

                if ((this.__flagsNul & 0x20) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codNodoAsociado);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x40) != 0) {

                if ((this.__flagsNul & 0x40) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDeinEstado);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x80) != 0) {

                if ((this.__flagsNul & 0x80) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codActFisico);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x100) != 0) {

                if ((this.__flagsNul & 0x100) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (this.indReposicion) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x200) != 0) {

                if ((this.__flagsNul & 0x200) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (this.indTarjSolicitud) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x400) != 0) {

                if ((this.__flagsNul & 0x400) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (this.indTarjPeligro) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x800) != 0) {

                if ((this.__flagsNul & 0x800) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (this.indRelatorio) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x1000) != 0) {

                if ((this.__flagsNul & 0x1000) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDeinTiposDesc);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x2000) != 0) {

                if ((this.__flagsNul & 0x2000) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idAgrAcc);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x4000) != 0) {

                if ((this.__flagsNul & 0x4000) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idAgrTarj);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x8000) != 0) {

                if ((this.__flagsNul & 0x8000) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codServSolicitante);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x10000) != 0) {

                if ((this.__flagsNul & 0x10000) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuRespTrabajo);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x20000) != 0) {

                if ((this.__flagsNul & 0x20000) != 0) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {

                    ps.setTimestamp(iIndex, this.fecHorIniTs);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x40000) != 0) {

                if ((this.__flagsNul & 0x40000) != 0) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {

                    ps.setTimestamp(iIndex, this.fecHorFinTs);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x80000) != 0) {

                if ((this.__flagsNul & 0x80000) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.numMinReposEmerg);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x100000) != 0) {

                if ((this.__flagsNul & 0x100000) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.desMotivo);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x200000) != 0) {

                if ((this.__flagsNul & 0x200000) != 0) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {

                    ps.setTimestamp(iIndex, this.fecHorSolicitudTs);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x400000) != 0) {

                if ((this.__flagsNul & 0x400000) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuSolicitante);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x800000) != 0) {

                if ((this.__flagsNul & 0x800000) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuAgente);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x1000000) != 0) {

                if ((this.__flagsNul & 0x1000000) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.desUsuAgente);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x2000000) != 0) {

                if ((this.__flagsNul & 0x2000000) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codAutorizante);
                }
                iIndex++;
            }

            // A new row always starts with optimistic lock value 1
            ps.setLong(iIndex, 1); this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    public boolean insertAll (Connection _connection) throws SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if ((this.__flagsNul & 0x1) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDeinDescargo);
            }
            iIndex++;

            if ((this.__flagsNul & 0x2) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;

            if ((this.__flagsNul & 0x4) != 0) {
                ps.setNull(iIndex, Types.DATE);
            } else {

                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;

            if ((this.__flagsNul & 0x10) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codDeinDescargoUsu);
            }
            iIndex++;

            if ((this.__flagsNul & 0x20) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codNodoAsociado);
            }
            iIndex++;

            if ((this.__flagsNul & 0x40) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDeinEstado);
            }
            iIndex++;

            if ((this.__flagsNul & 0x80) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codActFisico);
            }
            iIndex++;

            if ((this.__flagsNul & 0x100) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, this.indReposicion ? 1 : 0);
            }
            iIndex++;

            if ((this.__flagsNul & 0x200) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, this.indTarjSolicitud ? 1 : 0);
            }
            iIndex++;

            if ((this.__flagsNul & 0x400) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, this.indTarjPeligro ? 1 : 0);
            }
            iIndex++;

            if ((this.__flagsNul & 0x800) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, this.indRelatorio ? 1 : 0);
            }
            iIndex++;

            if ((this.__flagsNul & 0x1000) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDeinTiposDesc);
            }
            iIndex++;

            if ((this.__flagsNul & 0x2000) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idAgrAcc);
            }
            iIndex++;

            if ((this.__flagsNul & 0x4000) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idAgrTarj);
            }
            iIndex++;

            if ((this.__flagsNul & 0x8000) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codServSolicitante);
            }
            iIndex++;

            if ((this.__flagsNul & 0x10000) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuRespTrabajo);
            }
            iIndex++;

            if ((this.__flagsNul & 0x20000) != 0) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {

                ps.setTimestamp(iIndex, new Timestamp(this.fecHorIniTs.getTime()));
            }
            iIndex++;

            if ((this.__flagsNul & 0x40000) != 0) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {

                ps.setTimestamp(iIndex, new Timestamp(this.fecHorFinTs.getTime()));
            }
            iIndex++;

            if ((this.__flagsNul & 0x80000) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.numMinReposEmerg);
            }
            iIndex++;

            if ((this.__flagsNul & 0x100000) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.desMotivo);
            }
            iIndex++;

            if ((this.__flagsNul & 0x200000) != 0) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {

                ps.setTimestamp(iIndex, new Timestamp(this.fecHorSolicitudTs.getTime()));
            }
            iIndex++;

            if ((this.__flagsNul & 0x400000) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuSolicitante);
            }
            iIndex++;

            if ((this.__flagsNul & 0x800000) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuAgente);
            }
            iIndex++;

            if ((this.__flagsNul & 0x1000000) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.desUsuAgente);
            }
            iIndex++;

            if ((this.__flagsNul & 0x2000000) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codAutorizante);
            }
            iIndex++;

            // A new row always starts with optimistic lock value 1
            ps.setLong(iIndex, 1); this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Register the updating using only the modified columns values.
     */
    public boolean update (Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        // The buffers are used for construct the sql sentence
        StringBuffer strSet = new StringBuffer(530);

        // Indicate the first time the description is been constructed
        char cFirstTime = ' ';

        boolean bSomeUpdate = false;

        long lNextOptimistLock = 1;

        if ((this.__flagsMod & 0x1) != 0) {

            strSet.append(cFirstTime);
            strSet.append("ID_DEIN_DESCARGO");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x2) != 0) {

            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x4) != 0) {

            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x10) != 0) {

            strSet.append(cFirstTime);
            strSet.append("COD_DEIN_DESCARGO_USU");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x20) != 0) {

            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x40) != 0) {

            strSet.append(cFirstTime);
            strSet.append("ID_DEIN_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x80) != 0) {

            strSet.append(cFirstTime);
            strSet.append("COD_ACT_FISICO");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x100) != 0) {

            strSet.append(cFirstTime);
            strSet.append("IND_REPOSICION");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x200) != 0) {

            strSet.append(cFirstTime);
            strSet.append("IND_TARJ_SOLICITUD");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x400) != 0) {

            strSet.append(cFirstTime);
            strSet.append("IND_TARJ_PELIGRO");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x800) != 0) {

            strSet.append(cFirstTime);
            strSet.append("IND_RELATORIO");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x1000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("ID_DEIN_TIPOS_DESC");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x2000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("ID_AGR_ACC");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x4000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("ID_AGR_TARJ");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x8000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("COD_SERV_SOLICITANTE");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x10000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("COD_USU_RESP_TRABAJO");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x20000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_INI_TS");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x40000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_FIN_TS");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x80000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("NUM_MIN_REPOS_EMERG");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x100000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("DES_MOTIVO");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x200000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_SOLICITUD_TS");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x400000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("COD_USU_SOLICITANTE");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x800000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("COD_USU_AGENTE");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x1000000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("DES_USU_AGENTE");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        if ((this.__flagsMod & 0x2000000) != 0) {

            strSet.append(cFirstTime);
            strSet.append("COD_AUTORIZANTE");
            strSet.append("=?");
            cFirstTime = ',';
            bSomeUpdate = true;

        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (bSomeUpdate) {

            // In this string buffer the sql sentence for update the row
            StringBuffer strSentence = new StringBuffer(78 + strSet.length());

            strSentence.append("UPDATE CENOPE_DEIN_DESCARGOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DEIN_DESCARGO=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if ((this.__flagsMod & 0x1) != 0) {

                    if ((this.__flagsNul & 0x1) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDeinDescargo);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x2) != 0) {

                    if ((this.__flagsNul & 0x2) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x4) != 0) {

                    if ((this.__flagsNul & 0x4) != 0) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {

                        psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));

                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x10) != 0) {

                    if ((this.__flagsNul & 0x10) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codDeinDescargoUsu);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x20) != 0) {

                    if ((this.__flagsNul & 0x20) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codNodoAsociado);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x40) != 0) {

                    if ((this.__flagsNul & 0x40) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDeinEstado);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x80) != 0) {

                    if ((this.__flagsNul & 0x80) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codActFisico);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x100) != 0) {

                    if ((this.__flagsNul & 0x100) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.indReposicion) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x200) != 0) {

                    if ((this.__flagsNul & 0x200) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.indTarjSolicitud) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x400) != 0) {

                    if ((this.__flagsNul & 0x400) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.indTarjPeligro) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x800) != 0) {

                    if ((this.__flagsNul & 0x800) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.indRelatorio) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x1000) != 0) {

                    if ((this.__flagsNul & 0x1000) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDeinTiposDesc);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x2000) != 0) {

                    if ((this.__flagsNul & 0x2000) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idAgrAcc);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x4000) != 0) {

                    if ((this.__flagsNul & 0x4000) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idAgrTarj);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x8000) != 0) {

                    if ((this.__flagsNul & 0x8000) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codServSolicitante);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x10000) != 0) {

                    if ((this.__flagsNul & 0x10000) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuRespTrabajo);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x20000) != 0) {

                    if ((this.__flagsNul & 0x20000) != 0) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {

                        psUpdate.setTimestamp(iIndex, this.fecHorIniTs);

                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x40000) != 0) {

                    if ((this.__flagsNul & 0x40000) != 0) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {

                        psUpdate.setTimestamp(iIndex, this.fecHorFinTs);

                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x80000) != 0) {

                    if ((this.__flagsNul & 0x80000) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.numMinReposEmerg);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x100000) != 0) {

                    if ((this.__flagsNul & 0x100000) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.desMotivo);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x200000) != 0) {

                    if ((this.__flagsNul & 0x200000) != 0) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {

                        psUpdate.setTimestamp(iIndex, this.fecHorSolicitudTs);

                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x400000) != 0) {

                    if ((this.__flagsNul & 0x400000) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuSolicitante);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x800000) != 0) {

                    if ((this.__flagsNul & 0x800000) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuAgente);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x1000000) != 0) {

                    if ((this.__flagsNul & 0x1000000) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.desUsuAgente);
                    }
                    iIndex++;

                }

                if ((this.__flagsMod & 0x2000000) != 0) {

                    if ((this.__flagsNul & 0x2000000) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codAutorizante);
                    }
                    iIndex++;

                }

                // The optimistic lock value cycles from 1 to 99
                if (this.optimistLock < 99) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock); iIndex++;

                psUpdate.setLong(iIndex, this.idDeinDescargo);
                iIndex++;

                psUpdate.setLong(iIndex, this.optimistLock);

                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_DESCARGOS");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // The new value for optimization is put into the object
            this.setOptimistLock(lNextOptimistLock);

            this.resetModifiedFlags();

        }

        return true;

    }

    /**
     * Deletes the row, checking the optimistic lock.
     */
    public boolean delete (Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, this.idDeinDescargo);
            iIndex++;

            ps.setLong(iIndex, this.optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_DESCARGOS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        this.setModifiedFlags();
        return true;
    }

    /**
     * Read all fields.
     */
    public static CenopeDeinDescargos read (Connection _connection, long _idDeinDescargo) throws SQLException {

        CenopeDeinDescargos refCenopeDeinDescargos = new CenopeDeinDescargos();

        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idDeinDescargo);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeDeinDescargos.loadResultSet(rs);
        } else {
            refCenopeDeinDescargos = null;
        }
        ps.close();
        return refCenopeDeinDescargos;
    }

    /**
     * Loads the fields of this object from the current row of a ResultSet.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {

        this.idDeinDescargo = _rs.getLong("ID_DEIN_DESCARGO");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x1) : (this.__flagsNul & ~0x1);

        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");

        this.__flagsNul = _rs.wasNull() ? this.__flagsNul | 0x2 : this.__flagsNul & ~0x2;

        if (_rs.getDate("FEC_HOR_ACT") != null) {

            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }

        this.__flagsNul = _rs.wasNull() ? this.__flagsNul | 0x4 : this.__flagsNul & ~0x4;

        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x8) : (this.__flagsNul & ~0x8);

        this.codDeinDescargoUsu = _rs.getString("COD_DEIN_DESCARGO_USU");

        this.__flagsNul = _rs.wasNull() ? this.__flagsNul | 0x10 : this.__flagsNul & ~0x10;

        this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");

        this.__flagsNul = _rs.wasNull() ? this.__flagsNul | 0x20 : this.__flagsNul & ~0x20;

        this.idDeinEstado = _rs.getLong("ID_DEIN_ESTADO");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x40) : (this.__flagsNul & ~0x40);

        this.codActFisico = _rs.getString("COD_ACT_FISICO");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x80) : (this.__flagsNul & ~0x80);

        this.indReposicion = _rs.getBoolean("IND_REPOSICION");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x100) : (this.__flagsNul & ~0x100);

        this.indTarjSolicitud = _rs.getBoolean("IND_TARJ_SOLICITUD");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x200) : (this.__flagsNul & ~0x200);

        this.indTarjPeligro = _rs.getBoolean("IND_TARJ_PELIGRO");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x400) : (this.__flagsNul & ~0x400);

        this.indRelatorio = _rs.getBoolean("IND_RELATORIO");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x800) : (this.__flagsNul & ~0x800);

        this.idDeinTiposDesc = _rs.getLong("ID_DEIN_TIPOS_DESC");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x1000) : (this.__flagsNul & ~0x1000);

        this.idAgrAcc = _rs.getLong("ID_AGR_ACC");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x2000) : (this.__flagsNul & ~0x2000);

        this.idAgrTarj = _rs.getLong("ID_AGR_TARJ");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x4000) : (this.__flagsNul & ~0x4000);

        this.codServSolicitante = _rs.getString("COD_SERV_SOLICITANTE");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x8000) : (this.__flagsNul & ~0x8000);

        this.codUsuRespTrabajo = _rs.getString("COD_USU_RESP_TRABAJO");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x10000) : (this.__flagsNul & ~0x10000);

        if (_rs.getTimestamp("FEC_HOR_INI_TS") != null) {

            this.fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");

        } else {

            this.fecHorIniTs = null;

        }

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x20000) : (this.__flagsNul & ~0x20000);

        if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null) {

            this.fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");

        } else {

            this.fecHorFinTs = null;

        }

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x40000) : (this.__flagsNul & ~0x40000);

        this.numMinReposEmerg = _rs.getLong("NUM_MIN_REPOS_EMERG");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x80000) : (this.__flagsNul & ~0x80000);

        this.desMotivo = _rs.getString("DES_MOTIVO");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x100000) : (this.__flagsNul & ~0x100000);

        if (_rs.getTimestamp("FEC_HOR_SOLICITUD_TS") != null) {

            this.fecHorSolicitudTs = _rs.getTimestamp("FEC_HOR_SOLICITUD_TS");

        } else {

            this.fecHorSolicitudTs = null;

        }

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x200000) : (this.__flagsNul & ~0x200000);

        this.codUsuSolicitante = _rs.getString("COD_USU_SOLICITANTE");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x400000) : (this.__flagsNul & ~0x400000);

        this.codUsuAgente = _rs.getString("COD_USU_AGENTE");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x800000) : (this.__flagsNul & ~0x800000);

        this.desUsuAgente = _rs.getString("DES_USU_AGENTE");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x1000000) : (this.__flagsNul & ~0x1000000);

        this.codAutorizante = _rs.getString("COD_AUTORIZANTE");

        this.__flagsNul = _rs.wasNull() ? (this.__flagsNul | 0x2000000) : (this.__flagsNul & ~0x2000000);

        this.resetModifiedFlags();
    }

    /**
     * Persistent logic for search fields using native SQL.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_DEIN_DESCARGOS ";

        if ( (_where != null) && (_where.trim().length() > 0) ) {
            query += "WHERE " + _where + " ";
        }

        if ( (_sort != null) && (_sort.trim().length() > 0) ) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeDeinDescargoses = new Vector();

        while ( ls_rs.next() ) {
            CenopeDeinDescargos myCenopeDeinDescargos = new CenopeDeinDescargos();
            myCenopeDeinDescargos.loadResultSet(ls_rs);
            myCenopeDeinDescargoses.addElement( myCenopeDeinDescargos );
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeDeinDescargoses;
    }

    /**
     * Persistent logic for iterate search.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_DEIN_DESCARGOS ";

        if ( (_where != null) && (_where.trim().length() > 0) ) {
            query += "WHERE " + _where + " ";
        }

        if ( (_sort != null) && (_sort.trim().length() > 0) ) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeDeinDescargoses = new SQLIterator(ls_rs);
        return itCenopeDeinDescargoses;
    }

    /**
     * Iterator over the CenopeDeinDescargos rows of a ResultSet.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeDeinDescargos myCenopeDeinDescargos = new CenopeDeinDescargos();
                myCenopeDeinDescargos.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDeinDescargos;
            } else {
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    public static long countByCriteria (Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_DESCARGOS ";

        if ( (_where != null) && (_where.trim().length() > 0) ) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    private static double sumByCriteria (Connection _connection, String _where, String _columnName) throws SQLException {

        String query = "SELECT SUM(" + _columnName +
                       ") AS SUMATORY FROM CENOPE_DEIN_DESCARGOS ";

        if ( (_where != null) && (_where.trim().length() > 0) ) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    private static Object functionByCriteria (Connection _connection, String _where,
                                              String _columnName, String _function) throws SQLException {

        String query = "SELECT " + _function + "(" + _columnName +
                       ") AS CALCULATION FROM CENOPE_DEIN_DESCARGOS ";

        if ( (_where != null) && (_where.trim().length() > 0) ) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;

        if ( ls_rs.next() ) {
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

    public static Object maxByCriteria (Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria (Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Get a new value for the primary key and assign it.
     */
    public void newId(Connection _conn) throws SQLException {
        this.setIdDeinDescargo( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEIN_DESCARGOS", this.getClass().getName(), _conn) );
    }

    public void newId() throws SQLException {

        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

}
