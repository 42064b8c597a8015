/*
 * Maps one row of table CENSHP_GC_PLANIF_HISTORICO to an object and reads and writes that row over
 * JDBC. Each column has a value, a null flag and a modified flag. Setters raise the modified flag;
 * insert and update build their SQL from the modified columns only, bind parameters in that same
 * order, and then clear the flags, while loadResultSet fills every field from a row and also
 * clears them. OPTIMIST_LOCK acts as a row version counter: both inserts write 1, and update and
 * delete match on it and throw GcgcCorruptedRegisterException when no row matches. Static methods
 * run searches, counts and aggregates from caller-supplied SQL fragments, and newId draws the key
 * from a database sequence.
 */
package com.cydenex.ocen.shp.persistence.gc;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenshpGcPlanifHistorico {

	/**
	 * Fixed twelve-column insert used by insertAll. Its placeholder order must match the order in
	 * which insertAll binds the fields, with OPTIMIST_LOCK last as parameter 12.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_PLANIF_HISTORICO(ID_GC_PLANIF_HISTORICO,CODIGO,USUARIO,ESTADO,FEC_HOR_ACT,COD_USUARIO_ACT,DETALLE,COMENTARIOS,FEC_HOR_CREACION,PROGRAMA_ACT,VERSION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
        
	/**
	 * The delete matches both the key and the lock value, so a row whose lock has since changed is
	 * not removed.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_PLANIF_HISTORICO WHERE ID_GC_PLANIF_HISTORICO=? AND OPTIMIST_LOCK=?";
        
	/**
	 * Single-row lookup by key used by read(). Columns are picked up by name in loadResultSet, so
	 * the star select is not sensitive to column order.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSHP_GC_PLANIF_HISTORICO WHERE ID_GC_PLANIF_HISTORICO=?";
        
	/**
	 * Each column uses three fields: the value, a Null flag that starts true, and a Modified flag
	 * that starts false. For the long and date columns the Null flag, not the value, decides
	 * whether SQL NULL is written, because a long cannot hold null and setNull stores 0.
	 */
	private long idGcPlanifHistorico;
	private boolean idGcPlanifHistoricoNull = true;
	private boolean idGcPlanifHistoricoModified = false;

	private String codigo;
	private boolean codigoNull = true;
	private boolean codigoModified = false;

	private String usuario;
	private boolean usuarioNull = true;
	private boolean usuarioModified = false;

	private long estado;
	private boolean estadoNull = true;
	private boolean estadoModified = false;

	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/**
	 * Holds the version read from or written to the row; update and delete send it in their WHERE
	 * clause, so it must match the database before either is called.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String detalle;
	private boolean detalleNull = true;
	private boolean detalleModified = false;

	private String comentarios;
	private boolean comentariosNull = true;
	private boolean comentariosModified = false;

	private java.sql.Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	private String version;
	private boolean versionNull = true;
	private boolean versionModified = false;
        
	
	/**
	 * For a null key this returns 0, the value setNullIdGcPlanifHistorico stores, so callers
	 * should check isNullIdGcPlanifHistorico to tell the two apart.
	 */
	public long getIdGcPlanifHistorico() {
            return idGcPlanifHistorico;
	}
	public void setIdGcPlanifHistorico(long _idGcPlanifHistorico) {
            idGcPlanifHistorico = _idGcPlanifHistorico;
            idGcPlanifHistoricoModified = true;
            idGcPlanifHistoricoNull = false;
	}
	public void setNullIdGcPlanifHistorico() {
            idGcPlanifHistorico = 0;
            idGcPlanifHistoricoModified = true;
            idGcPlanifHistoricoNull = true;
	}
	/**
	 * Delegates to sumByCriteria with this column's name; _where is a raw SQL condition without
	 * the WHERE keyword.
	 */
	public static double sumIdGcPlanifHistorico(Connection _connection, String _where) throws SQLException {
            return sumByCriteria(_connection, _where, "ID_GC_PLANIF_HISTORICO");
	}
	public boolean isNullIdGcPlanifHistorico() {
            return idGcPlanifHistoricoNull;
	}

	/**
	 * Both a Java null and the literal text "null" come back as "", so the result cannot
	 * distinguish them from a real empty string; isNullCodigo reports the stored null state
	 * instead.
	 */
	public String getCodigo() {
            if (codigo == null) {
                return "";
            }
            else if (codigo.equals("null")) {
                return "";
            }
            return codigo;
	}
	/**
	 * Passing null here marks the column as modified and null, which has the same effect as
	 * setNullCodigo, so an insert or update will write SQL NULL.
	 */
	public void setCodigo(String _codigo) {
            codigo = _codigo;
            codigoModified = true;
            codigoNull = (codigo == null);
	}
	public void setNullCodigo() {
            codigo = null;
            codigoModified = true;
            codigoNull = true;
	}
	public boolean isNullCodigo() {
            return codigoNull;
	}

	public String getUsuario() {
            if (usuario == null) {
                return "";
            }
            else if (usuario.equals("null")) {
                return "";
            }
            return usuario;
	}
	public void setUsuario(String _usuario) {
            usuario = _usuario;
            usuarioModified = true;
            usuarioNull = (usuario == null);
	}
	public void setNullUsuario() {
            usuario = null;
            usuarioModified = true;
            usuarioNull = true;
	}
	public boolean isNullUsuario() {
            return usuarioNull;
	}

	/**
	 * Returns 0 when the column is null; use isNullEstado to distinguish a stored zero from a
	 * missing value.
	 */
	public long getEstado() {
            return estado;
	}
	public void setEstado(long _estado) {
            estado = _estado;
            estadoModified = true;
            estadoNull = false;
	}
	public void setNullEstado() {
            estado = 0;
            estadoModified = true;
            estadoNull = true;
	}
	public static double sumEstado(Connection _connection, String _where) throws SQLException {
            return sumByCriteria(_connection, _where, "ESTADO");
	}
	public boolean isNullEstado() {
            return estadoNull;
	}

	public java.sql.Date getFecHorAct() {
            return fecHorAct;
	}
	public void setFecHorAct(java.sql.Date _fecHorAct) {
            fecHorAct = _fecHorAct;
            fecHorActModified = true;
            fecHorActNull = (fecHorAct == null);
	}
	/**
	 * Behaves exactly like setFecHorAct: it stores the date and sets the modified and null flags
	 * the same way.
	 */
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
            if (codUsuarioAct == null) {
                return "";
            }
            else if (codUsuarioAct.equals("null")) {
                return "";
            }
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
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
            return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
            return optimistLockNull;
	}

	public String getDetalle() {
            if (detalle == null) {
                return "";
            }
            else if (detalle.equals("null")) {
                return "";
            }
            return detalle;
	}
	public void setDetalle(String _detalle) {
            detalle = _detalle;
            detalleModified = true;
            detalleNull = (detalle == null);
	}
	public void setNullDetalle() {
            detalle = null;
            detalleModified = true;
            detalleNull = true;
	}
	public boolean isNullDetalle() {
            return detalleNull;
	}

	public String getComentarios() {
            if (comentarios == null) {
                return "";
            }
            else if (comentarios.equals("null")) {
                return "";
            }
            return comentarios;
	}
	public void setComentarios(String _comentarios) {
            comentarios = _comentarios;
            comentariosModified = true;
            comentariosNull = (comentarios == null);
	}
	public void setNullComentarios() {
            comentarios = null;
            comentariosModified = true;
            comentariosNull = true;
	}
	public boolean isNullComentarios() {
            return comentariosNull;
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
	 * Behaves exactly like setFecHorCreacion, including marking the column null when given null.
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

	public String getProgramaAct() {
            if (programaAct == null) {
                return "";
            }
            else if (programaAct.equals("null")) {
                return "";
            }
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

	public String getVersion() {
            if (version == null) {
                return "";
            }
            else if (version.equals("null")) {
                return "";
            }
            return version;
	}
	public void setVersion(String _version) {
            version = _version;
            versionModified = true;
            versionNull = (version == null);
	}
	public void setNullVersion() {
            version = null;
            versionModified = true;
            versionNull = true;
	}
	public boolean isNullVersion() {
            return versionNull;
	}

	/**
	 * Builds a new object by replaying every column through the public setters, so the copy has
	 * all twelve modified flags raised, and an insert of it writes every column. String values
	 * pass through the getters, so a stored text "null" arrives in the copy as "". The date
	 * objects are shared with the original, not duplicated.
	 */
	public CenshpGcPlanifHistorico copy() {
                CenshpGcPlanifHistorico newObj = 
                    new CenshpGcPlanifHistorico();
		if (idGcPlanifHistoricoNull) {
                    newObj.setNullIdGcPlanifHistorico();
		}
		else {
                    newObj.setIdGcPlanifHistorico(getIdGcPlanifHistorico());
		}

		if (codigoNull) {
                    newObj.setNullCodigo();
		}
		else {
                    newObj.setCodigo(getCodigo());
		}

		if (usuarioNull) {
                    newObj.setNullUsuario();
		}
		else {
                    newObj.setUsuario(getUsuario());
		}

		if (estadoNull) {
                    newObj.setNullEstado();
		}
		else {
                    newObj.setEstado(getEstado());
		}

		if (fecHorActNull) {
                    newObj.setNullFecHorAct();
		}
		else {
                    newObj.setFecHorAct(getFecHorAct());
		}

		if (codUsuarioActNull) {
                    newObj.setNullCodUsuarioAct();
		}
		else {
                    newObj.setCodUsuarioAct(getCodUsuarioAct());
		}

		if (optimistLockNull) {
                    newObj.setNullOptimistLock();
		}
		else {
                    newObj.setOptimistLock(getOptimistLock());
		}

		if (detalleNull) {
                    newObj.setNullDetalle();
		}
		else {
                    newObj.setDetalle(getDetalle());
		}

		if (comentariosNull) {
                    newObj.setNullComentarios();
		}
		else {
                    newObj.setComentarios(getComentarios());
		}

		if (fecHorCreacionNull) {
                    newObj.setNullFecHorCreacion();
		}
		else {
                    newObj.setFecHorCreacion(getFecHorCreacion());
		}

		if (programaActNull) {
                    newObj.setNullProgramaAct();
		}
		else {
                    newObj.setProgramaAct(getProgramaAct());
		}

		if (versionNull) {
                    newObj.setNullVersion();
		}
		else {
                    newObj.setVersion(getVersion());
		}

		return newObj;
	}


	/**
	 * Called after a successful insert, insertAll, update or loadResultSet, so the next update
	 * writes only the columns changed after that point.
	 */
	protected void resetModifiedFlags() {
		idGcPlanifHistoricoModified = false;
		codigoModified = false;
		usuarioModified = false;
		estadoModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		detalleModified = false;
		comentariosModified = false;
		fecHorCreacionModified = false;
		programaActModified = false;
		versionModified = false;
	}

	/**
	 * Called after a delete so that a later insert of the same object includes every column rather
	 * than only those set since the last save.
	 */
	protected void setModifiedFlags() {
		idGcPlanifHistoricoModified = true;
		codigoModified = true;
		usuarioModified = true;
		estadoModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		detalleModified = true;
		comentariosModified = true;
		fecHorCreacionModified = true;
		programaActModified = true;
		versionModified = true;
	}


	/**
	 * Writes a new row containing only the modified columns, plus OPTIMIST_LOCK, which is always
	 * included. The key is written only if it was set, either through setIdGcPlanifHistorico or
	 * through newId. After the statement runs, the in-memory lock is 1 and the modified flags are
	 * cleared.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(169);
		StringBuffer strValues = new StringBuffer(36);
		// Holds the separator placed before the next column: a space for the first one, then a
		// comma. For example, if only CODIGO was set, the column list becomes '
		// "CODIGO","FEC_HOR_ACT","FEC_HOR_CREACION","OPTIMIST_LOCK"' and the values become '
		// ?,?,?,?'.
		char cFirstTime = ' ';

		// Both dates get the current time unless the caller set them. An explicit
		// setFecHorAct(null) counts as a modification, so in that case NULL is written instead of
		// a time stamp.
		if (!fecHorActModified) {
			setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
                }
		if (!fecHorCreacionModified) {
			setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
                }


		
		// The column checks here must stay in the same order as the binding checks below, because
		// the ? markers are matched to columns by position.
		if (idGcPlanifHistoricoModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_GC_PLANIF_HISTORICO"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if (codigoModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("CODIGO"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if (usuarioModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("USUARIO"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if (estadoModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ESTADO"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorActModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if (codUsuarioActModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if (detalleModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("DETALLE"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if (comentariosModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COMENTARIOS"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_CREACION"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if (programaActModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("PROGRAMA_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		if (versionModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("VERSION"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}

		// No separator update is needed after this, since OPTIMIST_LOCK is always the last column
		// and its marker is always the last ?.
		strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
		strValues.append(cFirstTime); strValues.append('?');


		
		// The extra 50 characters are a capacity hint covering the fixed INSERT text around the
		// two lists; the buffer grows anyway if the hint is too small.
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENSHP_GC_PLANIF_HISTORICO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (idGcPlanifHistoricoModified) {
				if (idGcPlanifHistoricoNull) { ps.setNull(iIndex, Types.NUMERIC); } else { ps.setLong(iIndex, idGcPlanifHistorico); }
				iIndex++;
			}

			if (codigoModified) {
				if (codigoNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, codigo); }
				iIndex++;
			}

			if (usuarioModified) {
				if (usuarioNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, usuario); }
				iIndex++;
			}

			if (estadoModified) {
				if (estadoNull) { ps.setNull(iIndex, Types.NUMERIC); } else { ps.setLong(iIndex, estado); }
				iIndex++;
			}

			if (fecHorActModified) {
				// The java.sql.Date is sent as a Timestamp built from its milliseconds, so the
				// time of day held in the object is passed to the driver along with the date.
				if (fecHorActNull) { ps.setNull(iIndex, Types.DATE); } else { ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime())); }
				iIndex++;
			}

			if (codUsuarioActModified) {
				if (codUsuarioActNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, codUsuarioAct); }
				iIndex++;
			}

			if (detalleModified) {
				if (detalleNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, detalle); }
				iIndex++;
			}

			if (comentariosModified) {
				if (comentariosNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, comentarios); }
				iIndex++;
			}

			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) { ps.setNull(iIndex, Types.DATE); } else { ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime())); }
				iIndex++;
			}

			if (programaActModified) {
				if (programaActNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, programaAct); }
				iIndex++;
			}

			if (versionModified) {
				if (versionNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, version); }
				iIndex++;
			}


			// iIndex now points one past the last bound column, which is the OPTIMIST_LOCK marker,
			// so every new row starts at version 1.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) ps.close();
		}

		// Reached only when executeUpdate did not throw, so after a failed insert the object keeps
		// its modified flags.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Unlike insert, this binds all twelve columns whatever their modified flags say, writing NULL
	 * for each field whose Null flag is set. It does not stamp the dates, so an unset FEC_HOR_ACT
	 * or FEC_HOR_CREACION is stored as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idGcPlanifHistoricoNull) { ps.setNull(iIndex, Types.NUMERIC); } else { ps.setLong(iIndex, idGcPlanifHistorico); }
			iIndex++;

			if (codigoNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, codigo); }
			iIndex++;

			if (usuarioNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, usuario); }
			iIndex++;

			if (estadoNull) { ps.setNull(iIndex, Types.NUMERIC); } else { ps.setLong(iIndex, estado); }
			iIndex++;

			if (fecHorActNull) { ps.setNull(iIndex, Types.DATE); } else { ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime())); }
			iIndex++;

			if (codUsuarioActNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, codUsuarioAct); }
			iIndex++;

			if (detalleNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, detalle); }
			iIndex++;

			if (comentariosNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, comentarios); }
			iIndex++;

			if (fecHorCreacionNull) { ps.setNull(iIndex, Types.DATE); } else { ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime())); }
			iIndex++;

			if (programaActNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, programaAct); }
			iIndex++;

			if (versionNull) { ps.setNull(iIndex, Types.VARCHAR); } else { ps.setString(iIndex, version); }
			iIndex++;


			// Parameter 12, the OPTIMIST_LOCK column, gets the starting version 1, matching what
			// insert writes.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes the modified columns plus a new lock value to the row whose key and lock match the
	 * in-memory values. When no row matches, it throws GcgcCorruptedRegisterException and leaves
	 * the object's lock and modified flags untouched. On success it stores the new lock and clears
	 * the flags, so the object can be updated again without rereading the row.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(193);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

                    // FEC_HOR_ACT is stamped with the current time whenever the caller has not set
                    // it, so every update also rewrites that column.
                    if (!fecHorActModified) {
                        setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
                    }
                    // The creation date is filled in only when it is both unset and null. A date
                    // loaded from the database is non-null and unmodified, so it is neither
                    // changed nor included in the SET list.
                    if (!fecHorCreacionModified && fecHorCreacionNull) {
                        setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
                    }


            
		if (idGcPlanifHistoricoModified) {
			strSet.append(cFirstTime); strSet.append("ID_GC_PLANIF_HISTORICO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codigoModified) {
			strSet.append(cFirstTime); strSet.append("CODIGO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (usuarioModified) {
			strSet.append(cFirstTime); strSet.append("USUARIO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (estadoModified) {
			strSet.append(cFirstTime); strSet.append("ESTADO"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorActModified) {
			strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codUsuarioActModified) {
			strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (detalleModified) {
			strSet.append(cFirstTime); strSet.append("DETALLE"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (comentariosModified) {
			strSet.append(cFirstTime); strSet.append("COMENTARIOS"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecHorCreacionModified) {
			strSet.append(cFirstTime); strSet.append("FEC_HOR_CREACION"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (programaActModified) {
			strSet.append(cFirstTime); strSet.append("PROGRAMA_ACT"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (versionModified) {
			strSet.append(cFirstTime); strSet.append("VERSION"); strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// The SET list always ends with OPTIMIST_LOCK=?, and that placeholder is bound after the
		// data columns and before the two WHERE parameters.
		strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");


		if (hasColumnToUpdate) {
                    StringBuffer strSentence = new StringBuffer(89 + strSet.length());
                    strSentence.append("UPDATE CENSHP_GC_PLANIF_HISTORICO SET ");
                    strSentence.append(strSet);
                    strSentence.append(" WHERE ID_GC_PLANIF_HISTORICO=? AND OPTIMIST_LOCK=?");
                    PreparedStatement psUpdate = null;
                    int iIndex = 1;

                    try {
                        psUpdate = _connection.prepareStatement(strSentence.toString());

                        // The binding checks must follow the same column order as the SET list
                        // built above, since parameters are matched by position.
                        if (idGcPlanifHistoricoModified) {
                            if (idGcPlanifHistoricoNull) { psUpdate.setNull(iIndex, Types.NUMERIC); } else { psUpdate.setLong(iIndex, idGcPlanifHistorico); }
                            iIndex++;
                        }

                        if (codigoModified) {
                            if (codigoNull) { psUpdate.setNull(iIndex, Types.VARCHAR); } else { psUpdate.setString(iIndex, codigo); }
                            iIndex++;
                        }

                        if (usuarioModified) {
                            if (usuarioNull) { psUpdate.setNull(iIndex, Types.VARCHAR); } else { psUpdate.setString(iIndex, usuario); }
                            iIndex++;
                        }

                        if (estadoModified) {
                            if (estadoNull) { psUpdate.setNull(iIndex, Types.NUMERIC); } else { psUpdate.setLong(iIndex, estado); }
                            iIndex++;
                        }

                        if (fecHorActModified) {
                            if (fecHorActNull) { psUpdate.setNull(iIndex, Types.DATE); } else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime())); }
                            iIndex++;
                        }

                        if (codUsuarioActModified) {
                            if (codUsuarioActNull) { psUpdate.setNull(iIndex, Types.VARCHAR); } else { psUpdate.setString(iIndex, codUsuarioAct); }
                            iIndex++;
                        }

                        if (detalleModified) {
                            if (detalleNull) { psUpdate.setNull(iIndex, Types.VARCHAR); } else { psUpdate.setString(iIndex, detalle); }
                            iIndex++;
                        }

                        if (comentariosModified) {
                            if (comentariosNull) { psUpdate.setNull(iIndex, Types.VARCHAR); } else { psUpdate.setString(iIndex, comentarios); }
                            iIndex++;
                        }

                        if (fecHorCreacionModified) {
                            if (fecHorCreacionNull) { psUpdate.setNull(iIndex, Types.DATE); } else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime())); }
                            iIndex++;
                        }

                        if (programaActModified) {
                            if (programaActNull) { psUpdate.setNull(iIndex, Types.VARCHAR); } else { psUpdate.setString(iIndex, programaAct); }
                            iIndex++;
                        }

                        if (versionModified) {
                            if (versionNull) { psUpdate.setNull(iIndex, Types.VARCHAR); } else { psUpdate.setString(iIndex, version); }
                            iIndex++;
                        }


                        // the lock counter wraps back to 1 after 99
                        if (optimistLock < 99) {
                            lNextOptimistLock = optimistLock + 1;
                        } else {
                            lNextOptimistLock = 1;
                        }
                        // Worked values: a stored lock of 5 is written as 6, and a lock of 99 (or
                        // anything higher) is written as 1. The old value still goes into the
                        // WHERE clause below.
                        psUpdate.setLong(iIndex, lNextOptimistLock);
                        iIndex++;

			// The WHERE clause uses the key currently held in memory. If the key itself was
			// changed on this object, the row matched is the one with the new key, not the one
			// originally loaded.
			psUpdate.setLong(iIndex, idGcPlanifHistorico); iIndex++;
			psUpdate.setLong(iIndex, optimistLock);
                        // A zero count means no row has this key with this lock value, for example
                        // because another writer already raised the lock or removed the row.
                        if (psUpdate.executeUpdate() == 0) {
                            throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PLANIF_HISTORICO");
                        }
                    }
                    finally {
                        if (psUpdate != null) psUpdate.close();
                    }

                    // The in-memory lock advances only after the row was written, which keeps it
                    // equal to the database value for the next update or delete.
                    setOptimistLock(lNextOptimistLock);
                    resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Removes the row only when both key and lock match, throwing GcgcCorruptedRegisterException
	 * when nothing was deleted. The object's field values are kept.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idGcPlanifHistorico); iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
                            throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PLANIF_HISTORICO");
                        }
		}
		finally {
			if (ps != null) ps.close();
		}

		// After a successful delete every column is marked modified, so the same object can be
		// inserted again as a full row.
		setModifiedFlags();
		return true;
	}


	/**
	 * Returns a fully loaded object with cleared modified flags, or null when no row has the given
	 * key.
	 */
	public static CenshpGcPlanifHistorico read(Connection _connection, long _idGcPlanifHistorico) throws SQLException {
		CenshpGcPlanifHistorico refCenshpGcPlanifHistorico = new CenshpGcPlanifHistorico();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;

		
			ps = _connection.prepareStatement(SQL_READ);
			ps.setLong(iIndex, _idGcPlanifHistorico); iIndex++;
			rs = ps.executeQuery();

			// Only the first row is loaded; since the lookup is by the primary key column, at most
			// one row is expected.
			if (rs.next()) {
				refCenshpGcPlanifHistorico.loadResultSet(rs);
			}
			else {
				refCenshpGcPlanifHistorico = null;
			}
			ps.close();
		
		return refCenshpGcPlanifHistorico;
	}

	/**
	 * Copies every column of the result set's current row into the fields, reading each by name.
	 * The caller positions the cursor first, and this method does not advance it.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idGcPlanifHistorico = _rs.getLong("ID_GC_PLANIF_HISTORICO");
		// wasNull must be called right after the matching get, because it reports on the most
		// recent column read. For the long columns, getLong returns 0 for SQL NULL, so the flag is
		// what keeps the null.
		idGcPlanifHistoricoNull = _rs.wasNull();

		codigo = _rs.getString("CODIGO");
		codigoNull = _rs.wasNull();

		usuario = _rs.getString("USUARIO");
		usuarioNull = _rs.wasNull();

		estado = _rs.getLong("ESTADO");
		estadoNull = _rs.wasNull();

		// getDate is called twice in this branch, and the wasNull check below refers to the second
		// call. The date is rebuilt from its milliseconds rather than keeping the driver's object.
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		detalle = _rs.getString("DETALLE");
		detalleNull = _rs.wasNull();

		comentarios = _rs.getString("COMENTARIOS");
		comentariosNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		}
		else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();

		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();

		version = _rs.getString("VERSION");
		versionNull = _rs.wasNull();

		// A freshly loaded row counts as unmodified, so an update right after loading writes only
		// the columns set afterwards, plus FEC_HOR_ACT and the lock.
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are appended to the SQL text as given, so they must be plain SQL fragments
	 * without the WHERE or ORDER BY keywords. A null, empty or whitespace-only fragment leaves
	 * that clause out. Every matching row is loaded into memory and returned as a Vector of this
	 * class.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_GC_PLANIF_HISTORICO ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
                }

		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
                }

		// A plain Statement is used because the query text is assembled at run time and has no
		// placeholders.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpGcPlanifHistoricoes = new Vector();
		CenshpGcPlanifHistorico myCenshpGcPlanifHistorico = null;

		while (ls_rs.next()) {
			myCenshpGcPlanifHistorico = new CenshpGcPlanifHistorico();
			myCenshpGcPlanifHistorico.loadResultSet(ls_rs);
			myCenshpGcPlanifHistoricoes.addElement(myCenshpGcPlanifHistorico);
		}

		ls_rs.close();
		myStatement.close();
		return myCenshpGcPlanifHistoricoes;
	}

	/**
	 * Accepts the same _where and _sort rules as search, but loads rows one at a time through the
	 * returned iterator. The iterator takes over the result set and its statement, and only its
	 * close method releases them.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENSHP_GC_PLANIF_HISTORICO ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
                }

		if (_sort != null && _sort.trim().length() > 0) {
                    query += " ORDER BY " + _sort + " ";
                }

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenshpGcPlanifHistoricoes = new CenshpGcPlanifHistorico.SQLIterator(ls_rs);
		return itCenshpGcPlanifHistoricoes;
	}

	/**
	 * COUNT(*) always yields exactly one row, so the single next() call positions the cursor on
	 * the result even when no rows match.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_PLANIF_HISTORICO ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
                }

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		long ll_recordCount = 0;
		
		// The return value of next() is not checked here because the aggregate query always
		// produces one row.
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Sums the named column over the rows that match _where. _columnName is inserted into the SQL
	 * as given, which is why the public wrappers pass fixed column names.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_PLANIF_HISTORICO ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
                }

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		double ld_sumatory = 0;
		
		ls_rs.next();
		// When no rows match, SUM yields SQL NULL, and getDouble turns that into 0, so 0 is
		// returned for both an empty set and a real zero total.
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs the given aggregate function on the column and returns the result in a normalised form.
	 * BigDecimal becomes Double, Timestamp becomes java.sql.Date, and any other type is returned
	 * as the driver gives it. A SQL NULL result comes back as null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_PLANIF_HISTORICO ";

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
                }

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// For example, MAX over a numeric column returned as BigDecimal 42 comes back as
			// Double 42.0, and MAX over a date column returned as a Timestamp comes back as a
			// java.sql.Date with the same milliseconds.
			if (obj_result instanceof BigDecimal) {
                            obj_result = new Double(((BigDecimal) obj_result).doubleValue());
                        }
			else if (obj_result instanceof java.sql.Timestamp) {
                            obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
                        }
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * The caller chooses the column name, and it goes into the SQL as given; an empty match set
	 * yields null.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


	/**
	 * Takes the next value of sequence CENSHP_SEQ_GC_PLANIF_HISTORICO on the given connection,
	 * passing this class's name to the generator, and stores it as the key. This marks the key
	 * modified, so insert will include it.
	 */
	public void newId(Connection _connection) throws SQLException {
            setIdGcPlanifHistorico(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSHP_SEQ_GC_PLANIF_HISTORICO", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence call and gives it back in the
	 * finally block, even if getting the value throws.
	 */
	public void newId() throws SQLException {
            Pool refPool = Pool.getInstance();
            Connection conn = null;
            try {
                conn = refPool.getConnection();
                newId(conn);
            }
            finally {
                if (conn != null) refPool.freeConnection(conn);
            }
	}


	/**
	 * Wraps a result set so that rows become objects one at a time. The cursor is always kept one
	 * row ahead: the flag records whether a row is waiting to be read.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		/**
		 * True while the cursor sits on a row that next() has not yet returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
                    rs = _rs;
                    // Advancing once here lets hasNext answer without moving the cursor; for an
                    // empty result it starts out false.
                    ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
                    return ne;
		}

		/**
		 * Builds an object from the current row before moving the cursor, since loadResultSet
		 * reads from wherever the cursor is. Once the rows run out it throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException {
                    if (hasNext()) {
			CenshpGcPlanifHistorico myCenshpGcPlanifHistorico = new CenshpGcPlanifHistorico();
			myCenshpGcPlanifHistorico.loadResultSet(rs);
			// Prefetches the following row so that hasNext reflects what remains.
			ne = rs.next();
			return myCenshpGcPlanifHistorico;
                    }
                    else {
                        throw new NoSuchElementException();
                    }
		}

		/**
		 * The statement is fetched before the result set is closed and is then closed too,
		 * releasing the Statement that searchIterator created.
		 */
		public void close() throws SQLException {
                    Statement st = rs.getStatement();
                    rs.close();
                    st.close();
                }
	}

}
