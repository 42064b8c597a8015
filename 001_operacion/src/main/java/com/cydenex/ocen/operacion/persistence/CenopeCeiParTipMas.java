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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Java class that maps all CENOPE_CEI_PAR_TIP_MAS table fields.
 */
public  class CenopeCeiParTipMas {
	
	final static private String SQL_INSERT_ALL = "INSERT INTO "  +
		"CENOPE_CEI_PAR_TIP_MAS(ID_PAR_TIP_MAS,ID_PAR_TIP,COD_MAS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,"  +
		"PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)" ;
	
	final static private String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_TIP_MAS "  +
		"WHERE ID_PAR_TIP_MAS=? AND OPTIMIST_LOCK=?" ;
	
	final static private String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_TIP_MAS "  +
		"WHERE ID_PAR_TIP_MAS=?" ;
	
	private long idParTipMas;
	private boolean idParTipMasNull=true;
	private boolean idParTipMasModified = false;
	private long idParTip;
	private boolean idParTipNull=true;
	private boolean idParTipModified = false;
	private String codMas;
	private boolean codMasNull=true;
	private boolean codMasModified = false;
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull=true;
	private boolean fecHorCreacionModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull=true;
	private boolean codUsuarioActModified = false;
	private String programaAct;
	private boolean programaActNull=true;
	private boolean programaActModified = false;
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified = false;
	/**
	 * Getter for column ID_PAR_TIP_MAS
	 * @return the idParTipMas
	 */
	public long getIdParTipMas()	
	 {
	  return idParTipMas;
	  }
		
	/**
	 * Setter for column ID_PAR_TIP_MAS
	 * @param _idParTipMas the idParTipMas to set
	 */
	public void setIdParTipMas(long _idParTipMas)	
	{
	  this.idParTipMas = _idParTipMas;
	  idParTipMasModified = true;
	  idParTipMasNull=false;
	  }
			
	/**
	 * Sums the values of column ID_PAR_TIP_MAS
	 * @param _connection - Conn ib
	 * @param _where - Criterio para la sumatoria
	 * @return the sum of the column.
	 */
	static public double sumIdParTipMas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAR_TIP_MAS");
	}
	
	
	/**
	 * Sets column ID_PAR_TIP_MAS to null
	 */
	public void setNullIdParTipMas()	
	{
	
	  this.idParTipMas = 0; 
	  idParTipMasModified = true;
	  idParTipMasNull=true;
	}
	
	/**
	 * Verifies if the field is Null
	 * @return idParTipMasNull
	 */
	public boolean isNullIdParTipMas() {
	    return idParTipMasNull;
	}
	/**
	 * Getter for column ID_PAR_TIP
	 * @return the idParTip
	 */
	public long getIdParTip()	
	 {
	  return idParTip;
	  }
		
	/**
	 * Setter for column ID_PAR_TIP
	 * @param _idParTip the idParTip to set
	 */
	public void setIdParTip(long _idParTip)	
	{
	  this.idParTip = _idParTip;
	  idParTipModified = true;
	  idParTipNull=false;
	  }
			
	/**
	 * Sums the values of column ID_PAR_TIP
	 * @param _connection - Conn ib
	 * @param _where - Criterio para la sumatoria
	 * @return the sum of the column.
	 */
	static public double sumIdParTip(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAR_TIP");
	}
	
	
	/**
	 * Sets column ID_PAR_TIP to null
	 */
	public void setNullIdParTip()	
	{
	
	  this.idParTip = 0; 
	  idParTipModified = true;
	  idParTipNull=true;
	}
	
	/**
	 * Verifies if the field is Null
	 * @return idParTipNull
	 */
	public boolean isNullIdParTip() {
	    return idParTipNull;
	}
	/**
	 * Getter for column COD_MAS
	 * @return the codMas
	 */
	public String getCodMas()	
	 {
	if(codMas == null) {
		return "";
		}
	if(codMas.equals("null")) {
		return "";
		}
	  return codMas;
	  }
		
	/**
	 * Setter for column COD_MAS
	 * @param _codMas the codMas to set
	 */
	public void setCodMas(String _codMas)	
	{
	  this.codMas = _codMas;
	  codMasModified = true;
	  if(codMas==null)  codMasNull=true;  
	  else codMasNull=false;
	  }
			
	
	
	/**
	 * Sets column COD_MAS to null
	 */
	public void setNullCodMas()	
	{
	  this.codMas = null;
	  codMasModified = true;
	  codMasNull=true;
	}
	
	/**
	 * Verifies if the field is Null
	 * @return codMasNull
	 */
	public boolean isNullCodMas() {
	    return codMasNull;
	}
	/**
	 * Getter for column FEC_HOR_CREACION
	 * @return the fecHorCreacion
	 */
	public Date getFecHorCreacion()	
	 {
	  return fecHorCreacion;
	  }
		
	/**
	 * Setter for column FEC_HOR_CREACION
	 * @param _fecHorCreacion the fecHorCreacion to set
	 */
	public void setFecHorCreacion(Date _fecHorCreacion)	
	{
	  this.fecHorCreacion = _fecHorCreacion;
	  fecHorCreacionModified = true;
	  if(fecHorCreacion==null)  fecHorCreacionNull=true;  
	  else fecHorCreacionNull=false;
	  }
			
	/**
	 * Variante del metodo setFecHorCreacion que guarda la fecha tal como se recibe.
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion)	
	{
	  this.fecHorCreacion = _fecHorCreacion;
	  fecHorCreacionModified = true;
	  if(fecHorCreacion==null)  fecHorCreacionNull=true;  
	  else fecHorCreacionNull=false;
	  }
			
	
	
	/**
	 * Sets column FEC_HOR_CREACION to null
	 */
	public void setNullFecHorCreacion()	
	{
	  this.fecHorCreacion = null;
	  fecHorCreacionModified = true;
	  fecHorCreacionNull=true;
	}
	
	/**
	 * Verifies if the field is Null
	 * @return fecHorCreacionNull
	 */
	public boolean isNullFecHorCreacion() {
	    return fecHorCreacionNull;
	}
	/**
	 * Getter for column FEC_HOR_ACT
	 * @return the fecHorAct
	 */
	public Date getFecHorAct()	
	 {
	  return fecHorAct;
	  }
		
	/**
	 * Setter for column FEC_HOR_ACT; only the date is kept, the time is dropped.
	 * @param _fecHorAct the fecHorAct to set
	 */
	public void setFecHorAct(Date _fecHorAct)	
	{
	  this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
	  fecHorActModified = true;
	  if(fecHorAct==null)  fecHorActNull=true;  
	  else fecHorActNull=false;
	  }
			
	/**
	 * Variante del metodo setFecHorAct que conserva la hora.
	 */
	public void setFecHorActExtended(Date _fecHorAct)	
	{
	  this.fecHorAct = _fecHorAct;
	  fecHorActModified = true;
	  if(fecHorAct==null)  fecHorActNull=true;  
	  else fecHorActNull=false;
	  }
			
	
	
	/**
	 * Sets column FEC_HOR_ACT to null
	 */
	public void setNullFecHorAct()	
	{
	  this.fecHorAct = null;
	  fecHorActModified = true;
	  fecHorActNull=true;
	}
	
	/**
	 * Verifies if the field is Null
	 * @return fecHorActNull
	 */
	public boolean isNullFecHorAct() {
	    return fecHorActNull;
	}
	/**
	 * Getter for column COD_USUARIO_ACT
	 * @return the codUsuarioAct
	 */
	public String getCodUsuarioAct()	
	 {
	if(codUsuarioAct == null) {
		return "";
		}
	if(codUsuarioAct.equals("null")) {
		return "";
		}
	  return codUsuarioAct;
	  }
		
	/**
	 * Setter for column COD_USUARIO_ACT
	 * @param _codUsuarioAct the codUsuarioAct to set
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)	
	{
	  this.codUsuarioAct = _codUsuarioAct;
	  codUsuarioActModified = true;
	  if(codUsuarioAct==null)  codUsuarioActNull=true;  
	  else codUsuarioActNull=false;
	  }
			
	
	
	/**
	 * Sets column COD_USUARIO_ACT to null
	 */
	public void setNullCodUsuarioAct()	
	{
	  this.codUsuarioAct = null;
	  codUsuarioActModified = true;
	  codUsuarioActNull=true;
	}
	
	/**
	 * Verifies if the field is Null
	 * @return codUsuarioActNull
	 */
	public boolean isNullCodUsuarioAct() {
	    return codUsuarioActNull;
	}
	/**
	 * Getter for column PROGRAMA_ACT
	 * @return the programaAct
	 */
	public String getProgramaAct()	
	 {
	if(programaAct == null) {
		return "";
		}
	if(programaAct.equals("null")) {
		return "";
		}
	  return programaAct;
	  }
		
	/**
	 * Setter for column PROGRAMA_ACT
	 * @param _programaAct the programaAct to set
	 */
	public void setProgramaAct(String _programaAct)	
	{
	  this.programaAct = _programaAct;
	  programaActModified = true;
	  if(programaAct==null)  programaActNull=true;  
	  else programaActNull=false;
	  }
			
	
	
	/**
	 * Sets column PROGRAMA_ACT to null
	 */
	public void setNullProgramaAct()	
	{
	  this.programaAct = null;
	  programaActModified = true;
	  programaActNull=true;
	}
	
	/**
	 * Verifies if the field is Null
	 * @return programaActNull
	 */
	public boolean isNullProgramaAct() {
	    return programaActNull;
	}
	/**
	 * Getter for column OPTIMIST_LOCK
	 * @return the optimistLock
	 */
	public long getOptimistLock()	
	 {
	  return optimistLock;
	  }
		
	/**
	 * Setter for column OPTIMIST_LOCK
	 * @param _optimistLock the optimistLock to set
	 */
	public void setOptimistLock(long _optimistLock)	
	{
	  this.optimistLock = _optimistLock;
	  optimistLockModified = true;
	  optimistLockNull=false;
	  }
			
	/**
	 * Sums the values of column OPTIMIST_LOCK
	 * @param _connection - Conn ib
	 * @param _where - Criterio para la sumatoria
	 * @return the sum of the column.
	 */
	static public double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	
	/**
	 * Sets column OPTIMIST_LOCK to null
	 */
	public void setNullOptimistLock()	
	{
	
	  this.optimistLock = 0; 
	  optimistLockModified = true;
	  optimistLockNull=true;
	}
	
	/**
	 * Verifies if the field is Null
	 * @return optimistLockNull
	 */
	public boolean isNullOptimistLock() {
	    return optimistLockNull;
	}/**
	 * Duplicates the content of this object.
	 *
	 * @return the new object that is a copy of this instance.
	 */
	public CenopeCeiParTipMas copy(){
		CenopeCeiParTipMas newObj = new CenopeCeiParTipMas();
		if(idParTipMasNull)
			newObj.setNullIdParTipMas();
		else 
			newObj.setIdParTipMas(getIdParTipMas());
		if(idParTipNull)
			newObj.setNullIdParTip();
		else 
			newObj.setIdParTip(getIdParTip());
		if(codMasNull)
			newObj.setNullCodMas();
		else 
			newObj.setCodMas(getCodMas());
		if(fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else 
			newObj.setFecHorCreacion(getFecHorCreacion());
		if(fecHorActNull)
			newObj.setNullFecHorAct();
		else 
			newObj.setFecHorActExtended(getFecHorAct());
		if(codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else 
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if(programaActNull)
			newObj.setNullProgramaAct();
		else 
			newObj.setProgramaAct(getProgramaAct());
		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else 
			newObj.setOptimistLock(getOptimistLock());
		return newObj;
	}
	
	protected void resetModifiedFlags() {
		idParTipMasModified = false;
		idParTipModified = false;
		codMasModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}
	
	protected void setModifiedFlags() {
		idParTipMasModified = true;
		idParTipModified = true;
		codMasModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Inserts the modified fields of this object into the database.
	 * @param _connection Jdbc Connection
	 * @return true if the insert was OK.
	 */
	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(122);
		StringBuffer strValues = new StringBuffer(24);
		char cFirstTime = ' ';
		// creation date defaults to now when not set
		if(!this.fecHorCreacionModified)
			this.setFecHorCreacion(new Date(System.currentTimeMillis()));
		if (idParTipMasModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAR_TIP_MAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idParTipModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAR_TIP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codMasModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MAS");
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
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(46+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_PAR_TIP_MAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps=null;
		int iIndex =1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idParTipMasModified) {
				if(idParTipMasNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idParTipMas);
				iIndex ++;
			}
			if (idParTipModified) {
				if(idParTipNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idParTip);
				iIndex ++;
			}
			if (codMasModified) {
				if(codMasNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else{
					ps.setString(iIndex, codMas);
				}
				iIndex ++;
			}
			if (fecHorCreacionModified) {
				if(fecHorCreacionNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
				iIndex ++;
			}
			if (fecHorActModified) {
				if(fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex ++;
			}
			if (codUsuarioActModified) {
				if(codUsuarioActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else{
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex ++;
			}
			if (programaActModified) {
				if(programaActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else{
					ps.setString(iIndex, programaAct);
				}
				iIndex ++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		
		resetModifiedFlags(); 
		return true;
	}

	/**
	 * Inserts all the fields of this object into the database.
	 * @param _connection Jdbc Connection
	 * @return true if the insert was OK.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {

		PreparedStatement ps=null;
		int iIndex =1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if(idParTipMasNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idParTipMas);
			iIndex ++;
			
			if(idParTipNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idParTip);
			iIndex ++;
			
			if(codMasNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else{
				ps.setString(iIndex, codMas);
			}
			iIndex ++;
			
			if(fecHorCreacionNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
			iIndex ++;
			
			if(fecHorActNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex ++;
			
			if(codUsuarioActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else{
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex ++;
			
			if(programaActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else{
				ps.setString(iIndex, programaAct);
			}
			iIndex ++;
			
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		
		resetModifiedFlags(); 
		return true;
	}

	/**
	 * Updates the modified fields of this CenopeCeiParTipMas in the database.
	 * @param _connection Jdbc Connection.
	 * @return true if update was OK.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(138);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idParTipMasModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_TIP_MAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idParTipModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_TIP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codMasModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_MAS");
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
		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
			PreparedStatement psUpdate = null;
			if(hasColumnToUpdate) {
				StringBuffer strSentence = new StringBuffer(77+strSet.length());
				strSentence.append("UPDATE CENOPE_CEI_PAR_TIP_MAS SET ");
				strSentence.append(strSet);
				strSentence.append(" WHERE ID_PAR_TIP_MAS=? AND OPTIMIST_LOCK=?");
				int iIndex =1;
				try {
					psUpdate = _connection.prepareStatement(strSentence.toString());
					
					if (idParTipMasModified) {
						if(idParTipMasNull)
							psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						else {
							psUpdate.setLong(iIndex, idParTipMas);
						}
						iIndex ++;
					}
					
					if (idParTipModified) {
						if(idParTipNull)
							psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						else {
							psUpdate.setLong(iIndex, idParTip);
						}
						iIndex ++;
					}
					
					if (codMasModified) {
						if(codMasNull)
							psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						else{
							psUpdate.setString(iIndex, codMas);
						}
						iIndex ++;
					}
					
					if (fecHorCreacionModified) {
						if(fecHorCreacionNull)
							psUpdate.setNull(iIndex, java.sql.Types.DATE);
						else
							psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
						iIndex ++;
					}
					
					if (fecHorActModified) {
						if(fecHorActNull)
							psUpdate.setNull(iIndex, java.sql.Types.DATE);
						else
							psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
						iIndex ++;
					}
					
					if (codUsuarioActModified) {
						if(codUsuarioActNull)
							psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						else{
							psUpdate.setString(iIndex, codUsuarioAct);
						}
						iIndex ++;
					}
					
					if (programaActModified) {
						if(programaActNull)
							psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						else{
							psUpdate.setString(iIndex, programaAct);
						}
						iIndex ++;
					}
					if(optimistLock<99) {
						lNextOptimistLock = optimistLock + 1;
					}
					else {
						lNextOptimistLock = 1;
					}
					psUpdate.setLong(iIndex, lNextOptimistLock);
					iIndex ++;
					psUpdate.setLong(iIndex, idParTipMas);
					iIndex ++;
					
					psUpdate.setLong(iIndex, optimistLock);
					if(psUpdate.executeUpdate()==0) 
						throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_TIP_MAS"); 
				}
				finally
				{
					if(psUpdate !=null)
						psUpdate.close();
				}
				setOptimistLock(lNextOptimistLock);
				resetModifiedFlags(); 
			}
		return true;
	}

	/**
	 * Removes this CenopeCeiParTipMas from the database.
	 * @param _connection - Jdbc connection
	 * @return - true if this instance was removed OK.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

		PreparedStatement ps =null;
		int iIndex =1;
		
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			
			ps.setLong(iIndex, idParTipMas);
			iIndex ++;
			
			ps.setLong(iIndex, optimistLock);
			if(ps.executeUpdate()==0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_TIP_MAS");
			}
			
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Reads the bean information you selected.
	 * @param _connection Jdbc Database connection
	 * @return a new initialized bean, or null if no row matches
	 * @exception SQLException if an error ocurrs during the reading sentence.
	 */
	static public  CenopeCeiParTipMas read(Connection _connection, long _idParTipMas)throws SQLException {

		CenopeCeiParTipMas refCenopeCeiParTipMas = new CenopeCeiParTipMas();

		PreparedStatement ps=null;
		int iIndex =1;
		ps =_connection.prepareStatement(SQL_READ);
		
		ps.setLong(iIndex, _idParTipMas);
		iIndex ++;
		ResultSet rs=ps.executeQuery();

		if (rs.next()){
			refCenopeCeiParTipMas.loadResultSet(rs);
		} else
			refCenopeCeiParTipMas=null;
		
		ps.close();
		return refCenopeCeiParTipMas;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException {		
		idParTipMas = _rs.getLong("ID_PAR_TIP_MAS");
		idParTipMasNull = _rs.wasNull();
		idParTip = _rs.getLong("ID_PAR_TIP");
		idParTipNull = _rs.wasNull();
		codMas = _rs.getString("COD_MAS");
		codMasNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_CREACION") != null)
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else
			fecHorCreacion = null;
		fecHorCreacionNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_ACT") != null)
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
		resetModifiedFlags(); 
	}

	/**
	 * Searches into the table. It supports the sort parameter. You can omit it.
	 * @param _connection Jdbc Database connection
	 * @param _where the where clause needed to search into the table.
	 * @param _sort - The order criteria for the search. You can omit it adding a null value.
	 * @return a new Vector with all CenopeCeiParTipMas that match the search criteria.
	 * @throws SQLException - if an error is encountered.
	 */
	static public  Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_PAR_TIP_MAS ";
		if(_where!=null && _where.trim().length()>0)
			query+="WHERE " + _where + " ";
		
		if(_sort!=null && _sort.trim().length()>0)
			query+=" ORDER BY " + _sort + " ";			
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeCeiParTipMases = new Vector();
		while (ls_rs.next())
		{
			CenopeCeiParTipMas myCenopeCeiParTipMas = new CenopeCeiParTipMas();
			myCenopeCeiParTipMas.loadResultSet(ls_rs);
			myCenopeCeiParTipMases.addElement(myCenopeCeiParTipMas);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeCeiParTipMases;
	}

	/**
	 * Searches into the table. It supports the sort parameter. You can omit it.
	 * @param _connection Jdbc Database connection
	 * @param _where the where clause needed to search into the table.
	 * @param _sort - The order criteria for the search. You can omit it adding a null value.
	 * @return an iterator over all CenopeCeiParTipMas that match the search criteria.
	 * @throws SQLException - if an error is encountered.
	 */
	static public ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_PAR_TIP_MAS ";
		if(_where!=null && _where.trim().length()>0)
			query+="WHERE " + _where + " ";
		
		if(_sort!=null && _sort.trim().length()>0)
			query+=" ORDER BY " + _sort + " ";			
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeCeiParTipMases= new SQLIterator(ls_rs);
		return itCenopeCeiParTipMases;
	}

	/**
	 * Count method.  
	 * @param _connection Jdbc Database connection
	 * @param _where the where clause needed to count the table.
	 * @return the record count for this search
	 * @throws SQLException - When the search encounters an error. 
	 */
	static public long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_TIP_MAS ";
		if(_where != null && _where.trim().length() > 0)
			query+="WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Gets the sumatory of a table field.
	 * @param _connection - Jdbc Connection
	 * @param _where - Condition for sum.
	 * @param _columnName Column to the function apply.
	 * @return the sumatory of the column.
	 */
	static private double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_TIP_MAS ";
		if(_where != null && _where.trim().length() > 0)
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
	 * Applies a function to a CENOPE_CEI_PAR_TIP_MAS table column. Valid functions are
	 * MAX, MIN, AVG, etc.
	 * @param _connection - Jdbc Connection
	 * @param _where - Condition for the function.
	 * @param _columnName Column to the function apply.
	 * @param _function Valid SQL function
	 * @return the result of the function for the specified column. The object is a java.lang Object (Integer, Double, String, Date) depending on the
	 * database column type.
	 */
	static private Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_TIP_MAS ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof java.math.BigDecimal){
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}else{
				if(obj_result instanceof java.sql.Timestamp)
					obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}	
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Applies a MAX function to a CENOPE_CEI_PAR_TIP_MAS table column.
	 * @param _connection - Jdbc Connection
	 * @param _where - Condition for MAX.
	 * @param _columnName Column to the function apply.
	 * @return the result of the function for the specified column. The object is a java.lang Object (Integer, Double, String, Date) depending on the
	 * database column type.
	 */
	static public Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Applies a MIN function to a CENOPE_CEI_PAR_TIP_MAS table column.	 
	 * @param _connection - Jdbc Connection
	 * @param _where - Condition for MIN.
	 * @param _columnName Column to the function apply.
	 * @return the result of the function for the specified column. The object is a java.lang Object (Integer, Double, String, Date) depending on the
	 * database column type.
	 */
	static public Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Establish a new identifier for this CenopeCeiParTipMas. The next value is taken from the database, so it is assured that the
	 * identifier is unique. You need a database with seq features (Oracle, Informix...) to use this method.
	 * @param _connection - Database connection.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_TIP_MAS.NEXTVAL FROM DUAL");
			if(rs.next())
				setIdParTipMas(rs.getLong(1));
			rs.close();
		}finally{
			if(st!=null)
				st.close();
		}
	}
		
	/**
	 * Establish a new identifier for this CenopeCeiParTipMas. The next value is taken from the database, so it is assured that the
	 * identifier is unique. You need a database with seq features (Oracle, Informix...) to use this method.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		}finally{
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}
	
	/**
	 * Clase que implementa una interface ISQLIterator para poder recorrer los valores
	 * devueltos por la Query.
	*/
	static protected class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
	
		public SQLIterator (ResultSet _rs) throws SQLException{
			rs = _rs;
			ne = rs.next();
		}
	
		public boolean hasNext() throws SQLException {
			return ne;
		}
	
		public Object next() throws SQLException {
			if (hasNext() == false)
				throw new NoSuchElementException();
			
			CenopeCeiParTipMas myCenopeCeiParTipMas = new CenopeCeiParTipMas();
			myCenopeCeiParTipMas.loadResultSet(rs);
			ne = rs.next();
			return myCenopeCeiParTipMas;
		}
	
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}	

}
