/*
 * Maps one row of table CENOPE_DERE_CONFIG_CAMPOS to a bean, with JDBC code to insert, update,
 * delete, read by key, search, count and aggregate such rows. Each of the seven columns has one
 * bit in two shared bytes: __flagsNul marks which fields are SQL NULL and __flagsMod marks which
 * fields were set since the last load or write. The insert and update methods build column lists
 * only from modified fields and bind parameters in that same order. An OPTIMIST_LOCK counter is
 * written on every insert and update and is checked in the WHERE clause of update and delete, so a
 * write that matches no row raises GcgcCorruptedRegisterException.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

public class CenopeDereConfigCampos {

	/**
	 * Column order here is the binding order in insertAll: id, user, date, code, description,
	 * mandatory flag, then lock.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DERE_CONFIG_CAMPOS(ID_DERE_CONFIG_CAMPOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_CAMPO,DES_CAMPO," +
                                                          "IND_OBLIGATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";

	/**
	 * Matches both key and lock value, so the delete fails if another writer has changed the row
	 * since it was read.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_DERE_CONFIG_CAMPOS WHERE ID_DERE_CONFIG_CAMPOS=? AND OPTIMIST_LOCK=?";

	/**
	 * search and searchIterator cut this text at "WHERE" to reuse "SELECT * FROM
	 * CENOPE_DERE_CONFIG_CAMPOS " as their base query.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_DERE_CONFIG_CAMPOS WHERE ID_DERE_CONFIG_CAMPOS=?";

	private long idDereConfigCampos;
	
	private String codUsuarioAct;
	
	private java.sql.Date fecHorAct;
	
	private long optimistLock;
	
	private String codCampo;
	
	private String desCampo;
	
	private boolean indObligatorio;
	
	/**
	 * Null bitmask: 0x01 id, 0x02 user, 0x04 date, 0x08 lock, 0x10 code, 0x20 description, 0x40
	 * mandatory flag. It starts at 0xFF, so a new bean reports every field as NULL until a setter
	 * or loadResultSet clears the bit.
	 */
	private byte __flagsNul = (byte)0xFF;
	
	/**
	 * Modified bitmask with the same bit layout; it starts at zero, and a setter or setNull call
	 * sets the field's bit whether or not the value changed.
	 */
	private byte __flagsMod = (byte)0x00;


	public long getIdDereConfigCampos(){
		return idDereConfigCampos;
	}

	public void setIdDereConfigCampos(long _idDereConfigCampos){
		idDereConfigCampos = _idDereConfigCampos;
		__flagsMod |=  0x01;
		// A primitive can't hold null, so the value setter always clears the null bit;
		// setNullIdDereConfigCampos is the only way to write NULL.
		__flagsNul &=  0xFE;
	}

	public void setNullIdDereConfigCampos(){
		idDereConfigCampos = 0;
		__flagsMod |=  0x01;
		__flagsNul |=  0x01;
	}

	public static double sumIdDereConfigCampos(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_DERE_CONFIG_CAMPOS");
	}

	public boolean isNullIdDereConfigCampos(){
		return (__flagsNul & 0x01) != 0;
	}

	public String getCodUsuarioAct(){	
		// Both a real null and the literal text "null" come back as an empty string, so callers
		// can't tell NULL from empty by this getter; isNullCodUsuarioAct reads the flag instead.
		if (codUsuarioAct == null)
			return new String("");
		if (codUsuarioAct.equals("null"))
			return new String("");
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct){
		codUsuarioAct = _codUsuarioAct; 
		__flagsMod |=  0x02;
		// A null argument marks the field NULL rather than storing an empty value; for example
		// setCodUsuarioAct(null) sets bit 0x02 in __flagsNul.
		__flagsNul  = (byte)(codUsuarioAct == null ? __flagsNul |  0x02 : __flagsNul & 0xFD);
	}

	public void setNullCodUsuarioAct(){
		codUsuarioAct = null;
		__flagsMod |=  0x02;
		__flagsNul |=  0x02;
	}

	public boolean isNullCodUsuarioAct(){
		return (__flagsNul & 0x02) != 0;
	}

	public java.sql.Date getFecHorAct() {	
		return fecHorAct;
	}


	public void setFecHorAct(java.sql.Date _fecHorAct) {
		// The value goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// while setFecHorActExtended stores the argument as given.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |=  0x04;
		__flagsNul  = (byte)(fecHorAct == null ? __flagsNul |  0x04 : __flagsNul & 0xFB);
	}

	/**
	 * copy uses this variant so the copy keeps the stored date exactly as it is, with no second
	 * pass through the helper.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		__flagsMod |=  0x04;
		__flagsNul  = (byte)(fecHorAct == null ? __flagsNul |  0x04 : __flagsNul & 0xFB);
	}

	public void setNullFecHorAct(){
		fecHorAct = null;
		__flagsMod |=  0x04;
		__flagsNul |=  0x04;
	}

	public boolean isNullFecHorAct(){
		return (__flagsNul & 0x04) != 0;
	}

	public long getOptimistLock(){
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock){
		optimistLock = _optimistLock;
		__flagsMod |=  0x08;
		__flagsNul &=  0xF7;
	}

	public void setNullOptimistLock(){
		optimistLock = 0;
		__flagsMod |=  0x08;
		__flagsNul |=  0x08;
	}

	public static double sumOptimistLock(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock(){
		return (__flagsNul & 0x08) != 0;
	}

	public String getCodCampo(){	
		if (codCampo == null)
			return new String("");
		if (codCampo.equals("null"))
			return new String("");
		return codCampo;
	}

	public void setCodCampo(String _codCampo){
		codCampo = _codCampo; 
		__flagsMod |=  0x10;
		__flagsNul  = (byte)(codCampo == null ? __flagsNul |  0x10 : __flagsNul & 0xEF);
	}

	public void setNullCodCampo(){
		codCampo = null;
		__flagsMod |=  0x10;
		__flagsNul |=  0x10;
	}

	public boolean isNullCodCampo(){
		return (__flagsNul & 0x10) != 0;
	}

	public String getDesCampo(){	
		if (desCampo == null)
			return new String("");
		if (desCampo.equals("null"))
			return new String("");
		return desCampo;
	}

	public void setDesCampo(String _desCampo){
		desCampo = _desCampo; 
		__flagsMod |=  0x20;
		__flagsNul  = (byte)(desCampo == null ? __flagsNul |  0x20 : __flagsNul & 0xDF);
	}

	public void setNullDesCampo(){
		desCampo = null;
		__flagsMod |=  0x20;
		__flagsNul |=  0x20;
	}

	public boolean isNullDesCampo(){
		return (__flagsNul & 0x20) != 0;
	}

	public boolean getIndObligatorio(){
		return indObligatorio;
	}

	public void setIndObligatorio(boolean _indObligatorio){
		indObligatorio = _indObligatorio;
		__flagsMod |=  0x40;
		__flagsNul &=  0xBF;
	}

	public void setNullIndObligatorio(){
		// The field is set to false only as a placeholder; the NULL bit is what insert and update
		// check to bind SQL NULL.
		indObligatorio = false;
		__flagsMod |=  0x40;
		__flagsNul |=  0x40;
	}

	public static double sumIndObligatorio(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "IND_OBLIGATORIO");
	}

	public boolean isNullIndObligatorio(){
		return (__flagsNul & 0x40) != 0;
	}


	/**
	 * Builds a new bean field by field through the public setters, so each copied field is flagged
	 * modified in the copy even if it was clean here. String fields go through the getters, so
	 * text "null" in this bean becomes "" in the copy.
	 */
	public CenopeDereConfigCampos copy(){
		CenopeDereConfigCampos newObj = new CenopeDereConfigCampos();
	
		if ((__flagsNul & 0x01) != 0)
			newObj.setNullIdDereConfigCampos();
		else
			newObj.setIdDereConfigCampos(this.getIdDereConfigCampos());
	
		if ((__flagsNul & 0x02) != 0)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
	
		if ((__flagsNul & 0x04) != 0)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
	
		if ((__flagsNul & 0x08) != 0)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
	
		if ((__flagsNul & 0x10) != 0)
			newObj.setNullCodCampo();
		else
			newObj.setCodCampo(this.getCodCampo());
	
		if ((__flagsNul & 0x20) != 0)
			newObj.setNullDesCampo();
		else
			newObj.setDesCampo(this.getDesCampo());
	
		if ((__flagsNul & 0x40) != 0)
			newObj.setNullIndObligatorio();
		else
			newObj.setIndObligatorio(this.getIndObligatorio());
	
		return newObj;
	}

	/**
	 * Clears the seven modified bits one at a time, leaving __flagsMod at zero; called after every
	 * successful insert, update and load.
	 */
	protected void resetModifiedFlags() {
		__flagsMod &= 0xFE;
		__flagsMod &= 0xFD;
		__flagsMod &= 0xFB;
		__flagsMod &= 0xF7;
		__flagsMod &= 0xEF;
		__flagsMod &= 0xDF;
		__flagsMod &= 0xBF;
	}

	/**
	 * Sets all seven modified bits (net 0x7F); delete uses it so a later insert of the same bean
	 * writes every column.
	 */
	protected void setModifiedFlags() {
		__flagsMod |= 0x01;
		__flagsMod |= 0x02;
		__flagsMod |= 0x04;
		__flagsMod |= 0x08;
		__flagsMod |= 0x10;
		__flagsMod |= 0x20;
		__flagsMod |= 0x40;
	}

	/**
	 * Inserts only modified columns plus OPTIMIST_LOCK, which is always written as 1. For example,
	 * with only id and code modified the statement becomes INSERT INTO CENOPE_DERE_CONFIG_CAMPOS(
	 * "ID_DERE_CONFIG_CAMPOS","COD_CAMPO","OPTIMIST_LOCK") VALUES ( ?,?,?). Columns not listed get
	 * whatever the table defaults to.
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer(114);
		StringBuffer strValues = new StringBuffer(21);
		// Holds a space before the first column and a comma after it, so the lists need no
		// trailing separator trim.
		char cFirstTime = ' ';
		// Bit 0x08 is skipped in this chain because the lock column is added unconditionally
		// below.
		if ((__flagsMod & 0x01) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DERE_CONFIG_CAMPOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x02) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x04) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x10) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_CAMPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x20) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_CAMPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x40) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_OBLIGATORIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((true)) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// The fixed 49 covers the INSERT prefix and closing text, so the buffer is sized once.
		StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_DERE_CONFIG_CAMPOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// Parameters must be bound in exactly the order the columns were appended above, with
			// iIndex advancing only for columns included.
			if ((__flagsMod & 0x01) != 0) {
				if ((__flagsNul & 0x01) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idDereConfigCampos);
				iIndex++;
			}
			if ((__flagsMod & 0x02) != 0) {
				if ((__flagsNul & 0x02) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if ((__flagsMod & 0x04) != 0) {
				if ((__flagsNul & 0x04) != 0)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if ((__flagsMod & 0x10) != 0) {
				if ((__flagsNul & 0x10) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codCampo);
				iIndex++;
			}
			if ((__flagsMod & 0x20) != 0) {
				if ((__flagsNul & 0x20) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, desCampo);
				iIndex++;
			}
			if ((__flagsMod & 0x40) != 0) {
				// The boolean is stored as a number, 1 for true and 0 for false, and NULL when the
				// null bit is set.
				if ((__flagsNul & 0x40) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					if (indObligatorio)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			// Sets the bean's lock to match the row just written, so a following update or delete
			// checks against 1.
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		// Runs only if executeUpdate did not throw; on failure the modified flags stay set and the
		// insert can be retried.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all seven columns regardless of modified flags, binding SQL NULL wherever the null
	 * bit is set, and starts the lock at 1 like insert.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & 0x01) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idDereConfigCampos);
			iIndex++;
			if ((__flagsNul & 0x02) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if ((__flagsNul & 0x04) != 0)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			if ((__flagsNul & 0x10) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codCampo);
			iIndex++;
			if ((__flagsNul & 0x20) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, desCampo);
			iIndex++;
			if ((__flagsNul & 0x40) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, (indObligatorio ? 1 : 0));
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes only modified columns and always advances OPTIMIST_LOCK. If no field is modified, no
	 * statement runs and the method still returns true.
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(128);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if ((__flagsMod & 0x01) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_DERE_CONFIG_CAMPOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x02) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x04) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x10) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_CAMPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x20) != 0) {
			strSet.append(cFirstTime);
			strSet.append("DES_CAMPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x40) != 0) {
			strSet.append(cFirstTime);
			strSet.append("IND_OBLIGATORIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock column is appended last and without the hasColumnToUpdate mark, so it alone
		// never causes a write.
		if ((true)) {
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
		}
		if (hasColumnToUpdate) {
			// The fixed 87 covers the UPDATE prefix and the WHERE suffix.
			StringBuffer strSentence = new StringBuffer(87 + strSet.length());
			strSentence.append("UPDATE CENOPE_DERE_CONFIG_CAMPOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DERE_CONFIG_CAMPOS=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & 0x01) != 0) {
					if ((__flagsNul & 0x01) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idDereConfigCampos);
					iIndex++;
				}
				if ((__flagsMod & 0x02) != 0) {
					if ((__flagsNul & 0x02) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				if ((__flagsMod & 0x04) != 0) {
					if ((__flagsNul & 0x04) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if ((__flagsMod & 0x10) != 0) {
					if ((__flagsNul & 0x10) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codCampo);
					iIndex++;
				}
				if ((__flagsMod & 0x20) != 0) {
					if ((__flagsNul & 0x20) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, desCampo);
					iIndex++;
				}
				if ((__flagsMod & 0x40) != 0) {
					if ((__flagsNul & 0x40) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						if (indObligatorio)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				// The lock cycles through 1 to 99: a lock of 5 is written as 6, and a lock of 99
				// wraps to 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE clause uses the id and the lock value held in memory, so the row must
				// still carry the lock this bean last read or wrote.
				psUpdate.setLong(iIndex, idDereConfigCampos);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row matched that id and lock pair, for example because
				// another writer advanced the lock first.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_CONFIG_CAMPOS");
				}
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// The new lock value and cleared flags are kept only after the row count check passes;
			// on an exception the bean keeps its old lock and pending changes.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by id and current lock; zero rows raises GcgcCorruptedRegisterException just as
	 * update does.
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idDereConfigCampos);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_CONFIG_CAMPOS");
			}
		} finally {
			if (ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given id; otherwise a bean loaded from the first row with
	 * all modified flags cleared.
	 */
	public static CenopeDereConfigCampos read(java.sql.Connection _connection, long _idDereConfigCampos) throws java.sql.SQLException {
		CenopeDereConfigCampos refCenopeDereConfigCampos = new CenopeDereConfigCampos();
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idDereConfigCampos);
		iIndex++;
		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeDereConfigCampos.loadResultSet(rs);
		} else {
			refCenopeDereConfigCampos = null;
		}
		// Closing the statement also closes its result set under JDBC rules, so the result set
		// needs no separate close here.
		ps.close();
		return refCenopeDereConfigCampos;
	}
	/**
	 * Load all the fields from the current row of a ResultSet into bean fields
	 *
	 * @param	_rs	the <code>ResultSet</code> to be loaded
	 * @exception java.sql.SQLException thrown whenever there is a SQL problem
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
		// Each getter is followed by wasNull so SQL NULL sets the matching null bit even though
		// getLong and getBoolean return 0 or false for NULL.
		idDereConfigCampos = _rs.getLong("ID_DERE_CONFIG_CAMPOS");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x01 : __flagsNul & 0xFE);
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x02 : __flagsNul & 0xFD);
		// The column is read twice when not NULL; the new Date copies the millisecond value into
		// the bean's own object.
		if ( _rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new java.sql.Date( _rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		// wasNull here reports on the last getDate call made above, which is NULL exactly when the
		// first call returned null.
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x04 : __flagsNul & 0xFB);
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x08 : __flagsNul & 0xF7);
		codCampo = _rs.getString("COD_CAMPO");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x10 : __flagsNul & 0xEF);
		desCampo = _rs.getString("DES_CAMPO");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x20 : __flagsNul & 0xDF);
		indObligatorio = _rs.getBoolean("IND_OBLIGATORIO");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 0x40 : __flagsNul & 0xBF);
		// A freshly loaded bean has nothing pending, so an immediate update runs no statement.
		resetModifiedFlags();
	}

	/**
	 * Loads every matching row into memory at once. _where and _sort are appended as raw SQL text;
	 * with _where "COD_CAMPO='X'" and _sort "DES_CAMPO" the query becomes SELECT * FROM
	 * CENOPE_DERE_CONFIG_CAMPOS WHERE COD_CAMPO='X'  ORDER BY DES_CAMPO . Empty or blank arguments
	 * drop their clause.
	 */
	public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = SQL_READ.substring(0, SQL_READ.indexOf("WHERE")); // Remove the WHERE used on the find by PK
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopeDereConfigCamposes = new java.util.Vector();
		while( ls_rs.next() ) {
			CenopeDereConfigCampos myCenopeDereConfigCampos = new CenopeDereConfigCampos();
			myCenopeDereConfigCampos.loadResultSet(ls_rs);
			myCenopeDereConfigCamposes.addElement(myCenopeDereConfigCampos);
		} // end while
		ls_rs.close();
		myStatement.close();
		return myCenopeDereConfigCamposes;
	}


	/**
	 * Streams rows one at a time, always keeping one row read ahead: ne records whether the cursor
	 * sits on a row not yet handed out.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;

		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// The first row is fetched in the constructor so hasNext can answer without moving the
			// cursor.
			ne = rs.next(); 
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row into a new bean, then advances; calling it after the last row
		 * throws NoSuchElementException.
		 */
		public Object next() throws SQLException  {
			if (hasNext()) {
				CenopeDereConfigCampos myCenopeDereConfigCampos = new CenopeDereConfigCampos();
				myCenopeDereConfigCampos.loadResultSet(rs);
				ne = rs.next();		
				return myCenopeDereConfigCampos;
			}
			throw new NoSuchElementException();
		}

		/**
		 * Closes the result set and the statement that produced it; searchIterator leaves both
		 * open, so the caller must call this when done.
		 */
		public void close() throws SQLException {
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	/**
	 * Builds the same query as search but returns a lazy iterator instead of a Vector, keeping the
	 * statement open until the iterator is closed.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {

		String query = SQL_READ.substring(0, SQL_READ.indexOf("WHERE")); // Remove the WHERE used on the find by PK
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs =  myStatement.executeQuery(query);

		ISQLIterator itCenopeDereConfigCamposes = new SQLIterator(ls_rs);

		return itCenopeDereConfigCamposes;

	}

	/**
	 * Count the rows with this criteria
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
		// COUNT(*) always yields one row, so the single next call below always lands on a result.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DERE_CONFIG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount =  ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Calculate a sumatory with this criteria
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		// SUM over no rows gives SQL NULL, which getDouble returns as 0.0, so an empty match sums
		// to zero.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DERE_CONFIG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs =  myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Return the function value on a column on this criteria
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
		// Column and function names are placed into the SQL text directly, so they must be valid
		// for this table.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DERE_CONFIG_CAMPOS ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs =  myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results come back as Double and timestamps as java.sql.Date; other types are
			// returned as the driver gives them, and null when no row comes back.
			if (obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			if (obj_result instanceof java.sql.Timestamp) obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Search Max on this criteria
	 */
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Search Min on this criteria
	 */
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Find the next ID, to use for new row
	 */
	public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
		// Takes the next value of sequence CENOPE_SEQ_DERE_CONFIG_CAMPOS through the default
		// generator and sets it as the id, which also marks the id modified and not NULL.
		this.setIdDereConfigCampos(
			SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DERE_CONFIG_CAMPOS", this.getClass().getName(), _connection));
	}

	/**
	 * Find the next ID, to use for new row.
	 * This method use its own connection to find it
	 */
	public void newId() throws java.sql.SQLException {
		// Borrows a connection from the Pool for the sequence call and returns it in the finally
		// block even if the call throws.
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

}
