/*
 * Maps one row of the CENSHP_GC_PARAM table onto a bean and runs the JDBC statements that create,
 * change, remove and query such rows. Each column has a value field plus a null flag and a
 * modified flag. Setters raise both flags, and insert and update build their SQL from only the
 * modified columns, binding parameters in the same column order. Rows loaded through read, search
 * or the iterator pass through loadResultSet, which clears every modified flag, so only later
 * setter calls are written back. Update and delete match on the id plus the OPTIMIST_LOCK value
 * the bean holds, and a zero row count raises GcgcCorruptedRegisterException.
 */
package com.cydenex.ocen.shp.persistence.gc;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;

/**
 *
 *	Java Bean class for the CENSHP_GC_PARAM table.
 *
 */
public class CenshpGcParam {
	
	/**
	 *	Sentence constants for every CRUD operation.
	 */

private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_PARAM(ID_GC_PARAM,FEC_HOR_ACT,COD_USUARIO_ACT,NOMBRE,COD_UNIDAD,FEC_HOR_CREACION,PROGRAMA_ACT,TIPO,BLOQUEADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching on OPTIMIST_LOCK as well as the id means the delete affects nothing if the row's
	 * lock differs from the value the bean holds.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_PARAM WHERE ID_GC_PARAM=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read with the id as the only parameter; all columns are selected because
	 * loadResultSet reads each one by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSHP_GC_PARAM WHERE ID_GC_PARAM=?";

	
	/**
	 *	Class instance variables
	 */
	// Primary key column
	private long idGcParam;
	/**
	 * Each column keeps a null flag next to its value, because the primitive id, lock and boolean
	 * fields cannot hold SQL NULL. A fresh bean starts with every flag set to null and nothing
	 * modified.
	 */
	private boolean idGcParamNull = true;
	/**
	 * Modified flags decide which columns insert and update put into their statements;
	 * loadResultSet and a successful write clear them.
	 */
	private boolean idGcParamModified = false;
	// Column
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	// Column
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	// Column
	private long optimistLock;
	/**
	 * The lock is the row version that update and delete match on; insert sets it to 1 and update
	 * advances it.
	 */
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	// Column
	private String nombre;
	private boolean nombreNull = true;
	private boolean nombreModified = false;
	// Column
	private String codUnidad;
	private boolean codUnidadNull = true;
	private boolean codUnidadModified = false;
	// Column
	private java.sql.Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	// Column
	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;
	// Column
	private String tipo;
	private boolean tipoNull = true;
	private boolean tipoModified = false;
	// Column
	private boolean bloqueado;
	private boolean bloqueadoNull = true;
	private boolean bloqueadoModified = false;
	
	
	/**
	 *	Getters and setters
	 */
	public long getIdGcParam() {
		return idGcParam;
	}
	public void setIdGcParam( long _idGcParam) {
		idGcParam = _idGcParam;
		idGcParamModified = true;
		idGcParamNull = false;
	}
	/**
	 * Sets the value to 0 so the field holds no stale id while flagged null; the flag, not the
	 * value, decides whether NULL is written.
	 */
	public void setNullIdGcParam() {
		idGcParam = 0;
		idGcParamModified = true;
		idGcParamNull = true;
	}
	/**
	 * Static helper that sums ID_GC_PARAM over the rows matching the optional where text; see
	 * sumByCriteria for what happens when no row matches.
	 */
	public static double sumIdGcParam(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria( _connection, _where, "ID_GC_PARAM");
	}
	public boolean isNullIdGcParam() {
		return idGcParamNull;
	}

	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullFecHorAct.
		fecHorActNull = fecHorAct == null;
	}
	/**
	 * Has the same body as setFecHorAct.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;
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
		// Both a Java null and the literal text "null" come back as an empty string, so this
		// getter never returns null; isNullCodUsuarioAct reports the stored state.
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = codUsuarioAct == null;
	}
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}
	public void setOptimistLock( long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria( _connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Same mapping as getCodUsuarioAct: null or the text "null" gives an empty string.
	 */
	public String getNombre() {
		if (nombre == null)
			return "";
		if (nombre.equals("null"))
			return "";
		return nombre;
	}
	public void setNombre(String _nombre) {
		nombre = _nombre;
		nombreModified = true;
		nombreNull = nombre == null;
	}
	public void setNullNombre() {
		nombre = null;
		nombreModified = true;
		nombreNull = true;
	}
	public boolean isNullNombre() {
		return nombreNull;
	}

	public String getCodUnidad() {
		if (codUnidad == null)
			return "";
		if (codUnidad.equals("null"))
			return "";
		return codUnidad;
	}
	public void setCodUnidad(String _codUnidad) {
		codUnidad = _codUnidad;
		codUnidadModified = true;
		codUnidadNull = codUnidad == null;
	}
	public void setNullCodUnidad() {
		codUnidad = null;
		codUnidadModified = true;
		codUnidadNull = true;
	}
	public boolean isNullCodUnidad() {
		return codUnidadNull;
	}

	public java.sql.Date getFecHorCreacion() {
		return fecHorCreacion;
	}
	public void setFecHorCreacion(java.sql.Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = fecHorCreacion == null;
	}
	public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = fecHorCreacion == null;
	}
	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}
	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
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
		programaActNull = programaAct == null;
	}
	public void setNullProgramaAct() {
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}
	public boolean isNullProgramaAct() {
		return programaActNull;
	}

	public String getTipo() {
		if (tipo == null)
			return "";
		if (tipo.equals("null"))
			return "";
		return tipo;
	}
	public void setTipo(String _tipo) {
		tipo = _tipo;
		tipoModified = true;
		tipoNull = tipo == null;
	}
	public void setNullTipo() {
		tipo = null;
		tipoModified = true;
		tipoNull = true;
	}
	public boolean isNullTipo() {
		return tipoNull;
	}

	/**
	 * Returns false both for a stored false and for a null column; use isNullBloqueado to tell
	 * them apart.
	 */
	public boolean getBloqueado() {
		return bloqueado;
	}
	public void setBloqueado( boolean _bloqueado) {
		bloqueado = _bloqueado;
		bloqueadoModified = true;
		bloqueadoNull = false;
	}
	public void setNullBloqueado() {
		bloqueado = false;
		bloqueadoModified = true;
		bloqueadoNull = true;
	}
	/**
	 * BLOQUEADO is stored by insert and update as 1 or 0, so this sum equals the number of
	 * matching rows stored with 1.
	 */
	public static double sumBloqueado(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria( _connection, _where, "BLOQUEADO");
	}
	public boolean isNullBloqueado() {
		return bloqueadoNull;
	}

	/**
	 *	Copies all attributes from the source object
	 */
	public CenshpGcParam copy() {
		// Builds an unsaved bean through the setters, so every field of the copy ends up flagged
		// modified, null or not, and an insert of the copy writes every column.
		CenshpGcParam newObj = new CenshpGcParam();
		if (idGcParamNull) {
			newObj.setNullIdGcParam();
		} else {
			newObj.setIdGcParam(getIdGcParam());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(getFecHorAct());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			// The value passes through the getter, so a stored text "null" reaches the copy as an
			// empty string.
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (nombreNull) {
			newObj.setNullNombre();
		} else {
			newObj.setNombre(getNombre());
		}
		if (codUnidadNull) {
			newObj.setNullCodUnidad();
		} else {
			newObj.setCodUnidad(getCodUnidad());
		}
		if (fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion(getFecHorCreacion());
		}
		if (programaActNull) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(getProgramaAct());
		}
		if (tipoNull) {
			newObj.setNullTipo();
		} else {
			newObj.setTipo(getTipo());
		}
		if (bloqueadoNull) {
			newObj.setNullBloqueado();
		} else {
			newObj.setBloqueado(getBloqueado());
		}
		return newObj;
	}
	
	/**
	 *	Set to false all modified flags.
	 */
	protected void resetModifiedFlags() {
		// Called after a successful insert, insertAll or update and at the end of loadResultSet,
		// so the bean then matches the row and a later update sends only newer changes.
		idGcParamModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		nombreModified = false;
		codUnidadModified = false;
		fecHorCreacionModified = false;
		programaActModified = false;
		tipoModified = false;
		bloqueadoModified = false;
	}

	/**
	 *	Set to true all modified flags.
	 */
	protected void setModifiedFlags() {
		// Called by delete, so a deleted bean is fully marked modified and a following insert
		// writes every column again.
		idGcParamModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		nombreModified = true;
		codUnidadModified = true;
		fecHorCreacionModified = true;
		programaActModified = true;
		tipoModified = true;
		bloqueadoModified = true;
	}

	/**
	 *	Inserts a row into the table with the current bean state. Only data modified is inserted.
	 *
	 *	@param _connection A JDBC Connection object (must not be null)
	 *	@return It always returns true.
	 *	@throws SQLException If a problem with the database connections appears.
	 */
	public boolean insert(Connection _connection) throws SQLException  {
		// The column list and the placeholder list grow together. cFirstTime is a space before the
		// first entry and a comma after it, so neither list starts with a comma.
		StringBuffer strColumns = new StringBuffer(137);	// using buffers instead of strings.
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';

		// Unset dates default to the current time. This also marks them modified, so both date
		// columns are always part of the insert.
		if (!fecHorActModified) {
			setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		if (!fecHorCreacionModified) {
			setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		}
		
		// Each block adds the quoted column name and one placeholder. The binding code below must
		// test the same flags in the same order, or values land in the wrong columns.
		if (idGcParamModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GC_PARAM");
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
		if (nombreModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NOMBRE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUnidadModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_UNIDAD");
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
		if (programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (tipoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (bloqueadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("BLOQUEADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		
		// OPTIMIST_LOCK is appended whatever its modified flag. Example: with only the id and
		// NOMBRE set, the statement becomes INSERT INTO CENSHP_GC_PARAM(
		// "ID_GC_PARAM","FEC_HOR_ACT","NOMBRE","FEC_HOR_CREACION","OPTIMIST_LOCK") VALUES (
		// ?,?,?,?,?).
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		
		StringBuffer strSentence = new StringBuffer(39+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENSHP_GC_PARAM(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// iIndex counts placeholders from 1 and advances only for columns that were added above.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idGcParamModified) {
				if (idGcParamNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idGcParam);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Dates are bound as timestamps built from the stored milliseconds, so the
					// time of day taken in the defaulting step is sent along with the date.
					ps.setTimestamp ( iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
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
			if (nombreModified) {
				if (nombreNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, nombre);
				}
				iIndex++;
			}
			if (codUnidadModified) {
				if (codUnidadNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUnidad);
				}
				iIndex++;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp ( iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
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
			if (tipoModified) {
				if (tipoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, tipo);
				}
				iIndex++;
			}
			if (bloqueadoModified) {
				if (bloqueadoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					if (bloqueado) {
						// The boolean is written as 1 or 0; a null flag writes a NUMERIC NULL
						// instead.
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			
			// The lock slot is always last. Every newly inserted row starts at version 1, and the
			// bean is set to 1 before the statement runs, so it holds 1 even if executeUpdate then
			// throws.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			// The statement is closed on success and on failure. The modified flags are cleared
			// only when executeUpdate returned without an exception.
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 *	Inserts all columns into the table, this includes not modified columns.
	 *
	 *	@param _connection A JDBC Connection object (must not be null)
	 *	@return It always returns true.
	 *	@throws SQLException If a problem with the database connections appears.
	 */
	public boolean insertAll(Connection _connection) throws SQLException  {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			// Binds all ten placeholders in the column order of SQL_INSERT_ALL, regardless of
			// modified flags. Unlike insert, no dates are filled in here, so null-flagged dates
			// are written as NULL.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idGcParamNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idGcParam);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp ( iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (nombreNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, nombre);
			}
			iIndex++;
			if (codUnidadNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUnidad);
			}
			iIndex++;
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp ( iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
			}
			iIndex++;
			if (programaActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, programaAct);
			}
			iIndex++;
			if (tipoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, tipo);
			}
			iIndex++;
			if (bloqueadoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setInt(iIndex, bloqueado ? 1 : 0);
			}
			iIndex++;
			// OPTIMIST_LOCK is always 1 here too, whatever lock value the bean held.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 *	Updates a row in the table with the current bean state. Only data modified is updated.
	 *
	 *	@param _connection A JDBC Connection object (must not be null)
	 *	@return It always returns true.
	 *	@throws SQLException If a problem with the database connections appears.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
		// Builds the SET clause from the modified columns with the same first-separator trick as
		// insert, and always ends it with OPTIMIST_LOCK.
		StringBuffer strSet = new StringBuffer(157);	// using buffers instead of strings.
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		// Only FEC_HOR_ACT gets a default here; FEC_HOR_CREACION is left as it is. This step
		// always leaves FEC_HOR_ACT modified, so hasColumnToUpdate always ends true.
		if (!fecHorActModified) {
			setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		
		// When the id is set, ID_GC_PARAM goes into the SET clause. The WHERE clause is bound from
		// the same idGcParam field, so the row is matched by the bean's current id.
		if (idGcParamModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_GC_PARAM");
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
		if (nombreModified) {
			strSet.append(cFirstTime);
			strSet.append("NOMBRE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUnidadModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_UNIDAD");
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
		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tipoModified) {
			strSet.append(cFirstTime);
			strSet.append("TIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (bloqueadoModified) {
			strSet.append(cFirstTime);
			strSet.append("BLOQUEADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		// The lock column goes last in SET, and its placeholder is bound right after the data
		// columns.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(67+strSet.length());
			strSentence.append("UPDATE CENSHP_GC_PARAM SET ");
			strSentence.append(strSet);
			// The WHERE placeholders follow the SET placeholders: first the id, then the lock
			// value the bean held before this update.
			strSentence.append(" WHERE ID_GC_PARAM=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idGcParamModified) {
					if (idGcParamNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idGcParam);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp ( iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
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
				if (nombreModified) {
					if (nombreNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, nombre);
					}
					iIndex++;
				}
				if (codUnidadModified) {
					if (codUnidadNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUnidad);
					}
					iIndex++;
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp ( iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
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
				if (tipoModified) {
					if (tipoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, tipo);
					}
					iIndex++;
				}
				if (bloqueadoModified) {
					if (bloqueadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (bloqueado) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				
				// Increments optimist lock by 1, wrapping back to 1 after 99.
				if (optimistLock < 99) {
					// Example: a bean read with lock 7 binds 8 in SET and 7 in WHERE; one at 99
					// binds 1 in SET and 99 in WHERE.
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idGcParam);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				
				// A zero count means no row had both this id and the old lock value. In that case
				// the bean keeps its lock and its modified flags.
				if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PARAM");
			} finally {
				if (psUpdate != null) psUpdate.close();
			}
		// The bean takes the new lock value only after a successful update, which keeps it equal
		// to the row for the next update or delete.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		}
		return true;
	}

	/**
	 *	Deletes a row in the table which represents the current bean object.
	 *
	 *	@param _connection A JDBC Connection object (must not be null)
	 *	@return It always returns true.
	 *	@throws SQLException If a problem with the database connections appears.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			// Binds the id and the lock held by the bean. A zero count, meaning no row has both,
			// raises GcgcCorruptedRegisterException.
			ps.setLong(iIndex, idGcParam);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PARAM");
		} finally {
			if (ps != null) ps.close();
		}
		// Every field is marked modified only after the delete succeeded; the field values
		// themselves are kept.
		setModifiedFlags();
		return true;
	}

	/**
	 *	Reads a row in the table and returns it as a new bean object.
	 *
	 *	@param _connection A JDBC Connection object (must not be null)
	 *	@return the bean, or null if no row was found
	 *	@throws SQLException If a problem with the database connections appears.
	 */
	public static CenshpGcParam read(Connection _connection, long _idGcParam) throws SQLException {
		// The bean created here is replaced by null when no row matches, so callers must check for
		// null.
		CenshpGcParam refCenshpGcParam = new CenshpGcParam();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idGcParam);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenshpGcParam.loadResultSet(rs);
		} else {
			refCenshpGcParam = null;
		}
		// The statement is closed after loading completes; closing it also closes its result set
		// under JDBC rules.
		ps.close();
		return refCenshpGcParam;
	}
	
	/**
	 *	Assigns the values of the current row into the ResultSet to the current bean object.
	 *
	 *	@param _rs java.sql.ResultSet containing the fields and values
	 *	@throws SQLException If a problem with the database connections appears.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Each wasNull call reports on the column read just before it, so every flag assignment
		// must stay directly after its own get call.
		idGcParam = _rs.getLong("ID_GC_PARAM");
		idGcParamNull = _rs.wasNull();
		// In both branches the last getDate call is on this column, so the wasNull below refers to
		// FEC_HOR_ACT. A non-null value is copied into a new Date.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		nombre = _rs.getString("NOMBRE");
		nombreNull = _rs.wasNull();
		codUnidad = _rs.getString("COD_UNIDAD");
		codUnidadNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		tipo = _rs.getString("TIPO");
		tipoNull = _rs.wasNull();
		// BLOQUEADO holds a number, and getBoolean reads 1 as true and 0 as false.
		bloqueado = _rs.getBoolean("BLOQUEADO");
		bloqueadoNull = _rs.wasNull();
		
		// Clears the modified flags, so an update of an unchanged loaded bean writes only
		// FEC_HOR_ACT and the lock.
		resetModifiedFlags();
	}
	
	/**
	 *	Executes a search-statement on the table for rows.
	 *
	 *	@param _connection A JDBC Connection object (must not be null)
	 *	@param _where may be null
	 *	@param _sort may be null
	 *	@return CenshpGcParam objects
	 *	@throws SQLException If a problem with the database connections appears.
	 */
	public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// The where and sort texts are appended verbatim after WHERE and ORDER BY; a null or blank
		// value leaves that clause out.
		String query = "SELECT * FROM CENSHP_GC_PARAM ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// All matching rows are loaded into memory as beans before the result set and statement
		// are closed.
		java.util.Vector myCenshpGcParames = new java.util.Vector();
		while (ls_rs.next()) {
			CenshpGcParam myCenshpGcParam = new CenshpGcParam();
			myCenshpGcParam.loadResultSet(ls_rs);
			myCenshpGcParames.addElement(myCenshpGcParam);
		}
		ls_rs.close();
		myStatement.close();
		
		return myCenshpGcParames;
	}
	
	/**
	 *	Executes a search-statement on the table for rows.
	 *
	 *	@param _connection A JDBC Connection object (must not be null)
	 *	@param _where may be null
	 *	@param _sort may be null
	 *	@return iterator over CenshpGcParam objects
	 *	@throws SQLException If a problem with the database connections appears.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_GC_PARAM ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		// The statement stays open and belongs to the returned iterator, whose close releases both
		// the result set and the statement.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenshpGcParames = new SQLIterator(ls_rs);
		return itCenshpGcParames;
	}

	/**
	 *	Executes a SELECT COUNT(*)-statement on the table.
	 *
	 *	@param _connection A JDBC Connection object (must not be null)
	 *	@param _where may be null
	 *	@return number of records matching the criteria
	 *	@throws SQLException If a problem with the database connections appears.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_PARAM ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) yields exactly one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}

	/**
	 * Shared by the public sum helpers. A SUM over no rows is SQL NULL, which getDouble turns into
	 * 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_PARAM ";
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
	 * The function and column names are placed straight into the SQL text. Only MAX and MIN are
	 * passed in, by the two public wrappers below.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_PARAM ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results come back as Double and timestamp results as java.sql.Date. Other
			// types pass through unchanged, and no row or a NULL result gives null.
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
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
	 *	Generates a new id from CENSHP_SEQ_GC_PARAM sequence.
	 */
	public void newId(Connection _connection) throws SQLException {
		// Takes the next value of CENSHP_SEQ_GC_PARAM from the default generator and stores it
		// with setIdGcParam, which marks the id modified for the next insert.
		setIdGcParam(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence ("CENSHP_SEQ_GC_PARAM", getClass().getName(), _connection));
	}
	
	/**
	 *	Generates a new id from CENSHP_SEQ_GC_PARAM sequence using a new connection
	 */
	public void newId() throws SQLException {
		// Borrows a pooled connection and hands it back in finally, even when the sequence call
		// throws.
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		Connection conn = null;
		
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}
	
	
	/**
	 *	Class for performing an iterated search
	 */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * Holds the open result set from searchIterator; ne records whether a row is waiting to be
		 * returned.
		 */
		ResultSet rs;
		boolean ne;
		
		/**
		 * Moves to the first row at construction, so hasNext only reads a flag and next loads the
		 * current row before moving on.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		/**
		 * Example: for two matching rows, next returns the first and sets ne to true, then returns
		 * the second and sets ne to false; a third call throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenshpGcParam myCenshpGcParam = new CenshpGcParam();
				myCenshpGcParam.loadResultSet(rs);
				ne = rs.next();
				return myCenshpGcParam;
			} else {
				throw new NoSuchElementException();
			}
		}
		/**
		 * Takes the statement from the result set first, then closes both, which releases the
		 * statement created in searchIterator.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	
}
