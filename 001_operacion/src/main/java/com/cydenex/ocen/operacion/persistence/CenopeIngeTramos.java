package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
 * Class defining CENOPE_INGE_TRAMOS table.
 *
 */
public class CenopeIngeTramos {

    /** Full insert SQL sentence. */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_TRAMOS" +
        "(ID_INGE_TRAMOS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_INGE_DETALLE,ID_INGE_INCIDENCIA,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,POT_DISPONIBLE,ENE_INDISPONIBLE,NUM_ORDEN,ID_INGE_TRAMOS_REPOS,TIPO_INSPECCION,ACUERDO_EJECUCION,ACUM,POT_INDISPONIBLE,VAPOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /** Delete SQL sentence. */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_TRAMOS WHERE " +
        "ID_INGE_TRAMOS=? " + "AND " + "OPTIMIST_LOCK=?";
    /** Read SQL sentence. */
    private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_TRAMOS WHERE " +
        "ID_INGE_TRAMOS=?";
    /** Field idIngeTramos. */
    private long idIngeTramos;
    private boolean idIngeTramosNull = true;
    private boolean idIngeTramosModified = false;
    /** Field codUsuarioAct. */
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    /** Field fecHorAct. */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /** Field optimistLock. */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    /** Field idIngeDetalle. */
    private long idIngeDetalle;
    private boolean idIngeDetalleNull = true;
    private boolean idIngeDetalleModified = false;
    /** Field idIngeIncidencia. */
    private long idIngeIncidencia;
    private boolean idIngeIncidenciaNull = true;
    private boolean idIngeIncidenciaModified = false;
    /** Field fecHorIniTs. */
    private Timestamp fecHorIniTs;
    private boolean fecHorIniTsNull = true;
    private boolean fecHorIniTsModified = false;
    /** Field fecHorFinTs. */
    private Timestamp fecHorFinTs;
    private boolean fecHorFinTsNull = true;
    private boolean fecHorFinTsModified = false;
    /** Field potDisponible. */
    private double potDisponible;
    private boolean potDisponibleNull = true;
    private boolean potDisponibleModified = false;
    /** Field eneIndisponible. */
    private double eneIndisponible;
    private boolean eneIndisponibleNull = true;
    private boolean eneIndisponibleModified = false;
    /** Field numOrden. */
    private long numOrden;
    private boolean numOrdenNull = true;
    private boolean numOrdenModified = false;
    /** Field idIngeTramosRepos. */
    private long idIngeTramosRepos;
    private boolean idIngeTramosReposNull = true;
    private boolean idIngeTramosReposModified = false;
    /** Field tipoInspeccion. */
    private String tipoInspeccion;
    private boolean tipoInspeccionNull = true;
    private boolean tipoInspeccionModified = false;
    /** Field acuerdoEjecucion. */
    private boolean acuerdoEjecucion;
    private boolean acuerdoEjecucionNull = true;
    private boolean acuerdoEjecucionModified = false;
    /** Field acum. */
    private boolean acum;
    private boolean acumNull = true;
    private boolean acumModified = false;
    /** Field potIndisponible. */
    private double potIndisponible;
    private boolean potIndisponibleNull = true;
    private boolean potIndisponibleModified = false;
    /** Field vapor. */
    private double vapor;
    private boolean vaporNull = true;
    private boolean vaporModified = false;

    /**
     * Gets field idIngeTramos.
     *
     * @return the value.
     */
    public long getIdIngeTramos() {
        return idIngeTramos;
    }

    /**
     * Sets field idIngeTramos.
     *
     * @param _idIngeTramos the value.
     */
    public void setIdIngeTramos(long _idIngeTramos) {
        idIngeTramos = _idIngeTramos;
        idIngeTramosModified = true;
        idIngeTramosNull = false;
    }

    /**
     * Sets field idIngeTramos as null.
     *
     */
    public void setNullIdIngeTramos() {
        idIngeTramos = 0;
        idIngeTramosModified = true;
        idIngeTramosNull = true;
    }

    /**
     * Sums field idIngeTramos from a criteria.
     *
     * @param _connection the db connection.
     * @param _where  the criteria.
     * @return the sumatory.
     * @throws java.sql.SQLException in case of error.
     */
    public static double sumIdIngeTramos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_INGE_TRAMOS");
    }

    /**
     * Gets if idIngeTramos is null.
     *
     * @return true if is null.
     */
    public boolean isNullIdIngeTramos() {
        return idIngeTramosNull;
    }

    /**
     * Gets field codUsuarioAct. If NULL then returns an empty string ("")
     *
     * @return the value.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null)
            return "";
        if (codUsuarioAct.equals("null"))
            return "";
        return codUsuarioAct;
    }

    /**
     * Sets field codUsuarioAct.
     *
     * @param _codUsuarioAct the value.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Sets field codUsuarioAct as null.
     *
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Gets if codUsuarioAct is null.
     *
     * @return true if is null.
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Gets field fecHorAct.
     *
     * @return the value.
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Sets field fecHorAct.
     *
     * @param _fecHorAct the value.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets field fecHorAct with an extended date (date+time).
     *
     * @param _fecHorAct the value.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets field fecHorAct as null.
     *
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Gets if fecHorAct is null.
     *
     * @return true if is null.
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Gets field optimistLock.
     *
     * @return the value.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Sets field optimistLock.
     *
     * @param _optimistLock the value.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Sets field optimistLock as null.
     *
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sums field optimistLock from a criteria.
     *
     * @param _connection the db connection.
     * @param _where  the criteria.
     * @return the sumatory.
     * @throws java.sql.SQLException in case of error.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Gets if optimistLock is null.
     *
     * @return true if is null.
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Gets field idIngeDetalle.
     *
     * @return the value.
     */
    public long getIdIngeDetalle() {
        return idIngeDetalle;
    }

    /**
     * Sets field idIngeDetalle.
     *
     * @param _idIngeDetalle the value.
     */
    public void setIdIngeDetalle(long _idIngeDetalle) {
        idIngeDetalle = _idIngeDetalle;
        idIngeDetalleModified = true;
        idIngeDetalleNull = false;
    }

    /**
     * Sets field idIngeDetalle as null.
     *
     */
    public void setNullIdIngeDetalle() {
        idIngeDetalle = 0;
        idIngeDetalleModified = true;
        idIngeDetalleNull = true;
    }

    /**
     * Sums field idIngeDetalle from a criteria.
     *
     * @param _connection the db connection.
     * @param _where  the criteria.
     * @return the sumatory.
     * @throws java.sql.SQLException in case of error.
     */
    public static double sumIdIngeDetalle(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_INGE_DETALLE");
    }

    /**
     * Gets if idIngeDetalle is null.
     *
     * @return true if is null.
     */
    public boolean isNullIdIngeDetalle() {
        return idIngeDetalleNull;
    }

    /**
     * Gets field idIngeIncidencia.
     *
     * @return the value.
     */
    public long getIdIngeIncidencia() {
        return idIngeIncidencia;
    }

    /**
     * Sets field idIngeIncidencia.
     *
     * @param _idIngeIncidencia the value.
     */
    public void setIdIngeIncidencia(long _idIngeIncidencia) {
        idIngeIncidencia = _idIngeIncidencia;
        idIngeIncidenciaModified = true;
        idIngeIncidenciaNull = false;
    }

    /**
     * Sets field idIngeIncidencia as null.
     *
     */
    public void setNullIdIngeIncidencia() {
        idIngeIncidencia = 0;
        idIngeIncidenciaModified = true;
        idIngeIncidenciaNull = true;
    }

    /**
     * Sums field idIngeIncidencia from a criteria.
     *
     * @param _connection the db connection.
     * @param _where  the criteria.
     * @return the sumatory.
     * @throws java.sql.SQLException in case of error.
     */
    public static double sumIdIngeIncidencia(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_INGE_INCIDENCIA");
    }

    /**
     * Gets if idIngeIncidencia is null.
     *
     * @return true if is null.
     */
    public boolean isNullIdIngeIncidencia() {
        return idIngeIncidenciaNull;
    }

    /**
     * Gets field fecHorIniTs.
     *
     * @return the value.
     */
    public Timestamp getFecHorIniTs() {
        return fecHorIniTs;
    }

    /**
     * Sets field fecHorIniTs.
     *
     * @param _fecHorIniTs the value.
     */
    public void setFecHorIniTs(Timestamp _fecHorIniTs) {
        fecHorIniTs = _fecHorIniTs;
        fecHorIniTsModified = true;
        fecHorIniTsNull = (fecHorIniTs == null);
    }

    /**
     * Sets field fecHorIniTs as null.
     *
     */
    public void setNullFecHorIniTs() {
        fecHorIniTs = null;
        fecHorIniTsModified = true;
        fecHorIniTsNull = true;
    }

    /**
     * Gets if fecHorIniTs is null.
     *
     * @return true if is null.
     */
    public boolean isNullFecHorIniTs() {
        return fecHorIniTsNull;
    }

    /**
     * Gets field fecHorFinTs.
     *
     * @return the value.
     */
    public Timestamp getFecHorFinTs() {
        return fecHorFinTs;
    }

    /**
     * Sets field fecHorFinTs.
     *
     * @param _fecHorFinTs the value.
     */
    public void setFecHorFinTs(Timestamp _fecHorFinTs) {
        fecHorFinTs = _fecHorFinTs;
        fecHorFinTsModified = true;
        fecHorFinTsNull = (fecHorFinTs == null);
    }

    /**
     * Sets field fecHorFinTs as null.
     *
     */
    public void setNullFecHorFinTs() {
        fecHorFinTs = null;
        fecHorFinTsModified = true;
        fecHorFinTsNull = true;
    }

    /**
     * Gets if fecHorFinTs is null.
     *
     * @return true if is null.
     */
    public boolean isNullFecHorFinTs() {
        return fecHorFinTsNull;
    }

    /**
     * Gets field potDisponible.
     *
     * @return the value.
     */
    public double getPotDisponible() {
        return potDisponible;
    }

    /**
     * Sets field potDisponible.
     *
     * @param _potDisponible the value.
     */
    public void setPotDisponible(double _potDisponible) {
        potDisponible = _potDisponible;
        potDisponibleModified = true;
        potDisponibleNull = false;
    }

    /**
     * Sets field potDisponible as null.
     *
     */
    public void setNullPotDisponible() {
        potDisponible = 0;
        potDisponibleModified = true;
        potDisponibleNull = true;
    }

    /**
     * Sums field potDisponible from a criteria.
     *
     * @param _connection the db connection.
     * @param _where  the criteria.
     * @return the sumatory.
     * @throws java.sql.SQLException in case of error.
     */
    public static double sumPotDisponible(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "POT_DISPONIBLE");
    }

    /**
     * Gets if potDisponible is null.
     *
     * @return true if is null.
     */
    public boolean isNullPotDisponible() {
        return potDisponibleNull;
    }

    /**
     * Gets field eneIndisponible.
     *
     * @return the value.
     */
    public double getEneIndisponible() {
        return eneIndisponible;
    }

    /**
     * Sets field eneIndisponible.
     *
     * @param _eneIndisponible the value.
     */
    public void setEneIndisponible(double _eneIndisponible) {
        eneIndisponible = _eneIndisponible;
        eneIndisponibleModified = true;
        eneIndisponibleNull = false;
    }

    /**
     * Sets field eneIndisponible as null.
     *
     */
    public void setNullEneIndisponible() {
        eneIndisponible = 0;
        eneIndisponibleModified = true;
        eneIndisponibleNull = true;
    }

    /**
     * Sums field eneIndisponible from a criteria.
     *
     * @param _connection the db connection.
     * @param _where  the criteria.
     * @return the sumatory.
     * @throws java.sql.SQLException in case of error.
     */
    public static double sumEneIndisponible(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ENE_INDISPONIBLE");
    }

    /**
     * Gets if eneIndisponible is null.
     *
     * @return true if is null.
     */
    public boolean isNullEneIndisponible() {
        return eneIndisponibleNull;
    }

    /**
     * Gets field numOrden.
     *
     * @return the value.
     */
    public long getNumOrden() {
        return numOrden;
    }

    /**
     * Sets field numOrden.
     *
     * @param _numOrden the value.
     */
    public void setNumOrden(long _numOrden) {
        numOrden = _numOrden;
        numOrdenModified = true;
        numOrdenNull = false;
    }

    /**
     * Sets field numOrden as null.
     *
     */
    public void setNullNumOrden() {
        numOrden = 0;
        numOrdenModified = true;
        numOrdenNull = true;
    }

    /**
     * Sums field numOrden from a criteria.
     *
     * @param _connection the db connection.
     * @param _where  the criteria.
     * @return the sumatory.
     * @throws java.sql.SQLException in case of error.
     */
    public static double sumNumOrden(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_ORDEN");
    }

    /**
     * Gets if numOrden is null.
     *
     * @return true if is null.
     */
    public boolean isNullNumOrden() {
        return numOrdenNull;
    }

    /**
     * Gets field idIngeTramosRepos.
     *
     * @return the value.
     */
    public long getIdIngeTramosRepos() {
        return idIngeTramosRepos;
    }

    /**
     * Sets field idIngeTramosRepos.
     *
     * @param _idIngeTramosRepos the value.
     */
    public void setIdIngeTramosRepos(long _idIngeTramosRepos) {
        idIngeTramosRepos = _idIngeTramosRepos;
        idIngeTramosReposModified = true;
        idIngeTramosReposNull = false;
    }

    /**
     * Sets field idIngeTramosRepos as null.
     *
     */
    public void setNullIdIngeTramosRepos() {
        idIngeTramosRepos = 0;
        idIngeTramosReposModified = true;
        idIngeTramosReposNull = true;
    }

    /**
     * Sums field idIngeTramosRepos from a criteria.
     *
     * @param _connection the db connection.
     * @param _where  the criteria.
     * @return the sumatory.
     * @throws java.sql.SQLException in case of error.
     */
    public static double sumIdIngeTramosRepos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_INGE_TRAMOS_REPOS");
    }

    /**
     * Gets if idIngeTramosRepos is null.
     *
     * @return true if is null.
     */
    public boolean isNullIdIngeTramosRepos() {
        return idIngeTramosReposNull;
    }

    /**
     * Gets field tipoInspeccion. If NULL then returns an empty string ("")
     *
     * @return the value.
     */
    public String getTipoInspeccion() {
        if (tipoInspeccion == null)
            return "";
        if (tipoInspeccion.equals("null"))
            return "";
        return tipoInspeccion;
    }

    /**
     * Sets field tipoInspeccion.
     *
     * @param _tipoInspeccion the value.
     */
    public void setTipoInspeccion(String _tipoInspeccion) {
        tipoInspeccion = _tipoInspeccion;
        tipoInspeccionModified = true;
        tipoInspeccionNull = (tipoInspeccion == null);
    }

    /**
     * Sets field tipoInspeccion as null.
     *
     */
    public void setNullTipoInspeccion() {
        tipoInspeccion = null;
        tipoInspeccionModified = true;
        tipoInspeccionNull = true;
    }

    /**
     * Gets if tipoInspeccion is null.
     *
     * @return true if is null.
     */
    public boolean isNullTipoInspeccion() {
        return tipoInspeccionNull;
    }

    /**
     * Gets field acuerdoEjecucion.
     *
     * @return the value.
     */
    public boolean getAcuerdoEjecucion() {
        return acuerdoEjecucion;
    }

    /**
     * Sets field acuerdoEjecucion.
     *
     * @param _acuerdoEjecucion the value.
     */
    public void setAcuerdoEjecucion(boolean _acuerdoEjecucion) {
        acuerdoEjecucion = _acuerdoEjecucion;
        acuerdoEjecucionModified = true;
        acuerdoEjecucionNull = false;
    }

    /**
     * Sets field acuerdoEjecucion as null.
     *
     */
    public void setNullAcuerdoEjecucion() {
        acuerdoEjecucion = false;
        acuerdoEjecucionModified = true;
        acuerdoEjecucionNull = true;
    }

    /**
     * Sums field acuerdoEjecucion from a criteria.
     *
     * @param _connection the db connection.
     * @param _where  the criteria.
     * @return the sumatory.
     * @throws java.sql.SQLException in case of error.
     */
    public static double sumAcuerdoEjecucion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ACUERDO_EJECUCION");
    }

    /**
     * Gets if acuerdoEjecucion is null.
     *
     * @return true if is null.
     */
    public boolean isNullAcuerdoEjecucion() {
        return acuerdoEjecucionNull;
    }

    /**
     * Gets field acum.
     *
     * @return the value.
     */
    public boolean getAcum() {
        return acum;
    }

    /**
     * Sets field acum.
     *
     * @param _acum the value.
     */
    public void setAcum(boolean _acum) {
        acum = _acum;
        acumModified = true;
        acumNull = false;
    }

    /**
     * Sets field acum as null.
     *
     */
    public void setNullAcum() {
        acum = false;
        acumModified = true;
        acumNull = true;
    }

    /**
     * Sums field acum from a criteria.
     *
     * @param _connection the db connection.
     * @param _where  the criteria.
     * @return the sumatory.
     * @throws java.sql.SQLException in case of error.
     */
    public static double sumAcum(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ACUM");
    }

    /**
     * Gets if acum is null.
     *
     * @return true if is null.
     */
    public boolean isNullAcum() {
        return acumNull;
    }

    /**
     * Gets field potIndisponible.
     *
     * @return the value.
     */
    public double getPotIndisponible() {
        return potIndisponible;
    }

    /**
     * Sets field potIndisponible.
     *
     * @param _potIndisponible the value.
     */
    public void setPotIndisponible(double _potIndisponible) {
        potIndisponible = _potIndisponible;
        potIndisponibleModified = true;
        potIndisponibleNull = false;
    }

    /**
     * Sets field potIndisponible as null.
     *
     */
    public void setNullPotIndisponible() {
        potIndisponible = 0;
        potIndisponibleModified = true;
        potIndisponibleNull = true;
    }

    /**
     * Sums field potIndisponible from a criteria.
     *
     * @param _connection the db connection.
     * @param _where  the criteria.
     * @return the sumatory.
     * @throws java.sql.SQLException in case of error.
     */
    public static double sumPotIndisponible(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "POT_INDISPONIBLE");
    }

    /**
     * Gets if potIndisponible is null.
     *
     * @return true if is null.
     */
    public boolean isNullPotIndisponible() {
        return potIndisponibleNull;
    }

    /**
     * Gets field vapor.
     *
     * @return the value.
     */
    public double getVapor() {
        return vapor;
    }

    /**
     * Sets field vapor.
     *
     * @param _vapor the value.
     */
    public void setVapor(double _vapor) {
        vapor = _vapor;
        vaporModified = true;
        vaporNull = false;
    }

    /**
     * Sets field vapor as null.
     *
     */
    public void setNullVapor() {
        vapor = 0;
        vaporModified = true;
        vaporNull = true;
    }

    /**
     * Sums field vapor from a criteria.
     *
     * @param _connection the db connection.
     * @param _where  the criteria.
     * @return the sumatory.
     * @throws java.sql.SQLException in case of error.
     */
    public static double sumVapor(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VAPOR");
    }

    /**
     * Gets if vapor is null.
     *
     * @return true if is null.
     */
    public boolean isNullVapor() {
        return vaporNull;
    }

    /**
     * Returns a deep copy of this object.
     *
     * @return the deep copy.
     */
    public CenopeIngeTramos copy() {
        CenopeIngeTramos newObj = new CenopeIngeTramos();

        if (idIngeTramosNull) newObj.setNullIdIngeTramos();
        else newObj.setIdIngeTramos(getIdIngeTramos());
        if (codUsuarioActNull) newObj.setNullCodUsuarioAct();
        else newObj.setCodUsuarioAct(getCodUsuarioAct());
        if (fecHorActNull) newObj.setNullFecHorAct();
        else newObj.setFecHorActExtended(getFecHorAct());
        if (optimistLockNull) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(getOptimistLock());
        if (idIngeDetalleNull) newObj.setNullIdIngeDetalle();
        else newObj.setIdIngeDetalle(getIdIngeDetalle());
        if (idIngeIncidenciaNull) newObj.setNullIdIngeIncidencia();
        else newObj.setIdIngeIncidencia(getIdIngeIncidencia());
        if (fecHorIniTsNull) newObj.setNullFecHorIniTs();
        else newObj.setFecHorIniTs(getFecHorIniTs());
        if (fecHorFinTsNull) newObj.setNullFecHorFinTs();
        else newObj.setFecHorFinTs(getFecHorFinTs());
        if (potDisponibleNull) newObj.setNullPotDisponible();
        else newObj.setPotDisponible(getPotDisponible());
        if (eneIndisponibleNull) newObj.setNullEneIndisponible();
        else newObj.setEneIndisponible(getEneIndisponible());
        if (numOrdenNull) newObj.setNullNumOrden();
        else newObj.setNumOrden(getNumOrden());
        if (idIngeTramosReposNull) newObj.setNullIdIngeTramosRepos();
        else newObj.setIdIngeTramosRepos(getIdIngeTramosRepos());
        if (tipoInspeccionNull) newObj.setNullTipoInspeccion();
        else newObj.setTipoInspeccion(getTipoInspeccion());
        if (acuerdoEjecucionNull) newObj.setNullAcuerdoEjecucion();
        else newObj.setAcuerdoEjecucion(getAcuerdoEjecucion());
        if (acumNull) newObj.setNullAcum();
        else newObj.setAcum(getAcum());
        if (potIndisponibleNull) newObj.setNullPotIndisponible();
        else newObj.setPotIndisponible(getPotIndisponible());
        if (vaporNull) newObj.setNullVapor();
        else newObj.setVapor(getVapor());

        return newObj;
    }

    /**
     * Resets the modification status.
     *
     */
    protected void resetModifiedFlags() {

        idIngeTramosModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        idIngeDetalleModified = false;
        idIngeIncidenciaModified = false;
        fecHorIniTsModified = false;
        fecHorFinTsModified = false;
        potDisponibleModified = false;
        eneIndisponibleModified = false;
        numOrdenModified = false;
        idIngeTramosReposModified = false;
        tipoInspeccionModified = false;
        acuerdoEjecucionModified = false;
        acumModified = false;
        potIndisponibleModified = false;
        vaporModified = false;

    }

    /**
     * Sets the modification status.
     *
     */
    protected void setModifiedFlags() {

        idIngeTramosModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        idIngeDetalleModified = true;
        idIngeIncidenciaModified = true;
        fecHorIniTsModified = true;
        fecHorFinTsModified = true;
        potDisponibleModified = true;
        eneIndisponibleModified = true;
        numOrdenModified = true;
        idIngeTramosReposModified = true;
        tipoInspeccionModified = true;
        acuerdoEjecucionModified = true;
        acumModified = true;
        potIndisponibleModified = true;
        vaporModified = true;

    }

    /**
     * Inserts this object into the database.
     *
     * @param _connection the db connection.
     * @return true if succeed.
     * @throws java.sql.SQLException in case of error.
     */
    public boolean insert(Connection _connection)
        throws SQLException {
        StringBuffer strColumns = new StringBuffer(281);
        StringBuffer strValues = new StringBuffer(51);
        char cFirstTime = ' ';

        if (idIngeTramosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INGE_TRAMOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idIngeDetalleModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INGE_DETALLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idIngeIncidenciaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INGE_INCIDENCIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorIniTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_INI_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorFinTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (potDisponibleModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_DISPONIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (eneIndisponibleModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENE_INDISPONIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (numOrdenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_ORDEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idIngeTramosReposModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INGE_TRAMOS_REPOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (tipoInspeccionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_INSPECCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (acuerdoEjecucionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ACUERDO_EJECUCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (acumModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ACUM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (potIndisponibleModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_INDISPONIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (vaporModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VAPOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_INGE_TRAMOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idIngeTramosModified) {
                if (idIngeTramosNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idIngeTramos);
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if (idIngeDetalleModified) {
                if (idIngeDetalleNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idIngeDetalle);
                iIndex++;
            }
            if (idIngeIncidenciaModified) {
                if (idIngeIncidenciaNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idIngeIncidencia);
                iIndex++;
            }
            if (fecHorIniTsModified) {
                if (fecHorIniTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, fecHorIniTs);
                iIndex++;
            }
            if (fecHorFinTsModified) {
                if (fecHorFinTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP);
                else
                    ps.setTimestamp(iIndex, fecHorFinTs);
                iIndex++;
            }
            if (potDisponibleModified) {
                if (potDisponibleNull)
                    ps.setNull(iIndex, Types.DOUBLE);
                else
                    ps.setDouble(iIndex, potDisponible);
                iIndex++;
            }
            if (eneIndisponibleModified) {
                if (eneIndisponibleNull)
                    ps.setNull(iIndex, Types.DOUBLE);
                else
                    ps.setDouble(iIndex, eneIndisponible);
                iIndex++;
            }
            if (numOrdenModified) {
                if (numOrdenNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, numOrden);
                iIndex++;
            }
            if (idIngeTramosReposModified) {
                if (idIngeTramosReposNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idIngeTramosRepos);
                iIndex++;
            }
            if (tipoInspeccionModified) {
                if (tipoInspeccionNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, tipoInspeccion);
                iIndex++;
            }
            if (acuerdoEjecucionModified) {
                if (acuerdoEjecucionNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    if (acuerdoEjecucion)
                        ps.setInt(iIndex, 1);
                    else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (acumModified) {
                if (acumNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    if (acum)
                        ps.setInt(iIndex, 1);
                    else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (potIndisponibleModified) {
                if (potIndisponibleNull)
                    ps.setNull(iIndex, Types.DOUBLE);
                else
                    ps.setDouble(iIndex, potIndisponible);
                iIndex++;
            }
            if (vaporModified) {
                if (vaporNull)
                    ps.setNull(iIndex, Types.DOUBLE);
                else
                    ps.setDouble(iIndex, vapor);
                iIndex++;
            }
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Inserts all the field of this object into the database.
     *
     * @param _connection the db connection.
     * @return true if succeed.
     * @throws java.sql.SQLException in case of error.
     */
    public boolean insertAll(Connection _connection)
        throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idIngeTramosNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idIngeTramos);
            iIndex++;
            if (codUsuarioActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;
            if (fecHorActNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            iIndex++;
            if (idIngeDetalleNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idIngeDetalle);
            iIndex++;
            if (idIngeIncidenciaNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idIngeIncidencia);
            iIndex++;
            if (fecHorIniTsNull)
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecHorIniTs.getTime()));
            iIndex++;
            if (fecHorFinTsNull)
                ps.setNull(iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecHorFinTs.getTime()));
            iIndex++;
            if (potDisponibleNull)
                ps.setNull(iIndex, Types.DOUBLE);
            else
                ps.setDouble(iIndex, potDisponible);
            iIndex++;
            if (eneIndisponibleNull)
                ps.setNull(iIndex, Types.DOUBLE);
            else
                ps.setDouble(iIndex, eneIndisponible);
            iIndex++;
            if (numOrdenNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, numOrden);
            iIndex++;
            if (idIngeTramosReposNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idIngeTramosRepos);
            iIndex++;
            if (tipoInspeccionNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, tipoInspeccion);
            iIndex++;
            if (acuerdoEjecucionNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setInt(iIndex, (acuerdoEjecucion ? 1 : 0));
            iIndex++;
            if (acumNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setInt(iIndex, (acum ? 1 : 0));
            iIndex++;
            if (potIndisponibleNull)
                ps.setNull(iIndex, Types.DOUBLE);
            else
                ps.setDouble(iIndex, potIndisponible);
            iIndex++;
            if (vaporNull)
                ps.setNull(iIndex, Types.DOUBLE);
            else
                ps.setDouble(iIndex, vapor);
            iIndex++;
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Updates this object persistent data into the database. Only will update the modified fields.
     *
     * @param _connection the db connection.
     * @return true if succeed.
     * @throws java.sql.SQLException in case of error.
     * @throws isf.persistence.GcgcCorruptedRegisterException in case of error on optimist control.
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(315);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idIngeTramosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_TRAMOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idIngeDetalleModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_DETALLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idIngeIncidenciaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_INCIDENCIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorIniTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_INI_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorFinTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_FIN_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potDisponibleModified) {
            strSet.append(cFirstTime);
            strSet.append("POT_DISPONIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (eneIndisponibleModified) {
            strSet.append(cFirstTime);
            strSet.append("ENE_INDISPONIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (numOrdenModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_ORDEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idIngeTramosReposModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_TRAMOS_REPOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoInspeccionModified) {
            strSet.append(cFirstTime);
            strSet.append("TIPO_INSPECCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (acuerdoEjecucionModified) {
            strSet.append(cFirstTime);
            strSet.append("ACUERDO_EJECUCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (acumModified) {
            strSet.append(cFirstTime);
            strSet.append("ACUM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potIndisponibleModified) {
            strSet.append(cFirstTime);
            strSet.append("POT_INDISPONIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (vaporModified) {
            strSet.append(cFirstTime);
            strSet.append("VAPOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {

            StringBuffer strSentence = new StringBuffer(73 + strSet.length());
            strSentence.append("UPDATE CENOPE_INGE_TRAMOS SET ").append(strSet);
            strSentence.append(" WHERE ");
            strSentence.append("ID_INGE_TRAMOS").append("=?");
            strSentence.append(" AND ");
            strSentence.append("OPTIMIST_LOCK").append("=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idIngeTramosModified) {
                    if (idIngeTramosNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idIngeTramos);
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                if (idIngeDetalleModified) {
                    if (idIngeDetalleNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idIngeDetalle);
                    iIndex++;
                }
                if (idIngeIncidenciaModified) {
                    if (idIngeIncidenciaNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idIngeIncidencia);
                    iIndex++;
                }
                if (fecHorIniTsModified) {
                    if (fecHorIniTsNull)
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, fecHorIniTs);
                    iIndex++;
                }
                if (fecHorFinTsModified) {
                    if (fecHorFinTsNull)
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    else
                        psUpdate.setTimestamp(iIndex, fecHorFinTs);
                    iIndex++;
                }
                if (potDisponibleModified) {
                    if (potDisponibleNull)
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex, potDisponible);
                    iIndex++;
                }
                if (eneIndisponibleModified) {
                    if (eneIndisponibleNull)
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex, eneIndisponible);
                    iIndex++;
                }
                if (numOrdenModified) {
                    if (numOrdenNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, numOrden);
                    iIndex++;
                }
                if (idIngeTramosReposModified) {
                    if (idIngeTramosReposNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idIngeTramosRepos);
                    iIndex++;
                }
                if (tipoInspeccionModified) {
                    if (tipoInspeccionNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, tipoInspeccion);
                    iIndex++;
                }
                if (acuerdoEjecucionModified) {
                    if (acuerdoEjecucionNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        if (acuerdoEjecucion)
                            psUpdate.setInt(iIndex, 1);
                        else psUpdate.setInt(iIndex, 0);
                    iIndex++;
                }
                if (acumModified) {
                    if (acumNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        if (acum)
                            psUpdate.setInt(iIndex, 1);
                        else psUpdate.setInt(iIndex, 0);
                    iIndex++;
                }
                if (potIndisponibleModified) {
                    if (potIndisponibleNull)
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex, potIndisponible);
                    iIndex++;
                }
                if (vaporModified) {
                    if (vaporNull)
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex, vapor);
                    iIndex++;
                }
                if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
                else lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idIngeTramos);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_TRAMOS");
            }
            finally {
                if (psUpdate != null)
                    psUpdate.close();
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes this object data from the database.
     *
     * @param _connection the db connection.
     * @return true if succeed.
     * @throws java.sql.SQLException in case of error.
     * @throws isf.persistence.GcgcCorruptedRegisterException in case of error on optimist control.
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIngeTramos);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_TRAMOS");
        }
        finally {
            if (ps != null)
                ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Reads persistent data from the database.
     *
     * @param _connection the db connection.
     * @param _idIngeTramos PK component.
     * @return a CenopeIngeTramos object with the persistent data, or null if not found.
     * @throws java.sql.SQLException in case of error.
     */
    public static CenopeIngeTramos read(Connection _connection, long _idIngeTramos) throws SQLException {

        CenopeIngeTramos refCenopeIngeTramos = new CenopeIngeTramos();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIngeTramos);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeIngeTramos.loadResultSet(rs);
        }
        else
            refCenopeIngeTramos = null;
        ps.close();

        return refCenopeIngeTramos;
    }

    /**
     * Loads the default result set data into the object fields.
     *
     * @param _rs the result set.
     * @throws java.sql.SQLException in case of error.
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException {
        idIngeTramos = _rs.getLong("ID_INGE_TRAMOS");
        idIngeTramosNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idIngeDetalle = _rs.getLong("ID_INGE_DETALLE");
        idIngeDetalleNull = _rs.wasNull();
        idIngeIncidencia = _rs.getLong("ID_INGE_INCIDENCIA");
        idIngeIncidenciaNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_INI_TS") != null)
            fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
        else
            fecHorIniTs = null;
        fecHorIniTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null)
            fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
        else
            fecHorFinTs = null;
        fecHorFinTsNull = _rs.wasNull();
        potDisponible = _rs.getDouble("POT_DISPONIBLE");
        potDisponibleNull = _rs.wasNull();
        eneIndisponible = _rs.getDouble("ENE_INDISPONIBLE");
        eneIndisponibleNull = _rs.wasNull();
        numOrden = _rs.getLong("NUM_ORDEN");
        numOrdenNull = _rs.wasNull();
        idIngeTramosRepos = _rs.getLong("ID_INGE_TRAMOS_REPOS");
        idIngeTramosReposNull = _rs.wasNull();
        tipoInspeccion = _rs.getString("TIPO_INSPECCION");
        tipoInspeccionNull = _rs.wasNull();
        acuerdoEjecucion = _rs.getBoolean("ACUERDO_EJECUCION");
        acuerdoEjecucionNull = _rs.wasNull();
        acum = _rs.getBoolean("ACUM");
        acumNull = _rs.wasNull();
        potIndisponible = _rs.getDouble("POT_INDISPONIBLE");
        potIndisponibleNull = _rs.wasNull();
        vapor = _rs.getDouble("VAPOR");
        vaporNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
     * Searchs for all registers that matches to a criteria and sort the results. Will used the indicated connection script.
     *
     * @param _connection the db connection.
     * @param _where  the criteria (SQL where clause).
     * @param _sort  the order (SQL order by clause).
     * @return a vector of CenopeIngeTramos objects.
     * @throws java.sql.SQLException in case of error.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
        throws SQLException {
        String query = "SELECT * FROM CENOPE_INGE_TRAMOS ";

        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0))
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopeIngeTramoses = new Vector();
        while (ls_rs.next()) {
            CenopeIngeTramos myCenopeIngeTramos = new CenopeIngeTramos();
            myCenopeIngeTramos.loadResultSet(ls_rs);
            myCenopeIngeTramoses.addElement(myCenopeIngeTramos);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeIngeTramoses;
    }

    /**
     * Searchs for all registers that matches to a criteria and sort the results. Will used the indicated connection script.
     *
     * @param _connection the db connection.
     * @param _where  the criteria (SQL where clause).
     * @param _sort  the order (SQL order by clause).
     * @return a classic Iterator with CenopeIngeTramos objects.
     * @throws java.sql.SQLException in case of error.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws SQLException {
        String query = "SELECT * FROM CENOPE_INGE_TRAMOS ";

        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0))
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeIngeTramoses = new SQLIterator(ls_rs);

        return itCenopeIngeTramoses;
    }

    /**
     * Counts the registers that matches to criteria.
     *
     * @param _connection the db connection.
     * @param _where the (SQL where clause).
     * @return the count of the regitster found.
     * @throws java.sql.SQLException in case of error.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_TRAMOS ";

        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Sums a column based on a criteria.
     * @param _connection the db connection.
     * @param _where the (SQL where clause).
     * @param _columnName name of column to sum
     * @return the sumatory of the column found on registers that matches the criteria.
     * @throws SQLException in case of error.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_TRAMOS ";

        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Calls a function on several column based on a criteria.
     * @param _connection the db connection.
     * @param _where the (SQL where clause).
     * @param _columnName name of column to calculate.
     * @param _function the function to call.
     * @return the result of calculation, or null if no row is returned. A BigDecimal result is returned as a Double,
     * a Timestamp result as a java.sql.Date; any other result is returned as obtained from the result set.
     * @throws SQLException error in case of error.
     */

    private static Object functionByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName,
                                             String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_TRAMOS ";

        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else
                if (obj_result instanceof Timestamp) {
                    obj_result = new Date(((Timestamp)obj_result).getTime());
                }
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Calls MAX() function on several column based on a criteria.
     * @param _connection the db connection.
     * @param _where the (SQL where clause).
     * @param _columnName name of column to calculate.
     * @return the result MAX() of calculation, converted as described in functionByCriteria.
     * @throws SQLException error in case of error.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Calls MIN() function on several column based on a criteria.
     * @param _connection the db connection.
     * @param _where the (SQL where clause).
     * @param _columnName name of column to calculate.
     * @return the result MIN() of calculation, converted as described in functionByCriteria.
     * @throws SQLException error in case of error.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Get a new number based on the sequence.
     * Will set the new value into the object PK field.
     *
     * @param _connection db connection.
     * @throws java.sql.SQLException in case of error.
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_INGE_TRAMOS.NEXTVAL FROM DUAL");
            if (rs.next()) {
                setIdIngeTramos(rs.getLong(1));
            }
            rs.close();
        }
        finally {
            if (st != null)
                st.close();
        }
    }

    /**
     * Get a new number based on the sequence and a pooled connection.
     * Will set the new value into the object PK field.
     *
     * @throws SQLException in case of error.
     */
    public void newId()
        throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

    /**
     * Iterator implementation to accomplish classic Java Iterator through the SQL result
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

        public Object next()
            throws SQLException {
            if (hasNext()) {
                CenopeIngeTramos myCenopeIngeTramos = new CenopeIngeTramos();
                myCenopeIngeTramos.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIngeTramos;
            }
            else
                throw new NoSuchElementException();
        }

        @Override
        public void close()
            throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
