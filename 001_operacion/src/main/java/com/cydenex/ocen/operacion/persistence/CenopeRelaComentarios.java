/*
 * Maps one row of table CENOPE_RELA_COMENTARIOS to an object and moves it to and from the database
 * through JDBC, with static queries for searches and aggregates. Each of the eight columns has a
 * field plus one bit in each of two shared byte masks: one bit marks the column as SQL NULL, the
 * other marks it as changed since the last load or save. Setters update both masks; loadResultSet
 * fills fields and null bits from a row and clears the change bits; insert and update then write
 * only changed columns. OPTIMIST_LOCK acts as a version: inserts write 1, update advances it while
 * matching the old value, and delete matches it too, so a stale object gets
 * GcgcCorruptedRegisterException. Search methods return loaded objects in a Vector or through a
 * lazy iterator that the caller must close.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

public class CenopeRelaComentarios{

	/**
	 * The placeholders follow this column order, and insertAll binds its values in exactly the
	 * same order, ending with OPTIMIST_LOCK; adding a column means changing both places together.
	 */
	private static final java.lang.String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_COMENTARIOS(ID_RELA_COMENTARIOS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_RELA_APUNTES,FEC_HOR_COMENTARIO,COD_USUARIO_COMENTARIO,DES_COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

	/**
	 * The row is deleted only when both the key and the version match, so a row whose version
	 * another update has advanced is left in place and delete reports zero rows.
	 */
	private static final java.lang.String SQL_DELETE = "DELETE FROM CENOPE_RELA_COMENTARIOS WHERE ID_RELA_COMENTARIOS=? AND OPTIMIST_LOCK=?";

	private static final java.lang.String SQL_READ = "SELECT * FROM CENOPE_RELA_COMENTARIOS WHERE ID_RELA_COMENTARIOS=?";

	private long idRelaComentarios;

	private java.lang.String codUsuarioAct;

	private java.sql.Date fecHorAct;

	private long optimistLock;

	private long idRelaApuntes;

	private java.sql.Date fecHorComentario;

	private java.lang.String codUsuarioComentario;

	private java.lang.String desComentario;

	/**
	 * One bit per column marks SQL NULL: 0x1 ID_RELA_COMENTARIOS, 0x2 COD_USUARIO_ACT, 0x4
	 * FEC_HOR_ACT, 0x8 OPTIMIST_LOCK, 0x10 ID_RELA_APUNTES, 0x20 FEC_HOR_COMENTARIO, 0x40
	 * COD_USUARIO_COMENTARIO, 0x80 DES_COMENTARIO. The initial value of -1 sets all eight bits, so
	 * a new object reads as all null until a setter or loadResultSet clears a bit.
	 */
	private byte __flagsNul = -1;
	/**
	 * Uses the same bit layout as __flagsNul and marks columns set since the last load or save. It
	 * starts at 0, meaning nothing has changed.
	 */
	private byte __flagsMod = 0;

	public long getIdRelaComentarios() {
		return this.idRelaComentarios;
	}

	public void setIdRelaComentarios(long _idRelaComentarios) {
		this.idRelaComentarios = _idRelaComentarios;
		this.__flagsMod |= 0x1;
		// The compound &= on a byte narrows implicitly. From the initial -1, -1 & 0xFE gives -2,
		// which clears only bit 0x1.
		this.__flagsNul &= 0xFE;
	}

	/**
	 * The field becomes 0 but the null bit is set, so getIdRelaComentarios returns 0 both for a
	 * real zero and for NULL. Only isNullIdRelaComentarios tells the two apart.
	 */
	public void setNullIdRelaComentarios() {
		this.idRelaComentarios = 0;
		this.__flagsMod |= 0x1;
		this.__flagsNul |= 0x1;
	}

	/**
	 * Delegates to sumByCriteria with the column name fixed; _where is SQL text without the WHERE
	 * keyword.
	 */
	public static double sumIdRelaComentarios(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_COMENTARIOS");
	}

	public boolean isNullIdRelaComentarios() {
		return (this.__flagsNul & 0x1) != 0;
	}

	/**
	 * Returns an empty string rather than null, so the null state has to be read from
	 * isNullCodUsuarioAct, which checks the flag bit and not the field.
	 */
	public java.lang.String getCodUsuarioAct() {
		if (this.codUsuarioAct == null) {
			return "";
		}
		
		// A stored literal "null" is returned as empty
		if(codUsuarioAct.equals("null")) {
			return "";
		}
		
		return this.codUsuarioAct;
	}

	/**
	 * A null argument sets the null bit just as setNullCodUsuarioAct does. An empty string stays
	 * non-null and is written as an empty value.
	 */
	public void setCodUsuarioAct(java.lang.String _codUsuarioAct) {
			this.codUsuarioAct = _codUsuarioAct;
		this.__flagsMod |= 0x2;
		this.__flagsNul = (byte) ((this.codUsuarioAct == null) ? 
			this.__flagsNul | 0x2
		 : this.__flagsNul & 0xFD);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.__flagsMod |= 0x2;
		this.__flagsNul |= 0x2;
	}

	public boolean isNullCodUsuarioAct() {
		return (this.__flagsNul & 0x2) != 0;
	}

	public java.sql.Date getFecHorAct() {
		return this.fecHorAct;
	}

	public void setFecHorAct(java.sql.Date _fecHorAct) {
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
		// The null bit then follows the stored result, not the argument.
		this.fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.__flagsMod |= 0x4;
		this.__flagsNul = (byte) ((this.fecHorAct == null) ? 
			this.__flagsNul | 0x4
		 : this.__flagsNul & 0xFB);
	}

	/**
	 * Stores the date exactly as given and skips the helper that setFecHorAct applies. copy uses
	 * this form so that a copied value is not processed a second time.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.__flagsMod |= 0x4;
		this.__flagsNul = (byte) ((this.fecHorAct == null) ? 
			this.__flagsNul | 0x4
		 : this.__flagsNul & 0xFB);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.__flagsMod |= 0x4;
		this.__flagsNul |= 0x4;
	}

	public boolean isNullFecHorAct() {
		return (this.__flagsNul & 0x4) != 0;
	}

	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * This sets modified bit 0x8, but insert and update never read that bit because they always
	 * write OPTIMIST_LOCK themselves. A value set here only serves as the version that update and
	 * delete match against.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.__flagsMod |= 0x8;
		this.__flagsNul &= 0xF7;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.__flagsMod |= 0x8;
		this.__flagsNul |= 0x8;
	}

	public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return (this.__flagsNul & 0x8) != 0;
	}

	public long getIdRelaApuntes() {
		return this.idRelaApuntes;
	}

	public void setIdRelaApuntes(long _idRelaApuntes) {
		this.idRelaApuntes = _idRelaApuntes;
		this.__flagsMod |= 0x10;
		this.__flagsNul &= 0xEF;
	}

	public void setNullIdRelaApuntes() {
		this.idRelaApuntes = 0;
		this.__flagsMod |= 0x10;
		this.__flagsNul |= 0x10;
	}

	public static double sumIdRelaApuntes(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_APUNTES");
	}

	public boolean isNullIdRelaApuntes() {
		return (this.__flagsNul & 0x10) != 0;
	}

	public java.sql.Date getFecHorComentario() {
		return this.fecHorComentario;
	}

	public void setFecHorComentario(java.sql.Date _fecHorComentario) {
		this.fecHorComentario = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorComentario);
		this.__flagsMod |= 0x20;
		this.__flagsNul = (byte) ((this.fecHorComentario == null) ? 
			this.__flagsNul | 0x20
		 : this.__flagsNul & 0xDF);
	}

	public void setFecHorComentarioExtended(java.sql.Date _fecHorComentario) {
		this.fecHorComentario = _fecHorComentario;
		this.__flagsMod |= 0x20;
		this.__flagsNul = (byte) ((this.fecHorComentario == null) ? 
			this.__flagsNul | 0x20
		 : this.__flagsNul & 0xDF);
	}

	public void setNullFecHorComentario() {
		this.fecHorComentario = null;
		this.__flagsMod |= 0x20;
		this.__flagsNul |= 0x20;
	}

	public boolean isNullFecHorComentario() {
		return (this.__flagsNul & 0x20) != 0;
	}

	public java.lang.String getCodUsuarioComentario() {
		if (this.codUsuarioComentario == null) {
			return "";
		}
		
		// A stored literal "null" is returned as empty
		if(codUsuarioComentario.equals("null")) {
			return "";
		}
		
		return this.codUsuarioComentario;
	}

	public void setCodUsuarioComentario(java.lang.String _codUsuarioComentario) {
			this.codUsuarioComentario = _codUsuarioComentario;
		this.__flagsMod |= 0x40;
		this.__flagsNul = (byte) ((this.codUsuarioComentario == null) ? 
			this.__flagsNul | 0x40
		 : this.__flagsNul & 0xBF);
	}

	public void setNullCodUsuarioComentario() {
		this.codUsuarioComentario = null;
		this.__flagsMod |= 0x40;
		this.__flagsNul |= 0x40;
	}

	public boolean isNullCodUsuarioComentario() {
		return (this.__flagsNul & 0x40) != 0;
	}

	/**
	 * Follows the same empty-string rule as the other text getters; use isNullDesComentario to
	 * detect NULL.
	 */
	public java.lang.String getDesComentario() {
		if (this.desComentario == null) {
			return "";
		}
		
		// A stored literal "null" is returned as empty
		if(desComentario.equals("null")) {
			return "";
		}
		
		return this.desComentario;
	}

	public void setDesComentario(java.lang.String _desComentario) {
			this.desComentario = _desComentario;
		this.__flagsMod |= 0x80;
		this.__flagsNul = (byte) ((this.desComentario == null) ? 
			this.__flagsNul | 0x80
		 : this.__flagsNul & 0x7F);
	}

	public void setNullDesComentario() {
		this.desComentario = null;
		this.__flagsMod |= 0x80;
		this.__flagsNul |= 0x80;
	}

	public boolean isNullDesComentario() {
		return (this.__flagsNul & 0x80) != 0;
	}

	/**
	 * Each field goes through its setter or setNull method, so the copy has all eight modified
	 * bits set whatever the source had, and inserting the copy writes every column. Text fields
	 * are read through their getters, so a literal "null" in the source arrives in the copy as an
	 * empty, non-null string.
	 */
	public CenopeRelaComentarios copy() {
		CenopeRelaComentarios newObj =  new CenopeRelaComentarios();
		if ((this.__flagsNul & 0x1) != 0)
			newObj.setNullIdRelaComentarios();
		else
			newObj.setIdRelaComentarios(this.getIdRelaComentarios());
		if ((this.__flagsNul & 0x2) != 0)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if ((this.__flagsNul & 0x4) != 0)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		if ((this.__flagsNul & 0x8) != 0)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if ((this.__flagsNul & 0x10) != 0)
			newObj.setNullIdRelaApuntes();
		else
			newObj.setIdRelaApuntes(this.getIdRelaApuntes());
		if ((this.__flagsNul & 0x20) != 0)
			newObj.setNullFecHorComentario();
		else
			newObj.setFecHorComentarioExtended(this.getFecHorComentario());
		if ((this.__flagsNul & 0x40) != 0)
			newObj.setNullCodUsuarioComentario();
		else
			newObj.setCodUsuarioComentario(this.getCodUsuarioComentario());
		if ((this.__flagsNul & 0x80) != 0)
			newObj.setNullDesComentario();
		else
			newObj.setDesComentario(this.getDesComentario());
		return newObj;
	}

	/**
	 * Clears the modified flags after an insert, an update or a load
	 */
	protected void resetModifiedFlags() {
		// Each mask clears one bit, and together they leave __flagsMod at 0; the null bits are not
		// touched.
		this.__flagsMod &= 0xFE;
		this.__flagsMod &= 0xFD;
		this.__flagsMod &= 0xFB;
		this.__flagsMod &= 0xF7;
		this.__flagsMod &= 0xEF;
		this.__flagsMod &= 0xDF;
		this.__flagsMod &= 0xBF;
		this.__flagsMod &= 0x7F;
	}

	/**
	 * Sets all eight modified bits. delete calls this so that a later insert of the same object
	 * writes every column again.
	 */
	protected void setModifiedFlags() {
		this.__flagsMod |= 0x1;
		this.__flagsMod |= 0x2;
		this.__flagsMod |= 0x4;
		this.__flagsMod |= 0x8;
		this.__flagsMod |= 0x10;
		this.__flagsMod |= 0x20;
		this.__flagsMod |= 0x40;
		this.__flagsMod |= 0x80;
	}

	/**
	 * Builds an INSERT that names only the columns whose modified bit is set, plus OPTIMIST_LOCK,
	 * which is always written as 1. It returns true whenever the statement runs; failures surface
	 * as SQLException.
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer(151);
		StringBuffer strValues = new StringBuffer(24);
		// cFirstTime is a space before the first column and a comma after it, so the list needs no
		// trimming. Example: with only bits 0x1 and 0x80 set, the columns become '
		// "ID_RELA_COMENTARIOS","DES_COMENTARIO","OPTIMIST_LOCK"' and the values ' ?,?,?'.
		char cFirstTime = ' ';
		if ((this.__flagsMod & 0x1) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_COMENTARIOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x2) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x4) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x10) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_APUNTES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x20) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x40) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((this.__flagsMod & 0x80) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// This is appended unconditionally, so even when no column is modified the statement still
		// inserts OPTIMIST_LOCK on its own.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 47 is the length of the fixed text: 36 for the INSERT prefix with its opening
		// parenthesis, 10 for ') VALUES (' and 1 for the closing parenthesis. It only sets the
		// buffer's starting size.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_COMENTARIOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		java.sql.PreparedStatement ps = null;
		// iIndex advances once per bound value, so the binds below must test the same bits in the
		// same order as the column list built above.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if ((this.__flagsMod & 0x1) != 0) {
				if ((this.__flagsNul & 0x1) != 0)
					ps.setNull(iIndex++, java.sql.Types.NUMERIC);
				else
						ps.setLong(iIndex++, this.idRelaComentarios);
			}
			if ((this.__flagsMod & 0x2) != 0) {
				if ((this.__flagsNul & 0x2) != 0)
					ps.setNull(iIndex++, java.sql.Types.VARCHAR);
				else
						ps.setString(iIndex++, this.codUsuarioAct);
			}
			// A date is bound as a Timestamp built from its millisecond value, so any time part
			// held in the field is sent. A NULL date is bound with Types.DATE.
			if ((this.__flagsMod & 0x4) != 0) {
				if ((this.__flagsNul & 0x4) != 0)
					ps.setNull(iIndex++, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex++, new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			if ((this.__flagsMod & 0x10) != 0) {
				if ((this.__flagsNul & 0x10) != 0)
					ps.setNull(iIndex++, java.sql.Types.NUMERIC);
				else
						ps.setLong(iIndex++, this.idRelaApuntes);
			}
			if ((this.__flagsMod & 0x20) != 0) {
				if ((this.__flagsNul & 0x20) != 0)
					ps.setNull(iIndex++, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex++, new java.sql.Timestamp(this.fecHorComentario.getTime()));
			}
			if ((this.__flagsMod & 0x40) != 0) {
				if ((this.__flagsNul & 0x40) != 0)
					ps.setNull(iIndex++, java.sql.Types.VARCHAR);
				else
						ps.setString(iIndex++, this.codUsuarioComentario);
			}
			if ((this.__flagsMod & 0x80) != 0) {
				if ((this.__flagsNul & 0x80) != 0)
					ps.setNull(iIndex++, java.sql.Types.VARCHAR);
				else
						ps.setString(iIndex++, this.desComentario);
			}
	// The object's version is set to 1 before executeUpdate runs, so it holds 1 even if the insert
	// throws. resetModifiedFlags is reached only on success, and it also clears the 0x8 bit that
	// this setter raised.
	ps.setLong(iIndex++, 1);setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all eight columns whatever the modified bits say, and any column whose null bit is
	 * set goes in as NULL. On a fresh object, every column that was never set is therefore written
	 * as NULL. OPTIMIST_LOCK is always 1.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((this.__flagsNul & 0x1) != 0)
				ps.setNull(iIndex++, java.sql.Types.NUMERIC);
			else
					ps.setLong(iIndex++, this.idRelaComentarios);
			if ((this.__flagsNul & 0x2) != 0)
				ps.setNull(iIndex++, java.sql.Types.VARCHAR);
			else
					ps.setString(iIndex++, this.codUsuarioAct);
			if ((this.__flagsNul & 0x4) != 0)
				ps.setNull(iIndex++, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex++, new java.sql.Timestamp(this.fecHorAct.getTime()));
			if ((this.__flagsNul & 0x10) != 0)
				ps.setNull(iIndex++, java.sql.Types.NUMERIC);
			else
					ps.setLong(iIndex++, this.idRelaApuntes);
			if ((this.__flagsNul & 0x20) != 0)
				ps.setNull(iIndex++, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex++, new java.sql.Timestamp(this.fecHorComentario.getTime()));
			if ((this.__flagsNul & 0x40) != 0)
				ps.setNull(iIndex++, java.sql.Types.VARCHAR);
			else
					ps.setString(iIndex++, this.codUsuarioComentario);
			if ((this.__flagsNul & 0x80) != 0)
				ps.setNull(iIndex++, java.sql.Types.VARCHAR);
			else
					ps.setString(iIndex++, this.desComentario);
			ps.setLong(iIndex++, 1);setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Sends only the modified columns plus the next version, and matches the row by key and
	 * current version. When no column is modified, no SQL runs and the method still returns true.
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(167);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if ((this.__flagsMod & 0x1) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_COMENTARIOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x2) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x4) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x10) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_APUNTES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x20) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x40) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((this.__flagsMod & 0x80) != 0) {
			strSet.append(cFirstTime);
			strSet.append("DES_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		// hasColumnToUpdate ignores OPTIMIST_LOCK, so the version alone never causes an update.
		if (hasColumnToUpdate) {
			// 83 is the length of the fixed text: 35 for 'UPDATE CENOPE_RELA_COMENTARIOS SET ' and
			// 48 for the WHERE clause.
			StringBuffer strSentence = new StringBuffer(83 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_COMENTARIOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_RELA_COMENTARIOS=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((this.__flagsMod & 0x1) != 0) {
					if ((this.__flagsNul & 0x1) != 0)
						psUpdate.setNull(iIndex++, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex++, this.idRelaComentarios);
				}
				if ((this.__flagsMod & 0x2) != 0) {
					if ((this.__flagsNul & 0x2) != 0)
						psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex++, this.codUsuarioAct);
				}
				if ((this.__flagsMod & 0x4) != 0) {
					if ((this.__flagsNul & 0x4) != 0)
						psUpdate.setNull(iIndex++, java.sql.Types.DATE);
					else
					psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				if ((this.__flagsMod & 0x10) != 0) {
					if ((this.__flagsNul & 0x10) != 0)
						psUpdate.setNull(iIndex++, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex++, this.idRelaApuntes);
				}
				if ((this.__flagsMod & 0x20) != 0) {
					if ((this.__flagsNul & 0x20) != 0)
						psUpdate.setNull(iIndex++, java.sql.Types.DATE);
					else
					psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(this.fecHorComentario.getTime()));
				}
				if ((this.__flagsMod & 0x40) != 0) {
					if ((this.__flagsNul & 0x40) != 0)
						psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex++, this.codUsuarioComentario);
				}
				if ((this.__flagsMod & 0x80) != 0) {
					if ((this.__flagsNul & 0x80) != 0)
						psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex++, this.desComentario);
				}
				// The version cycles through 1 to 99. For example, 5 becomes 6, while 99 wraps
				// back to 1.
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = (long)1;
				}
				psUpdate.setLong(iIndex++, lNextOptimistLock);
				// The WHERE clause binds the values the fields hold now, so after
				// setIdRelaComentarios it matches the row with the new key, not the row that was
				// loaded.
				psUpdate.setLong(iIndex++, this.idRelaComentarios);
				psUpdate.setLong(iIndex++, this.optimistLock);
				// Zero rows means no row has this key with this version, either because the row is
				// gone or because another update advanced its version. In that case the exception
				// skips the lines below, so the object keeps its version and modified bits.
				if (psUpdate.executeUpdate() == 0)
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_COMENTARIOS");
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// The object takes the new version only after the row has been written, so a following
			// update or delete matches it.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex++, this.idRelaComentarios);
			ps.setLong(iIndex++, this.optimistLock);
			if (ps.executeUpdate() == 0)
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_COMENTARIOS");
		} finally {
			if (ps != null)
				ps.close();
		}
		// Marking every column modified lets the same object be inserted again with all its
		// values; the fields and null bits are kept.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the key; otherwise it returns an object loaded from the first
	 * row, with its modified bits cleared. Under JDBC, closing the statement also closes its
	 * result set.
	 */
	public static CenopeRelaComentarios read(java.sql.Connection _connection, long _idRelaComentarios) throws java.sql.SQLException {
		CenopeRelaComentarios refCenopeRelaComentarios = new CenopeRelaComentarios();
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex++, _idRelaComentarios);
		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeRelaComentarios.loadResultSet(rs);
		} else {
			refCenopeRelaComentarios = null;
		}
		ps.close();
		return refCenopeRelaComentarios;
	}

	/**
	 * Reads the current row by column name and sets each null bit from wasNull, which reflects the
	 * most recent get. The get that decides a column's bit must therefore be the last read on that
	 * column before its wasNull check.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
		this.idRelaComentarios = _rs.getLong("ID_RELA_COMENTARIOS");
			this.__flagsNul = (byte) ((_rs.wasNull()) ? 
				this.__flagsNul | 0x1
		: this.__flagsNul & 0xFE);
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
			this.__flagsNul = (byte) ((_rs.wasNull()) ? 
				this.__flagsNul | 0x2
		: this.__flagsNul & 0xFD);
		// getDate is called a second time to build the stored value, and the wasNull below refers
		// to that second read.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
			this.__flagsNul = (byte) ((_rs.wasNull()) ? 
				this.__flagsNul | 0x4
		: this.__flagsNul & 0xFB);
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
			this.__flagsNul = (byte) ((_rs.wasNull()) ? 
				this.__flagsNul | 0x8
		: this.__flagsNul & 0xF7);
		this.idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
			this.__flagsNul = (byte) ((_rs.wasNull()) ? 
				this.__flagsNul | 0x10
		: this.__flagsNul & 0xEF);
		// Null is tested with getDate, but the stored value is built from getTimestamp, whereas
		// FEC_HOR_ACT is built from getDate. In both cases a new java.sql.Date is created from the
		// same milliseconds.
		if (_rs.getDate("FEC_HOR_COMENTARIO") != null)
			this.fecHorComentario = new java.sql.Date(_rs.getTimestamp("FEC_HOR_COMENTARIO").getTime());
		else
			this.fecHorComentario = null;
			this.__flagsNul = (byte) ((_rs.wasNull()) ? 
				this.__flagsNul | 0x20
		: this.__flagsNul & 0xDF);
		this.codUsuarioComentario = _rs.getString("COD_USUARIO_COMENTARIO");
			this.__flagsNul = (byte) ((_rs.wasNull()) ? 
				this.__flagsNul | 0x40
		: this.__flagsNul & 0xBF);
		this.desComentario = _rs.getString("DES_COMENTARIO");
			this.__flagsNul = (byte) ((_rs.wasNull()) ? 
				this.__flagsNul | 0x80
		: this.__flagsNul & 0x7F);
		// Clearing the modified bits makes the loaded values count as saved, so a later update
		// sends only the columns set after this point.
		resetModifiedFlags();
	}

	/**
	 * The where and sort strings are pasted into the SQL as given, without their WHERE or ORDER BY
	 * keywords, and a null or blank string drops that clause. Every row is loaded before
	 * returning; when nothing matches, the Vector is empty.
	 */
	public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_RELA_COMENTARIOS " ;
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopeRelaComentarioses = new java.util.Vector();
		while(ls_rs.next()) {
			CenopeRelaComentarios myCenopeRelaComentarios = new CenopeRelaComentarios();
			myCenopeRelaComentarios.loadResultSet(ls_rs);
			myCenopeRelaComentarioses.addElement(myCenopeRelaComentarios);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeRelaComentarioses;
	}

    /**
    * Iterate over rows in CENOPE_RELA_COMENTARIOS.
    * 
    * <BR>Each row is loaded lazily, only when next() is called.
    * <BR>E.g.:<CODE><PRE>
    *  ISQLIterator rs = Objeto.searchIterator(cn, "A is not null", "A");
    *  while (rs.hasNext()) {
    *     System.out.println(((Objeto)rs.next()).getA());
    *  }
    *  rs.close();</PRE></CODE>
    */
	public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		// The statement and result set stay open here. The iterator's close releases both, so
		// callers must call it when they are done.
		String query = "SELECT * FROM CENOPE_RELA_COMENTARIOS " ;
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		isf.persistence.ISQLIterator itCenopeRelaComentarioses = new SQLIterator(ls_rs);
		return itCenopeRelaComentarioses;
	}

	/**
	 * COUNT(*) always yields exactly one row, so next() is called without checking its result.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_COMENTARIOS ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * SUM over no matching rows yields NULL, which getDouble reads as 0, so an empty match and a
	 * real zero sum look the same.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_COMENTARIOS ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Both _function and _columnName are pasted into the SQL text. A BigDecimal result becomes a
	 * Double and a Timestamp becomes a java.sql.Date; other types come back as the driver returns
	 * them. A NULL aggregate, such as MAX over no rows, gives null.
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_COMENTARIOS ";
		if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) 
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
		} 
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of CENOPE_SEQ_RELA_COMENTARIOS from the default generator, passing the
	 * class name along, and stores it through setIdRelaComentarios, which marks the key as
	 * modified and non-null.
	 */
	public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
		this.setIdRelaComentarios(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_COMENTARIOS", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared Pool and hands it back in finally, even when the
	 * sequence call throws. If getConnection itself fails, conn stays null and nothing is freed.
	 */
	public void newId() throws java.sql.SQLException {
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);
		}
		finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Reads one row ahead: the constructor and each next() call rs.next(), so ne always says
	 * whether an unread current row exists.
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator {
		ResultSet rs; boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException { rs = _rs; ne = rs.next(); }
		public boolean hasNext() throws SQLException { return ne; }
		/**
		 * Loads the current row before advancing the cursor. Past the end it throws
		 * NoSuchElementException rather than returning null.
		 */
		public Object next() throws SQLException { 
			if (hasNext()) {
				CenopeRelaComentarios myCenopeRelaComentarios = new CenopeRelaComentarios();
				myCenopeRelaComentarios.loadResultSet(rs);
				ne = rs.next();
				return myCenopeRelaComentarios;
			} else throw new NoSuchElementException();
		}
		/**
		 * The statement is fetched before the result set is closed and is then closed too,
		 * releasing both objects that searchIterator opened.
		 */
		public void close() throws SQLException {
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
