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

public class CenopeIngeCambiosInc {

	private static final String SQL_INSERT_ALL
		= "INSERT INTO CENOPE_INGE_CAMBIOS_INC"
		+ "("
			+ "ID_INGE_CAMBIOS_INC,"
			+ "COD_USUARIO_ACT,"
			+ "FEC_HOR_ACT,"
			+ "ID_INGE_INCIDENCIA,"
			+ "ID_INGE_REL_MOTIVO_TIPOGR,"
			+ "ID_INGE_COMENTARIO,"
			+ "FEC_HOR_CAMBIO_TS,"
			+ "COD_REPOS,"
			+ "FEC_HOR_INI_REPOS_TS,"
			+ "FEC_HOR_FIN_REPOS_TS,"
			+ "NUM_MIN_REP_EMERG,"
			+ "FEC_HOR_INI_TS,"
			+ "FEC_HOR_FIN_TS,"
			+ "FEC_HOR_INI_REV_TS,"
			+ "FEC_HOR_FIN_REV_TS,"
			+ "IND_VM_DIARIA,"
			+ "IND_VM_INTRADIARIA,"
			+ "IND_VM_SECUNDARIA,"
			+ "IND_VM_DESVIOS,"
			+ "IND_VM_TERCIARIA,"
			+ "COD_MARGEN_SUST,"
			+ "COD_NOTA,"
			+ "COD_LIMITACION,"
			+ "DES_TRABAJO_A_REALIZAR,"
			+ "COD_USU_CAMBIO,"
			+ "ID_CAUSA,"
			+ "COD_MOTIVACION,"
			+ "ORIGEN,"
			+ "NOTA_EJERCICIO,"
			+ "FEC_NOTA_TS,"
			+ "FEC_FIN_NOTA_TS,"
			+ "COD_NATURALEZA,"
			+ "COD_TIPO_INTERVENCION,"
			+ "COD_CARACTERIZACION,"
			+ "EQUIPO_PRINCIPAL,"
			+ "CAMBIO_TRABAJO,"
			+ "CAMBIO_DATOS_EJEC,"
			+ "CAMBIO_DATOS_ONS,"
			+ "CAMBIO_CAUSA,"
			+ "RELEVANTE,"
			+ "IND_INTERRUPCION,"
			+ "COD_TIPO_INTERRUPCION,"
			+ "NEOMANTE,"
			+ "OPTIMIST_LOCK"
		+ ") VALUES("
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?,"
			+ "?"
		+ ")"
	;

	private static final String SQL_DELETE
		= "DELETE FROM CENOPE_INGE_CAMBIOS_INC"
		+ " WHERE ID_INGE_CAMBIOS_INC=?"
		+ " AND OPTIMIST_LOCK=?"
	;

	private static final String SQL_READ
		= "SELECT * FROM CENOPE_INGE_CAMBIOS_INC"
		+ " WHERE ID_INGE_CAMBIOS_INC=?"
	;

	private long idIngeCambiosInc;
	private boolean idIngeCambiosIncNull = true;
	private boolean idIngeCambiosIncModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idIngeIncidencia;
	private boolean idIngeIncidenciaNull = true;
	private boolean idIngeIncidenciaModified = false;
	private long idIngeRelMotivoTipogr;
	private boolean idIngeRelMotivoTipogrNull = true;
	private boolean idIngeRelMotivoTipogrModified = false;
	private long idIngeComentario;
	private boolean idIngeComentarioNull = true;
	private boolean idIngeComentarioModified = false;
	private Timestamp fecHorCambioTs;
	private boolean fecHorCambioTsNull = true;
	private boolean fecHorCambioTsModified = false;
	private String codRepos;
	private boolean codReposNull = true;
	private boolean codReposModified = false;
	private Timestamp fecHorIniReposTs;
	private boolean fecHorIniReposTsNull = true;
	private boolean fecHorIniReposTsModified = false;
	private Timestamp fecHorFinReposTs;
	private boolean fecHorFinReposTsNull = true;
	private boolean fecHorFinReposTsModified = false;
	private long numMinRepEmerg;
	private boolean numMinRepEmergNull = true;
	private boolean numMinRepEmergModified = false;
	private Timestamp fecHorIniTs;
	private boolean fecHorIniTsNull = true;
	private boolean fecHorIniTsModified = false;
	private Timestamp fecHorFinTs;
	private boolean fecHorFinTsNull = true;
	private boolean fecHorFinTsModified = false;
	private Timestamp fecHorIniRevTs;
	private boolean fecHorIniRevTsNull = true;
	private boolean fecHorIniRevTsModified = false;
	private Timestamp fecHorFinRevTs;
	private boolean fecHorFinRevTsNull = true;
	private boolean fecHorFinRevTsModified = false;
	private boolean indVmDiaria;
	private boolean indVmDiariaNull = true;
	private boolean indVmDiariaModified = false;
	private boolean indVmIntradiaria;
	private boolean indVmIntradiariaNull = true;
	private boolean indVmIntradiariaModified = false;
	private boolean indVmSecundaria;
	private boolean indVmSecundariaNull = true;
	private boolean indVmSecundariaModified = false;
	private boolean indVmDesvios;
	private boolean indVmDesviosNull = true;
	private boolean indVmDesviosModified = false;
	private boolean indVmTerciaria;
	private boolean indVmTerciariaNull = true;
	private boolean indVmTerciariaModified = false;
	private String codMargenSust;
	private boolean codMargenSustNull = true;
	private boolean codMargenSustModified = false;
	private String codNota;
	private boolean codNotaNull = true;
	private boolean codNotaModified = false;
	private String codLimitacion;
	private boolean codLimitacionNull = true;
	private boolean codLimitacionModified = false;
	private String desTrabajoARealizar;
	private boolean desTrabajoARealizarNull = true;
	private boolean desTrabajoARealizarModified = false;
	private String codUsuCambio;
	private boolean codUsuCambioNull = true;
	private boolean codUsuCambioModified = false;
	private long idCausa;
	private boolean idCausaNull = true;
	private boolean idCausaModified = false;
	private String codMotivacion;
	private boolean codMotivacionNull = true;
	private boolean codMotivacionModified = false;
	private String origen;
	private boolean origenNull = true;
	private boolean origenModified = false;
	private String notaEjercicio;
	private boolean notaEjercicioNull = true;
	private boolean notaEjercicioModified = false;
	private java.sql.Timestamp fecNotaTs;
	private boolean fecNotaTsNull = true;
	private boolean fecNotaTsModified = false;
	private java.sql.Timestamp fecFinNotaTs;
	private boolean fecFinNotaTsNull = true;
	private boolean fecFinNotaTsModified = false;
	private String codNaturaleza;
	private boolean codNaturalezaNull = true;
	private boolean codNaturalezaModified = false;
	private String codTipoIntervencion;
	private boolean codTipoIntervencionNull = true;
	private boolean codTipoIntervencionModified = false;
	private String codCaracterizacion;
	private boolean codCaracterizacionNull = true;
	private boolean codCaracterizacionModified = false;
	private long equipoPrincipal;
	private boolean equipoPrincipalNull = true;
	private boolean equipoPrincipalModified = false;
	private boolean cambioTrabajo;
	private boolean cambioTrabajoNull = true;
	private boolean cambioTrabajoModified = false;
	private boolean cambioDatosEjec;
	private boolean cambioDatosEjecNull = true;
	private boolean cambioDatosEjecModified = false;
	private boolean cambioDatosOns;
	private boolean cambioDatosOnsNull = true;
	private boolean cambioDatosOnsModified = false;
	private boolean cambioCausa;
	private boolean cambioCausaNull = true;
	private boolean cambioCausaModified = false;
	private boolean relevante;
	private boolean relevanteNull = true;
	private boolean relevanteModified = false;
	private boolean indInterrupcion;
	private boolean indInterrupcionNull = true;
	private boolean indInterrupcionModified = false;
	private String codTipoInterrupcion;
	private boolean codTipoInterrupcionNull = true;
	private boolean codTipoInterrupcionModified = false;
	private String neomante;
	private boolean neomanteNull = true;
	private boolean neomanteModified = false;

	/**
	 * Obtiene valor de idIngeCambiosInc
	 *
	 * @return Valor del idIngeCambiosInc
	 */
	public long getIdIngeCambiosInc() {
		return idIngeCambiosInc;
	}

	/**
	 * Establece un valor para idIngeCambiosInc
	 *
	 * @param _idIngeCambiosInc Valor del idIngeCambiosInc
	 */
	public void setIdIngeCambiosInc(long _idIngeCambiosInc) {
		idIngeCambiosInc = _idIngeCambiosInc;
		idIngeCambiosIncModified = true;
		idIngeCambiosIncNull = false;
	}

	/**
	 * Establece valor NULL para idIngeCambiosInc
	 */
	public void setNullIdIngeCambiosInc() {
		idIngeCambiosInc = 0;
		idIngeCambiosIncModified = true;
		idIngeCambiosIncNull = true;
	}

	/**
	 * Obtiene la suma de idIngeCambiosInc para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de idIngeCambiosInc para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumIdIngeCambiosInc(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INGE_CAMBIOS_INC");
	}

	/**
	 * Comprueba si idIngeCambiosInc == NULL
	 * @return <code>true</code> si idIngeCambiosInc == NULL
	 */
	public boolean isNullIdIngeCambiosInc() {
		return idIngeCambiosIncNull;
	}

	/**
	 * Obtiene valor de codUsuarioAct
	 *
	 * @return Valor del codUsuarioAct
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		}
		if (codUsuarioAct.equals("null")) {
			return "";
		}
		return codUsuarioAct;
	}

	/**
	 * Establece un valor para codUsuarioAct
	 *
	 * @param _codUsuarioAct Valor del codUsuarioAct
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/**
	 * Establece valor NULL para codUsuarioAct
	 */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	 * Comprueba si codUsuarioAct == NULL
	 * @return <code>true</code> si codUsuarioAct == NULL
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/**
	 * Obtiene valor de fecHorAct
	 *
	 * @return Valor del fecHorAct
	 */
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Establece un valor para fecHorAct
	 *
	 * @param _fecHorAct Valor del fecHorAct
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Establece un valor extendido para fecHorAct
	 *
	 * @param _fecHorAct Valor del fecHorAct
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Establece valor NULL para fecHorAct
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * Comprueba si fecHorAct == NULL
	 * @return <code>true</code> si fecHorAct == NULL
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * Obtiene valor de optimistLock
	 *
	 * @return Valor del optimistLock
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Establece un valor para optimistLock
	 *
	 * @param _optimistLock Valor del optimistLock
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Establece valor NULL para optimistLock
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Obtiene la suma de optimistLock para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de optimistLock para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Comprueba si optimistLock == NULL
	 * @return <code>true</code> si optimistLock == NULL
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Obtiene valor de idIngeIncidencia
	 *
	 * @return Valor del idIngeIncidencia
	 */
	public long getIdIngeIncidencia() {
		return idIngeIncidencia;
	}

	/**
	 * Establece un valor para idIngeIncidencia
	 *
	 * @param _idIngeIncidencia Valor del idIngeIncidencia
	 */
	public void setIdIngeIncidencia(long _idIngeIncidencia) {
		idIngeIncidencia = _idIngeIncidencia;
		idIngeIncidenciaModified = true;
		idIngeIncidenciaNull = false;
	}

	/**
	 * Establece valor NULL para idIngeIncidencia
	 */
	public void setNullIdIngeIncidencia() {
		idIngeIncidencia = 0;
		idIngeIncidenciaModified = true;
		idIngeIncidenciaNull = true;
	}

	/**
	 * Obtiene la suma de idIngeIncidencia para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de idIngeIncidencia para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumIdIngeIncidencia(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INGE_INCIDENCIA");
	}

	/**
	 * Comprueba si idIngeIncidencia == NULL
	 * @return <code>true</code> si idIngeIncidencia == NULL
	 */
	public boolean isNullIdIngeIncidencia() {
		return idIngeIncidenciaNull;
	}

	/**
	 * Obtiene valor de idIngeRelMotivoTipogr
	 *
	 * @return Valor del idIngeRelMotivoTipogr
	 */
	public long getIdIngeRelMotivoTipogr() {
		return idIngeRelMotivoTipogr;
	}

	/**
	 * Establece un valor para idIngeRelMotivoTipogr
	 *
	 * @param _idIngeRelMotivoTipogr Valor del idIngeRelMotivoTipogr
	 */
	public void setIdIngeRelMotivoTipogr(long _idIngeRelMotivoTipogr) {
		idIngeRelMotivoTipogr = _idIngeRelMotivoTipogr;
		idIngeRelMotivoTipogrModified = true;
		idIngeRelMotivoTipogrNull = false;
	}

	/**
	 * Establece valor NULL para idIngeRelMotivoTipogr
	 */
	public void setNullIdIngeRelMotivoTipogr() {
		idIngeRelMotivoTipogr = 0;
		idIngeRelMotivoTipogrModified = true;
		idIngeRelMotivoTipogrNull = true;
	}

	/**
	 * Obtiene la suma de idIngeRelMotivoTipogr para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de idIngeRelMotivoTipogr para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumIdIngeRelMotivoTipogr(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INGE_REL_MOTIVO_TIPOGR");
	}

	/**
	 * Comprueba si idIngeRelMotivoTipogr == NULL
	 * @return <code>true</code> si idIngeRelMotivoTipogr == NULL
	 */
	public boolean isNullIdIngeRelMotivoTipogr() {
		return idIngeRelMotivoTipogrNull;
	}

	/**
	 * Obtiene valor de idIngeComentario
	 *
	 * @return Valor del idIngeComentario
	 */
	public long getIdIngeComentario() {
		return idIngeComentario;
	}

	/**
	 * Establece un valor para idIngeComentario
	 *
	 * @param _idIngeComentario Valor del idIngeComentario
	 */
	public void setIdIngeComentario(long _idIngeComentario) {
		idIngeComentario = _idIngeComentario;
		idIngeComentarioModified = true;
		idIngeComentarioNull = false;
	}

	/**
	 * Establece valor NULL para idIngeComentario
	 */
	public void setNullIdIngeComentario() {
		idIngeComentario = 0;
		idIngeComentarioModified = true;
		idIngeComentarioNull = true;
	}

	/**
	 * Obtiene la suma de idIngeComentario para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de idIngeComentario para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumIdIngeComentario(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_INGE_COMENTARIO");
	}

	/**
	 * Comprueba si idIngeComentario == NULL
	 * @return <code>true</code> si idIngeComentario == NULL
	 */
	public boolean isNullIdIngeComentario() {
		return idIngeComentarioNull;
	}

	/**
	 * Obtiene valor de fecHorCambioTs
	 *
	 * @return Valor del fecHorCambioTs
	 */
	public Timestamp getFecHorCambioTs() {
		return fecHorCambioTs;
	}

	/**
	 * Establece un valor para fecHorCambioTs
	 *
	 * @param _fecHorCambioTs Valor del fecHorCambioTs
	 */
	public void setFecHorCambioTs(Timestamp _fecHorCambioTs) {
		fecHorCambioTs = _fecHorCambioTs;
		fecHorCambioTsModified = true;
		fecHorCambioTsNull = (fecHorCambioTs == null);
	}

	/**
	 * Establece valor NULL para fecHorCambioTs
	 */
	public void setNullFecHorCambioTs() {
		fecHorCambioTs = null;
		fecHorCambioTsModified = true;
		fecHorCambioTsNull = true;
	}

	/**
	 * Comprueba si fecHorCambioTs == NULL
	 * @return <code>true</code> si fecHorCambioTs == NULL
	 */
	public boolean isNullFecHorCambioTs() {
		return fecHorCambioTsNull;
	}

	/**
	 * Obtiene valor de codRepos
	 *
	 * @return Valor del codRepos
	 */
	public String getCodRepos() {
		if (codRepos == null) {
			return "";
		}
		if (codRepos.equals("null")) {
			return "";
		}
		return codRepos;
	}

	/**
	 * Establece un valor para codRepos
	 *
	 * @param _codRepos Valor del codRepos
	 */
	public void setCodRepos(String _codRepos) {
		codRepos = _codRepos;
		codReposModified = true;
		codReposNull = (codRepos == null);
	}

	/**
	 * Establece valor NULL para codRepos
	 */
	public void setNullCodRepos() {
		codRepos = null;
		codReposModified = true;
		codReposNull = true;
	}

	/**
	 * Comprueba si codRepos == NULL
	 * @return <code>true</code> si codRepos == NULL
	 */
	public boolean isNullCodRepos() {
		return codReposNull;
	}

	/**
	 * Obtiene valor de fecHorIniReposTs
	 *
	 * @return Valor del fecHorIniReposTs
	 */
	public Timestamp getFecHorIniReposTs() {
		return fecHorIniReposTs;
	}

	/**
	 * Establece un valor para fecHorIniReposTs
	 *
	 * @param _fecHorIniReposTs Valor del fecHorIniReposTs
	 */
	public void setFecHorIniReposTs(Timestamp _fecHorIniReposTs) {
		fecHorIniReposTs = _fecHorIniReposTs;
		fecHorIniReposTsModified = true;
		fecHorIniReposTsNull = (fecHorIniReposTs == null);
	}

	/**
	 * Establece valor NULL para fecHorIniReposTs
	 */
	public void setNullFecHorIniReposTs() {
		fecHorIniReposTs = null;
		fecHorIniReposTsModified = true;
		fecHorIniReposTsNull = true;
	}

	/**
	 * Comprueba si fecHorIniReposTs == NULL
	 * @return <code>true</code> si fecHorIniReposTs == NULL
	 */
	public boolean isNullFecHorIniReposTs() {
		return fecHorIniReposTsNull;
	}

	/**
	 * Obtiene valor de fecHorFinReposTs
	 *
	 * @return Valor del fecHorFinReposTs
	 */
	public Timestamp getFecHorFinReposTs() {
		return fecHorFinReposTs;
	}

	/**
	 * Establece un valor para fecHorFinReposTs
	 *
	 * @param _fecHorFinReposTs Valor del fecHorFinReposTs
	 */
	public void setFecHorFinReposTs(Timestamp _fecHorFinReposTs) {
		fecHorFinReposTs = _fecHorFinReposTs;
		fecHorFinReposTsModified = true;
		fecHorFinReposTsNull = (fecHorFinReposTs == null);
	}

	/**
	 * Establece valor NULL para fecHorFinReposTs
	 */
	public void setNullFecHorFinReposTs() {
		fecHorFinReposTs = null;
		fecHorFinReposTsModified = true;
		fecHorFinReposTsNull = true;
	}

	/**
	 * Comprueba si fecHorFinReposTs == NULL
	 * @return <code>true</code> si fecHorFinReposTs == NULL
	 */
	public boolean isNullFecHorFinReposTs() {
		return fecHorFinReposTsNull;
	}

	/**
	 * Obtiene valor de numMinRepEmerg
	 *
	 * @return Valor del numMinRepEmerg
	 */
	public long getNumMinRepEmerg() {
		return numMinRepEmerg;
	}

	/**
	 * Establece un valor para numMinRepEmerg
	 *
	 * @param _numMinRepEmerg Valor del numMinRepEmerg
	 */
	public void setNumMinRepEmerg(long _numMinRepEmerg) {
		numMinRepEmerg = _numMinRepEmerg;
		numMinRepEmergModified = true;
		numMinRepEmergNull = false;
	}

	/**
	 * Establece valor NULL para numMinRepEmerg
	 */
	public void setNullNumMinRepEmerg() {
		numMinRepEmerg = 0;
		numMinRepEmergModified = true;
		numMinRepEmergNull = true;
	}

	/**
	 * Obtiene la suma de numMinRepEmerg para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de numMinRepEmerg para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumNumMinRepEmerg(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_MIN_REP_EMERG");
	}

	/**
	 * Comprueba si numMinRepEmerg == NULL
	 * @return <code>true</code> si numMinRepEmerg == NULL
	 */
	public boolean isNullNumMinRepEmerg() {
		return numMinRepEmergNull;
	}

	/**
	 * Obtiene valor de fecHorIniTs
	 *
	 * @return Valor del fecHorIniTs
	 */
	public Timestamp getFecHorIniTs() {
		return fecHorIniTs;
	}

	/**
	 * Establece un valor para fecHorIniTs
	 *
	 * @param _fecHorIniTs Valor del fecHorIniTs
	 */
	public void setFecHorIniTs(Timestamp _fecHorIniTs) {
		fecHorIniTs = _fecHorIniTs;
		fecHorIniTsModified = true;
		fecHorIniTsNull = (fecHorIniTs == null);
	}

	/**
	 * Establece valor NULL para fecHorIniTs
	 */
	public void setNullFecHorIniTs() {
		fecHorIniTs = null;
		fecHorIniTsModified = true;
		fecHorIniTsNull = true;
	}

	/**
	 * Comprueba si fecHorIniTs == NULL
	 * @return <code>true</code> si fecHorIniTs == NULL
	 */
	public boolean isNullFecHorIniTs() {
		return fecHorIniTsNull;
	}

	/**
	 * Obtiene valor de fecHorFinTs
	 *
	 * @return Valor del fecHorFinTs
	 */
	public Timestamp getFecHorFinTs() {
		return fecHorFinTs;
	}

	/**
	 * Establece un valor para fecHorFinTs
	 *
	 * @param _fecHorFinTs Valor del fecHorFinTs
	 */
	public void setFecHorFinTs(Timestamp _fecHorFinTs) {
		fecHorFinTs = _fecHorFinTs;
		fecHorFinTsModified = true;
		fecHorFinTsNull = (fecHorFinTs == null);
	}

	/**
	 * Establece valor NULL para fecHorFinTs
	 */
	public void setNullFecHorFinTs() {
		fecHorFinTs = null;
		fecHorFinTsModified = true;
		fecHorFinTsNull = true;
	}

	/**
	 * Comprueba si fecHorFinTs == NULL
	 * @return <code>true</code> si fecHorFinTs == NULL
	 */
	public boolean isNullFecHorFinTs() {
		return fecHorFinTsNull;
	}

	/**
	 * Obtiene valor de fecHorIniRevTs
	 *
	 * @return Valor del fecHorIniRevTs
	 */
	public Timestamp getFecHorIniRevTs() {
		return fecHorIniRevTs;
	}

	/**
	 * Establece un valor para fecHorIniRevTs
	 *
	 * @param _fecHorIniRevTs Valor del fecHorIniRevTs
	 */
	public void setFecHorIniRevTs(Timestamp _fecHorIniRevTs) {
		fecHorIniRevTs = _fecHorIniRevTs;
		fecHorIniRevTsModified = true;
		fecHorIniRevTsNull = (fecHorIniRevTs == null);
	}

	/**
	 * Establece valor NULL para fecHorIniRevTs
	 */
	public void setNullFecHorIniRevTs() {
		fecHorIniRevTs = null;
		fecHorIniRevTsModified = true;
		fecHorIniRevTsNull = true;
	}

	/**
	 * Comprueba si fecHorIniRevTs == NULL
	 * @return <code>true</code> si fecHorIniRevTs == NULL
	 */
	public boolean isNullFecHorIniRevTs() {
		return fecHorIniRevTsNull;
	}

	/**
	 * Obtiene valor de fecHorFinRevTs
	 *
	 * @return Valor del fecHorFinRevTs
	 */
	public Timestamp getFecHorFinRevTs() {
		return fecHorFinRevTs;
	}

	/**
	 * Establece un valor para fecHorFinRevTs
	 *
	 * @param _fecHorFinRevTs Valor del fecHorFinRevTs
	 */
	public void setFecHorFinRevTs(Timestamp _fecHorFinRevTs) {
		fecHorFinRevTs = _fecHorFinRevTs;
		fecHorFinRevTsModified = true;
		fecHorFinRevTsNull = (fecHorFinRevTs == null);
	}

	/**
	 * Establece valor NULL para fecHorFinRevTs
	 */
	public void setNullFecHorFinRevTs() {
		fecHorFinRevTs = null;
		fecHorFinRevTsModified = true;
		fecHorFinRevTsNull = true;
	}

	/**
	 * Comprueba si fecHorFinRevTs == NULL
	 * @return <code>true</code> si fecHorFinRevTs == NULL
	 */
	public boolean isNullFecHorFinRevTs() {
		return fecHorFinRevTsNull;
	}

	/**
	 * Obtiene valor de indVmDiaria
	 *
	 * @return Valor del indVmDiaria
	 */
	public boolean getIndVmDiaria() {
		return indVmDiaria;
	}

	/**
	 * Establece un valor para indVmDiaria
	 *
	 * @param _indVmDiaria Valor del indVmDiaria
	 */
	public void setIndVmDiaria(boolean _indVmDiaria) {
		indVmDiaria = _indVmDiaria;
		indVmDiariaModified = true;
		indVmDiariaNull = false;
	}

	/**
	 * Establece valor NULL para indVmDiaria
	 */
	public void setNullIndVmDiaria() {
		indVmDiaria = false;
		indVmDiariaModified = true;
		indVmDiariaNull = true;
	}

	/**
	 * Obtiene la suma de indVmDiaria para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de indVmDiaria para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumIndVmDiaria(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_VM_DIARIA");
	}

	/**
	 * Comprueba si indVmDiaria == NULL
	 * @return <code>true</code> si indVmDiaria == NULL
	 */
	public boolean isNullIndVmDiaria() {
		return indVmDiariaNull;
	}

	/**
	 * Obtiene valor de indVmIntradiaria
	 *
	 * @return Valor del indVmIntradiaria
	 */
	public boolean getIndVmIntradiaria() {
		return indVmIntradiaria;
	}

	/**
	 * Establece un valor para indVmIntradiaria
	 *
	 * @param _indVmIntradiaria Valor del indVmIntradiaria
	 */
	public void setIndVmIntradiaria(boolean _indVmIntradiaria) {
		indVmIntradiaria = _indVmIntradiaria;
		indVmIntradiariaModified = true;
		indVmIntradiariaNull = false;
	}

	/**
	 * Establece valor NULL para indVmIntradiaria
	 */
	public void setNullIndVmIntradiaria() {
		indVmIntradiaria = false;
		indVmIntradiariaModified = true;
		indVmIntradiariaNull = true;
	}

	/**
	 * Obtiene la suma de indVmIntradiaria para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de indVmIntradiaria para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumIndVmIntradiaria(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_VM_INTRADIARIA");
	}

	/**
	 * Comprueba si indVmIntradiaria == NULL
	 * @return <code>true</code> si indVmIntradiaria == NULL
	 */
	public boolean isNullIndVmIntradiaria() {
		return indVmIntradiariaNull;
	}

	/**
	 * Obtiene valor de indVmSecundaria
	 *
	 * @return Valor del indVmSecundaria
	 */
	public boolean getIndVmSecundaria() {
		return indVmSecundaria;
	}

	/**
	 * Establece un valor para indVmSecundaria
	 *
	 * @param _indVmSecundaria Valor del indVmSecundaria
	 */
	public void setIndVmSecundaria(boolean _indVmSecundaria) {
		indVmSecundaria = _indVmSecundaria;
		indVmSecundariaModified = true;
		indVmSecundariaNull = false;
	}

	/**
	 * Establece valor NULL para indVmSecundaria
	 */
	public void setNullIndVmSecundaria() {
		indVmSecundaria = false;
		indVmSecundariaModified = true;
		indVmSecundariaNull = true;
	}

	/**
	 * Obtiene la suma de indVmSecundaria para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de indVmSecundaria para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumIndVmSecundaria(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_VM_SECUNDARIA");
	}

	/**
	 * Comprueba si indVmSecundaria == NULL
	 * @return <code>true</code> si indVmSecundaria == NULL
	 */
	public boolean isNullIndVmSecundaria() {
		return indVmSecundariaNull;
	}

	/**
	 * Obtiene valor de indVmDesvios
	 *
	 * @return Valor del indVmDesvios
	 */
	public boolean getIndVmDesvios() {
		return indVmDesvios;
	}

	/**
	 * Establece un valor para indVmDesvios
	 *
	 * @param _indVmDesvios Valor del indVmDesvios
	 */
	public void setIndVmDesvios(boolean _indVmDesvios) {
		indVmDesvios = _indVmDesvios;
		indVmDesviosModified = true;
		indVmDesviosNull = false;
	}

	/**
	 * Establece valor NULL para indVmDesvios
	 */
	public void setNullIndVmDesvios() {
		indVmDesvios = false;
		indVmDesviosModified = true;
		indVmDesviosNull = true;
	}

	/**
	 * Obtiene la suma de indVmDesvios para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de indVmDesvios para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumIndVmDesvios(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_VM_DESVIOS");
	}

	/**
	 * Comprueba si indVmDesvios == NULL
	 * @return <code>true</code> si indVmDesvios == NULL
	 */
	public boolean isNullIndVmDesvios() {
		return indVmDesviosNull;
	}

	/**
	 * Obtiene valor de indVmTerciaria
	 *
	 * @return Valor del indVmTerciaria
	 */
	public boolean getIndVmTerciaria() {
		return indVmTerciaria;
	}

	/**
	 * Establece un valor para indVmTerciaria
	 *
	 * @param _indVmTerciaria Valor del indVmTerciaria
	 */
	public void setIndVmTerciaria(boolean _indVmTerciaria) {
		indVmTerciaria = _indVmTerciaria;
		indVmTerciariaModified = true;
		indVmTerciariaNull = false;
	}

	/**
	 * Establece valor NULL para indVmTerciaria
	 */
	public void setNullIndVmTerciaria() {
		indVmTerciaria = false;
		indVmTerciariaModified = true;
		indVmTerciariaNull = true;
	}

	/**
	 * Obtiene la suma de indVmTerciaria para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de indVmTerciaria para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumIndVmTerciaria(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_VM_TERCIARIA");
	}

	/**
	 * Comprueba si indVmTerciaria == NULL
	 * @return <code>true</code> si indVmTerciaria == NULL
	 */
	public boolean isNullIndVmTerciaria() {
		return indVmTerciariaNull;
	}

	/**
	 * Obtiene valor de codMargenSust
	 *
	 * @return Valor del codMargenSust
	 */
	public String getCodMargenSust() {
		if (codMargenSust == null) {
			return "";
		}
		if (codMargenSust.equals("null")) {
			return "";
		}
		return codMargenSust;
	}

	/**
	 * Establece un valor para codMargenSust
	 *
	 * @param _codMargenSust Valor del codMargenSust
	 */
	public void setCodMargenSust(String _codMargenSust) {
		codMargenSust = _codMargenSust;
		codMargenSustModified = true;
		codMargenSustNull = (codMargenSust == null);
	}

	/**
	 * Establece valor NULL para codMargenSust
	 */
	public void setNullCodMargenSust() {
		codMargenSust = null;
		codMargenSustModified = true;
		codMargenSustNull = true;
	}

	/**
	 * Comprueba si codMargenSust == NULL
	 * @return <code>true</code> si codMargenSust == NULL
	 */
	public boolean isNullCodMargenSust() {
		return codMargenSustNull;
	}

	/**
	 * Obtiene valor de codNota
	 *
	 * @return Valor del codNota
	 */
	public String getCodNota() {
		if (codNota == null) {
			return "";
		}
		if (codNota.equals("null")) {
			return "";
		}
		return codNota;
	}

	/**
	 * Establece un valor para codNota
	 *
	 * @param _codNota Valor del codNota
	 */
	public void setCodNota(String _codNota) {
		codNota = _codNota;
		codNotaModified = true;
		codNotaNull = (codNota == null);
	}

	/**
	 * Establece valor NULL para codNota
	 */
	public void setNullCodNota() {
		codNota = null;
		codNotaModified = true;
		codNotaNull = true;
	}

	/**
	 * Comprueba si codNota == NULL
	 * @return <code>true</code> si codNota == NULL
	 */
	public boolean isNullCodNota() {
		return codNotaNull;
	}

	/**
	 * Obtiene valor de codLimitacion
	 *
	 * @return Valor del codLimitacion
	 */
	public String getCodLimitacion() {
		if (codLimitacion == null) {
			return "";
		}
		if (codLimitacion.equals("null")) {
			return "";
		}
		return codLimitacion;
	}

	/**
	 * Establece un valor para codLimitacion
	 *
	 * @param _codLimitacion Valor del codLimitacion
	 */
	public void setCodLimitacion(String _codLimitacion) {
		codLimitacion = _codLimitacion;
		codLimitacionModified = true;
		codLimitacionNull = (codLimitacion == null);
	}

	/**
	 * Establece valor NULL para codLimitacion
	 */
	public void setNullCodLimitacion() {
		codLimitacion = null;
		codLimitacionModified = true;
		codLimitacionNull = true;
	}

	/**
	 * Comprueba si codLimitacion == NULL
	 * @return <code>true</code> si codLimitacion == NULL
	 */
	public boolean isNullCodLimitacion() {
		return codLimitacionNull;
	}

	/**
	 * Obtiene valor de desTrabajoARealizar
	 *
	 * @return Valor del desTrabajoARealizar
	 */
	public String getDesTrabajoARealizar() {
		if (desTrabajoARealizar == null) {
			return "";
		}
		if (desTrabajoARealizar.equals("null")) {
			return "";
		}
		return desTrabajoARealizar;
	}

	/**
	 * Establece un valor para desTrabajoARealizar
	 *
	 * @param _desTrabajoARealizar Valor del desTrabajoARealizar
	 */
	public void setDesTrabajoARealizar(String _desTrabajoARealizar) {
		desTrabajoARealizar = _desTrabajoARealizar;
		desTrabajoARealizarModified = true;
		desTrabajoARealizarNull = (desTrabajoARealizar == null);
	}

	/**
	 * Establece valor NULL para desTrabajoARealizar
	 */
	public void setNullDesTrabajoARealizar() {
		desTrabajoARealizar = null;
		desTrabajoARealizarModified = true;
		desTrabajoARealizarNull = true;
	}

	/**
	 * Comprueba si desTrabajoARealizar == NULL
	 * @return <code>true</code> si desTrabajoARealizar == NULL
	 */
	public boolean isNullDesTrabajoARealizar() {
		return desTrabajoARealizarNull;
	}

	/**
	 * Obtiene valor de codUsuCambio
	 *
	 * @return Valor del codUsuCambio
	 */
	public String getCodUsuCambio() {
		if (codUsuCambio == null) {
			return "";
		}
		if (codUsuCambio.equals("null")) {
			return "";
		}
		return codUsuCambio;
	}

	/**
	 * Establece un valor para codUsuCambio
	 *
	 * @param _codUsuCambio Valor del codUsuCambio
	 */
	public void setCodUsuCambio(String _codUsuCambio) {
		codUsuCambio = _codUsuCambio;
		codUsuCambioModified = true;
		codUsuCambioNull = (codUsuCambio == null);
	}

	/**
	 * Establece valor NULL para codUsuCambio
	 */
	public void setNullCodUsuCambio() {
		codUsuCambio = null;
		codUsuCambioModified = true;
		codUsuCambioNull = true;
	}

	/**
	 * Comprueba si codUsuCambio == NULL
	 * @return <code>true</code> si codUsuCambio == NULL
	 */
	public boolean isNullCodUsuCambio() {
		return codUsuCambioNull;
	}

	/**
	 * Obtiene valor de idCausa
	 *
	 * @return Valor del idCausa
	 */
	public long getIdCausa() {
		return idCausa;
	}

	/**
	 * Establece un valor para idCausa
	 *
	 * @param _idCausa Valor del idCausa
	 */
	public void setIdCausa(long _idCausa) {
		idCausa = _idCausa;
		idCausaModified = true;
		idCausaNull = false;
	}

	/**
	 * Establece valor NULL para idCausa
	 */
	public void setNullIdCausa() {
		idCausa = 0;
		idCausaModified = true;
		idCausaNull = true;
	}

	/**
	 * Obtiene la suma de idCausa para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de idCausa para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumIdCausa(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CAUSA");
	}

	/**
	 * Comprueba si idCausa == NULL
	 * @return <code>true</code> si idCausa == NULL
	 */
	public boolean isNullIdCausa() {
		return idCausaNull;
	}

	/**
	 * Obtiene valor de codMotivacion
	 *
	 * @return Valor del codMotivacion
	 */
	public String getCodMotivacion() {
		if (codMotivacion == null) {
			return "";
		}
		if (codMotivacion.equals("null")) {
			return "";
		}
		return codMotivacion;
	}

	/**
	 * Establece un valor para codMotivacion
	 *
	 * @param _codMotivacion Valor del codMotivacion
	 */
	public void setCodMotivacion(String _codMotivacion) {
		codMotivacion = _codMotivacion;
		codMotivacionModified = true;
		codMotivacionNull = (codMotivacion == null);
	}

	/**
	 * Establece valor NULL para codMotivacion
	 */
	public void setNullCodMotivacion() {
		codMotivacion = null;
		codMotivacionModified = true;
		codMotivacionNull = true;
	}

	/**
	 * Comprueba si codMotivacion == NULL
	 * @return <code>true</code> si codMotivacion == NULL
	 */
	public boolean isNullCodMotivacion() {
		return codMotivacionNull;
	}

	/**
	 * Obtiene valor de origen
	 *
	 * @return Valor del origen
	 */
	public String getOrigen() {
		if (origen == null) {
			return "";
		}
		if (origen.equals("null")) {
			return "";
		}
		return origen;
	}

	/**
	 * Establece un valor para origen
	 *
	 * @param _origen Valor del origen
	 */
	public void setOrigen(String _origen) {
		origen = _origen;
		origenModified = true;
		origenNull = (origen == null);
	}

	/**
	 * Establece valor NULL para origen
	 */
	public void setNullOrigen() {
		origen = null;
		origenModified = true;
		origenNull = true;
	}

	/**
	 * Comprueba si origen == NULL
	 * @return <code>true</code> si origen == NULL
	 */
	public boolean isNullOrigen() {
		return origenNull;
	}

	/**
	 * Obtiene valor de notaEjercicio
	 *
	 * @return Valor del notaEjercicio
	 */
	public String getNotaEjercicio() {
		if (notaEjercicio == null) {
			return "";
		}
		if (notaEjercicio.equals("null")) {
			return "";
		}
		return notaEjercicio;
	}

	/**
	 * Establece un valor para notaEjercicio
	 *
	 * @param _notaEjercicio Valor del notaEjercicio
	 */
	public void setNotaEjercicio(String _notaEjercicio) {
		notaEjercicio = _notaEjercicio;
		notaEjercicioModified = true;
		notaEjercicioNull = (notaEjercicio == null);
	}

	/**
	 * Establece valor NULL para notaEjercicio
	 */
	public void setNullNotaEjercicio() {
		notaEjercicio = null;
		notaEjercicioModified = true;
		notaEjercicioNull = true;
	}

	/**
	 * Comprueba si notaEjercicio == NULL
	 * @return <code>true</code> si notaEjercicio == NULL
	 */
	public boolean isNullNotaEjercicio() {
		return notaEjercicioNull;
	}

	/**
	 * Obtiene valor de fecNotaTs
	 *
	 * @return Valor del fecNotaTs
	 */
	public java.sql.Timestamp getFecNotaTs() {
		return fecNotaTs;
	}

	/**
	 * Establece un valor para fecNotaTs
	 *
	 * @param _fecNotaTs Valor del fecNotaTs
	 */
	public void setFecNotaTs(java.sql.Timestamp _fecNotaTs) {
		fecNotaTs = _fecNotaTs;
		fecNotaTsModified = true;
		fecNotaTsNull = (fecNotaTs == null);
	}

	/**
	 * Establece valor NULL para fecNotaTs
	 */
	public void setNullFecNotaTs() {
		fecNotaTs = null;
		fecNotaTsModified = true;
		fecNotaTsNull = true;
	}

	/**
	 * Comprueba si fecNotaTs == NULL
	 * @return <code>true</code> si fecNotaTs == NULL
	 */
	public boolean isNullFecNotaTs() {
		return fecNotaTsNull;
	}

	/**
	 * Obtiene valor de fecFinNotaTs
	 *
	 * @return Valor del fecFinNotaTs
	 */
	public java.sql.Timestamp getFecFinNotaTs() {
		return fecFinNotaTs;
	}

	/**
	 * Establece un valor para fecFinNotaTs
	 *
	 * @param _fecFinNotaTs Valor del fecFinNotaTs
	 */
	public void setFecFinNotaTs(java.sql.Timestamp _fecFinNotaTs) {
		fecFinNotaTs = _fecFinNotaTs;
		fecFinNotaTsModified = true;
		fecFinNotaTsNull = (fecFinNotaTs == null);
	}

	/**
	 * Establece valor NULL para fecFinNotaTs
	 */
	public void setNullFecFinNotaTs() {
		fecFinNotaTs = null;
		fecFinNotaTsModified = true;
		fecFinNotaTsNull = true;
	}

	/**
	 * Comprueba si fecFinNotaTs == NULL
	 * @return <code>true</code> si fecFinNotaTs == NULL
	 */
	public boolean isNullFecFinNotaTs() {
		return fecFinNotaTsNull;
	}

	/**
	 * Obtiene valor de codNaturaleza
	 *
	 * @return Valor del codNaturaleza
	 */
	public String getCodNaturaleza() {
		if (codNaturaleza == null) {
			return "";
		}
		if (codNaturaleza.equals("null")) {
			return "";
		}
		return codNaturaleza;
	}

	/**
	 * Establece un valor para codNaturaleza
	 *
	 * @param _codNaturaleza Valor del codNaturaleza
	 */
	public void setCodNaturaleza(String _codNaturaleza) {
		codNaturaleza = _codNaturaleza;
		codNaturalezaModified = true;
		codNaturalezaNull = (codNaturaleza == null);
	}

	/**
	 * Establece valor NULL para codNaturaleza
	 */
	public void setNullCodNaturaleza() {
		codNaturaleza = null;
		codNaturalezaModified = true;
		codNaturalezaNull = true;
	}

	/**
	 * Comprueba si codNaturaleza == NULL
	 * @return <code>true</code> si codNaturaleza == NULL
	 */
	public boolean isNullCodNaturaleza() {
		return codNaturalezaNull;
	}

	/**
	 * Obtiene valor de codTipoIntervencion
	 *
	 * @return Valor del codTipoIntervencion
	 */
	public String getCodTipoIntervencion() {
		if (codTipoIntervencion == null) {
			return "";
		}
		if (codTipoIntervencion.equals("null")) {
			return "";
		}
		return codTipoIntervencion;
	}

	/**
	 * Establece un valor para codTipoIntervencion
	 *
	 * @param _codTipoIntervencion Valor del codTipoIntervencion
	 */
	public void setCodTipoIntervencion(String _codTipoIntervencion) {
		codTipoIntervencion = _codTipoIntervencion;
		codTipoIntervencionModified = true;
		codTipoIntervencionNull = (codTipoIntervencion == null);
	}

	/**
	 * Establece valor NULL para codTipoIntervencion
	 */
	public void setNullCodTipoIntervencion() {
		codTipoIntervencion = null;
		codTipoIntervencionModified = true;
		codTipoIntervencionNull = true;
	}

	/**
	 * Comprueba si codTipoIntervencion == NULL
	 * @return <code>true</code> si codTipoIntervencion == NULL
	 */
	public boolean isNullCodTipoIntervencion() {
		return codTipoIntervencionNull;
	}

	/**
	 * Obtiene valor de codCaracterizacion
	 *
	 * @return Valor del codCaracterizacion
	 */
	public String getCodCaracterizacion() {
		if (codCaracterizacion == null) {
			return "";
		}
		if (codCaracterizacion.equals("null")) {
			return "";
		}
		return codCaracterizacion;
	}

	/**
	 * Establece un valor para codCaracterizacion
	 *
	 * @param _codCaracterizacion Valor del codCaracterizacion
	 */
	public void setCodCaracterizacion(String _codCaracterizacion) {
		codCaracterizacion = _codCaracterizacion;
		codCaracterizacionModified = true;
		codCaracterizacionNull = (codCaracterizacion == null);
	}

	/**
	 * Establece valor NULL para codCaracterizacion
	 */
	public void setNullCodCaracterizacion() {
		codCaracterizacion = null;
		codCaracterizacionModified = true;
		codCaracterizacionNull = true;
	}

	/**
	 * Comprueba si codCaracterizacion == NULL
	 * @return <code>true</code> si codCaracterizacion == NULL
	 */
	public boolean isNullCodCaracterizacion() {
		return codCaracterizacionNull;
	}

	/**
	 * Obtiene valor de equipoPrincipal
	 *
	 * @return Valor del equipoPrincipal
	 */
	public long getEquipoPrincipal() {
		return equipoPrincipal;
	}

	/**
	 * Establece un valor para equipoPrincipal
	 *
	 * @param _equipoPrincipal Valor del equipoPrincipal
	 */
	public void setEquipoPrincipal(long _equipoPrincipal) {
		equipoPrincipal = _equipoPrincipal;
		equipoPrincipalModified = true;
		equipoPrincipalNull = false;
	}

	/**
	 * Establece valor NULL para equipoPrincipal
	 */
	public void setNullEquipoPrincipal() {
		equipoPrincipal = 0;
		equipoPrincipalModified = true;
		equipoPrincipalNull = true;
	}

	/**
	 * Obtiene la suma de equipoPrincipal para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de equipoPrincipal para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumEquipoPrincipal(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "EQUIPO_PRINCIPAL");
	}

	/**
	 * Comprueba si equipoPrincipal == NULL
	 * @return <code>true</code> si equipoPrincipal == NULL
	 */
	public boolean isNullEquipoPrincipal() {
		return equipoPrincipalNull;
	}

	/**
	 * Obtiene valor de cambioTrabajo
	 *
	 * @return Valor del cambioTrabajo
	 */
	public boolean getCambioTrabajo() {
		return cambioTrabajo;
	}

	/**
	 * Establece un valor para cambioTrabajo
	 *
	 * @param _cambioTrabajo Valor del cambioTrabajo
	 */
	public void setCambioTrabajo(boolean _cambioTrabajo) {
		cambioTrabajo = _cambioTrabajo;
		cambioTrabajoModified = true;
		cambioTrabajoNull = false;
	}

	/**
	 * Establece valor NULL para cambioTrabajo
	 */
	public void setNullCambioTrabajo() {
		cambioTrabajo = false;
		cambioTrabajoModified = true;
		cambioTrabajoNull = true;
	}

	/**
	 * Obtiene la suma de cambioTrabajo para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de cambioTrabajo para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumCambioTrabajo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CAMBIO_TRABAJO");
	}

	/**
	 * Comprueba si cambioTrabajo == NULL
	 * @return <code>true</code> si cambioTrabajo == NULL
	 */
	public boolean isNullCambioTrabajo() {
		return cambioTrabajoNull;
	}

	/**
	 * Obtiene valor de cambioDatosEjec
	 *
	 * @return Valor del cambioDatosEjec
	 */
	public boolean getCambioDatosEjec() {
		return cambioDatosEjec;
	}

	/**
	 * Establece un valor para cambioDatosEjec
	 *
	 * @param _cambioDatosEjec Valor del cambioDatosEjec
	 */
	public void setCambioDatosEjec(boolean _cambioDatosEjec) {
		cambioDatosEjec = _cambioDatosEjec;
		cambioDatosEjecModified = true;
		cambioDatosEjecNull = false;
	}

	/**
	 * Establece valor NULL para cambioDatosEjec
	 */
	public void setNullCambioDatosEjec() {
		cambioDatosEjec = false;
		cambioDatosEjecModified = true;
		cambioDatosEjecNull = true;
	}

	/**
	 * Obtiene la suma de cambioDatosEjec para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de cambioDatosEjec para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumCambioDatosEjec(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CAMBIO_DATOS_EJEC");
	}

	/**
	 * Comprueba si cambioDatosEjec == NULL
	 * @return <code>true</code> si cambioDatosEjec == NULL
	 */
	public boolean isNullCambioDatosEjec() {
		return cambioDatosEjecNull;
	}

	/**
	 * Obtiene valor de cambioDatosOns
	 *
	 * @return Valor del cambioDatosOns
	 */
	public boolean getCambioDatosOns() {
		return cambioDatosOns;
	}

	/**
	 * Establece un valor para cambioDatosOns
	 *
	 * @param _cambioDatosOns Valor del cambioDatosOns
	 */
	public void setCambioDatosOns(boolean _cambioDatosOns) {
		cambioDatosOns = _cambioDatosOns;
		cambioDatosOnsModified = true;
		cambioDatosOnsNull = false;
	}

	/**
	 * Establece valor NULL para cambioDatosOns
	 */
	public void setNullCambioDatosOns() {
		cambioDatosOns = false;
		cambioDatosOnsModified = true;
		cambioDatosOnsNull = true;
	}

	/**
	 * Obtiene la suma de cambioDatosOns para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de cambioDatosOns para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumCambioDatosOns(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CAMBIO_DATOS_ONS");
	}

	/**
	 * Comprueba si cambioDatosOns == NULL
	 * @return <code>true</code> si cambioDatosOns == NULL
	 */
	public boolean isNullCambioDatosOns() {
		return cambioDatosOnsNull;
	}

	/**
	 * Obtiene valor de cambioCausa
	 *
	 * @return Valor del cambioCausa
	 */
	public boolean getCambioCausa() {
		return cambioCausa;
	}

	/**
	 * Establece un valor para cambioCausa
	 *
	 * @param _cambioCausa Valor del cambioCausa
	 */
	public void setCambioCausa(boolean _cambioCausa) {
		cambioCausa = _cambioCausa;
		cambioCausaModified = true;
		cambioCausaNull = false;
	}

	/**
	 * Establece valor NULL para cambioCausa
	 */
	public void setNullCambioCausa() {
		cambioCausa = false;
		cambioCausaModified = true;
		cambioCausaNull = true;
	}

	/**
	 * Obtiene la suma de cambioCausa para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de cambioCausa para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumCambioCausa(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CAMBIO_CAUSA");
	}

	/**
	 * Comprueba si cambioCausa == NULL
	 * @return <code>true</code> si cambioCausa == NULL
	 */
	public boolean isNullCambioCausa() {
		return cambioCausaNull;
	}

	/**
	 * Obtiene valor de relevante
	 *
	 * @return Valor del relevante
	 */
	public boolean getRelevante() {
		return relevante;
	}

	/**
	 * Establece un valor para relevante
	 *
	 * @param _relevante Valor del relevante
	 */
	public void setRelevante(boolean _relevante) {
		relevante = _relevante;
		relevanteModified = true;
		relevanteNull = false;
	}

	/**
	 * Establece valor NULL para relevante
	 */
	public void setNullRelevante() {
		relevante = false;
		relevanteModified = true;
		relevanteNull = true;
	}

	/**
	 * Obtiene la suma de relevante para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de relevante para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumRelevante(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "RELEVANTE");
	}

	/**
	 * Comprueba si relevante == NULL
	 * @return <code>true</code> si relevante == NULL
	 */
	public boolean isNullRelevante() {
		return relevanteNull;
	}

	/**
	 * Obtiene valor de indInterrupcion
	 *
	 * @return Valor del indInterrupcion
	 */
	public boolean getIndInterrupcion() {
		return indInterrupcion;
	}

	/**
	 * Establece un valor para indInterrupcion
	 *
	 * @param _indInterrupcion Valor del indInterrupcion
	 */
	public void setIndInterrupcion(boolean _indInterrupcion) {
		indInterrupcion = _indInterrupcion;
		indInterrupcionModified = true;
		indInterrupcionNull = false;
	}

	/**
	 * Establece valor NULL para indInterrupcion
	 */
	public void setNullIndInterrupcion() {
		indInterrupcion = false;
		indInterrupcionModified = true;
		indInterrupcionNull = true;
	}

	/**
	 * Obtiene la suma de indInterrupcion para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Suma de indInterrupcion para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static double sumIndInterrupcion(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_INTERRUPCION");
	}

	/**
	 * Comprueba si indInterrupcion == NULL
	 * @return <code>true</code> si indInterrupcion == NULL
	 */
	public boolean isNullIndInterrupcion() {
		return indInterrupcionNull;
	}

	/**
	 * Obtiene valor de codTipoInterrupcion
	 *
	 * @return Valor del codTipoInterrupcion
	 */
	public String getCodTipoInterrupcion() {
		if (codTipoInterrupcion == null) {
			return "";
		}
		if (codTipoInterrupcion.equals("null")) {
			return "";
		}
		return codTipoInterrupcion;
	}

	/**
	 * Establece un valor para codTipoInterrupcion
	 *
	 * @param _codTipoInterrupcion Valor del codTipoInterrupcion
	 */
	public void setCodTipoInterrupcion(String _codTipoInterrupcion) {
		codTipoInterrupcion = _codTipoInterrupcion;
		codTipoInterrupcionModified = true;
		codTipoInterrupcionNull = (codTipoInterrupcion == null);
	}

	/**
	 * Establece valor NULL para codTipoInterrupcion
	 */
	public void setNullCodTipoInterrupcion() {
		codTipoInterrupcion = null;
		codTipoInterrupcionModified = true;
		codTipoInterrupcionNull = true;
	}

	/**
	 * Comprueba si codTipoInterrupcion == NULL
	 * @return <code>true</code> si codTipoInterrupcion == NULL
	 */
	public boolean isNullCodTipoInterrupcion() {
		return codTipoInterrupcionNull;
	}

	/**
	 * Obtiene valor de neomante
	 *
	 * @return Valor del neomante
	 */
	public String getNeomante() {
		if (neomante == null) {
			return "";
		}
		if (neomante.equals("null")) {
			return "";
		}
		return neomante;
	}

	/**
	 * Establece un valor para neomante
	 *
	 * @param _neomante Valor del neomante
	 */
	public void setNeomante(String _neomante) {
		neomante = _neomante;
		neomanteModified = true;
		neomanteNull = (neomante == null);
	}

	/**
	 * Establece valor NULL para neomante
	 */
	public void setNullNeomante() {
		neomante = null;
		neomanteModified = true;
		neomanteNull = true;
	}

	/**
	 * Comprueba si neomante == NULL
	 * @return <code>true</code> si neomante == NULL
	 */
	public boolean isNullNeomante() {
		return neomanteNull;
	}

	/**
	 * Obtiene copia del objeto
	 * @return Copia del objeto
	 */
	public CenopeIngeCambiosInc copy() {
		CenopeIngeCambiosInc newObj = new CenopeIngeCambiosInc();
		if (idIngeCambiosIncNull) {
			newObj.setNullIdIngeCambiosInc();
		} else {
			newObj.setIdIngeCambiosInc(getIdIngeCambiosInc());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (idIngeIncidenciaNull) {
			newObj.setNullIdIngeIncidencia();
		} else {
			newObj.setIdIngeIncidencia(getIdIngeIncidencia());
		}
		if (idIngeRelMotivoTipogrNull) {
			newObj.setNullIdIngeRelMotivoTipogr();
		} else {
			newObj.setIdIngeRelMotivoTipogr(getIdIngeRelMotivoTipogr());
		}
		if (idIngeComentarioNull) {
			newObj.setNullIdIngeComentario();
		} else {
			newObj.setIdIngeComentario(getIdIngeComentario());
		}
		if (fecHorCambioTsNull) {
			newObj.setNullFecHorCambioTs();
		} else {
			newObj.setFecHorCambioTs(getFecHorCambioTs());
		}
		if (codReposNull) {
			newObj.setNullCodRepos();
		} else {
			newObj.setCodRepos(getCodRepos());
		}
		if (fecHorIniReposTsNull) {
			newObj.setNullFecHorIniReposTs();
		} else {
			newObj.setFecHorIniReposTs(getFecHorIniReposTs());
		}
		if (fecHorFinReposTsNull) {
			newObj.setNullFecHorFinReposTs();
		} else {
			newObj.setFecHorFinReposTs(getFecHorFinReposTs());
		}
		if (numMinRepEmergNull) {
			newObj.setNullNumMinRepEmerg();
		} else {
			newObj.setNumMinRepEmerg(getNumMinRepEmerg());
		}
		if (fecHorIniTsNull) {
			newObj.setNullFecHorIniTs();
		} else {
			newObj.setFecHorIniTs(getFecHorIniTs());
		}
		if (fecHorFinTsNull) {
			newObj.setNullFecHorFinTs();
		} else {
			newObj.setFecHorFinTs(getFecHorFinTs());
		}
		if (fecHorIniRevTsNull) {
			newObj.setNullFecHorIniRevTs();
		} else {
			newObj.setFecHorIniRevTs(getFecHorIniRevTs());
		}
		if (fecHorFinRevTsNull) {
			newObj.setNullFecHorFinRevTs();
		} else {
			newObj.setFecHorFinRevTs(getFecHorFinRevTs());
		}
		if (indVmDiariaNull) {
			newObj.setNullIndVmDiaria();
		} else {
			newObj.setIndVmDiaria(getIndVmDiaria());
		}
		if (indVmIntradiariaNull) {
			newObj.setNullIndVmIntradiaria();
		} else {
			newObj.setIndVmIntradiaria(getIndVmIntradiaria());
		}
		if (indVmSecundariaNull) {
			newObj.setNullIndVmSecundaria();
		} else {
			newObj.setIndVmSecundaria(getIndVmSecundaria());
		}
		if (indVmDesviosNull) {
			newObj.setNullIndVmDesvios();
		} else {
			newObj.setIndVmDesvios(getIndVmDesvios());
		}
		if (indVmTerciariaNull) {
			newObj.setNullIndVmTerciaria();
		} else {
			newObj.setIndVmTerciaria(getIndVmTerciaria());
		}
		if (codMargenSustNull) {
			newObj.setNullCodMargenSust();
		} else {
			newObj.setCodMargenSust(getCodMargenSust());
		}
		if (codNotaNull) {
			newObj.setNullCodNota();
		} else {
			newObj.setCodNota(getCodNota());
		}
		if (codLimitacionNull) {
			newObj.setNullCodLimitacion();
		} else {
			newObj.setCodLimitacion(getCodLimitacion());
		}
		if (desTrabajoARealizarNull) {
			newObj.setNullDesTrabajoARealizar();
		} else {
			newObj.setDesTrabajoARealizar(getDesTrabajoARealizar());
		}
		if (codUsuCambioNull) {
			newObj.setNullCodUsuCambio();
		} else {
			newObj.setCodUsuCambio(getCodUsuCambio());
		}
		if (idCausaNull) {
			newObj.setNullIdCausa();
		} else {
			newObj.setIdCausa(getIdCausa());
		}
		if (codMotivacionNull) {
			newObj.setNullCodMotivacion();
		} else {
			newObj.setCodMotivacion(getCodMotivacion());
		}
		if (origenNull) {
			newObj.setNullOrigen();
		} else {
			newObj.setOrigen(getOrigen());
		}
		if (notaEjercicioNull) {
			newObj.setNullNotaEjercicio();
		} else {
			newObj.setNotaEjercicio(getNotaEjercicio());
		}
		if (fecNotaTsNull) {
			newObj.setNullFecNotaTs();
		} else {
			newObj.setFecNotaTs(getFecNotaTs());
		}
		if (fecFinNotaTsNull) {
			newObj.setNullFecFinNotaTs();
		} else {
			newObj.setFecFinNotaTs(getFecFinNotaTs());
		}
		if (codNaturalezaNull) {
			newObj.setNullCodNaturaleza();
		} else {
			newObj.setCodNaturaleza(getCodNaturaleza());
		}
		if (codTipoIntervencionNull) {
			newObj.setNullCodTipoIntervencion();
		} else {
			newObj.setCodTipoIntervencion(getCodTipoIntervencion());
		}
		if (codCaracterizacionNull) {
			newObj.setNullCodCaracterizacion();
		} else {
			newObj.setCodCaracterizacion(getCodCaracterizacion());
		}
		if (equipoPrincipalNull) {
			newObj.setNullEquipoPrincipal();
		} else {
			newObj.setEquipoPrincipal(getEquipoPrincipal());
		}
		if (cambioTrabajoNull) {
			newObj.setNullCambioTrabajo();
		} else {
			newObj.setCambioTrabajo(getCambioTrabajo());
		}
		if (cambioDatosEjecNull) {
			newObj.setNullCambioDatosEjec();
		} else {
			newObj.setCambioDatosEjec(getCambioDatosEjec());
		}
		if (cambioDatosOnsNull) {
			newObj.setNullCambioDatosOns();
		} else {
			newObj.setCambioDatosOns(getCambioDatosOns());
		}
		if (cambioCausaNull) {
			newObj.setNullCambioCausa();
		} else {
			newObj.setCambioCausa(getCambioCausa());
		}
		if (relevanteNull) {
			newObj.setNullRelevante();
		} else {
			newObj.setRelevante(getRelevante());
		}
		if (indInterrupcionNull) {
			newObj.setNullIndInterrupcion();
		} else {
			newObj.setIndInterrupcion(getIndInterrupcion());
		}
		if (codTipoInterrupcionNull) {
			newObj.setNullCodTipoInterrupcion();
		} else {
			newObj.setCodTipoInterrupcion(getCodTipoInterrupcion());
		}
		if (neomanteNull) {
			newObj.setNullNeomante();
		} else {
			newObj.setNeomante(getNeomante());
		}
		return newObj;
	}

	/**
	 * Resetea flags de control de campos modificados
	 */
	protected void resetModifiedFlags() {
		idIngeCambiosIncModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		idIngeIncidenciaModified = false;
		idIngeRelMotivoTipogrModified = false;
		idIngeComentarioModified = false;
		fecHorCambioTsModified = false;
		codReposModified = false;
		fecHorIniReposTsModified = false;
		fecHorFinReposTsModified = false;
		numMinRepEmergModified = false;
		fecHorIniTsModified = false;
		fecHorFinTsModified = false;
		fecHorIniRevTsModified = false;
		fecHorFinRevTsModified = false;
		indVmDiariaModified = false;
		indVmIntradiariaModified = false;
		indVmSecundariaModified = false;
		indVmDesviosModified = false;
		indVmTerciariaModified = false;
		codMargenSustModified = false;
		codNotaModified = false;
		codLimitacionModified = false;
		desTrabajoARealizarModified = false;
		codUsuCambioModified = false;
		idCausaModified = false;
		codMotivacionModified = false;
		origenModified = false;
		notaEjercicioModified = false;
		fecNotaTsModified = false;
		fecFinNotaTsModified = false;
		codNaturalezaModified = false;
		codTipoIntervencionModified = false;
		codCaracterizacionModified = false;
		equipoPrincipalModified = false;
		cambioTrabajoModified = false;
		cambioDatosEjecModified = false;
		cambioDatosOnsModified = false;
		cambioCausaModified = false;
		relevanteModified = false;
		indInterrupcionModified = false;
		codTipoInterrupcionModified = false;
		neomanteModified = false;
	}

	/**
	 * Activa flags de control de campos modificados
	 */
	protected void setModifiedFlags() {
		idIngeCambiosIncModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		idIngeIncidenciaModified = true;
		idIngeRelMotivoTipogrModified = true;
		idIngeComentarioModified = true;
		fecHorCambioTsModified = true;
		codReposModified = true;
		fecHorIniReposTsModified = true;
		fecHorFinReposTsModified = true;
		numMinRepEmergModified = true;
		fecHorIniTsModified = true;
		fecHorFinTsModified = true;
		fecHorIniRevTsModified = true;
		fecHorFinRevTsModified = true;
		indVmDiariaModified = true;
		indVmIntradiariaModified = true;
		indVmSecundariaModified = true;
		indVmDesviosModified = true;
		indVmTerciariaModified = true;
		codMargenSustModified = true;
		codNotaModified = true;
		codLimitacionModified = true;
		desTrabajoARealizarModified = true;
		codUsuCambioModified = true;
		idCausaModified = true;
		codMotivacionModified = true;
		origenModified = true;
		notaEjercicioModified = true;
		fecNotaTsModified = true;
		fecFinNotaTsModified = true;
		codNaturalezaModified = true;
		codTipoIntervencionModified = true;
		codCaracterizacionModified = true;
		equipoPrincipalModified = true;
		cambioTrabajoModified = true;
		cambioDatosEjecModified = true;
		cambioDatosOnsModified = true;
		cambioCausaModified = true;
		relevanteModified = true;
		indInterrupcionModified = true;
		codTipoInterrupcionModified = true;
		neomanteModified = true;
	}

	/**
	 * Inserta nuevo objeto en la base de datos
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @return <code>true</code> si la operaci贸n de inserci贸n fue completada
	 * @throws SQLException Excepci贸n SQL
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(800);
		StringBuffer strValues = new StringBuffer(132);
		char cFirstTime = ' ';
		if (idIngeCambiosIncModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("ID_INGE_CAMBIOS_INC"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIngeIncidenciaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("ID_INGE_INCIDENCIA"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIngeRelMotivoTipogrModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("ID_INGE_REL_MOTIVO_TIPOGR"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIngeComentarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("ID_INGE_COMENTARIO"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCambioTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("FEC_HOR_CAMBIO_TS"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codReposModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("COD_REPOS"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorIniReposTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("FEC_HOR_INI_REPOS_TS"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorFinReposTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("FEC_HOR_FIN_REPOS_TS"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numMinRepEmergModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("NUM_MIN_REP_EMERG"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorIniTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("FEC_HOR_INI_TS"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorFinTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("FEC_HOR_FIN_TS"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorIniRevTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("FEC_HOR_INI_REV_TS"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorFinRevTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("FEC_HOR_FIN_REV_TS"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indVmDiariaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("IND_VM_DIARIA"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indVmIntradiariaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("IND_VM_INTRADIARIA"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indVmSecundariaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("IND_VM_SECUNDARIA"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indVmDesviosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("IND_VM_DESVIOS"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indVmTerciariaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("IND_VM_TERCIARIA"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codMargenSustModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("COD_MARGEN_SUST"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codNotaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("COD_NOTA"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codLimitacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("COD_LIMITACION"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desTrabajoARealizarModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("DES_TRABAJO_A_REALIZAR"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuCambioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("COD_USU_CAMBIO"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idCausaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("ID_CAUSA"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codMotivacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("COD_MOTIVACION"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (origenModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("ORIGEN"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (notaEjercicioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("NOTA_EJERCICIO"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecNotaTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("FEC_NOTA_TS"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecFinNotaTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("FEC_FIN_NOTA_TS"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codNaturalezaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("COD_NATURALEZA"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codTipoIntervencionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("COD_TIPO_INTERVENCION"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codCaracterizacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("COD_CARACTERIZACION"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (equipoPrincipalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("EQUIPO_PRINCIPAL"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (cambioTrabajoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("CAMBIO_TRABAJO"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (cambioDatosEjecModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("CAMBIO_DATOS_EJEC"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (cambioDatosOnsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("CAMBIO_DATOS_ONS"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (cambioCausaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("CAMBIO_CAUSA"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (relevanteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("RELEVANTE"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indInterrupcionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("IND_INTERRUPCION"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codTipoInterrupcionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("COD_TIPO_INTERRUPCION"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (neomanteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"'); strColumns.append("NEOMANTE"); strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INGE_CAMBIOS_INC(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idIngeCambiosIncModified) {
				if (idIngeCambiosIncNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIngeCambiosInc);
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (idIngeIncidenciaModified) {
				if (idIngeIncidenciaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIngeIncidencia);
				}
				iIndex++;
			}
			if (idIngeRelMotivoTipogrModified) {
				if (idIngeRelMotivoTipogrNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIngeRelMotivoTipogr);
				}
				iIndex++;
			}
			if (idIngeComentarioModified) {
				if (idIngeComentarioNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIngeComentario);
				}
				iIndex++;
			}
			if (fecHorCambioTsModified) {
				if (fecHorCambioTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorCambioTs);
				}
				iIndex++;
			}
			if (codReposModified) {
				if (codReposNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codRepos);
				}
				iIndex++;
			}
			if (fecHorIniReposTsModified) {
				if (fecHorIniReposTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorIniReposTs);
				}
				iIndex++;
			}
			if (fecHorFinReposTsModified) {
				if (fecHorFinReposTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorFinReposTs);
				}
				iIndex++;
			}
			if (numMinRepEmergModified) {
				if (numMinRepEmergNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, numMinRepEmerg);
				}
				iIndex++;
			}
			if (fecHorIniTsModified) {
				if (fecHorIniTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorIniTs);
				}
				iIndex++;
			}
			if (fecHorFinTsModified) {
				if (fecHorFinTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorFinTs);
				}
				iIndex++;
			}
			if (fecHorIniRevTsModified) {
				if (fecHorIniRevTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorIniRevTs);
				}
				iIndex++;
			}
			if (fecHorFinRevTsModified) {
				if (fecHorFinRevTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorFinRevTs);
				}
				iIndex++;
			}
			if (indVmDiariaModified) {
				if (indVmDiariaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (indVmDiaria) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (indVmIntradiariaModified) {
				if (indVmIntradiariaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (indVmIntradiaria) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (indVmSecundariaModified) {
				if (indVmSecundariaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (indVmSecundaria) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (indVmDesviosModified) {
				if (indVmDesviosNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (indVmDesvios) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (indVmTerciariaModified) {
				if (indVmTerciariaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (indVmTerciaria) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (codMargenSustModified) {
				if (codMargenSustNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codMargenSust);
				}
				iIndex++;
			}
			if (codNotaModified) {
				if (codNotaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codNota);
				}
				iIndex++;
			}
			if (codLimitacionModified) {
				if (codLimitacionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codLimitacion);
				}
				iIndex++;
			}
			if (desTrabajoARealizarModified) {
				if (desTrabajoARealizarNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, desTrabajoARealizar);
				}
				iIndex++;
			}
			if (codUsuCambioModified) {
				if (codUsuCambioNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuCambio);
				}
				iIndex++;
			}
			if (idCausaModified) {
				if (idCausaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idCausa);
				}
				iIndex++;
			}
			if (codMotivacionModified) {
				if (codMotivacionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codMotivacion);
				}
				iIndex++;
			}
			if (origenModified) {
				if (origenNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, origen);
				}
				iIndex++;
			}
			if (notaEjercicioModified) {
				if (notaEjercicioNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, notaEjercicio);
				}
				iIndex++;
			}
			if (fecNotaTsModified) {
				if (fecNotaTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecNotaTs);
				}
				iIndex++;
			}
			if (fecFinNotaTsModified) {
				if (fecFinNotaTsNull) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecFinNotaTs);
				}
				iIndex++;
			}
			if (codNaturalezaModified) {
				if (codNaturalezaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codNaturaleza);
				}
				iIndex++;
			}
			if (codTipoIntervencionModified) {
				if (codTipoIntervencionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codTipoIntervencion);
				}
				iIndex++;
			}
			if (codCaracterizacionModified) {
				if (codCaracterizacionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codCaracterizacion);
				}
				iIndex++;
			}
			if (equipoPrincipalModified) {
				if (equipoPrincipalNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, equipoPrincipal);
				}
				iIndex++;
			}
			if (cambioTrabajoModified) {
				if (cambioTrabajoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (cambioTrabajo) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (cambioDatosEjecModified) {
				if (cambioDatosEjecNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (cambioDatosEjec) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (cambioDatosOnsModified) {
				if (cambioDatosOnsNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (cambioDatosOns) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (cambioCausaModified) {
				if (cambioCausaNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (cambioCausa) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (relevanteModified) {
				if (relevanteNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (relevante) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (indInterrupcionModified) {
				if (indInterrupcionNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else if (indInterrupcion) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (codTipoInterrupcionModified) {
				if (codTipoInterrupcionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codTipoInterrupcion);
				}
				iIndex++;
			}
			if (neomanteModified) {
				if (neomanteNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, neomante);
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
	 * Insert all, including null values
	 * @param _connection Conexi贸n con BD
	 * @return true, si se pudo insertar el objeto
	 * @throws SQLException Excepci贸n SQL
	 */
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idIngeCambiosIncNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIngeCambiosInc);
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (idIngeIncidenciaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIngeIncidencia);
			}
			iIndex++;
			if (idIngeRelMotivoTipogrNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIngeRelMotivoTipogr);
			}
			iIndex++;
			if (idIngeComentarioNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIngeComentario);
			}
			iIndex++;
			if (fecHorCambioTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorCambioTs.getTime()));
			}
			iIndex++;
			if (codReposNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codRepos);
			}
			iIndex++;
			if (fecHorIniReposTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorIniReposTs.getTime()));
			}
			iIndex++;
			if (fecHorFinReposTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorFinReposTs.getTime()));
			}
			iIndex++;
			if (numMinRepEmergNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, numMinRepEmerg);
			}
			iIndex++;
			if (fecHorIniTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorIniTs.getTime()));
			}
			iIndex++;
			if (fecHorFinTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorFinTs.getTime()));
			}
			iIndex++;
			if (fecHorIniRevTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorIniRevTs.getTime()));
			}
			iIndex++;
			if (fecHorFinRevTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorFinRevTs.getTime()));
			}
			iIndex++;
			if (indVmDiariaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, indVmDiaria ? 1 : 0);
			}
			iIndex++;
			if (indVmIntradiariaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, indVmIntradiaria ? 1 : 0);
			}
			iIndex++;
			if (indVmSecundariaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, indVmSecundaria ? 1 : 0);
			}
			iIndex++;
			if (indVmDesviosNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, indVmDesvios ? 1 : 0);
			}
			iIndex++;
			if (indVmTerciariaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, indVmTerciaria ? 1 : 0);
			}
			iIndex++;
			if (codMargenSustNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codMargenSust);
			}
			iIndex++;
			if (codNotaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codNota);
			}
			iIndex++;
			if (codLimitacionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codLimitacion);
			}
			iIndex++;
			if (desTrabajoARealizarNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, desTrabajoARealizar);
			}
			iIndex++;
			if (codUsuCambioNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuCambio);
			}
			iIndex++;
			if (idCausaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idCausa);
			}
			iIndex++;
			if (codMotivacionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codMotivacion);
			}
			iIndex++;
			if (origenNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, origen);
			}
			iIndex++;
			if (notaEjercicioNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, notaEjercicio);
			}
			iIndex++;
			if (fecNotaTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecNotaTs.getTime()));
			}
			iIndex++;
			if (fecFinNotaTsNull) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecFinNotaTs.getTime()));
			}
			iIndex++;
			if (codNaturalezaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codNaturaleza);
			}
			iIndex++;
			if (codTipoIntervencionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codTipoIntervencion);
			}
			iIndex++;
			if (codCaracterizacionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codCaracterizacion);
			}
			iIndex++;
			if (equipoPrincipalNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, equipoPrincipal);
			}
			iIndex++;
			if (cambioTrabajoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, cambioTrabajo ? 1 : 0);
			}
			iIndex++;
			if (cambioDatosEjecNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, cambioDatosEjec ? 1 : 0);
			}
			iIndex++;
			if (cambioDatosOnsNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, cambioDatosOns ? 1 : 0);
			}
			iIndex++;
			if (cambioCausaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, cambioCausa ? 1 : 0);
			}
			iIndex++;
			if (relevanteNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, relevante ? 1 : 0);
			}
			iIndex++;
			if (indInterrupcionNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, indInterrupcion ? 1 : 0);
			}
			iIndex++;
			if (codTipoInterrupcionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codTipoInterrupcion);
			}
			iIndex++;
			if (neomanteNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, neomante);
			}
			iIndex++;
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
	 * Actualiza contenido en la base de datos
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @return <code>true</code> si la operaci贸n de actualizaci贸n fue completada
	 * @throws SQLException Excepci贸n SQL
	 * @throws GcgcCorruptedRegisterException Excepci贸n no esperada
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(888);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idIngeCambiosIncModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_CAMBIOS_INC");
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
		if (idIngeIncidenciaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_INCIDENCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIngeRelMotivoTipogrModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_REL_MOTIVO_TIPOGR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIngeComentarioModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INGE_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCambioTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CAMBIO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codReposModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_REPOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorIniReposTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_REPOS_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorFinReposTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_REPOS_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numMinRepEmergModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_MIN_REP_EMERG");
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
		if (fecHorIniRevTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_REV_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorFinRevTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_REV_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indVmDiariaModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_VM_DIARIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indVmIntradiariaModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_VM_INTRADIARIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indVmSecundariaModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_VM_SECUNDARIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indVmDesviosModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_VM_DESVIOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indVmTerciariaModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_VM_TERCIARIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMargenSustModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_MARGEN_SUST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codNotaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_NOTA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codLimitacionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_LIMITACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desTrabajoARealizarModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_TRABAJO_A_REALIZAR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuCambioModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_CAMBIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idCausaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMotivacionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_MOTIVACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (origenModified) {
			strSet.append(cFirstTime);
			strSet.append("ORIGEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (notaEjercicioModified) {
			strSet.append(cFirstTime);
			strSet.append("NOTA_EJERCICIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecNotaTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_NOTA_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecFinNotaTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_FIN_NOTA_TS");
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
		if (equipoPrincipalModified) {
			strSet.append(cFirstTime);
			strSet.append("EQUIPO_PRINCIPAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (cambioTrabajoModified) {
			strSet.append(cFirstTime);
			strSet.append("CAMBIO_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (cambioDatosEjecModified) {
			strSet.append(cFirstTime);
			strSet.append("CAMBIO_DATOS_EJEC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (cambioDatosOnsModified) {
			strSet.append(cFirstTime);
			strSet.append("CAMBIO_DATOS_ONS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (cambioCausaModified) {
			strSet.append(cFirstTime);
			strSet.append("CAMBIO_CAUSA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (relevanteModified) {
			strSet.append(cFirstTime);
			strSet.append("RELEVANTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indInterrupcionModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_INTERRUPCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipoInterrupcionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_INTERRUPCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (neomanteModified) {
			strSet.append(cFirstTime);
			strSet.append("NEOMANTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(83 + strSet.length());
			strSentence.append("UPDATE CENOPE_INGE_CAMBIOS_INC SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INGE_CAMBIOS_INC=?");
			strSentence.append(" AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idIngeCambiosIncModified) {
					if (idIngeCambiosIncNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIngeCambiosInc);
					}
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (idIngeIncidenciaModified) {
					if (idIngeIncidenciaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIngeIncidencia);
					}
					iIndex++;
				}
				if (idIngeRelMotivoTipogrModified) {
					if (idIngeRelMotivoTipogrNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIngeRelMotivoTipogr);
					}
					iIndex++;
				}
				if (idIngeComentarioModified) {
					if (idIngeComentarioNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIngeComentario);
					}
					iIndex++;
				}
				if (fecHorCambioTsModified) {
					if (fecHorCambioTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorCambioTs);
					}
					iIndex++;
				}
				if (codReposModified) {
					if (codReposNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codRepos);
					}
					iIndex++;
				}
				if (fecHorIniReposTsModified) {
					if (fecHorIniReposTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorIniReposTs);
					}
					iIndex++;
				}
				if (fecHorFinReposTsModified) {
					if (fecHorFinReposTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorFinReposTs);
					}
					iIndex++;
				}
				if (numMinRepEmergModified) {
					if (numMinRepEmergNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, numMinRepEmerg);
					}
					iIndex++;
				}
				if (fecHorIniTsModified) {
					if (fecHorIniTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorIniTs);
					}
					iIndex++;
				}
				if (fecHorFinTsModified) {
					if (fecHorFinTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorFinTs);
					}
					iIndex++;
				}
				if (fecHorIniRevTsModified) {
					if (fecHorIniRevTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorIniRevTs);
					}
					iIndex++;
				}
				if (fecHorFinRevTsModified) {
					if (fecHorFinRevTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorFinRevTs);
					}
					iIndex++;
				}
				if (indVmDiariaModified) {
					if (indVmDiariaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (indVmDiaria) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (indVmIntradiariaModified) {
					if (indVmIntradiariaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (indVmIntradiaria) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (indVmSecundariaModified) {
					if (indVmSecundariaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (indVmSecundaria) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (indVmDesviosModified) {
					if (indVmDesviosNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (indVmDesvios) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (indVmTerciariaModified) {
					if (indVmTerciariaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (indVmTerciaria) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (codMargenSustModified) {
					if (codMargenSustNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codMargenSust);
					}
					iIndex++;
				}
				if (codNotaModified) {
					if (codNotaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codNota);
					}
					iIndex++;
				}
				if (codLimitacionModified) {
					if (codLimitacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codLimitacion);
					}
					iIndex++;
				}
				if (desTrabajoARealizarModified) {
					if (desTrabajoARealizarNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, desTrabajoARealizar);
					}
					iIndex++;
				}
				if (codUsuCambioModified) {
					if (codUsuCambioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuCambio);
					}
					iIndex++;
				}
				if (idCausaModified) {
					if (idCausaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idCausa);
					}
					iIndex++;
				}
				if (codMotivacionModified) {
					if (codMotivacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codMotivacion);
					}
					iIndex++;
				}
				if (origenModified) {
					if (origenNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, origen);
					}
					iIndex++;
				}
				if (notaEjercicioModified) {
					if (notaEjercicioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, notaEjercicio);
					}
					iIndex++;
				}
				if (fecNotaTsModified) {
					if (fecNotaTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecNotaTs);
					}
					iIndex++;
				}
				if (fecFinNotaTsModified) {
					if (fecFinNotaTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecFinNotaTs);
					}
					iIndex++;
				}
				if (codNaturalezaModified) {
					if (codNaturalezaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codNaturaleza);
					}
					iIndex++;
				}
				if (codTipoIntervencionModified) {
					if (codTipoIntervencionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codTipoIntervencion);
					}
					iIndex++;
				}
				if (codCaracterizacionModified) {
					if (codCaracterizacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codCaracterizacion);
					}
					iIndex++;
				}
				if (equipoPrincipalModified) {
					if (equipoPrincipalNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, equipoPrincipal);
					}
					iIndex++;
				}
				if (cambioTrabajoModified) {
					if (cambioTrabajoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (cambioTrabajo) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (cambioDatosEjecModified) {
					if (cambioDatosEjecNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (cambioDatosEjec) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (cambioDatosOnsModified) {
					if (cambioDatosOnsNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (cambioDatosOns) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (cambioCausaModified) {
					if (cambioCausaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (cambioCausa) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (relevanteModified) {
					if (relevanteNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (relevante) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (indInterrupcionModified) {
					if (indInterrupcionNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else if (indInterrupcion) {
						psUpdate.setInt(iIndex, 1);
					} else {
						psUpdate.setInt(iIndex, 0);
					}
					iIndex++;
				}
				if (codTipoInterrupcionModified) {
					if (codTipoInterrupcionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codTipoInterrupcion);
					}
					iIndex++;
				}
				if (neomanteModified) {
					if (neomanteNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, neomante);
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
				psUpdate.setLong(iIndex, idIngeCambiosInc);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_CAMBIOS_INC");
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
	 * Borra contenido de la base de datos
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @return <code>true</code> si la operaci贸n de borrado fue completada
	 * @throws SQLException Excepci贸n SQL
	 * @throws GcgcCorruptedRegisterException Excepci贸n no esperada
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idIngeCambiosInc);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_CAMBIOS_INC");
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
	 * Busca en la base de datos un objeto de acuerdo con el criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _idIngeCambiosInc ID_INGE_CAMBIOS_INC
	 * @return CenopeIngeCambiosInc
	 * @throws SQLException Excepci贸n SQL
	 */
	public static CenopeIngeCambiosInc read(Connection _connection, long _idIngeCambiosInc) throws SQLException {

		CenopeIngeCambiosInc refCenopeIngeCambiosInc = new CenopeIngeCambiosInc();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIngeCambiosInc);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenopeIngeCambiosInc.loadResultSet(rs);
		} else {
			refCenopeIngeCambiosInc = null;
		}
		ps.close();
		return refCenopeIngeCambiosInc;
	}

	/**
	 * Carga contenido de ResultSet en un objeto
	 *
	 * @param _rs Conjunto de resultados
	 * @throws SQLException Excepci贸n SQL
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idIngeCambiosInc = _rs.getLong("ID_INGE_CAMBIOS_INC");
		idIngeCambiosIncNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idIngeIncidencia = _rs.getLong("ID_INGE_INCIDENCIA");
		idIngeIncidenciaNull = _rs.wasNull();
		idIngeRelMotivoTipogr = _rs.getLong("ID_INGE_REL_MOTIVO_TIPOGR");
		idIngeRelMotivoTipogrNull = _rs.wasNull();
		idIngeComentario = _rs.getLong("ID_INGE_COMENTARIO");
		idIngeComentarioNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_CAMBIO_TS") != null) {
			fecHorCambioTs = _rs.getTimestamp("FEC_HOR_CAMBIO_TS");
		} else {
			fecHorCambioTs = null;
		}
		fecHorCambioTsNull = _rs.wasNull();
		codRepos = _rs.getString("COD_REPOS");
		codReposNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_INI_REPOS_TS") != null) {
			fecHorIniReposTs = _rs.getTimestamp("FEC_HOR_INI_REPOS_TS");
		} else {
			fecHorIniReposTs = null;
		}
		fecHorIniReposTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_REPOS_TS") != null) {
			fecHorFinReposTs = _rs.getTimestamp("FEC_HOR_FIN_REPOS_TS");
		} else {
			fecHorFinReposTs = null;
		}
		fecHorFinReposTsNull = _rs.wasNull();
		numMinRepEmerg = _rs.getLong("NUM_MIN_REP_EMERG");
		numMinRepEmergNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_INI_TS") != null) {
			fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
		} else {
			fecHorIniTs = null;
		}
		fecHorIniTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null) {
			fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
		} else {
			fecHorFinTs = null;
		}
		fecHorFinTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_INI_REV_TS") != null) {
			fecHorIniRevTs = _rs.getTimestamp("FEC_HOR_INI_REV_TS");
		} else {
			fecHorIniRevTs = null;
		}
		fecHorIniRevTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_REV_TS") != null) {
			fecHorFinRevTs = _rs.getTimestamp("FEC_HOR_FIN_REV_TS");
		} else {
			fecHorFinRevTs = null;
		}
		fecHorFinRevTsNull = _rs.wasNull();
		indVmDiaria = _rs.getBoolean("IND_VM_DIARIA");
		indVmDiariaNull = _rs.wasNull();
		indVmIntradiaria = _rs.getBoolean("IND_VM_INTRADIARIA");
		indVmIntradiariaNull = _rs.wasNull();
		indVmSecundaria = _rs.getBoolean("IND_VM_SECUNDARIA");
		indVmSecundariaNull = _rs.wasNull();
		indVmDesvios = _rs.getBoolean("IND_VM_DESVIOS");
		indVmDesviosNull = _rs.wasNull();
		indVmTerciaria = _rs.getBoolean("IND_VM_TERCIARIA");
		indVmTerciariaNull = _rs.wasNull();
		codMargenSust = _rs.getString("COD_MARGEN_SUST");
		codMargenSustNull = _rs.wasNull();
		codNota = _rs.getString("COD_NOTA");
		codNotaNull = _rs.wasNull();
		codLimitacion = _rs.getString("COD_LIMITACION");
		codLimitacionNull = _rs.wasNull();
		desTrabajoARealizar = _rs.getString("DES_TRABAJO_A_REALIZAR");
		desTrabajoARealizarNull = _rs.wasNull();
		codUsuCambio = _rs.getString("COD_USU_CAMBIO");
		codUsuCambioNull = _rs.wasNull();
		idCausa = _rs.getLong("ID_CAUSA");
		idCausaNull = _rs.wasNull();
		codMotivacion = _rs.getString("COD_MOTIVACION");
		codMotivacionNull = _rs.wasNull();
		origen = _rs.getString("ORIGEN");
		origenNull = _rs.wasNull();
		notaEjercicio = _rs.getString("NOTA_EJERCICIO");
		notaEjercicioNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_NOTA_TS") != null) {
			fecNotaTs = _rs.getTimestamp("FEC_NOTA_TS");
		} else {
			fecNotaTs = null;
		}
		fecNotaTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_FIN_NOTA_TS") != null) {
			fecFinNotaTs = _rs.getTimestamp("FEC_FIN_NOTA_TS");
		} else {
			fecFinNotaTs = null;
		}
		fecFinNotaTsNull = _rs.wasNull();
		codNaturaleza = _rs.getString("COD_NATURALEZA");
		codNaturalezaNull = _rs.wasNull();
		codTipoIntervencion = _rs.getString("COD_TIPO_INTERVENCION");
		codTipoIntervencionNull = _rs.wasNull();
		codCaracterizacion = _rs.getString("COD_CARACTERIZACION");
		codCaracterizacionNull = _rs.wasNull();
		equipoPrincipal = _rs.getLong("EQUIPO_PRINCIPAL");
		equipoPrincipalNull = _rs.wasNull();
		cambioTrabajo = _rs.getBoolean("CAMBIO_TRABAJO");
		cambioTrabajoNull = _rs.wasNull();
		cambioDatosEjec = _rs.getBoolean("CAMBIO_DATOS_EJEC");
		cambioDatosEjecNull = _rs.wasNull();
		cambioDatosOns = _rs.getBoolean("CAMBIO_DATOS_ONS");
		cambioDatosOnsNull = _rs.wasNull();
		cambioCausa = _rs.getBoolean("CAMBIO_CAUSA");
		cambioCausaNull = _rs.wasNull();
		relevante = _rs.getBoolean("RELEVANTE");
		relevanteNull = _rs.wasNull();
		indInterrupcion = _rs.getBoolean("IND_INTERRUPCION");
		indInterrupcionNull = _rs.wasNull();
		codTipoInterrupcion = _rs.getString("COD_TIPO_INTERRUPCION");
		codTipoInterrupcionNull = _rs.wasNull();
		neomante = _rs.getString("NEOMANTE");
		neomanteNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Busca objetos de acuerdo con el criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @param _sort Orden
	 * @return Vector con objetos
	 * @throws SQLException Excepci贸n SQL
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_INGE_CAMBIOS_INC ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIngeCambiosInces = new Vector();
		while (ls_rs.next()) {
			CenopeIngeCambiosInc myCenopeIngeCambiosInc = new CenopeIngeCambiosInc();
			myCenopeIngeCambiosInc.loadResultSet(ls_rs);
			myCenopeIngeCambiosInces.addElement(myCenopeIngeCambiosInc);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeIngeCambiosInces;
	}

	/**
	 * Busca objetos de acuerdo con el criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @param _sort Orden
	 * @return ISQLIterator con objetos
	 * @throws SQLException Excepci贸n SQL
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_INGE_CAMBIOS_INC ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeIngeCambiosInces = new SQLIterator(ls_rs);
		return itCenopeIngeCambiosInces;
	}

	/**
	 * Obtiene la cuenta de objetos para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @return Cuenta de objetos para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_CAMBIOS_INC ";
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
	 * Obtiene la suma de una columna para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where      Criterio
	 * @param _columnName Nombre columna
	 * @return Suma de una columna para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_CAMBIOS_INC ";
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
	 * Método genérico para invocar funciones sobre columnas para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @param _columnName Nombre columna
	 * @param _function Funci贸n
	 * @return Objeto fruto de la invocaci贸n en la base de datos
	 * @throws SQLException Excepci贸n SQL
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {

		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_CAMBIOS_INC ";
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
	 * Obtiene el m谩ximo de una columna para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @param _columnName Nombre columna
	 * @return M谩ximo de una columna para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Obtiene el mnimo de una columna para un determinado criterio
	 *
	 * @param _connection Conexi贸n con BBDD
	 * @param _where Criterio
	 * @param _columnName Nombre columna
	 * @return Mnimo de una columna para un criterio
	 * @throws SQLException Excepci贸n SQL
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Obtiene un nuevo id a trav茅s de la secuencia CENOPE_SEQ_INGE_CAMBIOS_INC
	 *
	 * @param _connection Conexi贸n de base de datos
	 * @throws SQLException Excepci贸n SQL
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdIngeCambiosInc(SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENOPE_SEQ_INGE_CAMBIOS_INC", getClass().getName(), _connection));
	}

	/**
	 * Obtiene un nuevo id a trav茅s de la secuencia CENOPE_SEQ_INGE_CAMBIOS_INC
	 *
	 * @throws SQLException Excepci贸n SQL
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

	/**
	 * Iterador sobre objetos de CenopeIngeCambiosInc
	 *
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		/**
		 * Constructor SQLIterator
		 *
		 * @param _rs Conjunto de resultados
		 * @throws SQLException Excepci贸n SQL
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Determina si hay un siguiente elemento para iterar
		 *
		 * @return <code>true</code> si existe un siguiente elemento
		 * @throws SQLException Excepci贸n SQL
		 */
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Obtiene el siguiente elemento a iterar
		 *
		 * @return Siguiente elemento a iterar
		 * @throws SQLException Excepci贸n SQL
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeIngeCambiosInc myCenopeIngeCambiosInc = new CenopeIngeCambiosInc();
				myCenopeIngeCambiosInc.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIngeCambiosInc;
			}
			throw new NoSuchElementException();
		}

		/**
		 * Cierra iterador y conjunto de datos asociado
		 *
		 * @throws SQLException Excepci贸n SQL
		 */
		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
