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
 * The DAO class for table CENOPE_TRAB_MANT
 */
public class CenopeTrabMant {
    // Constants with the sql used.
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TRAB_MANT(ID_TRAB_MANT,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,SEND_RELA_JEFE_TURNO,SEND_RELA_OPERADOR,FECHA_INICIO,ESTADO,CODIGO,VERSION,ENVIO_SGM,POSICION,TLF_POSICION,CT,ID_TIPO_TRAB,ID_ORIGEN,DESCRIPCION,AFECTA_VALIDACION,FECHA_FIN,USUARIO,SOLICITUD_MOVILIZ,PERSONA_RESP,TLF_RESP,TRAB_SOLITARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_TRAB_MANT WHERE ID_TRAB_MANT=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_TRAB_MANT WHERE ID_TRAB_MANT=?";

    // Instance variables.
    private long idTrabMant;
    private boolean idTrabMantNull = true;
    private boolean idTrabMantModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private boolean sendRelaJefeTurno;
    private boolean sendRelaJefeTurnoNull = true;
    private boolean sendRelaJefeTurnoModified = false;
    private boolean sendRelaOperador;
    private boolean sendRelaOperadorNull = true;
    private boolean sendRelaOperadorModified = false;
    private Date fechaInicio;
    private boolean fechaInicioNull = true;
    private boolean fechaInicioModified = false;
    private String estado;
    private boolean estadoNull = true;
    private boolean estadoModified = false;
    private String codigo;
    private boolean codigoNull = true;
    private boolean codigoModified = false;
    private long version;
    private boolean versionNull = true;
    private boolean versionModified = false;
    private boolean envioSgm;
    private boolean envioSgmNull = true;
    private boolean envioSgmModified = false;
    private long posicion;
    private boolean posicionNull = true;
    private boolean posicionModified = false;
    private String tlfPosicion;
    private boolean tlfPosicionNull = true;
    private boolean tlfPosicionModified = false;
    private long ct;
    private boolean ctNull = true;
    private boolean ctModified = false;
    private long idTipoTrab;
    private boolean idTipoTrabNull = true;
    private boolean idTipoTrabModified = false;
    private long idOrigen;
    private boolean idOrigenNull = true;
    private boolean idOrigenModified = false;
    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;
    private boolean afectaValidacion;
    private boolean afectaValidacionNull = true;
    private boolean afectaValidacionModified = false;
    private Date fechaFin;
    private boolean fechaFinNull = true;
    private boolean fechaFinModified = false;
    private String usuario;
    private boolean usuarioNull = true;
    private boolean usuarioModified = false;
    private String solicitudMoviliz;
    private boolean solicitudMovilizNull = true;
    private boolean solicitudMovilizModified = false;
    private String personaResp;
    private boolean personaRespNull = true;
    private boolean personaRespModified = false;
    private String tlfResp;
    private boolean tlfRespNull = true;
    private boolean tlfRespModified = false;
    private boolean trabSolitario;
    private boolean trabSolitarioNull = true;
    private boolean trabSolitarioModified = false;

    /**
      * Gets the value for the column <code>IDTRABMANT</code>.
      *
      * @return A value for column <code>IDTRABMANT</code>.
      */
     public long getIdTrabMant() {
         return idTrabMant;
     }

     /**
      * Sets the value of the column <code>IDTRABMANT</code>.
      *
      * @param _idTrabMant   The value for column <code>IDTRABMANT</code> to set.
      */
     public void setIdTrabMant(long _idTrabMant) {
         idTrabMant = _idTrabMant;
         idTrabMantModified = true;
         idTrabMantNull = false;
     }

     /**
       * Set to null the value of the column <code>IDTRABMANT</code>.
       */
     public void setNullIdTrabMant() {
         idTrabMant = 0;
         idTrabMantModified = true;
         idTrabMantNull = true;
     }
     /**
       * Sums the values of the column <code>ID_TRAB_MANT</code> for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @returns The sum of the values for column <code>ID_TRAB_MANT</code> for the records which satisfy the provided criteria.
       */
     public static double sumIdTrabMant(Connection _connection, String _where) throws SQLException {
         return sumByCriteria(_connection, _where, "ID_TRAB_MANT");
     }

     /**
       * States if the value for the column <code>IDTRABMANT</code> is null.
       * @returns true - the value for the column <code>IDTRABMANT</code> is null.
       *          false - the value for the column <code>IDTRABMANT</code> is not null.
       */
     public boolean isNullIdTrabMant() {
         return idTrabMantNull;
     }

    /**
      * Gets the value for the column <code>UPDATE_PROGRAM</code>.
      *
      * @return A value for column <code>UPDATE_PROGRAM</code>.
      */
     public String getUpdateProgram() {
         if (updateProgram == null) {
             return "";
         }
         if (updateProgram.equals("null")) {
             return "";
         }
         return updateProgram;
     }

     /**
      * Sets the value of the column <code>UPDATE_PROGRAM</code>.
      *
      * @param _updateProgram   The value for column <code>UPDATE_PROGRAM</code> to set.
      */
     public void setUpdateProgram(String _updateProgram) {
         updateProgram = _updateProgram;
         updateProgramModified = true;
         updateProgramNull = updateProgram == null;
     }

     /**
       * Set to null the value of the column <code>UPDATE_PROGRAM</code>.
       */
     public void setNullUpdateProgram() {
         updateProgram = null;
         updateProgramModified = true;
         updateProgramNull = true;
     }
     /**
       * States if the value for the column <code>UPDATE_PROGRAM</code> is null.
       * @return true - the value for the column <code>UPDATE_PROGRAM</code> is null.
       *          false - the value for the column <code>UPDATE_PROGRAM</code> is not null.
       */
     public boolean isNullUpdateProgram() {
         return updateProgramNull;
     }

    /**
      * Gets the value for the column <code>UPDATE_USER</code>.
      *
      * @return A value for column <code>UPDATE_USER</code>.
      */
     public String getUpdateUser() {
         if (updateUser == null) {
             return "";
         }
         if (updateUser.equals("null")) {
             return "";
         }
         return updateUser;
     }

     /**
      * Sets the value of the column <code>UPDATE_USER</code>.
      *
      * @param _updateUser   The value for column <code>UPDATE_USER</code> to set.
      */
     public void setUpdateUser(String _updateUser) {
         updateUser = _updateUser;
         updateUserModified = true;
         updateUserNull = updateUser == null;
     }

     /**
       * Set to null the value of the column <code>UPDATE_USER</code>.
       */
     public void setNullUpdateUser() {
         updateUser = null;
         updateUserModified = true;
         updateUserNull = true;
     }
     /**
       * States if the value for the column <code>UPDATE_USER</code> is null.
       * @return true - the value for the column <code>UPDATE_USER</code> is null.
       *          false - the value for the column <code>UPDATE_USER</code> is not null.
       */
     public boolean isNullUpdateUser() {
         return updateUserNull;
     }

    /**
      * Gets the value for the column <code>CREATE_DATE_TS</code>.
      *
      * @return A value for column <code>CREATE_DATE_TS</code>.
      */
     public Timestamp getCreateDateTs() {
         return createDateTs;
     }

     /**
      * Sets the value of the column <code>CREATE_DATE_TS</code>.
      *
      * @param _createDateTs   The value for column <code>CREATE_DATE_TS</code> to set.
      */
     public void setCreateDateTs(Timestamp _createDateTs) {
         createDateTs = _createDateTs;
         createDateTsModified = true;
         createDateTsNull = createDateTs == null;
     }

     /**
       * Set to null the value of the column <code>CREATE_DATE_TS</code>.
       */
     public void setNullCreateDateTs() {
         createDateTs = null;
         createDateTsModified = true;
         createDateTsNull = true;
     }
     /**
       * States if the value for the column <code>CREATE_DATE_TS</code> is null.
       * @return true - the value for the column <code>CREATE_DATE_TS</code> is null.
       *          false - the value for the column <code>CREATE_DATE_TS</code> is not null.
       */
     public boolean isNullCreateDateTs() {
         return createDateTsNull;
     }

    /**
      * Gets the value for the column <code>UPDATE_DATE_TS</code>.
      *
      * @return A value for column <code>UPDATE_DATE_TS</code>.
      */
     public Timestamp getUpdateDateTs() {
         return updateDateTs;
     }

     /**
      * Sets the value of the column <code>UPDATE_DATE_TS</code>.
      *
      * @param _updateDateTs   The value for column <code>UPDATE_DATE_TS</code> to set.
      */
     public void setUpdateDateTs(Timestamp _updateDateTs) {
         updateDateTs = _updateDateTs;
         updateDateTsModified = true;
         updateDateTsNull = updateDateTs == null;
     }

     /**
       * Set to null the value of the column <code>UPDATE_DATE_TS</code>.
       */
     public void setNullUpdateDateTs() {
         updateDateTs = null;
         updateDateTsModified = true;
         updateDateTsNull = true;
     }
     /**
       * States if the value for the column <code>UPDATE_DATE_TS</code> is null.
       * @return true - the value for the column <code>UPDATE_DATE_TS</code> is null.
       *          false - the value for the column <code>UPDATE_DATE_TS</code> is not null.
       */
     public boolean isNullUpdateDateTs() {
         return updateDateTsNull;
     }

    /**
      * Gets the value for the column <code>OPTIMIST_LOCK</code>.
      *
      * @return A value for column <code>OPTIMIST_LOCK</code>.
      */
     public long getOptimistLock() {
         return optimistLock;
     }

     /**
      * Sets the value of the column <code>OPTIMIST_LOCK</code>.
      *
      * @param _optimistLock   The value for column <code>OPTIMIST_LOCK</code> to set.
      */
     public void setOptimistLock(long _optimistLock) {
         optimistLock = _optimistLock;
         optimistLockModified = true;
         optimistLockNull = false;
     }

     /**
       * Set to null the value of the column <code>OPTIMIST_LOCK</code>.
       */
     public void setNullOptimistLock() {
         optimistLock = 0;
         optimistLockModified = true;
         optimistLockNull = true;
     }
     /**
       * Sums the values of the column <code>OPTIMIST_LOCK</code> for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @returns The sum of the values for column <code>OPTIMIST_LOCK</code> for the records which satisfy the provided criteria.
       */
     public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
         return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
     }

     /**
       * States if the value for the column <code>OPTIMIST_LOCK</code> is null.
       * @returns true - the value for the column <code>OPTIMIST_LOCK</code> is null.
       *          false - the value for the column <code>OPTIMIST_LOCK</code> is not null.
       */
     public boolean isNullOptimistLock() {
         return optimistLockNull;
     }

    /**
      * Gets the value for the column <code>SEND_RELA_JEFE_TURNO</code>.
      *
      * @return A value for column <code>SEND_RELA_JEFE_TURNO</code>.
      */
     public boolean getSendRelaJefeTurno() {
         return sendRelaJefeTurno;
     }

     /**
      * Sets the value of the column <code>SEND_RELA_JEFE_TURNO</code>.
      *
      * @param _sendRelaJefeTurno   The value for column <code>SEND_RELA_JEFE_TURNO</code> to set.
      */
     public void setSendRelaJefeTurno(boolean _sendRelaJefeTurno) {
         sendRelaJefeTurno = _sendRelaJefeTurno;
         sendRelaJefeTurnoModified = true;
         sendRelaJefeTurnoNull = false;
     }

     /**
       * Set to null the value of the column <code>SEND_RELA_JEFE_TURNO</code>.
       */
     public void setNullSendRelaJefeTurno() {
         sendRelaJefeTurno = false;
         sendRelaJefeTurnoModified = true;
         sendRelaJefeTurnoNull = true;
     }
     /**
       * Sums the values of the column <code>SEND_RELA_JEFE_TURNO</code> for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @returns The sum of the values for column <code>SEND_RELA_JEFE_TURNO</code> for the records which satisfy the provided criteria.
       */
     public static double sumSendRelaJefeTurno(Connection _connection, String _where) throws SQLException {
         return sumByCriteria(_connection, _where, "SEND_RELA_JEFE_TURNO");
     }

     /**
       * States if the value for the column <code>SEND_RELA_JEFE_TURNO</code> is null.
       * @returns true - the value for the column <code>SEND_RELA_JEFE_TURNO</code> is null.
       *          false - the value for the column <code>SEND_RELA_JEFE_TURNO</code> is not null.
       */
     public boolean isNullSendRelaJefeTurno() {
         return sendRelaJefeTurnoNull;
     }

    /**
      * Gets the value for the column <code>SEND_RELA_OPERADOR</code>.
      *
      * @return A value for column <code>SEND_RELA_OPERADOR</code>.
      */
     public boolean getSendRelaOperador() {
         return sendRelaOperador;
     }

     /**
      * Sets the value of the column <code>SEND_RELA_OPERADOR</code>.
      *
      * @param _sendRelaOperador   The value for column <code>SEND_RELA_OPERADOR</code> to set.
      */
     public void setSendRelaOperador(boolean _sendRelaOperador) {
         sendRelaOperador = _sendRelaOperador;
         sendRelaOperadorModified = true;
         sendRelaOperadorNull = false;
     }

     /**
       * Set to null the value of the column <code>SEND_RELA_OPERADOR</code>.
       */
     public void setNullSendRelaOperador() {
         sendRelaOperador = false;
         sendRelaOperadorModified = true;
         sendRelaOperadorNull = true;
     }
     /**
       * Sums the values of the column <code>SEND_RELA_OPERADOR</code> for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @returns The sum of the values for column <code>SEND_RELA_OPERADOR</code> for the records which satisfy the provided criteria.
       */
     public static double sumSendRelaOperador(Connection _connection, String _where) throws SQLException {
         return sumByCriteria(_connection, _where, "SEND_RELA_OPERADOR");
     }

     /**
       * States if the value for the column <code>SEND_RELA_OPERADOR</code> is null.
       * @returns true - the value for the column <code>SEND_RELA_OPERADOR</code> is null.
       *          false - the value for the column <code>SEND_RELA_OPERADOR</code> is not null.
       */
     public boolean isNullSendRelaOperador() {
         return sendRelaOperadorNull;
     }

    /**
      * Gets the value for the column <code>FECHA_INICIO</code>.
      *
      * @return A value for column <code>FECHA_INICIO</code>.
      */
     public Date getFechaInicio() {
         return fechaInicio;
     }

     /**
      * Sets the value of the column <code>FECHA_INICIO</code>. The hour will be initialized to 0
      *
      * @param _fechaInicio   The value for column <code>FECHA_INICIO</code> to set.
      */
     public void setFechaInicio(Date _fechaInicio) {
         fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
         fechaInicioModified = true;
         fechaInicioNull = fechaInicio == null;
     }

     /**
      * Sets the value of the column <code>FECHA_INICIO</code>. The hour won't be changed.
      *
      * @param _fechaInicio   The value for column <code>FECHA_INICIO</code> to set.
      */
     public void setFechaInicioExtended(Date _fechaInicio) {
         fechaInicio = _fechaInicio;
         fechaInicioModified = true;
         fechaInicioNull = fechaInicio == null;
     }

     /**
       * Set to null the value of the column <code>FECHA_INICIO</code>.
       */
     public void setNullFechaInicio() {
         fechaInicio = null;
         fechaInicioModified = true;
         fechaInicioNull = true;
     }
     /**
       * States if the value for the column <code>FECHA_INICIO</code> is null.
       * @return true - the value for the column <code>FECHA_INICIO</code> is null.
       *          false - the value for the column <code>FECHA_INICIO</code> is not null.
       */
     public boolean isNullFechaInicio() {
         return fechaInicioNull;
     }

    /**
      * Gets the value for the column <code>ESTADO</code>.
      *
      * @return A value for column <code>ESTADO</code>.
      */
     public String getEstado() {
         if (estado == null) {
             return "";
         }
         if (estado.equals("null")) {
             return "";
         }
         return estado;
     }

     /**
      * Sets the value of the column <code>ESTADO</code>.
      *
      * @param _estado   The value for column <code>ESTADO</code> to set.
      */
     public void setEstado(String _estado) {
         estado = _estado;
         estadoModified = true;
         estadoNull = estado == null;
     }

     /**
       * Set to null the value of the column <code>ESTADO</code>.
       */
     public void setNullEstado() {
         estado = null;
         estadoModified = true;
         estadoNull = true;
     }
     /**
       * States if the value for the column <code>ESTADO</code> is null.
       * @return true - the value for the column <code>ESTADO</code> is null.
       *          false - the value for the column <code>ESTADO</code> is not null.
       */
     public boolean isNullEstado() {
         return estadoNull;
     }

    /**
      * Gets the value for the column <code>CODIGO</code>.
      *
      * @return A value for column <code>CODIGO</code>.
      */
     public String getCodigo() {
         if (codigo == null) {
             return "";
         }
         if (codigo.equals("null")) {
             return "";
         }
         return codigo;
     }

     /**
      * Sets the value of the column <code>CODIGO</code>.
      *
      * @param _codigo   The value for column <code>CODIGO</code> to set.
      */
     public void setCodigo(String _codigo) {
         codigo = _codigo;
         codigoModified = true;
         codigoNull = codigo == null;
     }

     /**
       * Set to null the value of the column <code>CODIGO</code>.
       */
     public void setNullCodigo() {
         codigo = null;
         codigoModified = true;
         codigoNull = true;
     }
     /**
       * States if the value for the column <code>CODIGO</code> is null.
       * @return true - the value for the column <code>CODIGO</code> is null.
       *          false - the value for the column <code>CODIGO</code> is not null.
       */
     public boolean isNullCodigo() {
         return codigoNull;
     }

    /**
      * Gets the value for the column <code>VERSION</code>.
      *
      * @return A value for column <code>VERSION</code>.
      */
     public long getVersion() {
         return version;
     }

     /**
      * Sets the value of the column <code>VERSION</code>.
      *
      * @param _version   The value for column <code>VERSION</code> to set.
      */
     public void setVersion(long _version) {
         version = _version;
         versionModified = true;
         versionNull = false;
     }

     /**
       * Set to null the value of the column <code>VERSION</code>.
       */
     public void setNullVersion() {
         version = 0;
         versionModified = true;
         versionNull = true;
     }
     /**
       * Sums the values of the column <code>VERSION</code> for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @returns The sum of the values for column <code>VERSION</code> for the records which satisfy the provided criteria.
       */
     public static double sumVersion(Connection _connection, String _where) throws SQLException {
         return sumByCriteria(_connection, _where, "VERSION");
     }

     /**
       * States if the value for the column <code>VERSION</code> is null.
       * @returns true - the value for the column <code>VERSION</code> is null.
       *          false - the value for the column <code>VERSION</code> is not null.
       */
     public boolean isNullVersion() {
         return versionNull;
     }

    /**
      * Gets the value for the column <code>ENVIO_SGM</code>.
      *
      * @return A value for column <code>ENVIO_SGM</code>.
      */
     public boolean getEnvioSgm() {
         return envioSgm;
     }

     /**
      * Sets the value of the column <code>ENVIO_SGM</code>.
      *
      * @param _envioSgm   The value for column <code>ENVIO_SGM</code> to set.
      */
     public void setEnvioSgm(boolean _envioSgm) {
         envioSgm = _envioSgm;
         envioSgmModified = true;
         envioSgmNull = false;
     }

     /**
       * Set to null the value of the column <code>ENVIO_SGM</code>.
       */
     public void setNullEnvioSgm() {
         envioSgm = false;
         envioSgmModified = true;
         envioSgmNull = true;
     }
     /**
       * Sums the values of the column <code>ENVIO_SGM</code> for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @returns The sum of the values for column <code>ENVIO_SGM</code> for the records which satisfy the provided criteria.
       */
     public static double sumEnvioSgm(Connection _connection, String _where) throws SQLException {
         return sumByCriteria(_connection, _where, "ENVIO_SGM");
     }

     /**
       * States if the value for the column <code>ENVIO_SGM</code> is null.
       * @returns true - the value for the column <code>ENVIO_SGM</code> is null.
       *          false - the value for the column <code>ENVIO_SGM</code> is not null.
       */
     public boolean isNullEnvioSgm() {
         return envioSgmNull;
     }

    /**
      * Gets the value for the column <code>POSICION</code>.
      *
      * @return A value for column <code>POSICION</code>.
      */
     public long getPosicion() {
         return posicion;
     }

     /**
      * Sets the value of the column <code>POSICION</code>.
      *
      * @param _posicion   The value for column <code>POSICION</code> to set.
      */
     public void setPosicion(long _posicion) {
         posicion = _posicion;
         posicionModified = true;
         posicionNull = false;
     }

     /**
       * Set to null the value of the column <code>POSICION</code>.
       */
     public void setNullPosicion() {
         posicion = 0;
         posicionModified = true;
         posicionNull = true;
     }
     /**
       * Sums the values of the column <code>POSICION</code> for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @returns The sum of the values for column <code>POSICION</code> for the records which satisfy the provided criteria.
       */
     public static double sumPosicion(Connection _connection, String _where) throws SQLException {
         return sumByCriteria(_connection, _where, "POSICION");
     }

     /**
       * States if the value for the column <code>POSICION</code> is null.
       * @returns true - the value for the column <code>POSICION</code> is null.
       *          false - the value for the column <code>POSICION</code> is not null.
       */
     public boolean isNullPosicion() {
         return posicionNull;
     }

    /**
      * Gets the value for the column <code>TLF_POSICION</code>.
      *
      * @return A value for column <code>TLF_POSICION</code>.
      */
     public String getTlfPosicion() {
         if (tlfPosicion == null) {
             return "";
         }
         if (tlfPosicion.equals("null")) {
             return "";
         }
         return tlfPosicion;
     }

     /**
      * Sets the value of the column <code>TLF_POSICION</code>.
      *
      * @param _tlfPosicion   The value for column <code>TLF_POSICION</code> to set.
      */
     public void setTlfPosicion(String _tlfPosicion) {
         tlfPosicion = _tlfPosicion;
         tlfPosicionModified = true;
         tlfPosicionNull = tlfPosicion == null;
     }

     /**
       * Set to null the value of the column <code>TLF_POSICION</code>.
       */
     public void setNullTlfPosicion() {
         tlfPosicion = null;
         tlfPosicionModified = true;
         tlfPosicionNull = true;
     }
     /**
       * States if the value for the column <code>TLF_POSICION</code> is null.
       * @return true - the value for the column <code>TLF_POSICION</code> is null.
       *          false - the value for the column <code>TLF_POSICION</code> is not null.
       */
     public boolean isNullTlfPosicion() {
         return tlfPosicionNull;
     }

    /**
      * Gets the value for the column <code>CT</code>.
      *
      * @return A value for column <code>CT</code>.
      */
     public long getCt() {
         return ct;
     }

     /**
      * Sets the value of the column <code>CT</code>.
      *
      * @param _ct   The value for column <code>CT</code> to set.
      */
     public void setCt(long _ct) {
         ct = _ct;
         ctModified = true;
         ctNull = false;
     }

     /**
       * Set to null the value of the column <code>CT</code>.
       */
     public void setNullCt() {
         ct = 0;
         ctModified = true;
         ctNull = true;
     }
     /**
       * Sums the values of the column <code>CT</code> for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @returns The sum of the values for column <code>CT</code> for the records which satisfy the provided criteria.
       */
     public static double sumCt(Connection _connection, String _where) throws SQLException {
         return sumByCriteria(_connection, _where, "CT");
     }

     /**
       * States if the value for the column <code>CT</code> is null.
       * @returns true - the value for the column <code>CT</code> is null.
       *          false - the value for the column <code>CT</code> is not null.
       */
     public boolean isNullCt() {
         return ctNull;
     }

    /**
      * Gets the value for the column <code>ID_TIPO_TRAB</code>.
      *
      * @return A value for column <code>ID_TIPO_TRAB</code>.
      */
     public long getIdTipoTrab() {
         return idTipoTrab;
     }

     /**
      * Sets the value of the column <code>ID_TIPO_TRAB</code>.
      *
      * @param _idTipoTrab   The value for column <code>ID_TIPO_TRAB</code> to set.
      */
     public void setIdTipoTrab(long _idTipoTrab) {
         idTipoTrab = _idTipoTrab;
         idTipoTrabModified = true;
         idTipoTrabNull = false;
     }

     /**
       * Set to null the value of the column <code>ID_TIPO_TRAB</code>.
       */
     public void setNullIdTipoTrab() {
         idTipoTrab = 0;
         idTipoTrabModified = true;
         idTipoTrabNull = true;
     }
     /**
       * Sums the values of the column <code>ID_TIPO_TRAB</code> for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @returns The sum of the values for column <code>ID_TIPO_TRAB</code> for the records which satisfy the provided criteria.
       */
     public static double sumIdTipoTrab(Connection _connection, String _where) throws SQLException {
         return sumByCriteria(_connection, _where, "ID_TIPO_TRAB");
     }

     /**
       * States if the value for the column <code>ID_TIPO_TRAB</code> is null.
       * @returns true - the value for the column <code>ID_TIPO_TRAB</code> is null.
       *          false - the value for the column <code>ID_TIPO_TRAB</code> is not null.
       */
     public boolean isNullIdTipoTrab() {
         return idTipoTrabNull;
     }

    /**
      * Gets the value for the column <code>ID_ORIGEN</code>.
      *
      * @return A value for column <code>ID_ORIGEN</code>.
      */
     public long getIdOrigen() {
         return idOrigen;
     }

     /**
      * Sets the value of the column <code>ID_ORIGEN</code>.
      *
      * @param _idOrigen   The value for column <code>ID_ORIGEN</code> to set.
      */
     public void setIdOrigen(long _idOrigen) {
         idOrigen = _idOrigen;
         idOrigenModified = true;
         idOrigenNull = false;
     }

     /**
       * Set to null the value of the column <code>ID_ORIGEN</code>.
       */
     public void setNullIdOrigen() {
         idOrigen = 0;
         idOrigenModified = true;
         idOrigenNull = true;
     }
     /**
       * Sums the values of the column <code>ID_ORIGEN</code> for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @returns The sum of the values for column <code>ID_ORIGEN</code> for the records which satisfy the provided criteria.
       */
     public static double sumIdOrigen(Connection _connection, String _where) throws SQLException {
         return sumByCriteria(_connection, _where, "ID_ORIGEN");
     }

     /**
       * States if the value for the column <code>ID_ORIGEN</code> is null.
       * @returns true - the value for the column <code>ID_ORIGEN</code> is null.
       *          false - the value for the column <code>ID_ORIGEN</code> is not null.
       */
     public boolean isNullIdOrigen() {
         return idOrigenNull;
     }

    /**
      * Gets the value for the column <code>DESCRIPCION</code>.
      *
      * @return A value for column <code>DESCRIPCION</code>.
      */
     public String getDescripcion() {
         if (descripcion == null) {
             return "";
         }
         if (descripcion.equals("null")) {
             return "";
         }
         return descripcion;
     }

     /**
      * Sets the value of the column <code>DESCRIPCION</code>.
      *
      * @param _descripcion   The value for column <code>DESCRIPCION</code> to set.
      */
     public void setDescripcion(String _descripcion) {
         descripcion = _descripcion;
         descripcionModified = true;
         descripcionNull = descripcion == null;
     }

     /**
       * Set to null the value of the column <code>DESCRIPCION</code>.
       */
     public void setNullDescripcion() {
         descripcion = null;
         descripcionModified = true;
         descripcionNull = true;
     }
     /**
       * States if the value for the column <code>DESCRIPCION</code> is null.
       * @return true - the value for the column <code>DESCRIPCION</code> is null.
       *          false - the value for the column <code>DESCRIPCION</code> is not null.
       */
     public boolean isNullDescripcion() {
         return descripcionNull;
     }

    /**
      * Gets the value for the column <code>AFECTA_VALIDACION</code>.
      *
      * @return A value for column <code>AFECTA_VALIDACION</code>.
      */
     public boolean getAfectaValidacion() {
         return afectaValidacion;
     }

     /**
      * Sets the value of the column <code>AFECTA_VALIDACION</code>.
      *
      * @param _afectaValidacion   The value for column <code>AFECTA_VALIDACION</code> to set.
      */
     public void setAfectaValidacion(boolean _afectaValidacion) {
         afectaValidacion = _afectaValidacion;
         afectaValidacionModified = true;
         afectaValidacionNull = false;
     }

     /**
       * Set to null the value of the column <code>AFECTA_VALIDACION</code>.
       */
     public void setNullAfectaValidacion() {
         afectaValidacion = false;
         afectaValidacionModified = true;
         afectaValidacionNull = true;
     }
     /**
       * Sums the values of the column <code>AFECTA_VALIDACION</code> for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @returns The sum of the values for column <code>AFECTA_VALIDACION</code> for the records which satisfy the provided criteria.
       */
     public static double sumAfectaValidacion(Connection _connection, String _where) throws SQLException {
         return sumByCriteria(_connection, _where, "AFECTA_VALIDACION");
     }

     /**
       * States if the value for the column <code>AFECTA_VALIDACION</code> is null.
       * @returns true - the value for the column <code>AFECTA_VALIDACION</code> is null.
       *          false - the value for the column <code>AFECTA_VALIDACION</code> is not null.
       */
     public boolean isNullAfectaValidacion() {
         return afectaValidacionNull;
     }

    /**
      * Gets the value for the column <code>FECHA_FIN</code>.
      *
      * @return A value for column <code>FECHA_FIN</code>.
      */
     public Date getFechaFin() {
         return fechaFin;
     }

     /**
      * Sets the value of the column <code>FECHA_FIN</code>. The hour will be initialized to 0
      *
      * @param _fechaFin   The value for column <code>FECHA_FIN</code> to set.
      */
     public void setFechaFin(Date _fechaFin) {
         fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
         fechaFinModified = true;
         fechaFinNull = fechaFin == null;
     }

     /**
      * Sets the value of the column <code>FECHA_FIN</code>. The hour won't be changed.
      *
      * @param _fechaFin   The value for column <code>FECHA_FIN</code> to set.
      */
     public void setFechaFinExtended(Date _fechaFin) {
         fechaFin = _fechaFin;
         fechaFinModified = true;
         fechaFinNull = fechaFin == null;
     }

     /**
       * Set to null the value of the column <code>FECHA_FIN</code>.
       */
     public void setNullFechaFin() {
         fechaFin = null;
         fechaFinModified = true;
         fechaFinNull = true;
     }
     /**
       * States if the value for the column <code>FECHA_FIN</code> is null.
       * @return true - the value for the column <code>FECHA_FIN</code> is null.
       *          false - the value for the column <code>FECHA_FIN</code> is not null.
       */
     public boolean isNullFechaFin() {
         return fechaFinNull;
     }

    /**
      * Gets the value for the column <code>USUARIO</code>.
      *
      * @return A value for column <code>USUARIO</code>.
      */
     public String getUsuario() {
         if (usuario == null) {
             return "";
         }
         if (usuario.equals("null")) {
             return "";
         }
         return usuario;
     }

     /**
      * Sets the value of the column <code>USUARIO</code>.
      *
      * @param _usuario   The value for column <code>USUARIO</code> to set.
      */
     public void setUsuario(String _usuario) {
         usuario = _usuario;
         usuarioModified = true;
         usuarioNull = usuario == null;
     }

     /**
       * Set to null the value of the column <code>USUARIO</code>.
       */
     public void setNullUsuario() {
         usuario = null;
         usuarioModified = true;
         usuarioNull = true;
     }
     /**
       * States if the value for the column <code>USUARIO</code> is null.
       * @return true - the value for the column <code>USUARIO</code> is null.
       *          false - the value for the column <code>USUARIO</code> is not null.
       */
     public boolean isNullUsuario() {
         return usuarioNull;
     }

    /**
      * Gets the value for the column <code>SOLICITUD_MOVILIZ</code>.
      *
      * @return A value for column <code>SOLICITUD_MOVILIZ</code>.
      */
     public String getSolicitudMoviliz() {
         if (solicitudMoviliz == null) {
             return "";
         }
         if (solicitudMoviliz.equals("null")) {
             return "";
         }
         return solicitudMoviliz;
     }

     /**
      * Sets the value of the column <code>SOLICITUD_MOVILIZ</code>.
      *
      * @param _solicitudMoviliz   The value for column <code>SOLICITUD_MOVILIZ</code> to set.
      */
     public void setSolicitudMoviliz(String _solicitudMoviliz) {
         solicitudMoviliz = _solicitudMoviliz;
         solicitudMovilizModified = true;
         solicitudMovilizNull = solicitudMoviliz == null;
     }

     /**
       * Set to null the value of the column <code>SOLICITUD_MOVILIZ</code>.
       */
     public void setNullSolicitudMoviliz() {
         solicitudMoviliz = null;
         solicitudMovilizModified = true;
         solicitudMovilizNull = true;
     }
     /**
       * States if the value for the column <code>SOLICITUD_MOVILIZ</code> is null.
       * @return true - the value for the column <code>SOLICITUD_MOVILIZ</code> is null.
       *          false - the value for the column <code>SOLICITUD_MOVILIZ</code> is not null.
       */
     public boolean isNullSolicitudMoviliz() {
         return solicitudMovilizNull;
     }

    /**
      * Gets the value for the column <code>PERSONA_RESP</code>.
      *
      * @return A value for column <code>PERSONA_RESP</code>.
      */
     public String getPersonaResp() {
         if (personaResp == null) {
             return "";
         }
         if (personaResp.equals("null")) {
             return "";
         }
         return personaResp;
     }

     /**
      * Sets the value of the column <code>PERSONA_RESP</code>.
      *
      * @param _personaResp   The value for column <code>PERSONA_RESP</code> to set.
      */
     public void setPersonaResp(String _personaResp) {
         personaResp = _personaResp;
         personaRespModified = true;
         personaRespNull = personaResp == null;
     }

     /**
       * Set to null the value of the column <code>PERSONA_RESP</code>.
       */
     public void setNullPersonaResp() {
         personaResp = null;
         personaRespModified = true;
         personaRespNull = true;
     }
     /**
       * States if the value for the column <code>PERSONA_RESP</code> is null.
       * @return true - the value for the column <code>PERSONA_RESP</code> is null.
       *          false - the value for the column <code>PERSONA_RESP</code> is not null.
       */
     public boolean isNullPersonaResp() {
         return personaRespNull;
     }

    /**
      * Gets the value for the column <code>TLF_RESP</code>.
      *
      * @return A value for column <code>TLF_RESP</code>.
      */
     public String getTlfResp() {
         if (tlfResp == null) {
             return "";
         }
         if (tlfResp.equals("null")) {
             return "";
         }
         return tlfResp;
     }

     /**
      * Sets the value of the column <code>TLF_RESP</code>.
      *
      * @param _tlfResp   The value for column <code>TLF_RESP</code> to set.
      */
     public void setTlfResp(String _tlfResp) {
         tlfResp = _tlfResp;
         tlfRespModified = true;
         tlfRespNull = tlfResp == null;
     }

     /**
       * Set to null the value of the column <code>TLF_RESP</code>.
       */
     public void setNullTlfResp() {
         tlfResp = null;
         tlfRespModified = true;
         tlfRespNull = true;
     }
     /**
       * States if the value for the column <code>TLF_RESP</code> is null.
       * @return true - the value for the column <code>TLF_RESP</code> is null.
       *          false - the value for the column <code>TLF_RESP</code> is not null.
       */
     public boolean isNullTlfResp() {
         return tlfRespNull;
     }

    /**
      * Gets the value for the column <code>TRAB_SOLITARIO</code>.
      *
      * @return A value for column <code>TRAB_SOLITARIO</code>.
      */
     public boolean getTrabSolitario() {
         return trabSolitario;
     }

     /**
      * Sets the value of the column <code>TRAB_SOLITARIO</code>.
      *
      * @param _trabSolitario   The value for column <code>TRAB_SOLITARIO</code> to set.
      */
     public void setTrabSolitario(boolean _trabSolitario) {
         trabSolitario = _trabSolitario;
         trabSolitarioModified = true;
         trabSolitarioNull = false;
     }

     /**
       * Set to null the value of the column <code>TRAB_SOLITARIO</code>.
       */
     public void setNullTrabSolitario() {
         trabSolitario = false;
         trabSolitarioModified = true;
         trabSolitarioNull = true;
     }
     /**
       * Sums the values of the column <code>TRAB_SOLITARIO</code> for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @returns The sum of the values for column <code>TRAB_SOLITARIO</code> for the records which satisfy the provided criteria.
       */
     public static double sumTrabSolitario(Connection _connection, String _where) throws SQLException {
         return sumByCriteria(_connection, _where, "TRAB_SOLITARIO");
     }

     /**
       * States if the value for the column <code>TRAB_SOLITARIO</code> is null.
       * @returns true - the value for the column <code>TRAB_SOLITARIO</code> is null.
       *          false - the value for the column <code>TRAB_SOLITARIO</code> is not null.
       */
     public boolean isNullTrabSolitario() {
         return trabSolitarioNull;
     }


     /**
       * Returns a new object with the same content.
       */
     public CenopeTrabMant copy() {
         CenopeTrabMant newObj = new CenopeTrabMant();
         if (idTrabMantNull) {
             newObj.setNullIdTrabMant();
         } else {
             newObj.setIdTrabMant(getIdTrabMant());
         }
         if (updateProgramNull) {
             newObj.setNullUpdateProgram();
         } else {
             newObj.setUpdateProgram(getUpdateProgram());
         }
         if (updateUserNull) {
             newObj.setNullUpdateUser();
         } else {
             newObj.setUpdateUser(getUpdateUser());
         }
         if (createDateTsNull) {
             newObj.setNullCreateDateTs();
         } else {
             newObj.setCreateDateTs(getCreateDateTs());
         }
         if (updateDateTsNull) {
             newObj.setNullUpdateDateTs();
         } else {
             newObj.setUpdateDateTs(getUpdateDateTs());
         }
         if (optimistLockNull) {
             newObj.setNullOptimistLock();
         } else {
             newObj.setOptimistLock(getOptimistLock());
         }
         if (sendRelaJefeTurnoNull) {
             newObj.setNullSendRelaJefeTurno();
         } else {
             newObj.setSendRelaJefeTurno(getSendRelaJefeTurno());
         }
         if (sendRelaOperadorNull) {
             newObj.setNullSendRelaOperador();
         } else {
             newObj.setSendRelaOperador(getSendRelaOperador());
         }
         if (fechaInicioNull) {
             newObj.setNullFechaInicio();
         } else {
             newObj.setFechaInicioExtended(getFechaInicio());
         }
         if (estadoNull) {
             newObj.setNullEstado();
         } else {
             newObj.setEstado(getEstado());
         }
         if (codigoNull) {
             newObj.setNullCodigo();
         } else {
             newObj.setCodigo(getCodigo());
         }
         if (versionNull) {
             newObj.setNullVersion();
         } else {
             newObj.setVersion(getVersion());
         }
         if (envioSgmNull) {
             newObj.setNullEnvioSgm();
         } else {
             newObj.setEnvioSgm(getEnvioSgm());
         }
         if (posicionNull) {
             newObj.setNullPosicion();
         } else {
             newObj.setPosicion(getPosicion());
         }
         if (tlfPosicionNull) {
             newObj.setNullTlfPosicion();
         } else {
             newObj.setTlfPosicion(getTlfPosicion());
         }
         if (ctNull) {
             newObj.setNullCt();
         } else {
             newObj.setCt(getCt());
         }
         if (idTipoTrabNull) {
             newObj.setNullIdTipoTrab();
         } else {
             newObj.setIdTipoTrab(getIdTipoTrab());
         }
         if (idOrigenNull) {
             newObj.setNullIdOrigen();
         } else {
             newObj.setIdOrigen(getIdOrigen());
         }
         if (descripcionNull) {
             newObj.setNullDescripcion();
         } else {
             newObj.setDescripcion(getDescripcion());
         }
         if (afectaValidacionNull) {
             newObj.setNullAfectaValidacion();
         } else {
             newObj.setAfectaValidacion(getAfectaValidacion());
         }
         if (fechaFinNull) {
             newObj.setNullFechaFin();
         } else {
             newObj.setFechaFinExtended(getFechaFin());
         }
         if (usuarioNull) {
             newObj.setNullUsuario();
         } else {
             newObj.setUsuario(getUsuario());
         }
         if (solicitudMovilizNull) {
             newObj.setNullSolicitudMoviliz();
         } else {
             newObj.setSolicitudMoviliz(getSolicitudMoviliz());
         }
         if (personaRespNull) {
             newObj.setNullPersonaResp();
         } else {
             newObj.setPersonaResp(getPersonaResp());
         }
         if (tlfRespNull) {
             newObj.setNullTlfResp();
         } else {
             newObj.setTlfResp(getTlfResp());
         }
         if (trabSolitarioNull) {
             newObj.setNullTrabSolitario();
         } else {
             newObj.setTrabSolitario(getTrabSolitario());
         }

         return newObj;
     }

     protected void resetModifiedFlags(){
         idTrabMantModified = false;
         updateProgramModified = false;
         updateUserModified = false;
         createDateTsModified = false;
         updateDateTsModified = false;
         optimistLockModified = false;
         sendRelaJefeTurnoModified = false;
         sendRelaOperadorModified = false;
         fechaInicioModified = false;
         estadoModified = false;
         codigoModified = false;
         versionModified = false;
         envioSgmModified = false;
         posicionModified = false;
         tlfPosicionModified = false;
         ctModified = false;
         idTipoTrabModified = false;
         idOrigenModified = false;
         descripcionModified = false;
         afectaValidacionModified = false;
         fechaFinModified = false;
         usuarioModified = false;
         solicitudMovilizModified = false;
         personaRespModified = false;
         tlfRespModified = false;
         trabSolitarioModified = false;
     }

     protected void setModifiedFlags(){
         idTrabMantModified = true;
         updateProgramModified = true;
         updateUserModified = true;
         createDateTsModified = true;
         updateDateTsModified = true;
         optimistLockModified = true;
         sendRelaJefeTurnoModified = true;
         sendRelaOperadorModified = true;
         fechaInicioModified = true;
         estadoModified = true;
         codigoModified = true;
         versionModified = true;
         envioSgmModified = true;
         posicionModified = true;
         tlfPosicionModified = true;
         ctModified = true;
         idTipoTrabModified = true;
         idOrigenModified = true;
         descripcionModified = true;
         afectaValidacionModified = true;
         fechaFinModified = true;
         usuarioModified = true;
         solicitudMovilizModified = true;
         personaRespModified = true;
         tlfRespModified = true;
         trabSolitarioModified = true;
     }


     /**
       * Inserts the contents of this DO into the database.
       * Only the modified columns will be inserted, the others will get set to its default value.
       *
       * @param _connection The connection to be used.
       * @return true if the record was inserted successfully.
       */
     public boolean insert(Connection _connection) throws SQLException {
         StringBuffer strColumns = new StringBuffer(372);
         StringBuffer strValues = new StringBuffer(78);
         char cFirstTime = ' ';

         if (idTrabMantModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("ID_TRAB_MANT");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (updateProgramModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("UPDATE_PROGRAM");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (updateUserModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("UPDATE_USER");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (createDateTsModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("CREATE_DATE_TS");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (updateDateTsModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("UPDATE_DATE_TS");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (sendRelaJefeTurnoModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("SEND_RELA_JEFE_TURNO");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (sendRelaOperadorModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("SEND_RELA_OPERADOR");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (fechaInicioModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("FECHA_INICIO");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (estadoModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("ESTADO");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (codigoModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("CODIGO");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (versionModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("VERSION");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (envioSgmModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("ENVIO_SGM");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (posicionModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("POSICION");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (tlfPosicionModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("TLF_POSICION");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (ctModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("CT");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (idTipoTrabModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("ID_TIPO_TRAB");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (idOrigenModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("ID_ORIGEN");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (descripcionModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("DESCRIPCION");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (afectaValidacionModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("AFECTA_VALIDACION");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (fechaFinModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("FECHA_FIN");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (usuarioModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("USUARIO");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (solicitudMovilizModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("SOLICITUD_MOVILIZ");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (personaRespModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("PERSONA_RESP");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (tlfRespModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("TLF_RESP");
             strColumns.append('"');
             strValues.append(cFirstTime);
             strValues.append('?');
             cFirstTime = ',';
         }
         if (trabSolitarioModified){
             strColumns.append(cFirstTime);
             strColumns.append('"');
             strColumns.append("TRAB_SOLITARIO");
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

         StringBuffer strSentence = new StringBuffer(40+strColumns.length()+strValues.length());
         strSentence.append("INSERT INTO CENOPE_TRAB_MANT(");
         strSentence.append(strColumns);
         strSentence.append(") VALUES (");
         strSentence.append(strValues);
         strSentence.append(")");

         PreparedStatement ps = null;
         int iIndex = 1;
         try {
             ps = _connection.prepareStatement(strSentence.toString());
             if (idTrabMantModified) {
                 if (idTrabMantNull) {
                     ps.setNull(iIndex,Types.NUMERIC);
                 } else {
                     ps.setLong(iIndex, idTrabMant);
                 }
                 iIndex++;
             }
             if (updateProgramModified) {
                 if (updateProgramNull) {
                     ps.setNull(iIndex,Types.VARCHAR);
                 } else {
                     ps.setString(iIndex, updateProgram);
                 }
                 iIndex++;
             }
             if (updateUserModified) {
                 if (updateUserNull) {
                     ps.setNull(iIndex,Types.VARCHAR);
                 } else {
                     ps.setString(iIndex, updateUser);
                 }
                 iIndex++;
             }
             if (createDateTsModified) {
                 if (createDateTsNull) {
                     ps.setNull(iIndex,Types.TIMESTAMP);
                 } else {
                     ps.setTimestamp(iIndex, createDateTs);
                 }
                 iIndex++;
             }
             if (updateDateTsModified) {
                 if (updateDateTsNull) {
                     ps.setNull(iIndex,Types.TIMESTAMP);
                 } else {
                     ps.setTimestamp(iIndex, updateDateTs);
                 }
                 iIndex++;
             }
             if (sendRelaJefeTurnoModified) {
                 if (sendRelaJefeTurnoNull) {
                     ps.setNull(iIndex,Types.NUMERIC);
                 } else if (sendRelaJefeTurno) {
                     ps.setInt(iIndex, 1);
                 } else {
                     ps.setInt(iIndex, 0);
                 }
                 iIndex++;
             }
             if (sendRelaOperadorModified) {
                 if (sendRelaOperadorNull) {
                     ps.setNull(iIndex,Types.NUMERIC);
                 } else if (sendRelaOperador) {
                     ps.setInt(iIndex, 1);
                 } else {
                     ps.setInt(iIndex, 0);
                 }
                 iIndex++;
             }
             if (fechaInicioModified) {
                 if (fechaInicioNull) {
                     ps.setNull(iIndex,Types.DATE);
                 } else {
                     ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaInicio.getTime()));
                 }
                 iIndex++;
             }
             if (estadoModified) {
                 if (estadoNull) {
                     ps.setNull(iIndex,Types.VARCHAR);
                 } else {
                     ps.setString(iIndex, estado);
                 }
                 iIndex++;
             }
             if (codigoModified) {
                 if (codigoNull) {
                     ps.setNull(iIndex,Types.VARCHAR);
                 } else {
                     ps.setString(iIndex, codigo);
                 }
                 iIndex++;
             }
             if (versionModified) {
                 if (versionNull) {
                     ps.setNull(iIndex,Types.NUMERIC);
                 } else {
                     ps.setLong(iIndex, version);
                 }
                 iIndex++;
             }
             if (envioSgmModified) {
                 if (envioSgmNull) {
                     ps.setNull(iIndex,Types.NUMERIC);
                 } else if (envioSgm) {
                     ps.setInt(iIndex, 1);
                 } else {
                     ps.setInt(iIndex, 0);
                 }
                 iIndex++;
             }
             if (posicionModified) {
                 if (posicionNull) {
                     ps.setNull(iIndex,Types.NUMERIC);
                 } else {
                     ps.setLong(iIndex, posicion);
                 }
                 iIndex++;
             }
             if (tlfPosicionModified) {
                 if (tlfPosicionNull) {
                     ps.setNull(iIndex,Types.VARCHAR);
                 } else {
                     ps.setString(iIndex, tlfPosicion);
                 }
                 iIndex++;
             }
             if (ctModified) {
                 if (ctNull) {
                     ps.setNull(iIndex,Types.NUMERIC);
                 } else {
                     ps.setLong(iIndex, ct);
                 }
                 iIndex++;
             }
             if (idTipoTrabModified) {
                 if (idTipoTrabNull) {
                     ps.setNull(iIndex,Types.NUMERIC);
                 } else {
                     ps.setLong(iIndex, idTipoTrab);
                 }
                 iIndex++;
             }
             if (idOrigenModified) {
                 if (idOrigenNull) {
                     ps.setNull(iIndex,Types.NUMERIC);
                 } else {
                     ps.setLong(iIndex, idOrigen);
                 }
                 iIndex++;
             }
             if (descripcionModified) {
                 if (descripcionNull) {
                     ps.setNull(iIndex,Types.VARCHAR);
                 } else {
                     ps.setString(iIndex, descripcion);
                 }
                 iIndex++;
             }
             if (afectaValidacionModified) {
                 if (afectaValidacionNull) {
                     ps.setNull(iIndex,Types.NUMERIC);
                 } else if (afectaValidacion) {
                     ps.setInt(iIndex, 1);
                 } else {
                     ps.setInt(iIndex, 0);
                 }
                 iIndex++;
             }
             if (fechaFinModified) {
                 if (fechaFinNull) {
                     ps.setNull(iIndex,Types.DATE);
                 } else {
                     ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaFin.getTime()));
                 }
                 iIndex++;
             }
             if (usuarioModified) {
                 if (usuarioNull) {
                     ps.setNull(iIndex,Types.VARCHAR);
                 } else {
                     ps.setString(iIndex, usuario);
                 }
                 iIndex++;
             }
             if (solicitudMovilizModified) {
                 if (solicitudMovilizNull) {
                     ps.setNull(iIndex,Types.VARCHAR);
                 } else {
                     ps.setString(iIndex, solicitudMoviliz);
                 }
                 iIndex++;
             }
             if (personaRespModified) {
                 if (personaRespNull) {
                     ps.setNull(iIndex,Types.VARCHAR);
                 } else {
                     ps.setString(iIndex, personaResp);
                 }
                 iIndex++;
             }
             if (tlfRespModified) {
                 if (tlfRespNull) {
                     ps.setNull(iIndex,Types.VARCHAR);
                 } else {
                     ps.setString(iIndex, tlfResp);
                 }
                 iIndex++;
             }
             if (trabSolitarioModified) {
                 if (trabSolitarioNull) {
                     ps.setNull(iIndex,Types.NUMERIC);
                 } else if (trabSolitario) {
                     ps.setInt(iIndex, 1);
                 } else {
                     ps.setInt(iIndex, 0);
                 }
                 iIndex++;
             }
             ps.setLong(iIndex, 1);
             setOptimistLock(1);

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
       * Inserts the contents of this DO into the database.
       * All the values will be inserted not only the modified ones.
       *
       * @param _connection The connection to be used.
       * @return true if the record was inserted successfully.
       */
     public boolean insertAll(Connection _connection) throws SQLException {
         PreparedStatement ps = null;
         int iIndex = 1;
         try {
             ps = _connection.prepareStatement(SQL_INSERT_ALL);

             if (idTrabMantNull) {
                 ps.setNull(iIndex,Types.NUMERIC);
             } else {
                 ps.setLong(iIndex, idTrabMant);
             }
             iIndex++;
             if (updateProgramNull) {
                 ps.setNull(iIndex,Types.VARCHAR);
             } else {
                 ps.setString(iIndex, updateProgram);
             }
             iIndex++;
             if (updateUserNull) {
                 ps.setNull(iIndex,Types.VARCHAR);
             } else {
                 ps.setString(iIndex, updateUser);
             }
             iIndex++;
             if (createDateTsNull) {
                 ps.setNull(iIndex,Types.TIMESTAMP);
             } else {
                 ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs.getTime()));
             }
             iIndex++;
             if (updateDateTsNull) {
                 ps.setNull(iIndex,Types.TIMESTAMP);
             } else {
                 ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs.getTime()));
             }
             iIndex++;
             if (sendRelaJefeTurnoNull) {
                 ps.setNull(iIndex,Types.NUMERIC);
             } else {
                 ps.setInt(iIndex, sendRelaJefeTurno ? 1 : 0);
             }
             iIndex++;
             if (sendRelaOperadorNull) {
                 ps.setNull(iIndex,Types.NUMERIC);
             } else {
                 ps.setInt(iIndex, sendRelaOperador ? 1 : 0);
             }
             iIndex++;
             if (fechaInicioNull) {
                 ps.setNull(iIndex,Types.DATE);
             } else {
                 ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaInicio.getTime()));
             }
             iIndex++;
             if (estadoNull) {
                 ps.setNull(iIndex,Types.VARCHAR);
             } else {
                 ps.setString(iIndex, estado);
             }
             iIndex++;
             if (codigoNull) {
                 ps.setNull(iIndex,Types.VARCHAR);
             } else {
                 ps.setString(iIndex, codigo);
             }
             iIndex++;
             if (versionNull) {
                 ps.setNull(iIndex,Types.NUMERIC);
             } else {
                 ps.setLong(iIndex, version);
             }
             iIndex++;
             if (envioSgmNull) {
                 ps.setNull(iIndex,Types.NUMERIC);
             } else {
                 ps.setInt(iIndex, envioSgm ? 1 : 0);
             }
             iIndex++;
             if (posicionNull) {
                 ps.setNull(iIndex,Types.NUMERIC);
             } else {
                 ps.setLong(iIndex, posicion);
             }
             iIndex++;
             if (tlfPosicionNull) {
                 ps.setNull(iIndex,Types.VARCHAR);
             } else {
                 ps.setString(iIndex, tlfPosicion);
             }
             iIndex++;
             if (ctNull) {
                 ps.setNull(iIndex,Types.NUMERIC);
             } else {
                 ps.setLong(iIndex, ct);
             }
             iIndex++;
             if (idTipoTrabNull) {
                 ps.setNull(iIndex,Types.NUMERIC);
             } else {
                 ps.setLong(iIndex, idTipoTrab);
             }
             iIndex++;
             if (idOrigenNull) {
                 ps.setNull(iIndex,Types.NUMERIC);
             } else {
                 ps.setLong(iIndex, idOrigen);
             }
             iIndex++;
             if (descripcionNull) {
                 ps.setNull(iIndex,Types.VARCHAR);
             } else {
                 ps.setString(iIndex, descripcion);
             }
             iIndex++;
             if (afectaValidacionNull) {
                 ps.setNull(iIndex,Types.NUMERIC);
             } else {
                 ps.setInt(iIndex, afectaValidacion ? 1 : 0);
             }
             iIndex++;
             if (fechaFinNull) {
                 ps.setNull(iIndex,Types.DATE);
             } else {
                 ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaFin.getTime()));
             }
             iIndex++;
             if (usuarioNull) {
                 ps.setNull(iIndex,Types.VARCHAR);
             } else {
                 ps.setString(iIndex, usuario);
             }
             iIndex++;
             if (solicitudMovilizNull) {
                 ps.setNull(iIndex,Types.VARCHAR);
             } else {
                 ps.setString(iIndex, solicitudMoviliz);
             }
             iIndex++;
             if (personaRespNull) {
                 ps.setNull(iIndex,Types.VARCHAR);
             } else {
                 ps.setString(iIndex, personaResp);
             }
             iIndex++;
             if (tlfRespNull) {
                 ps.setNull(iIndex,Types.VARCHAR);
             } else {
                 ps.setString(iIndex, tlfResp);
             }
             iIndex++;
             if (trabSolitarioNull) {
                 ps.setNull(iIndex,Types.NUMERIC);
             } else {
                 ps.setInt(iIndex, trabSolitario ? 1 : 0);
             }
             iIndex++;
             ps.setLong(iIndex, 1);
             setOptimistLock(1);

             ps.executeUpdate();
         } finally {
             if(ps != null){
                 ps.close();
             }
         }
         resetModifiedFlags();
         return true;
     }

     /**
       * Updates the contents of this DO in the database.
       * Only the modified columns will be updated.
       *
       * @param _connection The connection to be used.
       * @return true if the record was updated successfully.
       */
     public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {

         StringBuffer strSet = new StringBuffer(424);
         char cFirstTime = ' ';
         boolean hasColumnToUpdate = false;
         long lNextOptimistLock = 1;

         if (idTrabMantModified) {
             strSet.append(cFirstTime);
             strSet.append("ID_TRAB_MANT");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (updateProgramModified) {
             strSet.append(cFirstTime);
             strSet.append("UPDATE_PROGRAM");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (updateUserModified) {
             strSet.append(cFirstTime);
             strSet.append("UPDATE_USER");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (createDateTsModified) {
             strSet.append(cFirstTime);
             strSet.append("CREATE_DATE_TS");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (updateDateTsModified) {
             strSet.append(cFirstTime);
             strSet.append("UPDATE_DATE_TS");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (sendRelaJefeTurnoModified) {
             strSet.append(cFirstTime);
             strSet.append("SEND_RELA_JEFE_TURNO");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (sendRelaOperadorModified) {
             strSet.append(cFirstTime);
             strSet.append("SEND_RELA_OPERADOR");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (fechaInicioModified) {
             strSet.append(cFirstTime);
             strSet.append("FECHA_INICIO");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (estadoModified) {
             strSet.append(cFirstTime);
             strSet.append("ESTADO");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (codigoModified) {
             strSet.append(cFirstTime);
             strSet.append("CODIGO");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (versionModified) {
             strSet.append(cFirstTime);
             strSet.append("VERSION");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (envioSgmModified) {
             strSet.append(cFirstTime);
             strSet.append("ENVIO_SGM");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (posicionModified) {
             strSet.append(cFirstTime);
             strSet.append("POSICION");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (tlfPosicionModified) {
             strSet.append(cFirstTime);
             strSet.append("TLF_POSICION");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (ctModified) {
             strSet.append(cFirstTime);
             strSet.append("CT");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (idTipoTrabModified) {
             strSet.append(cFirstTime);
             strSet.append("ID_TIPO_TRAB");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (idOrigenModified) {
             strSet.append(cFirstTime);
             strSet.append("ID_ORIGEN");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (descripcionModified) {
             strSet.append(cFirstTime);
             strSet.append("DESCRIPCION");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (afectaValidacionModified) {
             strSet.append(cFirstTime);
             strSet.append("AFECTA_VALIDACION");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (fechaFinModified) {
             strSet.append(cFirstTime);
             strSet.append("FECHA_FIN");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (usuarioModified) {
             strSet.append(cFirstTime);
             strSet.append("USUARIO");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (solicitudMovilizModified) {
             strSet.append(cFirstTime);
             strSet.append("SOLICITUD_MOVILIZ");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (personaRespModified) {
             strSet.append(cFirstTime);
             strSet.append("PERSONA_RESP");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (tlfRespModified) {
             strSet.append(cFirstTime);
             strSet.append("TLF_RESP");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }
         if (trabSolitarioModified) {
             strSet.append(cFirstTime);
             strSet.append("TRAB_SOLITARIO");
             strSet.append("=?");
             cFirstTime = ',';
             hasColumnToUpdate = true;
         }

         strSet.append(cFirstTime);
         strSet.append("OPTIMIST_LOCK");
         strSet.append("=?");

         if (hasColumnToUpdate) {
             StringBuffer strSentence = new StringBuffer(69+strSet.length());
             strSentence.append("UPDATE CENOPE_TRAB_MANT SET ");
             strSentence.append(strSet);
             strSentence.append(" WHERE ID_TRAB_MANT=? AND OPTIMIST_LOCK=?");

             PreparedStatement psUpdate = null;


             int iIndex = 1;
             try {
                 psUpdate = _connection.prepareStatement(strSentence.toString());

                 if (idTrabMantModified) {
                     if (idTrabMantNull) {
                         psUpdate.setNull(iIndex,Types.NUMERIC);
                     } else {
                         psUpdate.setLong(iIndex, idTrabMant);
                     }
                         iIndex++;
                 }
                 if (updateProgramModified) {
                     if (updateProgramNull) {
                         psUpdate.setNull(iIndex,Types.VARCHAR);
                     } else {
                         psUpdate.setString(iIndex, updateProgram);
                     }
                         iIndex++;
                 }
                 if (updateUserModified) {
                     if (updateUserNull) {
                         psUpdate.setNull(iIndex,Types.VARCHAR);
                     } else {
                         psUpdate.setString(iIndex, updateUser);
                     }
                         iIndex++;
                 }
                 if (createDateTsModified) {
                     if (createDateTsNull) {
                         psUpdate.setNull(iIndex,Types.TIMESTAMP);
                     } else {
                         psUpdate.setTimestamp(iIndex, createDateTs);
                     }
                         iIndex++;
                 }
                 if (updateDateTsModified) {
                     if (updateDateTsNull) {
                         psUpdate.setNull(iIndex,Types.TIMESTAMP);
                     } else {
                         psUpdate.setTimestamp(iIndex, updateDateTs);
                     }
                         iIndex++;
                 }
                 if (sendRelaJefeTurnoModified) {
                     if (sendRelaJefeTurnoNull) {
                         psUpdate.setNull(iIndex,Types.NUMERIC);
                     } else if (sendRelaJefeTurno) {
                         psUpdate.setInt(iIndex, 1);
                     } else {
                         psUpdate.setInt(iIndex, 0);
                     }
                     iIndex++;
                 }
                 if (sendRelaOperadorModified) {
                     if (sendRelaOperadorNull) {
                         psUpdate.setNull(iIndex,Types.NUMERIC);
                     } else if (sendRelaOperador) {
                         psUpdate.setInt(iIndex, 1);
                     } else {
                         psUpdate.setInt(iIndex, 0);
                     }
                     iIndex++;
                 }
                 if (fechaInicioModified) {
                     if (fechaInicioNull) {
                         psUpdate.setNull(iIndex,Types.DATE);
                     } else {
                         psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaInicio.getTime()));
                     }
                         iIndex++;
                 }
                 if (estadoModified) {
                     if (estadoNull) {
                         psUpdate.setNull(iIndex,Types.VARCHAR);
                     } else {
                         psUpdate.setString(iIndex, estado);
                     }
                         iIndex++;
                 }
                 if (codigoModified) {
                     if (codigoNull) {
                         psUpdate.setNull(iIndex,Types.VARCHAR);
                     } else {
                         psUpdate.setString(iIndex, codigo);
                     }
                         iIndex++;
                 }
                 if (versionModified) {
                     if (versionNull) {
                         psUpdate.setNull(iIndex,Types.NUMERIC);
                     } else {
                         psUpdate.setLong(iIndex, version);
                     }
                         iIndex++;
                 }
                 if (envioSgmModified) {
                     if (envioSgmNull) {
                         psUpdate.setNull(iIndex,Types.NUMERIC);
                     } else if (envioSgm) {
                         psUpdate.setInt(iIndex, 1);
                     } else {
                         psUpdate.setInt(iIndex, 0);
                     }
                     iIndex++;
                 }
                 if (posicionModified) {
                     if (posicionNull) {
                         psUpdate.setNull(iIndex,Types.NUMERIC);
                     } else {
                         psUpdate.setLong(iIndex, posicion);
                     }
                         iIndex++;
                 }
                 if (tlfPosicionModified) {
                     if (tlfPosicionNull) {
                         psUpdate.setNull(iIndex,Types.VARCHAR);
                     } else {
                         psUpdate.setString(iIndex, tlfPosicion);
                     }
                         iIndex++;
                 }
                 if (ctModified) {
                     if (ctNull) {
                         psUpdate.setNull(iIndex,Types.NUMERIC);
                     } else {
                         psUpdate.setLong(iIndex, ct);
                     }
                         iIndex++;
                 }
                 if (idTipoTrabModified) {
                     if (idTipoTrabNull) {
                         psUpdate.setNull(iIndex,Types.NUMERIC);
                     } else {
                         psUpdate.setLong(iIndex, idTipoTrab);
                     }
                         iIndex++;
                 }
                 if (idOrigenModified) {
                     if (idOrigenNull) {
                         psUpdate.setNull(iIndex,Types.NUMERIC);
                     } else {
                         psUpdate.setLong(iIndex, idOrigen);
                     }
                         iIndex++;
                 }
                 if (descripcionModified) {
                     if (descripcionNull) {
                         psUpdate.setNull(iIndex,Types.VARCHAR);
                     } else {
                         psUpdate.setString(iIndex, descripcion);
                     }
                         iIndex++;
                 }
                 if (afectaValidacionModified) {
                     if (afectaValidacionNull) {
                         psUpdate.setNull(iIndex,Types.NUMERIC);
                     } else if (afectaValidacion) {
                         psUpdate.setInt(iIndex, 1);
                     } else {
                         psUpdate.setInt(iIndex, 0);
                     }
                     iIndex++;
                 }
                 if (fechaFinModified) {
                     if (fechaFinNull) {
                         psUpdate.setNull(iIndex,Types.DATE);
                     } else {
                         psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaFin.getTime()));
                     }
                         iIndex++;
                 }
                 if (usuarioModified) {
                     if (usuarioNull) {
                         psUpdate.setNull(iIndex,Types.VARCHAR);
                     } else {
                         psUpdate.setString(iIndex, usuario);
                     }
                         iIndex++;
                 }
                 if (solicitudMovilizModified) {
                     if (solicitudMovilizNull) {
                         psUpdate.setNull(iIndex,Types.VARCHAR);
                     } else {
                         psUpdate.setString(iIndex, solicitudMoviliz);
                     }
                         iIndex++;
                 }
                 if (personaRespModified) {
                     if (personaRespNull) {
                         psUpdate.setNull(iIndex,Types.VARCHAR);
                     } else {
                         psUpdate.setString(iIndex, personaResp);
                     }
                         iIndex++;
                 }
                 if (tlfRespModified) {
                     if (tlfRespNull) {
                         psUpdate.setNull(iIndex,Types.VARCHAR);
                     } else {
                         psUpdate.setString(iIndex, tlfResp);
                     }
                         iIndex++;
                 }
                 if (trabSolitarioModified) {
                     if (trabSolitarioNull) {
                         psUpdate.setNull(iIndex,Types.NUMERIC);
                     } else if (trabSolitario) {
                         psUpdate.setInt(iIndex, 1);
                     } else {
                         psUpdate.setInt(iIndex, 0);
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

                 psUpdate.setLong(iIndex,idTrabMant);
                 iIndex++;
                 psUpdate.setLong(iIndex,optimistLock);
                 if (psUpdate.executeUpdate() == 0)
                 {
                   throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TRAB_MANT");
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
       * Removes the contents of this DO from the database.
       *
       * @param _connection The connection to be used.
       * @return true if the record was deleted successfully.
       */
     public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
         PreparedStatement ps = null;
         int iIndex = 1;
         try {
             ps = _connection.prepareStatement(SQL_DELETE);

             ps.setLong(iIndex,idTrabMant);
             iIndex++;
             ps.setLong(iIndex,optimistLock);
             if (ps.executeUpdate() == 0)
             {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TRAB_MANT");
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
       * Reads and loads from the database the row for the table corresponding with the
       * provided parameters.  This routine acts as a factory.
       *
       * @param _connection The connection to be used.
       */
      public static CenopeTrabMant read(Connection _connection, long _idTrabMant) throws SQLException {
          CenopeTrabMant refCenopeTrabMant = new CenopeTrabMant();

          PreparedStatement ps = null;
          int iIndex = 1;

          ps = _connection.prepareStatement(SQL_READ);
          ps.setLong(iIndex,_idTrabMant);
          iIndex++;

          ResultSet rs = ps.executeQuery();
          if (rs.next()) {
              refCenopeTrabMant.loadResultSet(rs);
          } else {
          refCenopeTrabMant = null;
          }

          ps.close();
          return refCenopeTrabMant;
      }

    /**
      * Loads the contents of this DO using the provided ResultSet instance.
      *
      * @param _rs The result set with pointer moved to the correct row.
      */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idTrabMant = _rs.getLong("ID_TRAB_MANT");
        idTrabMantNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        if (_rs.getTimestamp( "CREATE_DATE_TS" )!=null) {
          createDateTs = _rs.getTimestamp( "CREATE_DATE_TS" );
        } else {
          createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp( "UPDATE_DATE_TS" )!=null) {
          updateDateTs = _rs.getTimestamp( "UPDATE_DATE_TS" );
        } else {
          updateDateTs = null;
        }
        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        sendRelaJefeTurno = _rs.getBoolean("SEND_RELA_JEFE_TURNO");
        sendRelaJefeTurnoNull = _rs.wasNull();
        sendRelaOperador = _rs.getBoolean("SEND_RELA_OPERADOR");
        sendRelaOperadorNull = _rs.wasNull();
        if (_rs.getDate( "FECHA_INICIO" )!=null) {
          fechaInicio = new Date(_rs.getDate( "FECHA_INICIO" ).getTime());
        } else {
          fechaInicio = null;
        }
        fechaInicioNull = _rs.wasNull();
        estado = _rs.getString("ESTADO");
        estadoNull = _rs.wasNull();
        codigo = _rs.getString("CODIGO");
        codigoNull = _rs.wasNull();
        version = _rs.getLong("VERSION");
        versionNull = _rs.wasNull();
        envioSgm = _rs.getBoolean("ENVIO_SGM");
        envioSgmNull = _rs.wasNull();
        posicion = _rs.getLong("POSICION");
        posicionNull = _rs.wasNull();
        tlfPosicion = _rs.getString("TLF_POSICION");
        tlfPosicionNull = _rs.wasNull();
        ct = _rs.getLong("CT");
        ctNull = _rs.wasNull();
        idTipoTrab = _rs.getLong("ID_TIPO_TRAB");
        idTipoTrabNull = _rs.wasNull();
        idOrigen = _rs.getLong("ID_ORIGEN");
        idOrigenNull = _rs.wasNull();
        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
        afectaValidacion = _rs.getBoolean("AFECTA_VALIDACION");
        afectaValidacionNull = _rs.wasNull();
        if (_rs.getDate( "FECHA_FIN" )!=null) {
          fechaFin = new Date(_rs.getDate( "FECHA_FIN" ).getTime());
        } else {
          fechaFin = null;
        }
        fechaFinNull = _rs.wasNull();
        usuario = _rs.getString("USUARIO");
        usuarioNull = _rs.wasNull();
        solicitudMoviliz = _rs.getString("SOLICITUD_MOVILIZ");
        solicitudMovilizNull = _rs.wasNull();
        personaResp = _rs.getString("PERSONA_RESP");
        personaRespNull = _rs.wasNull();
        tlfResp = _rs.getString("TLF_RESP");
        tlfRespNull = _rs.wasNull();
        trabSolitario = _rs.getBoolean("TRAB_SOLITARIO");
        trabSolitarioNull = _rs.wasNull();

        resetModifiedFlags();

    }

    /**
      * Searches the database for those rows meeting the provided conditions in the where and order by clauses.
      *
      * @param _connection The connection to be used.
      * @param _where Conditions to include on the searching (General where clause). If empty or null,
      * no conditions will be used.
      * @param _sort Conditions to include on the searching (order by clause). If empty or null, no
      * ordering will be used.
      */
     public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

         String query = "SELECT * FROM CENOPE_TRAB_MANT ";
         if (_where != null && _where.trim().length() > 0) {
             query = query + "WHERE " + _where + " ";
         }
         if (_sort != null && _sort.trim().length() > 0) {
             query = query + " ORDER BY " + _sort + " ";
         }
         Statement myStatement = _connection.createStatement();
         ResultSet ls_rs = myStatement.executeQuery(query);
         Vector myCenopeTrabMantes = new Vector<CenopeTrabMant>();
         while (ls_rs.next()) {
             CenopeTrabMant myCenopeTrabMant = new CenopeTrabMant();
             myCenopeTrabMant.loadResultSet(ls_rs);
             myCenopeTrabMantes.addElement(myCenopeTrabMant);
         }
         ls_rs.close();
         myStatement.close();
         return myCenopeTrabMantes;
     }

    /**
      * Searches the database for those rows meeting the provided conditions in the where and order by clauses.
      * Returns an iterator which provides lightweight access to the same
      *
      * @param _connection The connection to be used.
      * @param _where Conditions to include on the searching (General where clause). If empty or null,
      * no conditions will be used.
      * @param _sort Conditions to include on the searching (order by clause). If empty or null, no
      * ordering will be used.
      */
     public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

         String query = "SELECT * FROM CENOPE_TRAB_MANT ";
         if (_where != null && _where.trim().length() > 0) {
             query = query + "WHERE " + _where + " ";
         }
         if (_sort != null && _sort.trim().length() > 0) {
             query = query + " ORDER BY " + _sort + " ";
         }
         Statement myStatement = _connection.createStatement();
         ResultSet ls_rs = myStatement.executeQuery(query);
         ISQLIterator itCenopeTrabMantes = new SQLIterator(ls_rs);
         return itCenopeTrabMantes;
     }
     /**
       * Counts the number of rows meeting the provided condition.
       * @param _connection The connection to be used.
       * @param _where Conditions to include on the counting clause.
       * @returns number of rows meeting the provided conditions
       */
     public static long countByCriteria(Connection _connection, String _where) throws SQLException {

         String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TRAB_MANT ";
         if (_where != null && _where.trim().length() > 0) {
             query = query + "WHERE " + _where + " ";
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
       * Sums the values of the specified column for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @param _columnName The name of the numeric column over which the sum will be computed.
       * @returns The sum of the values for the specified column for the records which satisfy the provided criteria.
       */
     private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
         String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TRAB_MANT ";
         if (_where != null && _where.trim().length() > 0) {
             query = query + "WHERE " + _where + " ";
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
       * Executes an SQL function over the values of the specified column for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @param _columnName The name of the numeric column over which the function will be computed.
       * @param _function The function to execute (TO_CHAR, COUNT, SUM, ...)
       * @returns The results of the function applied to the values of the specified column for the records which satisfy the provided criteria.
       */
     private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
         String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TRAB_MANT ";
         if (_where != null && _where.trim().length() > 0) {
             query = query + "WHERE " + _where + " ";
         }
         Statement myStatement = _connection.createStatement();
         ResultSet ls_rs = myStatement.executeQuery(query);
         Object obj_result = null;
         if (ls_rs.next()) {
             obj_result = ls_rs.getObject("CALCULATION");
             if (obj_result instanceof BigDecimal ) {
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
       * Executes the MAX SQL function over the values of the specified column for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @param _columnName The name of the numeric column over which the function will be computed.
       * @returns The greatest value of the specified column for the records which satisfy the provided criteria.
       */
     public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
         return functionByCriteria(_connection, _where, _columnName, "MAX");
     }
     /**
       * Executes the MIN SQL function over the values of the specified column for the records which satisfy the provided criteria.
       * @param _connection The connection to be used.
       * @param _where The where clause used to select the computed records.
       * @param _columnName The name of the numeric column over which the function will be computed.
       * @returns The smallest value of the specified column for the records which satisfy the provided criteria.
       */
     public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
         return functionByCriteria(_connection, _where, _columnName, "MIN");
     }

     /**
      * Generates the key of the record by using the given connection to obtain it from the database.
      *
      * @param _connection The connection to be used to get the new key.
      */
     public void newId(Connection _connection) throws SQLException{
         setIdTrabMant(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
    "CENOPE_SEQ_TRAB_MANT", getClass().getName(), _connection));
     }

     /**
      * Generates the key of the record by using a connection from the default pool to obtain it from
      * the database.
      */
     public void newId() throws SQLException{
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
     /**
       * Iterator for the valid elements of the <CODE>ResultSet</CODE> in table <CENOPE_TRAB_MANT>.
       * This class is iterator to avoid to keep in memory all the elements present in the ResultSet.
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

         /**
          * Returns the next element of the iteration.
          * @return the next element of the iteration.
          * @throws NoSuchElementException iteration has no more elements.
          */
         public Object next() throws SQLException {
             if (hasNext()) {
                 CenopeTrabMant myCenopeTrabMant = new CenopeTrabMant();
                 myCenopeTrabMant.loadResultSet(rs);
                 ne = rs.next();
                 return myCenopeTrabMant;
             } else {
                 throw new NoSuchElementException();
             }
         }

         /**
          * Frees the iterator and the underliying storage of information. After
          * that the object must not be used.
          */
         public void close() throws SQLException {
             Statement st = rs.getStatement();
             rs.close();
             st.close();
         }
     }
}
