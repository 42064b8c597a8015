package com.cydenex.ocen.shp.persistence;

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

public class CenshpLdObservaciones {

	// predefined SQL statements
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_LD_OBSERVACIONES(ID_LD_OBSERVACIONES,ID_PROCESO,F_LD,ENTIDAD,FEC_HOR_ACT,COD_USUARIO_ACT,ORDEN,TEXTO,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENSHP_LD_OBSERVACIONES WHERE ID_LD_OBSERVACIONES=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENSHP_LD_OBSERVACIONES WHERE ID_LD_OBSERVACIONES=?";

	// members for each column
	private long idLdObservaciones;
	private boolean idLdObservacionesNull = true;
	private boolean idLdObservacionesModified = false;

	private long idProceso;
	private boolean idProcesoNull = true;
	private boolean idProcesoModified = false;

	private String fLd;
	private boolean fLdNull = true;
	private boolean fLdModified = false;

	private String entidad;
	private boolean entidadNull = true;
	private boolean entidadModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private long orden;
	private boolean ordenNull = true;
	private boolean ordenModified = false;

	private String texto;
	private boolean textoNull = true;
	private boolean textoModified = false;

	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	// set / get for each column

	/**
	* Gets the value of idLdObservaciones
	**/
	public long getIdLdObservaciones() {
		return this.idLdObservaciones;
	}

	/**
	* Sets the value of idLdObservaciones
	**/
	public void setIdLdObservaciones( long _idLdObservaciones ) {
		this.idLdObservaciones = _idLdObservaciones;
		idLdObservacionesModified = true;
		idLdObservacionesNull = false;
	}

	/**
	* Sets the idLdObservaciones to null value
	**/
	public void setNullIdLdObservaciones() {
		this.idLdObservaciones = 0;
		idLdObservacionesModified = true;
		idLdObservacionesNull = true;
	}

	/**
	* Method to sum elements in ID_LD_OBSERVACIONES
	**/
	public static double sumIdLdObservaciones( Connection _connection, String _where ) throws java.sql.SQLException {
		return sumByCriteria( _connection, _where, "ID_LD_OBSERVACIONES" );
	}

	/**
	* Query method to check if ID_LD_OBSERVACIONES is null
	**/
	public boolean isNullIdLdObservaciones() {
		return this.idLdObservacionesNull;
	}


	/**
	* Gets the value of idProceso
	**/
	public long getIdProceso() {
		return this.idProceso;
	}

	/**
	* Sets the value of idProceso
	**/
	public void setIdProceso( long _idProceso ) {
		this.idProceso = _idProceso;
		idProcesoModified = true;
		idProcesoNull = false;
	}

	/**
	* Sets the idProceso to null value
	**/
	public void setNullIdProceso() {
		this.idProceso = 0;
		idProcesoModified = true;
		idProcesoNull = true;
	}

	/**
	* Method to sum elements in ID_PROCESO
	**/
	public static double sumIdProceso( Connection _connection, String _where ) throws java.sql.SQLException {
		return sumByCriteria( _connection, _where, "ID_PROCESO" );
	}

	/**
	* Query method to check if ID_PROCESO is null
	**/
	public boolean isNullIdProceso() {
		return this.idProcesoNull;
	}


	/**
	* Gets the value of fLd
	**/
	public String getFLd() {
		if ( this.fLd == null )
			return "";
		if ( this.fLd.equals("null") )
			return "";
		return this.fLd;
	}

	/**
	* Sets the value of fLd
	**/
	public void setFLd( String _fLd ) {
		this.fLd = _fLd;
		fLdModified = true;
		fLdNull = ( fLd == null );
	}

	/**
	* Sets the fLd to null value
	**/
	public void setNullFLd() {
		this.fLd = null;
		fLdModified = true;
		fLdNull = true;
	}

	/**
	* Query method to check if F_LD is null
	**/
	public boolean isNullFLd() {
		return this.fLdNull;
	}


	/**
	* Gets the value of entidad
	**/
	public String getEntidad() {
		if ( this.entidad == null )
			return "";
		if ( this.entidad.equals("null") )
			return "";
		return this.entidad;
	}

	/**
	* Sets the value of entidad
	**/
	public void setEntidad( String _entidad ) {
		this.entidad = _entidad;
		entidadModified = true;
		entidadNull = ( entidad == null );
	}

	/**
	* Sets the entidad to null value
	**/
	public void setNullEntidad() {
		this.entidad = null;
		entidadModified = true;
		entidadNull = true;
	}

	/**
	* Query method to check if ENTIDAD is null
	**/
	public boolean isNullEntidad() {
		return this.entidadNull;
	}


	/**
	* Gets the value of fecHorAct
	**/
	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	/**
	* Sets the value of fecHorAct
	**/
	public void setFecHorAct( Date _fecHorAct ) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = ( fecHorAct == null );
	}

	/**
	* Sets the value of fecHorAct. This is an extended setter method that
	* takes into account the time part of the date given.
	**/
	public void setFecHorActExtended( Date _fecHorAct ) {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = ( fecHorAct == null );
	}

	/**
	* Sets the fecHorAct to null value
	**/
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	* Query method to check if FEC_HOR_ACT is null
	**/
	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}


	/**
	* Gets the value of codUsuarioAct
	**/
	public String getCodUsuarioAct() {
		if ( this.codUsuarioAct == null )
			return "";
		if ( this.codUsuarioAct.equals("null") )
			return "";
		return this.codUsuarioAct;
	}

	/**
	* Sets the value of codUsuarioAct
	**/
	public void setCodUsuarioAct( String _codUsuarioAct ) {
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = ( codUsuarioAct == null );
	}

	/**
	* Sets the codUsuarioAct to null value
	**/
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	* Query method to check if COD_USUARIO_ACT is null
	**/
	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}


	/**
	* Gets the value of optimistLock
	**/
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	* Sets the value of optimistLock
	**/
	public void setOptimistLock( long _optimistLock ) {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	* Sets the optimistLock to null value
	**/
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	* Method to sum elements in OPTIMIST_LOCK
	**/
	public static double sumOptimistLock( Connection _connection, String _where ) throws java.sql.SQLException {
		return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
	}

	/**
	* Query method to check if OPTIMIST_LOCK is null
	**/
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}


	/**
	* Gets the value of orden
	**/
	public long getOrden() {
		return this.orden;
	}

	/**
	* Sets the value of orden
	**/
	public void setOrden( long _orden ) {
		this.orden = _orden;
		ordenModified = true;
		ordenNull = false;
	}

	/**
	* Sets the orden to null value
	**/
	public void setNullOrden() {
		this.orden = 0;
		ordenModified = true;
		ordenNull = true;
	}

	/**
	* Method to sum elements in ORDEN
	**/
	public static double sumOrden( Connection _connection, String _where ) throws java.sql.SQLException {
		return sumByCriteria( _connection, _where, "ORDEN" );
	}

	/**
	* Query method to check if ORDEN is null
	**/
	public boolean isNullOrden() {
		return this.ordenNull;
	}


	/**
	* Gets the value of texto
	**/
	public String getTexto() {
		if ( this.texto == null )
			return "";
		if ( this.texto.equals("null") )
			return "";
		return this.texto;
	}

	/**
	* Sets the value of texto
	**/
	public void setTexto( String _texto ) {
		this.texto = _texto;
		textoModified = true;
		textoNull = ( texto == null );
	}

	/**
	* Sets the texto to null value
	**/
	public void setNullTexto() {
		this.texto = null;
		textoModified = true;
		textoNull = true;
	}

	/**
	* Query method to check if TEXTO is null
	**/
	public boolean isNullTexto() {
		return this.textoNull;
	}


	/**
	* Gets the value of fecHorCreacion
	**/
	public Date getFecHorCreacion() {
		return this.fecHorCreacion;
	}

	/**
	* Sets the value of fecHorCreacion, removing the time part of the date given.
	**/
	public void setFecHorCreacion( Date _fecHorCreacion ) {
		this.fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime( _fecHorCreacion );
		fecHorCreacionModified = true;
		fecHorCreacionNull = ( fecHorCreacion == null );
	}

	/**
	* Sets the value of fecHorCreacion. This is an extended setter method that
	* takes into account the time part of the date given.
	**/
	public void setFecHorCreacionExtended( Date _fecHorCreacion ) {
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = ( fecHorCreacion == null );
	}

	/**
	* Sets the fecHorCreacion to null value
	**/
	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	/**
	* Query method to check if FEC_HOR_CREACION is null
	**/
	public boolean isNullFecHorCreacion() {
		return this.fecHorCreacionNull;
	}


	/**
	* Gets the value of programaAct
	**/
	public String getProgramaAct() {
		if ( this.programaAct == null )
			return "";
		if ( this.programaAct.equals("null") )
			return "";
		return this.programaAct;
	}

	/**
	* Sets the value of programaAct
	**/
	public void setProgramaAct( String _programaAct ) {
		this.programaAct = _programaAct;
		programaActModified = true;
		programaActNull = ( programaAct == null );
	}

	/**
	* Sets the programaAct to null value
	**/
	public void setNullProgramaAct() {
		this.programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	/**
	* Query method to check if PROGRAMA_ACT is null
	**/
	public boolean isNullProgramaAct() {
		return this.programaActNull;
	}

	/**
	* Make a deep copy of the current object.
	*
	* <p><b>Note:</b> The optimistic lock is also copied.</p>
	**/
	public CenshpLdObservaciones copy() {
		CenshpLdObservaciones newObj = new CenshpLdObservaciones();
		if ( this.idLdObservacionesNull )
			newObj.setNullIdLdObservaciones();
		else
			newObj.setIdLdObservaciones( getIdLdObservaciones() );
		if ( this.idProcesoNull )
			newObj.setNullIdProceso();
		else
			newObj.setIdProceso( getIdProceso() );
		if ( this.fLdNull )
			newObj.setNullFLd();
		else
			newObj.setFLd( getFLd() );
		if ( this.entidadNull )
			newObj.setNullEntidad();
		else
			newObj.setEntidad( getEntidad() );
		if ( this.fecHorActNull )
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorAct( getFecHorAct() );
		if ( this.codUsuarioActNull )
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct( getCodUsuarioAct() );
		if ( this.optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock( getOptimistLock() );
		if ( this.ordenNull )
			newObj.setNullOrden();
		else
			newObj.setOrden( getOrden() );
		if ( this.textoNull )
			newObj.setNullTexto();
		else
			newObj.setTexto( getTexto() );
		if ( this.fecHorCreacionNull )
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacionExtended( getFecHorCreacion() );
		if ( this.programaActNull )
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct( getProgramaAct() );

		return newObj;
	}

	/**
	* For internal use only.
	**/
	protected void resetModifiedFlags() {
			idLdObservacionesModified = false;
			idProcesoModified = false;
			fLdModified = false;
			entidadModified = false;
			fecHorActModified = false;
			codUsuarioActModified = false;
			optimistLockModified = false;
			ordenModified = false;
			textoModified = false;
			fecHorCreacionModified = false;
			programaActModified = false;
	}

	/**
	* For internal use only.
	**/
	protected void setModifiedFlags() {
			idLdObservacionesModified = true;
			idProcesoModified = true;
			fLdModified = true;
			entidadModified = true;
			fecHorActModified = true;
			codUsuarioActModified = true;
			optimistLockModified = true;
			ordenModified = true;
			textoModified = true;
			fecHorCreacionModified = true;
			programaActModified = true;
	}

	/**
	* Inserts the contents of the object as a new row in the database.
	*
	* @return true
	* @throws SQLException
	**/
	public boolean insert( Connection _connection ) throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer( 150 );
		StringBuffer strValues = new StringBuffer( 33 );
		char cFirstTime = ' ';

		// Always set this field by default
		if ( !fecHorActModified )
			setFecHorAct( new Date( System.currentTimeMillis() ) );

		if ( idLdObservacionesModified ) {
			strColumns.append(cFirstTime);
			strColumns.append( '"' );
			strColumns.append( "ID_LD_OBSERVACIONES" );
			strColumns.append( '"' );
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ( idProcesoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append( '"' );
			strColumns.append( "ID_PROCESO" );
			strColumns.append( '"' );
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ( fLdModified ) {
			strColumns.append(cFirstTime);
			strColumns.append( '"' );
			strColumns.append( "F_LD" );
			strColumns.append( '"' );
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ( entidadModified ) {
			strColumns.append(cFirstTime);
			strColumns.append( '"' );
			strColumns.append( "ENTIDAD" );
			strColumns.append( '"' );
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ( fecHorActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append( '"' );
			strColumns.append( "FEC_HOR_ACT" );
			strColumns.append( '"' );
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ( codUsuarioActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append( '"' );
			strColumns.append( "COD_USUARIO_ACT" );
			strColumns.append( '"' );
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ( ordenModified ) {
			strColumns.append(cFirstTime);
			strColumns.append( '"' );
			strColumns.append( "ORDEN" );
			strColumns.append( '"' );
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ( textoModified ) {
			strColumns.append(cFirstTime);
			strColumns.append( '"' );
			strColumns.append( "TEXTO" );
			strColumns.append( '"' );
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ( fecHorCreacionModified ) {
			strColumns.append(cFirstTime);
			strColumns.append( '"' );
			strColumns.append( "FEC_HOR_CREACION" );
			strColumns.append( '"' );
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ( programaActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append( '"' );
			strColumns.append( "PROGRAMA_ACT" );
			strColumns.append( '"' );
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// Always insert the optimistic lock column
		strColumns.append(cFirstTime);
		strColumns.append( '"' );
		strColumns.append( "OPTIMIST_LOCK" );
		strColumns.append( '"' );
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer( 47 + strColumns.length() + strValues.length() );
		strSentence.append("INSERT INTO CENSHP_LD_OBSERVACIONES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement( strSentence.toString() );
			if ( idLdObservacionesModified ) {
				if ( idLdObservacionesNull )
					ps.setNull( iIndex , Types.NUMERIC );
				else
					ps.setLong( iIndex, this.idLdObservaciones );
				iIndex++;
			}
			if ( idProcesoModified ) {
				if ( idProcesoNull )
					ps.setNull( iIndex , Types.NUMERIC );
				else
					ps.setLong( iIndex, this.idProceso );
				iIndex++;
			}
			if ( fLdModified ) {
				if ( fLdNull )
					ps.setNull( iIndex , Types.VARCHAR );
				else
					ps.setString( iIndex, this.fLd );
				iIndex++;
			}
			if ( entidadModified ) {
				if ( entidadNull )
					ps.setNull( iIndex , Types.VARCHAR );
				else
					ps.setString( iIndex, this.entidad );
				iIndex++;
			}
			if ( fecHorActModified ) {
				if ( fecHorActNull )
					ps.setNull( iIndex , Types.DATE );
				else
					ps.setTimestamp( iIndex, new Timestamp( this.fecHorAct.getTime() ));
				iIndex++;
			}
			if ( codUsuarioActModified ) {
				if ( codUsuarioActNull )
					ps.setNull( iIndex , Types.VARCHAR );
				else
					ps.setString( iIndex, this.codUsuarioAct );
				iIndex++;
			}
			if ( ordenModified ) {
				if ( ordenNull )
					ps.setNull( iIndex , Types.NUMERIC );
				else
					ps.setLong( iIndex, this.orden );
				iIndex++;
			}
			if ( textoModified ) {
				if ( textoNull )
					ps.setNull( iIndex , Types.VARCHAR );
				else
					ps.setString( iIndex, this.texto );
				iIndex++;
			}
			if ( fecHorCreacionModified ) {
				if ( fecHorCreacionNull )
					ps.setNull( iIndex , Types.DATE );
				else
					ps.setTimestamp( iIndex, new Timestamp( this.fecHorCreacion.getTime() ));
				iIndex++;
			}
			if ( programaActModified ) {
				if ( programaActNull )
					ps.setNull( iIndex , Types.VARCHAR );
				else
					ps.setString( iIndex, this.programaAct );
				iIndex++;
			}

			// Always insert the optimistic lock column
			ps.setLong( iIndex, 1 );
			setOptimistLock( 1 );
			ps.executeUpdate();
		} finally {
			if ( ps != null )
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	* Inserts all the contents of the object as a new row in the database.
	* The main difference between this method and insert method is this
	* one uses a predefined prepared statement with every column.
	*
	* @return true
	* @throws SQLException
	**/
	public boolean insertAll( Connection _connection ) throws java.sql.SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement( SQL_INSERT_ALL );
			if ( this.idLdObservacionesNull )
				ps.setNull( iIndex , Types.NUMERIC );
			else
				ps.setLong( iIndex, this.idLdObservaciones );
			iIndex++;
			if ( this.idProcesoNull )
				ps.setNull( iIndex , Types.NUMERIC );
			else
				ps.setLong( iIndex, this.idProceso );
			iIndex++;
			if ( this.fLdNull )
				ps.setNull( iIndex , Types.VARCHAR );
			else
				ps.setString( iIndex, this.fLd );
			iIndex++;
			if ( this.entidadNull )
				ps.setNull( iIndex , Types.VARCHAR );
			else
				ps.setString( iIndex, this.entidad );
			iIndex++;
			if ( this.fecHorActNull )
				ps.setNull( iIndex , Types.DATE );
			else
				ps.setTimestamp( iIndex, new Timestamp( this.fecHorAct.getTime() ));
			iIndex++;
			if ( this.codUsuarioActNull )
				ps.setNull( iIndex , Types.VARCHAR );
			else
				ps.setString( iIndex, this.codUsuarioAct );
			iIndex++;
			if ( this.ordenNull )
				ps.setNull( iIndex , Types.NUMERIC );
			else
				ps.setLong( iIndex, this.orden );
			iIndex++;
			if ( this.textoNull )
				ps.setNull( iIndex , Types.VARCHAR );
			else
				ps.setString( iIndex, this.texto );
			iIndex++;
			if ( this.fecHorCreacionNull )
				ps.setNull( iIndex , Types.DATE );
			else
				ps.setTimestamp( iIndex, new Timestamp( this.fecHorCreacion.getTime() ));
			iIndex++;
			if ( this.programaActNull )
				ps.setNull( iIndex , Types.VARCHAR );
			else
				ps.setString( iIndex, this.programaAct );
			iIndex++;
			// Always insert the optimistic lock column
			ps.setLong(iIndex, 1 );
			setOptimistLock( 1 );
			ps.executeUpdate();
		} finally {
			if ( ps != null )
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	* Updates the current object.
	*
	* @param _connection is the SQL connection.
	* @return true
	* @throws SQLException
	* @throws GcgcCorruptedRegisterException if no row matches the key and the optimistic lock value.
	*/
	public boolean update( Connection _connection ) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer( 172 );
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if ( !fecHorActModified )
			setFecHorAct( new Date( System.currentTimeMillis() ) );

		if ( idLdObservacionesModified ) {
			strSet.append(cFirstTime);
			strSet.append( "ID_LD_OBSERVACIONES" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( idProcesoModified ) {
			strSet.append(cFirstTime);
			strSet.append( "ID_PROCESO" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( fLdModified ) {
			strSet.append(cFirstTime);
			strSet.append( "F_LD" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( entidadModified ) {
			strSet.append(cFirstTime);
			strSet.append( "ENTIDAD" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( fecHorActModified ) {
			strSet.append(cFirstTime);
			strSet.append( "FEC_HOR_ACT" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( codUsuarioActModified ) {
			strSet.append(cFirstTime);
			strSet.append( "COD_USUARIO_ACT" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( ordenModified ) {
			strSet.append(cFirstTime);
			strSet.append( "ORDEN" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( textoModified ) {
			strSet.append(cFirstTime);
			strSet.append( "TEXTO" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( fecHorCreacionModified ) {
			strSet.append(cFirstTime);
			strSet.append( "FEC_HOR_CREACION" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ( programaActModified ) {
			strSet.append(cFirstTime);
			strSet.append( "PROGRAMA_ACT" );
			strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Always update the optimistic lock column
		strSet.append(cFirstTime);
		strSet.append( "OPTIMIST_LOCK" );
		strSet.append( "=?" );

		if ( hasColumnToUpdate ) {
			StringBuffer strSentence = new StringBuffer( 83 + strSet.length() );
			strSentence.append( "UPDATE CENSHP_LD_OBSERVACIONES SET " );
			strSentence.append( strSet );
			strSentence.append( " WHERE ID_LD_OBSERVACIONES=? AND OPTIMIST_LOCK=?" );

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {
				psUpdate = _connection.prepareStatement( strSentence.toString() );
				if ( idLdObservacionesModified ) {
					if ( idLdObservacionesNull )
						psUpdate.setNull( iIndex , Types.NUMERIC );
					else
						psUpdate.setLong( iIndex, this.idLdObservaciones );
					iIndex++;
				}
				if ( idProcesoModified ) {
					if ( idProcesoNull )
						psUpdate.setNull( iIndex , Types.NUMERIC );
					else
						psUpdate.setLong( iIndex, this.idProceso );
					iIndex++;
				}
				if ( fLdModified ) {
					if ( fLdNull )
						psUpdate.setNull( iIndex , Types.VARCHAR );
					else
						psUpdate.setString( iIndex, this.fLd );
					iIndex++;
				}
				if ( entidadModified ) {
					if ( entidadNull )
						psUpdate.setNull( iIndex , Types.VARCHAR );
					else
						psUpdate.setString( iIndex, this.entidad );
					iIndex++;
				}
				if ( fecHorActModified ) {
					if ( fecHorActNull )
						psUpdate.setNull( iIndex , Types.DATE );
					else
						psUpdate.setTimestamp( iIndex, new Timestamp( this.fecHorAct.getTime() ));
					iIndex++;
				}
				if ( codUsuarioActModified ) {
					if ( codUsuarioActNull )
						psUpdate.setNull( iIndex , Types.VARCHAR );
					else
						psUpdate.setString( iIndex, this.codUsuarioAct );
					iIndex++;
				}
				if ( ordenModified ) {
					if ( ordenNull )
						psUpdate.setNull( iIndex , Types.NUMERIC );
					else
						psUpdate.setLong( iIndex, this.orden );
					iIndex++;
				}
				if ( textoModified ) {
					if ( textoNull )
						psUpdate.setNull( iIndex , Types.VARCHAR );
					else
						psUpdate.setString( iIndex, this.texto );
					iIndex++;
				}
				if ( fecHorCreacionModified ) {
					if ( fecHorCreacionNull )
						psUpdate.setNull( iIndex , Types.DATE );
					else
						psUpdate.setTimestamp( iIndex, new Timestamp( this.fecHorCreacion.getTime() ));
					iIndex++;
				}
				if ( programaActModified ) {
					if ( programaActNull )
						psUpdate.setNull( iIndex , Types.VARCHAR );
					else
						psUpdate.setString( iIndex, this.programaAct );
					iIndex++;
				}

				// Always update the optimistic lock column
				if ( optimistLock < 99L )
					lNextOptimistLock = optimistLock + 1L;
				else
					lNextOptimistLock = 1L;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				//
				// Set the WHERE clause
				//
				psUpdate.setLong( iIndex, this.idLdObservaciones );
				iIndex++;
				psUpdate.setLong( iIndex, optimistLock );
				if ( psUpdate.executeUpdate() == 0 ) {
					throw new GcgcCorruptedRegisterException( "No rows updated in table CENSHP_LD_OBSERVACIONES" );
				}

			} finally {
				if ( psUpdate != null )
					psUpdate.close();
			}
			setOptimistLock( lNextOptimistLock );
			resetModifiedFlags();
		}
		return true;
	}

	/**
	* Deletes the current object in the database.
	*
	* @param _connection is the SQL connection.
	* @return true
	* @throws SQLException
	* @throws GcgcCorruptedRegisterException if no row matches the key and the optimistic lock value.
	*/
	public boolean delete( Connection _connection ) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps = _connection.prepareStatement( SQL_DELETE );
			ps.setLong( iIndex, this.idLdObservaciones );
			iIndex++;
			ps.setLong( iIndex, optimistLock );
			if ( ps.executeUpdate() == 0 ) {
				throw new GcgcCorruptedRegisterException( "No rows updated in table CENSHP_LD_OBSERVACIONES" );
			}

		} finally {
			if ( ps != null )
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	* Reads the record with the given primary key idLdObservaciones
	* from the database.
	*
	* @return the object read, or null if no record has been found.
	* @throws SQLException
	*/
	public static CenshpLdObservaciones read(Connection _connection, long _idLdObservaciones) throws java.sql.SQLException {
		CenshpLdObservaciones refCenshpLdObservaciones = new CenshpLdObservaciones();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong( iIndex, _idLdObservaciones );
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if ( rs.next() ) {
			refCenshpLdObservaciones.loadResultSet( rs );
		} else
			refCenshpLdObservaciones = null;
		ps.close();
		return refCenshpLdObservaciones;
	}

	/**
	* Loads the current row of the result set into the current object.
	**/
	public void loadResultSet( ResultSet _rs ) throws java.sql.SQLException {
		this.idLdObservaciones = _rs.getLong( "ID_LD_OBSERVACIONES" );
		idLdObservacionesNull = _rs.wasNull();
		this.idProceso = _rs.getLong( "ID_PROCESO" );
		idProcesoNull = _rs.wasNull();
		this.fLd = _rs.getString( "F_LD" );
		fLdNull = _rs.wasNull();
		this.entidad = _rs.getString( "ENTIDAD" );
		entidadNull = _rs.wasNull();
		if ( _rs.getDate( "FEC_HOR_ACT" ) != null )
			this.fecHorAct = new Date( _rs.getDate( "FEC_HOR_ACT" ).getTime() );
		else
			this.fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString( "COD_USUARIO_ACT" );
		codUsuarioActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
		optimistLockNull = _rs.wasNull();
		this.orden = _rs.getLong( "ORDEN" );
		ordenNull = _rs.wasNull();
		this.texto = _rs.getString( "TEXTO" );
		textoNull = _rs.wasNull();
		if ( _rs.getDate( "FEC_HOR_CREACION" ) != null )
			this.fecHorCreacion = new Date( _rs.getDate( "FEC_HOR_CREACION" ).getTime() );
		else
			this.fecHorCreacion = null;
		fecHorCreacionNull = _rs.wasNull();
		this.programaAct = _rs.getString( "PROGRAMA_ACT" );
		programaActNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	* Gets all records from the table CENSHP_LD_OBSERVACIONES  matching the _where criteria
	* ordered by _sort criteria.
	*
	* @param _connection The SQL connection.
	* @param _where The 'where' criteria.
	* @param _sort The 'sort' criteria.
	* @return The Vector with the results.
	* @throws SQLException
	*/
	public static Vector search( Connection _connection, String _where, String _sort ) throws java.sql.SQLException {

		String query = "SELECT * FROM CENSHP_LD_OBSERVACIONES ";
		if ( _where != null && _where.trim().length() > 0 )
			query = query + "WHERE " + _where + " ";
		if ( _sort != null && _sort.trim().length() > 0 )
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpLdObservacioneses = new Vector();
		while ( ls_rs.next() ) {
			CenshpLdObservaciones myCenshpLdObservaciones = new CenshpLdObservaciones();
			myCenshpLdObservaciones.loadResultSet(ls_rs);
			myCenshpLdObservacioneses.addElement(myCenshpLdObservaciones);
		}
		ls_rs.close();
		myStatement.close();
		return myCenshpLdObservacioneses;
	}

	/**
	* Gets an iterator on all records from the table CENSHP_LD_OBSERVACIONES  matching the _where criteria
	* ordered by _sort criteria.
	*
	* @param _connection The SQL connection.
	* @param _where The 'where' criteria.
	* @param _sort The 'sort' criteria.
	* @return The iterator over the results.
	* @throws SQLException
	*/
	public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort ) throws java.sql.SQLException {

		String query = "SELECT * FROM CENSHP_LD_OBSERVACIONES ";
		if ( _where != null && _where.trim().length() > 0 )
			query = query + "WHERE " + _where + " ";
		if ( _sort != null && _sort.trim().length() > 0 )
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenshpLdObservacioneses = new SQLIterator(ls_rs);
		return itCenshpLdObservacioneses;
	}


	/**
	* Gets the number of records from table CENSHP_LD_OBSERVACIONES matching the _where criteria.
	*
	* @param _connection The SQL connection.
	* @param _where The 'where' criteria.
	* @return The number of records
	* @throws SQLException
	**/
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {

		long ll_recordCount;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_LD_OBSERVACIONES ";

		if ( _where != null && _where.trim().length() > 0 )
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}


	/**
	* Gets the sum of a column from table CENSHP_LD_OBSERVACIONES matching the _where criteria.
	*
	* @param _connection The SQL connection.
	* @param _where The 'where' criteria.
	* @param _columnName The name of the column.
	* @return The sum
	* @throws SQLException
	**/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		double ld_sumatory;
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_LD_OBSERVACIONES ";

		if ( _where != null && _where.trim().length() > 0 )
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}


	/**
	* Applies an aggregate function to a column from table CENSHP_LD_OBSERVACIONES
	* matching the _where criteria.
	*
	* @param _connection The SQL connection.
	* @param _where The 'where' criteria.
	* @param _columnName The name of the column.
	* @param _function The function MAX or MIN.
	* @return The result of the function, or null if there is no row
	* @throws SQLException
	**/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
		Object obj_result;
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_LD_OBSERVACIONES ";

		if ( _where != null && _where.trim().length() > 0 )
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		obj_result = null;
		if ( ls_rs.next() ) {
			obj_result = ls_rs.getObject("CALCULATION");
			// If the result is a decimal number, create a Double object
			if ( obj_result instanceof java.math.BigDecimal )
				obj_result = new Double( ((BigDecimal) obj_result).doubleValue() );
			// If the result is a timestamp, convert it into a java.sql.Date value
			else if ( obj_result instanceof java.sql.Timestamp )
				obj_result = new Date( ((java.sql.Timestamp) obj_result).getTime() );
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	* Gets the maximum of a column from table CENSHP_LD_OBSERVACIONES matching the _where criteria.
	*
	* @param _connection The SQL connection.
	* @param _where The 'where' criteria.
	* @param _columnName The name of the column.
	* @return The maximum
	* @throws SQLException
	**/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}


	/**
	* Gets the minimum of a column from table CENSHP_LD_OBSERVACIONES matching the _where criteria.
	*
	* @param _connection The SQL connection.
	* @param _where The 'where' criteria.
	* @param _columnName The name of the column.
	* @return The minimum
	* @throws SQLException
	**/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	* Obtain a new value for the column ID_LD_OBSERVACIONES from its sequence
	* in order to use it when a new row is inserted.
	**/
	public void newId(Connection _connection)
		throws java.sql.SQLException
	{
		java.sql.ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENSHP_SEQ_LD_OBSERVACIONES.NEXTVAL FROM DUAL");
			if (rs.next())
				setIdLdObservaciones( rs.getLong( 1 ) );
			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	* Obtain a new value for the column ID_LD_OBSERVACIONES in order to use
	* it when a new row is inserted. This method takes a connection from
	* the pool and frees it afterwards.
	**/
	public void newId()
		throws java.sql.SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			newId( conn );
		} finally {
			if (conn != null) {
				refPool.freeConnection( conn );
			}
		}
	}

	/**
	* Iterator over a result set of CENSHP_LD_OBSERVACIONES rows
	**/
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;

		boolean ne;

		public SQLIterator(ResultSet _rs)
			throws java.sql.SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext()
			throws java.sql.SQLException
		{
			return ne;
		}

		public Object next()
			throws java.sql.SQLException
		{
			if ( hasNext() ) {
				CenshpLdObservaciones myCenshpLdObservaciones = new CenshpLdObservaciones();
				myCenshpLdObservaciones.loadResultSet(rs);
				ne = rs.next();
				return myCenshpLdObservaciones;
			} else
				throw new NoSuchElementException();
		}

		/**
		* Close the result set and its statement
		**/
		public void close()
			throws java.sql.SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
