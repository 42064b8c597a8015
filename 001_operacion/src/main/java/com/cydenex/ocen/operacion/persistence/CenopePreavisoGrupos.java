/*
 * Maps one row of table CENOPE_PREAVISO_GRUPOS onto an object and runs its SQL over a JDBC
 * connection the caller supplies. Each column is held as a value plus a null flag and a modified
 * flag. Setters raise both flags, while loadResultSet and successful writes clear the modified
 * flags, and insert and update emit only the columns whose modified flag is set. OPTIMIST_LOCK
 * acts as a row version: inserts write 1, update and delete match on the current value and throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers read, search, count and
 * aggregate rows using WHERE and ORDER BY text passed through as raw SQL, and newId fills the key
 * from a database sequence.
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

public class CenopePreavisoGrupos {

	/**
	 * Column order here must match the bind order in insertAll, with OPTIMIST_LOCK as the ninth
	 * and last placeholder.
	 */
	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_PREAVISO_GRUPOS(ID_PREAVISO_GRUPOS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_ELEMENTO,GRUPO,PREAVISO,MOTIVO,FEC_MODIF,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching on both key and version means a row whose OPTIMIST_LOCK has moved on since it was
	 * read is not removed, and executeUpdate then reports zero rows.
	 */
	private final static String SQL_DELETE = "DELETE FROM CENOPE_PREAVISO_GRUPOS WHERE ID_PREAVISO_GRUPOS=? AND OPTIMIST_LOCK=?";
	private final static String SQL_READ = "SELECT * FROM CENOPE_PREAVISO_GRUPOS WHERE ID_PREAVISO_GRUPOS=?";

	/**
	 * Every column uses this trio of value, Null flag and Modified flag. Null flags start true, so
	 * a new object reads as all-null, with primitives at 0 and references at null. Modified flags
	 * start false, so insert on a fresh object writes only OPTIMIST_LOCK.
	 */
	private long idPreavisoGrupos;
	private boolean idPreavisoGruposNull = true;
	private boolean idPreavisoGruposModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idElemento;
	private boolean idElementoNull = true;
	private boolean idElementoModified = false;
	private long grupo;
	private boolean grupoNull = true;
	private boolean grupoModified = false;
	private double preaviso;
	private boolean preavisoNull = true;
	private boolean preavisoModified = false;
	private String motivo;
	private boolean motivoNull = true;
	private boolean motivoModified = false;
	private Date fecModif;
	private boolean fecModifNull = true;
	private boolean fecModifModified = false;

	public CenopePreavisoGrupos () {
	}
	
	public long getIdPreavisoGrupos () {
		return idPreavisoGrupos;
	}

	public void setIdPreavisoGrupos (long _idPreavisoGrupos) {
		idPreavisoGrupos = _idPreavisoGrupos ;
		idPreavisoGruposModified = true;
		idPreavisoGruposNull = false;
	}

	public void setNullIdPreavisoGrupos () {
		// The value is zeroed, yet the field is still marked modified, so insert and update bind
		// SQL NULL for the column instead of leaving it out.
		idPreavisoGrupos = 0;
		idPreavisoGruposModified = true;
		idPreavisoGruposNull = true;
	}

	/**
	 * The sum comes back as 0 when no rows match, because getDouble yields 0 for the SQL NULL that
	 * SUM returns on an empty set.
	 */
	public static double sumIdPreavisoGrupos (Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PREAVISO_GRUPOS");
	}
	public boolean isNullIdPreavisoGrupos () {
		return idPreavisoGruposNull;
	}

	/**
	 * Both a Java null and the literal text "null" come back as "", so only isNullCodUsuarioAct
	 * tells a real NULL apart from an empty or "null" string.
	 */
	public String getCodUsuarioAct () {
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct (String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct ;
		codUsuarioActModified = true;
		// Passing null counts as setting the column to NULL, the same as setNullCodUsuarioAct.
		codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct () {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct () {
		return codUsuarioActNull;
	}

	public Date getFecHorAct () {
		return fecHorAct;
	}

	public void setFecHorAct (Date _fecHorAct) {
		// The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the null flag follows the stored result. setFecHorActExtended below stores the date
		// exactly as given.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct) ;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	public void setFecHorActExtended (Date _fecHorAct) {
		fecHorAct = _fecHorAct ;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	public void setNullFecHorAct () {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct () {
		return fecHorActNull;
	}

	public long getOptimistLock () {
		return optimistLock;
	}

	public void setOptimistLock (long _optimistLock) {
		optimistLock = _optimistLock ;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock () {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock (Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock () {
		return optimistLockNull;
	}

	public long getIdElemento () {
		return idElemento;
	}

	public void setIdElemento (long _idElemento) {
		idElemento = _idElemento ;
		idElementoModified = true;
		idElementoNull = false;
	}

	public void setNullIdElemento () {
		idElemento = 0;
		idElementoModified = true;
		idElementoNull = true;
	}

	public static double sumIdElemento (Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ELEMENTO");
	}
	public boolean isNullIdElemento () {
		return idElementoNull;
	}

	public long getGrupo () {
		return grupo;
	}

	public void setGrupo (long _grupo) {
		grupo = _grupo ;
		grupoModified = true;
		grupoNull = false;
	}

	public void setNullGrupo () {
		grupo = 0;
		grupoModified = true;
		grupoNull = true;
	}

	public static double sumGrupo (Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "GRUPO");
	}
	public boolean isNullGrupo () {
		return grupoNull;
	}

	public double getPreaviso () {
		return preaviso;
	}

	public void setPreaviso (double _preaviso) {
		preaviso = _preaviso ;
		preavisoModified = true;
		preavisoNull = false;
	}

	public void setNullPreaviso () {
		preaviso = 0;
		preavisoModified = true;
		preavisoNull = true;
	}

	public static double sumPreaviso (Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "PREAVISO");
	}
	public boolean isNullPreaviso () {
		return preavisoNull;
	}

	/**
	 * Same rule as getCodUsuarioAct: null and the literal "null" both read as "".
	 */
	public String getMotivo () {
		if (motivo == null)
			return "";
		if (motivo.equals("null"))
			return "";
		return motivo;
	}

	public void setMotivo (String _motivo) {
		motivo = _motivo ;
		motivoModified = true;
		motivoNull = (motivo == null);
	}

	public void setNullMotivo () {
		motivo = null;
		motivoModified = true;
		motivoNull = true;
	}

	public boolean isNullMotivo () {
		return motivoNull;
	}

	public Date getFecModif () {
		return fecModif;
	}

	public void setFecModif (Date _fecModif) {
		// Same split as for FEC_HOR_ACT: this setter goes through
		// SQLLanguageHelper.simpleDateWithoutTime, and the Extended variant stores the value
		// untouched.
		fecModif = SQLLanguageHelper.simpleDateWithoutTime(_fecModif) ;
		fecModifModified = true;
		fecModifNull = (fecModif == null);
	}
	public void setFecModifExtended (Date _fecModif) {
		fecModif = _fecModif ;
		fecModifModified = true;
		fecModifNull = (fecModif == null);
	}
	public void setNullFecModif () {
		fecModif = null;
		fecModifModified = true;
		fecModifNull = true;
	}

	public boolean isNullFecModif () {
		return fecModifNull;
	}

	/**
	 * The copy is rebuilt through setters, so every field in it is marked modified whatever the
	 * source flags were, and inserting it writes all columns. Dates use the Extended setters, so
	 * they are not passed through the helper again, and the copy holds the same Date instances.
	 * Text goes through the getters, so a stored literal "null" becomes "" in the copy.
	 */
	public CenopePreavisoGrupos copy () {
		CenopePreavisoGrupos newObj = new CenopePreavisoGrupos();
		if (idPreavisoGruposNull)
			newObj.setNullIdPreavisoGrupos();
		else
			newObj.setIdPreavisoGrupos(getIdPreavisoGrupos());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (idElementoNull)
			newObj.setNullIdElemento();
		else
			newObj.setIdElemento(getIdElemento());
		if (grupoNull)
			newObj.setNullGrupo();
		else
			newObj.setGrupo(getGrupo());
		if (preavisoNull)
			newObj.setNullPreaviso();
		else
			newObj.setPreaviso(getPreaviso());
		if (motivoNull)
			newObj.setNullMotivo();
		else
			newObj.setMotivo(getMotivo());
		if (fecModifNull)
			newObj.setNullFecModif();
		else
			newObj.setFecModifExtended(getFecModif());
		return newObj;
	}


	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * the next update sends only the changes made after that point.
	 */
	protected void resetModifiedFlags () {
		idPreavisoGruposModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		idElementoModified = false;
		grupoModified = false;
		preavisoModified = false;
		motivoModified = false;
		fecModifModified = false;
	}

	/**
	 * Used after delete, so that if the same object is inserted again, insert writes every column
	 * and not just the ones changed since the last load.
	 */
	protected void setModifiedFlags () {
		idPreavisoGruposModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		idElementoModified = true;
		grupoModified = true;
		preavisoModified = true;
		motivoModified = true;
		fecModifModified = true;
	}

	public boolean insert (Connection _connection) throws SQLException {
		// cFirstTime is a space before the first column and a comma after it. For example, with
		// only grupo and motivo modified, the columns become ' "GRUPO","MOTIVO","OPTIMIST_LOCK"'
		// and the values ' ?,?,?'.
		StringBuffer strColumns = new StringBuffer(123);
		StringBuffer strValues = new StringBuffer(27);
		char cFirstTime = ' ';
		if (idPreavisoGruposModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PREAVISO_GRUPOS");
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
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idElementoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ELEMENTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (grupoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("GRUPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (preavisoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PREAVISO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (motivoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MOTIVO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecModifModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_MODIF");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, so even an object with no modified fields
		// produces a valid one-column insert.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PREAVISO_GRUPOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Binding must follow exactly the same field order as the column list above. iIndex
			// advances only for modified fields, so a field skipped here but listed above would
			// shift every later parameter.
			if (idPreavisoGruposModified) {
				if (idPreavisoGruposNull) {
					ps.setNull(iIndex,Types.NUMERIC);			} else {
					ps.setLong(iIndex,idPreavisoGrupos);
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex,Types.VARCHAR);			} else {
					ps.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex,Types.DATE);			} else {
					// Dates are bound as Timestamps built from getTime(), so whatever time part
					// the stored Date carries is written too.
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (idElementoModified) {
				if (idElementoNull) {
					ps.setNull(iIndex,Types.NUMERIC);			} else {
					ps.setLong(iIndex,idElemento);
				}
				iIndex++;
			}
			if (grupoModified) {
				if (grupoNull) {
					ps.setNull(iIndex,Types.NUMERIC);			} else {
					ps.setLong(iIndex,grupo);
				}
				iIndex++;
			}
			if (preavisoModified) {
				if (preavisoNull) {
					ps.setNull(iIndex,Types.DOUBLE);			} else {
					ps.setDouble(iIndex,preaviso);
				}
				iIndex++;
			}
			if (motivoModified) {
				if (motivoNull) {
					ps.setNull(iIndex,Types.VARCHAR);			} else {
					ps.setString(iIndex,motivo);
				}
				iIndex++;
			}
			if (fecModifModified) {
				if (fecModifNull) {
					ps.setNull(iIndex,Types.DATE);			} else {
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecModif.getTime()));
				}
				iIndex++;
			}
			// The version is always bound as 1, and the object's lock is set to 1 to match,
			// whatever value it held before.
			ps.setLong(iIndex,1);		setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {				ps.close();			}
		}
		// Flags are cleared only once executeUpdate has returned. If it throws, the flags stay set
		// and a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Ignores the modified flags and writes all nine columns through the fixed SQL_INSERT_ALL.
	 * Null flags pick setNull, and the version is again forced to 1.
	 */
	public boolean insertAll (Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPreavisoGruposNull) {
				ps.setNull(iIndex,Types.NUMERIC);			} else {
				ps.setLong(iIndex,idPreavisoGrupos);
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex,Types.VARCHAR);			} else {
				ps.setString(iIndex,codUsuarioAct);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex,Types.DATE);			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (idElementoNull) {
				ps.setNull(iIndex,Types.NUMERIC);			} else {
				ps.setLong(iIndex,idElemento);
			}
			iIndex++;
			if (grupoNull) {
				ps.setNull(iIndex,Types.NUMERIC);			} else {
				ps.setLong(iIndex,grupo);
			}
			iIndex++;
			if (preavisoNull) {
				ps.setNull(iIndex,Types.DOUBLE);			} else {
				ps.setDouble(iIndex,preaviso);
			}
			iIndex++;
			if (motivoNull) {
				ps.setNull(iIndex,Types.VARCHAR);			} else {
				ps.setString(iIndex,motivo);
			}
			iIndex++;
			if (fecModifNull) {
				ps.setNull(iIndex,Types.DATE);			} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecModif.getTime()));
			}
			iIndex++;
			ps.setLong(iIndex,1);			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {				ps.close();			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds a SET list from the modified fields plus OPTIMIST_LOCK, then filters on the key and
	 * on the version the object currently holds. A zero row count raises
	 * GcgcCorruptedRegisterException. On success, the object adopts the new version and clears its
	 * flags.
	 */
	public boolean update (Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(141);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;
		if (idPreavisoGruposModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PREAVISO_GRUPOS");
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
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idElementoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_ELEMENTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (grupoModified) {
			strSet.append(cFirstTime);
			strSet.append("GRUPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (preavisoModified) {
			strSet.append(cFirstTime);
			strSet.append("PREAVISO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (motivoModified) {
			strSet.append(cFirstTime);
			strSet.append("MOTIVO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecModifModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_MODIF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		// Everything from here to the matching closing brace runs only when at least one field was
		// modified. Otherwise no statement is sent, the lock stays as it was, and the method still
		// returns true.
		strSet.append("=?");		if (hasColumnToUpdate) {
		StringBuffer strSentence = new StringBuffer(81 + strSet.length());
		strSentence.append("UPDATE CENOPE_PREAVISO_GRUPOS SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_PREAVISO_GRUPOS=? AND OPTIMIST_LOCK=?");
		PreparedStatement psUpdate = null;
		int iIndex = 1;
		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());
			if (idPreavisoGruposModified) {
				if (idPreavisoGruposNull) {
					psUpdate.setNull(iIndex,Types.NUMERIC);				} else {
					psUpdate.setLong(iIndex,idPreavisoGrupos);
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					psUpdate.setNull(iIndex,Types.VARCHAR);				} else {
					psUpdate.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					psUpdate.setNull(iIndex,Types.DATE);				} else {
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (idElementoModified) {
				if (idElementoNull) {
					psUpdate.setNull(iIndex,Types.NUMERIC);				} else {
					psUpdate.setLong(iIndex,idElemento);
				}
				iIndex++;
			}
			if (grupoModified) {
				if (grupoNull) {
					psUpdate.setNull(iIndex,Types.NUMERIC);				} else {
					psUpdate.setLong(iIndex,grupo);
				}
				iIndex++;
			}
			if (preavisoModified) {
				if (preavisoNull) {
					psUpdate.setNull(iIndex,Types.DOUBLE);				} else {
					psUpdate.setDouble(iIndex,preaviso);
				}
				iIndex++;
			}
			if (motivoModified) {
				if (motivoNull) {
					psUpdate.setNull(iIndex,Types.VARCHAR);				} else {
					psUpdate.setString(iIndex,motivo);
				}
				iIndex++;
			}
			if (fecModifModified) {
				if (fecModifNull) {
					psUpdate.setNull(iIndex,Types.DATE);				} else {
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecModif.getTime()));
				}
				iIndex++;
			}
			// The version cycles from 1 to 99 and then wraps: 5 becomes 6, 98 becomes 99, and 99
			// becomes 1.
			if (optimistLock <99) {
				lNextOptimistLock = optimistLock+1;
			} else {
				lNextOptimistLock = 1;
			}
			psUpdate.setLong(iIndex,lNextOptimistLock);
			iIndex++;
			// The last two placeholders are the WHERE key and the version the row is expected to
			// hold right now.
			psUpdate.setLong(iIndex,idPreavisoGrupos);
			iIndex++;
			psUpdate.setLong(iIndex,optimistLock);
			// Zero rows means no row has this key together with this version, either because
			// another writer advanced the version or because the row is gone.
			if (psUpdate.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PREAVISO_GRUPOS");
			} finally {
				if (psUpdate != null)				{					psUpdate.close();				}
			}
			// The in-memory version advances only after the update succeeds, so when an exception
			// is thrown the object still carries the old version.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
			}
		return true;
	}

	/**
	 * Deletes by key and current version, throwing GcgcCorruptedRegisterException when nothing
	 * matched. The field values stay in memory.
	 */
	public boolean delete (Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idPreavisoGrupos);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PREAVISO_GRUPOS");
		} finally {
			if (ps != null) {				ps.close();			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given key; otherwise returns a freshly loaded object with
	 * its modified flags cleared.
	 */
	public static CenopePreavisoGrupos read (Connection _connection, long _idPreavisoGrupos) throws SQLException {
		CenopePreavisoGrupos refCenopePreavisoGrupos = new CenopePreavisoGrupos();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idPreavisoGrupos);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePreavisoGrupos.loadResultSet(rs);
		} else {
			refCenopePreavisoGrupos = null;
		}
		// Closing the statement also closes its ResultSet under JDBC rules.
		ps.close();
		return refCenopePreavisoGrupos;
	}

	/**
	 * Each wasNull call must come right after the getter for its own column, because it reports
	 * only on the last value read; inserting another get between them would corrupt that null
	 * flag.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idPreavisoGrupos = _rs.getLong("ID_PREAVISO_GRUPOS");
		idPreavisoGruposNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// getDate is called a second time to build the copy, so the wasNull on the next line
		// reflects that second call on the same column.
		if (_rs.getDate("FEC_HOR_ACT") != null) {			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());		} else {			fecHorAct = null;		}
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idElemento = _rs.getLong("ID_ELEMENTO");
		idElementoNull = _rs.wasNull();
		grupo = _rs.getLong("GRUPO");
		grupoNull = _rs.wasNull();
		preaviso = _rs.getDouble("PREAVISO");
		preavisoNull = _rs.wasNull();
		motivo = _rs.getString("MOTIVO");
		motivoNull = _rs.wasNull();
		if (_rs.getDate("FEC_MODIF") != null) {			fecModif = new Date(_rs.getDate("FEC_MODIF").getTime());		} else {			fecModif = null;		}
		fecModifNull = _rs.wasNull();
		// Clearing the flags makes a loaded object look unchanged, so a following update writes
		// only the fields set after the load.
		resetModifiedFlags();
	}

  /**
   * Loads every matching row into a Vector before returning. _where and _sort are appended
   * verbatim as SQL text, and a blank or null value leaves the clause out.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PREAVISO_GRUPOS ";
    if ((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    if ((_sort != null) && (_sort.trim().length() > 0))
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePreavisoGruposes = new Vector();
    while (ls_rs.next()) {
      CenopePreavisoGrupos myCenopePreavisoGrupos = new CenopePreavisoGrupos();
      myCenopePreavisoGrupos.loadResultSet(ls_rs);
      myCenopePreavisoGruposes.addElement(myCenopePreavisoGrupos);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePreavisoGruposes;
  }

  /**
   * Returns a lazy iterator over the open statement. The caller has to call close on it to release
   * the ResultSet and the Statement.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PREAVISO_GRUPOS ";
    if ((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    if ((_sort != null) && (_sort.trim().length() > 0))
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePreavisoGruposes = new SQLIterator(ls_rs);
    return itCenopePreavisoGruposes;
  }
  /**
   * COUNT(*) always yields exactly one row, so the unconditional next() is enough, and a filter
   * that matches nothing gives 0.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PREAVISO_GRUPOS ";
    if ((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    long ll_recordCount = 0;
    ls_rs.next();
    ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * _columnName is spliced into the SELECT. A SUM over no rows is SQL NULL, which getDouble turns
   * into 0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PREAVISO_GRUPOS ";
    if ((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    double ld_sumatory = 0;
    ls_rs.next();
    ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * _function and _columnName are concatenated into the query as given. The result is null when no
   * row comes back, BigDecimal values are turned into Double, and Timestamp values into
   * java.sql.Date.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PREAVISO_GRUPOS ";
    if ((_where != null) && (_where.trim().length() > 0))
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if(ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) { obj_result = new Double(((BigDecimal)obj_result).doubleValue()); }
      if (obj_result instanceof java.sql.Timestamp) { obj_result = new Date(((java.sql.Timestamp)obj_result).getTime()); }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

	/**
	 * Takes the next value of the Oracle sequence CENOPE_SEQ_PREAVISO_GRUPOS and stores it through
	 * setIdPreavisoGrupos, which marks the key as modified for the following insert. If the query
	 * returns no row, the key is left unchanged.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PREAVISO_GRUPOS.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdPreavisoGrupos(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/**
	 * Same as newId(Connection), but borrows a connection from the Pool singleton and always hands
	 * it back through freeConnection, even when the query throws.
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

  /**
   * Reads one row ahead: ne holds whether the ResultSet is currently positioned on an unconsumed
   * row. The constructor primes it with the first next().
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

    /**
     * Loads the current row and then advances. For example, with two rows, the first call returns
     * row 1 and leaves ne true, the second returns row 2 and sets ne false, and a third throws
     * NoSuchElementException.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopePreavisoGrupos myCenopePreavisoGrupos = new CenopePreavisoGrupos();
        myCenopePreavisoGrupos.loadResultSet(rs);
        ne = rs.next();
        return myCenopePreavisoGrupos;
      } else {
        throw new NoSuchElementException();
      }
    }

    /**
     * The Statement is fetched before the ResultSet is closed so that both can be released.
     */
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
