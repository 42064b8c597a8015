/*
 * Maps one row of the CENSHP_GC_PLANIF_DET table to a Java object and runs its SQL over a JDBC
 * connection supplied by the caller. Each column is held as a value, a null flag and a modified
 * flag. Setters raise both flags, loadResultSet fills them from a row and clears the modified
 * flags, and insert and update build their column lists from the modified flags. An OPTIMIST_LOCK
 * counter is written as 1 on insert, then checked and advanced by update and checked by delete;
 * both throw GcgcCorruptedRegisterException when no row matches both the id and the counter.
 * Static helpers read, search, count, sum and apply MIN or MAX using WHERE and ORDER BY text from
 * the caller.
 */
package com.cydenex.ocen.shp.persistence.gc;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

/**
 * A fresh instance has every null flag true and every modified flag false. Its getters therefore
 * return 0, null or an empty string. An insert at that point writes only the two defaulted dates
 * and the lock.
 */
public class CenshpGcPlanifDet {

	/**
	 * Each column uses three fields. The first holds the value. The Null flag starts true. The
	 * Modified flag is what insert and update read to decide whether the column goes into the
	 * statement. For numeric columns the value stays 0 while null, so the null flag is the only
	 * way to tell a stored 0 from SQL NULL.
	 */
	private long idGcPlanifDet;
	private boolean idGcPlanifDetNull = true;
	private boolean idGcPlanifDetModified;

	private long idGcPlanif;
	private boolean idGcPlanifNull = true;
	private boolean idGcPlanifModified;

	/**
	 * DIA_GAS and FECHAHORACASACION are the only dates whose plain setter passes the value through
	 * SQLLanguageHelper.simpleDateWithoutTime. FEC_HOR_ACT and FEC_HOR_CREACION keep whatever
	 * java.sql.Date they are given.
	 */
	private java.sql.Date diaGas;
	private boolean diaGasNull = true;
	private boolean diaGasModified;

	/**
	 * If no setter has touched this field since the last load or save, insert and update set it to
	 * the current time.
	 */
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified;

	/**
	 * Version counter compared in the WHERE clause of update and delete. insert and insertAll
	 * always write 1, and update advances it. The column is written on every insert and update,
	 * whatever the state of optimistLockModified.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified;

	private String contrato;
	private boolean contratoNull = true;
	private boolean contratoModified;

	private String procedencia;
	private boolean procedenciaNull = true;
	private boolean procedenciaModified;

	private long codcasacion;
	private boolean codcasacionNull = true;
	private boolean codcasacionModified;

	private java.sql.Date fechahoracasacion;
	private boolean fechahoracasacionNull = true;
	private boolean fechahoracasacionModified;

	private String planta;
	private boolean plantaNull = true;
	private boolean plantaModified;

	private String puntoConex;
	private boolean puntoConexNull = true;
	private boolean puntoConexModified;

	private long energia;
	private boolean energiaNull = true;
	private boolean energiaModified;

	private long energiaEstimada;
	private boolean energiaEstimadaNull = true;
	private boolean energiaEstimadaModified;

	private long energiaMaxHora;
	private boolean energiaMaxHoraNull = true;
	private boolean energiaMaxHoraModified;

	private long cisternas;
	private boolean cisternasNull = true;
	private boolean cisternasModified;

	private String indicador;
	private boolean indicadorNull = true;
	private boolean indicadorModified;

	private long idInvBuque;
	private boolean idInvBuqueNull = true;
	private boolean idInvBuqueModified;

	private String plantaDesc;
	private boolean plantaDescNull = true;
	private boolean plantaDescModified;

	private long resto;
	private boolean restoNull = true;
	private boolean restoModified;

	private String contraparte;
	private boolean contraparteNull = true;
	private boolean contraparteModified;

	private String infraestruct;
	private boolean infraestructNull = true;
	private boolean infraestructModified;

	private String viabilidad;
	private boolean viabilidadNull = true;
	private boolean viabilidadModified;

	private String motivo;
	private boolean motivoNull = true;
	private boolean motivoModified;

	private String detalleLista;
	private boolean detalleListaNull = true;
	private boolean detalleListaModified;

	/**
	 * Only insert gives this field a current-time default. update and insertAll leave it as it is,
	 * so on a fresh object insertAll writes NULL here.
	 */
	private java.sql.Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified;


	public long getIdGcPlanifDet() {
		return this.idGcPlanifDet;
	}

	/**
	 * Any long is accepted, with no range check. The null flag is cleared and the column is marked
	 * for the next insert or update.
	 */
	public void setIdGcPlanifDet(long _idGcPlanifDet) {
		this.idGcPlanifDet = _idGcPlanifDet;
		this.idGcPlanifDetModified = true;
		this.idGcPlanifDetNull = false;
	}

	/**
	 * The value becomes 0, so the getter returns 0 afterwards. The flag makes insert or update
	 * bind SQL NULL for this column.
	 */
	public void setNullIdGcPlanifDet() {
		this.idGcPlanifDet = 0;
		this.idGcPlanifDetModified = true;
		this.idGcPlanifDetNull = true;
	}

	/**
	 * Static. It sums the column over the rows matching _where through sumByCriteria, which gives
	 * 0 when nothing matches.
	 */
	public static double sumIdGcPlanifDet(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_GC_PLANIF_DET");
	}

	/**
	 * Reports the flag, not the value. After loadResultSet it reflects whether the row held NULL,
	 * and after a value setter it is false.
	 */
	public boolean isNullIdGcPlanifDet() {
		return this.idGcPlanifDetNull;
	}


	public long getIdGcPlanif() {
		return this.idGcPlanif;
	}

	public void setIdGcPlanif(long _idGcPlanif) {
		this.idGcPlanif = _idGcPlanif;
		this.idGcPlanifModified = true;
		this.idGcPlanifNull = false;
	}

	public void setNullIdGcPlanif() {
		this.idGcPlanif = 0;
		this.idGcPlanifModified = true;
		this.idGcPlanifNull = true;
	}

	public static double sumIdGcPlanif(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_GC_PLANIF");
	}

	public boolean isNullIdGcPlanif() {
		return this.idGcPlanifNull;
	}


	/**
	 * Returns the held Date instance itself, not a copy. Changing it with setTime alters what the
	 * next statement binds, but sets no modified flag, so update includes it only if the column
	 * was already marked.
	 */
	public java.sql.Date getDiaGas() {
		return this.diaGas;
	}

	/**
	 * The null flag follows the helper's result, not the raw argument.
	 */
	public void setDiaGas(java.sql.Date _diaGas) {
		this.diaGas = SQLLanguageHelper.simpleDateWithoutTime(_diaGas);
		this.diaGasModified = true;
		this.diaGasNull = (this.diaGas == null);
	}

	/**
	 * Stores the date unchanged. copy uses this variant so that a value already processed is not
	 * passed through the helper a second time.
	 */
	public void setDiaGasExtended(java.sql.Date _diaGas) {
		this.diaGas = _diaGas;
		this.diaGasModified = true;
		this.diaGasNull = (this.diaGas == null);
	}

	/**
	 * Marks the column modified, so the next insert or update writes NULL explicitly instead of
	 * leaving the column out.
	 */
	public void setNullDiaGas() {
		this.diaGas = null;
		this.diaGasModified = true;
		this.diaGasNull = true;
	}

	public boolean isNullDiaGas() {
		return this.diaGasNull;
	}


	public java.sql.Date getFecHorAct() {
		return this.fecHorAct;
	}

	public void setFecHorAct(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Identical to setFecHorAct. Both store the argument unchanged.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Counts as modified, so insert and update bind NULL here instead of filling in the current
	 * time.
	 */
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}


	/**
	 * Returns an empty string both for null and for the four-letter text "null".
	 * isNullCodUsuarioAct reports only the real null flag. A stored "null" text keeps that flag
	 * false and is written to the database as text.
	 */
	public String getCodUsuarioAct() {
		if(codUsuarioAct == null)
			return "";
		if(codUsuarioAct.equals("null"))
			return "";
		return this.codUsuarioAct;
	}

	/**
	 * A null argument sets the null flag, which makes insert and update bind SQL NULL. Any other
	 * string, including an empty one, is bound exactly as given.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}


	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * The counter is compared in the WHERE clause of update and delete. If it is changed by hand,
	 * it must still equal the stored OPTIMIST_LOCK for those calls to find the row.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * The counter becomes 0. update and delete still bind 0 in their WHERE clause, because they
	 * read the field and ignore its null flag.
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}


	/**
	 * Uses the same empty-string mapping as getCodUsuarioAct. This getter is also what copy reads
	 * from.
	 */
	public String getContrato() {
		if(contrato == null)
			return "";
		if(contrato.equals("null"))
			return "";
		return this.contrato;
	}

	public void setContrato(String _contrato) {
		this.contrato = _contrato;
		this.contratoModified = true;
		this.contratoNull = (this.contrato == null);
	}

	public void setNullContrato() {
		this.contrato = null;
		this.contratoModified = true;
		this.contratoNull = true;
	}

	public boolean isNullContrato() {
		return this.contratoNull;
	}


	public String getProcedencia() {
		if(procedencia == null)
			return "";
		if(procedencia.equals("null"))
			return "";
		return this.procedencia;
	}

	public void setProcedencia(String _procedencia) {
		this.procedencia = _procedencia;
		this.procedenciaModified = true;
		this.procedenciaNull = (this.procedencia == null);
	}

	public void setNullProcedencia() {
		this.procedencia = null;
		this.procedenciaModified = true;
		this.procedenciaNull = true;
	}

	public boolean isNullProcedencia() {
		return this.procedenciaNull;
	}


	public long getCodcasacion() {
		return this.codcasacion;
	}

	public void setCodcasacion(long _codcasacion) {
		this.codcasacion = _codcasacion;
		this.codcasacionModified = true;
		this.codcasacionNull = false;
	}

	public void setNullCodcasacion() {
		this.codcasacion = 0;
		this.codcasacionModified = true;
		this.codcasacionNull = true;
	}

	public static double sumCodcasacion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CODCASACION");
	}

	public boolean isNullCodcasacion() {
		return this.codcasacionNull;
	}


	public java.sql.Date getFechahoracasacion() {
		return this.fechahoracasacion;
	}

	/**
	 * Like setDiaGas, the value goes through simpleDateWithoutTime, and the null flag follows the
	 * helper's result.
	 */
	public void setFechahoracasacion(java.sql.Date _fechahoracasacion) {
		this.fechahoracasacion = SQLLanguageHelper.simpleDateWithoutTime(_fechahoracasacion);
		this.fechahoracasacionModified = true;
		this.fechahoracasacionNull = (this.fechahoracasacion == null);
	}

	/**
	 * Stores the argument as given. copy uses this variant to carry the value across unchanged.
	 */
	public void setFechahoracasacionExtended(java.sql.Date _fechahoracasacion) {
		this.fechahoracasacion = _fechahoracasacion;
		this.fechahoracasacionModified = true;
		this.fechahoracasacionNull = (this.fechahoracasacion == null);
	}

	public void setNullFechahoracasacion() {
		this.fechahoracasacion = null;
		this.fechahoracasacionModified = true;
		this.fechahoracasacionNull = true;
	}

	public boolean isNullFechahoracasacion() {
		return this.fechahoracasacionNull;
	}


	public String getPlanta() {
		if(planta == null)
			return "";
		if(planta.equals("null"))
			return "";
		return this.planta;
	}

	public void setPlanta(String _planta) {
		this.planta = _planta;
		this.plantaModified = true;
		this.plantaNull = (this.planta == null);
	}

	public void setNullPlanta() {
		this.planta = null;
		this.plantaModified = true;
		this.plantaNull = true;
	}

	public boolean isNullPlanta() {
		return this.plantaNull;
	}


	public String getPuntoConex() {
		if(puntoConex == null)
			return "";
		if(puntoConex.equals("null"))
			return "";
		return this.puntoConex;
	}

	public void setPuntoConex(String _puntoConex) {
		this.puntoConex = _puntoConex;
		this.puntoConexModified = true;
		this.puntoConexNull = (this.puntoConex == null);
	}

	public void setNullPuntoConex() {
		this.puntoConex = null;
		this.puntoConexModified = true;
		this.puntoConexNull = true;
	}

	public boolean isNullPuntoConex() {
		return this.puntoConexNull;
	}


	public long getEnergia() {
		return this.energia;
	}

	public void setEnergia(long _energia) {
		this.energia = _energia;
		this.energiaModified = true;
		this.energiaNull = false;
	}

	public void setNullEnergia() {
		this.energia = 0;
		this.energiaModified = true;
		this.energiaNull = true;
	}

	/**
	 * Example: matching rows with ENERGIA 10, NULL and 5 give 15.0, because SQL SUM skips NULLs.
	 * The result is a double although the field is a long.
	 */
	public static double sumEnergia(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ENERGIA");
	}

	public boolean isNullEnergia() {
		return this.energiaNull;
	}


	public long getEnergiaEstimada() {
		return this.energiaEstimada;
	}

	public void setEnergiaEstimada(long _energiaEstimada) {
		this.energiaEstimada = _energiaEstimada;
		this.energiaEstimadaModified = true;
		this.energiaEstimadaNull = false;
	}

	public void setNullEnergiaEstimada() {
		this.energiaEstimada = 0;
		this.energiaEstimadaModified = true;
		this.energiaEstimadaNull = true;
	}

	public static double sumEnergiaEstimada(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ENERGIA_ESTIMADA");
	}

	public boolean isNullEnergiaEstimada() {
		return this.energiaEstimadaNull;
	}


	public long getEnergiaMaxHora() {
		return this.energiaMaxHora;
	}

	public void setEnergiaMaxHora(long _energiaMaxHora) {
		this.energiaMaxHora = _energiaMaxHora;
		this.energiaMaxHoraModified = true;
		this.energiaMaxHoraNull = false;
	}

	public void setNullEnergiaMaxHora() {
		this.energiaMaxHora = 0;
		this.energiaMaxHoraModified = true;
		this.energiaMaxHoraNull = true;
	}

	public static double sumEnergiaMaxHora(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ENERGIA_MAX_HORA");
	}

	public boolean isNullEnergiaMaxHora() {
		return this.energiaMaxHoraNull;
	}


	public long getCisternas() {
		return this.cisternas;
	}

	public void setCisternas(long _cisternas) {
		this.cisternas = _cisternas;
		this.cisternasModified = true;
		this.cisternasNull = false;
	}

	public void setNullCisternas() {
		this.cisternas = 0;
		this.cisternasModified = true;
		this.cisternasNull = true;
	}

	public static double sumCisternas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CISTERNAS");
	}

	public boolean isNullCisternas() {
		return this.cisternasNull;
	}


	public String getIndicador() {
		if(indicador == null)
			return "";
		if(indicador.equals("null"))
			return "";
		return this.indicador;
	}

	public void setIndicador(String _indicador) {
		this.indicador = _indicador;
		this.indicadorModified = true;
		this.indicadorNull = (this.indicador == null);
	}

	public void setNullIndicador() {
		this.indicador = null;
		this.indicadorModified = true;
		this.indicadorNull = true;
	}

	public boolean isNullIndicador() {
		return this.indicadorNull;
	}


	public long getIdInvBuque() {
		return this.idInvBuque;
	}

	public void setIdInvBuque(long _idInvBuque) {
		this.idInvBuque = _idInvBuque;
		this.idInvBuqueModified = true;
		this.idInvBuqueNull = false;
	}

	public void setNullIdInvBuque() {
		this.idInvBuque = 0;
		this.idInvBuqueModified = true;
		this.idInvBuqueNull = true;
	}

	public static double sumIdInvBuque(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INV_BUQUE");
	}

	public boolean isNullIdInvBuque() {
		return this.idInvBuqueNull;
	}


	public String getPlantaDesc() {
		if(plantaDesc == null)
			return "";
		if(plantaDesc.equals("null"))
			return "";
		return this.plantaDesc;
	}

	public void setPlantaDesc(String _plantaDesc) {
		this.plantaDesc = _plantaDesc;
		this.plantaDescModified = true;
		this.plantaDescNull = (this.plantaDesc == null);
	}

	public void setNullPlantaDesc() {
		this.plantaDesc = null;
		this.plantaDescModified = true;
		this.plantaDescNull = true;
	}

	public boolean isNullPlantaDesc() {
		return this.plantaDescNull;
	}


	public long getResto() {
		return this.resto;
	}

	public void setResto(long _resto) {
		this.resto = _resto;
		this.restoModified = true;
		this.restoNull = false;
	}

	public void setNullResto() {
		this.resto = 0;
		this.restoModified = true;
		this.restoNull = true;
	}

	public static double sumResto(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "RESTO");
	}

	public boolean isNullResto() {
		return this.restoNull;
	}


	public String getContraparte() {
		if(contraparte == null)
			return "";
		if(contraparte.equals("null"))
			return "";
		return this.contraparte;
	}

	public void setContraparte(String _contraparte) {
		this.contraparte = _contraparte;
		this.contraparteModified = true;
		this.contraparteNull = (this.contraparte == null);
	}

	public void setNullContraparte() {
		this.contraparte = null;
		this.contraparteModified = true;
		this.contraparteNull = true;
	}

	public boolean isNullContraparte() {
		return this.contraparteNull;
	}


	public String getInfraestruct() {
		if(infraestruct == null)
			return "";
		if(infraestruct.equals("null"))
			return "";
		return this.infraestruct;
	}

	public void setInfraestruct(String _infraestruct) {
		this.infraestruct = _infraestruct;
		this.infraestructModified = true;
		this.infraestructNull = (this.infraestruct == null);
	}

	public void setNullInfraestruct() {
		this.infraestruct = null;
		this.infraestructModified = true;
		this.infraestructNull = true;
	}

	public boolean isNullInfraestruct() {
		return this.infraestructNull;
	}


	public String getViabilidad() {
		if(viabilidad == null)
			return "";
		if(viabilidad.equals("null"))
			return "";
		return this.viabilidad;
	}

	public void setViabilidad(String _viabilidad) {
		this.viabilidad = _viabilidad;
		this.viabilidadModified = true;
		this.viabilidadNull = (this.viabilidad == null);
	}

	public void setNullViabilidad() {
		this.viabilidad = null;
		this.viabilidadModified = true;
		this.viabilidadNull = true;
	}

	public boolean isNullViabilidad() {
		return this.viabilidadNull;
	}


	public String getMotivo() {
		if(motivo == null)
			return "";
		if(motivo.equals("null"))
			return "";
		return this.motivo;
	}

	public void setMotivo(String _motivo) {
		this.motivo = _motivo;
		this.motivoModified = true;
		this.motivoNull = (this.motivo == null);
	}

	public void setNullMotivo() {
		this.motivo = null;
		this.motivoModified = true;
		this.motivoNull = true;
	}

	public boolean isNullMotivo() {
		return this.motivoNull;
	}


	public String getDetalleLista() {
		if(detalleLista == null)
			return "";
		if(detalleLista.equals("null"))
			return "";
		return this.detalleLista;
	}

	public void setDetalleLista(String _detalleLista) {
		this.detalleLista = _detalleLista;
		this.detalleListaModified = true;
		this.detalleListaNull = (this.detalleLista == null);
	}

	public void setNullDetalleLista() {
		this.detalleLista = null;
		this.detalleListaModified = true;
		this.detalleListaNull = true;
	}

	public boolean isNullDetalleLista() {
		return this.detalleListaNull;
	}


	/**
	 * Returns the stored reference, so the same care applies as with getDiaGas.
	 */
	public java.sql.Date getFecHorCreacion() {
		return this.fecHorCreacion;
	}

	public void setFecHorCreacion(java.sql.Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() {
		return this.fecHorCreacionNull;
	}


	public String getProgramaAct() {
		if(programaAct == null)
			return "";
		if(programaAct.equals("null"))
			return "";
		return this.programaAct;
	}

	public void setProgramaAct(String _programaAct) {
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = (this.programaAct == null);
	}

	public void setNullProgramaAct() {
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}

	public boolean isNullProgramaAct() {
		return this.programaActNull;
	}


	/**
	 * Builds a new object field by field through the public setters. Each column of the copy, null
	 * or not, ends up with its modified flag true, whatever the source's flags were. Inserting the
	 * copy therefore names every column.
	 */
	public CenshpGcPlanifDet copy() {
		CenshpGcPlanifDet newObj = new CenshpGcPlanifDet();
		if (this.idGcPlanifDetNull) {
			newObj.setNullIdGcPlanifDet();
		} else {
			newObj.setIdGcPlanifDet(getIdGcPlanifDet());
		}

		if (this.idGcPlanifNull) {
			newObj.setNullIdGcPlanif();
		} else {
			newObj.setIdGcPlanif(getIdGcPlanif());
		}

		if (this.diaGasNull) {
			newObj.setNullDiaGas();
		} else {
			// The copy holds the same java.sql.Date instance as the source, because the getter and
			// the Extended setter both pass the reference through.
			newObj.setDiaGasExtended(getDiaGas());
		}

		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(getFecHorAct());
		}

		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			// Strings are read through the getter. A source value equal to the text "null"
			// therefore arrives in the copy as an empty string, with its null flag false.
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}

		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			// The counter is carried over, so the copy can update or delete the same row version
			// as the source.
			newObj.setOptimistLock(getOptimistLock());
		}

		if (this.contratoNull) {
			newObj.setNullContrato();
		} else {
			newObj.setContrato(getContrato());
		}

		if (this.procedenciaNull) {
			newObj.setNullProcedencia();
		} else {
			newObj.setProcedencia(getProcedencia());
		}

		if (this.codcasacionNull) {
			newObj.setNullCodcasacion();
		} else {
			newObj.setCodcasacion(getCodcasacion());
		}

		if (this.fechahoracasacionNull) {
			newObj.setNullFechahoracasacion();
		} else {
			newObj.setFechahoracasacionExtended(getFechahoracasacion());
		}

		if (this.plantaNull) {
			newObj.setNullPlanta();
		} else {
			newObj.setPlanta(getPlanta());
		}

		if (this.puntoConexNull) {
			newObj.setNullPuntoConex();
		} else {
			newObj.setPuntoConex(getPuntoConex());
		}

		if (this.energiaNull) {
			newObj.setNullEnergia();
		} else {
			newObj.setEnergia(getEnergia());
		}

		if (this.energiaEstimadaNull) {
			newObj.setNullEnergiaEstimada();
		} else {
			newObj.setEnergiaEstimada(getEnergiaEstimada());
		}

		if (this.energiaMaxHoraNull) {
			newObj.setNullEnergiaMaxHora();
		} else {
			newObj.setEnergiaMaxHora(getEnergiaMaxHora());
		}

		if (this.cisternasNull) {
			newObj.setNullCisternas();
		} else {
			newObj.setCisternas(getCisternas());
		}

		if (this.indicadorNull) {
			newObj.setNullIndicador();
		} else {
			newObj.setIndicador(getIndicador());
		}

		if (this.idInvBuqueNull) {
			newObj.setNullIdInvBuque();
		} else {
			newObj.setIdInvBuque(getIdInvBuque());
		}

		if (this.plantaDescNull) {
			newObj.setNullPlantaDesc();
		} else {
			newObj.setPlantaDesc(getPlantaDesc());
		}

		if (this.restoNull) {
			newObj.setNullResto();
		} else {
			newObj.setResto(getResto());
		}

		if (this.contraparteNull) {
			newObj.setNullContraparte();
		} else {
			newObj.setContraparte(getContraparte());
		}

		if (this.infraestructNull) {
			newObj.setNullInfraestruct();
		} else {
			newObj.setInfraestruct(getInfraestruct());
		}

		if (this.viabilidadNull) {
			newObj.setNullViabilidad();
		} else {
			newObj.setViabilidad(getViabilidad());
		}

		if (this.motivoNull) {
			newObj.setNullMotivo();
		} else {
			newObj.setMotivo(getMotivo());
		}

		if (this.detalleListaNull) {
			newObj.setNullDetalleLista();
		} else {
			newObj.setDetalleLista(getDetalleLista());
		}

		if (this.fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion(getFecHorCreacion());
		}

		if (this.programaActNull) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(getProgramaAct());
		}

		return newObj;
	}


	// Resets all the modified flags of columns to false.
	protected void resetModifiedFlags() {
		// Called after a successful insert, insertAll or update, and at the end of loadResultSet.
		// The next update then sends only columns set after that point, plus the defaulted
		// FEC_HOR_ACT.
		this.idGcPlanifDetModified = false;
		this.idGcPlanifModified = false;
		this.diaGasModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
		this.contratoModified = false;
		this.procedenciaModified = false;
		this.codcasacionModified = false;
		this.fechahoracasacionModified = false;
		this.plantaModified = false;
		this.puntoConexModified = false;
		this.energiaModified = false;
		this.energiaEstimadaModified = false;
		this.energiaMaxHoraModified = false;
		this.cisternasModified = false;
		this.indicadorModified = false;
		this.idInvBuqueModified = false;
		this.plantaDescModified = false;
		this.restoModified = false;
		this.contraparteModified = false;
		this.infraestructModified = false;
		this.viabilidadModified = false;
		this.motivoModified = false;
		this.detalleListaModified = false;
		this.fecHorCreacionModified = false;
		this.programaActModified = false;

	}

	// Sets all the modified flags to true.
	protected void setModifiedFlags() {
		// Called by delete. If the deleted object is inserted again with insert, every column is
		// sent, nulls included.
		this.idGcPlanifDetModified = true;
		this.idGcPlanifModified = true;
		this.diaGasModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
		this.contratoModified = true;
		this.procedenciaModified = true;
		this.codcasacionModified = true;
		this.fechahoracasacionModified = true;
		this.plantaModified = true;
		this.puntoConexModified = true;
		this.energiaModified = true;
		this.energiaEstimadaModified = true;
		this.energiaMaxHoraModified = true;
		this.cisternasModified = true;
		this.indicadorModified = true;
		this.idInvBuqueModified = true;
		this.plantaDescModified = true;
		this.restoModified = true;
		this.contraparteModified = true;
		this.infraestructModified = true;
		this.viabilidadModified = true;
		this.motivoModified = true;
		this.detalleListaModified = true;
		this.fecHorCreacionModified = true;
		this.programaActModified = true;

	}


	// SQL LANGUAGE SECTION

	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_PLANIF_DET(" +
		"ID_GC_PLANIF_DET,ID_GC_PLANIF,DIA_GAS,FEC_HOR_ACT,COD_USUARIO_ACT,CONTRATO,PROCEDENCIA,CODCASACION,FECHAHORACASACION,PLANTA,PUNTO_CONEX,ENERGIA,ENERGIA_ESTIMADA,ENERGIA_MAX_HORA,CISTERNAS,INDICADOR,ID_INV_BUQUE,PLANTA_DESC,RESTO,CONTRAPARTE,INFRAESTRUCT,VIABILIDAD,MOTIVO,DETALLE_LISTA,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK" +
		") VALUES(" +
		"?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
		")";


	/**
	 * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK. It binds their
	 * values in the same order and executes the statement on the caller's connection. It then
	 * clears the modified flags. It does not commit, and it returns true whenever no exception is
	 * thrown.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// Initial capacities only; both buffers grow as needed.
		StringBuffer strColumns = new StringBuffer(384);
		StringBuffer strValues  = new StringBuffer(81);

		// Separator written before each entry: a space before the first, a comma before each later
		// one. This keeps the list from starting with a comma.
		char cFirstTime = ' ';
		// Calling the setter marks FEC_HOR_ACT modified, so it joins the column list below. An
		// earlier setNull call also counts as modified, which skips the default and inserts NULL.
		if (!this.fecHorActModified) {
			// Default value
			this.setFecHorAct (new java.sql.Date(System.currentTimeMillis()));

		}
		if (!this.fecHorCreacionModified) {
			// Default value
			this.setFecHorCreacion (new java.sql.Date(System.currentTimeMillis()));

		}

		// Example: with only setIdGcPlanifDet called, the lists become
		// "ID_GC_PLANIF_DET","FEC_HOR_ACT","FEC_HOR_CREACION","OPTIMIST_LOCK" and ?,?,?,?, each
		// preceded by the space from the first separator. The names are double-quoted, which in
		// SQL makes the database match them with their exact upper case.
		if (this.idGcPlanifDetModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_GC_PLANIF_DET"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.idGcPlanifModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_GC_PLANIF"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.diaGasModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("DIA_GAS"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.fecHorActModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.contratoModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("CONTRATO"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.procedenciaModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("PROCEDENCIA"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.codcasacionModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("CODCASACION"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.fechahoracasacionModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FECHAHORACASACION"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.plantaModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("PLANTA"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.puntoConexModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("PUNTO_CONEX"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.energiaModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ENERGIA"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.energiaEstimadaModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ENERGIA_ESTIMADA"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.energiaMaxHoraModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ENERGIA_MAX_HORA"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.cisternasModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("CISTERNAS"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.indicadorModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("INDICADOR"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.idInvBuqueModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_INV_BUQUE"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.plantaDescModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("PLANTA_DESC"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.restoModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("RESTO"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.contraparteModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("CONTRAPARTE"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.infraestructModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("INFRAESTRUCT"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.viabilidadModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("VIABILIDAD"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.motivoModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("MOTIVO"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.detalleListaModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("DETALLE_LISTA"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.fecHorCreacionModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_CREACION"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		if (this.programaActModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("PROGRAMA_ACT"); strColumns.append('"');
			strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';
		}

		// Optimist lock always
		strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
		strValues.append (cFirstTime); strValues.append('?'); cFirstTime = ',';

		// Create the final insert sentence
		StringBuffer strSentence = new StringBuffer(44+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSHP_GC_PLANIF_DET("); strSentence.append(strColumns); strSentence.append(") VALUES ("); strSentence.append(strValues); strSentence.append(")");
		PreparedStatement ps = null;
		// Parameter positions must follow the column order built above. Each bound column advances
		// iIndex, and the checks below mirror the list checks one for one, so any change to one
		// block must be made in both.
		int iIndex = 1;


		// Column: ID_GC_PLANIF_DET
		try {
			ps = _connection.prepareStatement (strSentence.toString());

			// A modified column whose null flag is set is written as NULL with a type matching its
			// kind: NUMERIC for longs, DATE for dates and VARCHAR for strings. Unmodified columns
			// use no position.
			if (this.idGcPlanifDetModified) {
				if (this.idGcPlanifDetNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idGcPlanifDet);
				}
				iIndex++;
			}
			// Column: ID_GC_PLANIF
			if (this.idGcPlanifModified) {
				if (this.idGcPlanifNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idGcPlanif);
				}
				iIndex++;
			}
			// Column: DIA_GAS
			if (this.diaGasModified) {
				if (this.diaGasNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// Dates are bound as a Timestamp built from getTime, so any time part held in
					// the Date reaches the database.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.diaGas.getTime()));
				}
				iIndex++;
			}
			// Column: FEC_HOR_ACT
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			// Column: COD_USUARIO_ACT
			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					// The string is bound as given. A value set to the text "null" is stored as
					// that text, not as SQL NULL.
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			// Column: CONTRATO
			if (this.contratoModified) {
				if (this.contratoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.contrato);
				}
				iIndex++;
			}
			// Column: PROCEDENCIA
			if (this.procedenciaModified) {
				if (this.procedenciaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.procedencia);
				}
				iIndex++;
			}
			// Column: CODCASACION
			if (this.codcasacionModified) {
				if (this.codcasacionNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.codcasacion);
				}
				iIndex++;
			}
			// Column: FECHAHORACASACION
			if (this.fechahoracasacionModified) {
				if (this.fechahoracasacionNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechahoracasacion.getTime()));
				}
				iIndex++;
			}
			// Column: PLANTA
			if (this.plantaModified) {
				if (this.plantaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.planta);
				}
				iIndex++;
			}
			// Column: PUNTO_CONEX
			if (this.puntoConexModified) {
				if (this.puntoConexNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.puntoConex);
				}
				iIndex++;
			}
			// Column: ENERGIA
			if (this.energiaModified) {
				if (this.energiaNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.energia);
				}
				iIndex++;
			}
			// Column: ENERGIA_ESTIMADA
			if (this.energiaEstimadaModified) {
				if (this.energiaEstimadaNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.energiaEstimada);
				}
				iIndex++;
			}
			// Column: ENERGIA_MAX_HORA
			if (this.energiaMaxHoraModified) {
				if (this.energiaMaxHoraNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.energiaMaxHora);
				}
				iIndex++;
			}
			// Column: CISTERNAS
			if (this.cisternasModified) {
				if (this.cisternasNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.cisternas);
				}
				iIndex++;
			}
			// Column: INDICADOR
			if (this.indicadorModified) {
				if (this.indicadorNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.indicador);
				}
				iIndex++;
			}
			// Column: ID_INV_BUQUE
			if (this.idInvBuqueModified) {
				if (this.idInvBuqueNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idInvBuque);
				}
				iIndex++;
			}
			// Column: PLANTA_DESC
			if (this.plantaDescModified) {
				if (this.plantaDescNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.plantaDesc);
				}
				iIndex++;
			}
			// Column: RESTO
			if (this.restoModified) {
				if (this.restoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.resto);
				}
				iIndex++;
			}
			// Column: CONTRAPARTE
			if (this.contraparteModified) {
				if (this.contraparteNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.contraparte);
				}
				iIndex++;
			}
			// Column: INFRAESTRUCT
			if (this.infraestructModified) {
				if (this.infraestructNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.infraestruct);
				}
				iIndex++;
			}
			// Column: VIABILIDAD
			if (this.viabilidadModified) {
				if (this.viabilidadNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.viabilidad);
				}
				iIndex++;
			}
			// Column: MOTIVO
			if (this.motivoModified) {
				if (this.motivoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.motivo);
				}
				iIndex++;
			}
			// Column: DETALLE_LISTA
			if (this.detalleListaModified) {
				if (this.detalleListaNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.detalleLista);
				}
				iIndex++;
			}
			// Column: FEC_HOR_CREACION
			if (this.fecHorCreacionModified) {
				if (this.fecHorCreacionNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			// Column: PROGRAMA_ACT
			if (this.programaActModified) {
				if (this.programaActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.programaAct);
				}
				iIndex++;
			}

			// The last placeholder is always OPTIMIST_LOCK. In the three-column example above it
			// is position 4.
			ps.setLong(iIndex, 1);
			// The in-memory counter becomes 1 before executeUpdate runs, so a later update or
			// delete matches the stored row. It stays 1 even if the insert throws.
			this.setOptimistLock(1);


			// Runs inside the caller's transaction. On a key clash or constraint error the
			// SQLException passes up after finally closes the statement.
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		// Reached only when executeUpdate returned normally. After a failure the flags stay set,
		// so a retry sends the same columns.
		this.resetModifiedFlags();
		return true;
	}


	/**
	 * Writes every column using the fixed SQL_INSERT_ALL text, binding NULL wherever the null flag
	 * is set, whatever the modified flags say. Unlike insert, it does not default FEC_HOR_ACT or
	 * FEC_HOR_CREACION.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		// Column: ID_GC_PLANIF_DET
		try {
			ps = _connection.prepareStatement(this.SQL_INSERT_ALL);

			// The bind order must follow SQL_INSERT_ALL: the 26 data columns in this order, then
			// OPTIMIST_LOCK. The SQL text lists the lock last, although its field is declared
			// after codUsuarioAct.
			if (this.idGcPlanifDetNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idGcPlanifDet);
			}
			iIndex++;
			// Column: ID_GC_PLANIF
			if (this.idGcPlanifNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idGcPlanif);
			}
			iIndex++;
			// Column: DIA_GAS
			if (this.diaGasNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.diaGas.getTime()));
			}
			iIndex++;
			// Column: FEC_HOR_ACT
			if (this.fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			// Column: COD_USUARIO_ACT
			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			// Column: CONTRATO
			if (this.contratoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.contrato);
			}
			iIndex++;
			// Column: PROCEDENCIA
			if (this.procedenciaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.procedencia);
			}
			iIndex++;
			// Column: CODCASACION
			if (this.codcasacionNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.codcasacion);
			}
			iIndex++;
			// Column: FECHAHORACASACION
			if (this.fechahoracasacionNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechahoracasacion.getTime()));
			}
			iIndex++;
			// Column: PLANTA
			if (this.plantaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.planta);
			}
			iIndex++;
			// Column: PUNTO_CONEX
			if (this.puntoConexNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.puntoConex);
			}
			iIndex++;
			// Column: ENERGIA
			if (this.energiaNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.energia);
			}
			iIndex++;
			// Column: ENERGIA_ESTIMADA
			if (this.energiaEstimadaNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.energiaEstimada);
			}
			iIndex++;
			// Column: ENERGIA_MAX_HORA
			if (this.energiaMaxHoraNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.energiaMaxHora);
			}
			iIndex++;
			// Column: CISTERNAS
			if (this.cisternasNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.cisternas);
			}
			iIndex++;
			// Column: INDICADOR
			if (this.indicadorNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.indicador);
			}
			iIndex++;
			// Column: ID_INV_BUQUE
			if (this.idInvBuqueNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idInvBuque);
			}
			iIndex++;
			// Column: PLANTA_DESC
			if (this.plantaDescNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.plantaDesc);
			}
			iIndex++;
			// Column: RESTO
			if (this.restoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.resto);
			}
			iIndex++;
			// Column: CONTRAPARTE
			if (this.contraparteNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.contraparte);
			}
			iIndex++;
			// Column: INFRAESTRUCT
			if (this.infraestructNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.infraestruct);
			}
			iIndex++;
			// Column: VIABILIDAD
			if (this.viabilidadNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.viabilidad);
			}
			iIndex++;
			// Column: MOTIVO
			if (this.motivoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.motivo);
			}
			iIndex++;
			// Column: DETALLE_LISTA
			if (this.detalleListaNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.detalleLista);
			}
			iIndex++;
			// Column: FEC_HOR_CREACION
			if (this.fecHorCreacionNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
			}
			iIndex++;
			// Column: PROGRAMA_ACT
			if (this.programaActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.programaAct);
			}
			iIndex++;

			// Position 27, the last placeholder of SQL_INSERT_ALL.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		// Same ending as insert: the flags are cleared only after executeUpdate returns normally.
		this.resetModifiedFlags();
		return true;
	}


	/**
	 * Builds an UPDATE with a SET entry for each modified column plus OPTIMIST_LOCK, matching on
	 * ID_GC_PLANIF_DET and the current counter. If the row is found, the stored and in-memory
	 * counters advance together and the modified flags are cleared. If nothing matches, it throws,
	 * and the object keeps its flags and counter but also keeps the FEC_HOR_ACT default set below.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(438);

		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Starts at 1 and is recomputed inside the try before it is bound.
		long lNextOptimistLock = 1;
		// Unlike insert, update defaults only FEC_HOR_ACT. FEC_HOR_CREACION keeps its value unless
		// a setter touched it.
		if (!this.fecHorActModified) {
			// Default value
			this.setFecHorAct (new java.sql.Date(System.currentTimeMillis()));
		}

		// Column names are written unquoted here, unlike in insert.
		if (this.idGcPlanifDetModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("ID_GC_PLANIF_DET"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.idGcPlanifModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("ID_GC_PLANIF"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.diaGasModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("DIA_GAS"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.fecHorActModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("FEC_HOR_ACT"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.contratoModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("CONTRATO"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.procedenciaModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("PROCEDENCIA"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.codcasacionModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("CODCASACION"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.fechahoracasacionModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("FECHAHORACASACION"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.plantaModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("PLANTA"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.puntoConexModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("PUNTO_CONEX"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.energiaModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("ENERGIA"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.energiaEstimadaModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("ENERGIA_ESTIMADA"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.energiaMaxHoraModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("ENERGIA_MAX_HORA"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.cisternasModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("CISTERNAS"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.indicadorModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("INDICADOR"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.idInvBuqueModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("ID_INV_BUQUE"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.plantaDescModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("PLANTA_DESC"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.restoModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("RESTO"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.contraparteModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("CONTRAPARTE"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.infraestructModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("INFRAESTRUCT"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.viabilidadModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("VIABILIDAD"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.motivoModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("MOTIVO"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.detalleListaModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("DETALLE_LISTA"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.fecHorCreacionModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("FEC_HOR_CREACION"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		if (this.programaActModified) {
			strSet.append(cFirstTime); cFirstTime = ','; strSet.append("PROGRAMA_ACT"); strSet.append("=?");
			hasColumnToUpdate = true;
		}

		// Optimist lock always
		strSet.append(cFirstTime); cFirstTime = ','; strSet.append("OPTIMIST_LOCK"); strSet.append("=?");

		// Every call reaches this with the flag true, because setting FEC_HOR_ACT above marks it
		// modified. Each update therefore rewrites FEC_HOR_ACT and OPTIMIST_LOCK even when nothing
		// else changed.
		if (hasColumnToUpdate) { // If there is something to update
			// 77 covers the fixed text: 32 characters for the UPDATE prefix and 45 for SQL_UPDATE.
			StringBuffer strSentence = new StringBuffer(77+strSet.length());
			strSentence.append("UPDATE CENSHP_GC_PLANIF_DET SET "); strSentence.append(strSet); strSentence.append(SQL_UPDATE);
			PreparedStatement psUpdate = null;
			// iIndex counts the SET placeholders first. The id and the old counter for the WHERE
			// clause are bound after all of them.
			int iIndex = 1;
			try {
				// Example: with counter 5 and only setEnergia called, the SET list is
				// FEC_HOR_ACT=?,ENERGIA=?,OPTIMIST_LOCK=?, followed by the WHERE text. Positions 1
				// and 2 take the date and the energy, 3 takes 6, 4 takes the id and 5 takes the
				// old counter 5.
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// Column: ID_GC_PLANIF_DET
				if (this.idGcPlanifDetModified) {
					// Same binding rules as insert: a set null flag gives NULL of the column's
					// type, otherwise the value is bound, and skipped columns use no position.
					if (this.idGcPlanifDetNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idGcPlanifDet);
					}
					iIndex++;
				}
				// Column: ID_GC_PLANIF
				if (this.idGcPlanifModified) {
					if (this.idGcPlanifNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idGcPlanif);
					}
					iIndex++;
				}
				// Column: DIA_GAS
				if (this.diaGasModified) {
					if (this.diaGasNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.diaGas.getTime()));
					}
					iIndex++;
				}
				// Column: FEC_HOR_ACT
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				// Column: COD_USUARIO_ACT
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				// Column: CONTRATO
				if (this.contratoModified) {
					if (this.contratoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.contrato);
					}
					iIndex++;
				}
				// Column: PROCEDENCIA
				if (this.procedenciaModified) {
					if (this.procedenciaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.procedencia);
					}
					iIndex++;
				}
				// Column: CODCASACION
				if (this.codcasacionModified) {
					if (this.codcasacionNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.codcasacion);
					}
					iIndex++;
				}
				// Column: FECHAHORACASACION
				if (this.fechahoracasacionModified) {
					if (this.fechahoracasacionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fechahoracasacion.getTime()));
					}
					iIndex++;
				}
				// Column: PLANTA
				if (this.plantaModified) {
					if (this.plantaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.planta);
					}
					iIndex++;
				}
				// Column: PUNTO_CONEX
				if (this.puntoConexModified) {
					if (this.puntoConexNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.puntoConex);
					}
					iIndex++;
				}
				// Column: ENERGIA
				if (this.energiaModified) {
					if (this.energiaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.energia);
					}
					iIndex++;
				}
				// Column: ENERGIA_ESTIMADA
				if (this.energiaEstimadaModified) {
					if (this.energiaEstimadaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.energiaEstimada);
					}
					iIndex++;
				}
				// Column: ENERGIA_MAX_HORA
				if (this.energiaMaxHoraModified) {
					if (this.energiaMaxHoraNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.energiaMaxHora);
					}
					iIndex++;
				}
				// Column: CISTERNAS
				if (this.cisternasModified) {
					if (this.cisternasNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.cisternas);
					}
					iIndex++;
				}
				// Column: INDICADOR
				if (this.indicadorModified) {
					if (this.indicadorNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.indicador);
					}
					iIndex++;
				}
				// Column: ID_INV_BUQUE
				if (this.idInvBuqueModified) {
					if (this.idInvBuqueNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idInvBuque);
					}
					iIndex++;
				}
				// Column: PLANTA_DESC
				if (this.plantaDescModified) {
					if (this.plantaDescNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.plantaDesc);
					}
					iIndex++;
				}
				// Column: RESTO
				if (this.restoModified) {
					if (this.restoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.resto);
					}
					iIndex++;
				}
				// Column: CONTRAPARTE
				if (this.contraparteModified) {
					if (this.contraparteNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.contraparte);
					}
					iIndex++;
				}
				// Column: INFRAESTRUCT
				if (this.infraestructModified) {
					if (this.infraestructNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.infraestruct);
					}
					iIndex++;
				}
				// Column: VIABILIDAD
				if (this.viabilidadModified) {
					if (this.viabilidadNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.viabilidad);
					}
					iIndex++;
				}
				// Column: MOTIVO
				if (this.motivoModified) {
					if (this.motivoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.motivo);
					}
					iIndex++;
				}
				// Column: DETALLE_LISTA
				if (this.detalleListaModified) {
					if (this.detalleListaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.detalleLista);
					}
					iIndex++;
				}
				// Column: FEC_HOR_CREACION
				if (this.fecHorCreacionModified) {
					if (this.fecHorCreacionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
					}
					iIndex++;
				}
				// Column: PROGRAMA_ACT
				if (this.programaActModified) {
					if (this.programaActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.programaAct);
					}
					iIndex++;
				}

				// Optimist Lock always
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				
				psUpdate.setLong(iIndex, lNextOptimistLock); iIndex++;
				
				// The id comes from the current field. If this object's ID_GC_PLANIF_DET was
				// itself changed, the row looked up is the one with the new id.
				psUpdate.setLong(iIndex, this.idGcPlanifDet); iIndex++;
				
				// The old counter is bound, so the row matches only if no other writer has
				// advanced OPTIMIST_LOCK since this object was loaded or last saved.
				psUpdate.setLong(iIndex, this.optimistLock);

				// Zero rows means either the id is absent or the stored counter differs. The
				// exception leaves the in-memory counter and flags as they were, so the caller can
				// reload and try again.
				if ( psUpdate.executeUpdate() == 0 )
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PLANIF_DET");
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// Done only after a successful execute, so the object's counter matches the new stored
			// value for the next update or delete.
			this.setOptimistLock (lNextOptimistLock);
			this.resetModifiedFlags();
		}

		return true;
	}


	/**
	 * WHERE text appended after the SET list. Its two placeholders follow all SET placeholders: id
	 * first, then counter.
	 */
	private static final String SQL_UPDATE =
		" WHERE " + "ID_GC_PLANIF_DET" + "=?" +
		" AND " +     "OPTIMIST_LOCK" + "=?";

	/**
	 * Delete matches both key and counter, so a stale object deletes nothing and delete throws.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_PLANIF_DET WHERE " +
	               "ID_GC_PLANIF_DET" + "=? AND " +
	               "OPTIMIST_LOCK" + "=?";

	/**
	 * Deletes the row only while both id and counter still match; otherwise it throws
	 * GcgcCorruptedRegisterException. The object keeps its values afterwards.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(this.SQL_DELETE);
			// Binds the in-memory id and counter, and both must equal the stored row's values. If
			// the counter field was set null, 0 is bound.
			ps.setLong(iIndex, this.idGcPlanifDet); iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if ( ps.executeUpdate() == 0 )
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PLANIF_DET");
		} finally {
			if (ps != null)
				ps.close();
		}

		// Raising all flags lets a following insert re-create the row with every column. The lock
		// is written as 1 again there.
		this.setModifiedFlags();
		return true;
	}


	/**
	 * Looks up a row by primary key on the caller's connection. It returns a fully loaded object
	 * with its modified flags cleared, or null when no row has that id. Only the first row
	 * returned is used.
	 */
	public static CenshpGcPlanifDet read(Connection _connection, long _idGcPlanifDet) throws SQLException {
		CenshpGcPlanifDet refCenshpGcPlanifDet = new CenshpGcPlanifDet();
		PreparedStatement ps = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idGcPlanifDet); iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenshpGcPlanifDet.loadResultSet(rs);
		}else{
			// Callers must check for null before using the result.
			refCenshpGcPlanifDet =  null;
		}
		// Closing the statement also closes its ResultSet, as JDBC requires.
		ps.close();
		return refCenshpGcPlanifDet;
	}

	private static final String SQL_READ = "SELECT * FROM CENSHP_GC_PLANIF_DET WHERE " +
	       "ID_GC_PLANIF_DET" + "=?";


	/**
	 * Fills every field from the current row of _rs, reading columns by name. The query must
	 * therefore supply all the columns used here. The cursor is not moved. Clearing the modified
	 * flags at the end makes the object match the row.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
		// wasNull must come right after the getter it refers to. getLong returns 0 for SQL NULL,
		// so only the flag records the null.
		this.idGcPlanifDet = _rs.getLong("ID_GC_PLANIF_DET");
		this.idGcPlanifDetNull = _rs.wasNull();

		this.idGcPlanif = _rs.getLong("ID_GC_PLANIF");
		this.idGcPlanifNull = _rs.wasNull();

		// For a non-null date getDate is called twice, and wasNull then refers to the second call
		// on the same column. The value is copied into a new java.sql.Date built from its
		// milliseconds.
		if(_rs.getDate("DIA_GAS") != null){
			this.diaGas = new java.sql.Date (_rs.getDate("DIA_GAS").getTime());
		} else {
			this.diaGas = null;
		}
		this.diaGasNull = _rs.wasNull();

		if(_rs.getDate("FEC_HOR_ACT") != null){
			this.fecHorAct = new java.sql.Date (_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();

		// getString returns null for SQL NULL, so the value and the flag agree for strings.
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		this.contrato = _rs.getString("CONTRATO");
		this.contratoNull = _rs.wasNull();

		this.procedencia = _rs.getString("PROCEDENCIA");
		this.procedenciaNull = _rs.wasNull();

		this.codcasacion = _rs.getLong("CODCASACION");
		this.codcasacionNull = _rs.wasNull();

		if(_rs.getDate("FECHAHORACASACION") != null){
			this.fechahoracasacion = new java.sql.Date (_rs.getDate("FECHAHORACASACION").getTime());
		} else {
			this.fechahoracasacion = null;
		}
		this.fechahoracasacionNull = _rs.wasNull();

		this.planta = _rs.getString("PLANTA");
		this.plantaNull = _rs.wasNull();

		this.puntoConex = _rs.getString("PUNTO_CONEX");
		this.puntoConexNull = _rs.wasNull();

		this.energia = _rs.getLong("ENERGIA");
		this.energiaNull = _rs.wasNull();

		this.energiaEstimada = _rs.getLong("ENERGIA_ESTIMADA");
		this.energiaEstimadaNull = _rs.wasNull();

		this.energiaMaxHora = _rs.getLong("ENERGIA_MAX_HORA");
		this.energiaMaxHoraNull = _rs.wasNull();

		this.cisternas = _rs.getLong("CISTERNAS");
		this.cisternasNull = _rs.wasNull();

		this.indicador = _rs.getString("INDICADOR");
		this.indicadorNull = _rs.wasNull();

		this.idInvBuque = _rs.getLong("ID_INV_BUQUE");
		this.idInvBuqueNull = _rs.wasNull();

		this.plantaDesc = _rs.getString("PLANTA_DESC");
		this.plantaDescNull = _rs.wasNull();

		this.resto = _rs.getLong("RESTO");
		this.restoNull = _rs.wasNull();

		this.contraparte = _rs.getString("CONTRAPARTE");
		this.contraparteNull = _rs.wasNull();

		this.infraestruct = _rs.getString("INFRAESTRUCT");
		this.infraestructNull = _rs.wasNull();

		this.viabilidad = _rs.getString("VIABILIDAD");
		this.viabilidadNull = _rs.wasNull();

		this.motivo = _rs.getString("MOTIVO");
		this.motivoNull = _rs.wasNull();

		this.detalleLista = _rs.getString("DETALLE_LISTA");
		this.detalleListaNull = _rs.wasNull();

		if(_rs.getDate("FEC_HOR_CREACION") != null){
			this.fecHorCreacion = new java.sql.Date (_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			this.fecHorCreacion = null;
		}
		this.fecHorCreacionNull = _rs.wasNull();

		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.programaActNull = _rs.wasNull();


		this.resetModifiedFlags();
	}


	/** Gets an object array with all the instances of the table.
	 *
	 * @param _connection An active connection
	 * @param _where The restrictions you want to apply to the select. Do not include the WHERE word. All the SQL functions are allowed. IF you use strings do not forget to enclose them in simple quotes: ' '.
	 * @param _sort The order by clause. Do not include the ORDER BY words.
	 * @throws SQLException
	 * @return An object array of the table instances selected.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// _where and _sort are pasted into the SQL as given, so they must be valid SQL fragments.
		// A null or blank value drops that clause. Example: "ENERGIA > 0" and "DIA_GAS" yield
		// SELECT * FROM CENSHP_GC_PLANIF_DET WHERE ENERGIA > 0  ORDER BY DIA_GAS.
		String query = "SELECT * FROM CENSHP_GC_PLANIF_DET ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Raw Vector whose elements are CenshpGcPlanifDet objects in result order, each loaded by
		// loadResultSet. It is empty when no row matches.
		Vector myCenshpGcPlanifDetes = new Vector();
		while (ls_rs.next()) {
			CenshpGcPlanifDet myCenshpGcPlanifDet = new CenshpGcPlanifDet();
			myCenshpGcPlanifDet.loadResultSet(ls_rs);
			myCenshpGcPlanifDetes.addElement(myCenshpGcPlanifDet);
		};
		// The whole result has been read by now, so the returned objects no longer need the
		// statement.
		ls_rs.close();
		myStatement.close();
		return myCenshpGcPlanifDetes;
	} // search


	/** Gets an ISQLIterator with all the instances of the table.
	 *
	 * @param _connection An active connection
	 * @param _where The restrictions you want to apply to the select. Do not include the WHERE word. All the SQL functions are allowed. IF you use strings do not forget to enclose them in simple quotes: ' '.
	 * @param _sort The order by clause. Do not include the ORDER BY words.
	 * @throws SQLException
	 * @return An ISQLIterator with all the table instances selected.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// Builds the query the same way as search, but SQLIterator turns rows into objects one at
		// a time. The Statement and ResultSet stay open until the iterator's close is called. The
		// caller must call close and keep the connection open until then.
		String query = "SELECT * FROM CENSHP_GC_PLANIF_DET ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenshpGcPlanifDetes = new SQLIterator(ls_rs);
		return itCenshpGcPlanifDetes;
	} // search


	/** Returns the filtered record count.
	 *
	 * @param _connection An active connection
	 * @param _where The restrictions you want to apply to the select. Do not include the WHERE word. All the SQL functions are allowed. IF you use strings do not forget to enclose them in simple quotes: ' '.
	 * @throws SQLException
	 * @return The number of records in the table.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// COUNT(*) always yields exactly one row, so the single next() finds it. No matching rows
		// gives 0.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_PLANIF_DET ";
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
	} // countByCriteria


	/** Performs the sum of a column of the table.
	 *
	 * @param _connection An active connection
	 * @param _where The restrictions you want to apply to the select. Do not include the WHERE word. All the SQL functions are allowed. IF you use strings do not forget to enclose them in simple quotes: ' '.
	 * @param _columnName The column name you want to sum.
	 * @throws SQLException
	 * @return The sum of the _ColumnName for those records that fulfil the criteria (_where parameter).
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// _columnName is concatenated into the SQL; within this class it is called only by the
		// static sum wrappers, each with a fixed numeric column. When no row matches, SUM returns
		// NULL and getDouble turns it into 0.0, so a real total of 0 cannot be told apart from no
		// rows.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_PLANIF_DET ";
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
	} // sumByCriteria


	/** Applies a function to a column of the table.
	 *
	 * @param _connection An active connection
	 * @param _where The restrictions you want to apply to the select. Do not include the WHERE word. All the SQL functions are allowed. IF you use strings do not forget to enclose them in simple quotes: ' '.
	 * @param _columnName The column name you want to summarize.
	 * @param _function The SQL function you want to apply to the column.
	 * @throws SQLException
	 * @return The result of the function.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// _function and _columnName are concatenated into the SQL. A BigDecimal result becomes a
		// Double and a Timestamp becomes a java.sql.Date. Any other type is returned as getObject
		// gives it. The result is null when the aggregate is NULL or no row comes back.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_PLANIF_DET ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	} // functionByCriteria


	/** Gets the maximum of a column of the table.
	 *
	 * @param _connection An active connection
	 * @param _where The restrictions you want to apply to the select. Do not include the WHERE word. All the SQL functions are allowed. IF you use strings do not forget to enclose them in simple quotes: ' '.
	 * @param _columnName The column name you want to summarize.
	 * @throws SQLException
	 * @return The maximum value of _ColumnName.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// Example: maxByCriteria(conn, null, "ENERGIA") runs SELECT MAX(ENERGIA) over the whole
		// table, and a BigDecimal result of 120 comes back as the Double 120.0.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	} // maxByCriteria


	/** Gets the minimum of a column of the table.
	 *
	 * @param _connection An active connection
	 * @param _where The restrictions you want to apply to the select. Do not include the WHERE word. All the SQL functions are allowed. IF you use strings do not forget to enclose them in simple quotes: ' '.
	 * @param _columnName The column name you want to summarize.
	 * @throws SQLException
	 * @return The minimum value of _ColumnName.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// Same as maxByCriteria but with MIN. On an empty match the aggregate is NULL, so the
		// result is null.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	} // minByCriteria


	/** Assigns a valid new value to the primary key using a sequence.
	 *
	 * @param _connection An active connection
	 * @throws SQLException
	 */
	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of the Oracle sequence CENSHP_SEQ_GC_PLANIF_DET through a query on
		// DUAL. setIdGcPlanifDet then marks the key as modified for the next insert. If no row
		// comes back, the id is left unchanged. Each call uses up a sequence value even if the
		// object is never inserted.
		java.sql.ResultSet rs = null;
		java.sql.Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENSHP_SEQ_GC_PLANIF_DET.NEXTVAL FROM DUAL");
			if(rs.next()){
				this.setIdGcPlanifDet(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	} // newId


	/** Assigns a valid new value to the primary key using a sequence. Create its own connection.
	 *
	 * @throws SQLException
	 */
	public void newId() throws SQLException {
		// Borrows a connection from the shared Pool instance and passes it to newId(Connection).
		// The connection is returned in finally, even when the query fails.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn  = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	} // newId



	/** Implements the ISQLIterator interface to navigate on a ResultSet to obtain CenshpGcPlanifDet instances.
	 *
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator {
		/**
		 * Result set being walked. close also closes its Statement.
		 */
		ResultSet rs;
		/**
		 * Look-ahead result of rs.next(): true while a row is positioned and not yet handed out by
		 * next().
		 */
		boolean ne;


		/** Constructor.
		 *
		 * @param _rs An active ResultSet to navigate with the iterator methods. It is closed, together with its Statement, by close().
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			// Reads one row ahead at construction, so hasNext needs no database call. An empty
			// result makes hasNext false at once.
			ne = rs.next();
		} // Constructor


		/** Returns true if the iterator has more elements.
		 *
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		} // hasNext


		/** Returns the next element in the iterator.
		 *
		 */
		public Object next() throws SQLException {
			// Loads the current row, then advances. Example with two rows: the first call returns
			// row 1 and leaves ne true, the second returns row 2 and sets ne false, and a third
			// throws NoSuchElementException.
			if (hasNext()) {
				CenshpGcPlanifDet myCenshpGcPlanifDet = new CenshpGcPlanifDet();
				myCenshpGcPlanifDet.loadResultSet(rs);
				ne = rs.next();
				return myCenshpGcPlanifDet;
			} else throw new java.util.NoSuchElementException();
		} // next


		/** Closes the iterator, including the ResultSet and the Statement used to read from the database.
		 *
		 */
		public void close() throws SQLException {
			// The Statement is fetched before rs.close, because JDBC methods on a closed ResultSet
			// throw SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		} // close
	} // class SQLIterator


}
