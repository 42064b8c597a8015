/*
 * Maps one row of table CENOPE_CEI_PRO_GEN to an object that keeps, for every column, a value, a
 * null flag and a modified flag. Setters mark a column as modified. insert and update build their
 * SQL from only the modified columns and clear the flags after a successful write, and
 * loadResultSet clears them after filling every field from a row. OPTIMIST_LOCK acts as a version
 * counter: inserts write 1, and update and delete require the held value in their WHERE clause,
 * with update writing the next value. Static methods run queries built from caller-supplied WHERE
 * and ORDER BY text and return objects, an iterator, counts, sums or MIN/MAX values, and newId
 * takes the key from a database sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

@SuppressWarnings({ "PMD.GodClass", "PMD.AvoidInstantiatingObjectsInLoops" })
public class CenopeCeiProGen {

	// Fixed statement for insertAll, which binds its nine placeholders in exactly this column
	// order.
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PRO_GEN(ID_PRO_GEN,NOM_PRO_GEN,DES_PRO_GEN,COD_TIP_GRU,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	// Matching on both the key and the held lock value means a row changed by someone else since
	// it was read is not deleted, and delete reports zero rows instead.
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PRO_GEN WHERE ID_PRO_GEN=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PRO_GEN WHERE ID_PRO_GEN=?";
	// For every column, the null flag starts true and the modified flag starts false; insert and
	// update use the modified flags to choose columns and the null flags to choose between binding
	// a value and binding SQL NULL.
	private long idProGen;
	private boolean idProGenNull = true;
	private boolean idProGenModified = false;
	private String nomProGen;
	private boolean nomProGenNull = true;
	private boolean nomProGenModified = false;
	private String desProGen;
	private boolean desProGenNull = true;
	private boolean desProGenModified = false;
	private String codTipGru;
	private boolean codTipGruNull = true;
	private boolean codTipGruModified = false;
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
	// Version counter compared in update and delete; it is written as 1 on insert and advanced on
	// each successful update.
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public CenopeCeiProGen() {
	}

	public long getIdProGen() {
		return idProGen;
	}

	// A primitive long cannot hold null, so the null state of this column lives only in
	// idProGenNull, which is cleared here.
	public void setIdProGen(final long _idProGen) {
		idProGen = _idProGen;
		idProGenModified = true;
		idProGenNull = false;
	}

	// Stores 0 alongside the null flag; writes check the flag and bind SQL NULL, never the 0.
	public void setNullIdProGen() {
		idProGen = 0;
		idProGenModified = true;
		idProGenNull = true;
	}

	// Sums the column over the rows matching _where by delegating to sumByCriteria with the column
	// name.
	public static double sumIdProGen(final Connection _connection,
			final String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PRO_GEN");
	}

	public boolean isNullIdProGen() {
		return idProGenNull;
	}

	// Returns "" both for a null field and for the text "null", so callers never receive null; a
	// stored "null" text still reports isNullNomProGen() as false.
	public String getNomProGen() {
		if (nomProGen == null) {
			return "";
		} else if (nomProGen.equals("null")) {
			return "";
		} else {
			return nomProGen;
		}
	}

	// A null argument sets the null flag, so passing null has the same effect as setNullNomProGen.
	public void setNomProGen(final String _nomProGen) {
		nomProGen = _nomProGen;
		nomProGenModified = true;
		nomProGenNull = (nomProGen == null);
	}

	public void setNullNomProGen() {
		nomProGen = null;
		nomProGenModified = true;
		nomProGenNull = true;
	}

	public boolean isNullNomProGen() {
		return nomProGenNull;
	}

	// Same rule as getNomProGen: null and the text "null" both read as "".
	public String getDesProGen() {
		if (desProGen == null) {
			return "";
		} else if (desProGen.equals("null")) {
			return "";
		} else {
			return desProGen;
		}
	}

	public void setDesProGen(final String _desProGen) {
		desProGen = _desProGen;
		desProGenModified = true;
		desProGenNull = (desProGen == null);
	}

	public void setNullDesProGen() {
		desProGen = null;
		desProGenModified = true;
		desProGenNull = true;
	}

	public boolean isNullDesProGen() {
		return desProGenNull;
	}

	// Same rule as getNomProGen: null and the text "null" both read as "".
	public String getCodTipGru() {
		if (codTipGru == null) {
			return "";
		} else if (codTipGru.equals("null")) {
			return "";
		} else {
			return codTipGru;
		}
	}

	public void setCodTipGru(final String _codTipGru) {
		codTipGru = _codTipGru;
		codTipGruModified = true;
		codTipGruNull = (codTipGru == null);
	}

	public void setNullCodTipGru() {
		codTipGru = null;
		codTipGruModified = true;
		codTipGruNull = true;
	}

	public boolean isNullCodTipGru() {
		return codTipGruNull;
	}

	public Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	// Stores the date as given; if no setter for this column is called before insert, insert fills
	// it with the current time.
	public void setFecHorCreacion(final Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	// Same effect as setFecHorCreacion; the value is stored unchanged.
	public void setFecHorCreacionExtended(final Date _fecHorCreacion) {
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

	public Date getFecHorAct() {
		return fecHorAct;
	}

	// Unlike setFecHorActExtended, passes the value through
	// SQLLanguageHelper.simpleDateWithoutTime, and the null flag follows the helper's result
	// rather than the argument.
	public void setFecHorAct(final Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	// Stores the date exactly as given; copy uses this setter so the copied value is not passed
	// through the helper again.
	public void setFecHorActExtended(final Date _fecHorAct) {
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

	// Same rule as getNomProGen: null and the text "null" both read as "".
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		} else if (codUsuarioAct.equals("null")) {
			return "";
		} else {
			return codUsuarioAct;
		}
	}

	public void setCodUsuarioAct(final String _codUsuarioAct) {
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

	// Same rule as getNomProGen: null and the text "null" both read as "".
	public String getProgramaAct() {
		if (programaAct == null) {
			return "";
		} else if (programaAct.equals("null")) {
			return "";
		} else {
			return programaAct;
		}
	}

	public void setProgramaAct(final String _programaAct) {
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

	// Also called by insert, insertAll and update to record the lock value just written, so the
	// object stays in step with its row.
	public void setOptimistLock(final long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	// Sums the lock column over the rows matching _where by delegating to sumByCriteria.
	public static double sumOptimistLock(final Connection _connection,
			final String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	// Every field goes through a setter, so every column in the copy is flagged modified and a
	// later insert of the copy writes all columns. String fields are read through the getters, so
	// a stored text "null" becomes "" in the copy while staying non-null.
	public CenopeCeiProGen copy() {
		CenopeCeiProGen newObj = new CenopeCeiProGen();
		if (idProGenNull) {
			newObj.setNullIdProGen();
		} else {
			newObj.setIdProGen(getIdProGen());
		}
		if (nomProGenNull) {
			newObj.setNullNomProGen();
		} else {
			newObj.setNomProGen(getNomProGen());
		}
		if (desProGenNull) {
			newObj.setNullDesProGen();
		} else {
			newObj.setDesProGen(getDesProGen());
		}
		if (codTipGruNull) {
			newObj.setNullCodTipGru();
		} else {
			newObj.setCodTipGru(getCodTipGru());
		}
		if (fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion(getFecHorCreacion());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (programaActNull) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(getProgramaAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		return newObj;
	}

	// Called after a successful write or load, so a later update sends only the columns changed
	// afterwards.
	protected void resetModifiedFlags() {
		idProGenModified = false;
		nomProGenModified = false;
		desProGenModified = false;
		codTipGruModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}

	// Used after delete so that a later insert writes every column of the object again.
	protected void setModifiedFlags() {
		idProGenModified = true;
		nomProGenModified = true;
		desProGenModified = true;
		codTipGruModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

	// Builds the column list and the placeholder list in one pass, then binds values in a second
	// pass that must test the same flags in the same order. For example, with only NOM_PRO_GEN
	// set, the statement becomes INSERT INTO CENOPE_CEI_PRO_GEN(
	// "NOM_PRO_GEN","FEC_HOR_CREACION","OPTIMIST_LOCK") VALUES ( ?,?,?). If the key was never set,
	// ID_PRO_GEN is left out of the column list.
	public boolean insert(final Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(137);
		StringBuffer strValues = new StringBuffer(27);
		// Holds a space before the first column and a comma afterwards, so no leading comma is
		// produced.
		char cFirstTime = ' ';

		// Runs before the column pass, so FEC_HOR_CREACION is always in the insert, using the
		// current time if the caller never touched it.
		if (!fecHorCreacionModified) {
			setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		}
		if (idProGenModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PRO_GEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (nomProGenModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NOM_PRO_GEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desProGenModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_PRO_GEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codTipGruModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIP_GRU");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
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
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, so the list is never empty and the last
		// placeholder is always the lock.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
        var strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_PRO_GEN(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		java.sql.PreparedStatement ps = null;
		// Placeholder positions are counted as bound, so each branch below must advance iIndex
		// exactly when its column was added above.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (idProGenModified) {
				if (idProGenNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idProGen);
				}
				iIndex++;
			}
			if (nomProGenModified) {
				if (nomProGenNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, nomProGen);
				}
				iIndex++;
			}
			if (desProGenModified) {
				if (desProGenNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, desProGen);
				}
				iIndex++;
			}
			if (codTipGruModified) {
				if (codTipGruNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codTipGru);
				}
				iIndex++;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Bound as a Timestamp from the date's milliseconds, so any time of day held
					// in the value is sent; a null date is bound with type DATE.
					ps.setTimestamp(iIndex, new Timestamp(
							fecHorCreacion.getTime()));
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex,
							new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, programaAct);
				}
				iIndex++;
			}
			// The last placeholder is the lock column, always written as 1, and the object records
			// that value.
			ps.setLong(iIndex, 1);

			setOptimistLock(1);

			ps.executeUpdate();

		} finally {
			if (ps != null)
				ps.close();
		}
		// Reached only if executeUpdate did not throw; after a failure, the flags stay set and a
		// retry sends the same columns.
		resetModifiedFlags();

		return true;

	}

	// Writes all nine columns whatever the modified flags say, using the null flags alone. Unlike
	// insert, it does not fill the creation date, so an unset FEC_HOR_CREACION is written as NULL.
	public boolean insertAll(final Connection _connection) throws SQLException {
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idProGenNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idProGen);
			}
			iIndex++;
			if (nomProGenNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, nomProGen);
			}
			iIndex++;
			if (desProGenNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, desProGen);
			}
			iIndex++;
			if (codTipGruNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codTipGru);
			}
			iIndex++;
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex,
						new Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (programaActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;
			// Lock written as 1, as in insert.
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

	// Sends only modified columns plus OPTIMIST_LOCK, and matches the row by key and by the held
	// lock value. Returns true even when nothing was modified, because then no statement runs.
	public boolean update(final Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(155);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Next lock value, used both in the SET clause and to update the object after success.
		long lNextOptimistLock = 1;

		if (idProGenModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PRO_GEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (nomProGenModified) {
			strSet.append(cFirstTime);
			strSet.append("NOM_PRO_GEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desProGenModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_PRO_GEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipGruModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIP_GRU");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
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
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always in the SET list, so a successful update always changes the row's
		// version.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// Only the lock entry is present when no column was modified; in that case no statement
		// runs, and the lock and flags stay unchanged.
		if (hasColumnToUpdate) {
            var strSentence = new StringBuffer(69 + strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_PRO_GEN SET ");
			strSentence.append(strSet);
			strSentence
					.append(" WHERE ID_PRO_GEN=? AND OPTIMIST_LOCK=?");

			java.sql.PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idProGenModified) {
					if (idProGenNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idProGen);
					}
					iIndex++;
				}
				if (nomProGenModified) {
					if (nomProGenNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, nomProGen);
					}
					iIndex++;
				}
				if (desProGenModified) {
					if (desProGenNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, desProGen);
					}
					iIndex++;
				}
				if (codTipGruModified) {
					if (codTipGruNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codTipGru);
					}
					iIndex++;
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(
								fecHorCreacion.getTime()));
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex,
								new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (programaActModified) {
					if (programaActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, programaAct);
					}
					iIndex++;
				}
				// Counts 1 to 99 and wraps: a held lock of 5 writes 6, while 99 writes 1.
				if (optimistLock < 99L) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE key is the current idProGen field; after setIdProGen, the row matched
				// is the one holding the new value, and the SET clause writes that same value.
				psUpdate.setLong(iIndex, idProGen);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means no row has this key with this lock value, for example because
				// another update already advanced the lock; the exception skips the lines below,
				// so the object's lock and flags are left as they were.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException(
              		"No rows updated in table CENOPE_CEI_PRO_GEN");
				}

			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			// Applied only after the row was written, so the held lock now equals the database
			// value for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	// Removes the row only if both the key and the held lock value match, throwing when no row is
	// affected.
	public boolean delete(final Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException {

		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idProGen);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
      
			if (ps.executeUpdate() == 0) {
      			throw new GcgcCorruptedRegisterException(
              	"No rows updated in table CENOPE_CEI_PRO_GEN");
      		}

		} finally {
			if (ps != null)
				ps.close();
		}
		// The object keeps its values, with all columns now flagged modified, ready to be inserted
		// again.
		setModifiedFlags();
		return true;
	}

	// Returns null when no row has the given key; otherwise returns a loaded object with its flags
	// cleared.
	public static CenopeCeiProGen read(final Connection _connection,
			final long _idProGen) throws SQLException {

		CenopeCeiProGen refCenopeCeiProGen = new CenopeCeiProGen();

		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idProGen);
		iIndex++;

		java.sql.ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			refCenopeCeiProGen.loadResultSet(rs);
		} else {
			refCenopeCeiProGen = null;
		}
		ps.close();
		return refCenopeCeiProGen;
	}

	// Fills every field from the current row of the result set without advancing it. For numeric
	// and text columns, wasNull() right after each getter gives the null flag.
	public void loadResultSet(final ResultSet _rs) throws SQLException {

		idProGen = _rs.getLong("ID_PRO_GEN");
		idProGenNull = _rs.wasNull();
		nomProGen = _rs.getString("NOM_PRO_GEN");
		nomProGenNull = _rs.wasNull();
		desProGen = _rs.getString("DES_PRO_GEN");
		desProGenNull = _rs.wasNull();
		codTipGru = _rs.getString("COD_TIP_GRU");
		codTipGruNull = _rs.wasNull();
		// getDate is called twice for each date column, so the wasNull() check below reflects the
		// second call; the value is copied into a new java.sql.Date from its milliseconds.
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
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
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// A freshly loaded object has no pending changes, so an immediate update runs no
		// statement.
		resetModifiedFlags();

	}

	// Loads every matching row into memory as objects, in the order of _sort. _where and _sort are
	// inserted into the SQL text as given, without their keywords.
	public static Vector search(final Connection _connection,
			final String _where, final String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_CEI_PRO_GEN ";
		// A null or blank _where or _sort omits the clause, so null for both returns the whole
		// table.
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += (" ORDER BY " + _sort + " ");
		}
		// Statement and result set are closed after the loop, once all rows have been read.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCeiProGenes = new Vector();

		while (ls_rs.next()) {
			CenopeCeiProGen myCenopeCeiProGen = new CenopeCeiProGen();
			myCenopeCeiProGen.loadResultSet(ls_rs);
			myCenopeCeiProGenes.addElement(myCenopeCeiProGen);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeCeiProGenes;
	}

	// Unlike search, leaves the statement and result set open for lazy reading; the caller must
	// call close() on the returned iterator to release both.
	public static ISQLIterator searchIterator(final Connection _connection,
			final String _where, final String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_PRO_GEN ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += (" ORDER BY " + _sort + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCeiProGenes = new SQLIterator(ls_rs);
		return itCenopeCeiProGenes;
	}

	// Counts rows matching _where, or the whole table when _where is null or blank.
	public static long countByCriteria(final Connection _connection,
			final String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PRO_GEN ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// COUNT(*) without GROUP BY always yields exactly one row, so the result is read without
		// checking next().
		ls_rs.next();

		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();

		myStatement.close();

		return ll_recordCount;
	}

	// _columnName is inserted into the SQL text as given. When no rows match, SUM is NULL and
	// getDouble returns 0, so an empty match and a true zero sum look the same.
	private static double sumByCriteria(final Connection _connection,
			final String _where, final String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_CEI_PRO_GEN ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();

		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();

		myStatement.close();

		return ld_sumatory;

	}

	// Applies an aggregate named by _function to one column; the result is null when no row is
	// returned or when the aggregate itself is NULL, for example MAX over no matching rows.
	private static Object functionByCriteria(final Connection _connection,
			final String _where, final String _columnName,
			final String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_CEI_PRO_GEN ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += ("WHERE " + _where + " ");
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;

		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric BigDecimal results become Double, and Timestamp results become java.sql.Date
			// with the same milliseconds; any other type is returned as the driver gives it.
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(
						((BigDecimal) obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();

		myStatement.close();

		return obj_result;
	}

	public static Object maxByCriteria(final Connection _connection,
			final String _where, final String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(final Connection _connection,
			final String _where, final String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	// Reads the next value of sequence CENOPE_SEQ_CEI_PRO_GEN and sets it as the key, which also
	// flags the key as modified so insert includes it; if the query returns no row, the key is
	// left as it was.
	public void newId(final Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;

		try {

			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PRO_GEN.NEXTVAL FROM DUAL");

			if (rs.next()) {
				setIdProGen(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	// Borrows a connection from the shared Pool for the sequence read and always hands it back in
	// finally, even if the query fails.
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

	// Wraps an open result set and turns each row into a loaded CenopeCeiProGen on demand.
	protected static class SQLIterator implements ISQLIterator {

		java.sql.ResultSet rs;
		/**
		 * Look-ahead flag: true while the result set is positioned on a row not yet returned.
		 */
		boolean ne;

		public SQLIterator(final ResultSet _rs) throws SQLException {
			this.rs = _rs;
			// The constructor moves to the first row, so hasNext is correct before the first call
			// to next.
			this.ne = this.rs.next();
		}

		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the current row and then advances, keeping the look-ahead flag accurate; when the
		 * rows are used up, it throws NoSuchElementException instead of returning null.
		 */
		public Object next() throws SQLException {

			if (hasNext()) {
				CenopeCeiProGen myCenopeCeiProGen = new CenopeCeiProGen();
				myCenopeCeiProGen.loadResultSet(this.rs);

				this.ne = this.rs.next();

				return myCenopeCeiProGen;
			}
			throw new NoSuchElementException();
		}

		/**
		 * The statement is fetched before the result set is closed, because it is taken from the
		 * result set.
		 */
		public void close() throws SQLException {
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}

	}

}
