/*
 * Maps one row of the CENOPE_RELA_REL_ESTADOS table to an object and moves it to and from the
 * database over a JDBC connection supplied by the caller. Each column has a value field plus a
 * null flag and a modified flag. Setters raise these flags. insert and update bind only the
 * modified columns, while insertAll binds every column. Rows are identified by ID_RELA_ESTADOS,
 * ID_RELA_ESTADO_PADRE and COD_TIPO_COMUNICACION, and OPTIMIST_LOCK is compared in the WHERE of
 * update and delete, so a stale lock value matches zero rows and raises
 * GcgcCorruptedRegisterException. Static helpers read one row, search, count and aggregate over
 * the table, and newId fills the first key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;

public class CenopeRelaRelEstados {
	/**
	 * Each column uses three fields: the value, a null flag and a modified flag. The null flag
	 * starts true, so a new object reads as all nulls. The modified flag starts false, so insert
	 * and update skip the column until a setter or setNull method runs.
	 */
	private long idRelaEstados;
	private boolean idRelaEstadosNull = true;
	private boolean idRelaEstadosModified = false;
	private long idRelaEstadoPadre;
	private boolean idRelaEstadoPadreNull = true;
	private boolean idRelaEstadoPadreModified = false;
	private String codTipoComunicacion;
	private boolean codTipoComunicacionNull = true;
	private boolean codTipoComunicacionModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * OPTIMIST_LOCK cycles from 1 to 99: insert and insertAll write 1, and each successful update
	 * writes the next value.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Binds all six columns in this order, and insertAll must set its parameters in the same
	 * order.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_REL_ESTADOS(ID_RELA_ESTADOS,ID_RELA_ESTADO_PADRE,COD_TIPO_COMUNICACION,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";

	/**
	 * With OPTIMIST_LOCK in the WHERE, the delete matches nothing when the stored lock differs
	 * from the one held here.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_REL_ESTADOS WHERE ID_RELA_ESTADOS=? AND ID_RELA_ESTADO_PADRE=? AND COD_TIPO_COMUNICACION=? AND OPTIMIST_LOCK=?";

	/**
	 * Selects by the three key columns, and read binds them in this order.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_REL_ESTADOS WHERE ID_RELA_ESTADOS=? AND ID_RELA_ESTADO_PADRE=? AND COD_TIPO_COMUNICACION=?";

	public CenopeRelaRelEstados() {
	}

	public long getIdRelaEstados() {
		return idRelaEstados;
	}

	/**
	 * A primitive setter always clears the null flag, so setting 0 stores a real zero rather than
	 * SQL NULL.
	 */
	public void setIdRelaEstados(long _idRelaEstados) {
		idRelaEstados = _idRelaEstados;
		idRelaEstadosModified = true;
		idRelaEstadosNull = false;
	}

	/**
	 * The 0 written here is never bound: insert and update send SQL NULL because the null flag is
	 * set.
	 */
	public void setNullIdRelaEstados() {
		idRelaEstados = 0;
		idRelaEstadosModified = true;
		idRelaEstadosNull = true;
	}

	/**
	 * Perform SUM over the database field ID_RELA_ESTADOS in CENOPE_RELA_REL_ESTADOS
	 * using a criteria expression.
	 * @param _connection connection to be used by the sum.
	 * @param _where expression to be evaluated.
	 * @return the sum of the field ID_RELA_ESTADOS.
	 * @throws java.sql.SQLException SQL error.
	 */
	public static double sumIdRelaEstados(
		java.sql.Connection _connection,
		String _where) throws java.sql.SQLException {
		// Delegates to sumByCriteria with the column name fixed, so callers supply only the WHERE
		// text.
		return sumByCriteria(_connection, _where, "ID_RELA_ESTADOS");
	}

	/**
	 * Returns true whether the value of this field is null.
	 * @return true whether the value of this field is null.
	 */
	public boolean isNullIdRelaEstados() {
		return idRelaEstadosNull;
	}

	public long getIdRelaEstadoPadre() {
		return idRelaEstadoPadre;
	}

	public void setIdRelaEstadoPadre(long _idRelaEstadoPadre) {
		idRelaEstadoPadre = _idRelaEstadoPadre;
		idRelaEstadoPadreModified = true;
		idRelaEstadoPadreNull = false;
	}

	public void setNullIdRelaEstadoPadre() {
		idRelaEstadoPadre = 0;
		idRelaEstadoPadreModified = true;
		idRelaEstadoPadreNull = true;
	}

	/**
	 * Perform SUM over the database field ID_RELA_ESTADO_PADRE in CENOPE_RELA_REL_ESTADOS
	 * using a criteria expression.
	 * @param _connection connection to be used by the sum.
	 * @param _where expression to be evaluated.
	 * @return the sum of the field ID_RELA_ESTADO_PADRE.
	 * @throws java.sql.SQLException SQL error.
	 */
	public static double sumIdRelaEstadoPadre(
		java.sql.Connection _connection,
		String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_ESTADO_PADRE");
	}

	/**
	 * Returns true whether the value of this field is null.
	 * @return true whether the value of this field is null.
	 */
	public boolean isNullIdRelaEstadoPadre() {
		return idRelaEstadoPadreNull;
	}

	/**
	 * Returns the empty string both for a Java null and for the literal text null, so callers
	 * cannot tell these apart from a real empty code. isNullCodTipoComunicacion reports the flag
	 * instead.
	 */
	public String getCodTipoComunicacion() {
		if(codTipoComunicacion == null)
			return "";
		if(codTipoComunicacion.equals("null"))
			return "";
		return codTipoComunicacion;
	}

	/**
	 * Passing null counts as setting NULL: the null flag follows the argument, and the modified
	 * flag is raised either way.
	 */
	public void setCodTipoComunicacion(String _codTipoComunicacion) {
		codTipoComunicacion = _codTipoComunicacion;
		codTipoComunicacionModified = true;
		codTipoComunicacionNull = (codTipoComunicacion == null);
	}

	public void setNullCodTipoComunicacion() {
		codTipoComunicacion = null;
		codTipoComunicacionModified = true;
		codTipoComunicacionNull = true;
	}

	/**
	 * Returns true whether the value of this field is null.
	 * @return true whether the value of this field is null.
	 */
	public boolean isNullCodTipoComunicacion() {
		return codTipoComunicacionNull;
	}

	/**
	 * Same mapping as getCodTipoComunicacion: a null or the text null both come back as empty.
	 */
	public String getCodUsuarioAct() {
		if(codUsuarioAct == null)
			return "";
		if(codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	 * Returns true whether the value of this field is null.
	 * @return true whether the value of this field is null.
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * The argument goes through SQLLanguageHelper.simpleDateWithoutTime first, and the null flag
	 * is taken from that result rather than from the argument.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Stores the date as given, without the helper call that setFecHorAct makes. copy uses this
	 * setter, so the copied value is kept exactly as held.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 * Returns true whether the value of this field is null.
	 * @return true whether the value of this field is null.
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Perform SUM over the database field OPTIMIST_LOCK in CENOPE_RELA_REL_ESTADOS
	 * using a criteria expression.
	 * @param _connection connection to be used by the sum.
	 * @param _where expression to be evaluated.
	 * @return the sum of the field OPTIMIST_LOCK.
	 * @throws java.sql.SQLException SQL error.
	 */
	public static double sumOptimistLock(
		java.sql.Connection _connection,
		String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Returns true whether the value of this field is null.
	 * @return true whether the value of this field is null.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Builds a new object through the public setters, so every column in the copy is marked
	 * modified, even ones still null. An insert of the copy therefore names all six columns.
	 */
	public CenopeRelaRelEstados copy() {
		CenopeRelaRelEstados newObj = new CenopeRelaRelEstados();
		if(idRelaEstadosNull)
			newObj.setNullIdRelaEstados();
		else
			newObj.setIdRelaEstados(getIdRelaEstados());
		if(idRelaEstadoPadreNull)
			newObj.setNullIdRelaEstadoPadre();
		else
			newObj.setIdRelaEstadoPadre(getIdRelaEstadoPadre());
		if(codTipoComunicacionNull)
			newObj.setNullCodTipoComunicacion();
		else
			newObj.setCodTipoComunicacion(getCodTipoComunicacion());
		if(codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if(fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		return newObj;
	}

	/**
	 * Builds an INSERT naming only the columns whose modified flag is set, followed by
	 * OPTIMIST_LOCK, which is always written as 1. For example, with only setIdRelaEstados and
	 * setCodTipoComunicacion called, the SQL becomes INSERT INTO CENOPE_RELA_REL_ESTADOS(
	 * "ID_RELA_ESTADOS","COD_TIPO_COMUNICACION","OPTIMIST_LOCK") VALUES ( ?,?,?). Returns true
	 * whenever no exception is thrown.
	 */
	@SuppressWarnings("unused")
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer(113);
		StringBuffer strValues = new StringBuffer(18);
		// Acts as the separator before each column: a space before the first one, then a comma,
		// which keeps a comma from leading the list.
		char cFirstTime = ' ';
		if(idRelaEstadosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_RELA_ESTADOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idRelaEstadoPadreModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_RELA_ESTADO_PADRE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(codTipoComunicacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_TIPO_COMUNICACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended without checking its modified flag, so the statement always
		// has at least one column.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// The capacity is only a size hint; StringBuffer grows if the sentence turns out longer.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_REL_ESTADOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Parameters must be bound in the same order and under the same flags as the column
			// list above, since iIndex counts only the columns that were appended.
			if(idRelaEstadosModified) {
				if(idRelaEstadosNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idRelaEstados);
				}
				iIndex++;
			}

			if(idRelaEstadoPadreModified) {
				if(idRelaEstadoPadreNull) {
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex,idRelaEstadoPadre);
				}
				iIndex++;
			}

			if(codTipoComunicacionModified) {
				if(codTipoComunicacionNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex,codTipoComunicacion);
				}
				iIndex++;
			}

			if(codUsuarioActModified) {
				if(codUsuarioActNull) {
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}

			if(fecHorActModified) {
				if(fecHorActNull) {
					ps.setNull(iIndex,java.sql.Types.DATE);
				} else {
					// Binds the date as a Timestamp built from its millisecond value, while a null
					// date is typed as DATE.
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}

			// The lock column is bound as 1, and the field is set to 1 before executeUpdate runs,
			// so the object holds 1 even if the statement then fails.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			iIndex++;
			ps.executeUpdate();
		} finally {
			if(ps != null)
				ps.close();
		}
		return true;
	}

	/**
	 * Inserts every column regardless of modified flags. It binds SQL NULL wherever a null flag is
	 * set, which includes any column never set on a new object. As in insert, OPTIMIST_LOCK is
	 * written as 1.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(idRelaEstadosNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idRelaEstados);
			}
			iIndex++;
			if(idRelaEstadoPadreNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idRelaEstadoPadre);
			}
			iIndex++;
			if(codTipoComunicacionNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,codTipoComunicacion);
			}
			iIndex++;
			if(codUsuarioActNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,codUsuarioAct);
			}
			iIndex++;
			if(fecHorActNull) {
				ps.setNull(iIndex,java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			iIndex++;
			ps.executeUpdate();
		} finally {
			if(ps != null)
				ps.close();
		}
		return true;
	}
	/**
	 * Builds an UPDATE whose SET lists the modified columns plus OPTIMIST_LOCK, and whose WHERE
	 * matches the three key columns and the current lock value. When no column is modified,
	 * nothing runs and true is returned with the lock unchanged, as right after loadResultSet.
	 * Zero matched rows throws GcgcCorruptedRegisterException.
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(125);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if(idRelaEstadosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_ESTADOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idRelaEstadoPadreModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_ESTADO_PADRE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codTipoComunicacionModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_COMUNICACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// OPTIMIST_LOCK alone does not count as a change; only the five data columns set
		// hasColumnToUpdate.
		if(hasColumnToUpdate) {
			// 134 is a size hint covering the fixed UPDATE text and the WHERE clause.
			StringBuffer strSentence = new StringBuffer(134 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_REL_ESTADOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_RELA_ESTADOS=? AND ID_RELA_ESTADO_PADRE=? AND COD_TIPO_COMUNICACION=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement ps = null;
			int iIndex = 1;
			try {
				ps = _connection.prepareStatement(strSentence.toString());
				if(idRelaEstadosModified) {
					if(idRelaEstadosNull) {
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						ps.setLong(iIndex,idRelaEstados);
					}
					iIndex++;
				}

				if(idRelaEstadoPadreModified) {
					if(idRelaEstadoPadreNull) {
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					} else {
						ps.setLong(iIndex,idRelaEstadoPadre);
					}
					iIndex++;
				}

				if(codTipoComunicacionModified) {
					if(codTipoComunicacionNull) {
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						ps.setString(iIndex,codTipoComunicacion);
					}
					iIndex++;
				}

				if(codUsuarioActModified) {
					if(codUsuarioActNull) {
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					} else {
						ps.setString(iIndex,codUsuarioAct);
					}
					iIndex++;
				}

				if(fecHorActModified) {
					if(fecHorActNull) {
						ps.setNull(iIndex,java.sql.Types.DATE);
					} else {
						ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}

				// The next lock wraps after 99: a held value of 5 writes 6, 98 writes 99, and 99
				// or more writes 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				ps.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				// The WHERE keys are bound from the current fields. If a setter changed a key
				// before this call, both SET and WHERE carry the new key value.
				ps.setLong(iIndex,idRelaEstados);
				iIndex++;
				ps.setLong(iIndex,idRelaEstadoPadre);
				iIndex++;
				ps.setString(iIndex,codTipoComunicacion);
				iIndex++;
				// The lock held before this update goes into the WHERE. If the stored lock has
				// already advanced, zero rows match.
				ps.setLong(iIndex,optimistLock);
				iIndex++;
				if(ps.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_ESTADOS");
			} finally {
				if(ps != null)
					ps.close();
			}
			// The field advances only after executeUpdate matched a row; on an exception it keeps
			// the old value.
			setOptimistLock(lNextOptimistLock);
		}
		return true;
	}
	/**
	 * Deletes the row matching the three keys and the held lock, and throws
	 * GcgcCorruptedRegisterException when none matches. Key and lock fields are bound directly,
	 * without checking their null flags.
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idRelaEstados);
			iIndex++;
			ps.setLong(iIndex,idRelaEstadoPadre);
			iIndex++;
			ps.setString(iIndex,codTipoComunicacion);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			iIndex++;
			if(ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_ESTADOS");
		} finally {
			if(ps != null)
				ps.close();
		}
		return true;
	}

	/**
	 * Returns the row with the given keys loaded into a new object, or null when no row matches; a
	 * match leaves all modified flags false.
	 */
	public static CenopeRelaRelEstados read(
		java.sql.Connection _connection, long _idRelaEstados, long _idRelaEstadoPadre, String _codTipoComunicacion) throws java.sql.SQLException {
		CenopeRelaRelEstados refCenopeRelaRelEstados = new CenopeRelaRelEstados();
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idRelaEstados);
		iIndex++;
		ps.setLong(iIndex,_idRelaEstadoPadre);
		iIndex++;
		ps.setString(iIndex,_codTipoComunicacion);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeRelaRelEstados.loadResultSet(rs);
		} else {
			refCenopeRelaRelEstados = null;
		}
		// Under JDBC, closing the statement also closes the result set it produced.
		ps.close();
		return refCenopeRelaRelEstados;
	}
	/**
	 * Copies every column from the current row and sets each null flag from wasNull right after
	 * reading it. Modified flags are left untouched, so an object unchanged since loading does
	 * nothing on update.
	 */
	public void loadResultSet(
		java.sql.ResultSet _rs) throws java.sql.SQLException {
		idRelaEstados = _rs.getLong("ID_RELA_ESTADOS");
		idRelaEstadosNull = _rs.wasNull();
		idRelaEstadoPadre = _rs.getLong("ID_RELA_ESTADO_PADRE");
		idRelaEstadoPadreNull = _rs.wasNull();
		codTipoComunicacion = _rs.getString("COD_TIPO_COMUNICACION");
		codTipoComunicacionNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// FEC_HOR_ACT is read with getDate and copied into a new Date. The wasNull below refers to
		// the second getDate call, which reads the same column.
		if(_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
	}

	/**
	 * Runs SELECT * with the caller's WHERE and ORDER BY text appended as given, skipping each one
	 * when it is null or blank. It returns a Vector of objects filled by loadResultSet in result
	 * order, and an empty result gives an empty Vector. For example, _where
	 * "COD_TIPO_COMUNICACION='A'" with _sort "ID_RELA_ESTADOS" runs SELECT * FROM
	 * CENOPE_RELA_REL_ESTADOS WHERE COD_TIPO_COMUNICACION='A'  ORDER BY ID_RELA_ESTADOS.
	 */
	public static java.util.Vector search(
		java.sql.Connection _connection,
		String _where,
		String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_RELA_REL_ESTADOS ";
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopeRelaRelEstadoses = new java.util.Vector();
		while(ls_rs.next()) {
			CenopeRelaRelEstados myCenopeRelaRelEstados = new CenopeRelaRelEstados();
			myCenopeRelaRelEstados.loadResultSet(ls_rs);
			myCenopeRelaRelEstadoses.addElement(myCenopeRelaRelEstados);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaRelEstadoses;
	}


	/**
	 * COUNT(*) yields exactly one row, so next() lands on it without a check; a null or blank
	 * _where counts the whole table.
	 */
	public static long countByCriteria(
		java.sql.Connection _connection,
		String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_REL_ESTADOS ";
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * Shared by the sum methods. getDouble returns 0 when SUM is NULL, so no matching rows and a
	 * real sum of zero both give 0.0.
	 */
	private static double sumByCriteria(
		java.sql.Connection _connection,
		String _where,
		String _columnName) throws java.sql.SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_REL_ESTADOS ";
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Runs the aggregate named by _function over _columnName. A BigDecimal result comes back as
	 * Double, a Timestamp as java.sql.Date and anything else unchanged. The result is null when
	 * there is no row or the value is NULL.
	 */
	private static Object functionByCriteria(
		java.sql.Connection _connection,
		String _where,
		String _columnName,
		String _function) throws java.sql.SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_REL_ESTADOS ";
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Largest value of the given column among matching rows, typed as in functionByCriteria.
	 */
	public static Object maxByCriteria(
		java.sql.Connection _connection,
		String _where,
		String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Smallest value of the given column among matching rows, typed as in functionByCriteria.
	 */
	public static Object minByCriteria(
		java.sql.Connection _connection,
		String _where,
		String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * Fetches the next value of the CENOPE_SEQ_RELA_REL_ESTADOS sequence and stores it through
	 * setIdRelaEstados, which marks the key modified and non-null. If the query returns no row,
	 * the key is left as it was. It must run before insert for the sequence value to be part of
	 * the inserted row.
	 */
	public void newId(
		java.sql.Connection _connection) throws java.sql.SQLException {
		Connection conn=null;
		ResultSet rs=null;
		Statement st=null;
		try {
			st=_connection.createStatement();
			rs=st.executeQuery("SELECT CENOPE_SEQ_RELA_REL_ESTADOS.NEXTVAL FROM DUAL");
			if(rs.next()){
				setIdRelaEstados(rs.getLong(1));
			}
			rs.close();
		} finally {
			if(st!=null)
				st.close();
		}
	}
	/**
	 * Same as newId(Connection), but it borrows a connection from the Pool singleton and returns
	 * it with freeConnection in finally. The sequence read therefore runs on a separate connection
	 * from any the caller holds.
	 */
	public void newId() throws java.sql.SQLException  {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }
}
