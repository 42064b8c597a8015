package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * A class that represents the CENOPE_INDISP_COMERCIALES_H table in the database
 */
public class CenopeIndispComercialesH {

	/**
	 * Column ID_INDISP_H
	 */
	private long idIndispH;
	private boolean idIndispHNull = true;
	private boolean idIndispHModified = false;

	/**
	 * Column UPDATE_PROGRAM
	 */
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	/**
	 * Column UPDATE_USER
	 */
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/**
	 * Column CREATE_DATE_TS
	 */
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;

	/**
	 * Column UPDATE_DATE_TS
	 */
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;

	/**
	 * Column OPTIMIST_LOCK
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Column ID_INDISP
	 */
	private long idIndisp;
	private boolean idIndispNull = true;
	private boolean idIndispModified = false;

	/**
	 * Column FEC_HOR_INI_TS
	 */
	private Timestamp fecHorIniTs;
	private boolean fecHorIniTsNull = true;
	private boolean fecHorIniTsModified = false;

	/**
	 * Column FEC_HOR_FIN_TS
	 */
	private Timestamp fecHorFinTs;
	private boolean fecHorFinTsNull = true;
	private boolean fecHorFinTsModified = false;

	/**
	 * Column COD_INDISP
	 */
	private String codIndisp;
	private boolean codIndispNull = true;
	private boolean codIndispModified = false;

	/**
	 * Column COD_ESTADO_ONS
	 */
	private String codEstadoOns;
	private boolean codEstadoOnsNull = true;
	private boolean codEstadoOnsModified = false;

	/**
	 * Column EXP
	 */
	private boolean exp;
	private boolean expNull = true;
	private boolean expModified = false;

	/**
	 * Column TIPO_REGISTRO
	 */
	private String tipoRegistro;
	private boolean tipoRegistroNull = true;
	private boolean tipoRegistroModified = false;

	/**
	 * Column TIPO_PROGRAMACION
	 */
	private String tipoProgramacion;
	private boolean tipoProgramacionNull = true;
	private boolean tipoProgramacionModified = false;

	/**
	 * Column DIAS_EXCEPTO
	 */
	private String diasExcepto;
	private boolean diasExceptoNull = true;
	private boolean diasExceptoModified = false;

	/**
	 * Column COD_NATURALEZA
	 */
	private String codNaturaleza;
	private boolean codNaturalezaNull = true;
	private boolean codNaturalezaModified = false;

	/**
	 * Column COD_TIPO_INTERVENCION
	 */
	private String codTipoIntervencion;
	private boolean codTipoIntervencionNull = true;
	private boolean codTipoIntervencionModified = false;

	/**
	 * Column COD_CARACTERIZACION
	 */
	private String codCaracterizacion;
	private boolean codCaracterizacionNull = true;
	private boolean codCaracterizacionModified = false;

	/**
	 * Column ANTECEDENTES
	 */
	private String antecedentes;
	private boolean antecedentesNull = true;
	private boolean antecedentesModified = false;

	/**
	 * Column PARADA_RIESGO
	 */
	private String paradaRiesgo;
	private boolean paradaRiesgoNull = true;
	private boolean paradaRiesgoModified = false;

	/**
	 * Column COD_CLIMATICAS
	 */
	private String codClimaticas;
	private boolean codClimaticasNull = true;
	private boolean codClimaticasModified = false;

	/**
	 * Column PERIODO_NOCTURNO
	 */
	private String periodoNocturno;
	private boolean periodoNocturnoNull = true;
	private boolean periodoNocturnoModified = false;

	/**
	 * Column ANT_ANTICIPACION
	 */
	private String antAnticipacion;
	private boolean antAnticipacionNull = true;
	private boolean antAnticipacionModified = false;

	/**
	 * Column AGENTE_SOLICITANTE
	 */
	private String agenteSolicitante;
	private boolean agenteSolicitanteNull = true;
	private boolean agenteSolicitanteModified = false;

	/**
	 * Column AGENTE_RESPONSABLE
	 */
	private String agenteResponsable;
	private boolean agenteResponsableNull = true;
	private boolean agenteResponsableModified = false;

	/**
	 * Column TIEMPO_RETORNO
	 */
	private String tiempoRetorno;
	private boolean tiempoRetornoNull = true;
	private boolean tiempoRetornoModified = false;

	/**
	 * Column SERVICIOS
	 */
	private String servicios;
	private boolean serviciosNull = true;
	private boolean serviciosModified = false;

	/**
	 * Column OBSERVACIONES
	 */
	private String observaciones;
	private boolean observacionesNull = true;
	private boolean observacionesModified = false;

	/**
	 * Column COD_ONS
	 */
	private String codOns;
	private boolean codOnsNull = true;
	private boolean codOnsModified = false;

	/**
	 * Column FLG_CORTE
	 */
	private boolean flgCorte;
	private boolean flgCorteNull = true;
	private boolean flgCorteModified = false;

	/**
	 * Column FLG_MULTI_PERDIDAS
	 */
	private boolean flgMultiPerdidas;
	private boolean flgMultiPerdidasNull = true;
	private boolean flgMultiPerdidasModified = false;

	/**
	 * Getter.
	 * @return long id_indisp_h
	 */
	public long getIdIndispH() {
		return idIndispH;
	}
	/**
	 * Setter.
	 * @param _idIndispH chosen long
	 */
	public void setIdIndispH(long _idIndispH) {
		idIndispH = _idIndispH;
		idIndispHModified = true;
		idIndispHNull = false;
	}
	/**
	 * Set null id_indisp_h
	 * @param nothing
	 */
	public void setNullIdIndispH() {
		idIndispH = 0L;
		idIndispHModified = true;
		idIndispHNull = true;
	}
	/**
	 * Calculate the sumatory of id_indisp_h applying a criteria
	 * @param _connection Connection to the source
	 * @param _where criteria to do a search or null
	 * @return double
	 * @throws SQLException when occur an error in the connection
	 */
	public static double sumIdIndispH(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INDISP_H");
	}
	/**
	 * Check if the row has column id_indisp_h with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullIdIndispH() {
		return idIndispHNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String update_program
	 */
	public String getUpdateProgram() {
		if (updateProgram == null) return "";
		if (updateProgram.equals("null")) return "";
		return updateProgram;
	}
	/**
	 * Setter.
	 * @param _updateProgram chosen java.lang.String
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}
	/**
	 * Set null update_program
	 * @param nothing
	 */
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	/**
	 * Check if the row has column update_program with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String update_user
	 */
	public String getUpdateUser() {
		if (updateUser == null) return "";
		if (updateUser.equals("null")) return "";
		return updateUser;
	}
	/**
	 * Setter.
	 * @param _updateUser chosen java.lang.String
	 */
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}
	/**
	 * Set null update_user
	 * @param nothing
	 */
	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	/**
	 * Check if the row has column update_user with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}
	/**
	 * Getter. 
	 * @return java.sql.Timestamp create_date_ts
	 */
	public Timestamp getCreateDateTs() {
		return createDateTs;
	}
	/**
	 * Setter.
	 * @param _createDateTs chosen Timestamp
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}
	/**
	 * Set null create_date_ts
	 * @param nothing
	 */
	public void setNullCreateDateTs() {
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}
	/**
	 * Check if the row has column create_date_ts with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}
	/**
	 * Getter. 
	 * @return java.sql.Timestamp update_date_ts
	 */
	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}
	/**
	 * Setter.
	 * @param _updateDateTs chosen Timestamp
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}
	/**
	 * Set null update_date_ts
	 * @param nothing
	 */
	public void setNullUpdateDateTs() {
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}
	/**
	 * Check if the row has column update_date_ts with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullUpdateDateTs() {
		return updateDateTsNull;
	}
	/**
	 * Getter.
	 * @return long optimist_lock
	 */
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	 * Setter.
	 * @param _optimistLock chosen long
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/**
	 * Set null optimist_lock
	 * @param nothing
	 */
	public void setNullOptimistLock() {
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	 * Calculate the sumatory of optimist_lock applying a criteria
	 * @param _connection Connection to the source
	 * @param _where criteria to do a search or null
	 * @return double
	 * @throws SQLException when occur an error in the connection
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	/**
	 * Check if the row has column optimist_lock with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	/**
	 * Getter.
	 * @return long id_indisp
	 */
	public long getIdIndisp() {
		return idIndisp;
	}
	/**
	 * Setter.
	 * @param _idIndisp chosen long
	 */
	public void setIdIndisp(long _idIndisp) {
		idIndisp = _idIndisp;
		idIndispModified = true;
		idIndispNull = false;
	}
	/**
	 * Set null id_indisp
	 * @param nothing
	 */
	public void setNullIdIndisp() {
		idIndisp = 0L;
		idIndispModified = true;
		idIndispNull = true;
	}
	/**
	 * Calculate the sumatory of id_indisp applying a criteria
	 * @param _connection Connection to the source
	 * @param _where criteria to do a search or null
	 * @return double
	 * @throws SQLException when occur an error in the connection
	 */
	public static double sumIdIndisp(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INDISP");
	}
	/**
	 * Check if the row has column id_indisp with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullIdIndisp() {
		return idIndispNull;
	}
	/**
	 * Getter. 
	 * @return java.sql.Timestamp fec_hor_ini_ts
	 */
	public Timestamp getFecHorIniTs() {
		return fecHorIniTs;
	}
	/**
	 * Setter.
	 * @param _fecHorIniTs chosen Timestamp
	 */
	public void setFecHorIniTs(Timestamp _fecHorIniTs) {
		fecHorIniTs = _fecHorIniTs;
		fecHorIniTsModified = true;
		fecHorIniTsNull = (fecHorIniTs == null);
	}
	/**
	 * Set null fec_hor_ini_ts
	 * @param nothing
	 */
	public void setNullFecHorIniTs() {
		fecHorIniTs = null;
		fecHorIniTsModified = true;
		fecHorIniTsNull = true;
	}
	/**
	 * Check if the row has column fec_hor_ini_ts with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullFecHorIniTs() {
		return fecHorIniTsNull;
	}
	/**
	 * Getter. 
	 * @return java.sql.Timestamp fec_hor_fin_ts
	 */
	public Timestamp getFecHorFinTs() {
		return fecHorFinTs;
	}
	/**
	 * Setter.
	 * @param _fecHorFinTs chosen Timestamp
	 */
	public void setFecHorFinTs(Timestamp _fecHorFinTs) {
		fecHorFinTs = _fecHorFinTs;
		fecHorFinTsModified = true;
		fecHorFinTsNull = (fecHorFinTs == null);
	}
	/**
	 * Set null fec_hor_fin_ts
	 * @param nothing
	 */
	public void setNullFecHorFinTs() {
		fecHorFinTs = null;
		fecHorFinTsModified = true;
		fecHorFinTsNull = true;
	}
	/**
	 * Check if the row has column fec_hor_fin_ts with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullFecHorFinTs() {
		return fecHorFinTsNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String cod_indisp
	 */
	public String getCodIndisp() {
		if (codIndisp == null) return "";
		if (codIndisp.equals("null")) return "";
		return codIndisp;
	}
	/**
	 * Setter.
	 * @param _codIndisp chosen java.lang.String
	 */
	public void setCodIndisp(String _codIndisp) {
		codIndisp = _codIndisp;
		codIndispModified = true;
		codIndispNull = (codIndisp == null);
	}
	/**
	 * Set null cod_indisp
	 * @param nothing
	 */
	public void setNullCodIndisp() {
		codIndisp = null;
		codIndispModified = true;
		codIndispNull = true;
	}
	/**
	 * Check if the row has column cod_indisp with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullCodIndisp() {
		return codIndispNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String cod_estado_ons
	 */
	public String getCodEstadoOns() {
		if (codEstadoOns == null) return "";
		if (codEstadoOns.equals("null")) return "";
		return codEstadoOns;
	}
	/**
	 * Setter.
	 * @param _codEstadoOns chosen java.lang.String
	 */
	public void setCodEstadoOns(String _codEstadoOns) {
		codEstadoOns = _codEstadoOns;
		codEstadoOnsModified = true;
		codEstadoOnsNull = (codEstadoOns == null);
	}
	/**
	 * Set null cod_estado_ons
	 * @param nothing
	 */
	public void setNullCodEstadoOns() {
		codEstadoOns = null;
		codEstadoOnsModified = true;
		codEstadoOnsNull = true;
	}
	/**
	 * Check if the row has column cod_estado_ons with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullCodEstadoOns() {
		return codEstadoOnsNull;
	}
	/**
	 * Getter.
	 * @return boolean exp
	 */
	public boolean getExp() {
		return exp;
	}
	/**
	 * Setter.
	 * @param _exp chosen boolean
	 */
	public void setExp(boolean _exp) {
		exp = _exp;
		expModified = true;
		expNull = false;
	}
	/**
	 * Set null exp
	 * @param nothing
	 */
	public void setNullExp() {
		exp = false;
		expModified = true;
		expNull = true;
	}
	/**
	 * Calculate the sumatory of exp applying a criteria
	 * @param _connection Connection to the source
	 * @param _where criteria to do a search or null
	 * @return double
	 * @throws SQLException when occur an error in the connection
	 */
	public static double sumExp(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "EXP");
	}
	/**
	 * Check if the row has column exp with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullExp() {
		return expNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String tipo_registro
	 */
	public String getTipoRegistro() {
		if (tipoRegistro == null) return "";
		if (tipoRegistro.equals("null")) return "";
		return tipoRegistro;
	}
	/**
	 * Setter.
	 * @param _tipoRegistro chosen java.lang.String
	 */
	public void setTipoRegistro(String _tipoRegistro) {
		tipoRegistro = _tipoRegistro;
		tipoRegistroModified = true;
		tipoRegistroNull = (tipoRegistro == null);
	}
	/**
	 * Set null tipo_registro
	 * @param nothing
	 */
	public void setNullTipoRegistro() {
		tipoRegistro = null;
		tipoRegistroModified = true;
		tipoRegistroNull = true;
	}
	/**
	 * Check if the row has column tipo_registro with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullTipoRegistro() {
		return tipoRegistroNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String tipo_programacion
	 */
	public String getTipoProgramacion() {
		if (tipoProgramacion == null) return "";
		if (tipoProgramacion.equals("null")) return "";
		return tipoProgramacion;
	}
	/**
	 * Setter.
	 * @param _tipoProgramacion chosen java.lang.String
	 */
	public void setTipoProgramacion(String _tipoProgramacion) {
		tipoProgramacion = _tipoProgramacion;
		tipoProgramacionModified = true;
		tipoProgramacionNull = (tipoProgramacion == null);
	}
	/**
	 * Set null tipo_programacion
	 * @param nothing
	 */
	public void setNullTipoProgramacion() {
		tipoProgramacion = null;
		tipoProgramacionModified = true;
		tipoProgramacionNull = true;
	}
	/**
	 * Check if the row has column tipo_programacion with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullTipoProgramacion() {
		return tipoProgramacionNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String dias_excepto
	 */
	public String getDiasExcepto() {
		if (diasExcepto == null) return "";
		if (diasExcepto.equals("null")) return "";
		return diasExcepto;
	}
	/**
	 * Setter.
	 * @param _diasExcepto chosen java.lang.String
	 */
	public void setDiasExcepto(String _diasExcepto) {
		diasExcepto = _diasExcepto;
		diasExceptoModified = true;
		diasExceptoNull = (diasExcepto == null);
	}
	/**
	 * Set null dias_excepto
	 * @param nothing
	 */
	public void setNullDiasExcepto() {
		diasExcepto = null;
		diasExceptoModified = true;
		diasExceptoNull = true;
	}
	/**
	 * Check if the row has column dias_excepto with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullDiasExcepto() {
		return diasExceptoNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String cod_naturaleza
	 */
	public String getCodNaturaleza() {
		if (codNaturaleza == null) return "";
		if (codNaturaleza.equals("null")) return "";
		return codNaturaleza;
	}
	/**
	 * Setter.
	 * @param _codNaturaleza chosen java.lang.String
	 */
	public void setCodNaturaleza(String _codNaturaleza) {
		codNaturaleza = _codNaturaleza;
		codNaturalezaModified = true;
		codNaturalezaNull = (codNaturaleza == null);
	}
	/**
	 * Set null cod_naturaleza
	 * @param nothing
	 */
	public void setNullCodNaturaleza() {
		codNaturaleza = null;
		codNaturalezaModified = true;
		codNaturalezaNull = true;
	}
	/**
	 * Check if the row has column cod_naturaleza with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullCodNaturaleza() {
		return codNaturalezaNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String cod_tipo_intervencion
	 */
	public String getCodTipoIntervencion() {
		if (codTipoIntervencion == null) return "";
		if (codTipoIntervencion.equals("null")) return "";
		return codTipoIntervencion;
	}
	/**
	 * Setter.
	 * @param _codTipoIntervencion chosen java.lang.String
	 */
	public void setCodTipoIntervencion(String _codTipoIntervencion) {
		codTipoIntervencion = _codTipoIntervencion;
		codTipoIntervencionModified = true;
		codTipoIntervencionNull = (codTipoIntervencion == null);
	}
	/**
	 * Set null cod_tipo_intervencion
	 * @param nothing
	 */
	public void setNullCodTipoIntervencion() {
		codTipoIntervencion = null;
		codTipoIntervencionModified = true;
		codTipoIntervencionNull = true;
	}
	/**
	 * Check if the row has column cod_tipo_intervencion with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullCodTipoIntervencion() {
		return codTipoIntervencionNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String cod_caracterizacion
	 */
	public String getCodCaracterizacion() {
		if (codCaracterizacion == null) return "";
		if (codCaracterizacion.equals("null")) return "";
		return codCaracterizacion;
	}
	/**
	 * Setter.
	 * @param _codCaracterizacion chosen java.lang.String
	 */
	public void setCodCaracterizacion(String _codCaracterizacion) {
		codCaracterizacion = _codCaracterizacion;
		codCaracterizacionModified = true;
		codCaracterizacionNull = (codCaracterizacion == null);
	}
	/**
	 * Set null cod_caracterizacion
	 * @param nothing
	 */
	public void setNullCodCaracterizacion() {
		codCaracterizacion = null;
		codCaracterizacionModified = true;
		codCaracterizacionNull = true;
	}
	/**
	 * Check if the row has column cod_caracterizacion with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullCodCaracterizacion() {
		return codCaracterizacionNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String antecedentes
	 */
	public String getAntecedentes() {
		if (antecedentes == null) return "";
		if (antecedentes.equals("null")) return "";
		return antecedentes;
	}
	/**
	 * Setter.
	 * @param _antecedentes chosen java.lang.String
	 */
	public void setAntecedentes(String _antecedentes) {
		antecedentes = _antecedentes;
		antecedentesModified = true;
		antecedentesNull = (antecedentes == null);
	}
	/**
	 * Set null antecedentes
	 * @param nothing
	 */
	public void setNullAntecedentes() {
		antecedentes = null;
		antecedentesModified = true;
		antecedentesNull = true;
	}
	/**
	 * Check if the row has column antecedentes with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullAntecedentes() {
		return antecedentesNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String parada_riesgo
	 */
	public String getParadaRiesgo() {
		if (paradaRiesgo == null) return "";
		if (paradaRiesgo.equals("null")) return "";
		return paradaRiesgo;
	}
	/**
	 * Setter.
	 * @param _paradaRiesgo chosen java.lang.String
	 */
	public void setParadaRiesgo(String _paradaRiesgo) {
		paradaRiesgo = _paradaRiesgo;
		paradaRiesgoModified = true;
		paradaRiesgoNull = (paradaRiesgo == null);
	}
	/**
	 * Set null parada_riesgo
	 * @param nothing
	 */
	public void setNullParadaRiesgo() {
		paradaRiesgo = null;
		paradaRiesgoModified = true;
		paradaRiesgoNull = true;
	}
	/**
	 * Check if the row has column parada_riesgo with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullParadaRiesgo() {
		return paradaRiesgoNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String cod_climaticas
	 */
	public String getCodClimaticas() {
		if (codClimaticas == null) return "";
		if (codClimaticas.equals("null")) return "";
		return codClimaticas;
	}
	/**
	 * Setter.
	 * @param _codClimaticas chosen java.lang.String
	 */
	public void setCodClimaticas(String _codClimaticas) {
		codClimaticas = _codClimaticas;
		codClimaticasModified = true;
		codClimaticasNull = (codClimaticas == null);
	}
	/**
	 * Set null cod_climaticas
	 * @param nothing
	 */
	public void setNullCodClimaticas() {
		codClimaticas = null;
		codClimaticasModified = true;
		codClimaticasNull = true;
	}
	/**
	 * Check if the row has column cod_climaticas with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullCodClimaticas() {
		return codClimaticasNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String periodo_nocturno
	 */
	public String getPeriodoNocturno() {
		if (periodoNocturno == null) return "";
		if (periodoNocturno.equals("null")) return "";
		return periodoNocturno;
	}
	/**
	 * Setter.
	 * @param _periodoNocturno chosen java.lang.String
	 */
	public void setPeriodoNocturno(String _periodoNocturno) {
		periodoNocturno = _periodoNocturno;
		periodoNocturnoModified = true;
		periodoNocturnoNull = (periodoNocturno == null);
	}
	/**
	 * Set null periodo_nocturno
	 * @param nothing
	 */
	public void setNullPeriodoNocturno() {
		periodoNocturno = null;
		periodoNocturnoModified = true;
		periodoNocturnoNull = true;
	}
	/**
	 * Check if the row has column periodo_nocturno with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullPeriodoNocturno() {
		return periodoNocturnoNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String ant_anticipacion
	 */
	public String getAntAnticipacion() {
		if (antAnticipacion == null) return "";
		if (antAnticipacion.equals("null")) return "";
		return antAnticipacion;
	}
	/**
	 * Setter.
	 * @param _antAnticipacion chosen java.lang.String
	 */
	public void setAntAnticipacion(String _antAnticipacion) {
		antAnticipacion = _antAnticipacion;
		antAnticipacionModified = true;
		antAnticipacionNull = (antAnticipacion == null);
	}
	/**
	 * Set null ant_anticipacion
	 * @param nothing
	 */
	public void setNullAntAnticipacion() {
		antAnticipacion = null;
		antAnticipacionModified = true;
		antAnticipacionNull = true;
	}
	/**
	 * Check if the row has column ant_anticipacion with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullAntAnticipacion() {
		return antAnticipacionNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String agente_solicitante
	 */
	public String getAgenteSolicitante() {
		if (agenteSolicitante == null) return "";
		if (agenteSolicitante.equals("null")) return "";
		return agenteSolicitante;
	}
	/**
	 * Setter.
	 * @param _agenteSolicitante chosen java.lang.String
	 */
	public void setAgenteSolicitante(String _agenteSolicitante) {
		agenteSolicitante = _agenteSolicitante;
		agenteSolicitanteModified = true;
		agenteSolicitanteNull = (agenteSolicitante == null);
	}
	/**
	 * Set null agente_solicitante
	 * @param nothing
	 */
	public void setNullAgenteSolicitante() {
		agenteSolicitante = null;
		agenteSolicitanteModified = true;
		agenteSolicitanteNull = true;
	}
	/**
	 * Check if the row has column agente_solicitante with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullAgenteSolicitante() {
		return agenteSolicitanteNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String agente_responsable
	 */
	public String getAgenteResponsable() {
		if (agenteResponsable == null) return "";
		if (agenteResponsable.equals("null")) return "";
		return agenteResponsable;
	}
	/**
	 * Setter.
	 * @param _agenteResponsable chosen java.lang.String
	 */
	public void setAgenteResponsable(String _agenteResponsable) {
		agenteResponsable = _agenteResponsable;
		agenteResponsableModified = true;
		agenteResponsableNull = (agenteResponsable == null);
	}
	/**
	 * Set null agente_responsable
	 * @param nothing
	 */
	public void setNullAgenteResponsable() {
		agenteResponsable = null;
		agenteResponsableModified = true;
		agenteResponsableNull = true;
	}
	/**
	 * Check if the row has column agente_responsable with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullAgenteResponsable() {
		return agenteResponsableNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String tiempo_retorno
	 */
	public String getTiempoRetorno() {
		if (tiempoRetorno == null) return "";
		if (tiempoRetorno.equals("null")) return "";
		return tiempoRetorno;
	}
	/**
	 * Setter.
	 * @param _tiempoRetorno chosen java.lang.String
	 */
	public void setTiempoRetorno(String _tiempoRetorno) {
		tiempoRetorno = _tiempoRetorno;
		tiempoRetornoModified = true;
		tiempoRetornoNull = (tiempoRetorno == null);
	}
	/**
	 * Set null tiempo_retorno
	 * @param nothing
	 */
	public void setNullTiempoRetorno() {
		tiempoRetorno = null;
		tiempoRetornoModified = true;
		tiempoRetornoNull = true;
	}
	/**
	 * Check if the row has column tiempo_retorno with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullTiempoRetorno() {
		return tiempoRetornoNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String servicios
	 */
	public String getServicios() {
		if (servicios == null) return "";
		if (servicios.equals("null")) return "";
		return servicios;
	}
	/**
	 * Setter.
	 * @param _servicios chosen java.lang.String
	 */
	public void setServicios(String _servicios) {
		servicios = _servicios;
		serviciosModified = true;
		serviciosNull = (servicios == null);
	}
	/**
	 * Set null servicios
	 * @param nothing
	 */
	public void setNullServicios() {
		servicios = null;
		serviciosModified = true;
		serviciosNull = true;
	}
	/**
	 * Check if the row has column servicios with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullServicios() {
		return serviciosNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String observaciones
	 */
	public String getObservaciones() {
		if (observaciones == null) return "";
		if (observaciones.equals("null")) return "";
		return observaciones;
	}
	/**
	 * Setter.
	 * @param _observaciones chosen java.lang.String
	 */
	public void setObservaciones(String _observaciones) {
		observaciones = _observaciones;
		observacionesModified = true;
		observacionesNull = (observaciones == null);
	}
	/**
	 * Set null observaciones
	 * @param nothing
	 */
	public void setNullObservaciones() {
		observaciones = null;
		observacionesModified = true;
		observacionesNull = true;
	}
	/**
	 * Check if the row has column observaciones with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullObservaciones() {
		return observacionesNull;
	}
	/**
	 * Getter.
	 * @return java.lang.String cod_ons
	 */
	public String getCodOns() {
		if (codOns == null) return "";
		if (codOns.equals("null")) return "";
		return codOns;
	}
	/**
	 * Setter.
	 * @param _codOns chosen java.lang.String
	 */
	public void setCodOns(String _codOns) {
		codOns = _codOns;
		codOnsModified = true;
		codOnsNull = (codOns == null);
	}
	/**
	 * Set null cod_ons
	 * @param nothing
	 */
	public void setNullCodOns() {
		codOns = null;
		codOnsModified = true;
		codOnsNull = true;
	}
	/**
	 * Check if the row has column cod_ons with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullCodOns() {
		return codOnsNull;
	}
	/**
	 * Getter.
	 * @return boolean flg_corte
	 */
	public boolean getFlgCorte() {
		return flgCorte;
	}
	/**
	 * Setter.
	 * @param _flgCorte chosen boolean
	 */
	public void setFlgCorte(boolean _flgCorte) {
		flgCorte = _flgCorte;
		flgCorteModified = true;
		flgCorteNull = false;
	}
	/**
	 * Set null flg_corte
	 * @param nothing
	 */
	public void setNullFlgCorte() {
		flgCorte = false;
		flgCorteModified = true;
		flgCorteNull = true;
	}
	/**
	 * Calculate the sumatory of flg_corte applying a criteria
	 * @param _connection Connection to the source
	 * @param _where criteria to do a search or null
	 * @return double
	 * @throws SQLException when occur an error in the connection
	 */
	public static double sumFlgCorte(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "FLG_CORTE");
	}
	/**
	 * Check if the row has column flg_corte with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullFlgCorte() {
		return flgCorteNull;
	}
	/**
	 * Getter.
	 * @return boolean flg_multi_perdidas
	 */
	public boolean getFlgMultiPerdidas() {
		return flgMultiPerdidas;
	}
	/**
	 * Setter.
	 * @param _flgMultiPerdidas chosen boolean
	 */
	public void setFlgMultiPerdidas(boolean _flgMultiPerdidas) {
		flgMultiPerdidas = _flgMultiPerdidas;
		flgMultiPerdidasModified = true;
		flgMultiPerdidasNull = false;
	}
	/**
	 * Set null flg_multi_perdidas
	 * @param nothing
	 */
	public void setNullFlgMultiPerdidas() {
		flgMultiPerdidas = false;
		flgMultiPerdidasModified = true;
		flgMultiPerdidasNull = true;
	}
	/**
	 * Calculate the sumatory of flg_multi_perdidas applying a criteria
	 * @param _connection Connection to the source
	 * @param _where criteria to do a search or null
	 * @return double
	 * @throws SQLException when occur an error in the connection
	 */
	public static double sumFlgMultiPerdidas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "FLG_MULTI_PERDIDAS");
	}
	/**
	 * Check if the row has column flg_multi_perdidas with NULL
	 * @param nothing
	 * @return boolean
	 */
	public boolean isNullFlgMultiPerdidas() {
		return flgMultiPerdidasNull;
	}
	/**
	 * Copy the current object to a new one
	 * @param nothing
	 * @return CenopeIndispComercialesH
	 */
	public CenopeIndispComercialesH copy() {
		CenopeIndispComercialesH newObj = new CenopeIndispComercialesH();
		if (idIndispHNull) {
			newObj.setNullIdIndispH();
			} else {
				newObj.setIdIndispH(this.getIdIndispH());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
			} else {
				newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
			} else {
				newObj.setUpdateUser(this.getUpdateUser());
		}
		if (createDateTsNull) {
			newObj.setNullCreateDateTs();
			} else {
				newObj.setCreateDateTs(this.getCreateDateTs());
		}
		if (updateDateTsNull) {
			newObj.setNullUpdateDateTs();
			} else {
				newObj.setUpdateDateTs(this.getUpdateDateTs());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
			} else {
				newObj.setOptimistLock(this.getOptimistLock());
		}
		if (idIndispNull) {
			newObj.setNullIdIndisp();
			} else {
				newObj.setIdIndisp(this.getIdIndisp());
		}
		if (fecHorIniTsNull) {
			newObj.setNullFecHorIniTs();
			} else {
				newObj.setFecHorIniTs(this.getFecHorIniTs());
		}
		if (fecHorFinTsNull) {
			newObj.setNullFecHorFinTs();
			} else {
				newObj.setFecHorFinTs(this.getFecHorFinTs());
		}
		if (codIndispNull) {
			newObj.setNullCodIndisp();
			} else {
				newObj.setCodIndisp(this.getCodIndisp());
		}
		if (codEstadoOnsNull) {
			newObj.setNullCodEstadoOns();
			} else {
				newObj.setCodEstadoOns(this.getCodEstadoOns());
		}
		if (expNull) {
			newObj.setNullExp();
			} else {
				newObj.setExp(this.getExp());
		}
		if (tipoRegistroNull) {
			newObj.setNullTipoRegistro();
			} else {
				newObj.setTipoRegistro(this.getTipoRegistro());
		}
		if (tipoProgramacionNull) {
			newObj.setNullTipoProgramacion();
			} else {
				newObj.setTipoProgramacion(this.getTipoProgramacion());
		}
		if (diasExceptoNull) {
			newObj.setNullDiasExcepto();
			} else {
				newObj.setDiasExcepto(this.getDiasExcepto());
		}
		if (codNaturalezaNull) {
			newObj.setNullCodNaturaleza();
			} else {
				newObj.setCodNaturaleza(this.getCodNaturaleza());
		}
		if (codTipoIntervencionNull) {
			newObj.setNullCodTipoIntervencion();
			} else {
				newObj.setCodTipoIntervencion(this.getCodTipoIntervencion());
		}
		if (codCaracterizacionNull) {
			newObj.setNullCodCaracterizacion();
			} else {
				newObj.setCodCaracterizacion(this.getCodCaracterizacion());
		}
		if (antecedentesNull) {
			newObj.setNullAntecedentes();
			} else {
				newObj.setAntecedentes(this.getAntecedentes());
		}
		if (paradaRiesgoNull) {
			newObj.setNullParadaRiesgo();
			} else {
				newObj.setParadaRiesgo(this.getParadaRiesgo());
		}
		if (codClimaticasNull) {
			newObj.setNullCodClimaticas();
			} else {
				newObj.setCodClimaticas(this.getCodClimaticas());
		}
		if (periodoNocturnoNull) {
			newObj.setNullPeriodoNocturno();
			} else {
				newObj.setPeriodoNocturno(this.getPeriodoNocturno());
		}
		if (antAnticipacionNull) {
			newObj.setNullAntAnticipacion();
			} else {
				newObj.setAntAnticipacion(this.getAntAnticipacion());
		}
		if (agenteSolicitanteNull) {
			newObj.setNullAgenteSolicitante();
			} else {
				newObj.setAgenteSolicitante(this.getAgenteSolicitante());
		}
		if (agenteResponsableNull) {
			newObj.setNullAgenteResponsable();
			} else {
				newObj.setAgenteResponsable(this.getAgenteResponsable());
		}
		if (tiempoRetornoNull) {
			newObj.setNullTiempoRetorno();
			} else {
				newObj.setTiempoRetorno(this.getTiempoRetorno());
		}
		if (serviciosNull) {
			newObj.setNullServicios();
			} else {
				newObj.setServicios(this.getServicios());
		}
		if (observacionesNull) {
			newObj.setNullObservaciones();
			} else {
				newObj.setObservaciones(this.getObservaciones());
		}
		if (codOnsNull) {
			newObj.setNullCodOns();
			} else {
				newObj.setCodOns(this.getCodOns());
		}
		if (flgCorteNull) {
			newObj.setNullFlgCorte();
			} else {
				newObj.setFlgCorte(this.getFlgCorte());
		}
		if (flgMultiPerdidasNull) {
			newObj.setNullFlgMultiPerdidas();
			} else {
				newObj.setFlgMultiPerdidas(this.getFlgMultiPerdidas());
		}
		return newObj;
	}
	/**
	 * Reset all the modified flags in the current object
	 * @param nothing
	 * @return void
	 */
	protected void resetModifiedFlags() {
		idIndispHModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idIndispModified = false;
		fecHorIniTsModified = false;
		fecHorFinTsModified = false;
		codIndispModified = false;
		codEstadoOnsModified = false;
		expModified = false;
		tipoRegistroModified = false;
		tipoProgramacionModified = false;
		diasExceptoModified = false;
		codNaturalezaModified = false;
		codTipoIntervencionModified = false;
		codCaracterizacionModified = false;
		antecedentesModified = false;
		paradaRiesgoModified = false;
		codClimaticasModified = false;
		periodoNocturnoModified = false;
		antAnticipacionModified = false;
		agenteSolicitanteModified = false;
		agenteResponsableModified = false;
		tiempoRetornoModified = false;
		serviciosModified = false;
		observacionesModified = false;
		codOnsModified = false;
		flgCorteModified = false;
		flgMultiPerdidasModified = false;
	}
	/**
	 * Set all the modified flags in the current object
	 * @param nothing
	 * @return void
	 */
	protected void setModifiedFlags() {
		idIndispHModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idIndispModified = true;
		fecHorIniTsModified = true;
		fecHorFinTsModified = true;
		codIndispModified = true;
		codEstadoOnsModified = true;
		expModified = true;
		tipoRegistroModified = true;
		tipoProgramacionModified = true;
		diasExceptoModified = true;
		codNaturalezaModified = true;
		codTipoIntervencionModified = true;
		codCaracterizacionModified = true;
		antecedentesModified = true;
		paradaRiesgoModified = true;
		codClimaticasModified = true;
		periodoNocturnoModified = true;
		antAnticipacionModified = true;
		agenteSolicitanteModified = true;
		agenteResponsableModified = true;
		tiempoRetornoModified = true;
		serviciosModified = true;
		observacionesModified = true;
		codOnsModified = true;
		flgCorteModified = true;
		flgMultiPerdidasModified = true;
	}
	/**
	 * Static query to insert one CenopeIndispComercialesH with all its columns
	 */
	private static final String SQL_INSERT_ALL = 
	"INSERT INTO CENOPE_INDISP_COMERCIALES_H(ID_INDISP_H,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS" + 
		",UPDATE_DATE_TS,ID_INDISP,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,COD_INDISP,COD_ESTADO_ONS,EXP,TIPO_REGISTRO,TIPO_" + 
		"PROGRAMACION,DIAS_EXCEPTO,COD_NATURALEZA,COD_TIPO_INTERVENCION,COD_CARACTERIZACION,ANTECEDENTES,PARADA_RI" + 
		"ESGO,COD_CLIMATICAS,PERIODO_NOCTURNO,ANT_ANTICIPACION,AGENTE_SOLICITANTE,AGENTE_RESPONSABLE,TIEMPO_RETORN" + 
		"O,SERVICIOS,OBSERVACIONES,COD_ONS,FLG_CORTE,FLG_MULTI_PERDIDAS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?" + 
		",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Insert only the modified fields of the current object, plus the optimist lock
	 * @param _connection Connection to the source
	 * @return true
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(507);
		StringBuffer strValues = new StringBuffer(93);
		char cFirstTime = 32;
		if (idIndispHModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_INDISP_H");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (idIndispModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_INDISP");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (fecHorIniTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_INI_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (fecHorFinTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_FIN_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (codIndispModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_INDISP");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (codEstadoOnsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_ESTADO_ONS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (expModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("EXP");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (tipoRegistroModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("TIPO_REGISTRO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (tipoProgramacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("TIPO_PROGRAMACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (diasExceptoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DIAS_EXCEPTO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (codNaturalezaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_NATURALEZA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (codTipoIntervencionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_TIPO_INTERVENCION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (codCaracterizacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_CARACTERIZACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (antecedentesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ANTECEDENTES");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (paradaRiesgoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PARADA_RIESGO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (codClimaticasModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_CLIMATICAS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (periodoNocturnoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PERIODO_NOCTURNO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (antAnticipacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ANT_ANTICIPACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (agenteSolicitanteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("AGENTE_SOLICITANTE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (agenteResponsableModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("AGENTE_RESPONSABLE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (tiempoRetornoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("TIEMPO_RETORNO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (serviciosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("SERVICIOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (observacionesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("OBSERVACIONES");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (codOnsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_ONS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (flgCorteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FLG_CORTE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		if (flgMultiPerdidasModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FLG_MULTI_PERDIDAS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = 44;
		}
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = 44;
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INDISP_COMERCIALES_H(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idIndispHModified) {
				if (idIndispHNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idIndispH);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.updateUser);
				}
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, this.createDateTs);
				}
				iIndex++;
			}
			if (updateDateTsModified) {
				if (updateDateTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, this.updateDateTs);
				}
				iIndex++;
			}
			if (idIndispModified) {
				if (idIndispNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idIndisp);
				}
				iIndex++;
			}
			if (fecHorIniTsModified) {
				if (fecHorIniTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, this.fecHorIniTs);
				}
				iIndex++;
			}
			if (fecHorFinTsModified) {
				if (fecHorFinTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, this.fecHorFinTs);
				}
				iIndex++;
			}
			if (codIndispModified) {
				if (codIndispNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codIndisp);
				}
				iIndex++;
			}
			if (codEstadoOnsModified) {
				if (codEstadoOnsNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codEstadoOns);
				}
				iIndex++;
			}
			if (expModified) {
				if (expNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					if (exp) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (tipoRegistroModified) {
				if (tipoRegistroNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.tipoRegistro);
				}
				iIndex++;
			}
			if (tipoProgramacionModified) {
				if (tipoProgramacionNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.tipoProgramacion);
				}
				iIndex++;
			}
			if (diasExceptoModified) {
				if (diasExceptoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.diasExcepto);
				}
				iIndex++;
			}
			if (codNaturalezaModified) {
				if (codNaturalezaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codNaturaleza);
				}
				iIndex++;
			}
			if (codTipoIntervencionModified) {
				if (codTipoIntervencionNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codTipoIntervencion);
				}
				iIndex++;
			}
			if (codCaracterizacionModified) {
				if (codCaracterizacionNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codCaracterizacion);
				}
				iIndex++;
			}
			if (antecedentesModified) {
				if (antecedentesNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.antecedentes);
				}
				iIndex++;
			}
			if (paradaRiesgoModified) {
				if (paradaRiesgoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.paradaRiesgo);
				}
				iIndex++;
			}
			if (codClimaticasModified) {
				if (codClimaticasNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codClimaticas);
				}
				iIndex++;
			}
			if (periodoNocturnoModified) {
				if (periodoNocturnoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.periodoNocturno);
				}
				iIndex++;
			}
			if (antAnticipacionModified) {
				if (antAnticipacionNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.antAnticipacion);
				}
				iIndex++;
			}
			if (agenteSolicitanteModified) {
				if (agenteSolicitanteNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.agenteSolicitante);
				}
				iIndex++;
			}
			if (agenteResponsableModified) {
				if (agenteResponsableNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.agenteResponsable);
				}
				iIndex++;
			}
			if (tiempoRetornoModified) {
				if (tiempoRetornoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.tiempoRetorno);
				}
				iIndex++;
			}
			if (serviciosModified) {
				if (serviciosNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.servicios);
				}
				iIndex++;
			}
			if (observacionesModified) {
				if (observacionesNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.observaciones);
				}
				iIndex++;
			}
			if (codOnsModified) {
				if (codOnsNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codOns);
				}
				iIndex++;
			}
			if (flgCorteModified) {
				if (flgCorteNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					if (flgCorte) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (flgMultiPerdidasModified) {
				if (flgMultiPerdidasNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					if (flgMultiPerdidas) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
			} finally {
				if (ps != null) ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * Insert all the fields in the current object
	 * @param _connection Connection to the source
	 * @return true
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idIndispHNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idIndispH);
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.updateProgram);
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.updateUser);
			}
			iIndex++;
			if (createDateTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDateTs.getTime()));
			}
			iIndex++;
			if (updateDateTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDateTs.getTime()));
			}
			iIndex++;
			if (idIndispNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idIndisp);
			}
			iIndex++;
			if (fecHorIniTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIniTs.getTime()));
			}
			iIndex++;
			if (fecHorFinTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFinTs.getTime()));
			}
			iIndex++;
			if (codIndispNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codIndisp);
			}
			iIndex++;
			if (codEstadoOnsNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codEstadoOns);
			}
			iIndex++;
			if (expNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, exp ? 1 : 0);
			}
			iIndex++;
			if (tipoRegistroNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.tipoRegistro);
			}
			iIndex++;
			if (tipoProgramacionNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.tipoProgramacion);
			}
			iIndex++;
			if (diasExceptoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.diasExcepto);
			}
			iIndex++;
			if (codNaturalezaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codNaturaleza);
			}
			iIndex++;
			if (codTipoIntervencionNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codTipoIntervencion);
			}
			iIndex++;
			if (codCaracterizacionNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codCaracterizacion);
			}
			iIndex++;
			if (antecedentesNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.antecedentes);
			}
			iIndex++;
			if (paradaRiesgoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.paradaRiesgo);
			}
			iIndex++;
			if (codClimaticasNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codClimaticas);
			}
			iIndex++;
			if (periodoNocturnoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.periodoNocturno);
			}
			iIndex++;
			if (antAnticipacionNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.antAnticipacion);
			}
			iIndex++;
			if (agenteSolicitanteNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.agenteSolicitante);
			}
			iIndex++;
			if (agenteResponsableNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.agenteResponsable);
			}
			iIndex++;
			if (tiempoRetornoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.tiempoRetorno);
			}
			iIndex++;
			if (serviciosNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.servicios);
			}
			iIndex++;
			if (observacionesNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.observaciones);
			}
			iIndex++;
			if (codOnsNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codOns);
			}
			iIndex++;
			if (flgCorteNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, flgCorte ? 1 : 0);
			}
			iIndex++;
			if (flgMultiPerdidasNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, flgMultiPerdidas ? 1 : 0);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
			} finally {
				if (ps != null) ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * Update the modified values of the current object
	 * @param _connection Connection to the source
	 * @return true
	 * @exception SQLException when occur a problem in the connection
	 * @exception GcgcCorruptedRegisterException if the optimist lock fails
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(569);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idIndispHModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP_H");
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
		if (idIndispModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP");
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
		if (codIndispModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_INDISP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codEstadoOnsModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_ESTADO_ONS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (expModified) {
			strSet.append(cFirstTime);
			strSet.append("EXP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tipoRegistroModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPO_REGISTRO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tipoProgramacionModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPO_PROGRAMACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (diasExceptoModified) {
			strSet.append(cFirstTime);
			strSet.append("DIAS_EXCEPTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codNaturalezaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_NATURALEZA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipoIntervencionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_INTERVENCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codCaracterizacionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_CARACTERIZACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (antecedentesModified) {
			strSet.append(cFirstTime);
			strSet.append("ANTECEDENTES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (paradaRiesgoModified) {
			strSet.append(cFirstTime);
			strSet.append("PARADA_RIESGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codClimaticasModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_CLIMATICAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (periodoNocturnoModified) {
			strSet.append(cFirstTime);
			strSet.append("PERIODO_NOCTURNO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (antAnticipacionModified) {
			strSet.append(cFirstTime);
			strSet.append("ANT_ANTICIPACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (agenteSolicitanteModified) {
			strSet.append(cFirstTime);
			strSet.append("AGENTE_SOLICITANTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (agenteResponsableModified) {
			strSet.append(cFirstTime);
			strSet.append("AGENTE_RESPONSABLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tiempoRetornoModified) {
			strSet.append(cFirstTime);
			strSet.append("TIEMPO_RETORNO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (serviciosModified) {
			strSet.append(cFirstTime);
			strSet.append("SERVICIOS");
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
		if (codOnsModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_ONS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flgCorteModified) {
			strSet.append(cFirstTime);
			strSet.append("FLG_CORTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flgMultiPerdidasModified) {
			strSet.append(cFirstTime);
			strSet.append("FLG_MULTI_PERDIDAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE CENOPE_INDISP_COMERCIALES_H SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INDISP_H=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idIndispHModified) {
					if (idIndispHNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idIndispH);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.updateProgram);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.updateUser);
					}
					iIndex++;
				}
				if (createDateTsModified) {
					if (createDateTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, this.createDateTs);
					}
					iIndex++;
				}
				if (updateDateTsModified) {
					if (updateDateTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, this.updateDateTs);
					}
					iIndex++;
				}
				if (idIndispModified) {
					if (idIndispNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idIndisp);
					}
					iIndex++;
				}
				if (fecHorIniTsModified) {
					if (fecHorIniTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, this.fecHorIniTs);
					}
					iIndex++;
				}
				if (fecHorFinTsModified) {
					if (fecHorFinTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, this.fecHorFinTs);
					}
					iIndex++;
				}
				if (codIndispModified) {
					if (codIndispNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codIndisp);
					}
					iIndex++;
				}
				if (codEstadoOnsModified) {
					if (codEstadoOnsNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codEstadoOns);
					}
					iIndex++;
				}
				if (expModified) {
					if (expNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						if (exp) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (tipoRegistroModified) {
					if (tipoRegistroNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.tipoRegistro);
					}
					iIndex++;
				}
				if (tipoProgramacionModified) {
					if (tipoProgramacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.tipoProgramacion);
					}
					iIndex++;
				}
				if (diasExceptoModified) {
					if (diasExceptoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.diasExcepto);
					}
					iIndex++;
				}
				if (codNaturalezaModified) {
					if (codNaturalezaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codNaturaleza);
					}
					iIndex++;
				}
				if (codTipoIntervencionModified) {
					if (codTipoIntervencionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codTipoIntervencion);
					}
					iIndex++;
				}
				if (codCaracterizacionModified) {
					if (codCaracterizacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codCaracterizacion);
					}
					iIndex++;
				}
				if (antecedentesModified) {
					if (antecedentesNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.antecedentes);
					}
					iIndex++;
				}
				if (paradaRiesgoModified) {
					if (paradaRiesgoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.paradaRiesgo);
					}
					iIndex++;
				}
				if (codClimaticasModified) {
					if (codClimaticasNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codClimaticas);
					}
					iIndex++;
				}
				if (periodoNocturnoModified) {
					if (periodoNocturnoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.periodoNocturno);
					}
					iIndex++;
				}
				if (antAnticipacionModified) {
					if (antAnticipacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.antAnticipacion);
					}
					iIndex++;
				}
				if (agenteSolicitanteModified) {
					if (agenteSolicitanteNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.agenteSolicitante);
					}
					iIndex++;
				}
				if (agenteResponsableModified) {
					if (agenteResponsableNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.agenteResponsable);
					}
					iIndex++;
				}
				if (tiempoRetornoModified) {
					if (tiempoRetornoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.tiempoRetorno);
					}
					iIndex++;
				}
				if (serviciosModified) {
					if (serviciosNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.servicios);
					}
					iIndex++;
				}
				if (observacionesModified) {
					if (observacionesNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.observaciones);
					}
					iIndex++;
				}
				if (codOnsModified) {
					if (codOnsNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codOns);
					}
					iIndex++;
				}
				if (flgCorteModified) {
					if (flgCorteNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						if (flgCorte) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (flgMultiPerdidasModified) {
					if (flgMultiPerdidasNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						if (flgMultiPerdidas) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idIndispH);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_COMERCIALES_H");
				} finally {
					if (psUpdate != null) psUpdate.close();
			}
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Static query to delete one CenopeIndispComercialesH
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_COMERCIALES_H WHERE ID_INDISP_H=? AND OPTIMIST_LOCK=?";
	/**
	 * Delete the current object in the table using the primary key and the optimist lock
	 * @param _connection Connection to the source
	 * @return true
	 * @exception SQLException when occur a problem in the connection
	 * @exception GcgcCorruptedRegisterException if the optimist lock fails
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idIndispH);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_COMERCIALES_H");
			} finally {
				if (ps != null) ps.close();
		}
		this.setModifiedFlags();
		return true;
	}
	/**
	 * Static query to read one CenopeIndispComercialesH
	 */
	private static final String SQL_READ = 
	"SELECT * FROM CENOPE_INDISP_COMERCIALES_H WHERE ID_INDISP_H=?";
	/**
	 * Read one CenopeIndispComercialesH from the table
	 * @param _connection Connection to the source
	 * @param _idIndispH primary key of the row
	 * @return the row read, or null if it does not exist
	 */
	public static CenopeIndispComercialesH read(Connection _connection, long _idIndispH) throws SQLException {
		CenopeIndispComercialesH refCenopeIndispComercialesH = new CenopeIndispComercialesH();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIndispH);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeIndispComercialesH.loadResultSet(rs);
		} else {
			refCenopeIndispComercialesH = null;
		}
		ps.close();
		return refCenopeIndispComercialesH;
	}
	/**
	 * Load all the values of the current row in the object
	 * @param _rs ResultSet position in the row
	 * @return void
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idIndispH = _rs.getLong("ID_INDISP_H");
		this.idIndispHNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
			this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
			} else {
				this.createDateTs = null;
		}
		this.createDateTsNull = _rs.wasNull();
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
			this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
			} else {
				this.updateDateTs = null;
		}
		this.updateDateTsNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idIndisp = _rs.getLong("ID_INDISP");
		this.idIndispNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_INI_TS") != null) {
			this.fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
			} else {
				this.fecHorIniTs = null;
		}
		this.fecHorIniTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null) {
			this.fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
			} else {
				this.fecHorFinTs = null;
		}
		this.fecHorFinTsNull = _rs.wasNull();
		this.codIndisp = _rs.getString("COD_INDISP");
		this.codIndispNull = _rs.wasNull();
		this.codEstadoOns = _rs.getString("COD_ESTADO_ONS");
		this.codEstadoOnsNull = _rs.wasNull();
		this.exp = _rs.getBoolean("EXP");
		this.expNull = _rs.wasNull();
		this.tipoRegistro = _rs.getString("TIPO_REGISTRO");
		this.tipoRegistroNull = _rs.wasNull();
		this.tipoProgramacion = _rs.getString("TIPO_PROGRAMACION");
		this.tipoProgramacionNull = _rs.wasNull();
		this.diasExcepto = _rs.getString("DIAS_EXCEPTO");
		this.diasExceptoNull = _rs.wasNull();
		this.codNaturaleza = _rs.getString("COD_NATURALEZA");
		this.codNaturalezaNull = _rs.wasNull();
		this.codTipoIntervencion = _rs.getString("COD_TIPO_INTERVENCION");
		this.codTipoIntervencionNull = _rs.wasNull();
		this.codCaracterizacion = _rs.getString("COD_CARACTERIZACION");
		this.codCaracterizacionNull = _rs.wasNull();
		this.antecedentes = _rs.getString("ANTECEDENTES");
		this.antecedentesNull = _rs.wasNull();
		this.paradaRiesgo = _rs.getString("PARADA_RIESGO");
		this.paradaRiesgoNull = _rs.wasNull();
		this.codClimaticas = _rs.getString("COD_CLIMATICAS");
		this.codClimaticasNull = _rs.wasNull();
		this.periodoNocturno = _rs.getString("PERIODO_NOCTURNO");
		this.periodoNocturnoNull = _rs.wasNull();
		this.antAnticipacion = _rs.getString("ANT_ANTICIPACION");
		this.antAnticipacionNull = _rs.wasNull();
		this.agenteSolicitante = _rs.getString("AGENTE_SOLICITANTE");
		this.agenteSolicitanteNull = _rs.wasNull();
		this.agenteResponsable = _rs.getString("AGENTE_RESPONSABLE");
		this.agenteResponsableNull = _rs.wasNull();
		this.tiempoRetorno = _rs.getString("TIEMPO_RETORNO");
		this.tiempoRetornoNull = _rs.wasNull();
		this.servicios = _rs.getString("SERVICIOS");
		this.serviciosNull = _rs.wasNull();
		this.observaciones = _rs.getString("OBSERVACIONES");
		this.observacionesNull = _rs.wasNull();
		this.codOns = _rs.getString("COD_ONS");
		this.codOnsNull = _rs.wasNull();
		this.flgCorte = _rs.getBoolean("FLG_CORTE");
		this.flgCorteNull = _rs.wasNull();
		this.flgMultiPerdidas = _rs.getBoolean("FLG_MULTI_PERDIDAS");
		this.flgMultiPerdidasNull = _rs.wasNull();
		this.resetModifiedFlags();
	}
	/**
	 * Search rows using a criteria and a sort order
	 * @param _connection Connection to the source
	 * @param _where String with the criteria to make the search (it must not include "WHERE")
	 * @param _sort String with the sort order (it must not include "ORDER BY")
	 * @return Vector
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_INDISP_COMERCIALES_H ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIndispComercialesHes = new Vector();
		while(ls_rs.next()) {
			CenopeIndispComercialesH myCenopeIndispComercialesH = new CenopeIndispComercialesH();
			myCenopeIndispComercialesH.loadResultSet(ls_rs);
			myCenopeIndispComercialesHes.addElement(myCenopeIndispComercialesH);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIndispComercialesHes;
	}
	/**
	 * Search rows using a criteria and returns a SQLIterator
	 * @param _connection Connection to the source
	 * @param _where String with the criteria in a WHERE clause (it must not include "WHERE")
	 * @param _sort String with the sort order in a ORDER BY clause (it must not include "ORDER BY")
	 * @return ISQLIterator with all the objects of type CenopeIndispComercialesH
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_INDISP_COMERCIALES_H ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeIndispComercialesHes = new SQLIterator(ls_rs);
		return itCenopeIndispComercialesHes;
	}
	/**
	 * Obtains the number of rows corresponding to the search criteria
	 * @param _connection Connection to the source
	 * @param _where String with the criteria to count the rows(it must not include "WHERE")
	 * @return long
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_COMERCIALES_H ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		long ll_recordCount = 0;
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * Calculate the sumatory of a column selected applying a criteria
	 * @param _connection Connection to the source
	 * @param _where criteria to do a search or null
	 * @param _columnName column name to sum
	 * @return double
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INDISP_COMERCIALES_H ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		double ld_sumatory = 0;
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Obtains the result of an aggregate function with a criteria from a selected column
	 * @param _connection Connection to the source
	 * @param _where criteria to do a search or null
	 * @param _columnName column name
	 * @param _function function to do with the value
	 * @return Object
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INDISP_COMERCIALES_H ";
		if (_where != null && _where.trim().length() > 0)
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
				} else if (obj_result instanceof Timestamp) {
					obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * Obtains the maximun value with a criteria from a selected column
	 * @param _connection Connection to the source
	 * @param _where criteria to do a search or null
	 * @param _columnName column name
	 * @return Object
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Obtains the minimum value with a criteria from a selected column
	 * @param _connection Connection to the source
	 * @param _where criteria to do a search or null
	 * @param _columnName column name
	 * @return Object
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * Obtains a new Id for id_indisp_h
	 * @param _connection Connection to the source
	 * @return void
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_INDISP_COM_H.NEXTVAL FROM DUAL");
			if (rs.next()) {
				this.setIdIndispH(rs.getLong(1));
			}
			rs.close();
			} finally {
				if (st != null) st.close();
		}
	}
	/**
	 * Obtains a new Id for id_indisp_h
	 * @param nothing
	 * @return void
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
			} finally {
				if (conn != null) refPool.freeConnection(conn);
		}
	}
	/**
	 * Iterator class for the searchIterator method. It is different to an Enumeration because it needs to be closed when the query finished
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		/**
		 * Constructor
		 * @param _rs ResultSet to make the iterator
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
		/**
		 * Indicates when there is one object more or there is not in the iterator
		 * @return boolean
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		}
		/**
		 * Return one object in the iterator
		 * @return Object
		 */
		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenopeIndispComercialesH myCenopeIndispComercialesH = new CenopeIndispComercialesH();
				myCenopeIndispComercialesH.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIndispComercialesH;
			} else {
				throw new NoSuchElementException();
			}
		}
		/**
		 * Close the ResultSet and the Statement in the iterator
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
