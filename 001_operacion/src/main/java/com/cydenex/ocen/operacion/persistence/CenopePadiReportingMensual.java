package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Blob;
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

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

public class CenopePadiReportingMensual {
    /** Full insertion query language sentence */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_REPORTING_MENSUAL"
                                                 + "(ID_REPORTING_MENSUAL,ID_CONFIG_REPORT,FEC_CONSOLIDADO_TS,USER_CONSOLIDA,REPORT_BLOB,"
                                                 + "CONSOLIDADO,UPDATE_USER,UPDATE_PROGRAM,CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    /** SQL language sentence for record deletion */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_REPORTING_MENSUAL WHERE ID_REPORTING_MENSUAL=? AND OPTIMIST_LOCK=?";
    /** SQL language sentence to search record */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_REPORTING_MENSUAL WHERE ID_REPORTING_MENSUAL=?";
    /** SQL language sentence to search record with lock */
    private static final String SQL_READ_FORUPDATE = "SELECT * FROM CENOPE_PADI_REPORTING_MENSUAL WHERE ID_REPORTING_MENSUAL=? FOR UPDATE";

    /* Fields for the CENOPE_PADI_REPORTING_MENSUAL table */

    /** Field for column: ID_REPORTING_MENSUAL */
    private long idReportingMensual;
    /** NULL flag for ID_REPORTING_MENSUAL field */
    private boolean idReportingMensualNull = true;
    /** Modificated flag for ID_REPORTING_MENSUAL field */
    private boolean idReportingMensualModified = false;
    /** Field for column: ID_CONFIG_REPORT */
    private long idConfigReport;
    /** NULL flag for ID_CONFIG_REPORT field */
    private boolean idConfigReportNull = true;
    /** Modificated flag for ID_CONFIG_REPORT field */
    private boolean idConfigReportModified = false;
    /** Field for column: FEC_CONSOLIDADO_TS */
    private Timestamp fecConsolidadoTs;
    /** NULL flag for FEC_CONSOLIDADO_TS field */
    private boolean fecConsolidadoTsNull = true;
    /** Modificated flag for FEC_CONSOLIDADO_TS field */
    private boolean fecConsolidadoTsModified = false;
    /** Field for column: USER_CONSOLIDA */
    private String userConsolida;
    /** NULL flag for USER_CONSOLIDA field */
    private boolean userConsolidaNull = true;
    /** Modificated flag for USER_CONSOLIDA field */
    private boolean userConsolidaModified = false;
    /** Field for column: REPORT_BLOB */
    private byte[] reportBlob;
    /** NULL flag for REPORT_BLOB field */
    private boolean reportBlobNull = true;
    /** Modificated flag for REPORT_BLOB field */
    private boolean reportBlobModified = false;
    /** Field for column: CONSOLIDADO */
    private boolean consolidado;
    /** NULL flag for CONSOLIDADO field */
    private boolean consolidadoNull = true;
    /** Modificated flag for CONSOLIDADO field */
    private boolean consolidadoModified = false;

    /* Postamp fields */

    /** Field for column: OPTIMIST_LOCK */
    private long optimistLock;
    /** NULL flag for OPTIMIST_LOCK field */
    private boolean optimistLockNull = true;
    /** Modificated flag for OPTIMIST_LOCK field */
    private boolean optimistLockModified = false;
    /** Field for column: UPDATE_USER */
    private String updateUser;
    /** NULL flag for UPDATE_USER field */
    private boolean updateUserNull = true;
    /** Modificated flag for UPDATE_USER field */
    private boolean updateUserModified = false;
    /** Field for column: UPDATE_PROGRAM */
    private String updateProgram;
    /** NULL flag for UPDATE_PROGRAM field */
    private boolean updateProgramNull = true;
    /** Modificated flag for UPDATE_PROGRAM field */
    private boolean updateProgramModified = false;
    /** Field for column: CREATE_DATE */
    private Date createDate;
    /** NULL flag for CREATE_DATE field */
    private boolean createDateNull = true;
    /** Modificated flag for CREATE_DATE field */
    private boolean createDateModified = false;
    /** Field for column: UPDATE_DATE */
    private Date updateDate;
    /** NULL flag for UPDATE_DATE field */
    private boolean updateDateNull = true;
    /** Modificated flag for UPDATE_DATE field */
    private boolean updateDateModified = false;

    /* Metodos GETTERS y SETTERS lógicos */

    /**
     * Función permite obtener el valor asociado al campo 'ID_REPORTING_MENSUAL' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @return Retorna el valor asociado al campo.
     */
    public long getIdReportingMensual() {
        return idReportingMensual;
    }

    /**
     * Función permite definir el valor asociado al campo 'ID_REPORTING_MENSUAL' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @param _idReportingMensual Corresponde al valor que se asignará al campo.
     */
    public void setIdReportingMensual(long _idReportingMensual) {
        idReportingMensual = _idReportingMensual;
        idReportingMensualModified = true;
        idReportingMensualNull = false;
    }

    /**
     * Función permite definir el valor NULL al campo 'ID_REPORTING_MENSUAL' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     */
    public void setNullIdReportingMensual() {
        idReportingMensual = 0;
        idReportingMensualModified = true;
        idReportingMensualNull = true;
    }

    /**
     * Función permite obtener la suma de toda la columna 'ID_REPORTING_MENSUAL' que cumpla con el criterio dado.
     * @param _connection Corresponde a la conexión con la base de datos.
     * @param _where Corresponde al criterio de búsqueda.
     * @return Retorna la suma total de todos los valores seleccionados.
     * @throws SQLException  Corresponde a una excepción arrojada en caso de algún error en la operación.
     */
    public static double sumIdReportingMensual(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_REPORTING_MENSUAL");
    }

    /**
     * Función permite determinar si el campo 'ID_REPORTING_MENSUAL' del mapeo CENOPE_PADI_REPORTING_MENSUAL es nulo o no.
     *
     * @return Retorna verdadero si es nulo y falso en caso contrario.
     */
    public boolean isNullIdReportingMensual() {
        return idReportingMensualNull;
    }

    /**
     * Función permite obtener el valor asociado al campo 'ID_CONFIG_REPORT' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @return Retorna el valor asociado al campo.
     */
    public long getIdConfigReport() {
        return idConfigReport;
    }

    /**
     * Función permite definir el valor asociado al campo 'ID_CONFIG_REPORT' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @param _idConfigReport Corresponde al valor que se asignará al campo.
     */
    public void setIdConfigReport(long _idConfigReport) {
        idConfigReport = _idConfigReport;
        idConfigReportModified = true;
        idConfigReportNull = false;
    }

    /**
     * Función permite definir el valor NULL al campo 'ID_CONFIG_REPORT' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     */
    public void setNullIdConfigReport() {
        idConfigReport = 0;
        idConfigReportModified = true;
        idConfigReportNull = true;
    }

    /**
     * Función permite obtener la suma de toda la columna 'ID_CONFIG_REPORT' que cumpla con el criterio dado.
     * @param _connection Corresponde a la conexión con la base de datos.
     * @param _where Corresponde al criterio de búsqueda.
     * @return Retorna la suma total de todos los valores seleccionados.
     * @throws SQLException  Corresponde a una excepción arrojada en caso de algún error en la operación.
     */
    public static double sumIdConfigReport(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONFIG_REPORT");
    }

    /**
     * Función permite determinar si el campo 'ID_CONFIG_REPORT' del mapeo CENOPE_PADI_REPORTING_MENSUAL es nulo o no.
     *
     * @return Retorna verdadero si es nulo y falso en caso contrario.
     */
    public boolean isNullIdConfigReport() {
        return idConfigReportNull;
    }

    /**
     * Función permite obtener el valor asociado al campo 'FEC_CONSOLIDADO_TS' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @return Retorna el valor asociado al campo.
     */
    public Timestamp getFecConsolidadoTs() {
        return fecConsolidadoTs;
    }

    /**
     * Función permite definir el valor asociado al campo 'FEC_CONSOLIDADO_TS' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @param _fecConsolidadoTs Corresponde al valor que se asignará al campo.
     */
    public void setFecConsolidadoTs(Timestamp _fecConsolidadoTs) {
        fecConsolidadoTs = _fecConsolidadoTs;
        if (fecConsolidadoTs == null) {
            fecConsolidadoTsNull = true;
        } else {
            fecConsolidadoTsNull = false;
        }
        fecConsolidadoTsModified = true;
    }

    /**
     * Función permite definir el valor NULL al campo 'FEC_CONSOLIDADO_TS' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     */
    public void setNullFecConsolidadoTs() {
        fecConsolidadoTs = null;
        fecConsolidadoTsModified = true;
        fecConsolidadoTsNull = true;
    }

    /**
     * Función permite determinar si el campo 'FEC_CONSOLIDADO_TS' del mapeo CENOPE_PADI_REPORTING_MENSUAL es nulo o no.
     *
     * @return Retorna verdadero si es nulo y falso en caso contrario.
     */
    public boolean isNullFecConsolidadoTs() {
        return fecConsolidadoTsNull;
    }

    /**
     * Función permite obtener el valor asociado al campo 'USER_CONSOLIDA' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @return Retorna el valor asociado al campo.
     */
    public String getUserConsolida() {
        if (userConsolida == null) {
            return "";
        } else if (userConsolida.equals("null")) {
            return "";
        }
        return userConsolida;
    }

    /**
     * Función permite definir el valor asociado al campo 'USER_CONSOLIDA' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @param _userConsolida Corresponde al valor que se asignará al campo.
     */
    public void setUserConsolida(String _userConsolida) {
        userConsolida = _userConsolida;
        if (userConsolida == null) {
            userConsolidaNull = true;
        } else {
            userConsolidaNull = false;
        }
        userConsolidaModified = true;
    }

    /**
     * Función permite definir el valor NULL al campo 'USER_CONSOLIDA' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     */
    public void setNullUserConsolida() {
        userConsolida = null;
        userConsolidaModified = true;
        userConsolidaNull = true;
    }

    /**
     * Función permite determinar si el campo 'USER_CONSOLIDA' del mapeo CENOPE_PADI_REPORTING_MENSUAL es nulo o no.
     *
     * @return Retorna verdadero si es nulo y falso en caso contrario.
     */
    public boolean isNullUserConsolida() {
        return userConsolidaNull;
    }

    /**
     * Función permite obtener el valor asociado al campo 'REPORT_BLOB' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @return Retorna el valor asociado al campo.
     */
    public byte[] getReportBlob() {
        return reportBlob;
    }

    /**
     * Función permite definir el valor asociado al campo 'REPORT_BLOB' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @param _reportBlob Corresponde al valor que se asignará al campo.
     */
    public void setReportBlob(byte[] _reportBlob) {
        reportBlob = _reportBlob;
        if (reportBlob == null) {
            reportBlobNull = true;
        } else {
            reportBlobNull = false;
        }
        reportBlobModified = true;
    }

    /**
     * Función permite definir el valor NULL al campo 'REPORT_BLOB' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     */
    public void setNullReportBlob() {
        reportBlob = null;
        reportBlobModified = true;
        reportBlobNull = true;
    }

    /**
     * Función permite determinar si el campo 'REPORT_BLOB' del mapeo CENOPE_PADI_REPORTING_MENSUAL es nulo o no.
     *
     * @return Retorna verdadero si es nulo y falso en caso contrario.
     */
    public boolean isNullReportBlob() {
        return reportBlobNull;
    }

    /**
     * Función permite obtener el valor asociado al campo 'CONSOLIDADO' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @return Retorna el valor asociado al campo.
     */
    public boolean getConsolidado() {
        return consolidado;
    }

    /**
     * Función permite definir el valor asociado al campo 'CONSOLIDADO' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @param _consolidado Corresponde al valor que se asignará al campo.
     */
    public void setConsolidado(boolean _consolidado) {
        consolidado = _consolidado;
        consolidadoModified = true;
        consolidadoNull = false;
    }

    /**
     * Función permite definir el valor NULL al campo 'CONSOLIDADO' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     */
    public void setNullConsolidado() {
        consolidado = false;
        consolidadoModified = true;
        consolidadoNull = true;
    }

    /**
     * Función permite obtener la suma de toda la columna 'CONSOLIDADO' que cumpla con el criterio dado.
     * @param _connection Corresponde a la conexión con la base de datos.
     * @param _where Corresponde al criterio de búsqueda.
     * @return Retorna la suma total de todos los valores seleccionados.
     * @throws SQLException  Corresponde a una excepción arrojada en caso de algún error en la operación.
     */
    public static double sumConsolidado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "CONSOLIDADO");
    }

    /**
     * Función permite determinar si el campo 'CONSOLIDADO' del mapeo CENOPE_PADI_REPORTING_MENSUAL es nulo o no.
     *
     * @return Retorna verdadero si es nulo y falso en caso contrario.
     */
    public boolean isNullConsolidado() {
        return consolidadoNull;
    }

    /**
     * Función permite obtener el valor asociado al campo 'OPTIMIST_LOCK' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @return Retorna el valor asociado al campo.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Función permite definir el valor asociado al campo 'OPTIMIST_LOCK' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @param _optimistLock Corresponde al valor que se asignará al campo.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Función permite definir el valor NULL al campo 'OPTIMIST_LOCK' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Función permite obtener la suma de toda la columna 'OPTIMIST_LOCK' que cumpla con el criterio dado.
     * @param _connection Corresponde a la conexión con la base de datos.
     * @param _where Corresponde al criterio de búsqueda.
     * @return Retorna la suma total de todos los valores seleccionados.
     * @throws SQLException  Corresponde a una excepción arrojada en caso de algún error en la operación.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Función permite determinar si el campo 'OPTIMIST_LOCK' del mapeo CENOPE_PADI_REPORTING_MENSUAL es nulo o no.
     *
     * @return Retorna verdadero si es nulo y falso en caso contrario.
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Función permite obtener el valor asociado al campo 'UPDATE_USER' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @return Retorna el valor asociado al campo.
     */
    public String getUpdateUser() {
        if (updateUser == null) {
            return "";
        } else if (updateUser.equals("null")) {
            return "";
        }
        return updateUser;
    }

    /**
     * Función permite definir el valor asociado al campo 'UPDATE_USER' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @param _updateUser Corresponde al valor que se asignará al campo.
     */
    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        if (updateUser == null) {
            updateUserNull = true;
        } else {
            updateUserNull = false;
        }
        updateUserModified = true;
    }

    /**
     * Función permite definir el valor NULL al campo 'UPDATE_USER' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     */
    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    /**
     * Función permite determinar si el campo 'UPDATE_USER' del mapeo CENOPE_PADI_REPORTING_MENSUAL es nulo o no.
     *
     * @return Retorna verdadero si es nulo y falso en caso contrario.
     */
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /**
     * Función permite obtener el valor asociado al campo 'UPDATE_PROGRAM' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @return Retorna el valor asociado al campo.
     */
    public String getUpdateProgram() {
        if (updateProgram == null) {
            return "";
        } else if (updateProgram.equals("null")) {
            return "";
        }
        return updateProgram;
    }

    /**
     * Función permite definir el valor asociado al campo 'UPDATE_PROGRAM' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @param _updateProgram Corresponde al valor que se asignará al campo.
     */
    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        if (updateProgram == null) {
            updateProgramNull = true;
        } else {
            updateProgramNull = false;
        }
        updateProgramModified = true;
    }

    /**
     * Función permite definir el valor NULL al campo 'UPDATE_PROGRAM' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     */
    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    /**
     * Función permite determinar si el campo 'UPDATE_PROGRAM' del mapeo CENOPE_PADI_REPORTING_MENSUAL es nulo o no.
     *
     * @return Retorna verdadero si es nulo y falso en caso contrario.
     */
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    /**
     * Función permite obtener el valor asociado al campo 'CREATE_DATE' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @return Retorna el valor asociado al campo.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Función permite definir el valor asociado al campo 'CREATE_DATE' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @param _createDate Corresponde al valor que se asignará al campo.
     */
    public void setCreateDate(Date _createDate) {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        if (createDate == null) {
            createDateNull = true;
        } else {
            createDateNull = false;
        }
        createDateModified = true;
    }

    /**
     * Función permite definir el valor asociado al campo 'CREATE_DATE' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     * A diferencia del método setCreateDate a este MÉTODO NO SE LE QUITA LA HORA A LA FECHA.
     *
     * @param _createDate Corresponde al valor que se asignará al campo.
     */
    public void setCreateDateExtended(Date _createDate) {
        createDate = _createDate;
        if (createDate == null) {
            createDateNull = true;
        } else {
            createDateNull = false;
        }
        createDateModified = true;
    }

    /**
     * Función permite definir el valor NULL al campo 'CREATE_DATE' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     */
    public void setNullCreateDate() {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    /**
     * Función permite determinar si el campo 'CREATE_DATE' del mapeo CENOPE_PADI_REPORTING_MENSUAL es nulo o no.
     *
     * @return Retorna verdadero si es nulo y falso en caso contrario.
     */
    public boolean isNullCreateDate() {
        return createDateNull;
    }

    /**
     * Función permite obtener el valor asociado al campo 'UPDATE_DATE' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @return Retorna el valor asociado al campo.
     */
    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * Función permite definir el valor asociado al campo 'UPDATE_DATE' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     *
     * @param _updateDate Corresponde al valor que se asignará al campo.
     */
    public void setUpdateDate(Date _updateDate) {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        if (updateDate == null) {
            updateDateNull = true;
        } else {
            updateDateNull = false;
        }
        updateDateModified = true;
    }

    /**
     * Función permite definir el valor asociado al campo 'UPDATE_DATE' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     * A diferencia del método setUpdateDate a este MÉTODO NO SE LE QUITA LA HORA A LA FECHA.
     *
     * @param _updateDate Corresponde al valor que se asignará al campo.
     */
    public void setUpdateDateExtended(Date _updateDate) {
        updateDate = _updateDate;
        if (updateDate == null) {
            updateDateNull = true;
        } else {
            updateDateNull = false;
        }
        updateDateModified = true;
    }

    /**
     * Función permite definir el valor NULL al campo 'UPDATE_DATE' del mapeo CENOPE_PADI_REPORTING_MENSUAL.
     */
    public void setNullUpdateDate() {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    /**
     * Función permite determinar si el campo 'UPDATE_DATE' del mapeo CENOPE_PADI_REPORTING_MENSUAL es nulo o no.
     *
     * @return Retorna verdadero si es nulo y falso en caso contrario.
     */
    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    /**
     * Función permite crear una copia del objeto pero sin state, es decir nuevo.
     *
     * @return Retorna una copia del objeto.
     */
    public CenopePadiReportingMensual copy() {
        CenopePadiReportingMensual newObj = new CenopePadiReportingMensual();

        if(idReportingMensualNull) {
            newObj.setNullIdReportingMensual();
        } else {
            newObj.setIdReportingMensual(getIdReportingMensual());
        }

        if(idConfigReportNull) {
            newObj.setNullIdConfigReport();
        } else {
            newObj.setIdConfigReport(getIdConfigReport());
        }

        if(fecConsolidadoTsNull) {
            newObj.setNullFecConsolidadoTs();
        } else {
            newObj.setFecConsolidadoTs(getFecConsolidadoTs());
        }

        if(userConsolidaNull) {
            newObj.setNullUserConsolida();
        } else {
            newObj.setUserConsolida(getUserConsolida());
        }

        if(reportBlobNull) {
            newObj.setNullReportBlob();
        } else {
            byte[] aux = new byte[getReportBlob().length];
            System.arraycopy(getReportBlob(), 0, aux, 0, getReportBlob().length);
            newObj.setReportBlob(aux);
        }

        if(consolidadoNull) {
            newObj.setNullConsolidado();
        } else {
            newObj.setConsolidado(getConsolidado());
        }

        if(optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }

        if(updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(getUpdateUser());
        }

        if(updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(getUpdateProgram());
        }

        if(createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(getCreateDate());
        }

        if(updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(getUpdateDate());
        }

        return newObj;
    }

    /**
     * Función permite reiniciar los flags modificados.
     */
    protected void resetModifiedFlags() {
        idReportingMensualModified = false;
        idConfigReportModified = false;
        fecConsolidadoTsModified = false;
        userConsolidaModified = false;
        reportBlobModified = false;
        consolidadoModified = false;
        optimistLockModified = false;
        updateUserModified = false;
        updateProgramModified = false;
        createDateModified = false;
        updateDateModified = false;
    }

    /**
     * Función permite activar todos los flags de modificación.
     */
    protected void setModifiedFlags() {
        idReportingMensualModified = true;
        idConfigReportModified = true;
        fecConsolidadoTsModified = true;
        userConsolidaModified = true;
        reportBlobModified = true;
        consolidadoModified = true;
        optimistLockModified = true;
        updateUserModified = true;
        updateProgramModified = true;
        createDateModified = true;
        updateDateModified = true;
    }

    /* Persistance methods */

    /**
     * Función permite insertar un nuevo elemento a la base de datos.
     *
     * @param _connection Corresponde a la conexión con la base de datos.
     * @return Retorna un booleano si la operación fue exitosa.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(183);
        StringBuffer strValues = new StringBuffer(33);
        char cFirstTime = ' ';

        if(idReportingMensualModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_REPORTING_MENSUAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(idConfigReportModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONFIG_REPORT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fecConsolidadoTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_CONSOLIDADO_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(userConsolidaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USER_CONSOLIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(reportBlobModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("REPORT_BLOB");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(consolidadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CONSOLIDADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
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

        StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PADI_REPORTING_MENSUAL");
        strSentence.append('(');
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(')');

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            boolean createBlob = false;
            ps = _connection.prepareStatement(strSentence.toString());
            if(idReportingMensualModified) {
                if(idReportingMensualNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idReportingMensual);
                }
                iIndex++;
            }
            if(idConfigReportModified) {
                if(idConfigReportNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idConfigReport);
                }
                iIndex++;
            }
            if(fecConsolidadoTsModified) {
                if(fecConsolidadoTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, fecConsolidadoTs);
                }
                iIndex++;
            }
            if(userConsolidaModified) {
                if(userConsolidaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, userConsolida);
                }
                iIndex++;
            }
            if(reportBlobModified) {
                if(reportBlobNull) {
                    ps.setNull(iIndex, Types.BLOB);
                } else {

                    createBlob = true;
                    ps.setBlob(iIndex, BLOB.empty_lob());
                }
                iIndex++;
            }
            if(consolidadoModified) {
                if(consolidadoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if( consolidado ) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }
            if(updateUserModified) {
                if(updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }
            if(updateProgramModified) {
                if(updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }
            if(createDateModified) {
                if(createDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                }
                iIndex++;
            }
            if(updateDateModified) {
                if(updateDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                }
                iIndex++;
            }
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();

            if(createBlob) {
                insertBlob(_connection);
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Función permite insertar todos los elemento a la base de datos.
     *
     * @param _connection Corresponde a la conexión con la base de datos.
     * @return Retorna un booleano si la operación fue exitosa.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            boolean createBlob = false;
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if(idReportingMensualNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idReportingMensual);
            }
            iIndex++;
            if(idConfigReportNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idConfigReport);
            }
            iIndex++;
            if(fecConsolidadoTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecConsolidadoTs.getTime()));
            }
            iIndex++;
            if(userConsolidaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, userConsolida);
            }
            iIndex++;
            if(reportBlobNull) {
                ps.setNull(iIndex, Types.BLOB);
            } else {
                createBlob = true;
                ps.setBlob(iIndex, BLOB.empty_lob());
            }
            iIndex++;
            if(consolidadoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex,( consolidado ? 1 : 0 ));
            }
            iIndex++;
            if(updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }
            iIndex++;
            if(updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;
            if(createDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            }
            iIndex++;
            if(updateDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            }
            iIndex++;
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();

            if(createBlob) {
                insertBlob(_connection);
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Función permite insertar el atributo reportBlob a la base de datos.
     *
     * @param _connection Corresponde a la conexión de la base de datos.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    private void insertBlob(Connection _connection) throws SQLException {
        OracleResultSet rs = null;
        PreparedStatement ps = null;
        int index = 1;

        ps = _connection.prepareStatement(SQL_READ_FORUPDATE);
        ps.setLong(index, idReportingMensual);
        index++;

        rs = (OracleResultSet) ps.executeQuery();
        if (rs.next()) {
            try {
                if(!reportBlobNull) {
                    BLOB blob = rs.getBLOB("REPORT_BLOB");
                    blob.trim(0);
                    OutputStream os = blob.getBinaryOutputStream();
                    os.write(reportBlob);
                    os.close();
                }
            } catch (IOException e) {
                throw new SQLException(e.getMessage());
            }
        }
        if (rs != null) {
            rs.close();
        }

        if (ps != null) {
            ps.close();
        }
    }

    /**
     * Función permite actualizar los atributos del objeto a la base de datos.
     *
     * @param _connection Corresponde a la conexión con la base de datos.
     * @return Retorna un booleano si se pudo actualizad correctamente.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     * @throws GcgcCorruptedRegisterException Corresponde a una excepción arrojada en caso de que el registro esté corrompido.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(205);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;

        if(idReportingMensualModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_REPORTING_MENSUAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(idConfigReportModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONFIG_REPORT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fecConsolidadoTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_CONSOLIDADO_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(userConsolidaModified) {
            strSet.append(cFirstTime);
            strSet.append("USER_CONSOLIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(reportBlobModified) {
            strSet.append(cFirstTime);
            strSet.append("REPORT_BLOB");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(consolidadoModified) {
            strSet.append(cFirstTime);
            strSet.append("CONSOLIDADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if(hasColumnToUpdate) {
            boolean createBlob = false;
            StringBuffer strSentence = new StringBuffer(90 + strSet.length());
            strSentence.append("UPDATE CENOPE_PADI_REPORTING_MENSUAL SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_REPORTING_MENSUAL=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if(idReportingMensualModified) {
                    if(idReportingMensualNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idReportingMensual);
                    }
                    iIndex++;
                }
                if(idConfigReportModified) {
                    if(idConfigReportNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idConfigReport);
                    }
                    iIndex++;
                }
                if(fecConsolidadoTsModified) {
                    if(fecConsolidadoTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecConsolidadoTs);
                    }
                    iIndex++;
                }
                if(userConsolidaModified) {
                    if(userConsolidaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, userConsolida);
                    }
                    iIndex++;
                }
                if(reportBlobModified) {
                    if(reportBlobNull) {
                        psUpdate.setNull(iIndex, Types.BLOB);
                    } else {
                        createBlob = true;
                        psUpdate.setBlob(iIndex, BLOB.empty_lob());
                    }
                    iIndex++;
                }
                if(consolidadoModified) {
                    if(consolidadoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if( consolidado ) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }
                if(updateUserModified) {
                    if(updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }
                if(updateProgramModified) {
                    if(updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }
                if(createDateModified) {
                    if(createDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                    }
                    iIndex++;
                }
                if(updateDateModified) {
                    if(updateDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                    }
                    iIndex++;
                }
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idReportingMensual);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_REPORTING_MENSUAL");
                }

                if(createBlob) {
                    insertBlob(_connection);
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Función permite eliminar un elemento de la base de datos.
     *
     * @param _connection Corresponde a la conexión de la base de datos.
     * @return Retorna un booleano si la operación fue exitosa.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     * @throws GcgcCorruptedRegisterException Corresponde a una excepción arrojada en caso de que el registro esté corrompido.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idReportingMensual);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_REPORTING_MENSUAL");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Función permite leer el elemento especificado desde la base de datos.
     *
     * @param _connection Corresponde a la conexión con la base de datos.
     * @param _idReportingMensual Corresponde al identificador a buscar.
     * @return Retorna el objeto buscado si se encuentra y ocurrió la operación correctamente.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    public static CenopePadiReportingMensual read(Connection _connection, long _idReportingMensual) throws SQLException {
        CenopePadiReportingMensual refCenopePadiReportingMensual = new CenopePadiReportingMensual();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idReportingMensual);
        iIndex++;
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopePadiReportingMensual.loadResultSet(rs);
        } else {
            refCenopePadiReportingMensual = null;
        }
        ps.close();
        return refCenopePadiReportingMensual;
    }

    /**
     * Función permite obtener todos los elementos del ResultSet de la base de datos.
     *
     * @param _rs Corresponde a los valores del ResultSet.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {

        idReportingMensual = _rs.getLong("ID_REPORTING_MENSUAL");
        idReportingMensualNull = _rs.wasNull();
        idConfigReport = _rs.getLong("ID_CONFIG_REPORT");
        idConfigReportNull = _rs.wasNull();

        //handling timestamp column
        if(_rs.getTimestamp("FEC_CONSOLIDADO_TS") != null) {
            fecConsolidadoTs = _rs.getTimestamp("FEC_CONSOLIDADO_TS");
        } else {
            fecConsolidadoTs = null;
        }
        fecConsolidadoTsNull = _rs.wasNull();
        userConsolida = _rs.getString("USER_CONSOLIDA");
        userConsolidaNull = _rs.wasNull();

        //handling blob column
        Blob blob = _rs.getBlob("REPORT_BLOB");
        reportBlobNull = _rs.wasNull();
        if(blob == null) {
            reportBlob = null;
        } else {
            reportBlob = blob.getBytes(1l, (int) blob.length());
        }
        consolidado = _rs.getBoolean("CONSOLIDADO");
        consolidadoNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();

        //handling date column
        if(_rs.getDate("CREATE_DATE") != null) {
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            createDate = null;
        }
        createDateNull = _rs.wasNull();

        //handling date column
        if(_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
     * Función permite buscar elementos de la base de datos a través de un criterio y opcionalmente de un orden.
     *
     * @param _connection Corresponde a la conexión con la base de datos.
     * @param _where Corresponde al criterio de búsqueda.
     * @param _sort Corresponde a un criterio de orden opcional.
     * @return Retorna un vector con la colección de registros encontrados.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PADI_REPORTING_MENSUAL ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePadiReportingMensuales = new Vector();
        while (ls_rs.next()) {
            CenopePadiReportingMensual myCenopePadiReportingMensual = new CenopePadiReportingMensual();
            myCenopePadiReportingMensual.loadResultSet(ls_rs);
            myCenopePadiReportingMensuales.addElement(myCenopePadiReportingMensual);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePadiReportingMensuales;
    }

    /**
     * Función permite buscar en la base de datos a través de un criterio y opcionalmente de un orden
     * y retorna ese resultado como un iterador.
     *
     * @param _connection Corresponde a la conexión con la base de datos.
     * @param _where Corresponde al criterio de búsqueda.
     * @param _sort Corresponde a un criterio de orden opcional.
     * @return Retorna la iteración buscada.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PADI_REPORTING_MENSUAL ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePadiReportingMensuales = new SQLIterator(ls_rs);
        return itCenopePadiReportingMensuales;
    }

    /**
     * Función permite contar todos los elementos de la base de datos considerando una condición que filtra la búsqueda.
     *
     * @param _connection Corresponde a la conexión con la base de datos.
     * @param _where Corresponde al criterio o condición que filtra la búsqueda.
     * @return Retorna el número total del registros encontrados en la base de datos.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_REPORTING_MENSUAL ";

        if (_where != null && _where.trim().length() > 0) {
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

    /**
     * Función permite sumar toda la columna filtrada por un criterio.
     *
     * @param _connection Corresponde a la conexión con la base de datos.
     * @param _where Corresponde al criterio de búsqueda.
     * @param _columnName Corresponde al nombre de la columna.
     * @return Retorna la suma total de todos los elementos.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_REPORTING_MENSUAL ";

        if (_where != null && _where.trim().length() > 0) {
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

    /**
     * Función permite realizar una operación o función determinada sobre una colección de registros.
     *
     * @param _connection Corresponde a la conexión con la base de datos.
     * @param _where Corresponde al criterio de búsqueda.
     * @param _columnName Corresponde al nombre de la columna.
     * @param _function Corresponde a la función u operación SQL a ejecutar en la búsqueda.
     * @return Retorna el resultado u operación correspondiente.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    private static Object functionByCriteria(Connection _connection, String _where,
                                             String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_REPORTING_MENSUAL ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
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
     * Función permite obtener el valor máximo entre un rango crietreo expresado en un campo columna específico de la tabla correspondiente.
     *
     * @param _connection Corresponde a la conexión de la base de datos.
     * @param _where Corresponde al criterio a buscar.
     * @param _columnName Colmuna en donde está el valor buscado.
     * @return Retorna en objeto buscado (el valor).
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Función permite obtener el valor mínimo entre un rango crietreo expresado en un campo columna específico de la tabla correspondiente.
     *
     * @param _connection  Corresponde a la conexión de la base de datos.
     * @param _where Corresponde al criterio a buscar.
     * @param _columnName Colmuna en donde está el valor buscado.
     * @return Retorna en objeto buscado (el valor).
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Función permite obtener una nueva secuencia dentro de la base de datos.
     *
     * @param _connection Corresponde a la conexión de la base de datos.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    public void newId( Connection _connection ) throws SQLException {
        setIdReportingMensual(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_REPORTING_MEN",getClass().getName(),_connection));
    }

    /**
     * Función permite obtener una nueva secuencia dentro de la base de datos.
     * @throws SQLException Corresponde a una excepción arrojada en caso de algún error.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn=null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if( conn != null ) {
                refPool.freeConnection(conn);
            }
        }
    }

    /* Iterator auxiliar's class */

    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator( ResultSet _rs ) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if( hasNext() ) {
                CenopePadiReportingMensual myCenopePadiReportingMensual = new CenopePadiReportingMensual();
                myCenopePadiReportingMensual.loadResultSet(rs);
                ne = rs.next();
                return myCenopePadiReportingMensual;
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
}
