/*
 * Maps one row of the CENOPE_RELA_HISTORICO_ESTADOS table to an object and runs its inserts,
 * updates, deletes and queries over JDBC. Each column has a value field, a null flag and a
 * modified flag. Setters raise the modified flag, while loadResultSet and successful writes clear
 * it. Insert and update build their column lists only from modified fields. Update and delete
 * match on ID_RELA_HISTORICO together with OPTIMIST_LOCK, so the object must carry the lock value
 * read from the row; each update moves that lock forward. Static helpers run free-form searches,
 * counts, sums and min or max queries, and newId fills the key from a database sequence.
 */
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every null flag true and every modified flag false, so numeric getters return
 * 0 and string getters return "" until a setter or loadResultSet runs.
 */
public class CenopeRelaHistoricoEstados {

	// Member variables
	private long idRelaHistorico;
	/**
	 * Every column uses the same three fields: the value, a null flag that starts true, and a
	 * modified flag that starts false. Insert and update read the modified flag to choose columns
	 * and the null flag to choose between setNull and a real value.
	 */
	private boolean idRelaHistoricoNull = true;
	private boolean idRelaHistoricoModified = false;
	private long idRelaApuntes;
	private boolean idRelaApuntesNull = true;
	private boolean idRelaApuntesModified = false;
	private long idApuntesEstados;
	private boolean idApuntesEstadosNull = true;
	private boolean idApuntesEstadosModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private java.sql.Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private java.sql.Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private long createUser;
	private boolean createUserNull = true;
	private boolean createUserModified = false;
	private String comentario;
	private boolean comentarioNull = true;
	private boolean comentarioModified = false;
	private long idPerfil;
	private boolean idPerfilNull = true;
	private boolean idPerfilModified = false;

	//
	// Accessor and utility functions
	//

	public long getIdRelaHistorico() {
		return idRelaHistorico;
	}

	/**
	 * Marking the field modified makes the next insert or update include ID_RELA_HISTORICO; the
	 * null flag is cleared even when the value is 0.
	 */
	public void setIdRelaHistorico(long _idRelaHistorico) {
		idRelaHistorico = _idRelaHistorico;
		idRelaHistoricoModified = true;
		idRelaHistoricoNull = false;
	}

	/**
	 * Stores 0 but flags the column null, so writes bind SQL NULL rather than 0; the column is
	 * still sent because it is marked modified.
	 */
	public void setNullIdRelaHistorico() {
		idRelaHistorico = 0;
		idRelaHistoricoModified = true;
		idRelaHistoricoNull = true;
	}

	/**
	 * Runs SUM over the column through sumByCriteria, with _where placed verbatim after WHERE.
	 * When no row matches, SUM yields SQL NULL, which getDouble turns into 0, so an empty match
	 * and a real total of zero return the same value.
	 */
	public static double sumIdRelaHistorico(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_HISTORICO");
	}

	/**
	 * Reports the SQL null state, which the getter cannot show because it returns 0 both for NULL
	 * and for a stored zero.
	 */
	public boolean isNullIdRelaHistorico() {
		return idRelaHistoricoNull;
	}

	public long getIdRelaApuntes() {
		return idRelaApuntes;
	}

	public void setIdRelaApuntes(long _idRelaApuntes) {
		idRelaApuntes = _idRelaApuntes;
		idRelaApuntesModified = true;
		idRelaApuntesNull = false;
	}

	public void setNullIdRelaApuntes() {
		idRelaApuntes = 0;
		idRelaApuntesModified = true;
		idRelaApuntesNull = true;
	}

	public static double sumIdRelaApuntes(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_APUNTES");
	}

	public boolean isNullIdRelaApuntes() {
		return idRelaApuntesNull;
	}

	public long getIdApuntesEstados() {
		return idApuntesEstados;
	}

	public void setIdApuntesEstados(long _idApuntesEstados) {
		idApuntesEstados = _idApuntesEstados;
		idApuntesEstadosModified = true;
		idApuntesEstadosNull = false;
	}

	public void setNullIdApuntesEstados() {
		idApuntesEstados = 0;
		idApuntesEstadosModified = true;
		idApuntesEstadosNull = true;
	}

	public static double sumIdApuntesEstados(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_APUNTES_ESTADOS");
	}

	public boolean isNullIdApuntesEstados() {
		return idApuntesEstadosNull;
	}

	/**
	 * Holds the lock loaded from the row or set by the last insert or update; update and delete
	 * compare it against the stored OPTIMIST_LOCK.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Setting the lock by hand changes which row version update and delete will match; insert and
	 * insertAll overwrite it with 1.
	 */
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

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public String getUpdateProgram() {
		//
		// If we have special value then return "".
		//
		if (updateProgram == null) {
			return "";
		}
		// The literal text "null" is treated like a missing value here, while isNullUpdateProgram
		// stays false for it, since the setter only flags a real null reference.
		if (updateProgram.equals("null")) {
			return "";
		}

		return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullUpdateProgram.
		updateProgramNull = (updateProgram == null);
	}

	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	public String getUpdateUser() {
		//
		// If we have special value then return "".
		//
		if (updateUser == null) {
			return "";
		}
		if (updateUser.equals("null")) {
			return "";
		}

		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	public java.sql.Date getCreateDate() {
		// Returns the stored Date reference itself, or null when the column is null.
		return createDate;
	}

	//
	// With this setter method, we delete the time information because
	// it is supposed to be a DATE data type.
	//
	public void setCreateDate(java.sql.Date _createDate) {
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		// The null flag is computed from what the helper returned, not from the argument.
		createDateNull = (createDate == null);
	}

	//
	// This method doesn't delete time information, so the given date is
	// stored with its time data preserved.
	//
	public void setCreateDateExtended(java.sql.Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public java.sql.Date getUpdateDate() {
		return updateDate;
	}

	//
	// With this setter method, we delete the time information because
	// it is supposed to be a DATE data type.
	//
	public void setUpdateDate(java.sql.Date _updateDate) {
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	//
	// This method doesn't delete time information, so the given date is
	// stored with its time data preserved.
	//
	public void setUpdateDateExtended(java.sql.Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	public long getCreateUser() {
		return createUser;
	}

	public void setCreateUser(long _createUser) {
		createUser = _createUser;
		createUserModified = true;
		createUserNull = false;
	}

	public void setNullCreateUser() {
		createUser = 0;
		createUserModified = true;
		createUserNull = true;
	}

	public static double sumCreateUser(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "CREATE_USER");
	}

	public boolean isNullCreateUser() {
		return createUserNull;
	}

	public String getComentario() {
		//
		// If we have special value then return "".
		//
		if (comentario == null) {
			return "";
		}
		// As with the other string getters, a stored text of "null" comes back as an empty string.
		if (comentario.equals("null")) {
			return "";
		}

		return comentario;
	}

	public void setComentario(String _comentario) {
		comentario = _comentario;
		comentarioModified = true;
		comentarioNull = (comentario == null);
	}

	public void setNullComentario() {
		comentario = null;
		comentarioModified = true;
		comentarioNull = true;
	}

	public boolean isNullComentario() {
		return comentarioNull;
	}

	public long getIdPerfil() {
		return idPerfil;
	}

	public void setIdPerfil(long _idPerfil) {
		idPerfil = _idPerfil;
		idPerfilModified = true;
		idPerfilNull = false;
	}

	public void setNullIdPerfil() {
		idPerfil = 0;
		idPerfilModified = true;
		idPerfilNull = true;
	}

	public static double sumIdPerfil(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PERFIL");
	}

	public boolean isNullIdPerfil() {
		return idPerfilNull;
	}

	//
	// This method returns a new object with the values and null states of
	// the current object, set through the setters.
	//
	public CenopeRelaHistoricoEstados copy() {
		// Every setter call on the copy marks that field modified, so inserting the copy writes
		// every column. The copy also keeps the same ID_RELA_HISTORICO as this object.
		CenopeRelaHistoricoEstados newObj = new CenopeRelaHistoricoEstados();

		if (idRelaHistoricoNull)
			newObj.setNullIdRelaHistorico();
		else
			newObj.setIdRelaHistorico(getIdRelaHistorico());

		if (idRelaApuntesNull)
			newObj.setNullIdRelaApuntes();
		else
			newObj.setIdRelaApuntes(getIdRelaApuntes());

		if (idApuntesEstadosNull)
			newObj.setNullIdApuntesEstados();
		else
			newObj.setIdApuntesEstados(getIdApuntesEstados());

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());

		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());

		// The Extended setters are used for dates so that the time part of the stored value
		// survives the copy.
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());

		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());

		if (createUserNull)
			newObj.setNullCreateUser();
		else
			newObj.setCreateUser(getCreateUser());

		if (comentarioNull)
			newObj.setNullComentario();
		else
			newObj.setComentario(getComentario());

		if (idPerfilNull)
			newObj.setNullIdPerfil();
		else
			newObj.setIdPerfil(getIdPerfil());

		return newObj;
	}

	//
	// The propose of this method is to clear the modify status of the fields.
	// It is called after a successful insert, update or load.
	//
	protected void resetModifiedFlags() {
		// After this, insert and update send only the columns set again later. If none is set
		// again, update runs no statement.
		idRelaHistoricoModified = false;
		idRelaApuntesModified = false;
		idApuntesEstadosModified = false;
		optimistLockModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		createUserModified = false;
		comentarioModified = false;
		idPerfilModified = false;
	}

	//
	// The propose of this method is to set the modify status of the fields.
	//
	protected void setModifiedFlags() {
		// Called after delete, so inserting the same object afterwards writes every column rather
		// than only the recently changed ones.
		idRelaHistoricoModified = true;
		idRelaApuntesModified = true;
		idApuntesEstadosModified = true;
		optimistLockModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		createUserModified = true;
		comentarioModified = true;
		idPerfilModified = true;
	}

	//
	// public methods
	//

	public boolean insert(Connection _connection) throws SQLException {
		// The column and value lists are built together from the modified flags in a fixed field
		// order. The binding block below must walk the fields in that same order, or values land
		// in the wrong columns.
		StringBuffer strColumns = new StringBuffer(173);
		StringBuffer strValues = new StringBuffer(33);

		// cFirstTime separates entries: a space before the first and a comma after that. Example:
		// with only ID_RELA_APUNTES and COMENTARIO modified, the columns become '
		// "ID_RELA_APUNTES","COMENTARIO","OPTIMIST_LOCK"' and the values ' ?,?,?'.
		char cFirstTime = ' ';
		if (idRelaHistoricoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_RELA_HISTORICO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idRelaApuntesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_RELA_APUNTES");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idApuntesEstadosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_APUNTES_ESTADOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (comentarioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COMENTARIO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPerfilModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PERFIL");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended last without checking optimistLockModified, so even an object
		// with no modified field produces a one-column insert.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_HISTORICO_ESTADOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// iIndex counts JDBC parameters from 1 and advances only for the columns appended above.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (idRelaHistoricoModified) {
				if (idRelaHistoricoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaHistorico);
				iIndex++;
			}
			if (idRelaApuntesModified) {
				if (idRelaApuntesNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaApuntes);
				iIndex++;
			}
			if (idApuntesEstadosModified) {
				if (idApuntesEstadosNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idApuntesEstados);
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			// Dates are bound as a Timestamp built from the millisecond value, so any time part
			// kept by the Extended setters reaches the database.
			if (createDateModified) {
				if (createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if (createUserModified) {
				if (createUserNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, createUser);
				iIndex++;
			}
			if (comentarioModified) {
				if (comentarioNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, comentario);
				iIndex++;
			}
			if (idPerfilModified) {
				if (idPerfilNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idPerfil);
				iIndex++;
			}
			// The last placeholder is OPTIMIST_LOCK. A new row always starts at lock 1, and the
			// object is set to 1 before executing so that a following update matches it.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			// The statement is closed even when executeUpdate throws; in that case the modified
			// flags stay set and optimistLock is already 1.
			if (ps != null)
				ps.close();
		}
		// Flags are cleared only after a successful insert, so repeating a failed insert resends
		// the same columns.
		resetModifiedFlags();

		return true;
	}

	/**
	 * Binds all eleven placeholders of SQL_INSERT_ALL in its column order and ignores the modified
	 * flags, so fields never set are written as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idRelaHistoricoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaHistorico);
			iIndex++;
			if (idRelaApuntesNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaApuntes);
			iIndex++;
			if (idApuntesEstadosNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idApuntesEstados);
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;
			if (createUserNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, createUser);
			iIndex++;
			if (comentarioNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, comentario);
			iIndex++;
			if (idPerfilNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idPerfil);
			iIndex++;
			// The eleventh placeholder is OPTIMIST_LOCK, fixed at 1 as in insert.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();

		return true;
	}

	/**
	 * Builds a SET list from the modified fields plus OPTIMIST_LOCK and runs it only when at least
	 * one real column changed. Otherwise it returns true without touching the database or the
	 * flags.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(195);

		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// The starting value of 1 is replaced before use; the object takes the new lock only once
		// the update succeeds.
		long lNextOptimistLock = 1;
		if (idRelaHistoricoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_HISTORICO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idRelaApuntesModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_APUNTES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idApuntesEstadosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_APUNTES_ESTADOS");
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
		if (createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createUserModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (comentarioModified) {
			strSet.append(cFirstTime);
			strSet.append("COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPerfilModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PERFIL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is appended unconditionally but does not set hasColumnToUpdate, so
		// changing only the lock never triggers a statement.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(87 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_HISTORICO_ESTADOS SET ");
			strSentence.append(strSet);
			// The WHERE clause binds the key and the lock held in memory. If the stored lock has
			// moved since this object was read, no row matches.
			strSentence.append(" WHERE ID_RELA_HISTORICO=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idRelaHistoricoModified) {
					if (idRelaHistoricoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idRelaHistorico);
					iIndex++;
				}
				if (idRelaApuntesModified) {
					if (idRelaApuntesNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idRelaApuntes);
					iIndex++;
				}
				if (idApuntesEstadosModified) {
					if (idApuntesEstadosNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idApuntesEstados);
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if (createUserModified) {
					if (createUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, createUser);
					iIndex++;
				}
				if (comentarioModified) {
					if (comentarioNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, comentario);
					iIndex++;
				}
				if (idPerfilModified) {
					if (idPerfilNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idPerfil);
					iIndex++;
				}

				// The lock value cycles from 1 to 99
				if (optimistLock < 99) {
					// Example: a lock of 5 becomes 6, while a lock of 99 or above wraps to 1.
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// After the new lock come the key and then the old lock, in the same order as the
				// WHERE clause text.
				psUpdate.setLong(iIndex, idRelaHistorico);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero affected rows means the key is absent or the lock differs, and this is
				// reported as GcgcCorruptedRegisterException. The object's lock and flags keep
				// their previous values.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_HISTORICO_ESTADOS");
				}
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// The new lock is stored only after success, so the object keeps matching the row it
			// just wrote.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row matching both the key and the current lock; a mismatch throws
	 * GcgcCorruptedRegisterException, as in update.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idRelaHistorico);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_HISTORICO_ESTADOS");
			}
		} finally {
			if (ps != null)
				ps.close();
		}
		// Every field is marked modified, so a later insert of this object writes the full row.
		setModifiedFlags();

		return true;
	}

	/**
	 * Returns null when no row has the given key; otherwise it returns a loaded object with no
	 * modified flags set.
	 */
	public static CenopeRelaHistoricoEstados read(Connection _connection, long _idRelaHistorico) throws SQLException {
		CenopeRelaHistoricoEstados refCenopeRelaHistoricoEstados = new CenopeRelaHistoricoEstados();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idRelaHistorico);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeRelaHistoricoEstados.loadResultSet(rs);
		} else {
			refCenopeRelaHistoricoEstados = null;
		}
		// Closing the statement also closes its result set, as JDBC defines.
		ps.close();
		return refCenopeRelaHistoricoEstados;
	}

	/**
	 * This method is in charge of setting the member variables with the values
	 * in the
	 * result set.
	 * 
	 * @param _rs
	 *               ResultSet
	 * @throws SQLException
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Each wasNull call must directly follow the getter for the same column, since it reports
		// on the last value read.
		idRelaHistorico = _rs.getLong("ID_RELA_HISTORICO");
		idRelaHistoricoNull = _rs.wasNull();
		idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
		idRelaApuntesNull = _rs.wasNull();
		idApuntesEstados = _rs.getLong("ID_APUNTES_ESTADOS");
		idApuntesEstadosNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;
		// getDate is called twice above, and wasNull reflects the second call on the same column,
		// so the null flag still matches it.
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;
		updateDateNull = _rs.wasNull();
		createUser = _rs.getLong("CREATE_USER");
		createUserNull = _rs.wasNull();
		comentario = _rs.getString("COMENTARIO");
		comentarioNull = _rs.wasNull();
		idPerfil = _rs.getLong("ID_PERFIL");
		idPerfilNull = _rs.wasNull();
		// Loaded values count as unchanged, so an update made right after loading runs no
		// statement.
		resetModifiedFlags();
	}

	/**
	 * This method is in charge of returning a vector of objects from the bean
	 * given a where clause and a sort order.
	 * 
	 * @param _connection
	 *                Connection
	 * @param _where
	 *                a String with the where clause without WHERE
	 * @param _sort
	 *                a String with the order required without ORDER BY
	 * @return a vector with all objects
	 * @throws SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// _where and _sort are inserted verbatim, and a blank or null value drops its clause.
		// Example: _where "ID_PERFIL = 3" with _sort "CREATE_DATE DESC" gives "SELECT * FROM
		// CENOPE_RELA_HISTORICO_ESTADOS WHERE ID_PERFIL = 3  ORDER BY CREATE_DATE DESC ".
		String query = "SELECT * FROM CENOPE_RELA_HISTORICO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeRelaHistoricoEstadoses = new Vector();

		// Each row becomes a new object through loadResultSet, so every element starts with no
		// modified flags; an empty result gives an empty Vector.
		while (ls_rs.next()) {
			CenopeRelaHistoricoEstados myCenopeRelaHistoricoEstados = new CenopeRelaHistoricoEstados();
			myCenopeRelaHistoricoEstados.loadResultSet(ls_rs);
			myCenopeRelaHistoricoEstadoses.addElement(myCenopeRelaHistoricoEstados);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeRelaHistoricoEstadoses;
	}

	/**
	 * This method is in charge of returning a SQLIterator object from the bean
	 * given a where clause and a sort order.
	 * 
	 * @param _connection
	 *                Connection
	 * @param _where
	 *                a String with the where clause without WHERE
	 * @param _sort
	 *                a String with the order required without ORDER BY
	 * @return a SQLIterator object
	 * @throws SQLException
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_RELA_HISTORICO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		// The statement and result set stay open inside the iterator and are released only when
		// its close method runs.
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeRelaHistoricoEstadoses = new SQLIterator(ls_rs);

		return itCenopeRelaHistoricoEstadoses;
	}

	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// Counts the rows matching _where, using the same verbatim rule as search; with no filter
		// it counts the whole table.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_HISTORICO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// COUNT(*) always yields exactly one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_HISTORICO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// SUM without GROUP BY also returns exactly one row, even when nothing matches.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		// _function and _columnName are pasted straight into the SELECT, so any aggregate and
		// column the database accepts can be used.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_HISTORICO_ESTADOS ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		// Returns null when no row comes back or when the aggregate itself is SQL NULL.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				// A BigDecimal from the driver becomes a Double, so any precision beyond a double
				// is rounded; a Timestamp becomes a java.sql.Date with the same milliseconds.
				// Other types pass through unchanged.
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else {
				if (obj_result instanceof Timestamp) {
					obj_result = new Date(((Timestamp) obj_result).getTime());
				}
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// Returns the MAX of any named column, converted by functionByCriteria when the driver
		// gives a BigDecimal or a Timestamp.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	//
	// Sets a new ID_RELA_HISTORICO taken from the sequence
	//
	public void newId(Connection _connection) throws SQLException {
		// Draws the next value of sequence CENOPE_SEQ_RELA_HISTORICO_EST from the default
		// generator, passing this class name. setIdRelaHistorico stores it, so the key is marked
		// modified for the next insert.
		setIdRelaHistorico(
				SequenceGeneratorManager.getInstance().getDefaultGenerator()
						.getSequence("CENOPE_SEQ_RELA_HISTORICO_EST", this.getClass().getName(), _connection));
	}

	//
	// This variant doesn't receive a connection as parameter
	//
	public void newId() throws SQLException {
		// Borrows a connection from the shared Pool and returns it in finally, even when the
		// sequence call throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * This class is the result of the searchIterator method
	 * It implements the ISQLIterator interface
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		/**
		 * ne records whether the cursor sits on an unread row. The constructor advances once, so
		 * hasNext is known before the first call to next.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row and then advances, so ne always describes the row the next call
		 * will return. Past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeRelaHistoricoEstados myCenopeRelaHistoricoEstados = new CenopeRelaHistoricoEstados();
				myCenopeRelaHistoricoEstados.loadResultSet(rs);
				ne = rs.next();
				return myCenopeRelaHistoricoEstados;
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, because JDBC does not
			// allow getStatement on a closed result set.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

	//
	// Constants
	//
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_HISTORICO_ESTADOS(ID_RELA_HISTORICO,ID_RELA_APUNTES,ID_APUNTES_ESTADOS,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,"
			+ "UPDATE_DATE,CREATE_USER,COMENTARIO,ID_PERFIL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Delete matches the key and the lock together, the same condition that update uses.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_HISTORICO_ESTADOS WHERE ID_RELA_HISTORICO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_HISTORICO_ESTADOS WHERE ID_RELA_HISTORICO=?";

}
