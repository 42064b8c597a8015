/*
 * Maps one row of table CENOPE_GEST_REL_IND_INST_VERTI to an object and reads and writes it
 * through JDBC. Each column has a value field, a Null flag and a Modified flag. Setters raise both
 * flags, and loadResultSet fills every column and clears the Modified flags. insert and update
 * then build their SQL from the modified columns only. OPTIMIST_LOCK is always written: insert
 * stores 1, and update stores the next value while requiring the old one in its WHERE clause;
 * delete also matches key and lock. The static query methods paste caller-supplied where and sort
 * text into SQL, and newId takes the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

/**
 * A new instance has every column null and unmodified, so an insert right after construction
 * writes only OPTIMIST_LOCK until setters or newId mark other columns.
 */
public class CenopeGestRelIndInstVerti {
	/**
	 * The key column, which update, delete and read all use in their WHERE clause; a primitive
	 * value reads 0 while its Null flag is true.
	 */
	private long idIndInstVertidos;
	/**
	 * Each column keeps this trio: the value, a Null flag that starts true, and a Modified flag
	 * that starts false and decides whether insert or update writes the column.
	 */
	private boolean idIndInstVertidosNull = true;
	private boolean idIndInstVertidosModified = false;
	private long idVertido;
	private boolean idVertidoNull = true;
	private boolean idVertidoModified = false;
	private long idIndInst;
	private boolean idIndInstNull = true;
	private boolean idIndInstModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	public long getIdIndInstVertidos() {
		return idIndInstVertidos;
	}
	/**
	 * Raising both flags here makes the next insert or update bind this value instead of leaving
	 * the column out.
	 */
	public void setIdIndInstVertidos(long _idIndInstVertidos) {
		this.idIndInstVertidos = _idIndInstVertidos;
		this.idIndInstVertidosModified = true;
		this.idIndInstVertidosNull = false;
	}
	/**
	 * Stores 0 but marks the column modified, so the next insert or update writes SQL NULL rather
	 * than skipping it.
	 */
	public void setNullIdIndInstVertidos() {
		this.idIndInstVertidos = 0;
		this.idIndInstVertidosModified = true;
		this.idIndInstVertidosNull = true;
	}
	/**
	 * Delegates to sumByCriteria with a fixed column name; the result is a double even though the
	 * column is read as long.
	 */
	public static double sumIdIndInstVertidos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_IND_INST_VERTIDOS");
	}
	public boolean isNullIdIndInstVertidos() {
		return this.idIndInstVertidosNull;
	}
	public long getIdVertido() {
		return idVertido;
	}
	public void setIdVertido(long _idVertido) {
		this.idVertido = _idVertido;
		this.idVertidoModified = true;
		this.idVertidoNull = false;
	}
	public void setNullIdVertido() {
		this.idVertido = 0;
		this.idVertidoModified = true;
		this.idVertidoNull = true;
	}
	public static double sumIdVertido(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_VERTIDO");
	}
	public boolean isNullIdVertido() {
		return this.idVertidoNull;
	}
	public long getIdIndInst() {
		return idIndInst;
	}
	public void setIdIndInst(long _idIndInst) {
		this.idIndInst = _idIndInst;
		this.idIndInstModified = true;
		this.idIndInstNull = false;
	}
	public void setNullIdIndInst() {
		this.idIndInst = 0;
		this.idIndInstModified = true;
		this.idIndInstNull = true;
	}
	public static double sumIdIndInst(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_IND_INST");
	}
	public boolean isNullIdIndInst() {
		return this.idIndInstNull;
	}
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	 * insert and update call this themselves to record the lock they wrote; the Modified flag it
	 * raises is not consulted, because both always bind OPTIMIST_LOCK.
	 */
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
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}
	/**
	 * Both a Java null and the literal text "null" come back as an empty string, so callers cannot
	 * tell them apart through this getter.
	 */
	public String getCodUsuarioAct() {
		if (this.codUsuarioAct == null) {
			return "" ;
		}
		if (this.codUsuarioAct.equals("null")) {
			return "" ;
		}
		return codUsuarioAct;
	}
	/**
	 * The Null flag follows the argument, so passing null has the same effect as
	 * setNullCodUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = ( codUsuarioAct == null );
	}
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}
	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}
	public Date getFecHorAct() {
		return fecHorAct;
	}
	// sets a "simple date" without hours or minutes or seconds, etc.
	// to keep the full value use setFecHorActExtended(Date _fecHorAct)
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = ( fecHorAct == null );
	}
	/**
	 * Keeps the time part that setFecHorAct strips; copy uses this so the copied value is not
	 * truncated.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = ( fecHorAct == null );
	}
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}
	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}


	/**
	 * Every column is copied through a setter, so all six are marked modified in the copy whatever
	 * the source's flags were, and insert on the copy writes every column. codUsuarioAct goes
	 * through its getter, so a stored "null" text arrives as a non-null empty string.
	 */
	public CenopeGestRelIndInstVerti copy() {
		CenopeGestRelIndInstVerti newObj = new CenopeGestRelIndInstVerti();

		if (this.idIndInstVertidosNull) {
			newObj.setNullIdIndInstVertidos();
		} else {
			newObj.setIdIndInstVertidos(this.getIdIndInstVertidos());
		}
		if (this.idVertidoNull) {
			newObj.setNullIdVertido();
		} else {
			newObj.setIdVertido(this.getIdVertido());
		}
		if (this.idIndInstNull) {
			newObj.setNullIdIndInst();
		} else {
			newObj.setIdIndInst(this.getIdIndInst());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(this.getFecHorAct());
		}

		return newObj;
	}

	/**
	 * Called after a successful write or load, so a later update sends only columns changed since
	 * then.
	 */
	protected void resetModifiedFlags() {
		this.idIndInstVertidosModified = false;
		this.idVertidoModified = false;
		this.idIndInstModified = false;
		this.optimistLockModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;

	}

	/**
	 * Used after delete, so a following insert on the same object writes every column back.
	 */
	protected void setModifiedFlags() {
		this.idIndInstVertidosModified = true;
		this.idVertidoModified = true;
		this.idIndInstModified = true;
		this.optimistLockModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;

	}

	/**
	 * cFirstTime starts as a space and becomes a comma after the first column, keeping the lists
	 * free of a leading comma. Example: with only idVertido and codUsuarioAct modified, the
	 * columns become "ID_VERTIDO","COD_USUARIO_ACT","OPTIMIST_LOCK" with values ?,?,?. The key is
	 * included only if it was set or generated by newId.
	 */
	public boolean   insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(98);
		StringBuffer strValues = new StringBuffer(18);
		char cFirstTime = ' ';
		if (this.idIndInstVertidosModified) {
			strColumns.append(cFirstTime);	strColumns.append('"'); strColumns.append("ID_IND_INST_VERTIDOS"); strColumns.append('"');
			strValues.append(cFirstTime);	strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idVertidoModified) {
			strColumns.append(cFirstTime);	strColumns.append('"'); strColumns.append("ID_VERTIDO"); strColumns.append('"');
			strValues.append(cFirstTime);	strValues.append('?');
			cFirstTime = ',';
		}
		if (this.idIndInstModified) {
			strColumns.append(cFirstTime);	strColumns.append('"'); strColumns.append("ID_IND_INST"); strColumns.append('"');
			strValues.append(cFirstTime);	strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);	strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
			strValues.append(cFirstTime);	strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);	strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
			strValues.append(cFirstTime);	strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally and always last, so the final placeholder is
		// the lock whatever else was modified.
		strColumns.append(cFirstTime);	strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
		strValues.append(cFirstTime);	strValues.append('?');
		cFirstTime = ',';
	
		StringBuffer strSentence = new StringBuffer( 54 + strColumns.length() + strValues.length() );
		strSentence.append("INSERT INTO CENOPE_GEST_REL_IND_INST_VERTI(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// Binding must follow exactly the same modified-flag checks and order as the column
			// list, since iIndex advances only for columns that were included.
			if (this.idIndInstVertidosModified) {
				if (this.idIndInstVertidosNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idIndInstVertidos);
				}
				iIndex++;
			}
			if (this.idVertidoModified) {
				if (this.idVertidoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idVertido);
				}
				iIndex++;
			}
			if (this.idIndInstModified) {
				if (this.idIndInstNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idIndInst);
				}
				iIndex++;
			}
			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex,this.codUsuarioAct);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// Bound as a Timestamp so a time part set through setFecHorActExtended reaches
					// the database.
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			// Records the lock that was written, so a following update or delete matches
			// OPTIMIST_LOCK=1 in its WHERE clause.
			this.setOptimistLock(1);
			ps.executeUpdate();

		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Reached only when executeUpdate succeeds; on an exception the flags stay set, so a retry
		// writes the same columns.
		this.resetModifiedFlags();

		return (true);
	}


	/**
	 * Writes all six columns regardless of Modified flags, using the Null flags to choose between
	 * a value and SQL NULL; the lock is again forced to 1.
	 */
	public boolean   insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement("INSERT INTO CENOPE_GEST_REL_IND_INST_VERTI(ID_IND_INST_VERTIDOS,ID_VERTIDO,ID_IND_INST,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)");

			if (this.idIndInstVertidosNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idIndInstVertidos);
			}
			iIndex++;

			if (this.idVertidoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idVertido);
			}
			iIndex++;

			if (this.idIndInstNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idIndInst);
			}
			iIndex++;

			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex,this.codUsuarioAct);
			}
			iIndex++;

			if (this.fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;

			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();

		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		this.resetModifiedFlags();

		return (true);
	}

	/**
	 * The SET list holds the modified columns plus OPTIMIST_LOCK. The WHERE clause matches the key
	 * and the lock this object last saw, so a row changed elsewhere since loading no longer
	 * matches.
	 */
	public boolean   update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
		StringBuffer strSet = new StringBuffer(110);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long newLock = 1;

		if (this.idIndInstVertidosModified) {
			strSet.append(cFirstTime); strSet.append("ID_IND_INST_VERTIDOS"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idVertidoModified) {
			strSet.append(cFirstTime); strSet.append("ID_VERTIDO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idIndInstModified) {
			strSet.append(cFirstTime); strSet.append("ID_IND_INST"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock placeholder is always added, which is why hasColumnToUpdate ignores it; with
		// nothing else modified, no statement runs and the method returns true with lock and flags
		// unchanged.
		strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");

		// the statement is only executed when some column other than the lock was modified
		if (hasColumnToUpdate) {	
			StringBuffer strSentence = new StringBuffer( 91 + strSet.length() ); // SET and WHERE lengths
			strSentence.append("UPDATE CENOPE_GEST_REL_IND_INST_VERTI SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_IND_INST_VERTIDOS=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (this.idIndInstVertidosModified) {
					if (this.idIndInstVertidosNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idIndInstVertidos);
					}
					iIndex++;
				}
				if (this.idVertidoModified) {
					if (this.idVertidoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idVertido);
					}
					iIndex++;
				}
				if (this.idIndInstModified) {
					if (this.idIndInstNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idIndInst);
					}
					iIndex++;
				}
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex,this.codUsuarioAct);
					}
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				// the lock value cycles from 1 to 99
				if (this.optimistLock < 99) {
					// Example: a stored lock of 5 writes 6, and 99 or anything above writes 1; the
					// old value is still what the WHERE clause compares against.
					newLock = this.optimistLock + 1;
				} else {
					newLock = 1;
				}
				psUpdate.setLong(iIndex, newLock);
				iIndex++;
				// The last two placeholders are the WHERE key and the old lock, bound after all
				// SET values to match their position in the SQL text.
				psUpdate.setLong(iIndex, this.idIndInstVertidos);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				// Zero rows means either no row has this key or its lock has moved on; the
				// exception leaves this object's lock and flags untouched.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_REL_IND_INST_VERTI");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// The new lock is stored only after the row was written, keeping the object in step
			// with the database for the next update or delete.
			this.setOptimistLock(newLock);
			this.resetModifiedFlags();

		}
		return (true);

	}

	/**
	 * Removes the row only when both key and lock match; zero affected rows raises
	 * GcgcCorruptedRegisterException as in update.
	 */
	public boolean   delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement("DELETE FROM CENOPE_GEST_REL_IND_INST_VERTI WHERE ID_IND_INST_VERTIDOS=? AND OPTIMIST_LOCK=?");

			ps.setLong(iIndex, this.idIndInstVertidos);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_REL_IND_INST_VERTI");
			}

		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Marking every column modified lets a later insert recreate the row from the current
		// in-memory values.
		this.setModifiedFlags();

		return (true);
	}



	/**
	 * Returns null when no row has the key, otherwise an object loaded from the first row with all
	 * Modified flags cleared.
	 */
	public static CenopeGestRelIndInstVerti read(Connection _connection, long _idIndInstVertidos) throws SQLException {
		CenopeGestRelIndInstVerti refCenopeGestRelIndInstVerti = new CenopeGestRelIndInstVerti();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;

		ps = _connection.prepareStatement("SELECT * FROM CENOPE_GEST_REL_IND_INST_VERTI WHERE ID_IND_INST_VERTIDOS=?");
		ps.setLong(iIndex, _idIndInstVertidos);
		iIndex++;
		rs = ps.executeQuery();

		if (rs.next()) {
			refCenopeGestRelIndInstVerti.loadResultSet(rs);
		} else {
		  refCenopeGestRelIndInstVerti = null;
		}
		// Closing the statement also closes its current result set under JDBC rules.
		ps.close();

		return(refCenopeGestRelIndInstVerti);
	}



	/**
	 * Reads the row under the cursor, so the caller must already have called next(). Each wasNull
	 * check comes right after the get for the same column, since it reports only the last read.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idIndInstVertidos = _rs.getLong("ID_IND_INST_VERTIDOS");
		this.idIndInstVertidosNull = _rs.wasNull();
		this.idVertido = _rs.getLong("ID_VERTIDO");
		this.idVertidoNull = _rs.wasNull();
		this.idIndInst = _rs.getLong("ID_IND_INST");
		this.idIndInstNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// getDate runs once or twice on the same column, so the wasNull below always refers to
		// FEC_HOR_ACT and the Null flag matches the value.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		// A freshly loaded object starts with no pending changes, so its update sends only columns
		// set afterwards.
		this.resetModifiedFlags();
	}

	/**
	 * _where and _sort are pasted into the SQL text as given; a null or blank value omits that
	 * clause. Each row becomes a loaded instance in a raw Vector, which is empty when nothing
	 * matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_GEST_REL_IND_INST_VERTI ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement  myStatement = _connection.createStatement();
		ResultSet  ls_rs = myStatement.executeQuery(query);

		Vector myCenopeGestRelIndInstVerties = new Vector();

		while(ls_rs.next() ) {
			CenopeGestRelIndInstVerti myCenopeGestRelIndInstVerti = new CenopeGestRelIndInstVerti();

			myCenopeGestRelIndInstVerti.loadResultSet(ls_rs);
			myCenopeGestRelIndInstVerties.addElement(myCenopeGestRelIndInstVerti);
		}

		ls_rs.close();
		myStatement.close();

		return(myCenopeGestRelIndInstVerties);
	}



	/**
	 * The statement and result set stay open after return; the caller must call close() on the
	 * iterator, which closes both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_GEST_REL_IND_INST_VERTI ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement  myStatement = _connection.createStatement();
		ResultSet  ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeGestRelIndInstVerties = new CenopeGestRelIndInstVerti.SQLIterator(ls_rs);

		return(itCenopeGestRelIndInstVerties);
	}





	/**
	 * COUNT(*) always yields exactly one row, so next() is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_GEST_REL_IND_INST_VERTI ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		Statement  myStatement = _connection.createStatement();
		ResultSet  ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return(ll_recordCount);
	}

	/**
	 * SUM over no rows or only nulls is SQL NULL, which getDouble returns as 0, so an empty
	 * selection sums to 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_GEST_REL_IND_INST_VERTI ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		Statement  myStatement = _connection.createStatement();
		ResultSet  ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return(ld_sumatory);
	}

	/**
	 * Applies the named aggregate to one column and returns null when there is no row or the
	 * aggregate is NULL. BigDecimal results become Double and Timestamp results become
	 * java.sql.Date; any other type is returned as the driver gives it.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_GEST_REL_IND_INST_VERTI ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}

		Statement  myStatement = _connection.createStatement();
		ResultSet  ls_rs = myStatement.executeQuery(query);

		Object  obj_result = null;

		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");

			// return object type changes according to data base.
			if (obj_result instanceof BigDecimal) {
				// If object is BigDecimal it must be converted into double.
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
					  // If object is Timestamp it must be converted into Date.
					  obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();


		return(obj_result);
	}

	/**
	 * _columnName is inserted into the SQL text as given, like _where.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return(functionByCriteria(_connection, _where, _columnName, "MAX"));
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return(functionByCriteria(_connection, _where, _columnName, "MIN"));
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_GEST_REL_IND_INST_V and sets it through the
	 * setter, so the key is marked modified and insert includes it. If the query returns no row,
	 * the key is left as it was.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_GEST_REL_IND_INST_V.NEXTVAL FROM DUAL");
			if (rs.next()) {
				this.setIdIndInstVertidos(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Borrows a connection from Pool.getInstance() and hands it back in finally, even when
	 * newId(Connection) throws.
	 */
	public void newId() throws SQLException  {
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
		  conn = refPool.getConnection();
		  this.newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Reads one row ahead: ne says whether the cursor currently sits on a row that next() has not
	 * returned yet.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet  rs;
		boolean    ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			super();
			this.rs = _rs;
			// Advancing in the constructor makes hasNext correct before the first call to next().
			this.ne = this.rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return (this.ne);
		}

		/**
		 * Loads the current row first, then moves the cursor so ne reflects the following row;
		 * after the last row it throws NoSuchElementException.
		 */
		public Object  next() throws SQLException {

			if (this.hasNext()) {
				CenopeGestRelIndInstVerti myCenopeGestRelIndInstVerti = new CenopeGestRelIndInstVerti();

				myCenopeGestRelIndInstVerti.loadResultSet(this.rs);
				this.ne = this.rs.next();

				return(myCenopeGestRelIndInstVerti);
			} else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, because JDBC does not
			// allow getStatement on a closed result set.
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}

}
