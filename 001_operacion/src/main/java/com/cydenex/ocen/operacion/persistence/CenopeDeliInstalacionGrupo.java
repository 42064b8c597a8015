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

/** <p>Data Entity class for table CENOPE_DELI_INSTALACION_GRUPO.</p>*/

public class CenopeDeliInstalacionGrupo
{
	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_DELI_INSTALACION_GRUPO(ID_DELI_INSTALACION_GRUPO,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_INSTALACION,CODIGO,DESCRIPCION,ID_SECUENCIAL_ELEMENTOS) VALUES(?,?,?,?,?,?,?,?,?)";
	private final static String SQL_DELETE = "DELETE FROM CENOPE_DELI_INSTALACION_GRUPO WHERE ID_DELI_INSTALACION_GRUPO=?";
	private final static String SQL_READ = "SELECT * FROM CENOPE_DELI_INSTALACION_GRUPO WHERE ID_DELI_INSTALACION_GRUPO=?";

	private  long idDeliInstalacionGrupo;  //columna: ID_DELI_INSTALACION_GRUPO
	private  boolean idDeliInstalacionGrupoNull = true;
	private  boolean idDeliInstalacionGrupoModified = false;
	private  Date createDate;  //columna: CREATE_DATE
	private  boolean createDateNull = true;
	private  boolean createDateModified = false;
	private  Date updateDate;  //columna: UPDATE_DATE
	private  boolean updateDateNull = true;
	private  boolean updateDateModified = false;
	private  String updateProgram;  //columna: UPDATE_PROGRAM
	private  boolean updateProgramNull = true;
	private  boolean updateProgramModified = false;
	private  String updateUser;  //columna: UPDATE_USER
	private  boolean updateUserNull = true;
	private  boolean updateUserModified = false;
	private  long idInstalacion;  //columna: ID_INSTALACION
	private  boolean idInstalacionNull = true;
	private  boolean idInstalacionModified = false;
	private  String codigo;  //columna: CODIGO
	private  boolean codigoNull = true;
	private  boolean codigoModified = false;
	private  String descripcion;  //columna: DESCRIPCION
	private  boolean descripcionNull = true;
	private  boolean descripcionModified = false;
	private  long idSecuencialElementos;  //columna: ID_SECUENCIAL_ELEMENTOS
	private  boolean idSecuencialElementosNull = true;
	private  boolean idSecuencialElementosModified = false;

	/** <p>Constructor de la clase</p>*/
	public CenopeDeliInstalacionGrupo()
	{
	}

	/**
	 * Obtiene el valor para la columna ID_DELI_INSTALACION_GRUPO.
	 * @return valor "value" para la columna "ID_DELI_INSTALACION_GRUPO"
	 */
	public long getIdDeliInstalacionGrupo()
	{
		return idDeliInstalacionGrupo;
	}

	/**
	 * Establece el valor para la columna ID_DELI_INSTALACION_GRUPO.
	 * @param _idDeliInstalacionGrupo valor "value" para la columna "ID_DELI_INSTALACION_GRUPO"
	 */
	public void setIdDeliInstalacionGrupo(long _idDeliInstalacionGrupo)
	{
		idDeliInstalacionGrupo = _idDeliInstalacionGrupo;
		idDeliInstalacionGrupoModified = true;
		idDeliInstalacionGrupoNull = false;
	}

	/**
	 * Establece el valor para la columna ID_DELI_INSTALACION_GRUPO como NULO.
	 */
	public void setNullIdDeliInstalacionGrupo()
	{
		idDeliInstalacionGrupo = 0;
		idDeliInstalacionGrupoModified = true;
		idDeliInstalacionGrupoNull = true;
	}

	
	/** <p>Hace la sumatoria para columna ID_DELI_INSTALACION_GRUPO.</p> */
	public static double sumIdDeliInstalacionGrupo(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_DELI_INSTALACION_GRUPO");
	}

	/**
	 * Verifica si la columna ID_DELI_INSTALACION_GRUPO es nula.
	 * @return true si la columna es nula, false cualquier otro caso
	 */
	public boolean isNullIdDeliInstalacionGrupo()
	{
		return idDeliInstalacionGrupoNull;
	}

	/**
	 * Obtiene el valor para la columna CREATE_DATE.
	 * @return valor "value" para la columna "CREATE_DATE"
	 */
	public Date getCreateDate()
	{
		return createDate;
	}

	/**
	 * Establece el valor para la columna CREATE_DATE.
	 * @param _createDate valor "value" para la columna "CREATE_DATE"
	 */
	public void setCreateDate(Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Establece el valor para la columna CREATE_DATE.
	 * @param _createDate valor "value" para la columna "CREATE_DATE"
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Establece el valor para la columna CREATE_DATE como NULO.
	 */
	public void setNullCreateDate()
	{
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	/**
	 * Verifica si la columna CREATE_DATE es nula.
	 * @return true si la columna es nula, false cualquier otro caso
	 */
	public boolean isNullCreateDate()
	{
		return createDateNull;
	}

	/**
	 * Obtiene el valor para la columna UPDATE_DATE.
	 * @return valor "value" para la columna "UPDATE_DATE"
	 */
	public Date getUpdateDate()
	{
		return updateDate;
	}

	/**
	 * Establece el valor para la columna UPDATE_DATE.
	 * @param _updateDate valor "value" para la columna "UPDATE_DATE"
	 */
	public void setUpdateDate(Date _updateDate)
	{
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	/**
	 * Establece el valor para la columna UPDATE_DATE.
	 * @param _updateDate valor "value" para la columna "UPDATE_DATE"
	 */
	public void setUpdateDateExtended(Date _updateDate)
	{
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	/**
	 * Establece el valor para la columna UPDATE_DATE como NULO.
	 */
	public void setNullUpdateDate()
	{
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	/**
	 * Verifica si la columna UPDATE_DATE es nula.
	 * @return true si la columna es nula, false cualquier otro caso
	 */
	public boolean isNullUpdateDate()
	{
		return updateDateNull;
	}

	/**
	 * Obtiene el valor para la columna UPDATE_PROGRAM.
	 * @return valor "value" para la columna "UPDATE_PROGRAM"
	 */
	public String getUpdateProgram()
	{
		if(updateProgram == null)
			return "";
		if(updateProgram.equals("null"))
			return "";
		return updateProgram;
	}

	/**
	 * Establece el valor para la columna UPDATE_PROGRAM.
	 * @param _updateProgram valor "value" para la columna "UPDATE_PROGRAM"
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	/**
	 * Establece el valor para la columna UPDATE_PROGRAM como NULO.
	 */
	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	/**
	 * Verifica si la columna UPDATE_PROGRAM es nula.
	 * @return true si la columna es nula, false cualquier otro caso
	 */
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}

	/**
	 * Obtiene el valor para la columna UPDATE_USER.
	 * @return valor "value" para la columna "UPDATE_USER"
	 */
	public String getUpdateUser()
	{
		if(updateUser == null)
			return "";
		if(updateUser.equals("null"))
			return "";
		return updateUser;
	}

	/**
	 * Establece el valor para la columna UPDATE_USER.
	 * @param _updateUser valor "value" para la columna "UPDATE_USER"
	 */
	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	/**
	 * Establece el valor para la columna UPDATE_USER como NULO.
	 */
	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	/**
	 * Verifica si la columna UPDATE_USER es nula.
	 * @return true si la columna es nula, false cualquier otro caso
	 */
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}

	/**
	 * Obtiene el valor para la columna ID_INSTALACION.
	 * @return valor "value" para la columna "ID_INSTALACION"
	 */
	public long getIdInstalacion()
	{
		return idInstalacion;
	}

	/**
	 * Establece el valor para la columna ID_INSTALACION.
	 * @param _idInstalacion valor "value" para la columna "ID_INSTALACION"
	 */
	public void setIdInstalacion(long _idInstalacion)
	{
		idInstalacion = _idInstalacion;
		idInstalacionModified = true;
		idInstalacionNull = false;
	}

	/**
	 * Establece el valor para la columna ID_INSTALACION como NULO.
	 */
	public void setNullIdInstalacion()
	{
		idInstalacion = 0;
		idInstalacionModified = true;
		idInstalacionNull = true;
	}

	
	/** <p>Hace la sumatoria para columna ID_INSTALACION.</p> */
	public static double sumIdInstalacion(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INSTALACION");
	}

	/**
	 * Verifica si la columna ID_INSTALACION es nula.
	 * @return true si la columna es nula, false cualquier otro caso
	 */
	public boolean isNullIdInstalacion()
	{
		return idInstalacionNull;
	}

	/**
	 * Obtiene el valor para la columna CODIGO.
	 * @return valor "value" para la columna "CODIGO"
	 */
	public String getCodigo()
	{
		if(codigo == null)
			return "";
		if(codigo.equals("null"))
			return "";
		return codigo;
	}

	/**
	 * Establece el valor para la columna CODIGO.
	 * @param _codigo valor "value" para la columna "CODIGO"
	 */
	public void setCodigo(String _codigo)
	{
		codigo = _codigo;
		codigoModified = true;
		codigoNull = (codigo == null);
	}

	/**
	 * Establece el valor para la columna CODIGO como NULO.
	 */
	public void setNullCodigo()
	{
		codigo = null;
		codigoModified = true;
		codigoNull = true;
	}

	/**
	 * Verifica si la columna CODIGO es nula.
	 * @return true si la columna es nula, false cualquier otro caso
	 */
	public boolean isNullCodigo()
	{
		return codigoNull;
	}

	/**
	 * Obtiene el valor para la columna DESCRIPCION.
	 * @return valor "value" para la columna "DESCRIPCION"
	 */
	public String getDescripcion()
	{
		if(descripcion == null)
			return "";
		if(descripcion.equals("null"))
			return "";
		return descripcion;
	}

	/**
	 * Establece el valor para la columna DESCRIPCION.
	 * @param _descripcion valor "value" para la columna "DESCRIPCION"
	 */
	public void setDescripcion(String _descripcion)
	{
		descripcion = _descripcion;
		descripcionModified = true;
		descripcionNull = (descripcion == null);
	}

	/**
	 * Establece el valor para la columna DESCRIPCION como NULO.
	 */
	public void setNullDescripcion()
	{
		descripcion = null;
		descripcionModified = true;
		descripcionNull = true;
	}

	/**
	 * Verifica si la columna DESCRIPCION es nula.
	 * @return true si la columna es nula, false cualquier otro caso
	 */
	public boolean isNullDescripcion()
	{
		return descripcionNull;
	}

	/**
	 * Obtiene el valor para la columna ID_SECUENCIAL_ELEMENTOS.
	 * @return valor "value" para la columna "ID_SECUENCIAL_ELEMENTOS"
	 */
	public long getIdSecuencialElementos()
	{
		return idSecuencialElementos;
	}

	/**
	 * Establece el valor para la columna ID_SECUENCIAL_ELEMENTOS.
	 * @param _idSecuencialElementos valor "value" para la columna "ID_SECUENCIAL_ELEMENTOS"
	 */
	public void setIdSecuencialElementos(long _idSecuencialElementos)
	{
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

	/**
	 * Establece el valor para la columna ID_SECUENCIAL_ELEMENTOS como NULO.
	 */
	public void setNullIdSecuencialElementos()
	{
		idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}

	
	/** <p>Hace la sumatoria para columna ID_SECUENCIAL_ELEMENTOS.</p> */
	public static double sumIdSecuencialElementos(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	/**
	 * Verifica si la columna ID_SECUENCIAL_ELEMENTOS es nula.
	 * @return true si la columna es nula, false cualquier otro caso
	 */
	public boolean isNullIdSecuencialElementos()
	{
		return idSecuencialElementosNull;
	}

	public CenopeDeliInstalacionGrupo copy()
	{
		CenopeDeliInstalacionGrupo newObj =
			new CenopeDeliInstalacionGrupo();
		if (idDeliInstalacionGrupoNull)
			newObj.setNullIdDeliInstalacionGrupo();
		else
			newObj.setIdDeliInstalacionGrupo(getIdDeliInstalacionGrupo());
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDate(getCreateDate());
		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if (idInstalacionNull)
			newObj.setNullIdInstalacion();
		else
			newObj.setIdInstalacion(getIdInstalacion());
		if (codigoNull)
			newObj.setNullCodigo();
		else
			newObj.setCodigo(getCodigo());
		if (descripcionNull)
			newObj.setNullDescripcion();
		else
			newObj.setDescripcion(getDescripcion());
		if (idSecuencialElementosNull)
			newObj.setNullIdSecuencialElementos();
		else
			newObj.setIdSecuencialElementos(getIdSecuencialElementos());
		return newObj;
	}

	protected void resetModifiedFlags()
	{
		idDeliInstalacionGrupoModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		idInstalacionModified = false;
		codigoModified = false;
		descripcionModified = false;
		idSecuencialElementosModified = false;
	}

	protected void setModifiedFlags()
	{
		idDeliInstalacionGrupoModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		idInstalacionModified = true;
		codigoModified = true;
		descripcionModified = true;
		idSecuencialElementosModified = true;
	}

	public boolean insert(Connection _connection)
		throws SQLException
	{
		// Make up the sentence. 
		StringBuffer strColumns = new StringBuffer(153);
		StringBuffer strValues = new StringBuffer(27);
		char cFirstTime = ' ';

		// ** SPECIAL FIELDS: BEGIN **
		if (!createDateModified)
			setCreateDate(new java.sql.Date(System.currentTimeMillis()));
		// ** SPECIAL FIELDS: END **
		
		if (idDeliInstalacionGrupoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DELI_INSTALACION_GRUPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idInstalacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_INSTALACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codigoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CODIGO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (descripcionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESCRIPCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idSecuencialElementosModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_DELI_INSTALACION_GRUPO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		// Insert the new row. 
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (idDeliInstalacionGrupoModified)
			{
				if(idDeliInstalacionGrupoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idDeliInstalacionGrupo);
				iIndex++;
			}
			if (createDateModified)
			{
				if(createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified)
			{
				if(updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if (updateProgramModified)
			{
				if(updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified)
			{
				if(updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if (idInstalacionModified)
			{
				if(idInstalacionNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idInstalacion);
				iIndex++;
			}
			if (codigoModified)
			{
				if(codigoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codigo);
				iIndex++;
			}
			if (descripcionModified)
			{
				if(descripcionNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, descripcion);
				iIndex++;
			}
			if (idSecuencialElementosModified)
			{
				if(idSecuencialElementosNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idSecuencialElementos);
				iIndex++;
			}

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}
		
		resetModifiedFlags();
		
		return true;
	}
	
	public boolean insertAll(Connection _connection)
		throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if(idDeliInstalacionGrupoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idDeliInstalacionGrupo);
			iIndex++;

			if(createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			iIndex++;

			if(updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			iIndex++;

			if(updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;

			if(updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;

			if(idInstalacionNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idInstalacion);
			iIndex++;

			if(codigoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codigo);
			iIndex++;

			if(descripcionNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, descripcion);
			iIndex++;

			if(idSecuencialElementosNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idSecuencialElementos);
			iIndex++;

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}

		resetModifiedFlags();

		return true;
	}
	

	public boolean update(Connection _connection)
		throws SQLException,
			GcgcCorruptedRegisterException
	{
		// Make up the sentence. 
		StringBuffer strSet = new StringBuffer(171);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		// ** SPECIAL FIELDS: BEGIN **
		if (!createDateModified && createDateNull)
			setCreateDate(new java.sql.Date(System.currentTimeMillis()));
		// ** SPECIAL FIELDS: END **
		
		if (idDeliInstalacionGrupoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DELI_INSTALACION_GRUPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idInstalacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_INSTALACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codigoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CODIGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (descripcionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DESCRIPCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSecuencialElementosModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(75 + strSet.length());
			strSentence.append("UPDATE CENOPE_DELI_INSTALACION_GRUPO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DELI_INSTALACION_GRUPO=?");
			
			// Execute the update. 
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				
				if (idDeliInstalacionGrupoModified)
				{
					if(idDeliInstalacionGrupoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idDeliInstalacionGrupo);
					iIndex++;
				}
				if (createDateModified)
				{
					if(createDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified)
				{
					if(updateDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if (updateProgramModified)
				{
					if(updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (updateUserModified)
				{
					if(updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if (idInstalacionModified)
				{
					if(idInstalacionNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idInstalacion);
					iIndex++;
				}
				if (codigoModified)
				{
					if(codigoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codigo);
					iIndex++;
				}
				if (descripcionModified)
				{
					if(descripcionNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, descripcion);
					iIndex++;
				}
				if (idSecuencialElementosModified)
				{
					if(idSecuencialElementosNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idSecuencialElementos);
					iIndex++;
				}
				psUpdate.setLong(iIndex, idDeliInstalacionGrupo);
				iIndex++;
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_INSTALACION_GRUPO");
			}
			finally
			{
				if (psUpdate != null) psUpdate.close();
			}

			resetModifiedFlags();
		}
		
		return true;
	}
	

	public boolean delete(Connection _connection)
		throws SQLException,
			GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idDeliInstalacionGrupo);
			iIndex++;

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_INSTALACION_GRUPO");
		}
		finally
		{
			if (ps != null) ps.close();
		}

		setModifiedFlags();

		return true;
	}
	

	public static CenopeDeliInstalacionGrupo read(Connection _connection, long _idDeliInstalacionGrupo)
		throws SQLException
	{
		CenopeDeliInstalacionGrupo refCenopeDeliInstalacionGrupo = new CenopeDeliInstalacionGrupo();
		
		// Execute the query. 
		PreparedStatement ps = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idDeliInstalacionGrupo);
		iIndex++;
		
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeDeliInstalacionGrupo.loadResultSet(rs);
		}
		else
			refCenopeDeliInstalacionGrupo = null;
			
		ps.close();
				
		return refCenopeDeliInstalacionGrupo;
	}
	
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		idDeliInstalacionGrupo = _rs.getLong("ID_DELI_INSTALACION_GRUPO");
		idDeliInstalacionGrupoNull = _rs.wasNull();
		if(_rs.getDate("CREATE_DATE")!=null)
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate=null;
		createDateNull = _rs.wasNull();
		if(_rs.getDate("UPDATE_DATE")!=null)
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate=null;
		updateDateNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		idInstalacion = _rs.getLong("ID_INSTALACION");
		idInstalacionNull = _rs.wasNull();
		codigo = _rs.getString("CODIGO");
		codigoNull = _rs.wasNull();
		descripcion = _rs.getString("DESCRIPCION");
		descripcionNull = _rs.wasNull();
		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		
		resetModifiedFlags();
	}

	public static Vector search( Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_DELI_INSTALACION_GRUPO ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		// Perform the query.
		Statement myStatement = null;

		myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDeliInstalacionGrupoes = new Vector();

		while (ls_rs.next())
		{
			CenopeDeliInstalacionGrupo myCenopeDeliInstalacionGrupo =
				new CenopeDeliInstalacionGrupo();
			myCenopeDeliInstalacionGrupo.loadResultSet(ls_rs);
			myCenopeDeliInstalacionGrupoes.addElement(myCenopeDeliInstalacionGrupo);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeDeliInstalacionGrupoes;
	}

	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_DELI_INSTALACION_GRUPO ";
		
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		// Perform the query.
		Statement myStatement = null;

		myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The iterator closes the result set and its statement.
		ISQLIterator itCenopeDeliInstalacionGrupoes = new SQLIterator(ls_rs);

		return itCenopeDeliInstalacionGrupoes;
	}

	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs)
			throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext()
			throws SQLException
		{
			return ne;
		}

		public Object next()
			throws SQLException
		{
			if (hasNext())
			{
				CenopeDeliInstalacionGrupo myCenopeDeliInstalacionGrupo = new CenopeDeliInstalacionGrupo();
				myCenopeDeliInstalacionGrupo.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDeliInstalacionGrupo;
			}
			else throw new NoSuchElementException();
		}

		public void close()
			throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	
	/** <p>Gets the number of records for the given criteria</p>*/
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
		long ll_recordCount;
		
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_INSTALACION_GRUPO ";
		
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		// Perform the query.
		Statement myStatement = null;
		
		myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		
		ls_rs.close();
		myStatement.close();		

		return ll_recordCount;
	}

	/** <p>Performs the sumatory in the column of Number type given by the parameter
	 * for the given criteria.</p>*/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		double ld_sumatory;
		
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DELI_INSTALACION_GRUPO ";
		
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		// Perform the query.
		Statement myStatement = null;
		
		myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		
		ls_rs.close();
		myStatement.close();		

		return ld_sumatory;
	}
	
	/** <p>Performs the function in the column of any type given by the parameter
	 * for the given criteria.</p>*/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
		throws SQLException
	{
		Object obj_result;
		
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DELI_INSTALACION_GRUPO ";
		
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		// Perform the query.
		Statement myStatement = null;
		
		myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)
				obj_result = Double.valueOf(((BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		
		ls_rs.close();
		myStatement.close();		

		return obj_result;
	}
	
	/** <p>Performs the max function in the column given by the parameter
	 * for the given criteria.</p>*/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");	
	}
	
	/** <p>Performs the min function in the column given by the parameter
	 * for the given criteria.</p>*/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	public void newId(Connection _connection)
		throws SQLException
	{
	}
	
	public void newId()
			throws SQLException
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
			if(conn  != null) refPool.freeConnection(conn);
		}
	}
}
