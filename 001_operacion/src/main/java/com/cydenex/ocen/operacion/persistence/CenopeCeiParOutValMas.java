/*
 * Maps one row of table CENOPE_CEI_PAR_OUT_VAL_MAS to an object and reads and writes it through
 * JDBC. Each column has a value field, a null flag and a modified flag; setters raise both flags,
 * and insert and update bind only the columns whose modified flag is set. OPTIMIST_LOCK acts as a
 * row version: insert writes 1, update requires the stored value to match and writes the next one,
 * and delete also requires a match. After read, loadResultSet, insert or a successful update, the
 * modified flags are cleared, so later setters mark only fresh changes. Static helpers build
 * SELECT, COUNT, SUM, MAX and MIN queries from caller-supplied WHERE and ORDER BY text.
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
 * Holds one row in memory; an object is not bound to a connection, so every database method takes
 * the connection to use, except the no-argument newId, which borrows one from the pool.
 */
public class CenopeCeiParOutValMas{

	// Fields
	private long idParOutValMas; 
	/**
	 * Null flags start true and modified flags start false, so a new object reads as all-NULL and,
	 * until a setter runs, contributes no optional column to insert or update; for the long fields
	 * the null flag is the only way to tell SQL NULL from 0.
	 */
	private boolean idParOutValMasNull = true;
	private boolean idParOutValMasModified = false;
	private String masParOutMas; 
	private boolean masParOutMasNull = true;
	private boolean masParOutMasModified = false;
	private long valParOutMas; 
	private boolean valParOutMasNull = true;
	private boolean valParOutMasModified = false;
	private long idParTipMas; 
	private boolean idParTipMasNull = true;
	private boolean idParTipMasModified = false;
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
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	// Getter and setters
	public long getIdParOutValMas()
	{
		return idParOutValMas;
	}

	public void setIdParOutValMas( long _idParOutValMas )
	{
		idParOutValMas = _idParOutValMas;
		idParOutValMasModified = true;
		idParOutValMasNull = false;
	}

	/**
	 * Stores 0 but raises the null flag, so insert and update bind SQL NULL for this column rather
	 * than 0.
	 */
	public void setNullIdParOutValMas()
	{
		idParOutValMas = 0;
		idParOutValMasModified = true;
		idParOutValMasNull = true;
	}

	/**
	 * Sums the column over the rows matching _where through sumByCriteria; a blank or null _where
	 * sums the whole table.
	 */
	public static double sumIdParOutValMas(Connection _connection,
			String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAR_OUT_VAL_MAS");
	}

	public boolean isNullIdParOutValMas()
	{
		return idParOutValMasNull;
	}

	public String getMasParOutMas()
	{
		// Both a real null and the literal text "null" come back as "", so callers never see null
		// here; isNullMasParOutMas still reports the stored flag, which is false for the literal
		// text.
		if (masParOutMas == null)
			return "";
		if (masParOutMas.equals("null"))
			return "";
				
		return masParOutMas;
	}

	public void setMasParOutMas( String _masParOutMas )
	{
		masParOutMas = _masParOutMas;
		masParOutMasModified = true;
		// Passing null is the same as setNullMasParOutMas: the null flag follows the argument.
		masParOutMasNull = masParOutMas == null;
	}

	public void setNullMasParOutMas()
	{
		masParOutMas = null;
		masParOutMasModified = true;
		masParOutMasNull = true;
	}

	public boolean isNullMasParOutMas()
	{
		return masParOutMasNull;
	}

	public long getValParOutMas()
	{
		return valParOutMas;
	}

	public void setValParOutMas( long _valParOutMas )
	{
		valParOutMas = _valParOutMas;
		valParOutMasModified = true;
		valParOutMasNull = false;
	}

	public void setNullValParOutMas()
	{
		valParOutMas = 0;
		valParOutMasModified = true;
		valParOutMasNull = true;
	}

	public static double sumValParOutMas(Connection _connection,
			String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "VAL_PAR_OUT_MAS");
	}

	public boolean isNullValParOutMas()
	{
		return valParOutMasNull;
	}

	public long getIdParTipMas()
	{
		return idParTipMas;
	}

	public void setIdParTipMas( long _idParTipMas )
	{
		idParTipMas = _idParTipMas;
		idParTipMasModified = true;
		idParTipMasNull = false;
	}

	public void setNullIdParTipMas()
	{
		idParTipMas = 0;
		idParTipMasModified = true;
		idParTipMasNull = true;
	}

	public static double sumIdParTipMas(Connection _connection, String _where)
			throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAR_TIP_MAS");
	}

	public boolean isNullIdParTipMas()
	{
		return idParTipMasNull;
	}

	public Date getFecHorCreacion()
	{
		return fecHorCreacion;
	}

	public void setFecHorCreacion( Date _fecHorCreacion )
	{
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = fecHorCreacion == null;
	}

	/**
	 * Identical to setFecHorCreacion; unlike the FecHorAct pair, neither setter alters the date.
	 */
	public void setFecHorCreacionExtended( Date _fecHorCreacion )
	{
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = fecHorCreacion == null;
	}

	public void setNullFecHorCreacion()
	{
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion()
	{
		return fecHorCreacionNull;
	}

	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	public void setFecHorAct( Date _fecHorAct )
	{
		// The value goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// while setFecHorActExtended stores the argument as given; pick the Extended form to keep
		// the exact value.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	public void setFecHorActExtended( Date _fecHorAct )
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
	}

	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	public String getCodUsuarioAct()
	{
		// Same rule as getMasParOutMas: null and the text "null" both read as "".
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		
		return codUsuarioAct;
	}

	public void setCodUsuarioAct( String _codUsuarioAct )
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = codUsuarioAct == null;
	}

	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	public String getProgramaAct()
	{
		if (programaAct == null)
			return "";
		if (programaAct.equals("null"))
			return "";
		
		return programaAct;
	}

	public void setProgramaAct( String _programaAct )
	{
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = programaAct == null;
	}

	public void setNullProgramaAct()
	{
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	public boolean isNullProgramaAct()
	{
		return programaActNull;
	}
	
	public long getOptimistLock()
	{
		return optimistLock;
	}

	public void setOptimistLock( long _optimistLock )
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection,
			String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	
	/**
	 * Builds a new object field by field through the setters, so every column of the copy is
	 * flagged modified regardless of the source's flags, and inserting the copy writes every
	 * column. String values come through the getters, so a stored "null" text arrives in the copy
	 * as "".
	 */
	public CenopeCeiParOutValMas copy()
	{
		CenopeCeiParOutValMas newObj = new CenopeCeiParOutValMas();
		if (idParOutValMasNull)		newObj.setNullIdParOutValMas();
		else						newObj.setIdParOutValMas(getIdParOutValMas());
		if (masParOutMasNull)		newObj.setNullMasParOutMas();
		else						newObj.setMasParOutMas(getMasParOutMas());
		if (valParOutMasNull)		newObj.setNullValParOutMas();
		else						newObj.setValParOutMas(getValParOutMas());
		if (idParTipMasNull)		newObj.setNullIdParTipMas();
		else						newObj.setIdParTipMas(getIdParTipMas());
		if (fecHorCreacionNull)		newObj.setNullFecHorCreacion();
		else						newObj.setFecHorCreacion(getFecHorCreacion());
		if (fecHorActNull)		newObj.setNullFecHorAct();
		else						newObj.setFecHorActExtended(getFecHorAct());
		if (codUsuarioActNull)		newObj.setNullCodUsuarioAct();
		else						newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (programaActNull)		newObj.setNullProgramaAct();
		else						newObj.setProgramaAct(getProgramaAct());
		if (optimistLockNull)		newObj.setNullOptimistLock();
		else						newObj.setOptimistLock(getOptimistLock());
		return newObj;
	}

	/**
	 * Called after a successful read or write, so the next insert or update sends only columns
	 * changed afterwards.
	 */
	protected void resetModifiedFlags()
	{
		idParOutValMasModified = false;
		masParOutMasModified = false;
		valParOutMasModified = false;
		idParTipMasModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Called after delete so that a later insert of the same object writes every column again.
	 */
	protected void setModifiedFlags()
	{
		idParOutValMasModified = true;
		masParOutMasModified = true;
		valParOutMasModified = true;
		idParTipMasModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Fixed statement for insertAll with all nine columns in declaration order; the bind order
	 * there must match this column list.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_OUT_VAL_MAS(ID_PAR_OUT_VAL_MAS,MAS_PAR_OUT_MAS,VAL_PAR_OUT_MAS,ID_PAR_TIP_MAS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

	/**
	 * Builds an INSERT listing only modified columns plus OPTIMIST_LOCK, then binds values in the
	 * same order. Example: with only the id and MAS_PAR_OUT_MAS set, the column list becomes
	 * "ID_PAR_OUT_VAL_MAS","MAS_PAR_OUT_MAS","FEC_HOR_CREACION","OPTIMIST_LOCK" with four ?
	 * placeholders, bound at indexes 1 to 4. Columns left unmodified are omitted, so the database
	 * decides their values.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(6 * 25 + 6);
		StringBuffer strValues = new StringBuffer(6 * 4 + 3);
		// Holds the separator to put before the next column: a space before the first one and a
		// comma after that, so the two lists stay aligned without a trailing comma.
		char cFirstTime = ' ';
		
		// Default the creation time to now when it was not set explicitly
		if ( !fecHorCreacionModified )
			setFecHorCreacion( new Date( System.currentTimeMillis() ) );

		// The order of these blocks must stay the same as the binding blocks below, because the
		// placeholders are numbered by position.
		if (idParOutValMasModified) {
			strColumns.append(cFirstTime).append('"').append("ID_PAR_OUT_VAL_MAS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
        }
		if (masParOutMasModified) {
			strColumns.append(cFirstTime).append('"').append("MAS_PAR_OUT_MAS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
        }
		if (valParOutMasModified) {
			strColumns.append(cFirstTime).append('"').append("VAL_PAR_OUT_MAS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
        }
		if (idParTipMasModified) {
			strColumns.append(cFirstTime).append('"').append("ID_PAR_TIP_MAS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
        }
		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
        }
		if (fecHorActModified) {
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
        }
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
        }
		if (programaActModified) {
			strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
        }
		// OPTIMIST_LOCK is always appended, whatever its modified flag says; the creation-date
		// default above guarantees at least one column precedes it, so the separator here is a
		// comma.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO ").append("CENOPE_CEI_PAR_OUT_VAL_MAS");
		strSentence.append('(').append(strColumns).append(')');
		strSentence.append(" VALUES ").append('(').append(strValues).append(')');
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			if (idParOutValMasModified) {
				// The iIndex++ below runs whether the value or NULL was bound; only the modified
				// flag decides whether a placeholder is consumed.
				if (idParOutValMasNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idParOutValMas);
					iIndex++;
			}
			if (masParOutMasModified) {
				if (masParOutMasNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, masParOutMas);
					iIndex++;
			}
			if (valParOutMasModified) {
				if (valParOutMasNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, valParOutMas);
					iIndex++;
			}
			if (idParTipMasModified) {
				if (idParTipMasNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idParTipMas);
					iIndex++;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
					iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
					iIndex++;
			}
			if (programaActModified) {
				if (programaActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, programaAct);
					iIndex++;
			}
			// The version always starts at 1; the in-memory value is set to 1 before the statement
			// runs, so it already reads 1 if executeUpdate throws.
			ps.setLong(iIndex, 1);
			setOptimistLock( 1 );
			ps.executeUpdate();
			
		}
		finally {
			if (ps != null) ps.close();
		}
		// Reached only when executeUpdate returned without throwing; the method then always
		// returns true.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Binds all nine columns from the null flags alone, ignoring modified flags, and, unlike
	 * insert, does not default FEC_HOR_CREACION, so an unset creation date is written as NULL.
	 * OPTIMIST_LOCK is written as 1, as in insert.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idParOutValMasNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idParOutValMas);
			iIndex++;
			if (masParOutMasNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, masParOutMas);
			iIndex++;
			if (valParOutMasNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, valParOutMas);
			iIndex++;
			if (idParTipMasNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idParTipMas);
			iIndex++;
			if (fecHorCreacionNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if (programaActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, programaAct);
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock( 1 );
			ps.executeUpdate();
		}
		finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates only the modified columns of the row whose ID_PAR_OUT_VAL_MAS equals the in-memory
	 * id and whose OPTIMIST_LOCK equals the in-memory version. Example: version 5 with only
	 * VAL_PAR_OUT_MAS and PROGRAMA_ACT modified gives SET
	 * VAL_PAR_OUT_MAS=?,PROGRAMA_ACT=?,OPTIMIST_LOCK=? WHERE ID_PAR_OUT_VAL_MAS=? AND
	 * OPTIMIST_LOCK=?, bound as value, program, 6, id, 5.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(9 * 18 + 12);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Starts at 1 so that, if nothing is written, setOptimistLock is never reached and the
		// stored version is left unchanged.
		long lNextOptimistLock = 1;
		if (idParOutValMasModified) {
			strSet.append(cFirstTime).append("ID_PAR_OUT_VAL_MAS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
        }
		if (masParOutMasModified) {
			strSet.append(cFirstTime).append("MAS_PAR_OUT_MAS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
        }
		if (valParOutMasModified) {
			strSet.append(cFirstTime).append("VAL_PAR_OUT_MAS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
        }
		if (idParTipMasModified) {
			strSet.append(cFirstTime).append("ID_PAR_TIP_MAS").append("=?");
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
		// The new version is always in the SET list but does not count as a change: with no other
		// modified column, hasColumnToUpdate stays false, no statement runs and the method still
		// returns true.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(85 + strSet.length());
			strSentence.append("UPDATE ").append("CENOPE_CEI_PAR_OUT_VAL_MAS").append(" SET ").append(strSet);
			strSentence.append(" WHERE ").append("ID_PAR_OUT_VAL_MAS").append("=? AND ").append("OPTIMIST_LOCK").append("=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());					
				// Binding order must match the SET list built above; the three trailing parameters
				// are the new version, the id and the old version.
				if (idParOutValMasModified) {
					if (idParOutValMasNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idParOutValMas);
						iIndex++;
				}
				if (masParOutMasModified) {
					if (masParOutMasNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, masParOutMas);
						iIndex++;
				}
				if (valParOutMasModified) {
					if (valParOutMasNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, valParOutMas);
						iIndex++;
				}
				if (idParTipMasModified) {
					if (idParTipMasNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idParTipMas);
						iIndex++;
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
						iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
						iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
						iIndex++;
				}
				if (programaActModified) {
					if (programaActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, programaAct);
						iIndex++;
				}

				// Set the where conditions value including optimistlock
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, this.idParOutValMas);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero affected rows means the id no longer exists or another writer already moved
				// the version, so the row is reported as changed instead of being overwritten.
				if(psUpdate.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_OUT_VAL_MAS");
			}
			finally {
				if (psUpdate != null) psUpdate.close();
			}
			// The new version is kept only after the statement succeeded, so the next update
			// matches what is now stored.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_OUT_VAL_MAS=? AND OPTIMIST_LOCK=?";

	/**
	 * Deletes by id and current version; a mismatch in either makes executeUpdate return 0, which
	 * is thrown as GcgcCorruptedRegisterException just as in update.
	 */
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idParOutValMas);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if(ps.executeUpdate()==0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_OUT_VAL_MAS");
		}
		finally {
			if (ps != null) ps.close();
		}
		setModifiedFlags();
		return true;
	}

	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_OUT_VAL_MAS=?";

	/**
	 * Returns null when no row has the given id; otherwise a fully loaded object with its modified
	 * flags cleared, so an immediate update would write nothing.
	 */
	public static CenopeCeiParOutValMas read(Connection _connection, long _idParOutValMas) throws SQLException
	{
		CenopeCeiParOutValMas refCenopeCeiParOutValMas = new CenopeCeiParOutValMas();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idParOutValMas);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if(rs.next())
			refCenopeCeiParOutValMas.loadResultSet(rs);
		else
			refCenopeCeiParOutValMas = null;
		ps.close();
		return refCenopeCeiParOutValMas;
	}

	/**
	 * Reads every column of the current row by name; each wasNull call must directly follow the
	 * getter for its own column, since it reports only the last value read.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idParOutValMas = _rs.getLong("ID_PAR_OUT_VAL_MAS");
		idParOutValMasNull = _rs.wasNull();
		masParOutMas = _rs.getString("MAS_PAR_OUT_MAS");
		masParOutMasNull = _rs.wasNull();
		valParOutMas = _rs.getLong("VAL_PAR_OUT_MAS");
		valParOutMasNull = _rs.wasNull();
		idParTipMas = _rs.getLong("ID_PAR_TIP_MAS");
		idParTipMasNull = _rs.wasNull();
		// getDate is called twice and the second call is the one wasNull checks; the result is
		// rebuilt from its millisecond value into a new Date.
		if (_rs.getDate("FEC_HOR_CREACION") != null)
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else
			fecHorCreacion = null;
		fecHorCreacionNull = _rs.wasNull();
		
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		// The loaded values mirror the database, so no column is flagged for writing.
		resetModifiedFlags();
	}

	/**
	 * Appends _where after WHERE and _sort after ORDER BY as raw SQL text, skipping either one
	 * when it is null or only whitespace; the whole result is loaded into a Vector and the
	 * statement closed before returning.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_CEI_PAR_OUT_VAL_MAS ";
		if (_where != null){
			if (_where.trim().length() > 0){
				query = query + "WHERE " + _where + " ";
			}
		}
		if (_sort != null){
			if (_sort.trim().length() > 0){
				query = query + " ORDER BY " + _sort + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCeiParOutValMases = new Vector();
		while (ls_rs.next()) {
			CenopeCeiParOutValMas myCenopeCeiParOutValMas = new CenopeCeiParOutValMas();
			myCenopeCeiParOutValMas.loadResultSet(ls_rs);
			myCenopeCeiParOutValMases.addElement(myCenopeCeiParOutValMas);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCeiParOutValMases;
	}

	/**
	 * Builds the same query as search but hands the open ResultSet to an SQLIterator, so rows are
	 * loaded one at a time; the caller must call close on the iterator to release the result set
	 * and its statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_CEI_PAR_OUT_VAL_MAS ";
		if (_where != null){
			if (_where.trim().length() > 0){
				query = query + "WHERE " + _where + " ";
			}
		}
		if (_sort != null){
			if (_sort.trim().length() > 0){
				query = query + " ORDER BY " + _sort + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCeiParOutValMases = new SQLIterator(ls_rs);
		return itCenopeCeiParOutValMases;
	}

	/**
	 * COUNT(*) always yields one row, so the single next() call is enough; an empty match returns
	 * 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_OUT_VAL_MAS ";
		if (_where != null){
			if (_where.trim().length() > 0){
			query += "WHERE " + _where + " ";
			}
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
	 * When no rows match, SUM yields SQL NULL and getDouble returns 0, so "no rows" and "sum is
	 * zero" look the same to callers.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_OUT_VAL_MAS ";
		if (_where != null){
			if (_where.trim().length() > 0){
			query += "WHERE " + _where + " ";
			}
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
	 * Applies an aggregate named by _function to _columnName; numeric results arriving as
	 * BigDecimal become Double and Timestamp results become java.sql.Date, other types pass
	 * through. The result is null when no row comes back or the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_OUT_VAL_MAS ";
		if (_where != null){
			if (_where.trim().length() > 0){
			query += "WHERE " + _where + " ";
			}
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION"); 
			if(obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();	
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_CEI_PAR_OUT_VAL_MAS, selected from DUAL, and
	 * stores it as the id, marking it modified; if no row comes back, the id is left unchanged.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;
		try{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_OUT_VAL_MAS.NEXTVAL FROM DUAL");
			if (rs.next())
				setIdParOutValMas(rs.getLong(1));
			rs.close();
		} 
		finally {
			if(st != null) st.close();
		}
	}

	/**
	 * Same as newId(Connection) but borrows a connection from Pool and hands it back in the
	 * finally block, even when the query fails.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Adapts an open ResultSet to ISQLIterator by reading one row ahead, so hasNext can answer
	 * without moving the cursor.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * True while rs is positioned on a row that next has not yet returned.
		 */
		boolean ne;
	   
		public SQLIterator( ResultSet _rs ) throws SQLException
		{
			rs = _rs;
			// The first row is fetched here, so an empty result is known before the first hasNext
			// call.
			ne = rs.next();
		}
	   
		public boolean hasNext() throws SQLException
		{
			return ne;	
		}

		/**
		 * Loads the current row into a new object, then advances the cursor and records whether
		 * another row exists; after the last row it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if(hasNext()){
				CenopeCeiParOutValMas myCenopeCeiParOutValMas = new CenopeCeiParOutValMas();
				myCenopeCeiParOutValMas.loadResultSet( rs );
				ne = rs.next();
				return myCenopeCeiParOutValMas;
			}
			throw new NoSuchElementException();
		}
	   
		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed; closing both releases what
			// searchIterator left open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
