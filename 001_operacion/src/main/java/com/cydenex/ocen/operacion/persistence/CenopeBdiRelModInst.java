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

public class CenopeBdiRelModInst {
	
	// SQL sentence strings
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_BDI_REL_MOD_INST(ID_COMUN_MODULOS,ID_BDI_INST,COD_USUARIO_ACT,"
		+ "FEC_HOR_ACT,MOD_FUNCIONAMIENTO,VIGENTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";

	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS=? AND ID_BDI_INST=? AND OPTIMIST_LOCK=?";
	
	private static final String SQL_READ =
		"SELECT * FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS=? AND ID_BDI_INST=?";

	private long     idComunModulos;
	private boolean  idComunModulosNull = true;
	private boolean  idComunModulosModified = false;

	private long     idBdiInst;
	private boolean  idBdiInstNull = true;
	private boolean  idBdiInstModified = false;

	private String   codUsuarioAct;
	private boolean  codUsuarioActNull = true;
	private boolean  codUsuarioActModified = false;

	private Date     fecHorAct;
	private boolean  fecHorActNull = true;
	private boolean  fecHorActModified = false;

	private long     optimistLock;
	private boolean  optimistLockNull = true;
	private boolean  optimistLockModified = false;

	private String   modFuncionamiento;
	private boolean  modFuncionamientoNull = true;
	private boolean  modFuncionamientoModified = false;

	private boolean  vigente;
	private boolean  vigenteNull = true;
	private boolean  vigenteModified = false;
	//Getters and setters methods for property idComunModulos

	public long getIdComunModulos() {
		return this.idComunModulos;
	}

	public void setIdComunModulos(long idComunModulos) {
		this.idComunModulos = idComunModulos;
		this.idComunModulosModified = true;
		this.idComunModulosNull = false;
	}

	public void setNullIdComunModulos() {
		this.idComunModulos = 0;
		this.idComunModulosModified = true;
		this.idComunModulosNull = true;
	}
	/**
	 *  Returns the sum of the column idComunModulos in all the register that matches the given criteria.
	 *  
	 *  @param _connection The connection object to the database.
	 *
	 *  @param _where The search criteria in SQL syntax without the 'WHERE' word. Can be a null reference
	 *				  or a empty string in which case all registers are matched.
	 */
	public static double sumIdComunModulos( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_COMUN_MODULOS");
    }

	public boolean isNullIdComunModulos() {
		return idComunModulosNull;
	}

	//Getters and setters methods for property idBdiInst

	public long getIdBdiInst() {
		return this.idBdiInst;
	}

	public void setIdBdiInst(long idBdiInst) {
		this.idBdiInst = idBdiInst;
		this.idBdiInstModified = true;
		this.idBdiInstNull = false;
	}

	public void setNullIdBdiInst() {
		this.idBdiInst = 0;
		this.idBdiInstModified = true;
		this.idBdiInstNull = true;
	}
	/**
	 *  Returns the sum of the column idBdiInst in all the register that matches the given criteria.
	 *  
	 *  @param _connection The connection object to the database.
	 *
	 *  @param _where The search criteria in SQL syntax without the 'WHERE' word. Can be a null reference
	 *				  or a empty string in which case all registers are matched.
	 */
	public static double sumIdBdiInst( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_BDI_INST");
    }

	public boolean isNullIdBdiInst() {
		return idBdiInstNull;
	}

	//Getters and setters methods for property codUsuarioAct

	public String getCodUsuarioAct() {
		if ((codUsuarioAct == null) || (codUsuarioAct.equals("null")==true))
			return "";
		else	
			return this.codUsuarioAct;
	}

	public void setCodUsuarioAct(String codUsuarioAct) {
		this.codUsuarioAct = codUsuarioAct;
		this.codUsuarioActModified = true;
 		if (codUsuarioAct == null) 
			this.codUsuarioActNull = true;
		else 
			this.codUsuarioActNull = false;
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	//Getters and setters methods for property fecHorAct

	public Date getFecHorAct() {
		return this.fecHorAct;
	}

	public void setFecHorAct(Date fecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(fecHorAct);
		this.fecHorActModified = true;
 		if (this.fecHorAct == null) 
			this.fecHorActNull = true;
		else 
			this.fecHorActNull = false;
	}

	public void setFecHorActExtended(Date fecHorAct) {
		this.fecHorAct = fecHorAct;
		this.fecHorActModified = true;
 		if (fecHorAct == null) 
			this.fecHorActNull = true;
		else 
			this.fecHorActNull = false;
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	//Getters and setters methods for property optimistLock

	public long getOptimistLock() {
		return this.optimistLock;
	}

	public void setOptimistLock(long optimistLock) {
		this.optimistLock = optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	/**
	 *  Returns the sum of the column optimistLock in all the register that matches the given criteria.
	 *  
	 *  @param _connection The connection object to the database.
	 *
	 *  @param _where The search criteria in SQL syntax without the 'WHERE' word. Can be a null reference
	 *				  or a empty string in which case all registers are matched.
	 */
	public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	//Getters and setters methods for property modFuncionamiento

	public String getModFuncionamiento() {
		if ((modFuncionamiento == null) || (modFuncionamiento.equals("null")==true))
			return "";
		else	
			return this.modFuncionamiento;
	}

	public void setModFuncionamiento(String modFuncionamiento) {
		this.modFuncionamiento = modFuncionamiento;
		this.modFuncionamientoModified = true;
 		if (modFuncionamiento == null) 
			this.modFuncionamientoNull = true;
		else 
			this.modFuncionamientoNull = false;
	}

	public void setNullModFuncionamiento() {
		this.modFuncionamiento = null;
		this.modFuncionamientoModified = true;
		this.modFuncionamientoNull = true;
	}

	public boolean isNullModFuncionamiento() {
		return modFuncionamientoNull;
	}

	//Getters and setters methods for property vigente

	public boolean getVigente() {
		return this.vigente;
	}

	public void setVigente(boolean vigente) {
		this.vigente = vigente;
		this.vigenteModified = true;
		this.vigenteNull = false;
	}

	public void setNullVigente() {
		this.vigente = false;
		this.vigenteModified = true;
		this.vigenteNull = true;
	}
	/**
	 *  Returns the sum of the column vigente in all the register that matches the given criteria.
	 *  
	 *  @param _connection The connection object to the database.
	 *
	 *  @param _where The search criteria in SQL syntax without the 'WHERE' word. Can be a null reference
	 *				  or a empty string in which case all registers are matched.
	 */
	public static double sumVigente( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria(_connection, _where, "VIGENTE");
    }

	public boolean isNullVigente() {
		return vigenteNull;
	}

	/**
	 * Copies the object.
	 */
	public CenopeBdiRelModInst copy() 
	{
		CenopeBdiRelModInst newObj = new CenopeBdiRelModInst();
		if (this.idComunModulosNull)
			newObj.setNullIdComunModulos();
		else
			newObj.setIdComunModulos(this.getIdComunModulos());

		if (this.idBdiInstNull)
			newObj.setNullIdBdiInst();
		else
			newObj.setIdBdiInst(this.getIdBdiInst());

		if (this.codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());

		if (this.fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());

		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());

		if (this.modFuncionamientoNull)
			newObj.setNullModFuncionamiento();
		else
			newObj.setModFuncionamiento(this.getModFuncionamiento());

		if (this.vigenteNull)
			newObj.setNullVigente();
		else
			newObj.setVigente(this.getVigente());

		return newObj;
	}

	protected void resetModifiedFlags()
	{
		this.idComunModulosModified = false;
		this.idBdiInstModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.modFuncionamientoModified = false;
		this.vigenteModified = false;
	}

	protected void setModifiedFlags()
	{
		this.idComunModulosModified = true;
		this.idBdiInstModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.modFuncionamientoModified = true;
		this.vigenteModified = true;
	}

	/**
	 *  Inserts this object into the database as a new row.
	 *  
	 *  @param _connection The connection object to the database.
	 */
	public boolean insert( Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(16*7);
		StringBuffer strValues = new StringBuffer(3*7);
		char    cFirstTime = ' ';


		if (this.idComunModulosModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_COMUN_MODULOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.idBdiInstModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_BDI_INST");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.codUsuarioActModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.fecHorActModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.modFuncionamientoModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MOD_FUNCIONAMIENTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (this.vigenteModified == true)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VIGENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		//Optimist lock
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(47 + (strColumns.length() + strValues.length()));

		strSentence.append("INSERT INTO CENOPE_BDI_REL_MOD_INST(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if(this.idComunModulosModified == true)
			{
				if (this.idComunModulosNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idComunModulos);
				iIndex++;
			}
	
			if(this.idBdiInstModified == true)
			{
				if (this.idBdiInstNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idBdiInst);
				iIndex++;
			}
	
			if(this.codUsuarioActModified == true)
			{
				if (this.codUsuarioActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
	
			if(this.fecHorActModified == true)
			{
				if (this.fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
	
			if(this.modFuncionamientoModified == true)
			{
				if (this.modFuncionamientoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.modFuncionamiento);
				iIndex++;
			}
	
			if(this.vigenteModified == true)
			{
				if (this.vigenteNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if (this.vigente == true)
					ps.setInt(iIndex, 1);
				else
					ps.setInt(iIndex, 0);
				iIndex++;
			}
	
			//Optimist lock
			ps.setLong(iIndex, 1);
			iIndex++;
			this.setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 *  Inserts this object into the database as a new row, including all fields. Be advised to asign the ID's before, (if it is necessary) or the ID value inserted could
	 * be the same as other inserted previusly
	 *  
	 *  @param _connection The connection object to the database.
	 */
	public boolean insertAll( Connection _connection) throws SQLException 
	{
		PreparedStatement ps = null;
		int 			  iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idComunModulosNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idComunModulos);
			iIndex++;
	
			if (this.idBdiInstNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idBdiInst);
			iIndex++;
	
			if (this.codUsuarioActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
	
			if (this.fecHorActNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex++;
	
			if (this.modFuncionamientoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.modFuncionamiento);
			iIndex++;
	
			if (this.vigenteNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, this.vigente == true ? 1 : 0);
			iIndex++;
	
	    	    //Optimist Lock
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			iIndex++;
		
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	/**
	 *  Updates modified objects into the database.
	 *  
	 *  @param _connection The connection object to the database.
	 */

	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer	strSet = new StringBuffer(18*7);
		char    		cFirstTime = ' ';
		boolean			hasColumnToUpdate = false;
		long			lNextOptimistLock = 1;

		if (this.idComunModulosModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_COMUN_MODULOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.idBdiInstModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_BDI_INST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.codUsuarioActModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.fecHorActModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.modFuncionamientoModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("MOD_FUNCIONAMIENTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (this.vigenteModified == true)
		{
			strSet.append(cFirstTime);
			strSet.append("VIGENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		//Optimist lock
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate == true)
		{
			StringBuffer strSentence = new StringBuffer(98 + strSet.length());

			strSentence.append("UPDATE CENOPE_BDI_REL_MOD_INST SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_COMUN_MODULOS=? AND ID_BDI_INST=? AND OPTIMIST_LOCK=?");

			int iIndex = 1;
			PreparedStatement psUpdate = null;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(this.idComunModulosModified == true)
				{
					if (this.idComunModulosNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idComunModulos);
					iIndex++;
				}
		
				if(this.idBdiInstModified == true)
				{
					if (this.idBdiInstNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idBdiInst);
					iIndex++;
				}
		
				if(this.codUsuarioActModified == true)
				{
					if (this.codUsuarioActNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}
		
				if(this.fecHorActModified == true)
				{
					if (this.fecHorActNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
		
				if(this.modFuncionamientoModified == true)
				{
					if (this.modFuncionamientoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.modFuncionamiento);
					iIndex++;
				}
		
				if(this.vigenteModified == true)
				{
					if (this.vigenteNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else if (this.vigente == true)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
		
				//Optimist lock
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
	
				//where statement
	
				psUpdate.setLong(iIndex, this.idComunModulos);
				iIndex++;
				psUpdate.setLong(iIndex, this.idBdiInst);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_BDI_REL_MOD_INST");
				}
			}
			finally
			{
				if (psUpdate != null) psUpdate.close();
			}
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/** 
	 *  Deletes this object from the database.
	 * this operation could trash database integrity.
	 *  
	 *  @param _connection The connection object to the database  */
	 
	 
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idComunModulos);
			iIndex++;
			ps.setLong(iIndex, this.idBdiInst);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_BDI_REL_MOD_INST");
			}
		}
		finally
		{
			if (ps != null) ps.close();
		}
		this.setModifiedFlags();
		return true;
	}

	public static CenopeBdiRelModInst read(Connection _connection, long _idComunModulos, long _idBdiInst) throws SQLException {
		CenopeBdiRelModInst refCenopeBdiRelModInst = new CenopeBdiRelModInst();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idComunModulos);
		iIndex++;
		ps.setLong(iIndex, _idBdiInst);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeBdiRelModInst.loadResultSet(rs);
		}
		else
		{
			refCenopeBdiRelModInst = null;
		}
		ps.close();
		return refCenopeBdiRelModInst;
	}

	public  void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idComunModulos = _rs.getLong("ID_COMUN_MODULOS");
		this.idComunModulosNull = _rs.wasNull();

		this.idBdiInst = _rs.getLong("ID_BDI_INST");
		this.idBdiInstNull = _rs.wasNull();

		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		this.fecHorActNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		this.modFuncionamiento = _rs.getString("MOD_FUNCIONAMIENTO");
		this.modFuncionamientoNull = _rs.wasNull();

		this.vigente = _rs.getBoolean("VIGENTE");
		this.vigenteNull = _rs.wasNull();

		this.resetModifiedFlags();
	}

	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_BDI_REL_MOD_INST ";
		ResultSet				ls_rs;
		Vector					myCenopeBdiRelModInstes;
		CenopeBdiRelModInst 	myCenopeBdiRelModInst;
		Statement				myStatement;

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		myCenopeBdiRelModInstes = new Vector();
		while (ls_rs.next()) {
			myCenopeBdiRelModInst = new CenopeBdiRelModInst();
			myCenopeBdiRelModInst.loadResultSet(ls_rs);
			myCenopeBdiRelModInstes.addElement(myCenopeBdiRelModInst);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeBdiRelModInstes;
	}
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_BDI_REL_MOD_INST ";
		ResultSet				ls_rs;
		ISQLIterator			itCenopeBdiRelModInstes;
		Statement				myStatement;

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0) {
			query += " ORDER BY " + _sort + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		itCenopeBdiRelModInstes = new SQLIterator(ls_rs);
		return itCenopeBdiRelModInstes;
	}

	/** 
	 *  Returns the number of rows that complies with the given criteria.
     */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BDI_REL_MOD_INST ";
    	ResultSet	ls_rs;
		Statement	myStatement;
		long		ll_recordCount;

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 *  The function call on the database. 
     */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BDI_REL_MOD_INST ";
    	ResultSet	ls_rs;
		Statement	myStatement;
		double		ld_sumatory;

		if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 *  The function call on the database. 
     */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function ) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BDI_REL_MOD_INST ";
    	ResultSet	ls_rs;
		Statement	myStatement;
		Object		obj_result = null;

		if (_where != null && _where.trim().length() > 0) 
      	{
			query += "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		if (ls_rs.next() == true)
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the maximun value found for the specified field.
	 *
	 * @param _columnName name of the field for which the Maximun is being returned.
	 * @param _where criteria to filter the data processed to obtain the Maximun. type name
	 * writen down in upper case. The value the value will be returned as an Object. Special care must be
	 * paid in order to cast with the correct data type. {@link Number Number},
	 * {@link String String}, {@link Date Date} ect.
	 */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Returns the minimun value found for the specified field.
	 *
	 * @param _columnName name of the field for which the minimun is being returned.
	 * @param _where criteria to filter the data processed to obtain the minimun. type name
	 * writen down in upper case. The value the value will be returned as an Object. Special care must be
	 * paid in order to cast with the correct data type. {@link Number Number},
	 * {@link String String}, {@link Date Date} ect.
	 */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException {
    }

	/**
	 * Generates a new id for this object. This method uses the Pool object.
	 */
	public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();	//sets rs in the first element of the set.
		}
		
		public boolean hasNext() throws SQLException {
			return ne;
		}
		
		public Object next() throws SQLException {
			CenopeBdiRelModInst			myCenopeBdiRelModInst;
			if (hasNext()) {
				myCenopeBdiRelModInst = new CenopeBdiRelModInst();
				myCenopeBdiRelModInst.loadResultSet(rs);
				ne = rs.next();
				return myCenopeBdiRelModInst;
			} else {
				throw new NoSuchElementException();
			}
		}
		
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	};	 
}
