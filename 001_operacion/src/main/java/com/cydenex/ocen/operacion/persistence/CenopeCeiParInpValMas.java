/*
 * Maps rows of table CENOPE_CEI_PAR_INP_VAL_MAS to objects and runs insert, update, delete, read,
 * search and aggregate queries on them over JDBC. Each column is held as a value plus a null flag
 * and a modified flag: setters raise the modified flag, while loadResultSet and successful writes
 * clear it. insert and update bind only the modified columns. OPTIMIST_LOCK serves as a row
 * version: inserts write 1, and update and delete match the in-memory version in their WHERE
 * clause, throwing GcgcCorruptedRegisterException when no row matches. The static search methods
 * turn rows into objects through loadResultSet, either eagerly into a Vector or lazily through the
 * nested SQLIterator, and keys can be drawn from a database sequence through newId.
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCeiParInpValMas {

	/**
	 * Used by insertAll; the nine placeholders are bound in exactly this column order, with
	 * OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_INP_VAL_MAS(ID_PAR_INP_VAL_MAS,MAS_PAR_INP_MAS,VAL_PAR_INP_MAS,ID_PAR_TIP_MAS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) "
	+ "VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * A row is removed only when both its key and its version still match, so a row written by
	 * someone else since it was read stays in place.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_INP_VAL_MAS=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_INP_VAL_MAS WHERE ID_PAR_INP_VAL_MAS=?";

	/**
	 * Each column is kept as three fields: the value, a Null flag that starts true until a value
	 * is set or loaded, and a Modified flag that starts false and decides whether insert and
	 * update include the column.
	 */
	private long idParInpValMas;
	private boolean idParInpValMasNull = true;
	private boolean idParInpValMasModified = false;

	private String masParInpMas;
	private boolean masParInpMasNull = true;
	private boolean masParInpMasModified = false;

	private long valParInpMas;
	private boolean valParInpMasNull = true;
	private boolean valParInpMasModified = false;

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


	/**
	 * Returns 0 both for a stored zero and for SQL NULL, because setNull and a NULL load leave 0
	 * here; isNullIdParInpValMas tells the two apart.
	 */
	public long getIdParInpValMas( ) {
		return this.idParInpValMas;
	}

	public void setIdParInpValMas( long _idParInpValMas ) {
		this.idParInpValMas = _idParInpValMas;
		this.idParInpValMasModified = true;
		this.idParInpValMasNull = false;
	}

	/**
	 * Marks the column modified, so insert and update write an explicit NULL rather than leaving
	 * the column out.
	 */
	public void setNullIdParInpValMas( ) {
		this.idParInpValMas = 0;
		this.idParInpValMasModified = true;
		this.idParInpValMasNull = true;
	}

	/**
	 * Adds up the column over the rows matching the where text; sumByCriteria describes what
	 * happens when no row matches.
	 */
	public static double sumIdParInpValMas( Connection _connection, String _where ) throws SQLException {
		return CenopeCeiParInpValMas.sumByCriteria(_connection,_where,"ID_PAR_INP_VAL_MAS");
	}

	public boolean isNullIdParInpValMas( ) {
		return this.idParInpValMasNull;
	}


	/**
	 * Returns "" both for a Java null and for the literal text "null", while the field itself
	 * keeps what was stored.
	 */
	public String getMasParInpMas( ) {
		if( this.masParInpMas==null ) return "";
		if( this.masParInpMas.equals("null") ) return "";
		return this.masParInpMas;
	}

	/**
	 * A null argument has the same effect as setNullMasParInpMas: the Null flag follows the
	 * argument.
	 */
	public void setMasParInpMas( String _masParInpMas ) {
		this.masParInpMas = _masParInpMas;
		this.masParInpMasModified=true;
		if( this.masParInpMas==null )
			this.masParInpMasNull = true;
		else
			this.masParInpMasNull = false;
	}

	public void setNullMasParInpMas( ) {
		this.masParInpMas = null;
		this.masParInpMasModified = true;
		this.masParInpMasNull = true;
	}

	public boolean isNullMasParInpMas( ) {
		return this.masParInpMasNull;
	}


	public long getValParInpMas( ) {
		return this.valParInpMas;
	}

	public void setValParInpMas( long _valParInpMas ) {
		this.valParInpMas = _valParInpMas;
		this.valParInpMasModified = true;
		this.valParInpMasNull = false;
	}

	public void setNullValParInpMas( ) {
		this.valParInpMas = 0;
		this.valParInpMasModified = true;
		this.valParInpMasNull = true;
	}

	public static double sumValParInpMas( Connection _connection, String _where ) throws SQLException {
		return CenopeCeiParInpValMas.sumByCriteria(_connection,_where,"VAL_PAR_INP_MAS");
	}

	public boolean isNullValParInpMas( ) {
		return this.valParInpMasNull;
	}


	public long getIdParTipMas( ) {
		return this.idParTipMas;
	}

	public void setIdParTipMas( long _idParTipMas ) {
		this.idParTipMas = _idParTipMas;
		this.idParTipMasModified = true;
		this.idParTipMasNull = false;
	}

	public void setNullIdParTipMas( ) {
		this.idParTipMas = 0;
		this.idParTipMasModified = true;
		this.idParTipMasNull = true;
	}

	public static double sumIdParTipMas( Connection _connection, String _where ) throws SQLException {
		return CenopeCeiParInpValMas.sumByCriteria(_connection,_where,"ID_PAR_TIP_MAS");
	}

	public boolean isNullIdParTipMas( ) {
		return this.idParTipMasNull;
	}


	public Date getFecHorCreacion( ) {
		return this.fecHorCreacion;
	}

	public void setFecHorCreacion( Date _fecHorCreacion ) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified=true;
		if( this.fecHorCreacion==null )
			this.fecHorCreacionNull = true;
		else
			this.fecHorCreacionNull = false;
	}

	/**
	 * Has the same effect as setFecHorCreacion; neither one alters the date it is given.
	 */
	public void setFecHorCreacionExtended( Date _fecHorCreacion ) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified=true;
		if( this.fecHorCreacion==null )
			this.fecHorCreacionNull = true;
		else
			this.fecHorCreacionNull = false;
	}

	public void setNullFecHorCreacion( ) {
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion( ) {
		return this.fecHorCreacionNull;
	}


	public Date getFecHorAct( ) {
		return this.fecHorAct;
	}

	public void setFecHorAct( Date _fecHorAct ) {
		// The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the Null flag below follows that result rather than the argument;
		// setFecHorActExtended stores the argument unchanged.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified=true;
		if( this.fecHorAct==null )
			this.fecHorActNull = true;
		else
			this.fecHorActNull = false;
	}

	/**
	 * Stores the date exactly as given; copy relies on this form so the value is not run through
	 * the helper a second time.
	 */
	public void setFecHorActExtended( Date _fecHorAct ) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified=true;
		if( this.fecHorAct==null )
			this.fecHorActNull = true;
		else
			this.fecHorActNull = false;
	}

	public void setNullFecHorAct( ) {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct( ) {
		return this.fecHorActNull;
	}


	public String getCodUsuarioAct( ) {
		if( this.codUsuarioAct==null ) return "";
		if( this.codUsuarioAct.equals("null") ) return "";
		return this.codUsuarioAct;
	}

	public void setCodUsuarioAct( String _codUsuarioAct ) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified=true;
		if( this.codUsuarioAct==null )
			this.codUsuarioActNull = true;
		else
			this.codUsuarioActNull = false;
	}

	public void setNullCodUsuarioAct( ) {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct( ) {
		return this.codUsuarioActNull;
	}


	public String getProgramaAct( ) {
		if( this.programaAct==null ) return "";
		if( this.programaAct.equals("null") ) return "";
		return this.programaAct;
	}

	public void setProgramaAct( String _programaAct ) {
		this.programaAct = _programaAct;
		this.programaActModified=true;
		if( this.programaAct==null )
			this.programaActNull = true;
		else
			this.programaActNull = false;
	}

	public void setNullProgramaAct( ) {
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}

	public boolean isNullProgramaAct( ) {
		return this.programaActNull;
	}


	/**
	 * Holds the row version that was last loaded or written; update and delete compare it in their
	 * WHERE clause, so changing it by hand makes those calls miss the row.
	 */
	public long getOptimistLock( ) {
		return this.optimistLock;
	}

	public void setOptimistLock( long _optimistLock ) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock( ) {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException {
		return CenopeCeiParInpValMas.sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock( ) {
		return this.optimistLockNull;
	}


	/**
	 * Every field of the new object goes through a setter or setNull, so all of them are marked
	 * modified and an insert of the copy binds every column. Date fields end up sharing the
	 * source's Date instances, since the setters store the reference they receive.
	 */
	public CenopeCeiParInpValMas copy( ) {
		CenopeCeiParInpValMas newObj = new CenopeCeiParInpValMas();
		if( this.idParInpValMasNull )
			newObj.setNullIdParInpValMas();
		else
			newObj.setIdParInpValMas(this.getIdParInpValMas());
		if( this.masParInpMasNull )
			newObj.setNullMasParInpMas();
		else
			newObj.setMasParInpMas(this.getMasParInpMas());
		if( this.valParInpMasNull )
			newObj.setNullValParInpMas();
		else
			newObj.setValParInpMas(this.getValParInpMas());
		if( this.idParTipMasNull )
			newObj.setNullIdParTipMas();
		else
			newObj.setIdParTipMas(this.getIdParTipMas());
		if( this.fecHorCreacionNull )
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacion(this.getFecHorCreacion());
		if( this.fecHorActNull )
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		if( this.codUsuarioActNull )
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if( this.programaActNull )
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(this.getProgramaAct());
		if( this.optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		return newObj;
	}


	/**
	 * Called after a load or a successful write, so the next update sends only the columns changed
	 * after that point.
	 */
	protected void resetModifiedFlags() {
		this.idParInpValMasModified = false;
		this.masParInpMasModified = false;
		this.valParInpMasModified = false;
		this.idParTipMasModified = false;
		this.fecHorCreacionModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.programaActModified = false;
		this.optimistLockModified = false;
	}

	/**
	 * Used after delete, so every column counts as changed for a following insert.
	 */
	protected void setModifiedFlags() {
		this.idParInpValMasModified = true;
		this.masParInpMasModified = true;
		this.valParInpMasModified = true;
		this.idParTipMasModified = true;
		this.fecHorCreacionModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.programaActModified = true;
		this.optimistLockModified = true;
	}


	/**
	 * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK; unmodified columns
	 * are left out of the statement entirely.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(13 * 12);
		StringBuffer strValues = new StringBuffer(27);
		// The separator written before each entry: a space before the first entry and a comma
		// before every later one.
		char cFirstTime = ' ';

		// Unless the creation date was set after the last load or write, it is replaced by the
		// current time. That marks it modified, so the block below always includes
		// FEC_HOR_CREACION.
		if(!fecHorCreacionModified) setFecHorCreacion(new java.sql.Date( System.currentTimeMillis() ) );
		if( this.idParInpValMasModified ) {
			strColumns.append(cFirstTime);
			// Column names are double-quoted, which in SQL makes them case-sensitive identifiers
			// matched exactly as written.
			strColumns.append('"');
			strColumns.append("ID_PAR_INP_VAL_MAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( this.masParInpMasModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MAS_PAR_INP_MAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( this.valParInpMasModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VAL_PAR_INP_MAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( this.idParTipMasModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAR_TIP_MAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( this.fecHorCreacionModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( this.fecHorActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( this.codUsuarioActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if( this.programaActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always appended, whatever optimistLockModified says. For example, with
		// only ID_PAR_INP_VAL_MAS and VAL_PAR_INP_MAS set, the columns become '
		// "ID_PAR_INP_VAL_MAS","VAL_PAR_INP_MAS","FEC_HOR_CREACION","OPTIMIST_LOCK"' and the
		// values ' ?,?,?,?'.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_PAR_INP_VAL_MAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// iIndex is the next placeholder number. The binding blocks below must test the same flags
		// in the same order as the column list above, or values land in the wrong columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if( this.idParInpValMasModified ) {
				if( this.idParInpValMasNull )
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
				ps.setLong(iIndex, this.idParInpValMas);
				iIndex++;
			}
			if( this.masParInpMasModified ) {
				if( this.masParInpMasNull )
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
				ps.setString(iIndex, this.masParInpMas);
				iIndex++;
			}
			if( this.valParInpMasModified ) {
				if( this.valParInpMasNull )
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
				ps.setLong(iIndex, this.valParInpMas);
				iIndex++;
			}
			if( this.idParTipMasModified ) {
				if( this.idParTipMasNull )
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
				ps.setLong(iIndex, this.idParTipMas);
				iIndex++;
			}
			if( this.fecHorCreacionModified ) {
				if( this.fecHorCreacionNull )
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
				ps.setTimestamp(iIndex, new java.sql.Timestamp( this.fecHorCreacion.getTime() ));
				iIndex++;
			}
			if( this.fecHorActModified ) {
				if( this.fecHorActNull )
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
				ps.setTimestamp(iIndex, new java.sql.Timestamp( this.fecHorAct.getTime() ));
				iIndex++;
			}
			if( this.codUsuarioActModified ) {
				if( this.codUsuarioActNull )
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
				ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			if( this.programaActModified ) {
				if( this.programaActNull )
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
				ps.setString(iIndex, this.programaAct);
				iIndex++;
			}
			// The last placeholder is always OPTIMIST_LOCK: new rows start at version 1, and the
			// object is set to match.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if(ps!=null) ps.close();
		}

		// Flags are cleared only after executeUpdate returns; if it throws, they stay set and a
		// retry binds the same columns.
		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all nine columns from the current values. It uses the Null flags but ignores the
	 * Modified flags, and unlike insert it leaves FEC_HOR_CREACION as it is, so a never-set date
	 * is written as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(CenopeCeiParInpValMas.SQL_INSERT_ALL);
			if( this.idParInpValMasNull )
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idParInpValMas);
			iIndex++;
			if( this.masParInpMasNull )
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.masParInpMas);
			iIndex++;
			if( this.valParInpMasNull )
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.valParInpMas);
			iIndex++;
			if( this.idParTipMasNull )
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idParTipMas);
			iIndex++;
			if( this.fecHorCreacionNull )
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp( this.fecHorCreacion.getTime() ));
			iIndex++;
			if( this.fecHorActNull )
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp( this.fecHorAct.getTime() ));
			iIndex++;
			if( this.codUsuarioActNull )
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
			if( this.programaActNull )
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.programaAct);
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if( ps!=null ) ps.close();
		}

		this.resetModifiedFlags();
		return true;
	}

	/**
	 * Builds a SET list from the modified columns plus OPTIMIST_LOCK, and a WHERE clause on the
	 * key and the version held in memory.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(6 * 29);
		char cFirstTime = ' ';
		// Only data columns set this flag. When none is modified, no statement runs, the version
		// stays unchanged and the method still returns true.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if( this.idParInpValMasModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_INP_VAL_MAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( this.masParInpMasModified ) {
			strSet.append(cFirstTime);
			strSet.append("MAS_PAR_INP_MAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( this.valParInpMasModified ) {
			strSet.append(cFirstTime);
			strSet.append("VAL_PAR_INP_MAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( this.idParTipMasModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_TIP_MAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( this.fecHorCreacionModified ) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( this.fecHorActModified ) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( this.codUsuarioActModified ) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if( this.programaActModified ) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if( hasColumnToUpdate ) {
			StringBuffer strSentence = new StringBuffer(85 + strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_PAR_INP_VAL_MAS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAR_INP_VAL_MAS=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if( this.idParInpValMasModified ) {
					if( this.idParInpValMasNull )
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
					psUpdate.setLong(iIndex, this.idParInpValMas);
					iIndex++;
				}
				if( this.masParInpMasModified ) {
					if( this.masParInpMasNull )
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
					psUpdate.setString(iIndex, this.masParInpMas);
					iIndex++;
				}
				if( this.valParInpMasModified ) {
					if( this.valParInpMasNull )
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
					psUpdate.setLong(iIndex, this.valParInpMas);
					iIndex++;
				}
				if( this.idParTipMasModified ) {
					if( this.idParTipMasNull )
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
					psUpdate.setLong(iIndex, this.idParTipMas);
					iIndex++;
				}
				if( this.fecHorCreacionModified ) {
					if( this.fecHorCreacionNull )
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
					psUpdate.setTimestamp(iIndex, new java.sql.Timestamp( this.fecHorCreacion.getTime() ));
					iIndex++;
				}
				if( this.fecHorActModified ) {
					if( this.fecHorActNull )
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
					psUpdate.setTimestamp(iIndex, new java.sql.Timestamp( this.fecHorAct.getTime() ));
					iIndex++;
				}
				if( this.codUsuarioActModified ) {
					if( this.codUsuarioActNull )
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
					psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}
				if( this.programaActModified ) {
					if( this.programaActNull )
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
					psUpdate.setString(iIndex, this.programaAct);
					iIndex++;
				}
				// The next version increments and wraps from 99 back to 1: 5 becomes 6, 98 becomes
				// 99, and 99 becomes 1.
				if( this.optimistLock<99)
					lNextOptimistLock = this.optimistLock+1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE key is the field's current value, bound after all the SET values and
				// before the old version.
				psUpdate.setLong(iIndex, this.idParInpValMas);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero affected rows means no row with this key still carries this version. The
				// exception leaves the local version and the modified flags untouched.
				if(psUpdate.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_INP_VAL_MAS");
			} finally {
				if( psUpdate != null )
					psUpdate.close();
			}
			// Only after success does the object take the new version and clear its flags, so a
			// following update matches the row as now stored.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Removes the row only if its key and version match the object; otherwise it throws
	 * GcgcCorruptedRegisterException and the flags stay as they were.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(CenopeCeiParInpValMas.SQL_DELETE);
			ps.setLong(iIndex, this.idParInpValMas);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if(ps.executeUpdate()==0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_INP_VAL_MAS");
		} finally {
			if(ps!=null)ps.close();
		}
		// After deletion every column is marked modified, so a following insert of this object
		// binds every column.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given key; otherwise returns a fully loaded object with all
	 * flags cleared.
	 */
	public static CenopeCeiParInpValMas read(Connection _connection, long _idParInpValMas) throws SQLException {
		CenopeCeiParInpValMas refCenopeCeiParInpValMas = new CenopeCeiParInpValMas();
		PreparedStatement ps=null;
		int iIndex = 1;
		ps = _connection.prepareStatement(CenopeCeiParInpValMas.SQL_READ);
		ps.setLong(iIndex, _idParInpValMas);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if(rs.next()) {
			refCenopeCeiParInpValMas.loadResultSet(rs);
		} else 
			refCenopeCeiParInpValMas=null;
		// Closing the statement also closes its result set, per JDBC.
		ps.close();
		return refCenopeCeiParInpValMas;
	}

	/**
	 * Reads the current row by column name. getLong returns 0 for SQL NULL, so wasNull() is called
	 * right after each getter to set the Null flag.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idParInpValMas = _rs.getLong("ID_PAR_INP_VAL_MAS");
		this.idParInpValMasNull = _rs.wasNull();
		this.masParInpMas = _rs.getString("MAS_PAR_INP_MAS");
		this.masParInpMasNull = _rs.wasNull();
		this.valParInpMas = _rs.getLong("VAL_PAR_INP_MAS");
		this.valParInpMasNull = _rs.wasNull();
		this.idParTipMas = _rs.getLong("ID_PAR_TIP_MAS");
		this.idParTipMasNull = _rs.wasNull();
		// getDate is called twice here, but in both branches the last call reads FEC_HOR_CREACION,
		// so the wasNull() below still reports that column; the new Date gives the object its own
		// instance.
		if( _rs.getDate("FEC_HOR_CREACION")!=null )
			this.fecHorCreacion = new Date( _rs.getDate("FEC_HOR_CREACION").getTime() );
		else 
			fecHorCreacion = null;
		this.fecHorCreacionNull = _rs.wasNull();
		if( _rs.getDate("FEC_HOR_ACT")!=null )
			this.fecHorAct = new Date( _rs.getDate("FEC_HOR_ACT").getTime() );
		else 
			fecHorAct = null;
		this.fecHorActNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.programaActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		// Loaded state counts as unmodified, so a later update sends only the columns changed
		// afterwards.
		this.resetModifiedFlags();
	}

	/**
	 * The _where and _sort text is inserted as given after WHERE and ORDER BY, and a null or blank
	 * value drops that clause. All rows are read at once, and an empty Vector is returned when
	 * nothing matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_PAR_INP_VAL_MAS ";
		if( _where!=null && _where.trim().length()>0 ) query += "WHERE " + _where + " ";
		if( _sort!=null && _sort.trim().length()>0 ) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeCeiParInpValMases = new Vector();
		while( ls_rs.next() ) {
			CenopeCeiParInpValMas myCenopeCeiParInpValMas = new CenopeCeiParInpValMas();
			myCenopeCeiParInpValMas.loadResultSet(ls_rs);
			myCenopeCeiParInpValMases.addElement( myCenopeCeiParInpValMas );
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCeiParInpValMases;
	}

	/**
	 * The statement and result set stay open after return; the caller owns them and must call
	 * close() on the returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_PAR_INP_VAL_MAS ";
		if( _where!=null && _where.trim().length()>0 ) query += "WHERE " + _where + " ";
		if( _sort!=null && _sort.trim().length()>0 ) query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// SQLIterator fetches the first row in its constructor, so an empty result shows up at
		// once as hasNext() being false.
		ISQLIterator itCenopeCeiParInpValMases = new SQLIterator(ls_rs);
		return itCenopeCeiParInpValMases;
	}

	/**
	 * COUNT(*) always yields exactly one row, even for an empty table, so next() is called without
	 * a check.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_INP_VAL_MAS ";
		if( _where!=null && _where.trim().length()>0 ) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * SUM over no matching rows yields SQL NULL, which getDouble returns as 0.0, so an empty match
	 * and a true zero sum look the same. _columnName goes into the SQL text as given.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_INP_VAL_MAS ";
		if( _where!=null && _where.trim().length()>0 ) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * The result is null when no row comes back or the value is SQL NULL. A BigDecimal is turned
	 * into a Double and a Timestamp into a java.sql.Date with the same milliseconds; any other
	 * type is returned as the driver gives it.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_INP_VAL_MAS ";
		if( _where!=null && _where.trim().length()>0 ) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if( ls_rs.next() ) {
			obj_result = ls_rs.getObject("CALCULATION");
			if( obj_result instanceof java.math.BigDecimal )
				obj_result = new Double( ((java.math.BigDecimal)obj_result).doubleValue() );
			else if( obj_result instanceof java.sql.Timestamp ) {
				obj_result = new Date( ((java.sql.Timestamp)obj_result).getTime() );
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * For example, maxByCriteria(conn, null, "VAL_PAR_INP_MAS") runs SELECT MAX(VAL_PAR_INP_MAS)
	 * AS CALCULATION over the whole table.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName,"MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName,"MIN");
	}


	/**
	 * Draws the next value of an Oracle sequence, selected from DUAL. setIdParInpValMas marks the
	 * key modified, so the next insert includes it; if no row comes back, the key is left
	 * unchanged.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_INP_VAL_MAS.NEXTVAL FROM DUAL");
			if(rs.next())
				this.setIdParInpValMas(rs.getLong(1));
			rs.close();
		} finally {
			if( st != null ) st.close();
		}
	}

	/**
	 * Borrows a connection from Pool and hands it back in the finally block, even when the query
	 * fails.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn=null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if(conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}


	/**
	 * Wraps an open ResultSet; ne records whether the cursor currently sits on a row not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs = null;
		boolean ne = false;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			this.ne = this.rs.next();
		}

		public boolean hasNext() throws SQLException {
			return this.ne;
		}

		/**
		 * Loads the current row into a new object, then advances the cursor; past the end it
		 * throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if ( hasNext() ) {
				CenopeCeiParInpValMas myCenopeCeiParInpValMas = new CenopeCeiParInpValMas();
				myCenopeCeiParInpValMas.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopeCeiParInpValMas;
			} else throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, because getStatement is
			// not usable on a closed ResultSet.
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
}
