/*
 * Maps one row of CENOPE_RELA_EV_ACT_INFORME to an object and runs its insert, update, delete and
 * query SQL over JDBC. Each column is held in three fields: the value, a flag marking SQL NULL,
 * and a flag marking a change since the last load or write. Setters raise both flags, and the
 * write methods read them to decide which columns to send and whether to bind NULL. OPTIMIST_LOCK
 * holds a version counter: inserts write 1, updates advance it, and updates and deletes match the
 * row by id plus the current counter, throwing GcgcCorruptedRegisterException when no row matches.
 * Static finders build SELECTs from caller-supplied WHERE and ORDER BY text and turn rows into
 * entities through loadResultSet, either all at once into a Vector or lazily through the nested
 * iterator, which owns its statement until closed.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Instances are not bound to a connection; each persistence method takes the Connection to use and
 * neither commits nor closes it, leaving transactions and connection lifetime to the caller.
 */
public class CenopeRelaEvActInforme {
	/**
	 * Fixed eleven-placeholder statement used by insertAll; insertAll binds values in exactly this
	 * column order, so adding or moving a column means changing both together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_EV_ACT_INFORME(ID_RELA_INFORME,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_RELA_EV_ACT,ASUNTO,CUERPO,ID_CORREO_GRUPO,COD_INFORME_PLANTILLA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Used by delete: the row is removed only if both its key and its version counter still equal
	 * what this object holds.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_EV_ACT_INFORME WHERE ID_RELA_INFORME=? AND OPTIMIST_LOCK=?";

	/**
	 * Used by read; selects every column so loadResultSet can fetch each one by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_EV_ACT_INFORME WHERE ID_RELA_INFORME=?";

	/****************************************************************************
	 * 
	 * Variables de la entidad.
	 * 
	 ****************************************************************************/
	private long idRelaInforme;

	/**
	 * True while idRelaInforme stands for SQL NULL; it starts true, so a fresh object binds NULL
	 * for any column it writes until a setter or loadResultSet clears the flag.
	 */
	private boolean ide_idRelaInforme_null = true;

	/**
	 * Raised by every setter for this column; insert and update include the column only when this
	 * is true, and resetModifiedFlags clears it after a successful write or load.
	 */
	private boolean modified_idRelaInforme = false;

	private String updateProgram;

	private boolean ide_updateProgram_null = true;

	private boolean modified_updateProgram = false;

	private String updateUser;

	private boolean ide_updateUser_null = true;

	private boolean modified_updateUser = false;

	/**
	 * Held as java.sql.Date but always written as a Timestamp, so any time-of-day part kept here
	 * reaches the database.
	 */
	private java.sql.Date createDate;

	private boolean ide_createDate_null = true;

	private boolean modified_createDate = false;

	private java.sql.Date updateDate;

	private boolean ide_updateDate_null = true;

	private boolean modified_updateDate = false;

	/**
	 * Version counter compared in the WHERE clause of update and delete; insert sets it to 1 and
	 * update cycles it within 1 to 99.
	 */
	private long optimistLock;

	private boolean ide_optimistLock_null = true;

	private boolean modified_optimistLock = false;

	private long idRelaEvAct;

	private boolean ide_idRelaEvAct_null = true;

	private boolean modified_idRelaEvAct = false;

	private String asunto;

	private boolean ide_asunto_null = true;

	private boolean modified_asunto = false;

	private String cuerpo;

	private boolean ide_cuerpo_null = true;

	private boolean modified_cuerpo = false;

	private long idCorreoGrupo;

	private boolean ide_idCorreoGrupo_null = true;

	private boolean modified_idCorreoGrupo = false;

	private long codInformePlantilla;

	private boolean ide_codInformePlantilla_null = true;

	private boolean modified_codInformePlantilla = false;


	/****************************************************************************
	 * 
	 * Accesores de la entidad.
	 * 
	 ****************************************************************************/
	/*
	 * Accessor method for field idRelaInforme
	 */
	public long getIdRelaInforme() {
		return idRelaInforme;
	}

	/*
	 * Setter method for field idRelaInforme
	 */
	public void setIdRelaInforme(long _idRelaInforme) {
		idRelaInforme = _idRelaInforme;
		// Marking the column modified makes the next insert or update send it; clearing the null
		// flag makes the value, including 0, be bound instead of NULL.
		modified_idRelaInforme = true;
		ide_idRelaInforme_null = false;
	}

	public void setNullIdRelaInforme() {
		// The zero is only a placeholder; every writer checks the null flag first and binds SQL
		// NULL.
		idRelaInforme = 0;
		modified_idRelaInforme = true;
		ide_idRelaInforme_null = true;
	}

	/*
	 * Gets the sum of the idRelaInforme column if it matches the where parameter
	 */
	public static double sumIdRelaInforme(Connection _connection, String _where) throws SQLException {
		// Delegates to sumByCriteria with a fixed column name; see there for what an empty match
		// returns.
		return sumByCriteria(_connection, _where, "ID_RELA_INFORME");
	}

	public boolean isNullIdRelaInforme() {
		return ide_idRelaInforme_null;
	}

	/*
	 * Accessor method for field updateProgram
	 */
	public String getUpdateProgram() {
		// A Java null and the literal text "null" both come back as an empty string, so callers
		// cannot tell them from a stored empty value; isNullUpdateProgram is the way to detect SQL
		// NULL.
		if (updateProgram == null) {
			return "";
		} else {
			if (updateProgram.equals("null")) {
				return "";
			} else {
				return updateProgram;
			}
		}
	}

	/*
	 * Setter method for field updateProgram
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		modified_updateProgram = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullUpdateProgram.
		ide_updateProgram_null = updateProgram == null;
	}

	public void setNullUpdateProgram() {
		updateProgram = null;
		modified_updateProgram = true;
		ide_updateProgram_null = true;
	}

	public boolean isNullUpdateProgram() {
		return ide_updateProgram_null;
	}

	/*
	 * Accessor method for field updateUser
	 */
	public String getUpdateUser() {
		if (updateUser == null) {
			return "";
		} else {
			if (updateUser.equals("null")) {
				return "";
			} else {
				return updateUser;
			}
		}
	}

	/*
	 * Setter method for field updateUser
	 */
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		modified_updateUser = true;
		ide_updateUser_null = updateUser == null;
	}

	public void setNullUpdateUser() {
		updateUser = null;
		modified_updateUser = true;
		ide_updateUser_null = true;
	}

	public boolean isNullUpdateUser() {
		return ide_updateUser_null;
	}

	/*
	 * Accessor method for field createDate
	 */
	public java.sql.Date getCreateDate() {
		return createDate;
	}

	/*
	 * Setter method for field createDate
	 */
	public void setCreateDate(java.sql.Date _createDate) {
		// Unlike setCreateDateExtended, the value passes through
		// SQLLanguageHelper.simpleDateWithoutTime before being stored, and the null flag is
		// derived from that result.
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		modified_createDate = true;
		ide_createDate_null = createDate == null;
	}
	// Include the time information to the date
	public void setCreateDateExtended(java.sql.Date _createDate) {
		// Stores the date exactly as given, with whatever time part it carries; copy uses this so
		// a duplicated createDate is not run through the helper again.
		createDate = _createDate;
		modified_createDate = true;
		ide_createDate_null = createDate == null;
	}
	public void setNullCreateDate() {
		createDate = null;
		modified_createDate = true;
		ide_createDate_null = true;
	}

	public boolean isNullCreateDate() {
		return ide_createDate_null;
	}

	/*
	 * Accessor method for field updateDate
	 */
	public java.sql.Date getUpdateDate() {
		return updateDate;
	}

	/*
	 * Setter method for field updateDate
	 */
	public void setUpdateDate(java.sql.Date _updateDate) {
		// Stored as given; in the code shown this setter behaves exactly like
		// setUpdateDateExtended.
		updateDate = _updateDate;
		modified_updateDate = true;
		ide_updateDate_null = updateDate == null;
	}
	// Include the time information to the date
	public void setUpdateDateExtended(java.sql.Date _updateDate) {
		updateDate = _updateDate;
		modified_updateDate = true;
		ide_updateDate_null = updateDate == null;
	}
	public void setNullUpdateDate() {
		updateDate = null;
		modified_updateDate = true;
		ide_updateDate_null = true;
	}

	public boolean isNullUpdateDate() {
		return ide_updateDate_null;
	}

	/*
	 * Accessor method for field optimistLock
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/*
	 * Setter method for field optimistLock
	 */
	public void setOptimistLock(long _optimistLock) {
		// Normally set by insert, update and loadResultSet; changing it by hand changes which row
		// version a later update or delete will match.
		optimistLock = _optimistLock;
		modified_optimistLock = true;
		ide_optimistLock_null = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		modified_optimistLock = true;
		ide_optimistLock_null = true;
	}

	/*
	 * Gets the sum of the optimistLock column if it matches the where parameter
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return ide_optimistLock_null;
	}

	/*
	 * Accessor method for field idRelaEvAct
	 */
	public long getIdRelaEvAct() {
		return idRelaEvAct;
	}

	/*
	 * Setter method for field idRelaEvAct
	 */
	public void setIdRelaEvAct(long _idRelaEvAct) {
		idRelaEvAct = _idRelaEvAct;
		modified_idRelaEvAct = true;
		ide_idRelaEvAct_null = false;
	}

	public void setNullIdRelaEvAct() {
		idRelaEvAct = 0;
		modified_idRelaEvAct = true;
		ide_idRelaEvAct_null = true;
	}

	/*
	 * Gets the sum of the idRelaEvAct column if it matches the where parameter
	 */
	public static double sumIdRelaEvAct(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_EV_ACT");
	}

	public boolean isNullIdRelaEvAct() {
		return ide_idRelaEvAct_null;
	}

	/*
	 * Accessor method for field asunto
	 */
	public String getAsunto() {
		if (asunto == null) {
			return "";
		} else {
			if (asunto.equals("null")) {
				return "";
			} else {
				return asunto;
			}
		}
	}

	/*
	 * Setter method for field asunto
	 */
	public void setAsunto(String _asunto) {
		asunto = _asunto;
		modified_asunto = true;
		ide_asunto_null = asunto == null;
	}

	public void setNullAsunto() {
		asunto = null;
		modified_asunto = true;
		ide_asunto_null = true;
	}

	public boolean isNullAsunto() {
		return ide_asunto_null;
	}

	/*
	 * Accessor method for field cuerpo
	 */
	public String getCuerpo() {
		if (cuerpo == null) {
			return "";
		} else {
			if (cuerpo.equals("null")) {
				return "";
			} else {
				return cuerpo;
			}
		}
	}

	/*
	 * Setter method for field cuerpo
	 */
	public void setCuerpo(String _cuerpo) {
		cuerpo = _cuerpo;
		modified_cuerpo = true;
		ide_cuerpo_null = cuerpo == null;
	}

	public void setNullCuerpo() {
		cuerpo = null;
		modified_cuerpo = true;
		ide_cuerpo_null = true;
	}

	public boolean isNullCuerpo() {
		return ide_cuerpo_null;
	}

	/*
	 * Accessor method for field idCorreoGrupo
	 */
	public long getIdCorreoGrupo() {
		return idCorreoGrupo;
	}

	/*
	 * Setter method for field idCorreoGrupo
	 */
	public void setIdCorreoGrupo(long _idCorreoGrupo) {
		idCorreoGrupo = _idCorreoGrupo;
		modified_idCorreoGrupo = true;
		ide_idCorreoGrupo_null = false;
	}

	public void setNullIdCorreoGrupo() {
		idCorreoGrupo = 0;
		modified_idCorreoGrupo = true;
		ide_idCorreoGrupo_null = true;
	}

	/*
	 * Gets the sum of the idCorreoGrupo column if it matches the where parameter
	 */
	public static double sumIdCorreoGrupo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CORREO_GRUPO");
	}

	public boolean isNullIdCorreoGrupo() {
		return ide_idCorreoGrupo_null;
	}

	/*
	 * Accessor method for field codInformePlantilla
	 */
	public long getCodInformePlantilla() {
		return codInformePlantilla;
	}

	/*
	 * Setter method for field codInformePlantilla
	 */
	public void setCodInformePlantilla(long _codInformePlantilla) {
		codInformePlantilla = _codInformePlantilla;
		modified_codInformePlantilla = true;
		ide_codInformePlantilla_null = false;
	}

	public void setNullCodInformePlantilla() {
		codInformePlantilla = 0;
		modified_codInformePlantilla = true;
		ide_codInformePlantilla_null = true;
	}

	/*
	 * Gets the sum of the codInformePlantilla column if it matches the where parameter
	 */
	public static double sumCodInformePlantilla(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_INFORME_PLANTILLA");
	}

	public boolean isNullCodInformePlantilla() {
		return ide_codInformePlantilla_null;
	}


	/****************************************************************************
	 * 
	 * Funcion de copia de la entidad.
	 * 
	 ****************************************************************************/
	public CenopeRelaEvActInforme copy() {
		// The new instance starts with every null flag true and every modified flag false.
		CenopeRelaEvActInforme new_copy = new CenopeRelaEvActInforme();

		// Each branch calls either a setter or a setNull method, and both mark the column
		// modified, so the copy ends with every modified flag set and an insert on it writes every
		// column.
		if (ide_idRelaInforme_null) {
			new_copy.setNullIdRelaInforme();
		} else {
			new_copy.setIdRelaInforme(getIdRelaInforme());
		}

		if (ide_updateProgram_null) {
			new_copy.setNullUpdateProgram();
		} else {
			// Copied through getUpdateProgram, so a stored literal "null" text becomes an empty
			// string in the copy; the same holds for the other string columns below.
			new_copy.setUpdateProgram(getUpdateProgram());
		}

		if (ide_updateUser_null) {
			new_copy.setNullUpdateUser();
		} else {
			new_copy.setUpdateUser(getUpdateUser());
		}

		if (ide_createDate_null) {
			new_copy.setNullCreateDate();
		} else {
			// Uses the Extended setter so the time part survives; setCreateDate would send the
			// value through the date-only helper.
			new_copy.setCreateDateExtended(getCreateDate());
		}

		if (ide_updateDate_null) {
			new_copy.setNullUpdateDate();
		} else {
			new_copy.setUpdateDate(getUpdateDate());
		}

		if (ide_optimistLock_null) {
			new_copy.setNullOptimistLock();
		} else {
			new_copy.setOptimistLock(getOptimistLock());
		}

		if (ide_idRelaEvAct_null) {
			new_copy.setNullIdRelaEvAct();
		} else {
			new_copy.setIdRelaEvAct(getIdRelaEvAct());
		}

		if (ide_asunto_null) {
			new_copy.setNullAsunto();
		} else {
			new_copy.setAsunto(getAsunto());
		}

		if (ide_cuerpo_null) {
			new_copy.setNullCuerpo();
		} else {
			new_copy.setCuerpo(getCuerpo());
		}

		if (ide_idCorreoGrupo_null) {
			new_copy.setNullIdCorreoGrupo();
		} else {
			new_copy.setIdCorreoGrupo(getIdCorreoGrupo());
		}

		if (ide_codInformePlantilla_null) {
			new_copy.setNullCodInformePlantilla();
		} else {
			new_copy.setCodInformePlantilla(getCodInformePlantilla());
		}

		return new_copy;
	}

	/****************************************************************************
	 * 
	 * Funciones para restaurar banderas.
	 * 
	 ****************************************************************************/
	protected void resetModifiedFlags() {
		// Called after a successful insert, insertAll, update or loadResultSet, so the object
		// counts as matching its row and the next update sends only later changes.
		modified_idRelaInforme = false;
		modified_updateProgram = false;
		modified_updateUser = false;
		modified_createDate = false;
		modified_updateDate = false;
		modified_optimistLock = false;
		modified_idRelaEvAct = false;
		modified_asunto = false;
		modified_cuerpo = false;
		modified_idCorreoGrupo = false;
		modified_codInformePlantilla = false;
	}

	protected void setModifiedFlags() {
		// Called by delete; with every column marked modified, a following insert writes all
		// columns and re-creates the row from the in-memory values.
		modified_idRelaInforme = true;
		modified_updateProgram = true;
		modified_updateUser = true;
		modified_createDate = true;
		modified_updateDate = true;
		modified_optimistLock = true;
		modified_idRelaEvAct = true;
		modified_asunto = true;
		modified_cuerpo = true;
		modified_idCorreoGrupo = true;
		modified_codInformePlantilla = true;
	}

	/****************************************************************************
	 * 
	 * Funciones de insercion.
	 * 
	 ****************************************************************************/
	/*
	 * Inserts CenopeRelaEvActInforme object into persistent storage
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// The capacities are only initial sizes; the buffers grow as needed.
		StringBuffer str_columns = new StringBuffer(170);
		StringBuffer str_values = new StringBuffer(33);

		PreparedStatement ps;

		// Separator written before each item: a space before the first column and a comma after
		// that, so neither list starts with a comma.
		char firstTime = ' ';
		int parameterIndex = 1;

		// Only modified columns are listed; an unmodified column is left out of the INSERT
		// entirely rather than sent as NULL.
		if (modified_idRelaInforme) {
			// Column names are written as double-quoted identifiers.
			str_columns.append(firstTime).append('"').append("ID_RELA_INFORME").append('"');
			str_values.append(firstTime).append('?');
			firstTime = ',';
		}

		if (modified_updateProgram) {
			str_columns.append(firstTime).append('"').append("UPDATE_PROGRAM").append('"');
			str_values.append(firstTime).append('?');
			firstTime = ',';
		}

		if (modified_updateUser) {
			str_columns.append(firstTime).append('"').append("UPDATE_USER").append('"');
			str_values.append(firstTime).append('?');
			firstTime = ',';
		}

		if (modified_createDate) {
			str_columns.append(firstTime).append('"').append("CREATE_DATE").append('"');
			str_values.append(firstTime).append('?');
			firstTime = ',';
		}

		if (modified_updateDate) {
			str_columns.append(firstTime).append('"').append("UPDATE_DATE").append('"');
			str_values.append(firstTime).append('?');
			firstTime = ',';
		}

		if (modified_idRelaEvAct) {
			str_columns.append(firstTime).append('"').append("ID_RELA_EV_ACT").append('"');
			str_values.append(firstTime).append('?');
			firstTime = ',';
		}

		if (modified_asunto) {
			str_columns.append(firstTime).append('"').append("ASUNTO").append('"');
			str_values.append(firstTime).append('?');
			firstTime = ',';
		}

		if (modified_cuerpo) {
			str_columns.append(firstTime).append('"').append("CUERPO").append('"');
			str_values.append(firstTime).append('?');
			firstTime = ',';
		}

		if (modified_idCorreoGrupo) {
			str_columns.append(firstTime).append('"').append("ID_CORREO_GRUPO").append('"');
			str_values.append(firstTime).append('?');
			firstTime = ',';
		}

		if (modified_codInformePlantilla) {
			str_columns.append(firstTime).append('"').append("COD_INFORME_PLANTILLA").append('"');
			str_values.append(firstTime).append('?');
			firstTime = ',';
		}

		// OPTIMIST_LOCK is appended last whatever its modified flag, so every inserted row gets a
		// version counter.
		str_columns.append(firstTime).append('"').append("OPTIMIST_LOCK").append('"');
		str_values.append(firstTime).append('?');
		firstTime = ',';

		StringBuffer str_SentenceSql = new StringBuffer(50 + str_columns.length() + str_values.length());
		// With only asunto and cuerpo modified this builds INSERT INTO CENOPE_RELA_EV_ACT_INFORME(
		// "ASUNTO","CUERPO","OPTIMIST_LOCK") VALUES ( ?,?,?), with three parameters.
		str_SentenceSql.append("INSERT INTO ").append("CENOPE_RELA_EV_ACT_INFORME").append('(').append(str_columns).append(") VALUES (").append(str_values).append(')');

		ps = null;
		try {
			ps = _connection.prepareStatement(str_SentenceSql.toString());
			// Binding walks the columns in the same order and under the same modified checks as
			// the list above, so each value lands on its own placeholder; reordering one block
			// without the other shifts every later parameter.
			parameterIndex = 1;

			if (modified_idRelaInforme) {
				if (ide_idRelaInforme_null) {
					// The null flag chooses between SQL NULL and the held value, so a column set
					// to 0 is written as 0 while one cleared with setNullIdRelaInforme is written
					// as NULL.
					ps.setNull(parameterIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(parameterIndex, idRelaInforme);
				}
				parameterIndex++;
			}

			if (modified_updateProgram) {
				if (ide_updateProgram_null) {
					ps.setNull(parameterIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(parameterIndex, updateProgram);
				}
				parameterIndex++;
			}

			if (modified_updateUser) {
				if (ide_updateUser_null) {
					ps.setNull(parameterIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(parameterIndex, updateUser);
				}
				parameterIndex++;
			}

			if (modified_createDate) {
				if (ide_createDate_null) {
					ps.setNull(parameterIndex, java.sql.Types.DATE);
				} else {
					// The date becomes a Timestamp with the same milliseconds, so the time of day
					// is sent as well.
					ps.setTimestamp(parameterIndex, new java.sql.Timestamp(createDate.getTime()));
				}
				parameterIndex++;
			}

			if (modified_updateDate) {
				if (ide_updateDate_null) {
					ps.setNull(parameterIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(parameterIndex, new java.sql.Timestamp(updateDate.getTime()));
				}
				parameterIndex++;
			}

			if (modified_idRelaEvAct) {
				if (ide_idRelaEvAct_null) {
					ps.setNull(parameterIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(parameterIndex, idRelaEvAct);
				}
				parameterIndex++;
			}

			if (modified_asunto) {
				if (ide_asunto_null) {
					ps.setNull(parameterIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(parameterIndex, asunto);
				}
				parameterIndex++;
			}

			if (modified_cuerpo) {
				if (ide_cuerpo_null) {
					ps.setNull(parameterIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(parameterIndex, cuerpo);
				}
				parameterIndex++;
			}

			if (modified_idCorreoGrupo) {
				if (ide_idCorreoGrupo_null) {
					ps.setNull(parameterIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(parameterIndex, idCorreoGrupo);
				}
				parameterIndex++;
			}

			if (modified_codInformePlantilla) {
				if (ide_codInformePlantilla_null) {
					ps.setNull(parameterIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(parameterIndex, codInformePlantilla);
				}
				parameterIndex++;
			}
			// parameterIndex now points at the final, OPTIMIST_LOCK placeholder; new rows always
			// start at version 1 and the in-memory counter is set to match.
			ps.setLong(parameterIndex, 1);
			setOptimistLock(1);
			// The affected row count is not checked; a constraint violation or other failure
			// surfaces as SQLException and skips the flag reset below.
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// Reached only after a successful execute, so a failed insert keeps its modified flags and
		// sends the same columns if retried.
		this.resetModifiedFlags();

		// Always true; failure is reported only by exception.
		return true;
	}

	/*
	 * Inserts all CenopeRelaEvActInforme columns into persistent storage
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps;
		int parameterIndex = 1;

		ps = null;
		try {
			// Unlike insert, every column is sent whatever the modified flags say, and the null
			// flags alone decide between NULL and the value.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (ide_idRelaInforme_null) {
				ps.setNull(parameterIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(parameterIndex, idRelaInforme);
			}
			parameterIndex++;

			if (ide_updateProgram_null) {
				ps.setNull(parameterIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(parameterIndex, updateProgram);
			}
			parameterIndex++;

			if (ide_updateUser_null) {
				ps.setNull(parameterIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(parameterIndex, updateUser);
			}
			parameterIndex++;

			if (ide_createDate_null) {
				ps.setNull(parameterIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(parameterIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			parameterIndex++;

			if (ide_updateDate_null) {
				ps.setNull(parameterIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(parameterIndex, new java.sql.Timestamp(updateDate.getTime()));
			}
			parameterIndex++;

			if (ide_idRelaEvAct_null) {
				ps.setNull(parameterIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(parameterIndex, idRelaEvAct);
			}
			parameterIndex++;

			if (ide_asunto_null) {
				ps.setNull(parameterIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(parameterIndex, asunto);
			}
			parameterIndex++;

			if (ide_cuerpo_null) {
				ps.setNull(parameterIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(parameterIndex, cuerpo);
			}
			parameterIndex++;

			if (ide_idCorreoGrupo_null) {
				ps.setNull(parameterIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(parameterIndex, idCorreoGrupo);
			}
			parameterIndex++;

			if (ide_codInformePlantilla_null) {
				ps.setNull(parameterIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(parameterIndex, codInformePlantilla);
			}
			parameterIndex++;
			// Placeholder 11, OPTIMIST_LOCK; as in insert, the row starts at version 1.
			ps.setLong(parameterIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		resetModifiedFlags();

		return true;
	}

	/****************************************************************************
	 * 
	 * Funciones de actualizacion.
	 * 
	 ****************************************************************************/
	/*
	 * Updates the modified column values for CenopeRelaEvActInforme object
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Si Objeto fue modificado
		StringBuffer str_updateSet = new StringBuffer(192);
		char firstTime = ' ';
		PreparedStatement ps;
		// Becomes true only if a data column was modified; a change to optimistLock alone does not
		// count, and with no data changes the method returns true without touching the database.
		boolean flag_updateThenExecute = false;
		long nextLock = 1;
		int parameterIndex = 1;

		// The SET clause is built from modified columns in the same fixed order used when binding
		// below.
		if (modified_idRelaInforme) {
			str_updateSet.append(firstTime).append("ID_RELA_INFORME").append("=?");
			firstTime = ',';
			flag_updateThenExecute = true;
		}

		if (modified_updateProgram) {
			str_updateSet.append(firstTime).append("UPDATE_PROGRAM").append("=?");
			firstTime = ',';
			flag_updateThenExecute = true;
		}

		if (modified_updateUser) {
			str_updateSet.append(firstTime).append("UPDATE_USER").append("=?");
			firstTime = ',';
			flag_updateThenExecute = true;
		}

		if (modified_createDate) {
			str_updateSet.append(firstTime).append("CREATE_DATE").append("=?");
			firstTime = ',';
			flag_updateThenExecute = true;
		}

		if (modified_updateDate) {
			str_updateSet.append(firstTime).append("UPDATE_DATE").append("=?");
			firstTime = ',';
			flag_updateThenExecute = true;
		}

		if (modified_idRelaEvAct) {
			str_updateSet.append(firstTime).append("ID_RELA_EV_ACT").append("=?");
			firstTime = ',';
			flag_updateThenExecute = true;
		}

		if (modified_asunto) {
			str_updateSet.append(firstTime).append("ASUNTO").append("=?");
			firstTime = ',';
			flag_updateThenExecute = true;
		}

		if (modified_cuerpo) {
			str_updateSet.append(firstTime).append("CUERPO").append("=?");
			firstTime = ',';
			flag_updateThenExecute = true;
		}

		if (modified_idCorreoGrupo) {
			str_updateSet.append(firstTime).append("ID_CORREO_GRUPO").append("=?");
			firstTime = ',';
			flag_updateThenExecute = true;
		}

		if (modified_codInformePlantilla) {
			str_updateSet.append(firstTime).append("COD_INFORME_PLANTILLA").append("=?");
			firstTime = ',';
			flag_updateThenExecute = true;
		}

		// The counter column is always in SET, so every executed update bumps the row's version
		// even when a single column changed.
		str_updateSet.append(firstTime).append("OPTIMIST_LOCK").append("=?");

		if (flag_updateThenExecute) {
			StringBuffer str_SentenceSql = new StringBuffer(82 + str_updateSet.length());
			// With only cuerpo modified this builds UPDATE CENOPE_RELA_EV_ACT_INFORME SET
			// CUERPO=?,OPTIMIST_LOCK=? WHERE ID_RELA_INFORME=? AND OPTIMIST_LOCK=?, with four
			// parameters.
			str_SentenceSql.append(
					"UPDATE " + "CENOPE_RELA_EV_ACT_INFORME" + " SET " + str_updateSet + " WHERE ID_RELA_INFORME=? AND OPTIMIST_LOCK=?");

			ps = null;
			try {
				ps = _connection.prepareStatement(str_SentenceSql.toString());
				parameterIndex = 1;

				if (modified_idRelaInforme) {
					if (ide_idRelaInforme_null) {
						ps.setNull(parameterIndex, java.sql.Types.NUMERIC);
					} else {
						ps.setLong(parameterIndex, idRelaInforme);
					}
					parameterIndex++;
				}

				if (modified_updateProgram) {
					if (ide_updateProgram_null) {
						ps.setNull(parameterIndex, java.sql.Types.VARCHAR);
					} else {
						ps.setString(parameterIndex, updateProgram);
					}
					parameterIndex++;
				}

				if (modified_updateUser) {
					if (ide_updateUser_null) {
						ps.setNull(parameterIndex, java.sql.Types.VARCHAR);
					} else {
						ps.setString(parameterIndex, updateUser);
					}
					parameterIndex++;
				}

				if (modified_createDate) {
					if (ide_createDate_null) {
						ps.setNull(parameterIndex, java.sql.Types.DATE);
					} else {
						ps.setTimestamp(parameterIndex, new java.sql.Timestamp(createDate.getTime()));
					}
					parameterIndex++;
				}

				if (modified_updateDate) {
					if (ide_updateDate_null) {
						ps.setNull(parameterIndex, java.sql.Types.DATE);
					} else {
						ps.setTimestamp(parameterIndex, new java.sql.Timestamp(updateDate.getTime()));
					}
					parameterIndex++;
				}

				if (modified_idRelaEvAct) {
					if (ide_idRelaEvAct_null) {
						ps.setNull(parameterIndex, java.sql.Types.NUMERIC);
					} else {
						ps.setLong(parameterIndex, idRelaEvAct);
					}
					parameterIndex++;
				}

				if (modified_asunto) {
					if (ide_asunto_null) {
						ps.setNull(parameterIndex, java.sql.Types.VARCHAR);
					} else {
						ps.setString(parameterIndex, asunto);
					}
					parameterIndex++;
				}

				if (modified_cuerpo) {
					if (ide_cuerpo_null) {
						ps.setNull(parameterIndex, java.sql.Types.VARCHAR);
					} else {
						ps.setString(parameterIndex, cuerpo);
					}
					parameterIndex++;
				}

				if (modified_idCorreoGrupo) {
					if (ide_idCorreoGrupo_null) {
						ps.setNull(parameterIndex, java.sql.Types.NUMERIC);
					} else {
						ps.setLong(parameterIndex, idCorreoGrupo);
					}
					parameterIndex++;
				}

				if (modified_codInformePlantilla) {
					if (ide_codInformePlantilla_null) {
						ps.setNull(parameterIndex, java.sql.Types.NUMERIC);
					} else {
						ps.setLong(parameterIndex, codInformePlantilla);
					}
					parameterIndex++;
				}
				// The counter wraps within 1 to 99: version 5 becomes 6, 98 becomes 99, and 99 or
				// any larger value goes back to 1.
				if (optimistLock < 99) {
					nextLock = optimistLock + 1;
				} else {
					nextLock = 1;
				}
				// The last three placeholders are the new counter in SET, then the key and the
				// current counter in WHERE; the key bound is the in-memory idRelaInforme field.
				ps.setLong(parameterIndex++, nextLock);
				ps.setLong(parameterIndex++, idRelaInforme);
				ps.setLong(parameterIndex++, optimistLock);
				// Zero rows means no row has this key at this version, for example after another
				// writer updated or deleted it; throwing here leaves the in-memory counter and the
				// modified flags unchanged.
				if (ps.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table " + "CENOPE_RELA_EV_ACT_INFORME");
				}
			} finally {
				if (ps != null)
					ps.close();
			}
			// Only after success does the object take the new version, keeping it in step with the
			// row for the next update or delete.
			setOptimistLock(nextLock);

			resetModifiedFlags();
		}

		return true;
	}

	/****************************************************************************
	 * 
	 * Funcion de borrado.
	 * 
	 ****************************************************************************/
	/*
	 * Deletes CenopeRelaEvActInforme object from persistent storage
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps;
		int parameterIndex = 1;

		ps = null;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			// Key and current version must both match; a stale counter makes the statement match
			// zero rows.
			ps.setLong(parameterIndex++, idRelaInforme);
			ps.setLong(parameterIndex++, optimistLock);
			// A missing row or a version mismatch is reported as GcgcCorruptedRegisterException
			// rather than returning false.
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_RELA_EV_ACT_INFORME");
			}
		} finally {
			if (ps != null)
				ps.close();
		}
		// The object keeps its values but is marked fully modified, so calling insert afterwards
		// writes the whole row back.
		setModifiedFlags();

		return true;
	}

	/****************************************************************************
	 * 
	 * Funciones de lectura.
	 * 
	 ****************************************************************************/
	/*
	 * Load an object of type CenopeRelaEvActInforme from persistent storage
	 */
	public static CenopeRelaEvActInforme read(Connection _connection, long _idRelaInforme) throws SQLException {
		CenopeRelaEvActInforme refCenopeRelaEvActInforme = new CenopeRelaEvActInforme();
		ResultSet rs;
		PreparedStatement ps;
		int parameterIndex = 1;

		// Looks the row up by key alone, with no version check.
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(parameterIndex++, _idRelaInforme);
		rs = ps.executeQuery();

		// Only the first row is read; when the key is absent the method returns null rather than
		// an empty entity.
		if (rs.next()) {
			refCenopeRelaEvActInforme.loadResultSet(rs);
		} else {
			refCenopeRelaEvActInforme = null;
		}
		ps.close();

		return refCenopeRelaEvActInforme;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Each getter is followed by wasNull, because getLong returns 0 for SQL NULL; the flags
		// are what tell a stored 0 from NULL.
		idRelaInforme = _rs.getLong("ID_RELA_INFORME");
		ide_idRelaInforme_null = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		ide_updateProgram_null = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		ide_updateUser_null = _rs.wasNull();

		// getDate is read once to test and again to copy; wasNull below reports on the last of
		// those reads, which is true exactly when the column is NULL.
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;

		ide_createDate_null = _rs.wasNull();

		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;

		ide_updateDate_null = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		ide_optimistLock_null = _rs.wasNull();
		idRelaEvAct = _rs.getLong("ID_RELA_EV_ACT");
		ide_idRelaEvAct_null = _rs.wasNull();
		asunto = _rs.getString("ASUNTO");
		ide_asunto_null = _rs.wasNull();
		cuerpo = _rs.getString("CUERPO");
		ide_cuerpo_null = _rs.wasNull();
		idCorreoGrupo = _rs.getLong("ID_CORREO_GRUPO");
		ide_idCorreoGrupo_null = _rs.wasNull();
		codInformePlantilla = _rs.getLong("COD_INFORME_PLANTILLA");
		ide_codInformePlantilla_null = _rs.wasNull();

		// Clearing the modified flags marks the entity as matching the row, so an immediate update
		// sends nothing.
		this.resetModifiedFlags();
	}

	/*
	 * Populate CenopeRelaEvActInforme vector, of the specified search criteria
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		Vector myCenopeRelaEvActInformees;
		java.sql.Statement myStatement;
		ResultSet ls_rs;
		String ls_query = "SELECT * FROM CENOPE_RELA_EV_ACT_INFORME ";

		// Null or blank criteria skip the clause; otherwise the text is inserted as raw SQL and
		// must be a valid predicate on this table, for example ID_RELA_EV_ACT = 7.
		if (_where != null && _where.trim().length() > 0) {
			ls_query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			// _sort is also inserted as raw SQL, for example CREATE_DATE DESC.
			ls_query += " ORDER BY " + _sort + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(ls_query);

		// An empty result gives an empty Vector, never null.
		myCenopeRelaEvActInformees = new Vector();

		while (ls_rs.next()) {
			CenopeRelaEvActInforme myCenopeRelaEvActInforme = new CenopeRelaEvActInforme();
			// Each row is loaded into its own fresh entity, which comes back with its modified
			// flags cleared.
			myCenopeRelaEvActInforme.loadResultSet(ls_rs);
			myCenopeRelaEvActInformees.addElement(myCenopeRelaEvActInforme);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeRelaEvActInformees;
	}

	/*
	 * Iterator method, returns a SQLIterator that contains the query results.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		java.sql.Statement myStatement;
		ResultSet ls_rs;
		String ls_query = "SELECT * FROM CENOPE_RELA_EV_ACT_INFORME ";

		if (_where != null && _where.trim().length() > 0) {
			ls_query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			ls_query += " ORDER BY " + _sort + " ";
		}

		// The statement is not closed here; it stays open with the ResultSet and is released only
		// through the iterator's close, which the caller must call when finished.
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(ls_query);

		// Building the iterator already moves the cursor onto the first row.
		ISQLIterator itCenopeRelaEvActInformees = new SQLIterator(ls_rs);

		return itCenopeRelaEvActInformees;
	}

	/*
	 * Gets the count of the CenopeRelaEvActInforme which matches the where parameter
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		java.sql.Statement myStatement;
		ResultSet ls_rs;
		long ll_recordCount;
		String ls_query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_EV_ACT_INFORME ";

		if (_where != null && _where.trim().length() > 0) {
			ls_query += "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(ls_query);
		// COUNT(*) always produces exactly one row, so next() is not checked; no matches gives 0.
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		java.sql.Statement myStatement;
		ResultSet ls_rs;
		double ld_sumatory;
		// _columnName goes into the SQL text directly; the public sum methods pass fixed numeric
		// column names.
		String ls_query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_EV_ACT_INFORME ";

		if (_where != null && _where.trim().length() > 0) {
			ls_query += "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(ls_query);
		ls_rs.next();
		// SUM over no rows is SQL NULL, which getDouble returns as 0.0, so an empty match and a
		// real zero total look the same.
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException {
		java.sql.Statement myStatement;
		ResultSet ls_rs;
		Object obj_result;
		// _function goes into the query text directly; the callers shown pass MAX or MIN.
		String ls_query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_EV_ACT_INFORME ";

		if (_where != null && _where.trim().length() > 0) {
			ls_query += "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(ls_query);
		obj_result = null;

		// An aggregate yields one row; the result stays null when that value is SQL NULL, as when
		// nothing matches.
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");

			// BigDecimal results become Double and Timestamps become java.sql.Date with the same
			// milliseconds; any other type is returned as the driver produced it.
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = Double.valueOf(((java.math.BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/*
	 * Gets the max of the given column filtered by the where parameter
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// Returns a Double, a java.sql.Date, another driver type, or null, as normalised by
		// functionByCriteria.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/*
	 * Gets the min of the given column filtered by the where parameter
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// Same result types as maxByCriteria, computed with MIN.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/*
	 * Funciones auxiliares.
	 */
	public void newId(Connection _connection) throws SQLException {

		// Takes the next value of the named sequence from the SequenceGeneratorManager default
		// generator on the caller's connection and stores it through setIdRelaInforme, so the key
		// is marked modified and non-null for the next insert.
		setIdRelaInforme(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
				"CENOPE_SEQ_RELA_EV_ACT_INFORME", getClass().getName(), _connection));
	}

	/**
	 * Convenience form that borrows a connection from the shared Pool just for the sequence call.
	 */
	public void newId() throws SQLException {
		Pool refPool;
		Connection conn;
		refPool = Pool.getInstance();

		conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				// The connection goes back to the pool in finally, so a failing sequence call does
				// not keep it.
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Turns rows of an open ResultSet into entities one at a time; it owns the ResultSet and its
	 * Statement and releases both in close.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;

		/**
		 * True while the cursor rests on a row that has not yet been returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Moving to the first row up front lets hasNext answer without touching the cursor.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			// Past the last row this throws NoSuchElementException instead of returning null.
			if (this.hasNext()) {
				CenopeRelaEvActInforme myCenopeRelaEvActInforme = new CenopeRelaEvActInforme();
				// The current row is loaded before the cursor advances, and the advance records
				// whether another row exists for hasNext.
				myCenopeRelaEvActInforme.loadResultSet(rs);
				ne = rs.next();
				return myCenopeRelaEvActInforme;
			} else
				throw new java.util.NoSuchElementException();
		}

		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed and then closed too, because
			// searchIterator leaves it open.
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
