/*
 * Maps one row of table CENOPE_CEI_GRA_FAM to an object and moves it to and from the database over
 * a JDBC connection supplied by the caller. Each column has a value, a null flag and a modified
 * flag. Setters raise the modified flag. insert and update then write only the modified columns
 * and clear the flags, and loadResultSet fills every column from a row and also clears them.
 * OPTIMIST_LOCK acts as a version counter: inserts write 1, while update and delete match on
 * ID_GRA_FAM plus the current lock and throw GcgcCorruptedRegisterException when no row matches.
 * Static helpers search, count, sum, min and max with a WHERE fragment from the caller, and newId
 * takes the next key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

/**
 * One instance holds one row; it carries no connection, so every database method is given one or
 * borrows one from the pool.
 */
public class CenopeCeiGraFam {
	
	/**
	 * Eight placeholders in table column order; insertAll binds them in exactly this order, so a
	 * column added here must be bound there at the same position.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_GRA_FAM(ID_GRA_FAM,COD_FAM,DES_FAM,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * Matching on both key and lock value makes the delete affect nothing when another writer has
	 * changed the lock since this object was read.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_GRA_FAM WHERE ID_GRA_FAM=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_GRA_FAM WHERE ID_GRA_FAM=?";
	
	/**
	 * Every column uses the same triple: value, null flag, modified flag. Null flags start true
	 * and modified flags false, so a new object reports all columns null and insert writes only
	 * the columns a setter touched.
	 */
	private long idGraFam;
	private boolean idGraFamNull = true;
	private boolean idGraFamModified = false;
	
	private String codFam;
	private boolean codFamNull = true;
	private boolean codFamModified = false;
	
	private String desFam;
	private boolean desFamNull = true;
	private boolean desFamModified = false;
	
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;
	
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	
	public long getIdGraFam() {
		return idGraFam;
	}
	
	public void setIdGraFam(long _idGraFam) {
		this.idGraFam = _idGraFam;
		idGraFamModified = true;
		idGraFamNull = false;
	}
	
	/**
	 * A primitive long cannot hold null, so 0 is stored and the null flag is what insert and
	 * update consult to bind SQL NULL.
	 */
	public void setNullIdGraFam() {
		this.idGraFam = 0;
		idGraFamModified = true;
		idGraFamNull = true;
	}

	/**
	 * Delegates to sumByCriteria with the column name, so the WHERE fragment is applied the same
	 * way as in the other criteria helpers.
	 */
	public static double sumIdGraFam(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_GRA_FAM");
	}
	
	public boolean isNullIdGraFam() {
		return idGraFamNull;
	}

	
	/**
	 * Returns "" both for a Java null and for the literal text "null", so callers cannot tell
	 * these apart from the getter; isNullCodFam reports the flag instead.
	 */
	public String getCodFam() {
		if (codFam == null) return(""); else {if(codFam.equals("null")) return(""); else return(codFam);}
	}
	
	/**
	 * The null flag is derived from the argument, so setCodFam(null) has the same effect as
	 * setNullCodFam.
	 */
	public void setCodFam(String _codFam) {
		this.codFam = _codFam;
		codFamModified = true;
		codFamNull = (codFam == null);
	}
	
	public void setNullCodFam() {
		this.codFam = null;
		codFamModified = true;
		codFamNull = true;
	}
	
	public boolean isNullCodFam() {
		return codFamNull;
	}
	
	public String getDesFam() {
		if (desFam == null) return(""); else {if(desFam.equals("null")) return(""); else return(desFam);}
	}
	
	public void setDesFam(String _desFam) {
		this.desFam = _desFam;
		desFamModified = true;
		desFamNull = (desFam == null);
	}
	
	public void setNullDesFam() {
		this.desFam = null;
		desFamModified = true;
		desFamNull = true;
	}
	
	public boolean isNullDesFam() {
		return desFamNull;
	}
	
	public Date getFecHorCreacion() {
		return fecHorCreacion;
	}
	
	public void setFecHorCreacion(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}
	
	/**
	 * Same body as setFecHorCreacion: both store the Date as given, including its time part.
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}
	
	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}
	
	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}
	
	public Date getFecHorAct() {
		return fecHorAct;
	}
	
	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument, and
	 * derives the null flag from that stored result; setFecHorActExtended stores the argument
	 * unchanged.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) return(""); else {if(codUsuarioAct.equals("null")) return(""); else return(codUsuarioAct);}
	}
	
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}
	
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}
	
	public String getProgramaAct() {
		if (programaAct == null) return(""); else {if(programaAct.equals("null")) return(""); else return(programaAct);}
	}
	
	public void setProgramaAct(String _programaAct) {
		this.programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}
	
	public void setNullProgramaAct() {
		this.programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}
	
	public boolean isNullProgramaAct() {
		return programaActNull;
	}
	
	public long getOptimistLock() {
		return optimistLock;
	}
	
	/**
	 * insert, insertAll and update call this so the in-memory lock matches the value written to
	 * the row, which the next update or delete must match.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	

	/**
	 * Every column of the copy goes through a setter, so all its modified flags are true and
	 * inserting the copy writes every column. String columns pass through their getters, so a
	 * stored "null" text becomes "" in the copy; FEC_HOR_ACT uses the Extended setter, so its time
	 * part is copied unchanged.
	 */
	public CenopeCeiGraFam copy() {
		CenopeCeiGraFam newObj = new CenopeCeiGraFam();
		if (idGraFamNull) newObj.setNullIdGraFam(); else newObj.setIdGraFam(getIdGraFam());
		if (codFamNull) newObj.setNullCodFam(); else newObj.setCodFam(getCodFam());
		if (desFamNull) newObj.setNullDesFam(); else newObj.setDesFam(getDesFam());
		if (fecHorCreacionNull) newObj.setNullFecHorCreacion(); else newObj.setFecHorCreacion(getFecHorCreacion());
		if (fecHorActNull) newObj.setNullFecHorAct(); else newObj.setFecHorActExtended(getFecHorAct());
		if (codUsuarioActNull) newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (programaActNull) newObj.setNullProgramaAct(); else newObj.setProgramaAct(getProgramaAct());
		if (optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
		return(newObj);
	}
	
	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * modified means changed since the last database sync.
	 */
	protected void resetModifiedFlags() {
		idGraFamModified = false;
		codFamModified = false;
		desFamModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}
	
	/**
	 * Used after delete so that inserting the same object again writes every column it still
	 * holds.
	 */
	protected void setModifiedFlags() {
		idGraFamModified = true;
		codFamModified = true;
		desFamModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}
	
	/**
	 * Builds the column and placeholder lists from the modified flags. cFirstTime is a space for
	 * the first column and a comma afterwards. Example: with only COD_FAM and DES_FAM set, the
	 * columns are COD_FAM, DES_FAM, FEC_HOR_CREACION (defaulted) and OPTIMIST_LOCK, followed by
	 * four ? placeholders.
	 */
	public boolean insert(java.sql.Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(115);
		StringBuffer strValues = new StringBuffer(24);
		char cFirstTime = ' ';		
		// Defaults the creation time to now only if the caller never touched it;
		// setNullFecHorCreacion counts as touched, so an explicit null is kept and inserted as
		// NULL.
		if (!fecHorCreacionModified)
			setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		if (idGraFamModified) {
			// Column names are wrapped in double quotes, which makes them exact-case identifiers
			// in the generated SQL.
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_GRA_FAM");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
		}
		if (codFamModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_FAM");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
		}
		if (desFamModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("DES_FAM");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
		}
		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_CREACION");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
		}
		if (programaActModified) {
			strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("PROGRAMA_ACT");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended with no flag check, so every insert writes it.
		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_GRA_FAM(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// The binding block must repeat the same flag checks in the same order as the column
			// list, otherwise values land on the wrong placeholders.
			if (idGraFamModified) {
				if (idGraFamNull) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idGraFam);
				iIndex = iIndex + 1;
			}
			if (codFamModified) {
				if (codFamNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codFam);
				iIndex = iIndex + 1;
			}
			if (desFamModified) {
				if (desFamNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, desFam);
				iIndex = iIndex + 1;
			}
			if (fecHorCreacionModified) {
				// The date is bound as a Timestamp built from getTime(), so the time of day in the
				// Date is sent along.
				if (fecHorCreacionNull) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
				iIndex = iIndex + 1;
			}
			if (fecHorActModified) {
				if (fecHorActNull) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex = iIndex + 1;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codUsuarioAct);
				iIndex = iIndex + 1;
			}
			if (programaActModified) {
				if (programaActNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, programaAct);
				iIndex = iIndex + 1;
			}
			// The lock column is always inserted as 1, whatever value the object held, and the
			// object is set to match.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate returned normally; an exception skips it and leaves the
		// modified flags set.
		resetModifiedFlags();
		return(true);
	}
	
	/**
	 * Writes all eight columns regardless of modified flags, with NULL where a null flag is set.
	 * Unlike insert, it sets no default creation time.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws SQLException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idGraFamNull) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idGraFam);
			iIndex = iIndex + 1;
			if (codFamNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codFam);
			iIndex = iIndex + 1;
			if (desFamNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, desFam);
			iIndex = iIndex + 1;
			if (fecHorCreacionNull) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
			iIndex = iIndex + 1;
			if (fecHorActNull) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex = iIndex + 1;
			if (codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codUsuarioAct);
			iIndex = iIndex + 1;
			if (programaActNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, programaAct);
			iIndex = iIndex + 1;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return(true);
	}
	
	/**
	 * Builds a SET list from the modified columns plus OPTIMIST_LOCK and restricts it to the row
	 * whose key and lock match this object.
	 */
	public boolean update(java.sql.Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(131);
		char cFirstTime = ' ';
		// Tracks whether any data column changed; the OPTIMIST_LOCK assignment alone does not
		// count.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idGraFamModified) {
			strSet.append(cFirstTime);strSet.append("ID_GRA_FAM");strSet.append("=?");cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codFamModified) {
			strSet.append(cFirstTime);strSet.append("COD_FAM");strSet.append("=?");cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desFamModified) {
			strSet.append(cFirstTime);strSet.append("DES_FAM");strSet.append("=?");cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCreacionModified) {
			strSet.append(cFirstTime);strSet.append("FEC_HOR_CREACION");strSet.append("=?");cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);strSet.append("FEC_HOR_ACT");strSet.append("=?");cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);strSet.append("COD_USUARIO_ACT");strSet.append("=?");cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (programaActModified) {
			strSet.append(cFirstTime);strSet.append("PROGRAMA_ACT");strSet.append("=?");cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);strSet.append("OPTIMIST_LOCK");strSet.append("=?");
		// With no modified data column no statement runs, and the method returns true with the
		// lock and flags unchanged.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(69 + strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_GRA_FAM SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_GRA_FAM=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idGraFamModified) {
					if (idGraFamNull) psUpdate.setNull(iIndex, Types.NUMERIC); else psUpdate.setLong(iIndex, idGraFam);
					iIndex = iIndex + 1;				
				}
				if (codFamModified) {
					if (codFamNull) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, codFam);
					iIndex = iIndex + 1;				
				}
				if (desFamModified) {
					if (desFamNull) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, desFam);
					iIndex = iIndex + 1;				
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) psUpdate.setNull(iIndex, Types.DATE); else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
					iIndex = iIndex + 1;
				}
				if (fecHorActModified) {
					if (fecHorActNull) psUpdate.setNull(iIndex, Types.DATE); else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex = iIndex + 1;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, codUsuarioAct);
					iIndex = iIndex + 1;				
				}
				if (programaActModified) {
					if (programaActNull) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, programaAct);
					iIndex = iIndex + 1;				
				}
				// the lock counter wraps back to 1 after 99
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				// Example: a held lock of 5 writes 6 and matches on 5; a held lock of 99 writes 1
				// and matches on 99.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex = iIndex + 1;
				// The WHERE key is bound from the current idGraFam field after all SET values,
				// following placeholder order.
				psUpdate.setLong(iIndex, idGraFam);
				iIndex = iIndex + 1;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key with the lock value held here, for example
				// after a concurrent update. The exception leaves the in-memory lock and flags
				// untouched.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_FAM");
			}
			finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// The new lock is stored only after the row was written, so the next update matches on
			// it.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return(true);												 						 
	}

	/**
	 * Needs the key and the lock value last read or written; any other lock value affects no row
	 * and raises the exception.
	 */
	public boolean delete(java.sql.Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idGraFam);
			iIndex = iIndex + 1;			
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_FAM");
		}
		finally {
			if (ps != null)
				ps.close();
		}
		// After the row is gone all columns are marked modified, so a later insert writes every
		// value the object still holds.
		setModifiedFlags();
		return(true);
	}
	
	/**
	 * Returns null when no row has the key, otherwise a fresh object loaded from the first row
	 * with its flags cleared.
	 */
	public static CenopeCeiGraFam read(java.sql.Connection _connection, long _idGraFam) throws SQLException {
		CenopeCeiGraFam refCenopeCeiGraFam = new CenopeCeiGraFam();
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idGraFam);
		iIndex = iIndex + 1;
		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopeCeiGraFam.loadResultSet(rs);
		else
			refCenopeCeiGraFam = null;
		ps.close();
		return refCenopeCeiGraFam;
	}
	
	/**
	 * Reads columns by name and calls wasNull right after each getter to set the null flag; a NULL
	 * numeric column leaves 0 in the field with the flag true.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idGraFam = _rs.getLong("ID_GRA_FAM");
		idGraFamNull = _rs.wasNull();
		codFam = _rs.getString("COD_FAM");
		codFamNull = _rs.wasNull();
		desFam = _rs.getString("DES_FAM");
		desFamNull = _rs.wasNull();
		// Each date column is copied into a new java.sql.Date, and the null flag comes from
		// wasNull on the last getDate call.
		if (_rs.getDate("FEC_HOR_CREACION") != null)
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else
			fecHorCreacion = null;			
		fecHorCreacionNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;			
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// Clearing the flags means an update right after loading writes nothing until a setter
		// runs.
		resetModifiedFlags();
	}
	
	/**
	 * The WHERE and ORDER BY fragments are appended as given; null or blank fragments drop the
	 * clause. Each row becomes a fully loaded object, and no match gives an empty Vector.
	 */
	public static Vector search(java.sql.Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_GRA_FAM ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

		CenopeCeiGraFam myCenopeCeiGraFam;
		Vector myCenopeCeiGraFames = new java.util.Vector();
		
		while (ls_rs.next()) {
			myCenopeCeiGraFam = new CenopeCeiGraFam();
			myCenopeCeiGraFam.loadResultSet(ls_rs);
			myCenopeCeiGraFames.addElement(myCenopeCeiGraFam);
		}
		
		ls_rs.close();
		myStatement.close();
		
		return myCenopeCeiGraFames;
	}
	
	/**
	 * The result set and its statement stay open inside the returned iterator; the caller must
	 * call close on it, which closes both.
	 */
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_GRA_FAM ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCeiGraFames = new SQLIterator(ls_rs);
		
		return itCenopeCeiGraFames;
	}
	
	/**
	 * COUNT(*) always yields one row, so next() is called without checking its result.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws SQLException {		
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_GRA_FAM ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}

	/**
	 * SUM yields one row even when nothing matches; its NULL then comes back from getDouble as
	 * 0.0.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {		
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_GRA_FAM ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	}
	
	/**
	 * The function and column names are placed directly into the SQL. A BigDecimal result becomes
	 * a Double and a Timestamp becomes a java.sql.Date; other types are returned as the driver
	 * gives them, and a missing row gives null.
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws SQLException {		
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_GRA_FAM ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		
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
	 * Same path as minByCriteria, with MAX as the aggregate.
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	 * Reads NEXTVAL of the CENOPE_SEQ_CEI_GRA_FAM sequence through DUAL and stores it with
	 * setIdGraFam, which marks the key modified so the next insert includes it; with no row the
	 * key is left as it was.
	 */
	public void newId(java.sql.Connection _connection) throws SQLException {
		java.sql.ResultSet rs = null;
		java.sql.Statement st = null;
		try {
		    st = _connection.createStatement();
		    rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_GRA_FAM.NEXTVAL FROM DUAL");

			if (rs.next())
				setIdGraFam(rs.getLong(1));

			rs.close();
		}
		finally {
			if (st != null)
		    st.close();
		}
	}
	
	/**
	 * Borrows a connection from the Pool singleton and hands it back in finally, even when the
	 * sequence query throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}
	
	/**
	 * Stays one row ahead of the caller: ne records whether the result set is positioned on a row
	 * not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		java.sql.ResultSet rs;
		boolean ne;
		
		/**
		 * Advances to the first row at construction, so hasNext is correct before the first next
		 * call.
		 */
		public SQLIterator(java.sql.ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
		
		public boolean hasNext() throws SQLException {
			return(ne);
		}
			
		/**
		 * Loads the current row into a new object before advancing; once the rows run out it
		 * throws NoSuchElementException.
		 */
		public Object next() throws SQLException {		
			if (hasNext()) {
				CenopeCeiGraFam myCenopeCeiGraFam = new CenopeCeiGraFam();
				myCenopeCeiGraFam.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCeiGraFam;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}
		
		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, since JDBC calls on a
			// closed result set throw SQLException.
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
