/*
 * Maps one row of CENSHP_HIST_PERIODOS_ESTADO onto a mutable object and moves it to and from the
 * database over JDBC. Each column is held as a value plus a null flag and a modified flag. Setters
 * raise both flags, while loadResultSet and successful writes clear the modified flags. insert and
 * update build their SQL from only the flagged columns. Writes and deletes rely on an
 * OPTIMIST_LOCK counter: inserts start it at 1, update bumps it and matches the old value in its
 * WHERE clause, and delete matches it too, so the object must hold the lock value it last read or
 * wrote. Static methods run searches, counts and aggregates over caller-supplied WHERE and ORDER
 * BY text, and newId draws the key from a database sequence.
 */
package com.cydenex.ocen.shp.persistence.gc;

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
 * A new instance has every null flag true and every modified flag false, so until a setter runs,
 * insert writes only FEC_HOR_ACT and OPTIMIST_LOCK.
 */
public class CenshpHistPeriodosEstado {
	// INSERT STATEMENT TO INSERT ALL FIELDS
	private static final String SQL_INSERT_ALL = "INSERT INTO "
			+ "CENSHP_HIST_PERIODOS_ESTADO"
			+ "(ID_HIST_PERIODO,ID_PERIODO,ESTADO,COMENTARIO,FEC_HOR_ACT,FEC_HOR_CREACION,COD_USUARIO_ACT,PROGRAMA_ACT,MODO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	// DELETE AND READ STATEMENTS
	private static final String SQL_DELETE = "DELETE FROM "
			+ "CENSHP_HIST_PERIODOS_ESTADO" + " WHERE ID_HIST_PERIODO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM "
			+ "CENSHP_HIST_PERIODOS_ESTADO" + " WHERE ID_HIST_PERIODO=?";

	// INSTANCE VARIABLES FOR CENSHP_HIST_PERIODOS_ESTADO
	private long idHistPeriodo;

	/**
	 * A primitive cannot hold SQL NULL, so this flag, not the value, tells whether the column is
	 * NULL; it stays true until a value is set or loaded.
	 */
	private boolean idHistPeriodoNull = true;

	/**
	 * Marks the column for inclusion in the next dynamic insert or update; resetModifiedFlags
	 * clears it after a successful write or a load.
	 */
	private boolean idHistPeriodoModified = false;

	public long getIdHistPeriodo() {
		return this.idHistPeriodo;
	}

	public void setIdHistPeriodo(long _idHistPeriodo) {
		this.idHistPeriodo = _idHistPeriodo;
		this.idHistPeriodoModified = true;
		this.idHistPeriodoNull = false;
	}

	/**
	 * The value becomes 0 only as a filler: isNullIdHistPeriodo returns true and writes bind SQL
	 * NULL, so a 0 from getIdHistPeriodo is not a real key here.
	 */
	public void setNullIdHistPeriodo() {
		this.idHistPeriodo = 0;
		this.idHistPeriodoModified = true;
		this.idHistPeriodoNull = true;
	}

	/**
	 * Returns SUM(ID_HIST_PERIODO) over rows matching _where, given without the WHERE keyword; see
	 * sumByCriteria for the result when nothing matches.
	 */
	public static double sumIdHistPeriodo(Connection _connection,
			String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_HIST_PERIODO");
	}

	public boolean isNullIdHistPeriodo() {
		return this.idHistPeriodoNull;
	}

	private long idPeriodo;

	private boolean idPeriodoNull = true;

	private boolean idPeriodoModified = false;

	public long getIdPeriodo() {
		return this.idPeriodo;
	}

	public void setIdPeriodo(long _idPeriodo) {
		this.idPeriodo = _idPeriodo;
		this.idPeriodoModified = true;
		this.idPeriodoNull = false;
	}

	public void setNullIdPeriodo() {
		this.idPeriodo = 0;
		this.idPeriodoModified = true;
		this.idPeriodoNull = true;
	}

	/**
	 * Same as sumIdHistPeriodo, applied to the ID_PERIODO column.
	 */
	public static double sumIdPeriodo(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PERIODO");
	}

	public boolean isNullIdPeriodo() {
		return this.idPeriodoNull;
	}

	private long estado;

	private boolean estadoNull = true;

	private boolean estadoModified = false;

	public long getEstado() {
		return this.estado;
	}

	public void setEstado(long _estado) {
		this.estado = _estado;
		this.estadoModified = true;
		this.estadoNull = false;
	}

	public void setNullEstado() {
		this.estado = 0;
		this.estadoModified = true;
		this.estadoNull = true;
	}

	/**
	 * Same as sumIdHistPeriodo, applied to the ESTADO column.
	 */
	public static double sumEstado(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ESTADO");
	}

	public boolean isNullEstado() {
		return this.estadoNull;
	}

	private String comentario;

	private boolean comentarioNull = true;

	private boolean comentarioModified = false;

	/**
	 * Returns "" both for a null field and for the literal text "null", so these look the same as
	 * an empty comment; isNullComentario is the way to detect SQL NULL.
	 */
	public String getComentario() {
		if (this.comentario == null) {
			return "";
		} else {
			if (this.comentario.equals("null")) {
				return "";
			}
		}
		return this.comentario;
	}

	public void setComentario(String _comentario) {
		this.comentario = _comentario;
		this.comentarioModified = true;
		// Unlike the numeric setters, the null flag follows the argument, so passing null has the
		// same effect as setNullComentario.
		this.comentarioNull = (this.comentario == null);
	}

	public void setNullComentario() {
		this.comentario = null;
		this.comentarioModified = true;
		this.comentarioNull = true;
	}

	public boolean isNullComentario() {
		return this.comentarioNull;
	}

	private Date fecHorAct;

	private boolean fecHorActNull = true;

	private boolean fecHorActModified = false;

	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Its body matches setFecHorAct exactly; both keep the date as given, including its time.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	private Date fecHorCreacion;

	private boolean fecHorCreacionNull = true;

	private boolean fecHorCreacionModified = false;

	public Date getFecHorCreacion() {
		return this.fecHorCreacion;
	}

	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument, and
	 * the null flag comes from that result; setFecHorCreacionExtended stores the argument
	 * unchanged.
	 */
	public void setFecHorCreacion(Date _fecHorCreacion) {
		this.fecHorCreacion = SQLLanguageHelper
				.simpleDateWithoutTime(_fecHorCreacion);
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() {
		return this.fecHorCreacionNull;
	}

	private String codUsuarioAct;

	private boolean codUsuarioActNull = true;

	private boolean codUsuarioActModified = false;

	/**
	 * Applies the same "" mapping for null or the text "null" as getComentario.
	 */
	public String getCodUsuarioAct() {
		if (this.codUsuarioAct == null) {
			return "";
		} else {
			if (this.codUsuarioAct.equals("null")) {
				return "";
			}
		}
		return this.codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		// The null flag follows the argument, as in setComentario.
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}

	/**
	 * Row version checked by update and delete; insert and insertAll set it to 1, update advances
	 * it within 1..99, and loadResultSet takes it from the row.
	 */
	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;

	public long getOptimistLock() {
		return this.optimistLock;
	}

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

	/**
	 * Same as sumIdHistPeriodo, applied to the OPTIMIST_LOCK column.
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	private String programaAct;

	private boolean programaActNull = true;

	private boolean programaActModified = false;

	/**
	 * Applies the same "" mapping for null or the text "null" as getComentario.
	 */
	public String getProgramaAct() {
		if (this.programaAct == null) {
			return "";
		} else {
			if (this.programaAct.equals("null")) {
				return "";
			}
		}
		return this.programaAct;
	}

	public void setProgramaAct(String _programaAct) {
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = (this.programaAct == null);
	}

	public void setNullProgramaAct() {
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}

	public boolean isNullProgramaAct() {
		return this.programaActNull;
	}

	private String modo;

	private boolean modoNull = true;

	private boolean modoModified = false;

	/**
	 * Applies the same "" mapping for null or the text "null" as getComentario.
	 */
	public String getModo() {
		if (this.modo == null) {
			return "";
		} else {
			if (this.modo.equals("null")) {
				return "";
			}
		}
		return this.modo;
	}

	public void setModo(String _modo) {
		this.modo = _modo;
		this.modoModified = true;
		this.modoNull = (this.modo == null);
	}

	public void setNullModo() {
		this.modo = null;
		this.modoModified = true;
		this.modoNull = true;
	}

	public boolean isNullModo() {
		return this.modoNull;
	}

	/**
	 * Duplicates this record.
	 * 
	 * @return a new CenshpHistPeriodosEstado with data same as this record
	 */
	public CenshpHistPeriodosEstado copy() {
		// Every field of the copy goes through a setter, so all of its modified flags end up true
		// and a later insert on the copy writes every column.
		CenshpHistPeriodosEstado newObj = new CenshpHistPeriodosEstado();
		if (this.idHistPeriodoNull) {
			newObj.setNullIdHistPeriodo();
		} else {
			newObj.setIdHistPeriodo(this.getIdHistPeriodo());
		}
		if (this.idPeriodoNull) {
			newObj.setNullIdPeriodo();
		} else {
			newObj.setIdPeriodo(this.getIdPeriodo());
		}
		if (this.estadoNull) {
			newObj.setNullEstado();
		} else {
			newObj.setEstado(this.getEstado());
		}
		if (this.comentarioNull) {
			newObj.setNullComentario();
		} else {
			// Copies through getComentario, so a stored literal "null" reaches the copy as "".
			newObj.setComentario(this.getComentario());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(this.getFecHorAct());
		}
		if (this.fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else {
			// Uses the Extended setter so the creation date is carried over as stored, without
			// another pass through simpleDateWithoutTime.
			newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.programaActNull) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(this.getProgramaAct());
		}
		if (this.modoNull) {
			newObj.setNullModo();
		} else {
			newObj.setModo(this.getModo());
		}
		return newObj;
	}

	/**
	 * Clears the isModified flags for every field, called after the data has
	 * been written to or read from the db.
	 */
	protected void resetModifiedFlags() {
		this.idHistPeriodoModified = false;
		this.idPeriodoModified = false;
		this.estadoModified = false;
		this.comentarioModified = false;
		this.fecHorActModified = false;
		this.fecHorCreacionModified = false;
		this.codUsuarioActModified = false;
		this.optimistLockModified = false;
		this.programaActModified = false;
		this.modoModified = false;
	}

	/**
	 * sets the isModified flags for every field, all subsequent statements
	 * involving this object will include all columns
	 */
	protected void setModifiedFlags() {
		this.idHistPeriodoModified = true;
		this.idPeriodoModified = true;
		this.estadoModified = true;
		this.comentarioModified = true;
		this.fecHorActModified = true;
		this.fecHorCreacionModified = true;
		this.codUsuarioActModified = true;
		this.optimistLockModified = true;
		this.programaActModified = true;
		this.modoModified = true;
	}

	// INSTANCE METHODS FOR CENSHP_HIST_PERIODOS_ESTADO
	/**
	 * dynamically creates an insert sql statement with all modified columns and
	 * runs that on the database.
	 * 
	 * @throws SQLException
	 *             if there's a problem with thedatabase or the create
	 *             statement.
	 * @return boolean returns true if the insert was successfull.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// The buffer sizes are only initial capacities and grow as needed.
		StringBuffer strColumns = new StringBuffer(142);
		StringBuffer strValues = new StringBuffer(30);
		// cFirstTime starts as a space and becomes a comma after the first column, which avoids a
		// trailing comma. For example, with only ID_HIST_PERIODO and ESTADO set, the columns read
		// ' "ID_HIST_PERIODO","ESTADO","FEC_HOR_ACT","OPTIMIST_LOCK"' and the values ' ?,?,?,?'.
		char cFirstTime = ' ';
		PreparedStatement ps = null;
		StringBuffer strSentence;
		int iIndex = 1;
		// Stamps FEC_HOR_ACT with the current time unless the caller set it, so that column is
		// always written and at least one column always comes before OPTIMIST_LOCK.
		if (!this.fecHorActModified) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}
		if (this.idHistPeriodoModified) {
			// The column names are double-quoted, which makes them case-sensitive identifiers in
			// SQL.
			strColumns.append(cFirstTime).append('"').append("ID_HIST_PERIODO")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.idPeriodoModified) {
			strColumns.append(cFirstTime).append('"').append("ID_PERIODO")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.estadoModified) {
			strColumns.append(cFirstTime).append('"').append("ESTADO")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.comentarioModified) {
			strColumns.append(cFirstTime).append('"').append("COMENTARIO")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.fecHorCreacionModified) {
			strColumns.append(cFirstTime).append('"')
					.append("FEC_HOR_CREACION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime).append('"')
					.append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.programaActModified) {
			strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.modoModified) {
			strColumns.append(cFirstTime).append('"').append("MODO")
					.append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended whatever its modified flag says, and it is bound to 1 further
		// down.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK")
				.append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		strSentence = new StringBuffer(51 + strColumns.length()
				+ strValues.length());
		strSentence.append("INSERT INTO ").append("CENSHP_HIST_PERIODOS_ESTADO").append("(").append(
				strColumns).append(") VALUES (").append(strValues).append(")");
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Parameters must be bound in the same order and under the same flags as the columns
			// appended above; iIndex points at the next placeholder.
			if (this.idHistPeriodoModified) {
				if (this.idHistPeriodoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idHistPeriodo);
				}
				iIndex++;
			}
			if (this.idPeriodoModified) {
				if (this.idPeriodoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idPeriodo);
				}
				iIndex++;
			}
			if (this.estadoModified) {
				if (this.estadoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.estado);
				}
				iIndex++;
			}
			if (this.comentarioModified) {
				if (this.comentarioNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.comentario);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// The Date is bound as a Timestamp so its time of day goes to the column too,
					// while a null is bound with type DATE.
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct
							.getTime()));
				}
				iIndex++;
			}
			if (this.fecHorCreacionModified) {
				if (this.fecHorCreacionNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion
							.getTime()));
				}
				iIndex++;
			}
			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if (this.programaActModified) {
				if (this.programaActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.programaAct);
				}
				iIndex++;
			}
			if (this.modoModified) {
				if (this.modoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.modo);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1L);
			// The field becomes 1 before execution, so it already reads 1 if executeUpdate throws;
			// the other modified flags then stay set, because resetModifiedFlags runs only after
			// success.
			setOptimistLock(1L);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		// Always true; any failure surfaces only as an SQLException.
		return true;
	}

	/**
	 * inserts the known data to the database marks all fields as non-modified
	 * to work on subsequent executions of this method.
	 * 
	 * @throws SQLException
	 *             if there's a problem with thedatabase
	 * @return boolean returns true if the record was successfully inserted
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Binds all ten placeholders of SQL_INSERT_ALL in that statement's column order and
			// writes NULL for every null-flagged field; unlike insert, it does not fill in
			// FEC_HOR_ACT.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idHistPeriodoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idHistPeriodo);
			}
			iIndex++;
			if (this.idPeriodoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idPeriodo);
			}
			iIndex++;
			if (this.estadoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.estado);
			}
			iIndex++;
			if (this.comentarioNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.comentario);
			}
			iIndex++;
			if (this.fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if (this.fecHorCreacionNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps
						.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion
								.getTime()));
			}
			iIndex++;
			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			if (this.programaActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.programaAct);
			}
			iIndex++;
			if (this.modoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.modo);
			}
			iIndex++;
			// The tenth placeholder, OPTIMIST_LOCK, is always 1, whatever the field held before.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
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
	 * Creates an update statement with all modified fields and Executes it to
	 * the database. marks all fields as non-modified to work on subsequent
	 * executions of this method.
	 * 
	 * @throws SQLException
	 *             if there's a problem with the database or the sql statement.
	 * @return boolean returns true if the record was successfully updated
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(162);
		char cFirstTime = ' ';
		PreparedStatement psUpdate = null;
		StringBuffer strSentence;
		boolean hasColumnToUpdate = false;
		int iIndex = 1;
		// Holds the lock value the row will carry after this update; it starts at 1 and is
		// recomputed from the current lock before binding.
		long lNextOptimistLock = 1;
		// The same FEC_HOR_ACT stamp as in insert, so the column is always part of the SET list.
		if (!this.fecHorActModified) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}
		if (this.idHistPeriodoModified) {
			strSet.append(cFirstTime).append("ID_HIST_PERIODO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idPeriodoModified) {
			strSet.append(cFirstTime).append("ID_PERIODO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.estadoModified) {
			strSet.append(cFirstTime).append("ESTADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.comentarioModified) {
			strSet.append(cFirstTime).append("COMENTARIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorCreacionModified) {
			strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.programaActModified) {
			strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.modoModified) {
			strSet.append(cFirstTime).append("MODO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		// Since the stamp above always flags FEC_HOR_ACT, this branch is always taken and an
		// UPDATE is always executed.
		if (hasColumnToUpdate) {
			strSentence = new StringBuffer(83 + strSet.length());
			// The WHERE clause is cut from SQL_DELETE by dropping its 'DELETE FROM
			// CENSHP_HIST_PERIODOS_ESTADO' prefix, which leaves ' WHERE ID_HIST_PERIODO=? AND
			// OPTIMIST_LOCK=?'; any change to SQL_DELETE also changes this statement.
			strSentence.append("UPDATE ").append("CENSHP_HIST_PERIODOS_ESTADO").append(" SET ").append(strSet).append(
					SQL_DELETE.substring("DELETE FROM "
							.concat("CENSHP_HIST_PERIODOS_ESTADO").length()));
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idHistPeriodoModified) {
					if (this.idHistPeriodoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idHistPeriodo);
					}
					iIndex++;
				}
				if (this.idPeriodoModified) {
					if (this.idPeriodoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idPeriodo);
					}
					iIndex++;
				}
				if (this.estadoModified) {
					if (this.estadoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.estado);
					}
					iIndex++;
				}
				if (this.comentarioModified) {
					if (this.comentarioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.comentario);
					}
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(
								this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (this.fecHorCreacionModified) {
					if (this.fecHorCreacionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(
								this.fecHorCreacion.getTime()));
					}
					iIndex++;
				}
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if (this.programaActModified) {
					if (this.programaActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.programaAct);
					}
					iIndex++;
				}
				if (this.modoModified) {
					if (this.modoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.modo);
					}
					iIndex++;
				}
				// The new lock wraps within 1..99: 5 becomes 6, 98 becomes 99, and 99 goes back to
				// 1.
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The last two placeholders belong to the WHERE clause: first the key, then the
				// lock this object last saw, not the new one.
				psUpdate.setLong(iIndex, this.idHistPeriodo);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means no row has this key and lock, either because the row is gone or
				// because another write has already advanced its lock.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENSHP_HIST_PERIODOS_ESTADO");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// Local state moves to the new lock only after the row is written, so a failed update
			// keeps the old lock and the pending modified flags.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Creates an delete sql statement and executes it into the database
	 * 
	 * @throws SQLException
	 *             if there's a problem with the database or the sql statement.
	 * @return boolean returns true if the record was successfully deleted
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			// Matches on the key and the current lock, so a stale lock fails here just as it does
			// in update.
			ps.setLong(iIndex, this.idHistPeriodo);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			// The modified flags set after success mean a following insert on this object writes
			// every column.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENSHP_HIST_PERIODOS_ESTADO");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		// After successfully deleting the object, mark all the fields as
		// modified
		setModifiedFlags();
		return true;
	}

	/**
	 * Static method, reads the Model from the data base and returns
	 * null if no records found.
	 * 
	 * @param _connection
	 *            database connection object
	 * @param _idHistPeriodo
	 *            primary key
	 * @return the read CenshpHistPeriodosEstado object.
	 */
	public static CenshpHistPeriodosEstado read(Connection _connection,
			long _idHistPeriodo) throws SQLException {
		// Returns null when no row has the key; if more than one row matched, only the first would
		// be loaded.
		CenshpHistPeriodosEstado refCenshpHistPeriodosEstado = new CenshpHistPeriodosEstado();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idHistPeriodo);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenshpHistPeriodosEstado.loadResultSet(rs);
		} else {
			refCenshpHistPeriodosEstado = null;
		}
		// Under JDBC, closing the statement also closes its result set.
		ps.close();
		return refCenshpHistPeriodosEstado;
	}

	/**
	 * Loads the data into this object's field variables.
	 * 
	 * @param _rs
	 *            a live result set containing the record to be read. This
	 *            method doesnot close this result set.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Columns are read by name, so the result set must carry all ten names, as SELECT * does;
		// each wasNull must come right after its getter because it reports the most recent read.
		this.idHistPeriodo = _rs.getLong("ID_HIST_PERIODO");
		this.idHistPeriodoNull = _rs.wasNull();
		this.idPeriodo = _rs.getLong("ID_PERIODO");
		this.idPeriodoNull = _rs.wasNull();
		this.estado = _rs.getLong("ESTADO");
		this.estadoNull = _rs.wasNull();
		this.comentario = _rs.getString("COMENTARIO");
		this.comentarioNull = _rs.wasNull();
		// getDate is called twice, and the wasNull below reflects the second call; the value is
		// copied into a new Date.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION")
					.getTime());
		} else {
			this.fecHorCreacion = null;
		}
		this.fecHorCreacionNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.programaActNull = _rs.wasNull();
		this.modo = _rs.getString("MODO");
		this.modoNull = _rs.wasNull();
		// With the flags cleared, a freshly loaded object has no pending changes, so an immediate
		// update sends only FEC_HOR_ACT and OPTIMIST_LOCK.
		resetModifiedFlags();
	}

	/**
	 * Search the database for records that match the criteria.
	 * 
	 * @param _where
	 *            a where clause issued against the database. The prefix
	 *            <code>WHERE</code> must not be included in this parameter.
	 * @param _sort
	 *            an order clause. This clause should not start with
	 *            <code>ORDER BY</code>.
	 * @return a Vector containing the Model resulting from the search.
	 */
	public static Vector search(Connection _connection, String _where,
			String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_HIST_PERIODOS_ESTADO ";
		// A null or blank _where or _sort is left out; any other text goes into the SQL unchanged,
		// so it must already be valid SQL against this table.
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Every matching row is loaded before the method returns, and no match gives an empty
		// Vector rather than null.
		Vector myCenshpHistPeriodosEstadoes = new Vector();
		while (ls_rs.next()) {
			CenshpHistPeriodosEstado myCenshpHistPeriodosEstado = new CenshpHistPeriodosEstado();
			myCenshpHistPeriodosEstado.loadResultSet(ls_rs);
			myCenshpHistPeriodosEstadoes.addElement(myCenshpHistPeriodosEstado);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpHistPeriodosEstadoes;
	}

	/**
	 * Search the database for records that match the criteria.
	 * 
	 * @param _where
	 *            a where clause issued against the database. The prefix
	 *            <code>WHERE</code> must not be included in this parameter.
	 * @param _sort
	 *            an order clause. This clause should not start with
	 *            <code>ORDER BY</code>.
	 * @return an Iterator containing the CenshpHistPeriodosEstado resulting
	 *         from the search.
	 */
	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_HIST_PERIODOS_ESTADO ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator holds the open result set and its statement; the caller must call close on
		// it to release both.
		ISQLIterator itCenshpHistPeriodosEstadoes = new SQLIterator(ls_rs);
		return itCenshpHistPeriodosEstadoes;
	}

	/**
	 * Retrieves the record count for an sql query.
	 * 
	 * @param _connection
	 *            database connection object
	 * @param _where
	 *            an sql where clause
	 * @return records count
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM "
				+ "CENSHP_HIST_PERIODOS_ESTADO" + " ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) without GROUP BY always yields exactly one row, so the result of next() is not
		// checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Retrieves the sum of a column for an sql query.
	 * 
	 * @param _connection
	 *            database connection object
	 * @param _where
	 *            an sql where clause
	 * @return the sumatory.
	 */
	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM "
				+ "CENSHP_HIST_PERIODOS_ESTADO" + " ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// SUM still yields one row when nothing matches, but its value is then SQL NULL, which
		// getDouble returns as 0.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Retrieves a single calculation for an sql query.
	 * 
	 * @param _connection
	 *            database connection object
	 * @param _where
	 *            an sql where clause
	 * @return the calculation result, or null if no row was returned.
	 */
	private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM " + "CENSHP_HIST_PERIODOS_ESTADO"
				+ " ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// An aggregate without GROUP BY returns one row whose value is null when nothing matches.
		// BigDecimal results become Double and Timestamp results become java.sql.Date; any other
		// type is returned as the driver gives it.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(
						((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result)
						.getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Retrieves the maximum value of a column for an sql query, with a where
	 * clause.
	 * 
	 * @param _connection
	 *            database connection object
	 * @param _where
	 *            an sql where clause
	 * @return the maximum value.
	 */
	public static Object maxByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		// _columnName is placed in the SQL text unchanged and must name a column of this table.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Retrieves the minimum value of a column for an sql query, with a where
	 * clause.
	 * 
	 * @param _connection
	 *            database connection object
	 * @param _where
	 *            an sql where clause
	 * @return the minimum value.
	 */
	public static Object minByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		// Shares functionByCriteria with maxByCriteria, so it returns the same result types and
		// the same null on an empty match.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Retrieves the next id value for the table's field.
	 * 
	 * @param _connection
	 *            database connection object
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			// Draws the next value of the sequence; setIdHistPeriodo also flags the key as
			// modified, so the next insert includes it. If no row comes back, the key is left as
			// it was.
			rs = st
					.executeQuery("SELECT CENSHP_SEQ_HIST_PER_ESTADO.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdHistPeriodo(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Retrieves the next id value for the table's field.
	 * 
	 */
	public void newId() throws SQLException {
		// Borrows a connection from the shared Pool and hands it back in finally, even when the
		// sequence query fails.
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

	/**
	 * Walks a live result set one row at a time and turns each row into a new
	 * CenshpHistPeriodosEstado.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		/**
		 * ne records whether the cursor sits on a row not yet returned; the constructor advances
		 * once, so hasNext can answer without moving the cursor.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = this.rs.next();
		}

		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the current row and then advances, so ne describes the following row; a call past
		 * the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenshpHistPeriodosEstado myCenshpHistPeriodosEstado = new CenshpHistPeriodosEstado();
				myCenshpHistPeriodosEstado.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenshpHistPeriodosEstado;
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, because it cannot be
			// obtained from a closed result set; closing both releases what searchIterator opened.
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
}
