/*
 * Maps one row of table CENOPE_PETR_HISTORICO to an object, and runs inserts, updates, deletes,
 * keyed reads and criteria queries for it over JDBC. Each column has a field and one bit in each
 * of two short masks: __flagsNul marks columns holding SQL NULL, and __flagsMod marks columns
 * changed since the last load or write. Setters change both bits. Insert and update build their
 * column and placeholder lists from __flagsMod and bind NULL or the value according to __flagsNul,
 * walking the bits in the same order so that placeholder indexes line up. Update and delete match
 * on ID_HISTORICO plus OPTIMIST_LOCK, so an object should come from read, search or insert before
 * it is changed and saved.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Bit positions in both masks follow the field declaration order below, from 0 for idHistorico to
 * 12 for programaAct, with optimistLock at 6; bits 13 to 15 are never read.
 */
public class CenopePetrHistorico {

	// Columns
	private long idHistorico;

	private String codPermiso;

	/**
	 * When no setter has touched this column since the last load or write, insert fills it with
	 * the current time.
	 */
	private java.sql.Date fechaCambio;

	private long idPermiso;

	/**
	 * Insert, and update when the caller has not set it since the last load, stamp this column
	 * with the current time, so every update writes it.
	 */
	private java.sql.Date fecHorAct;

	private String codUsuarioAct;

	/**
	 * Version counter for optimistic locking: insert writes 1, update moves it through 1 to 99 and
	 * wraps, and both update and delete need the row's stored value to still equal this one.
	 */
	private long optimistLock;

	private long estado;

	private long version;

	private String comentario;

	/**
	 * setFechaFinPt stores the result of SQLLanguageHelper.simpleDateWithoutTime, while
	 * setFechaFinPtExtended stores the argument untouched.
	 */
	private java.sql.Date fechaFinPt;

	/**
	 * Insert defaults this column to the current time when it is unmodified; update never defaults
	 * it.
	 */
	private java.sql.Date fecHorCreacion;

	private String programaAct;

	/**
	 * Bit mask for null fields. A bit equal to 1 means that field is null. 1st bit is associated with 1st field.
	 * Default is every bit at 1, (every field is null).
	 */
	private short __flagsNul;

	/**
	 * Bit mask for modified fields. A bit equal to 0 means that field isn't modified. 1st bit is associated with 1st
	 * field. Default is every bit at 0, (every field is not modified).
	 */
	private short __flagsMod;

	/**
	 * Default csontructor CenopePetrHistorico.
	 */
	public CenopePetrHistorico() {
		// All 16 bits are set (0xFFFF cast to short is -1), so every column starts as NULL until a
		// setter or loadResultSet clears its bit.
		__flagsNul = (short) 0xFFFF;
		// No column counts as modified, so insert on a fresh object writes only the three
		// defaulted dates plus OPTIMIST_LOCK.
		__flagsMod = (short) 0;
	}

	public long getIdHistorico() {
		return idHistorico;

	}

	/**
	 * A primitive setter always clears the null bit and marks the column modified, even when the
	 * value is unchanged, so the column is written on the next insert or update.
	 */
	public void setIdHistorico(long _idHistorico) {
		idHistorico = _idHistorico;
		__flagsMod |= (1 << 0);

		__flagsNul &= ~(1 << 0);

	}

	/**
	 * The 0 is only a placeholder. The raised null bit makes insert and update bind SQL NULL, and
	 * isNullIdHistorico is how callers tell this case from a real 0.
	 */
	public void setNullIdHistorico() {
		idHistorico = 0;
		__flagsMod |= (1 << 0);

		__flagsNul |= (1 << 0);

	}

	/**
	 * Obtain the sum of ID_HISTORICO field of those rows represented by _where.
	 * 
	 * @param _connection
	 *            java.sql.connection to underlying database.
	 * @param _where
	 *            SQL where clause.
	 * @return Sum expression.
	 */

	public static double sumIdHistorico(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		// Delegates to sumByCriteria, which returns 0 both for no matching rows and for a true
		// zero total.
		return CenopePetrHistorico.sumByCriteria(_connection, _where, "ID_HISTORICO");
	}

	/**
	 * Reads bit 0 of __flagsNul: true on a fresh object, after setNullIdHistorico, and after
	 * loading a NULL column.
	 */
	public boolean isNullIdHistorico() {
		return ((__flagsNul & (1 << 0)) != 0);

	}

	/**
	 * Returns "" for a Java null, for the literal text "null" and for an empty string alike;
	 * isNullCodPermiso is the way to detect SQL NULL.
	 */
	public String getCodPermiso() {
		if (codPermiso != null) {
			if (codPermiso.equals("null"))
				return "";
			else
				return codPermiso;
		} else
			return "";

	}

	public void setCodPermiso(String _codPermiso) {
		codPermiso = _codPermiso;
		__flagsMod |= (1 << 1);

		// Unlike the numeric setters, a null argument raises the null bit, so setCodPermiso(null)
		// ends in the same state as setNullCodPermiso.
		__flagsNul = (short) ((codPermiso == null) ? (__flagsNul | (1 << 1)) : (__flagsNul & ~(1 << 1)));

	}

	public void setNullCodPermiso() {
		codPermiso = null;
		__flagsMod |= (1 << 1);

		__flagsNul |= (1 << 1);

	}

	public boolean isNullCodPermiso() {
		return ((__flagsNul & (1 << 1)) != 0);

	}

	/**
	 * Returns the stored reference itself, or null when the column is NULL.
	 */
	public java.sql.Date getFechaCambio() {
		return fechaCambio;

	}

	public void setFechaCambio(java.sql.Date _fechaCambio) {
		fechaCambio = _fechaCambio;
		__flagsMod |= (1 << 2);

		__flagsNul = (short) ((fechaCambio == null) ? (__flagsNul | (1 << 2)) : (__flagsNul & ~(1 << 2)));

	}

	/**
	 * Identical in effect to setFechaCambio; neither variant normalizes this column.
	 */
	public void setFechaCambioExtended(java.sql.Date _fechaCambio) {
		fechaCambio = _fechaCambio;
		__flagsMod |= (1 << 2);

		__flagsNul = (short) ((fechaCambio == null) ? (__flagsNul | (1 << 2)) : (__flagsNul & ~(1 << 2)));

	}

	public void setNullFechaCambio() {
		fechaCambio = null;
		__flagsMod |= (1 << 2);

		__flagsNul |= (1 << 2);

	}

	public boolean isNullFechaCambio() {
		return ((__flagsNul & (1 << 2)) != 0);

	}

	public long getIdPermiso() {
		return idPermiso;

	}

	public void setIdPermiso(long _idPermiso) {
		idPermiso = _idPermiso;
		__flagsMod |= (1 << 3);

		__flagsNul &= ~(1 << 3);

	}

	public void setNullIdPermiso() {
		idPermiso = 0;
		__flagsMod |= (1 << 3);

		__flagsNul |= (1 << 3);

	}

	/**
	 * Obtain the sum of ID_PERMISO field of those rows represented by _where.
	 * 
	 * @param _connection
	 *            java.sql.connection to underlying database.
	 * @param _where
	 *            SQL where clause.
	 * @return Sum expression.
	 */

	public static double sumIdPermiso(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return CenopePetrHistorico.sumByCriteria(_connection, _where, "ID_PERMISO");
	}

	public boolean isNullIdPermiso() {
		return ((__flagsNul & (1 << 3)) != 0);

	}

	public java.sql.Date getFecHorAct() {
		return fecHorAct;

	}

	public void setFecHorAct(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		__flagsMod |= (1 << 4);

		__flagsNul = (short) ((fecHorAct == null) ? (__flagsNul | (1 << 4)) : (__flagsNul & ~(1 << 4)));

	}

	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		__flagsMod |= (1 << 4);

		__flagsNul = (short) ((fecHorAct == null) ? (__flagsNul | (1 << 4)) : (__flagsNul & ~(1 << 4)));

	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		__flagsMod |= (1 << 4);

		__flagsNul |= (1 << 4);

	}

	public boolean isNullFecHorAct() {
		return ((__flagsNul & (1 << 4)) != 0);

	}

	/**
	 * Same mapping as getCodPermiso: null and the text "null" both come back as "".
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct != null) {
			if (codUsuarioAct.equals("null"))
				return "";
			else
				return codUsuarioAct;
		} else
			return "";

	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		__flagsMod |= (1 << 5);

		__flagsNul = (short) ((codUsuarioAct == null) ? (__flagsNul | (1 << 5)) : (__flagsNul & ~(1 << 5)));

	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		__flagsMod |= (1 << 5);

		__flagsNul |= (1 << 5);

	}

	public boolean isNullCodUsuarioAct() {
		return ((__flagsNul & (1 << 5)) != 0);

	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Public setter for the value that update and delete match in their WHERE clause. Setting
	 * anything other than the row's current lock makes those calls find no row and throw
	 * GcgcCorruptedRegisterException.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		__flagsMod |= (1 << 6);
		__flagsNul &= ~(1 << 6);
	}

	/**
	 * The 0 stored here is what update and delete bind in their WHERE clause, because they bind
	 * the field directly and never check its null bit.
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		__flagsMod |= (1 << 6);
		__flagsNul |= (1 << 6);
	}

	/**
	 * Obtain the sum of OPTIMIST_LOCK field of those rows represented by _where.
	 * 
	 * @param _connection
	 *            java.sql.connection to underlying database.
	 * @param _where
	 *            SQL where clause.
	 * @return Sum expression.
	 */
	public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return CenopePetrHistorico.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return ((__flagsNul & (1 << 6)) != 0);
	}

	public long getEstado() {
		return estado;
	}

	public void setEstado(long _estado) {
		estado = _estado;
		__flagsMod |= (1 << 7);
		__flagsNul &= ~(1 << 7);
	}

	public void setNullEstado() {
		estado = 0;
		__flagsMod |= (1 << 7);
		__flagsNul |= (1 << 7);
	}

	/**
	 * Obtain the sum of ESTADO field of those rows represented by _where.
	 * 
	 * @param _connection
	 *            java.sql.connection to underlying database.
	 * @param _where
	 *            SQL where clause.
	 * @return Sum expression.
	 */
	public static double sumEstado(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return CenopePetrHistorico.sumByCriteria(_connection, _where, "ESTADO");
	}

	public boolean isNullEstado() {
		return ((__flagsNul & (1 << 7)) != 0);
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long _version) {
		version = _version;
		__flagsMod |= (1 << 8);
		__flagsNul &= ~(1 << 8);
	}

	public void setNullVersion() {
		version = 0;
		__flagsMod |= (1 << 8);
		__flagsNul |= (1 << 8);
	}

	/**
	 * Obtain the sum of VERSION field of those rows represented by _where.
	 * 
	 * @param _connection
	 *            java.sql.connection to underlying database.
	 * @param _where
	 *            SQL where clause.
	 * @return Sum expression.
	 */
	public static double sumVersion(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return CenopePetrHistorico.sumByCriteria(_connection, _where, "VERSION");
	}

	public boolean isNullVersion() {
		return ((__flagsNul & (1 << 8)) != 0);
	}

	/**
	 * Same mapping as the other String getters: null and the text "null" both come back as "".
	 */
	public String getComentario() {
		if (comentario != null) {
			if (comentario.equals("null"))
				return "";
			else
				return comentario;
		} else
			return "";

	}

	public void setComentario(String _comentario) {
		comentario = _comentario;
		__flagsMod |= (1 << 9);
		__flagsNul = (short) ((comentario == null) ? (__flagsNul | (1 << 9)) : (__flagsNul & ~(1 << 9)));
	}

	public void setNullComentario() {
		comentario = null;
		__flagsMod |= (1 << 9);
		__flagsNul |= (1 << 9);
	}

	public boolean isNullComentario() {
		return ((__flagsNul & (1 << 9)) != 0);
	}

	public java.sql.Date getFechaFinPt() {
		return fechaFinPt;

	}

	public void setFechaFinPt(java.sql.Date _fechaFinPt) {
		// The null bit is decided from the helper's result, not from the argument.
		fechaFinPt = SQLLanguageHelper.simpleDateWithoutTime(_fechaFinPt);
		__flagsMod |= (1 << 10);
		__flagsNul = (short) ((fechaFinPt == null) ? (__flagsNul | (1 << 10)) : (__flagsNul & ~(1 << 10)));
	}

	public void setFechaFinPtExtended(java.sql.Date _fechaFinPt) {
		// copy uses this variant, so a copied value is not passed through SQLLanguageHelper a
		// second time.
		fechaFinPt = _fechaFinPt;
		__flagsMod |= (1 << 10);
		__flagsNul = (short) ((fechaFinPt == null) ? (__flagsNul | (1 << 10)) : (__flagsNul & ~(1 << 10)));
	}

	public void setNullFechaFinPt() {
		fechaFinPt = null;
		__flagsMod |= (1 << 10);
		__flagsNul |= (1 << 10);
	}

	public boolean isNullFechaFinPt() {
		return ((__flagsNul & (1 << 10)) != 0);
	}

	public java.sql.Date getFecHorCreacion() {
		return fecHorCreacion;

	}

	public void setFecHorCreacion(java.sql.Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		__flagsMod |= (1 << 11);
		__flagsNul = (short) ((fecHorCreacion == null) ? (__flagsNul | (1 << 11)) : (__flagsNul & ~(1 << 11)));
	}

	public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		__flagsMod |= (1 << 11);
		__flagsNul = (short) ((fecHorCreacion == null) ? (__flagsNul | (1 << 11)) : (__flagsNul & ~(1 << 11)));
	}

	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		__flagsMod |= (1 << 11);
		__flagsNul |= (1 << 11);
	}

	public boolean isNullFecHorCreacion() {
		return ((__flagsNul & (1 << 11)) != 0);
	}

	public String getProgramaAct() {
		if (programaAct != null) {
			if (programaAct.equals("null"))
				return "";
			else
				return programaAct;
		} else
			return "";

	}

	public void setProgramaAct(String _programaAct) {
		programaAct = _programaAct;
		__flagsMod |= (1 << 12);
		__flagsNul = (short) ((programaAct == null) ? (__flagsNul | (1 << 12)) : (__flagsNul & ~(1 << 12)));
	}

	public void setNullProgramaAct() {
		programaAct = null;
		__flagsMod |= (1 << 12);
		__flagsNul |= (1 << 12);
	}

	public boolean isNullProgramaAct() {
		return ((__flagsNul & (1 << 12)) != 0);
	}

	/**
	 * Copy this object making a new object with all the object attributes.
	 * 
	 * @return Copy of this object.
	 */
	public CenopePetrHistorico copy() {
		// The new object starts with every null bit set. Each branch below calls a setter, so all
		// 13 modified bits end up set on the copy, and an insert of it writes every column.
		CenopePetrHistorico newObj = new CenopePetrHistorico();

		if ((__flagsNul & (1 << 0)) != 0)
			newObj.setNullIdHistorico();
		else
			newObj.setIdHistorico(this.getIdHistorico());
		// String columns are copied through their getters, so a field holding the text "null"
		// arrives in the copy as "" with its null bit cleared.
		if ((__flagsNul & (1 << 1)) != 0)
			newObj.setNullCodPermiso();
		else
			newObj.setCodPermiso(this.getCodPermiso());
		if ((__flagsNul & (1 << 2)) != 0)
			newObj.setNullFechaCambio();
		else
			newObj.setFechaCambio(this.getFechaCambio());
		if ((__flagsNul & (1 << 3)) != 0)
			newObj.setNullIdPermiso();
		else
			newObj.setIdPermiso(this.getIdPermiso());
		if ((__flagsNul & (1 << 4)) != 0)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct(this.getFecHorAct());
		if ((__flagsNul & (1 << 5)) != 0)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if ((__flagsNul & (1 << 6)) != 0)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if ((__flagsNul & (1 << 7)) != 0)
			newObj.setNullEstado();
		else
			newObj.setEstado(this.getEstado());
		if ((__flagsNul & (1 << 8)) != 0)
			newObj.setNullVersion();
		else
			newObj.setVersion(this.getVersion());
		if ((__flagsNul & (1 << 9)) != 0)
			newObj.setNullComentario();
		else
			newObj.setComentario(this.getComentario());
		if ((__flagsNul & (1 << 10)) != 0)
			newObj.setNullFechaFinPt();
		else
			newObj.setFechaFinPtExtended(this.getFechaFinPt());
		if ((__flagsNul & (1 << 11)) != 0)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacion(this.getFecHorCreacion());
		if ((__flagsNul & (1 << 12)) != 0)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(this.getProgramaAct());

		// optimistLock is copied as well, so the copy can update or delete the same row as long as
		// the row's lock has not moved since.
		return newObj;
	}

	/**
	 * Set modified flags to off for each field.
	 */
	protected void resetModifiedFlags() {
		// Clears bits 0 to 12 one by one and leaves __flagsNul untouched, so null state survives.
		// Runs after every successful write and after loading a row.
		__flagsMod &= ~(1 << 0);
		__flagsMod &= ~(1 << 1);
		__flagsMod &= ~(1 << 2);
		__flagsMod &= ~(1 << 3);
		__flagsMod &= ~(1 << 4);
		__flagsMod &= ~(1 << 5);
		__flagsMod &= ~(1 << 6);
		__flagsMod &= ~(1 << 7);
		__flagsMod &= ~(1 << 8);
		__flagsMod &= ~(1 << 9);
		__flagsMod &= ~(1 << 10);
		__flagsMod &= ~(1 << 11);
		__flagsMod &= ~(1 << 12);
	}

	/**
	 * Set modified flags to on for each field.
	 */
	protected void setModifiedFlags() {
		// Raises every modified bit. After delete this means a following insert writes all columns
		// of the removed row.
		__flagsMod |= (1 << 0);
		__flagsMod |= (1 << 1);
		__flagsMod |= (1 << 2);
		__flagsMod |= (1 << 3);
		__flagsMod |= (1 << 4);
		__flagsMod |= (1 << 5);
		__flagsMod |= (1 << 6);
		__flagsMod |= (1 << 7);
		__flagsMod |= (1 << 8);
		__flagsMod |= (1 << 9);
		__flagsMod |= (1 << 10);
		__flagsMod |= (1 << 11);
		__flagsMod |= (1 << 12);
	}

	/**
	 * Insert the object on database.
	 * 
	 * @return always true; failures are thrown as exceptions.
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
		// Column names and "?" placeholders are collected in two parallel buffers; the initial
		// capacities are only sizing hints.
		StringBuffer strColumns = new StringBuffer(186);
		StringBuffer strValues = new StringBuffer(39);
		// Separator written before each entry: a space before the first and a comma afterwards, so
		// neither list starts with a comma.
		char cFirstTime = ' ';

		// A date the caller never touched gets the current time. A date explicitly set through
		// setNullFechaCambio counts as modified and is inserted as NULL instead.
		if ((__flagsMod & (1 << 2)) == 0) {

			this.setFechaCambio(new java.sql.Date(System.currentTimeMillis()));
		}
		if ((__flagsMod & (1 << 4)) == 0) {

			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}

		// Same default for the creation stamp; update keeps the value written here.
		if ((__flagsMod & (1 << 11)) == 0) {

			this.setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		}
		// One block per modified bit. Bit 6 (OPTIMIST_LOCK) is skipped here and appended
		// unconditionally below. Example: after setIdHistorico(5) and setCodPermiso("A") on a new
		// object, the list is ID_HISTORICO, COD_PERMISO, FECHA_CAMBIO, FEC_HOR_ACT,
		// FEC_HOR_CREACION, OPTIMIST_LOCK, with six placeholders.
		if ((__flagsMod & (1 << 0)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_HISTORICO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (1 << 1)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_PERMISO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (1 << 2)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_CAMBIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (1 << 3)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PERMISO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (1 << 4)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (1 << 5)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (1 << 7)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (1 << 8)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VERSION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (1 << 9)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (1 << 10)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_FIN_PT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (1 << 11)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & (1 << 12)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// The lock is always the last column, so its placeholder index is whatever iIndex holds
		// after the optional columns are bound.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// 45 is the exact length of the fixed text: 34 for the INSERT prefix, 10 for ") VALUES ("
		// and 1 for the closing parenthesis.
		StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PETR_HISTORICO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// Binding must repeat exactly the bit tests and order used for the column list, or
			// values land in the wrong columns. iIndex advances only for columns that were listed.
			if ((__flagsMod & (1 << 0)) != 0) {
				if ((__flagsNul & (1 << 0)) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idHistorico);
				++iIndex;
			}
			if ((__flagsMod & (1 << 1)) != 0) {
				if ((__flagsNul & (1 << 1)) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codPermiso);
				++iIndex;
			}
			if ((__flagsMod & (1 << 2)) != 0) {
				// Dates are bound as Timestamp so the time of day in the java.sql.Date is passed
				// on; NULL is typed as DATE.
				if ((__flagsNul & (1 << 2)) != 0)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaCambio.getTime()));
				++iIndex;
			}
			if ((__flagsMod & (1 << 3)) != 0) {
				if ((__flagsNul & (1 << 3)) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idPermiso);
				++iIndex;
			}
			if ((__flagsMod & (1 << 4)) != 0) {
				if ((__flagsNul & (1 << 4)) != 0)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				++iIndex;
			}
			if ((__flagsMod & (1 << 5)) != 0) {
				if ((__flagsNul & (1 << 5)) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				++iIndex;
			}
			if ((__flagsMod & (1 << 7)) != 0) {
				if ((__flagsNul & (1 << 7)) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, estado);
				++iIndex;
			}
			if ((__flagsMod & (1 << 8)) != 0) {
				if ((__flagsNul & (1 << 8)) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, version);
				++iIndex;
			}
			if ((__flagsMod & (1 << 9)) != 0) {
				if ((__flagsNul & (1 << 9)) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, comentario);
				++iIndex;
			}
			if ((__flagsMod & (1 << 10)) != 0) {
				if ((__flagsNul & (1 << 10)) != 0)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaFinPt.getTime()));
				++iIndex;
			}
			if ((__flagsMod & (1 << 11)) != 0) {
				if ((__flagsNul & (1 << 11)) != 0)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
				++iIndex;
			}
			if ((__flagsMod & (1 << 12)) != 0) {
				if ((__flagsNul & (1 << 12)) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, programaAct);
				++iIndex;
			}
			// The lock is written as 1 on every insert, whatever optimistLock held before, and the
			// field is set to match.
			ps.setLong(iIndex, 1);
			// The modified bits are cleared only after executeUpdate. A failing insert therefore
			// leaves them set, with the dates already defaulted, and a retry writes the same
			// columns.
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Once the flags are cleared the object matches the row, and a following update sends only
		// the columns changed afterwards.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Insert all attributes of this object. Fields doesn't matter
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
		// Writes all thirteen columns in a fixed order regardless of modified bits, choosing NULL
		// or the value from __flagsNul alone. Unlike insert, no dates are defaulted, so untouched
		// dates on a fresh object go in as NULL.
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(
					"INSERT INTO CENOPE_PETR_HISTORICO(ID_HISTORICO,COD_PERMISO,FECHA_CAMBIO,ID_PERMISO,FEC_HOR_ACT,COD_USUARIO_ACT,ESTADO,VERSION,COMENTARIO,FECHA_FIN_PT,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)");

			if ((__flagsNul & (1 << 0)) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idHistorico);
			++iIndex;

			if ((__flagsNul & (1 << 1)) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codPermiso);
			++iIndex;

			if ((__flagsNul & (1 << 2)) != 0)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaCambio.getTime()));
			++iIndex;

			if ((__flagsNul & (1 << 3)) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPermiso);
			++iIndex;

			if ((__flagsNul & (1 << 4)) != 0)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			++iIndex;

			if ((__flagsNul & (1 << 5)) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			++iIndex;

			// Bit 6 is skipped at this point because OPTIMIST_LOCK is the last column in the fixed
			// list.
			if ((__flagsNul & (1 << 7)) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, estado);
			++iIndex;

			if ((__flagsNul & (1 << 8)) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, version);
			++iIndex;

			if ((__flagsNul & (1 << 9)) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, comentario);
			++iIndex;

			if ((__flagsNul & (1 << 10)) != 0)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaFinPt.getTime()));
			++iIndex;

			if ((__flagsNul & (1 << 11)) != 0)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
			++iIndex;

			if ((__flagsNul & (1 << 12)) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, programaAct);
			++iIndex;

			// The thirteenth placeholder is the lock, written as 1 just as in insert.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Updates all modified fields.
	 * 
	 * @param _connection
	 *            used to update object.
	 * @return always true; failures are thrown as exceptions.
	 */
	public boolean update(java.sql.Connection _connection)
			throws java.sql.SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(212);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// The initial 1 is overwritten below before it is used.
		long lNextOptimistLock = 1;

		// FEC_HOR_ACT is stamped with the current time unless the caller set it. Since this raises
		// bit 4, at least one column is always listed, and hasColumnToUpdate is always true by the
		// time it is tested.
		if ((__flagsMod & (1 << 4)) == 0) {

			this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		// Same bit-driven list as insert, written as NAME=? pairs joined by cFirstTime.
		if ((__flagsMod & (1 << 0)) != 0) {
			strSet.append(cFirstTime);

			strSet.append("ID_HISTORICO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (1 << 1)) != 0) {
			strSet.append(cFirstTime);

			strSet.append("COD_PERMISO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (1 << 2)) != 0) {
			strSet.append(cFirstTime);

			strSet.append("FECHA_CAMBIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (1 << 3)) != 0) {
			strSet.append(cFirstTime);

			strSet.append("ID_PERMISO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (1 << 4)) != 0) {
			strSet.append(cFirstTime);

			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (1 << 5)) != 0) {
			strSet.append(cFirstTime);

			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (1 << 7)) != 0) {
			strSet.append(cFirstTime);

			strSet.append("ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (1 << 8)) != 0) {
			strSet.append(cFirstTime);

			strSet.append("VERSION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (1 << 9)) != 0) {
			strSet.append(cFirstTime);

			strSet.append("COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (1 << 10)) != 0) {
			strSet.append(cFirstTime);

			strSet.append("FECHA_FIN_PT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (1 << 11)) != 0) {
			strSet.append(cFirstTime);

			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & (1 << 12)) != 0) {
			strSet.append(cFirstTime);

			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always the last SET item; the two WHERE placeholders follow it in the
		// statement.
		strSet.append(cFirstTime);

		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			// 74 is the exact length of the fixed UPDATE prefix (33) plus the WHERE suffix (41).
			StringBuffer strSentence = new StringBuffer(74 + strSet.length());
			strSentence.append("UPDATE CENOPE_PETR_HISTORICO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_HISTORICO=? AND OPTIMIST_LOCK=?");

			java.sql.PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & (1 << 0)) != 0) {
					if ((__flagsNul & (1 << 0)) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idHistorico);
					++iIndex;
				}
				if ((__flagsMod & (1 << 1)) != 0) {
					if ((__flagsNul & (1 << 1)) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codPermiso);
					++iIndex;
				}
				if ((__flagsMod & (1 << 2)) != 0) {
					if ((__flagsNul & (1 << 2)) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaCambio.getTime()));
					++iIndex;
				}
				if ((__flagsMod & (1 << 3)) != 0) {
					if ((__flagsNul & (1 << 3)) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPermiso);
					++iIndex;
				}
				if ((__flagsMod & (1 << 4)) != 0) {
					if ((__flagsNul & (1 << 4)) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					++iIndex;
				}
				if ((__flagsMod & (1 << 5)) != 0) {
					if ((__flagsNul & (1 << 5)) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					++iIndex;
				}
				if ((__flagsMod & (1 << 7)) != 0) {
					if ((__flagsNul & (1 << 7)) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, estado);
					++iIndex;
				}
				if ((__flagsMod & (1 << 8)) != 0) {
					if ((__flagsNul & (1 << 8)) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, version);
					++iIndex;
				}
				if ((__flagsMod & (1 << 9)) != 0) {
					if ((__flagsNul & (1 << 9)) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, comentario);
					++iIndex;
				}
				if ((__flagsMod & (1 << 10)) != 0) {
					if ((__flagsNul & (1 << 10)) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaFinPt.getTime()));
					++iIndex;
				}
				if ((__flagsMod & (1 << 11)) != 0) {
					if ((__flagsNul & (1 << 11)) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
					++iIndex;
				}
				if ((__flagsMod & (1 << 12)) != 0) {
					if ((__flagsNul & (1 << 12)) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, programaAct);
					++iIndex;
				}

				// The next lock cycles 1 to 99: a row read with lock 5 is written with 6, and one
				// read with 99 goes back to 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				++iIndex;

				// The WHERE clause binds the in-memory id and the lock last read or written. If
				// another write advanced the row's lock in between, no row matches.
				psUpdate.setLong(iIndex, idHistorico);
				++iIndex;

				psUpdate.setLong(iIndex, optimistLock);

				// Zero affected rows means the row is gone or its lock changed. The exception
				// leaves this object's lock and modified bits as they were.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_HISTORICO");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The object takes the new lock only after success, so the next update or delete
			// matches the row as now stored.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Delete this Bean from database.
	 * 
	 * @return always true; failures are thrown as exceptions.
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Matches on id and lock like update, so a delete with a stale lock finds no row and
			// throws.
			ps = _connection.prepareStatement("DELETE FROM CENOPE_PETR_HISTORICO WHERE ID_HISTORICO=? AND OPTIMIST_LOCK=?");

			ps.setLong(iIndex, idHistorico);
			++iIndex;

			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_HISTORICO");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Local fields are kept and every modified bit is raised, so an insert afterwards writes
		// the whole object back, with the lock reset to 1.
		this.setModifiedFlags();
		return true;
	}

	/**
	 * Read one instance with key fields.
	 */
	public static CenopePetrHistorico read(java.sql.Connection _connection, long _idHistorico) throws java.sql.SQLException {
		// Returns null when no row has this id; otherwise the object is loaded with its modified
		// bits cleared.
		CenopePetrHistorico refCenopePetrHistorico = new CenopePetrHistorico();
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PETR_HISTORICO WHERE ID_HISTORICO=?");
		ps.setLong(iIndex, _idHistorico);
		++iIndex;
		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePetrHistorico.loadResultSet(rs);
		} else {
			refCenopePetrHistorico = null;
		}
		// Closing the statement also closes the result set it produced, as JDBC specifies.
		ps.close();
		return refCenopePetrHistorico;
	}

	/**
	 * Load fields from a ResultSet.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
		// Each column is read and then checked with wasNull, which reports on the most recent
		// getter call. For date columns getDate runs twice, and wasNull reflects the second call.
		idHistorico = _rs.getLong("ID_HISTORICO");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 0)) : (__flagsNul & ~(1 << 0)));

		codPermiso = _rs.getString("COD_PERMISO");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 1)) : (__flagsNul & ~(1 << 1)));

		// The date is rebuilt as a new java.sql.Date from its millisecond value rather than
		// keeping the driver's object.
		if (_rs.getDate("FECHA_CAMBIO") != null)
			fechaCambio = new java.sql.Date(_rs.getDate("FECHA_CAMBIO").getTime());
		else
			fechaCambio = null;
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 2)) : (__flagsNul & ~(1 << 2)));

		idPermiso = _rs.getLong("ID_PERMISO");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 3)) : (__flagsNul & ~(1 << 3)));

		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 4)) : (__flagsNul & ~(1 << 4)));

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 5)) : (__flagsNul & ~(1 << 5)));

		// The lock comes from the row, so a later update or delete matches this exact version.
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 6)) : (__flagsNul & ~(1 << 6)));

		estado = _rs.getLong("ESTADO");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 7)) : (__flagsNul & ~(1 << 7)));

		version = _rs.getLong("VERSION");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 8)) : (__flagsNul & ~(1 << 8)));

		comentario = _rs.getString("COMENTARIO");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 9)) : (__flagsNul & ~(1 << 9)));

		if (_rs.getDate("FECHA_FIN_PT") != null)
			fechaFinPt = new java.sql.Date(_rs.getDate("FECHA_FIN_PT").getTime());
		else
			fechaFinPt = null;
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 10)) : (__flagsNul & ~(1 << 10)));

		if (_rs.getDate("FEC_HOR_CREACION") != null)
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else
			fecHorCreacion = null;
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 11)) : (__flagsNul & ~(1 << 11)));

		programaAct = _rs.getString("PROGRAMA_ACT");
		__flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | (1 << 12)) : (__flagsNul & ~(1 << 12)));

		// The loaded object counts as unchanged, so a following update writes only FEC_HOR_ACT,
		// the lock and anything set afterwards.
		this.resetModifiedFlags();
	}

	/**
	 * Search for instances.
	 */
	public static Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		// _where and _sort are appended as raw SQL text; a null or blank value leaves out the
		// WHERE or ORDER BY clause entirely.
		String query = "SELECT * FROM CENOPE_PETR_HISTORICO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		// Every matching row is loaded into memory before returning; searchIterator instead reads
		// rows on demand.
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// Holds CenopePetrHistorico objects in result-set order; it is empty when nothing matches.
		Vector myCenopePetrHistoricoes = new Vector();
		while (ls_rs.next()) {
			CenopePetrHistorico myCenopePetrHistorico = new CenopePetrHistorico();
			myCenopePetrHistorico.loadResultSet(ls_rs);
			myCenopePetrHistoricoes.addElement(myCenopePetrHistorico);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopePetrHistoricoes;
	}

	/**
	 * Do a search and return a ISQLIterator with results.
	 * 
	 * @param _connection
	 * @param _where
	 * @param _sort
	 * @return an ISQLIterator
	 */
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort)
			throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_PETR_HISTORICO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// The statement and result set stay open. The caller must call close on the returned
		// iterator, which closes both.
		ISQLIterator itCenopePetrHistoricoes = new SQLIterator(ls_rs);
		return itCenopePetrHistoricoes;
	}

	/**
	 * Number of rows in this table that satisfy the where clause condition.
	 * 
	 * @param _connection
	 *            java.sql.connection to underlying database.
	 * @param _where
	 *            SQL where clause.
	 * @return Count number of rows.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_HISTORICO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so the result of next is not checked; zero
		// matches give 0.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/*
	 * Returns SUM of an specified column of those rows represented by _where.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException {
		// _columnName is spliced into the SQL text as given; the public wrappers pass fixed column
		// names.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_HISTORICO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no rows is SQL NULL, which getDouble returns as 0, so an empty match and a real
		// zero total look the same.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/*
	 * Returns 'Function' of an specified column of those rows represented by _where.
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function)
			throws java.sql.SQLException {
		// The function name and column are spliced into the query; the wrappers below pass only
		// MAX or MIN.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_HISTORICO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results become Double and timestamp results become java.sql.Date. Any other
			// type is returned as the driver gives it, and a NULL aggregate returns null.
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Returns the biggest value of the expecified column from the record subset represented by the _where condition.
	 * 
	 * @param _connection
	 *            java.sql.connection to underlying database.
	 * @param _where
	 *            SQL where clause.
	 * @param _columnName
	 *            represents the column which a Max expression is calculated.
	 * @return the biggest value.
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException {
		// The result type depends on the column, for example Double for NUMERIC and java.sql.Date
		// for timestamp values, and null when no row matches.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the minimum value of the specified column from the record subset represented by the _where condition.
	 * 
	 * @param _connection
	 *            java.sql.connection to underlying database.
	 * @param _where
	 *            SQL where clause.
	 * @param _columnName
	 *            represents the column which a Min expression is calculated.
	 * @return the minimum value.
	 */
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName)
			throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
		// Takes the next value of the sequence CENOPE_SEQ_PETR_HISTORICO from the default
		// generator on the given connection and stores it through setIdHistorico. That marks the
		// id modified, so the next insert writes it.
		this.setIdHistorico(
				SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PETR_HISTORICO", this.getClass().getName(),
						_connection));

	}

	public void newId() throws java.sql.SQLException {
		// Borrows a connection from the shared Pool for a single sequence call and returns it in
		// finally, even when the call throws.
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Read-ahead iterator over a live result set: ne records whether the cursor sits on a row not
	 * yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Advancing once here positions the cursor on the first row, so hasNext can answer
			// from ne without moving it.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (this.hasNext()) {
				CenopePetrHistorico myCenopePetrHistorico = new CenopePetrHistorico();
				// The current row is loaded before moving on; the following rs.next() sets ne for
				// the next hasNext call.
				myCenopePetrHistorico.loadResultSet(rs);
				ne = rs.next();
				return myCenopePetrHistorico;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			// The statement is taken from the result set before closing it, because searchIterator
			// leaves that statement open too.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
