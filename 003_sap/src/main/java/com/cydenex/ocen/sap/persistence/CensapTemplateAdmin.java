/*
 * Maps one row of table CENSAP_TEMPLATE_ADMIN to an object over JDBC. Each column is kept as a
 * value plus a null flag and a modified flag; setters raise both flags, and insert and update
 * build their SQL only from modified columns. read, search, searchIterator and loadResultSet fill
 * objects from rows and then clear the modified flags, so a later update writes only what the
 * caller changed. OPTIMIST_LOCK works as a row version: inserts store 1, while update and delete
 * match the row on id plus the current lock value and throw GcgcCorruptedRegisterException when
 * nothing matches. Static helpers count, sum, max and min over caller-supplied WHERE text, and
 * newId takes the id from a named sequence.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

public class CensapTemplateAdmin {
	// C\u00f3digo de generaci\u00f3n del registro.
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_TEMPLATE_ADMIN(ID_TEMPLATE_ADMIN,FEC_HOR_ACT,UPDATE_USER,UPDATE_PROGRAM,USER_ID,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)"; //NOI18N
	/**
	 * Deletes only when both the id and the lock value held by the object still match the stored
	 * row; the parameters are bound in that order.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_TEMPLATE_ADMIN WHERE ID_TEMPLATE_ADMIN=? AND OPTIMIST_LOCK=?"; //NOI18N
	/**
	 * Reads every column, so loadResultSet can find each one by its name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSAP_TEMPLATE_ADMIN WHERE ID_TEMPLATE_ADMIN=?"; //NOI18N

	///// ----- DEFINICIÓN DE VARIABLES ----- /////
	private long	idTemplateAdmin;
	/**
	 * A new object starts with every column flagged null, while the primitive field holds 0 until
	 * it is set or loaded.
	 */
	private boolean	idTemplateAdminNull = true;
	/**
	 * Decides whether insert and update put this column into the generated SQL; a column that was
	 * never touched is left out entirely.
	 */
	private boolean	idTemplateAdminModified = false;
	private Date	fecHorAct;
	private boolean	fecHorActNull = true;
	private boolean	fecHorActModified = false;
	private String	updateUser;
	private boolean	updateUserNull = true;
	private boolean	updateUserModified = false;
	private String	updateProgram;
	private boolean	updateProgramNull = true;
	private boolean	updateProgramModified = false;
	/**
	 * Row version used for optimistic locking; update advances it from 1 up to 99 and then wraps
	 * back to 1.
	 */
	private long	optimistLock;
	private boolean	optimistLockNull = true;
	private boolean	optimistLockModified = false;
	private long	userId;
	private boolean	userIdNull = true;
	private boolean	userIdModified = false;

	///// ----- MÉTODOS CONSULTORES ----- /////
	public long getIdTemplateAdmin() {
		return idTemplateAdmin;
	}

	///// ----- MÉTODOS MODIFICADORES ----- /////
	public void setIdTemplateAdmin(long _idTemplateAdmin) {
		idTemplateAdmin = _idTemplateAdmin;
		idTemplateAdminModified = true;
		idTemplateAdminNull = false;
	}

	/**
	 * Stores 0 but marks the column modified, so insert and update bind SQL NULL rather than
	 * skipping the column.
	 */
	public void setNullIdTemplateAdmin() {
		idTemplateAdmin = 0L;
		idTemplateAdminModified = true;
		idTemplateAdminNull = true;
	}

	/**
	 * The result comes back as a double; over zero matching rows SUM yields SQL NULL, which
	 * getDouble turns into 0.
	 */
	public static double sumIdTemplateAdmin(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where,"ID_TEMPLATE_ADMIN"); //NOI18N
	}

	public boolean isNullIdTemplateAdmin() {
		return idTemplateAdminNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullFecHorAct.
		fecHorActNull = fecHorAct == null;
	}

	/**
	 * Same body as setFecHorAct: it stores the reference and marks the column modified.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * Both a SQL NULL and the literal text "null" come back as an empty string, so callers cannot
	 * tell them apart through this getter.
	 */
	public String getUpdateUser() {
		if (updateUser == null) {
			return ""; //NOI18N
		}
		if (updateUser.equals("null")) { //NOI18N
			return ""; //NOI18N
		}
		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = updateUser == null;
	}

	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	public String getUpdateProgram() {
		if (updateProgram == null) {
			return ""; //NOI18N
		}
		if (updateProgram.equals("null")) { //NOI18N
			return ""; //NOI18N
		}
		return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = updateProgram == null;
	}

	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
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
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where,"OPTIMIST_LOCK"); //NOI18N
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long _userId) {
		userId = _userId;
		userIdModified = true;
		userIdNull = false;
	}

	public void setNullUserId() {
		userId = 0L;
		userIdModified = true;
		userIdNull = true;
	}

	public static double sumUserId(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where,"USER_ID"); //NOI18N
	}

	public boolean isNullUserId() {
		return userIdNull;
	}

	///// ----- OTROS MÉTODOS ----- /////
	public CensapTemplateAdmin copy() {
		CensapTemplateAdmin newObj = new CensapTemplateAdmin();
		if (idTemplateAdminNull) {
			newObj.setNullIdTemplateAdmin();
		}
		else {
			newObj.setIdTemplateAdmin(this.getIdTemplateAdmin());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		}
		else {
			newObj.setFecHorAct(this.getFecHorAct());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		}
		else {
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		}
		else {
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		}
		else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (userIdNull) {
			newObj.setNullUserId();
		}
		else {
			newObj.setUserId(this.getUserId());
		}
		return newObj;
	}
	
	/**
	 * Called after a successful insert, insertAll or update and after loadResultSet, so the object
	 * then counts as matching its row.
	 */
	protected void resetModifiedFlags() {
		idTemplateAdminModified = false;
		fecHorActModified = false;
		updateUserModified = false;
		updateProgramModified = false;
		optimistLockModified = false;
		userIdModified = false;
	}
	
	/**
	 * Used after delete so that a following insert writes every column again.
	 */
	protected void setModifiedFlags() {
		idTemplateAdminModified = true;
		fecHorActModified = true;
		updateUserModified = true;
		updateProgramModified = true;
		optimistLockModified = true;
		userIdModified = true;
	}
	
	// Introduce una nueva fila en la base de datos.
	public boolean insert(Connection _connection) throws SQLException {
		// The buffers only start with these capacities; they grow as columns are appended.
		StringBuffer strColumns = new StringBuffer(91);
		StringBuffer strValues = new StringBuffer(18);
		// Separator that goes in front of each column: a space before the first one, a comma after
		// that. With only the id set, the columns become '
		// "ID_TEMPLATE_ADMIN","FEC_HOR_ACT","OPTIMIST_LOCK"' and the values ' ?,?,?'.
		char cFirstTime = ' ';
		int iIndex;

		// When the caller did not set the timestamp, the current time is filled in; setFecHorAct
		// marks it modified, so FEC_HOR_ACT always appears in the insert.
		if (! fecHorActModified) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if (idTemplateAdminModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TEMPLATE_ADMIN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (userIdModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("USER_ID");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is appended whatever its flag, because every inserted row starts at
		// version 1.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSAP_TEMPLATE_ADMIN("); //NOI18N
		strSentence.append(strColumns);
		strSentence.append(") VALUES ("); //NOI18N
		strSentence.append(strValues);
		strSentence.append(")"); //NOI18N
      PreparedStatement ps = null;
		// Parameters must be bound in the same order as the columns appended above; iIndex grows
		// only for columns that were included.
		iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idTemplateAdminModified) {
				if (idTemplateAdminNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idTemplateAdmin);
				}
				iIndex++;
			}

			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					// Bound as a Timestamp so the time of day is sent along with the date.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}

			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}

			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}

			if (userIdModified) {
				if (userIdNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, userId);
				}
				iIndex++;
			}

			// The object's lock is set to 1 before executeUpdate runs; if the statement fails, the
			// lock stays 1 and the modified flags are not cleared.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}

		resetModifiedFlags();
		// Returns only true; failures arrive as SQLException.
		return true;
	}

	// Introduce la fila en la base de datos, con todos los campos incluídos (tanto aquellos que tienen valor, como los que no).
	public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idTemplateAdminNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idTemplateAdmin);
			}
			iIndex++;

			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;

			if (updateUserNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;

			if (updateProgramNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;

			if (userIdNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, userId);
			}
			iIndex++;

			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();

		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;

	}

	// Actualiza la fila en la base de datos.
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(103);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		int iIndex;
		long lNextOptimistLock = 1;


		// Stamping the timestamp here marks FEC_HOR_ACT modified, so hasColumnToUpdate always ends
		// up true and the statement always runs.
		if (! fecHorActModified) {
			this.setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if (idTemplateAdminModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_TEMPLATE_ADMIN");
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

		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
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

		if (userIdModified) {
			strSet.append(cFirstTime);
			strSet.append("USER_ID");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK closes the SET list after the modified columns, so its parameter comes
		// right after theirs.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE CENSAP_TEMPLATE_ADMIN SET "); //NOI18N
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_TEMPLATE_ADMIN=? AND OPTIMIST_LOCK=?"); //NOI18N
         PreparedStatement psUpdate = null;
			// Binding order is: modified columns, then the new lock, then the id and the old lock
			// for the WHERE clause.
			iIndex = 1;
			try {

				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idTemplateAdminModified) {
					if (idTemplateAdminNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, idTemplateAdmin);
					}
					iIndex++;
				}

				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}

				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}

				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}

				if (userIdModified) {
					if (userIdNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, userId);
					}
					iIndex++;
				}
	         // The next version wraps after 99: a lock of 5 becomes 6, and a lock of 99 becomes 1.
	         if (optimistLock < 99) {
	            lNextOptimistLock = optimistLock + 1;
	         }
	         else {
	            lNextOptimistLock = 1;
	         }
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idTemplateAdmin);
	         iIndex++;
	         psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means the row is gone or another writer has already changed its lock;
				// the exception leaves the object's lock and flags untouched.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_ADMIN"); //NOI18N
			}
			finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
	      // The object takes the new lock only after the row has changed, so the next update or
	      // delete matches the stored version.
	      this.setOptimistLock(lNextOptimistLock);
	      resetModifiedFlags();
		}
		return true;

	}

	// Borra la fila en la base de datos.
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      // Matches on id and current lock; zero deleted rows raises GcgcCorruptedRegisterException
      // just as update does.
      PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idTemplateAdmin);
         iIndex++;
         ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_ADMIN"); //NOI18N
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Marks every column modified so that a later insert of this object writes all of its
		// values back.
		setModifiedFlags();
		return true;
	}

	// Lee todos los campos de la fila en la base de datos.
	public static CensapTemplateAdmin read(Connection _connection, long _idTemplateAdmin) throws SQLException {
		CensapTemplateAdmin refCensapTemplateAdmin = new CensapTemplateAdmin();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idTemplateAdmin);
      iIndex++;
		ResultSet rs = ps.executeQuery();
		if(rs.next()) {
			refCensapTemplateAdmin.loadResultSet(rs);
		}
		else {
			refCensapTemplateAdmin = null;
		}
		ps.close();
		return refCensapTemplateAdmin;
	}

	/**
	 * Reads the cursor's current row by column name and does not advance it. After each get,
	 * wasNull sets the matching null flag; for a SQL NULL the long fields get 0.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		///// ----- PROCESO QUE CARGA LA FILA DE LA BASE DE DATOS DENTRO DE LOS CAMPOS ----- /////
		idTemplateAdmin = _rs.getLong("ID_TEMPLATE_ADMIN"); //NOI18N
		idTemplateAdminNull = _rs.wasNull();

		// getDate is called twice here, and wasNull below reports the second call.
		if (_rs.getDate("FEC_HOR_ACT") != null) { //NOI18N
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); //NOI18N
		}
		else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();

		updateUser = _rs.getString("UPDATE_USER"); //NOI18N
		updateUserNull = _rs.wasNull();

		updateProgram = _rs.getString("UPDATE_PROGRAM"); //NOI18N
		updateProgramNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK"); //NOI18N
		optimistLockNull = _rs.wasNull();

		userId = _rs.getLong("USER_ID"); //NOI18N
		userIdNull = _rs.wasNull();

		// A freshly loaded object counts as unchanged, so update writes only the columns set
		// afterwards.
		resetModifiedFlags();
	}


	// Lee varias filas de la base de datos y las introduce en un vector.
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSAP_TEMPLATE_ADMIN "; //NOI18N
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		CensapTemplateAdmin myCensapTemplateAdmin;
		Vector myCensapTemplateAdmines = new Vector();

		while (ls_rs.next()) {
			myCensapTemplateAdmin = new CensapTemplateAdmin();
			myCensapTemplateAdmin.loadResultSet(ls_rs);
			myCensapTemplateAdmines.addElement(myCensapTemplateAdmin);
		}
		ls_rs.close();
		myStatement.close();
		return myCensapTemplateAdmines;
	}

	// Lee varias filas de la base de datos y las introduce en un iterador.
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSAP_TEMPLATE_ADMIN "; //NOI18N
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCensapTemplateAdmines = new SQLIterator(ls_rs);
		return itCensapTemplateAdmines;

	}
	// Cuenta las filas de la base de datos que cumplen el criterio.
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_TEMPLATE_ADMIN "; //NOI18N
		if ((_where != null) && (_where.trim().length() > 0)) {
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
	 * The column name is joined into the SQL, giving for example SELECT SUM(USER_ID) AS SUMATORY.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_TEMPLATE_ADMIN "; //NOI18N
		if ((_where != null) && (_where.trim().length() > 0)) {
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
	 * Builds for example MAX(USER_ID) from _function and _columnName. A BigDecimal result becomes
	 * a Double and a Timestamp becomes a java.sql.Date; any other type is returned as it is. The
	 * result is null when the aggregate is SQL NULL, for instance over no matching rows.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_TEMPLATE_ADMIN "; //NOI18N
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX"); //NOI18N
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN"); //NOI18N
	}

	// Genera un nuevo identificador de la secuencia y lo asigna al objeto.
	public void newId(Connection _connection) throws SQLException {
		setIdTemplateAdmin(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_TEMPLATE_ADMIN", this.getClass().getName(), _connection)); //NOI18N
	}

	// Genera un nuevo identificador de la secuencia y lo asigna al objeto.
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection	conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Reads one row ahead: ne records whether the cursor stands on a row that next has not yet
	 * handed out.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Moving to the first row here lets hasNext answer without touching the ResultSet.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Builds an object from the current row, then advances, so ne describes the following row;
		 * once the rows are used up it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CensapTemplateAdmin myCensapTemplateAdmin = new CensapTemplateAdmin();
				myCensapTemplateAdmin.loadResultSet(rs);
				ne = rs.next();
				return myCensapTemplateAdmin;
			}
			else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * The statement is fetched before the ResultSet is closed, because it is no longer
		 * reachable through rs afterwards.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}


}
