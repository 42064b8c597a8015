package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeGestIndInstHistEsta {
	private static final String SQL_INSERT_ALL = "INSERT INTO "
		  + "CENOPE_GEST_IND_INST_HIST_ESTA("
		  + "ID_HIST_EST,"
		  + "FEC_ESTADO_TS,"
		  + "ID_IND_INST,"
		  + "COD_USUARIO_ACT,"
		  + "FEC_HOR_ACT,"
		  + "COD_USER,"
		  + "OBSERVACIONES,"
		  + "COD_ESTADO,"
		  + "OPTIMIST_LOCK)"
		  + " VALUES(?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_GEST_IND_INST_HIST_ESTA "
		  + "WHERE ID_HIST_EST=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM "
		  + "CENOPE_GEST_IND_INST_HIST_ESTA "
		  + "WHERE ID_HIST_EST=?";
	private long idHistEst;
	private boolean idHistEstNull=true;
	private boolean idHistEstModified=false;
	private Timestamp fecEstadoTs;
	private boolean fecEstadoTsNull=true;
	private boolean fecEstadoTsModified=false;
	private long idIndInst;
	private boolean idIndInstNull=true;
	private boolean idIndInstModified=false;
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull=true;
	private boolean codUsuarioActModified=false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;
	private long codUser;
	private boolean codUserNull=true;
	private boolean codUserModified=false;
	private String observaciones;
	private boolean observacionesNull=true;
	private boolean observacionesModified=false;
	private String codEstado;
	private boolean codEstadoNull=true;
	private boolean codEstadoModified=false;
	/**
	 * Returns the idHistEst.
	 * @return idHistEst
	 **/
	public long getIdHistEst() {
		return this.idHistEst;
	}
	/**
	 * Sets the idHistEst.
	 * @param _idHistEst The idHistEst to set
	 **/
	public void setIdHistEst(long _idHistEst) {
		this.idHistEst=_idHistEst;
		this.idHistEstModified=true;
		this.idHistEstNull=false;
	}
	/**
	 * Sets the idHistEst to null.
	 **/
	public void setNullIdHistEst() {
		this.idHistEst=0;
		this.idHistEstModified=true;
		this.idHistEstNull=true;
	}
	/**
	 * Sum by idHistEst
	 * @param _connection The database connection
	 * @param _where The restriction on which the sum operation will be executed
	 **/
	public static double sumIdHistEst(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_HIST_EST");
	}
	/**
	 * Returns true if idHistEst is null, otherwise it returns false.
	 * @return boolean
	 **/
	public boolean isNullIdHistEst() {
		return this.idHistEstNull;
	}
	/**
	 * Returns the fecEstadoTs.
	 * @return fecEstadoTs
	 **/
	public Timestamp getFecEstadoTs() {
		return this.fecEstadoTs;
	}
	/**
	 * Sets the fecEstadoTs.
	 * @param _fecEstadoTs The fecEstadoTs to set
	 **/
	public void setFecEstadoTs(Timestamp _fecEstadoTs) {
		this.fecEstadoTs=_fecEstadoTs;
		this.fecEstadoTsModified=true;
		this.fecEstadoTsNull=(this.fecEstadoTs==null);
	}
	/**
	 * Sets the fecEstadoTs to null.
	 **/
	public void setNullFecEstadoTs() {
		this.fecEstadoTs=null;
		this.fecEstadoTsModified=true;
		this.fecEstadoTsNull=true;
	}
	/**
	 * Returns true if fecEstadoTs is null, otherwise it returns false.
	 * @return boolean
	 **/
	public boolean isNullFecEstadoTs() {
		return this.fecEstadoTsNull;
	}
	/**
	 * Returns the idIndInst.
	 * @return idIndInst
	 **/
	public long getIdIndInst() {
		return this.idIndInst;
	}
	/**
	 * Sets the idIndInst.
	 * @param _idIndInst The idIndInst to set
	 **/
	public void setIdIndInst(long _idIndInst) {
		this.idIndInst=_idIndInst;
		this.idIndInstModified=true;
		this.idIndInstNull=false;
	}
	/**
	 * Sets the idIndInst to null.
	 **/
	public void setNullIdIndInst() {
		this.idIndInst=0;
		this.idIndInstModified=true;
		this.idIndInstNull=true;
	}
	/**
	 * Sum by idIndInst
	 * @param _connection The database connection
	 * @param _where The restriction on which the sum operation will be executed
	 **/
	public static double sumIdIndInst(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_IND_INST");
	}
	/**
	 * Returns true if idIndInst is null, otherwise it returns false.
	 * @return boolean
	 **/
	public boolean isNullIdIndInst() {
		return this.idIndInstNull;
	}
	/**
	 * Returns the optimistLock.
	 * @return optimistLock
	 **/
	public long getOptimistLock() {
		return this.optimistLock;
	}
	/**
	 * Sets the optimistLock.
	 * @param _optimistLock The optimistLock to set
	 **/
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock=_optimistLock;
		this.optimistLockModified=true;
		this.optimistLockNull=false;
	}
	/**
	 * Sets the optimistLock to null.
	 **/
	public void setNullOptimistLock() {
		this.optimistLock=0;
		this.optimistLockModified=true;
		this.optimistLockNull=true;
	}
	/**
	 * Sum by optimistLock
	 * @param _connection The database connection
	 * @param _where The restriction on which the sum operation will be executed
	 **/
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	/**
	 * Returns true if optimistLock is null, otherwise it returns false.
	 * @return boolean
	 **/
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}
	/**
	 * Returns the codUsuarioAct.
	 * @return codUsuarioAct
	 **/
	public String getCodUsuarioAct() {
		if (this.codUsuarioAct==null) return "";
		if (this.codUsuarioAct.equals("null")) return "";
		return this.codUsuarioAct;
	}
	/**
	 * Sets the codUsuarioAct.
	 * @param _codUsuarioAct The codUsuarioAct to set
	 **/
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct=_codUsuarioAct;
		this.codUsuarioActModified=true;
		this.codUsuarioActNull=(this.codUsuarioAct==null);
	}
	/**
	 * Sets the codUsuarioAct to null.
	 **/
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct=null;
		this.codUsuarioActModified=true;
		this.codUsuarioActNull=true;
	}
	/**
	 * Returns true if codUsuarioAct is null, otherwise it returns false.
	 * @return boolean
	 **/
	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}
	/**
	 * Returns the fecHorAct.
	 * @return fecHorAct
	 **/
	public java.sql.Date getFecHorAct() {
		return this.fecHorAct;
	}
	/**
	 * Sets the fecHorAct.
	 * @param _fecHorAct The fecHorAct to set
	 **/
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified=true;
		this.fecHorActNull=(this.fecHorAct==null);
	}
	/**
	 * Sets the fecHorAct extended.
	 * The time fields are not ignored.
	 * @param _fecHorAct The fecHorAct to set
	 **/
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct=_fecHorAct;
		this.fecHorActModified=true;
		this.fecHorActNull=(this.fecHorAct==null);
	}
	/**
	 * Sets the fecHorAct to null.
	 **/
	public void setNullFecHorAct() {
		this.fecHorAct=null;
		this.fecHorActModified=true;
		this.fecHorActNull=true;
	}
	/**
	 * Returns true if fecHorAct is null, otherwise it returns false.
	 * @return boolean
	 **/
	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}
	/**
	 * Returns the codUser.
	 * @return codUser
	 **/
	public long getCodUser() {
		return this.codUser;
	}
	/**
	 * Sets the codUser.
	 * @param _codUser The codUser to set
	 **/
	public void setCodUser(long _codUser) {
		this.codUser=_codUser;
		this.codUserModified=true;
		this.codUserNull=false;
	}
	/**
	 * Sets the codUser to null.
	 **/
	public void setNullCodUser() {
		this.codUser=0;
		this.codUserModified=true;
		this.codUserNull=true;
	}
	/**
	 * Sum by codUser
	 * @param _connection The database connection
	 * @param _where The restriction on which the sum operation will be executed
	 **/
	public static double sumCodUser(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"COD_USER");
	}
	/**
	 * Returns true if codUser is null, otherwise it returns false.
	 * @return boolean
	 **/
	public boolean isNullCodUser() {
		return this.codUserNull;
	}
	/**
	 * Returns the observaciones.
	 * @return observaciones
	 **/
	public String getObservaciones() {
		if (this.observaciones==null) return "";
		if (this.observaciones.equals("null")) return "";
		return this.observaciones;
	}
	/**
	 * Sets the observaciones.
	 * @param _observaciones The observaciones to set
	 **/
	public void setObservaciones(String _observaciones) {
		this.observaciones=_observaciones;
		this.observacionesModified=true;
		this.observacionesNull=(this.observaciones==null);
	}
	/**
	 * Sets the observaciones to null.
	 **/
	public void setNullObservaciones() {
		this.observaciones=null;
		this.observacionesModified=true;
		this.observacionesNull=true;
	}
	/**
	 * Returns true if observaciones is null, otherwise it returns false.
	 * @return boolean
	 **/
	public boolean isNullObservaciones() {
		return this.observacionesNull;
	}
	/**
	 * Returns the codEstado.
	 * @return codEstado
	 **/
	public String getCodEstado() {
		if (this.codEstado==null) return "";
		if (this.codEstado.equals("null")) return "";
		return this.codEstado;
	}
	/**
	 * Sets the codEstado.
	 * @param _codEstado The codEstado to set
	 **/
	public void setCodEstado(String _codEstado) {
		this.codEstado=_codEstado;
		this.codEstadoModified=true;
		this.codEstadoNull=(this.codEstado==null);
	}
	/**
	 * Sets the codEstado to null.
	 **/
	public void setNullCodEstado() {
		this.codEstado=null;
		this.codEstadoModified=true;
		this.codEstadoNull=true;
	}
	/**
	 * Returns true if codEstado is null, otherwise it returns false.
	 * @return boolean
	 **/
	public boolean isNullCodEstado() {
		return this.codEstadoNull;
	}
	/**
	 * Creates a new CenopeGestIndInstHistEsta with the values which are loaded into this instance
	 **/
	public CenopeGestIndInstHistEsta copy() {
		CenopeGestIndInstHistEsta newObj=new CenopeGestIndInstHistEsta();
		if (this.idHistEstNull) newObj.setNullIdHistEst();
		else newObj.setIdHistEst(getIdHistEst());
		if (this.fecEstadoTsNull) newObj.setNullFecEstadoTs();
		else newObj.setFecEstadoTs(getFecEstadoTs());
		if (this.idIndInstNull) newObj.setNullIdIndInst();
		else newObj.setIdIndInst(getIdIndInst());
		if (this.optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if (this.codUsuarioActNull) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (this.fecHorActNull) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
		if (this.codUserNull) newObj.setNullCodUser();
		else newObj.setCodUser(getCodUser());
		if (this.observacionesNull) newObj.setNullObservaciones();
		else newObj.setObservaciones(getObservaciones());
		if (this.codEstadoNull) newObj.setNullCodEstado();
		else newObj.setCodEstado(getCodEstado());
		return newObj;
	}
	protected void resetModifiedFlags() {
		this.idHistEstModified=false;
		this.fecEstadoTsModified=false;
		this.idIndInstModified=false;
		this.optimistLockModified=false;
		this.codUsuarioActModified=false;
		this.fecHorActModified=false;
		this.codUserModified=false;
		this.observacionesModified=false;
		this.codEstadoModified=false;
	}
	
	protected void setModifiedFlags() {
		this.idHistEstModified=true;
		this.fecEstadoTsModified=true;
		this.idIndInstModified=true;
		this.optimistLockModified=true;
		this.codUsuarioActModified=true;
		this.fecHorActModified=true;
		this.codUserModified=true;
		this.observacionesModified=true;
		this.codEstadoModified=true;
	}
	/**
	 * Inserts a new register into table, using only the modified columns.
	 * @param _connection The database connection
	 * @return true; errors are raised as exceptions.
	 **/
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns=new StringBuffer(132);
		StringBuffer strValues=new StringBuffer(27);
		char cFirstTime=' ';
		if (this.idHistEstModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_HIST_EST");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (this.fecEstadoTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_ESTADO_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (this.idIndInstModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_IND_INST");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (this.codUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (this.observacionesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("OBSERVACIONES");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (this.codEstadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_ESTADO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		StringBuffer strSentence=new StringBuffer(54+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_GEST_IND_INST_HIST_ESTA(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(strSentence.toString());
			if (this.idHistEstModified) {
				if (this.idHistEstNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,this.idHistEst);
				iIndex++;
			}
			if (this.fecEstadoTsModified) {
				if (this.fecEstadoTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				else ps.setTimestamp(iIndex,this.fecEstadoTs);
				iIndex++;
			}
			if (this.idIndInstModified) {
				if (this.idIndInstNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,this.idIndInst);
				iIndex++;
			}
			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,this.codUsuarioAct);
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (this.fecHorActNull) ps.setNull(iIndex,java.sql.Types.DATE);
				else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			if (this.codUserModified) {
				if (this.codUserNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else ps.setLong(iIndex,this.codUser);
				iIndex++;
			}
			if (this.observacionesModified) {
				if (this.observacionesNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,this.observaciones);
				iIndex++;
			}
			if (this.codEstadoModified) {
				if (this.codEstadoNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else ps.setString(iIndex,this.codEstado);
				iIndex++;
			}
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}	
	/**
	 * Inserts a new register into table, using all the columns.
	 * @param _connection The database connection
	 * @return true; errors are raised as exceptions.
	 **/
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idHistEstNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,this.idHistEst);
			iIndex++;
			if (this.fecEstadoTsNull) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecEstadoTs.getTime()));
			iIndex++;
			if (this.idIndInstNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,this.idIndInst);
			iIndex++;
			if (this.codUsuarioActNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,this.codUsuarioAct);
			iIndex++;
			if (this.fecHorActNull) ps.setNull(iIndex,java.sql.Types.DATE);
			else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex++;
			if (this.codUserNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,this.codUser);
			iIndex++;
			if (this.observacionesNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,this.observaciones);
			iIndex++;
			if (this.codEstadoNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,this.codEstado);
			iIndex++;
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * Updates a register from table.
	 * Only the modified columns are written; the optimistic lock is checked and incremented.
	 * @param _connection The database connection
	 * @return true; errors are raised as exceptions.
	 **/
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		StringBuffer strSet=new StringBuffer(150);
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		if (this.idHistEstModified) {
			strSet.append(cFirstTime);
			strSet.append( "ID_HIST_EST");
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.fecEstadoTsModified) {
			strSet.append(cFirstTime);
			strSet.append( "FEC_ESTADO_TS");
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.idIndInstModified) {
			strSet.append(cFirstTime);
			strSet.append( "ID_IND_INST");
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append( "COD_USUARIO_ACT");
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append( "FEC_HOR_ACT");
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.codUserModified) {
			strSet.append(cFirstTime);
			strSet.append( "COD_USER");
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.observacionesModified) {
			strSet.append(cFirstTime);
			strSet.append( "OBSERVACIONES");
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.codEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append( "COD_ESTADO");
			strSet.append( "=?" );
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		strSet.append(cFirstTime);
		strSet.append( "OPTIMIST_LOCK" );
		strSet.append( "=?" );
		if (hasColumnToUpdate) {
			StringBuffer strSentence=new StringBuffer(82+strSet.length());
			strSentence.append("UPDATE CENOPE_GEST_IND_INST_HIST_ESTA SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_HIST_EST=?")
			.append(" AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try {
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if (this.idHistEstModified) {
					if (this.idHistEstNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,this.idHistEst);
					iIndex++;
				}
				if (this.fecEstadoTsModified) {
					if (this.fecEstadoTsNull) psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
					else psUpdate.setTimestamp(iIndex,this.fecEstadoTs);
					iIndex++;
				}
				if (this.idIndInstModified) {
					if (this.idIndInstNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,this.idIndInst);
					iIndex++;
				}
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,this.codUsuarioAct);
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (this.fecHorActNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
				if (this.codUserModified) {
					if (this.codUserNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,this.codUser);
					iIndex++;
				}
				if (this.observacionesModified) {
					if (this.observacionesNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,this.observaciones);
					iIndex++;
				}
				if (this.codEstadoModified) {
					if (this.codEstadoNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,this.codEstado);
					iIndex++;
				}
				if(this.optimistLock<99) lNextOptimistLock=this.optimistLock+1;
				else lNextOptimistLock=1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex,this.idHistEst);
				iIndex++;
				psUpdate.setLong(iIndex,this.optimistLock);
				if (psUpdate.executeUpdate()==0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_IND_INST_HIST_ESTA");
				}
			} finally {
				if (psUpdate!=null) psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes the register from table.
	 * @param _connection The database connection
	 * @return true; errors are raised as exceptions.
	 **/
	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,this.idHistEst);
			iIndex++;
			ps.setLong(iIndex,this.optimistLock);
			if (ps.executeUpdate()==0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_GEST_IND_INST_HIST_ESTA");
			}
		} finally {
			if (ps!=null) ps.close();
		}
		setModifiedFlags();
		return true;
	}
	/**
	 * Retrieves the information of a register from the database.
	 * @param _connection The database connection
	 * @return the CenopeGestIndInstHistEsta instance, or null if no register exists.
	 **/
	public static CenopeGestIndInstHistEsta read(Connection _connection, long _idHistEst) throws SQLException {
		CenopeGestIndInstHistEsta refCenopeGestIndInstHistEsta=new CenopeGestIndInstHistEsta();
		PreparedStatement ps=null;
		int iIndex=1;
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idHistEst);
		iIndex++;
		ResultSet rs=ps.executeQuery();
		if (rs.next()) refCenopeGestIndInstHistEsta.loadResultSet(rs);
		else refCenopeGestIndInstHistEsta=null;
		ps.close();
		return refCenopeGestIndInstHistEsta;
	}
	/**
	 * Loads all fields in the database into the class.
	 * @param _rs A result set with the information to load.
	 **/
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.idHistEst=_rs.getLong("ID_HIST_EST");
		this.idHistEstNull=_rs.wasNull();
		if (_rs.getTimestamp("FEC_ESTADO_TS")!=null) this.fecEstadoTs=_rs.getTimestamp("FEC_ESTADO_TS");
		else this.fecEstadoTs=null;
		this.fecEstadoTsNull=_rs.wasNull();
		this.idIndInst=_rs.getLong("ID_IND_INST");
		this.idIndInstNull=_rs.wasNull();
		this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull=_rs.wasNull();
		this.codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull=_rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT")!=null) this.fecHorAct=new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else this.fecHorAct=null;
		this.fecHorActNull=_rs.wasNull();
		this.codUser=_rs.getLong("COD_USER");
		this.codUserNull=_rs.wasNull();
		this.observaciones=_rs.getString("OBSERVACIONES");
		this.observacionesNull=_rs.wasNull();
		this.codEstado=_rs.getString("COD_ESTADO");
		this.codEstadoNull=_rs.wasNull();
		resetModifiedFlags();
	}
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query="SELECT * FROM CENOPE_GEST_IND_INST_HIST_ESTA ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE " + _where + " ";
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY " + _sort + " ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Vector myCenopeGestIndInstHistEstaes=new Vector();
		while (ls_rs.next()) {
			CenopeGestIndInstHistEsta myCenopeGestIndInstHistEsta=new CenopeGestIndInstHistEsta();
			myCenopeGestIndInstHistEsta.loadResultSet(ls_rs);
			myCenopeGestIndInstHistEstaes.addElement(myCenopeGestIndInstHistEsta);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeGestIndInstHistEstaes;
	}
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query="SELECT * FROM CENOPE_GEST_IND_INST_HIST_ESTA ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE " + _where + " ";
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY " + _sort + " ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ISQLIterator itCenopeGestIndInstHistEstaes=new SQLIterator(ls_rs);
		return itCenopeGestIndInstHistEstaes;
	}
	/**
	 * This method gives the total number of registers in the table.
	 * @param _connection The database connection
	 * @param _where This string is used as where condition
	 * @return A long with the number of registers
	 **/
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_GEST_IND_INST_HIST_ESTA ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE " + _where + " ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * This method gives the sum for a field in the table.
	 * @param _connection The database connection
	 * @param _where This string is used as where condition
	 * @param _columnName This string is used as column name
	 * @return the sum of the column
	 **/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query="SELECT SUM(" + _columnName + ") AS SUMATORY" +
			" FROM CENOPE_GEST_IND_INST_HIST_ESTA ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE " + _where + " ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * This method applies an aggregate function to a field in the table.
	 * @param _connection The database connection
	 * @param _where This string is used as where condition
	 * @param _columnName This string is used as column name
	 * @param _function This string is used as function in query
	 * @return the result of the function, or null if no row is returned
	 **/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION" +
			" FROM CENOPE_GEST_IND_INST_HIST_ESTA ";
		if (_where!=null && _where.trim().length()>0) query+="WHERE " + _where + " ";
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		if (ls_rs.next()) {
			obj_result=ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp) obj_result=new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * This method gives the max for a field in the table.
	 * @param _connection The database connection
	 * @param _where This string is used as where condition
	 * @param _columnName This string is used as column name
	 * @return the max of the column
	 **/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}
	/**
	 * This method gives the min for a field in the table.
	 * @param _connection The database connection
	 * @param _where This string is used as where condition
	 * @param _columnName This string is used as column name
	 * @return the min of the column
	 **/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}
	/**
	 * This method will recover a safe Id if possible else raises SQLException
	 * @param _connection
	 * @throws SQLException
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs=null;
		Statement st=null;
		try {
			st=_connection.createStatement();
			rs=st.executeQuery("SELECT CENOPE_SEQ_GEST_IND_INST_HIS_E.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdHistEst(rs.getLong(1));
			}
			rs.close();
		}
		finally {
			if (st!=null) st.close();
		}
	}
	/**
	 * This method will recover a safe Id if possible else raises SQLException
	 * @throws SQLException
	 */
	public void newId() throws SQLException {
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try {
			conn=refPool.getConnection();
			newId(conn);
		} 
		finally {
			if (conn!=null) refPool.freeConnection(conn);
		}
	}
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs=_rs;
			ne=rs.next();
		}
		public boolean hasNext() throws SQLException {
			return ne;
		}
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeGestIndInstHistEsta myCenopeGestIndInstHistEsta=new CenopeGestIndInstHistEsta();
				myCenopeGestIndInstHistEsta.loadResultSet(rs);
				ne=rs.next();
				return myCenopeGestIndInstHistEsta;
			} else throw (new NoSuchElementException());
		}
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
