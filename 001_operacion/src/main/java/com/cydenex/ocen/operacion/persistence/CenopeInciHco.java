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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeInciHco {

	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_INCI_HCO"
		+ "(ID_INCI_HCO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS," +
		"UPDATE_DATE_TS,ID_INCI_INCIDENCIA,SEND_RELA_JEFE_TURNO," +
		"SEND_RELA_OPERADOR,FECHA_INICIO,ESTADO,CODIGO,VERSION," +
		"TITULO,SEND_SGM,POSICION,TLF_POSICION,CT,OBS_MOV,ID_TIPO_TRAB," +
		"ID_ORIGEN,CT_RECEPTOR,PERSONA_RECEPTORA,TLF_RECEPTOR,CT_MOVILIZADO," +
		"PERSONA_MOVILIZADO,TLF_MOVILIZADO,DESCRIPCION,TRAB_SOLITARIO," +
		"AFECTA_VALIDACION,FECHA_FIN,FECHA_LLEGADA,USUARIO,OPTIMIST_LOCK) " +
		"VALUES(?,?,?,?,?,?,?,?,?,?," +
		"?,?,?,?,?,?,?,?,?,?," +
		"?,?,?,?,?,?,?,?,?,?," +
		"?,?,?)";


	private final static String SQL_DELETE =
		"DELETE FROM CENOPE_INCI_HCO WHERE ID_INCI_HCO=? AND OPTIMIST_LOCK=?";


	private final static String SQL_READ =
		"SELECT * FROM CENOPE_INCI_HCO WHERE ID_INCI_HCO=?";

	/** Identifier column ID_INCI_HCO */
	private long idInciHco;

	/** Flag to indicate null value for column ID_INCI_HCO */
	private boolean idInciHcoNull = true;

	/** Flag to indicate that the column ID_INCI_HCO has changed its value */
	private boolean idInciHcoModified = false;

	/** Identifier column UPDATE_PROGRAM */
	private String updateProgram;

	/** Flag to indicate null value for column UPDATE_PROGRAM */
	private boolean updateProgramNull = true;

	/** Flag to indicate that the column UPDATE_PROGRAM has changed its value */
	private boolean updateProgramModified = false;

	/** Identifier column UPDATE_USER */
	private String updateUser;

	/** Flag to indicate null value for column UPDATE_USER */
	private boolean updateUserNull = true;

	/** Flag to indicate that the column UPDATE_USER has changed its value */
	private boolean updateUserModified = false;

	/** Identifier column CREATE_DATE_TS */
	private Timestamp createDateTs;

	/** Flag to indicate null value for column CREATE_DATE_TS */
	private boolean createDateTsNull = true;

	/** Flag to indicate that the column CREATE_DATE_TS has changed its value */
	private boolean createDateTsModified = false;

	/** Identifier column UPDATE_DATE_TS */
	private Timestamp updateDateTs;

	/** Flag to indicate null value for column UPDATE_DATE_TS */
	private boolean updateDateTsNull = true;

	/** Flag to indicate that the column UPDATE_DATE_TS has changed its value */
	private boolean updateDateTsModified = false;

	/** Identifier column OPTIMIST_LOCK */
	private long optimistLock;

	/** Flag to indicate null value for column OPTIMIST_LOCK */
	private boolean optimistLockNull = true;

	/** Flag to indicate that the column OPTIMIST_LOCK has changed its value */
	private boolean optimistLockModified = false;

	/** Identifier column ID_INCI_INCIDENCIA */
	private long idInciIncidencia;

	/** Flag to indicate null value for column ID_INCI_INCIDENCIA */
	private boolean idInciIncidenciaNull = true;

	/** Flag to indicate that the column ID_INCI_INCIDENCIA has changed its value */
	private boolean idInciIncidenciaModified = false;

	/** Identifier column SEND_RELA_JEFE_TURNO */
	private boolean sendRelaJefeTurno;

	/** Flag to indicate null value for column SEND_RELA_JEFE_TURNO */
	private boolean sendRelaJefeTurnoNull = true;

	/** Flag to indicate that the column SEND_RELA_JEFE_TURNO has changed its value */
	private boolean sendRelaJefeTurnoModified = false;

	/** Identifier column SEND_RELA_OPERADOR */
	private boolean sendRelaOperador;

	/** Flag to indicate null value for column SEND_RELA_OPERADOR */
	private boolean sendRelaOperadorNull = true;

	/** Flag to indicate that the column SEND_RELA_OPERADOR has changed its value */
	private boolean sendRelaOperadorModified = false;

	/** Identifier column FECHA_INICIO */
	private Date fechaInicio;

	/** Flag to indicate null value for column FECHA_INICIO */
	private boolean fechaInicioNull = true;

	/** Flag to indicate that the column FECHA_INICIO has changed its value */
	private boolean fechaInicioModified = false;

	/** Identifier column ESTADO */
	private String estado;

	/** Flag to indicate null value for column ESTADO */
	private boolean estadoNull = true;

	/** Flag to indicate that the column ESTADO has changed its value */
	private boolean estadoModified = false;

	/** Identifier column CODIGO */
	private String codigo;

	/** Flag to indicate null value for column CODIGO */
	private boolean codigoNull = true;

	/** Flag to indicate that the column CODIGO has changed its value */
	private boolean codigoModified = false;

	/** Identifier column VERSION */
	private long version;

	/** Flag to indicate null value for column VERSION */
	private boolean versionNull = true;

	/** Flag to indicate that the column VERSION has changed its value */
	private boolean versionModified = false;

	/** Identifier column TITULO */
	private String titulo;

	/** Flag to indicate null value for column TITULO */
	private boolean tituloNull = true;

	/** Flag to indicate that the column TITULO has changed its value */
	private boolean tituloModified = false;

	/** Identifier column SEND_SGM */
	private boolean sendSgm;

	/** Flag to indicate null value for column SEND_SGM */
	private boolean sendSgmNull = true;

	/** Flag to indicate that the column SEND_SGM has changed its value */
	private boolean sendSgmModified = false;

	/** Identifier column POSICION */
	private long posicion;

	/** Flag to indicate null value for column POSICION */
	private boolean posicionNull = true;

	/** Flag to indicate that the column POSICION has changed its value */
	private boolean posicionModified = false;

	/** Identifier column TLF_POSICION */
	private String tlfPosicion;

	/** Flag to indicate null value for column TLF_POSICION */
	private boolean tlfPosicionNull = true;

	/** Flag to indicate that the column TLF_POSICION has changed its value */
	private boolean tlfPosicionModified = false;

	/** Identifier column CT */
	private long ct;

	/** Flag to indicate null value for column CT */
	private boolean ctNull = true;

	/** Flag to indicate that the column CT has changed its value */
	private boolean ctModified = false;

	/** Identifier column OBS_MOV */
	private String obsMov;

	/** Flag to indicate null value for column OBS_MOV */
	private boolean obsMovNull = true;

	/** Flag to indicate that the column OBS_MOV has changed its value */
	private boolean obsMovModified = false;

	/** Identifier column ID_TIPO_TRAB */
	private long idTipoTrab;

	/** Flag to indicate null value for column ID_TIPO_TRAB */
	private boolean idTipoTrabNull = true;

	/** Flag to indicate that the column ID_TIPO_TRAB has changed its value */
	private boolean idTipoTrabModified = false;

	/** Identifier column ID_ORIGEN */
	private long idOrigen;

	/** Flag to indicate null value for column ID_ORIGEN */
	private boolean idOrigenNull = true;

	/** Flag to indicate that the column ID_ORIGEN has changed its value */
	private boolean idOrigenModified = false;

	/** Identifier column CT_RECEPTOR */
	private long ctReceptor;

	/** Flag to indicate null value for column CT_RECEPTOR */
	private boolean ctReceptorNull = true;

	/** Flag to indicate that the column CT_RECEPTOR has changed its value */
	private boolean ctReceptorModified = false;

	/** Identifier column PERSONA_RECEPTORA */
	private String personaReceptora;

	/** Flag to indicate null value for column PERSONA_RECEPTORA */
	private boolean personaReceptoraNull = true;

	/** Flag to indicate that the column PERSONA_RECEPTORA has changed its value */
	private boolean personaReceptoraModified = false;

	/** Identifier column TLF_RECEPTOR */
	private String tlfReceptor;

	/** Flag to indicate null value for column TLF_RECEPTOR */
	private boolean tlfReceptorNull = true;

	/** Flag to indicate that the column TLF_RECEPTOR has changed its value */
	private boolean tlfReceptorModified = false;

	/** Identifier column CT_MOVILIZADO */
	private long ctMovilizado;

	/** Flag to indicate null value for column CT_MOVILIZADO */
	private boolean ctMovilizadoNull = true;

	/** Flag to indicate that the column CT_MOVILIZADO has changed its value */
	private boolean ctMovilizadoModified = false;

	/** Identifier column PERSONA_MOVILIZADO */
	private String personaMovilizado;

	/** Flag to indicate null value for column PERSONA_MOVILIZADO */
	private boolean personaMovilizadoNull = true;

	/** Flag to indicate that the column PERSONA_MOVILIZADO has changed its value */
	private boolean personaMovilizadoModified = false;

	/** Identifier column TLF_MOVILIZADO */
	private String tlfMovilizado;

	/** Flag to indicate null value for column TLF_MOVILIZADO */
	private boolean tlfMovilizadoNull = true;

	/** Flag to indicate that the column TLF_MOVILIZADO has changed its value */
	private boolean tlfMovilizadoModified = false;

	/** Identifier column DESCRIPCION */
	private String descripcion;

	/** Flag to indicate null value for column DESCRIPCION */
	private boolean descripcionNull = true;

	/** Flag to indicate that the column DESCRIPCION has changed its value */
	private boolean descripcionModified = false;

	/** Identifier column TRAB_SOLITARIO */
	private boolean trabSolitario;

	/** Flag to indicate null value for column TRAB_SOLITARIO */
	private boolean trabSolitarioNull = true;

	/** Flag to indicate that the column TRAB_SOLITARIO has changed its value */
	private boolean trabSolitarioModified = false;

	/** Identifier column AFECTA_VALIDACION */
	private boolean afectaValidacion;

	/** Flag to indicate null value for column AFECTA_VALIDACION */
	private boolean afectaValidacionNull = true;

	/** Flag to indicate that the column AFECTA_VALIDACION has changed its value */
	private boolean afectaValidacionModified = false;

	/** Identifier column FECHA_FIN */
	private Date fechaFin;

	/** Flag to indicate null value for column FECHA_FIN */
	private boolean fechaFinNull = true;

	/** Flag to indicate that the column FECHA_FIN has changed its value */
	private boolean fechaFinModified = false;

	/** Identifier column FECHA_LLEGADA */
	private Date fechaLlegada;

	/** Flag to indicate null value for column FECHA_LLEGADA */
	private boolean fechaLlegadaNull = true;

	/** Flag to indicate that the column FECHA_LLEGADA has changed its value */
	private boolean fechaLlegadaModified = false;

	/** Identifier column USUARIO */
	private String usuario;

	/** Flag to indicate null value for column USUARIO */
	private boolean usuarioNull = true;

	/** Flag to indicate that the column USUARIO has changed its value */
	private boolean usuarioModified = false;


	/**
	 * Returns value of column ID_INCI_HCO
	 */
	public long getIdInciHco() {
		return idInciHco ;
	}

	/**
	 * Sets value of column ID_INCI_HCO
	 */
	public void setIdInciHco(long _idInciHco) {
		idInciHco = _idInciHco;
		idInciHcoModified = true;
		idInciHcoNull = false;
	}

	/**
	 * Sets null value for column ID_INCI_HCO
	 */
	public void setNullIdInciHco() {
		idInciHco = 0;
		idInciHcoModified = true;
		idInciHcoNull = true;
	}


	/**
	 * Sums criteria for column ID_INCI_HCO
	 * @return the criteria sum
	 */
	public static double sumIdInciHco(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "ID_INCI_HCO")).doubleValue();
	}

	/**
	 * Indicates whether value for column ID_INCI_HCO is null
	 */
	public boolean isNullIdInciHco() {
		return idInciHcoNull;
	}

	/**
	 * Returns value of column UPDATE_PROGRAM
	 */
	public String getUpdateProgram() {
		if (updateProgram == null) return "";
		if (updateProgram.equals("null")) return "";
		return updateProgram ;
	}

	/**
	 * Sets value of column UPDATE_PROGRAM
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null ? true : false;
	}

	/**
	 * Sets null value for column UPDATE_PROGRAM
	 */
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}


	/**
	 * Indicates whether value for column UPDATE_PROGRAM is null
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	/**
	 * Returns value of column UPDATE_USER
	 */
	public String getUpdateUser() {
		if (updateUser == null) return "";
		if (updateUser.equals("null")) return "";
		return updateUser ;
	}

	/**
	 * Sets value of column UPDATE_USER
	 */
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null ? true : false;
	}

	/**
	 * Sets null value for column UPDATE_USER
	 */
	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}


	/**
	 * Indicates whether value for column UPDATE_USER is null
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	/**
	 * Returns value of column CREATE_DATE_TS
	 */
	public Timestamp getCreateDateTs() {
		return createDateTs ;
	}

	/**
	 * Sets value of column CREATE_DATE_TS
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = createDateTs == null ? true : false;
	}

	/**
	 * Sets null value for column CREATE_DATE_TS
	 */
	public void setNullCreateDateTs() {
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}


	/**
	 * Indicates whether value for column CREATE_DATE_TS is null
	 */
	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}

	/**
	 * Returns value of column UPDATE_DATE_TS
	 */
	public Timestamp getUpdateDateTs() {
		return updateDateTs ;
	}

	/**
	 * Sets value of column UPDATE_DATE_TS
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = updateDateTs == null ? true : false;
	}

	/**
	 * Sets null value for column UPDATE_DATE_TS
	 */
	public void setNullUpdateDateTs() {
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}


	/**
	 * Indicates whether value for column UPDATE_DATE_TS is null
	 */
	public boolean isNullUpdateDateTs() {
		return updateDateTsNull;
	}

	/**
	 * Returns value of column OPTIMIST_LOCK
	 */
	public long getOptimistLock() {
		return optimistLock ;
	}

	/**
	 * Sets value of column OPTIMIST_LOCK
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Sets null value for column OPTIMIST_LOCK
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}


	/**
	 * Sums criteria for column OPTIMIST_LOCK
	 * @return the criteria sum
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "OPTIMIST_LOCK")).doubleValue();
	}

	/**
	 * Indicates whether value for column OPTIMIST_LOCK is null
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Returns value of column ID_INCI_INCIDENCIA
	 */
	public long getIdInciIncidencia() {
		return idInciIncidencia ;
	}

	/**
	 * Sets value of column ID_INCI_INCIDENCIA
	 */
	public void setIdInciIncidencia(long _idInciIncidencia) {
		idInciIncidencia = _idInciIncidencia;
		idInciIncidenciaModified = true;
		idInciIncidenciaNull = false;
	}

	/**
	 * Sets null value for column ID_INCI_INCIDENCIA
	 */
	public void setNullIdInciIncidencia() {
		idInciIncidencia = 0;
		idInciIncidenciaModified = true;
		idInciIncidenciaNull = true;
	}


	/**
	 * Sums criteria for column ID_INCI_INCIDENCIA
	 * @return the criteria sum
	 */
	public static double sumIdInciIncidencia(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "ID_INCI_INCIDENCIA")).doubleValue();
	}

	/**
	 * Indicates whether value for column ID_INCI_INCIDENCIA is null
	 */
	public boolean isNullIdInciIncidencia() {
		return idInciIncidenciaNull;
	}

	/**
	 * Returns value of column SEND_RELA_JEFE_TURNO
	 */
	public boolean getSendRelaJefeTurno() {
		return sendRelaJefeTurno ;
	}

	/**
	 * Sets value of column SEND_RELA_JEFE_TURNO
	 */
	public void setSendRelaJefeTurno(boolean _sendRelaJefeTurno) {
		sendRelaJefeTurno = _sendRelaJefeTurno;
		sendRelaJefeTurnoModified = true;
		sendRelaJefeTurnoNull = false;
	}

	/**
	 * Sets null value for column SEND_RELA_JEFE_TURNO
	 */
	public void setNullSendRelaJefeTurno() {
		sendRelaJefeTurno = false;
		sendRelaJefeTurnoModified = true;
		sendRelaJefeTurnoNull = true;
	}


	/**
	 * Sums criteria for column SEND_RELA_JEFE_TURNO
	 * @return the criteria sum
	 */
	public static double sumSendRelaJefeTurno(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "SEND_RELA_JEFE_TURNO")).doubleValue();
	}

	/**
	 * Indicates whether value for column SEND_RELA_JEFE_TURNO is null
	 */
	public boolean isNullSendRelaJefeTurno() {
		return sendRelaJefeTurnoNull;
	}

	/**
	 * Returns value of column SEND_RELA_OPERADOR
	 */
	public boolean getSendRelaOperador() {
		return sendRelaOperador ;
	}

	/**
	 * Sets value of column SEND_RELA_OPERADOR
	 */
	public void setSendRelaOperador(boolean _sendRelaOperador) {
		sendRelaOperador = _sendRelaOperador;
		sendRelaOperadorModified = true;
		sendRelaOperadorNull = false;
	}

	/**
	 * Sets null value for column SEND_RELA_OPERADOR
	 */
	public void setNullSendRelaOperador() {
		sendRelaOperador = false;
		sendRelaOperadorModified = true;
		sendRelaOperadorNull = true;
	}


	/**
	 * Sums criteria for column SEND_RELA_OPERADOR
	 * @return the criteria sum
	 */
	public static double sumSendRelaOperador(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "SEND_RELA_OPERADOR")).doubleValue();
	}

	/**
	 * Indicates whether value for column SEND_RELA_OPERADOR is null
	 */
	public boolean isNullSendRelaOperador() {
		return sendRelaOperadorNull;
	}

	/**
	 * Returns value of column FECHA_INICIO
	 */
	public Date getFechaInicio() {
		return fechaInicio ;
	}

	/**
	 * Sets value of column FECHA_INICIO
	 */
	public void setFechaInicio(Date _fechaInicio) {
		fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
		fechaInicioModified = true;
		fechaInicioNull = fechaInicio == null ? true : false;
	}
    /**
	 * Sets extended value of column FECHA_INICIO
     * (does not change DateWithoutTime to DateWithTime)
	 */
	public void setFechaInicioExtended(Date _fechaInicio) {
		fechaInicio = _fechaInicio;
		fechaInicioModified = true;
		fechaInicioNull = fechaInicio == null ? true : false;
	}


	/**
	 * Sets null value for column FECHA_INICIO
	 */
	public void setNullFechaInicio() {
		fechaInicio = null;
		fechaInicioModified = true;
		fechaInicioNull = true;
	}


	/**
	 * Indicates whether value for column FECHA_INICIO is null
	 */
	public boolean isNullFechaInicio() {
		return fechaInicioNull;
	}

	/**
	 * Returns value of column ESTADO
	 */
	public String getEstado() {
		if (estado == null) return "";
		if (estado.equals("null")) return "";
		return estado ;
	}

	/**
	 * Sets value of column ESTADO
	 */
	public void setEstado(String _estado) {
		estado = _estado;
		estadoModified = true;
		estadoNull = estado == null ? true : false;
	}

	/**
	 * Sets null value for column ESTADO
	 */
	public void setNullEstado() {
		estado = null;
		estadoModified = true;
		estadoNull = true;
	}


	/**
	 * Indicates whether value for column ESTADO is null
	 */
	public boolean isNullEstado() {
		return estadoNull;
	}

	/**
	 * Returns value of column CODIGO
	 */
	public String getCodigo() {
		if (codigo == null) return "";
		if (codigo.equals("null")) return "";
		return codigo ;
	}

	/**
	 * Sets value of column CODIGO
	 */
	public void setCodigo(String _codigo) {
		codigo = _codigo;
		codigoModified = true;
		codigoNull = codigo == null ? true : false;
	}

	/**
	 * Sets null value for column CODIGO
	 */
	public void setNullCodigo() {
		codigo = null;
		codigoModified = true;
		codigoNull = true;
	}


	/**
	 * Indicates whether value for column CODIGO is null
	 */
	public boolean isNullCodigo() {
		return codigoNull;
	}

	/**
	 * Returns value of column VERSION
	 */
	public long getVersion() {
		return version ;
	}

	/**
	 * Sets value of column VERSION
	 */
	public void setVersion(long _version) {
		version = _version;
		versionModified = true;
		versionNull = false;
	}

	/**
	 * Sets null value for column VERSION
	 */
	public void setNullVersion() {
		version = 0;
		versionModified = true;
		versionNull = true;
	}


	/**
	 * Sums criteria for column VERSION
	 * @return the criteria sum
	 */
	public static double sumVersion(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "VERSION")).doubleValue();
	}

	/**
	 * Indicates whether value for column VERSION is null
	 */
	public boolean isNullVersion() {
		return versionNull;
	}

	/**
	 * Returns value of column TITULO
	 */
	public String getTitulo() {
		if (titulo == null) return "";
		if (titulo.equals("null")) return "";
		return titulo ;
	}

	/**
	 * Sets value of column TITULO
	 */
	public void setTitulo(String _titulo) {
		titulo = _titulo;
		tituloModified = true;
		tituloNull = titulo == null ? true : false;
	}

	/**
	 * Sets null value for column TITULO
	 */
	public void setNullTitulo() {
		titulo = null;
		tituloModified = true;
		tituloNull = true;
	}


	/**
	 * Indicates whether value for column TITULO is null
	 */
	public boolean isNullTitulo() {
		return tituloNull;
	}

	/**
	 * Returns value of column SEND_SGM
	 */
	public boolean getSendSgm() {
		return sendSgm ;
	}

	/**
	 * Sets value of column SEND_SGM
	 */
	public void setSendSgm(boolean _sendSgm) {
		sendSgm = _sendSgm;
		sendSgmModified = true;
		sendSgmNull = false;
	}

	/**
	 * Sets null value for column SEND_SGM
	 */
	public void setNullSendSgm() {
		sendSgm = false;
		sendSgmModified = true;
		sendSgmNull = true;
	}


	/**
	 * Sums criteria for column SEND_SGM
	 * @return the criteria sum
	 */
	public static double sumSendSgm(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "SEND_SGM")).doubleValue();
	}

	/**
	 * Indicates whether value for column SEND_SGM is null
	 */
	public boolean isNullSendSgm() {
		return sendSgmNull;
	}

	/**
	 * Returns value of column POSICION
	 */
	public long getPosicion() {
		return posicion ;
	}

	/**
	 * Sets value of column POSICION
	 */
	public void setPosicion(long _posicion) {
		posicion = _posicion;
		posicionModified = true;
		posicionNull = false;
	}

	/**
	 * Sets null value for column POSICION
	 */
	public void setNullPosicion() {
		posicion = 0;
		posicionModified = true;
		posicionNull = true;
	}


	/**
	 * Sums criteria for column POSICION
	 * @return the criteria sum
	 */
	public static double sumPosicion(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "POSICION")).doubleValue();
	}

	/**
	 * Indicates whether value for column POSICION is null
	 */
	public boolean isNullPosicion() {
		return posicionNull;
	}

	/**
	 * Returns value of column TLF_POSICION
	 */
	public String getTlfPosicion() {
		if (tlfPosicion == null) return "";
		if (tlfPosicion.equals("null")) return "";
		return tlfPosicion ;
	}

	/**
	 * Sets value of column TLF_POSICION
	 */
	public void setTlfPosicion(String _tlfPosicion) {
		tlfPosicion = _tlfPosicion;
		tlfPosicionModified = true;
		tlfPosicionNull = tlfPosicion == null ? true : false;
	}

	/**
	 * Sets null value for column TLF_POSICION
	 */
	public void setNullTlfPosicion() {
		tlfPosicion = null;
		tlfPosicionModified = true;
		tlfPosicionNull = true;
	}


	/**
	 * Indicates whether value for column TLF_POSICION is null
	 */
	public boolean isNullTlfPosicion() {
		return tlfPosicionNull;
	}

	/**
	 * Returns value of column CT
	 */
	public long getCt() {
		return ct ;
	}

	/**
	 * Sets value of column CT
	 */
	public void setCt(long _ct) {
		ct = _ct;
		ctModified = true;
		ctNull = false;
	}

	/**
	 * Sets null value for column CT
	 */
	public void setNullCt() {
		ct = 0;
		ctModified = true;
		ctNull = true;
	}


	/**
	 * Sums criteria for column CT
	 * @return the criteria sum
	 */
	public static double sumCt(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "CT")).doubleValue();
	}

	/**
	 * Indicates whether value for column CT is null
	 */
	public boolean isNullCt() {
		return ctNull;
	}

	/**
	 * Returns value of column OBS_MOV
	 */
	public String getObsMov() {
		if (obsMov == null) return "";
		if (obsMov.equals("null")) return "";
		return obsMov ;
	}

	/**
	 * Sets value of column OBS_MOV
	 */
	public void setObsMov(String _obsMov) {
		obsMov = _obsMov;
		obsMovModified = true;
		obsMovNull = obsMov == null ? true : false;
	}

	/**
	 * Sets null value for column OBS_MOV
	 */
	public void setNullObsMov() {
		obsMov = null;
		obsMovModified = true;
		obsMovNull = true;
	}


	/**
	 * Indicates whether value for column OBS_MOV is null
	 */
	public boolean isNullObsMov() {
		return obsMovNull;
	}

	/**
	 * Returns value of column ID_TIPO_TRAB
	 */
	public long getIdTipoTrab() {
		return idTipoTrab ;
	}

	/**
	 * Sets value of column ID_TIPO_TRAB
	 */
	public void setIdTipoTrab(long _idTipoTrab) {
		idTipoTrab = _idTipoTrab;
		idTipoTrabModified = true;
		idTipoTrabNull = false;
	}

	/**
	 * Sets null value for column ID_TIPO_TRAB
	 */
	public void setNullIdTipoTrab() {
		idTipoTrab = 0;
		idTipoTrabModified = true;
		idTipoTrabNull = true;
	}


	/**
	 * Sums criteria for column ID_TIPO_TRAB
	 * @return the criteria sum
	 */
	public static double sumIdTipoTrab(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "ID_TIPO_TRAB")).doubleValue();
	}

	/**
	 * Indicates whether value for column ID_TIPO_TRAB is null
	 */
	public boolean isNullIdTipoTrab() {
		return idTipoTrabNull;
	}

	/**
	 * Returns value of column ID_ORIGEN
	 */
	public long getIdOrigen() {
		return idOrigen ;
	}

	/**
	 * Sets value of column ID_ORIGEN
	 */
	public void setIdOrigen(long _idOrigen) {
		idOrigen = _idOrigen;
		idOrigenModified = true;
		idOrigenNull = false;
	}

	/**
	 * Sets null value for column ID_ORIGEN
	 */
	public void setNullIdOrigen() {
		idOrigen = 0;
		idOrigenModified = true;
		idOrigenNull = true;
	}


	/**
	 * Sums criteria for column ID_ORIGEN
	 * @return the criteria sum
	 */
	public static double sumIdOrigen(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "ID_ORIGEN")).doubleValue();
	}

	/**
	 * Indicates whether value for column ID_ORIGEN is null
	 */
	public boolean isNullIdOrigen() {
		return idOrigenNull;
	}

	/**
	 * Returns value of column CT_RECEPTOR
	 */
	public long getCtReceptor() {
		return ctReceptor ;
	}

	/**
	 * Sets value of column CT_RECEPTOR
	 */
	public void setCtReceptor(long _ctReceptor) {
		ctReceptor = _ctReceptor;
		ctReceptorModified = true;
		ctReceptorNull = false;
	}

	/**
	 * Sets null value for column CT_RECEPTOR
	 */
	public void setNullCtReceptor() {
		ctReceptor = 0;
		ctReceptorModified = true;
		ctReceptorNull = true;
	}


	/**
	 * Sums criteria for column CT_RECEPTOR
	 * @return the criteria sum
	 */
	public static double sumCtReceptor(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "CT_RECEPTOR")).doubleValue();
	}

	/**
	 * Indicates whether value for column CT_RECEPTOR is null
	 */
	public boolean isNullCtReceptor() {
		return ctReceptorNull;
	}

	/**
	 * Returns value of column PERSONA_RECEPTORA
	 */
	public String getPersonaReceptora() {
		if (personaReceptora == null) return "";
		if (personaReceptora.equals("null")) return "";
		return personaReceptora ;
	}

	/**
	 * Sets value of column PERSONA_RECEPTORA
	 */
	public void setPersonaReceptora(String _personaReceptora) {
		personaReceptora = _personaReceptora;
		personaReceptoraModified = true;
		personaReceptoraNull = personaReceptora == null ? true : false;
	}

	/**
	 * Sets null value for column PERSONA_RECEPTORA
	 */
	public void setNullPersonaReceptora() {
		personaReceptora = null;
		personaReceptoraModified = true;
		personaReceptoraNull = true;
	}


	/**
	 * Indicates whether value for column PERSONA_RECEPTORA is null
	 */
	public boolean isNullPersonaReceptora() {
		return personaReceptoraNull;
	}

	/**
	 * Returns value of column TLF_RECEPTOR
	 */
	public String getTlfReceptor() {
		if (tlfReceptor == null) return "";
		if (tlfReceptor.equals("null")) return "";
		return tlfReceptor ;
	}

	/**
	 * Sets value of column TLF_RECEPTOR
	 */
	public void setTlfReceptor(String _tlfReceptor) {
		tlfReceptor = _tlfReceptor;
		tlfReceptorModified = true;
		tlfReceptorNull = tlfReceptor == null ? true : false;
	}

	/**
	 * Sets null value for column TLF_RECEPTOR
	 */
	public void setNullTlfReceptor() {
		tlfReceptor = null;
		tlfReceptorModified = true;
		tlfReceptorNull = true;
	}


	/**
	 * Indicates whether value for column TLF_RECEPTOR is null
	 */
	public boolean isNullTlfReceptor() {
		return tlfReceptorNull;
	}

	/**
	 * Returns value of column CT_MOVILIZADO
	 */
	public long getCtMovilizado() {
		return ctMovilizado ;
	}

	/**
	 * Sets value of column CT_MOVILIZADO
	 */
	public void setCtMovilizado(long _ctMovilizado) {
		ctMovilizado = _ctMovilizado;
		ctMovilizadoModified = true;
		ctMovilizadoNull = false;
	}

	/**
	 * Sets null value for column CT_MOVILIZADO
	 */
	public void setNullCtMovilizado() {
		ctMovilizado = 0;
		ctMovilizadoModified = true;
		ctMovilizadoNull = true;
	}


	/**
	 * Sums criteria for column CT_MOVILIZADO
	 * @return the criteria sum
	 */
	public static double sumCtMovilizado(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "CT_MOVILIZADO")).doubleValue();
	}

	/**
	 * Indicates whether value for column CT_MOVILIZADO is null
	 */
	public boolean isNullCtMovilizado() {
		return ctMovilizadoNull;
	}

	/**
	 * Returns value of column PERSONA_MOVILIZADO
	 */
	public String getPersonaMovilizado() {
		if (personaMovilizado == null) return "";
		if (personaMovilizado.equals("null")) return "";
		return personaMovilizado ;
	}

	/**
	 * Sets value of column PERSONA_MOVILIZADO
	 */
	public void setPersonaMovilizado(String _personaMovilizado) {
		personaMovilizado = _personaMovilizado;
		personaMovilizadoModified = true;
		personaMovilizadoNull = personaMovilizado == null ? true : false;
	}

	/**
	 * Sets null value for column PERSONA_MOVILIZADO
	 */
	public void setNullPersonaMovilizado() {
		personaMovilizado = null;
		personaMovilizadoModified = true;
		personaMovilizadoNull = true;
	}


	/**
	 * Indicates whether value for column PERSONA_MOVILIZADO is null
	 */
	public boolean isNullPersonaMovilizado() {
		return personaMovilizadoNull;
	}

	/**
	 * Returns value of column TLF_MOVILIZADO
	 */
	public String getTlfMovilizado() {
		if (tlfMovilizado == null) return "";
		if (tlfMovilizado.equals("null")) return "";
		return tlfMovilizado ;
	}

	/**
	 * Sets value of column TLF_MOVILIZADO
	 */
	public void setTlfMovilizado(String _tlfMovilizado) {
		tlfMovilizado = _tlfMovilizado;
		tlfMovilizadoModified = true;
		tlfMovilizadoNull = tlfMovilizado == null ? true : false;
	}

	/**
	 * Sets null value for column TLF_MOVILIZADO
	 */
	public void setNullTlfMovilizado() {
		tlfMovilizado = null;
		tlfMovilizadoModified = true;
		tlfMovilizadoNull = true;
	}


	/**
	 * Indicates whether value for column TLF_MOVILIZADO is null
	 */
	public boolean isNullTlfMovilizado() {
		return tlfMovilizadoNull;
	}

	/**
	 * Returns value of column DESCRIPCION
	 */
	public String getDescripcion() {
		if (descripcion == null) return "";
		if (descripcion.equals("null")) return "";
		return descripcion ;
	}

	/**
	 * Sets value of column DESCRIPCION
	 */
	public void setDescripcion(String _descripcion) {
		descripcion = _descripcion;
		descripcionModified = true;
		descripcionNull = descripcion == null ? true : false;
	}

	/**
	 * Sets null value for column DESCRIPCION
	 */
	public void setNullDescripcion() {
		descripcion = null;
		descripcionModified = true;
		descripcionNull = true;
	}


	/**
	 * Indicates whether value for column DESCRIPCION is null
	 */
	public boolean isNullDescripcion() {
		return descripcionNull;
	}

	/**
	 * Returns value of column TRAB_SOLITARIO
	 */
	public boolean getTrabSolitario() {
		return trabSolitario ;
	}

	/**
	 * Sets value of column TRAB_SOLITARIO
	 */
	public void setTrabSolitario(boolean _trabSolitario) {
		trabSolitario = _trabSolitario;
		trabSolitarioModified = true;
		trabSolitarioNull = false;
	}

	/**
	 * Sets null value for column TRAB_SOLITARIO
	 */
	public void setNullTrabSolitario() {
		trabSolitario = false;
		trabSolitarioModified = true;
		trabSolitarioNull = true;
	}


	/**
	 * Sums criteria for column TRAB_SOLITARIO
	 * @return the criteria sum
	 */
	public static double sumTrabSolitario(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "TRAB_SOLITARIO")).doubleValue();
	}

	/**
	 * Indicates whether value for column TRAB_SOLITARIO is null
	 */
	public boolean isNullTrabSolitario() {
		return trabSolitarioNull;
	}

	/**
	 * Returns value of column AFECTA_VALIDACION
	 */
	public boolean getAfectaValidacion() {
		return afectaValidacion ;
	}

	/**
	 * Sets value of column AFECTA_VALIDACION
	 */
	public void setAfectaValidacion(boolean _afectaValidacion) {
		afectaValidacion = _afectaValidacion;
		afectaValidacionModified = true;
		afectaValidacionNull = false;
	}

	/**
	 * Sets null value for column AFECTA_VALIDACION
	 */
	public void setNullAfectaValidacion() {
		afectaValidacion = false;
		afectaValidacionModified = true;
		afectaValidacionNull = true;
	}


	/**
	 * Sums criteria for column AFECTA_VALIDACION
	 * @return the criteria sum
	 */
	public static double sumAfectaValidacion(Connection _connection, String _where) throws java.sql.SQLException {
		return ((Double)sumByCriteria(_connection, _where, "AFECTA_VALIDACION")).doubleValue();
	}

	/**
	 * Indicates whether value for column AFECTA_VALIDACION is null
	 */
	public boolean isNullAfectaValidacion() {
		return afectaValidacionNull;
	}

	/**
	 * Returns value of column FECHA_FIN
	 */
	public Date getFechaFin() {
		return fechaFin ;
	}

	/**
	 * Sets value of column FECHA_FIN
	 */
	public void setFechaFin(Date _fechaFin) {
		fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
		fechaFinModified = true;
		fechaFinNull = fechaFin == null ? true : false;
	}
    /**
	 * Sets extended value of column FECHA_FIN
     * (does not change DateWithoutTime to DateWithTime)
	 */
	public void setFechaFinExtended(Date _fechaFin) {
		fechaFin = _fechaFin;
		fechaFinModified = true;
		fechaFinNull = fechaFin == null ? true : false;
	}


	/**
	 * Sets null value for column FECHA_FIN
	 */
	public void setNullFechaFin() {
		fechaFin = null;
		fechaFinModified = true;
		fechaFinNull = true;
	}


	/**
	 * Indicates whether value for column FECHA_FIN is null
	 */
	public boolean isNullFechaFin() {
		return fechaFinNull;
	}

	/**
	 * Returns value of column FECHA_LLEGADA
	 */
	public Date getFechaLlegada() {
		return fechaLlegada ;
	}

	/**
	 * Sets value of column FECHA_LLEGADA
	 */
	public void setFechaLlegada(Date _fechaLlegada) {
		fechaLlegada = SQLLanguageHelper.simpleDateWithoutTime(_fechaLlegada);
		fechaLlegadaModified = true;
		fechaLlegadaNull = fechaLlegada == null ? true : false;
	}
    /**
	 * Sets extended value of column FECHA_LLEGADA
     * (does not change DateWithoutTime to DateWithTime)
	 */
	public void setFechaLlegadaExtended(Date _fechaLlegada) {
		fechaLlegada = _fechaLlegada;
		fechaLlegadaModified = true;
		fechaLlegadaNull = fechaLlegada == null ? true : false;
	}


	/**
	 * Sets null value for column FECHA_LLEGADA
	 */
	public void setNullFechaLlegada() {
		fechaLlegada = null;
		fechaLlegadaModified = true;
		fechaLlegadaNull = true;
	}


	/**
	 * Indicates whether value for column FECHA_LLEGADA is null
	 */
	public boolean isNullFechaLlegada() {
		return fechaLlegadaNull;
	}

	/**
	 * Returns value of column USUARIO
	 */
	public String getUsuario() {
		if (usuario == null) return "";
		if (usuario.equals("null")) return "";
		return usuario ;
	}

	/**
	 * Sets value of column USUARIO
	 */
	public void setUsuario(String _usuario) {
		usuario = _usuario;
		usuarioModified = true;
		usuarioNull = usuario == null ? true : false;
	}

	/**
	 * Sets null value for column USUARIO
	 */
	public void setNullUsuario() {
		usuario = null;
		usuarioModified = true;
		usuarioNull = true;
	}


	/**
	 * Indicates whether value for column USUARIO is null
	 */
	public boolean isNullUsuario() {
		return usuarioNull;
	}


	/**
	 * Returns a copy of this instance.
	 * @return a new instance of this class with the same attributes values and null flags. Modified flags are
	 * set to "true".
	 */
	public CenopeInciHco copy() {
		CenopeInciHco newObj = new CenopeInciHco();

		if (idInciHcoNull)
			newObj.setNullIdInciHco();
		else
			newObj.setIdInciHco(getIdInciHco());

		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());

		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());

		if (createDateTsNull)
			newObj.setNullCreateDateTs();
		else
			newObj.setCreateDateTs(getCreateDateTs());

		if (updateDateTsNull)
			newObj.setNullUpdateDateTs();
		else
			newObj.setUpdateDateTs(getUpdateDateTs());

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if (idInciIncidenciaNull)
			newObj.setNullIdInciIncidencia();
		else
			newObj.setIdInciIncidencia(getIdInciIncidencia());

		if (sendRelaJefeTurnoNull)
			newObj.setNullSendRelaJefeTurno();
		else
			newObj.setSendRelaJefeTurno(getSendRelaJefeTurno());

		if (sendRelaOperadorNull)
			newObj.setNullSendRelaOperador();
		else
			newObj.setSendRelaOperador(getSendRelaOperador());

		if (fechaInicioNull)
			newObj.setNullFechaInicio();
		else
			newObj.setFechaInicioExtended(getFechaInicio());

		if (estadoNull)
			newObj.setNullEstado();
		else
			newObj.setEstado(getEstado());

		if (codigoNull)
			newObj.setNullCodigo();
		else
			newObj.setCodigo(getCodigo());

		if (versionNull)
			newObj.setNullVersion();
		else
			newObj.setVersion(getVersion());

		if (tituloNull)
			newObj.setNullTitulo();
		else
			newObj.setTitulo(getTitulo());

		if (sendSgmNull)
			newObj.setNullSendSgm();
		else
			newObj.setSendSgm(getSendSgm());

		if (posicionNull)
			newObj.setNullPosicion();
		else
			newObj.setPosicion(getPosicion());

		if (tlfPosicionNull)
			newObj.setNullTlfPosicion();
		else
			newObj.setTlfPosicion(getTlfPosicion());

		if (ctNull)
			newObj.setNullCt();
		else
			newObj.setCt(getCt());

		if (obsMovNull)
			newObj.setNullObsMov();
		else
			newObj.setObsMov(getObsMov());

		if (idTipoTrabNull)
			newObj.setNullIdTipoTrab();
		else
			newObj.setIdTipoTrab(getIdTipoTrab());

		if (idOrigenNull)
			newObj.setNullIdOrigen();
		else
			newObj.setIdOrigen(getIdOrigen());

		if (ctReceptorNull)
			newObj.setNullCtReceptor();
		else
			newObj.setCtReceptor(getCtReceptor());

		if (personaReceptoraNull)
			newObj.setNullPersonaReceptora();
		else
			newObj.setPersonaReceptora(getPersonaReceptora());

		if (tlfReceptorNull)
			newObj.setNullTlfReceptor();
		else
			newObj.setTlfReceptor(getTlfReceptor());

		if (ctMovilizadoNull)
			newObj.setNullCtMovilizado();
		else
			newObj.setCtMovilizado(getCtMovilizado());

		if (personaMovilizadoNull)
			newObj.setNullPersonaMovilizado();
		else
			newObj.setPersonaMovilizado(getPersonaMovilizado());

		if (tlfMovilizadoNull)
			newObj.setNullTlfMovilizado();
		else
			newObj.setTlfMovilizado(getTlfMovilizado());

		if (descripcionNull)
			newObj.setNullDescripcion();
		else
			newObj.setDescripcion(getDescripcion());

		if (trabSolitarioNull)
			newObj.setNullTrabSolitario();
		else
			newObj.setTrabSolitario(getTrabSolitario());

		if (afectaValidacionNull)
			newObj.setNullAfectaValidacion();
		else
			newObj.setAfectaValidacion(getAfectaValidacion());

		if (fechaFinNull)
			newObj.setNullFechaFin();
		else
			newObj.setFechaFinExtended(getFechaFin());

		if (fechaLlegadaNull)
			newObj.setNullFechaLlegada();
		else
			newObj.setFechaLlegadaExtended(getFechaLlegada());

		if (usuarioNull)
			newObj.setNullUsuario();
		else
			newObj.setUsuario(getUsuario());
		return newObj;
	}


	/**
	 * Resets the modified flag for all the fields.
	 */
	protected void resetModifiedFlags() {

		idInciHcoModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idInciIncidenciaModified = false;
		sendRelaJefeTurnoModified = false;
		sendRelaOperadorModified = false;
		fechaInicioModified = false;
		estadoModified = false;
		codigoModified = false;
		versionModified = false;
		tituloModified = false;
		sendSgmModified = false;
		posicionModified = false;
		tlfPosicionModified = false;
		ctModified = false;
		obsMovModified = false;
		idTipoTrabModified = false;
		idOrigenModified = false;
		ctReceptorModified = false;
		personaReceptoraModified = false;
		tlfReceptorModified = false;
		ctMovilizadoModified = false;
		personaMovilizadoModified = false;
		tlfMovilizadoModified = false;
		descripcionModified = false;
		trabSolitarioModified = false;
		afectaValidacionModified = false;
		fechaFinModified = false;
		fechaLlegadaModified = false;
		usuarioModified = false;
	}

	/**
	 * Sets the modified flag for all the fields.
	 */
	protected void setModifiedFlags() {

		idInciHcoModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idInciIncidenciaModified = true;
		sendRelaJefeTurnoModified = true;
		sendRelaOperadorModified = true;
		fechaInicioModified = true;
		estadoModified = true;
		codigoModified = true;
		versionModified = true;
		tituloModified = true;
		sendSgmModified = true;
		posicionModified = true;
		tlfPosicionModified = true;
		ctModified = true;
		obsMovModified = true;
		idTipoTrabModified = true;
		idOrigenModified = true;
		ctReceptorModified = true;
		personaReceptoraModified = true;
		tlfReceptorModified = true;
		ctMovilizadoModified = true;
		personaMovilizadoModified = true;
		tlfMovilizadoModified = true;
		descripcionModified = true;
		trabSolitarioModified = true;
		afectaValidacionModified = true;
		fechaFinModified = true;
		fechaLlegadaModified = true;
		usuarioModified = true;
	}


	/**
	 * Inserts the current instance of CenopeInciHco as a new record in CENOPE_INCI_HCO.
	 * The columns that have not modified its value (modified flag = false) take its value from the database
	 * @return true when success
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException {

		StringBuffer strColumns = new StringBuffer(483);
		StringBuffer strValues = new StringBuffer(99);
		char cFirstTime = ' ';

		if (idInciHcoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INCI_HCO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idInciIncidenciaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INCI_INCIDENCIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (sendRelaJefeTurnoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SEND_RELA_JEFE_TURNO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (sendRelaOperadorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SEND_RELA_OPERADOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fechaInicioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_INICIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (estadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codigoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CODIGO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (versionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VERSION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (tituloModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TITULO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (sendSgmModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SEND_SGM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (posicionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POSICION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (tlfPosicionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TLF_POSICION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (ctModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (obsMovModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OBS_MOV");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idTipoTrabModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TIPO_TRAB");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idOrigenModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ORIGEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (ctReceptorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CT_RECEPTOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (personaReceptoraModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PERSONA_RECEPTORA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (tlfReceptorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TLF_RECEPTOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (ctMovilizadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CT_MOVILIZADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (personaMovilizadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PERSONA_MOVILIZADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (tlfMovilizadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TLF_MOVILIZADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (descripcionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESCRIPCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (trabSolitarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TRAB_SOLITARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (afectaValidacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("AFECTA_VALIDACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fechaFinModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_FIN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fechaLlegadaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_LLEGADA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (usuarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("USUARIO");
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

		StringBuffer strSentence = new StringBuffer(39 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INCI_HCO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (idInciHcoModified) {
				if (idInciHcoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idInciHco);
				++iIndex;
			}

			if (updateProgramModified) {
				if (updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				++iIndex;
			}

			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				++iIndex;
			}

			if (createDateTsModified) {
				if (createDateTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, createDateTs);
				++iIndex;
			}

			if (updateDateTsModified) {
				if (updateDateTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, updateDateTs);
				++iIndex;
			}

			if (idInciIncidenciaModified) {
				if (idInciIncidenciaNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idInciIncidencia);
				++iIndex;
			}

			if (sendRelaJefeTurnoModified) {
				if (sendRelaJefeTurnoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if (sendRelaJefeTurno)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				++iIndex;
			}

			if (sendRelaOperadorModified) {
				if (sendRelaOperadorNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if (sendRelaOperador)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				++iIndex;
			}

			if (fechaInicioModified) {
				if (fechaInicioNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
				++iIndex;
			}

			if (estadoModified) {
				if (estadoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, estado);
				++iIndex;
			}

			if (codigoModified) {
				if (codigoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codigo);
				++iIndex;
			}

			if (versionModified) {
				if (versionNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, version);
				++iIndex;
			}

			if (tituloModified) {
				if (tituloNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, titulo);
				++iIndex;
			}

			if (sendSgmModified) {
				if (sendSgmNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if (sendSgm)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				++iIndex;
			}

			if (posicionModified) {
				if (posicionNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, posicion);
				++iIndex;
			}

			if (tlfPosicionModified) {
				if (tlfPosicionNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, tlfPosicion);
				++iIndex;
			}

			if (ctModified) {
				if (ctNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, ct);
				++iIndex;
			}

			if (obsMovModified) {
				if (obsMovNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, obsMov);
				++iIndex;
			}

			if (idTipoTrabModified) {
				if (idTipoTrabNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idTipoTrab);
				++iIndex;
			}

			if (idOrigenModified) {
				if (idOrigenNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idOrigen);
				++iIndex;
			}

			if (ctReceptorModified) {
				if (ctReceptorNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, ctReceptor);
				++iIndex;
			}

			if (personaReceptoraModified) {
				if (personaReceptoraNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, personaReceptora);
				++iIndex;
			}

			if (tlfReceptorModified) {
				if (tlfReceptorNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, tlfReceptor);
				++iIndex;
			}

			if (ctMovilizadoModified) {
				if (ctMovilizadoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, ctMovilizado);
				++iIndex;
			}

			if (personaMovilizadoModified) {
				if (personaMovilizadoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, personaMovilizado);
				++iIndex;
			}

			if (tlfMovilizadoModified) {
				if (tlfMovilizadoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, tlfMovilizado);
				++iIndex;
			}

			if (descripcionModified) {
				if (descripcionNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, descripcion);
				++iIndex;
			}

			if (trabSolitarioModified) {
				if (trabSolitarioNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if (trabSolitario)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				++iIndex;
			}

			if (afectaValidacionModified) {
				if (afectaValidacionNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if (afectaValidacion)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				++iIndex;
			}

			if (fechaFinModified) {
				if (fechaFinNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
				++iIndex;
			}

			if (fechaLlegadaModified) {
				if (fechaLlegadaNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fechaLlegada.getTime()));
				++iIndex;
			}

			if (usuarioModified) {
				if (usuarioNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, usuario);
				++iIndex;
			}


			long ll_nextOptimistLock;

			ll_nextOptimistLock = 1;
			ps.setLong(iIndex, ll_nextOptimistLock);

			setOptimistLock(ll_nextOptimistLock);

			ps.executeUpdate();
		}
		finally {
			if (ps != null) ps.close();
		}

		resetModifiedFlags();

		return true;
	}

	public boolean insertAll(Connection _connection) throws java.sql.SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
		  ps = _connection.prepareStatement(SQL_INSERT_ALL);

		  if (idInciHcoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setLong(iIndex, idInciHco);
			++iIndex;

		  if (updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, updateProgram);
			++iIndex;

		  if (updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, updateUser);
			++iIndex;

		  if (createDateTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
		  else
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			++iIndex;

		  if (updateDateTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
		  else
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			++iIndex;

		  if (idInciIncidenciaNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setLong(iIndex, idInciIncidencia);
			++iIndex;

		  if (sendRelaJefeTurnoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setInt(iIndex, sendRelaJefeTurno ? 1 : 0);
			++iIndex;

		  if (sendRelaOperadorNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setInt(iIndex, sendRelaOperador ? 1 : 0);
			++iIndex;

		  if (fechaInicioNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
		  else
				ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
			++iIndex;

		  if (estadoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, estado);
			++iIndex;

		  if (codigoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, codigo);
			++iIndex;

		  if (versionNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setLong(iIndex, version);
			++iIndex;

		  if (tituloNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, titulo);
			++iIndex;

		  if (sendSgmNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setInt(iIndex, sendSgm ? 1 : 0);
			++iIndex;

		  if (posicionNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setLong(iIndex, posicion);
			++iIndex;

		  if (tlfPosicionNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, tlfPosicion);
			++iIndex;

		  if (ctNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setLong(iIndex, ct);
			++iIndex;

		  if (obsMovNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, obsMov);
			++iIndex;

		  if (idTipoTrabNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setLong(iIndex, idTipoTrab);
			++iIndex;

		  if (idOrigenNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setLong(iIndex, idOrigen);
			++iIndex;

		  if (ctReceptorNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setLong(iIndex, ctReceptor);
			++iIndex;

		  if (personaReceptoraNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, personaReceptora);
			++iIndex;

		  if (tlfReceptorNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, tlfReceptor);
			++iIndex;

		  if (ctMovilizadoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setLong(iIndex, ctMovilizado);
			++iIndex;

		  if (personaMovilizadoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, personaMovilizado);
			++iIndex;

		  if (tlfMovilizadoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, tlfMovilizado);
			++iIndex;

		  if (descripcionNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, descripcion);
			++iIndex;

		  if (trabSolitarioNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setInt(iIndex, trabSolitario ? 1 : 0);
			++iIndex;

		  if (afectaValidacionNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
		  else
				ps.setInt(iIndex, afectaValidacion ? 1 : 0);
			++iIndex;

		  if (fechaFinNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
		  else
				ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
			++iIndex;

		  if (fechaLlegadaNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
		  else
				ps.setTimestamp(iIndex, new Timestamp(fechaLlegada.getTime()));
			++iIndex;

		  if (usuarioNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
		  else
				ps.setString(iIndex, usuario);
			++iIndex;

		  long ll_nextOptimistLock;

		  ll_nextOptimistLock = 1;
		  ps.setLong(iIndex, ll_nextOptimistLock);

		  setOptimistLock(ll_nextOptimistLock);

		  ps.executeUpdate();
		}
		finally {
			if (ps != null) ps.close();
		}

	  resetModifiedFlags();

	  return true;
	}


	/**
	 * Updates the current instance of CenopeInciHco on its main key criteria.
	 * The columns that have not modified its value (modified flag = false) do not participate in the update.
	 * @return true if the operation is successful; a GcgcCorruptedRegisterException is thrown when the concurrence is detected
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(549);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idInciHcoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INCI_HCO");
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

		if (idInciIncidenciaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INCI_INCIDENCIA");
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

		if (tituloModified) {
			strSet.append(cFirstTime);
			strSet.append("TITULO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (sendSgmModified) {
			strSet.append(cFirstTime);
			strSet.append("SEND_SGM");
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

		if (obsMovModified) {
			strSet.append(cFirstTime);
			strSet.append("OBS_MOV");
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

		if (ctReceptorModified) {
			strSet.append(cFirstTime);
			strSet.append("CT_RECEPTOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (personaReceptoraModified) {
			strSet.append(cFirstTime);
			strSet.append("PERSONA_RECEPTORA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tlfReceptorModified) {
			strSet.append(cFirstTime);
			strSet.append("TLF_RECEPTOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (ctMovilizadoModified) {
			strSet.append(cFirstTime);
			strSet.append("CT_MOVILIZADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (personaMovilizadoModified) {
			strSet.append(cFirstTime);
			strSet.append("PERSONA_MOVILIZADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tlfMovilizadoModified) {
			strSet.append(cFirstTime);
			strSet.append("TLF_MOVILIZADO");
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

		if (trabSolitarioModified) {
			strSet.append(cFirstTime);
			strSet.append("TRAB_SOLITARIO");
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

		if (fechaLlegadaModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_LLEGADA");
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

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(67 + strSet.length());
			strSentence.append("UPDATE CENOPE_INCI_HCO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INCI_HCO=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idInciHcoModified) {
					if (idInciHcoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idInciHco);
					++iIndex;
				}

				if (updateProgramModified) {
					if (updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					++iIndex;
				}

				if (updateUserModified) {
					if (updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					++iIndex;
				}

				if (createDateTsModified) {
					if (createDateTsNull)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, createDateTs);
					++iIndex;
				}

				if (updateDateTsModified) {
					if (updateDateTsNull)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, updateDateTs);
					++iIndex;
				}

				if (idInciIncidenciaModified) {
					if (idInciIncidenciaNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idInciIncidencia);
					++iIndex;
				}

				if (sendRelaJefeTurnoModified) {
					if (sendRelaJefeTurnoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else if (sendRelaJefeTurno)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					++iIndex;
				}

				if (sendRelaOperadorModified) {
					if (sendRelaOperadorNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else if (sendRelaOperador)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					++iIndex;
				}

				if (fechaInicioModified) {
					if (fechaInicioNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
					++iIndex;
				}

				if (estadoModified) {
					if (estadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, estado);
					++iIndex;
				}

				if (codigoModified) {
					if (codigoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codigo);
					++iIndex;
				}

				if (versionModified) {
					if (versionNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, version);
					++iIndex;
				}

				if (tituloModified) {
					if (tituloNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, titulo);
					++iIndex;
				}

				if (sendSgmModified) {
					if (sendSgmNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else if (sendSgm)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					++iIndex;
				}

				if (posicionModified) {
					if (posicionNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, posicion);
					++iIndex;
				}

				if (tlfPosicionModified) {
					if (tlfPosicionNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, tlfPosicion);
					++iIndex;
				}

				if (ctModified) {
					if (ctNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, ct);
					++iIndex;
				}

				if (obsMovModified) {
					if (obsMovNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, obsMov);
					++iIndex;
				}

				if (idTipoTrabModified) {
					if (idTipoTrabNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idTipoTrab);
					++iIndex;
				}

				if (idOrigenModified) {
					if (idOrigenNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idOrigen);
					++iIndex;
				}

				if (ctReceptorModified) {
					if (ctReceptorNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, ctReceptor);
					++iIndex;
				}

				if (personaReceptoraModified) {
					if (personaReceptoraNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, personaReceptora);
					++iIndex;
				}

				if (tlfReceptorModified) {
					if (tlfReceptorNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, tlfReceptor);
					++iIndex;
				}

				if (ctMovilizadoModified) {
					if (ctMovilizadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, ctMovilizado);
					++iIndex;
				}

				if (personaMovilizadoModified) {
					if (personaMovilizadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, personaMovilizado);
					++iIndex;
				}

				if (tlfMovilizadoModified) {
					if (tlfMovilizadoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, tlfMovilizado);
					++iIndex;
				}

				if (descripcionModified) {
					if (descripcionNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, descripcion);
					++iIndex;
				}

				if (trabSolitarioModified) {
					if (trabSolitarioNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else if (trabSolitario)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					++iIndex;
				}

				if (afectaValidacionModified) {
					if (afectaValidacionNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else if (afectaValidacion)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					++iIndex;
				}

				if (fechaFinModified) {
					if (fechaFinNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
					++iIndex;
				}

				if (fechaLlegadaModified) {
					if (fechaLlegadaNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaLlegada.getTime()));
					++iIndex;
				}

				if (usuarioModified) {
					if (usuarioNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, usuario);
					++iIndex;
				}


				if( optimistLock < 99 )
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;

				psUpdate.setLong(iIndex, lNextOptimistLock);
				++iIndex;
				// end optimist lock

				psUpdate.setLong(iIndex, idInciHco);
				++iIndex;
				psUpdate.setLong(iIndex, optimistLock);

				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INCI_HCO");
			}
			finally {
				if (psUpdate != null) psUpdate.close();
			}

			setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();
		}

		return true;
	}


	/**
	 * Delete the current instance of CenopeInciHco on its main key criteria.
	 * @return true if the operation is successful; a GcgcCorruptedRegisterException is thrown when the concurrence is detected
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idInciHco);
			++iIndex;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INCI_HCO");
		}
		finally {
			if (ps != null) ps.close();
		}

		setModifiedFlags();

		return true;
	}


	/**
	 * Retrieves and loads in a new instance of CenopeInciHco the record thet matches the provided criteria
	 * @return an instance of CenopeInciHco, or null if no record is found
	 */
	public static CenopeInciHco read(Connection _connection, long _idInciHco) throws java.sql.SQLException {

		CenopeInciHco refCenopeInciHco = new CenopeInciHco();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idInciHco);
		++iIndex;


		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenopeInciHco.loadResultSet(rs);
		} else {
			refCenopeInciHco = null;
		}

		ps.close();

		return refCenopeInciHco;
	}

	/**
	 * Loads the object properties given a resultset cursor. All the modified flags are reset to false.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
		idInciHco = _rs.getLong("ID_INCI_HCO");
        idInciHcoNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

		if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		} else {
			createDateTs = null;
		}

		createDateTsNull = _rs.wasNull();

		if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		} else {
			updateDateTs = null;
		}

		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
		idInciIncidencia = _rs.getLong("ID_INCI_INCIDENCIA");
        idInciIncidenciaNull = _rs.wasNull();
		sendRelaJefeTurno = _rs.getBoolean("SEND_RELA_JEFE_TURNO");
        sendRelaJefeTurnoNull = _rs.wasNull();
		sendRelaOperador = _rs.getBoolean("SEND_RELA_OPERADOR");
        sendRelaOperadorNull = _rs.wasNull();
		if (_rs.getDate("FECHA_INICIO") != null) {
			fechaInicio = new Date(_rs.getDate("FECHA_INICIO").getTime());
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
		titulo = _rs.getString("TITULO");
        tituloNull = _rs.wasNull();
		sendSgm = _rs.getBoolean("SEND_SGM");
        sendSgmNull = _rs.wasNull();
		posicion = _rs.getLong("POSICION");
        posicionNull = _rs.wasNull();
		tlfPosicion = _rs.getString("TLF_POSICION");
        tlfPosicionNull = _rs.wasNull();
		ct = _rs.getLong("CT");
        ctNull = _rs.wasNull();
		obsMov = _rs.getString("OBS_MOV");
        obsMovNull = _rs.wasNull();
		idTipoTrab = _rs.getLong("ID_TIPO_TRAB");
        idTipoTrabNull = _rs.wasNull();
		idOrigen = _rs.getLong("ID_ORIGEN");
        idOrigenNull = _rs.wasNull();
		ctReceptor = _rs.getLong("CT_RECEPTOR");
        ctReceptorNull = _rs.wasNull();
		personaReceptora = _rs.getString("PERSONA_RECEPTORA");
        personaReceptoraNull = _rs.wasNull();
		tlfReceptor = _rs.getString("TLF_RECEPTOR");
        tlfReceptorNull = _rs.wasNull();
		ctMovilizado = _rs.getLong("CT_MOVILIZADO");
        ctMovilizadoNull = _rs.wasNull();
		personaMovilizado = _rs.getString("PERSONA_MOVILIZADO");
        personaMovilizadoNull = _rs.wasNull();
		tlfMovilizado = _rs.getString("TLF_MOVILIZADO");
        tlfMovilizadoNull = _rs.wasNull();
		descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
		trabSolitario = _rs.getBoolean("TRAB_SOLITARIO");
        trabSolitarioNull = _rs.wasNull();
		afectaValidacion = _rs.getBoolean("AFECTA_VALIDACION");
        afectaValidacionNull = _rs.wasNull();
		if (_rs.getDate("FECHA_FIN") != null) {
			fechaFin = new Date(_rs.getDate("FECHA_FIN").getTime());
		} else {
			fechaFin = null;
		}

		fechaFinNull = _rs.wasNull();
		if (_rs.getDate("FECHA_LLEGADA") != null) {
			fechaLlegada = new Date(_rs.getDate("FECHA_LLEGADA").getTime());
		} else {
			fechaLlegada = null;
		}

		fechaLlegadaNull = _rs.wasNull();
		usuario = _rs.getString("USUARIO");
        usuarioNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Searches records that match the provided search criteria and sort criteria
	 * @return a Vector containing the instances of CenopeInciHco found, empty if no records are found
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws java.sql.SQLException {

		String query = "SELECT * FROM CENOPE_INCI_HCO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += (" ORDER BY " + _sort + " ");
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeInciHcoes = new Vector();

		while (ls_rs.next()) {
			CenopeInciHco myCenopeInciHco = new CenopeInciHco();
			myCenopeInciHco.loadResultSet(ls_rs);
			myCenopeInciHcoes.addElement(myCenopeInciHco);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeInciHcoes;
	}

	/**
	 * Searches records that match the provided search criteria and sort criteria
	 * @return an iterator that contains none, one or more instances of CenopeInciHco
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws java.sql.SQLException {

		String query = "SELECT * FROM CENOPE_INCI_HCO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += (" ORDER BY " + _sort + " ");
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeInciHcoes = new SQLIterator(ls_rs);
		return itCenopeInciHcoes;
	}

	/**
	 * Counts records that match the provided search criteria
	 * @return the number of records found in db.
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws java.sql.SQLException {

		long ll_recordCount = 0;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INCI_HCO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Return the sum of the values of a column after filtering with the provided search criteria
	 * @return a double that contains the sum, or 0 if no records are found.
	 */
	private static double sumByCriteria(
		Connection _connection, String _where, String _columnName) throws java.sql.SQLException {

		double ld_sumatory = 0.0;
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INCI_HCO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Return the result of applying the function with a column after filtering with the provided search criteria
	 * @return an Object that contains the function return, or null if no records are found.
	 */
	private static Object functionByCriteria(
		Connection _connection, String _where, String _columnName, String _function)
		throws java.sql.SQLException {

	  String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INCI_HCO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()) {
		  obj_result = ls_rs.getObject("CALCULATION");

		  if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());

		  else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp) obj_result).getTime());
		}

	  ls_rs.close();
	  myStatement.close();

	  return obj_result;
	}

	/**
	 * Return the max value of a column after filtering with the provided search criteria
	 * @return an Object that contains the max value, or null if no records are found.
	 */
	public static Object maxByCriteria(
		Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException {

	  return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Return the min value of a column after filtering with the provided search criteria
	 * @return an Object that contains the min value, or null if no records are found.
	 */
	public static Object minByCriteria(
		Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException {

	  return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Generates an unique identifier for this instance. This instance takes this identifier
	 * The new identifier value is got by using a SequenceGenerator named CENOPE_SEQ_INCI_HCO
	 */
	public void newId(Connection _connection) throws java.sql.SQLException {
		setIdInciHco(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INCI_HCO", getClass().getName(), _connection));
	}

	/**
	 * Same as newId(Connection) but using an own connection to the database
	 */
  public void newId() throws java.sql.SQLException {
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



  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
		boolean ne;

    public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
      rs = _rs;
			ne = rs.next();
    }

		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}

    public Object next() throws java.sql.SQLException {
      if (hasNext()) {
        CenopeInciHco myCenopeInciHco = new CenopeInciHco();
        myCenopeInciHco.loadResultSet(rs);
				ne = rs.next();
        return myCenopeInciHco;
      }
      throw new NoSuchElementException();
    }

    public void close() throws java.sql.SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}
