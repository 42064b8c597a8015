/*
 * Maps one row of table CENOPE_CEI_CON to an object that keeps three fields per column: the value,
 * a null flag and a modified flag. Setters mark a column as modified, insert and update build
 * their SQL from the modified columns only, and loading or writing a row clears the flags again.
 * Concurrent changes are caught through OPTIMIST_LOCK: inserts write 1, update moves it forward
 * and needs the row to still hold the old value, and delete needs the value to match as well.
 * Static helpers read rows, count them or aggregate them using WHERE text supplied by the caller,
 * and newId fills ID_CON from a database sequence.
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

public class CenopeCeiCon {
	/**
	 * insertAll binds parameters 1 to 8 in exactly this column order, so adding or moving a column
	 * means changing both places.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_CON(ID_CON,COD_CON,FEC_INI_VAL_CON_TS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * Matching on the lock value as well as the key means a row changed since it was read is not
	 * deleted, and delete then throws.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_CON WHERE ID_CON=? AND OPTIMIST_LOCK=?";
	/**
	 * loadResultSet reads columns by name, so the column order returned by SELECT * does not
	 * matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_CON WHERE ID_CON=?";

	/**
	 * Each column is held by a value, a Null flag that is true until a value is set, and a
	 * Modified flag that decides whether insert and update write it.
	 */
	private long idCon;
	private boolean idConNull = true;
	private boolean idConModified = false;
	private String codCon;
	private boolean codConNull = true;
	private boolean codConModified = false;
	private Timestamp fecIniValConTs;
	private boolean fecIniValConTsNull = true;
	private boolean fecIniValConTsModified = false;
	private java.sql.Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	private java.sql.Date fecHorAct;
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

	public long getIdCon() {
		return idCon;
	}

	public void setIdCon(long _idCon) {
		idCon = _idCon;
		idConModified = true;
		idConNull = false;
	}

	public void setNullIdCon() {
		// A primitive long cannot hold null, so 0 is stored and idConNull is what insert and
		// update check.
		idCon = 0;
		idConModified = true;
		idConNull = true;
	}

	/**
	 * Returns the column sum over the rows matching _where. If there are no rows the SQL sum is
	 * NULL and getDouble reads it as 0.
	 */
	public static double sumIdCon(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CON");
	}

	public boolean isNullIdCon() {
		return idConNull;
	}

	/**
	 * Returns "" both for a null value and for the literal text "null", so the two cannot be told
	 * apart here; isNullCodCon reports the real null state.
	 */
	public String getCodCon() {
		if (codCon == null)
			return "";
		if (codCon.equals("null"))
			return "";
		return codCon;
	}

	public void setCodCon(String _codCon) {
		codCon = _codCon;
		codConModified = true;
		// Passing null here has the same effect as setNullCodCon.
		codConNull = (codCon == null);
	}

	public void setNullCodCon() {
		codCon = null;
		codConModified = true;
		codConNull = true;
	}

	public boolean isNullCodCon() {
		return codConNull;
	}

	public java.sql.Timestamp getFecIniValConTs() {
		return fecIniValConTs;
	}

	public void setFecIniValConTs(java.sql.Timestamp _fecIniValConTs) {
		fecIniValConTs = _fecIniValConTs;
		fecIniValConTsModified = true;
		fecIniValConTsNull = (fecIniValConTs == null);
	}

	public void setNullFecIniValConTs() {
		fecIniValConTs = null;
		fecIniValConTsModified = true;
		fecIniValConTsNull = true;
	}

	public boolean isNullFecIniValConTs() {
		return fecIniValConTsNull;
	}

	public java.sql.Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	public void setFecHorCreacion(java.sql.Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	/**
	 * Does the same as setFecHorCreacion; neither one changes the time part.
	 */
	public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(java.sql.Date _fecHorAct) {
		// The value first goes through SQLLanguageHelper.simpleDateWithoutTime, and the null flag
		// follows that result; setFecHorActExtended stores the value unchanged.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public String getProgramaAct() {
		if (programaAct == null)
			return "";
		if (programaAct.equals("null"))
			return "";
		return programaAct;
	}

	public void setProgramaAct(String _programaAct) {
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}

	public void setNullProgramaAct() {
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	public boolean isNullProgramaAct() {
		return programaActNull;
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
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Every value passes through a setter, so each column of the copy is marked modified and an
	 * insert of the copy writes all columns. String columns are read through the getters, so the
	 * text "null" becomes "". The Timestamp and Date instances are shared with the original.
	 */
	public CenopeCeiCon copy() {
		CenopeCeiCon newObj = new CenopeCeiCon();

		if (idConNull) {
			newObj.setNullIdCon();
		} else {
			newObj.setIdCon(this.getIdCon());
		}
		if (codConNull) {
			newObj.setNullCodCon();
		} else {
			newObj.setCodCon(this.getCodCon());
		}
		if (fecIniValConTsNull) {
			newObj.setNullFecIniValConTs();
		} else {
			newObj.setFecIniValConTs(this.getFecIniValConTs());
		}
		if (fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion(this.getFecHorCreacion());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			// The Extended setter keeps the stored value as it is instead of passing it through
			// the date helper again.
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (programaActNull) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(this.getProgramaAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}

		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and after loading a row, so the next
	 * update writes only later changes.
	 */
	protected void resetModifiedFlags() {
		idConModified = false;
		codConModified = false;
		fecIniValConTsModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Used after delete, so that a later insert on the same object writes every column again.
	 */
	protected void setModifiedFlags() {
		idConModified = true;
		codConModified = true;
		fecIniValConTsModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Writes only the modified columns plus OPTIMIST_LOCK and leaves the others to the table's
	 * defaults. For example, after setIdCon and setCodCon on a new object it writes ID_CON,
	 * COD_CON, FEC_HOR_CREACION and OPTIMIST_LOCK.
	 */
	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(122);
		StringBuffer strValues = new StringBuffer(24);
		// cFirstTime is a space before the first column and a comma after it, which avoids a
		// leading comma. Both buffers use it in step, so the placeholders always match the
		// columns.
		char cFirstTime = ' ';

		// --- Si no se ha informado la fecha de creacion, se usa la actual
		if (!this.fecHorCreacionModified) {
			// Going through the setter marks the column as modified, so the column block below
			// includes it.
			this.setFecHorCreacion(new java.sql.Date(System
					.currentTimeMillis()));
		}

		// --- Para cada columna, si ha sido modificada en el objeto
		// --- la agrego
		if (idConModified) {
			strColumns.append(cFirstTime).append('\"').append("ID_CON").append(
					'\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (codConModified) {
			strColumns.append(cFirstTime).append('\"').append("COD_CON")
					.append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (fecIniValConTsModified) {
			strColumns.append(cFirstTime).append('\"')
					.append("FEC_INI_VAL_CON_TS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime).append('\"')
					.append("FEC_HOR_CREACION").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (fecHorActModified) {
			strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT")
					.append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (codUsuarioActModified) {
			strColumns.append(cFirstTime).append('\"')
					.append("COD_USUARIO_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		if (programaActModified) {
			strColumns.append(cFirstTime).append('\"').append("PROGRAMA_ACT")
					.append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		// By this point FEC_HOR_CREACION is always modified, so cFirstTime is already a comma.
		// OPTIMIST_LOCK is always the last column.
		strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK")
				.append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		// 38 is the length of the fixed text: 27 for "INSERT INTO CENOPE_CEI_CON(", 10 for ")
		// VALUES (" and 1 for the closing parenthesis.
		StringBuffer strSentence = new StringBuffer(38 + strColumns
				.length()
				+ strValues.length());

		strSentence.append("INSERT INTO CENOPE_CEI_CON(").append(strColumns)
				.append(") VALUES (").append(strValues).append(")");

		PreparedStatement ps = null;
		// Each binding block below mirrors one column block above, in the same order, so iIndex
		// lands on the matching placeholder.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// --- Seteo de datos

			if (idConModified) {
				if (idConNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idCon);
				}
				iIndex++;
			}
			if (codConModified) {
				if (codConNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codCon);
				}
				iIndex++;
			}
			if (fecIniValConTsModified) {
				if (fecIniValConTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecIniValConTs);
				}
				iIndex++;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// Binding a Timestamp built from getTime passes the Date's full millisecond
					// value.
					Timestamp ts = new Timestamp(fecHorCreacion.getTime());
					ps.setTimestamp(iIndex, ts);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					Timestamp ts = new Timestamp(fecHorAct.getTime());
					ps.setTimestamp(iIndex, ts);
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}
			// --- OPTIMIST_LOCK
			ps.setLong(iIndex, 1);
			// The object's lock is set to match the value written, so a later update or delete on
			// this object matches WHERE OPTIMIST_LOCK=?.
			this.setOptimistLock(1);
			iIndex++;

			// --- Ejecución de la actualizacion
			ps.executeUpdate();

		} finally {
			// --- Cierro el objeto de acceso
			if (ps != null) {
				ps.close();
			}
		}

		// Reached only when executeUpdate did not throw; on an exception the modified flags stay
		// set.
		resetModifiedFlags();

		return true;
	}

	/**
	 * Writes all eight columns regardless of the modified flags, with null ones sent as SQL NULL.
	 * Unlike insert, it does not fill in FEC_HOR_CREACION, so a creation date that was never set
	 * is inserted as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idConNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idCon);
			}
			iIndex++;

			if (codConNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codCon);
			}
			iIndex++;

			if (fecIniValConTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				// Rebuilding the Timestamp from getTime keeps millisecond precision only, whereas
				// insert and update bind the stored Timestamp itself.
				Timestamp ts = new Timestamp(fecIniValConTs.getTime());
				ps.setTimestamp(iIndex, ts);
			}
			iIndex++;

			if (fecHorCreacionNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				Timestamp ts = new Timestamp(fecHorCreacion.getTime());
				ps.setTimestamp(iIndex, ts);
			}
			iIndex++;

			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;

			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;

			if (programaActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;

			// --- OPTIMIST_LOCK
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			iIndex++;

			// --- Ejecución de la actualizacion
			ps.executeUpdate();

		} finally {
			// --- Cierro el objeto de acceso
			if (ps != null) {
				ps.close();
			}
		}

		resetModifiedFlags();

		return true;
	}

	/**
	 * SET lists the modified columns plus the new lock value, and WHERE matches the id and the old
	 * lock. Returns true without running any SQL when no data column was modified.
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(138);
		char cFirstTime = ' ';

		// Only a data column sets this to true. OPTIMIST_LOCK alone never triggers an update, so
		// an unchanged object keeps its lock.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		// --- Para cada columna, si ha sido modificada en el objeto
		// --- la agrego al string

		if (idConModified) {
			strSet.append(cFirstTime).append("ID_CON").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codConModified) {
			strSet.append(cFirstTime).append("COD_CON").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecIniValConTsModified) {
			strSet.append(cFirstTime).append("FEC_INI_VAL_CON_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorCreacionModified) {
			strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorActModified) {
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codUsuarioActModified) {
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (programaActModified) {
			strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The lock column is always last in SET; cFirstTime is a comma here whenever the statement
		// is going to run.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if (hasColumnToUpdate) {

			// --- Constante para la sentencia sql de actualizacion, que sera el
			// --- bloqueo optimista
			final String SQL_OPTIMIST_LOCK = " WHERE ID_CON=? AND OPTIMIST_LOCK=?";

			// 61 is the length of the fixed text: 21 for "UPDATE CENOPE_CEI_CON", 5 for " SET "
			// and 35 for the WHERE clause.
			StringBuffer strSentence = new StringBuffer(61 + strSet
					.length());

			strSentence.append("UPDATE CENOPE_CEI_CON").append(" SET ").append(
					strSet).append(SQL_OPTIMIST_LOCK);

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// --- Seteo de datos
				if (idConModified) {
					if (idConNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idCon);
					}
					iIndex++;
				}

				if (codConModified) {
					if (codConNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codCon);
					}
					iIndex++;
				}

				if (fecIniValConTsModified) {
					if (fecIniValConTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecIniValConTs);
					}
					iIndex++;
				}

				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						Timestamp ts = new Timestamp(fecHorCreacion.getTime());
						psUpdate.setTimestamp(iIndex, ts);
					}
					iIndex++;
				}

				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct
								.getTime()));
					}
					iIndex++;
				}

				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}

				if (programaActModified) {
					if (programaActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, programaAct);
					}
					iIndex++;
				}

				// --- Incremento el OPTIMIST_LOCK en 1. Si ya llego al maximo
				// --- permitido para ese campo, lo reinicio
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				// The parameter order is the SET values, then the new lock, then the id, then the
				// old lock. The field still holds the old lock because it is replaced only after
				// success.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The key is bound from the current idCon field, which is the same value SET
				// writes when ID_CON is modified.
				psUpdate.setLong(iIndex, idCon);
				iIndex++;

				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means no row has this id with the old lock. Because the exception is
				// thrown before setOptimistLock and resetModifiedFlags, the object keeps its old
				// lock and its pending changes.
				if (psUpdate.executeUpdate() == 0) {
					// --- Si no ha habido error, pero no se ha actualizado
					// --- ninguna fila, es que el registro fue modificado por
					// --- otro usuario
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_CEI_CON");
				}

			} finally {
				// --- Cierro el objeto de acceso
				if (psUpdate != null) {
					psUpdate.close();
				}
			}

			// From here on the object holds the row's new lock value, ready for the next update or
			// delete.
			setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Binds the current id and lock fields without checking their null flags, so a null id or lock
	 * is bound as 0.
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idCon);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			// --- Ejecución del borrado
			if (ps.executeUpdate() == 0) {
				// --- Si no ha habido error, pero no se ha borrado ninguna
				// --- fila, es que el registro fue modificado por otro usuario
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_CEI_CON");
			}
		} finally {
			// --- Cierro el objeto de acceso
			if (ps != null) {
				ps.close();
			}
		}

		// All columns are marked modified, so inserting this object again writes every field, with
		// the lock set back to 1.
		setModifiedFlags();

		return true;
	}

	/**
	 * Returns null when no row has the given id; otherwise it returns a loaded object with no
	 * modified flags.
	 */
	public static CenopeCeiCon read(Connection _connection, long _idCon)
			throws SQLException {
		CenopeCeiCon refCenopeCeiCon = new CenopeCeiCon();

		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idCon);
		iIndex++;

		// --- Ejecución de la sentencia
		rs = ps.executeQuery();

		if (rs.next()) {
			refCenopeCeiCon.loadResultSet(rs);
		} else {
			refCenopeCeiCon = null;
		}

		// --- Cierro el objeto de acceso
		ps.close();
		return refCenopeCeiCon;
	}

	/**
	 * wasNull describes the most recent getter, so each null flag must be read right after its
	 * column. For the date columns the getter runs twice and wasNull reflects the second read.
	 * Clearing the flags at the end marks the loaded object as unchanged.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {

		idCon = _rs.getLong("ID_CON");
		idConNull = _rs.wasNull();

		codCon = (_rs.getString("COD_CON"));
		codConNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_INI_VAL_CON_TS") != null) {
			fecIniValConTs = _rs.getTimestamp("FEC_INI_VAL_CON_TS");
		} else {
			fecIniValConTs = null;
		}
		fecIniValConTsNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			// A new java.sql.Date is built from getTime, so the object does not keep the instance
			// returned by the driver.
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION")
					.getTime());
		} else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();

		codUsuarioAct = (_rs.getString("COD_USUARIO_ACT"));
		codUsuarioActNull = _rs.wasNull();

		programaAct = (_rs.getString("PROGRAMA_ACT"));
		programaActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	 * _where and _sort are inserted into the SQL as raw text, so they must be valid SQL fragments;
	 * a null or blank value skips that clause. Returns an empty Vector when nothing matches.
	 */
	public static Vector search(Connection _connection, String _where,
			String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_CEI_CON ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCeiCones = new Vector();

		while (ls_rs.next()) {
			CenopeCeiCon myCenopeCeiCon = new CenopeCeiCon();
			myCenopeCeiCon.loadResultSet(ls_rs);
			myCenopeCeiCones.addElement(myCenopeCeiCon);
		}

		// --- Cierro el objeto de acceso
		ls_rs.close();
		myStatement.close();
		return myCenopeCeiCones;
	}

	/**
	 * Rows are turned into objects one at a time as next is called. The caller must call close on
	 * the iterator to release the ResultSet and Statement opened here.
	 */
	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_CEI_CON ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCeiCones = new SQLIterator(ls_rs);
		return itCenopeCeiCones;
	}

	/**
	 * COUNT always returns exactly one row, so next is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_CON ";
		if (_where != null && _where.trim().length() > 0) {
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
	 * Reached only through sumIdCon and sumOptimistLock, which pass fixed column names into the
	 * SQL text.
	 */
	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_CEI_CON ";
		if (_where != null && _where.trim().length() > 0) {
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
	 * A NUMBER result arrives as BigDecimal and is turned into a Double. A Timestamp is turned
	 * into a java.sql.Date with the same milliseconds. Any other type is returned as the driver
	 * gives it, and null is returned for an SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function)
			throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_CEI_CON ";
		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");

			// --- Si es del tipo java.math.BigDecimal, o sea NUMBER,
			// --- lo convierto a Double
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result)
						.doubleValue());
			}
			// --- Si es del tipo java.sql.Timestamp, lo convierto a
			// java.sql.Date
			else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result)
						.getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Reads one row ahead: the constructor calls next, hasNext only returns that cached result,
	 * and next loads the current row before advancing.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeCeiCon myCenopeCeiCon = new CenopeCeiCon();
				myCenopeCeiCon.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCeiCon;
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed, so both objects created in
			// searchIterator can be closed.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

	/**
	 * Fetches the next value of the CENOPE_SEQ_CEI_CON sequence through Oracle's DUAL table. If no
	 * row comes back, idCon stays unchanged; otherwise setIdCon marks the column as modified.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_CON.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdCon(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Borrows a connection from the Pool singleton and returns it in the finally block, even when
	 * the sequence query fails.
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
