package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
*	Datamapper de la tabla de plan de despliegue.
*	Tabla: CENOPE_SECO_DEP_PLAN
*/
public class CenopeSecoDepPlan
{
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SECO_DEP_PLAN(ID_SECO_DEP_PLAN,ID_SECO_ACCIONES,ID_SECO_SEC_PLAN,COD_USUARIO_ACT,FEC_HOR_ACT,COD_TIPO_MODALIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_SECO_DEP_PLAN WHERE ID_SECO_DEP_PLAN=? AND ID_SECO_ACCIONES=? AND ID_SECO_SEC_PLAN=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_SECO_DEP_PLAN WHERE ID_SECO_DEP_PLAN=? AND ID_SECO_ACCIONES=? AND ID_SECO_SEC_PLAN=?";
	
	/**
	*	ID_SECO_DEP_PLAN:Identificador del PLAN DE DESPLIEGUE. PK
	*/
	private long idSecoDepPlan;	/**
	* ID_SECO_DEP_PLAN is null 
	*/
			
	private boolean idSecoDepPlanNull = true;
	/**
	* ID_SECO_DEP_PLAN was modified 
	*/
			
	private boolean idSecoDepPlanModified = false;
	
	/**
	*	ID_SECO_ACCIONES:Identificador de la ACCION. PK
	*/
	private long idSecoAcciones;	/**
	* ID_SECO_ACCIONES is null 
	*/
			
	private boolean idSecoAccionesNull = true;
	/**
	* ID_SECO_ACCIONES was modified 
	*/
			
	private boolean idSecoAccionesModified = false;
	
	/**
	*	ID_SECO_SEC_PLAN:Identificador del INICIADOR. PK
	*/
	private long idSecoSecPlan;	/**
	* ID_SECO_SEC_PLAN is null 
	*/
			
	private boolean idSecoSecPlanNull = true;
	/**
	* ID_SECO_SEC_PLAN was modified 
	*/
			
	private boolean idSecoSecPlanModified = false;
	
	/**
	*	COD_USUARIO_ACT:Codigo del usuario que modifica el registro.
	*/
	private String codUsuarioAct;	/**
	* COD_USUARIO_ACT is null 
	*/
			
	private boolean codUsuarioActNull = true;
	/**
	* COD_USUARIO_ACT was modified 
	*/
			
	private boolean codUsuarioActModified = false;
	
	/**
	*	FEC_HOR_ACT:Fecha de la ultima modificacion del registro.
	*/
	private Date fecHorAct;	/**
	* FEC_HOR_ACT is null 
	*/
				
	private boolean fecHorActNull = true;
	/**
	* FEC_HOR_ACT was modified 
	*/
				
	private boolean fecHorActModified = false;
	
	/**
	*	OPTIMIST_LOCK:Lock optimista
	*/
	private long optimistLock;	/**
	* OPTIMIST_LOCK is null 
	*/
			
	private boolean optimistLockNull = true;
	/**
	* OPTIMIST_LOCK was modified 
	*/
			
	private boolean optimistLockModified = false;
	
	/**
	*	COD_TIPO_MODALIDAD:Modalidad del despliegue.
	*/
	private String codTipoModalidad;	/**
	* COD_TIPO_MODALIDAD is null 
	*/
			
	private boolean codTipoModalidadNull = true;
	/**
	* COD_TIPO_MODALIDAD was modified 
	*/
			
	private boolean codTipoModalidadModified = false;
	

	/**
	*	Getter idSecoDepPlan
	*	@return long
	*/	
public long getIdSecoDepPlan() {
	return this.idSecoDepPlan ;
}
	/**
	*	Setter idSecoDepPlan
	*	@param _idSecoDepPlan Valor para Identificador del PLAN DE DESPLIEGUE.
	*	@return void
	*/
	public void setIdSecoDepPlan(long _idSecoDepPlan) {
		this.idSecoDepPlan = _idSecoDepPlan ;
		idSecoDepPlanModified = true;
		idSecoDepPlanNull = false;
	}

	/**
	*	Funcion nula idSecoDepPlan
	*	@return void
	*/			
	public void setNullIdSecoDepPlan() {
		this.idSecoDepPlan = 0L ;
		idSecoDepPlanModified = true;
		idSecoDepPlanNull = true;
	}

	/**
	*	Sum idSecoDepPlan
	*	@param _connection Connection
	*	@param _where String
	*	@return double
	*/
	public static double sumIdSecoDepPlan(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SECO_DEP_PLAN");
	}
	
	/**
	*	Funcion de comprobacion nulo idSecoDepPlan
	*	@return boolean
	*/
	public boolean isNullIdSecoDepPlan()
	{
		return idSecoDepPlanNull;
	}	
	/**
	*	Getter idSecoAcciones
	*	@return long
	*/	
public long getIdSecoAcciones() {
	return this.idSecoAcciones ;
}
	/**
	*	Setter idSecoAcciones
	*	@param _idSecoAcciones Valor para Identificador de la ACCION.
	*	@return void
	*/
	public void setIdSecoAcciones(long _idSecoAcciones) {
		this.idSecoAcciones = _idSecoAcciones ;
		idSecoAccionesModified = true;
		idSecoAccionesNull = false;
	}

	/**
	*	Funcion nula idSecoAcciones
	*	@return void
	*/			
	public void setNullIdSecoAcciones() {
		this.idSecoAcciones = 0L ;
		idSecoAccionesModified = true;
		idSecoAccionesNull = true;
	}

	/**
	*	Sum idSecoAcciones
	*	@param _connection Connection
	*	@param _where String
	*	@return double
	*/
	public static double sumIdSecoAcciones(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SECO_ACCIONES");
	}
	
	/**
	*	Funcion de comprobacion nulo idSecoAcciones
	*	@return boolean
	*/
	public boolean isNullIdSecoAcciones()
	{
		return idSecoAccionesNull;
	}	
	/**
	*	Getter idSecoSecPlan
	*	@return long
	*/	
public long getIdSecoSecPlan() {
	return this.idSecoSecPlan ;
}
	/**
	*	Setter idSecoSecPlan
	*	@param _idSecoSecPlan Valor para Identificador del INICIADOR.
	*	@return void
	*/
	public void setIdSecoSecPlan(long _idSecoSecPlan) {
		this.idSecoSecPlan = _idSecoSecPlan ;
		idSecoSecPlanModified = true;
		idSecoSecPlanNull = false;
	}

	/**
	*	Funcion nula idSecoSecPlan
	*	@return void
	*/			
	public void setNullIdSecoSecPlan() {
		this.idSecoSecPlan = 0L ;
		idSecoSecPlanModified = true;
		idSecoSecPlanNull = true;
	}

	/**
	*	Sum idSecoSecPlan
	*	@param _connection Connection
	*	@param _where String
	*	@return double
	*/
	public static double sumIdSecoSecPlan(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SECO_SEC_PLAN");
	}
	
	/**
	*	Funcion de comprobacion nulo idSecoSecPlan
	*	@return boolean
	*/
	public boolean isNullIdSecoSecPlan()
	{
		return idSecoSecPlanNull;
	}	
	/**
	*	Getter codUsuarioAct
	*	@return String
	*/	
public String getCodUsuarioAct() {
	if(codUsuarioAct == null) return "";
	if(codUsuarioAct.equals("null")) return "";
	return this.codUsuarioAct ;
}
	/**
	*	Setter codUsuarioAct
	*	@param _codUsuarioAct Valor para Codigo del usuario que modifica el registro.
	*	@return void
	*/
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct ;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/**
	*	Funcion nula codUsuarioAct
	*	@return void
	*/			
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	*	Funcion de comprobacion nulo codUsuarioAct
	*	@return boolean
	*/
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}	
	/**
	*	Getter fecHorAct
	*	@return Date
	*/	
public Date getFecHorAct() {
	return this.fecHorAct ;
}
	/**
	*	Setter fecHorAct
	*	@param _fecHorAct Valor para Fecha de la ultima modificacion del registro.
	*	@return void
	*/
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	
	/**
	*	Setter fecHorAct conservando la hora.
	*	@param _fecHorAct Valor para Fecha de la ultima modificacion del registro.
	*/
	public void setFecHorActExtended(Date _fecHorAct) 
	{
		this.fecHorAct = _fecHorAct ;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
			

	/**
	*	Funcion nula fecHorAct
	*	@return void
	*/			
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	*	Funcion de comprobacion nulo fecHorAct
	*	@return boolean
	*/
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}	
	/**
	*	Getter optimistLock
	*	@return long
	*/	
public long getOptimistLock() {
	return this.optimistLock ;
}
	/**
	*	Setter optimistLock
	*	@param _optimistLock Valor para Lock optimista
	*	@return void
	*/
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock ;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	*	Funcion nula optimistLock
	*	@return void
	*/			
	public void setNullOptimistLock() {
		this.optimistLock = 0L ;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	*	Sum optimistLock
	*	@param _connection Connection
	*	@param _where String
	*	@return double
	*/
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	/**
	*	Funcion de comprobacion nulo optimistLock
	*	@return boolean
	*/
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}	
	/**
	*	Getter codTipoModalidad
	*	@return String
	*/	
public String getCodTipoModalidad() {
	if(codTipoModalidad == null) return "";
	if(codTipoModalidad.equals("null")) return "";
	return this.codTipoModalidad ;
}
	/**
	*	Setter codTipoModalidad
	*	@param _codTipoModalidad Valor para Modalidad del despliegue.
	*	@return void
	*/
	public void setCodTipoModalidad(String _codTipoModalidad) {
		this.codTipoModalidad = _codTipoModalidad ;
		codTipoModalidadModified = true;
		codTipoModalidadNull = (codTipoModalidad == null);
	}

	/**
	*	Funcion nula codTipoModalidad
	*	@return void
	*/			
	public void setNullCodTipoModalidad() {
		this.codTipoModalidad = null;
		codTipoModalidadModified = true;
		codTipoModalidadNull = true;
	}

	/**
	*	Funcion de comprobacion nulo codTipoModalidad
	*	@return boolean
	*/
	public boolean isNullCodTipoModalidad()
	{
		return codTipoModalidadNull;
	}	
	
	/**
	* Copia de todos los campos en un nuevo objeto.
	* @return CenopeSecoDepPlan
	*/
	public CenopeSecoDepPlan copy()
	{
		CenopeSecoDepPlan newObj = new CenopeSecoDepPlan();
		if(this.idSecoDepPlanNull)
			  newObj.setNullIdSecoDepPlan();
		else
			  newObj.setIdSecoDepPlan(getIdSecoDepPlan());

		if(this.idSecoAccionesNull)
			  newObj.setNullIdSecoAcciones();
		else
			  newObj.setIdSecoAcciones(getIdSecoAcciones());

		if(this.idSecoSecPlanNull)
			  newObj.setNullIdSecoSecPlan();
		else
			  newObj.setIdSecoSecPlan(getIdSecoSecPlan());


		if(this.codUsuarioActNull)
			  newObj.setNullCodUsuarioAct();
		else
			  newObj.setCodUsuarioAct(getCodUsuarioAct());

		if(this.fecHorActNull)
			  newObj.setNullFecHorAct();
		else
			  newObj.setFecHorActExtended(getFecHorAct());

		if(this.optimistLockNull)
			  newObj.setNullOptimistLock();
		else
			  newObj.setOptimistLock(getOptimistLock());

		if(this.codTipoModalidadNull)
			  newObj.setNullCodTipoModalidad();
		else
			  newObj.setCodTipoModalidad(getCodTipoModalidad());

		return newObj;
	}

	/**
	* Graba el registro con valores actuales en la tabla.
	* @return true si tiene exito.
	*/
	public boolean insert( Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(7*18);
		StringBuffer strValues = new StringBuffer(7*3);
		char cFirstTime = ' ';

		if(idSecoDepPlanModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECO_DEP_PLAN");
			strColumns.append('"');				
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idSecoAccionesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECO_ACCIONES");
			strColumns.append('"');				
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idSecoSecPlanModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECO_SEC_PLAN");
			strColumns.append('"');				
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');				
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');				
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(codTipoModalidadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO_MODALIDAD");
			strColumns.append('"');				
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
	
		// OPTIMIST_LOCK
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');				
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		
		StringBuffer strSentence = new StringBuffer( 11*4 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_SECO_DEP_PLAN(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		PreparedStatement ps = null;	
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if(idSecoDepPlanModified)
			{
				if(idSecoDepPlanNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idSecoDepPlan);
					
				}
				iIndex++;
			}
			if(idSecoAccionesModified)
			{
				if(idSecoAccionesNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idSecoAcciones);
					
				}
				iIndex++;
			}
			if(idSecoSecPlanModified)
			{
				if(idSecoSecPlanNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idSecoSecPlan);
					
				}
				iIndex++;
			}
			if(codUsuarioActModified)
			{
				if(codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
					
				}
				iIndex++;
			}
			if(fecHorActModified)
			{
				if(fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					
				}
				iIndex++;
			}
			if(codTipoModalidadModified)
			{
				if(codTipoModalidadNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codTipoModalidad);
					
				}
				iIndex++;
			}
			
			// el optimist lock se graba a 1 siempre en la insercion.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			
			ps.executeUpdate();
		}finally
		{
			if(ps != null)
				ps.close();
		}
		return true;
	}	
	
	/**
	* Graba el registro con valores actuales en la tabla incluyendo los valores null.
	* @return true si tiene exito.
	*/
	public boolean insertAll( Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if(idSecoDepPlanNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
					ps.setLong(iIndex, idSecoDepPlan);
			}
			iIndex++;
			if(idSecoAccionesNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
					ps.setLong(iIndex, idSecoAcciones);
			}
			iIndex++;
			if(idSecoSecPlanNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
					ps.setLong(iIndex, idSecoSecPlan);
			}
			iIndex++;
			if(codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
					ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if(fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if(codTipoModalidadNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
					ps.setString(iIndex, codTipoModalidad);
			}
			iIndex++;
			
			// el optimist lock se graba a 1 siempre en la insercion.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}finally
		{
			if(ps != null)
				ps.close();
		}
		return true;
	}	
	
	/**
	* Actualiza los valores actuales en la tabla.
	* @return true si tiene exito.
	*/
	public boolean update( Connection _connection) throws SQLException,GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer( 5 * 28 );
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		
		if(idSecoDepPlanModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECO_DEP_PLAN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idSecoAccionesModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECO_ACCIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idSecoSecPlanModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECO_SEC_PLAN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codTipoModalidadModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_MODALIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		if(hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer( 123 +strSet.length());
			strSentence.append("UPDATE CENOPE_SECO_DEP_PLAN SET ");			
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_SECO_DEP_PLAN=? AND ID_SECO_ACCIONES=? AND ID_SECO_SEC_PLAN=? AND OPTIMIST_LOCK=?");
			
			PreparedStatement ps = null;	
			int iIndex = 1;
			try
			{
				ps =  _connection.prepareStatement(strSentence.toString());
			
				if(idSecoDepPlanModified)
				{
					if(idSecoDepPlanNull) {
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						ps.setLong(iIndex, idSecoDepPlan);
						
					}
					iIndex++;
				}
				if(idSecoAccionesModified)
				{
					if(idSecoAccionesNull) {
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						ps.setLong(iIndex, idSecoAcciones);
						
					}
					iIndex++;
				}
				if(idSecoSecPlanModified)
				{
					if(idSecoSecPlanNull) {
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						ps.setLong(iIndex, idSecoSecPlan);
						
					}
					iIndex++;
				}
				if(codUsuarioActModified)
				{
					if(codUsuarioActNull) {
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						ps.setString(iIndex, codUsuarioAct);
						
					}
					iIndex++;
				}
				if(fecHorActModified)
				{
					if(fecHorActNull) {
						ps.setNull(iIndex, java.sql.Types.DATE);
					} else {
						ps.setTimestamp(iIndex, new java.sql.Timestamp( this.fecHorAct.getTime()));
						
					}
					iIndex++;
				}
				if(codTipoModalidadModified)
				{
					if(codTipoModalidadNull) {
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						ps.setString(iIndex, codTipoModalidad);
						
					}
					iIndex++;
				}

				if(optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				
				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				
				
				ps.setLong(iIndex, idSecoDepPlan);
				iIndex++;
				
				ps.setLong(iIndex, idSecoAcciones);
				iIndex++;
				
				ps.setLong(iIndex, idSecoSecPlan);
				iIndex++;
				// optimist lock actual
				ps.setLong(iIndex, optimistLock);
				
				if( ps.executeUpdate() == 0 )
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_DEP_PLAN");
			}finally
			{
				if(ps != null)
					ps.close();
			}
			setOptimistLock(lNextOptimistLock);
		}		
		
		return true;

	}
	
	/**
	* Borra el registro con valores actuales en la tabla.
	* @return true si tiene exito.
	*/
	public boolean delete( Connection _connection) throws SQLException,GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			
			ps.setLong(iIndex, idSecoDepPlan);
			iIndex++;
			
			ps.setLong(iIndex, idSecoAcciones);
			iIndex++;
			
			ps.setLong(iIndex, idSecoSecPlan);
			iIndex++;
			

			ps.setLong(iIndex, optimistLock);
			
			if( ps.executeUpdate() == 0 )
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_DEP_PLAN");
		}finally
		{
			if(ps != null)
				ps.close();
		}
		return true;
	}
		
	/**
	* Lee los valores de la tabla y devuelve la clase.
	* @param _idSecoDepPlan long
	* @param _idSecoAcciones long
	* @param _idSecoSecPlan long
	* @return CenopeSecoDepPlan DataMapper asociado al registro cargado en memoria.
	*/
	public static CenopeSecoDepPlan read( Connection _connection , long _idSecoDepPlan, long _idSecoAcciones, long _idSecoSecPlan) throws SQLException
	{
		CenopeSecoDepPlan refCenopeSecoDepPlan = new CenopeSecoDepPlan();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
	
		ps = _connection.prepareStatement(SQL_READ);
		
		ps.setLong(iIndex, _idSecoDepPlan );
		iIndex++;
		
		ps.setLong(iIndex, _idSecoAcciones );
		iIndex++;
		
		ps.setLong(iIndex, _idSecoSecPlan );
		iIndex++;
		
		rs = ps.executeQuery();
		if(rs.next())
		{
			refCenopeSecoDepPlan.loadResultSet(rs);
		}
		else
			refCenopeSecoDepPlan = null;
			
		ps.close();
		return refCenopeSecoDepPlan;
	}	
	
	/**
	* Carga los datos del registro sobre el objeto
	* @param _rs con los datos leidos de la base de datos posicionado en el registro.
	*/
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
			this.idSecoDepPlan = _rs.getLong("ID_SECO_DEP_PLAN");
			idSecoDepPlanNull = _rs.wasNull();
			this.idSecoAcciones = _rs.getLong("ID_SECO_ACCIONES");
			idSecoAccionesNull = _rs.wasNull();
			this.idSecoSecPlan = _rs.getLong("ID_SECO_SEC_PLAN");
			idSecoSecPlanNull = _rs.wasNull();
			this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
			codUsuarioActNull = _rs.wasNull();
			if(_rs.getDate("FEC_HOR_ACT") != null)
				this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
			else
				this.fecHorAct = null;
			fecHorActNull = _rs.wasNull();
			this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
			optimistLockNull = _rs.wasNull();
			this.codTipoModalidad = _rs.getString("COD_TIPO_MODALIDAD");
			codTipoModalidadNull = _rs.wasNull();
	}
	
	/**
	* Búsqueda de todos los registros.
	* @param _sort Cadena con la ordenación de la búsqueda.
	* ejemplo1: ID_SECO_DEP_PLAN
	* ejemplo2: ID_SECO_DEP_PLAN,OPTIMIST_LOCK
	* @return Vector con todos los registros de la tabla.
	*/
	public static Vector search( Connection _connection, String _where, String _sort ) throws SQLException
	{
		// Add where clause if defined
		String query = new String("SELECT * FROM CENOPE_SECO_DEP_PLAN ");
		
		if(_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		if(_sort!=null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		CenopeSecoDepPlan myCenopeSecoDepPlan;
		Vector myCenopeSecoDepPlanes = new Vector();
		while(ls_rs.next())
		{
			myCenopeSecoDepPlan = new CenopeSecoDepPlan();
			myCenopeSecoDepPlan.loadResultSet(ls_rs);
			myCenopeSecoDepPlanes.addElement(myCenopeSecoDepPlan);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeSecoDepPlanes;
	}

	/**
	*	Count by criteria
	*	@param _connection Connection
	*	@param _where String. where clause
	*	@return long. Numero de ocurrencias de la búsqueda.
	*/
	public static long countByCriteria(Connection _connection, String _where) throws SQLException 
	{
		String query = new String("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SECO_DEP_PLAN ");
		if(_where!=null && _where.trim().length()>0)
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
	*	Sum by criteria
	*	@param _connection Connection
	*	@param _where String. where clause
	*	@return double. Sumatorio de la columna sobre la que se realiza la función.
	*/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
	{
		String query = new String("SELECT SUM("+ _columnName + ") AS SUMATORY FROM CENOPE_SECO_DEP_PLAN ");

		if(_where!=null && _where.trim().length()>0)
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
	*	function by criteria.
	*	@param _connection Connection
	*	@param _where String. where clause
	*	@param _columnName ColumnName.
	*	@param _function Function. Ej: MAX
	*	@return Object. Double para valores numericos, Date para fechas.
	*/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function ) throws SQLException 
	{
		String query = new String("SELECT "+ _function  + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SECO_DEP_PLAN ");

		if(_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";
	
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");		
			if (obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();								 
		myStatement.close();
 	
		return obj_result;
	}
	
	/**
	*	Max by criteria
	*	@param _connection Connection
	*	@param _where String. where clause
	*	@param _columnName ColumnName.
	*	@return Object. Maximo de la columna sobre la que se realiza la función.
	*/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException 
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	/**
	*	Min by criteria
	*	@param _connection Connection
	*	@param _where String. where clause
	*	@param _columnName ColumnName.
	*	@return Object. Minimo de la columna sobre la que se realiza la función.
	*/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException 
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	* Setea un nuevo id
	*/
	public void newId( Connection _connection) throws SQLException
	{
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
		try
		{
			st = _connection.createStatement();

			rs = st.executeQuery("SELECT CENOPE_SEQ_SECO_DEP_PLAN.NEXTVAL FROM DUAL");		
	        if (rs.next()) 
	        {
				setIdSecoDepPlan(rs.getLong(1));
			}
			rs.close();
		}finally
		{
			if (st != null)
				st.close();
		}
	}	
	
	/**
	* Setea un nuevo id
	*/
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId( conn );			
		}
		finally {
			if(conn != null)
				refPool.freeConnection(conn);
		}		
	}
}
