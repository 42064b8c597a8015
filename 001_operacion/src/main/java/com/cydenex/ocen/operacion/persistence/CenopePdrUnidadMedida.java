package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePdrUnidadMedida {

	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_PDR_UNIDAD_MEDIDA(ID_PDR_UNIDAD,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,DESC_PDR_UNIDAD,MULTIPLICA,DIVIDE,VALOR,UNI_POR_DEFECTO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_PDR_UNIDAD_MEDIDA WHERE ID_PDR_UNIDAD=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ =
		"SELECT * FROM CENOPE_PDR_UNIDAD_MEDIDA WHERE ID_PDR_UNIDAD=?";
	private long idPdrUnidad;
	
	/** When <code>true</code> means that the object's attribute points to the null value. */
	private boolean idPdrUnidadNull = true;

	/** When <code>true</code> means that the object's attribute was modified. */
	private boolean idPdrUnidadModified;
	private String updateProgram;
	
	/** When <code>true</code> means that the object's attribute points to the null value. */
	private boolean updateProgramNull = true;

	/** When <code>true</code> means that the object's attribute was modified. */
	private boolean updateProgramModified;
	private String updateUser;
	
	/** When <code>true</code> means that the object's attribute points to the null value. */
	private boolean updateUserNull = true;

	/** When <code>true</code> means that the object's attribute was modified. */
	private boolean updateUserModified;
	private java.sql.Timestamp createDateTs;
	
	/** When <code>true</code> means that the object's attribute points to the null value. */
	private boolean createDateTsNull = true;

	/** When <code>true</code> means that the object's attribute was modified. */
	private boolean createDateTsModified;
	private java.sql.Timestamp updateDateTs;
	
	/** When <code>true</code> means that the object's attribute points to the null value. */
	private boolean updateDateTsNull = true;

	/** When <code>true</code> means that the object's attribute was modified. */
	private boolean updateDateTsModified;
	private String descPdrUnidad;
	
	/** When <code>true</code> means that the object's attribute points to the null value. */
	private boolean descPdrUnidadNull = true;

	/** When <code>true</code> means that the object's attribute was modified. */
	private boolean descPdrUnidadModified;
	private boolean multiplica;

	/** When <code>true</code> means that the object's attribute points to the null value. */
	private boolean multiplicaNull = true;

	/** When <code>true</code> means that the object's attribute was modified. */
	private boolean multiplicaModified;
	private boolean divide;

	/** When <code>true</code> means that the object's attribute points to the null value. */
	private boolean divideNull = true;

	/** When <code>true</code> means that the object's attribute was modified. */
	private boolean divideModified;
	private long valor;
	
	/** When <code>true</code> means that the object's attribute points to the null value. */
	private boolean valorNull = true;

	/** When <code>true</code> means that the object's attribute was modified. */
	private boolean valorModified;
	private boolean uniPorDefecto;

	/** When <code>true</code> means that the object's attribute points to the null value. */
	private boolean uniPorDefectoNull = true;

	/** When <code>true</code> means that the object's attribute was modified. */
	private boolean uniPorDefectoModified;
	private long optimistLock;

	/** When <code>true</code> means that the object's attribute points to the null value. */
	private boolean optimistLockNull = true;

	/** When <code>true</code> means that the object's attribute was modified. */
	private boolean optimistLockModified;

	/**
	 * Get the idPdrUnidad attribute.
	 *
	 * @return The idPdrUnidad.
	 */
	public long getIdPdrUnidad() {
		return this.idPdrUnidad;
	}

	/**
	 * Set the idPdrUnidad attribute.
	 *
	 * @param _idPdrUnidad The _idPdrUnidad to set.
	 */
	public void setIdPdrUnidad(long _idPdrUnidad) {
		this.idPdrUnidad = _idPdrUnidad;
		this.idPdrUnidadModified = true;
		this.idPdrUnidadNull = false;
	}

	/**
	 * Nullifies idPdrUnidad column.
	 */
	public void setNullIdPdrUnidad() {
		this.idPdrUnidad = 0;
		this.idPdrUnidadModified = true;
		this.idPdrUnidadNull = true;
	}

/**
 * Calculates the sum of idPdrUnidad.
 * Nulls are ignored.
 **/
public static double sumIdPdrUnidad(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "ID_PDR_UNIDAD");
}
	
	/**
	 * Indicates if idPdrUnidad points to a null value.
	 * 
	 * @return <code>true</code> if the attribute idPdrUnidad
	 * points to a null value.
	 */
	public boolean isNullIdPdrUnidad() {
		return this.idPdrUnidadNull;
	}

	/**
	 * Get the updateProgram attribute.
	 *
	 * @return The updateProgram.
	 */
	public String getUpdateProgram() {
		if (this.updateProgram == null) {
			return "";
		}

		if (this.updateProgram.equals("null")) {
			return "";
		}

		return this.updateProgram;
	}

	/**
	 * Set the updateProgram attribute.
	 *
	 * @param _updateProgram The _updateProgram to set.
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram == null);
	}

	/**
	 * Nullifies updateProgram column.
	 */
	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}
	
	/**
	 * Indicates if updateProgram points to a null value.
	 * 
	 * @return <code>true</code> if the attribute updateProgram
	 * points to a null value.
	 */
	public boolean isNullUpdateProgram() {
		return this.updateProgramNull;
	}

	/**
	 * Get the updateUser attribute.
	 *
	 * @return The updateUser.
	 */
	public String getUpdateUser() {
		if (this.updateUser == null) {
			return "";
		}

		if (this.updateUser.equals("null")) {
			return "";
		}

		return this.updateUser;
	}

	/**
	 * Set the updateUser attribute.
	 *
	 * @param _updateUser The _updateUser to set.
	 */
	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
	}

	/**
	 * Nullifies updateUser column.
	 */
	public void setNullUpdateUser() {
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}
	
	/**
	 * Indicates if updateUser points to a null value.
	 * 
	 * @return <code>true</code> if the attribute updateUser
	 * points to a null value.
	 */
	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}

	/**
	 * Get the createDateTs attribute.
	 *
	 * @return The createDateTs.
	 */
	public java.sql.Timestamp getCreateDateTs() {
		return this.createDateTs;
	}

	/**
	 * Set the createDateTs attribute.
	 *
	 * @param _createDateTs The _createDateTs to set.
	 */
	public void setCreateDateTs(java.sql.Timestamp _createDateTs) {
		this.createDateTs = _createDateTs;
		this.createDateTsModified = true;
		this.createDateTsNull = (this.createDateTs == null);
	}

	/**
	 * Nullifies createDateTs column.
	 */
	public void setNullCreateDateTs() {
		this.createDateTs = null;
		this.createDateTsModified = true;
		this.createDateTsNull = true;
	}
	
	/**
	 * Indicates if createDateTs points to a null value.
	 * 
	 * @return <code>true</code> if the attribute createDateTs
	 * points to a null value.
	 */
	public boolean isNullCreateDateTs() {
		return this.createDateTsNull;
	}

	/**
	 * Get the updateDateTs attribute.
	 *
	 * @return The updateDateTs.
	 */
	public java.sql.Timestamp getUpdateDateTs() {
		return this.updateDateTs;
	}

	/**
	 * Set the updateDateTs attribute.
	 *
	 * @param _updateDateTs The _updateDateTs to set.
	 */
	public void setUpdateDateTs(java.sql.Timestamp _updateDateTs) {
		this.updateDateTs = _updateDateTs;
		this.updateDateTsModified = true;
		this.updateDateTsNull = (this.updateDateTs == null);
	}

	/**
	 * Nullifies updateDateTs column.
	 */
	public void setNullUpdateDateTs() {
		this.updateDateTs = null;
		this.updateDateTsModified = true;
		this.updateDateTsNull = true;
	}
	
	/**
	 * Indicates if updateDateTs points to a null value.
	 * 
	 * @return <code>true</code> if the attribute updateDateTs
	 * points to a null value.
	 */
	public boolean isNullUpdateDateTs() {
		return this.updateDateTsNull;
	}

	/**
	 * Get the descPdrUnidad attribute.
	 *
	 * @return The descPdrUnidad.
	 */
	public String getDescPdrUnidad() {
		if (this.descPdrUnidad == null) {
			return "";
		}

		if (this.descPdrUnidad.equals("null")) {
			return "";
		}

		return this.descPdrUnidad;
	}

	/**
	 * Set the descPdrUnidad attribute.
	 *
	 * @param _descPdrUnidad The _descPdrUnidad to set.
	 */
	public void setDescPdrUnidad(String _descPdrUnidad) {
		this.descPdrUnidad = _descPdrUnidad;
		this.descPdrUnidadModified = true;
		this.descPdrUnidadNull = (this.descPdrUnidad == null);
	}

	/**
	 * Nullifies descPdrUnidad column.
	 */
	public void setNullDescPdrUnidad() {
		this.descPdrUnidad = null;
		this.descPdrUnidadModified = true;
		this.descPdrUnidadNull = true;
	}
	
	/**
	 * Indicates if descPdrUnidad points to a null value.
	 * 
	 * @return <code>true</code> if the attribute descPdrUnidad
	 * points to a null value.
	 */
	public boolean isNullDescPdrUnidad() {
		return this.descPdrUnidadNull;
	}

	/**
	 * Get the multiplica attribute.
	 *
	 * @return The multiplica.
	 */
	public boolean getMultiplica() {
		return this.multiplica;
	}

	/**
	 * Set the multiplica attribute.
	 *
	 * @param _multiplica The _multiplica to set.
	 */
	public void setMultiplica(boolean _multiplica) {
		this.multiplica = _multiplica;
		this.multiplicaModified = true;
		this.multiplicaNull = false;
	}

	/**
	 * Nullifies multiplica column.
	 */
	public void setNullMultiplica() {
		this.multiplica = false;
		this.multiplicaModified = true;
		this.multiplicaNull = true;
	}

/**
 * Calculates the sum of multiplica.
 * Nulls are ignored.
 **/
public static double sumMultiplica(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "MULTIPLICA");
}
	
	/**
	 * Indicates if multiplica points to a null value.
	 * 
	 * @return <code>true</code> if the attribute multiplica
	 * points to a null value.
	 */
	public boolean isNullMultiplica() {
		return this.multiplicaNull;
	}

	/**
	 * Get the divide attribute.
	 *
	 * @return The divide.
	 */
	public boolean getDivide() {
		return this.divide;
	}

	/**
	 * Set the divide attribute.
	 *
	 * @param _divide The _divide to set.
	 */
	public void setDivide(boolean _divide) {
		this.divide = _divide;
		this.divideModified = true;
		this.divideNull = false;
	}

	/**
	 * Nullifies divide column.
	 */
	public void setNullDivide() {
		this.divide = false;
		this.divideModified = true;
		this.divideNull = true;
	}

/**
 * Calculates the sum of divide.
 * Nulls are ignored.
 **/
public static double sumDivide(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "DIVIDE");
}
	
	/**
	 * Indicates if divide points to a null value.
	 * 
	 * @return <code>true</code> if the attribute divide
	 * points to a null value.
	 */
	public boolean isNullDivide() {
		return this.divideNull;
	}

	/**
	 * Get the valor attribute.
	 *
	 * @return The valor.
	 */
	public long getValor() {
		return this.valor;
	}

	/**
	 * Set the valor attribute.
	 *
	 * @param _valor The _valor to set.
	 */
	public void setValor(long _valor) {
		this.valor = _valor;
		this.valorModified = true;
		this.valorNull = false;
	}

	/**
	 * Nullifies valor column.
	 */
	public void setNullValor() {
		this.valor = 0;
		this.valorModified = true;
		this.valorNull = true;
	}

/**
 * Calculates the sum of valor.
 * Nulls are ignored.
 **/
public static double sumValor(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "VALOR");
}
	
	/**
	 * Indicates if valor points to a null value.
	 * 
	 * @return <code>true</code> if the attribute valor
	 * points to a null value.
	 */
	public boolean isNullValor() {
		return this.valorNull;
	}

	/**
	 * Get the uniPorDefecto attribute.
	 *
	 * @return The uniPorDefecto.
	 */
	public boolean getUniPorDefecto() {
		return this.uniPorDefecto;
	}

	/**
	 * Set the uniPorDefecto attribute.
	 *
	 * @param _uniPorDefecto The _uniPorDefecto to set.
	 */
	public void setUniPorDefecto(boolean _uniPorDefecto) {
		this.uniPorDefecto = _uniPorDefecto;
		this.uniPorDefectoModified = true;
		this.uniPorDefectoNull = false;
	}

	/**
	 * Nullifies uniPorDefecto column.
	 */
	public void setNullUniPorDefecto() {
		this.uniPorDefecto = false;
		this.uniPorDefectoModified = true;
		this.uniPorDefectoNull = true;
	}

/**
 * Calculates the sum of uniPorDefecto.
 * Nulls are ignored.
 **/
public static double sumUniPorDefecto(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "UNI_POR_DEFECTO");
}
	
	/**
	 * Indicates if uniPorDefecto points to a null value.
	 * 
	 * @return <code>true</code> if the attribute uniPorDefecto
	 * points to a null value.
	 */
	public boolean isNullUniPorDefecto() {
		return this.uniPorDefectoNull;
	}

	/**
	 * Get the optimistLock attribute.
	 *
	 * @return The optimistLock.
	 */
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * Set the optimistLock attribute.
	 *
	 * @param _optimistLock The _optimistLock to set.
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Nullifies optimistLock column.
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

/**
 * Calculates the sum of optimistLock.
 * Nulls are ignored.
 **/
public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
	return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
}
	
	/**
	 * Indicates if optimistLock points to a null value.
	 * 
	 * @return <code>true</code> if the attribute optimistLock
	 * points to a null value.
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}
	/**
	 * Creates a copy of this object. All attributes are copied.
	 * 
	 * @return A copy of this object.
	 */
	public CenopePdrUnidadMedida copy()		{
	
		CenopePdrUnidadMedida newObj = new CenopePdrUnidadMedida();
		
		if (this.idPdrUnidadNull)
			newObj.setNullIdPdrUnidad();
		else 
			newObj.setIdPdrUnidad(this.getIdPdrUnidad());
			if (this.updateProgramNull)
			newObj.setNullUpdateProgram();
		else 
			newObj.setUpdateProgram(this.getUpdateProgram());
			if (this.updateUserNull)
			newObj.setNullUpdateUser();
		else 
			newObj.setUpdateUser(this.getUpdateUser());
			if (this.createDateTsNull)
			newObj.setNullCreateDateTs();
		else 
			newObj.setCreateDateTs(this.getCreateDateTs());
			if (this.updateDateTsNull)
			newObj.setNullUpdateDateTs();
		else 
			newObj.setUpdateDateTs(this.getUpdateDateTs());
			if (this.descPdrUnidadNull)
			newObj.setNullDescPdrUnidad();
		else 
			newObj.setDescPdrUnidad(this.getDescPdrUnidad());
			if (this.multiplicaNull)
			newObj.setNullMultiplica();
		else 
			newObj.setMultiplica(this.getMultiplica());
			if (this.divideNull)
			newObj.setNullDivide();
		else 
			newObj.setDivide(this.getDivide());
			if (this.valorNull)
			newObj.setNullValor();
		else 
			newObj.setValor(this.getValor());
			if (this.uniPorDefectoNull)
			newObj.setNullUniPorDefecto();
		else 
			newObj.setUniPorDefecto(this.getUniPorDefecto());
			if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else 
			newObj.setOptimistLock(this.getOptimistLock());
				
		return newObj;
	}
		/**
	 * Reset the attributes' status of the object.
	 */
	protected void resetModifiedFlags() {
		idPdrUnidadModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		descPdrUnidadModified = false;
		multiplicaModified = false;
		divideModified = false;
		valorModified = false;
		uniPorDefectoModified = false;
		optimistLockModified = false;
	}

	/**
	 * Set all attributes's status to modified.
	 */
	protected void setModifiedFlags() {
		idPdrUnidadModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		descPdrUnidadModified = true;
		multiplicaModified = true;
		divideModified = true;
		valorModified = true;
		uniPorDefectoModified = true;
		optimistLockModified = true;
	}

	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(163);
		StringBuffer strValues = new StringBuffer(33);
		
		char cFirstTime = ' ';
		
		if (this.idPdrUnidadModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PDR_UNIDAD");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.descPdrUnidadModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DESC_PDR_UNIDAD");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.multiplicaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("MULTIPLICA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.divideModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DIVIDE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.valorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("VALOR");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.uniPorDefectoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UNI_POR_DEFECTO");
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
				
		StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PDR_UNIDAD_MEDIDA(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			
			if (this.idPdrUnidadModified) {
				if (this.idPdrUnidadNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idPdrUnidad);
				iIndex++;
			}
			if (this.updateProgramModified) {
				if (this.updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateProgram);
				iIndex++;
			}
			if (this.updateUserModified) {
				if (this.updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateUser);
				iIndex++;
			}
			if (this.createDateTsModified) {
				if (this.createDateTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex,this.createDateTs);
				iIndex++;
			}
			if (this.updateDateTsModified) {
				if (this.updateDateTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex,this.updateDateTs);
				iIndex++;
			}
			if (this.descPdrUnidadModified) {
				if (this.descPdrUnidadNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.descPdrUnidad);
				iIndex++;
			}
			if (this.multiplicaModified) {
				if (this.multiplicaNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else {
					if (this.multiplica)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (this.divideModified) {
				if (this.divideNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else {
					if (this.divide)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
			if (this.valorModified) {
				if (this.valorNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.valor);
				iIndex++;
			}
			if (this.uniPorDefectoModified) {
				if (this.uniPorDefectoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else {
					if (this.uniPorDefecto)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				}
				iIndex++;
			}
				ps.setLong(iIndex, 1);
				this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		
		resetModifiedFlags();
		
		return true;
	}

	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if (this.idPdrUnidadNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idPdrUnidad);
			iIndex++;
			
			if (this.updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateProgram);
			iIndex++;
			
			if (this.updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateUser);
			iIndex++;
			
			if (this.createDateTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new	java.sql.Timestamp(this.createDateTs.getTime()));
			iIndex++;
			
			if (this.updateDateTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new	java.sql.Timestamp(this.updateDateTs.getTime()));
			iIndex++;
			
			if (this.descPdrUnidadNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.descPdrUnidad);
			iIndex++;
			
			if (this.multiplicaNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, (this.multiplica) ? 1 : 0);
			iIndex++;
			
			if (this.divideNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, (this.divide) ? 1 : 0);
			iIndex++;
			
			if (this.valorNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.valor);
			iIndex++;
			
			if (this.uniPorDefectoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, (this.uniPorDefecto) ? 1 : 0);
			iIndex++;
			
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			
			ps.executeUpdate();
			
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		
		resetModifiedFlags();
		
		return true;
	}

	public boolean update(Connection _connection) throws SQLException,
		GcgcCorruptedRegisterException {
		
		StringBuffer strSet = new StringBuffer(185);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		
		if (this.idPdrUnidadModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PDR_UNIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.descPdrUnidadModified) {
			strSet.append(cFirstTime);
			strSet.append("DESC_PDR_UNIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.multiplicaModified) {
			strSet.append(cFirstTime);
			strSet.append("MULTIPLICA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.divideModified) {
			strSet.append(cFirstTime);
			strSet.append("DIVIDE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.valorModified) {
			strSet.append(cFirstTime);
			strSet.append("VALOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.uniPorDefectoModified) {
			strSet.append(cFirstTime);
			strSet.append("UNI_POR_DEFECTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(78 + strSet.length());
			strSentence.append("UPDATE CENOPE_PDR_UNIDAD_MEDIDA SET "); 
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PDR_UNIDAD=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				
				psUpdate = _connection.prepareStatement(strSentence.toString());
				
				if (this.idPdrUnidadModified) {
					if (this.idPdrUnidadNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idPdrUnidad);
					iIndex++;
				}
				if (this.updateProgramModified) {
					if (this.updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateProgram);
					iIndex++;
				}
				if (this.updateUserModified) {
					if (this.updateUserNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateUser);
					iIndex++;
				}
				if (this.createDateTsModified) {
					if (this.createDateTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex,this.createDateTs);
					iIndex++;
				}
				if (this.updateDateTsModified) {
					if (this.updateDateTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex,this.updateDateTs);
					iIndex++;
				}
				if (this.descPdrUnidadModified) {
					if (this.descPdrUnidadNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.descPdrUnidad);
					iIndex++;
				}
				if (this.multiplicaModified) {
					if (this.multiplicaNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
				else {
					if (this.multiplica)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
				}
					iIndex++;
				}
				if (this.divideModified) {
					if (this.divideNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
				else {
					if (this.divide)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
				}
					iIndex++;
				}
				if (this.valorModified) {
					if (this.valorNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.valor);
					iIndex++;
				}
				if (this.uniPorDefectoModified) {
					if (this.uniPorDefectoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
				else {
					if (this.uniPorDefecto)
						psUpdate.setInt(iIndex, 1);
					else
						psUpdate.setInt(iIndex, 0);
				}
					iIndex++;
				}
				// The optimistic lock cycles through 1..99
				if (this.optimistLock < 99)
					lNextOptimistLock = this.optimistLock + 1;
				else 
					lNextOptimistLock = 1;

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;					
				psUpdate.setLong(iIndex, this.idPdrUnidad);
				iIndex++;
					psUpdate.setLong(iIndex, this.optimistLock);
					
				int updateCount = psUpdate.executeUpdate();

				if (updateCount == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_UNIDAD_MEDIDA");
				}
				
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			
			this.setOptimistLock(lNextOptimistLock);
		
			resetModifiedFlags();
		}
		
		return true;
	}

	public boolean delete(Connection _connection) throws SQLException,
		GcgcCorruptedRegisterException {
	
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
				ps.setLong(iIndex, this.idPdrUnidad);
				iIndex++;
				ps.setLong(iIndex, optimistLock);

			int res = ps.executeUpdate();

			if (res == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_UNIDAD_MEDIDA");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
	
		setModifiedFlags();
			
		return true;
	}

	public static CenopePdrUnidadMedida read(Connection _connection, long _idPdrUnidad) throws SQLException {
		CenopePdrUnidadMedida refCenopePdrUnidadMedida = new CenopePdrUnidadMedida();
		
		PreparedStatement ps = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPdrUnidad);
		iIndex++;		
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePdrUnidadMedida.loadResultSet(rs);
		} else {
			refCenopePdrUnidadMedida = null;
		}
		
		ps.close();
		return refCenopePdrUnidadMedida;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException { 
		

		
		this.idPdrUnidad = _rs.getLong("ID_PDR_UNIDAD");
		this.idPdrUnidadNull = _rs.wasNull();

					
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();

					
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();

					
		if (_rs.getTimestamp("CREATE_DATE_TS") != null)
			 this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS"); 
		else
			this.createDateTs = null;
		this.createDateTsNull = _rs.wasNull();
					
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null)
			 this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS"); 
		else
			this.updateDateTs = null;
		this.updateDateTsNull = _rs.wasNull();
					
		this.descPdrUnidad = _rs.getString("DESC_PDR_UNIDAD");
		this.descPdrUnidadNull = _rs.wasNull();

					
		this.multiplica = _rs.getBoolean("MULTIPLICA");
		this.multiplicaNull = _rs.wasNull();

					
		this.divide = _rs.getBoolean("DIVIDE");
		this.divideNull = _rs.wasNull();

					
		this.valor = _rs.getLong("VALOR");
		this.valorNull = _rs.wasNull();

					
		this.uniPorDefecto = _rs.getBoolean("UNI_POR_DEFECTO");
		this.uniPorDefectoNull = _rs.wasNull();

					
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		
		resetModifiedFlags();	
	}

/**
 * Returns a vector of CenopePdrUnidadMedida objects
 * satisfying a given search criteria.
 * If no objects satisfy the given search criteria, then
 * returned vector will be empty. This method never returns null.
 *
 * @param _connection Connection the physical connection for this search. This param is assumed not null.
 *
 * @param _where String The SQL-SELECT 'where' clause.
 * @param _sort String The columns to sort by. Multiple columns are separated by commas (',').
 * For example, ID_PDR_UNIDAD, OPTIMIST_LOCK.
 *
 * @return Vector With the CenopePdrUnidadMedida's which satisfies the search criteria.
 */
 public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		
	String query = "SELECT * FROM CENOPE_PDR_UNIDAD_MEDIDA ";
		
	if (_where != null && _where.trim().length() > 0) {
		query += "WHERE " + _where + " ";
	}
		
	if (_sort != null && _sort.trim().length() > 0) {
		query += " ORDER BY " + _sort + " ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	
	Vector<CenopePdrUnidadMedida> myCenopePdrUnidadMedidaes = new Vector<CenopePdrUnidadMedida>();
	
	while (ls_rs.next()) {
		CenopePdrUnidadMedida myCenopePdrUnidadMedida = new CenopePdrUnidadMedida();
		myCenopePdrUnidadMedida.loadResultSet(ls_rs);
		myCenopePdrUnidadMedidaes.addElement(myCenopePdrUnidadMedida);
	}
	
	ls_rs.close();
	myStatement.close();
	
	return myCenopePdrUnidadMedidaes;
		
}

/**
 * Returns a iterator of CenopePdrUnidadMedida objects
 * satisfying a given search criteria.
 * If no objects satisfy the given search criteria, then
 * returned iterator will be empty. This method never returns null.
 * Closing the iterator also closes the underlying statement.
 *
 * @param _connection Connection the physical connection for this search. This param is assumed not null.
 *
 * @param _where String The SQL-SELECT 'where' clause.
 * @param _sort String The columns to sort by. Multiple columns are separated by commas (',').
 *
 * @return ISQLIterator With the CenopePdrUnidadMedida's which satisfies the search criteria.
 * @see isf.persistence.ISQLIterator
 */
public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

	String query = "SELECT * FROM CENOPE_PDR_UNIDAD_MEDIDA ";
		
	if (_where != null && _where.trim().length() > 0) {
		query += "WHERE " + _where + " ";
	}
		
	if (_sort != null && _sort.trim().length() > 0) {
		query += " ORDER BY " + _sort + " ";
	}
	
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);

	ISQLIterator itCenopePdrUnidadMedidaes = new SQLIterator(ls_rs);

	return itCenopePdrUnidadMedidaes;
		
}

protected static class SQLIterator implements	isf.persistence.ISQLIterator {
	ResultSet rs;
	boolean ne;
	public SQLIterator(ResultSet _rs) throws SQLException {
	rs = _rs;
	ne = rs.next();
}

	@Override
	public boolean hasNext() throws java.sql.SQLException {
		return ne;
	}

	public Object next() throws java.sql.SQLException  {
		if (hasNext()) {
			CenopePdrUnidadMedida myCenopePdrUnidadMedida = new CenopePdrUnidadMedida();
			myCenopePdrUnidadMedida.loadResultSet(rs);
			ne = rs.next();
			return myCenopePdrUnidadMedida;
		}
		throw new NoSuchElementException();
	}	
	
	@Override
	public void close() throws java.sql.SQLException {
		Statement st = rs.getStatement();
		rs.close();
		st.close();
	}
}

public static long countByCriteria(Connection _connection, String _where) throws SQLException {
	
	String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDR_UNIDAD_MEDIDA ";
		
	if (_where != null && _where.trim().length() > 0) {
		query += "WHERE " + _where + " ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	
	ls_rs.next();
	long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
	ls_rs.close();
	myStatement.close();
	return ll_recordCount;
}

private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
	
	String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDR_UNIDAD_MEDIDA ";
		
	if (_where != null && _where.trim().length() > 0) {
		query += "WHERE " + _where + " ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	
	ls_rs.next();
	double ld_sumatory = ls_rs.getDouble("SUMATORY");
	ls_rs.close();
	myStatement.close();
	return ld_sumatory;
}	
	
private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
	
	String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDR_UNIDAD_MEDIDA ";
		
	if (_where != null && _where.trim().length() > 0) {
		query += "WHERE " + _where + " ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	Object obj_result = null;
	if (ls_rs.next())  {
		obj_result = ls_rs.getObject("CALCULATION");
		// Numeric results are returned as Double, timestamps as java.sql.Date
		if (obj_result instanceof java.math.BigDecimal)  {
			obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
		} else if (obj_result instanceof java.sql.Timestamp)  {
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


	public void newId(Connection _connection) throws SQLException {
		
			this.setIdPdrUnidad(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PDR_UNIDAD_MEDIDA", getClass().getName(), _connection));		

		
	}
	
	public void newId() throws SQLException {
	
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			this.newId(conn);		
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}
	
	
}
