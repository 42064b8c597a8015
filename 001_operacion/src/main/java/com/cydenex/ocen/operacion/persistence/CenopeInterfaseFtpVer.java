/*
 * Maps one row of table CENOPE_INTERFASE_FTP_VER to an object and reads and writes it over JDBC.
 * Each of the seven columns has a bit in two shared bytes: one marks the value as SQL NULL, the
 * other marks it as changed since the last load or save. Setters update both bits. insert and
 * update build their SQL from the changed columns only, and loadResultSet clears every change bit
 * after a read. OPTIMIST_LOCK holds a counter from 1 to 99 that update and delete match in their
 * WHERE clause to detect concurrent changes. The static finders paste caller-supplied WHERE and
 * ORDER BY text straight into the SQL.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 *
 * CLASE DE ACCESO A LA TABLA CENOPE_INTERFASE_FTP_VER
 *
 */
public class CenopeInterfaseFtpVer {

	/**
	 * Column order here must match the bind order in insertAll: key, user, FEC_HOR_ACT,
	 * N_INTERFASE_FTP, FECHA_FICHERO, VERSION_FICHERO, then the lock.
	 */
	private static final String SQL_INSERT_ALL = 
		"INSERT INTO CENOPE_INTERFASE_FTP_VER(" + 
			"N_INTERFASE_FTP_VER," +
			"N_USUARIO," +
			"FEC_HOR_ACT," +
			"N_INTERFASE_FTP," +
			"FECHA_FICHERO," +
			"VERSION_FICHERO," +
			"OPTIMIST_LOCK) " +
		"VALUES(?,?,?,?,?,?,?)";
	
	/**
	 * Deletes only when both the key and the lock counter still match the loaded values, so a row
	 * changed elsewhere since loading is left in place.
	 */
	private static final String SQL_DELETE = 
		"DELETE FROM CENOPE_INTERFASE_FTP_VER WHERE N_INTERFASE_FTP_VER=? AND OPTIMIST_LOCK=?";
	
	private static final String SQL_READ = 
		"SELECT * FROM CENOPE_INTERFASE_FTP_VER WHERE N_INTERFASE_FTP_VER=?";

	/**
	 * Forward-only iterator that reads one row ahead, so hasNext needs no database call. The
	 * caller owns the result set and must call close, which also closes the statement that
	 * produced it.
	 */
	protected static class SQLIterator implements ISQLIterator {
		
		ResultSet rs;
		/**
		 * True while rs is positioned on a row that next has not yet returned; the constructor
		 * primes it with the first rs.next().
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			
			rs = _rs;
			ne = rs.next();
		}
		
		public boolean hasNext() throws SQLException {
			
			return ne;
		}

		/**
		 * Builds the object from the current row, then advances the cursor so ne reflects the
		 * following row. Calling it after the last row throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			
			if (hasNext()) {
				
				CenopeInterfaseFtpVer myCenopeInterfaseFtpVer = new CenopeInterfaseFtpVer();
				
				myCenopeInterfaseFtpVer.loadResultSet(rs);
				
				ne = rs.next();
				
				return myCenopeInterfaseFtpVer;
			}
			else {
				
				throw new NoSuchElementException();
			}
		}
		
		/**
		 * The statement is fetched before the result set is closed, because it cannot be obtained
		 * from a closed result set.
		 */
		public void close() throws SQLException {
			
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	/**
	 * Primary key; update, delete and read look the row up by this value.
	 */
	private long nInterfaseFtpVer;
	private long nUsuario;
	private Date fecHorAct;
	private long optimistLock;
	private long nInterfaseFtp;
	private Date fechaFichero;
	private long versionFichero;

	/**
	 * Null bits per column: bit 0 key, 1 user, 2 FEC_HOR_ACT, 3 lock, 4 N_INTERFASE_FTP, 5
	 * FECHA_FICHERO, 6 VERSION_FICHERO. Starting at 0xFF makes every column of a new object NULL
	 * until it is set.
	 */
	private byte __flagsNul = (byte)0xFF;
	/**
	 * Changed bits, using the same bit positions as __flagsNul; insert and update write only the
	 * columns whose bit is set here.
	 */
	private byte __flagsMod = 0;

	public long getNInterfaseFtpVer() {
		return nInterfaseFtpVer;
	}

	public void setNInterfaseFtpVer(long _nInterfaseFtpVer) {
		nInterfaseFtpVer = _nInterfaseFtpVer;
		__flagsMod |= (1 << 0);
		// 0xFF ^ 1 is 0xFE, so the AND clears only bit 0 and marks the key non-null; the compound
		// assignment narrows the result back to byte.
		__flagsNul &= (0xFF ^ (1 << 0));
	}

	/**
	 * The primitive field is zeroed, but readers must check isNullNInterfaseFtpVer; insert and
	 * update bind SQL NULL from the bit, not from the 0.
	 */
	public void setNullNInterfaseFtpVer() {
		nInterfaseFtpVer = 0;
		__flagsMod |= (1 << 0);
		__flagsNul |= (1 << 0);
	}

	/**
	 * Each sumX method sums one fixed column over the rows matching _where through sumByCriteria.
	 */
	public static double sumNInterfaseFtpVer(Connection _connection, String _where) throws SQLException {
		
		return sumByCriteria(_connection, _where, "N_INTERFASE_FTP_VER");
	}

	public boolean isNullNInterfaseFtpVer() {
		return ((__flagsNul & (1 << 0)) != 0);
	}

	public long getNUsuario() {
		return nUsuario;
	}

	public void setNUsuario(long _nUsuario) {
		nUsuario = _nUsuario;
		__flagsMod |= (1 << 1);
		__flagsNul &= (0xFF ^ (1 << 1));
	}

	public void setNullNUsuario() {
		nUsuario = 0;
		__flagsMod |= (1 << 1);
		__flagsNul |= (1 << 1);
	}

	public static double sumNUsuario(Connection _connection, String _where) throws SQLException {
		
		return sumByCriteria(_connection, _where, "N_USUARIO");
	}

	public boolean isNullNUsuario() {
		return ((__flagsNul & (1 << 1)) != 0);
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * A null argument sets null bit 2 instead of clearing it, so passing null here has the same
	 * effect as setNullFecHorAct.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		__flagsMod |= (1 << 2);
		__flagsNul = (fecHorAct != null ? 
			(byte)(__flagsNul & (0xFF ^ (1 << 2))) : 
			(byte)(__flagsNul | (1 << 2))
		);
	}

	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		__flagsMod |= (1 << 2);
		__flagsNul = (fecHorAct != null ? 
			(byte)(__flagsNul & (0xFF ^ (1 << 2))) : 
			(byte)(__flagsNul | (1 << 2))
		);
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		__flagsMod |= (1 << 2);
		__flagsNul |= (1 << 2);
	}

	public boolean isNullFecHorAct() {
		return ((__flagsNul & (1 << 2)) != 0);
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		__flagsMod |= (1 << 3);
		__flagsNul &= (0xFF ^ (1 << 3));
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		__flagsMod |= (1 << 3);
		__flagsNul |= (1 << 3);
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return ((__flagsNul & (1 << 3)) != 0);
	}

	public long getNInterfaseFtp() {
		return nInterfaseFtp;
	}

	public void setNInterfaseFtp(long _nInterfaseFtp) {
		nInterfaseFtp = _nInterfaseFtp;
		__flagsMod |= (1 << 4);
		__flagsNul &= (0xFF ^ (1 << 4));
	}

	public void setNullNInterfaseFtp() {
		nInterfaseFtp = 0;
		__flagsMod |= (1 << 4);
		__flagsNul |= (1 << 4);
	}

	public static double sumNInterfaseFtp(Connection _connection, String _where) throws SQLException {
		
		return sumByCriteria(_connection, _where, "N_INTERFASE_FTP");
	}

	public boolean isNullNInterfaseFtp() {
		return ((__flagsNul & (1 << 4)) != 0);
	}

	public Date getFechaFichero() {
		return fechaFichero;
	}

	public void setFechaFichero(Date _fechaFichero) {
		// The field receives whatever SQLLanguageHelper.simpleDateWithoutTime returns, not the
		// argument itself, and the null bit below follows that result.
		fechaFichero = SQLLanguageHelper.simpleDateWithoutTime(_fechaFichero);
		__flagsMod |= (1 << 5);
		__flagsNul = (fechaFichero != null ? 
			(byte)(__flagsNul & (0xFF ^ (1 << 5))) : 
			(byte)(__flagsNul | (1 << 5))
		);
	}

	/**
	 * Unlike setFechaFichero, the value is stored as given without going through
	 * SQLLanguageHelper.
	 */
	public void setFechaFicheroExtended(Date _fechaFichero) {
		fechaFichero = _fechaFichero;
		__flagsMod |= (1 << 5);
		__flagsNul = (fechaFichero != null ? 
			(byte)(__flagsNul & (0xFF ^ (1 << 5))) : 
			(byte)(__flagsNul | (1 << 5))
		);
	}

	public void setNullFechaFichero() {
		fechaFichero = null;
		__flagsMod |= (1 << 5);
		__flagsNul |= (1 << 5);
	}

	public boolean isNullFechaFichero() {
		return ((__flagsNul & (1 << 5)) != 0);
	}

	public long getVersionFichero() {
		return versionFichero;
	}

	public void setVersionFichero(long _versionFichero) {
		versionFichero = _versionFichero;
		__flagsMod |= (1 << 6);
		__flagsNul &= (0xFF ^ (1 << 6));
	}

	public void setNullVersionFichero() {
		versionFichero = 0;
		__flagsMod |= (1 << 6);
		__flagsNul |= (1 << 6);
	}

	public static double sumVersionFichero(Connection _connection, String _where) throws SQLException {
		
		return sumByCriteria(_connection, _where, "VERSION_FICHERO");
	}

	public boolean isNullVersionFichero() {
		return ((__flagsNul & (1 << 6)) != 0);
	}

	/**
	 * Every setter called here sets its changed bit, so the copy has all seven columns marked
	 * changed whatever the source flags were. An insert of the copy therefore lists every column.
	 */
	public CenopeInterfaseFtpVer copy() {
		
		CenopeInterfaseFtpVer newObj = new CenopeInterfaseFtpVer();
		
		if ((__flagsNul & (1 << 0)) != 0) {
			
			newObj.setNullNInterfaseFtpVer();
		}
		else {
			
			newObj.setNInterfaseFtpVer(getNInterfaseFtpVer());
		}
		
		if ((__flagsNul & (1 << 1)) != 0) {
			
			newObj.setNullNUsuario();
		}
		else {
			
			newObj.setNUsuario(getNUsuario());
		}
		
		if ((__flagsNul & (1 << 2)) != 0) {
			
			newObj.setNullFecHorAct();
		}
		else {
			
			newObj.setFecHorAct(getFecHorAct());
		}
		
		if ((__flagsNul & (1 << 3)) != 0) {
			
			newObj.setNullOptimistLock();
		}
		else {
			
			newObj.setOptimistLock(getOptimistLock());
		}
		
		if ((__flagsNul & (1 << 4)) != 0) {
			
			newObj.setNullNInterfaseFtp();
		}
		else {
			
			newObj.setNInterfaseFtp(getNInterfaseFtp());
		}
		
		if ((__flagsNul & (1 << 5)) != 0) {
			
			newObj.setNullFechaFichero();
		}
		else {
			
			// The Extended setter keeps the source value exactly rather than passing it through
			// the helper a second time.
			newObj.setFechaFicheroExtended(getFechaFichero());
		}
		
		if ((__flagsNul & (1 << 6)) != 0) {
			
			newObj.setNullVersionFichero();
		}
		else {
			
			newObj.setVersionFichero(getVersionFichero());
		}
		
		return newObj;
	}
	
	/**
	 * Called after a successful load, insert or update, so that later saves write only columns
	 * changed from then on.
	 */
	protected void resetModifiedFlags() {
		
		__flagsMod &= (0xFF ^ (1 << 0));
		__flagsMod &= (0xFF ^ (1 << 1));
		__flagsMod &= (0xFF ^ (1 << 2));
		__flagsMod &= (0xFF ^ (1 << 3));
		__flagsMod &= (0xFF ^ (1 << 4));
		__flagsMod &= (0xFF ^ (1 << 5));
		__flagsMod &= (0xFF ^ (1 << 6));
	}
	
	/**
	 * Used after delete so that inserting the same object again writes every column, not just
	 * those changed since the last load.
	 */
	protected void setModifiedFlags() {

		__flagsMod |= (1 << 0);
		__flagsMod |= (1 << 1);
		__flagsMod |= (1 << 2);
		__flagsMod |= (1 << 3);
		__flagsMod |= (1 << 4);
		__flagsMod |= (1 << 5);
		__flagsMod |= (1 << 6);
	}
	
	/**
	 * Inserts the row with only the changed columns plus OPTIMIST_LOCK, leaving the other columns
	 * to the table's defaults. The lock always starts at 1, and the changed flags are cleared only
	 * if executeUpdate succeeds.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		
		final StringBuffer strColumns = new StringBuffer(116);
		final StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' ';

		// FEC_HOR_ACT is filled with the current time unless the caller set it, or set it to null,
		// explicitly.
		if ((__flagsMod & (1 << 2)) == 0) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if ((__flagsMod & (1 << 0)) != 0) {
			// cFirstTime starts as a space and becomes a comma after the first column. For
			// example, with the key and user set, strColumns becomes
			// "N_INTERFASE_FTP_VER","N_USUARIO","FEC_HOR_ACT","OPTIMIST_LOCK" and strValues
			// becomes  ?,?,?,?.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("N_INTERFASE_FTP_VER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & (1 << 1)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("N_USUARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & (1 << 2)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & (1 << 4)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("N_INTERFASE_FTP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & (1 << 5)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_FICHERO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & (1 << 6)) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VERSION_FICHERO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is always appended last and bit 3 is ignored here, so its placeholder is
		// always the final parameter.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		final StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_INTERFASE_FTP_VER(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Parameters must be bound in the same order and under the same flag tests as the
			// column list above; iIndex advances only for columns that were added.
			if ((__flagsMod & (1 << 0)) != 0) {

				if ((__flagsNul & (1 << 0)) != 0) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, nInterfaseFtpVer);
				}
				iIndex++;
			}

			if ((__flagsMod & (1 << 1)) != 0) {

				if ((__flagsNul & (1 << 1)) != 0) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, nUsuario);
				}
				iIndex++;
			}

			if ((__flagsMod & (1 << 2)) != 0) {

				if ((__flagsNul & (1 << 2)) != 0) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					// Dates are bound as timestamps, which keeps the time of day; a null date is
					// bound with type DATE.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}

			if ((__flagsMod & (1 << 4)) != 0) {

				if ((__flagsNul & (1 << 4)) != 0) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, nInterfaseFtp);
				}
				iIndex++;
			}

			if ((__flagsMod & (1 << 5)) != 0) {

				if ((__flagsNul & (1 << 5)) != 0) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					ps.setTimestamp(iIndex, new Timestamp(fechaFichero.getTime()));
				}
				iIndex++;
			}

			if ((__flagsMod & (1 << 6)) != 0) {

				if ((__flagsNul & (1 << 6)) != 0) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, versionFichero);
				}
				iIndex++;
			}

			// Any value the caller set for the lock is replaced by 1, both in the row and in the
			// object.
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

	/**
	 * Writes all seven columns with a fixed statement, binding NULL wherever the null bit is set.
	 * Unlike insert, it does not fill FEC_HOR_ACT with the current time.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & (1 << 0)) != 0) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, nInterfaseFtpVer);
			}
			iIndex++;

			if ((__flagsNul & (1 << 1)) != 0) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, nUsuario);
			}
			iIndex++;

			if ((__flagsNul & (1 << 2)) != 0) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;

			if ((__flagsNul & (1 << 4)) != 0) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, nInterfaseFtp);
			}
			iIndex++;

			if ((__flagsNul & (1 << 5)) != 0) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp(fechaFichero.getTime()));
			}
			iIndex++;

			if ((__flagsNul & (1 << 6)) != 0) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, versionFichero);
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

	/**
	 * Writes the changed columns, moves the lock counter on, and matches the row on the key and
	 * the old counter. When no row matches it throws GcgcCorruptedRegisterException: the row is
	 * gone or its lock changed since loading.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		
		final StringBuffer strSet = new StringBuffer(130);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		// FEC_HOR_ACT is stamped with the current time on each update unless the caller set it
		// explicitly.
		if ((__flagsMod & (1 << 2)) == 0) {
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if ((__flagsMod & (1 << 0)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("N_INTERFASE_FTP_VER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & (1 << 1)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("N_USUARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & (1 << 2)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & (1 << 4)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("N_INTERFASE_FTP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & (1 << 5)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_FICHERO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & (1 << 6)) != 0) {
			strSet.append(cFirstTime);
			strSet.append("VERSION_FICHERO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK is always the last SET item, so its new value is bound right before the
		// two WHERE parameters.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			final StringBuffer strSentence = new StringBuffer(84 + strSet.length());
			strSentence.append("UPDATE CENOPE_INTERFASE_FTP_VER SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE N_INTERFASE_FTP_VER=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & (1 << 0)) != 0) {

					if ((__flagsNul & (1 << 0)) != 0) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, nInterfaseFtpVer);
					}
					iIndex++;
				}

				if ((__flagsMod & (1 << 1)) != 0) {

					if ((__flagsNul & (1 << 1)) != 0) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, nUsuario);
					}
					iIndex++;
				}

				if ((__flagsMod & (1 << 2)) != 0) {

					if ((__flagsNul & (1 << 2)) != 0) {
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}

				if ((__flagsMod & (1 << 4)) != 0) {

					if ((__flagsNul & (1 << 4)) != 0) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, nInterfaseFtp);
					}
					iIndex++;
				}

				if ((__flagsMod & (1 << 5)) != 0) {

					if ((__flagsNul & (1 << 5)) != 0) {
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaFichero.getTime()));
					}
					iIndex++;
				}

				if ((__flagsMod & (1 << 6)) != 0) {

					if ((__flagsNul & (1 << 6)) != 0) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, versionFichero);
					}
					iIndex++;
				}

				
				// The counter wraps within 1 to 99: a lock of 5 becomes 6, and a lock of 99
				// becomes 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE clause uses the in-memory key and the lock value read earlier, not the
				// new counter.
				psUpdate.setLong(iIndex, nInterfaseFtpVer);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INTERFASE_FTP_VER");
				}
			}
			finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			
			// Reached only after executeUpdate succeeds; if it throws, the object keeps its old
			// lock and changed flags.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by key and current lock counter, throwing GcgcCorruptedRegisterException when no row
	 * matches. Afterwards every column is flagged as changed.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, nInterfaseFtpVer);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INTERFASE_FTP_VER");
			}
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given key; otherwise returns an object with no changed
	 * flags.
	 */
	public static CenopeInterfaseFtpVer read(Connection _connection, long _nInterfaseFtpVer) throws SQLException {
		CenopeInterfaseFtpVer refCenopeInterfaseFtpVer = new CenopeInterfaseFtpVer();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _nInterfaseFtpVer);
		iIndex++;
		final ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeInterfaseFtpVer.loadResultSet(rs);
		}
		else {
			refCenopeInterfaseFtpVer = null;
		}
		// Closing the statement also closes its ResultSet under JDBC rules.
		ps.close();
		return refCenopeInterfaseFtpVer;
	}
	
	/**
	 * Fills every field from the current row of _rs and rebuilds the null bits from the database
	 * values. The changed bits are cleared at the end, so an update right after a load writes only
	 * FEC_HOR_ACT and OPTIMIST_LOCK.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		
		nInterfaseFtpVer = _rs.getLong("N_INTERFASE_FTP_VER");
		// wasNull refers to the last getter called, so each test must directly follow the read of
		// its own column.
		__flagsNul = (byte)(_rs.wasNull() ? 
				(__flagsNul | (1 << 0)) : 
				(__flagsNul & (0xFF ^ (1 << 0))));
		nUsuario = _rs.getLong("N_USUARIO");
		__flagsNul = (byte)(_rs.wasNull() ? 
				(__flagsNul | (1 << 1)) : 
				(__flagsNul & (0xFF ^ (1 << 1))));
		// getDate is called twice, and the wasNull test below applies to the second call.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else {
			fecHorAct = null;
		}
		__flagsNul = (byte)(_rs.wasNull() ? 
				(__flagsNul | (1 << 2)) : 
				(__flagsNul & (0xFF ^ (1 << 2))));
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (byte)(_rs.wasNull() ? 
				(__flagsNul | (1 << 3)) : 
				(__flagsNul & (0xFF ^ (1 << 3))));
		nInterfaseFtp = _rs.getLong("N_INTERFASE_FTP");
		__flagsNul = (byte)(_rs.wasNull() ? 
				(__flagsNul | (1 << 4)) : 
				(__flagsNul & (0xFF ^ (1 << 4))));
		if (_rs.getDate("FECHA_FICHERO") != null) {
			fechaFichero = new Date(_rs.getDate("FECHA_FICHERO").getTime());
		}
		else {
			fechaFichero = null;
		}
		__flagsNul = (byte)(_rs.wasNull() ? 
				(__flagsNul | (1 << 5)) : 
				(__flagsNul & (0xFF ^ (1 << 5))));
		versionFichero = _rs.getLong("VERSION_FICHERO");
		__flagsNul = (byte)(_rs.wasNull() ? 
				(__flagsNul | (1 << 6)) : 
				(__flagsNul & (0xFF ^ (1 << 6))));
		resetModifiedFlags();
	}
	
	/**
	 * Loads every matching row into a Vector. _where and _sort are inserted into the SQL as raw
	 * text; a null, empty or blank argument leaves out its clause.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		
		String query = "SELECT * FROM CENOPE_INTERFASE_FTP_VER ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeInterfaseFtpVeres = new Vector();
		while (ls_rs.next()) {
			CenopeInterfaseFtpVer myCenopeInterfaseFtpVer = new CenopeInterfaseFtpVer();
			myCenopeInterfaseFtpVer.loadResultSet(ls_rs);
			myCenopeInterfaseFtpVeres.addElement(myCenopeInterfaseFtpVer);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeInterfaseFtpVeres;
	}

	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		
		String query = "SELECT * FROM CENOPE_INTERFASE_FTP_VER ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The statement and result set stay open inside the iterator until the caller calls close.
		ISQLIterator itCenopeInterfaseFtpVeres = new SQLIterator(ls_rs);
		return itCenopeInterfaseFtpVeres;
	}

	/**
	 * COUNT(*) always returns exactly one row, so next() is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INTERFASE_FTP_VER ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * _columnName and _where are inserted into the SQL as text. getDouble returns 0 when SUM
	 * yields NULL, for example when no rows match.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INTERFASE_FTP_VER ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Returns null when the query returns no row or the aggregate is NULL. A BigDecimal becomes a
	 * Double and a Timestamp becomes a java.sql.Date, so callers get these types instead of the
	 * driver's.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INTERFASE_FTP_VER ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} 
			else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * _columnName is inserted into the SQL as text, so it may be any column or expression the
	 * table accepts.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		
		return functionByCriteria(_connection, _where ,  _columnName, "MIN");
	}

	/**
	 * Takes the next value of CENOPE_SEQ_INTERFASE_FTP_VER, passing this class name to the
	 * generator, and stores it as the key, marked changed and non-null, ready for insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		setNInterfaseFtpVer(
			SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INTERFASE_FTP_VER", getClass().getName(), _connection)
		);
	}

	/**
	 * Borrows a connection from the shared Pool only to fetch the sequence value.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
        	conn = refPool.getConnection();
            newId(conn);
        }
        finally {
        	// The connection returns to the pool even when the sequence call throws.
        	if (conn != null) 
        		refPool.freeConnection(conn);
        }
	}
}
