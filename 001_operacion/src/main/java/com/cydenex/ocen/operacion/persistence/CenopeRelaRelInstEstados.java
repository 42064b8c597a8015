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
  * Clase que representa el registro de la tabla CENOPE_RELA_REL_INST_ESTADOS
  *
**/

public class CenopeRelaRelInstEstados
{

	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_REL_INST_ESTADOS(COD_INSTALACION,ID_RELA_ESTADOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_TIPO_APUNTE,IND_RELATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_REL_INST_ESTADOS WHERE COD_INSTALACION=? AND ID_RELA_ESTADOS=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_REL_INST_ESTADOS WHERE COD_INSTALACION=? AND ID_RELA_ESTADOS=?";

	// Atributos de la Clase
	private String codInstalacion;
	// Campo marca si el atributo es nulo
	private boolean codInstalacionNull = true;
	// Campo marca si el atributo ha sido modificado
	private boolean codInstalacionModified = false;
	private long idRelaEstados;
	// Campo marca si el atributo es nulo
	private boolean idRelaEstadosNull = true;
	// Campo marca si el atributo ha sido modificado
	private boolean idRelaEstadosModified = false;
	private String codUsuarioAct;
	// Campo marca si el atributo es nulo
	private boolean codUsuarioActNull = true;
	// Campo marca si el atributo ha sido modificado
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	// Campo marca si el atributo es nulo
	private boolean fecHorActNull = true;
	// Campo marca si el atributo ha sido modificado
	private boolean fecHorActModified = false;
	private long optimistLock;
	// Campo marca si el atributo es nulo
	private boolean optimistLockNull = true;
	// Campo marca si el atributo ha sido modificado
	private boolean optimistLockModified = false;
	private String codTipoApunte;
	// Campo marca si el atributo es nulo
	private boolean codTipoApunteNull = true;
	// Campo marca si el atributo ha sido modificado
	private boolean codTipoApunteModified = false;
	private boolean indRelatorio;
	// Campo marca si el atributo es nulo
	private boolean indRelatorioNull = true;
	// Campo marca si el atributo ha sido modificado
	private boolean indRelatorioModified = false;

	/**
	 * <b>Setter / Getter</b>
	 *
	 * Codigo de la instalacion
	 *
	 * @return el valor de codInstalacion
	**/
	public String getCodInstalacion() 
	{
		if(this.codInstalacion==null)
			return "";
		else if(this.codInstalacion.equals("null"))
			return "";
		else
			return this.codInstalacion;
	}

	/**
	 *
	 * Codigo de la instalacion
	 *
	 * @param _codInstalacion Setter for the field codInstalacion
	**/
	public void setCodInstalacion(String _codInstalacion) 
	{
		this.codInstalacion = _codInstalacion;
		this.codInstalacionModified = true;
		this.codInstalacionNull = (this.codInstalacion == null);
	}

	/**
	 * Setter de valor Null para  Codigo de la instalacion
	**/
	public void setNullCodInstalacion() 
	{
		this.codInstalacion = null;
		this.codInstalacionModified = true;
		this.codInstalacionNull = true;
	}

	/**
	 *
	 * Indica si el codigo de la instalacion es nulo
	 *
	 * @return boolean
	**/
	public boolean isNullCodInstalacion() 
	{
		return this.codInstalacionNull;
	}

	/**
	 * <b>Setter / Getter</b>
	 *
	 * Id de la tabla CENOPE_RELA_REL_ESTADOS
	 *
	 * @return el valor de idRelaEstados
	**/
	public long getIdRelaEstados() 
	{
		return this.idRelaEstados;
	}

	/**
	 *
	 * Id de la tabla CENOPE_RELA_REL_ESTADOS
	 *
	 * @param _idRelaEstados Setter for the field idRelaEstados
	**/
	public void setIdRelaEstados(long _idRelaEstados) 
	{
		this.idRelaEstados = _idRelaEstados;
		this.idRelaEstadosModified = true;
		this.idRelaEstadosNull = false;
	}

	/**
	 * Setter de valor Null para  Id de la tabla CENOPE_RELA_REL_ESTADOS
	**/
	public void setNullIdRelaEstados() 
	{
		this.idRelaEstados = 0l;
		this.idRelaEstadosModified = true;
		this.idRelaEstadosNull = true;
	}

	/**
	 * Total de la suma para  Id de la tabla CENOPE_RELA_REL_ESTADOS
	 * @param _connection
	 * @param _where
	 * @return double
	 * @throws SQLException
	 */
	public static double sumIdRelaEstados(Connection _connection, String _where) throws SQLException 
	{
		return sumByCriteria(_connection, _where, "ID_RELA_ESTADOS");
	}

	/**
	 *
	 * Id de la tabla CENOPE_RELA_REL_ESTADOS
	 *
	 * @return boolean
	**/
	public boolean isNullIdRelaEstados() 
	{
		return this.idRelaEstadosNull;
	}

	/**
	 * <b>Setter / Getter</b>
	 *
	 * Codigo del usuario que modifico por ultima vez el registro
	 *
	 * @return el valor de codUsuarioAct
	**/
	public String getCodUsuarioAct() 
	{
		if(this.codUsuarioAct==null)
			return "";
		else if(this.codUsuarioAct.equals("null"))
			return "";
		else
			return this.codUsuarioAct;
	}

	/**
	 *
	 * Codigo del usuario que modifico por ultima vez el registro
	 *
	 * @param _codUsuarioAct Setter for the field codUsuarioAct
	**/
	public void setCodUsuarioAct(String _codUsuarioAct) 
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	/**
	 * Setter de valor Null para  Codigo del usuario que modifico por ultima vez el registro
	**/
	public void setNullCodUsuarioAct() 
	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	 *
	 * Indica si el codigo del usuario es nulo
	 *
	 * @return boolean
	**/
	public boolean isNullCodUsuarioAct() 
	{
		return this.codUsuarioActNull;
	}

	/**
	 * <b>Setter / Getter</b>
	 *
	 * Fecha y hora en que se modifico por ultima vez el registro
	 *
	 * @return el valor de fecHorAct
	**/
	public Date getFecHorAct() 
	{
		return this.fecHorAct;
	}

	/**
	 *
	 * Fecha y hora en que se modifico por ultima vez el registro
	 *
	 * @param _fecHorAct Setter for the field fecHorAct
	**/
	public void setFecHorAct(Date _fecHorAct) 
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 *
	 * Setter extendido del campo fecHorAct
	 *
	 * @param _fecHorAct
	 * Setter for the field fecHorAct
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Setter de valor Null para  Fecha y hora en que se modifico por ultima vez el registro
	**/
	public void setNullFecHorAct() 
	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	 *
	 * Indica si la fecha de modificacion es nula
	 *
	 * @return boolean
	**/
	public boolean isNullFecHorAct() 
	{
		return this.fecHorActNull;
	}

	/**
	 * <b>Setter / Getter</b>
	 *
	 * @return el valor de optimistLock
	**/
	public long getOptimistLock() 
	{
		return this.optimistLock;
	}

	/**
	 * @param _optimistLock Setter for the field optimistLock
	**/
	public void setOptimistLock(long _optimistLock) 
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Setter de valor Null para optimistLock
	**/
	public void setNullOptimistLock() 
	{
		this.optimistLock = 0l;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Total de la suma para optimistLock
	 * @param _connection
	 * @param _where
	 * @return double
	 * @throws SQLException
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException 
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * @return boolean
	**/
	public boolean isNullOptimistLock() 
	{
		return this.optimistLockNull;
	}

	/**
	 * <b>Setter / Getter</b>
	 *
	 * @return el valor de codTipoApunte
	**/
	public String getCodTipoApunte() 
	{
		if(this.codTipoApunte==null)
			return "";
		else if(this.codTipoApunte.equals("null"))
			return "";
		else
			return this.codTipoApunte;
	}

	/**
	 * @param _codTipoApunte Setter for the field codTipoApunte
	**/
	public void setCodTipoApunte(String _codTipoApunte) 
	{
		this.codTipoApunte = _codTipoApunte;
		this.codTipoApunteModified = true;
		this.codTipoApunteNull = (this.codTipoApunte == null);
	}

	/**
	 * Setter de valor Null para codTipoApunte
	**/
	public void setNullCodTipoApunte() 
	{
		this.codTipoApunte = null;
		this.codTipoApunteModified = true;
		this.codTipoApunteNull = true;
	}

	/**
	 * @return boolean
	**/
	public boolean isNullCodTipoApunte() 
	{
		return this.codTipoApunteNull;
	}

	/**
	 * <b>Setter / Getter</b>
	 *
	 * @return el valor de indRelatorio
	**/
	public boolean getIndRelatorio() 
	{
		return this.indRelatorio;
	}

	/**
	 * @param _indRelatorio Setter for the field indRelatorio
	**/
	public void setIndRelatorio(boolean _indRelatorio) 
	{
		this.indRelatorio = _indRelatorio;
		this.indRelatorioModified = true;
		this.indRelatorioNull = false;
	}

	/**
	 * Setter de valor Null para indRelatorio
	**/
	public void setNullIndRelatorio() 
	{
		this.indRelatorio = false;
		this.indRelatorioModified = true;
		this.indRelatorioNull = true;
	}

	/**
	 * Total de la suma para indRelatorio
	 * @param _connection
	 * @param _where
	 * @return double
	 * @throws SQLException
	 */
	public static double sumIndRelatorio(Connection _connection, String _where) throws SQLException 
	{
		return sumByCriteria(_connection, _where, "IND_RELATORIO");
	}

	/**
	 * @return boolean
	**/
	public boolean isNullIndRelatorio() 
	{
		return this.indRelatorioNull;
	}

	/**
	 * Create a new instance of CenopeRelaRelInstEstados with each element defined with the same value
	 * @return CenopeRelaRelInstEstados
	 */
	public CenopeRelaRelInstEstados copy()
	{
		CenopeRelaRelInstEstados newObj = new CenopeRelaRelInstEstados();

		if(this.codInstalacionNull)
			newObj.setNullCodInstalacion();
		else newObj.setCodInstalacion(this.getCodInstalacion());
		if(this.idRelaEstadosNull)
			newObj.setNullIdRelaEstados();
		else newObj.setIdRelaEstados(this.getIdRelaEstados());
		if(this.codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if(this.fecHorActNull)
			newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(this.getFecHorAct());
		if(this.optimistLockNull)
			newObj.setNullOptimistLock();
		else newObj.setOptimistLock(this.getOptimistLock());
		if(this.codTipoApunteNull)
			newObj.setNullCodTipoApunte();
		else newObj.setCodTipoApunte(this.getCodTipoApunte());
		if(this.indRelatorioNull)
			newObj.setNullIndRelatorio();
		else newObj.setIndRelatorio(this.getIndRelatorio());


		return newObj;
	}

	/**
	 * Inserta el registro del atributo
	 * @param _connection
	 * @return boolean
	 * @throws SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException 
	{
		StringBuffer strColumns = new StringBuffer(118);
		StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' ';
		String strSentence;

		if(this.codInstalacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_INSTALACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.idRelaEstadosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_RELA_ESTADOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.codTipoApunteModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_TIPO_APUNTE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.indRelatorioModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("IND_RELATORIO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		strSentence = new StringBuffer(00 + 52 + strColumns.length() + strValues.length()).
			append("INSERT INTO CENOPE_RELA_REL_INST_ESTADOS(").
			append(strColumns).
			append(") VALUES (").
			append(strValues).
			append(")").toString();

		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence);
		
			if(this.codInstalacionModified)
			{
				if(this.codInstalacionNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, this.codInstalacion);
				iIndex++;
			}
	
			if(this.idRelaEstadosModified)
			{
				if(this.idRelaEstadosNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, this.idRelaEstados);
				iIndex++;
			}
	
			if(this.codUsuarioActModified)
			{
				if(this.codUsuarioActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
	
			if(this.fecHorActModified)
			{
				if(this.fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
	
			if(this.codTipoApunteModified)
			{
				if(this.codTipoApunteNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, this.codTipoApunte);
				iIndex++;
			}
	
			if(this.indRelatorioModified)
			{
				if(this.indRelatorioNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else if(this.indRelatorio)
					ps.setInt(iIndex, 1);
				else ps.setInt(iIndex, 0);
				iIndex++;
			}
	
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
	
			ps.executeUpdate();
		}
		finally
		{
			if (ps!=null) ps.close();
		}
		return true;
	}

	/**
	 * Inserta en la tabla el registro del atributo insertando todas las columnas
	 * @param _connection
	 * @return boolean
	 * @throws SQLException
	 */
	public boolean insertAll(Connection _connection) throws SQLException 
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{	
			ps = _connection.prepareStatement(
								SQL_INSERT_ALL);
		
			if(this.codInstalacionNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, this.codInstalacion);
			iIndex++;
	
			if(this.idRelaEstadosNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, this.idRelaEstados);
			iIndex++;
	
			if(this.codUsuarioActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
	
			if(this.fecHorActNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex++;
	
			if(this.codTipoApunteNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, this.codTipoApunte);
			iIndex++;
	
			if(this.indRelatorioNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setInt(iIndex, (this.indRelatorio?1:0));
			iIndex++;
	
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
	
			ps.executeUpdate();
		}
		finally
		{
			if (ps!=null) ps.close();
		}
		return true;
	}

	/**
	 * Actualiza el registro desde los valores del atributo
	 * @param _connection
	 * @return boolean
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException 
	{
		StringBuffer strSet = new StringBuffer(132);
		char cFirstTime = ' ';
		String strSentence;

		long lNextOptimistLock = 1;

		boolean hasColumnToUpdate = false;

		if(this.codInstalacionModified)
		{	
			strSet.append(cFirstTime);
			strSet.append("COD_INSTALACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.idRelaEstadosModified)
		{	
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_ESTADOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.codUsuarioActModified)
		{	
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.fecHorActModified)
		{	
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.codTipoApunteModified)
		{	
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_APUNTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.indRelatorioModified)
		{	
			strSet.append(cFirstTime);
			strSet.append("IND_RELATORIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if(hasColumnToUpdate)
		{
			strSentence = new StringBuffer(106 + strSet.length()).
				append("UPDATE CENOPE_RELA_REL_INST_ESTADOS SET ").
				append(strSet).
				append(" WHERE COD_INSTALACION=? AND ID_RELA_ESTADOS=? AND OPTIMIST_LOCK=?").toString();

			PreparedStatement ps = null;
			int iIndex = 1;

			try
			{
				ps = _connection.prepareStatement(strSentence);

				if(this.codInstalacionModified)
				{	
					if(this.codInstalacionNull)
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					else ps.setString(iIndex, this.codInstalacion);
					iIndex++;
				}

				if(this.idRelaEstadosModified)
				{	
					if(this.idRelaEstadosNull)
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					else ps.setLong(iIndex, this.idRelaEstados);
					iIndex++;
				}

				if(this.codUsuarioActModified)
				{	
					if(this.codUsuarioActNull)
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					else ps.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}

				if(this.fecHorActModified)
				{	
					if(this.fecHorActNull)
						ps.setNull(iIndex, java.sql.Types.DATE);
					else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}

				if(this.codTipoApunteModified)
				{	
					if(this.codTipoApunteNull)
						ps.setNull(iIndex, java.sql.Types.VARCHAR);
					else ps.setString(iIndex, this.codTipoApunte);
					iIndex++;
				}

				if(this.indRelatorioModified)
				{	
					if(this.indRelatorioNull)
						ps.setNull(iIndex, java.sql.Types.NUMERIC);
					else if(this.indRelatorio)
						ps.setInt(iIndex, 1);
					else ps.setInt(iIndex, 0);
					iIndex++;
				}

				if(this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				else lNextOptimistLock = 1;

				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				ps.setString(iIndex, this.codInstalacion);
				iIndex++;
				ps.setLong(iIndex, this.idRelaEstados);
				iIndex++;

				ps.setLong(iIndex, this.optimistLock);

				if (ps.executeUpdate()==00000)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_INST_ESTADOS");
			}
			finally
			{
				if (ps!=null) ps.close();
			}
			setOptimistLock(lNextOptimistLock);
		}
		return true;
	}

	/**
	 * Borra el registro
	 * @param _connection
	 * @return boolean
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException 
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(
								SQL_DELETE);

			ps.setString(iIndex, this.codInstalacion);
			iIndex++;
			ps.setLong(iIndex, this.idRelaEstados);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate()==00000) 
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_INST_ESTADOS");
		}
		finally
		{
			if (ps!=null) ps.close();
		}
		return true;
	}

	/**
	 * Lee el registro de la tabla desde su clave primaria
	 * @param _connection
	 * @param _codInstalacion
	 * @param _idRelaEstados
	 * @return CenopeRelaRelInstEstados
	 * @throws SQLException
	 */
	public static CenopeRelaRelInstEstados read(Connection _connection, String _codInstalacion, long _idRelaEstados) throws SQLException 
	{
		CenopeRelaRelInstEstados refCenopeRelaRelInstEstados = new CenopeRelaRelInstEstados();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(
							SQL_READ);

		ps.setString(iIndex, _codInstalacion);
		iIndex++;
		ps.setLong(iIndex, _idRelaEstados);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if(rs.next())
		{
			refCenopeRelaRelInstEstados.loadResultSet(rs);
		} else
		 refCenopeRelaRelInstEstados = null;
		ps.close();
		return refCenopeRelaRelInstEstados;
	}

	/**
	 * Carga los campos de atributos desde un ResultSet
	 * @param _rs
	 * @throws SQLException
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException 
	{
		this.codInstalacion = _rs.getString("COD_INSTALACION");
		this.codInstalacionNull = _rs.wasNull();
		this.idRelaEstados = _rs.getLong("ID_RELA_ESTADOS");
		this.idRelaEstadosNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_ACT")!=null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;

		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.codTipoApunte = _rs.getString("COD_TIPO_APUNTE");
		this.codTipoApunteNull = _rs.wasNull();
		this.indRelatorio = _rs.getBoolean("IND_RELATORIO");
		this.indRelatorioNull = _rs.wasNull();
	}

	/**
	 * Busqueda por criterio
	 * @param _connection
	 * @param _where
	 * @param _sort
	 * @return Vector
	 * @throws SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException 
	{
		String query = "SELECT * FROM CENOPE_RELA_REL_INST_ESTADOS ";
		if(_where != null && _where.trim().length() > 0)
			query = query +"WHERE " + _where + " ";
		if(_sort != null && _sort.trim().length() > 0)
			query = query  + " ORDER BY "+ _sort +" ";

			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			Vector myCenopeRelaRelInstEstadoses = new Vector();
			while(ls_rs.next()) 
			{
				CenopeRelaRelInstEstados myCenopeRelaRelInstEstados = new CenopeRelaRelInstEstados();
				myCenopeRelaRelInstEstados.loadResultSet(ls_rs);
				myCenopeRelaRelInstEstadoses.addElement(myCenopeRelaRelInstEstados);
			}
			ls_rs.close();
			myStatement.close();
			return myCenopeRelaRelInstEstadoses;
	}

	/**
	 * Cuenta la cantidad de registros que hay en la tabla que cumple con un criterio determinado
	 * @param _connection
	 * @param _where
	 * @return long
	 * @throws SQLException
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException 
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_REL_INST_ESTADOS ";
		if(_where != null && _where.trim().length() > 0)
			query = query +"WHERE " + _where + " ";

			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			ls_rs.next();
			long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
			ls_rs.close();
			myStatement.close();
			return ll_recordCount; 
	}

	/**
	 * Suma una columna de la tabla con el criterio especificado
	 * @param _connection
	 * @param _where
	 * @param _columnName
	 * @return double
	 * @throws SQLException
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
	{
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_RELA_REL_INST_ESTADOS ";
		if(_where != null && _where.trim().length() > 0)
			query = query +"WHERE " + _where + " ";

			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			ls_rs.next();
			double ld_sumatory = ls_rs.getDouble("SUMATORY");
			ls_rs.close();
			myStatement.close();
			return ld_sumatory; 
	}

	/**
	 * Ejecuta una funcion SQL de una columna con un criterio
	 * @param _connection
	 * @param _where
	 * @param _columnName
	 * @param _function
	 * @return Object
	 * @throws SQLException
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException 
	{
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_RELA_REL_INST_ESTADOS ";
		if(_where != null && _where.trim().length() > 0)
			query = query +"WHERE " + _where + " ";

			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);

			Object obj_result = null;
			
			if(ls_rs.next())
			{
				obj_result = ls_rs.getObject("CALCULATION");
	
				if(obj_result instanceof java.math.BigDecimal)
					obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
				else if(obj_result instanceof java.sql.Timestamp)
					obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
			ls_rs.close();
			myStatement.close();
			return obj_result; 
	}

	/**
	 * Retorna el maximo de una columna según un criterio determinado
	 * @param _connection
	 * @param _where
	 * @param _columnName
	 * @return Object
	 * @throws SQLException
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Retorna el minimo de una columna según un criterio determinado
	 * @param _connection
	 * @param _where
	 * @param _columnName
	 * @return Object
	 * @throws SQLException
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Calcula un nuevo id para la tabla
	 * Asigna valores a los campos que la clave primaria de la tabla
	 * @param _connection
	 * @throws SQLException
	 */
	public void newId(Connection _connection) throws SQLException
	{
		Connection conn = null; ResultSet rs = null; Statement st = null;

		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_RELA_REL_INST_ESTAD.NEXTVAL FROM DUAL");

			if(rs.next())
				this.setIdRelaEstados(rs.getLong(1));
			rs.close();
		}
		finally
		{
			if (st!=null) st.close();
		}
	}
	
	/**
	 * Calcula un nuevo id para la tupla
	 * @throws SQLException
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
			if (conn!=null) refPool.freeConnection(conn);
		}
	}
}
