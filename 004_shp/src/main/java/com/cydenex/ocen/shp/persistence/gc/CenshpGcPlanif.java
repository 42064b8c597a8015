package com.cydenex.ocen.shp.persistence.gc;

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

public class CenshpGcPlanif {

	private final static String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_PLANIF"
			+ "(ID_GC_PLANIF,ID_GC_CABECERAS,TIPO_PROG,"
			+ "DETALLE,ID_CLIENTE,FEC_HOR_ACT,COD_USUARIO_ACT,TIPORV,MERCADO,"
			+ "ESTRUCTURA,CODIGO,VERSION,FECHA_INICIAL,FECHA_FINAL,ESTADO,"
			+ "OBSERVACIONES,OBSERV_VIABILIDAD,FEC_HOR_CREACION,PROGRAMA_ACT,"
			+ "FLAG_CONGESTION,OPTIMIST_LOCK)" + " VALUES(?,?,?,?,?,?,?,?,?,?,?,"
			+ "?,?,?,?,?,?,?,?,?,?)";

	private final static String SQL_DELETE = "DELETE FROM CENSHP_GC_PLANIF WHERE "
			+ "ID_GC_PLANIF=?" + " AND OPTIMIST_LOCK=?";

	private final static String SQL_READ = "SELECT * FROM CENSHP_GC_PLANIF WHERE "
			+ "ID_GC_PLANIF=?";

	private long idGcPlanif;

	private boolean idGcPlanifNull = true;

	private boolean idGcPlanifModified = false;

	private long idGcCabeceras;

	private boolean idGcCabecerasNull = true;

	private boolean idGcCabecerasModified = false;

	private String tipoProg;

	private boolean tipoProgNull = true;

	private boolean tipoProgModified = false;

	private String detalle;

	private boolean detalleNull = true;

	private boolean detalleModified = false;

	private long idCliente;

	private boolean idClienteNull = true;

	private boolean idClienteModified = false;

	private java.sql.Date fecHorAct;

	private boolean fecHorActNull = true;

	private boolean fecHorActModified = false;

	private String codUsuarioAct;

	private boolean codUsuarioActNull = true;

	private boolean codUsuarioActModified = false;

	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;

	private String tiporv;

	private boolean tiporvNull = true;

	private boolean tiporvModified = false;

	private String mercado;

	private boolean mercadoNull = true;

	private boolean mercadoModified = false;

	private String estructura;

	private boolean estructuraNull = true;

	private boolean estructuraModified = false;

	private String codigo;

	private boolean codigoNull = true;

	private boolean codigoModified = false;

	private long version;

	private boolean versionNull = true;

	private boolean versionModified = false;

	private java.sql.Date fechaInicial;

	private boolean fechaInicialNull = true;

	private boolean fechaInicialModified = false;

	private java.sql.Date fechaFinal;

	private boolean fechaFinalNull = true;

	private boolean fechaFinalModified = false;

	private long estado;

	private boolean estadoNull = true;

	private boolean estadoModified = false;

	private String observaciones;

	private boolean observacionesNull = true;

	private boolean observacionesModified = false;

	private String observViabilidad;

	private boolean observViabilidadNull = true;

	private boolean observViabilidadModified = false;

	private java.sql.Date fecHorCreacion;

	private boolean fecHorCreacionNull = true;

	private boolean fecHorCreacionModified = false;

	private String programaAct;

	private boolean programaActNull = true;

	private boolean programaActModified = false;

	private long flagCongestion;

	private boolean flagCongestionNull = true;

	private boolean flagCongestionModified = false;

	/**
	 * Constructs a CenshpGcPlanif
	 */
	public CenshpGcPlanif() {
	}

	/**
	 * Returns ID_GC_PLANIF attribute
	 * 
	 * @return <code>long</code> ID_GC_PLANIF Value
	 */
	public long getIdGcPlanif() {
		return idGcPlanif;
	}

	/**
	 * Sets ID_GC_PLANIF Value
	 * 
	 * @param p_idGcPlanif
	 *            <code>long</code> ID_GC_PLANIF Value to set
	 */
	public void setIdGcPlanif(long p_idGcPlanif) {
		idGcPlanif = p_idGcPlanif;
		idGcPlanifModified = true;
		idGcPlanifNull = false;
	}

	/**
	 * Setting explicit null value to ID_GC_PLANIF attribute
	 */
	public void setNullIdGcPlanif() {
		idGcPlanif = 0;
		idGcPlanifModified = true;
		idGcPlanifNull = true;
	}

	/**
	 * Sums all rows values for column ID_GC_PLANIF that match condition of
	 * <code>Where</code> field
	 * 
	 * @param p_conn
	 *            Connection to use
	 * @param p_where
	 *            Field that determines restriction values to apply
	 * @exception java.sql.SQLException
	 * @return <code>double</code> Result value
	 */
	public static double sumIdGcPlanif(Connection p_conn, String p_where)
			throws SQLException {
		return sumByCriteria(p_conn, p_where, "ID_GC_PLANIF");
	}

	/**
	 * Returns null check for ID_GC_PLANIF attribute
	 * 
	 * @return <code>boolean</code> true if ID_GC_PLANIF has not been set
	 */
	public boolean isNullIdGcPlanif() {
		return idGcPlanifNull;
	}

	/**
	 * Returns ID_GC_CABECERAS attribute
	 * 
	 * @return <code>long</code> ID_GC_CABECERAS Value
	 */
	public long getIdGcCabeceras() {
		return idGcCabeceras;
	}

	/**
	 * Sets ID_GC_CABECERAS Value
	 * 
	 * @param p_idGcCabeceras
	 *            <code>long</code> ID_GC_CABECERAS Value to set
	 */
	public void setIdGcCabeceras(long p_idGcCabeceras) {
		idGcCabeceras = p_idGcCabeceras;
		idGcCabecerasModified = true;
		idGcCabecerasNull = false;
	}

	/**
	 * Setting explicit null value to ID_GC_CABECERAS attribute
	 */
	public void setNullIdGcCabeceras() {
		idGcCabeceras = 0;
		idGcCabecerasModified = true;
		idGcCabecerasNull = true;
	}

	/**
	 * Sums all rows values for column ID_GC_CABECERAS that match condition of
	 * <code>Where</code> field
	 * 
	 * @param p_conn
	 *            Connection to use
	 * @param p_where
	 *            Field that determines restriction values to apply
	 * @exception java.sql.SQLException
	 * @return <code>double</code> Result value
	 */
	public static double sumIdGcCabeceras(Connection p_conn, String p_where)
			throws SQLException {
		return sumByCriteria(p_conn, p_where, "ID_GC_CABECERAS");
	}

	/**
	 * Returns null check for ID_GC_CABECERAS attribute
	 * 
	 * @return <code>boolean</code> true if ID_GC_CABECERAS has not been set
	 */
	public boolean isNullIdGcCabeceras() {
		return idGcCabecerasNull;
	}

	/**
	 * Returns TIPO_PROG attribute
	 * 
	 * @return <code>String</code> TIPO_PROG Value
	 */
	public String getTipoProg() {
		if (tipoProg == null)
			return "";
		if (tipoProg.equals("null"))
			return "";
		return tipoProg;
	}

	/**
	 * Sets TIPO_PROG Value
	 * 
	 * @param p_tipoProg
	 *            <code>String</code> TIPO_PROG Value to set
	 */
	public void setTipoProg(String p_tipoProg) {
		tipoProg = p_tipoProg;
		tipoProgModified = true;
		tipoProgNull = (tipoProg == null);
	}

	/**
	 * Setting explicit null value to TIPO_PROG attribute
	 */
	public void setNullTipoProg() {
		tipoProg = null;
		tipoProgModified = true;
		tipoProgNull = true;
	}

	/**
	 * Returns null check for TIPO_PROG attribute
	 * 
	 * @return <code>boolean</code> true if TIPO_PROG has not been set
	 */
	public boolean isNullTipoProg() {
		return tipoProgNull;
	}

	/**
	 * Returns DETALLE attribute
	 * 
	 * @return <code>String</code> DETALLE Value
	 */
	public String getDetalle() {
		if (detalle == null)
			return "";
		if (detalle.equals("null"))
			return "";
		return detalle;
	}

	/**
	 * Sets DETALLE Value
	 * 
	 * @param p_detalle
	 *            <code>String</code> DETALLE Value to set
	 */
	public void setDetalle(String p_detalle) {
		detalle = p_detalle;
		detalleModified = true;
		detalleNull = (detalle == null);
	}

	/**
	 * Setting explicit null value to DETALLE attribute
	 */
	public void setNullDetalle() {
		detalle = null;
		detalleModified = true;
		detalleNull = true;
	}

	/**
	 * Returns null check for DETALLE attribute
	 * 
	 * @return <code>boolean</code> true if DETALLE has not been set
	 */
	public boolean isNullDetalle() {
		return detalleNull;
	}

	/**
	 * Returns ID_CLIENTE attribute
	 * 
	 * @return <code>long</code> ID_CLIENTE Value
	 */
	public long getIdCliente() {
		return idCliente;
	}

	/**
	 * Sets ID_CLIENTE Value
	 * 
	 * @param p_idCliente
	 *            <code>long</code> ID_CLIENTE Value to set
	 */
	public void setIdCliente(long p_idCliente) {
		idCliente = p_idCliente;
		idClienteModified = true;
		idClienteNull = false;
	}

	/**
	 * Setting explicit null value to ID_CLIENTE attribute
	 */
	public void setNullIdCliente() {
		idCliente = 0;
		idClienteModified = true;
		idClienteNull = true;
	}

	/**
	 * Sums all rows values for column ID_CLIENTE that match condition of
	 * <code>Where</code> field
	 * 
	 * @param p_conn
	 *            Connection to use
	 * @param p_where
	 *            Field that determines restriction values to apply
	 * @exception java.sql.SQLException
	 * @return <code>double</code> Result value
	 */
	public static double sumIdCliente(Connection p_conn, String p_where)
			throws SQLException {
		return sumByCriteria(p_conn, p_where, "ID_CLIENTE");
	}

	/**
	 * Returns null check for ID_CLIENTE attribute
	 * 
	 * @return <code>boolean</code> true if ID_CLIENTE has not been set
	 */
	public boolean isNullIdCliente() {
		return idClienteNull;
	}

	/**
	 * Returns FEC_HOR_ACT attribute
	 * 
	 * @return <code>java.sql.Date</code> FEC_HOR_ACT Value
	 */
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Sets FEC_HOR_ACT Value
	 * 
	 * @param p_fecHorAct
	 *            <code>java.sql.Date</code> FEC_HOR_ACT Value to set
	 */
	public void setFecHorAct(java.sql.Date p_fecHorAct) {
		fecHorAct = p_fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Sets FEC_HOR_ACT Value . Millisecodns will be kept
	 * 
	 * @param p_fecHorAct
	 *            <code>java.sql.Date</code> FEC_HOR_ACT Value to set
	 */
	public void setFecHorActExtended(java.sql.Date p_fecHorAct) {
		fecHorAct = p_fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Setting explicit null value to FEC_HOR_ACT attribute
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * Returns null check for FEC_HOR_ACT attribute
	 * 
	 * @return <code>boolean</code> true if FEC_HOR_ACT has not been set
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * Returns COD_USUARIO_ACT attribute
	 * 
	 * @return <code>String</code> COD_USUARIO_ACT Value
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	/**
	 * Sets COD_USUARIO_ACT Value
	 * 
	 * @param p_codUsuarioAct
	 *            <code>String</code> COD_USUARIO_ACT Value to set
	 */
	public void setCodUsuarioAct(String p_codUsuarioAct) {
		codUsuarioAct = p_codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/**
	 * Setting explicit null value to COD_USUARIO_ACT attribute
	 */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	 * Returns null check for COD_USUARIO_ACT attribute
	 * 
	 * @return <code>boolean</code> true if COD_USUARIO_ACT has not been set
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/**
	 * Returns OPTIMIST_LOCK attribute
	 * 
	 * @return <code>long</code> OPTIMIST_LOCK Value
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Sets OPTIMIST_LOCK Value
	 * 
	 * @param p_optimistLock
	 *            <code>long</code> OPTIMIST_LOCK Value to set
	 */
	public void setOptimistLock(long p_optimistLock) {
		optimistLock = p_optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Setting explicit null value to OPTIMIST_LOCK attribute
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Sums all rows values for column OPTIMIST_LOCK that match condition of
	 * <code>Where</code> field
	 * 
	 * @param p_conn
	 *            Connection to use
	 * @param p_where
	 *            Field that determines restriction values to apply
	 * @exception java.sql.SQLException
	 * @return <code>double</code> Result value
	 */
	public static double sumOptimistLock(Connection p_conn, String p_where)
			throws SQLException {
		return sumByCriteria(p_conn, p_where, "OPTIMIST_LOCK");
	}

	/**
	 * Returns null check for OPTIMIST_LOCK attribute
	 * 
	 * @return <code>boolean</code> true if OPTIMIST_LOCK has not been set
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Returns TIPORV attribute
	 * 
	 * @return <code>String</code> TIPORV Value
	 */
	public String getTiporv() {
		if (tiporv == null)
			return "";
		if (tiporv.equals("null"))
			return "";
		return tiporv;
	}

	/**
	 * Sets TIPORV Value
	 * 
	 * @param p_tiporv
	 *            <code>String</code> TIPORV Value to set
	 */
	public void setTiporv(String p_tiporv) {
		tiporv = p_tiporv;
		tiporvModified = true;
		tiporvNull = (tiporv == null);
	}

	/**
	 * Setting explicit null value to TIPORV attribute
	 */
	public void setNullTiporv() {
		tiporv = null;
		tiporvModified = true;
		tiporvNull = true;
	}

	/**
	 * Returns null check for TIPORV attribute
	 * 
	 * @return <code>boolean</code> true if TIPORV has not been set
	 */
	public boolean isNullTiporv() {
		return tiporvNull;
	}

	/**
	 * Returns MERCADO attribute
	 * 
	 * @return <code>String</code> MERCADO Value
	 */
	public String getMercado() {
		if (mercado == null)
			return "";
		if (mercado.equals("null"))
			return "";
		return mercado;
	}

	/**
	 * Sets MERCADO Value
	 * 
	 * @param p_mercado
	 *            <code>String</code> MERCADO Value to set
	 */
	public void setMercado(String p_mercado) {
		mercado = p_mercado;
		mercadoModified = true;
		mercadoNull = (mercado == null);
	}

	/**
	 * Setting explicit null value to MERCADO attribute
	 */
	public void setNullMercado() {
		mercado = null;
		mercadoModified = true;
		mercadoNull = true;
	}

	/**
	 * Returns null check for MERCADO attribute
	 * 
	 * @return <code>boolean</code> true if MERCADO has not been set
	 */
	public boolean isNullMercado() {
		return mercadoNull;
	}

	/**
	 * Returns ESTRUCTURA attribute
	 * 
	 * @return <code>String</code> ESTRUCTURA Value
	 */
	public String getEstructura() {
		if (estructura == null)
			return "";
		if (estructura.equals("null"))
			return "";
		return estructura;
	}

	/**
	 * Sets ESTRUCTURA Value
	 * 
	 * @param p_estructura
	 *            <code>String</code> ESTRUCTURA Value to set
	 */
	public void setEstructura(String p_estructura) {
		estructura = p_estructura;
		estructuraModified = true;
		estructuraNull = (estructura == null);
	}

	/**
	 * Setting explicit null value to ESTRUCTURA attribute
	 */
	public void setNullEstructura() {
		estructura = null;
		estructuraModified = true;
		estructuraNull = true;
	}

	/**
	 * Returns null check for ESTRUCTURA attribute
	 * 
	 * @return <code>boolean</code> true if ESTRUCTURA has not been set
	 */
	public boolean isNullEstructura() {
		return estructuraNull;
	}

	/**
	 * Returns CODIGO attribute
	 * 
	 * @return <code>String</code> CODIGO Value
	 */
	public String getCodigo() {
		if (codigo == null)
			return "";
		if (codigo.equals("null"))
			return "";
		return codigo;
	}

	/**
	 * Sets CODIGO Value
	 * 
	 * @param p_codigo
	 *            <code>String</code> CODIGO Value to set
	 */
	public void setCodigo(String p_codigo) {
		codigo = p_codigo;
		codigoModified = true;
		codigoNull = (codigo == null);
	}

	/**
	 * Setting explicit null value to CODIGO attribute
	 */
	public void setNullCodigo() {
		codigo = null;
		codigoModified = true;
		codigoNull = true;
	}

	/**
	 * Returns null check for CODIGO attribute
	 * 
	 * @return <code>boolean</code> true if CODIGO has not been set
	 */
	public boolean isNullCodigo() {
		return codigoNull;
	}

	/**
	 * Returns VERSION attribute
	 * 
	 * @return <code>long</code> VERSION Value
	 */
	public long getVersion() {
		return version;
	}

	/**
	 * Sets VERSION Value
	 * 
	 * @param p_version
	 *            <code>long</code> VERSION Value to set
	 */
	public void setVersion(long p_version) {
		version = p_version;
		versionModified = true;
		versionNull = false;
	}

	/**
	 * Setting explicit null value to VERSION attribute
	 */
	public void setNullVersion() {
		version = 0;
		versionModified = true;
		versionNull = true;
	}

	/**
	 * Sums all rows values for column VERSION that match condition of
	 * <code>Where</code> field
	 * 
	 * @param p_conn
	 *            Connection to use
	 * @param p_where
	 *            Field that determines restriction values to apply
	 * @exception java.sql.SQLException
	 * @return <code>double</code> Result value
	 */
	public static double sumVersion(Connection p_conn, String p_where)
			throws SQLException {
		return sumByCriteria(p_conn, p_where, "VERSION");
	}

	/**
	 * Returns null check for VERSION attribute
	 * 
	 * @return <code>boolean</code> true if VERSION has not been set
	 */
	public boolean isNullVersion() {
		return versionNull;
	}

	/**
	 * Returns FECHA_INICIAL attribute
	 * 
	 * @return <code>java.sql.Date</code> FECHA_INICIAL Value
	 */
	public java.sql.Date getFechaInicial() {
		return fechaInicial;
	}

	/**
	 * Sets FECHA_INICIAL Value with only the date with no time. The time is set
	 * to 00:00:00
	 * 
	 * @param p_fechaInicial
	 *            <code>java.sql.Date</code> FECHA_INICIAL Value to set
	 */
	public void setFechaInicial(java.sql.Date p_fechaInicial) {
		fechaInicial = SQLLanguageHelper.simpleDateWithoutTime(p_fechaInicial);
		fechaInicialModified = true;
		fechaInicialNull = (fechaInicial == null);
	}

	/**
	 * Sets FECHA_INICIAL Value keeping the given time
	 * 
	 * @param p_fechaInicial
	 *            <code>java.sql.Date</code> FECHA_INICIAL Value to set
	 */
	public void setFechaInicialExtended(java.sql.Date p_fechaInicial) {
		fechaInicial = p_fechaInicial;
		fechaInicialModified = true;
		fechaInicialNull = (fechaInicial == null);
	}

	/**
	 * Setting explicit null value to FECHA_INICIAL attribute
	 */
	public void setNullFechaInicial() {
		fechaInicial = null;
		fechaInicialModified = true;
		fechaInicialNull = true;
	}

	/**
	 * Returns null check for FECHA_INICIAL attribute
	 * 
	 * @return <code>boolean</code> true if FECHA_INICIAL has not been set
	 */
	public boolean isNullFechaInicial() {
		return fechaInicialNull;
	}

	/**
	 * Returns FECHA_FINAL attribute
	 * 
	 * @return <code>java.sql.Date</code> FECHA_FINAL Value
	 */
	public java.sql.Date getFechaFinal() {
		return fechaFinal;
	}

	/**
	 * Sets FECHA_FINAL Value with only the date with no time. The time is set
	 * to 00:00:00
	 * 
	 * @param p_fechaFinal
	 *            <code>java.sql.Date</code> FECHA_FINAL Value to set
	 */
	public void setFechaFinal(java.sql.Date p_fechaFinal) {
		fechaFinal = SQLLanguageHelper.simpleDateWithoutTime(p_fechaFinal);
		fechaFinalModified = true;
		fechaFinalNull = (fechaFinal == null);
	}

	/**
	 * Sets FECHA_FINAL Value keeping the given time
	 * 
	 * @param p_fechaFinal
	 *            <code>java.sql.Date</code> FECHA_FINAL Value to set
	 */
	public void setFechaFinalExtended(java.sql.Date p_fechaFinal) {
		fechaFinal = p_fechaFinal;
		fechaFinalModified = true;
		fechaFinalNull = (fechaFinal == null);
	}

	/**
	 * Setting explicit null value to FECHA_FINAL attribute
	 */
	public void setNullFechaFinal() {
		fechaFinal = null;
		fechaFinalModified = true;
		fechaFinalNull = true;
	}

	/**
	 * Returns null check for FECHA_FINAL attribute
	 * 
	 * @return <code>boolean</code> true if FECHA_FINAL has not been set
	 */
	public boolean isNullFechaFinal() {
		return fechaFinalNull;
	}

	/**
	 * Returns ESTADO attribute
	 * 
	 * @return <code>long</code> ESTADO Value
	 */
	public long getEstado() {
		return estado;
	}

	/**
	 * Sets ESTADO Value
	 * 
	 * @param p_estado
	 *            <code>long</code> ESTADO Value to set
	 */
	public void setEstado(long p_estado) {
		estado = p_estado;
		estadoModified = true;
		estadoNull = false;
	}

	/**
	 * Setting explicit null value to ESTADO attribute
	 */
	public void setNullEstado() {
		estado = 0;
		estadoModified = true;
		estadoNull = true;
	}

	/**
	 * Sums all rows values for column ESTADO that match condition of
	 * <code>Where</code> field
	 * 
	 * @param p_conn
	 *            Connection to use
	 * @param p_where
	 *            Field that determines restriction values to apply
	 * @exception java.sql.SQLException
	 * @return <code>double</code> Result value
	 */
	public static double sumEstado(Connection p_conn, String p_where)
			throws SQLException {
		return sumByCriteria(p_conn, p_where, "ESTADO");
	}

	/**
	 * Returns null check for ESTADO attribute
	 * 
	 * @return <code>boolean</code> true if ESTADO has not been set
	 */
	public boolean isNullEstado() {
		return estadoNull;
	}

	/**
	 * Returns OBSERVACIONES attribute
	 * 
	 * @return <code>String</code> OBSERVACIONES Value
	 */
	public String getObservaciones() {
		if (observaciones == null)
			return "";
		if (observaciones.equals("null"))
			return "";
		return observaciones;
	}

	/**
	 * Sets OBSERVACIONES Value
	 * 
	 * @param p_observaciones
	 *            <code>String</code> OBSERVACIONES Value to set
	 */
	public void setObservaciones(String p_observaciones) {
		observaciones = p_observaciones;
		observacionesModified = true;
		observacionesNull = (observaciones == null);
	}

	/**
	 * Setting explicit null value to OBSERVACIONES attribute
	 */
	public void setNullObservaciones() {
		observaciones = null;
		observacionesModified = true;
		observacionesNull = true;
	}

	/**
	 * Returns null check for OBSERVACIONES attribute
	 * 
	 * @return <code>boolean</code> true if OBSERVACIONES has not been set
	 */
	public boolean isNullObservaciones() {
		return observacionesNull;
	}

	/**
	 * Returns OBSERV_VIABILIDAD attribute
	 * 
	 * @return <code>String</code> OBSERV_VIABILIDAD Value
	 */
	public String getObservViabilidad() {
		if (observViabilidad == null)
			return "";
		if (observViabilidad.equals("null"))
			return "";
		return observViabilidad;
	}

	/**
	 * Sets OBSERV_VIABILIDAD Value
	 * 
	 * @param p_observViabilidad
	 *            <code>String</code> OBSERV_VIABILIDAD Value to set
	 */
	public void setObservViabilidad(String p_observViabilidad) {
		observViabilidad = p_observViabilidad;
		observViabilidadModified = true;
		observViabilidadNull = (observViabilidad == null);
	}

	/**
	 * Setting explicit null value to OBSERV_VIABILIDAD attribute
	 */
	public void setNullObservViabilidad() {
		observViabilidad = null;
		observViabilidadModified = true;
		observViabilidadNull = true;
	}

	/**
	 * Returns null check for OBSERV_VIABILIDAD attribute
	 * 
	 * @return <code>boolean</code> true if OBSERV_VIABILIDAD has not been set
	 */
	public boolean isNullObservViabilidad() {
		return observViabilidadNull;
	}

	/**
	 * Returns FEC_HOR_CREACION attribute
	 * 
	 * @return <code>java.sql.Date</code> FEC_HOR_CREACION Value
	 */
	public java.sql.Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	/**
	 * Sets FEC_HOR_CREACION Value
	 * 
	 * @param p_fecHorCreacion
	 *            <code>java.sql.Date</code> FEC_HOR_CREACION Value to set
	 */
	public void setFecHorCreacion(java.sql.Date p_fecHorCreacion) {
		fecHorCreacion = p_fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/**
	 * Sets FEC_HOR_CREACION Value . Millisecodns will be kept
	 * 
	 * @param p_fecHorCreacion
	 *            <code>java.sql.Date</code> FEC_HOR_CREACION Value to set
	 */
	public void setFecHorCreacionExtended(java.sql.Date p_fecHorCreacion) {
		fecHorCreacion = p_fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/**
	 * Setting explicit null value to FEC_HOR_CREACION attribute
	 */
	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	/**
	 * Returns null check for FEC_HOR_CREACION attribute
	 * 
	 * @return <code>boolean</code> true if FEC_HOR_CREACION has not been set
	 */
	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	/**
	 * Returns PROGRAMA_ACT attribute
	 * 
	 * @return <code>String</code> PROGRAMA_ACT Value
	 */
	public String getProgramaAct() {
		if (programaAct == null)
			return "";
		if (programaAct.equals("null"))
			return "";
		return programaAct;
	}

	/**
	 * Sets PROGRAMA_ACT Value
	 * 
	 * @param p_programaAct
	 *            <code>String</code> PROGRAMA_ACT Value to set
	 */
	public void setProgramaAct(String p_programaAct) {
		programaAct = p_programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}

	/**
	 * Setting explicit null value to PROGRAMA_ACT attribute
	 */
	public void setNullProgramaAct() {
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	/**
	 * Returns null check for PROGRAMA_ACT attribute
	 * 
	 * @return <code>boolean</code> true if PROGRAMA_ACT has not been set
	 */
	public boolean isNullProgramaAct() {
		return programaActNull;
	}

	/**
	 * Returns FLAG_CONGESTION attribute
	 * 
	 * @return <code>long</code> FLAG_CONGESTION Value
	 */
	public long getFlagCongestion() {
		return flagCongestion;
	}

	/**
	 * Sets FLAG_CONGESTION Value
	 * 
	 * @param p_flagCongestion
	 *            <code>long</code> FLAG_CONGESTION Value to set
	 */
	public void setFlagCongestion(long p_flagCongestion) {
		flagCongestion = p_flagCongestion;
		flagCongestionModified = true;
		flagCongestionNull = false;
	}

	/**
	 * Setting explicit null value to FLAG_CONGESTION attribute
	 */
	public void setNullFlagCongestion() {
		flagCongestion = 0;
		flagCongestionModified = true;
		flagCongestionNull = true;
	}

	/**
	 * Sums all rows values for column FLAG_CONGESTION that match condition of
	 * <code>Where</code> field
	 * 
	 * @param p_conn
	 *            Connection to use
	 * @param p_where
	 *            Field that determines restriction values to apply
	 * @exception java.sql.SQLException
	 * @return <code>double</code> Result value
	 */
	public static double sumFlagCongestion(Connection p_conn, String p_where)
			throws SQLException {
		return sumByCriteria(p_conn, p_where, "FLAG_CONGESTION");
	}

	/**
	 * Returns null check for FLAG_CONGESTION attribute
	 * 
	 * @return <code>boolean</code> true if FLAG_CONGESTION has not been set
	 */
	public boolean isNullFlagCongestion() {
		return flagCongestionNull;
	}

	/**
	 * Returns a new instance with all values copied, keys included
	 * 
	 * @return <code>CenshpGcPlanif</code> New instance of CenshpGcPlanif
	 */
	public CenshpGcPlanif copy() {
		CenshpGcPlanif newObj = new CenshpGcPlanif();

		if (idGcPlanifNull)
			newObj.setNullIdGcPlanif();
		else
			newObj.setIdGcPlanif(getIdGcPlanif());

		if (idGcCabecerasNull)
			newObj.setNullIdGcCabeceras();
		else
			newObj.setIdGcCabeceras(getIdGcCabeceras());

		if (tipoProgNull)
			newObj.setNullTipoProg();
		else
			newObj.setTipoProg(getTipoProg());

		if (detalleNull)
			newObj.setNullDetalle();
		else
			newObj.setDetalle(getDetalle());

		if (idClienteNull)
			newObj.setNullIdCliente();
		else
			newObj.setIdCliente(getIdCliente());

		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(getFecHorAct());

		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if (tiporvNull)
			newObj.setNullTiporv();
		else
			newObj.setTiporv(getTiporv());

		if (mercadoNull)
			newObj.setNullMercado();
		else
			newObj.setMercado(getMercado());

		if (estructuraNull)
			newObj.setNullEstructura();
		else
			newObj.setEstructura(getEstructura());

		if (codigoNull)
			newObj.setNullCodigo();
		else
			newObj.setCodigo(getCodigo());

		if (versionNull)
			newObj.setNullVersion();
		else
			newObj.setVersion(getVersion());

		if (fechaInicialNull)
			newObj.setNullFechaInicial();
		else
			newObj.setFechaInicialExtended(getFechaInicial());

		if (fechaFinalNull)
			newObj.setNullFechaFinal();
		else
			newObj.setFechaFinalExtended(getFechaFinal());

		if (estadoNull)
			newObj.setNullEstado();
		else
			newObj.setEstado(getEstado());

		if (observacionesNull)
			newObj.setNullObservaciones();
		else
			newObj.setObservaciones(getObservaciones());

		if (observViabilidadNull)
			newObj.setNullObservViabilidad();
		else
			newObj.setObservViabilidad(getObservViabilidad());

		if (fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacion(getFecHorCreacion());

		if (programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(getProgramaAct());

		if (flagCongestionNull)
			newObj.setNullFlagCongestion();
		else
			newObj.setFlagCongestion(getFlagCongestion());

		return newObj;
	}

	/**
	 * Resets all modified flags to false
	 */
	protected void resetModifiedFlags() {
		idGcPlanifModified = false;

		idGcCabecerasModified = false;

		tipoProgModified = false;

		detalleModified = false;

		idClienteModified = false;

		fecHorActModified = false;

		codUsuarioActModified = false;

		optimistLockModified = false;

		tiporvModified = false;

		mercadoModified = false;

		estructuraModified = false;

		codigoModified = false;

		versionModified = false;

		fechaInicialModified = false;

		fechaFinalModified = false;

		estadoModified = false;

		observacionesModified = false;

		observViabilidadModified = false;

		fecHorCreacionModified = false;

		programaActModified = false;

		flagCongestionModified = false;
	}

	/**
	 * Sets all modified flags to true
	 */
	protected void setModifiedFlags() {
		idGcPlanifModified = true;

		idGcCabecerasModified = true;

		tipoProgModified = true;

		detalleModified = true;

		idClienteModified = true;

		fecHorActModified = true;

		codUsuarioActModified = true;

		optimistLockModified = true;

		tiporvModified = true;

		mercadoModified = true;

		estructuraModified = true;

		codigoModified = true;

		versionModified = true;

		fechaInicialModified = true;

		fechaFinalModified = true;

		estadoModified = true;

		observacionesModified = true;

		observViabilidadModified = true;

		fecHorCreacionModified = true;

		programaActModified = true;

		flagCongestionModified = true;
	}

	/**
	 * Inserts the current CenshpGcPlanif afecting only modified attributes
	 * 
	 * @param p_connection
	 *            <code>java.sql.Connection</code> Connection to use
	 * @exception SQLException
	 * @return <code>boolean</code> always true
	 */
	public boolean insert(Connection p_connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(294);
		StringBuffer strValues = new StringBuffer(63);
		String strSentence = null;

		char cFirstTime = ' ';

		if (!fecHorActModified)
			setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

		if (!fecHorCreacionModified)
			setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));

		if (idGcPlanifModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GC_PLANIF");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (idGcCabecerasModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GC_CABECERAS");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (tipoProgModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_PROG");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (detalleModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DETALLE");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (idClienteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CLIENTE");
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

		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (tiporvModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPORV");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (mercadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MERCADO");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (estructuraModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTRUCTURA");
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

		if (fechaInicialModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_INICIAL");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (fechaFinalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_FINAL");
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

		if (observacionesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OBSERVACIONES");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (observViabilidadModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OBSERV_VIABILIDAD");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');

			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime = ',';
		}

		if (flagCongestionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLAG_CONGESTION");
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

		strSentence = new StringBuffer(40 + strColumns.length()
				+ strValues.length()).append("INSERT INTO ")
				.append("CENSHP_GC_PLANIF").append("(").append(strColumns)
				.append(") VALUES (").append(strValues).append(")").toString();

		PreparedStatement ps = null;

		int iIndex = 1;

		try {
			ps = p_connection.prepareStatement(strSentence);
			if (idGcPlanifModified) {
				if (idGcPlanifNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idGcPlanif);
				iIndex++;
			}
			if (idGcCabecerasModified) {
				if (idGcCabecerasNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idGcCabeceras);
				iIndex++;
			}
			if (tipoProgModified) {
				if (tipoProgNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, tipoProg);
				iIndex++;
			}
			if (detalleModified) {
				if (detalleNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, detalle);
				iIndex++;
			}
			if (idClienteModified) {
				if (idClienteNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idCliente);
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if (tiporvModified) {
				if (tiporvNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, tiporv);
				iIndex++;
			}
			if (mercadoModified) {
				if (mercadoNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, mercado);
				iIndex++;
			}
			if (estructuraModified) {
				if (estructuraNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, estructura);
				iIndex++;
			}
			if (codigoModified) {
				if (codigoNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codigo);
				iIndex++;
			}
			if (versionModified) {
				if (versionNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, version);
				iIndex++;
			}
			if (fechaInicialModified) {
				if (fechaInicialNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex,
							new Timestamp(fechaInicial.getTime()));
				iIndex++;
			}
			if (fechaFinalModified) {
				if (fechaFinalNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex,
							new Timestamp(fechaFinal.getTime()));
				iIndex++;
			}
			if (estadoModified) {
				if (estadoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, estado);
				iIndex++;
			}
			if (observacionesModified) {
				if (observacionesNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, observaciones);
				iIndex++;
			}
			if (observViabilidadModified) {
				if (observViabilidadNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, observViabilidad);
				iIndex++;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion
							.getTime()));
				iIndex++;
			}
			if (programaActModified) {
				if (programaActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, programaAct);
				iIndex++;
			}
			if (flagCongestionModified) {
				if (flagCongestionNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, flagCongestion);
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts the current CenshpGcPlanif affecting all columns with database
	 * 
	 * @param p_connection
	 *            <code>java.sql.Connection</code> Connection to use
	 * @exception SQLException
	 * @return <code>boolean</code> always true
	 */
	public boolean insertAll(Connection p_connection) throws SQLException {
		PreparedStatement ps = null;

		int iIndex = 1;

		try {
			ps = p_connection.prepareStatement(SQL_INSERT_ALL);
			if (idGcPlanifNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idGcPlanif);
			iIndex++;
			if (idGcCabecerasNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idGcCabeceras);
			iIndex++;
			if (tipoProgNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, tipoProg);
			iIndex++;
			if (detalleNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, detalle);
			iIndex++;
			if (idClienteNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCliente);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if (tiporvNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, tiporv);
			iIndex++;
			if (mercadoNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, mercado);
			iIndex++;
			if (estructuraNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, estructura);
			iIndex++;
			if (codigoNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codigo);
			iIndex++;
			if (versionNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, version);
			iIndex++;
			if (fechaInicialNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fechaInicial.getTime()));
			iIndex++;
			if (fechaFinalNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fechaFinal.getTime()));
			iIndex++;
			if (estadoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, estado);
			iIndex++;
			if (observacionesNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, observaciones);
			iIndex++;
			if (observViabilidadNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, observViabilidad);
			iIndex++;
			if (fecHorCreacionNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
			iIndex++;
			if (programaActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, programaAct);
			iIndex++;
			if (flagCongestionNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, flagCongestion);
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates current CenshpGcPlanif affecting only modified columns but doing
	 * a optimistic lock checking
	 * 
	 * @param p_connection
	 *            <code>java.sql.Connection</code> Connection to use
	 * @exception SQLException
	 * @exception GcgcCorruptedRegisterException
	 *                If database optimistic lock detects concurrence conflict
	 * @return <code>boolean</code> always true
	 */
	public boolean update(Connection p_connection) throws SQLException,
			GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(336);
		String strSentence = null;
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (!fecHorActModified)
			setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

		if (idGcPlanifModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_GC_PLANIF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idGcCabecerasModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_GC_CABECERAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tipoProgModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPO_PROG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (detalleModified) {
			strSet.append(cFirstTime);
			strSet.append("DETALLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idClienteModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CLIENTE");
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

		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tiporvModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPORV");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (mercadoModified) {
			strSet.append(cFirstTime);
			strSet.append("MERCADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (estructuraModified) {
			strSet.append(cFirstTime);
			strSet.append("ESTRUCTURA");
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

		if (fechaInicialModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_INICIAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fechaFinalModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_FINAL");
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

		if (observacionesModified) {
			strSet.append(cFirstTime);
			strSet.append("OBSERVACIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (observViabilidadModified) {
			strSet.append(cFirstTime);
			strSet.append("OBSERV_VIABILIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (flagCongestionModified) {
			strSet.append(cFirstTime);
			strSet.append("FLAG_CONGESTION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			strSentence = new StringBuffer(69 + strSet.length())
					.append("UPDATE ").append("CENSHP_GC_PLANIF")
					.append(" SET ").append(strSet)
					.append(" WHERE ID_GC_PLANIF=? AND OPTIMIST_LOCK=?")
					.toString();
			PreparedStatement psUpdate = null;

			int iIndex = 1;

			try {
				psUpdate = p_connection.prepareStatement(strSentence);

				if (idGcPlanifModified) {
					if (idGcPlanifNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idGcPlanif);
					iIndex++;
				}

				if (idGcCabecerasModified) {
					if (idGcCabecerasNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idGcCabeceras);
					iIndex++;
				}

				if (tipoProgModified) {
					if (tipoProgNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, tipoProg);
					iIndex++;
				}

				if (detalleModified) {
					if (detalleNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, detalle);
					iIndex++;
				}

				if (idClienteModified) {
					if (idClienteNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCliente);
					iIndex++;
				}

				if (fecHorActModified) {
					if (fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct
								.getTime()));
					iIndex++;
				}

				if (codUsuarioActModified) {
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}

				if (tiporvModified) {
					if (tiporvNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, tiporv);
					iIndex++;
				}

				if (mercadoModified) {
					if (mercadoNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, mercado);
					iIndex++;
				}

				if (estructuraModified) {
					if (estructuraNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, estructura);
					iIndex++;
				}

				if (codigoModified) {
					if (codigoNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codigo);
					iIndex++;
				}

				if (versionModified) {
					if (versionNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, version);
					iIndex++;
				}

				if (fechaInicialModified) {
					if (fechaInicialNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(
								fechaInicial.getTime()));
					iIndex++;
				}

				if (fechaFinalModified) {
					if (fechaFinalNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaFinal
								.getTime()));
					iIndex++;
				}

				if (estadoModified) {
					if (estadoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, estado);
					iIndex++;
				}

				if (observacionesModified) {
					if (observacionesNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, observaciones);
					iIndex++;
				}

				if (observViabilidadModified) {
					if (observViabilidadNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, observViabilidad);
					iIndex++;
				}

				if (fecHorCreacionModified) {
					if (fecHorCreacionNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(
								fecHorCreacion.getTime()));
					iIndex++;
				}

				if (programaActModified) {
					if (programaActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, programaAct);
					iIndex++;
				}

				if (flagCongestionModified) {
					if (flagCongestionNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, flagCongestion);
					iIndex++;
				}

				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex, idGcPlanif);
				iIndex++;

				psUpdate.setLong(iIndex, optimistLock);

				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENSHP_GC_PLANIF");

			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes current CenshpGcPlanif string by columns that constitute PK and
	 * optimistic lock
	 * 
	 * @param p_connection
	 *            <code>java.sql.Connection</code> Connection to use
	 * @exception SQLException
	 * @exception GcgcCorruptedRegisterException
	 *                If database optimistic lock detects concurrence conflict
	 * @return <code>boolean</code> always true
	 */
	public boolean delete(Connection p_connection) throws SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;

		int iIndex = 1;

		try {
			ps = p_connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idGcPlanif);
			iIndex++;

			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENSHP_GC_PLANIF");
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Reads current CenshpGcPlanif string by columns that constitute PK
	 * 
	 * @param p_conn
	 *            <code>java.sql.Connection</code> Connection to use
	 * @param p_idGcPlanif
	 *            <code>long</code>&nbsp;ID_GC_PLANIF&nbsp;value to set in where
	 *            clause
	 * @exception SQLException
	 * @return <code>CenshpGcPlanif</code> The record found. If it does not exist
	 *         returns null
	 */
	public static CenshpGcPlanif read(Connection p_conn, long p_idGcPlanif)
			throws SQLException {
		CenshpGcPlanif refCenshpGcPlanif = new CenshpGcPlanif();

		PreparedStatement ps = null;
		int iIndex = 1;

		ps = p_conn.prepareStatement(SQL_READ);

		ps.setLong(iIndex, p_idGcPlanif);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next())
			refCenshpGcPlanif.loadResultSet(rs);
		else
			refCenshpGcPlanif = null;

		ps.close();

		return refCenshpGcPlanif;
	}

	/**
	 * Loads attributes of this class from a ResultSet
	 * 
	 * @param _rs
	 *            ResultSet supposed to have cursor positioned on a valid
	 *            register of CenshpGcPlanif data
	 * @exception SQLException
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idGcPlanif = _rs.getLong("ID_GC_PLANIF");
		idGcPlanifNull = _rs.wasNull();
		idGcCabeceras = _rs.getLong("ID_GC_CABECERAS");
		idGcCabecerasNull = _rs.wasNull();
		tipoProg = _rs.getString("TIPO_PROG");
		tipoProgNull = _rs.wasNull();
		detalle = _rs.getString("DETALLE");
		detalleNull = _rs.wasNull();
		idCliente = _rs.getLong("ID_CLIENTE");
		idClienteNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		tiporv = _rs.getString("TIPORV");
		tiporvNull = _rs.wasNull();
		mercado = _rs.getString("MERCADO");
		mercadoNull = _rs.wasNull();
		estructura = _rs.getString("ESTRUCTURA");
		estructuraNull = _rs.wasNull();
		codigo = _rs.getString("CODIGO");
		codigoNull = _rs.wasNull();
		version = _rs.getLong("VERSION");
		versionNull = _rs.wasNull();
		if (_rs.getDate("FECHA_INICIAL") != null)
			fechaInicial = new java.sql.Date(_rs.getDate("FECHA_INICIAL")
					.getTime());
		else
			fechaInicial = null;
		fechaInicialNull = _rs.wasNull();
		if (_rs.getDate("FECHA_FINAL") != null)
			fechaFinal = new java.sql.Date(_rs.getDate("FECHA_FINAL").getTime());
		else
			fechaFinal = null;
		fechaFinalNull = _rs.wasNull();
		estado = _rs.getLong("ESTADO");
		estadoNull = _rs.wasNull();
		observaciones = _rs.getString("OBSERVACIONES");
		observacionesNull = _rs.wasNull();
		observViabilidad = _rs.getString("OBSERV_VIABILIDAD");
		observViabilidadNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACION") != null)
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION")
					.getTime());
		else
			fecHorCreacion = null;
		fecHorCreacionNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		flagCongestion = _rs.getLong("FLAG_CONGESTION");
		flagCongestionNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * Returns a Vector of CenshpGcPlanifes according to <code>Where</code> and
	 * <code>Sort</code> fields
	 * 
	 * @param p_conn
	 *            <code>java.sql.Connection</code> Connection to use
	 * @param p_where
	 *            String that contains conditions without the WHERE keyword to
	 *            limit the result
	 * @param p_sort
	 *            String that contains a list of columns separated by commas
	 *            without the ORDER BY keywords
	 * @exception SQLException
	 * @exception java.sql.SQLException
	 * @return <code>Vector</code> Result
	 */
	public static Vector search(Connection p_conn, String p_where, String p_sort)
			throws SQLException {
		String query = "SELECT * FROM CENSHP_GC_PLANIF ";

		if (p_where != null && p_where.trim().length() > 0)
			query += "WHERE " + p_where + " ";

		if (p_sort != null && p_sort.trim().length() > 0)
			query += " ORDER BY " + p_sort + " ";

		Statement myStatement = p_conn.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenshpGcPlanifes = new Vector();

		while (ls_rs.next()) {
			CenshpGcPlanif myCenshpGcPlanif = new CenshpGcPlanif();
			myCenshpGcPlanif.loadResultSet(ls_rs);
			myCenshpGcPlanifes.addElement(myCenshpGcPlanif);
		}
		ls_rs.close();
		myStatement.close();

		return myCenshpGcPlanifes;
	}

	/**
	 * Returns an ISQLIterator according to <code>Where</code> and
	 * <code>Sort</code> fields
	 * 
	 * @param p_conn
	 *            <code>java.sql.Connection</code> Connection to use
	 * @param p_where
	 *            String that contains conditions without the WHERE keyword to
	 *            limit the result
	 * @param p_sort
	 *            String that contains a list of columns separated by commas
	 *            without the ORDER BY keywords
	 * @exception SQLException
	 * @return <code>ISQLIterator</code> Result
	 */
	public static ISQLIterator searchIterator(Connection p_conn,
			String p_where, String p_sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_GC_PLANIF ";

		if (p_where != null && p_where.trim().length() > 0)
			query += "WHERE " + p_where + " ";

		if (p_sort != null && p_sort.trim().length() > 0)
			query += " ORDER BY " + p_sort + " ";

		Statement myStatement = p_conn.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenshpGcPlanifes = new SQLIterator(ls_rs);

		return itCenshpGcPlanifes;
	}

	/**
	 * Returns count of records according to <code>Where</code> field
	 * 
	 * @param p_conn
	 *            <code>java.sql.Connection</code> Connection to use
	 * @param p_where
	 *            String that contains conditions without the WHERE keyword to
	 *            limit the result
	 * @exception java.sql.SQLException
	 * @return <code>long</code> Count of records that match restrictions
	 */
	public static long countByCriteria(Connection p_conn, String p_where)
			throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_PLANIF ";

		if (p_where != null && p_where.trim().length() > 0)
			query += "WHERE " + p_where + " ";

		Statement myStatement = p_conn.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Sums all rows values for a column that match condition of
	 * <code>Where</code> field
	 * 
	 * @param p_conn
	 *            Connection to use
	 * @param p_where
	 *            Field that determines restriction values to apply
	 * @param p_columnName
	 *            Column to apply sumatory
	 * @exception java.sql.SQLException
	 * @return <code>double</code> Result value
	 */
	private static double sumByCriteria(Connection p_conn, String p_where,
			String p_columnName) throws SQLException {
		String query = "SELECT SUM(" + p_columnName
				+ ") AS SUMATORY FROM CENSHP_GC_PLANIF ";

		if (p_where != null && p_where.trim().length() > 0)
			query += "WHERE " + p_where + " ";

		Statement myStatement = p_conn.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * For a specified <b>SQL calculus function</b> and a column, returns native
	 * java value applying group function and <code>Where</code> field
	 * restrictions
	 * 
	 * @param p_conn
	 *            Connection to use
	 * @param p_where
	 *            Field that determines restriction values to apply
	 * @param p_columnName
	 *            Column to apply calculus
	 * @param p_function
	 *            Calculul function to be applied (MAX,AVG,.....)
	 * @exception java.sql.SQLException
	 * @return <code>Object</code> Result value
	 */
	private static Object functionByCriteria(Connection p_conn, String p_where,
			String p_columnName, String p_function) throws SQLException {
		String query = "SELECT " + p_function + "(" + p_columnName
				+ ") AS CALCULATION FROM CENSHP_GC_PLANIF ";

		if (p_where != null && p_where.trim().length() > 0)
			query += "WHERE " + p_where + " ";

		Statement myStatement = p_conn.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Correction of Object returned by JDBC driver according to its
			// data type
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new java.sql.Date(((Timestamp) obj_result)
						.getTime());
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * For a specified MAX operator and a column, returns native java value
	 * applying group function and <code>Where</code> field restrictions
	 * 
	 * @param p_conn
	 *            Connection to use
	 * @param p_where
	 *            Field that determines restriction values to apply
	 * @param p_columnName
	 *            Column to apply calculus
	 * @exception java.sql.SQLException
	 * @return <code>Object</code> Result value
	 */
	public static Object maxByCriteria(Connection p_conn, String p_where,
			String p_columnName) throws SQLException {
		return functionByCriteria(p_conn, p_where, p_columnName, "MAX");
	}

	/**
	 * For a specified MIN operator and a column, returns native java value
	 * applying group function and <code>Where</code> field restrictions
	 * 
	 * @param p_conn
	 *            Connection to use
	 * @param p_where
	 *            Field that determines restriction values to apply
	 * @param p_columnName
	 *            Column to apply calculus
	 * @exception java.sql.SQLException
	 * @return <code>Object</code> Result value
	 */
	public static Object minByCriteria(Connection p_conn, String p_where,
			String p_columnName) throws SQLException {
		return functionByCriteria(p_conn, p_where, p_columnName, "MIN");
	}

	/**
	 * Generates a new sequence value for primarykey
	 * 
	 * @param p_connection
	 * @exception SQLException
	 */
	public void newId(Connection p_connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;

		try {
			st = p_connection.createStatement();
			rs = st.executeQuery("SELECT CENSHP_SEQ_GC_PLANIF.NEXTVAL FROM DUAL");

			if (rs.next())
				setIdGcPlanif(rs.getLong(1));
			rs.close();

		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	 * Generates a new sequence value for primarykey using a pooled connection
	 * 
	 * @exception SQLException
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Record iterator class
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;

		boolean ne;

		/**
		 * Constructs of SQLIterator for CenshpGcPlanif records
		 * 
		 * @param _rs
		 *            ResultSetToBuild iterator
		 * @exception SQLException
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Returns if there are more records in iterator
		 * 
		 * @exception SQLException
		 * @return <code>boolean</code> More records to iterate
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Returns the next record in the iterator
		 * 
		 * @exception SQLException
		 * @return <code>Object</code> A CenshpGcPlanif instance filled with the
		 *         next iterator record
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenshpGcPlanif myCenshpGcPlanif = new CenshpGcPlanif();
				myCenshpGcPlanif.loadResultSet(rs);
				ne = rs.next();
				return myCenshpGcPlanif;
			} else
				throw new NoSuchElementException();
		}

		/**
		 * Closes the iterator object
		 * 
		 * @exception SQLException
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
