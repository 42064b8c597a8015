package com.cydenex.ocen.sap.persistence;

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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CensapDescargasProgramadas {

	/**
	 * Query to insert all values, included keys
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_DESCARGAS_PROGRAMADAS(ID_DESCARGAS_PROGRAMADAS,NOMBRE_DESCARGA,ULTIMA_DESCARGA,PERIODICIDAD,HORA_DIA,DIA_SEMANA,DIA_MES,MES,TIPO_FECHA,FECHA_INI,FECHA_FIN,OFFSET_ANIO_DESDE,OFFSET_MES_DESDE,OFFSET_DIA_DESDE,OFFSET_HORA_DESDE,OFFSET_MIN_DESDE,TIPO_TRUNC_DESDE,OFFSET_ANIO_HASTA,OFFSET_MES_HASTA,OFFSET_DIA_HASTA,OFFSET_HORA_HASTA,OFFSET_MIN_HASTA,TIPO_TRUNC_HASTA,TIPO_ACCESO,CORREO,ID_SERVIDOR,SERVIDOR_EXT,NOMBRE_MAQUINA,CONCAT_FECHA,RUTA_ACCESO,PUERTO,USUARIO,PASSWORD,ENVIAR_FICH,EMAIL_NOTIF,ACTIVO,ELEMENTO_DESC,ELEMENTO_ID,DEPENDIENTES,GRUPO_MEDIDA,FEC_HOR_ACT,COD_USUARIO_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Query to delete a register
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_DESCARGAS_PROGRAMADAS WHERE " + 
		"ID_DESCARGAS_PROGRAMADAS=? AND OPTIMIST_LOCK=?";

	/**
	 * Query to read a register
	 */
	private static final String SQL_READ = "SELECT * FROM CENSAP_DESCARGAS_PROGRAMADAS WHERE " + 
		"ID_DESCARGAS_PROGRAMADAS=?";

	/** 
	 * ID_DESCARGAS_PROGRAMADAS
	 */
	private long idDescargasProgramadas;

	private boolean idDescargasProgramadasNull = true;

	private boolean idDescargasProgramadasModified = false;

	/** 
	 * Nombre de la configuración
	 */
	private String nombreDescarga;

	private boolean nombreDescargaNull = true;

	private boolean nombreDescargaModified = false;

	/** 
	 * Fecha de la última descarga (NO hora)
	 */
	private Date ultimaDescarga;

	private boolean ultimaDescargaNull = true;

	private boolean ultimaDescargaModified = false;

	/** 
	 * Periodicidad de la descarga
	 */
	private String periodicidad;

	private boolean periodicidadNull = true;

	private boolean periodicidadModified = false;

	/** 
	 * En qué hora del día se ejecuta la descarga
	 */
	private long horaDia;

	private boolean horaDiaNull = true;

	private boolean horaDiaModified = false;

	/** 
	 * Si es periodicidad semanal, en qué día de la semana ejecuta la descarga
	 */
	private String diaSemana;

	private boolean diaSemanaNull = true;

	private boolean diaSemanaModified = false;

	/** 
	 * Si es periodicidad mensual, en qué día del mes ejecuta la descarga
	 */
	private long diaMes;

	private boolean diaMesNull = true;

	private boolean diaMesModified = false;

	/** 
	 * Si es periodicidad mensual, en qué mes ejecuta la descarga
	 */
	private String mes;

	private boolean mesNull = true;

	private boolean mesModified = false;

	/** 
	 * Tipo de definición de fecha
	 */
	private String tipoFecha;

	private boolean tipoFechaNull = true;

	private boolean tipoFechaModified = false;

	/** 
	 * Fecha inicial en caso de ser de tipo FIJA
	 */
	private Date fechaIni;

	private boolean fechaIniNull = true;

	private boolean fechaIniModified = false;

	/** 
	 * Fecha final para el rango de tipo FIJA
	 */
	private Date fechaFin;

	private boolean fechaFinNull = true;

	private boolean fechaFinModified = false;

	/** 
	 * Offset en años respecto a hoy para la fecha inicial (desde) si se define de tipo VARIABLE (incluido el dí­a/mes en curso)
	 */
	private long offsetAnioDesde;

	private boolean offsetAnioDesdeNull = true;

	private boolean offsetAnioDesdeModified = false;

	/** 
	 * Offset en meses respecto a hoy para la fecha inicial (desde) si se define de tipo VARIABLE (incluido el dí­a en curso)
	 */
	private long offsetMesDesde;

	private boolean offsetMesDesdeNull = true;

	private boolean offsetMesDesdeModified = false;

	/** 
	 * Offset en días respecto a hoy para la fecha inicial (desde) si se define de tipo VARIABLE (incluido el dí­a en curso)
	 */
	private long offsetDiaDesde;

	private boolean offsetDiaDesdeNull = true;

	private boolean offsetDiaDesdeModified = false;

	/** 
	 * Offset en horas respecto a hoy para la fecha inicial (desde) si se define de tipo VARIABLE (incluida la hora en curso)
	 */
	private long offsetHoraDesde;

	private boolean offsetHoraDesdeNull = true;

	private boolean offsetHoraDesdeModified = false;

	/** 
	 * Offset en minutos respecto a hoy para la fecha inicial (desde) si se define de tipo VARIABLE (incluido el minuto en curso)
	 */
	private long offsetMinDesde;

	private boolean offsetMinDesdeNull = true;

	private boolean offsetMinDesdeModified = false;

	/** 
	 * Tipo de truncado de fecha desde
	 */
	private String tipoTruncDesde;

	private boolean tipoTruncDesdeNull = true;

	private boolean tipoTruncDesdeModified = false;

	/** 
	 * Offset en años respecto a hoy para la fecha final (hasta) si se define de tipo VARIABLE (incluido el dí­a/mes en curso)
	 */
	private long offsetAnioHasta;

	private boolean offsetAnioHastaNull = true;

	private boolean offsetAnioHastaModified = false;

	/** 
	 * Offset en meses respecto a hoy para la fecha final (hasta) si se define de tipo VARIABLE (incluido el dí­a en curso)
	 */
	private long offsetMesHasta;

	private boolean offsetMesHastaNull = true;

	private boolean offsetMesHastaModified = false;

	/** 
	 * Offset en días respecto a hoy para la fecha final (hasta) si se define de tipo VARIABLE (incluido el dí­a en curso)
	 */
	private long offsetDiaHasta;

	private boolean offsetDiaHastaNull = true;

	private boolean offsetDiaHastaModified = false;

	/** 
	 * Offset en horas respecto a hoy para la fecha final (hasta) si se define de tipo VARIABLE (incluida la hora en curso)
	 */
	private long offsetHoraHasta;

	private boolean offsetHoraHastaNull = true;

	private boolean offsetHoraHastaModified = false;

	/** 
	 * Offset en minutos respecto a hoy para la fecha final (hasta) si se define de tipo VARIABLE (incluido el minuto en curso)
	 */
	private long offsetMinHasta;

	private boolean offsetMinHastaNull = true;

	private boolean offsetMinHastaModified = false;

	/** 
	 * Tipo de truncado de fecha hasta
	 */
	private String tipoTruncHasta;

	private boolean tipoTruncHastaNull = true;

	private boolean tipoTruncHastaModified = false;

	/** 
	 * Tipo de acceso de la descarga
	 */
	private String tipoAcceso;

	private boolean tipoAccesoNull = true;

	private boolean tipoAccesoModified = false;

	/** 
	 * Correo para tareas de descarga que consistan en un envío
	 */
	private String correo;

	private boolean correoNull = true;

	private boolean correoModified = false;

	/** 
	 * ID del servidor externo seleccionado para la descarga
	 */
	private long idServidor;

	private boolean idServidorNull = true;

	private boolean idServidorModified = false;

	/** 
	 * Servidor externo asociado a la descarga si es de tipo FTP, SFTP o SSH
	 */
	private String servidorExt;

	private boolean servidorExtNull = true;

	private boolean servidorExtModified = false;

	/** 
	 * Nombre de máquina para conexiones FTP, SFTP y SSH
	 */
	private String nombreMaquina;

	private boolean nombreMaquinaNull = true;

	private boolean nombreMaquinaModified = false;

	/** 
	 * Flag indicador de concatenación de la fecha al nombre de archivo
	 */
	private boolean concatFecha;

	private boolean concatFechaNull = true;

	private boolean concatFechaModified = false;

	/** 
	 * Ruta de acceso a la máquina para conexiones FTP, SFTP y SSH
	 */
	private String rutaAcceso;

	private boolean rutaAccesoNull = true;

	private boolean rutaAccesoModified = false;

	/** 
	 * Puerto para conexiones FTP, SFTP y SSH
	 */
	private long puerto;

	private boolean puertoNull = true;

	private boolean puertoModified = false;

	/** 
	 * Usuario para conexiones FTP, SFTP y SSH
	 */
	private String usuario;

	private boolean usuarioNull = true;

	private boolean usuarioModified = false;

	/** 
	 * Password de usuario para conexiones FTP, SFTP y SSH
	 */
	private String password;

	private boolean passwordNull = true;

	private boolean passwordModified = false;

	/** 
	 * Flag indicador de si se envía o no el fichero
	 */
	private boolean enviarFich;

	private boolean enviarFichNull = true;

	private boolean enviarFichModified = false;

	/** 
	 * Mails para las notificaciones
	 */
	private String emailNotif;

	private boolean emailNotifNull = true;

	private boolean emailNotifModified = false;

	/** 
	 * Flag indicador del estado de activación de la descarga
	 */
	private boolean activo;

	private boolean activoNull = true;

	private boolean activoModified = false;

	/** 
	 * Descripción del tipo de elemento seleccionado de descarga
	 */
	private String elementoDesc;

	private boolean elementoDescNull = true;

	private boolean elementoDescModified = false;

	/** 
	 * ID numérico del elemento seleccionado de descarga
	 */
	private String elementoId;

	private boolean elementoIdNull = true;

	private boolean elementoIdModified = false;

	/** 
	 * Flag para indicar si se incluyen (o no) dependientes a las medidas
	 */
	private boolean dependientes;

	private boolean dependientesNull = true;

	private boolean dependientesModified = false;

	/** 
	 * Nombre del to_dos que se descaga si es puntal
	 */
	private String grupoMedida;

	private boolean grupoMedidaNull = true;

	private boolean grupoMedidaModified = false;

	/** 
	 * Fecha y hora de última modificación
	 */
	private Date fecHorAct;

	private boolean fecHorActNull = true;

	private boolean fecHorActModified = false;

	/** 
	 * Código de usuario que ha realizado la última modificación
	 */
	private String codUsuarioAct;

	private boolean codUsuarioActNull = true;

	private boolean codUsuarioActModified = false;

	/** 
	 * Campo para evitar concurrencia optimista (se comprueba igualdad en todos los updates)
	 */
	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getIdDescargasProgramadas() {
		return this.idDescargasProgramadas;
	}

	/**
	 * Sets the value for the column
	 * @param _idDescargasProgramadas The value to set
	 */
	public void setIdDescargasProgramadas(long _idDescargasProgramadas) {
		this.idDescargasProgramadas = _idDescargasProgramadas;
		this.idDescargasProgramadasModified = true;
		this.idDescargasProgramadasNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullIdDescargasProgramadas() {
		this.idDescargasProgramadas = 0;
		this.idDescargasProgramadasModified = true;
		this.idDescargasProgramadasNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumIdDescargasProgramadas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_DESCARGAS_PROGRAMADAS");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullIdDescargasProgramadas() {
		return this.idDescargasProgramadasNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getNombreDescarga() {
		if (this.nombreDescarga == null) {
			return "";
		}
		if (this.nombreDescarga.equals("null")) {
			return "";
		}
		return this.nombreDescarga;
	}

	/**
	 * Sets the value for the column
	 * @param _nombreDescarga The value to set
	 */
	public void setNombreDescarga(String _nombreDescarga) {
		this.nombreDescarga = _nombreDescarga;
		this.nombreDescargaModified = true;
		this.nombreDescargaNull = (this.nombreDescarga == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullNombreDescarga() {
		this.nombreDescarga = null;
		this.nombreDescargaModified = true;
		this.nombreDescargaNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullNombreDescarga() {
		return this.nombreDescargaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public Date getUltimaDescarga() {
		return this.ultimaDescarga;
	}

	/**
	 * Sets the value for the column
	 * @param _ultimaDescarga The value to set
	 */
	public void setUltimaDescarga(Date _ultimaDescarga) {
		this.ultimaDescarga = SQLLanguageHelper.simpleDateWithoutTime(_ultimaDescarga);
		this.ultimaDescargaModified = true;
		this.ultimaDescargaNull = (this.ultimaDescarga == null);
	}

	public void setUltimaDescargaExtended(Date _ultimaDescarga) {
		this.ultimaDescarga = _ultimaDescarga;
		this.ultimaDescargaModified = true;
		this.ultimaDescargaNull = (this.ultimaDescarga == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullUltimaDescarga() {
		this.ultimaDescarga = null;
		this.ultimaDescargaModified = true;
		this.ultimaDescargaNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullUltimaDescarga() {
		return this.ultimaDescargaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getPeriodicidad() {
		if (this.periodicidad == null) {
			return "";
		}
		if (this.periodicidad.equals("null")) {
			return "";
		}
		return this.periodicidad;
	}

	/**
	 * Sets the value for the column
	 * @param _periodicidad The value to set
	 */
	public void setPeriodicidad(String _periodicidad) {
		this.periodicidad = _periodicidad;
		this.periodicidadModified = true;
		this.periodicidadNull = (this.periodicidad == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullPeriodicidad() {
		this.periodicidad = null;
		this.periodicidadModified = true;
		this.periodicidadNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullPeriodicidad() {
		return this.periodicidadNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getHoraDia() {
		return this.horaDia;
	}

	/**
	 * Sets the value for the column
	 * @param _horaDia The value to set
	 */
	public void setHoraDia(long _horaDia) {
		this.horaDia = _horaDia;
		this.horaDiaModified = true;
		this.horaDiaNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullHoraDia() {
		this.horaDia = 0;
		this.horaDiaModified = true;
		this.horaDiaNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumHoraDia(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "HORA_DIA");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullHoraDia() {
		return this.horaDiaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getDiaSemana() {
		if (this.diaSemana == null) {
			return "";
		}
		if (this.diaSemana.equals("null")) {
			return "";
		}
		return this.diaSemana;
	}

	/**
	 * Sets the value for the column
	 * @param _diaSemana The value to set
	 */
	public void setDiaSemana(String _diaSemana) {
		this.diaSemana = _diaSemana;
		this.diaSemanaModified = true;
		this.diaSemanaNull = (this.diaSemana == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullDiaSemana() {
		this.diaSemana = null;
		this.diaSemanaModified = true;
		this.diaSemanaNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullDiaSemana() {
		return this.diaSemanaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getDiaMes() {
		return this.diaMes;
	}

	/**
	 * Sets the value for the column
	 * @param _diaMes The value to set
	 */
	public void setDiaMes(long _diaMes) {
		this.diaMes = _diaMes;
		this.diaMesModified = true;
		this.diaMesNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullDiaMes() {
		this.diaMes = 0;
		this.diaMesModified = true;
		this.diaMesNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumDiaMes(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DIA_MES");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullDiaMes() {
		return this.diaMesNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getMes() {
		if (this.mes == null) {
			return "";
		}
		if (this.mes.equals("null")) {
			return "";
		}
		return this.mes;
	}

	/**
	 * Sets the value for the column
	 * @param _mes The value to set
	 */
	public void setMes(String _mes) {
		this.mes = _mes;
		this.mesModified = true;
		this.mesNull = (this.mes == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullMes() {
		this.mes = null;
		this.mesModified = true;
		this.mesNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullMes() {
		return this.mesNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getTipoFecha() {
		if (this.tipoFecha == null) {
			return "";
		}
		if (this.tipoFecha.equals("null")) {
			return "";
		}
		return this.tipoFecha;
	}

	/**
	 * Sets the value for the column
	 * @param _tipoFecha The value to set
	 */
	public void setTipoFecha(String _tipoFecha) {
		this.tipoFecha = _tipoFecha;
		this.tipoFechaModified = true;
		this.tipoFechaNull = (this.tipoFecha == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullTipoFecha() {
		this.tipoFecha = null;
		this.tipoFechaModified = true;
		this.tipoFechaNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullTipoFecha() {
		return this.tipoFechaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public Date getFechaIni() {
		return this.fechaIni;
	}

	/**
	 * Sets the value for the column
	 * @param _fechaIni The value to set
	 */
	public void setFechaIni(Date _fechaIni) {
		this.fechaIni = SQLLanguageHelper.simpleDateWithoutTime(_fechaIni);
		this.fechaIniModified = true;
		this.fechaIniNull = (this.fechaIni == null);
	}

	public void setFechaIniExtended(Date _fechaIni) {
		this.fechaIni = _fechaIni;
		this.fechaIniModified = true;
		this.fechaIniNull = (this.fechaIni == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullFechaIni() {
		this.fechaIni = null;
		this.fechaIniModified = true;
		this.fechaIniNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullFechaIni() {
		return this.fechaIniNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public Date getFechaFin() {
		return this.fechaFin;
	}

	/**
	 * Sets the value for the column
	 * @param _fechaFin The value to set
	 */
	public void setFechaFin(Date _fechaFin) {
		this.fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
		this.fechaFinModified = true;
		this.fechaFinNull = (this.fechaFin == null);
	}

	public void setFechaFinExtended(Date _fechaFin) {
		this.fechaFin = _fechaFin;
		this.fechaFinModified = true;
		this.fechaFinNull = (this.fechaFin == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullFechaFin() {
		this.fechaFin = null;
		this.fechaFinModified = true;
		this.fechaFinNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullFechaFin() {
		return this.fechaFinNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getOffsetAnioDesde() {
		return this.offsetAnioDesde;
	}

	/**
	 * Sets the value for the column
	 * @param _offsetAnioDesde The value to set
	 */
	public void setOffsetAnioDesde(long _offsetAnioDesde) {
		this.offsetAnioDesde = _offsetAnioDesde;
		this.offsetAnioDesdeModified = true;
		this.offsetAnioDesdeNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullOffsetAnioDesde() {
		this.offsetAnioDesde = 0;
		this.offsetAnioDesdeModified = true;
		this.offsetAnioDesdeNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumOffsetAnioDesde(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OFFSET_ANIO_DESDE");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullOffsetAnioDesde() {
		return this.offsetAnioDesdeNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getOffsetMesDesde() {
		return this.offsetMesDesde;
	}

	/**
	 * Sets the value for the column
	 * @param _offsetMesDesde The value to set
	 */
	public void setOffsetMesDesde(long _offsetMesDesde) {
		this.offsetMesDesde = _offsetMesDesde;
		this.offsetMesDesdeModified = true;
		this.offsetMesDesdeNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullOffsetMesDesde() {
		this.offsetMesDesde = 0;
		this.offsetMesDesdeModified = true;
		this.offsetMesDesdeNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumOffsetMesDesde(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OFFSET_MES_DESDE");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullOffsetMesDesde() {
		return this.offsetMesDesdeNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getOffsetDiaDesde() {
		return this.offsetDiaDesde;
	}

	/**
	 * Sets the value for the column
	 * @param _offsetDiaDesde The value to set
	 */
	public void setOffsetDiaDesde(long _offsetDiaDesde) {
		this.offsetDiaDesde = _offsetDiaDesde;
		this.offsetDiaDesdeModified = true;
		this.offsetDiaDesdeNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullOffsetDiaDesde() {
		this.offsetDiaDesde = 0;
		this.offsetDiaDesdeModified = true;
		this.offsetDiaDesdeNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumOffsetDiaDesde(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OFFSET_DIA_DESDE");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullOffsetDiaDesde() {
		return this.offsetDiaDesdeNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getOffsetHoraDesde() {
		return this.offsetHoraDesde;
	}

	/**
	 * Sets the value for the column
	 * @param _offsetHoraDesde The value to set
	 */
	public void setOffsetHoraDesde(long _offsetHoraDesde) {
		this.offsetHoraDesde = _offsetHoraDesde;
		this.offsetHoraDesdeModified = true;
		this.offsetHoraDesdeNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullOffsetHoraDesde() {
		this.offsetHoraDesde = 0;
		this.offsetHoraDesdeModified = true;
		this.offsetHoraDesdeNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumOffsetHoraDesde(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OFFSET_HORA_DESDE");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullOffsetHoraDesde() {
		return this.offsetHoraDesdeNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getOffsetMinDesde() {
		return this.offsetMinDesde;
	}

	/**
	 * Sets the value for the column
	 * @param _offsetMinDesde The value to set
	 */
	public void setOffsetMinDesde(long _offsetMinDesde) {
		this.offsetMinDesde = _offsetMinDesde;
		this.offsetMinDesdeModified = true;
		this.offsetMinDesdeNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullOffsetMinDesde() {
		this.offsetMinDesde = 0;
		this.offsetMinDesdeModified = true;
		this.offsetMinDesdeNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumOffsetMinDesde(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OFFSET_MIN_DESDE");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullOffsetMinDesde() {
		return this.offsetMinDesdeNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getTipoTruncDesde() {
		if (this.tipoTruncDesde == null) {
			return "";
		}
		if (this.tipoTruncDesde.equals("null")) {
			return "";
		}
		return this.tipoTruncDesde;
	}

	/**
	 * Sets the value for the column
	 * @param _tipoTruncDesde The value to set
	 */
	public void setTipoTruncDesde(String _tipoTruncDesde) {
		this.tipoTruncDesde = _tipoTruncDesde;
		this.tipoTruncDesdeModified = true;
		this.tipoTruncDesdeNull = (this.tipoTruncDesde == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullTipoTruncDesde() {
		this.tipoTruncDesde = null;
		this.tipoTruncDesdeModified = true;
		this.tipoTruncDesdeNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullTipoTruncDesde() {
		return this.tipoTruncDesdeNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getOffsetAnioHasta() {
		return this.offsetAnioHasta;
	}

	/**
	 * Sets the value for the column
	 * @param _offsetAnioHasta The value to set
	 */
	public void setOffsetAnioHasta(long _offsetAnioHasta) {
		this.offsetAnioHasta = _offsetAnioHasta;
		this.offsetAnioHastaModified = true;
		this.offsetAnioHastaNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullOffsetAnioHasta() {
		this.offsetAnioHasta = 0;
		this.offsetAnioHastaModified = true;
		this.offsetAnioHastaNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumOffsetAnioHasta(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OFFSET_ANIO_HASTA");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullOffsetAnioHasta() {
		return this.offsetAnioHastaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getOffsetMesHasta() {
		return this.offsetMesHasta;
	}

	/**
	 * Sets the value for the column
	 * @param _offsetMesHasta The value to set
	 */
	public void setOffsetMesHasta(long _offsetMesHasta) {
		this.offsetMesHasta = _offsetMesHasta;
		this.offsetMesHastaModified = true;
		this.offsetMesHastaNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullOffsetMesHasta() {
		this.offsetMesHasta = 0;
		this.offsetMesHastaModified = true;
		this.offsetMesHastaNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumOffsetMesHasta(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OFFSET_MES_HASTA");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullOffsetMesHasta() {
		return this.offsetMesHastaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getOffsetDiaHasta() {
		return this.offsetDiaHasta;
	}

	/**
	 * Sets the value for the column
	 * @param _offsetDiaHasta The value to set
	 */
	public void setOffsetDiaHasta(long _offsetDiaHasta) {
		this.offsetDiaHasta = _offsetDiaHasta;
		this.offsetDiaHastaModified = true;
		this.offsetDiaHastaNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullOffsetDiaHasta() {
		this.offsetDiaHasta = 0;
		this.offsetDiaHastaModified = true;
		this.offsetDiaHastaNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumOffsetDiaHasta(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OFFSET_DIA_HASTA");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullOffsetDiaHasta() {
		return this.offsetDiaHastaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getOffsetHoraHasta() {
		return this.offsetHoraHasta;
	}

	/**
	 * Sets the value for the column
	 * @param _offsetHoraHasta The value to set
	 */
	public void setOffsetHoraHasta(long _offsetHoraHasta) {
		this.offsetHoraHasta = _offsetHoraHasta;
		this.offsetHoraHastaModified = true;
		this.offsetHoraHastaNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullOffsetHoraHasta() {
		this.offsetHoraHasta = 0;
		this.offsetHoraHastaModified = true;
		this.offsetHoraHastaNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumOffsetHoraHasta(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OFFSET_HORA_HASTA");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullOffsetHoraHasta() {
		return this.offsetHoraHastaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getOffsetMinHasta() {
		return this.offsetMinHasta;
	}

	/**
	 * Sets the value for the column
	 * @param _offsetMinHasta The value to set
	 */
	public void setOffsetMinHasta(long _offsetMinHasta) {
		this.offsetMinHasta = _offsetMinHasta;
		this.offsetMinHastaModified = true;
		this.offsetMinHastaNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullOffsetMinHasta() {
		this.offsetMinHasta = 0;
		this.offsetMinHastaModified = true;
		this.offsetMinHastaNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumOffsetMinHasta(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OFFSET_MIN_HASTA");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullOffsetMinHasta() {
		return this.offsetMinHastaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getTipoTruncHasta() {
		if (this.tipoTruncHasta == null) {
			return "";
		}
		if (this.tipoTruncHasta.equals("null")) {
			return "";
		}
		return this.tipoTruncHasta;
	}

	/**
	 * Sets the value for the column
	 * @param _tipoTruncHasta The value to set
	 */
	public void setTipoTruncHasta(String _tipoTruncHasta) {
		this.tipoTruncHasta = _tipoTruncHasta;
		this.tipoTruncHastaModified = true;
		this.tipoTruncHastaNull = (this.tipoTruncHasta == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullTipoTruncHasta() {
		this.tipoTruncHasta = null;
		this.tipoTruncHastaModified = true;
		this.tipoTruncHastaNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullTipoTruncHasta() {
		return this.tipoTruncHastaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getTipoAcceso() {
		if (this.tipoAcceso == null) {
			return "";
		}
		if (this.tipoAcceso.equals("null")) {
			return "";
		}
		return this.tipoAcceso;
	}

	/**
	 * Sets the value for the column
	 * @param _tipoAcceso The value to set
	 */
	public void setTipoAcceso(String _tipoAcceso) {
		this.tipoAcceso = _tipoAcceso;
		this.tipoAccesoModified = true;
		this.tipoAccesoNull = (this.tipoAcceso == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullTipoAcceso() {
		this.tipoAcceso = null;
		this.tipoAccesoModified = true;
		this.tipoAccesoNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullTipoAcceso() {
		return this.tipoAccesoNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getCorreo() {
		if (this.correo == null) {
			return "";
		}
		if (this.correo.equals("null")) {
			return "";
		}
		return this.correo;
	}

	/**
	 * Sets the value for the column
	 * @param _correo The value to set
	 */
	public void setCorreo(String _correo) {
		this.correo = _correo;
		this.correoModified = true;
		this.correoNull = (this.correo == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullCorreo() {
		this.correo = null;
		this.correoModified = true;
		this.correoNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullCorreo() {
		return this.correoNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getIdServidor() {
		return this.idServidor;
	}

	/**
	 * Sets the value for the column
	 * @param _idServidor The value to set
	 */
	public void setIdServidor(long _idServidor) {
		this.idServidor = _idServidor;
		this.idServidorModified = true;
		this.idServidorNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullIdServidor() {
		this.idServidor = 0;
		this.idServidorModified = true;
		this.idServidorNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumIdServidor(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SERVIDOR");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullIdServidor() {
		return this.idServidorNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getServidorExt() {
		if (this.servidorExt == null) {
			return "";
		}
		if (this.servidorExt.equals("null")) {
			return "";
		}
		return this.servidorExt;
	}

	/**
	 * Sets the value for the column
	 * @param _servidorExt The value to set
	 */
	public void setServidorExt(String _servidorExt) {
		this.servidorExt = _servidorExt;
		this.servidorExtModified = true;
		this.servidorExtNull = (this.servidorExt == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullServidorExt() {
		this.servidorExt = null;
		this.servidorExtModified = true;
		this.servidorExtNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullServidorExt() {
		return this.servidorExtNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getNombreMaquina() {
		if (this.nombreMaquina == null) {
			return "";
		}
		if (this.nombreMaquina.equals("null")) {
			return "";
		}
		return this.nombreMaquina;
	}

	/**
	 * Sets the value for the column
	 * @param _nombreMaquina The value to set
	 */
	public void setNombreMaquina(String _nombreMaquina) {
		this.nombreMaquina = _nombreMaquina;
		this.nombreMaquinaModified = true;
		this.nombreMaquinaNull = (this.nombreMaquina == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullNombreMaquina() {
		this.nombreMaquina = null;
		this.nombreMaquinaModified = true;
		this.nombreMaquinaNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullNombreMaquina() {
		return this.nombreMaquinaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public boolean getConcatFecha() {
		return this.concatFecha;
	}

	/**
	 * Sets the value for the column
	 * @param _concatFecha The value to set
	 */
	public void setConcatFecha(boolean _concatFecha) {
		this.concatFecha = _concatFecha;
		this.concatFechaModified = true;
		this.concatFechaNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullConcatFecha() {
		this.concatFecha = false;
		this.concatFechaModified = true;
		this.concatFechaNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumConcatFecha(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CONCAT_FECHA");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullConcatFecha() {
		return this.concatFechaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getRutaAcceso() {
		if (this.rutaAcceso == null) {
			return "";
		}
		if (this.rutaAcceso.equals("null")) {
			return "";
		}
		return this.rutaAcceso;
	}

	/**
	 * Sets the value for the column
	 * @param _rutaAcceso The value to set
	 */
	public void setRutaAcceso(String _rutaAcceso) {
		this.rutaAcceso = _rutaAcceso;
		this.rutaAccesoModified = true;
		this.rutaAccesoNull = (this.rutaAcceso == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullRutaAcceso() {
		this.rutaAcceso = null;
		this.rutaAccesoModified = true;
		this.rutaAccesoNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullRutaAcceso() {
		return this.rutaAccesoNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getPuerto() {
		return this.puerto;
	}

	/**
	 * Sets the value for the column
	 * @param _puerto The value to set
	 */
	public void setPuerto(long _puerto) {
		this.puerto = _puerto;
		this.puertoModified = true;
		this.puertoNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullPuerto() {
		this.puerto = 0;
		this.puertoModified = true;
		this.puertoNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumPuerto(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PUERTO");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullPuerto() {
		return this.puertoNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getUsuario() {
		if (this.usuario == null) {
			return "";
		}
		if (this.usuario.equals("null")) {
			return "";
		}
		return this.usuario;
	}

	/**
	 * Sets the value for the column
	 * @param _usuario The value to set
	 */
	public void setUsuario(String _usuario) {
		this.usuario = _usuario;
		this.usuarioModified = true;
		this.usuarioNull = (this.usuario == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullUsuario() {
		this.usuario = null;
		this.usuarioModified = true;
		this.usuarioNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullUsuario() {
		return this.usuarioNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getPassword() {
		if (this.password == null) {
			return "";
		}
		if (this.password.equals("null")) {
			return "";
		}
		return this.password;
	}

	/**
	 * Sets the value for the column
	 * @param _password The value to set
	 */
	public void setPassword(String _password) {
		this.password = _password;
		this.passwordModified = true;
		this.passwordNull = (this.password == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullPassword() {
		this.password = null;
		this.passwordModified = true;
		this.passwordNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullPassword() {
		return this.passwordNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public boolean getEnviarFich() {
		return this.enviarFich;
	}

	/**
	 * Sets the value for the column
	 * @param _enviarFich The value to set
	 */
	public void setEnviarFich(boolean _enviarFich) {
		this.enviarFich = _enviarFich;
		this.enviarFichModified = true;
		this.enviarFichNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullEnviarFich() {
		this.enviarFich = false;
		this.enviarFichModified = true;
		this.enviarFichNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumEnviarFich(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ENVIAR_FICH");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullEnviarFich() {
		return this.enviarFichNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getEmailNotif() {
		if (this.emailNotif == null) {
			return "";
		}
		if (this.emailNotif.equals("null")) {
			return "";
		}
		return this.emailNotif;
	}

	/**
	 * Sets the value for the column
	 * @param _emailNotif The value to set
	 */
	public void setEmailNotif(String _emailNotif) {
		this.emailNotif = _emailNotif;
		this.emailNotifModified = true;
		this.emailNotifNull = (this.emailNotif == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullEmailNotif() {
		this.emailNotif = null;
		this.emailNotifModified = true;
		this.emailNotifNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullEmailNotif() {
		return this.emailNotifNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public boolean getActivo() {
		return this.activo;
	}

	/**
	 * Sets the value for the column
	 * @param _activo The value to set
	 */
	public void setActivo(boolean _activo) {
		this.activo = _activo;
		this.activoModified = true;
		this.activoNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullActivo() {
		this.activo = false;
		this.activoModified = true;
		this.activoNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumActivo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ACTIVO");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullActivo() {
		return this.activoNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getElementoDesc() {
		if (this.elementoDesc == null) {
			return "";
		}
		if (this.elementoDesc.equals("null")) {
			return "";
		}
		return this.elementoDesc;
	}

	/**
	 * Sets the value for the column
	 * @param _elementoDesc The value to set
	 */
	public void setElementoDesc(String _elementoDesc) {
		this.elementoDesc = _elementoDesc;
		this.elementoDescModified = true;
		this.elementoDescNull = (this.elementoDesc == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullElementoDesc() {
		this.elementoDesc = null;
		this.elementoDescModified = true;
		this.elementoDescNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullElementoDesc() {
		return this.elementoDescNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getElementoId() {
		if (this.elementoId == null) {
			return "";
		}
		if (this.elementoId.equals("null")) {
			return "";
		}
		return this.elementoId;
	}

	/**
	 * Sets the value for the column
	 * @param _elementoId The value to set
	 */
	public void setElementoId(String _elementoId) {
		this.elementoId = _elementoId;
		this.elementoIdModified = true;
		this.elementoIdNull = (this.elementoId == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullElementoId() {
		this.elementoId = null;
		this.elementoIdModified = true;
		this.elementoIdNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullElementoId() {
		return this.elementoIdNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public boolean getDependientes() {
		return this.dependientes;
	}

	/**
	 * Sets the value for the column
	 * @param _dependientes The value to set
	 */
	public void setDependientes(boolean _dependientes) {
		this.dependientes = _dependientes;
		this.dependientesModified = true;
		this.dependientesNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullDependientes() {
		this.dependientes = false;
		this.dependientesModified = true;
		this.dependientesNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumDependientes(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DEPENDIENTES");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullDependientes() {
		return this.dependientesNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getGrupoMedida() {
		if (this.grupoMedida == null) {
			return "";
		}
		if (this.grupoMedida.equals("null")) {
			return "";
		}
		return this.grupoMedida;
	}

	/**
	 * Sets the value for the column
	 * @param _grupoMedida The value to set
	 */
	public void setGrupoMedida(String _grupoMedida) {
		this.grupoMedida = _grupoMedida;
		this.grupoMedidaModified = true;
		this.grupoMedidaNull = (this.grupoMedida == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullGrupoMedida() {
		this.grupoMedida = null;
		this.grupoMedidaModified = true;
		this.grupoMedidaNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullGrupoMedida() {
		return this.grupoMedidaNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	/**
	 * Sets the value for the column
	 * @param _fecHorAct The value to set
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	/**
	 * Gets the column value
	 * @return The column value, empty string if the value is null
	 */
	public String getCodUsuarioAct() {
		if (this.codUsuarioAct == null) {
			return "";
		}
		if (this.codUsuarioAct.equals("null")) {
			return "";
		}
		return this.codUsuarioAct;
	}

	/**
	 * Sets the value for the column
	 * @param _codUsuarioAct The value to set
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	/**
	 * Sets column to null
	 */
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}

	/**
	 * Gets the column value
	 * @return The column value
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Sets the value for the column
	 * @param _optimistLock The value to set
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Sets column to null
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Sums column 
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The column sumatory
	 * @throws SQLException
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Checks the null status of the column
	 * @return true if column is null, false if not
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Creates a clone of the current object
	 * @return The clone
	 */
	public CensapDescargasProgramadas copy() {
		CensapDescargasProgramadas newObj = new CensapDescargasProgramadas();
		if (this.idDescargasProgramadasNull) {
			newObj.setNullIdDescargasProgramadas();
		} else {
			newObj.setIdDescargasProgramadas(this.getIdDescargasProgramadas());
		}
		if (this.nombreDescargaNull) {
			newObj.setNullNombreDescarga();
		} else {
			newObj.setNombreDescarga(this.getNombreDescarga());
		}
		if (this.ultimaDescargaNull) {
			newObj.setNullUltimaDescarga();
		} else {
			newObj.setUltimaDescargaExtended(this.getUltimaDescarga());
		}
		if (this.periodicidadNull) {
			newObj.setNullPeriodicidad();
		} else {
			newObj.setPeriodicidad(this.getPeriodicidad());
		}
		if (this.horaDiaNull) {
			newObj.setNullHoraDia();
		} else {
			newObj.setHoraDia(this.getHoraDia());
		}
		if (this.diaSemanaNull) {
			newObj.setNullDiaSemana();
		} else {
			newObj.setDiaSemana(this.getDiaSemana());
		}
		if (this.diaMesNull) {
			newObj.setNullDiaMes();
		} else {
			newObj.setDiaMes(this.getDiaMes());
		}
		if (this.mesNull) {
			newObj.setNullMes();
		} else {
			newObj.setMes(this.getMes());
		}
		if (this.tipoFechaNull) {
			newObj.setNullTipoFecha();
		} else {
			newObj.setTipoFecha(this.getTipoFecha());
		}
		if (this.fechaIniNull) {
			newObj.setNullFechaIni();
		} else {
			newObj.setFechaIniExtended(this.getFechaIni());
		}
		if (this.fechaFinNull) {
			newObj.setNullFechaFin();
		} else {
			newObj.setFechaFinExtended(this.getFechaFin());
		}
		if (this.offsetAnioDesdeNull) {
			newObj.setNullOffsetAnioDesde();
		} else {
			newObj.setOffsetAnioDesde(this.getOffsetAnioDesde());
		}
		if (this.offsetMesDesdeNull) {
			newObj.setNullOffsetMesDesde();
		} else {
			newObj.setOffsetMesDesde(this.getOffsetMesDesde());
		}
		if (this.offsetDiaDesdeNull) {
			newObj.setNullOffsetDiaDesde();
		} else {
			newObj.setOffsetDiaDesde(this.getOffsetDiaDesde());
		}
		if (this.offsetHoraDesdeNull) {
			newObj.setNullOffsetHoraDesde();
		} else {
			newObj.setOffsetHoraDesde(this.getOffsetHoraDesde());
		}
		if (this.offsetMinDesdeNull) {
			newObj.setNullOffsetMinDesde();
		} else {
			newObj.setOffsetMinDesde(this.getOffsetMinDesde());
		}
		if (this.tipoTruncDesdeNull) {
			newObj.setNullTipoTruncDesde();
		} else {
			newObj.setTipoTruncDesde(this.getTipoTruncDesde());
		}
		if (this.offsetAnioHastaNull) {
			newObj.setNullOffsetAnioHasta();
		} else {
			newObj.setOffsetAnioHasta(this.getOffsetAnioHasta());
		}
		if (this.offsetMesHastaNull) {
			newObj.setNullOffsetMesHasta();
		} else {
			newObj.setOffsetMesHasta(this.getOffsetMesHasta());
		}
		if (this.offsetDiaHastaNull) {
			newObj.setNullOffsetDiaHasta();
		} else {
			newObj.setOffsetDiaHasta(this.getOffsetDiaHasta());
		}
		if (this.offsetHoraHastaNull) {
			newObj.setNullOffsetHoraHasta();
		} else {
			newObj.setOffsetHoraHasta(this.getOffsetHoraHasta());
		}
		if (this.offsetMinHastaNull) {
			newObj.setNullOffsetMinHasta();
		} else {
			newObj.setOffsetMinHasta(this.getOffsetMinHasta());
		}
		if (this.tipoTruncHastaNull) {
			newObj.setNullTipoTruncHasta();
		} else {
			newObj.setTipoTruncHasta(this.getTipoTruncHasta());
		}
		if (this.tipoAccesoNull) {
			newObj.setNullTipoAcceso();
		} else {
			newObj.setTipoAcceso(this.getTipoAcceso());
		}
		if (this.correoNull) {
			newObj.setNullCorreo();
		} else {
			newObj.setCorreo(this.getCorreo());
		}
		if (this.idServidorNull) {
			newObj.setNullIdServidor();
		} else {
			newObj.setIdServidor(this.getIdServidor());
		}
		if (this.servidorExtNull) {
			newObj.setNullServidorExt();
		} else {
			newObj.setServidorExt(this.getServidorExt());
		}
		if (this.nombreMaquinaNull) {
			newObj.setNullNombreMaquina();
		} else {
			newObj.setNombreMaquina(this.getNombreMaquina());
		}
		if (this.concatFechaNull) {
			newObj.setNullConcatFecha();
		} else {
			newObj.setConcatFecha(this.getConcatFecha());
		}
		if (this.rutaAccesoNull) {
			newObj.setNullRutaAcceso();
		} else {
			newObj.setRutaAcceso(this.getRutaAcceso());
		}
		if (this.puertoNull) {
			newObj.setNullPuerto();
		} else {
			newObj.setPuerto(this.getPuerto());
		}
		if (this.usuarioNull) {
			newObj.setNullUsuario();
		} else {
			newObj.setUsuario(this.getUsuario());
		}
		if (this.passwordNull) {
			newObj.setNullPassword();
		} else {
			newObj.setPassword(this.getPassword());
		}
		if (this.enviarFichNull) {
			newObj.setNullEnviarFich();
		} else {
			newObj.setEnviarFich(this.getEnviarFich());
		}
		if (this.emailNotifNull) {
			newObj.setNullEmailNotif();
		} else {
			newObj.setEmailNotif(this.getEmailNotif());
		}
		if (this.activoNull) {
			newObj.setNullActivo();
		} else {
			newObj.setActivo(this.getActivo());
		}
		if (this.elementoDescNull) {
			newObj.setNullElementoDesc();
		} else {
			newObj.setElementoDesc(this.getElementoDesc());
		}
		if (this.elementoIdNull) {
			newObj.setNullElementoId();
		} else {
			newObj.setElementoId(this.getElementoId());
		}
		if (this.dependientesNull) {
			newObj.setNullDependientes();
		} else {
			newObj.setDependientes(this.getDependientes());
		}
		if (this.grupoMedidaNull) {
			newObj.setNullGrupoMedida();
		} else {
			newObj.setGrupoMedida(this.getGrupoMedida());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(this.getFecHorAct());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		return newObj;
	}

	/**
	 * Clears all modified flags to false
	 */
	protected void resetModifiedFlags() {
		this.idDescargasProgramadasModified = false;
		this.nombreDescargaModified = false;
		this.ultimaDescargaModified = false;
		this.periodicidadModified = false;
		this.horaDiaModified = false;
		this.diaSemanaModified = false;
		this.diaMesModified = false;
		this.mesModified = false;
		this.tipoFechaModified = false;
		this.fechaIniModified = false;
		this.fechaFinModified = false;
		this.offsetAnioDesdeModified = false;
		this.offsetMesDesdeModified = false;
		this.offsetDiaDesdeModified = false;
		this.offsetHoraDesdeModified = false;
		this.offsetMinDesdeModified = false;
		this.tipoTruncDesdeModified = false;
		this.offsetAnioHastaModified = false;
		this.offsetMesHastaModified = false;
		this.offsetDiaHastaModified = false;
		this.offsetHoraHastaModified = false;
		this.offsetMinHastaModified = false;
		this.tipoTruncHastaModified = false;
		this.tipoAccesoModified = false;
		this.correoModified = false;
		this.idServidorModified = false;
		this.servidorExtModified = false;
		this.nombreMaquinaModified = false;
		this.concatFechaModified = false;
		this.rutaAccesoModified = false;
		this.puertoModified = false;
		this.usuarioModified = false;
		this.passwordModified = false;
		this.enviarFichModified = false;
		this.emailNotifModified = false;
		this.activoModified = false;
		this.elementoDescModified = false;
		this.elementoIdModified = false;
		this.dependientesModified = false;
		this.grupoMedidaModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
	}

	/**
	 * Sets all modified flags to true
	 */
	protected void setModifiedFlags() {
		this.idDescargasProgramadasModified = true;
		this.nombreDescargaModified = true;
		this.ultimaDescargaModified = true;
		this.periodicidadModified = true;
		this.horaDiaModified = true;
		this.diaSemanaModified = true;
		this.diaMesModified = true;
		this.mesModified = true;
		this.tipoFechaModified = true;
		this.fechaIniModified = true;
		this.fechaFinModified = true;
		this.offsetAnioDesdeModified = true;
		this.offsetMesDesdeModified = true;
		this.offsetDiaDesdeModified = true;
		this.offsetHoraDesdeModified = true;
		this.offsetMinDesdeModified = true;
		this.tipoTruncDesdeModified = true;
		this.offsetAnioHastaModified = true;
		this.offsetMesHastaModified = true;
		this.offsetDiaHastaModified = true;
		this.offsetHoraHastaModified = true;
		this.offsetMinHastaModified = true;
		this.tipoTruncHastaModified = true;
		this.tipoAccesoModified = true;
		this.correoModified = true;
		this.idServidorModified = true;
		this.servidorExtModified = true;
		this.nombreMaquinaModified = true;
		this.concatFechaModified = true;
		this.rutaAccesoModified = true;
		this.puertoModified = true;
		this.usuarioModified = true;
		this.passwordModified = true;
		this.enviarFichModified = true;
		this.emailNotifModified = true;
		this.activoModified = true;
		this.elementoDescModified = true;
		this.elementoIdModified = true;
		this.dependientesModified = true;
		this.grupoMedidaModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
	}

	/**
	 * Inserts the object in the DB
	 * @param _connection The connection
	 * @return True if OK
	 * @throws SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(660);
		StringBuffer strValues = new StringBuffer(129);
		char cFirstTime = ' ';
		
		if (this.fecHorActModified == false) {
			this.setFecHorAct(new Date(System.currentTimeMillis()));
		}

		/* Add the columns to be inserted only if has been modified */
		if (this.idDescargasProgramadasModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DESCARGAS_PROGRAMADAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.nombreDescargaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NOMBRE_DESCARGA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.ultimaDescargaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ULTIMA_DESCARGA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.periodicidadModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PERIODICIDAD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.horaDiaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("HORA_DIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.diaSemanaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DIA_SEMANA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.diaMesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DIA_MES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.mesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.tipoFechaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_FECHA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fechaIniModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_INI");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fechaFinModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_FIN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.offsetAnioDesdeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OFFSET_ANIO_DESDE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.offsetMesDesdeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OFFSET_MES_DESDE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.offsetDiaDesdeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OFFSET_DIA_DESDE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.offsetHoraDesdeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OFFSET_HORA_DESDE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.offsetMinDesdeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OFFSET_MIN_DESDE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.tipoTruncDesdeModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_TRUNC_DESDE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.offsetAnioHastaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OFFSET_ANIO_HASTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.offsetMesHastaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OFFSET_MES_HASTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.offsetDiaHastaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OFFSET_DIA_HASTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.offsetHoraHastaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OFFSET_HORA_HASTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.offsetMinHastaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OFFSET_MIN_HASTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.tipoTruncHastaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_TRUNC_HASTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.tipoAccesoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_ACCESO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.correoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CORREO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.idServidorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SERVIDOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.servidorExtModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SERVIDOR_EXT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.nombreMaquinaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NOMBRE_MAQUINA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.concatFechaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CONCAT_FECHA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.rutaAccesoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("RUTA_ACCESO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.puertoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PUERTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.usuarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("USUARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.passwordModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PASSWORD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.enviarFichModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ENVIAR_FICH");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.emailNotifModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("EMAIL_NOTIF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.activoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ACTIVO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.elementoDescModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ELEMENTO_DESC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.elementoIdModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ELEMENTO_ID");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.dependientesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DEPENDIENTES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.grupoMedidaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("GRUPO_MEDIDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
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
		
		StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO ");
		strSentence.append("CENSAP_DESCARGAS_PROGRAMADAS");
		strSentence.append('(');
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(')');

		PreparedStatement ps = null;
		int iIndex = 1;

		try {

			ps = _connection.prepareStatement(strSentence.toString());
			
			if (idDescargasProgramadasModified) {
				if (this.idDescargasProgramadasNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idDescargasProgramadas);
				}
				iIndex++;
			}
			
			if (nombreDescargaModified) {
				if (this.nombreDescargaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.nombreDescarga);
				}
				iIndex++;
			}
			
			if (ultimaDescargaModified) {
				if (this.ultimaDescargaNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, (new Timestamp(this.ultimaDescarga.getTime())));
				}
				iIndex++;
			}
			
			if (periodicidadModified) {
				if (this.periodicidadNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.periodicidad);
				}
				iIndex++;
			}
			
			if (horaDiaModified) {
				if (this.horaDiaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.horaDia);
				}
				iIndex++;
			}
			
			if (diaSemanaModified) {
				if (this.diaSemanaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.diaSemana);
				}
				iIndex++;
			}
			
			if (diaMesModified) {
				if (this.diaMesNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.diaMes);
				}
				iIndex++;
			}
			
			if (mesModified) {
				if (this.mesNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.mes);
				}
				iIndex++;
			}
			
			if (tipoFechaModified) {
				if (this.tipoFechaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.tipoFecha);
				}
				iIndex++;
			}
			
			if (fechaIniModified) {
				if (this.fechaIniNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, (new Timestamp(this.fechaIni.getTime())));
				}
				iIndex++;
			}
			
			if (fechaFinModified) {
				if (this.fechaFinNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, (new Timestamp(this.fechaFin.getTime())));
				}
				iIndex++;
			}
			
			if (offsetAnioDesdeModified) {
				if (this.offsetAnioDesdeNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.offsetAnioDesde);
				}
				iIndex++;
			}
			
			if (offsetMesDesdeModified) {
				if (this.offsetMesDesdeNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.offsetMesDesde);
				}
				iIndex++;
			}
			
			if (offsetDiaDesdeModified) {
				if (this.offsetDiaDesdeNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.offsetDiaDesde);
				}
				iIndex++;
			}
			
			if (offsetHoraDesdeModified) {
				if (this.offsetHoraDesdeNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.offsetHoraDesde);
				}
				iIndex++;
			}
			
			if (offsetMinDesdeModified) {
				if (this.offsetMinDesdeNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.offsetMinDesde);
				}
				iIndex++;
			}
			
			if (tipoTruncDesdeModified) {
				if (this.tipoTruncDesdeNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.tipoTruncDesde);
				}
				iIndex++;
			}
			
			if (offsetAnioHastaModified) {
				if (this.offsetAnioHastaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.offsetAnioHasta);
				}
				iIndex++;
			}
			
			if (offsetMesHastaModified) {
				if (this.offsetMesHastaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.offsetMesHasta);
				}
				iIndex++;
			}
			
			if (offsetDiaHastaModified) {
				if (this.offsetDiaHastaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.offsetDiaHasta);
				}
				iIndex++;
			}
			
			if (offsetHoraHastaModified) {
				if (this.offsetHoraHastaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.offsetHoraHasta);
				}
				iIndex++;
			}
			
			if (offsetMinHastaModified) {
				if (this.offsetMinHastaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.offsetMinHasta);
				}
				iIndex++;
			}
			
			if (tipoTruncHastaModified) {
				if (this.tipoTruncHastaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.tipoTruncHasta);
				}
				iIndex++;
			}
			
			if (tipoAccesoModified) {
				if (this.tipoAccesoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.tipoAcceso);
				}
				iIndex++;
			}
			
			if (correoModified) {
				if (this.correoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.correo);
				}
				iIndex++;
			}
			
			if (idServidorModified) {
				if (this.idServidorNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idServidor);
				}
				iIndex++;
			}
			
			if (servidorExtModified) {
				if (this.servidorExtNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.servidorExt);
				}
				iIndex++;
			}
			
			if (nombreMaquinaModified) {
				if (this.nombreMaquinaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.nombreMaquina);
				}
				iIndex++;
			}
			
			if (concatFechaModified) {
				if (this.concatFechaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (this.concatFecha) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			
			if (rutaAccesoModified) {
				if (this.rutaAccesoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.rutaAcceso);
				}
				iIndex++;
			}
			
			if (puertoModified) {
				if (this.puertoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.puerto);
				}
				iIndex++;
			}
			
			if (usuarioModified) {
				if (this.usuarioNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.usuario);
				}
				iIndex++;
			}
			
			if (passwordModified) {
				if (this.passwordNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.password);
				}
				iIndex++;
			}
			
			if (enviarFichModified) {
				if (this.enviarFichNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (this.enviarFich) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			
			if (emailNotifModified) {
				if (this.emailNotifNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.emailNotif);
				}
				iIndex++;
			}
			
			if (activoModified) {
				if (this.activoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (this.activo) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			
			if (elementoDescModified) {
				if (this.elementoDescNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.elementoDesc);
				}
				iIndex++;
			}
			
			if (elementoIdModified) {
				if (this.elementoIdNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.elementoId);
				}
				iIndex++;
			}
			
			if (dependientesModified) {
				if (this.dependientesNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (this.dependientes) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			
			if (grupoMedidaModified) {
				if (this.grupoMedidaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.grupoMedida);
				}
				iIndex++;
			}
			
			if (fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, (new Timestamp(this.fecHorAct.getTime())));
				}
				iIndex++;
			}
			
			if (codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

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
	 * Inserts the object in the DB, forcing all values
	 * @param _connection The connection
	 * @return True if OK
	 * @throws SQLException
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idDescargasProgramadasNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idDescargasProgramadas);
			}
			iIndex++;
			if (this.nombreDescargaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.nombreDescarga);
			}
			iIndex++;
			if (this.ultimaDescargaNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, (new Timestamp(this.ultimaDescarga.getTime())));
			}
			iIndex++;
			if (this.periodicidadNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.periodicidad);
			}
			iIndex++;
			if (this.horaDiaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.horaDia);
			}
			iIndex++;
			if (this.diaSemanaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.diaSemana);
			}
			iIndex++;
			if (this.diaMesNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.diaMes);
			}
			iIndex++;
			if (this.mesNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.mes);
			}
			iIndex++;
			if (this.tipoFechaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.tipoFecha);
			}
			iIndex++;
			if (this.fechaIniNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, (new Timestamp(this.fechaIni.getTime())));
			}
			iIndex++;
			if (this.fechaFinNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, (new Timestamp(this.fechaFin.getTime())));
			}
			iIndex++;
			if (this.offsetAnioDesdeNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.offsetAnioDesde);
			}
			iIndex++;
			if (this.offsetMesDesdeNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.offsetMesDesde);
			}
			iIndex++;
			if (this.offsetDiaDesdeNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.offsetDiaDesde);
			}
			iIndex++;
			if (this.offsetHoraDesdeNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.offsetHoraDesde);
			}
			iIndex++;
			if (this.offsetMinDesdeNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.offsetMinDesde);
			}
			iIndex++;
			if (this.tipoTruncDesdeNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.tipoTruncDesde);
			}
			iIndex++;
			if (this.offsetAnioHastaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.offsetAnioHasta);
			}
			iIndex++;
			if (this.offsetMesHastaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.offsetMesHasta);
			}
			iIndex++;
			if (this.offsetDiaHastaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.offsetDiaHasta);
			}
			iIndex++;
			if (this.offsetHoraHastaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.offsetHoraHasta);
			}
			iIndex++;
			if (this.offsetMinHastaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.offsetMinHasta);
			}
			iIndex++;
			if (this.tipoTruncHastaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.tipoTruncHasta);
			}
			iIndex++;
			if (this.tipoAccesoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.tipoAcceso);
			}
			iIndex++;
			if (this.correoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.correo);
			}
			iIndex++;
			if (this.idServidorNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idServidor);
			}
			iIndex++;
			if (this.servidorExtNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.servidorExt);
			}
			iIndex++;
			if (this.nombreMaquinaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.nombreMaquina);
			}
			iIndex++;
			if (this.concatFechaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (this.concatFecha ? 1 : 0));
			}
			iIndex++;
			if (this.rutaAccesoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.rutaAcceso);
			}
			iIndex++;
			if (this.puertoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.puerto);
			}
			iIndex++;
			if (this.usuarioNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.usuario);
			}
			iIndex++;
			if (this.passwordNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.password);
			}
			iIndex++;
			if (this.enviarFichNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (this.enviarFich ? 1 : 0));
			}
			iIndex++;
			if (this.emailNotifNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.emailNotif);
			}
			iIndex++;
			if (this.activoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (this.activo ? 1 : 0));
			}
			iIndex++;
			if (this.elementoDescNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.elementoDesc);
			}
			iIndex++;
			if (this.elementoIdNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.elementoId);
			}
			iIndex++;
			if (this.dependientesNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, (this.dependientes ? 1 : 0));
			}
			iIndex++;
			if (this.grupoMedidaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.grupoMedida);
			}
			iIndex++;
			if (this.fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, (new Timestamp(this.fecHorAct.getTime())));
			}
			iIndex++;
			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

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
	 * Updates the object in the DB
	 * @param _connection The connection
	 * @return True if OK
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(746);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (this.fecHorActModified == false) {
			this.setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if (this.idDescargasProgramadasModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DESCARGAS_PROGRAMADAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.nombreDescargaModified) {
			strSet.append(cFirstTime);
			strSet.append("NOMBRE_DESCARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.ultimaDescargaModified) {
			strSet.append(cFirstTime);
			strSet.append("ULTIMA_DESCARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.periodicidadModified) {
			strSet.append(cFirstTime);
			strSet.append("PERIODICIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.horaDiaModified) {
			strSet.append(cFirstTime);
			strSet.append("HORA_DIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.diaSemanaModified) {
			strSet.append(cFirstTime);
			strSet.append("DIA_SEMANA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.diaMesModified) {
			strSet.append(cFirstTime);
			strSet.append("DIA_MES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.mesModified) {
			strSet.append(cFirstTime);
			strSet.append("MES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.tipoFechaModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPO_FECHA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.fechaIniModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_INI");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.fechaFinModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_FIN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.offsetAnioDesdeModified) {
			strSet.append(cFirstTime);
			strSet.append("OFFSET_ANIO_DESDE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.offsetMesDesdeModified) {
			strSet.append(cFirstTime);
			strSet.append("OFFSET_MES_DESDE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.offsetDiaDesdeModified) {
			strSet.append(cFirstTime);
			strSet.append("OFFSET_DIA_DESDE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.offsetHoraDesdeModified) {
			strSet.append(cFirstTime);
			strSet.append("OFFSET_HORA_DESDE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.offsetMinDesdeModified) {
			strSet.append(cFirstTime);
			strSet.append("OFFSET_MIN_DESDE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.tipoTruncDesdeModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPO_TRUNC_DESDE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.offsetAnioHastaModified) {
			strSet.append(cFirstTime);
			strSet.append("OFFSET_ANIO_HASTA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.offsetMesHastaModified) {
			strSet.append(cFirstTime);
			strSet.append("OFFSET_MES_HASTA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.offsetDiaHastaModified) {
			strSet.append(cFirstTime);
			strSet.append("OFFSET_DIA_HASTA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.offsetHoraHastaModified) {
			strSet.append(cFirstTime);
			strSet.append("OFFSET_HORA_HASTA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.offsetMinHastaModified) {
			strSet.append(cFirstTime);
			strSet.append("OFFSET_MIN_HASTA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.tipoTruncHastaModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPO_TRUNC_HASTA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.tipoAccesoModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPO_ACCESO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.correoModified) {
			strSet.append(cFirstTime);
			strSet.append("CORREO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.idServidorModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SERVIDOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.servidorExtModified) {
			strSet.append(cFirstTime);
			strSet.append("SERVIDOR_EXT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.nombreMaquinaModified) {
			strSet.append(cFirstTime);
			strSet.append("NOMBRE_MAQUINA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.concatFechaModified) {
			strSet.append(cFirstTime);
			strSet.append("CONCAT_FECHA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.rutaAccesoModified) {
			strSet.append(cFirstTime);
			strSet.append("RUTA_ACCESO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.puertoModified) {
			strSet.append(cFirstTime);
			strSet.append("PUERTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.usuarioModified) {
			strSet.append(cFirstTime);
			strSet.append("USUARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.passwordModified) {
			strSet.append(cFirstTime);
			strSet.append("PASSWORD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.enviarFichModified) {
			strSet.append(cFirstTime);
			strSet.append("ENVIAR_FICH");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.emailNotifModified) {
			strSet.append(cFirstTime);
			strSet.append("EMAIL_NOTIF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.activoModified) {
			strSet.append(cFirstTime);
			strSet.append("ACTIVO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.elementoDescModified) {
			strSet.append(cFirstTime);
			strSet.append("ELEMENTO_DESC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.elementoIdModified) {
			strSet.append(cFirstTime);
			strSet.append("ELEMENTO_ID");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.dependientesModified) {
			strSet.append(cFirstTime);
			strSet.append("DEPENDIENTES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.grupoMedidaModified) {
			strSet.append(cFirstTime);
			strSet.append("GRUPO_MEDIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(93 + strSet.length());
			strSentence.append("UPDATE ");
			strSentence.append("CENSAP_DESCARGAS_PROGRAMADAS");
			strSentence.append(" SET ");
			/* At this point there should be at least one column */
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DESCARGAS_PROGRAMADAS=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idDescargasProgramadasModified) {
					if (this.idDescargasProgramadasNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idDescargasProgramadas);
					}
					iIndex++;
				}

				if (this.nombreDescargaModified) {
					if (this.nombreDescargaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.nombreDescarga);
					}
					iIndex++;
				}

				if (this.ultimaDescargaModified) {
					if (this.ultimaDescargaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, (new Timestamp(this.ultimaDescarga.getTime())));
					}
					iIndex++;
				}

				if (this.periodicidadModified) {
					if (this.periodicidadNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.periodicidad);
					}
					iIndex++;
				}

				if (this.horaDiaModified) {
					if (this.horaDiaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.horaDia);
					}
					iIndex++;
				}

				if (this.diaSemanaModified) {
					if (this.diaSemanaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.diaSemana);
					}
					iIndex++;
				}

				if (this.diaMesModified) {
					if (this.diaMesNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.diaMes);
					}
					iIndex++;
				}

				if (this.mesModified) {
					if (this.mesNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.mes);
					}
					iIndex++;
				}

				if (this.tipoFechaModified) {
					if (this.tipoFechaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.tipoFecha);
					}
					iIndex++;
				}

				if (this.fechaIniModified) {
					if (this.fechaIniNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, (new Timestamp(this.fechaIni.getTime())));
					}
					iIndex++;
				}

				if (this.fechaFinModified) {
					if (this.fechaFinNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, (new Timestamp(this.fechaFin.getTime())));
					}
					iIndex++;
				}

				if (this.offsetAnioDesdeModified) {
					if (this.offsetAnioDesdeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.offsetAnioDesde);
					}
					iIndex++;
				}

				if (this.offsetMesDesdeModified) {
					if (this.offsetMesDesdeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.offsetMesDesde);
					}
					iIndex++;
				}

				if (this.offsetDiaDesdeModified) {
					if (this.offsetDiaDesdeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.offsetDiaDesde);
					}
					iIndex++;
				}

				if (this.offsetHoraDesdeModified) {
					if (this.offsetHoraDesdeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.offsetHoraDesde);
					}
					iIndex++;
				}

				if (this.offsetMinDesdeModified) {
					if (this.offsetMinDesdeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.offsetMinDesde);
					}
					iIndex++;
				}

				if (this.tipoTruncDesdeModified) {
					if (this.tipoTruncDesdeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.tipoTruncDesde);
					}
					iIndex++;
				}

				if (this.offsetAnioHastaModified) {
					if (this.offsetAnioHastaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.offsetAnioHasta);
					}
					iIndex++;
				}

				if (this.offsetMesHastaModified) {
					if (this.offsetMesHastaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.offsetMesHasta);
					}
					iIndex++;
				}

				if (this.offsetDiaHastaModified) {
					if (this.offsetDiaHastaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.offsetDiaHasta);
					}
					iIndex++;
				}

				if (this.offsetHoraHastaModified) {
					if (this.offsetHoraHastaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.offsetHoraHasta);
					}
					iIndex++;
				}

				if (this.offsetMinHastaModified) {
					if (this.offsetMinHastaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.offsetMinHasta);
					}
					iIndex++;
				}

				if (this.tipoTruncHastaModified) {
					if (this.tipoTruncHastaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.tipoTruncHasta);
					}
					iIndex++;
				}

				if (this.tipoAccesoModified) {
					if (this.tipoAccesoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.tipoAcceso);
					}
					iIndex++;
				}

				if (this.correoModified) {
					if (this.correoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.correo);
					}
					iIndex++;
				}

				if (this.idServidorModified) {
					if (this.idServidorNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idServidor);
					}
					iIndex++;
				}

				if (this.servidorExtModified) {
					if (this.servidorExtNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.servidorExt);
					}
					iIndex++;
				}

				if (this.nombreMaquinaModified) {
					if (this.nombreMaquinaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.nombreMaquina);
					}
					iIndex++;
				}

				if (this.concatFechaModified) {
					if (this.concatFechaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (this.concatFecha) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}

				if (this.rutaAccesoModified) {
					if (this.rutaAccesoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.rutaAcceso);
					}
					iIndex++;
				}

				if (this.puertoModified) {
					if (this.puertoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.puerto);
					}
					iIndex++;
				}

				if (this.usuarioModified) {
					if (this.usuarioNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.usuario);
					}
					iIndex++;
				}

				if (this.passwordModified) {
					if (this.passwordNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.password);
					}
					iIndex++;
				}

				if (this.enviarFichModified) {
					if (this.enviarFichNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (this.enviarFich) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}

				if (this.emailNotifModified) {
					if (this.emailNotifNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.emailNotif);
					}
					iIndex++;
				}

				if (this.activoModified) {
					if (this.activoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (this.activo) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}

				if (this.elementoDescModified) {
					if (this.elementoDescNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.elementoDesc);
					}
					iIndex++;
				}

				if (this.elementoIdModified) {
					if (this.elementoIdNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.elementoId);
					}
					iIndex++;
				}

				if (this.dependientesModified) {
					if (this.dependientesNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (this.dependientes) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}

				if (this.grupoMedidaModified) {
					if (this.grupoMedidaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.grupoMedida);
					}
					iIndex++;
				}

				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, (new Timestamp(this.fecHorAct.getTime())));
					}
					iIndex++;
				}

				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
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

				psUpdate.setLong(iIndex, idDescargasProgramadas);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table "
							+ "CENSAP_DESCARGAS_PROGRAMADAS");
				}

			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Deletes the object from the DB
	 * @param _connection The connection
	 * @return True if OK
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection) 
			throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idDescargasProgramadas);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table "
						+ "CENSAP_DESCARGAS_PROGRAMADAS");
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
	 * Reads an object from the DB
	 * @param _connection The connection
	 * @param _idDescargasProgramadas
	 * @return The object read, null if it doesn't exists
	 * @throws SQLException
	 */
	public static CensapDescargasProgramadas read(Connection _connection, long _idDescargasProgramadas) 
			throws SQLException {
		CensapDescargasProgramadas refCensapDescargasProgramadas = new CensapDescargasProgramadas();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idDescargasProgramadas);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCensapDescargasProgramadas.loadResultSet(rs);
		} else {
			refCensapDescargasProgramadas = null;
		}

		ps.close();
		return refCensapDescargasProgramadas;
	}

	/**
	 * Loads the object with data from a resultset
	 * @param _rs The resultset
	 * @throws SQLException
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idDescargasProgramadas = _rs.getLong("ID_DESCARGAS_PROGRAMADAS");
		this.idDescargasProgramadasNull = _rs.wasNull();
		this.nombreDescarga = _rs.getString("NOMBRE_DESCARGA");
		this.nombreDescargaNull = _rs.wasNull();
		if (_rs.getDate("ULTIMA_DESCARGA") != null) {
			this.ultimaDescarga = new Date(_rs.getDate("ULTIMA_DESCARGA").getTime());
		} else {
			this.ultimaDescarga = null;
		}
		this.ultimaDescargaNull = _rs.wasNull();
		this.periodicidad = _rs.getString("PERIODICIDAD");
		this.periodicidadNull = _rs.wasNull();
		this.horaDia = _rs.getLong("HORA_DIA");
		this.horaDiaNull = _rs.wasNull();
		this.diaSemana = _rs.getString("DIA_SEMANA");
		this.diaSemanaNull = _rs.wasNull();
		this.diaMes = _rs.getLong("DIA_MES");
		this.diaMesNull = _rs.wasNull();
		this.mes = _rs.getString("MES");
		this.mesNull = _rs.wasNull();
		this.tipoFecha = _rs.getString("TIPO_FECHA");
		this.tipoFechaNull = _rs.wasNull();
		if (_rs.getDate("FECHA_INI") != null) {
			this.fechaIni = new Date(_rs.getDate("FECHA_INI").getTime());
		} else {
			this.fechaIni = null;
		}
		this.fechaIniNull = _rs.wasNull();
		if (_rs.getDate("FECHA_FIN") != null) {
			this.fechaFin = new Date(_rs.getDate("FECHA_FIN").getTime());
		} else {
			this.fechaFin = null;
		}
		this.fechaFinNull = _rs.wasNull();
		this.offsetAnioDesde = _rs.getLong("OFFSET_ANIO_DESDE");
		this.offsetAnioDesdeNull = _rs.wasNull();
		this.offsetMesDesde = _rs.getLong("OFFSET_MES_DESDE");
		this.offsetMesDesdeNull = _rs.wasNull();
		this.offsetDiaDesde = _rs.getLong("OFFSET_DIA_DESDE");
		this.offsetDiaDesdeNull = _rs.wasNull();
		this.offsetHoraDesde = _rs.getLong("OFFSET_HORA_DESDE");
		this.offsetHoraDesdeNull = _rs.wasNull();
		this.offsetMinDesde = _rs.getLong("OFFSET_MIN_DESDE");
		this.offsetMinDesdeNull = _rs.wasNull();
		this.tipoTruncDesde = _rs.getString("TIPO_TRUNC_DESDE");
		this.tipoTruncDesdeNull = _rs.wasNull();
		this.offsetAnioHasta = _rs.getLong("OFFSET_ANIO_HASTA");
		this.offsetAnioHastaNull = _rs.wasNull();
		this.offsetMesHasta = _rs.getLong("OFFSET_MES_HASTA");
		this.offsetMesHastaNull = _rs.wasNull();
		this.offsetDiaHasta = _rs.getLong("OFFSET_DIA_HASTA");
		this.offsetDiaHastaNull = _rs.wasNull();
		this.offsetHoraHasta = _rs.getLong("OFFSET_HORA_HASTA");
		this.offsetHoraHastaNull = _rs.wasNull();
		this.offsetMinHasta = _rs.getLong("OFFSET_MIN_HASTA");
		this.offsetMinHastaNull = _rs.wasNull();
		this.tipoTruncHasta = _rs.getString("TIPO_TRUNC_HASTA");
		this.tipoTruncHastaNull = _rs.wasNull();
		this.tipoAcceso = _rs.getString("TIPO_ACCESO");
		this.tipoAccesoNull = _rs.wasNull();
		this.correo = _rs.getString("CORREO");
		this.correoNull = _rs.wasNull();
		this.idServidor = _rs.getLong("ID_SERVIDOR");
		this.idServidorNull = _rs.wasNull();
		this.servidorExt = _rs.getString("SERVIDOR_EXT");
		this.servidorExtNull = _rs.wasNull();
		this.nombreMaquina = _rs.getString("NOMBRE_MAQUINA");
		this.nombreMaquinaNull = _rs.wasNull();
		this.concatFecha = _rs.getBoolean("CONCAT_FECHA");
		this.concatFechaNull = _rs.wasNull();
		this.rutaAcceso = _rs.getString("RUTA_ACCESO");
		this.rutaAccesoNull = _rs.wasNull();
		this.puerto = _rs.getLong("PUERTO");
		this.puertoNull = _rs.wasNull();
		this.usuario = _rs.getString("USUARIO");
		this.usuarioNull = _rs.wasNull();
		this.password = _rs.getString("PASSWORD");
		this.passwordNull = _rs.wasNull();
		this.enviarFich = _rs.getBoolean("ENVIAR_FICH");
		this.enviarFichNull = _rs.wasNull();
		this.emailNotif = _rs.getString("EMAIL_NOTIF");
		this.emailNotifNull = _rs.wasNull();
		this.activo = _rs.getBoolean("ACTIVO");
		this.activoNull = _rs.wasNull();
		this.elementoDesc = _rs.getString("ELEMENTO_DESC");
		this.elementoDescNull = _rs.wasNull();
		this.elementoId = _rs.getString("ELEMENTO_ID");
		this.elementoIdNull = _rs.wasNull();
		this.dependientes = _rs.getBoolean("DEPENDIENTES");
		this.dependientesNull = _rs.wasNull();
		this.grupoMedida = _rs.getString("GRUPO_MEDIDA");
		this.grupoMedidaNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Searches data from the DB
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @param _sort String containing the columns to sort (not mandatory)
	 * @return Vector containing all the objects found (Vector will have 0 items when nothing found)
	 * @throws SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort) 
			throws SQLException {
		String query = "SELECT * FROM CENSAP_DESCARGAS_PROGRAMADAS ";

		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				query += " ORDER BY " + _sort + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCensapDescargasProgramadases = new Vector();
		while (ls_rs.next()) {
			CensapDescargasProgramadas myCensapDescargasProgramadas = 
				new CensapDescargasProgramadas();
			myCensapDescargasProgramadas.loadResultSet(ls_rs);
			myCensapDescargasProgramadases.addElement(myCensapDescargasProgramadas);
		}
		ls_rs.close();
		myStatement.close();

		return myCensapDescargasProgramadases;
	}

	/**
	 * Searches data from the DB (uses an iterator)
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @param _sort String containing the columns to sort (not mandatory)
	 * @return An ISQLIterator containing all the objects found
	 * (-next()- will throw NoSuchElementException when nothing found)
	 * @throws SQLException
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) 
			throws SQLException {
		String query = "SELECT * FROM CENSAP_DESCARGAS_PROGRAMADAS ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				query += " ORDER BY " + _sort + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCensapDescargasProgramadases = new SQLIterator(ls_rs);
		return itCensapDescargasProgramadases;
	}

	/**
	 * Counts number of record meeting criteria
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @return The number of records
	 * @throws SQLException
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_DESCARGAS_PROGRAMADAS ";

		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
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
	 * Sums specified column
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @param _columnName The name of the column to sum
	 * @return The sumatory
	 * @throws SQLException
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) 
			throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_DESCARGAS_PROGRAMADAS ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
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
	 * Executes desired function over specified column 
	 * @param _connection
	 * @param _where String containing the where clause (not mandatory)
	 * @param _columnName The name of the column to handle
	 * @param _function Function to use in the handling of the column
	 * @return The calculated value
	 * @throws SQLException
	 */
	private static Object functionByCriteria(
		Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		
		String query = "SELECT " + _function + "("
				+ _columnName + ") AS CALCULATION FROM CENSAP_DESCARGAS_PROGRAMADAS ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Retrieves max value from specified column
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @param _columnName The name of the column to handle
	 * @return The calculated value
	 * @throws SQLException
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) 
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Retrieves min value from specified column
	 * @param _connection The connection
	 * @param _where String containing the where clause (not mandatory)
	 * @param _columnName The name of the column to handle
	 * @return The calculated value
	 * @throws SQLException
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) 
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	 * Creates and assign a new ID for the object (requires an opened connection)
	 * @param _connection The connection
	 * @throws SQLException
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery(
				"SELECT CENSAP_SEQ_DESCARGAS_PROGRAM.NEXTVAL FROM DUAL");
			if (rs.next()) {
				this.setIdDescargasProgramadas(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Creates and assign a new ID for the object (retrieves a connection from the
	 * connection pool, if you are inside a transaction use the other method)
	 * @throws SQLException
	 */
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

	
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Are there more elements?
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Gets more elements
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CensapDescargasProgramadas myCensapDescargasProgramadas = 
					new CensapDescargasProgramadas();
				myCensapDescargasProgramadas.loadResultSet(rs);
				ne = rs.next();
				return myCensapDescargasProgramadas;
			}
			throw new NoSuchElementException();
		}

		/**
		 * Closes all statements
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
