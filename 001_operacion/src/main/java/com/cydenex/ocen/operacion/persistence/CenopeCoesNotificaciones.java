/*
 * Maps one row of the CENOPE_COES_NOTIFICACIONES table to an object and runs its insert, update,
 * delete, read, search and aggregate SQL over a JDBC connection the caller supplies. Each column
 * is held as a value plus a null flag and a modified flag. Setters raise the modified flag, insert
 * and update write only flagged columns, and loadResultSet or a successful write clears the flags.
 * The OPTIMIST_LOCK column holds a row version: insert sets it to 1, update advances it, and
 * update and delete match on it, so a row changed since it was read makes them throw. A typical
 * cycle is newId, setters, insert; later read or search, setters, update.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

/**
 * Has only the implicit no-argument constructor, so a new instance has every column null and
 * unmodified until a setter or loadResultSet runs.
 */
public class CenopeCoesNotificaciones
{
	/**
	 * Lists all thirteen columns in a fixed order, with OPTIMIST_LOCK last; insertAll binds its
	 * parameters in exactly this order, so reordering one without the other puts values in the
	 * wrong columns.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COES_NOTIFICACIONES(ID_NOTIFICACION,UPDATE_PROGRAM,CREATE_USER,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_COND_ESP,IND_MODIFICACION,IND_CIERRE,IND_CANCELACION,IND_ALTA,ID_CORREO_ELECTRONICO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the row version still match, so zero affected rows means
	 * the row is gone or was changed after this object loaded it.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_COES_NOTIFICACIONES WHERE ID_NOTIFICACION=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column because loadResultSet reads each one by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_COES_NOTIFICACIONES WHERE ID_NOTIFICACION=?";
	
	/**
	 * Each column has three fields: the value, a null flag that starts true so a fresh object
	 * reads as all-null, and a modified flag that starts false; for primitive columns the value
	 * alone cannot express SQL NULL, so the null flag carries it.
	 */
	private long idNotificacion;
	private boolean idNotificacionNull = true;
	private boolean idNotificacionModified = false;
	
	/**
	 * For this column and the two Timestamp columns the null flag is derived from the reference
	 * when set, so passing null to the setter has the same effect as the setNull method.
	 */
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	
	private long createUser;
	private boolean createUserNull = true;
	private boolean createUserModified = false;
	
	private long updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	
	/**
	 * Row version matched by update and delete; insert does not bind this field and writes 1
	 * instead.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	
	private long idCondEsp;
	private boolean idCondEspNull = true;
	private boolean idCondEspModified = false;
	
	private boolean indModificacion;
	private boolean indModificacionNull = true;
	private boolean indModificacionModified = false;
	
	private boolean indCierre;
	private boolean indCierreNull = true;
	private boolean indCierreModified = false;
	
	private boolean indCancelacion;
	private boolean indCancelacionNull = true;
	private boolean indCancelacionModified = false;
	
	private boolean indAlta;
	private boolean indAltaNull = true;
	private boolean indAltaModified = false;
	
	private long idCorreoElectronico;
	private boolean idCorreoElectronicoNull = true;
	private boolean idCorreoElectronicoModified = false;
	
	
	/**
	 * Get the value 
	 */
	public long getIdNotificacion()
	{
		return idNotificacion;
	}
	/**
	 * Set the value 
	 */
	public void setIdNotificacion(long _idNotificacion)
	{
		idNotificacion = _idNotificacion;
		idNotificacionModified = true;
		idNotificacionNull = false;
	}
	/**
	 * Set the value to null 
	 */
	public void setNullIdNotificacion()
	{
		// Zeroes the value so it matches a never-set field; insert and update test the null flag,
		// not this 0, to decide whether to bind NULL.
		idNotificacion = 0;
		idNotificacionModified = true;
		idNotificacionNull = true;
	}
	/**
	 * Get the sum for ID_NOTIFICACION
	 */
	public static double sumIdNotificacion(Connection _connection, String _where)
		throws SQLException
	{
		// Each sum helper passes _where into the SQL text unchanged, so it must be a valid
		// condition over this table's columns.
		return sumByCriteria(_connection, _where, "ID_NOTIFICACION");
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullIdNotificacion()
	{
		// Only this flag tells SQL NULL apart from a stored 0, since the getter returns 0 in both
		// cases.
		return idNotificacionNull;
	}
	
	/**
	 * Get the value 
	 */
	public String getUpdateProgram()
	{
		// Both a Java null and the literal text "null" come back as an empty string, so this
		// getter cannot show which was stored; use isNullUpdateProgram to test for SQL NULL.
		if (updateProgram == null)
		{
			return "";
		}
		else
		{
			if (updateProgram.equals("null"))
			{
				return "";
			}
			else
			return updateProgram;
		}
	}
	/**
	 * Set the value 
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		// A null argument marks the column as SQL NULL, which insert and update then bind with
		// setNull as VARCHAR.
		updateProgramNull = (updateProgram == null);
	}
	/**
	 * Set the value to null 
	 */
	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}
	
	/**
	 * Get the value 
	 */
	public long getCreateUser()
	{
		return createUser;
	}
	/**
	 * Set the value 
	 */
	public void setCreateUser(long _createUser)
	{
		createUser = _createUser;
		createUserModified = true;
		createUserNull = false;
	}
	/**
	 * Set the value to null 
	 */
	public void setNullCreateUser()
	{
		createUser = 0;
		createUserModified = true;
		createUserNull = true;
	}
	/**
	 * Get the sum for CREATE_USER
	 */
	public static double sumCreateUser(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "CREATE_USER");
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullCreateUser()
	{
		return createUserNull;
	}
	
	/**
	 * Get the value 
	 */
	public long getUpdateUser()
	{
		return updateUser;
	}
	/**
	 * Set the value 
	 */
	public void setUpdateUser(long _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = false;
	}
	/**
	 * Set the value to null 
	 */
	public void setNullUpdateUser()
	{
		updateUser = 0;
		updateUserModified = true;
		updateUserNull = true;
	}
	/**
	 * Get the sum for UPDATE_USER
	 */
	public static double sumUpdateUser(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "UPDATE_USER");
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}
	
	/**
	 * Get the value 
	 */
	public Timestamp getCreateDateTs()
	{
		// Returns null when the column is NULL.
		return createDateTs;
	}
	/**
	 * Set the value 
	 */
	public void setCreateDateTs(Timestamp _createDateTs)
	{
		createDateTs = _createDateTs;
		createDateTsModified = true;
		// The Timestamp is kept by reference, not copied, so later changes to the caller's object
		// through setTime show through here.
		createDateTsNull = (createDateTs == null);
	}
	/**
	 * Set the value to null 
	 */
	public void setNullCreateDateTs()
	{
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullCreateDateTs()
	{
		return createDateTsNull;
	}
	
	/**
	 * Get the value 
	 */
	public Timestamp getUpdateDateTs()
	{
		return updateDateTs;
	}
	/**
	 * Set the value 
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs)
	{
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}
	/**
	 * Set the value to null 
	 */
	public void setNullUpdateDateTs()
	{
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullUpdateDateTs()
	{
		return updateDateTsNull;
	}
	
	/**
	 * Get the value 
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}
	/**
	 * Set the value 
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		// insert, update and loadResultSet also set this, keeping it in step with the version
		// stored in the row.
		optimistLockNull = false;
	}
	/**
	 * Set the value to null 
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	 * Get the sum for OPTIMIST_LOCK
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	
	/**
	 * Get the value 
	 */
	public long getIdCondEsp()
	{
		return idCondEsp;
	}
	/**
	 * Set the value 
	 */
	public void setIdCondEsp(long _idCondEsp)
	{
		idCondEsp = _idCondEsp;
		idCondEspModified = true;
		idCondEspNull = false;
	}
	/**
	 * Set the value to null 
	 */
	public void setNullIdCondEsp()
	{
		idCondEsp = 0;
		idCondEspModified = true;
		idCondEspNull = true;
	}
	/**
	 * Get the sum for ID_COND_ESP
	 */
	public static double sumIdCondEsp(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_COND_ESP");
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullIdCondEsp()
	{
		return idCondEspNull;
	}
	
	/**
	 * Get the value 
	 */
	public boolean getIndModificacion()
	{
		// Returns false both for a stored 0 and for SQL NULL; check isNullIndModificacion to tell
		// them apart.
		return indModificacion;
	}
	/**
	 * Set the value 
	 */
	public void setIndModificacion(boolean _indModificacion)
	{
		indModificacion = _indModificacion;
		indModificacionModified = true;
		indModificacionNull = false;
	}
	/**
	 * Set the value to null 
	 */
	public void setNullIndModificacion()
	{
		// False is only a placeholder; the null flag makes insert and update bind NULL instead of
		// 0.
		indModificacion = false;
		indModificacionModified = true;
		indModificacionNull = true;
	}
	/**
	 * Get the sum for IND_MODIFICACION
	 */
	public static double sumIndModificacion(Connection _connection, String _where)
		throws SQLException
	{
		// Indicator columns are written as 1 or 0, so this sum equals the number of matching rows
		// whose flag is set; three rows holding 1, 0 and 1 give 2.0.
		return sumByCriteria(_connection, _where, "IND_MODIFICACION");
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullIndModificacion()
	{
		return indModificacionNull;
	}
	
	/**
	 * Get the value 
	 */
	public boolean getIndCierre()
	{
		return indCierre;
	}
	/**
	 * Set the value 
	 */
	public void setIndCierre(boolean _indCierre)
	{
		indCierre = _indCierre;
		indCierreModified = true;
		indCierreNull = false;
	}
	/**
	 * Set the value to null 
	 */
	public void setNullIndCierre()
	{
		indCierre = false;
		indCierreModified = true;
		indCierreNull = true;
	}
	/**
	 * Get the sum for IND_CIERRE
	 */
	public static double sumIndCierre(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_CIERRE");
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullIndCierre()
	{
		return indCierreNull;
	}
	
	/**
	 * Get the value 
	 */
	public boolean getIndCancelacion()
	{
		return indCancelacion;
	}
	/**
	 * Set the value 
	 */
	public void setIndCancelacion(boolean _indCancelacion)
	{
		indCancelacion = _indCancelacion;
		indCancelacionModified = true;
		indCancelacionNull = false;
	}
	/**
	 * Set the value to null 
	 */
	public void setNullIndCancelacion()
	{
		indCancelacion = false;
		indCancelacionModified = true;
		indCancelacionNull = true;
	}
	/**
	 * Get the sum for IND_CANCELACION
	 */
	public static double sumIndCancelacion(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_CANCELACION");
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullIndCancelacion()
	{
		return indCancelacionNull;
	}
	
	/**
	 * Get the value 
	 */
	public boolean getIndAlta()
	{
		return indAlta;
	}
	/**
	 * Set the value 
	 */
	public void setIndAlta(boolean _indAlta)
	{
		indAlta = _indAlta;
		indAltaModified = true;
		indAltaNull = false;
	}
	/**
	 * Set the value to null 
	 */
	public void setNullIndAlta()
	{
		indAlta = false;
		indAltaModified = true;
		indAltaNull = true;
	}
	/**
	 * Get the sum for IND_ALTA
	 */
	public static double sumIndAlta(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_ALTA");
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullIndAlta()
	{
		return indAltaNull;
	}
	
	/**
	 * Get the value 
	 */
	public long getIdCorreoElectronico()
	{
		return idCorreoElectronico;
	}
	/**
	 * Set the value 
	 */
	public void setIdCorreoElectronico(long _idCorreoElectronico)
	{
		idCorreoElectronico = _idCorreoElectronico;
		idCorreoElectronicoModified = true;
		idCorreoElectronicoNull = false;
	}
	/**
	 * Set the value to null 
	 */
	public void setNullIdCorreoElectronico()
	{
		idCorreoElectronico = 0;
		idCorreoElectronicoModified = true;
		idCorreoElectronicoNull = true;
	}
	/**
	 * Get the sum for ID_CORREO_ELECTRONICO
	 */
	public static double sumIdCorreoElectronico(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CORREO_ELECTRONICO");
	}
	/**
	 * Return if the value is null 
	 */
	public boolean isNullIdCorreoElectronico()
	{
		return idCorreoElectronicoNull;
	}
	
		
	/**
	 * Copy this object into a new one 
	 */
	public CenopeCoesNotificaciones copy()
	{
		// The copy is built through the setters, so every column on the new object is marked
		// modified and an insert of it writes all columns, not only those changed on this one.
		CenopeCoesNotificaciones newObj = new CenopeCoesNotificaciones();
		
		if (this.idNotificacionNull) 
		{
			newObj.setNullIdNotificacion();
		} 
		else 
		{
			newObj.setIdNotificacion(this.getIdNotificacion());
		}
		if (this.updateProgramNull) 
		{
			newObj.setNullUpdateProgram();
		} 
		else 
		{
			// Goes through the getter, so a stored literal "null" arrives in the copy as an empty
			// string with its null flag false.
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if (this.createUserNull) 
		{
			newObj.setNullCreateUser();
		} 
		else 
		{
			newObj.setCreateUser(this.getCreateUser());
		}
		if (this.updateUserNull) 
		{
			newObj.setNullUpdateUser();
		} 
		else 
		{
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if (this.createDateTsNull) 
		{
			newObj.setNullCreateDateTs();
		} 
		else 
		{
			// The copy shares this same Timestamp instance rather than getting a new one.
			newObj.setCreateDateTs(this.getCreateDateTs());
		}
		if (this.updateDateTsNull) 
		{
			newObj.setNullUpdateDateTs();
		} 
		else 
		{
			newObj.setUpdateDateTs(this.getUpdateDateTs());
		}
		if (this.optimistLockNull) 
		{
			newObj.setNullOptimistLock();
		} 
		else 
		{
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.idCondEspNull) 
		{
			newObj.setNullIdCondEsp();
		} 
		else 
		{
			newObj.setIdCondEsp(this.getIdCondEsp());
		}
		if (this.indModificacionNull) 
		{
			newObj.setNullIndModificacion();
		} 
		else 
		{
			newObj.setIndModificacion(this.getIndModificacion());
		}
		if (this.indCierreNull) 
		{
			newObj.setNullIndCierre();
		} 
		else 
		{
			newObj.setIndCierre(this.getIndCierre());
		}
		if (this.indCancelacionNull) 
		{
			newObj.setNullIndCancelacion();
		} 
		else 
		{
			newObj.setIndCancelacion(this.getIndCancelacion());
		}
		if (this.indAltaNull) 
		{
			newObj.setNullIndAlta();
		} 
		else 
		{
			newObj.setIndAlta(this.getIndAlta());
		}
		if (this.idCorreoElectronicoNull) 
		{
			newObj.setNullIdCorreoElectronico();
		} 
		else 
		{
			newObj.setIdCorreoElectronico(this.getIdCorreoElectronico());
		}
		
		return newObj;
	}
	
	/**
	 * Reset all the modified flags of the attributes.
	 */
	protected void resetModifiedFlags()
	{
		// Called after a successful write or load so the object matches the stored row, and a
		// following update sends nothing unless a setter runs again.
		idNotificacionModified = false;
		updateProgramModified = false;
		createUserModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		optimistLockModified = false;
		idCondEspModified = false;
		indModificacionModified = false;
		indCierreModified = false;
		indCancelacionModified = false;
		indAltaModified = false;
		idCorreoElectronicoModified = false;
	}
	
	/**
	 * Set all the modified flags of the attributes.
	 */
	protected void setModifiedFlags()
	{
		// Used after delete so every column counts as changed and a later insert writes the full
		// row again.
		idNotificacionModified = true;
		updateProgramModified = true;
		createUserModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		optimistLockModified = true;
		idCondEspModified = true;
		indModificacionModified = true;
		indCierreModified = true;
		indCancelacionModified = true;
		indAltaModified = true;
		idCorreoElectronicoModified = true;
	}
	
	/**
	 * Insert this object.
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
		// Columns and placeholders grow together: cFirstTime is a space before the first entry and
		// a comma after it. With only ID_NOTIFICACION and IND_ALTA modified the columns read
		// "ID_NOTIFICACION","IND_ALTA","OPTIMIST_LOCK" and the values ?,?,?.
		StringBuffer strColumns = new StringBuffer(212);
		StringBuffer strValues = new StringBuffer(39);
		char cFirstTime = ' ';
		
		
		// Build the columns
		if (idNotificacionModified)
		{
			// Names are wrapped in double quotes as SQL quoted identifiers, which are
			// case-sensitive, so they must match the stored uppercase column names exactly.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_NOTIFICACION");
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
		
		if (createUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_USER");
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
		
		if (createDateTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		
		if (updateDateTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		
		if (idCondEspModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_COND_ESP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		
		if (indModificacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_MODIFICACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		
		if (indCierreModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_CIERRE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		
		if (indCancelacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_CANCELACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		
		if (indAltaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_ALTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		
		if (idCorreoElectronicoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CORREO_ELECTRONICO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		
		// OPTIMIST_LOCK is appended whatever the flags say, so even with no modified column the
		// statement still names this one column; optimistLockModified plays no part here.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		
		
		// Build the sentence
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_COES_NOTIFICACIONES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// Parameters are bound in the same order as the column loop above; each bind block must
		// test the same flag as its column block, or values shift into the wrong columns.
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			
			if (idNotificacionModified)
			{
				if (idNotificacionNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idNotificacion);
				iIndex++;
			}
			
			if (updateProgramModified)
			{
				if (updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			
			if (createUserModified)
			{
				if (createUserNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, createUser);
				iIndex++;
			}
			
			if (updateUserModified)
			{
				if (updateUserNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, updateUser);
				iIndex++;
			}
			
			if (createDateTsModified)
			{
				if (createDateTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			
			if (updateDateTsModified)
			{
				if (updateDateTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			
			if (idCondEspModified)
			{
				if (idCondEspNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idCondEsp);
				iIndex++;
			}
			
			if (indModificacionModified)
			{
				// Booleans are bound as NUMERIC 1 or 0, which loadResultSet reads back with
				// getBoolean.
				if (indModificacionNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					if (indModificacion)
						ps.setInt(iIndex, 1);
					else 
						ps.setInt(iIndex,0);
				iIndex++;
			}
			
			if (indCierreModified)
			{
				if (indCierreNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					if (indCierre)
						ps.setInt(iIndex, 1);
					else 
						ps.setInt(iIndex,0);
				iIndex++;
			}
			
			if (indCancelacionModified)
			{
				if (indCancelacionNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					if (indCancelacion)
						ps.setInt(iIndex, 1);
					else 
						ps.setInt(iIndex,0);
				iIndex++;
			}
			
			if (indAltaModified)
			{
				if (indAltaNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					if (indAlta)
						ps.setInt(iIndex, 1);
					else 
						ps.setInt(iIndex,0);
				iIndex++;
			}
			
			if (idCorreoElectronicoModified)
			{
				if (idCorreoElectronicoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idCorreoElectronico);
				iIndex++;
			}
			
			// OPTIMIST_LOCK
			ps.setLong(iIndex, 1);
			// The in-memory lock is set before executeUpdate runs, so if the insert throws, the
			// object already reports version 1 while its modified flags stay set.
			this.setOptimistLock(1);
			
			ps.executeUpdate();
		}
		finally
		{
			// Release all the resources.
			if (ps != null) ps.close();
		}
		
		
		// Reset the flags
		resetModifiedFlags();
		
		// Always true; a failed insert surfaces only as SQLException.
		return true;
	}
	
	/**
	 * Insert this object. Inserting all fields
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{
		// Writes every column whatever the modified flags say, binding NULL wherever a null flag
		// is set.
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			// ID_NOTIFICACION
			if (idNotificacionNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idNotificacion);
			// Every position advances unconditionally, so the thirteenth parameter is always
			// OPTIMIST_LOCK, as SQL_INSERT_ALL expects.
			iIndex++;
			
			// UPDATE_PROGRAM
			if (updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			
			// CREATE_USER
			if (createUserNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, createUser);
			iIndex++;
			
			// UPDATE_USER
			if (updateUserNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, updateUser);
			iIndex++;
			
			// CREATE_DATE_TS
			if (createDateTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			iIndex++;
			
			// UPDATE_DATE_TS
			if (updateDateTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			iIndex++;
			
			// ID_COND_ESP
			if (idCondEspNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCondEsp);
			iIndex++;
			
			// IND_MODIFICACION
			if (indModificacionNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, (indModificacion)?1:0);
			iIndex++;
			
			// IND_CIERRE
			if (indCierreNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, (indCierre)?1:0);
			iIndex++;
			
			// IND_CANCELACION
			if (indCancelacionNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, (indCancelacion)?1:0);
			iIndex++;
			
			// IND_ALTA
			if (indAltaNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setInt(iIndex, (indAlta)?1:0);
			iIndex++;
			
			// ID_CORREO_ELECTRONICO
			if (idCorreoElectronicoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCorreoElectronico);
			iIndex++;
			
			// OPTIMIST_LOCK
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			
			ps.executeUpdate();
		}
		finally
		{
			// Release all the resources.
			if (ps != null) ps.close();
		}
		
		
		// Reset the flags
		resetModifiedFlags();
		
		return true;
	}
	
	
	/**
	 * Update this object.
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(238);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Replaced inside the try before use; it is copied into the object only after the UPDATE
		// has matched a row.
		long lNextOptimistLock = 1;
		
		
		// Build the columns
		if (idNotificacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_NOTIFICACION");
			strSet.append("=?");
			cFirstTime = ',';
			// hasColumnToUpdate records that at least one data column changed; the lock column
			// appended below never sets it.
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
		
		if (createUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_USER");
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
		
		if (createDateTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		if (updateDateTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		if (idCondEspModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_COND_ESP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		if (indModificacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_MODIFICACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		if (indCierreModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_CIERRE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		if (indCancelacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_CANCELACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		if (indAltaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_ALTA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		if (idCorreoElectronicoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CORREO_ELECTRONICO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
		// OPTIMIST_LOCK is always in the SET list, but changing only the lock through
		// setOptimistLock issues no statement, because its flag is not checked.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		
		// Build the sentence
		if (hasColumnToUpdate)
		{
			// Build the sentence
			StringBuffer strSentence = new StringBuffer(82 + strSet.length());
			strSentence.append("UPDATE CENOPE_COES_NOTIFICACIONES SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_NOTIFICACION=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				
				// Binding repeats the SET list's conditions in the same order so each ? receives
				// its own column's value.
				if (idNotificacionModified)
				{
					if (idNotificacionNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idNotificacion);
					iIndex++;
				}
				
				if (updateProgramModified)
				{
					if (updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				
				if (createUserModified)
				{
					if (createUserNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, createUser);
					iIndex++;
				}
				
				if (updateUserModified)
				{
					if (updateUserNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, updateUser);
					iIndex++;
				}
				
				if (createDateTsModified)
				{
					if (createDateTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, createDateTs);
					iIndex++;
				}
				
				if (updateDateTsModified)
				{
					if (updateDateTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, updateDateTs);
					iIndex++;
				}
				
				if (idCondEspModified)
				{
					if (idCondEspNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCondEsp);
					iIndex++;
				}
				
				if (indModificacionModified)
				{
					if (indModificacionNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						if (indModificacion)
							psUpdate.setInt(iIndex, 1);
						else 
							psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				
				if (indCierreModified)
				{
					if (indCierreNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						if (indCierre)
							psUpdate.setInt(iIndex, 1);
						else 
							psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				
				if (indCancelacionModified)
				{
					if (indCancelacionNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						if (indCancelacion)
							psUpdate.setInt(iIndex, 1);
						else 
							psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				
				if (indAltaModified)
				{
					if (indAltaNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						if (indAlta)
							psUpdate.setInt(iIndex, 1);
						else 
							psUpdate.setInt(iIndex,0);
					iIndex++;
				}
				
				if (idCorreoElectronicoModified)
				{
					if (idCorreoElectronicoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCorreoElectronico);
					iIndex++;
				}
				
				// OPTIMIST_LOCK
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				
				// The version cycles from 1 to 99: a stored 5 becomes 6, 98 becomes 99, 99 wraps
				// to 1, and a never-set 0 becomes 1.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				
				// PK
				psUpdate.setLong(iIndex, this.idNotificacion);
				iIndex++;
				
				// OPTIMIST_LOCK
				psUpdate.setLong(iIndex, this.optimistLock);

				// The WHERE clause matches the key and lock as held in memory, so zero affected
				// rows means the row was deleted or its version moved on after this object read
				// it; the exception then leaves the lock and flags unchanged.
				if(psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_NOTIFICACIONES");
				}
			}
			finally
			{
				// Release all the resources.
				if (psUpdate != null) psUpdate.close();
			}
			
			// The new version is stored only after success, so the next update or delete matches
			// on it.
			this.setOptimistLock(lNextOptimistLock);
			
			// Reset the flags
			resetModifiedFlags();
		}
		
		// Returns true both when a row was written and when there was nothing to write.
		return true;
	}
	
	
	/**
	 * Delete this object.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			// Only the key and the in-memory lock decide which row is removed; other column values
			// are not compared.
			ps = _connection.prepareStatement(SQL_DELETE);
			
			// PK
			ps.setLong(iIndex, this.idNotificacion);
			iIndex++;
			// OPTIMIST_LOCK
			ps.setLong(iIndex, this.optimistLock);
			
			// Zero deleted rows raises the exception before the flags are touched.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COES_NOTIFICACIONES");
		}
		finally
		{
			// Release all the resources.
			if (ps != null) ps.close();
		}
		
		
		// Set the flags
		setModifiedFlags();
		
		return true;
	}
	
	
	/**
	 * Read and return one CenopeCoesNotificaciones object, or null if not found
	 */
	public static CenopeCoesNotificaciones read(Connection _connection, long _idNotificacion)
		throws SQLException
	{
		// The object is created up front and discarded when no row matches, so a missing key gives
		// the caller null.
		CenopeCoesNotificaciones refCenopeCoesNotificaciones = new CenopeCoesNotificaciones(); 
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		
		// PK
		ps.setLong(iIndex, _idNotificacion);
		iIndex++;
		
		ResultSet rs = ps.executeQuery();
		
		// Only the first row is loaded; the key is expected to identify one row.
		if (rs.next())
		{
			refCenopeCoesNotificaciones.loadResultSet(rs);
		}
		else
		{
			refCenopeCoesNotificaciones = null;
		}
		
		// Closing the statement also closes the result set taken from it, as JDBC specifies.
		ps.close();
		
		return refCenopeCoesNotificaciones;
	}
	
	
	/**
	 * Initializes the attributes with a ResultSet.
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		// Columns are read by name, so the result set must include every column of this table;
		// each wasNull call must directly follow its own get call, because it reports only the
		// last value read.
		idNotificacion = _rs.getLong("ID_NOTIFICACION");
		idNotificacionNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		createUser = _rs.getLong("CREATE_USER");
		createUserNull = _rs.wasNull();
		updateUser = _rs.getLong("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// getTimestamp runs twice for this column; the null flag below comes from wasNull after
		// the last of those calls, which still refers to this same column.
		if(_rs.getTimestamp("CREATE_DATE_TS") != null)
		{
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		} 
		else 
		{
			this.createDateTs = null;
		}
		createDateTsNull = _rs.wasNull();
		if(_rs.getTimestamp("UPDATE_DATE_TS") != null)
		{
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		} 
		else 
		{
			this.updateDateTs = null;
		}
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idCondEsp = _rs.getLong("ID_COND_ESP");
		idCondEspNull = _rs.wasNull();
		// The indicator columns stored as 1 or 0 come back through getBoolean, which maps 0 to
		// false and 1 to true.
		indModificacion = _rs.getBoolean("IND_MODIFICACION"); 
		indModificacionNull = _rs.wasNull();
		indCierre = _rs.getBoolean("IND_CIERRE"); 
		indCierreNull = _rs.wasNull();
		indCancelacion = _rs.getBoolean("IND_CANCELACION"); 
		indCancelacionNull = _rs.wasNull();
		indAlta = _rs.getBoolean("IND_ALTA"); 
		indAltaNull = _rs.wasNull();
		idCorreoElectronico = _rs.getLong("ID_CORREO_ELECTRONICO");
		idCorreoElectronicoNull = _rs.wasNull();
		
		// Clearing the flags after a load means an update right after read sends only what the
		// caller then changes.
		resetModifiedFlags();
	}
	
	
	/**
	 * Returns a Vector with CenopeCoesNotificaciones objects that meet a filter
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		// _where and _sort go into the SQL text as given; a null or blank value drops its clause.
		// For example _where "IND_ALTA=1" and _sort "ID_NOTIFICACION" give SELECT * FROM
		// CENOPE_COES_NOTIFICACIONES WHERE IND_ALTA=1 ORDER BY ID_NOTIFICACION.
		String query = "SELECT * FROM CENOPE_COES_NOTIFICACIONES ";

		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// All matching rows are turned into objects before returning, so memory grows with the
		// result; searchIterator loads them one at a time instead.
		Vector myCenopeCoesNotificacioneses = new Vector();
		
		while(ls_rs.next())
		{
			CenopeCoesNotificaciones myCenopeCoesNotificaciones = new CenopeCoesNotificaciones();
			myCenopeCoesNotificaciones.loadResultSet(ls_rs);
			myCenopeCoesNotificacioneses.addElement(myCenopeCoesNotificaciones);
		}
		
		ls_rs.close();
		myStatement.close();
		
		return myCenopeCoesNotificacioneses;
	}
	
	
	/**
	 * Return an ISQLIterator with the objects that meet a filter
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		// Unlike search, the statement and result set stay open and pass to the returned iterator;
		// the caller must call its close method to release both.
		String query = "SELECT * FROM CENOPE_COES_NOTIFICACIONES ";

		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ISQLIterator itCenopeCoesNotificacioneses = new SQLIterator(ls_rs);
		
		return (itCenopeCoesNotificacioneses);
	}
	
	
	/**
	 * Return the number of records that meet a filter
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COES_NOTIFICACIONES ";

		if(_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}
	
	
	/**
	 * Makes and returns the sumatory of a column.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		// _columnName is placed directly inside SUM, so it must name a numeric column. When no row
		// matches, SUM yields NULL and getDouble turns it into 0, so an empty match and a true
		// zero both give 0.0.
		String query = "SELECT SUM("+ _columnName + ") AS SUMATORY FROM CENOPE_COES_NOTIFICACIONES ";

		if(_where != null && _where.trim().length() > 0)
		{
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
	
	/**
	 * Make a calculation with a column.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
		throws SQLException
	{
		// Wraps the aggregate named in _function around the column; maxByCriteria with
		// UPDATE_DATE_TS produces SELECT MAX(UPDATE_DATE_TS) AS CALCULATION and then the optional
		// WHERE.
		String query = "SELECT "+ _function +"(" + _columnName + ") AS CALCULATION FROM CENOPE_COES_NOTIFICACIONES ";

		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date built
			// from the same milliseconds; other types are returned as the driver gives them, and
			// SQL NULL stays null.
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		
		ls_rs.close();
		myStatement.close();
		
		return obj_result;
	}
	
	/**
	 * Make a max calculation with a column.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		// Returns null when no row matches, since MAX over no rows is NULL.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	/**
	 * Make a min calculation with a column.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		// Same conversions as maxByCriteria; null when no row matches.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	
	/**
	 * Set a new ID for this object.
	 */
	public void newId(Connection _connection) 
		throws SQLException
	{
		ResultSet rs=null;
		Statement st = null;
		
		try
		{
			st = _connection.createStatement();
			// Draws the next value of the CENOPE_SEQ_COES_NOTIFICACIONES sequence; each call uses
			// up a value whether or not the row is later inserted.
			rs = st.executeQuery("SELECT CENOPE_SEQ_COES_NOTIFICACIONES.NEXTVAL FROM DUAL");
			// If the query returns no row, the key keeps its earlier value.
			if(rs.next())
			{
				// Going through the setter marks the key modified and not null, so the following
				// insert includes it.
				this.setIdNotificacion(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			// Release the resources
			if (st != null) st.close();
		}
	}


	/**
	 * Set a new ID for this object.
	 */
	public void newId() 
		throws SQLException
	{
		// Borrows a connection from the shared pool for this one query and hands it back in
		// finally, also when the query throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null) refPool.freeConnection(conn);
		}
	}
	
	
	/**
	 * This inner class is an Iterator for the objects.
	 */
	protected static class SQLIterator implements ISQLIterator 
	{
		/**
		 * Result set owned by this iterator, positioned on the row that the next call to next will
		 * return.
		 */
		ResultSet rs;
		/**
		 * Whether rs currently sits on a row; computed one step ahead so hasNext never moves the
		 * cursor.
		 */
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException{
			rs = _rs;
			// Reading ahead here means an empty result gives hasNext false straight away.
			ne = rs.next();
		}
		
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}
		
		/**
		 * Loads the current row and then advances, so each row becomes an object exactly once.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeCoesNotificaciones myCenopeCoesNotificaciones = new CenopeCoesNotificaciones();
				myCenopeCoesNotificaciones.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCoesNotificaciones;
			} else {
				// Calling next after the last row throws rather than returning null.
				throw new NoSuchElementException();
			}
		}
		
		@Override
		public void close() throws SQLException {
			// The statement is taken from the result set before closing it, so the statement that
			// searchIterator created is released along with its result set.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

       
}
