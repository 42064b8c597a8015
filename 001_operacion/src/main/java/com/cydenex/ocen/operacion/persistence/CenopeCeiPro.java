/*
 * Maps one row of table CENOPE_CEI_PRO to an object and reads and writes it through a
 * caller-supplied JDBC connection. Each column is held as a value, a null flag and a modified
 * flag. Setters raise the modified flag, loadResultSet clears every flag after filling the fields
 * from a row, and insert and update build their SQL from only the columns whose flags are raised.
 * OPTIMIST_LOCK acts as a row version: inserts write 1, update raises it and matches the old value
 * in its WHERE, and delete also matches it. Static helpers run search, count, sum, max and min
 * queries, appending a caller's WHERE text as given, and newId takes the next key from a database
 * sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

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

public class CenopeCeiPro {
	/**
	 * Lists all nine columns in the same order in which insertAll binds its parameters, so the two
	 * must change together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PRO(ID_PRO,ID_PRO_GEN,ID_SECUENCIAL_ELEMENTOS,FLG_ACT,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching on both key and lock means a caller holding an outdated lock value deletes nothing,
	 * and delete then throws.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PRO WHERE ID_PRO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PRO WHERE ID_PRO=?";

	/**
	 * Every column has three fields: the value, a null flag that stays true until the column is
	 * set or loaded, and a modified flag read by insert and update. A numeric column set to null
	 * holds 0 as its value.
	 */
	private long    	 idPro;
	private boolean 	 idProNull = true;
	private boolean 	 idProModified = false;
	private long    	 idProGen;
	private boolean 	 idProGenNull = true;
	private boolean 	 idProGenModified = false;
	private long    	 idSecuencialElementos;
	private boolean 	 idSecuencialElementosNull = true;
	private boolean 	 idSecuencialElementosModified = false;
	private String  	 flgAct;
	private boolean 	 flgActNull = true;
	private boolean 	 flgActModified = false;
	private Date    	 fecHorCreacion;
	private boolean 	 fecHorCreacionNull = true;
	private boolean 	 fecHorCreacionModified = false;
	private Date    	 fecHorAct;
	private boolean 	 fecHorActNull = true;
	private boolean 	 fecHorActModified = false;
	private String  	 codUsuarioAct;
	private boolean 	 codUsuarioActNull = true;
	private boolean 	 codUsuarioActModified = false;
	private String  	 programaAct;
	private boolean 	 programaActNull = true;
	private boolean 	 programaActModified = false;
	private long    	 optimistLock;
	private boolean 	 optimistLockNull = true;
	private boolean 	 optimistLockModified = false;

	public long getIdPro() {
		return idPro;
	}
	public void setIdPro( long _idPro ) {
		idPro = _idPro;
		idProModified = true;
		idProNull = false;
	}
	public void setNullIdPro() {
		idPro = 0;
		idProModified = true;
		idProNull = true;
	}
	public static double sumIdPro( Connection _connection, String _where ) throws SQLException {
		return sumByCriteria( _connection,_where, "ID_PRO" );
	}
	public boolean isNullIdPro() {
		return idProNull;
	}
	public long getIdProGen() {
		return idProGen;
	}
	public void setIdProGen( long _idProGen ) {
		idProGen = _idProGen;
		idProGenModified = true;
		idProGenNull = false;
	}
	public void setNullIdProGen() {
		idProGen = 0;
		idProGenModified = true;
		idProGenNull = true;
	}
	public static double sumIdProGen( Connection _connection, String _where ) throws SQLException {
		return sumByCriteria( _connection,_where, "ID_PRO_GEN" );
	}
	public boolean isNullIdProGen() {
		return idProGenNull;
	}
	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}
	public void setIdSecuencialElementos( long _idSecuencialElementos ) {
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}
	public void setNullIdSecuencialElementos() {
		idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}
	public static double sumIdSecuencialElementos( Connection _connection, String _where ) throws SQLException {
		return sumByCriteria( _connection,_where, "ID_SECUENCIAL_ELEMENTOS" );
	}
	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}
	public String getFlgAct() {
		// Returns an empty string both for a null value and for the literal text "null", so use
		// isNullFlgAct to tell null from empty.
		if (flgAct==null) return "";
		if (flgAct.equals("null")) return "";
		return flgAct;
	}
	public void setFlgAct( String _flgAct ) {
		flgAct = _flgAct;
		flgActModified = true; 
		// Passing null here has the same effect as setNullFlgAct, because the null flag is derived
		// from the argument.
		flgActNull = (flgAct == null) ? true : false; 
	}
	public void setNullFlgAct() {
		flgAct = (String)null;
		flgActModified = true;
		flgActNull = true;
	}
	public boolean isNullFlgAct() {
		return flgActNull;
	}
	public Date getFecHorCreacion() {
		return fecHorCreacion;
	}
	public void setFecHorCreacion( Date _fecHorCreacion ) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true; 
		fecHorCreacionNull = (fecHorCreacion == null) ? true : false; 
	}
	/**
	 * Stores the date exactly as setFecHorCreacion does; neither strips the time of day.
	 */
	public void setFecHorCreacionExtended( Date _fecHorCreacion ) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true; 
		fecHorCreacionNull = (fecHorCreacion == null) ? true : false; 
	}
	public void setNullFecHorCreacion() {
		fecHorCreacion = (Date)null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}
	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}
	public Date getFecHorAct() {
		return fecHorAct;
	}
	public void setFecHorAct( Date _fecHorAct ) {
		// Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it,
		// while setFecHorActExtended stores the value unchanged.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
		fecHorActModified = true; 
		fecHorActNull = (fecHorAct == null) ? true : false; 
	}
	public void setFecHorActExtended( Date _fecHorAct ) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true; 
		fecHorActNull = (fecHorAct == null) ? true : false; 
	}
	public void setNullFecHorAct() {
		fecHorAct = (Date)null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	public String getCodUsuarioAct() {
		if (codUsuarioAct==null) return "";
		if (codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}
	public void setCodUsuarioAct( String _codUsuarioAct ) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true; 
		codUsuarioActNull = (codUsuarioAct == null) ? true : false; 
	}
	public void setNullCodUsuarioAct() {
		codUsuarioAct = (String)null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}
	public String getProgramaAct() {
		if (programaAct==null) return "";
		if (programaAct.equals("null")) return "";
		return programaAct;
	}
	public void setProgramaAct( String _programaAct ) {
		programaAct = _programaAct;
		programaActModified = true; 
		programaActNull = (programaAct == null) ? true : false; 
	}
	public void setNullProgramaAct() {
		programaAct = (String)null;
		programaActModified = true;
		programaActNull = true;
	}
	public boolean isNullProgramaAct() {
		return programaActNull;
	}
	public long getOptimistLock() {
		return optimistLock;
	}
	public void setOptimistLock( long _optimistLock ) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException {
		return sumByCriteria( _connection,_where, "OPTIMIST_LOCK" );
	}
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Every column of the copy ends up marked modified, whatever the source's flags were, because
	 * each value goes through a setter. Strings pass through the getters, so a column holding the
	 * text "null" is copied as a non-null empty string. The setters keep the reference they
	 * receive, so the copy shares Date objects with the source. FEC_HOR_ACT is copied through the
	 * Extended setter so its time of day is kept.
	 */
	public CenopeCeiPro copy() {
		CenopeCeiPro newObj = new CenopeCeiPro ();

		if( idProNull )
			newObj.setNullIdPro();
		else 
			newObj.setIdPro( getIdPro() );
		if( idProGenNull )
			newObj.setNullIdProGen();
		else 
			newObj.setIdProGen( getIdProGen() );
		if( idSecuencialElementosNull )
			newObj.setNullIdSecuencialElementos();
		else 
			newObj.setIdSecuencialElementos( getIdSecuencialElementos() );
		if( flgActNull )
			newObj.setNullFlgAct();
		else 
			newObj.setFlgAct( getFlgAct() );
		if( fecHorCreacionNull )
			newObj.setNullFecHorCreacion();
		else 
			newObj.setFecHorCreacion( getFecHorCreacion() );
		if( fecHorActNull )
			newObj.setNullFecHorAct();
		else 
			newObj.setFecHorActExtended( getFecHorAct() );
		if( codUsuarioActNull )
			newObj.setNullCodUsuarioAct();
		else 
			newObj.setCodUsuarioAct( getCodUsuarioAct() );
		if( programaActNull )
			newObj.setNullProgramaAct();
		else 
			newObj.setProgramaAct( getProgramaAct() );
		if( optimistLockNull )
			newObj.setNullOptimistLock();
		else 
			newObj.setOptimistLock( getOptimistLock() );

		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll, update or load, so the next update sends only
	 * the columns changed after that point.
	 */
	protected void resetModifiedFlags() {
		idProModified = false;
		idProGenModified = false;
		idSecuencialElementosModified = false;
		flgActModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Called after a delete so that a following insert writes every column of the object again.
	 */
	protected void setModifiedFlags() {
		idProModified = true;
		idProGenModified = true;
		idSecuencialElementosModified = true;
		flgActModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Builds an INSERT that lists only the modified columns plus OPTIMIST_LOCK, then binds the
	 * values in that same order. Always returns true; failures surface as SQLException.
	 */
	public boolean insert( Connection _connection ) throws SQLException {
		StringBuffer strColumns = new StringBuffer(140);
		StringBuffer strValues  = new StringBuffer(27);
		// The first column is prefixed by a space and later ones by a comma. For example, if only
		// ID_PRO and FLG_ACT were set, the columns come out as
		// "ID_PRO","FLG_ACT","FEC_HOR_CREACION","OPTIMIST_LOCK" and the values as four question
		// marks.
		char cFirstTime = ' ';

		// The creation time defaults to now unless the caller has already set it or nulled it, so
		// FEC_HOR_CREACION is always part of the column list.
		if( ! fecHorCreacionModified )
			setFecHorCreacion( new Date(System.currentTimeMillis()) );

		if (idProModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PRO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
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
		if (idSecuencialElementosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (flgActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLG_ACT");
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
		// OPTIMIST_LOCK is appended without a flag check, so every insert writes it, even one with
		// no other modified column.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// The 38 only sizes the buffer to hold the fixed INSERT text plus the two lists; it does
		// not limit the length.
		StringBuffer strSentence = new StringBuffer(38+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_PRO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// The bind order must mirror the column order built above. Each bound column advances
			// iIndex by one, so the placeholders and the values stay aligned.
			if( idProModified ) {
				// Increment the index each time
				if( idProNull )
					ps.setNull( iIndex, Types.NUMERIC );
				else
					ps.setLong( iIndex, idPro );
				++iIndex;
			}
			if( idProGenModified ) {
				// Increment the index each time
				if( idProGenNull )
					ps.setNull( iIndex, Types.NUMERIC );
				else
					ps.setLong( iIndex, idProGen );
				++iIndex;
			}
			if( idSecuencialElementosModified ) {
				// Increment the index each time
				if( idSecuencialElementosNull )
					ps.setNull( iIndex, Types.NUMERIC );
				else
					ps.setLong( iIndex, idSecuencialElementos );
				++iIndex;
			}
			if( flgActModified ) {
				// Increment the index each time
				if( flgActNull )
					ps.setNull( iIndex, Types.VARCHAR );
				else
					ps.setString( iIndex, flgAct );
				++iIndex;
			}
			if( fecHorCreacionModified ) {
				// Increment the index each time
				if( fecHorCreacionNull )
					ps.setNull( iIndex, Types.DATE );
				else
					ps.setTimestamp( iIndex, new Timestamp(fecHorCreacion.getTime()) );
				++iIndex;
			}
			if( fecHorActModified ) {
				// Increment the index each time
				if( fecHorActNull )
					ps.setNull( iIndex, Types.DATE );
				else
					ps.setTimestamp( iIndex, new Timestamp(fecHorAct.getTime()) );
				++iIndex;
			}
			if( codUsuarioActModified ) {
				// Increment the index each time
				if( codUsuarioActNull )
					ps.setNull( iIndex, Types.VARCHAR );
				else
					ps.setString( iIndex, codUsuarioAct );
				++iIndex;
			}
			if( programaActModified ) {
				// Increment the index each time
				if( programaActNull )
					ps.setNull( iIndex, Types.VARCHAR );
				else
					ps.setString( iIndex, programaAct );
				++iIndex;
			}
			// A new row always gets lock 1, whatever value the object held. The object is set to
			// match before executing, so a later update matches on OPTIMIST_LOCK=1. This also
			// means the object already holds 1 if the insert then fails.
			ps.setLong( iIndex, 1 );
			setOptimistLock( 1 );

			ps.executeUpdate();

		} finally {
			if( ps != null ) {
				ps.close();
			}
		}

		// Reached only when executeUpdate did not throw; on failure the modified flags stay raised
		// and a retry sends the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column regardless of the modified flags. Unlike insert, it does not default the
	 * creation time, so an unset FEC_HOR_CREACION is written as NULL.
	 */
	public boolean insertAll( Connection _connection ) throws SQLException {
		PreparedStatement ps = null;

		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if( idProNull )
				ps.setNull( iIndex, Types.NUMERIC );
			else
				ps.setLong( iIndex, idPro );
			++iIndex;
			if( idProGenNull )
				ps.setNull( iIndex, Types.NUMERIC );
			else
				ps.setLong( iIndex, idProGen );
			++iIndex;
			if( idSecuencialElementosNull )
				ps.setNull( iIndex, Types.NUMERIC );
			else
				ps.setLong( iIndex, idSecuencialElementos );
			++iIndex;
			if( flgActNull )
				ps.setNull( iIndex, Types.VARCHAR );
			else
				ps.setString( iIndex, flgAct );
			++iIndex;
			if( fecHorCreacionNull )
				ps.setNull( iIndex, Types.DATE );
			else
				ps.setTimestamp( iIndex, new Timestamp(fecHorCreacion.getTime()) );
			++iIndex;
			if( fecHorActNull )
				ps.setNull( iIndex, Types.DATE );
			else
				ps.setTimestamp( iIndex, new Timestamp(fecHorAct.getTime()) );
			++iIndex;
			if( codUsuarioActNull )
				ps.setNull( iIndex, Types.VARCHAR );
			else
				ps.setString( iIndex, codUsuarioAct );
			++iIndex;
			if( programaActNull )
				ps.setNull( iIndex, Types.VARCHAR );
			else
				ps.setString( iIndex, programaAct );
			++iIndex;
			ps.setLong( iIndex, 1 );
			setOptimistLock( 1 );

			ps.executeUpdate();

		} finally {
			if( ps != null ) {
				ps.close();
			}
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates only the modified columns and moves the lock to its next value. The WHERE matches
	 * the current key and the lock value the object holds, so a row changed in between by another
	 * writer is not overwritten.
	 */
	public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet      = new StringBuffer(158);
		char         cFirstTime  = ' ';
		boolean      hasColumnToUpdate = false;
		// Starts at 1 but is recalculated from optimistLock before binding.
		long         lNextOptimistLock = 1;

		if( idProModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_PRO");
			strSet.append("=?");
			cFirstTime = ',';

			hasColumnToUpdate = true;
		}
		if( idProGenModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_PRO_GEN");
			strSet.append("=?");
			cFirstTime = ',';

			hasColumnToUpdate = true;
		}
		if( idSecuencialElementosModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';

			hasColumnToUpdate = true;
		}
		if( flgActModified ) {
			strSet.append(cFirstTime);
			strSet.append("FLG_ACT");
			strSet.append("=?");
			cFirstTime = ',';

			hasColumnToUpdate = true;
		}
		if( fecHorCreacionModified ) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';

			hasColumnToUpdate = true;
		}
		if( fecHorActModified ) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';

			hasColumnToUpdate = true;
		}
		if( codUsuarioActModified ) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';

			hasColumnToUpdate = true;
		}
		if( programaActModified ) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';

			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK always goes into the SET list. The statement runs only when some other
		// column is modified; otherwise the method returns true without touching the database or
		// the lock.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(61+strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_PRO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ");
			// The key bound here is the idPro field as it is now, so if ID_PRO was itself
			// modified, the WHERE matches the new value.
			strSentence.append("ID_PRO");
			strSentence.append("=? AND ");
			strSentence.append("OPTIMIST_LOCK");
			strSentence.append("=?");
			PreparedStatement psUpdate = null;

			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());


				if( idProModified ) {
					if( idProNull )
						psUpdate.setNull( iIndex, Types.NUMERIC );
					else
						psUpdate.setLong( iIndex, idPro );
					++iIndex;
				}

				if( idProGenModified ) {
					if( idProGenNull )
						psUpdate.setNull( iIndex, Types.NUMERIC );
					else
						psUpdate.setLong( iIndex, idProGen );
					++iIndex;
				}

				if( idSecuencialElementosModified ) {
					if( idSecuencialElementosNull )
						psUpdate.setNull( iIndex, Types.NUMERIC );
					else
						psUpdate.setLong( iIndex, idSecuencialElementos );
					++iIndex;
				}

				if( flgActModified ) {
					if( flgActNull )
						psUpdate.setNull( iIndex, Types.VARCHAR );
					else
						psUpdate.setString( iIndex, flgAct );
					++iIndex;
				}

				if( fecHorCreacionModified ) {
					if( fecHorCreacionNull )
						psUpdate.setNull( iIndex, Types.DATE );
					else
						psUpdate.setTimestamp( iIndex, new Timestamp(fecHorCreacion.getTime()) );
					++iIndex;
				}

				if( fecHorActModified ) {
					if( fecHorActNull )
						psUpdate.setNull( iIndex, Types.DATE );
					else
						psUpdate.setTimestamp( iIndex, new Timestamp(fecHorAct.getTime()) );
					++iIndex;
				}

				if( codUsuarioActModified ) {
					if( codUsuarioActNull )
						psUpdate.setNull( iIndex, Types.VARCHAR );
					else
						psUpdate.setString( iIndex, codUsuarioAct );
					++iIndex;
				}

				if( programaActModified ) {
					if( programaActNull )
						psUpdate.setNull( iIndex, Types.VARCHAR );
					else
						psUpdate.setString( iIndex, programaAct );
					++iIndex;
				}
				// It is not 2 digits ?
				if( optimistLock < 99 ) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					// Restart the counter
					lNextOptimistLock = 1;
				}
				psUpdate.setLong( iIndex, lNextOptimistLock );
				++iIndex;

				// The last two placeholders are the WHERE key and the lock value currently held,
				// which is the value read or last written.
				psUpdate.setLong( iIndex, idPro );
				++iIndex;
				psUpdate.setLong( iIndex, optimistLock );

				// Zero rows means the key no longer exists or the lock has moved on. The exception
				// leaves the object's lock and flags unchanged, so the caller can reload the row
				// and retry.
				if( psUpdate.executeUpdate() == 0 ) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PRO");
				}

			} finally {
				if( psUpdate != null ) {
					psUpdate.close();
				}
			}

			// The object now holds the lock value just written, which the next update or delete
			// must match.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Binds idPro and optimistLock without checking their null flags, so an unset field is sent as
	 * 0.
	 */
	public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;

		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong( iIndex, idPro );
			++iIndex;
			ps.setLong( iIndex, optimistLock );
			if( ps.executeUpdate() == 0 ) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PRO");
			}

		} finally {
			if( ps != null ) {
				ps.close();
			}
		}

		// Raising every flag lets a later insert write the whole object back as a new row.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given key. The statement is closed on the normal path after
	 * the row has been loaded.
	 */
	public static CenopeCeiPro read( Connection _connection, long _idPro ) throws SQLException {
		CenopeCeiPro refCenopeCeiPro = new CenopeCeiPro();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong( iIndex, _idPro );
		++iIndex;        
		ResultSet rs = ps.executeQuery();

		if( rs.next() ) {
			refCenopeCeiPro.loadResultSet(rs);
		} else {
			refCenopeCeiPro = null;
		}
		ps.close();

		return refCenopeCeiPro;
	}

	/**
	 * Reads columns by name and calls wasNull right after each get, so each null flag matches its
	 * column. The date columns are read twice, and their null flag comes from the second read.
	 * Clearing the flags at the end makes a freshly loaded object count as unchanged.
	 */
	public void loadResultSet( ResultSet _rs ) throws SQLException {
		idPro = _rs.getLong("ID_PRO");
		idProNull = _rs.wasNull();
		idProGen = _rs.getLong("ID_PRO_GEN");
		idProGenNull = _rs.wasNull();
		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		flgAct = _rs.getString("FLG_ACT");
		flgActNull = _rs.wasNull();
		if( _rs.getDate("FEC_HOR_CREACION") != null )
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else
			fecHorCreacion = null;
		fecHorCreacionNull = _rs.wasNull();
		if( _rs.getDate("FEC_HOR_ACT") != null )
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
		this.resetModifiedFlags();
	}

	/**
	 * The WHERE and ORDER BY texts are appended exactly as given, and a null or blank argument
	 * omits its clause. The result holds one object per row and may be empty.
	 */
	public static Vector search( Connection _connection, String _where, String _sort ) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_PRO ";

		if( _where != null && _where.trim().length() > 0 ) {
			query += "WHERE " + _where + " ";
		}

		if( _sort != null && _sort.trim().length() > 0 ) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeCeiProes = new Vector();
		while(ls_rs.next()) {
			CenopeCeiPro myCenopeCeiPro = new CenopeCeiPro ();
			myCenopeCeiPro.loadResultSet(ls_rs);
			myCenopeCeiProes.addElement(myCenopeCeiPro);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeCeiProes;
	}

	/**
	 * The statement and result set stay open, positioned on the first row, until the iterator's
	 * close is called.
	 */
	public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort ) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_PRO ";

		if( _where != null && _where.trim().length() > 0 ) {
			query += "WHERE " + _where + " ";
		}

		if( _sort != null && _sort.trim().length() > 0 ) {
			query += " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeCeiProes = new SQLIterator(ls_rs);
		return itCenopeCeiProes;
	}

	/**
	 * A COUNT query always returns one row, so the first next() is not checked.
	 */
	public static long countByCriteria( Connection _connection, String _where ) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PRO ";

		if( _where != null && _where.trim().length() > 0 ) {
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
	 * The column name is inserted into the SQL text. SUM over no matching rows yields SQL NULL,
	 * which getDouble returns as 0.
	 */
	private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PRO ";

		if( _where != null && _where.trim().length() > 0 ) {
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
	 * The function and column names are inserted as text. A BigDecimal result becomes a Double and
	 * a Timestamp becomes a Date; the result is null when no row comes back or the aggregate is
	 * NULL.
	 */
	private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PRO ";

		if( _where != null && _where.trim().length() > 0 ) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	public static Object maxByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	public static Object minByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * Takes the next value from the CENOPE_SEQ_CEI_PRO sequence and sets it as the key, which
	 * marks ID_PRO modified. If the query returns no row, idPro is left as it was.
	 */
	public void newId( Connection _connection ) throws SQLException {
		ResultSet rs = null;
		Statement     st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PRO.NEXTVAL FROM DUAL");

			if( rs.next() ) {
				setIdPro(rs.getLong(1));
			}
			rs.close();
		} finally {
			if( st != null ) {
				st.close();
			}
		}
	}

	/**
	 * Borrows a connection from the shared pool and returns it in finally, even if the sequence
	 * query throws.
	 */
	public void newId() throws SQLException {
		Pool            refPool       = Pool.getInstance();
		Connection      conn          = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally{
			if (conn!=null) {
				refPool.freeConnection( conn );
			}
		}
	}



	/**
	 * Reads one row ahead: the constructor moves to the first row, and ne records whether a row is
	 * currently positioned.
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
		 * Builds an object from the current row before advancing, so the cursor is always one row
		 * ahead of the last object returned.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeCeiPro myCenopeCeiPro = new CenopeCeiPro ();
				myCenopeCeiPro.loadResultSet(rs);
				ne = rs.next();

				return myCenopeCeiPro;
			} else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * Closes the result set and then the statement that produced it, releasing what
		 * searchIterator left open.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
