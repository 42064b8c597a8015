/*
 * Maps one row of table CENOPE_PDP_REL_VERTIDOS onto a mutable object and runs the table's SQL
 * from it. Each column is kept as a value, a null flag and a modified flag. Setters raise the
 * modified flag, and insert and update write only flagged columns. Loading or a successful write
 * clears the flags, and delete raises them all again. An OPTIMIST_LOCK counter, checked in the
 * WHERE clause of update and delete, makes a write fail when the row's counter no longer matches
 * the object's. Static helpers build SELECT, COUNT, SUM, MIN and MAX queries by pasting
 * caller-supplied WHERE and ORDER BY text into the SQL.
 */
package com.cydenex.ocen.operacion.persistence;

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

public class CenopePdpRelVertidos {

	
	/**
	 * All seven columns in a fixed order; insertAll binds its parameters in this order, with
	 * OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDP_REL_VERTIDOS(ID_PDP_VERTIDO,CREATE_PROGRAM,CREATE_USER,CREATE_DATE_TS,ID_PDP_PRESUPUESTO,ID_VERTI_VERTIDO_H,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Matches only when both id and lock equal the object's values, so a row whose lock has moved
	 * on is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_REL_VERTIDOS WHERE ID_PDP_VERTIDO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_REL_VERTIDOS WHERE ID_PDP_VERTIDO=?";

	/**
	 * Every column has three fields: value, a Null flag that starts true so an untouched column
	 * counts as null, and a Modified flag that picks the columns insert and update write.
	 */
	private long idPdpVertido;
	private boolean idPdpVertidoNull = true;
	private boolean idPdpVertidoModified = false;
	private String createProgram;
	private boolean createProgramNull = true;
	private boolean createProgramModified = false;
	private String createUser;
	private boolean createUserNull = true;
	private boolean createUserModified = false;
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPdpPresupuesto;
	private boolean idPdpPresupuestoNull = true;
	private boolean idPdpPresupuestoModified = false;
	private long idVertiVertidoH;
	private boolean idVertiVertidoHNull = true;
	private boolean idVertiVertidoHModified = false;

	public long getIdPdpVertido() {
		return this.idPdpVertido;
	}

	public void setIdPdpVertido(long _idPdpVertido) {
		idPdpVertido = _idPdpVertido;
		idPdpVertidoModified = true;
		idPdpVertidoNull = false;
	}

	/**
	 * The primitive is zeroed, but insert and update consult the null flag and bind SQL NULL, not
	 * 0.
	 */
	public void setNullIdPdpVertido() {
		idPdpVertido = 0l;
		idPdpVertidoModified = true;
		idPdpVertidoNull = true;
	}

	/**
	 * Sum of the column over rows matching the raw SQL condition _where, returned as a double.
	 */
	public static double sumIdPdpVertido(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PDP_VERTIDO");
	}

	public boolean isNullIdPdpVertido() {
		return idPdpVertidoNull;
	}

	/**
	 * Returns "" both for Java null and for the literal text "null"; only isNullCreateProgram
	 * tells these cases apart.
	 */
	public String getCreateProgram() {
		if (this.createProgram == null) {
			return "";
		}
		if (this.createProgram.equals("null")) {
			return "";
		}
		return this.createProgram;
	}

	public void setCreateProgram(String _createProgram) {
		createProgram = _createProgram;
		createProgramModified = true;
		// Passing null behaves like setNullCreateProgram.
		createProgramNull = (createProgram == null);
	}

	public void setNullCreateProgram() {
		createProgram = null;
		createProgramModified = true;
		createProgramNull = true;
	}

	public boolean isNullCreateProgram() {
		return createProgramNull;
	}

	public String getCreateUser() {
		if (this.createUser == null) {
			return "";
		}
		if (this.createUser.equals("null")) {
			return "";
		}
		return this.createUser;
	}

	public void setCreateUser(String _createUser) {
		createUser = _createUser;
		createUserModified = true;
		createUserNull = (createUser == null);
	}

	public void setNullCreateUser() {
		createUser = null;
		createUserModified = true;
		createUserNull = true;
	}

	public boolean isNullCreateUser() {
		return createUserNull;
	}

	/**
	 * May return null; check isNullCreateDateTs first.
	 */
	public Timestamp getCreateDateTs() {
		return this.createDateTs;
	}

	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}

	public void setNullCreateDateTs() {
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}

	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}

	/**
	 * Row version counter; insert and insertAll set it to 1, update advances it.
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0l;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdPdpPresupuesto() {
		return this.idPdpPresupuesto;
	}

	public void setIdPdpPresupuesto(long _idPdpPresupuesto) {
		idPdpPresupuesto = _idPdpPresupuesto;
		idPdpPresupuestoModified = true;
		idPdpPresupuestoNull = false;
	}

	public void setNullIdPdpPresupuesto() {
		idPdpPresupuesto = 0l;
		idPdpPresupuestoModified = true;
		idPdpPresupuestoNull = true;
	}

	public static double sumIdPdpPresupuesto(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PDP_PRESUPUESTO");
	}

	public boolean isNullIdPdpPresupuesto() {
		return idPdpPresupuestoNull;
	}

	public long getIdVertiVertidoH() {
		return this.idVertiVertidoH;
	}

	public void setIdVertiVertidoH(long _idVertiVertidoH) {
		idVertiVertidoH = _idVertiVertidoH;
		idVertiVertidoHModified = true;
		idVertiVertidoHNull = false;
	}

	public void setNullIdVertiVertidoH() {
		idVertiVertidoH = 0l;
		idVertiVertidoHModified = true;
		idVertiVertidoHNull = true;
	}

	public static double sumIdVertiVertidoH(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_VERTI_VERTIDO_H");
	}

	public boolean isNullIdVertiVertidoH() {
		return idVertiVertidoHNull;
	}


	/**
	 * Copies field by field through the setters, so every modified flag in the copy is true and an
	 * insert of it writes all columns. String fields go through the getters, so a value of "null"
	 * is copied as "". The Timestamp object is shared with the copy, not duplicated.
	 */
	public CenopePdpRelVertidos copy() {
		CenopePdpRelVertidos newObj = new CenopePdpRelVertidos();
		if (idPdpVertidoNull) {
			newObj.setNullIdPdpVertido();
		} else {
			newObj.setIdPdpVertido(getIdPdpVertido());
		}
		if (createProgramNull) {
			newObj.setNullCreateProgram();
		} else {
			newObj.setCreateProgram(getCreateProgram());
		}
		if (createUserNull) {
			newObj.setNullCreateUser();
		} else {
			newObj.setCreateUser(getCreateUser());
		}
		if (createDateTsNull) {
			newObj.setNullCreateDateTs();
		} else {
			newObj.setCreateDateTs(getCreateDateTs());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (idPdpPresupuestoNull) {
			newObj.setNullIdPdpPresupuesto();
		} else {
			newObj.setIdPdpPresupuesto(getIdPdpPresupuesto());
		}
		if (idVertiVertidoHNull) {
			newObj.setNullIdVertiVertidoH();
		} else {
			newObj.setIdVertiVertidoH(getIdVertiVertidoH());
		}
		return newObj;
	}

	/**
	 * Called after a successful write or a load, so the next update sends only changes made
	 * afterwards.
	 */
	protected void resetModifiedFlags() {
		idPdpVertidoModified = false;
		createProgramModified = false;
		createUserModified = false;
		createDateTsModified = false;
		optimistLockModified = false;
		idPdpPresupuestoModified = false;
		idVertiVertidoHModified = false;
	}

	/**
	 * Called after delete, so a later insert of the same object writes every column again.
	 */
	protected void setModifiedFlags() {
		idPdpVertidoModified = true;
		createProgramModified = true;
		createUserModified = true;
		createDateTsModified = true;
		optimistLockModified = true;
		idPdpPresupuestoModified = true;
		idVertiVertidoHModified = true;
	}

	/**
	 * Lists only modified columns, always followed by OPTIMIST_LOCK with value 1. cFirstTime is a
	 * space before the first item and a comma after it. Example: with only id and createUser set,
	 * the SQL becomes INSERT INTO CENOPE_PDP_REL_VERTIDOS(
	 * "ID_PDP_VERTIDO","CREATE_USER","OPTIMIST_LOCK") VALUES ( ?,?,?).
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(123);
		StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' ';
		if (idPdpVertidoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PDP_VERTIDO");
			strColumns.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (createProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (createUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idPdpPresupuestoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PDP_PRESUPUESTO");
			strColumns.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idVertiVertidoHModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_VERTI_VERTIDO_H");
			strColumns.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// The lock column is appended unconditionally and last, so its placeholder is always the
		// final parameter index.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		// The sizes only pre-size the buffer; they do not limit the SQL length.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PDP_REL_VERTIDOS(");
		strSentence.append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Binding repeats the same conditions in the same order as the column list above, so
			// iIndex stays aligned with the placeholders; reordering one without the other shifts
			// every value.
			if (idPdpVertidoModified) {
				if (idPdpVertidoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPdpVertido);
				}
				iIndex++;
			}
			if (createProgramModified) {
				if (createProgramNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, createProgram);
				}
				iIndex++;
			}
			if (createUserModified) {
				if (createUserNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, createUser);
				}
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, createDateTs);
				}
				iIndex++;
			}
			if (idPdpPresupuestoModified) {
				if (idPdpPresupuestoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPdpPresupuesto);
				}
				iIndex++;
			}
			if (idVertiVertidoHModified) {
				if (idVertiVertidoHNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idVertiVertidoH);
				}
				iIndex++;
			}
			// The in-memory lock becomes 1 before executeUpdate runs, so it holds 1 even if the
			// statement then throws.
			ps.setLong(iIndex, 1l);
			setOptimistLock(1l);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// Reached only when executeUpdate returns normally; after an exception the flags stay set,
		// so a retry writes the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Ignores the modified flags and writes all seven columns, using the null flags to choose
	 * setNull; the lock is always written as 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPdpVertidoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPdpVertido);
			}
			iIndex++;
			if (createProgramNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, createProgram);
			}
			iIndex++;
			if (createUserNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, createUser);
			}
			iIndex++;
			if (createDateTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				// A fresh Timestamp built from getTime carries milliseconds only, so
				// sub-millisecond nanos in createDateTs are not sent.
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			}
			iIndex++;
			if (idPdpPresupuestoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPdpPresupuesto);
			}
			iIndex++;
			if (idVertiVertidoHNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idVertiVertidoH);
			}
			iIndex++;
			ps.setLong(iIndex, 1l);
			setOptimistLock(1l);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * SETs only modified columns plus the advanced lock, matching on the current id and lock. When
	 * nothing is modified, no SQL runs, the flags stay as they are, and true is returned.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(137);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1l;
		if (idPdpVertidoModified) {
			strSet.append(cFirstTime).append("ID_PDP_VERTIDO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createProgramModified) {
			strSet.append(cFirstTime).append("CREATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createUserModified) {
			strSet.append(cFirstTime).append("CREATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateTsModified) {
			strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPdpPresupuestoModified) {
			strSet.append(cFirstTime).append("ID_PDP_PRESUPUESTO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idVertiVertidoHModified) {
			strSet.append(cFirstTime).append("ID_VERTI_VERTIDO_H").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock is always in the SET list, so every executed update bumps the version.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(78 + strSet.length());
			strSentence.append("UPDATE CENOPE_PDP_REL_VERTIDOS SET ");
			// The WHERE id is bound from the current idPdpVertido, the same value a modified
			// ID_PDP_VERTIDO is SET to.
			strSentence.append(strSet).append(" WHERE ID_PDP_VERTIDO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPdpVertidoModified) {
					if (idPdpVertidoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPdpVertido);
					}
					iIndex++;
				}
				if (createProgramModified) {
					if (createProgramNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, createProgram);
					}
					iIndex++;
				}
				if (createUserModified) {
					if (createUserNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, createUser);
					}
					iIndex++;
				}
				if (createDateTsModified) {
					if (createDateTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, createDateTs);
					}
					iIndex++;
				}
				if (idPdpPresupuestoModified) {
					if (idPdpPresupuestoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPdpPresupuesto);
					}
					iIndex++;
				}
				if (idVertiVertidoHModified) {
					if (idVertiVertidoHNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idVertiVertidoH);
					}
					iIndex++;
				}
				// The lock cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any larger
				// value becomes 1.
				if (optimistLock < 99L) {
					lNextOptimistLock = optimistLock + 1l;
				} else {
					lNextOptimistLock = 1l;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idPdpVertido);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this id and lock, for example because another writer
				// changed the lock after this object was loaded. The exception skips the lock
				// advance and flag reset below, leaving the object unchanged.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_REL_VERTIDOS");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The new lock is kept only after the row changed, so a follow-up update matches the
			// stored version.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Binds id then lock in SQL_DELETE's order; zero rows deleted raises
	 * GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(CenopePdpRelVertidos.SQL_DELETE);
			ps.setLong(iIndex, idPdpVertido);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_REL_VERTIDOS");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// The object keeps its values and lock, and all columns are flagged so it can be inserted
		// again in full.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the id; otherwise the first returned row is loaded.
	 */
	public static CenopePdpRelVertidos read(Connection _connection, long _idPdpVertido) throws SQLException {
		CenopePdpRelVertidos refCenopePdpRelVertidos = new CenopePdpRelVertidos();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(CenopePdpRelVertidos.SQL_READ);
		ps.setLong(iIndex, _idPdpVertido);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePdpRelVertidos.loadResultSet(rs);
		} else {
			refCenopePdpRelVertidos = null;
		}
		// Closing the statement also closes its ResultSet under JDBC rules.
		ps.close();
		return refCenopePdpRelVertidos;
	}

	/**
	 * Reads the cursor's current row by column name and must not advance it. Each wasNull directly
	 * follows the getter of its column, so the null flag matches that column. Ends by clearing
	 * modified flags, so a loaded object updates nothing until a setter runs.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idPdpVertido = _rs.getLong("ID_PDP_VERTIDO");
		idPdpVertidoNull = _rs.wasNull();
		createProgram = _rs.getString("CREATE_PROGRAM");
		createProgramNull = _rs.wasNull();
		createUser = _rs.getString("CREATE_USER");
		createUserNull = _rs.wasNull();
		if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		} else {
			createDateTs = null;
		}
		// wasNull reports on whichever getTimestamp ran last, and both read CREATE_DATE_TS, so the
		// flag is true exactly when createDateTs is null.
		createDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idPdpPresupuesto = _rs.getLong("ID_PDP_PRESUPUESTO");
		idPdpPresupuestoNull = _rs.wasNull();
		idVertiVertidoH = _rs.getLong("ID_VERTI_VERTIDO_H");
		idVertiVertidoHNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are inserted verbatim as SQL text, and null or blank values drop their
	 * clause. All matching rows are loaded into the Vector before the statement closes; no match
	 * gives an empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PDP_REL_VERTIDOS ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePdpRelVertidoses = new Vector();
		while (ls_rs.next()) {
			CenopePdpRelVertidos myCenopePdpRelVertidos = new CenopePdpRelVertidos();
			myCenopePdpRelVertidos.loadResultSet(ls_rs);
			myCenopePdpRelVertidoses.addElement(myCenopePdpRelVertidos);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePdpRelVertidoses;
	}

	/**
	 * Leaves the statement and result set open for lazy loading; the caller must call close on the
	 * returned iterator to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
			throws SQLException {
		String query = "SELECT * FROM CENOPE_PDP_REL_VERTIDOS ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePdpRelVertidoses = new SQLIterator(ls_rs);
		return itCenopePdpRelVertidoses;
	}

	/**
	 * COUNT(*) always yields one row, so next() is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_REL_VERTIDOS ";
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
	 * With no matching rows SUM is SQL NULL, which getDouble returns as 0.0, so an empty match and
	 * a true zero sum look alike.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDP_REL_VERTIDOS ";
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
	 * _function and _columnName are pasted into the SQL as text. A BigDecimal result becomes a
	 * Double, and a Timestamp becomes a java.sql.Date with the same millisecond value. Other types
	 * are returned as read, and SQL NULL or no row gives null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
			String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDP_REL_VERTIDOS ";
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
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Largest value of any column over the matching rows, converted as in functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Smallest value of any column over the matching rows, converted as in functionByCriteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
			throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Reads one row ahead: ne is true while the cursor sits on a row that next has not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		/**
		 * Moves to the first row at once, so hasNext is false right away for an empty result.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Builds the object from the current row, then advances, so ne describes the following
		 * row. Calling it after the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePdpRelVertidos myCenopePdpRelVertidos = new CenopePdpRelVertidos();
				myCenopePdpRelVertidos.loadResultSet(rs);
				ne = rs.next();
				return myCenopePdpRelVertidos;
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			// The statement is fetched before rs.close, because getStatement cannot be called on a
			// closed ResultSet.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

	/**
	 * Takes the next value of the named sequence from the default generator, passing this class's
	 * name. The setter then marks the id as modified and non-null for the following insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdPdpVertido(SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence("CENOPE_SEQ_PDP_REL_VERTIDOS", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a pooled connection for the sequence call and returns it in finally, even when
	 * fetching the id fails.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	
}
