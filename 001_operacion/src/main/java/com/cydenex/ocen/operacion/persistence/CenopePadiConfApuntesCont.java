/*
 * Maps one row of the CENOPE_PADI_CONF_APUNTES_CONT table to an object in which each of the nine
 * columns keeps a value, a null flag and a modified flag. Setters raise the modified flag. insert
 * and update build their SQL from the modified columns only, while insertAll writes every column;
 * loading a row or writing it successfully clears the flags again. OPTIMIST_LOCK works as a
 * version counter: insert sets it to 1, update and delete must match the stored value, and update
 * advances it. Static helpers read, search, count and aggregate rows by appending caller text to
 * the SQL, and newId fills the key from a sequence generator.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
 * The persistent class for the CENOPE_PADI_CONF_APUNTES_CONT database table.
 * 
 */
public class CenopePadiConfApuntesCont
{
	/**
	 * The nine placeholders follow this column order, and insertAll binds its parameters in
	 * exactly the same order, so a column added or moved here must be moved there too;
	 * OPTIMIST_LOCK is last and always receives 1.
	 */
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PADI_CONF_APUNTES_CONT(ID_APUNTES_CONT,ID_CONTADOR,COD_TIPO_APUNTE,ID_COD_TIPO_APUNTE,TIPO_CONTADOR,VAL_MEDICION,FEC_HOR_ACT,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * A row is deleted only when both the key and the lock value held by the object still match
	 * the database.
	 */
	private static final String SQL_DELETE="DELETE FROM CENOPE_PADI_CONF_APUNTES_CONT WHERE ID_APUNTES_CONT=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column so that loadResultSet can find each one by name.
	 */
	private static final String SQL_READ="SELECT * FROM CENOPE_PADI_CONF_APUNTES_CONT WHERE ID_APUNTES_CONT=?";

	/**
	 * idApuntesCont (primary key)
	 */
	private long idApuntesCont;
	/**
	 * Null starts true and modified starts false, so a fresh object reports every column as null,
	 * and insert leaves out every column except OPTIMIST_LOCK until a setter runs. Each column
	 * below has the same pair of flags.
	 */
	private boolean idApuntesContNull=true;
	private boolean idApuntesContModified=false;

	/**
	 * idContador
	 */
	private long idContador;
	private boolean idContadorNull=true;
	private boolean idContadorModified=false;

	/**
	 * codTipoApunte
	 */
	private String codTipoApunte;
	private boolean codTipoApunteNull=true;
	private boolean codTipoApunteModified=false;

	/**
	 * idCodTipoApunte
	 */
	private long idCodTipoApunte;
	private boolean idCodTipoApunteNull=true;
	private boolean idCodTipoApunteModified=false;

	/**
	 * tipoContador
	 */
	private String tipoContador;
	private boolean tipoContadorNull=true;
	private boolean tipoContadorModified=false;

	/**
	 * valMedicion
	 */
	private long valMedicion;
	private boolean valMedicionNull=true;
	private boolean valMedicionModified=false;

	/**
	 * optimistLock
	 */
	private long optimistLock;
	/**
	 * Holds the value the row carried when this object last read or wrote it; update and delete
	 * put it in their WHERE clause.
	 */
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;

	/**
	 * fecHorAct
	 */
	private Date fecHorAct;
	/**
	 * Holds a java.sql.Date; insert and update bind it as a Timestamp, so any time of day kept in
	 * it reaches the database.
	 */
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;

	/**
	 * updateUser
	 */
	private long updateUser;
	private boolean updateUserNull=true;
	private boolean updateUserModified=false;

	// -------------------------------------------------------------------------
	/**
	 * Method 'CenopePadiConfApuntesCont.getIdApuntesCont'
	 * 
	 * @return long
	 */
	public long getIdApuntesCont()
	{
		return idApuntesCont;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setIdApuntesCont'
	 * 
	 * @param _idApuntesCont
	 */
	public void setIdApuntesCont(long _idApuntesCont)
	{
		// Marks the key as modified, so insert writes it and update also puts ID_APUNTES_CONT in
		// its SET list.
		this.idApuntesCont=_idApuntesCont;
		this.idApuntesContModified=true;
		this.idApuntesContNull=false;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setNullIdApuntesCont'
	 */
	public void setNullIdApuntesCont()
	{
		// The value is reset to 0 and the column still counts as modified, so the next insert or
		// update binds SQL NULL for it instead of skipping it.
		this.idApuntesCont=0;
		this.idApuntesContModified=true;
		this.idApuntesContNull=true;
	}

	/**
	 * Delegates to sumByCriteria; _where is pasted after WHERE as given, and a null or blank
	 * _where sums over the whole table.
	 */
	public static double sumIdApuntesCont(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_APUNTES_CONT");
	}

	public boolean isNullIdApuntesCont()
	{
		return idApuntesContNull;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.getIdContador'
	 * 
	 * @return long
	 */
	public long getIdContador()
	{
		return idContador;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setIdContador'
	 * 
	 * @param _idContador
	 */
	public void setIdContador(long _idContador)
	{
		this.idContador=_idContador;
		this.idContadorModified=true;
		this.idContadorNull=false;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setNullIdContador'
	 */
	public void setNullIdContador()
	{
		this.idContador=0;
		this.idContadorModified=true;
		this.idContadorNull=true;
	}

	public static double sumIdContador(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CONTADOR");
	}

	public boolean isNullIdContador()
	{
		return idContadorNull;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.getCodTipoApunte'
	 * 
	 * @return String
	 */
	public String getCodTipoApunte()
	{
		// A null value and the literal text "null" both come back as "", so this getter cannot
		// tell them apart; isNullCodTipoApunte tells whether the column is SQL NULL.
		if (codTipoApunte==null)
			return "";
		if (codTipoApunte.equals("null"))
			return "";
		return codTipoApunte;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setCodTipoApunte'
	 * 
	 * @param _codTipoApunte
	 */
	public void setCodTipoApunte(String _codTipoApunte)
	{
		this.codTipoApunte=_codTipoApunte;
		this.codTipoApunteModified=true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullCodTipoApunte.
		this.codTipoApunteNull=(this.codTipoApunte==null);
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setNullCodTipoApunte'
	 */
	public void setNullCodTipoApunte()
	{
		this.codTipoApunte=null;
		this.codTipoApunteModified=true;
		this.codTipoApunteNull=true;
	}

	public boolean isNullCodTipoApunte()
	{
		return codTipoApunteNull;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.getIdCodTipoApunte'
	 * 
	 * @return long
	 */
	public long getIdCodTipoApunte()
	{
		return idCodTipoApunte;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setIdCodTipoApunte'
	 * 
	 * @param _idCodTipoApunte
	 */
	public void setIdCodTipoApunte(long _idCodTipoApunte)
	{
		this.idCodTipoApunte=_idCodTipoApunte;
		this.idCodTipoApunteModified=true;
		this.idCodTipoApunteNull=false;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setNullIdCodTipoApunte'
	 */
	public void setNullIdCodTipoApunte()
	{
		this.idCodTipoApunte=0;
		this.idCodTipoApunteModified=true;
		this.idCodTipoApunteNull=true;
	}

	public static double sumIdCodTipoApunte(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_COD_TIPO_APUNTE");
	}

	public boolean isNullIdCodTipoApunte()
	{
		return idCodTipoApunteNull;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.getTipoContador'
	 * 
	 * @return String
	 */
	public String getTipoContador()
	{
		// Same mapping as getCodTipoApunte: null and the text "null" both become "".
		if (tipoContador==null)
			return "";
		if (tipoContador.equals("null"))
			return "";
		return tipoContador;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setTipoContador'
	 * 
	 * @param _tipoContador
	 */
	public void setTipoContador(String _tipoContador)
	{
		this.tipoContador=_tipoContador;
		this.tipoContadorModified=true;
		this.tipoContadorNull=(this.tipoContador==null);
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setNullTipoContador'
	 */
	public void setNullTipoContador()
	{
		this.tipoContador=null;
		this.tipoContadorModified=true;
		this.tipoContadorNull=true;
	}

	public boolean isNullTipoContador()
	{
		return tipoContadorNull;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.getValMedicion'
	 * 
	 * @return long
	 */
	public long getValMedicion()
	{
		return valMedicion;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setValMedicion'
	 * 
	 * @param _valMedicion
	 */
	public void setValMedicion(long _valMedicion)
	{
		this.valMedicion=_valMedicion;
		this.valMedicionModified=true;
		this.valMedicionNull=false;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setNullValMedicion'
	 */
	public void setNullValMedicion()
	{
		this.valMedicion=0;
		this.valMedicionModified=true;
		this.valMedicionNull=true;
	}

	public static double sumValMedicion(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "VAL_MEDICION");
	}

	public boolean isNullValMedicion()
	{
		return valMedicionNull;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.getOptimistLock'
	 * 
	 * @return long
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setOptimistLock'
	 * 
	 * @param _optimistLock
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock=_optimistLock;
		this.optimistLockModified=true;
		// Setting the lock by hand changes which stored version update and delete will match.
		this.optimistLockNull=false;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setNullOptimistLock'
	 */
	public void setNullOptimistLock()
	{
		this.optimistLock=0;
		this.optimistLockModified=true;
		this.optimistLockNull=true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.getFecHorAct'
	 * 
	 * @return Date
	 */
	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setFecHorAct'
	 * 
	 * @param _fecHorAct
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		// The argument goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the null flag comes from that result; setFecHorActExtended below stores the value
		// unchanged.
		this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified=true;
		this.fecHorActNull=(this.fecHorAct==null);
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setFecHorActExtended'
	 * 
	 * @param _fecHorAct
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		// Keeps the date exactly as passed; copy uses this setter so the clone holds the same
		// instant as the source.
		this.fecHorAct=_fecHorAct;
		this.fecHorActModified=true;
		this.fecHorActNull=(this.fecHorAct==null);
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setNullFecHorAct'
	 */
	public void setNullFecHorAct()
	{
		this.fecHorAct=null;
		this.fecHorActModified=true;
		this.fecHorActNull=true;
	}

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.getUpdateUser'
	 * 
	 * @return long
	 */
	public long getUpdateUser()
	{
		return updateUser;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setUpdateUser'
	 * 
	 * @param _updateUser
	 */
	public void setUpdateUser(long _updateUser)
	{
		this.updateUser=_updateUser;
		this.updateUserModified=true;
		this.updateUserNull=false;
	}

	/**
	 * Method 'CenopePadiConfApuntesCont.setNullUpdateUser'
	 */
	public void setNullUpdateUser()
	{
		this.updateUser=0;
		this.updateUserModified=true;
		this.updateUserNull=true;
	}

	public static double sumUpdateUser(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "UPDATE_USER");
	}

	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}

	// -------------------------------------------------------------------------
	/**
	 * This method clone a the class
	 * 
	 * @return a CenopePadiConfApuntesCont cloned
	 */
	public CenopePadiConfApuntesCont copy()
	{
		// Every field is copied through a setter or a setNull method, and both kinds raise the
		// modified flag, so the clone has all nine columns marked modified and an insert of it
		// writes every column.
		CenopePadiConfApuntesCont newObj=new CenopePadiConfApuntesCont();
		if (this.idApuntesContNull)
			newObj.setNullIdApuntesCont();
		else
			newObj.setIdApuntesCont(getIdApuntesCont());
		if (this.idContadorNull)
			newObj.setNullIdContador();
		else
			newObj.setIdContador(getIdContador());
		// A value that is not null is copied through getCodTipoApunte, so a stored text "null"
		// becomes "" in the clone; the same holds for tipoContador.
		if (this.codTipoApunteNull)
			newObj.setNullCodTipoApunte();
		else
			newObj.setCodTipoApunte(getCodTipoApunte());
		if (this.idCodTipoApunteNull)
			newObj.setNullIdCodTipoApunte();
		else
			newObj.setIdCodTipoApunte(getIdCodTipoApunte());
		if (this.tipoContadorNull)
			newObj.setNullTipoContador();
		else
			newObj.setTipoContador(getTipoContador());
		if (this.valMedicionNull)
			newObj.setNullValMedicion();
		else
			newObj.setValMedicion(getValMedicion());
		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (this.fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if (this.updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
	 * the object then counts as matching the database.
	 */
	protected void resetModifiedFlags()
	{
		idApuntesContModified=false;
		idContadorModified=false;
		codTipoApunteModified=false;
		idCodTipoApunteModified=false;
		tipoContadorModified=false;
		valMedicionModified=false;
		optimistLockModified=false;
		fecHorActModified=false;
		updateUserModified=false;
	}

	/**
	 * Called after delete, so a later insert of the same object writes every column again.
	 */
	protected void setModifiedFlags()
	{
		idApuntesContModified=true;
		idContadorModified=true;
		codTipoApunteModified=true;
		idCodTipoApunteModified=true;
		tipoContadorModified=true;
		valMedicionModified=true;
		optimistLockModified=true;
		fecHorActModified=true;
		updateUserModified=true;
	}

	/**
	 * This method inserts the object into the database
	 * 
	 * @param _connection
	 *            has the connection to the database
	 * @return true
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException
	{
		// Builds the quoted column list and the matching "?" list in one fixed column order; the
		// binding block below must follow that order so each value lands on its own placeholder.
		StringBuffer strColumns=new StringBuffer(146);
		StringBuffer strValues=new StringBuffer(27);
		char cFirstTime=' '; // cFirstTime shows when a char is the first time to be inserted
		if (this.idApuntesContModified)
		{
			strColumns.append(cFirstTime).append('\"').append("ID_APUNTES_CONT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.idContadorModified)
		{
			strColumns.append(cFirstTime).append('\"').append("ID_CONTADOR").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.codTipoApunteModified)
		{
			strColumns.append(cFirstTime).append('\"').append("COD_TIPO_APUNTE").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.idCodTipoApunteModified)
		{
			strColumns.append(cFirstTime).append('\"').append("ID_COD_TIPO_APUNTE").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.tipoContadorModified)
		{
			strColumns.append(cFirstTime).append('\"').append("TIPO_CONTADOR").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.valMedicionModified)
		{
			strColumns.append(cFirstTime).append('\"').append("VAL_MEDICION").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.fecHorActModified)
		{
			strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		if (this.updateUserModified)
		{
			strColumns.append(cFirstTime).append('\"').append("UPDATE_USER").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}
		// OPTIMIST_LOCK is appended whatever its modified flag says, so the list is never empty.
		// Example: with only idContador and valMedicion set, the columns become '
		// "ID_CONTADOR","VAL_MEDICION","OPTIMIST_LOCK"' and the values ' ?,?,?'.
		strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime=',';
		StringBuffer strSentence=new StringBuffer(53+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO").append(" ").append("CENOPE_PADI_CONF_APUNTES_CONT").append("(").append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps=null;
		// iIndex advances only for columns that were added to the statement, which keeps it in
		// step with the placeholders.
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(strSentence.toString());
			// This code parse the field: idApuntesCont
			if (this.idApuntesContModified)
			{
				if (idApuntesContNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else
					ps.setLong(iIndex, this.idApuntesCont);
				iIndex++;
			}
			// This code parse the field: idContador
			if (this.idContadorModified)
			{
				if (idContadorNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else
					ps.setLong(iIndex, this.idContador);
				iIndex++;
			}
			// This code parse the field: codTipoApunte
			if (this.codTipoApunteModified)
			{
				if (codTipoApunteNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codTipoApunte);
				iIndex++;
			}
			// This code parse the field: idCodTipoApunte
			if (this.idCodTipoApunteModified)
			{
				if (idCodTipoApunteNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else
					ps.setLong(iIndex, this.idCodTipoApunte);
				iIndex++;
			}
			// This code parse the field: tipoContador
			if (this.tipoContadorModified)
			{
				if (tipoContadorNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.tipoContador);
				iIndex++;
			}
			// This code parse the field: valMedicion
			if (this.valMedicionModified)
			{
				if (valMedicionNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else
					ps.setLong(iIndex, this.valMedicion);
				iIndex++;
			}
			// This code parse the field: fecHorAct
			if (this.fecHorActModified)
			{
				if (fecHorActNull)
				{
					// A null date is bound with the DATE type, while a present date is bound as a
					// Timestamp.
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				iIndex++;
			}
			// This code parse the field: updateUser
			if (this.updateUserModified)
			{
				if (updateUserNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else
					ps.setLong(iIndex, this.updateUser);
				iIndex++;
			}
			// The lock placeholder is always last and always gets 1. The object's lock is set to 1
			// before executeUpdate runs, so it already reads 1 if the statement then throws; the
			// modified flags are cleared only when the insert succeeds.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally
		{
			if (ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * This method inserts the object into the database
	 * 
	 * @param _connection
	 *            has the connection to the database
	 * @return true
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException
	{
		// Unlike insert, this method ignores the modified flags: it binds each of the nine
		// placeholders of SQL_INSERT_ALL, with SQL NULL for every column whose null flag is set.
		PreparedStatement ps=null;
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			// This code parse the field: idApuntesCont
			if (this.idApuntesContNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else
				ps.setLong(iIndex, this.idApuntesCont);
			iIndex++;
			// This code parse the field: idContador
			if (this.idContadorNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else
				ps.setLong(iIndex, this.idContador);
			iIndex++;
			// This code parse the field: codTipoApunte
			if (this.codTipoApunteNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codTipoApunte);
			iIndex++;
			// This code parse the field: idCodTipoApunte
			if (this.idCodTipoApunteNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else
				ps.setLong(iIndex, this.idCodTipoApunte);
			iIndex++;
			// This code parse the field: tipoContador
			if (this.tipoContadorNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.tipoContador);
			iIndex++;
			// This code parse the field: valMedicion
			if (this.valMedicionNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else
				ps.setLong(iIndex, this.valMedicion);
			iIndex++;
			// This code parse the field: fecHorAct
			if (this.fecHorActNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			iIndex++;
			// This code parse the field: updateUser
			if (this.updateUserNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else
				ps.setLong(iIndex, this.updateUser);
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally
		{
			if (ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * This method updates the object into the database
	 * 
	 * @throws GcgcCorruptedRegisterException
	 * @param _connection
	 *            has the connection to the database
	 * @return true
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		// Builds the SET list from the modified columns in the same order used for binding below;
		// cFirstTime puts a space before the first entry and a comma before each later one.
		StringBuffer strSet=new StringBuffer(164);
		char cFirstTime=' '; // cFirstTime shows when a char is the first time to be updated
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		if (this.idApuntesContModified)
		{
			strSet.append(cFirstTime).append("ID_APUNTES_CONT").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.idContadorModified)
		{
			strSet.append(cFirstTime).append("ID_CONTADOR").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.codTipoApunteModified)
		{
			strSet.append(cFirstTime).append("COD_TIPO_APUNTE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.idCodTipoApunteModified)
		{
			strSet.append(cFirstTime).append("ID_COD_TIPO_APUNTE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.tipoContadorModified)
		{
			strSet.append(cFirstTime).append("TIPO_CONTADOR").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.valMedicionModified)
		{
			strSet.append(cFirstTime).append("VAL_MEDICION").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.fecHorActModified)
		{
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		if (this.updateUserModified)
		{
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		// OPTIMIST_LOCK is always set, but it does not count as a change: hasColumnToUpdate stays
		// false when only the lock, or nothing at all, was modified.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		// When no column was modified, no statement runs, the lock stays as it was and the method
		// still returns true.
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence=new StringBuffer(85+strSet.length());
			// The WHERE clause matches the key the object holds now, which is also the value bound
			// in SET when the key was modified, together with the lock read earlier.
			strSentence.append("UPDATE ").append("CENOPE_PADI_CONF_APUNTES_CONT").append(" SET ").append(strSet).append(" WHERE ID_APUNTES_CONT=?").append(" AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try
			{
				psUpdate=_connection.prepareStatement(strSentence.toString());
				// This code parse the field: idApuntesCont
				if (this.idApuntesContModified)
				{
					if (idApuntesContNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else
						psUpdate.setLong(iIndex, this.idApuntesCont);
					iIndex++;
				}
				// This code parse the field: idContador
				if (this.idContadorModified)
				{
					if (idContadorNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else
						psUpdate.setLong(iIndex, this.idContador);
					iIndex++;
				}
				// This code parse the field: codTipoApunte
				if (this.codTipoApunteModified)
				{
					if (codTipoApunteNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codTipoApunte);
					iIndex++;
				}
				// This code parse the field: idCodTipoApunte
				if (this.idCodTipoApunteModified)
				{
					if (idCodTipoApunteNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else
						psUpdate.setLong(iIndex, this.idCodTipoApunte);
					iIndex++;
				}
				// This code parse the field: tipoContador
				if (this.tipoContadorModified)
				{
					if (tipoContadorNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.tipoContador);
					iIndex++;
				}
				// This code parse the field: valMedicion
				if (this.valMedicionModified)
				{
					if (valMedicionNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else
						psUpdate.setLong(iIndex, this.valMedicion);
					iIndex++;
				}
				// This code parse the field: fecHorAct
				if (this.fecHorActModified)
				{
					if (fecHorActNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
				// This code parse the field: updateUser
				if (this.updateUserModified)
				{
					if (updateUserNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else
						psUpdate.setLong(iIndex, this.updateUser);
					iIndex++;
				}
				// The lock counts from 1 to 99 and then wraps: a stored 5 becomes 6, while 99 or
				// any larger value becomes 1.
				if (this.optimistLock<99) lNextOptimistLock=this.optimistLock+1; else
					lNextOptimistLock=1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// After the new lock for the SET list come the last two placeholders: the key and
				// the old lock.
				psUpdate.setLong(iIndex, this.idApuntesCont);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means the row is gone or its lock no longer matches, for example
				// because another writer updated it first; the exception leaves the object's lock
				// and flags unchanged.
				if (psUpdate.executeUpdate()==0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_APUNTES_CONT");
				}
			} finally
			{
				if (psUpdate!=null) psUpdate.close();
			}
			// The new lock is stored only after the database accepted it; setOptimistLock raises a
			// modified flag, which the next line clears.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * This method deletes the object from the database
	 * 
	 * @throws GcgcCorruptedRegisterException
	 * @param _connection
	 *            has the connection to the database
	 * @return true
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps=null;
		int iIndex=1;
		try
		{
			ps=_connection.prepareStatement(SQL_DELETE);
			// Binds the key and the lock the object holds; the other columns play no part in the
			// delete.
			ps.setLong(iIndex, this.idApuntesCont);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			// A delete that matches no row throws, so a stale lock or a missing row is reported
			// instead of being ignored.
			if (ps.executeUpdate()==0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_APUNTES_CONT");
			}
		} finally
		{
			if (ps!=null) ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * This method finds the class by it primary key.
	 * 
	 * @param _connection
	 *            has the connection to the database
	 * @param _idApuntesCont
	 * @return the clsss reference or null if no item is found
	 */
	public static CenopePadiConfApuntesCont read(Connection _connection, long _idApuntesCont) throws java.sql.SQLException
	{
		// Returns null, not an empty object, when no row has the given key.
		CenopePadiConfApuntesCont refCenopePadiConfApuntesCont;
		refCenopePadiConfApuntesCont=new CenopePadiConfApuntesCont();
		PreparedStatement ps=null;
		int iIndex=1;
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idApuntesCont);
		iIndex++;
		ResultSet rs=ps.executeQuery();
		if (rs.next())
		{
			refCenopePadiConfApuntesCont.loadResultSet(rs);
		} else
			refCenopePadiConfApuntesCont=null;
		// Closing the statement also closes the result set it produced.
		ps.close();
		return refCenopePadiConfApuntesCont;
	}

	/**
	 * This method set the field values to the class
	 * 
	 * @param _rs
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// This code fills the field: idApuntesCont
		this.idApuntesCont=_rs.getLong("ID_APUNTES_CONT");
		// wasNull must be read straight after the matching get call, because it reports on the
		// last column fetched; a NULL number is stored as 0 with its null flag set.
		idApuntesContNull=_rs.wasNull();
		// This code fills the field: idContador
		this.idContador=_rs.getLong("ID_CONTADOR");
		idContadorNull=_rs.wasNull();
		// This code fills the field: codTipoApunte
		this.codTipoApunte=_rs.getString("COD_TIPO_APUNTE");
		codTipoApunteNull=_rs.wasNull();
		// This code fills the field: idCodTipoApunte
		this.idCodTipoApunte=_rs.getLong("ID_COD_TIPO_APUNTE");
		idCodTipoApunteNull=_rs.wasNull();
		// This code fills the field: tipoContador
		this.tipoContador=_rs.getString("TIPO_CONTADOR");
		tipoContadorNull=_rs.wasNull();
		// This code fills the field: valMedicion
		this.valMedicion=_rs.getLong("VAL_MEDICION");
		valMedicionNull=_rs.wasNull();
		// This code fills the field: optimistLock
		this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		// This code fills the field: fecHorAct
		if (_rs.getDate("FEC_HOR_ACT")!=null)
		{
			// getDate is called twice. When the column has a value, the second call is the last
			// fetch, so wasNull below still reports on FEC_HOR_ACT.
			this.fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else
			this.fecHorAct=null;
		fecHorActNull=_rs.wasNull();
		// This code fills the field: updateUser
		this.updateUser=_rs.getLong("UPDATE_USER");
		updateUserNull=_rs.wasNull();
		// A freshly loaded object counts as unmodified, so a following update writes only the
		// columns changed after loading.
		resetModifiedFlags();
	}

	/**
	 * This method finds collection of classes selecting all rows.
	 * 
	 * @param _connection
	 *            has the connection to the database
	 * @return a Vector becouse there is not support to null result set
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		// _where and _sort are appended to the SQL text as given, after WHERE and ORDER BY; a null
		// or blank value drops that clause.
		String query="SELECT * FROM CENOPE_PADI_CONF_APUNTES_CONT ";
		if ((_where!=null)&&(_where.trim().length()>0))
		{
			query=query+"WHERE "+_where+" ";
		}
		if ((_sort!=null)&&(_sort.trim().length()>0))
		{
			query=query+" ORDER BY "+_sort+" ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		// Every matching row is loaded into memory before the method returns; no match gives an
		// empty Vector, not null.
		Vector myCenopePadiConfApuntesContes=new Vector();
		while (ls_rs.next())
		{
			CenopePadiConfApuntesCont myCenopePadiConfApuntesCont=new CenopePadiConfApuntesCont();
			myCenopePadiConfApuntesCont.loadResultSet(ls_rs);
			myCenopePadiConfApuntesContes.addElement(myCenopePadiConfApuntesCont);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePadiConfApuntesContes;
	}

	/**
	 * This method finds cursor of classes selecting all rows.
	 * 
	 * @param _connection
	 *            has the connection to the database
	 * @return a SQLIterator
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query="SELECT * FROM CENOPE_PADI_CONF_APUNTES_CONT ";
		if ((_where!=null)&&(_where.trim().length()>0))
		{
			query=query+"WHERE "+_where+" ";
		}
		if ((_sort!=null)&&(_sort.trim().length()>0))
		{
			query=query+" ORDER BY "+_sort+" ";
		}
		// The statement and result set stay open after return; the caller must call close on the
		// iterator, which closes both.
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ISQLIterator itCenopePadiConfApuntesContes=new SQLIterator(ls_rs);
		return itCenopePadiConfApuntesContes;
	}

	/**
	 * This method count all 'CenopePadiConfApuntesCont' data.
	 * 
	 * @param _connection
	 *            has the connection to the database
	 * @return the number of records
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
	{
		// _where is appended as in search; no ordering is applied because only the count is read.
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONF_APUNTES_CONT ";
		if ((_where!=null)&&(_where.trim().length()>0))
		{
			query=query+"WHERE "+_where+" ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Shared by the sum methods; the column name and _where are joined into the SQL text.
	 * getDouble turns a NULL SUM, such as the one returned for no matching rows, into 0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PADI_CONF_APUNTES_CONT ";
		if ((_where!=null)&&(_where.trim().length()>0))
		{
			query=query+"WHERE "+_where+" ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs a single-column function such as MAX or MIN over the filtered rows. A BigDecimal result
	 * becomes a Double, and a Timestamp becomes a java.sql.Date with the same milliseconds. Other
	 * types come back as the driver returns them, and a NULL result, such as the one for no
	 * matching rows, comes back as null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
	{
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PADI_CONF_APUNTES_CONT ";
		if ((_where!=null)&&(_where.trim().length()>0))
		{
			query=query+"WHERE "+_where+" ";
		}
		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result=null;
		if (ls_rs.next())
		{
			obj_result=ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
			{
				obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp)
				obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns whatever functionByCriteria yields for MAX, so the caller must check the runtime
	 * type and handle null.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException
	{
		// Asks the default generator of SequenceGeneratorManager for the next value of sequence
		// CENOPE_SEQ_PADI_CONF_APUNTES_CONT, passing the class name and the connection. It stores
		// the value through setIdApuntesCont, which marks the key modified so that insert writes
		// it.
		setIdApuntesCont(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_CONF_APUNTES_CONT", this.getClass().getName(), _connection));
	}

	public void newId() throws SQLException
	{
		// Borrows a connection from the pool for the sequence call and hands it back in finally,
		// also when the call throws.
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try
		{
			conn=refPool.getConnection();
			newId(conn);
		} finally
		{
			if (conn!=null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Reads one row ahead: ne says whether the result set sits on a row not yet returned. With two
	 * rows, the constructor sets ne true; the first next returns row one and ne stays true; the
	 * second returns row two and sets ne false; a third call throws NoSuchElementException.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * Owned by the iterator from construction on; close releases it together with its
		 * statement.
		 */
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs=_rs;
			// The first row is fetched here, so a query with no rows makes hasNext false right
			// away.
			ne=rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePadiConfApuntesCont myCenopePadiConfApuntesCont=new CenopePadiConfApuntesCont();
				// The object is filled from the current row before the cursor moves, because
				// advancing first would skip a row.
				myCenopePadiConfApuntesCont.loadResultSet(this.rs);
				ne=rs.next();
				return myCenopePadiConfApuntesCont;
			} else
				throw new NoSuchElementException();
		}

		public void close() throws SQLException
		{
			// The statement is fetched before the result set is closed, because JDBC does not
			// allow getStatement on a closed result set.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
