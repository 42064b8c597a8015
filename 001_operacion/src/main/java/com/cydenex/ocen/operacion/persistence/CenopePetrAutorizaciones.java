package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePetrAutorizaciones {

	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_PETR_AUTORIZACIONES(ID_AUTORIZACION,FEC_HOR_ACT,COD_USUARIO_ACT,ESTADO_ACTUAL,ESTADO_CAMBIO,AUTORIZADO,AUTORIZANTE,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_PETR_AUTORIZACIONES WHERE ID_AUTORIZACION=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ =
		"SELECT * FROM CENOPE_PETR_AUTORIZACIONES WHERE ID_AUTORIZACION=?";

	
	/** ID_AUTORIZACION */
	private long idAutorizacion;

	/** FEC_HOR_ACT */
	private Date fecHorAct;

	/** COD_USUARIO_ACT */
	private String codUsuarioAct;

	/** OPTIMIST_LOCK */
	private long optimistLock;

	/** ESTADO_ACTUAL */
	private long estadoActual;

	/** ESTADO_CAMBIO */
	private long estadoCambio;

	/** AUTORIZADO */
	private String autorizado;

	/** AUTORIZANTE */
	private String autorizante;

	/** FEC_HOR_CREACION */
	private Date fecHorCreacion;

	/** PROGRAMA_ACT */
	private String programaAct;

	/** Nulls Attribute bit mask */
	private short __flagsNul = (short)0xffff;

	/** Modified Attribute bit mask */
	private short __flagsMod = (short)0x0000;

	
	/** ID_AUTORIZACION */
	public long getIdAutorizacion(){
		return this.idAutorizacion;
	}

	public void setIdAutorizacion(long _idAutorizacion){
		this.idAutorizacion = _idAutorizacion;
		__flagsMod |= 0x0001;
		__flagsNul &= 0xfffe;
	}

	/** Sets the field ID_AUTORIZACION to null. */
	public void setNullIdAutorizacion(){
		this.idAutorizacion = 0;
		__flagsMod |= 0x0001;
		__flagsNul |= 0x0001;
	}

	/** Sum ID_AUTORIZACION field for the given criteria.
	* If given criteria is null then return the sum for all database.
	* @param _connection Connection to use
	* @param _where the given criteria. Don't have to include the 'where' key word. If is null then consider all database.
	* @exception java.sql.SQLException Error accessing to database
	*/
	public static double sumIdAutorizacion ( Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_AUTORIZACION");
	}

	public boolean isNullIdAutorizacion(){
		return ((__flagsNul & 0x0001) != 0);
	}

	/** FEC_HOR_ACT */
	public Date getFecHorAct(){
		return this.fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct){
		this.fecHorAct = _fecHorAct;
		__flagsMod |= 0x0002;
		__flagsNul = (short) ((this.fecHorAct == null) ? (__flagsNul | 0x0002) : (__flagsNul & 0xfffd));
	}

	/** Same as setFecHorAct. */
	public void setFecHorActExtended ( Date _fecHorAct){
		this.fecHorAct = _fecHorAct;
		__flagsMod |= 0x0002;
		__flagsNul = (short) ((this.fecHorAct == null) ? (__flagsNul | 0x0002) : (__flagsNul & 0xfffd));
	}

	/** Sets the field FEC_HOR_ACT to null. */
	public void setNullFecHorAct(){
		this.fecHorAct = null;
		__flagsMod |= 0x0002;
		__flagsNul |= 0x0002;
	}

	public boolean isNullFecHorAct(){
		return ((__flagsNul & 0x0002) != 0);
	}

	/** COD_USUARIO_ACT */
	public String getCodUsuarioAct(){
		return (this.codUsuarioAct == null)?(""):(this.codUsuarioAct.equals("null")?(""):(this.codUsuarioAct)) ;
	}

	public void setCodUsuarioAct(String _codUsuarioAct){
		this.codUsuarioAct = _codUsuarioAct;
		__flagsMod |= 0x0004;
		__flagsNul = (short) ((this.codUsuarioAct == null) ? (__flagsNul | 0x0004) : (__flagsNul & 0xfffb));
	}

	/** Sets the field COD_USUARIO_ACT to null. */
	public void setNullCodUsuarioAct(){
		this.codUsuarioAct = null;
		__flagsMod |= 0x0004;
		__flagsNul |= 0x0004;
	}

	public boolean isNullCodUsuarioAct(){
		return ((__flagsNul & 0x0004) != 0);
	}

	/** OPTIMIST_LOCK */
	public long getOptimistLock(){
		return this.optimistLock;
	}

	public void setOptimistLock(long _optimistLock){
		this.optimistLock = _optimistLock;
		__flagsMod |= 0x0008;
		__flagsNul &= 0xfff7;
	}

	/** Sets the field OPTIMIST_LOCK to null. */
	public void setNullOptimistLock(){
		this.optimistLock = 0;
		__flagsMod |= 0x0008;
		__flagsNul |= 0x0008;
	}

	/** Sum OPTIMIST_LOCK field for the given criteria.
	* If given criteria is null then return the sum for all database.
	* @param _connection Connection to use
	* @param _where the given criteria. Don't have to include the 'where' key word. If is null then consider all database.
	* @exception java.sql.SQLException Error accessing to database
	*/
	public static double sumOptimistLock ( Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock(){
		return ((__flagsNul & 0x0008) != 0);
	}

	/** ESTADO_ACTUAL */
	public long getEstadoActual(){
		return this.estadoActual;
	}

	public void setEstadoActual(long _estadoActual){
		this.estadoActual = _estadoActual;
		__flagsMod |= 0x0010;
		__flagsNul &= 0xffef;
	}

	/** Sets the field ESTADO_ACTUAL to null. */
	public void setNullEstadoActual(){
		this.estadoActual = 0;
		__flagsMod |= 0x0010;
		__flagsNul |= 0x0010;
	}

	/** Sum ESTADO_ACTUAL field for the given criteria.
	* If given criteria is null then return the sum for all database.
	* @param _connection Connection to use
	* @param _where the given criteria. Don't have to include the 'where' key word. If is null then consider all database.
	* @exception java.sql.SQLException Error accessing to database
	*/
	public static double sumEstadoActual ( Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ESTADO_ACTUAL");
	}

	public boolean isNullEstadoActual(){
		return ((__flagsNul & 0x0010) != 0);
	}

	/** ESTADO_CAMBIO */
	public long getEstadoCambio(){
		return this.estadoCambio;
	}

	public void setEstadoCambio(long _estadoCambio){
		this.estadoCambio = _estadoCambio;
		__flagsMod |= 0x0020;
		__flagsNul &= 0xffdf;
	}

	/** Sets the field ESTADO_CAMBIO to null. */
	public void setNullEstadoCambio(){
		this.estadoCambio = 0;
		__flagsMod |= 0x0020;
		__flagsNul |= 0x0020;
	}

	/** Sum ESTADO_CAMBIO field for the given criteria.
	* If given criteria is null then return the sum for all database.
	* @param _connection Connection to use
	* @param _where the given criteria. Don't have to include the 'where' key word. If is null then consider all database.
	* @exception java.sql.SQLException Error accessing to database
	*/
	public static double sumEstadoCambio ( Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ESTADO_CAMBIO");
	}

	public boolean isNullEstadoCambio(){
		return ((__flagsNul & 0x0020) != 0);
	}

	/** AUTORIZADO */
	public String getAutorizado(){
		return (this.autorizado == null)?(""):(this.autorizado.equals("null")?(""):(this.autorizado)) ;
	}

	public void setAutorizado(String _autorizado){
		this.autorizado = _autorizado;
		__flagsMod |= 0x0040;
		__flagsNul = (short) ((this.autorizado == null) ? (__flagsNul | 0x0040) : (__flagsNul & 0xffbf));
	}

	/** Sets the field AUTORIZADO to null. */
	public void setNullAutorizado(){
		this.autorizado = null;
		__flagsMod |= 0x0040;
		__flagsNul |= 0x0040;
	}

	public boolean isNullAutorizado(){
		return ((__flagsNul & 0x0040) != 0);
	}

	/** AUTORIZANTE */
	public String getAutorizante(){
		return (this.autorizante == null)?(""):(this.autorizante.equals("null")?(""):(this.autorizante)) ;
	}

	public void setAutorizante(String _autorizante){
		this.autorizante = _autorizante;
		__flagsMod |= 0x0080;
		__flagsNul = (short) ((this.autorizante == null) ? (__flagsNul | 0x0080) : (__flagsNul & 0xff7f));
	}

	/** Sets the field AUTORIZANTE to null. */
	public void setNullAutorizante(){
		this.autorizante = null;
		__flagsMod |= 0x0080;
		__flagsNul |= 0x0080;
	}

	public boolean isNullAutorizante(){
		return ((__flagsNul & 0x0080) != 0);
	}

	/** FEC_HOR_CREACION */
	public Date getFecHorCreacion(){
		return this.fecHorCreacion;
	}

	public void setFecHorCreacion(Date _fecHorCreacion){
		this.fecHorCreacion = _fecHorCreacion;
		__flagsMod |= 0x0100;
		__flagsNul = (short) ((this.fecHorCreacion == null) ? (__flagsNul | 0x0100) : (__flagsNul & 0xfeff));
	}

	/** Same as setFecHorCreacion. */
	public void setFecHorCreacionExtended ( Date _fecHorCreacion){
		this.fecHorCreacion = _fecHorCreacion;
		__flagsMod |= 0x0100;
		__flagsNul = (short) ((this.fecHorCreacion == null) ? (__flagsNul | 0x0100) : (__flagsNul & 0xfeff));
	}

	/** Sets the field FEC_HOR_CREACION to null. */
	public void setNullFecHorCreacion(){
		this.fecHorCreacion = null;
		__flagsMod |= 0x0100;
		__flagsNul |= 0x0100;
	}

	public boolean isNullFecHorCreacion(){
		return ((__flagsNul & 0x0100) != 0);
	}

	/** PROGRAMA_ACT */
	public String getProgramaAct(){
		return (this.programaAct == null)?(""):(this.programaAct.equals("null")?(""):(this.programaAct)) ;
	}

	public void setProgramaAct(String _programaAct){
		this.programaAct = _programaAct;
		__flagsMod |= 0x0200;
		__flagsNul = (short) ((this.programaAct == null) ? (__flagsNul | 0x0200) : (__flagsNul & 0xfdff));
	}

	/** Sets the field PROGRAMA_ACT to null. */
	public void setNullProgramaAct(){
		this.programaAct = null;
		__flagsMod |= 0x0200;
		__flagsNul |= 0x0200;
	}

	public boolean isNullProgramaAct(){
		return ((__flagsNul & 0x0200) != 0);
	}

	


	/** Creates a exact copy of this object **/
	public CenopePetrAutorizaciones copy(){
		CenopePetrAutorizaciones newObj = new CenopePetrAutorizaciones();

		if ((__flagsNul & 0x0001) != 0){
			newObj.setNullIdAutorizacion();
		} else {
			newObj.setIdAutorizacion(getIdAutorizacion());
		}
		if ((__flagsNul & 0x0002) != 0){
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorAct(getFecHorAct());
		}
		if ((__flagsNul & 0x0004) != 0){
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if ((__flagsNul & 0x0008) != 0){
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if ((__flagsNul & 0x0010) != 0){
			newObj.setNullEstadoActual();
		} else {
			newObj.setEstadoActual(getEstadoActual());
		}
		if ((__flagsNul & 0x0020) != 0){
			newObj.setNullEstadoCambio();
		} else {
			newObj.setEstadoCambio(getEstadoCambio());
		}
		if ((__flagsNul & 0x0040) != 0){
			newObj.setNullAutorizado();
		} else {
			newObj.setAutorizado(getAutorizado());
		}
		if ((__flagsNul & 0x0080) != 0){
			newObj.setNullAutorizante();
		} else {
			newObj.setAutorizante(getAutorizante());
		}
		if ((__flagsNul & 0x0100) != 0){
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion(getFecHorCreacion());
		}
		if ((__flagsNul & 0x0200) != 0){
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(getProgramaAct());
		}
		return newObj;
	}

	/** Clears the modified flag of all columns. */
	protected void resetModifiedFlags(){
		__flagsMod = (short) (__flagsMod & 0xfffe);
		__flagsMod = (short) (__flagsMod & 0xfffd);
		__flagsMod = (short) (__flagsMod & 0xfffb);
		__flagsMod = (short) (__flagsMod & 0xfff7);
		__flagsMod = (short) (__flagsMod & 0xffef);
		__flagsMod = (short) (__flagsMod & 0xffdf);
		__flagsMod = (short) (__flagsMod & 0xffbf);
		__flagsMod = (short) (__flagsMod & 0xff7f);
		__flagsMod = (short) (__flagsMod & 0xfeff);
		__flagsMod = (short) (__flagsMod & 0xfdff);
	}

	/** Flags all columns as modified. */
	protected void setModifiedFlags(){
		__flagsMod = (short) (__flagsMod | 0x0001);
		__flagsMod = (short) (__flagsMod | 0x0002);
		__flagsMod = (short) (__flagsMod | 0x0004);
		__flagsMod = (short) (__flagsMod | 0x0008);
		__flagsMod = (short) (__flagsMod | 0x0010);
		__flagsMod = (short) (__flagsMod | 0x0020);
		__flagsMod = (short) (__flagsMod | 0x0040);
		__flagsMod = (short) (__flagsMod | 0x0080);
		__flagsMod = (short) (__flagsMod | 0x0100);
		__flagsMod = (short) (__flagsMod | 0x0200);
	}
	
	/**
	 * Inserts this object into the database.
	 * @param _connection Connection to use.
	 * @exception SQLException if the insertion failed.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		// Check date columns
		StringBuffer strColumns = new StringBuffer(159);
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';
		int iIndex = 1;
		PreparedStatement ps = null;

		if ((__flagsMod & 0x0002) == 0){
			setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		if ((__flagsMod & 0x0100) == 0){
			setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
		}
		if ((__flagsMod & 0x0001) != 0){
			strColumns.append(cFirstTime).append('\"').append("ID_AUTORIZACION").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0002) != 0){
			strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0004) != 0){
			strColumns.append(cFirstTime).append('\"').append("COD_USUARIO_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0010) != 0){
			strColumns.append(cFirstTime).append('\"').append("ESTADO_ACTUAL").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0020) != 0){
			strColumns.append(cFirstTime).append('\"').append("ESTADO_CAMBIO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0040) != 0){
			strColumns.append(cFirstTime).append('\"').append("AUTORIZADO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0080) != 0){
			strColumns.append(cFirstTime).append('\"').append("AUTORIZANTE").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0100) != 0){
			strColumns.append(cFirstTime).append('\"').append("FEC_HOR_CREACION").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0200) != 0){
			strColumns.append(cFirstTime).append('\"').append("PROGRAMA_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PETR_AUTORIZACIONES(").append(strColumns).append(") VALUES (").append(strValues).append(")");

		try{
	  ps = _connection.prepareStatement(strSentence.toString());
			if ((__flagsMod & 0x0001) != 0){
	  		if ((__flagsNul & 0x0001) != 0){
	  			ps.setNull(iIndex,java.sql.Types.NUMERIC);
	  		} else {
					ps.setLong(iIndex,this.idAutorizacion);
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0002) != 0){
	  		if ((__flagsNul & 0x0002) != 0){
	  			ps.setNull(iIndex,java.sql.Types.DATE);
	  		} else {
					ps.setTimestamp(iIndex,new java.sql.Timestamp( this.fecHorAct.getTime() ));
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0004) != 0){
	  		if ((__flagsNul & 0x0004) != 0){
	  			ps.setNull(iIndex,java.sql.Types.VARCHAR);
	  		} else {
					ps.setString(iIndex,this.codUsuarioAct);
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0010) != 0){
	  		if ((__flagsNul & 0x0010) != 0){
	  			ps.setNull(iIndex,java.sql.Types.NUMERIC);
	  		} else {
					ps.setLong(iIndex,this.estadoActual);
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0020) != 0){
	  		if ((__flagsNul & 0x0020) != 0){
	  			ps.setNull(iIndex,java.sql.Types.NUMERIC);
	  		} else {
					ps.setLong(iIndex,this.estadoCambio);
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0040) != 0){
	  		if ((__flagsNul & 0x0040) != 0){
	  			ps.setNull(iIndex,java.sql.Types.VARCHAR);
	  		} else {
					ps.setString(iIndex,this.autorizado);
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0080) != 0){
	  		if ((__flagsNul & 0x0080) != 0){
	  			ps.setNull(iIndex,java.sql.Types.VARCHAR);
	  		} else {
					ps.setString(iIndex,this.autorizante);
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0100) != 0){
	  		if ((__flagsNul & 0x0100) != 0){
	  			ps.setNull(iIndex,java.sql.Types.DATE);
	  		} else {
					ps.setTimestamp(iIndex,new java.sql.Timestamp( this.fecHorCreacion.getTime() ));
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0200) != 0){
	  		if ((__flagsNul & 0x0200) != 0){
	  			ps.setNull(iIndex,java.sql.Types.VARCHAR);
	  		} else {
					ps.setString(iIndex,this.programaAct);
	  		}
	  		iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
		 	if (ps != null){
	  			 	ps.close();
		 	}
		}
		resetModifiedFlags();
		return true;
	}


	/**
	 * Inserts this object into the database.
	 * @param _connection Connection to use.
	 * @exception SQLException if the insertion failed.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		int iIndex = 1;
		PreparedStatement ps = null;

		try{
	  ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & 0x0001) != 0){
	  		ps.setNull(iIndex,java.sql.Types.NUMERIC);
	  	} else {
				ps.setLong(iIndex,this.idAutorizacion);
	  	}
	  	iIndex++;
			if ((__flagsNul & 0x0002) != 0){
	  		ps.setNull(iIndex,java.sql.Types.DATE);
	  	} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp( this.fecHorAct.getTime() ));
	  	}
	  	iIndex++;
			if ((__flagsNul & 0x0004) != 0){
	  		ps.setNull(iIndex,java.sql.Types.VARCHAR);
	  	} else {
				ps.setString(iIndex,this.codUsuarioAct);
	  	}
	  	iIndex++;
			if ((__flagsNul & 0x0010) != 0){
	  		ps.setNull(iIndex,java.sql.Types.NUMERIC);
	  	} else {
				ps.setLong(iIndex,this.estadoActual);
	  	}
	  	iIndex++;
			if ((__flagsNul & 0x0020) != 0){
	  		ps.setNull(iIndex,java.sql.Types.NUMERIC);
	  	} else {
				ps.setLong(iIndex,this.estadoCambio);
	  	}
	  	iIndex++;
			if ((__flagsNul & 0x0040) != 0){
	  		ps.setNull(iIndex,java.sql.Types.VARCHAR);
	  	} else {
				ps.setString(iIndex,this.autorizado);
	  	}
	  	iIndex++;
			if ((__flagsNul & 0x0080) != 0){
	  		ps.setNull(iIndex,java.sql.Types.VARCHAR);
	  	} else {
				ps.setString(iIndex,this.autorizante);
	  	}
	  	iIndex++;
			if ((__flagsNul & 0x0100) != 0){
	  		ps.setNull(iIndex,java.sql.Types.DATE);
	  	} else {
				ps.setTimestamp(iIndex,new java.sql.Timestamp( this.fecHorCreacion.getTime() ));
	  	}
	  	iIndex++;
			if ((__flagsNul & 0x0200) != 0){
	  		ps.setNull(iIndex,java.sql.Types.VARCHAR);
	  	} else {
				ps.setString(iIndex,this.programaAct);
	  	}
	  	iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
		 	if (ps != null){
	  			 	ps.close();
		 	}
		}
		resetModifiedFlags();
		return true;
	}


	/**
	 * Updates this object into the database.
	 * @param _connection Connection to use.
	 * @exception SQLException if the update failed.
	 * @exception GcgcCorruptedRegisterException OPTIMIST_LOCK field was different.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Check date columns
		StringBuffer strSet = new StringBuffer(179);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if ((__flagsMod & 0x0002) == 0){
			setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
		}
		if ((__flagsMod & 0x0001) != 0){
			strSet.append(cFirstTime).append("ID_AUTORIZACION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0002) != 0){
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0004) != 0){
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0010) != 0){
			strSet.append(cFirstTime).append("ESTADO_ACTUAL").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0020) != 0){
			strSet.append(cFirstTime).append("ESTADO_CAMBIO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0040) != 0){
			strSet.append(cFirstTime).append("AUTORIZADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0080) != 0){
			strSet.append(cFirstTime).append("AUTORIZANTE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0100) != 0){
			strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0200) != 0){
			strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if (hasColumnToUpdate == false){
			return true;
		}
		StringBuffer strSentence = new StringBuffer(82 + strSet.length());
		strSentence.append("UPDATE CENOPE_PETR_AUTORIZACIONES SET ").append(strSet).append(" WHERE ID_AUTORIZACION=? AND OPTIMIST_LOCK=?");

		PreparedStatement ps = null;
		int iIndex = 1;

		try{
	  	ps = _connection.prepareStatement(strSentence.toString());
			if ((__flagsMod & 0x0001) != 0){
	  		if ((__flagsNul & 0x0001) != 0){
	  			ps.setNull(iIndex,java.sql.Types.NUMERIC);
	  		} else {
					ps.setLong(iIndex,this.idAutorizacion);
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0002) != 0){
	  		if ((__flagsNul & 0x0002) != 0){
	  			ps.setNull(iIndex,java.sql.Types.DATE);
	  		} else {
					ps.setTimestamp(iIndex,new java.sql.Timestamp( this.fecHorAct.getTime() ));
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0004) != 0){
	  		if ((__flagsNul & 0x0004) != 0){
	  			ps.setNull(iIndex,java.sql.Types.VARCHAR);
	  		} else {
					ps.setString(iIndex,this.codUsuarioAct);
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0010) != 0){
	  		if ((__flagsNul & 0x0010) != 0){
	  			ps.setNull(iIndex,java.sql.Types.NUMERIC);
	  		} else {
					ps.setLong(iIndex,this.estadoActual);
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0020) != 0){
	  		if ((__flagsNul & 0x0020) != 0){
	  			ps.setNull(iIndex,java.sql.Types.NUMERIC);
	  		} else {
					ps.setLong(iIndex,this.estadoCambio);
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0040) != 0){
	  		if ((__flagsNul & 0x0040) != 0){
	  			ps.setNull(iIndex,java.sql.Types.VARCHAR);
	  		} else {
					ps.setString(iIndex,this.autorizado);
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0080) != 0){
	  		if ((__flagsNul & 0x0080) != 0){
	  			ps.setNull(iIndex,java.sql.Types.VARCHAR);
	  		} else {
					ps.setString(iIndex,this.autorizante);
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0100) != 0){
	  		if ((__flagsNul & 0x0100) != 0){
	  			ps.setNull(iIndex,java.sql.Types.DATE);
	  		} else {
					ps.setTimestamp(iIndex,new java.sql.Timestamp( this.fecHorCreacion.getTime() ));
	  		}
	  		iIndex++;
			}
			if ((__flagsMod & 0x0200) != 0){
	  		if ((__flagsNul & 0x0200) != 0){
	  			ps.setNull(iIndex,java.sql.Types.VARCHAR);
	  		} else {
					ps.setString(iIndex,this.programaAct);
	  		}
	  		iIndex++;
			}
			// Optimist lock
			if (this.optimistLock < 99){
				lNextOptimistLock = this.optimistLock + 1;
			}
			ps.setLong(iIndex, lNextOptimistLock);
			iIndex++;

			// Where clause
			ps.setLong(iIndex, idAutorizacion);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0){
	  		throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_AUTORIZACIONES");
			}
		} finally {
		 	if (ps != null){
	  		ps.close();
		 	}
	
		}
		// Update the optimist lock
		setOptimistLock(lNextOptimistLock);
	
		resetModifiedFlags();
		return true;
	}


	/**
	 * Deletes this object from the database.
	 * @param _connection Connection to use.
	 * @exception SQLException if the deletion failed.
	 * @exception GcgcCorruptedRegisterException OPTIMIST_LOCK field was different.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex = 1;

		try{
	  ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idAutorizacion);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0){
	  	throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_AUTORIZACIONES");
			}
		} finally {
		  if (ps != null){
	  			 	ps.close();
		  }
		}
		setModifiedFlags();
		return true;
	}

    
	/**
	 * Reads this object into the database.
	 * @param _connection Connection to use.
	 * @param _idAutorizacion Key to use in query
	 * @return This object with the read data
	 * @exception SQLException if the reading failed.
	 */
	public static CenopePetrAutorizaciones read(Connection _connection, long _idAutorizacion) throws SQLException {
		CenopePetrAutorizaciones refCenopePetrAutorizaciones = new CenopePetrAutorizaciones();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idAutorizacion);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next()){
			refCenopePetrAutorizaciones.loadResultSet( rs);
		} else {
			refCenopePetrAutorizaciones = null;
		}
		ps.close();
		return refCenopePetrAutorizaciones;
	}


	/**
	 * Load data obtained from a ResultSet query.
	 * @param _rs A ResultSet result
	 * @exception java.sql.SQLException Data access exception
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
		this.idAutorizacion = _rs.getLong("ID_AUTORIZACION");
		this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x0001) : (this.__flagsNul & 0xfffe));
		if (_rs.getDate("FEC_HOR_ACT") != null){
			this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x0002) : (this.__flagsNul & 0xfffd));
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x0004) : (this.__flagsNul & 0xfffb));
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x0008) : (this.__flagsNul & 0xfff7));
		this.estadoActual = _rs.getLong("ESTADO_ACTUAL");
		this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x0010) : (this.__flagsNul & 0xffef));
		this.estadoCambio = _rs.getLong("ESTADO_CAMBIO");
		this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x0020) : (this.__flagsNul & 0xffdf));
		this.autorizado = _rs.getString("AUTORIZADO");
		this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x0040) : (this.__flagsNul & 0xffbf));
		this.autorizante = _rs.getString("AUTORIZANTE");
		this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x0080) : (this.__flagsNul & 0xff7f));
		if (_rs.getDate("FEC_HOR_CREACION") != null){
			this.fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			this.fecHorCreacion = null;
		}
		this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x0100) : (this.__flagsNul & 0xfeff));
		this.programaAct = _rs.getString("PROGRAMA_ACT");
		this.__flagsNul = (short) (_rs.wasNull() ? (this.__flagsNul | 0x0200) : (this.__flagsNul & 0xfdff));
		// resets all modified flags
		resetModifiedFlags();
	}

	
	/**
	 * Finds the objects with a '_where' expression and order by '_sort'
	 * @param _connection Connection to use.
	 * @param _where a SQL expression to use as filter(without 'where' key word)
	 * @param _sort a SQL expression to sort(without 'order by'key words)
	 * @return Vector of CenopePetrAutorizaciones read
	 * @exception SQLException if the reading failed.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
	  String query = "SELECT * FROM CENOPE_PETR_AUTORIZACIONES ";
		if ((_where != null) && (_where.trim().length() > 0)){
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)){
			query = query + " ORDER BY " + _sort + " ";
		}
	  Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs  = myStatement.executeQuery(query);
	  Vector myCenopePetrAutorizacioneses = new Vector();
		while(ls_rs.next()){
			CenopePetrAutorizaciones myCenopePetrAutorizaciones = new CenopePetrAutorizaciones();
			myCenopePetrAutorizaciones.loadResultSet(ls_rs);
			myCenopePetrAutorizacioneses.addElement(myCenopePetrAutorizaciones);
		}
	  ls_rs.close();
	  myStatement.close();
	  return myCenopePetrAutorizacioneses;
	}
	
	/**
	 * Returns a ISQLIterator with a '_where' expression and order by '_sort'
	 * @param _connection Connection to use.
	 * @param _where a SQL expression to use as filter(without 'where' key word)
	 * @param _sort a SQL expression to sort(without 'order by'key words)
	 * @return ISQLIterator of CenopePetrAutorizaciones read
	 * @exception SQLException if the reading failed.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
	  String query = "SELECT * FROM CENOPE_PETR_AUTORIZACIONES ";
		if ((_where != null) && (_where.trim().length() > 0)){
			query = query + "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)){
			query = query + " ORDER BY " + _sort + " ";
		}
	  Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs  = myStatement.executeQuery(query);
	  ISQLIterator itCenopePetrAutorizacioneses = new SQLIterator(ls_rs);
	  return itCenopePetrAutorizacioneses;
	}

	/**
	 * Count the number of objects with a '_where' expression
	 * @param _connection Connection to use.
	 * @param _where a SQL expression to use as filter(without 'where' key word). If is null then consider all database.
	 * @return number of records from this table.
	 * @exception SQLException if the calculation failed.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
	  String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_AUTORIZACIONES ";
		if ((_where != null) && (_where.trim().length() > 0)){
			query = query + "WHERE " + _where + " ";
		}
	  Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs  = myStatement.executeQuery(query);
	  ls_rs.next();
	  long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
	  ls_rs.close();
	  myStatement.close();
	  return ll_recordCount;
	}

	/**
	 * Sum _columnName field for the given criteria.
	 * @param _connection Connection to use
	 * @param _where the given criteria. Don't have to include the 'where' key word. If is null then consider all database.
	 * @exception java.sql.SQLException Error accessing to database
	 */
	private static double sumByCriteria ( Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
	 	String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_AUTORIZACIONES ";
		if ((_where != null) && (_where.trim().length() > 0)){
			query = query + "WHERE " + _where + " ";
		}
	 	Statement myStatement = _connection.createStatement();
	 	ResultSet ls_rs  = myStatement.executeQuery(query);
	 	ls_rs.next();
	 	double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
	 	return ld_sumatory;
	}

	/**
	 * Calculate _function of _columnName for the given criteria.
	 * @param _connection Connection to use
	 * @param _where the given criteria. Don't have to include the 'where' key word. If is null then consider all database.
	 * @exception java.sql.SQLException Error accessing to database
	 */
	private static Object functionByCriteria ( Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
	 	String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_AUTORIZACIONES ";
		if ((_where != null) && (_where.trim().length() > 0)){
			query = query + "WHERE " + _where + " ";
		}
	 	Statement myStatement = _connection.createStatement();
	 	ResultSet ls_rs  = myStatement.executeQuery(query);
	 	Object obj_result = null;
		if (ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal){
				obj_result = new Double ( ((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp){
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
	 	return obj_result;
	}

	/**
	 * Calculates the maximum of _columnName for the given criteria.
	 * @param _connection Connection to use
	 * @param _where the given criteria. Don't have to include the 'where' key word. If is null then consider all database.
	 * @exception java.sql.SQLException Error accessing to database
	 */
	public static Object maxByCriteria ( Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Calculates the minimum of _columnName for the given criteria.
	 * @param _connection Connection to use
	 * @param _where the given criteria. Don't have to include the 'where' key word. If is null then consider all database.
	 * @exception java.sql.SQLException Error accessing to database
	 */
	public static Object minByCriteria ( Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Obtain a new id for ID_AUTORIZACION field using a sequence.
	 * @param _connection Connection to use
	 * @exception SQLException database access exception
	 */
	public void newId( Connection _connection) throws SQLException {
		setIdAutorizacion(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PETR_AUTORIZACIONES", getClass().getName(), _connection));
	}

	/**
	 * Obtain a new id for ID_AUTORIZACION field using a sequence.
	 * This method uses the Pool to obtain the connection.
	 * @exception SQLException database access exception
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
	  	conn = refPool.getConnection();
	  	newId(conn);
	} finally {
			if (conn != null){
	  	refPool.freeConnection(conn);
			}
		}
	}


	/**
	 * This class is used to iterate through SQL queries.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		/**
		 * Constructs a SQLIterator from a given ResultSet
		 * @param _rs the given ResultSet
		 * @exception SQLException if an error occurs while accessing the result set
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		
		/**
		 * @return true if the iterator has more elements.
		 * @exception SQLException if an error occurred accessing at result set
		 */
		public boolean hasNext() throws SQLException{
			return ne;
		}

		
		/**
		 * @return the next element in the iteration.
		 * @exception SQLException if an error occurred accessing at result set
		 */
		public Object next() throws SQLException{
			if (hasNext()){
				CenopePetrAutorizaciones myCenopePetrAutorizaciones = new CenopePetrAutorizaciones();
				myCenopePetrAutorizaciones.loadResultSet(rs);
				ne = rs.next();
				return myCenopePetrAutorizaciones;
			} else {
				throw new NoSuchElementException();
			}
		}
	
		/**
		 * Release database resources. ALWAYS CALL AFTER USE!
		 * @exception SQLException if an error occurred accessing at result set
		 */
		public void close() throws SQLException{
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}

}
