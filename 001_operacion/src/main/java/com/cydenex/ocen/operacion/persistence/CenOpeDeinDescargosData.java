/*
 * Holds one record of a descargo as a mutable bean in which every column has its value plus a Null
 * flag and a Modified flag. Five constructors fill it: one reads the row by id through
 * CenopeDeinDescargos.read on the header's connection, and four copy fields from insert,
 * modification, state-change and card-print request registers. Every setter marks the column
 * modified and not null. Every setNull method zeroes the value and marks it both modified and
 * null. String getters turn null and the literal text "null" into an empty string. Request dates
 * equal to 1900-01-01 00:00:00 are treated as absent and become null columns.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinCambEstRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinModRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinPrintTarjRequest;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeDeinDescargosData {

	/**
	 * Each column below is a triple: the value, a Null flag meaning the column should be written
	 * as SQL NULL, and a Modified flag that any setter or setNull method turns on. All flags start
	 * false, so an object from the empty constructor reports no column as changed.
	 */
	private long idDeinDescargo;
	private boolean idDeinDescargoNull = false;
	private boolean idDeinDescargoModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = false;
	private boolean codUsuarioActModified = false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = false;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = false;
	private boolean optimistLockModified = false;
	private String codDeinDescargoUsu;
	private boolean codDeinDescargoUsuNull = false;
	private boolean codDeinDescargoUsuModified = false;
	private String codNodoAsociado;
	private boolean codNodoAsociadoNull = false;
	private boolean codNodoAsociadoModified = false;
	private long idDeinEstado;
	private boolean idDeinEstadoNull = false;
	private boolean idDeinEstadoModified = false;
	private String codActFisico;
	private boolean codActFisicoNull = false;
	private boolean codActFisicoModified = false;
	private boolean indReposicion;
	private boolean indReposicionNull = false;
	private boolean indReposicionModified = false;
	private boolean indTarjSolicitud;
	private boolean indTarjSolicitudNull = false;
	private boolean indTarjSolicitudModified = false;
	private boolean indTarjPeligro;
	private boolean indTarjPeligroNull = false;
	private boolean indTarjPeligroModified = false;
	private boolean indRelatorio;
	private boolean indRelatorioNull = false;
	private boolean indRelatorioModified = false;
	private long idDeinTiposDesc;
	private boolean idDeinTiposDescNull = false;
	private boolean idDeinTiposDescModified = false;
	private long idAgrAcc;
	private boolean idAgrAccNull = false;
	private boolean idAgrAccModified = false;
	private long idAgrTarj;
	private boolean idAgrTarjNull = false;
	private boolean idAgrTarjModified = false;
	private String codServSolicitante;
	private boolean codServSolicitanteNull = false;
	private boolean codServSolicitanteModified = false;
	private String codUsuRespTrabajo;
	private boolean codUsuRespTrabajoNull = false;
	private boolean codUsuRespTrabajoModified = false;
	private java.sql.Timestamp fecHorIniTs;
	private boolean fecHorIniTsNull = false;
	private boolean fecHorIniTsModified = false;
	private java.sql.Timestamp fecHorFinTs;
	private boolean fecHorFinTsNull = false;
	private boolean fecHorFinTsModified = false;
	private long numMinReposEmerg;
	private boolean numMinReposEmergNull = false;
	private boolean numMinReposEmergModified = false;
	private String desMotivo;
	private boolean desMotivoNull = false;
	private boolean desMotivoModified = false;
	private String codUsuAgente;
	private boolean codUsuAgenteNull = false;
	private boolean codUsuAgenteModified = false;
	private String desUsuAgente;
	private boolean desUsuAgenteNull = false;
	private boolean desUsuAgenteModified = false;
	private String codAutorizante;
	private boolean codAutorizanteNull = false;
	private boolean codAutorizanteModified = false;
	private String desComentario;
	private boolean desComentarioNull = false;
	private boolean desComentarioModified = false;
	private java.sql.Timestamp fecHorSolicitudTs;
	private boolean fecHorSolicitudTsNull = false;
	private boolean fecHorSolicitudTsModified = false;
	private String codUsuSolicitante;
	private boolean codUsuSolicitanteNull = false;
	private boolean codUsuSolicitanteModified = false;
	private long idAgrAccRef;
	private boolean idAgrAccRefNull = false;
	private boolean idAgrAccRefModified = false;
	private long idAgrTarjRef;
	private boolean idAgrTarjRefNull = false;
	private boolean idAgrTarjRefModified = false;
	private long indTarj;
	private boolean indTarjNull = false;
	private boolean indTarjModified = false;
	private final static String FECHA_NULA = "1900-01-01";
	/**
	 * The request constructors parse this text with Timestamp.valueOf and compare each incoming
	 * date against it. A date exactly equal to it is handled like a missing date and ends in a
	 * setNull call instead of being stored.
	 */
	private final static String DATETIME_NULA = "1900-01-01 00:00:00";

	/** Bundle utilizado en la internacionalizacion del proyecto. */
	private final static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	// Variables cargadas en las peticiones de modificacion
	private Long LoIdDeinDescargoTarjetas;
	/**
	 * This and the three fields that follow are boxed Longs filled only by the modification
	 * constructor. Every other constructor leaves them null, and their getters return them
	 * unchanged, so callers must handle null.
	 */
	private boolean IdDeinDescargoTarjetasNull = false;;
	private boolean IdDeinDescargoTarjetasModified = false;
	private Long LoAddReplaceCards;
	private boolean AddReplaceCardsNull = false;;
	private boolean AddReplaceCardsModified = false;

	/**
	 * Leaves every column at its Java default (0, false or null) with both flags false on every
	 * column.
	 */
	public CenOpeDeinDescargosData() {
	}

	/**
	 * Loads the stored row for lCodDescargo and copies it column by column. Most columns go
	 * through the setters, so each of those ends up flagged modified and not null even when the
	 * stored value is null or empty. desComentario, idAgrAccRef, idAgrTarjRef and indTarj are not
	 * copied and keep their defaults.
	 */
	public CenOpeDeinDescargosData(CenOpeRqHeaderData header, long lCodDescargo)
			throws SQLException {
		CenopeDeinDescargos descDb = new CenopeDeinDescargos();
		descDb = CenopeDeinDescargos.read(header.getConn(), lCodDescargo);
		// A returned id of 0 or below skips every copy, so the object stays exactly as the empty
		// constructor leaves it.
		if (descDb.getIdDeinDescargo() > 0) {
			setIdDeinDescargo(descDb.getIdDeinDescargo());
			setCodUsuarioAct(descDb.getCodUsuarioAct());
			// fecHorAct is assigned directly instead of through setFecHorAct, so its Modified and
			// Null flags stay false. The copy goes through getTime(), which keeps the full
			// millisecond value inside the java.sql.Date, time of day included.
			if (descDb.getFecHorAct() != null)
				this.fecHorAct = new java.sql.Date((descDb.getFecHorAct())
						.getTime());
			else
				this.fecHorAct = null;

			setOptimistLock(descDb.getOptimistLock());
			setCodDeinDescargoUsu(descDb.getCodDeinDescargoUsu());
			setCodNodoAsociado(descDb.getCodNodoAsociado());
			setIdDeinEstado(descDb.getIdDeinEstado());
			setCodActFisico(descDb.getCodActFisico());
			setIndReposicion(descDb.getIndReposicion());
			setIndTarjSolicitud(descDb.getIndTarjSolicitud());
			setIndTarjPeligro(descDb.getIndTarjPeligro());
			setIndRelatorio(descDb.getIndRelatorio());
			// A stored type id of 0 or below is recorded as a null column. This is the same rule
			// the request constructors apply, so a missing type never reaches the setters as 0.
			if (descDb.getIdDeinTiposDesc() > 0)
				setIdDeinTiposDesc(descDb.getIdDeinTiposDesc());
			else
				setNullIdDeinTiposDesc();
			setIdAgrAcc(descDb.getIdAgrAcc());
			setIdAgrTarj(descDb.getIdAgrTarj());
			setCodServSolicitante(descDb.getCodServSolicitante());
			setCodUsuRespTrabajo(descDb.getCodUsuRespTrabajo());

			// The start and end timestamps are copied through getTime() directly into the fields,
			// bypassing the setters, so their flags stay false. Precision finer than a millisecond
			// is lost in the copy.
			if (descDb.getFecHorIniTs() != null)
				this.fecHorIniTs = new java.sql.Timestamp(descDb
						.getFecHorIniTs().getTime());
			else
				this.fecHorIniTs = null;

			if (descDb.getFecHorFinTs() != null)
				this.fecHorFinTs = new java.sql.Timestamp(descDb
						.getFecHorFinTs().getTime());
			else
				this.fecHorFinTs = null;

			setNumMinReposEmerg(descDb.getNumMinReposEmerg());
			setDesMotivo(descDb.getDesMotivo());

			// The request timestamp follows the same direct-copy rule as the start and end
			// timestamps. A null stored value leaves the field null with its Null flag still
			// false.
			if (descDb.getFecHorSolicitudTs() != null)
				this.fecHorSolicitudTs = new java.sql.Timestamp(descDb
						.getFecHorSolicitudTs().getTime());
			else
				this.fecHorSolicitudTs = null;
			setCodUsuSolicitante(descDb.getCodUsuSolicitante());
			setCodUsuAgente(descDb.getCodUsuAgente());
			setDesUsuAgente(descDb.getDesUsuAgente());
			setCodAutorizante(descDb.getCodAutorizante());
		}
	}

	/********** Inicio metodo de carga del registro de insercion ***********/
	public CenOpeDeinDescargosData(
			ICenOpeDeinInsertRequest.DeinInsertList.DeinInsertReg _descInsertReg,
			CenOpeRqHeaderData header) throws InvalidRequest, InvalidResult,
			SQLException, GcqsQuerySystemException, BusinessRuleException {
		CenOpeDeinIninCodUsuHelper codDetalleHelper;
		String codDetalleUsu;
		Long lIdDeinTiposDesc = null;
		// tsNula is the parsed DATETIME_NULA sentinel that each incoming date is compared against.
		Timestamp tsNula = Timestamp.valueOf(DATETIME_NULA);
		java.util.Date dFecAux = null;
		Timestamp dFecHorIniTs = null;
		Timestamp dFecHorFinTs = null;

		// Control de fechas
		dFecAux = _descInsertReg.getFecHorFinTs();
		// A date is kept only when it is present and differs from the sentinel. For example, an
		// end date of 1900-01-01 00:00:00 makes compareTo return 0, so dFecHorFinTs stays null and
		// setNullFecHorFinTs runs further down.
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0) {
			dFecHorFinTs = new java.sql.Timestamp(dFecAux.getTime());
		}

		dFecAux = _descInsertReg.getFecHorIniTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0) {
			dFecHorIniTs = new java.sql.Timestamp(dFecAux.getTime());
		}

		// Control de idDeinTiposDesc --> null
		lIdDeinTiposDesc = _descInsertReg.getIdDeinTiposDesc();
		// The register returns a boxed Long, so null is checked before comparing. Null, 0 or a
		// negative id all call setNullIdDeinTiposDesc, which stores 0 and sets the Null flag. Only
		// a positive id such as 7 is stored as a value.
		if (lIdDeinTiposDesc != null && lIdDeinTiposDesc > 0) {
			setIdDeinTiposDesc(lIdDeinTiposDesc);
		} else {
			setNullIdDeinTiposDesc();
		}
		// Creación del objeto CenOpeDeinIninCodUsuHelper
		codDetalleHelper = new CenOpeDeinIninCodUsuHelper(header, _descInsertReg
				.getCodNodoAsociado(), "DEIN", null);
		// Identificador del descargo solicitado por el usuario (nuevo valor)
		codDetalleUsu = codDetalleHelper.generaCodDetalleUsu(header,
				_descInsertReg.getCodNodoAsociado(), "DEIN", ResourceBundle
						.getBundle(_szBundleClassName,
								new Locale(header.getLanguage()
										.getLanguageCode(), header
										.getCountry().getCountryCode())));

		// Establecimiento de los atributos (insert)
		setCodDeinDescargoUsu(codDetalleUsu);
		// An insert leaves idDeinDescargo, idDeinEstado and optimistLock unset, at 0 with flags
		// false. Those values are not known when the record is built from an insert request.
		setCodActFisico(_descInsertReg.getCodActFisico());
		setCodNodoAsociado(_descInsertReg.getCodNodoAsociado());
		setCodServSolicitante(_descInsertReg.getCodServSolicitante());
		setCodUsuRespTrabajo(_descInsertReg.getCodUsuRespTrabajo());
		setCodUsuSolicitante(_descInsertReg.getCodUsuSolicitante());
		setDesMotivo(_descInsertReg.getDesMotivo());
		setCodUsuAgente(_descInsertReg.getCodUsuAgente());
		setDesUsuAgente(_descInsertReg.getDesUsuAgente());
		setCodAutorizante(_descInsertReg.getCodAutorizante());

		// Fecha inicio, final y minutos de reposicion
		if (dFecHorIniTs != null) {
			// This branch is where the sentinel check above takes effect: a usable date is set,
			// and anything else becomes an explicit null column rather than an untouched one.
			setFecHorIniTs(dFecHorIniTs);
		} else {
			setNullFecHorIniTs();
		}
		if (dFecHorFinTs != null) {
			setFecHorFinTs(dFecHorFinTs);
		} else {
			setNullFecHorFinTs();
		}

		// The repose minutes are copied as given with no range check, so 0 or a negative count is
		// stored as a value.
		setNumMinReposEmerg(_descInsertReg.getNumMinReposEmerg());
		// The numeric indicator from the request becomes a boolean. Any value above 0, for example
		// 1, gives true, and 0 or a negative value gives false. The column is therefore always
		// marked modified and never null.
		if (_descInsertReg.getIndReposicion() > 0) {
			setIndReposicion(true);
		} else {
			setIndReposicion(false);
		}
		// The update date is taken from CenOpeComunHelper.getSystemDate for this header rather
		// than from the register. It is assigned directly, so its Modified flag stays false.
		fecHorAct = new java.sql.Date(CenOpeComunHelper.getSystemDate(header)
				.getTime());
	}
	/************* Fin metodo de carga del registro de insercion ************/

	/************ Inicio metodo de carga del registro de modificacion **********/
	public CenOpeDeinDescargosData(
			ICenOpeDeinModRequest.DeinModLista.DeinModReg _descModReg,
			CenOpeRqHeaderData header) throws InvalidRequest, SQLException,
			GcqsQuerySystemException, BusinessRuleException {
		long lIdDeinTiposDesc = 0;
		Timestamp tsNula = Timestamp.valueOf(DATETIME_NULA);
		java.util.Date dFecAux = null;
		Timestamp dFecHorIniTs = null;
		Timestamp dFecHorFinTs = null;

		// Only this constructor captures the card-related ids. They are read back through
		// getIdDeinDescargoTarjetas and getAddReplaceCards.
		LoIdDeinDescargoTarjetas = _descModReg.getIdDeinDescargoTarjetas();
		LoAddReplaceCards = _descModReg.getAddReplaceCards();

		// Control de fechas
		dFecAux = _descModReg.getFecHorFinTs();
		// The date filtering here matches the insert constructor: null or the 1900-01-01 00:00:00
		// sentinel leaves the local timestamp null.
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0) {
			dFecHorFinTs = new java.sql.Timestamp(dFecAux.getTime());
		}
		dFecAux = _descModReg.getFecHorIniTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0) {
			dFecHorIniTs = new java.sql.Timestamp(dFecAux.getTime());
		}

		// Establecimiento de los atributos (update)
		setIdDeinDescargo(_descModReg.getIdDeinDescargo());
		setIdDeinEstado(_descModReg.getIdDeinEstado());
		setNumMinReposEmerg(_descModReg.getNumMinReposEmerg());

		// Control de idDeinTiposDesc --> null
		lIdDeinTiposDesc = _descModReg.getIdDeinTiposDesc();
		// Here the type id is a primitive long, and any value of 0 or below becomes a null column.
		if (lIdDeinTiposDesc > 0) {
			setIdDeinTiposDesc(lIdDeinTiposDesc);
		} else {
			setNullIdDeinTiposDesc();
		}
		setCodUsuRespTrabajo(_descModReg.getCodUsuRespTrabajo());
		setCodUsuAgente(_descModReg.getCodUsuAgente());
		setDesUsuAgente(_descModReg.getDesUsuAgente());
		setCodAutorizante(_descModReg.getCodAutorizante());
		setCodNodoAsociado(_descModReg.getCodNodoAsociado());
		setCodActFisico(_descModReg.getCodActFisico());

		// Control de la fecha de ejecución real del descargo
		if (dFecHorIniTs != null) {
			setFecHorIniTs(dFecHorIniTs);
		} else {
			setNullFecHorIniTs();
		}
		if (dFecHorFinTs != null) {
			setFecHorFinTs(dFecHorFinTs);
		} else {
			setNullFecHorFinTs();
		}

		// The lock value travels unchanged from the request into this object and is marked
		// modified.
		setOptimistLock(_descModReg.getOptimistLock());
		// Both indicators use the rule "greater than 0 means true". For example, indRelatorio 0
		// gives false and 2 gives true. Among the request constructors, only this one sets
		// indRelatorio.
		if (_descModReg.getIndReposicion() > 0) {
			setIndReposicion(true);
		} else {
			setIndReposicion(false);
		}
		if (_descModReg.getIndRelatorio() > 0) {
			setIndRelatorio(true);
		} else {
			setIndRelatorio(false);
		}
		// The update date comes from the header's system date and bypasses setFecHorAct, so its
		// flags stay false.
		this.fecHorAct = new java.sql.Date(CenOpeComunHelper.getSystemDate(
				header).getTime());
	}

	/************* Fin Metodo de carga del registro de modificacion *********/

	public CenOpeDeinDescargosData(
			ICenOpeDeinCambEstRequest.DeinCambEstLista.CambEstReg _cambEstReg,
			CenOpeRqHeaderData header) throws InvalidRequest, SQLException,
			GcqsQuerySystemException, BusinessRuleException {
		long lIdDeinTiposDesc = 0;
		Timestamp tsNula = Timestamp.valueOf(DATETIME_NULA);
		java.util.Date dFecAux = null;
		Timestamp dFecHorIniTs = null;
		Timestamp dFecHorFinTs = null;

		// Control de fechas
		dFecAux = _cambEstReg.getFecHorFinTs();
		// The state-change request filters its dates the same way: a null date or the sentinel
		// leaves the column to be set null below.
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0) {
			dFecHorFinTs = new java.sql.Timestamp(dFecAux.getTime());
		}
		dFecAux = _cambEstReg.getFecHorIniTs();
		if (dFecAux != null && dFecAux.compareTo(tsNula) != 0) {
			dFecHorIniTs = new java.sql.Timestamp(dFecAux.getTime());
		}

		// Establecimiento de los atributos (update)
		setIdDeinDescargo(_cambEstReg.getIdDeinDescargo());
		setCodNodoAsociado(_cambEstReg.getCodNodoAsociado());
		setIdDeinEstado(_cambEstReg.getIdDeinEstadoAct());

		// Control de idDeinTiposDesc --> null
		lIdDeinTiposDesc = _cambEstReg.getIdDeinTiposDesc();
		// A type id of 0 or below is stored as a null column, as in the other constructors.
		if (lIdDeinTiposDesc > 0) {
			setIdDeinTiposDesc(lIdDeinTiposDesc);
		} else {
			setNullIdDeinTiposDesc();
		}
		setCodActFisico(_cambEstReg.getCodActFisico());

		// Control de la fecha de ejecución real del descargo
		if (dFecHorIniTs != null) {
			setFecHorIniTs(dFecHorIniTs);
		} else {
			setNullFecHorIniTs();
		}
		if (dFecHorFinTs != null) {
			setFecHorFinTs(dFecHorFinTs);
		} else {
			setNullFecHorFinTs();
		}

		// The lock value is copied from the state-change register and marked modified.
		setOptimistLock(_cambEstReg.getOptimistLock());
		this.fecHorAct = new java.sql.Date(CenOpeComunHelper.getSystemDate(
				header).getTime());
	}

	/************* Fin Metodo de carga del registro de cambio de estado *********/

	/************ Inicio metodo de carga del registro de impresion de tarjetas **********/
	public CenOpeDeinDescargosData(
			ICenOpeDeinPrintTarjRequest.PrintTarjList.PrintTarjReg _printTarjReg,
			CenOpeRqHeaderData header) throws InvalidRequest, SQLException,
			GcqsQuerySystemException, BusinessRuleException {

		// A card-print request sets only the id, the lock value and the card indicator, plus the
		// update date below. All other columns stay unflagged.
		setIdDeinDescargo(_printTarjReg.getIdDeinDescargo());
		setOptimistLock(_printTarjReg.getOptimistLock());
		// indTarj is kept as the request's long value and is not converted to a boolean.
		setIndTarj(_printTarjReg.getIndTarj());

		this.fecHorAct = new java.sql.Date(CenOpeComunHelper.getSystemDate(
				header).getTime());
	}

	/********** Fin de metodo **********/

	public long getIdDeinDescargo() {
		return idDeinDescargo;
	}

	/**
	 * Setter pattern used by every column: store the value, mark it modified, and clear any
	 * earlier null mark. A later setter call therefore undoes a setNull call.
	 */
	public void setIdDeinDescargo(long _idDeinDescargo) {
		this.idDeinDescargo = _idDeinDescargo;
		this.idDeinDescargoModified = true;
		this.idDeinDescargoNull = false;
	}

	/**
	 * setNull pattern: the value is reset to 0 (or null, or false for booleans) and both flags are
	 * set. Readers must check the Null flag to tell a real 0 from a null column.
	 */
	public void setNullIdDeinDescargo() {
		this.idDeinDescargo = 0;
		this.idDeinDescargoModified = true;
		this.idDeinDescargoNull = true;
	}

	/**
	 * Both a Java null and the exact lowercase text "null" read back as "". The comparison is
	 * case-sensitive, so "NULL" is returned unchanged. The stored field is not altered.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.compareTo("null") == 0)
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = false;
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	 * This getter can return null: a null stored date, or a column set through setNullFecHorAct,
	 * both give null here.
	 */
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

	/**
	 * Has the same effect as setFecHorAct, including the flag changes.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	 * Returns 0 both when no lock value was ever set and after setNullOptimistLock.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Reading back the code produced by the insert constructor's helper goes through the same null
	 * and "null" filtering as the other string getters.
	 */
	public String getCodDeinDescargoUsu() {
		if (codDeinDescargoUsu == null)
			return "";
		if (codDeinDescargoUsu.compareTo("null") == 0)
			return "";
		return codDeinDescargoUsu;
	}

	public void setCodDeinDescargoUsu(String _codDeinDescargoUsu) {
		this.codDeinDescargoUsu = _codDeinDescargoUsu;
		this.codDeinDescargoUsuModified = true;
		this.codDeinDescargoUsuNull = false;
	}

	public void setNullCodDeinDescargoUsu() {
		this.codDeinDescargoUsu = null;
		this.codDeinDescargoUsuModified = true;
		this.codDeinDescargoUsuNull = true;
	}

	public String getCodNodoAsociado() {
		if (codNodoAsociado == null)
			return "";
		if (codNodoAsociado.compareTo("null") == 0)
			return "";
		return codNodoAsociado;
	}

	/**
	 * The parameter _codInstalacion is stored as codNodoAsociado.
	 */
	public void setCodNodoAsociado(String _codInstalacion) {
		this.codNodoAsociado = _codInstalacion;
		this.codNodoAsociadoModified = true;
		this.codNodoAsociadoNull = false;
	}

	public void setNullCodNodoAsociado() {
		this.codNodoAsociado = null;
		this.codNodoAsociadoModified = true;
		this.codNodoAsociadoNull = true;
	}

	/**
	 * Returns 0 when the state was never set, for example on an object built from an insert
	 * request.
	 */
	public long getIdDeinEstado() {
		return idDeinEstado;
	}

	public void setIdDeinEstado(long _idDeinEstado) {
		this.idDeinEstado = _idDeinEstado;
		this.idDeinEstadoModified = true;
		this.idDeinEstadoNull = false;
	}

	public void setNullIdDeinEstado() {
		this.idDeinEstado = 0;
		this.idDeinEstadoModified = true;
		this.idDeinEstadoNull = true;
	}

	/**
	 * The physical asset code read through this getter is empty, never null, when unset.
	 */
	public String getCodActFisico() {
		if (codActFisico == null)
			return "";
		if (codActFisico.compareTo("null") == 0)
			return "";
		return codActFisico;
	}

	public void setCodActFisico(String _codActFisico) {
		this.codActFisico = _codActFisico;
		this.codActFisicoModified = true;
		this.codActFisicoNull = false;
	}

	public void setNullCodActFisico() {
		this.codActFisico = null;
		this.codActFisicoModified = true;
		this.codActFisicoNull = true;
	}

	/**
	 * Boolean getters ignore the Null flag. After setNullIndReposicion this returns false, the
	 * same as an explicit false.
	 */
	public boolean getIndReposicion() {
		return indReposicion;
	}

	public void setIndReposicion(boolean _indReposicion) {
		this.indReposicion = _indReposicion;
		this.indReposicionModified = true;
		this.indReposicionNull = false;
	}

	public void setNullIndReposicion() {
		this.indReposicion = false;
		this.indReposicionModified = true;
		this.indReposicionNull = true;
	}

	/**
	 * indTarjSolicitud is only filled by the database constructor. No request constructor sets it.
	 */
	public boolean getIndTarjSolicitud() {
		return indTarjSolicitud;
	}

	public void setIndTarjSolicitud(boolean _indTarjSolicitud) {
		this.indTarjSolicitud = _indTarjSolicitud;
		this.indTarjSolicitudModified = true;
		this.indTarjSolicitudNull = false;
	}

	public void setNullIndTarjSolicitud() {
		this.indTarjSolicitud = false;
		this.indTarjSolicitudModified = true;
		this.indTarjSolicitudNull = true;
	}

	/**
	 * indTarjPeligro is only filled by the database constructor. No request constructor sets it.
	 */
	public boolean getIndTarjPeligro() {
		return indTarjPeligro;
	}

	public void setIndTarjPeligro(boolean _indTarjPeligro) {
		this.indTarjPeligro = _indTarjPeligro;
		this.indTarjPeligroModified = true;
		this.indTarjPeligroNull = false;
	}

	public void setNullIndTarjPeligro() {
		this.indTarjPeligro = false;
		this.indTarjPeligroModified = true;
		this.indTarjPeligroNull = true;
	}

	/**
	 * After construction from a state-change or print request this returns false with the Modified
	 * flag still false.
	 */
	public boolean getIndRelatorio() {
		return indRelatorio;
	}

	public void setIndRelatorio(boolean _indRelatorio) {
		this.indRelatorio = _indRelatorio;
		this.indRelatorioModified = true;
		this.indRelatorioNull = false;
	}

	public void setNullIndRelatorio() {
		this.indRelatorio = false;
		this.indRelatorioModified = true;
		this.indRelatorioNull = true;
	}

	/**
	 * Returns 0 both for a null type and for a type that was never set. For example, a request
	 * type id of -1 also reads back as 0.
	 */
	public long getIdDeinTiposDesc() {
		return idDeinTiposDesc;
	}

	public void setIdDeinTiposDesc(long _idDeinTiposDesc) {
		this.idDeinTiposDesc = _idDeinTiposDesc;
		this.idDeinTiposDescModified = true;
		this.idDeinTiposDescNull = false;
	}

	public void setNullIdDeinTiposDesc() {
		this.idDeinTiposDesc = 0;
		this.idDeinTiposDescModified = true;
		this.idDeinTiposDescNull = true;
	}

	/**
	 * idAgrAcc is copied only by the database constructor.
	 */
	public long getIdAgrAcc() {
		return idAgrAcc;
	}

	public void setIdAgrAcc(long _idAgrAcc) {
		this.idAgrAcc = _idAgrAcc;
		this.idAgrAccModified = true;
		this.idAgrAccNull = false;
	}

	public void setNullIdAgrAcc() {
		this.idAgrAcc = 0;
		this.idAgrAccModified = true;
		this.idAgrAccNull = true;
	}

	/**
	 * idAgrTarj is copied only by the database constructor.
	 */
	public long getIdAgrTarj() {
		return idAgrTarj;
	}

	public void setIdAgrTarj(long _idAgrTarj) {
		this.idAgrTarj = _idAgrTarj;
		this.idAgrTarjModified = true;
		this.idAgrTarjNull = false;
	}

	public void setNullIdAgrTarj() {
		this.idAgrTarj = 0;
		this.idAgrTarjModified = true;
		this.idAgrTarjNull = true;
	}

	/**
	 * The requesting service code is filled by the insert and database constructors only.
	 */
	public String getCodServSolicitante() {
		if (codServSolicitante == null)
			return "";
		if (codServSolicitante.compareTo("null") == 0)
			return "";
		return codServSolicitante;
	}

	public void setCodServSolicitante(String _codServSolicitante) {
		this.codServSolicitante = _codServSolicitante;
		this.codServSolicitanteModified = true;
		this.codServSolicitanteNull = false;
	}

	public void setNullCodServSolicitante() {
		this.codServSolicitante = null;
		this.codServSolicitanteModified = true;
		this.codServSolicitanteNull = true;
	}

	/**
	 * The responsible user code is filled by the insert, modification and database constructors.
	 */
	public String getCodUsuRespTrabajo() {
		if (codUsuRespTrabajo == null)
			return "";
		if (codUsuRespTrabajo.compareTo("null") == 0)
			return "";
		return codUsuRespTrabajo;
	}

	public void setCodUsuRespTrabajo(String _codUsuRespTrabajo) {
		this.codUsuRespTrabajo = _codUsuRespTrabajo;
		this.codUsuRespTrabajoModified = true;
		this.codUsuRespTrabajoNull = false;
	}

	public void setNullCodUsuRespTrabajo() {
		this.codUsuRespTrabajo = null;
		this.codUsuRespTrabajoModified = true;
		this.codUsuRespTrabajoNull = true;
	}

	/**
	 * Returns null when the start date was filtered out as null or as the sentinel, because
	 * setNullFecHorIniTs stores null.
	 */
	public java.sql.Timestamp getFecHorIniTs() {
		return fecHorIniTs;
	}

	public void setFecHorIniTs(java.sql.Timestamp _fecHorIni) {
		this.fecHorIniTs = _fecHorIni;
		this.fecHorIniTsModified = true;
		this.fecHorIniTsNull = false;
	}

	public void setNullFecHorIniTs() {
		this.fecHorIniTs = null;
		this.fecHorIniTsModified = true;
		this.fecHorIniTsNull = true;
	}

	public java.sql.Timestamp getFecHorFinTs() {
		return fecHorFinTs;
	}

	/**
	 * The timestamp is stored without a copy, so later changes to the caller's Timestamp object
	 * show through this field.
	 */
	public void setFecHorFinTs(java.sql.Timestamp _fecHorFin) {
		this.fecHorFinTs = _fecHorFin;
		this.fecHorFinTsModified = true;
		this.fecHorFinTsNull = false;
	}

	public void setNullFecHorFinTs() {
		this.fecHorFinTs = null;
		this.fecHorFinTsModified = true;
		this.fecHorFinTsNull = true;
	}

	/**
	 * Returns 0 both for a null column and for a real count of zero minutes.
	 */
	public long getNumMinReposEmerg() {
		return numMinReposEmerg;
	}

	public void setNumMinReposEmerg(long _numMinReposEmerg) {
		this.numMinReposEmerg = _numMinReposEmerg;
		this.numMinReposEmergModified = true;
		this.numMinReposEmergNull = false;
	}

	public void setNullNumMinReposEmerg() {
		this.numMinReposEmerg = 0;
		this.numMinReposEmergModified = true;
		this.numMinReposEmergNull = true;
	}

	/**
	 * Empty when the request carried no reason or carried the text "null".
	 */
	public String getDesMotivo() {
		if (desMotivo == null)
			return "";
		if (desMotivo.compareTo("null") == 0)
			return "";
		return desMotivo;
	}

	public void setDesMotivo(String _desMotivo) {
		this.desMotivo = _desMotivo;
		this.desMotivoModified = true;
		this.desMotivoNull = false;
	}

	public void setNullDesMotivo() {
		this.desMotivo = null;
		this.desMotivoModified = true;
		this.desMotivoNull = true;
	}

	/**
	 * No constructor sets desComentario, so this returns "" unless setDesComentario was called.
	 */
	public String getDesComentario() {
		if (desComentario == null)
			return "";
		if (desComentario.compareTo("null") == 0)
			return "";
		return desComentario;
	}

	public void setDesComentario(String _desComentario) {
		this.desComentario = _desComentario;
		this.desComentarioModified = true;
		this.desComentarioNull = false;
	}

	public void setNullDesComentario() {
		this.desComentario = null;
		this.desComentarioModified = true;
		this.desComentarioNull = true;
	}

	/**
	 * Only the database constructor fills this timestamp. Request-built objects return null here.
	 */
	public java.sql.Timestamp getFecHorSolicitudTs() {
		return fecHorSolicitudTs;
	}

	public void setFecHorSolicitudTs(java.sql.Timestamp _fecHorSolicitud) {
		this.fecHorSolicitudTs = _fecHorSolicitud;
		this.fecHorSolicitudTsModified = true;
		this.fecHorSolicitudTsNull = false;
	}

	public void setNullFecHorSolicitudTs() {
		this.fecHorSolicitudTs = null;
		this.fecHorSolicitudTsModified = true;
		this.fecHorSolicitudTsNull = true;
	}

	/**
	 * The requesting user code is filled by the insert and database constructors.
	 */
	public String getCodUsuSolicitante() {
		if (codUsuSolicitante == null)
			return "";
		if (codUsuSolicitante.compareTo("null") == 0)
			return "";
		return codUsuSolicitante;
	}

	public void setCodUsuSolicitante(String _codUsuSolicitante) {
		this.codUsuSolicitante = _codUsuSolicitante;
		this.codUsuSolicitanteModified = true;
		this.codUsuSolicitanteNull = false;
	}

	public void setNullCodUsuSolicitante() {
		this.codUsuSolicitante = null;
		this.codUsuSolicitanteModified = true;
		this.codUsuSolicitanteNull = true;
	}

	/**
	 * idAgrAccRef and idAgrTarjRef are never set by any constructor and read 0 unless their
	 * setters are called.
	 */
	public long getIdAgrAccRef() {
		return idAgrAccRef;
	}

	public void setIdAgrAccRef(long _idAgrAccRef) {
		this.idAgrAccRef = _idAgrAccRef;
		this.idAgrAccRefModified = true;
		this.idAgrAccRefNull = false;
	}

	public void setNullIdAgrAccRef() {
		this.idAgrAccRef = 0;
		this.idAgrAccRefModified = true;
		this.idAgrAccRefNull = true;
	}

	public long getIdAgrTarjRef() {
		return idAgrTarjRef;
	}

	public void setIdAgrTarjRef(long _idAgrTarjRef) {
		this.idAgrTarjRef = _idAgrTarjRef;
		this.idAgrTarjRefModified = true;
		this.idAgrTarjRefNull = false;
	}

	public void setNullIdAgrTarjRef() {
		this.idAgrTarjRef = 0;
		this.idAgrTarjRefModified = true;
		this.idAgrTarjRefNull = true;
	}

	/**
	 * Filled only by the card-print constructor. Every other constructor leaves it at 0.
	 */
	public long getIndTarj() {
		return indTarj;
	}

	public void setIndTarj(long _indTarj) {
		this.indTarj = _indTarj;
		this.indTarjModified = true;
		this.indTarjNull = false;
	}

	public void setNullIndTarj() {
		this.indTarj = 0;
		this.indTarjModified = true;
		this.indTarjNull = true;
	}

	/**
	 * The agent code is copied by the insert, modification and database constructors.
	 */
	public String getCodUsuAgente() {
		if (codUsuAgente == null)
			return "";
		if (codUsuAgente.compareTo("null") == 0)
			return "";
		return codUsuAgente;
	}

	public void setCodUsuAgente(String _codUsuAgente) {
		this.codUsuAgente = _codUsuAgente;
		this.codUsuAgenteModified = true;
		this.codUsuAgenteNull = false;
	}

	public void setNullCodUsuAgente() {
		this.codUsuAgente = null;
		this.codUsuAgenteModified = true;
		this.codUsuAgenteNull = true;
	}

	/**
	 * The agent description is copied by the same three constructors as the agent code.
	 */
	public String getDesUsuAgente() {
		if (desUsuAgente == null)
			return "";
		if (desUsuAgente.compareTo("null") == 0)
			return "";
		return desUsuAgente;
	}

	public void setDesUsuAgente(String _desUsuAgente) {
		this.desUsuAgente = _desUsuAgente;
		this.desUsuAgenteModified = true;
		this.desUsuAgenteNull = false;
	}

	public void setNullDesUsuAgente() {
		this.desUsuAgente = null;
		this.desUsuAgenteModified = true;
		this.desUsuAgenteNull = true;
	}

	/**
	 * The authorising user code is filled by the insert, modification and database constructors.
	 */
	public String getCodAutorizante() {
		if (codAutorizante == null)
			return "";
		if (codAutorizante.compareTo("null") == 0)
			return "";
		return codAutorizante;
	}

	public void setCodAutorizante(String _codAutorizante) {
		this.codAutorizante = _codAutorizante;
		this.codAutorizanteModified = true;
		this.codAutorizanteNull = false;
	}

	public void setNullCodAutorizante() {
		this.codAutorizante = null;
		this.codAutorizanteModified = true;
		this.codAutorizanteNull = true;
	}

	/**
	 * The null check returns the same value the field holds, so this is null unless the object
	 * came from a modification request that carried the id.
	 */
	public Long getIdDeinDescargoTarjetas() {
		if (LoIdDeinDescargoTarjetas == null)
			return null;
		return LoIdDeinDescargoTarjetas;
	}

	/**
	 * Like the card id above, this is null unless the modification request supplied a value. No
	 * Null or Modified flag is consulted.
	 */
	public Long getAddReplaceCards() {
		if (LoAddReplaceCards == null)
			return null;
		return LoAddReplaceCards;
	}

}
