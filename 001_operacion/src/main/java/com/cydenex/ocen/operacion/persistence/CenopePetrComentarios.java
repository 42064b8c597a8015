/*
 * Maps one row of table CENOPE_PETR_COMENTARIOS to an object and runs the JDBC statements that
 * create, read, change and remove such rows, plus static queries that list, count and aggregate
 * rows of the table. Each of the ten columns has a field, and two bit masks, shared by the
 * setters, loadResultSet and the write methods, track per column whether the value is SQL NULL and
 * whether it changed since the last load or write. insert and update build their SQL from the
 * changed bits plus the version column, bind values in the same column order, and clear the
 * changed bits after success. OPTIMIST_LOCK acts as a row version: inserts write 1, while updates
 * and deletes match the version held in memory and throw when no row matches. newId takes the key
 * from a database sequence, so it has to run before insert when the id is to be generated.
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePetrComentarios {
	/**
	 * Fixed ten-column statement for insertAll; the placeholder order here is the order insertAll
	 * binds in, so columns cannot be reordered here alone.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_COMENTARIOS(ID_COMENTARIO,ID_PERMISO,FECHA,FEC_HOR_ACT,COD_USUARIO_ACT,COMENTARIO,FEC_HOR_CREACION,PROGRAMA_ACT,USUARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the id and the version still match, so a row changed by an update
	 * since it was loaded is left in place and delete throws instead.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PETR_COMENTARIOS WHERE ID_COMENTARIO=? AND OPTIMIST_LOCK=?";
	/**
	 * Single-row lookup by primary key, used by read.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PETR_COMENTARIOS WHERE ID_COMENTARIO=?";


	/**
	 * Key of the row; update, delete and read all locate the row by this value.
	 */
	private long idComentario;

	private long idPermiso;

	private Date fecha;

	private Date fecHorAct;

	private String codUsuarioAct;

	/**
	 * Row version compared in the WHERE of update and delete; set to 1 by insert and advanced by
	 * update.
	 */
	private long optimistLock;

	private String comentario;

	private Date fecHorCreacion;

	private String programaAct;

	private String usuario;

	/**
	 * Null mask, one bit per column from 0x0001 for idComentario up to 0x0200 for usuario;
	 * starting at -1 sets every bit, so a new object treats all columns as NULL until a setter or
	 * loadResultSet clears them.
	 */
	private short __flagsNul = -1;
	/**
	 * Changed mask with the same bit layout; starting at 0 means a new object has nothing pending,
	 * and insert and update send only columns whose bit is set, plus the version.
	 */
	private short __flagsMod = 0;

	public long getIdComentario() {
		return idComentario;
	}

	/**
	 * Marks the column changed and clears its null bit; the compound assignment narrows the long
	 * mask back to short, so 0xFFFE keeps every bit but the lowest. Example: a fresh mask of -1,
	 * all bits set, becomes 0xFFFE.
	 */
	public void setIdComentario( long _idComentario ) {
		idComentario = _idComentario;
		__flagsMod |= 0x0001L;
		__flagsNul &= 0xFFFEL;
	}

	/**
	 * Stores 0 in the field but sets the null bit, so statements bind SQL NULL rather than 0;
	 * getIdComentario alone cannot tell the two apart, so use isNullIdComentario.
	 */
	public void setNullIdComentario() {
		idComentario = 0;
		__flagsMod |= 0x0001L;
		__flagsNul |= 0x0001L;
	}

	/**
	 * Sums the column over rows matching the given WHERE text through sumByCriteria; returns 0
	 * when no row matches.
	 */
	static public double sumIdComentario( Connection _connection,
									 String _where ) throws SQLException {
		return CenopePetrComentarios.sumByCriteria( _connection, _where,
												   "ID_COMENTARIO" );
	}

	public boolean isNullIdComentario() {
		return (__flagsNul & 0x0001L) != 0;
	}

	public long getIdPermiso() {
		return idPermiso;
	}

	public void setIdPermiso( long _idPermiso ) {
		idPermiso = _idPermiso;
		__flagsMod |= 0x0002L;
		__flagsNul &= 0xFFFDL;
	}

	public void setNullIdPermiso() {
		idPermiso = 0;
		__flagsMod |= 0x0002L;
		__flagsNul |= 0x0002L;
	}

	static public double sumIdPermiso( Connection _connection,
									 String _where ) throws SQLException {
		return CenopePetrComentarios.sumByCriteria( _connection, _where,
												   "ID_PERMISO" );
	}

	public boolean isNullIdPermiso() {
		return (__flagsNul & 0x0002L) != 0;
	}

	public Date getFecha() {
		return fecha;
	}

	/**
	 * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, and
	 * derives the null bit from the stored result rather than from the argument.
	 */
	public void setFecha( Date _fecha ) {
		fecha = SQLLanguageHelper.simpleDateWithoutTime( _fecha );
		__flagsMod |= 0x0004L;
		__flagsNul = (short) (fecha == null ? __flagsNul | 0x0004L : __flagsNul & 0xFFFBL);
	}

	/**
	 * Stores the date as given, without the helper used by setFecha; copy uses this variant so the
	 * copied value is passed on unchanged.
	 */
	public void setFechaExtended( Date _fecha ) {
		fecha = _fecha;
		__flagsMod |= 0x0004L;
		__flagsNul = (short) (fecha == null ? __flagsNul | 0x0004L : __flagsNul & 0xFFFBL);
	}

	public void setNullFecha() {
		fecha = null;
		__flagsMod |= 0x0004L;
		__flagsNul |= 0x0004L;
	}

	public boolean isNullFecha() {
		return (__flagsNul & 0x0004L) != 0;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * A null argument sets the null bit, so passing null has the same effect on the masks as
	 * setNullFecHorAct.
	 */
	public void setFecHorAct( Date _fecHorAct ) {
		fecHorAct = _fecHorAct;
		__flagsMod |= 0x0008L;
		__flagsNul = (short) (fecHorAct == null ? __flagsNul | 0x0008L : __flagsNul & 0xFFF7L);
	}

	public void setFecHorActExtended( Date _fecHorAct ) {
		fecHorAct = _fecHorAct;
		__flagsMod |= 0x0008L;
		__flagsNul = (short) (fecHorAct == null ? __flagsNul | 0x0008L : __flagsNul & 0xFFF7L);
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		__flagsMod |= 0x0008L;
		__flagsNul |= 0x0008L;
	}

	public boolean isNullFecHorAct() {
		return (__flagsNul & 0x0008L) != 0;
	}

	/**
	 * Returns an empty string both for a missing value and for the literal text "null", so callers
	 * needing to tell NULL from empty must use isNullCodUsuarioAct.
	 */
	public String getCodUsuarioAct() {
		if( codUsuarioAct == null ) {
			return "";
		}
		if( codUsuarioAct.equals( "null" ) ) {
			return "";
		}
		return codUsuarioAct;
	}

	public void setCodUsuarioAct( String _codUsuarioAct ) {
		codUsuarioAct = _codUsuarioAct;
		__flagsMod |= 0x0010L;
		__flagsNul = (short) (codUsuarioAct == null ? __flagsNul | 0x0010L : __flagsNul & 0xFFEFL);
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		__flagsMod |= 0x0010L;
		__flagsNul |= 0x0010L;
	}

	public boolean isNullCodUsuarioAct() {
		return (__flagsNul & 0x0010L) != 0;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * insert, insertAll and update also call this to record the version they write; the changed
	 * bit it sets is cleared by resetModifiedFlags once the write succeeds.
	 */
	public void setOptimistLock( long _optimistLock ) {
		optimistLock = _optimistLock;
		__flagsMod |= 0x0020L;
		__flagsNul &= 0xFFDFL;
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		__flagsMod |= 0x0020L;
		__flagsNul |= 0x0020L;
	}

	static public double sumOptimistLock( Connection _connection,
									 String _where ) throws SQLException {
		return CenopePetrComentarios.sumByCriteria( _connection, _where,
												   "OPTIMIST_LOCK" );
	}

	public boolean isNullOptimistLock() {
		return (__flagsNul & 0x0020L) != 0;
	}

	/**
	 * Same normalization as getCodUsuarioAct: NULL and the text "null" both come back as an empty
	 * string.
	 */
	public String getComentario() {
		if( comentario == null ) {
			return "";
		}
		if( comentario.equals( "null" ) ) {
			return "";
		}
		return comentario;
	}

	public void setComentario( String _comentario ) {
		comentario = _comentario;
		__flagsMod |= 0x0040L;
		__flagsNul = (short) (comentario == null ? __flagsNul | 0x0040L : __flagsNul & 0xFFBFL);
	}

	public void setNullComentario() {
		comentario = null;
		__flagsMod |= 0x0040L;
		__flagsNul |= 0x0040L;
	}

	public boolean isNullComentario() {
		return (__flagsNul & 0x0040L) != 0;
	}

	public Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	public void setFecHorCreacion( Date _fecHorCreacion ) {
		fecHorCreacion = _fecHorCreacion;
		__flagsMod |= 0x0080L;
		__flagsNul = (short) (fecHorCreacion == null ? __flagsNul | 0x0080L : __flagsNul & 0xFF7FL);
	}

	public void setFecHorCreacionExtended( Date _fecHorCreacion ) {
		fecHorCreacion = _fecHorCreacion;
		__flagsMod |= 0x0080L;
		__flagsNul = (short) (fecHorCreacion == null ? __flagsNul | 0x0080L : __flagsNul & 0xFF7FL);
	}

	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		__flagsMod |= 0x0080L;
		__flagsNul |= 0x0080L;
	}

	public boolean isNullFecHorCreacion() {
		return (__flagsNul & 0x0080L) != 0;
	}

	public String getProgramaAct() {
		if( programaAct == null ) {
			return "";
		}
		if( programaAct.equals( "null" ) ) {
			return "";
		}
		return programaAct;
	}

	public void setProgramaAct( String _programaAct ) {
		programaAct = _programaAct;
		__flagsMod |= 0x0100L;
		__flagsNul = (short) (programaAct == null ? __flagsNul | 0x0100L : __flagsNul & 0xFEFFL);
	}

	public void setNullProgramaAct() {
		programaAct = null;
		__flagsMod |= 0x0100L;
		__flagsNul |= 0x0100L;
	}

	public boolean isNullProgramaAct() {
		return (__flagsNul & 0x0100L) != 0;
	}

	public String getUsuario() {
		if( usuario == null ) {
			return "";
		}
		if( usuario.equals( "null" ) ) {
			return "";
		}
		return usuario;
	}

	public void setUsuario( String _usuario ) {
		usuario = _usuario;
		__flagsMod |= 0x0200L;
		__flagsNul = (short) (usuario == null ? __flagsNul | 0x0200L : __flagsNul & 0xFDFFL);
	}

	public void setNullUsuario() {
		usuario = null;
		__flagsMod |= 0x0200L;
		__flagsNul |= 0x0200L;
	}

	public boolean isNullUsuario() {
		return (__flagsNul & 0x0200L) != 0;
	}

	/**
	 * Builds a new object through the setters, so every column of the copy is marked changed and
	 * an insert of the copy writes all of them; a column that is NULL here stays NULL there.
	 * String columns are read through their getters, so the copy receives the getter's result
	 * rather than the raw field.
	 */
	public CenopePetrComentarios copy() {
		CenopePetrComentarios newObj = new CenopePetrComentarios();
		if( (__flagsNul & 0x0001L) != 0 ) {
			newObj.setNullIdComentario();
		} else {
			newObj.setIdComentario( getIdComentario() );
		}
		if( (__flagsNul & 0x0002L) != 0 ) {
			newObj.setNullIdPermiso();
		} else {
			newObj.setIdPermiso( getIdPermiso() );
		}
		if( (__flagsNul & 0x0004L) != 0 ) {
			newObj.setNullFecha();
		} else {
			newObj.setFechaExtended( getFecha() );
		}
		if( (__flagsNul & 0x0008L) != 0 ) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct( getFecHorAct() );
		}
		if( (__flagsNul & 0x0010L) != 0 ) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct( getCodUsuarioAct() );
		}
		if( (__flagsNul & 0x0020L) != 0 ) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock( getOptimistLock() );
		}
		if( (__flagsNul & 0x0040L) != 0 ) {
			newObj.setNullComentario();
		} else {
			newObj.setComentario( getComentario() );
		}
		if( (__flagsNul & 0x0080L) != 0 ) {
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion( getFecHorCreacion() );
		}
		if( (__flagsNul & 0x0100L) != 0 ) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct( getProgramaAct() );
		}
		if( (__flagsNul & 0x0200L) != 0 ) {
			newObj.setNullUsuario();
		} else {
			newObj.setUsuario( getUsuario() );
		}
		return newObj;
	}


	/**
	 * Clears every changed bit; runs after a successful write or a load, so a later update sends
	 * only columns set afterwards.
	 */
	protected void resetModifiedFlags() {
		__flagsMod &= 0xFFFEL; /* idComentario */
		__flagsMod &= 0xFFFDL; /* idPermiso */
		__flagsMod &= 0xFFFBL; /* fecha */
		__flagsMod &= 0xFFF7L; /* fecHorAct */
		__flagsMod &= 0xFFEFL; /* codUsuarioAct */
		__flagsMod &= 0xFFDFL; /* optimistLock */
		__flagsMod &= 0xFFBFL; /* comentario */
		__flagsMod &= 0xFF7FL; /* fecHorCreacion */
		__flagsMod &= 0xFEFFL; /* programaAct */
		__flagsMod &= 0xFDFFL; /* usuario */
	}

	/**
	 * Sets every changed bit; delete calls it so the removed object, if inserted again, writes all
	 * columns.
	 */
	protected void setModifiedFlags() {
		__flagsMod |= 0x0001L; /* idComentario */
		__flagsMod |= 0x0002L; /* idPermiso */
		__flagsMod |= 0x0004L; /* fecha */
		__flagsMod |= 0x0008L; /* fecHorAct */
		__flagsMod |= 0x0010L; /* codUsuarioAct */
		__flagsMod |= 0x0020L; /* optimistLock */
		__flagsMod |= 0x0040L; /* comentario */
		__flagsMod |= 0x0080L; /* fecHorCreacion */
		__flagsMod |= 0x0100L; /* programaAct */
		__flagsMod |= 0x0200L; /* usuario */
	}

	/**
	 * Inserts the row with only the changed columns and OPTIMIST_LOCK, then clears the changed
	 * bits; returns true or throws SQLException.
	 */
	public boolean insert( Connection _connection ) throws SQLException {
		StringBuffer strColumns = new StringBuffer( 64 + 78 );
		StringBuffer strValues = new StringBuffer( 30 );
		// cFirstTime separates list entries: a space before the first one, a comma before each
		// later one. Example: with only id and comentario set, plus the two time stamps below, the
		// columns read
		// "ID_COMENTARIO","FEC_HOR_ACT","COMENTARIO","FEC_HOR_CREACION","OPTIMIST_LOCK" and the
		// values ?,?,?,?,?.
		char cFirstTime = ' ';


		/* <actualizacion automatica de fecha de alta o de modificacion> */

		if( (__flagsMod & 0x0008L) == 0 ) {
			// FEC_HOR_ACT gets the current time unless the caller set it, even to NULL; the setter
			// also sets its changed bit, so the column joins the list below.
			setFecHorAct( new Date( System.currentTimeMillis() ) );
		}
		if( (__flagsMod & 0x0080L) == 0 ) {
			// Same for the creation time; both stamps happen before the column list is built so
			// that they are included.
			setFecHorCreacion( new Date( System.currentTimeMillis() ) );
		}

		/* </actualizacion automatica de fecha de alta o de modificacion> */

		if( (__flagsMod & 0x0001L) != 0 ) {
			// Column names are wrapped in double quotes, which in standard SQL makes them
			// case-sensitive identifiers.
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "ID_COMENTARIO" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( (__flagsMod & 0x0002L) != 0 ) {
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "ID_PERMISO" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( (__flagsMod & 0x0004L) != 0 ) {
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "FECHA" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( (__flagsMod & 0x0008L) != 0 ) {
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "FEC_HOR_ACT" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( (__flagsMod & 0x0010L) != 0 ) {
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "COD_USUARIO_ACT" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( (__flagsMod & 0x0040L) != 0 ) {
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "COMENTARIO" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( (__flagsMod & 0x0080L) != 0 ) {
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "FEC_HOR_CREACION" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( (__flagsMod & 0x0100L) != 0 ) {
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "PROGRAMA_ACT" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		if( (__flagsMod & 0x0200L) != 0 ) {
			strColumns.append( cFirstTime );
			strColumns.append( '\"' );
			strColumns.append( "USUARIO" );
			strColumns.append( '\"' );
			strValues.append( cFirstTime );
			strValues.append( '?' );
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is added whatever its changed bit, so the list is never empty even when no
		// column was set.
		strColumns.append( cFirstTime );
		strColumns.append( '\"' );
		strColumns.append( "OPTIMIST_LOCK" );
		strColumns.append( '\"' );
		strValues.append( cFirstTime );
		strValues.append( '?' );
		cFirstTime = ',';

		// 47 plus the two list lengths is only the starting capacity; StringBuffer grows as
		// needed.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length() );
		strSentence.append( "INSERT INTO CENOPE_PETR_COMENTARIOS(" );
		strSentence.append( strColumns );
		strSentence.append( ") VALUES (" );
		strSentence.append( strValues );
		strSentence.append( ")" );

		PreparedStatement ps = null;
		// iIndex counts placeholders and must advance in exactly the order the columns were
		// appended above, or values land in the wrong columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( strSentence.toString() );


			// A changed but NULL column is bound with setNull, so an explicit setNull writes SQL
			// NULL, while an unchanged column is left out and gets whatever the table supplies.
			if( (__flagsMod & 0x0001L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0001L) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					ps.setLong( iIndex, idComentario );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0002L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0002L) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					ps.setLong( iIndex, idPermiso );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0004L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0004L) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.DATE );
				} else {
					// The java.sql.Date is bound as a Timestamp built from its milliseconds, so
					// any time of day held in the value is sent as well.
					ps.setTimestamp( iIndex, new java.sql.Timestamp( fecha.getTime() ) );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0008L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0008L) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.DATE );
				} else {
					ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ) );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0010L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0010L) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, codUsuarioAct );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0040L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0040L) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, comentario );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0080L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0080L) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.DATE );
				} else {
					ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorCreacion.getTime() ) );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0100L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0100L) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, programaAct );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0200L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0200L) != 0 ) {
					ps.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					ps.setString( iIndex, usuario );
				}
				iIndex++;
			}

			// A new row always gets version 1, whatever optimistLock held; the field is set to
			// match before execution.
			ps.setLong( iIndex, 1L );
			setOptimistLock( 1L );

			ps.executeUpdate();
		} finally {
			if( ps != null ) { ps.close(); }
		}
		// Reached only when executeUpdate returned normally; if it throws, the changed bits stay
		// set.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all ten columns with the fixed statement, taking NULL from the null bits and ignoring
	 * the changed bits. Unlike insert it stamps no times, so FEC_HOR_ACT and FEC_HOR_CREACION are
	 * written as the fields hold them, NULL if never set.
	 */
	public boolean insertAll( Connection _connection ) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( SQL_INSERT_ALL );

			if( (__flagsNul & 0x0001L) != 0 ) { /* SET columns for PreparedStatement */
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setLong( iIndex, idComentario );
			}
				iIndex++;
			if( (__flagsNul & 0x0002L) != 0 ) { /* SET columns for PreparedStatement */
				ps.setNull( iIndex, java.sql.Types.NUMERIC );
			} else {
				ps.setLong( iIndex, idPermiso );
			}
				iIndex++;
			if( (__flagsNul & 0x0004L) != 0 ) { /* SET columns for PreparedStatement */
				ps.setNull( iIndex, java.sql.Types.DATE );
			} else {
				ps.setTimestamp( iIndex, new java.sql.Timestamp( fecha.getTime() ) );
			}
				iIndex++;
			if( (__flagsNul & 0x0008L) != 0 ) { /* SET columns for PreparedStatement */
				ps.setNull( iIndex, java.sql.Types.DATE );
			} else {
				ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ) );
			}
				iIndex++;
			if( (__flagsNul & 0x0010L) != 0 ) { /* SET columns for PreparedStatement */
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			} else {
				ps.setString( iIndex, codUsuarioAct );
			}
				iIndex++;
			if( (__flagsNul & 0x0040L) != 0 ) { /* SET columns for PreparedStatement */
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			} else {
				ps.setString( iIndex, comentario );
			}
				iIndex++;
			if( (__flagsNul & 0x0080L) != 0 ) { /* SET columns for PreparedStatement */
				ps.setNull( iIndex, java.sql.Types.DATE );
			} else {
				ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorCreacion.getTime() ) );
			}
				iIndex++;
			if( (__flagsNul & 0x0100L) != 0 ) { /* SET columns for PreparedStatement */
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			} else {
				ps.setString( iIndex, programaAct );
			}
				iIndex++;
			if( (__flagsNul & 0x0200L) != 0 ) { /* SET columns for PreparedStatement */
				ps.setNull( iIndex, java.sql.Types.VARCHAR );
			} else {
				ps.setString( iIndex, usuario );
			}
				iIndex++;

			// Binds the tenth placeholder, the version, as 1.
			ps.setLong( iIndex, 1L );
			setOptimistLock( 1L );

			ps.executeUpdate();
		} finally {
			if( ps != null ) { ps.close(); }
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes the changed columns to the row with the held id and version, advances the version and
	 * clears the changed bits; throws GcgcCorruptedRegisterException when no row matched.
	 */
	public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer( 79 + 83 );
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1L;


		/* <actualizacion automatica de fechas de modificacion> */
		if( (__flagsMod & 0x0008L) == 0 ) {
			// FEC_HOR_ACT is stamped unless already set; since stamping sets its changed bit,
			// hasColumnToUpdate ends up true on every call and the statement always runs. Unlike
			// insert, the creation time is not stamped here.
			setFecHorAct( new Date( System.currentTimeMillis() ) );
		}
		/* </actualizacion automatica de fechas de modificacion> */



			if( (__flagsMod & 0x0001L) != 0 ) {
				strSet.append( cFirstTime );
				strSet.append( "ID_COMENTARIO" );
				strSet.append( "=?" );
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if( (__flagsMod & 0x0002L) != 0 ) {
				strSet.append( cFirstTime );
				strSet.append( "ID_PERMISO" );
				strSet.append( "=?" );
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if( (__flagsMod & 0x0004L) != 0 ) {
				strSet.append( cFirstTime );
				strSet.append( "FECHA" );
				strSet.append( "=?" );
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if( (__flagsMod & 0x0008L) != 0 ) {
				strSet.append( cFirstTime );
				strSet.append( "FEC_HOR_ACT" );
				strSet.append( "=?" );
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if( (__flagsMod & 0x0010L) != 0 ) {
				strSet.append( cFirstTime );
				strSet.append( "COD_USUARIO_ACT" );
				strSet.append( "=?" );
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if( (__flagsMod & 0x0040L) != 0 ) {
				strSet.append( cFirstTime );
				strSet.append( "COMENTARIO" );
				strSet.append( "=?" );
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if( (__flagsMod & 0x0080L) != 0 ) {
				strSet.append( cFirstTime );
				strSet.append( "FEC_HOR_CREACION" );
				strSet.append( "=?" );
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if( (__flagsMod & 0x0100L) != 0 ) {
				strSet.append( cFirstTime );
				strSet.append( "PROGRAMA_ACT" );
				strSet.append( "=?" );
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			if( (__flagsMod & 0x0200L) != 0 ) {
				strSet.append( cFirstTime );
				strSet.append( "USUARIO" );
				strSet.append( "=?" );
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
			// OPTIMIST_LOCK closes the SET list without checking its changed bit, so every update
			// writes a new version.
			strSet.append( cFirstTime );
			strSet.append( "OPTIMIST_LOCK" );
			strSet.append( "=?" );

		// Example: after a change to comentario only, the SET list is
		// FEC_HOR_ACT=?,COMENTARIO=?,OPTIMIST_LOCK=? and the full statement has five placeholders.
		if( hasColumnToUpdate ) {
			StringBuffer strSentence = new StringBuffer( 77 + strSet.length() );
			strSentence.append( "UPDATE CENOPE_PETR_COMENTARIOS SET " );
			strSentence.append( strSet );
			// The WHERE adds two placeholders after the SET ones: the id, then the version held
			// before this update.
			strSentence.append( " WHERE ID_COMENTARIO=? AND OPTIMIST_LOCK=?" );

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement( strSentence.toString() );


			if( (__flagsMod & 0x0001L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0001L) != 0 ) {
					psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					psUpdate.setLong( iIndex, idComentario );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0002L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0002L) != 0 ) {
					psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
				} else {
					psUpdate.setLong( iIndex, idPermiso );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0004L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0004L) != 0 ) {
					psUpdate.setNull( iIndex, java.sql.Types.DATE );
				} else {
					psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( fecha.getTime() ) );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0008L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0008L) != 0 ) {
					psUpdate.setNull( iIndex, java.sql.Types.DATE );
				} else {
					psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ) );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0010L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0010L) != 0 ) {
					psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					psUpdate.setString( iIndex, codUsuarioAct );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0040L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0040L) != 0 ) {
					psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					psUpdate.setString( iIndex, comentario );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0080L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0080L) != 0 ) {
					psUpdate.setNull( iIndex, java.sql.Types.DATE );
				} else {
					psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( fecHorCreacion.getTime() ) );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0100L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0100L) != 0 ) {
					psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					psUpdate.setString( iIndex, programaAct );
				}
				iIndex++;
			}
			if( (__flagsMod & 0x0200L) != 0 ) { /* SET columns for PreparedStatement */
				if( (__flagsNul & 0x0200L) != 0 ) {
					psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
				} else {
					psUpdate.setString( iIndex, usuario );
				}
				iIndex++;
			}
				/* the lock counter wraps back to 1 after 99 */
				if( optimistLock < 99L ) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1L;
				}
				// Example: a held version of 7 writes 8, and the WHERE still matches on 7.
				psUpdate.setLong( iIndex, lNextOptimistLock ); /* OPTIMIST_LOCK */
				iIndex++;

				psUpdate.setLong( iIndex, idComentario );
				iIndex++;
				psUpdate.setLong( iIndex, optimistLock );
				// Zero rows means either no row has this id or its version no longer equals the
				// held one, for instance after another update of the same row; the object then
				// keeps its version and changed bits.
				if( psUpdate.executeUpdate() == 0 ) {
					throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PETR_COMENTARIOS" );
				}
			} finally {
				if( psUpdate != null ) { psUpdate.close(); }
			}
			// The in-memory version moves forward only after the row was written, so it keeps
			// matching the database for the next update or delete.
			setOptimistLock( lNextOptimistLock );
			resetModifiedFlags();
		} /* hasColumnToUpdate */
		return true;
	}

	/**
	 * Removes the row matching the held id and version; zero rows raises
	 * GcgcCorruptedRegisterException with the same message update uses.
	 */
	public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( SQL_DELETE );
			ps.setLong( iIndex, idComentario );
			iIndex++;
			ps.setLong( iIndex, optimistLock );
			if( ps.executeUpdate() == 0 ) {
				throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PETR_COMENTARIOS" );
			}
		} finally {
			if( ps != null ) { ps.close(); }
		}
		// Marks every column changed so a following insert of this object writes all columns, not
		// only those set since the last load.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns an object loaded from the row with the given id, or null when no row has it; the
	 * result has no changed bits, so an update sends only later changes.
	 */
	static public CenopePetrComentarios read( Connection _connection,
			long _idComentario ) throws SQLException {
		CenopePetrComentarios refCenopePetrComentarios = new CenopePetrComentarios();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;

		ps = _connection.prepareStatement( SQL_READ );
		ps.setLong( iIndex, _idComentario );
		iIndex++;


		rs = ps.executeQuery();

		if( rs.next() ) {
			refCenopePetrComentarios.loadResultSet( rs );
		} else {
			refCenopePetrComentarios = null;
		}
		// Closing the statement also closes its result set, as JDBC requires.
		ps.close();
		return refCenopePetrComentarios;
	}

	/**
	 * Copies the row under the cursor into the fields by column name, setting each null bit from
	 * wasNull right after the matching getter, then clears the changed bits; the cursor is not
	 * moved.
	 */
	public void loadResultSet( ResultSet _rs ) throws SQLException {
		idComentario = _rs.getLong( "ID_COMENTARIO" );
		__flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0001L : __flagsNul & 0xFFFEL);
		idPermiso = _rs.getLong( "ID_PERMISO" );
		__flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0002L : __flagsNul & 0xFFFDL);
		// For a non-null value getDate is called a second time, so the wasNull below refers to
		// that second read; either way it reports on the same column. The value is copied into a
		// new Date from its milliseconds.
		if( _rs.getDate( "FECHA" ) != null ) {
			fecha = new Date( _rs.getDate( "FECHA" ).getTime() );
		} else {
			fecha = null;
		}
		__flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0004L : __flagsNul & 0xFFFBL);
		if( _rs.getDate( "FEC_HOR_ACT" ) != null ) {
			fecHorAct = new Date( _rs.getDate( "FEC_HOR_ACT" ).getTime() );
		} else {
			fecHorAct = null;
		}
		__flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0008L : __flagsNul & 0xFFF7L);
		codUsuarioAct = _rs.getString( "COD_USUARIO_ACT" );
		__flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0010L : __flagsNul & 0xFFEFL);
		// Loaded like any other column; update and delete later compare the row against this
		// value.
		optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
		__flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0020L : __flagsNul & 0xFFDFL);
		comentario = _rs.getString( "COMENTARIO" );
		__flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0040L : __flagsNul & 0xFFBFL);
		if( _rs.getDate( "FEC_HOR_CREACION" ) != null ) {
			fecHorCreacion = new Date( _rs.getDate( "FEC_HOR_CREACION" ).getTime() );
		} else {
			fecHorCreacion = null;
		}
		__flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0080L : __flagsNul & 0xFF7FL);
		programaAct = _rs.getString( "PROGRAMA_ACT" );
		__flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0100L : __flagsNul & 0xFEFFL);
		usuario = _rs.getString( "USUARIO" );
		__flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x0200L : __flagsNul & 0xFDFFL);
		// With the changed bits cleared, an update of a freshly loaded object writes only
		// FEC_HOR_ACT and the version.
		resetModifiedFlags();
	}

	/**
	 * Runs SELECT * with the optional WHERE and ORDER BY texts inserted as given and returns each
	 * matching row as a loaded object in a Vector, empty when nothing matches; a null or blank
	 * text leaves its clause out. Example: where "ID_PERMISO = 5" and sort "FECHA" give SELECT *
	 * FROM CENOPE_PETR_COMENTARIOS WHERE ID_PERMISO = 5 ORDER BY FECHA.
	 */
	public static Vector search( Connection _connection,
							 String _where, String _sort ) throws SQLException {
		String query = "SELECT * FROM CENOPE_PETR_COMENTARIOS ";
		if( ((_where != null) && (_where.trim().length()>0)) ) {
			query += "WHERE " + _where + " ";
		}
		if( ((_sort != null) && (_sort.trim().length()>0)) ) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Vector myCenopePetrComentarioses = new Vector();
		while ( ls_rs.next() ) {
			CenopePetrComentarios myCenopePetrComentarios = new CenopePetrComentarios();
			myCenopePetrComentarios.loadResultSet( ls_rs );
			myCenopePetrComentarioses.addElement( myCenopePetrComentarios );
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePetrComentarioses;
	}

	/**
	 * Same query as search, but rows are handed out one at a time through SQLIterator; the
	 * statement stays open, so the caller must call close on the iterator to release it.
	 */
	public static ISQLIterator searchIterator( Connection _connection,
							 String _where, String _sort ) throws SQLException {
		String query = "SELECT * FROM CENOPE_PETR_COMENTARIOS ";
		if( ((_where != null) && (_where.trim().length()>0)) ) {
			query += "WHERE " + _where + " ";
		}
		if( ((_sort != null) && (_sort.trim().length()>0)) ) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		ISQLIterator itCenopePetrComentarioses = new SQLIterator( ls_rs );
		return itCenopePetrComentarioses;
	}

	/**
	 * Read-ahead cursor: ne holds whether the result set currently sits on a row not yet returned.
	 */
	static protected class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator( ResultSet _rs ) throws SQLException {
			rs = _rs;
			// Moving to the first row here lets hasNext answer without touching the cursor; an
			// empty result gives false at once.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row, then advances, so ne already describes the following call;
		 * calling next after the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if( hasNext() ) {
				CenopePetrComentarios myCenopePetrComentarios = new CenopePetrComentarios();
				myCenopePetrComentarios.loadResultSet( rs );
				ne = rs.next();
				return myCenopePetrComentarios;
			}
			throw new NoSuchElementException();
		}

		/**
		 * The statement is fetched before the result set is closed, because JDBC methods on a
		 * closed result set throw; closing it releases what searchIterator left open.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	/**
	 * Counts rows matching the optional criteria text; COUNT(*) always yields one row, so the
	 * single next call is enough, and the result is 0 when nothing matches.
	 */
	public static long countByCriteria( Connection _connection,
									   String _criteria ) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_COMENTARIOS ";
		if( ((_criteria != null) && (_criteria.trim().length()>0)) ) {
			query += "WHERE " + _criteria + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		long ll_recordCount;
		ls_rs.next();
		ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Column name and criteria are spliced into SUM(...); SUM over no rows is SQL NULL, which
	 * getDouble returns as 0.
	 */
	private static double sumByCriteria( Connection _connection,
		String _criteria, String _columnName ) throws SQLException {
		String query = "SELECT SUM(" + _columnName
			+ ") AS SUMATORY FROM CENOPE_PETR_COMENTARIOS ";
		if( ((_criteria != null) && (_criteria.trim().length()>0)) ) {
			query += "WHERE " + _criteria + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		double ld_sumatory;
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble( "SUMATORY" );
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies the named aggregate to the column: a BigDecimal result becomes a Double, and a
	 * Timestamp becomes a java.sql.Date with the same milliseconds. Other types are returned
	 * unchanged, and null comes back for a NULL result or no row.
	 */
	private static Object functionByCriteria( Connection _connection,
		String _criteria, String _columnName, String _function ) throws SQLException  {
		String query = "SELECT " + _function + "(" + _columnName
			+ ") AS CALCULATION FROM CENOPE_PETR_COMENTARIOS ";
		if( ((_criteria != null) && (_criteria.trim().length()>0)) ) {
			query += "WHERE " + _criteria + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Object obj_result = null;
		if( ls_rs.next() ) {
			obj_result = ls_rs.getObject( "CALCULATION" );
			if( obj_result instanceof BigDecimal ) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if( obj_result instanceof Timestamp ) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Largest value of the column among matching rows, converted as in functionByCriteria.
	 */
	public static Object maxByCriteria( Connection _connection, String _criteria,
										String _columnName ) throws SQLException  {
		return functionByCriteria( _connection, _criteria, _columnName, "MAX" );
	}

	/**
	 * Smallest value of the column among matching rows, converted the same way.
	 */
	public static Object minByCriteria( Connection _connection, String _criteria,
										String _columnName ) throws SQLException  {
		return functionByCriteria( _connection, _criteria, _columnName, "MIN" );
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_PETR_COMENTARIOS from the default generator on
	 * the given connection, passing this class name, and stores it through setIdComentario so the
	 * id is marked changed and non-null.
	 */
	public void newId( Connection _connection ) throws SQLException {
		setIdComentario( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
					"CENOPE_SEQ_PETR_COMENTARIOS",
					getClass().getName(),
					_connection ) );
	}

	/**
	 * Borrows a connection from the shared pool for the lookup and returns it in finally, also
	 * when the sequence call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId( conn );
		} finally {
			if( conn != null ) {
				refPool.freeConnection( conn );
			}
		}
	}
}
