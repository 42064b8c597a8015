/*
 * Maps one row of table CENOPE_ININ_USUARIO to a mutable object and performs the row's insert,
 * update, delete and read, plus table-wide search, count, sum, min and max queries. Each of the
 * seven columns has a field, and two bit sets in the object track which columns were changed and
 * which hold SQL NULL. Setters raise those bits, insert and update build SQL from them, and every
 * successful write or load clears the changed bits again. OPTIMIST_LOCK is a counter that update
 * checks and advances, so a write based on a stale copy of the row fails instead of overwriting
 * it.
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
import java.util.Vector;

public class CenopeIninUsuario {
	
	/**
	 * Placeholder order matches the bind order in insertAll: ID, user act, date, versions id,
	 * user, send timestamp, then the lock.
	 */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_ININ_USUARIO(ID_ININ_USUARIO,COD_USUARIO_ACT,FEC_HOR_ACT,ID_ININ_VERSIONES,COD_USUARIO,FEC_HOR_ENVIO_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the id and the lock value this object last saw still match the stored
	 * row.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_ININ_USUARIO WHERE ID_ININ_USUARIO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ =
		"SELECT * FROM CENOPE_ININ_USUARIO WHERE ID_ININ_USUARIO=?";
	
	private long idIninUsuario;
	private String codUsuarioAct;
	private Date fecHorAct;
	private long optimistLock;
	private long idIninVersiones;
	private String codUsuario;
	private Timestamp fecHorEnvioTs;

	public long getIdIninUsuario() {
		return idIninUsuario;
	}
	/**
	 * Every non-null setter raises the column's changed bit and clears its null bit, so insert and
	 * update bind this value and not SQL NULL.
	 */
	public void setIdIninUsuario(long _idIninUsuario) {
		idIninUsuario = _idIninUsuario;
		__flagsMod |= TMASK_IDININUSUARIO;
		__flagsNul &= ~TMASK_IDININUSUARIO;
	}
	/**
	 * The 0 is a placeholder; the null bit makes insert and update bind SQL NULL for this column.
	 */
	public void setNullIdIninUsuario() {
		idIninUsuario = 0;
		__flagsMod |= TMASK_IDININUSUARIO;
		__flagsNul |= TMASK_IDININUSUARIO;
	}
	/**
	 * Sums the column over the rows matching _where; see sumByCriteria for how an empty match
	 * becomes 0.
	 */
	public static double sumIdIninUsuario(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ININ_USUARIO");
	}
	public boolean isNullIdIninUsuario() {
		return ((__flagsNul & TMASK_IDININUSUARIO) != 0);
	}
	/**
	 * A stored Java null and the literal text "null" both read back as "", so callers cannot tell
	 * these from an empty value; use isNullCodUsuarioAct for the real null state.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		}
		if (codUsuarioAct.equals("null")) {
			return "";
		}
		return codUsuarioAct;
	}
	/**
	 * A null argument sets the null bit, like setNullCodUsuarioAct. The explicit byte cast is
	 * needed because the masks are long.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		__flagsMod |= TMASK_CODUSUARIOACT;
		__flagsNul = (byte) ((codUsuarioAct == null)?(__flagsNul|TMASK_CODUSUARIOACT):(__flagsNul&~TMASK_CODUSUARIOACT));
	}
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		__flagsMod |= TMASK_CODUSUARIOACT;
		__flagsNul |= TMASK_CODUSUARIOACT;
	}
	public boolean isNullCodUsuarioAct() {
		return ((__flagsNul & TMASK_CODUSUARIOACT) != 0);
	}
	public Date getFecHorAct() {
		return fecHorAct;
	}
	/**
	 * Stores the value returned by SQLLanguageHelper.simpleDateWithoutTime; setFecHorActExtended
	 * stores the argument unchanged.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= TMASK_FECHORACT;
		__flagsNul = (byte) ((fecHorAct == null)?(__flagsNul|TMASK_FECHORACT):(__flagsNul&~TMASK_FECHORACT));
	}
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		__flagsMod |= TMASK_FECHORACT;
		__flagsNul = (byte) ((fecHorAct == null)?(__flagsNul|TMASK_FECHORACT):(__flagsNul&~TMASK_FECHORACT));
	}
	public void setNullFecHorAct() {
		fecHorAct = null;
		__flagsMod |= TMASK_FECHORACT;
		__flagsNul |= TMASK_FECHORACT;
	}
	public boolean isNullFecHorAct() {
		return ((__flagsNul & TMASK_FECHORACT) != 0);
	}
	public long getOptimistLock() {
		return optimistLock;
	}
	/**
	 * insert, insertAll and update also call this to record the lock value the database now holds.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		__flagsMod |= TMASK_OPTIMISTLOCK;
		__flagsNul &= ~TMASK_OPTIMISTLOCK;
	}
	public void setNullOptimistLock() {
		optimistLock = 0;
		__flagsMod |= TMASK_OPTIMISTLOCK;
		__flagsNul |= TMASK_OPTIMISTLOCK;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return ((__flagsNul & TMASK_OPTIMISTLOCK) != 0);
	}
	public long getIdIninVersiones() {
		return idIninVersiones;
	}
	public void setIdIninVersiones(long _idIninVersiones) {
		idIninVersiones = _idIninVersiones;
		__flagsMod |= TMASK_IDININVERSIONES;
		__flagsNul &= ~TMASK_IDININVERSIONES;
	}
	public void setNullIdIninVersiones() {
		idIninVersiones = 0;
		__flagsMod |= TMASK_IDININVERSIONES;
		__flagsNul |= TMASK_IDININVERSIONES;
	}
	public static double sumIdIninVersiones(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ININ_VERSIONES");
	}
	public boolean isNullIdIninVersiones() {
		return ((__flagsNul & TMASK_IDININVERSIONES) != 0);
	}
	public String getCodUsuario() {
		if (codUsuario == null) {
			return "";
		}
		if (codUsuario.equals("null")) {
			return "";
		}
		return codUsuario;
	}
	public void setCodUsuario(String _codUsuario) {
		codUsuario = _codUsuario;
		__flagsMod |= TMASK_CODUSUARIO;
		__flagsNul = (byte) ((codUsuario == null)?(__flagsNul|TMASK_CODUSUARIO):(__flagsNul&~TMASK_CODUSUARIO));
	}
	public void setNullCodUsuario() {
		codUsuario = null;
		__flagsMod |= TMASK_CODUSUARIO;
		__flagsNul |= TMASK_CODUSUARIO;
	}
	public boolean isNullCodUsuario() {
		return ((__flagsNul & TMASK_CODUSUARIO) != 0);
	}
	public Timestamp getFecHorEnvioTs() {
		return fecHorEnvioTs;
	}
	public void setFecHorEnvioTs(Timestamp _fecHorEnvioTs) {
		fecHorEnvioTs = _fecHorEnvioTs;
		__flagsMod |= TMASK_FECHORENVIOTS;
		__flagsNul = (byte) ((fecHorEnvioTs == null)?(__flagsNul|TMASK_FECHORENVIOTS):(__flagsNul&~TMASK_FECHORENVIOTS));
	}
	public void setNullFecHorEnvioTs() {
		fecHorEnvioTs = null;
		__flagsMod |= TMASK_FECHORENVIOTS;
		__flagsNul |= TMASK_FECHORENVIOTS;
	}
	public boolean isNullFecHorEnvioTs() {
		return ((__flagsNul & TMASK_FECHORENVIOTS) != 0);
	}
	
	/**
	 * Builds a new object whose null states match this one. Every column goes through a setter, so
	 * in the copy all seven columns are marked changed whatever this object's changed bits were.
	 */
	public CenopeIninUsuario copy() {
		CenopeIninUsuario newObj = new CenopeIninUsuario();

		if ((__flagsNul & TMASK_IDININUSUARIO) != 0) {
			newObj.setNullIdIninUsuario();
		} else {
			newObj.setIdIninUsuario(this.getIdIninUsuario());
		}
		if ((__flagsNul & TMASK_CODUSUARIOACT) != 0) {
			newObj.setNullCodUsuarioAct();
		} else {
			// Goes through the getter, so a stored "null" text arrives in the copy as "".
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if ((__flagsNul & TMASK_FECHORACT) != 0) {
			newObj.setNullFecHorAct();
		} else {
			// Uses the Extended setter so the copied date is kept exactly as stored here.
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if ((__flagsNul & TMASK_OPTIMISTLOCK) != 0) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if ((__flagsNul & TMASK_IDININVERSIONES) != 0) {
			newObj.setNullIdIninVersiones();
		} else {
			newObj.setIdIninVersiones(this.getIdIninVersiones());
		}
		if ((__flagsNul & TMASK_CODUSUARIO) != 0) {
			newObj.setNullCodUsuario();
		} else {
			newObj.setCodUsuario(this.getCodUsuario());
		}
		if ((__flagsNul & TMASK_FECHORENVIOTS) != 0) {
			newObj.setNullFecHorEnvioTs();
		} else {
			newObj.setFecHorEnvioTs(this.getFecHorEnvioTs());
		}
		return newObj;
	}
	/**
	 * Each constant has exactly one bit cleared: 0x...fe clears bit 0 (TMASK_IDININUSUARIO), up to
	 * 0x...bf clearing bit 6 (TMASK_FECHORENVIOTS), which together clear all seven column bits.
	 */
	protected void resetModifiedFlags() {
		__flagsMod &= 0xfffffffffffffffeL;
		__flagsMod &= 0xfffffffffffffffdL;
		__flagsMod &= 0xfffffffffffffffbL;
		__flagsMod &= 0xfffffffffffffff7L;
		__flagsMod &= 0xffffffffffffffefL;
		__flagsMod &= 0xffffffffffffffdfL;
		__flagsMod &= 0xffffffffffffffbfL;
	}
	/**
	 * Marks all seven columns as changed, so a later insert writes every column.
	 */
	protected void setModifiedFlags() {
		__flagsMod |= TMASK_IDININUSUARIO;
		__flagsMod |= TMASK_CODUSUARIOACT;
		__flagsMod |= TMASK_FECHORACT;
		__flagsMod |= TMASK_OPTIMISTLOCK;
		__flagsMod |= TMASK_IDININVERSIONES;
		__flagsMod |= TMASK_CODUSUARIO;
		__flagsMod |= TMASK_FECHORENVIOTS;
	}

	/**
	 * Inserts a row holding only the columns whose changed bit is set, plus OPTIMIST_LOCK, which
	 * is always written as 1. Columns never set are left out of the statement. The method returns
	 * true or throws.
	 */
	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(119);
		StringBuffer strValues = new StringBuffer(21);
		// Holds ' ' before the first column and ',' after it, so the lists never start with a
		// comma.
		char cFirstTime = ' ';

		if ((__flagsMod & TMASK_IDININUSUARIO) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ININ_USUARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & TMASK_CODUSUARIOACT) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & TMASK_FECHORACT) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & TMASK_IDININVERSIONES) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ININ_VERSIONES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & TMASK_CODUSUARIO) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & TMASK_FECHORENVIOTS) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ENVIO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// The lock column is added no matter what the changed bits say.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// Example: with only ID and COD_USUARIO changed the text is INSERT INTO
		// CENOPE_ININ_USUARIO( "ID_ININ_USUARIO","COD_USUARIO","OPTIMIST_LOCK") VALUES ( ?,?,?).
		StringBuffer strSentence =
			new StringBuffer(43
					+ strColumns.length()
					+ strValues.length());
		strSentence.append("INSERT INTO CENOPE_ININ_USUARIO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Binding must test the same bits in the same order as the column list above, or
			// values land in the wrong columns.
			if ((__flagsMod & TMASK_IDININUSUARIO) != 0) {
			
				if ((__flagsNul & TMASK_IDININUSUARIO) != 0) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIninUsuario);
				}
				++iIndex;
			}
			if ((__flagsMod & TMASK_CODUSUARIOACT) != 0) {
			
				if ((__flagsNul & TMASK_CODUSUARIOACT) != 0) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				++iIndex;
			}
			if ((__flagsMod & TMASK_FECHORACT) != 0) {
			
				if ((__flagsNul & TMASK_FECHORACT) != 0) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// FEC_HOR_ACT is bound as a Timestamp built from the date's milliseconds,
					// while its null case uses type DATE.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				++iIndex;
			}
			if ((__flagsMod & TMASK_IDININVERSIONES) != 0) {
			
				if ((__flagsNul & TMASK_IDININVERSIONES) != 0) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idIninVersiones);
				}
				++iIndex;
			}
			if ((__flagsMod & TMASK_CODUSUARIO) != 0) {
			
				if ((__flagsNul & TMASK_CODUSUARIO) != 0) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuario);
				}
				++iIndex;
			}
			if ((__flagsMod & TMASK_FECHORENVIOTS) != 0) {
			
				if ((__flagsNul & TMASK_FECHORENVIOTS) != 0) {
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorEnvioTs);
				}
				++iIndex;
			}

			// A new row always starts at lock value 1, and the field is set to match.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
			
		} finally {
			if (ps != null)
				ps.close();
		}
		
		// Also clears the changed bit that setOptimistLock(1) just raised.
		resetModifiedFlags();
		
		return true;
	} // End of insert method.

	/**
	 * Writes all seven columns regardless of changed bits. Columns never set still carry the null
	 * bit from the initial __flagsNul of -1, so they are bound as SQL NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & TMASK_IDININUSUARIO) != 0) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIninUsuario);
			}
			++iIndex;
			if ((__flagsNul & TMASK_CODUSUARIOACT) != 0) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			++iIndex;
			if ((__flagsNul & TMASK_FECHORACT) != 0) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			++iIndex;
			if ((__flagsNul & TMASK_IDININVERSIONES) != 0) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idIninVersiones);
			}
			++iIndex;
			if ((__flagsNul & TMASK_CODUSUARIO) != 0) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuario);
			}
			++iIndex;
			if ((__flagsNul & TMASK_FECHORENVIOTS) != 0) {
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			} else {
				// Rebuilding the Timestamp from getTime() keeps millisecond precision only, while
				// insert and update pass the field itself.
				ps.setTimestamp(iIndex, new Timestamp(fecHorEnvioTs.getTime()));
			}
			++iIndex;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	} // End of insertAll method.

	/**
	 * Updates only the changed columns, matching the row by id and current lock value and writing
	 * the next lock value. With no changed column other than the lock it runs no SQL and still
	 * returns true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(133);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Starts at 1 but is always recomputed before use.
		long lNextOptimistLock = 1;

		if ((__flagsMod & TMASK_IDININUSUARIO) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_ININ_USUARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & TMASK_CODUSUARIOACT) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & TMASK_FECHORACT) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & TMASK_IDININVERSIONES) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_ININ_VERSIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & TMASK_CODUSUARIO) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & TMASK_FECHORENVIOTS) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ENVIO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always in the SET list so every update advances it.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		// A changed bit on OPTIMIST_LOCK alone never sets this, so setting only the lock does not
		// trigger an update.
		if (hasColumnToUpdate) {

			StringBuffer strSentence =
				new StringBuffer(75
						+ strSet.length());
			strSentence.append("UPDATE CENOPE_ININ_USUARIO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_ININ_USUARIO=?"
				+ " AND OPTIMIST_LOCK=?"
				);

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & TMASK_IDININUSUARIO) != 0) {
				
					if ((__flagsNul & TMASK_IDININUSUARIO) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIninUsuario);
					}
					++iIndex;
				}
				if ((__flagsMod & TMASK_CODUSUARIOACT) != 0) {
				
					if ((__flagsNul & TMASK_CODUSUARIOACT) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					++iIndex;
				}
				if ((__flagsMod & TMASK_FECHORACT) != 0) {
				
					if ((__flagsNul & TMASK_FECHORACT) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					++iIndex;
				}
				if ((__flagsMod & TMASK_IDININVERSIONES) != 0) {
				
					if ((__flagsNul & TMASK_IDININVERSIONES) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idIninVersiones);
					}
					++iIndex;
				}
				if ((__flagsMod & TMASK_CODUSUARIO) != 0) {
				
					if ((__flagsNul & TMASK_CODUSUARIO) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuario);
					}
					++iIndex;
				}
				if ((__flagsMod & TMASK_FECHORENVIOTS) != 0) {
				
					if ((__flagsNul & TMASK_FECHORENVIOTS) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorEnvioTs);
					}
					++iIndex;
				}
				
				// The lock cycles from 1 to 99: for example 5 becomes 6, and 99 wraps to 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				++iIndex;
				// The WHERE parameters follow the SET values: the id field, then the lock value
				// this object held before this update.
				psUpdate.setLong(iIndex, idIninUsuario);
				++iIndex;
				psUpdate.setLong(iIndex, optimistLock);
				
				// Zero rows means no row has this id with this lock value, for example because
				// another update already advanced the lock.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_USUARIO");
			
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}
			
			// The field is advanced only after the row was written, so a failed update leaves the
			// old lock value in place.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
			
		}
		
		return true;
	} // End of update method.

	/**
	 * Deletes the row only if its lock still matches. A zero row count raises
	 * GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idIninUsuario);
			++iIndex;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_USUARIO");
		} finally {
			if (ps != null)
				ps.close();
		}
		
		// After deletion every column counts as changed, so insert on this same object would write
		// all of them back.
		setModifiedFlags();
		
		return true;
	} // End of delete method.

	/**
	 * Returns null when no row has the given id; otherwise a loaded object with no changed bits.
	 */
	public static CenopeIninUsuario read(Connection _connection, long _idIninUsuario) throws SQLException {
		CenopeIninUsuario refCenopeIninUsuario = new CenopeIninUsuario();
		PreparedStatement ps = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIninUsuario);
		++iIndex;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeIninUsuario.loadResultSet(rs);
		} else {
			refCenopeIninUsuario = null;
		}
		ps.close();
		
		return refCenopeIninUsuario;
	} // End of read method

	/**
	 * Reads every column by name from the cursor's current row. The caller must have positioned
	 * the cursor with next().
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {

		idIninUsuario = _rs.getLong("ID_ININ_USUARIO");
		// wasNull reports on the most recent get call, so each null bit is set right after reading
		// its own column.
		__flagsNul = (byte) ((_rs.wasNull()) ? (__flagsNul | TMASK_IDININUSUARIO) : (__flagsNul & ~TMASK_IDININUSUARIO));
	
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (byte) ((_rs.wasNull()) ? (__flagsNul | TMASK_CODUSUARIOACT) : (__flagsNul & ~TMASK_CODUSUARIOACT));
	
		// getDate is called twice; wasNull below reflects the second call, which reads the same
		// column.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		__flagsNul = (byte) ((_rs.wasNull()) ? (__flagsNul | TMASK_FECHORACT) : (__flagsNul & ~TMASK_FECHORACT));
	
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (byte) ((_rs.wasNull()) ? (__flagsNul | TMASK_OPTIMISTLOCK) : (__flagsNul & ~TMASK_OPTIMISTLOCK));
	
		idIninVersiones = _rs.getLong("ID_ININ_VERSIONES");
		__flagsNul = (byte) ((_rs.wasNull()) ? (__flagsNul | TMASK_IDININVERSIONES) : (__flagsNul & ~TMASK_IDININVERSIONES));
	
		codUsuario = _rs.getString("COD_USUARIO");
		__flagsNul = (byte) ((_rs.wasNull()) ? (__flagsNul | TMASK_CODUSUARIO) : (__flagsNul & ~TMASK_CODUSUARIO));
	
		if (_rs.getTimestamp("FEC_HOR_ENVIO_TS") != null) {
			fecHorEnvioTs = _rs.getTimestamp("FEC_HOR_ENVIO_TS");
		} else {
			fecHorEnvioTs = null;
		}
		__flagsNul = (byte) ((_rs.wasNull()) ? (__flagsNul | TMASK_FECHORENVIOTS) : (__flagsNul & ~TMASK_FECHORENVIOTS));
	
		// A freshly loaded object has no pending changes, so an immediate update runs no SQL.
		resetModifiedFlags();
	} // End of loadResultSet method

	/**
	 * _where and _sort are appended as raw SQL text, and a null or blank value omits its clause.
	 * Returns every matching row as a loaded object, or an empty Vector when none match.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_ININ_USUARIO ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE "+ _where +" ";
			}
		}
		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				query += " ORDER BY " + _sort + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIninUsuarioes = new Vector();
		while (ls_rs.next()) {
			CenopeIninUsuario myCenopeIninUsuario = new CenopeIninUsuario();
			myCenopeIninUsuario.loadResultSet(ls_rs);
			myCenopeIninUsuarioes.addElement(myCenopeIninUsuario);
		}
		ls_rs.close();
		myStatement.close();
		
		return myCenopeIninUsuarioes;
	} // End of search method.


	/**
	 * Same query as search, but rows are loaded one at a time. The returned iterator keeps the
	 * ResultSet and Statement open until its close() is called.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

		String query = "SELECT * FROM CENOPE_ININ_USUARIO ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE "+ _where +" ";
			}
		}
		if (_sort != null) {
			if (_sort.trim().length() > 0) {
				query += " ORDER BY " + _sort + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeIninUsuarioes = new SQLIterator(ls_rs);
		
		return itCenopeIninUsuarioes;
	} // End of searchIterator method.

	/**
	 * COUNT(*) always yields one row, so the single next() call is enough; an empty match gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_USUARIO ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE "+ _where +" ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	} // End of countByCriteria method.

	/**
	 * SUM over no rows gives SQL NULL, and getDouble turns that into 0.0, so an empty match
	 * returns 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_USUARIO ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE "+ _where +" ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory= ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	} // End of sum method.

	/**
	 * Runs an aggregate function named by the caller on one column. A BigDecimal result becomes a
	 * Double and a Timestamp becomes a java.sql.Date; other types are returned unchanged. The
	 * result is null when there is no row or the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_USUARIO ";
		if (_where != null) {
			if (_where.trim().length() > 0) {
				query += "WHERE "+ _where +" ";
			}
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
	} // End of functionByCriteria method.

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_ININ_USUARIO through the default generator and
	 * sets it as the id, marking the id changed and not null.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdIninUsuario(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_ININ_USUARIO", getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence call and returns it in the
	 * finally block, even when the call throws.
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
	 * Wraps a ResultSet as a look-ahead iterator. The field ne records whether the cursor
	 * currently sits on an unread row.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			// Moves to the first row at once, so hasNext is known before next is ever called.
			this.ne = this.rs.next();
		}

		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the current row, then moves the cursor ahead to refresh ne. With no row left it
		 * throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeIninUsuario myCenopeIninUsuario = new CenopeIninUsuario();
				myCenopeIninUsuario.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopeIninUsuario;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		 * The Statement is fetched before the ResultSet is closed, because a closed ResultSet may
		 * refuse getStatement.
		 */
		public void close() throws SQLException {
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}

// Fields modification control mask.
	private byte __flagsMod = 0;
	/**
	 * One bit per column, bits 0 to 6, shared by __flagsMod and __flagsNul. The masks are long but
	 * the flag fields are byte: compound operators like |= narrow the result silently, while plain
	 * assignments need an explicit (byte) cast.
	 */
	private static final long TMASK_IDININUSUARIO = 0x0000000000000001L;
	private static final long TMASK_CODUSUARIOACT = 0x0000000000000002L;
	private static final long TMASK_FECHORACT = 0x0000000000000004L;
	private static final long TMASK_OPTIMISTLOCK = 0x0000000000000008L;
	private static final long TMASK_IDININVERSIONES = 0x0000000000000010L;
	private static final long TMASK_CODUSUARIO = 0x0000000000000020L;
	private static final long TMASK_FECHORENVIOTS = 0x0000000000000040L;

// Null status variable
	private byte __flagsNul = -1;
}
