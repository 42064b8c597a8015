/*
 * Maps rows of the CENOPE_RELA_CONFIG_PARAM table to objects and runs the JDBC statements that
 * read, insert, update and delete them. Each column has a field and a bit in two shared masks.
 * Setters mark the bit modified and set or clear its null bit, and loadResultSet fills the fields
 * and clears every modified bit. insert and update build their column lists from the modified bits
 * and bind values in that same order, while insertAll writes every column. OPTIMIST_LOCK is set to
 * 1 on insert and advanced on each update, and update and delete match the row only when the
 * stored lock equals the field.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.ISQLIterator;

public class CenopeRelaConfigParam {
	/**
	 * Column order here fixes the binding order in insertAll; the ninth placeholder is
	 * OPTIMIST_LOCK, which is always bound as 1.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_CONFIG_PARAM(ID_RELA_CONFIG_PARAM,COD_USUARIO_ACT,FEC_HOR_ACT,NUM_MIN_PER_MEDIDA,COD_INSTALACION,NUM_ORDEN,COD_PARAMETRO_PI,COD_UNIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches on both the id and the lock value, so the delete finds no row once another writer
	 * has changed the lock.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_CONFIG_PARAM WHERE ID_RELA_CONFIG_PARAM=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_CONFIG_PARAM WHERE ID_RELA_CONFIG_PARAM=?";

	/**
	 * For the long columns a SQL NULL is kept as 0 with its null bit set, so check the matching
	 * isNull method before trusting a 0.
	 */
	private long idRelaConfigParam;	
	private String codUsuarioAct;	
	private java.sql.Date fecHorAct;	
	private long optimistLock;	
	private long numMinPerMedida;	
	private String codInstalacion;	
	private long numOrden;	
	private String codParametroPi;	
	private String codUnidad;
	// one bit per column: null value / modified since last load or save
	private short __flagsNul=-1;
	/**
	 * Starts at 0, so a new object has no pending changes until setters run; insert and update
	 * write only the columns whose bit is set here.
	 */
	private short __flagsMod=0;
	
	public long getIdRelaConfigParam() { return idRelaConfigParam; }
	/**
	 * The compound operators narrow the long mask back to short implicitly, and all nine bits fit
	 * in a short. Setting a value marks the column both modified and not null.
	 */
	public void setIdRelaConfigParam(long _idRelaConfigParam) { 
		this.idRelaConfigParam= _idRelaConfigParam;
		__flagsMod|=1L;
		__flagsNul&=~1L;
	}
	/**
	 * Stores 0 and marks the column null and modified, so the next insert or update writes SQL
	 * NULL for it.
	 */
	public void setNullIdRelaConfigParam() { 
		this.idRelaConfigParam= 0L;
		__flagsMod|=1L;
		__flagsNul|=1L;
	}
	/**
	 * Delegates to sumByCriteria; the sum covers every row matching _where, not this object's
	 * value.
	 */
	public static double sumIdRelaConfigParam(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_CONFIG_PARAM");
	}
	public boolean isNullIdRelaConfigParam() { return (__flagsNul & 1L) != 0L; }

	/**
	 * Returns an empty string both for a Java null and for the literal text "null"; use
	 * isNullCodUsuarioAct to tell a real NULL apart.
	 */
	public String getCodUsuarioAct() { 
		if (this.codUsuarioAct == null)
			return "";
		else if (this.codUsuarioAct.equals("null"))
			return ""; 
		else
			return this.codUsuarioAct;
	}
	/**
	 * Unlike the long setters, the null bit follows the argument, so passing null has the same
	 * effect as setNullCodUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) { 
		this.codUsuarioAct= _codUsuarioAct;
		__flagsMod|=2L;
		__flagsNul = (short) ((this.codUsuarioAct == null)? (__flagsNul | 2L) : (__flagsNul & ~2L));
	}
	public void setNullCodUsuarioAct() { 
		this.codUsuarioAct= null;
		__flagsMod|=2L;
		__flagsNul|=2L;
	}
	public boolean isNullCodUsuarioAct() { return (__flagsNul & 2L) != 0L; }

	public java.sql.Date getFecHorAct() { return this.fecHorAct; }
	public void setFecHorAct(java.sql.Date _fecHorAct) { 
		// The stored value and its null bit both come from the result of simpleDateWithoutTime,
		// not from the argument directly.
		this.fecHorAct= isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod|=4L;
		__flagsNul = (short) ((this.fecHorAct == null)? (__flagsNul | 4L) : (__flagsNul & ~4L));
	}
	/**
	 * Stores the date exactly as given, skipping simpleDateWithoutTime; copy relies on this so the
	 * copied value is unchanged.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct= _fecHorAct;
		__flagsMod|=4L;
		__flagsNul = (short) ((this.fecHorAct == null)? (__flagsNul | 4L) : (__flagsNul & ~4L));
	}
	public void setNullFecHorAct() { 
		this.fecHorAct= null;
		__flagsMod|=4L;
		__flagsNul|=4L;
	}
	public boolean isNullFecHorAct() { return (__flagsNul & 4L) != 0L; }

	public long getOptimistLock() { return optimistLock; }
	/**
	 * insert, insertAll and update call this with the lock value just written. On success,
	 * resetModifiedFlags then clears the modified bit set here.
	 */
	public void setOptimistLock(long _optimistLock) { 
		this.optimistLock= _optimistLock;
		__flagsMod|=8L;
		__flagsNul&=~8L;
	}
	public void setNullOptimistLock() { 
		this.optimistLock= 0L;
		__flagsMod|=8L;
		__flagsNul|=8L;
	}
	public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() { return (__flagsNul & 8L) != 0L; }

	public long getNumMinPerMedida() { return numMinPerMedida; }
	public void setNumMinPerMedida(long _numMinPerMedida) { 
		this.numMinPerMedida= _numMinPerMedida;
		__flagsMod|=16L;
		__flagsNul&=~16L;
	}
	public void setNullNumMinPerMedida() { 
		this.numMinPerMedida= 0L;
		__flagsMod|=16L;
		__flagsNul|=16L;
	}
	public static double sumNumMinPerMedida(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "NUM_MIN_PER_MEDIDA");
	}
	public boolean isNullNumMinPerMedida() { return (__flagsNul & 16L) != 0L; }

	public String getCodInstalacion() { 
		if (this.codInstalacion == null)
			return "";
		else if (this.codInstalacion.equals("null"))
			return ""; 
		else
			return this.codInstalacion;
	}
	public void setCodInstalacion(String _codInstalacion) { 
		this.codInstalacion= _codInstalacion;
		__flagsMod|=32L;
		__flagsNul = (short) ((this.codInstalacion == null)? (__flagsNul | 32L) : (__flagsNul & ~32L));
	}
	public void setNullCodInstalacion() { 
		this.codInstalacion= null;
		__flagsMod|=32L;
		__flagsNul|=32L;
	}
	public boolean isNullCodInstalacion() { return (__flagsNul & 32L) != 0L; }

	public long getNumOrden() { return numOrden; }
	public void setNumOrden(long _numOrden) { 
		this.numOrden= _numOrden;
		__flagsMod|=64L;
		__flagsNul&=~64L;
	}
	public void setNullNumOrden() { 
		this.numOrden= 0L;
		__flagsMod|=64L;
		__flagsNul|=64L;
	}
	public static double sumNumOrden(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "NUM_ORDEN");
	}
	public boolean isNullNumOrden() { return (__flagsNul & 64L) != 0L; }

	public String getCodParametroPi() { 
		if (this.codParametroPi == null)
			return "";
		else if (this.codParametroPi.equals("null"))
			return ""; 
		else
			return this.codParametroPi;
	}
	public void setCodParametroPi(String _codParametroPi) { 
		this.codParametroPi= _codParametroPi;
		__flagsMod|=128L;
		__flagsNul = (short) ((this.codParametroPi == null)? (__flagsNul | 128L) : (__flagsNul & ~128L));
	}
	public void setNullCodParametroPi() { 
		this.codParametroPi= null;
		__flagsMod|=128L;
		__flagsNul|=128L;
	}
	public boolean isNullCodParametroPi() { return (__flagsNul & 128L) != 0L; }

	public String getCodUnidad() { 
		if (this.codUnidad == null)
			return "";
		else if (this.codUnidad.equals("null"))
			return ""; 
		else
			return this.codUnidad;
	}
	public void setCodUnidad(String _codUnidad) { 
		this.codUnidad= _codUnidad;
		__flagsMod|=256L;
		__flagsNul = (short) ((this.codUnidad == null)? (__flagsNul | 256L) : (__flagsNul & ~256L));
	}
	public void setNullCodUnidad() { 
		this.codUnidad= null;
		__flagsMod|=256L;
		__flagsNul|=256L;
	}
	public boolean isNullCodUnidad() { return (__flagsNul & 256L) != 0L; }

	
	/**
	 * Rebuilds the object through the setters, so every modified bit ends up set and inserting the
	 * copy writes all columns. String columns are read through their getters, so a non-null value
	 * of "null" becomes "" in the copy.
	 */
	public CenopeRelaConfigParam copy() {
		CenopeRelaConfigParam newObj = new CenopeRelaConfigParam();
		if ((__flagsNul & 1L) != 0L)
			newObj.setNullIdRelaConfigParam();
		else
			newObj.setIdRelaConfigParam(this.getIdRelaConfigParam());
		if ((__flagsNul & 2L) != 0L)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		// Uses the Extended setter so the date is not passed through simpleDateWithoutTime a
		// second time.
		if ((__flagsNul & 4L) != 0L)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		if ((__flagsNul & 8L) != 0L)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if ((__flagsNul & 16L) != 0L)
			newObj.setNullNumMinPerMedida();
		else
			newObj.setNumMinPerMedida(this.getNumMinPerMedida());
		if ((__flagsNul & 32L) != 0L)
			newObj.setNullCodInstalacion();
		else
			newObj.setCodInstalacion(this.getCodInstalacion());
		if ((__flagsNul & 64L) != 0L)
			newObj.setNullNumOrden();
		else
			newObj.setNumOrden(this.getNumOrden());
		if ((__flagsNul & 128L) != 0L)
			newObj.setNullCodParametroPi();
		else
			newObj.setCodParametroPi(this.getCodParametroPi());
		if ((__flagsNul & 256L) != 0L)
			newObj.setNullCodUnidad();
		else
			newObj.setCodUnidad(this.getCodUnidad());
		return newObj;
	}

	/**
	 * Marks the object as matching its database row. It runs after a successful write or load, so
	 * the next update sends only changes made later.
	 */
	protected void resetModifiedFlags(){
		__flagsMod&=~1L;
		__flagsMod&=~2L;
		__flagsMod&=~4L;
		__flagsMod&=~8L;
		__flagsMod&=~16L;
		__flagsMod&=~32L;
		__flagsMod&=~64L;
		__flagsMod&=~128L;
		__flagsMod&=~256L;
	}

	/**
	 * Marks every column as pending; delete calls this so that inserting the same object again
	 * writes every column.
	 */
	protected void setModifiedFlags(){
		__flagsMod|=1L;
		__flagsMod|=2L;
		__flagsMod|=4L;
		__flagsMod|=8L;
		__flagsMod|=16L;
		__flagsMod|=32L;
		__flagsMod|=64L;
		__flagsMod|=128L;
		__flagsMod|=256L;
	}
	/**
	 * Builds the column and placeholder lists from the modified bits. cFirstTime is a space before
	 * the first entry and a comma after it. With only bits 1 and 32 set, the lists become
	 * "ID_RELA_CONFIG_PARAM","COD_INSTALACION","OPTIMIST_LOCK" and ?,?,?. Columns that were not
	 * modified are left out of the statement. The method returns true whenever it completes, and
	 * failures surface as SQLException.
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer(154);
		StringBuffer strValues = new StringBuffer(9*3);
		char cFirstTime=' ';
		if ((__flagsMod & 1L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_RELA_CONFIG_PARAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ((__flagsMod & 2L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ((__flagsMod & 4L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		// Bit 8 is skipped here because OPTIMIST_LOCK is always appended last, below.
		if ((__flagsMod & 16L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("NUM_MIN_PER_MEDIDA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ((__flagsMod & 32L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_INSTALACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ((__flagsMod & 64L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("NUM_ORDEN");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ((__flagsMod & 128L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_PARAMETRO_PI");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if ((__flagsMod & 256L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_UNIDAD");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		// OPTIMIST_LOCK is added unconditionally, so the statement has at least one column even
		// when nothing was modified.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		StringBuffer strSentence = new StringBuffer(48+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_CONFIG_PARAM(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		java.sql.PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Binding must walk the columns in exactly the order they were appended above. iIndex
			// counts only the placeholders actually bound, so a skipped column leaves no gap.
			if ((__flagsMod & 1L) != 0L) {
				if ((__flagsNul & 1L) != 0L)
					ps.setNull(iIndex++, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex++, idRelaConfigParam);
			}
			if ((__flagsMod & 2L) != 0L) {
				if ((__flagsNul & 2L) != 0L)
					ps.setNull(iIndex++, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex++, codUsuarioAct);
			}
			// The date is sent as a Timestamp built from its milliseconds, while its SQL NULL is
			// typed DATE.
			if ((__flagsMod & 4L) != 0L) {
				if ((__flagsNul & 4L) != 0L)
					ps.setNull(iIndex++, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			if ((__flagsMod & 16L) != 0L) {
				if ((__flagsNul & 16L) != 0L)
					ps.setNull(iIndex++, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex++, numMinPerMedida);
			}
			if ((__flagsMod & 32L) != 0L) {
				if ((__flagsNul & 32L) != 0L)
					ps.setNull(iIndex++, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex++, codInstalacion);
			}
			if ((__flagsMod & 64L) != 0L) {
				if ((__flagsNul & 64L) != 0L)
					ps.setNull(iIndex++, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex++, numOrden);
			}
			if ((__flagsMod & 128L) != 0L) {
				if ((__flagsNul & 128L) != 0L)
					ps.setNull(iIndex++, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex++, codParametroPi);
			}
			if ((__flagsMod & 256L) != 0L) {
				if ((__flagsNul & 256L) != 0L)
					ps.setNull(iIndex++, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex++, codUnidad);
			}
			// A new row always starts with lock 1. The field is set before executeUpdate, so it
			// already holds 1 even if the statement then fails.
			ps.setLong(iIndex++, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally {
			if (ps!= null)
				ps.close();
		}

		// This point is reached only when executeUpdate did not throw; the finally block above
		// closes the statement in either case.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all nine columns with SQL_INSERT_ALL, consulting only the null bits. Columns that
	 * were never modified are still sent, either as their current value or as NULL. A new object
	 * whose setters never ran therefore inserts NULL for every column except OPTIMIST_LOCK.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
		java.sql.PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Binding order must match the column list in SQL_INSERT_ALL, with the lock column
			// (bit 8) last.
			if ((__flagsNul & 1L) != 0L)
				ps.setNull(iIndex++, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex++, idRelaConfigParam);
			if ((__flagsNul & 2L) != 0L)
				ps.setNull(iIndex++, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex++, codUsuarioAct);
			if ((__flagsNul & 4L) != 0L)
				ps.setNull(iIndex++, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorAct.getTime()));
			if ((__flagsNul & 16L) != 0L)
				ps.setNull(iIndex++, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex++, numMinPerMedida);
			if ((__flagsNul & 32L) != 0L)
				ps.setNull(iIndex++, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex++, codInstalacion);
			if ((__flagsNul & 64L) != 0L)
				ps.setNull(iIndex++, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex++, numOrden);
			if ((__flagsNul & 128L) != 0L)
				ps.setNull(iIndex++, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex++, codParametroPi);
			if ((__flagsNul & 256L) != 0L)
				ps.setNull(iIndex++, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex++, codUnidad);
			ps.setLong(iIndex++, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally {
			if (ps!= null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Sends only the modified columns plus the next lock value, guarded by the current id and
	 * lock. If no column other than the lock was modified, hasColumnToUpdate stays false and
	 * nothing is executed. In that case the flags and the lock stay as they were, and true is
	 * still returned.
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(172);
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		if ((__flagsMod & 1L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_CONFIG_PARAM");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ((__flagsMod & 2L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ((__flagsMod & 4L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ((__flagsMod & 16L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("NUM_MIN_PER_MEDIDA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ((__flagsMod & 32L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("COD_INSTALACION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ((__flagsMod & 64L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("NUM_ORDEN");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ((__flagsMod & 128L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("COD_PARAMETRO_PI");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if ((__flagsMod & 256L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("COD_UNIDAD");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		// OPTIMIST_LOCK joins the SET list every time, but on its own it does not count as a
		// change.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(85+strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_CONFIG_PARAM SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_RELA_CONFIG_PARAM=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement psUpdate = null;
			int iIndex=1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & 1L) != 0L) {
					if ((__flagsNul & 1L) != 0L)
						psUpdate.setNull(iIndex++, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex++, idRelaConfigParam);
				}
				if ((__flagsMod & 2L) != 0L) {
					if ((__flagsNul & 2L) != 0L)
						psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex++, codUsuarioAct);
				}
				if ((__flagsMod & 4L) != 0L) {
					if ((__flagsNul & 4L) != 0L)
						psUpdate.setNull(iIndex++, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				if ((__flagsMod & 16L) != 0L) {
					if ((__flagsNul & 16L) != 0L)
						psUpdate.setNull(iIndex++, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex++, numMinPerMedida);
				}
				if ((__flagsMod & 32L) != 0L) {
					if ((__flagsNul & 32L) != 0L)
						psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex++, codInstalacion);
				}
				if ((__flagsMod & 64L) != 0L) {
					if ((__flagsNul & 64L) != 0L)
						psUpdate.setNull(iIndex++, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex++, numOrden);
				}
				if ((__flagsMod & 128L) != 0L) {
					if ((__flagsNul & 128L) != 0L)
						psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex++, codParametroPi);
				}
				if ((__flagsMod & 256L) != 0L) {
					if ((__flagsNul & 256L) != 0L)
						psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex++, codUnidad);
				}
				// The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps back
				// to 1.
				if (optimistLock<99)
					lNextOptimistLock=optimistLock+1;
				else
					lNextOptimistLock=1;
				psUpdate.setLong(iIndex++, lNextOptimistLock);
				// The WHERE clause uses the id field as it is now and the lock as last loaded or
				// written. If another writer has advanced the lock, the statement matches zero
				// rows.
				psUpdate.setLong(iIndex++, idRelaConfigParam);
				psUpdate.setLong(iIndex++, optimistLock);
				// Zero rows means the row is gone or its lock has changed. The exception leaves
				// the lock field and the modified bits untouched, so the caller can reload.
				if (psUpdate.executeUpdate()==0)
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONFIG_PARAM");
			}
			finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// Runs only after success, so the object now carries the lock stored in the row.
			// resetModifiedFlags also clears the bit that setOptimistLock has just set.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes by the id and lock held in the fields, and zero matching rows raises
	 * GcgcCorruptedRegisterException, as in update. The object keeps its field values afterwards.
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		java.sql.PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex++, idRelaConfigParam);
			ps.setLong(iIndex++, optimistLock);
			if (ps.executeUpdate()==0)
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONFIG_PARAM");
		}
		finally {
			if (ps!= null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given id. Otherwise it returns a loaded object with no
	 * modified bits.
	 */
	public static CenopeRelaConfigParam read(java.sql.Connection _connection, long _idRelaConfigParam) throws java.sql.SQLException {
		CenopeRelaConfigParam refCenopeRelaConfigParam = new CenopeRelaConfigParam();
		java.sql.PreparedStatement ps = null;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex++, _idRelaConfigParam);
		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next()){
			refCenopeRelaConfigParam.loadResultSet(rs);
		}
		else {
			refCenopeRelaConfigParam=null;
		}
		ps.close();
		return refCenopeRelaConfigParam;
	}
	/**
	 * Reads the current row by column name and takes each null bit from wasNull right after the
	 * matching get, so each get and its wasNull check must stay paired. It finishes with no
	 * modified bits set, so the object counts as in step with the row.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
		idRelaConfigParam = _rs.getLong("ID_RELA_CONFIG_PARAM");
		__flagsNul = (short) (_rs.wasNull()? (__flagsNul | 1L)  : (__flagsNul & ~1L));
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (short) (_rs.wasNull()? (__flagsNul | 2L)  : (__flagsNul & ~2L));
		// getDate is called twice, and the wasNull check below reflects the second call on the
		// same column.
		if (!(_rs.getDate("FEC_HOR_ACT") == null))
			fecHorAct = new java.sql.Date((_rs.getDate("FEC_HOR_ACT")).getTime());
		else
			fecHorAct = null;
		__flagsNul = (short) (_rs.wasNull()? (__flagsNul | 4L)  : (__flagsNul & ~4L));
		// The lock read here is the value update and delete later put in their WHERE clause.
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (short) (_rs.wasNull()? (__flagsNul | 8L)  : (__flagsNul & ~8L));
		numMinPerMedida = _rs.getLong("NUM_MIN_PER_MEDIDA");
		__flagsNul = (short) (_rs.wasNull()? (__flagsNul | 16L)  : (__flagsNul & ~16L));
		codInstalacion = _rs.getString("COD_INSTALACION");
		__flagsNul = (short) (_rs.wasNull()? (__flagsNul | 32L)  : (__flagsNul & ~32L));
		numOrden = _rs.getLong("NUM_ORDEN");
		__flagsNul = (short) (_rs.wasNull()? (__flagsNul | 64L)  : (__flagsNul & ~64L));
		codParametroPi = _rs.getString("COD_PARAMETRO_PI");
		__flagsNul = (short) (_rs.wasNull()? (__flagsNul | 128L)  : (__flagsNul & ~128L));
		codUnidad = _rs.getString("COD_UNIDAD");
		__flagsNul = (short) (_rs.wasNull()? (__flagsNul | 256L)  : (__flagsNul & ~256L));
		resetModifiedFlags();
	}
	/**
	 * _where and _sort are SQL fragments placed into the statement as given, without their WHERE
	 * and ORDER BY keywords, and null or blank ones are left out. Reads every row into a raw
	 * Vector of CenopeRelaConfigParam and closes the result set and statement before returning.
	 */
	public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query ="SELECT * FROM CENOPE_RELA_CONFIG_PARAM ";
		if (_where != null && _where.trim().length() >0 )
			query += "WHERE "+ _where + " ";
		if (_sort != null && _sort.trim().length() >0 )
			query += " ORDER BY "+ _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
		java.util.Vector myCenopeRelaConfigParames=new java.util.Vector();
		while (ls_rs.next()) {
			CenopeRelaConfigParam myCenopeRelaConfigParam=new CenopeRelaConfigParam();
			myCenopeRelaConfigParam.loadResultSet(ls_rs);
			myCenopeRelaConfigParames.addElement(myCenopeRelaConfigParam);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaConfigParames;
	}
	/**
	 * Runs the same query as search, but the returned iterator loads rows one at a time. The
	 * statement stays open here, and the iterator's close method releases it.
	 */
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query ="SELECT * FROM CENOPE_RELA_CONFIG_PARAM ";
		if (_where != null && _where.trim().length() >0 )
			query += "WHERE "+ _where + " ";
		if (_sort != null && _sort.trim().length() >0 )
			query += " ORDER BY "+ _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
		ISQLIterator itCenopeRelaConfigParames=new SQLIterator(ls_rs);
		return itCenopeRelaConfigParames;
	}
	/**
	 * COUNT(*) always yields exactly one row, so a single next() call is enough, and the result is
	 * 0 when no rows match.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		String query ="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_CONFIG_PARAM ";
		if (_where != null && _where.trim().length() >0 )
			query += "WHERE "+ _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
		ls_rs.next();
		long ll_recordCount= ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * The sum methods call this with a fixed column name. When no row matches, SUM yields SQL NULL
	 * and getDouble turns it into 0.0, so a 0 result cannot tell an empty set from a true zero
	 * sum.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		String query ="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_RELA_CONFIG_PARAM ";
		if (_where != null && _where.trim().length() >0 )
			query += "WHERE "+ _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
		ls_rs.next();
		double ld_sumatory= ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Applies the aggregate named in _function, which the callers pass as MAX or MIN, to
	 * _columnName. A BigDecimal result becomes Double and a Timestamp becomes java.sql.Date, while
	 * other types pass through unchanged. null is returned when there is no row or the value is
	 * SQL NULL.
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
		String query ="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_RELA_CONFIG_PARAM ";
		if (_where != null && _where.trim().length() >0 )
			query += "WHERE "+ _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
		Object obj_result= null;
		if (ls_rs.next()) {
			obj_result= ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result= new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else
			if (obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * Unlike the sum methods, this takes the column name as free text from the caller.
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Fetches the next value of the CENOPE_SEQ_RELA_CONFIG_PARAM sequence through the default
	 * generator, passing this class name as well. The value goes through setIdRelaConfigParam, so
	 * the id is marked modified and not null before an insert.
	 */
	public void newId(java.sql.Connection _connection)  throws java.sql.SQLException {
		setIdRelaConfigParam(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_CONFIG_PARAM", this.getClass().getName(), _connection));
	}
	/**
	 * Borrows a pool connection only for the sequence call and returns it in finally, even when
	 * the call throws.
	 */
	public void newId()  throws java.sql.SQLException {
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn=null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}
	/**
	 * Wraps an open result set and reads one row ahead: ne says whether the cursor sits on a row
	 * not yet handed out. The constructor advances to the first row, and next loads the current
	 * row and then advances. An empty result set makes hasNext false at once, and next then throws
	 * NoSuchElementException.
	 */
	protected static class SQLIterator implements ISQLIterator {
		java.sql.ResultSet rs;
		boolean ne;
		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
			rs=_rs;
			ne=rs.next();
		}
		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}
		public Object next() throws java.sql.SQLException {
			if (hasNext()) {
				CenopeRelaConfigParam myCenopeRelaConfigParam=new CenopeRelaConfigParam();
				myCenopeRelaConfigParam.loadResultSet(rs);
				ne=rs.next();
				return myCenopeRelaConfigParam;
			}
			else
				throw new java.util.NoSuchElementException();
		}
		/**
		 * Also closes the statement obtained from the result set, which is how the statement
		 * opened by searchIterator gets released.
		 */
		public void close() throws java.sql.SQLException {
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
